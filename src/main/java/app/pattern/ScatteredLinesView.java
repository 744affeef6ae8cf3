/*
 * Paints a black background with a fixed scatter of straight 45-degree strokes of different
 * lengths and thicknesses, all in one translucent color. The constructor turns the width into a
 * set of lengths and thicknesses. onDraw sets the color once and calls drawSlash for each stroke
 * with a center, a half-extent and a thickness. drawSlash sets the stroke width itself and reuses
 * the shared Path, so the calls do not depend on each other. setBrightness swaps the color and
 * invalidates to repaint.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;


public final class ScatteredLinesView extends ColorPickerBase {
    public final Path path;
    public final Paint paint;
    public final float width, height;
    /**
     * One fortieth of the width; the thickness and length fields below are fractions or multiples
     * of it.
     */
    public final float unit;

    public final float halfWidth;
    public final float quarterWidth;
    public final float stepA;
    public final float stepB;
    public final float stepC;
    public final float stepD;
    public final float stepE;
    public final float stepF;
    /**
     * spacing equals halfWidth, and the step fields divide it: with width 400, spacing is 200,
     * stepA is about 66.7 and stepF about 16.7.
     */
    public final float spacing;
    public final float thickA;
    public final float thickB;
    public final float thickC;
    public final float thickD;
    public final float thickE;
    public final float jitter;
    /**
     * onDraw passes these as thickness arguments to drawSlash.
     */
    public final float lengthA;
    public final float lengthB;
    public final float lengthC;
    public String[] colors;
    public final String colorSuffix;
    /**
     * With idx -1 and a suffix, option1 picks a fixed 4D alpha prefix; otherwise appendValueText
     * with 15 builds it. An idx outside the palette falls back to entry 0.
     */
    public ScatteredLinesView(Context ctx, float width, float height, int idx, String suffix, boolean option1) {
        super(ctx);
        this.width = width;
        this.height = height;
        unit = width / 40f;
        halfWidth = width / 2f;
        spacing = halfWidth;
        quarterWidth = spacing / 2f;
        stepA = spacing / 3f;
        stepB = spacing / 4f;
        stepC = spacing / 5f;
        stepD = spacing / 6f;
        stepE = spacing / 8f;
        stepF = spacing / 12f;

        jitter = unit * 2f;
        thickA = unit * 3f;
        thickB = unit / 2f;
        thickC = unit / 3f;
        thickD = unit / 4f;
        thickE = unit / 6f;

        lengthA = unit * 3f / 2f;
        lengthB = unit * 3f / 4f;
        lengthC = unit * 5f / 2f;

        colorSuffix = suffix ;
        if (idx == -1 && suffix != null) {
            if (option1) {
              colors = new String[] {
                        ViewUtils.concat("#4D", suffix)
                };
            }else {
                colors = new String[] {
                        ViewUtils.appendValueText(15, new StringBuilder("#"), suffix)
                };
            }
        } else {
            List<String[]> list = getPossibleColorList();
            if (list != null && idx >= 0 && idx < list.size()) {
                colors = list.get(idx);
            } else {
                colors = list.get(0);
            }
        }
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(2.2f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke width ends as thickD here, but drawSlash overrides it for each stroke.
        paint.setStrokeWidth(thickD);
    }
    @Override
    public final void setBrightness(int brightness) {
        // A single entry with alpha from the brightness percent, matching the one-color layout
        // that onDraw reads.
        this.colors = new String[]{
                new StringBuilder().append("#")
                        .append(LauncherHelper.percentToHexAlpha(brightness))
                        .append(colorSuffix).toString()
        };
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    /**
     * Strokes from the half-extent below-left of the center to the half-extent above-right. With
     * offset 50 around (100, 100), the line runs from (50, 150) to (150, 50). The thickness is set
     * on the shared paint on each call and stays there afterwards.
     */
    public final void drawSlash(Path p, Canvas c, float baseX, float baseY, float offset, float thickness) {
        paint.setStrokeWidth(thickness);
        p.reset();
        p.moveTo(baseX - offset, baseY + offset);
        p.lineTo(baseX + offset, baseY - offset);
        c.drawPath(p, paint);
    }

    @Override
    public int getDefaultBrightness() {
        // Same 15 that the constructor passes to appendValueText for a custom suffix.
        return 15;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty one-color entries that share the 26 alpha prefix.
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#26FF0000"});
                list.add(new String[]{"#26FFCD02"});
                list.add(new String[]{"#260BD318"});
                list.add(new String[]{"#2687CEFA"});
                list.add(new String[]{"#2601FDD7"});
                list.add(new String[]{"#26FF2D55"});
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

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Set once; every drawSlash call below keeps this color and changes only the width.
        paint.setColor(Color.parseColor(colors[0]));

        float stroke = thickE;
        paint.setStrokeWidth(stroke);
        paint.setStyle(Paint.Style.STROKE);
        // Centered one unit left of the view, so only part of this stroke shows; the same holds
        // below for centers at 0, width or height.
        drawSlash(path, canvas, -unit, height / 20f, spacing / 10f, unit);

        drawSlash(path, canvas, width / 10f, height / 15f, stepB, thickC);

        drawSlash(path, canvas, unit + width / 4f, height / 22f, stepC, unit / 5f);
        drawSlash(path, canvas, width / 3f, height / 12f, stepA, thickB);
        drawSlash(path, canvas, 0f, unit + height / 4f, stepD, jitter);
        drawSlash(path, canvas, width * 2f / 3f, 0f, quarterWidth, thickD);
        drawSlash(path, canvas, width / 4f, height / 5f, stepE, thickA);
        drawSlash(path, canvas, 0f, height * 40f / 100f, stepA, thickD);
        drawSlash(path, canvas, unit + width * 2f / 3f, height / 15f, stepB, thickE);
        drawSlash(path, canvas, halfWidth, height / 4f, quarterWidth, thickC);
        drawSlash(path, canvas, width / 3f + jitter, height / 4f, stepE, thickD);
        drawSlash(path, canvas, unit * 5f + width / 3f, height / 3f - jitter, stepC, thickD);
        drawSlash(path, canvas, width * 85f / 100f, height * 6f / 100f, stepF, jitter);
        drawSlash(path, canvas, jitter, height * 53f / 100f, stepA, thickA);
        drawSlash(path, canvas, halfWidth - jitter, height * 37f / 100f, spacing / 15f, thickA / 2f);
        drawSlash(path, canvas, width * 3f / 4f, height * 23f / 100f, stepF, thickA);
        drawSlash(path, canvas, width, height * 5f / 100f, stepA, thickB);
        drawSlash(path, canvas, jitter, height * 60f / 100f, stepA, thickB);
        drawSlash(path, canvas, unit * 4f + quarterWidth, height * 48f / 100f, quarterWidth, thickD);
        drawSlash(path, canvas, width * 2f / 3f, height * 37f / 100f, quarterWidth, thickB);
        drawSlash(path, canvas, 0f, height * 78f / 100f, stepA, thickC);
        // lengthC and lengthA serve as thicknesses here, giving 2.5 and 1.5 units.
        drawSlash(path, canvas, width * 60f / 100f, height * 50f / 100f, stepE, lengthC);
        drawSlash(path, canvas, width * 30f / 100f, height * 62f / 100f, stepF, lengthA);

        drawSlash(path, canvas, width * 85f / 100f, height * 35f / 100f, spacing / 16f, unit * 5f / 4f);
        drawSlash(path, canvas, width, height * 32f / 100f, stepB, thickD);
        drawSlash(path, canvas, 0f, height * 85f / 100f, quarterWidth, thickE);

        drawSlash(path, canvas, width * 35f / 100f, height * 75f / 100f, stepA, thickB);
        drawSlash(path, canvas, width * 68f / 100f, height * 60f / 100f, stepE, thickE);
        drawSlash(path, canvas, width * 58f / 100f, height * 70f / 100f, stepE, thickE);

        drawSlash(path, canvas, width * 90f / 100f, height * 50f / 100f, stepE, thickD);
        // Centered at 90 percent of the width with a quarter-width half-extent, this stroke
        // reaches 115 percent of the width and is clipped at the right edge.
        drawSlash(path, canvas, width * 90f / 100f, height * 42f / 100f, quarterWidth, thickD);
        drawSlash(path, canvas, width * 22f / 100f, height * 88f / 100f, spacing / 10f, unit);
        drawSlash(path, canvas, width * 60f / 100f, height * 77f / 100f, stepA, jitter);
        drawSlash(path, canvas, width * 95f / 100f, height * 56f / 100f, stepE, lengthB);
        drawSlash(path, canvas, width * 55f / 100f, height * 85f / 100f, quarterWidth, thickD);
        drawSlash(path, canvas, width * 60f / 100f, height * 90f / 100f, stepF, unit * 5f / 4f);
        // Centers on the right and bottom edges leave only half of these strokes inside the view.
        drawSlash(path, canvas, width, height * 70f / 100f, stepB, thickD);
        drawSlash(path, canvas, width, height * 80f / 100f, stepD, thickA);
        drawSlash(path, canvas, width * 62f / 100f, height, stepA, thickE);
        drawSlash(path, canvas, width * 90f / 100f, height * 93f / 100f, stepB, thickD);
    }
}
