/*
 * Draws two 70° arcs starting at 0° and at 180°, so they face each other across the circle.
 */
package app.ui.anim;

import android.content.Context;
import android.graphics.Canvas;

/** Two opposite arcs that turn with the boost animation. */
public class PulseView extends BoostAnimView
{
    public PulseView(Context context)
    {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float r = radius();
        strokeIn(r / 25, "CC");
        // The rectangle from 0.35r to 1.65r is centred on (r, r) with radius 0.65r. For r = 100 it
        // spans 35 to 165.
        rect.set(r * 0.35f, r * 0.35f, r * 1.65f, r * 1.65f);
        canvas.drawArc(rect, 0, 70, false, paint);
        canvas.drawArc(rect, 180, 70, false, paint);
    }
}
