/*
 * Draws a fixed preview of a QWERTY keyboard as an Android Drawable, laid out on a grid of 100
 * horizontal units and about 102 vertical units. draw() measures the bounds into the size fields
 * and then paints in layers: a solid background, a two-colour tiled grid from matrix(),
 * translucent key shapes from drawKeyDesign(), and, only when the instance was built with true,
 * the key labels from getKeys(). All three helpers read the size fields that draw() sets and share
 * one Path, which each shape resets before use. setColor() changes class-wide static state that
 * every instance shares.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


public class CustomKeyboard38 extends Drawable {
    /**
     * Static, so setColor() replaces the value for every instance at once.
     */
    private static String themeColor = "00FF00";
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * width, height and the two unit sizes are recomputed at the start of each draw() from the
     * current bounds; the helpers must only run after that.
     */
    private float width;
    private float height;
    /**
     * One horizontal layout unit, a hundredth of the width.
     */
    private float borderWidth;
    /**
     * One vertical layout unit, a little under a hundredth of the height.
     */
    private float borderHeight;

    private final Paint paint;
    private final Paint paint2;
    /**
     * Reused by every shape and label; each use starts with reset() so earlier segments do not
     * carry over into the next drawing.
     */
    private Path path;
    private CornerPathEffect cornerPathEffect;
    private final TextPaint textPaint;

    /**
     * When false, draw() paints only the key shapes and no labels.
     */
    private boolean isLoadStaticData;

    /**
     * Builds a preview without labels, because isLoadStaticData keeps its default of false.
     */
    public CustomKeyboard38() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    public CustomKeyboard38(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Key size scales with height: with borderHeight 3.96, keyRadius is 31.68 and the corner
     * effect radius is about 34.8. The CornerPathEffect rounds the corners of the rectangular
     * paths drawn below; the circles are not affected by it.
     */
    private void drawKeyDesign(Canvas canvas) {
        float keyRadius = borderHeight * 8;
        cornerPathEffect = new CornerPathEffect(1.1f * keyRadius);
        paint2.setStrokeWidth(borderWidth/2);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setPathEffect(cornerPathEffect);
        paint2.setColor(Color.parseColor("#60000000"));
        // i runs 1, 11, ..., 91, so the ten circles are centred at x units 5, 15, ..., 95, which
        // match the midpoints of the digit label paths in getKeys().
        for (int i = 1; i <=100; i += 10) {
            canvas.drawCircle(borderWidth * (i+4), borderHeight * 22/2, keyRadius, paint2);
        }
        for (int i = 1; i <=100; i += 10) {
            // Second row of ten circles, centre y at 32 vertical units.
            canvas.drawCircle(borderWidth * (i+4), borderHeight * 64/2, keyRadius, paint2);
        }
        // i runs 6 to 86, giving nine circles centred at x units 10 to 90, under the A to L
        // labels.
        for (int i = 6; i <=90; i += 10) {
            canvas.drawCircle(borderWidth * (i+4), borderHeight * 106/2, keyRadius, paint2);
        }
        path.reset();
        // Wide key in the fourth row, from x unit 1 to 14 and y unit 64 to 80, holding the CAPS
        // label.
        path.moveTo(borderWidth, borderHeight*64);
        path.lineTo(borderWidth*14, borderHeight*64);
        path.lineTo(borderWidth*14, borderHeight*80);
        path.lineTo(borderWidth, borderHeight*80);
        path.close();
        canvas. drawPath(path, paint2);

        // i runs 16 to 76, giving seven circles at x units 20 to 80, one under each of Z to M.
        for (int i = 16; i <=85; i += 10) {
            canvas.drawCircle(borderWidth * (i+4), borderHeight * 145/2, keyRadius, paint2);
        }
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*64);
        path.lineTo(borderWidth*99, borderHeight*64);
        path.lineTo(borderWidth*99, borderHeight*80);
        path.lineTo(borderWidth*86, borderHeight*80);
        path.close();
        canvas. drawPath(path, paint2);

        path.reset();
        path.moveTo(borderWidth, borderHeight*85);
        path.lineTo(borderWidth*14, borderHeight*85);
        path.lineTo(borderWidth*14, borderHeight*100.8f);
        path.lineTo(borderWidth, borderHeight*100.8f);
        path.close();
        canvas. drawPath(path, paint2);

        // Bottom-row round keys share the centre y of 93.4 units, the midpoint of the 85 to 100.8
        // band used by the rectangles in this row.
        canvas.drawCircle(borderWidth * 20, borderHeight * 186.8f/2, keyRadius, paint2);
        canvas.drawCircle(borderWidth * 30, borderHeight * 186.8f/2, keyRadius, paint2);

        path.reset();
        // Widest key, x units 36 to 74, under the SPACE label.
        path.moveTo(borderWidth*36, borderHeight*85);
        path.lineTo(borderWidth*74, borderHeight*85);
        path.lineTo(borderWidth*74, borderHeight*100.8f);
        path.lineTo(borderWidth*36, borderHeight*100.8f);
        path.close();
        canvas. drawPath(path, paint2);

        canvas.drawCircle(borderWidth * 80, borderHeight * 186.8f/2, keyRadius, paint2);

        path.reset();
        path.moveTo(borderWidth*86, borderHeight*85);
        path.lineTo(borderWidth*99, borderHeight*85);
        path.lineTo(borderWidth*99, borderHeight*100.8f);
        path.lineTo(borderWidth*86, borderHeight*100.8f);
        path.close();
        canvas. drawPath(path, paint2);
    }

    /**
     * Each label is drawn on a horizontal path with centre alignment, so the text sits at the
     * path's midpoint with its baseline on the path's y. For example, "1" on the path from unit 1
     * to 9 is centred at unit 5, over the first circle; the baseline at y unit 13 is slightly
     * below that circle's centre at 11.
     */
    private void getKeys(Canvas canvas){
        textPaint.setStyle(Paint.Style.FILL);
        // ViewUtils sets the size from the height; 9F is used for single characters and 6F for
        // word labels, so the size is switched before and after each group of word keys.
        ViewUtils.setScaledTextSize(height, 9F, 100F, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        path.moveTo(borderWidth*1, borderHeight*13);
        path.lineTo(borderWidth*9, borderHeight*13);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*11, borderHeight*13);
        path.lineTo(borderWidth*19, borderHeight*13);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*21, borderHeight*13);
        path.lineTo(borderWidth*29, borderHeight*13);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*31, borderHeight*13);
        path.lineTo(borderWidth*39, borderHeight*13);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*41, borderHeight*13);
        path.lineTo(borderWidth*49, borderHeight*13);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*51, borderHeight*13);
        path.lineTo(borderWidth*59, borderHeight*13);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*61, borderHeight*13);
        path.lineTo(borderWidth*69, borderHeight*13);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*71, borderHeight*13);
        path.lineTo(borderWidth*79, borderHeight*13);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*81, borderHeight*13);
        path.lineTo(borderWidth*89, borderHeight*13);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*91, borderHeight*13);
        path.lineTo(borderWidth*99, borderHeight*13);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight*34);
        path.lineTo(borderWidth*9, borderHeight*34);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*11, borderHeight*34);
        path.lineTo(borderWidth*19, borderHeight*34);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*21, borderHeight*34);
        path.lineTo(borderWidth*29, borderHeight*34);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*31, borderHeight*34);
        path.lineTo(borderWidth*39, borderHeight*34);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*41, borderHeight*34);
        path.lineTo(borderWidth*49, borderHeight*34);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*51, borderHeight*34);
        path.lineTo(borderWidth*59, borderHeight*34);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*61, borderHeight*34);
        path.lineTo(borderWidth*69, borderHeight*34);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*71, borderHeight*34);
        path.lineTo(borderWidth*79, borderHeight*34);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*81, borderHeight*34);
        path.lineTo(borderWidth*89, borderHeight*34);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*91, borderHeight*34);
        path.lineTo(borderWidth*99, borderHeight*34);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        path.reset();
        // The third row starts 5 units in, matching the inset of its circles in drawKeyDesign().
        path.moveTo(borderWidth*6, borderHeight*55);
        path.lineTo(borderWidth*14, borderHeight*55);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*16, borderHeight*55);
        path.lineTo(borderWidth*24, borderHeight*55);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*26, borderHeight*55);
        path.lineTo(borderWidth*34, borderHeight*55);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*36, borderHeight*55);
        path.lineTo(borderWidth*44, borderHeight*55);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*46, borderHeight*55);
        path.lineTo(borderWidth*54, borderHeight*55);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*56, borderHeight*55);
        path.lineTo(borderWidth*64, borderHeight*55);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*66, borderHeight*55);
        path.lineTo(borderWidth*74, borderHeight*55);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*76, borderHeight*55);
        path.lineTo(borderWidth*84, borderHeight*55);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*86, borderHeight*55);
        path.lineTo(borderWidth*94, borderHeight*55);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // Smaller size so the word labels fit inside the 13-unit wide rectangular keys.
        ViewUtils.setScaledTextSize(height, 6F, 100F, textPaint);
        path.reset();
        path.moveTo(borderWidth*1, borderHeight*76);
        path.lineTo(borderWidth*14, borderHeight*76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*86, borderHeight*76);
        path.lineTo(borderWidth*99, borderHeight*76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Back to the single-character size; later labels depend on this reset.
        ViewUtils.setScaledTextSize(height, 9F, 100F, textPaint);

        path.reset();
        path.moveTo(borderWidth*16, borderHeight*76);
        path.lineTo(borderWidth*24, borderHeight*76);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*26, borderHeight*76);
        path.lineTo(borderWidth*34, borderHeight*76);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*36, borderHeight*76);
        path.lineTo(borderWidth*44, borderHeight*76);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*46, borderHeight*76);
        path.lineTo(borderWidth*54, borderHeight*76);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*56, borderHeight*76);
        path.lineTo(borderWidth*64, borderHeight*76);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*66, borderHeight*76);
        path.lineTo(borderWidth*74, borderHeight*76);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*76, borderHeight*76);
        path.lineTo(borderWidth*84, borderHeight*76);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 6F, 100F, textPaint);
        path.reset();
        path.moveTo(borderWidth*1, borderHeight*97);
        path.lineTo(borderWidth*14, borderHeight*97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*36, borderHeight*97);
        path.lineTo(borderWidth*74, borderHeight*97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*86, borderHeight*97);
        path.lineTo(borderWidth*99, borderHeight*97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // Restored again because DONE, SPACE and ENTER left the smaller size set.
        ViewUtils.setScaledTextSize(height, 9F, 100F, textPaint);

        path.reset();
        path.moveTo(borderWidth*16, borderHeight*97);
        path.lineTo(borderWidth*24, borderHeight*97);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*26, borderHeight*97);
        path.lineTo(borderWidth*34, borderHeight*97);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*76, borderHeight*97);
        path.lineTo(borderWidth*84, borderHeight*97);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
    }

    /**
     * Fills the whole area with squares of side width/17 in alternating colours. count is not
     * reset per row, so the colour that starts each row follows from how many squares the row
     * above had. With 17 columns, an odd number, each row starts with the opposite colour to the
     * row above, giving a checkerboard. The last row and column can extend past the bounds.
     */
    private void matrix(Canvas canvas) {
        // reset() clears all flags, including anti-aliasing, so that flag is set again just after.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(Color.parseColor("#ff9999"));
        paint.setStyle(Paint.Style.FILL);

        // For width 340, step is 20, so squares are 20 by 20 and each row has 17 of them.
        float x, y, step = width/17;
        int count = 1;
        for (y = 0; y < height; y+=step) {
            for (x = 0; x < width; x+=step) {
                // Even counts get the light grey and odd counts the dark grey.
                if(count%2==0)
                    paint.setColor(Color.parseColor("#bfbfbf"));
                else
                    paint.setColor(Color.parseColor("#333333"));
                path.reset();
                path.moveTo(x, y);
                path.lineTo(x+step, y);
                path.lineTo(x+step, y+step);
                path.lineTo(x, y+step);
                path.close();
                canvas.drawPath(path, paint);
                count++;
            }
        }
    }

    /**
     * Updates both static fields, so the change reaches every instance, including ones already
     * built. The first colors entry is the given colour with the "#25" prefix added by
     * ViewUtils.concat, so the argument is expected without its own "#".
     */
    public static void setColor(String color) {
        themeColor = color;
        colors = new String[]{ViewUtils.concat("#25", color), "#4DFFFFFF"};
    }

    @Override
    public void draw(Canvas canvas) {
        // Clears to the base colour before the layers, so nothing from an earlier frame shows
        // through.
        canvas.drawColor(Color.parseColor("#ff8080"));
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        borderWidth = width / 100F;
        // The height is split into 102 parts and then scaled by 99/100: for height 408 this gives
        // 4 * 99 / 100 = 3.96 pixels per vertical unit.
        borderHeight = height/102F*99/100F;

        // Order sets the stacking: grid first, then the translucent key shapes, then labels on
        // top.
        matrix(canvas);
        drawKeyDesign(canvas);

        if (isLoadStaticData) {
            getKeys(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) { }

    @Override
    public void setColorFilter(ColorFilter colorFilter) { }

    @Override
    public int getOpacity() {
        // Reported as opaque, which agrees with draw() filling the whole canvas with an opaque
        // colour first.
        return PixelFormat.OPAQUE;
    }

    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

}
