/*
 * Paints a full QWERTY keyboard picture as an Android Drawable. draw() fills the canvas with dark
 * gray, measures the current bounds into a grid of 100 horizontal units and about 102 vertical
 * units, then calls drawKeyDesign() to outline the keys. Only when the constructor flag is true
 * does it also call getKeys() to write the labels on top. Both helpers share one Path, which each
 * key resets and rebuilds, and they read the unit sizes that draw() stores in fields, so they are
 * only valid when called from draw() after those fields are set. Alpha and color filters are
 * ignored and the drawable reports itself opaque.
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

public class CustomKeyboard39 extends Drawable {
    private static String[] colors = {"#26ff0000","#ffffff"};
    private final Paint paint;
    private final Paint strokePaint;
    /**
     * Rounds the square corners of each key outline with a 17-pixel radius; it is set on both
     * paints.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Bounds size in pixels, refreshed at the start of every draw(); height also feeds the label
     * text size.
     */
    private float width;
    private float height;
    private static String themeColor = "00FF00";

    private final TextPaint textPaint;

    /**
     * One grid unit in pixels. Horizontally the bounds hold 100 units; vertically a unit is
     * height/102 scaled by 0.98, so 510 px of height gives 510/102*98/100 = 4.9 px.
     */
    private float borderWidth;
    private float borderHeight;

    /**
     * Scratch path reused for every key outline and every label baseline; each use starts with
     * reset() so no segment leaks into the next shape.
     */
    private Path path;
    /**
     * When false, only blank key outlines are drawn; the no-argument constructor leaves it false.
     */
    private boolean isLoadStaticData;

    /**
     * Builds anti-aliased paints and leaves labels off.
     */
    public CustomKeyboard39() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        this.cornerPathEffect = new CornerPathEffect(17);
        path = new Path();
    }

    /**
     * Same setup, but a true flag makes draw() add the key labels.
     */
    public CustomKeyboard39(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        this.cornerPathEffect = new CornerPathEffect(17);
        path = new Path();
    }

    public static void setColor(String color){
        colors = new String[] { "#25000000", "#0066ff" };;
    }

    /**
     * Any level change schedules a redraw and returns true to tell the framework the drawable
     * changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Draws each label by laying a horizontal path across its key's width at the row's baseline
     * and drawing the text centered along it. Example: key 1 spans units 1 to 9, so with 10 px
     * units the path runs from 10 to 90 px and the text centers at 50 px, on a baseline at 13
     * units inside the row's 1 to 18 band. Each label uses whichever text size the last ViewUtils
     * call set, so the order of the size changes below decides every label's size.
     */
    private void getKeys(final Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Size is derived from the full bounds height through ViewUtils; single-character keys use
        // the arguments 10 and 100.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        // White labels over the dark gray keys.
        textPaint.setColor(Color.parseColor("#ffffff"));
        // CENTER alignment makes drawTextOnPath center the text on the path length instead of
        // starting it at the path's origin.
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        // Zero offsets put the baseline exactly on the path. Row baselines step by 21 units: 13,
        // 34, 55, 76, 97.
        path.moveTo(borderWidth,13 * borderHeight);
        path.lineTo(9 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("1", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(11 * borderWidth,13 * borderHeight);
        path.lineTo(19 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("2", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(21 * borderWidth,13 * borderHeight);
        path.lineTo(29 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("3", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(31 * borderWidth,13 * borderHeight);
        path.lineTo(39 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("4", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(41 * borderWidth,13 * borderHeight);
        path.lineTo(49 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("5", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(51 * borderWidth,13 * borderHeight);
        path.lineTo(59 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("6", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(61 * borderWidth,13 * borderHeight);
        path.lineTo(69 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("7", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(71 * borderWidth,13 * borderHeight);
        path.lineTo(79 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("8", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(81 * borderWidth,13 * borderHeight);
        path.lineTo(89 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("9", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(91 * borderWidth,13 * borderHeight);
        path.lineTo(99 * borderWidth, 13 * borderHeight);
        canvas.drawTextOnPath("0", path, 0.0f, 0.0f, textPaint);

        //second row q p
        path.reset();
        // The Q to P row reuses the digit columns, each key 8 units wide at a 10-unit pitch.
        path.moveTo(borderWidth,34 * borderHeight);
        path.lineTo(9 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("Q", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(11 * borderWidth,34 * borderHeight);
        path.lineTo(19 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("W", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(21 * borderWidth,34 * borderHeight);
        path.lineTo(29 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("E", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(31 * borderWidth,34 * borderHeight);
        path.lineTo(39 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("R", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(41 * borderWidth,34 * borderHeight);
        path.lineTo(49 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("T", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(51 * borderWidth,34 * borderHeight);
        path.lineTo(59 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("Y", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(61 * borderWidth, 34 * borderHeight);
        path.lineTo(69 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("U", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(71 * borderWidth,34 * borderHeight);
        path.lineTo(79 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("I", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(81 * borderWidth,34 * borderHeight);
        path.lineTo(89 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("O", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(91 * borderWidth,34 * borderHeight);
        path.lineTo(99 * borderWidth, 34 * borderHeight);
        canvas.drawTextOnPath("P", path, 0.0f, 0.0f, textPaint);

        path.reset();
        // The home row is shifted half a key to the right, starting at unit 6, to match the nine
        // offset outlines in drawKeyDesign.
        path.moveTo(6 * borderWidth,55 * borderHeight);
        path.lineTo(14 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("A", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(16 * borderWidth,55 * borderHeight);
        path.lineTo(24 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("S", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(26 * borderWidth,55 * borderHeight);
        path.lineTo(34 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("D", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(36 * borderWidth,55 * borderHeight);
        path.lineTo(44 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("F", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(46 * borderWidth,55 * borderHeight);
        path.lineTo(54 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("G", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(56 * borderWidth,55 * borderHeight);
        path.lineTo(64 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("H", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(66 * borderWidth,55 * borderHeight);
        path.lineTo(74 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("J", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(76 * borderWidth,55 * borderHeight);
        path.lineTo(84 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("K", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(86 * borderWidth,55 * borderHeight);
        path.lineTo(94 * borderWidth, 55 * borderHeight);
        canvas.drawTextOnPath("L", path, 0.0f, 0.0f, textPaint);

        // The wider CAPS and DEL keys span 13 units and get the 6 size setting; the next block
        // restores 10 before the single letters.
        ViewUtils.setScaledTextSize(height,6,100,textPaint);
        path.reset();
        path.moveTo(borderWidth,76 * borderHeight);
        path.lineTo(14 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("CAPS", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(86 * borderWidth,76 * borderHeight);
        path.lineTo(99 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("DEL", path, 0.0f, 0.0f, textPaint);

        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        path.reset();
        path.moveTo(16 * borderWidth,76 * borderHeight);
        path.lineTo(24 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("Z", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(26 * borderWidth,76 * borderHeight);
        path.lineTo(34 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("X", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(36 * borderWidth,76 * borderHeight);
        path.lineTo(44 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("C", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(46 * borderWidth,76 * borderHeight);
        path.lineTo(54 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("V", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(56 * borderWidth,76 * borderHeight);
        path.lineTo(64 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("B", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(66 * borderWidth,76 * borderHeight);
        path.lineTo(74 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("N", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(76 * borderWidth,76 * borderHeight);
        path.lineTo(84 * borderWidth, 76 * borderHeight);
        canvas.drawTextOnPath("M", path, 0.0f, 0.0f, textPaint);

        // DONE, SPACE (38 units wide, from 36 to 74) and ENTER use the 6 setting; the size is
        // restored to 10 before the punctuation keys.
        ViewUtils.setScaledTextSize(height,6,100,textPaint);
        path.reset();
        path.moveTo(borderWidth,97 * borderHeight);
        path.lineTo(14 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("DONE", path, 0.0f, 0.0f,textPaint);

        path.reset();
        path.moveTo(36 * borderWidth,97 * borderHeight);
        path.lineTo(74 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("SPACE", path, 0.0f, 0.0f,textPaint);

        path.reset();
        path.moveTo(86 * borderWidth,97 * borderHeight);
        path.lineTo(99 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath("ENTER", path, 0.0f, 0.0f,textPaint);

        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        path.reset();
        path.moveTo(16 * borderWidth,97 * borderHeight);
        path.lineTo(24 * borderWidth, 97 * borderHeight);
        // # and , fill the two small keys left of the space key, and . fills the one to its right.
        canvas.drawTextOnPath("#", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(26 * borderWidth,97 * borderHeight);
        path.lineTo(34 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(",", path, 0.0f, 0.0f, textPaint);

        path.reset();
        path.moveTo(76 * borderWidth,97 * borderHeight);
        path.lineTo(84 * borderWidth, 97 * borderHeight);
        canvas.drawTextOnPath(".", path, 0.0f, 0.0f, textPaint);
    }

    /**
     * Outlines every key as a closed rectangle in grid units, stroked in the same gray as the
     * background, so the keys stand out mainly through the black shadow offset half a unit down
     * and right. Keys are 8 units wide with 2-unit gaps. Rows are 17 units tall (the last one
     * 16.8) with 4-unit gaps between them: 1-18, 22-39, 43-60, 64-81 and 85-101.8.
     */
    private void drawKeyDesign(final Canvas canvas) {
        paint.setColor(Color.parseColor("#4d4d4d"));
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is half a unit; the shadow blur radius is a third of a unit.
        paint.setStrokeWidth(borderWidth / 2);
        paint.setPathEffect(cornerPathEffect);
        paint.setShadowLayer(borderWidth / 3, borderWidth / 2, borderWidth / 2, Color.parseColor("#000000"));

        strokePaint.setStrokeWidth(borderWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(cornerPathEffect);
        strokePaint.setColor(Color.parseColor("#000000"));

        //first row
        for(int i = 1; i <= 100; i+=10) {
            // i takes 1, 11, ..., 91, giving ten keys, because 101 fails the test. Each key spans
            // i to i+8, so the last one ends at unit 99.
            path.reset();
            path.moveTo(borderWidth * i, borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight);
            path.lineTo(borderWidth * (i + 8), 18 * borderHeight);
            path.lineTo(borderWidth * i, 18 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);
        }
        //second row
        for(int i = 1; i <= 100; i+=10) {
            path.reset();
            path.moveTo(borderWidth * i, 22 * borderHeight);
            path.lineTo(borderWidth * (i + 8), 22 * borderHeight);
            path.lineTo(borderWidth * (i + 8), 39 * borderHeight);
            path.lineTo(borderWidth * i, 39 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);
        }
        //third row
        for(int i = 6; i <= 90; i+=10) {
            // i takes 6, 16, ..., 86, giving nine keys, because 96 exceeds 90; the row ends at
            // unit 94, matching the L label.
            path.reset();
            path.moveTo(borderWidth * i, 43 * borderHeight);
            path.lineTo(borderWidth * (i + 8), 43 * borderHeight);
            path.lineTo(borderWidth * (i + 8), 60 * borderHeight);
            path.lineTo(borderWidth * i, 60 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);
        }
        //4th row
        path.reset();
        // CAPS key, 13 units wide, from 1 to 14.
        path.moveTo(borderWidth, 64 * borderHeight);
        path.lineTo(borderWidth * 14, 64 * borderHeight);
        path.lineTo(borderWidth * 14, 81 * borderHeight);
        path.lineTo(borderWidth, 81 * borderHeight);
        path.close();
        canvas.drawPath(path, paint);
        for(int i = 16; i <= 85; i+=10) {
            // i takes 16 through 76, giving the seven letter keys Z to M ending at unit 84. The
            // next value, 86, exceeds 85, so that slot is left to the wider DEL key drawn next.
            path.reset();
            path.moveTo(borderWidth * i, 64 *borderHeight);
            path.lineTo(borderWidth * (i + 8), 64 * borderHeight);
            path.lineTo(borderWidth * (i + 8), 81 * borderHeight);
            path.lineTo(borderWidth * i, 81 * borderHeight);
            path.close();
            canvas.drawPath(path, paint);
        }
        path.reset();
        path.moveTo(borderWidth * 86, 64 * borderHeight);
        path.lineTo(borderWidth * 99, 64 * borderHeight);
        path.lineTo(borderWidth * 99, 81 * borderHeight);
        path.lineTo(borderWidth * 86, 81 * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        //5th row
        path.reset();
        // Bottom row keys span 1-14, 16-24, 26-34, a 38-unit space key at 36-74, then 76-84 and
        // 86-99. Its lower edge at 101.8 units is 101.8*0.98/102, about 97.8% of the height, so it
        // stays inside the bounds.
        path.moveTo(borderWidth, 85 * borderHeight);
        path.lineTo(borderWidth * 14, 85 * borderHeight);
        path.lineTo(borderWidth * 14, 101.8f * borderHeight);
        path.lineTo(borderWidth, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 16, 85 * borderHeight);
        path.lineTo(borderWidth * 24, 85 * borderHeight);
        path.lineTo(borderWidth * 24, 101.8f * borderHeight);
        path.lineTo(borderWidth * 16, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 26, 85 * borderHeight);
        path.lineTo(borderWidth * 34, 85 * borderHeight);
        path.lineTo(borderWidth * 34, 101.8f * borderHeight);
        path.lineTo(borderWidth * 26, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 36, 85 * borderHeight);
        path.lineTo(borderWidth * 74, 85 * borderHeight);
        path.lineTo(borderWidth * 74, 101.8f * borderHeight);
        path.lineTo(borderWidth * 36, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 76, 85 * borderHeight);
        path.lineTo(borderWidth * 84, 85 * borderHeight);
        path.lineTo(borderWidth * 84, 101.8f * borderHeight);
        path.lineTo(borderWidth * 76, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 86, 85 * borderHeight);
        path.lineTo(borderWidth * 99, 85 * borderHeight);
        path.lineTo(borderWidth * 99, 101.8f * borderHeight);
        path.lineTo(borderWidth * 86, 101.8f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        // Clears the style, stroke, path effect and shadow; every call reapplies them at the top,
        // so nothing carries into the next frame.
        paint.reset();
    }

    /**
     * Recomputes sizes from getBounds() on every call, so a bounds change needs no extra handling.
     * The steps run in painting order: background, then outlines, then labels over them.
     */
    @Override
    public void draw(final Canvas canvas) {
        // drawColor fills the whole clip, not only the bounds, with the same gray used for the key
        // strokes.
        canvas.drawColor(Color.parseColor("#4d4d4d"));

        final Rect r = getBounds();
        width = r.width();
        height = r.height();
        borderWidth = width / 100.0F;
        // The vertical unit is the height over 102, times 0.98. For example, 1000x510 bounds give
        // a borderWidth of 10 and a borderHeight of 4.9, so the bottom row ends near 499 px.
        borderHeight = height / 102.0F * 98 / 100.0F;
        drawKeyDesign(canvas);
        // Labels need the unit sizes just computed, so this call must stay after the assignments
        // above.
        if(isLoadStaticData)
        getKeys(canvas);
    }

    /**
     * Alpha is ignored; drawing always uses the fixed colors.
     */
    @Override
    public void setAlpha(final int alpha) {
    }

    /**
     * Color filters are ignored as well.
     */
    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
    }

    /**
     * Reported as opaque, which matches draw() painting a solid background over the whole clip.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
