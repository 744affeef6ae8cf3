/*
 * Draws one rounded rectangle twice over the same bounds: first filled with the theme colour at
 * alpha 0x33, then outlined in the opaque theme colour.
 */
package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The rounded frame around the quote, its author picture and name.
 */
public final class QuoteFrameView extends ThemedShapeView {
    public QuoteFrameView(Context context, int width, int height, String colorHex) {
        super(context, colorHex, width, height, null);
    }

    @Override
    public void drawShape(Canvas canvas) {
        int w = w();
        int h = h();
        // The stroke is one percent of the width, and the rectangle is inset by that much. With w
        // 500 the 5 px outline is centred 5 px in, so it stays inside the view; the corner radius
        // is w/20 = 25.
        float stroke = w / 100.0F;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color("33"));
        canvas.drawRoundRect(stroke, stroke, w - stroke, h - stroke, w / 20.0F, w / 20.0F, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(color("FF"));
        canvas.drawRoundRect(stroke, stroke, w - stroke, h - stroke, w / 20.0F, w / 20.0F, paint);
    }
}
