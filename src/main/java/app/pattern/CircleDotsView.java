/*
 * Draws a dot pattern on a black background made of sixteen rings of 36 dots each, every ring
 * centred on the view and every dot smaller than the one before it on its ring. The constructor
 * fixes the geometry from the width and height it is given and picks a one-entry colour array.
 * setBrightness replaces that array and invalidates. onDraw reads colors[0] on every pass, so a
 * brightness change shows on the next draw. For each ring, onDraw sets the ring radius, first dot
 * radius, start angle and shrink step, then hands them to drawDots, which places the dots.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;


public final class CircleDotsView extends ColorPickerBase {
    /**
     * Height passed to the constructor, not the measured view height; every ring radius in onDraw
     * is an integer percentage of it.
     */
    public final int size;
    public final Paint paint;
    public final int outerRadius;
    public final int innerRadius;
    public final int centerX;
    public final String suffix;
    public final int unit;
    public final int centerY;
    /**
     * Written by drawDots for each dot, so after a draw it holds the x of the last dot placed.
     */
    public float dotX;
    public String[] colors;
    public float dotRadius;
    public float radiusStep;
    /**
     * Scratch values that onDraw sets before every drawDots call; nothing in them carries over
     * between draws.
     */
    public double angle;
    public int ringRadius;

    public CircleDotsView(final Context context, final int width, final int height, final int colorIndex,
                          final String suffix, final boolean invert) {
        super(context);

        this.suffix = suffix;

        // A colorIndex of -1 with a non-null suffix builds one colour from the suffix. Any other
        // case reads the possible-colour list, which has a single entry, so every index other than
        // 0 falls back to entry 0. That includes -1 with a null suffix.
        if (colorIndex == -1 &&
                null != suffix) {
            if (invert) {
                colors = new String[]{
                        ViewUtils.concat("#4D", suffix)};
            } else {
                colors = new String[]{
                        ViewUtils.appendValueText(20, new StringBuilder("#"), suffix)};
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (null != possibleColorList &&
                    colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colors = possibleColorList.get(colorIndex);
            } else {
                colors = possibleColorList.get(0);
            }
        }

        size = height;
        centerX = width / 2;
        centerY = height / 2;

        // Integer division: a width of 700 gives unit 20, outerRadius 15 and innerRadius 5, while
        // any width under 35 makes all three 0.
        unit = width / 35;
        outerRadius = unit * 3 / 4;
        innerRadius = unit / 4;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ViewUtils.applyPaintColor(colors[0], paint, 3);
    }

    @Override
    public final void setBrightness(final int brightness) {
        colors = new String[]{
                "#" + LauncherHelper.percentToHexAlpha(brightness) + suffix};

        // Requests a redraw so onDraw picks up the new colour.
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the 20 the non-inverted constructor branch passes to appendValueText.
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> gardedList = new LinkedList<>();
        gardedList.add(new String[]{"#3300ff00"});
        return gardedList;
    }

    @Override
    public final void onColorChanged() {
        // do nothing
    }

    // 36 dots around a ring, each one smaller than the one before
    public final void drawDots(final Canvas canvas, final int radius, final double angle0,
                               final float startRadius, final float stepRadius) {
        // Dot k, counting from 1, sits at angle0 + (k-1)*10 degrees, so the 36 dots cover a full
        // turn. Its radius is startRadius - (k-1)*stepRadius: a start of 15 with step 0.6 gives
        // 15, 14.4, 13.8 for the first three. Its centre is the ViewUtils cos/sin result for that
        // angle and ring radius, shifted by the view centre.
        float s = startRadius;
        double angle = angle0;

        for (int i = 1; i <= 36; i++) {
            dotX = (float) (ViewUtils.cosDegrees(angle, radius) + centerX);
            final float dotY = (float) (ViewUtils.sinDegrees(angle, radius) + centerY);
            canvas.drawCircle(dotX, dotY, s, paint);
            s -= stepRadius;

            // increase angle
            angle += 10;
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Covers the whole canvas first so only the current dots show.
        canvas.drawColor(Color.BLACK);

        final int size = this.size;

        final Paint paint = this.paint;
        // Re-applied on every draw because setBrightness only swaps the colors array.
        ViewUtils.applyPaintColor(colors[0], paint, 3);
        paint.setStyle(Paint.Style.FILL);

        // The outer group starts at half of size: a size of 1000 gives 500.
        ringRadius = size * 50 / 100;
        dotRadius = outerRadius;
        angle = 0;
        radiusStep = 0.6f;

        // Six outer rings, each starting a quarter turn further round than the last. After each
        // ring the radius is recomputed by mulDivAdd from size, 5, 100 and the previous radius.
        for (int i = 1; i <= 6; i++) {
            drawDots(canvas, ringRadius, angle, dotRadius, radiusStep);
            angle += 90;
            ringRadius = ViewUtils.mulDivAdd(size, 5, 100, ringRadius);
        }

        // The remaining ten rings use fixed percentages of size and start angles cycling through
        // 0, 90, 180 and 270. A size of 1000 gives radii 200, 170, 140, 110, 80, 50, 40, 30, 20
        // and 10.
        ringRadius = size * 20 / 100;
        dotRadius = outerRadius;
        angle = 0;
        radiusStep = 0.6f;
        drawDots(canvas, ringRadius, angle, dotRadius, radiusStep);

        ringRadius = size * 17 / 100;
        dotRadius = outerRadius;
        angle = 90;
        radiusStep = 0.6f;
        drawDots(canvas, ringRadius, angle, dotRadius, radiusStep);

        ringRadius = size * 14 / 100;
        dotRadius = outerRadius;
        angle = 180;
        radiusStep = 0.6f;
        drawDots(canvas, ringRadius, angle, dotRadius, radiusStep);

        ringRadius = size * 11 / 100;
        // Integer division, so a unit of 20 gives a first dot radius of 10, shrinking by 0.4 per
        // dot.
        dotRadius = unit / 2;
        angle = 270;
        radiusStep = 0.4f;
        drawDots(canvas, ringRadius, angle, dotRadius, radiusStep);

        ringRadius = size * 8 / 100;
        dotRadius = innerRadius;
        angle = 0;
        radiusStep = 0.2f;
        drawDots(canvas, ringRadius, angle, dotRadius, radiusStep);

        ringRadius = size * 5 / 100;
        dotRadius = innerRadius;
        angle = 90;
        radiusStep = 0.2f;
        drawDots(canvas, ringRadius, angle, dotRadius, radiusStep);

        ringRadius = size * 4 / 100;
        dotRadius = innerRadius;
        angle = 180;
        radiusStep = 0.2f;
        drawDots(canvas, ringRadius, angle, dotRadius, radiusStep);

        ringRadius = size * 3 / 100;
        dotRadius = innerRadius - 1;
        angle = 270;
        radiusStep = 0.2f;
        drawDots(canvas, ringRadius, angle, dotRadius, radiusStep);

        ringRadius = size * 2 / 100;
        dotRadius = innerRadius - 1;
        angle = 0;
        radiusStep = 0.2f;
        drawDots(canvas, ringRadius, angle, dotRadius, radiusStep);

        // A size under 100 makes this radius 0, placing all 36 dots on the centre.
        ringRadius = size / 100;
        dotRadius = unit / 8;
        angle = 90;
        radiusStep = 0.1f;
        drawDots(canvas, ringRadius, angle, dotRadius, radiusStep);
    }

}
