package app.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HexagonGridLinePatternDrawingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ColorPickerBase wallpaper(int number) {
        return AppLayoutSaver.createWallpaperView(number, context, 1080, 2400, "FF8800", -1, false);
    }

    /** The brightness slider renders the same HexagonView again and again; each render must look alike. */
    @Test
    public void hexagonViewRendersAlikeEachTime() {
        ColorPickerBase view = wallpaper(74); // HexagonView
        Bitmap first = WallpaperBrightnessPage.renderToBitmap(view, 1080, 2400);
        Bitmap second = WallpaperBrightnessPage.renderToBitmap(view, 1080, 2400);
        assertTrue("the binary digits change on the second render", first.sameAs(second));
    }

    /** Every odd row of GridView draws its line layer, also rows 3 and 7 that follow a filled row. */
    @Test
    public void gridViewDrawsEveryOddRowsBar() {
        Bitmap bitmap = WallpaperBrightnessPage.renderToBitmap(wallpaper(66), 1080, 2400); // GridView
        // The bar of column 1 lies at x = width / 5 - width / 10; odd row y is centred at (y + 1) * height / 15.
        int row1 = bitmap.getPixel(108, 2 * 160 - 30);
        assertNotEquals(0xFF000000, row1);
        assertEquals(Integer.toHexString(row1), Integer.toHexString(bitmap.getPixel(108, 4 * 160 - 30)));
        assertEquals(Integer.toHexString(row1), Integer.toHexString(bitmap.getPixel(108, 8 * 160 - 30)));
    }

    /** The filled dot at the end of LinePatternView's twelfth column line sits on its ring, as the other dots do. */
    @Test
    public void linePatternViewDotSitsOnItsRing() {
        LinePatternView view = (LinePatternView) wallpaper(82);
        Bitmap bitmap = WallpaperBrightnessPage.renderToBitmap(view, 1080, 2400);
        float d = view.dotSize * 0.6f;
        int otherDot = bitmap.getPixel((int) (view.gridX4 + d), (int) (view.unitY + view.gridY13 + d));
        int thisDot = bitmap.getPixel((int) (view.gridX12 + d), (int) (view.unitY + view.gridY4 + d));
        assertNotEquals(0xFF000000, otherDot);
        assertEquals(Integer.toHexString(otherDot), Integer.toHexString(thisDot));
    }
}
