/*
 * Draws a black view with a grid of outlined rectangles in three columns and six rows, all stroked
 * in one colour taken from the first entry of `colors`. The constructor fixes that colour. If the
 * pattern index is -1 and a colour code is given, it builds one custom colour from that code.
 * Otherwise it picks an entry from `getPossibleColorList`. `setBrightness` later swaps `colors`
 * for a single string built from the brightness and `colorCode`, then requests a redraw. `onDraw`
 * derives every rectangle from `width`, `stroke` and `length`, which are fixed at construction.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;


import java.util.LinkedList;
import java.util.List;

public final class BlockPatternView extends ColorPickerBase {

    /**
     * `originX` and `originY` are overwritten for every block that `onDraw` draws, so after a draw
     * they hold the position of the last block in the last column.
     */
    public int originX;
    public int originY;
    public final String colorCode;
    public String[] colors;
    /**
     * All drawing scales from `width`. `stroke` is `width/40` and `length` is `width/7`, both with
     * integer division, so a width of 700 gives 17 and 100.
     */
    public final int width;
    public final int stroke;
    public final int length;
    public final Paint paint;
    public final RectF rect;

    public BlockPatternView(Context context, int width, int selectedPattern, String colorCode, boolean obscured) {
        super(context);

        long TIME = System.currentTimeMillis();

        this.colorCode = colorCode;

        // A custom colour is used only when the index is exactly -1 and `colorCode` is non-null.
        // An index of -1 with a null code falls through to the preset list and ends up at index 0.
        if (selectedPattern == -1 && colorCode != null) {
            this.colors = new String[] {
                    ViewUtils.appendValueText(20, new StringBuilder("#"), colorCode)
            };
            // When obscured, the single colour from `appendValueText` is replaced by the fixed
            // prefix "#73" placed before `colorCode`.
            if (obscured) {
                this.colors = new String[] {
                        "#73"+colorCode
                };
            }
        }
        else {
            List<String[]> colors = getPossibleColorList();
            // A null list or any index outside 0 to size-1 falls back to the first preset, so
            // out-of-range saved selections still draw.
            if (colors == null || (selectedPattern < 0 || selectedPattern >= colors.size())) {
                selectedPattern = 0;
            }
            this.colors = colors.get(selectedPattern);
        }

        this.width = width;

        this.stroke = width/40;
        this.length = width/7;

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // `onDraw` sets the colour again from `colors[0]` before drawing, so a later change to
        // `colors` still takes effect.
        this.paint.setColor(Color.parseColor(colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        // This is integer division again. A stroke of 17 gives a line width of 5, and a view
        // narrower than 120 gives `stroke` under 3 and so a width of 0, which Android paints as a
        // hairline.
        this.paint.setStrokeWidth(stroke/3);

        this.rect = new RectF();
    }

    @Override
    public final void setBrightness(int brightness) {
        // The new colour string is "#", then the result of `percentToHexAlpha(brightness)`, then
        // `colorCode`. `invalidate` makes `onDraw` run again with it.
        this.colors = new String[] { "#"+LauncherHelper.percentToHexAlpha(brightness)+colorCode };
        this.invalidate();
    }

    @Override
    public final void onColorChanged() { }

    /**
     * This matches the 20 that the constructor passes to `appendValueText` when it builds the
     * custom colour.
     */
    @Override
    public int getDefaultBrightness() { return 20; }

    @Override
    public List<String[]> getPossibleColorList() {
        // The list has twenty presets, each a one-element array. Only element 0 of the chosen
        // array is ever drawn.
        LinkedList<String[]> list = new LinkedList<>();

        list.add(new String[] {"#2687CEFA"});
        list.add(new String[] {"#26FFCD02"});
        list.add(new String[] {"#260BD318"});
        list.add(new String[] {"#26FF0000"});
        list.add(new String[] {"#2601FDD7"});
        list.add(new String[] {"#26FF2D55"});
        list.add(new String[] {"#26C86EDF"});
        list.add(new String[] {"#26808000"});
        list.add(new String[] {"#26F0A30A"});
        list.add(new String[] {"#26A04000"});
        list.add(new String[] {"#26CCCCCC"});
        list.add(new String[] {"#2676608A"});
        list.add(new String[] {"#2687794E"});
        list.add(new String[] {"#26D80073"});
        list.add(new String[] {"#266D8764"});
        list.add(new String[] {"#26825A2C"});

        list.add(new String[] {"#264d79ff"});
        list.add(new String[] {"#26ff6600"});

        list.add(new String[] {"#266A00FF"});
        list.add(new String[] {"#261BA1E2"});

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        paint.setColor(Color.parseColor(colors[0]));

        // first two columns: the inner block is narrowed by a third of the stroke
        for (int column = 0; column < 2; column++) {
            // `height` is always `y + 1`, so a row's top is `length*y + originY*(y+1)` and rows
            // are `length + originY` apart. With width 700, `originY` is 8 + 100 = 108, so the
            // tops fall at 108, 316, 524 and so on.
            for (int y = 0, height = 1; y < 6; y++, height++) {
                // Columns start at multiples of `width/3`. With width 700 that is 0 and 233 here,
                // and the last column starts at 700 - 233 = 467.
                originX = width/3 * column;
                originY = stroke/2 + (width/7);
                rect.set(
                        originX,
                        length * y + originY * height,
                        originX + length,
                        ViewUtils.addProduct(length, y, originY * height, length)
                );
                canvas.drawRect(rect, paint);
                // The second rectangle's top-left is inset by three strokes from the outer block.
                // Its right and bottom edges come from `ViewUtils.addProduct`.
                rect.set(
                        originX + 3 * stroke,
                        3 * stroke + length * y + originY * height,
                        ViewUtils.addProduct(stroke, 3, originX, length),
                        ViewUtils.addProduct(stroke, 3, length * y + originY * height, length)
                );
                canvas.drawRect(rect, paint);
                // The third rectangle starts four strokes to the right and four strokes above the
                // row's top, so it reaches up into the gap above. Its width is `width/4` minus a
                // third of a stroke, which is 175 - 5 = 170 at width 700.
                rect.set(
                        originX + (stroke * 4),
                        length * y + originY * height - (stroke * 4),
                        originX + (stroke * 4) + (width/4) - stroke/3,
                        length * y + originY * height - (stroke * 4) + length
                );
                canvas.drawRect(rect, paint);
            }
        }

        // last column: the inner block is narrowed by a whole stroke
        for (int y = 0, height = 1; y < 6; y++, height++) {
            // The last column is placed from the right edge rather than as a multiple of
            // `width/3`. The two agree except for rounding when `width` is not a multiple of 3.
            originX = width - width/3;
            originY = stroke/2 + (width/7);
            rect.set(
                    originX,
                    length * y + originY * height,
                    originX + length,
                    ViewUtils.addProduct(length, y, originY * height, length)
            );
            canvas.drawRect(rect, paint);
            rect.set(
                    originX + 3 * stroke,
                    3 * stroke + length * y + originY * height,
                    ViewUtils.addProduct(stroke, 3, originX, length),
                    ViewUtils.addProduct(stroke, 3, length * y + originY * height, length)
            );
            canvas.drawRect(rect, paint);
            // Subtracting a whole stroke instead of `stroke/3` makes this block 17 instead of 5
            // narrower at width 700.
            rect.set(
                    originX + (stroke * 4),
                    length * y + originY * height - (stroke * 4),
                    originX + (stroke * 4) + (width/4) - stroke,
                    length * y + originY * height - (stroke * 4) + length
            );
            canvas.drawRect(rect, paint);
        }
    }
}
