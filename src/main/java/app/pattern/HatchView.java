/*
 * Paints a hatched wallpaper of thin single-colour lines laid out on a sheared grid of cells and
 * rotated 60° about the view centre. The constructor picks the colour from the built-in palette by
 * index or builds it from a caller-supplied suffix. It fixes all sizes from unit, width / 40.
 * setBrightness replaces the colour and invalidates. onDraw draws four families of parallel
 * strokes per cell through one reused Path and logs how long the frame took.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;


public final class HatchView extends ColorPickerBase {
    /**
     * onDraw reads only colors[0].
     */
    public String[] colors;
    public final int width;
    public final int height;
    public final int unit;
    public final String colorSuffix;
    public final Path linePath;
    public final Paint linePaint;
    public final float lineLength;
    public final float lineSpacing;
    public final float lineOffset;

    public HatchView(int w, int h, int i, Context context, String str) {
        super(context);
        this.colorSuffix = str;
        if (i != -1 || str == null) {
            List<String[]> possibleColorList = getPossibleColorList();
            // An index outside the palette falls back to the first entry.
            if (possibleColorList == null || i < 0 || i >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            } else {
                this.colors = possibleColorList.get(i);
            }
        } else {
            // With i == -1 and a suffix, one colour is built by ViewUtils.appendValueText with 15,
            // the same value getDefaultBrightness returns.
            this.colors = new String[]{ViewUtils.appendValueText(15, new StringBuilder( "#" ), str)};
        }
        width = w;
        height = h;
        // Integer division: width 1080 gives unit 27, so lineLength, lineSpacing and lineOffset
        // are all 135.
        unit = width / 40;
        linePath = new Path();
        linePaint = new Paint(1);
        linePaint.setStyle(Paint.Style.STROKE);
        int baseUnit = unit;
        lineLength = baseUnit * 5;
        lineSpacing = lineLength;
        lineOffset = lineSpacing;
    }

    @Override
    public final void setBrightness(int percent) {
        // Rebuilds the one-entry array from the percent-derived alpha text plus the suffix;
        // invalidate leads to onDraw, which parses it again.
        colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(percent) + colorSuffix};
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> linkedList = new LinkedList<>();
        linkedList.add(new String[]{"#3300ff00", "#1A00ff00"});
        linkedList.add(new String[]{"#26FFCD02", "#000000"});
        linkedList.add(new String[]{"#260BD318", "#000000"});
        linkedList.add(new String[]{"#2687CEFA", "#000000"});
        linkedList.add(new String[]{"#26FF0000", "#000000"});
        linkedList.add(new String[]{"#26b3ffb3", "#000000"});
        linkedList.add(new String[]{"#26C86EDF", "#000000"});
        linkedList.add(new String[]{"#26808000", "#000000"});
        linkedList.add(new String[]{"#26F0A30A", "#000000"});
        linkedList.add(new String[]{"#26A04000", "#000000"});
        linkedList.add(new String[]{"#26CCCCCC", "#000000"});
        linkedList.add(new String[]{"#2676608A", "#000000"});
        linkedList.add(new String[]{"#2687794E", "#000000"});
        linkedList.add(new String[]{"#26D80073", "#000000"});
        linkedList.add(new String[]{"#266D8764", "#000000"});
        linkedList.add(new String[]{"#26825A2C", "#000000"});
        linkedList.add(new String[]{"#264d79ff", "#000000"});
        linkedList.add(new String[]{"#26ff6600", "#000000"});
        linkedList.add(new String[]{"#266A00FF", "#000000"});
        linkedList.add(new String[]{"#261BA1E2", "#000000"});
        return linkedList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float lineWidth;
        float offsetX;
        float offsetY;

        // Start time for the frame duration logged at the end.
        long start = System.currentTimeMillis();
        canvas.drawColor(-16777216);
        linePaint.setColor(Color.parseColor(colors[0]));
        // save and restore keep the 60° rotation about the centre from affecting later drawing on
        // this canvas. The loops run in rotated coordinates and start at negative values so cells
        // also reach areas the rotation brings into view.
        canvas.save();
        canvas.rotate(60.0f, width / 2.0f, height / 2.0f);
        float diffX;
        float diffY;
        // Cells step 2 × lineLength in startX and lineLength in startY. The anchors diffX =
        // lineSpacing + 2·startY − startX/2 and diffY = lineOffset + startX + startY shear the
        // grid. With lineLength 135, startX −675 and startY −108 give diffX 256.5 and diffY −648.
        for (float startX = (-lineLength) * 5.0f; startX <= height + lineLength; startX += 2.0f * lineLength) {
            for (float startY = -unit * 4; startY <= width; startY += lineLength) {
                float t = lineSpacing;
                diffX = t + (startY * 2.0f) - (startX / 2.0f);
                diffY = lineOffset + startX + startY;
                linePaint.setStrokeWidth(unit / 2.0f);
                lineWidth = lineLength / 7.0f;
                // The stroke width is lineLength / 21, about 6.4 px at 135, and stays so for all
                // four families in the cell; later lineWidth values only set spacing.
                linePaint.setStrokeWidth(lineWidth / 3.0f);
                // Family 1 steps lineLength / 7 for f up to 2·lineLength. Each line runs from a
                // point near y = diffY + lineLength to (diffX + f/2, diffY + f/2). Starts move
                // twice as fast as ends, so the lines fan out.
                for (float f = 0.0f; f <= lineLength * 2.0f; f += lineWidth) {
                    // reset clears the previous segment, because one Path is reused for every
                    // stroke.
                    linePath.reset();
                    offsetX = ((diffX - lineLength) + f) + (lineWidth / 2.0f);
                    offsetY = ((diffY + lineLength) - (lineWidth / 2.0f));
                    linePath.moveTo(offsetX, offsetY);
                    offsetY = f / 2.0f;
                    linePath.lineTo(diffX + offsetY, offsetY + diffY);
                    canvas.drawPath(linePath, linePaint);
                }
                // Family 2 draws vertical lines every lineLength / 10 at x = diffX − lineLength +
                // f, from diffY − lineLength down to a bottom that rises by f each step, so they
                // shorten left to right.
                lineWidth = lineLength / 10.0f;
                float f = lineWidth;
                while (f < lineLength) {
                    linePath.reset();
                    offsetX = ((diffX - lineLength) + f);
                    offsetY = diffY - lineLength;
                    linePath.moveTo(offsetX, offsetY);
                    offsetY = f;
                    linePath.lineTo(offsetX, (diffY + lineLength) - lineWidth - offsetY);
                    f += lineWidth;
                    canvas.drawPath(linePath, linePaint);
                }
                // Family 3 draws parallel diagonals every lineLength / 7, from (diffX, diffY −
                // lineLength + f) to (diffX + lineLength, diffY + f).
                lineWidth = lineLength / 7.0f;
                for (f = 0.0f; f < lineLength; f += lineWidth) {
                    linePath.reset();
                    offsetX = diffY - lineLength;
                    linePath.moveTo(diffX, offsetX + f);
                    offsetX = diffY + f;
                    linePath.lineTo(diffX + lineLength, offsetX);
                    canvas.drawPath(linePath, linePaint);
                }
                // Family 4 draws horizontal lines every lineLength / 10, moving down from diffY −
                // lineLength. Each starts one step further right, at diffX + lineWidth + f, and
                // all end at diffX + 2·lineLength.
                lineWidth = lineLength / 10.0f;
                f = 0.0f;
                while (f < lineLength) {
                    linePath.reset();
                    offsetX = diffX + lineWidth + f;
                    offsetY = diffY - lineLength + f;
                    linePath.moveTo(offsetX, offsetY);
                    offsetY = diffX + (2.0f * lineLength);
                    linePath.lineTo(offsetY, diffY - lineLength + f);
                    f += lineWidth;
                    canvas.drawPath(linePath, linePaint);
                }
            }
        }
        canvas.restore();

        long end = System.currentTimeMillis();

        // Frame time in milliseconds, logged under tag wallpaperTime with the class name.
        Log.d("wallpaperTime", HatchView.class.getSimpleName() + "-" + (end - start));
    }

}
