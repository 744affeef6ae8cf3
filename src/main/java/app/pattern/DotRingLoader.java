/*
 * Draws a static dotted-ring pattern on a black canvas: a sharp dark disc at the centre, a blurred
 * coloured glow over it, then fourteen concentric rings of nine short dotted curves each. The
 * constructor derives every size from the width and picks a colour pair, either from the seed
 * string with alpha prefixes chosen by theme or from the preset list. onDraw only reads those
 * sizes and the colors array, reusing one path and one paint that it resets before each use.
 * setBrightness rebuilds colors from the seed and calls invalidate so the next onDraw picks up the
 * new pair.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.RectF;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class DotRingLoader extends ColorPickerBase {

    public final Path path;
    public final Paint paint;
    public final RectF bounds;
    public final float unit;
    /**
     * Stamps the small circle built in the constructor once every unit along any stroked path,
     * rotated to follow it, so each curve renders as a row of dots.
     */
    public final PathDashPathEffect dashEffect;
    public final float centerX;
    public final float centerY;
    public final float dotRadius;
    public final float stepGap;
    public final float armOffset;
    public final float innerRadius;
    public final float tailLength;
    public final BlurMaskFilter blurFilter;
    /**
     * Kept so setBrightness can rebuild colors later; when null, the constructor falls back to the
     * preset list.
     */
    public final String colorSeed;

    /**
     * Index 0 colours the blurred glow and index 1 the dotted curves; setBrightness replaces the
     * whole array.
     */
    public String[] colors;
    /**
     * Scratch coordinates for the current curve; every curve in onDraw sets all of them before
     * use, so nothing carries over between curves or frames.
     */
    public float ctrlX;
    public float ctrlY;
    public float endX;
    public float endY;
    /**
     * Set to 40 at the start of each onDraw, which gives 360 / 40 = 9 curves per ring.
     */
    public float angleStep;

    public DotRingLoader(Context context, float width, float height, int colorPosition,
                         String colorSeed, boolean isDarkTheme) {
        super(context);

        this.colorSeed = colorSeed;

        // Height only places the centre; every size scales with width. Example: width 400 gives
        // unit 10, dotRadius 50, stepGap 35, armOffset 7.5, innerRadius about 53.3 and tailLength
        // about 3.3.
        float size = width;

        unit = size / 40f;
        centerX = width / 2.0F;
        centerY = height / 2.0F;

        float radiusBase = size / 15f;

        dotRadius = size / 8f;
        stepGap = (unit * 7) / 2.0F;
        armOffset = 3.0F * unit / 4.0F;
        innerRadius = radiusBase * 2f;
        tailLength = radiusBase / 8f;

        // Position -1 with a seed builds the pair from the seed: the dark theme prefixes fixed
        // two-digit values, the light theme passes 10 and 20 to ViewUtils.appendValueText. Any
        // other input uses the preset list.
        if (colorPosition == -1 && colorSeed != null) {
            if (isDarkTheme) {
                colors = new String[]{"#59" + colorSeed, "#73" + colorSeed};
            } else {
                colors = new String[]{ViewUtils.appendValueText(10, new StringBuilder().append("#"), colorSeed),
                        ViewUtils.appendValueText(20, new StringBuilder().append("#"), colorSeed)};
            }
        } else {
            List<String[]> colorsList = getPossibleColorList();

            // A position outside the list falls back to the first preset.
            if (colorsList != null && colorPosition >= 0 && colorPosition < colorsList.size()) {
                colors = colorsList.get(colorPosition);
            } else {
                colors = colorsList.get(0);
            }
        }

        bounds = new RectF();
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Blur radius is five units, 50 px at width 400, which spreads the second centre disc into
        // a soft glow.
        blurFilter = new BlurMaskFilter(unit * 5f, BlurMaskFilter.Blur.NORMAL);

        path.reset();
        // The dot is a circle of radius unit/4 at the origin; the dash effect below stamps it
        // every unit of path length with zero phase.
        path.addCircle(0.0F, 0.0F, unit / 4.0F, Path.Direction.CW);

        dashEffect = new PathDashPathEffect(path, unit, 0.0F, PathDashPathEffect.Style.ROTATE);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2.2F);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);

        canvas.drawCircle(centerX, centerY, dotRadius, paint);

        // Same circle again, now blurred and in colors[0], which parseColor reads as #RRGGBB or
        // #AARRGGBB.
        paint.setMaskFilter(blurFilter);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[0]));

        canvas.drawCircle(centerX, centerY, dotRadius, paint);

        paint.setPathEffect(dashEffect);

        // The reset also clears the blur mask filter, which keeps the curves sharp, so the path
        // effect has to be set again after it.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setPathEffect(dashEffect);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(unit / 4f);

        angleStep = 40.0F;

        for (int j = 0; j < 14; j++) {
            // A square of half-side innerRadius + stepGap * j around the centre, recomputed for
            // each ring.
            bounds.set(
                    (centerX - innerRadius) - (stepGap * j),
                    (centerY - innerRadius) - (stepGap * j),
                    (centerX + innerRadius) + (stepGap * j),
                    (centerY + innerRadius) + (stepGap * j)
            );

            for (int i = 0; i < (360.0F / angleStep); i++) {
                path.reset();

                // Even rings: each curve starts at angle i*40-20 degrees on the ring radius, bends
                // toward a control point at i*40-45 degrees much nearer the centre, and ends at
                // i*40-60 degrees on the ring radius, so it bows inward. Example at width 400,
                // i=0, j=0: start at radius about 60.8 and -20 degrees, control at about 3.3 and
                // -45, end at 60.8 and -60; ring 13 sits at about 515.8.
                if (j % 2 == 0) {
                    endX = (float) ((double) centerX + ViewUtils.cosDegrees((i * angleStep) - 20.0F, innerRadius + armOffset + (stepGap * j)));
                    endY = (float) ((double) centerY + ViewUtils.sinDegrees((i * angleStep) - 20.0F, innerRadius + armOffset + (stepGap * j)));

                    path.moveTo(endX, endY);

                    ctrlX = (float) ViewUtils.polarXDegrees(i * angleStep - 45.0F, tailLength + (stepGap * j), centerX);
                    ctrlY = (float) ViewUtils.polarYDegrees(i * angleStep - 45.0F, tailLength + (stepGap * j), centerY);

                    endX = (float) ViewUtils.polarXDegrees(i * angleStep - 60.0F, innerRadius + armOffset + (stepGap * j), centerX);
                    endY = (float) ViewUtils.polarYDegrees(i * angleStep - 60.0F, innerRadius + armOffset + (stepGap * j), centerY);
                } else {
                    // Odd rings use the same degree angles but subtract 20 radians after
                    // conversion, which turns every odd-ring curve by that fixed angle against the
                    // even rings.
                    endX = (float) (Math.cos(Math.toRadians((i * angleStep) - 20.0F) - 20.0D) *
                            (innerRadius + armOffset + (stepGap * j)) + centerX);
                    endY = (float) (Math.sin(Math.toRadians((i * angleStep) - 20.0F) - 20.0D) *
                            (innerRadius + armOffset + (stepGap * j)) + centerY);

                    path.moveTo(endX, endY);

                    ctrlX = (float) (Math.cos(Math.toRadians((i * angleStep) - 45.0F) - 20.0D) *
                            (tailLength + (stepGap * j)) + centerX);
                    ctrlY = (float) (Math.sin(Math.toRadians((i * angleStep) - 45.0F) - 20.0D) *
                            (tailLength + (stepGap * j)) + centerY);

                    endX = (float) (Math.cos(Math.toRadians((i * angleStep) - 60.0F) - 20.0D) *
                            (innerRadius + armOffset + (stepGap * j)) + centerX);
                    endY = (float) (Math.sin(Math.toRadians((i * angleStep) - 60.0F) - 20.0D) *
                            (innerRadius + armOffset + (stepGap * j)) + centerY);
                }

                // Quadratic curve from start point via control point to end point; drawn through
                // the dash effect it appears as dots.
                path.quadTo(ctrlX, ctrlY, endX, endY);

                canvas.drawPath(path, paint);
            }
        }
    }

    @Override
    public int getDefaultBrightness() {
        // Matches the 20 the light-theme branch of the constructor passes for the curve colour.
        return 20;
    }

    @Override
    public final void setBrightness(int brightness) {
        // colors[0] comes from appendDifference with brightness and 10 followed by the seed,
        // colors[1] from appendValueText with brightness; invalidate then schedules a redraw with
        // the new pair.
        StringBuilder builder = new StringBuilder().append("#");
        ViewUtils.appendDifference(brightness, 10, builder);
        colors = new String[]{
                builder.append(colorSeed).toString(),
                ViewUtils.appendValueText(brightness, new StringBuilder().append("#"), colorSeed)
        };
        invalidate();
    }

    @Override
    public final void onColorChanged() {
        // no-op
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorsList = new LinkedList<>();
        colorsList.add(new String[]{"#26FF0000"});
        colorsList.add(new String[]{"#26FFCD02"});
        colorsList.add(new String[]{"#260BD318"});
        colorsList.add(new String[]{"#2687CEFA"});
        colorsList.add(new String[]{"#2601FDD7"});
        colorsList.add(new String[]{"#26FF2D55"});
        colorsList.add(new String[]{"#26C86EDF"});
        colorsList.add(new String[]{"#26808000"});
        colorsList.add(new String[]{"#26F0A30A"});
        colorsList.add(new String[]{"#26A04000"});
        colorsList.add(new String[]{"#26CCCCCC"});
        colorsList.add(new String[]{"#2676608A"});
        colorsList.add(new String[]{"#2687794E"});
        colorsList.add(new String[]{"#26D80073"});
        colorsList.add(new String[]{"#266D8764"});
        colorsList.add(new String[]{"#26825A2C"});
        colorsList.add(new String[]{"#264d79ff"});
        colorsList.add(new String[]{"#26ff6600"});
        colorsList.add(new String[]{"#266A00FF"});
        colorsList.add(new String[]{"#261BA1E2"});
        return colorsList;
    }
}
