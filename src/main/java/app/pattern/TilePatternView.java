/*
 * Fills the view with a staggered grid of small outlined tiles on black. onDraw walks rows and
 * columns in steps of four units, shifting every other row by half a step, and calls drawTile at
 * each position. drawTile draws a filled triangle, a black stroked outline and a colored stroked
 * outline through one shared Path. It ends with the paint colored colors[0], which the next tile's
 * fill relies on. Only colors[0] is read, and setBrightness replaces it and invalidates.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.config.LauncherHelper;
import app.util.ViewUtils;

public final class TilePatternView extends ColorPickerBase {
    @Override
    public final void setBrightness(int brightness) {
        this.colors = new String[] { "#" + LauncherHelper.percentToHexAlpha(brightness) + suffix, };
        invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    public final Paint paint;

    public final String suffix;
    public final int width, height, unit;
    public String[] colors;

    public final Path path;

    public TilePatternView(int width, int height, int colorIndex, Context context, String suffix) {
        super(context);
        this.suffix = suffix;
        // The preset list has a single entry, so every other colorIndex resolves to it.
        if (colorIndex == -1 && suffix != null) {
            this.colors = new String[] { ViewUtils.appendValueText(10, new StringBuilder("#"), suffix), };
        } else {
            List<String[]> list = getPossibleColorList();
            if (list != null) {
                if (colorIndex >= 0 && colorIndex < list.size()) {
                    this.colors = list.get(colorIndex);
                } else {
                    this.colors = list.get(0);
                }
            } else {
                this.colors = list.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // Integer division: width 700 gives unit 20, so tiles are 40 px and are placed every 80
        // px.
        unit = width / 35;

        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }


    /**
     * For startX 0, startY 0 and size 40: innerX 20, middleY 40, outerX 60, rightEdgeX 40, bottom
     * 80 and leftX -20. The shape reaches from size/2 left of startX to 1.5*size right of it, and
     * down to startY + 2*size.
     */
    public final void drawTile(Canvas canvas, int startX, int startY, int size, Paint paint) {
        // The fill uses the paint's current color. That is colors[0], set by onDraw and restored
        // at the end of each earlier drawTile call.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        float left = startX;
        float halfSize = size / 2.0f;
        float innerX = left + halfSize;
        float middleY = startY + size;
        path.moveTo(innerX, middleY);
        float outerX = size * 3 / 2.0f + left;
        path.lineTo(outerX, middleY);
        float rightEdgeX = startX + size;
        float bottom = size * 2 + startY;
        // In the example this fills the triangle (20,40), (60,40), (40,80).
        path.lineTo(rightEdgeX, bottom);
        path.close();
        canvas.drawPath(path, paint);

        // The black outline is drawn before the colored one, so the colored stroke lies on top
        // where they overlap.
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        float top = startY;
        path.moveTo(left, top);
        path.lineTo(rightEdgeX, top);
        path.lineTo(outerX, middleY);
        // lineToTwiceDiff receives path and returns the x coordinate that both outlines use as
        // bottomX; leftY below comes from the same helper.
        float bottomX = ViewUtils.lineToTwiceDiff(path, innerX, middleY, left, bottom, startX, size);
        path.lineTo(bottomX, bottom);
        float leftX = left - halfSize;
        float leftY = ViewUtils.lineToTwiceDiff(path, leftX, middleY, bottomX, top, startY, size);
        path.lineTo(leftX, leftY);
        path.lineTo(left, top);
        canvas.drawPath(path, paint);

        // The colored outline passes through the same corner points plus the inner ones, so it
        // traces interior lines that the black pass does not.
        paint.setColor(Color.parseColor(colors[0]));

        path.reset();
        path.moveTo(left, top);
        path.lineTo(rightEdgeX, top);
        path.lineTo(outerX, middleY);

        path.lineTo(innerX, middleY);
        path.lineTo(left, bottom);
        path.lineTo(bottomX, bottom);
        path.lineTo(leftX, middleY);

        path.lineTo(bottomX, top);

        path.lineTo(leftX, leftY);
        path.lineTo(left, top);
        canvas.drawPath(path, paint);
    }
    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> strings = new LinkedList<>();
        strings.add(new String[]{ "#3300ff00", "#1A00ff00",});
        return strings;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        // This stroke width applies to both outline passes in drawTile; with unit 20 it is about
        // 3.3 px.
        paint.setStrokeWidth(unit / 6f);
        paint.setColor(Color.parseColor(colors[0]));
        int tempY = 0;
        int tempX;
        // The bounds reach four units past the bottom and eight past the right, and columns start
        // four units left of 0, so tiles are also drawn across the edges.
        int height = this.height + unit * 4;
        int width = this.width + unit * 8;
        int unit = this.unit;
        int lineNumber =  0;
        while (tempY < height) {
            tempX = -unit * 4;
            while (tempX < width) {
                // Even rows place tiles at tempX and odd rows at tempX + 2*unit, half the column
                // step. With unit 20, row 0 gets x = -80, 0, 80, … and row 1 gets -40, 40, 120, …
                if (lineNumber % 2 == 0) {
                    drawTile(canvas, tempX, tempY, unit * 2, paint);
                }
                if (lineNumber % 2 == 1) {
                    drawTile(canvas, tempX + unit * 2, tempY, unit * 2, paint);
                }
                tempX += unit * 4;
            }
            tempY += unit * 4;
            lineNumber ++;
        }
    }
}
