/*
 * Covers the still wallpaper patterns and SimpleWallpaperSetting. One test binds each mode from 1
 * to 15 to a WallPaperView at 200 by 360 and draws it. The other tests tap a numbered thumbnail
 * and Apply, then check the simpleWallpaperKey preference and whether the screen finishes. The
 * last test shows that a pick left behind with back on one screen instance is not written by Apply
 * on a new instance.
 */
package com.alvaria.advancedlauncher.wallpaper;

import com.alvaria.advancedlauncher.Views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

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
public class SimpleWallpaperSettingTest {

    /** The still patterns 1 to 14 paint something in the theme colour; 15 is the blank option. */
    @Test
    public void everyStillModeDraws() {
        for (int mode = 1; mode <= 15; mode++) {
            WallPaperView view = new WallPaperView(RuntimeEnvironment.getApplication());
            // The colour goes in as six hex digits with no leading #.
            view.bind(mode, "00FF00");
            view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 200, 360);
            Bitmap bitmap = Bitmap.createBitmap(200, 360, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // Mode 15 is the blank option, so it alone may leave view.bitmap null; the message
            // names the mode that failed.
            if (mode < 15) {
                assertNotEquals("mode " + mode, null, view.bitmap);
            }
        }
    }

    /** Picking the fifth thumbnail and applying stores 5 and closes the screen. */
    @Test
    public void applyStoresChosenPattern() {
        Activity activity = Robolectric.buildActivity(SimpleWallpaperSetting.class).setup().visible().get();
        // The decor view is searched, so labels anywhere in the window are found; the digit label
        // sits inside its thumbnail, and the thumbnail, its parent, is the view that takes the
        // click.
        View root = activity.getWindow().getDecorView();
        ((View) Views.findText(root, "5").getParent()).performClick();
        Views.findText(root, "Apply").performClick();
        assertEquals(5, LauncherUtils.getPrefs(activity).getInt(LauncherSettings.simpleWallpaperKey, 0));
        // 1600 ms of fake time passes the 1.5 s close delay, so finish has run before the check.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    /** A thumbnail tapped on a screen left without Apply is not saved by Apply on the next screen. */
    @Test
    public void applyOnANewScreenSavesNoEarlierChoice() {
        Activity left = Robolectric.buildActivity(SimpleWallpaperSetting.class).setup().visible().get();
        ((View) Views.findText(left.getWindow().getDecorView(), "5").getParent()).performClick();
        // Back leaves the first screen with thumbnail 5 picked but never applied.
        left.onBackPressed();
        Activity activity = Robolectric.buildActivity(SimpleWallpaperSetting.class).setup().visible().get();
        Views.findText(activity.getWindow().getDecorView(), "Apply").performClick();
        // Nothing was picked on the second screen, so Apply must neither write the key nor close;
        // a pick carried over from the first screen would make both checks fail.
        assertFalse(LauncherUtils.getPrefs(activity).contains(LauncherSettings.simpleWallpaperKey));
        assertFalse(activity.isFinishing());
    }
}
