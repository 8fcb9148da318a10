/*
 * Robolectric tests of FirstActivity, the calculator screen that also acts as the lock. They press
 * its keys through Device and read back the message line, the input field and the saved
 * preferences. lock() stores the code before the activity is built, because the screen opens in
 * first use when no code is kept. nextStarted() reports which screen a press opened.
 */
package com.camera.locker;

import android.app.Activity;
import android.content.Intent;

import com.camera.locker.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The calculator lock: setting the code, unlocking, and the calculator's keys. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

    /**
     * Keys 1, 2, 3 and 4 with no "=". On this screen the fourth character alone ends an entry:
     * these presses bring the confirm prompt in first use and unlock otherwise.
     */
    private static final int[] CODE = {R.id.tv_One, R.id.tv_Two, R.id.tv_Three, R.id.tv_Foure};

    /**
     * A null password leaves the preference as it is, so the screen opens in first use. Any other
     * value replaces the saved code before setup() creates and resumes the activity.
     */
    private Activity lock(String password) {
        if (password != null) {
            AppUtils.savePreference(RuntimeEnvironment.getApplication(), "password", password);
        }
        return Robolectric.buildActivity(FirstActivity.class).setup().get();
    }

    /**
     * Pops the next intent started from the application, so each call consumes one. It gives null
     * when nothing was started, which the tests use to prove that a refused entry opened no
     * screen.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstUseAsksForTheCodeAgainAndOkayKeepsIt() {
        Activity activity = lock(null);
        assertEquals("Enter your password(4 characters)into Calculator and press = to confirm.", Device.text(activity, R.id.tvMsg));
        Device.press(activity, R.id.btnOkay);

        Device.press(activity, CODE);
        assertEquals("Enter your password again and press '=' to confirm and Enter into Locker.", Device.text(activity, R.id.tvMsg));
        assertEquals("", AppUtils.getPreference(activity, "password"));
        // In first use, Okay at the confirm prompt keeps the first entry without a second typing
        // and empties the field.
        Device.press(activity, R.id.btnOkay);
        assertEquals("1234", AppUtils.getPreference(activity, "password"));
        assertEquals("", Device.text(activity, R.id.editText));

        // No security answer is set yet, so the code leads to the security question first.
        Device.press(activity, CODE);
        assertEquals(SecurityQuestionAns.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theKeptCodeUnlocksAndOtherInputIsRefused() {
        // A saved answer skips the security question, so the right code leads straight to
        // HomeActivity.
        AppUtils.savePreference(RuntimeEnvironment.getApplication(), "SecurityAnswer", "chess");
        Activity activity = lock("1234");
        Device.press(activity, CODE);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The lock finishes after it opens the home screen, so each later case builds a new one.
        activity = lock("1234");
        Device.press(activity, R.id.tv_Five, R.id.tv_Six, R.id.tv_Seven, R.id.tv_Eight);
        assertEquals("Password does not match try again!", Device.text(activity, R.id.tvMsg));
        assertNull(nextStarted());

        // Okay, then "12" and "=": the entry is too short, so the length message shows and the
        // field is emptied.
        Device.press(activity, R.id.btnOkay, R.id.tv_One, R.id.tv_Two, R.id.iv_Equal);
        assertEquals("Password length must be 4", Device.text(activity, R.id.tvMsg));
        assertEquals("", Device.text(activity, R.id.editText));

        // A fifth character is refused as it is typed.
        Device.press(activity, R.id.btnOkay, R.id.tv_One, R.id.tv_Two, R.id.tv_Three, R.id.tv_Doublezero);
        // Here 1, 2, 3 and the "00" key make "12300", which is five characters, so the length rule
        // fires and the field is cleared.
        assertEquals("Password length must be 4", Device.text(activity, R.id.tvMsg));
        assertEquals("", Device.text(activity, R.id.editText));
        assertNull(nextStarted());

        // The code "0123" must still unlock with its leading zero.
        activity = lock("0123");
        Device.press(activity, R.id.tv_Zero, R.id.tv_One, R.id.tv_Two, R.id.tv_Three);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void keysEditTheTypedNumberAndShowItAbove() {
        Activity activity = lock("1234");
        Device.press(activity, R.id.tv_Nine, R.id.tv_Dot, R.id.tv_Five);
        assertEquals("9.5", Device.text(activity, R.id.editText));
        assertEquals("9.5", Device.text(activity, R.id.infoTextView));

        Device.press(activity, R.id.iv_clear);
        assertEquals("9.", Device.text(activity, R.id.editText));
        // Both iv_clear and tv_Clear drop one character: "9.5" becomes "9.", then "9", and "00"
        // then makes "900".
        Device.press(activity, R.id.tv_Clear, R.id.tv_Doublezero);
        assertEquals("900", Device.text(activity, R.id.editText));
        assertEquals("900", Device.text(activity, R.id.infoTextView));

        // Three presses empty "900". The fourth, on an empty field, must leave it empty without
        // failing.
        Device.press(activity, R.id.tv_Clear, R.id.tv_Clear, R.id.tv_Clear, R.id.tv_Clear);
        assertEquals("", Device.text(activity, R.id.editText));
        assertEquals("", Device.text(activity, R.id.infoTextView));

        // "=" applies the pending operator to the four-character number typed after it.
        Device.press(activity, R.id.tv_Five, R.id.iv_Add, R.id.tv_One, R.id.tv_Zero, R.id.tv_Zero, R.id.tv_Zero, R.id.iv_Equal);
        assertEquals("1005", Device.text(activity, R.id.infoTextView));
        Device.press(activity, R.id.tv_Six, R.id.iv_Multiplication, R.id.tv_One, R.id.tv_Zero, R.id.tv_Zero, R.id.tv_Zero, R.id.iv_Equal);
        assertEquals("6000", Device.text(activity, R.id.infoTextView));
        // Neither 5 + 1000 = 1005 nor 6 × 1000 = 6000 is the code 1234, so no screen was started.
        assertNull(nextStarted());

        // A sum that gives the code opens the vault too, at the security question while none is set.
        Device.press(activity, R.id.tv_Two, R.id.tv_Three, R.id.tv_Foure, R.id.iv_Add,
                R.id.tv_One, R.id.tv_Zero, R.id.tv_Zero, R.id.tv_Zero, R.id.iv_Equal);
        // 234 + 1000 = 1234, which is the saved code. With no SecurityAnswer saved in this test,
        // the question screen opens.
        assertEquals(SecurityQuestionAns.class.getName(), nextStarted().getComponent().getClassName());
    }
}
