package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.pattern.RadialDialView;
import app.pattern.SpinnerStarView;

/**
 * The ViewUtils helpers as the pattern views use them: the colour strings they build and
 * the geometry of the paths they draw.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    /** Keeps the bounds of every path drawn, in drawing order. */
    static final class PathRecorder extends Canvas {
        final List<RectF> bounds = new ArrayList<>();

        PathRecorder(int width, int height) {
            // A Canvas needs a backing bitmap; it is given the size the view is drawn at.
            super(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawPath(Path path, Paint paint) {
            // Nothing is painted; only the exact bounds of each path are kept, so assertions can
            // index them in drawing order.
            RectF r = new RectF();
            path.computeBounds(r, true);
            bounds.add(r);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void colourStringsCarryTheAlphaOfTheBrightnessAndFiveBelow() {
        // At the starting brightness the alphas are 0x26 (38) and 0x33 (51), which is 15% and 20%
        // of 255.
        SpinnerStarView view = new SpinnerStarView(200, 400, -1, context, "FF0000");
        assertArrayEquals(new String[]{"#26FF0000", "#33FF0000"}, view.colorPair);

        view.setBrightness(50);

        // Brightness 50 gives 0x80 (50% of 255 = 127.5, rounded to 128), and five below gives 0x73
        // (45% = 114.75, rounded to 115).
        assertArrayEquals(new String[]{"#73FF0000", "#80FF0000"}, view.colorPair);
    }

    @Test
    public void starAnglesAreDegreesAndDiamondArmsSpanTheCentre() {
        SpinnerStarView view = new SpinnerStarView(200, 400, -1, context, "FF0000");
        PathRecorder canvas = new PathRecorder(200, 400);

        view.onDraw(canvas);

        // The star's points at 45, 135, 225 and 315 degrees sit symmetrically around the centre.
        RectF star = canvas.bounds.get(0);
        assertEquals(100f, star.centerX(), 0.01f);
        assertEquals(200f, star.centerY(), 0.01f);
        // The points at 45 degrees off each axis reach x = 100 ± 44·cos 45°, so the width is
        // 88·cos 45° ≈ 62.2.
        assertEquals(88f * (float) Math.cos(Math.PI / 4), star.width(), 0.05f);
        // The first thin diamond: armLength (17 units) above and below, thinStroke to each side.
        RectF diamond = canvas.bounds.get(4);
        // 268 − 200 = 68 = 17 × 4, so one unit is 4 px here, and the thin stroke is 8 px to each
        // side of x 100.
        assertEquals(new RectF(92f, 132f, 108f, 268f), diamond);
    }

    @Test
    public void dialTicksMirrorEachOtherAcrossTheCentre() {
        RadialDialView view = new RadialDialView(200, 400, 0, context, null);
        PathRecorder canvas = new PathRecorder(200, 400);

        view.onDraw(canvas);

        // unit 2: ringRadius 50, tickSmall 4, tickLarge 18, centre (100, 200).
        assertEquals(new RectF(50f, 204f, 150f, 218f), canvas.bounds.get(0));
        // The second tick mirrors the first across y 200: from 200 − 18 to 200 − 4.
        assertEquals(new RectF(50f, 182f, 150f, 196f), canvas.bounds.get(1));
    }
}
