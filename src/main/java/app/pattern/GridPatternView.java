/*
 * Draws a fixed picture on a black background in the single color colors[0]: closely spaced
 * vertical lines, three filled polygons whose top edges dip into a point below the centre, and
 * four arrow shapes. Every size is a multiple of unit, one thirty-fifth of the width, so the
 * picture scales with the view. onDraw and both arrow helpers share one Paint and one Path and
 * reset both before each shape, so no shape inherits settings from an earlier one. setBrightness
 * rebuilds the color from hexSuffix and asks for a redraw.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;

public final class GridPatternView extends ColorPickerBase {
    public final Path path;
    public final String hexSuffix;
    public String[] colors;
    public final Paint paint;
    public final int width;
    public final int height;
    public final int unit;

    public GridPatternView(int width, int height, int patternType, Context context, String baseColor) {
        super(context);
        this.hexSuffix = baseColor;
        // A custom color is used only when patternType is -1 and baseColor is set. The 5 passed
        // here is the value getDefaultBrightness returns. onDraw parses colors[0] with
        // Color.parseColor, so the text must be a form that parser accepts.
        if (patternType == -1 && baseColor != null) {
            this.colors = new String[]{ViewUtils.appendValueText(5, new StringBuilder("#"), baseColor)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // Any out-of-range patternType falls back to entry 0.
            if (colorList == null || patternType < 0 || patternType >= colorList.size()) {
                colors = colorList.get(0);
            } else {
                colors = colorList.get(patternType);
            }
        }
        this.width = width;
        this.height = height;
        // Integer division: a width of 700 gives unit 20, and any width of 34 or less gives 0,
        // which zeroes every unit-based offset and corner radius.
        this.unit = width / 35;
        this.paint = new Paint(1);
        this.path = new Path();
    }

    /**
     * Fills a region whose upper edge starts at x = -4 unit, dips to a flat point 10 arrowSize
     * below the centre and rises to the right; the region reaches down to height + 8 unit. The
     * canvas is rotated 180 degrees about (centerX, centerY) first, so on screen the point faces
     * up with the region above it. save and restore keep the rotation out of later drawing.
     */
    public final void drawPointedArrow(int centerX, int centerY, int arrowSize, int color, Canvas canvas) {
        canvas.save();
        canvas.rotate(180, centerX, centerY);
        Paint paint = this.paint;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setPathEffect(new CornerPathEffect(arrowSize * 5));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(arrowSize / 4.0f);
        Path path = this.path;
        path.reset();
        // With centerX 400, centerY 300 and arrowSize 20, the edge starts at y 100, the shoulders
        // sit at y 40 and x 120 and 680, and the tip spans x 350 to 450 at y 500. The rotation
        // maps that tip to y 100.
        float baseY = centerY - 10 * arrowSize;
        float shoulderY = centerY - 13 * arrowSize;
        float tipLeftX = centerX - 2.5f * arrowSize;
        float tipY = centerY + 10 * arrowSize;
        float tipRightX = centerX + 2.5f * arrowSize;
        // leftX, rightX and bottomY are absolute rather than offsets from centerX, so where they
        // land after the rotation depends on where the arrow is centred.
        float leftX = -4 * this.unit;
        path.moveTo(leftX, baseY);
        path.lineTo(centerX - 14 * arrowSize, shoulderY);
        path.lineTo(tipLeftX, tipY);
        path.lineTo(tipRightX, tipY);
        path.lineTo(centerX + 14 * arrowSize, shoulderY);
        float rightX = 15 * this.unit + this.width;
        path.lineTo(rightX, baseY);
        path.lineTo(rightX, baseY);
        float bottomY = 8 * this.unit + this.height;
        path.lineTo(rightX, bottomY);
        path.lineTo(rightX, bottomY);
        path.lineTo(leftX, bottomY);
        path.lineTo(leftX, bottomY);
        path.lineTo(leftX, baseY);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    /**
     * Same construction and rotation as drawPointedArrow, but shallower: a 6-arrowSize tip 8 below
     * the centre, the left side anchored at x 0, and the region running up to y 0, so after the
     * turn it lies below the upward point.
     */
    public final void drawFlatArrow(int centerX, int centerY, int arrowSize, int color, Canvas canvas) {
        canvas.save();
        canvas.rotate(180, centerX, centerY);
        Paint paint = this.paint;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setPathEffect(new CornerPathEffect(arrowSize * 5));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(arrowSize / 4.0f);
        Path path = this.path;
        path.reset();
        float top = centerY - 8 * arrowSize;
        float y2 = centerY - 11 * arrowSize;
        float x1 = centerX - 14 * arrowSize;
        float y3 = centerY + 8 * arrowSize;
        float x2 = centerX - 3 * arrowSize;
        float x3 = centerX + 3 * arrowSize;
        float x4 = centerX + 14 * arrowSize;
        float y4 = centerY - 10 * arrowSize;
        float x5 = 15 * this.unit + this.width;
        path.moveTo(0.0f, top);
        path.lineTo(x1, y2);
        path.lineTo(x2, y3);
        path.lineTo(x3, y3);
        path.lineTo(x4, y2);
        path.lineTo(x5, y4);
        path.lineTo(x5, y4);
        path.lineTo(x5, 0.0f);
        path.lineTo(x5, 0.0f);
        path.lineTo(0.0f, 0.0f);
        path.lineTo(0.0f, 0.0f);
        path.lineTo(0.0f, top);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public final void setBrightness(int progress) {
        // Replaces colors with one entry built from the alpha text for progress and the stored
        // base color; invalidate then schedules onDraw to use it.
        this.colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(progress) + this.hexSuffix};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 5;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
        // A single row of five colors, so 0 is the only in-range patternType; onDraw paints
        // everything with the first entry.
        list.add(new String[]{"#ff66ff", "#ff66ff", "#ffff00", "#ffff00", "#ffff00"});
        return list;
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        Paint paint = this.paint;
        // Spacing and thickness scale with unit: unit 20 gives 1.25-pixel lines every 2.5 pixels,
        // starting at x 1.
        paint.setStrokeWidth(unit / 16.0f);
        paint.setColor(Color.parseColor(colors[0]));

        float x = 1.0f;
        // a zero unit (width below 35) would never advance the line position
        while (unit > 0 && x <= width) {
            canvas.drawLine(x, 0.0f, x, height, paint);
            x += unit / 8.0f;
        }

        int abovePathColor = Color.parseColor(colors[0]);
        // Clears the line settings so they do not carry into the filled shapes.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(abovePathColor);
        paint.setPathEffect(new CornerPathEffect(unit * 5));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 4.0f);
        Path path = this.path;
        path.reset();
        // First polygon: fills everything below an edge that starts 8 units above the middle, dips
        // to a 5-unit-wide point 10 units below it and climbs back to the right edge. height / 2
        // and width / 2 round down before the float offsets are added.
        path.moveTo(0.0f, height / 2 - unit * 8.0f);
        path.lineTo(width / 2 - unit * 16.0f, height / 2 - unit * 6.8f);
        path.lineTo(width / 2 - unit * 2.5f, height / 2 + unit * 10.0f);
        path.lineTo(width / 2 + unit * 2.5f, height / 2 + unit * 10.0f);
        path.lineTo(width / 2 + unit * 16.0f, height / 2 - unit * 8.0f);
        path.lineTo(width, height / 2 - unit * 8.0f);
        path.lineTo(width, height / 2 - unit * 8.0f);
        path.lineTo(width, height);
        path.lineTo(width, height);
        path.lineTo(0.0f, height);
        path.lineTo(0.0f, height);
        path.lineTo(0.0f, height / 2 - unit * 8.0f);
        canvas.drawPath(path, paint);

        // Second polygon repeats the first one's left slope and adds a lobe under the left of the
        // point, reaching 12.3 units below the middle.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(abovePathColor);
        paint.setPathEffect(new CornerPathEffect(unit * 5));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 4.0f);
        path.reset();
        path.moveTo(0.0f, height / 2 - unit * 8.0f);
        path.lineTo(width / 2 - unit * 16.0f, height / 2 - unit * 6.8f);
        path.lineTo(width / 2 - unit * 4.5f, height / 2 + unit * 8.0f);
        path.lineTo(width / 2 - unit * 2.0f, height / 2 + unit * 9.6f);
        path.lineTo(width / 2 - unit * 2.0f, height / 2 + unit * 9.6f);
        path.lineTo(width / 2 - unit * 3.0f, height / 2 + unit * 12.3f);
        path.lineTo(width / 2 - unit * 3.0f, height / 2 + unit * 12.3f);
        path.lineTo(width / 2 - unit * 12.0f, height / 2 + unit * 8.0f);
        path.lineTo(0.0f, height / 2 - unit * 8.0f);
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(abovePathColor);
        paint.setPathEffect(new CornerPathEffect(unit * 5));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unit / 4.0f);
        // Third polygon starts at the bottom of that lobe, follows the first one's right slope to
        // the right edge, and returns through a point 13 units below the middle.
        path.reset();
        path.moveTo(width / 2 - unit * 3.0f, height / 2 + unit * 12.3f);
        path.lineTo(width / 2 - unit * 2.0f, height / 2 + unit * 9.6f);
        path.lineTo(width / 2 - unit * 2.0f, height / 2 + unit * 9.6f);
        path.lineTo(width / 2 + unit * 2.5f, height / 2 + unit * 10.0f);
        path.lineTo(width / 2 + unit * 16.0f, height / 2 - unit * 8.0f);
        path.lineTo(width, height / 2 - unit * 8.0f);
        path.lineTo(width, height / 2 - unit * 8.0f);
        path.lineTo(width, height / 2 + unit);
        path.lineTo(width, height / 2 + unit);
        path.lineTo(width / 2 + unit * 4, height / 2 + unit * 13);
        path.lineTo(width / 2 - unit * 3, height / 2 + unit * 12.3f);
        canvas.drawPath(path, paint);

        // Arrows are drawn last so they paint over the polygons; each helper rotates and restores
        // the canvas itself.
        drawPointedArrow(width / 2 + unit * 7, height / 2, unit, Color.parseColor(colors[0]), canvas);
        drawFlatArrow(width / 2 + unit * 6, height / 2 + unit * 2, unit, Color.parseColor(colors[0]), canvas);
        drawFlatArrow(width / 2 + unit * 2, height / 2 + unit * 5, unit, Color.parseColor(colors[0]), canvas);
        drawPointedArrow(width / 2 - unit, height / 2 + unit * 5, unit, Color.parseColor(colors[0]), canvas);
    }
}
