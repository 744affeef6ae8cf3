/*
 * Draws a line figure on a black background in one translucent color with a soft glow. The color
 * comes from a fixed preset list or from a hex suffix that takes a brightness-derived prefix. The
 * constructor picks the starting color and precomputes every coordinate as a fraction of the given
 * width and height. onDraw then only reads those final fields and reuses one Paint, Path and
 * RectF. setBrightness swaps the color string and invalidates the view. The next onDraw strokes a
 * figure across the middle band, then stepped traces from the bottom and top edges, ending in
 * filled dots.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.config.LauncherHelper;
import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Color picker whose preview is drawn entirely in onDraw from coordinates fixed at construction,
 * so a change of view size needs a new instance rather than a new layout pass.
 */
public final class ColorSwatchView extends ColorPickerBase {
    /**
     * Only element 0 is read, and it is passed to Color.parseColor on every draw, so it must hold
     * a #RRGGBB or #AARRGGBB string or onDraw throws IllegalArgumentException.
     */
    public String[] currentColor;
    /**
     * Width and height as floats; every x below is scaled from size and most y values from height,
     * so the drawing stretches rather than keeping its proportions.
     */
    public final float size;
    public final float height;
    /**
     * unit is one hundredth of the width and smallUnit one fortieth; with size 400 they are 4 and
     * 10 pixels, and the x fields that follow are multiples of them.
     */
    public final float unit;
    public final float smallUnit;
    public final float wideStroke;
    public final float strokeWidth;
    public final float notchX;
    public final float leftEdgeX;
    public final float arcRadius;
    public final float rightEdgeX;
    public final float midX;
    public final float innerRadius;
    public final float bowlX;
    public final float strokeInset;
    public final float strokeInsetWide;
    public final float strokeInsetXL;
    public final float rightPx;
    public final float innerRightX;
    public final float outerRightX;
    public final float outerX;
    public final float tipX;
    public final float gapSmall;
    public final float baseX;
    public final float topY;
    public final float midY;
    public final float upperY;
    public final float middleY;
    public final float lowerY;
    public final float lowY;
    public final float nudgeY;
    public final float lowestY;
    public final float offsetY;
    public final float deepY;
    public final float deepestY;
    public final float stemWidth;
    public final float stemWidth2;
    public final float stemWidth3;
    public final float stemWidth5;
    public final float gapWide10;
    public final float gapWide7;
    public final float halfStemWidth3;
    public final float leftStemX;
    public final float rightStemX;
    public final float centerX;
    public final float gapX;
    public final float midStemX;
    public final float stemTop;
    public final float stemTopB;
    public final float stemBottom;
    public final float stemTopC;
    public final float stemTopD;
    public final float stemTopE;
    public final float lowBarY;
    public final float highBarY;
    public final float dotRadius;
    public final float dotRadiusLarge;
    /**
     * Drawing objects allocated once and reused on every onDraw, so that method allocates nothing;
     * the path and rect are reset or re-set before each use.
     */
    public final Paint paint;
    public final Path path;
    public final RectF boundsRect;
    public final CornerPathEffect cornerEffect;
    public final BlurMaskFilter blurFilter;
    /**
     * Color digits that setBrightness and the colorIndex == -1 constructor path append after a
     * leading prefix to form the color string.
     */
    public final String hexSuffix;

    /**
     * colorIndex selects a preset from getPossibleColorList; -1 together with a non-null hexSuffix
     * builds the color from the suffix instead; any other out-of-range index falls back to the
     * first preset.
     */
    public ColorSwatchView(int size, int height, int colorIndex, Context context, String hexSuffix) {
        super(context);
        this.hexSuffix = hexSuffix;
        if (colorIndex == -1 && hexSuffix != null) {
            // The helper receives 20, a builder already holding "#", and the suffix; its result is
            // wrapped as the single-element color array.
            this.currentColor = new String[] { ViewUtils.appendValueText(20, new StringBuilder("#"), hexSuffix) };
        } else {
            List<String[]> colors = this.getPossibleColorList();
            // With 20 presets, index 0..19 is taken directly, while 20 or a negative index other
            // than the suffix case (for example -1 with a null suffix) lands on entry 0.
            if (colors != null && colorIndex >= 0 && colorIndex < colors.size()) {
                this.currentColor = colors.get(colorIndex);
            } else {
                this.currentColor = colors.get(0);
            }
        }
        this.size = (float) size;
        this.height = (float) height;
        // Worked example for size 400, height 800: unit 4, strokeWidth 2, wideStroke 8, notchX
        // 336, leftEdgeX 248, arcRadius 80.
        this.unit = this.size / 100f;
        this.smallUnit = this.size / 40f;
        this.wideStroke = unit * 2f;
        this.strokeWidth = unit / 2f;
        this.notchX = unit * 84f;
        this.leftEdgeX = unit * 62f;
        this.arcRadius = unit * 20f;
        this.rightEdgeX = unit * 77f;
        this.midX = unit * 50f;
        this.innerRadius = unit * 21f;
        this.bowlX = unit * 55f;
        this.strokeInset = unit * 4f;
        this.strokeInsetWide = unit * 6f;
        this.strokeInsetXL = unit * 7f;
        this.rightPx = unit * 73f;
        this.innerRightX = unit * 68f;
        this.outerRightX = unit * 71f;
        this.outerX = unit * 82f;
        this.tipX = unit * 81f;
        this.gapSmall = unit * 3f;
        this.baseX = unit * 30f;
        // These use the int parameter height, not the field; the product is formed in int
        // arithmetic and only then divided as float, so for height 800 topY is 38400 / 100 = 384
        // and deepY is 320.
        this.topY = (float)(height * 48) / 100f;
        this.midY = (float)(height * 46) / 100f;
        this.upperY = (float)(height * 44) / 100f;
        this.middleY = (float)(height * 45) / 100f;
        this.lowerY = (float)(height * 41) / 100f;
        this.lowY = (float)(height * 43) / 100f;
        this.nudgeY = (float)height / 200f;
        this.lowestY = (float)(height * 47) / 100f;
        this.offsetY = (float)height / 300f;
        this.deepY = (float)(height * 40) / 100f;
        this.deepestY = (float)(height * 42) / 100f;
        // The stem widths are multiples of smallUnit; with size 400 they are 40, 20, 30 and 50,
        // and halfStemWidth3 is 15.
        this.stemWidth = smallUnit * 4f;
        this.stemWidth2 = smallUnit * 2f;
        this.stemWidth3 = smallUnit * 3f;
        this.stemWidth5 = smallUnit * 5f;
        this.gapWide10 = smallUnit * 10f;
        this.gapWide7 = smallUnit * 7f;
        this.halfStemWidth3 = stemWidth3 / 2f;
        // Horizontal anchors of the traces; with size 400, leftStemX is 300, rightStemX 260,
        // centerX about 133.3, gapX 80 and midStemX 200.
        this.leftStemX = (float)(size * 3) / 4f;
        this.rightStemX = (float)(size * 65) / 100f;
        this.centerX = this.size / 3f;
        this.gapX = this.size / 5f;
        this.midStemX = this.size / 2f;
        // Trace depths measured from an edge; with height 800, stemTop is 100, stemTopB about
        // 133.3, stemBottom 200, stemTopC about 114.3, stemTopD about 88.9 and stemTopE 80.
        this.stemTop = (float) height / 8f;
        this.stemTopB = (float) height / 6f;
        this.stemBottom = (float) height / 4f;
        this.stemTopC = (float) height / 7f;
        this.stemTopD = (float) height / 9f;
        this.stemTopE = (float) height / 10f;
        // With height 800 the two bars sit at y 680 and 120, i.e. 15 percent in from the bottom
        // and top edges.
        this.lowBarY = (float)(height * 85) / 100f;
        this.highBarY = (float)(height * 15) / 100f;
        // Radii of the end dots; with size 400 dotRadius is 5 and dotRadiusLarge about 3.33.
        this.dotRadius = smallUnit / 2f;
        this.dotRadiusLarge = smallUnit / 3f;
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG; onDraw calls p.reset(), which clears it, so each
        // reset there is followed by setAntiAlias(true).
        this.paint = new Paint(1);
        this.path = new Path();
        this.boundsRect = new RectF();
        // Rounds path corners with a radius of wideStroke (2 units), softening the joints of the
        // polylines it is applied to.
        this.cornerEffect = new CornerPathEffect(wideStroke);
        // SOLID blur keeps the stroke itself opaque and adds an 8 pixel halo outside it, which
        // gives the lines their glow.
        this.blurFilter = new BlurMaskFilter(8f, BlurMaskFilter.Blur.SOLID);
    }

    /**
     * Rebuilds the color as "#" + the value LauncherHelper.percentToHexAlpha returns for progress
     * + hexSuffix, replacing any preset chosen in the constructor.
     */
    @Override
    public final void setBrightness(int progress) {
        StringBuilder sb = new StringBuilder("#");
        sb.append(LauncherHelper.percentToHexAlpha(progress));
        sb.append(this.hexSuffix);
        // A fresh array is assigned, so an array taken from getPossibleColorList earlier is left
        // untouched.
        this.currentColor = new String[] { sb.toString() };
        // Schedules onDraw, which is where the new string is parsed; a malformed combination
        // surfaces there, not here.
        this.invalidate();
    }

    @Override
    public final void onColorChanged() {}

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    /**
     * Builds a new list on every call, so callers may keep or change the returned list without
     * affecting later calls. It holds 20 single-element arrays, and every entry starts with the
     * same alpha pair 26, so all presets share one translucency and differ only in RGB.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2600FFFF"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26b3ffb3"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    /**
     * Each drawPath call strokes every contour in the path since its last reset. Several blocks
     * below keep appending without a reset, so the earlier contours in them are stroked again by
     * the next drawPath.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // -16777216 is 0xFF000000, opaque black; the whole view is cleared first so the
        // translucent strokes are blended over black rather than whatever the base class drew.
        canvas.drawColor(-16777216);
        Paint p = this.paint;
        // Parsed on each draw because setBrightness can replace the string at any time between
        // frames.
        p.setColor(Color.parseColor(this.currentColor[0]));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(this.strokeWidth);
        p.setMaskFilter(this.blurFilter);
        p.setPathEffect(this.cornerEffect);
        Path path = this.path;
        // Clears contours left from the previous frame; without it the path would keep growing
        // each time the view redraws.
        path.reset();
        float unit = this.unit;
        float height = this.height;
        // The first figure spans roughly x 20..92 units and the 40..50 percent band of the height;
        // with size 400 and height 800 it starts at (356, 392).
        path.moveTo(unit * 89f, 49f * height / 100f);
        path.lineTo(this.notchX, this.topY);
        path.lineTo(unit * 80f, this.topY);
        path.lineTo(unit * 78f, this.midY);
        path.lineTo(this.leftEdgeX, this.upperY);
        RectF rectF = this.boundsRect;
        rectF.set(unit * 52f, this.upperY, unit * 72f, this.arcRadius + this.upperY);
        // forceMoveTo is true, so each arcTo begins a new contour at the arc's start instead of
        // joining with a straight segment. Angle 270 is the top of the oval and a negative sweep
        // runs counterclockwise, here down the left side to the bottom.
        path.arcTo(rectF, 270f, -180f, true);
        float middleY = this.middleY;
        path.lineTo(this.rightEdgeX, this.arcRadius + middleY);
        rectF.set(this.leftEdgeX, this.arcRadius + middleY, unit * 92f, this.midX + middleY);
        path.arcTo(rectF, 270f, 90f, true);
        rectF.set(this.leftEdgeX, this.innerRadius + middleY, unit * 92f, this.midX + middleY);
        path.arcTo(rectF, 0f, -90f, true);
        rectF.set(unit * 67f, this.innerRadius + middleY, unit * 87f, this.bowlX + middleY);
        path.arcTo(rectF, 270f, 90f, true);
        rectF.set(unit * 67f, unit * 22f + middleY, unit * 87f, this.bowlX + middleY);
        path.arcTo(rectF, 0f, -90f, true);
        path.lineTo(unit * 70f, this.innerRadius + middleY);
        path.lineTo(this.leftEdgeX, this.arcRadius + middleY);
        rectF.set(this.midX, middleY - this.strokeInset, unit * 74f, this.arcRadius + middleY);
        path.arcTo(rectF, 90f, 155f, true);
        float lowerY = this.lowerY;
        path.lineTo(this.bowlX, lowerY - this.strokeInset);
        path.lineTo(45f * unit, lowerY - 5f * unit);
        path.lineTo(37f * unit, lowerY - this.strokeInsetWide);
        path.lineTo(this.arcRadius, lowerY - this.strokeInsetWide);
        path.lineTo(35f * unit, lowerY - this.strokeInsetXL);
        path.lineTo(49f * unit, lowerY - this.strokeInsetXL);
        path.lineTo(57f * unit, lowerY - this.strokeInsetWide);
        rectF.set(57f * unit, lowerY - 15f * unit, this.rightPx, this.upperY - this.wideStroke);
        path.arcTo(rectF, 185f, -95f, true);
        path.lineTo(this.innerRightX, this.upperY - unit);
        path.lineTo(this.outerRightX, this.upperY);
        // Strokes the middle-band figure with the corner effect and glow set above.
        canvas.drawPath(path, p);

        // reset() also drops the mask filter, path effect and anti-alias flag, so each is set
        // again. This block leaves the path effect off, so its zigzag keeps sharp corners.
        p.reset();
        p.setAntiAlias(true);
        p.setColor(Color.parseColor(currentColor[0]));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        p.setMaskFilter(blurFilter);
        path.reset();
        path.moveTo(outerRightX, upperY);
        path.lineTo(outerRightX, lowY);
        path.lineTo(rightPx, upperY);
        path.lineTo(rightPx, lowY);
        path.lineTo(76f * unit, middleY - nudgeY);
        path.lineTo(76f * unit, lowY);
        path.lineTo(79f * unit, middleY);
        path.lineTo(outerX, middleY);
        path.lineTo(notchX, midY);
        canvas.drawPath(path, p);

        // The corner effect is turned back on for the next polyline, which starts where the
        // previous one ended at (notchX, midY).
        p.setPathEffect(cornerEffect);
        path.reset();
        path.moveTo(notchX, midY);
        float sw = strokeWidth;
        path.lineTo(notchX + sw, lowestY);
        path.lineTo(88f * unit, lowestY);
        path.lineTo(90f * unit, lowestY - offsetY);
        path.lineTo(88f * unit, topY - offsetY);
        // The helper receives height, 49, 100, the path and 89 units, the same values the first
        // figure began at; its name points at the final lineTo back to that start point.
        ViewUtils.lineToRatioY(height, 49f, 100f, path, unit * 89f);
        canvas.drawPath(path, p);

        p.reset();
        p.setAntiAlias(true);
        p.setColor(Color.parseColor(currentColor[0]));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        p.setMaskFilter(blurFilter);
        path.reset();
        // Closed triangle spanning roughly 81..83 units across and midY to lowestY down; close()
        // adds the edge back to the first point.
        path.moveTo(tipX, midY - offsetY);
        path.lineTo(83f * unit, midY + offsetY);
        path.lineTo(outerX - strokeWidth, lowestY - offsetY);
        path.close();
        canvas.drawPath(path, p);
        path.reset();
        path.moveTo(tipX, midY - offsetY);
        path.lineTo(83f * unit, midY + offsetY);
        path.lineTo(outerX - strokeWidth, lowestY - offsetY);
        path.close();
        canvas.drawPath(path, p);

        p.setPathEffect(cornerEffect);
        path.reset();
        // Closed outline; the points at x innerRightX, 65 units, innerRightX along y deepY go out
        // and back on one line, producing a spike within the shape.
        path.moveTo(80f * unit, middleY - nudgeY);
        path.lineTo(rightEdgeX, lowY - nudgeY);
        path.lineTo(72f * unit, lowerY - nudgeY);
        path.lineTo(innerRightX, deepY);
        path.lineTo(65f * unit, deepY);
        path.lineTo(innerRightX, deepY);
        path.lineTo(rightPx, lowerY - nudgeY);
        path.lineTo(rightEdgeX, deepestY);
        path.lineTo(tipX, middleY - nudgeY);
        path.close();
        canvas.drawPath(path, p);

        // Open polyline that runs left from 54 units and returns to bowlX slightly higher.
        path.reset();
        path.moveTo(54f * unit, lowerY - gapSmall);
        path.lineTo(46f * unit, lowerY - wideStroke);
        path.lineTo(38f * unit, lowerY - unit);
        path.lineTo(baseX, lowerY);
        path.lineTo(22f * unit, lowerY + wideStroke);
        path.lineTo(12f * unit, deepestY + gapSmall);
        path.lineTo(arcRadius, deepestY + unit);
        path.lineTo(baseX, deepestY - unit);
        path.lineTo(40f * unit, deepestY - (3f * unit) / 2f);
        path.lineTo(this.bowlX, deepestY - (7f * unit) / 2f);
        canvas.drawPath(path, p);
        // drawLine strokes the gap between the polyline's two ends separately, since the path
        // itself is left open.
        canvas.drawLine(54f * unit, lowerY - this.gapSmall, this.bowlX, this.deepestY - (unit * 7f) / 2f, p);

        path.reset();
        float lowY = this.lowY;
        path.moveTo(this.bowlX, lowY - gapSmall);
        path.lineTo(40f * unit, lowY + unit);
        path.lineTo(baseX, strokeInset + lowY);
        // The helper appends to the path, and its return value becomes the y coordinate of the
        // next lineTo.
        float offsetEnd = ViewUtils.lineToSumAndMultiplyAdd(lowY, strokeInsetWide, path, 25f * unit, unit, 8f, lowY);
        path.lineTo(arcRadius, offsetEnd);
        path.lineTo(25f * unit, lowY + strokeInsetXL - strokeWidth);
        path.lineTo(baseX, lowY + strokeInsetWide - strokeWidth);
        path.lineTo(40f * unit, lowY + gapSmall - strokeWidth);
        path.lineTo(56f * unit - strokeWidth, lowY - strokeWidth);

        canvas.drawPath(path, p);
        canvas.drawLine(this.bowlX, lowY - this.gapSmall, 56f * unit - this.strokeWidth, lowY - this.strokeWidth, p);
        // Reset again before the stepped traces, which are stroked without the corner effect so
        // their right angles stay square.
        p.reset();
        p.setAntiAlias(true);
        p.setColor(Color.parseColor(this.currentColor[0]));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(this.strokeWidth);
        p.setMaskFilter(this.blurFilter);

        // The bottom traces start on the bottom edge (y = height) and step up to height -
        // stemBottom. With height 800 each ends at y 600, where the dots drawn at the end sit.
        path.reset();
        float leftStemX = this.leftStemX;
        path.moveTo(leftStemX, height);
        float stemTop = this.stemTop;
        path.lineTo(leftStemX, height - stemTop);
        path.lineTo(this.rightStemX, height - stemTop);
        float stemTopB = this.stemTopB;
        path.lineTo(this.rightStemX, height - stemTopB);
        path.lineTo(leftStemX, height - stemTopB);
        float stemBottom = this.stemBottom;
        path.lineTo(leftStemX, height - stemBottom);
        canvas.drawPath(path, p);
        path.reset();
        float stemWidth = this.stemWidth;
        path.moveTo(leftStemX + stemWidth, height);
        path.lineTo(leftStemX + stemWidth, height - this.stemTopC);
        float midStemX = this.midStemX;
        // Java evaluates the inner helper call first, so its path appends happen before the outer
        // helper's, and the outer return is the x of the final lineTo; reordering these calls
        // changes the shape.
        path.lineTo(ViewUtils.lineToDiffAndAdd(height, stemBottom, path,
                ViewUtils.lineToDiffAndAdd(height, this.stemTopC, path, midStemX + stemWidth, midStemX, stemWidth),
                midStemX, stemWidth), height - stemBottom);
        canvas.drawPath(path, p);
        path.reset();
        float stemWidth2 = this.stemWidth2;
        path.moveTo(leftStemX + stemWidth2, height);
        float afterStemTopD = ViewUtils.lineToDiffAndAdd(height, this.stemTopD, path, leftStemX + stemWidth2, midStemX, stemWidth2);
        // The previous path was drawn at 370 and reset, so this block holds only the stemWidth2
        // trace until the helper on the next moveTo receives the canvas, path and paint.
        path.lineTo(ViewUtils.lineToDiffAndAdd(height, stemBottom, path,
                ViewUtils.lineToDiffAndAdd(height, this.stemTopD, path, afterStemTopD, midStemX, stemWidth2),
                midStemX, stemWidth2), height - stemBottom);
        // The helper gets the canvas, path and paint along with leftStemX and stemWidth; its
        // return becomes the x where the next trace starts on the bottom edge. The path is not
        // reset, so later drawPath calls include the earlier contours.
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, p, leftStemX, stemWidth), height);
        path.lineTo(leftStemX - stemWidth, height - stemTop);
        float stemWidth3 = this.stemWidth3;
        path.lineTo(ViewUtils.lineToDiffAndAdd(height, stemBottom, path,
                ViewUtils.lineToDiffAndAdd(height, stemTop, path, leftStemX + stemWidth3, leftStemX, stemWidth3),
                leftStemX, stemWidth3), height - stemBottom);
        canvas.drawPath(path, p);
        path.reset();
        float smallUnit = this.smallUnit;
        path.moveTo(midStemX - smallUnit, height);
        path.lineTo(midStemX - smallUnit, height - stemTopB);
        path.lineTo(this.halfStemWidth3 + leftStemX, height - stemTopB);
        path.lineTo(this.halfStemWidth3 + leftStemX, height - stemBottom);
        path.lineTo(this.halfStemWidth3 + leftStemX, height - stemBottom);
        // Same chaining pattern: the helper's return starts the next trace on the bottom edge at
        // midStemX offset by stemWidth2, and the nested lineToAndSubtract calls below append their
        // segments innermost first.
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, p, midStemX, stemWidth2), height);
        path.lineTo(midStemX - stemWidth2, height - stemTop);
        float stemWidth5 = this.stemWidth5;
        path.lineTo(ViewUtils.lineToAndSubtract(height, stemTopB, path,
                ViewUtils.lineToAndSubtract(height, stemTopB, path,
                        ViewUtils.lineToAndSubtract(height, stemTop, path, midStemX - stemWidth5, midStemX, stemWidth5),
                        midStemX, stemWidth3),
                midStemX, stemWidth3), height - stemBottom);
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, p, midStemX, stemWidth2), height);
        path.lineTo(ViewUtils.lineToAndSubtract(height, stemTopB, path,
                ViewUtils.lineToAndSubtract(height, stemTopB, path,
                        ViewUtils.lineToAndSubtract(height, stemTop, path,
                                ViewUtils.lineToAndSubtract(height, stemTop, path, midStemX - stemWidth2, midStemX, stemWidth5),
                                midStemX, stemWidth5),
                        midStemX, stemWidth3),
                midStemX, stemWidth3), height - stemBottom);
        // The helper name differs here (drawPathAddSum) and the following lineTo goes to midStemX
        // + stemWidth2, so this trace begins right of midStemX rather than left.
        path.moveTo(ViewUtils.drawPathAddSum(canvas, path, p, midStemX, stemWidth2), height);
        path.lineTo(midStemX + stemWidth2, height - this.stemTopE);
        float centerX = this.centerX;
        path.lineTo(ViewUtils.lineToAndSubtract(height, stemTopB, path,
                ViewUtils.lineToAndSubtract(height, stemTopB, path,
                        ViewUtils.lineToAndSubtract(height, this.stemTopE, path, centerX - stemWidth5, centerX, stemWidth5),
                        centerX, stemWidth3),
                centerX, stemWidth3), height - stemBottom);
        canvas.drawPath(path, p);
        // Trace down the right edge: it starts one smallUnit in from x = size and each chained
        // step's return feeds the x of the next, ending at height - stemBottom.
        path.reset();
        float size = this.size;
        path.moveTo(size - smallUnit, height);
        float afterFirstStep = ViewUtils.lineToAndSubtract(height, this.stemTopE, path, size - smallUnit, size, stemWidth5);
        float afterSecondStep = ViewUtils.lineToAndSubtract(height, this.stemTopE, path, afterFirstStep, size, stemWidth5);
        float afterThirdStep = ViewUtils.lineToAndSubtract(height, this.stemTopC, path, afterSecondStep, size, stemWidth3);
        path.lineTo(ViewUtils.lineToAndSubtract(height, this.stemTopC, path, afterThirdStep, size, stemWidth3), height - stemBottom);
        canvas.drawPath(path, p);

        // No reset after the drawPath above, so the right-edge trace is still in the path and is
        // stroked again together with these contours at the next drawPath.
        path.moveTo(size - stemWidth3, height);
        float afterStemTopC = ViewUtils.lineToAndSubtract(height, this.stemTopC, path, size - stemWidth3, size, smallUnit);
        path.lineTo(ViewUtils.lineToAndSubtract(height, this.stemTopC, path, afterStemTopC, size, smallUnit), height - stemBottom);
        // Trace from midStemX - smallUnit that turns left past centerX to centerX - gapWide10 and
        // centerX - gapWide7; with size 400 those are about 33.3 and 63.3.
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, p, midStemX, smallUnit), height);
        path.lineTo(midStemX - smallUnit, height - stemTop);
        path.lineTo(centerX - this.gapWide10, height - stemTop);
        path.lineTo(centerX - this.gapWide10, height - stemTopB);
        path.lineTo(centerX - this.gapWide7, height - stemTopB);
        path.lineTo(centerX - this.gapWide7, height - stemBottom);
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, p, centerX, smallUnit), height);
        // The next two traces join on the horizontal bar at lowBarY (y 680 for height 800), one
        // coming from centerX and one from gapX.
        path.lineTo(centerX - smallUnit, this.lowBarY);
        path.lineTo(centerX + smallUnit, this.lowBarY);
        path.lineTo(centerX + smallUnit, height - stemBottom);
        canvas.drawPath(path, p);
        path.reset();

        // After this drawPath the path is not reset, so the gapX trace is stroked again when the
        // top-edge block is drawn at the end of the next section.
        path.moveTo(this.gapX, height);
        path.lineTo(this.gapX, this.lowBarY);
        path.lineTo(centerX - smallUnit, this.lowBarY);
        path.lineTo(centerX - smallUnit, height - stemBottom);
        canvas.drawPath(path, p);
        // The top traces mirror the bottom ones. They start at y = 0 and end at stemBottom, with
        // each edge offset used directly as y instead of subtracted from height.
        path.moveTo(leftStemX, 0f);
        path.lineTo(leftStemX, stemTop);
        path.lineTo(this.rightStemX, stemTop);
        path.lineTo(this.rightStemX, stemTopB);
        path.lineTo(leftStemX, stemTopB);
        path.lineTo(leftStemX, stemBottom);
        // Mixing helper calls with plain lineTo: each helper's return still serves as the x of the
        // next moveTo on the top edge, while the fixed stem offsets are written out explicitly.
        path.moveTo(ViewUtils.drawPathAddSum(canvas, path, p, leftStemX, stemWidth), 0f);
        path.lineTo(leftStemX + stemWidth, this.stemTopC);
        path.lineTo(midStemX + stemWidth, this.stemTopC);
        path.lineTo(ViewUtils.lineToSumAndAdd(midStemX, stemWidth, path, stemBottom, midStemX, stemWidth), stemBottom);
        path.moveTo(ViewUtils.drawPathAddSum(canvas, path, p, leftStemX, stemWidth2), 0f);
        path.lineTo(leftStemX + stemWidth2, this.stemTopD);
        path.lineTo(midStemX + stemWidth2, this.stemTopD);
        path.lineTo(ViewUtils.lineToSumAndAdd(midStemX, stemWidth2, path, stemBottom, midStemX, stemWidth2), stemBottom);
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, p, leftStemX, stemWidth), 0f);
        path.lineTo(leftStemX - stemWidth, stemTop);
        path.lineTo(leftStemX + stemWidth3, stemTop);
        path.lineTo(ViewUtils.lineToSumAndAdd(leftStemX, stemWidth3, path, stemBottom, leftStemX, stemWidth3), stemBottom);
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, p, midStemX, smallUnit), 0f);
        path.lineTo(midStemX - smallUnit, stemTopB);
        path.lineTo(this.halfStemWidth3 + leftStemX, stemTopB);
        path.lineTo(this.halfStemWidth3 + leftStemX, stemBottom);
        path.lineTo(this.halfStemWidth3 + leftStemX, stemBottom);
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, p, midStemX, stemWidth2), 0f);
        path.lineTo(midStemX - stemWidth2, stemTop);
        path.lineTo(midStemX - stemWidth5, stemTop);
        path.lineTo(midStemX - stemWidth5, stemTopB);
        path.lineTo(midStemX - stemWidth3, stemTopB);
        path.lineTo(midStemX - stemWidth3, stemBottom);
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, p, midStemX, stemWidth2), 0f);
        path.lineTo(midStemX - stemWidth2, stemTop);
        path.lineTo(midStemX - stemWidth5, stemTop);
        path.lineTo(midStemX - stemWidth5, stemTopB);
        path.lineTo(midStemX - stemWidth3, stemTopB);
        path.lineTo(midStemX - stemWidth3, stemBottom);
        path.moveTo(ViewUtils.drawPathAddSum(canvas, path, p, midStemX, stemWidth2), 0f);
        path.lineTo(midStemX + stemWidth2, this.stemTopE);
        path.lineTo(centerX - stemWidth5, this.stemTopE);
        path.lineTo(centerX - stemWidth5, stemTopB);
        path.lineTo(centerX - stemWidth3, stemTopB);
        path.lineTo(centerX - stemWidth3, stemBottom);
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, p, size, smallUnit), 0f);
        path.lineTo(size - smallUnit, this.stemTopE);
        path.lineTo(size - stemWidth5, this.stemTopE);
        path.lineTo(size - stemWidth5, this.stemTopC);
        path.lineTo(size - stemWidth3, this.stemTopC);
        path.lineTo(size - stemWidth3, stemBottom);
        canvas.drawPath(path, p);

        // The path again carries on without a reset, so the contours drawn at the previous
        // drawPath are stroked once more at the next one.
        path.moveTo(size - stemWidth3, 0f);
        path.lineTo(size - stemWidth3, this.stemTopC);
        path.lineTo(size - smallUnit, this.stemTopC);
        path.lineTo(size - smallUnit, stemBottom);
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, p, midStemX, smallUnit), 0f);
        path.lineTo(midStemX - smallUnit, stemTop);
        path.lineTo(centerX - this.gapWide10, stemTop);
        path.lineTo(centerX - this.gapWide10, stemTopB);
        path.lineTo(centerX - this.gapWide7, stemTopB);
        path.lineTo(centerX - this.gapWide7, stemBottom);
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, p, centerX, smallUnit), 0f);
        path.lineTo(centerX - smallUnit, this.highBarY);
        path.lineTo(centerX + smallUnit, this.highBarY);
        path.lineTo(centerX + smallUnit, stemBottom);
        canvas.drawPath(path, p);
        path.reset();

        // Top counterpart of the gapX trace, joining centerX - smallUnit along highBarY (y 120 for
        // height 800).
        path.moveTo(this.gapX, 0f);
        path.lineTo(this.gapX, this.highBarY);
        path.lineTo(centerX - smallUnit, this.highBarY);
        path.lineTo(centerX - smallUnit, stemBottom);
        canvas.drawPath(path, p);
        // Switching to FILL makes the circles solid; the paint keeps the same color and glow, so
        // each dot is haloed like the lines.
        p.setStyle(Paint.Style.FILL);
        // Dots mark the inner ends of the top traces at y = stemBottom; the x values repeat the
        // trace end positions, such as centerX - smallUnit and size - stemWidth3.
        canvas.drawCircle(this.centerX - this.smallUnit, this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.centerX + this.smallUnit, this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.centerX - this.gapWide7, this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.size - this.smallUnit, this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.size - this.stemWidth3, this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.centerX - this.stemWidth3, this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.midStemX - this.stemWidth3, this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.midStemX - this.stemWidth3, this.stemBottom, this.dotRadius, p);
        // These two use dotRadiusLarge (smallUnit / 3) instead of dotRadius (smallUnit / 2), so
        // they come out smaller.
        canvas.drawCircle(this.halfStemWidth3 + this.leftStemX, this.stemBottom, this.dotRadiusLarge, p);
        canvas.drawCircle(this.leftStemX + this.stemWidth3, this.stemBottom, this.dotRadiusLarge, p);
        canvas.drawCircle(this.midStemX + this.stemWidth2, this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.midStemX + this.stemWidth, this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.leftStemX, this.stemBottom, this.dotRadius, p);
        // The same dot positions repeated for the bottom traces at y = height - stemBottom, which
        // for height 800 is 600.
        canvas.drawCircle(this.centerX - this.smallUnit, height - this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.centerX + this.smallUnit, height - this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.centerX - this.gapWide7, height - this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.size - this.smallUnit, height - this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.size - this.stemWidth3, height - this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.centerX - this.stemWidth3, height - this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.midStemX - this.stemWidth3, height - this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.midStemX - this.stemWidth3, height - this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.halfStemWidth3 + this.leftStemX, height - this.stemBottom, this.dotRadiusLarge, p);
        canvas.drawCircle(this.leftStemX + this.stemWidth3, height - this.stemBottom, this.dotRadiusLarge, p);
        canvas.drawCircle(this.midStemX + this.stemWidth2, height - this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.midStemX + this.stemWidth, height - this.stemBottom, this.dotRadius, p);
        canvas.drawCircle(this.leftStemX, height - this.stemBottom, this.dotRadius, p);
    }
}
