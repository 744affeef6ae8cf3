package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.theme.AppListItemUpdater;

/**
 * Renders a thin vertical bar that is filled and outlined in the
 * current color.
 */
public final class ColorShapeView extends RelativeLayout implements AppListItemUpdater {

    /** Base stroke width unit. */
    public final int strokeBase;

    /** Drawing paint configured with anti-aliasing for crisp rendering. */
    public final Paint paint;

    /** The decorative outline path drawn with the current color. */
    public final Path outline;

    /** The current color code. */
    public String colorCode;

    /** Flag indicating whether the widget has been attached to a window. */
    public boolean attached = false;

    /**
     * Sets the color code and triggers a repaint if attached
     * to the window.
     *
     * @param colorCode the hex color string (without '#' prefix)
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
     * Called by the Android framework when this widget is attached
     * to a window. Marks the widget as attached so that subsequent
     * color code updates can trigger repaints.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    /**
     * Called by the Android framework when this widget is detached
     * from a window. Marks the widget as detached to prevent
     * unnecessary repaints during teardown.
     */
    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void refreshLabels() {
    }

    /**
     * Fills the outline and then strokes it.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        paint.setColor(Color.parseColor("#" + colorCode));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(outline, paint);

        paint.setColor(Color.parseColor("#" + colorCode));
        paint.setStyle(Paint.Style.STROKE);
        // strokeBase is always 0 here, so this sets a stroke width of 0, which Android draws as a
        // hairline.
        paint.setStrokeWidth(strokeBase * 3 / 2);
        canvas.drawPath(outline, paint);
    }

    /**
     * Constructs a new widget with the given bar height and color.
     *
     * @param context     the launcher context
     * @param sizeDp      the height of the bar
     * @param colorCode   the initial color code string
     */
    public ColorShapeView(final int sizeDp, Context context, String colorCode) {
        super(context);
        this.colorCode = colorCode;
        // strokeBase is fixed at 0 for every instance.
        this.strokeBase = 0;
        paint = new Paint(1);
        outline = new Path();

        // A 2-pixel-wide bar. sizeDp is used directly as a pixel height, with no density
        // conversion.
        outline.moveTo(0, 0);
        outline.lineTo((float) 2, 0);
        outline.lineTo((float) 2, (float) sizeDp);
        outline.lineTo(0, (float) sizeDp);
        // The outline is closed by returning explicitly to the origin.
        outline.lineTo(0, 0);
    }
}
