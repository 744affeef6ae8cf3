/*
 * Paints a procedural night scene: a black canvas, a vertical gradient band between 30% and 60% of
 * the height, flat fills above and below it, random dots and discs, slanting strokes under the
 * band, outlined buildings with lit windows and stripes, and a blurred then sharp line along the
 * band's lower edge. The constructor picks a five-entry color array and precomputes pixel
 * positions as fractions of the given width and height, along with the paints, gradient and blur
 * filter. setBrightness replaces the color array and calls invalidate. onDraw recolors the stroke
 * paints from that array on every frame, so new colors take effect on the next draw. Random
 * positions are drawn anew on each onDraw call, so dots and discs move on every redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Color roles by index, as onDraw uses them: 0 is the gradient top, 1 is the gradient bottom and
 * the color of dots, discs and slanting strokes, 2 is the fill above and below the band, 3 is the
 * accent outlines and the final edge line, and 4 is the windows and thin stripes.
 */
public final class PatternView extends ColorPickerBase {
    /**
     * Kept as the base for setBrightness, which rebuilds every palette entry from it. It is stored
     * even when the palette comes from getPossibleColorList.
     */
    public final String colorHex;
    /**
     * Not final because setBrightness swaps in a new array. It must hold at least five parseable
     * color strings, since onDraw indexes up to 4.
     */
    public String[] colors;
    /**
     * Geometry comes from these constructor arguments, not from the view's measured size, so the
     * drawing does not follow later layout changes.
     */
    public final int width;
    public final int height;
    /**
     * Base step for disc radius and slant offsets, and the blur radius. Example: width 700 gives
     * 700 / 35 = 20.
     */
    public final int unit;
    /**
     * Integer division happens twice, so widths below 180 give 0 here. Example: width 700 gives
     * 700 / 60 = 11, then 11 / 3 = 3.
     */
    public final int strokeThin;
    /**
     * Same truncation as strokeThin. Width 700 gives 11 / 5 = 2, and any width below 300 gives 0.
     */
    public final int strokeSmall;
    public final int centerX;
    /**
     * The slantX fields are x positions at a percentage of the width, truncated. Multiplying
     * before dividing keeps precision; for width 700, slantX45 is 31500 / 100 = 315.
     */
    public final int slantX45;
    public final int slantX15;
    public final int slantX5;
    public final int slantX55;
    public final int slantX28;
    public final int slantX22;
    public final int slantX72;
    public final int slantX77;
    public final int slantX85;
    public final int slantX95;
    /**
     * The gradient band runs from horizonTop to horizonBottom. For height 1200 these are 360 and
     * 720.
     */
    public final int horizonTop;
    public final int horizonBottom;
    /**
     * End heights for the slanting strokes. For height 1200 they are 960, 1020 and 1080.
     */
    public final int lineLow;
    public final int lineMid;
    public final int lineBase;
    /**
     * One path shared by every outline in onDraw and by drawRectPath. Each shape resets it first,
     * so a shape must be drawn before the next reset.
     */
    public final Path path;
    /**
     * Reused for fills, dots, slants, windows and the glow. Its style, width, color and mask
     * filter change many times in onDraw, so each block sets what it needs before drawing.
     */
    public final Paint basePaint;
    public final Paint fillPaint;
    public final Paint linePaint;
    public final Paint midPaint;
    public final Paint narrowPaint;
    public final Paint accentPaint;
    public final Paint accentThinPaint;
    public final Paint accentNarrowPaint;
    /**
     * Built once from colors[0] and colors[1] as they are at construction. setBrightness changes
     * the array but not this shader.
     */
    public final LinearGradient gradient;
    /**
     * Blur radius equals unit pixels. It is attached to basePaint only for the glow line at the
     * end of onDraw.
     */
    public final BlurMaskFilter blurFilter;

    /**
     * Chooses the palette first, because every paint below reads colors. A userColorType of -1
     * with a non-null baseColor derives the five entries from baseColor. Anything else indexes
     * getPossibleColorList and falls back to entry 0 when the index is out of range.
     */
    public PatternView(int width, int height, int userColorType, Context context, String baseColor) {
        super(context);
        // Initialize color palette
        this.colorHex = baseColor;
        // With -1 and a null baseColor, the else branch runs; -1 fails the >= 0 test, so entry 0
        // is used.
        if (userColorType == -1 && baseColor != null) {
            // The order matters because onDraw reads these entries by position. The fifth entry is
            // built from "ffffff" rather than baseColor.
            this.colors = new String[]{
                ViewUtils.appendValueText(10, new StringBuilder("#"), baseColor),
                ViewUtils.appendValueText(15, new StringBuilder("#"), baseColor),
                ViewUtils.appendValueText(5, new StringBuilder("#"), baseColor),
                ViewUtils.appendValueText(20, new StringBuilder("#"), baseColor),
                ViewUtils.appendValueText(20, new StringBuilder("#"), "ffffff")
            };
        } else {
            List<String[]> colorList = getPossibleColorList();
            // getPossibleColorList returns a single entry here, so only index 0 passes the range
            // check. Every other value reaches the fallback below, which gives the same palette.
            if (colorList != null && userColorType >= 0 && userColorType < colorList.size()) {
                this.colors = colorList.get(userColorType);
            } else {
                this.colors = colorList.get(0);
            }
        }
        // Cache scaled dimensions based on width/height
        this.width = width;
        this.height = height;
        this.unit = width / 35;
        this.strokeThin = (width / 60) / 3;
        this.strokeSmall = (width / 60) / 5;
        this.centerX = width / 2;
        this.slantX45 = width * 45 / 100;
        this.slantX15 = width * 15 / 100;
        this.slantX5 = width * 5 / 100;
        this.slantX55 = width * 55 / 100;
        this.slantX28 = width * 28 / 100;
        this.slantX22 = width * 22 / 100;
        this.slantX72 = width * 72 / 100;
        this.slantX77 = width * 77 / 100;
        this.slantX85 = width * 85 / 100;
        this.slantX95 = width * 95 / 100;
        this.horizonTop = height * 30 / 100;
        this.horizonBottom = height * 60 / 100;
        this.lineLow = height * 80 / 100;
        this.lineMid = height * 85 / 100;
        this.lineBase = height * 90 / 100;
        this.path = new Path();
        this.basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This color is replaced before basePaint's first use in onDraw.
        basePaint.setColor(Color.parseColor(colors[0]));
        this.fillPaint = new Paint();
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth((float) strokeThin);
        // These stroke colors are set again at the start of each onDraw, so changes from
        // setBrightness still reach them.
        linePaint.setColor(Color.parseColor(colors[4]));
        this.midPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        midPaint.setStyle(Paint.Style.STROKE);
        // Integer width / 60 is taken first, then halved in float. Width 700 gives 11 / 2.0 = 5.5.
        midPaint.setStrokeWidth(width / 60 / 2.0f);
        midPaint.setColor(Color.parseColor(colors[4]));
        this.narrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        narrowPaint.setStyle(Paint.Style.STROKE);
        narrowPaint.setStrokeWidth((float) strokeSmall);
        narrowPaint.setColor(Color.parseColor(colors[4]));
        this.accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setStrokeWidth((float) strokeThin);
        accentPaint.setColor(Color.parseColor(colors[3]));
        this.accentThinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentThinPaint.setStyle(Paint.Style.STROKE);
        // Width 700 gives 11 / 4.0 = 2.75, so this accent is thinner than accentPaint's 3.
        accentThinPaint.setStrokeWidth(width / 60 / 4.0f);
        accentThinPaint.setColor(Color.parseColor(colors[3]));
        this.accentNarrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentNarrowPaint.setStyle(Paint.Style.STROKE);
        accentNarrowPaint.setStrokeWidth((float) strokeSmall);
        accentNarrowPaint.setColor(Color.parseColor(colors[3]));
        // The gradient is vertical along centerX across the band. With stops at 0.3 and 0.8,
        // colors[0] holds for the first 30% of the band, blends into colors[1] by 80%, and CLAMP
        // keeps colors[1] solid to the band's bottom. For height 1200, the blend runs from y 468
        // to y 648.
        this.gradient = new LinearGradient(centerX, horizonTop, centerX, horizonBottom,
            new int[]{Color.parseColor(colors[0]), Color.parseColor(colors[1])},
            new float[]{0.3f, 0.8f}, Shader.TileMode.CLAMP);
        this.blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Draws a size-by-size square with its top-left at (x, y) as one closed path. Whether it is
     * filled or outlined depends on the paint's style. It resets the shared path, so any
     * unfinished outline in it is lost. Example: x 10, y 20, size 5 gives corners (10,20),
     * (15,20), (15,25) and (10,25).
     */
    public static void drawRectPath(Canvas canvas, float x, float y, float size, Path path, Paint paint) {
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + size, y);
        path.lineTo(x + size, y + size);
        path.lineTo(x, y + size);
        path.lineTo(x, y);
        canvas.drawPath(path, paint);
    }

    @Override
    public final void setBrightness(int brightness) {
        // Entry 0 is built by appending the difference result into the "#" builder first and
        // colorHex after it. The other entries come from helper calls that take a fresh builder.
        StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(brightness, 10, builder);
        // The whole array is replaced rather than edited in place. The gradient keeps its
        // constructor colors, but every paint that onDraw recolors picks up the new entries.
        colors = new String[]{
            builder.append(colorHex).toString(),
            ViewUtils.appendDifferenceText(brightness, 5, new StringBuilder("#"), colorHex),
            ViewUtils.appendDifferenceText(brightness, 15, new StringBuilder("#"), colorHex),
            ViewUtils.appendValueText(brightness, new StringBuilder("#"), colorHex),
            ViewUtils.appendValueText(brightness, new StringBuilder("#"), "ffffff")
        };
        // Requests a redraw. onDraw then reapplies colors[3] and colors[4] to the stroke paints.
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    /**
     * Returns a value in [0, max) from a new Random on each call; callers pass 0 as min. max must
     * be positive or nextInt throws, so a width of 0 fails here.
     */
    public final int randomBelow(int min, int max) {
        return new Random().nextInt(max);
    }

    /**
     * Returns a value in [min, max). For example, (720, 1200) yields 720 to 1199. max must exceed
     * min or nextInt throws, so a height small enough that horizonBottom equals height fails here.
     */
    public final int randomInRange(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    /**
     * Builds a new one-entry list on each call. The constructor uses this entry for every case
     * that does not derive a palette from baseColor.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#1A00ff00", "#2600ff00", "#0D00ff00", "#3300ff00", "#33ffffff"});
        return colorList;
    }

    /**
     * Draw order sets the layering: background, gradient band, flat fills, dots, discs, slants,
     * buildings, then the edge line. Anything drawn later covers what is beneath it.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Recoloring here on every frame is what lets a new colors array from setBrightness reach
        // the stroke paints.
        linePaint.setColor(Color.parseColor(colors[4]));
        midPaint.setColor(Color.parseColor(colors[4]));
        narrowPaint.setColor(Color.parseColor(colors[4]));
        accentPaint.setColor(Color.parseColor(colors[3]));
        accentThinPaint.setColor(Color.parseColor(colors[3]));
        accentNarrowPaint.setColor(Color.parseColor(colors[3]));
        fillPaint.setDither(true);
        fillPaint.setShader(gradient);
        fillPaint.setStyle(Paint.Style.FILL);
        // Only the band gets the gradient; the fills below cover the areas above and below it.
        canvas.drawRect(0.0f, horizonTop, width, horizonBottom, fillPaint);
        basePaint.setStrokeWidth(3.0f);
        basePaint.setStyle(Paint.Style.FILL);
        basePaint.setColor(Color.parseColor(colors[2]));
        // Both flat areas use colors[2], leaving the band between horizonTop and horizonBottom
        // untouched.
        canvas.drawRect(0.0f, 0.0f, width, horizonTop, basePaint);
        canvas.drawRect(0.0f, horizonBottom, width, height, basePaint);
        basePaint.setStyle(Paint.Style.STROKE);
        // The outline style with a radius of 1 draws each dot as a tiny ring in colors[1].
        basePaint.setColor(Color.parseColor(colors[1]));
        // Small random dots above and below the gradient band
        for (int i = 0; i < 250; i++) {
            // Each pass draws one dot in the top 35% of the height and one dot below the band, 500
            // dots per frame. The upper range reaches 5% of the height into the band's top.
            canvas.drawCircle(randomBelow(0, width), randomInRange(0, height * 35 / 100), 1.0f, basePaint);
            canvas.drawCircle(randomBelow(0, width), randomInRange(horizonBottom, height), 1.0f, basePaint);
        }
        basePaint.setStyle(Paint.Style.FILL);
        // Eight passes of four discs each: a unit-radius disc and a half-unit disc above the band,
        // and the same pair below it, 32 in all.
        for (int i3 = 0; i3 < 8; i3++) {
            float rx = randomBelow(0, width);
            float ry = randomInRange(0, horizonTop);
            canvas.drawCircle(rx, ry, (float) unit, basePaint);
            canvas.drawCircle(randomBelow(0, width), randomInRange(horizonBottom, height), (float) unit, basePaint);
            float rx2 = randomBelow(0, width);
            float ry2 = randomInRange(0, horizonTop);
            canvas.drawCircle(rx2, ry2, unit / 2.0f, basePaint);
            canvas.drawCircle(randomBelow(0, width), randomInRange(horizonBottom, height), unit / 2.0f, basePaint);
        }
        // This stroke width is a fixed 10 pixels and does not scale with the view.
        basePaint.setStrokeWidth(10.0f);
        basePaint.setStyle(Paint.Style.STROKE);
        // Six groups of three strokes hang from the band's lower edge. Groups at 45%, 28% and 15%
        // of the width lean left, and groups at 55%, 72% and 85% lean right. Example: width 700,
        // height 1200, unit 20 gives a first line from (315, 720) to (295, 1080).
        canvas.drawLine((float) slantX45, horizonBottom, (float) (slantX45 - unit), lineBase, basePaint);
        canvas.drawLine((float) (slantX45 - unit), horizonBottom, (float) (slantX45 - (unit * 3)), height, basePaint);
        canvas.drawLine((float) (slantX45 - (unit * 2)), horizonBottom, (float) (slantX45 - (unit * 3)), lineLow, basePaint);
        canvas.drawLine((float) slantX28, horizonBottom, (float) (slantX22 - unit), lineBase, basePaint);
        canvas.drawLine((float) (slantX28 - unit), horizonBottom, (float) (slantX22 - (unit * 3)), height, basePaint);
        canvas.drawLine((float) (slantX28 - (unit * 2)), horizonBottom, (float) (slantX22 - (unit * 2)), lineLow, basePaint);
        // The outer groups at 15% and 85% end at lineMid and lineLow, so they are shorter than the
        // inner groups.
        canvas.drawLine((float) slantX15, horizonBottom, (float) (slantX5 - unit), lineMid, basePaint);
        canvas.drawLine((float) (slantX15 - unit), horizonBottom, (float) (slantX5 - (unit * 3)), lineMid, basePaint);
        canvas.drawLine((float) (slantX15 - (unit * 2)), horizonBottom, (float) (slantX5 - (unit * 3)), lineLow, basePaint);
        canvas.drawLine((float) slantX55, horizonBottom, (float) (slantX55 + unit), lineBase, basePaint);
        canvas.drawLine((float) (slantX55 + unit), horizonBottom, (float) (slantX55 + (unit * 3)), height, basePaint);
        canvas.drawLine((float) (slantX55 + (unit * 2)), horizonBottom, (float) (slantX55 + (unit * 3)), lineLow, basePaint);
        canvas.drawLine((float) slantX72, horizonBottom, (float) (slantX77 + unit), lineBase, basePaint);
        canvas.drawLine((float) (slantX72 + unit), horizonBottom, (float) (slantX77 + (unit * 3)), height, basePaint);
        canvas.drawLine((float) (slantX72 + (unit * 2)), horizonBottom, (float) (slantX77 + (unit * 2)), lineLow, basePaint);
        canvas.drawLine((float) slantX85, horizonBottom, (float) (slantX95 + unit), lineMid, basePaint);
        canvas.drawLine((float) (slantX85 + unit), horizonBottom, (float) (slantX95 + (unit * 3)), lineMid, basePaint);
        canvas.drawLine((float) (slantX85 + (unit * 2)), horizonBottom, (float) (slantX95 + (unit * 3)), lineLow, basePaint);
        // Skyline origin. groundY = yOffset + half equals horizonBottom when the width is even, so
        // building bases sit on the band's lower edge; an odd width puts them 0.5 pixel lower.
        // Example: width 700, height 1200 gives yOffset 720 - 350 = 370. If centerX exceeds
        // horizonBottom, yOffset is negative and tall shapes reach past the top.
        float yOffset = horizonBottom - centerX;
        // Grid step for the skyline: x positions are multiples of gw from 0, and the right half
        // adds them to rightHalfX. Width 700 gives gw = 23.33.
        float gw = width / 30.0f;
        float half = width / 2.0f;
        float halfGw = gw / 2.0f;
        float third = gw / 3.0f;
        float sixth = gw / 6.0f;
        float twoGw = gw * 2.0f;
        float fiveGw = gw * 5.0f;
        float fiveHalf = fiveGw / 2.0f;
        float ninth = gw / 9.0f;
        float threeGw = gw * 3.0f;
        float threeQuarter = threeGw / 4.0f;
        float threeHalf = threeGw / 2.0f;
        float nineGw = gw * 9.0f;
        float nineHalf = nineGw / 2.0f;
        float fifth = threeGw / 5.0f;
        // A y of yOffset + k * half lies (1 - k) * half above the ground. For example, half / 8
        // below yOffset means seven eighths of half above it.
        float heighthAccum = half / 8.0f;
        float twoThird = twoGw / 3.0f;
        float sixGw = gw * 6.0f;
        float sevenGw = gw * 7.0f;
        float sevenHalf = sevenGw / 2.0f;
        float fifthUnit = gw / 5.0f;
        float quarter = gw / 4.0f;
        float eightGw = gw * 8.0f;
        float tenGw = gw * 10.0f;
        float elevenGw = gw * 11.0f;
        float twelveGw = gw * 12.0f;
        float thirteenGw = gw * 13.0f;
        float fourteenGw = 14.0f * gw;
        float fifteenGw = gw * 15.0f;
        float sixteenGw = gw * 16.0f;
        // Roof heights are measured down from yOffset. The upper roof is halfGw above roofBase and
        // the lower roof is gw above it.
        float roofBase = half - heighthAccum;
        float roofTop = roofBase - halfGw;
        float roofLow = roofBase - gw;
        float halfThird = half / 3.0f;
        float towerStep = half - halfThird - quarter;
        float halfHalf = half / 2.0f;
        float windowRow = halfHalf + gw + threeQuarter;
        float halfFourth = half / 4.0f;
        float halfFifth = half / 5.0f;
        float halfSixth = half / 6.0f;
        float twoHalves = half * 2.0f;
        float twoFifthsHalf = twoHalves / 5.0f;
        float threeHalves = half * 3.0f;
        float threeQuartersHalf = threeHalves / 4.0f;
        float threeFifthsHalf = threeHalves / 5.0f;
        float sevenHalves = half * 7.0f;
        float sevenTwentiethsHalf = sevenHalves / 20.0f;
        // Adding 0.0f leaves the value unchanged; the colN names mark x positions at N grid steps.
        float col3 = threeGw + 0.0f;
        float col3Half = col3 + halfGw;
        float fourGw = gw * 4.0f;
        float col9 = nineGw + 0.0f;
        float twoThirdsY = yOffset + twoHalves / 3.0f;
        float col13 = thirteenGw + 0.0f;
        float midY = yOffset + halfHalf;
        float twoThirdsHalfY = twoThirdsY + halfGw;
        float col14Half = fourteenGw + 0.0f + halfGw;
        float rightHalfX = half + 0.0f;
        path.reset();
        float col10 = tenGw + 0.0f;
        float colHalf = halfGw + 0.0f;
        float col14Edge = col14Half + sixth;
        float groundY = yOffset + half;

        // Left building with antennas
        path.moveTo(colHalf, groundY);
        // The left building is an open outline: it rises from the ground at colHalf, steps across
        // two roof levels, and comes down at col3 without closing along the ground.
        float roofEdgeY = groundY - heighthAccum;
        path.lineTo(colHalf, roofEdgeY);
        float col1 = gw + 0.0f;
        path.lineTo(col1, roofEdgeY);
        float roofTopY = yOffset + roofTop;
        path.lineTo(col1, roofTopY);
        float stepX = twoGw + 0.0f - third;
        path.lineTo(stepX, roofTopY);
        path.lineTo(stepX, roofTopY);
        float roofLowY = roofLow + yOffset;
        path.lineTo(stepX, roofLowY);
        path.lineTo(col3, roofLowY);
        path.lineTo(col3, groundY);
        canvas.drawPath(path, accentThinPaint);
        // Three antennas are spaced gw / 6 apart, starting gw / 6 inside col1. They run from gw /
        // 8 above the upper roof down to the lower roof.
        float antennaX = col1 + sixth;
        float antennaTopY = roofTopY - gw / 8.0f;
        canvas.drawLine(antennaX, antennaTopY, antennaX, roofLowY, accentNarrowPaint);
        float antennaX2 = antennaX + sixth;
        canvas.drawLine(antennaX2, antennaTopY, antennaX2, roofLowY, accentNarrowPaint);
        float antennaX3 = twoGw / 6.0f + antennaX;
        canvas.drawLine(antennaX3, antennaTopY, antennaX3, roofLowY, accentNarrowPaint);
        // Single pole at 2.5 gw minus gw / 5, rising one grid step from the lower roof.
        float poleX = fiveHalf + 0.0f - fifthUnit;
        canvas.drawLine(poleX, roofLowY, poleX, roofLowY - gw, accentNarrowPaint);

        path.reset();
        // Tower 1 has a ledge that juts gw / 9 left of col3, a step near half / 3 above the
        // ground, and a sloped roof. The sloped edge runs from half / 2 above the ground at stepX2
        // to 13 / 20 of half above it at 6.5 gw.
        float tower1Left = col3 + ninth;
        path.moveTo(tower1Left, groundY);
        float tower1TopY = groundY - halfThird;
        path.lineTo(tower1Left, tower1TopY);
        float tower1LedgeX = col3 - ninth;
        path.lineTo(tower1LedgeX, tower1TopY);
        float tower1LedgeY = tower1TopY - sixth;
        path.lineTo(tower1LedgeX, tower1LedgeY);
        path.lineTo(col3Half, tower1LedgeY);
        float towerStepY = yOffset + towerStep;
        path.lineTo(col3Half, towerStepY);
        float stepX1 = col3Half + fifthUnit;
        path.lineTo(stepX1, towerStepY);
        path.lineTo(stepX1, towerStepY);
        float stepX2 = col3Half + third;
        path.lineTo(stepX2, towerStepY);
        path.lineTo(stepX2, groundY - halfHalf);
        float tower1RightX = thirteenGw / 2.0f + 0.0f;
        path.lineTo(tower1RightX, groundY - 13.0f * half / 20.0f);
        path.lineTo(tower1RightX, groundY);
        path.lineTo(tower1Left, groundY);
        canvas.drawPath(path, accentThinPaint);

        // Lit windows
        basePaint.setStyle(Paint.Style.FILL);
        // The tower outline was already drawn, so drawRectPath may reset the shared path. Each
        // window is a filled halfGw square in colors[4], placed in rows measured from midY, which
        // lies half / 2 above the ground.
        basePaint.setStrokeWidth(strokeSmall);
        basePaint.setColor(Color.parseColor(colors[4]));
        float windowX = col3Half + halfGw;
        drawRectPath(canvas, windowX, midY, halfGw, path, basePaint);
        float windowRow2Y = midY + gw;
        drawRectPath(canvas, col3 + threeHalf, windowRow2Y, halfGw, path, basePaint);
        float col5 = col3 + twoGw;
        drawRectPath(canvas, col5 + third, windowRow2Y, halfGw, path, basePaint);
        float windowRow3Y = yOffset + windowRow;
        drawRectPath(canvas, windowX, windowRow3Y, halfGw, path, basePaint);
        float windowX2 = col3Half + gw + third;
        drawRectPath(canvas, windowX2, windowRow3Y, halfGw, path, basePaint);
        drawRectPath(canvas, col5 + halfGw, windowRow3Y + threeQuarter, halfGw, path, basePaint);
        drawRectPath(canvas, windowX, windowRow3Y + threeHalf, halfGw, path, basePaint);
        float windowRow4Y = windowRow2Y + threeGw;
        drawRectPath(canvas, windowX, windowRow4Y, halfGw, path, basePaint);
        drawRectPath(canvas, windowX2, windowRow4Y, halfGw, path, basePaint);
        float windowRow5Y = windowRow2Y + fourGw;
        drawRectPath(canvas, windowX, windowRow5Y, halfGw, path, basePaint);
        drawRectPath(canvas, windowX2, windowRow5Y, halfGw, path, basePaint);
        float windowRow6Y = windowRow2Y + nineHalf + third;
        drawRectPath(canvas, windowX2, windowRow6Y, halfGw, path, basePaint);
        drawRectPath(canvas, col3 + gw + gw + halfGw, windowRow6Y, halfGw, path, basePaint);

        path.reset();
        // Tower 2 is a closed rectangle from 6.75 gw to 9.75 gw, with its top at yOffset + half /
        // 5. Width 700 gives x 157.5 to 227.5 and a top at y 440.
        float tower2Left = sixGw + 0.0f + threeQuarter;
        path.moveTo(tower2Left, groundY);
        float tower2TopY = yOffset + halfFifth;
        path.lineTo(tower2Left, tower2TopY);
        float tower2Right = col9 + threeQuarter;
        path.lineTo(tower2Right, tower2TopY);
        path.lineTo(tower2Right, groundY);
        path.lineTo(tower2Left, groundY);
        canvas.drawPath(path, accentThinPaint);
        path.reset();
        float col7 = sevenGw + 0.0f;
        // Stripe windows are horizontal lines halfGw long in three columns starting at 7, 8 and 9
        // grid steps. Each loop adds row * halfGw, so three rows fall at offsets 0, halfGw and 2 *
        // halfGw.
        float stripeY1 = yOffset + halfSixth + gw;
        float stripeY2 = stripeY1 + third;
        float col7End = col7 + halfGw;
        canvas.drawLine(col7, stripeY2, col7End, stripeY2, linePaint);
        float quarterY = yOffset + halfFourth;
        float quarterRowY = quarterY + gw;
        for (int row = 0; row < 3; row++) {
            float lineY = row * halfGw + quarterRowY;
            canvas.drawLine(col7, lineY, col7End, lineY, linePaint);
        }
        float thirdY = yOffset + halfThird;
        float thirdRowY = thirdY + gw;
        float thirdRowY2 = thirdRowY + halfGw;
        canvas.drawLine(col7, thirdRowY2, col7End, thirdRowY2, linePaint);
        float twoFifthsY = yOffset + twoFifthsHalf;
        float twoFifthsRowY = twoFifthsY + gw + halfGw;
        canvas.drawLine(col7, twoFifthsRowY, col7End, twoFifthsRowY, linePaint);
        for (int row = 0; row < 3; row++) {
            float lineY = row * halfGw + windowRow2Y;
            canvas.drawLine(col7, lineY, col7End, lineY, linePaint);
        }
        canvas.drawLine(col7, twoFifthsRowY, col7End, twoFifthsRowY, linePaint);
        // sevenHalves / 10 is 0.7 of half, and -gw + halfGw nets to -halfGw. Width 700 gives 370 +
        // 245 - 11.67 = 603.3.
        float sevenTenthsRowY = sevenHalves / 10.0f + yOffset - gw + halfGw;
        canvas.drawLine(col7, sevenTenthsRowY, col7End, sevenTenthsRowY, linePaint);
        float threeQuartersY = yOffset + threeQuartersHalf;
        float threeQuartersRowY = threeQuartersY + gw;
        for (int row = 0; row < 4; row++) {
            float lineY = row * halfGw + threeQuartersRowY;
            canvas.drawLine(col7, lineY, col7End, lineY, linePaint);
        }
        float col8RowY = tower2TopY + gw + third;
        float col8 = eightGw + 0.0f;
        float col8End = col8 + halfGw;
        canvas.drawLine(col8, col8RowY, col8End, col8RowY, linePaint);
        float col8RowY2 = stripeY1 - third;
        canvas.drawLine(col8, col8RowY2, col8End, col8RowY2, linePaint);
        float quarterRowY2 = quarterY + threeHalf;
        // Ten stripes spaced halfGw apart cover 4.5 gw of column 8 below quarterRowY2.
        for (int row = 0; row < 10; row++) {
            float lineY = row * halfGw + quarterRowY2;
            canvas.drawLine(col8, lineY, col8End, lineY, linePaint);
        }
        float threeQuartersRowY2 = threeQuartersY + twoGw;
        for (int row = 0; row < 2; row++) {
            float lineY = row * halfGw + threeQuartersRowY2;
            canvas.drawLine(col8, lineY, col8End, lineY, linePaint);
        }
        float threeFifthsY = yOffset + threeFifthsHalf;
        float threeFifthsRowY = threeFifthsY + twoGw;
        for (int row = 0; row < 2; row++) {
            float lineY = row * halfGw + threeFifthsRowY;
            canvas.drawLine(col8, lineY, col8End, lineY, linePaint);
        }
        float col9End = col9 + halfGw;
        canvas.drawLine(col9, stripeY2, col9End, stripeY2, linePaint);
        for (int row = 0; row < 4; row++) {
            float lineY = row * halfGw + quarterRowY2;
            canvas.drawLine(col9, lineY, col9End, lineY, linePaint);
        }
        float midRowY = midY + halfGw;
        for (int row = 0; row < 3; row++) {
            float lineY = row * halfGw + midRowY;
            canvas.drawLine(col9, lineY, col9End, lineY, linePaint);
        }
        float midRowY2 = midY + threeGw;
        for (int row = 0; row < 3; row++) {
            float lineY = row * halfGw + midRowY2;
            canvas.drawLine(col9, lineY, col9End, lineY, linePaint);
        }
        float threeQuartersRowY3 = threeQuartersY + threeHalf;
        for (int row = 0; row < 3; row++) {
            float lineY = row * halfGw + threeQuartersRowY3;
            canvas.drawLine(col9, lineY, col9End, lineY, linePaint);
        }

        path.reset();
        // The annex segments form a three-sided box on tower 2's right wall, spanning from
        // twoFifthsY down to twoThirdsHalfY.
        path.moveTo(tower2Right, twoFifthsY);
        float annexRight = col10 + threeQuarter;
        path.lineTo(annexRight, twoFifthsY);
        path.lineTo(annexRight, twoThirdsHalfY);
        path.lineTo(tower2Right, twoThirdsHalfY);
        // The value returned by this helper becomes tower 3's left edge, and tower 3 starts a new
        // contour with moveTo.
        float tower3Left = ViewUtils.drawPathAddSum(canvas, path, accentThinPaint, col10, ninth);
        path.moveTo(tower3Left, groundY);
        path.lineTo(tower3Left, twoThirdsY);
        // Tower 3 runs to gw / 9 short of col13, with its top at yOffset + 2 / 3 of half, which is
        // half / 3 above the ground.
        float tower3Right = col13 - ninth;
        path.lineTo(tower3Right, twoThirdsY);
        path.lineTo(tower3Right, groundY);
        path.lineTo(tower3Right, groundY);
        path.lineTo(tower3Left, groundY);
        canvas.drawPath(path, accentThinPaint);
        basePaint.setStyle(Paint.Style.FILL);
        basePaint.setStrokeWidth(strokeSmall);
        basePaint.setColor(Color.parseColor(colors[4]));
        float litX1 = col10 + halfGw;
        float litY1 = twoThirdsY + third;
        // Tower 3's windows are gw / 3 squares on a half-step grid offset from col10, filled
        // through drawRectPath with the same colors[4] fill.
        drawRectPath(canvas, litX1, litY1, third, path, basePaint);
        float litX2 = col10 + threeHalf;
        drawRectPath(canvas, litX2, litY1, third, path, basePaint);
        float litX3 = col10 + gw;
        float litY2 = litY1 + halfGw;
        drawRectPath(canvas, litX3, litY2, third, path, basePaint);
        float litX4 = col10 + twoGw;
        drawRectPath(canvas, litX4, litY2, third, path, basePaint);
        float litY3 = twoThirdsHalfY + gw;
        drawRectPath(canvas, litX3, litY3, third, path, basePaint);
        drawRectPath(canvas, litX2, litY3, third, path, basePaint);
        drawRectPath(canvas, litX4, litY3, third, path, basePaint);
        float litY4 = litY3 + halfGw;
        drawRectPath(canvas, litX3, litY4, third, path, basePaint);
        drawRectPath(canvas, litX2, litY4, third, path, basePaint);
        float litY5 = litY3 + gw;
        drawRectPath(canvas, litX3, litY5, third, path, basePaint);
        drawRectPath(canvas, litX1, litY5, third, path, basePaint);
        drawRectPath(canvas, litX4, litY5, third, path, basePaint);
        drawRectPath(canvas, litX2, litY3 + threeHalf, third, path, basePaint);
        float litY6 = litY3 + twoGw;
        drawRectPath(canvas, litX2, litY6, third, path, basePaint);
        drawRectPath(canvas, col10 + fiveHalf, litY6, third, path, basePaint);

        path.reset();
        // Tower 4 rises at col14Half to 0.35 of half below yOffset, which is 0.65 of half above
        // the ground. Along its top it makes a gw / 3 notch for the spire, then steps down to a
        // ledge at twoThirdsY - gw / 9 before returning along col13.
        path.moveTo(col13, groundY);
        path.lineTo(col14Half, groundY);
        float spireBaseY = yOffset + sevenTwentiethsHalf;
        path.lineTo(col14Half, spireBaseY);
        path.lineTo(col14Half, spireBaseY);
        float spireStepX = col14Half - third;
        path.lineTo(spireStepX, spireBaseY);
        float spireTopY = spireBaseY - third;
        path.lineTo(spireStepX, spireTopY);
        float col12Half = twelveGw + 0.0f + halfGw;
        float spireLeftX = col12Half - third;
        path.lineTo(spireLeftX, spireTopY);
        path.lineTo(spireLeftX, spireBaseY);
        float spireShoulderX = col12Half - twoThird;
        path.lineTo(spireShoulderX, spireBaseY);
        float tower4TopY = twoThirdsY - ninth;
        path.lineTo(spireShoulderX, tower4TopY);
        path.lineTo(col13, tower4TopY);
        path.lineTo(col13, groundY);
        canvas.drawPath(path, accentThinPaint);
        // Ten stripes spaced halfGw apart run from gw / 3 right of col13 to col14Half, starting at
        // the spire base.
        for (int row = 0; row < 10; row++) {
            float lineY = row * halfGw + spireBaseY;
            canvas.drawLine(col13 + third, lineY, col14Half, lineY, linePaint);
        }
        // Mast at gw / 4 right of col13, rising 2 gw above the spire base; mastTopY is reused by
        // the vertical accent line of tower 5.
        float mastX = col13 + quarter;
        float mastTopY = spireBaseY - twoGw;
        canvas.drawLine(mastX, spireBaseY, mastX, mastTopY, accentPaint);

        path.reset();
        // Tower 5 uses accentPaint, whose integer strokeThin width makes it heavier than the
        // accentThinPaint outlines at most widths. It is closed: a capped roof, a right wing down
        // to midY, then a lower wing at 0.8 of half below yOffset, back to its start.
        path.moveTo(col14Edge, groundY);
        path.lineTo(col14Edge, twoFifthsY);
        float tower5StepX = col14Edge + third;
        path.lineTo(tower5StepX, twoFifthsY);
        float tower5StepY = twoFifthsY - third;
        path.lineTo(tower5StepX, tower5StepY);
        float tower5CapX = fourGw / 3.0f + col14Edge;
        path.lineTo(tower5CapX, tower5StepY);
        path.lineTo(tower5CapX, twoFifthsY);
        float tower5RightX = col14Edge + gw + twoThird;
        path.lineTo(tower5RightX, twoFifthsY);
        path.lineTo(tower5RightX, midY);
        float col15Half = fifteenGw + 0.0f + halfGw;
        float col15Edge = col15Half + sixth;
        float wingX = col15Edge + gw + twoThird;
        path.lineTo(wingX, midY);
        float wingY = midY + third;
        path.lineTo(wingX, wingY);
        float col16 = sixteenGw + 0.0f;
        float wingRightX = col16 + halfGw + sixth + twoThird + fifthUnit;
        path.lineTo(wingRightX, wingY);
        float lowWingY = half * 4.0f / 5.0f + yOffset;
        path.lineTo(wingRightX, lowWingY);
        // Written out in full so the lower wing's right edge sits exactly one grid step right of
        // wingRightX.
        float edgeX = 17.0f * gw + 0.0f + halfGw + sixth + twoThird + fifthUnit;
        path.lineTo(edgeX, lowWingY);
        path.lineTo(edgeX, groundY);
        path.lineTo(col14Edge, groundY);
        canvas.drawPath(path, accentPaint);
        for (int row = 0; row < 4; row++) {
            float lineY = row * halfGw + wingY;
            canvas.drawLine(col15Edge + third, lineY, wingRightX, lineY, linePaint);
        }
        for (int row = 0; row < 2; row++) {
            float lineY = row * halfGw + threeFifthsRowY;
            canvas.drawLine(col14Edge, lineY, col16, lineY, linePaint);
        }
        // Roof line from the cap step to col16, reusing twoFifthsY so it sits on the top edge.
        canvas.drawLine(tower5StepX, twoFifthsY, col16, twoFifthsY, linePaint);
        canvas.drawLine(col15Half, spireBaseY + halfGw, col15Half, mastTopY, accentPaint);

        // Right half of the skyline
        float rightStripeY = thirdY + twoGw;
        // Five midPaint stripes, one gw long, start 6.5 gw right of rightHalfX and are spaced 3gw
        // / 5 apart from rightStripeY. stripeX is the same on every pass.
        for (int row = 0; row < 5; row++) {
            float stripeX = rightHalfX + nineHalf;
            float lineY = row * fifth + rightStripeY;
            canvas.drawLine(stripeX + gw, lineY, stripeX + twoGw, lineY, midPaint);
        }
        float rightMastX = rightHalfX + threeGw + gw;
        // A vertical accent mast at rightHalfX + 4 gw, from yOffset up to 0.15 of half plus halfGw
        // below it.
        canvas.drawLine(rightMastX, threeHalves / 20.0f + yOffset + halfGw, rightMastX, yOffset, accentPaint);
        path.reset();
        float tower6Left = rightHalfX + sevenHalf + fifthUnit;
        path.moveTo(tower6Left, groundY);
        float tower6TopY = threeFifthsY + fiveHalf + third;
        path.lineTo(tower6Left, tower6TopY);
        float rightFiveHalfX = rightHalfX + fiveHalf;
        float tower6InnerX = rightFiveHalfX + quarter;
        path.lineTo(tower6InnerX, tower6TopY);
        path.lineTo(tower6InnerX, tower2TopY);
        float tower6CapLeft = rightFiveHalfX + fifth;
        path.lineTo(tower6CapLeft, tower2TopY);
        float tower6CapY = tower2TopY - third;
        path.lineTo(tower6CapLeft, tower6CapY);
        float rightNineHalfX = rightHalfX + nineHalf;
        float tower6CapRight = rightNineHalfX + fifth;
        path.lineTo(tower6CapRight, tower6CapY);
        path.lineTo(tower6CapRight, tower2TopY);
        float tower6ShoulderX = rightNineHalfX + gw;
        path.lineTo(tower6ShoulderX, tower2TopY);
        // The next segment runs gw right and gw down, from thirdRowY to rightStripeY, so the right
        // shoulder of tower 6 slopes at 45 degrees.
        path.lineTo(tower6ShoulderX, thirdRowY);
        float tower6RightX = rightNineHalfX + twoGw;
        path.lineTo(tower6RightX, rightStripeY);
        path.lineTo(tower6RightX, groundY);
        path.lineTo(tower6Left, groundY);
        canvas.drawPath(path, accentThinPaint);

        path.reset();
        float tower7Left = rightHalfX + sevenGw - quarter;
        path.moveTo(tower7Left, groundY);
        // The helper's return value becomes stairX, the left edge of tower 7's stepped crown.
        // Later offsets up to threeGw are taken from it.
        float stairX = ViewUtils.lineToDiffAndAdd(midY, fifth, path, tower7Left, rightHalfX, sixGw);
        path.lineTo(stairX, midY - threeHalf + fifthUnit);
        float stairY = midY - threeGw;
        // The crown climbs in steps of gw / 3, 2gw / 3 and gw above stairY, then drops back to
        // midY at stairX + 3 gw.
        path.lineTo(stairX, stairY);
        float stairX2 = stairX + third;
        path.lineTo(stairX2, stairY);
        float stairY2 = stairY - third;
        path.lineTo(stairX2, stairY2);
        float stairX3 = stairX + twoThird;
        path.lineTo(stairX3, stairY2);
        float stairY3 = stairY - twoThird;
        path.lineTo(stairX + threeQuarter, stairY3);
        float stairX4 = stairX + gw;
        path.lineTo(stairX4, stairY3);
        float stairTopY = stairY - gw;
        path.lineTo(stairX4, stairTopY);
        float stairX5 = stairX + threeHalf;
        path.lineTo(stairX5, stairTopY);
        path.lineTo(stairX5, stairY3);
        float stairRightX = stairX + threeGw;
        path.lineTo(stairRightX, stairY3);
        path.lineTo(stairRightX, midY);
        float tower7RightX = stairX + fiveHalf;
        path.lineTo(tower7RightX, midY);
        path.lineTo(tower7RightX, midY);
        path.lineTo(tower7RightX, groundY);
        path.lineTo(tower7Left, groundY);
        canvas.drawPath(path, accentThinPaint);
        // Three narrow lines extend each stair level right to stairRightX, drawn after the outline
        // so they sit on top of it.
        canvas.drawLine(stairX3, stairY3, stairRightX, stairY3, narrowPaint);
        canvas.drawLine(stairX2, stairY2, stairRightX, stairY2, narrowPaint);
        canvas.drawLine(stairX, stairY, stairRightX, stairY, narrowPaint);

        path.reset();
        // Tower 8 is a rectangle from rightHalfX + 9 gw - gw / 5 to rightHalfX + 12 gw - gw / 5,
        // with its top at wingY.
        float tower8Left = rightHalfX + eightGw + gw - fifthUnit;
        path.moveTo(tower8Left, groundY);
        path.lineTo(tower8Left, wingY);
        float rightElevenX = rightHalfX + elevenGw + gw;
        float tower8Right = rightElevenX - fifthUnit;
        path.lineTo(tower8Right, wingY);
        path.lineTo(tower8Right, groundY);
        path.lineTo(tower8Left, groundY);
        canvas.drawPath(path, accentThinPaint);
        // Stripes are inset gw / 5 from the left wall and end at gw / 3 + halfGw. The last group
        // ends sooner, at gw / 3 + 3gw / 5.
        float tower8LineLeft = tower8Left + fifthUnit;
        float tower8LineMid = tower8Left + third;
        float tower8LineRight = tower8LineMid + halfGw;
        canvas.drawLine(tower8LineLeft, midRowY, tower8LineRight, midRowY, narrowPaint);
        for (int row = 0; row < 4; row++) {
            float lineY = row * halfGw + windowRow2Y;
            canvas.drawLine(tower8LineLeft, lineY, tower8LineRight, lineY, narrowPaint);
        }
        float sevenHalfRowY = midY + sevenHalf;
        for (int row = 0; row < 2; row++) {
            float lineY = row * halfGw + sevenHalfRowY;
            canvas.drawLine(tower8LineLeft, lineY, tower8LineRight, lineY, narrowPaint);
        }
        float fiveGwRowY = midY + fiveGw;
        for (int row = 0; row < 5; row++) {
            float lineY = row * halfGw + fiveGwRowY;
            canvas.drawLine(tower8LineLeft, lineY, tower8LineMid + fifth, lineY, narrowPaint);
        }
        // This column has no outline of its own. Its stripes, from rightHalfX + 10 gw onward, fall
        // inside tower 8's rectangle.
        float tower9Left = rightHalfX + nineGw + gw - fifthUnit;
        float tower9LineLeft = tower9Left + fifthUnit;
        float tower9LineMid = tower9Left + third;
        float tower9LineRight = tower9LineMid + halfGw;
        for (int row = 0; row < 3; row++) {
            float lineY = row * halfGw + midRowY;
            canvas.drawLine(tower9LineLeft, lineY, tower9LineRight, lineY, narrowPaint);
        }
        float fiveHalfRowY = midY + fiveHalf;
        for (int row = 0; row < 5; row++) {
            float lineY = row * halfGw + fiveHalfRowY;
            canvas.drawLine(tower9LineLeft, lineY, tower9LineRight, lineY, narrowPaint);
        }
        float sixGwRowY = midY + sixGw;
        for (int row = 0; row < 2; row++) {
            float lineY = row * halfGw + sixGwRowY;
            canvas.drawLine(tower9LineLeft, lineY, tower9LineMid + fifth, lineY, narrowPaint);
        }
        float rightTenX = rightHalfX + tenGw;
        // A third stripe column at about rightHalfX + 11.63 gw, still left of tower 8's right wall
        // at 11.8 gw.
        float tower10LineMid = rightTenX + gw - fifthUnit + third;
        float tower10LineX = tower10LineMid + halfGw;
        canvas.drawLine(tower10LineX, midRowY, tower10LineX, midRowY, narrowPaint);
        for (int row = 0; row < 4; row++) {
            float lineY = row * halfGw + windowRow2Y;
            canvas.drawLine(tower10LineX, lineY, tower10LineX, lineY, narrowPaint);
        }
        for (int row = 0; row < 2; row++) {
            float lineY = row * halfGw + sevenHalfRowY;
            canvas.drawLine(tower10LineX, lineY, tower10LineX, lineY, narrowPaint);
        }
        for (int row = 0; row < 5; row++) {
            float lineY = row * halfGw + fiveGwRowY;
            canvas.drawLine(tower10LineX, lineY, tower10LineMid + fifth, lineY, narrowPaint);
        }

        path.reset();
        // Tower 11 starts at rightHalfX + 12 gw and reaches left to 10.5 gw above midY,
        // overlapping tower 8. It slants down from quarterY to quarterY + 3 gw, then runs straight
        // down to threeFifthsY, out to 14.5 gw and down to the ground.
        path.moveTo(rightElevenX, groundY);
        path.lineTo(rightElevenX, midY);
        float tower11StepX = rightTenX + halfGw;
        path.lineTo(tower11StepX, midY);
        path.lineTo(tower11StepX, quarterY);
        float rightThirteenX = rightHalfX + thirteenGw;
        float tower11PeakX = rightThirteenX + halfGw;
        path.lineTo(tower11PeakX, quarterY + threeGw);
        path.lineTo(tower11PeakX, threeFifthsY);
        float tower11RightX = rightThirteenX + threeHalf;
        path.lineTo(tower11RightX, threeFifthsY);
        path.lineTo(tower11RightX, groundY);
        path.lineTo(rightElevenX, groundY);
        canvas.drawPath(path, accentThinPaint);
        float tower11LineX = rightThirteenX + gw;
        // Two vertical midPaint lines run from 2 gw to 3 gw below midY. Two narrow ones run from 4
        // gw to 5 gw below it.
        float tower11LineTopY = midY + twoGw;
        canvas.drawLine(tower11LineX, tower11LineTopY, tower11LineX, midRowY2, midPaint);
        canvas.drawLine(tower11PeakX, tower11LineTopY, tower11PeakX, midRowY2, midPaint);
        float fourGwRowY = midY + fourGw;
        canvas.drawLine(rightThirteenX, fourGwRowY, rightThirteenX, fiveGwRowY, narrowPaint);
        float tower11InnerX = rightThirteenX - halfGw;
        canvas.drawLine(tower11InnerX, fourGwRowY, tower11InnerX, fiveGwRowY, narrowPaint);

        // Blurred glow along the lower edge of the band, then a sharp line on top
        int glowWidth = strokeThin;
        basePaint.setStrokeWidth(glowWidth);
        // The blur radius is unit, so the white line spreads roughly unit pixels on each side of
        // horizonBottom.
        basePaint.setMaskFilter(blurFilter);
        basePaint.setColor(Color.WHITE);
        canvas.drawLine(0.0f, horizonBottom, width, horizonBottom, basePaint);
        // Clears the mask filter and every other setting, so the sharp line is not blurred and the
        // next frame's flat fills do not inherit the blur. The settings drawing needs are then set
        // again.
        basePaint.reset();
        basePaint.setAntiAlias(true);
        basePaint.setColor(Color.WHITE);
        basePaint.setStrokeWidth(glowWidth);
        basePaint.setStyle(Paint.Style.STROKE);
        basePaint.setColor(Color.parseColor(colors[3]));
        // The sharp colors[3] line is drawn last, on top of the glow, at the same stroke width.
        canvas.drawLine(0.0f, horizonBottom, width, horizonBottom, basePaint);
    }
}
