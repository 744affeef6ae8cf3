/*
 * Paints a stylised keyboard image into the drawable's bounds, scaled by the bounds and never by
 * fixed pixel sizes. draw() fills the canvas with black, sets the scale units from the bounds,
 * then lays down a grid, dots and PathBuilder shapes, and calls drawKeyDesign() for the
 * gradient-stroked key outlines. It calls getKeys() for the white labels only when the instance
 * was built with the flag set. The theme colour and the two-entry palette are static, so
 * setColor() affects every instance, and draw() rereads them on each frame.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


import shapes.PathBuilder;

public class CustomKeyboard4 extends Drawable{
    /**
     * Two ARGB strings: index 0 is the translucent stroke colour for the grid and the small dots,
     * index 1 is the semi-transparent white for the larger dots. setColor() rebuilds index 0 from
     * the theme colour and leaves index 1 as it is.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Six hex digits with no '#' or alpha. The drawing code prefixes "#", "#cc" or "#35" to it, so
     * any other form makes Color.parseColor throw IllegalArgumentException while drawing.
     */
    private static String themeColor = "00FF00";

    /**
     * Only the boolean constructor can set this. When it is false, draw() paints outlines but no
     * key labels.
     */
    private boolean isLoadStaticData;

    private final Paint paint;
    private final TextPaint textPaint;
    /**
     * Its colour is copied from colors[0] once, in the constructor, so a later setColor() changes
     * the grid stroke but not the small dots of an instance that already exists.
     */
    private final Paint blurPaint;
    private Paint paintFill;
    private Path path;
    /**
     * The bounds size, kept from the last draw(). getKeys() reads height from here to size its
     * text.
     */
    private float width;
    private float height;
    /**
     * One hundredth of the bounds width. Key x positions run from 0 to 100 in these units.
     */
    private float unitWidth;
    /**
     * One hundred-and-second of the bounds height. Key rows run from 1 to 101.8 in these units.
     */
    private float unitHeight;
    /**
     * Replaced for every key outline. Each one stays on paint as its shader until the next key or
     * the next paint.reset().
     */
    private LinearGradient linearGradient;

    /**
     * Updates the shared theme. The new stroke colour is built from "#25" and the given digits, so
     * the argument must follow the six-digit form described for themeColor.
     */
    public static void setColor(String color){
        themeColor=color;
        colors = new String[]{ViewUtils.concat("#25",themeColor), "#4DFFFFFF"};
    }
    /**
     * Leaves isLoadStaticData false, so this instance draws no labels.
     */
    public CustomKeyboard4(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurPaint= new Paint(Paint.ANTI_ALIAS_FLAG);
        // Reads whatever colors[0] holds right now. setColor() must run before construction if
        // this instance's dots should use the new theme.
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill= ViewUtils.styleAndNewPaint(blurPaint,Paint.Style.FILL,1);
        path=new Path();
    }
    /**
     * Same set-up as the no-argument constructor, with labels drawn when isLoadStaticData is true.
     */
    public CustomKeyboard4(boolean isLoadStaticData){
        this.isLoadStaticData=isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurPaint= new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill= ViewUtils.styleAndNewPaint(blurPaint,Paint.Style.FILL,1);
        path=new Path();
    }

    /**
     * Strokes five rows of rectangular key outlines. The rows span y 1–18, 22–39, 43–60, 64–81 and
     * 85–101.8 units, with 4-unit gaps between them. Each outline gets its own LinearGradient
     * running from the key's top-left corner to roughly its centre. MIRROR tiling then reflects
     * the gradient back, so the far corner returns to the starting colour. This method relies on
     * draw() having set unitWidth and unitHeight first.
     */
    private void drawKeyDesign(Canvas canvas) {
        paint.setColor(Color.parseColor("#"+themeColor));
        // With a 1000-px-wide bounds this is 10/4 = 2.5 px. Half of the stroke lies outside each
        // rectangle, so the 2-unit gaps between keys stay open.
        paint.setStrokeWidth(unitWidth/4);
        // i takes the values 1, 11, …, 91, which gives ten 8-unit keys with 2-unit gaps. The last
        // key ends at 99.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(i * unitWidth, 1 * unitHeight);
            path.lineTo((i + 8) * unitWidth, 1 * unitHeight);
            path.lineTo((i + 8) * unitWidth, 18 * unitHeight);
            path.lineTo(i * unitWidth, 18 * unitHeight);
            path.close();
            // The gradient ends at (i+4, 9): the horizontal centre of an 8-unit key and the
            // vertical middle of the 0–18 band. This row starts from the opaque theme colour,
            // while the later rows use the "#cc" alpha prefix.
            linearGradient = new LinearGradient(i * unitWidth, 1 * unitHeight, (i + 4) * unitWidth, (18 * unitHeight) / 2, Color.parseColor("#" + themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            // STROKE is set only here. The later rows reuse it because nothing changes the style
            // until the next draw() resets the paint.
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
        // Same geometry one row lower. The end y of 61/2 = 30.5 is the midpoint of the 22–39 band.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(i * unitWidth, 22 * unitHeight);
            path.lineTo((i + 8) * unitWidth, 22 * unitHeight);
            path.lineTo((i + 8) * unitWidth, 39 * unitHeight);
            path.lineTo((i) * unitWidth, 39 * unitHeight);
            path.close();
            linearGradient = new LinearGradient(i * unitWidth, 22 * unitHeight, (i + 4) * unitWidth, (61 * unitHeight) / 2, Color.parseColor("#cc" + themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }
        // Starts at 6 and stops at 86, giving nine keys shifted half a key to the right of the
        // rows above.
        for (int i = 6; i <= 90; i += 10) {
            path.reset();
            path.moveTo(i * unitWidth, 43 * unitHeight);
            path.lineTo((i + 8) * unitWidth, 43 * unitHeight);
            path.lineTo((i + 8) * unitWidth, 60 * unitHeight);
            path.lineTo((i) * unitWidth, 60 * unitHeight);
            path.close();
            linearGradient = new LinearGradient(i * unitWidth, 43 * unitHeight, (i + 4) * unitWidth, (103 * unitHeight) / 2, Color.parseColor("#cc" + themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        // Wide left key, 13 units across, from x 1 to 14.
        path.reset();
        path.moveTo(1*unitWidth,64*unitHeight);
        path.lineTo(14*unitWidth,64*unitHeight);
        path.lineTo(14*unitWidth,81*unitHeight);
        path.lineTo(1*unitWidth,81*unitHeight);
        path.close();
        linearGradient = new LinearGradient(1*unitWidth, 64 * unitHeight, 7*unitWidth, (145*unitHeight) / 2, Color.parseColor("#cc" + themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // i takes the values 16, 26, …, 76, which gives seven keys between the two wide keys of
        // this row.
        for (int i = 16; i <= 85; i += 10) {
            path.reset();
            path.moveTo(i * unitWidth, 64 * unitHeight);
            path.lineTo((i + 8) * unitWidth, 64 * unitHeight);
            path.lineTo((i + 8) * unitWidth, 81 * unitHeight);
            path.lineTo((i) * unitWidth, 81 * unitHeight);
            path.close();
            linearGradient = new LinearGradient(i * unitWidth, 64 * unitHeight, (i + 4) * unitWidth, (145*unitHeight) / 2, Color.parseColor("#cc" + themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }
        // Wide right key from 86 to 99. Its gradient ends at 185/2 = 92.5, the key's horizontal
        // centre.
        path.reset();
        path.moveTo(86*unitWidth,64*unitHeight);
        path.lineTo(99*unitWidth,64*unitHeight);
        path.lineTo(99*unitWidth,81*unitHeight);
        path.lineTo(86*unitWidth,81*unitHeight);
        path.close();
        linearGradient = new LinearGradient(86*unitWidth, 64 * unitHeight, (185*unitWidth)/2, (145*unitHeight) / 2, Color.parseColor("#cc" + themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Bottom row. It ends at 101.8 units so that the stroke stays inside the 102-unit height.
        path.reset();
        path.moveTo(1*unitWidth,85*unitHeight);
        path.lineTo(14*unitWidth,85*unitHeight);
        path.lineTo(14*unitWidth,101.8f*unitHeight);
        path.lineTo(1*unitWidth,101.8f*unitHeight);
        path.close();
        linearGradient = new LinearGradient(1*unitWidth, 85 * unitHeight, (15*unitWidth/2), (187*unitHeight) / 2, Color.parseColor("#cc" + themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(16*unitWidth,85*unitHeight);
        path.lineTo(24*unitWidth,85*unitHeight);
        path.lineTo(24*unitWidth,101.8f*unitHeight);
        path.lineTo(16*unitWidth,101.8f*unitHeight);
        path.close();
        linearGradient = new LinearGradient(16*unitWidth, 85 * unitHeight, (40*unitWidth)/2, (187*unitHeight) / 2, Color.parseColor("#cc" + themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(26*unitWidth,85*unitHeight);
        path.lineTo(34*unitWidth,85*unitHeight);
        path.lineTo(34*unitWidth,101.8f*unitHeight);
        path.lineTo(26*unitWidth,101.8f*unitHeight);
        path.close();
        linearGradient = new LinearGradient(26*unitWidth, 85 * unitHeight, (60*unitWidth)/2, (187*unitHeight) / 2, Color.parseColor("#cc" + themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // 38-unit-wide key from 36 to 74. Its gradient ends at 110/2 = 55, the key's centre.
        path.reset();
        path.moveTo(36*unitWidth,85*unitHeight);
        path.lineTo(74*unitWidth,85*unitHeight);
        path.lineTo(74*unitWidth,101.8f*unitHeight);
        path.lineTo(36*unitWidth,101.8f*unitHeight);
        path.close();
        linearGradient = new LinearGradient(36*unitWidth, 85 * unitHeight, (110*unitWidth)/2, (187*unitHeight) / 2, Color.parseColor("#cc" + themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(76*unitWidth,85*unitHeight);
        path.lineTo(84*unitWidth,85*unitHeight);
        path.lineTo(84*unitWidth,101.8f*unitHeight);
        path.lineTo(76*unitWidth,101.8f*unitHeight);
        path.close();
        linearGradient = new LinearGradient(76*unitWidth, 85 * unitHeight, (160*unitWidth)/2, (187*unitHeight) / 2, Color.parseColor("#cc" + themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(86*unitWidth,85*unitHeight);
        path.lineTo(99*unitWidth,85*unitHeight);
        path.lineTo(99*unitWidth,101.8f*unitHeight);
        path.lineTo(86*unitWidth,101.8f*unitHeight);
        path.close();
        linearGradient = new LinearGradient(86*unitWidth, 85 * unitHeight, (185*unitWidth)/2, (187*unitHeight) / 2, Color.parseColor("#cc" + themeColor), Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

    }

    /**
     * Draws white labels centred on the key outlines from drawKeyDesign(). Each label is laid on a
     * horizontal path spanning its key's width, and the label text is centred along that path. The
     * label baselines sit at y 13, 34, 55, 76 and 97, inside the five key rows.
     */
    private void getKeys(Canvas canvas){
        textPaint.setStyle(Paint.Style.FILL);
        // The text size is reset at the start of each call, because the previous call leaves the
        // smaller size set.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);


        path.reset();
        path.moveTo(unitWidth*1,unitHeight*13);
        path.lineTo(unitWidth*9,unitHeight*13);
        // With Align.CENTER and a zero horizontal offset, the text is centred on the path's
        // midpoint, for example x = 5 units for the key spanning 1–9. A zero vertical offset puts
        // the baseline on the path.
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*11,unitHeight*13);
        path.lineTo(unitWidth*19,unitHeight*13);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*21,unitHeight*13);
        path.lineTo(unitWidth*29,unitHeight*13);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*31,unitHeight*13);
        path.lineTo(unitWidth*39,unitHeight*13);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*41,unitHeight*13);
        path.lineTo(unitWidth*49,unitHeight*13);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*51,unitHeight*13);
        path.lineTo(unitWidth*59,unitHeight*13);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*61,unitHeight*13);
        path.lineTo(unitWidth*69,unitHeight*13);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*71,unitHeight*13);
        path.lineTo(unitWidth*79,unitHeight*13);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*81,unitHeight*13);
        path.lineTo(unitWidth*89,unitHeight*13);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*91,unitHeight*13);
        path.lineTo(unitWidth*99,unitHeight*13);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        // Second row. It uses the same x spans as the digits, with the baseline 21 units lower.
        path.reset();
        path.moveTo(unitWidth*1,unitHeight*34);
        path.lineTo(unitWidth*9,unitHeight*34);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*11,unitHeight*34);
        path.lineTo(unitWidth*19,unitHeight*34);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*21,unitHeight*34);
        path.lineTo(unitWidth*29,unitHeight*34);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*31,unitHeight*34);
        path.lineTo(unitWidth*39,unitHeight*34);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*41,unitHeight*34);
        path.lineTo(unitWidth*49,unitHeight*34);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*51,unitHeight*34);
        path.lineTo(unitWidth*59,unitHeight*34);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*61,unitHeight*34);
        path.lineTo(unitWidth*69,unitHeight*34);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*71,unitHeight*34);
        path.lineTo(unitWidth*79,unitHeight*34);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*81,unitHeight*34);
        path.lineTo(unitWidth*89,unitHeight*34);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*91,unitHeight*34);
        path.lineTo(unitWidth*99,unitHeight*34);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        // Third row. Its spans start at 6, matching the shifted outlines from drawKeyDesign().
        path.reset();
        path.moveTo(unitWidth*6,unitHeight*55);
        path.lineTo(unitWidth*14,unitHeight*55);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*16,unitHeight*55);
        path.lineTo(unitWidth*24,unitHeight*55);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*26,unitHeight*55);
        path.lineTo(unitWidth*34,unitHeight*55);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*36,unitHeight*55);
        path.lineTo(unitWidth*44,unitHeight*55);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*46,unitHeight*55);
        path.lineTo(unitWidth*54,unitHeight*55);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*56,unitHeight*55);
        path.lineTo(unitWidth*64,unitHeight*55);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*66,unitHeight*55);
        path.lineTo(unitWidth*74,unitHeight*55);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*76,unitHeight*55);
        path.lineTo(unitWidth*84,unitHeight*55);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*86,unitHeight*55);
        path.lineTo(unitWidth*94,unitHeight*55);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);


        // Multi-letter labels use the smaller size so that they fit their wide keys. The size must
        // be switched back before the next single-character labels.
        ViewUtils.setScaledTextSize(height,6,100,textPaint);

        path.reset();
        path.moveTo(unitWidth*1,unitHeight*76);
        path.lineTo(unitWidth*14,unitHeight*76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*86,unitHeight*76);
        path.lineTo(unitWidth*99,unitHeight*76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Restores the single-character size for the letter keys between the two wide keys.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);

        path.reset();
        path.moveTo(unitWidth*16,unitHeight*76);
        path.lineTo(unitWidth*24,unitHeight*76);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*26,unitHeight*76);
        path.lineTo(unitWidth*34,unitHeight*76);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*36,unitHeight*76);
        path.lineTo(unitWidth*44,unitHeight*76);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*46,unitHeight*76);
        path.lineTo(unitWidth*54,unitHeight*76);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*56,unitHeight*76);
        path.lineTo(unitWidth*64,unitHeight*76);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*66,unitHeight*76);
        path.lineTo(unitWidth*74,unitHeight*76);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*76,unitHeight*76);
        path.lineTo(unitWidth*84,unitHeight*76);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);
        // Switches back to the smaller size for the three word labels of the bottom row.
        ViewUtils.setScaledTextSize(height,6,100,textPaint);

        path.reset();
        path.moveTo(unitWidth*1,unitHeight*97);
        path.lineTo(unitWidth*14,unitHeight*97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*36,unitHeight*97);
        path.lineTo(unitWidth*74,unitHeight*97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*86,unitHeight*97);
        path.lineTo(unitWidth*99,unitHeight*97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);
        // Restores the single-character size for the remaining one-character bottom-row keys.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);

        path.reset();
        path.moveTo(unitWidth*16,unitHeight*97);
        path.lineTo(unitWidth*24,unitHeight*97);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*26,unitHeight*97);
        path.lineTo(unitWidth*34,unitHeight*97);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(unitWidth*76,unitHeight*97);
        path.lineTo(unitWidth*84,unitHeight*97);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);

    }
    /**
     * Recomputes all scale units from the current bounds on every call. For example, bounds of
     * 1000×510 give unitWidth 10 and unitHeight 5, so the first key spans (10,5)–(90,90). The
     * background layers are painted first and the keys after them, so outlines and labels sit on
     * top.
     */
    @Override
    public void draw(Canvas canvas) {
        // Fills the whole canvas clip, not only the bounds. The opaque result matches
        // getOpacity().
        canvas.drawColor(Color.BLACK);
        Rect rect = getBounds();
        width = rect.width();
        height = rect.height();
        unitWidth=width/100;
        unitHeight=height/102;
        // draw default background
        paint.reset();
        // paint.reset() cleared the anti-alias flag from the constructor, and it also dropped the
        // shader and stroke width left by the previous frame's key outlines. That is why the flag
        // is set again here.
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unitWidth/10);
        // colors[0] is read on each frame, so a setColor() call shows up in the grid at the next
        // redraw.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // Clears whatever styleAndNewPaint configured, leaving Paint's default FILL style with the
        // semi-transparent white colour.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));
        // Horizontal spacing is taken from unitWidth, not unitHeight, so the grid cells stay
        // square whatever the aspect ratio.
        float top = unitWidth;
        path.reset();
        // 40 lines at y = 0 to 39 unit widths, each crossing the full width. At a width of 1000
        // that covers y 0–390 px.
        for(int i=0;i<40;i++) {
            path.reset();
            path.moveTo(0, top * i);
            path.lineTo(width, top * i);
            canvas.drawPath(path, paint);
        }

        float left= unitWidth;
        // 60 lines at x = 0 to 59 unit widths, each crossing the full height.
        for(int i=0;i<60;i++) {
            path.reset();
            path.moveTo(left*i, 0);
            path.lineTo(left*i, height);
            canvas.drawPath(path, paint);
        }
        // Each dot is drawn twice. The larger white circle is drawn after the small one, over it.
        // Both coordinates use unitWidth, so the dot layout scales with width only.
        canvas.drawCircle(7*unitWidth,10*unitWidth,unitWidth/4,blurPaint);
        canvas.drawCircle(7*unitWidth,10*unitWidth,unitWidth/2,paintFill);
        canvas.drawCircle(5*unitWidth,20*unitWidth,unitWidth/4,blurPaint);
        canvas.drawCircle(5*unitWidth,20*unitWidth,unitWidth/2,paintFill);
        canvas.drawCircle(20*unitWidth,3*unitWidth,unitWidth/4,blurPaint);
        canvas.drawCircle(20*unitWidth,3*unitWidth,unitWidth/2,paintFill);
        canvas.drawCircle(32*unitWidth,13*unitWidth,unitWidth/4,blurPaint);
        canvas.drawCircle(32*unitWidth,13*unitWidth,unitWidth/2,paintFill);
        canvas.drawCircle(39*unitWidth,29*unitWidth,unitWidth/4,blurPaint);
        canvas.drawCircle(39*unitWidth,29*unitWidth,unitWidth/2,paintFill);
        canvas.drawCircle(24*unitWidth,17*unitWidth,unitWidth/4,blurPaint);
        canvas.drawCircle(24*unitWidth,17*unitWidth,unitWidth/2,paintFill);
        canvas.drawCircle(14*unitWidth,25*unitWidth,unitWidth/4,blurPaint);
        canvas.drawCircle(14*unitWidth,25*unitWidth,unitWidth/2,paintFill);
        canvas.drawCircle(37*unitWidth,11*unitWidth,unitWidth/4,blurPaint);
        canvas.drawCircle(37*unitWidth,11*unitWidth,unitWidth/2,paintFill);
        canvas.drawCircle(42*unitWidth,22*unitWidth,unitWidth/4,blurPaint);
        canvas.drawCircle(42*unitWidth,22*unitWidth,unitWidth/2,paintFill);
        canvas.drawCircle(48*unitWidth,15*unitWidth,unitWidth/4,blurPaint);
        canvas.drawCircle(48*unitWidth,15*unitWidth,unitWidth/2,paintFill);
        // The last dot is drawn larger, with radii of 1/2 and 3/4 of a unit.
        canvas.drawCircle(19*unitWidth,15*unitWidth,unitWidth/2,blurPaint);
        canvas.drawCircle(19*unitWidth,15*unitWidth,unitWidth*3/4,paintFill);


        // A thinner stroke for the PathBuilder shapes. drawKeyDesign() overrides it later in the
        // frame.
        paint.setStrokeWidth(unitWidth/6);
        // The colour prefix and the theme colour are passed with the paint to
        // ViewUtils.colorAndPathBuilder. Each shape below is drawn with that paint.
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        pathBuilder.build(14*unitWidth,15*unitWidth,5*unitWidth,6);
        // The Path is fetched once and drawn after each build() call. The later draws show the new
        // shape only if build() refills this same Path object.
        Path shapePath = pathBuilder.path;
        canvas.drawPath(shapePath, paint);
        pathBuilder.build(22*unitWidth,20*unitWidth,5*unitWidth,6);
        canvas.drawPath(shapePath, paint);
        pathBuilder.build(14*unitWidth,25*unitWidth,5*unitWidth,6);
        canvas.drawPath(shapePath, paint);
        pathBuilder.build(22*unitWidth,10*unitWidth,5*unitWidth,6);
        canvas.drawPath(shapePath, paint);

        // Key outlines are drawn after the background so that they are painted over it.
        drawKeyDesign(canvas);
        // Labels follow the outlines, so the text is painted over the gradients.
        if(isLoadStaticData) {
            getKeys(canvas);
        }
    }

    @Override
    public int getOpacity() {
        // OPAQUE agrees with the black fill at the start of draw().
        return PixelFormat.OPAQUE;
    }

    /**
     * Alpha requests are ignored, so the drawable always draws at full opacity.
     */
    @Override
    public void setAlpha(int i) {
    }
    /**
     * Colour filters are ignored and have no effect on any paint.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }
    /**
     * Any level change triggers a redraw, and returning true tells the caller the appearance
     * changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }
}
