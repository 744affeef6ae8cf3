package apps;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.alvaria.advancedlauncher.Launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.appfilter.AppInfo;
import app.config.AppPreferences;
import app.database.LauncherDatabase;

/**
 * Builds the default home icons from the installed apps (used when nothing is stored yet, and on
 * reset) and stores them as the home layout.
 */
public final class AppListBuilder {
    // The home screen places at most this many icons (app bar, dock and grid).
    public static final int HOME_ICON_COUNT = 16;

    /**
     * Returns at most HOME_ICON_COUNT apps. Each AppInfo gets list.size() at the moment it is
     * added, so the values run 0, 1, 2 … with no gap where the launcher's own entry was skipped.
     */
    public final List<AppInfo> buildDefaultList(Launcher launcher) {
        PackageManager packageManager = launcher.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
        // Sorting by label before the cut decides which apps make the first sixteen.
        Collections.sort(infos, new ResolveInfo.DisplayNameComparator(packageManager));
        List<AppInfo> list = new ArrayList<>();
        for (ResolveInfo info : infos) {
            // The launcher itself is not put on its own home screen.
            if (launcher.packageName.equals(info.activityInfo.packageName)) {
                continue;
            }
            list.add(new AppInfo(list.size(), String.valueOf(info.loadLabel(packageManager)),
                    info.activityInfo.packageName, info.activityInfo.name, "ICON", "", null));
            // Checked after adding, so exactly HOME_ICON_COUNT entries are kept when enough apps
            // exist.
            if (list.size() >= HOME_ICON_COUNT) {
                break;
            }
        }
        // An empty result stores nothing, so the stored layout is left as it was.
        if (list.size() > 0) {
            LauncherDatabase.instance.saveAppLayout(list, AppPreferences.instance);
        }
        return list;
    }
}
