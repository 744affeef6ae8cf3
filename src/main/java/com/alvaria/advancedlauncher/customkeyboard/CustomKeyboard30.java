/*
 * Paints a full keyboard preview into whatever bounds the Drawable is given. draw splits the
 * bounds into a 100 by 102 unit grid and paints a black background with faint grid lines, dots and
 * outlined shapes. It then calls drawKeyDesign for five rows of gradient-filled keys and, only
 * when the boolean constructor was given true, getKeys for the labels on top. Every position is a
 * multiple of borderWidth or borderHeight, so the layout stretches with the bounds. The theme
 * colour lives in static fields that setColor changes for every instance at once, and the paints
 * and one Path are reused across all drawing steps.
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

/**
 * The only drawing entry point is draw; the private helpers depend on the unit sizes it computes
 * first.
 */
public class CustomKeyboard30 extends Drawable {
    /**
     * Fill paint for key bodies, reset and reconfigured several times per frame; in draw it is
     * first used as the grid-line stroke.
     */
    private final Paint paint;
    /**
     * Outline paint drawn over each key right after the fill, on the same path.
     */
    private final Paint paint2;
    private final TextPaint textPaint;
    /**
     * Inner dot paint; its colour is read from colors[0] once, in the constructor, so a later
     * setColor does not change it on an existing instance.
     */
    private final Paint _paintBlur;
    /**
     * Rebuilt for each rounded key; its path field is drawn right after each build call.
     */
    private final PathBuilder drawMyShape;
    /**
     * Shared by both paints for the rectangular wide keys; the radius of 10 is in pixels, so it
     * does not scale with the bounds.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Bounds size in pixels, refreshed at the start of every draw call.
     */
    private float width, height;
    /**
     * One layout unit each: borderWidth is width/100 and borderHeight is height/102, set in draw
     * before any helper runs; both are 0 until the first draw.
     */
    private float borderHeight, borderWidth;
    private Paint paintFill;
    /**
     * Static, so shared by all instances: entry 0 colours the grid lines and inner dots, entry 1
     * the outer dots. setColor replaces the whole array.
     */
    private static String[] colors = {"#26ff0000","#4DFFFFFF"};
    /**
     * Scratch field, overwritten before every key fill.
     */
    private LinearGradient linearGradient;
    /**
     * Set only by the boolean constructor; when false, draw paints the keys without labels.
     */
    private boolean isLoadStaticData;
    /**
     * Hex digits without a leading '#'; every use prepends "#", "#4D" or "#35", so values passed
     * to setColor need the same form. Static and shared across instances.
     */
    private static String themeColor="00FF00";



    /**
     * Leaves isLoadStaticData false, so instances made this way draw unlabeled keys.
     */
    public CustomKeyboard30() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        _paintBlur.setStyle(Paint.Style.FILL);
        drawMyShape = new PathBuilder();
        cornerPathEffect = new CornerPathEffect(10);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Scratch path shared by draw, drawKeyDesign and getKeys; each use begins with reset so
     * earlier segments never leak into the next shape.
     */
    private Path path;

    /**
     * Paints five key rows, each 17 units tall with tops at 1, 22, 43, 64 and 85; the last ends at
     * 101.8 of the 102 units. Rounded keys come from drawMyShape, wide keys from a closed
     * rectangle in path, and each is filled with paint and then outlined with paint2. Assumes draw
     * has already set borderWidth and borderHeight.
     */
    private void drawKeyDesign(Canvas canvas){
        // The reset clears the stroke style and anything else draw left on paint; from here paint
        // is a fill whose shader is replaced for each key.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        // The colour comes from ViewUtils with "#" and themeColor; the shaders set below take over
        // the fill, while paint2 keeps this colour for outlines.
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor , paint);
        paint2.reset();
        paint2.setAntiAlias(true);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor , paint2);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(borderWidth / 4);
        // Top row: i runs 1, 11, ..., 91, giving ten keys. For i = 1 the key sits at x = 5 units,
        // the middle of the 1 to 9 span where getKeys centres the label "1".
        for(int i=1; i<=100; i=i+10){
            // x0 equals x1, so the gradient is purely vertical and the x value has no effect; the
            // colour stays black up to 20% of the row height and blends to the "#4D" theme colour
            // by 80%, clamped beyond. Row one spans y 1 to 18.
            linearGradient = new LinearGradient(borderWidth * (i + 8) / 2, borderHeight, borderWidth * (i + 8) / 2, borderHeight * 18, new int[]{Color.parseColor("#000000"), ViewUtils.appendParseColor(new StringBuilder("#4D"),themeColor )}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            // The second argument, 19/2 = 9.5 units, is the middle of the row's 1 to 18 span; the
            // last two arguments are the same for every rounded key in this method.
            drawMyShape.build(borderWidth * (i + 4), borderHeight * 19 / 2, borderHeight * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
            canvas.drawPath(drawMyShape.path, paint2);
        }
        // Second row reuses the first row's columns; 61/2 = 30.5 is the middle of its 22 to 39
        // span.
        for(int i=1; i<=100; i=i+10){
            linearGradient = new LinearGradient(borderWidth * (i + 8) / 2, borderHeight * 22, borderWidth * (i + 8) / 2, borderHeight * 39, new int[]{Color.parseColor("#000000"), ViewUtils.appendParseColor(new StringBuilder("#4D"),themeColor )}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            drawMyShape.build(borderWidth * (i + 4), borderHeight * 61 / 2, borderHeight * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
            canvas.drawPath(drawMyShape.path, paint2);
        }
        // Third row is offset by half a key: i = 6, 16, ..., 86 gives nine keys centred at x = 10
        // to 90, matching labels A to L; 103/2 = 51.5 is the row middle.
        for(int i=6; i<=90; i=i+10){
            linearGradient = new LinearGradient(borderWidth * (i + 8) / 2, borderHeight * 43, borderWidth * (i + 8) / 2, borderHeight * 60, new int[]{Color.parseColor("#000000"), ViewUtils.appendParseColor(new StringBuilder("#4D"),themeColor )}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            drawMyShape.build(borderWidth * (i + 4), borderHeight * 103 / 2, borderHeight * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
            canvas.drawPath(drawMyShape.path, paint2);
        }
        // Left wide key of row four, x 1 to 14 by y 64 to 81; its gradient x of 7 units is the
        // rectangle's centre.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth, borderHeight * 81);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 14 / 2, borderHeight * 64, borderWidth * 14 / 2, borderHeight * 81, new int[]{Color.parseColor("#000000"), ViewUtils.appendParseColor(new StringBuilder("#4D"),themeColor )}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // The corner effect rounds the rectangle for both fill and outline, and it stays on the
        // paints until their next reset.
        paint.setPathEffect(cornerPathEffect);
        paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint2);


        // The reset clears the corner effect and shader before the next rounded keys, so the
        // rounding only touches the rectangles.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor , paint);
        paint2.reset();
        paint2.setAntiAlias(true);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor , paint2);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(borderWidth / 4);
        // i = 16, 26, ..., 76 gives seven keys centred at x 20 to 80, between the two wide keys;
        // 145/2 = 72.5 is the middle of the 64 to 81 span.
        for(int i=16; i<=85; i=i+10){
            linearGradient = new LinearGradient(borderWidth * (i + 8) / 2, borderHeight * 64, borderWidth * (i + 8) / 2, borderHeight * 81, new int[]{Color.parseColor("#000000"), ViewUtils.appendParseColor(new StringBuilder("#4D"),themeColor )}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            drawMyShape.build(borderWidth * (i + 4), borderHeight * 145 / 2, borderHeight * 8, 8);
            canvas.drawPath(drawMyShape.path, paint);
            canvas.drawPath(drawMyShape.path, paint2);
        }
        // Right wide key, x 86 to 99; 185/2 = 92.5 is its horizontal centre.
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 185 / 2, borderHeight * 64, borderWidth * 185 / 2, borderHeight * 81, new int[]{Color.parseColor("#000000"), ViewUtils.appendParseColor(new StringBuilder("#4D"),themeColor )}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        paint.setPathEffect(cornerPathEffect);
        paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint2);

        // Bottom-left wide key, y 85 to 101.8; it needs no path-effect call because the effect set
        // for the previous rectangle is still on both paints.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 14 / 2, borderHeight * 85, borderWidth * 14 / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), ViewUtils.appendParseColor(new StringBuilder("#4D"),themeColor )}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint2);

        // Reset again so the two small bottom keys are drawn without corner rounding.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor , paint);

        paint2.reset();
        paint2.setAntiAlias(true);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor , paint2);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(borderWidth / 4);

        linearGradient = new LinearGradient(borderWidth * 40 / 2, borderHeight * 85, borderWidth * 40 / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), ViewUtils.appendParseColor(new StringBuilder("#4D"),themeColor )}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // Two small keys centred at x 20 and 30; 186.8/2 = 93.4 is the middle of the 85 to 101.8
        // span.
        drawMyShape.build(borderWidth * 20, borderHeight * 186.8f / 2, borderHeight * 8, 8);
        canvas.drawPath(drawMyShape.path, paint);
        canvas.drawPath(drawMyShape.path, paint2);

        linearGradient = new LinearGradient(borderWidth * 60 / 2, borderHeight * 85, borderWidth * 60 / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), ViewUtils.appendParseColor(new StringBuilder("#4D"),themeColor )}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        drawMyShape.build(borderWidth * 30, borderHeight * 186.8f / 2, borderHeight * 8, 8);
        canvas.drawPath(drawMyShape.path, paint);
        canvas.drawPath(drawMyShape.path, paint2);

        // Long key from x 36 to 74, its gradient centred at 110/2 = 55 units.
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 110 / 2, borderHeight * 85, borderWidth * 110 / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), ViewUtils.appendParseColor(new StringBuilder("#4D"),themeColor )}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        paint.setPathEffect(cornerPathEffect);
        paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint2);

        // Reset so the single small key at x 80, right of the long key, is drawn without corner
        // rounding.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor , paint);
        paint2.reset();
        paint2.setAntiAlias(true);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor , paint2);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(borderWidth / 4);
        linearGradient = new LinearGradient(borderWidth * 160 / 2, borderHeight * 85, borderWidth * 160 / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), ViewUtils.appendParseColor(new StringBuilder("#4D"),themeColor )}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        drawMyShape.build(borderWidth * 80, borderHeight * 186.8f / 2, borderHeight * 8, 8);
        canvas.drawPath(drawMyShape.path, paint);
        canvas.drawPath(drawMyShape.path, paint2);

        // Bottom-right wide key, with the same x span of 86 to 99 as the one above it.
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 185 / 2, borderHeight * 85, borderWidth * 185 / 2, borderHeight * 101.8f, new int[]{Color.parseColor("#000000"), ViewUtils.appendParseColor(new StringBuilder("#4D"),themeColor )}, new float[]{0.2f, 0.8f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        paint.setPathEffect(cornerPathEffect);
        paint2.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint2);
    }
    /**
     * Draws white key labels over the shapes, so it must run after drawKeyDesign. Each label sits
     * on a short horizontal path spanning its key; centre alignment places the text at the middle
     * of that path with the path as baseline. Baselines are 12 units below each row top: 13, 34,
     * 55, 76 and 97.
     */
    private void getKeys(Canvas canvas){
        textPaint.setStyle(Paint.Style.FILL);
        // The size is set by ViewUtils from the bounds height and the 10 and 100 arguments, so it
        // follows the height rather than the width.
        ViewUtils.setScaledTextSize(height , 10 , 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Number row: key n spans x 10n-9 to 10n-1 units, so "1" is centred at 5, matching the key
        // drawn for i = 1.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 13);
        path.lineTo(borderWidth * 9, borderHeight * 13);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * 13);
        path.lineTo(borderWidth * 19, borderHeight * 13);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * 13);
        path.lineTo(borderWidth * 29, borderHeight * 13);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * 13);
        path.lineTo(borderWidth * 39, borderHeight * 13);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * 13);
        path.lineTo(borderWidth * 49, borderHeight * 13);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * 13);
        path.lineTo(borderWidth * 59, borderHeight * 13);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * 13);
        path.lineTo(borderWidth * 69, borderHeight * 13);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * 13);
        path.lineTo(borderWidth * 79, borderHeight * 13);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * 13);
        path.lineTo(borderWidth * 89, borderHeight * 13);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * 13);
        path.lineTo(borderWidth * 99, borderHeight * 13);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);



        // Same ten columns as the number row, on the second row's baseline.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 34);
        path.lineTo(borderWidth * 9, borderHeight * 34);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * 34);
        path.lineTo(borderWidth * 19, borderHeight * 34);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * 34);
        path.lineTo(borderWidth * 29, borderHeight * 34);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * 34);
        path.lineTo(borderWidth * 39, borderHeight * 34);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * 34);
        path.lineTo(borderWidth * 49, borderHeight * 34);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * 34);
        path.lineTo(borderWidth * 59, borderHeight * 34);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * 34);
        path.lineTo(borderWidth * 69, borderHeight * 34);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * 34);
        path.lineTo(borderWidth * 79, borderHeight * 34);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * 34);
        path.lineTo(borderWidth * 89, borderHeight * 34);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * 34);
        path.lineTo(borderWidth * 99, borderHeight * 34);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);



        // Shifted by half a key like the third row of shapes, so A is centred at x 10.
        path.reset();
        path.moveTo(borderWidth * 6, borderHeight * 55);
        path.lineTo(borderWidth * 14, borderHeight * 55);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 55);
        path.lineTo(borderWidth * 24, borderHeight * 55);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 55);
        path.lineTo(borderWidth * 34, borderHeight * 55);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 55);
        path.lineTo(borderWidth * 44, borderHeight * 55);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * 55);
        path.lineTo(borderWidth * 54, borderHeight * 55);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * 55);
        path.lineTo(borderWidth * 64, borderHeight * 55);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * 55);
        path.lineTo(borderWidth * 74, borderHeight * 55);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 55);
        path.lineTo(borderWidth * 84, borderHeight * 55);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 55);
        path.lineTo(borderWidth * 94, borderHeight * 55);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // The multi-letter labels use the 6 setting; the call is repeated with 10 afterwards so
        // the single letters that follow don't keep this size.
        ViewUtils.setScaledTextSize(height , 6 , 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight *76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth *  86, borderHeight * 76);
        path.lineTo(borderWidth *  99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height , 10 , 100, textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 76);
        path.lineTo(borderWidth * 24, borderHeight * 76);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 76);
        path.lineTo(borderWidth * 34, borderHeight * 76);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 76);
        path.lineTo(borderWidth * 44, borderHeight * 76);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * 76);
        path.lineTo(borderWidth * 54, borderHeight * 76);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * 76);
        path.lineTo(borderWidth * 64, borderHeight * 76);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * 76);
        path.lineTo(borderWidth * 74, borderHeight * 76);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 76);
        path.lineTo(borderWidth * 84, borderHeight * 76);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        // Same switch for the bottom-row words; "SPACE" is centred over the 36 to 74 key at x 55.
        ViewUtils.setScaledTextSize(height , 6 , 100, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth  * 36, borderHeight *  97);
        path.lineTo(borderWidth  * 74, borderHeight *  97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth *  86, borderHeight * 97);
        path.lineTo(borderWidth * 99, borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // Back to the 10 setting for the three single characters; without it they would keep the
        // word size.
        ViewUtils.setScaledTextSize(height , 10 , 100, textPaint);
        path.reset();
        path.moveTo(borderWidth  * 16, borderHeight *  97);
        path.lineTo(borderWidth  * 24, borderHeight * 97);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 97);
        path.lineTo(borderWidth * 34, borderHeight * 97);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 97);
        path.lineTo(borderWidth * 84, borderHeight * 97);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
    }

    /**
     * Runs every frame in this order: unit sizes from the current bounds, background and grid,
     * dots, outlined shapes, keys, then labels if enabled. Later layers cover earlier ones, so
     * reordering the steps changes what is visible.
     */
    @Override
    public void draw(Canvas canvas){
        // Opaque black fill, consistent with getOpacity returning OPAQUE.
        canvas.drawColor(Color.BLACK);
        int i;
        Rect newBounds = getBounds();
        width = newBounds.width();
        height = newBounds.height();
        // The bounds are split into 100 units across and 102 down; for 1080 by 408 pixels,
        // borderWidth is 10.8 and borderHeight is 4.
        borderWidth = width / 100;
        borderHeight = height / 102;
        // The reset clears the shader and corner effect left on paint by the previous frame's
        // drawKeyDesign, which would otherwise apply to the grid lines.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));
        float pad = borderWidth;
        float loc = 0;
        path.reset();
        // background grid lines
        for (i = 0; i < 40; i++) {
            // Forty horizontal lines spaced by pad, which is a width unit, so they reach y = 39
            // pad; with width 1080 that is y = 421.2 whatever the height.
            loc = i * pad;
            path.reset();
            path.moveTo(0 , loc);
            path.lineTo(width , loc);
            canvas.drawPath(path, paint);
        }
        // Sixty vertical lines at the same spacing, reaching x = 59 pad, about 637 pixels at width
        // 1080.
        for (i = 0; i < 60; i++) {
            loc = i * pad;
            path.reset();
            path.moveTo(loc , 0);
            path.lineTo(loc , height);
            canvas.drawPath(path, paint);
        }


        // Each dot is a pair: a small colors[0] disc, then a wider colors[1] disc drawn over it at
        // the same centre. Both coordinates use pad, so the positions follow the width only.
        canvas.drawCircle(7 * pad , 10 * pad ,  borderWidth / 4 , _paintBlur);
        canvas.drawCircle(7 * pad , 10 * pad ,  borderWidth / 2 , paintFill);
        canvas.drawCircle(5 * pad , 20 * pad ,  borderWidth / 4 , _paintBlur);
        canvas.drawCircle(5 * pad , 20 * pad ,  borderWidth / 2 , paintFill);
        canvas.drawCircle(20 * pad , borderWidth * 3 ,  borderWidth / 4 , _paintBlur);
        canvas.drawCircle(20 * pad , borderWidth * 3 ,  borderWidth / 2 , paintFill);
        canvas.drawCircle(32 * pad , 13 * pad ,  borderWidth / 4 , _paintBlur);
        canvas.drawCircle(32 * pad , 13 * pad ,  borderWidth / 2 , paintFill);
        canvas.drawCircle(39 * pad , 29 * pad ,  borderWidth / 4 , _paintBlur);
        canvas.drawCircle(39 * pad , 29 * pad ,  borderWidth / 2 , paintFill);
        canvas.drawCircle(24 * pad , 17 * pad ,  borderWidth / 4 , _paintBlur);
        canvas.drawCircle(24 * pad , 17 * pad ,  borderWidth / 2 , paintFill);
        canvas.drawCircle(14 * pad , 25 * pad ,  borderWidth / 4 , _paintBlur);
        canvas.drawCircle(14 * pad , 25 * pad ,  borderWidth / 2 , paintFill);
        canvas.drawCircle(37 * pad , 11 * pad ,  borderWidth / 4 , _paintBlur);
        canvas.drawCircle(37 * pad , 11 * pad ,  borderWidth / 2 , paintFill);
        canvas.drawCircle(42 * pad , 22 * pad ,  borderWidth / 4 , _paintBlur);
        canvas.drawCircle(42 * pad , 22 * pad ,  borderWidth / 2 , paintFill);
        canvas.drawCircle(48 * pad , 15 * pad ,  borderWidth / 4 , _paintBlur);
        canvas.drawCircle(48 * pad , 15 * pad ,  borderWidth / 2 , paintFill);
        // The last pair is larger, with radii of a half and three quarters of a unit instead of a
        // quarter and a half.
        canvas.drawCircle(19 * pad , 15 * pad ,  borderWidth / 2 , _paintBlur);
        canvas.drawCircle(19 * pad , 15 * pad ,  borderWidth * 3 / 4 , paintFill);

        // paint is still in stroke style from above, so these shapes are outlines, each a sixth of
        // a unit wide.
        paint.setStrokeWidth(borderWidth / 6);
        // ViewUtils receives the "#35" prefix, themeColor and paint, and returns the builder used
        // for the four shapes below.
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        pathBuilder.build(pad * 14,  pad * 15,  pad * 5, 6);
        // shapePath is read once and drawn after each later build call, so those draws show the
        // new shape only if build refills this same Path object.
        Path shapePath = pathBuilder.path;
        canvas.drawPath(shapePath, paint);
        pathBuilder.build(pad * 22,  pad * 20,  pad * 5, 6);
        canvas.drawPath(shapePath, paint);
        pathBuilder.build(pad * 14,  pad * 25,  pad * 5, 6);
        canvas.drawPath(shapePath, paint);
        pathBuilder.build(pad * 22,  pad * 10,  pad * 5, 6);
        canvas.drawPath(shapePath, paint);


        // Key rows come after the decorations so they cover them where they overlap.
        drawKeyDesign(canvas);

        // Labels are drawn only for instances built with true.
        if(isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Alpha is ignored; draw always uses the paints' own colours.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * Colour filters are ignored as well.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * OPAQUE matches draw filling the canvas with opaque black first.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * The level is never read by draw, so a level change only requests a redraw; true reports that
     * the appearance may have changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Changes the theme for all instances, since both fields are static. Grid lines, outlined
     * shapes and keys pick it up on their next draw, but _paintBlur keeps the colour it was given
     * in its constructor.
     */
    public static void setColor(String color){
        themeColor = color;
        // Entry 0 becomes "#25" plus the theme digits via ViewUtils.concat; entry 1 is rebuilt
        // with the same fixed value as the initial array.
        colors = new String[]{ViewUtils.concat("#25" , themeColor) ,"#4DFFFFFF"};
    }

    /**
     * The only way to enable labels; otherwise it builds the same paints and helpers as the
     * no-argument constructor.
     */
    public CustomKeyboard30(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(10);
        // As in the other constructor, colors[0] is sampled here, so the inner dot colour is fixed
        // at construction time.
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        _paintBlur.setStyle(Paint.Style.FILL);
        drawMyShape = new PathBuilder();
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }
}
