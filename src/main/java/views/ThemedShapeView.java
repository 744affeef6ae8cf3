package views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.theme.AppListItemUpdater;

/**
 * Base of the small decorative views the launcher's pages are built with: each draws one shape in
 * the theme colour (hex without '#') and follows theme and font changes through ListenerRegistry.
 */
public abstract class ThemedShapeView extends RelativeLayout implements AppListItemUpdater {
    /**
     * RGB hex only, without '#' or alpha. color() prepends both, so "FF" + "0BD318" gives an
     * opaque #FF0BD318.
     */
    public String colorHex;
    public Typeface typeface;
    public final int width;
    public final int height;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Theme and font updates invalidate only while this is true. A detached view picks up the new
     * values when it is next drawn.
     */
    public boolean attached = false;

    public ThemedShapeView(Context context, String colorHex, int width, int height, Typeface typeface) {
        super(context);
        this.colorHex = colorHex;
        this.width = width;
        this.height = height;
        this.typeface = typeface;
        // RelativeLayout skips onDraw unless this is cleared, and drawShape would never run.
        setWillNotDraw(false);
    }

    public final int color(String alpha) {
        return Color.parseColor("#" + alpha + colorHex);
    }

    // Width and height passed in are used when set; a view made without sizes draws to its own size.
    public final int w() {
        // Before layout getWidth() is 0, so an unsized view draws nothing until it is laid out.
        return width > 0 ? width : getWidth();
    }

    public final int h() {
        return height > 0 ? height : getHeight();
    }

    public abstract void drawShape(Canvas canvas);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The typeface is applied on every draw, because setTypeface only stores it.
        paint.setTypeface(typeface);
        drawShape(canvas);
    }

    @Override
    public void setLabel(String colorHex) {
        this.colorHex = colorHex;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void refreshLabels() {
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
        // Cleared before super, so an update that arrives during detach does not invalidate.
        attached = false;
        super.onDetachedFromWindow();
    }
}
