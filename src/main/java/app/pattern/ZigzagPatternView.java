/*
 * Tiles a black view with a repeating motif in one translucent colour: a vertical line with
 * stacked chevrons above and narrowing chevrons below it. All geometry derives from unit, an
 * integer one thirty-fifth of the width. Rows run down the view with a growing leftward offset,
 * which staggers the columns. setBrightness swaps the colour, and invalidate triggers a redraw.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;

public final class ZigzagPatternView extends ColorPickerBase {

    public final Paint paint;
    public final Path path;
    /**
     * Being an int, unit truncates: for a width of 350 it is 10, making stepX 7.5 and tipOffset
     * 2.0.
     */
    public final int unit;
    public final float stepX;
    public final float tipOffset;

    public final int width;
    public final int height;
    public final String colorCode;
    public String[] colors;

    public ZigzagPatternView(int width, int height, int brightnessPercent, Context context, String colorCode) {
        super(context);
        this.colorCode = colorCode;
        if (brightnessPercent == -1 && colorCode != null) {
            // Brightness -1 with a colour code selects a custom colour; otherwise the single
            // palette entry is used, because only index 0 is in range.
            colors = new String[]{ViewUtils.appendValueText(10, new StringBuilder("#"), colorCode)};

        } else {
            List<String[]> colorsList = getPossibleColorList();
            if (colorsList != null &&
                    brightnessPercent >= 0 && brightnessPercent < colorsList.size()) {
                colors = colorsList.get(brightnessPercent);
            } else {
                colors = colorsList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        this.unit = width / 35;
        stepX = unit * 3/4f;
        tipOffset = unit * 20/100f;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[] {"#3300ff00", "#1Affffff"});
        return colors;
    }

    @SuppressWarnings("IntegerDivisionInFloatingPointContext")
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Rows start six units above the top so motifs reach the top edge; each row moves down 6.2
        // units and shifts left another 4.1 units.
        float rowOffset = 0;
        float rowY = -unit * 6;
        while (rowY <= height) {
            float patternX = 0 - rowOffset;
            // Columns continue one motif step past the right edge so partly visible motifs are
            // still drawn.
            while (patternX <= width + unit * 8.15) {
                final float strokeWidth = unit;
                // Despite the names, topY holds the horizontal position of the motif's centre line
                // and leftX its vertical centre.
                final float topY = patternX;
                final float leftX = rowY + unit * 6.36f;
                final float y = strokeWidth * 2.2f;
                final float lineWidth = tipOffset;
                final int color = Color.parseColor(colors[0]);

                // The paint is reset for each motif because the black pass below leaves it in an
                // altered state.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(strokeWidth / 3);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(color);

                float curOffsetX = stepX;

                // Top
                for (float i = 1; i <= 5; i++) {
                    path.reset();
                    path.moveTo(topY + strokeWidth * 4 - lineWidth, y + leftX - curOffsetX);
                    path.lineTo(topY, stepX * 3 + (y + leftX - curOffsetX));
                    path.lineTo(topY - strokeWidth * 4 + lineWidth, y + leftX - curOffsetX);
                    canvas.drawPath(path, paint);
                    curOffsetX += stepX;
                }

                // Bottom
                curOffsetX = stepX * 6;
                // The lower five chevrons use odd i from 1 to 9, dropping their arm ends by
                // tipOffset times i; offsetX grows by 6.2 units per chevron (unit 10: 8, then
                // 14.2), narrowing each one.
                float offsetX = unit * 2 * 2/5f;
                for (float i = 1; i <= 10; i+=2) {
                    path.reset();
                    path.moveTo(topY + strokeWidth * 4 - lineWidth - offsetX, lineWidth * i + (y + leftX - curOffsetX));
                    path.lineTo(topY, stepX * 3 + (y + leftX - curOffsetX));
                    path.lineTo(lineWidth / 2 + (topY - strokeWidth * 4) + offsetX, lineWidth * i + (y + leftX - curOffsetX));
                    canvas.drawPath(path, paint);
                    curOffsetX += stepX;
                    offsetX += unit * 2 * 31/100f;
                }

                // The centre line is painted opaque black first and then in the colour, so it
                // shows one layer of the translucent colour over black, whatever chevron strokes
                // lay beneath.
                paint.setColor(Color.BLACK);
                canvas.drawLine(topY, leftX - strokeWidth * 4.1f, topY, leftX + strokeWidth * 4.1f, paint);
                paint.setColor(color);
                canvas.drawLine(topY, leftX - strokeWidth * 4.1f, topY, leftX + strokeWidth * 4.1f, paint);

                patternX += unit * 8.15;
            }
            rowY += unit * 6.2;
            rowOffset += unit * 4.1;
        }
    }

    @Override
    public final void setBrightness(int percent) {
        // The new colour is read on the next onDraw, which invalidate schedules.
        colors = new String[]{new StringBuilder()
                .append('#').append(LauncherHelper.percentToHexAlpha(percent)).append(colorCode)
                .toString()};
        invalidate();
    }

    @Override
    public final void onColorChanged() {
    }
}
