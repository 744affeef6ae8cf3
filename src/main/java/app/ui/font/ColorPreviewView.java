/*
 * Draws a hexagonal outline in a given hex color, stroked at full opacity and then filled at half
 * alpha, plus two L-shaped lines on the left and right that reach the top edge. Every size scales
 * from the view width divided by 60, so the shape follows whatever size layout gives the view. One
 * Paint and one Path are reused for all three shapes, and the path is reset before each shape.
 */
package app.ui.font;

import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;


public final class ColorPreviewView extends RelativeLayout {
    public final Paint paint;
    public final Path path;

    public final String color;

    
    public ColorPreviewView(Launcher launcher, String fontColor) {
        super(launcher);
        this.color = fontColor;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float width = (float) this.getWidth();
        final float height = (float) this.getHeight();

        // Base unit for the drawing; for example, a width of 300 gives factor 5, a stroke of about
        // 1.67 and padding of about 0.83.
        float factor = width / 60.0f;

        float rectWidth = factor / 3.0f;
        float padding = factor / 6.0f;

        ViewUtils.appendPaintColor(new StringBuilder("#"), color, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(rectWidth);

        float x0 = factor * 2.0f;
        float y0 = (height * 3.0f / 4.0f) - factor;
        float x1 = width - factor * 2.0f;
        float y1 = y0;
        float x2 = x1;
        float y2 = height - padding;
        float x3 = x0;
        float y3 = y2;
        float x4 = x0;
        // The fifth point shares x0 but sits at height/2 - factor, above the start point, so
        // closing the path adds a vertical edge back down to (x0, y0).
        float y4 = (height / 2.0f) - factor;

        path.reset();

        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        path.close();

        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        // The "#80" prefix gives an ARGB value with alpha 0x80, so the fill is about half
        // transparent over the outline that was stroked first.
        paint.setColor(Color.parseColor("#80" + color));
        canvas.drawPath(path, paint);
        // Full opacity is restored so that the two side lines match the outline.
        paint.setColor(Color.parseColor("#" + color));

        paint.setStyle(Paint.Style.STROKE);

        // x0 keeps its earlier value of factor * 2; this line starts half a factor below the
        // outline's top edge, runs left to the padding, then up to y = 0.
        y0 = (height * 3.0f / 4.0f) - (factor / 2.0f);
        x1 = padding;
        y1 = y0;
        x2 = padding;
        y2 = 0;

        path.reset();

        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);

        canvas.drawPath(path, paint);

        // Mirror image of the left line: it starts at width - factor * 2, runs right to width -
        // padding, then up to the top.
        x0 = width - factor * 2.0f;
        y0 = y1;
        x1 = width - padding;
        y1 = y0;
        x2 = x1;
        y2 = 0;

        path.reset();

        path.moveTo(x0, y0);
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);

        canvas.drawPath(path, paint);
    }
}
