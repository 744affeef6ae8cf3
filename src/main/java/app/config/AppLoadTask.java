/*
 * Builds the launcher's app list for AppListLoader. onPreExecute makes an empty list, and
 * doInBackground queries every MAIN/LAUNCHER activity, fills the loader's label and icon caches,
 * collects the apps that are not hidden and sorts them. onPostExecute hands the list to the loader
 * and its two listeners unless the Launcher is destroyed. A cancelled task nulls its list instead.
 */
package app.config;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import app.appfilter.AppInfo;
import app.database.LauncherDatabase;
import com.alvaria.advancedlauncher.Launcher;
import iconpack.IconPackResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class AppLoadTask extends AsyncTask 
{
    public ArrayList apps;
    public final AppListLoader loader;

    public AppLoadTask(AppListLoader appLoader) 
    {
        loader = appLoader;
    }

    @Override
    public final Object doInBackground(Object[] args) 
    {
        System.currentTimeMillis();

        AppListLoader appLoader = loader;
        // Keys are "activity##package"; a null set means no app is hidden.
        HashSet hiddenKeys = LauncherDatabase.instance.getHiddenAppKeys();
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        Iterator iterator = appLoader.packageManager.queryIntentActivities(intent, 0).iterator();

        while (iterator.hasNext()) 
        {
            ResolveInfo resolveInfo = (ResolveInfo) iterator.next();
            // An exception for one entry skips only that app; the loop continues with the next
            // one.
            try 
            {
                String packageName = resolveInfo.activityInfo.packageName;
                String activityName = resolveInfo.activityInfo.name;
                String cached = appLoader.getCachedLabel(packageName, activityName);
                PackageManager packageManager = loader.packageManager;
                try 
                {
                    if (cached == null) 
                    {
                        cached = resolveInfo.activityInfo.loadLabel(packageManager).toString();
                        // An empty label is replaced by a fixed placeholder string, and that
                        // placeholder is what gets cached and set as the app's label.
                        if (cached.isEmpty()) 
                        {
                            cached = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                        }
                        appLoader.labelCache.put(activityName + "##" + packageName, cached);
                    }
                    AppInfo appInfo = new AppInfo();
                    appInfo.label = cached;
                    appInfo.packageName = packageName;
                    appInfo.activityName = activityName;
                    appInfo.iconPath = "ICON";
                    Drawable drawable = IconPackResolver.getIconPackDrawable(loader.context, packageName, activityName);
                    if (drawable == null) 
                    {
                        drawable = resolveInfo.activityInfo.loadIcon(packageManager);
                    }
                    // The icon is cached before the hidden check, so hidden apps still get cached
                    // icons.
                    appLoader.iconCache.put(appInfo.getKey(), drawable);
                    if (hiddenKeys == null || !hiddenKeys.contains(activityName + "##" + packageName)) 
                    {
                        apps.add(appInfo);
                    }
                }
                catch (Exception e) 
                {
                }
            }
            catch (Exception e2) 
            {
            }
        }
        // Sorting happens on the background thread, so the listeners receive a list that is
        // already ordered.
        Collections.sort(apps, LauncherHelper.helper);
        return null;
    }

    @Override
    public final void onCancelled() 
    {
        // A cancelled task holds no list, and onPostExecute is not called for it.
        apps = null;
        super.onCancelled();
    }

    @Override
    public final void onPostExecute(Object result) 
    {
        // Once the Launcher is destroyed, the loader keeps its old list and no listener is
        // notified.
        if (!Launcher.instance.isDestroyed()) 
        {
            // The loader and both listeners share one list object, not copies.
            loader.apps = apps;
            if (loader.callback != null) 
            {
                loader.callback.onAppsLoaded(apps);
            }
            if (loader.secondaryCallback != null) 
            {
                loader.secondaryCallback.onAppsLoaded(apps);
            }
            super.onPostExecute(result);
        }
    }

    @Override
    public final void onPreExecute() 
    {
        System.currentTimeMillis();
        // Created here on the UI thread, before doInBackground appends to it.
        apps = new ArrayList();
        AppPreferences.instance.getIconPackXmlName().equals("line_appfilter");
        super.onPreExecute();
    }
}
