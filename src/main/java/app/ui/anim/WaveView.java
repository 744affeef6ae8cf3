/*
 * Traces 73 points, one every 5° from 0° to 360°, at a distance from (r, r) that swings with
 * sin(8·angle). This gives eight crests, and the last point repeats the first.
 */
package app.ui.anim;

import android.content.Context;
import android.graphics.Canvas;

/** A circle with a wave running round it (eight crests). */
public class WaveView extends BoostAnimView
{
    public WaveView(Context context)
    {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float r = radius();
        strokeIn(r / 60, "99");
        path.reset();
        for (int step = 0; step <= 360; step += 5)
        {
            double angle = Math.toRadians(step);
            // The radius ranges from 0.47r to 0.53r. At 11.25°, sin(90°) = 1, so rr = 0.53r.
            float rr = r * (0.5f + 0.03f * (float) Math.sin(angle * 8));
            float x = r + rr * (float) Math.cos(angle);
            float y = r + rr * (float) Math.sin(angle);
            if (step == 0) path.moveTo(x, y); else path.lineTo(x, y);
        }
        canvas.drawPath(path, paint);
    }
}
