package app.load;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import app.appfilter.AppInfo;
import app.config.AppGridConfig;
import app.config.LauncherHelper;
import app.database.LauncherDatabase;
import app.adapter.ShortcutAdapter;
import app.folder.FolderAppAdapter;
import app.hiddenapps.HiddenAppsPanel;
import app.util.BoostPage;
import com.alvaria.advancedlauncher.Launcher;

/**
 * Loads the locked-apps list of BoostPage (mode 0): every launchable app, sorted by label, with
 * locked set for the apps stored in TAB_LOCKED_APPS; the list goes to page.items and is shown in
 * the page's RecyclerView with the lock list of FolderAppAdapter (mode 2).
 * Mode 1 loads the hidden-apps screen the same way: apps whose key TAB_HIDDEN_APPS holds are
 * marked hidden; all go to the panel's entries (its add/remove check list), the hidden ones fill
 * its grid, or the empty text shows when there are none.
 */
public final class AppLoadTask extends AsyncTask<Object, Void, ArrayList>
{
    public final BoostPage page;
    public final HiddenAppsPanel panel;
    public final int mode;

    public AppLoadTask(BoostPage page)
    {
        this.page = page;
        this.panel = null;
        this.mode = 0;
    }

    public AppLoadTask(HiddenAppsPanel panel, int mode)
    {
        this.page = null;
        this.panel = panel;
        this.mode = mode;
    }

    @Override
    public ArrayList doInBackground(Object... args)
    {
        HashSet lockedKeys = mode == 0 ? LauncherDatabase.instance.getLockedAppKeys() : new HashSet();
        HashSet hiddenKeys = mode == 0 ? new HashSet() : LauncherDatabase.instance.getHiddenAppKeys();
        PackageManager packageManager = Launcher.instance.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList apps = new ArrayList();
        for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent, 0))
        {
            AppInfo appInfo = new AppInfo();
            appInfo.label = resolveInfo.activityInfo.loadLabel(packageManager).toString();
            appInfo.packageName = resolveInfo.activityInfo.packageName;
            appInfo.activityName = resolveInfo.activityInfo.name;
            appInfo.iconPath = "ICON";
            appInfo.locked = lockedKeys.contains(appInfo.getKey());
            appInfo.hidden = hiddenKeys != null && hiddenKeys.contains(appInfo.getKey());
            apps.add(appInfo);
        }
        Collections.sort(apps, LauncherHelper.helper);
        return apps;
    }

    @Override
    public void onPostExecute(ArrayList apps)
    {
        if (mode != 0) {
            showHiddenApps(apps);
            return;
        }
        page.items = apps;
        ((RecyclerView) page.mainView).setAdapter(new FolderAppAdapter(Launcher.instance, Launcher.instance, apps,
                page.width, (AppGridConfig) page.appInfos, page.themeColor));
    }

    public void showHiddenApps(ArrayList apps)
    {
        panel.entries = apps;
        // The add button shows the entries in appListView as a check list, one row per app.
        panel.appListView.setLayoutManager(new LinearLayoutManager(panel.launcher));
        ArrayList hiddenApps = new ArrayList();
        for (Object app : apps) {
            if (((AppInfo) app).hidden) hiddenApps.add(app);
        }
        if (panel.loadingView != null) panel.loadingView.setVisibility(View.GONE);
        if (hiddenApps.isEmpty()) {
            panel.hiddenAppsList.setVisibility(View.GONE);
            panel.emptyView.setVisibility(View.VISIBLE);
            return;
        }
        panel.hiddenAppsList.setLayoutManager(new GridLayoutManager(panel.launcher, 4));
        panel.adapter = new ShortcutAdapter(panel.launcher, panel.launcher, hiddenApps, panel.width, panel.fontStyle,
                panel.primaryItemState, panel, panel.overlayContainer);
        panel.hiddenAppsList.setAdapter(panel.adapter);
        panel.hiddenAppsList.setVisibility(View.VISIBLE);
        panel.emptyView.setVisibility(View.GONE);
    }
}
