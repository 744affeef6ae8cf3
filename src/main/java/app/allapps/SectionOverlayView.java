package app.allapps;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.view.View;

/**
 * Layer over the all-apps list that shows a section letter large in its centre; AllAppsList
 * keeps it hidden once the sections are built.
 */
public final class SectionOverlayView extends View {
    public TextPaint textPaint;
    public String letter;

    public SectionOverlayView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until a letter is set; textPaint must be set before that.
        if (letter == null) return;
        // Shifting by half of descent plus ascent centres the glyph box vertically.
        canvas.drawText(letter, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
