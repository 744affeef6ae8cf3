/*
 * Draws an angled dark-mode panel frame. Its colour comes from the hex digits held in text. The
 * constructor fixes width, height and unit (width / 60, integer division, so a 600-pixel width
 * gives 10). onDraw reuses one Paint and one Path, resetting the path before each shape and
 * switching style and colour between fills and strokes. setLabel is the only way the colour
 * changes, and it schedules a redraw. When isDarkMode() is false, only the LinearLayout's own
 * drawing happens.
 */
package app.actions;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import com.alvaria.advancedlauncher.Launcher;

import app.config.AppPreferences;
import app.pattern.CanvasPathOps;
import app.util.ViewUtils;
import app.theme.AppListItemUpdater;

/**
 * Angular panel frame with cut corners, corner accents and a row of tabs
 * along the top edge. Draws nothing unless {@link AppPreferences#isDarkMode()}
 * is set.
 */
public final class LineIconView extends LinearLayout implements AppListItemUpdater {
    /**
     * onDraw rewrites stepX, offsetX and endX on every dark-mode draw, so they hold the tab
     * geometry of the last frame drawn; with width 600 they become 5, 48 and 50.
     */
    public float stepX;
    public float offsetX;
    public float endX;
    /**
     * Holds hex colour digits, not display text: onDraw prefixes them with "#" or "#4D" and passes
     * the result to Color.parseColor, which throws IllegalArgumentException on an invalid colour,
     * so six hex digits (RRGGBB) are expected.
     */
    public String text;
    public final Paint paint;
    public final Path path;
    public final int height;
    public final AppPreferences config;
    public final int unit;
    public final int width;


    public LineIconView(Launcher launcher, int width, int height, String text, AppPreferences config) {
        super(launcher);
        this.width = width;
        this.height = height;
        this.text = text;
        this.config = config;
        // Most insets and tab sizes are multiples or fractions of unit, so a width under 60 makes
        // unit 0 and collapses them.
        unit = width / 60;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Does nothing, because the view draws no text for a typeface to affect.
     */
    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void setLabel(String text) {
        // Stores the new colour; invalidate() then makes onDraw repaint with it.
        this.text = text;
        invalidate();
    }

    /**
     * Does nothing, because the view caches and draws no label text.
     */
    @Override
    public final void refreshLabels() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config.isDarkMode()) {
            paint.setStyle(Paint.Style.STROKE);
            // Width 600 gives a stroke of about 1.67 px; no later step changes it, so every stroke
            // below uses it.
            paint.setStrokeWidth(unit / 6f);
            path.reset();
            // With width 600 the outline runs (1.67, 10) → (360, 10) → (370, 1.67) → (587.5, 1.67)
            // → (598.33, 10): a raised strip on the right part of the top edge.
            path.moveTo(unit / 6f, unit);
            path.lineTo(width * 60 / 100f, unit);
            path.lineTo(width * 60 / 100f + unit, unit / 6f);
            path.lineTo(width - unit - unit / 4f, unit / 6f);
            path.lineTo(width - unit / 6f, unit);
            ViewUtils.lineToRatioOffset(unit * 5, 2f, height, path, width - unit / 6f);
            // Along the bottom, the edge rises by one unit between 95% and 50% of width, forming a
            // notch.
            path.lineTo(width - unit * 5 / 2f, height - unit / 6f);
            path.lineTo(width * 95 / 100f, height - unit / 6f);
            path.lineTo(width * 95 / 100f - unit, height - unit);
            path.lineTo(width * 50 / 100f, height - unit);
            path.lineTo(width * 50 / 100f - unit, height - unit / 6f);
            ViewUtils.lineToRatioOffset(unit, 6f, height, path, unit * 5 / 2f);
            // The last point sits on the left edge 2.5 units above the bottom; close() joins it
            // back to the start.
            path.lineTo(unit / 6f, height - unit * 5 / 2f);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            // The opaque black fill goes first so the translucent tint drawn next shows over black
            // rather than over whatever lies behind the view.
            paint.setColor(Color.BLACK);
            canvas.drawPath(path, paint);
            // The "#4D" prefix puts alpha 0x4D (77 of 255, about 30%) ahead of the RRGGBB digits.
            ViewUtils.appendPaintColor(new StringBuilder("#4D"), text, paint);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            ViewUtils.appendPaintColor(new StringBuilder("#"), text, paint);
            canvas.drawPath(path, paint);
            path.reset();
            // A second path gets one stroke near each side edge, spanning x from unit/6 to 2·unit
            // on the left and from width − unit/6 to width − 2·unit on the right; both are drawn
            // in one pass.
            CanvasPathOps.moveToMinusProduct(unit, 2f, height, path, unit / 6f);
            ViewUtils.lineToRatioOffset(unit, 6f, height, path, unit * 2);
            CanvasPathOps.moveToMinusProduct(unit, 2f, height, path, width - unit / 6f);
            ViewUtils.lineToRatioOffset(unit, 6f, height, path, width - unit * 2);
            canvas.drawPath(path, paint);
            path.reset();
            // A small closed shape at the right edge is filled with the 30% tint and then stroked
            // in full colour.
            ViewUtils.moveToRatioOffset(unit, 6f, height, path, width - unit / 4f);
            path.lineTo(ViewUtils.lineToAndSubProduct(path, width - unit / 4f, height - unit * 2, unit, 2, width), height - unit / 6f);
            path.close();
            paint.setColor(Color.parseColor(ViewUtils.styleAndStartBuilder(paint, Paint.Style.FILL, "#" + "4D").append(text).toString()));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            ViewUtils.appendPaintColor(new StringBuilder("#"), text, paint);
            canvas.drawPath(path, paint);
            // The left-edge counterpart, starting at x = unit/4, is built next and filled and
            // stroked the same way.
            CanvasPathOps.appendColorAndReset(new StringBuilder("#"), text, paint, path);
            ViewUtils.moveToRatioOffset(unit, 6f, height, path, unit / 4f);
            path.lineTo(unit / 4f, height - unit * 2);
            path.lineTo(unit * 2, height - unit / 6f);
            path.close();
            paint.setColor(Color.parseColor(ViewUtils.styleAndStartBuilder(paint, Paint.Style.FILL, "#" + "4D").append(text).toString()));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            ViewUtils.appendPaintColor(new StringBuilder("#"), text, paint);
            canvas.drawPath(path, paint);
            // Each tab is a parallelogram from y = 2/3·unit up to y = unit/15; its top edge is
            // shifted right by stepX relative to its bottom edge.
            int x = unit;
            float f = unit;
            stepX = f / 2;
            // offsetX is the spacing between tab starts: 8% of width, so at width 600 the six tabs
            // start at x = 10, 58, 106, 154, 202 and 250.
            offsetX = width * 8 / 100f;
            // stepX cancels out, so endX is x + 4·unit, which is 50 at width 600.
            endX = x + stepX + unit * 4 - stepX;
            path.reset();
            path.moveTo(x, f * 2 / 3);
            path.lineTo(x + stepX, f / 15);
            path.lineTo(x + stepX + unit * 4, f / 15);
            path.lineTo(endX, f * 2 / 3);
            path.close();
            // The tabs alternate: the first, third and fifth are filled, the second and fourth
            // only stroked.
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(x + offsetX, f * 2 / 3);
            path.lineTo(x + stepX + offsetX, f / 15);
            path.lineTo(x + stepX + unit * 4 + offsetX, f / 15);
            path.lineTo(endX + offsetX, f * 2 / 3);
            path.close();
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            int i = 2;
            path.reset();
            path.moveTo(x + i * offsetX, f * 2 / 3);
            path.lineTo(x + stepX + i * offsetX, f / 15);
            path.lineTo(x + stepX + unit * 4 + i * offsetX, f / 15);
            path.lineTo(endX + i * offsetX, f * 2 / 3);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
            i = 3;
            path.reset();
            path.moveTo(x + i * offsetX, f * 2 / 3);
            path.lineTo(x + stepX + i * offsetX, f / 15);
            path.lineTo(x + stepX + unit * 4 + i * offsetX, f / 15);
            path.lineTo(endX + i * offsetX, f * 2 / 3);
            path.close();
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
            i = 4;
            path.reset();
            path.moveTo(x + i * offsetX, f * 2 / 3);
            path.lineTo(x + stepX + i * offsetX, f / 15);
            path.lineTo(x + stepX + unit * 4 + i * offsetX, f / 15);
            path.lineTo(endX + i * offsetX, f * 2 / 3);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
            // The sixth tab is filled and 11 units long instead of 4, which is 110 px at width
            // 600.
            i = 5;
            path.reset();
            path.moveTo(x + i * offsetX, f * 2 / 3);
            path.lineTo(x + stepX + i * offsetX, f / 15);
            path.lineTo(x + stepX + unit * 11 + i * offsetX, f / 15);
            path.lineTo(x + stepX + unit * 11 - stepX + i * offsetX, f * 2 / 3);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
            path.reset();
            // The bottom bar spans 52% to 91% of width at height − 2/3·unit, widening by 2/3·unit
            // on each side down to height − unit/15.
            path.moveTo(width * 52 / 100f, height - (f * 2 / 3));
            path.lineTo(width * 91 / 100f, height - (f * 2 / 3));
            path.lineTo(width * 91 / 100f + (f * 2 / 3), height - (f / 15));
            path.lineTo(width * 52 / 100f - (f * 2 / 3), height - (f / 15));
            path.close();
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(path, paint);
        }
    }
}
