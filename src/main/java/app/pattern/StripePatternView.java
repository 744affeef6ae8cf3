/*
 * Tiles a black screen with rows of motifs, all drawn in one translucent colour with dark
 * cut-outs. Every coordinate is a multiple of unit (1% of the width), fixed in the constructor,
 * while rows repeat down the height. Each row draws bracket-like corner strokes around two black
 * discs, two short ticks, a set of nested squares centred at mid-width with a black lens cut out
 * of it, and three smaller square sets with leaf-shaped cut-outs. The shared Path and fillPaint,
 * and the fields offsetX, top and bottom, serve as scratch and are overwritten throughout onDraw.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;


/**
 * Each draw runs in sequence: the colour or black is set, shapes are stroked in the colour, and
 * then black fills are laid over them to cut out shapes.
 */
public final class StripePatternView extends ColorPickerBase {

    public final Path path;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final BlurMaskFilter blurFilter;

    /**
     * Multiples of unit fixed at construction; the same value may serve as an x coordinate in one
     * place and a y offset in another.
     */
    public final float xEnd;
    public final float yOffset;
    public final float x2;
    public final float xMid;
    public final float pointOff;
    public final float curveDepth;
    public final float curveOff;
    public final float thick;
    public final float dotRadius;
    public final float length;
    public final float radius;
    public final float width2;
    public final float x1;
    public final float width1;
    public final float gap;
    public final float halfStroke;
    public final float unit;
    public final float size;

    /**
     * Scratch values for the current shape; inside onDraw a local top shadows the field, so
     * this.top is the scratch value and top is the row centre.
     */
    public float offsetX;
    public float top;
    public float bottom;

    public final String suffix;
    public String[] colors;

    public StripePatternView(Context context, int width, int height, int colorIndex, String hexColorSuffix, boolean appendConcat) {
        super(context);
        this.suffix = hexColorSuffix;

        // With -1 and a suffix, appendConcat chooses between a fixed alpha prefix and one built
        // from 20, which matches getDefaultBrightness.
        if (colorIndex == -1 && suffix != null) {
            if (appendConcat) {
                this.colors = new String[] { ViewUtils.concat("#73", suffix) };
            }
            else {
                this.colors = new String[] { ViewUtils.appendValueText(20, new StringBuilder("#"), suffix) };
            }
        }
        else {
            List<String[]> possibleColorList = getPossibleColorList();

            // An index outside 0..19 falls back to entry 0, as does -1 with a null suffix.
            if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            }
            else {
                this.colors = possibleColorList.get(colorIndex);
            }
        }

        // A width of 1000 gives a unit of 10.0; the traces below use that value.
        this.size = height;
        this.unit = width / 100.0f;

        this.blurFilter = new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL);
        this.fillPaint = new Paint(1);
        this.strokePaint = new Paint(1);

        path = new Path();
        // With unit 10: a stroke width of 5, radius 120, corner stroke length 110, corner spread
        // 70 and step gap 2.5.
        halfStroke = unit / 2.0f;
        radius = 12.0f * unit;
        width1 = 11.0f * unit;
        width2 = 7.0f * unit;
        gap = unit / 4.0f;
        x1 = 16.0f * unit;
        x2 = 52.0f * unit;
        dotRadius = 10.0f * unit;
        yOffset = 13.0f * unit;
        length = 38.0f * unit;
        xEnd = 50.0f * unit;
        xMid = 48.0f * unit;
        thick = 6.0f * unit;
        curveOff = 20.0f * unit;
        pointOff = 26.0f * unit;
        curveDepth = 32.0f * unit;
    }

    @Override
    public final void setBrightness(int i) {
        this.colors = new String[] { "#" + LauncherHelper.percentToHexAlpha(i) + this.suffix };
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{ "#336e52ec" });  // royal purple               0
        colors.add(new String[]{ "#33FF0000" });  // 20% opacity red            1
        colors.add(new String[]{ "#33FFCD02" });  // yellow                     2
        colors.add(new String[]{ "#330BD318" });  // green                      3
        colors.add(new String[]{ "#3387CEFA" });  // sky / light blue           4
        colors.add(new String[]{ "#33b3ffb3" });  // spring green               5
        colors.add(new String[]{ "#33C86EDF" });  // lilacish rose              6
        colors.add(new String[]{ "#33808000" });  // olive                      7
        colors.add(new String[]{ "#33F0A30A" });  // orange / gold              8
        colors.add(new String[]{ "#33A04000" });  // dark orange                9
        colors.add(new String[]{ "#33CCCCCC" });  // light grey                10
        colors.add(new String[]{ "#3376608A" });  // mauve                     11
        colors.add(new String[]{ "#3387794E" });  // green dark / moss         12
        colors.add(new String[]{ "#33D80073" });  // red dark / crimson        13
        colors.add(new String[]{ "#336D8764" });  // dark grey green           14
        colors.add(new String[]{ "#33825A2C" });  // brown                     15
        colors.add(new String[]{ "#334d79ff" });  // azure                     16
        colors.add(new String[]{ "#33ff6600" });  // orange                    17
        colors.add(new String[]{ "#336A00FF" });  // indigo                    18
        colors.add(new String[]{ "#331BA1E2" });  // ocean                     19
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(halfStroke);
        strokePaint.setMaskFilter(blurFilter);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(halfStroke);

        // The first row sits 15% down the height, and each later row is x2 (52 units) lower until
        // it passes the height.
        float top = 15.0f * size / 100.0f;

        while (top <= size) {
            float left = 23.0f * unit;

            // Starting at 23 units and stepping 54 units while within 77 units, which puts one
            // disc on each side of the centre.
            while (left <= 77.0f * unit) {
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(Color.BLACK);
                // A black disc of radius 12 units clears the area the corner strokes are drawn
                // into.
                canvas.drawCircle(left, top, radius, fillPaint);
                fillPaint.setColor(Color.parseColor(colors[0]));
                fillPaint.setStyle(Paint.Style.STROKE);
                // The corner loops reset these scratch values before each pass, because each pass
                // changes them.
                offsetX = width1;
                bottom = top - unit;
                this.top = top - radius;

                // Upper-left corner, with unit 10: each L runs up from y = top−10, −20… toward
                // top−120+2.5k, then left by 110, 97.5, 85…. It steps 10px outward per stroke over
                // about seven strokes.
                for (float lineX = left - unit; lineX >= left - width2; lineX -= unit) {
                    path.reset();
                    path.moveTo(lineX, this.top);
                    path.lineTo(lineX, bottom);
                    path.lineTo(lineX - offsetX, bottom);
                    canvas.drawPath(path, fillPaint);
                    offsetX = (offsetX - unit) - gap;
                    bottom -= unit;
                    this.top += gap;
                }

                offsetX = width1;
                bottom = top - unit;
                this.top = top - radius;

                // Mirrors the previous corner to the upper right, with the horizontal arm pointing
                // right.
                for (float lineX = left + unit; lineX <= left + width2; lineX += unit) {
                    path.reset();
                    path.moveTo(lineX, this.top);
                    path.lineTo(lineX, bottom);
                    path.lineTo(offsetX + lineX, bottom);
                    canvas.drawPath(path, fillPaint);
                    offsetX = (offsetX - unit) - gap;
                    bottom -= unit;
                    this.top += gap;
                }

                // Lower corners start at the row centre plus unit and move downward, while the far
                // end moves up by gap each step.
                offsetX = width1;
                bottom = top + unit;
                this.top = top + radius;

                for (float lineX = left + unit; lineX <= left + width2; lineX += unit) {
                    path.reset();
                    path.moveTo(lineX, this.top);
                    path.lineTo(lineX, bottom);
                    path.lineTo(offsetX + lineX, bottom);
                    canvas.drawPath(path, fillPaint);
                    offsetX = (offsetX - unit) - gap;
                    bottom += unit;
                    this.top -= gap;
                }

                offsetX = width1;
                bottom = top + unit;
                this.top = radius + top;

                for (float lineX = left - unit; lineX >= left - width2; lineX -= unit) {
                    path.reset();
                    path.moveTo(lineX, this.top);
                    path.lineTo(lineX, bottom);
                    path.lineTo(lineX - offsetX, bottom);
                    canvas.drawPath(path, fillPaint);
                    offsetX = (offsetX - unit) - gap;
                    bottom += unit;
                    this.top -= gap;
                }

                // Advances to the next disc; with unit 10 the discs sit at x = 230 and 770.
                left += 54.0f * unit;
            }
            // Two short L-shaped ticks at x = 16 units, one above and one below the row centre,
            // each with a 3-unit arm pointing left.
            path.reset();
            path.moveTo(x1, (top - dotRadius) - gap);
            path.lineTo(x1, top - width2);
            path.lineTo(yOffset, top - width2);
            canvas.drawPath(path, fillPaint);
            path.reset();
            path.moveTo(x1, (top + dotRadius) - gap);
            path.lineTo(x1, top + width2);
            path.lineTo(yOffset, top + width2);
            canvas.drawPath(path, fillPaint);
            bottom = 62.0f * unit;
            this.top = top - radius;
            offsetX = top + radius;

            // Draws 13 nested squares that shrink by one unit per side. With unit 10, the first is
            // (380, top−120)–(620, top+120) and the last collapses to the point (500, top).
            for (float rectX = length; rectX <= xEnd; rectX += unit) {
                canvas.drawRect(rectX, this.top, bottom, offsetX, fillPaint);
                bottom -= unit;
                this.top += unit;
                offsetX -= unit;
            }

            // A black lens with points at x = 37, 50 and 63 units and at y = top±13 units is
            // filled over the centre of the squares, leaving only their outer corners visible.
            fillPaint.setColor(Color.BLACK);
            fillPaint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(xEnd, top - yOffset);
            path.quadTo(xMid, top - thick, 37.0f * unit, top - unit);
            path.quadTo(xMid, top + thick, xEnd, top + yOffset);
            path.quadTo(x2, top + thick, 63.0f * unit, top);
            path.quadTo(x2, top - thick, xEnd, top - yOffset);
            canvas.drawPath(path, fillPaint);
            fillPaint.setStyle(Paint.Style.STROKE);
            // Starts at 11 units and steps 27 units while within 77 units, giving three columns at
            // 11, 38 and 65 units.
            float stripeX = width1;

            while (stripeX <= 77.0f * unit) {
                // this is the color stripe pattern
                fillPaint.setColor(Color.parseColor(colors[0]));
                bottom = (24.0f * unit) + stripeX;
                this.top = (14.0f * unit) + top;
                offsetX = top + length;

                // Nested squares start 24 units wide, for example (110, top+140)–(350, top+380)
                // with unit 10, and shrink to the point (stripeX+12 units, top+26 units).
                for (float rectX = stripeX; rectX <= stripeX + radius; rectX += unit) {
                    canvas.drawRect(rectX, this.top, bottom, offsetX, fillPaint);
                    bottom -= unit;
                    this.top += unit;
                    offsetX -= unit;
                }

                // A black leaf-shaped cut-out spanning stripeX−1 to stripeX+25 units and top+13 to
                // top+39 units is centred on the nested squares, so only their corners remain.
                fillPaint.setColor(Color.BLACK);
                fillPaint.setStyle(Paint.Style.FILL);
                path.reset();
                path.moveTo(stripeX + radius, top + yOffset);
                path.quadTo(stripeX + dotRadius, top + curveOff, stripeX - unit, top + pointOff);
                path.quadTo(stripeX + dotRadius, top + curveDepth, stripeX + radius, top + (39.0f * unit));
                path.quadTo(stripeX + (14.0f * unit), top + curveDepth, stripeX + (25.0f * unit), top + pointOff);
                path.quadTo(stripeX + (14.0f * unit), top + curveOff, stripeX + radius, top + yOffset);
                canvas.drawPath(path, fillPaint);
                fillPaint.setStyle(Paint.Style.STROKE);
                stripeX += (float) 27 * unit;
            }

            fillPaint.setColor(Color.parseColor(colors[0]));
            // Moves down one row; the loop ends once the row centre passes the view height.
            top += x2;
        }
    }
}
