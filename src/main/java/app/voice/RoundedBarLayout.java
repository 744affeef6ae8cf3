/*
 * Outlines the row with a 3 px stroke in the accent colour.
 */
package app.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * One row of the voice-command list: a rounded bar outlined in the accent colour.
 */
public final class RoundedBarLayout extends RelativeLayout {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public RoundedBarLayout(Context context, String colorHex) {
        super(context);
        setWillNotDraw(false);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(3);
        // colorHex is hex without '#'.
        this.paint.setColor(Color.parseColor("#" + colorHex));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the rectangle's edge, so half of it (1.5 px) extends outward.
        // The 2 px inset keeps it inside the view.
        this.bounds.set(2, 2, getWidth() - 2, getHeight() - 2);
        // A corner radius of half the height turns both ends into full semicircles.
        canvas.drawRoundRect(this.bounds, getHeight() / 2.0f, getHeight() / 2.0f, this.paint);
    }
}
