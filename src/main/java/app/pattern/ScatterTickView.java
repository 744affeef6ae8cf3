/*
 * Draws a field of small translucent three-stroke tick marks, scattered at random, over a black
 * background, in one colour picked from a fixed palette or built from a caller-supplied colour
 * code. The constructor picks the colour strings and precomputes six tick lengths and six stroke
 * widths from the view width. onDraw then stamps 120 ticks at random positions, each drawn twice.
 * setBrightness rebuilds the colour from the stored code and invalidates, so the next draw picks
 * it up.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class ScatterTickView extends ColorPickerBase {

    /**
     * Paint and Path are reused for every stroke in onDraw, so each tick resets the path and sets
     * the stroke width before drawing.
     */
    public final Paint paint;
    public final Path path;
    public final Random random;

    /**
     * Both arrays hold six entries and are indexed independently, so any length can pair with any
     * width.
     */
    public final float[] tickLengths;
    public final float[] tickWidths;
    public final float width;
    public final float height;
    public final String colorCode;
    /**
     * Only colors[0] is read when drawing; it is replaced wholesale by setBrightness.
     */
    public String[] colors;

    public ScatterTickView(Context context, float width, float height, int brightnessPercent, String colorCode, boolean singleColor) {
        super(context);
        this.colorCode = colorCode;
        // A brightness of -1 together with a non-null code means a custom colour built from
        // colorCode. Any other brightness is treated as an index into the palette, falling back to
        // entry 0 when out of range.
        if (brightnessPercent == -1 && colorCode != null) {
            if (singleColor) {
                colors = new String[]{ViewUtils.concat("#66", colorCode)};
            } else {
                colors = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), colorCode)};
            }
        } else {
            List<String[]> colorsList = getPossibleColorList();
            if (colorsList != null &&
                    brightnessPercent >= 0 && brightnessPercent < colorsList.size()) {
                colors = colorsList.get(brightnessPercent);
            } else {
                colors = colorsList.get(0);
            }
        }

        this.width = width;
        this.height = height;

        // For a width of 350, unit is 10, the lengths are 43.75, 87.5, 70, about 58.3, about 29.2
        // and 175, and the widths are 10, 5, about 3.3, 2, 1.25 and about 1.67.
        float unit = width / 35;
        float[] tickLengths = {
                width / 8,
                width / 4,
                width / 5,
                width / 6,
                width / 12,
                width / 2
        };
        float[] tickWidths = {
                unit,
                unit / 2,
                unit / 3,
                unit / 5,
                unit / 8,
                unit / 6
        };
        this.tickLengths = tickLengths;
        this.tickWidths = tickWidths;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // This stroke width is overwritten before every path drawn in onDraw.
        paint.setStrokeWidth(2.2f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        random = new Random();
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call; its position in the list is what a brightness index
        // selects in the constructor.
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26FF2D55"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is cleared and the unseeded Random gives new positions on every draw, so
        // ticks move each time the view is invalidated.
        canvas.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));

        float x,y,w,h;
        // Each of these 100 ticks has two arms rising up-left and up-right and a stem going down
        // from (x, y).
        for (int i = 0; i < 100; i++) {
            // Random.nextInt throws unless its bound is positive, so width and height must each
            // truncate to at least 1.
            x = 0 + random.nextInt((int)(width - 0));
            y = 0 + random.nextInt((int)(height - 0));
            w = tickLengths[LauncherHelper.randomInt(tickLengths.length)];
            h = tickWidths[LauncherHelper.randomInt(tickWidths.length)];

            path.reset();
            path.moveTo(x, y);
            path.lineTo(x - w, y - w);
            path.moveTo(x, y);
            path.lineTo(x + w, y - w);
            path.moveTo(x, y);
            path.lineTo(x, y + w);
            paint.setStrokeWidth(h/6);
            canvas.drawPath(path, paint);

            // A second pass with 80 percent arms and a thicker stroke (h/5 instead of h/6) makes
            // each tick heavier near its centre.
            path.reset();
            path.moveTo(x, y);
            path.lineTo(x - w * 80/100, y - w * 80/100);
            path.moveTo(x, y);
            path.lineTo(x + w * 80/100, y - w * 80/100);
            path.moveTo(x, y);
            path.lineTo(x, y + w * 80/100);
            paint.setStrokeWidth(h/5);
            canvas.drawPath(path, paint);
        }
        // These 20 ticks are upside down: arms run down-left and down-right and the stem goes up,
        // with stroke widths h/4 and then h/3.
        for (int i = 0; i < 20; i++) {
            // x may start left of the view so ticks can enter from the left edge; for a width of
            // 400, x is -100 plus a value from 0 to 499, giving -100 to 399.
            x = (int)(-width/4 + random.nextInt((int)(width - -width/4)));
            y = 0 + random.nextInt((int)(height - 0));
            w = tickLengths[LauncherHelper.randomInt(tickLengths.length)];
            h = tickWidths[LauncherHelper.randomInt(tickWidths.length)];

            path.reset();
            path.moveTo(x, y);
            path.lineTo(x - w, y + w);
            path.moveTo(x, y);
            path.lineTo(x + w, y + w);
            path.moveTo(x, y);
            path.lineTo(x, y - w);
            paint.setStrokeWidth(h/4);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(x, y);
            path.lineTo(x - w * 80/100, y + w * 80/100);
            path.moveTo(x, y);
            path.lineTo(x + w * 80/100, y + w * 80/100);
            path.moveTo(x, y);
            path.lineTo(x, y - w * 80/100);
            paint.setStrokeWidth(h/3);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public final void setBrightness(int percent) {
        // The alpha text from percentToHexAlpha is placed between '#' and colorCode, so colorCode
        // must hold only the colour digits.
        colors = new String[]{new StringBuilder()
                .append('#').append(LauncherHelper.percentToHexAlpha(percent)).append(colorCode)
                .toString()};
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }
}
