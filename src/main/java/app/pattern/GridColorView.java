/*
 * Draws a decorative pattern on a black background: vertical strokes hang from the top edge or
 * rise from the bottom edge to set heights, and each one ends in a round dot, all in a single
 * colour. The constructor picks that colour from a custom colour string or from a one-entry
 * palette. It also works out every coordinate once from the given width and height as truncated
 * integer percentages. setBrightness rebuilds the colour from the stored suffix and asks for a
 * redraw. onDraw parses colors[0] on every pass, so a new colour needs no other state change.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;


/**
 * All geometry fields are final and set only in the constructor, and onDraw reads nothing else for
 * positions, so a different size needs a new instance.
 */
public final class GridColorView extends ColorPickerBase {

    /**
     * The raw custom colour string, kept for setBrightness, which puts it after '#' and the text
     * from LauncherHelper.percentToHexAlpha. It is stored even when a palette index is chosen, and
     * is then null if no custom colour was passed.
     */
    public final String suffix;
    public final int column1;
    public final int column2;
    public final int column3;
    public final int row1;
    public final int row2;
    public final int row3;
    public final int row4;
    public final int row5;
    public final int row6;
    public final int row7;
    public final int row8;
    public final int row9;
    public final int row10;
    public final int row11;
    public final int row12;
    public final int height;
    /**
     * The base length for all spacing and dot sizes; gap, dotRadius and every circle radius come
     * from it.
     */
    public final int unit;
    public final int gap;
    public final int dotRadius;
    public final Paint paint;

    /**
     * onDraw reads only index 0. It must be a string Color.parseColor accepts, or drawing throws
     * IllegalArgumentException.
     */
    public String[] colors;

    public GridColorView(Context context, int width, int height,int colorIndex, String customColor,boolean shadow) {
        super(context);
        this.suffix = customColor;
        // The custom colour is used only when the index is exactly -1 and a colour string is
        // given. Any other index, or -1 with a null colour, goes to the palette branch.
        if(colorIndex==-1&&customColor!=null){
            // With shadow, a fixed prefix is joined to the custom colour through ViewUtils.concat.
            // Otherwise ViewUtils.appendValueText builds the string from '#', the value 20 and the
            // custom colour; 20 is the same value getDefaultBrightness returns.
            if(shadow){
                String color = "#4D";
                this.colors =new String[]{
                        ViewUtils.concat(color, customColor)
                };
            }else {
                String color = "#";
                StringBuilder sb = new StringBuilder(color);
                this.colors =new String[]{
                        ViewUtils.appendValueText(20,sb,customColor)
                };
            }

        }else {
            List<String[]> possibleColorList = getPossibleColorList();
            // An index outside the list falls back to entry 0 instead of throwing.
            // getPossibleColorList here returns a single entry, so every palette path ends with
            // that entry.
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.colors = possibleColorList.get(colorIndex);
            } else {
                this.colors = possibleColorList.get(0);
            }
        }

        this.height = height;
        // These use integer division. Width 350 gives unit 10, gap 10 * 3 / 2 = 15 and dotRadius
        // 5. Width 34 or less gives unit 0, which makes every dot radius and every gap offset 0.
        this.unit = width / 35;
        this.gap = unit * 3 / 2;
        this.dotRadius = unit / 2;


        // Columns and rows are percentages of the view's width and height.
        this.column1 = width * 10 / 100;
        // Truncation applies here too: width 350 gives 87, not 87.5.
        this.column2 = width * 25 / 100;
        this.column3 = width * 60 / 100;

        // The rows are not used in order: onDraw picks a row for each stroke. Heights of 30, 55,
        // 60 and 85 percent have no field and are computed inline in onDraw, so they must be
        // changed there in both the line and the circle calls.
        this.row1 = height * 10 / 100;
        this.row2 = height * 20 / 100;
        this.row3 = height * 25 / 100;
        this.row4 = height * 35 / 100;
        this.row5 = height * 40 / 100;
        this.row6 = height * 45 / 100;
        this.row7 = height * 50 / 100;
        this.row8 = height * 65 / 100;
        this.row9 = height * 70 / 100;
        this.row10 = height * 75 / 100;
        this.row11 = height * 80 / 100;
        this.row12 = height * 90 / 100;

        // One Paint is shared by all drawing. onDraw sets style and colour at the start of each
        // phase, so a phase does not depend on what the previous phase left.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    }

    /**
     * Does nothing. The drawn colour changes only when colors is replaced, as setBrightness does.
     */
    @Override
    public final void onColorChanged() {

    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3300ff00"});
        return list;
    }
    @Override
    public final void setBrightness(int value) {
        // The returned text goes between '#' and suffix. The result replaces the whole colors
        // array, so a palette colour chosen at construction is dropped.
        String percentToHexAlpha = LauncherHelper.percentToHexAlpha(value);
        this.colors = new String[]{
                "#" + percentToHexAlpha + this.suffix
        };
        // Requests a redraw so onDraw parses the new colors[0]. Without it the old colour stays on
        // screen until something else triggers a draw.
        invalidate();
    }
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An opaque black fill over the whole canvas wipes the previous frame, since every later
        // call only paints on top.
        canvas.drawColor(0XFF000000);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(colors[0]));
        // Integer division: a unit below 6 gives a stroke width of 0, which Paint draws as a
        // hairline. Width 350 gives unit 10 and a width of 1.
        this.paint.setStrokeWidth(unit / 6);

        // Top strokes run from y = 0 down to a row. Each lower end is the centre of a circle drawn
        // in both circle passes below, so moving a stroke means moving both matching circles.
        canvas.drawLine(column1 - gap, 0, column1 - gap, row2, paint);
        canvas.drawLine(column1, 0, column1, row6, paint);
        canvas.drawLine(column1 + gap, 0, column1 + gap, row1, paint);
        canvas.drawLine(column1 + 2 * gap, 0, column1 + 2 * gap, row4, paint);


        canvas.drawLine(column2, 0, column2, row8, paint);
        canvas.drawLine(column2 + 2 * gap, 0, column2 + 2 * gap, row3, paint);
        canvas.drawLine(column2 + 4 * gap, 0, column2 + 4 * gap, row4, paint);
        canvas.drawLine(column2 + 5 * gap, 0, column2 + 5 * gap, row6, paint);

        canvas.drawLine(column3, 0, column3, row1, paint);
        canvas.drawLine(column3 + gap, 0, column3 + gap, row3, paint);
        canvas.drawLine(column3 + gap * 3, 0, column3 + 3 * gap, row5, paint);
        canvas.drawLine(column3 + gap * 5, 0, column3 + 5 * gap, height * 60 / 100, paint);
        canvas.drawLine(column3 + gap * 6, 0, column3 + 6 * gap, row5, paint);
        canvas.drawLine(column3 + gap * 8, 0, column3 + 8 * gap, row2, paint);

        // Bottom strokes run from y = height up to a row, using the same x offsets as the top
        // groups.
        canvas.drawLine(column1 - gap, height, column1 - gap, row11, paint);
        canvas.drawLine(column1, height, column1, height * 55 / 100, paint);
        canvas.drawLine(column1 + gap, height, column1 + gap, height * 30 / 100, paint);
        canvas.drawLine(column1 + 2 * gap, height, column1 + 2 * gap, row9, paint);


        canvas.drawLine(column2, height, column2, row12, paint);
        canvas.drawLine(column2 + 2 * gap, height, column2 + 2 * gap, row10, paint);
        canvas.drawLine(column2 + 4 * gap, height, column2 + 4 * gap, row9, paint);
        canvas.drawLine(column2 + 5 * gap, height, column2 + 5 * gap, height * 85 / 100, paint);

        canvas.drawLine(column3, height, column3, row4, paint);
        canvas.drawLine(column3 + gap, height, column3 + gap, row7, paint);
        canvas.drawLine(column3 + gap * 3, height, column3 + 3 * gap, row11, paint);
        canvas.drawLine(column3 + gap * 5, height, column3 + 5 * gap, row12, paint);
        canvas.drawLine(column3 + gap * 6, height, column3 + 6 * gap, row8, paint);
        canvas.drawLine(column3 + gap * 8, height, column3 + 8 * gap, row10, paint);


        // Black discs go down first at the free end of each stroke. They hide the stroke under the
        // dot, so a dot colour with alpha below full does not let the line show through.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(0XFF000000);

        // The radius is unit, gap or dotRadius, chosen per dot; for width 350 these are 10, 15 and
        // 5 pixels.
        canvas.drawCircle(column1 - this.gap, this.row2, this.unit, this.paint);

        canvas.drawCircle(column1, this.row6, this.gap, this.paint);
        canvas.drawCircle(column1 + this.gap, this.row1, this.unit, this.paint);
        canvas.drawCircle(column1 + this.gap * 2, this.row4, this.dotRadius, this.paint);

        canvas.drawCircle(column2, this.row8, this.gap, this.paint);
        canvas.drawCircle(column2 + this.gap * 2, this.row3, this.gap, this.paint);
        canvas.drawCircle(column2 + this.gap * 4, this.row4, this.unit, this.paint);
        canvas.drawCircle(column2 + this.gap * 5, this.row6, this.gap, this.paint);

        canvas.drawCircle(column3, this.row1, this.unit, this.paint);
        canvas.drawCircle(column3 + this.gap, this.row3, this.unit, this.paint);
        canvas.drawCircle(column3 + this.gap * 3, this.row5, this.gap, this.paint);
        canvas.drawCircle(column3 + this.gap * 5, this.height * 60 / 100, this.gap, this.paint);
        canvas.drawCircle(column3 + this.gap * 6, this.row5, this.unit, this.paint);
        canvas.drawCircle(column3 + this.gap * 8, this.row2, this.gap, this.paint);


        canvas.drawCircle(column1 - this.gap, this.row11, this.unit, this.paint);
        canvas.drawCircle(column1, this.height * 55 / 100, this.gap, this.paint);
        canvas.drawCircle(column1 + this.gap, this.height * 30 / 100, this.unit, this.paint);
        canvas.drawCircle(column1 + this.gap * 2, this.row9, this.dotRadius, this.paint);

        canvas.drawCircle(column2, this.row12, this.gap, this.paint);
        canvas.drawCircle(column2 + this.gap * 2, this.row10, this.gap, this.paint);
        canvas.drawCircle(column2 + this.gap * 4, this.row9, this.unit, this.paint);
        canvas.drawCircle(column2 + this.gap * 5, this.height * 85 / 100, this.gap, this.paint);

        canvas.drawCircle(column3, this.row4, this.unit, this.paint);
        canvas.drawCircle(column3 + this.gap, this.row7, this.unit, this.paint);
        canvas.drawCircle(column3 + this.gap * 3, this.row11, this.gap, this.paint);
        canvas.drawCircle(column3 + this.gap * 5, this.row12, this.gap, this.paint);
        canvas.drawCircle(column3 + this.gap * 6, this.row8, this.unit, this.paint);
        canvas.drawCircle(column3 + this.gap * 8, this.row10, this.gap, this.paint);


        // The second pass repeats exactly the same circles in colors[0] on top of the black discs.
        // Both lists must change together or a black rim or a bare line end appears.
        this.paint.setColor(Color.parseColor(this.colors[0]));

        canvas.drawCircle(column1 - this.gap, this.row2, this.unit, this.paint);

        canvas.drawCircle(column1, this.row6, this.gap, this.paint);
        canvas.drawCircle(column1 + this.gap, this.row1, this.unit, this.paint);
        canvas.drawCircle(column1 + this.gap * 2, this.row4, this.dotRadius, this.paint);

        canvas.drawCircle(column2, this.row8, this.gap, this.paint);
        canvas.drawCircle(column2 + this.gap * 2, this.row3, this.gap, this.paint);
        canvas.drawCircle(column2 + this.gap * 4, this.row4, this.unit, this.paint);
        canvas.drawCircle(column2 + this.gap * 5, this.row6, this.gap, this.paint);

        canvas.drawCircle(column3, this.row1, this.unit, this.paint);
        canvas.drawCircle(column3 + this.gap, this.row3, this.unit, this.paint);
        canvas.drawCircle(column3 + this.gap * 3, this.row5, this.gap, this.paint);
        canvas.drawCircle(column3 + this.gap * 5, this.height * 60 / 100, this.gap, this.paint);
        canvas.drawCircle(column3 + this.gap * 6, this.row5, this.unit, this.paint);
        canvas.drawCircle(column3 + this.gap * 8, this.row2, this.gap, this.paint);


        canvas.drawCircle(column1 - this.gap, this.row11, this.unit, this.paint);
        canvas.drawCircle(column1, this.height * 55 / 100, this.gap, this.paint);
        canvas.drawCircle(column1 + this.gap, this.height * 30 / 100, this.unit, this.paint);
        canvas.drawCircle(column1 + this.gap * 2, this.row9, this.dotRadius, this.paint);

        canvas.drawCircle(column2, this.row12, this.gap, this.paint);
        canvas.drawCircle(column2 + this.gap * 2, this.row10, this.gap, this.paint);
        canvas.drawCircle(column2 + this.gap * 4, this.row9, this.unit, this.paint);
        canvas.drawCircle(column2 + this.gap * 5, this.height * 85 / 100, this.gap, this.paint);

        canvas.drawCircle(column3, this.row4, this.unit, this.paint);
        canvas.drawCircle(column3 + this.gap, this.row7, this.unit, this.paint);
        canvas.drawCircle(column3 + this.gap * 3, this.row11, this.gap, this.paint);
        canvas.drawCircle(column3 + this.gap * 5, this.row12, this.gap, this.paint);
        canvas.drawCircle(column3 + this.gap * 6, this.row8, this.unit, this.paint);
        canvas.drawCircle(column3 + this.gap * 8, this.row10, this.gap, this.paint);

    }
}
