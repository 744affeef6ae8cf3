/*
 * Draws a fixed scatter of small filled, tilted petal shapes on a black background in two colors
 * taken from the colors array. The constructor fills colors either from two suffix-based values or
 * from the one-entry list in getPossibleColorList, and derives unit from the width so every petal
 * position and size scales with the view. onDraw parses colors[0] and colors[1] and calls
 * drawPetal once per petal. drawPetal resets the shared paint and path on each call, so no petal
 * depends on state left by the previous one. setBrightness rebuilds both colors and requests a
 * redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.util.ViewUtils;

public final class MosaicIconView extends ColorPickerBase {

    public final int height;
    /**
     * Integer division of the width by 35: a width of 140 gives 4, a width of 100 gives 2, and any
     * width under 35 gives 0, which makes every petal size zero.
     */
    public final int unit;
    /**
     * Shared by all drawPetal calls and reset at the start of each one, so nothing allocates
     * during onDraw.
     */
    public final Paint paint;
    public final Path path;
    public final String colorSuffix;
    public final int width;

    /**
     * onDraw reads the first two entries, so any replacement must hold at least two strings.
     */
    public String[] colors;

    public MosaicIconView(int wh, int ht, int colorIndex,
            Context context, String colorSuffix) {
        super(context);
        this.colorSuffix = colorSuffix;
        // Custom color: the values 10 and 25 are each combined with the suffix, and 25 is the same
        // value that getDefaultBrightness returns.
        if (colorIndex == -1 && colorSuffix != null) {
            this.colors = new String[] {ViewUtils.appendValueText(10, new StringBuilder("#"), colorSuffix),
                    ViewUtils.appendValueText(25, new StringBuilder("#"), colorSuffix)};
        } else {
            final List<String[]> colorList = this.getPossibleColorList();
            // The list holds a single entry, so 0 is the only in-range index; every other
            // colorIndex, including -1 with a null suffix, gets that same entry.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                this.colors = colorList.get(colorIndex);
            } else {
                this.colors = colorList.get(0);
            }
        }
        this.width = wh;
        this.height = ht;
        this.unit = width/35;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * app.pattern.ColorPickerBase#onColorChanged()
     */
    @Override
    public void onColorChanged() {
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * app.pattern.ColorPickerBase#setBrightness(int)
     */
    @Override
    public void setBrightness(int b) {
        // The first color is appendDifference of the brightness and 15 written after the #, then
        // the suffix. The second comes from the brightness itself through appendValueText.
        // invalidate makes onDraw parse both again.
        final StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(b, 15, builder);
        this.colors = new String[] {builder.append(colorSuffix).toString(),
                ViewUtils.appendValueText(b, new StringBuilder("#"), colorSuffix)};
        this.invalidate();
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * app.pattern.ColorPickerBase#getDefaultBrightness()
     */
    @Override
    public int getDefaultBrightness() {
        // Same value the constructor uses for the second custom color.
        return 25;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Built fresh on each call, with one entry of four strings, of which onDraw uses the first
        // two.
        final LinkedList<String[]> colors25 = new LinkedList<String[]>();
        colors25.add(new String[]{"#ff66ff", "#ff66ff", "#ffff00", "#ffff00"});
        return colors25;
    }
    
    /**
     * Fills one four-sided petal at (x, y), rotated -10 degrees about that point. With s 4, startX
     * is 16, startY 8 and height 17.4, so the outline starts at (x-16, y-8), has its right side
     * from y-8 to y+8 and reaches down to y+17.4.
     */
    public void drawPetal(final float x, final float y, final float s, final Canvas canvas,
            final int color) {
        final float offsetX = x;
        final float offsetY = y;
        final float rotate = -10;
        final float startX = 4 * s;
        final float startY = 2 * s;
        final float height = 4.35f * s;
        // save and restore bracket the rotation so it applies to this petal only and not to the
        // next call.
        canvas.save();
        canvas.rotate(rotate, offsetX, offsetY);
        final Paint paint = this.paint;
        // reset clears whatever the previous call left on the shared paint, including
        // anti-aliasing, which is why that is turned on again right after.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(s / 8);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        final Path path = this.path;
        path.reset();
        path.moveTo(offsetX - startX, offsetY - startY);
        // right edge x of the petal
        final float right = ViewUtils.lineToDiffAndAdd(offsetY, height, path, offsetX, offsetX, startX);
        path.lineTo(right, offsetY - startY);
        path.lineTo(right, offsetY + startY);
        // The petal closes through its bottom tip at height below y and its lower-left point
        // before filling.
        ViewUtils.lineToTwice(path, offsetX, offsetY + height, offsetX - startX, offsetY + startY);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK); // canvas background color

        // Parsed once per draw; colorRedOne is the same value as each inline
        // Color.parseColor(colors[0]) below. A malformed string throws IllegalArgumentException.
        int colorRedOne = Color.parseColor(colors[0]);
        int colorRedTwo = Color.parseColor(colors[1]);

        // Positions are fractions of the width and height plus unit offsets, and sizes are unit
        // times 0.45, 0.55, 0.85, 1, 1.4 or 1.5. Later calls paint over earlier ones where petals
        // overlap.
        drawPetal(this.width - this.unit / 2f, 12f * this.unit, unit, canvas,
                Color.parseColor(colors[0]));
        drawPetal(this.width - 4f * this.unit, 15f * this.unit, unit, canvas,
                Color.parseColor(colors[0]));
        drawPetal(this.width - 9.5f * this.unit, 19.2f * this.unit,
                unit * 85 / 100f, canvas, Color.parseColor(colors[0]));

        // Upper-right group anchored at three quarters of the width and a quarter of the height.
        // With width and height 140 (unit 4), this petal lands at x 114.2, y about 36.33, with
        // size 2.2.
        drawPetal((3f / 4) * this.width + 2.3f * unit,
                (1f / 4) * this.height + unit / 3f, unit * 55 / 100f, canvas,
                Color.parseColor(colors[0]));
        drawPetal((3f / 4) * this.width - 1.8f * unit,
                (1f / 4) * this.height + 5.2f * unit, (140f / 100) * unit, canvas,
                Color.parseColor(colors[0]));
        drawPetal((1f / 2) * this.width + 3f * unit,
                (1f / 4) * this.height + 7.5f * unit, unit * 45 / 100f, canvas,
                Color.parseColor(colors[0]));
        drawPetal((1f / 2) * this.width + 9f * unit,
                (1f / 4) * this.height + 7f * unit, unit, canvas, colorRedTwo);
        drawPetal((1f / 2) * this.width - 2.7f * unit,
                (1f / 4) * this.height + 4f * unit, unit, canvas,
                Color.parseColor(colors[0]));

        drawPetal((1f / 2) * this.width - 6.2f * unit,
                (1f / 4) * this.height + unit, unit * 45 / 100f, canvas,
                Color.parseColor(colors[0]));

        // Petals whose x is past the width sit mostly beyond the right edge: with width 140 and
        // unit 4 this one is at x 154, and only the part reaching back left of the edge is
        // visible.
        drawPetal(this.width + 3.5f * unit, (1f / 2) * this.height - 9f * unit,
                unit, canvas, colorRedTwo);

        drawPetal(this.width + 1.5f * unit, (1f / 2) * this.height - 6f * unit,
                unit, canvas, colorRedTwo);

        drawPetal(this.width - unit, (1f / 2) * this.height - 5f * unit, unit,
                canvas, colorRedTwo);

        drawPetal(this.width - 3f * unit, (1f / 2) * this.height - unit,
                1.5f * unit, canvas, Color.parseColor(colors[0]));

        drawPetal(this.width, (1f / 2) * this.height + 3f * unit,
                unit * 45 / 100f, canvas, colorRedTwo);

        drawPetal(this.width - unit, (1f / 2) * this.height + 7f * unit, unit,
                canvas, colorRedOne);

        drawPetal(this.width + 3f * unit, (1f / 2) * this.height + 11f * unit,
                unit, canvas, Color.parseColor(colors[0]));

        drawPetal(this.width - 5f * unit, (1f / 2) * this.height + 14f * unit,
                1.5f * unit, canvas, colorRedTwo);

        drawPetal(this.width - 3f * unit, (1f / 2) * this.height + 17f * unit,
                unit, canvas, colorRedOne);

        drawPetal(this.width - 3f * unit, (1f / 2) * this.height + 19f * unit,
                unit, canvas, Color.parseColor(colors[0]));

        drawPetal(this.width - 3f * unit, (1f / 2) * this.height + 21f * unit,
                unit, canvas, colorRedTwo);

        drawPetal(this.width - 8f * unit, (1f / 2) * this.height + 18f * unit,
                1.5f * unit, canvas, colorRedTwo);

        drawPetal(this.width - 4f * unit, (1f / 2) * this.height + 12f * unit,
                unit * 55 / 100f, canvas, colorRedTwo);

        drawPetal(this.width - 14f * unit, (1f / 2) * this.height - 2f * unit,
                unit * 55 / 100f, canvas, colorRedOne);

        drawPetal(this.width - 17f * unit, (1f / 2) * this.height,
                unit * 55 / 100f, canvas, colorRedOne);

        drawPetal(this.width - 16f * unit, (1f / 2) * this.height + 2f * unit,
                unit * 55 / 100f, canvas, colorRedOne);

        drawPetal(this.width - 13f * unit, (1f / 2) * this.height + 3f * unit,
                unit * 45 / 100f, canvas, colorRedOne);

        drawPetal((1f / 2) * this.width - 6f * unit, (1f / 2) * this.height,
                unit * 45 / 100f, canvas, colorRedTwo);

        // Top-left group, placed by plain unit multiples rather than by fractions of the view
        // size.
        drawPetal(6f * unit, (1f / 4) * this.height - 5f * unit, 1.5f * unit,
                canvas, colorRedTwo);

        drawPetal(4f * unit, 4f * unit, unit, canvas, colorRedTwo);
        drawPetal(6f * unit, 4f * unit, unit, canvas, colorRedTwo);
        drawPetal(2f * unit, unit, unit, canvas, colorRedTwo);
        drawPetal(unit, 5f * unit, unit, canvas, Color.parseColor(colors[0]));
        drawPetal(2f * unit, 13f * unit, unit * 45 / 100f, canvas, colorRedTwo);
        drawPetal(unit, (1f / 2) * this.height - 11f * unit, 1.5f * unit,
                canvas, Color.parseColor(colors[0]));

        drawPetal(unit, (1f / 2) * this.height - 4f * unit, unit, canvas,
                colorRedTwo);
        drawPetal(12f * unit, unit, 1.5f * unit, canvas,
                Color.parseColor(colors[0]));
        drawPetal(10f * unit, 5f * unit, unit * 55 / 100f, canvas,
                Color.parseColor(colors[0]));
        drawPetal(18f * unit, 10f * unit, unit * 55 / 100f, canvas,
                Color.parseColor(colors[0]));
        drawPetal(12f * unit, 8f * unit, 1.5f * unit, canvas,
                Color.parseColor(colors[0]));
        drawPetal(this.width, unit, unit * 55 / 100f, canvas,
                Color.parseColor(colors[0]));
        drawPetal(this.width - 6f * unit, unit, unit * 55 / 100f, canvas,
                Color.parseColor(colors[0]));
        drawPetal(this.width - 5f * unit, 2f * unit, unit, canvas,
                Color.parseColor(colors[0]));

        // Left-edge group in the lower half. Some of its petals have a negative x and are clipped
        // at the left edge.
        drawPetal(2.7f * unit, (1f / 2) * this.height + 5f * unit, unit, canvas,
                colorRedTwo);

        drawPetal(unit, (1f / 2) * this.height + 12f * unit, unit * 45 / 100f, canvas,
                colorRedTwo);
        drawPetal(3f * unit, (3f / 4) * this.height + unit,
                1.5f * unit, canvas, colorRedTwo);
        drawPetal(unit, (3f / 4) * this.height + 2f * unit,
                1.5f * unit, canvas, colorRedTwo);
        drawPetal(-unit, (3f / 4) * this.height + 3f * unit,
                1.5f * unit, canvas, colorRedTwo);
        drawPetal(-3f * unit, (3f / 4) * this.height + 4f * unit,
                1.5f * unit, canvas, colorRedTwo);
        drawPetal(6f * unit, (3f / 4) * this.height + 5f * unit,
                1.5f * unit, canvas, colorRedTwo);
        // Bottom group anchored at the full height; the parts of petals below the height are
        // clipped at the bottom edge.
        drawPetal(1.7f * unit, (1f / 1) * this.height - 1.5f * unit,
                1.5f * unit, canvas, colorRedTwo);

        drawPetal(6f * unit, (1f / 1) * this.height - 6f * unit, 1.5f * unit,
                canvas, colorRedTwo);
        drawPetal(17f * unit, (1f / 1) * this.height, 1.5f * unit, canvas,
                colorRedTwo);

        drawPetal((3f / 4) * this.width + 3f * unit,
                (1f / 1) * this.height + 1.5f * unit, unit, canvas,
                Color.parseColor(colors[0]));

        drawPetal((3f / 4) * this.width - 3f * unit,
                (1f / 1) * this.height - 12.5f * unit, 1.5f * unit, canvas,
                colorRedTwo);

        drawPetal(this.width + 3f * unit, (1f / 1) * this.height - 5.5f * unit,
                1.5f * unit, canvas, Color.parseColor(colors[0]));

        drawPetal(this.width - 5f * unit, (1f / 1) * this.height - 5.5f * unit,
                unit, canvas, Color.parseColor(colors[0]));

        drawPetal(this.width - 7f * unit, (1f / 1) * this.height - 3.5f * unit,
                unit, canvas, Color.parseColor(colors[0]));

        drawPetal(6f * unit, (1f / 1) * this.height - 12.5f * unit, unit,
                canvas, Color.parseColor(colors[0]));

        drawPetal(12f * unit, (1f / 1) * this.height - 6f * unit, unit, canvas,
                colorRedTwo);

        drawPetal(11f * unit, (1f / 1) * this.height - 2f * unit,
                unit * 55 / 100f, canvas, colorRedTwo);

        drawPetal((1f / 2) * this.width + 2f * unit,
                (1f / 1) * this.height - 6.5f * unit, unit * 55 / 100f,
                canvas, colorRedTwo);

        drawPetal(this.width - 14f * unit,
                (1f / 2) * unit + (3f / 4) * this.height, unit * 55 / 100f,
                canvas, colorRedTwo);

        // (0f / 1) * height adds zero, so y is three quarters of the height minus one unit.
        drawPetal((1f / 2) * this.width + 2f * unit,
                (0f / 1) * this.height - unit + (3f / 4) * this.height, unit,
                canvas, colorRedTwo);
    }

}
