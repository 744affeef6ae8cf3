/*
 * Paints a static keyboard picture as an Android Drawable. draw() fills the bounds with black,
 * then adds a faint square grid, pairs of small circles and four PathBuilder shapes. It then calls
 * drawKeyDesign for the key outlines and, only when the instance was built with true, getKeys for
 * the labels. All positions use a 100 by 102 unit layout: borderWidth is one hundredth of the
 * width and borderHeight one hundred-and-second of the height, both recomputed from getBounds() on
 * every draw. The paint, path and textPaint fields are reused by each step, while the static
 * themeColor and colors are shared by all instances and changed only through setColor.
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
 * Keeps no key or touch state; every frame is rebuilt from the current bounds and the static
 * colours, so the picture changes only when bounds or colours change and a redraw follows.
 */
public class CustomKeyboard15 extends Drawable {
    /**
     * Shared stroke paint: draw() resets it and uses it for the grid and the PathBuilder shapes,
     * then drawKeyDesign gives it a gradient shader and the corner effect for the key outlines.
     */
    private final Paint paint;
    private final TextPaint textPaint;
    /**
     * Set from the bounds in draw(); getKeys also passes it to the text-size helper, so label size
     * follows the drawable's height.
     */
    private float height;
    private float width;
    /**
     * One layout unit in pixels on each axis, from draw(): width/100 and height/102; every key and
     * label coordinate is a multiple of these.
     */
    private float borderHeight;
    private float borderWidth;
    /**
     * Its colour is read from colors[0] once, in the constructor, so a later setColor does not
     * reach an instance that already exists; it paints the inner circle of each dot.
     */
    private final Paint blurPaint;
    /**
     * Index 0 colours the grid and the inner dots, index 1 the translucent white outer dots; both
     * must be strings Color.parseColor accepts, #RRGGBB or #AARRGGBB, or drawing throws
     * IllegalArgumentException.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Six hex digits without the '#', since every use prefixes "#" or "#25"; it is the last stop
     * of each key gradient.
     */
    private static String themeColor = "00FF00";
    private Paint paintFill;
    private Path path;
    /**
     * Replaced by a new shader for every key outline, because each row has its own vertical range.
     */
    private LinearGradient linearGradient;
    /**
     * Stays false with the no-argument constructor, so only the boolean constructor can turn
     * labels on.
     */
    private boolean isLoadStaticData;
    /**
     * Applied to paint only inside drawKeyDesign; it rounds the corners of the open key outlines.
     */
    private final CornerPathEffect cornerPathEffect;

    /**
     * Builds a drawable without labels; the corner effect here comes from
     * ViewUtils.styleAndCornerEffect with argument 15, while the boolean constructor makes a
     * CornerPathEffect(15) itself.
     */
    public CustomKeyboard15() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        cornerPathEffect = ViewUtils.styleAndCornerEffect(blurPaint, Paint.Style.FILL, 15);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Draws each key as an open three-sided stroke: down the left edge, across the bottom, up the
     * right edge, leaving the top unstroked, with the corner effect rounding the two bottom
     * corners. Each key gets a vertical gradient from its top to its bottom edge: black up to 10
     * percent, fading to white at 30 percent and to themeColor at 90 percent, then clamped to
     * themeColor. Both gradient ends share one x, so only y changes the colour. Shader, stroke
     * width and effect stay on paint after return.
     */
    private void drawKeyDesign(Canvas canvas) {
        paint.setColor(Color.parseColor("#" + themeColor));
        // Outlines are thicker than the grid, borderWidth/4 against borderWidth/10; at width 1000
        // that is 2.5 px here and 1 px for the grid lines.
        paint.setStrokeWidth(borderWidth / 4.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);

        // Top row: i runs 1, 11, ..., 91, giving ten keys each 8 units wide with 2-unit gaps. At
        // width 1000 the first spans x 10 to 90 and the last 910 to 990; the row spans y 1 to 18
        // units.
        for (int i = 1; i <= 100; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight);
            path.lineTo(borderWidth * i, borderHeight * 18.0f);
            path.lineTo(borderWidth * (i + 8), borderHeight * 18.0f);
            path.lineTo(borderWidth * (i + 8), borderHeight);
            // Since x0 equals x1, the x value does not affect the colours; the gradient spans only
            // the row's top and bottom y.
            linearGradient = new LinearGradient((borderWidth * (i + 8)) / 2.0f, borderHeight, (borderWidth * (i + 8)) / 2.0f, borderHeight * 18.0f, new int[]{Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#" + themeColor)}, new float[]{0.1f, 0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);

            canvas.drawPath(path, paint);
        }

        // Second row, on the same ten columns, from y 22 to 39.
        for (int i = 1; i <= 100; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 22.0f);
            path.lineTo(borderWidth * i, borderHeight * 39.0f);
            path.lineTo(borderWidth * (i + 8), borderHeight * 39.0f);
            path.lineTo(borderWidth * (i + 8), borderHeight * 22.0f);

            linearGradient = new LinearGradient((borderWidth * (i + 8)) / 2.0f, borderHeight * 22.0f, (borderWidth * (i + 8)) / 2.0f, borderHeight * 39.0f,
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#" + themeColor)}, new float[]{0.1f, 0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        // Third row starts half a key in, at i = 6, 16, ..., 86, giving nine keys; the next value,
        // 96, exceeds the bound 90 and ends the loop.
        for (int i = 6; i <= 90; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 43.0f);
            path.lineTo(borderWidth * i, borderHeight * 60.0f);
            path.lineTo(borderWidth * (i + 8), borderHeight * 60.0f);
            path.lineTo(borderWidth * (i + 8), borderHeight * 43.0f);
            linearGradient = new LinearGradient((borderWidth * (i + 8)) / 2.0f, borderHeight * 43.0f, (borderWidth * (i + 8)) / 2.0f, borderHeight * 60.0f,
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#" + themeColor)}, new float[]{0.1f, 0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        {
            // Wide left key of the fourth row, x 1 to 14 units, 13 units across where the narrow
            // keys have 8.
            path.reset();
            path.moveTo(borderWidth, borderHeight * 64.0f);
            path.lineTo(borderWidth, borderHeight * 81.0f);
            path.lineTo(borderWidth * 14, borderHeight * 81.0f);
            path.lineTo(borderWidth * 14, borderHeight * 64.0f);
            linearGradient = new LinearGradient((borderWidth * 15) / 2.0f, borderHeight * 64.0f, (borderWidth * 15) / 2.0f, borderHeight * 81.0f,
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#" + themeColor)}, new float[]{0.1f, 0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        // i = 16, 26, ..., 76 gives seven keys; 86 fails the bound 85, so that column is left to
        // the wide right key drawn next.
        for (int i = 16; i <= 85; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 64.0f);
            path.lineTo(borderWidth * i, borderHeight * 81.0f);
            path.lineTo(borderWidth * (i + 8), borderHeight * 81.0f);
            path.lineTo(borderWidth * (i + 8), borderHeight * 64.0f);
            linearGradient = new LinearGradient((borderWidth * (i + 8)) / 2.0f, borderHeight * 64.0f, (borderWidth * (i + 8)) / 2.0f, borderHeight * 81.0f,
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#" + themeColor)}, new float[]{0.1f, 0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        {
            // Wide right key of the fourth row, x 86 to 99 units, mirroring the left one.
            path.reset();
            path.moveTo(borderWidth * 86.0f, borderHeight * 64.0f);
            path.lineTo(borderWidth * 86.0f, borderHeight * 81.0f);
            path.lineTo(borderWidth * 99, borderHeight * 81.0f);
            path.lineTo(borderWidth * 99, borderHeight * 64.0f);
            // 185/2 = 92.5 is the middle of 86 and 99; as with every key, this x only places the
            // vertical gradient line and leaves its colours unchanged.
            linearGradient = new LinearGradient((borderWidth * 185) / 2.0f, borderHeight * 64.0f, (borderWidth * 185) / 2.0f, borderHeight * 81.0f,
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#" + themeColor)}, new float[]{0.1f, 0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        {
            // Bottom row runs from y 85 to 101.8. With borderHeight = height/102 its lower edge
            // lands at 101.8/102 of the height, e.g. 509 px of 510, just inside the bounds.
            path.reset();
            path.moveTo(borderWidth, borderHeight * 85.0f);
            path.lineTo(borderWidth, borderHeight * 101.8f);
            path.lineTo(borderWidth * 14, borderHeight * 101.8f);
            path.lineTo(borderWidth * 14, borderHeight * 85.0f);
            linearGradient = new LinearGradient((borderWidth * 15) / 2.0f, borderHeight * 85.0f, (borderWidth * 15) / 2.0f, borderHeight * 101.8f,
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#" + themeColor)}, new float[]{0.1f, 0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        {
            // Second bottom-row key, x 16 to 24, the same column as the first narrow key of the
            // fourth row.
            path.reset();
            path.moveTo(borderWidth * 16, borderHeight * 85.0f);
            path.lineTo(borderWidth * 16, borderHeight * 101.8f);
            path.lineTo(borderWidth * 24, borderHeight * 101.8f);
            path.lineTo(borderWidth * 24, borderHeight * 85.0f);
            linearGradient = new LinearGradient((borderWidth * 40) / 2.0f, borderHeight * 85.0f, (borderWidth * 40) / 2.0f, borderHeight * 101.8f,
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#" + themeColor)}, new float[]{0.1f, 0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        {
            path.reset();
            path.moveTo(borderWidth * 26, borderHeight * 85.0f);
            path.lineTo(borderWidth * 26, borderHeight * 101.8f);
            path.lineTo(borderWidth * 34, borderHeight * 101.8f);
            path.lineTo(borderWidth * 34, borderHeight * 85.0f);
            linearGradient = new LinearGradient((borderWidth * 60) / 2.0f, borderHeight * 85.0f, (borderWidth * 60) / 2.0f, borderHeight * 101.8f,
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#" + themeColor)}, new float[]{0.1f, 0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        {
            // Widest key, x 36 to 74 units, spanning four narrow columns and their gaps; getKeys
            // centres SPACE on it.
            path.reset();
            path.moveTo(borderWidth * 36, borderHeight * 85.0f);
            path.lineTo(borderWidth * 36, borderHeight * 101.8f);
            path.lineTo(borderWidth * 74, borderHeight * 101.8f);
            path.lineTo(borderWidth * 74, borderHeight * 85.0f);
            linearGradient = new LinearGradient((borderWidth * 110) / 2.0f, borderHeight * 85.0f, (borderWidth * 110) / 2.0f, borderHeight * 101.8f,
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#" + themeColor)}, new float[]{0.1f, 0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        {
            // Narrow key x 76 to 84, the column getKeys labels with a period.
            path.reset();
            path.moveTo(borderWidth * 76, borderHeight * 85.0f);
            path.lineTo(borderWidth * 76, borderHeight * 101.8f);
            path.lineTo(borderWidth * 84, borderHeight * 101.8f);
            path.lineTo(borderWidth * 84, borderHeight * 85.0f);
            linearGradient = new LinearGradient((borderWidth * 160) / 2.0f, borderHeight * 85.0f, (borderWidth * 160) / 2.0f, borderHeight * 101.8f,
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#" + themeColor)}, new float[]{0.1f, 0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        {
            // Wide bottom-right key, x 86 to 99, matching the fourth row's right key.
            path.reset();
            path.moveTo(borderWidth * 86, borderHeight * 85.0f);
            path.lineTo(borderWidth * 86, borderHeight * 101.8f);
            path.lineTo(borderWidth * 99, borderHeight * 101.8f);
            path.lineTo(borderWidth * 99, borderHeight * 85.0f);
            linearGradient = new LinearGradient((borderWidth * 185) / 2.0f, borderHeight * 85.0f, (borderWidth * 185) / 2.0f, borderHeight * 101.8f,
                    new int[]{Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Color.parseColor("#" + themeColor)}, new float[]{0.1f, 0.3f, 0.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Writes each label centred on a horizontal line between its key's left and right x. With
     * CENTER alignment and zero offsets, the text's middle sits at the line's middle and its
     * baseline on the line. Baselines sit about 5 units above each row's bottom: 13, 34, 55, 76
     * and 97. It must run after drawKeyDesign so the labels are painted over the outlines.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // White, centred, filled text at the size-10 setting is the default for single-character
        // labels; the size is changed only around the multi-letter ones.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Digits 1 to 9 then 0, each line spanning the same 8-unit x range as its outline, e.g. 1
        // to 9 units for "1".
        path.reset();
        path.moveTo(borderWidth, borderHeight * 13.0f);
        path.lineTo(borderWidth * 9, borderHeight * 13.0f);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * 13.0f);
        path.lineTo(borderWidth * 19, borderHeight * 13.0f);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * 13.0f);
        path.lineTo(borderWidth * 29, borderHeight * 13.0f);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * 13.0f);
        path.lineTo(borderWidth * 39, borderHeight * 13.0f);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * 13.0f);
        path.lineTo(borderWidth * 49, borderHeight * 13.0f);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * 13.0f);
        path.lineTo(borderWidth * 59, borderHeight * 13.0f);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * 13.0f);
        path.lineTo(borderWidth * 69, borderHeight * 13.0f);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * 13.0f);
        path.lineTo(borderWidth * 79, borderHeight * 13.0f);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * 13.0f);
        path.lineTo(borderWidth * 89, borderHeight * 13.0f);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * 13.0f);
        path.lineTo(borderWidth * 99, borderHeight * 13.0f);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        // Second row letters Q to P on the same ten columns as the digits.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 34.0f);
        path.lineTo(borderWidth * 9, borderHeight * 34.0f);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * 34.0f);
        path.lineTo(borderWidth * 19, borderHeight * 34.0f);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * 34.0f);
        path.lineTo(borderWidth * 29, borderHeight * 34.0f);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * 34.0f);
        path.lineTo(borderWidth * 39, borderHeight * 34.0f);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * 34.0f);
        path.lineTo(borderWidth * 49, borderHeight * 34.0f);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * 34.0f);
        path.lineTo(borderWidth * 59, borderHeight * 34.0f);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * 34.0f);
        path.lineTo(borderWidth * 69, borderHeight * 34.0f);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * 34.0f);
        path.lineTo(borderWidth * 79, borderHeight * 34.0f);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * 34.0f);
        path.lineTo(borderWidth * 89, borderHeight * 34.0f);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * 34.0f);
        path.lineTo(borderWidth * 99, borderHeight * 34.0f);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        // Third row letters A to L start at x 6, following the half-key offset of their outlines.
        path.reset();
        path.moveTo(borderWidth * 6, borderHeight * 55.0f);
        path.lineTo(borderWidth * 14, borderHeight * 55.0f);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 55.0f);
        path.lineTo(borderWidth * 24, borderHeight * 55.0f);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 55.0f);
        path.lineTo(borderWidth * 34, borderHeight * 55.0f);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 55.0f);
        path.lineTo(borderWidth * 44, borderHeight * 55.0f);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * 55.0f);
        path.lineTo(borderWidth * 54, borderHeight * 55.0f);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * 55.0f);
        path.lineTo(borderWidth * 64, borderHeight * 55.0f);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * 55.0f);
        path.lineTo(borderWidth * 74, borderHeight * 55.0f);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 55.0f);
        path.lineTo(borderWidth * 84, borderHeight * 55.0f);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 55.0f);
        path.lineTo(borderWidth * 94, borderHeight * 55.0f);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // Multi-letter labels on the wide keys use the smaller argument 6; the size must be set
        // back to 10 before Z, or every later single letter would draw small.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * 76.0f);
        path.lineTo(borderWidth * 14, borderHeight * 76.0f);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86.0f, borderHeight * 76.0f);
        path.lineTo(borderWidth * 99, borderHeight * 76.0f);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 76.0f);
        path.lineTo(borderWidth * 24, borderHeight * 76.0f);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 76.0f);
        path.lineTo(borderWidth * 34, borderHeight * 76.0f);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 76.0f);
        path.lineTo(borderWidth * 44, borderHeight * 76.0f);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * 76.0f);
        path.lineTo(borderWidth * 54, borderHeight * 76.0f);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * 76.0f);
        path.lineTo(borderWidth * 64, borderHeight * 76.0f);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * 76.0f);
        path.lineTo(borderWidth * 74, borderHeight * 76.0f);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 76.0f);
        path.lineTo(borderWidth * 84, borderHeight * 76.0f);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        // Same switch for the bottom row: DONE, SPACE and ENTER at 6, then back to 10 for "#",
        // comma and period.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * 97.0f);
        path.lineTo(borderWidth * 14, borderHeight * 97.0f);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        // SPACE is centred over the 38-unit line of the widest key, at x 55 units.
        path.moveTo(borderWidth * 36, borderHeight * 97.0f);
        path.lineTo(borderWidth * 74, borderHeight * 97.0f);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 97.0f);
        path.lineTo(borderWidth * 99, borderHeight * 97.0f);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 97.0f);
        path.lineTo(borderWidth * 24, borderHeight * 97.0f);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 97.0f);
        path.lineTo(borderWidth * 34, borderHeight * 97.0f);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 97.0f);
        path.lineTo(borderWidth * 84, borderHeight * 97.0f);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
    }

    /**
     * Replaces the shared theme for every instance: themeColor as given, and colors[0] as that
     * colour with alpha 0x25 prepended, while colors[1] stays translucent white. The argument must
     * be six hex digits without '#'; "00FF00" gives "#2500FF00", and any other length makes
     * Color.parseColor throw on the next draw. It does not invalidate anything, so a visible
     * drawable keeps its old look until something redraws it.
     */
    public static void setColor(String color) {
        themeColor = color;
        colors = new String[]{"#25" + themeColor, "#4DFFFFFF"};
    }

    /**
     * Paints in layers, each over the last: background, grid, dots, PathBuilder shapes, key
     * outlines, then labels. Unit sizes are recomputed from the bounds on each call, so the
     * picture scales with the drawable.
     */
    @Override
    public void draw(Canvas canvas) {
        // Covers everything under the drawable, so nothing from earlier frames shows through the
        // translucent layers drawn next.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        // Example: bounds 1000 by 510 give borderWidth 10 and borderHeight 5 px.
        borderWidth = width / 100.0f;
        borderHeight = height / 102.0f;
        // Clears the shader, corner effect and wider stroke that drawKeyDesign left on paint in
        // the previous frame; without it the grid would be stroked with the last key's gradient.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10.0f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // reset also drops any style set when paintFill was made, leaving the default FILL style
        // with only antialiasing and colour set here.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));
        // Grid and dots use borderWidth on both axes, so cells stay square even when height/102
        // differs from width/100.
        float cellSize = borderWidth;

        path.reset();
        // Forty horizontal lines, the last at y = 39 cells; at width 1000 they fill y 0 to 390
        // whatever the height, each running the full width.
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, cellSize * i);
            path.lineTo(width, cellSize * i);
            
            canvas.drawPath(path, paint);
        }

        // Sixty vertical lines at x 0 to 59 cells, each running the full height, so they stop at
        // 59 percent of the width while the horizontal lines reach across it all.
        for (int i = 0; i < 60; i++) {
            path.reset();
            path.moveTo(cellSize * i, 0);
            path.lineTo(cellSize * i, height);
            
            canvas.drawPath(path, paint);
        }

        // Each dot is two concentric circles: radius borderWidth/4 in blurPaint, then radius
        // borderWidth/2 in translucent white over it, so the inner colour shows through the outer
        // one.
        canvas.drawCircle(cellSize * 7, cellSize * 10, borderWidth / 4.0f, blurPaint);
        canvas.drawCircle(cellSize * 7, cellSize * 10, borderWidth / 2.0f, paintFill);

        canvas.drawCircle(cellSize * 5, cellSize * 20, borderWidth / 4.0f, blurPaint);
        canvas.drawCircle(cellSize * 5, cellSize * 20, borderWidth / 2.0f, paintFill);

        canvas.drawCircle(cellSize * 20, cellSize * 3, borderWidth / 4.0f, blurPaint);
        canvas.drawCircle(cellSize * 20, cellSize * 3, borderWidth / 2.0f, paintFill);

        canvas.drawCircle(cellSize * 32, cellSize * 13, borderWidth / 4.0f, blurPaint);
        canvas.drawCircle(cellSize * 32, cellSize * 13, borderWidth / 2.0f, paintFill);

        canvas.drawCircle(cellSize * 39, cellSize * 29, borderWidth / 4.0f, blurPaint);
        canvas.drawCircle(cellSize * 39, cellSize * 29, borderWidth / 2.0f, paintFill);

        canvas.drawCircle(cellSize * 24, cellSize * 17, borderWidth / 4.0f, blurPaint);
        canvas.drawCircle(cellSize * 24, cellSize * 17, borderWidth / 2.0f, paintFill);

        canvas.drawCircle(cellSize * 14, cellSize * 25, borderWidth / 4.0f, blurPaint);
        canvas.drawCircle(cellSize * 14, cellSize * 25, borderWidth / 2.0f, paintFill);

        canvas.drawCircle(cellSize * 37, cellSize * 11, borderWidth / 4.0f, blurPaint);
        canvas.drawCircle(cellSize * 37, cellSize * 11, borderWidth / 2.0f, paintFill);

        canvas.drawCircle(cellSize * 42, cellSize * 22, borderWidth / 4.0f, blurPaint);
        canvas.drawCircle(cellSize * 42, cellSize * 22, borderWidth / 2.0f, paintFill);

        canvas.drawCircle(cellSize * 48, cellSize * 15, borderWidth / 4.0f, blurPaint);
        canvas.drawCircle(cellSize * 48, cellSize * 15, borderWidth / 2.0f, paintFill);

        // The last dot is larger: inner radius borderWidth/2 and outer three quarters of
        // borderWidth, 5 and 7.5 px at width 1000.
        canvas.drawCircle(cellSize * 19, cellSize * 15, borderWidth / 2.0f, blurPaint);
        canvas.drawCircle(cellSize * 19, cellSize * 15, borderWidth * 3 / 4.0f, paintFill);
        
        // Thinner than the key outlines at borderWidth/6 and set before the shapes are built and
        // drawn, so they are stroked at this width.
        paint.setStrokeWidth(borderWidth / 6.0f);
        // The builder keeps reusing one path; each shape is drawn right after it is built
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        // All four builds pass 5 cells and 6 as the last two arguments and differ only in the
        // first two, given in cells.
        pathBuilder.build(14.0f * cellSize, 15.0f * cellSize, 5.0f * cellSize, 6);
        Path path1 = pathBuilder.path;
        canvas.drawPath(path1, paint);
        pathBuilder.build(22.0f * cellSize, 20.0f * cellSize, 5.0f * cellSize, 6);
        canvas.drawPath(path1, paint);
        pathBuilder.build(14.0f * cellSize, 25.0f * cellSize, 5.0f * cellSize, 6);
        canvas.drawPath(path1, paint);
        pathBuilder.build(22.0f * cellSize, 10.0f * cellSize, 5.0f * cellSize, 6);
        canvas.drawPath(path1, paint);

        // Outlines are drawn after the background layers so they lie on top of the grid, dots and
        // shapes.
        drawKeyDesign(canvas);

        // Labels are painted only for instances built with true; otherwise the keys stay blank.
        if (isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Alpha requests are ignored; every paint keeps the alpha set in draw().
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * Colour filters are ignored in the same way; no paint receives one.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Matches draw(), which paints the whole clip black first; since alpha and colour filters
        // are ignored, nothing makes the result translucent.
        return PixelFormat.OPAQUE;
    }

    /**
     * Any level change requests a redraw and returns true to report that the appearance changed;
     * the level value itself is never used in drawing.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * The only way to enable labels. Unlike the no-argument constructor, it builds its
     * CornerPathEffect(15) directly and takes paintFill from ViewUtils.styleAndNewPaint; draw()
     * resets paintFill before each use.
     */
    public CustomKeyboard15(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Reads colors[0] as it stands now, so a setColor call made before construction tints this
        // instance's inner dots.
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL, 1);

        path = new Path();
    }
}
