/*
 * Draws a static figure on black: two fans of lines, from the top-left and bottom-left corners to
 * points down the right edge. Over them come a right-pointing triangle with an inner chevron, and
 * six dots at the triangle's corners and chevron points. All positions are integer fractions of
 * the width and height given to the constructor, where the triangle path is built once. Both
 * paints take their color from colors[0] at each draw, so setBrightness only replaces the single
 * color string and invalidates.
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

public final class RadialGridView extends ColorPickerBase {
    public final int height;
    public final int width;
    public final String suffix;
    public String[] colors;

    public RadialGridView(int width, int height, int colorIndex, Context context, String suffix) {
        super(context);
        System.currentTimeMillis();
        this.suffix = suffix;
        // Any other case takes a preset, and index 0 is used when colorIndex is out of range.
        if (colorIndex == -1 && suffix != null) {
            this.colors = new String[] { ViewUtils.appendValueText(20, new StringBuilder("#"), suffix) };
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
        // Integer division throughout: width 700 and height 400 give unit 20, marginX 40, radius
        // 10, centerX 233, arrowWidth 87, marginY 200, topBottomMargin 100, internalPadding 57 and
        // gridPadding 50.
        int unit = width / 35;
        marginX = unit * 2;
        radius = unit / 2;
        centerX = width / 3;
        arrowWidth = width / 8;
        marginY = height / 2;
        topBottomMargin = height / 4;
        internalPadding = height / 7;
        gridPadding = height / 8;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        ViewUtils.applyPaintColor(colors[0], paint, 2.0f);

        // set copies every attribute of paint, so markerPaint starts as a copy of paint before its
        // own color call and its fill-and-stroke style are applied.
        markerPaint = ViewUtils.styleAndNewPaint(paint, Paint.Style.STROKE, 1);
        markerPaint.set(paint);
        ViewUtils.applyPaintColor(colors[0], markerPaint, 10.0f);
        markerPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        rowPath = new Path();
        colPath = new Path();
        trianglePath = new Path();

        // The outer triangle has its left edge at x = 2*unit from h/4 to 3h/4 and its apex at
        // (w/3, h/2). With the sizes above that is (40,100), (40,300) and (233,200).
        trianglePath.moveTo(unit * 2, height / 4);
        trianglePath.lineTo(unit * 2, height - height / 4);
        trianglePath.lineTo(width / 3, height / 2);

        trianglePath.lineTo(unit * 2, height / 4);

        // A second contour, left open: a chevron from (40,150) to (146,200) to (40,250), with its
        // tip arrowWidth left of the apex.
        trianglePath.moveTo(unit * 2, (height / 4) + height / 8);
        trianglePath.lineTo(width / 3 -  (width) / 8, height / 2);
        trianglePath.lineTo(unit * 2, height - (height / 4) - height / 8);

    }

    public final Paint paint;
    public final Paint markerPaint;
    public final Path rowPath;
    public final Path colPath;
    public final Path trianglePath;

    @Override
    public final void setBrightness(int brightness) {
        this.colors = new String[] { "#" + LauncherHelper.percentToHexAlpha(brightness) + suffix };
        invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {

        List<String[]> strings = new LinkedList<>();
        strings.add(new String[]{ "#260BD318" });
        strings.add(new String[]{ "#26FFCD02" });
        strings.add(new String[]{ "#26FF0000" });
        strings.add(new String[]{ "#2687CEFA" });
        strings.add(new String[]{ "#2601FDD7" });
        strings.add(new String[]{ "#26FF2D55" });
        strings.add(new String[]{ "#26C86EDF" });
        strings.add(new String[]{ "#26808000" });
        strings.add(new String[]{ "#26F0A30A" });
        strings.add(new String[]{ "#26A04000" });
        strings.add(new String[]{ "#26CCCCCC" });
        strings.add(new String[]{ "#2676608A" });
        strings.add(new String[]{ "#2687794E" });
        strings.add(new String[]{ "#26D80073" });
        strings.add(new String[]{ "#266D8764" });
        strings.add(new String[]{ "#26825A2C" });
        strings.add(new String[]{ "#264d79ff" });
        strings.add(new String[]{ "#26ff6600" });
        strings.add(new String[]{ "#266A00FF" });
        strings.add(new String[]{ "#261BA1E2" });
        return strings;
    }
    public final int marginX;
    public final int radius;

    public final int centerX;
    public final int arrowWidth;

    public final int marginY;
    public final int topBottomMargin;
    public final int internalPadding;
    public final int gridPadding;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Colors are set again on every draw because the constructor's applyPaintColor calls ran
        // only once, before any setBrightness.
        paint.setColor(Color.parseColor(colors[0]));

        markerPaint.setColor(Color.parseColor(colors[0]));
        canvas.drawColor(Color.BLACK);
        // Eight lines fan out from the top-left corner to the right edge, ending at y = 0,
        // internalPadding, up to 7*internalPadding (0 to 399 for height 400).
        for (int y = 0; y < 8; y ++) {
            rowPath.reset();
            rowPath.moveTo(0, 0);
            rowPath.lineTo(width, y * internalPadding);
            canvas.drawPath(rowPath, markerPaint);
        }

        // Eight lines fan out from the bottom-left corner to the right edge, ending at 8 down to 1
        // times internalPadding. With height 400 the first end point, 456, lies below the bottom
        // edge.
        for (int y = 8; y > 0; y --) {
            colPath.reset();
            colPath.moveTo(0, height);
            colPath.lineTo(width, y * internalPadding);
            canvas.drawPath(colPath, markerPaint);
        }


        // left

        canvas.drawCircle(marginX, topBottomMargin, radius, markerPaint);

        // This dot and the three beside it sit on the triangle's two left corners and on the
        // chevron's two ends.
        canvas.drawCircle(marginX, height - topBottomMargin, radius, markerPaint);

        canvas.drawCircle(marginX, topBottomMargin + gridPadding, radius, markerPaint);

        canvas.drawCircle(marginX, height - topBottomMargin - gridPadding, radius, markerPaint);

        // right
        canvas.drawCircle(centerX, marginY, radius, markerPaint);

        // Together with the dot above, this marks the triangle's apex (centerX, marginY) and the
        // chevron tip, arrowWidth to its left.
        canvas.drawCircle(centerX - arrowWidth, marginY, radius, markerPaint);


        // The triangle is drawn last with paint, so it lies over the rays and dots.
        canvas.drawPath(trianglePath, paint);


    }
}
