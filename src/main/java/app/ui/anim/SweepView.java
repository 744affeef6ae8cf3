package app.ui.anim;

import android.content.Context;
import android.graphics.Canvas;

/** A quarter arc, a sweeping hand of the boost animation. */
public class SweepView extends BoostAnimView
{
    public SweepView(Context context)
    {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float r = radius();
        strokeIn(r / 12, "4D");
        rect.set(r * 0.2f, r * 0.2f, r * 1.8f, r * 1.8f);
        // Starts at 270° (twelve o'clock; angles grow clockwise) and sweeps to three o'clock at
        // radius 0.8r.
        canvas.drawArc(rect, 270, 90, false, paint);
    }
}
