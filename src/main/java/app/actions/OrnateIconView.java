/*
 * Draws a framed panel in one of two styles, chosen on each draw by isDarkMode(). In dark mode a
 * notched outline is filled black, tinted with text's colour at alpha 0x4D and stroked. Corner
 * ticks, top and bottom bars, corner brackets, an inset rectangle, side brackets and edge strips
 * follow in full colour. In light mode only a base line and one accent segment are drawn in
 * label's colour. Both branches recompute unit as width / 60, and they share one Paint and Path;
 * the light mode also uses a second Paint and Path for the accent.
 */
package app.actions;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import app.config.AppPreferences;
import app.pattern.CanvasPathOps;
import app.theme.AppListItemUpdater;

/**
 * Ornate panel frame with notched edges, corner accents and inner brackets
 * when {@link AppPreferences#isDarkMode()} is set; otherwise a base line and
 * an accent stroke in the label colour.
 */
public final class OrnateIconView extends LinearLayout implements AppListItemUpdater {
    public final AppPreferences config;
    public final int height;
    /**
     * unit is not final: onDraw sets it from width on every draw, so it is 0 until the first draw.
     */
    public int unit;
    /**
     * label supplies the light-mode colour and text the dark-mode colour; both are expected as hex
     * digits that follow a "#" or alpha prefix.
     */
    public final String label;
    public String text;
    /**
     * The constructor always sets this to true, so the light-mode base line is always added.
     */
    public final boolean showBase;
    public final Paint paint;
    public final Paint strokePaint;
    public final Path path;
    public final Path curvePath;
    public final int width;
    /**
     * innerTop and innerBottom keep the values from the last dark-mode draw; the code uses
     * innerTop as an x coordinate and innerBottom as a y coordinate.
     */
    public float innerTop;
    public float innerBottom;


    public OrnateIconView(Context context, int width, int height, String text, String label, AppPreferences config) {
        super(context);
        this.width = width;
        this.config = config;
        this.height = height;
        this.text = text;
        this.showBase = true;
        this.label = label;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        curvePath = new Path();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
    }

    @Override
    public final void setLabel(String text) {
        // Only text changes here; label is final, so the light-mode colour is fixed at
        // construction.
        this.text = text;
        invalidate();
    }

    @Override
    public final void refreshLabels() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (config.isDarkMode()) {
            unit = width / 60;
            path.reset();
            // ornateY is unit as a float, so divisions such as ornateY / 4f keep their fractions;
            // width 600 gives 10, and a quarter of it is 2.5.
            float ornateY = unit;
            // The outline runs clockwise from the top-left. The top edge sits at 1.25 units and
            // dips to 1.5 units between 15% and 25% of width and to 2 units between 40% and 70%.
            // The sides step in to 2/3 unit between about 25% and 70% of height. The bottom rises
            // to height − 2 units between 35% and 70% of width.
            path.moveTo(ornateY / 4f, unit * 3);
            path.lineTo(ornateY * 2, ornateY + ornateY / 4f);
            path.lineTo(width * 15 / 100f, ornateY + ornateY / 4f);
            path.lineTo(width * 15 / 100f + ornateY, ornateY + ornateY / 2f);
            path.lineTo(width * 25 / 100f, ornateY + ornateY / 2f);
            path.lineTo(width * 25 / 100f + ornateY, ornateY + ornateY / 4f);
            path.lineTo(width * 40 / 100f, ornateY + ornateY / 4f);
            path.lineTo(width * 40 / 100f + ornateY, ornateY + ornateY);
            path.lineTo(width * 70 / 100f, ornateY + ornateY);
            path.lineTo(width * 70 / 100f + ornateY, ornateY + ornateY / 4f);
            path.lineTo(width - ornateY * 2, ornateY + ornateY / 4f);
            path.lineTo(width - ornateY / 4f, ornateY + ornateY * 2);
            path.lineTo(width - ornateY / 4f, height * 25 / 100f + ornateY);
            path.lineTo(width - ornateY * 2 / 3f, height * 25 / 100f + ornateY / 2f + ornateY);
            path.lineTo(width - ornateY * 2 / 3f, height * 70 / 100f - ornateY);
            path.lineTo(width - ornateY / 4f, height * 70 / 100f + ornateY / 2f - ornateY);
            path.lineTo(width - ornateY / 4f, height - ornateY * 2 - ornateY);
            path.lineTo(width - ornateY * 2, height - ornateY / 4f - ornateY);
            path.lineTo(width * 70 / 100f, height - ornateY / 4f - ornateY);
            path.lineTo(width * 70 / 100f - ornateY, height - ornateY - ornateY);
            path.lineTo(width * 35 / 100f + ornateY, height - ornateY - ornateY);
            path.lineTo(width * 35 / 100f, height - ornateY / 4f - ornateY);
            path.lineTo(ornateY * 2, height - ornateY / 4f - ornateY);
            path.lineTo(ornateY / 4f, height - ornateY * 2 - ornateY);
            path.lineTo(ornateY / 4f, height * 70 / 100f + ornateY / 2f - ornateY);
            path.lineTo(ornateY * 2 / 3f, height * 70 / 100f - ornateY);
            path.lineTo(ornateY * 2 / 3f, height * 25 / 100f + ornateY / 2f + ornateY);
            path.lineTo(ornateY / 4f, height * 25 / 100f + ornateY);
            path.lineTo(ornateY / 4f, ornateY + ornateY * 2);
            path.close();
            paint.setStyle(Paint.Style.FILL);
            // Black is set before the helper that opens the "#4D" builder, so the 30% tint drawn
            // over the same path is laid on black.
            paint.setColor(Color.parseColor("#000000"));
            ViewUtils.appendPaintColor(CanvasPathOps.drawAndStartBuilder(canvas, path, paint, "#" + "4D"), text, paint);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            // The outline stroke is ornateY / 6, about 1.67 px at width 600; paint.reset() later
            // replaces it with square-based widths.
            paint.setStrokeWidth(ornateY / 6f);
            ViewUtils.appendPaintColor(new StringBuilder("#"), text, paint);
            canvas.drawPath(path, paint);
            path.reset();
            // Four short diagonal ticks, one inside each cut corner, are each started with moveTo
            // so they do not join.
            path.moveTo(ornateY / 3f, ornateY + ornateY * 3 / 2f);
            path.lineTo(ornateY * 3 / 2f, ornateY + ornateY / 4f);
            path.moveTo(ornateY / 3f, height - ornateY * 3 / 2f - ornateY);
            path.lineTo(ornateY * 3 / 2f, height - ornateY / 4f - ornateY);
            path.moveTo(width - ornateY / 3f, ornateY + ornateY * 3 / 2f);
            path.lineTo(width - ornateY * 3 / 2f, ornateY + ornateY / 4f);
            path.moveTo(width - ornateY / 3f, height - ornateY * 3 / 2f - ornateY);
            path.lineTo(width - ornateY * 3 / 2f, height - ornateY / 4f - ornateY);
            // The helper's result divided by 100 is the top bar's start x; the bar's closing point
            // is width·41/100, and it runs to 70.5% of width (246 to 423 at width 600).
            float ornateCurve41 = CanvasPathOps.drawResetAndMultiply(canvas, path, paint, width, 41) / 100f;
            path.moveTo(ornateCurve41, ornateY + ornateY / 4f);
            path.lineTo(width * (70 + 0.5f) / 100f, ornateY + ornateY / 4f);
            path.lineTo(width * (70 + 0.5f) / 100f - ornateY / 2f, ornateY + ornateY * 2 / 3f);
            path.lineTo(width * 41 / 100f + ornateY / 2f, ornateY + ornateY * 2 / 3f);
            path.lineTo(width * 41 / 100f, ornateY + ornateY / 4f);
            path.close();
            // Fill style and full colour are set before the helper whose result gives the bottom
            // bar's start x; that bar spans 36% to 69% of width just above the bottom edge.
            ViewUtils.appendPaintColor(ViewUtils.styleAndStartBuilder(paint, Paint.Style.FILL, "#"), text, paint);
            float ornateCurve36 = CanvasPathOps.drawResetAndMultiply(canvas, path, paint, width, 36) / 100f;
            path.moveTo(ornateCurve36, height - ornateY / 4f - ornateY);
            path.lineTo(width * 69 / 100f, height - ornateY / 4f - ornateY);
            path.lineTo(width * 69 / 100f - ornateY / 2f, height - ornateY * 2 / 3f - ornateY);
            path.lineTo(width * 36 / 100f + ornateY / 2f, height - ornateY * 2 / 3f - ornateY);
            path.close();
            canvas.drawPath(path, paint);
            // square uses width / 80 with integer division, so width 600 gives 7, unlike unit's
            // 10.
            int square = width / 80;
            path.reset();
            // L-shaped brackets sit at the four corners, each arm two squares long; the right ones
            // are 5 squares in and the left ones 3, matching the inset rectangle.
            path.moveTo(square * 3, square * 6);
            path.lineTo(square * 3, square * 4);
            path.lineTo(square * 5, square * 4);
            path.moveTo(square * 3, height - square * 6);
            path.lineTo(square * 3, height - square * 4);
            path.lineTo(square * 5, height - square * 4);
            path.moveTo(width - square * 5, height - square * 6);
            path.lineTo(width - square * 5, height - square * 4);
            path.lineTo(width - square * 7, height - square * 4);
            path.moveTo(width - square * 5, square * 6);
            path.lineTo(width - square * 5, square * 4);
            path.lineTo(width - square * 7, square * 4);
            // paint.reset() clears all earlier state, so anti-aliasing is turned back on and the
            // colour set explicitly; parseColor throws if "#" + text is not a valid colour.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#" + text));
            paint.setStyle(Paint.Style.STROKE);
            // The bracket stroke is 3/4 square (5.25 px at square 7); the inset rectangle below
            // uses 1/4 square.
            paint.setStrokeWidth(square * 3 / 4f);
            canvas.drawPath(path, paint);
            paint.setStrokeWidth(square / 4f);
            path.reset();
            // The inset rectangle is 3 squares in on the left, 5 on the right and 4 at the top and
            // bottom.
            path.moveTo(square * 3, square * 4);
            path.lineTo(width - square * 5, square * 4);
            path.lineTo(width - square * 5, height - square * 4);
            path.lineTo(square * 3, height - square * 4);
            path.close();
            canvas.drawPath(path, paint);
            paint.setStrokeWidth(square / 2f);
            paint.setStyle(Paint.Style.STROKE);
            float f = square;
            path.reset();
            // The left bracket spans 35% to 65% of height and bows out to x = 2⅔ squares (about
            // 18.7 at square 7), a third of a square outside the frame line at 3 squares.
            path.moveTo(square * 3, height * 35 / 100f + f);
            path.lineTo(square * 2 + f / 6f + f / 2, height * 35 / 100f + square * 2);
            path.lineTo(square * 2 + f / 6f + f / 2, height * 65 / 100f - square * 2);
            path.lineTo(square * 3, height * 65 / 100f - f);
            path.close();
            canvas.drawPath(path, paint);
            // Example with width 600 and square 7: 600 − 1.17 − 28 − 3.5 ≈ 567.3.
            innerTop = width - f / 6f - (square * 4) - (f / 2);
            path.reset();
            // The right bracket mirrors the left one around the frame line at width − 5·square,
            // also bowing a third of a square outward.
            ViewUtils.moveToRatioOffset(height * 35, 100f, f, path, width - square * 5);
            ViewUtils.lineToRatioOffset(height * 35, 100f, square * 2, path, innerTop);
            path.lineTo(innerTop, height * 65 / 100f - square * 2);
            path.lineTo(width - square * 5, height * 65 / 100f - f);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            // Strips run along the top and bottom frame lines from 6 squares to width − 8 squares;
            // the top one rises half a square and the bottom one drops half a square.
            path.moveTo(square * 6, square * 4);
            path.lineTo(square * 7, square * 4 - (f / 2));
            path.lineTo(width - square * 9, square * 4 - (f / 2));
            path.lineTo(width - square * 8, square * 4);
            path.close();
            canvas.drawPath(path, paint);
            // With height 200 and square 7, innerBottom is 200 − 28 + 3.5 = 175.5.
            innerBottom = height - square * 4 + (f / 2);
            path.reset();
            path.moveTo(square * 6, height - square * 4);
            path.lineTo(square * 7, innerBottom);
            path.lineTo(width - square * 9, innerBottom);
            path.lineTo(width - square * 8, height - square * 4);
            path.close();
            canvas.drawPath(path, paint);
        } else {
            // The light branch recomputes unit too, so its widths track width just as the dark
            // branch does.
            unit = width / 60;
            paint.setStrokeWidth(unit / 6f);
            // The base paint uses label's full colour at unit / 6 width; strokePaint's "#80"
            // prefix gives alpha 0x80 (about 50%) at 0.45 unit width.
            ViewUtils.appendPaintColor(ViewUtils.styleAndStartBuilder(paint, Paint.Style.STROKE, "#"), label, paint);
            strokePaint.setStrokeWidth(unit * 45 / 100f);
            strokePaint.setStyle(Paint.Style.STROKE);
            ViewUtils.appendPaintColor(new StringBuilder("#80"), label, strokePaint);
            if (showBase) {
                // The base line lies on the bottom edge from unit to width − unit; close() adds a
                // return segment over the same line.
                path.moveTo(unit, height);
                path.lineTo(width - unit, height);
                path.close();
            }
            // The accent on curvePath is built through nested helpers fed 38% and 50% of height
            // and 93% and 95% of width; its final point lies at 62% of height, using integer
            // division (124 for height 200).
            curvePath.lineTo(CanvasPathOps.lineToQuotientAndMultiply(height * 50, 100f, curvePath, CanvasPathOps.moveToQuotientAndMultiply(height * 38, 100f, curvePath, width * 93 / 100f, width, 95) / 100f, width, 93) / 100f,
                    height * 62 / 100f);
            // The base line is drawn with paint and the accent with the half-alpha strokePaint.
            canvas.drawPath(path, paint);
            canvas.drawPath(curvePath, strokePaint);
        }
    }
}
