/*
 * Runs a calculator-styled keypad that sets or replaces the four-character locker password stored
 * under the "password" preference. Digit, dot and double-zero keys append to the input field.
 * Operator keys fold the input into a running result through evaluatePending, and the two clear
 * controls delete characters or reset the operands. The '=' key drives a two-pass flow: the first
 * four-character entry is held in memory after a confirming dialog, and a second entry that
 * matches it, typed directly or produced by arithmetic, is saved to preferences. Once the stored
 * preference equals the entry, the screen opens HomeActivity when no security answer is stored,
 * then finishes.
 */
package com.camera.locker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.camera.locker.utils.AppUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.text.DecimalFormat;

public class ChangePassword extends AppCompatActivity {
    /**
     * Holds the first entry in memory only; null means no four-character '=' press has been
     * accepted yet, which selects the first-pass branch in OkListener.
     */
    private String password;
    /**
     * Operator applied by the next evaluatePending call; OkListener sets it to '0', which matches
     * no arithmetic branch.
     */
    private char pendingOperator;
    /**
     * NaN means there is no running result yet: evaluatePending then parses the input into this
     * field instead of combining with it, and the clear key and OkListener put it back to NaN to
     * restart.
     */
    private double firstOperand = Double.NaN;
    private double secondOperand;
    private EditText inputField;
    private TextView infoTextView;
    private TextView oneButton;
    private TextView twoButton;
    private TextView threeButton;
    private TextView fourButton;
    private TextView fiveButton;
    private TextView sixButton;
    private TextView eightButton;
    private TextView nineButton;
    private TextView clearButton;
    private TextView zeroButton;
    private TextView doubleZeroButton;
    private ImageView dotButton;
    private TextView equalButton;
    private ImageView addButton;
    private ImageView minusButton;
    private ImageView multiplyButton;
    private ImageView divideButton;
    private TextView sevenButton;

    private ImageView clearImage;
    /**
     * Prints up to ten fraction digits with no trailing zeros, so 1234.0 shows as "1234";
     * OkListener relies on this to compare a computed result with the stored text.
     */
    private DecimalFormat formatter;

    private String TAG = "ChangePassword";
    boolean vibrateEnabled = true;


    boolean flag = false;

    private void setPassword(String pass) {
        this.password = pass;
    }

    private String getPassword() {
        return password;
    }

    /**
     * Shows msg in a non-cancelable dialog whose only exit is its OK button, so every message must
     * be acknowledged before the keypad is usable again.
     */
    private void showAlert(String msg) {

        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(R.layout.password_set_alert_layout))
                .setCancelable(false)
                .create();

        dialog.show();
        ((Button) dialog.findViewById(R.id.btnOkay)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        ((TextView) dialog.findViewById(R.id.tvMsg)).setText(msg);

    }

    public void vibrate() {
        ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        formatter = new DecimalFormat("#.##########");

        setContentView(R.layout.first_activity);
        savedPassword = AppUtils.getPreference(ChangePassword.this, "password");
        // The first message depends only on whether the stored "password" preference equals the
        // empty string.
        showAlert((AppUtils.getPreference(ChangePassword.this, "password").equals(""))? "Please set password":"Setup New password");

        inputField = (EditText) findViewById(R.id.editText);
        infoTextView = (TextView) findViewById(R.id.infoTextView);
        dotButton = (ImageView) findViewById(R.id.tv_Dot);
        zeroButton = (TextView) findViewById(R.id.tv_Zero);
        doubleZeroButton = (TextView) findViewById(R.id.tv_Doublezero);
        oneButton = (TextView) findViewById(R.id.tv_One);
        twoButton = (TextView) findViewById(R.id.tv_Two);
        threeButton = (TextView) findViewById(R.id.tv_Three);
        fourButton = (TextView) findViewById(R.id.tv_Foure);
        fiveButton = (TextView) findViewById(R.id.tv_Five);
        sixButton = (TextView) findViewById(R.id.tv_Six);
        sevenButton = (TextView) findViewById(R.id.tv_Seven);
        eightButton = (TextView) findViewById(R.id.tv_Eight);
        nineButton = (TextView) findViewById(R.id.tv_Nine);
        addButton = (ImageView) findViewById(R.id.iv_Add);
        minusButton = (ImageView) findViewById(R.id.iv_Minuse);
        multiplyButton = (ImageView) findViewById(R.id.iv_Multiplication);
        divideButton = (ImageView) findViewById(R.id.iv_Division);
        clearImage = (ImageView) findViewById(R.id.iv_clear);
        equalButton = (TextView) findViewById(R.id.iv_Equal);
        clearButton = (TextView) findViewById(R.id.tv_Clear);
        dotButton.setOnClickListener(new DotListener());
        zeroButton.setOnClickListener(new Digit0Listener());
        doubleZeroButton.setOnClickListener(new DoubleZeroListener());
        oneButton.setOnClickListener(new Digit1Listener());
        twoButton.setOnClickListener(new Digit2Listener());
        threeButton.setOnClickListener(new Digit3Listener());
        fourButton.setOnClickListener(new Digit4Listener());
        fiveButton.setOnClickListener(new Digit5Listener());
        sixButton.setOnClickListener(new Digit6Listener());
        sevenButton.setOnClickListener(new Digit7Listener());
        eightButton.setOnClickListener(new Digit8Listener());
        nineButton.setOnClickListener(new Digit9Listener());
        addButton.setOnClickListener(new PlusListener());
        minusButton.setOnClickListener(new MinusListener());
        multiplyButton.setOnClickListener(new MultiplyListener());
        divideButton.setOnClickListener(new DivideListener());
        equalButton.setOnClickListener(new OkListener());
        // Acts as backspace while the field has text; on an empty field it resets both operands
        // and the info line, so the next number starts a fresh calculation.
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (inputField.getText().length() > 0) {
                    CharSequence name = inputField.getText();
                    inputField.setText(name.subSequence(0, name.length() - 1));
                } else {
                    firstOperand = Double.NaN;
                    secondOperand = Double.NaN;
                    inputField.setText("");
                    infoTextView.setText("");
                    vibrate();
                }
            }
        });
        // Backspace only: it never resets the operands, and it vibrates even when nothing was
        // deleted.
        clearImage.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                if (inputField.getText().length() > 0) {
                    CharSequence name = inputField.getText();

                    inputField.setText(name.subSequence(0, name.length() - 1));
                }
                vibrate();
            }
        });
        inputField.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // A fifth character clears the whole field after the alert instead of dropping only
            // the extra one; clearing re-enters this callback with length 0, which passes the
            // check.
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (inputField.length() > 4) {
                    showAlert("Password length must be 4");
                    inputField.setText("");
                }
            }
        });

    }


    /**
     * Each operator key folds the current input into firstOperand, records the operator, echoes
     * result and operator in infoTextView, and empties the field for the next number. For example,
     * 12 then + shows "12+", and then 3 then * makes firstOperand 15 and shows "15*".
     */
    class PlusListener implements View.OnClickListener {

        public void onClick(View v) {
            evaluatePending();
            pendingOperator = '+';
            infoTextView.setText(formatter.format(firstOperand) + "+");
            inputField.setText(null);
        }

    }

    /**
     * Same flow as PlusListener, with '-' pending.
     */
    class MinusListener implements View.OnClickListener {

        public void onClick(View v) {
            evaluatePending();
            pendingOperator = '-';
            infoTextView.setText(formatter.format(firstOperand) + "-");
            inputField.setText(null);
        }

    }

    class MultiplyListener implements View.OnClickListener {

        public void onClick(View v) {
            evaluatePending();
            pendingOperator = '*';
            infoTextView.setText(formatter.format(firstOperand) + "*");
            inputField.setText(null);
        }

    }

    /**
     * Division follows double rules, so 5 then / then 0 gives Infinity rather than an exception.
     */
    class DivideListener implements View.OnClickListener {

        public void onClick(View v) {
            evaluatePending();
            pendingOperator = '/';
            infoTextView.setText(formatter.format(firstOperand) + "/");
            inputField.setText(null);
        }

    }


    String savedPassword;

    /**
     * Handles '=' for both passes of the setup, then always evaluates any pending arithmetic and
     * decides whether to leave the screen.
     */
    class OkListener implements View.OnClickListener {

        public void onClick(View v) {

              // The length counts every character, dots included.
              if(inputField.length() != 4){
                  showAlert("Password length must be 4");
              }
              else{
                  // Second pass: a first entry exists, so the current entry must reproduce it.
                  if(getPassword() != null) {
                      // With no running result this parses the typed text into firstOperand and
                      // leaves the field intact; with one it combines the typed number and empties
                      // the field, so the match then depends on the formatted result.
                      evaluatePending();


                      // Either form matches: typing 1234 directly, or typing 1000, pressing +,
                      // then typing 0234, which makes firstOperand 1234 and formats to "1234".
                      if (getPassword().equals(inputField.getText().toString()) || getPassword().equals(formatter.format(firstOperand))) {
                          // The new password is persisted only here; until then the stored
                          // preference keeps the old value.
                          AppUtils.savePreference(ChangePassword.this, "password", getPassword());
                          showAlert("Password change");
                      } else {
                          showAlert("Password does not match try again!");
                      }


                  }
                  else {
                      // First pass: the entry is kept only when the user presses OK in this
                      // dialog. The code after this branch runs at once, before OK is pressed.
                      final DialogPlus dialog = DialogPlus.newDialog(ChangePassword.this)
                              .setContentHolder(new ViewHolder(R.layout.password_set_alert_layout))
                              .setCancelable(false)
                              .create();

                      dialog.show();
                      ((Button) dialog.findViewById(R.id.btnOkay)).setOnClickListener(new View.OnClickListener() {
                          public void onClick(View v) {
                              // Stores the first entry and clears both text views so the user can
                              // type it again.
                              setPassword(inputField.getText().toString());
                              inputField.setText("");
                              infoTextView.setText("");

                              dialog.dismiss();
                          }
                      });
                      ((TextView) dialog.findViewById(R.id.tvMsg)).setText(" Enter your password again and press '=' to confirm and Enter into Locker.");

                  }
              }
              // Everything from here runs after every '=' press, whichever branch was taken above.
              Log.d(TAG,"new pass");
              evaluatePending();
              // Leaves the screen only once the stored preference equals the in-memory entry.
              // While password is null or unconfirmed this test fails, and the keypad shows the
              // evaluated value and resets for the next entry.
              if (!AppUtils.getPreference(ChangePassword.this, "password").equals(getPassword())) {
                  // the new password is not saved yet: show the calculated result and reset
                  infoTextView.setText(formatter.format(firstOperand));
                  firstOperand = Double.NaN;
                  pendingOperator = '0';
              } else {
                  // When the stored "SecurityAnswer" preference is the empty string, the user is
                  // sent to HomeActivity before this screen closes; otherwise the screen just
                  // closes.
                  if(AppUtils.getPreference(ChangePassword.this, "SecurityAnswer").equals("")) {
                      Intent intent = new Intent(ChangePassword.this, HomeActivity.class);
                      startActivity(intent);
                  }
                  finish();
              }
            }
    }

    // Applies the pending operator to the entered value, calculator style
    private void evaluatePending() {
        // A failed parse, such as on an empty field or "1..2", leaves firstOperand NaN so the next
        // call tries again; this branch does not clear the field.
        if (Double.isNaN(firstOperand)) {
            try {
                firstOperand = Double.parseDouble(inputField.getText()
                        .toString());
            } catch (Exception x) {
            }
        } else {
            if (secondOperand == 0.0) {
                secondOperand = Double.parseDouble("0.0");
            }
            // The field is emptied only after the second number parses.
            try {
                secondOperand = Double
                        .parseDouble(inputField.getText().toString());
                inputField.setText(null);
            } catch (NumberFormatException x) {
                secondOperand = 0.0;
                return; // no second number typed: the pending operator waits for one
            }

            // An operator matching none of these, such as the '0' set by OkListener, drops the
            // parsed number and keeps firstOperand.
            if (pendingOperator == '+')
                firstOperand += secondOperand;
            else if (pendingOperator == '-')
                firstOperand -= secondOperand;
            else if (pendingOperator == '*')
                firstOperand *= secondOperand;
            else if (pendingOperator == '/')
                firstOperand /= secondOperand;
        }
    }

    /**
     * Digit keys append their character and vibrate; the TextWatcher enforces the four-character
     * limit after each append.
     */
    class Digit0Listener implements View.OnClickListener {

        public void onClick(View v) {
            inputField.setText(inputField.getText() + "0");
            vibrate();
        }

    }

    /**
     * Appends two zeros at once, so with three characters already typed the length reaches five
     * and the TextWatcher clears the field; unlike the digit keys it does not vibrate.
     */
    class DoubleZeroListener implements View.OnClickListener {

        public void onClick(View v) {
            inputField.setText(inputField.getText() + "00");
        }

    }

    /**
     * A dot is accepted anywhere, even twice; evaluatePending then fails to parse the entry and
     * treats it as no number.
     */
    class DotListener implements View.OnClickListener {

        public void onClick(View v) {
            inputField.setText(inputField.getText() + ".");
        }

    }

    class Digit1Listener implements View.OnClickListener {

        public void onClick(View v) {
            inputField.setText(inputField.getText() + "1");
            vibrate();
        }

    }

    class Digit2Listener implements View.OnClickListener {

        public void onClick(View v) {
            inputField.setText(inputField.getText() + "2");
            vibrate();
        }

    }

    class Digit3Listener implements View.OnClickListener {

        public void onClick(View v) {
            inputField.setText(inputField.getText() + "3");
            vibrate();
        }

    }

    class Digit4Listener implements View.OnClickListener {

        public void onClick(View v) {
            inputField.setText(inputField.getText() + "4");
            vibrate();
        }

    }

    class Digit5Listener implements View.OnClickListener {

        public void onClick(View v) {
            inputField.setText(inputField.getText() + "5");
            vibrate();
        }

    }

    class Digit6Listener implements View.OnClickListener {

        public void onClick(View v) {
            inputField.setText(inputField.getText() + "6");
            vibrate();
        }

    }

    class Digit7Listener implements View.OnClickListener {

        public void onClick(View v) {
            inputField.setText(inputField.getText() + "7");
            vibrate();
        }

    }

    class Digit8Listener implements View.OnClickListener {

        public void onClick(View v) {
            inputField.setText(inputField.getText() + "8");
            vibrate();
        }

    }

    class Digit9Listener implements View.OnClickListener {

        public void onClick(View v) {
            inputField.setText(inputField.getText() + "9");
            vibrate();
        }
    }

    /**
     * When the UI is hidden the activity finishes, so a first entry that was never confirmed is
     * discarded and setup starts over on the next launch.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            finish();
        }

    }
}
