package com.alvaria.advancedlauncher.wallpaper;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout subclass; drawGridPattern paints only onto the Canvas it is handed and reads no
 * fields, so it can target any canvas of the given size.
 */
public class WallPaperView extends RelativeLayout {

    int offset = -4;

    // Draws a circuit-like line pattern tinted with the given hex color, then glowing nodes on it.
    private void drawGridPattern(int width, int height, String orientationPostfix, Canvas canvas) {
        // Every coordinate is a whole multiple of these units, so the pattern scales with the
        // canvas. For 1080x1920: x = 43, y = 120, yy = 53, yyy = 24, lineThickness = 27.
        int x = width / 25;
        int y = height / 16;
        int yy = height / 36;
        int yyy = width / 45;
        int lineThickness = width / 40;
        Paint iconPaint = null;
        if (lineThickness < 0) {
            lineThickness = 2;
        }
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        // orientationPostfix must be exactly six hex digits (RRGGBB); "#26" adds the alpha byte
        // (0x26 = 38/255, about 15%). Any other length or a non-hex digit makes parseColor throw
        // IllegalArgumentException.
        iconPaint.setColor(Color.parseColor("#26" + orientationPostfix));
        iconPaint.setStyle(Paint.Style.STROKE);
        // Integer division: 27 / 3 gives a stroke of 9 px. Below width 120 this becomes 0, which
        // Android strokes as a one-pixel hairline.
        iconPaint.setStrokeWidth(lineThickness / 3);
        // Each moveTo starts a separate sub-path, so the traces stay unconnected. Only the single
        // drawPath call below renders them, so every segment must be added before it.
        path.moveTo(x, 0);
        path.lineTo(x, y);
        path.lineTo(0, y);
        path.moveTo(2 * x, 0);
        path.lineTo(2 * x, y + yy);
        path.lineTo(0, y + yy);
        path.moveTo(3 * x, 0);
        path.lineTo(3 * x, y + 2 * yy);
        path.lineTo(0, y + 2 * yy);
        path.moveTo(4 * x, 0);
        path.lineTo(4 * x, y + 2 * yy + yyy / 2);
        path.lineTo(3 * x + yyy / 15, y + 3 * yy);
        path.lineTo(0, y + 3 * yy);
        path.moveTo(5 * x, 0);
        path.lineTo(5 * x, y + 2 * yy + yyy / 2);
        path.lineTo(3 * x + yyy / 15, y + 4 * yy);
        path.lineTo(0, y + 4 * yy);
        path.moveTo(6 * x, 0);
        path.lineTo(6 * x, y + 2 * yy + yyy / 2);
        path.lineTo(3 * x + yyy / 15, y + 5 * yy);
        path.lineTo(0, y + 5 * yy);
        path.moveTo(7 * x, 0);
        path.lineTo(7 * x, y + 6 * yy);
        path.lineTo(0, y + 6 * yy);
        path.moveTo(8 * x, 0);
        path.lineTo(8 * x, y + 6 * yy + yyy / 2);
        path.lineTo(7 * x + yyy / 15, y + 7 * yy);
        path.lineTo(0, y + 7 * yy);
        path.moveTo(9 * x, 0);
        path.lineTo(9 * x, y + 6 * yy + yyy / 2);
        path.lineTo(7 * x + yyy / 15, y + 8 * yy);
        path.lineTo(0, y + 8 * yy);
        path.moveTo(10 * x, 0);
        path.lineTo(10 * x, y + 6 * yy + yyy / 2);
        path.lineTo(7 * x + yyy / 15, y + 9 * yy);
        path.lineTo(0, y + 9 * yy);
        path.moveTo(11 * x, 0);
        path.lineTo(11 * x, y + 6 * yy + yyy / 2);
        path.lineTo(7 * x + yyy / 15, y + 10 * yy);
        path.lineTo(0, y + 10 * yy);
        path.moveTo(12 * x, 0);
        path.lineTo(12 * x, y + 4 * yy);
        // Left-edge rows step down in yy from y. The lowest, y + 31 * yy, is 120 + 1643 = 1763 on
        // a 1920 px canvas, which keeps it inside the bottom edge.
        path.moveTo(0, y + 11 * yy);
        path.lineTo(3 * x, y + 11 * yy);
        path.lineTo(3 * x, y + 23 * yy);
        path.lineTo(0, y + 23 * yy);
        path.moveTo(0, y + 12 * yy);
        path.lineTo(2 * x, y + 12 * yy);
        path.lineTo(2 * x, y + 22 * yy);
        path.lineTo(0, y + 22 * yy);
        path.moveTo(0, y + 13 * yy);
        path.lineTo(x, y + 13 * yy);
        path.lineTo(x, y + 21 * yy);
        path.lineTo(0, y + 21 * yy);
        // These traces run from the left edge diagonally down to the bottom edge. Their end
        // columns are measured from width, so they stay anchored to the right side as width
        // changes.
        path.moveTo(0, y + 24 * yy);
        path.lineTo(5 * x + yyy, y + 24 * yy);
        path.lineTo(width - 5 * x, height - 2 * yy - yyy / 2);
        path.lineTo(width - 5 * x, height);
        path.moveTo(0, y + 27 * yy);
        path.lineTo(9 * x, y + 27 * yy);
        path.lineTo(width - 8 * x + 2 * yyy, height - 2 * yy);
        path.lineTo(width - 8 * x + 2 * yyy, height);
        path.moveTo(0, y + 28 * yy);
        path.lineTo(9 * x, y + 28 * yy);
        path.lineTo(width - 9 * x + yyy, height - 2 * yy);
        path.lineTo(width - 9 * x + yyy, height);
        path.moveTo(0, y + 29 * yy);
        path.lineTo(9 * x, y + 29 * yy);
        path.lineTo(width - 10 * x, height - 2 * yy);
        path.lineTo(width - 10 * x, height);
        path.moveTo(0, y + 30 * yy);
        path.lineTo(9 * x, y + 30 * yy);
        path.lineTo(width - 11 * x - yyy, height - 2 * yy);
        path.lineTo(width - 11 * x - yyy, height);
        path.moveTo(0, y + 31 * yy);
        path.lineTo(9 * x, y + 31 * yy);
        path.lineTo(width - 12 * x - 2 * yyy, height - 2 * yy + yyy / 2);
        path.lineTo(width - 12 * x - 2 * yyy, height);
        path.moveTo(0, height - yy);
        path.lineTo(5 * x, height - yy);
        path.lineTo(5 * x, height);
        path.moveTo(0, height - 2 * yy - yyy / 2);
        path.lineTo(9 * x, height - 2 * yy - yyy / 2);
        // The right-hand block is measured back from width, with the same yy row spacing as the
        // left side.
        path.moveTo(width, yy);
        path.lineTo(width - 4 * x, yy);
        path.lineTo(width - 4 * x, 0);
        path.moveTo(width, 2 * yy);
        path.lineTo(width - 5 * x, 2 * yy);
        path.lineTo(width - 5 * x, 0);
        path.moveTo(width, 3 * yy);
        path.lineTo(width - 6 * x, 3 * yy);
        path.lineTo(width - 6 * x, 0);
        path.moveTo(width, 4 * yy);
        path.lineTo(width - 7 * x, 4 * yy);
        path.lineTo(width - 7 * x, 0);
        path.moveTo(width, 5 * yy);
        path.lineTo(width - 8 * x, 5 * yy);
        path.lineTo(width - 8 * x, 0);
        path.moveTo(width, 6 * yy);
        path.lineTo(width - 8 * x - yyy / 2, 6 * yy);
        path.lineTo(width - 9 * x - yyy / 20, 5 * yy + yyy / 2);
        path.lineTo(width - 9 * x, 0);
        path.moveTo(width, 7 * yy);
        path.lineTo(width - 8 * x - yyy / 2, 7 * yy);
        path.lineTo(width - 10 * x - yyy / 20, 5 * yy + yyy / 2);
        path.lineTo(width - 10 * x, 0);
        path.moveTo(width, 8 * yy);
        path.lineTo(width - 11 * x, 8 * yy);
        path.lineTo(width - 11 * x, 0);
        path.moveTo(width - 12 * x, 0);
        path.lineTo(width - 12 * x, 6 * yy + yyy / 2);
        // The long traces cross the whole canvas and end on the right edge at rows counted up from
        // height.
        path.moveTo(width, 9 * yy);
        path.lineTo(width - 11 * x + yyy, 9 * yy);
        path.lineTo(width - 11 * x + yyy, y + 12 * yy);
        path.lineTo(width - 11 * x - yyy, y + 13 * yy);
        path.lineTo(width - 11 * x - yyy, y + 13 * yy);
        path.lineTo(4 * x, y + 13 * yy);
        path.lineTo(4 * x, y + 22 * yy);
        path.lineTo(width - 4 * x, height - 3 * yy);
        path.lineTo(width, height - 3 * yy);
        path.moveTo(width, 10 * yy);
        path.lineTo(width - 10 * x + yyy, 10 * yy);
        path.lineTo(width - 10 * x + yyy, y + 12 * yy);
        path.lineTo(width - 11 * x - yyy, y + 14 * yy);
        path.lineTo(5 * x, y + 14 * yy);
        path.lineTo(5 * x, y + 22 * yy - yyy);
        path.lineTo(width - 4 * x, height - 4 * yy);
        path.lineTo(width, height - 4 * yy);
        path.moveTo(width, 11 * yy);
        path.lineTo(width - 9 * x + yyy, 11 * yy);
        path.lineTo(width - 9 * x + yyy, y + 12 * yy);
        path.lineTo(width - 11 * x - yyy, y + 15 * yy);
        path.lineTo(6 * x, y + 15 * yy);
        path.lineTo(6 * x, y + 21 * yy);
        path.lineTo(width - 4 * x, height - 5 * yy);
        path.lineTo(width, height - 5 * yy);
        path.moveTo(width, 12 * yy);
        path.lineTo(width - 8 * x + yyy, 12 * yy);
        path.lineTo(width - 8 * x + yyy, y + 12 * yy);
        path.lineTo(width - 11 * x - yyy, y + 16 * yy);
        path.lineTo(7 * x, y + 16 * yy);
        path.lineTo(7 * x, y + 21 * yy - yyy);
        path.lineTo(width - 15 * x, height - 12 * yy);
        path.lineTo(width - 3 * x - 2 * yyy, height - 12 * yy);
        path.lineTo(width - 3 * x, height - 11 * yy);
        path.lineTo(width - 3 * x, height - 6 * yy);
        path.lineTo(width, height - 6 * yy);
        path.moveTo(width, 13 * yy);
        path.lineTo(width - 7 * x + yyy, 13 * yy);
        path.lineTo(width - 7 * x + yyy, y + 12 * yy);
        path.lineTo(width - 11 * x - yyy, y + 17 * yy);
        path.lineTo(8 * x, y + 17 * yy);
        path.lineTo(8 * x, y + 20 * yy);
        path.lineTo(width - 15 * x, height - 13 * yy);
        path.lineTo(width - 2 * x - 2 * yyy, height - 13 * yy);
        path.lineTo(width - 2 * x, height - 12 * yy);
        path.lineTo(width - 2 * x, height - 7 * yy);
        path.lineTo(width, height - 7 * yy);
        path.moveTo(width, 14 * yy);
        path.lineTo(width - 6 * x + yyy, 14 * yy);
        path.lineTo(width - 6 * x + yyy, y + 12 * yy);
        path.lineTo(width - 11 * x - yyy, y + 18 * yy);
        path.lineTo(9 * x, y + 18 * yy);
        path.lineTo(9 * x, y + 19 * yy + yyy);
        path.lineTo(width - 15 * x, height - 14 * yy);
        path.lineTo(width - 2 * x - 2 * yyy, height - 14 * yy);
        path.lineTo(width - x, height - 12 * yy);
        path.lineTo(width - x, height - 8 * yy);
        path.lineTo(width, height - 8 * yy);
        path.moveTo(width, 15 * yy);
        path.lineTo(width - 5 * x, 15 * yy);
        path.lineTo(width - 11 * x - yyy, y + 19 * yy + yyy);
        path.lineTo(width - 3 * x, y + 19 * yy + yyy);
        path.lineTo(width - x, y + 21 * yy + yyy);
        path.lineTo(width, y + 21 * yy + yyy);
        path.moveTo(width, 16 * yy);
        path.lineTo(width - 4 * x - yyy, 16 * yy);
        path.lineTo(width - 10 * x + yyy, y + 19 * yy - yyy / 2);
        path.lineTo(width - 3 * x, y + 19 * yy - yyy / 2);
        path.lineTo(width - x, y + 20 * yy + yyy);
        path.lineTo(width, y + 20 * yy + yyy);
        path.moveTo(width, 17 * yy);
        path.lineTo(width - 3 * x - 2 * yyy, 17 * yy);
        path.lineTo(width - 5 * x, y + 16 * yy - yyy / 2);
        path.lineTo(width - 5 * x, y + 17 * yy);
        path.lineTo(width - 4 * x, y + 18 * yy);
        path.lineTo(width, y + 18 * yy);
        path.moveTo(width, 18 * yy);
        path.lineTo(width - 3 * x, 18 * yy);
        path.moveTo(width, 19 * yy);
        path.lineTo(width - 3 * x, 19 * yy);
        // One stroke pass covers every segment, with the 15% alpha paint set above.
        canvas.drawPath(path, iconPaint);
        // The same paint object is reused. Its colour, style and filter are changed here and stay
        // set for every circle until they are reset below.
        iconPaint.setColor(Color.parseColor("#4D" + orientationPostfix));
        iconPaint.setStyle(Paint.Style.FILL);
        // The blur radius is a fixed 5 px and does not scale with width.
        iconPaint.setMaskFilter(new BlurMaskFilter(0.5f * 10, BlurMaskFilter.Blur.NORMAL));
        // Glow halos of radius yyy at node positions. The sharp cores drawn after them reuse these
        // centres, so changing a node here needs the matching change in the core list.
        canvas.drawCircle(4 * x, y + yy + yyy / 2, yyy, iconPaint);
        canvas.drawCircle(5 * x, y, yyy, iconPaint);
        canvas.drawCircle(x + yyy / 15, y + 5 * yy, yyy, iconPaint);
        canvas.drawCircle(3 * x, y + 5 * yy, yyy, iconPaint);
        canvas.drawCircle(5 * x + yyy, y + 24 * yy, yyy, iconPaint);
        canvas.drawCircle(3 * x, y + 31 * yy, yyy, iconPaint);
        canvas.drawCircle(5 * x, y + 31 * yy, yyy, iconPaint);
        canvas.drawCircle(12 * x, y + 4 * yy, yyy, iconPaint);
        canvas.drawCircle(9 * x, height - 2 * yy - yyy / 2, yyy, iconPaint);
        canvas.drawCircle(4 * x, y + 13 * yy, yyy, iconPaint);
        canvas.drawCircle(4 * x, y + 16 * yy, yyy, iconPaint);
        canvas.drawCircle(4 * x, y + 19 * yy, yyy, iconPaint);
        canvas.drawCircle(4 * x, y + 22 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 12 * x, 6 * yy + yyy / 2, yyy, iconPaint);
        canvas.drawCircle(width - 3 * x, 19 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 3 * x, 18 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 3 * x, 3 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 11 * x, 8 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 8 * x, 8 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 5 * x, 8 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 7 * x, 5 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 4 * x, height - 3 * yy, yyy, iconPaint);
        // The mask filter is cleared so the cores draw with crisp edges. Without this they would
        // inherit the 5 px blur.
        iconPaint.setMaskFilter(null);
        // The core colour is a fixed 30% white and ignores orientationPostfix.
        iconPaint.setColor(Color.parseColor("#4DFFFFFF"));
        // Cores use half the halo radius (24 / 2 = 12 px at 1080 wide). They are drawn after the
        // halos so they sit on top.
        canvas.drawCircle(4 * x, y + yy + yyy / 2, yyy / 2, iconPaint);
        canvas.drawCircle(5 * x, y, yyy / 2, iconPaint);
        canvas.drawCircle(x + yyy / 15, y + 5 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(3 * x + yyy / 15, y + 5 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(5 * x + yyy, y + 24 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(3 * x, y + 31 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(5 * x, y + 31 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(12 * x, y + 4 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(9 * x, height - 2 * yy - yyy / 2, yyy / 2, iconPaint);
        canvas.drawCircle(4 * x, y + 13 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(4 * x, y + 16 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(4 * x, y + 19 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(4 * x, y + 22 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 12 * x, 6 * yy + yyy / 2, yyy / 2, iconPaint);
        canvas.drawCircle(width - 3 * x, 19 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 3 * x, 18 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 3 * x, 3 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 11 * x, 8 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 8 * x, 8 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 5 * x, 8 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 7 * x, 5 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 4 * x, height - 3 * yy, yyy / 2, iconPaint);
    }


}
