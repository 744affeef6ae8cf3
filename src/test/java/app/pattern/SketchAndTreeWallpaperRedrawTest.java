package app.pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import app.layout.AppLayoutSaver;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Drawing state one frame leaves behind must not change the next frame. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SketchAndTreeWallpaperRedrawTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static int[] draw(ColorPickerBase view, Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        view.measure(w, h);
        view.layout(0, 0, w, h);
        bitmap.eraseColor(0);
        view.draw(new Canvas(bitmap));
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return pixels;
    }

    /** The brightness preview redraws wallpaper 122; its glow must stay as first drawn (and as set as wallpaper). */
    @Test
    public void sketchShapeRedrawsTheSameGlow() {
        Bitmap bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);
        ColorPickerBase view = AppLayoutSaver.createWallpaperView(122, context, 360, 640, "FF8800", -1, true);
        view.setBrightness(30);
        int[] first = draw(view, bitmap);
        assertArrayEquals(first, draw(view, bitmap));
    }

    /** Wallpaper 145 draws its last tree in the tree colour, like the others, not in the blurred band colour. */
    @Test
    public void treeWallpaperDrawsItsLastTreeInTheTreeColour() {
        int w = 1080, h = 2400;
        WallpaperView view = (WallpaperView) AppLayoutSaver.createWallpaperView(145, context, w, h, "FF8800", -1, false);
        long seed = 7;
        view.random.setSeed(seed);
        int[] pixels = draw(view, Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));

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
