/*
 * Paints a themed, resolution-independent keyboard picture as a Drawable, with no key handling.
 * draw reads the current bounds into unit sizes: borderWidth is one hundredth of the width and
 * borderHeight is one hundred-and-second of the height. It then paints a black background, a grid,
 * glowing dots and accent shapes, and calls drawKeyDesign for the key outlines. When the instance
 * was built with the flag set, it also calls getKeys to write the labels. The three painting
 * methods share the paints, the reusable Path, and the unit fields that draw computes first.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


import shapes.PathBuilder;

public class CustomKeyboard21 extends Drawable {
    /**
     * Static and so shared by every instance. Entry 0 tints the grid and the dot halos, and entry
     * 1 fills the dots; setColor replaces entry 0.
     */
    private static String[] colors = new String[]{"#26ff0000", "#4DFFFFFF"};
    /**
     * Stored as hex digits with no leading '#'. Each use prepends a '#' prefix before the colour
     * is applied, so values passed to setColor should follow the same form.
     */
    private static String themeColor = "00FF00";
    private float width, height;
    /**
     * Unit sizes that every coordinate is scaled by. Example: bounds of 1000x510 give borderWidth
     * 10 and borderHeight 5, so key centre x = 5 * borderWidth lands at pixel 50.
     */
    private float borderWidth, borderHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    /**
     * Gets its colour once, in the constructor, from colors[0]. A later setColor does not recolour
     * the halos of an existing instance.
     */
    private final Paint _paintBlur;
    /**
     * Rebuilt by every build call, so its path is copied onto the canvas right after each build,
     * before the next build overwrites it.
     */
    private final PathBuilder drawMyShape;
    /**
     * The corner radius is a fixed 15 pixels, whatever the bounds, so it rounds the key rectangles
     * by the same amount at any size.
     */
    private final CornerPathEffect cornerPathEffect = new CornerPathEffect(15);
    private Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Decides whether draw also writes the key labels through getKeys. The no-argument constructor
     * leaves it false.
     */
    private boolean isLoadStaticData;

    /**
     * Affects later draws of every instance, because both fields are static. The grid colour and
     * the accent strokes pick up the change on the next draw; the halo paint of already-built
     * instances keeps its old colour.
     */
    public static void setColor(String _themeColor) {
        themeColor = _themeColor;
        colors = new String[]{ViewUtils.concat("#25", _themeColor), "#4DFFFFFF"};
    }

    /**
     * Builds an instance that draws only the outlines and decorations, with no labels.
     */
    public CustomKeyboard21() {
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        _paintBlur.setStyle(Paint.Style.FILL);
        drawMyShape = new PathBuilder();
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * The same setup as the no-argument constructor, but the flag controls whether draw adds the
     * key labels.
     */
    public CustomKeyboard21(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        _paintBlur.setStyle(Paint.Style.FILL);
        drawMyShape = new PathBuilder();
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        // Fills with opaque black first, which matches getOpacity reporting OPAQUE.
        canvas.drawColor(Color.BLACK);
        Rect r = getBounds();
        // Re-read on every draw, so the picture follows bounds changes without any extra callback.
        width = r.width();
        height = r.height();
        float h = 100f;
        float w = 100f;
        // The divisors give 100 horizontal units and 102 vertical units. The layout uses vertical
        // positions up to 101.8 units, so the bottom row stays inside the bounds.
        borderWidth = width / w;
        borderHeight = height / (h + 2);
        // Reset is needed because drawKeyDesign leaves this paint with a thicker stroke, the theme
        // colour and a corner effect from the previous frame.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));
        // The grid spacing uses borderWidth for both directions, so the cells are square even when
        // the bounds are not.
        float shift = borderWidth;
        // background grid
        path.reset();
        // Draws 40 horizontal lines at y = 0, 1, ..., 39 units of borderWidth. With borderWidth 10
        // that is 0 to 390 pixels.
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, i * shift);
            path.lineTo(width, i * shift);
            canvas.drawPath(path, paint);
        }
        // Draws 60 vertical lines at x = 0 to 59 units of borderWidth, each running the full
        // height.
        for (int j = 0; j < 60; j++) {
            path.reset();
            path.moveTo(j * shift, 0);
            path.lineTo(j * shift, height);
            canvas.drawPath(path, paint);
        }

        float x1 = 7 * borderWidth;
        float y1 = 10 * borderWidth;
        // Each dot is painted twice: a quarter-unit halo in colors[0], then a half-unit disc in
        // the semi-transparent colors[1] over it, so the halo tint shows through.
        canvas.drawCircle(x1, y1, borderWidth / 4, _paintBlur);
        canvas.drawCircle(x1, y1, borderWidth / 2, paintFill);

        float x2 = 5 * borderWidth;
        float y2 = 20 * borderWidth;
        canvas.drawCircle(x2, y2, borderWidth / 4, _paintBlur);
        canvas.drawCircle(x2, y2, borderWidth / 2, paintFill);

        // This dot is centred at x = 20 units (reusing y2) and y = 3 units.
        float y3 = 3 * borderWidth;
        canvas.drawCircle(y2, y3, borderWidth / 4, _paintBlur);
        canvas.drawCircle(y2, y3, borderWidth / 2, paintFill);

        float x4 = 32 * borderWidth;
        float y4 = 13 * borderWidth;
        canvas.drawCircle(x4, y4, borderWidth / 4, _paintBlur);
        canvas.drawCircle(x4, y4, borderWidth / 2, paintFill);

        float x5 = 39 * borderWidth;
        float y5 = 29 * borderWidth;
        canvas.drawCircle(x5, y5, borderWidth / 4, _paintBlur);
        canvas.drawCircle(x5, y5, borderWidth / 2, paintFill);

        float x6 = 24 * borderWidth;
        float y6 = 17 * borderWidth;
        canvas.drawCircle(x6, y6, borderWidth / 4, _paintBlur);
        canvas.drawCircle(x6, y6, borderWidth / 2, paintFill);

        float x7 = 14 * borderWidth;
        float y7 = 25 * borderWidth;
        canvas.drawCircle(x7, y7, borderWidth / 4, _paintBlur);
        canvas.drawCircle(x7, y7, borderWidth / 2, paintFill);

        float x8 = 37 * borderWidth;
        float y8 = 11 * borderWidth;
        canvas.drawCircle(x8, y8, borderWidth / 4, _paintBlur);
        canvas.drawCircle(x8, y8, borderWidth / 2, paintFill);

        float x9 = 42 * borderWidth;
        float y9 = 22 * borderWidth;
        canvas.drawCircle(x9, y9, borderWidth / 4, _paintBlur);
        canvas.drawCircle(x9, y9, borderWidth / 2, paintFill);

        float x10 = 48 * borderWidth;
        float y10 = 15 * borderWidth;
        canvas.drawCircle(x10, y10, borderWidth / 4, _paintBlur);
        canvas.drawCircle(x10, y10, borderWidth / 2, paintFill);

        // This dot uses larger radii, half and three-quarter units, and shares its y of 15 units
        // with the previous dot.
        float x11 = 19 * borderWidth;
        float y11 = y10;
        canvas.drawCircle(x11, y11, borderWidth / 2, _paintBlur);
        canvas.drawCircle(x11, y11, 3 * borderWidth / 4, paintFill);

        // Stays in STROKE style from the setup above, because paint is not reset here.
        paint.setStrokeWidth(borderWidth / 6);
        // Receives a "#35" prefix, the theme colour and this paint. The shapes below are drawn
        // with this paint, right after their paths are built.
        PathBuilder shape = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        // Each call reuses earlier coordinates. This one builds at (14, 15) units with size x2 = 5
        // units. The following calls use (22, 20), (14, 25) and (22, 10).
        shape.build(x7, y10, x2, 6);
        canvas.drawPath(shape.path, paint);
        shape.build(y9, y2, x2, 6);
        canvas.drawPath(shape.path, paint);
        shape.build(x7, y7, x2, 6);
        canvas.drawPath(shape.path, paint);
        shape.build(y9, y1, x2, 6);
        canvas.drawPath(shape.path, paint);

        // Runs after the background, so the outlines are painted over the grid and dots. Labels
        // come last so the text sits on top.
        drawKeyDesign(canvas);
        if (isLoadStaticData)
            getKeys(canvas);
    }

    /**
     * Depends on borderWidth and borderHeight being set by draw beforehand; it is only called from
     * draw. Shapes come from drawMyShape and the rectangles from the shared path, each drawn
     * straight after it is built.
     */
    private void drawKeyDesign(Canvas canvas) {
        // Resets the paint so the grid's thinner stroke does not carry over into the key outlines.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.STROKE);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        // i runs 1, 11, ..., 91, giving 10 keys centred at x = 5, 15, ..., 95 units. Row y centres
        // are 9.5, 30.5 and 51.5 height units.
        for (int i = 1; i <= 100; i += 10) {
            drawMyShape.build(borderWidth * (i + 4), 19 * borderHeight / 2, 8 * borderHeight, 6);
            canvas.drawPath(drawMyShape.path, paint);
        }
        for (int i = 1; i <= 100; i += 10) {
            drawMyShape.build(borderWidth * (i + 4), 61 * borderHeight / 2, 8 * borderHeight, 6);
            canvas.drawPath(drawMyShape.path, paint);
        }
        // i runs 6, 16, ..., 86, giving 9 keys centred at x = 10 to 90 units. This offsets the row
        // by half a key.
        for (int i = 6; i <= 90; i += 10) {
            drawMyShape.build(borderWidth * (i + 4), 103 * borderHeight / 2, 8 * borderHeight, 6);
            canvas.drawPath(drawMyShape.path, paint);
        }
        path.reset();
        // The left wide key spans 1 to 14 width units and 64 to 81 height units.
        path.moveTo(borderWidth, 64 * borderHeight);
        path.lineTo(borderWidth * 14, 64 * borderHeight);
        path.lineTo(borderWidth * 14, 81 * borderHeight);
        path.lineTo(borderWidth, 81 * borderHeight);
        path.close();
        // The effect is set only after the key shapes above are drawn, so it rounds this rectangle
        // and not them.
        paint.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);

        // Reset clears the corner effect again, so the next row of shapes is drawn without
        // rounding.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.STROKE);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        // i runs 16, 26, ..., 76, giving 7 keys centred at x = 20 to 80 units and y = 72.5 height
        // units, between the two wide keys.
        for (int i = 16; i <= 85; i += 10) {
            drawMyShape.build(borderWidth * (i + 4), 145 * borderHeight / 2, 8 * borderHeight, 6);
            canvas.drawPath(drawMyShape.path, paint);
        }
        path.reset();
        path.moveTo(borderWidth * 86, 64 * borderHeight);
        path.lineTo(borderWidth * 99, 64 * borderHeight);
        path.lineTo(borderWidth * 99, 81 * borderHeight);
        path.lineTo(borderWidth * 86, 81 * borderHeight);
        path.close();
        paint.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);

        // No reset comes before this rectangle, so it keeps the corner effect set just above. It
        // spans 1 to 14 width units and 85 to 101.8 height units.
        path.reset();
        path.moveTo(borderWidth, 85 * borderHeight);
        path.lineTo(borderWidth * 14, 85 * borderHeight);
        path.lineTo(borderWidth * 14, 101.8f * borderHeight);
        path.lineTo(borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        // Reset again so the two bottom-row shapes below are not rounded.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.STROKE);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        float radius = 4f;
        // With radius 4 the centres work out to x = 20 and 30 width units, at y = 93.4 height
        // units. This matches the 20 and 30 unit label positions in getKeys.
        drawMyShape.build(radius * 5 * borderWidth, 186.8f * borderHeight / 2, 8 * borderHeight, 6);
        canvas.drawPath(drawMyShape.path, paint);
        drawMyShape.build(radius * 7.5f * borderWidth, 186.8f * borderHeight / 2, 8 * borderHeight, 6);
        canvas.drawPath(drawMyShape.path, paint);

        // The widest rectangle spans 36 to 74 width units in the bottom row.
        path.reset();
        path.moveTo(borderWidth * 36, 85 * borderHeight);
        path.lineTo(borderWidth * 74, 85 * borderHeight);
        path.lineTo(borderWidth * 74, 101.8f * borderHeight);
        path.lineTo(borderWidth * 36, 101.8f * borderHeight);
        path.close();
        paint.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.STROKE);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        // 4 * 20 gives a centre at x = 80 width units, followed by the rounded right key at 86 to
        // 99 units.
        drawMyShape.build(radius * 20 * borderWidth, 186.8f * borderHeight / 2, 8 * borderHeight, 6);
        canvas.drawPath(drawMyShape.path, paint);
        path.reset();
        path.moveTo(borderWidth * 86, 85 * borderHeight);
        path.lineTo(borderWidth * 99, 85 * borderHeight);
        path.lineTo(borderWidth * 99, 101.8f * borderHeight);
        path.lineTo(borderWidth * 86, 101.8f * borderHeight);
        path.close();
        paint.setPathEffect(cornerPathEffect);
        canvas.drawPath(path, paint);
    }

    /**
     * Writes each label with drawTextOnPath on a horizontal segment. With CENTER alignment the
     * text is centred along the segment's length, so each segment's midpoint matches a key centre
     * from drawKeyDesign. Example: "1" runs from 1 to 9 units, centring at 5 units.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // The text size is set from the current height by ViewUtils. Later calls switch between
        // the 10 and 6 arguments, so the order of the blocks decides each label's size.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        // The baselines sit at 13, 34, 55, 76 and 97 height units. Each is 3.5 units below the
        // matching key-shape centre at 9.5, 30.5, 51.5, 72.5 and 93.4.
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

        // This row starts at 6 units, centring "A" at 10, to match the half-key offset of the
        // nine-key row.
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

        // The 6 variant is used for word labels, and the size is switched back to 10 before the
        // single-character keys Z to M.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // This must come before "Z", or the letters would inherit the word-label size set just
        // above.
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

        // The bottom row switches to the word size for DONE, SPACE and ENTER. Their segments span
        // the full rectangles, for example 36 to 74 units for SPACE, centring it at 55.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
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

        // The size is restored before the remaining single-character keys, whose centres of 20, 30
        // and 80 units match the bottom-row shapes.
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
     * Left empty, so alpha requests have no visible effect on the drawing.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    /**
     * Left empty, so any colour filter passed in is ignored.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Declared opaque, consistent with draw filling black before anything else.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Every level change requests a redraw and reports a change, even though draw never reads the
     * level.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }
}
