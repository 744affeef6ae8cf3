/*
 * Draws a fixed radial ornament on a black background in one colour taken from colors[0], and lets
 * the brightness setting rewrite that colour and trigger a redraw. The constructor picks the
 * starting colour pair and derives size-relative metrics (inset, strokeUnit) from the measured
 * width. onDraw then places every shape by polar coordinates around the view centre, reusing one
 * Paint and one Path. Two loops of eight steps each turn 45 degrees per step, so each motif
 * repeats eight times around the circle, and the second set is offset by 22.5 degrees to sit
 * between the first. The shared point and radius fields are overwritten as scratch space during
 * every draw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.config.LauncherHelper;
import app.util.ViewUtils;

public final class RadialPatternView extends ColorPickerBase {

    /**
     * All radii scale with the width only; the height is used only to place the vertical centre.
     */
    public final int size, height;
    public final Paint paint;
    public final Path path;
    /**
     * Base line thickness, width/35 by integer division, e.g. 20 for a 700-pixel width; stroke
     * widths and dot radii below are fractions of it.
     */
    public final int strokeUnit;
    /**
     * Radial offset of 24% of the width, e.g. 168 for width 700, added to the radii of the thick
     * outline in the second loop.
     */
    public final int inset;

    public final String colorSuffix;

    /**
     * onDraw reads only colors[0], which Color.parseColor must accept.
     */
    public String[] colors;

    /**
     * These are rewritten on every onDraw pass; after a draw they hold the values of the last
     * shape computed.
     */
    public int ringRadius1, ringRadius2, ringRadius3, ringRadius4;
    public int centerX, centerY;
    public double angle0, angle1, angle2, angle3, angle4;
    public float pt0X, pt0Y, pt1X, pt1Y, pt2X, pt2Y, pt3X, pt3Y, pt4X, pt4Y, pt5X, pt5Y;

    public RadialPatternView(final int measuredWidth, final int measuredHeight,
                             final int colorIndex, final Context context, final String colorSuffix) {
        super(context);
        this.colorSuffix = colorSuffix;

        // With index -1 and a non-null suffix, the colour is built from the suffix and the value
        // 20, the same number getDefaultBrightness reports.
        if (colorIndex == -1 && colorSuffix != null) {
            colors = new String[] {
                    ViewUtils.appendValueText(20, new StringBuilder("#"), colorSuffix),
                    "#000000" };
        } else {
            // This class's list always has exactly one entry, so every index other than the -1
            // case yields the same pair, either directly or through the fallback to entry 0.
            final List<String[]> colorList = getPossibleColorList();
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size())
                colors = colorList.get(0);
            else {
                colors = colorList.get(colorIndex);
            }
        }
        this.size = measuredWidth;
        this.height = measuredHeight;
        this.inset = measuredWidth * 24 / 100;
        strokeUnit = measuredWidth / 35;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public int getDefaultBrightness() {
            return 20;
        }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[] { "#3300ff00", "#000000" });
        return list;
    }

    @Override
    public final void setBrightness(final int brightness)
    {
        // The text from LauncherHelper.percentToHexAlpha goes between '#' and colorSuffix, and the
        // joined string must be a #RRGGBB or #AARRGGBB form for Color.parseColor in onDraw.
        // invalidate() schedules the redraw that picks the new colour up.
        colors = new String[] {
            "#" + LauncherHelper.percentToHexAlpha(brightness) + colorSuffix,
            "#000000" };
        invalidate();
    }

    @Override
    public final void onColorChanged() {}

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each draw starts from a fully black canvas.
        canvas.drawColor(Color.BLACK);

        // common variables
        final Paint paint = this.paint;
        final Path path = this.path;
        float x0, y0;
        paint.setStyle(Paint.Style.STROKE);
        // This is the only explicit colour set before the loops; later shapes use whatever colour
        // the paint holds after each CanvasPathOps.setPaint call and after the black set in the
        // second loop.
        paint.setColor(Color.parseColor(colors[0]));
        final int size = this.size;
        final int strokeUnit = this.strokeUnit;
        float y1;
        float x1;

        centerX = size / 2;
        centerY = height / 2;
        angle0 = 0;
        angle1 = 15;
        angle2 = -15;

        // First motif, drawn at 0, 45, ..., 315 degrees.
        for (int i = 0; i <= 7; i++) {
            paint.setStrokeWidth(strokeUnit / 4);

            // For width 700 these radii are 210, 245 and 364 pixels.
            ringRadius1 = 30 * size / 100;
            ringRadius2 = 35 * size / 100;
            ringRadius3 = 52 * size / 100;

            // Kite outline: the inner tip is at 30% on the spoke, two side points are at 35%
            // turned 15 degrees either way, and the outer tip is at 52% on the spoke.
            pt0X = (float) (ViewUtils.cosDegrees(angle0, ringRadius1) + centerX);
            pt0Y = (float) (ViewUtils.sinDegrees(angle0, ringRadius1) + centerY);

            pt1X = (float) (ViewUtils.cosDegrees(angle1, ringRadius2) + centerX);
            pt1Y = (float) (ViewUtils.sinDegrees(angle1, ringRadius2) + centerY);

            pt3X = (float) (ViewUtils.cosDegrees(angle2, ringRadius2) + centerX);
            pt3Y = (float) (ViewUtils.sinDegrees(angle2, ringRadius2) + centerY);

            pt2X = (float) (ViewUtils.cosDegrees(angle0, ringRadius3) + centerX);
            pt2Y = (float) (ViewUtils.sinDegrees(angle0, ringRadius3) + centerY);

            path.reset();
            path.moveTo(pt0X, pt0Y);
            path.lineTo(pt1X, pt1Y);
            path.lineTo(pt2X, pt2Y);
            path.lineTo(pt3X, pt3Y);
            path.close();
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            // A filled dot of radius strokeUnit/4 (5 for width 700) sits on the spoke at the
            // kite's 35% ring. Stroke style is restored right after so the following outlines are
            // not filled.
            ringRadius1 = 35 * size / 100;
            pt0X = (float) (ViewUtils.cosDegrees(angle0, ringRadius1) + centerX);
            pt0Y = (float) (ViewUtils.sinDegrees(angle0, ringRadius1) + centerY);
            canvas.drawCircle(pt0X, pt0Y, strokeUnit / 4, paint);
            paint.setStyle(Paint.Style.STROKE);

            paint.setStrokeWidth(strokeUnit / 6);

            // The hexagon is centred at 14% of the width along the spoke (98 for width 700) with a
            // 5% radius (35); that radius is computed in integer arithmetic before becoming a
            // float.
            ringRadius1 = 14 * size / 100;
            pt0X = (float) (ViewUtils.cosDegrees(angle0, ringRadius1) + centerX);
            pt0Y = (float) (ViewUtils.sinDegrees(angle0, ringRadius1) + centerY);

            x0 = pt0X;
            y0 = pt0Y;
            float radius = 5 * size / 100;
            paint.setStyle(Paint.Style.STROKE);
            // Float division here gives, e.g., 20/6f ≈ 3.33.
            paint.setStrokeWidth(strokeUnit / 6f);

            // hexagon around the inner point
            path.reset();
            path.moveTo((float) ViewUtils.polarX(0, radius, x0),
                        (float) ViewUtils.polarY(0, radius, y0));
            // Vertex 0 came from moveTo, so the loop adds vertices 1 to 5 at 60-degree steps given
            // in radians, and close() draws the sixth edge back to the start.
            for (int q = 1; q < 6; q++) {

                double angle = q * 60 * Math.PI / 180.0;
                x1 = (float) ViewUtils.polarX(angle, radius, x0);
                y1 = (float) ViewUtils.polarY(angle, radius, y0);
                path.lineTo(x1, y1);
            }
            path.close();
            CanvasPathOps.setPaint(colors[0], paint, canvas, path, paint);

            // After eight steps the angles have turned a full 360 degrees; they are reassigned
            // before the next loop.
            angle0 += 45;
            angle1 += 45;
            angle2 += 45;
        }

        //rings
        angle0 = 22.5f;
        angle1 = 22.5f + 8f;
        angle2 = 16f;
        angle3 = 22.5f + 7f;
        angle4 = 16f;

        for(int j = 0; j<=7; j++) {

            paint.setStrokeWidth(strokeUnit / 4);
            // Filled six-point blade: 38% on the spoke at 22.5 degrees, 45% and 53% at 30.5 and
            // 29.5 degrees, 60% back on the spoke, then 53% and 45% at 16 degrees.
            paint.setStyle(Paint.Style.FILL);

            ringRadius1 = 38 * size /100;
            ringRadius2 = 45 * size /100;
            ringRadius3 = 53 * size /100;
            ringRadius4 = 60 * size /100;

            pt0X = (float)(ViewUtils.cosDegrees(angle0, ringRadius1) + centerX);
            pt0Y = (float)(ViewUtils.sinDegrees(angle0, ringRadius1) + centerY);

            pt1X = (float)(ViewUtils.cosDegrees(angle1, ringRadius2) + centerX);
            pt1Y = (float)(ViewUtils.sinDegrees(angle1, ringRadius2) + centerY);

            pt2X = (float)(ViewUtils.cosDegrees(angle3, ringRadius3) + centerX);
            pt2Y = (float)(ViewUtils.sinDegrees(angle3, ringRadius3) + centerY);

            pt4X = (float)(ViewUtils.cosDegrees(angle0, ringRadius4) + centerX);
            pt4Y = (float)(ViewUtils.sinDegrees(angle0, ringRadius4) + centerY);

            pt5X = (float)(ViewUtils.cosDegrees(angle4, ringRadius3) + centerX);
            pt5Y = (float)(ViewUtils.sinDegrees(angle4, ringRadius3) + centerY);

            pt3X = (float)(ViewUtils.cosDegrees(angle2, ringRadius2) + centerX);
            pt3Y = (float)(ViewUtils.sinDegrees(angle2, ringRadius2) + centerY);

            path.reset();
            path.moveTo(pt0X, pt0Y);
            path.lineTo(pt1X, pt1Y);
            path.lineTo(pt2X, pt2Y);
            path.lineTo(pt4X, pt4Y);
            path.lineTo(pt5X, pt5Y);
            path.lineTo(pt3X, pt3Y);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStrokeWidth(strokeUnit);
            paint.setStyle(Paint.Style.STROKE);

            // The same six angles are redrawn as a stroke strokeUnit wide, pushed outward by
            // inset. The first radius is computed inline, e.g. 266 + 168 = 434 for width 700; the
            // other three come from ViewUtils.mulDivAdd with the same percentages and inset.
            ringRadius1 = ((38 * size) / 100) + inset;
            ringRadius2 = ViewUtils.mulDivAdd(size, 45, 100, inset);
            ringRadius3 = ViewUtils.mulDivAdd(size, 53, 100, inset);
            ringRadius4 = ViewUtils.mulDivAdd(size, 60, 100, inset);

            pt0X = (float)(ViewUtils.cosDegrees(angle0, ringRadius1) + centerX);
            pt0Y = (float)(ViewUtils.sinDegrees(angle0, ringRadius1) + centerY);

            pt1X = (float)(ViewUtils.cosDegrees(angle1, ringRadius2) + centerX);
            pt1Y = (float)(ViewUtils.sinDegrees(angle1, ringRadius2) + centerY);

            pt2X = (float)(ViewUtils.cosDegrees(angle3, ringRadius3) + centerX);
            pt2Y = (float)(ViewUtils.sinDegrees(angle3, ringRadius3) + centerY);

            pt4X = (float)(ViewUtils.cosDegrees(angle0, ringRadius4) + centerX);
            pt4Y = (float)(ViewUtils.sinDegrees(angle0, ringRadius4) + centerY);

            pt5X = (float)(ViewUtils.cosDegrees(angle4, ringRadius3) + centerX);
            pt5Y = (float)(ViewUtils.sinDegrees(angle4, ringRadius3) + centerY);

            pt3X = (float)(ViewUtils.cosDegrees(angle2, ringRadius2) + centerX);
            pt3Y = (float)(ViewUtils.sinDegrees(angle2, ringRadius2) + centerY);

            path.reset();
            path.moveTo(pt0X, pt0Y);
            path.lineTo(pt1X, pt1Y);
            path.lineTo(pt2X, pt2Y);
            path.lineTo(pt4X, pt4Y);
            path.lineTo(pt5X, pt5Y);
            path.lineTo(pt3X, pt3Y);
            path.close();
            canvas.drawPath(path, paint);

            paint.setStrokeWidth(strokeUnit / 4);

            // Outer kite at 75%, 85% and 95% of the width, e.g. 525, 595 and 665 for width 700.
            // These radii reach past the 350-pixel half-width, so the canvas clips the tips near
            // its edges.
            ringRadius1 = 75 * size / 100;
            ringRadius2 = 85 * size / 100;
            ringRadius3 = 95 * size / 100;

            pt0X = (float)(ViewUtils.cosDegrees(angle0, ringRadius1) + centerX);
            pt0Y = (float)(ViewUtils.sinDegrees(angle0, ringRadius1) + centerY);

            // This side point uses angle1 minus one degree, 29.5 on the first step, computed with
            // Math directly.
            pt1X = (float)(ringRadius2 * Math.cos(Math.toRadians(angle1 - 1f)) + centerX);
            pt1Y = (float)(ringRadius2 * Math.sin(Math.toRadians(angle1 - 1f)) + centerY);

            pt3X = (float)(ViewUtils.cosDegrees(angle2, ringRadius2) + centerX);
            pt3Y = (float)(ViewUtils.sinDegrees(angle2, ringRadius2) + centerY);

            pt2X = (float)(ViewUtils.cosDegrees(angle0, ringRadius3) + centerX);
            pt2Y = (float)(ViewUtils.sinDegrees(angle0, ringRadius3) + centerY);

            path.reset();
            path.moveTo(pt0X, pt0Y);
            path.lineTo(pt1X, pt1Y);
            path.lineTo(pt2X, pt2Y);
            path.lineTo(pt3X, pt3Y);
            path.close();

            // The kite is first stroked in black, then passed with colors[0] to
            // CanvasPathOps.setPaint.
            paint.setColor(Color.BLACK);
            canvas.drawPath(path, paint);
            CanvasPathOps.setPaint(colors[0], paint, canvas, path, paint);

            angle0 += 45;
            angle1 += 45;
            angle2 += 45;
            angle3 += 45;
            angle4 += 45;
        }

        // Two concentric rings at the centre with radii strokeUnit/2 and strokeUnit/4 (10 and 5
        // for width 700), drawn in whatever colour the paint holds after the loop.
        paint.setStrokeWidth(strokeUnit / 4);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(centerX, centerY, strokeUnit / 2, paint);

        canvas.drawCircle(centerX, centerY, strokeUnit / 4, paint);
    }
}
