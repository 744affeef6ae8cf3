/*
 * Draws a fixed keyboard image as an Android Drawable, scaled to whatever bounds it is given. Each
 * draw call fills black and splits the bounds into a grid of 100 units across and 102 down. On
 * that grid it draws a backdrop of lines, paired circles and four builder shapes, then outlines
 * five rows of keys in a gradient. Labels are drawn over the keys only when the instance was built
 * with the flag set. The static theme colour set through setColor is shared by every instance and
 * read again on each draw.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


import shapes.PathBuilder;

public class CustomKeyboard1 extends Drawable {
    /**
     * Static and shared by all instances; setColor replaces the whole array. Index 0 colours the
     * backdrop grid on every draw and colours _paintBlur once, at construction. Index 1 colours
     * paintFill on every draw.
     */
    private static String[] colors = {
            "#26ff0000", "#4DFFFFFF"
    };

    /**
     * Stored without a leading '#'; every use prefixes one, so a value passed to setColor must not
     * carry its own.
     */
    private static String themeColor = "00FF00";

    /**
     * Bounds size in pixels, written at the start of each draw and read by the gradient and the
     * text sizing, so they are only valid during a draw.
     */
    private float height;
    private float width;
    /**
     * One grid unit in pixels: width/100 across and height/102 down. For 1000x510 bounds that
     * gives 10 and 5, so the first key spans x 10 to 90 and y 5 to 90.
     */
    private float borderWidth;
    private float borderHeight;

    /**
     * Rebuilt on every drawKeyDesign call because it depends on the current bounds.
     */
    private LinearGradient linearGradient;
    private Paint paintFill;

    /**
     * Reused for the grid, the builder shapes and the key outlines; draw resets it first, and
     * drawKeyDesign restyles it afterwards.
     */
    private final Paint paint;
    private final TextPaint textPaint;
    private  Path path;
    private final CornerPathEffect cornerPathEffect;

    /**
     * Its colour comes from colors[0] at construction only, so a later setColor does not change it
     * for instances that already exist.
     */
    private final Paint _paintBlur;
    /**
     * False by default, and the no-argument constructor leaves it false, so those instances never
     * draw key labels.
     */
    private boolean isLoadStaticData;

    public CustomKeyboard1() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        cornerPathEffect = new CornerPathEffect(15);
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        // paintFill is derived from _paintBlur here, but draw resets it and sets its own colour
        // each time, so only the object is kept.
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur,Paint.Style.FILL,1);
        path = new Path();
    }

    /**
     * Same setup as the default constructor, and also stores whether key labels are drawn.
     */
    public CustomKeyboard1(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15);
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur,Paint.Style.FILL,1);
        path = new Path();
    }

    /**
     * Outlines every key as a closed rectangle in grid units, using the unit sizes draw has just
     * computed. It must therefore run only after draw has set borderWidth and borderHeight.
     */
    private void drawKeyDesign(Canvas canvas){
        // Runs from the theme colour at the top-left corner to white at the bounds' centre. MIRROR
        // reflects it beyond that point, so the colour returns to the theme colour at the
        // bottom-right corner.
        linearGradient = new LinearGradient(0, 0, width/2, height/2, ViewUtils.appendParseColor(new StringBuilder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStyle(Paint.Style.STROKE);
        // A quarter of a unit wide, for example 2.5 px when width is 1000.
        paint.setStrokeWidth(borderWidth/4);
        // The corner radius stays a fixed 15 px and does not scale with the bounds, so small
        // bounds get proportionally rounder keys.
        paint.setPathEffect(cornerPathEffect);
        //key outlines
        for(int i = 1;i<=100;i+=10) {
            // Top row: i = 1, 11, ..., 91 gives ten keys, each 8 units wide with a 2-unit gap,
            // from y 1 to 18. The last key ends at x 99.
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 1);
            path.lineTo(borderWidth * (i + 8), borderHeight * 1);
            path.lineTo(borderWidth * (i + 8), borderHeight * 18);
            path.lineTo(borderWidth * i, borderHeight * 18);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Second row, same ten columns as the first, from y 22 to 39.
        for(int i = 1;i<=100;i+=10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 39);
            path.lineTo(borderWidth * i, borderHeight * 39);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Third row: i = 6, 16, ..., 86 gives nine keys, shifted half a key right, from y 43 to
        // 60.
        for(int i = 6;i<=90;i+=10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 60);
            path.lineTo(borderWidth * i, borderHeight * 60);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Fourth row, wide left key spanning x 1 to 14.
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth * 1, borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);
        // Fourth-row middle keys: i = 16, 26, ..., 76 gives seven keys. The next value, 86, fails
        // i<=85, which leaves x 86 free for the wide right key.
        for(int i = 16;i<=85;i+=10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 81);
            path.lineTo(borderWidth * i, borderHeight * 81);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Fourth row, wide right key spanning x 86 to 99, mirroring the left one.
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);
        // Bottom row: wide keys at each end, single-width keys at 16 and 26 and at 76, and a wide
        // key from 36 to 74.
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        // 101.8 keeps the bottom edge just inside the 102-unit height.
        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth * 1, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 101.8f);
        path.lineTo(borderWidth * 16, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 101.8f);
        path.lineTo(borderWidth * 26, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // Widest key, 38 units, between the two single keys on each side.
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 101.8f);
        path.lineTo(borderWidth * 76, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Draws each label centred on its key from drawKeyDesign, along a horizontal path from the
     * key's left edge to its right edge. Baselines sit at y 13, 34, 55, 76 and 97, each a few
     * units above the bottom of its row.
     */
    private void getKeys(Canvas canvas){
        textPaint.setStyle(Paint.Style.FILL);
        // Size for single-character labels; the call with 6 in place of 10 is used for the
        // multi-letter labels.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        //number row
        //number 1
        path.reset();
        // The path runs across the full key width, so CENTER alignment places the text at the
        // key's middle. For the key from x 1 to 9 that is x 5.
        path.moveTo(borderWidth*1, borderHeight*13);
        path.lineTo(borderWidth*9, borderHeight*13);
        // Zero offsets put the baseline exactly on the path.
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);
        //number 2
        path.reset();
        path.moveTo(borderWidth*11, borderHeight*13);
        path.lineTo(borderWidth*19, borderHeight*13);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);
        //number 3
        path.reset();
        path.moveTo(borderWidth*21, borderHeight*13);
        path.lineTo(borderWidth*29, borderHeight*13);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);
        //number 4
        path.reset();
        path.moveTo(borderWidth*31, borderHeight*13);
        path.lineTo(borderWidth*39, borderHeight*13);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);
        //number 5
        path.reset();
        path.moveTo(borderWidth*41, borderHeight*13);
        path.lineTo(borderWidth*49, borderHeight*13);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);
        //number 6
        path.reset();
        path.moveTo(borderWidth*51, borderHeight*13);
        path.lineTo(borderWidth*59, borderHeight*13);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);
        //number 7
        path.reset();
        path.moveTo(borderWidth*61, borderHeight*13);
        path.lineTo(borderWidth*69, borderHeight*13);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);
        //number 8
        path.reset();
        path.moveTo(borderWidth*71, borderHeight*13);
        path.lineTo(borderWidth*79, borderHeight*13);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);
        //number 9
        path.reset();
        path.moveTo(borderWidth*81, borderHeight*13);
        path.lineTo(borderWidth*89, borderHeight*13);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);
        //number 0
        path.reset();
        path.moveTo(borderWidth*91, borderHeight*13);
        path.lineTo(borderWidth*99, borderHeight*13);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);
        //second row
        //alphabet Q
        path.reset();
        path.moveTo(borderWidth*1, borderHeight*34);
        path.lineTo(borderWidth*9, borderHeight*34);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);
        //alphabet W
        path.reset();
        path.moveTo(borderWidth*11, borderHeight*34);
        path.lineTo(borderWidth*19, borderHeight*34);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);
        //alphabet E
        path.reset();
        path.moveTo(borderWidth*21, borderHeight*34);
        path.lineTo(borderWidth*29, borderHeight*34);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);
        //alphabet R
        path.reset();
        path.moveTo(borderWidth*31, borderHeight*34);
        path.lineTo(borderWidth*39, borderHeight*34);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);
        //alphabet T
        path.reset();
        path.moveTo(borderWidth*41, borderHeight*34);
        path.lineTo(borderWidth*49, borderHeight*34);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);
        //alphabet Y
        path.reset();
        path.moveTo(borderWidth*51, borderHeight*34);
        path.lineTo(borderWidth*59, borderHeight*34);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);
        //alphabet U
        path.reset();
        path.moveTo(borderWidth*61, borderHeight*34);
        path.lineTo(borderWidth*69, borderHeight*34);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);
        //alphabet I
        path.reset();
        path.moveTo(borderWidth*71, borderHeight*34);
        path.lineTo(borderWidth*79, borderHeight*34);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);
        //alphabet O
        path.reset();
        path.moveTo(borderWidth*81, borderHeight*34);
        path.lineTo(borderWidth*89, borderHeight*34);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);
        //alphabet P
        path.reset();
        path.moveTo(borderWidth*91, borderHeight*34);
        path.lineTo(borderWidth*99, borderHeight*34);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);
        //third row
        //alphabet A
        path.reset();
        // Starts at 6 to match the shifted third row of outlines.
        path.moveTo(borderWidth*6, borderHeight*55);
        path.lineTo(borderWidth*14, borderHeight*55);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);
        //alphabet S
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*55);
        path.lineTo(borderWidth*24, borderHeight*55);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);
        //alphabet D
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*55);
        path.lineTo(borderWidth*34, borderHeight*55);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);
        //alphabet F
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*55);
        path.lineTo(borderWidth*44, borderHeight*55);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);
        //alphabet G
        path.reset();
        path.moveTo(borderWidth*46, borderHeight*55);
        path.lineTo(borderWidth*54, borderHeight*55);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);
        //alphabet H
        path.reset();
        path.moveTo(borderWidth*56, borderHeight*55);
        path.lineTo(borderWidth*64, borderHeight*55);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);
        //alphabet J
        path.reset();
        path.moveTo(borderWidth*66, borderHeight*55);
        path.lineTo(borderWidth*74, borderHeight*55);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);
        //alphabet K
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*55);
        path.lineTo(borderWidth*84, borderHeight*55);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);
        //alphabet L
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*55);
        path.lineTo(borderWidth*94, borderHeight*55);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);
        //fourth row
        //key CAPS
        ViewUtils.setScaledTextSize(height,6,100,textPaint);
        // Smaller size so CAPS and DEL fit on the 13-unit keys. It must be restored before the
        // single letters that follow.
        path.reset();
        path.moveTo(borderWidth*1, borderHeight*76);
        path.lineTo(borderWidth*14, borderHeight*76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
        //key DEL
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*76);
        path.lineTo(borderWidth*99, borderHeight*76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);
        // Restores the single-character size before Z to M.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        //alphabet Z
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*76);
        path.lineTo(borderWidth*24, borderHeight*76);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);
        //alphabet X
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*76);
        path.lineTo(borderWidth*34, borderHeight*76);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);
        //alphabet C
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*76);
        path.lineTo(borderWidth*44, borderHeight*76);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);
        //alphabet V
        path.reset();
        path.moveTo(borderWidth*46, borderHeight*76);
        path.lineTo(borderWidth*54, borderHeight*76);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);
        //alphabet B
        path.reset();
        path.moveTo(borderWidth*56, borderHeight*76);
        path.lineTo(borderWidth*64, borderHeight*76);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);
        //alphabet N
        path.reset();
        path.moveTo(borderWidth*66, borderHeight*76);
        path.lineTo(borderWidth*74, borderHeight*76);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);
        //alphabet M
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*76);
        path.lineTo(borderWidth*84, borderHeight*76);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);
        //key DONE
        ViewUtils.setScaledTextSize(height,6,100,textPaint);
        // Smaller size again for DONE, SPACE and ENTER.
        path.reset();
        path.moveTo(borderWidth*1, borderHeight*97);
        path.lineTo(borderWidth*14, borderHeight*97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);
        //key SPACE
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*97);
        path.lineTo(borderWidth*74, borderHeight*97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);
        //key ENTER
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*97);
        path.lineTo(borderWidth*99, borderHeight*97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);
        // Restored for the remaining single-character keys, and left at this size for the next
        // draw.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        //other keys
        //key #
        path.reset();
        // Sits on the bottom-row key spanning 16 to 24.
        path.moveTo(borderWidth*16, borderHeight*97);
        path.lineTo(borderWidth*24, borderHeight*97);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);
        //key ","
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*97);
        path.lineTo(borderWidth*34, borderHeight*97);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);
        //key .
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*97);
        path.lineTo(borderWidth*84, borderHeight*97);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
    }

    /**
     * Order matters: background, grid, circles, builder shapes, key outlines, then labels, so each
     * layer paints over the ones before it.
     */
    @Override
    public void draw(Canvas canvas) {
        // Fills the whole canvas clip, not just the bounds, before any drawing.
        canvas.drawColor(Color.BLACK);
        Rect rect = getBounds();
        width = rect.width();
        height = rect.height();

        // Recomputed on every draw, so the layout follows any change of bounds.
        borderWidth = width/100;
        borderHeight = height/102;

        // Resetting drops the shader and corner effect that drawKeyDesign set on the previous
        // draw, so the grid lines are drawn plain.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth/10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        // After the reset, fill style and colors[1] are all that paintFill carries.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));

        // Horizontal unit used for both axes of the backdrop, so its spacing is square.
        float borderUnitPercentage = borderWidth;

        path.reset();
        // 40 horizontal lines spaced one horizontal unit apart, reaching y = 39*borderWidth. That
        // depends on width, not height: at 1000 px wide they reach y 390.
        for(int i=0;i<40;i++){
            path.reset();
            path.moveTo(0, borderUnitPercentage*i);
            path.lineTo(width, borderUnitPercentage*i);
            canvas.drawPath(path, paint);
        }

        // 60 vertical lines, covering x 0 to 59 units, so the right part of the bounds has none.
        for(int i=0;i<60;i++){
            path.reset();
            path.moveTo(borderUnitPercentage*i, 0);
            path.lineTo(borderUnitPercentage*i, height);
            canvas.drawPath(path, paint);
        }

        // Each point gets a small circle in _paintBlur of radius a quarter unit, then a larger one
        // in paintFill of radius half a unit drawn over it.
        canvas.drawCircle(borderUnitPercentage*7,borderUnitPercentage*10,borderUnitPercentage/4,_paintBlur );
        canvas.drawCircle(borderUnitPercentage*7,borderUnitPercentage*10,borderUnitPercentage/2,paintFill );
        canvas.drawCircle(borderUnitPercentage*5,borderUnitPercentage*20,borderUnitPercentage/4,_paintBlur );
        canvas.drawCircle(borderUnitPercentage*5,borderUnitPercentage*20,borderUnitPercentage/2,paintFill );
        canvas.drawCircle(borderUnitPercentage*20,borderUnitPercentage*3,borderUnitPercentage/4,_paintBlur );
        canvas.drawCircle(borderUnitPercentage*20,borderUnitPercentage*3,borderUnitPercentage/2,paintFill );
        canvas.drawCircle(borderUnitPercentage*32,borderUnitPercentage*13,borderUnitPercentage/4,_paintBlur );
        canvas.drawCircle(borderUnitPercentage*32,borderUnitPercentage*13,borderUnitPercentage/2,paintFill );
        canvas.drawCircle(borderUnitPercentage*39,borderUnitPercentage*29,borderUnitPercentage/4,_paintBlur );
        canvas.drawCircle(borderUnitPercentage*39,borderUnitPercentage*29,borderUnitPercentage/2,paintFill );
        canvas.drawCircle(borderUnitPercentage*24,borderUnitPercentage*17,borderUnitPercentage/4,_paintBlur );
        canvas.drawCircle(borderUnitPercentage*24,borderUnitPercentage*17,borderUnitPercentage/2,paintFill );
        canvas.drawCircle(borderUnitPercentage*14,borderUnitPercentage*25,borderUnitPercentage/4,_paintBlur );
        canvas.drawCircle(borderUnitPercentage*14,borderUnitPercentage*25,borderUnitPercentage/2,paintFill );
        canvas.drawCircle(borderUnitPercentage*37,borderUnitPercentage*11,borderUnitPercentage/4,_paintBlur );
        canvas.drawCircle(borderUnitPercentage*37,borderUnitPercentage*11,borderUnitPercentage/2,paintFill );
        canvas.drawCircle(borderUnitPercentage*42,borderUnitPercentage*22,borderUnitPercentage/4,_paintBlur );
        canvas.drawCircle(borderUnitPercentage*42,borderUnitPercentage*22,borderUnitPercentage/2,paintFill );
        canvas.drawCircle(borderUnitPercentage*48,borderUnitPercentage*15,borderUnitPercentage/4,_paintBlur );
        canvas.drawCircle(borderUnitPercentage*48,borderUnitPercentage*15,borderUnitPercentage/2,paintFill );
        // This point's pair is larger, with radii of half and three quarters of a unit.
        canvas.drawCircle(borderUnitPercentage*19,borderUnitPercentage*15,borderUnitPercentage/2,_paintBlur );
        canvas.drawCircle(borderUnitPercentage*19,borderUnitPercentage*15,borderUnitPercentage*3/4,paintFill );

        // Thinner than the key outlines (a sixth of a unit against a quarter).
        paint.setStrokeWidth(borderWidth/6);
        // Colours paint from themeColor with a "#35" prefix and returns the builder that supplies
        // the shapes below.
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"),themeColor,paint);
        pathBuilder.build(borderUnitPercentage*14, borderUnitPercentage*15, borderUnitPercentage*5, 6);
        // Fetched once and drawn after each later build call, so those calls must refill this same
        // Path object for each new shape to appear.
        Path _path = pathBuilder.path;
        canvas.drawPath(_path, paint);
        pathBuilder.build(borderUnitPercentage*22, borderUnitPercentage*20, borderUnitPercentage*5, 6);
        canvas.drawPath(_path, paint);
        pathBuilder.build(borderUnitPercentage*14, borderUnitPercentage*25, borderUnitPercentage*5, 6);
        canvas.drawPath(_path, paint);
        pathBuilder.build(borderUnitPercentage*22, borderUnitPercentage*10, borderUnitPercentage*5, 6);
        canvas.drawPath(_path, paint);

        // Key outlines go after the backdrop so they sit on top of it.
        drawKeyDesign(canvas);
        // Labels are drawn only on instances built with the flag set to true.
        if(isLoadStaticData)
        getKeys(canvas);
    }

    /**
     * Left empty, so alpha values passed in have no effect on drawing.
     */
    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * Reported as opaque, in line with draw filling the canvas black first.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Static, so it affects every instance. Grid and builder colours change on the next draw, but
     * _paintBlur keeps the colour its instance was built with. Nothing is invalidated here, so an
     * existing drawable shows the change only when it is next redrawn.
     */
    public static void setColor(String _themeColor){
        themeColor = _themeColor;
        colors = new String[]{
                ViewUtils.concat("#25",themeColor), "#4DFFFFFF"
        };
    }

    /**
     * Any level change asks for a redraw. Returning true tells the framework the appearance
     * changed, even though draw never reads the level.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }
}
