/*
 * Custom view that tints its whole area and draws a fixed loading label a sixth of the way down,
 * plus half of a margin that is 10 percent of the width.
 */
package app.allapps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;

public final class LoadingOverlayView extends View {
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#26000000"));
        margin = (getWidth() * 10)/100;
        float xPos = (getWidth()/2);
        float yPos =  (((getHeight()/6)) + margin/2);
        Paint p = textPaint;
        // The baseline is shifted so that the text's ascent-to-descent box is centered on yPos.
        // textPaint must be set before the first draw, because the constructor leaves it null.
        canvas.drawText("Loading..", xPos, (yPos + ((p.descent() - p.ascent()) / 2) - p.descent()), p);
    }

    public int margin;
    public TextPaint textPaint;

    public LoadingOverlayView(Context context) {
        super(context);
    }
}
