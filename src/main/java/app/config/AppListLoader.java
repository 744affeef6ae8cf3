/*
 * Keeps the list of launchable activities together with label and icon caches keyed by
 * "activity##package", and starts AppLoadTask to fill them. refresh or reload starts a task, which
 * reads and fills the caches on a background thread. When the task finishes normally, it swaps in
 * the new list and notifies callback and secondaryCallback. reset empties the caches, so the next
 * task loads every label again. LauncherInstance creates the static instance once and reuses it.
 */
package app.config;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import iconpack.IconPackResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the launchable activities in the background and caches their labels and icons.
 */
public final class AppListLoader 
{
    public final Context context;
    public List apps;
    public List cachedList;
    /**
     * Maps "activity##package" to a Drawable; AppLoadTask writes entries and getCachedIcon reads
     * them.
     */
    public final HashMap iconCache;
    /**
     * Maps "activity##package" to a label; when an entry is present, AppLoadTask skips loadLabel
     * for that activity.
     */
    public final HashMap labelCache;
    public final PackageManager packageManager;
    public AsyncTask loadTask;
    public AppsLoadedListener callback;
    public AppsLoadedListener secondaryCallback;

    public static AppListLoader instance;

    public AppListLoader(Context context) 
    {
        new java.util.ArrayList();
        iconCache = new HashMap();
        labelCache = new HashMap();
        apps = new ArrayList();
        new ArrayList();
        this.context = context;
        packageManager = context.getPackageManager();
    }

    /**
     * Prefers the icon pack's drawable, then the activity's own icon. resolveActivity returns null
     * for a component that does not resolve, and the exception that follows, like any other, falls
     * back to the system default app icon.
     */
    public static Drawable loadIcon(Context context, String activityName, String packageName) 
    {
        Drawable drawable;
        try {
            drawable = IconPackResolver.getIconPackDrawable(context, packageName, activityName);
            if (drawable == null) 
            {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, activityName));
                drawable = packageManager.resolveActivity(intent, 0).activityInfo.loadIcon(packageManager);
            }
        } 
        catch (Exception e) 
        {
            drawable = context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        }
        return drawable;
    }

    public final void refresh() 
    {
        // A task that is still PENDING is left alone, so a call at that point starts nothing. A
        // running task is cancelled without interruption: its background loop still runs to the
        // end, but onCancelled replaces onPostExecute, so its list is never published.
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) 
        {
            loadTask = (new AppLoadTask(this)).execute();
        } 
        else if (loadTask.getStatus() == AsyncTask.Status.RUNNING) 
        {
            loadTask.cancel(false);
            loadTask = (new AppLoadTask(this)).execute();
        }
    }

    public final Drawable getCachedIcon(String packageName, String activityName) 
    {
        // Activity comes first in the key, then package, e.g. ("com.x", "com.x.Main") looks up
        // "com.x.Main##com.x"; a miss returns null.
        if (iconCache.get(activityName + "##" + packageName) != null) 
        {
            return (Drawable) iconCache.get(activityName + "##" + packageName);
        }
        return null;
    }

    public final String getCachedLabel(String packageName, String activityName) 
    {
        if (labelCache.get(activityName + "##" + packageName) != null) 
        {
            return (String) labelCache.get(activityName + "##" + packageName);
        }
        return null;
    }

    public final void reload() 
    {
        // Uses the same start, cancel and restart rules as refresh.
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) 
        {
            loadTask = (new AppLoadTask(this)).execute();
        } 
        else if (loadTask.getStatus() == AsyncTask.Status.RUNNING) 
        {
            loadTask.cancel(false);
            loadTask = (new AppLoadTask(this)).execute();
        }
    }

    /**
     * Drops the loaded apps and the cached icons and labels (factory reset); the next reload fills
     * them again.
     */
    public final void reset() 
    {
        iconCache.clear();
        labelCache.clear();
        // loadTask is untouched, so a task that is already running still publishes its list over
        // this empty one when it finishes.
        apps = new ArrayList();
    }
}
