/*
 * Draws a staggered dotted grid with zigzag strokes on a black background, as a ColorPickerBase
 * variant whose colors come either from a base color or from a palette index. The constructor
 * fixes the geometry from width and size and picks the colors array. onDraw reads colors[1] for
 * the dots and colors[2] for the zigzags. setBrightness replaces the array and calls invalidate so
 * onDraw repaints with it. Dot styles are picked at random on every draw, so repeated draws can
 * differ.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.config.LauncherHelper;

import java.util.LinkedList;
import java.util.List;

public final class DotGridView2
extends ColorPickerBase {
    /**
     * Color text that setBrightness appends after "#" and an alpha part; it may be null when a
     * palette index selects the colors.
     */
    public final String baseColor;
    /**
     * Read by index: 0 for the line color set in the constructor, 1 for the dots, 2 for the zigzag
     * strokes.
     */
    public String[] colors;
    public final float size;
    /**
     * width/35; it scales the line widths (strokeUnit/8 and /7) and the dot radius (strokeUnit/3).
     * For example, width 400 gives about 11.43 and a dot radius of about 3.81.
     */
    public final float strokeUnit;
    /**
     * width/20 is the horizontal step; column i sits at (i+1)*cellSize, so the last of the 19
     * columns is at 380 for width 400.
     */
    public final float cellSize;
    /**
     * size/16 is the vertical step between rows, e.g. 20 for size 320.
     */
    public final float spacing;
    /**
     * Scratch arrays for the four zigzag corners, refilled on each stroke instead of being
     * allocated per stroke.
     */
    public final float[] segmentX;
    public final float[] segmentY;
    public final Paint linePaint;
    public final Paint dotPaint;
    public final Path path;
    public final Paint.Style[] styles;

    public DotGridView2(Context context, float width, float size, int colorIndex, String baseColor, boolean fixedAlpha) {
        super(context);
        this.segmentX = new float[4];
        this.segmentY = new float[4];
        this.baseColor = baseColor;
        this.size = size;
        this.strokeUnit = width / 35.0f;
        this.cellSize = width / 20.0f;
        this.spacing = size / 16.0f;
        // Index -1 with a base color builds three colors from that color: fixed prefixes when
        // fixedAlpha is set, otherwise ViewUtils values 35, 25 and 20, the first matching
        // getDefaultBrightness.
        if (colorIndex == -1 && baseColor != null) {
            if (fixedAlpha) {
                this.colors = new String[] {ViewUtils.concat("#80", baseColor), ViewUtils.concat("#59", baseColor), ViewUtils.concat("#4D", baseColor)};
            } else {
                this.colors = new String[] {ViewUtils.appendValueText(35, new StringBuilder("#"), baseColor), ViewUtils.appendValueText(25, new StringBuilder("#"), baseColor),
                        ViewUtils.appendValueText(20, new StringBuilder("#"), baseColor)};
            }
        } else {
            // Any other index uses the palette, falling back to entry 0 when it is outside
            // 0..size-1.
            List<String[]> list = this.getPossibleColorList();
            if (list != null && colorIndex >= 0 && colorIndex < list.size()) {
                this.colors = list.get(colorIndex);
            } else {
                this.colors = list.get(0);
            }
        }
        this.path = new Path();
        // dotPaint stays black with the default FILL style; onDraw draws each dot with it first,
        // so the colored dot on top sits on an opaque black base.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dotPaint = paint;
        paint.setColor(Color.BLACK);
        // Width, color and style set here are replaced at the start of onDraw; dither, round join
        // and round cap stay in effect.
        this.linePaint = ViewUtils.styleAndNewPaint(this.dotPaint, Paint.Style.FILL, 1);
        this.linePaint.setStrokeWidth(2.2f);
        this.linePaint.setColor(Color.parseColor(this.colors[0]));
        this.linePaint.setStyle(Paint.Style.STROKE);
        Paint paint2 = this.linePaint;
        paint2.setDither(true);
        paint2.setStrokeJoin(Paint.Join.ROUND);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        this.styles = new Paint.Style[] {Paint.Style.STROKE, Paint.Style.FILL};
    }

    @Override
    public final void setBrightness(int n) {
        // Rebuilds all three colors from n and baseColor, then invalidates so the next onDraw uses
        // them.
        String string = "#" + LauncherHelper.percentToHexAlpha(n);
        this.colors = new String[] {string + this.baseColor, ViewUtils.appendDifferenceText(n, 10, new StringBuilder("#"), this.baseColor), ViewUtils.appendDifferenceText(n, 15, new StringBuilder("#"), this.baseColor)};
        this.invalidate();
    }

    @Override
    public final void onColorChanged() {}

    @Override
    public int getDefaultBrightness() {
        // The same 35 the constructor passes for colors[0] when fixedAlpha is false.
        return 35;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty one-entry arrays in colorIndex order; a fresh list is made on each call,
        // including the call in the constructor.
        LinkedList<String[]> retList = new LinkedList<String[]>();
        retList.add(new String[] {"#26FF0000"});
        retList.add(new String[] {"#26FFCD02"});
        retList.add(new String[] {"#260BD318"});
        retList.add(new String[] {"#2687CEFA"});
        retList.add(new String[] {"#2601FDD7"});
        retList.add(new String[] {"#26FF2D55"});
        retList.add(new String[] {"#26C86EDF"});
        retList.add(new String[] {"#26808000"});
        retList.add(new String[] {"#26F0A30A"});
        retList.add(new String[] {"#26A04000"});
        retList.add(new String[] {"#26CCCCCC"});
        retList.add(new String[] {"#2676608A"});
        retList.add(new String[] {"#2687794E"});
        retList.add(new String[] {"#26D80073"});
        retList.add(new String[] {"#266D8764"});
        retList.add(new String[] {"#26825A2C"});
        retList.add(new String[] {"#264d79ff"});
        retList.add(new String[] {"#26ff6600"});
        retList.add(new String[] {"#266A00FF"});
        retList.add(new String[] {"#261BA1E2"});
        return retList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas with opaque black (0xFF000000) before the grid is drawn.
        canvas.drawColor(-16777216);
        Paint paint = this.linePaint;
        final float strokeUnit = this.strokeUnit;
        paint.setStrokeWidth(strokeUnit / 8.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(this.colors[1]));
        final float cellSize = this.cellSize;

        // 17 rows (a = 0..16) by 19 columns (i = 0..18). Odd columns sit at size/20 + a*spacing
        // and even columns lower at evenRowY, which gives the staggered layout.
        for (int a = 0; a <= 16; a++) {
            for (int i = 0; i <= 18; i++) {
                final float size = this.size;
                // With size 320, size/13 is about 24.62 and size*0.54/100 about 1.73, so even
                // columns in row 0 sit at about 26.34 while odd columns start at 16.
                float evenRowY = this.spacing * (float) a + (size / 13.0f + size * 0.54f / 100.0f);
                final float x1 = cellSize * (float) i;
                // zigzag segment joining the dots around every other grid point
                if (a % 2 == 0 && i % 2 == 0 && a < 15) {
                    // Zigzags run only on even rows 0..14 and even columns, drawn in colors[2] at
                    // strokeUnit/7; width and colors[1] are then restored for the dots that
                    // follow.
                    paint.setColor(Color.parseColor(this.colors[2]));
                    paint.setStrokeWidth(strokeUnit / 7.0f);
                    paint.setStyle(Paint.Style.STROKE);
                    // Trace for a=0, i=0, size 320 and width 400 (cellSize 20): the corners are
                    // (0,-4), (20,26), (40,16) and (60,46). The int casts truncate 26.34 and
                    // 46.34, and row a-1 puts the first corner above the top edge.
                    float[] segmentX = this.segmentX;
                    segmentX[0] = x1 + cellSize;
                    segmentX[1] = (float) (i - 1) * cellSize + cellSize;
                    segmentX[2] = (float) (i + 1) * cellSize + cellSize;
                    segmentX[3] = (float) (i + 2) * cellSize + cellSize;
                    float[] segmentY = this.segmentY;
                    segmentY[0] = size / 20.0f + (float) a * this.spacing;
                    segmentY[1] = (int)evenRowY;
                    segmentY[2] = size / 20.0f + (float) (a - 1) * this.spacing;
                    segmentY[3] = (int)((float)(a + 1) * this.spacing + (size / 13.0f + size * 0.54f / 100.0f));
                    Path path = this.path;
                    // The shared path is cleared first, so each stroke holds only its own four
                    // corners.
                    path.reset();
                    path.moveTo(segmentX[1], segmentY[2]);
                    path.lineTo(segmentX[0], segmentY[1]);
                    path.lineTo(segmentX[2], segmentY[0]);
                    path.lineTo(segmentX[3], segmentY[3]);
                    canvas.drawPath(path, paint);
                    paint.setStrokeWidth(strokeUnit / 8.0f);
                    paint.setColor(Color.parseColor(this.colors[1]));
                }
                // Style for the colored dot is chosen per dot from the two entries, so a dot is
                // either a ring or a filled disc.
                paint.setStyle(this.styles[LauncherHelper.randomInt(2)]);
                if (i % 2 != 0) {
                    // Each dot is drawn twice at the same center with radius strokeUnit/3: black
                    // dotPaint first, then paint in its chosen style on top.
                    canvas.drawCircle(cellSize * (float) i + cellSize, size / 20.0f + (float) a * this.spacing, strokeUnit / 3.0f, this.dotPaint);
                    canvas.drawCircle(cellSize * (float) i + cellSize, size / 20.0f + (float) a * this.spacing, strokeUnit / 3.0f, paint);
                } else {
                    canvas.drawCircle(cellSize * (float) i + cellSize, evenRowY, strokeUnit / 3.0f, this.dotPaint);
                    canvas.drawCircle(cellSize * (float) i + cellSize, evenRowY, strokeUnit / 3.0f, paint);
                }
                // Only row 0's even columns get an extra dot, at y = size*1.7/100 (5.44 for size
                // 320), above the first even-row dot.
                if (a != 0) continue;
                if (i % 2 != 0) continue;

                float topDotY = size * 1.7f / 100.0f;
                canvas.drawCircle(cellSize * (float) i + cellSize, topDotY, strokeUnit / 3.0f, paint);
            }
        }

    }
}
