/*
 * Draws a single-colour line icon on black: two nested squares below centre, with polylines ending
 * in dots that rise from their top, spread sideways from their edges and run down from their
 * bottom. The constructor picks the colour array from a one-entry palette or from colorSuffix,
 * then precomputes every measurement as a fraction of the given width and height. setBrightness
 * later swaps in a single colour built from colorSuffix and calls invalidate, so the next onDraw
 * repaints with it. onDraw reuses one Paint and one Path and keeps its running pen position in
 * mutable fields, so its steps depend on the order in which those fields are updated.
 */
package app.pattern;

import app.config.LauncherHelper;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * onColorChanged does nothing here, so colour changes reach the drawing only through the colors
 * field, which onDraw reads on each pass.
 */
public final class ColorIconView extends ColorPickerBase {
    /**
     * Current colour strings; onDraw reads only index 0 and hands it to Color.parseColor, so the
     * first entry has to be a string that method accepts. The constructor and setBrightness each
     * replace the whole array rather than editing it.
     */
    public String[] colors;
    /**
     * Kept so that every later setBrightness call builds its colour with the same trailing text;
     * the constructor also uses it when colorInd is -1.
     */
    public final String colorSuffix;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG. The same Paint serves every draw, and onDraw sets colour,
     * alignment, style and stroke width at its start, so settings left by the previous frame do
     * not carry over.
     */
    public final Paint paint = new Paint(1);
    /**
     * Reused for every trace; onDraw calls reset before building each new polyline so earlier
     * segments are not stroked again.
     */
    public final Path path = new Path();
    /**
     * These are the constructor arguments, not the view's measured size, so the drawing scales
     * with what the caller passed in. unit is width / 30: with width 300 it is 10.
     */
    public final float width, height, unit;
    /**
     * Fixed fractions of height. With height 600: tinyHeight 50, shortHeight 60, ninthHeight about
     * 66.7, sevenHeight about 85.7, fineHeight 24.
     */
    public final float tinyHeight, shortHeight, ninthHeight, sevenHeight, fineHeight;
    /**
     * Mostly multiples of unit. lineInset is width / 15, 20 at width 300, which equals the outer
     * square's half-side, so lowerY - lineInset and lowerY + lineInset are that square's top and
     * bottom edges.
     */
    public final float hairline, quarterUnit, oneAndHalfUnit, fiveUnit, threeUnit, lineInset;
    public final float twoUnit, fourUnit, eightUnit, elevenHalfUnit, sevenHalfUnit;
    /**
     * strokeUnit equals unit. The width fractions here are also used as vertical offsets in the
     * sideways and downward traces, so those depths follow width rather than height.
     */
    public final float halfUnit, nineHalfUnit, strokeUnit, tinyWidth, smallWidth, sixthWidth, twelfthWidth, thirtyFifthWidth, twentyFifthWidth;
    /**
     * lowerY is three quarters of height (450 at height 600) and is the centre of both squares.
     */
    public final float lowerY, thirdHeight, fifthHeight, sixthHeight, microHeight, thirtyFifthHeight, thirtiethHeight, eighthHeight, fifteenthHeight, twentiethHeight, thirteenthHeight, twentySeventhHeight;
    /**
     * Scratch state rewritten during every onDraw: square half-size, pen position, mirrored offset
     * and dot radius. Later steps read values set by earlier ones within the same pass.
     */
    public float gap, cursorX, cursorY, doubleGap, dotRadius;

    /**
     * Chooses the colours first, then derives all measurements. colorInd -1 together with a
     * non-null suffix builds one colour from "#", the value 30 and the suffix; any other
     * combination indexes the palette.
     */
    public ColorIconView(Context c, float width, float height, int colorInd, String colorSuffix) {
        super(c);
        this.colorSuffix = colorSuffix;
        if ((-1 == colorInd) && (colorSuffix != null))
            colors = new String[]{ViewUtils.appendValueText(30, new StringBuilder("#"), colorSuffix)};
        else {
            // An index below 0, or at or past the list size, falls back to entry 0. With this
            // class's one-entry palette, index 0 and every out-of-range index land on the same
            // entry.
            List<String[]> possibleColors = getPossibleColorList();
            if ((possibleColors == null) || (colorInd < 0) || (colorInd >= possibleColors.size()))
                colors = possibleColors.get(0);
            else
                colors = possibleColors.get(colorInd);
        }
        this.width = width;
        this.height = height;
        // Example with width 300: unit 10, quarterUnit 2.5, oneAndHalfUnit 15, threeUnit 30,
        // fiveUnit 50, elevenHalfUnit 55.
        unit = width / 30f;
        tinyHeight = height / 12f;
        shortHeight = height / 10f;
        ninthHeight = height / 9f;
        sevenHeight = height / 7f;
        fineHeight = height / 25f;
        hairline = height / 150f;
        quarterUnit = unit / 4f;
        oneAndHalfUnit = 3f * unit / 2f;
        fiveUnit = 5f * unit;
        threeUnit = 3f * unit;
        lineInset = width / 15f;
        twoUnit = 2f * unit;
        fourUnit = 4f * unit;
        eightUnit = 8f * unit;
        elevenHalfUnit = 11f * unit / 2f;
        sevenHalfUnit = 7f * unit / 2f;
        halfUnit = unit / 2f;
        nineHalfUnit = 9f * unit / 2f;
        strokeUnit = unit;
        tinyWidth = width / 60f;
        smallWidth = width / 27f;
        sixthWidth = width / 6f;
        twelfthWidth = width / 12f;
        thirtyFifthWidth = width / 35f;
        twentyFifthWidth = width / 25f;
        lowerY = 3f * height / 4f;
        thirdHeight = height / 3f;
        fifthHeight = height / 5f;
        sixthHeight = height / 6f;
        microHeight = height / 60f;
        thirtyFifthHeight = height / 35f;
        thirtiethHeight = height / 30f;
        eighthHeight = height / 8f;
        fifteenthHeight = height / 15f;
        twentiethHeight = height / 20f;
        thirteenthHeight = height / 13f;
        twentySeventhHeight = height / 27f;
    }//ctor

    @Override
    public final void setBrightness(int currentBrightness) {
        colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(currentBrightness) + colorSuffix};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // The same 30 the constructor passes to ViewUtils.appendValueText when it builds a colour
        // from colorSuffix.
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Returns a new list on each call, holding one array whose first element becomes
        // colors[0].
        LinkedList<String[]> l = new LinkedList<>();
            l.add(new String[]{"00ff00", "ffffff"});
            return l;
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing to black first means the glyph always sits on black, whatever the view
        // background is.
        canvas.drawColor(Color.BLACK);
        Paint p = paint;
        p.setTextAlign(Paint.Align.CENTER);
        p.setColor(Color.parseColor(colors[0]));
        p.setStyle(Paint.Style.STROKE);
        // Stroke width is unit / 8, which is 1.25 when unit is 10.
        p.setStrokeWidth(unit / 8f);
        Path path = this.path;
        // two nested squares in the lower centre
        gap = width / 15f;
        cursorY = lowerY;
        cursorX = width / 2f;
        // Reset on each pass because the sideways group later shrinks dotRadius to unit / 5. The
        // upward end dots use 5/4 of it: 3.125 when unit is 10.
        dotRadius = quarterUnit;
        canvas.drawRect(cursorX - gap, cursorY - gap, cursorX + gap, cursorY + gap, p);
        // Inner half-side is width / 18, about 16.67 at width 300. gap keeps this value for the
        // rest of the pass and sets how far the side trunks sit from centre.
        gap = width / 18f;
        canvas.drawRect(cursorX - gap, cursorY - gap, cursorX + gap, cursorY + gap, p);
        // cursorY now lies on the inner square's top edge. Every upward and sideways trace is
        // measured from it until the downward group resets it to lowerY.
        cursorY -= gap;
        // The central trunk starts at the outer square's top edge and rises thirdHeight above the
        // inner square's top.
        canvas.drawLine(cursorX, lowerY - lineInset,
                cursorX, cursorY - thirdHeight, p);
        // traces rising on the right side
        cursorX = gap / 2f + width / 2f;
        canvas.drawLine(cursorX, lowerY - lineInset, cursorX,
                cursorY - fifthHeight, p);
        // Without this reset, each drawPath would also redraw the segments of earlier traces.
        path.reset();
        path.moveTo(cursorX, cursorY - fifthHeight);
        // This branch jogs right by two gaps and then climbs in steps of tinyHeight, shortHeight,
        // ninthHeight and eighthHeight above sixthHeight, ending five units further out.
        ViewUtils.lineToRatioOffset(height, 16f, cursorY - sixthHeight, path, gap * 2f + cursorX);
        path.lineTo(gap * 2f + cursorX, cursorY - sixthHeight - tinyHeight);
        path.lineTo(gap * 2f + cursorX + oneAndHalfUnit, cursorY - sixthHeight - shortHeight);
        path.lineTo(gap * 2f + cursorX + oneAndHalfUnit, cursorY - sixthHeight - ninthHeight);
        path.lineTo(gap * 2f + cursorX + oneAndHalfUnit, cursorY - sixthHeight - eighthHeight);
        path.lineTo(gap * 2f + cursorX + fiveUnit, cursorY - sixthHeight - eighthHeight - thirtyFifthHeight);
        path.lineTo(gap * 2f + cursorX + fiveUnit, cursorY - sixthHeight - eighthHeight - fineHeight);
        canvas.drawPath(path, p);
        // FILL makes the end dot solid. STROKE comes back straight after, because a filled open
        // polyline would paint the area enclosed by closing it rather than a line.
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(gap * 2f + cursorX + fiveUnit, cursorY - sixthHeight - eighthHeight - fineHeight, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(gap * 2f + cursorX + oneAndHalfUnit, cursorY - sixthHeight - shortHeight);
        path.lineTo(gap * 2f + cursorX + threeUnit, cursorY - sixthHeight - ninthHeight + microHeight);
        path.lineTo(gap * 2f + cursorX + fiveUnit, cursorY - sixthHeight - ninthHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(gap * 2f + cursorX + fiveUnit, cursorY - sixthHeight - ninthHeight, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        ViewUtils.moveToRatioOffset(height, 120f, cursorY - fifthHeight, path, cursorX + unit);
        path.lineTo(cursorX + unit, cursorY - fifthHeight - thirtyFifthHeight);
        path.lineTo(cursorX + twoUnit + quarterUnit, cursorY - fifthHeight - fineHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX + twoUnit + quarterUnit, cursorY - fifthHeight - fineHeight, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        // The assignment inside the call moves cursorX back to exact centre, so the right-side
        // branches after this one are offset from width / 2 rather than from the trunk.
        path.moveTo(cursorX = width / 2f, cursorY - fifthHeight - thirtyFifthHeight);
        path.lineTo(cursorX + oneAndHalfUnit, cursorY - fifthHeight - fineHeight);
        path.lineTo(cursorX + oneAndHalfUnit, cursorY - fifthHeight - tinyHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX + oneAndHalfUnit, cursorY - fifthHeight - tinyHeight, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        ViewUtils.moveToRatioOffset(height, 18f, cursorY - fifthHeight, path, cursorX + oneAndHalfUnit);
        path.lineTo(cursorX + fourUnit, cursorY - fifthHeight - tinyHeight);
        path.lineTo(cursorX + fourUnit, cursorY - fifthHeight - sevenHeight);
        canvas.drawPath(path, p);
        // The style stays STROKE, so this end gets a hollow ring whose centre is lifted dotRadius
        // / 2 above the line's end point.
        p.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cursorX + fourUnit, cursorY - fifthHeight - sevenHeight - dotRadius / 2f, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX + fourUnit, cursorY - fifthHeight - ninthHeight);
        path.lineTo(cursorX + eightUnit, cursorY - fifthHeight - sevenHeight - hairline);
        path.lineTo(cursorX + eightUnit, cursorY - fifthHeight - fifthHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX + eightUnit, cursorY - fifthHeight - fifthHeight, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(ViewUtils.mulDivAdd(unit, 13f, 2f, cursorX), cursorY - fifthHeight - sevenHeight + hairline);
        path.lineTo(ViewUtils.mulDivAdd(unit, 13f, 2f, cursorX), cursorY - fifthHeight - sixthHeight);
        path.lineTo(cursorX + elevenHalfUnit, cursorY - fifthHeight - sixthHeight - microHeight);
        path.lineTo(cursorX + elevenHalfUnit, cursorY - fifthHeight - sixthHeight - fifteenthHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX + elevenHalfUnit, cursorY - fifthHeight - sixthHeight - fifteenthHeight, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        // The last right-side branch ends half of fiveUnit right of centre, thirdHeight plus
        // fifteenthHeight above cursorY, with a hollow ring.
        ViewUtils.moveToRatioOffset(height, 3f, cursorY, path, cursorX);
        ViewUtils.lineToRatioOffset(height, 40f, cursorY - thirdHeight, path, fiveUnit / 2f + cursorX);
        path.lineTo(fiveUnit / 2f + cursorX, cursorY - thirdHeight - fifteenthHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(fiveUnit / 2f + cursorX, cursorY - thirdHeight - fifteenthHeight - dotRadius / 2f, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        // traces rising on the left side
        cursorX = width / 2f - gap / 2f;
        canvas.drawLine(cursorX, lowerY - lineInset, cursorX, cursorY - fifthHeight, p);
        // Twice the inner half-side, about 33.3 at width 300, used as the left branch's outward
        // jog.
        doubleGap = gap * 2f;
        path.moveTo(cursorX, cursorY - fifthHeight);
        ViewUtils.lineToRatioOffset(height, 16f, cursorY - sixthHeight, path, cursorX - doubleGap);
        path.lineTo(cursorX - doubleGap, cursorY - sixthHeight - tinyHeight);
        path.lineTo(cursorX - doubleGap - oneAndHalfUnit, cursorY - sixthHeight - shortHeight);
        path.lineTo(cursorX - doubleGap - oneAndHalfUnit, cursorY - sixthHeight - ninthHeight);
        path.lineTo(cursorX - doubleGap - oneAndHalfUnit, cursorY - sixthHeight - eighthHeight);
        path.lineTo(cursorX - doubleGap - fiveUnit, cursorY - sixthHeight - eighthHeight - thirtyFifthHeight);
        path.lineTo(cursorX - doubleGap - fiveUnit, cursorY - sixthHeight - eighthHeight - fineHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.STROKE);
        // Another hollow ring, lifted dotRadius / 2 like the right-side rings.
        canvas.drawCircle(cursorX - doubleGap - fiveUnit, cursorY - sixthHeight - eighthHeight - fineHeight - dotRadius / 2f, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX - doubleGap - oneAndHalfUnit, cursorY - sixthHeight - shortHeight);
        path.lineTo(cursorX - doubleGap - threeUnit, cursorY - sixthHeight - ninthHeight + microHeight);
        path.lineTo(cursorX - doubleGap - fiveUnit, cursorY - sixthHeight - ninthHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX - doubleGap - fiveUnit, cursorY - sixthHeight - ninthHeight, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        ViewUtils.moveToRatioOffset(height, 120f, cursorY - fifthHeight, path, cursorX - unit);
        path.lineTo(cursorX - unit, cursorY - fifthHeight - thirtyFifthHeight);
        path.lineTo(cursorX - twoUnit - quarterUnit, cursorY - fifthHeight - fineHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX - twoUnit - quarterUnit, cursorY - fifthHeight - fineHeight, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        // cursorX returns to centre again, and the following left branches measure from width / 2.
        path.moveTo(cursorX = width / 2f, cursorY - fifthHeight - thirtyFifthHeight);
        path.lineTo(cursorX - oneAndHalfUnit, cursorY - fifthHeight - fineHeight);
        path.lineTo(cursorX - oneAndHalfUnit, cursorY - fifthHeight - tinyHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX - oneAndHalfUnit, cursorY - fifthHeight - tinyHeight, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        ViewUtils.moveToRatioOffset(height, 18f, cursorY - fifthHeight, path, cursorX - oneAndHalfUnit);
        path.lineTo(cursorX - fourUnit, cursorY - fifthHeight - tinyHeight);
        path.lineTo(cursorX - fourUnit, cursorY - fifthHeight - sevenHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cursorX - fourUnit, cursorY - fifthHeight - sevenHeight - dotRadius / 2f, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.moveTo(cursorX - fourUnit, cursorY - fifthHeight - ninthHeight);
        path.lineTo(cursorX - eightUnit, cursorY - fifthHeight - sevenHeight - hairline);
        path.lineTo(cursorX - eightUnit, cursorY - fifthHeight - fifthHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX - eightUnit, cursorY - fifthHeight - fifthHeight, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(ViewUtils.subtractMulDiv(unit, 13f, 2f, cursorX), cursorY - fifthHeight - sevenHeight + hairline);
        path.lineTo(ViewUtils.subtractMulDiv(unit, 13f, 2f, cursorX), cursorY - fifthHeight - sixthHeight);
        path.lineTo(cursorX - elevenHalfUnit, cursorY - fifthHeight - sixthHeight - microHeight);
        path.lineTo(cursorX - elevenHalfUnit, cursorY - fifthHeight - sixthHeight - fifteenthHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX - elevenHalfUnit, cursorY - fifthHeight - sixthHeight - fifteenthHeight, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        // The left group continues with branches near the top of the central trunk; the last of
        // them crosses to cursorX + unit, just right of centre.
        path.moveTo(cursorX, cursorY - thirdHeight);
        ViewUtils.lineToRatioOffset(height, 40f, cursorY - thirdHeight, path, cursorX - twoUnit);
        path.lineTo(cursorX - twoUnit, cursorY - thirdHeight - shortHeight);
        path.lineTo(cursorX - sevenHalfUnit, cursorY - thirdHeight - eighthHeight);
        path.lineTo(cursorX - sevenHalfUnit, cursorY - thirdHeight - sixthHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX - sevenHalfUnit, cursorY - thirdHeight - sixthHeight, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX - twoUnit, cursorY - thirdHeight - twentiethHeight);
        path.lineTo(cursorX - halfUnit, cursorY - thirdHeight - fifteenthHeight);
        path.lineTo(cursorX - halfUnit, cursorY - thirdHeight - eighthHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.STROKE);
        // This ring uses plain dotRadius, smaller than the 5/4-size rings elsewhere.
        canvas.drawCircle(cursorX - halfUnit, cursorY - thirdHeight - eighthHeight - dotRadius / 2f, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX - halfUnit, cursorY - thirdHeight - shortHeight);
        path.lineTo(cursorX + unit, cursorY - thirdHeight - ninthHeight);
        path.lineTo(cursorX + unit, cursorY - thirdHeight - sixthHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX + unit, cursorY - thirdHeight - sixthHeight, dotRadius * 5f / 4f, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        // traces spreading sideways on the right
        dotRadius = unit / 5f;
        // The right sideways group starts at the outer square's right edge (width / 2 +
        // lineInset), while cursorY is still the inner square's top.
        cursorX = width / 2f + lineInset;
        path.moveTo(cursorX, cursorY + strokeUnit);
        path.lineTo(cursorX + twoUnit, cursorY + strokeUnit);
        path.lineTo(cursorX + threeUnit, cursorY + strokeUnit - tinyWidth);
        path.lineTo(cursorX + nineHalfUnit, cursorY + strokeUnit - tinyWidth);
        // strokeUnit - strokeUnit is zero, so this run ends level with cursorY, one unit higher
        // than where it started.
        path.lineTo(cursorX + fiveUnit, cursorY + strokeUnit - strokeUnit);
        path.lineTo(6f * unit + cursorX, cursorY + strokeUnit - strokeUnit);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(6f * unit + cursorX, cursorY + strokeUnit - strokeUnit, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX + sevenHalfUnit, cursorY + strokeUnit - tinyWidth);
        path.lineTo(cursorX + fourUnit, cursorY + smallWidth);
        path.lineTo(cursorX + elevenHalfUnit, cursorY + smallWidth);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX + elevenHalfUnit, cursorY + smallWidth, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX + nineHalfUnit + quarterUnit, cursorY + smallWidth);
        path.lineTo(cursorX + fiveUnit, cursorY + lineInset);
        path.lineTo(6f * unit + cursorX, cursorY + lineInset);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(6f * unit + cursorX, cursorY + lineInset, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX + twoUnit, cursorY + strokeUnit);
        path.lineTo(cursorX + threeUnit, cursorY + lineInset);
        path.lineTo(cursorX + fourUnit, cursorY + lineInset);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX + fourUnit, cursorY + lineInset, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX, cursorY + lineInset);
        path.lineTo(cursorX + twoUnit, cursorY + lineInset);
        // The end dot is drawn at width / 10 + cursorY, using the same x that is passed to this
        // call.
        CanvasPathOps.lineToQuotientPlus(width, 10f, cursorY, path, cursorX + threeUnit);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX + threeUnit, width / 10f + cursorY, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX + unit, cursorY + lineInset);
        CanvasPathOps.lineToQuotientPlus(width, 10f, cursorY, path, cursorX + twoUnit);
        CanvasPathOps.lineToQuotientPlus(width, 8f, cursorY, path, cursorX + oneAndHalfUnit);
        // The longest sideways branch passes divisors 10, 8 and 7 of width, then drops to
        // sixthWidth minus and plus tinyWidth, and ends five units out.
        CanvasPathOps.lineToQuotientPlus(width, 7f, cursorY, path, fourUnit / 2f + cursorX);
        path.lineTo(cursorX + fourUnit, cursorY + sixthWidth - tinyWidth);
        path.lineTo(cursorX + fiveUnit, cursorY + sixthWidth + tinyWidth);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX + fiveUnit, cursorY + sixthWidth + tinyWidth, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        // traces spreading sideways on the left
        path.moveTo(cursorX = width / 2f - lineInset, cursorY + strokeUnit);
        path.lineTo(cursorX - twoUnit, cursorY + strokeUnit);
        path.lineTo(cursorX - threeUnit, cursorY + strokeUnit - tinyWidth);
        path.lineTo(cursorX - nineHalfUnit, cursorY + strokeUnit - tinyWidth);
        path.lineTo(cursorX - fiveUnit, cursorY + strokeUnit - strokeUnit);
        path.lineTo(cursorX - 6f * unit, cursorY + strokeUnit - strokeUnit);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX - 6f * unit, cursorY + strokeUnit - strokeUnit, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX - sevenHalfUnit, cursorY + strokeUnit - tinyWidth);
        path.lineTo(cursorX - fourUnit, cursorY + smallWidth);
        path.lineTo(cursorX - elevenHalfUnit, cursorY + smallWidth);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX - elevenHalfUnit, cursorY + smallWidth, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX - nineHalfUnit + quarterUnit, cursorY + smallWidth);
        path.lineTo(cursorX - fiveUnit, cursorY + lineInset);
        path.lineTo(cursorX - 6f * unit, cursorY + lineInset);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX - 6f * unit, cursorY + lineInset, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX - twoUnit, cursorY + strokeUnit);
        path.lineTo(cursorX - threeUnit, cursorY + lineInset);
        path.lineTo(cursorX - fourUnit, cursorY + lineInset);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX - fourUnit, cursorY + lineInset, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX, cursorY + lineInset);
        path.lineTo(cursorX - twoUnit, cursorY + lineInset);
        CanvasPathOps.lineToQuotientPlus(width, 10f, cursorY, path, cursorX - threeUnit);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX - threeUnit, width / 10f + cursorY, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX - unit, cursorY + lineInset);
        CanvasPathOps.lineToQuotientPlus(width, 10f, cursorY, path, cursorX - twoUnit);
        CanvasPathOps.lineToQuotientPlus(width, 8f, cursorY, path, cursorX - oneAndHalfUnit);
        CanvasPathOps.lineToQuotientPlus(width, 7f, cursorY, path, cursorX - fourUnit / 2f);
        path.lineTo(cursorX - fourUnit, cursorY + sixthWidth - tinyWidth);
        path.lineTo(cursorX - fiveUnit, cursorY + sixthWidth + tinyWidth);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX - fiveUnit, cursorY + sixthWidth + tinyWidth, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        // traces running down from the bottom of the squares
        path.moveTo(cursorX = width / 2f, (cursorY = lowerY) + lineInset);
        path.lineTo(cursorX, cursorY + lineInset + thirtiethHeight);
        path.lineTo(cursorX + unit, cursorY + lineInset + fineHeight);
        path.lineTo(cursorX + unit, cursorY + lineInset + fifteenthHeight);
        path.lineTo(cursorX + oneAndHalfUnit, cursorY + lineInset + thirteenthHeight);
        path.lineTo(cursorX + oneAndHalfUnit, cursorY + lineInset + shortHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX + oneAndHalfUnit, cursorY + lineInset + shortHeight, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        CanvasPathOps.moveToQuotientPlus(height, 19f, cursorY + lineInset, path, cursorX + unit);
        CanvasPathOps.lineToQuotientPlus(height, 17f, cursorY + lineInset, path, cursorX + halfUnit);
        // The drop ends tinyHeight below the square's bottom, where its solid dot is drawn.
        path.lineTo(cursorX + halfUnit, cursorY + lineInset + tinyHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX + halfUnit, cursorY + lineInset + tinyHeight, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX + halfUnit, cursorY + lineInset + fifteenthHeight);
        path.lineTo(cursorX, cursorY + lineInset + thirteenthHeight);
        path.lineTo(cursorX, cursorY + lineInset + shortHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX, cursorY + lineInset + shortHeight, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX, cursorY + lineInset + thirtiethHeight);
        path.lineTo(cursorX - unit, cursorY + lineInset + twentiethHeight);
        path.lineTo(cursorX - unit, cursorY + lineInset + thirteenthHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX - unit, cursorY + lineInset + thirteenthHeight, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        // A pair of short branches either side of centre: each drops thirtyFifthHeight and then
        // angles out two units, mirrored at line cursorX - halfUnit further down.
        path.moveTo(cursorX + halfUnit, cursorY + lineInset);
        path.lineTo(cursorX + halfUnit, cursorY + lineInset + thirtyFifthHeight);
        path.lineTo(cursorX + twoUnit, cursorY + lineInset + twentySeventhHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX + twoUnit, cursorY + lineInset + twentySeventhHeight, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        // This zigzag takes its vertical steps from width fractions (thirtyFifthWidth,
        // twentyFifthWidth, lineInset, twelfthWidth), so its depth grows with width, and it ends
        // four units right of centre.
        path.moveTo(cursorX + halfUnit, cursorY + lineInset + thirtyFifthWidth);
        path.lineTo(cursorX + oneAndHalfUnit, cursorY + lineInset + twentyFifthWidth);
        path.lineTo(cursorX + twoUnit, cursorY + lineInset + thirtyFifthWidth);
        path.lineTo(cursorX + threeUnit, cursorY + lineInset + twentyFifthWidth);
        path.lineTo(cursorX + threeUnit, cursorY + lineInset + lineInset);
        path.lineTo(cursorX + fourUnit, cursorY + lineInset + twelfthWidth);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX + fourUnit, cursorY + lineInset + twelfthWidth, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cursorX - halfUnit, cursorY + lineInset);
        path.lineTo(cursorX - halfUnit, cursorY + lineInset + thirtyFifthHeight);
        path.lineTo(cursorX - twoUnit, cursorY + lineInset + twentySeventhHeight);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX - twoUnit, cursorY + lineInset + twentySeventhHeight, dotRadius, p);
        p.setStyle(Paint.Style.STROKE);
        path.reset();
        // A left copy of the zigzag ends four units left of centre. The pass finishes with the
        // paint in FILL, which the next onDraw changes back to STROKE before it draws.
        path.moveTo(cursorX - halfUnit, cursorY + lineInset + thirtyFifthWidth);
        path.lineTo(cursorX - oneAndHalfUnit, cursorY + lineInset + twentyFifthWidth);
        path.lineTo(cursorX - twoUnit, cursorY + lineInset + thirtyFifthWidth);
        path.lineTo(cursorX - threeUnit, cursorY + lineInset + twentyFifthWidth);
        path.lineTo(cursorX - threeUnit, cursorY + lineInset + lineInset);
        path.lineTo(cursorX - fourUnit, cursorY + lineInset + twelfthWidth);
        canvas.drawPath(path, p);
        p.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cursorX - fourUnit, cursorY + lineInset + twelfthWidth, dotRadius, p);
    }//onDraw
}
