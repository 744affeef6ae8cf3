/*
 * Draws a filled circle in the opaque theme colour with a white triangle inside it pointing right,
 * sized by ThemedShapeView's w() and h().
 */
package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A round button with an arrow pointing right (rotated 180 degrees it points left).
 */
public final class ArrowButtonView extends ThemedShapeView {
    public final Path path = new Path();

    public ArrowButtonView(Context context, String colorHex, int width, int height) {
        super(context, colorHex, width, height, null);
    }

    @Override
    public void drawShape(Canvas canvas) {
        int w = w();
        int h = h();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color("FF"));
        canvas.drawCircle(w / 2.0F, h / 2.0F, Math.min(w, h) / 2.0F, paint);
        paint.setColor(0xFFFFFFFF);
        path.reset();
        // The vertices are fractions of the size: at 100x100 they are (40,30), (65,50) and
        // (40,70), which puts the point right of centre.
        path.moveTo(w * 0.4F, h * 0.3F);
        path.lineTo(w * 0.65F, h * 0.5F);
        path.lineTo(w * 0.4F, h * 0.7F);
        path.close();
        canvas.drawPath(path, paint);
    }
}
