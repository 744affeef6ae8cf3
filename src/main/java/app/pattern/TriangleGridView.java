/*
 * Draws a fixed lattice of striped square frames in one colour over a black background, as a
 * ColorPickerBase view. The constructor picks the colour string from the pod index or the given
 * pod colour. setBrightness swaps it for one built from the brightness and the stored suffix, then
 * invalidates. onDraw walks 5 rows by 3 columns of frame centres and fills every stripe with the
 * shared path and paint. Each frame has four sides; in each side, stripes run from an outer edge
 * nine steps out to the two diagonals through the centre.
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


/**
 * The only geometry input is cellSize, so every frame scales with the width given at construction,
 * and nothing is recomputed on layout.
 */
public final class TriangleGridView extends ColorPickerBase {

    /**
     * Grid unit in pixels; the stripe step is 1.04 times this and the frame spacing is 18.6 times
     * this.
     */
    public final int cellSize;
    /**
     * Colour strings for Color.parseColor; onDraw reads only index 0, so a one-element array is
     * enough.
     */
    public String[] colors;
    public final Path path;
    public final Paint paint;
    /**
     * Colour tail that setBrightness appends after the alpha hex it computes; it holds whatever
     * pod colour the constructor received, null included.
     */
    public final String suffix;

    /**
     * Index -1 together with a non-null colour selects a single custom colour; every other
     * combination picks an entry from getPossibleColorList.
     */
    public TriangleGridView(int wallpaperWidth, int podIndex, Context context, String podColor) {
        super(context);
        // Integer division: a width of 1080 gives 30, and widths under 35 give 0, which collapses
        // every stripe to a point.
        int cellSize = wallpaperWidth / 35;

        suffix = podColor;
        // The custom colour is built from "#", the value 10 and podColor by
        // ViewUtils.appendValueText, and stored as the sole entry.
        if(podIndex == -1 && podColor != null){
            colors = new String[]{ViewUtils.appendValueText(10, new StringBuilder("#"), podColor)}; // Primary color
        }else {
            final List<String[]> colorList = getPossibleColorList();
            // An index outside the list falls back to the first entry; with the one-entry list
            // below, every index resolves to the same colours.
            if(colorList == null || podIndex < 0 || podIndex >= colorList.size()){
                colors = colorList.get(0);
            }else {
                colors = colorList.get(podIndex);
            }
        }
        this.cellSize = cellSize;
        path = new Path();
        // The anti-alias flag here is cleared by the paint.reset() calls in onDraw and set again
        // there.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void setBrightness(int brightness) {
        // Replaces colours with one string: "#", then the hex alpha from
        // LauncherHelper.percentToHexAlpha, then suffix. invalidate then schedules onDraw with the
        // new colour.
        colors = new String[]{"#"+LauncherHelper.percentToHexAlpha(brightness)+ suffix};
        this.invalidate();
    }

    @Override
    public final void onColorChanged() {}

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> ret = new LinkedList<>();
        ret.add(new String[]{"#1A00ff00"});
        return ret;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The canvas is cleared to opaque black before any stripe, so the stripe colour's alpha
        // blends only against black.
        canvas.drawColor(0xFF000000);

        //
        // Triangle的形状
        //
        float startY = 0;
        // The float counter runs exactly five times (1 to 5); each pass draws one row of frames at
        // startY and then moves startY down.
        for (float i = 1; i <= 5; i++) {
            int startX = 0;
            // Three frame centres per row; startX restarts at 0 for each row.
            for (int j = 1; j <= 3; j++) {
                // The same Path and Paint objects are reused for every shape, which avoids
                // allocation inside onDraw, so each shape must reset the path before it is built.
                Path path = this.path;
                Paint paint = this.paint;

                //
                // 左上角
                //
                {
                    // Top side of the frame centred at (startX, startY): vertical stripes hang
                    // from y = startY − 9·size down to the two diagonals through the centre.
                    float x = startX;
                    // With cellSize 30, size is 31.2, so this side reaches 9·31.2 = 280.8 px above
                    // the centre.
                    float size = cellSize * 1.04f;
                    // reset clears colour, style and the anti-alias flag, so the three setters
                    // that follow restore them; every side repeats this block.
                    paint.reset();
                    paint.setAntiAlias(true);
                    // Parsed on every side of every frame, so an invalid colour string throws here
                    // during drawing.
                    paint.setColor(Color.parseColor(colors[0]));
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    // The first piece is a triangle: two points on the top edge at x−9·size and
                    // x−7·size, and a third at (x−7·size, startY−7·size), which lies on the
                    // up-left diagonal.
                    float size9 = size * 9;
                    float top = startY - size9;
                    path.moveTo(x - size9, top);
                    float size7 = size * 7;
                    float left7 = x - size7;
                    path.lineTo(left7, top);
                    float up7 = startY - size7;
                    path.lineTo(left7, up7);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    // A quad stripe one size wide, from x−5·size to x−4·size. Its lower corners
                    // sit on the up-left diagonal, so the stripe is longer where it is further
                    // from the centre.
                    float size5 = size * 5;
                    float left5 = x - size5;
                    path.moveTo(left5, top);
                    float size4 = size * 4;
                    float left4 = x - size4;
                    path.lineTo(left4, top);
                    float up4 = startY - size4;
                    path.lineTo(left4, up4);
                    float up5 = startY - size5;
                    path.lineTo(left5, up5);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    // A 1.5·size-wide stripe from x−2.5·size to x−size, again ending on the
                    // up-left diagonal.
                    float size25 = size * 2.5f;
                    float left25 = x - size25;
                    path.moveTo(left25, top);
                    float left1 = x - size;
                    path.lineTo(left1, top);
                    float up1 = startY - size;
                    path.lineTo(left1, up1);
                    float up25 = startY - size25;
                    path.lineTo(left25, up25);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    // The middle piece starts on the top edge from x to x+size;
                    // ViewUtils.closeTriangle adds points using (x+size, startY−size) and the
                    // centre (x, startY).
                    path.moveTo(x, top);
                    float right1 = size + x;
                    path.lineTo(right1, top);
                    ViewUtils.closeTriangle(path, right1, up1, x, startY);
                    // ViewUtils.drawPathAddSum draws the middle piece, and its return value
                    // becomes the left x of the next stripe, whose lower-left corner is at height
                    // startY−2.5·size.
                    float next = ViewUtils.drawPathAddSum(canvas, path, paint, x, size25);
                    path.moveTo(next, top);
                    float right4 = x + size4;
                    path.lineTo(right4, top);
                    path.lineTo(right4, up4);
                    path.lineTo(next, up25);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    // The outermost right stripe mirrors the left triangle's span, x+5·size to
                    // x+7·size, with lower corners on the up-right diagonal.
                    float right5 = size5 + x;
                    path.moveTo(right5, top);
                    float right7 = x + size7;
                    path.lineTo(right7, top);
                    path.lineTo(right7, up7);
                    path.lineTo(right5, up5);
                    path.close();
                    canvas.drawPath(path, paint);
                }

                //
                // 右上角
                //
                {
                    // Right side of the same frame: horizontal stripes reach left from the
                    // vertical edge x+9·size to the two diagonals; it is the top side turned a
                    // quarter.
                    float x = startX;
                    float size = cellSize * 1.04f;
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(Color.parseColor(colors[0]));
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    float size9 = size * 9;
                    float right = x + size9;
                    path.moveTo(right, startY - size9);
                    float size7 = size * 7;
                    float up7 = startY - size7;
                    path.lineTo(right, up7);
                    float right7 = x + size7;
                    path.lineTo(right7, up7);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    float size5 = size * 5;
                    float up5 = startY - size5;
                    path.moveTo(right, up5);
                    float size4 = size * 4;
                    float up4 = startY - size4;
                    path.lineTo(right, up4);
                    float right4 = x + size4;
                    path.lineTo(right4, up4);
                    float right5 = x + size5;
                    path.lineTo(right5, up5);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    float size25 = size * 2.5f;
                    float up25 = startY - size25;
                    path.moveTo(right, up25);
                    float up1 = startY - size;
                    path.lineTo(right, up1);
                    float right1 = x + size;
                    path.lineTo(right1, up1);
                    float right25 = x + size25;
                    path.lineTo(right25, up25);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    // The middle piece here starts at the centre's height on the right edge and
                    // goes down by size before ViewUtils.closeTriangle joins it back toward the
                    // centre.
                    path.moveTo(right, startY);
                    float down1 = size + startY;
                    path.lineTo(right, down1);
                    ViewUtils.closeTriangle(path, right1, down1, x, startY);
                    // Here the helper is given startY, and its return value becomes the y where
                    // the next stripe meets the right edge.
                    float next = ViewUtils.drawPathAddSum(canvas, path, paint, startY, size25);
                    path.moveTo(right, next);
                    float down4 = size4 + startY;
                    path.lineTo(right, down4);
                    path.lineTo(right4, down4);
                    path.lineTo(right25, next);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    float down5 = size5 + startY;
                    path.moveTo(right, down5);
                    float down7 = size7 + startY;
                    path.lineTo(right, down7);
                    path.lineTo(right7, down7);
                    path.lineTo(right5, down5);
                    path.close();
                    canvas.drawPath(path, paint);
                }

                //
                // 右下角
                //
                {
                    // Bottom side: vertical stripes rise from y = startY + 9·size to the two lower
                    // diagonals through the centre.
                    float x = startX;
                    float size = cellSize * 1.04f;
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(Color.parseColor(colors[0]));
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    float size9 = size * 9;
                    float bottom = size9 + startY;
                    path.moveTo(x + size9, bottom);
                    float size7 = size * 7;
                    float right7 = x + size7;
                    path.lineTo(right7, bottom);
                    float down7 = startY + size7;
                    path.lineTo(right7, down7);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    float size5 = size * 5;
                    float right5 = x + size5;
                    path.moveTo(right5, bottom);
                    float size4 = size * 4;
                    float right4 = x + size4;
                    path.lineTo(right4, bottom);
                    float down4 = startY + size4;
                    path.lineTo(right4, down4);
                    float down5 = startY + size5;
                    path.lineTo(right5, down5);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    float size25 = size * 2.5f;
                    float right25 = x + size25;
                    path.moveTo(right25, bottom);
                    float right1 = x + size;
                    path.lineTo(right1, bottom);
                    float down1 = startY + size;
                    path.lineTo(right1, down1);
                    float down25 = startY + size25;
                    path.lineTo(right25, down25);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    path.moveTo(x, bottom);
                    float left1 = x - size;
                    path.lineTo(left1, bottom);
                    ViewUtils.closeTriangle(path, left1, down1, x, startY);
                    // This side uses ViewUtils.drawPathAndDiff instead of drawPathAddSum, and its
                    // result serves as the x of the next stripe's bottom-edge corner on the left
                    // of the centre.
                    float next = ViewUtils.drawPathAndDiff(canvas, path, paint, x, size25);
                    path.moveTo(next, bottom);
                    float left4 = x - size4;
                    path.lineTo(left4, bottom);
                    path.lineTo(left4, down4);
                    path.lineTo(next, down25);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    float left5 = x - size5;
                    path.moveTo(left5, bottom);
                    float left7 = x - size7;
                    path.lineTo(left7, bottom);
                    path.lineTo(left7, down7);
                    path.lineTo(left5, down5);
                    path.close();
                    canvas.drawPath(path, paint);
                }

                // The centre moves right by 18.6·cellSize, truncated to int. With cellSize 30 that
                // is about 558 px, and the truncation happens again at each step.
                startX = (int) (cellSize * 18.6 + startX);

                //
                // 左下角
                //
                {
                    // Because startX has already moved, this left side belongs to the next
                    // column's frame, not to the three sides drawn above. Its edge at
                    // x−9.36·cellSize overlaps the right side of the previous frame by
                    // 0.12·cellSize.
                    float x = startX;
                    float size = cellSize * 1.04f;
                    paint.reset();
                    paint.setAntiAlias(true);
                    paint.setColor(Color.parseColor(colors[0]));
                    paint.setStyle(Paint.Style.FILL);
                    path.reset();
                    float size9 = 9 * size;
                    float left = x - size9;
                    path.moveTo(left, startY + size9);
                    float size7 = 7 * size;
                    float down7 = startY + size7;
                    path.lineTo(left, down7);
                    float left7 = x - size7;
                    path.lineTo(left7, down7);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    float size5 = size * 5;
                    float down5 = startY + size5;
                    path.moveTo(left, down5);
                    float size4 = 4 * size;
                    float down4 = startY + size4;
                    path.lineTo(left, down4);
                    float left4 = x - size4;
                    path.lineTo(left4, down4);
                    float left5 = x - size5;
                    path.lineTo(left5, down5);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    float size25 = 2.5f * size;
                    float down25 = startY + size25;
                    path.moveTo(left, down25);
                    float down1 = startY + size;
                    path.lineTo(left, down1);
                    float left1 = x - size;
                    path.lineTo(left1, down1);
                    float left25 = x - size25;
                    path.lineTo(left25, down25);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    // Middle piece of the left side: it starts at the centre's height on the left
                    // edge and goes up by size, mirroring the right side's downward piece.
                    path.moveTo(left, startY);
                    float up1 = startY - size;
                    path.lineTo(left, up1);
                    ViewUtils.closeTriangle(path, left1, up1, x, startY);
                    // drawPathAndDiff with startY gives the y where the next stripe meets the left
                    // edge.
                    float next = ViewUtils.drawPathAndDiff(canvas, path, paint, startY, size25);
                    path.moveTo(left, next);
                    float up4 = startY - size4;
                    path.lineTo(left, up4);
                    path.lineTo(left4, up4);
                    path.lineTo(left25, next);
                    path.close();
                    canvas.drawPath(path, paint);

                    path.reset();
                    float up5 = startY - size5;
                    path.moveTo(left, up5);
                    float up7 = startY - size7;
                    path.lineTo(left, up7);
                    path.lineTo(left7, up7);
                    path.lineTo(left5, up5);
                    path.close();
                    canvas.drawPath(path, paint);
                }
            }
            // Rows step by the same 18.6·cellSize as columns but stay float. The first row's
            // centre is at y = 0, so its top sides fall above the canvas.
            startY = (float) (cellSize * 18.6 + startY);
        }
    }
}
