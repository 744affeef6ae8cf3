package app.pattern;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import app.layout.AppLayoutSaver;
import app.wallpaper.WallpaperBrightnessPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Paint settings that one pass of a pattern changes must not spoil the strokes drawn after it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArcAndBubblePaintStateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Pixels whose red channel reaches min; the theme colour FF8800 shows there. */
    private static int redPixels(Bitmap bitmap, int min) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int count = 0;
        for (int p : pixels) {
            if (((p >> 16) & 0xff) >= min) count++;
        }
        return count;
    }

    /** Wallpaper 2 in the theme colour, as the colour page sets it, strokes every cell in that colour. */
    @Test
    public void arcWallpaperStrokesEveryCellInTheThemeColour() {
        ColorPickerBase view = AppLayoutSaver.createWallpaperView(2, context, 540, 960, "FF8800", -1, false);
        int coloured = redPixels(WallpaperBrightnessPage.renderToBitmap(view, 540, 960), 0x20);
        assertTrue("theme-coloured pixels: " + coloured, coloured > 540 * 960 / 20);
    }

    /** The bubble preview drawn again after a brightness change keeps its sharp dots. */
    @Test
    public void bubblePreviewKeepsItsDotsWhenRedrawn() {
        ColorPickerBase view = AppLayoutSaver.createWallpaperView(8, context, 540, 960, "FF8800", -1, true);
        view.setBrightness(50);
        int first = redPixels(WallpaperBrightnessPage.renderToBitmap(view, 540, 960), 0x40);
        view.setBrightness(50);
        int second = redPixels(WallpaperBrightnessPage.renderToBitmap(view, 540, 960), 0x40);
        assertTrue(first + " bright pixels, then " + second, second > first / 2);
    }
}
