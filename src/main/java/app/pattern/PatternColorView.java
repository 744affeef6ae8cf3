/*
 * Draws a grid of outlined block shapes in a single stroke color over a black background and plugs
 * them into the ColorPickerBase hooks. The constructor picks the color string. With colorId -1 and
 * a non-null customColor, it builds one from customColor. Otherwise it takes an entry from
 * getPossibleColorList by index. It then derives every geometry field from width / 60. onDraw
 * reads colorValues[0] into one reused Paint and rebuilds one reused Path for every shape in two
 * offset grids. setBrightness rewrites colorValues from customColor and calls invalidate, so the
 * next onDraw picks up the change.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.config.LauncherHelper;
import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

/*
 * Tile pattern (block art).
 */

public final class PatternColorView extends ColorPickerBase {

    /**
     * setBrightness concatenates this directly after a '#' and an alpha part, so it must be six
     * hex digits for Color.parseColor to accept the result in onDraw.
     */
    public final String customColor; // hex color value without the leading '#'.
    /**
     * Always holds a single string, and onDraw reads only index 0. The field is not final because
     * setBrightness replaces the whole array after construction.
     */
    public String[] colorValues;

    /**
     * Constructor.
     * @param width width.
     * @param colorId color index, or -1 for the custom color.
     * @param context context.
     * @param customColor custom color hex value.
     */
    public PatternColorView(final int width, final int colorId,
                            final Context context, final String customColor) {
        // The superclass constructor runs first, so any superclass call into getPossibleColorList
        // happens before the geometry fields below are assigned.
        super(context);

        this.customColor = customColor;

        // The value 30 passed here is the same one getDefaultBrightness returns, so a freshly
        // built custom color starts at the default brightness.
        if (colorId == -1 && customColor != null)
            this.colorValues = new String[] {ViewUtils.appendValueText(
                    30, new StringBuilder("#"), customColor)};
        else {
            // The list is rebuilt on each call, so this is a fresh copy used once. If colorId is
            // -1 but customColor is null, the code also lands here.
            final List<String[]> colorList = getPossibleColorList();
            // An out-of-range index falls back to entry 0. For example, colorId 25 against the 20
            // entries yields the first color instead of throwing.
            if (colorList != null && colorId >= 0 && colorId < colorList.size())
                this.colorValues = colorList.get(colorId);
            else
                this.colorValues = colorList.get(0);
        }

        // Every size is a multiple of unit, so the whole pattern scales linearly with the view
        // width. For example, width 600 gives unit 10, gap 20, dot 270 and yMid 265.
        unit = width / 60.0F;
        gap  = unit * 2.0F;

        dot       = 27.0F * unit;
        unitS     = 47.0F * unit;
        x0        = 23.0F * unit;
        y0        = 28.0F * unit;
        h1        =  6.0F * unit;
        h0        =  5.0F * unit;
        final float fullHeight = 53.0F * unit;
        // With fullHeight at 53 units, yMid is 26.5 units, the vertical middle that each shape's
        // left and right tips reach.
        yMid      = fullHeight / 2.0F;
        y5        = 25.0F * unit;
        // x2 is 33.5 units and x3 is 36.5 units. Both are half-unit positions, which is why they
        // are written as a fraction over 2.
        x2        = 67.0F * unit / 2.0F;
        x3        = 73.0F * unit / 2.0F;
        y6        = 44.0F * unit;
        y1        = 34.0F * unit;
        x1        = 21.0F * unit;
        y2        = 31.0F * unit;
        y3        = 22.0F * unit;
        y4        = 37.0F * unit;
        x4        = 30.0F * unit;
        h2        = 19.0F * unit;
        h3        =  4.0F * unit;
        w0        =  3.0F * unit;
        w1        = 50.0F * unit;
        y10       = 17.0F * unit;
        w2        = 16.0F * unit;
        w3        = 38.0F * unit;
        y40       = fullHeight;
        // x5 is half of unitS, which is 23.5 units. x30p works out to 19.5 units and x20p to 17.5
        // units.
        x5        = unitS / 2.0F;
        x30p      = 39.0F * unit / 2.0F;
        x20p      = unit * 35.0F / 2.0F;

        // The Paint and Path are created once here, and onDraw only reconfigures or resets them
        // instead of allocating new ones per frame.
        paint_stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        line = new Path();
    }

    @Override
    public final void setBrightness(final int alpha) {
        // This always uses customColor, even when the view was built from a list entry, so
        // afterwards the list color is gone. The alpha text comes first, giving the #AARRGGBB form
        // Color.parseColor accepts.
        colorValues = new String[] {"#" + LauncherHelper.percentToHexAlpha(alpha) +
                    customColor
        };
        // No color is applied here directly. invalidate only schedules a redraw, and onDraw parses
        // colorValues[0] again.
        invalidate();
    }

    /**
     * All of the geometry fields below are set once in the constructor from unit. onDraw copies
     * the most-used ones into locals before its loops.
     */
    public final float unit;
    public final float gap;
    public final float dot;
    public final float unitS;
    public final float x0;
    public final float y0;
    public final float h1;
    public final float h0;
    public final float yMid;    // vertical center of a tile row
    public final float y5;
    public final float x2;
    public final float x3;
    public final float y6;
    public final float y1;
    public final float x1;
    public final float y2;
    public final float y3;
    public final float y4;
    public final float x4;
    public final float h2;
    public final float h3;
    public final float w0;
    public final float w1;
    public final float y10;
    public final float w2;
    public final float w3;
    public final float y40;
    public final float x5;
    public final float x30p;
    public final float x20p;

    /**
     * These are shared by every shape drawn in onDraw. The Path is reset before each new shape,
     * and the Paint color is reapplied at the start of every draw.
     */
    public final Paint paint_stroke;
    public final Path line;

    @Override
    public int getDefaultBrightness() {
        // The constructor uses this same 30 when it builds a custom color.
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {

        // The entries must stay in this order, because the constructor's colorId indexes into it.
        // There are 20 entries, so valid ids are 0 to 19. Every entry uses the same leading alpha
        // byte, so the built-in colors differ only in their RGB part.
        final List<String[]> colorList = new LinkedList<>();

        colorList.add(new String[] {"#2600FFFF"});
        colorList.add(new String[] {"#26FF0000"});
        colorList.add(new String[] {"#26FFCD02"});
        colorList.add(new String[] {"#260BD318"});
        colorList.add(new String[] {"#2687CEFA"});
        colorList.add(new String[] {"#26b3ffb3"});
        colorList.add(new String[] {"#26C86EDF"});

        colorList.add(new String[] {"#26808000"});
        colorList.add(new String[] {"#26F0A30A"});
        colorList.add(new String[] {"#26A04000"});
        colorList.add(new String[] {"#26CCCCCC"});
        colorList.add(new String[] {"#2676608A"});
        colorList.add(new String[] {"#2687794E"});
        colorList.add(new String[] {"#26D80073"});
        colorList.add(new String[] {"#266D8764"});
        colorList.add(new String[] {"#26825A2C"});

        colorList.add(new String[] {"#264d79ff"});
        colorList.add(new String[] {"#26ff6600"});
        colorList.add(new String[] {"#266A00FF"});
        colorList.add(new String[] {"#261BA1E2"});

        return colorList;
    }

    /**
     * Left empty because onDraw reads colorValues on every draw, so no extra work is needed when
     * the color changes.
     */
    @Override
    public final void onColorChanged() {
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        // The black fill below covers the entire canvas, so anything the superclass draws here is
        // painted over.
        super.onDraw(canvas);

        // color background.
        canvas.drawColor(Color.BLACK);

        // Fields are copied into locals so the nested loops read stack values.
        final Paint paint_stroke = this.paint_stroke;

        // paint config.
        paint_stroke.setColor(Color.parseColor(colorValues[0]));
        paint_stroke.setStyle(Paint.Style.STROKE);
        final float unit   = this.unit;
        // The stroke is half a unit wide, for example 5 pixels when unit is 10.
        paint_stroke.setStrokeWidth(unit / 2.0F);

        final float y6     = this.y6;
        final float y5     = this.y5;
        final float y10    = this.y10;
        final float h2     = this.h2;
        final float y3     = this.y3;
        final float w0     = this.w0;
        final float h1     = this.h1;
        final float y4     = this.y4;
        final float y2     = this.y2;
        final float y0     = this.y0;
        final float y1     = this.y1;
        final float yMid   = this.yMid;
        final Path line    = this.line;

        // first layer of tiles
        float offset_y = gap;
        // Rows start at gap and step by 80 units while at or below 83 units. That gives two rows,
        // at 2 and 82 units, or 20 and 820 pixels when unit is 10.
        while (offset_y <= 83.0F * unit) {
            // Columns start at -20 units and step by 50 units while at or below 30 units. That
            // gives two columns, -200 and 300 pixels when unit is 10, so the left shape is partly
            // off-canvas.
            float offset_x = -unit * 20.0F;

            while (offset_x <= 30.0F * unit) {
                // Clearing here is required because the Path still holds the previous shape.
                // Without it, earlier outlines would be stroked again with new offsets added.
                line.reset();
                line.moveTo(x0 + offset_x, offset_y + y0);
                line.lineTo(unit * 9.0F / 2.0F + offset_x, offset_y + y0);
                line.lineTo(unit * 7.0F / 2.0F + offset_x, offset_y + yMid);
                line.lineTo(unit * 9.0F / 2.0F + offset_x, offset_y + y5);
                line.lineTo(x0 + offset_x, offset_y + y5);
                line.lineTo(x2 + offset_x, unit * 9.0F + offset_y);
                CanvasPathOps.lineToProductPlus(unit, 9.0F, offset_y, line, unit * 71.0F / 2.0F + offset_x);
                line.lineTo(x3 + offset_x, 11.0F * unit + offset_y);
                line.lineTo(26.0F * unit + offset_x, offset_y + yMid);
                line.lineTo(x3 + offset_x, unit * 42.0F + offset_y);
                // Each helper's return value becomes the x coordinate of the next lineTo, while
                // the y coordinate is computed here.
                line.lineTo(CanvasPathOps.lineToAndAdd(offset_y, y6, line, unit * 71.0F / 2.0F + offset_x, offset_x, y1), offset_y + y6);
                line.lineTo(CanvasPathOps.lineToAndAdd(offset_y, y0, line, offset_x + x0, offset_x, h1), offset_y + y0);
                canvas.drawPath(line, paint_stroke);

                line.reset();
                line.moveTo(x1 + offset_x, offset_y + y2);
                line.lineTo(unit * 3.0F + offset_x, offset_y + y2);
                line.lineTo(CanvasPathOps.lineToAndAdd(offset_y, yMid, line, offset_x - unit / 2.0F, offset_x, w0), offset_y + y3);
                // Java evaluates the innermost call first, so the three nested helper calls run
                // from the innermost outward, and lineToProductPlus runs last. Reordering the
                // nesting changes the order of the calls.
                CanvasPathOps.lineToProductPlus(unit, 11.0F, offset_y, line,
                        ViewUtils.lineToSumAndMultiplyAdd(offset_y, h1, line,
                        ViewUtils.lineToSumAndMultiplyAdd(offset_y, h1, line, ViewUtils.lineToSumAndMultiplyAdd(offset_y, y3, line, offset_x + x1, unit, 32.0F, offset_x), unit, 38.0F, offset_x), unit, 40.0F, offset_x));
                line.lineTo(ViewUtils.lineToSumAndMultiplyAdd(offset_y, yMid, line, offset_x + x4, unit, 40.0F, offset_x), 41.0F * unit + offset_y);
                line.lineTo(ViewUtils.lineToSumAndMultiplyAdd(offset_y, unitS, line, 38.0F * unit + offset_x, unit, 32.0F, offset_x), unitS + offset_y);
                line.lineTo(x1 + offset_x, offset_y + y2);
                line.lineTo(h0 + offset_x, offset_y + y2);

                // draws the finished part and starts the next one
                line.moveTo(ViewUtils.drawPathAddSum(canvas, line, paint_stroke, offset_x, h2), offset_y + y1);
                line.lineTo(unit * 3.0F / 2.0F + offset_x, offset_y + y1);
                line.lineTo(offset_x - 4.0F * unit, offset_y + yMid);
                line.lineTo(CanvasPathOps.lineToAndAdd(offset_y, h2, line, unit * 3.0F / 2.0F + offset_x, offset_x, h2), offset_y + h2);
                line.lineTo(ViewUtils.lineToSumAndMultiplyAdd(offset_y, w0, line, offset_x + x4, unit, 40.0F, offset_x), offset_y + w0);
                line.lineTo(87.0F * unit / 2.0F + offset_x, 12.0F * unit + offset_y);
                line.lineTo(offset_x + y1, offset_y + yMid);
                line.lineTo(87.0F * unit / 2.0F + offset_x, unit * 40.0F + offset_y);
                line.lineTo(unit * 40.0F + offset_x, w1 + offset_y);
                line.lineTo(CanvasPathOps.lineToAndAdd(offset_y, w1, line, offset_x + x4, offset_x, h2), offset_y + y1);
                line.lineTo(h3 + offset_x, offset_y + y1);

                line.moveTo(ViewUtils.drawPathAddSum(canvas, line, paint_stroke, offset_x, y10), offset_y + y4);
                line.lineTo(offset_x, offset_y + y4);
                line.lineTo(offset_x - 8.0F * unit, offset_y + yMid);
                // leftX keeps the helper result in a named local, so the next nesting level stays
                // readable. It is then used as an x input for the following helper call.
                final float leftX = CanvasPathOps.lineToAndAdd(offset_y, w2, line, offset_x, offset_x, y10);
                line.lineTo(CanvasPathOps.lineToAndAdd(offset_y, w2, line, leftX, offset_x, y0), offset_y);
                line.lineTo(unit * 42.0F + offset_x, offset_y);
                line.lineTo(95.0F * unit / 2.0F + offset_x, ViewUtils.mulDivAdd(unit, 25.0F, 2.0F, offset_y));
                line.lineTo(w3 + offset_x, offset_y + yMid);
                line.lineTo(95.0F * unit / 2.0F + offset_x, ViewUtils.mulDivAdd(unit, 79.0F, 2.0F, offset_y));
                // bottomX works the same way as leftX, feeding the nested helper calls on the next
                // line.
                final float bottomX = CanvasPathOps.lineToAndAdd(offset_y, y40, line, unit * 42.0F + offset_x, offset_x, y0);
                line.lineTo(CanvasPathOps.lineToAndAdd(offset_y, y4, line, CanvasPathOps.lineToAndAdd(offset_y, y40, line, bottomX, offset_x, y10), offset_x, w0), offset_y + y4);
                canvas.drawPath(line, paint_stroke);

                // The horizontal and vertical steps of 50 and 80 units repeat the shape set across
                // the grid.
                offset_x += unit * 50.0F;
            }

            offset_y += unit * 80.0F;
        }

        // second layer of tiles, shifted against the first
        offset_y = -w3;
        // Rows fall at -38 and 42 units. The next step would be 122 units, which passes the
        // 84-unit limit.
        while (offset_y <= 84.0F * unit) {
            // Columns start at -42 units and step by 48.5 units while at or below 100 units. That
            // gives -42, 6.5 and 55 units, or -420, 65 and 550 pixels when unit is 10.
            float offset_x = -unit * 42.0F;
            while (offset_x <= 100.0F * unit) {
                line.reset();
                line.moveTo(x5 + offset_x, offset_y + y0);
                line.lineTo(h0 + offset_x, offset_y + y0);
                line.lineTo(unit * 7.0F / 2.0F + offset_x, offset_y + yMid);
                line.lineTo(h0 + offset_x, offset_y + y5);
                line.lineTo(x5 + offset_x, offset_y + y5);
                // The x coordinate is 159/5, or 31.8 units, and the y coordinate is half of y10,
                // or 8.5 units.
                line.lineTo(159.0F * unit / 5.0F + offset_x, y10 / 2.0F + offset_y);
                line.lineTo(34.0F * unit + offset_x, y10 / 2.0F + offset_y);
                line.lineTo(35.0F * unit + offset_x, ViewUtils.mulDivAdd(unit, 21.0F, 2.0F, offset_y));
                line.lineTo(ViewUtils.lineToSumAndMultiplyAdd(offset_y, yMid, line, 26.0F * unit + offset_x, unit, 35.0F, offset_x), unit * 42.0F + offset_y);
                line.lineTo(34.0F * unit + offset_x, offset_y + y6);
                line.lineTo(159.0F * unit / 5.0F + offset_x, offset_y + y6);
                line.lineTo(CanvasPathOps.lineToAndAdd(offset_y, y0, line, offset_x + x5, offset_x, h1), offset_y + y0);

                line.moveTo(ViewUtils.drawPathAddSum(canvas, line, paint_stroke, offset_x, y3), offset_y + y2);
                // Unlike the surrounding calls, the helper result here is used as the y
                // coordinate, and the x coordinate stays at offset_x.
                line.lineTo(offset_x, CanvasPathOps.lineToAndAdd(offset_y, y2, line, offset_x + h3, offset_y, yMid));
                final float innerX = CanvasPathOps.lineToAndAdd(offset_y, y3, line, offset_x + h3, offset_x, y3);
                line.lineTo(ViewUtils.lineToSumAndMultiplyAdd(offset_y, y3, line, innerX, unit, 29.0F, offset_x), offset_y + h1);
                CanvasPathOps.lineToProductPlus(unit, 11.0F, offset_y, line, ViewUtils.lineToSumAndMultiplyAdd(offset_y, h1, line, unit * 71.0F / 2.0F + offset_x, unit, 39.0F, offset_x));
                line.lineTo(ViewUtils.lineToSumAndMultiplyAdd(offset_y, yMid, line, offset_x + x4, unit, 39.0F, offset_x), 41.0F * unit + offset_y);
                // lowerX holds the helper result so it can feed the next helper call as its x
                // input.
                final float lowerX = ViewUtils.lineToSumAndMultiplyAdd(offset_y, unitS, line, unit * 71.0F / 2.0F + offset_x, unit, 29.0F, offset_x);
                line.lineTo(CanvasPathOps.lineToAndAdd(offset_y, unitS, line, lowerX, offset_x, y3), offset_y + y2);
                line.lineTo(h0 + offset_x, offset_y + y2);
                canvas.drawPath(line, paint_stroke);

                line.reset();
                line.moveTo(x30p + offset_x, offset_y + y1);
                line.lineTo(5.0F * unit / 2.0F + offset_x, offset_y + y1);
                line.lineTo(offset_x - unit * 7.0F / 2.0F, offset_y + yMid);
                line.lineTo(5.0F * unit / 2.0F + offset_x, offset_y + h2);
                line.lineTo(x30p + offset_x, offset_y + h2);
                line.lineTo(dot + offset_x, offset_y + w0);
                line.lineTo(ViewUtils.lineToSumAndMultiplyAdd(offset_y, w0, line, 75.0F * unit / 2.0F + offset_x, unit, 43.0F, offset_x), 12.0F * unit + offset_y);
                line.lineTo(ViewUtils.lineToSumAndMultiplyAdd(offset_y, yMid, line, offset_x + y1, unit, 43.0F, offset_x), unit * 40.0F + offset_y);
                line.lineTo(75.0F * unit / 2.0F + offset_x, w1 + offset_y);
                line.lineTo(dot + offset_x, w1 + offset_y);
                line.lineTo(x30p + offset_x, offset_y + y1);
                line.lineTo(h3 + offset_x, offset_y + y1);
                canvas.drawPath(line, paint_stroke);

                line.reset();
                line.moveTo(x20p + offset_x, offset_y + y4);
                line.lineTo(offset_x + unit, offset_y + y4);
                // The last argument passed to the helper here is unit itself rather than one of
                // the precomputed fields.
                line.lineTo(CanvasPathOps.lineToAndAdd(offset_y, yMid, line, offset_x - unit * 7.0F, offset_x, unit), w2 + offset_y);
                line.lineTo(x20p + offset_x, w2 + offset_y);
                line.lineTo(49.0F * unit / 2.0F + offset_x, offset_y);
                line.lineTo(39.0F * unit + offset_x, offset_y);
                CanvasPathOps.lineToProductPlus(unit, 13.0F, offset_y, line, 95.0F * unit / 2.0F + offset_x);
                line.lineTo(w3 + offset_x, offset_y + yMid);
                line.lineTo(95.0F * unit / 2.0F + offset_x, ViewUtils.mulDivAdd(unit, 79.0F, 2.0F, offset_y));
                line.lineTo(ViewUtils.lineToSumAndMultiplyAdd(offset_y, y40, line, 39.0F * unit + offset_x, unit, 24.5F, offset_x), y40 + offset_y);
                line.lineTo(ViewUtils.lineToSumAndMultiplyAdd(offset_y, y4, line, offset_x + x20p, unit, 3.0F, offset_x), offset_y + y4);
                canvas.drawPath(line, paint_stroke);

                // 97/2 is 48.5 units, slightly narrower than the first layer's 50-unit step, so
                // the two layers drift relative to each other across the width.
                offset_x += 97.0F * unit / 2.0F;
            }

            offset_y += unit * 80.0F;
        }
    }
}
