/*
 * Paints a round button from two circles centred in the view and sized by its shorter side: a
 * filled disc in the half-alpha form of the colour and an opaque ring along its edge.
 */
package buttons;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import views.ThemedShapeView;

/**
 * A round button background in the theme colour; the icon is added as a child.
 */
public final class CircleButtonView extends ThemedShapeView {
    public CircleButtonView(Context context, String colorHex, int width, int height) {
        super(context, colorHex, width, height, null);
    }

    @Override
    public void drawShape(Canvas canvas) {
        int w = w();
        int h = h();
        // Sized by the shorter side so the circle fits a view that is not square; a 100 by 80 view
        // gives a radius of 40.
        float radius = Math.min(w, h) / 2.0F;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color("80"));
        canvas.drawCircle(w / 2.0F, h / 2.0F, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 10.0F);
        paint.setColor(color("FF"));
        // The ring is inset by half its stroke width (radius / 20), so the outer edge of the
        // stroke meets the edge of the disc and is not clipped. With radius 40 the stroke is 4 px
        // wide and drawn at 38, so it covers 36 to 40.
        canvas.drawCircle(w / 2.0F, h / 2.0F, radius - radius / 20.0F, paint);
    }
}
