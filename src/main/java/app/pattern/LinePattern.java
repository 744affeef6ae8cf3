package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;


import java.util.LinkedList;
import java.util.List;

/**
 * LinePattern Class used to create a pattern.
 */
public final class LinePattern extends ColorPickerBase {

    public final Paint linePaint;
    public final int width, height, stepSize;
    public final String colorCode;
    public String[] colors;

    /**
     * Constructor.
     *
     * @param width   The width of the CanvasView
     * @param height  The height of the CanvasView
     * @param index   The color index, or -1 to build the color from the color code
     * @param context The context for the class
     * @param color   The color code
     */
    public LinePattern(final int width, final int height, final int index, final Context context, final String color) {
        super(context);
        // The returned time is not used.
        System.currentTimeMillis();
        colorCode = color;

        // With index -1 and a color code, the single color is built from the code with value 25;
        // otherwise a preset is chosen, with entry 0 as the fallback for an index out of range.
        if (index == -1 && colorCode != null) {
            colors = new String[]{ViewUtils.appendValueText(25, new StringBuilder("#"), colorCode)};
        } else {
            final List<String[]> colorList = getPossibleColorList();
            if (colorList != null && index >= 0 && index < colorList.size()) {
                colors = colorList.get(index);
            } else {
                colors = colorList.get(0);
            }
        }
        this.width = width;
        this.height = height;

        // at least one pixel so that drawing always advances
        stepSize = Math.max(1, width / 35);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color 0 and a 3 px width are applied here; onDraw sets the color again from colors on
        // every frame.
        ViewUtils.applyPaintColor(colors[0], linePaint, 3.0f);

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        linePaint.setPathEffect(new CornerPathEffect(3.0f));
        linePaint.setAntiAlias(true);
    }

    @Override
    /**
     * Default brightness.
     *
     * @return brightness
     */
    public int getDefaultBrightness() {
        return 25;
    }

    @Override
    public List<String[]> getPossibleColorList() {

        // Make a List
        final List<String[]> possibleList = new LinkedList<>();
        possibleList.add(new String[]{"#2601FDD7"});
        possibleList.add(new String[]{"#26FFCD02"});
        possibleList.add(new String[]{"#260BD318"});
        possibleList.add(new String[]{"#2687CEFA"});
        possibleList.add(new String[]{"#26FF0000"});
        possibleList.add(new String[]{"#26b3ffb3"});
        possibleList.add(new String[]{"#26C86EDF"});
        possibleList.add(new String[]{"#26808000"});
        possibleList.add(new String[]{"#26F0A30A"});
        possibleList.add(new String[]{"#26A04000"});
        possibleList.add(new String[]{"#26CCCCCC"});
        possibleList.add(new String[]{"#2676608A"});
        possibleList.add(new String[]{"#2687794E"});
        possibleList.add(new String[]{"#26D80073"});
        possibleList.add(new String[]{"#266D8764"});
        possibleList.add(new String[]{"#26825A2C"});
        possibleList.add(new String[]{"#264d79ff"});
        possibleList.add(new String[]{"#26ff6600"});
        possibleList.add(new String[]{"#266A00FF"});
        possibleList.add(new String[]{"#261BA1E2"});

        return possibleList;
    }

    @Override
    /**
     * Rebuilds the color from a brightness value.
     *
     * @param input the brightness
     */
    public final void setBrightness(final int input) {

        // The brightness becomes the alpha in front of the raw color code, and the view is redrawn
        // with it.
        colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(input) + colorCode};
        invalidate();
    }

    @Override
    /**
     * on color change event
     */
    public final void onColorChanged() {
    }

    @Override
    /**
     * Draw the view.
     * @param canvas for canvas
     */
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        linePaint.setColor(Color.parseColor(colors[0]));

        // Each line joins x = left on the top edge to x = width - left on the bottom edge, so all
        // lines cross at the middle of the view.
        for (int left = 0; left < width; left += stepSize) {
            canvas.drawLine(left, 0, width - left, height, linePaint);
        }

    }
}
