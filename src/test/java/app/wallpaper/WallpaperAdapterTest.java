/*
 * Drives the wallpaper chooser end to end on the launcher host. It builds the settings page's
 * wallpaper grid and lays the list out at 1080 by 1920 so that view holders exist. It then taps
 * the fourth cell, sets the brightness on the page that opens and applies it. The shadowed
 * WallpaperManager records the applied bitmap in a static field, and the preferences show the
 * stored number and brightness.
 */
package app.wallpaper;

import static com.alvaria.advancedlauncher.Views.findList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.LauncherHost;
import com.alvaria.advancedlauncher.R;

import app.adapter.SettingsPage;
import app.config.AppPreferences;
import app.config.LauncherHelper;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

/** The wallpaper chooser of the settings, from the grid to the applied wallpaper. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperAdapterTest.RecordingWallpaperManager.class)
public class WallpaperAdapterTest {

    /**
     * Robolectric 4.18's own WallpaperManager shadow needs a class of SDK 36 and cannot load on
     * SDK 35; this one only records the bitmap that is set.
     */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        /**
         * Static so the test can read the bitmap without a handle on the shadow instance that the
         * launcher's call went through.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect visibleCrop, boolean allowBackup, int which) {
            wallpaper = bitmap;
            // A nonzero result is the id a successful set returns, so a caller that checks the
            // result sees success.
            return 1;
        }
    }


    /** Picking wallpaper 3 (the fourth cell), lowering its brightness and applying sets the system wallpaper. */
    @Test
    public void pickBrightenApply() {
        LauncherHost.start();
        View chooser = new SettingsPage(2).createView();
        LauncherHelper.showAndPushView(chooser, "WALLPAPER");
        RecyclerView list = findList(chooser);
        // Without an exact measure and layout the RecyclerView binds no cells, and
        // findViewHolderForAdapterPosition(3) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getAdapter() instanceof WallpaperAdapter);
        WallpaperViewHolder holder = (WallpaperViewHolder) list.findViewHolderForAdapterPosition(3);
        // The cell tags its adapter position under TAG_WALLPAPER_NUMBER, and that is the number
        // the brightness page receives as wallpaperNumber.
        assertEquals(3, holder.itemView.getTag(R.string.TAG_WALLPAPER_NUMBER));
        holder.itemView.performClick();

        WallpaperBrightnessPage page = (WallpaperBrightnessPage) Launcher.instance.activeDialog;
        assertEquals(3, page.wallpaperNumber);
        // setProgress notifies the slider's change listener, which is how page.brightness follows
        // the slider to 20.
        page.brightnessSlider.setProgress(20);
        assertEquals(20, page.brightness);
        page.applyButton.performClick();
        // The apply work is posted to the main looper, so idling runs it before the stored
        // preferences and the recorded bitmap are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(3, AppPreferences.instance.getWallpaperNumber());
        assertEquals(20, AppPreferences.instance.getInt2(R.string.pref_key__wallpaper_brightness, 0));
        assertNotNull(RecordingWallpaperManager.wallpaper);
    }
}
