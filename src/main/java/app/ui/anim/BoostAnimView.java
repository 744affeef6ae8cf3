package app.ui.anim;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * Base of the memory boost animation's rings: the colour (color, hex without '#'), the size
 * and the drawing objects the boost page sets before the view is shown.
 */
public abstract class BoostAnimView extends RelativeLayout
{
    public String color;
    public int viewWidth;
    public int viewHeight;
    public Path path;
    public Paint paint;
    public RectF rect;

    public BoostAnimView(Context context)
    {
        super(context);
        // A RelativeLayout skips onDraw by default, so without this the rings would never draw.
        setWillNotDraw(false);
    }

    /** Half the smaller side (the view's own size when no size was set). */
    public final float radius()
    {
        // Before layout getWidth() is 0, so with no size set the radius is 0. For example, 400 by
        // 300 gives 150.
        int w = viewWidth > 0 ? viewWidth : getWidth();
        int h = viewHeight > 0 ? viewHeight : getHeight();
        return Math.min(w, h) / 2f;
    }

    public final void strokeIn(float width, String alpha)
    {
        // alpha is two hex digits put in front of the six-digit colour, giving #AARRGGBB. Mask
        // filter and path effect are left untouched.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(Color.parseColor("#" + alpha + color));
    }
}
