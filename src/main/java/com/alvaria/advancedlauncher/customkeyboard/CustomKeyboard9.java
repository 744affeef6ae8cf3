/*
 * Paints a keyboard picture as an Android Drawable: a black background, a thin grid, pairs of
 * dots, four outlined shapes from a PathBuilder, gradient-filled key rectangles and, when the
 * boolean constructor gets true, key labels. Each draw call reads the current bounds and derives
 * one unit from a hundredth of the width and another from a hundred-and-second of the height, and
 * every key position is a multiple of those units, so the layout scales with any bounds. draw sets
 * the shared size fields first and then calls drawKeyDesign and getKeys, which reuse the same Path
 * and Paint objects and depend on that order. Colors come from static fields that setColor
 * replaces for every instance at once.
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

public class CustomKeyboard9 extends Drawable {

    /**
     * Reused for the grid lines, the PathBuilder shapes and the gradient keys; draw resets it each
     * frame because drawKeyDesign leaves a shader and a corner effect on it.
     */
    private final Paint paint;
    private final TextPaint textPaint;
    /**
     * Scratch path shared by every drawing step; each shape and label resets it before adding
     * points, so nothing from the previous shape is drawn again.
     */
    private Path path;
    /**
     * Fills the smaller, tinted disc of each dot; its color is read from colors[0] only in the
     * constructor, so a later setColor does not reach instances already built.
     */
    private final Paint blurPaint;
    /**
     * Rounds the key corners; its radius of 15 is in pixels and does not scale with the bounds.
     */
    private final CornerPathEffect cornerPathEffect;
    private Paint paintFill;
    /**
     * Layout units set in draw: borderWidth is width / 100 and borderHeight is height / 102. They
     * stay 0 until the first draw, so drawKeyDesign and getKeys must run only after draw has set
     * them.
     */
    private float borderWidth, borderHeight;
    /**
     * Shared by all instances: index 0 tints the grid and the small dots, index 1 is the
     * translucent white of the larger dots. setColor replaces the whole array.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Theme hex digits kept without a leading '#'; each user adds its own prefix ('#', '#35', or
     * '#25' in setColor).
     */
    private static String themeColor = "00FF00";
    private float height;
    private float width;
    private LinearGradient linearGradient;
    /**
     * When true, draw calls getKeys to write labels; the no-argument constructor leaves it false,
     * so that instance shows blank keys.
     */
    private boolean isLoadStaticData;

    /**
     * Sets blurPaint's color, then passes blurPaint with FILL and 15 to
     * ViewUtils.styleAndCornerEffect and keeps the returned effect for the key corners; paintFill
     * starts as a plain antialiased Paint.
     */
    public CustomKeyboard9() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        cornerPathEffect = ViewUtils.styleAndCornerEffect(blurPaint, Paint.Style.FILL, 15);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Same setup as the other constructor, except that the corner effect is built directly with
     * radius 15 and paintFill comes from ViewUtils.styleAndNewPaint; draw resets paintFill each
     * frame, so only the antialias flag and colors[1] set there apply when drawing.
     */
    public CustomKeyboard9(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL, 1);
        path = new Path();
    }

    /**
     * Draws the key backgrounds as closed rectangles in layout units, all with the gradient paint.
     * Five rows start at y 1, 22, 43, 64 and 85 and are 17 units tall (16.8 for the last row,
     * which ends at 101.8, inside the 102-unit height). With 1000x510 bounds borderWidth is 10 and
     * borderHeight is 5, so the first key spans x 10..90 px and y 5..90 px.
     */
    private void drawKeyDesign(Canvas canvas) {
        // Rebuilt on each call from the current width and height, running diagonally from the
        // top-left to the bottom-right corner; the five colors sit at 10% to 90% along that line,
        // and CLAMP extends the end colors beyond them.
        linearGradient = new LinearGradient(0, 0, width, height, new int[]{Color.parseColor("#ccFF0000"), Color.parseColor("#ccff00d9"), Color.parseColor("#ccd4ff00"), Color.parseColor("#cc00e5ff"), Color.parseColor("#cc0000ff")}, new float[]{0.10f, 0.30f, 0.50f, 0.70f, 0.90f}, Shader.TileMode.CLAMP);

        paint.setShader(linearGradient);
        // Gets a '#' builder, themeColor and paint after the shader is set; while a shader is
        // present Android draws the shader's colors, so a paint color set here can affect only the
        // alpha.
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setPathEffect(cornerPathEffect);
        // Top row: i = 1, 11, ..., 91 gives ten keys 8 units wide with 2-unit gaps, the last
        // spanning 91..99.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            float curX = i;
            float curY = 1;
            path.moveTo(curX * borderWidth, curY * borderHeight);
            path.lineTo(curX * borderWidth + 8 * borderWidth, curY * borderHeight);
            path.lineTo(curX * borderWidth + 8 * borderWidth, curY * borderHeight + 17 * borderHeight);
            path.lineTo(curX * borderWidth, curY * borderHeight + 17 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Second row uses the same ten x positions, starting at y 22.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            float curX = i;
            float curY = 22;
            path.moveTo(curX * borderWidth, curY * borderHeight);
            path.lineTo(curX * borderWidth + 8 * borderWidth, curY * borderHeight);
            path.lineTo(curX * borderWidth + 8 * borderWidth, curY * borderHeight + 17 * borderHeight);
            path.lineTo(curX * borderWidth, curY * borderHeight + 17 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Third row is shifted right by half a step: i = 6, 16, ..., 86 (96 fails i <= 90) gives
        // nine keys, the last ending at 94.
        for (int i = 6; i <= 90; i += 10) {
            path.reset();
            float curX = i;
            float curY = 43;
            path.moveTo(curX * borderWidth, curY * borderHeight);
            path.lineTo(curX * borderWidth + 8 * borderWidth, curY * borderHeight);
            path.lineTo(curX * borderWidth + 8 * borderWidth, curY * borderHeight + 17 * borderHeight);
            path.lineTo(curX * borderWidth, curY * borderHeight + 17 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Fourth row opens with a wide key spanning 1..14, 13 units across.
        path.reset();
        float curX = 1;
        float curY = 64;
        path.moveTo(curX * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 13 * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 13 * borderWidth, curY * borderHeight + 17 * borderHeight);
        path.lineTo(curX * borderWidth, curY * borderHeight + 17 * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        // i = 16, 26, ..., 76 (86 fails i <= 85) gives seven standard keys between the two wide
        // ones; curX and curY from the block above are reused.
        for (int i = 16; i <= 85; i += 10) {
            path.reset();
            curX = i;
            curY = 64;
            path.moveTo(curX * borderWidth, curY * borderHeight);
            path.lineTo(curX * borderWidth + 8 * borderWidth, curY * borderHeight);
            path.lineTo(curX * borderWidth + 8 * borderWidth, curY * borderHeight + 17 * borderHeight);
            path.lineTo(curX * borderWidth, curY * borderHeight + 17 * borderHeight);
            path.close();

            canvas.drawPath(path, paint);
        }

        // Wide key at 86..99 closes the fourth row, mirroring the one at 1..14.
        path.reset();
        curX = 86;
        curY = 64;
        path.moveTo(curX * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 13 * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 13 * borderWidth, curY * borderHeight + 17 * borderHeight);
        path.lineTo(curX * borderWidth, curY * borderHeight + 17 * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        // Bottom row: wide keys at both ends, narrow keys at 16, 26 and 76, and a 38-unit key in
        // the middle; its height is 16.8 units.
        path.reset();
        curX = 1;
        curY = 85;
        path.moveTo(curX * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 13 * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 13 * borderWidth, curY * borderHeight + 16.8f * borderHeight);
        path.lineTo(curX * borderWidth, curY * borderHeight + 16.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        curX = 16;
        curY = 85;
        path.moveTo(curX * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 8 * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 8 * borderWidth, curY * borderHeight + 16.8f * borderHeight);
        path.lineTo(curX * borderWidth, curY * borderHeight + 16.8f * borderHeight);
        path.close();

        canvas.drawPath(path, paint);

        path.reset();
        curX = 26;
        curY = 85;
        path.moveTo(curX * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 8 * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 8 * borderWidth, curY * borderHeight + 16.8f * borderHeight);
        path.lineTo(curX * borderWidth, curY * borderHeight + 16.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        // The middle key spans 36..74, leaving the usual 2-unit gaps to the narrow keys at 26..34
        // and 76..84.
        curX = 36;
        curY = 85;
        path.moveTo(curX * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 38 * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 38 * borderWidth, curY * borderHeight + 16.8f * borderHeight);
        path.lineTo(curX * borderWidth, curY * borderHeight + 16.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        curX = 76;
        curY = 85;
        path.moveTo(curX * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 8 * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 8 * borderWidth, curY * borderHeight + 16.8f * borderHeight);
        path.lineTo(curX * borderWidth, curY * borderHeight + 16.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        curX = 86;
        curY = 85;
        path.moveTo(curX * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 13 * borderWidth, curY * borderHeight);
        path.lineTo(curX * borderWidth + 13 * borderWidth, curY * borderHeight + 16.8f * borderHeight);
        path.lineTo(curX * borderWidth, curY * borderHeight + 16.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Writes labels centered on the keys drawn by drawKeyDesign, so it must run after that method
     * to sit on top of them. Each label goes on a horizontal path across its key; with CENTER
     * alignment and zero offsets, drawTextOnPath centers the text at the path's midpoint. Key '1'
     * spans units 1..9, so at width 1000 it is centered at 50 px. Baselines lie 12 units below
     * each row top: 13, 34, 55, 76 and 97.
     */
    private void getKeys(Canvas canvas) {

        textPaint.setStyle(Paint.Style.FILL);
        // Text size is derived from the height with arguments 10 and 100; it is set at the start
        // so the smaller size left by the previous frame does not carry over.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        path.moveTo(1 * borderWidth, 13 * borderHeight);
        path.lineTo(1 * borderWidth + 8 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(11 * borderWidth, 13 * borderHeight);
        path.lineTo(11 * borderWidth + 8 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(21 * borderWidth, 13 * borderHeight);
        path.lineTo(21 * borderWidth + 8 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(31 * borderWidth, 13 * borderHeight);
        path.lineTo(31 * borderWidth + 8 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(41 * borderWidth, 13 * borderHeight);
        path.lineTo(41 * borderWidth + 8 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(51 * borderWidth, 13 * borderHeight);
        path.lineTo(51 * borderWidth + 8 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(61 * borderWidth, 13 * borderHeight);
        path.lineTo(61 * borderWidth + 8 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(71 * borderWidth, 13 * borderHeight);
        path.lineTo(71 * borderWidth + 8 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(81 * borderWidth, 13 * borderHeight);
        path.lineTo(81 * borderWidth + 8 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(91 * borderWidth, 13 * borderHeight);
        path.lineTo(91 * borderWidth + 8 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(1 * borderWidth, 34 * borderHeight);
        path.lineTo(1 * borderWidth + 8 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(11 * borderWidth, 34 * borderHeight);
        path.lineTo(11 * borderWidth + 8 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(21 * borderWidth, 34 * borderHeight);
        path.lineTo(21 * borderWidth + 8 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(31 * borderWidth, 34 * borderHeight);
        path.lineTo(31 * borderWidth + 8 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(41 * borderWidth, 34 * borderHeight);
        path.lineTo(41 * borderWidth + 8 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(51 * borderWidth, 34 * borderHeight);
        path.lineTo(51 * borderWidth + 8 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(61 * borderWidth, 34 * borderHeight);
        path.lineTo(61 * borderWidth + 8 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(71 * borderWidth, 34 * borderHeight);
        path.lineTo(71 * borderWidth + 8 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(81 * borderWidth, 34 * borderHeight);
        path.lineTo(81 * borderWidth + 8 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(91 * borderWidth, 34 * borderHeight);
        path.lineTo(91 * borderWidth + 8 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        // Third-row labels use the same x offsets as the third-row keys, 6 to 86.
        path.reset();
        path.moveTo(6 * borderWidth, 55 * borderHeight);
        path.lineTo(6 * borderWidth + 8 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(16 * borderWidth, 55 * borderHeight);
        path.lineTo(16 * borderWidth + 8 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(26 * borderWidth, 55 * borderHeight);
        path.lineTo(26 * borderWidth + 8 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(36 * borderWidth, 55 * borderHeight);
        path.lineTo(36 * borderWidth + 8 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(46 * borderWidth, 55 * borderHeight);
        path.lineTo(46 * borderWidth + 8 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(56 * borderWidth, 55 * borderHeight);
        path.lineTo(56 * borderWidth + 8 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(66 * borderWidth, 55 * borderHeight);
        path.lineTo(66 * borderWidth + 8 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(76 * borderWidth, 55 * borderHeight);
        path.lineTo(76 * borderWidth + 8 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86 * borderWidth, 55 * borderHeight);
        path.lineTo(86 * borderWidth + 8 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // Smaller size for the multi-letter labels on the wide keys, switched back to 10 before
        // the single letters.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo(1 * borderWidth, 76 * borderHeight);
        path.lineTo(1 * borderWidth + 13 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86 * borderWidth, 76 * borderHeight);
        path.lineTo(86 * borderWidth + 13 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);


        // Restored before Z to M, whose paths follow the fourth-row keys at 16..76.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        path.reset();
        path.moveTo(16 * borderWidth, 76 * borderHeight);
        path.lineTo(16 * borderWidth + 8 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(26 * borderWidth, 76 * borderHeight);
        path.lineTo(26 * borderWidth + 8 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(36 * borderWidth, 76 * borderHeight);
        path.lineTo(36 * borderWidth + 8 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(46 * borderWidth, 76 * borderHeight);
        path.lineTo(46 * borderWidth + 8 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(56 * borderWidth, 76 * borderHeight);
        path.lineTo(56 * borderWidth + 8 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(66 * borderWidth, 76 * borderHeight);
        path.lineTo(66 * borderWidth + 8 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(76 * borderWidth, 76 * borderHeight);
        path.lineTo(76 * borderWidth + 8 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        // The bottom row switches sizes the same way: 6 for DONE, SPACE and ENTER, then 10 for
        // '#', ',' and '.'.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo(1 * borderWidth, 97 * borderHeight);
        path.lineTo(1 * borderWidth + 13 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        // Spans the 38-unit key at 36..74, so SPACE is centered at unit 55.
        path.moveTo(36 * borderWidth, 97 * borderHeight);
        path.lineTo(36 * borderWidth + 38 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86 * borderWidth, 97 * borderHeight);
        path.lineTo(86 * borderWidth + 13 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        path.reset();
        path.moveTo(16 * borderWidth, 97 * borderHeight);
        path.lineTo(16 * borderWidth + 8 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(26 * borderWidth, 97 * borderHeight);
        path.lineTo(26 * borderWidth + 8 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(76 * borderWidth, 97 * borderHeight);
        path.lineTo(76 * borderWidth + 8 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);

    }

    /**
     * Paints one frame in layer order: black fill, grid, dots, outlined shapes, keys, then labels
     * if enabled, each layer covering the earlier ones. The layout units are recomputed from
     * getBounds on every call, so a bounds change takes effect on the next draw.
     */
    @Override
    public void draw(Canvas canvas) {
        // Fills the canvas clip with opaque black before anything else.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();

        // Horizontal unit from the width and vertical unit from the height, so keys stretch with
        // the aspect ratio; for example 1080x612 gives 10.8 and 6.
        borderWidth = width / 100;
        borderHeight = height / 102;

        // reset clears the shader and corner effect that drawKeyDesign set on this same paint in
        // the previous frame; without it the grid would be drawn with the gradient and rounded
        // joins.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10);
        // colors[0] is read on every frame, so a setColor call shows in the grid on the next
        // redraw.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        // Also drops any settings a constructor gave paintFill, leaving the default fill style,
        // antialiasing and colors[1].
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));

        // The grid and the dot positions use the width-based unit on both axes, so their vertical
        // spacing follows the width, not the height.
        float cellSize = borderWidth;

        // background grid
        path.reset();
        // 40 horizontal lines at y = 0 to 39 units; at 1000x510 they stop at 390 px.
        for (int i = 0; i < 40; i += 1) {
            path.reset();
            float y = i * cellSize;
            path.moveTo(0, y);
            path.lineTo(width, y);
            canvas.drawPath(path, paint);
        }

        // 60 vertical lines at x = 0 to 59 units, reaching 59% of the width.
        for (int i = 0; i < 60; i += 1) {
            path.reset();
            float x = i * cellSize;
            path.moveTo(x, 0);
            path.lineTo(x, height);
            canvas.drawPath(path, paint);
        }

        // Each dot is a small blurPaint disc with a larger translucent paintFill disc drawn over
        // it, with radii of a quarter and a half of borderWidth.
        canvas.drawCircle(7 * cellSize, 10 * cellSize, borderWidth / 4, blurPaint);
        canvas.drawCircle(7 * cellSize, 10 * cellSize, borderWidth / 2, paintFill);

        canvas.drawCircle((6 * cellSize) - cellSize, (20 * cellSize), borderWidth / 4, blurPaint);
        canvas.drawCircle((6 * cellSize) - cellSize, (20 * cellSize), borderWidth / 2, paintFill);

        canvas.drawCircle((20 * cellSize), (3 * cellSize), borderWidth / 4, blurPaint);
        canvas.drawCircle((20 * cellSize), (3 * cellSize), borderWidth / 2, paintFill);

        canvas.drawCircle((32 * cellSize), (13 * cellSize), borderWidth / 4, blurPaint);
        canvas.drawCircle((32 * cellSize), (13 * cellSize), borderWidth / 2, paintFill);

        canvas.drawCircle((39 * cellSize), (29 * cellSize), borderWidth / 4, blurPaint);
        canvas.drawCircle((39 * cellSize), (29 * cellSize), borderWidth / 2, paintFill);

        canvas.drawCircle((24 * cellSize), (17 * cellSize), borderWidth / 4, blurPaint);
        canvas.drawCircle((24 * cellSize), (17 * cellSize), borderWidth / 2, paintFill);

        canvas.drawCircle((14 * cellSize), (25 * cellSize), borderWidth / 4, blurPaint);
        canvas.drawCircle((14 * cellSize), (25 * cellSize), borderWidth / 2, paintFill);

        canvas.drawCircle((37 * cellSize), (11 * cellSize), borderWidth / 4, blurPaint);
        canvas.drawCircle((37 * cellSize), (11 * cellSize), borderWidth / 2, paintFill);

        canvas.drawCircle((42 * cellSize), (22 * cellSize), borderWidth / 4, blurPaint);
        canvas.drawCircle((42 * cellSize), (22 * cellSize), borderWidth / 2, paintFill);

        canvas.drawCircle((48 * cellSize), (15 * cellSize), borderWidth / 4, blurPaint);
        canvas.drawCircle((48 * cellSize), (15 * cellSize), borderWidth / 2, paintFill);

        // The last dot is larger: radii of a half and three quarters of borderWidth.
        canvas.drawCircle((19 * cellSize), (15 * cellSize), borderWidth / 2, blurPaint);
        canvas.drawCircle((19 * cellSize), (15 * cellSize), borderWidth * 3 / 4, paintFill);

        // Stroke for the shapes, wider than the grid's borderWidth / 10.
        paint.setStrokeWidth(borderWidth / 6);
        // The PathBuilder comes from ViewUtils, given a '#35' prefix, themeColor and paint.
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);

        // the builder refills the same path on every build call
        pathBuilder.build(14 * cellSize, 15 * cellSize, 5 * cellSize, 6);
        // Read once after the first build; each drawPath below relies on later builds refilling
        // this same object to draw the newest shape.
        Path shapePath = pathBuilder.path;
        canvas.drawPath(shapePath, paint);

        // Only the first two arguments change between the four builds; the size of 5 units and the
        // last argument 6 stay the same.
        pathBuilder.build(22 * cellSize, 20 * cellSize, 5 * cellSize, 6);
        canvas.drawPath(shapePath, paint);

        pathBuilder.build(14 * cellSize, 25 * cellSize, 5 * cellSize, 6);
        canvas.drawPath(shapePath, paint);

        pathBuilder.build(22 * cellSize, 10 * cellSize, 5 * cellSize, 6);
        canvas.drawPath(shapePath, paint);

        // Keys go after the background layers so they cover them; drawKeyDesign also reads the
        // width, height and units set above.
        drawKeyDesign(canvas);

        // Labels only for instances made with the boolean constructor and true.
        if (isLoadStaticData)
            getKeys(canvas);
    }

    /**
     * Alpha and color filter requests are not stored, so the output does not change with them.
     */
    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * Reports OPAQUE, in line with draw filling the canvas with black first.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }


    /**
     * Requests a redraw and returns true to report that the drawable changed; draw does not read
     * the level, so the redraw mostly picks up color changes made through setColor.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Changes the theme for every instance at once, since both fields are static. colors[0]
     * becomes a ViewUtils.concat of '#25' and themeCol, and colors[1] keeps the same white.
     * Existing blurPaints keep their constructor color; the grid, shapes and keys use the new
     * values on their next draw, so pair this with a redraw such as a level change.
     */
    public static void setColor(String themeCol) {
        themeColor = themeCol;
        colors = new String[]{ViewUtils.concat("#25", themeColor), "#4DFFFFFF"};
    }

}
