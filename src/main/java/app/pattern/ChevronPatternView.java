/*
 * Fills a black view with a staggered grid of chevron-shaped outlines, stroked in one colour from
 * `colors[0]`. The colour comes from the constructor or, after `setBrightness`, from a string
 * built from `colorCode`. All sizes are multiples of `unit`, which is the width divided by 35.
 * `onDraw` walks rows and columns of anchor points. At each point it draws a stem, two side arms,
 * a capped top and several sets of short hatch strokes. Each piece is drawn first in black and
 * then again in the colour over the same geometry.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;

public final class ChevronPatternView extends ColorPickerBase {

    public final String colorCode;
    public String[] colors;

    public final int width;
    public final int height;

    /**
     * With width 700, `unit` is 20 (integer division), `dashStep` is about 3.33 and `gapStep`
     * about 6.67. A width under 35 makes all three zero and collapses the drawing.
     */
    public final int unit;
    public final float dashStep;
    public final float gapStep;

    public final Paint paint;
    public final Path path;

    public ChevronPatternView(int width, int height, int selectedPattern, Context context, String colorCode) {
        super(context);
        this.colorCode = colorCode;

        // Unlike the block pattern, there is no obscured variant. Since the preset list has one
        // entry, every index other than 0 falls back to 0.
        if (selectedPattern == -1 && colorCode != null) {
            this.colors = new String[] { ViewUtils.appendValueText(10, new StringBuilder("#"), colorCode) };
        }
        else {
            List<String[]> colors = getPossibleColorList();
            if (colors == null || (selectedPattern < 0 || selectedPattern >= colors.size())) {
                selectedPattern = 0;
            }
            this.colors = colors.get(selectedPattern);
        }
        this.width   = width;
        this.height  = height;
        this.unit    = width/35;
        this.dashStep= unit / 6f;
        this.gapStep = unit / 3f;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path  = new Path();
    }

    @Override
    public final void setBrightness(int brightness) {
        // The brightness-derived prefix sits between "#" and `colorCode`. `invalidate` schedules
        // `onDraw` to redraw with the new single colour.
        this.colors = new String[] { "#"+LauncherHelper.percentToHexAlpha(brightness)+colorCode };
        this.invalidate();
    }

    @Override
    public final void onColorChanged() { }

    /**
     * This matches the 10 that the constructor passes to `appendValueText` for the custom colour.
     */
    @Override
    public int getDefaultBrightness() { return 10; }

    @Override
    public List<String[]> getPossibleColorList() {
        // There is only one preset, so `getPossibleColorList().size()` is 1 and the range check in
        // the constructor accepts only index 0.
        LinkedList<String[]> list = new LinkedList<>();

        list.add(new String[]{"#1A00ff00"});

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        float x,y;

        final int width  = this.width;
        final int height = this.height;

        final int unit = this.unit;

        final float dashStep = this.dashStep;

        final float gapStep = this.gapStep;
        int color;

        // every row starts further to the left than the one before
        float rowOffset = 0f;

        // Rows begin 13 units above the top, so shapes cut by the top edge still appear, and they
        // step down 5.3 units. With unit 20 that is y = -260, -154, -48 and so on until y passes
        // `height`.
        for (y = -13 * unit; y <= height; y += 5.3 * unit) {
            // Each row runs from `-rowOffset` to 8.15 units past the right edge in steps of 12.5
            // units. The fixed end keeps every row reaching the right side however far left it
            // starts.
            for (x = 0 - rowOffset; x <= 0 + width + unit*8.15; x += 12.5*unit) {

                // The anchor sits 6.36 units below the row's y. All points of the shape are
                // offsets from (`squareX`, `squareY`) in multiples of `length`, which equals
                // `unit`.
                float squareX = x,
                      squareY = y + 6.36f * unit;
                float length = unit;

                color = Color.parseColor(colors[0]);

                // `reset` clears every `Paint` setting, including anti-aliasing, so anti-aliasing,
                // stroke width and style are set again for each shape.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(length/2);
                paint.setStyle(Paint.Style.STROKE);

                // The black stem reaches 10.8 units and the coloured one only 10.4, so the black
                // copy shows below the coloured end. This black-then-colour order is repeated for
                // each piece below.
                paint.setColor(Color.BLACK);
                canvas.drawLine(squareX, squareY + 2.5f*length, squareX, squareY + 10.8f*length, paint);

                paint.setColor(color);
                canvas.drawLine(squareX, squareY + 2.5f*length, squareX, squareY + 10.4f*length, paint);

                paint.setColor(Color.BLACK);
                path.reset();
                path.moveTo(squareX + 4.3f * length, squareY + 2.6f * length);
                path.lineTo(squareX + 2f * length, squareY + 4f * length);
                // The returned value is used as the x of the left-hand counterpart to `squareX +
                // 2*length`, for the mirrored arm here and for the left vertical and the cap
                // below.
                float mirrorX = ViewUtils.drawPathAndDiff(canvas, path, paint, squareX, 2f * length);
                path.moveTo(mirrorX, squareY + 4f * length);
                path.lineTo(squareX - 4.3f*length, squareY + 2.6f*length);
                canvas.drawPath(path, paint);

                paint.setColor(color);
                path.reset();
                path.moveTo(squareX + 4.3f * length, squareY + 2.6f * length);
                path.lineTo(squareX + 2f * length, squareY + 4f * length);
                path.lineTo(squareX + 2f * length, squareY + 9.5f*length);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(mirrorX, squareY + 9.5f*length);
                path.lineTo(mirrorX, squareY + 4f * length);
                path.lineTo(squareX - 4.3f * length, squareY + 2.6f * length);
                canvas.drawPath(path, paint);

                // The cap is a closed six-point outline through the anchor, with its widest points
                // 4 units to either side and its lowest point 2.5 units below.
                paint.setColor(Color.BLACK);
                path.reset();
                path.moveTo(mirrorX, squareY - length);
                path.lineTo(squareX, squareY);
                path.lineTo(squareX + 2f * length, squareY - length);
                path.lineTo(squareX + 4f * length, squareY + length/4f);
                path.lineTo(squareX, squareY + 2.5f * length);
                path.lineTo(squareX - 4f * length, squareY + length/4f);
                path.close();
                canvas.drawPath(path, paint);

                paint.setColor(color);
                path.reset();
                path.moveTo(mirrorX, squareY - length);
                path.lineTo(squareX, squareY);
                path.lineTo(squareX + 2f * length, squareY - length);
                path.lineTo(squareX + 4f * length, squareY + length/4f);
                // The coloured cap passes its last two points to `ViewUtils.closeTriangle` instead
                // of the `lineTo` and `close` used for the black one.
                ViewUtils.closeTriangle(path, squareX, squareY + 2.5f * length, squareX - 4f * length, squareY + length/4f);
                canvas.drawPath(path, paint);

                // Hatch strokes are an eighth of a unit wide, a quarter of the arm width.
                paint.setStrokeWidth(length/8f);

                paint.setColor(Color.BLACK);
                // `counter` runs from 1 to 5 times `dashStep`. Each successive stroke starts one
                // `dashStep` higher and one `gapStep` further left, so the five strokes form a
                // diagonal ladder across the right side of the cap.
                float counter = dashStep;
                for (int i = 1; i <= 5; i++) {
                    path.reset();
                    path.moveTo(squareX + 4f * length - gapStep*i, squareY + 0.1f*length - counter);
                    CanvasPathOps.lineToProductPlus(dashStep, 3f, squareY + 1.8f*length - counter, path, squareX - gapStep*i);
                    canvas.drawPath(path, paint);
                    counter += dashStep;
                }
                paint.setColor(color);
                counter = dashStep;
                for (int i = 1; i <= 5; i++) {
                    path.reset();
                    path.moveTo(squareX + 4f * length - gapStep*i, squareY + 0.1f*length - counter);
                    CanvasPathOps.lineToProductPlus(dashStep, 3f, squareY + 1.8f*length - counter, path, squareX - gapStep*i);
                    canvas.drawPath(path, paint);
                    counter += dashStep;
                }

                paint.setColor(Color.BLACK);
                counter = dashStep;
                // This mirrors the right-hand ladder onto the left side of the cap, moving right
                // by `gapStep` each time. Its end uses 0.9 instead of 1.8 units and an x near
                // `squareX - 1.6*length`.
                for (int i = 1; i <= 5; i++) {
                    path.reset();
                    path.moveTo(squareX - 4f * length + gapStep*i, squareY + 0.1f*length - counter);
                    CanvasPathOps.lineToProductPlus(dashStep, 3f, squareY + 0.9f*length - counter, path, squareX - 1.6f*length + gapStep*i);
                    canvas.drawPath(path, paint);
                    counter += dashStep;
                }

                paint.setColor(color);
                counter = dashStep;
                for (int i = 1; i <= 5; i++) {
                    path.reset();
                    path.moveTo(squareX - 4f * length + gapStep*i, squareY + 0.1f*length - counter);
                    CanvasPathOps.lineToProductPlus(dashStep, 3f, squareY + 0.9f*length - counter, path, squareX - 1.6f*length + gapStep*i);
                    canvas.drawPath(path, paint);
                    counter += dashStep;
                }

                paint.setColor(Color.BLACK);
                counter = dashStep;
                // These strokes follow the central stem. They are offset a little left of the stem
                // and step further left and upward with each pass.
                for (int i = 1; i <= 5; i++) {
                    path.reset();
                    float lineX = squareX - 0.02f*length - gapStep*i;
                    path.moveTo(lineX, squareY + 2.5f*length - counter);
                    CanvasPathOps.lineToProductPlus(dashStep, 3f, squareY + 11f*length - counter, path, lineX);
                    canvas.drawPath(path, paint);
                    counter += dashStep;
                }
                paint.setColor(color);
                counter = dashStep;
                for (int i = 1; i <= 5; i++) {
                    path.reset();
                    float lineX = squareX - 0.02f*length - gapStep*i;
                    path.moveTo(lineX, squareY + 2.5f*length - counter);
                    CanvasPathOps.lineToProductPlus(dashStep, 3f, squareY + 11f*length - counter, path, lineX);
                    canvas.drawPath(path, paint);
                    counter += dashStep;
                }

                paint.setColor(Color.BLACK);
                // `counter` decreases here, taking the values `dashStep`, 0, `-dashStep`,
                // `-2*dashStep`, `-3*dashStep`. So these strokes along the right vertical move
                // downward while they step left, unlike the other ladders.
                counter = dashStep;
                for (int i = 1; i <= 5; i++) {
                    path.reset();
                    float lineX = squareX + 2.022f*length - gapStep*i;
                    path.moveTo(lineX, squareY + 1.8f*length - counter);
                    CanvasPathOps.lineToProductPlus(dashStep, 3f, squareY + 10.5f*length - counter, path, lineX);
                    canvas.drawPath(path, paint);
                    counter -= dashStep;
                }
                paint.setColor(color);
                counter = dashStep;
                for (int i = 1; i <= 5; i++) {
                    path.reset();
                    float lineX = squareX + 2.022f*length - gapStep*i;
                    path.moveTo(lineX, squareY + 1.8f*length - counter);
                    CanvasPathOps.lineToProductPlus(dashStep, 3f, squareY + 10.5f*length - counter, path, lineX);
                    canvas.drawPath(path, paint);
                    counter -= dashStep;
                }

                paint.setColor(Color.BLACK);
                counter = dashStep;
                // `i` is not used in the coordinates, so all five strokes share the same x values.
                // Only the vertical offset changes, growing by 2.3 steps each time.
                for (int i = 1; i <= 5; i++) {
                    path.reset();
                    path.moveTo(squareX + length*4.1f, squareY + 2.55f*length - counter - dashStep);
                    CanvasPathOps.lineToProductPlus(dashStep, 3f, squareY + length*3.3f - counter, path, squareX + 1.7f*length);
                    canvas.drawPath(path, paint);
                    counter += dashStep * 2.3;
                }
                paint.setColor(color);
                counter = dashStep;
                for (int i = 1; i <= 5; i++) {
                    path.reset();
                    path.moveTo(squareX + length*4.1f, squareY + 2.55f*length - counter - dashStep);
                    CanvasPathOps.lineToProductPlus(dashStep, 3f, squareY + length*3.3f - counter, path, squareX + 1.7f*length);
                    canvas.drawPath(path, paint);
                    counter += dashStep * 2.3;
                }

                paint.setColor(Color.BLACK);
                counter = dashStep;
                for (int i = 1; i <= 5; i++) {
                    path.reset();
                    path.moveTo(squareX - length*4.1f, squareY + 2.55f*length - counter - dashStep);
                    CanvasPathOps.lineToProductPlus(dashStep, 3f, squareY + length*3.3f - counter, path, squareX - 1.7f*length);
                    canvas.drawPath(path, paint);
                    counter += dashStep * 2.3;
                }
                paint.setColor(color);
                counter = dashStep;
                for (int i = 1; i <= 5; i++) {
                    path.reset();
                    path.moveTo(squareX - length*4.1f, squareY + 2.55f*length - counter - dashStep);
                    CanvasPathOps.lineToProductPlus(dashStep, 3f, squareY + length*3.3f - counter, path, squareX - 1.7f*length);
                    canvas.drawPath(path, paint);
                    counter += dashStep * 2.3;
                }
            }
            // The offset grows by 6.25 units per row, half the 12.5-unit column step. With unit
            // 20, row starts are 0, -125, -250 and so on, so neighbouring rows are half a column
            // apart.
            rowOffset += 6.25 * unit;
        }
    }
}
