package swipe;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.LruCache;
import android.view.View;

import androidx.fragment.app.n_2;

import com.bumptech.glide.l_2;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.WeakHashMap;

import accessibility.ViewAction;
import actions.ActionCallback;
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
import devices.DeviceChangeListener;
import dialogs.DialogCallback;
import icons.IconPackResolver;
import sections.SectionClickListener;
import snackbar.TransientBar;
import viewsupport.InsetsListener;
import viewsupport.ViewUtils;
import viewsupport.WindowInsetsInfo;

/**
 * One class serves several callback roles; type picks the role and payload holds the object that
 * role acts on, so each cast of payload is valid only for its type.
 */
public final class ViewActionHelper implements ViewAction, InsetsListener, SearchListener, ResultListener, ActionCallback, ColorPickerListener, DialogCallback {
    public final int type;
    public Object payload;
    public static ViewActionHelper primaryInstance, secondaryInstance;

    /**
     * Lazily creates a shared type 11 instance; the check is not synchronized, so it expects calls
     * from a single thread.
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
       // Types 16 and 13 start with a set or a bundle as payload; other types leave payload null
       // until assigned.
       switch (type){
           case 16:
               payload = new LinkedHashSet<>();
               break;
           case 13:
               payload = new Bundle();
               break;
       }
   }

    /**
     * Sets the behavior's alpha fade to run from 10% to 60% of the view width and allows swipes
     * toward the end edge only; payload stays null here.
     */
    public ViewActionHelper(SwipeDismissBehavior swipeDismissBehavior) {
       this.type = 3;
        swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0f, 0.1f), 1.0f);
        swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0f, 0.6f), 1.0f);
        swipeDismissBehavior.swipeDirection = 0;
   }

    public ViewActionHelper(Context context) {
        this.type = 12;
        payload = zza.zza(context).zzb();
   }

    @Override
    public boolean slideOutView(View view) {
        if (((SwipeDismissBehavior) payload).canSwipeDismissView(view)) {
            WeakHashMap weakHashMap = ViewUtils.viewMap;
            boolean slideLeft = false;
            boolean isRtl = view.getLayoutDirection() == 1;
            int direction = ((SwipeDismissBehavior) payload).swipeDirection;
            // Slides toward the left when the allowed direction points left for this layout:
            // direction 0 in RTL or 1 in LTR. Direction 2 slides right.
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                slideLeft = true;
            }
            // Moves the view a full width and hides it at once, skipping the drag animation, then
            // reports the dismissal like a completed swipe.
            view.offsetLeftAndRight(slideLeft ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0f);
            n_2 listener = ((SwipeDismissBehavior) payload).listener;
            if (listener != null) {
                listener.h(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public void refreshLauncher() {
        switch (type){
            case 9:
                Launcher.instance.reload();
                break;
            default:
                Launcher.instance.reload();
        }
    }

    @Override
    public void onColorSelected(int color) {
        switch (type){
            case 9:
            {
                // Masking drops the alpha byte so exactly six hex digits follow '#'; substring(1)
                // stores them without the '#'.
                String hex = String.format("#%06X", 0xFFFFFF & color);
                    String name2 = ((ActionClickListener)payload).host.prefs.getIconStyle();
                    if (name2.equals("white_appfilter")) {
                        ((ActionClickListener)payload).host.prefs.putString(R.string.pref_key__white_icon_color, hex.substring(1));
                    } else {
                        ((ActionClickListener)payload).host.prefs.putString(R.string.pref_key__line_icon_color, hex.substring(1));
                    }
                    IconPackPicker host = ((ActionClickListener)payload).host;
                    host.loadingView.setVisibility(View.VISIBLE);
                    host.needsReload = true;
                    // Clearing the resolver flag and the icon cache before reloading apps makes
                    // the icons be redrawn in the new color instead of reused.
                    IconPackResolver.loaded = false;
                    LauncherInstance.getInstance().appLoader.cachedIcons.clear();
                    LauncherInstance.getInstance().appLoader.reloadApps();
                    Launcher.instance.reload();
                break;
            }
            default:
            {
                String hex = String.format("#%06X", 0xFFFFFF & color);
                new ApplyColorTask(((SectionClickListener)payload).target, hex.substring(1), 1).execute();
            }
        }
    }

    public synchronized void removeListener(DeviceChangeListener deviceChangeListener) {
        ((Set)payload).remove(deviceChangeListener);
    }

    public Bitmap getBitmapFromCache(String iconName) {
        if (iconName != null) {
            return (Bitmap) ((LruCache)payload).get(iconName);
        }  else {
            return null;
        }
    }

    public void createImageCache() {
        // Uses one eighth of the heap limit, in kilobytes; a 256 MB limit gives 262144 KB and a
        // 32768 KB cache.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
        maxSize /= 8;
        System.out.println("cache size = " + maxSize);
        payload = new BitmapCache(maxSize);
    }

    public void loadIcon(AppInfo appData) {
       switch (type){
           case 5:
               l_2 itemInfo2 = new l_2();
                itemInfo2.j = appData.label;
                itemInfo2.k = appData.packageName;
                itemInfo2.l =  appData.activityName;
                itemInfo2.i = false;
               LauncherHelper.launchItemWithLockCheck(itemInfo2, null);
               break;
           default:
               l_2 itemInfo = new l_2();
                itemInfo.j = appData.label;
                itemInfo.k = appData.packageName;
                itemInfo.l =  appData.activityName;
                itemInfo.i = false;
               LauncherHelper.launchItemWithLockCheck(itemInfo, null);
       }
    }

    @Override
    public WindowInsetsInfo onApplyWindowInsets(View v, WindowInsetsInfo insets) {
        ((TransientBar)payload).bottomInset = insets.getBottomInset();
        ((TransientBar)payload).leftInset = insets.getLeftInset();
        ((TransientBar)payload).rightInset = insets.getRightInset();
        ((TransientBar)payload).updateMargins();
        return insets;
    }
}
