/*
 * Paints a black background with thin filled triangles, each running from a dot near the screen
 * edge to a short base elsewhere, then draws the twelve dots on top. The constructor chooses one
 * color from a custom hex code or a preset list and precomputes every coordinate from the screen
 * size. onDraw only reapplies the paints and rebuilds two reused paths. setBrightness swaps in the
 * custom suffix and invalidates the view, and since onDraw parses colors[0] each time, the change
 * appears on the next draw.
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


/**
 * Draws triangular strokes between dots placed along the screen edges.
 */
public final class CircleDotWallpaper extends ColorPickerBase {

    public final float width;
    public final float height;
    /**
     * Only index 0 is read when drawing.
     */
    public String[] colors;
    /**
     * pad, stroke4, stroke6 and dotRadius come from a whole-number unit of width / 35: for width
     * 1080 the unit is 30, so pad is 60, stroke4 120, stroke6 180 and dotRadius 15.
     */
    public final float pad;
    public final float stroke6;
    public final float stroke4;
    public final float dotRadius;
    /**
     * These fractions use integer division before widening, so they are truncated: for 1080 by
     * 1920, third is 360, halfHeight 960, quarterHeight 480, sevenths 274, eighth 240, tenth 192,
     * twelfth 160.
     */
    public final float third;
    public final float halfHeight;
    public final float halfWidth;
    public final float quarterHeight;
    public final float sevenths;
    public final float eighth;
    public final float tenth;
    public final float twelfth;
    public final Paint strokePaint;
    /**
     * Only fillPaint draws; strokePaint is configured and then copied into it.
     */
    public final Paint fillPaint;
    /**
     * Each path holds several triangles as separate contours, six in pathUpper and four in
     * pathLower.
     */
    public final Path pathUpper;
    public final Path pathLower;
    public final String colorSuffix;

    /**
     * Creates a CircleDotWallpaper
     * @param width of the screen
     * @param height of the screen
     * @param colorChoice is the index of the color array or special value
     * @param context of the caller activity
     * @param colorCode is hex code of custom color
     */
    public CircleDotWallpaper(final int width, final int height,
                              final int colorChoice, final Context context,
                              final String colorCode) {
        super(context);
        System.currentTimeMillis();
        colorSuffix = colorCode;
        // Custom color only for colorChoice -1 with a non-null code; the prefix is built from 20,
        // the value getDefaultBrightness returns, and -1 with a null code ends up at preset 0.
        if (colorChoice == -1 && colorSuffix != null) {
            colors = new String[] {
                    ViewUtils.appendValueText(20, new StringBuilder("#"), colorSuffix)};
        } else {
            final List<String[]> possibleColorList = getPossibleColorList();
            // Any index outside 0..19 falls back to the first preset.
            if (possibleColorList == null
                    || colorChoice < 0
                    || colorChoice >= possibleColorList.size()) {
                colors = possibleColorList.get(0);
            } else {
                colors = possibleColorList.get(colorChoice);
            }
        }
        this.width = width;
        this.height = height;
        // Integer division: a width below 35 gives unit 0, shrinking pad, stroke widths and dots
        // to zero.
        final int unit = width / 35;
        pad = 2F * unit;
        stroke4 = 4F * unit;
        stroke6 = 6F * unit;
        dotRadius = unit / 2F;
        halfWidth = width / 2;
        third = width / 3;
        halfHeight = height / 2;
        quarterHeight = height / 4;
        sevenths = height / 7;
        eighth = height / 8;
        tenth = height / 10;
        twelfth = height / 12;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathUpper = new Path();
        pathLower = new Path();
    }

    @Override
    public final void setBrightness(final int alpha) {
        // Replaces any preset with "#" + percentToHexAlpha(alpha) + colorSuffix and asks for a
        // redraw.
        colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(alpha) + colorSuffix};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {return 20;}

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#26FFCD02"}); // Yellow / Gold
        colorList.add(new String[] {"#26FF0000"}); // Red
        colorList.add(new String[] {"#260BD318"}); // LED Green
        colorList.add(new String[] {"#2687CEFA"}); // Blue Sky
        colorList.add(new String[] {"#2601FDD7"}); // Tiffany Blue
        colorList.add(new String[] {"#26FF2D55"}); // Pink / Magenta
        colorList.add(new String[] {"#26C86EDF"});
        colorList.add(new String[] {"#26808000"}); // Dark Yellow / Olive
        colorList.add(new String[] {"#26F0A30A"}); // Orange
        colorList.add(new String[] {"#26A04000"}); // Brażowy / Brown
        colorList.add(new String[] {"#26CCCCCC"}); // Silver / Gray
        colorList.add(new String[] {"#2676608A"}); // Blue Mauve / Blue Gray
        colorList.add(new String[] {"#2687794E"}); // Marsh Green
        colorList.add(new String[] {"#26D80073"}); // Magenta
        colorList.add(new String[] {"#266D8764"}); // Sage
        colorList.add(new String[] {"#26825A2C"}); // Siennę / Sienna / Brown
        colorList.add(new String[] {"#264d79ff"}); // Cornflower Blue
        colorList.add(new String[] {"#26ff6600"}); // Orange
        colorList.add(new String[] {"#266A00FF"}); // Indigo / Purple
        colorList.add(new String[] {"#261BA1E2"}); // Cyan / Blue
        return colorList;
    }

    @Override
    public final void onColorChanged() {}

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Paints are reset on each draw so a color from setBrightness is used; fillPaint.set
        // copies every strokePaint setting, after which color, width and style are overridden.
        strokePaint.setDither(true);
        // Color.parseColor throws IllegalArgumentException if colors[0] cannot be parsed.
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(2F);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.set(strokePaint);
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStrokeWidth(10F);
        // FILL makes each thin triangle a solid wedge rather than three outlined edges.
        fillPaint.setStyle(Paint.Style.FILL);

        // Each moveTo followed by three lineTo calls back to its start is one triangle. For 1080
        // by 1920 the first runs from the dot at (60, 60) to a base from (480, 720) to (420, 720),
        // 60 pixels wide.
        pathUpper.reset();
        pathUpper.moveTo(pad, pad);
        pathUpper.lineTo(halfWidth - pad, halfHeight - eighth);
        pathUpper.lineTo(halfWidth - stroke4, halfHeight - eighth);
        pathUpper.lineTo(pad, pad);
        // This base lies on the right edge, from halfHeight + pad to halfHeight + stroke6, 1020 to
        // 1140 for the example size.
        pathUpper.moveTo(third, pad);
        pathUpper.lineTo(width, halfHeight + pad);
        pathUpper.lineTo(width, halfHeight + stroke6);
        pathUpper.lineTo(third, pad);
        pathUpper.moveTo(pad, height - quarterHeight);
        pathUpper.lineTo(third, halfHeight + tenth);
        pathUpper.lineTo(third - pad, halfHeight + tenth - stroke4);
        pathUpper.lineTo(pad, height - quarterHeight);
        pathUpper.moveTo(width - pad, height - quarterHeight);
        pathUpper.lineTo(width - third, halfHeight + tenth);
        pathUpper.lineTo(width - third + pad, halfHeight + tenth - stroke4);
        pathUpper.lineTo(width - pad, height - quarterHeight);
        pathUpper.moveTo(third, height - pad);
        pathUpper.lineTo(width, sevenths);
        pathUpper.lineTo(width, sevenths + stroke4);
        pathUpper.lineTo(third, height - pad);
        pathUpper.moveTo(pad, height - pad);
        pathUpper.lineTo(width, halfHeight + twelfth);
        pathUpper.lineTo(width, halfHeight + twelfth + stroke4);
        pathUpper.lineTo(pad, height - pad);
        canvas.drawPath(pathUpper, fillPaint);

        // Mirrors four of pathUpper's triangles about the vertical center (x becomes width - x),
        // so bases on the right edge move to x = 0.
        pathLower.reset();
        pathLower.moveTo(width - third, pad);
        pathLower.lineTo(0, halfHeight + pad);
        pathLower.lineTo(0, halfHeight + stroke6);
        pathLower.lineTo(width - third, pad);
        pathLower.moveTo(width - pad, pad);
        pathLower.lineTo(halfWidth + pad, halfHeight - eighth);
        pathLower.lineTo(halfWidth + stroke4, halfHeight - eighth);
        pathLower.lineTo(width - pad, pad);
        pathLower.moveTo(width - third, height - pad);
        pathLower.lineTo(0, sevenths);
        pathLower.lineTo(0, sevenths + stroke4);
        pathLower.lineTo(width - third, height - pad);
        pathLower.moveTo(width - pad, height - pad);
        pathLower.lineTo(0, halfHeight + twelfth);
        pathLower.lineTo(0, halfHeight + twelfth + stroke4);
        pathLower.lineTo(width - pad, height - pad);
        canvas.drawPath(pathLower, fillPaint);

        // Dots are drawn last so they sit over the triangle apexes; every triangle starts at one
        // of these twelve points.
        canvas.drawCircle(pad, pad, dotRadius, fillPaint);
        canvas.drawCircle(third, pad, dotRadius, fillPaint);
        canvas.drawCircle(width - third, pad, dotRadius, fillPaint);
        canvas.drawCircle(width - pad, pad, dotRadius, fillPaint);

        // Side dots at a quarter from the top and bottom, then the bottom row.
        canvas.drawCircle(pad, quarterHeight, dotRadius, fillPaint);
        canvas.drawCircle(width - pad, quarterHeight, dotRadius, fillPaint);
        canvas.drawCircle(pad, height - quarterHeight, dotRadius, fillPaint);
        canvas.drawCircle(third, height - pad, dotRadius, fillPaint);
        canvas.drawCircle(width - third, height - pad, dotRadius, fillPaint);
        canvas.drawCircle(width - pad, height - quarterHeight, dotRadius, fillPaint);
        canvas.drawCircle(pad, height - pad, dotRadius, fillPaint);
        canvas.drawCircle(width - pad, height - pad, dotRadius, fillPaint);
    }
}
