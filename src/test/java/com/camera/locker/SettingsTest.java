/*
 * Robolectric tests of ChangePassword and SecurityQuestionAns. They press keys through Device and
 * check the saved preferences, the message line and which screen starts next. changePassword()
 * saves "1234" as the current code, opens the change screen, types the given first entry and stops
 * at the confirm prompt, so each test only types the confirmation. A code is kept when the
 * confirmation matches the first entry; the screen then opens HomeActivity and finishes.
 */
package com.camera.locker;

import android.app.Activity;
import android.widget.EditText;
import android.widget.Spinner;

import com.camera.locker.utils.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Changing the code, and the security question. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Every entry here ends with "=", which closes it.
     */
    private static final int[] NEW_CODE = {R.id.tv_Five, R.id.tv_Six, R.id.tv_Seven, R.id.tv_Eight, R.id.iv_Equal};

    private Activity changePassword(int... code) {
        AppUtils.savePreference(RuntimeEnvironment.getApplication(), "password", "1234");
        Activity activity = Robolectric.buildActivity(ChangePassword.class).setup().get();
        assertEquals("Setup New password", Device.text(activity, R.id.tvMsg));
        Device.press(activity, R.id.btnOkay);
        Device.press(activity, code);
        // This prompt starts with a space, unlike the lock's first-use prompt, so the text must
        // match exactly that.
        assertEquals(" Enter your password again and press '=' to confirm and Enter into Locker.", Device.text(activity, R.id.tvMsg));
        // Unlike first use in the lock, Okay here saves nothing: after the refused case, the
        // preference still reads "1234".
        Device.press(activity, R.id.btnOkay);
        return activity;
    }

    @Test
    public void aNewCodeTypedTwiceIsKept() {
        Activity activity = changePassword(NEW_CODE);
        Device.press(activity, NEW_CODE);
        assertEquals("5678", AppUtils.getPreference(activity, "password"));
        assertEquals("Password change", Device.text(activity, R.id.tvMsg));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCodeWithALeadingZeroOrConfirmedByASumIsKept() {
        // A first entry of "0123" must keep its leading zero when saved.
        Activity activity = changePassword(R.id.tv_Zero, R.id.tv_One, R.id.tv_Two, R.id.tv_Three, R.id.iv_Equal);
        Device.press(activity, R.id.tv_Zero, R.id.tv_One, R.id.tv_Two, R.id.tv_Three, R.id.iv_Equal);
        assertEquals("0123", AppUtils.getPreference(activity, "password"));
        assertTrue(activity.isFinishing());

        activity = changePassword(NEW_CODE);
        // 5000 + 0678 = 5678, so the result of the sum, not the keys typed, is what gets compared
        // with the first entry.
        Device.press(activity, R.id.tv_Five, R.id.tv_Zero, R.id.tv_Zero, R.id.tv_Zero, R.id.iv_Add,
                R.id.tv_Zero, R.id.tv_Six, R.id.tv_Seven, R.id.tv_Eight, R.id.iv_Equal);
        assertEquals("5678", AppUtils.getPreference(activity, "password"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSecondCodeThatDiffersIsRefused() {
        Activity activity = changePassword(NEW_CODE);
        Device.press(activity, R.id.tv_One, R.id.tv_One, R.id.tv_One, R.id.tv_One, R.id.iv_Equal);
        assertEquals("Password does not match try again!", Device.text(activity, R.id.tvMsg));
        assertEquals("1234", AppUtils.getPreference(activity, "password"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theChosenQuestionAndItsAnswerAreKept() {
        Activity activity = Robolectric.buildActivity(SecurityQuestionAns.class).setup().get();
        Spinner questions = activity.findViewById(R.id.sp_questions);
        // Position 2 is the third question in the spinner's list, and its text is the one saved
        // below.
        questions.setSelection(2);
        // Lets queued main-thread work run, so the spinner's selection reaches the activity before
        // the answer is submitted.
        Device.idle(0);
        ((EditText) activity.findViewById(R.id.et_answer)).setText("chess");
        Device.press(activity, R.id.tv_submit);

        assertEquals("What is your favorite game", AppUtils.getPreference(activity, "SecurityQuestion"));
        assertEquals("chess", AppUtils.getPreference(activity, "SecurityAnswer"));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyAnswerIsRefused() {
        Activity activity = Robolectric.buildActivity(SecurityQuestionAns.class).setup().get();
        // The answer is submitted while still empty: a toast asks for it, nothing is saved and the
        // screen stays open.
        Device.press(activity, R.id.tv_submit);
        assertEquals("Please type your answer.", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppUtils.getPreference(activity, "SecurityAnswer"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
