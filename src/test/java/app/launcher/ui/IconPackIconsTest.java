/*
 * Registers a pack package, then opens the icon-pack settings page. It picks the built-in line
 * pack and then that pack, and after each pick it checks which drawable resource the cached icon
 * of the system Settings app was made from. The pack is built from a package record, a resolvable
 * theme activity and a Resources object whose name lookup points into the launcher's own
 * resources.
 */
package app.launcher.ui;

import static com.alvaria.advancedlauncher.Views.findList;
import static com.alvaria.advancedlauncher.Views.findText;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.actions.SettingsAdapter;
import app.config.HomeTestApps;
import app.config.LauncherInstance;
import app.dialog.ActionPanel;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

/** Icon packs chosen on the settings page: the built-in line pack, then an installed pack, give the mapped apps their icons. */
@RunWith(RobolectricTestRunner.class)
public class IconPackIconsTest {

    /** An installed pack answering the ADW theme intent; its resources hold an appfilter (the launcher's white one stands in). */
    private static void installPack(Launcher launcher) {
        // Kept for the anonymous Resources below, which resolves every name in the launcher's
        // package rather than the pack's.
        String own = launcher.getPackageName();
        PackageInfo pack = new PackageInfo();
        pack.packageName = "com.example.iconpack";
        pack.applicationInfo = new android.content.pm.ApplicationInfo();
        pack.applicationInfo.packageName = pack.packageName;
        pack.applicationInfo.nonLocalizedLabel = "Example Pack";
        shadowOf(launcher.getPackageManager()).installPackage(pack);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pack.packageName;
        info.activityInfo.name = pack.packageName + ".Theme";
        info.activityInfo.applicationInfo = pack.applicationInfo;
        // Registering the resolve info for this action is what lets a query for theme providers
        // return the pack.
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent("org.adw.launcher.THEMES"), info);
        Resources mine = launcher.getResources();
        // Robolectric's ShadowPackageManager.resources maps a package name to the Resources handed
        // out for it; this subclass shares the launcher's assets, display metrics and
        // configuration.
        ShadowPackageManager.resources.put(pack.packageName, new Resources(mine.getAssets(), mine.getDisplayMetrics(), mine.getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pkg) {
                // Only the name "appfilter" is renamed. Any other name, such as a drawable the
                // filter points to, is looked up unchanged in the launcher's package, which is
                // where white_settings comes from.
                return super.getIdentifier("appfilter".equals(name) ? "white_appfilter" : name, type, own);
            }
        });
    }

    /**
     * After clicking the text's parent view, queued main-thread work runs so that the choice is
     * applied before icons are read.
     */
    private static void choose(Launcher launcher, String label) {
        ((View) findText(launcher.fragmentHolder, label).getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int settingsIcon() {
        // The shadow's getCreatedFromResId gives the resource id the cached drawable was loaded
        // from, so the assertions compare resource ids rather than pixels.
        return shadowOf(LauncherInstance.getInstance().appLoader.getCachedIcon("com.android.settings", "com.android.settings.Settings")).getCreatedFromResId();
    }

    @Test
    public void lineIconsThenAnInstalledPackChangeTheSettingsAppsIcon() {
        HomeTestApps.install("com.android.settings", "com.android.settings.Settings");
        Launcher launcher = HomeTestApps.startWithApps();
        // From here on, any AsyncTask runs inline on the calling thread, so work started by a pack
        // choice finishes inside choose().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        installPack(launcher);
        // The settings panel goes into fragmentHolder and "SETTING" is pushed, so findList and
        // findText can search the holder as when settings are open.
        launcher.fragmentHolder.addView(new ActionPanel().createView());
        Launcher.screenStack.push("SETTING");
        ((SettingsAdapter) findList(launcher.fragmentHolder).getAdapter()).openSettingsPage("ICONPACK");

        choose(launcher, launcher.getString(R.string.line_icon));
        assertEquals(R.drawable.line_settings, settingsIcon());
        choose(launcher, "Example Pack");
        // white_settings is expected because the pack's appfilter resolves to the launcher's white
        // filter.
        assertEquals(R.drawable.white_settings, settingsIcon());
    }
}
