/*
 * Paints a fixed picture of a dark on-screen keyboard as an Android Drawable: a black background,
 * a partial line grid, scattered dots and a few builder-made outlines, then five rows of glowing
 * keys and, optionally, their labels. Every position is a multiple of two units that draw
 * recomputes from the current bounds, so the picture scales to any size. draw sets those units,
 * paints the background layers, then calls drawKeyDesign and, only for instances built with true,
 * getKeys. The theme color lives in static fields shared by every instance: setColor changes them,
 * draw and drawKeyDesign read them on each pass, and blurPaint's color is fixed at construction.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.BlurMaskFilter;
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


import shapes.PathBuilder;

public class CustomKeyboard14 extends Drawable {
    /**
     * Scratch paint shared by the grid, the builder outlines and every key; steps either reset it
     * or overwrite only some properties, so a draw can inherit whatever the previous step left.
     */
    private final Paint paint;
    /**
     * Takes its color from colors[0] once, in the constructor, and fills the inner disc of each
     * dot pair in draw.
     */
    private final Paint blurPaint;
    /**
     * Used only by getKeys; its size is switched between label groups.
     */
    private final TextPaint textPaint;
    /**
     * Outer disc paint for the dots; draw resets it and sets it to colors[1] on every pass.
     */
    private Paint paintFill;
    /**
     * Copied from the bounds at the start of each draw; height also drives the label text size in
     * getKeys.
     */
    private float width;
    private float height;
    /**
     * One hundredth of width; key x positions are multiples of it, and draw's grid and dots use it
     * for both axes.
     */
    private float borderWidth;
    /**
     * One 102nd of height; key and label y positions are multiples of it, so the key rows span 102
     * units top to bottom.
     */
    private float borderHeight;
    /**
     * Set on paint in drawKeyDesign before its first reset.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Blur radius 5 is fixed in pixels, so the key halo does not grow with the bounds.
     */
    private final BlurMaskFilter blurMaskFilter;
    /**
     * Single scratch path reused by every method; each shape begins with reset so no earlier
     * outline leaks into the next draw.
     */
    private Path path;
    /**
     * Static, so shared by every instance: entry 0 colors the grid lines and blurPaint, entry 1
     * the outer dot discs; both are parsed by Color.parseColor and must be '#' plus hex digits.
     */
    private static String[] colors = new String[]{"#26ff0000", "#4DFFFFFF"};
    /**
     * Hex digits without '#'; every use prepends "#", so a value that already starts with '#'
     * makes Color.parseColor throw an IllegalArgumentException.
     */
    private static String themeColor = "00FF00";
    /**
     * Only the boolean constructor sets it, so the no-arg constructor draws keys without labels.
     */
    private boolean isLoadStaticData;

    public CustomKeyboard14() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // colors[0] is read once here; a later setColor call does not reach this paint.
        blurPaint.setColor(Color.parseColor(colors[0]));
        // The effect comes from ViewUtils, which receives blurPaint, FILL and radius 15.
        cornerPathEffect = ViewUtils.styleAndCornerEffect(blurPaint, Paint.Style.FILL, 15);
        blurMaskFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
        this.paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }
    /**
     * Draws each key twice: first a themed, blurred rectangle one unit taller, then a sharp black
     * rectangle over the same top edge. Only the halo and a one-unit strip along the bottom keep
     * the theme color. For example, with bounds of 1000 by 510, borderWidth is 10 and borderHeight
     * is 5. The first key's glow then spans x 10 to 90 and y 5 to 90, and its black cover spans y
     * 5 to 85. Rows sit at y units 1–18, 22–39, 43–60, 64–81 and 85–101.8.
     */
    private void drawKeyDesign(Canvas canvas){
        paint.setColor(Color.parseColor("#"+themeColor));
        paint.setStrokeWidth(borderWidth/4);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);

        // i takes 1, 11, … 91, giving ten keys 8 units wide with 2-unit gaps; 101 exceeds 100 and
        // stops the loop.
        for (int i = 1; i <= 100; i+=10) {
            path.reset();
            path.moveTo(borderWidth*i, borderHeight);
            path.lineTo(borderWidth*(i+8), borderHeight);
            path.lineTo(borderWidth*(i+8), borderHeight*18);
            path.lineTo(borderWidth*i, borderHeight*18);
            path.close();

            // Resetting first means only the properties set just below apply to the glow,
            // including the blur mask.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#"+themeColor));
            paint.setStrokeWidth(borderWidth/4);
            paint.setStyle(Paint.Style.FILL);
            paint.setMaskFilter(blurMaskFilter);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth*i, borderHeight);
            path.lineTo(borderWidth*(i+8), borderHeight);
            path.lineTo(borderWidth*(i+8), borderHeight*17);
            path.lineTo(borderWidth*i, borderHeight*17);
            path.close();

            // Resetting drops the blur, so the black cover has hard edges and hides the glow
            // everywhere inside its own area.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(borderWidth/4);
            canvas.drawPath(path, paint);
        }

        // Same ten columns as the first row, shifted down to y units 22–39.
        for (int i = 1; i <= 100; i+=10) {
            path.reset();
            path.moveTo(borderWidth*i, borderHeight*22);
            path.lineTo(borderWidth*(i+8), borderHeight*22);
            path.lineTo(borderWidth*(i+8), borderHeight*39);
            path.lineTo(borderWidth*i, borderHeight*39);
            path.close();

            // No reset before this glow: anti-aliasing carries over from the previous black step,
            // and the lines here set color, width, style and blur.
            paint.setColor(Color.parseColor("#"+themeColor));
            paint.setStrokeWidth(borderWidth/4);
            paint.setStyle(Paint.Style.FILL);
            paint.setMaskFilter(blurMaskFilter);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth*i, borderHeight*22);
            path.lineTo(borderWidth*(i+8), borderHeight*22);
            path.lineTo(borderWidth*(i+8), borderHeight*38);
            path.lineTo(borderWidth*i, borderHeight*38);
            path.close();

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(borderWidth/4);
            canvas.drawPath(path, paint);
        }

        // i takes 6, 16, … 86, giving nine keys shifted half a key (5 units) right; 96 exceeds 90.
        for (int i = 6; i <= 90; i+=10) {
            path.reset();
            path.moveTo(borderWidth*i, borderHeight*43);
            path.lineTo(borderWidth*(i+8), borderHeight*43);
            path.lineTo(borderWidth*(i+8), borderHeight*60);
            path.lineTo(borderWidth*i, borderHeight*60);
            path.close();

            // Only color and blur are set; FILL style, anti-aliasing and stroke width are
            // inherited from the preceding black-key step.
            paint.setColor(Color.parseColor("#"+themeColor));
            paint.setMaskFilter(blurMaskFilter);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth*i, borderHeight*43);
            path.lineTo(borderWidth*(i+8), borderHeight*43);
            path.lineTo(borderWidth*(i+8), borderHeight*59);
            path.lineTo(borderWidth*i, borderHeight*59);
            path.close();

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(borderWidth/4);
            canvas.drawPath(path, paint);
        }

        //1ST
        path.reset();
        // Left wide key, 13 units from x 1 to 14, matching the span of the CAPS label.
        path.moveTo(borderWidth*1, borderHeight*64);
        path.lineTo(borderWidth*14, borderHeight*64);
        path.lineTo(borderWidth*14, borderHeight*81);
        path.lineTo(borderWidth*1, borderHeight*81);
        path.close();

        paint.setColor(Color.parseColor("#"+themeColor));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth*1, borderHeight*64);
        path.lineTo(borderWidth*14, borderHeight*64);
        path.lineTo(borderWidth*14, borderHeight*80);
        path.lineTo(borderWidth*1, borderHeight*80);
        path.close();

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);
        canvas.drawPath(path, paint);

        //2nd
        for (int i = 16; i <= 85; i+=10) {
            path.reset();
            path.moveTo(borderWidth*i, borderHeight*64);
            path.lineTo(borderWidth*(i+8), borderHeight*64);
            path.lineTo(borderWidth*(i+8), borderHeight*81);
            path.lineTo(borderWidth*i, borderHeight*81);
            path.close();

            paint.setColor(Color.parseColor("#"+themeColor));
            paint.setMaskFilter(blurMaskFilter);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth*i, borderHeight*64);
            path.lineTo(borderWidth*(i+8), borderHeight*64);
            path.lineTo(borderWidth*(i+8), borderHeight*80);
            path.lineTo(borderWidth*i, borderHeight*80);
            path.close();

            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(borderWidth/4);
            canvas.drawPath(path, paint);
        }

        //3rd
        path.reset();
        // Right wide key from x 86 to 99, matching the span of the DEL label.
        path.moveTo(borderWidth*86, borderHeight*64);
        path.lineTo(borderWidth*99, borderHeight*64);
        path.lineTo(borderWidth*99, borderHeight*81);
        path.lineTo(borderWidth*86, borderHeight*81);
        path.close();

        paint.setColor(Color.parseColor("#"+themeColor));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth*86, borderHeight*64);
        path.lineTo(borderWidth*99, borderHeight*64);
        path.lineTo(borderWidth*99, borderHeight*80);
        path.lineTo(borderWidth*86, borderHeight*80);
        path.close();

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);
        canvas.drawPath(path, paint);

        //5th row
        path.reset();
        // The bottom row ends at 101.8 of 102 units, leaving a 0.2-unit margin; the black cover
        // stops one unit higher at 100.8.
        path.moveTo(borderWidth*1, borderHeight*85);
        path.lineTo(borderWidth*14, borderHeight*85);
        path.lineTo(borderWidth*14, borderHeight*101.8f);
        path.lineTo(borderWidth*1, borderHeight*101.8f);
        path.close();

        paint.setColor(Color.parseColor("#"+themeColor));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth*1, borderHeight*85);
        path.lineTo(borderWidth*14, borderHeight*85);
        path.lineTo(borderWidth*14, borderHeight*100.8f);
        path.lineTo(borderWidth*1, borderHeight*100.8f);
        path.close();

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);
        canvas.drawPath(path, paint);

        //key
        path.reset();
        // 8-unit key under the "#" label.
        path.moveTo(borderWidth*16, borderHeight*85);
        path.lineTo(borderWidth*24, borderHeight*85);
        path.lineTo(borderWidth*24, borderHeight*101.8f);
        path.lineTo(borderWidth*16, borderHeight*101.8f);
        path.close();

        paint.setColor(Color.parseColor("#"+themeColor));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth*16, borderHeight*85);
        path.lineTo(borderWidth*24, borderHeight*85);
        path.lineTo(borderWidth*24, borderHeight*100.8f);
        path.lineTo(borderWidth*16, borderHeight*100.8f);
        path.close();

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);
        canvas.drawPath(path, paint);

        //key
        path.reset();
        // 8-unit key under the "," label.
        path.moveTo(borderWidth*26, borderHeight*85);
        path.lineTo(borderWidth*34, borderHeight*85);
        path.lineTo(borderWidth*34, borderHeight*101.8f);
        path.lineTo(borderWidth*26, borderHeight*101.8f);
        path.close();

        paint.setColor(Color.parseColor("#"+themeColor));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth*26, borderHeight*85);
        path.lineTo(borderWidth*34, borderHeight*85);
        path.lineTo(borderWidth*34, borderHeight*100.8f);
        path.lineTo(borderWidth*26, borderHeight*100.8f);
        path.close();

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);
        canvas.drawPath(path, paint);

        //spacebar
        path.reset();
        // Space bar, 38 units wide from x 36 to 74.
        path.moveTo(borderWidth*36, borderHeight*85);
        path.lineTo(borderWidth*74, borderHeight*85);
        path.lineTo(borderWidth*74, borderHeight*101.8f);
        path.lineTo(borderWidth*36, borderHeight*101.8f);
        path.close();

        paint.setColor(Color.parseColor("#"+themeColor));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth*36, borderHeight*85);
        path.lineTo(borderWidth*74, borderHeight*85);
        path.lineTo(borderWidth*74, borderHeight*100.8f);
        path.lineTo(borderWidth*36, borderHeight*100.8f);
        path.close();

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);
        canvas.drawPath(path, paint);

        //key
        path.reset();
        // 8-unit key under the "." label.
        path.moveTo(borderWidth*76, borderHeight*85);
        path.lineTo(borderWidth*84, borderHeight*85);
        path.lineTo(borderWidth*84, borderHeight*101.8f);
        path.lineTo(borderWidth*76, borderHeight*101.8f);
        path.close();

        paint.setColor(Color.parseColor("#"+themeColor));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth*76, borderHeight*85);
        path.lineTo(borderWidth*84, borderHeight*85);
        path.lineTo(borderWidth*84, borderHeight*100.8f);
        path.lineTo(borderWidth*76, borderHeight*100.8f);
        path.close();

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);
        canvas.drawPath(path, paint);

        //key
        path.reset();
        // Wide key from x 86 to 99 under the ENTER label.
        path.moveTo(borderWidth*86, borderHeight*85);
        path.lineTo(borderWidth*99, borderHeight*85);
        path.lineTo(borderWidth*99, borderHeight*101.8f);
        path.lineTo(borderWidth*86, borderHeight*101.8f);
        path.close();

        paint.setColor(Color.parseColor("#"+themeColor));
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth*86, borderHeight*85);
        path.lineTo(borderWidth*99, borderHeight*85);
        path.lineTo(borderWidth*99, borderHeight*100.8f);
        path.lineTo(borderWidth*86, borderHeight*100.8f);
        path.close();

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(borderWidth/4);
        canvas.drawPath(path, paint);
    }

    /**
     * Writes each label along a horizontal segment spanning its key. Center alignment with zero
     * offsets puts the text's midpoint at the segment's midpoint and its baseline on the segment.
     * Baselines sit at y units 13, 34, 55, 76 and 97, inside the key rows drawn by drawKeyDesign.
     * For example, with borderWidth 10, "1" runs along x 10 to 90 and is centered at x 50.
     */
    private void getKeys(Canvas canvas){
        textPaint.setStyle(Paint.Style.FILL);
        // Size is computed by ViewUtils from height with 10 and 100; the middle argument drops to
        // 6 for the multi-letter labels and returns to 10 after them.
        ViewUtils.setScaledTextSize(height, 10, 100,textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        // The number-row segments copy the first key loop's spans, i to i+8.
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

        //QWERTY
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

        //ASDF
        path.reset();
        // This row starts at 6, matching the half-key shift of the third key loop.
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

        //CAPS
        ViewUtils.setScaledTextSize(height, 6, 100,textPaint);
        path.reset();
        path.moveTo(borderWidth*1, borderHeight*76);
        path.lineTo(borderWidth*14, borderHeight*76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        //DEL
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*76);
        path.lineTo(borderWidth*99, borderHeight*76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Restores the single-character size for Z to M.
        ViewUtils.setScaledTextSize(height, 10, 100,textPaint);
        //ZXCV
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

        // Smaller size for the three multi-letter labels of the bottom row.
        ViewUtils.setScaledTextSize(height, 6, 100,textPaint);
        //DONE, SPACE, ENTER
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

        // Back to the single-character size for the remaining symbol keys.
        ViewUtils.setScaledTextSize(height, 10, 100,textPaint);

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
     * Static, so it affects every instance at its next draw, not only one drawable; it invalidates
     * nothing itself. themeColor must be hex digits without '#'. Entry 0 is built from "#25" and
     * themeColor via ViewUtils.concat, and entry 1 stays fixed. Paints created earlier keep their
     * colors.
     */
    public static void setColor(String themeColor){
        CustomKeyboard14.themeColor = themeColor;
        CustomKeyboard14.colors = new String[]{ViewUtils.concat("#25", themeColor),
                "#4DFFFFFF"
        };
    }

    /**
     * Layers are painted back to front: background, grid, dots, builder outlines, keys, then
     * labels; each later layer covers the earlier ones.
     */
    @Override
    public void draw(Canvas canvas) {
        // A full black fill, which matches the OPAQUE result of getOpacity.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();

        // The divisors are constants, so empty bounds give zero units and collapse every shape
        // rather than dividing by zero.
        borderWidth = (width) / 100;
        borderHeight = height / 102;
        // Define grid line paint.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth/10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        //Define fill colors.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));

        float startX = 0;
        float startY = 0;
        float stopX = 0;
        // Vertical lines run the full height of the bounds.
        float stopY = height;

        float horizontalOffset = borderWidth;
        // Both spacings use borderWidth, so the grid cells are square. With width 1000 the spacing
        // is 10 px: the 40 horizontal lines cross the full width but stop at y 390, and the 60
        // vertical lines run the full height but stop at x 590.
        float verticalOffset = borderWidth;
        // Draw the horizontal lines.
        path.reset();
        for (int i = 0; i < 40; i++){
            path.reset();
            path.moveTo(startX, startY+i*verticalOffset);
            path.lineTo(stopX+width, startY+i*verticalOffset);
            canvas.drawPath(path, paint);
        }

        // Draw the vertical lines.
        for (int i = 0; i < 60; i++){
            path.reset();
            path.moveTo(startX+i*horizontalOffset, startY);
            path.lineTo(stopX+i*horizontalOffset, stopY);
            canvas.drawPath(path, paint);
        }

        // Each dot is a pair at one center: a blurPaint disc of radius borderWidth/4, then a
        // paintFill disc twice as wide drawn over it. Both coordinates scale with width only.
        canvas.drawCircle(borderWidth*7, borderWidth*10, borderWidth/4, blurPaint);
        canvas.drawCircle(borderWidth*7, borderWidth*10, borderWidth/2, paintFill);

        canvas.drawCircle(borderWidth*5, borderWidth*20, borderWidth/4, blurPaint);
        canvas.drawCircle(borderWidth*5, borderWidth*20, borderWidth/2, paintFill);

        canvas.drawCircle(borderWidth*20, borderWidth*3, borderWidth/4, blurPaint);
        canvas.drawCircle(borderWidth*20, borderWidth*3, borderWidth/2, paintFill);

        canvas.drawCircle(borderWidth*32, borderWidth*13, borderWidth/4, blurPaint);
        canvas.drawCircle(borderWidth*32, borderWidth*13, borderWidth/2, paintFill);

        canvas.drawCircle(borderWidth*39, borderWidth*29, borderWidth/4, blurPaint);
        canvas.drawCircle(borderWidth*39, borderWidth*29, borderWidth/2, paintFill);

        canvas.drawCircle(borderWidth*24, borderWidth*17, borderWidth/4, blurPaint);
        canvas.drawCircle(borderWidth*24, borderWidth*17, borderWidth/2, paintFill);

        canvas.drawCircle(borderWidth*14, borderWidth*25, borderWidth/4, blurPaint);
        canvas.drawCircle(borderWidth*14, borderWidth*25, borderWidth/2, paintFill);

        canvas.drawCircle(borderWidth*37, borderWidth*11, borderWidth/4, blurPaint);
        canvas.drawCircle(borderWidth*37, borderWidth*11, borderWidth/2, paintFill);

        canvas.drawCircle(borderWidth*42, borderWidth*22, borderWidth/4, blurPaint);
        canvas.drawCircle(borderWidth*42, borderWidth*22, borderWidth/2, paintFill);

        canvas.drawCircle(borderWidth*48, borderWidth*15, borderWidth/4, blurPaint);
        canvas.drawCircle(borderWidth*48, borderWidth*15, borderWidth/2, paintFill);

        // The last dot uses larger radii, borderWidth/2 and three quarters of borderWidth.
        canvas.drawCircle(borderWidth*19, borderWidth*15, borderWidth/2, blurPaint);
        canvas.drawCircle(borderWidth*19, borderWidth*15, borderWidth*3/4, paintFill);

        // paint has not been reset since the grid setup; only its stroke width is changed here
        // before ViewUtils.colorAndPathBuilder receives it.
        paint.setStrokeWidth(borderWidth/6);
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        // Each build overwrites the builder's single Path, so its drawPath must run before the
        // next build.
        pathBuilder.build(borderWidth*14, borderWidth*15, borderWidth*5, 6);
        // The builder reuses one Path, so each shape is drawn from the same object.
        Path tickPath = pathBuilder.path;
        canvas.drawPath(tickPath, paint);
        pathBuilder.build(borderWidth*22, borderWidth*20, borderWidth*5, 6);
        canvas.drawPath(tickPath, paint);
        pathBuilder.build(borderWidth*14, borderWidth*25, borderWidth*5, 6);
        canvas.drawPath(tickPath, paint);
        pathBuilder.build(borderWidth*22, borderWidth*10, borderWidth*5, 6);
        canvas.drawPath(tickPath, paint);

        // Keys come after the background so they cover it; drawKeyDesign sets its own paint state.
        drawKeyDesign(canvas);
        // Labels are drawn last so they sit on the black key faces.
        if(isLoadStaticData) {
            getKeys(canvas);
        }
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Stores the label flag and builds the same paints as the no-arg constructor, except that it
     * makes the corner effect directly and gets paintFill from ViewUtils using blurPaint. Like the
     * other constructor, it reads colors[0] here.
     */
    public CustomKeyboard14(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15);
        blurMaskFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL, 1);
        path = new Path();
    }
}
