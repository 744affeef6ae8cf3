/*
 * Bundles several unrelated callbacks whose meaning depends on a type code and an untyped payload
 * set at construction. They recreate the launcher activity, apply a picked colour, read or create
 * a bitmap cache, launch an app and scroll the all-apps list. Each method casts the payload to the
 * class it expects, so it must be called on an instance built with the matching payload.
 * getInstance creates a shared type-11 object in primaryInstance on first use and returns it
 * afterwards.
 */
package swipe;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.appfilter.AppInfo;
import app.config.BitmapCache;
import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.launcher.ui.ActionClickListener;
import app.launcher.ui.IconPackPicker;
import app.search.ResultListener;
import app.search.SearchListener;
import app.settings.ApplyColorTask;
import colorpicker.ColorPickerListener;
import iconpack.IconPackResolver;

public final class ViewActionHelper implements SearchListener, ResultListener, ColorPickerListener {
    public final int type;
    public Object payload;
    public static ViewActionHelper primaryInstance, secondaryInstance;

    /**
     * The payload of this shared instance stays null until a method such as createImageCache
     * assigns it.
     */
    public static ViewActionHelper getInstance() {
        if (primaryInstance == null) {
            primaryInstance = new ViewActionHelper(11);
        }
        return primaryInstance;
    }

    public ViewActionHelper(Object launcher, int type) {
        this.type = type;
        this.payload = launcher;
    }

    public ViewActionHelper(int type) {
       this.type = type;
   }

    /**
     * Both branches recreate the activity, so type has no effect here.
     */
    public void refreshLauncher() {
        switch (type){
            case 9:
                Launcher.instance.recreateActivity();
                break;
            default:
                Launcher.instance.recreateActivity();
        }
    }

    @Override
    public void onColorSelected(int color) {
        switch (type){
            case 9:
            {
                // Masking drops the alpha byte, so the hex always has six digits: 0xFF112233 gives
                // "#112233", and it is stored without the '#'.
                String hex = String.format("#%06X", 0xFFFFFF & color);
                    String name2 = ((ActionClickListener)payload).host.theme.getIconPackXmlName();
                    // Which preference is written depends on the XML name of the current icon
                    // pack.
                    if (name2.equals("white_appfilter")) {
                        ((ActionClickListener)payload).host.theme.setString(R.string.pref_key__white_icon_color, hex.substring(1));
                    } else {
                        ((ActionClickListener)payload).host.theme.setString(R.string.pref_key__line_icon_color, hex.substring(1));
                    }
                    IconPackPicker host = ((ActionClickListener)payload).host;
                    host.container.setVisibility(View.VISIBLE);
                    // After the colour is saved, the pack is marked changed and unloaded, the icon
                    // cache is cleared and the apps reloaded, all before the activity is
                    // recreated.
                    host.packChanged = true;
                    IconPackResolver.packLoaded = false;
                    LauncherInstance.getInstance().appLoader.iconCache.clear();
                    LauncherInstance.getInstance().appLoader.reload();
                    Launcher.instance.recreateActivity();
                break;
            }
            default:
            {
                String hex = String.format("#%06X", 0xFFFFFF & color);
                // Other types expect a ColorPicker payload and apply the colour through an
                // ApplyColorTask.
                new ApplyColorTask((app.settings.ColorPicker) payload, hex.substring(1), 1).execute(new Void[0]);
            }
        }
    }

    public Bitmap getBitmapFromCache(String iconName) {
        if (iconName != null) {
            // A null name returns null without touching the cache; otherwise the payload must be
            // an LruCache.
            return (Bitmap) ((LruCache)payload).get(iconName);
        }  else {
            return null;
        }
    }

    public void createImageCache() {
        // The size passed to BitmapCache is one eighth of the heap limit in KiB. For example, a
        // 256 MiB limit gives 262144 / 8 = 32768.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
        maxSize /= 8;
        System.out.println("cache size = " + maxSize);
        payload = new BitmapCache(maxSize);
    }

    public void loadIcon(AppInfo appData) {
       // Both branches copy the label, package and activity into a fresh AppInfo marked not hidden
       // and launch it through the lock check, so type does not change the outcome.
       switch (type){
           case 5:
               AppInfo itemInfo2 = new AppInfo();
                itemInfo2.label = appData.label;
                itemInfo2.packageName = appData.packageName;
                itemInfo2.activityName =  appData.activityName;
                itemInfo2.hidden = false;
               LauncherHelper.launchItemWithLockCheck(itemInfo2, null);
               break;
           default:
               AppInfo itemInfo = new AppInfo();
                itemInfo.label = appData.label;
                itemInfo.packageName = appData.packageName;
                itemInfo.activityName =  appData.activityName;
                itemInfo.hidden = false;
               LauncherHelper.launchItemWithLockCheck(itemInfo, null);
       }
    }

    // Type 4: the all-apps alphabet bar picked a section; the list scrolls to that section's row.
    @Override
    public void onSectionSelected(int sectionIndex) {
        ((app.allapps.AllAppsList) payload).listLayoutManager.scrollToPositionWithOffset(sectionIndex, 0);
    }
}
