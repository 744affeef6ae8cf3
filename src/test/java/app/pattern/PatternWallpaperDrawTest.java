package app.pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;

import app.layout.AppLayoutSaver;
import app.wallpaper.WallpaperBrightnessPage;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Pattern wallpapers built by the wallpaper factory and drawn as the wallpaper page draws them: each shows its
 * whole pattern in the theme colour, and what one frame leaves on the shared paints and paths (the brightness
 * slider draws the same view again) does not change the next frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatternWallpaperDrawTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private ColorPickerBase wallpaper(int number, int width, int height, int colorIndex, boolean preview) {
        return AppLayoutSaver.createWallpaperView(number, context, width, height, "FF8800", colorIndex, preview);
    }

    private static int[] pixels(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }

    private static int[] draw(ColorPickerBase view, int width, int height) {
        return pixels(WallpaperBrightnessPage.renderToBitmap(view, width, height));
    }

    /** Pixels whose red channel reaches min; the theme colour FF8800 shows there. */
    private static int redPixels(int[] pixels, int min) {
        int count = 0;
        for (int p : pixels) {
            if (((p >> 16) & 0xff) >= min) count++;
        }
        return count;
    }

    /** Pixels in the rectangle that are neither transparent nor black. */
    private static int lit(Bitmap bitmap, int left, int top, int right, int bottom) {
        int count = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                int p = bitmap.getPixel(x, y);
                if (p != 0 && p != 0xFF000000) count++;
            }
        }
        return count;
    }

    /** Records the size and style of every text and the mask filter of every circle drawn on it. */
    private static final class RecordingCanvas extends Canvas {
        final Set<String> texts = new TreeSet<>();
        final List<MaskFilter> circleFilters = new ArrayList<>();

        RecordingCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(paint.getTextSize() + " " + paint.getStyle());
            super.drawText(text, x, y, paint);
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            circleFilters.add(paint.getMaskFilter());
            super.drawCircle(cx, cy, radius, paint);
        }
    }

    private static RecordingCanvas drawRecorded(ColorPickerBase view, Bitmap bitmap) {
        RecordingCanvas canvas = new RecordingCanvas(bitmap);
        view.measure(bitmap.getWidth(), bitmap.getHeight());
        view.layout(0, 0, bitmap.getWidth(), bitmap.getHeight());
        bitmap.eraseColor(0);
        view.draw(canvas);
        return canvas;
    }

    /**
     * Binary digits (74), swatch rectangles (94), constellation dots (97), the dashed grid (100) and the sketch
     * glow (122) look the same when the brightness preview draws them again.
     */
    @Test
    public void redrawAfterBrightnessChangeDrawsTheSamePicture() {
        int[][] cases = {{74, 1080, 2400, -1}, {94, 180, 320, 0}, {97, 180, 320, 0}, {100, 180, 320, 0}, {122, 360, 640, -1}};
        for (int[] c : cases) {
            ColorPickerBase view = wallpaper(c[0], c[1], c[2], c[3], true);
            view.setBrightness(40);
            int[] first = draw(view, c[1], c[2]);
            assertArrayEquals("wallpaper " + c[0], first, draw(view, c[1], c[2]));
        }
    }

    /** The bubble preview (8) drawn again after a brightness change keeps its sharp dots. */
    @Test
    public void bubblePreviewKeepsItsDotsWhenRedrawn() {
        ColorPickerBase view = wallpaper(8, 540, 960, -1, true);
        view.setBrightness(50);
        int first = redPixels(draw(view, 540, 960), 0x40);
        view.setBrightness(50);
        int second = redPixels(draw(view, 540, 960), 0x40);
        assertTrue(first + " bright pixels, then " + second, second > first / 2);
    }

    /** The main gauge of the weather wallpaper (147) fills its rim below the centre, the same on every frame. */
    @Test
    public void weatherGaugeRimIsDrawnOnEveryFrame() {
        ColorPickerBase view = wallpaper(147, 540, 960, -1, false);
        Bitmap bitmap = WallpaperBrightnessPage.renderToBitmap(view, 540, 960);
        // The rim lies between 32% and 33.7% of the width below the centre (270, 27% of the width).
        assertEquals(40 * 4, lit(bitmap, 250, 320, 290, 324));
        assertArrayEquals(pixels(bitmap), draw(view, 540, 960));
    }

    /** The sketch's glow (122) follows the brightness as its outline does: at 0 nothing shows. */
    @Test
    public void sketchGlowFollowsTheBrightness() {
        ColorPickerBase view = wallpaper(122, 360, 640, -1, false);
        view.setBrightness(0);
        assertEquals(0, lit(WallpaperBrightnessPage.renderToBitmap(view, 360, 640), 0, 0, 360, 640));
    }

    /** PatternView3's last preset (97, #4d94ff) is as translucent as preset 16 (#4d79ff): the same blue everywhere. */
    @Test
    public void lastPresetOfPatternView3IsTranslucent() {
        int[] preset16 = draw(wallpaper(97, 180, 320, 16, false), 180, 320);
        int[] preset20 = draw(wallpaper(97, 180, 320, 20, false), 180, 320);
        for (int i = 0; i < preset16.length; i++) {
            assertEquals("pixel " + i, preset16[i] & 0xff, preset20[i] & 0xff);
        }
    }

    /** The background dots of wallpaper 103 stay sharp after a frame that drew blurred crosses. */
    @Test
    public void backgroundDotsOfTheNextFrameAreNotBlurred() {
        ColorPickerBase view = wallpaper(103, 180, 320, -1, false);
        Bitmap bitmap = Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888);
        for (int frame = 0; frame < 2; frame++) {
            assertNull("frame " + frame, drawRecorded(view, bitmap).circleFilters.get(0));
        }
    }

    /** The digital rain (36) is drawn again with the digits' size and style of the first frame. */
    @Test
    public void digitalRainDigitsStayTheSameOnRedraw() {
        ColorPickerBase view = wallpaper(36, 720, 1280, -1, false);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Set<String> first = drawRecorded(view, bitmap).texts;
        view.setBrightness(25);
        assertEquals(first, drawRecorded(view, bitmap).texts);
    }

    /** Wallpaper 106 fills the same tiling on every draw instead of adding it to the last one. */
    @Test
    public void glowTilingDoesNotGrowWithEachDraw() {
        RadialGlowView view = (RadialGlowView) wallpaper(106, 180, 320, -1, false);
        draw(view, 180, 320);
        int points = view.path.approximate(1f).length;
        draw(view, 180, 320);
        assertEquals(points, view.path.approximate(1f).length);
    }

    /** Wallpaper 2 in the theme colour, as the colour page sets it, strokes every cell in that colour. */
    @Test
    public void arcWallpaperStrokesEveryCellInTheThemeColour() {
        int coloured = redPixels(draw(wallpaper(2, 540, 960, -1, false), 540, 960), 0x20);
        assertTrue("theme-coloured pixels: " + coloured, coloured > 540 * 960 / 20);
    }

    /** Every odd row of GridView (66) draws its line layer, also rows 3 and 7 that follow a filled row. */
    @Test
    public void gridViewDrawsEveryOddRowsBar() {
        Bitmap bitmap = WallpaperBrightnessPage.renderToBitmap(wallpaper(66, 1080, 2400, -1, false), 1080, 2400);
        // The bar of column 1 lies at x = width / 5 - width / 10; odd row y is centred at (y + 1) * height / 15.
        int row1 = bitmap.getPixel(108, 2 * 160 - 30);
        assertNotEquals(0xFF000000, row1);
        assertEquals(Integer.toHexString(row1), Integer.toHexString(bitmap.getPixel(108, 4 * 160 - 30)));
        assertEquals(Integer.toHexString(row1), Integer.toHexString(bitmap.getPixel(108, 8 * 160 - 30)));
    }

    /** The filled dot at the end of LinePatternView's (82) twelfth column line sits on its ring, as the others do. */
    @Test
    public void linePatternViewDotSitsOnItsRing() {
        LinePatternView view = (LinePatternView) wallpaper(82, 1080, 2400, -1, false);
        Bitmap bitmap = WallpaperBrightnessPage.renderToBitmap(view, 1080, 2400);
        float d = view.dotSize * 0.6f;
        int otherDot = bitmap.getPixel((int) (view.gridX4 + d), (int) (view.unitY + view.gridY13 + d));
        int thisDot = bitmap.getPixel((int) (view.gridX12 + d), (int) (view.unitY + view.gridY4 + d));
        assertNotEquals(0xFF000000, otherDot);
        assertEquals(Integer.toHexString(otherDot), Integer.toHexString(thisDot));
    }

    /** The bottom-centre traces of 42 climb from the bottom edge: the rise at width / 2 - 10 units shows. */
    @Test
    public void dotPatternBottomTracesRiseInsideTheView() {
        Bitmap bitmap = WallpaperBrightnessPage.renderToBitmap(wallpaper(42, 720, 1280, -1, false), 720, 1280);
        int x = 720 / 2 - 720 / 60 * 10;
        for (int y = 1280 * 72 / 100; y < 1280 * 79 / 100; y++) {
            assertTrue("row " + y, lit(bitmap, x - 1, y, x + 2, y + 1) > 0);
        }
    }

    /** The slanted backdrop strokes of 56 run down across the view, so they fill the top left corner. */
    @Test
    public void glowShapeBackdropStrokesShow() {
        Bitmap bitmap = WallpaperBrightnessPage.renderToBitmap(wallpaper(56, 720, 1280, -1, false), 720, 1280);
        int right = 720 / 50 * 7, bottom = 1280 * 60 / 100;
        assertTrue(lit(bitmap, 0, 0, right, bottom) * 4 > right * bottom);
    }

    /** Wallpaper 145 draws its last tree in the tree colour, like the others, not in the blurred band colour. */
    @Test
    public void treeWallpaperDrawsItsLastTreeInTheTreeColour() {
        int w = 1080, h = 2400;
        WallpaperView view = (WallpaperView) wallpaper(145, w, h, -1, false);
        long seed = 7;
        view.random.setSeed(seed);
        int[] pixels = draw(view, w, h);

        // Replays the draw's random positions: the dots, then ten small and ten large trees.
        Random random = new Random(seed);
        for (int i = 0; i < w / 3; i++) {
            random.nextInt(w);
            random.nextInt(h);
        }
        int x = 0, y = 0;
        for (int i = 0; i < 20; i++) {
            x = random.nextInt(w);
            y = random.nextInt(h / 2);
        }
        int size = view.unitX * 2;
        // The tree colour over the black background.
        int tree = Color.parseColor(view.colors[0]);
        int actual = pixels[(y + size / 2) * w + x + size / 2];
        String message = Integer.toHexString(tree) + " drawn as " + Integer.toHexString(actual);
        assertEquals(message, Color.red(tree) * Color.alpha(tree) / 255f, Color.red(actual), 2);
        assertEquals(message, Color.green(tree) * Color.alpha(tree) / 255f, Color.green(actual), 2);
        assertEquals(message, Color.blue(tree) * Color.alpha(tree) / 255f, Color.blue(actual), 2);
    }
}
