/*
 * Draws the quotes heading in white, centred above an underline in the opaque theme colour that
 * spans the middle half of the width. The label is read from resources when the view is built and
 * again in refreshLabels, which then lets the base class redraw if the view is attached. The
 * colour starts from the launcher's current theme colour.
 */
package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

/**
 * The heading of the quotes page: the word "Quotes" over a theme coloured underline.
 */
public final class QuoteHeadingView extends ThemedShapeView {
    public String label;

    public QuoteHeadingView(Context context, int width, int height, Typeface typeface) {
        super(context, Launcher.instance.getThemeColor(), width, height, typeface);
        label = context.getResources().getString(R.string.quotes);
    }

    @Override
    public void refreshLabels() {
        label = getResources().getString(R.string.quotes);
        super.refreshLabels();
    }

    @Override
    public void drawShape(Canvas canvas) {
        int w = w();
        int h = h();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color("FF"));
        canvas.drawRect(w / 4.0F, h * 0.9F, w * 3 / 4.0F, h, paint);
        paint.setColor(0xFFFFFFFF);
        paint.setTextAlign(Paint.Align.CENTER);
        // Text size is 60% of the height and the baseline sits at 70%, which leaves the bottom
        // tenth for the bar. With h 100 the text is 60 px, the baseline is at 70 and the bar runs
        // from 90 to 100.
        paint.setTextSize(h * 0.6F);
        canvas.drawText(label, w / 2.0F, h * 0.7F, paint);
    }
}
