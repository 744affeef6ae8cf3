package app.util;

import static com.alvaria.advancedlauncher.Views.find;
import static com.alvaria.advancedlauncher.Views.findList;
import static com.alvaria.advancedlauncher.Views.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.actions.SettingsAdapter;
import app.config.AppPreferences;
import app.config.HomeTestApps;
import app.dialog.ActionPanel;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

/** App lock set-up from settings: the first PIN, then the security question, then the locked-apps list. */
@RunWith(RobolectricTestRunner.class)
public class AppLockSetupTest {

    private static void tap(Launcher launcher, String text) {
        View shown = launcher.fragmentHolder.getChildAt(0);
        View key = findText(shown, text);
        // Keypad keys take their taps on the cell around the digit.
        (key.hasOnClickListeners() ? key : (View) key.getParent()).performClick();
    }

    @Test
    public void firstPinThenTheSecurityAnswerSetsUpTheLockAndOpensTheLockedList() {
        Launcher launcher = HomeTestApps.startWithApps();
        launcher.fragmentHolder.addView(new ActionPanel().createView());
        Launcher.screenStack.push("SETTING");
        ((SettingsAdapter) findList(launcher.fragmentHolder).getAdapter()).openSettingsPage("LOCKED_APPS");
        for (String digit : "12341234".split("")) {
            tap(launcher, digit);
        }
        tap(launcher, launcher.getString(R.string.continu));
        assertEquals("SECURITY_QUESTION", Launcher.screenStack.peek());

        find(launcher.fragmentHolder, EditText.class).setText("7");
        tap(launcher, launcher.getString(R.string.saveAnswer));
        assertTrue(AppPreferences.instance.isAppLockDone());
        assertEquals("7", AppPreferences.instance.getString2(R.string.pref_key__saved_security_answer, ""));
        assertEquals("[SETTING, SETTING_LOCKED_APP_VIEW]", Launcher.screenStack.toString());
    }
}
