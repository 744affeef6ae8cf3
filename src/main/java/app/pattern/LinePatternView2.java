/*
 * Draws a tiled line motif in one color on a black background, with all lengths given as multiples
 * of an integer unit. The constructor creates the path and paint only when both sizes are nonzero,
 * then picks the color from a custom suffix or the preset list. onDraw draws the motif once per
 * row down a single column at 40% of the width, stepping 36 units, then draws a 180-degree copy
 * over a grid stepping 60 units across and 36 down; every shape reuses the one path and paint.
 * setBrightness swaps the color and requests a redraw.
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

public final class LinePatternView2 extends ColorPickerBase {
    /**
     * Only colors[0] is read when drawing.
     */
    public String[] colors;
    public int height;
    public int width;
    public Path path;
    public Paint paint;
    /**
     * One sixtieth of the width in whole pixels, as integer division truncates: 1080 gives 18,
     * 1000 gives 16.
     */
    public int unit;

    /**
     * Color text placed after the alpha part in setBrightness.
     */
    public final String hexSuffix;

    public LinePatternView2(int width, int height, int colorIndex, Context context, String hexSuffix) {
        super(context);
        // Size fields, path and paint are set only when both dimensions are nonzero; otherwise
        // they keep their default values.
        if (width != 0 && height != 0) {
            this.width = width;
            this.height = height;
            unit = this.width / 60;
            path = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }

        this.hexSuffix = hexSuffix;
        // A custom color is used only for colorIndex -1 with a suffix; appendValueText receives
        // 10, the same value getDefaultBrightness returns.
        if (colorIndex == -1 && hexSuffix != null) {
            this.colors = new String[]{ViewUtils.appendValueText(10, new StringBuilder("#"), hexSuffix)};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            // An out-of-range index falls back to the first preset; with three presets, colorIndex
            // 5 picks entry 0.
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.colors = possibleColorList.get(colorIndex);
            } else {
                this.colors = possibleColorList.get(0);
            }
        }
    }

    @Override
    public final void setBrightness(int alpha) {
        // Percentage alpha becomes hex via LauncherHelper and is placed between "#" and hexSuffix;
        // invalidate schedules a redraw with the new array.
        this.colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(alpha) + hexSuffix};
        invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"000000", "ffffff"});
        list.add(new String[]{"008000", "ffffff"});
        list.add(new String[]{"0D000000", "ffffff"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Black fill clears the previous frame.
        canvas.drawColor(Color.BLACK);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.0f * unit / 4.0f);

        // Rows start 12 units above the top so motifs, which reach 10.5 units above their anchor,
        // appear partly cut at the top edge; with unit 18 the first anchor is y = -216.
        int backupOffset = -unit * 12;
        while (backupOffset <= height) {
            // Anchor x is 40% of the width in integer math: 1080 gives 432.
            int offsetX1 = (width * 40) / 100;
            // save and restore bracket each tile so its canvas transform does not carry into the
            // next tile; a rotation of 0 degrees leaves the motif upright.
            canvas.save();
            canvas.rotate(0, offsetX1, backupOffset);
            paint.setStrokeWidth(unit / 2.0f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor(colors[0]));

            // Five polylines, each shifted 2.5 units from the last, form a stepped set of parallel
            // bends to the left of the anchor.
            path.reset();
            path.moveTo(offsetX1 - (unit * 7.5f), backupOffset - (unit * 10.5f));
            path.lineTo(offsetX1 - (unit * 17.5f), backupOffset - (unit * 5));
            path.lineTo(offsetX1 - (unit * 17.5f), backupOffset + (unit * 7.5f));
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo((offsetX1 - (unit * 5)), backupOffset - (unit * 9));
            path.lineTo((offsetX1 - (unit * 15)), backupOffset - (unit * 4));
            path.lineTo((offsetX1 - (unit * 15)), backupOffset + (unit * 9));
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(offsetX1 - (unit * 2.5f), backupOffset - (unit * 7.5f));
            path.lineTo(offsetX1 - (unit * 12.5f), backupOffset - (unit * 2.5f));
            path.lineTo(offsetX1 - (unit * 12.5f), backupOffset + (unit * 10.5f));
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(offsetX1, backupOffset - (unit * 6));
            path.lineTo((offsetX1 - (unit * 10)), backupOffset - (unit));
            path.lineTo((offsetX1 - (unit * 10)), backupOffset + (unit * 12));
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo((offsetX1 - (unit * 10)), backupOffset - (unit));
            path.lineTo(offsetX1, backupOffset + (unit * 6));
            path.lineTo(offsetX1, backupOffset + (unit * 30));
            canvas.drawPath(path, paint);

            // Four parallel diagonals rising to the right of the anchor.
            canvas.drawLine(offsetX1, backupOffset + (unit * 6), offsetX1 + (unit * 20), backupOffset - (unit * 6), paint);
            canvas.drawLine((offsetX1 - (unit * 8)), backupOffset + (unit * 3 / 4.0f), offsetX1 + (unit * 12.5f), backupOffset - (unit * 10.5f), paint);
            canvas.drawLine((offsetX1 - (unit * 5)), backupOffset + (unit * 2.75f), offsetX1 + (unit * 15), backupOffset - (unit * 9), paint);
            canvas.drawLine((offsetX1 - (unit * 2.5f)), backupOffset + (unit * 4.5f), offsetX1 + (unit * 17.5f), backupOffset - (unit * 7.5f), paint);

            // The cast truncates: with unit 18, 49.5 becomes 49, and rungs every 54 px up to 396
            // give seven slanted lines.
            int startY = (int) (unit * 2.75f);
            while (startY <= 22 * unit) {
                canvas.drawLine((offsetX1 - (unit * 10)), backupOffset + startY, offsetX1, backupOffset + startY + (unit * 6.25f), paint);
                startY += unit * 3;
            }
            // Rungs from -2.5 to 6 units every 3 units: with unit 18, startY2 takes -45, 9 and 63,
            // so three lines.
            int startY2 = (int) (-unit * 2.5f);
            while (startY2 <= unit * 6) {
                canvas.drawLine(offsetX1 + (unit * 20), (backupOffset + startY2) - (unit / 2), offsetX1 + (unit * 10), backupOffset + startY2 + (unit * 5.5f), paint);
                startY2 += unit * 3;
            }
            // Four verticals stepping 2.5 units toward the anchor, each starting lower and
            // reaching further down.
            canvas.drawLine(offsetX1 + (unit * 10), backupOffset + (unit * 12), offsetX1 + (unit * 10), backupOffset, paint);
            canvas.drawLine(offsetX1 + (unit * 7.5f), backupOffset + (unit * 25.5f), offsetX1 + (unit * 7.5f), backupOffset + (unit * 1.5f), paint);
            canvas.drawLine(offsetX1 + (unit * 5), backupOffset + (unit * 27), offsetX1 + (unit * 5), backupOffset + (unit * 3), paint);
            canvas.drawLine(offsetX1 + (unit * 2.5f), backupOffset + (unit * 28.5f), offsetX1 + (unit * 2.5f), backupOffset + (unit * 4.5f), paint);
            canvas.restore();

            // Next row 36 units lower, 648 px with unit 18.
            backupOffset += unit * 36;
        }
        // Second pass: the same motif rotated by 180 degrees, tiled across the view.
        int offsetX1 = -unit * 6;
        while (offsetX1 <= (width * 3) / 2) {
            // Each column's rows start 6 units below the top.
            int offsetY = unit * 6;
            while (offsetY <= height) {
                canvas.save();
                // Rotating 180 degrees about the anchor flips the motif, so shapes drawn to the
                // left and below the anchor appear to its right and above it.
                canvas.rotate(180, offsetX1, offsetY);
                paint.setStrokeWidth(unit / 2.0f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor(colors[0]));

                path.reset();
                path.moveTo(offsetX1 - (unit * 7.5f), offsetY - (unit * 10.5f));
                path.lineTo(offsetX1 - (unit * 17.5f), offsetY - (unit * 5));
                path.lineTo(offsetX1 - (unit * 17.5f), offsetY + (unit * 7.5f));
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo((offsetX1 - (unit * 5)), offsetY - (unit * 9));
                path.lineTo((offsetX1 - (unit * 15)), offsetY - (unit * 4));
                path.lineTo((offsetX1 - (unit * 15)), offsetY + (unit * 9));
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(offsetX1 - (unit * 2.5f), offsetY - (unit * 7.5f));
                path.lineTo(offsetX1 - (unit * 12.5f), offsetY - (unit * 2.5f));
                path.lineTo(offsetX1 - (unit * 12.5f), offsetY + (unit * 10.5f));
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(offsetX1, offsetY - (unit * 6));
                path.lineTo((offsetX1 - (unit * 10)), offsetY - (unit));
                path.lineTo((offsetX1 - (unit * 10)), offsetY + (unit * 12));
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo((offsetX1 - (unit * 10)), offsetY - (unit));
                path.lineTo(offsetX1, offsetY + (unit * 6));
                path.lineTo(offsetX1, offsetY + (unit * 30));
                canvas.drawPath(path, paint);

                canvas.drawLine(offsetX1, offsetY + (unit * 6), offsetX1 + (unit * 20), offsetY - (unit * 6), paint);
                canvas.drawLine((offsetX1 - (unit * 8)), offsetY + (unit * 3 / 4.0f), offsetX1 + (unit * 12.5f), offsetY - (unit * 10.5f), paint);
                canvas.drawLine((offsetX1 - (unit * 5)), offsetY + (unit * 2.75f), offsetX1 + (unit * 15), offsetY - (unit * 9), paint);
                canvas.drawLine((offsetX1 - (unit * 2.5f)), offsetY + (unit * 4.5f), offsetX1 + (unit * 17.5f), offsetY - (unit * 7.5f), paint);

                int startY = (int) (unit * 2.75f);
                while (startY <= 22 * unit) {
                    canvas.drawLine((offsetX1 - (unit * 10)), offsetY + startY, offsetX1, offsetY + startY + (unit * 6.25f), paint);
                    startY += unit * 3;
                }
                int startY2 = (int) (-unit * 2.5f);
                while (startY2 <= unit * 6) {
                    canvas.drawLine(offsetX1 + (unit * 20), (offsetY + startY2) - (unit / 2), offsetX1 + (unit * 10), offsetY + startY2 + (unit * 5.5f), paint);
                    startY2 += unit * 3;
                }
                canvas.drawLine(offsetX1 + (unit * 10), offsetY + (unit * 12), offsetX1 + (unit * 10), offsetY, paint);
                canvas.drawLine(offsetX1 + (unit * 7.5f), offsetY + (unit * 25.5f), offsetX1 + (unit * 7.5f), offsetY + (unit * 1.5f), paint);
                canvas.drawLine(offsetX1 + (unit * 5), offsetY + (unit * 27), offsetX1 + (unit * 5), offsetY + (unit * 3), paint);
                canvas.drawLine(offsetX1 + (unit * 2.5f), offsetY + (unit * 28.5f), offsetX1 + (unit * 2.5f), offsetY + (unit * 4.5f), paint);
                canvas.restore();

                offsetY += unit * 36;
            }
            // Columns step 60 units, at most one view width: for width 1080 anchors sit at -108
            // and 972, and the next, 2052, exceeds the 1620 bound.
            offsetX1 += unit * 60;
        }
    }
}
