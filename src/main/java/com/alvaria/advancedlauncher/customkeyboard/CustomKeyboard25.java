/*
 * Paints a fixed keyboard picture as an Android Drawable sized to its bounds: a black background
 * with a hairline grid, paired translucent circles and four hexagon outlines, then five rows of
 * rounded, gradient-shaded keys and, optionally, their white labels. draw derives the units
 * width/100 and height/102 from getBounds() and stores them in fields that drawKeyDesign and
 * getKeys read, so those helpers only lay out correctly when run from draw after that step. All
 * geometry is in those units, so the picture stretches with the bounds. The grid, circle and
 * hexagon colours come from static state that setColor replaces for every instance.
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
 * Only paints: the paints, the path and the unit sizes are reused across draw calls, and each draw
 * call overwrites them.
 */
public class CustomKeyboard25 extends Drawable {

    /**
     * When false, draw renders only the key shapes and skips getKeys, so the keys carry no labels.
     * The no-argument constructor never assigns it, so there it keeps Java's default of false.
     */
    private boolean isLoadStaticData;
    /**
     * Stroke paint shared by the grid, the hexagon outlines and the key borders; each stage resets
     * or reconfigures it, because the previous stage leaves its colour, stroke width or shader
     * behind.
     */
    private final Paint paint;
    /**
     * Fill paint for key faces; it is never reset, so its FILL style and rounded-corner effect
     * persist and only its shader changes, once per key.
     */
    private final Paint paint2;
    /**
     * Bounds height in pixels, refreshed by each draw and passed to ViewUtils.setScaledTextSize
     * whenever the labels are sized.
     */
    private float height;
    /**
     * Horizontal layout unit, width / 100: key x coordinates run from 1 to 99 units, leaving a
     * one-unit margin on each side. In draw it also spaces the grid lines and places the circles
     * and hexagons on both axes.
     */
    private float borderWidth;
    /**
     * Vertical layout unit, height / 102: the key rows span 1–18, 22–39, 43–60, 64–81 and 85–101.8
     * units, 17 units tall (the last 16.8) with 4-unit gaps. Example: height 510 gives 5 px, so
     * the bottom row ends at 509 px.
     */
    private float borderHeight;
    /**
     * Rounds path corners with a radius of 10 px; both key paints share it, which turns each
     * rectangular key path into a rounded face and outline.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Paint for the small inner circles; its colour is read from colors[0] once, in the
     * constructor, so a later setColor does not change it for this instance.
     */
    private final Paint _paintBlur;
    /**
     * Paint for the larger translucent circles; draw resets it and sets colors[1] each time, so
     * only anti-aliasing and that colour apply, with the default FILL style.
     */
    private Paint paintFill;
    /**
     * Holds the most recently built key gradient; each key builds two new gradients, and this
     * field keeps only the last one.
     */
    private LinearGradient linearGradient;
    /**
     * Single reusable path; every shape starts from a reset, so segments of one figure never join
     * the next.
     */
    private Path path;
    /**
     * Paint for the key labels: white, filled and centre-aligned, with its size switched between
     * two scales inside getKeys.
     */
    private final TextPaint textPaint;
    /**
     * Bounds width in pixels, refreshed by each draw and used as the end x of the horizontal grid
     * lines.
     */
    private float width;

    /**
     * Shared by all instances: index 0 colours the grid lines and, at construction time, the inner
     * circles; index 1 colours the outer circles. Both go through Color.parseColor, which throws
     * IllegalArgumentException for a string it cannot parse.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Hexagon colour shared by all instances; its initial value has no leading '#', and both of
     * its uses pair it with a string that does start with '#'.
     */
    private static String themeColor = "00FF00";

    /**
     * Creates the paints and path once so that draw only reconfigures them; the flag decides
     * whether labels are painted.
     */
    public CustomKeyboard25(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(10f);
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The colour is copied from colors[0] as it stands now, so setColor must run before
        // construction for the inner circles to follow it.
        _paintBlur.setColor(Color.parseColor(colors[0]));
        // paintFill is whatever ViewUtils.styleAndNewPaint returns for _paintBlur; draw resets it
        // before every use.
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, 1);
        path = new Path();
    }

    /**
     * Same set-up without labels: isLoadStaticData stays false, so getKeys is never called for
     * this instance.
     */
    public CustomKeyboard25() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        // Here the corner effect comes from ViewUtils.styleAndCornerEffect, called with
        // _paintBlur, FILL and 10f, and paintFill starts as a plain anti-aliased paint.
        cornerPathEffect = ViewUtils.styleAndCornerEffect(_paintBlur, Paint.Style.FILL, 10f);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Draws the 44 keys as closed rectangles in five rows, each in two passes: a face filled by
     * paint2 with a gray-to-black gradient, then a border stroked by paint with a black-to-gray
     * gradient. Gradients run from a key's top-left towards its bottom-right with stops 0.4 and
     * 0.9, so under CLAMP the first colour is solid over the first 40% of the diagonal and the
     * second past 90%.
     */
    private void drawKeyDesign(Canvas canvas) {
        // Reset clears the colour, hairline width and hexagon settings that draw left on this
        // paint.
        paint.reset();
        paint.setAntiAlias(true);
        // Border width is a third of a unit, e.g. about 3.3 px when the drawable is 1000 px wide.
        // The white colour set next does not show: the shader supplies the colour, and white's
        // full alpha leaves it unfaded.
        paint.setStrokeWidth(borderWidth / 3f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setPathEffect(cornerPathEffect);

        // paint2 is never reset, so these lines re-apply the same style, effect and colour on each
        // call; the colour is replaced by the shader set per key.
        paint2.setStyle(Paint.Style.FILL);
        paint2.setPathEffect(cornerPathEffect);
        paint2.setColor(Color.BLACK);

        // Top row, i = 1, 11, …, 91: ten keys 8 units wide with 2-unit gaps. Example: with width
        // 1000 (unit 10 px), the key at i = 11 spans x 110–190 px.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            // Corners go clockwise from top-left, and close() adds the final left edge so the
            // stroke outlines the whole rectangle.
            path.moveTo(borderWidth * i, borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight * 18);
            path.lineTo(borderWidth * i, borderHeight * 18);
            path.close();

            linearGradient =
                    new LinearGradient(
                            borderWidth * i,
                            borderHeight,
                            borderWidth * (i + 8),
                            borderHeight * 18,
                            new int[]{Color.GRAY, Color.parseColor("#000000")},
                            new float[]{0.4f, 0.9f},
                            Shader.TileMode.CLAMP);
            // The face is filled before the border is stroked, so the border lies on top of the
            // face's edge.
            paint2.setShader(linearGradient);
            canvas.drawPath(path, paint2);

            linearGradient =
                    new LinearGradient(
                            borderWidth * i,
                            borderHeight,
                            borderWidth * (i + 8),
                            borderHeight * 18,
                            new int[]{Color.BLACK, Color.GRAY},
                            new float[]{0.4f, 0.9f},
                            Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 3f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint.setPathEffect(cornerPathEffect);

        // Second row: the same ten columns as the top row, at y 22–39 units.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 39);
            path.lineTo(borderWidth * i, borderHeight * 39);
            path.close();

            linearGradient =
                    new LinearGradient(
                            borderWidth * i,
                            borderHeight * 22,
                            borderWidth * (i + 8),
                            borderHeight * 39,
                            new int[]{Color.GRAY, Color.parseColor("#000000")},
                            new float[]{0.4f, 0.9f},
                            Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawPath(path, paint2);

            linearGradient =
                    new LinearGradient(
                            borderWidth * i,
                            borderHeight * 22,
                            borderWidth * (i + 8),
                            borderHeight * 39,
                            new int[]{Color.BLACK, Color.GRAY},
                            new float[]{0.4f, 0.9f},
                            Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        // Third row starts half a key in: i = 6, 16, …, 86 gives nine keys from x 6 to 94 units.
        for (int i = 6; i <= 90; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 60);
            path.lineTo(borderWidth * i, borderHeight * 60);
            path.close();
            linearGradient =
                    new LinearGradient(
                            borderWidth * i,
                            borderHeight * 43,
                            borderWidth * (i + 8),
                            borderHeight * 60,
                            new int[]{Color.GRAY, Color.parseColor("#000000")},
                            new float[]{0.4f, 0.9f},
                            Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawPath(path, paint2);

            linearGradient =
                    new LinearGradient(
                            borderWidth * i,
                            borderHeight * 43,
                            borderWidth * (i + 8),
                            borderHeight * 60,
                            new int[]{Color.BLACK, Color.GRAY},
                            new float[]{0.4f, 0.9f},
                            Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        // Wide left key of the fourth row, x 1–14 units (13 units against 8 for a letter key),
        // labelled CAPS by getKeys.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth, borderHeight * 81);
        path.close();
        linearGradient =
                new LinearGradient(
                        borderWidth,
                        borderHeight * 64,
                        borderWidth * 15,
                        borderHeight * 81,
                        new int[]{Color.GRAY, Color.parseColor("#000000")},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);

        linearGradient =
                new LinearGradient(
                        borderWidth,
                        borderHeight * 64,
                        borderWidth * 15,
                        borderHeight * 81,
                        new int[]{Color.BLACK, Color.GRAY},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Middle of the fourth row: i = 16, 26, …, 76 gives seven keys between the two wide ones.
        for (int i = 16; i <= 85; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 81);
            path.lineTo(borderWidth * i, borderHeight * 81);
            path.close();
            linearGradient =
                    new LinearGradient(
                            borderWidth * i,
                            borderHeight * 64,
                            borderWidth * (i + 8),
                            borderHeight * 81,
                            new int[]{Color.GRAY, Color.parseColor("#000000")},
                            new float[]{0.4f, 0.9f},
                            Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawPath(path, paint2);

            linearGradient =
                    new LinearGradient(
                            borderWidth * i,
                            borderHeight * 64,
                            borderWidth * (i + 8),
                            borderHeight * 81,
                            new int[]{Color.BLACK, Color.GRAY},
                            new float[]{0.4f, 0.9f},
                            Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        // Wide right key of the fourth row, x 86–99 units, labelled DEL.
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        linearGradient =
                new LinearGradient(
                        borderWidth * 86,
                        borderHeight * 64,
                        borderWidth * 99,
                        borderHeight * 81,
                        new int[]{Color.GRAY, Color.parseColor("#000000")},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);

        linearGradient =
                new LinearGradient(
                        borderWidth * 86,
                        borderHeight * 64,
                        borderWidth * 99,
                        borderHeight * 81,
                        new int[]{Color.BLACK, Color.GRAY},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Bottom row, y 85–101.8 units; this key spans x 1–14 and is labelled DONE.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth, borderHeight * 101.8f);
        path.close();
        linearGradient =
                new LinearGradient(
                        borderWidth,
                        borderHeight * 85,
                        borderWidth * 15,
                        borderHeight * 101.8f,
                        new int[]{Color.GRAY, Color.parseColor("#000000")},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);

        linearGradient =
                new LinearGradient(
                        borderWidth,
                        borderHeight * 85,
                        borderWidth * 15,
                        borderHeight * 101.8f,
                        new int[]{Color.BLACK, Color.GRAY},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Bottom-row key at x 16–24 units, labelled '#'.
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 101.8f);
        path.lineTo(borderWidth * 16, borderHeight * 101.8f);
        path.close();
        linearGradient =
                new LinearGradient(
                        borderWidth * 16,
                        borderHeight * 85,
                        borderWidth * 24,
                        borderHeight * 101.8f,
                        new int[]{Color.GRAY, Color.parseColor("#000000")},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);

        linearGradient =
                new LinearGradient(
                        borderWidth * 16,
                        borderHeight * 85,
                        borderWidth * 24,
                        borderHeight * 101.8f,
                        new int[]{Color.BLACK, Color.GRAY},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Bottom-row key at x 26–34 units, labelled ','.
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 101.8f);
        path.lineTo(borderWidth * 26, borderHeight * 101.8f);
        path.close();
        linearGradient =
                new LinearGradient(
                        borderWidth * 26,
                        borderHeight * 85,
                        borderWidth * 34,
                        borderHeight * 101.8f,
                        new int[]{Color.GRAY, Color.parseColor("#000000")},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);

        linearGradient =
                new LinearGradient(
                        borderWidth * 26,
                        borderHeight * 85,
                        borderWidth * 34,
                        borderHeight * 101.8f,
                        new int[]{Color.BLACK, Color.GRAY},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Space bar, x 36–74 units: 38 units wide, the widest key.
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        linearGradient =
                new LinearGradient(
                        borderWidth * 36,
                        borderHeight * 85,
                        borderWidth * 74,
                        borderHeight * 101.8f,
                        new int[]{Color.GRAY, Color.parseColor("#000000")},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);

        linearGradient =
                new LinearGradient(
                        borderWidth * 36,
                        borderHeight * 85,
                        borderWidth * 74,
                        borderHeight * 101.8f,
                        new int[]{Color.BLACK, Color.GRAY},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Bottom-row key at x 76–84 units, labelled '.'.
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 101.8f);
        path.lineTo(borderWidth * 76, borderHeight * 101.8f);
        path.close();
        linearGradient =
                new LinearGradient(
                        borderWidth * 76,
                        borderHeight * 85,
                        borderWidth * 84,
                        borderHeight * 101.8f,
                        new int[]{Color.GRAY, Color.parseColor("#000000")},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);

        linearGradient =
                new LinearGradient(
                        borderWidth * 76,
                        borderHeight * 85,
                        borderWidth * 84,
                        borderHeight * 101.8f,
                        new int[]{Color.BLACK, Color.GRAY},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Wide bottom-right key, x 86–99 units, labelled ENTER.
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        linearGradient =
                new LinearGradient(
                        borderWidth * 86,
                        borderHeight * 85,
                        borderWidth * 99,
                        borderHeight * 101.8f,
                        new int[]{Color.GRAY, Color.parseColor("#000000")},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path, paint2);

        linearGradient =
                new LinearGradient(
                        borderWidth * 86,
                        borderHeight * 85,
                        borderWidth * 99,
                        borderHeight * 101.8f,
                        new int[]{Color.BLACK, Color.GRAY},
                        new float[]{0.4f, 0.9f},
                        Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws every key's label in white and returns nothing. Each label is drawn along a horizontal
     * path spanning its key; with CENTER alignment and zero offsets, the baseline lies on the path
     * and the text is centred on its midpoint. Example: the SPACE path runs 36–74 units, so with
     * width 1000 its label is centred at x 550 px.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Single characters use the 10f scale and the five word labels use 6f; the size switches
        // back and forth below, so each label must stay after the size call meant for it.
        ViewUtils.setScaledTextSize(height, 10f, 100f, textPaint);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Baselines sit 12 units below each row's top edge: y 13, 34, 55, 76 and 97 for rows
        // starting at 1, 22, 43, 64 and 85.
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

        path.reset();
        // Third-row labels start at x 6, matching that row's offset key columns.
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

        // CAPS and DEL use the smaller scale to fit; the size is set back to 10f before Z.
        ViewUtils.setScaledTextSize(height, 6f, 100f, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 10f, 100f, textPaint);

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

        // The bottom-row words DONE, SPACE and ENTER use the smaller scale too.
        ViewUtils.setScaledTextSize(height, 6f, 100f, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 97);
        path.lineTo(borderWidth * 74, borderHeight * 97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 97);
        path.lineTo(borderWidth * 99, borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // Back to the single-character scale for '#', ',' and '.'.
        ViewUtils.setScaledTextSize(height, 10f, 100f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 97);
        path.lineTo(borderWidth * 24, borderHeight * 97);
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
     * Renders back to front, since later drawing covers earlier: background, grid, circles,
     * hexagons, keys, then labels. The unit sizes are recomputed from the bounds first, so a
     * bounds change takes effect on the next draw.
     */
    @Override
    public void draw(Canvas canvas) {
        // Fills the canvas clip with opaque black, in line with getOpacity reporting OPAQUE.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        // width is a float, so this is float division: bounds of 1080 × 510 give units of 10.8 and
        // 5 px.
        borderWidth = width / 100;
        borderHeight = height / 102;

        // After reset the stroke width is 0, which Android draws as a one-pixel hairline, so the
        // grid lines stay thin at any size.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        // Reset clears whatever the constructor configured, leaving anti-aliasing and colors[1] as
        // the only settings.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));

        // An alias of the horizontal unit; the grid, circles and hexagons use it on both axes, so
        // their spacing stays square whatever the aspect ratio.
        float strokeWidth = borderWidth;
        path.reset();

        // 40 horizontal lines at y = 0 to 39 units across the full width; with a 10 px unit the
        // last is at y 390 px.
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, strokeWidth * i);
            path.lineTo(width, strokeWidth * i);
            canvas.drawPath(path, paint);
        }

        // 60 vertical lines at x = 0 to 59 units down the full height; with a 10 px unit the last
        // is at x 590 px.
        for (int i = 0; i < 60; i++) {
            path.reset();
            path.moveTo(strokeWidth * i, 0);
            path.lineTo(strokeWidth * i, height);
            canvas.drawPath(path, paint);
        }

        // Each circle is drawn twice at one centre: a dot of radius unit/4 with _paintBlur, then a
        // translucent disc of radius unit/2 with paintFill over it. The last pair, at (19, 15)
        // units, is larger: unit/2 and 3·unit/4.
        canvas.drawCircle(7 * strokeWidth, 10 * strokeWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(7 * strokeWidth, 10 * strokeWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(5 * strokeWidth, 20 * strokeWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(5 * strokeWidth, 20 * strokeWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(20 * strokeWidth, 3 * strokeWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(20 * strokeWidth, 3 * strokeWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(32 * strokeWidth, 13 * strokeWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(32 * strokeWidth, 13 * strokeWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(39 * strokeWidth, 29 * strokeWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(39 * strokeWidth, 29 * strokeWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(24 * strokeWidth, 17 * strokeWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(24 * strokeWidth, 17 * strokeWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(14 * strokeWidth, 25 * strokeWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(14 * strokeWidth, 25 * strokeWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(37 * strokeWidth, 11 * strokeWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(37 * strokeWidth, 11 * strokeWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(42 * strokeWidth, 22 * strokeWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(42 * strokeWidth, 22 * strokeWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(48 * strokeWidth, 15 * strokeWidth, borderWidth / 4, _paintBlur);
        canvas.drawCircle(48 * strokeWidth, 15 * strokeWidth, borderWidth / 2, paintFill);
        canvas.drawCircle(19 * strokeWidth, 15 * strokeWidth, borderWidth / 2, _paintBlur);
        canvas.drawCircle(
                19 * strokeWidth, 15 * strokeWidth, 3 * borderWidth / 4, paintFill);

        // Hexagon outline width is a sixth of a unit; paint keeps its STROKE style from above, and
        // ViewUtils.colorAndPathBuilder receives this paint along with "#35" and themeColor.
        paint.setStrokeWidth(borderWidth / 6);
        // one builder is reused; its path is rebuilt for each hexagon
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        // Four build calls, at (14, 15), (22, 20), (14, 25) and (22, 10) units, each with 5 units
        // and 6 as the last two arguments; polygonPath is drawn after each one.
        pathBuilder.build(14 * strokeWidth, 15 * strokeWidth, 5 * strokeWidth, 6);
        Path polygonPath = pathBuilder.path;
        canvas.drawPath(polygonPath, paint);

        pathBuilder.build(22 * strokeWidth, 20 * strokeWidth, 5 * strokeWidth, 6);
        canvas.drawPath(polygonPath, paint);

        pathBuilder.build(14 * strokeWidth, 25 * strokeWidth, 5 * strokeWidth, 6);
        canvas.drawPath(polygonPath, paint);

        pathBuilder.build(22 * strokeWidth, 10 * strokeWidth, 5 * strokeWidth, 6);
        canvas.drawPath(polygonPath, paint);

        // Keys come after the decorations so their faces cover any grid lines, circles or hexagons
        // beneath them; labels come last so the faces cannot hide them.
        drawKeyDesign(canvas);
        if (isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Any level change just schedules a redraw; the level value is not read, and true reports that
     * the appearance may have changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Alpha is ignored, so the drawable always paints with the colours set in draw.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * Colour filters are ignored; passing one, or null, has no effect.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * OPAQUE matches draw's opening black fill of the canvas.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Static, so it restyles every instance on its next draw: themeColor feeds the hexagons and
     * the new colors[0] the grid lines. Existing instances keep the inner-circle colour read at
     * construction, and no redraw is requested here.
     */
    public static void setColor(String themeColor) {
        CustomKeyboard25.themeColor = themeColor;
        // colors[0] becomes ViewUtils.concat of "#25" and the theme value, while colors[1] keeps
        // its original value; a new array replaces the old one rather than being edited in place.
        colors = new String[]{ViewUtils.concat("#25", themeColor), "#4DFFFFFF"};
    }
}
