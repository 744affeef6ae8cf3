/*
 * Draws a fixed keyboard picture scaled to whatever bounds it is given. draw fills the canvas
 * black, lays a thin grid and translucent dots, and strokes four PathBuilder shapes. It then calls
 * drawKeyDesign for the gradient-filled key rectangles and, when the flag from the second
 * constructor is set, getKeys for the labels. The three methods share one Paint, one scratch Path
 * and the unit sizes that draw computes from getBounds. So drawKeyDesign and getKeys only give
 * correct results when draw calls them after those sizes are set. The static setColor changes the
 * theme for every instance at once.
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
 * Coordinates use a 100-by-102 unit layout: one horizontal unit is borderWidth (width/100) and one
 * vertical unit is borderHeight (height/102), so the picture stretches with its bounds rather than
 * keeping an aspect ratio.
 */
public class CustomKeyboard3 extends Drawable {
    /**
     * paint is restyled several times per draw: a thin stroke for the grid, a theme-based stroke
     * for the shapes, then a shaded fill with rounded corners for the keys; draw resets it first
     * each time.
     */
    private final Paint paint, _paintBlur, paintFill;
    private final TextPaint textPaint;
    /**
     * Static, so all instances share it; index 0 tints the grid and the small dots, index 1 fills
     * the larger dots. setColor replaces the whole array rather than editing it.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Six hex digits without a leading '#'; each use joins it with a prefix such as "#", "#35",
     * "#cc" or "#25" to form a full color string.
     */
    private static String themeColor = "00FF00";
    /**
     * Recomputed from getBounds at the start of every draw; drawKeyDesign and getKeys read these
     * values, so they would use stale sizes if run outside draw.
     */
    private float width, height, borderWidth, borderHeight;
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it false, so
     * that instance draws keys without labels.
     */
    private boolean isLoadStaticData;
    /**
     * Replaced by a new gradient for each key in drawKeyDesign; the last one stays on paint as its
     * shader until the next draw calls paint.reset.
     */
    private LinearGradient linearGradient;
    /**
     * Scratch path reused for every grid line, key outline and label baseline; each use starts
     * with reset so earlier segments are not drawn again.
     */
    private Path path = new Path();

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }



    /**
     * Reported as opaque; draw starts by filling with solid black before any translucent layer is
     * drawn.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Rounds the key rectangles' corners with a fixed radius of 15 canvas pixels that does not
     * scale with the bounds; only drawKeyDesign applies it.
     */
    private final CornerPathEffect cornerPathEffect;

    /**
     * Same setup as the flag constructor, with labels left off. _paintBlur takes colors[0] once
     * here, so a later setColor does not recolor an existing instance's small dots, while paint
     * rereads colors[0] on every draw.
     */
    public CustomKeyboard3() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        cornerPathEffect = new CornerPathEffect(15);

        // blur
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        // draw calls paintFill.reset and sets antialiasing and colors[1] before paintFill is ever
        // used, so settings applied by this call do not reach the drawing.
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        // blur

        path = new Path();
    }

    /**
     * Pass true to have getKeys draw the key labels on top of the key fills.
     */
    public CustomKeyboard3(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        cornerPathEffect = new CornerPathEffect(15);

        // blur
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        // blur

        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        // Fills the canvas clip with black so the translucent grid, dots and shapes blend against
        // black rather than against what was there before.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        // Example: bounds of 1000 x 510 give borderWidth 10 and borderHeight 5; the bottom key row
        // ends at 101.8 units, y 509, just inside the 510 height.
        borderWidth = width / 100f;
        borderHeight = height / 102f;
        // Reset clears the shader and CornerPathEffect left by drawKeyDesign on the previous draw;
        // without it the grid would be stroked with the last key's gradient and rounded corners.
        // Reset also turns antialiasing off, hence the next line.
        paint.reset();
        paint.setAntiAlias(true);
        // A tenth of a unit, e.g. 1 px when borderWidth is 10.
        paint.setStrokeWidth(borderWidth / 10f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        // update paintFill
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));
        // update paintFill

        float cSize = borderWidth;

        // background grid
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, i * cSize);
            path.lineTo(width, i * cSize);
            canvas.drawPath(path, paint);
        }
        for (int i = 0; i < 60; i++) {
            path.reset();
            path.moveTo(i * cSize, 0);
            path.lineTo(i * cSize, height);
            canvas.drawPath(path, paint);
        }

        // blurred dots
        canvas.drawCircle(7 * cSize, 10 * cSize, borderWidth / 4, _paintBlur);
        canvas.drawCircle(7 * cSize, 10 * cSize, borderWidth / 2, paintFill);

        canvas.drawCircle(5 * cSize, 20 * cSize, borderWidth / 4, _paintBlur);
        canvas.drawCircle(5 * cSize, 20 * cSize, borderWidth / 2, paintFill);

        canvas.drawCircle(20 * cSize, 3 * cSize, borderWidth / 4, _paintBlur);
        canvas.drawCircle(20 * cSize, 3 * cSize, borderWidth / 2, paintFill);

        canvas.drawCircle(32 * cSize, 13 * cSize, borderWidth / 4, _paintBlur);
        canvas.drawCircle(32 * cSize, 13 * cSize, borderWidth / 2, paintFill);

        canvas.drawCircle(39 * cSize, 29 * cSize, borderWidth / 4, _paintBlur);
        canvas.drawCircle(39 * cSize, 29 * cSize, borderWidth / 2, paintFill);

        canvas.drawCircle(24 * cSize, 17 * cSize, borderWidth / 4, _paintBlur);
        canvas.drawCircle(24 * cSize, 17 * cSize, borderWidth / 2, paintFill);

        canvas.drawCircle(14 * cSize, 25 * cSize, borderWidth / 4, _paintBlur);
        canvas.drawCircle(14 * cSize, 25 * cSize, borderWidth / 2, paintFill);

        canvas.drawCircle(37 * cSize, 11 * cSize, borderWidth / 4, _paintBlur);
        canvas.drawCircle(37 * cSize, 11 * cSize, borderWidth / 2, paintFill);

        canvas.drawCircle(42 * cSize, 22 * cSize, borderWidth / 4, _paintBlur);
        canvas.drawCircle(42 * cSize, 22 * cSize, borderWidth / 2, paintFill);

        canvas.drawCircle(48 * cSize, 15 * cSize, borderWidth / 4, _paintBlur);
        canvas.drawCircle(48 * cSize, 15 * cSize, borderWidth / 2, paintFill);

        // The largest dot: half a unit under three quarters of a unit.
        canvas.drawCircle(19 * cSize, 15 * cSize, borderWidth / 2, _paintBlur);
        canvas.drawCircle(19 * cSize, 15 * cSize, 3 * borderWidth / 4, paintFill);
        // blurred dots

        // path
        paint.setStrokeWidth(borderWidth / 6f);
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        // The Path reference is taken once and drawn after each build call, so the drawing depends
        // on build refilling that same Path. The four shapes share their size arguments and differ
        // only by center, in cSize units: (14,15), (22,20), (14,25), (22,10).
        Path builtPath = pathBuilder.path;
        pathBuilder.build(14 * cSize, 15 * cSize, 5 * cSize, 6);
        canvas.drawPath(builtPath, paint);

        pathBuilder.build(22 * cSize, 20 * cSize, 5 * cSize, 6);
        canvas.drawPath(builtPath, paint);

        pathBuilder.build(14 * cSize, 25 * cSize, 5 * cSize, 6);
        canvas.drawPath(builtPath, paint);

        pathBuilder.build(22 * cSize, 10 * cSize, 5 * cSize, 6);
        canvas.drawPath(builtPath, paint);

        // Key fills must come after the grid and shapes, because drawKeyDesign switches paint to
        // FILL with a shader and corner effect that would otherwise alter those strokes; labels
        // come last so they sit above the keys.
        drawKeyDesign(canvas);
        if (isLoadStaticData) getKeys(canvas);
    }

    /**
     * Fills five rows of key rectangles, mostly 8 units wide with 2-unit gaps. Each key gets its
     * own LinearGradient running from its top-left area toward its center, from a themeColor-based
     * tone to translucent black. MIRROR tiling reflects that ramp back beyond the end point.
     */
    private void drawKeyDesign(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStrokeWidth(borderWidth / 4f);
        float sc;
        // Row 1 spans y 1 to 18 units: i = 1, 11, ..., 91 gives ten keys, the last spanning 91 to
        // 99, and i = 101 ends the loop. The gradient starts at y 0 rather than the key's top edge
        // and ends at y 9, half the row's bottom.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, borderHeight);
            path.lineTo((i + 8) * borderWidth, borderHeight);
            path.lineTo((i + 8) * borderWidth, borderHeight * 18);
            path.lineTo(i * borderWidth, borderHeight * 18);
            path.close();
            sc = (borderHeight * 18) / 2;
            linearGradient = new LinearGradient(i * borderWidth, 0,
                    (i + 4) * borderWidth, sc,
                    ViewUtils.appendParseColor(new StringBuilder("#cc"), themeColor),
                    Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }
        // Row 2 spans y 22 to 39; sc = 61/2 = 30.5 units, the row's vertical midpoint.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, borderHeight * 22);
            path.lineTo((i + 8) * borderWidth, borderHeight * 22);
            path.lineTo((i + 8) * borderWidth, borderHeight * 39);
            path.lineTo(i * borderWidth, borderHeight * 39);
            path.close();
            sc = (borderHeight * 61) / 2;
            linearGradient = new LinearGradient(i * borderWidth, borderHeight * 22,
                    (i + 4) * borderWidth, sc,
                    ViewUtils.appendParseColor(new StringBuilder("#cc"), themeColor),
                    Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }
        // Row 3 spans y 43 to 60 and is shifted right by 5 units: i = 6, 16, ..., 86 gives nine
        // keys ending at 94; the gradient ends at y 51.5.
        for (int i = 6; i <= 90; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, borderHeight * 43);
            path.lineTo((i + 8) * borderWidth, borderHeight * 43);
            path.lineTo((i + 8) * borderWidth, borderHeight * 60);
            path.lineTo(i * borderWidth, borderHeight * 60);
            path.close();
            sc = (borderHeight * 103) / 2;
            linearGradient = new LinearGradient(i * borderWidth, borderHeight * 43,
                    (i + 4) * borderWidth, sc,
                    ViewUtils.appendParseColor(new StringBuilder("#cc"), themeColor),
                    Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }
        // Row 4 opens with a wider key from 1 to 14 units; its gradient ends at x 7 and y 72.5,
        // the row's vertical midpoint.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth, borderHeight * 81);
        path.close();
        sc = (borderHeight * 145) / 2;
        linearGradient = new LinearGradient(borderWidth, borderHeight * 64,
                borderWidth * 7, sc,
                ViewUtils.appendParseColor(new StringBuilder("#cc"), themeColor),
                Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        // Middle of row 4: i = 16, 26, ..., 76 gives seven keys, the last ending at 84. The next
        // value, 86, exceeds 85 and stops the loop, which leaves room for the wide key at 86 to 99
        // drawn next.
        for (int i = 16; i <= 85; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, borderHeight * 64);
            path.lineTo((i + 8) * borderWidth, borderHeight * 64);
            path.lineTo((i + 8) * borderWidth, borderHeight * 81);
            path.lineTo(i * borderWidth, borderHeight * 81);
            path.close();
            sc = (borderHeight * 145) / 2;
            linearGradient = new LinearGradient(i * borderWidth, borderHeight * 64,
                    (i + 4) * borderWidth, sc,
                    ViewUtils.appendParseColor(new StringBuilder("#cc"), themeColor),
                    Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        path.reset();
        path.moveTo(86 * borderWidth, borderHeight * 64);
        path.lineTo(99 * borderWidth, borderHeight * 64);
        path.lineTo(99 * borderWidth, borderHeight * 81);
        path.lineTo(86 * borderWidth, borderHeight * 81);
        path.close();
        // The end point (92.5, 72.5) units is this key's center: 185/2 and 145/2 are the midpoints
        // of 86..99 and 64..81.
        linearGradient = new LinearGradient(86 * borderWidth, borderHeight * 64,
                (185 * borderWidth) / 2, (borderHeight * 145) / 2,
                ViewUtils.appendParseColor(new StringBuilder("#cc"), themeColor),
                Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // Row 5 spans y 85 to 101.8 and is drawn key by key: 1-14, 16-24, 26-34, a wide 36-74,
        // 76-84 and 86-99. Each gradient ends at its key's horizontal midpoint and at y 93.5
        // units, e.g. 110/2 = 55 for the wide key.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth, borderHeight * 85,
                (15 * borderWidth) / 2, (borderHeight * 187) / 2,
                ViewUtils.appendParseColor(new StringBuilder("#cc"), themeColor),
                Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 101.8f);
        path.lineTo(borderWidth * 16, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 16, borderHeight * 85,
                (40 * borderWidth) / 2, (borderHeight * 187) / 2,
                ViewUtils.appendParseColor(new StringBuilder("#cc"), themeColor),
                Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 101.8f);
        path.lineTo(borderWidth * 26, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 26, borderHeight * 85,
                (60 * borderWidth) / 2, (borderHeight * 187) / 2,
                ViewUtils.appendParseColor(new StringBuilder("#cc"), themeColor),
                Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 36, borderHeight * 85,
                (110 * borderWidth) / 2, (borderHeight * 187) / 2,
                ViewUtils.appendParseColor(new StringBuilder("#cc"), themeColor),
                Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 101.8f);
        path.lineTo(borderWidth * 76, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 76, borderHeight * 85,
                (160 * borderWidth) / 2, (borderHeight * 187) / 2,
                ViewUtils.appendParseColor(new StringBuilder("#cc"), themeColor),
                Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        linearGradient = new LinearGradient(borderWidth * 86, borderHeight * 85,
                (185 * borderWidth) / 2, (borderHeight * 187) / 2,
                ViewUtils.appendParseColor(new StringBuilder("#cc"), themeColor),
                Color.parseColor("#40000000"), Shader.TileMode.MIRROR);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
    }

    /**
     * Labels each key by drawing text along a horizontal segment that spans the key; with
     * Align.CENTER the text is centered on the segment's midpoint, and its baseline lies on the
     * segment. Example: "1" sits on 1..9 units at y 13, so with borderWidth 10 and borderHeight 5
     * it is centered at x 50 on baseline y 65. Baselines are 13, 34, 55, 76 and 97 units, each a
     * few units above the bottom of its row.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // The text size comes from setScaledTextSize with height and the arguments 10 and 100;
        // multi-letter labels pass 6 instead. The size persists on textPaint, so each switch to 6
        // is followed by a switch back to 10 before the next single character; moving a label
        // across one of these calls changes its size.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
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
        // Third-row labels start at 6 units to match the shifted keys in drawKeyDesign.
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
        // CAPS and DEL span the wide keys 1-14 and 86-99, so their segments are longer than the
        // 8-unit ones and their centers fall at 7.5 and 92.5 units.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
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
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);
        path.reset();
        // SPACE spans the wide key 36..74, so it is centered at x 55 units.
        path.moveTo(borderWidth * 36, borderHeight * 97);
        path.lineTo(borderWidth * 74, borderHeight * 97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 97);
        path.lineTo(borderWidth * 99, borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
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
     * Any level change just requests a redraw and reports that the appearance changed; draw never
     * reads the level value.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Static, so it changes the theme for every instance. colors[0] becomes the theme with the
     * "#25" prefix, replacing the red default. paint rereads it on the next draw, but _paintBlur
     * in instances already built keeps the color read by its constructor. Nothing here calls
     * invalidateSelf, so visible drawables update only when they next draw, for example after
     * onLevelChange.
     */
    public static void setColor(String themeColor) {
        CustomKeyboard3.themeColor = themeColor;
        colors = new String[]{ViewUtils.concat("#25", themeColor), "#4DFFFFFF"};
    }
}
