/*
 * Draws a static emblem on a black background: a blurred glow, a fine grid, small connected nodes,
 * several ring gauges, and a large centered medallion of rosette, square band, rings, spokes and
 * segments topped by an arch and badge shapes. The constructor fixes the medallion radii and the
 * text unit as percentages of the width and picks a color array, either from a preset list or
 * built from a hex suffix. setBrightness rebuilds that array from the stored suffix and calls
 * invalidate, so onDraw repaints with the new colors. onDraw reuses the mutable cursor, radius and
 * point fields, one shared Path and one Paint as scratch state, so each helper call depends on
 * what the step before it left in them.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.Log;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class EmblemView2 extends ColorPickerBase {

    /**
     * Hex suffix from the constructor, kept so setBrightness can rebuild all three colors from it.
     */
    public final String seed;
    public final Paint paint;
    /**
     * Integer halves of the width and height, truncated; the medallion at the end of onDraw is
     * drawn around this point.
     */
    public final int centerX, centerY, size, height;
    /**
     * ARGB strings for Color.parseColor; onDraw reads index 0 for the grid, 1 for the squares and
     * medallion rings, and 2 for the glow, gauges, rosette and segments.
     */
    public String[] colors;
    /**
     * One thirty-fifth of the width, truncated (700 gives 20); stroke widths are fractions of it.
     */
    public final int unit;
    /**
     * cursorX, cursorY, dotSize, markRadius, ringWidth and radius are scratch values that onDraw
     * overwrites before each figure and passes to the helpers.
     */
    public float cursorY;
    public float cursorX;
    public float dotSize;
    public float markRadius;
    public float ringWidth;
    public float radius;
    /**
     * Fixed medallion radii as whole-number percentages of the width, truncated: with width 710,
     * outerRadius is 24 * 710 / 100 = 170.
     */
    public final int outerRadius, innerRadius, ringRadius, midRadius, spokeRadius, spokeEnd, hubRadius, tickRadius, arcRadius, capRadius;
    /**
     * Hold the last computed polar point; drawRadialLines and the rosette and spoke loops
     * overwrite them, so a later read of pointX sees the last point those loops computed.
     */
    public float pointX, pointY, endX, endY;
    /**
     * Background grid spacing, 3% of the width truncated, recomputed on each draw.
     */
    public int gridStep;
    /**
     * Side of each square in the vertical band; the band's pitch is 1.6 times this.
     */
    public float dotStep;
    public final Path path;
    /**
     * Running index used twice in onDraw: first to skip listed squares, then to choose fill or
     * outline for the twelve medallion segments.
     */
    public int dotCounter;
    /**
     * Blur radius is 30% of the width, fixed here; onDraw applies it to the glow circle only, and
     * paint.reset clears it afterwards.
     */
    public final BlurMaskFilter blurFilter;

    public EmblemView2(Context context, int width, int canvasHeight, int colorSchemeIndex, String hexSuffix, boolean isFemale) {
        super(context);
        System.currentTimeMillis();
        this.seed = hexSuffix;
        // Presets are used for any index other than -1, or when there is no suffix; with index -1
        // and a null suffix the index is negative, so entry 0 is taken.
        if (colorSchemeIndex != -1 || hexSuffix == null) {
            List<String[]> coloursList = getPossibleColorList();
            // A negative index or one at least the list size (20 entries) falls back to the first
            // preset.
            if (coloursList == null || colorSchemeIndex < 0 || colorSchemeIndex >= coloursList.size()) {
                this.colors = coloursList.get(0);
            } else {
                this.colors = coloursList.get(colorSchemeIndex);
            }
        } else {
            int primaryAlpha = 10;
            int secondaryAlpha = 15;

            // Both branches give three entries in the order suffix color, white, suffix color;
            // this branch uses fixed alpha prefixes, the other passes the alpha amounts to
            // ViewUtils.appendValueText.
            if (isFemale) {
                this.colors = new String[]{
                        ViewUtils.concat("#4D", hexSuffix),  // primary color with moderate transparency
                        ("#" + "5D" + "FFFFFF"),
                        ViewUtils.concat("#" + "5D", hexSuffix)
                };
            } else {
                this.colors = new String[]{
                        ViewUtils.appendValueText(primaryAlpha, new StringBuilder("#"), hexSuffix),
                        ViewUtils.appendValueText(secondaryAlpha, new StringBuilder("#"), "FFFFFF"),
                        ViewUtils.appendValueText(secondaryAlpha, new StringBuilder("#"), hexSuffix)
                };
            }
        }

        this.size = width;
        this.unit = this.size / 35;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.height = canvasHeight;
        this.centerX = this.size / 2;
        // Only the medallion uses the height-based center; the other figures take their y from
        // percentages of the height.
        this.centerY = this.height / 2;

        new RectF();

        // Float radii are not truncated: 30% of 700 is 210.0. Both radius and markRadius are
        // reassigned later in onDraw.
        this.radius = (this.size * 30) / 100.0f;
        this.markRadius = (28 * this.size) / 100.0f;
        this.outerRadius = (24 * this.size) / 100;
        this.innerRadius = (18 * this.size) / 100;
        this.ringRadius = (14 * this.size) / 100;
        this.midRadius = (13 * this.size) / 100;
        this.spokeRadius = (12 * this.size) / 100;
        this.spokeEnd = (10 * this.size) / 100;
        this.hubRadius = (9 * this.size) / 100;
        this.tickRadius = (21 * this.size) / 100;
        this.arcRadius = (19 * this.size) / 100;
        this.capRadius = (16 * this.size) / 100;

        // Uses the 30% radius computed just above, so the glow's blur matches the glow circle's
        // radius.
        this.blurFilter = new BlurMaskFilter(this.radius, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> possibleColorList = new LinkedList<>();
        possibleColorList.add(new String[]{"#30FFCD02"});
        possibleColorList.add(new String[]{"#30FF0000"});
        possibleColorList.add(new String[]{"#300BD318"});
        possibleColorList.add(new String[]{"#3087CEFA"});
        possibleColorList.add(new String[]{"#3001FDD7"});
        possibleColorList.add(new String[]{"#30b3ffb3"});
        possibleColorList.add(new String[]{"#30C86EDF"});
        possibleColorList.add(new String[]{"#30808000"});
        possibleColorList.add(new String[]{"#30F0A30A"});
        possibleColorList.add(new String[]{"#30A04000"});
        possibleColorList.add(new String[]{"#30CCCCCC"});
        possibleColorList.add(new String[]{"#3076608A"});
        possibleColorList.add(new String[]{"#3087794E"});
        possibleColorList.add(new String[]{"#30D80073"});
        possibleColorList.add(new String[]{"#306D8764"});
        possibleColorList.add(new String[]{"#30825A2C"});
        possibleColorList.add(new String[]{"#304d79ff"});
        possibleColorList.add(new String[]{"#30ff6600"});
        possibleColorList.add(new String[]{"#306A00FF"});
        possibleColorList.add(new String[]{"#301BA1E2"});
        return possibleColorList;
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public final void setBrightness(int percent) {
        // Rebuilds the three colors in the same suffix, white, suffix order as the constructor:
        // the first gets its prefix from ViewUtils.appendDifference with 5, the other two from
        // appendValueText with percent. invalidate then schedules onDraw with the new array.
        String[] strArr = new String[3];
        StringBuilder sb2 = new StringBuilder("#");
        ViewUtils.appendDifference(percent, 5, sb2);
        String str = this.seed;

        strArr[0] = sb2.append(str).toString();
        strArr[1] = ViewUtils.appendValueText(percent, new StringBuilder("#"), "FFFFFF");
        strArr[2] = ViewUtils.appendValueText(percent, new StringBuilder("#"), str);
        this.colors = strArr;
        invalidate();
    }

    /**
     * Strokes twelve annular sectors between innerR and outerR around (cx, cy), each 24 degrees
     * wide with 6-degree gaps from 2 degrees on: 2 to 26, 32 to 56, up to 332 to 356. It keeps the
     * paint's current color and leaves the last sector in the shared path.
     */
    public final void drawSegmentedRing(float outerR, float innerR, float cx, float cy, Canvas canvas) {
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        for (int solidRingLeftMargin = 2; solidRingLeftMargin < 360; solidRingLeftMargin += 30) {
            this.path.reset();
            Path path = this.path;
            float negOuter = -outerR;
            // Outer arc sweeps forward 24 degrees; on the reset path its start point becomes the
            // first point.
            path.arcTo(cx + negOuter, negOuter + cy, cx + outerR, outerR + cy, solidRingLeftMargin, 24.0f, false);
            Path path2 = this.path;
            float negInner = -innerR;
            // Inner arc sweeps back over the same 24 degrees; with forceMoveTo false arcTo joins
            // it by a straight radial edge, and close adds the opposite edge.
            path2.arcTo(cx + negInner, negInner + cy, innerR + cx, innerR + cy, solidRingLeftMargin + 24, -24.0f, false);
            this.path.close();
            canvas.drawPath(this.path, paint);
        }
    }

    /**
     * Outlines two concentric circles in colors[2] at stroke width unit/12, leaving the paint in
     * STROKE style with that color for the radial lines that often follow.
     */
    public final void drawTickedCircle(float cx, float cy, float outerR, float innerR, Canvas canvas) {
        Paint paint = this.paint;
        paint.setColor(Color.parseColor(this.colors[2]));
        float strokeWidth = this.unit / 12.0f;
        paint.setStrokeWidth(strokeWidth);

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, outerR, paint);
        canvas.drawCircle(cx, cy, innerR, paint);
    }

    /**
     * Adds 72 segments, one every 5 degrees from 0 to 355, each from radius outerR in to innerR
     * around (cx, cy), strokes them in one call with the current paint and then resets the path.
     * It appends without resetting first, so any figure already in the shared path is stroked
     * again with the lines.
     */
    public final void drawRadialLines(float cx, float cy, float outerR, float innerR, Canvas canvas) {
        for (int angle = 0; angle < 360; angle += 5) {
            double outer = outerR;
            double degrees = angle;

            // Degrees to radians: 90 degrees gives about 1.5708.
            double radians = ((3.141592653589793d * degrees) / 180.0);
            this.pointX = (float) ViewUtils.polarX(radians, outer, cx);
            this.pointY = (float) ViewUtils.polarY(radians, outer, cy);
            this.endX = (float) ViewUtils.polarX(radians, innerR, cx);
            this.endY = (float) ViewUtils.polarY(radians, innerR, cy);

            this.path.moveTo(this.pointX, this.pointY);
            this.path.lineTo(this.endX, this.endY);
        }
        canvas.drawPath(this.path, this.paint);
        this.path.reset();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // -16777216 is 0xFF000000, opaque black, filling the whole canvas first.
        canvas.drawColor(-16777216);

        int size2 = this.size;
        // radius goes back to 30% of the width because later steps shrink it to 3%; without this a
        // second draw would give the glow the small value.
        float initialRadius = this.radius = (size2 * 30) / 100.0f;
        // The glow sits at 65% of the width and 45% of the height; initialX keeps that x for a
        // later gauge.
        float initialX = this.pointX = ((size2 * 65) / 100.0f);
        this.pointY = ((this.height * 45) / 100.0f);

        Paint paint = this.paint;

        paint.setStyle(Paint.Style.FILL);
        float unitSize = this.unit;

        float localUnit = unitSize / 12.0f;
        paint.setStrokeWidth(localUnit);
        paint.setColor(Color.parseColor(this.colors[2]));
        paint.setMaskFilter(this.blurFilter);
        float localRadius = this.radius;
        canvas.drawCircle(this.pointX, this.pointY, localRadius, paint);

        // reset drops the blur and the color, so antialiasing, width and color must be set again
        // before the grid.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(localUnit);
        paint.setColor(Color.parseColor(this.colors[2]));
        paint.setStyle(Paint.Style.STROKE);

        float secondStroke = unitSize / 12.0f;
        paint.setStrokeWidth(secondStroke);
        paint.setColor(Color.parseColor(this.colors[0]));

        // With width 700 the pitch is 21; the loops below need a positive step, so the width must
        // be at least 34.
        this.gridStep = (this.size * 3) / 100;

        for (int yy = 0; yy < this.height; yy += this.gridStep) {
            canvas.drawLine(0.0f, yy, this.size, yy, paint);
        }

        for (int xx = 0; xx < this.size; xx += this.gridStep) {
            canvas.drawLine(xx, 0.0f, xx, this.height, paint);
        }

        ViewUtils.applyPaintColor(this.colors[2], paint, secondStroke);

        // dotSize, 3% of the width, is also used later to restore markRadius.
        float dotSize = ((3 * this.size) / 100.0f);

        this.radius = dotSize;
        // Left column at 20% of the width; columnX stores it for the gauge placed higher in the
        // same column.
        float columnX = this.cursorX = (20 * this.size) / 100.0f;
        this.cursorY = (80 * this.height) / 100.0f;

        canvas.drawCircle(this.cursorX, this.cursorY, dotSize, paint);
        Path pathW = this.path;

        pathW.reset();
        // The connector starts unit/24 beyond the circle's edge and runs right to twice cursorX
        // before the ViewUtils step continues it.
        pathW.moveTo(this.cursorX + this.radius + (unitSize / 24.0f), this.cursorY);
        pathW.lineTo(this.cursorX * 2.0f, this.cursorY);

        float extend = this.cursorX * 3.0f;
        float cy = this.cursorY;

        ViewUtils.lineToRatioOffset(this.radius, 2.0f, cy, pathW, extend);
        canvas.drawPath(pathW, paint);

        // A small circle of one third the dot radius, at three times cursorX and two dot radii
        // below, shifted right by its own radius.
        float circleX = this.cursorX * 3.0f;
        float circleY = this.radius * 2.0f + this.cursorY;
        float circleR = this.radius / 3.0f;

        canvas.drawCircle(circleX + circleR, circleY, circleR, paint);

        // A 1% node at 40% of the height and a 2% node at 30% in the same column, joined by a
        // vertical line from the top of the lower node to the bottom of the upper.
        float radius2000 = size2 / 100.0f;
        float centerY2000 = (this.height * 40) / 100.0f;
        float centerX2000 = this.cursorX;
        canvas.drawCircle(centerX2000, centerY2000, radius2000, paint);

        float centerY1750 = (this.height * 30) / 100.0f;
        float centerX1750 = this.cursorX;
        float radius1750 = (this.size * 2) / 100.0f;
        canvas.drawLine(centerX1750, centerY2000 - radius2000, centerX1750, radius1750 + centerY1750, paint);
        canvas.drawCircle(centerX1750, centerY1750, radius1750, paint);

        // A third 1% node at 40% of the width on the 30% row, joined from the right edge of the 2%
        // node to its left edge.
        float centerX1250 = (this.size * 40) / 100.0f;
        float centerY1250 = centerY1750;
        float radius1250 = radius2000;
        canvas.drawCircle(centerX1250, centerY1250, radius1250, paint);
        canvas.drawLine(radius1750 + centerX1750, centerY1250, centerX1250 - radius1250, centerY1250, paint);
        // From here ringWidth is 5% of the width and markRadius 3%, the value radius holds now;
        // with width 700 they are 35 and 21, and each gauge below scales them.
        this.ringWidth = (this.size * 5) / 100.0f;
        this.markRadius = this.radius;
        this.cursorX = columnX;
        this.cursorY = ((15 * this.height) / 100.0f);

        float centerY8 = this.cursorY;
        float centerX8 = this.cursorX;
        // Gauge at 20% width, 15% height: circles at 5% and 3%, radial lines from 7.5% in to 5.5%,
        // a cross of half-length 1.5%, and a segmented ring from 12% to 8.1% of the width.
        drawTickedCircle(centerX8, centerY8, this.ringWidth, this.markRadius, canvas);

        drawRadialLines(this.cursorX, this.cursorY, (this.markRadius * 250.0f) / 100.0f, (this.ringWidth * 110.0f) / 100.0f, canvas);

        float crossX = this.cursorX;
        float crossY = this.cursorY;

        float radialGap = this.markRadius / 2.0f;
        canvas.drawLine(crossX - radialGap, crossY, crossX + radialGap, crossY, paint);
        canvas.drawLine(crossX, crossY - radialGap, crossX, crossY + radialGap, paint);

        float segmentBase = this.markRadius;
        drawSegmentedRing((400.0f * segmentBase) / 100.0f, (segmentBase * 270.0f) / 100.0f, this.cursorX, this.cursorY, canvas);

        // Gauge at 50% width, 25% height with a segmented ring from 7.5% to 5.5%; quarterY keeps
        // this row for a later radial set.
        this.cursorX = ((size2 * 50) / 100.0f);
        float quarterY = this.cursorY = ((this.height * 25) / 100.0f);

        float centerX7 = this.cursorX;
        drawTickedCircle(centerX7, quarterY, this.ringWidth, this.markRadius, canvas);

        float ringW = (this.markRadius * 250.0f) / 100.0f;

        drawSegmentedRing(ringW, (this.ringWidth * 110.0f) / 100.0f, this.cursorX, this.cursorY, canvas);

        // Gauge at 90% width, 70% height with two radial sets, 5% to 3% and 9% to 5.5%; rightX and
        // lowerY keep this column and row for later figures.
        float rightX = this.cursorX = ((size2 * 90) / 100.0f);
        float lowerY = this.cursorY = ((this.height * 70) / 100.0f);

        float markR = this.markRadius;
        float ringR = this.ringWidth;

        float centerY6 = this.cursorY;
        float centerX6 = this.cursorX;
        drawTickedCircle(centerX6, centerY6, ringR, markR, canvas);

        float centerY5 = this.cursorY;
        float centerX5 = this.cursorX;
        float ringR2 = this.ringWidth;
        drawRadialLines(centerX5, centerY5, ringR2, markR, canvas);

        float centerY4 = this.cursorY;
        float centerX4 = this.cursorX;
        float outerLines = (markR * 300.0f) / 100.0f;
        drawRadialLines(centerX4, centerY4, outerLines, (ringR2 * 110.0f) / 100.0f, canvas);

        // cursorX takes initialRadius, 30% of the width, as an x position. The circles are drawn
        // at pointX, which the last drawRadialLines call left at its 355-degree outer point, while
        // the ring from 7% to 5.5% uses cursorX.
        this.cursorX = initialRadius;
        this.cursorY = ((this.height * 35) / 100.0f);
        drawTickedCircle(this.pointX, this.cursorY, this.ringWidth, this.markRadius, canvas);

        float ringW2 = this.ringWidth;
        drawSegmentedRing((140.0f * ringW2) / 100.0f, (ringW2 * 110.0f) / 100.0f, this.cursorX, this.cursorY, canvas);

        // Larger gauges from here: ringWidth 8% and markRadius 6% of the width; ringW8 keeps the
        // 8% value for the last ring.
        float ringW8 = this.ringWidth = ((size2 * 8) / 100.0f);
        this.markRadius = ((size2 * 6) / 100.0f);
        this.cursorX = ((size2 * 60) / 100.0f);
        // The y position here is the width value in pixels.
        this.cursorY = size2;

        float centerY3 = this.cursorY;
        float centerX3 = this.cursorX;
        drawTickedCircle(centerX3, centerY3, this.ringWidth, this.markRadius, canvas);
        // Gauge with cross at 65% width, 95% height; the cross half-length is 3% of the width.
        this.cursorX = initialX;
        this.cursorY = ((this.height * 95) / 100.0f);

        float ringOuter = this.ringWidth;
        float ringInner = this.markRadius;

        float centerY2 = this.cursorY;
        float centerX2 = this.cursorX;
        drawTickedCircle(centerX2, centerY2, ringOuter, ringInner, canvas);

        float centerY1 = this.cursorY;
        float centerX1 = this.cursorX;
        float crossHalf = this.markRadius / 2.0f;
        canvas.drawLine(centerX1 - crossHalf, centerY1, centerX1 + crossHalf, centerY1, paint);
        canvas.drawLine(centerX1, centerY1 - crossHalf, centerX1, centerY1 + crossHalf, paint);

        this.cursorX = rightX;
        // Gauge at 90% width, 5% height, then radial lines from 8% to 6% at 80% width on the 25%
        // row.
        this.cursorY = ((this.height * 5) / 100.0f);

        float topInner = this.markRadius;
        float topOuter = this.ringWidth;

        float centerY = this.cursorY;
        float centerX = this.cursorX;
        drawTickedCircle(centerX, centerY, topOuter, topInner, canvas);

        this.cursorX = ((size2 * 80) / 100.0f);
        this.cursorY = quarterY;
        drawRadialLines(this.cursorX, this.cursorY, this.ringWidth, this.markRadius, canvas);

        // Bottom-left figure at 10% width, 70% height: segmented ring from 10% to 8% of the width,
        // then radial lines from 8% in to 5%.
        float tenthX = ((size2 * 10) / 100.0f);
        this.ringWidth = tenthX;
        this.markRadius = ringW8;
        this.cursorX = tenthX;
        this.cursorY = lowerY;

        drawSegmentedRing(tenthX, ringW8, tenthX, lowerY, canvas);

        float centerYDraw = this.cursorY;
        float centerXDraw = this.cursorX;
        drawRadialLines(centerXDraw, centerYDraw, this.markRadius, this.ringWidth / 2.0f, canvas);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(this.colors[2]));
        this.path.reset();

        // Star-shaped rosette around the center
        int angle = 2;
        // Nine teeth for angle 2, 42, up to 322: a 20-degree arc on arcRadius (19%), a line out to
        // tickRadius (21%) at angle + 21, across to angle + 39, and the next arc's start line
        // joins back down at angle + 40. close links the last tip at 361 degrees to the first
        // arc's start.
        while (angle < 360) {
            this.path.arcTo(this.centerX - this.arcRadius, this.centerY - this.arcRadius, this.centerX + this.arcRadius, this.arcRadius + this.centerY, angle, 20.0f, false);
            double tipRadius = this.tickRadius;
            double tipDegrees = angle + 21;

            double tipRadians = tipDegrees * 3.141592653589793d / 180.0;
            int rosetteX = this.centerX;
            this.pointX = (float) ViewUtils.polarX(tipRadians, tipRadius, rosetteX);
            this.pointY = (float) ViewUtils.polarY(tipRadians, tipRadius, this.centerY);
            this.path.lineTo(this.pointX, this.pointY);
            double nextRadians = (angle + 39) * 3.141592653589793d / 180.0;
            this.pointX = (float) ViewUtils.polarX(nextRadians, tipRadius, rosetteX);
            this.pointY = (float) ViewUtils.polarY(nextRadians, tipRadius, this.centerY);
            this.path.lineTo(this.pointX, this.pointY);

            angle += 40;
        }

        this.path.close();
        canvas.drawPath(this.path, paint);
        paint.setColor(Color.parseColor(this.colors[1]));

        paint.setStyle(Paint.Style.FILL);
        // Squares have side 0.5% of the width and pitch 0.8%, in columns from 38% to 62% inclusive
        // and rows from 1% down to the height; width 700 gives 3.5-pixel squares every 5.6 pixels.
        this.dotStep = radius2000 / 2.0f;
        this.dotSize = radius2000;
        this.dotCounter = 0;
        // Vertical band of small squares; listed positions are left out
        for (float xx2 = (this.size * 38) / 100.0f; xx2 <= (this.size * 62) / 100.0f; xx2 += this.dotStep * 1.6f) {
            for (float yy2 = this.dotSize; yy2 < this.height; yy2 += this.dotStep * 1.6f) {
                // Counts every square; the extra increment after each column shifts which row a
                // listed index falls on from column to column.
                int dotIndex = this.dotCounter + 1;
                this.dotCounter = dotIndex;

                // Squares whose running index is one of these twenty values are skipped, leaving
                // gaps in the band.
                if (dotIndex != 10 && dotIndex != 12 && dotIndex != 120 && dotIndex != 140 && dotIndex != 60 && dotIndex != 65 && dotIndex != 1101 && dotIndex != 860 && dotIndex != 300 && dotIndex != 800 && dotIndex != 444 && dotIndex != 1500 && dotIndex != 350 && dotIndex != 2000 && dotIndex != 2500 && dotIndex != 2841 && dotIndex != 1620 && dotIndex != 1111 && dotIndex != 951 && dotIndex != 2013) {
                    canvas.drawRect(xx2 - (this.dotStep / 2.0f), yy2 - (this.dotStep / 2.0f), xx2 + (this.dotStep / 2.0f), yy2 + (this.dotStep / 2.0f), paint);
                }
            }

            this.dotCounter++;

        }

        Log.d("Count", "" + this.dotCounter);

        // A black disk of capRadius, 16% of the width, covers the squares and the rosette's inner
        // part under the medallion rings.
        paint.setColor(-16777216);
        canvas.drawCircle(this.centerX, this.centerY, this.capRadius, paint);
        paint.setColor(Color.parseColor(this.colors[1]));

        // Round caps carry over to the spokes; the unit/3 width is replaced at once by unit/14.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(unitSize / 3.0f);
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(unitSize / 14.0f);
        // markRadius is 8% of the width here, the value set for the bottom-left ring.
        canvas.drawCircle(this.centerX, this.centerY, this.markRadius, paint);
        canvas.drawCircle(this.centerX, this.centerY, this.midRadius, paint);
        float thickStroke = unitSize / 10.0f;
        paint.setStrokeWidth(thickStroke);
        canvas.drawCircle(this.centerX, this.centerY, this.ringRadius, paint);

        // 120 spokes, one every 3 degrees, from spokeRadius (12%) in to spokeEnd (10%), each drawn
        // alone after a path reset.
        for (int spokeAngle = 0; spokeAngle < 360; spokeAngle += 3) {
            this.path.reset();
            double spokeStart = this.spokeRadius;
            double spokeDegrees = spokeAngle;

            double spokeRadians = (spokeDegrees * 3.141592653589793d) / 180.0;
            int spokeCenterX = this.centerX;
            this.pointX = (float) ViewUtils.polarX(spokeRadians, spokeStart, spokeCenterX);
            this.pointY = (float) ViewUtils.polarY(spokeRadians, spokeStart, this.centerY);
            this.endX = (float) ViewUtils.polarX(spokeRadians, this.spokeEnd, spokeCenterX);
            this.endY = (float) ViewUtils.polarY(spokeRadians, this.spokeEnd, this.centerY);
            this.path.moveTo(this.pointX, this.pointY);
            this.path.lineTo(this.endX, this.endY);
            canvas.drawPath(this.path, this.paint);
        }

        paint.setColor(Color.parseColor(this.colors[2]));
        this.dotCounter = 0;
        // Same 2-degree start, 24-degree width and 6-degree gap as drawSegmentedRing, between 18%
        // and 24%. Counter values 1, 5, 7, 9 and 11 give filled segments; 0, 2, 3, 4, 6, 8 and 10
        // give outlines.
        for (int segmentAngle = 2; segmentAngle < 360; segmentAngle += 30) {
            if (this.dotCounter % 2 != 0 && this.dotCounter != 3) {
                paint.setStyle(Paint.Style.FILL);
            } else {
                paint.setStyle(Paint.Style.STROKE);
            }

            this.dotCounter++;
            this.path.reset();
            this.path.arcTo(this.centerX - this.outerRadius, this.centerY - this.outerRadius, this.centerX + this.outerRadius, this.outerRadius + this.centerY, segmentAngle, 24.0f, false);
            Path path5 = this.path;
            path5.arcTo(this.centerX - this.innerRadius, this.centerY - this.innerRadius, this.centerX + this.innerRadius, this.innerRadius + this.centerY, segmentAngle + 24, -24.0f, false);
            this.path.close();
            canvas.drawPath(this.path, paint);
        }
        // Takes the style left by the last segment, index 11, so the hub is filled.
        canvas.drawCircle(this.centerX, this.centerY, this.hubRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(thickStroke);
        paint.setColor(Color.parseColor(this.colors[2]));
        // Arch above the center: ringWidth is 2% of the width and pointY sits 4% of the width
        // above mid-height.
        this.ringWidth = radius1750;
        float halfSize = size2 / 2.0f;
        this.pointX = halfSize;
        this.pointY = (this.height / 2.0f) - (size2 * 4 / 100.0f);
        this.path.reset();

        // Outer upper semicircle from 180 sweeping 180 degrees, then down to the bottom-right
        // corner and in by half the radius.
        path.addArc(this.pointX - this.ringWidth, this.pointY - this.ringWidth, this.pointX + this.ringWidth, this.pointY + this.ringWidth, 180.0f, 180.0f);
        this.path.lineTo(this.pointX + this.ringWidth, this.pointY + this.ringWidth);
        this.path.lineTo(this.pointX + (this.ringWidth / 2.0f), this.pointY + this.ringWidth);
        CanvasPathOps.lineToQuotientPlus(this.ringWidth, 4.0f, this.pointY, path, this.pointX + (this.ringWidth / 2.0f));
        Path path6 = this.path;
        float arcX = this.pointX;
        float arcHalf = this.ringWidth / 2.0f;
        float arcY = this.pointY;
        // Inner semicircle of half the radius, from 0 sweeping back 180 degrees through the top,
        // then out to the bottom-left corner; close returns to the outer arc's start.
        path6.arcTo(arcX - arcHalf, arcY - arcHalf, arcHalf + arcX, arcHalf + arcY, 0.0f, -180.0f, false);
        this.path.lineTo(this.pointX - (this.ringWidth / 2.0f), this.pointY + this.ringWidth);
        this.path.lineTo(this.pointX - this.ringWidth, this.pointY + this.ringWidth);
        this.path.close();
        canvas.drawPath(this.path, paint);
        // Rounded square with half-side 3% of the width and corner radius a quarter of that,
        // centered at the y given by ViewUtils.mulDivAdd.
        this.markRadius = dotSize;
        this.pointX = halfSize;
        float r = ViewUtils.mulDivAdd(halfSize, 12.0f, 100.0f, this.pointY);
        this.pointY = r;

        canvas.drawRoundRect(this.pointX - this.markRadius, r - this.markRadius, this.pointX + this.markRadius, r + this.markRadius, this.markRadius / 4.0f, this.markRadius / 4.0f, paint);
        // Last figure: a path started and extended by the ViewUtils ratio helpers, then an arc of
        // an oval 0.8% of the width to each side of pointX, from 60 degrees sweeping back 300,
        // closed and stroked.
        this.ringWidth = radius2000;
        this.markRadius = dotSize;
        this.path.reset();

        float r1mm = this.markRadius;
        ViewUtils.moveToRatioOffset(r1mm, 2.0f, this.pointY + r1mm, this.path, this.pointX - r1mm / 5.0f);
        float r1mm2 = this.markRadius;
        ViewUtils.lineToRatioOffset(r1mm2, 2.0f, this.pointY + r1mm2, this.path, (r1mm2 / 5.0f) + this.pointX);
        float ovalW = (this.ringWidth * 80.0f) / 100.0f;
        this.path.arcTo(this.pointX - ovalW, ViewUtils.mulDivAdd(this.ringWidth, 160.0f, 100.0f, this.pointY), this.pointX + ovalW, this.pointY, 60.0f, -300.0f, false);
        this.path.close();
        canvas.drawPath(this.path, paint);
    }
}
