/*
 * Tests the hidden-apps password reset. ResetPassword checks a security answer against stored
 * preferences and then starts ResetPasswordLockScreen, where a passcode entered twice is stored.
 * setUp seeds the answer and the current passcode. openReset fills the answer field and presses
 * the button next to it. enter taps keypad digits by finding their labels.
 */
package com.alvaria.advancedlauncher.hiddenapps.activities;

import static com.alvaria.advancedlauncher.Views.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.LauncherUtils;
import com.alvaria.advancedlauncher.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordLockScreenTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = LauncherUtils.getPrefs(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so both values are in place before any activity is built
        // and reads them.
        prefs.edit().putString("saved_security_answer", "Rex").putString("saved_password", "0000").commit();
    }


    /**
     * Uses the first TextView that shows the digit. This depends on no other visible text on the
     * screen equalling a bare digit.
     */
    private static void enter(Activity activity, String code) {
        for (char digit : code.toCharArray()) {
            // The listener sits on the key's outer layout, the parent of its label.
            ((View) findText(activity.getWindow().getDecorView(), String.valueOf(digit)).getParent()).performClick();
        }
    }

    private static Activity openReset(String answer) {
        // Reaches the views by position: the content's first child is a LinearLayout whose child 1
        // is the answer field and child 2 the button. Reordering that layout breaks this helper.
        Activity reset = Robolectric.buildActivity(ResetPassword.class).setup().get();
        LinearLayout layout = (LinearLayout) ((ViewGroup) reset.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) layout.getChildAt(1)).setText(answer);
        layout.getChildAt(2).performClick();
        return reset;
    }

    /** A wrong security answer is refused; the right one (any case) opens the passcode screen. */
    @Test
    public void securityAnswerGatesTheReset() {
        Activity wrong = openReset("Max");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.answerDoesnotMAtch), ShadowToast.getTextOfLatestToast());
        // A refused answer shows the mismatch toast and starts no activity.
        assertNull(Shadows.shadowOf(wrong).getNextStartedActivity());

        // The stored answer is "Rex", so this lowercase answer passing shows that the comparison
        // ignores case.
        Activity right = openReset("rex");
        Intent next = Shadows.shadowOf(right).getNextStartedActivity();
        assertEquals(ResetPasswordLockScreen.class.getName(), next.getComponent().getClassName());
    }

    /** The same code twice is stored and closes both screens. */
    @Test
    public void matchingCodeIsSaved() {
        // The reset screen is built first because the test expects it to be finishing once the
        // lock screen accepts the code.
        Activity reset = openReset("Rex");
        Activity lock = Robolectric.buildActivity(ResetPasswordLockScreen.class).setup().get();
        enter(lock, "1234");
        enter(lock, "1234");
        assertEquals("1234", prefs.getString("saved_password", null));
        assertTrue(lock.isFinishing());
        assertTrue(reset.isFinishing());
    }

    /** A second code that differs is refused and the old code stays. */
    @Test
    public void differentSecondCodeIsRefused() {
        openReset("Rex");
        Activity lock = Robolectric.buildActivity(ResetPasswordLockScreen.class).setup().get();
        enter(lock, "1234");
        enter(lock, "4321");
        // The seeded "0000" is unchanged, and the lock screen stays open for another try.
        assertEquals("0000", prefs.getString("saved_password", null));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.passDoesNotMatch), ShadowToast.getTextOfLatestToast());
        assertFalse(lock.isFinishing());
    }
}
