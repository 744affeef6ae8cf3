/*
 * Fills the view with black and draws one translucent color as a glowing ring, three thin
 * concentric rings, a rounded square wave through the center, and many dot-ended traces. Some
 * traces radiate from the center; others run in from the top, bottom and left edges. The
 * constructor fixes all geometry from the width and height passed in and picks a color string,
 * either a preset from getPossibleColorList or one built from a color code; setBrightness rebuilds
 * that string and requests a redraw. onDraw paints the rings and the square wave, then passes the
 * same Paint and Path to drawIcon, which draws the traces. Both drawing methods use those objects
 * and the offset fields as shared scratch state, so drawIcon depends on onDraw resetting
 * strokePaint just before calling it.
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

/**
 * A ColorPickerBase subclass whose whole picture is built from percentages of the width and height
 * given at construction, so one instance draws the same design at any size it is created with.
 */
public final class DialArtView extends ColorPickerBase
{
    /**
     * Width divided by 35 in integer arithmetic; each stroke width is a fraction of it (a half for
     * the glowing ring, a twelfth for the thin rings, a ninth for the traces). A width of 1080
     * gives 30; a width under 35 gives 0, which turns every stroke into a zero-width hairline.
     */
    public final int            strokeUnit;
    /**
     * Paint for the dots at the end of each trace; drawIcon sets its color and FILL style on every
     * call, and onDraw never touches it.
     */
    public final Paint          fillPaint;
    /**
     * Rounds path corners with a 20-pixel radius. Only the center square wave in onDraw uses it,
     * and the reset before drawIcon removes it again, so the traces keep sharp bends.
     */
    public final CornerPathEffect cornerEffect;
    /**
     * One Paint reused for every line, ring and path. onDraw reconfigures it several times and
     * resets it twice, so any setting added to it must be applied again after each reset.
     */
    public final Paint          strokePaint;
    /**
     * Solid-style blur of radius 60 that is applied only to the innermost ring, which gives that
     * ring its glow; the strokePaint.reset() that follows clears it, so nothing else is blurred.
     */
    public final BlurMaskFilter blurMask;
    /**
     * View width. Every x offset uses it, and around the center every y offset uses it as well.
     */
    public int                  size;
    /**
     * One Path reused for every polyline. Each trace normally starts with path.reset(). Where it
     * does not, the previous subpaths stay in the Path and the next drawPath strokes them again.
     */
    public final Path           path;
    /**
     * Color code from the constructor, kept so setBrightness can rebuild the color around it. It
     * is stored even when a preset color was chosen, and in that case it may be null.
     */
    public final String         colorCode;

    /**
     * Center of the view; for a 1080 by 1920 view these are 540 and 960, and every central figure
     * is offset from this point.
     */
    public final float          centerX;
    public final float          centerY;
    /**
     * Scratch distances shared by onDraw and drawIcon. Each is reassigned before every read, so
     * neither method depends on the values the other leaves behind.
     */
    public float                offsetLength;
    public float                stepOffset;
    public float                tempOffset;
    public float                pathX;
    /**
     * Radius of every trace-end dot, width / 130, set at the start of drawIcon; a width of 1080
     * gives about 8.31.
     */
    public float                dotRadius;
    /**
     * Color strings, of which only index 0 is ever read. It must hold a form Color.parseColor
     * accepts, such as #AARRGGBB, because both draw methods parse it on every frame.
     */
    public String[]             colorValues;
    /**
     * View height. Only the edge traces use it, for their y positions; the central figure ignores
     * it and stays round when height differs from width.
     */
    public final int            height;

    /**
     * Computes every size once from the width and height passed in; the drawing methods read these
     * fields and never the view's measured size.
     */
    public DialArtView(Context context, int width, int height,
        int defaultColor, String colorSetupCode, boolean isBtFollowerEnabled)
    {
        super(context);
        System.currentTimeMillis();

        colorCode = colorSetupCode;
        // A preset is used whenever a default index is given or there is no color code. A custom
        // color is built only when defaultColor is -1 and the code is non-null; for example,
        // defaultColor 3 selects the fourth preset.
        if (defaultColor != -1 || colorSetupCode == null)
        {
            final List<String[]> backgroundPossibleColors = getPossibleColorList();
            // Out-of-range indexes fall back to the first preset. With the 20 entries from
            // getPossibleColorList, the values 20, 25 and -2 all give entry 0, and 19 gives the
            // last entry.
            if (backgroundPossibleColors == null || defaultColor < 0
                || defaultColor >= backgroundPossibleColors.size())
            {
                // Also the result when defaultColor is exactly -1 and there is no color code,
                // because -1 fails the defaultColor < 0 test.
                colorValues = backgroundPossibleColors.get(0);
            }
            else
            {
                // Keeps the array built by this call of getPossibleColorList; the rest of the list
                // is dropped.
                colorValues = backgroundPossibleColors.get(defaultColor);
            }
        }
        else
        {
            // Two ways of turning the code into a color string. With the follower flag,
            // ViewUtils.concat receives the fixed prefix "#4D" and the code; otherwise
            // ViewUtils.appendValueText receives 20, a builder holding "#", and the code. 20 is
            // also what getDefaultBrightness returns.
            if (isBtFollowerEnabled)
            {
                colorValues = new String[]
                    {ViewUtils.concat("#4D", colorSetupCode)};
            }
            else
            {
                colorValues = new String[]
                    {ViewUtils.appendValueText(20, new StringBuilder("#"),
                        colorSetupCode)};
            }
        }
        size = width;
        strokeUnit = width / 35;
        path = new Path();
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.size = width;
        this.height = height;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Float division keeps the half pixel for odd sizes: a width of 1081 gives 540.5, not 540.
        centerX = (float)width / 2.0f;
        centerY = (float)height / 2.0f;
        cornerEffect = new CornerPathEffect(20.0f);
        blurMask = new BlurMaskFilter(60.0f, BlurMaskFilter.Blur.SOLID);
    }

    /**
     * Rebuilds the single color string from "#", the value from LauncherHelper.percentToHexAlpha
     * and colorCode, replacing any preset. It then calls invalidate() so onDraw repaints with the
     * new color. If the combined string is not something Color.parseColor accepts, the exception
     * appears at the next draw, not here.
     */
    @Override
    public final void setBrightness(int colorValue)
    {
        colorValues = new String[]
            {"#" + LauncherHelper.percentToHexAlpha(colorValue) + colorCode};
        // invalidate() only schedules the redraw; the new string is parsed later, in onDraw and
        // drawIcon.
        invalidate();
    }

    /**
     * Left empty because both draw methods read colorValues afresh each time, so nothing cached
     * needs refreshing.
     */
    @Override
    public final void onColorChanged()
    {
    }

    // Draws the traces with dot ends around the center and along the edges.
    public final void drawIcon(Canvas icon)
    {
        // Sets the color of both paints on each call, but not the path effect or mask filter, so
        // strokePaint must arrive with those cleared; onDraw ensures this by resetting it just
        // before the call. Color.parseColor throws IllegalArgumentException for a string it cannot
        // read.
        fillPaint.setColor(Color.parseColor(colorValues[0]));
        strokePaint.setColor(Color.parseColor(colorValues[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        // Central traces begin just outside the 17% glowing ring and use width for both axes. At
        // width 1080 this first trace runs left along centerY from x 540 − 190.08 = 349.92 to 540
        // − 388.8 = 151.2 and ends in a dot there.
        offsetLength = (float)size * 17.6f / 100;
        tempOffset = (float)size * 36 / 100;
        dotRadius = (float)size / 130.0f;
        // FILL has no effect on drawLine, which always strokes. The style is switched to STROKE
        // before the first drawPath, because FILL would paint the area a path's bends enclose.
        strokePaint.setStyle(Paint.Style.FILL);
        // For strokeUnit 30 the traces are 30 / 9 ≈ 3.33 pixels wide, which overrides the 30 / 12
        // = 2.5 that onDraw set.
        strokePaint.setStrokeWidth((float)strokeUnit / 9.0f);
        icon.drawLine(centerX - offsetLength, centerY, centerX - tempOffset,
            centerY, strokePaint);
        icon.drawCircle(centerX - tempOffset, centerY, dotRadius, fillPaint);
        // Downward trace with the same 17.6% start and a shorter 25% reach; at width 1080 it spans
        // y 1150.08 to 1230.
        tempOffset = (float)size * 25 / 100;
        icon.drawLine(centerX, centerY + offsetLength, centerX,
            centerY + tempOffset, strokePaint);
        icon.drawCircle(centerX, centerY + tempOffset, dotRadius, fillPaint);
        offsetLength = (float)size * 17.2f / 100;
        tempOffset = (float)size * 23 / 100;
        // A second downward trace 4% right of center; at width 1080 it sits at x 583.2 and runs
        // from y 1145.76 to 1208.4.
        stepOffset = (float)size * 4 / 100;
        icon.drawLine(centerX + stepOffset, centerY + offsetLength,
            centerX + stepOffset, centerY + tempOffset, strokePaint);
        icon.drawCircle(centerX + stepOffset, centerY + tempOffset, dotRadius,
            fillPaint);
        offsetLength = (float)size * 17.6f / 100;
        tempOffset = (float)size * 25 / 100;
        icon.drawLine(centerX, centerY - offsetLength, centerX,
            centerY - tempOffset, strokePaint);
        icon.drawCircle(centerX, centerY - tempOffset, dotRadius, fillPaint);
        stepOffset = (float)size * 4 / 100;
        offsetLength = (float)size * 17.2f / 100;
        // From here on the traces are polylines drawn as paths, and STROKE keeps them as lines.
        strokePaint.setStyle(Paint.Style.STROKE);
        // Clearing the shared Path first keeps the previous trace from being stroked again. At
        // width 1080 this trace rises from (496.8, 774.24) to (496.8, 690); tempOffset then
        // becomes 30%, and the trace bends left to (453.6, 636), where the dot goes.
        path.reset();
        path.moveTo(centerX - stepOffset, centerY - offsetLength);
        path.lineTo(centerX - stepOffset, centerY - tempOffset);
        // The field is read when each call runs, so the second lineTo and the dot both use this
        // 30% value, not the earlier 25%.
        tempOffset = (float)size * 30 / 100;
        path.lineTo(centerX - (stepOffset * 2.0f), centerY - tempOffset);
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX - (stepOffset * 2.0f), centerY - tempOffset,
            dotRadius, fillPaint);
        stepOffset = (float)size * 7 / 100;
        offsetLength = (float)size * 15.9f / 100;
        tempOffset = (float)size * 25 / 100;
        path.reset();
        path.moveTo(centerX - stepOffset, centerY - offsetLength);
        path.lineTo(centerX - stepOffset, centerY - tempOffset);
        tempOffset = (float)size * 33 / 100;
        path.lineTo(centerX - (stepOffset * 2.0f), centerY - tempOffset);
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX - (stepOffset * 2.0f), centerY - tempOffset,
            dotRadius, fillPaint);
        stepOffset = (float)size * 10 / 100;
        offsetLength = (float)size * 14.6f / 100;
        tempOffset = (float)size * 23 / 100;
        icon.drawLine(centerX - stepOffset, centerY - offsetLength,
            centerX - stepOffset, centerY - tempOffset, strokePaint);
        icon.drawCircle(centerX - stepOffset, centerY - tempOffset, dotRadius,
            fillPaint);
        // Upper-left diagonal group. Its x ends come from ViewUtils.mulDivAdd(stepOffset, 2.0f,
        // centerX, stepOffset).
        stepOffset = (float)size * 14.6f / 100;
        offsetLength = (float)size * 10 / 100;
        path.reset();
        path.moveTo(centerX - stepOffset, centerY - offsetLength);
        tempOffset = (float)size * 16 / 100;
        // The same x expression is evaluated for both lineTo points and for the dot, so all three
        // share one x.
        path.lineTo(ViewUtils.mulDivAdd(stepOffset, 2.0f, centerX, stepOffset),
            centerY - tempOffset);
        tempOffset = (float)size * 23 / 100;
        path.lineTo(ViewUtils.mulDivAdd(stepOffset, 2.0f, centerX, stepOffset),
            centerY - tempOffset);
        icon.drawPath(path, strokePaint);
        icon.drawCircle(ViewUtils.mulDivAdd(stepOffset, 2.0f, centerX, stepOffset),
            centerY - tempOffset, dotRadius, fillPaint);
        // Pair of traces mirrored across the horizontal axis: same x values, with y offsets of
        // −offsetLength and +offsetLength. At width 1080 (stepOffset 183.6, offsetLength 54) this
        // trace starts at (356.4, 906), and its dot sits at (540 − 330.48, 960 − 216) = (209.52,
        // 744).
        stepOffset = (float)size * 17 / 100;
        offsetLength = (float)size * 5 / 100;
        path.reset();
        path.moveTo(centerX - stepOffset, centerY - offsetLength);
        path.lineTo(ViewUtils.mulDivAdd(stepOffset, 2.0f, centerX, stepOffset),
            centerY - offsetLength);
        // Each CanvasPathOps helper receives offsetLength, a factor, centerY, the path and an x.
        // The dot that follows is drawn at that same x and at centerY − offsetLength × factor
        // after lineToMinusProduct, or centerY + offsetLength × factor after lineToProductPlus.
        CanvasPathOps.lineToMinusProduct(offsetLength, 2.0f, centerY, path,
            centerX - (stepOffset * 1.8f));
        CanvasPathOps.lineToMinusProduct(offsetLength, 4.0f, centerY, path,
            centerX - (stepOffset * 1.8f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX - (stepOffset * 1.8f),
            centerY - (offsetLength * 4.0f), dotRadius, fillPaint);
        // Mirror of the trace above, below the axis, drawn with lineToProductPlus; only the y
        // signs differ.
        path.reset();
        path.moveTo(centerX - stepOffset, centerY + offsetLength);
        path.lineTo(ViewUtils.mulDivAdd(stepOffset, 2.0f, centerX, stepOffset),
            centerY + offsetLength);
        CanvasPathOps.lineToProductPlus(offsetLength, 2.0f, centerY, path,
            centerX - (stepOffset * 1.8f));
        CanvasPathOps.lineToProductPlus(offsetLength, 4.0f, centerY, path,
            centerX - (stepOffset * 1.8f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX - (stepOffset * 1.8f),
            centerY + (offsetLength * 4.0f), dotRadius, fillPaint);
        stepOffset = (float)size * 14.5f / 100;
        offsetLength = (float)size * 10 / 100;
        path.reset();
        path.moveTo(centerX - stepOffset, centerY + offsetLength);
        path.lineTo(ViewUtils.mulDivAdd(stepOffset, 2.0f, centerX, stepOffset),
            centerY + offsetLength);
        CanvasPathOps.lineToProductPlus(offsetLength, 2.5f, centerY, path,
            centerX - (stepOffset * 1.8f));
        CanvasPathOps.lineToProductPlus(offsetLength, 2.5f, centerY, path,
            centerX - (stepOffset * 2.5f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX - (stepOffset * 2.5f),
            centerY + (offsetLength * 2.5f), dotRadius, fillPaint);
        // Short horizontal stub left of center; at width 1080 it runs at y 1111.2 from x 425.52 to
        // about 333.94, where the dot goes.
        stepOffset = (float)size * 10.6f / 100;
        offsetLength = (float)size * 14 / 100;
        icon.drawLine(centerX - stepOffset, centerY + offsetLength,
            centerX - (stepOffset * 1.8f), centerY + offsetLength, strokePaint);
        icon.drawCircle(centerX - (stepOffset * 1.8f), centerY + offsetLength,
            dotRadius, fillPaint);
        stepOffset = (float)size * 8 / 100;
        offsetLength = (float)size * 15.8f / 100;
        path.reset();
        path.moveTo(centerX - stepOffset, centerY + offsetLength);
        // Both helper calls use the factor 1.5, and the dot 2.5 × stepOffset left of center uses
        // the same factor.
        CanvasPathOps.lineToProductPlus(offsetLength, 1.5f, centerY, path,
            ViewUtils.mulDivAdd(stepOffset, 2.0f, centerX, stepOffset));
        CanvasPathOps.lineToProductPlus(offsetLength, 1.5f, centerY, path,
            centerX - (stepOffset * 2.5f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX - (stepOffset * 2.5f),
            centerY + (offsetLength * 1.5f), dotRadius, fillPaint);
        stepOffset = (float)size * 5 / 100;
        offsetLength = (float)size * 17 / 100;
        path.reset();
        path.moveTo(centerX - stepOffset, centerY + offsetLength);
        CanvasPathOps.lineToProductPlus(offsetLength, 1.4f, centerY, path,
            ViewUtils.mulDivAdd(stepOffset, 2.0f, centerX, stepOffset));
        CanvasPathOps.lineToProductPlus(offsetLength, 2.0f, centerY, path,
            ViewUtils.mulDivAdd(stepOffset, 2.0f, centerX, stepOffset));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(ViewUtils.mulDivAdd(stepOffset, 2.0f, centerX, stepOffset),
            centerY + (offsetLength * 2.0f), dotRadius, fillPaint);
        offsetLength = (float)size * 15.8f / 100;
        stepOffset = (float)size * 8 / 100;
        path.reset();
        path.moveTo(centerX + stepOffset, centerY + offsetLength);
        // Right-side traces measure outward by dividing stepOffset (by 2 or 1.5) or multiplying
        // it. At width 1080 (stepOffset 86.4, offsetLength 170.64) this trace's dot is at x 583.2
        // and y 960 + 426.6 = 1386.6.
        CanvasPathOps.lineToProductPlus(offsetLength, 1.6f, centerY, path,
            centerX + stepOffset);
        CanvasPathOps.lineToProductPlus(offsetLength, 2.0f, centerY, path,
            centerX + (stepOffset / 2.0f));
        CanvasPathOps.lineToProductPlus(offsetLength, 2.5f, centerY, path,
            centerX + (stepOffset / 2.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX + (stepOffset / 2.0f),
            centerY + (offsetLength * 2.5f), dotRadius, fillPaint);
        offsetLength = (float)size * 14.6f / 100;
        stepOffset = (float)size * 10 / 100;
        path.reset();
        path.moveTo(centerX + stepOffset, centerY + offsetLength);
        CanvasPathOps.lineToProductPlus(offsetLength, 1.9f, centerY, path,
            centerX + stepOffset);
        CanvasPathOps.lineToProductPlus(offsetLength, 2.5f, centerY, path,
            centerX + (stepOffset / 1.5f));
        CanvasPathOps.lineToProductPlus(offsetLength, 3.0f, centerY, path,
            centerX + (stepOffset / 1.5f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX + (stepOffset / 1.5f),
            centerY + (offsetLength * 3.0f), dotRadius, fillPaint);
        offsetLength = (float)size * 12 / 100;
        stepOffset = (float)size * 13 / 100;
        path.reset();
        path.moveTo(centerX + stepOffset, centerY + offsetLength);
        CanvasPathOps.lineToProductPlus(offsetLength, 1.9f, centerY, path,
            centerX + stepOffset);
        CanvasPathOps.lineToProductPlus(offsetLength, 2.5f, centerY, path,
            centerX + (stepOffset * 1.5f));
        CanvasPathOps.lineToProductPlus(offsetLength, 3.0f, centerY, path,
            centerX + (stepOffset * 1.5f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX + (stepOffset * 1.5f),
            centerY + (offsetLength * 3.0f), dotRadius, fillPaint);
        offsetLength = (float)size * 9.5f / 100;
        stepOffset = (float)size * 15 / 100;
        path.reset();
        path.moveTo(centerX + stepOffset, centerY + offsetLength);
        CanvasPathOps.lineToProductPlus(offsetLength, 1.9f, centerY, path,
            centerX + (stepOffset * 1.5f));
        CanvasPathOps.lineToProductPlus(offsetLength, 2.5f, centerY, path,
            centerX + (stepOffset * 1.5f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX + (stepOffset * 1.5f),
            centerY + (offsetLength * 2.5f), dotRadius, fillPaint);
        offsetLength = (float)size * 5 / 100;
        stepOffset = (float)size * 17 / 100;
        path.reset();
        path.moveTo(centerX + stepOffset, centerY + offsetLength);
        CanvasPathOps.lineToProductPlus(offsetLength, 2.5f, centerY, path,
            centerX + (stepOffset * 1.6f));
        CanvasPathOps.lineToProductPlus(offsetLength, 7.0f, centerY, path,
            centerX + (stepOffset * 1.6f));
        // Dividing by 0.9 puts the last x a little beyond stepOffset: at width 1080 that is 183.6
        // / 0.9 = 204, against 1.6 × 183.6 = 293.76 at the bend before it, so the trace turns back
        // toward center. The dot's y is 960 + 54 × 9 = 1446.
        CanvasPathOps.lineToProductPlus(offsetLength, 9.0f, centerY, path,
            centerX + (stepOffset / 0.9f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX + (stepOffset / 0.9f),
            centerY + (offsetLength * 9.0f), dotRadius, fillPaint);
        // At width 1080 (offsetLength 21.6, stepOffset 189) this trace runs right from (729,
        // 981.6) to (880.2, 981.6) before the helper call; the dot is at (880.2, 1089.6).
        offsetLength = (float)size * 2 / 100;
        stepOffset = (float)size * 17.5f / 100;
        path.reset();
        path.moveTo(centerX + stepOffset, centerY + offsetLength);
        path.lineTo(centerX + (stepOffset * 1.8f), centerY + offsetLength);
        CanvasPathOps.lineToProductPlus(offsetLength, 6.0f, centerY, path,
            centerX + (stepOffset * 1.8f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX + (stepOffset * 1.8f),
            centerY + (offsetLength * 6.0f), dotRadius, fillPaint);
        offsetLength = (float)size * 3 / 100;
        stepOffset = (float)size * 17.5f / 100;
        path.reset();
        // Starts on the horizontal axis itself and runs right to 2 × stepOffset from center, which
        // is x 918 at width 1080.
        path.moveTo(centerX + stepOffset, centerY);
        path.lineTo(centerX + (stepOffset * 2.0f), centerY);
        CanvasPathOps.lineToProductPlus(offsetLength, 2.0f, centerY, path,
            centerX + (stepOffset * 2.5f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX + (stepOffset * 2.5f),
            centerY + (offsetLength * 2.0f), dotRadius, fillPaint);
        // Reuses the previous trace's offsetLength and stepOffset, mirrored above the axis, with a
        // shorter first run of 1.5 instead of 2.0 times stepOffset.
        path.reset();
        path.moveTo(centerX + stepOffset, centerY - offsetLength);
        path.lineTo(centerX + (stepOffset * 1.5f), centerY - offsetLength);
        CanvasPathOps.lineToMinusProduct(offsetLength, 2.0f, centerY, path,
            centerX + (stepOffset * 2.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX + (stepOffset * 2.0f),
            centerY - (offsetLength * 2.0f), dotRadius, fillPaint);
        offsetLength = (float)size * 6 / 100;
        stepOffset = (float)size * 16.6f / 100;
        path.reset();
        path.moveTo(centerX + stepOffset, centerY - offsetLength);
        path.lineTo(centerX + (stepOffset * 1.5f), centerY - offsetLength);
        CanvasPathOps.lineToMinusProduct(offsetLength, 2.0f, centerY, path,
            centerX + (stepOffset * 2.0f));
        CanvasPathOps.lineToMinusProduct(offsetLength, 2.0f, centerY, path,
            centerX + (stepOffset * 2.2f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX + (stepOffset * 2.2f),
            centerY - (offsetLength * 2.0f), dotRadius, fillPaint);
        offsetLength = (float)size * 10 / 100;
        stepOffset = (float)size * 14.6f / 100;
        path.reset();
        path.moveTo(centerX + stepOffset, centerY - offsetLength);
        // Upper-right traces use lineToMinusProduct, so their dots lie above centerY. At width
        // 1080 this trace's dot is at (540 + 236.52, 960 − 270) = (776.52, 690).
        CanvasPathOps.lineToMinusProduct(offsetLength, 1.5f, centerY, path,
            centerX + (stepOffset * 1.5f));
        CanvasPathOps.lineToMinusProduct(offsetLength, 2.5f, centerY, path,
            centerX + (stepOffset * 1.5f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX + (stepOffset * 1.5f),
            centerY - (offsetLength * 2.5f), dotRadius, fillPaint);
        offsetLength = (float)size * 14 / 100;
        stepOffset = (float)size * 11 / 100;
        path.reset();
        path.moveTo(centerX + stepOffset, centerY - offsetLength);
        CanvasPathOps.lineToMinusProduct(offsetLength, 1.5f, centerY, path,
            centerX + (stepOffset * 1.5f));
        CanvasPathOps.lineToMinusProduct(offsetLength, 2.5f, centerY, path,
            centerX + (stepOffset * 1.5f));
        CanvasPathOps.lineToMinusProduct(offsetLength, 3.0f, centerY, path,
            centerX + (stepOffset * 2.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX + (stepOffset * 2.0f),
            centerY - (offsetLength * 3.0f), dotRadius, fillPaint);
        offsetLength = (float)size * 17.2f / 100;
        stepOffset = (float)size * 4 / 100;
        path.reset();
        path.moveTo(centerX + stepOffset, centerY - offsetLength);
        CanvasPathOps.lineToMinusProduct(offsetLength, 1.5f, centerY, path,
            centerX + stepOffset);
        CanvasPathOps.lineToMinusProduct(offsetLength, 2.0f, centerY, path,
            centerX + (stepOffset * 2.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX + (stepOffset * 2.0f),
            centerY - (offsetLength * 2.0f), dotRadius, fillPaint);
        offsetLength = (float)size * 15.8f / 100;
        stepOffset = (float)size * 8 / 100;
        path.reset();
        path.moveTo(centerX + stepOffset, centerY - offsetLength);
        CanvasPathOps.lineToMinusProduct(offsetLength, 1.5f, centerY, path,
            centerX + (stepOffset * 1.5f));
        CanvasPathOps.lineToMinusProduct(offsetLength, 2.0f, centerY, path,
            centerX + (stepOffset * 1.5f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(centerX + (stepOffset * 1.5f),
            centerY - (offsetLength * 2.0f), dotRadius, fillPaint);
        // Edge traces start here. Their x still scales with width, but their y is a percentage of
        // height, so they stretch in tall views while the central figure does not. At 1080 by 1920
        // this trace begins at (54, 0) on the top edge.
        pathX = (float)size * 5 / 100;
        path.reset();
        path.moveTo(pathX, 0);
        // The helper's result, divided by 100, is assigned to pathX inside the call and becomes
        // this point's x. The next lineTo and the dot reuse that pathX, so the trace ends with a
        // vertical run down to 11% of height, 211.2 for a height of 1920.
        path.lineTo(pathX = CanvasPathOps.lineToQuotientAndMultiply(height * 5, 100.0f, path, pathX, size, 10) / 100.0f,
            (((float)height * 8) / 100.0f));
        path.lineTo(pathX, (((float)height * 11) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 11) / 100.0f), dotRadius, fillPaint);
        pathX = (float)size * 10 / 100;
        path.reset();
        path.moveTo(pathX, 0);
        // Two helper steps chained through pathX: each call receives the pathX produced by the one
        // before. The last value fixes the vertical run to 22% of height and the position of the
        // dot.
        path.lineTo(pathX = CanvasPathOps.lineToQuotientAndMultiply(height * 5, 100.0f, path, pathX, size, 15) / 100.0f,
            (((float)height * 8) / 100.0f));
        path.lineTo(pathX = CanvasPathOps.lineToQuotientAndMultiply(height * 14, 100.0f, path, pathX, size, 10) / 100.0f,
            (((float)height * 18) / 100.0f));
        path.lineTo(pathX, (((float)height * 22) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 22) / 100.0f), dotRadius, fillPaint);
        // Dots go at both ends. The start dot uses pathX, which this block never reassigns; the
        // far dot uses the literal 18% of width that is also passed to the helper.
        pathX = (float)size * 15 / 100;
        path.reset();
        path.moveTo(pathX, (((float)height * 16.5f) / 100.0f));
        path.lineTo(CanvasPathOps.lineToQuotientAndMultiply(height * 18, 100.0f, path, (float)size * 18 / 100, size, 18) / 100.0f,
            (((float)height * 21) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 16.5f) / 100.0f), dotRadius, fillPaint);
        icon.drawCircle((float)size * 18 / 100, (((float)height * 21) / 100.0f), dotRadius, fillPaint);
        // Vertical stub from the top edge, then a separate three-segment path below it. At width
        // 1080 pathX is 216 and pathX / 5 is 43.2, so the path steps right to x 259.2 between 13%
        // and 16% of height.
        pathX = (float)size * 20 / 100;
        icon.drawLine(pathX, 0, pathX, (((float)height * 4) / 100.0f),
            strokePaint);
        icon.drawCircle(pathX, (((float)height * 4) / 100.0f), dotRadius, fillPaint);
        path.reset();
        path.moveTo(pathX, (((float)height * 6) / 100.0f));
        path.lineTo(pathX, (((float)height * 10) / 100.0f));
        path.lineTo(pathX + (pathX / 5), (((float)height * 13) / 100.0f));
        path.lineTo(pathX + (pathX / 5), (((float)height * 16) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 6) / 100.0f), dotRadius, fillPaint);
        icon.drawCircle(pathX + (pathX / 5), (((float)height * 16) / 100.0f),
            dotRadius, fillPaint);
        pathX = (float)size * 24 / 100;
        icon.drawLine(pathX, 0, pathX, (((float)height * 2) / 100.0f),
            strokePaint);
        icon.drawCircle(pathX, (((float)height * 2) / 100.0f), dotRadius, fillPaint);
        path.reset();
        path.moveTo(pathX, (((float)height * 4) / 100.0f));
        path.lineTo(pathX, (((float)height * 8) / 100.0f));
        path.lineTo(pathX + (pathX / 5), (((float)height * 11) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 4) / 100.0f), dotRadius, fillPaint);
        icon.drawCircle(pathX + (pathX / 5), (((float)height * 11) / 100.0f),
            dotRadius, fillPaint);
        // There is no path.reset() before this trace or before several later ones. Each of those
        // drawPath calls also strokes the segments still in the Path from earlier traces, and with
        // translucent colors the overlapping strokes look denser.
        pathX = (float)size * 28 / 100;
        path.moveTo(pathX, 0);
        path.lineTo(pathX, (((float)height * 3) / 100.0f));
        path.lineTo(pathX + (pathX / 4), (((float)height * 6) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX + (pathX / 4), (((float)height * 6) / 100.0f), dotRadius, fillPaint);
        pathX = (float)size * 34 / 100;
        path.moveTo(pathX, 0);
        path.lineTo(pathX, (((float)height * 3) / 100.0f));
        path.lineTo(pathX + (pathX / 4), (((float)height * 7) / 100.0f));
        path.lineTo(pathX + (pathX / 4), (((float)height * 15) / 100.0f));
        path.lineTo(pathX + (pathX / 2), (((float)height * 19) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX + (pathX / 2), (((float)height * 19) / 100.0f), dotRadius, fillPaint);
        // Moves to the x of the previous path's middle bend: 34% of 1080 is 367.2, and adding a
        // quarter of that gives 459. A stub runs there from the top edge down to 4% of height.
        pathX = pathX + (pathX / 4);
        icon.drawLine(pathX, 0, pathX, (((float)height * 4) / 100.0f),
            strokePaint);
        icon.drawCircle(pathX, (((float)height * 4) / 100.0f), dotRadius,
            fillPaint);
        pathX = (float)size * 45 / 100;
        path.moveTo(pathX, 0);
        path.lineTo(pathX, (((float)height * 7) / 100.0f));
        path.lineTo(pathX + (pathX / 3), (((float)height * 13) / 100.0f));
        path.lineTo(pathX + (pathX / 3), (((float)height * 20) / 100.0f));
        path.lineTo(pathX, (((float)height * 25) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 25) / 100.0f), dotRadius, fillPaint);
        // Adds a second subpath without a reset, so the drawPath below strokes the 45% polyline
        // again together with this branch.
        path.moveTo(pathX, (((float)height * 9) / 100.0f));
        path.lineTo(pathX, (((float)height * 13) / 100.0f));
        path.lineTo(pathX + (pathX / 6), (((float)height * 16) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 9) / 100.0f), dotRadius, fillPaint);
        icon.drawCircle(pathX + (pathX / 6),
            (((float)height * 16) / 100.0f), dotRadius, fillPaint);
        // Cluster near 28% of width. The steps pathX / 5 and pathX / 3 are fractions of pathX
        // itself, so they grow with pathX instead of staying a fixed size.
        pathX = (float)size * 28 / 100;
        path.moveTo(pathX, (((float)height * 5) / 100.0f));
        path.lineTo(pathX + (pathX / 5), (((float)height * 8) / 100.0f));
        path.lineTo(pathX + (pathX / 5), (((float)height * 15) / 100.0f));
        path.lineTo(pathX + (pathX / 3), (((float)height * 18) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 5) / 100.0f), dotRadius, fillPaint);
        icon.drawCircle(pathX + (pathX / 3), (((float)height * 18) / 100.0f),
            dotRadius, fillPaint);
        icon.drawLine(pathX, (((float)height * 14) / 100.0f), pathX,
            (((float)height * 19) / 100.0f), strokePaint);
        icon.drawCircle(pathX, (((float)height * 14) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX, (((float)height * 19) / 100.0f), dotRadius,
            fillPaint);
        path.reset();
        path.moveTo(pathX, (((float)height * 22) / 100.0f));
        path.lineTo(pathX, (((float)height * 33) / 100.0f));
        path.lineTo(pathX + (pathX / 5), (((float)height * 36) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 22) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX + (pathX / 5),
            (((float)height * 36) / 100.0f), dotRadius, fillPaint);
        pathX = (float)size * 24 / 100;
        path.reset();
        path.moveTo(pathX, (((float)height * 19) / 100.0f));
        path.lineTo(pathX, (((float)height * 29) / 100.0f));
        path.lineTo(pathX - (pathX / 5), (((float)height * 33) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 19) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX - (pathX / 5), (((float)height * 33) / 100.0f),
            dotRadius, fillPaint);
        pathX = (float)size * 18 / 100;
        path.reset();
        path.moveTo(pathX, (((float)height * 24) / 100.0f));
        path.lineTo(pathX, (((float)height * 28) / 100.0f));
        path.lineTo(pathX - (pathX / 4), (((float)height * 31) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 24) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX - (pathX / 4),
            (((float)height * 31) / 100.0f), dotRadius, fillPaint);
        path.reset();
        // The nested call runs first: moveToQuotientAndMultiply works on the freshly reset path,
        // then lineToQuotientAndMultiply runs, and only then does path.lineTo add the last point
        // at 28% of height. The dot uses the literal 10% of width, not either helper's result.
        path.lineTo(CanvasPathOps.lineToQuotientAndMultiply(height * 26, 100.0f, path,
            CanvasPathOps.moveToQuotientAndMultiply(height * 26, 100.0f, path, 0.0f, size, 7) / 100.0f, size, 10) / 100.0f,
            (((float)height * 28) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle((float)size * 10 / 100, (((float)height * 28) / 100.0f), dotRadius,
            fillPaint);
        pathX = (float)size * 37 / 100;
        icon.drawLine(pathX, (((float)height * 21) / 100.0f), pathX,
            (((float)height * 28) / 100.0f), strokePaint);
        icon.drawCircle(pathX, (((float)height * 21) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX, (((float)height * 28) / 100.0f), dotRadius,
            fillPaint);
        pathX = (float)size * 55 / 100;
        path.reset();
        path.moveTo(pathX, 0);
        path.lineTo(pathX, (((float)height * 7) / 100.0f));
        path.lineTo(pathX + (pathX / 5), (((float)height * 11) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX + (pathX / 5),
            (((float)height * 11) / 100.0f), dotRadius, fillPaint);
        icon.drawLine(pathX + (pathX / 5),
            (((float)height * 13) / 100.0f), pathX + (pathX / 5),
            (((float)height * 21) / 100.0f), strokePaint);
        icon.drawCircle(pathX + (pathX / 5),
            (((float)height * 13) / 100.0f), dotRadius, fillPaint);
        icon.drawCircle(pathX + (pathX / 5),
            (((float)height * 21) / 100.0f), dotRadius, fillPaint);
        path.reset();
        path.moveTo(pathX + (pathX / 5),
            (((float)height * 24) / 100.0f));
        path.lineTo(pathX - (pathX / 8),
            (((float)height * 29) / 100.0f));
        path.lineTo(pathX - (pathX / 8),
            (((float)height * 34) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX + (pathX / 5),
            (((float)height * 24) / 100.0f), dotRadius, fillPaint);
        icon.drawCircle(pathX - (pathX / 8),
            (((float)height * 34) / 100.0f), dotRadius, fillPaint);
        // Top-edge polyline at 60% of width. At 1080 by 1920 it steps right to x 777.6 by 9% of
        // height and ends at (864, 460.8), where the dot goes.
        pathX = (float)size * 60 / 100;
        path.reset();
        path.moveTo(pathX, 0);
        path.lineTo(pathX, (((float)height * 5) / 100.0f));
        path.lineTo(pathX + (pathX / 5),
            (((float)height * 9) / 100.0f));
        path.lineTo(pathX + (pathX / 5),
            (((float)height * 20) / 100.0f));
        path.lineTo(pathX + (pathX / 3),
            (((float)height * 24) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX + (pathX / 3),
            (((float)height * 24) / 100.0f), dotRadius, fillPaint);
        // Three stubs from the top edge at 65%, 70% and 75% of width, reaching 3%, 5% and 3% of
        // height in turn.
        pathX = (float)size * 65 / 100;
        icon.drawLine(pathX, 0, pathX, (((float)height * 3) / 100.0f),
            strokePaint);
        icon.drawCircle(pathX, (((float)height * 3) / 100.0f), dotRadius,
            fillPaint);
        pathX = (float)size * 70 / 100;
        icon.drawLine(pathX, 0, pathX, (((float)height * 5) / 100.0f),
            strokePaint);
        icon.drawCircle(pathX, (((float)height * 5) / 100.0f), dotRadius,
            fillPaint);
        pathX = (float)size * 75 / 100;
        icon.drawLine(pathX, 0, pathX, (((float)height * 3) / 100.0f),
            strokePaint);
        icon.drawCircle(pathX, (((float)height * 3) / 100.0f), dotRadius,
            fillPaint);
        // Three separate polylines share the 80% column, each after its own reset. The first bends
        // left by a fifteenth of pathX, to x 864 − 57.6 = 806.4 at width 1080.
        pathX = (float)size * 80 / 100;
        path.reset();
        path.moveTo(pathX, 0);
        path.lineTo(pathX, (((float)height * 5) / 100.0f));
        path.lineTo(pathX - (pathX / 15),
            (((float)height * 9) / 100.0f));
        path.lineTo(pathX - (pathX / 15),
            (((float)height * 14) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX - (pathX / 15),
            (((float)height * 14) / 100.0f), dotRadius, fillPaint);
        path.reset();
        path.moveTo(pathX, (((float)height * 8) / 100.0f));
        path.lineTo(pathX, (((float)height * 18) / 100.0f));
        path.lineTo(pathX + (pathX / 10),
            (((float)height * 22) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 8) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX + (pathX / 10),
            (((float)height * 22) / 100.0f), dotRadius, fillPaint);
        path.reset();
        path.moveTo(pathX + (pathX / 10),
            (((float)height * 25) / 100.0f));
        path.lineTo(pathX + (pathX / 10),
            (((float)height * 35) / 100.0f));
        path.lineTo(pathX - (pathX / 20),
            (((float)height * 41) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX + (pathX / 10),
            (((float)height * 25) / 100.0f), dotRadius, fillPaint);
        icon.drawCircle(pathX - (pathX / 20),
            (((float)height * 41) / 100.0f), dotRadius, fillPaint);
        pathX = (float)size * 85 / 100;
        path.reset();
        path.moveTo(pathX, 0);
        path.lineTo(pathX, (((float)height * 5) / 100.0f));
        path.lineTo(pathX + (pathX / 15),
            (((float)height * 9) / 100.0f));
        path.lineTo(pathX + (pathX / 15),
            (((float)height * 16) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX + (pathX / 15),
            (((float)height * 16) / 100.0f), dotRadius, fillPaint);
        // Bottom-edge traces mirror the top-left ones: they start at y = height and work upward
        // near the right side, where 95% of 1080 is 1026.
        pathX = (float)size * 95 / 100;
        path.reset();
        // Same helper pattern as the top-left corner, but walking up from the bottom edge, so the
        // y targets fall from 92% to 89% of height.
        path.moveTo(pathX, height);
        path.lineTo(pathX = CanvasPathOps.lineToQuotientAndMultiply(height * 95, 100.0f, path, pathX, size, 90) / 100.0f,
            (((float)height * 92) / 100.0f));
        path.lineTo(pathX, (((float)height * 89) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 89) / 100.0f), dotRadius, fillPaint);
        pathX = (float)size * 90 / 100;
        path.reset();
        path.moveTo(pathX, height);
        path.lineTo(pathX = CanvasPathOps.lineToQuotientAndMultiply(height * 95, 100.0f, path, pathX, size, 85) / 100.0f,
            (((float)height * 92) / 100.0f));
        path.lineTo(pathX = CanvasPathOps.lineToQuotientAndMultiply(height * 86, 100.0f, path, pathX, size, 90) / 100.0f,
            (((float)height * 82) / 100.0f));
        path.lineTo(pathX, (((float)height * 78) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 78) / 100.0f), dotRadius, fillPaint);
        pathX = (float)size * 85 / 100;
        path.reset();
        path.moveTo(pathX, (((float)height * 83.5f) / 100.0f));
        path.lineTo(CanvasPathOps.lineToQuotientAndMultiply(height * 82, 100.0f, path, (float)size * 82 / 100, size, 82) / 100.0f,
            (((float)height * 79) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 83.5f) / 100.0f), dotRadius, fillPaint);
        icon.drawCircle((float)size * 82 / 100, (((float)height * 79) / 100.0f), dotRadius,
            fillPaint);
        pathX = (float)size * 80 / 100;
        // Bottom stubs run upward from y = height, the reverse of the top stubs; this one ends at
        // 96% of height, 1843.2 for a height of 1920.
        icon.drawLine(pathX, height, pathX,
            (((float)height * 96) / 100.0f), strokePaint);
        icon.drawCircle(pathX, (((float)height * 96) / 100.0f), dotRadius,
            fillPaint);
        path.reset();
        path.moveTo(pathX, (((float)height * 94) / 100.0f));
        path.lineTo(pathX, (((float)height * 90) / 100.0f));
        path.lineTo(pathX - (pathX / 15),
            (((float)height * 87) / 100.0f));
        path.lineTo(pathX - (pathX / 15),
            (((float)height * 84) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 94) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX - (pathX / 15),
            (((float)height * 84) / 100.0f), dotRadius, fillPaint);
        pathX = (float)size * 76 / 100;
        icon.drawLine(pathX, height, pathX,
            (((float)height * 98) / 100.0f), strokePaint);
        icon.drawCircle(pathX, (((float)height * 98) / 100.0f), dotRadius,
            fillPaint);
        path.reset();
        path.moveTo(pathX, (((float)height * 96) / 100.0f));
        path.lineTo(pathX, (((float)height * 92) / 100.0f));
        path.lineTo(pathX - (pathX / 15),
            (((float)height * 89) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 96) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX - (pathX / 15),
            (((float)height * 89) / 100.0f), dotRadius, fillPaint);
        pathX = (float)size * 72 / 100;
        // Again there is no reset, so the 76% path above is stroked a second time with this one;
        // the same holds for the following traces through the 72% cluster.
        path.moveTo(pathX, height);
        path.lineTo(pathX, (((float)height * 97) / 100.0f));
        path.lineTo(pathX - (pathX / 14),
            (((float)height * 94) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX - (pathX / 14),
            (((float)height * 94) / 100.0f), dotRadius, fillPaint);
        pathX = (float)size * 66 / 100;
        path.moveTo(pathX, height);
        path.lineTo(pathX, (((float)height * 97) / 100.0f));
        path.lineTo(pathX - (pathX / 14),
            (((float)height * 93) / 100.0f));
        path.lineTo(pathX - (pathX / 14),
            (((float)height * 85) / 100.0f));
        path.lineTo(pathX - (pathX / 8),
            (((float)height * 81) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX - (pathX / 8),
            (((float)height * 81) / 100.0f), dotRadius, fillPaint);
        // Steps left by a fourteenth of pathX, to the bend column of the path above (712.8 − 50.91
        // ≈ 661.89 at width 1080). A stub then rises there from the bottom edge to 96% of height.
        pathX = pathX - (pathX / 14);
        icon.drawLine(pathX, height, pathX,
            (((float)height * 96) / 100.0f), strokePaint);
        icon.drawCircle(pathX, (((float)height * 96) / 100.0f), dotRadius,
            fillPaint);
        pathX = (float)size * 55 / 100;
        path.moveTo(pathX, height);
        path.lineTo(pathX, (((float)height * 93) / 100.0f));
        path.lineTo(pathX - (pathX / 5),
            (((float)height * 87) / 100.0f));
        path.lineTo(pathX - (pathX / 5),
            (((float)height * 80) / 100.0f));
        path.lineTo(pathX, (((float)height * 75) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 75) / 100.0f), dotRadius, fillPaint);
        path.moveTo(pathX, (((float)height * 91) / 100.0f));
        path.lineTo(pathX, (((float)height * 87) / 100.0f));
        path.lineTo(pathX - (pathX / 9),
            (((float)height * 84) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 91) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX - (pathX / 9),
            (((float)height * 84) / 100.0f), dotRadius, fillPaint);
        pathX = (float)size * 72 / 100;
        path.moveTo(pathX, (((float)height * 95) / 100.0f));
        path.lineTo(pathX - (pathX / 15),
            (((float)height * 92) / 100.0f));
        path.lineTo(pathX - (pathX / 15),
            (((float)height * 85) / 100.0f));
        path.lineTo(pathX - (pathX / 10),
            (((float)height * 82) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 95) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX - (pathX / 10),
            (((float)height * 82) / 100.0f), dotRadius, fillPaint);
        icon.drawLine(pathX, (((float)height * 86) / 100.0f), pathX,
            (((float)height * 81) / 100.0f), strokePaint);
        icon.drawCircle(pathX, (((float)height * 86) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX, (((float)height * 81) / 100.0f), dotRadius,
            fillPaint);
        pathX = (float)size * 76 / 100;
        path.reset();
        path.moveTo(pathX, (((float)height * 81) / 100.0f));
        path.lineTo(pathX, (((float)height * 71) / 100.0f));
        path.lineTo(pathX + (pathX / 15),
            (((float)height * 67) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 81) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX + (pathX / 15),
            (((float)height * 67) / 100.0f), dotRadius, fillPaint);
        pathX = (float)size * 82 / 100;
        path.reset();
        path.moveTo(pathX, (((float)height * 76) / 100.0f));
        path.lineTo(pathX, (((float)height * 72) / 100.0f));
        path.lineTo(pathX + (pathX / 14),
            (((float)height * 69) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 76) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX + (pathX / 14),
            (((float)height * 69) / 100.0f), dotRadius, fillPaint);
        // Same nested helper pattern as the upper-left one, here starting from size; the dot is at
        // 90% of width and 72% of height.
        path.reset();
        path.lineTo(CanvasPathOps.lineToQuotientAndMultiply(height * 74, 100.0f, path,
            CanvasPathOps.moveToQuotientAndMultiply(height * 74, 100.0f, path, size, size, 93) / 100.0f, size, 90) / 100.0f,
            (((float)height * 72) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle((float)size * 90 / 100, (((float)height * 72) / 100.0f), dotRadius,
            fillPaint);
        pathX = (float)size * 63 / 100;
        icon.drawLine(pathX, (((float)height * 79) / 100.0f), pathX,
            (((float)height * 72) / 100.0f), strokePaint);
        icon.drawCircle(pathX, (((float)height * 79) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX, (((float)height * 72) / 100.0f), dotRadius,
            fillPaint);
        // Mirror of the 55% top cluster across the view: the same three parts (a pathX / 5 step, a
        // separate vertical stub, a pathX / 8 kink), walking up from the bottom edge.
        pathX = (float)size * 45 / 100;
        path.reset();
        path.moveTo(pathX, height);
        path.lineTo(pathX, (((float)height * 93) / 100.0f));
        path.lineTo(pathX - (pathX / 5),
            (((float)height * 89) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX - (pathX / 5),
            (((float)height * 89) / 100.0f), dotRadius, fillPaint);
        icon.drawLine(pathX - (pathX / 5),
            (((float)height * 87) / 100.0f), pathX - (pathX / 5),
            (((float)height * 79) / 100.0f), strokePaint);
        icon.drawCircle(pathX - (pathX / 5),
            (((float)height * 87) / 100.0f), dotRadius, fillPaint);
        icon.drawCircle(pathX - (pathX / 5),
            (((float)height * 79) / 100.0f), dotRadius, fillPaint);
        path.reset();
        path.moveTo(pathX - (pathX / 5),
            (((float)height * 76) / 100.0f));
        path.lineTo(pathX + (pathX / 8),
            (((float)height * 71) / 100.0f));
        path.lineTo(pathX + (pathX / 8),
            (((float)height * 66) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX - (pathX / 5),
            (((float)height * 76) / 100.0f), dotRadius, fillPaint);
        icon.drawCircle(pathX + (pathX / 8),
            (((float)height * 66) / 100.0f), dotRadius, fillPaint);
        pathX = (float)size * 40 / 100;
        path.reset();
        path.moveTo(pathX, height);
        path.lineTo(pathX, (((float)height * 95) / 100.0f));
        path.lineTo(pathX - (pathX / 5),
            (((float)height * 91) / 100.0f));
        path.lineTo(pathX - (pathX / 5),
            (((float)height * 80) / 100.0f));
        path.lineTo(pathX - (pathX / 3),
            (((float)height * 76) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX - (pathX / 3),
            (((float)height * 76) / 100.0f), dotRadius, fillPaint);
        // Three bottom stubs at 35%, 30% and 25% of width, 3%, 5% and 3% of height long, matching
        // the 65% to 75% stubs at the top.
        pathX = (float)size * 35 / 100;
        icon.drawLine(pathX, height, pathX,
            (((float)height * 97) / 100.0f), strokePaint);
        icon.drawCircle(pathX, (((float)height * 97) / 100.0f), dotRadius,
            fillPaint);
        pathX = (float)size * 30 / 100;
        icon.drawLine(pathX, height, pathX,
            (((float)height * 95) / 100.0f), strokePaint);
        icon.drawCircle(pathX, (((float)height * 95) / 100.0f), dotRadius,
            fillPaint);
        pathX = (float)size * 25 / 100;
        icon.drawLine(pathX, height, pathX,
            (((float)height * 97) / 100.0f), strokePaint);
        icon.drawCircle(pathX, (((float)height * 97) / 100.0f), dotRadius,
            fillPaint);
        // Three polylines around the 20% column, each reset first. Their bends use pathX / 3 and
        // pathX / 2, so at width 1080 (pathX 216) they reach x 288 and 324.
        pathX = (float)size * 20 / 100;
        path.reset();
        path.moveTo(pathX, height);
        path.lineTo(pathX, (((float)height * 95) / 100.0f));
        path.lineTo(pathX + (pathX / 3),
            (((float)height * 91) / 100.0f));
        path.lineTo(pathX + (pathX / 3),
            (((float)height * 86) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX + (pathX / 3),
            (((float)height * 86) / 100.0f), dotRadius, fillPaint);
        path.reset();
        path.moveTo(pathX, (((float)height * 92) / 100.0f));
        path.lineTo(pathX, (((float)height * 82) / 100.0f));
        path.lineTo(pathX - (pathX / 3),
            (((float)height * 78) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 92) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX - (pathX / 3),
            (((float)height * 78) / 100.0f), dotRadius, fillPaint);
        path.reset();
        path.moveTo(pathX, (((float)height * 80) / 100.0f));
        path.lineTo(pathX, (((float)height * 70) / 100.0f));
        path.lineTo(pathX + (pathX / 2),
            (((float)height * 65) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 80) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX + (pathX / 2),
            (((float)height * 65) / 100.0f), dotRadius, fillPaint);
        pathX = (float)size * 15 / 100;
        path.reset();
        path.moveTo(pathX, height);
        path.lineTo(pathX, (((float)height * 95) / 100.0f));
        path.lineTo(pathX - (pathX / 2),
            (((float)height * 91) / 100.0f));
        path.lineTo(pathX - (pathX / 2),
            (((float)height * 84) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX - (pathX / 2),
            (((float)height * 84) / 100.0f), dotRadius, fillPaint);
        // Left-edge traces start at x 0 and run right. At 1080 by 1920 this one goes from (0, 576)
        // to (75.6, 576), down to (113.4, 672) and across to (151.2, 672).
        pathX = (float)size * 7 / 100;
        path.reset();
        path.moveTo(0, (((float)height * 30) / 100.0f));
        path.lineTo(pathX, (((float)height * 30) / 100.0f));
        path.lineTo(pathX + (pathX / 2),
            (((float)height * 35) / 100.0f));
        path.lineTo(pathX * 2, (((float)height * 35) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX * 2,
            (((float)height * 35) / 100.0f), dotRadius, fillPaint);
        // pathX is assigned inside the drawLine arguments. Java evaluates arguments before the
        // call, so the dot on the next line sees the new value: 75.6, then 108, then 75.6 again at
        // width 1080.
        icon.drawLine(0, (((float)height * 40) / 100.0f),
            pathX = (float)size * 7 / 100,
            (((float)height * 40) / 100.0f), strokePaint);
        icon.drawCircle(pathX, (((float)height * 40) / 100.0f), dotRadius,
            fillPaint);
        icon.drawLine(0, (((float)height * 43) / 100.0f),
            pathX = (float)size * 10 / 100,
            (((float)height * 43) / 100.0f), strokePaint);
        icon.drawCircle(pathX, (((float)height * 43) / 100.0f), dotRadius,
            fillPaint);
        icon.drawLine(0, (((float)height * 46) / 100.0f),
            pathX = (float)size * 7 / 100,
            (((float)height * 46) / 100.0f), strokePaint);
        icon.drawCircle(pathX, (((float)height * 46) / 100.0f), dotRadius,
            fillPaint);
        // Vertical segment 5% in from the left edge, between 49% and 55% of height, with a dot at
        // each end.
        pathX = (float)size * 5 / 100;
        icon.drawLine(pathX, (((float)height * 49) / 100.0f), pathX, (((float)height * 55) / 100.0f), strokePaint);
        icon.drawCircle(pathX, (((float)height * 49) / 100.0f), dotRadius,
            fillPaint);
        icon.drawCircle(pathX, (((float)height * 55) / 100.0f), dotRadius,
            fillPaint);
        // Short left-edge hooks: a horizontal run from x 0, then one more leg. At 1080 by 1920
        // this hook ends at (115.2, 1056).
        pathX = (float)size * 8 / 100;
        path.reset();
        path.moveTo(0, (((float)height * 58) / 100.0f));
        path.lineTo(pathX, (((float)height * 58) / 100.0f));
        path.lineTo(pathX + (pathX / 3),
            (((float)height * 55) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX + (pathX / 3),
            (((float)height * 55) / 100.0f), dotRadius, fillPaint);
        pathX = (float)size * 7 / 100;
        path.reset();
        path.moveTo(0, (((float)height * 61) / 100.0f));
        path.lineTo(pathX, (((float)height * 61) / 100.0f));
        path.lineTo(pathX, (((float)height * 66) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX, (((float)height * 66) / 100.0f), dotRadius,
            fillPaint);
        pathX = (float)size * 6 / 100;
        path.reset();
        path.moveTo(0, (((float)height * 68) / 100.0f));
        path.lineTo(pathX, (((float)height * 68) / 100.0f));
        path.lineTo(pathX + (pathX / 2),
            (((float)height * 72) / 100.0f));
        icon.drawPath(path, strokePaint);
        icon.drawCircle(pathX + (pathX / 2),
            (((float)height * 72) / 100.0f), dotRadius, fillPaint);
    }

    /**
     * Returns a fixed 20, the same number the constructor passes to ViewUtils.appendValueText when
     * it builds a custom color without the follower flag.
     */
    @Override
    public int getDefaultBrightness()
    {
        return 20;
    }

    /**
     * Builds a new list of 20 one-element color arrays on every call, and the constructor indexes
     * it by defaultColor. Each string is #AARRGGBB with the same alpha byte 30, so every preset
     * draws with the same translucency.
     */
    @Override
    public List<String[]> getPossibleColorList()
    {
        final List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#30FFCD02"});
        colors.add(new String[]{"#30FF0000"});
        colors.add(new String[]{"#300BD318"});
        colors.add(new String[]{"#3087CEFA"});
        colors.add(new String[]{"#3001FDD7"});
        colors.add(new String[]{"#30b3ffb3"});
        colors.add(new String[]{"#30C86EDF"});
        colors.add(new String[]{"#30808000"});
        colors.add(new String[]{"#30F0A30A"});
        colors.add(new String[]{"#30A04000"});
        colors.add(new String[]{"#30CCCCCC"});
        colors.add(new String[]{"#3076608A"});
        colors.add(new String[]{"#3087794E"});
        colors.add(new String[]{"#30D80073"});
        colors.add(new String[]{"#306D8764"});
        colors.add(new String[]{"#30825A2C"});
        colors.add(new String[]{"#304d79ff"});
        colors.add(new String[]{"#30ff6600"});
        colors.add(new String[]{"#306A00FF"});
        colors.add(new String[]{"#301BA1E2"});
        return colors;
    }

    // Glowing ring and concentric circles, a rounded zig-zag through the center, then the traces.
    @Override
    public final void onDraw(Canvas canvas)
    {
        // super.onDraw runs first and the black fill follows it, so anything the base class paints
        // is covered. Next come the glowing ring, the three thin rings and the rounded square
        // wave, and drawIcon adds the traces on top last.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        strokePaint.setColor(Color.parseColor(colorValues[0]));
        strokePaint.setStrokeWidth((float)strokeUnit / 2.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        offsetLength = (float)size * 17 / 100;
        // At width 1080 the glowing ring has radius 183.6 and a 15-pixel stroke; the blur filter
        // is set for this one circle only.
        strokePaint.setMaskFilter(blurMask);
        canvas.drawCircle(centerX, centerY, offsetLength, strokePaint);
        // reset() clears the color, style, width and blur, which is why anti-aliasing, color,
        // style and width are all set again before the thin rings.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colorValues[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // Thin rings at 19%, 21% and 23% of width (205.2, 226.8 and 248.4 pixels at width 1080),
        // each 30 / 12 = 2.5 pixels wide.
        strokePaint.setStrokeWidth((float)strokeUnit / 12.0f);
        offsetLength = (float)size * 19 / 100;
        canvas.drawCircle(centerX, centerY, offsetLength, strokePaint);
        offsetLength = (float)size * 21 / 100;
        canvas.drawCircle(centerX, centerY, offsetLength, strokePaint);
        offsetLength = (float)size * 23 / 100;
        canvas.drawCircle(centerX, centerY, offsetLength, strokePaint);
        // The corner effect rounds each right-angle bend of the square wave below and stays on
        // strokePaint until the next reset.
        strokePaint.setPathEffect(cornerEffect);
        offsetLength = (float)size * 10 / 100;
        tempOffset = (float)size * 2 / 100;
        // Square wave across the center. Its x columns step by 2% of width from −10% to +10%. Its
        // turning points alternate above and below centerY, with heights that grow toward the
        // middle: 4–5%, 8%, 10%, 12%, then 13% at the center column. At width 1080 it starts at
        // (432, 981.6), and every point stays within about 142 pixels of center, inside the 183.6
        // ring.
        path.reset();
        path.moveTo(centerX - offsetLength, centerY + tempOffset);
        tempOffset = (float)size * 4 / 100;
        path.lineTo(centerX - offsetLength, centerY - tempOffset);
        offsetLength = (float)size * 8 / 100;
        path.lineTo(centerX - offsetLength, centerY - tempOffset);
        tempOffset = (float)size * 5 / 100;
        path.lineTo(centerX - offsetLength, centerY + tempOffset);
        offsetLength = (float)size * 6 / 100;
        path.lineTo(centerX - offsetLength, centerY + tempOffset);
        tempOffset = (float)size * 8 / 100;
        path.lineTo(centerX - offsetLength, centerY - tempOffset);
        offsetLength = (float)size * 4 / 100;
        path.lineTo(centerX - offsetLength, centerY - tempOffset);
        tempOffset = (float)size * 10 / 100;
        path.lineTo(centerX - (offsetLength), centerY + tempOffset);
        offsetLength = (float)size * 2 / 100;
        path.lineTo(centerX - offsetLength, centerY + tempOffset);
        tempOffset = (float)size * 12 / 100;
        path.lineTo(centerX - (offsetLength),
            centerY - tempOffset);
        offsetLength = (float)size / 100;
        path.lineTo(centerX, centerY - tempOffset);
        tempOffset = (float)size * 13 / 100;
        path.lineTo(centerX, centerY + tempOffset);
        offsetLength = (float)size * 2 / 100;
        path.lineTo(centerX + offsetLength, centerY + (tempOffset));
        tempOffset = (float)size * 12 / 100;
        path.lineTo(centerX + offsetLength,
            centerY - (tempOffset));
        offsetLength = (float)size * 4 / 100;
        path.lineTo(centerX + offsetLength, centerY - tempOffset);
        tempOffset = (float)size * 10 / 100;
        path.lineTo(centerX + offsetLength, centerY + (tempOffset));
        offsetLength = (float)size * 6 / 100;
        path.lineTo(centerX + offsetLength, centerY + tempOffset);
        tempOffset = (float)size * 8 / 100;
        path.lineTo(centerX + offsetLength,
            centerY - (tempOffset));
        offsetLength = (float)size * 8 / 100;
        path.lineTo(centerX + offsetLength, centerY - tempOffset);
        tempOffset = (float)size * 5 / 100;
        path.lineTo(centerX + offsetLength, centerY + (tempOffset));
        offsetLength = (float)size * 10 / 100;
        path.lineTo(centerX + offsetLength, centerY + tempOffset);
        tempOffset = (float)size * 4 / 100;
        path.lineTo(centerX + offsetLength,
            centerY - (tempOffset));
        // The whole square wave is a single drawPath, so the corner effect rounds every bend along
        // it.
        canvas.drawPath(path, strokePaint);
        // Resetting here drops the corner effect before drawIcon, so the traces get sharp bends;
        // drawIcon then replaces the width set below with strokeUnit / 9.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth((float)strokeUnit / 12.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colorValues[0]));
        // Called last so the traces lie on top of the rings and the square wave.
        drawIcon(canvas);
    }
}
