/*
 * An abstract view base whose drawDial paints a dial into a given rect with the caller's paint. It
 * draws solid and dashed outer arcs, then groups of tick arcs on an inner ring, and finally a
 * black fill. Every size is derived from the rect's width, and the geometry fields are overwritten
 * on each call. The paint is reset partway through the call, so after drawDial returns it no
 * longer has the state the caller gave it.
 */
package app.welvozo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.alvaria.advancedlauncher.Launcher;

public abstract class RotaryDialView extends View {
    public float width;
    public float scale = 0.3F;
    public float radius;
    public float strokeWidth;
    public float centerX;
    public float centerY;
    public final RectF arcBounds = new RectF();
    /**
     * Dashes are 3 px on and 6 px off, with a phase of 1.
     */
    public final DashPathEffect dashEffect = new DashPathEffect(new float[]{3f, 6f}, 1f);

    public RotaryDialView(Context context) {
        super(context);
    }

    public final void drawDial(Canvas canvas, Paint paint, RectF rect) {
        this.width = rect.width();
        // For example, a rect 400 px wide gives a strokeWidth of 10, and the outer arcs are drawn
        // at 5.
        this.strokeWidth = this.width / 40f;
        this.centerX = rect.centerX();
        this.centerY = rect.centerY();

        // Outer arcs section
        paint.setStrokeWidth(this.strokeWidth / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
        // A radius of half the width puts the outer arcs on the rect's edge; for example, 200 for
        // a width of 400.
        radius = ((50f * width) / 100f);

        this.arcBounds.set(this.centerX - (radius),
                this.centerY - (radius),
                this.centerX + (radius),
                this.centerY + (radius));
        // Angles are in degrees, clockwise from 3 o'clock: the solid arcs cover 265 to 365 and 85
        // to 185, and the dashed arcs cover 5 to 85 and 185 to 265, so together the four arcs
        // close the circle.
        canvas.drawArc(this.arcBounds, 265, 100, false, paint);
        canvas.drawArc(this.arcBounds, 85, 100, false, paint);

        // The dash effect stays on the paint until the reset, so only the two arcs drawn after
        // this line are dashed.
        paint.setPathEffect(this.dashEffect);
        canvas.drawArc(this.arcBounds, 5, 80, false, paint);
        canvas.drawArc(this.arcBounds, 185, 80, false, paint);

        // Outer arcs section ends

        paint.reset();

        // The reset cleared the dash effect along with antialiasing, style and color, so each is
        // set again here.
        paint.setAntiAlias(true);
        paint.setStrokeWidth(this.strokeWidth / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
        radius = ((48f * width) / 100f);
        paint.setStrokeWidth((this.strokeWidth * 3) / 4f);
        this.arcBounds.set(this.centerX - radius - this.strokeWidth * 4f,
                this.centerY - radius - this.strokeWidth * 4f,
                this.centerX + radius + this.strokeWidth * 4f,
                this.centerY + radius + this.strokeWidth * 4f);

        // The tick ring sits at 45% of the width, for example 180 for a width of 400, and uses the
        // full strokeWidth.
        radius = ((45f * width) / 100f);
        paint.setStrokeWidth(this.strokeWidth);
        this.arcBounds.set(this.centerX - (radius),
                this.centerY - (radius),
                this.centerX + (radius),
                this.centerY + (radius));
        // Each quarter holds one 20° arc followed by three 8° ticks spaced 4° apart, and the
        // pattern repeats every 90° starting from 280, 10, 100 and 190.
        canvas.drawArc(this.arcBounds, 280, 20, false, paint);
        canvas.drawArc(this.arcBounds, 326, 8, false, paint);
        canvas.drawArc(this.arcBounds, 338, 8, false, paint);
        canvas.drawArc(this.arcBounds, 350, 8, false, paint);

        canvas.drawArc(this.arcBounds, 10, 20, false, paint);
        canvas.drawArc(this.arcBounds, 56, 8, false, paint);
        canvas.drawArc(this.arcBounds, 68, 8, false, paint);
        canvas.drawArc(this.arcBounds, 80, 8, false, paint);

        canvas.drawArc(this.arcBounds, 100, 20, false, paint);
        canvas.drawArc(this.arcBounds, 146, 8, false, paint);
        canvas.drawArc(this.arcBounds, 158, 8, false, paint);
        canvas.drawArc(this.arcBounds, 170, 8, false, paint);

        canvas.drawArc(this.arcBounds, 190, 20, false, paint);
        canvas.drawArc(this.arcBounds, 236, 8, false, paint);
        canvas.drawArc(this.arcBounds, 248, 8, false, paint);
        canvas.drawArc(this.arcBounds, 260, 8, false, paint);

        // Central black circle
        paint.setStyle(Paint.Style.FILL);
        // Filled last over the same bounds, the black disc covers the inside of the tick ring,
        // including the inner half of each tick stroke.
        paint.setColor(Color.parseColor("#000000"));
        canvas.drawArc(this.arcBounds, 0, 360, false, paint);
    }
}
