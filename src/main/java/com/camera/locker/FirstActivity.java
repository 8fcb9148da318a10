/*
 * Presents a calculator keypad that doubles as a four-character code lock in front of
 * SecurityQuestionAns or HomeActivity. Digit keys append to inputField, and a TextWatcher
 * re-checks the field after every change. The first time four characters are entered with no
 * stored "password" preference, they are offered for saving; after that, a matching entry opens
 * the next screen. Operator keys and "=" drive calculate(), which keeps a running value in
 * firstOperand, where NaN means nothing is pending, and the watcher skips its checks while a value
 * is pending. "=" also accepts a code produced by arithmetic, and may first show an interstitial
 * whose close handler starts the screen stored in nextActivityClass.
 */
package com.camera.locker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.camera.locker.utils.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.DecimalFormat;

public class FirstActivity extends AppCompatActivity {
    /**
     * Pattern "#.##########" prints at most ten fraction digits and no trailing zeros, so 12.0
     * shows as "12" and 3.5 as "3.5"; stored codes are compared against this text.
     */
    private DecimalFormat decimalFormat;
    private TextView doubleZeroButton;
    private TextView eightButton;
    private TextView equalButton;
    private TextView fiveButton;
    private TextView fourButton;
    private TextView infoText;
    private EditText inputField;
    private TextView nineButton;
    private TextView oneButton;
    private TextView threeButton;
    private TextView twoButton;
    private TextView zeroButton;
    private ImageView addButton;
    private ImageView backspaceButton;
    private ImageView dotButton;
    private ImageView divideButton;
    private ImageView minusButton;
    private ImageView multiplyButton;
    private TextView clearButton;
    /**
     * Holds the last number parsed as right-hand operand; calculate() sets it to 0.0 when the
     * field holds no number.
     */
    private double secondOperand;
    private String tag = "FirstActivity";
    /**
     * NaN means no value is pending; any other value makes the next calculate() treat the field as
     * the right-hand operand and makes the text watcher return early.
     */
    private double firstOperand = Double.NaN;
    /**
     * Starts as the zero char and is later reset to '0'; neither matches a case in calculate(), so
     * with them the arithmetic step leaves firstOperand unchanged.
     */
    private char operator;
    /**
     * Set by "=" just before showing the interstitial, and read by onAdClosed to pick the screen
     * to open.
     */
    Class nextActivityClass;
    InterstitialAd interstitialAd;
    /**
     * Static, so it is shared by all instances; the watcher sets it before leaving so a further
     * text change cannot start the next screen twice, and onResume clears it.
     */
    public static boolean navigating;

    private TextView sixButton;

    private TextView sevenButton;

    /**
     * Shows str in a non-cancelable dialog whose only exit is the OK button; the text goes into
     * the shown dialog's tvMsg view.
     */
    private void showMessage(String str) {
        final DialogPlus dialog = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(R.layout.password_set_alert_layout)).setCancelable(false).create();
        dialog.show();
        ((Button) dialog.findViewById(R.id.btnOkay)).setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ((TextView) dialog.findViewById(R.id.tvMsg)).setText(str);
    }

    // Takes the input as the first operand, or applies the pending operator to it.
    private void calculate() {
        // When nothing is pending, the field's number becomes firstOperand and the field is left
        // as is; an unparsable field, such as an empty one, leaves firstOperand NaN.
        if (Double.isNaN(this.firstOperand)) {
            try {
                this.firstOperand = Double.parseDouble(this.inputField.getText().toString());
            } catch (Exception e) {
            }
            return;
        }
        if (this.secondOperand == 0.0) {
            this.secondOperand = Double.parseDouble("0.0");
        }
        try {
            // Clearing the field here fires the text watcher again, which returns at once because
            // firstOperand is not NaN.
            this.secondOperand = Double.parseDouble(this.inputField.getText().toString());
            this.inputField.setText(null);
        } catch (NumberFormatException e) {
            this.secondOperand = 0.0;
            return; // no second number typed: the pending operator waits for one
        }
        // Example: firstOperand 12, operator '+', field "30" gives 42 and an empty field; division
        // by zero follows double arithmetic and yields Infinity or NaN without an exception.
        if (this.operator == '+') {
            this.firstOperand += this.secondOperand;
        } else if (this.operator == '-') {
            this.firstOperand -= this.secondOperand;
        } else if (this.operator == '*') {
            this.firstOperand *= this.secondOperand;
        } else if (this.operator == '/') {
            this.firstOperand /= this.secondOperand;
        }
    }

    /**
     * Buzzes for 100 ms; called by digit keys, backspace, clear on an empty field and "=".
     */
    public void vibrate() {
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
    }

    /**
     * Reports RESULT_OK to any caller that started this screen for a result.
     */
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * Clears the static guard so a returning user can unlock again.
     */
    protected void onResume() {
        super.onResume();
        navigating = false;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.decimalFormat = new DecimalFormat("#.##########");
        setContentView(R.layout.first_activity);
        // An empty stored "password" means no code has been set yet, so first-run instructions are
        // shown.
        if (AppUtils.getPreference(this, "password").equals("")) {
            showMessage("Enter your password(4 characters)into Calculator and press = to confirm.");
        }
        this.inputField = (EditText) findViewById(R.id.editText);
        this.infoText = (TextView) findViewById(R.id.infoTextView);
        this.dotButton = (ImageView) findViewById(R.id.tv_Dot);
        this.zeroButton = (TextView) findViewById(R.id.tv_Zero);
        this.doubleZeroButton = (TextView) findViewById(R.id.tv_Doublezero);
        this.oneButton = (TextView) findViewById(R.id.tv_One);
        this.twoButton = (TextView) findViewById(R.id.tv_Two);
        this.threeButton = (TextView) findViewById(R.id.tv_Three);
        this.fourButton = (TextView) findViewById(R.id.tv_Foure);
        this.fiveButton = (TextView) findViewById(R.id.tv_Five);
        this.sixButton = (TextView) findViewById(R.id.tv_Six);
        this.sevenButton = (TextView) findViewById(R.id.tv_Seven);
        this.eightButton = (TextView) findViewById(R.id.tv_Eight);
        this.nineButton = (TextView) findViewById(R.id.tv_Nine);
        this.addButton = (ImageView) findViewById(R.id.iv_Add);
        this.minusButton = (ImageView) findViewById(R.id.iv_Minuse);
        this.multiplyButton = (ImageView) findViewById(R.id.iv_Multiplication);
        this.divideButton = (ImageView) findViewById(R.id.iv_Division);
        this.backspaceButton = (ImageView) findViewById(R.id.iv_clear);
        this.equalButton = (TextView) findViewById(R.id.iv_Equal);
        this.clearButton = (TextView) findViewById(R.id.tv_Clear);
        this.dotButton.setOnClickListener(new DotClickListener());
        this.zeroButton.setOnClickListener(new ZeroClickListener());
        this.doubleZeroButton.setOnClickListener(new DoubleZeroClickListener());
        this.oneButton.setOnClickListener(new OneClickListener());
        this.twoButton.setOnClickListener(new TwoClickListener());
        this.threeButton.setOnClickListener(new ThreeClickListener());
        this.fourButton.setOnClickListener(new FourClickListener());
        this.fiveButton.setOnClickListener(new FiveClickListener());
        this.sixButton.setOnClickListener(new SixClickListener());
        this.sevenButton.setOnClickListener(new SevenClickListener());
        this.eightButton.setOnClickListener(new EightClickListener());
        this.nineButton.setOnClickListener(new NineClickListener());
        this.addButton.setOnClickListener(new AddClickListener());
        this.minusButton.setOnClickListener(new MinusClickListener());
        this.multiplyButton.setOnClickListener(new MultiplyClickListener());
        this.divideButton.setOnClickListener(new DivideClickListener());
        this.equalButton.setOnClickListener(new EqualClickListener());
        // With text in the field this key acts like backspace and returns without vibrating; only
        // on an empty field does it drop the pending value, secondOperand and the info line.
        this.clearButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (FirstActivity.this.inputField.getText().length() > 0) {
                    CharSequence text = FirstActivity.this.inputField.getText();
                    FirstActivity.this.inputField.setText(text.subSequence(0, text.length() - 1));
                    return;
                }
                FirstActivity.this.firstOperand = Double.NaN;
                FirstActivity.this.secondOperand = Double.NaN;
                FirstActivity.this.inputField.setText("");
                FirstActivity.this.infoText.setText("");
                FirstActivity.this.vibrate();
            }
        });
        // Removes the last character; each removal fires the text watcher again.
        this.backspaceButton.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                if (FirstActivity.this.inputField.getText().length() > 0) {
                    CharSequence text = FirstActivity.this.inputField.getText();
                    FirstActivity.this.inputField.setText(text.subSequence(0, text.length() - 1));
                }
                FirstActivity.this.vibrate();
            }
        });
        // The interstitial is requested once here; "=" shows it only if it has loaded by then, and
        // otherwise navigates directly.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.fullScreenID));
        interstitialAd.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build());
        interstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                // Closing the ad is the only path that reads nextActivityClass; finishing removes
                // the keypad from the back stack.
                FirstActivity.this.startActivity(new Intent(FirstActivity.this, FirstActivity.this.nextActivityClass));
                FirstActivity.this.finish();
            }
        });


        // Checks the entered code as soon as four characters have been typed.
        this.inputField.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            // Runs after every change, including setText calls made inside this method and by
            // calculate(), so it re-enters itself; clearing the field causes a nested pass over
            // empty text.
            public void afterTextChanged(Editable s) {

                if (!Double.isNaN(firstOperand)) {
                    return; // an operator is pending: "=" applies it to the number being typed
                }
                // More than four characters is rejected; setText("") re-enters this watcher with
                // empty text before execution continues below.
                if (inputField.length() > 4) {
                    showMessage("Password length must be 4");
                    inputField.setText("");
                } else if (inputField.length() == 4) {

                    // First run: the four characters stay in the field while the dialog is open,
                    // and OK stores whatever the field holds at that moment as "password".
                    if (AppUtils.getPreference(FirstActivity.this, "password").equals("")) {
                        final DialogPlus diag = DialogPlus.newDialog(FirstActivity.this).setContentHolder(new ViewHolder(R.layout.password_set_alert_layout))
                                .setCancelable(false)
                                .create();
                        diag.show();

                        ((Button) diag.findViewById(R.id.btnOkay)).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {

                                AppUtils.savePreference(FirstActivity.this, "password", inputField.getText().toString());
                                inputField.setText("");
                                infoText.setText("");
                                diag.dismiss();
                            }
                        });
                        ((TextView) diag.findViewById(R.id.tvMsg)).setText("Enter your password again and press '=' to confirm and Enter into Locker.");

                    } else {
                        // calculate() here sets firstOperand from the four characters; the code is
                        // matched either as typed or as a formatted number, and the message shows
                        // only if both fail.
                        calculate();
                        if (!AppUtils.getPreference(FirstActivity.this, "password").equals(inputField.getText().toString()) && !AppUtils.getPreference(FirstActivity.this, "password").equals(decimalFormat.format(firstOperand))) {
                            showMessage("Password does not match try again!");

                        }
                    }

                }
                // The text is read before calculate(), which may clear the field on its
                // second-operand path.
                String typed = inputField.getText().toString();
                // If the four-character branch already set firstOperand, this call parses the
                // field again as right-hand operand, clears it, and leaves firstOperand unchanged
                // because of operator '0'; otherwise it parses the field into firstOperand.
                // Example: password "0123", typed "0123" gives firstOperand 123, which formats as
                // "123" and misses, but the typed text matches.
                calculate();
                // The typed text counts too: the number drops a code's leading zeros.
                if (AppUtils.getPreference(FirstActivity.this, "password").equals(decimalFormat.format(firstOperand))
                        || typed.length() == 4 && AppUtils.getPreference(FirstActivity.this, "password").equals(typed)) {

                    if (!navigating) {
                        navigating = true;
                        // An empty "SecurityAnswer" preference sends the user to
                        // SecurityQuestionAns first; otherwise the user goes straight to
                        // HomeActivity. No ad is shown on this path.
                        startActivity(new Intent(FirstActivity.this, AppUtils.getPreference(FirstActivity.this, "SecurityAnswer").equals("")
                                ? SecurityQuestionAns.class : HomeActivity.class));
                        finish();
                    }


                } else {
                    // No match: the number is echoed on the info line and the pending state is
                    // dropped. For example, typing "12" shows "12" and leaves firstOperand NaN for
                    // the next keystroke. Once a password exists, a wrong four-character code has
                    // already been cleared from the field by the call above.
                    infoText.setText(decimalFormat.format(firstOperand));
                    firstOperand = Double.NaN;
                    operator = '0';
                }
                return;
            }
        });
    }

    /**
     * Folds the field into the running value, records '+' as pending and shows the value followed
     * by the sign; clearing the field then fires the watcher. With an empty field and nothing
     * pending, firstOperand stays NaN, so the watcher runs its reset and sets operator back to
     * '0'.
     */
    class AddClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.calculate();
            FirstActivity.this.operator = '+';
            FirstActivity.this.infoText.setText(FirstActivity.this.decimalFormat.format(FirstActivity.this.firstOperand) + "+");
            FirstActivity.this.inputField.setText(null);
        }
    }

    /**
     * Same sequence as the add key, with '/' as the pending operator.
     */
    class DivideClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.calculate();
            FirstActivity.this.operator = '/';
            FirstActivity.this.infoText.setText(FirstActivity.this.decimalFormat.format(FirstActivity.this.firstOperand) + "/");
            FirstActivity.this.inputField.setText(null);
        }
    }

    /**
     * Appends "00" at once, so the watcher sees the length jump by two, for example from 3 to 5,
     * which it rejects as too long when nothing is pending.
     */
    class DoubleZeroClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.inputField.setText(FirstActivity.this.inputField.getText() + "00");
        }
    }

    /**
     * Appends "." without vibrating; the watcher then parses text such as "12.", which
     * Double.parseDouble accepts as 12.0.
     */
    class DotClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.inputField.setText(FirstActivity.this.inputField.getText() + ".");
        }
    }

    /**
     * Each digit key appends its digit by replacing the whole text, which fires the watcher, and
     * then vibrates.
     */
    class EightClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.inputField.setText(FirstActivity.this.inputField.getText() + "8");
            vibrate();
        }
    }

    class EqualClickListener implements OnClickListener {

        /**
         * Only a four-character field is accepted; any other length shows the length message and
         * clears the field, then still falls through to the checks below.
         */
        public void onClick(View v) {
            if (inputField.length() != 4) {
                showMessage("Password length must be 4");
                inputField.setText("");
            } else if (AppUtils.getPreference(FirstActivity.this, "password").equals("")) {
                // Same first-run save dialog as in the watcher: OK stores the field's current
                // text.
                final DialogPlus diag = DialogPlus.newDialog(FirstActivity.this).setContentHolder(new ViewHolder(R.layout.password_set_alert_layout))
                        .setCancelable(false)
                        .create();
                diag.show();

                ((Button) diag.findViewById(R.id.btnOkay)).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        AppUtils.savePreference(FirstActivity.this, "password", inputField.getText().toString());
                        inputField.setText("");
                        infoText.setText("");
                        diag.dismiss();
                    }
                });
                ((TextView) diag.findViewById(R.id.tvMsg)).setText("Enter your password again and press '=' to confirm and Enter into Locker.");

            } else {
                // With a value pending, this applies the operator to the four typed characters,
                // e.g. "12", '+', "3456" gives 3468 and an empty field, so only the formatted
                // result can match; with nothing pending it just parses the field.
                calculate();
                if (!AppUtils.getPreference(FirstActivity.this, "password").equals(inputField.getText().toString()) && !AppUtils.getPreference(FirstActivity.this, "password").equals(decimalFormat.format(firstOperand))) {
                    showMessage("Password does not match try again!");

                }
            }

            // Second call: after arithmetic the field is empty, so nothing changes; after a plain
            // parse it reads the field again as right-hand operand and clears it.
            calculate();
            if (!AppUtils.getPreference(FirstActivity.this, "password").equals(decimalFormat.format(firstOperand))) {
                // No match: as in the watcher, the value is echoed and the pending state dropped.
                infoText.setText(decimalFormat.format(firstOperand));
                firstOperand = Double.NaN;
                operator = '0';

            } else {

                // Same destination rule as the watcher; when the ad is ready the choice is stored
                // and onAdClosed completes the switch.
                if (AppUtils.getPreference(FirstActivity.this, "SecurityAnswer").equals("")) {

                    if (interstitialAd.isLoaded()) {
                        nextActivityClass = SecurityQuestionAns.class;
                        interstitialAd.show();
                        // Returning skips vibrate() on this branch only; the HomeActivity ad
                        // branch still vibrates.
                        return;

                    } else {
                        startActivity(new Intent(FirstActivity.this, SecurityQuestionAns.class));
                        finish();
                    }

                } else {

                    if (interstitialAd.isLoaded()) {
                        nextActivityClass = HomeActivity.class;
                        interstitialAd.show();

                    } else {
                        startActivity(new Intent(FirstActivity.this, HomeActivity.class));
                        finish();
                    }

                }


            }
            vibrate();
        }
    }

    class FiveClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.inputField.setText(FirstActivity.this.inputField.getText() + "5");
            vibrate();
        }
    }

    class FourClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.inputField.setText(FirstActivity.this.inputField.getText() + "4");
            vibrate();
        }
    }

    /**
     * Same sequence as the add key, with '-' as the pending operator.
     */
    class MinusClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.calculate();
            FirstActivity.this.operator = '-';
            FirstActivity.this.infoText.setText(FirstActivity.this.decimalFormat.format(FirstActivity.this.firstOperand) + "-");
            FirstActivity.this.inputField.setText(null);
        }
    }

    /**
     * Same sequence as the add key, with '*' as the pending operator.
     */
    class MultiplyClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.calculate();
            FirstActivity.this.operator = '*';
            FirstActivity.this.infoText.setText(FirstActivity.this.decimalFormat.format(FirstActivity.this.firstOperand) + "*");
            FirstActivity.this.inputField.setText(null);
        }
    }

    class NineClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.inputField.setText(FirstActivity.this.inputField.getText() + "9");
            vibrate();
        }
    }

    class OneClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.inputField.setText(FirstActivity.this.inputField.getText() + "1");
            vibrate();
        }
    }

    class SevenClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.inputField.setText(FirstActivity.this.inputField.getText() + "7");
            vibrate();
        }
    }

    class SixClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.inputField.setText(FirstActivity.this.inputField.getText() + "6");
            vibrate();
        }
    }

    class ThreeClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.inputField.setText(FirstActivity.this.inputField.getText() + "3");
            vibrate();
        }
    }

    class TwoClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.inputField.setText(FirstActivity.this.inputField.getText() + "2");
            vibrate();
        }
    }

    class ZeroClickListener implements OnClickListener {
        public void onClick(View view) {
            FirstActivity.this.inputField.setText(FirstActivity.this.inputField.getText() + "0");
            vibrate();
        }
    }
}
