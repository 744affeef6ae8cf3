/*
 * Paints a themed keyboard image as an Android Drawable: a black background, a partial grid of
 * thin lines, paired dots and four PathBuilder shapes, then five rows of filled key shapes and,
 * when enabled, their labels. draw measures the bounds and splits them into a 100 by 102 unit grid
 * (borderWidth and borderHeight) stored in fields. drawKeyDesign and getKeys then read those
 * fields, so they only give correct results when called from draw after that step. The static
 * themeColor and colors are shared by every instance and read on each draw, and setColor replaces
 * both. One Path object is reset and reused for every shape and label.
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

/**
 * Bounds are not cached; each draw recomputes every size from getBounds, so the image follows any
 * change of bounds on the next draw.
 */
public class CustomKeyboard27 extends Drawable {
    /**
     * Stroke paint, reconfigured before each use: grid lines and PathBuilder outlines in draw,
     * white key outlines in drawKeyDesign.
     */
    private Paint paint;
    /**
     * Fill paint for key bodies; its shader is replaced with a new gradient on every drawKeyDesign
     * call.
     */
    private Paint paint2;
    /**
     * Scratch path shared by all drawing code; every shape and label resets it first, because
     * without a reset the previous shape would be drawn again with the next one.
     */
    private Path path;
    /**
     * width and height are the bounds in pixels; borderWidth is width/100 and borderHeight is
     * height/102, the units all key and label coordinates are written in. Example: bounds of 1000
     * by 510 give borderWidth 10 and borderHeight 5.
     */
    private float width, height, borderWidth, borderHeight;
    private LinearGradient linearGradient;
    private TextPaint textPaint;
    /**
     * Inner dot paint; its color is read from colors[0] only in the constructor, so a later
     * setColor leaves existing instances' dots unchanged.
     */
    private Paint blurPaint;
    /**
     * Outer dot paint; draw resets it and sets colors[1] on every call.
     */
    private Paint paintFill;
    /**
     * Theme color digits without a leading '#', combined with a prefix wherever a color is built
     * from it; static, so shared by every instance.
     */
    private static String themeColor = "00FF00";
    /**
     * Index 0 colors the grid lines and inner dots, index 1 the outer dots; both are passed to
     * Color.parseColor.
     */
    private static String[] colors = { "#26ff0000", "#4DFFFFFF" };
    /**
     * When false, as with the no-argument constructor, draw skips the labels and paints only
     * shapes.
     */
    private boolean isLoadStaticData;

    public CustomKeyboard27() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Same setup as the no-argument constructor, plus the flag that decides whether getKeys runs.
     */
    public CustomKeyboard27(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Changes the theme for all instances at once because both fields are static; grid and key
     * colors update on each instance's next draw, but blurPaint keeps the color it read at
     * construction. The argument is not checked here; if the resulting strings cannot be parsed,
     * the Color.parseColor calls in draw throw IllegalArgumentException.
     */
    public static void setColor(String themeColorTemp) {
        themeColor = themeColorTemp;
        // Index 0 becomes the result of ViewUtils.concat with the '#25' prefix and the theme;
        // index 1 keeps its value.
        colors = new String[] { ViewUtils.concat("#25", themeColor), "#4DFFFFFF" };
    }

    /**
     * Draws the key bodies row by row in borderWidth and borderHeight units. Each key is a
     * five-point outline: a top edge, a right edge, a bottom edge that stops 2 units short of the
     * left, then a diagonal up 3 units to the left edge, which cuts off the bottom-left corner.
     * Rows span y 1-18, 22-39, 43-60, 64-81 and 85-101.8. Only the wide keys and the bottom row
     * also get a white outline.
     */
    private void drawKeyDesign(Canvas canvas) {

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));
 
        // Diagonal gradient over the whole bounds. With CLAMP, everything before 40% of the way
        // from top-left to bottom-right is solid gray, everything past 90% is solid theme color,
        // and the band between blends the two. The theme color comes from
        // ViewUtils.appendParseColor with a '#' builder and themeColor.
        linearGradient = new LinearGradient(0, 0, width, height, new int[] { Color.GRAY, ViewUtils.appendParseColor(new StringBuilder("#"), themeColor) }, new float[] { 0.4f, 0.9f },
                Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        paint2.setStyle(Paint.Style.FILL);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint2);

        // i takes 1, 11, ..., 91: ten keys 8 units wide with 2-unit gaps. The last spans 91 to 99,
        // leaving 1 unit free at each side.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo((i) * borderWidth, 1 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 1 * borderHeight);
            path.lineTo((i + 8) * borderWidth, (1 + 17) * borderHeight);
            path.lineTo((i + 2) * borderWidth, (1 + 17) * borderHeight);
            path.lineTo((i) * borderWidth, (1 + 14) * borderHeight);
            path.close();
            canvas.drawPath(path, paint2);
        }
        // Same ten columns as the first row, moved down to y 22-39.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo((i) * borderWidth, 22 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 22 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 39 * borderHeight);
            path.lineTo((i + 2) * borderWidth, 39 * borderHeight);
            path.lineTo((i) * borderWidth, 36 * borderHeight);
            path.close();
            canvas.drawPath(path, paint2);
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));
        // i runs from 6 to 86: nine keys offset by half a pitch from the rows above, with the last
        // ending at 94.
        for (int i = 6; i <= 90; i += 10) {
            path.reset();
            path.moveTo((i) * borderWidth, 43 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 43 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 60 * borderHeight);
            path.lineTo((i + 2) * borderWidth, 60 * borderHeight);
            path.lineTo((i) * borderWidth, 57 * borderHeight);
            path.close();
            canvas.drawPath(path, paint2);
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));
        path.reset();
        // Wide left key, 13 units across (1-14), with the same cut corner. It is filled, then
        // outlined over the fill with the white stroke at a quarter unit.
        path.moveTo(1 * borderWidth, 64 * borderHeight);
        path.lineTo((14) * borderWidth, 64 * borderHeight);
        path.lineTo((14) * borderWidth, 81 * borderHeight);
        path.lineTo((3) * borderWidth, 81 * borderHeight);
        path.lineTo((1) * borderWidth, 78 * borderHeight);
        path.close();
        paint.setStrokeWidth(borderWidth / 4);
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(borderWidth / 3);
        // i takes 16 through 76: seven keys between the two wide keys, reaching x 84. They are
        // filled only, with no white outline.
        for (int i = 16; i <= 85; i += 10) {
            path.reset();
            path.moveTo((i) * borderWidth, 64 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 64 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 81 * borderHeight);
            path.lineTo((i + 2) * borderWidth, 81 * borderHeight);
            path.lineTo((i) * borderWidth, 78 * borderHeight);
            path.close();
            canvas.drawPath(path, paint2);
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));
        path.reset();
        // Wide right key from 86 to 99, mirroring the left one.
        path.moveTo((86) * borderWidth, 64 * borderHeight);
        path.lineTo((99) * borderWidth, 64 * borderHeight);
        path.lineTo((99) * borderWidth, 81 * borderHeight);
        path.lineTo((88) * borderWidth, 81 * borderHeight);
        path.lineTo((86) * borderWidth, 78 * borderHeight);
        path.close();
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);

        path.reset();
        // Bottom row: six keys, each filled then outlined, with the bottom edge at 101.8 of the
        // 102-unit height and the cut starting at 98.8. Widths are 13, 8, 8, 38, 8 and 13 units.
        path.moveTo(1 * borderWidth, 85 * borderHeight);
        path.lineTo((14) * borderWidth, 85 * borderHeight);
        path.lineTo((14) * borderWidth, 101.8f * borderHeight);
        path.lineTo((3) * borderWidth, 101.8f * borderHeight);
        path.lineTo((1) * borderWidth, 98.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((16) * borderWidth, 85 * borderHeight);
        path.lineTo((24) * borderWidth, 85 * borderHeight);
        path.lineTo((24) * borderWidth, 101.8f * borderHeight);
        path.lineTo((18) * borderWidth, 101.8f * borderHeight);
        path.lineTo((16) * borderWidth, 98.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((26) * borderWidth, 85 * borderHeight);
        path.lineTo((34) * borderWidth, 85 * borderHeight);
        path.lineTo((34) * borderWidth, 101.8f * borderHeight);
        path.lineTo((28) * borderWidth, 101.8f * borderHeight);
        path.lineTo((26) * borderWidth, 98.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);

        path.reset();
        // Widest key, from 36 to 74.
        path.moveTo((36) * borderWidth, 85 * borderHeight);
        path.lineTo((74) * borderWidth, 85 * borderHeight);
        path.lineTo((74) * borderWidth, 101.8f * borderHeight);
        path.lineTo((38) * borderWidth, 101.8f * borderHeight);
        path.lineTo((36) * borderWidth, 98.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((76) * borderWidth, 85 * borderHeight);
        path.lineTo((84) * borderWidth, 85 * borderHeight);
        path.lineTo((84) * borderWidth, 101.8f * borderHeight);
        path.lineTo((78) * borderWidth, 101.8f * borderHeight);
        path.lineTo((76) * borderWidth, 98.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((86) * borderWidth, 85 * borderHeight);
        path.lineTo((99) * borderWidth, 85 * borderHeight);
        path.lineTo((99) * borderWidth, 101.8f * borderHeight);
        path.lineTo((88) * borderWidth, 101.8f * borderHeight);
        path.lineTo((86) * borderWidth, 98.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws the labels, each centered on a horizontal path that spans its key's width at a fixed
     * baseline: 13, 34, 55, 76 and 97 units for the five rows, about 5 units above each key's
     * bottom edge. With Align.CENTER and zero offsets, drawTextOnPath puts the text's middle at
     * the path's midpoint, so the path's x span alone sets the horizontal position.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Size for single-character labels, set through ViewUtils.setScaledTextSize from the
        // bounds height with 10 and 100.
        ViewUtils.setScaledTextSize(height, 10f, 100f, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        path.moveTo((1) * borderWidth, 13 * borderHeight);
        path.lineTo((9) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((11) * borderWidth, 13 * borderHeight);
        path.lineTo((19) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((21) * borderWidth, 13 * borderHeight);
        path.lineTo((29) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((31) * borderWidth, 13 * borderHeight);
        path.lineTo((39) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((41) * borderWidth, 13 * borderHeight);
        path.lineTo((49) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((51) * borderWidth, 13 * borderHeight);
        path.lineTo((59) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((61) * borderWidth, 13 * borderHeight);
        path.lineTo((69) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((71) * borderWidth, 13 * borderHeight);
        path.lineTo((79) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((81) * borderWidth, 13 * borderHeight);
        path.lineTo((89) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((91) * borderWidth, 13 * borderHeight);
        path.lineTo((99) * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);
        path.reset();

        // The letter row reuses the digit columns at baseline 34.
        path.moveTo((1) * borderWidth, 34 * borderHeight);
        path.lineTo((9) * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((11) * borderWidth, 34 * borderHeight);
        path.lineTo((19) * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((21) * borderWidth, 34 * borderHeight);
        path.lineTo((29) * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((31) * borderWidth, 34 * borderHeight);
        path.lineTo((39) * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((41) * borderWidth, 34 * borderHeight);
        path.lineTo((49) * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((51) * borderWidth, 34 * borderHeight);
        path.lineTo((59) * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((61) * borderWidth, 34 * borderHeight);
        path.lineTo((69) * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((71) * borderWidth, 34 * borderHeight);
        path.lineTo((79) * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((81) * borderWidth, 34 * borderHeight);
        path.lineTo((89) * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((91) * borderWidth, 34 * borderHeight);
        path.lineTo((99) * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        path.reset();
        // Home row labels follow the nine offset keys starting at 6.
        path.moveTo((6) * borderWidth, 55 * borderHeight);
        path.lineTo((14) * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((16) * borderWidth, 55 * borderHeight);
        path.lineTo((24) * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((26) * borderWidth, 55 * borderHeight);
        path.lineTo((34) * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((36) * borderWidth, 55 * borderHeight);
        path.lineTo((44) * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((46) * borderWidth, 55 * borderHeight);
        path.lineTo((54) * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((56) * borderWidth, 55 * borderHeight);
        path.lineTo((64) * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((66) * borderWidth, 55 * borderHeight);
        path.lineTo((74) * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((76) * borderWidth, 55 * borderHeight);
        path.lineTo((84) * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((86) * borderWidth, 55 * borderHeight);
        path.lineTo((94) * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // Multi-letter labels use the smaller 6/100 size. The size must be set back to 10 before
        // the next single-character label, as done below, or Z through M would keep the small
        // size.
        ViewUtils.setScaledTextSize(height, 6f, 100f, textPaint);
        path.reset();
        path.moveTo(1 * borderWidth, 76 * borderHeight);
        path.lineTo(14 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((86) * borderWidth, 76 * borderHeight);
        path.lineTo((99) * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 10f, 100f, textPaint);
        path.reset();
        path.moveTo((16) * borderWidth, 76 * borderHeight);
        path.lineTo((24) * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((26) * borderWidth, 76 * borderHeight);
        path.lineTo((34) * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((36) * borderWidth, 76 * borderHeight);
        path.lineTo((44) * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((46) * borderWidth, 76 * borderHeight);
        path.lineTo((54) * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((56) * borderWidth, 76 * borderHeight);
        path.lineTo((64) * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((66) * borderWidth, 76 * borderHeight);
        path.lineTo((74) * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((76) * borderWidth, 76 * borderHeight);
        path.lineTo((84) * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        // Bottom row labels: the three word keys at the small size first, then the symbol keys
        // after the larger size is restored.
        ViewUtils.setScaledTextSize(height, 6f, 100f, textPaint);
        path.reset();
        path.moveTo((1) * borderWidth, 97 * borderHeight);
        path.lineTo((14) * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        // SPACE is centered across the 38-unit key, with its midpoint at 55.
        path.moveTo((36) * borderWidth, 97 * borderHeight);
        path.lineTo((74) * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((86) * borderWidth, 97 * borderHeight);
        path.lineTo((99) * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 10f, 100f, textPaint);
        path.reset();
        path.moveTo((16) * borderWidth, 97 * borderHeight);
        path.lineTo((24) * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((26) * borderWidth, 97 * borderHeight);
        path.lineTo((34) * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((76) * borderWidth, 97 * borderHeight);
        path.lineTo((84) * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
    }

    /**
     * The painting order sets the layering: background, grid, dots, PathBuilder shapes, key
     * bodies, then labels, each drawn over the ones before.
     */
    @Override
    public void draw(Canvas canvas) {
        // drawColor fills the whole canvas clip with opaque black, which matches the OPAQUE value
        // from getOpacity.
        canvas.drawColor(Color.parseColor("#000000"));

        Rect boundingBox = getBounds();
        width = boundingBox.width();
        height = boundingBox.height();
        // Both units must be set before drawKeyDesign and getKeys run, since those methods read
        // only these fields.
        borderWidth = width / 100;
        borderHeight = height / 102;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10);

        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        // reset clears whatever styleAndNewPaint configured, leaving Paint's default fill style
        // with only anti-aliasing and colors[1] applied.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));

        int i;
        // Grid spacing uses borderWidth in both directions, so cells stay square even when
        // width/100 and height/102 differ.
        float increase = borderWidth;
        path.reset();
        // 40 horizontal lines from y 0 to 39 units across the full width; with bounds of 1000 by
        // 510 they run from y 0 to 390.
        for (i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, i * increase);
            path.lineTo(width, i * increase);
            canvas.drawPath(path, paint);
        }
        // 60 vertical lines from x 0 to 59 units over the full height; with a width of 1000 they
        // reach x 590, so the grid covers the left part of the bounds.
        for (i = 0; i < 60; i++) {
            path.reset();
            path.moveTo(i * increase, 0);
            path.lineTo(i * increase, height);
            canvas.drawPath(path, paint);

        }
        // Each dot is two concentric circles: an inner one with a quarter-unit radius in
        // blurPaint, then a half-unit one in paintFill drawn on top. Any transparency in colors[1]
        // decides how much of the inner dot shows.
        canvas.drawCircle(7 * increase, 10 * increase, borderWidth / 4, blurPaint);
        canvas.drawCircle(7 * increase, 10 * increase, borderWidth / 2, paintFill);
        canvas.drawCircle(5 * increase, 20 * increase, borderWidth / 4, blurPaint);
        canvas.drawCircle(5 * increase, 20 * increase, borderWidth / 2, paintFill);
        canvas.drawCircle(20 * increase, 3 * increase, borderWidth / 4, blurPaint);
        canvas.drawCircle(20 * increase, 3 * increase, borderWidth / 2, paintFill);
        canvas.drawCircle(32 * increase, 13 * increase, borderWidth / 4, blurPaint);
        canvas.drawCircle(32 * increase, 13 * increase, borderWidth / 2, paintFill);
        canvas.drawCircle(39 * increase, 29 * increase, borderWidth / 4, blurPaint);
        canvas.drawCircle(39 * increase, 29 * increase, borderWidth / 2, paintFill);
        canvas.drawCircle(24 * increase, 17 * increase, borderWidth / 4, blurPaint);
        canvas.drawCircle(24 * increase, 17 * increase, borderWidth / 2, paintFill);
        canvas.drawCircle(14 * increase, 25 * increase, borderWidth / 4, blurPaint);
        canvas.drawCircle(14 * increase, 25 * increase, borderWidth / 2, paintFill);
        canvas.drawCircle(37 * increase, 11 * increase, borderWidth / 4, blurPaint);
        canvas.drawCircle(37 * increase, 11 * increase, borderWidth / 2, paintFill);
        canvas.drawCircle(42 * increase, 22 * increase, borderWidth / 4, blurPaint);
        canvas.drawCircle(42 * increase, 22 * increase, borderWidth / 2, paintFill);
        canvas.drawCircle(48 * increase, 15 * increase, borderWidth / 4, blurPaint);
        canvas.drawCircle(48 * increase, 15 * increase, borderWidth / 2, paintFill);
 
        // One larger dot at (19, 15), with radii of one half and three quarters of a unit.
        canvas.drawCircle(19 * increase, 15 * increase, borderWidth / 2, blurPaint);
        canvas.drawCircle(19 * increase, 15 * increase, borderWidth * 3 / 4, paintFill);
    
        paint.setStrokeWidth(borderWidth / 6);
        PathBuilder polyPath;
        float poly = 5 * increase;
        // ViewUtils.colorAndPathBuilder receives the '#35' prefix, themeColor and paint, and
        // returns the builder reused for all four shapes below.
        polyPath = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        // Each build call takes two coordinates, a size of 5 units and 6 as the last argument. Its
        // polyPath.path is drawn with the stroke paint right after each call.
        polyPath.build(14 * increase, 15 * increase, poly, 6);
        canvas.drawPath(polyPath.path, paint);
        polyPath.build(22 * increase, 20 * increase, poly, 6);
        canvas.drawPath(polyPath.path, paint);
        polyPath.build(14 * increase, 25 * increase, poly, 6);
        canvas.drawPath(polyPath.path, paint);
        polyPath.build(22 * increase, 10 * increase, poly, 6);
        canvas.drawPath(polyPath.path, paint);

        // Key bodies are painted over the background layers; labels come last so the text sits on
        // top of the keys.
        drawKeyDesign(canvas);

        // Labels are drawn only for instances built with true.
        if (isLoadStaticData)
            getKeys(canvas);

    }

    /**
     * The requested alpha is not stored or used by draw.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * A color filter passed here is not applied to any paint.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * OPAQUE matches draw, which starts by filling the canvas with opaque black.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Returning true reports that the level change altered the image. invalidateSelf asks the
     * callback for a redraw, which re-reads the static theme colors.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }
}
