/*
 * Draws a rectangle over the view's full size, first filled with one color string and then
 * outlined with another. Both colors are applied through ViewUtils.appendPaintColor with a "#"
 * prefix. Of its AppListItemUpdater methods only setLabel has an effect: it replaces the outline
 * color string and redraws while attached.
 */
package app.gauge;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.theme.AppListItemUpdater;

public final class OutlineView extends RelativeLayout implements AppListItemUpdater {

    public final String fillText;
    public int strokeWidth;
    public String strokeText;
    public Paint paint;
    public Path outline;
    public boolean attached = false;

    public OutlineView(int width, int height, Context context, String outlineColor, String fillColor) {
        super(context);

        this.fillText = fillColor;
        this.strokeText = outlineColor;

        // With width and height both zero, paint and outline stay null and strokeWidth stays 0, so
        // such an instance must not be drawn.
        if (width == 0 && height == 0) {

        } else {
            // Integer division: width 600 gives 10, and any width under 60 gives 0, which Paint
            // draws as a one pixel hairline.
            strokeWidth = width / 60;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            outline = new Path();
            outline.moveTo(0, 0);
            outline.lineTo(width, 0);
            outline.lineTo(width, height);
            outline.lineTo(0, height);
            outline.lineTo(0, 0);
        }
    }

    @Override
    public void setLabel(String text) {
        strokeText = text;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void setTypeface(Typeface typeface) {
    }

    @Override
    public void onDraw(Canvas canvas) {

        ViewUtils.appendPaintColor(new StringBuilder("#"), fillText, paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(outline, paint);
        // The stroke comes after the fill so the outline lies on top of the fill's edge.
        ViewUtils.appendPaintColor(new StringBuilder("#"), strokeText, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawPath(outline, paint);
    }

    @Override
    public void refreshLabels() {

    }
}
