/*
 * Paints a static picture of a keyboard onto whatever bounds it is given: a light background, 44
 * rounded, shadowed key rectangles, and optionally a white label centred on each key. draw
 * converts the bounds into a grid of 100 horizontal units and just over 100 vertical units, and
 * stores the unit sizes in fields that drawKeyDesign and getKeys then read. Both helpers must
 * therefore run after draw has set those fields. All shapes share one scratch Path that is reset
 * before each key. Level changes trigger a redraw, while alpha and colour-filter requests are
 * ignored.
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

public class CustomKeyboard31 extends Drawable {

    /**
     * Pixel size of the bounds from the most recent draw call; both are zero until the first draw.
     */
    private float width;
    private float height;
    /**
     * Size of one grid unit in pixels, rewritten on every draw so the layout follows the current
     * bounds. Every key coordinate is a multiple of these two values.
     */
    private float borderWidth;
    private float borderHeight;

    /**
     * Static, so one array is shared by every instance, and the static setColor replaces it for
     * all of them at once.
     */
    private static String[] colors = {"#26ff0000", "#ffffff"};
    private static String themeColor = "00FF00";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Scratch path reused for every key shape and label. Each use starts with reset(), because
     * moveTo on a path that is not empty only adds a new contour, and drawPath would then paint
     * the earlier keys again.
     */
    private Path path = new Path();
    /**
     * The corner radius is a fixed 17 pixels and does not scale with the bounds, so keys on small
     * bounds look relatively rounder.
     */
    private final CornerPathEffect cornerPathEffect = new CornerPathEffect(17);
    /**
     * When false, draw paints only the key shapes and no labels.
     */
    private boolean isLoadStaticData;

    /**
     * Leaves isLoadStaticData false, so this instance draws unlabelled keys.
     */
    public CustomKeyboard31() {
        path = new Path();
    }

    /**
     * Fills five rows of key rectangles in grid units, each 8 units wide with a 2-unit gap, in one
     * colour with a drop shadow. The rows span 1 to 18, 22 to 39, 43 to 60, 64 to 81 and 85 to
     * 101.8 vertically. It reads borderWidth and borderHeight as set by draw.
     */
    private void drawKeyDesign(Canvas canvas) {
        paint.setColor(Color.parseColor("#80bfff"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setPathEffect(cornerPathEffect);
        // The shadow is offset straight down by half a unit and blurred by the same amount, so it
        // scales with the bounds. With width 1080 that is 5.4 px.
        paint.setShadowLayer(borderWidth / 2, 0, borderWidth / 2, Color.parseColor("#333333"));

        // The loop takes i = 1, 11, …, 91, giving ten keys. The last one spans units 91 to 99,
        // which leaves a 1-unit margin on both sides.
        for (int i = 1; i <= 100; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight * 18);
            path.lineTo(borderWidth * i, borderHeight * 18);
            path.close();
            canvas.drawPath(path, paint);
        }
        for (int i = 1; i <= 100; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 39);
            path.lineTo(borderWidth * (i), borderHeight * 39);
            path.close();
            canvas.drawPath(path, paint);
        }
        // The loop takes i = 6, 16, …, 86, giving nine keys shifted half a pitch (5 units) to the
        // right so the row stays centred.
        for (int i = 6; i <= 90; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 60);
            path.lineTo(borderWidth * i, borderHeight * 60);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Wide left key of the fourth row, spanning units 1 to 14. It ends one gap before the
        // first narrow key at 16.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth, borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);

        // The bound i <= 85 stops the loop at i = 76. That gives seven narrow keys, the last
        // ending at unit 84, which leaves room for the wide key at 86 to 99.
        for (int i = 16; i <= 85; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 81);
            path.lineTo(borderWidth * i, borderHeight * 81);
            path.close();
            canvas.drawPath(path, paint);
        }

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);

        // The bottom row reaches 101.8 units. Because draw scales borderHeight by 98/102, this
        // stays inside the bounds: with height 1020, 9.8 × 101.8 = 997.64 px.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 101.8f);
        path.lineTo(borderWidth * 16, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 101.8f);
        path.lineTo(borderWidth * 26, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);

        // Wide key spanning units 36 to 74, the width of four narrow slots including their gaps.
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 101.8f);
        path.lineTo(borderWidth * 76, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);

        // Clears the shadow, path effect and colour from the shared paint, so the next draw's
        // background fill starts without a shadow. draw sets the style, colour and path effect it
        // needs again on every call.
        paint.reset();
    }

    /**
     * Draws a label on each key. Each label sits on a horizontal path running from the key's left
     * edge to its right edge, at a baseline 5 units above the bottom of its row (4.8 in the last
     * row). The baselines are at 13, 34, 55, 76 and 97 units.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // The same helper is called with 10 for single-character labels and 6 for word labels.
        // textPaint is shared state, so each switch stays in force until the next call.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setTextAlign(Paint.Align.CENTER);

        // With Align.CENTER, drawTextOnPath centres the text on the midpoint of the path. For "1"
        // the path runs from unit 1 to 9, so the text is centred at unit 5, the middle of the
        // first key.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 13);
        path.lineTo(borderWidth * 9, borderHeight * 13);
        canvas.drawTextOnPath("1", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * 13);
        path.lineTo(borderWidth * 19, borderHeight * 13);
        canvas.drawTextOnPath("2", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * 13);
        path.lineTo(borderWidth * 29, borderHeight * 13);
        canvas.drawTextOnPath("3", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * 13);
        path.lineTo(borderWidth * 39, borderHeight * 13);
        canvas.drawTextOnPath("4", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * 13);
        path.lineTo(borderWidth * 49, borderHeight * 13);
        canvas.drawTextOnPath("5", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * 13);
        path.lineTo(borderWidth * 59, borderHeight * 13);
        canvas.drawTextOnPath("6", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * 13);
        path.lineTo(borderWidth * 69, borderHeight * 13);
        canvas.drawTextOnPath("7", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * 13);
        path.lineTo(borderWidth * 79, borderHeight * 13);
        canvas.drawTextOnPath("8", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * 13);
        path.lineTo(borderWidth * 89, borderHeight * 13);
        canvas.drawTextOnPath("9", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * 13);
        path.lineTo(borderWidth * 99, borderHeight * 13);
        canvas.drawTextOnPath("0", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * 34);
        path.lineTo(borderWidth * 9, borderHeight * 34);
        canvas.drawTextOnPath("Q", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * 34);
        path.lineTo(borderWidth * 19, borderHeight * 34);
        canvas.drawTextOnPath("W", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * 34);
        path.lineTo(borderWidth * 29, borderHeight * 34);
        canvas.drawTextOnPath("E", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * 34);
        path.lineTo(borderWidth * 39, borderHeight * 34);
        canvas.drawTextOnPath("R", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * 34);
        path.lineTo(borderWidth * 49, borderHeight * 34);
        canvas.drawTextOnPath("T", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * 34);
        path.lineTo(borderWidth * 59, borderHeight * 34);
        canvas.drawTextOnPath("Y", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * 34);
        path.lineTo(borderWidth * 69, borderHeight * 34);
        canvas.drawTextOnPath("U", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * 34);
        path.lineTo(borderWidth * 79, borderHeight * 34);
        canvas.drawTextOnPath("I", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * 34);
        path.lineTo(borderWidth * 89, borderHeight * 34);
        canvas.drawTextOnPath("O", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * 34);
        path.lineTo(borderWidth * 99, borderHeight * 34);
        canvas.drawTextOnPath("P", path, 0.0f, 0.0f, textPaint);

        // Third-row labels start at unit 6 to match the half-pitch shift of the keys drawn in
        // drawKeyDesign.
        path.reset();
        path.moveTo(borderWidth * 6, borderHeight * 55);
        path.lineTo(borderWidth * 14, borderHeight * 55);
        canvas.drawTextOnPath("A", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 55);
        path.lineTo(borderWidth * 24, borderHeight * 55);
        canvas.drawTextOnPath("S", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 55);
        path.lineTo(borderWidth * 34, borderHeight * 55);
        canvas.drawTextOnPath("D", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 55);
        path.lineTo(borderWidth * 44, borderHeight * 55);
        canvas.drawTextOnPath("F", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * 55);
        path.lineTo(borderWidth * 54, borderHeight * 55);
        canvas.drawTextOnPath("G", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * 55);
        path.lineTo(borderWidth * 64, borderHeight * 55);
        canvas.drawTextOnPath("H", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * 55);
        path.lineTo(borderWidth * 74, borderHeight * 55);
        canvas.drawTextOnPath("J", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 55);
        path.lineTo(borderWidth * 84, borderHeight * 55);
        canvas.drawTextOnPath("K", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 55);
        path.lineTo(borderWidth * 94, borderHeight * 55);
        canvas.drawTextOnPath("L", path, 0.0f, 0.0f, textPaint);

        // Smaller size for the multi-letter CAPS and DEL labels, which span the wide 13-unit keys.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0.0f, 0.0f, textPaint);

        // Restores the larger size before the single letters Z to M. Without it they would inherit
        // the smaller size set for CAPS and DEL.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 76);
        path.lineTo(borderWidth * 24, borderHeight * 76);
        canvas.drawTextOnPath("Z", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 76);
        path.lineTo(borderWidth * 34, borderHeight * 76);
        canvas.drawTextOnPath("X", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 76);
        path.lineTo(borderWidth * 44, borderHeight * 76);
        canvas.drawTextOnPath("C", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * 76);
        path.lineTo(borderWidth * 54, borderHeight * 76);
        canvas.drawTextOnPath("V", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * 76);
        path.lineTo(borderWidth * 64, borderHeight * 76);
        canvas.drawTextOnPath("B", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * 76);
        path.lineTo(borderWidth * 74, borderHeight * 76);
        canvas.drawTextOnPath("N", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 76);
        path.lineTo(borderWidth * 84, borderHeight * 76);
        canvas.drawTextOnPath("M", path, 0.0f, 0.0f, textPaint);

        // Switches to the smaller size again for DONE, SPACE and ENTER. The SPACE path covers the
        // full 38-unit key, so the word is centred at unit 55.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 97);
        path.lineTo(borderWidth * 74, borderHeight * 97);
        canvas.drawTextOnPath("SPACE", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 97);
        path.lineTo(borderWidth * 99, borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0.0f, 0.0f, textPaint);

        // Back to the larger size for the single symbols on the narrow bottom-row keys.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 97);
        path.lineTo(borderWidth * 24, borderHeight * 97);
        canvas.drawTextOnPath("#", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 97);
        path.lineTo(borderWidth * 34, borderHeight * 97);
        canvas.drawTextOnPath(",", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 97);
        path.lineTo(borderWidth * 84, borderHeight * 97);
        canvas.drawTextOnPath(".", path, 0.0f, 0.0f, textPaint);
    }


    @Override
    public void draw(Canvas canvas) {
        // The bounds are read on every call, so the unit sizes track any setBounds made since the
        // last draw.
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        borderWidth = width / 100;
        // One hundredth of 98/102 of the height. For example, height 1020 gives 1020 / 102 = 10,
        // then × 98 = 980, then / 100 = 9.8 px per unit.
        borderHeight = ((height / 102) * 98) / 100;

        paint.setStrokeWidth(borderWidth / 10);

        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.parseColor("#e6f2ff"));
        paint.setStyle(Paint.Style.FILL);
        // The background fills the whole bounds first, so the keys and labels painted afterwards
        // appear on top of it.
        canvas.drawRect(0, 0, width, height, paint);

        path.reset();
        drawKeyDesign(canvas);
        // Labels come after the keys so they are painted over them.
        if (isLoadStaticData) getKeys(canvas);
    }

    /**
     * An empty body, so alpha changes have no effect on what is drawn.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * OPAQUE matches draw, which fills the entire bounds with a colour whose alpha is fully
     * opaque.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Static, and it assigns a fixed two-entry array to the shared colors field whatever string is
     * passed. The parameter shadows the static themeColor field, which stays unchanged.
     */
    public static void setColor(String themeColor) {
        colors = new String[]{"#25000000", "#0066ff"};
    }

    /**
     * Any level change asks the host to redraw through invalidateSelf, and returning true reports
     * that the appearance may have changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Passing true makes draw call getKeys after the key shapes, so the keys get their labels.
     */
    public CustomKeyboard31(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        path = new Path();
    }

}
