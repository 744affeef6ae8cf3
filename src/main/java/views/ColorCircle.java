package views;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;

import app.config.AppPreferences;

/**
 * A round swatch cell: the fill comes from the background the caller sets (an oval), and a thin
 * ring in the accent colour is drawn around it.
 */
public final class ColorCircle extends RelativeLayout {
    public final int width;
    public final int height;
    public final String colorHex;
    public final AppPreferences prefs;
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorCircle(Launcher launcher, int width, int height, String colorHex, AppPreferences prefs) {
        super(launcher);
        this.width = width;
        this.height = height;
        this.colorHex = colorHex;
        this.prefs = prefs;
        // Without this, RelativeLayout skips onDraw and the ring would not be drawn.
        setWillNotDraw(false);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(width / 30.0f);
        // The ring colour is fixed here, and a later change to colorHex has no effect. The value
        // is hex without '#'.
        this.ringPaint.setColor(Color.parseColor("#" + colorHex));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the radius shrinks by half the stroke to keep the
        // ring inside the view. For example, width 90 gives a 3 px stroke and a radius of 45 - 1.5
        // = 43.5.
        float inset = this.ringPaint.getStrokeWidth() / 2;
        canvas.drawCircle(this.width / 2.0f, this.height / 2.0f, Math.min(this.width, this.height) / 2.0f - inset, this.ringPaint);
    }
}
