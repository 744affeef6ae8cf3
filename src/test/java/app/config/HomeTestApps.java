package app.config;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import app.icon.AppIconView;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.LauncherHost;
import com.alvaria.advancedlauncher.R;

/** Launchable apps, and the launcher's pages built behind the package check (LauncherHost.pages) with its window shown. */
public final class HomeTestApps {
    /**
     * Unlike AllAppsListTest.install, this takes the activity name and sets no label.
     */
    public static void install(String packageName, String activityName) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName component = new ComponentName(packageName, activityName);
        shadowOf(pm).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(component, filter);
    }

    /** Twelve apps (every home slot filled), then the launcher with its home page (pager page 2) laid out. */
    public static Launcher startWithApps() {
        // Packages com.example.app0 to com.example.app11.
        for (int i = 0; i < 12; i++) {
            install("com.example.app" + i, "com.example.app" + i + ".Main");
        }
        // The terms were accepted on an earlier start, and the home page's looping animations (spinning
        // centre, bouncing pin) are switched off in settings.
        LauncherHost.start().prefs.setBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        AppPreferences.instance.setBoolean(R.string.pref_key__animation_status, false);
        Launcher launcher = LauncherHost.pages();
        // The window is shown as the system shows a resumed activity, so the widgets get attached.
        ReflectionHelpers.setField(launcher, "mDecor", launcher.getWindow().getDecorView());
        ReflectionHelpers.callInstanceMethod(Activity.class, launcher, "makeVisible");
        // Runs the work posted while the window attached.
        ShadowLooper.idleMainLooper();
        return launcher;
    }

    /** The home page's app tiles that hold an app. */
    public static List<AppIconView> homeIcons() {
        List<AppIconView> icons = new ArrayList<>();
        // Empty slots have a null package and are skipped. Every registry item must be an
        // AppIconView.
        for (Object item : Launcher.viewRegistry.pendingItems) {
            if (((AppIconView) item).getPkgName() != null) {
                icons.add((AppIconView) item);
            }
        }
        return icons;
    }
}
