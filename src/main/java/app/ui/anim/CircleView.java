/*
 * Draws twelve filled dots, 30° apart, on a circle of 0.42r around the point (r, r).
 */
package app.ui.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/** Twelve dots on a circle. */
public class CircleView extends BoostAnimView
{
    public CircleView(Context context)
    {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        float r = radius();
        // strokeIn sets the full-alpha colour, and the style is then switched to FILL so the dots
        // are solid.
        strokeIn(1, "FF");
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 12; i++)
        {
            double angle = Math.toRadians(i * 30);
            // For r = 100, the first dot sits at (142, 100) with radius 2.
            canvas.drawCircle(r + r * 0.42f * (float) Math.cos(angle), r + r * 0.42f * (float) Math.sin(angle), r / 50, paint);
        }
    }
}
