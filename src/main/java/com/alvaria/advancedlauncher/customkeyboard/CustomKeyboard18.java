/*
 * Paints a keyboard-style picture into whatever bounds it is given: a black background, a partial
 * grid of thin lines, pairs of concentric circles, four outlines built by a PathBuilder, five rows
 * of rounded keys and, optionally, their labels. Every position is placed on a unit grid that is
 * recomputed on each draw, with the width split into 100 units and the height into 102, so the
 * picture stretches with the bounds. draw sets those units and resets the shared paints, then
 * calls drawKeyDesign and, only when the boolean constructor was given true, getKeys. Both helpers
 * read the units and paint state that draw leaves behind, so they only make sense when called from
 * draw. The static colors array and themeColor are shared by every instance and read on each draw,
 * though blurPaint takes its color once, at construction.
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
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


import shapes.PathBuilder;

/**
 * Drawable whose output depends only on its bounds, the static colors and the constructor flag;
 * level, alpha and color filter never change the picture.
 */
public class CustomKeyboard18 extends Drawable {
    /**
     * linePaint serves three jobs in one frame: grid strokes, PathBuilder outlines and the
     * gradient fills of the wide keys. keyPaint fills each key black and then strokes it white.
     */
    final private Paint linePaint, keyPaint;
    /**
     * Scratch path shared by draw's grid, drawKeyDesign and getKeys; each shape resets it first,
     * so nothing from the previous shape carries over.
     */
    private Path path;
    /**
     * Size of the current bounds and the layout units derived from it in draw; the helpers read
     * these, so they hold zero until draw has run. Example: bounds of 1000 by 510 give borderWidth
     * 10 and borderHeight 5.
     */
    private float width, height, borderWidth, borderHeight;
    /**
     * Fill paint for the inner circle of each dot pair. Its color is parsed from colors[0] once,
     * in the constructor, so a later setColor does not reach an existing instance's dots.
     */
    private final Paint blurPaint;
    /**
     * Paint for the outer circle of each pair; draw resets it every frame and sets colors[1],
     * discarding whatever was set up at construction.
     */
    private Paint dotPaint;
    /**
     * Shared by all instances: index 0 tints the grid and the inner dots, index 1 the outer dots.
     * Both entries must be strings Color.parseColor accepts, since draw parses them on every
     * frame.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Rebuilt for every wide key, because each gradient is tied to that key's own top and bottom
     * coordinates.
     */
    private LinearGradient linearGradient;
    /**
     * Rounds the corners of every key path; the radius of 10 is in pixels, so it does not scale
     * with the bounds.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Set only by the boolean constructor; while false, which is the default, draw skips getKeys
     * and the keys have no labels.
     */
    private boolean isLoadStaticData;
    /**
     * Six hex digits with no leading '#', joined with an alpha prefix before use; shared by all
     * instances and read on every draw.
     */
    private static String themeColor = "00FF00";

    /**
     * Used only by getKeys, with centered alignment so each label sits at the middle of its path.
     */
    private final TextPaint textPaint;

    /**
     * Leaves isLoadStaticData false, so instances built this way draw keys without labels.
     * blurPaint gets its color before ViewUtils.styleAndCornerEffect receives it with the fill
     * style and radius 10, and the returned effect becomes cornerPathEffect.
     */
    public CustomKeyboard18() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));

        cornerPathEffect = ViewUtils.styleAndCornerEffect(blurPaint, Paint.Style.FILL, 10);

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Draws five rows of keys on the 100 by 102 unit grid. Plain keys are eight units wide with
     * two-unit gaps, filled black and then outlined white with keyPaint. Wide keys are filled with
     * a vertical gradient through linePaint and outlined with keyPaint in whatever state the
     * previous key left it, a white stroke; a gradient key moved ahead of the first loop would
     * instead get a black fill over its gradient.
     */
    private void drawKeyDesign(Canvas canvas) {
        linePaint.setStrokeWidth(borderWidth / 4);
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setPathEffect(cornerPathEffect);

        keyPaint.setStyle(Paint.Style.FILL);
        keyPaint.setPathEffect(cornerPathEffect);
        keyPaint.setStrokeWidth(borderWidth/6);
        keyPaint.setColor(Color.parseColor("#000000"));

        // Top row: i takes 1, 11, ..., 91, giving ten keys spanning i to i+8 units across and 1 to
        // 18 units down; i = 101 fails the bound.
        for (int i = 1; i <= 100; i = i + 10) {
            path.reset();
            path.moveTo( i * borderWidth, borderHeight);
            path.lineTo( (i + 8) * borderWidth, borderHeight);
            path.lineTo( (i + 8) * borderWidth, 18 * borderHeight);
            path.lineTo( i * borderWidth, 18 * borderHeight);
            path.close();

            // Fill and stroke share one Paint, so style and color are set again before each pass;
            // the last pass leaves keyPaint as a white stroke for the code that follows.
            keyPaint.setStyle(Paint.Style.FILL);
            keyPaint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, keyPaint);
            keyPaint.setColor(Color.parseColor("#FFFFFF"));
            keyPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, keyPaint);
        }

        // Second row: the same ten columns, 22 to 39 units down.
        for (int i = 1; i <= 100; i = i + 10) {
            path.reset();
            path.moveTo( i * borderWidth, 22 * borderHeight);
            path.lineTo( (i + 8) * borderWidth, 22 * borderHeight);
            path.lineTo( (i + 8) * borderWidth, 39 * borderHeight);
            path.lineTo( i * borderWidth, 39 * borderHeight);
            path.close();

            keyPaint.setStyle(Paint.Style.FILL);
            keyPaint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, keyPaint);
            keyPaint.setColor(Color.parseColor("#FFFFFF"));
            keyPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, keyPaint);
        }

        // Third row is shifted half a key to the right: i takes 6, 16, ..., 86 for nine keys, and
        // 96 exceeds 90.
        for (int i = 6; i <= 90; i = i + 10) {
            path.reset();
            path.moveTo( i * borderWidth, 43 * borderHeight);
            path.lineTo( (i + 8) * borderWidth, 43 * borderHeight);
            path.lineTo( (i + 8) * borderWidth, 60 * borderHeight);
            path.lineTo( i * borderWidth, 60 * borderHeight);
            path.close();

            keyPaint.setStyle(Paint.Style.FILL);
            keyPaint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, keyPaint);
            keyPaint.setColor(Color.parseColor("#FFFFFF"));
            keyPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, keyPaint);
        }

        // Fourth row, left wide key: 13 units across, from 1 to 14.
        path.reset();
        path.moveTo( 1 * borderWidth, 64 * borderHeight);
        path.lineTo( 14 * borderWidth, 64 * borderHeight);
        path.lineTo( 14 * borderWidth, 81 * borderHeight);
        path.lineTo( 1 * borderWidth, 81 * borderHeight);
        path.close();

        // The gradient runs down through the key's center x (15/2 = 7.5 units, midway between 1
        // and 14) from its top edge to its bottom edge: solid black over the top half, blending
        // into the second color by 70% of the height, and clamped beyond. Because the line is
        // vertical, only its y values shape the result.
        linearGradient = new LinearGradient(15 * borderWidth / 2, 64 * borderHeight, 15 * borderWidth / 2, 81 * borderHeight, new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")}, new float[]{0.5f, 0.7f}, Shader.TileMode.CLAMP);
        linePaint.setShader(linearGradient);
        // With a shader set, the paint color supplies only alpha, so opaque white keeps the
        // gradient at full strength.
        linePaint.setColor(Color.parseColor("#FFFFFF"));

        // Gradient fill first; keyPaint, still a white stroke from the last loop, then outlines
        // the same path.
        canvas.drawPath(path, linePaint);
        canvas.drawPath(path, keyPaint);

        // Fourth row middle: i takes 16, 26, ..., 76 for seven keys; 86 exceeds 85, which leaves
        // room for the wide right key.
        for (int i = 16; i <= 85; i = i + 10) {
            path.reset();
            path.moveTo( i * borderWidth, 64 * borderHeight);
            path.lineTo( (i + 8) * borderWidth, 64 * borderHeight);
            path.lineTo( (i + 8) * borderWidth, 81 * borderHeight);
            path.lineTo( i * borderWidth, 81 * borderHeight);
            path.close();

            keyPaint.setStyle(Paint.Style.FILL);
            keyPaint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, keyPaint);
            keyPaint.setColor(Color.parseColor("#FFFFFF"));
            keyPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, keyPaint);
        }

        // Fourth row, right wide key, 86 to 99 units; its gradient x of 185/2 = 92.5 is the key's
        // center.
        path.reset();
        path.moveTo( 86 * borderWidth, 64 * borderHeight);
        path.lineTo( 99 * borderWidth, 64 * borderHeight);
        path.lineTo( 99 * borderWidth, 81 * borderHeight);
        path.lineTo( 86 * borderWidth, 81 * borderHeight);
        path.close();

        linearGradient = new LinearGradient(185 * borderWidth / 2, 64 * borderHeight, 185 * borderWidth / 2, 81 * borderHeight, new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")}, new float[]{0.5f, 0.7f}, Shader.TileMode.CLAMP);
        linePaint.setShader(linearGradient);
        linePaint.setColor(Color.parseColor("#FFFFFF"));

        canvas.drawPath(path, linePaint);
        canvas.drawPath(path, keyPaint);

        // Bottom row, 85 to 101.8 units down, stays inside the 102 units set in draw; with
        // borderHeight 5 its bottom edge lands at 509 of 510 pixels. Every key here gets a
        // gradient centered the same way: 1 to 14 at 7.5, 16 to 24 at 20, 26 to 34 at 30, 36 to 74
        // at 55, 76 to 84 at 80, 86 to 99 at 92.5.
        path.reset();
        path.moveTo( 1 * borderWidth, 85 * borderHeight);
        path.lineTo( 14 * borderWidth, 85 * borderHeight);
        path.lineTo( 14 * borderWidth, 101.8f * borderHeight);
        path.lineTo( 1 * borderWidth, 101.8f * borderHeight);
        path.close();

        linearGradient = new LinearGradient(15 * borderWidth / 2, 85 * borderHeight, 15 * borderWidth / 2, 101.8f * borderHeight, new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")}, new float[]{0.5f, 0.7f}, Shader.TileMode.CLAMP);
        linePaint.setShader(linearGradient);
        linePaint.setColor(Color.parseColor("#FFFFFF"));

        canvas.drawPath(path, linePaint);
        canvas.drawPath(path, keyPaint);

        path.reset();
        path.moveTo( 16 * borderWidth, 85 * borderHeight);
        path.lineTo( 24 * borderWidth, 85 * borderHeight);
        path.lineTo( 24 * borderWidth, 101.8f * borderHeight);
        path.lineTo( 16 * borderWidth, 101.8f * borderHeight);
        path.close();

        linearGradient = new LinearGradient(40 * borderWidth / 2, 85 * borderHeight, 40 * borderWidth / 2, 101.8f * borderHeight, new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")}, new float[]{0.5f, 0.7f}, Shader.TileMode.CLAMP);
        linePaint.setShader(linearGradient);
        linePaint.setColor(Color.parseColor("#FFFFFF"));

        canvas.drawPath(path, linePaint);
        canvas.drawPath(path, keyPaint);

        path.reset();
        path.moveTo( 26 * borderWidth, 85 * borderHeight);
        path.lineTo( 34 * borderWidth, 85 * borderHeight);
        path.lineTo( 34 * borderWidth, 101.8f * borderHeight);
        path.lineTo( 26 * borderWidth, 101.8f * borderHeight);
        path.close();

        linearGradient = new LinearGradient(60 * borderWidth / 2, 85 * borderHeight, 60 * borderWidth / 2, 101.8f * borderHeight, new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")}, new float[]{0.5f, 0.7f}, Shader.TileMode.CLAMP);
        linePaint.setShader(linearGradient);
        linePaint.setColor(Color.parseColor("#FFFFFF"));

        canvas.drawPath(path, linePaint);
        canvas.drawPath(path, keyPaint);

        // The long middle key spans 38 units, from 36 to 74.
        path.reset();
        path.moveTo( 36 * borderWidth, 85 * borderHeight);
        path.lineTo( 74 * borderWidth, 85 * borderHeight);
        path.lineTo( 74 * borderWidth, 101.8f * borderHeight);
        path.lineTo( 36 * borderWidth, 101.8f * borderHeight);
        path.close();

        linearGradient = new LinearGradient(110 * borderWidth / 2, 85 * borderHeight, 110 * borderWidth / 2, 101.8f * borderHeight, new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")}, new float[]{0.5f, 0.7f}, Shader.TileMode.CLAMP);
        linePaint.setShader(linearGradient);
        linePaint.setColor(Color.parseColor("#FFFFFF"));

        canvas.drawPath(path, linePaint);
        canvas.drawPath(path, keyPaint);

        path.reset();
        path.moveTo( 76 * borderWidth, 85 * borderHeight);
        path.lineTo( 84 * borderWidth, 85 * borderHeight);
        path.lineTo( 84 * borderWidth, 101.8f * borderHeight);
        path.lineTo( 76 * borderWidth, 101.8f * borderHeight);
        path.close();

        linearGradient = new LinearGradient(160 * borderWidth / 2, 85 * borderHeight, 160 * borderWidth / 2, 101.8f * borderHeight, new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")}, new float[]{0.5f, 0.7f}, Shader.TileMode.CLAMP);
        linePaint.setShader(linearGradient);
        linePaint.setColor(Color.parseColor("#FFFFFF"));

        canvas.drawPath(path, linePaint);
        canvas.drawPath(path, keyPaint);

        path.reset();
        path.moveTo( 86 * borderWidth, 85 * borderHeight);
        path.lineTo( 99 * borderWidth, 85 * borderHeight);
        path.lineTo( 99 * borderWidth, 101.8f * borderHeight);
        path.lineTo( 86 * borderWidth, 101.8f * borderHeight);
        path.close();

        linearGradient = new LinearGradient(185 * borderWidth / 2, 85 * borderHeight, 185 * borderWidth / 2, 101.8f * borderHeight, new int[]{Color.parseColor("#000000"), Color.parseColor("#80ffffff")}, new float[]{0.5f, 0.7f}, Shader.TileMode.CLAMP);
        linePaint.setShader(linearGradient);
        linePaint.setColor(Color.parseColor("#FFFFFF"));

        canvas.drawPath(path, linePaint);
        canvas.drawPath(path, keyPaint);
    }

    /**
     * Writes one label per key. Each label follows a horizontal path spanning its key; with
     * centered alignment and zero offsets the text centers on the path's midpoint, with its
     * baseline at the path's y of 13, 34, 55, 76 or 97 units, a few units above the key's bottom
     * edge. Text size is state on textPaint, so each setScaledTextSize call, with 10 or 6, applies
     * to every following label until the next one; the multi-letter labels use 6.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Example: this key spans 1 to 9 units, so with borderWidth 10 the label is centered at x
        // = 50 pixels.
        path.reset();
        path.moveTo(1 * borderWidth, 13 * borderHeight);
        path.lineTo(9 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(11 * borderWidth, 13 * borderHeight);
        path.lineTo(19 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(21 * borderWidth, 13 * borderHeight);
        path.lineTo(29 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(31 * borderWidth, 13 * borderHeight);
        path.lineTo(39 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(41 * borderWidth, 13 * borderHeight);
        path.lineTo(49 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(51 * borderWidth, 13 * borderHeight);
        path.lineTo(59 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(61 * borderWidth, 13 * borderHeight);
        path.lineTo(69 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(71 * borderWidth, 13 * borderHeight);
        path.lineTo(79 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(81 * borderWidth, 13 * borderHeight);
        path.lineTo(89 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(91 * borderWidth, 13 * borderHeight);
        path.lineTo(99 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(1 * borderWidth, 34 * borderHeight);
        path.lineTo(9 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(11 * borderWidth, 34 * borderHeight);
        path.lineTo(19 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(21 * borderWidth, 34 * borderHeight);
        path.lineTo(29 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(31 * borderWidth, 34 * borderHeight);
        path.lineTo(39 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(41 * borderWidth, 34 * borderHeight);
        path.lineTo(49 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(51 * borderWidth, 34 * borderHeight);
        path.lineTo(59 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(61 * borderWidth, 34 * borderHeight);
        path.lineTo(69 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(71 * borderWidth, 34 * borderHeight);
        path.lineTo(79 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(81 * borderWidth, 34 * borderHeight);
        path.lineTo(89 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(91 * borderWidth, 34 * borderHeight);
        path.lineTo(99 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(6 * borderWidth, 55 * borderHeight);
        path.lineTo(14 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(16 * borderWidth, 55 * borderHeight);
        path.lineTo(24 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(26 * borderWidth, 55 * borderHeight);
        path.lineTo(34 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(36 * borderWidth, 55 * borderHeight);
        path.lineTo(44 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(46 * borderWidth, 55 * borderHeight);
        path.lineTo(54 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(56 * borderWidth, 55 * borderHeight);
        path.lineTo(64 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(66 * borderWidth, 55 * borderHeight);
        path.lineTo(74 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(76 * borderWidth, 55 * borderHeight);
        path.lineTo(84 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86 * borderWidth, 55 * borderHeight);
        path.lineTo(94 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // Smaller size for the wide CAPS and DEL labels, set back to 10 before the single letters.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(1 * borderWidth, 76 * borderHeight);
        path.lineTo(14 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86 * borderWidth, 76 * borderHeight);
        path.lineTo(99 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo(16 * borderWidth, 76 * borderHeight);
        path.lineTo(24 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(26 * borderWidth, 76 * borderHeight);
        path.lineTo(34 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(36 * borderWidth, 76 * borderHeight);
        path.lineTo(44 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(46 * borderWidth, 76 * borderHeight);
        path.lineTo(54 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(56 * borderWidth, 76 * borderHeight);
        path.lineTo(64 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(66 * borderWidth, 76 * borderHeight);
        path.lineTo(74 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(76 * borderWidth, 76 * borderHeight);
        path.lineTo(84 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        // Same switch for the bottom row's word labels; the symbols after them go back to 10.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(1 * borderWidth, 97 * borderHeight);
        path.lineTo(14 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(36 * borderWidth, 97 * borderHeight);
        path.lineTo(74 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86 * borderWidth, 97 * borderHeight);
        path.lineTo(99 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo( 16 * borderWidth, 97 * borderHeight);
        path.lineTo( 24 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo( 26 * borderWidth, 97 * borderHeight);
        path.lineTo( 34 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo( 76 * borderWidth, 97 * borderHeight);
        path.lineTo( 84 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
    }

    /**
     * Affects every instance. Expects color as six hex digits without '#': ViewUtils.concat
     * combines it with the '#25' prefix for colors[0], and draw later hands that to
     * Color.parseColor, which throws on a malformed string. A new array replaces the old one, and
     * colors[1] keeps the value shown. Existing instances' blurPaint is not updated, because it
     * read colors[0] only in its constructor.
     */
    public static void setColor(String color){
        themeColor = color;
        colors = new String[]{ViewUtils.concat("#25", color), "#4DFFFFFF"};
    }

    /**
     * Recomputes size and units from the current bounds on every call, so a change of bounds needs
     * no extra step. Layers are painted back to front: black fill, grid, dot pairs, PathBuilder
     * outlines, keys, then labels when enabled. Bounds of zero size make every unit zero and
     * collapse the shapes to points.
     */
    @Override
    public void draw(Canvas canvas) {
        // Covers the whole clip, which matches getOpacity reporting the drawable as opaque.
        canvas.drawColor(Color.BLACK);

        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();

        borderWidth = width / 100;
        // The height uses 102 units rather than 100, leaving room for the bottom row, which ends
        // at 101.8.
        borderHeight = height / 102;

        // reset clears the gradient shader and corner effect that drawKeyDesign left on linePaint
        // in the previous frame; without it, the grid lines would be painted with the last key's
        // gradient and rounded.
        linePaint.reset();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(borderWidth/10);
        linePaint.setColor(Color.parseColor(colors[0]));
        linePaint.setStyle(Paint.Style.STROKE);

        dotPaint.reset();
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(Color.parseColor(colors[1]));

        // Grid spacing uses the horizontal unit in both directions, so the cells are square.
        float lineGap = borderWidth;

        // background grid
        path.reset();
        // 40 horizontal lines at y = 0 to 39 width units; with borderWidth 10 they stop at 390
        // pixels whatever the height.
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, i * lineGap);
            path.lineTo(width, i * lineGap);
            canvas.drawPath(path, linePaint);
        }

        // 60 vertical lines at x = 0 to 59 units; on 1000 pixels they cover the left 590.
        for (int i = 0; i < 60; i++) {
            path.reset();
            path.moveTo(i * lineGap, 0);
            path.lineTo(i * lineGap, height);
            canvas.drawPath(path, linePaint);
        }

        // Each pair is a small blurPaint circle with a larger dotPaint circle drawn over it at the
        // same center; y is also in width units, so the dots keep their spacing when only the
        // height changes.
        canvas.drawCircle(7 * borderWidth, 10 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(7 * borderWidth, 10 * borderWidth, borderWidth/2, dotPaint);

        canvas.drawCircle(5 * borderWidth, 20 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(5 * borderWidth, 20 * borderWidth, borderWidth/2, dotPaint);

        canvas.drawCircle(20 * borderWidth, 3 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(20 * borderWidth, 3 * borderWidth, borderWidth/2, dotPaint);

        canvas.drawCircle(32 * borderWidth, 13 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(32 * borderWidth, 13 * borderWidth, borderWidth/2, dotPaint);

        canvas.drawCircle(39 * borderWidth, 29 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(39 * borderWidth, 29 * borderWidth, borderWidth/2, dotPaint);

        canvas.drawCircle(24 * borderWidth, 17 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(24 * borderWidth, 17 * borderWidth, borderWidth/2, dotPaint);

        canvas.drawCircle(14 * borderWidth, 25 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(14 * borderWidth, 25 * borderWidth, borderWidth/2, dotPaint);

        canvas.drawCircle(37 * borderWidth, 11 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(37 * borderWidth, 11 * borderWidth, borderWidth/2, dotPaint);

        canvas.drawCircle(42 * borderWidth, 22 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(42 * borderWidth, 22 * borderWidth, borderWidth/2, dotPaint);

        canvas.drawCircle(48 * borderWidth, 15 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(48 * borderWidth, 15 * borderWidth, borderWidth/2, dotPaint);

        // This last pair is drawn larger, with radii of half and three quarters of a unit.
        canvas.drawCircle(19 * borderWidth, 15 * borderWidth, borderWidth/2, blurPaint);
        canvas.drawCircle(19 * borderWidth, 15 * borderWidth, 3 * borderWidth/4, dotPaint);

        // A thicker stroke for the outlines than the grid's tenth of a unit.
        linePaint.setStrokeWidth(borderWidth/6);
        // ViewUtils.colorAndPathBuilder receives the '#35' prefix, themeColor and linePaint, and
        // returns the builder whose path is drawn below, each time with linePaint.
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, linePaint);
        // build is given a center in width units, a size of 5 units and the count 6.
        pathBuilder.build(14 * borderWidth, 15 * borderWidth, 5 * borderWidth, 6);
        // This local shadows the path field; it reads the builder's path reference once, and each
        // later build is drawn through that same reference.
        Path path = pathBuilder.path;
        canvas.drawPath(path, linePaint);

        pathBuilder.build(22 * borderWidth, 20 * borderWidth, 5 * borderWidth, 6);
        canvas.drawPath(path, linePaint);

        pathBuilder.build(14 * borderWidth, 25 * borderWidth, 5 * borderWidth, 6);
        canvas.drawPath(path, linePaint);

        pathBuilder.build(22 * borderWidth, 10 * borderWidth, 5 * borderWidth, 6);
        canvas.drawPath(path, linePaint);

        // Keys are drawn after the background so they cover the grid and dots beneath them.
        drawKeyDesign(canvas);

        // Labels come last so they sit above the key fills.
        if (isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Alpha requests are ignored; every color in draw is either fixed or taken from the static
     * colors.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    /**
     * Color filters are ignored in the same way.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * -1 is PixelFormat.OPAQUE, which the full black fill at the start of draw supports.
     */
    @Override
    public int getOpacity() {
        return -1;
    }

    /**
     * draw never reads the level; a level change only requests a redraw through invalidateSelf,
     * and returning true reports that the appearance changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * The only way to turn labels on. It builds cornerPathEffect directly with radius 10, and
     * ViewUtils.styleAndNewPaint receives blurPaint, the fill style and 1 to produce dotPaint,
     * which draw resets before each use anyway.
     */
    public CustomKeyboard18(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        keyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        cornerPathEffect = new CornerPathEffect(10);

        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));

        dotPaint = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL, 1);

        path = new Path();
    }
}
