/*
 * Draws a repeating lattice of nested diamonds on a black background. Cells in a first pass get
 * three stroked outlines, a filled core and a black cross, while cells in a second, offset pass
 * get two outlines, the core and the cross. The constructor derives unit from the width and
 * creates one Paint and one Path, which onDraw reuses for every shape by resetting the path and
 * re-setting the paint's colour, width and style per cell. colorPair is built from colorSuffix or
 * taken from getPossibleColorList, setBrightness replaces it and invalidates, and drawing reads
 * only its first entry.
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


public final class DiamondGridView2 extends ColorPickerBase {

    public final String colorSuffix;
    public int width, height;
    public Path path;
    public int unit;
    public Paint paint;
    public int lineWidth, halfOffset;
    public String[] colorPair;

    public DiamondGridView2(int width, int height, int IdColor, Context context, String colorSuffix) {
        super(context);

        // When either dimension is zero, unit, path and paint keep their defaults (0 and null);
        // onDraw uses all three, so both sizes must be nonzero before the view draws.
        if (width != 0 && height != 0) {
            this.width = width;
            this.height = height;

            // Width over 60, truncated: a 600 px width gives 10, and every size and step in onDraw
            // is a multiple of this value.
            unit = (int) ((double) this.width / 60);

            path = new Path();
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((unit * 3) / 4f); // Scale based on square width
        }
        this.colorSuffix = colorSuffix;

        // A -1 id with a suffix builds one colour from the suffix using 10, the same value
        // getDefaultBrightness returns. Otherwise the id picks a list entry, and an out-of-range
        // id falls back to the first entry.
        if (IdColor == -1 && colorSuffix != null) {
            colorPair = new String[]{
                ViewUtils.appendValueText(10, new StringBuilder("#"), colorSuffix)
            };
        } else {
            List<String[]> colors = getPossibleColorList();
            colorPair = (colors != null && IdColor >= 0 && IdColor < colors.size())
                ? colors.get(IdColor)
                : colors.get(0);
        }
    }

    @Override public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public final void setBrightness(int percent) {
        String alpha = LauncherHelper.percentToHexAlpha(percent);
        colorPair = new String[]{"#" + alpha + colorSuffix};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[] { "000000", "ffffff" });
        list.add(new String[] { "008000", "ffffff" });
        list.add(new String[] { "0D000000", "ffffff" });
        return list;
    }

    @Override
    public final void onColorChanged() {}

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // Draw the diamond pattern
        for (int y = -(unit / 2); y <= (height * 3) / 2; y += unit * 20) {
            // Rows start half a unit above the top and columns start at 9.5 units, stepping 20
            // units up to 1.5 times the view size, so cells past the edges are still drawn and
            // clipped. With unit 10, centres fall at x = 95, 295, 495 and y = -5, 195, 395.
            for (int x = (int) (unit * 9.5); x <= (width * 3) / 2; x += unit * 20) {
                int currentSize = unit * 10;

                // For unit 10: currentSize 100, lineWidth 33 and halfOffset 16 + 100 = 116. The
                // outlines then have half-diagonals 100, 67 and 34, and the cross reaches 16 px
                // past the outer tips.
                lineWidth = currentSize / 3;
                halfOffset = (lineWidth / 2) + currentSize;

                // Colour, width and style are set again for every cell because the previous cell's
                // cross left the paint black, 2 px wide.
                paint.setColor(Color.parseColor(colorPair[0]));
                paint.setStrokeWidth(lineWidth / 3f);
                paint.setStyle(Paint.Style.STROKE);

                // Each diamond is its top, left, bottom and right tips, returned to the top and
                // closed so the contour joins there instead of ending in two caps.
                path.reset();
                path.moveTo(x, y - currentSize);
                path.lineTo(x - currentSize, y);
                path.lineTo(x, y + currentSize);
                path.lineTo(x + currentSize, y);
                path.lineTo(x, y - currentSize);
                path.close();
                canvas.drawPath(path, paint);

                int nextSize = currentSize - lineWidth;
                path.reset();
                path.moveTo(x, y - nextSize);
                path.lineTo(x - nextSize, y);
                path.lineTo(x, y + nextSize);
                path.lineTo(x + nextSize, y);
                path.lineTo(x, y - nextSize);
                path.close();
                canvas.drawPath(path, paint);

                currentSize = nextSize - lineWidth;
                path.reset();
                path.moveTo(x, y - currentSize);
                path.lineTo(x - currentSize, y);
                path.lineTo(x, y + currentSize);
                path.lineTo(x + currentSize, y);
                path.lineTo(x, y - currentSize);
                path.close();
                canvas.drawPath(path, paint);

                // The core's half-diagonal comes from ViewUtils.mulDivAdd on lineWidth and the
                // innermost size. It is filled, and then the style goes back to STROKE for the
                // cross.
                int oldSize = ViewUtils.mulDivAdd(lineWidth, 3, 4, currentSize);
                paint.setStyle(Paint.Style.FILL);

                path.reset();
                path.moveTo(x, y - oldSize);
                path.lineTo(x - oldSize, y);
                path.lineTo(x, y + oldSize);
                path.lineTo(x + oldSize, y);
                path.lineTo(x, y - oldSize);
                path.close();
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);

                paint.setColor(Color.parseColor("#000000"));
                paint.setStrokeWidth(2);

                canvas.drawLine(x, y - halfOffset, x, y + halfOffset, paint);
                canvas.drawLine(x - halfOffset, y, x + halfOffset, y, paint);
            }

        }

        // Second pass: rows start at 9.5 units and columns at 0, so these cells sit about half a
        // step off the first pass's cells. They skip the outermost outline and begin at nextSize.
        for (int y = (int) (unit * 9.5); y <= (height * 3) / 2; y += unit * 20) {
            for (int x = 0; x <= (width * 3) / 2; x += unit * 20) {
                int currentSize = unit * 10;

                lineWidth = currentSize / 3;
                halfOffset = (lineWidth / 2) + currentSize;

                paint.setColor(Color.parseColor(colorPair[0]));
                paint.setStrokeWidth(lineWidth / 3f);
                paint.setStyle(Paint.Style.STROKE);

                int nextSize = currentSize - lineWidth;
                path.reset();
                path.moveTo(x, y - nextSize);
                path.lineTo(x - nextSize, y);
                path.lineTo(x, y + nextSize);
                path.lineTo(x + nextSize, y);
                path.lineTo(x, y - nextSize);
                path.close();
                canvas.drawPath(path, paint);

                currentSize = nextSize - lineWidth;
                path.reset();
                path.moveTo(x, y - currentSize);
                path.lineTo(x - currentSize, y);
                path.lineTo(x, y + currentSize);
                path.lineTo(x + currentSize, y);
                path.lineTo(x, y - currentSize);
                path.close();
                canvas.drawPath(path, paint);

                int oldSize = ViewUtils.mulDivAdd(lineWidth, 3, 4, currentSize);
                paint.setStyle(Paint.Style.FILL);

                path.reset();
                path.moveTo(x, y - oldSize);
                path.lineTo(x - oldSize, y);
                path.lineTo(x, y + oldSize);
                path.lineTo(x + oldSize, y);
                path.lineTo(x, y - oldSize);
                path.close();
                canvas.drawPath(path, paint);
                paint.setStyle(Paint.Style.STROKE);

                paint.setColor(Color.parseColor("#000000"));
                paint.setStrokeWidth(2);

                canvas.drawLine(x, y - halfOffset, x, y + halfOffset, paint);
                canvas.drawLine(x - halfOffset, y, x + halfOffset, y, paint);

            }

        }
    }
}
