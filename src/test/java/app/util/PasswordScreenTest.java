/*
 * Tests the PIN lock by calling the keypad and answer listeners directly instead of tapping views.
 * ChangePasswordScreen takes a PIN twice and must store it only when both entries match;
 * PasswordScreen compares keyed digits with the stored PIN and starts the app on a match;
 * SettingsPage 3 checks the security answer; BoostPage.saveLockedApps writes the locked set. State
 * passes between steps through AppPreferences.instance, RsaUtils.lockedAppKeys,
 * LauncherDatabase.instance and Launcher.screenStack.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.actions.SettingsPage;
import app.appfilter.AppInfo;
import app.config.AppPreferences;
import app.config.HomeTestApps;
import app.config.LauncherHelper;
import app.config.RsaUtils;
import app.database.LauncherDatabase;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

/** App lock: a PIN is set and changed on ChangePasswordScreen and unlocks an app on PasswordScreen. */
@RunWith(RobolectricTestRunner.class)
public class PasswordScreenTest {

    /** Digits 1-4 are PasswordKeyListener actions 6-9 and KeypadClickListener actions 5-8. */
    private static void enterOnChangeScreen(ChangePasswordScreen screen, int... actions) {
        for (int action : actions) {
            // The screen and action code go to the listener's constructor, so a fresh unattached
            // View serves as the click source.
            new PasswordKeyListener(screen, action).onClick(new View(Launcher.instance));
        }
    }

    private static void enterOnLockScreen(PasswordScreen screen, int... actions) {
        for (int action : actions) {
            new KeypadClickListener(screen, action).onClick(new View(Launcher.instance));
        }
    }

    @Test
    public void pinIsSetTwiceThenUnlocksTheLockedApp() {
        Launcher launcher = HomeTestApps.startWithApps();
        ChangePasswordScreen setPin = new ChangePasswordScreen();
        LauncherHelper.showAndPushView(setPin.buildView(), "SET_PASSWORD_VIEW");
        enterOnChangeScreen(setPin, 6, 7, 8, 9);
        // Actions 6 to 9 twice key "1234" and then the same "1234" to confirm, so it is stored.
        enterOnChangeScreen(setPin, 6, 7, 8, 9);
        assertEquals("1234", AppPreferences.instance.getString2(R.string.pref_key__saved_password, ""));

        PasswordScreen lock = new PasswordScreen();
        LauncherHelper.showAndPushView(lock.buildView("com.example.app3", "com.example.app3.Main", "App 3", "launch"), "LOCKED_SCREEN_VIEW");
        // Actions 8, 7, 6, 5 key "4321", which differs from "1234", so no activity starts and the
        // wrongPass toast shows.
        enterOnLockScreen(lock, 8, 7, 6, 5);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals(launcher.getString(R.string.wrongPass), ShadowToast.getTextOfLatestToast());

        // Actions 5 to 8 key "1234", which matches, so app3's activity is started.
        enterOnLockScreen(lock, 5, 6, 7, 8);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.example.app3", started.getComponent().getPackageName());
    }

    @Test
    public void secondPinEntryThatDiffersKeepsTheOldPin() {
        HomeTestApps.startWithApps();
        // A stored PIN of "1111" is the value that must survive the mismatched entry.
        AppPreferences.instance.setString(R.string.pref_key__saved_password, "1111");
        ChangePasswordScreen change = new ChangePasswordScreen();
        change.buildView();
        enterOnChangeScreen(change, 6, 7, 8, 9);
        // "4321" does not match the first entry "1234", so nothing is saved.
        enterOnChangeScreen(change, 9, 8, 7, 6);
        assertEquals("1111", AppPreferences.instance.getString2(R.string.pref_key__saved_password, ""));
    }

    @Test
    public void rightSecurityAnswerOpensTheResetPage() {
        HomeTestApps.startWithApps();
        AppPreferences.instance.setString(R.string.pref_key__saved_security_answer, "Rex");
        SettingsPage question = new SettingsPage(3);
        LauncherHelper.showAndPushView(question.buildPage(), "FORGOT_PASSWORD");
        ((EditText) question.contentView).setText("rex");
        new SecurityAnswerListener(question, 1).onClick(null);
        assertEquals("RESET_PASSWORD", Launcher.screenStack.peek());
    }

    @Test
    public void lockedAppsAreStoredAndBecomeTheLockKeys() {
        HomeTestApps.startWithApps();
        BoostPage page = new BoostPage(0);
        ArrayList<AppInfo> apps = new ArrayList<>();
        AppInfo locked = new AppInfo(0, "App 2", "com.example.app2", "com.example.app2.Main", "ICON", "", null);
        // Only App 2 is marked locked, so App 4 must be left out of the key set and the table.
        locked.locked = true;
        apps.add(locked);
        apps.add(new AppInfo(1, "App 4", "com.example.app4", "com.example.app4.Main", "ICON", "", null));
        page.items = apps;
        page.saveLockedApps();

        // Each key has the form activity name, "##", package name.
        assertTrue(RsaUtils.lockedAppKeys.contains("com.example.app2.Main##com.example.app2"));
        assertEquals(1, RsaUtils.lockedAppKeys.size());
        // One row confirms only the locked app was written to TAB_LOCKED_APPS.
        Cursor rows = LauncherDatabase.instance.writableDatabase.rawQuery("select COL_ALL_APPS_PACKG from TAB_LOCKED_APPS", null);
        assertEquals(1, rows.getCount());
        rows.close();
    }
}
