/*
 * Draws a decorative frame whose shapes are scaled from the view width and colored from the label
 * string. Which constructor is called, told apart only by parameter order, fixes the drawing mode
 * for the view's lifetime. In mode 0 it draws a dense angular border over a filled background; in
 * mode 1 it draws corner brackets, a thin outline and four edge tabs. The setLabel method swaps
 * the label and invalidates, so the next onDraw repaints with colors rebuilt from it. One Paint
 * and one Path are shared by every shape in both modes.
 */
package app.actions;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;

import app.pattern.CanvasPathOps;
import app.theme.AppListItemUpdater;
import app.util.ViewUtils;

public final class DecorIconView extends RelativeLayout implements AppListItemUpdater {
    /**
     * Shared by every shape; each branch sets style, color and stroke width again before drawing,
     * so no setting from an earlier frame is relied on.
     */
    public final Paint paint;
    /**
     * Reused for each shape; every shape starts with path.reset() so segments from the previous
     * shape are not drawn again.
     */
    public final Path path;
    /**
     * Handed to ViewUtils.appendPaintColor on every draw, so changing it changes the drawn colors.
     */
    public String label;
    /**
     * Grid step for all coordinates, derived from width by integer division: 400 px gives 10 in
     * mode 0 (width/40) and 20 in mode 1 (width/20).
     */
    public final int unit;
    public final int width;
    public final int height;
    /**
     * Only 0 or 1 is ever assigned; onDraw and setLabel do nothing for any other value.
     */
    public final int mode;

    /**
     * The Launcher-first parameter order selects mode 0, where the unit is one fortieth of the
     * width.
     */
    public DecorIconView(Launcher owner, int width, int height, String label) {
        super(owner);
        // RelativeLayout is a ViewGroup, which by default skips onDraw; without this call none of
        // the drawing would run.
        setWillNotDraw(false);
        mode = 0;
        this.width = width;
        this.height = height;
        this.label = label;
        this.unit = width / 40;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    //mode 1
    public DecorIconView(int width, int height, Launcher owner, String label) {
        // The Launcher-third parameter order selects mode 1, where the unit is twice as coarse,
        // one twentieth of the width.
        super(owner);
        setWillNotDraw(false);
        mode = 1;
        this.label = label;
        this.width = width;
        this.height = height;
        this.unit = width / 20;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public final void setLabel(String label) {
        // Both branches do the same thing: store the new label and invalidate so onDraw repaints
        // using colors derived from it.
        switch (mode) {
            case 0 -> {
                this.label = label;
                invalidate();
            }
            case 1 -> {
                this.label = label;
                invalidate();
            }
        }
    }

    @Override
    public final void setTypeface(Typeface tf) {
    }

    @Override
    public final void refreshLabels() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (mode) {
            case 0 -> {
                super.onDraw(canvas);
                // Three passes over the bounds: a black fill, a second fill colored from the
                // "#30"-prefixed label, then strokes colored from the "#"-prefixed label.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                canvas.drawRect(0, 0, width, height, paint);
                ViewUtils.appendPaintColor(new StringBuilder("#30"), label, paint);
                canvas.drawRect(0, 0, width, height, paint);
                ViewUtils.appendPaintColor(new StringBuilder("#"), label, paint);
                paint.setStyle(Paint.Style.STROKE);
                // Integer division: unit 10 gives a stroke width of 1, and any unit below 6 gives
                // 0, which Android draws as a one-pixel hairline.
                paint.setStrokeWidth(unit / 6);
                // Top-left bevel running into the top edge, followed by a shorter inner rail just
                // beneath it.
                path.reset();
                path.moveTo(unit * 2, unit * 4);
                path.lineTo(unit * 5, unit / 2);
                path.lineTo(unit * 15, unit / 2);
                path.lineTo(unit * 16, unit * 1.5f);
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(unit * 12, unit / 2);
                path.lineTo(unit * 11, unit * 1.5f);
                path.lineTo(unit * 4, unit * 1.5f);
                canvas.drawPath(path, paint);
                // Row of outlined parallelograms along the top; with unit 10, start takes 160,
                // 180, 200 and 220 (limit 220 + 10/4 = 222), so four are drawn.
                int start = 16 * unit;
                while (start <= 22 * unit + unit / 4) {
                    path.reset();
                    path.moveTo(start, unit / 2);
                    path.lineTo(start + unit, unit / 2);
                    path.lineTo(start + 2 * unit, unit * 1.5f);
                    path.lineTo(start + unit, unit * 1.5f);
                    path.close();
                    canvas.drawPath(path, paint);
                    start += unit * 2;
                }
                // Top-right notched run that ends at width - unit, so its right end follows the
                // actual width instead of a fixed multiple of unit.
                path.reset();
                path.moveTo(24 * unit, unit / 2);
                path.lineTo(25 * unit, unit * 1.5f);
                path.lineTo(28 * unit, unit * 1.5f);
                path.lineTo(29 * unit, unit / 2);
                path.lineTo(width - unit, unit / 2);
                path.lineTo(width - unit * 2, unit * 1.5f);
                path.lineTo(34 * unit, unit * 1.5f);
                path.lineTo(33 * unit, unit / 2);
                canvas.drawPath(path, paint);
                // One continuous path from the right edge down to 60% of the height, along the
                // bottom edge through several notches, ending at 23 units; the CanvasPathOps
                // helpers supply the points that sit one and a half units above the bottom.
                path.reset();
                path.moveTo(width - unit / 2, unit * 9.5f);
                path.lineTo(width - unit * 1.5f, unit * 7.5f);
                path.lineTo(width - unit * 1.5f, unit / 4 + unit * 1.5f);
                path.lineTo(width - unit / 2, unit / 4 + unit / 2);
                path.lineTo(width - unit / 2, height * 60 / 100);
                path.lineTo(width - unit, ViewUtils.mulDivAdd(height, 60, 100, unit));
                CanvasPathOps.lineToMinusProduct(unit, 1.5f, height, path, width - unit);
                CanvasPathOps.lineToMinusProduct(unit, 1.5f, height, path, unit * 35);
                path.lineTo(34 * unit, height - unit / 2);
                path.lineTo(29 * unit, height - unit / 2);
                CanvasPathOps.lineToMinusProduct(unit, 1.5f, height, path, unit * 28);
                CanvasPathOps.lineToMinusProduct(unit, 1.5f, height, path, unit * 24);
                path.lineTo(23 * unit, height - unit / 2);
                canvas.drawPath(path, paint);
                // Continues the bottom edge leftward from 23 units and climbs the left side back
                // to the top-left bevel start at (2u, 4u), closing the loop of the border.
                path.reset();
                CanvasPathOps.moveToMinusProduct(unit, 1.5f, height, path, unit * 23);
                path.lineTo(22 * unit, height - unit / 2);
                path.lineTo(16 * unit, height - unit / 2);
                CanvasPathOps.lineToMinusProduct(unit, 1.5f, height, path, unit * 15);
                CanvasPathOps.lineToMinusProduct(unit, 1.5f, height, path, unit * 8);
                path.lineTo(7 * unit, height - unit / 2);
                path.lineTo(2 * unit, height - unit / 2);
                path.lineTo(2 * unit, unit * 4);
                canvas.drawPath(path, paint);
                // Short bracket at the lower left that reaches up to 75% of the height.
                path.reset();
                path.moveTo(2 * unit, height - unit / 2);
                path.lineTo(unit, height - unit / 2);
                path.lineTo(unit, height * 75 / 100);
                path.lineTo(2 * unit, CanvasPathOps.mulDivSubtract(height, 75, 100, unit));
                canvas.drawPath(path, paint);
                // Two small outlined triangles, one in each lower corner.
                path.reset();
                path.moveTo(width - 2 * unit, height - 2 * unit);
                path.lineTo(width - unit * 2, height - unit * 4);
                path.lineTo(width - unit * 4, height - unit * 2);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(unit * 3, height - unit * 2);
                path.lineTo(unit * 3, height - unit * 4);
                path.lineTo(unit * 5, height - unit * 2);
                path.close();
                canvas.drawPath(path, paint);
                // From here on, shapes are filled with the label-derived color rather than
                // stroked.
                paint.setStyle(Paint.Style.FILL);
                // Four small slanted teeth along the bottom right, at 35, 36, 37 and 38 units.
                start = 35 * unit;
                while (start <= 38 * unit) {
                    path.reset();
                    path.moveTo(start, height - unit / 2);
                    path.lineTo(start + unit * 0.3f, height - unit);
                    path.lineTo(start + unit * 0.8f, height - unit);
                    path.lineTo(start + unit * 0.5f, height - unit / 2);
                    path.close();
                    canvas.drawPath(path, paint);
                    start += unit;
                }
                // Teeth stepping leftward by unit + unit/4; with unit 10 the step is 12, so start
                // takes 220, 208, 196, 184 and 172 before 160 falls below the 170 limit, giving
                // five.
                start = 22 * unit;
                while (start >= 17 * unit) {
                    path.reset();
                    path.moveTo(start, height - unit * 2);
                    path.lineTo(start - unit * 0.6f, height - unit);
                    path.lineTo(start - unit * 1.1f, height - unit);
                    path.lineTo(start - unit * 0.5f, height - unit * 2);
                    path.close();
                    canvas.drawPath(path, paint);
                    start -= unit + unit / 4;
                }
                path.reset();
                path.moveTo(15 * unit, height - unit / 2);
                path.lineTo(8 * unit, height - unit / 2);
                path.lineTo(8.5f * unit, height - unit);
                path.lineTo(14.5f * unit, height - unit);
                path.close();
                canvas.drawPath(path, paint);
                // Filled bar on the left edge between 50% and 73% of the height.
                path.reset();
                path.moveTo(unit, height * 73 / 100);
                path.lineTo(unit, height / 2);
                path.lineTo(unit + unit / 2, height / 2 + unit);
                path.lineTo(unit + unit / 2, CanvasPathOps.mulDivSubtract(height, 73, 100, unit));
                path.close();
                canvas.drawPath(path, paint);
                // Diagonal hatch lines on the left edge; with height 200 and unit 10, start runs
                // 75, 85, 95, 105 (limit 110), so four strokes are drawn.
                paint.setStrokeWidth(unit / 2);
                start = (height * 35 / 100) + unit / 2;
                while (start <= height / 2 + unit) {
                    canvas.drawLine(unit * 2, start, unit, start - unit, paint);
                    start += unit;
                }
                // Filled bar on the left edge from just below the top bevel up to 35% of the
                // height.
                path.reset();
                path.moveTo(unit, CanvasPathOps.mulDivSubtract(height, 35, 100, unit));
                path.lineTo(unit, unit * 4);
                path.lineTo(unit + unit / 2, unit * 5);
                path.lineTo(unit + unit / 2, (height * 35 / 100) - unit * 2);
                path.close();
                canvas.drawPath(path, paint);
            }
            case 1 -> {
                super.onDraw(canvas);
                // Four corner brackets built as separate subpaths of one path, each moveTo
                // starting a new L, so they are stroked together in a single draw call.
                path.reset();
                path.moveTo(unit, unit * 3);
                path.lineTo(unit, unit);
                path.lineTo(unit * 3, unit);
                path.moveTo(unit, height - unit * 3);
                path.lineTo(unit, height - unit);
                path.lineTo(unit * 3, height - unit);
                path.moveTo(width - unit, height - unit * 3);
                path.lineTo(width - unit, height - unit);
                path.lineTo(width - unit * 3, height - unit);
                path.moveTo(width - unit, unit * 3);
                path.lineTo(width - unit, unit);
                path.lineTo(width - unit * 3, unit);
                // The reset clears anti-aliasing along with everything else, so it is turned back
                // on before the color is set from the label.
                paint.reset();
                paint.setAntiAlias(true);
                ViewUtils.appendPaintColor(new StringBuilder("#"), label, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(unit);
                canvas.drawPath(path, paint);
                // Thin rectangle outline along the same inset line as the brackets, one unit in
                // from each edge.
                paint.setStrokeWidth(unit / 4);
                path.reset();
                path.moveTo(unit, unit);
                path.lineTo(width - unit, unit);
                path.lineTo(width - unit, height - unit);
                path.lineTo(unit, height - unit);
                path.close();
                canvas.drawPath(path, paint);
                paint.setStrokeWidth(unit / 2);
                paint.setStyle(Paint.Style.FILL);
                // Filled tabs on the left and right edges spanning 25% to 75% of the height, their
                // outer edge one sixth of a unit from the view border.
                path.reset();
                path.moveTo(unit, height * 25 / 100);
                path.lineTo(unit / (float) 6, ViewUtils.mulDivAdd(height, 25, 100, unit));
                path.lineTo(unit / (float) 6, CanvasPathOps.mulDivSubtract(height, 75, 100, unit));
                path.lineTo(unit, height * 75 / 100);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(width - unit, height * 25 / 100);
                path.lineTo(width - unit / (float) 6, ViewUtils.mulDivAdd(height, 25, 100, unit));
                path.lineTo(width - unit / (float) 6, CanvasPathOps.mulDivSubtract(height, 75, 100, unit));
                path.lineTo(width - unit, height * 75 / 100);
                path.close();
                canvas.drawPath(path, paint);
                // Top tab spanning 25% to 75% of the width; the bottom tab mirrors it, with
                // ViewUtils.lineToRatioOffset supplying its outer points near the bottom edge.
                path.reset();
                path.moveTo(width * 25 / 100, unit);
                path.lineTo(width * 25 / 100 + unit, unit / (float) 6);
                path.lineTo(width * 75 / 100 - unit, unit / (float) 6);
                path.lineTo(width * 75 / 100, unit);
                path.close();
                canvas.drawPath(path, paint);
                path.reset();
                path.moveTo(width * 25 / 100, height - unit);
                ViewUtils.lineToRatioOffset(unit, 6.0f, height, path, width * 25 / 100 + unit);
                ViewUtils.lineToRatioOffset(unit, 6.0f, height, path, width * 75 / 100 - unit);
                path.lineTo(width * 75 / 100, height - unit);
                path.close();
                canvas.drawPath(path, paint);
            }
        }
    }
}
