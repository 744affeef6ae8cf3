/*
 * Draws a fixed line-and-dot picture on a black background as a ColorPickerBase subclass, sized
 * from a width and height given at construction and colored from a two-entry string array. The
 * constructor picks the color pair, either built from a hex string or taken by index from
 * getPossibleColorList, and derives every size from a grid unit of one fiftieth of the width.
 * onDraw reads only those final fields and the colors array, parsing the colors on every frame.
 * setBrightness swaps in a new colors array and calls invalidate, so the next onDraw repaints with
 * it. The three Paint objects and the single Path are created once and reset or reconfigured
 * inside onDraw, so their state carries from one batch to the next.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.util.ViewUtils;

/**
 * Every coordinate in onDraw is centerX or height plus or minus a multiple of unit, and sometimes
 * of height / 5 or height / 10, so the picture scales with the given size.
 */
public final class OrnamentView extends ColorPickerBase {
    /**
     * Horizontal anchor, width / 2 with integer division, so an odd width of 501 gives 250; every
     * x coordinate in onDraw is an offset from it.
     */
    public final int centerX;
    /**
     * Bottom anchor: onDraw measures y upward from it by subtraction, because canvas y grows
     * downward.
     */
    public final int height;
    /**
     * Distance from the bottom to the baseline most shapes hang from; with height 800 it is 160,
     * putting that baseline at y = 640.
     */
    public final int midOffset;
    /**
     * Grid unit, width / 50; any width under 50 makes it 0, which collapses every offset, radius
     * and stroke width derived from it to 0.
     */
    public final int unit;
    /**
     * Half a unit; used as the dot radius and also as a stroke width for one batch in onDraw.
     */
    public final int dotRadius;
    public final int smallDotRadius;
    /**
     * Quarter unit; the first outline width, and subtracted from dotRadius to get the width of the
     * long paths.
     */
    public final int strokeWidth;
    /**
     * Precomputed multiples of unit named by their factor, so step2 is 2 * unit; onDraw also
     * writes some of the same products inline, such as 12 * unit, which equal these fields.
     */
    public final int step2;
    public final int step3;
    public final int step4;
    public final int step5;
    public final int step6;
    public final int step7;
    public final int step8;
    public final int step9;
    public final int step10;
    public final int step12;
    public final int step16;
    public final int step20;
    public final int step22;

    /**
     * Filled paint in colors[0]; every dot that caps a path end is drawn with it.
     */
    public final Paint fillPaint;
    public final Paint highlightPaint;
    public final Paint outlinePaint;
    /**
     * One Path reused for every stroked batch: each batch resets it, adds subpaths with moveTo and
     * lineTo, and draws it once.
     */
    public final Path path;
    /**
     * Index 0 is the fill and outline color and index 1 the highlight color; both must be strings
     * Color.parseColor accepts, since onDraw parses them each frame and parseColor throws
     * IllegalArgumentException otherwise. setBrightness replaces the whole array instead of
     * editing it.
     */
    public String[] colors;
    /**
     * The colorHex argument, kept so setBrightness can rebuild colors[0] from it.
     */
    public final String label;

    /**
     * width and height feed only the geometry fields below, and onDraw never reads the laid-out
     * size, so the drawing keeps these dimensions whatever size the view is given later.
     */
    public OrnamentView(Context context, int width, int height, int colorIndex, String colorHex, boolean isTransparent) {
        super(context);
        long start = System.currentTimeMillis();
        label = colorHex;
        // The custom branch runs only when colorIndex is exactly -1 and a hex string is given;
        // colorIndex -1 with a null colorHex goes to the preset branch, fails the range check
        // there and gets entry 0.
        if (colorIndex == -1 && colorHex != null) {
            if (isTransparent) {
                // Transparent custom pair: the label goes behind the fixed "#66" text through
                // ViewUtils.concat, and the second color is a fixed string.
                colors = new String[] { ViewUtils.concat("#66", label), "#8CFFFFFF" };
            } else {
                // Opaque custom pair: both strings come from ViewUtils.appendValueText, with 20
                // for the label and 35 for the fixed FFFFFF; setBrightness builds its second color
                // the same way, with its progress in place of 35.
                colors = new String[] { ViewUtils.appendValueText(20, new StringBuilder("#"), label),
                        ViewUtils.appendValueText(35, new StringBuilder("#"), "FFFFFF") };
            }
        } else {
            //allow for predefined color groups.
            List<String[]> possibleColorList = getPossibleColorList();
            // Indexes outside 0 to size - 1 fall back to entry 0, so with the 20 presets returned
            // here both colorIndex 25 and -3 get the first pair. The list is rebuilt on each call,
            // so this view never shares its colors array with another instance.
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colors = possibleColorList.get(colorIndex);
            } else {
                colors = possibleColorList.get(0);
            }
        }

        // Worked example used below: width 500 and height 800 give centerX 250, midOffset 160,
        // unit 10, dotRadius 5, smallDotRadius 3 and strokeWidth 2.
        this.centerX = width / 2;
        this.height = height;
        this.midOffset = height / 5;
        int topShims = height / 10;
        int unit = this.unit = width / 50;
        dotRadius = unit / 2;
        // A third of a unit, with integer division; used only for the two small circles under the
        // ring row.
        smallDotRadius = unit / 3;
        strokeWidth = unit / 4;
        int thinLine = unit / 15;
        step2 = unit * 2;
        step3 = unit * 3;
        step4 = unit * 4;
        step5 = unit * 5;
        step6 = unit * 6;
        step7 = unit * 7;
        step8 = unit * 8;
        step9 = unit * 9;
        step10 = unit * 10;
        step12 = unit * 12;
        step16 = unit * 16;
        step20 = unit * 20;
        step22 = unit * 22;

        // Allocated once here; onDraw only changes their color, style and stroke width.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Left empty: in this view the colors change only through setBrightness, which also asks for
     * the redraw.
     */
    @Override
    public final void onColorChanged() {

    }

    /**
     * Matches the 35 the constructor's opaque branch uses for the second color, so
     * setBrightness(35) builds that second color exactly as the constructor does.
     */
    @Override
    public int getDefaultBrightness() {
        return 35;
    }

    /**
     * Rebuilds both colors from progress. The first is "#" plus what ViewUtils.appendDifference
     * writes for progress and 15, followed by the label. The second is made like the constructor's
     * second color, with progress in place of 35. A fresh array is assigned instead of editing the
     * old one.
     */
    @Override
    public final void setBrightness(int progress) {
        String[] newColors = new String[2];
        StringBuilder builder = new StringBuilder("#");
        // Relies on label still holding the hex text given to the constructor, and the joined
        // result must parse in onDraw.
        ViewUtils.appendDifference(progress, 15, builder);
        newColors[0] = builder.append(label).toString();
        newColors[1] = ViewUtils.appendValueText(progress, new StringBuilder("#"), "FFFFFF");
        colors = newColors;
        // invalidate only schedules onDraw; the strings are parsed there, not here, so a string
        // that does not parse surfaces as an exception while drawing.
        invalidate();
    }

    /**
     * Draws in fixed batches whose order matters: later draws cover earlier ones, and
     * outlinePaint's stroke width is changed between batches and read at each drawPath.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Covers the whole canvas first, so colors with partial alpha blend over black rather than
        // over the previous frame.
        canvas.drawColor(Color.BLACK);

        // Parsed from the current array on each frame, so a change made by setBrightness shows on
        // the next draw.
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStyle(Paint.Style.FILL);

        highlightPaint.setColor(Color.parseColor(colors[1]));

        // The outline takes the same first color as the fill, so strokes and their end dots read
        // as one color.
        outlinePaint.setColor(Color.parseColor(colors[0]));
        outlinePaint.setStyle(Paint.Style.STROKE);
        // Starting width for the first stroked batches; it is changed to dotRadius and then to
        // dotRadius - strokeWidth further down.
        outlinePaint.setStrokeWidth(strokeWidth);


        //chair arms
        final int dotRadius = this.dotRadius, centerX = this.centerX, midOffset = this.midOffset, height = this.height, unit = this.unit, strokeWidth = this.strokeWidth, step2 = this.step2;
        // Local copies of the geometry fields with the same values; the drawing code below reads
        // these shadowing locals.
        final int smallDotRadius = this.smallDotRadius, step3 = this.step3, step4 = this.step4, step5 = this.step5, step6 = this.step6, step7 = this.step7, step8 = this.step8, step9 = this.step9, step10 = this.step10, step12 = this.step12, step16 = this.step16, step20 = this.step20, step22 = this.step22;
        // Ten filled dots at height - step4, at x = centerX + k * unit for even k from -12 to 6.
        // The same ten columns recur in the next batches, so moving one column means editing it in
        // each batch. In the example the row sits at y 760 and spans x 130 to 310.
        canvas.drawCircle(centerX - step12, height - step4, dotRadius, fillPaint);//left -12
        canvas.drawCircle(centerX - step10, height - step4, dotRadius, fillPaint);//left -10
        canvas.drawCircle(centerX - step8, height - step4, dotRadius, fillPaint);
        canvas.drawCircle(centerX - step6, height - step4, dotRadius, fillPaint);
        canvas.drawCircle(centerX - step4, height - step4, dotRadius, fillPaint);
        canvas.drawCircle(centerX - step2, height - step4, dotRadius, fillPaint);
        canvas.drawCircle(centerX, height - step4, dotRadius, fillPaint);//center
        canvas.drawCircle(centerX + step2, height - step4, dotRadius, fillPaint);
        canvas.drawCircle(centerX + step4, height - step4, dotRadius, fillPaint);
        canvas.drawCircle(centerX + step6, height - step4, dotRadius, fillPaint);//right +6

        outlinePaint.setColor(Color.parseColor(colors[0]));
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(strokeWidth);

        // The path is a field shared across frames and batches, so it is reset before each batch
        // or old segments would be stroked again. Each moveTo starts its own vertical segment, so
        // the ten lines stay unjoined.
        path.reset();
        // Each segment runs from the dot row up to the baseline at height - midOffset; in the
        // example from y 760 to 640, 120 pixels long.
        path.moveTo(centerX - step12, height - step4);//left -12 bottom
        path.lineTo(centerX - step12, height - midOffset + 0);//left -12 top
        path.moveTo(centerX - step10, height - step4);
        path.lineTo(centerX - step10, height - midOffset + 0);//left -10
        path.moveTo(centerX - step8, height - step4);
        path.lineTo(centerX - step8, height - midOffset + 0);//left -8
        path.moveTo(centerX - step6, height - step4);
        path.lineTo(centerX - step6, height - midOffset + 0);
        path.moveTo(centerX - step4, height - step4);
        path.lineTo(centerX - step4, height - midOffset + 0);
        path.moveTo(centerX - step2, height - step4);
        path.lineTo(centerX - step2, height - midOffset + 0);
        path.moveTo(centerX, height - step4);
        path.lineTo(centerX, height - midOffset + 0);
        path.moveTo(centerX + step2, height - step4);
        path.lineTo(centerX + step2, height - midOffset + 0);
        path.moveTo(centerX + step4, height - step4);
        path.lineTo(centerX + step4, height - midOffset + 0);
        path.moveTo(centerX + step6, height - step4);
        path.lineTo(centerX + step6, height - midOffset + 0);//right +6
        // Stroked at strokeWidth, 2 pixels in the example.
        canvas.drawPath(path, outlinePaint);

        // Stroke-style circles centred on the top end of each vertical segment, drawing rings
        // rather than dots.
        canvas.drawCircle(centerX - step12, height - midOffset - 0, dotRadius, outlinePaint);//left -12
        canvas.drawCircle(centerX - step10, height - midOffset - 0, dotRadius, outlinePaint);//left -10
        canvas.drawCircle(centerX - step8, height - midOffset - 0, dotRadius, outlinePaint);
        canvas.drawCircle(centerX - step6, height - midOffset - 0, dotRadius, outlinePaint);
        canvas.drawCircle(centerX - step4, height - midOffset - 0, dotRadius, outlinePaint);
        canvas.drawCircle(centerX - step2, height - midOffset - 0, dotRadius, outlinePaint);
        canvas.drawCircle(centerX, height - midOffset - 0, dotRadius, outlinePaint);//center
        canvas.drawCircle(centerX + step2, height - midOffset - 0, dotRadius, outlinePaint);
        canvas.drawCircle(centerX + step4, height - midOffset - 0, dotRadius, outlinePaint);
        canvas.drawCircle(centerX + step6, height - midOffset - 0, dotRadius, outlinePaint);//right +6

        // Adding to height - midOffset places these circles below the ring row, between it and the
        // dot row. The outer pair is smallest and highest at step2, the next pair at step3, and
        // the inner six at step4.
        canvas.drawCircle(centerX - step12, height - midOffset + step2, strokeWidth, outlinePaint);//left -12
        canvas.drawCircle(centerX + step6, height - midOffset + step2, strokeWidth, outlinePaint);//right +6
        canvas.drawCircle(centerX - step10, height - midOffset + step3, smallDotRadius, outlinePaint);//left -10
        canvas.drawCircle(centerX + step4, height - midOffset + step3, smallDotRadius, outlinePaint);
        // The inner six are first stroked and then filled at the same centres; the fill covers the
        // stroke's inner half, leaving a solid dot of radius dotRadius + strokeWidth / 2, 6 pixels
        // in the example.
        canvas.drawCircle(centerX - step8, height - midOffset + step4, dotRadius, outlinePaint);
        canvas.drawCircle(centerX - step6, height - midOffset + step4, dotRadius, outlinePaint);
        canvas.drawCircle(centerX - step4, height - midOffset + step4, dotRadius, outlinePaint);
        canvas.drawCircle(centerX - step2, height - midOffset + step4, dotRadius, outlinePaint);
        canvas.drawCircle(centerX, height - midOffset + step4, dotRadius, outlinePaint);//center
        canvas.drawCircle(centerX + step2, height - midOffset + step4, dotRadius, outlinePaint);
        canvas.drawCircle(centerX - step8, height - midOffset + step4, dotRadius, fillPaint);
        canvas.drawCircle(centerX - step6, height - midOffset + step4, dotRadius, fillPaint);
        canvas.drawCircle(centerX - step4, height - midOffset + step4, dotRadius, fillPaint);
        canvas.drawCircle(centerX - step2, height - midOffset + step4, dotRadius, fillPaint);
        canvas.drawCircle(centerX, height - midOffset + step4, dotRadius, fillPaint);//center
        canvas.drawCircle(centerX + step2, height - midOffset + step4, dotRadius, fillPaint);
        path.reset();

        // Short segments above the ring row, from unit to step2 above the baseline, still at
        // strokeWidth; in the example from y 630 to 620.
        path.moveTo(centerX - step12, height - midOffset - unit);//left -12 top
        path.lineTo(centerX - step12, height - midOffset - step2);
        path.moveTo(centerX - step10, height - midOffset - unit);
        path.lineTo(centerX - step10, height - midOffset - step2);//left -10
        path.moveTo(centerX - step8, height - midOffset - unit);
        path.lineTo(centerX - step8, height - midOffset - step2);//left -8
        path.moveTo(centerX - step6, height - midOffset - unit);
        path.lineTo(centerX - step6, height - midOffset - step2);
        path.moveTo(centerX - step4, height - midOffset - unit);
        path.lineTo(centerX - step4, height - midOffset - step2);
        path.moveTo(centerX - step2, height - midOffset - unit);
        path.lineTo(centerX - step2, height - midOffset - step2);
        path.moveTo(centerX, height - midOffset - unit);
        path.lineTo(centerX, height - midOffset - step2);
        path.moveTo(centerX + step2, height - midOffset - unit);
        path.lineTo(centerX + step2, height - midOffset - step2);
        path.moveTo(centerX + step4, height - midOffset - unit);
        path.lineTo(centerX + step4, height - midOffset - step2);
        path.moveTo(centerX + step6, height - midOffset - unit);
        path.lineTo(centerX + step6, height - midOffset - step2);//right +6
        canvas.drawPath(path, outlinePaint);

        // Must be set before this batch's drawPath; Paint settings are read when drawPath is
        // called, not when segments are added to the path.
        outlinePaint.setStrokeWidth(dotRadius);
        path.reset();
        path.moveTo(centerX - step12, height - midOffset - step2);//left -12 top
        // The two outer columns, at -12 and +6, rise to step6 above the baseline and the other
        // eight only to step4; in the example to y 580 versus 600.
        path.lineTo(centerX - step12, height - midOffset - step6);
        path.moveTo(centerX - step10, height - midOffset - step2);
        path.lineTo(centerX - step10, height - midOffset - step4);//left -10
        path.moveTo(centerX - step8, height - midOffset - step2);
        path.lineTo(centerX - step8, height - midOffset - step4);//left -8
        path.moveTo(centerX - step6, height - midOffset - step2);
        path.lineTo(centerX - step6, height - midOffset - step4);
        path.moveTo(centerX - step4, height - midOffset - step2);
        path.lineTo(centerX - step4, height - midOffset - step4);
        path.moveTo(centerX - step2, height - midOffset - step2);
        path.lineTo(centerX - step2, height - midOffset - step4);
        path.moveTo(centerX, height - midOffset - step2);
        path.lineTo(centerX, height - midOffset - step4);
        path.moveTo(centerX + step2, height - midOffset - step2);
        path.lineTo(centerX + step2, height - midOffset - step4);
        path.moveTo(centerX + step4, height - midOffset - step2);
        path.lineTo(centerX + step4, height - midOffset - step4);
        path.moveTo(centerX + step6, height - midOffset - step2);
        path.lineTo(centerX + step6, height - midOffset - step6);//right +6
        // Stroked at dotRadius, so these uprights are as wide as the dots are across at half, 5
        // pixels in the example.
        canvas.drawPath(path, outlinePaint);
        // Thinner width for the long paths that follow: in the example 5 - 2 = 3 pixels.
        outlinePaint.setStrokeWidth(dotRadius - strokeWidth);
        // Everything from here to the next drawPath is one path stroked once. The filled dots
        // drawn in between reach the canvas at once, so the strokes end up painted over them.
        path.reset();
        path.moveTo(centerX + step6, height - midOffset - step6);//right +6 top
        // Inline products such as 12 * unit equal the matching step fields; mixing the two forms
        // changes no coordinate.
        path.lineTo(centerX + step6, height - midOffset - 12 * unit);//right +6 top
        path.lineTo(centerX + step10, height - midOffset - 16 * unit);//right +10 hand top
        path.lineTo(centerX + step10, height - midOffset - 22 * unit);//right +10 hand elbow
        path.lineTo(centerX + 18 * unit, height - midOffset - 30 * unit);//arrow on paper
        // Each polyline end gets a filled dot of dotRadius at the same point, rounding off the
        // square end of Paint's default butt cap; moving an endpoint means moving its drawCircle
        // too.
        canvas.drawCircle(centerX + 18 * unit, height - midOffset - 30 * unit, dotRadius, fillPaint);
        canvas.drawCircle(centerX + step12, height - midOffset - 19 * unit, dotRadius, fillPaint);

        // moveTo without a reset starts a new subpath in the same Path, so this polyline is not
        // joined to the previous one.
        path.moveTo(centerX + step12, height - midOffset - 19 * unit);//right +12 pencil eraser
        path.lineTo(centerX + step12, height - midOffset - 22 * unit);
        path.lineTo(centerX + 16 * unit, height - midOffset - 26 * unit);//right +16
        canvas.drawCircle(centerX + 16 * unit, height - midOffset - 26 * unit, dotRadius, fillPaint);
        canvas.drawCircle(centerX + 17 * unit, height - midOffset - 27 * unit, dotRadius, fillPaint);

        path.moveTo(centerX + 17 * unit, height - midOffset - 27 * unit);
        path.lineTo(centerX + 20 * unit, height - midOffset - 30 * unit);//right +20
        canvas.drawCircle(centerX + 20 * unit, height - midOffset - 30 * unit, dotRadius, fillPaint);

        canvas.drawCircle(centerX + 14 * unit, height - midOffset - 22 * unit, dotRadius, fillPaint);
        path.moveTo(centerX + 14 * unit, height - midOffset - 22 * unit);
        path.lineTo(centerX + 22 * unit, height - midOffset - 30 * unit);//right +22
        canvas.drawCircle(centerX + 22 * unit, height - midOffset - 30 * unit, dotRadius, fillPaint);

        // This polyline steps out to 23 units right of center, the rightmost x in the drawing, 480
        // in the example.
        canvas.drawCircle(centerX + 14 * unit, height - midOffset - 28 * unit, dotRadius, fillPaint);
        path.moveTo(centerX + 14 * unit, height - midOffset - 28 * unit);
        path.lineTo(centerX + 21 * unit, height - midOffset - 35 * unit);
        path.lineTo(centerX + 23 * unit, height - midOffset - 35 * unit);
        path.lineTo(centerX + 23 * unit, height - midOffset - 33 * unit);
        path.lineTo(centerX + 21 * unit, height - midOffset - 31 * unit);
        canvas.drawCircle(centerX + 21 * unit, height - midOffset - 31 * unit, dotRadius, fillPaint);
        canvas.drawCircle(centerX + 18 * unit, height - midOffset - 34 * unit, dotRadius, fillPaint);

        // Longest polyline of the batch, 13 segments: it runs from 18 units right of center back
        // across it to 2 units left, staying between 16 and 34 units above the baseline.
        path.moveTo(centerX + 18 * unit, height - midOffset - 34 * unit);
        path.lineTo(centerX + step8, height - midOffset - 24 * unit);//right +8
        path.lineTo(centerX + step8, height - midOffset - 18 * unit);
        path.lineTo(centerX + step6, height - midOffset - 16 * unit);
        path.lineTo(centerX + step6, height - midOffset - 18 * unit);//bow tie left
        path.lineTo(centerX + step6, height - midOffset - 24 * unit);
        path.lineTo(centerX + step5, height - midOffset - 25 * unit);
        path.lineTo(centerX + step3, height - midOffset - 25 * unit);
        path.lineTo(centerX + step2, height - midOffset - 24 * unit);
        path.lineTo(centerX + step2, height - midOffset - 21 * unit);
        path.lineTo(centerX + unit, height - midOffset - 20 * unit);
        path.lineTo(centerX - unit, height - midOffset - 20 * unit);
        path.lineTo(centerX - step2, height - midOffset - 21 * unit);//bow tie right
        path.lineTo(centerX - step2, height - midOffset - 29 * unit);//left -2
        canvas.drawCircle(centerX - step2, height - midOffset - 29 * unit, dotRadius, fillPaint);
        canvas.drawCircle(centerX + step4, height - midOffset - step6, dotRadius, fillPaint);//right +4 top

        path.moveTo(centerX + step4, height - midOffset - step6);
        // A single straight segment from the step6 dot to 10 units up, with dots at both ends.
        path.lineTo(centerX + step4, height - midOffset - 10 * unit);//right +4
        canvas.drawCircle(centerX + step4, height - midOffset - 10 * unit, dotRadius, fillPaint);
        canvas.drawCircle(centerX + step2, height - midOffset - step6, dotRadius, fillPaint);//right +2 top

        path.moveTo(centerX + step2, height - midOffset - step6);
        path.lineTo(centerX + step2, height - midOffset - 11 * unit);//right +2
        path.lineTo(centerX + step5, height - midOffset - 14 * unit);//right +5
        canvas.drawCircle(centerX + step5, height - midOffset - 14 * unit, dotRadius, fillPaint);
        canvas.drawCircle(centerX + step4, height - midOffset - 16 * unit, dotRadius, fillPaint);

        path.moveTo(centerX + step4, height - midOffset - 16 * unit);
        path.lineTo(centerX + step4, height - midOffset - 22 * unit);
        canvas.drawCircle(centerX + step4, height - midOffset - 22 * unit, dotRadius, fillPaint);
        canvas.drawCircle(centerX, height - midOffset - step6, dotRadius, fillPaint);//right +0 top

        // Ends on a dot at 18 units, reusing the x of the polyline begun at the +2 column.
        path.moveTo(centerX, height - midOffset - step6);
        path.lineTo(centerX, height - midOffset - 12 * unit);
        path.lineTo(centerX + step2, height - midOffset - 14 * unit);
        path.lineTo(centerX + step2, height - midOffset - 18 * unit);
        canvas.drawCircle(centerX + step2, height - midOffset - 18 * unit, dotRadius, fillPaint);


        // This and the next three groups share a shape: a dot at step6 above the baseline, a rise
        // to 12 units, then a two-unit diagonal to a dot at 14 units. The -2 and -4 columns lean
        // right; the -6 and -8 columns lean left.
        canvas.drawCircle(centerX - unit * 2, height - midOffset - step6, dotRadius, fillPaint);//left -2 top

        path.moveTo(centerX - unit * 2, height - midOffset - step6);
        path.lineTo(centerX - unit * 2, height - midOffset - 12 * unit);
        path.lineTo(centerX, height - midOffset - 14 * unit);
        canvas.drawCircle(centerX, height - midOffset - 14 * unit, dotRadius, fillPaint);//left -0 top


        canvas.drawCircle(centerX - unit * 4, height - midOffset - step6, dotRadius, fillPaint);//left -4 top

        path.moveTo(centerX - unit * 4, height - midOffset - step6);
        path.lineTo(centerX - unit * 4, height - midOffset - 12 * unit);
        path.lineTo(centerX - unit * 2, height - midOffset - 14 * unit);
        canvas.drawCircle(centerX - unit * 2, height - midOffset - 14 * unit, dotRadius, fillPaint);//left -2


        canvas.drawCircle(centerX - unit * 6, height - midOffset - step6, dotRadius, fillPaint);//left -6 top

        path.moveTo(centerX - unit * 6, height - midOffset - step6);
        path.lineTo(centerX - unit * 6, height - midOffset - 12 * unit);
        path.lineTo(centerX - unit * 8, height - midOffset - 14 * unit);
        canvas.drawCircle(centerX - unit * 8, height - midOffset - 14 * unit, dotRadius, fillPaint);//left -8


        canvas.drawCircle(centerX - unit * 8, height - midOffset - step6, dotRadius, fillPaint);//left -8 top

        path.moveTo(centerX - unit * 8, height - midOffset - step6);
        path.lineTo(centerX - unit * 8, height - midOffset - 12 * unit);
        path.lineTo(centerX - unit * 10, height - midOffset - 14 * unit);
        canvas.drawCircle(centerX - unit * 10, height - midOffset - 14 * unit, dotRadius, fillPaint);//left -10


        // The -10 column departs from that shape: it turns at 11 units, swings out to 13 units
        // left of center, comes back to 9 units left and ends at 28 units up.
        canvas.drawCircle(centerX - unit * 10, height - midOffset - step6, dotRadius, fillPaint);//left -10 top

        path.moveTo(centerX - unit * 10, height - midOffset - step6);
        path.lineTo(centerX - unit * 10, height - midOffset - 11 * unit);
        path.lineTo(centerX - unit * 13, height - midOffset - 14 * unit);
        path.lineTo(centerX - unit * 13, height - midOffset - 20 * unit);
        path.lineTo(centerX - unit * 9, height - midOffset - 24 * unit);
        path.lineTo(centerX - unit * 9, height - midOffset - 28 * unit);//left -9 dropper
        canvas.drawCircle(centerX - unit * 9, height - midOffset - 28 * unit, dotRadius, fillPaint);
        // The next polyline starts 2 units above the previous end, leaving a visible gap between
        // the two.
        canvas.drawCircle(centerX - unit * 9, height - midOffset - 30 * unit, dotRadius, fillPaint);

        path.moveTo(centerX - unit * 9, height - midOffset - 30 * unit);
        path.lineTo(centerX - unit * 9, height - midOffset - 33 * unit);
        path.lineTo(centerX - unit * 11, height - midOffset - 35 * unit);
        path.lineTo(centerX - unit * 11, height - midOffset - 39 * unit);
        path.lineTo(centerX - unit * 9, height - midOffset - 41 * unit);//dropper tip
        canvas.drawCircle(centerX - unit * 9, height - midOffset - 41 * unit, dotRadius, fillPaint);
        // A separate polyline further left, beginning 20 units above the baseline; like the others
        // it shares this batch's single drawPath.
        canvas.drawCircle(centerX - unit * 15, height - midOffset - 20 * unit, dotRadius, fillPaint);//left -15 paint tip
        path.moveTo(centerX - unit * 15, height - midOffset - 20 * unit);
        path.lineTo(centerX - unit * 16, height - midOffset - 21 * unit);
        path.lineTo(centerX - unit * 16, height - midOffset - 25 * unit);
        path.lineTo(centerX - unit * 14, height - midOffset - 27 * unit);
        path.lineTo(centerX - unit * 14, height - midOffset - 30 * unit); //paint bottom
        canvas.drawCircle(centerX - unit * 14, height - midOffset - 30 * unit, dotRadius, fillPaint);//bottom of paint bowl

        // One stroke for every segment added since the last reset, at dotRadius - strokeWidth.
        canvas.drawPath(path, outlinePaint);
        path.reset();
        // Same stroke width as the batch before; only the path is cleared.
        path.moveTo(centerX - step12, height - midOffset - step6);//left -12 top

        path.lineTo(centerX - step12, height - midOffset - step10);//left -12 elbow
        path.lineTo(centerX - step16, height - midOffset - 14 * unit);//left -16 bicep
        path.lineTo(centerX - step16, height - midOffset - 18 * unit);//left -16 main jacket
        path.lineTo(centerX - 18 * unit, height - midOffset - step20);//left -18 chest
        path.lineTo(centerX - 18 * unit, height - midOffset - 26 * unit);//left -18 wrist
        path.lineTo(centerX - 16 * unit, height - midOffset - 28 * unit);//left -16 hand
        path.lineTo(centerX - 16 * unit, height - midOffset - 32 * unit);//left -16 finger
        path.lineTo(centerX - 18 * unit, height - midOffset - 34 * unit);//left -18 finger
        path.lineTo(centerX - 18 * unit, height - midOffset - 38 * unit);//left -18 finger tip
        canvas.drawCircle(centerX - 18 * unit, height - midOffset - 38 * unit, dotRadius, fillPaint);

        canvas.drawCircle(centerX - 18 * unit, height - midOffset - 29 * unit, dotRadius, fillPaint);//left -18 finger top
        path.moveTo(centerX - 18 * unit, height - midOffset - 29 * unit);
        // This polyline reaches 20 units left of center, the leftmost x in the drawing. Since
        // centerX is half the width and unit a fiftieth of it, the drawing spans -20 to +23 units
        // and stays inside the width: x 50 to 480 in the example.
        path.lineTo(centerX - 20 * unit, height - midOffset - 31 * unit);//left -20 finger side
        path.lineTo(centerX - 20 * unit, height - midOffset - 39 * unit);//left -20 finger tip bottom left
        path.lineTo(centerX - 18 * unit, height - midOffset - 41 * unit);//left -18 finger tip bottom right
        path.lineTo(centerX - 17 * unit, height - midOffset - 41 * unit);//left -17 finger top right
        canvas.drawCircle(centerX - 17 * unit, height - midOffset - 41 * unit, dotRadius, fillPaint);
        canvas.drawCircle(centerX - 17 * unit, height - midOffset - 40 * unit, dotRadius, fillPaint);//left -17 finger middle

        path.moveTo(centerX - 17 * unit, height - midOffset - 40 * unit);
        path.lineTo(centerX - 15 * unit, height - midOffset - 39 * unit);//left -15 finger side
        path.lineTo(centerX - 15 * unit, height - midOffset - 34 * unit);//left -15 finger
        path.lineTo(centerX - 12 * unit, height - midOffset - 31 * unit);//left -12 wrist
        path.lineTo(centerX - 12 * unit, height - midOffset - 26 * unit);//left -12 hand
        // Dot closing the three joined polylines of this group; each group ends on such a cap
        // before the next moveTo.
        canvas.drawCircle(centerX - 12 * unit, height - midOffset - 26 * unit, dotRadius, fillPaint);

        canvas.drawCircle(centerX - 18 * unit, height - midOffset - 28 * unit, dotRadius, fillPaint);//left -18 finger top
        path.moveTo(centerX - 18 * unit, height - midOffset - 28 * unit);
        path.lineTo(centerX - 20 * unit, height - midOffset - 26 * unit);//left -20 finger side
        path.lineTo(centerX - 20 * unit, height - midOffset - 18 * unit);//left -20 finger
        path.lineTo(centerX - 17 * unit, height - midOffset - 15 * unit);//left -17 finger tip
        canvas.drawCircle(centerX - 17 * unit, height - midOffset - 15 * unit, dotRadius, fillPaint);

        // Strokes this group on its own and leaves the path to be reset for the next one.
        canvas.drawPath(path, outlinePaint);

        path.reset();
        canvas.drawCircle(centerX - 13 * unit, height - midOffset - 23 * unit, dotRadius, fillPaint);//left -13
        path.moveTo(centerX - 13 * unit, height - midOffset - 23 * unit);//left -13 left hip

        path.lineTo(centerX - 11 * unit, height - midOffset - 25 * unit);//left -11 left hip
        path.lineTo(centerX - 11 * unit, height - midOffset - 31 * unit);//left -11 knee
        path.lineTo(centerX - 13 * unit, height - midOffset - 33 * unit);//left -13 knee
        path.lineTo(centerX - 13 * unit, height - midOffset - 42 * unit);//left -13 ankle
        path.lineTo(centerX - 12 * unit, height - midOffset - 43 * unit);//left -12 heel
        path.lineTo(centerX - 10 * unit, height - midOffset - 43 * unit);//left -10 toe
        // Dot at the end of the first polyline; the next one starts one unit higher at the same x.
        canvas.drawCircle(centerX - 10 * unit, height - midOffset - 43 * unit, dotRadius, fillPaint);

        canvas.drawCircle(centerX - 10 * unit, height - midOffset - 44 * unit, dotRadius, fillPaint);//left -10 toe
        path.moveTo(centerX - 10 * unit, height - midOffset - 44 * unit);
        path.lineTo(centerX - 9 * unit, height - midOffset - 44 * unit);//left -9
        path.lineTo(centerX - 7 * unit, height - midOffset - 42 * unit);//left -7
        path.lineTo(centerX - 7 * unit, height - midOffset - 38 * unit);//left -7
        path.lineTo(centerX - 7 * unit, height - midOffset - 38 * unit);//left -7
        path.lineTo(centerX - 8 * unit, height - midOffset - 37 * unit);//left -8
        path.lineTo(centerX - 8 * unit, height - midOffset - 35 * unit);//left -8
        path.lineTo(centerX - 7 * unit, height - midOffset - 34 * unit);//left -7
        path.lineTo(centerX - 7 * unit, height - midOffset - 24 * unit);//left -7
        canvas.drawCircle(centerX - 7 * unit, height - midOffset - 24 * unit, dotRadius, fillPaint);
        // Strokes this group before the path is cleared for the next.
        canvas.drawPath(path, outlinePaint);

        path.reset();
        canvas.drawCircle(centerX - 6 * unit, height - midOffset - 36 * unit, dotRadius, fillPaint);//left -6
        path.moveTo(centerX - 6 * unit, height - midOffset - 36 * unit);
        path.lineTo(centerX - 6 * unit, height - midOffset - 42 * unit);
        path.lineTo(centerX - 4 * unit, height - midOffset - 44 * unit);
        path.lineTo(centerX - 2 * unit, height - midOffset - 44 * unit);
        canvas.drawCircle(centerX - 2 * unit, height - midOffset - 44 * unit, dotRadius, fillPaint);

        canvas.drawCircle(centerX - unit, height - midOffset - 44 * unit, dotRadius, fillPaint);//left -1
        path.moveTo(centerX - unit, height - midOffset - 44 * unit);
        path.lineTo(centerX, height - midOffset - 43 * unit);//center bottom
        path.lineTo(centerX, height - midOffset - 40 * unit);//left with angle head for jacket
        path.lineTo(centerX - unit, height - midOffset - 39 * unit);//left -1
        path.lineTo(centerX - unit, height - midOffset - 32 * unit);//left -1
        path.lineTo(centerX, height - midOffset - 31 * unit);//center
        path.lineTo(centerX, height - midOffset - 22 * unit);//center with hand
        // The polyline ends 22 units above the baseline, on the same row as several other end dots
        // in the drawing.
        canvas.drawCircle(centerX, height - midOffset - 22 * unit, dotRadius, fillPaint);

        canvas.drawCircle(centerX - step2, height - midOffset - 42 * unit, dotRadius, fillPaint);//left -2
        path.moveTo(centerX - step2, height - midOffset - 42 * unit);
        path.lineTo(centerX - step4, height - midOffset - 40 * unit);//left -4
        path.lineTo(centerX - step4, height - midOffset - 34 * unit);//left -4

        path.lineTo(centerX - step3, height - midOffset - 33 * unit);//left -3 knee
        path.lineTo(centerX - step3, height - midOffset - 32 * unit);//left -3

        path.lineTo(centerX - step4, height - midOffset - 31 * unit);//left -4 jacket

        // One polyline covers the span from 42 units up down to 14 units, the longest vertical run
        // in this group.
        path.lineTo(centerX - step4, height - midOffset - 22 * unit);//left with hand
        path.lineTo(centerX - step5, height - midOffset - 21 * unit);//left with hand tip
        path.lineTo(centerX - step5, height - midOffset - 14 * unit);//left hand elbow
        canvas.drawCircle(centerX - step5, height - midOffset - 14 * unit, dotRadius, fillPaint);
        canvas.drawCircle(centerX - step7, height - midOffset - 16 * unit, dotRadius, fillPaint);//left -7 hand

        path.moveTo(centerX - step7, height - midOffset - 16 * unit);//left -7 hand shoulder
        path.lineTo(centerX - step7, height - midOffset - 22 * unit);//left -7 hand with hand
        canvas.drawCircle(centerX - step7, height - midOffset - 22 * unit, dotRadius, fillPaint);
        canvas.drawCircle(centerX - 10 * unit, height - midOffset - 16 * unit, dotRadius, fillPaint);//left -10 hand

        path.moveTo(centerX - 10 * unit, height - midOffset - 16 * unit);//left -10 hand shoulder
        path.lineTo(centerX - 10 * unit, height - midOffset - 20 * unit);
        canvas.drawCircle(centerX - 10 * unit, height - midOffset - 20 * unit, dotRadius, fillPaint);
        canvas.drawCircle(centerX - step3, height - midOffset - 16 * unit, dotRadius, fillPaint);//left -3 neck

        path.moveTo(centerX - step3, height - midOffset - 16 * unit);//left -3 neck
        path.lineTo(centerX + unit, height - midOffset - 16 * unit);
        canvas.drawCircle(centerX + unit, height - midOffset - 16 * unit, dotRadius, fillPaint);
        canvas.drawCircle(centerX - step3, height - midOffset - 18 * unit, dotRadius, fillPaint);//left -3 neck

        path.moveTo(centerX - step3, height - midOffset - 18 * unit);//left -3 neck
        path.lineTo(centerX + unit, height - midOffset - 18 * unit);
        canvas.drawCircle(centerX + unit, height - midOffset - 18 * unit, dotRadius, fillPaint);

        // Strokes the three separate groups added since the last reset in one call.
        canvas.drawPath(path, outlinePaint);
        path.reset();
        // From here on some y values also subtract height / 10 or height / 5, so the top of the
        // drawing depends on height as well as on width.
        canvas.drawCircle(centerX + unit, height - midOffset - 32 * unit, dotRadius, fillPaint);//right arm shoulder
        path.moveTo(centerX + unit, height - midOffset - 32 * unit);
        path.lineTo(centerX, height - midOffset - 33 * unit);
        path.lineTo(centerX, height - midOffset - 38 * unit);
        path.lineTo(centerX + unit, height - midOffset - 39 * unit);
        path.lineTo(centerX + unit, height - midOffset - 43 * unit);
        path.lineTo(centerX + step4, height - midOffset - 45 * unit);
        path.lineTo(centerX + step4, height - midOffset - 41 * unit - height / 10);
        // In the example this end lies at 800 - 160 - 410 - 80 = 150.
        canvas.drawCircle(centerX + step4, height - midOffset - 41 * unit - height / 10, dotRadius, fillPaint);
        //fingers
        canvas.drawCircle(centerX + step3, height - midOffset - 42 * unit, dotRadius, fillPaint);
        path.moveTo(centerX + step3, height - midOffset - 42 * unit);
        path.lineTo(centerX + step6, height - midOffset - 44 * unit);
        // height / 10 and height / 5 steps are added to unit offsets, so with height 800 this
        // column rises another 80 and then 160 pixels beyond its unit offset.
        path.lineTo(centerX + step6, height - midOffset - 42 * unit - height / 10);
        path.lineTo(centerX + step3, height - midOffset - 45 * unit - height / 10);
        path.lineTo(centerX + step3, height - midOffset - 42 * unit - height / 5);
        // Highest y in the drawing, 44 units plus height / 5 above the baseline: 800 - 160 - 440 -
        // 160 = 40 in the example. With width 500 and height 400 it would be 400 - 80 - 440 - 80 =
        // -200, above the top edge.
        path.lineTo(centerX + step5, height - midOffset - 44 * unit - height / 5);
        canvas.drawCircle(centerX + step5, height - midOffset - 44 * unit - height / 5, dotRadius, fillPaint);

        canvas.drawCircle(centerX + step5, height - midOffset - 41 * unit - height / 5, dotRadius, fillPaint);//thumb
        path.moveTo(centerX + step5, height - midOffset - 41 * unit - height / 5);//thumb
        path.lineTo(centerX + step6, height - midOffset - 40 * unit - height / 5);
        path.lineTo(centerX + step6, height - midOffset - 44 * unit - height / 10);
        path.lineTo(step7 + centerX, height - midOffset - 43 * unit - height / 10);
        path.lineTo(step7 + centerX, height - midOffset - 44 * unit);
        path.lineTo(centerX + step8, height - midOffset - 43 * unit);
        path.lineTo(centerX + step8, height - midOffset - 28 * unit);
        path.lineTo(step7 + centerX, height - midOffset - 27 * unit);
        path.lineTo(centerX + step3, height - midOffset - 27 * unit);
        path.lineTo(centerX + step2, height - midOffset - 28 * unit);
        path.lineTo(centerX + step2, height - midOffset - 32 * unit);
        path.lineTo(centerX + unit, height - midOffset - 33 * unit);
        // Caps the long outline that runs out to step8 and back in to one unit right of center.
        canvas.drawCircle(centerX + unit, height - midOffset - 33 * unit, dotRadius, fillPaint);

        // A second polyline inside the previous one, from 36 units up to 42 units, ending in the
        // inner dot at step5.
        canvas.drawCircle(centerX + unit, height - midOffset - 36 * unit, dotRadius, fillPaint);//wrist
        path.moveTo(centerX + unit, height - midOffset - 36 * unit);
        path.lineTo(centerX + unit, height - midOffset - 37 * unit);//hand
        path.lineTo(centerX + step2, height - midOffset - 38 * unit);//index finger
        path.lineTo(step2 + centerX, height - midOffset - 39 * unit);
        path.lineTo(centerX + step6, height - midOffset - 42 * unit);
        path.lineTo(step7 + centerX, height - midOffset - 42 * unit);//tip of fingers
        path.lineTo(step7 + centerX, height - midOffset - 30 * unit);//thumb
        path.lineTo(centerX + step6, height - midOffset - 29 * unit);
        path.lineTo(step4 + centerX, height - midOffset - 29 * unit);
        path.lineTo(centerX + step3, height - midOffset - 30 * unit);
        path.lineTo(centerX + step3, height - midOffset - 35 * unit);//inner thumb
        path.lineTo(centerX + step5, height - midOffset - 37 * unit);//thumb inner bottom
        canvas.drawCircle(centerX + step5, height - midOffset - 37 * unit, dotRadius, fillPaint);
        canvas.drawCircle(centerX + step5, height - midOffset - 32 * unit, dotRadius, fillPaint);//sleeve cuff
        path.moveTo(centerX + step5, height - midOffset - 32 * unit);//sleeve cuff
        path.lineTo(centerX + step5, height - midOffset - 38 * unit);//thumb bottom
        // Closes the short vertical segment with a dot; its x is written step5 + centerX, the same
        // value as centerX + step5.
        canvas.drawCircle(step5 + centerX, height - midOffset - 38 * unit, dotRadius, fillPaint);

        // Starts at the same top y as the highest point above, two units further right.
        canvas.drawCircle(step7 + centerX, height - midOffset - 44 * unit - height / 5, dotRadius, fillPaint);//pinkie
        path.moveTo(step7 + centerX, height - midOffset - 44 * unit - height / 5);//pinkie
        path.lineTo(centerX + step8, height - midOffset - 43 * unit - height / 5);//pinkie outer bottom
        path.lineTo(centerX + step8, height - midOffset - 44 * unit - height / 10);//pinkie outer top
        path.lineTo(step9 + centerX, height - midOffset - 43 * unit - height / 10);
        path.lineTo(step9 + centerX, height - midOffset - 38 * unit - height / 10);//tail fin

        // End dot of the previous polyline; the next one starts a single unit below it.
        canvas.drawCircle(step9 + centerX, height - midOffset - 38 * unit - height / 10, dotRadius, fillPaint);
        canvas.drawCircle(step9 + centerX, height - midOffset - 37 * unit - height / 10, dotRadius, fillPaint);//pinkie lower
        path.moveTo(step9 + centerX, height - midOffset - 37 * unit - height / 10);//pinkie lower
        path.lineTo(step9 + centerX, height - midOffset - 34 * unit - height / 10);
        path.lineTo(centerX + step10, height - midOffset - 33 * unit - height / 10);
        path.lineTo(centerX + step10, height - midOffset - 30 * unit);//pinkie curl
        canvas.drawCircle(centerX + step10, height - midOffset - 30 * unit, dotRadius, fillPaint);
        // Final stroke of the last batch; the path keeps these segments until the next onDraw
        // resets it.
        canvas.drawPath(path, outlinePaint);
    }

    /**
     * Builds a fresh list of 20 presets on each call; the constructor indexes it with colorIndex,
     * so entry order matters, and entry 0 is also the fallback for an out-of-range index. Every
     * entry has the same second string and differs only in the first, so the presets vary only the
     * fill and outline color.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> possibleColors = new LinkedList<>();

        possibleColors.add(new String[]{"#26FF0000", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#26FFCD02", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#260BD318", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#2687CEFA", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#2601FDD7", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#26FF2D55", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#26C86EDF", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#26808000", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#26F0A30A", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#26A04000", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#26CCCCCC", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#2676608A", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#2687794E", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#26D80073", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#266D8764", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#26825A2C", "#4DFFFFFF"});
        // Lowercase hex digits parse the same as uppercase in Color.parseColor.
        possibleColors.add(new String[]{"#264d79ff", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#26ff6600", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#266A00FF", "#4DFFFFFF"});
        possibleColors.add(new String[]{"#261BA1E2", "#4DFFFFFF"});

        return possibleColors;
    }
}
