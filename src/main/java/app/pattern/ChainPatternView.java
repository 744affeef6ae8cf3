/*
 * Fills the view black and covers it with rows of filled pill shapes in one color, each tilted 15
 * degrees counterclockwise about its own centre. The constructor picks the color and derives a
 * grid unit from the width, and onDraw lays the pills out on that grid. setBrightness replaces the
 * color with one built from hexSuffix and calls invalidate so onDraw repaints with it.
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

public final class ChainPatternView extends ColorPickerBase {

    public String[] colors;
    public final String hexSuffix;

    public ChainPatternView(
            final int w,
            final int h,
            final int c,
            final Context context,
            final String suffix) {

        super(context);

        this.hexSuffix = suffix;

        // getPossibleColorList has a single entry, so every case except -1 with a suffix gets that
        // entry, including out-of-range c and -1 with a null suffix.
        if (c == -1 && this.hexSuffix != null) {

            this.colors = new String[]{ViewUtils.appendValueText(10, new StringBuilder("#"), this.hexSuffix)};

        } else {

            final List<String[]> list = this.getPossibleColorList();

            this.colors = list != null && c >= 0 && c < list.size() ? list.get(c) : list.get(0);
        }

        this.width = w;
        this.height = h;

        // This is integer division, so w = 700 gives unit 20, and so does w = 710.
        this.unit = w / 35;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    public final int width;
    public final int height;
    public final int unit;

    public final Paint paint;
    public final Path path;

    @Override
    public final void setBrightness(final int newAlpha) {

        this.colors = new String[]{'#' + LauncherHelper.percentToHexAlpha(newAlpha) + this.hexSuffix};

        this.invalidate();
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

        final List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#1A00ff00"});

        return list;
    }

    @Override
    public final void onDraw(final Canvas canvas) {

        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        Paint paint = this.paint;

        Path path = this.path;

        // Each row starts further left and each pill in a row sits higher, giving a diagonal chain
        float rowShift = 0F;

        // With w = 700 and h = 1200 (unit 20), y starts at -100 and steps by 90 while y ≤ 1640,
        // which gives 20 rows. In each row x steps by 140 while x ≤ 840, which gives 6 pills in
        // the first row, and each pill sits 40 higher than the one before it.
        for (float y = -this.unit * 5;
                y <= this.unit * 4.5 + (this.width / 2.0F + this.height);
                rowShift = (float) (this.unit * 2.9 + rowShift), y = (float) (this.unit * 4.5 + y)) {

            float yShift = 0F;

            for (float x = this.unit * 3.5F - rowShift; x <= this.unit * 7 + this.width;
                    x += (float) (this.unit * 7), yShift += (float) (this.unit * 2)) {

                final float rotY = this.unit * 6.36F + y - yShift;

                final float radius = this.unit;

                final int fillColor = Color.parseColor(this.colors[0]);

                // save and restore keep each rotation local to one pill; without restore the
                // rotations would pile up across the loop.
                canvas.save();

                canvas.rotate(-15, x, rotY);

                // reset also clears the anti-alias flag given in the constructor, which is why it
                // is set again on the next line.
                paint.reset();
                paint.setAntiAlias(true);

                paint.setStrokeWidth(radius / 4F);

                paint.setStyle(Paint.Style.FILL);

                paint.setColor(fillColor);

                path.reset();

                final float shapeWidth = radius * 2F;

                final float leftX = x - shapeWidth;
                final float top = rotY - radius;
                final float bottom = rotY + radius;

                // left half circle
                path.addArc(leftX - radius, top, leftX + radius, bottom, 90F, 180F);
                path.lineTo(leftX, top);

                final float rightX = shapeWidth + x;

                path.lineTo(rightX, top);

                // right half circle
                path.addArc(rightX - radius, top, rightX + radius, bottom, 270F, 180F);
                // addArc opens a new contour, so the pill is two contours, each closed by the same
                // diagonal from (leftX, bottom) to (rightX, top). Filled together they cover both
                // caps and the middle rectangle, spanning x − 3·radius to x + 3·radius.
                path.lineTo(leftX, bottom);

                canvas.drawPath(path, paint);

                canvas.restore();
            }
        }
    }
}
