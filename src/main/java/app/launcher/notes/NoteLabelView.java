/*
 * Draws a fixed-size note label: a translucent rectangle in the stored colour with a white,
 * ellipsized "add note" string along its bottom. Width and height come from the constructor, not
 * from measurement. Colour, typeface and text changes only mark the view for redraw while the
 * attached flag, kept by the attach and detach callbacks, is set.
 */
package app.launcher.notes;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.R;

import app.theme.AppListItemUpdater;

public final class NoteLabelView extends RelativeLayout implements AppListItemUpdater {

    public String label = "";
    public String colorHex;
    public final TextPaint textPaint;
    public final Path path;
    public boolean attached = false;
    public Typeface typeface;
    public final int padding;
    public final int width;
    public final int height;

    public NoteLabelView(int width, int height, Context context, Typeface typeface, String colorHex) {
        super(context);
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        this.colorHex = colorHex;
        // Example: a width of 400 gives a padding of 10, so the text starts at x = 20.
        padding = width / 40;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        textPaint = new TextPaint(1);
        path = new Path();
        label = (String) TextUtils.ellipsize(getResources().getString(R.string.addnote), textPaint, ViewUtils.mulDivAdd(width, 18, 100, width), TextUtils.TruncateAt.END);
    }

    @Override
    public void setLabel(String newColor) {
        colorHex = newColor;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void setTypeface(Typeface newFont) {
        typeface = newFont;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void refreshLabels() {
        label = (String) TextUtils.ellipsize(getResources().getString(R.string.addnote), textPaint, ViewUtils.mulDivAdd(width, 18, 100, width), TextUtils.TruncateAt.END);
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint textPaint1 = textPaint;
        textPaint1.setStyle(Paint.Style.FILL);
        path.reset();

        //draw label background
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height * 97 / 100);
        path.lineTo(0, height * 97 / 100);
        path.lineTo(0, 0);
        // The alpha "99" is prepended, so colorHex must be six hex digits (RRGGBB) or
        // Color.parseColor throws IllegalArgumentException.
        textPaint1.setColor(Color.parseColor("#99" + colorHex));
        canvas.drawPath(path, textPaint1);

        //draw label text
        textPaint1.setColor(Color.WHITE);
        textPaint1.setTypeface(typeface);
        textPaint1.setTextAlign(Paint.Align.LEFT);
        // Example with height 200: the rectangle ends at y = 194, the text size is 100, and the
        // baseline path at y = 200 is shifted up by about 66.7 px to roughly y = 133.
        textPaint1.setTextSize(height * 50 / 100);
        path.reset();
        path.moveTo(padding * 2, height);
        path.lineTo(width, height);
        canvas.drawTextOnPath(label, path, 0, -(float) height / 3, textPaint1);
    }
}
