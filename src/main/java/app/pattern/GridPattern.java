/*
 * Draws a square grid of thin lines over black, with the spacing fixed at construction from the
 * canvas width. The constructor picks one color from a custom suffix or the palette and sets up
 * two paints. setBrightness swaps in a new color and invalidates, and onDraw re-parses colors[0]
 * into both paints on each pass before drawing every line with shadowPaint.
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

public final class GridPattern extends ColorPickerBase {
    public String[] colors;
    public final Paint linePaint, shadowPaint;
    public final int width, height, step;
    public final String colorSuffix;

    public GridPattern(int canvasWidth, int canvasHeight, int primaryIndex, Context context, String colorSuffix) {
        super(context);
        long current = System.currentTimeMillis();
        this.colorSuffix=colorSuffix;
        // With index -1 and a suffix, the single color comes from appendValueText with 20, which
        // matches getDefaultBrightness; otherwise an index outside the 20-entry palette falls back
        // to entry 0.
        if (primaryIndex == -1 && colorSuffix != null) {
            colors = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), colorSuffix)};

        } else {
            final List<String[]> colorList = getPossibleColorList();
            if (colorList == null || primaryIndex < 0 || primaryIndex >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(primaryIndex);
            }
        }

        width = canvasWidth;
        height = canvasHeight;
        // Integer division means a width of 1080 gives step 30, not 30.86. step must be positive
        // for the onDraw loops to advance, so the width must be at least 35.
        step = width / 35;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ViewUtils.applyPaintColor(colors[0], linePaint, 4f);
        shadowPaint = ViewUtils.styleAndNewPaint(linePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        // Paint.set copies every attribute of linePaint into shadowPaint, so the applyPaintColor
        // call that follows, with 3f instead of 4f, is what makes the two paints differ.
        shadowPaint.set(linePaint);
        ViewUtils.applyPaintColor(colors[0], shadowPaint, 3f);

    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public final void setBrightness(int brightness) {

        colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + colorSuffix};

        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26b3ffb3"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});

        return colorList;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);
        linePaint.setColor(Color.parseColor(colors[0]));
        shadowPaint.setColor(Color.parseColor(colors[0]));


        // Vertical lines sit at x = 0, step, 2*step and so on while below width; a width of 1080
        // with step 30 gives 36 lines, the last at 1050. The horizontal loop below follows the
        // same rule against height.
        for (int x = 0; x < width; x += step) {

            canvas.drawLine(x, 0, x, height, shadowPaint);

        }


        for (int y = 0; y < height; y += step) {

            canvas.drawLine(0, y, width, y,shadowPaint);

        }

    }
}
