/*
 * Draws a fixed decorative scene on a canvas and lets its colors be changed: a solid background
 * fill, a network of dots and connecting lines toward the left, a set of concentric arc rings
 * centred at 57% of the width and 32% of the height, and rows of filled or outlined hexagons and
 * dot-cornered hexagons below the rings. All geometry is scaled from the width and height given to
 * the constructor, not from the view's measured size. Colors come from the three-entry
 * colorPalette: the constructor builds it from a hex color or picks it from getPossibleColorList,
 * and setBrightness replaces it and calls invalidate. onDraw first calls drawPattern, then draws
 * the rings and calls drawHexRing and drawHexDot; every helper shares one Paint, one Path, one
 * RectF and the scratch fields radius, lastX and lastY.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;


import java.util.LinkedList;
import java.util.List;

/**
 * One instance owns a single Paint, Path and RectF that every draw call mutates, so each helper
 * sets the style, stroke width and color it needs before drawing rather than relying on what the
 * previous helper left.
 */
public final class RingDialView extends ColorPickerBase {

    /**
     * Three color strings parsed with Color.parseColor at draw time; onDraw and the helpers read
     * index 0 for the rings and small hexagons and index 2 for the dot network, large hexagons and
     * hex dots.
     */
    public String[] colorPalette;
    /**
     * Scratch value overwritten many times per frame: drawPattern sets it to three dot sizes in
     * turn, and onDraw then sets it to each ring radius before building that ring's bounds.
     */
    public float radius;
    public float innerRadius;
    public float centerX;
    public float centerY;
    /**
     * lastX and lastY hold the most recent hexagon vertex computed by drawHexRing or drawHexDot;
     * they are only meaningful during those calls.
     */
    public float lastX;
    public float lastY;
    public final int size;
    /**
     * Base unit for all stroke widths, the width divided by 35 in integer arithmetic; for example
     * width 350 gives 10, and a width under 35 gives 0.
     */
    public final int strokeUnit;
    public final Path path;
    public final Paint paint;
    public final int height;
    /**
     * Reused for every arc in onDraw; it is reset with rect.set before each group of arcs, so a
     * group must not be drawn before its bounds are set.
     */
    public final RectF arcBounds;
    public final String colorHex;

    public RingDialView(final Context context, int width, int height, int brightnessSwitch, String hexColor,boolean isDarkBackground ) {
        super(context);
        System.currentTimeMillis();
        colorHex = hexColor;

        // A brightnessSwitch of exactly -1 together with a non-null hex color selects a palette
        // derived from that color, with different prefixes for dark and light backgrounds; any
        // other value picks a preset from getPossibleColorList.
        if (brightnessSwitch == -1 && hexColor != null) {
          if (isDarkBackground) colorPalette = new String[]{ViewUtils.concat("#4D",hexColor),"#4DFFFFFF",ViewUtils.concat("#5D",hexColor)};
            else colorPalette = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), hexColor),
                    ViewUtils.appendValueText(20, new StringBuilder("#"), "FFFFFF"),
                    ViewUtils.appendValueText(15, new StringBuilder("#"), hexColor)};

        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // A brightnessSwitch outside 0 to size minus 1 falls back to the first preset, so for
            // example 25 with the list of 20 entries gives index 0.
            if (possibleColorList == null || brightnessSwitch < 0 || brightnessSwitch >= possibleColorList.size())
                colorPalette = possibleColorList.get(0);
                 else colorPalette = possibleColorList.get(brightnessSwitch);
        }

        size = width;
        // Integer division truncates, so widths 350 to 384 all give a strokeUnit of 10.
        strokeUnit = width / 35;
        path = new Path();
        // Anti-aliasing is enabled once here and kept for every later shape drawn with this paint.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.height = height ;
        final int currentX = width / 2;
        final int currentY = height / 2;
        // Bounds are filled in later by onDraw, so an empty rectangle is enough here.
        arcBounds = new RectF();


    }

    /**
     * Rebuilds all three palette entries from colorHex at the given brightness, then invalidate
     * schedules a redraw so onDraw reads the new array; the old array is replaced, not edited.
     */
    @Override
    public final void setBrightness(final int brightness) {
        final String[] strings = new String[3];
        String hexColor = LauncherHelper.percentToHexAlpha(brightness);
        // The first entry is the hex string returned by percentToHexAlpha placed directly in front
        // of colorHex after a leading hash.
        strings[0] = "#" + hexColor + colorHex;
        strings[1] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), "FFFFFF");
        // The third entry is built by appendDifferenceText from the brightness and a difference of
        // 5 rather than by appendValueText, so it differs from the second entry even at the same
        // brightness.
        strings[2] = ViewUtils.appendDifferenceText(brightness, 5, new StringBuilder("#"), colorHex);
        colorPalette = strings;
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    /**
     * Fills a circle with whatever color the paint holds, then switches the shared paint back to
     * STROKE so the drawLine calls that follow in drawPattern are unaffected by the fill.
     */
    public final void drawDot(final float x, final float y, final float dotSize, final Canvas canvas) {
        final Paint localPaint = this.paint;
        localPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y, dotSize, localPaint);
        localPaint.setStyle(Paint.Style.STROKE);
    }

    // x is the hexagon radius, (y, z) the centre of the first hexagon; each further one moves right by 2 * x.
    public final void drawHexRing(final Canvas canvas, final float x, float y, final float z, final int count, final Paint paint, final boolean b) {
        // Sets the shared paint's stroke width to strokeUnit / 8, overriding whatever width the
        // caller set just before; for example strokeUnit 10 gives 1.25.
        paint.setStrokeWidth(this.strokeUnit / 8f);

        for (int i = 0; i < count; i++) {
            // When b is true, only the third hexagon (index 2) is outlined and every other one is
            // filled, and the style is chosen again for every hexagon so one outline does not
            // carry over.
            if (b && i == 2) paint.setStyle(Paint.Style.STROKE);
             else paint.setStyle(Paint.Style.FILL);
            // The first vertex is taken at 30 degrees and the inner loop adds 90, 150, 210, 270
            // and 330, giving six vertices spaced 60 degrees apart.
            final double radians = 30 * Math.PI / 180;
            this.lastX = (float) ViewUtils.polarX(radians, x, y);
            this.lastY = (float) ViewUtils.polarY(radians, x, z);
            // The shared path is cleared for each hexagon; without the reset every hexagon would
            // be added to the previous outline and redrawn.
            this.path.reset();
            this.path.moveTo(this.lastX, this.lastY);

            for (int j = 90; j <= 360; j += 60) {
                final double radians2 = (double)j * Math.PI / 180;
                this.lastX = (float) ViewUtils.polarX(radians2, x, y);
                this.lastY = (float)  ViewUtils.polarY(radians2, x, z);
                this.path.lineTo(this.lastX, this.lastY);
            }

            // Each hexagon is shifted by twice its radius along the first coordinate, so with
            // radius 24.5 the centres are 49 apart.
            final float n = 2f * x;
            y += n;
            // Closing the path joins the last vertex back to the first, so the 330-to-30 degree
            // edge is drawn too.
            this.path.close();
            canvas.drawPath(this.path, paint);
        }
    }


    /**
     * Draws a filled dot at each of the six hexagon vertices and then strokes the outline through
     * them; it sets its own color (palette index 2) and style, so the caller's paint settings are
     * not used.
     */
    public final void drawHexDot(float hexRadius, float centerX, float centerY, final Canvas canvas) {
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colorPalette[2]));
        paint.setStrokeWidth(strokeUnit / 6f);

        float dotRadius = size / 100;
        final double radians = 30 * Math.PI / 180;

        this.lastX = (float) ViewUtils.polarX(radians, hexRadius, centerX);
        this.lastY = (float)  ViewUtils.polarY(radians, hexRadius, centerY);

        path.reset();
        path.moveTo(lastX, lastY);
        // The dot for the starting vertex is drawn here because the loop below only covers the
        // five remaining vertices.
        canvas.drawCircle(lastX, lastY, dotRadius, paint);

        for (int i = 90; i <= 360; i += 60) {
            final double angle = i * Math.PI / 180;

            lastX = (float) ViewUtils.polarX(angle, hexRadius, centerX);
            lastY = (float)  ViewUtils.polarY(angle, hexRadius, centerY);

            path.lineTo(lastX, lastY);
            canvas.drawCircle(lastX, lastY, dotRadius, paint);
        }

        // The paint is switched to STROKE before the closed outline is drawn and is left in that
        // state when the method returns.
        paint.setStyle(Paint.Style.STROKE);
        path.close();
        canvas.drawPath(path, paint);
    }


    // Node coordinates are named after their percentage of the view's width (x) or height (y).
    public final void drawPattern(final Canvas canvas) {
        // Three tiers of dots and links are drawn in turn, large, medium and small, each with its
        // own dot radius and a thinner stroke; line endpoints are moved from the dot centres by
        // fractions of the current radius so the lines stop near the dot edges instead of crossing
        // them.
        final Paint paint = this.paint;
        final int strokeUnit = this.strokeUnit;
        // Large tier: stroke width strokeUnit / 8 and dot radius width / 60, so width 350 gives
        // 1.25 and about 5.83.
        paint.setStrokeWidth(strokeUnit / 8f);
        paint.setColor(Color.parseColor(colorPalette[2]));
        final int width = this.size;
        final int height = this.height;
        final float widthF = width;

        final float x10 = width * 10 / 100f;
        final float y50 = height * 50 / 100f;
        this.radius = widthF / 60f;
        this.drawDot(x10, y50, this.radius, canvas);
        final float x8 = width * 8 / 100f;
        final float y61 = height * 61 / 100f;
        this.drawDot(x8, y61, this.radius, canvas);
        canvas.drawLine(x10, y50 + this.radius, x8, y61 - this.radius, paint);
        final float x30 = width * 30 / 100f;
        final float y55 = height * 55 / 100f;
        this.drawDot(x30, y55, this.radius, canvas);
        canvas.drawLine(x10 + this.radius, this.radius / 4f + y50, x30 - this.radius, y55 - this.radius / 3f, paint);
        canvas.drawLine(x8 + this.radius, y61 - this.radius / 3f, x30 - this.radius, this.radius / 4f + y55, paint);
        final float x26 = width * 26 / 100f;
        final float y42 = height * 42 / 100f;
        this.drawDot(x26, y42, this.radius, canvas);
        canvas.drawLine(x10 + this.radius, y50 - this.radius / 2f, x26 - this.radius / 2f, this.radius / 2f + y42, paint);
        canvas.drawLine(this.radius / 6f + x30, y55 - this.radius, x26, y42 + this.radius, paint);
        final float x42 = width * 42 / 100f;
        final float y33 = height * 33 / 100f;
        canvas.drawLine(this.radius / 2f + x26, y42 - this.radius / 2f, x42 - this.radius / 2f, this.radius / 3f + y33, paint);
        final float y38 = height * 38 / 100f;
        // This dot's x coordinate is twice the dot radius rather than a percentage of the width,
        // which places it near the left edge.
        this.drawDot(this.radius * 2f, y38, this.radius, canvas);
        canvas.drawLine(x10 - this.radius / 4f, y50 - this.radius, this.radius * 2f + this.radius / 4f, y38 + this.radius, paint);
        canvas.drawLine(x26 - this.radius, y42 - this.radius / 2f, this.radius * 2f + this.radius, y38, paint);
        // A negative x puts this dot to the left of the canvas, so only the two lines that start
        // from it show, entering from the left edge.
        final float xMinus14 = -width * 14 / 100f;
        final float y51 = height * 51 / 100f;
        this.drawDot(xMinus14, y51, this.radius, canvas);
        canvas.drawLine(this.radius * 2f - this.radius / 4f, y38 + this.radius, xMinus14 + this.radius, y51, paint);
        final float x50 = width * 50 / 100f;
        final float y45 = height * 45 / 100f;
        this.drawDot(x50, y45, this.radius, canvas);
        canvas.drawLine(xMinus14 + this.radius, y51, x10 - this.radius, y50, paint);
        canvas.drawLine(xMinus14 + this.radius, y51, x8 - this.radius / 2f, y61 - this.radius / 2f, paint);
        canvas.drawLine(x50, y45 - this.radius / 2f, this.radius / 2f + x42, y33, paint);
        canvas.drawLine(x50 - this.radius, y45, x26 + this.radius, y42, paint);
        final float x52 = width * 52 / 100f;
        canvas.drawLine(x50, y45 - this.radius, x52, y38 + this.radius, paint);
        final float x54 = width * 54 / 100f;
        canvas.drawLine(x50, y45 + this.radius, x54, y51 - this.radius, paint);
        final float x16 = width * 16 / 100f;
        final float y28 = height * 28 / 100f;
        this.drawDot(x16, y28, this.radius, canvas);
        canvas.drawLine(x16, y28 + this.radius, x26, y42 - this.radius, paint);
        canvas.drawLine(this.radius / 2f + x16, y28, x42 - this.radius / 2f, y33, paint);
        this.drawDot(x42, y33, this.radius, canvas);
        final float x2 = width * 2 / 100f;
        canvas.drawLine(x16 - this.radius / 3f, y28 + this.radius, x2 + this.radius, y38 - this.radius, paint);
        final float y66 = height * 66 / 100f;
        this.drawDot(x30, y66, this.radius, canvas);
        canvas.drawLine(x30 - this.radius, y66, this.radius / 2f + x8, y61, paint);
        canvas.drawLine(x30, y66 - this.radius, x30, y55 + this.radius, paint);
        final float x45 = width * 45 / 100f;
        final float y57 = height * 57 / 100f;
        this.drawDot(x45, y57, this.radius, canvas);
        final float x46 = width * 46 / 100f;
        canvas.drawLine(this.radius / 2f + x30, y66 - this.radius / 2f, x46 - this.radius, y57 + this.radius, paint);
        canvas.drawLine(x45 - this.radius, y57, this.radius / 2f + x30, y55, paint);
        canvas.drawLine(x45, y57 - this.radius, x50, y45 + this.radius, paint);
        canvas.drawLine(x50 - this.radius / 2f, this.radius / 2f + y45, this.radius / 2f + x30, y55 - this.radius / 2f, paint);

        // Medium tier: stroke width strokeUnit / 10 and dot radius width / 70; the same assignment
        // also updates the field that the offsets below read.
        paint.setStrokeWidth(strokeUnit / 10f);
        final float mediumRadius = this.radius = widthF / 70f;
        final float x9 = width * 9 / 100f;
        final float y67 = height * 67 / 100f;
        this.drawDot(x9, y67, mediumRadius, canvas);
        final float y64 = height * 64 / 100f;
        // Here the x coordinate is the medium radius itself, so this dot sits right against the
        // left edge.
        this.drawDot(this.radius, y64, this.radius, canvas);
        canvas.drawLine(x9 - this.radius / 2f, y67 - this.radius / 2f, this.radius / 2f + this.radius, this.radius / 2f + y64, paint);
        final float x22 = width * 22 / 100f;
        this.drawDot(x22, y67, this.radius, canvas);
        canvas.drawLine(x9 + this.radius, y67, x22 - this.radius, y67, paint);
        final float x40 = width * 40 / 100f;
        final float y63 = height * 63 / 100f;
        this.drawDot(x40, y63, this.radius, canvas);
        canvas.drawLine(x40 - this.radius / 2f, this.radius / 2f + y63, x22 + this.radius, y67, paint);
        this.drawDot(x54, y51, this.radius, canvas);
        canvas.drawLine(x54 - this.radius / 2f, this.radius / 2f + y51, x40, y63 - this.radius, paint);
        this.drawDot(x52, y38, this.radius, canvas);
        canvas.drawLine(x52, y38 + this.radius, x54, y51 - this.radius, paint);
        final float x32 = width * 32 / 100f;
        this.drawDot(x32, y28, this.radius, canvas);
        canvas.drawLine(this.radius / 2f + x32, this.radius / 2f + y28, x52 - this.radius / 2f, y38 - this.radius / 2f, paint);
        this.drawDot(x2, y28, this.radius, canvas);
        canvas.drawLine(x2 + this.radius, y28, x32 - this.radius, y28, paint);

        // Small tier: stroke width strokeUnit / 12 and dot radius width / 90, so width 350 gives
        // 0.83 and about 3.89.
        paint.setStrokeWidth(strokeUnit / 12f);
        final float smallRadius = this.radius = widthF / 90f;
        final float x15 = width * 15 / 100f;
        this.drawDot(x15, y61, smallRadius, canvas);
        final float x7 = width * 7 / 100f;
        final float y53 = height * 53 / 100f;
        canvas.drawLine(x7 - this.radius / 4f, this.radius / 3f + y53, x15 - this.radius / 3f, y61 - this.radius / 2f, paint);
        final float y54 = height * 54 / 100f;
        this.drawDot(x22, y54, this.radius, canvas);
        canvas.drawLine(this.radius / 2f + x15, y61 - this.radius / 2f, this.radius / 2f + x22, this.radius / 2f + y54, paint);
        final float x28 = width * 28 / 100f;
        this.drawDot(x28, y61, this.radius, canvas);
        canvas.drawLine(x28 - this.radius / 2f, y61 - this.radius / 2f, this.radius / 3f + x22, this.radius / 2f + y54, paint);
        canvas.drawLine(x28 - this.radius, y61, x15 + this.radius, y61, paint);
        final float x38 = width * 38 / 100f;
        this.drawDot(x38, y55, this.radius, canvas);
        canvas.drawLine(x38 - this.radius, y55, x22 + this.radius, y54, paint);
        canvas.drawLine(x38, this.radius / 2f + y55, this.radius / 2f + x28, y61 - this.radius / 2f, paint);
        this.drawDot(x7, y53, this.radius, canvas);
        canvas.drawLine(x7 + this.radius, y53, x22 - this.radius, y54, paint);
        this.drawDot(x16, y45, this.radius, canvas);
        canvas.drawLine(this.radius / 2f + x16, this.radius / 2f + y45, x22 - this.radius / 2f, y54 - this.radius / 2f, paint);
        canvas.drawLine(x16 - this.radius / 2f, y45 + this.radius, this.radius / 2f + x7, y53 - this.radius, paint);
        final float y47 = height * 47 / 100f;
        this.drawDot(x32, y47, this.radius, canvas);
        canvas.drawLine(x32 - this.radius / 2f, this.radius / 2f + y47, this.radius / 2f + x22, y54 - this.radius / 2f, paint);
        canvas.drawLine(x16 + this.radius, y45, x32 - this.radius, y47, paint);
        canvas.drawLine(x32, y47, x38, y55 - this.radius / 2f, paint);
        final float y44 = height * 44 / 100f;
        this.drawDot(x46, y44, this.radius, canvas);
        canvas.drawLine(this.radius / 2f + x32, y47 - this.radius / 2f, x46 - this.radius / 2f, this.radius / 2f + y44, paint);
        this.drawDot(x32, y38, this.radius, canvas);
        canvas.drawLine(this.radius / 2f + x32, this.radius / 2f + y38, x46 - this.radius / 2f, y44 - this.radius / 2f, paint);
        final float x17 = width * 17 / 100f;
        final float y35 = height * 35 / 100f;
        this.drawDot(x17, y35, this.radius, canvas);
        canvas.drawLine(x17 + this.radius, y35, x32 - this.radius, y38, paint);
        canvas.drawLine(x17, y35 + this.radius, x16, y45 - this.radius, paint);
        canvas.drawLine(x17 - this.radius / 2f, y35 - this.radius / 2f, this.radius / 2f + x2, this.radius / 2f + y28, paint);
        canvas.drawLine(this.radius / 2f + x17, this.radius / 2f + y35, x32 - this.radius / 2f, this.radius / 2f + y28, paint);
        // These last three lines start at the large-tier node at x8, y61 but are offset by the
        // small radius, which is the current value of the radius field at this point.
        canvas.drawLine(x8, y61 + this.radius, this.radius - this.radius / 2f, y64 - this.radius / 2f, paint);
        canvas.drawLine(x8, y61 + this.radius, x9, y67 - this.radius, paint);
        canvas.drawLine(this.radius / 2f + x8, this.radius / 2f + y61, x22 - this.radius / 2f, y67 - this.radius / 2f, paint);

    }


    /**
     * Matches the 20 that the constructor passes to appendValueText for the first two palette
     * entries when the background is light.
     */
    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    /**
     * Returns a new list on every call with 20 presets, each a one-element array whose string
     * starts with the same #30 prefix; the constructor indexes into it with brightnessSwitch.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#30FFCD02"});
        colorList.add(new String[]{"#30FF0000"});
        colorList.add(new String[]{"#300BD318"});
        colorList.add(new String[]{"#3087CEFA"});
        colorList.add(new String[]{"#3001FDD7"});
        colorList.add(new String[]{"#30b3ffb3"});
        colorList.add(new String[]{"#30C86EDF"});
        colorList.add(new String[]{"#30808000"});
        colorList.add(new String[]{"#30F0A30A"});
        colorList.add(new String[]{"#30A04000"});
        colorList.add(new String[]{"#30CCCCCC"});
        colorList.add(new String[]{"#3076608A"});
        colorList.add(new String[]{"#3087794E"});
        colorList.add(new String[]{"#30D80073"});
        colorList.add(new String[]{"#306D8764"});
        colorList.add(new String[]{"#30825A2C"});
        colorList.add(new String[]{"#304d79ff"});
        colorList.add(new String[]{"#30ff6600"});
        colorList.add(new String[]{"#306A00FF"});
        colorList.add(new String[]{"#301BA1E2"});
        return colorList;
    }


    @Override
    public final void onDraw(final Canvas canvas) {
        // The whole canvas is filled with one solid color before anything else, so every frame
        // starts from a cleared background.
        super.onDraw(canvas);
        canvas.drawColor(-16777216);

        // The dot network is drawn first so the rings and hexagons drawn after it appear on top
        // where they overlap.
        drawPattern(canvas);

        final Paint paint = this.paint;
        paint.setColor(Color.parseColor(this.colorPalette[0]));
        final int size = this.size;
        this.centerX = size * 57 / 100f;
        final int height = this.height;
        this.centerY = height * 32 / 100f;
        // The rings are measured from a base of 22% of the width; the outer ring adds 15% more, so
        // width 350 gives a base of 77 and an outer radius of 52.5 + 77 = 129.5.
        final float baseRadius = size * 22 / 100f;
        this.radius = size * 15 / 100f + baseRadius;
        final float thickness = this.strokeUnit;
        paint.setStrokeWidth(thickness);
        RectF rect = this.arcBounds;
        float currentX = this.centerX;
        float currentR = this.radius;
        float currentY = this.centerY;
        // Bounds are the square around the ring centre with the current radius; Canvas.drawArc
        // measures angles in degrees clockwise from the positive x axis.
        rect.set(currentX - currentR, currentY - currentR, currentX + currentR, currentY + currentR);

        // The angles 20, 135 and 250 give three 25-degree arcs; the next step, 365, is over the
        // 270 limit.
        for (int angle = 20; angle <= 270; angle += 115) {
            canvas.drawArc(rect, angle, 25f, false, paint);
        }

        final float sizeF = size;
        // The second ring reaches out by 14.2% of the width from the base radius and uses a third
        // of the stroke width; its arcs start at 45, 160 and 275 degrees.
        this.radius = ViewUtils.mulDivAdd(sizeF, 14.2f, 100f, baseRadius);
        paint.setStrokeWidth(thickness / 3f);
        currentX = this.centerX;
        currentR = this.radius;
        currentY = this.centerY;
        rect.set(currentX - currentR, currentY - currentR, currentX + currentR, currentY + currentR);

        for (int angle = 45; angle <= 290; angle += 115) {
            canvas.drawArc(rect, angle, 25f, false, paint);
        }

        // Tick marks, skipping two gaps of the ring
        for (int ignoredZone = 72; ignoredZone <= 324; ignoredZone += 4) {
            canvas.drawArc(rect, ignoredZone, 0.5f, false, paint);
            // Tracing the loop: ticks are drawn at 72 through 92 in steps of 4; at 92 the jump
            // adds 91 and the step adds 4, so the next tick is at 187; ticks continue to 207,
            // which jumps to 302, and run to 322, giving three bands of six ticks.
            if (ignoredZone <= 94 && ignoredZone >= 90) {
                ignoredZone += 91;
            }
            if (ignoredZone <= 208 && ignoredZone >= 204) {
                ignoredZone += 91;
            }
        }
        // The third and fourth rings use 13.8% and 13.4% of the width; their arcs start at 95, 210
        // and 325 and at 100, 215 and 330 degrees.
        this.radius = ViewUtils.mulDivAdd(sizeF, 13.8f, 100f, baseRadius);
        final float mediumThickness = thickness / 1.5f;
        paint.setStrokeWidth(mediumThickness);
        currentX = this.centerX;
        currentR = this.radius;
        currentY = this.centerY;
        rect.set(currentX - currentR, currentY - currentR, currentX + currentR, currentY + currentR);

        for (int angle = 95; angle <= 350; angle += 115) {
            canvas.drawArc(rect, angle, 5f, false, paint);
        }
        this.radius = ViewUtils.mulDivAdd(sizeF, 13.4f, 100f, baseRadius);
        paint.setStrokeWidth(thickness / 2.9f);
        currentX = this.centerX;
        currentR = this.radius;
        currentY = this.centerY;
        rect.set(currentX - currentR, currentY - currentR, currentX + currentR, currentY + currentR);

        for (int angle = 100; angle <= 350; angle += 115) {
            canvas.drawArc(rect, angle, 20f, false, paint);
        }
        // The 10% radius is kept in clusterRadius because the full thin circle drawn after the 11%
        // ring uses it again.
        final float clusterRadius = ViewUtils.mulDivAdd(sizeF, 10f, 100f, baseRadius);
        this.radius = clusterRadius;
        paint.setStrokeWidth(mediumThickness);
        currentX = this.centerX;
        currentR = this.radius;
        currentY = this.centerY;
        rect.set(currentX - currentR, currentY - currentR, currentX + currentR, currentY + currentR);

        for (int angle = 10; angle <= 290; angle += 115) {
            canvas.drawArc(rect, angle, 8f, false, paint);
        }
        this.radius = ViewUtils.mulDivAdd(sizeF, 11f, 100f, baseRadius);
        final float thinThickness = thickness / 15f;
        paint.setStrokeWidth(thinThickness);
        currentX = this.centerX;
        currentR = this.radius;
        currentY = this.centerY;
        rect.set(currentX - currentR, currentY - currentR, currentX + currentR, currentY + currentR);

        // Three long 80-degree arcs at 10, 125 and 240 degrees make up the thin ring at 11%.
        for (int angle = 10; angle <= 290; angle += 115) {
            canvas.drawArc(rect, angle, 80f, false, paint);
        }

        // The full circle at clusterRadius uses the same thin stroke, so it sits just inside the
        // 11% arcs with matching weight.
        this.radius = clusterRadius;
        paint.setStrokeWidth(thinThickness);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, paint);
        // This ring is computed inline instead of with mulDivAdd, and its three 25-degree arcs
        // start at 90, 205 and 320 degrees.
        this.radius = sizeF * 10.5f / 100f + baseRadius;
        paint.setStrokeWidth(thickness / 2.5f);
        currentX = this.centerX;
        currentR = this.radius;
        currentY = this.centerY;
        rect.set(currentX - currentR, currentY - currentR, currentX + currentR, currentY + currentR);

        for (int angle = 90; angle <= 350; angle += 115) {
            canvas.drawArc(rect, angle, 25f, false, paint);
        }
        this.radius = ViewUtils.mulDivAdd(sizeF, 8f, 100f, baseRadius);
        paint.setStrokeWidth(thickness / 2f);
        currentX = this.centerX;
        currentR = this.radius;
        currentY = this.centerY;
        rect.set(currentX - currentR, currentY - currentR, currentX + currentR, currentY + currentR);

        // Both 0 and 360 pass the test, so the loop draws 73 three-degree dashes and the first and
        // last land on the same spot.
        for (int angle = 0; angle <= 360; angle += 5) {
            canvas.drawArc(rect, angle, 3f, false, paint);
        }

        // The large hexagon rows use a radius of 7% of the width and start at 60% of both the
        // width and the height; the radius field keeps this value for the calls below.
        final float currentRadius = this.radius = size * 7 / 100f;
        final float hexX = size * 60 / 100f;
        final float hexY = height * 60 / 100f;

        paint.setColor(Color.parseColor(this.colorPalette[2]));
        // Five rows of five hexagons each; later rows start 7/4 of the radius lower per row and
        // alternate between no shift and a shift of one radius to the side, with the last row
        // shifted by two radii.
        this.drawHexRing(canvas, currentRadius, hexX, hexY, 5, paint, true);
        this.drawHexRing(canvas, currentRadius, hexX + currentRadius, ViewUtils.mulDivAdd(currentRadius, 7f, 4f, hexY), 5, paint, false);
        this.drawHexRing(canvas, currentRadius, hexX, currentRadius * 7f / 4f * 2f + hexY, 5, paint, false);
        // Rows with true outline their third hexagon, so the fourth and fifth rows each show one
        // outlined cell.
        this.drawHexRing(canvas, currentRadius, hexX + currentRadius, currentRadius * 7f / 4f * 3f + hexY, 5, paint, true);
        this.drawHexRing(canvas, currentRadius, currentRadius * 2f + hexX, currentRadius * 7f / 4f * 4f + hexY, 5, paint, true);

        // The smaller set switches to palette index 0 and a radius of 4% of the width, and is laid
        // out in the same row pattern starting at 65% of the width.
        paint.setColor(Color.parseColor(this.colorPalette[0]));
        final float xBase = this.radius = size * 4 / 100f;
        final float smallHexX = size * 65 / 100f;
        this.drawHexRing(canvas, xBase, smallHexX, hexY, 5, paint, true);
        this.drawHexRing(canvas, xBase, smallHexX + xBase, ViewUtils.mulDivAdd(xBase, 7f, 4f, hexY), 5, paint, false);
        this.drawHexRing(canvas, xBase, smallHexX, xBase * 7f / 4f * 2f + hexY, 5, paint, false);
        this.drawHexRing(canvas, xBase, smallHexX + xBase, xBase * 7f / 4f * 3f + hexY, 5, paint, true);
        this.drawHexRing(canvas, xBase, xBase * 2f + smallHexX, xBase * 7f / 4f * 4f + hexY, 5, paint, true);
        // The extra row has seven hexagons, starts two radii back from smallHexX and sits 6 × 7/4
        // radii below hexY.
        this.drawHexRing(canvas, xBase, smallHexX - xBase * 2f, xBase * 7f / 4f * 6f + hexY, 7, paint, true);

        // Hex dots use a radius of 9% of the width from a start at 63% of both the width and the
        // height; the innerRadius field is updated to each radius used but is not read by
        // drawHexDot.
        final float cuteoffset = this.innerRadius = size * 9 / 100f;
        final float dotX = size * 63 / 100f;
        final float dotY = height * 63 / 100f;
        this.drawHexDot(cuteoffset, dotX, dotY, canvas);
        this.drawHexDot(cuteoffset, dotX - cuteoffset, ViewUtils.mulDivAdd(cuteoffset, 7f, 4f, dotY), canvas);
        this.drawHexDot(cuteoffset, dotX, cuteoffset * 7f / 4f * 2f + dotY, canvas);
        // This dot hexagon is placed 5/2 of a radius from dotX and 7/4 × 5/2 radii below dotY,
        // between the regular rows.
        this.drawHexDot(cuteoffset, ViewUtils.mulDivAdd(cuteoffset, 5f, 2f, dotX), cuteoffset * 7f / 4f * 5f / 2f + dotY, canvas);
        // Subtracting moves this one above the start point by two row steps, so it sits higher
        // than the starting dot hexagon.
        this.drawHexDot(cuteoffset, cuteoffset * 2f + dotX, dotY - 7f * cuteoffset / 4f * 2f, canvas);
        final float largeRadius = size * 14 / 100f;
        this.innerRadius = largeRadius;
        // The final dot hexagon is larger, with a radius of 14% of the width, and its position is
        // derived from that larger radius rather than the 9% one.
        this.drawHexDot(largeRadius, ViewUtils.mulDivAdd(largeRadius, 4f, 3f, dotX), ViewUtils.mulDivAdd(largeRadius, 10f, 9f, dotY), canvas);

    }
}
