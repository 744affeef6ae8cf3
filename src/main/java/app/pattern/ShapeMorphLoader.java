/*
 * Draws a static figure on a black canvas: twelve stacked outline ovals that shrink and shift as
 * they go, plus ten rounded polylines in mirrored pairs that all end near the bottom centre. The
 * constructor picks six colours from a seed or from the preset table and derives every length from
 * width as multiples of unit = width / 30; onDraw only reads these fields. The ovals use
 * strokePaint, recoloured per radius band from colors, while the polylines use fillPaint, whose
 * colour is set once from colors[0] at construction. setBrightness replaces colors and calls
 * invalidate.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class ShapeMorphLoader extends ColorPickerBase {

    /**
     * Used to mirror left-edge starting points onto the right edge.
     */
    public final float width;
    public final float centerX;
    public final float centerY;
    /**
     * Two units; also the first colour-band limit in onDraw and the lift of every polyline end
     * above the figure's bottom.
     */
    public final float gap;
    /**
     * Half the width; the ovals' half-width starts here and shrinks by one unit per step.
     */
    public final float originX;
    public final float unit;
    public final Path path;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final RectF bounds;
    /**
     * A third of the width; the ovals' starting semi-height and the vertical reach of the
     * polylines.
     */
    public final float bodyHeight;
    public final String seed;

    /**
     * Six entries; onDraw uses them by radius band in the order 0, 1, 2, 3, 5, 4, 0.
     */
    public String[] colors;

    public ShapeMorphLoader(int width, int height, int colorPosition, Context context,
                            String colorSeed) {
        super(context);

        seed = colorSeed;

        // Position -1 with a seed builds the six colours by passing 20, 30, 35, 45, 30 and 55 with
        // the seed to appendValueText; otherwise a preset is taken by position, falling back to
        // the first when out of range.
        if (colorPosition == -1 && colorSeed != null) {
            colors = new String[]{
                    ViewUtils.appendValueText(20, new StringBuilder().append("#"), colorSeed),
                    ViewUtils.appendValueText(30, new StringBuilder().append("#"), colorSeed),
                    ViewUtils.appendValueText(35, new StringBuilder().append("#"), colorSeed),
                    ViewUtils.appendValueText(45, new StringBuilder().append("#"), colorSeed),
                    ViewUtils.appendValueText(30, new StringBuilder().append("#"), colorSeed),
                    ViewUtils.appendValueText(55, new StringBuilder().append("#"), colorSeed)
            };
        } else {
            List<String[]> colorsList = getPossibleColorList();

            if (colorsList != null && colorPosition >= 0 && colorPosition < colorsList.size()) {
                colors = colorsList.get(colorPosition);
            } else {
                colors = colorsList.get(0);
            }
        }

        // Example at width 300 and height 300: unit 10, gap 20, centre and originX 150, bodyHeight
        // 100, step3 to step12 from 30 to 120.
        this.width = (float) width;
        centerX = (float) width / 2.0F;
        centerY = (float) height / 2.0F;
        originX = (float) width / 2.0F;
        bodyHeight = (float) width / 3.0F;
        // Dividing by a float keeps fractions: width 310 gives about 10.33, not 10.
        unit = width / 30f;
        gap = (float) 2 * unit;

        step3 = (float) 3 * unit;
        step4 = (float) 4 * unit;
        step5 = (float) 5 * unit;
        step6 = (float) 6 * unit;
        step9 = (float) 9 * unit;
        step10 = (float) 10 * unit;
        step11 = (float) 11 * unit;
        step12 = (float) 12 * unit;

        halfUnit = unit / 2f;
        quarterUnit = unit / 4f;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        strokePaint.setStrokeWidth(2.0F);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        // Despite its name this paint strokes; CornerPathEffect with radius 100 rounds every
        // polyline joint into a curve.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setDither(true);
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStrokeWidth(2.0F);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setPathEffect(new CornerPathEffect(100.0F));

        path = new Path();
        bounds = new RectF();
    }

    /**
     * Multiples of unit assigned in the constructor; Java allows final fields to be declared after
     * the constructor that sets them.
     */
    public final float step9;
    public final float step10;
    public final float step11;
    public final float step12;
    public final float step6;
    public final float step5;

    public final float halfUnit;
    public final float quarterUnit;
    public final float step4;
    public final float step3;
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);

        float radius = 0.0F;
        float ratio = 0.0F;

        // The radius reaches step12 after twelve steps, when ratio is only 0.6, so the radius test
        // is what ends the loop.
        while (radius < step12 && ratio < 100.0F) {
            RectF ovalBounds = bounds;
            // Top semi-height shrinks by (0.4 + ratio) * radius and bottom by (1 - ratio) *
            // radius, so early ovals lose more at the bottom and later ones at the top. Example at
            // width 300, second step (radius 10, ratio 0.05): half-width 140, top 100 - 4.5 =
            // 95.5, bottom 100 - 9.5 = 90.5.
            float semiHeight = bodyHeight - ((float) 0.4 + ratio) * radius;
            float semiHeight2 = bodyHeight - ((float) 1.0 - ratio) * radius;
            ovalBounds.set(centerX - (originX - radius), centerY - semiHeight,
                    centerX + (originX - radius), centerY + semiHeight2);
            Paint paint = strokePaint;

            // Bands by step: 0-1 use colors[0], 2-3 colors[1], 4-5 colors[2], 6-8 colors[3], 9
            // colors[5], 10 colors[4], 11 colors[0] again. Each oval is a full 360-degree unfilled
            // arc in strokePaint.
            if (radius < gap) {
                paint.setColor(Color.parseColor(colors[0]));
                canvas.drawArc(bounds, 0.0F, 360.0F, false, paint);
            } else if (radius < step4) {
                paint.setColor(Color.parseColor(colors[1]));
                canvas.drawArc(bounds, 0.0F, 360.0F, false, paint);
            } else if (radius < step6) {
                paint.setColor(Color.parseColor(colors[2]));
                canvas.drawArc(bounds, 0.0F, 360.0F, false, paint);
            } else if (radius < step9) {
                paint.setColor(Color.parseColor(colors[3]));
                canvas.drawArc(bounds, 0.0F, 360.0F, false, paint);
            } else if (radius < step10) {
                paint.setColor(Color.parseColor(colors[5]));
                canvas.drawArc(bounds, 0.0F, 360.0F, false, paint);
            } else if (radius < step11) {
                paint.setColor(Color.parseColor(colors[4]));
                canvas.drawArc(bounds, 0.0F, 360.0F, false, paint);
            } else if (radius < step12) {
                paint.setColor(Color.parseColor(colors[0]));
                canvas.drawArc(bounds, 0.0F, 360.0F, false, paint);
            }

            // Radius and ratio advance together, one unit and 0.05 per oval.
            radius += unit;
            ratio += 0.05F;
        }

        // Ten polylines follow in mirrored pairs: each right path negates the left path's x offset
        // from centerX, and edge starts at x and width - x mirror because centerX is width / 2.
        Path p = path;
        p.reset();
        // Outermost pair: from one unit inside the side edge, just above centre, down through the
        // step9, step6 and step3 offsets to 1.5 units from centre. At width 300 the left one runs
        // from (10, 140) to (135, 230).
        p.moveTo(unit, centerY - unit);
        p.lineTo(centerX - step9, centerY);
        p.lineTo(centerX - step6, centerY + unit);
        p.lineTo(centerX - step3, centerY + step3);
        p.lineTo(centerX - unit - halfUnit, centerY + bodyHeight - gap);
        canvas.drawPath(p, fillPaint);

        p.reset();
        p.moveTo(width - unit, centerY - unit);
        p.lineTo(centerX + step9, centerY);
        p.lineTo(centerX + step6, centerY + unit);
        p.lineTo(centerX + step3, centerY + step3);
        p.lineTo(centerX + unit + halfUnit, centerY + bodyHeight - gap);
        canvas.drawPath(p, fillPaint);

        p.reset();
        // Second pair starts four units in and six above centre, (40, 90) at width 300, and ends
        // one unit from centre.
        p.moveTo(step4, centerY - step6);
        p.lineTo(centerX - step6, centerY - gap);
        p.lineTo(centerX - gap - halfUnit, centerY + gap);
        p.lineTo(centerX - unit, centerY + bodyHeight - gap);
        canvas.drawPath(p, fillPaint);

        p.reset();
        p.moveTo(width - step4, centerY - step6);
        p.lineTo(centerX + step6, centerY - gap);
        p.lineTo(centerX + gap + halfUnit, centerY + gap);
        p.lineTo(centerX + unit, centerY + bodyHeight - gap);
        canvas.drawPath(p, fillPaint);

        p.reset();
        // Third pair starts near the top, five units off centre and bodyHeight - unit above
        // centre, (100, 60) at width 300, passes (130, 130) and ends half a unit from centre.
        p.moveTo(centerX - step5, centerY - bodyHeight + unit);
        p.lineTo(centerX - gap, centerY - bodyHeight / 2.0F + step3);
        p.lineTo(centerX - halfUnit, centerY + bodyHeight - gap);
        canvas.drawPath(p, fillPaint);

        p.reset();
        p.moveTo(centerX + step5, centerY - bodyHeight + unit);
        p.lineTo(centerX + gap, centerY - bodyHeight / 2.0F + step3);
        p.lineTo(centerX + halfUnit, centerY + bodyHeight - gap);
        canvas.drawPath(p, fillPaint);

        p.reset();
        // Fourth pair starts low, three units from the edge and five below centre, and ends 1.25
        // units from centre.
        p.moveTo(step3, centerY + step5);
        p.lineTo(centerX - step3, centerY + step3);
        p.lineTo(centerX - unit - quarterUnit, centerY + bodyHeight - gap);
        canvas.drawPath(p, fillPaint);

        p.reset();
        p.moveTo(width - step3, centerY + step5);
        p.lineTo(centerX + step3, centerY + step3);
        p.lineTo(centerX + unit + quarterUnit, centerY + bodyHeight - gap);
        canvas.drawPath(p, fillPaint);

        p.reset();
        // Innermost pair starts one unit above the end line and ends 0.75 units from centre, so
        // all ten end points sit side by side along y = centerY + bodyHeight - gap.
        p.moveTo(centerX - step5, centerY + bodyHeight - unit);
        p.lineTo(centerX - gap, centerY + step3 + halfUnit);
        p.lineTo(centerX - halfUnit - quarterUnit, centerY + bodyHeight - gap);
        canvas.drawPath(p, fillPaint);

        p.reset();
        p.moveTo(centerX + step5, centerY + bodyHeight - unit);
        p.lineTo(centerX + gap, centerY + step3 + halfUnit);
        p.lineTo(centerX + halfUnit + quarterUnit, centerY + bodyHeight - gap);
        canvas.drawPath(p, fillPaint);
    }

    @Override
    public final void onColorChanged() {
        // no-op
    }

    @Override
    public int getDefaultBrightness() {
        // At 55, brightness - 25 in setBrightness gives 30 and brightness gives 55, matching the
        // values the constructor passes for indices 1, 4 and 5.
        return 55;
    }

    @Override
    public final void setBrightness(int brightness) {
        // Rebuilds all six colours from the seed in the index order onDraw expects; indices 1 and
        // 4 always get the same value.
        StringBuilder builder = new StringBuilder().append("#");
        ViewUtils.appendDifference(brightness, 35, builder);
        colors = new String[]{
                builder.append(seed).toString(),
                ViewUtils.appendValueText(brightness - 25, new StringBuilder().append("#"), seed),
                ViewUtils.appendDifferenceText(brightness, 20, new StringBuilder().append("#"), seed),
                ViewUtils.appendDifferenceText(brightness, 10, new StringBuilder().append("#"), seed),
                ViewUtils.appendValueText(brightness - 25, new StringBuilder().append("#"), seed),
                ViewUtils.appendValueText(brightness, new StringBuilder().append("#"), seed)
        };
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorsList = new LinkedList<>();

        colorsList.add(new String[]{"#2601FDD7", "#3301FDD7", "#4D01FDD7", "#6601FDD7",
                "#4001FDD7", "#8001FDD7"});
        colorsList.add(new String[]{"#26FFCD02", "#33FFCD02", "#4DFFCD02", "#66FFCD02",
                "#40FFCD02", "#80FFCD02"});
        colorsList.add(new String[]{"#260BD318", "#330BD318", "#4D0BD318", "#660BD318",
                "#400BD318", "#800BD318"});
        colorsList.add(new String[]{"#2687CEFA", "#3387CEFA", "#4D87CEFA", "#6687CEFA",
                "#4087CEFA", "#8087CEFA"});
        colorsList.add(new String[]{"#26FF0000", "#33FF0000", "#4DFF0000", "#66FF0000",
                "#40FF0000", "#80FF0000"});
        colorsList.add(new String[]{"#26FF2D55", "#33FF2D55", "#4DFF2D55", "#66FF2D55",
                "#40FF2D55", "#80FF2D55"});
        colorsList.add(new String[]{"#26C86EDF", "#33C86EDF", "#4DC86EDF", "#66C86EDF",
                "#40C86EDF", "#80C86EDF"});
        colorsList.add(new String[]{"#26808000", "#33808000", "#4D808000", "#66808000",
                "#40808000", "#80808000"});
        colorsList.add(new String[]{"#26F0A30A", "#33F0A30A", "#4DF0A30A", "#66F0A30A",
                "#40F0A30A", "#80F0A30A"});
        colorsList.add(new String[]{"#26A04000", "#33A04000", "#4DA04000", "#66A04000",
                "#40A04000", "#80A04000"});
        colorsList.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#4DCCCCCC", "#66CCCCCC",
                "#40CCCCCC", "#80CCCCCC"});
        colorsList.add(new String[]{"#2676608A", "#3376608A", "#4D76608A", "#6676608A",
                "#4076608A", "#8076608A"});
        colorsList.add(new String[]{"#2687794E", "#3387794E", "#4D87794E", "#6687794E",
                "#4087794E", "#8087794E"});
        colorsList.add(new String[]{"#26D80073", "#33D80073", "#4DD80073", "#66D80073",
                "#40D80073", "#80D80073"});
        colorsList.add(new String[]{"#266D8764", "#336D8764", "#4D6D8764", "#666D8764",
                "#406D8764", "#806D8764"});
        colorsList.add(new String[]{"#26825A2C", "#33825A2C", "#4D825A2C", "#66825A2C",
                "#40825A2C", "#80825A2C"});
        colorsList.add(new String[]{"#264d79ff", "#334d79ff", "#4D4d79ff", "#664d79ff",
                "#404d79ff", "#804d79ff"});
        colorsList.add(new String[]{"#26ff6600", "#33ff6600", "#4Dff6600", "#66ff6600",
                "#40ff6600", "#80ff6600"});
        colorsList.add(new String[]{"#266A00FF", "#336A00FF", "#4D6A00FF", "#666A00FF",
                "#406A00FF", "#806A00FF"});
        colorsList.add(new String[]{"#261BA1E2", "#331BA1E2", "#4D1BA1E2", "#661BA1E2",
                "#401BA1E2", "#801BA1E2"});

        return colorsList;
    }
}
