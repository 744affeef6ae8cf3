package app.config;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.icon.AppIconView;
import com.alvaria.advancedlauncher.Launcher;

/** Launchable apps for the home page, and the launcher started the way Android starts it. */
public final class HomeTestApps {
    public static void install(String packageName, String activityName) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName component = new ComponentName(packageName, activityName);
        shadowOf(pm).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(component, filter);
    }

    /** Twelve apps (every home slot filled), then the launcher with its home page laid out. */
    public static Launcher startWithApps() {
        for (int i = 0; i < 12; i++) {
            install("com.example.app" + i, "com.example.app" + i + ".Main");
        }
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        return launcher;
    }

    /** The home page's app tiles that hold an app. */
    public static List<AppIconView> homeIcons() {
        List<AppIconView> icons = new ArrayList<>();
        for (Object item : Launcher.viewRegistry.pendingItems) {
            if (((AppIconView) item).getPkgName() != null) {
                icons.add((AppIconView) item);
            }
        }
        return icons;
    }
}
