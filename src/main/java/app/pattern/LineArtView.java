/*
 * Draws a fixed composition of rounded vertical strokes on black in three layers, one per entry of
 * colors. Every size derives from an integer unit of width/35. Strokes sit at multiples of step
 * along x and at unit offsets from the vertical middle. drawStroke reuses one Path and one Paint,
 * so onDraw sets the paint color before each layer; setBrightness rebuilds all three colors and
 * redraws.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;


public final class LineArtView extends ColorPickerBase {
    public final int unit, height;
    public final float step;
    public final Paint strokePaint;
    public final Path path;

    public final String hexSuffix;

    /**
     * onDraw reads indexes 0 through 2, and every assignment here, from the constructor, the
     * preset or setBrightness, supplies exactly three strings.
     */
    public String[] colors;

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void setBrightness(int brightness) {
        // Builds the three layer colors from brightness with ViewUtils helpers and hexSuffix,
        // passing 10 and 5 as the second argument for the first two and brightness alone for the
        // third.
        String[] newColors = new String[3];
        StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(brightness, 10, builder);
        newColors[0] = builder.append(hexSuffix).toString();
        newColors[1] = ViewUtils.appendDifferenceText(brightness, 5, new StringBuilder("#"), hexSuffix);
        newColors[2] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), hexSuffix);
        colors = newColors;
        invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#336699", "#ffff66", "#ff3300"});

        return list;
    }

    public LineArtView(int width, int height, int colorIndex, Context context, String hexSuffix) {
        super(context);
        this.hexSuffix = hexSuffix;
        // With colorIndex -1 and a hexSuffix the layers use the fixed values 10, 15 and 20 instead
        // of a brightness; otherwise the single preset is used, because any index other than 0 is
        // out of range and falls back to entry 0.
        if (colorIndex == -1 && hexSuffix != null) {
            colors = new String[]{
                    ViewUtils.appendValueText(10, new StringBuilder("#"), hexSuffix),
                    ViewUtils.appendValueText(15, new StringBuilder("#"), hexSuffix),
                    ViewUtils.appendValueText(20, new StringBuilder("#"), hexSuffix)
            };
        } else {
            List<String[]> data = getPossibleColorList();
            if (data == null || colorIndex < 0 || colorIndex >= data.size()) {
                colors = data.get(0);
            } else {
                colors = data.get(colorIndex);
            }
        }

        this.height = height;
        // Integer division drops the remainder: widths 700 and 720 both give unit 20, which makes
        // step 44.8 and the stroke width 30.
        unit = width / 35;
        step = 2.24F * unit;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(3 * unit / 2F);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);

        path = new Path();
    }

    /**
     * Draws a vertical segment centered on my whose total height is twice length, so my 500 and
     * length 180 span y 320 to 680; resetting the shared path first keeps earlier strokes from
     * being redrawn.
     */
    public final void drawStroke(float x, float my, float length, Canvas canvas) {
        path.reset();
        path.moveTo(x, my - length);
        path.lineTo(x, my + length);
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x;

        canvas.drawColor(Color.BLACK);

        // First layer covers columns 1 to 3, 5 to 9, 15 and 16, each centered at its own unit
        // offset from the vertical middle.
        strokePaint.setColor(Color.parseColor(colors[0]));

        x = step;
        drawStroke(x, height / 2F + 4 * unit, 9 * unit, canvas);

        x = 2 * step;
        drawStroke(x, 6.5F * unit + height / 2F, 9 * unit, canvas);

        x = 3 * step;
        drawStroke(x, height / 2F + 9 * unit, 8 * unit, canvas);

        x = 5 * step;
        drawStroke(x, 5.5F * unit + height / 2F, 8 * unit, canvas);

        x = 6 * step;
        drawStroke(x, height / 2F + 4 * unit, 8 * unit, canvas);

        x = 7 * step;
        drawStroke(x, height / 2F + unit * 2F, 8 * unit, canvas);

        x = 8 * step;
        drawStroke(x, height / 2F, 8 * unit, canvas);

        x = 9 * step;
        drawStroke(x, height / 2F - unit / 3F, 9 * unit, canvas);

        x = 15 * step;
        drawStroke(x, 7.5F * unit + height / 2F, 6.5F * unit, canvas);

        x = 16 * step;
        drawStroke(x, 4.5F * unit + height / 2F, 4 * unit, canvas);

        // Second layer covers every column from 1 to 16 and is drawn after the first, so it paints
        // over the columns they share; column 16 gets two separate strokes.
        strokePaint.setColor(Color.parseColor(colors[1]));

        x = step;
        drawStroke(x, height / 2F + 4 * unit, 9 * unit, canvas);

        x = 2 * step;
        drawStroke(x, 6.5F * unit + height / 2F, 9 * unit, canvas);

        x = 3 * step;
        drawStroke(x, height / 2F + 9 * unit, 8 * unit, canvas);

        x = 4 * step;
        drawStroke(x, height / 2F + 10 * unit, 8 * unit, canvas);

        x = 5 * step;
        drawStroke(x, 10.7F * unit + height / 2F, 8 * unit, canvas);

        x = 6 * step;
        drawStroke(x, 9.5F * unit + height / 2F, 9.6F * unit, canvas);

        x = 7 * step;
        drawStroke(x, height / 2F + 8 * unit, 10.6F * unit, canvas);

        x = 8 * step;
        drawStroke(x, 5.7F * unit + height / 2F, 11.6F * unit, canvas);

        x = 9 * step;
        drawStroke(x, 3.8F * unit + height / 2F, 12 * unit, canvas);

        x = 10 * step;
        drawStroke(x, height / 2F - unit / 3F, 9 * unit, canvas);

        x = 11 * step;
        drawStroke(x, 1.5F * unit + height / 2F, 9 * unit, canvas);

        x = 12 * step;
        drawStroke(x, height / 2F + unit, 9 * unit, canvas);

        x = 13 * step;
        drawStroke(x, height / 2F - 3.5F * unit, 8 * unit, canvas);

        x = 14 * step;
        drawStroke(x, height / 2F - 4.5F * unit, 9 * unit, canvas);

        x = 15 * step;
        drawStroke(x, height / 2F - 7 * unit, 8 * unit, canvas);

        x = 16 * step;
        drawStroke(x, 10.7F * unit + height / 2F, 3 * unit, canvas);

        x = 16 * step;
        drawStroke(x, height / 2F - 8 * unit, 8 * unit, canvas);

        strokePaint.setColor(Color.parseColor(colors[2]));

        // ds lowers each successive center by three quarters of a unit; with unit 20 the first
        // stroke is centered at height/2 + 60, each later one 15 pixels further down, and every
        // stroke is 200 pixels tall.
        float ds = 0;
// Ascending
        for (x = step; x <= 12 * step; x += step) {
            drawStroke(x, height / 2F + 3 * unit + ds, 5 * unit, canvas);
            ds += 3 * unit / 4F;
        }

        // ds restarts at 0, so the second run begins 10.5 units below the middle at column 12 and
        // raises each center by 0.75 unit per column.
        ds = 0;
// Descending
        for (x = 12.0F * step; x <= 17.0F * step; x += step) {
            drawStroke(x, 10.5F * unit + height / 2F - ds, 5 * unit, canvas);
            ds += 3 * unit / 4F;
        }
    }
}
