/*
 * Draws a fixed picture of layered curves and framed rectangles over a solid background, then
 * covers the view with columns of random text, all scaled from the size passed to the constructor.
 * The constructor picks a color set, either built from an RGB suffix or taken from
 * getPossibleColorList by position, derives every size from unit = width / 35, and creates the
 * paints. onDraw reads only colors[0] and colors[1] and re-applies them to all eight paints before
 * drawing, so setBrightness only has to replace colors and invalidate. Shapes painted later cover
 * earlier ones, so the drawing order sets the layering.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;


/**
 * Implements the ColorPickerBase hooks for a palette list, a default brightness and brightness
 * changes; the shape geometry is fixed and only the colors vary.
 */
public final class PatternView2 extends ColorPickerBase {

    public final int centerX;
    public final int edgeX;
    public final int fifthX;
    public final int halfUnit;
    public final int height;
    public final Paint highlightPaint;
    public final int quarterUnit;
    public final int quarterX;
    /**
     * Shared by all text columns and created without a seed, so each redraw shows different text.
     */
    public final Random random;
    public final int seventhX;
    /**
     * RGB digits kept from the constructor so setBrightness can rebuild colors[0] with a new alpha
     * prefix.
     */
    public final String suffix;
    public final int thirdX;
    public final int unit;
    public final int unit3;
    public final int unit4;
    public final int width;
    public final Paint accentPaint;
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final Paint outlinePaint;
    public final Paint shadowPaint;
    public final Paint textPaint;
    public final Paint labelPaint;
    /**
     * Index 0 is the foreground color and index 1 the background color; a third entry, where
     * present, is not read by this class.
     */
    public String[] colors;
    /**
     * Row spacing of the text columns and text size of textPaint, twice unit.
     */
    public final int step;
    /**
     * Replaced or reset for each shape in onDraw, so between passes it holds only the last shape
     * drawn.
     */
    public Path path;

    public PatternView2(final Context context, final int w, final int h, final int position,
                        final String rgb, final boolean dark) {
        super(context);
        System.currentTimeMillis();
        suffix = rgb;
        // Position -1 with an RGB suffix builds a custom set instead of using a palette entry; the
        // dark variant prefixes "#66" to the suffix and repeats that color as a third entry.
        if (position == -1 && rgb != null) {
            colors = dark
                    ? new String[] { ViewUtils.concat("#66", rgb), "#000000", ViewUtils.concat("#66", rgb) }
                    : new String[] { ViewUtils.appendValueText(20, new StringBuilder("#"), rgb), "#000000" };
        } else {
            // Otherwise position indexes the palette, and an out-of-range position falls back to
            // entry 0. Example: position 5 gives "#330BD318" on "#000000".
            final List<String[]> colorList = getPossibleColorList();
            colors = colorList != null && position >= 0 && position < colorList.size()
                    ? colorList.get(position)
                    : colorList.get(0);
        }

        int childSize2;
        int childSize;
        width = w;
        height = h;
        // All geometry scales from unit. Example: width 700 gives unit 20, step 40, unit3 60,
        // unit4 80, halfUnit 10 and quarterUnit 5. Widths below 35 make unit, and every size
        // derived from it, 0.
        unit = width / 35;
        step = unit * 2;
        unit3 = unit * 3;
        unit4 = unit * 4;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;
        // Fractions of the width used as x positions of the text columns; integer division
        // truncates, so width 700 gives centerX 350, thirdX 233, quarterX 175, fifthX 140,
        // seventhX 100 and edgeX 46.
        centerX = width / 2;
        thirdX = width / 3;
        quarterX = width / 4;
        fifthX = width / 5;
        childSize = width / 6;
        childSize2 = width / 7;
        seventhX = childSize2;
        edgeX = width / 15;
        int n4 = width / 8;
        int n5 = width * 4 / 5;
        int n6 = width * 5 / 6;
        int n7 = width * 7 / 8;
        int n8 = height / 2;
        int n9 = height * 2 / 3;
        int n10 = height / 3;
        int n11 = height / 5;
        int n12 = height / 8;
        int n13 = height * 7 / 8;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, used for each paint created directly here.
        strokePaint = new Paint(1);
        strokePaint.setDither(true);
        ViewUtils.applyPaintColor(colors[0], strokePaint, 4.0f);
        // Background-colored fill with corners rounded by a CornerPathEffect of radius 15, used as
        // the outer layer of each framed rectangle.
        fillPaint = ViewUtils.styleAndNewPaint(strokePaint, Paint.Style.FILL, 1);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.parseColor(colors[1]));
        fillPaint.setStrokeWidth(4.0f);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setPathEffect(new CornerPathEffect(15.0f));
        // Foreground-colored counterpart of fillPaint, drawn inset inside each fillPaint
        // rectangle.
        accentPaint = new Paint(1);
        accentPaint.setDither(true);
        accentPaint.setColor(Color.parseColor(colors[0]));
        accentPaint.setStrokeWidth(4.0f);
        accentPaint.setStyle(Paint.Style.FILL);
        accentPaint.setPathEffect(new CornerPathEffect(15.0f));
        // Paint.set copies all of fillPaint's settings first, then the foreground color and a 10
        // pixel stroke width replace the copied ones.
        highlightPaint = new Paint(1);
        highlightPaint.set(fillPaint);
        highlightPaint.setColor(Color.parseColor(colors[0]));
        highlightPaint.setStrokeWidth(10.0f);
        outlinePaint = new Paint(1);
        outlinePaint.setDither(true);
        outlinePaint.setColor(Color.parseColor(colors[0]));
        outlinePaint.setStrokeWidth(4.0f);
        outlinePaint.setStyle(Paint.Style.FILL);
        shadowPaint = new Paint(1);
        shadowPaint.setDither(true);
        shadowPaint.setColor(Color.parseColor(colors[1]));
        shadowPaint.setStrokeWidth(4.0f);
        shadowPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint(1);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(colors[0]));
        // The two text paints give the columns two sizes, step for textPaint and unit for
        // labelPaint; for width 700 that is 40 and 20.
        textPaint.setTextSize((float)step);
        labelPaint = new Paint(1);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.parseColor(colors[0]));
        labelPaint.setTextSize((float)unit);
        random = new Random();
    }

    /**
     * Left empty; colors still take effect because onDraw re-reads colors each time it runs.
     */
    @Override
    public final void onColorChanged() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call, so changing the returned list does not affect later
        // calls. Colors use the #AARRGGBB form of Color.parseColor, so a leading 33 gives alpha 51
        // of 255, about 20 percent opacity. Entries 0 and 1 put translucent black on white; most
        // others put a translucent color on black.
        final LinkedList<String[]> ressurect = new LinkedList<String[]>();
        ressurect.add(new String[] { "#33000000", "#FFFFFF", "#000000" });
        ressurect.add(new String[] {"#33000000", "#FFFFFF", "#33000000"});
        ressurect.add(new String[] {"#3300FFFF", "#000000", "#3300FFFF"});
        ressurect.add(new String[] {"#33FF0000", "#000000", "#33FF0000"});
        ressurect.add(new String[] {"#33FFCD02", "#000000", "#33FFCD02"});
        ressurect.add(new String[] {"#330BD318", "#000000", "#330BD318"});
        ressurect.add(new String[] {"#3387CEFA", "#000000", "#3387CEFA"});
        ressurect.add(new String[] {"#33b3ffb3", "#000000", "#33b3ffb3"});
        ressurect.add(new String[] {"#33C86EDF", "#000000", "#33C86EDF"});
        ressurect.add(new String[] {"#33808000", "#33808000"});
        ressurect.add(new String[] {"#33F0A30A", "#000000", "#33F0A30A"});
        ressurect.add(new String[] {"#33A04000", "#000000", "#33A04000"});
        ressurect.add(new String[] {"#33CCCCCC", "#000000", "#33CCCCCC"});
        ressurect.add(new String[] {"#3376608A", "#000000", "#3376608A"});
        ressurect.add(new String[] {"#3387794E", "#000000", "#3387794E"});
        ressurect.add(new String[] {"#33D80073", "#000000", "#33D80073"});
        ressurect.add(new String[] {"#336D8764", "#000000", "#336D8764"});
        ressurect.add(new String[] {"#33825A2C", "#000000", "#33825A2C"});
        ressurect.add(new String[] {"#334d79ff", "#000000", "#334d79ff"});
        ressurect.add(new String[] {"#33ff6600", "#000000", "#33ff6600"});
        ressurect.add(new String[] {"#336A00FF", "#000000", "#336A00FF"});
        ressurect.add(new String[] {"#331BA1E2", "#000000", "#331BA1E2"});
        return ressurect;
    }

    @Override
    public final void setBrightness(final int b) {
        // Replaces colors with a two-entry set: the alpha hex that
        // LauncherHelper.percentToHexAlpha returns for b, then the stored RGB suffix, on black.
        // This drops any palette chosen by position, and invalidate schedules onDraw, which
        // applies the new colors.
        colors = new String[] {  "#" + LauncherHelper.percentToHexAlpha(b) + suffix, "#000000" };
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Colors are re-read on every pass because setBrightness can replace colors after
        // construction; drawColor then clears the whole view to colors[1] before any shape is
        // drawn.
        strokePaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setColor(Color.parseColor(colors[1]));
        accentPaint.setColor(Color.parseColor(colors[0]));
        highlightPaint.setColor(Color.parseColor(colors[0]));
        outlinePaint.setColor(Color.parseColor(colors[0]));
        shadowPaint.setColor(Color.parseColor(colors[1]));
        textPaint.setColor(Color.parseColor(colors[0]));
        labelPaint.setColor(Color.parseColor(colors[0]));
        canvas.drawColor(Color.parseColor(colors[1]));

        // Outer curved shape made of three quadratic curves, from the center out to the left, over
        // the top and back. Example for 700 x 1200: it starts at (350, 600), the first curve ends
        // at (195, 400) via control (238, 504), and the second ends at (465, 400) via control
        // (333, 133).
        path = new Path();
        path.moveTo(width / 2, height / 2); // center
        path.quadTo(width * 34 / 100, height * 42 / 100, unit + width / 4, height / 3); // left
        path.quadTo(width / 2 - width / 40, height / 9, width - width / 4 - unit3, height / 3); // top
        path.quadTo(ViewUtils.subtractMulDiv(width, 34, 100, width), height * 40 / 100, width / 2, height / 2); // right
        canvas.drawPath(path, outlinePaint);

        // The same outline, raised by height/40 and narrowed, is painted over the first in the
        // background color. Its top control point sits lower, at height/4 instead of height/9, so
        // a band of the first shape stays visible.
        path = new Path();
        path.moveTo(width / 2, height / 2 - height / 40); // center
        path.quadTo(width * 37 / 100, height * 42 / 100, unit * 2 + width / 4, height / 3); // left
        path.quadTo(width / 2 - width / 40, height / 4, width - width / 4 - unit4, height / 3); // top
        path.quadTo(width - width * 34 / 100 - unit, height * 40 / 100, width / 2, height / 2 - height / 40); // right
        canvas.drawPath(path, shadowPaint);

        // Closed shape with a straight top edge at height/2 - height/6, returning along a curve
        // whose control point is (width/2, height/2 - height/20).
        path = new Path();
        path.moveTo(ViewUtils.subtractMulDiv(unit, 3, 2, width * 2 / 5), height / 2 - height / 6);
        path.lineTo(width * 3 / 5, height / 2 - height / 6);
        path.quadTo(width / 2, height / 2 - height / 20, ViewUtils.subtractMulDiv(unit, 3, 2, width * 2 / 5), height / 2 - height / 6);
        canvas.drawPath(path, outlinePaint);

        // The left and right side shapes mirror each other about the center and both end on a
        // straight edge at 67 percent of the height; their paint style comes from
        // ViewUtils.applyPaintColor.
        path.reset();
        path.moveTo(width/2 - unit, height / 2);
        path.quadTo(CanvasPathOps.mulDivSubtract(width, 36, 100, unit), height * 45 / 100, width * 28 / 100, height * 38 / 100);
        path.quadTo(CanvasPathOps.mulDivSubtract(width, 5, 100, unit), height * 50 / 100, unit, height * 67 / 100);
        path.lineTo(width / 2, height * 67 / 100);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(width - width / 2 + unit / 2, height / 2);
        path.quadTo(ViewUtils.subtractMulDiv(width, 36, 100, width) + unit / 2, height * 45 / 100, ViewUtils.subtractMulDiv(width, 32, 100, width), height * 38 / 100);
        path.quadTo(ViewUtils.subtractMulDiv(width, 5, 100, width) + unit / 2, height * 50 / 100, width - unit, height * 67 / 100);
        path.lineTo(width - width / 2, height * 67 / 100);
        canvas.drawPath(path, strokePaint);

        // Each framed rectangle is drawn first with fillPaint and then inset with accentPaint, so
        // a background-colored border surrounds a foreground panel; the inset one must come second
        // or it would be hidden. Example for 700 x 1200: this outer rectangle spans x 140 to 560
        // and y 540 to 780.
        path.reset();
        path.moveTo(fifthX, height / 2 - height / 20);
        path.lineTo(width - fifthX, height / 2 - height / 20);
        path.lineTo(width - fifthX, height * 65 / 100);
        path.lineTo(fifthX, height * 65 / 100);
        path.lineTo(fifthX, height / 2 - height / 20);
        path.close();
        canvas.drawPath(path, fillPaint);

        path.reset();
        path.moveTo(fifthX + unit, height / 2 - height / 20 + unit);
        path.lineTo(width - fifthX - unit, height / 2 - height / 20 + unit);
        path.lineTo(width - fifthX - unit, CanvasPathOps.mulDivSubtract(height, 65, 100, unit));
        path.lineTo(fifthX + unit, CanvasPathOps.mulDivSubtract(height, 65, 100, unit));
        path.lineTo(fifthX + unit, height / 2 - height / 20 + unit);
        path.close();
        canvas.drawPath(path, accentPaint);

        // A wider bar below the main rectangle, from width/6 to width - width/6 and from 65 to 70
        // percent of the height, both raised by height/50. For 700 x 1200 that is x 116 to 584 and
        // y 756 to 816.
        path.reset();
        path.moveTo(width / 6, height * 65 / 100 - height / 50);
        path.lineTo(width - width / 6, height * 65 / 100 - height / 50);
        path.lineTo(width - width / 6, height * 70 / 100 - height / 50);
        path.lineTo(width / 6, height * 70 / 100 - height / 50);
        path.lineTo(width / 6, height * 65 / 100 - height / 50);
        path.close();
        canvas.drawPath(path, fillPaint);

        path.reset();
        path.moveTo(width / 6 + unit, ViewUtils.mulDivAdd(height, 65, 100, unit) - height / 50);
        path.lineTo(width - width / 6 - unit, ViewUtils.mulDivAdd(height, 65, 100, unit) - height / 50);
        path.lineTo(width - width / 6 - unit, CanvasPathOps.mulDivSubtract(height, 70, 100, unit) - height / 50);
        path.lineTo(width / 6 + unit, CanvasPathOps.mulDivSubtract(height, 70, 100, unit) - height / 50);
        path.lineTo(width / 6 + unit, ViewUtils.mulDivAdd(height, 65, 100, unit) - height / 50);
        path.close();
        canvas.drawPath(path, accentPaint);

        // A small panel six units wide at the lower edge of the main rectangle, with its inner
        // panel inset by half a unit. For 700 x 1200 the outer one spans x 175 to 295 and y 744 to
        // 780.
        path.reset();
        path.moveTo(width / 4, height * 3 / 5 + height / 50);
        path.lineTo(width / 4 + unit * 6, height * 3 / 5 + height / 50);
        path.lineTo(width / 4 + unit * 6, height * 65 / 100);
        path.lineTo(width / 4, height * 65 / 100);
        path.lineTo(width / 4, height * 3 / 5 + height / 50);
        path.close();
        canvas.drawPath(path, fillPaint);

        path.reset();
        path.moveTo(width / 4 + unit/2, height * 3 / 5 + height / 50 + unit/2);
        path.lineTo(width / 4 + unit * 5 + unit/2, height * 3 / 5 + height / 50 + unit/2);
        path.lineTo(width / 4 + unit * 5 + unit/2, height * 65 / 100 - unit/2);
        path.lineTo(width / 4 + unit/2, height * 65 / 100 - unit/2);
        path.lineTo(width / 4 + unit/2, height * 3 / 5 + height / 50 + unit/2);
        path.close();
        canvas.drawPath(path, accentPaint);

        path.reset();
        // Mirror of the left panel, measured from width - width/4 toward the center.
        path.moveTo(width - width / 4, height * 3 / 5 + height / 50);
        path.lineTo(width - width / 4 - unit * 6, height * 3 / 5 + height / 50);
        path.lineTo(width - width / 4 - unit * 6, height * 65 / 100);
        path.lineTo(width - width / 4, height * 65 / 100);
        path.lineTo(width - width / 4, height * 3 / 5 + height / 50);
        path.close();
        canvas.drawPath(path, fillPaint);

        path.reset();
        path.moveTo(width - width / 4 - unit/2, height * 3 / 5 + height / 50 + unit/2);
        path.lineTo(width - width / 4 - unit * 6 + unit/2, height * 3 / 5 + height / 50+ unit/2);
        path.lineTo(width - width / 4 - unit * 6 + unit/2, height * 65 / 100 - unit/2);
        path.lineTo(width - width / 4 - unit/2, height * 65 / 100 - unit/2);
        path.lineTo(width - width / 4 - unit/2, height * 3 / 5 + height / 50 + unit/2);
        path.close();
        canvas.drawPath(path, accentPaint);

        // columns of random text across the view
        for (int i = 0; i < height; i += step) {
            // Each loop draws one column, with new text from ViewUtils.appendRandomInt every step
            // pixels from y 0 to the last multiple of step below height. y is the text baseline,
            // so the row at 0 sits mostly above the view. Example: height 1200 and step 40 give 30
            // rows per column.
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    0, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    edgeX, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            // Columns switch between textPaint (size step) and labelPaint (size unit) to mix two
            // text sizes across the view.
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    seventhX, i, labelPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    fifthX - quarterUnit, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    quarterX + halfUnit, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    thirdX, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    thirdX + step, i, labelPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    thirdX + unit4, i, labelPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    centerX, i, labelPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    centerX + step - halfUnit, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            // Columns on the right half take x positions measured back from width, so they roughly
            // mirror those on the left; for width 700, width - thirdX - step is 427.
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    width - thirdX - step, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    width - thirdX + halfUnit, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    width - quarterX, i, labelPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    width - seventhX - unit - halfUnit, i, labelPaint);
        }

        for (int i = 0; i < height; i += step) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    width - seventhX + halfUnit, i, textPaint);
        }

        for (int i = 0; i < height; i += step) {
            // The last column sits edgeX in from the right edge, matching the one at edgeX on the
            // left; for width 700 it starts at x 654.
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder("")).toString(),
                    width - edgeX, i, textPaint);
        }
    }
}
