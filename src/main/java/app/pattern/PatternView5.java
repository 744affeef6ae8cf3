/*
 * Builds a fixed, screen-scaled circuit-like line pattern and draws it over black in one of
 * several three-color palettes. The constructor picks the palette, derives every dimension from
 * the screen width and height, configures five paints and builds two paths once. onDraw only
 * re-reads the palette into the paints and strokes the prebuilt paths, then caps the secondary
 * lines with dots. setBrightness swaps in a palette derived from the custom hex string and
 * triggers a redraw.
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

public final class PatternView5 extends ColorPickerBase {

    /**
     * Paints are created once and recolored from colorPalette on every draw, so palette changes
     * need only an invalidate.
     */
    public final Paint basePaint, outlinePaint, fillPaint, accentPaint, dotPaint;
    /**
     * Both paths are built once in the constructor for the given screen size and are never
     * rebuilt, so a size change needs a new view.
     */
    public final Path secondaryPath, mainPath;
    public final int halfStep;
    public final int rowStep;
    public final int lineStep;
    public final int gap;

    public final int quarterWidth, threeQuarterWidth;
    public final int thirdWidth, twoThirdWidth;
    public final int quarterHeight;

    /**
     * Three color strings: index 0 base, index 1 outline, index 2 fill, accent and dots; each must
     * be parseable by Color.parseColor or drawing throws.
     */
    public String[] colorPalette;
    /**
     * Color text without the leading '#', used only when colorIndex is -1 and by setBrightness.
     */
    public final String hexSuffix;

    public PatternView5(int screenWidth, int screenHeight, int colorIndex, Context context, String customColor) {
        super(context);

        System.currentTimeMillis();
        hexSuffix = customColor;


        // A custom color is used only when colorIndex is exactly -1 and a hex string is given;
        // every other case takes a preset.
        if (colorIndex == -1 && hexSuffix != null) {
            colorPalette = new String[3];
            colorPalette[0] = ViewUtils.concat("#", hexSuffix);
            colorPalette[1] = ViewUtils.appendValueText( 20, new StringBuilder("#"), hexSuffix);
            colorPalette[2] = ViewUtils.appendValueText( 15, new StringBuilder("#"), hexSuffix);
        } else {
            final List<String[]> availableColors = getPossibleColorList();
            // An index outside the preset list falls back to the first palette; for example,
            // colorIndex 25 with 20 presets uses green.
            if (availableColors == null || colorIndex < 0 || colorIndex >= availableColors.size()) {
                colorPalette = availableColors.get(0);
            } else {
                colorPalette = availableColors.get(colorIndex);
            }
        }

        final int width = screenWidth;
        final int height = screenHeight;

        // Every step is a multiple of the truncated unit: width 1080 gives unit 30, gap 60, width3
        // 90, rowStep 150, lineStep 180, width9 270 and width1_3 10.
        final int unit = width / 35;
        gap = width / 35 * 2;
        int width3 = width / 35 * 3;
        int width4 = width / 35 * 4;
        int width5 = width / 35 * 5;
        rowStep = width5;
        lineStep = width / 35 * 6;
        int width7 = width / 35 * 7;
        int width9 = width / 35 * 9;
        int width1_3 = width / 35 * 1 / 3;
        int width3_2 = width3 / 2;

        int width2 = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        int width5_1 = width / 5;
        int width10 = width / 10;
        int width2_3 = width * 2 / 3;
        twoThirdWidth = width2_3;
        threeQuarterWidth = width * 3 / 4;
        // With height 1920 this gives halfStep 240, quarterHeight 480, height5_1 384 and height10
        // 192.
        halfStep = height / 8;
        int height2_3 = height * 2 / 3;

        final int height5_1 = height / 5;
        final int height10 = height / 10;
        int height4_5 = height * 4 / 5;
        quarterHeight = height/4;

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setDither(true);
        ViewUtils.applyPaintColor(colorPalette[0], basePaint, 4F);

        outlinePaint = ViewUtils.styleAndNewPaint(basePaint, Paint.Style.STROKE, 1);
        // set copies every attribute of basePaint into outlinePaint, after which only color and
        // stroke width are changed.
        outlinePaint.set(basePaint);
        outlinePaint.setColor(Color.parseColor(colorPalette[1]));
        outlinePaint.setStrokeWidth(3F);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor(colorPalette[2]));

        // accentPaint starts as a copy-styled fillPaint but ends with STROKE style, so it outlines
        // shapes while fillPaint fills them.
        accentPaint = ViewUtils.styleAndNewPaint(fillPaint, Paint.Style.FILL, 1);
        accentPaint.setColor(Color.parseColor(colorPalette[2]));
        accentPaint.setStyle(Paint.Style.STROKE);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setColor(Color.parseColor(colorPalette[2]));
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mainPath = new Path();
        // First open outline, a stepped line running across the top edge from the left corner to
        // the right edge.
        mainPath.moveTo(0, 0);

        mainPath.lineTo(0, halfStep);
        mainPath.lineTo(width10, halfStep);
        mainPath.lineTo(width10, halfStep - unit);
        mainPath.lineTo(width5_1, halfStep - halfStep / 2);
        mainPath.lineTo(width5_1, halfStep * 3 / 2 - unit);
        mainPath.lineTo(width5_1 + unit, gap);
        mainPath.lineTo(width - width2, gap);
        mainPath.lineTo(width - width2 + unit, unit);
        mainPath.lineTo(width - quarterWidth, unit);
        mainPath.lineTo(width - quarterWidth + gap, width3);
        mainPath.lineTo(width - quarterWidth + gap, halfStep - unit);
        mainPath.lineTo(width - unit, halfStep - unit);
        mainPath.lineTo(width - unit, quarterHeight);
        mainPath.lineTo(width, quarterHeight);
        mainPath.lineTo(width, gap);
        // The value returned by ViewUtils.lineToTwiceDiff, given mainPath and these coordinates,
        // becomes the y of this moveTo at the right edge.
        mainPath.moveTo(width, ViewUtils.lineToTwiceDiff(mainPath, width - unit, 0F, 0F, 0F, quarterHeight, unit));
        // halfStep - halfStep is 0, so this segment climbs back to the top edge.
        mainPath.lineTo(width - quarterWidth, halfStep - halfStep);
        mainPath.lineTo(width - quarterWidth, halfStep);
        mainPath.lineTo(width - width3, halfStep + halfStep);
        mainPath.lineTo(width - width3, height - height10);
        mainPath.lineTo(width, height - unit);
        mainPath.lineTo(width, halfStep + halfStep - width3);
        mainPath.lineTo(width - quarterWidth + width3, halfStep - width3);
        mainPath.lineTo(width - unit, halfStep - halfStep);
        mainPath.lineTo(width, halfStep - halfStep);
        mainPath.lineTo(width, quarterHeight - unit);
        // Closed band along the bottom edge, stepping up by width3 and rowStep from the
        // bottom-left corner.
        mainPath.moveTo(0, height);
        mainPath.lineTo(0, height - width3);
        mainPath.lineTo(quarterWidth, height - width3);
        mainPath.lineTo(quarterWidth + unit, height - rowStep);
        mainPath.lineTo(width2 + unit, height - rowStep);
        mainPath.lineTo(width, ViewUtils.lineToTwiceDiff(mainPath, width2 + width4, height - width9, width - width3, height - width9, height, width7));
        mainPath.lineTo(width, height);
        mainPath.lineTo(0, height);


        // Stepped outline hugging the left edge, inset by gap and smaller fractions of unit,
        // ending back at the bottom-left corner.
        mainPath.moveTo(0, height5_1);
        mainPath.lineTo(gap, height5_1 + gap);
        mainPath.lineTo(gap, quarterHeight + width3);


        mainPath.lineTo(width4, quarterHeight + rowStep);
        mainPath.lineTo(width4, halfStep - unit);

        mainPath.lineTo(gap, halfStep + unit);
        mainPath.lineTo(gap, height2_3);
        mainPath.lineTo(width1_3, height2_3 + unit);

        mainPath.lineTo(width1_3, height4_5);
        mainPath.lineTo(width3_2, height4_5 + unit);
        mainPath.lineTo(width3_2, height - rowStep);
        mainPath.lineTo(width1_3, height - width4);
        mainPath.lineTo(width1_3, height);
        mainPath.lineTo(0, height);

        // Return climb along the left edge that closes this figure back at height5_1.
        mainPath.lineTo(0, halfStep);
        mainPath.lineTo(gap, halfStep - gap);
        mainPath.lineTo(gap, quarterHeight + lineStep);
        mainPath.lineTo(0, quarterHeight + width4);
        mainPath.lineTo(0, height5_1);


        // Four open line runs whose end points match the dots drawn in onDraw.
        secondaryPath = new Path();
        secondaryPath.moveTo(0, quarterHeight);
        secondaryPath.lineTo(quarterWidth, quarterHeight);
        secondaryPath.lineTo(quarterWidth + gap, quarterHeight - gap);
        secondaryPath.lineTo(threeQuarterWidth, quarterHeight - gap);


        secondaryPath.moveTo(width, halfStep + width3);
        secondaryPath.lineTo(threeQuarterWidth, halfStep + width3);
        secondaryPath.lineTo(threeQuarterWidth - gap, halfStep + width5);
        secondaryPath.lineTo(quarterWidth, halfStep + width5);

        // halfStep - lineStep is 60 for 1920 by 1080, a short line near the top from each side
        // toward the center.
        secondaryPath.moveTo(0, halfStep - lineStep);
        secondaryPath.lineTo(thirdWidth - gap, halfStep - lineStep);

        secondaryPath.moveTo(width, halfStep - lineStep);
        secondaryPath.lineTo(twoThirdWidth + gap, halfStep - lineStep);


    }


    @Override
    public final void setBrightness(int brightnessLevel) {
        // Always rebuilds from hexSuffix, replacing any preset palette chosen in the constructor.
        colorPalette = new String[3];
        colorPalette[0] = "#" + hexSuffix;
        colorPalette[1] =  ViewUtils.appendValueText(brightnessLevel, new StringBuilder("#"), hexSuffix);
        colorPalette[2] = ViewUtils.appendDifferenceText(brightnessLevel, 5, new StringBuilder("#"), hexSuffix);
        // The new strings are parsed into the paints only in the next onDraw.
        invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public int getDefaultBrightness() {
        // Matches the 20 the constructor passes for the outline color of a custom palette.
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry keeps one RGB color, first opaque, then with the 26 and 1A alpha prefixes of
        // the #AARRGGBB form for the fainter outline and fill.
        List<String[]> possible = new LinkedList<>();
        possible.add(new String[]{"#0BD318", "#260BD318", "#1A0BD318"});
        possible.add(new String[]{"#FFCD02", "#26FFCD02", "#1AFFCD02"});
        possible.add(new String[]{"#FF0000", "#26FF0000", "#1AFF0000"});
        possible.add(new String[]{"#87CEFA", "#2687CEFA", "#1A87CEFA"});
        possible.add(new String[]{"#01FDD7", "#2601FDD7", "#1A01FDD7"});
        possible.add(new String[]{"#b3ffb3", "#26b3ffb3", "#1Ab3ffb3"});
        possible.add(new String[]{"#C86EDF", "#26C86EDF", "#1AC86EDF"});
        possible.add(new String[]{"#808000", "#26808000", "#1A808000"});
        possible.add(new String[]{"#F0A30A", "#26F0A30A", "#1AF0A30A"});
        possible.add(new String[]{"#A04000", "#26A04000", "#1AA04000"});
        possible.add(new String[]{"#CCCCCC", "#26CCCCCC", "#1ACCCCCC"});
        possible.add(new String[]{"#76608A", "#2676608A", "#1A76608A"});
        possible.add(new String[]{"#87794E", "#2687794E", "#1A87794E"});
        possible.add(new String[]{"#D80073", "#26D80073", "#1AD80073"});
        possible.add(new String[]{"#6D8764", "#266D8764", "#1A6D8764"});
        possible.add(new String[]{"#825A2C", "#26825A2C", "#1A825A2C"});
        possible.add(new String[]{"#4d79ff", "#264d79ff", "#1A4d79ff"});
        possible.add(new String[]{"#ff6600", "#26ff6600", "#1Aff6600"});
        possible.add(new String[]{"#6A00FF", "#266A00FF", "#1A6A00FF"});
        possible.add(new String[]{"#1BA1E2", "#261BA1E2", "#1A1BA1E2"});
        return possible;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing to black first makes the semi-transparent outline and fill colors show as dim
        // tints.
        canvas.drawColor(Color.BLACK);

        final Paint basePaint = this.basePaint;
        basePaint.setColor(Color.parseColor(colorPalette[0]));

        final Paint outlinePaint = this.outlinePaint;
        outlinePaint.setColor(Color.parseColor(colorPalette[1]));

        final Paint fillPaint = this.fillPaint;
        fillPaint.setColor(Color.parseColor(colorPalette[2]));

        final Paint accentPaint = this.accentPaint;
        accentPaint.setColor(Color.parseColor(colorPalette[2]));

        final Paint dotPaint = this.dotPaint;
        dotPaint.setColor(Color.parseColor(colorPalette[2]));

        Path mainPath = this.mainPath;
        // Each path is drawn twice, first with the thick outline paint and then with the thinner
        // palette-index-2 paint on top.
        canvas.drawPath(mainPath, outlinePaint);
        canvas.drawPath(mainPath, fillPaint);

        Path secondaryPath = this.secondaryPath;
        canvas.drawPath(secondaryPath, outlinePaint);
        canvas.drawPath(secondaryPath, accentPaint);

        // Each 20-pixel dot sits at the end of one secondaryPath run; for example quarterWidth and
        // rowStep + halfStep equal the end of the second run, since rowStep is width5.
        canvas.drawCircle((float) threeQuarterWidth, (float) (quarterHeight-gap), 20F, dotPaint);
        canvas.drawCircle((float) quarterWidth, (float) (rowStep + halfStep), 20F, dotPaint);
        canvas.drawCircle((float) (thirdWidth - gap), (float) (halfStep - lineStep), 20F, dotPaint);
        canvas.drawCircle((float) (twoThirdWidth + gap), (float) (halfStep - lineStep), 20F, dotPaint);
    }
}
