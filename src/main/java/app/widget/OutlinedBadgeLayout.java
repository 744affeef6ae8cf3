/*
 * Draws a rounded rectangle in a LinearLayout from a hex colour: a one-pixel outline in that
 * colour, then a translucent fill of it over the same path. Width, height and the inset unit are
 * recomputed on every draw, so the shape follows the view's current size.
 */
package app.widget;

import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.LinearLayout;

import com.alvaria.advancedlauncher.Launcher;


public final class OutlinedBadgeLayout extends LinearLayout {
    public int width, height, strokeUnit;
    public final int mode;
    public final String colorHex;
    public final Paint strokePaint,fillPaint;
    public final Path outlinePath;
    public final CornerPathEffect cornerEffect;
    public OutlinedBadgeLayout(Launcher launcher, String colorHex) {
        super(launcher);
        mode = 1;
        this.colorHex = colorHex;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePath = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A corner radius of 5 pixels rounds every joint of the path, for both the outline and the
        // fill.
        cornerEffect =new CornerPathEffect(5);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        // The inset is one sixtieth of the width, using integer division. A width of 300 gives 5,
        // insetting the sides by 2.5 and the top and bottom by 5, while any width under 60 gives 0
        // and draws on the edges.
        strokeUnit = width/60;
        // The only constructor sets mode to 1, so this branch always runs.
        if(mode == 1){
            strokePaint.setStrokeWidth(1);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setPathEffect(cornerEffect);
            // The path is reset, so each draw holds only the current rectangle.
            outlinePath.reset();
            outlinePath.moveTo(strokeUnit/2.0F, strokeUnit);
            outlinePath.lineTo(strokeUnit/2.0F, height-strokeUnit);
            outlinePath.lineTo(width-strokeUnit/2.0F, height-strokeUnit);
            outlinePath.lineTo(width-strokeUnit/2.0F, strokeUnit);
            outlinePath.close();
            ViewUtils.appendPaintColor(new StringBuilder("#"), this.colorHex, strokePaint);
            canvas.drawPath(outlinePath, strokePaint);
            // The fill colour is "#4d" followed by colorHex, so colorHex must be six hex digits to
            // form a valid eight-digit ARGB string. For example, FF0000 becomes 0x4DFF0000.
            fillPaint.setStrokeWidth(1);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setPathEffect(cornerEffect);
            //OP 30%. HEX => 4d
            fillPaint.setColor(Color.parseColor("#"+"4d"+this.colorHex));
            canvas.drawPath(outlinePath, fillPaint);
        }
    }
}
