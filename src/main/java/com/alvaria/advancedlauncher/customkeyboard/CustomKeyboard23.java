/*
 * Paints a keyboard picture as an Android Drawable, scaled to whatever bounds it is given. draw
 * fills the canvas black and lays down a faint grid, a scatter of double dots and four PathBuilder
 * shapes. It then calls drawKeyDesign for the key rectangles and, only when the one-argument
 * constructor was passed true, getKeys for the labels. All key geometry is in units of borderWidth
 * (width/100) and borderHeight (height/102), recomputed on every draw, so keys sit on a 100-by-102
 * grid. Both colours come from a static array that every instance shares and setColor replaces.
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


import shapes.PathBuilder;

/**
 * draw, drawKeyDesign and getKeys share the paint and path fields and reset them before use, so no
 * shape or paint setting leaks from one step into the next.
 */
public class CustomKeyboard23 extends Drawable {
    /**
     * Fixed by the one-argument constructor; when true, draw ends with getKeys so the labels are
     * painted. The no-argument constructor leaves it false.
     */
    private boolean isLoadStaticData;
    /**
     * Bounds size in pixels, refreshed at the start of each draw; getKeys passes height to the
     * text sizing call.
     */
    private float height;
    private float width;
    /**
     * One hundredth of the bounds width, so x from 0 to 100 units spans the full width; 1080 px
     * wide gives 10.8 px per unit.
     */
    private float borderWidth;
    /**
     * One 102nd of the bounds height; the bottom key row ends at 101.8 units, just inside the
     * bounds.
     */
    private float borderHeight;
    /**
     * Index 0 colours _paintBlur when an instance is built and the grid stroke on each draw; index
     * 1 fills the larger dot circles. setColor replaces the array, so existing instances keep
     * their old _paintBlur colour but use the new values on their next draw.
     */
    private static String[] colors={"#26ff0000","#4DFFFFFF"};
    /**
     * Read by setColor and by the ViewUtils.colorAndPathBuilder call in draw; its initial value
     * has no leading '#'.
     */
    private static String themeColor="00FF00";
    /**
     * paint is reset and reconfigured at the start of draw and again in drawKeyDesign, so settings
     * never carry over between the two.
     */
    private Paint paint, paintFill;
    private final TextPaint textPaint;
    /**
     * Applied to paint only in drawKeyDesign, where it rounds the key rectangle corners.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Scratch path reused for every shape; each shape begins with reset so earlier segments are
     * not drawn again.
     */
    private Path path;
    /**
     * Paints the small inner circle of each dot pair; its colour is taken from colors[0] only at
     * construction.
     */
    private final Paint _paintBlur;

    /**
     * Builds an instance that draws labels when b is true. The corner radius is 10 pixels whatever
     * the bounds. _paintBlur gets its colour before being passed to ViewUtils.styleAndNewPaint;
     * draw later resets paintFill and sets its colour from colors[1].
     */
    public CustomKeyboard23(boolean b) {
        this.isLoadStaticData=b;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect=new CornerPathEffect(10);
        _paintBlur=new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill=ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL,1);
        path = new Path();
    }

    /**
     * Builds an instance without labels, since isLoadStaticData stays false. cornerPathEffect
     * comes from ViewUtils.styleAndCornerEffect, given _paintBlur, FILL and 10.
     */
    public CustomKeyboard23() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        _paintBlur=new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        cornerPathEffect=ViewUtils.styleAndCornerEffect(_paintBlur, Paint.Style.FILL,10);
        paintFill=new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Paints key caps as rectangles on the 100-by-102 grid. Standard keys are 8 units wide with a
     * 2-unit gap, so a row starting at x=1 fits ten keys ending at 99; with borderWidth 10 px the
     * second key spans x 110 to 190. Letter keys are filled #232429. Wide and bottom-row keys are
     * filled black, then outlined in #232429 at stroke width borderWidth/3.
     */
    private void drawKeyDesign(Canvas canvas) {
        // Clears the thin stroke style draw left on paint before this method sets its own.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth/3);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.parseColor("#232429"));
        // Top row: i = 1, 11, ..., 91 gives ten keys between y 1 and 18.
        for(int i=1;i<=100;i+=10){
            path.reset();
            path.moveTo(borderWidth*i, borderHeight);
            path.lineTo(borderWidth*(i+8), borderHeight);
            path.lineTo(borderWidth*(i+8), borderHeight*18);
            path.lineTo(borderWidth*i, borderHeight*18);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Second row uses the same ten columns, between y 22 and 39.
        for(int i=1;i<=100;i+=10){
            path.reset();
            path.moveTo(borderWidth*i, borderHeight*22);
            path.lineTo(borderWidth*(i+8), borderHeight*22);
            path.lineTo(borderWidth*(i+8), borderHeight*39);
            path.lineTo(borderWidth*i, borderHeight*39);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Third row is shifted right by half a key: i = 6, 16, ..., 86 (96 exceeds 90) gives nine
        // keys between y 43 and 60, the last ending at 94.
        for(int i=6;i<=90;i+=10){
            path.reset();
            path.moveTo(borderWidth*i, borderHeight*43);
            path.lineTo(borderWidth*(i+8), borderHeight*43);
            path.lineTo(borderWidth*(i+8), borderHeight*60);
            path.lineTo(borderWidth*i, borderHeight*60);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Fourth row, y 64 to 81, opens with a wider key from x 1 to 14, filled black and then
        // outlined.
        path.reset();
        path.moveTo(borderWidth*1, borderHeight*64);
        path.lineTo(borderWidth*14, borderHeight*64);
        path.lineTo(borderWidth*14, borderHeight*81);
        path.lineTo(borderWidth*1, borderHeight*81);
        path.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        // Stroking the same path again gives the black key a border in the key colour.
        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // FILL has to be restored before the loop, or the middle keys would be drawn only as
        // outlines.
        paint.setStyle(Paint.Style.FILL);
        // i = 16, 26, ..., 76 (86 exceeds 85) gives seven keys that fill the gap between the two
        // wide keys.
        for(int i=16;i<=85;i+=10){
            path.reset();
            path.moveTo(borderWidth*i, borderHeight*64);
            path.lineTo(borderWidth*(i+8), borderHeight*64);
            path.lineTo(borderWidth*(i+8), borderHeight*81);
            path.lineTo(borderWidth*i, borderHeight*81);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Wide key at the right end of the fourth row, x 86 to 99, drawn the same
        // black-then-outline way.
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*64);
        path.lineTo(borderWidth*99, borderHeight*64);
        path.lineTo(borderWidth*99, borderHeight*81);
        path.lineTo(borderWidth*86, borderHeight*81);
        path.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);

        // Bottom row, y 85 to 101.8, has six keys at x 1-14, 16-24, 26-34, 36-74, 76-84 and 86-99,
        // each filled black and then outlined.
        path.reset();
        path.moveTo(borderWidth*1, borderHeight*85);
        path.lineTo(borderWidth*14, borderHeight*85);
        path.lineTo(borderWidth*14, borderHeight*101.8f);
        path.lineTo(borderWidth*1, borderHeight*101.8f);
        path.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(borderWidth*16, borderHeight*85);
        path.lineTo(borderWidth*24, borderHeight*85);
        path.lineTo(borderWidth*24, borderHeight*101.8f);
        path.lineTo(borderWidth*16, borderHeight*101.8f);
        path.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(borderWidth*26, borderHeight*85);
        path.lineTo(borderWidth*34, borderHeight*85);
        path.lineTo(borderWidth*34, borderHeight*101.8f);
        path.lineTo(borderWidth*26, borderHeight*101.8f);
        path.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);

        // The 38-unit-wide middle key of the bottom row.
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*85);
        path.lineTo(borderWidth*74, borderHeight*85);
        path.lineTo(borderWidth*74, borderHeight*101.8f);
        path.lineTo(borderWidth*36, borderHeight*101.8f);
        path.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(borderWidth*76, borderHeight*85);
        path.lineTo(borderWidth*84, borderHeight*85);
        path.lineTo(borderWidth*84, borderHeight*101.8f);
        path.lineTo(borderWidth*76, borderHeight*101.8f);
        path.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(borderWidth*86, borderHeight*85);
        path.lineTo(borderWidth*99, borderHeight*85);
        path.lineTo(borderWidth*99, borderHeight*101.8f);
        path.lineTo(borderWidth*86, borderHeight*101.8f);
        path.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws white labels. Each label uses drawTextOnPath along a horizontal segment as wide as its
     * key, and CENTER alignment centres it on that segment, so "2" lands at x 15, the middle of
     * the 11 to 19 key. Baselines are at y 13, 34, 55, 76 and 97, inside the matching key rows.
     * ViewUtils.setScaledTextSize sets the size from height, with 10 for single characters and 6
     * for word labels.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        ViewUtils.setScaledTextSize(height, 10, 100,textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // The x ranges here repeat those in drawKeyDesign; moving a key there needs the same
        // change here to keep its label centred.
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
        path.moveTo(borderWidth*1, borderHeight*34);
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

        // Third-row labels start at x 6 to follow the half-key shift of that row.
        path.reset();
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

        // Smaller size so the multi-letter labels fit the 13-unit-wide keys.
        ViewUtils.setScaledTextSize(height, 6, 100,textPaint);

        path.reset();
        path.moveTo(borderWidth*1, borderHeight*76);
        path.lineTo(borderWidth*14, borderHeight*76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*86, borderHeight*76);
        path.lineTo(borderWidth*99, borderHeight*76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Single-character size is restored for Z to M.
        ViewUtils.setScaledTextSize(height, 10, 100,textPaint);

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

        // Word labels for the bottom row, with SPACE centred over the 36 to 74 key.
        ViewUtils.setScaledTextSize(height, 6, 100,textPaint);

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

        // Single-character size is restored for the symbol keys.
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
     * This changes static state that every instance shares. Each entry must be a string that
     * Color.parseColor accepts, or the next constructor or draw throws IllegalArgumentException.
     * That means the result of ViewUtils.concat("#25", color) has to parse as a colour.
     */
    public static void setColor(String color){
        themeColor=color;
        // themeColor is written first, so the colorAndPathBuilder call in draw uses the same value
        // as colors[0]. The second entry is set back to its fixed value on each call.
        colors=new String[]{ViewUtils.concat("#25",themeColor),"#4DFFFFFF"};
    }
    /**
     * Rebuilds the whole picture from the current bounds on every call, so a resize needs no other
     * call. Each layer is painted over the one before: black background, grid, dots, PathBuilder
     * shapes, key rectangles and finally labels.
     */
    @Override
    public void draw(Canvas canvas) {
        // Covers every pixel, which is what getOpacity's OPAQUE relies on.
        canvas.drawColor(Color.BLACK);
        Rect r = getBounds();
        width = r.width();
        height = r.height();
        // Bounds of 1000 by 510 px give borderWidth 10 and borderHeight 5.
        borderWidth = width / 100;
        borderHeight = height / 102;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth/10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // After the reset paintFill is back to FILL style, so only its anti-alias flag and colour
        // need setting.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));
        // l is the width unit; the grid, dots and shapes below scale with width only, never with
        // height.
        float l = borderWidth;
        path.reset();
        // background grid
        for (int j = 0; j < 40; j += 1) {
            path.reset();
            path.moveTo(0, j * l);
            path.lineTo(width, j * l);
            canvas.drawPath(path, paint);
        }
        // Sixty vertical lines at x = 0 to 59 l, covering the left 59 percent of the width.
        for (int i = 0; i < 60; i += 1) {
            path.reset();
            path.moveTo(i * l, 0);
            path.lineTo(i * l, height);
            canvas.drawPath(path, paint);
        }


        // Each dot is a circle of radius l/4 in _paintBlur with a radius l/2 circle in colors[1]
        // drawn over it; that colour's alpha is below full, so the inner circle still shows
        // through.
        canvas.drawCircle(l*7, l*10, borderWidth / 4, _paintBlur);
        canvas.drawCircle(l*7, l*10, borderWidth / 2, paintFill);

        canvas.drawCircle(l*5, l*20, borderWidth / 4, _paintBlur);
        canvas.drawCircle(l*5, l*20, borderWidth / 2, paintFill);

        canvas.drawCircle(l*20, l*3, borderWidth / 4, _paintBlur);
        canvas.drawCircle(l*20, l*3, borderWidth / 2, paintFill);

        canvas.drawCircle(l*32, l*13, borderWidth / 4, _paintBlur);
        canvas.drawCircle(l*32, l*13, borderWidth / 2, paintFill);

        canvas.drawCircle(l*39, l*29, borderWidth / 4, _paintBlur);
        canvas.drawCircle(l*39, l*29, borderWidth / 2, paintFill);

        canvas.drawCircle(l*24, l*17, borderWidth / 4, _paintBlur);
        canvas.drawCircle(l*24, l*17, borderWidth / 2, paintFill);

        canvas.drawCircle(l*14, l*25, borderWidth / 4, _paintBlur);
        canvas.drawCircle(l*14, l*25, borderWidth / 2, paintFill);

        canvas.drawCircle(l*37, l*11, borderWidth / 4, _paintBlur);
        canvas.drawCircle(l*37, l*11, borderWidth / 2, paintFill);

        canvas.drawCircle(l*42, l*22, borderWidth / 4, _paintBlur);
        canvas.drawCircle(l*42, l*22, borderWidth / 2, paintFill);

        canvas.drawCircle(l*48, l*15, borderWidth / 4, _paintBlur);
        canvas.drawCircle(l*48, l*15, borderWidth / 2, paintFill);

        // The dot at (19, 15) is larger, with radii l/2 and 3l/4.
        canvas.drawCircle(l*19, l*15, borderWidth / 2, _paintBlur);
        canvas.drawCircle(l*19, l*15, borderWidth * 3 / 4, paintFill);

        // Thinner stroke for the PathBuilder shapes; colorAndPathBuilder receives the "#35"
        // prefix, themeColor and this paint.
        paint.setStrokeWidth(borderWidth/6);
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        pathBuilder.build(l*14,l*15,l*5,6);
        // This local path hides the field of the same name for the rest of draw; drawKeyDesign and
        // getKeys still use the field. Each build below is drawn at once, before the next build.
        Path path=pathBuilder.path;
        canvas.drawPath(path, paint);
        pathBuilder.build(l*22,l*20,l*5,6);
        canvas.drawPath(path, paint);
        pathBuilder.build(l*14,l*25,l*5,6);
        canvas.drawPath(path, paint);
        pathBuilder.build(l*22,l*10,l*5,6);
        canvas.drawPath(path, paint);

        // Keys come after the background layers so they cover the grid and dots beneath them.
        drawKeyDesign(canvas);
        // Labels are drawn last so they sit on top of the key rectangles.
        if (isLoadStaticData) getKeys(canvas);
    }

    /**
     * Any level change triggers a redraw; returning true tells the Drawable framework the
     * appearance may have changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * Consistent with draw's full black fill of the canvas.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
