/*
 * Paints a black background covered with a repeating grid of outlined chevron shapes in one color.
 * The constructor fixes the colors, the size and a step derived from the width. onDraw walks the
 * rows and columns of that grid and, in each cell, draws two open polylines: one rotated 45
 * degrees and one rotated -135 degrees about its own anchor. setBrightness swaps in a new color
 * and invalidates, so the next onDraw uses it. One Paint and one Path are reset and reused for
 * every shape.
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


public final class ChevronPatternView2 extends ColorPickerBase {

    public final Paint paint;     // single reused Paint instance

    public final Path  path;      // single reused Path
    public String[] colors;
    public final int width, height, stepSize;
    public final String colorSuffix;
    /**
     * With idx -1 and a suffix, the single color is built by ViewUtils.appendValueText with 10.
     * Otherwise the palette entry at idx is used, and an idx outside the list, such as 3 with the
     * one-entry palette, falls back to entry 0.
     */
    public ChevronPatternView2(int width, int height, int idx, Context ctx, String colorSuffix) {
        super(ctx);
        this.colorSuffix = colorSuffix;
        if (idx == -1 && colorSuffix != null) {
            this.colors = new String[] { ViewUtils.appendValueText(10, new StringBuilder("#"), colorSuffix) };
        } else {
            List<String[]> list = getPossibleColorList();
            if (list != null && idx >= 0 && idx < list.size()) {
                colors = list.get(idx);
            } else {
                colors = list.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // Integer division: a width of 700 gives a step of 20, and every spacing and size in
        // onDraw scales from it.
        stepSize = width / 35;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }


    @Override
    public final void setBrightness(int brightness) {
        // Replaces the whole color array with one entry whose alpha comes from the brightness
        // percent, then invalidates so onDraw repaints with it.
        colors =  new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + colorSuffix};
    invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        // Same 10 that the constructor passes to appendValueText for a custom suffix.
        return 10;
    }

 @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#1Affffff"});
                return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        int offset = stepSize;
        int angle = 45;
        // each row starts further to the left than the previous one
        float rowShift = 0f;

        // With a step of 20, rows are 196 pixels apart and columns 116.6 apart. Each column loop
        // starts at 24 minus the row shift and runs until x passes width plus 114, so shapes
        // reaching in from the edges are still drawn.
        for (float y = 0; y <= height; y = (float) (offset * 9.8 + y)) {
            for (float x = offset * 1.2f - rowShift; x <= offset * 5.7 + width; x = (float) (x + offset * 5.83))
            {
                int color;
                float size;

                // First chevron
                float centerY = offset * 1.3f + y;
                size = offset;
                // The arm of 4 steps sets the box the first chevron traces: down at startX, across
                // to middleX, down to endY, back left to leftX and down again.
                float arm = size * 4f;
                float startX = x - arm;
                float startY = centerY + arm;
                float middleX = x + arm;
                float endY = 1.5f * size + centerY;
                float leftX = x - size * 2.5f;

                color = Color.parseColor(colors[0]);
                // Saving before rotating and restoring after keeps the 45-degree turn from piling
                // up across cells.
                canvas.save();
                canvas.rotate(angle, x, centerY);
                // reset clears the anti-alias flag given in the constructor, so it is set again
                // along with width, style and color.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(size / 4f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(color);
                path.reset();
                path.moveTo(startX, startY);
                path.lineTo(startX, centerY);
                path.lineTo(middleX, centerY);
                path.lineTo(middleX, endY);
                path.lineTo(leftX, endY);
                path.lineTo(leftX, startY);
                canvas.drawPath(path, paint);
                canvas.restore();

                // Second chevron
                float baseX = x - offset * 5.0f;
                float baseY = offset * 6.3f + y;
                size = offset;
                float armLength = size * 4f;
                float leftEdge = baseX - armLength;
                float topEdge = baseY + armLength;
                float rightEdge = armLength + baseX;
                leftX = baseX - size * 2.5f;
                float bottomY = size * 1.45f + baseY;

                color = Color.parseColor(colors[0]);
                canvas.save();
                // The second shape turns -135 degrees about its own base point and is stroked as
                // two separate open paths with the same paint.
                canvas.rotate(-135, baseX, baseY);
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(size / 4f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(color);

                path.reset();
                path.moveTo(leftEdge, topEdge);
                path.lineTo(leftEdge, baseY);
                path.lineTo(rightEdge, baseY);
                path.lineTo(rightEdge, 1.33f * size + baseY);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(leftX, topEdge);
                path.lineTo(leftX, bottomY);
                path.lineTo(baseX, bottomY);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
            // Each row shifts its first column left by 2.2 steps more than the row before, for
            // example 44, 88, 132 pixels with a step of 20, which slants the grid.
            rowShift = (float) (offset * 2.2 + rowShift);
        }

    }


}
