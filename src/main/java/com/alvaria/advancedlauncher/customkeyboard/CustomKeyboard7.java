/*
 * Paints a keyboard image as an Android Drawable: a black background, a faint square grid,
 * translucent dots and hexagon outlines, then a QWERTY layout of rounded key boxes, each outlined
 * with a black-to-white gradient, and the key labels when the constructor asked for them. draw
 * derives two scale units from the current bounds and stores them in fields that the private
 * helpers drawKeyDesign and getKeys read, so those helpers are only correct when run from draw
 * after that step. Colors come from two static fields that setColor replaces for every instance. A
 * single Path object is reset and reused for each shape and label.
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
 * Every coordinate is a multiple of borderWidth (one hundredth of the bounds width) or
 * borderHeight (one hundred-and-second of the height), so the layout stretches to whatever bounds
 * are set, with x and y scaled independently for the keys.
 */
public class CustomKeyboard7 extends Drawable {

    /**
     * Shared by all instances. Index 0 is the translucent accent used for the grid and the small
     * dots, and index 1 is the fill of the larger dots. Both are parsed with Color.parseColor, so
     * any replacement must be a string that method accepts.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Hex digits without a leading '#'. The drawing code passes it to ViewUtils together with
     * prefixes such as "#35" and "#B3", so it is never parsed on its own here.
     */
    private static String themeColor = "00FF00";
    /**
     * Reconfigured several times per frame: grid lines, then hexagon outlines, then filled key
     * boxes.
     */
    private final Paint paint;
    /**
     * Its color is parsed from colors[0] once in the constructor, so a later setColor changes the
     * small dots only for instances built afterwards.
     */
    private final Paint blurPaint;
    /**
     * Strokes each key's outline with a horizontal gradient shader that is replaced for every key.
     */
    private final Paint gradientPaint;
    private final TextPaint textPaint;
    /**
     * Radius 15 is in pixels and does not scale with the bounds, so corner rounding has the same
     * absolute size at any bounds.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * One Path shared by every shape and label. Each use starts with reset, so nothing carries
     * over between shapes.
     */
    private Path path;
    private Paint paintFill;
    /**
     * Holds only the most recent gradient, because a new one is built for every key.
     */
    private LinearGradient linearGradient;

    /**
     * Set at the start of each draw and read later by drawKeyDesign and getKeys.
     */
    private float width, height, borderWidth, borderHeight;
    /**
     * When true, draw also paints the key labels through getKeys. The no-argument constructor
     * leaves it false.
     */
    private boolean isLoadStaticData = false;

    /**
     * Builds an instance that draws key boxes without labels. paintFill is derived from blurPaint
     * through ViewUtils, but draw resets it every frame and then sets only anti-aliasing and
     * colors[1].
     */
    public CustomKeyboard7() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Throws IllegalArgumentException if setColor stored a string that Color.parseColor
        // rejects.
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        path = new Path();

    }

    /**
     * Same setup as the no-argument constructor; passing true makes each draw also paint the
     * labels.
     */
    public CustomKeyboard7(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        path = new Path();

    }

    @Override
    public void draw(Canvas canvas) {
        // Fills the whole clip with opaque black, which matches the OPAQUE result of getOpacity.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        // Example: bounds of 1000 x 510 give borderWidth 10 and borderHeight 5. With the 102
        // divisor, the bottom row of keys, which ends at 101.8 units, stays just above the bottom
        // edge.
        borderWidth = width / 100;
        borderHeight = height / 102;
        // reset clears the FILL style, corner effect and theme color that drawKeyDesign set on the
        // previous frame. Without it the grid lines would be drawn with FILL style, which paints
        // nothing for an open two-point line.
        paint.reset();
        paint.setAntiAlias(true);
        // A stroke one tenth of a unit wide, which is 1 pixel in the 1000-wide example.
        paint.setStrokeWidth(borderWidth / 10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // paintFill is reset the same way, so only anti-aliasing and colors[1] apply, and reset
        // leaves its style at FILL.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));

        // The grid uses the horizontal unit on both axes, so its cells stay square even when
        // borderWidth and borderHeight differ.
        float unitWidth = borderWidth;

        path.reset();
        // Forty horizontal lines at y = 0 to 39 units. In the 1000 x 510 example the last one lies
        // at y 390, so the grid stops short of the bottom.
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, i * unitWidth);
            path.lineTo(width, i * unitWidth);
            canvas.drawPath(path, paint);
        }
        // Sixty vertical lines at x = 0 to 59 units, covering the left 59 percent of the width.
        for (int i = 0; i < 60; i++) {
            path.reset();
            path.moveTo(i * unitWidth, 0);
            path.lineTo(i * unitWidth, height);
            canvas.drawPath(path, paint);
        }

        //circles
        canvas.drawCircle(7 * unitWidth, 10 * unitWidth, borderWidth / 4, blurPaint);
        // Together with the line above: a quarter-unit accent dot at (7, 10) width-units lies
        // under a half-unit translucent disc with the same centre. The eight pairs that follow use
        // the same pattern at other centres.
        canvas.drawCircle(7 * unitWidth, 10 * unitWidth, borderWidth / 2, paintFill);

        canvas.drawCircle(5 * unitWidth, 20 * unitWidth, borderWidth / 4, blurPaint);
        canvas.drawCircle(5 * unitWidth, 20 * unitWidth, borderWidth / 2, paintFill);

        canvas.drawCircle(20 * unitWidth, 3 * unitWidth, borderWidth / 4, blurPaint);
        canvas.drawCircle(20 * unitWidth, 3 * unitWidth, borderWidth / 2, paintFill);

        canvas.drawCircle(32 * unitWidth, 13 * unitWidth, borderWidth / 4, blurPaint);
        canvas.drawCircle(32 * unitWidth, 13 * unitWidth, borderWidth / 2, paintFill);

        canvas.drawCircle(39 * unitWidth, 29 * unitWidth, borderWidth / 4, blurPaint);
        canvas.drawCircle(39 * unitWidth, 29 * unitWidth, borderWidth / 2, paintFill);

        canvas.drawCircle(24 * unitWidth, 17 * unitWidth, borderWidth / 4, blurPaint);
        canvas.drawCircle(24 * unitWidth, 17 * unitWidth, borderWidth / 2, paintFill);

        canvas.drawCircle(14 * unitWidth, 25 * unitWidth, borderWidth / 4, blurPaint);
        canvas.drawCircle(14 * unitWidth, 25 * unitWidth, borderWidth / 2, paintFill);

        canvas.drawCircle(37 * unitWidth, 11 * unitWidth, borderWidth / 4, blurPaint);
        canvas.drawCircle(37 * unitWidth, 11 * unitWidth, borderWidth / 2, paintFill);

        canvas.drawCircle(42 * unitWidth, 22 * unitWidth, borderWidth / 4, blurPaint);
        canvas.drawCircle(42 * unitWidth, 22 * unitWidth, borderWidth / 2, paintFill);

        canvas.drawCircle(48 * unitWidth, 15 * unitWidth, borderWidth / 4, blurPaint);
        canvas.drawCircle(48 * unitWidth, 15 * unitWidth, borderWidth / 2, paintFill);

        // This pair is larger, half a unit under three quarters of a unit, centred at (19, 15).
        canvas.drawCircle(19 * unitWidth, 15 * unitWidth, borderWidth / 2, blurPaint);
        canvas.drawCircle(19 * unitWidth, 15 * unitWidth, 3 * borderWidth / 4, paintFill);


        // hexagon outlines
        paint.setStrokeWidth(borderWidth / 6);
        // paint is handed to ViewUtils together with the "#35" prefix and themeColor, and the
        // returned PathBuilder is then built four times. The stroke set just above is a sixth of a
        // unit wide.
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        pathBuilder.build(14 * unitWidth, 15 * unitWidth, 5 * unitWidth, 6);
        // The Path is fetched once and drawn again after each later build call, so the three draws
        // below rely on build rewriting this same Path object.
        Path polygonPath = pathBuilder.path;
        canvas.drawPath(polygonPath, paint);
        pathBuilder.build(22 * unitWidth, 20 * unitWidth, 5 * unitWidth, 6);
        canvas.drawPath(polygonPath, paint);
        pathBuilder.build(14 * unitWidth, 25 * unitWidth, 5 * unitWidth, 6);
        canvas.drawPath(polygonPath, paint);

        pathBuilder.build(22 * unitWidth, 10 * unitWidth, 5 * unitWidth, 6);
        canvas.drawPath(polygonPath, paint);
        // Key boxes go on top of the grid, dots and outlines. The labels, when enabled, come last
        // so that the filled boxes do not cover them.
        drawKeyDesign(canvas);
        if (isLoadStaticData) {
            getKeys(canvas);
        }

    }

    @Override
    public boolean onLevelChange(int level) {
        // Any level change triggers a redraw. Returning true reports that the appearance may have
        // changed, even though draw never reads the level.
        invalidateSelf();
        return true;
    }

    private void drawKeyDesign(Canvas canvas) {
        // Filled key boxes use themeColor with the "#B3" prefix passed to ViewUtils. The corner
        // effect rounds their square corners.
        ViewUtils.appendPaintColor(new StringBuilder("#B3"), themeColor, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setPathEffect(cornerPathEffect);

        // Top row: i takes 1, 11, ..., 91, which gives ten boxes eight units wide with two-unit
        // gaps. They span 1 to 99 units across and 1 to 18 units down.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, borderHeight);
            path.lineTo((i + 8) * borderWidth, borderHeight);
            path.lineTo((i + 8) * borderWidth, 18 * borderHeight);
            path.lineTo(i * borderWidth, 18 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);

            // Gradient coordinates are in canvas space, so each key gets a fresh shader. It runs
            // from black at the key's left edge to white at its right edge, at the key's vertical
            // centre of (1 + 18) / 2 units. MIRROR reflects the ramp for the parts of the stroke
            // that fall outside that span.
            linearGradient = new LinearGradient(borderWidth * i, 19 * borderHeight / 2, borderWidth * (i + 8), 19 * borderHeight / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            gradientPaint.setShader(linearGradient);
            gradientPaint.setStyle(Paint.Style.STROKE);
            gradientPaint.setStrokeWidth(borderWidth / 4);
            gradientPaint.setPathEffect(cornerPathEffect);
            // With a shader set, the shader supplies the colors and only this color's alpha is
            // applied, which is opaque here.
            gradientPaint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, gradientPaint);
        }

        // Second row: the same ten x positions, 22 to 39 units down, with the gradient at 61 / 2 =
        // 30.5 units.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, 22 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 22 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 39 * borderHeight);
            path.lineTo(i * borderWidth, 39 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);

            linearGradient = new LinearGradient(borderWidth * i, 61 * borderHeight / 2, borderWidth * (i + 8), 61 * borderHeight / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            gradientPaint.setShader(linearGradient);
            gradientPaint.setStyle(Paint.Style.STROKE);
            gradientPaint.setStrokeWidth(borderWidth / 4);
            gradientPaint.setPathEffect(cornerPathEffect);
            gradientPaint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, gradientPaint);
        }

        // Third row starts half a key in: i takes 6, 16, ..., 86 (96 exceeds 90), which gives nine
        // boxes 43 to 60 units down.
        for (int i = 6; i <= 90; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, 43 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 43 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 60 * borderHeight);
            path.lineTo(i * borderWidth, 60 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);

            linearGradient = new LinearGradient(borderWidth * i, 103 * borderHeight / 2, borderWidth * (i + 8), 103 * borderHeight / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            gradientPaint.setShader(linearGradient);
            gradientPaint.setStyle(Paint.Style.STROKE);
            gradientPaint.setStrokeWidth(borderWidth / 4);
            gradientPaint.setPathEffect(cornerPathEffect);
            gradientPaint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(path, gradientPaint);
        }

        // Fourth row opens with a wide key from 1 to 14 units across and 64 to 81 units down, with
        // the gradient centre at 145 / 2 = 72.5 units.
        path.reset();
        path.moveTo(borderWidth, 64 * borderHeight);
        path.lineTo(14 * borderWidth, 64 * borderHeight);
        path.lineTo(14 * borderWidth, 81 * borderHeight);
        path.lineTo(borderWidth, 81 * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient(borderWidth, 145 * borderHeight / 2, borderWidth * 14, 145 * borderHeight / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        gradientPaint.setShader(linearGradient);
        gradientPaint.setStyle(Paint.Style.STROKE);
        gradientPaint.setStrokeWidth(borderWidth / 4);
        // Allocates a fresh corner effect with the same radius as the shared field.
        gradientPaint.setPathEffect(new CornerPathEffect(15));
        gradientPaint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, gradientPaint);

        // Seven regular keys at i = 16, 26, ..., 76 (86 exceeds 85). gradientPaint keeps the
        // stroke style, width, effect and color set for the wide key, so only the shader changes
        // per key.
        for (int i = 16; i <= 85; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, 64 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 64 * borderHeight);
            path.lineTo((i + 8) * borderWidth, 81 * borderHeight);
            path.lineTo(i * borderWidth, 81 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);

            linearGradient = new LinearGradient(borderWidth * i, 145 * borderHeight / 2, borderWidth * (i + 8), 145 * borderHeight / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
            gradientPaint.setShader(linearGradient);
            canvas.drawPath(path, gradientPaint);
        }

        // A wide key mirroring the first one, from 86 to 99 units.
        path.reset();
        path.moveTo(86 * borderWidth, 64 * borderHeight);
        path.lineTo(99 * borderWidth, 64 * borderHeight);
        path.lineTo(99 * borderWidth, 81 * borderHeight);
        path.lineTo(86 * borderWidth, 81 * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient(86 * borderWidth, 145 * borderHeight / 2, 99 * borderWidth, 145 * borderHeight / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        gradientPaint.setShader(linearGradient);
        canvas.drawPath(path, gradientPaint);

        // Bottom row, 85 to 101.8 units down, with the gradient centre at 186.8 / 2 = 93.4 units.
        // From the left it holds a wide key from 1 to 14, two regular keys, a long key from 36 to
        // 74, another regular key and a wide key from 86 to 99.
        path.reset();
        path.moveTo(borderWidth, 85 * borderHeight);
        path.lineTo(14 * borderWidth, 85 * borderHeight);
        path.lineTo(14 * borderWidth, 101.8f * borderHeight);
        path.lineTo(borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient(borderWidth, 186.8f * borderHeight / 2, borderWidth * 14, 186.8f * borderHeight / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        gradientPaint.setShader(linearGradient);
        canvas.drawPath(path, gradientPaint);

        path.reset();
        path.moveTo(16 * borderWidth, 85 * borderHeight);
        path.lineTo(24 * borderWidth, 85 * borderHeight);
        path.lineTo(24 * borderWidth, 101.8f * borderHeight);
        path.lineTo(16 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient(16 * borderWidth, 186.8f * borderHeight / 2, 24 * borderWidth, 186.8f * borderHeight / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        gradientPaint.setShader(linearGradient);
        canvas.drawPath(path, gradientPaint);

        path.reset();
        path.moveTo(26 * borderWidth, 85 * borderHeight);
        path.lineTo(34 * borderWidth, 85 * borderHeight);
        path.lineTo(34 * borderWidth, 101.8f * borderHeight);
        path.lineTo(26 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient(26 * borderWidth, 186.8f * borderHeight / 2, 34 * borderWidth, 186.8f * borderHeight / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        gradientPaint.setShader(linearGradient);
        canvas.drawPath(path, gradientPaint);

        // The widest box, 38 units across.
        path.reset();
        path.moveTo(36 * borderWidth, 85 * borderHeight);
        path.lineTo(74 * borderWidth, 85 * borderHeight);
        path.lineTo(74 * borderWidth, 101.8f * borderHeight);
        path.lineTo(36 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient(36 * borderWidth, 186.8f * borderHeight / 2, 74 * borderWidth, 186.8f * borderHeight / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        gradientPaint.setShader(linearGradient);
        canvas.drawPath(path, gradientPaint);

        path.reset();
        path.moveTo(76 * borderWidth, 85 * borderHeight);
        path.lineTo(84 * borderWidth, 85 * borderHeight);
        path.lineTo(84 * borderWidth, 101.8f * borderHeight);
        path.lineTo(76 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient(76 * borderWidth, 186.8f * borderHeight / 2, 84 * borderWidth, 186.8f * borderHeight / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        gradientPaint.setShader(linearGradient);
        canvas.drawPath(path, gradientPaint);

        path.reset();
        path.moveTo(86 * borderWidth, 85 * borderHeight);
        path.lineTo(99 * borderWidth, 85 * borderHeight);
        path.lineTo(99 * borderWidth, 101.8f * borderHeight);
        path.lineTo(86 * borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        linearGradient = new LinearGradient(86 * borderWidth, 186.8f * borderHeight / 2, 99 * borderWidth, 186.8f * borderHeight / 2, Color.parseColor("#000000"), Color.parseColor("#FFFFFF"), Shader.TileMode.MIRROR);
        gradientPaint.setShader(linearGradient);
        canvas.drawPath(path, gradientPaint);
    }

    /**
     * Replaces both static color fields for every instance. paint and the hexagon and key colors
     * pick up the change on the next draw, but blurPaint keeps the color parsed at construction.
     * The value is joined after "#25" by ViewUtils.concat and later parsed with Color.parseColor,
     * so the result must be a string that method accepts. Nothing here calls invalidateSelf, so
     * existing drawables show the change only when something else redraws them.
     */
    public static void setColor(String color) {
        themeColor = color;
        colors = new String[]{ViewUtils.concat("#25", color), "#4DFFFFFF"};
    }

    /**
     * Centres each label along a horizontal path that spans its key box. With CENTER alignment and
     * zero offsets, the text midpoint lands at the path's midpoint and the baseline on the path.
     * The baselines sit at 13, 34, 55, 76 and 97 units down, one per row. Example: "1" uses the
     * path from 1 to 9 units and is centred at 5 units.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Single characters use the call with 10 and multi-letter labels the call with 6. The size
        // is switched back and forth between label groups so that each group is drawn with its own
        // value.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Number row, following the ten box positions of the top row in drawKeyDesign.
        path.reset();
        path.moveTo(borderWidth, 13 * borderHeight);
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

        // Letter row matching the second row of boxes.
        path.reset();
        path.moveTo(borderWidth, 34 * borderHeight);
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


        // Nine labels offset by half a key, matching the third row's boxes at i = 6 to 86.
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

        // The word labels on the two wide keys of the fourth row use the smaller size.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, 76 * borderHeight);
        path.lineTo(14 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86 * borderWidth, 76 * borderHeight);
        path.lineTo(99 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // The size is restored for the seven single letters between those wide keys.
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

        // Bottom-row word labels for the two wide keys and the long middle key.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, 97 * borderHeight);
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

        // Single-character labels for the three remaining bottom keys: "#" and "," to the left of
        // the long key and "." to its right.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo(16 * borderWidth, 97 * borderHeight);
        path.lineTo(24 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(26 * borderWidth, 97 * borderHeight);
        path.lineTo(34 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(76 * borderWidth, 97 * borderHeight);
        path.lineTo(84 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);

    }

    /**
     * The body is empty, so alpha requests have no effect on drawing.
     */
    @Override
    public void setAlpha(int i) {

    }

    /**
     * The body is empty, so a color filter is never applied.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Reported as opaque because draw covers the canvas with black first.
        return PixelFormat.OPAQUE;
    }
}
