/*
 * Draws a circular pattern centred in the view: a black disc, then a blurred disc of colors[0],
 * surrounded by 14 rings of nine curved strokes each. The constructor derives every radius from
 * unit, one fortieth of the width. It picks a single-entry color array, either from suffix (with a
 * fixed prefix when isDialog is set) or from the preset list. setBrightness swaps in a new single
 * color and invalidates. onDraw reuses one Paint, resetting it between the filled and stroked
 * phases, and keeps its working coordinates in the ptX/ptY and cpX/cpY fields.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.config.LauncherHelper;
import app.util.ViewUtils;

public final class GlowSpinnerView extends ColorPickerBase {
    public String[] colors;
    public final String suffix;

    public GlowSpinnerView(Context context, float width, float height, int colorIndex, String suffix, boolean isDialog) {
        super(context);
        this.suffix = suffix;
        // With width 600: unit 15, margin 40, marginGap 60, innerMargin 75, gap 11.25, innerRadius
        // 80 and radius 5.
        unit = width / 40f;
        x = width / 2.0f;
        y = height / 2.0f;
        float margin = width / 15;
        marginGap =  unit * 4;
        innerMargin = width / 8f;
        gap = 3 * unit / 4;
        innerRadius = margin * 2;
        radius = margin / 8;
        // When isDialog is set, the fixed 4D prefix is used. Any other case takes a preset, and an
        // out-of-range index falls back to preset 0.
        if (colorIndex == -1 && suffix != null) {
            if (isDialog) {
                this.colors = new String[] { "#4D".concat(suffix) };
            } else {
                this.colors = new String[] { ViewUtils.appendValueText(5, new StringBuilder("#"), suffix) };
            }
        } else {
            List<String[]> list = getPossibleColorList();
            if (list != null) {
                if (colorIndex >= 0 && colorIndex < list.size()) {
                    this.colors = list.get(colorIndex);
                } else {
                    this.colors = list.get(0);
                }
            } else {
                this.colors = list.get(0);
            }
        }
        this.rectF = new RectF();
        this.path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Five units is width/8, so the blur radius always equals innerMargin.
        blurMask =  new BlurMaskFilter(unit * 5, BlurMaskFilter.Blur.NORMAL);


    }
    public final BlurMaskFilter blurMask;
    public final float unit;
    public final float innerMargin;
    public final float innerRadius;
    public final float marginGap;
    public final float radius;

    public final float gap;
    public final Paint paint;

    public final float x;
    public final float y;
    /**
     * Scratch coordinates for the current stroke. ptX/ptY first hold the start point and are
     * overwritten with the end point once moveTo has used them.
     */
    public float ptX, ptY;
    public final RectF rectF;
    public final Path path;
    public float cpX, cpY;

    @Override
    public final void setBrightness(int brightness) {
        // Only one entry is rebuilt, which matches onDraw, since onDraw reads only colors[0].
        this.colors = new String[] {
                "#" + LauncherHelper.percentToHexAlpha(brightness) + suffix,
        };
        invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public int getDefaultBrightness() {
        // Matches the 5 passed to appendValueText in the constructor's non-dialog suffix branch.
        return 5;
    }

    @Override
    public List<String[]> getPossibleColorList() {

        // Every preset is a single string with the same 26 prefix; only the six trailing digits
        // differ.
        List<String[]> strings = new LinkedList<>();
        strings.add(new String[]{ "#26FF0000" });
        strings.add(new String[]{ "#26FFCD02" });
        strings.add(new String[]{ "#260BD318" });
        strings.add(new String[]{ "#2687CEFA" });
        strings.add(new String[]{ "#2601FDD7" });
        strings.add(new String[]{ "#26FF2D55" });
        strings.add(new String[]{ "#26C86EDF" });
        strings.add(new String[]{ "#26808000" });
        strings.add(new String[]{ "#26F0A30A" });
        strings.add(new String[]{ "#26A04000" });
        strings.add(new String[]{ "#26CCCCCC" });
        strings.add(new String[]{ "#2676608A" });
        strings.add(new String[]{ "#2687794E" });
        strings.add(new String[]{ "#26D80073" });
        strings.add(new String[]{ "#266D8764" });
        strings.add(new String[]{ "#26825A2C" });
        strings.add(new String[]{ "#264d79ff" });
        strings.add(new String[]{ "#26ff6600" });
        strings.add(new String[]{ "#266A00FF" });
        strings.add(new String[]{ "#261BA1E2" });
        return strings;
    }

    public float angle;
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        Paint paint = this.paint;
        // Starting from reset clears whatever the previous draw left on the paint, including the
        // blur mask set further down.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2.2f);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // A black disc of radius innerMargin, then the same disc again in colors[0] with the blur
        // applied on top.
        canvas.drawCircle(x, y, innerMargin, paint);

        paint.setMaskFilter(blurMask);
        paint.setStyle(Paint.Style.FILL);


        paint.setColor(Color.parseColor(colors[0]));

        canvas.drawCircle(x, y, innerMargin, paint);

        // This second reset drops the mask filter, so the ring strokes below are drawn sharp.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4);
        paint.setColor(Color.parseColor(colors[0]));

        float distance = innerRadius;
        // angle is set on every draw. At 40 degrees the inner loop runs 360/40 = 9 times per ring,
        // so each stroke covers a 40-degree span.
        angle = 40.0f;

        // Ring i moves both the end-point radius and the control radius outward by marginGap*i.
        // With width 600, ring 0 ends at 91.25 px with its control point 5 px from the centre;
        // ring 13 uses 871.25 and 785.
        for (int i = 0; i < 14; i ++) {
            rectF.set(x - distance - marginGap * i, y - distance - marginGap * i, x + distance + marginGap * i, y + distance + marginGap * i);
            for (int j = 0; j < 360 / angle; j ++) {
                path.reset();
                // Even rings take their points from ViewUtils helpers, given the angle in degrees
                // and a radius. Odd rings compute their points directly with Math.cos and
                // Math.sin.
                if (i % 2 == 0) {

                    ptX = (float) (ViewUtils.cosDegrees(angle * j -20, distance + gap + marginGap * i) + x);
                    ptY = (float) (ViewUtils.sinDegrees(angle * j -20, distance + gap + marginGap * i) + y);

                    path.moveTo(ptX,ptY);

                    cpX = (float) ViewUtils.polarXDegrees(angle * j -45, radius + marginGap * i, x);
                    cpY = (float) ViewUtils.polarYDegrees(angle * j - 45, radius + marginGap * i, y);

                    ptX = (float) ViewUtils.polarXDegrees(angle * j -60, distance + gap + marginGap * i, x);
                    ptY = (float) ViewUtils.polarYDegrees(angle * j -60, distance + gap + marginGap * i, y);

                } else {
                    // The point lies at angle toRadians(40j-20) minus 20 radians, at a distance of
                    // distance+gap+marginGap*i from the centre.
                    ptX = (float) (Math.cos(Math.toRadians(angle * j -20) - 20)  * (distance + gap + marginGap * i ) + x);
                    ptY = (float) (Math.sin(Math.toRadians(angle * j -20) - 20) * (distance + gap + marginGap * i) + y);

                    path.moveTo(ptX,ptY);

                    cpX = (float) (Math.cos(Math.toRadians(angle * j - 45) - 20) * (radius + marginGap * i) + x);
                    cpY = (float) (Math.sin(Math.toRadians(angle * j - 45) - 20) * (radius + marginGap * i) + y);

                    ptX = (float) (Math.cos(Math.toRadians(angle * j -60) - 20)  * (distance + gap + marginGap * i ) + x);
                    ptY = (float) (Math.sin(Math.toRadians(angle * j -60) - 20) * (distance + gap + marginGap * i) + y);
                }

                // A quadratic curve from the start point to the end point at 40j-60. The control
                // point lies much closer to the centre, so each stroke bows inward.
                path.quadTo(cpX, cpY, ptX, ptY);


                canvas.drawPath(path, paint);

            }
        }
    }

}
