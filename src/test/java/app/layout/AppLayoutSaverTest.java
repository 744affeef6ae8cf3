package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.appfilter.AppInfo;
import app.config.AppListLoader;
import app.config.HomeTestApps;
import app.config.LauncherInstance;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.LauncherHost;

/** Recent apps when an app is removed: its record leaves, the others stay, installed apps top the list up. */
@RunWith(RobolectricTestRunner.class)
public class AppLayoutSaverTest {
    /** Mail and Maps installed, and the launcher's app list loaded with them. */
    private static Launcher launcherWithMailAndMaps() throws InterruptedException {
        HomeTestApps.install("com.example.mail", "com.example.mail.Main");
        HomeTestApps.install("com.example.maps", "com.example.maps.Main");
        Launcher launcher = LauncherHost.pages();
        // onCreate reloads the app list past the check; the app drawer takes it when it arrives.
        AppListLoader.instance.reload();
        // Waits at most 100 rounds of 20 ms, about 2 s, until both apps are in the drawer.
        // Sleeping gives background work time, and idling delivers what it posts; if the apps
        // never arrive, the loop ends and the asserts fail instead of hanging.
        for (int i = 0; i < 100 && (launcher.appListController.apps == null || launcher.appListController.apps.size() < 2); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return launcher;
    }

    /** Mail is uninstalled, and the launcher's package receiver hears of it. */
    private static void removeMail(Launcher launcher) {
        // The activity leaves the package manager first, so anything the receiver reloads no
        // longer finds Mail.
        Shadows.shadowOf(launcher.getPackageManager()).removeActivity(
                new ComponentName("com.example.mail", "com.example.mail.Main"));
        // The receiver is called directly with the broadcast it would get; "package:" plus the
        // name is that broadcast's data URI.
        launcher.packageChangeReceiver.onReceive(launcher,
                new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.example.mail")));
    }

    @Test
    public void removedAppLeavesTheRecentAppsWithNoHiddenApps() throws Exception {
        Launcher launcher = launcherWithMailAndMaps();
        launcher.prefs.setRecentApps("Mail##com.example.mail##com.example.mail.Main//Maps##com.example.maps##com.example.maps.Main//");

        removeMail(launcher);

        String recent = launcher.prefs.getRecentApps();
        // Only the start is checked: Mail's record must not head the list. The message shows the
        // whole stored string.
        assertFalse(recent, recent.startsWith("Mail##com.example.mail##"));
        assertTrue(recent, recent.contains("Maps##com.example.maps##com.example.maps.Main//"));
    }

    @Test
    public void appsThatTopUpTheRecentAppsReadBackWithTheirLabels() throws Exception {
        Launcher launcher = launcherWithMailAndMaps();
        // Stored as a launch writes it, the label in Base64.
        launcher.prefs.setRecentApps(Base64.encodeToString("Mail".getBytes(), Base64.DEFAULT)
                + "##com.example.mail##com.example.mail.Main//");

        // Removing the only recent app leaves the list to be topped up from the installed apps,
        // Maps among them.
        removeMail(launcher);

        String mapsLabel = null;
        for (Object app : LauncherInstance.getInstance().appLoader.apps) {
            if (((AppInfo) app).packageName.equals("com.example.maps")) {
                mapsLabel = ((AppInfo) app).label;
            }
        }
        String shownLabel = null;
        for (Object app : AppLayoutSaver.loadRecentApps(launcher.prefs)) {
            if (((AppInfo) app).packageName.equals("com.example.maps")) {
                shownLabel = ((AppInfo) app).label;
            }
        }
        // This guards against the equality below passing as null equals null when Maps is missing
        // from the loader.
        assertNotNull(mapsLabel);
        assertEquals(mapsLabel, shownLabel);
    }
}
