/*
 * Draws a keyboard picture as an Android Drawable sized to its bounds. draw fills a light
 * background, paints six coloured circles, then calls drawKeyDesign for rounded key rectangles
 * and, only when built with true, getKeys for their labels. All geometry uses grid units:
 * borderWidth is one hundredth of the width and borderHeight a little under one hundred and second
 * of the height. draw recomputes both at its start, so drawKeyDesign and getKeys must run after
 * that. One Path object is shared by all three methods and is reset before each shape.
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

public class CustomKeyboard50 extends Drawable {
    private static String[] colors = {"#26ff0000","#ffffff"};
    private static String themeColor = "00FF00";
    /**
     * Grid sizes and bounds size, overwritten at the start of every draw; the helper methods read
     * them, so they hold stale values outside a draw pass.
     */
    private float width, height, borderWidth, borderHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Rounds each key rectangle's corners with a radius of 17 pixels; the radius is fixed and does
     * not scale with the bounds.
     */
    private final CornerPathEffect cornerPathEffect = new CornerPathEffect(17);
    /**
     * Scratch path reused for every rectangle and text baseline; each shape starts with reset so
     * earlier segments are not drawn again.
     */
    private Path path = new Path();
    private Paint paintFill;
    /**
     * Stays false with the no-argument constructor, which skips the key labels and draws only
     * shapes.
     */
    private boolean isLoadStaticData;


    public CustomKeyboard50() {
        path = new Path();
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public CustomKeyboard50(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        path = new Path();
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
    /**
     * Draws five rows of filled rounded rectangles in grid units: x runs from 1 to 99 columns and
     * each row is 17 units tall with 4-unit gaps (1–18, 22–39, 43–60, 64–81, 85–101.8).
     */
    private void drawKeyDesign(Canvas canvas){
        paint.setColor(Color.parseColor("#ff9966"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(borderWidth/4);
        paint.setPathEffect(cornerPathEffect);
        // Blur radius and downward offset are both half a column; with a width of 1000,
        // borderWidth is 10 and the shadow drops 5 px.
        paint.setShadowLayer(borderWidth/2,0,borderWidth/2, Color.parseColor("#333333"));
        // i takes 1, 11, …, 91, giving ten keys each 8 columns wide with 2-column gaps, the last
        // spanning 91–99.
        for(int i=1;i<=100;i+=10){
            path.reset();
            path.moveTo(borderWidth*i, borderHeight);
            path.lineTo(borderWidth*(i+8), borderHeight);
            path.lineTo(borderWidth*(i+8), borderHeight*18);
            path.lineTo(borderWidth*i, borderHeight*18);
            path.close();
            canvas.drawPath(path,paint);
        }
        for(int i=1;i<=100;i+=10){
            path.reset();
            path.moveTo(borderWidth*i, borderHeight*22);
            path.lineTo(borderWidth*(i+8), borderHeight*22);
            path.lineTo(borderWidth*(i+8), borderHeight*39);
            path.lineTo(borderWidth*i, borderHeight*39);
            path.close();
            canvas.drawPath(path,paint);
        }
        // i takes 6, 16, …, 86, giving nine keys shifted half a slot right, the last spanning
        // 86–94.
        for(int i=6;i<=90;i+=10){
            path.reset();
            path.moveTo(borderWidth*i, borderHeight*43);
            path.lineTo(borderWidth*(i+8), borderHeight*43);
            path.lineTo(borderWidth*(i+8), borderHeight*60);
            path.lineTo(borderWidth*i, borderHeight*60);
            path.close();
            canvas.drawPath(path,paint);
        }
        // Wide left key of row four, columns 1–14, filling the space of a normal key plus the
        // offset.
        path.reset();
        path.moveTo(borderWidth, borderHeight*64);
        path.lineTo(borderWidth*14, borderHeight*64);
        path.lineTo(borderWidth*14, borderHeight*81);
        path.lineTo(borderWidth, borderHeight*81);
        path.close();
        canvas.drawPath(path,paint);
        // i takes 16, 26, …, 76, giving seven keys, the last spanning 76–84, which fit between the
        // two wide keys.
        for(int i=16;i<=85;i+=10){
            path.reset();
            path.moveTo(borderWidth*i, borderHeight*64);
            path.lineTo(borderWidth*(i+8), borderHeight*64);
            path.lineTo(borderWidth*(i+8), borderHeight*81);
            path.lineTo(borderWidth*i, borderHeight*81);
            path.close();
            canvas.drawPath(path,paint);
        }
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*64);
        path.lineTo(borderWidth*99, borderHeight*64);
        path.lineTo(borderWidth*99, borderHeight*81);
        path.lineTo(borderWidth*86, borderHeight*81);
        path.close();
        canvas.drawPath(path,paint);
        // Bottom row runs to 101.8 units; with a height of 1020, borderHeight is 9.8, so the lower
        // edge lands near 997.6 px, inside the bounds.
        path.reset();
        path.moveTo(borderWidth, borderHeight*85);
        path.lineTo(borderWidth*14, borderHeight*85);
        path.lineTo(borderWidth*14, borderHeight*101.8f);
        path.lineTo(borderWidth, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path,paint);
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*85);
        path.lineTo(borderWidth*24, borderHeight*85);
        path.lineTo(borderWidth*24, borderHeight*101.8f);
        path.lineTo(borderWidth*16, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path,paint);
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*85);
        path.lineTo(borderWidth*34, borderHeight*85);
        path.lineTo(borderWidth*34, borderHeight*101.8f);
        path.lineTo(borderWidth*26, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path,paint);
        path.reset();
        // Widest key, columns 36–74, takes the place of four normal slots.
        path.moveTo(borderWidth*36, borderHeight*85);
        path.lineTo(borderWidth*74, borderHeight*85);
        path.lineTo(borderWidth*74, borderHeight*101.8f);
        path.lineTo(borderWidth*36, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path,paint);
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*85);
        path.lineTo(borderWidth*84, borderHeight*85);
        path.lineTo(borderWidth*84, borderHeight*101.8f);
        path.lineTo(borderWidth*76, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path,paint);
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*85);
        path.lineTo(borderWidth*99, borderHeight*85);
        path.lineTo(borderWidth*99, borderHeight*101.8f);
        path.lineTo(borderWidth*86, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path,paint);
        // Returns the shared paint to defaults; every call sets colour, style, path effect and
        // shadow again at its start, so the next draw is not affected.
        paint.reset();
    }
    /**
     * Labels each key by drawing text along a horizontal path that spans the key's columns; CENTER
     * alignment puts the text at the path's midpoint, so "1" on columns 1–9 is centred at column
     * 5. Baselines sit at 13, 34, 55, 76 and 97, about five units above each key's bottom edge.
     */
    private void getKeys(Canvas canvas){
        textPaint.setStyle(Paint.Style.FILL);
        // Text size comes from ViewUtils.setScaledTextSize with the bounds height; the argument 10
        // is used for single characters and 6 for word labels, switching back and forth below.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);

        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        //row1 text
        path.reset();
        path.moveTo(borderWidth, borderHeight*13);
        path.lineTo(borderWidth*9, borderHeight*13);
        canvas.drawTextOnPath("1",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*11, borderHeight*13);
        path.lineTo(borderWidth*19, borderHeight*13);
        canvas.drawTextOnPath("2",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*21, borderHeight*13);
        path.lineTo(borderWidth*29, borderHeight*13);
        canvas.drawTextOnPath("3",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*31, borderHeight*13);
        path.lineTo(borderWidth*39, borderHeight*13);
        canvas.drawTextOnPath("4",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*41, borderHeight*13);
        path.lineTo(borderWidth*49, borderHeight*13);
        canvas.drawTextOnPath("5",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*51, borderHeight*13);
        path.lineTo(borderWidth*59, borderHeight*13);
        canvas.drawTextOnPath("6",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*61, borderHeight*13);
        path.lineTo(borderWidth*69, borderHeight*13);
        canvas.drawTextOnPath("7",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*71, borderHeight*13);
        path.lineTo(borderWidth*79, borderHeight*13);
        canvas.drawTextOnPath("8",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*81, borderHeight*13);
        path.lineTo(borderWidth*89, borderHeight*13);
        canvas.drawTextOnPath("9",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*91, borderHeight*13);
        path.lineTo(borderWidth*99, borderHeight*13);
        canvas.drawTextOnPath("0",path,0,0,textPaint);
        //row2 text
        path.reset();
        path.moveTo(borderWidth, borderHeight*34);
        path.lineTo(borderWidth*9, borderHeight*34);
        canvas.drawTextOnPath("Q",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*11, borderHeight*34);
        path.lineTo(borderWidth*19, borderHeight*34);
        canvas.drawTextOnPath("W",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*21, borderHeight*34);
        path.lineTo(borderWidth*29, borderHeight*34);
        canvas.drawTextOnPath("E",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*31, borderHeight*34);
        path.lineTo(borderWidth*39, borderHeight*34);
        canvas.drawTextOnPath("R",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*41, borderHeight*34);
        path.lineTo(borderWidth*49, borderHeight*34);
        canvas.drawTextOnPath("T",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*51, borderHeight*34);
        path.lineTo(borderWidth*59, borderHeight*34);
        canvas.drawTextOnPath("Y",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*61, borderHeight*34);
        path.lineTo(borderWidth*69, borderHeight*34);
        canvas.drawTextOnPath("U",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*71, borderHeight*34);
        path.lineTo(borderWidth*79, borderHeight*34);
        canvas.drawTextOnPath("I",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*81, borderHeight*34);
        path.lineTo(borderWidth*89, borderHeight*34);
        canvas.drawTextOnPath("O",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*91, borderHeight*34);
        path.lineTo(borderWidth*99, borderHeight*34);
        canvas.drawTextOnPath("P",path,0,0,textPaint);
        //row3 text
        path.reset();
        path.moveTo(borderWidth*6, borderHeight*55);
        path.lineTo(borderWidth*14, borderHeight*55);
        canvas.drawTextOnPath("A",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*55);
        path.lineTo(borderWidth*24, borderHeight*55);
        canvas.drawTextOnPath("S",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*55);
        path.lineTo(borderWidth*34, borderHeight*55);
        canvas.drawTextOnPath("D",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*55);
        path.lineTo(borderWidth*44, borderHeight*55);
        canvas.drawTextOnPath("F",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*46, borderHeight*55);
        path.lineTo(borderWidth*54, borderHeight*55);
        canvas.drawTextOnPath("G",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*56, borderHeight*55);
        path.lineTo(borderWidth*64, borderHeight*55);
        canvas.drawTextOnPath("H",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*66, borderHeight*55);
        path.lineTo(borderWidth*74, borderHeight*55);
        canvas.drawTextOnPath("J",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*55);
        path.lineTo(borderWidth*84, borderHeight*55);
        canvas.drawTextOnPath("K",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*55);
        path.lineTo(borderWidth*94, borderHeight*55);
        canvas.drawTextOnPath("L",path,0,0,textPaint);
        // Smaller size before CAPS and DEL, which share the 13-column wide keys; the size goes
        // back to 10 before the single letters that follow.
        ViewUtils.setScaledTextSize(height,6,100,textPaint);

        //caps, del text
        path.reset();
        path.moveTo(borderWidth, borderHeight*76);
        path.lineTo(borderWidth*14, borderHeight*76);
        canvas.drawTextOnPath("CAPS",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*76);
        path.lineTo(borderWidth*99, borderHeight*76);
        canvas.drawTextOnPath("DEL",path,0,0,textPaint);
        ViewUtils.setScaledTextSize(height,10,100,textPaint);

        //row4 text
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*76);
        path.lineTo(borderWidth*24, borderHeight*76);
        canvas.drawTextOnPath("Z",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*76);
        path.lineTo(borderWidth*34, borderHeight*76);
        canvas.drawTextOnPath("X",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*76);
        path.lineTo(borderWidth*44, borderHeight*76);
        canvas.drawTextOnPath("C",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*46, borderHeight*76);
        path.lineTo(borderWidth*54, borderHeight*76);
        canvas.drawTextOnPath("V",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*56, borderHeight*76);
        path.lineTo(borderWidth*64, borderHeight*76);
        canvas.drawTextOnPath("B",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*66, borderHeight*76);
        path.lineTo(borderWidth*74, borderHeight*76);
        canvas.drawTextOnPath("N",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*76);
        path.lineTo(borderWidth*84, borderHeight*76);
        canvas.drawTextOnPath("M",path,0,0,textPaint);
        // Switches to the smaller size for DONE, SPACE and ENTER, then back to 10 before #, comma
        // and period.
        ViewUtils.setScaledTextSize(height,6,100,textPaint);

        //special characters text
        path.reset();
        path.moveTo(borderWidth, borderHeight*97);
        path.lineTo(borderWidth*14, borderHeight*97);
        canvas.drawTextOnPath("DONE",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*97);
        path.lineTo(borderWidth*74, borderHeight*97);
        canvas.drawTextOnPath("SPACE",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*97);
        path.lineTo(borderWidth*99, borderHeight*97);
        canvas.drawTextOnPath("ENTER",path,0,0,textPaint);
        // Restoring the size here also leaves textPaint at the same size the next call starts
        // with, since textPaint is never reset.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*97);
        path.lineTo(borderWidth*24, borderHeight*97);
        canvas.drawTextOnPath("#",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*97);
        path.lineTo(borderWidth*34, borderHeight*97);
        canvas.drawTextOnPath(",",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*97);
        path.lineTo(borderWidth*84, borderHeight*97);
        canvas.drawTextOnPath(".",path,0,0,textPaint);
    }
    @Override
    public void draw(Canvas canvas) {
        // Draw
        canvas.drawColor(Color.parseColor("#f2f2f2"));
        // Bounds are read on every draw, so a resize is picked up on the next draw without any
        // other call.
        final Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        borderWidth = width/100;
        // Takes this draw's borderWidth. The circle centres below are scaled by this value, and
        // their radii use borderWidth.
        float bX = borderWidth;
        // Scales the height grid to 98 percent: with a height of 1020, 1020/102 = 10, then
        // 10*98/100 = 9.8.
        borderHeight = height/102;
        borderHeight = (borderHeight*98)/100;
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(Color.parseColor("#0000e6"));
        // With a width of 1000, borderWidth is 10, so this centre is at (150, 200) with radius
        // 150; the centres' y values follow the width, not the height.
        canvas.drawCircle(bX*15,bX*20,borderWidth*15, paintFill);
        paintFill.setColor(Color.parseColor("#ff0000"));
        canvas.drawCircle(bX*40,bX*20,borderWidth*10, paintFill);
        paintFill.setColor(Color.parseColor("#ffff00"));
        canvas.drawCircle(bX*65,bX*20,borderWidth*15, paintFill);
        paintFill.setColor(Color.parseColor("#00e6e6"));
        canvas.drawCircle(bX*90,bX*20,borderWidth*10, paintFill);

        // Second row of circles, again placed by width: at a width of 1000 the centre is at y 430.
        paintFill.setColor(Color.parseColor("#00cc00"));
        canvas.drawCircle(bX*40,bX*43,borderWidth*13, paintFill);
        paintFill.setColor(Color.parseColor("#ff1aff"));
        canvas.drawCircle(bX*65,bX*43,borderWidth*13, paintFill);

        path.reset();
        // Keys are drawn after the circles, so they cover the circles where they overlap; labels
        // come last so they sit on top of the keys.
        drawKeyDesign(canvas);
        if(isLoadStaticData)
            getKeys(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        // Has no effect
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Has no effect
    }

    /**
     * invalidateSelf asks the host to redraw; returning true reports that the appearance changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public int getOpacity() {
        // Reported as opaque, which matches the solid background colour painted first in draw.
        return PixelFormat.OPAQUE;
    }

    /**
     * Replaces the static colors array, shared by every instance, with a fixed pair of values.
     */
    public static void setColor(String themeColor1) {
        colors = new String[]{"#25000000","#0066ff"};
    }
}
