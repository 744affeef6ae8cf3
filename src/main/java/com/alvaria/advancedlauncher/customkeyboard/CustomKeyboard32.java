/*
 * Paints a fixed QWERTY keyboard image as an Android Drawable. draw fills the bounds with black
 * and derives a horizontal and a vertical unit from the bounds. drawKeyDesign then strokes white
 * key outlines in five rows, and when the instance was built with true, getKeys writes the key
 * labels over them. Every position is a multiple of the two units, so the layout scales with
 * whatever bounds the host assigns. One Path object is reset and reused for every outline and
 * label baseline, and the unit fields are rewritten during each draw, so getKeys must run after
 * drawKeyDesign.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


public class CustomKeyboard32 extends Drawable {
    private final Paint paint;
    private final TextPaint textPaint;
    /**
     * Scratch path reused for every key outline and label baseline; each use starts with reset so
     * earlier segments are not drawn again.
     */
    private Path path;
    /**
     * Copied from the current bounds at the start of each draw; height also feeds the label text
     * size.
     */
    private float width, height;
    /**
     * Stays false with the no-argument constructor, in which case only the outlines are drawn.
     */
    private boolean isLoadStaticData;
    /**
     * Static and shared by all instances; draw parses index 0 as its first paint colour, and
     * setColor replaces the whole array. Both entries use the #AARRGGBB form with an alpha byte.
     */
    private static String[] colors = { "#26ff0000", "#4DFFFFFF" };

    /**
     * Layout units: one hundredth of the width and one hundred-and-second of the height.
     * drawKeyDesign shrinks the horizontal unit in place, to 98 percent.
     */
    private float borderWidth, borderHeight;

    /**
     * Written and read only by setColor, holding the last colour string passed in.
     */
    private static String themeColor = "00FF00";

    public CustomKeyboard32() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Passing true makes draw also paint the key labels.
     */
    public CustomKeyboard32(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        // Fills the whole canvas with opaque black before any outline, which is what getOpacity
        // reports.
        canvas.drawColor(Color.BLACK);
        Rect r = getBounds();
        width = r.width();
        height = r.height();
        // Recomputed on every draw, which undoes the in-place shrink that drawKeyDesign applied on
        // the previous pass. Example: bounds of 1000 by 510 give units of 10 and 5.
        borderWidth = width/100;
        borderHeight = height/102;

        // Paint Instantiation
        paint.reset();
        // reset also clears the anti-alias flag passed to the constructor, so it is switched back
        // on here.
        paint.setAntiAlias(true);

        // Color and stroke size
        paint.setStrokeWidth(borderWidth/10);
        // Color.parseColor throws IllegalArgumentException if colors[0] is not a valid colour
        // string, for instance after setColor with a malformed value.
        paint.setColor(Color.parseColor(colors[0]));

        // Order matters: drawKeyDesign rescales borderWidth, and getKeys positions every label
        // with that rescaled value.
        drawKeyDesign(canvas);
        if(isLoadStaticData) {
            getKeys(canvas);
        }
    }

    private void drawKeyDesign(Canvas canvas) {
        // Replaces the colour and stroke width set in draw, so outlines are always white and half
        // a horizontal unit thick.
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStrokeWidth(borderWidth/2);
        paint.setStyle(Paint.Style.STROKE);
        // Shrinks the horizontal unit so the rightmost edge, at 101 units, stays inside the
        // bounds. With a width of 1000 the unit becomes 9.8, and 101 units reach 989.8. The
        // vertical line leaves the unit unchanged.
        borderWidth = borderWidth*98/100;
        borderHeight = borderHeight*100/100;

        // Top row: i takes 1, 11, ..., 91, giving ten keys of ten units each from x=1 to x=101,
        // between y=2 and y=21.
        for(int i=1;i<=100;i=i+10) {
            path.reset();
            path.moveTo(borderWidth*i,borderHeight*2);
            path.lineTo(borderWidth*(i+10),borderHeight*2);
            path.lineTo(borderWidth*(i+10),borderHeight*21);
            path.lineTo(borderWidth*i,borderHeight*21);
            path.close();
            canvas.drawPath(path,paint);
        }
        // Second row uses the same ten columns, between y=21 and y=40; the shared edge at y=21 is
        // stroked twice.
        for(int i=1;i<=100;i=i+10) {
            path.reset();
            path.moveTo(borderWidth*i,borderHeight*21);
            path.lineTo(borderWidth*(i+10),borderHeight*21);
            path.lineTo(borderWidth*(i+10),borderHeight*40);
            path.lineTo(borderWidth*i,borderHeight*40);
            path.close();
            canvas.drawPath(path,paint);
        }

        // Third row is offset by half a key: i runs 6, 16, ..., 86, giving nine keys from x=6 to
        // x=96, between y=40 and y=60.
        for(int i=6;i<=90;i=i+10) {
            path.reset();
            path.moveTo(borderWidth*i,borderHeight*40);
            path.lineTo(borderWidth*(i+10),borderHeight*40);
            path.lineTo(borderWidth*(i+10),borderHeight*60);
            path.lineTo(borderWidth*i,borderHeight*60);
            path.close();
            canvas.drawPath(path,paint);
        }
        // Fourth row starts with a fifteen-unit key from x=1 to x=16, between y=60 and y=81.
        path.reset();
        path.moveTo(borderWidth*1,borderHeight*60);
        path.lineTo(borderWidth*16,borderHeight*60);
        path.lineTo(borderWidth*16,borderHeight*81);
        path.lineTo(borderWidth*1,borderHeight*81);
        path.close();
        canvas.drawPath(path,paint);

        // i runs 16, 26, ..., 76 because the bound of 85 stops before 86. This gives seven
        // ten-unit keys that end where the wide right key begins.
        for(int i=16;i<=85;i=i+10) {
            path.reset();
            path.moveTo(borderWidth*i,borderHeight*60);
            path.lineTo(borderWidth*(i+10),borderHeight*60);
            path.lineTo(borderWidth*(i+10),borderHeight*81);
            path.lineTo(borderWidth*i,borderHeight*81);
            path.close();
            canvas.drawPath(path,paint);
        }
        // A wide fifteen-unit key closes the fourth row, from x=86 to x=101.
        path.reset();
        path.moveTo(borderWidth*86,borderHeight*60);
        path.lineTo(borderWidth*101,borderHeight*60);
        path.lineTo(borderWidth*101,borderHeight*81);
        path.lineTo(borderWidth*86,borderHeight*81);
        path.close();
        canvas.drawPath(path,paint);


        // Bottom row runs from y=81 to y=99.8, so its lower edge lands at 99.8/102 of the height.
        // It holds six keys that are 15, 10, 10, 40, 10 and 15 units wide, filling x=1 to x=101.
        path.reset();
        path.moveTo(borderWidth*1,borderHeight*81);
        path.lineTo(borderWidth*16,borderHeight*81);
        path.lineTo(borderWidth*16,borderHeight*99.8f);
        path.lineTo(borderWidth*1,borderHeight*99.8f);
        path.close();
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(borderWidth*16,borderHeight*81);
        path.lineTo(borderWidth*26,borderHeight*81);
        path.lineTo(borderWidth*26,borderHeight*99.8f);
        path.lineTo(borderWidth*16,borderHeight*99.8f);
        path.close();
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(borderWidth*26,borderHeight*81);
        path.lineTo(borderWidth*36,borderHeight*81);
        path.lineTo(borderWidth*36,borderHeight*99.8f);
        path.lineTo(borderWidth*26,borderHeight*99.8f);
        path.close();
        canvas.drawPath(path,paint);

        // Forty-unit key spanning x=36 to x=76, which getKeys labels SPACE.
        path.reset();
        path.moveTo(borderWidth*36,borderHeight*81);
        path.lineTo(borderWidth*76,borderHeight*81);
        path.lineTo(borderWidth*76,borderHeight*99.8f);
        path.lineTo(borderWidth*36,borderHeight*99.8f);
        path.close();
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(borderWidth*76,borderHeight*81);
        path.lineTo(borderWidth*86,borderHeight*81);
        path.lineTo(borderWidth*86,borderHeight*99.8f);
        path.lineTo(borderWidth*76,borderHeight*99.8f);
        path.close();
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(borderWidth*86,borderHeight*81);
        path.lineTo(borderWidth*101,borderHeight*81);
        path.lineTo(borderWidth*101,borderHeight*99.8f);
        path.lineTo(borderWidth*86,borderHeight*99.8f);
        path.close();
        canvas.drawPath(path,paint);

    }

    /**
     * Labels are drawn along short horizontal paths. With CENTER alignment, drawTextOnPath centres
     * each string on its path's midpoint, and the path's y becomes the text baseline. The rows use
     * baselines of 13, 34, 55, 76 and 97 vertical units, each a few units above the lower edge of
     * its key row.
     */
    private void getKeys(Canvas canvas) {
        // Text Properties
        textPaint.setStyle(Paint.Style.FILL);
        // Text size comes from ViewUtils with the bounds height and the values 10 and 100. The
        // word labels below switch to 6 and back, so the size has to be restored before each run
        // of single characters.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 1
        path.reset();
        // Each digit path spans eight units from the key's left edge. For example, the path from 1
        // to 9 centres the label at x=5 units inside the key drawn from 1 to 11.
        path.moveTo(borderWidth*1,borderHeight*13);
        path.lineTo(borderWidth*9,borderHeight*13);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);

        // 2
        path.reset();
        path.moveTo(borderWidth*11,borderHeight*13);
        path.lineTo(borderWidth*19,borderHeight*13);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);

        // 3
        path.reset();
        path.moveTo(borderWidth*21,borderHeight*13);
        path.lineTo(borderWidth*29,borderHeight*13);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        // 4
        path.reset();
        path.moveTo(borderWidth*31,borderHeight*13);
        path.lineTo(borderWidth*39,borderHeight*13);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);

        // 5
        path.reset();
        path.moveTo(borderWidth*41,borderHeight*13);
        path.lineTo(borderWidth*49,borderHeight*13);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);

        // 6
        path.reset();
        path.moveTo(borderWidth*51,borderHeight*13);
        path.lineTo(borderWidth*59,borderHeight*13);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);

        // 7
        path.reset();
        path.moveTo(borderWidth*61,borderHeight*13);
        path.lineTo(borderWidth*69,borderHeight*13);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);

        // 8
        path.reset();
        path.moveTo(borderWidth*71,borderHeight*13);
        path.lineTo(borderWidth*79,borderHeight*13);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        // 9
        path.reset();
        path.moveTo(borderWidth*81,borderHeight*13);
        path.lineTo(borderWidth*89,borderHeight*13);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        // 0
        path.reset();
        path.moveTo(borderWidth*91,borderHeight*13);
        path.lineTo(borderWidth*99,borderHeight*13);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        // Q
        path.reset();
        path.moveTo(borderWidth*1,borderHeight*34);
        path.lineTo(borderWidth*9,borderHeight*34);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        // W
        path.reset();
        path.moveTo(borderWidth*11,borderHeight*34);
        path.lineTo(borderWidth*19,borderHeight*34);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);

        // E
        path.reset();
        path.moveTo(borderWidth*21,borderHeight*34);
        path.lineTo(borderWidth*29,borderHeight*34);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);

        // R
        path.reset();
        path.moveTo(borderWidth*31,borderHeight*34);
        path.lineTo(borderWidth*39,borderHeight*34);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);

        // T
        path.reset();
        path.moveTo(borderWidth*41,borderHeight*34);
        path.lineTo(borderWidth*49,borderHeight*34);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);

        // Y
        path.reset();
        path.moveTo(borderWidth*51,borderHeight*34);
        path.lineTo(borderWidth*59,borderHeight*34);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

        // U
        path.reset();
        path.moveTo(borderWidth*61,borderHeight*34);
        path.lineTo(borderWidth*69,borderHeight*34);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);

        // I
        path.reset();
        path.moveTo(borderWidth*71,borderHeight*34);
        path.lineTo(borderWidth*79,borderHeight*34);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);

        // O
        path.reset();
        path.moveTo(borderWidth*81,borderHeight*34);
        path.lineTo(borderWidth*89,borderHeight*34);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);

        // P
        path.reset();
        path.moveTo(borderWidth*91,borderHeight*34);
        path.lineTo(borderWidth*99,borderHeight*34);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        // A
        path.reset();
        // Third-row labels start at 6 to follow the half-key offset of that row's outlines.
        path.moveTo(borderWidth*6,borderHeight*55);
        path.lineTo(borderWidth*14,borderHeight*55);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        // S
        path.reset();
        path.moveTo(borderWidth*16,borderHeight*55);
        path.lineTo(borderWidth*24,borderHeight*55);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);

        // D
        path.reset();
        path.moveTo(borderWidth*26,borderHeight*55);
        path.lineTo(borderWidth*34,borderHeight*55);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);

        // F
        path.reset();
        path.moveTo(borderWidth*36,borderHeight*55);
        path.lineTo(borderWidth*44,borderHeight*55);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);

        // G
        path.reset();
        path.moveTo(borderWidth*46,borderHeight*55);
        path.lineTo(borderWidth*54,borderHeight*55);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);

        // H
        path.reset();
        path.moveTo(borderWidth*56,borderHeight*55);
        path.lineTo(borderWidth*64,borderHeight*55);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);

        // J
        path.reset();
        path.moveTo(borderWidth*66,borderHeight*55);
        path.lineTo(borderWidth*74,borderHeight*55);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);

        // K
        path.reset();
        path.moveTo(borderWidth*76,borderHeight*55);
        path.lineTo(borderWidth*84,borderHeight*55);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);

        // L
        path.reset();
        path.moveTo(borderWidth*86,borderHeight*55);
        path.lineTo(borderWidth*94,borderHeight*55);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // Smaller size for the multi-letter CAPS and DEL labels, whose thirteen-unit paths lie
        // over the wide keys of the fourth row.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth*1,borderHeight*76);
        path.lineTo(borderWidth*14,borderHeight*76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*86,borderHeight*76);
        path.lineTo(borderWidth*99,borderHeight*76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Restored before Z through M; without this, those letters would keep the smaller size.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        // Z
        path.reset();
        path.moveTo(borderWidth*16,borderHeight*76);
        path.lineTo(borderWidth*24,borderHeight*76);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

        // X
        path.reset();
        path.moveTo(borderWidth*26,borderHeight*76);
        path.lineTo(borderWidth*34,borderHeight*76);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);

        // C
        path.reset();
        path.moveTo(borderWidth*36,borderHeight*76);
        path.lineTo(borderWidth*44,borderHeight*76);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);

        // V
        path.reset();
        path.moveTo(borderWidth*46,borderHeight*76);
        path.lineTo(borderWidth*54,borderHeight*76);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);

        // B
        path.reset();
        path.moveTo(borderWidth*56,borderHeight*76);
        path.lineTo(borderWidth*64,borderHeight*76);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);

        // N
        path.reset();
        path.moveTo(borderWidth*66,borderHeight*76);
        path.lineTo(borderWidth*74,borderHeight*76);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);

        // M
        path.reset();
        path.moveTo(borderWidth*76,borderHeight*76);
        path.lineTo(borderWidth*84,borderHeight*76);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        // Small size again for DONE, SPACE and ENTER on the bottom row; SPACE's path spans 36 to
        // 74, so it centres at 55.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth*1,borderHeight*97);
        path.lineTo(borderWidth*14,borderHeight*97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*36,borderHeight*97);
        path.lineTo(borderWidth*74,borderHeight*97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*86,borderHeight*97);
        path.lineTo(borderWidth*99,borderHeight*97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // Back to the letter size for the single-character labels #, comma and period.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        // #
        path.reset();
        path.moveTo(borderWidth*16,borderHeight*97);
        path.lineTo(borderWidth*24,borderHeight*97);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*26,borderHeight*97);
        path.lineTo(borderWidth*34,borderHeight*97);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*76,borderHeight*97);
        path.lineTo(borderWidth*84,borderHeight*97);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);


    }

    /**
     * Static, so the change reaches every instance on its next draw; nothing is invalidated here.
     * The first entry is built with ViewUtils.concat from #25 and the given string. draw parses
     * that entry with Color.parseColor, so the combined string must form a valid colour.
     */
    public static void setColor(String color) {
        themeColor = color;
        colors = new String[]{ ViewUtils.concat("#25", themeColor), "#4DFFFFFF"};
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * Any level change requests a redraw; returning true tells the framework that the appearance
     * changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public int getOpacity() {
        // OPAQUE matches draw, which covers the canvas with solid black before anything else.
        return PixelFormat.OPAQUE;
    }


}
