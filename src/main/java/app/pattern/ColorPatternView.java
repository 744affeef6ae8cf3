/*
 * Draws a fixed decorative picture in one color on a black background: rows of dots, polyline
 * traces that end in dots, bundles of parallel traces, and a set of nested squares. The color
 * comes from either a caller-supplied hex suffix or a 20-entry palette, chosen in the constructor
 * and stored as the string colors[0]. setBrightness swaps that string and calls invalidate, and
 * onDraw parses it again into all three paints on every frame. All geometry scales from the
 * constructor's width and height through two derived units, cell (width / 60) and shift (height /
 * 100). A single Path and a single RectF are reused for every shape, so each shape is drawn before
 * the shared object is reset or set again.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;


import java.util.LinkedList;
import java.util.List;

/**
 * Extends ColorPickerBase and overrides its four hooks: setBrightness, onColorChanged,
 * getDefaultBrightness and getPossibleColorList. Every field except colors is final and fixed at
 * construction, so after construction only colors can change what onDraw paints.
 */
public final class ColorPatternView extends ColorPickerBase {
    /**
     * Vertical step between the parallel horizontal traces and between the stacked dots, computed
     * as height / 100 with integer division. For height 1920 it is 19. For a height below 100 it
     * is 0, and the offset traces then fall on top of each other.
     */
    public final int shift;
    /**
     * The one rectangle used for every nested square in onDraw. Each drawRect has to follow its
     * own set call, because the next set overwrites the bounds.
     */
    public final RectF rect;
    /**
     * The one Path shared by every trace in onDraw. Segments accumulate until reset, so a drawPath
     * without an earlier reset would repaint earlier traces along with the new one.
     */
    public final Path path;
    /**
     * Drawing width in pixels, taken from the constructor's second argument. Every x coordinate in
     * onDraw is either a fraction of this value or is offset from one by multiples of cell.
     */
    public final int width;
    /**
     * Drawing height in pixels, taken from the constructor's third argument. y coordinates are
     * integer fractions of it, such as height * 2 / 5, which for 1920 gives 768.
     */
    public final int height;
    /**
     * Horizontal grid unit, computed as width / 60 with integer division. Width 1080 gives 18, so
     * dots have radius 6 and the dot rows step 18 pixels. A width below 60 gives 0, which
     * collapses all cell-based offsets and radii.
     */
    public final int cell;
    /**
     * Digits appended after "#" and an alpha part when a custom color string is built, both here
     * and in setBrightness. For the result to parse, this must be non-null and made of hex digits.
     */
    public final String hexSuffix;
    /**
     * The current color held as a string array. Only element 0 is read, and onDraw parses it again
     * on each draw, so replacing the array is enough to change the color.
     */
    public String[] colors;
    /**
     * Fill paint for every dot. Its stroke width is set to half a cell.
     */
    public final Paint fillPaint;
    /**
     * Stroke paint, a quarter cell wide, used for most traces and for all the nested squares.
     */
    public final Paint thinPaint;
    /**
     * Stroke paint, half a cell wide, used for a few emphasized traces in each group.
     */
    public final Paint thickPaint;

    /**
     * Chooses the color, derives cell and shift from the size, and builds the three paints. colors
     * must be assigned before the paints are created, because each paint parses colors[0].
     */
    public ColorPatternView(Context context, int startBrightness, int endBrightness, int currentItem, String suffix, boolean hasOpacity) {
        super(context);
        System.currentTimeMillis();
        hexSuffix = suffix;
        // Index -1 together with a non-null suffix selects a custom color. Any other combination
        // falls through to the palette.
        if (currentItem == -1 && suffix != null) {
            // With opacity the string is "#66" followed by the suffix. Without it, the string is
            // built by ViewUtils.appendValueText from 20, a "#" builder and the suffix; 20 is also
            // the value getDefaultBrightness returns.
            if (hasOpacity) {
                colors = new String[]{ViewUtils.concat("#66", suffix)};
            } else {
                colors = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), suffix)};
            }
        } else {
            // This calls the overridable palette method from inside the constructor, so it runs
            // before any later initialisation in this class.
            List<String[]> possibleColorList = getPossibleColorList();
            // An index outside 0..size-1 falls back to the first entry. With the 20-entry palette,
            // index 25 gives "#2600FFFF", and index -1 with a null suffix also lands here and
            // gives entry 0. A valid index such as 3 gives "#260BD318".
            if (possibleColorList == null || currentItem < 0 || currentItem >= possibleColorList.size()) {
                colors = possibleColorList.get(0);
            } else {
                colors = possibleColorList.get(currentItem);
            }
        }
        // The second and third arguments are stored as the drawing width and height. All later
        // layout reads these two fields, never the view's measured size.
        width = startBrightness;
        height = endBrightness;
        // Example: width 1080 gives cell 18 and halfCell 9; height 1920 gives shift 19.
        int cell = width / 60;
        this.cell = cell;
        shift = height / 100;
        int halfCell = cell / 2;
        path = new Path();
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG, so the dots are smoothed. The two stroke paints
        // are created with default flags.
        Paint paint = new Paint(1);
        fillPaint = paint;
        // Color.parseColor throws IllegalArgumentException for text it cannot read, so an invalid
        // suffix fails here at construction rather than later in onDraw.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(halfCell);
        Paint paint2 = new Paint();
        thinPaint = paint2;
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(Color.parseColor(colors[0]));
        // Integer division: with cell 18 the thin stroke is 4 pixels wide. A cell below 4 gives
        // width 0, which Android draws as a hairline.
        paint2.setStrokeWidth(cell / 4);
        Paint paint3 = new Paint();
        thickPaint = paint3;
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setColor(Color.parseColor(colors[0]));
        // With cell 18 the thick stroke is 9 pixels wide, the same as halfCell.
        paint3.setStrokeWidth(cell / 2);
        rect = new RectF();
    }

    @Override
    public final void setBrightness(int amount) {
        colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(amount) + hexSuffix};
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#2600FFFF"});
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#26b3ffb3"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;
    }

    // Draws rows of dots, traces ending in dots and nested squares in the current color.
    @Override
    public final void onDraw(Canvas canvas) {
        // The background is filled black after the base drawing, so anything the base class
        // painted is covered. Then all three paints are set from colors[0] again, which picks up
        // any change made by setBrightness.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        Paint fill = fillPaint;
        fill.setColor(Color.parseColor(colors[0]));
        Paint thin = thinPaint;
        thin.setColor(Color.parseColor(colors[0]));
        thickPaint.setColor(Color.parseColor(colors[0]));
        // The loop reads the three fields into locals on each pass and breaks once i exceeds 5, so
        // it draws 6 dots, at i from 0 to 5. It also leaves cell, height and width assigned for
        // all the code that follows. With width 1080 and cell 18, x runs from 360 to 450 at y =
        // height / 40.
        int i = 0;
        int cell;
        int height;
        int width;
        while (true) {
            cell = this.cell;
            height = this.height;
            width = this.width;
            if (i > 5) {
                break;
            }
            canvas.drawCircle(cell * i + width / 3, height / 40, cell / 3, fill);
            i++;
        }
        // The first row continues after a gap: 14 more dots start 17 cells right of width / 3, so
        // columns 6 to 16 stay empty. With the numbers above, this segment starts at x 666.
        for (int col = 0; col <= 13; col++) {
            canvas.drawCircle(cell * col + (cell * 17 + width / 3), height / 40, cell / 3, fill);
        }
        // A second row at height / 25 has 31 dots with no gap. Third-row segments at height / 20
        // follow: 14 dots from a mulDivAdd offset and 4 dots from column 17. For height 1920 the
        // three rows sit at y 48, 76 and 96.
        for (int col = 0; col <= 30; col++) {
            canvas.drawCircle(cell * col + width / 3, height / 25, cell / 3, fill);
        }
        for (int col = 0; col <= 13; col++) {
            canvas.drawCircle(cell * col + ViewUtils.mulDivAdd(cell, 3, 2, width / 3), height / 20, cell / 3, fill);
        }
        for (int col = 0; col <= 3; col++) {
            canvas.drawCircle(cell * col + (cell * 17 + width / 3), height / 20, cell / 3, fill);
        }
        canvas.drawCircle(ViewUtils.addProduct(cell, 2, width / 3, cell), height / 60 + height / 20, cell / 3, fill);
        canvas.drawCircle(cell * 10 + width / 3, height / 60 + height / 20, cell / 3, fill);
        canvas.drawCircle(cell * 14 + width / 3, height / 60 + height / 20, cell / 3, fill);
        canvas.drawCircle(cell * 20 + width / 3, height / 60 + height / 20, cell / 3, fill);
        canvas.drawCircle(cell * 20 + width / 3, height / 60 + height / 20, cell / 3, fill);
        // First of four traces that start on the right edge and zigzag down. Each CanvasPathOps
        // helper receives the path, and its float result plus a cell multiple becomes the next x.
        // The trace ends at height / 15 + height * 3 / 4, which is 1568 for height 1920, where a
        // dot is drawn at 8 cells right of three-quarter width (954 with width 1080).
        Path path = this.path;
        path.moveTo(width, height / 5);
        float x = cell * 4 + CanvasPathOps.lineToAndSubtractQuotient(path, CanvasPathOps.lineToAndSubtractQuotient(path, width - width / 4, height / 3, width, 4, width), height / 2, width, 4, width);
        x = cell * 4 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 40 + height / 2, width, 4, width);
        x = cell * 8 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 30 + height * 3 / 5, width, 4, width);
        x = cell * 8 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, thin);
        canvas.drawCircle(cell * 8 + (width - width / 4), height / 15 + height * 3 / 4, cell / 3, fill);
        // Reset here is required: without it, the next drawPath would repaint this trace as well.
        path.reset();
        // Each following trace starts one cell higher on the right edge, and its end dot moves one
        // cell left: 7, 6 and then 5 cells past three-quarter width (936, 918 and 900 with cell
        // 18).
        path.moveTo(width, height / 5 - cell);
        path.lineTo(width - width / 4 - cell, height / 3);
        x = cell * 3 + CanvasPathOps.lineToAndSubtractQuotient(path, width - width / 4 - cell, height / 2, width, 4, width);
        x = cell * 3 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 40 + height / 2, width, 4, width);
        x = cell * 7 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 30 + height * 3 / 5, width, 4, width);
        x = cell * 7 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, thin);
        canvas.drawCircle(cell * 7 + (width - width / 4), height / 15 + height * 3 / 4, cell / 3, fill);
        path.reset();
        path.moveTo(width, height / 5 - cell * 2);
        x = cell * 2 + CanvasPathOps.lineToAndSubtractQuotient(path, CanvasPathOps.lineToAndSubtractQuotient(path, width - width / 4 - cell * 2, height / 3, width, 4, width) - cell * 2, height / 2, width, 4, width);
        x = cell * 2 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 40 + height / 2, width, 4, width);
        x = cell * 6 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 30 + height * 3 / 5, width, 4, width);
        x = cell * 6 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, thin);
        canvas.drawCircle(cell * 6 + (width - width / 4), height / 15 + height * 3 / 4, cell / 3, fill);
        path.reset();
        path.moveTo(width, height / 5 - cell * 3);
        path.lineTo(CanvasPathOps.lineToAndSubtractQuotient(path, width - width / 4 - cell * 3, height / 3, width, 4, width) - cell * 3, height / 2);
        path.lineTo(width - width / 4 + cell, height / 40 + height / 2);
        x = cell * 5 + CanvasPathOps.lineToAndSubtractQuotient(path, width - width / 4 + cell, height / 30 + height * 3 / 5, width, 4, width);
        x = cell * 5 + CanvasPathOps.lineToAndSubtractQuotient(path, x, height / 15 + height * 3 / 5, width, 4, width);
        path.lineTo(x, height / 15 + height * 3 / 4);
        canvas.drawPath(path, thin);
        canvas.drawCircle(cell * 5 + (width - width / 4), height / 15 + height * 3 / 4, cell / 3, fill);
        path.reset();
        // A thick trace runs from the top edge at width / 5 down in steps to the bottom edge at
        // width / 8. The repeated lineTo calls to the same point add no visible length.
        path.moveTo(width / 5, 0.0F);
        path.lineTo(width / 5, height / 5);
        path.lineTo(width / 5, height / 5);
        path.lineTo(cell * 5 + width / 5, height / 15 + height / 5);
        path.lineTo(cell * 5 + width / 5, height * 2 / 5);
        path.lineTo(cell * 5 + width / 5, height * 2 / 5);
        path.lineTo(cell * 10 + width / 5, height / 15 + height * 2 / 5);
        path.lineTo(cell * 10 + width / 5, height * 70 / 100);
        path.lineTo(width / 8, height * 90 / 100);
        path.lineTo(width / 8, height);
        canvas.drawPath(path, thickPaint);
        path.reset();
        // The parallel copies start here, each shifted right by one more cell. Each move to the
        // next copy gets its start x from CanvasPathOps.drawResetAndDivide, which is handed the
        // canvas, the shared path and a paint while the previous copy is still in the path. The
        // call's place inside moveTo is therefore what separates one copy from the next.
        path.moveTo(width / 5 + cell, 0.0F);
        path.lineTo(CanvasPathOps.lineToAndDivAdd(path, width / 5 + cell, height / 5, width, 5, cell), height / 5);
        path.lineTo(ViewUtils.addProduct(cell, 5, width / 5, cell), height / 15 + height / 5);
        path.lineTo(ViewUtils.addProduct(cell, 5, width / 5, cell), height * 2 / 5);
        path.lineTo(ViewUtils.addProduct(cell, 5, width / 5, cell), height * 2 / 5);
        path.lineTo(ViewUtils.addProduct(cell, 10, width / 5, cell), height / 15 + height * 2 / 5);
        path.lineTo(CanvasPathOps.lineToAndDivAdd(path, CanvasPathOps.lineToAndDivAdd(path, ViewUtils.addProduct(cell, 10, width / 5, cell), height * 70 / 100, width, 8, cell), height * 90 / 100, width, 8, cell), height);
        path.moveTo(cell * 2 + CanvasPathOps.drawResetAndDivide(canvas, path, thin, width, 5), 0.0F);
        path.lineTo(cell * 2 + width / 5, height / 5);
        path.lineTo(cell * 2 + width / 5, height / 5);
        path.lineTo(cell * 2 + (cell * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(cell * 2 + (cell * 5 + width / 5), height * 2 / 5);
        path.lineTo(cell * 2 + (cell * 5 + width / 5), height * 2 / 5);
        path.lineTo(cell * 2 + (cell * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(cell * 2 + (cell * 10 + width / 5), height * 70 / 100);
        path.lineTo(cell * 2 + width / 8, height * 90 / 100);
        path.lineTo(cell * 2 + width / 8, height);
        path.moveTo(cell * 3 + CanvasPathOps.drawResetAndDivide(canvas, path, thin, width, 5), 0.0F);
        path.lineTo(cell * 3 + width / 5, height / 5);
        path.lineTo(cell * 3 + width / 5, height / 5);
        path.lineTo(cell * 3 + (cell * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(cell * 3 + (cell * 5 + width / 5), height * 2 / 5);
        path.lineTo(cell * 3 + (cell * 5 + width / 5), height * 2 / 5);
        path.lineTo(cell * 3 + (cell * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(cell * 3 + (cell * 10 + width / 5), height * 70 / 100);
        path.lineTo(cell * 3 + width / 8, height * 90 / 100);
        path.lineTo(cell * 3 + width / 8, height);
        path.moveTo(cell * 4 + CanvasPathOps.drawResetAndDivide(canvas, path, thin, width, 5), 0.0F);
        path.lineTo(cell * 4 + width / 5, height / 5);
        path.lineTo(cell * 4 + width / 5, height / 5);
        path.lineTo(cell * 4 + (cell * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(cell * 4 + (cell * 5 + width / 5), height * 2 / 5);
        path.lineTo(cell * 4 + (cell * 5 + width / 5), height * 2 / 5);
        path.lineTo(cell * 4 + (cell * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(cell * 4 + (cell * 10 + width / 5), height * 70 / 100);
        path.lineTo(cell * 4 + width / 8, height * 90 / 100);
        path.lineTo(cell * 4 + width / 8, height);
        path.moveTo(cell * 5 + CanvasPathOps.drawResetAndDivide(canvas, path, thin, width, 5), 0.0F);
        path.lineTo(cell * 5 + width / 5, height / 5);
        path.lineTo(cell * 5 + width / 5, height / 5);
        path.lineTo(cell * 5 + (cell * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(cell * 5 + (cell * 5 + width / 5), height * 2 / 5);
        path.lineTo(cell * 5 + (cell * 5 + width / 5), height * 2 / 5);
        path.lineTo(cell * 5 + (cell * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(cell * 5 + (cell * 10 + width / 5), height * 70 / 100);
        path.lineTo(cell * 5 + width / 8, height * 90 / 100);
        path.lineTo(cell * 5 + width / 8, height);
        path.moveTo(cell * 6 + CanvasPathOps.drawResetAndDivide(canvas, path, thin, width, 5), 0.0F);
        path.lineTo(cell * 6 + width / 5, height / 5);
        path.lineTo(cell * 6 + width / 5, height / 5);
        path.lineTo(cell * 6 + (cell * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(cell * 6 + (cell * 5 + width / 5), height * 2 / 5);
        path.lineTo(cell * 6 + (cell * 5 + width / 5), height * 2 / 5);
        path.lineTo(cell * 6 + (cell * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(cell * 6 + (cell * 10 + width / 5), height * 70 / 100);
        path.lineTo(cell * 6 + width / 8, height * 90 / 100);
        path.lineTo(cell * 6 + width / 8, height);
        path.moveTo(cell * 7 + CanvasPathOps.drawResetAndDivide(canvas, path, thin, width, 5), 0.0F);
        path.lineTo(cell * 7 + width / 5, height / 5);
        path.lineTo(cell * 7 + width / 5, height / 5);
        path.lineTo(cell * 7 + (cell * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(cell * 7 + (cell * 5 + width / 5), height * 2 / 5);
        path.lineTo(cell * 7 + (cell * 5 + width / 5), height * 2 / 5);
        path.lineTo(cell * 7 + (cell * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(cell * 7 + (cell * 10 + width / 5), height * 70 / 100);
        path.lineTo(cell * 7 + width / 8, height * 90 / 100);
        path.lineTo(cell * 7 + width / 8, height);
        // This call hands over thickPaint instead of thin while the copy offset by seven cells is
        // still pending in the path. Its result plus 8 cells starts the last rightward copy.
        path.moveTo(cell * 8 + CanvasPathOps.drawResetAndDivide(canvas, path, thickPaint, width, 5), 0.0F);
        path.lineTo(cell * 8 + width / 5, height / 5);
        path.lineTo(cell * 8 + width / 5, height / 5);
        path.lineTo(cell * 8 + (cell * 5 + width / 5), height / 15 + height / 5);
        path.lineTo(cell * 8 + (cell * 5 + width / 5), height * 2 / 5);
        path.lineTo(cell * 8 + (cell * 5 + width / 5), height * 2 / 5);
        path.lineTo(cell * 8 + (cell * 10 + width / 5), height / 15 + height * 2 / 5);
        path.lineTo(cell * 8 + (cell * 10 + width / 5), height * 70 / 100);
        path.lineTo(cell * 8 + width / 8, height * 90 / 100);
        path.lineTo(cell * 8 + width / 8, height);
        // The leftward fan starts here. These traces leave the top edge a growing number of cells
        // left of width / 5, jog right, come back, and end on the left edge (x 0) near
        // seven-tenths of the height. Each step lowers the end point by a further half or whole
        // cell.
        path.moveTo(CanvasPathOps.drawResetAndDivide(canvas, path, thin, width, 5) - cell * 2, 0.0F);
        path.lineTo(width / 5 - cell * 2, height / 5);
        path.lineTo(width / 5 - cell * 2, height / 5);
        path.lineTo(cell * 3 + width / 5, height / 15 + height / 5);
        path.lineTo(cell * 3 + width / 5, height / 3);
        path.lineTo(width / 5 - cell * 2, height / 12 + height / 3);
        path.lineTo(width / 5 - cell * 2, height / 12 + height / 2);
        path.lineTo(0.0F, ViewUtils.lineToIntRatio(path, cell * 3, height * 7 / 10, height, 7, 10));
        path.moveTo(ViewUtils.subtractMulDiv(cell, 5, 2, CanvasPathOps.drawResetAndDivide(canvas, path, thin, width, 5)), 0.0F);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 5, 2, width / 5), height / 5);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 5, 2, width / 5), height / 5);
        path.lineTo(ViewUtils.mulDivAdd(cell, 5, 2, width / 5), height / 15 + height / 5);
        path.lineTo(ViewUtils.mulDivAdd(cell, 5, 2, width / 5), height / 3);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 5, 2, width / 5), height / 12 + height / 3);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 5, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0F, ViewUtils.lineToIntRatio(path, cell * 3 - cell / 4, height * 7 / 10 - cell / 2, height, 7, 10) - cell / 2);
        path.moveTo(CanvasPathOps.drawResetAndDivide(canvas, path, thin, width, 5) - cell * 3, 0.0F);
        path.lineTo(width / 5 - cell * 3, height / 5);
        path.lineTo(width / 5 - cell * 3, height / 5);
        path.lineTo(cell * 2 + width / 5, height / 15 + height / 5);
        path.lineTo(cell * 2 + width / 5, height / 3);
        path.lineTo(width / 5 - cell * 3, height / 12 + height / 3);
        path.lineTo(width / 5 - cell * 3, height / 12 + height / 2);
        path.lineTo(cell * 3 - cell / 2, CanvasPathOps.mulDivSubtract(height, 7, 10, cell));
        path.lineTo(0.0F, height * 7 / 10 - cell);
        path.moveTo(ViewUtils.subtractMulDiv(cell, 7, 2, CanvasPathOps.drawResetAndDivide(canvas, path, thin, width, 5)), 0.0F);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 7, 2, width / 5), height / 5);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 7, 2, width / 5), height / 5);
        path.lineTo(ViewUtils.mulDivAdd(cell, 3, 2, width / 5), height / 15 + height / 5);
        path.lineTo(ViewUtils.mulDivAdd(cell, 3, 2, width / 5), height / 3);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 7, 2, width / 5), height / 12 + height / 3);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 7, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0F, ViewUtils.subtractMulDiv(cell, 3, 2, ViewUtils.lineToIntRatio(path, ViewUtils.subtractMulDiv(cell, 3, 4, cell * 3), ViewUtils.subtractMulDiv(cell, 3, 2, height * 7 / 10), height, 7, 10)));
        path.moveTo(CanvasPathOps.drawResetAndDivide(canvas, path, thin, width, 5) - cell * 4, 0.0F);
        path.lineTo(width / 5 - cell * 4, height / 5);
        path.lineTo(CanvasPathOps.lineToAndDivAdd(path, CanvasPathOps.lineToAndDivAdd(path, width / 5 - cell * 4, height / 5, width, 5, cell), height / 15 + height / 5, width, 5, cell), height / 3);
        path.lineTo(width / 5 - cell * 4, height / 12 + height / 3);
        path.lineTo(width / 5 - cell * 4, height / 12 + height / 2);
        path.lineTo(0.0F, ViewUtils.lineToIntRatio(path, cell * 3 - cell, height * 7 / 10 - cell * 2, height, 7, 10) - cell * 2);
        path.moveTo(ViewUtils.subtractMulDiv(cell, 9, 2, CanvasPathOps.drawResetAndDivide(canvas, path, thin, width, 5)), 0.0F);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 9, 2, width / 5), height / 5);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 9, 2, width / 5), height / 5);
        path.lineTo(cell / 2 + width / 5, height / 15 + height / 5);
        path.lineTo(cell / 2 + width / 5, height / 3);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 9, 2, width / 5), height / 12 + height / 3);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 9, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0F, ViewUtils.subtractMulDiv(cell, 5, 2, ViewUtils.lineToIntRatio(path, ViewUtils.subtractMulDiv(cell, 4, 3, cell * 3), ViewUtils.subtractMulDiv(cell, 5, 2, height * 7 / 10), height, 7, 10)));
        // This trace starts at height / 12 rather than the top edge (160 for height 1920). It is
        // drawn with thin, and a dot marks that start point.
        path.moveTo(ViewUtils.subtractMulDiv(cell, 11, 2, CanvasPathOps.drawResetAndDivide(canvas, path, thin, width, 5)), height / 12);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 11, 2, width / 5), height / 5);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - cell / 2, height / 15 + height / 5);
        path.lineTo(width / 5 - cell / 2, height / 3);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 11, 2, width / 5), height / 12 + height / 3);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 11, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0F, ViewUtils.subtractMulDiv(cell, 7, 2, ViewUtils.lineToIntRatio(path, ViewUtils.subtractMulDiv(cell, 3, 4, cell * 2), ViewUtils.subtractMulDiv(cell, 7, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, thin);
        canvas.drawCircle(ViewUtils.subtractMulDiv(cell, 11, 2, width / 5), height / 12, cell / 3, fill);
        path.reset();
        path.moveTo(ViewUtils.subtractMulDiv(cell, 11, 2, width / 5), height / 12);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 11, 2, width / 5), height / 5);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 11, 2, width / 5), height / 5);
        path.lineTo(width / 5 - cell / 2, height / 15 + height / 5);
        path.lineTo(width / 5 - cell / 2, height / 3);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 11, 2, width / 5), height / 12 + height / 3);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 11, 2, width / 5), height / 12 + height / 2);
        path.lineTo(0.0F, ViewUtils.subtractMulDiv(cell, 7, 2, ViewUtils.lineToIntRatio(path, ViewUtils.subtractMulDiv(cell, 3, 4, cell * 2), ViewUtils.subtractMulDiv(cell, 7, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, thin);
        canvas.drawCircle(ViewUtils.subtractMulDiv(cell, 11, 2, width / 5), height / 12, cell / 3, fill);
        path.reset();
        // The next traces start progressively lower: height / 11, / 10, / 9 and / 8, which for
        // 1920 are 174, 192, 213 and 240. Their x moves further left each time, and each trace
        // gets a dot at its own start point. The last of them uses thickPaint.
        path.moveTo(width / 5 - cell * 6, height / 11);
        path.lineTo(width / 5 - cell * 6, height / 5);
        path.lineTo(CanvasPathOps.lineToAndDivSubtract(path, CanvasPathOps.lineToAndDivSubtract(path, width / 5 - cell * 6, height / 5, width, 5, cell), height / 15 + height / 5, width, 5, cell), height / 3);
        path.lineTo(width / 5 - cell * 6, height / 12 + height / 3);
        path.lineTo(width / 5 - cell * 6, height / 12 + height / 2);
        path.lineTo(0.0F, ViewUtils.lineToIntRatio(path, cell * 2 - cell, height * 7 / 10 - cell * 4, height, 7, 10) - cell * 4);
        canvas.drawPath(path, thin);
        canvas.drawCircle(width / 5 - cell * 6, height / 11, cell / 3, fill);
        path.reset();
        path.moveTo(ViewUtils.subtractMulDiv(cell, 13, 2, width / 5), height / 10);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 13, 2, width / 5), height / 5);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 13, 2, width / 5), height / 5);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 3, 2, width / 5), height / 15 + height / 5);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 3, 2, width / 5), height / 3);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 13, 2, width / 5), height / 12 + height / 3);
        path.lineTo(0.0F, ViewUtils.subtractMulDiv(cell, 9, 2, ViewUtils.lineToIntRatio(path, CanvasPathOps.lineToAndSubtractQuotient(path, ViewUtils.subtractMulDiv(cell, 13, 2, width / 5), height / 12 + height / 2, cell, 4, cell), ViewUtils.subtractMulDiv(cell, 9, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, thin);
        canvas.drawCircle(ViewUtils.subtractMulDiv(cell, 13, 2, width / 5), height / 10, cell / 3, fill);
        path.reset();
        path.moveTo(width / 5 - cell * 7, height / 9);
        path.lineTo(width / 5 - cell * 7, height / 5);
        path.lineTo(width / 5 - cell * 7, height / 5);
        path.lineTo(width / 5 - cell * 2, height / 15 + height / 5);
        path.lineTo(width / 5 - cell * 2, height / 3);
        path.lineTo(width / 5 - cell * 7, height / 12 + height / 3);
        path.lineTo(0.0F, ViewUtils.lineToIntRatio(path, CanvasPathOps.lineToAndSubtractQuotient(path, width / 5 - cell * 7, height / 12 + height / 2, cell, 2, cell), height * 7 / 10 - cell * 5, height, 7, 10) - cell * 5);
        canvas.drawPath(path, thin);
        canvas.drawCircle(width / 5 - cell * 7, height / 9, cell / 3, fill);
        path.reset();
        path.moveTo(width / 5 - cell * 8, height / 8);
        path.lineTo(width / 5 - cell * 8, height / 5);
        path.lineTo(width / 5 - cell * 8, height / 5);
        path.lineTo(width / 5 - cell * 3, height / 15 + height / 5);
        path.lineTo(width / 5 - cell * 3, height / 3);
        path.lineTo(width / 5 - cell * 8, height / 12 + height / 3);
        path.lineTo(0.0F, ViewUtils.lineToIntRatio(path, 0.0F, ViewUtils.lineToIntRatio(path, width / 5 - cell * 8, height / 12 + height / 2, height, 7, 10) - cell * 6, height, 7, 10) - cell * 6);
        canvas.drawPath(path, thickPaint);
        canvas.drawCircle(width / 5 - cell * 8, height / 8, cell / 3, fill);
        // The horizontal bundle starts here: traces run from the left edge to the right edge
        // around two-fifths of the height. Each copy is offset vertically by a multiple of shift.
        // With shift 19 the thick trace starts at y 768, and the copies start at 787, about 796,
        // about 758, 749, about 740 and 730.
        path.moveTo(0.0F, CanvasPathOps.resetAndMulDiv(path, height, 2, 5));
        path.lineTo(cell * 3, height * 2 / 5);
        path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.lineToAndSubtractQuotient(path, ViewUtils.lineToIntRatio(path, width / 3, height * 3 / 5, width, 2, 3), height * 3 / 5, width, 4, width), height / 2, cell, 3, width), height / 2);
        path.lineTo(width, height / 15 + height * 2 / 5);
        canvas.drawPath(path, thickPaint);
        path.reset();
        // shift is read into a local once, since every trace in the bundle and in the sections
        // below uses it.
        int shift = this.shift;
        // moveTo is done inside the helper call, and its result, a float derived from cell and the
        // factors 5 and 2, becomes the x of the first lineTo. So the path is not empty when the
        // surrounding lineTo runs.
        path.lineTo(CanvasPathOps.moveToAndMulDiv(path, 0.0F, height * 2 / 5 + shift, cell, 5, 2), ViewUtils.mulDivAdd(height, 2, 5, shift));
        path.lineTo(ViewUtils.lineToAndSubProduct(path, cell / 2 + CanvasPathOps.lineToAndSubtractQuotient(path, cell / 2 + ViewUtils.lineToIntRatio(path, width / 3 - cell / 2, ViewUtils.mulDivAdd(height, 3, 5, shift), width, 2, 3), ViewUtils.mulDivAdd(height, 3, 5, shift), width, 4, width), height / 2 + shift, cell, 3, width), height / 2 + shift);
        path.lineTo(width, height / 15 + height * 2 / 5 + shift);
        canvas.drawPath(path, thin);
        path.reset();
        path.moveTo(0.0F, ViewUtils.mulDivAdd(shift, 3, 2, height * 2 / 5));
        path.lineTo(CanvasPathOps.lineToAndDivSubtract(path, cell * 2, ViewUtils.mulDivAdd(shift, 3, 2, height * 2 / 5), width, 3, cell), ViewUtils.mulDivAdd(shift, 3, 2, height * 3 / 5));
        path.lineTo(width * 2 / 3 + cell, ViewUtils.mulDivAdd(shift, 3, 2, height * 3 / 5));
        path.lineTo(ViewUtils.lineToAndSubProduct(path, width - width / 4 + cell, ViewUtils.mulDivAdd(shift, 3, 2, height / 2), cell, 3, width), ViewUtils.mulDivAdd(shift, 3, 2, height / 2));
        path.lineTo(width, ViewUtils.mulDivAdd(shift, 3, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, thin);
        path.reset();
        path.lineTo(CanvasPathOps.moveToAndMulDiv(path, 0.0F, height * 2 / 5 - shift / 2, cell, 7, 2), height * 2 / 5 - shift / 2);
        path.lineTo(CanvasPathOps.lineToAndSubtractQuotient(path, ViewUtils.lineToIntRatio(path, cell / 2 + width / 3, height * 3 / 5 - shift / 2, width, 2, 3) - cell / 2, height * 3 / 5 - shift / 2, width, 4, width) - cell / 2, height / 2 - shift / 2);
        path.lineTo(width - cell * 7 / 2, height / 2 - shift / 2);
        path.lineTo(width, height / 15 + height * 2 / 5 - shift);
        canvas.drawPath(path, thin);
        path.reset();
        path.moveTo(0.0F, height * 2 / 5 - shift);
        path.lineTo(CanvasPathOps.lineToAndDivAdd(path, cell * 4, CanvasPathOps.mulDivSubtract(height, 2, 5, shift), width, 3, cell), CanvasPathOps.mulDivSubtract(height, 3, 5, shift));
        path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.lineToAndSubtractQuotient(path, width * 2 / 3 - cell, CanvasPathOps.mulDivSubtract(height, 3, 5, shift), width, 4, width) - cell / 2, height / 2 - shift, cell, 4, width), height / 2 - shift);
        path.lineTo(width, ViewUtils.subtractMulDiv(shift, 3, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, thin);
        path.reset();
        path.lineTo(CanvasPathOps.moveToAndMulDiv(path, 0.0F, ViewUtils.subtractMulDiv(shift, 3, 2, height * 2 / 5), cell, 9, 2), ViewUtils.subtractMulDiv(shift, 3, 2, height * 2 / 5));
        path.lineTo(ViewUtils.subtractMulDiv(cell, 3, 2, ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(cell, 3, 2, width / 3), ViewUtils.subtractMulDiv(shift, 3, 2, height * 3 / 5), width, 2, 3)), ViewUtils.subtractMulDiv(shift, 3, 2, height * 3 / 5));
        path.lineTo(width - width / 4 - cell, ViewUtils.subtractMulDiv(shift, 3, 2, height / 2));
        path.lineTo(width - cell * 9 / 2, ViewUtils.subtractMulDiv(shift, 3, 2, height / 2));
        path.lineTo(width, ViewUtils.subtractMulDiv(shift, 5, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, thin);
        path.reset();
        path.moveTo(0.0F, height * 2 / 5 - shift * 2);
        path.lineTo(cell * 5, height * 2 / 5 - shift * 2);
        path.lineTo(ViewUtils.lineToAndSubProduct(path, ViewUtils.subtractMulDiv(cell, 3, 2, CanvasPathOps.lineToAndSubtractQuotient(path, ViewUtils.lineToIntRatio(path, cell * 2 + width / 3, height * 3 / 5 - shift * 2, width, 2, 3) - cell * 2, height * 3 / 5 - shift * 2, width, 4, width)), height / 2 - shift * 2, cell, 5, width), height / 2 - shift * 2);
        path.lineTo(width, ViewUtils.subtractMulDiv(shift, 7, 2, height / 15 + height * 2 / 5));
        canvas.drawPath(path, thin);
        path.reset();
        // Bottom bundle: traces rise from the bottom edge near three-fifths of the width and end
        // in dots. The dots step up one shift and right half a cell each time, from height -
        // height / 4 (1440 for height 1920) up to 10 shifts higher (1250). The drawAndMulDiv call
        // inside each drawCircle is handed the path and the thin paint before the dot is placed.
        path.lineTo(cell * 5 + ViewUtils.lineToIntRatio(path, cell * 5 + ViewUtils.lineToIntRatio(path, CanvasPathOps.moveToAndMulDiv(path, width * 3 / 5, height, width, 3, 5), height - height / 6, width, 3, 5), height - height / 5, width, 3, 5), height - height / 4);
        canvas.drawCircle(cell * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, thin, width, 3, 5), height - height / 4, cell / 3, fill);
        path.lineTo(cell / 2 + (cell * 5 + ViewUtils.lineToIntRatio(path, cell / 2 + (cell * 5 + ViewUtils.lineToIntRatio(path, cell / 2 + CanvasPathOps.moveToAndMulDiv(path, cell / 2 + CanvasPathOps.resetAndMulDiv(path, width, 3, 5), height, width, 3, 5), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - shift);
        canvas.drawCircle(cell / 2 + (cell * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, thin, width, 3, 5)), height - height / 4 - shift, cell / 3, fill);
        path.reset();
        path.moveTo(width * 3 / 5 + cell, height);
        path.lineTo(ViewUtils.addProduct(cell, 5, ViewUtils.lineToIntRatio(path, ViewUtils.addProduct(cell, 5, ViewUtils.lineToIntRatio(path, width * 3 / 5 + cell, height - height / 6, width, 3, 5), cell), height - height / 5, width, 3, 5), cell), height - height / 4 - shift * 2);
        canvas.drawCircle(ViewUtils.addProduct(cell, 5, CanvasPathOps.drawAndMulDiv(canvas, path, thin, width, 3, 5), cell), height - height / 4 - shift * 2, cell / 3, fill);
        path.lineTo(ViewUtils.mulDivAdd(cell, 3, 2, cell * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(cell, 3, 2, cell * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(cell, 3, 2, CanvasPathOps.moveToAndMulDiv(path, ViewUtils.mulDivAdd(cell, 3, 2, CanvasPathOps.resetAndMulDiv(path, width, 3, 5)), height, width, 3, 5)), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - shift * 3);
        canvas.drawCircle(ViewUtils.mulDivAdd(cell, 3, 2, cell * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, thin, width, 3, 5)), height - height / 4 - shift * 3, cell / 3, fill);
        path.lineTo(cell * 2 + (cell * 5 + ViewUtils.lineToIntRatio(path, cell * 2 + (cell * 5 + ViewUtils.lineToIntRatio(path, cell * 2 + CanvasPathOps.moveToAndMulDiv(path, cell * 2 + CanvasPathOps.resetAndMulDiv(path, width, 3, 5), height, width, 3, 5), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - shift * 4);
        canvas.drawCircle(cell * 2 + (cell * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, thin, width, 3, 5)), height - height / 4 - shift * 4, cell / 3, fill);
        path.lineTo(ViewUtils.mulDivAdd(cell, 5, 2, cell * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(cell, 5, 2, cell * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(cell, 5, 2, CanvasPathOps.moveToAndMulDiv(path, ViewUtils.mulDivAdd(cell, 5, 2, CanvasPathOps.resetAndMulDiv(path, width, 3, 5)), height, width, 3, 5)), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - shift * 5);
        canvas.drawCircle(ViewUtils.mulDivAdd(cell, 5, 2, cell * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, thin, width, 3, 5)), height - height / 4 - shift * 5, cell / 3, fill);
        path.lineTo(cell * 3 + (cell * 5 + ViewUtils.lineToIntRatio(path, cell * 3 + (cell * 5 + ViewUtils.lineToIntRatio(path, cell * 3 + CanvasPathOps.moveToAndMulDiv(path, cell * 3 + CanvasPathOps.resetAndMulDiv(path, width, 3, 5), height, width, 3, 5), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - shift * 6);
        canvas.drawCircle(cell * 3 + (cell * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, thin, width, 3, 5)), height - height / 4 - shift * 6, cell / 3, fill);
        path.lineTo(ViewUtils.mulDivAdd(cell, 7, 2, cell * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(cell, 7, 2, cell * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(cell, 7, 2, CanvasPathOps.moveToAndMulDiv(path, ViewUtils.mulDivAdd(cell, 7, 2, CanvasPathOps.resetAndMulDiv(path, width, 3, 5)), height, width, 3, 5)), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - shift * 7);
        canvas.drawCircle(ViewUtils.mulDivAdd(cell, 7, 2, cell * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, thin, width, 3, 5)), height - height / 4 - shift * 7, cell / 3, fill);
        path.lineTo(cell * 4 + (cell * 5 + ViewUtils.lineToIntRatio(path, cell * 4 + (cell * 5 + ViewUtils.lineToIntRatio(path, cell * 4 + CanvasPathOps.moveToAndMulDiv(path, cell * 4 + CanvasPathOps.resetAndMulDiv(path, width, 3, 5), height, width, 3, 5), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - shift * 8);
        canvas.drawCircle(cell * 4 + (cell * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, thin, width, 3, 5)), height - height / 4 - shift * 8, cell / 3, fill);
        path.lineTo(ViewUtils.mulDivAdd(cell, 9, 2, cell * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(cell, 9, 2, cell * 5 + ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(cell, 9, 2, CanvasPathOps.moveToAndMulDiv(path, ViewUtils.mulDivAdd(cell, 9, 2, CanvasPathOps.resetAndMulDiv(path, width, 3, 5)), height, width, 3, 5)), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - shift * 9);
        canvas.drawCircle(ViewUtils.mulDivAdd(cell, 9, 2, cell * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, thin, width, 3, 5)), height - height / 4 - shift * 9, cell / 3, fill);
        path.lineTo(cell * 5 + (cell * 5 + ViewUtils.lineToIntRatio(path, cell * 5 + (cell * 5 + ViewUtils.lineToIntRatio(path, cell * 5 + CanvasPathOps.moveToAndMulDiv(path, cell * 5 + CanvasPathOps.resetAndMulDiv(path, width, 3, 5), height, width, 3, 5), height - height / 6, width, 3, 5)), height - height / 5, width, 3, 5)), height - height / 4 - shift * 10);
        canvas.drawCircle(cell * 5 + (cell * 5 + CanvasPathOps.drawAndMulDiv(canvas, path, thin, width, 3, 5)), height - height / 4 - shift * 10, cell / 3, fill);
        path.reset();
        // Five traces climb from the bottom edge, moving 5 cells left at each level, and end with
        // a dot at half height (960 for 1920). With width 1080 and cell 18, the first starts at x
        // 450 and ends at 270. The first two use identical coordinates.
        path.moveTo(width / 2 - cell * 5, height);
        path.lineTo(width / 2 - cell * 5, height - height / 6);
        path.lineTo(width / 2 - cell * 10, height - height / 5);
        path.lineTo(width / 2 - cell * 10, ViewUtils.subtractMulDiv(height, 29, 100, height));
        path.lineTo(width / 2 - cell * 15, height - height / 3);
        path.lineTo(width / 2 - cell * 15, height / 2);
        canvas.drawPath(path, thin);
        canvas.drawCircle(width / 2 - cell * 15, height / 2, cell / 3, fill);
        path.reset();
        path.moveTo(width / 2 - cell * 5, height);
        path.lineTo(width / 2 - cell * 5, height - height / 6);
        path.lineTo(width / 2 - cell * 10, height - height / 5);
        path.lineTo(width / 2 - cell * 10, ViewUtils.subtractMulDiv(height, 29, 100, height));
        path.lineTo(width / 2 - cell * 15, height - height / 3);
        path.lineTo(width / 2 - cell * 15, height / 2);
        canvas.drawPath(path, thin);
        canvas.drawCircle(width / 2 - cell * 15, height / 2, cell / 3, fill);
        path.reset();
        path.moveTo(width / 2 - cell * 7, height);
        path.lineTo(width / 2 - cell * 7, height - height / 6);
        path.lineTo(width / 2 - cell * 12, height - height / 5);
        path.lineTo(width / 2 - cell * 12, ViewUtils.subtractMulDiv(height, 29, 100, height));
        path.lineTo(width / 2 - cell * 17, height - height / 3);
        path.lineTo(width / 2 - cell * 17, height / 2);
        canvas.drawPath(path, thin);
        canvas.drawCircle(width / 2 - cell * 17, height / 2, cell / 3, fill);
        path.reset();
        path.moveTo(width / 2 - cell * 9, height);
        path.lineTo(width / 2 - cell * 9, height - height / 6);
        path.lineTo(width / 2 - cell * 14, height - height / 5);
        path.lineTo(width / 2 - cell * 14, ViewUtils.subtractMulDiv(height, 29, 100, height));
        path.lineTo(width / 2 - cell * 19, height - height / 3);
        path.lineTo(width / 2 - cell * 19, height / 2);
        canvas.drawPath(path, thin);
        canvas.drawCircle(width / 2 - cell * 19, height / 2, cell / 3, fill);
        path.reset();
        path.moveTo(width / 2 - cell * 3, height);
        path.lineTo(width / 2 - cell * 3, height - height / 6);
        path.lineTo(width / 2 - cell * 8, height - height / 5);
        path.lineTo(width / 2 - cell * 8, ViewUtils.subtractMulDiv(height, 29, 100, height));
        path.lineTo(width / 2 - cell * 13, height - height / 3);
        path.lineTo(width / 2 - cell * 13, height / 2);
        canvas.drawPath(path, thin);
        canvas.drawCircle(width / 2 - cell * 13, height / 2, cell / 3, fill);
        path.reset();
        // Top-right corner: a short trace starts 2 cells in from the right edge at the top. The
        // right-edge endpoints then step down by one shift from height / 4 (480, then 518, 537 and
        // so on, with shift 19). The drawResetAndSubtractProduct and moveToAndSubtractProduct
        // helpers are handed the canvas, path and paint between traces, and their results, with
        // cell factors from 5 to 12 and 2 to 9, give the x of each next segment.
        path.moveTo(width - cell * 2, 0.0F);
        path.lineTo(width - cell, shift * 2);
        path.lineTo(width - cell, height / 4);
        path.lineTo(width, height / 4 + shift);
        path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, CanvasPathOps.drawResetAndSubtractProduct(canvas, path, thin, cell, 5, width), 0.0F, cell, 2, width), shift * 4, cell, 2, width), height / 4);
        path.lineTo(width, shift * 2 + height / 4);
        path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, CanvasPathOps.drawResetAndSubtractProduct(canvas, path, thin, cell, 6, width), 0.0F, cell, 3, width), shift * 4, cell, 3, width), height / 4);
        path.lineTo(width, shift * 3 + height / 4);
        path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, CanvasPathOps.drawResetAndSubtractProduct(canvas, path, thin, cell, 7, width), 0.0F, cell, 4, width), shift * 4, cell, 4, width), height / 4);
        path.lineTo(width, shift * 4 + height / 4);
        path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, CanvasPathOps.drawResetAndSubtractProduct(canvas, path, thin, cell, 8, width), 0.0F, cell, 5, width), shift * 4, cell, 5, width), height / 4);
        path.lineTo(width, shift * 5 + height / 4);
        path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, CanvasPathOps.drawResetAndSubtractProduct(canvas, path, thin, cell, 9, width), 0.0F, cell, 6, width), shift * 4, cell, 6, width), height / 4);
        path.lineTo(width, shift * 6 + height / 4);
        path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, CanvasPathOps.drawResetAndSubtractProduct(canvas, path, thin, cell, 10, width), 0.0F, cell, 7, width), shift * 4, cell, 7, width), height / 4);
        path.lineTo(width, shift * 7 + height / 4);
        path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, CanvasPathOps.drawResetAndSubtractProduct(canvas, path, thin, cell, 11, width), 0.0F, cell, 8, width), shift * 4, cell, 8, width), height / 4);
        path.lineTo(width, shift * 8 + height / 4);
        path.lineTo(ViewUtils.lineToAndSubProduct(path, CanvasPathOps.moveToAndSubtractProduct(path, CanvasPathOps.drawResetAndSubtractProduct(canvas, path, thin, cell, 12, width), 0.0F, cell, 9, width), shift * 4, cell, 9, width), height / 4);
        path.lineTo(width, shift * 9 + height / 4);
        // The helper's result becomes the shared center x of the squares. The center y is
        // one-fifth of the height (384 for 1920).
        float centerX = CanvasPathOps.drawAndMulDiv(canvas, path, thin, width, 60, 100);
        float centerY = height * 20 / 100;
        // Sixteen concentric squares are drawn with the thin paint, with the half side starting at
        // width / 20 (54 for 1080) and growing by about half a cell per square. The explicit steps
        // are 63, 72, 90, 108, 126, 144 and 162 with cell 18. Each is integer arithmetic before it
        // becomes a float.
        float half = width / 20;
        RectF rect = this.rect;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, thin);
        half = cell / 2 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, thin);
        half = width / 20 + cell;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, thin);
        half = ViewUtils.mulDivAdd(cell, 3, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, thin);
        half = cell * 2 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, thin);
        half = ViewUtils.mulDivAdd(cell, 5, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, thin);
        half = cell * 3 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, thin);
        half = ViewUtils.mulDivAdd(cell, 7, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, thin);
        half = cell * 4 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, thin);
        half = ViewUtils.mulDivAdd(cell, 9, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, thin);
        half = cell * 5 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, thin);
        half = ViewUtils.mulDivAdd(cell, 11, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, thin);
        half = cell * 6 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, thin);
        half = ViewUtils.mulDivAdd(cell, 13, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, thin);
        half = cell * 7 + width / 20;
        rect.set(centerX - half, centerY - half, centerX + half, half + centerY);
        canvas.drawRect(rect, thin);
        half = ViewUtils.mulDivAdd(cell, 15, 2, width / 20);
        rect.set(centerX - half, centerY - half, centerX + half, centerY + half);
        canvas.drawRect(rect, thin);
        // A thick trace runs from the bottom-left corner through width / 6 and a nested chain of
        // lineToIntRatio calls, whose innermost call is evaluated first. The resulting x values
        // are fractions of the width from 44 to 85 percent, and the trace ends back on the bottom
        // edge.
        path.reset();
        path.moveTo(0.0F, height);
        path.lineTo(width / 6, height - height / 8);
        path.lineTo(width / 6, height - height / 5);
        path.lineTo(ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, cell * 3 + width / 5, height - height / 5 - height / 20, width, 44, 100), height - height / 4, width, 60, 100), height - height / 3, width, 75, 100), height - height / 3, width, 80, 100), shift * 3 + (height - height / 3), width, 80, 100), shift * 2 + (height - height / 4), width, 85, 100), shift * 6 + (height - height / 4), width, 85, 100), height);
        canvas.drawPath(path, thickPaint);
        // A thin copy starts half again a shift above the bottom-left corner and follows the thick
        // trace, offset by one shift and one cell. Its last segment drops to the bottom edge at 85
        // percent of the width plus a cell.
        path.reset();
        path.moveTo(0.0F, height - shift * 3 / 2);
        path.lineTo(CanvasPathOps.lineToAndDivSubtract(path, width / 6 - cell, height - height / 8, width, 6, cell), height - height / 5);
        path.lineTo(ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, cell * 3 + width / 5, height - height / 5 - height / 20 - shift, width, 43, 100), height - height / 5 - height / 20 - shift, width, 60, 100), height - height / 3 - shift, width, 75, 100), height - height / 3 - shift, width, 75, 100), height - height / 3 - shift);
        path.lineTo(width * 80 / 100 + cell, shift * 3 + (height - height / 3));
        path.lineTo(width * 80 / 100 + cell, height - height / 4 + shift);
        path.lineTo(width * 85 / 100 + cell, shift * 5 + (height - height / 4));
        path.lineTo(width * 85 / 100 + cell, height);
        // The next copy's start y comes from drawResetAndSubtractProduct, which is handed the
        // canvas, the path built on the previous lines and the thin paint before this moveTo. The
        // third copy is then built through nested ratio calls and drawn on the next lines.
        path.moveTo(0.0F, CanvasPathOps.drawResetAndSubtractProduct(canvas, path, thin, shift, 2, height));
        path.lineTo(ViewUtils.subtractMulDiv(cell, 3, 2, width / 6), height - height / 8);
        path.lineTo(ViewUtils.subtractMulDiv(cell, 3, 2, width / 6), height - height / 5);
        x = cell * 2 + ViewUtils.lineToIntRatio(path, cell * 2 + ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, ViewUtils.lineToIntRatio(path, cell * 3 + width / 5, ViewUtils.subtractMulDiv(shift, 3, 2, height - height / 5 - height / 20), width, 43, 100), ViewUtils.subtractMulDiv(shift, 3, 2, height - height / 5 - height / 20), width, 60, 100), ViewUtils.subtractMulDiv(shift, 3, 2, height - height / 3), width, 75, 100), ViewUtils.subtractMulDiv(shift, 3, 2, height - height / 3), width, 75, 100), ViewUtils.subtractMulDiv(shift, 3, 2, height - height / 3), width, 80, 100), ViewUtils.mulDivAdd(shift, 7, 2, height - height / 3), width, 80, 100);
        path.lineTo(ViewUtils.mulDivAdd(cell, 3, 2, ViewUtils.lineToIntRatio(path, ViewUtils.mulDivAdd(cell, 3, 2, ViewUtils.lineToIntRatio(path, x, shift / 2 + (height - height / 4), width, 85, 100)), shift * 5 + (height - height / 4) - shift / 2, width, 85, 100)), height);
        canvas.drawPath(path, thin);
        // The second dot block repeats the top rows, anchored at width / 8 and moved down by
        // height / 2 - height / 15 (832 for height 1920). Its rows are at 880, 908 and 928. The
        // row lengths are 6 + 4, 21, and 14 + 4 dots, so the middle row is shorter than its 31-dot
        // counterpart at the top.
        for (int col = 0; col <= 5; col++) {
            canvas.drawCircle(cell * col + width / 8, height / 40 + (height / 2 - height / 15), cell / 3, fill);
        }
        for (int col = 0; col <= 3; col++) {
            canvas.drawCircle(cell * col + (cell * 17 + width / 8), height / 40 + (height / 2 - height / 15), cell / 3, fill);
        }
        for (int col = 0; col <= 20; col++) {
            canvas.drawCircle(cell * col + width / 8, height / 25 + (height / 2 - height / 15), cell / 3, fill);
        }
        for (int col = 0; col <= 13; col++) {
            canvas.drawCircle(cell * col + ViewUtils.mulDivAdd(cell, 3, 2, width / 8), height / 20 + (height / 2 - height / 15), cell / 3, fill);
        }
        for (int col = 0; col <= 3; col++) {
            canvas.drawCircle(cell * col + (cell * 17 + width / 8), height / 20 + (height / 2 - height / 15), cell / 3, fill);
        }
    }
}
