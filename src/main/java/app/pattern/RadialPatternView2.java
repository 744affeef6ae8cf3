/*
 * Draws a concentric ring-and-spoke pattern centred at a quarter of the width and two thirds of
 * the height, scaled by a unit of size / 40. The constructor only fixes the geometry, colours and
 * paint; all drawing happens in onDraw. onDraw first paints a blurred and a sharp filled disc,
 * then two passes of 14 rings each: one based on radius size / 8 with 18° spacing, the other on
 * size / 15 with 30° spacing. The radius, angle and endpoint fields are scratch state rewritten
 * during every onDraw. setBrightness rebuilds the colour array and invalidates; onDraw reads
 * indices 0 to 3 of it.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;


import java.util.LinkedList;
import java.util.List;

public final class RadialPatternView2 extends ColorPickerBase {
    /**
     * Centre of every circle, arc and spoke; height is used for nothing but centerY.
     */
    public final float centerX;
    public final float centerY;
    public String[] colors;
    /**
     * Fractions of unit, used as stroke widths and as small radial offsets for spoke ends.
     */
    public final float eighthUnit;
    public final float halfUnit;
    public final float quarterUnit;
    public final String seed;
    public final float size;
    /**
     * Blur radius of two units. It applies only to the first filled glow disc, because onDraw
     * resets the paint right after drawing it.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * A single oval reused for every drawArc; each ring sets it to a square around the centre
     * whose half-side is that ring's radius.
     */
    public final RectF bounds;
    /**
     * Base radii of the current pass; onDraw reassigns them at the start of each of its two
     * passes.
     */
    public float innerRadius;
    public float midRadius;
    public final Paint paint;
    /**
     * One and a half units trimmed from outerRadius in the first pass, both for its spoke ends and
     * for its outer arcs.
     */
    public final float spacing;
    /**
     * Degrees between successive arcs and spokes in the current loop: 18 gives 20 positions per
     * ring, 30 gives 12.
     */
    public float angleStep;
    /**
     * Scratch endpoints of the spoke being drawn, overwritten before each drawLine.
     */
    public float endX;
    public float endY;
    public float outerRadius;
    public float startX;
    public float startY;
    /**
     * Four units added to a ring's radius per ring index: 108 px for size 1080, so ring 13 sits
     * 1404 px further out than ring 0.
     */
    public final float step;
    public final float unit;

    public RadialPatternView2(Context context, float size, float height, int accentColor, String colorSeed) {
        super(context);
        this.size = size;
        this.seed = colorSeed;
        // With size 1080 this gives unit 27, centre x 270, step 108, halfUnit 13.5, quarterUnit
        // 6.75, eighthUnit 3.375 and spacing 40.5.
        this.unit = size / 40.0f;
        this.centerX = size / 4.0f;
        this.centerY = (2.0f * height) / 3.0f;
        this.step = this.unit * 4.0f;
        this.halfUnit = this.unit / 2.0f;
        this.quarterUnit = this.unit / 4.0f;
        this.eighthUnit = this.unit / 8.0f;
        this.spacing = (3.0f * this.unit) / 2.0f;
        // Same selection rule as in CircuitPatternView: the seed is used only when accentColor is
        // -1 and colorSeed is non-null, and any out-of-range index, including -1 with a null seed,
        // falls back to the first palette entry.
        if (accentColor != -1 || colorSeed == null) {
            List<String[]> list = getPossibleColorList();
            if (list == null || accentColor < 0 || accentColor >= list.size()) {
                this.colors = list.get(0);
            } else {
                this.colors = list.get(accentColor);
            }
        } else {
            // The seeded branch builds four strings from the seed with the values 20, 15, 10 and
            // 5, one for each index that onDraw reads.
            this.colors = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), colorSeed), ViewUtils.appendValueText(15, new StringBuilder("#"), colorSeed), ViewUtils.appendValueText(10, new StringBuilder("#"), colorSeed), ViewUtils.appendValueText(5, new StringBuilder("#"), colorSeed)};
        }
        this.bounds = new RectF();
        // The anti-aliasing flag, stroke width, style and dither set here last only for the first
        // disc in onDraw, since paint.reset clears them right after.
        this.paint = new Paint(1);
        this.paint.setStrokeWidth(2.2f);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setDither(true);
        this.blurFilter = new BlurMaskFilter(this.unit * 2.0f, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setBrightness(int brightness) {
        String color = LauncherHelper.percentToHexAlpha(brightness);
        // Index 0 is "#" plus the alpha text for the brightness plus the seed; the other three
        // come from the helper given the brightness and 5, 10 and 15. invalidate then schedules
        // onDraw to repaint with the new array.
        this.colors = new String[]{"#" + color + this.seed, ViewUtils.appendDifferenceText(brightness, 5, new StringBuilder("#"), this.seed), ViewUtils.appendDifferenceText(brightness, 10, new StringBuilder("#"), this.seed), ViewUtils.appendDifferenceText(brightness, 15, new StringBuilder("#"), this.seed)};
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorPool = new LinkedList<>();
        colorPool.add(new String[]{"#26FF0000"});
        colorPool.add(new String[]{"#26FFCD02"});
        colorPool.add(new String[]{"#260BD318"});
        colorPool.add(new String[]{"#2687CEFA"});
        colorPool.add(new String[]{"#2601FDD7"});
        colorPool.add(new String[]{"#26FF2D55"});
        colorPool.add(new String[]{"#26C86EDF"});
        colorPool.add(new String[]{"#26808000"});
        colorPool.add(new String[]{"#26F0A30A"});
        colorPool.add(new String[]{"#26A04000"});
        colorPool.add(new String[]{"#26CCCCCC"});
        colorPool.add(new String[]{"#2676608A"});
        colorPool.add(new String[]{"#2687794E"});
        colorPool.add(new String[]{"#26D80073"});
        colorPool.add(new String[]{"#266D8764"});
        colorPool.add(new String[]{"#26825A2C"});
        colorPool.add(new String[]{"#264d79ff"});
        colorPool.add(new String[]{"#26ff6600"});
        colorPool.add(new String[]{"#266A00FF"});
        colorPool.add(new String[]{"#261BA1E2"});
        return colorPool;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // A blurred fill of radius size / 10 in colors[0] gives the soft glow behind the centre.
        this.paint.setMaskFilter(this.blurFilter);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawCircle(this.centerX, this.centerY, this.size / 10.0f, this.paint);
        // reset clears the mask filter along with every other setting, so anti-aliasing must be
        // switched back on before the sharp disc of radius size / 20 and the ring passes.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStrokeWidth(this.quarterUnit);
        canvas.drawCircle(this.centerX, this.centerY, this.size / 20.0f, this.paint);
        // The first pass draws thin strokes in colors[2]; with size 1080 its base radii are 135
        // and 270.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.colors[2]));
        this.paint.setStrokeWidth(this.halfUnit);
        this.innerRadius = this.size / 8.0f;
        this.outerRadius = this.innerRadius * 2.0f;
        this.midRadius = (this.innerRadius * 3.0f) / 2.0f;
        // Angles follow drawArc's convention: 0° lies on the positive x axis, and angles increase
        // clockwise on screen.
        this.angleStep = 18.0f;
        // For each of 14 rings the oval grows by i·step on every side, so ring i has radius
        // innerRadius + i·step.
        for (int i = 0; i < 14; i++) {
            this.bounds.set((this.centerX - this.innerRadius) - (((float) i) * this.step), (this.centerY - this.innerRadius) - (((float) i) * this.step), this.centerX + this.innerRadius + (((float) i) * this.step), this.centerY + this.innerRadius + (((float) i) * this.step));
            // 360 / 18 gives 20 positions per ring. Each gets a 10° arc and two spokes: one at the
            // arc's start angle, one 8° before it. Both run from innerRadius − eighthUnit to
            // outerRadius − spacing, plus i·step; for ring 0 at size 1080 that is 131.625 to
            // 229.5.
            for (int j = 0; ((float) j) < 360.0f / this.angleStep; j++) {
                // Odd rings are rotated by 9°: ring 0 starts its arcs at 0°, 18°, 36° and so on,
                // while ring 1 starts them at 9°, 27°, 45°.
                if (i % 2 == 0) {
                    canvas.drawArc(this.bounds, ((float) j) * this.angleStep, 10.0f, false, this.paint);
                    this.startX = (float) (this.centerX + ViewUtils.cosDegrees(((float) j) * this.angleStep, (double) ((this.innerRadius - this.eighthUnit) + (((float) i) * this.step))));
                    this.startY = (float) (this.centerY + ViewUtils.sinDegrees(((float) j) * this.angleStep, (double) ((this.innerRadius - this.eighthUnit) + (((float) i) * this.step))));
                    this.endX = (float) (this.centerX + ViewUtils.cosDegrees(((float) j) * this.angleStep, (double) ((this.outerRadius - this.spacing) + (((float) i) * this.step))));
                    this.endY = (float) (this.centerY + ViewUtils.sinDegrees(((float) j) * this.angleStep, (double) ((this.outerRadius - this.spacing) + (((float) i) * this.step))));
                    canvas.drawLine(this.startX, this.startY, this.endX, this.endY, this.paint);
                    // The second spoke's coordinates overwrite the first's; both branches leave
                    // them for the single drawLine after the if/else.
                    this.startX = (float) (this.centerX + ViewUtils.cosDegrees((((float) j) * this.angleStep) - 8.0f, (double) ((this.innerRadius - this.eighthUnit) + (((float) i) * this.step))));
                    this.startY = (float) (this.centerY + ViewUtils.sinDegrees((((float) j) * this.angleStep) - 8.0f, (double) ((this.innerRadius - this.eighthUnit) + (((float) i) * this.step))));
                    this.endX = (float) (this.centerX + ViewUtils.cosDegrees((((float) j) * this.angleStep) - 8.0f, (double) ((this.outerRadius - this.spacing) + (((float) i) * this.step))));
                    this.endY = (float) (this.centerY + ViewUtils.sinDegrees((((float) j) * this.angleStep) - 8.0f, (double) ((this.outerRadius - this.spacing) + (((float) i) * this.step))));
                } else {
                    canvas.drawArc(this.bounds, (((float) j) * this.angleStep) + 9.0f, 10.0f, false, this.paint);
                    this.startX = (float) (this.centerX + ViewUtils.cosDegrees((((float) j) * this.angleStep) + 9.0f, (double) ((this.innerRadius - this.eighthUnit) + (((float) i) * this.step))));
                    this.startY = (float) (this.centerY + ViewUtils.sinDegrees((((float) j) * this.angleStep) + 9.0f, (double) ((this.innerRadius - this.eighthUnit) + (((float) i) * this.step))));
                    this.endX = (float) (this.centerX + ViewUtils.cosDegrees((((float) j) * this.angleStep) + 9.0f, (double) ((this.outerRadius - this.spacing) + (((float) i) * this.step))));
                    this.endY = (float) (this.centerY + ViewUtils.sinDegrees((((float) j) * this.angleStep) + 9.0f, (double) ((this.outerRadius - this.spacing) + (((float) i) * this.step))));
                    canvas.drawLine(this.startX, this.startY, this.endX, this.endY, this.paint);
                    this.startX = (float) (this.centerX + ViewUtils.cosDegrees(((((float) j) * this.angleStep) - 8.0f) + 9.0f, (double) ((this.innerRadius - this.eighthUnit) + (((float) i) * this.step))));
                    this.startY = (float) (this.centerY + ViewUtils.sinDegrees(((((float) j) * this.angleStep) - 8.0f) + 9.0f, (double) ((this.innerRadius - this.eighthUnit) + (((float) i) * this.step))));
                    this.endX = (float) (this.centerX + ViewUtils.cosDegrees(((((float) j) * this.angleStep) - 8.0f) + 9.0f, (double) ((this.outerRadius - this.spacing) + (((float) i) * this.step))));
                    this.endY = (float) (this.centerY + ViewUtils.sinDegrees(((((float) j) * this.angleStep) - 8.0f) + 9.0f, (double) ((this.outerRadius - this.spacing) + (((float) i) * this.step))));
                }
                // Draws the second spoke of whichever branch ran.
                canvas.drawLine(this.startX, this.startY, this.endX, this.endY, this.paint);
            }
            // Outer oval at radius outerRadius − spacing + i·step, the same radius at which the
            // spokes end.
            this.bounds.set((this.centerX - (this.outerRadius - this.spacing)) - (((float) i) * this.step), (this.centerY - (this.outerRadius - this.spacing)) - (((float) i) * this.step), this.centerX + (this.outerRadius - this.spacing) + (((float) i) * this.step), this.centerY + (this.outerRadius - this.spacing) + (((float) i) * this.step));
            this.angleStep = 18.0f;
            // Only even rings get these 20 outer arcs; on odd rings the loop runs but draws
            // nothing.
            for (int k = 0; ((float) k) < 360.0f / this.angleStep; k++) {
                if (i % 2 == 0) {
                    canvas.drawArc(this.bounds, ((float) k) * this.angleStep, 10.0f, false, this.paint);
                }
            }
        }
        // The second pass uses smaller base radii, 72, 144 and 108 for size 1080, and steps
        // outward by the same step as the first.
        this.innerRadius = this.size / 15.0f;
        this.outerRadius = this.innerRadius * 2.0f;
        this.midRadius = (this.innerRadius * 3.0f) / 2.0f;
        // The helper is given colors[1] and quarterUnit, the same pair that is set back at the end
        // of every ring below.
        ViewUtils.applyPaintColor(this.colors[1], this.paint, this.quarterUnit);
        for (int i2 = 0; i2 < 14; i2++) {
            this.bounds.set((this.centerX - this.innerRadius) - (((float) i2) * this.step), (this.centerY - this.innerRadius) - (((float) i2) * this.step), this.centerX + this.innerRadius + (((float) i2) * this.step), this.centerY + this.innerRadius + (((float) i2) * this.step));
            // 360 / 30 gives 12 arcs of 20° on the inner circle, with 10° gaps between them.
            this.angleStep = 30.0f;
            for (int j2 = 0; ((float) j2) < 360.0f / this.angleStep; j2++) {
                canvas.drawArc(this.bounds, ((float) j2) * this.angleStep, 20.0f, false, this.paint);
            }
            this.angleStep = 30.0f;
            this.bounds.set((this.centerX - this.outerRadius) - (((float) i2) * this.step), (this.centerY - this.outerRadius) - (((float) i2) * this.step), this.centerX + this.outerRadius + (((float) i2) * this.step), this.centerY + this.outerRadius + (((float) i2) * this.step));
            // At each outer position this draws a 20° arc plus two spokes, at k·30 − 10 and k·30 −
            // 30 degrees, from innerRadius − eighthUnit to outerRadius + eighthUnit. Each pair
            // brackets the arc of the previous position: for k = 1 the spokes fall at 20° and 0°,
            // the ends of the k = 0 arc.
            for (int k2 = 0; ((float) k2) < 360.0f / this.angleStep; k2++) {
                canvas.drawArc(this.bounds, ((float) k2) * this.angleStep, 20.0f, false, this.paint);
                this.startX = (float) (this.centerX + ViewUtils.cosDegrees((((float) k2) * this.angleStep) - 10.0f, (double) ((this.innerRadius - this.eighthUnit) + (((float) i2) * this.step))));
                this.startY = (float) (this.centerY + ViewUtils.sinDegrees((((float) k2) * this.angleStep) - 10.0f, (double) ((this.innerRadius - this.eighthUnit) + (((float) i2) * this.step))));
                this.endX = (float) (this.centerX + ViewUtils.cosDegrees((((float) k2) * this.angleStep) - 10.0f, (double) ((this.outerRadius + this.eighthUnit) + (((float) i2) * this.step))));
                this.endY = (float) (this.centerY + ViewUtils.sinDegrees((((float) k2) * this.angleStep) - 10.0f, (double) ((this.outerRadius + this.eighthUnit) + (((float) i2) * this.step))));
                canvas.drawLine(this.startX, this.startY, this.endX, this.endY, this.paint);
                this.startX = (float) (this.centerX + ViewUtils.cosDegrees((((float) k2) * this.angleStep) - 30.0f, (double) ((this.innerRadius - this.eighthUnit) + (((float) i2) * this.step))));
                this.startY = (float) (this.centerY + ViewUtils.sinDegrees((((float) k2) * this.angleStep) - 30.0f, (double) ((this.innerRadius - this.eighthUnit) + (((float) i2) * this.step))));
                this.endX = (float) (this.centerX + ViewUtils.cosDegrees((((float) k2) * this.angleStep) - 30.0f, (double) ((this.outerRadius + this.eighthUnit) + (((float) i2) * this.step))));
                this.endY = (float) (this.centerY + ViewUtils.sinDegrees((((float) k2) * this.angleStep) - 30.0f, (double) ((this.outerRadius + this.eighthUnit) + (((float) i2) * this.step))));
                canvas.drawLine(this.startX, this.startY, this.endX, this.endY, this.paint);
            }
            // A thick three-unit band in colors[3] follows on the mid radius, 108 + i·step for
            // size 1080, drawn as twelve 20° arcs.
            this.paint.setColor(Color.parseColor(this.colors[3]));
            this.paint.setStrokeWidth(this.unit * 3.0f);
            this.angleStep = 30.0f;
            this.bounds.set((this.centerX - this.midRadius) - (((float) i2) * this.step), (this.centerY - this.midRadius) - (((float) i2) * this.step), this.centerX + this.midRadius + (((float) i2) * this.step), this.centerY + this.midRadius + (((float) i2) * this.step));
            for (int l = 0; ((float) l) < 360.0f / this.angleStep; l++) {
                canvas.drawArc(this.bounds, ((float) l) * this.angleStep, 20.0f, false, this.paint);
            }
            // Restores the thin colors[1] stroke; without it the next ring's arcs and spokes would
            // be drawn three units wide in colors[3].
            this.paint.setColor(Color.parseColor(this.colors[1]));
            this.paint.setStrokeWidth(this.quarterUnit);
        }
    }
}
