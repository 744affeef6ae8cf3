/*
 * Paints a repeating motif over a black background: two crossed diamonds, a framed square with an
 * arrow on each side, and star outlines. Every size is a multiple of one hundredth of the view
 * width. Colors come either from a preset pair picked by index or from a color code, and
 * setBrightness rebuilds the pair from that code and invalidates the view. The constructor
 * precomputes every unit multiple that onDraw needs, so drawing only adds them to tile centres.
 * onDraw walks two offset grids of tile centres, reusing one Path and two Paints that it resets
 * for each tile.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;

/**
 * DiamondPattern Class.
 */
public final class DiamondPattern extends ColorPickerBase {

    /**
     * fillPaint draws the diamond and arrow fills in colors[1] and also the black underlay
     * strokes; strokePaint draws the colors[0] strokes laid over those underlays.
     */
    public final Paint fillPaint, strokePaint;
    /**
     * One Path is shared by every shape in onDraw, so each shape begins with reset; without it the
     * new outline would be joined to the previous one and drawn again.
     */
    public final Path path;
    /**
     * All sizes are multiples of unit, one hundredth of size, fixed at construction; a later
     * change of view size does not rescale the pattern.
     */
    public final float
            halfUnit, quarterUnit,
            threeHalfUnit,
            fiveUnit, sixUnit, sevenUnit,
            fourUnit, nineUnit, twelveUnit,
            tenUnit, fifteenUnit, eighteenUnit,
            unit, size, height;
    // keep a blur effect
    public final BlurMaskFilter blurFilter;
    /**
     * Rounds path corners with a radius of two units; onDraw attaches it to both paints for the
     * diamonds and star outlines, and each Paint.reset removes it again.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Color text placed after the "#" and alpha text whenever colors are rebuilt from a code;
     * setBrightness depends on it, while the index branch of the constructor ignores it.
     */
    public final String colorCode;
    /**
     * Index 0 colors the square and star strokes and index 1 fills the diamonds and arrows; both
     * are parsed with Color.parseColor for every tile, so each must be a valid color string.
     */
    public String[] colors;
    // Polar coordinates of the current path point
    public double angle;
    /**
     * radius and pointX, like angle, are scratch values overwritten for every diamond vertex in
     * onDraw; no shown code reads them between frames.
     */
    public float radius;
    public float pointX;

    /**
     * Constructor.
     *
     * @param width   The width of the CanvasView
     * @param height  The height of the CanvasView
     * @param index   The color index, or -1 to build the colors from the color code
     * @param context The context for the class
     * @param color   The color code
     */
    public DiamondPattern(final int width, final int height, final int index, final Context context, final String color) {
        super(context);
        colorCode = color;

        // Building from the code takes priority only when index is -1 and a code is present;
        // colors[0] is built with the value 10 and colors[1] with 0.
        if (index == -1 && colorCode != null) {
            colors = new String[]{ViewUtils.appendValueText(10, new StringBuilder("#"), colorCode), ViewUtils.appendValueText(0, new StringBuilder("#"), colorCode)};

        } else {

            final List<String[]> colorList = getPossibleColorList();
            // Any index outside the list falls back to entry 0, including -1 with a null color
            // code; for example index 25 against the twenty presets selects entry 0.
            if (colorList != null && index >= 0 && index < colorList.size()) {
                colors = colorList.get(index);
            } else {
                colors = colorList.get(0);
            }

        }
        size = width;
        this.height = height;
        // size is a float, so unit keeps fractions: a width of 1080 gives unit 10.8, halfUnit 5.4,
        // threeHalfUnit 16.2 and fiveUnit 54.
        unit = size / 100;

        // Blur radius of 5 pixels in NORMAL style, blurring both inside and outside the shape
        // edge; onDraw attaches it to strokePaint before the tile loops.
        blurFilter = new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL);
        // Both paints start anti-aliased; onDraw turns anti-aliasing back on after every reset,
        // since reset clears this flag.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The corner radius follows the view width, e.g. 21.6 pixels when unit is 10.8.
        cornerEffect = new CornerPathEffect(unit * 2.0f);
        path = new Path();

        halfUnit = unit / 2;
        threeHalfUnit = 3 * unit / 2;
        fiveUnit = 5 * unit;
        sixUnit = 6 * unit;
        sevenUnit = 7 * unit;
        fourUnit = 4 * unit;
        nineUnit = 9 * unit;
        quarterUnit = unit / 4;
        twelveUnit = 12 * unit;
        tenUnit = 10 * unit;
        fifteenUnit = 15 * unit;
        eighteenUnit = 18 * unit;
    }

    @Override
    /**
     * Default brightness.
     *
     * @return brightness
     */
    public int getDefaultBrightness() {
        // The same 10 is passed to appendDifferenceText in setBrightness and to appendValueText
        // for colors[0] in the constructor.
        return 10;
    }

    /**
     * Builds a new list on every call with twenty two-color entries in fixed order; the
     * constructor indexes into it and falls back to the first entry, so reordering entries changes
     * which colors an index selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {

        // Make a List
        final List<String[]> possibleList = new LinkedList<>();
        possibleList.add(new String[]{"#4D6e52ec", "#336e52ec"});
        possibleList.add(new String[]{"#4DFF0000", "#33FF0000"});
        possibleList.add(new String[]{"#4DFFCD02", "#33FFCD02"});
        possibleList.add(new String[]{"#4D0BD318", "#330BD318"});
        possibleList.add(new String[]{"#4D87CEFA", "#3387CEFA"});
        possibleList.add(new String[]{"#33b3ffb3", "#4Db3ffb3"});
        possibleList.add(new String[]{"#33C86EDF", "#4DC86EDF"});
        possibleList.add(new String[]{"#4D808000", "#33808000"});
        possibleList.add(new String[]{"#4DF0A30A", "#33F0A30A"});
        possibleList.add(new String[]{"#4DA04000", "#33A04000"});
        possibleList.add(new String[]{"#4DCCCCCC", "#33CCCCCC"});
        possibleList.add(new String[]{"#4D76608A", "#3376608A"});
        possibleList.add(new String[]{"#4D87794E", "#3387794E"});
        possibleList.add(new String[]{"#4DD80073", "#33D80073"});
        possibleList.add(new String[]{"#4D6D8764", "#336D8764"});
        possibleList.add(new String[]{"#4D825A2C", "#33825A2C"});
        possibleList.add(new String[]{"#4D4d79ff", "#334d79ff"});
        possibleList.add(new String[]{"#4Dff6600", "#33ff6600"});
        possibleList.add(new String[]{"#4D6A00FF", "#336A00FF"});
        possibleList.add(new String[]{"#4D1BA1E2", "#331BA1E2"});

        return possibleList;
    }

    /**
     * colors[0] becomes "#" plus alpha text derived from the brightness percentage plus colorCode,
     * and colors[1] is derived from the same input and 10; both rely on colorCode being set.
     */
    @Override
    /**
     * Rebuilds the colors from a brightness value.
     *
     * @param input the brightness
     */
    public final void setBrightness(final int input) {

        colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(input) + colorCode,
            ViewUtils.appendDifferenceText(input, 10, new StringBuilder("#"), colorCode)};
        // Schedules a redraw so onDraw parses the new colors on the next frame.
        invalidate();
    }

    /**
     * No work is done here; the colors in use change through the constructor or setBrightness.
     */
    @Override
    /**
     * on color change event
     */
    public final void onColorChanged() {
    }

    @Override
    /**
     * Draw the view.
     * @param canvas for canvas
     */
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Black covers the whole canvas before any shape, so translucent colors blend with black
        // and nothing from an earlier frame shows through.
        canvas.drawColor(Color.BLACK);

        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(halfUnit);
        strokePaint.setMaskFilter(blurFilter);

        // First grid: centres start 14 units before the origin and step 37 units both ways, up to
        // twice the view size, so tiles cut by the top and left edges still show. With width 1080
        // (unit 10.8), x takes -151.2, 248.4, 648, 1047.6, 1447.2 and 1846.8; the next, 2246.4,
        // exceeds 2160.
        for (float y = -unit * 14; y <= height * 2; y += 37 * unit) {
            for (float x = -unit * 14; x <= size * 2; x += 37 * unit) {

                // Inner diamond
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setPathEffect(cornerEffect);
                path.reset();
                // Color.parseColor throws IllegalArgumentException for an unrecognised string,
                // which would abort the frame.
                fillPaint.setColor(Color.parseColor(colors[1]));

                // Vertices go round at 225, 315, 45 and 135 degrees with radii alternating between
                // 1.5 and 5 units, so opposite vertices share a radius and the diamond is long
                // along the 315/135 pair.
                angle = 225;
                radius = threeHalfUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                float pointY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.moveTo(pointX, pointY);
                angle = 315;
                radius = fiveUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                pointY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 45;
                radius = threeHalfUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                pointY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 135;
                radius = fiveUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                pointY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 225;
                radius = threeHalfUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                pointY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, pointY);
                path.close();
                canvas.drawPath(path, fillPaint);

                // Crossed diamond
                path.reset();
                // The crossed diamond swaps the radii, giving the 225/45 pair five units, so its
                // long axis lies across the first diamond's; it reuses the fill color and corner
                // effect already set.
                angle = 135;
                radius = threeHalfUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                pointY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.moveTo(pointX, pointY);
                angle = 225;
                radius = fiveUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                pointY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 315;
                radius = threeHalfUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                pointY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 45;
                radius = fiveUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                pointY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 135;
                radius = threeHalfUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                pointY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, pointY);
                path.close();
                canvas.drawPath(path, fillPaint);

                // Inside Square
                fillPaint.reset();
                fillPaint.setAntiAlias(true);
                fillPaint.setColor(Color.BLACK);
                fillPaint.setStyle(Paint.Style.STROKE);
                fillPaint.setStrokeWidth(unit);

                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor(colors[0]));
                strokePaint.setStrokeWidth(unit);

                // The square spans five units each way from the centre; with centre (0,0) and unit
                // 10.8 its edges are at -54 and 54, and the arrows and star outline start from
                // these edges.
                final float top = y - fiveUnit;
                final float left = x - fiveUnit;
                final float bottom = y + fiveUnit;
                final float right = x + fiveUnit;

                // Black is stroked first at the same width, so colors[0] is laid over an opaque
                // base instead of blending with the diamonds beneath.
                canvas.drawRect(left, top, right, bottom, fillPaint);
                canvas.drawRect(left, top, right, bottom, strokePaint);

                fillPaint.setColor(Color.parseColor(colors[1]));
                fillPaint.setStyle(Paint.Style.FILL);
                path.reset();

                // Arrows on the four sides; each helper call draws the path so far
                // and returns the start coordinate of the next arrow
                path.moveTo(x - unit, top - halfUnit);
                // The top arrow runs from half a unit above the square to a tip 7.5 units above
                // the centre and is two units wide; with unit 10.8 and y 0 its base is at -59.4,
                // its shoulders at -70.2 and its tip at -81.
                path.lineTo(x - unit, y - sixUnit - halfUnit);
                path.lineTo(x, y - sevenUnit - halfUnit);
                path.lineTo(x + unit, y - sixUnit - halfUnit);
                path.lineTo(x + unit, top - halfUnit);
                // pointY is reused here as the start y of the bottom arrow, which mirrors the top
                // one.
                pointY = ViewUtils.drawPathAddSum(canvas, path, fillPaint, bottom, halfUnit);

                path.moveTo(x - unit, pointY);
                path.lineTo(x - unit, y + sixUnit + halfUnit);
                path.lineTo(x, y + sevenUnit + halfUnit);
                path.lineTo(x + unit, y + sixUnit + halfUnit);
                path.lineTo(x + unit, pointY);
                // The returned value, derived from left and halfUnit, is the x where the left
                // arrow starts.
                float sideX = ViewUtils.drawPathAndDiff(canvas, path, fillPaint, left, halfUnit);

                path.moveTo(sideX, y - unit);
                path.lineTo(x - sixUnit - halfUnit, y - unit);
                path.lineTo(x - sevenUnit - halfUnit, y);
                path.lineTo(x - sixUnit - halfUnit, y + unit);
                path.lineTo(sideX, y + unit);
                // sideX is reused for the right arrow, now derived from right.
                sideX = ViewUtils.drawPathAddSum(canvas, path, fillPaint, right, halfUnit);

                path.moveTo(sideX, y - unit);
                path.lineTo(x + sixUnit + halfUnit, y - unit);
                path.lineTo(x + sevenUnit + halfUnit, y);
                path.lineTo(x + sixUnit + halfUnit, y + unit);
                path.lineTo(sideX, y + unit);
                // The last arrow is drawn directly because no further start coordinate is needed.
                canvas.drawPath(path, fillPaint);

                // Star outline
                fillPaint.setColor(Color.BLACK);
                // The corner effect must be set again because the reset before the square cleared
                // it.
                fillPaint.setPathEffect(cornerEffect);
                fillPaint.setStyle(Paint.Style.STROKE);
                fillPaint.setStrokeWidth(unit);

                // strokePaint still holds colors[0] from the square, since nothing reset it in
                // between.
                strokePaint.setPathEffect(cornerEffect);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(unit);
                path.reset();

                // Twenty-four points: near each square corner, then shoulders at four and nine
                // units and a spike along each axis reaching twelve units, whose tip is a short
                // crossing half a unit wide.
                path.moveTo(x - sixUnit, top);
                path.lineTo(x - fourUnit, y - nineUnit);
                path.lineTo(x + quarterUnit, y - twelveUnit);
                path.lineTo(x - quarterUnit, y - twelveUnit);
                path.lineTo(x + fourUnit, y - nineUnit);
                path.lineTo(x + sixUnit, top);
                path.lineTo(right, y - sixUnit);
                path.lineTo(x + nineUnit, y - fourUnit);
                path.lineTo(x + twelveUnit, y + quarterUnit);
                path.lineTo(x + twelveUnit, y - quarterUnit);
                path.lineTo(x + nineUnit, y + fourUnit);
                path.lineTo(right, y + sixUnit);
                path.lineTo(x + sixUnit, bottom);
                path.lineTo(x + fourUnit, y + nineUnit);
                path.lineTo(x - quarterUnit, y + twelveUnit);
                path.lineTo(x + quarterUnit, y + twelveUnit);
                path.lineTo(x - fourUnit, y + nineUnit);
                path.lineTo(x - sixUnit, bottom);
                path.lineTo(left, y + sixUnit);
                path.lineTo(x - nineUnit, y + fourUnit);
                path.lineTo(x - twelveUnit, y - quarterUnit);
                path.lineTo(x - twelveUnit, y + quarterUnit);
                path.lineTo(x - nineUnit, y - fourUnit);
                path.lineTo(left, y - sixUnit);
                // As with the square, a black stroke goes down first and the colored stroke of the
                // same width covers it.
                canvas.drawPath(path, fillPaint);
                canvas.drawPath(path, strokePaint);

                // Outer star outline
                strokePaint.setStrokeWidth(threeHalfUnit);
                fillPaint.setStrokeWidth(threeHalfUnit);
                path.reset();

                path.moveTo(x - tenUnit, y - nineUnit);
                path.lineTo(left, y - fifteenUnit);
                path.lineTo(x + quarterUnit, y - eighteenUnit);
                path.lineTo(x - quarterUnit, y - eighteenUnit);
                path.lineTo(right, y - fifteenUnit);
                path.lineTo(x + tenUnit, y - nineUnit);
                path.lineTo(x + nineUnit, y - tenUnit);
                path.lineTo(x + fifteenUnit, top);
                path.lineTo(x + eighteenUnit, y + quarterUnit);
                path.lineTo(x + eighteenUnit, y - quarterUnit);
                path.lineTo(x + fifteenUnit, bottom);
                path.lineTo(x + nineUnit, y + tenUnit);
                path.lineTo(x + tenUnit, y + nineUnit);
                path.lineTo(right, y + fifteenUnit);
                path.lineTo(x - quarterUnit, y + eighteenUnit);
                path.lineTo(x + quarterUnit, y + eighteenUnit);
                path.lineTo(left, y + fifteenUnit);
                path.lineTo(x - tenUnit, y + nineUnit);
                path.lineTo(x - nineUnit, y + tenUnit);
                path.lineTo(x - fifteenUnit, bottom);
                path.lineTo(x - eighteenUnit, y - quarterUnit);
                path.lineTo(x - eighteenUnit, y + quarterUnit);
                path.lineTo(x - fifteenUnit, top);
                path.lineTo(x - nineUnit, y - tenUnit);
                canvas.drawPath(path, fillPaint);
                canvas.drawPath(path, strokePaint);

                // Reset paint
                fillPaint.reset();
                fillPaint.setAntiAlias(true);
                strokePaint.reset();
                strokePaint.setAntiAlias(true);

            }
        }

        // Second grid: centres start 30.5 units before the origin, x steps 36 units and y steps
        // 36.5 units, unlike the first grid's 37, so the two grids shift against each other across
        // the view; with unit 10.8, y starts at -329.4 and steps 394.2.
        for (float y = -30 * unit - halfUnit; y <= height * 2; y += 36 * unit + halfUnit) {
            for (float x = -30 * unit - halfUnit; x <= size * 2; x += 36 * unit) {

                // Inner diamond
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setPathEffect(cornerEffect);
                path.reset();
                fillPaint.setColor(Color.parseColor(colors[1]));

                // Same diamond pair as in the first grid, drawn around this grid's centres.
                angle = 225;
                radius = threeHalfUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                // innerY plays the part that pointY plays in the first grid, first for vertex y
                // values and later for the bottom arrow start.
                float innerY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.moveTo(pointX, innerY);
                angle = 315;
                radius = fiveUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                innerY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, innerY);
                angle = 45;
                radius = threeHalfUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                innerY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, innerY);
                angle = 135;
                radius = fiveUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                innerY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, innerY);
                angle = 225;
                radius = threeHalfUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                innerY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, innerY);
                path.close();
                canvas.drawPath(path, fillPaint);

                // Crossed diamond
                path.reset();
                angle = 135;
                radius = threeHalfUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                innerY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.moveTo(pointX, innerY);
                angle = 225;
                radius = fiveUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                innerY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, innerY);
                angle = 315;
                radius = threeHalfUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                innerY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, innerY);
                angle = 45;
                radius = fiveUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                innerY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, innerY);
                angle = 135;
                radius = threeHalfUnit;
                pointX = (float) ViewUtils.polarXDegrees(angle, radius, x);
                innerY = (float) ViewUtils.polarYDegrees(angle, radius, y);
                path.lineTo(pointX, innerY);
                path.close();
                canvas.drawPath(path, fillPaint);

                // Inside Square
                fillPaint.reset();
                fillPaint.setAntiAlias(true);
                fillPaint.setColor(Color.BLACK);
                fillPaint.setStyle(Paint.Style.STROKE);
                fillPaint.setStrokeWidth(unit);

                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor(colors[0]));
                strokePaint.setStrokeWidth(unit);

                final float top = y - fiveUnit;
                final float left = x - fiveUnit;
                final float bottom = y + fiveUnit;
                final float right = x + fiveUnit;

                canvas.drawRect(left, top, right, bottom, fillPaint);
                canvas.drawRect(left, top, right, bottom, strokePaint);

                fillPaint.setColor(Color.parseColor(colors[1]));
                fillPaint.setStyle(Paint.Style.FILL);
                path.reset();

                // Arrows on the four sides; each helper call draws the path so far
                // and returns the start coordinate of the next arrow
                path.moveTo(x - unit, top - halfUnit);
                path.lineTo(x - unit, y - sixUnit - halfUnit);
                path.lineTo(x, y - sevenUnit - halfUnit);
                path.lineTo(x + unit, y - sixUnit - halfUnit);
                path.lineTo(x + unit, top - halfUnit);
                innerY = ViewUtils.drawPathAddSum(canvas, path, fillPaint, bottom, halfUnit);

                path.moveTo(x - unit, innerY);
                path.lineTo(x - unit, y + sixUnit + halfUnit);
                path.lineTo(x, y + sevenUnit + halfUnit);
                path.lineTo(x + unit, y + sixUnit + halfUnit);
                path.lineTo(x + unit, innerY);
                float sideX = ViewUtils.drawPathAndDiff(canvas, path, fillPaint, left, halfUnit);

                path.moveTo(sideX, y - unit);
                path.lineTo(x - sixUnit - halfUnit, y - unit);
                path.lineTo(x - sevenUnit - halfUnit, y);
                path.lineTo(x - sixUnit - halfUnit, y + unit);
                path.lineTo(sideX, y + unit);
                sideX = ViewUtils.drawPathAddSum(canvas, path, fillPaint, right, halfUnit);

                path.moveTo(sideX, y - unit);
                path.lineTo(x + sixUnit + halfUnit, y - unit);
                path.lineTo(x + sevenUnit + halfUnit, y);
                path.lineTo(x + sixUnit + halfUnit, y + unit);
                path.lineTo(sideX, y + unit);
                canvas.drawPath(path, fillPaint);

                // Star outline
                fillPaint.setColor(Color.BLACK);
                fillPaint.setPathEffect(cornerEffect);
                fillPaint.setStyle(Paint.Style.STROKE);
                fillPaint.setStrokeWidth(unit);

                strokePaint.setPathEffect(cornerEffect);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(unit);
                path.reset();

                path.moveTo(x - sixUnit, top);
                path.lineTo(x - fourUnit, y - nineUnit);
                path.lineTo(x + quarterUnit, y - twelveUnit);
                path.lineTo(x - quarterUnit, y - twelveUnit);
                path.lineTo(x + fourUnit, y - nineUnit);
                path.lineTo(x + sixUnit, top);
                path.lineTo(right, y - sixUnit);
                path.lineTo(x + nineUnit, y - fourUnit);
                path.lineTo(x + twelveUnit, y + quarterUnit);
                path.lineTo(x + twelveUnit, y - quarterUnit);
                path.lineTo(x + nineUnit, y + fourUnit);
                path.lineTo(right, y + sixUnit);
                path.lineTo(x + sixUnit, bottom);
                path.lineTo(x + fourUnit, y + nineUnit);
                path.lineTo(x - quarterUnit, y + twelveUnit);
                path.lineTo(x + quarterUnit, y + twelveUnit);
                path.lineTo(x - fourUnit, y + nineUnit);
                path.lineTo(x - sixUnit, bottom);
                path.lineTo(left, y + sixUnit);
                path.lineTo(x - nineUnit, y + fourUnit);
                path.lineTo(x - twelveUnit, y - quarterUnit);
                path.lineTo(x - twelveUnit, y + quarterUnit);
                path.lineTo(x - nineUnit, y - fourUnit);
                path.lineTo(left, y - sixUnit);
                canvas.drawPath(path, fillPaint);
                canvas.drawPath(path, strokePaint);

                // Reset paint
                fillPaint.reset();
                fillPaint.setAntiAlias(true);
                strokePaint.reset();
                strokePaint.setAntiAlias(true);

            }
        }
    }

}
