/*
 * Draws one of two vector icons, chosen once by the constructor used. The color constructor sets
 * mode 0, which draws a solid octagon with a faint fill, a dashed inner octagon, filled trapezoid
 * tabs at the top and bottom edges, and solid strokes over the inner octagon's straight sides. The
 * int constructor sets mode 1, which draws a fixed gray inverted U, with its two corners rounded
 * by a CornerPathEffect. Sizes come from integer divisions of the view size, so small views
 * collapse the unit to 0.
 */
package app.ui.font;

import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;


public final class FontIconView extends RelativeLayout {
    public final Paint paint;
    public final PathEffect effect;
    public final Path path;
    /**
     * Set only by the constructors: 0 for the color constructor and 1 for the int constructor;
     * onDraw sends 1 to its default branch.
     */
    public final int mode;
    public final String color;

    
    public FontIconView(Launcher launcher, String fontColor) {
        super(launcher);
        this.mode = 0;
        this.color = fontColor;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        float[] intervals = new float[]{4, 10};
        this.effect = new DashPathEffect(intervals, 0);
    }

    
    public FontIconView(Launcher launcher, int intervals) {
        super(launcher);
        this.mode = 1;
        this.color = "737373";
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        // Corner radius is intervals / 10, so 50 gives a rounding of 5 px; the paint keeps this
        // effect for every draw in this mode.
        effect = new CornerPathEffect(intervals / 10.0f);

        paint.setPathEffect(effect);
    }

    
    @Override
    public final void onDraw(Canvas canvas) {
        switch (mode)
        {
            case 0:
                super.onDraw(canvas);

                int width = getWidth();
                int height = getHeight();

                // Integer division, so a height of 100 gives factor 5 and a 1 px stroke; any
                // height below 20 gives 0, which collapses every point onto the edges and corners.
                int factor = height / 20;

                paint.setStrokeWidth((float) factor / 5.0f);
                path.reset();
                // Octagon inset 1 to 3 units, with each corner cut back by 2 units.
                path.moveTo(factor * 3.0f, factor * 3.0f);
                path.lineTo(width - factor * 3.0f, factor * 3.0f);
                path.lineTo(width - factor * 1.0f, factor * 5.0f);
                path.lineTo(width - factor * 1.0f, height - factor * 5.0f);
                path.lineTo(width - factor * 3.0f, height - factor * 3.0f);
                path.lineTo(factor * 3.0f, height - factor * 3.0f);
                path.lineTo(factor * 1.0f, height - factor * 5.0f);
                path.lineTo(factor * 1.0f, factor * 5.0f);
                path.close();

                ViewUtils.appendPaintColor(new StringBuilder("#"), color, paint);
                paint.setStyle(Paint.Style.STROKE);
                // The stroke is drawn before the fill on the same path, so the fill paints over
                // the inner half of the outline.
                canvas.drawPath(path, paint);

                ViewUtils.appendPaintColor(new StringBuilder("#26"), color, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);

                path.reset();
                // Same shape inset one more unit on every side, drawn dashed inside the outer
                // outline.
                path.moveTo(factor * 4.0f, factor * 4.0f);
                path.lineTo(width - factor * 4.0f, factor * 4.0f);
                path.lineTo(width - factor * 2.0f, factor * 6.0f);
                path.lineTo(width - factor * 2.0f, height - factor * 6.0f);
                path.lineTo(width - factor * 4.0f, height - factor * 4.0f);
                path.lineTo(factor * 4.0f, height - factor * 4.0f);
                path.lineTo(factor * 2.0f, height - factor * 6.0f);
                path.lineTo(factor * 2.0f, factor * 6.0f);
                path.close();

                ViewUtils.appendPaintColor(new StringBuilder("#"), color, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setPathEffect(effect);
                canvas.drawPath(path, paint);

                path.reset();
                // Top tab: a trapezoid from (width/3 - 6f, 3f) up to y = f and back down at
                // 2·width/3 + 6f, straddling the outer octagon's top edge.
                path.moveTo((width / 3.0f) - factor * 6.0f, factor * 3.0f);
                path.lineTo((width / 3.0f), factor * 1.0f);
                path.lineTo((width * 2 / 3.0f), factor * 1.0f);
                path.lineTo((width * 2 / 3.0f) + factor * 6.0f, factor * 3.0f);
                path.close();

                // Reset clears the dash effect and the stroke width, so the tabs and edge strokes
                // are solid. It also means the next onDraw starts without the dash, which keeps
                // the outer octagon solid on later draws too.
                paint.reset();
                paint.setStrokeWidth((float) factor / 5.0f);
                ViewUtils.appendPaintColor(new StringBuilder("#"), color, paint);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);

                ViewUtils.appendPaintColor(new StringBuilder("#66"), color, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);

                path.reset();
                // Mirror of the top tab across the bottom edge.
                path.moveTo((width / 3.0f) - factor * 6.0f, height - factor * 3.0f);
                path.lineTo((width / 3.0f), height - factor * 1.0f);
                path.lineTo((width * 2 / 3.0f), height - factor * 1.0f);
                path.lineTo((width * 2 / 3.0f) + factor * 6.0f, height - factor * 3.0f);
                path.close();

                ViewUtils.appendPaintColor(new StringBuilder("#"), color, paint);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);

                ViewUtils.appendPaintColor(new StringBuilder("#66"), color, paint);
                paint.setStyle(Paint.Style.FILL);
                canvas.drawPath(path, paint);

                path.reset();
                // Four separate segments, each begun by moveTo. They stroke the inner octagon's
                // left and right sides, plus 20-unit spans at its top and bottom, solid over the
                // dashes.
                path.moveTo(factor * 2.0f, factor * 6.0f);
                path.lineTo(factor * 2.0f, height - factor * 6.0f);
                path.moveTo(width - factor * 2.0f, factor * 6.0f);
                path.lineTo(width - factor * 2.0f, height - factor * 6.0f);

                path.moveTo(width / 2.0f - factor * 10.0f, factor * 4.0f);
                path.lineTo(width / 2.0f + factor * 10.0f, factor * 4.0f);
                path.moveTo(width / 2.0f - factor * 10.0f, height - factor * 4.0f);
                path.lineTo(width / 2.0f + factor * 10.0f, height - factor * 4.0f);

                ViewUtils.appendPaintColor(new StringBuilder("#"), color, paint);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);

                paint.setStyle(Paint.Style.FILL);
                ViewUtils.appendPaintColor(new StringBuilder("#"), color, paint);
                break;
            default:
                super.onDraw(canvas);

                width = getWidth();
                height = getHeight();

                // Integer unit; a width of 120 gives 2 and a stroke of 6, while a width under 60
                // gives 0.
                int rectWidth = width / 60;

                // A view that has not been laid out draws nothing.
                if (width == 0 || height == 0) {
                    return;
                }

                paint.setStyle(Paint.Style.STROKE);
                ViewUtils.appendPaintColor(new StringBuilder("#"), color, paint);
                path.reset();

                paint.setPathEffect(effect);
                paint.setStrokeWidth(rectWidth * 3);

                // Two polylines start at the top center: one goes to the right corner and down to
                // the bottom, the other to the left corner and down, forming an inverted U.
                path.moveTo(width / 2.0f, rectWidth * 2.0f);
                path.lineTo(width - rectWidth * 2.0f, rectWidth * 2.0f);
                path.lineTo(width - rectWidth * 2.0f, height);

                path.moveTo(width / 2.0f, rectWidth * 2.0f);
                path.lineTo(rectWidth * 2.0f, rectWidth * 2.0f);
                path.lineTo(rectWidth * 2.0f, height);

                canvas.drawPath(path, paint);

                paint.setStrokeCap(Paint.Cap.ROUND);
                break;
        }
    }
}
