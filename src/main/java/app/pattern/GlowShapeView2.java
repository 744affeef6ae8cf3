/*
 * Paints a black background with diagonal hatching in translucent color, masks parts of it with
 * black shapes, adds gradient hatching in a middle panel, a rounded emblem at the center and
 * scattered dots. Colors come as a three-entry array: entry 0 for the emblem, entry 1 for hatch
 * lines, dots and the lower end of the gradient, and entry 2 for the upper end of the gradient.
 * onDraw depends on drawing order: each black fill hides the hatching drawn before it, and later
 * strokes land on top. strokePaint and fillPaint change style, shader and path effect during a
 * draw, so onDraw sets them again at its start.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;


public final class GlowShapeView2 extends ColorPickerBase {

    /**
     * Unseeded, so dot positions change on every redraw.
     */
    public final Random random;

    public final float width, height;
    public final Paint strokePaint, fillPaint, dotPaint;
    public final android.graphics.Path path;
    public final float unit, unitY;
    public final float centerX, centerY;
    public String[] colors;
    public float diagonal, angle, anchorX;
    public final String colorSuffix;
    public final LinearGradient gradientShader;
    public final CornerPathEffect cornerEffect;
    /**
     * Multiples of unit that place the vertices of the center emblem and its circle.
     */
    public final float offsetA, offsetB, offsetC, offsetD, offsetE, offsetF, offsetG;
    public final float notchWidth;   // right-side notch
    public final float notchDepth;   // left-side notch
    /**
     * With idx -1 and a suffix, option1 selects fixed alpha prefixes; otherwise appendValueText
     * with 20 and 10 builds them. The third entry is the bare suffix in both cases. An idx outside
     * the palette falls back to entry 0.
     */
    public GlowShapeView2(Context ctx, float width, float height, int idx, String suffix, boolean option1) {
        super(ctx);
        this.colorSuffix = suffix;
        if (idx == -1 && suffix != null) {
            if (option1) {
                this.colors = new String[] {
                        "#66" + suffix, "#4D" + suffix, "#" + suffix
                };
            } else {
                this.colors = new String[] {
                        ViewUtils.appendValueText(20, new StringBuilder("#"), suffix),
                        ViewUtils.appendValueText(10, new StringBuilder("#"), suffix), "#" + suffix
                };

            }
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            if (possibleColors != null && idx >= 0 && idx < possibleColors.size()) {
                this.colors = possibleColors.get(idx);
            } else {
                this.colors = possibleColors.get(0);
            }
        }
        this.width = width;
        this.height = height;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new android.graphics.Path();
        // unit is one fiftieth of the width and unitY one hundredth of the height, so unitY * 65
        // means 65 percent of the way down.
        unit = width / 50f;
        unitY = height / 100f;
        centerX = width / 2f;
        centerY = height / 2f;
        diagonal = width + height;
        angle = 0f;
        anchorX = 0f;
        random = new Random();

        // Built once from the constructor's colors: entry 2 holds from the top down to 60 percent
        // of the height, blends into entry 1 by 90 percent and clamps below that. setBrightness
        // replaces colors but does not rebuild this shader.
        gradientShader = new LinearGradient(centerX, 0, centerX, height,
                new int[]{Color.parseColor(colors[2]), Color.parseColor(colors[1])},
                new float[]{0.6f, 0.9f}, Shader.TileMode.CLAMP);
        cornerEffect = new CornerPathEffect(50.0f);
        offsetA = unit * 1.5f;
        offsetB = unit * 2.5f;
        offsetC = unit * 3.3f;
        offsetD = unit * 3.8f;
        offsetE = unit * 3.0f;
        offsetF = unit * 4.0f;
        offsetG = unit * 5.0f;
        notchWidth = unit * 12.0f;
        notchDepth = unit * 15.0f;
    }

    @Override
    public final void setBrightness(int brightness) {
        // Three entries in the palette's layout: alpha from the brightness percent, a second entry
        // built by appendDifferenceText from the brightness and 10, and the opaque suffix.
        this.colors = new String[]{
                new StringBuilder().append("#").append(LauncherHelper.percentToHexAlpha(brightness)).append(colorSuffix).toString(),
                ViewUtils.appendDifferenceText(brightness, 10, new StringBuilder("#"), colorSuffix),
                ViewUtils.concat("#",colorSuffix)
        };
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // Same 20 that the constructor passes to appendValueText for a custom suffix.
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty entries, each repeating one RGB value with the 33 and 1A alpha prefixes and then
        // bare, in the order onDraw reads them.
        List<String[]> result = new LinkedList<>();
        result.add(new String[] { "#3387CEFA", "#1A87CEFA","#87CEFA" });
        result.add(new String[] { "#33FFCD02", "#1AFFCD02","#FFCD02" });
        result.add(new String[] { "#330BD318", "#1A0BD318","#0BD318" });
        result.add(new String[] { "#33FF0000", "#1AFF0000","#FF0000" });
        result.add(new String[] { "#3301FDD7", "#1A01FDD7","#01FDD7" });
        result.add(new String[] { "#33FF2D55", "#1AFF2D55","#FF2D55" });
        result.add(new String[] { "#33C86EDF", "#1AC86EDF","#C86EDF" });
        result.add(new String[] { "#33808000", "#1A808000","#808000" });
        result.add(new String[] { "#33F0A30A", "#1AF0A30A","#F0A30A" });
        result.add(new String[] { "#33A04000", "#1AA04000","#A04000" });
        result.add(new String[] { "#33CCCCCC", "#1ACCCCCC","#CCCCCC" });
        result.add(new String[] { "#3376608A", "#1A76608A","#76608A" });
        result.add(new String[] { "#3387794E", "#1A87794E","#87794E" });
        result.add(new String[] { "#33D80073", "#1AD80073","#D80073" });
        result.add(new String[] { "#336D8764", "#1A6D8764","#6D8764" });
        result.add(new String[] { "#33825A2C", "#1A825A2C","#825A2C" });
        result.add(new String[] { "#334d79ff", "#1A4d79ff","#4d79ff" });
        result.add(new String[] { "#33ff6600", "#1Aff6600","#ff6600" });
        result.add(new String[] { "#336A00FF", "#1A6A00FF" ,"#6A00FF"});
        result.add(new String[] { "#331BA1E2", "#1A1BA1E2","#1BA1E2" });
        return result;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Set at the top of every draw because the end of the previous draw reset strokePaint and
        // left fillPaint with a wider stroke.
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 3);
        fillPaint.setColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(unit / 4);

        // 201 lines start one unit apart along the top edge and reach four widths to the right.
        // Each endpoint comes from ViewUtils.polarXDegrees and polarYDegrees at 135 degrees with
        // length width plus height. diagonal and angle are set again on each pass.
        for (int i = 0; i <= 200; i++) {
            path.reset();
            path.moveTo(unit * i, 0F);
            diagonal = height + width;
            angle = 135;
            anchorX = (float) ViewUtils.polarXDegrees(angle, diagonal, unit * i);

            path.lineTo(anchorX, (float) ViewUtils.polarYDegrees(angle, (double) diagonal, 0.0));

            canvas.drawPath(path, strokePaint);
        }

        // Black shape over the lower left, running from 65 percent of the height at the edge to 75
        // percent at notchDepth, which hides the hatching there.
        path.reset();
        path.moveTo(0F, unitY * 65);
        path.lineTo(notchDepth, unitY * 75);
        ViewUtils.closeTriangle(path, notchDepth, height, 0F, height);
        canvas.drawPath(path, fillPaint);

        // Black strip notchWidth wide along the right edge. The loop below re-hatches it with 100
        // short lines, each falling 8 percent of the height across the strip.
        path.reset();
        path.moveTo(width, 0F);
        path.lineTo(width - notchWidth, 0F);
        path.lineTo(width - notchWidth, height);
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, fillPaint);

        for (int i = 0; i < 100; i++) {
            path.reset();
            path.moveTo(width - notchWidth, unitY * i);
            path.lineTo(width, unitY * (i + 8));
            canvas.drawPath(path, strokePaint);
        }

        // Another black shape, starting at 60 percent on the right edge, erases the strip's
        // hatching below it.
        path.reset();
        path.moveTo(width, unitY * 60);
        path.lineTo(width - notchWidth, unitY * 70);
        ViewUtils.closeTriangle(path, width - notchWidth, height, width, height);
        canvas.drawPath(path, fillPaint);

        // Black panel between the two notches that hides the first hatching; the gradient lines
        // are drawn into it next.
        path.reset();
        path.moveTo(notchDepth, 0F);
        path.lineTo(width - notchWidth, unitY * 25);
        path.lineTo(width - notchWidth, unitY * 70);
        ViewUtils.closeTriangle(path, notchDepth, unitY * 90, notchDepth, 0F);
        canvas.drawPath(path, fillPaint);

        // The shader stays on strokePaint through the emblem fill as well, until the reset after
        // it.
        strokePaint.setShader(gradientShader);
        // About 115 lines, one every 1.3 percent of the height, each dropping 25 percent across
        // the panel. Rows past 100 start below the bottom edge.
        for (float row = 1.0f; row < 150; row += 1.3F) {
            path.reset();
            path.moveTo(notchDepth, unitY * row);
            path.lineTo(width - notchWidth, unitY * (row + 25));
            canvas.drawPath(path, strokePaint);
        }

        // The corner effect rounds the vertices of the emblem outline with a 50-pixel radius.
        strokePaint.setPathEffect(cornerEffect);
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor(colors[0]));
        path.reset();
        path.moveTo(centerX, centerY - offsetG);
        path.lineTo(centerX + unit, centerY - offsetF);

        path.lineTo(centerX + offsetF, centerY - offsetE);
        path.lineTo(centerX + offsetF, centerY - offsetE);

        path.lineTo(centerX + offsetD, centerY - unit * 2);
        path.lineTo(centerX + offsetC, centerY);
        path.lineTo(centerX + offsetB, centerY + offsetE);
        path.lineTo(centerX, centerY + offsetG);
        path.lineTo(centerX, centerY + offsetG);
        path.lineTo(centerX - offsetB, centerY + offsetE);
        path.lineTo(centerX - offsetC, centerY);
        path.lineTo(centerX - offsetD, centerY - unit * 2);
        path.lineTo(centerX - offsetF, centerY - offsetE);
        path.lineTo(centerX - offsetF, centerY - offsetE);

        ViewUtils.closeTriangle(path, centerX - unit, centerY - offsetF, centerX, centerY - offsetG);
        // The black fill-and-stroke goes first with a half-unit stroke, leaving a black rim that
        // separates the emblem from the hatching before the colored fill goes on top.
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setStrokeWidth(unit / 2);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        // reset drops the shader and the corner effect and clears anti-aliasing, which is turned
        // back on for the outlines that follow.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(unit / 3);
        fillPaint.setStyle(Paint.Style.FILL);

        // A rectangle two units wide, from one unit above center to three units below, is filled
        // black and outlined; the circle above it is drawn the same way.
        path.reset();
        path.moveTo(centerX - unit, centerY + offsetE);
        path.lineTo(centerX - unit, centerY - unit);
        ViewUtils.closeTriangle(path, centerX + unit, centerY - unit, centerX + unit, centerY + offsetE);
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        canvas.drawCircle(centerX, centerY - offsetA, unit * 2, fillPaint);
        canvas.drawCircle(centerX, centerY - offsetA, unit * 2, strokePaint);

        // Filling the rectangle again after the circle covers the circle's outline where the two
        // overlap.
        fillPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(centerX - unit, centerY + offsetE);
        path.lineTo(centerX - unit, centerY - unit);
        ViewUtils.closeTriangle(path, centerX + unit, centerY - unit, centerX + unit, centerY + offsetE);
        canvas.drawPath(path, fillPaint);

        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3f);
        dotPaint.setColor(Color.parseColor(colors[1]));
        // Draws about one dot per three pixels of width, each with radius width/200.
        // Random.nextInt throws for a bound below 1, so width and height must be at least 1.
        for (int i = 0; i < width / 3.0F; i++) {
            canvas.drawCircle(random.nextInt((int) width), random.nextInt((int) height), width / 200f, dotPaint);
        }
    }

    @Override
    public final void onColorChanged() {
    }
}
