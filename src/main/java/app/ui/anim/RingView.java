/*
 * Draws three circles around (r, r): a half-transparent blurred one at 0.7r, a dashed glowing one
 * at 0.8r and a dotted one at 0.6r.
 */
package app.ui.anim;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;

/** The outer ring of the boost animation: a glowing dashed circle with a dotted one inside. */
public class RingView extends BoostAnimView
{
    public DashPathEffect dashEffect;
    public DashPathEffect dotEffect;
    public BlurMaskFilter blurFilter;
    public BlurMaskFilter glowFilter;

    public RingView(Context context)
    {
        super(context);
        // BlurMaskFilter is not drawn on a hardware-accelerated layer, so this view renders in
        // software.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float r = radius();
        strokeIn(r / 40, "80");
        paint.setMaskFilter(blurFilter);
        canvas.drawCircle(r, r, r * 0.7f, paint);
        strokeIn(r / 40, "FF");
        paint.setMaskFilter(glowFilter);
        paint.setPathEffect(dashEffect);
        canvas.drawCircle(r, r, r * 0.8f, paint);
        paint.setPathEffect(dotEffect);
        canvas.drawCircle(r, r, r * 0.6f, paint);
        // strokeIn resets only the style, width and colour. Clearing the effect and the filter
        // here means the next draw starts from a plain stroke.
        paint.setPathEffect(null);
        paint.setMaskFilter(null);
    }
}
