/*
 * Paints a decorative sun-like pattern on a black background: a central disc with zigzag bands,
 * rings of small circles around it, bent rays further out, and a wave along the top and bottom
 * edges. The constructor derives every size from the view width as multiples of width/60 and picks
 * the two-color pair from either the base color or an entry of getPossibleColorList. setBrightness
 * rebuilds that pair from the stored hex and calls invalidate, so the next onDraw repaints with
 * it. onDraw recomputes center and radius on each pass and reuses one Paint and one Path, setting
 * style, color and stroke width before each shape.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;


public final class SunPickerView extends ColorPickerBase {
    /**
     * unit is width/60 with integer division, so width 600 gives 10 and width 610 also gives 10; a
     * width under 60 gives 0, which collapses every circle radius and unit-based offset to zero.
     */
    public final int unit;
    public final int tickOffset;
    public final int controlOffset;
    public final String colorHex;
    /**
     * Same ratio kept as a float, so width 610 gives about 10.17 where unit is 10; in onDraw only
     * the ring spacing uses it.
     */
    public final float unitScale;
    public final int contentWidth;
    public final int width;
    public final int height;
    /**
     * centerX, centerY and radius are assigned at the start of every onDraw, so they read 0 until
     * the first draw.
     */
    public float centerX;
    public float centerY;
    public float radius;
    public final int smallOffset;
    public final int mediumOffset;
    public final int largeOffset;
    public final int router;
    public final int thirdWidth;
    public final int halfWidth;
    /**
     * Shared by every shape in onDraw; each block resets the path and sets paint state, because
     * whatever the previous block left set carries over otherwise.
     */
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Index 0 is the outline, ray and wave color, and index 1 is the dot fill and zigzag color;
     * both must be strings Color.parseColor accepts, or it throws IllegalArgumentException during
     * onDraw.
     */
    public String[] colorPair;

    public SunPickerView(int width, int height, int colorType, Context context, String baseColor) {
        super(context);

        this.colorHex = baseColor;
        this.width = width;
        this.height = height;

        // Worked example for width 600: unit 10, k3 30, contentWidth 450; the fields below then
        // give router 130, offsets 20, 50 and 70, controlOffset 120, thirdWidth 200 and halfWidth
        // 300.
        final int unit = width/60,
                k3 = unit*3,
                contentWidth = width*3/4;
        this.unit = unit;
        this.unitScale = width / 60.0F;
        this.tickOffset = k3;
        this.contentWidth = contentWidth;
        this.router = unit * 13;
        this.smallOffset = unit * 2;
        this.mediumOffset = unit * 5;
        this.largeOffset = unit * 7;
        this.controlOffset = width/5;
        this.thirdWidth = width / 3;
        this.halfWidth = width / 2;
        new RectF();

        paint.setStyle(Paint.Style.STROKE);
        // Gives 7.5 for width 600, but onDraw sets its own stroke width before drawing anything,
        // so this value only lasts until the first draw.
        paint.setStrokeWidth(k3 / 4.0F);

        //initialize default color
        paint.setColor(Color.WHITE);

        // With colorType -1 and a base color, the first entry is built by
        // ViewUtils.appendValueText from 30 (the same value getDefaultBrightness returns), a "#"
        // prefix and baseColor, and the fill becomes "#000000".
        if (colorType == -1 && baseColor != null) {
            colorPair = new String[]{ViewUtils.appendValueText(30, new StringBuilder("#"), baseColor), "#000000"};
        } else {
            final List<String[]> colorPairs = getPossibleColorList();

            // A colorType outside the list, such as 7 with five entries or -1 with a null
            // baseColor, falls back to the first entry.
            if (colorPairs != null && colorType >= 0 && colorType < colorPairs.size()) {
                colorPair = colorPairs.get(colorType);
            } else {
                colorPair = colorPairs.get(0);
            }
        }
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public final void setBrightness(int brightness) {
        // The stored colorHex is prefixed with "#" and the result of percentToHexAlpha; the fill
        // is reset to "#000000" even when the constructor took a list entry, and invalidate
        // schedules onDraw to repaint with the new pair.
        colorPair = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + colorHex, "#000000"};

        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on each call with five entries, so valid colorType values are 0 to 4;
        // the first two entries are identical, and onDraw reads only the first two strings of
        // each.
        final List<String[]> result = new LinkedList<>();
        result.add(new String[]{"3CA55C", "3CA55C", "000000"});
        result.add(new String[]{"3CA55C", "3CA55C", "000000"});
        result.add(new String[]{"81CDC2", "3CA55C", "000000"});
        result.add(new String[]{"FFFFFF", "3CA55C", "000000"});
        result.add(new String[]{"ad1a53", "3CA55C", "000000"});
        return result;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Used only by the edge waves, as an x offset for their last control point.
        int u8 = unit * 8;

        // Fills the whole canvas first, so nothing drawn by super.onDraw stays visible.
        canvas.drawColor(Color.parseColor("#000000"));

        // The integer divisions happen before the float assignment, so height 701 gives 350, not
        // 350.5; radius is 75 for width 600.
        centerY = height / 2;
        centerX = width / 2;
        radius = width / 8;
        paint.setColor(Color.parseColor(colorPair[0]));
        paint.setStyle(Paint.Style.STROKE);
        // unit / 6 is integer division: it is 1 for unit 10 and 0 when unit is below 6 (width
        // under 360), and Android draws a zero stroke width as a hairline.
        paint.setStrokeWidth(unit / 6);

        // eight rings of outlined circles, each ring slightly wider and turned further
        for (int ring = 0; ring < 8; ring++) {
            for (int degrees = 0; degrees < 360; degrees += 30) {
                // 0.0174532... is pi/180; the angle is ring*10 degrees plus the spoke angle in
                // radians plus a constant 10.0 in radians, so 8 rings of 12 spokes give 96
                // outlined circles.
                double angle = ring * 10 * 0.017453292519943295 + (degrees * 0.017453292519943295 + 10.0);
                // Distance grows by half of unitScale per ring: for width 600 it runs 75, 80, ...,
                // 110.
                float ringRadius = unitScale / 2.0F * ring + radius;
                canvas.drawCircle(
                        (float) ViewUtils.polarX(angle, ringRadius, centerX),
                        (float) ViewUtils.polarY(angle, ringRadius, centerY),
                        unit * 2,
                        paint
                );
            }
        }

        // filled circles with an outline, on rings around the center
        for (int degrees = 0; degrees < 360; degrees += 30) {
            // 0.1745... is 10 degrees, so the 12 circles sit at 10, 40, ..., 340 degrees on the
            // disc edge.
            double angle = 0.17453292519943295 + degrees * 0.017453292519943295;
            float px = (float) ViewUtils.polarX(angle, radius, centerX);
            float py = (float) ViewUtils.polarY(angle, radius, centerY);

            // Fill with colorPair[1] comes before the outline in colorPair[0]; the order keeps the
            // outline visible, and reversing it would hide the outline's inner half.
            paint.setColor(Color.parseColor(colorPair[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(px, py, unit * 2, paint);
            paint.setColor(Color.parseColor(colorPair[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(px, py, unit * 2, paint);
        }

        // Step 52 runs 0, 52, ..., 312, giving seven circles with a 48-degree gap before the
        // first; distance is radius plus 5 units (125 for width 600), starting at 10 degrees.
        for (int degrees = 0; degrees < 360; degrees += 52) {
            double angle = degrees * 0.017453292519943295 + 0.17453292519943295;
            float px = (float) ViewUtils.polarX(angle, radius + unit * 5, centerX);
            float py = (float) ViewUtils.polarY(angle, radius + unit * 5, centerY);

            paint.setColor(Color.parseColor(colorPair[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(px, py, unit * 2, paint);
            paint.setColor(Color.parseColor(colorPair[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(px, py, unit * 2, paint);
        }

        // Same seven-circle pattern, turned to 25 degrees and placed 6 units out.
        for (int degrees = 0; degrees < 360; degrees += 52) {
            double angle = degrees * 0.017453292519943295 + 0.4363323129985824;
            float px = (float) ViewUtils.polarX(angle, radius + unit * 6, centerX);
            float py = (float) ViewUtils.polarY(angle, radius + unit * 6, centerY);

            paint.setColor(Color.parseColor(colorPair[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(px, py, unit * 2, paint);
            paint.setColor(Color.parseColor(colorPair[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(px, py, unit * 2, paint);
        }

        // Turned to 40 degrees, 7 units out.
        for (int degrees = 0; degrees < 360; degrees += 52) {
            double angle = degrees * 0.017453292519943295 + 0.6981317007977318;
            float px = (float) ViewUtils.polarX(angle, radius + unit * 7, centerX);
            float py = (float) ViewUtils.polarY(angle, radius + unit * 7, centerY);

            paint.setColor(Color.parseColor(colorPair[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(px, py, unit * 2, paint);
            paint.setColor(Color.parseColor(colorPair[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(px, py, unit * 2, paint);
        }

        // Turned to 55 degrees, 8 units out.
        for (int degrees = 0; degrees < 360; degrees += 52) {
            double angle = degrees * 0.017453292519943295 + 0.9599310885968813;
            float px = (float) ViewUtils.polarX(angle, radius + unit * 8, centerX);
            float py = (float) ViewUtils.polarY(angle, radius + unit * 8, centerY);

            paint.setColor(Color.parseColor(colorPair[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(px, py, unit * 2, paint);
            paint.setColor(Color.parseColor(colorPair[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(px, py, unit * 2, paint);
        }

        // Twelve circles, 30 degrees apart from a 65-degree start, at the same 8-unit distance as
        // the previous ring.
        for (int degrees = 0; degrees < 360; degrees += 30) {
            double angle = degrees * 0.017453292519943295 + 1.1344640137963142;
            float px = (float) ViewUtils.polarX(angle, radius + unit * 8, centerX);
            float py = (float) ViewUtils.polarY(angle, radius + unit * 8, centerY);

            paint.setColor(Color.parseColor(colorPair[1]));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(px, py, unit * 2, paint);
            paint.setColor(Color.parseColor(colorPair[0]));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            canvas.drawCircle(px, py, unit * 2, paint);
        }

        // outer rays: a bent line and a short stroke every 60 degrees
        for (int degrees = 0; degrees < 360; degrees += 60) {
            // Six repetitions, one per 60 degrees.
            double base = degrees * 0.017453292519943295;

            // Bent line from radius + router at +10 degrees, in to radius + 10 units at +15, and
            // out again at +40; for width 600 that is 205, 175, 205.
            double angle0 = base + 0.17453292519943295;
            float px0 = (float) ViewUtils.polarX(angle0, radius + router, centerX);
            float py0 = (float) ViewUtils.polarY(angle0, radius + router, centerY);
            double angle1 = base + 0.2617993877991494;
            float px1 = (float) ViewUtils.polarX(angle1, radius + unit * 10, centerX);
            float py1 = (float) ViewUtils.polarY(angle1, radius + unit * 10, centerY);
            double angle2 = base + 0.6981317007977318;
            float px2 = (float) ViewUtils.polarX(angle2, radius + router, centerX);
            float py2 = (float) ViewUtils.polarY(angle2, radius + router, centerY);

            // No color is set here, so the rays take colorPair[0] left by the last outline.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(px0, py0);
            path.lineTo(px1, py1);
            path.lineTo(px2, py2);
            canvas.drawPath(path, paint);

            // Short stroke from radius + 12 units at +50 degrees to radius + 9 units at +60
            // degrees, 195 to 165 for width 600.
            double angle3 = base + 0.8726646259971648;
            float px3 = (float) ViewUtils.polarX(angle3, radius + unit * 12, centerX);
            float py3 = (float) ViewUtils.polarY(angle3, radius + unit * 12, centerY);
            double angle4 = base + 1.0471975511965976;
            float px4 = (float) ViewUtils.polarX(angle4, radius + unit * 9, centerX);
            float py4 = (float) ViewUtils.polarY(angle4, radius + unit * 9, centerY);

            path.reset();
            path.moveTo(px3, py3);
            path.lineTo(px4, py4);
            canvas.drawPath(path, paint);
        }

        // Color stays colorPair[0], so the outer dots use the outline color.
        paint.setStyle(Paint.Style.FILL);

        // small dots on the outermost ring
        for (int degrees = 0; degrees < 360; degrees += 30) {
            // Twelve dots at radius + 18 units (255 for width 600); their radius unit / 4 is
            // integer division, 2 for unit 10 and 0 when unit is below 4.
            double angle = degrees * 0.017453292519943295 + 1.1344640137963142;
            float px = (float) ViewUtils.polarX(angle, radius + unit * 18, centerX);
            float py = (float) ViewUtils.polarY(angle, radius + unit * 18, centerY);
            canvas.drawCircle(px, py, unit / 4, paint);
        }

        // The disc is drawn after the rings and rays so it covers their inner parts; the second
        // fill covers the first, so the disc shows colorPair[0], and the color then switches to
        // colorPair[1] for the zigzags.
        paint.setColor(Color.parseColor(colorPair[1]));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(Color.parseColor(colorPair[0]));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(Color.parseColor(colorPair[1]));

        // zigzag patterns inside the center disc
        for (int degrees = 0; degrees < 360; degrees += 15) {
            // Twenty-four zigzags, 15 degrees apart, each spanning +5 to +15 degrees and running
            // radius - 2 units, radius - 1 unit, radius - 2 units (55, 65, 55 for width 600).
            double base = degrees * 0.017453292519943295;

            double angle0 = base + 0.08726646259971647;
            float px0 = (float) ViewUtils.polarX(angle0, radius - smallOffset, centerX);
            float py0 = (float) ViewUtils.polarY(angle0, radius - smallOffset, centerY);
            double angle1 = base + 0.17453292519943295;
            float px1 = (float) ViewUtils.polarX(angle1, radius - unit, centerX);
            float py1 = (float) ViewUtils.polarY(angle1, radius - unit, centerY);
            double angle2 = base + 0.2617993877991494;
            float px2 = (float) ViewUtils.polarX(angle2, radius - smallOffset, centerX);
            float py2 = (float) ViewUtils.polarY(angle2, radius - smallOffset, centerY);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(px0, py0);
            path.lineTo(px1, py1);
            path.lineTo(px2, py2);
            canvas.drawPath(path, paint);
        }

        for (int degrees = 0; degrees < 360; degrees += 15) {
            // Second band, spanning +10 to +20 degrees at 25, 35, 25 for width 600.
            double base = degrees * 0.017453292519943295;

            double angle0 = base + 0.17453292519943295;
            float px0 = (float) ViewUtils.polarX(angle0, radius - mediumOffset, centerX);
            float py0 = (float) ViewUtils.polarY(angle0, radius - mediumOffset, centerY);
            double angle1 = base + 0.2617993877991494;
            float px1 = (float) ViewUtils.polarX(angle1, radius - unit * 4, centerX);
            float py1 = (float) ViewUtils.polarY(angle1, radius - unit * 4, centerY);
            double angle2 = base + 0.3490658503988659;
            float px2 = (float) ViewUtils.polarX(angle2, radius - mediumOffset, centerX);
            float py2 = (float) ViewUtils.polarY(angle2, radius - mediumOffset, centerY);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(px0, py0);
            path.lineTo(px1, py1);
            path.lineTo(px2, py2);
            canvas.drawPath(path, paint);
        }

        for (int degrees = 0; degrees < 360; degrees += 15) {
            // Innermost band at 5, 10, 5 for width 600; unit * 13 / 2 is integer math, 65 for unit
            // 10 and 58 for unit 9, and the band stays outside the center only while 7 units is
            // less than radius.
            double base = degrees * 0.017453292519943295;

            double angle0 = base + 0.17453292519943295;
            float px0 = (float) ViewUtils.polarX(angle0, radius - largeOffset, centerX);
            float py0 = (float) ViewUtils.polarY(angle0, radius - largeOffset, centerY);
            double angle1 = base + 0.2617993877991494;
            float px1 = (float) ViewUtils.polarX(angle1, radius - unit * 13 / 2, centerX);
            float py1 = (float) ViewUtils.polarY(angle1, radius - unit * 13 / 2, centerY);
            double angle2 = base + 0.3490658503988659;
            float px2 = (float) ViewUtils.polarX(angle2, radius - largeOffset, centerX);
            float py2 = (float) ViewUtils.polarY(angle2, radius - largeOffset, centerY);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(unit / 6);
            path.reset();
            path.moveTo(px0, py0);
            path.lineTo(px1, py1);
            path.lineTo(px2, py2);
            canvas.drawPath(path, paint);
        }

        // Reused by all four waves: value1 is the wave depth and value2 half of it.
        float value1, value2;

        // wave along the top edge, thick then thin
        paint.setStyle(Paint.Style.STROKE);
        // Waves switch back to colorPair[0] after the zigzags used colorPair[1].
        paint.setColor(Color.parseColor(colorPair[0]));
        paint.setStrokeWidth(unit);
        // height / 7 is integer division; for height 700 and width 600 the thick top wave runs
        // from (0, 90) down to (150, 0), through (200, 16.7) to (450, 10), ticks right to (480,
        // 10), curls to (480, 75) and ends at (600, 100).
        value1 = height / 7;
        path.reset();
        path.moveTo(0, value1 - (value1 / 10f));
        value2 = (value1 / 2f);
        // value1 - value1 is 0, so this segment ends on the top edge at a quarter of the width.
        path.quadTo(controlOffset, value2, width * 2 / 8, value1 - value1);
        path.quadTo(thirdWidth - smallOffset, (value1 / 8f), thirdWidth, (value1 / 6f));
        path.quadTo(halfWidth + smallOffset, (3f * value1 / 4f), contentWidth, value1 / 10f);
        path.lineTo(contentWidth + tickOffset, (value1 / 10f));
        path.quadTo(contentWidth - tickOffset, (value1 / 4f), contentWidth + tickOffset, value2 + (value1 / 4f));
        path.quadTo(contentWidth + u8, value1, width, value1);
        canvas.drawPath(path, paint);
        //--
        paint.setStrokeWidth(unit / 6);
        // The thin wave uses height / 12 (58 for height 700), and its first segment ends at
        // -value1 / 10, just above the top edge, where the thick wave ends at 0.
        value1 = height / 12;
        path.reset();
        path.moveTo(0, value1 - (value1 / 10f));
        value2 = (value1 / 2f);
        path.quadTo(controlOffset, value2, width * 2 / 8, -value1 / 10f);
        path.quadTo(thirdWidth - smallOffset, (value1 / 8f), thirdWidth, (value1 / 6f));
        path.quadTo(halfWidth + smallOffset, (3f * value1 / 4f), contentWidth, (value1 / 10f));
        path.lineTo(contentWidth + tickOffset, value1 / 10f);
        path.quadTo(contentWidth - tickOffset, (value1 / 4f), contentWidth + tickOffset, value2 + (value1 / 4f));
        path.quadTo(contentWidth + u8, value1, width, value1);
        canvas.drawPath(path, paint);

        // wave along the bottom edge, thick then thin
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colorPair[0]));
        paint.setStrokeWidth(unit);
        // Bottom waves mirror the top ones by replacing each y with height minus y.
        value1 = height / 7;
        path.reset();
        path.moveTo(0, height - value1 + (value1 / 10f));
        value2 = (value1 / 2f);
        // height - value1 + value1 equals height, so this segment ends on the bottom edge.
        path.quadTo(controlOffset, height - value2, width * 2 / 8, height - value1 + value1);
        path.quadTo(thirdWidth - smallOffset, height - (value1 / 8f), thirdWidth, height - (value1 / 6f));
        // Where the top wave uses 3 * value1 / 4, the control y here comes from
        // ViewUtils.subtractMulDiv with value1, 3, 4 and height.
        path.quadTo(halfWidth + smallOffset, ViewUtils.subtractMulDiv(value1, 3.0F, 4.0F, height), contentWidth, height - (value1 / 10f));
        path.lineTo(contentWidth + tickOffset, height - (value1 / 10f));
        path.quadTo(contentWidth - tickOffset, height - (value1 / 4f), contentWidth + tickOffset, height - value2 - (value1 / 4f));
        path.quadTo(contentWidth + u8, height - value1, width, height - value1);
        canvas.drawPath(path, paint);
        //--
        paint.setStrokeWidth(unit / 6);
        value1 = height / 12;
        path.reset();
        path.moveTo(0, height - value1 + (value1 / 10f));
        value2 = (value1 / 2f);
        // Ends at height + value1 / 10, just below the bottom edge, mirroring the thin top wave's
        // -value1 / 10.
        path.quadTo(controlOffset, height - value2, width * 2 / 8, height + (value1 / 10f));
        path.quadTo(thirdWidth - smallOffset, height - (value1 / 8f), thirdWidth, height - (value1 / 6f));
        path.quadTo(halfWidth + smallOffset, ViewUtils.subtractMulDiv(value1, 3.0F, 4.0F, height), contentWidth, height - (value1 / 10f));
        path.lineTo(contentWidth + tickOffset, height - (value1 / 10f));
        // tickOffset + contentWidth is the same sum as in the thick bottom wave, so the curl ends
        // at the same x.
        path.quadTo(contentWidth - tickOffset, height - (value1 / 4f), tickOffset + contentWidth, height - value2 - (value1 / 4f));
        path.quadTo(contentWidth + u8, height - value1, width, height - value1);
        canvas.drawPath(path, paint);
    }
}
