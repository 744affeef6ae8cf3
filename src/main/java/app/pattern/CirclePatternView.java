/*
 * Draws eighteen strands on a black background in one color, taken either from a preset list or
 * from a code the caller supplies. Each strand starts at the top edge, has a few small dots and
 * ends in a star-like head. The constructor works out every coordinate once from its dimen and
 * height arguments. It adds the strand starts and dots to strokePath and the heads to fillPath.
 * onDraw only sets up the two paints and paints the two paths. setBrightness replaces the color
 * with one built from colorCode and asks for a redraw.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.config.LauncherHelper;
import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * Overrides the ColorPickerBase hooks for brightness, the default brightness and the preset
 * colors. The class is final, so the constructor's call to getPossibleColorList always reaches the
 * list defined here.
 */
public final class CirclePatternView extends ColorPickerBase {
    /**
     * The raw code passed to the constructor. setBrightness adds a "#" and an alpha prefix to it,
     * so it must be text that Color.parseColor accepts once those are added.
     */
    public final String colorCode;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Path strokePath;
    public final Path fillPath;
    /**
     * Only element 0 is ever read, in onDraw. Both the constructor and setBrightness store arrays
     * with at least one entry.
     */
    public String[] colors;

    public CirclePatternView(int dimen, int height, int index, Context context, String code) {
        super(context);
        this.colorCode = code;

        // The custom-code branch is taken only when index is exactly -1 and a code is given. An
        // index of -1 with a null code falls through to the preset list and ends up on entry 0.
        if (index == -1 && code != null) {
            this.colors = new String[]{ViewUtils.appendValueText(30, new StringBuilder("#"), code)};
        } else {
            // In this class the list always has twenty entries, so valid preset indexes run from 0
            // to 19.
            List<String[]> possibleColorList = this.getPossibleColorList();

            // Any index outside 0..19, including negative values, selects the first preset instead
            // of throwing.
            if (possibleColorList != null && index >= 0 && index < possibleColorList.size()) {
                this.colors = possibleColorList.get(index);
            } else {
                this.colors = possibleColorList.get(0);
            }
        }

        // Every layout step is a whole multiple of dimen/35, found by integer division. Example:
        // dimen 700 and height 1400 give rem 20, centerR 350 and centerV 700. With a dimen below
        // 35, rem is 0, so all rem-based offsets collapse to zero while the fixed pixel offsets of
        // the heads stay the same.
        int rem = dimen / 35;
        int centerR = dimen / 2;
        int centerV = height / 2;
        // With dimen 700, alw is 350/4 = 87. It is the horizontal inset of the first strand from
        // the left and, through rightInset, of the eleventh strand from the right.
        int alw = centerR / 4;
        int aw_2 = rem * 2;
        int aw_3 = rem * 3;
        // Halving by integer division rounds down. With rem 20 this gives 30, but with rem 1 it
        // gives 1, not 1.5, so the dot spacing is uneven at small sizes.
        int aw_2_5 = aw_3 / 2;
        int aw_4 = rem * 4;
        int aw_5 = rem * 5;
        // With rem 20 the derived steps are aw_2 = 40, aw_3 = 60, aw_4 = 80, aw_5 = 100, aw_2_5_5
        // = 50, aw_7 = 140, aw_2_7 = 70, aw_9 = 180 and aw_9_5 = 90. These are the vertical gaps
        // between the dots and each head.
        int aw_2_5_5 = aw_5 / 2;
        int aw_7 = rem * 7;
        int aw_2_7 = aw_7 / 2;
        int aw_9 = rem * 9;
        int aw_9_5 = aw_9 / 2;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePath = new Path();
        this.fillPath = new Path();

        paint.setStrokeWidth(rem / 4.0F);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setPathEffect(new CornerPathEffect(0));

        // Each block draws one strand: a line from the top edge with small dots on the
        // stroke path and a pointed head on the fill path.
        float x1 = alw;
        // The head of the first strand sits rem below the vertical center. With the example size,
        // x1 = 87 and y1 = 720, while the stroke stops at 640.
        float y1 = centerV + rem;
        this.strokePath.moveTo(x1, 0.0F);
        this.strokePath.lineTo(x1, centerV - aw_3);
        // The head vertices use fixed pixel offsets of up to 20, not multiples of rem, so heads
        // keep the same size whatever dimen is. The outline starts and ends at (x+12, y+20).
        this.fillPath.moveTo(x1 + 12, y1 + 20);
        this.fillPath.lineTo(x1, y1 + 14);
        this.fillPath.lineTo(x1 - 12, y1 + 20);
        this.fillPath.lineTo(x1 - 10, y1 + 6);
        this.fillPath.lineTo(x1 - 20, y1 - 4);
        this.fillPath.lineTo(x1 - 6, y1 - 7);
        this.fillPath.lineTo(x1, y1 - 20);
        this.fillPath.lineTo(x1 + 6, y1 - 7);
        this.fillPath.lineTo(x1 + 20, y1 - 4);
        // The value returned by the helper is used as the y of the first dot, so that dot's height
        // depends on the helper and not on the aw_ steps.
        float topCircleY = ViewUtils.lineToTwiceDiff(this.fillPath, x1 + 10, y1 + 6, x1 + 12, y1 + 20, centerV, rem);
        // Dots are radius-1 circles added to the stroke path. onDraw strokes them with width 3, so
        // they show as small rings rather than filled discs.
        this.strokePath.addCircle(x1, topCircleY, 1, Path.Direction.CW);
        this.strokePath.addCircle(x1, centerV - aw_2_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x1, centerV - aw_2, 1, Path.Direction.CW);
        this.strokePath.addCircle(x1, centerV - aw_2_5_5, 1, Path.Direction.CW);

        // With the example size, x2 = 87 - 40 = 47 and y2 = rem*12 = 240. This head's height
        // depends only on dimen, not on height.
        float x2 = alw - aw_2;
        float y2 = rem * 12;
        this.strokePath.moveTo(x2, 0.0F);
        this.strokePath.lineTo(x2, y2 - aw_5);
        this.fillPath.moveTo(x2 + 12, y2 + 20);
        // In this and later blocks, a helper's return value becomes the x of the next vertex, so
        // the order of these calls on fillPath matters.
        this.fillPath.lineTo(CanvasPathOps.lineToAndSubtract(y2, 14, this.fillPath, x2, x2, 12), y2 + 20);
        this.fillPath.lineTo(x2 - 10, y2 + 6);
        this.fillPath.lineTo(x2 - 20, y2 - 4);
        this.fillPath.lineTo(x2 - 6, y2 - 7);
        this.fillPath.lineTo(ViewUtils.lineToDiffAndAdd(y2, 20, this.fillPath, x2, x2, 6), y2 - 7);
        this.fillPath.lineTo(ViewUtils.lineToSumAndAdd(x2, 20, this.fillPath, y2 - 4, x2, 10), y2 + 6);
        this.fillPath.lineTo(x2 + 12, y2 + 20);
        this.strokePath.addCircle(x2, y2 - aw_3, 1, Path.Direction.CW);
        this.strokePath.addCircle(x2, y2 - aw_2_7, 1, Path.Direction.CW);
        this.strokePath.addCircle(x2, y2 - aw_4, 1, Path.Direction.CW);
        this.strokePath.addCircle(x2, y2 - aw_9_5, 1, Path.Direction.CW);

        // y3 = 700 + 140 = 840 and x3 = 127 in the example. y3 is also used for the eighth
        // strand's head, so changing it moves both.
        float y3 = centerV + aw_7;
        float x3 = alw + aw_2;
        this.strokePath.moveTo(x3, 0.0F);
        this.strokePath.lineTo(x3, y3 - aw_4);
        this.fillPath.moveTo(x3 + 12, y3 + 20);
        this.fillPath.lineTo(x3, y3 + 14);
        this.fillPath.lineTo(x3 - 12, y3 + 20);
        this.fillPath.lineTo(x3 - 10, y3 + 6);
        this.fillPath.lineTo(x3 - 20, y3 - 4);
        this.fillPath.lineTo(x3 - 6, y3 - 7);
        this.fillPath.lineTo(x3, y3 - 20);
        this.fillPath.lineTo(ViewUtils.lineToSumAndAdd(x3, 6, this.fillPath, y3 - 7, x3, 20), y3 - 4);
        this.fillPath.lineTo(x3 + 10, y3 + 6);
        this.fillPath.lineTo(x3 + 12, y3 + 20);
        this.strokePath.addCircle(x3, y3 - aw_3, 1, Path.Direction.CW);
        this.strokePath.addCircle(x3, y3 - aw_2_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x3, y3 - aw_2, 1, Path.Direction.CW);
        this.strokePath.addCircle(x3, y3 - aw_2_5_5, 1, Path.Direction.CW);

        // x4 = 87 + 80 = 167 and y4 = 300 + 700 = 1000 in the example.
        float y4 = rem * 15 + centerV;
        float x4 = alw + aw_4;
        this.strokePath.moveTo(x4, 0.0F);
        // The returned value is used both to open this head's outline and to close it at the end
        // of the block, so the outline ends where it began.
        float rightX4 = ViewUtils.lineToDiffAndAdd(y4, aw_4, this.strokePath, x4, x4, 12);
        this.fillPath.moveTo(rightX4, y4 + 20);
        this.fillPath.lineTo(CanvasPathOps.lineToAndSubtract(y4, 14, this.fillPath, x4, x4, 12), y4 + 20);
        this.fillPath.lineTo(x4 - 10, y4 + 6);
        this.fillPath.lineTo(x4 - 20, y4 - 4);
        this.fillPath.lineTo(x4 - 6, y4 - 7);
        this.fillPath.lineTo(ViewUtils.lineToDiffAndAdd(y4, 20, this.fillPath, x4, x4, 6), y4 - 7);
        this.fillPath.lineTo(ViewUtils.lineToSumAndAdd(x4, 20, this.fillPath, y4 - 4, x4, 10), y4 + 6);
        this.fillPath.lineTo(rightX4, y4 + 20);
        this.strokePath.addCircle(x4, y4 - aw_3, 1, Path.Direction.CW);
        this.strokePath.addCircle(x4, y4 - aw_2_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x4, y4 - aw_2, 1, Path.Direction.CW);
        this.strokePath.addCircle(x4, y4 - aw_2_5_5, 1, Path.Direction.CW);

        // x5 = 350/2 + 60 = 235 and y5 = 700 - 40 = 660 in the example. This strand gets five
        // dots, starting aw_9_5 (90) above its head.
        float x5 = centerR / 2 + aw_3;
        float y5 = centerV - aw_2;
        this.strokePath.moveTo(x5, 0.0F);
        float rightX5 = ViewUtils.lineToDiffAndAdd(y5, aw_5, this.strokePath, x5, x5, 12);
        this.fillPath.moveTo(rightX5, y5 + 20);
        this.fillPath.lineTo(CanvasPathOps.lineToAndSubtract(y5, 14, this.fillPath, x5, x5, 12), y5 + 20);
        this.fillPath.lineTo(x5 - 10, y5 + 6);
        this.fillPath.lineTo(x5 - 20, y5 - 4);
        this.fillPath.lineTo(x5 - 6, y5 - 7);
        this.fillPath.lineTo(ViewUtils.lineToDiffAndAdd(y5, 20, this.fillPath, x5, x5, 6), y5 - 7);
        this.fillPath.lineTo(ViewUtils.lineToSumAndAdd(x5, 20, this.fillPath, y5 - 4, x5, 10), y5 + 6);
        this.fillPath.lineTo(rightX5, y5 + 20);
        this.strokePath.addCircle(x5, y5 - aw_9_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x5, y5 - aw_4, 1, Path.Direction.CW);
        this.strokePath.addCircle(x5, y5 - aw_2_7, 1, Path.Direction.CW);
        this.strokePath.addCircle(x5, y5 - aw_3, 1, Path.Direction.CW);
        this.strokePath.addCircle(x5, y5 - aw_2_5_5, 1, Path.Direction.CW);

        // x6 = 350 - 40 = 310 and y6 = 700 - 140 = 560 in the example. This places the head above
        // the vertical center.
        float x6 = centerR - aw_2;
        float y6 = centerV - aw_7;
        this.strokePath.moveTo(x6, 0.0F);
        float rightX6 = ViewUtils.lineToDiffAndAdd(y6, aw_5, this.strokePath, x6, x6, 12);
        this.fillPath.moveTo(rightX6, y6 + 20);
        this.fillPath.lineTo(CanvasPathOps.lineToAndSubtract(y6, 14, this.fillPath, x6, x6, 12), y6 + 20);
        this.fillPath.lineTo(x6 - 10, y6 + 6);
        this.fillPath.lineTo(x6 - 20, y6 - 4);
        this.fillPath.lineTo(x6 - 6, y6 - 7);
        this.fillPath.lineTo(ViewUtils.lineToDiffAndAdd(y6, 20, this.fillPath, x6, x6, 6), y6 - 7);
        this.fillPath.lineTo(ViewUtils.lineToSumAndAdd(x6, 20, this.fillPath, y6 - 4, x6, 10), y6 + 6);
        this.fillPath.lineTo(rightX6, y6 + 20);
        this.strokePath.addCircle(x6, y6 - aw_9_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x6, y6 - aw_4, 1, Path.Direction.CW);
        this.strokePath.addCircle(x6, y6 - aw_2_7, 1, Path.Direction.CW);
        this.strokePath.addCircle(x6, y6 - aw_3, 1, Path.Direction.CW);
        this.strokePath.addCircle(x6, y6 - aw_2_5_5, 1, Path.Direction.CW);

        // This strand lies on the horizontal center, x7 = centerR = 350, with y7 = 200 + 700 =
        // 900. The twelfth strand reuses y7 for its head.
        float y7 = rem * 10 + centerV;
        float x7 = centerR;
        this.strokePath.moveTo(x7, 0.0F);
        this.strokePath.lineTo(x7, y7 - aw_5);
        this.fillPath.moveTo(x7 + 12, y7 + 20);
        this.fillPath.lineTo(x7, y7 + 14);
        this.fillPath.lineTo(x7 - 12, y7 + 20);
        this.fillPath.lineTo(x7 - 10, y7 + 6);
        this.fillPath.lineTo(x7 - 20, y7 - 4);
        this.fillPath.lineTo(x7 - 6, y7 - 7);
        this.fillPath.lineTo(x7, y7 - 20);
        this.fillPath.lineTo(x7 + 6, y7 - 7);
        this.fillPath.lineTo(x7 + 20, y7 - 4);
        this.fillPath.lineTo(x7 + 10, y7 + 6);
        this.fillPath.lineTo(x7 + 12, y7 + 20);
        this.strokePath.addCircle(x7, y7 - aw_9_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x7, y7 - aw_4, 1, Path.Direction.CW);
        this.strokePath.addCircle(x7, y7 - aw_2_7, 1, Path.Direction.CW);
        this.strokePath.addCircle(x7, y7 - aw_3, 1, Path.Direction.CW);
        this.strokePath.addCircle(x7, y7 - aw_2_5_5, 1, Path.Direction.CW);

        // x8 = 350 + 87 = 437 in the example. The head reuses y3 (840), but the stroke ends at y3
        // - aw_5 (740), not at the third strand's y3 - aw_4.
        float x8 = centerR + alw;
        this.strokePath.moveTo(x8, 0.0F);
        this.strokePath.lineTo(x8, y3 - aw_5);
        this.fillPath.moveTo(x8 + 12, y3 + 20);
        this.fillPath.lineTo(x8, y3 + 14);
        this.fillPath.lineTo(x8 - 12, y3 + 20);
        this.fillPath.lineTo(x8 - 10, y3 + 6);
        this.fillPath.lineTo(x8 - 20, y3 - 4);
        this.fillPath.lineTo(x8 - 6, y3 - 7);
        this.fillPath.lineTo(x8, y3 - 20);
        this.fillPath.lineTo(x8 + 6, y3 - 7);
        this.fillPath.lineTo(x8 + 20, y3 - 4);
        this.fillPath.lineTo(x8 + 10, y3 + 6);
        this.fillPath.lineTo(x8 + 12, y3 + 20);
        this.strokePath.addCircle(x8, y3 - aw_9_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x8, y3 - aw_4, 1, Path.Direction.CW);
        this.strokePath.addCircle(x8, y3 - aw_3, 1, Path.Direction.CW);
        this.strokePath.addCircle(x8, y3 - aw_2_5_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x8, y3 - aw_2_5, 1, Path.Direction.CW);

        // x9 = 437 + 40 = 477 and y9 = 280 + 700 = 980 in the example.
        float x9 = centerR + alw + aw_2;
        float y9 = rem * 14 + centerV;
        this.strokePath.moveTo(x9, 0.0F);
        float rightX9 = ViewUtils.lineToDiffAndAdd(y9, aw_5, this.strokePath, x9, x9, 12);
        this.fillPath.moveTo(rightX9, y9 + 20);
        this.fillPath.lineTo(CanvasPathOps.lineToAndSubtract(y9, 14, this.fillPath, x9, x9, 12), y9 + 20);
        this.fillPath.lineTo(x9 - 10, y9 + 6);
        this.fillPath.lineTo(x9 - 20, y9 - 4);
        this.fillPath.lineTo(x9 - 6, y9 - 7);
        this.fillPath.lineTo(ViewUtils.lineToDiffAndAdd(y9, 20, this.fillPath, x9, x9, 6), y9 - 7);
        this.fillPath.lineTo(ViewUtils.lineToSumAndAdd(x9, 20, this.fillPath, y9 - 4, x9, 10), y9 + 6);
        this.fillPath.lineTo(rightX9, y9 + 20);
        this.strokePath.addCircle(x9, y9 - aw_9_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x9, y9 - aw_4, 1, Path.Direction.CW);
        this.strokePath.addCircle(x9, y9 - aw_2_7, 1, Path.Direction.CW);
        this.strokePath.addCircle(x9, y9 - aw_3, 1, Path.Direction.CW);
        this.strokePath.addCircle(x9, y9 - aw_2, 1, Path.Direction.CW);

        // x10 = 437 + 100 = 537. The head is centered at exactly centerV (700).
        float x10 = centerR + alw + aw_5;
        float y10 = centerV;
        this.strokePath.moveTo(x10, 0.0F);
        float rightX10 = ViewUtils.lineToDiffAndAdd(y10, aw_5, this.strokePath, x10, x10, 12);
        this.fillPath.moveTo(rightX10, y10 + 20);
        this.fillPath.lineTo(CanvasPathOps.lineToAndSubtract(y10, 14, this.fillPath, x10, x10, 12), y10 + 20);
        this.fillPath.lineTo(x10 - 10, y10 + 6);
        this.fillPath.lineTo(x10 - 20, y10 - 4);
        this.fillPath.lineTo(x10 - 6, y10 - 7);
        this.fillPath.lineTo(ViewUtils.lineToDiffAndAdd(y10, 20, this.fillPath, x10, x10, 6), y10 - 7);
        this.fillPath.lineTo(ViewUtils.lineToSumAndAdd(x10, 20, this.fillPath, y10 - 4, x10, 10), y10 + 6);
        this.fillPath.lineTo(rightX10, y10 + 20);
        this.strokePath.addCircle(x10, y10 - aw_9_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x10, y10 - aw_4, 1, Path.Direction.CW);
        this.strokePath.addCircle(x10, y10 - aw_2_7, 1, Path.Direction.CW);
        this.strokePath.addCircle(x10, y10 - aw_3, 1, Path.Direction.CW);
        this.strokePath.addCircle(x10, y10 - aw_2_5_5, 1, Path.Direction.CW);

        // rightInset mirrors alw from the right edge: 700 - 87 = 613 in the example. It is also
        // the base for the fourteenth strand.
        int rightInset = dimen - alw;
        float x11 = rightInset;
        // y11 = 400 + 700 = 1100 in the example, one of the lowest heads.
        float y11 = rem * 20 + centerV;
        this.strokePath.moveTo(x11, 0.0F);
        float rightX11 = ViewUtils.lineToDiffAndAdd(y11, aw_5, this.strokePath, x11, x11, 12);
        this.fillPath.moveTo(rightX11, y11 + 20);
        this.fillPath.lineTo(CanvasPathOps.lineToAndSubtract(y11, 14, this.fillPath, x11, x11, 12), y11 + 20);
        this.fillPath.lineTo(x11 - 10, y11 + 6);
        this.fillPath.lineTo(x11 - 20, y11 - 4);
        this.fillPath.lineTo(x11 - 6, y11 - 7);
        this.fillPath.lineTo(ViewUtils.lineToDiffAndAdd(y11, 20, this.fillPath, x11, x11, 6), y11 - 7);
        this.fillPath.lineTo(ViewUtils.lineToSumAndAdd(x11, 20, this.fillPath, y11 - 4, x11, 10), y11 + 6);
        this.fillPath.lineTo(rightX11, y11 + 20);
        this.strokePath.addCircle(x11, y11 - aw_9_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x11, y11 - aw_2, 1, Path.Direction.CW);
        this.strokePath.addCircle(x11, y11 - aw_2_7, 1, Path.Direction.CW);
        this.strokePath.addCircle(x11, y11 - aw_4, 1, Path.Direction.CW);
        this.strokePath.addCircle(x11, y11 - aw_2_5, 1, Path.Direction.CW);

        // alw/2 rounds down, so x12 = 700 - 43 = 657. With the head's +20 vertex the outline
        // reaches 677, still inside a 700-wide dimen.
        float x12 = dimen - alw / 2;
        this.strokePath.moveTo(x12, 0.0F);
        this.strokePath.lineTo(x12, y7 - aw_5);
        this.fillPath.moveTo(x12 + 12, y7 + 20);
        this.fillPath.lineTo(x12, y7 + 14);
        this.fillPath.lineTo(x12 - 12, y7 + 20);
        this.fillPath.lineTo(x12 - 10, y7 + 6);
        this.fillPath.lineTo(x12 - 20, y7 - 4);
        this.fillPath.lineTo(x12 - 6, y7 - 7);
        this.fillPath.lineTo(x12, y7 - 20);
        this.fillPath.lineTo(x12 + 6, y7 - 7);
        // Only the (x+20, y-4) vertex goes through the helper here, and its return value supplies
        // the x of the (y+6) vertex.
        this.fillPath.lineTo(ViewUtils.lineToSumAndAdd(x12, 20, this.fillPath, y7 - 4, x12, 10), y7 + 6);
        this.fillPath.lineTo(x12 + 12, y7 + 20);
        this.strokePath.addCircle(x12, y7 - aw_9_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x12, y7 - aw_2, 1, Path.Direction.CW);
        this.strokePath.addCircle(x12, y7 - aw_2_7, 1, Path.Direction.CW);
        this.strokePath.addCircle(x12, y7 - aw_4, 1, Path.Direction.CW);
        this.strokePath.addCircle(x12, y7 - aw_2_5, 1, Path.Direction.CW);

        float x13 = centerR + aw_2;
        // y13 = 440 + 700 = 1140 in the example, the lowest head. If height equals dimen (700),
        // this lands at 790, past the bottom edge.
        float y13 = rem * 22 + centerV;
        this.strokePath.moveTo(x13, 0.0F);
        float rightX13 = ViewUtils.lineToDiffAndAdd(y13, aw_5, this.strokePath, x13, x13, 12);
        this.fillPath.moveTo(rightX13, y13 + 20);
        this.fillPath.lineTo(CanvasPathOps.lineToAndSubtract(y13, 14, this.fillPath, x13, x13, 12), y13 + 20);
        this.fillPath.lineTo(x13 - 10, y13 + 6);
        this.fillPath.lineTo(x13 - 20, y13 - 4);
        this.fillPath.lineTo(x13 - 6, y13 - 7);
        this.fillPath.lineTo(ViewUtils.lineToDiffAndAdd(y13, 20, this.fillPath, x13, x13, 6), y13 - 7);
        this.fillPath.lineTo(ViewUtils.lineToSumAndAdd(x13, 20, this.fillPath, y13 - 4, x13, 10), y13 + 6);
        this.fillPath.lineTo(rightX13, y13 + 20);
        this.strokePath.addCircle(x13, y13 - aw_9_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x13, y13 - aw_2, 1, Path.Direction.CW);
        this.strokePath.addCircle(x13, y13 - aw_2_7, 1, Path.Direction.CW);
        this.strokePath.addCircle(x13, y13 - aw_4, 1, Path.Direction.CW);
        this.strokePath.addCircle(x13, y13 - aw_2_5, 1, Path.Direction.CW);

        // x14 = 613 - 40 = 573 and y14 = 700 - 300 = 400 in the example. With a short height,
        // centerV - rem*15 can fall below zero and put the head above the top edge.
        float x14 = rightInset - aw_2;
        float y14 = centerV - rem * 15;
        this.strokePath.moveTo(x14, 0.0F);
        float rightX14 = ViewUtils.lineToDiffAndAdd(y14, aw_5, this.strokePath, x14, x14, 12);
        this.fillPath.moveTo(rightX14, y14 + 20);
        this.fillPath.lineTo(CanvasPathOps.lineToAndSubtract(y14, 14, this.fillPath, x14, x14, 12), y14 + 20);
        this.fillPath.lineTo(x14 - 10, y14 + 6);
        this.fillPath.lineTo(x14 - 20, y14 - 4);
        this.fillPath.lineTo(x14 - 6, y14 - 7);
        this.fillPath.lineTo(ViewUtils.lineToDiffAndAdd(y14, 20, this.fillPath, x14, x14, 6), y14 - 7);
        this.fillPath.lineTo(ViewUtils.lineToSumAndAdd(x14, 20, this.fillPath, y14 - 4, x14, 10), y14 + 6);
        this.fillPath.lineTo(rightX14, y14 + 20);
        this.strokePath.addCircle(x14, y14 - aw_9_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x14, y14 - aw_2, 1, Path.Direction.CW);
        this.strokePath.addCircle(x14, y14 - aw_2_7, 1, Path.Direction.CW);
        this.strokePath.addCircle(x14, y14 - aw_4, 1, Path.Direction.CW);
        this.strokePath.addCircle(x14, y14 - aw_2_5, 1, Path.Direction.CW);

        // y15 = aw_9 ignores height entirely. Example: x15 = 350 - 80 = 270 and y15 = 180.
        float x15 = centerR - aw_4;
        float y15 = aw_9;
        this.strokePath.moveTo(x15, 0.0F);
        float rightX15 = ViewUtils.lineToDiffAndAdd(y15, aw_5, this.strokePath, x15, x15, 12);
        this.fillPath.moveTo(rightX15, y15 + 20);
        this.fillPath.lineTo(CanvasPathOps.lineToAndSubtract(y15, 14, this.fillPath, x15, x15, 12), y15 + 20);
        this.fillPath.lineTo(x15 - 10, y15 + 6);
        this.fillPath.lineTo(x15 - 20, y15 - 4);
        this.fillPath.lineTo(x15 - 6, y15 - 7);
        this.fillPath.lineTo(ViewUtils.lineToDiffAndAdd(y15, 20, this.fillPath, x15, x15, 6), y15 - 7);
        this.fillPath.lineTo(ViewUtils.lineToSumAndAdd(x15, 20, this.fillPath, y15 - 4, x15, 10), y15 + 6);
        this.fillPath.lineTo(rightX15, y15 + 20);
        this.strokePath.addCircle(x15, y15 - aw_9_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x15, y15 - aw_2, 1, Path.Direction.CW);
        this.strokePath.addCircle(x15, y15 - aw_2_7, 1, Path.Direction.CW);
        this.strokePath.addCircle(x15, y15 - aw_4, 1, Path.Direction.CW);
        this.strokePath.addCircle(x15, y15 - aw_2_5, 1, Path.Direction.CW);

        // aw_8 is used only by the sixteenth and seventeenth strands, which sit rem*8 (160) to
        // either side of the center.
        int aw_8 = rem * 8;
        float x16 = centerR - aw_8;
        // x16 = 190 and y16 = 360 + 700 = 1060 in the example.
        float y16 = rem * 18 + centerV;
        this.strokePath.moveTo(x16, 0.0F);
        float rightX16 = ViewUtils.lineToDiffAndAdd(y16, aw_5, this.strokePath, x16, x16, 12);
        this.fillPath.moveTo(rightX16, y16 + 20);
        this.fillPath.lineTo(CanvasPathOps.lineToAndSubtract(y16, 14, this.fillPath, x16, x16, 12), y16 + 20);
        this.fillPath.lineTo(x16 - 10, y16 + 6);
        this.fillPath.lineTo(x16 - 20, y16 - 4);
        this.fillPath.lineTo(x16 - 6, y16 - 7);
        this.fillPath.lineTo(ViewUtils.lineToDiffAndAdd(y16, 20, this.fillPath, x16, x16, 6), y16 - 7);
        this.fillPath.lineTo(ViewUtils.lineToSumAndAdd(x16, 20, this.fillPath, y16 - 4, x16, 10), y16 + 6);
        this.fillPath.lineTo(rightX16, y16 + 20);
        this.strokePath.addCircle(x16, y16 - aw_9_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x16, y16 - aw_2, 1, Path.Direction.CW);
        this.strokePath.addCircle(x16, y16 - aw_2_7, 1, Path.Direction.CW);
        this.strokePath.addCircle(x16, y16 - aw_4, 1, Path.Direction.CW);
        this.strokePath.addCircle(x16, y16 - aw_2_5, 1, Path.Direction.CW);

        // x17 = 160 + 350 = 510 and y17 = aw_7 = 140, the highest head, independent of height.
        float x17 = aw_8 + centerR;
        float y17 = aw_7;
        this.strokePath.moveTo(x17, 0.0F);
        float rightX17 = ViewUtils.lineToDiffAndAdd(y17, aw_5, this.strokePath, x17, x17, 12);
        this.fillPath.moveTo(rightX17, y17 + 20);
        this.fillPath.lineTo(CanvasPathOps.lineToAndSubtract(y17, 14, this.fillPath, x17, x17, 12), y17 + 20);
        this.fillPath.lineTo(x17 - 10, y17 + 6);
        this.fillPath.lineTo(x17 - 20, y17 - 4);
        this.fillPath.lineTo(x17 - 6, y17 - 7);
        this.fillPath.lineTo(ViewUtils.lineToDiffAndAdd(y17, 20, this.fillPath, x17, x17, 6), y17 - 7);
        this.fillPath.lineTo(ViewUtils.lineToSumAndAdd(x17, 20, this.fillPath, y17 - 4, x17, 10), y17 + 6);
        this.fillPath.lineTo(rightX17, y17 + 20);
        this.strokePath.addCircle(x17, y17 - aw_9_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x17, y17 - aw_2, 1, Path.Direction.CW);
        this.strokePath.addCircle(x17, y17 - aw_2_7, 1, Path.Direction.CW);
        this.strokePath.addCircle(x17, y17 - aw_4, 1, Path.Direction.CW);
        this.strokePath.addCircle(x17, y17 - aw_2_5, 1, Path.Direction.CW);

        // x18 = rem = 20 and y18 = 380 + 700 = 1080 in the example. The head's x-20 vertex reaches
        // exactly x = 0.
        float x18 = rem;
        float y18 = rem * 19 + centerV;
        this.strokePath.moveTo(x18, 0.0F);
        float rightX18 = ViewUtils.lineToDiffAndAdd(y18, aw_5, this.strokePath, x18, x18, 12);
        this.fillPath.moveTo(rightX18, y18 + 20);
        this.fillPath.lineTo(CanvasPathOps.lineToAndSubtract(y18, 14, this.fillPath, x18, x18, 12), y18 + 20);
        this.fillPath.lineTo(x18 - 10, y18 + 6);
        this.fillPath.lineTo(x18 - 20, y18 - 4);
        this.fillPath.lineTo(x18 - 6, y18 - 7);
        this.fillPath.lineTo(ViewUtils.lineToDiffAndAdd(y18, 20, this.fillPath, x18, x18, 6), y18 - 7);
        this.fillPath.lineTo(ViewUtils.lineToSumAndAdd(x18, 20, this.fillPath, y18 - 4, x18, 10), y18 + 6);
        this.fillPath.lineTo(rightX18, y18 + 20);
        this.strokePath.addCircle(x18, y18 - aw_9_5, 1, Path.Direction.CW);
        this.strokePath.addCircle(x18, y18 - aw_2, 1, Path.Direction.CW);
        this.strokePath.addCircle(x18, y18 - aw_2_7, 1, Path.Direction.CW);
        this.strokePath.addCircle(x18, y18 - aw_4, 1, Path.Direction.CW);
        this.strokePath.addCircle(x18, y18 - aw_2_5, 1, Path.Direction.CW);
    }

    /**
     * This replaces the whole color array, so a preset chosen in the constructor is lost after the
     * first call. The new color always comes from colorCode.
     */
    @Override
    public final void setBrightness(int brightness) {
        // The result has the form "#" + alpha text + colorCode. onDraw passes it to
        // Color.parseColor, which throws IllegalArgumentException if the combined string is not a
        // valid color.
        this.colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + this.colorCode};
        // The paths are not changed here. invalidate only schedules a new onDraw, which reads the
        // new colors[0].
        this.invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    /**
     * The ColorPickerBase hook for the initial brightness. Here it is a fixed value, whichever
     * color is in use.
     */
    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    /**
     * Builds a new list on every call, so changing the returned list has no effect on later calls.
     * Each entry is a one-element array of "#" plus eight hex digits, in the form Color.parseColor
     * accepts.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> mList = new LinkedList<>();
        mList.add(new String[]{"#4001FDD7"});
        mList.add(new String[]{"#40FFCD02"});
        mList.add(new String[]{"#400BD318"});
        mList.add(new String[]{"#4087CEFA"});
        mList.add(new String[]{"#40FF0000"});
        mList.add(new String[]{"#40FF2D55"});
        mList.add(new String[]{"#40C86EDF"});
        mList.add(new String[]{"#40808000"});
        mList.add(new String[]{"#40F0A30A"});
        mList.add(new String[]{"#40A04000"});
        mList.add(new String[]{"#40CCCCCC"});
        mList.add(new String[]{"#4076608A"});
        mList.add(new String[]{"#4087794E"});
        mList.add(new String[]{"#40D80073"});
        mList.add(new String[]{"#406D8764"});
        mList.add(new String[]{"#40825A2C"});
        mList.add(new String[]{"#404d79ff"});
        mList.add(new String[]{"#40ff6600"});
        mList.add(new String[]{"#406A00FF"});
        mList.add(new String[]{"#401BA1E2"});
        return mList;
    }

    /**
     * The geometry is built only in the constructor and nothing here rebuilds it. Drawing
     * therefore stays tied to the dimen and height given at construction, even if the view is
     * later measured to another size.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Filling the whole canvas with black first clears anything drawn on an earlier frame or
        // by super.onDraw.
        canvas.drawColor(Color.BLACK);

        // Both paints are set up again on every draw, so a color changed by setBrightness takes
        // effect without any other state to update.
        this.strokePaint.setStrokeWidth(3);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // Parsing happens on each draw, so a malformed color string fails here, not when it is
        // stored.
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.strokePaint.setPathEffect(new CornerPathEffect(0));

        this.fillPaint.setStrokeWidth(3);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setColor(Color.parseColor(this.colors[0]));
        this.fillPaint.setPathEffect(new CornerPathEffect(0));

        // Strands and dots are drawn first and heads on top. Since both paints use the same color,
        // the order matters only where the shapes overlap.
        canvas.drawPath(this.strokePath, this.strokePaint);
        canvas.drawPath(this.fillPath, this.fillPaint);
    }
}
