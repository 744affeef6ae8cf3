/*
 * Draws one centred line of text, the ellipsized apps string, across the vertical middle of the
 * view in white with the chosen typeface.
 */
package app.gauge;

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

public final class AppsLabelView extends RelativeLayout implements AppListItemUpdater {


    public int height, width;
    public TextPaint textPaint;
    public Path path;
    public String text;
    public Typeface typeface;
    public static final int initialSize = 0;
    public float textScale;
    public boolean attached;


    public AppsLabelView(Context context) {
        super(context);
    }


    @Override
    public void setLabel(String label) {

    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) invalidate();
    }

    @Override
    public void refreshLabels() {

        // Ellipsizing to 90% of width measures with textPaint's size at this moment, and onDraw
        // sets that size to 32% of height; textPaint and width must already be set when this runs.
        text = (String) TextUtils.ellipsize(getResources().getString(R.string.apps), textPaint, width * 90 / 100, TextUtils.TruncateAt.END);
        if (attached) invalidate();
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

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // For a height of 100 the text size is 32, and the baseline sits 15 below the midline path
        // at y 50, so at y 65.
        textPaint.setTextSize(height * 32 / 100);
        path.reset();
        path.moveTo(0, height / 2);
        path.lineTo(width, height / 2);
        canvas.drawTextOnPath(text, path, 0, height * 15 / 100, textPaint);

    }
}
