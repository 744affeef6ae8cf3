/*
 * Paints a repeating pattern of stroked, blurred outlines on a black background, tinted by one
 * color string held in colors. The constructor picks that color either from a suffix-based value
 * or from the fixed list returned by getPossibleColorList. It then precomputes every shape
 * dimension as a multiple of scale, which is the width divided by 100. setBrightness rebuilds the
 * color from a brightness percentage and calls invalidate, and onDraw reads only colors[0] on each
 * redraw. Two tiling passes with offset starting points cover the view, and each outline is
 * stroked first with the black shadow paint and then with the blurred color paint.
 */
package app.pattern;

import app.config.LauncherHelper;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.util.ViewUtils;

public final class HatchPatternView extends ColorPickerBase {

    /**
     * Pixels per percent of the view width. Every offset used in onDraw is a multiple of it, so
     * the pattern scales with the width but not with the height; a width of 200 gives 2.0.
     */
    public final float scale;

    /**
     * Larger blur radius; onDraw puts it on colorPaint at the start of every draw.
     */
    public final BlurMaskFilter blurOuter;

    /**
     * Black stroke paint drawn under each colored outline. It gets no mask filter, so it stays
     * sharp beneath the blurred color.
     */
    public final Paint shadowPaint;

    /**
     * Colored stroke paint. Its style, color, width and mask filter are all set in onDraw, and
     * after the first tile of a draw its mask filter becomes blurInner for the rest of that draw.
     */
    public final Paint colorPaint;

    /**
     * Shape dimensions in pixels, fixed at construction from scale: with scale 2.0, firstSize is
     * 38, secondTop 32, secondHalfWidth 26, secondSide 58, thirdTop 52, thirdHalfWidth 20,
     * thirdSide 72 and stemLength 92.
     */
    public final float firstSize;
    public final float secondTop;
    public final float secondHalfWidth;
    public final float secondSide;
    public final float thirdTop;
    public final float thirdHalfWidth;
    public final float thirdSide;
    public final float stemLength;
    public final float width;
    /**
     * Hex digits placed after the alpha part by setBrightness; when it is null, the constructor
     * takes its color from the list instead.
     */
    public final String colorSuffix;
    public final BlurMaskFilter blurInner;
    public final float height;
    /**
     * One Path reused for every shape; onDraw resets it before each shape so no segments carry
     * over from the previous one.
     */
    public final Path path;
    /**
     * Color strings for Color.parseColor, of which only index 0 is read. setBrightness replaces
     * the whole array rather than changing it in place.
     */
    public String[] colors;

    public HatchPatternView(Context context, int width, int height,
            int colorIndex, String colorSuffix, boolean isSummary) {
        super(context);
        this.colorSuffix = colorSuffix;
        // A colorIndex of -1 together with a suffix selects a custom color: the value 40, the same
        // as getDefaultBrightness, is combined with the suffix. A summary view instead gets the
        // fixed prefix #A6 before the suffix.
        if (colorIndex == -1 && colorSuffix != null) {
            this.colors = new String[] { ViewUtils.appendValueText(40,
                    new StringBuilder("#"), colorSuffix) };
            if (isSummary) {
                this.colors = new String[] { ViewUtils.concat("#A6",
                        colorSuffix) };
            }
        } else {
            // Any index outside 0 to size minus 1, including -1 with a null suffix, falls back to
            // the first list entry.
            List colorList = this.getPossibleColorList();
            if (colorList != null && colorIndex >= 0
                    && colorIndex < colorList.size()) {
                this.colors = (String[]) colorList.get(colorIndex);
            } else {
                this.colors = (String[]) colorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // width is a float field, so this is float division: a 150-pixel view gives scale 1.5, not
        // 1.
        this.scale = this.width / 100;
        blurOuter = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);
        blurInner = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);

        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        firstSize = 19 * scale;
        secondTop = 16 * scale;
        secondHalfWidth = 13 * scale;
        secondSide = 29 * scale;
        thirdTop = 26 * scale;
        thirdHalfWidth = 10 * scale;
        thirdSide = 36 * scale;
        stemLength = 46 * scale;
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
        // Builds a one-element array from the percent-to-alpha conversion plus the stored suffix.
        // invalidate schedules onDraw, which is where the new colors[0] is parsed.
        this.colors = new String[] { "#"
                + LauncherHelper.percentToHexAlpha(b) + colorSuffix };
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
        // Matches the 40 the constructor passes for a custom color, so a custom color starts at
        // the default brightness.
        return 40;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * app.pattern.ColorPickerBase#getPossibleColorList()
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on each call, holding twenty one-color entries. The constructor's
        // colorIndex selects among them, so valid indexes are 0 through 19.
        LinkedList<String[]> brightness40 = new LinkedList<String[]>();
        brightness40.add(new String[]{"#666e52ec"});
        brightness40.add(new String[]{"#66FF0000"});
        brightness40.add(new String[]{"#66FFCD02"});
        brightness40.add(new String[]{"#660BD318"});
        brightness40.add(new String[]{"#6687CEFA"});
        
        brightness40.add(new String[]{"#1Ab3ffb3"});
        brightness40.add(new String[]{"#1AC86EDF"});
        
        
        brightness40.add(new String[]{"#66808000"});
        brightness40.add(new String[]{"#66F0A30A"});
        brightness40.add(new String[]{"#66A04000"});
        brightness40.add(new String[]{"#66CCCCCC"});
        brightness40.add(new String[]{"#6676608A"});
        brightness40.add(new String[]{"#6687794E"});
        brightness40.add(new String[]{"#66D80073"});
        brightness40.add(new String[]{"#666D8764"});
        brightness40.add(new String[]{"#66825A2C"});
        brightness40.add(new String[]{"#664d79ff"});
        brightness40.add(new String[]{"#66ff6600"});
        brightness40.add(new String[]{"#666A00FF"});
        brightness40.add(new String[]{"#661BA1E2"});
        return brightness40;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The shapes are only stroked, so filling black first is what clears the previous frame
        // between and inside them.
        canvas.drawColor(Color.BLACK); // canvas background color

        // blur effect
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setColor(Color.BLACK); // shadow color
        shadowPaint.setStrokeWidth(this.scale / 2);

        // BLUR 1. Outer
        colorPaint.setMaskFilter(blurOuter);
        colorPaint.setStyle(Paint.Style.STROKE);
        // The color is parsed on every draw so a value replaced by setBrightness shows on the next
        // frame; a malformed string makes parseColor throw IllegalArgumentException.
        colorPaint.setColor(Color.parseColor(this.colors[0])); // blur color
        colorPaint.setStrokeWidth(this.scale / 2);

        // Rows start one firstSize above the top edge. With width 200 and height 300 (scale 2),
        // beginy runs -38, 58, 154 and 250, and the row loop stops at 346, giving four rows.
        float beginx = 0.0f;
        float beginy = -firstSize;
        float measureX = 0;

        // Drawing the mosaic pattern with the blur effect
        while (beginy <= height) { // horizontal
            measureX = beginx;
            // Columns step by half the width and include x equal to the width, so each row draws
            // three tiles, at 0, width/2 and width; the edge tiles are cut off by the view bounds.
            while (measureX <= width) { // vertical
                path.reset();
                path.moveTo(measureX, beginy);
                // The helper receives the path, the next x, scale and 38, and its result becomes
                // the y of that point. The final lineTo back to the start completes the outline,
                // because a stroked path is not closed on its own.
                path.lineTo(measureX, ViewUtils.lineToSumAndMultiplyAdd(beginy, firstSize,
                        path, measureX + firstSize, scale, 38, beginy));
                path.lineTo(measureX - firstSize, beginy + firstSize);
                path.lineTo(measureX, beginy);
                canvas.drawPath(path, shadowPaint); // draw the shadow
                                                    // mosaic
                canvas.drawPath(path, colorPaint);

                path.reset();
                // The second shape begins secondTop below the row origin, and its two helper
                // results give the y of its right and left points at plus and minus
                // secondHalfWidth.
                path.moveTo(measureX, beginy + secondTop);
                path.lineTo(measureX, ViewUtils.lineToSumAndMultiplyAdd(beginy, secondSide,
                        path, measureX + secondHalfWidth, scale, 42, beginy));
                path.lineTo(measureX, CanvasPathOps.lineToAndAdd(beginy,
                        secondSide, path, measureX - secondHalfWidth, beginy,
                        secondTop));
                canvas.drawPath(path, shadowPaint); // draw the shadow
                canvas.drawPath(path, colorPaint);

                path.reset();
                // The third shape uses the narrower thirdHalfWidth, and its right-hand point is
                // computed with stemLength.
                path.moveTo(measureX, beginy + thirdTop);
                path.lineTo(measureX, CanvasPathOps.lineToAndAdd(beginy,
                        thirdSide, path, measureX + thirdHalfWidth, beginy,
                        stemLength));
                path.lineTo(measureX, CanvasPathOps.lineToAndAdd(beginy,
                        thirdSide, path, measureX - thirdHalfWidth, beginy,
                        thirdTop));
                canvas.drawPath(path, shadowPaint); // draw the shadow
                canvas.drawPath(path, colorPaint);

                // From here colorPaint keeps the smaller radius for the remaining shapes of this
                // draw, later tiles included, until the next onDraw sets blurOuter again.
                colorPaint.setMaskFilter(blurInner);

                // Vertical stem from stemLength below the row origin up to the origin, stroked in
                // shadow first so the colored line lies on top.
                canvas.drawLine(measureX, beginy + stemLength,
                        measureX, beginy, shadowPaint);
                // draw the shadow
                canvas.drawLine(measureX, beginy + stemLength,
                        measureX, beginy, colorPaint);
                // draw the line
                measureX = measureX + (width / 2);
            }

            // Rows are 48 units apart, 2 units more than stemLength, so a row's stem ends just
            // above the next row's origin.
            beginy = beginy + (48 * scale);
        }

        // second pass: rows shifted against the first ones
        beginy = -scale * 43;
        // The second pass starts 43 units above the top edge and 25 units in from the left,
        // between the tiles of the first pass; with width 200 (scale 2), y starts at -86.
        while (beginy <= height) {
            // x restarts at 25 units on each row. With width 200, x takes 50 and 150, and 250
            // exceeds the width, so this pass draws two tiles per row against three in the first.
            measureX = scale * 25;
            while (measureX <= width) {
                path.reset();
                path.moveTo(measureX, beginy);
                path.lineTo(measureX, ViewUtils.lineToSumAndMultiplyAdd(beginy, firstSize,
                        path, measureX + firstSize, scale, 38, beginy));
                path.lineTo(measureX - firstSize, beginy + firstSize);
                path.lineTo(measureX, beginy);
                canvas.drawPath(path, shadowPaint); // draw the shadow
                                                    // mosaic
                canvas.drawPath(path, colorPaint);

                path.reset();
                path.moveTo(measureX, beginy + secondTop);
                path.lineTo(measureX, ViewUtils.lineToSumAndMultiplyAdd(beginy, secondSide,
                        path, measureX + secondHalfWidth, scale, 42, beginy));
                path.lineTo(measureX, CanvasPathOps.lineToAndAdd(beginy,
                        secondSide, path, measureX - secondHalfWidth, beginy,
                        secondTop));
                canvas.drawPath(path, shadowPaint); // draw the shadow
                canvas.drawPath(path, colorPaint);

                path.reset();
                path.moveTo(measureX, beginy + thirdTop);
                path.lineTo(measureX, CanvasPathOps.lineToAndAdd(beginy,
                        thirdSide, path, measureX + thirdHalfWidth, beginy,
                        stemLength));
                path.lineTo(measureX, CanvasPathOps.lineToAndAdd(beginy,
                        thirdSide, path, measureX - thirdHalfWidth, beginy,
                        thirdTop));
                canvas.drawPath(path, shadowPaint); // draw the shadow
                canvas.drawPath(path, colorPaint);

                // The inner blur is already set from the first pass, so this call changes nothing.
                colorPaint.setMaskFilter(blurInner);

                canvas.drawLine(measureX, beginy + stemLength,
                        measureX, beginy, shadowPaint); // draw
                // the
                // shadow
                canvas.drawLine(measureX, beginy + stemLength,
                        measureX, beginy, colorPaint);
                // draw the line
                measureX = measureX + (width / 2);
            }
            // Same 48-unit spacing as the first pass, so both grids repeat with the same period.
            beginy = beginy + (48 * scale);
        }
    }

}
