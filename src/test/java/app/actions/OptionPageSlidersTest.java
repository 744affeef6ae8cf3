/*
 * Robolectric tests of the grid-size and icon-size option pages. Each test builds the page through
 * OptionPage, finds the slider view and drives it with synthetic touches, then checks where the
 * slider ended and what AppPreferences stored. The preview test renders the icon-size view into a
 * bitmap with native graphics and compares pixels at the bottom edge of the first row.
 * LauncherHost.start runs first each time, so launcher state and the screen width exist before any
 * page is built.
 */
package app.actions;

import static com.alvaria.advancedlauncher.Views.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.config.AppPreferences;
import app.gridsize.GridSizeView;
import app.launcher.ui.IconSizeView;
import com.alvaria.advancedlauncher.LauncherHost;
import com.alvaria.advancedlauncher.R;

/** The grid-size and icon-size pages (OptionPage 1 and 2): their sliders and the icon-size preview. */
@RunWith(RobolectricTestRunner.class)
public class OptionPageSlidersTest {

    /** A finger goes down at fromX on the slider's line, drags to toX and lifts there. */
    private static void drag(View slider, float fromX, float toX) {
        // All four events share one down time and come 40 ms apart through a midpoint, so the view
        // sees a drag rather than a jump; y stays at 900 throughout.
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 900, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 900, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_MOVE, toX, 900, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, 900, 0));
    }

    @Test
    public void gridSliderDraggedToTheFourthTickStoresTheCellWidthOfSevenColumns() {
        int width = LauncherHost.start().screenWidth;
        GridSizeView grid = find(new OptionPage(1).buildView(), GridSizeView.class);
        // Released at 66% of the width, the slider is expected to settle on the tick at 70%
        // (within one pixel). The stored value is the cell width percent for seven columns, 100 /
        // 7 = 14 by integer division.
        drag(grid, width * 0.1f, width * 0.66f);
        assertEquals(width * 0.7f, grid.sliderEndX, 1);
        assertEquals(100 / 7, AppPreferences.instance.getInt2(R.string.pref_key__icon_base_width_per, 100));
    }

    @Test
    public void iconSliderDraggedToTheLastTickStoresTheLargestIconSize() {
        int width = LauncherHost.start().screenWidth;
        IconSizeView sizes = find(new OptionPage(2).buildView(), IconSizeView.class);
        drag(sizes, width * 0.5f, width * 0.97f);
        // Released at 97% of the width, the slider ends on its last tick at 90%, and the stored
        // icon size is 24.
        assertEquals(width * 0.9f, sizes.sliderWidth, 1);
        assertEquals(24, AppPreferences.instance.getIconSizePercent());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void iconSizePreviewDrawsTheLineBetweenItsTwoRowsAcrossTheGrid() {
        LauncherHost.start();
        IconSizeView preview = find(new OptionPage(2).buildView(), IconSizeView.class);
        Bitmap drawn = Bitmap.createBitmap((int) preview.viewWidth, (int) preview.viewHeight, Bitmap.Config.ARGB_8888);
        preview.draw(new Canvas(drawn));
        // Below the first row's icons, in the first and the last column: the row line, then clear background.
        float cell = preview.cellWidth;
        for (float x : new float[]{preview.baseX + cell / 2, preview.baseX + cell * 7 / 2}) {
            // The pixel at baseY + cell, on the row line, must differ from the one a twentieth of
            // a cell lower. x takes the centres of the first cell and of the fourth (3.5 cells
            // in).
            int line = drawn.getPixel((int) x, Math.round(preview.baseY + cell));
            assertNotEquals(drawn.getPixel((int) x, Math.round(preview.baseY + cell * 21 / 20)), line);
        }
    }
}
