package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The line along the top (or, rotated, the bottom) edge of the notes and quotes pages: a theme
 * coloured bar with a short raised middle part.
 */
public final class EdgeLineView extends ThemedShapeView {
    public EdgeLineView(Context context, String colorHex, int width, int height) {
        super(context, colorHex, width, height, null);
    }

    @Override
    public void drawShape(Canvas canvas) {
        int w = w();
        int h = h();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color("FF"));
        // A full-width bar one eighth of the height tall. For h = 24 that is 3 px.
        canvas.drawRect(0, 0, w, h / 8.0F, paint);
        // The raised middle third reaches one third of the height, 8 px for h = 24.
        canvas.drawRect(w / 3.0F, 0, w * 2 / 3.0F, h / 3.0F, paint);
    }
}
