package app.pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.layout.AppLayoutSaver;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RainRedrawAndTraceDirectionTest {
    private static final int WIDTH = 720, HEIGHT = 1280;

    private final Context context = RuntimeEnvironment.getApplication();
    private final Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);

    private ColorPickerBase create(int number) {
        return AppLayoutSaver.createWallpaperView(number, context, WIDTH, HEIGHT, "FF8800", -1, false);
    }

    private void draw(ColorPickerBase view, Canvas canvas) {
        view.measure(WIDTH, HEIGHT);
        view.layout(0, 0, WIDTH, HEIGHT);
        bitmap.eraseColor(0);
        view.draw(canvas);
    }

    /** Pixels in the rectangle that are neither transparent nor black. */
    private int lit(int left, int top, int right, int bottom) {
        int count = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                int p = bitmap.getPixel(x, y);
                if (p != 0 && p != 0xFF000000) count++;
            }
        }
        return count;
    }

    /** Size and style of every text drawn on it. */
    private static final class TextCanvas extends Canvas {
        final Set<String> texts = new TreeSet<>();

        TextCanvas(Bitmap bitmap) {
            super(bitmap);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(paint.getTextSize() + " " + paint.getStyle());
            super.drawText(text, x, y, paint);
        }
    }

    /** The brightness preview redraws the digital rain (36) with the digits it drew the first time. */
    @Test
    public void digitalRainDigitsStayTheSameOnRedraw() {
        ColorPickerBase view = create(36);
        TextCanvas first = new TextCanvas(bitmap);
        draw(view, first);
        view.setBrightness(25);
        TextCanvas second = new TextCanvas(bitmap);
        draw(view, second);
        assertEquals(first.texts, second.texts);
    }

    /** The bottom-centre traces of 42 climb from the bottom edge: the rise at width / 2 - 10 units shows. */
    @Test
    public void dotPatternBottomTracesRiseInsideTheView() {
        draw(create(42), new Canvas(bitmap));
        int x = WIDTH / 2 - WIDTH / 60 * 10;
        for (int y = HEIGHT * 72 / 100; y < HEIGHT * 79 / 100; y++) {
            assertTrue("row " + y, lit(x - 1, y, x + 2, y + 1) > 0);
        }
    }

    /** The slanted backdrop strokes of 56 run down across the view, so they fill the top left corner. */
    @Test
    public void glowShapeBackdropStrokesShow() {
        draw(create(56), new Canvas(bitmap));
        int right = WIDTH / 50 * 7, bottom = HEIGHT * 60 / 100;
        assertTrue(lit(0, 0, right, bottom) * 4 > right * bottom);
    }
}
