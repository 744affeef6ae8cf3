/*
 * Checks that when the package behind the first home icon is fully removed, that icon switches to
 * another installed app and the stored layout changes in that one slot only. The test grows the
 * app list past one home page and records the package order of launcher.appList. It then removes
 * the package's activity from the shadow package manager, sends the removal broadcast and compares
 * the icon and the database list against that recorded order.
 */
package com.alvaria.advancedlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.appfilter.AppInfo;
import app.config.HomeTestApps;
import app.config.LauncherInstance;
import app.database.LauncherDatabase;
import app.icon.AppIconView;

@RunWith(RobolectricTestRunner.class)
public class PackageRemovedTest {
    /**
     * Casts each element to AppInfo and keeps the package names in list order; any element of
     * another type throws ClassCastException.
     */
    private static List<String> packages(List apps) {
        List<String> packages = new ArrayList<>();
        for (Object app : apps) packages.add(((AppInfo) app).packageName);
        return packages;
    }

    @Test
    public void removedAppsHomeSlotTakesAnInstalledAppAndTheStoredLayoutKeepsEverySlot() {
        // Runs AsyncTask work inline on the calling thread, so the reload and the removal handling
        // are done before the asserts run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Fourteen apps: two more than the home page shows.
        HomeTestApps.install("com.example.app12", "com.example.app12.Main");
        HomeTestApps.install("com.example.app13", "com.example.app13.Main");
        Launcher launcher = HomeTestApps.startWithApps();
        LauncherInstance.getInstance().appLoader.reload();
        // Delivers results that the reload posted to the main looper, so appList and the home
        // icons are filled before the snapshot.
        ShadowLooper.idleMainLooper();
        // This snapshot is taken before the removal and serves as the expected layout, apart from
        // the one slot that changes.
        List<String> slots = packages(launcher.appList);
        AppIconView icon = HomeTestApps.homeIcons().get(0);
        String removed = icon.getPkgName();

        PackageManager pm = launcher.getPackageManager();
        // Removing the component leaves getLaunchIntentForPackage returning null for this package,
        // which is the state that the broadcast reports.
        shadowOf(pm).removeActivity(new ComponentName(removed, removed + ".Main"));
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:" + removed)));
        ShadowLooper.idleMainLooper();

        // The slot now holds an installed app; the stored layout (what the next start loads) keeps
        // every other slot where it was.
        assertNotEquals(removed, icon.getPkgName());
        assertTrue(pm.getLaunchIntentForPackage(icon.getPkgName()) != null);
        // Builds the expected layout by replacing only the icon's slot; for example, with icon
        // number 0, slots[0] becomes the replacement package and every other entry stays as it
        // was.
        slots.set(icon.getIconNum(), icon.getPkgName());
        assertEquals(slots, packages(LauncherDatabase.instance.getAppInfos()));
    }
}
