/*
 * Paints a black backdrop with glowing leaf-vein strokes, two long sweeping curves and a scatter
 * of dots. Every size comes from the view width, and every colour comes from a string palette. The
 * constructor fixes the geometry from a unit of width / 35 and picks the palette: either built
 * from a custom base colour, or taken from the preset list by index with the first preset as
 * fallback. setBrightness swaps in a new palette and calls invalidate, and onDraw reads the
 * palette field anew on each pass. Each path is drawn twice: first with blurPaint as a soft glow,
 * then with strokePaint as the sharp line on top.
 */
package app.pattern;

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
 * The paints, the path and the Random are created once and reused by every onDraw call, so each
 * pass must set any paint property it relies on.
 */
public final class LeafPatternView2 extends ColorPickerBase {

    /**
     * Carries the glow; onDraw never resets it but sets its mask filter, path effect, style,
     * colour and width on each pass.
     */
    public final Paint blurPaint;

    /**
     * Draws the sharp lines and the dots; onDraw resets it at the start and again before the dots,
     * so only settings made after each reset take effect.
     */
    public final Paint strokePaint;
    public final Path path;
    public final CornerPathEffect cornerEffect;

    public final BlurMaskFilter blurFilter;

    public final float width;
    public final float height;

    /**
     * Base length of width / 35; for w = 1080 it is about 30.86, giving sevenUnits ≈ 216 and
     * quarterUnit ≈ 7.71. The fields that follow are fixed multiples or fractions of unit and
     * third.
     */
    public final float unit;
    public final float halfWidth;
    public final float halfHeight;
    /**
     * For w = 1080, third is 360 and halfWidth is 540, so halfWidth ± third spans x from 180 to
     * 900.
     */
    public final float third;
    public final float twoUnits;
    public final float threeUnits;
    public final float fourUnits;
    public final float fiveUnits;
    public final float sevenUnits;
    public final float halfUnit;
    public final float thirdUnit;
    public final float quarterUnit;
    public final float twoThirds;
    public final float halfThird;
    public final float thirdOfThird;
    public final float quarterThird;
    public final float sixthThird;
    public final float eighthThird;
    public final float threeQuarterThird;
    public final float fiveQuarterThird;

    public final java.util.Random random;

    /**
     * Custom palettes have five entries: base, stroke, faint, blur and white glow. The presets
     * hold the base and the stroke; setBrightness fills the rest.
     */
    public String[] palette;
    /**
     * Source colour that setBrightness derives every palette entry from.
     */
    public final String baseColor;

    /**
     * w and h must be at least 1, because onDraw passes them, truncated to int, to Random.nextInt,
     * which rejects bounds below 1. A colorIndex of -1 with a non-null baseColor selects a custom
     * palette; any other combination uses the preset list.
     */
    public LeafPatternView2(Context context, float w, float h, int colorIndex, String baseColor) {
        super(context);

        this.width = w;
        this.height = h;
        this.unit = w / 35F;
        this.halfWidth = w / 2F;
        this.halfHeight = h / 2F;
        this.third = w / 3F;
        this.twoUnits = unit * 2F;
        this.threeUnits = unit * 3F;
        this.fourUnits = unit * 4F;
        this.fiveUnits = unit * 5F;
        this.sevenUnits = unit * 7F;
        this.halfUnit = unit / 2F;
        this.thirdUnit = unit / 3F;
        this.quarterUnit = unit / 4F;
        this.twoThirds = third * 2F;
        this.halfThird = third / 2F;
        this.thirdOfThird = third / 3F;
        this.quarterThird = third / 4F;
        this.sixthThird = third / 6F;
        this.eighthThird = third / 8F;
        this.threeQuarterThird = 3F * third / 4F;
        this.fiveQuarterThird = 5F * third / 4F;


        this.baseColor = baseColor;
        // In onDraw, entry 1 is the curve stroke, entry 2 the faint lines and dots, entry 3 the
        // curve glow and entry 4 the glow of the short lines; entry 0 is not read there.
        if (colorIndex == -1 && baseColor != null) {
            palette = new String[5];
            palette[0] = baseColor;
            palette[1] = ViewUtils.appendValueText(30, new StringBuilder("#"), baseColor);
            palette[2] = ViewUtils.appendValueText(20, new StringBuilder("#"), baseColor);
            palette[3] = ViewUtils.appendValueText(50, new StringBuilder("#"), baseColor);
            palette[4] = ViewUtils.appendValueText(50, new StringBuilder("#"), "FFFFFF");
        } else {
            List<String[]> possibleColors = getPossibleColorList();

            // An index outside 0 to size - 1, including -1 without a base colour, falls through to
            // the first preset.
            if (possibleColors != null && colorIndex >= 0 && colorIndex < possibleColors.size()) {
                palette = possibleColors.get(colorIndex);
            } else {
                // fallback to first color
                palette = possibleColors.get(0);
            }
        }

        path = new Path();
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.BLACK);
        // Whatever styleAndNewPaint sets up, the lines after it fix the stroke style, width,
        // colour, dither, and round joins and caps; onDraw repeats these after its reset.
        strokePaint = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);

        strokePaint.setStrokeWidth(2.2F);
        strokePaint.setColor(Color.parseColor(palette[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // Both the corner radius and the blur radius equal unit, so the glow scales with the view
        // width.
        cornerEffect = new CornerPathEffect(unit);

        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);

        random = new java.util.Random();
    }

    @Override
    public final void setBrightness(int brightness) {
        // Builds a complete new array before assigning it, so the palette field never holds a
        // partly filled array; invalidate then schedules onDraw to repaint with it.
        String[] newPalette = new String[5];
        StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(brightness, 20, builder);
        StringBuilder withColor = builder.append(baseColor);
        newPalette[0] = baseColor;
        newPalette[1] = withColor.toString();
        newPalette[2] = ViewUtils.appendDifferenceText(brightness, 30, new StringBuilder("#"), baseColor);
        newPalette[3] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), baseColor);
        newPalette[4] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), "FFFFFF");
        palette = newPalette;
        invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list of 20 presets on each call. Each entry pairs a base hex without '#'
        // with an eight-digit '#' colour, which Color.parseColor reads as alpha followed by RGB.
        List<String[]> palettes = new LinkedList<>();

        palettes.add(new String[]{"FF0000", "#26FF0000"});
        palettes.add(new String[]{"FFCD02", "#26FFCD02"});
        palettes.add(new String[]{"0BD318", "#260BD318"});
        palettes.add(new String[]{"87CEFA", "#2687CEFA"});
        palettes.add(new String[]{"01FDD7", "#2601FDD7"});
        palettes.add(new String[]{"FF2D55", "#26FF2D55"});
        palettes.add(new String[]{"C86EDF", "#26C86EDF"});
        palettes.add(new String[]{"808000", "#26808000"});
        palettes.add(new String[]{"F0A30A", "#26F0A30A"});
        palettes.add(new String[]{"A04000", "#26A04000"});
        palettes.add(new String[]{"CCCCCC", "#26CCCCCC"});
        palettes.add(new String[]{"76608A", "#2676608A"});
        palettes.add(new String[]{"87794E", "#2687794E"});
        palettes.add(new String[]{"D80073", "#26D80073"});
        palettes.add(new String[]{"6D8764", "#266D8764"});
        palettes.add(new String[]{"825A2C", "#26825A2C"});
        palettes.add(new String[]{"4d79ff", "#264d79ff"});
        palettes.add(new String[]{"ff6600", "#26ff6600"});
        palettes.add(new String[]{"6A00FF", "#266A00FF"});
        palettes.add(new String[]{"1BA1E2", "#261BA1E2"});

        return palettes;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // An opaque black fill covers everything already on the canvas, including anything
        // super.onDraw drew.
        canvas.drawColor(Color.BLACK);

        final Paint strokePaint = this.strokePaint;
        // The reset clears what the previous pass left on this shared paint, such as the FILL
        // style used for the dots, before the line settings are reapplied.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(2.2F);
        strokePaint.setColor(Color.parseColor(palette[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        final Paint blurPaint = this.blurPaint;
        blurPaint.setMaskFilter(blurFilter);
        blurPaint.setPathEffect(cornerEffect);

        final float w = width;
        final float h = height;
        final Path path = this.path;

        // First layer: the glow uses palette[4] at unit / 5 wide and the sharp line uses
        // palette[2] at unit / 6, so the glow is slightly wider than the line it surrounds.
        blurPaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(palette[2]));
        strokePaint.setStrokeWidth(unit / 6);
        blurPaint.setColor(Color.parseColor(palette[4]));
        blurPaint.setStrokeWidth(unit / 5F);
        path.reset();
        // For w = 1080 and h = 1920, this segment runs from (180, ≈106.7) to (≈684, 64). Each
        // moveTo starts a separate stroke inside one path, so all five segments go out in one draw
        // call per paint.
        path.moveTo(halfWidth - third, h / 18);
        path.lineTo(halfWidth + third - sevenUnits, h / 30f);
        path.moveTo(halfWidth - third - twoUnits, h / 8f);
        path.lineTo(halfWidth + third - fourUnits - unit, h / 10f);
        path.moveTo(halfWidth - fiveQuarterThird + unit, h / 5f);
        path.lineTo(halfWidth + fiveQuarterThird - sevenUnits - quarterUnit, h / 6f);
        path.moveTo(halfWidth - third + halfUnit, 27 * h / 100F);
        ViewUtils.lineToRatioY(h, 23, 100, path, halfWidth + third - fiveUnits - unit / 5F);
        path.moveTo(halfWidth - halfThird - unit, 33 * h / 100F);
        ViewUtils.lineToRatioY(h, 30, 100, path, halfWidth + third - sevenUnits - thirdUnit);
        // Glow first and stroke second, so the sharp line sits on top of the blur.
        canvas.drawPath(path, blurPaint);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(halfWidth - halfThird - unit, 52 * h / 100F);
        path.lineTo(halfWidth + third - fiveUnits, 46 * h / 100F);
        path.moveTo(halfWidth - third, 65 * h / 100F);
        path.lineTo(halfWidth + third - threeUnits, 50 * h / 100F);
        path.moveTo(halfWidth - third + twoUnits, h * 3 / 4F);
        // fourUnits + halfHeight is an absolute y rather than a ratio of h; it is about 1083 for w
        // = 1080 and h = 1920.
        path.lineTo(halfWidth + third - threeUnits / 2F, fourUnits + halfHeight);
        path.moveTo(halfWidth - third + fiveUnits, 82 * h / 100F);
        ViewUtils.lineToRatioY(h, 62, 100, path, halfWidth + third - fiveUnits / 4F);
        path.moveTo(halfWidth - quarterThird, 87 * h / 100F);
        ViewUtils.lineToRatioY(h, 69, 100, path, halfWidth + halfThird + threeUnits);
        canvas.drawPath(path, blurPaint);
        canvas.drawPath(path, strokePaint);

        path.reset();
        path.moveTo(halfWidth - thirdOfThird - halfUnit, 95 * h / 100F);
        ViewUtils.lineToRatioY(h, 92, 100, path, halfWidth + eighthThird + quarterUnit);
        // This segment starts exactly at the bottom edge, y = h.
        path.moveTo(halfWidth - quarterThird - unit, h);
        ViewUtils.lineToRatioY(h, 94, 100, path, halfWidth + sixthThird + fiveUnits / 4F);
        canvas.drawPath(path, blurPaint);
        canvas.drawPath(path, strokePaint);

        // Second layer, for the two long curves: wider than the short lines, with the sharp line
        // in palette[1] and the glow in palette[3].
        strokePaint.setStrokeWidth(quarterUnit);
        strokePaint.setColor(Color.parseColor(palette[1]));
        blurPaint.setColor(Color.parseColor(palette[3]));
        blurPaint.setStrokeWidth(thirdUnit);

        path.reset();
        path.moveTo(halfWidth - threeQuarterThird, 0f);
        // Each quadTo takes a control point and then an end point; this curve starts on the top
        // edge at y = 0.
        path.quadTo(halfWidth - fiveQuarterThird - sevenUnits, h / 5F, halfWidth - thirdOfThird, h / 3F + twoUnits);
        path.quadTo(halfWidth + twoThirds, halfHeight + twoUnits, halfWidth, 85 * h / 100F);
        // The end point at 110% of h lies below the canvas, so the curve runs off the bottom edge.
        path.quadTo(halfWidth - threeQuarterThird, 95 * h / 100F, halfWidth, 110 * h / 100F);
        // A second moveTo starts the other curve, also from the top edge, inside the same path.
        path.moveTo(halfWidth + quarterThird, 0.0F);
        path.quadTo(halfWidth + fiveQuarterThird + unit, h / 6F, halfWidth - halfThird, halfHeight);
        path.quadTo(halfWidth - twoThirds, h * 3 / 4F, halfWidth + third, h);
        canvas.drawPath(path, blurPaint);
        canvas.drawPath(path, strokePaint);

        // Draw 300 background dots using drawCircle within width/height bounds
        final java.util.Random random = this.random;
        // The reset drops the stroke style and width, and FILL makes the circles solid; the next
        // pass resets again before drawing lines.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(palette[2]));
        float wRange = w - 0.0F;
        float hRange = h - 0.0F;
        int n = 0;
        // Positions are drawn fresh from Random on every pass, so the 300 dots land elsewhere on
        // each redraw, at whole pixels with x in 0 to w - 1 and y in 0 to h - 1.
        while (n < 300) {
            canvas.drawCircle((float) ((int) (random.nextInt((int) wRange) + 0.0F)), (float) ((int) (random.nextInt((int) hRange) + 0.0F)), this.quarterUnit, strokePaint);
            ++n;
        }
    }
}
