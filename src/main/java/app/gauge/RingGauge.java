/*
 * Draws a ring gauge: two concentric thin circles and a thicker full circle just inside them, all
 * in a colour built from the hex string in colorHex. setLabel swaps that colour and asks for a
 * repaint only while the attached flag is set; the attach and detach callbacks keep that flag
 * current, and the other two interface callbacks do nothing. The geometry fields centerX, centerY,
 * radius and strokeUnit are never set by this class. onDraw reuses the shared strokePaint and
 * arcBounds objects, so both must be assigned before the first draw.
 */
package app.gauge;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.theme.AppListItemUpdater;

public final class RingGauge extends RelativeLayout
implements AppListItemUpdater
{
    public RectF arcBounds;
    public String colorHex;
    public int strokeUnit;
    public int centerX;
    public int centerY;
    public Paint strokePaint;
    public int arcRadius;
    public int radius;

    /**
     * True only between onAttachedToWindow and onDetachedFromWindow, so setLabel invalidates only
     * while a window can show the change.
     */
    public boolean attached;

    @Override
    public final void setLabel(String colorId)
    {
        colorHex = colorId;
        if (attached)
        {
            invalidate();
        }
    }

    @Override
    public final void refreshLabels() {

    }

    @Override
    public final void setTypeface(Typeface typeface)
    {

    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint handle = strokePaint;
        handle.setStyle(Paint.Style.STROKE);

        int strokeUnit = this.strokeUnit;
        int thicknessFactor = 6;
        // Ring strokes are one sixth of strokeUnit with integer division: 30 gives 5, and any
        // value under 6 gives 0, which Paint draws as a hairline.
        int lineThicknessApplied = strokeUnit / thicknessFactor;

        handle.setStrokeWidth(lineThicknessApplied);

        ViewUtils.appendPaintColor(new StringBuilder("#"), colorHex, handle);

        int x = centerX;
        int y = centerY;

        int radius = this.radius;
        canvas.drawCircle(x, y, radius, handle);

        int radiusFactor = 8;

        // The second ring sits one eighth of the radius inside the first: radius 120 gives 120 -
        // 15 = 105.
        int sum = radius - radius / radiusFactor;
        canvas.drawCircle(x, y, sum, handle);

        int factor = 15;
        // Written to the field rather than a local; radius 120 gives 120 - 8 = 112, and the arc's
        // bounding square below is built from it.
        arcRadius = radius - radius / factor;

        int projectedRectDimension_2thirds = 3;
        int value_strokeMulBy2Thirds = 2;
        int strokeWidthNested = strokeUnit;
        // The arc stroke is two thirds of strokeUnit, multiplied before dividing so integer
        // division loses less: 30 gives 20.
        int strokeThicknessLevel = strokeWidthNested * value_strokeMulBy2Thirds / projectedRectDimension_2thirds;

        handle.setStrokeWidth(strokeThicknessLevel);

        RectF arcBounds = this.arcBounds;

        int offsetRadius = arcRadius;
        int l = x - offsetRadius;
        int t = y - offsetRadius;
        int r = x + offsetRadius;
        int b = y + offsetRadius;

        arcBounds.set(l, t, r, b);

        String colorHex = this.colorHex;

        String _D9 = "#D9";
        String colorHexNested = colorHex;

        ViewUtils.appendPaintColor
        (
                new StringBuilder("#4d"),
                colorHexNested,
                handle
        );

        int startAngle = 0;
        int sweepAngle = 360;
        boolean useCenter = false;

        canvas.drawArc
        (
                arcBounds,
                (float) startAngle,
                (float) sweepAngle,
                useCenter,
                handle
        );

        // A second pass over the same full-circle arc with a different prefix, painted on top of
        // the first.
        ViewUtils.appendPaintColor
        (new StringBuilder(_D9),colorHexNested,handle);

        canvas.drawArc(arcBounds, (float) startAngle, (float) sweepAngle, useCenter, handle);
    }

    public RingGauge(Context context)
    {
        super(context);
    }
}
