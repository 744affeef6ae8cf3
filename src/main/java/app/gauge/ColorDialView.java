/*
 * Draws a themed dial decoration in the colour held in colorCode: an arc, a connector line from
 * each end of the arc and a dot at the free end of each line. setLabel is how the colour changes,
 * and it repaints only while the attached flag is set; onAttachedToWindow and onDetachedFromWindow
 * keep that flag. The centre, radii, strokeWidth, paint and arcBounds are public and the
 * constructor leaves them unset, so they must be assigned before the first draw.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.theme.AppListItemUpdater;

/**
 * Draws an arc in the current color with two connector lines ending in dots.
 */
public final class ColorDialView extends RelativeLayout implements AppListItemUpdater {

    public String colorCode;

    public boolean attached;
    public int strokeWidth;
    public Paint paint;
    public int centerX;
    public int centerY;
    public int hRadius;
    public int vRadius;
    public int innerRadius;
    public int outerRadius;
    public float startX;
    public float endX;
    public float endY;
    public double angle;
    public RectF arcBounds;

    /**
     * Sets the color code.
     *
     * @param colorCode the color code
     */
    @Override
    public final void setLabel(String colorCode) {
        this.colorCode = colorCode;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    /**
     * To attach to window
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    /**
     * To detach from window
     */
    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void refreshLabels() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * 2 / 3);
        // colorCode must be six hex digits. Color.parseColor throws IllegalArgumentException if
        // "#" plus the code is not a valid colour string.
        paint.setColor(Color.parseColor("#" + colorCode));
        // innerRadius is recomputed on every draw. For example, outerRadius 100 and strokeWidth 9
        // give 100 - 27 = 73, drawn with a line width of 9 * 2 / 3 = 6.
        innerRadius = outerRadius - (strokeWidth * 3);
        arcBounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);
        // The negative sweep draws the arc counterclockwise from its start angle, and arcBounds is
        // reused for each draw.
        canvas.drawArc(arcBounds, 139, -187, false, paint);
        angle = 2.426007660272118;
        startX = (float) (centerX + (innerRadius * Math.cos(angle)));
        float startY = (float) (centerY + (innerRadius * Math.sin(angle)));
        // A vertical line runs from the arc's first end to just inside vRadius; with vRadius 200
        // it ends at y = 200 - 8 = 192.
        canvas.drawLine(startX, startY, startX, (vRadius - vRadius / 25), paint);
        angle = 5.427973973702365;
        endX = (float) (centerX + (innerRadius * Math.cos(angle)));
        endY = (float) (centerY + (innerRadius * Math.sin(angle)));
        // A horizontal line runs from the arc's other end to hRadius - hRadius / 25. endY is kept,
        // so the dot below lands on the same row.
        canvas.drawLine(endX, endY, (hRadius - hRadius / 25), endY, paint);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The dots sit on the free ends of the two lines, and FILL_AND_STROKE makes them solid.
        canvas.drawCircle((hRadius - hRadius / 25), endY, strokeWidth * 2 / 3, paint);
        canvas.drawCircle(startX, (vRadius - vRadius / 25), strokeWidth * 2 / 3, paint);
    }

    /**
     * Instantiates a new color dial view.
     *
     * @param context current context
     */
    public ColorDialView(Context context) {
        super(context);
    }
}
