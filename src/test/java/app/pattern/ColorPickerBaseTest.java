/*
 * Renders every wallpaper number of the AppLayoutSaver table into offscreen bitmaps and checks
 * that each one draws a pattern and changes with brightness. The draw helper measures and lays out
 * a view at the bitmap's size, clears the bitmap, draws and returns its pixels, so one bitmap
 * serves every number. blank then judges those pixels. Failures are gathered per number, so one
 * run reports every failing wallpaper instead of stopping at the first.
 */
package app.pattern;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.layout.AppLayoutSaver;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode rasterises real pixels into the bitmaps, which the blank and Arrays.equals
 * checks compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPickerBaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Returns the pixels row by row with stride w, so pixel (x, y) sits at index y * w + x.
     */
    private static int[] draw(ColorPickerBase view, Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        view.measure(w, h);
        view.layout(0, 0, w, h);
        // The bitmap is reused, so clearing it to transparent keeps the previous number's or
        // brightness's picture from showing through and hiding a blank or unchanged draw.
        bitmap.eraseColor(0);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }

    /** One colour all over, and that colour transparent or black (a solid colour fill counts as drawn). */
    private static boolean blank(int[] pixels) {
        for (int p : pixels) {
            if (p != pixels[0]) return false;
        }
        // For example, an array all 0xFF000000 counts as blank, while one all 0xFFFF8800 counts as
        // drawn.
        return pixels[0] == 0 || pixels[0] == 0xFF000000;
    }

    /**
     * Every number of the table draws in the theme colour as a wallpaper (as the daily change and the
     * theme colour change build it) and as a grid thumbnail (as IconLoadTask builds it).
     */
    @Test
    public void everyWallpaperNumberDrawsAPattern() {
        // Full screen size is drawn with the last argument false, and the thumbnail size with it
        // true, matching the two uses named above.
        Bitmap wallpaper = Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888);
        Bitmap thumbnail = Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888);
        StringBuilder failures = new StringBuilder();
        for (int n = 0; n < AppLayoutSaver.COUNT; n++) {
            try {
                ColorPickerBase view = AppLayoutSaver.createWallpaperView(n, context, 1080, 2400, "FF8800", -1, false);
                if (blank(draw(view, wallpaper))) failures.append(n).append(" wallpaper blank\n");
                view = AppLayoutSaver.createWallpaperView(n, context, 180, 320, "FF8800", -1, true);
                if (blank(draw(view, thumbnail))) failures.append(n).append(" thumbnail blank\n");
            } catch (RuntimeException e) {
                // Recording the exception and going on lets the remaining numbers still be
                // checked.
                failures.append(n).append(' ').append(e).append('\n');
            }
        }
        assertTrue(failures.toString(), failures.length() == 0);
        try {
            // COUNT is the first number past the table, so it must be rejected with
            // IllegalArgumentException.
            AppLayoutSaver.createWallpaperView(AppLayoutSaver.COUNT, context, 180, 320, "FF8800", -1, true);
            fail("numbers past the table must throw, the callers then fall back to 1");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** setBrightness rebuilds the colours of every pattern, so it draws differently at 10 and 90 percent. */
    @Test
    public void brightnessChangesTheDrawing() {
        Bitmap bitmap = Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888);
        StringBuilder unchanged = new StringBuilder();
        for (int n = 0; n < AppLayoutSaver.COUNT; n++) {
            ColorPickerBase view = AppLayoutSaver.createWallpaperView(n, context, 180, 320, "FF8800", -1, false);
            view.setBrightness(10);
            // getPixels fills a fresh array on each draw, so dim keeps the 10 percent frame after
            // the bitmap is cleared and redrawn at 90.
            int[] dim = draw(view, bitmap);
            view.setBrightness(90);
            if (Arrays.equals(dim, draw(view, bitmap))) unchanged.append(n).append(' ');
        }
        assertTrue("unchanged: " + unchanged, unchanged.length() == 0);
    }
}
