/*
 * Draws a starburst on black: 721 radial strokes of random length around a center, glowing dots on
 * every tenth stroke, a black disc with a blurred rim over the middle, and scattered random dots.
 * The constructor derives unit, radius and center from width and height and picks a three-entry
 * colors array. onDraw reads colors[1] for strokes, colors[2] for glows and colors[0] for dot
 * cores and the scatter. setBrightness rebuilds the colors and invalidates. Since Random is called
 * anew on every draw, each repaint gives a different layout.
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
import java.util.Random;

public final class GlowLinesView
extends ColorPickerBase {
    public final String baseColor;
    public String[] colors;
    /**
     * currentX, offsetY, pointX and pointY are working values; onDraw writes each of them before
     * reading it, so their constructor values never reach the picture.
     */
    public float currentX;
    public final BlurMaskFilter blurFilter;
    public final Paint dotPaint, glowPaint, linePaint;
    public final Random random;
    public final Path path;
    public float offsetY;
    public float pointX;
    public float pointY;
    public final float width, height;
    /**
     * unit*7 is the circle radius the strokes start from and the black disc covers; with width
     * 500, unit is 10 and radius is 70.
     */
    public final float radius;
    /**
     * width/50; it scales the stroke widths (unit/3, unit/4), the dot radius (unit/3) and the
     * stroke lengths.
     */
    public final float unit;
    public final float centerX, centerY;

    public GlowLinesView(Context context, float width, float height, int colorIndex, String baseColor, boolean fixedAlpha) {
        super(context);
        this.baseColor = baseColor;
        // Index -1 with a base color builds three colors: fixed prefixes when fixedAlpha is set,
        // otherwise ViewUtils values 10, 5 and 50, the last matching getDefaultBrightness.
        if (colorIndex == -1 && baseColor != null) {
            if (fixedAlpha) {
                this.colors = new String[] {ViewUtils.concat("#33", baseColor), ViewUtils.concat("#12", baseColor), ViewUtils.concat("#80", baseColor)};
            } else {
                this.colors = new String[] {ViewUtils.appendValueText(10, new StringBuilder("#"), baseColor), ViewUtils.appendValueText(5, new StringBuilder("#"), baseColor),
                        ViewUtils.appendValueText(50, new StringBuilder("#"), baseColor)};
            }
        } else {
            // Other indexes use the palette, with entry 0 for any index outside 0..size-1.
            List<String[]> list = this.getPossibleColorList();
            if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
                this.colors = list.get(colorIndex);
            } else {
                this.colors = list.get(0);
            }
        }
        this.width = width;
        this.height = height;
        this.linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePaint.setStrokeWidth(3.0f);
        this.linePaint.setColor(Color.parseColor(this.colors[0]));
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setPathEffect(new CornerPathEffect(30.0f));
        this.path = new Path();
        this.unit = width / 50.0f;
        this.centerX = width / 2.0f;
        this.centerY = height / 2.0f;
        this.offsetY = height + width;
        this.currentX = 0.0f;
        this.pointX = 0.0f;
        this.pointY = 0.0f;
        this.random = new Random();
        // NORMAL blur of radius 4, shared by the glow dots and the rim of the center disc.
        this.blurFilter = new BlurMaskFilter(4.0f, BlurMaskFilter.Blur.NORMAL);
        this.radius = this.unit * 7.0f;
    }

    @Override
    public final void setBrightness(int n) {
        StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(n, 40, builder);
        // Index 2 takes n directly through appendValueText, the same helper and slot the
        // constructor fills with 50.
        this.colors = new String[] {builder.append(this.baseColor).toString(), ViewUtils.appendDifferenceText(n, 45, new StringBuilder("#"), this.baseColor), ViewUtils.appendValueText(n, new StringBuilder("#"), this.baseColor)};
        this.invalidate();
    }

    @Override
    public final void onColorChanged() {}

    @Override
    public int getDefaultBrightness() {
        // The same 50 the constructor passes for colors[2] when fixedAlpha is false.
        return 50;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty entries. Color.parseColor reads the six-digit third string as fully opaque and
        // the eight-digit ones with their own alpha.
        LinkedList<String[]> retList = new LinkedList<String[]>();
        retList.add(new String[] {"#3387CEFA", "#1A87CEFA", "#87CEFA"});
        retList.add(new String[] {"#33FFCD02","#1AFFCD02","#FFCD02"});
        retList.add(new String[] {"#330BD318","#1A0BD318","#0BD318"});
        retList.add(new String[] {"#33FF0000","#1AFF0000","#FF0000"});
        retList.add(new String[] {"#3301FDD7","#1A01FDD7","#01FDD7"});
        retList.add(new String[] {"#33FF2D55","#1AFF2D55","#FF2D55"});
        retList.add(new String[] {"#33C86EDF","#1AC86EDF","#C86EDF"});
        retList.add(new String[] {"#33808000","#1A808000","#808000"});
        retList.add(new String[] {"#33F0A30A","#1AF0A30A","#F0A30A"});
        retList.add(new String[] {"#33A04000","#1AA04000","#A04000"});
        retList.add(new String[] {"#33CCCCCC","#1ACCCCCC","#CCCCCC"});
        retList.add(new String[] {"#3376608A","#1A76608A","#76608A"});
        retList.add(new String[] {"#3387794E","#1A87794E","#87794E"});
        retList.add(new String[] {"#33D80073","#1AD80073","#D80073"});
        retList.add(new String[] {"#336D8764","#1A6D8764","#6D8764"});
        retList.add(new String[] {"#33825A2C","#1A825A2C","#825A2C"});
        retList.add(new String[] {"#334d79ff","#1A4d79ff","#4d79ff"});
        retList.add(new String[] {"#33ff6600","#1Aff6600","#ff6600"});
        retList.add(new String[] {"#336A00FF","#1A6A00FF","#6A00FF"});
        retList.add(new String[] {"#331BA1E2","#1A1BA1E2","#1BA1E2"});
        return retList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black (0xFF000000) background.
        canvas.drawColor(-16777216);
        Paint paint = this.linePaint;
        // reset returns linePaint to defaults on every draw, so only the calls that follow decide
        // how strokes look.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(this.colors[1]));
        paint.setStyle(Paint.Style.STROKE);
        float unit = this.unit;
        paint.setStrokeWidth(unit / 3.0f);
        Paint glowPaint = this.glowPaint;
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(unit / 4.0f);
        // radial strokes of random length from the central circle; every tenth ends in a glowing dot
        for (int i = 0; i <= 720; ++i) {
            // Each stroke starts at distance radius and ends at unit*nextInt(23), which is 0..22
            // units. With width 500 the end lies 0..220 from the center, and ends under 70 fall
            // inside the disc painted later.
            this.path.reset();
            this.offsetY = this.radius;
            // The loop index is the first argument to both ViewUtils polar helpers, passed through
            // currentX, for the inner and the outer point alike.
            this.pointX = (float) ViewUtils.polarXDegrees(this.currentX = i, this.offsetY, this.centerX);
            this.pointY = (float) ViewUtils.polarYDegrees(this.currentX, this.offsetY, this.centerY);
            this.path.moveTo(this.pointX, this.pointY);
            this.offsetY = this.unit * (float)(this.random.nextInt(23));
            this.pointX = (float) ViewUtils.polarXDegrees(this.currentX, this.offsetY, this.centerX);
            this.pointY = (float) ViewUtils.polarYDegrees(this.currentX, this.offsetY, this.centerY);
            this.path.lineTo(this.pointX, this.pointY);
            canvas.drawPath(this.path, paint);

            // i = 0, 10, ..., 720 gives 73 glow dots at stroke ends. A blurred circle in colors[2]
            // is drawn first, then a sharp filled core in colors[0] on top.
            if (i % 10 == 0) {
                glowPaint.setColor(Color.parseColor(this.colors[2]));
                glowPaint.setMaskFilter(this.blurFilter);
                canvas.drawCircle(this.pointX, this.pointY, unit / 3.0f, glowPaint);
                // reset drops the mask filter and the later calls set style to FILL. From the
                // second glow dot on, the blurred circle is therefore filled rather than stroked,
                // and only the core stays unblurred.
                glowPaint.reset();
                glowPaint.setAntiAlias(true);
                glowPaint.setColor(Color.parseColor(this.colors[0]));
                glowPaint.setStrokeWidth(unit / 4.0f);
                glowPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(this.pointX, this.pointY, unit / 3.0f, glowPaint);
            }
        }
        // After the loop, an opaque black disc of the same radius covers the strokes' inner parts,
        // then a blurred black outline softens its edge.
        glowPaint.reset();
        glowPaint.setAntiAlias(true);
        glowPaint.setColor(-16777216);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setStrokeWidth(unit / 4.0f);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, glowPaint);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setMaskFilter(this.blurFilter);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, glowPaint);
        Paint dotPaint = this.dotPaint;
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setDither(true);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(3.0f);
        dotPaint.setColor(Color.parseColor(this.colors[0]));
        // The scatter count is the ceiling of width/3 (167 for width 500), each dot with radius
        // width/200. nextInt needs width and height of at least 1, since a bound of 0 throws.
        for (int i = 0; i < this.width / 3.0f; ++i) {
            canvas.drawCircle((float)(random.nextInt((int)this.width)), (float)random.nextInt((int)this.height), this.width / 200.0f, dotPaint);
        }
    }
}
