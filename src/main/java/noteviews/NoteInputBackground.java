package noteviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import views.ThemedShapeView;

/**
 * The outlined box behind the note title field; the field is added as a child.
 */
public final class NoteInputBackground extends ThemedShapeView {
    public NoteInputBackground(Context context, String colorHex) {
        super(context, colorHex, 0, 0, null);
    }

    @Override
    public void drawShape(Canvas canvas) {
        int w = w();
        int h = h();
        float stroke = Math.max(2.0F, h / 30.0F);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(color("FF"));
        canvas.drawRoundRect(stroke, stroke, w - stroke, h - stroke, h / 5.0F, h / 5.0F, paint);
    }
}
