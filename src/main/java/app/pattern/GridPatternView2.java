/*
 * Paints a repeating tile of bracket shapes and dot columns on black. Each shape is stroked first
 * in black and then again with a blurred color taken from colors[0]. Every size is a multiple of
 * unit, which is one hundredth of the width. The constructor picks the starting color and
 * setBrightness swaps it and redraws. onDraw lays the same motif down in two interleaved grids
 * that share one Path and two Paint objects.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;


public final class GridPatternView2 extends ColorPickerBase {
    /**
     * All geometry scales from unit so the pattern keeps its proportions at any width; for a width
     * of 1000, unit is 10, strokeWidth 5, offsetX1 15, offsetX2 40, offsetX3 100, spacing 25 and
     * circleOffset 2.5.
     */
    public final float unit, strokeWidth, offsetX1, offsetX2, spacing, offsetX3, circleOffset;
    public final Paint outlinePaint, glowPaint;
    public final float width, height;

    // rendering cache
    public final Path path;
    public final BlurMaskFilter blurFilter;

    public final String hexSuffix;

    /**
     * onDraw reads only the first entry; setBrightness, both constructor branches and every preset
     * supply a non-empty array.
     */
    public String[] colors;

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public final void setBrightness(int brightness) {
        // Replaces the color with a single entry: "#", then the text percentToHexAlpha returns for
        // brightness, then hexSuffix; invalidate schedules onDraw so the change shows.
        colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + hexSuffix};
        invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#4D6e52ec"});

        list.add(new String[]{"#4DFF0000"});
        list.add(new String[]{"#4DFFCD02"});
        list.add(new String[]{"#4D0BD318"});
        list.add(new String[]{"#4D87CEFA"});
        list.add(new String[]{"#4Db3ffb3"});
        list.add(new String[]{"#4DC86EDF"});
        list.add(new String[]{"#4D808000"});
        list.add(new String[]{"#4DF0A30A"});
        list.add(new String[]{"#4DA04000"});
        list.add(new String[]{"#4DCCCCCC"});
        list.add(new String[]{"#4D76608A"});
        list.add(new String[]{"#4D87794E"});
        list.add(new String[]{"#4DD80073"});
        list.add(new String[]{"#4D6D8764"});
        list.add(new String[]{"#4D825A2C"});
        list.add(new String[]{"#4D4d79ff"});
        list.add(new String[]{"#4Dff6600"});
        list.add(new String[]{"#4D6A00FF"});
        list.add(new String[]{"#4D1BA1E2"});


        return list;
    }
    public GridPatternView2(Context context, int width, int height, int colorIndex,
                            String hexSuffix, boolean flag) {
        super(context);

        this.hexSuffix = hexSuffix;
        // hexSuffix is used only when colorIndex is exactly -1; flag chooses between a fixed "#BF"
        // prefix and the text appendValueText builds from 30, the same value getDefaultBrightness
        // returns.
        if (colorIndex == -1 && hexSuffix != null) {
            if (flag) colors = new String[]{ViewUtils.concat("#BF", hexSuffix)};
            else colors = new String[]{ViewUtils.appendValueText(30, new StringBuilder("#"), hexSuffix)};
        } else {
            List<String[]> data = getPossibleColorList();
            // Any index outside 0..size-1 picks the first preset, so colorIndex 25 against the
            // twenty presets, or -1 with a null hexSuffix, both yield entry 0.
            if (data == null || colorIndex < 0 || colorIndex >= data.size()) {
                colors = data.get(0);
            } else {
                colors = data.get(colorIndex);
            }
        }

        this.width = width;
        this.height = height;

        unit = this.width / 100;
        blurFilter = new BlurMaskFilter(7, BlurMaskFilter.Blur.NORMAL);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();


        strokeWidth = unit / 2F;
        offsetX1 = 3F * unit / 2;
        offsetX2 = 4 * unit;
        offsetX3 = 10 * unit;
        spacing = 5 * unit / 2F;
        circleOffset = unit / 4F;


    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // First grid has rows every 22 units from the top edge and columns every 17 units starting
        // 6 units in; with unit 10 that is y = 0, 220, 440 and x = 60, 230, 400.
        for (float y = 0F; y <= height; y += 22 * unit) {

            for (float x = 6 * unit; x <= width; x += 17 * unit) {

                // Style, color and width are set again in every cell because the dot loop at the
                // end of the previous cell switched both paints to FILL.
                outlinePaint.setStyle(Paint.Style.STROKE);
                outlinePaint.setColor(Color.BLACK);
                outlinePaint.setStrokeWidth(strokeWidth);

                glowPaint.setMaskFilter(blurFilter);
                glowPaint.setStyle(Paint.Style.STROKE);
                glowPaint.setColor(Color.parseColor(colors[0]));
                glowPaint.setStrokeWidth(strokeWidth);

                path.reset();
                // Bracket open at the bottom: with unit 10 it runs from (x-15, y+10) up to y-40,
                // right to x+100, then back down to y+10; black goes down first, the blurred color
                // over it.
                path.moveTo(x - offsetX1, y + unit);
                path.lineTo(x - offsetX1, y - offsetX2);
                path.lineTo(x + offsetX3, y - offsetX2);
                path.lineTo(x + offsetX3, y + unit);
                canvas.drawPath(path, outlinePaint);
                canvas.drawPath(path, glowPaint);

                path.reset();
                // Mirror bracket open at the top: from (x+15, y-10) down to y+40, left to x-100,
                // then up to y-10.
                path.moveTo(x + offsetX1, y - unit);
                path.lineTo(x + offsetX1, y + offsetX2);
                path.lineTo(x - offsetX3, y + offsetX2);
                path.lineTo(x - offsetX3, y - unit);
                canvas.drawPath(path, outlinePaint);
                canvas.drawPath(path, glowPaint);

                outlinePaint.setStyle(Paint.Style.FILL);
                glowPaint.setStyle(Paint.Style.FILL);

                // Dots run down one column at x + offsetX2 + circleOffset, from one unit above the
                // row to 11 units plus a stroke width below it; with unit 10 they sit at y-10,
                // y+15 up to y+115, six dots of radius 5.
                for (float cy = y - unit; cy <= y + 11 * unit + strokeWidth; cy += spacing) {
                    canvas.drawCircle(x + offsetX2 + circleOffset, cy, strokeWidth, outlinePaint);
                    canvas.drawCircle(x + offsetX2 + circleOffset, cy, strokeWidth, glowPaint);
                }
            }
        }

        // The second grid moves rows down by half the 22-unit row pitch and starts columns at
        // -spacing, so shapes also straddle the left edge; each cell is drawn exactly as in the
        // first grid.
        for (float y = 11 * unit; y <= height; y += 22 * unit) {

            for (float x = -spacing; x <= width; x += 17 * unit) {

                outlinePaint.setStyle(Paint.Style.STROKE);
                outlinePaint.setColor(Color.BLACK);
                outlinePaint.setStrokeWidth(strokeWidth);

                glowPaint.setMaskFilter(blurFilter);
                glowPaint.setStyle(Paint.Style.STROKE);
                glowPaint.setColor(Color.parseColor(colors[0]));
                glowPaint.setStrokeWidth(strokeWidth);

                path.reset();
                path.moveTo(x - offsetX1, y + unit);
                path.lineTo(x - offsetX1, y - offsetX2);
                path.lineTo(x + offsetX3, y - offsetX2);
                path.lineTo(x + offsetX3, y + unit);
                canvas.drawPath(path, outlinePaint);
                canvas.drawPath(path, glowPaint);

                path.reset();
                path.moveTo(x + offsetX1, y - unit);
                path.lineTo(x + offsetX1, y + offsetX2);
                path.lineTo(x - offsetX3, y + offsetX2);
                path.lineTo(x - offsetX3, y - unit);
                canvas.drawPath(path, outlinePaint);
                canvas.drawPath(path, glowPaint);

                outlinePaint.setStyle(Paint.Style.FILL);
                glowPaint.setStyle(Paint.Style.FILL);

                for (float cy = y - unit; cy <= y + 11 * unit + strokeWidth; cy += spacing) {
                    canvas.drawCircle(x + offsetX2 + circleOffset, cy, strokeWidth, outlinePaint);
                    canvas.drawCircle(x + offsetX2 + circleOffset, cy, strokeWidth, glowPaint);
                }
            }
        }
    }

}
