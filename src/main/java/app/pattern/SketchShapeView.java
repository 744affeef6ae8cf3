/*
 * Draws a glowing outlined figure on black from curved and straight path segments. The constructor
 * picks one colour, derives every measure as a fraction of the given width and height, and
 * prepares two paints, a blur mask and two corner effects. onDraw rebuilds the one shared Path
 * from scratch for each of five parts. Each part is drawn at least once with strokePaint and then
 * with fillPaint, whose outer blur adds a halo. Two parts are also filled black with strokePaint
 * so their interior stays dark. Several coordinates come from CanvasPathOps and ViewUtils helpers
 * that receive that same path.
 */
package app.pattern;

import app.config.LauncherHelper;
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

public final class SketchShapeView
        extends ColorPickerBase {

    public final float dotWidth;
    public final float step;
    public final float wideStep;
    public final float centerX;
    public final float halfUnit;
    public final float unit;
    public final float width;
    public final float height;
    public final float smallStep;
    public final float stepHeight;
    public final float leftInset;
    public final float topY;
    public final float blurRadius;
    public final float midY;
    public final float cornerRadius;
    public final float tinyStep;
    public final float thirdHeight;
    public final float halfHeight;
    public final Paint strokePaint;
    public final Path path;

    public final CornerPathEffect fillEffect;
    public final CornerPathEffect cornerEffect;
    /**
     * Blur.OUTER draws only the fuzzy area outside the shape. This field is not final because
     * onDraw replaces it.
     */
    public BlurMaskFilter blurFilter;

    /**
     * Single entry; onDraw and setBrightness use index 0.
     */
    public String[] colors;
    public final Paint fillPaint;
    public final String suffix;

    public SketchShapeView(Context context, float width, float height, int id, String suffix) {
        super(context);

        this.suffix = suffix;

        // Same id rules as the other pattern views, without a dark-mode variant. An id outside the
        // preset range falls back to entry 0.
        if (id == -1 && suffix != null) {
            /**
             * Build a custom color string
             */
            colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(getDefaultBrightness()) + suffix};
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            colors = (possibleColors != null && (id >= 0 && id < possibleColors.size()))
                    ? possibleColors.get(id)
                    : possibleColors.get(0);
        }

        this.width = width;
        this.height = height;

        // For width 300 and height 600: unit 10, leftInset 50, cornerRadius 75, centerX 150, topY
        // 360, midY 390, step 10. Horizontal measures come from width and vertical ones from
        // height.
        unit = width / 30f;
        leftInset = width / 6;
        cornerRadius = width / 4f;
        centerX = width / 2f;
        topY = height * 3 / 5f;
        midY = height * 65 / 100f;
        step = height / 60f;

        // Continuing the example: blurRadius 20, halfUnit 5, tinyStep 20, thirdHeight 200,
        // dotWidth 15, smallStep 30, stepHeight 40, wideStep 25, halfHeight 300. blurRadius serves
        // both as the blur size and as a horizontal offset in onDraw.
        blurRadius = unit * 2;
        halfUnit = unit / 2;
        tinyStep = height / 30f;
        thirdHeight = height / 3f;
        dotWidth = width / 20f;
        smallStep = height / 20f;
        stepHeight = height / 15f;
        wideStep = unit * 5 / 2f;
        halfHeight = height / 2f;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.OUTER);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // setBrightness sets fillPaint's colour again, as onDraw does strokePaint's.
        fillPaint.setColor(Color.parseColor(colors[0]));
        // Holds the CornerPathEffect the helper returns when given fillPaint, FILL and dotWidth.
        // onDraw applies it to both paints for the second part.
        fillEffect = ViewUtils.styleAndCornerEffect(fillPaint, Paint.Style.FILL, dotWidth);
        // Rounds corners with radius width / 4; used for both jagged side shapes.
        cornerEffect = new CornerPathEffect(cornerRadius);

    }

    @Override
    public int getDefaultBrightness() {
        // Default brightness for the custom colour built in the constructor.
        return 30;
    }

    @Override
    public final void setBrightness(int value) {
        String customColor = "#" + LauncherHelper.percentToHexAlpha(value) + suffix;
        colors = new String[]{customColor};
        fillPaint.setColor(Color.parseColor(customColor));

        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override

    public List<String[]> getPossibleColorList() {
        // A new list is built on each call: 20 entries sharing one alpha prefix, indexed by the
        // constructor's id.
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26b3ffb3"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // strokePaint is reset each frame to a thin outline in colors[0] (unit / 8, 1.25 px for
        // width 300), because the parts below change its style and colour.
        strokePaint.setTextAlign(Paint.Align.CENTER);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 8);

        // Create Blur mask filter
        fillPaint.setMaskFilter(blurFilter);
        blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.OUTER);


        // Eyes
        path.reset();

        // With the example sizes the curve runs from (50, 350) via control (75, 400) to (135,
        // 420), then via (150, 540) to (165, 420), then via (225, 400) to (250, 350): a dip
        // symmetric about centerX.
        path.moveTo(leftInset, topY + step - tinyStep);
        path.quadTo(cornerRadius, midY + step, centerX - dotWidth, height * 70 / 100f);
        path.quadTo(centerX, height * 90 / 100f, centerX + dotWidth, height * 70 / 100f);
        path.quadTo(width - cornerRadius, midY + step, width - leftInset, topY + step - tinyStep);

        canvas.drawPath(path, strokePaint);
        // Canvas fills an open path as if it were closed, so the halo surrounds the region between
        // the curve and its chord.
        canvas.drawPath(path, fillPaint);


        // Eyebrows
        strokePaint.setPathEffect(fillEffect);
        path.reset();

        path.moveTo(leftInset + halfUnit, topY + step - tinyStep);
        path.lineTo(cornerRadius + unit, midY);
        path.lineTo(centerX - blurRadius, midY);
        // Java evaluates the helper call before this lineTo. Whatever the helper adds to path
        // therefore comes first, and its return value becomes this segment's x.
        path.lineTo(CanvasPathOps.lineToAndAdd(midY, smallStep, path, centerX, centerX, blurRadius), midY);
        path.lineTo(width - cornerRadius - unit, midY);
        path.lineTo(width - leftInset - halfUnit, topY + step - tinyStep);

        path.lineTo(width - leftInset - blurRadius, topY + step - tinyStep);
        path.lineTo(width - cornerRadius - unit * 3 / 2f, midY - step);
        // Nested helpers run innermost first: the CanvasPathOps call, then the ViewUtils call,
        // then the outer lineTo. Their changes to path follow that order.
        path.lineTo(ViewUtils.lineToAndSubtract(midY, smallStep, path,
                CanvasPathOps.lineToAndAdd(midY, step, path, centerX + wideStep, centerX, blurRadius),
                centerX, blurRadius), midY - smallStep);
        path.lineTo(centerX - wideStep, midY - step);
        path.lineTo(CanvasPathOps.lineToAndAdd(midY, step, path, unit * 3 / 2f + cornerRadius, leftInset, blurRadius), topY + step - tinyStep);

        path.lineTo(leftInset + halfUnit, topY + step - tinyStep);

        // Filling black first hides whatever earlier parts drew inside this outline. Filling later
        // would also cover the outline drawn next.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, strokePaint);

        // The style returns to STROKE before CanvasPathOps.setPaint receives strokePaint along
        // with colors[0].
        strokePaint.setStyle(Paint.Style.STROKE);

        CanvasPathOps.setPaint(colors[0], strokePaint, canvas, path, strokePaint);

        // fillPaint takes the same corner effect so its halo follows the rounded outline.
        fillPaint.setPathEffect(fillEffect);
        canvas.drawPath(path, fillPaint);

        // Spikey left lips
        path.reset();
        // Both paints switch to the width / 4 corner radius for the jagged shapes.
        strokePaint.setPathEffect(cornerEffect);
        fillPaint.setPathEffect(cornerEffect);
        path.moveTo(centerX - blurRadius, thirdHeight);
        path.lineTo(ViewUtils.lineToAndSubtract(thirdHeight, stepHeight, path, leftInset - blurRadius, leftInset, blurRadius), thirdHeight - height / 50f);
        path.lineTo(ViewUtils.lineToAndSubtract(thirdHeight, tinyStep, path, leftInset + unit, centerX, blurRadius), height / 40f + thirdHeight);

        path.lineTo(CanvasPathOps.lineToAndAdd(thirdHeight, stepHeight, path, centerX - blurRadius, cornerRadius, unit), thirdHeight + smallStep - tinyStep);

        path.lineTo(leftInset, thirdHeight + smallStep);
        path.lineTo(leftInset - blurRadius, thirdHeight);

        path.lineTo(CanvasPathOps.lineToAndAdd(thirdHeight, tinyStep, path,
                CanvasPathOps.lineToAndSubtract(thirdHeight, stepHeight, path,
                        CanvasPathOps.lineToAndSubtract(thirdHeight, tinyStep, path, leftInset - unit, leftInset, blurRadius),
                        leftInset, unit),
                cornerRadius, unit), height / 10f + thirdHeight);

        CanvasPathOps.lineToQuotientPlus(height, 12f, thirdHeight, path, centerX - unit * 3f);

        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, fillPaint);


        //Spikey right lips
        path.reset();
        // fillPaint still has cornerEffect from the left side, so only strokePaint is set again
        // here.
        strokePaint.setPathEffect(cornerEffect);

        // The right side mirrors the left by x -> width - x. The left start centerX - blurRadius
        // (130 in the example) becomes width - centerX + blurRadius (170).
        path.moveTo(width - centerX + blurRadius, thirdHeight);
        path.lineTo(ViewUtils.lineToDiffAndAddSub(thirdHeight, stepHeight, path, width - leftInset + blurRadius, width, leftInset, blurRadius), thirdHeight - height / 50f);
        path.lineTo(ViewUtils.lineToDiffAndAddSub(thirdHeight, tinyStep, path, width - leftInset - unit, width, centerX, blurRadius), height / 40f + thirdHeight);

        path.lineTo(width - centerX + blurRadius, thirdHeight + stepHeight);
        path.lineTo(width - cornerRadius - unit, thirdHeight + smallStep - tinyStep);

        path.lineTo(width - leftInset, thirdHeight + smallStep);
        path.lineTo(width - leftInset + blurRadius, thirdHeight);

        // These three points go out to a tip at (270, 240) and back to (260, 220) in the example,
        // so the outline spikes and returns before heading inward.
        path.lineTo(width - leftInset + unit, thirdHeight + tinyStep);
        path.lineTo(width - leftInset + blurRadius, thirdHeight + stepHeight);
        path.lineTo(width - leftInset + unit, thirdHeight + tinyStep);

        path.lineTo(width - cornerRadius - unit, height / 10f + thirdHeight);

        CanvasPathOps.lineToQuotientPlus(height, 12f, thirdHeight, path, unit * 3 + (width - centerX));

        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, fillPaint);


        // Bottom lip
        fillPaint.setMaskFilter(blurFilter);
        path.reset();
        // In the example the loop runs from (130, 230) via (145, 250) to (130, 350), via (150,
        // 370) to (170, 350), then via (155, 250) back up to (170, 230): a narrow downward loop
        // about centerX.
        path.moveTo(centerX - blurRadius, thirdHeight + smallStep);
        path.quadTo(centerX - halfUnit, height / 12f + thirdHeight, centerX - blurRadius, halfHeight + stepHeight + step);
        path.quadTo(centerX, halfHeight + height / 10f + step, centerX + blurRadius, halfHeight + stepHeight + step);
        path.quadTo(centerX + halfUnit, height / 12f + thirdHeight, centerX + blurRadius, thirdHeight + smallStep);

        // The outline is drawn first, then a black fill with the same paint covers the inner half
        // of that stroke, then fillPaint adds the halo.
        canvas.drawPath(path, strokePaint);

        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(Color.parseColor("#000000"));

        canvas.drawPath(path, strokePaint);
        canvas.drawPath(path, fillPaint);

        // Reset to original color scheme
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);

        // Leaves the path empty between frames; each part above begins with its own reset.
        path.reset();
    }
}
