/*
 * Paints a static preview of a five-row keyboard as an Android Drawable, scaled to whatever bounds
 * it is given. draw recomputes a grid unit from the bounds, fills a dark background, fills one
 * rounded key in the bottom-right corner, and then writes every key label if the instance was
 * built with true. The helpers read the unit fields that draw sets and reuse one Path and two
 * paints, so they only work when called from draw after those fields are set. setColor changes
 * static state that every instance reads, and a level change forces a redraw.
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


/*
Keyboard Layout
1 2 3 4 5 6 7 8 9 0
Q W E R T Y U I O P
A S D F G H J K L
CAPS Z X C V B N M DEL
DONE # , SPACE . ENTER
*/
public class CustomKeyboard35 extends Drawable {
    private final Paint paint;

    /**
     * width and height hold the current bounds in pixels. borderWidth and borderHeight are one
     * grid unit, so key positions are written as multiples of these; draw recomputes all four on
     * each pass.
     */
    private float width, height, borderWidth, borderHeight;
    /**
     * Static, so a setColor call changes the stroke color for every instance on its next draw.
     */
    private static String[] colors = new String[]{"#26ff0000", "#4DFFFFFF"};
    private static String themeColor = "00FF00";
    private final TextPaint textPaint;
    /**
     * Scratch path shared by the key shape and every label; each user resets it before adding
     * points.
     */
    private Path path;
    /**
     * Corner radius of 15 pixels, the same at every size, so rounding looks larger on small
     * bounds.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Only true through the boolean constructor; when false, draw skips the labels and paints just
     * the background and the highlighted key.
     */
    private boolean isLoadStaticData;

    /**
     * Leaves isLoadStaticData false, so this instance draws no labels.
     */
    public CustomKeyboard35() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

        path = new Path();
        cornerPathEffect = new CornerPathEffect(15);
    }

    /**
     * Sets its own stroke width, fill style, path effect and color before drawing, so the filled
     * key does not depend on the paint state draw leaves behind. The rectangle spans 86 to 99
     * units across and 85 to 101.8 units down, the cell the ENTER label uses. For example, with
     * 1000 pixel wide bounds the unit is 10, so the key runs from x 860 to 990.
     */
    private void drawKeyDesign(Canvas canvas) {

        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        // draw calls paint.reset(), which clears any path effect, so the rounding has to be set
        // again on every pass.
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.parseColor("#66ffe0"));

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Each label is drawn on a short horizontal segment with center alignment, so the text centers
     * on the segment's midpoint and sits on its baseline. Rows sit 21 units apart, at 13, 34, 55,
     * 76 and 97. Keys are 10 units apart, and the home row is shifted 5 units right. For example,
     * "1" runs from 1 to 9 units, so with a 10 pixel unit it is centered at x 50.
     */
    private void getKeys(Canvas canvas) {

        textPaint.setStyle(Paint.Style.FILL);
        // The text size comes from the bounds height, so labels scale with the drawable. This
        // group uses the 9 argument; multi-letter labels below switch to 6.
        ViewUtils.setScaledTextSize(height, 9, 100, textPaint);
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

        // FOR CAPS AND DEL
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        // DEL spans 86 to 99 units, matching the CAPS width on the left instead of the 8 unit
        // single-key width.
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // FOR ZXCV
        ViewUtils.setScaledTextSize(height, 9, 100, textPaint);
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

        // FOR DONE AND ENTER
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 97);
        // SPACE spans 36 to 74 units, so its text centers at 55 units, the middle of the wide key.
        path.lineTo(borderWidth * 74, borderHeight * 97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 97);
        path.lineTo(borderWidth * 99, borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 9, 100, textPaint);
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
     * Replaces colors[0] by passing "#25" and the given value to ViewUtils.concat. draw feeds
     * colors[0] to Color.parseColor, which throws IllegalArgumentException on a string it cannot
     * parse, so a bad value only fails at the next draw.
     */
    public static void setColor(String color) {
        CustomKeyboard35.themeColor = color;
        colors = new String[]{ViewUtils.concat("#25", color), "#4DFFFFFF"};
    }

    @Override
    public void draw(Canvas canvas) {

        // drawColor fills the whole clip with an opaque color, which is what lets getOpacity
        // report OPAQUE.
        canvas.drawColor(Color.parseColor("#1f2e2e"));

        final Rect bounds = getBounds();

        width = bounds.width();
        height = bounds.height();
        // One unit is a hundredth of the width, so x multiples from 1 to 99 stay inside the
        // bounds.
        borderWidth = width / 100;
        // The height is split into about 103 units instead of 100, so the bottom key's 101.8 unit
        // edge still fits. For example, a height of 204 gives 204 / 102 * 99 / 100 = 1.98, which
        // puts that edge at about 201.6 pixels.
        borderHeight = height / 102 * 99 / 100;

        // Resetting clears state left from the previous pass before this pass sets up the paint.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        drawKeyDesign(canvas);
        // Labels are drawn after the key shape, so text on the filled key appears on top of it.
        if (isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * invalidateSelf asks the host to call draw again. Returning true reports that the level
     * change altered the drawable's appearance.
     */
    @Override
    public boolean onLevelChange(final int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(final int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Same setup as the no-argument constructor, but it lets the caller choose whether labels are
     * drawn.
     */
    public CustomKeyboard35(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);

        path = new Path();
        cornerPathEffect = new CornerPathEffect(15);
    }

    /**
     * Matches the opaque background fill in draw, so views behind this drawable do not need to be
     * painted.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
