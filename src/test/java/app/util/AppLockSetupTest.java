/*
 * Drives app-lock set-up through the launcher's own screens and checks the screen stack and stored
 * preferences after each step. The first test opens the locked-apps page from settings, keys a PIN
 * twice, answers the security question and expects the locked list to be shown. The second opens
 * the locked list directly, taps one app, leaves with back, then launches that app and expects the
 * lock screen instead of an activity start. Both read and write the static Launcher.screenStack
 * and AppPreferences.instance, so each step depends on the state the one before left.
 */
package app.util;

import static com.alvaria.advancedlauncher.Views.find;
import static com.alvaria.advancedlauncher.Views.findList;
import static com.alvaria.advancedlauncher.Views.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.actions.SettingsAdapter;
import app.appfilter.AppInfo;
import app.config.AppPreferences;
import app.config.HomeTestApps;
import app.config.LauncherHelper;
import app.dialog.ActionPanel;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

/** App lock from settings: set-up (first PIN, then the security question), then locking an app in the locked-apps list. */
@RunWith(RobolectricTestRunner.class)
public class AppLockSetupTest {

    private static void tap(Launcher launcher, String text) {
        // Only the holder's child at index 0 is searched, so the text must be on that view.
        View shown = launcher.fragmentHolder.getChildAt(0);
        View key = findText(shown, text);
        // Keypad keys take their taps on the cell around the digit.
        (key.hasOnClickListeners() ? key : (View) key.getParent()).performClick();
    }

    @Test
    public void firstPinThenTheSecurityAnswerSetsUpTheLockAndOpensTheLockedList() {
        Launcher launcher = HomeTestApps.startWithApps();
        // The settings list must be in the holder before findList can reach its SettingsAdapter.
        launcher.fragmentHolder.addView(new ActionPanel().createView());
        // SETTING is pushed first so that it sits under the pages opened next, as the final stack
        // check expects.
        Launcher.screenStack.push("SETTING");
        ((SettingsAdapter) findList(launcher.fragmentHolder).getAdapter()).openSettingsPage("LOCKED_APPS");
        // split("") gives eight one-character strings, "1234" keyed once and then again to confirm
        // it.
        for (String digit : "12341234".split("")) {
            tap(launcher, digit);
        }
        tap(launcher, launcher.getString(R.string.continu));
        assertEquals("SECURITY_QUESTION", Launcher.screenStack.peek());

        // The answer goes into the first EditText found in the holder.
        find(launcher.fragmentHolder, EditText.class).setText("7");
        tap(launcher, launcher.getString(R.string.saveAnswer));
        assertTrue(AppPreferences.instance.isAppLockDone());
        assertEquals("7", AppPreferences.instance.getString2(R.string.pref_key__saved_security_answer, ""));
        // After saving, the stack holds only SETTING and the locked list, so the PIN and question
        // pages are no longer on it.
        assertEquals("[SETTING, SETTING_LOCKED_APP_VIEW]", Launcher.screenStack.toString());
    }

    @Test
    public void appTappedInTheLockedListIsSavedOnBackAndAsksForThePinWhenLaunched() {
        Launcher launcher = HomeTestApps.startWithApps();
        // AsyncTask work runs inline on the calling thread, so the list is filled before the
        // looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Launcher.screenStack.push("SETTING");
        LauncherHelper.showAndPushView(new BoostPage(0).buildView(), "SETTING_LOCKED_APP_VIEW");
        // Idling the main looper runs the results the task posted, before the page is measured.
        ShadowLooper.idleMainLooper();
        View page = launcher.fragmentHolder.getChildAt(0);
        // An exact 1080 by 5000 size lets the RecyclerView lay out enough rows for app3's row to
        // exist as a child.
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 5000);
        RecyclerView list = findList(page);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are matched by their package tag, not by their position.
            if ("com.example.app3".equals(list.getChildAt(i).getTag(R.string.TAG_APP_PACKAGE_NAME))) {
                list.getChildAt(i).performClick();
            }
        }
        // Back must save the tapped app as locked and return to SETTING.
        launcher.onBackPressed();
        assertEquals("SETTING", Launcher.screenStack.peek());

        AppInfo app = new AppInfo(0, "App 3", "com.example.app3", "com.example.app3.Main", "ICON", "", null);
        LauncherHelper.launchItemWithLockCheck(app, null);
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
        // The launch is held at the lock screen, so no activity has started.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
