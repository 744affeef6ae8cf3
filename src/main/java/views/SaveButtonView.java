package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The round theme coloured background of the note dialog's save (check) button.
 */
public final class SaveButtonView extends ThemedShapeView {
    public SaveButtonView(Context context, String colorHex) {
        // Sizes of 0 make w() and h() fall back to the laid-out size of the view.
        super(context, colorHex, 0, 0, null);
    }

    @Override
    public void drawShape(Canvas canvas) {
        int w = w();
        int h = h();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color("FF"));
        // A radius of 0.4 of the shorter side leaves a margin round the circle.
        canvas.drawCircle(w / 2.0F, h / 2.0F, Math.min(w, h) * 0.4F, paint);
    }
}
