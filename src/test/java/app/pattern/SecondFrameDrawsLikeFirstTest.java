package app.pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.MaskFilter;
import android.graphics.Paint;

import app.layout.AppLayoutSaver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A pattern is drawn again on every brightness change of the wallpaper page; what one frame leaves
 * on its shared paints and paths must not change the next frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecondFrameDrawsLikeFirstTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records the mask filter of the paint of each circle drawn. */
    static final class CircleRecorder extends Canvas {
        final List<MaskFilter> filters = new ArrayList<>();

        CircleRecorder(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            filters.add(paint.getMaskFilter());
            super.drawCircle(cx, cy, radius, paint);
        }
    }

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

    /** Swatch rectangles (94), constellation dots (97) and the dashed grid (100) keep their look. */
    @Test
    public void redrawAfterBrightnessChangeDrawsTheSamePicture() {
        Bitmap bitmap = Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888);
        for (int n : new int[]{94, 97, 100}) {
            ColorPickerBase view = AppLayoutSaver.createWallpaperView(n, context, 180, 320, "FF8800", 0, true);
            view.setBrightness(40);
            int[] first = draw(view, bitmap);
            assertArrayEquals("wallpaper " + n, first, draw(view, bitmap));
        }
    }

    /** The background dots of wallpaper 103 stay sharp after a frame that drew blurred crosses. */
    @Test
    public void backgroundDotsOfTheNextFrameAreNotBlurred() {
        ColorPickerBase view = AppLayoutSaver.createWallpaperView(103, context, 180, 320, "FF8800", -1, false);
        view.measure(180, 320);
        view.layout(0, 0, 180, 320);
        for (int frame = 0; frame < 2; frame++) {
            CircleRecorder canvas = new CircleRecorder(Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888));
            view.draw(canvas);
            assertNull("frame " + frame, canvas.filters.get(0));
        }
    }

    /** Wallpaper 106 fills the same tiling on every draw instead of adding it to the last one. */
    @Test
    public void glowTilingDoesNotGrowWithEachDraw() {
        RadialGlowView view = (RadialGlowView) AppLayoutSaver.createWallpaperView(106, context, 180, 320, "FF8800", -1, false);
        Bitmap bitmap = Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888);
        draw(view, bitmap);
        int points = view.path.approximate(1f).length;
        draw(view, bitmap);
        assertEquals(points, view.path.approximate(1f).length);
    }
}
