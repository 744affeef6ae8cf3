/*
 * Draws a static two-colour line-art figure on a black canvas from quadratic curves, polylines and
 * circles, mostly mirrored about the horizontal centre. The constructor turns width and height
 * into a base unit (width / 35), a radius (width / 3), fractions of both and a reference line
 * faceTop at 40% of the height, and onDraw places every shape with these. colors holds
 * '#'-prefixed strings chosen from an accent suffix or the one-entry palette; setBrightness
 * replaces them and invalidates. strokePaint and fillPaint are shared by all shapes, so onDraw
 * switches their settings in a fixed order.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class DrawnIconView extends ColorPickerBase {
    public final String suffix;
    /**
     * Read only to place the concentric circles near the bottom edge.
     */
    public final float height;
    /**
     * colors[0] and colors[1] alternate between stroke groups; unlike DigitalRainView these
     * strings already carry '#' and go straight to Color.parseColor.
     */
    public String[] colors;
    public final Path path;
    public final Paint fillPaint;
    public final Paint strokePaint;
    /**
     * Rounds corners with radius unit; applied to strokePaint mid-draw and to fillPaint for good.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * Softens fillPaint's edges by halfUnit so it shows as a glow beneath the sharper strokes.
     */
    public final BlurMaskFilter blurFilter;
    public final float unit;
    public final float halfWidth;
    public final float faceTop;
    public final float radius;
    public final float span;
    public final float halfRadius;
    public final float third;
    public final float quarter;
    public final float fifth;
    public final float sixth;
    public final float eighth;
    public final float threeQuarters;
    public final float fiveQuarters;
    public final float twoUnits;
    public final float threeUnits;
    public final float fourUnits;
    public final float fiveUnits;
    public final float sixUnits;
    public final float sevenUnits;
    public final float halfUnit;
    public final float quarterUnit;
    public final float oneAndHalfUnits;
    public final float threeQuarterUnit;
    public final float twoHalfUnits;

    public DrawnIconView(Context context, float width, float height, int colorId, String accentSuffix, boolean hasAlpha) {
        super(context);
        this.suffix = accentSuffix;
        this.height = height;
        // For a 1080 x 1920 view: unit ≈ 30.86, halfWidth 540, faceTop 768, radius 360, span 720,
        // halfRadius 180, third 120, quarter 90, fifth 72, sixth 60, eighth 45, threeQuarters 270,
        // fiveQuarters 450.
        this.unit = width / 35.0F;
        this.halfWidth = width / 2.0F;
        this.faceTop = height * 40.0F / 100.0F;
        this.radius = width / 3.0F;
        this.span = radius * 2.0F;
        this.halfRadius = radius / 2.0F;
        this.third = radius / 3.0F;
        this.quarter = radius / 4.0F;
        this.fifth = radius / 5.0F;
        this.sixth = radius / 6.0F;
        this.eighth = radius / 8.0F;
        this.threeQuarters = radius * 3.0F / 4.0F;
        this.fiveQuarters = radius * 5.0F / 4.0F;
        this.twoUnits = unit * 2.0F;
        this.threeUnits = unit * 3.0F;
        this.fourUnits = unit * 4.0F;
        this.fiveUnits = unit * 5.0F;
        this.sixUnits = unit * 6.0F;
        this.sevenUnits = unit * 7.0F;
        this.halfUnit = unit / 2.0F;
        this.quarterUnit = unit / 4.0F;
        this.oneAndHalfUnits = unit * 3.0F / 2.0F;
        this.threeQuarterUnit = unit * 3.0F / 4.0F;
        this.twoHalfUnits = unit * 5.0F / 2.0F;

        // -1 with a non-null suffix builds colours from the suffix; anything else reads the
        // palette, falling back to entry 0 for an out-of-range index.
        if (colorId == -1 && accentSuffix != null) {
            if (hasAlpha) {
                colors = new String[]{ViewUtils.concat("#59", accentSuffix), ViewUtils.concat("#8C", accentSuffix)};
            } else {
                // The 40 here equals getDefaultBrightness, so the second entry matches what
                // setBrightness(40) builds.
                colors = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), accentSuffix), ViewUtils.appendValueText(40, new StringBuilder("#"), accentSuffix)};
            }
        } else {
            List colorOptions = getPossibleColorList();
            if (colorOptions != null && colorId >= 0 && colorId < colorOptions.size()) {
                colors = (String[])colorOptions.get(colorId);
            } else {
                colors = (String[])colorOptions.get(0);
            }
        }

        path = new Path();
        // fillPaint starts black but onDraw switches it to a blurred stroke that it then keeps.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);
        // The 2.2 stroke width lasts only until onDraw sets unit / 6.
        strokePaint = ViewUtils.styleAndNewPaint(fillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(2.2F);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        cornerEffect = new CornerPathEffect(unit);
        blurFilter = new BlurMaskFilter(halfUnit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setBrightness(int value) {
        // First entry: '#', the text ViewUtils.appendDifference writes for value and 20, then the
        // suffix; second: '#', appendValueText's text for value, then the suffix.
        StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(value, 20, builder);
        colors = new String[]{builder.append(suffix).toString(), ViewUtils.appendValueText(value, new StringBuilder("#"), suffix)};
        invalidate();
    }

    @Override
    public final void onColorChanged() {}

    @Override
    public int getDefaultBrightness() {
        return 40;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList colorsAvailable = new LinkedList<>();
        colorsAvailable.add(new String[] {"#FF0000"});
        return colorsAvailable;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Set each frame so even the first frame uses unit / 6 rather than 2.2; strokePaint
        // carries no path effect at this point, so the first shape keeps sharp corners.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(unit / 6.0F);
        strokePaint.setColor(Color.parseColor(colors[0]));

        // First subpath: from one unit outside the left radius edge, a rim crosses the middle by a
        // curve through halfWidth to the mirrored point, with rimY supplied by
        // CanvasPathOps.lineToAndAdd.
        path.reset();
        path.moveTo(halfWidth - radius - unit, faceTop + quarter - twoUnits);
        float rimY = CanvasPathOps.lineToAndAdd(faceTop, quarter, path, halfWidth - radius, faceTop, quarter) - threeUnits;
        path.lineTo(halfWidth - radius + unit, rimY);
        path.quadTo(halfWidth, faceTop + halfRadius, halfWidth + radius - unit, rimY);
        path.lineTo(halfWidth + radius, faceTop + quarter);
        path.lineTo(halfWidth + radius + unit, faceTop + quarter - twoUnits);
        // The next subpath starts at an x from ViewUtils.drawPathAndDiff and traces a lower
        // outline: a curve in to just left of centre near faceTop + third, a dip across the
        // centre, and the mirrored curve back to halfWidth + radius.
        path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, strokePaint, halfWidth, radius), faceTop + quarter);
        path.quadTo(halfWidth - radius, faceTop + halfRadius, halfWidth - fifth - halfUnit, faceTop + third + twoUnits);
        path.lineTo(halfWidth - fifth, faceTop + third + unit);
        path.quadTo(halfWidth, faceTop + halfRadius, halfWidth + fifth, faceTop + third + unit);
        path.lineTo(halfWidth + fifth + halfUnit, faceTop + third + twoUnits);
        path.quadTo(halfWidth + radius, faceTop + halfRadius, halfWidth + radius, faceTop + quarter);
        canvas.drawPath(path, strokePaint);
        // Strokes from here get rounded corners and colors[1], used for the two closed side
        // shapes.
        strokePaint.setPathEffect(cornerEffect);
        strokePaint.setColor(Color.parseColor(colors[1]));

        // fillPaint becomes a blurred, rounded stroke of width unit / 5 in a fixed colour; nothing
        // resets it, so these settings persist across frames.
        fillPaint.setMaskFilter(blurFilter);
        fillPaint.setPathEffect(cornerEffect);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.parseColor("#80ffffff"));
        fillPaint.setStrokeWidth(unit / 5.0F);
        
        // Closed left shape, drawn first with the blurred fillPaint and then outlined by
        // strokePaint on top.
        path.reset();
        path.moveTo(halfWidth - radius + oneAndHalfUnits, faceTop + quarter + halfUnit);
        path.quadTo(halfWidth - radius + fourUnits, faceTop + halfRadius - unit, halfWidth - fifth - fiveUnits / 4.0F, faceTop + third + unit);
        path.lineTo(halfWidth - fifth - halfUnit, faceTop + third - unit);
        path.quadTo(halfWidth - radius + threeUnits, faceTop + halfRadius - threeUnits, halfWidth - radius + oneAndHalfUnits, faceTop + quarter - fiveUnits / 4.0F);
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
        
        // Mirror of the left shape, with every offset from halfWidth sign-flipped.
        path.reset();
        path.moveTo(halfWidth + radius - oneAndHalfUnits, faceTop + quarter + halfUnit);
        path.quadTo(halfWidth + radius - fourUnits, faceTop + halfRadius - unit, halfWidth + fifth + fiveUnits / 4.0F, faceTop + third + unit);
        path.lineTo(halfWidth + fifth + halfUnit, faceTop + third - unit);
        path.quadTo(halfWidth + radius - threeUnits, faceTop + halfRadius - threeUnits, halfWidth + radius - oneAndHalfUnits, faceTop + quarter - fiveUnits / 4.0F);
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);

        // Back to colors[0], corner effect still on. Each moveTo opens a new subpath, so one
        // drawPath renders two mirrored side curves rising to faceTop - radius, two arcs above
        // that line and a V-shaped centre stroke whose last x comes from
        // ViewUtils.lineToDiffAndAdd.
        strokePaint.setColor(Color.parseColor(colors[0]));
        path.reset();
        path.moveTo(halfWidth - radius + threeQuarterUnit, faceTop + quarter - fourUnits);
        path.quadTo(halfWidth - radius - unit, faceTop - halfRadius, halfWidth - radius, faceTop - radius);
        path.quadTo(halfWidth - radius - twoUnits, faceTop - halfRadius, halfWidth - radius - halfUnit, faceTop + quarter - fiveUnits);
        path.lineTo(halfWidth - radius - unit, faceTop + quarter - twoHalfUnits);
        path.moveTo(halfWidth + radius - threeQuarterUnit, faceTop + quarter - fourUnits);
        path.quadTo(halfWidth + radius + unit, faceTop - halfRadius, halfWidth + radius, faceTop - radius);
        path.quadTo(halfWidth + radius + twoUnits, faceTop - halfRadius, halfWidth + radius + halfUnit, faceTop + quarter - fiveUnits);
        path.lineTo(halfWidth + radius + unit, faceTop + quarter - twoHalfUnits);
        path.moveTo(halfWidth - radius + halfUnit, faceTop - radius - halfUnit);
        path.quadTo(halfWidth - span / 3.0F, faceTop - radius - threeUnits, halfWidth - quarter, faceTop - radius - threeUnits);
        path.moveTo(halfWidth - quarter, faceTop - radius - twoUnits);
        path.lineTo(halfWidth - sixth, faceTop - halfRadius);
        path.lineTo(ViewUtils.lineToDiffAndAdd(faceTop, halfRadius, path, halfWidth + sixth, halfWidth, quarter), faceTop - radius - twoUnits);
        path.moveTo(halfWidth + radius - halfUnit, faceTop - radius - halfUnit);
        path.quadTo(halfWidth + span / 3.0F, faceTop - radius - threeUnits, halfWidth + quarter, faceTop - radius - threeUnits);
        canvas.drawPath(path, strokePaint);

        // Four lower curves, two per side, from just above faceTop + quarter down to faceTop +
        // span (720 below faceTop for width 1080).
        path.reset();
        path.moveTo(halfWidth - radius - unit, faceTop + quarter - unit);
        path.quadTo(halfWidth - fiveQuarters - unit, faceTop + halfRadius, halfWidth - radius + twoUnits, faceTop + 3.0F * radius / 2.0F - threeUnits);
        path.quadTo(halfWidth - radius + fourUnits, faceTop + span - fiveUnits, halfWidth - radius + threeUnits, faceTop + span - unit);
        path.moveTo(halfWidth - radius + unit - quarterUnit, faceTop + 3.0F * radius / 2.0F - fiveUnits);
        path.quadTo(halfWidth - radius + sixUnits, faceTop + span - fiveUnits, halfWidth - radius + fiveUnits, faceTop + span);
        path.moveTo(halfWidth + radius + unit, faceTop + quarter - unit);
        path.quadTo(fiveQuarters + halfWidth + unit, faceTop + halfRadius, halfWidth + radius - twoUnits, faceTop + 3.0F * radius / 2.0F - threeUnits);
        path.quadTo(halfWidth + radius - fourUnits, faceTop + span - fiveUnits, halfWidth + radius - threeUnits, faceTop + span - unit);
        path.moveTo(halfWidth + radius - unit + quarterUnit, faceTop + 3.0F * radius / 2.0F - fiveUnits);
        path.quadTo(halfWidth + radius - sixUnits, faceTop + span - fiveUnits, halfWidth + radius - fiveUnits, faceTop + span);
        canvas.drawPath(path, strokePaint);

        // reset removes the corner effect so the following polyline keeps sharp corners; the other
        // stroke settings are reapplied because reset clears them too, and they remain for the
        // next frame.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(unit / 6.0F);
        strokePaint.setColor(Color.parseColor(colors[0]));

        // One polyline around faceTop + span, mirrored about halfWidth: a zigzag top edge, then a
        // lower edge back to the left side; its second point's x comes from
        // ViewUtils.lineToDiffAndAddSub.
        path.reset();
        path.moveTo(halfWidth - radius + twoUnits, faceTop + span + twoUnits);
        path.lineTo(ViewUtils.lineToDiffAndAddSub(faceTop + span, quarterUnit, path, halfWidth - radius + threeUnits, halfWidth, radius, fiveUnits), faceTop + span + twoUnits);
        path.lineTo(halfWidth - radius + sixUnits, faceTop + span);
        path.lineTo(halfWidth + radius - sixUnits, faceTop + span);
        path.lineTo(halfWidth + radius - fiveUnits, faceTop + span + twoUnits);
        path.lineTo(halfWidth + radius - threeUnits, faceTop + span - quarterUnit);
        path.lineTo(halfWidth + radius - twoUnits, faceTop + span + twoUnits);
        path.moveTo(halfWidth + radius - twoUnits, faceTop + span + twoHalfUnits);
        path.lineTo(halfWidth + radius - fiveUnits, faceTop + span + sixUnits);
        path.lineTo(halfWidth + radius - sevenUnits, faceTop + span + fourUnits);
        path.lineTo(halfWidth + twoHalfUnits, faceTop + span + fourUnits);
        path.lineTo(halfWidth + twoUnits, faceTop + span + threeUnits);
        path.lineTo(halfWidth - twoUnits, faceTop + span + threeUnits);
        path.lineTo(halfWidth - twoHalfUnits, faceTop + span + fourUnits);
        path.lineTo(halfWidth - radius + sevenUnits, faceTop + span + fourUnits);
        path.lineTo(halfWidth - radius + fiveUnits, faceTop + span + sixUnits);
        path.lineTo(halfWidth - radius + twoUnits, faceTop + span + twoHalfUnits);
        canvas.drawPath(path, strokePaint);
        // Two short mirrored lines between the lower edge and the top edge of that polyline.
        canvas.drawLine(halfWidth - radius + sevenUnits, faceTop + span + threeUnits, halfWidth - radius + sixUnits + halfUnit, faceTop + span + unit, strokePaint);
        canvas.drawLine(halfWidth + radius - sevenUnits, faceTop + span + threeUnits, halfWidth + radius - sixUnits - halfUnit, faceTop + span + unit, strokePaint);
        // Two small circles of radius halfUnit at halfWidth ± halfRadius, one unit above faceTop -
        // radius.
        canvas.drawCircle(halfWidth - halfRadius, faceTop - radius - unit, halfUnit, strokePaint);
        canvas.drawCircle(halfWidth + halfRadius, faceTop - radius - unit, halfUnit, strokePaint);
        // Three concentric rings centred threeQuarters above the bottom edge (y 1650 for a 1080 x
        // 1920 view; radii 90, 60 and 45), each drawn blurred with fillPaint and then outlined in
        // colors[1].
        strokePaint.setColor(Color.parseColor(colors[1]));
        canvas.drawCircle(halfWidth, height - threeQuarters, quarter, fillPaint);
        canvas.drawCircle(halfWidth, height - threeQuarters, quarter, strokePaint);
        canvas.drawCircle(halfWidth, height - threeQuarters, sixth, fillPaint);
        canvas.drawCircle(halfWidth, height - threeQuarters, sixth, strokePaint);
        canvas.drawCircle(halfWidth, height - threeQuarters, eighth, fillPaint);
        canvas.drawCircle(halfWidth, height - threeQuarters, eighth, strokePaint);
    }
}
