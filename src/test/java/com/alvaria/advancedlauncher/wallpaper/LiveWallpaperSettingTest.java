/*
 * Checks the animated wallpaper patterns and the screen that picks one. One test gives each live
 * mode its own WallPaperView, lays it out at 300 by 500 and draws one frame onto a bitmap. The
 * other test taps a numbered cell and Apply in LiveWallpaperSetting. It then checks the stored
 * preference and the static wallpaperChanged flag, and runs the main looper past the close delay
 * to see the screen finish.
 */
package com.alvaria.advancedlauncher.wallpaper;

import static com.alvaria.advancedlauncher.Views.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvaria.advancedlauncher.LauncherSettings;
import com.alvaria.advancedlauncher.LauncherUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperSettingTest {


    /** The animated patterns 16 to 30 each set up and draw a frame. */
    @Test
    public void everyLiveModeDraws() {
        // Both ends are inclusive, so fifteen modes are drawn, and a new view for each mode keeps
        // one pattern's state out of the next.
        for (int mode = 16; mode <= 30; mode++) {
            WallPaperView view = new WallPaperView(RuntimeEnvironment.getApplication());
            view.setWallPaper(mode, "00FF00", 300, 500, true);
            // EXACTLY specs followed by layout give the view its 300 by 500 bounds before draw, as
            // a real window would.
            view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 300, 500);
            Bitmap bitmap = Bitmap.createBitmap(300, 500, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            assertEquals(mode, view.mode);
        }
    }

    /** Picking the third cell and applying stores value 18 and closes the screen after 1.5 s. */
    @Test
    public void applyStoresChosenOption() {
        Activity activity = Robolectric.buildActivity(LiveWallpaperSetting.class).setup().visible().get();
        View root = activity.getWindow().getDecorView();
        // Cell "3" is the third live mode counting from 16, which is why 18 is the stored value
        // checked below.
        findText(root, "3").performClick();
        findText(root, "Apply").performClick();
        assertEquals(18, LauncherUtils.getPrefs(activity).getInt(LauncherSettings.liveWallpaperKey, 0));
        assertTrue(LauncherSettings.wallpaperChanged);
        // The looper runs 1600 ms of fake time, just past the 1.5 s close delay, so the delayed
        // finish has run before isFinishing is read.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }
}
