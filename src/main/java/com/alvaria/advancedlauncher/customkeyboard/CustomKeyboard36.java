/*
 * Draws a static preview of a QWERTY keyboard as an Android Drawable: a light purple fill over the
 * whole bounds, five rows of darker rounded key shapes and, when the boolean constructor asks for
 * it, white key labels. Each draw call first derives a 100-unit horizontal grid and a slightly
 * compressed vertical grid from the current bounds, so every shape and label scales with the
 * drawable's size. drawKeyDesign and getKeys both read these unit sizes and share one Path,
 * resetting it before each shape. A level change only triggers a redraw.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

public class CustomKeyboard36 extends Drawable {

    private static String[] colors = {"#26ff0000", "#ffffff"};
    private static String themeColor = "00FF00";

    /**
     * Fills the background and the keys. drawKeyDesign resets it at the end, so draw must set its
     * color, style and effect again on every call before filling.
     */
    private final Paint paint;
    private final TextPaint textPaint;
    /**
     * Rounds each polygon corner with a 20-pixel radius. The radius is fixed in pixels, so it does
     * not scale with the drawable's size.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Bounds size in pixels, refreshed at the start of each draw.
     */
    private float width, height;
    /**
     * Size of one grid unit in pixels: borderWidth is a hundredth of the width and borderHeight is
     * height/102*98/100. Both are recomputed on each draw.
     */
    private float borderWidth, borderHeight;
    /**
     * Scratch path shared by both drawing methods. Every key outline and label baseline starts
     * with reset so that earlier segments are not painted again.
     */
    private Path path = new Path();
    /**
     * Set only through the boolean constructor. When false, keys are drawn without labels.
     */
    private boolean isLoadStaticData;

    /**
     * Leaves isLoadStaticData false, so this instance draws blank keys only.
     */
    public CustomKeyboard36() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        cornerPathEffect = new CornerPathEffect(20);
        path = new Path();
    }

    /**
     * Fills each key as a closed rectangle in grid units, rounded by cornerPathEffect. The rows
     * span y 1–18, 22–39, 43–60, 64–81 and 85–101.8, leaving a 4-unit gap between rows. Each
     * ordinary key is 8 units wide with a 2-unit gap to the next.
     */
    private void drawKeyDesign(Canvas canvas) {

        paint.setColor(Color.parseColor("#bf80ff"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(borderWidth/4);
        paint.setPathEffect(cornerPathEffect);

        // Ten number-row keys: i takes 1, 11, …, 91 and stops because 101 exceeds the bound,
        // giving x spans from 1–9 up to 91–99.
        for(int i=1;i<=100;i+=10) {
            path.reset();
            path.moveTo(borderWidth*i, borderHeight);
            path.lineTo(borderWidth*(i+8), borderHeight);
            path.lineTo(borderWidth*(i+8), borderHeight*18);
            path.lineTo(borderWidth*(i), borderHeight*18);
            path.close();
            canvas.drawPath(path, paint);
        }

        for(int i=1;i<=100;i+=10) {
            path.reset();
            path.moveTo(borderWidth*i, borderHeight*22);
            path.lineTo(borderWidth*(i+8), borderHeight*22);
            path.lineTo(borderWidth*(i+8), borderHeight*39);
            path.lineTo(borderWidth*(i), borderHeight*39);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Nine keys shifted half a key to the right: i runs 6, 16, …, 86.
        for(int i=6;i<=90;i+=10) {
            path.reset();
            path.moveTo(borderWidth*(i), borderHeight*43);
            path.lineTo(borderWidth*(i+8), borderHeight*43);
            path.lineTo(borderWidth*(i+8), borderHeight*60);
            path.lineTo(borderWidth*(i), borderHeight*60);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Seven keys from 16 to 76, leaving room for the two 13-unit keys at 1–14 and 86–99 drawn
        // below.
        for(int i=16;i<=85;i+=10) {
            path.reset();
            path.moveTo(borderWidth*(i), borderHeight*64);
            path.lineTo(borderWidth*(i+8), borderHeight*64);
            path.lineTo(borderWidth*(i+8), borderHeight*81);
            path.lineTo(borderWidth*(i), borderHeight*81);
            path.close();
            canvas.drawPath(path, paint);
        }

        paint.setColor(Color.parseColor("#bf80ff"));
        path.reset();
        path.moveTo(borderWidth, borderHeight*64);
        path.lineTo(borderWidth*14, borderHeight*64);
        path.lineTo(borderWidth*14, borderHeight*81);
        path.lineTo(borderWidth, borderHeight*81);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth*86, borderHeight*64);
        path.lineTo(borderWidth*99, borderHeight*64);
        path.lineTo(borderWidth*99, borderHeight*81);
        path.lineTo(borderWidth*86, borderHeight*81);
        path.close();
        canvas.drawPath(path, paint);

        // The bottom row ends at 101.8 units. With height 510, borderHeight is 4.9, so the row
        // ends at about 498.8 px and leaves roughly 11 px below it.
        paint.setColor(Color.parseColor("#bf80ff"));
        path.reset();
        path.moveTo(borderWidth, borderHeight*85);
        path.lineTo(borderWidth*14, borderHeight*85);
        path.lineTo(borderWidth*14, borderHeight*101.8f);
        path.lineTo(borderWidth, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth*16, borderHeight*85);
        path.lineTo(borderWidth*24, borderHeight*85);
        path.lineTo(borderWidth*24, borderHeight*101.8f);
        path.lineTo(borderWidth*16, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth*26, borderHeight*85);
        path.lineTo(borderWidth*34, borderHeight*85);
        path.lineTo(borderWidth*34, borderHeight*101.8f);
        path.lineTo(borderWidth*26, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, paint);

        // Spans 36–74 and is the widest key. getKeys centers SPACE on it.
        paint.setColor(Color.parseColor("#bf80ff"));
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*85);
        path.lineTo(borderWidth*74, borderHeight*85);
        path.lineTo(borderWidth*74, borderHeight*101.8f);
        path.lineTo(borderWidth*36, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#bf80ff"));
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*85);
        path.lineTo(borderWidth*84, borderHeight*85);
        path.lineTo(borderWidth*84, borderHeight*101.8f);
        path.lineTo(borderWidth*76, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth*86, borderHeight*85);
        path.lineTo(borderWidth*99, borderHeight*85);
        path.lineTo(borderWidth*99, borderHeight*101.8f);
        path.lineTo(borderWidth*86, borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, paint);


        // Clears color, style, stroke width and path effect. draw re-applies them before its next
        // background fill, so moving that fill after this call would paint it with default paint
        // settings.
        paint.reset();
    }

    /**
     * Draws labels centered on the keys laid out by drawKeyDesign. Each label sits on a horizontal
     * path spanning its key, and with center alignment and zero offsets the text is centered at
     * the path midpoint with its baseline on the path. For example, "1" uses the line from x=1 to
     * x=9 units, so it is centered at 5 with its baseline at y=13 inside the 1–18 key.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Size for single-character labels. The helper is called with 6 instead of 10 before the
        // multi-letter labels and back with 10 afterward, and each call applies to every label
        // drawn after it.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        path.moveTo(borderWidth, borderHeight*13);
        path.lineTo(borderWidth*9, borderHeight*13);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*11, borderHeight*13);
        path.lineTo(borderWidth*19, borderHeight*13);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*21, borderHeight*13);
        path.lineTo(borderWidth*29, borderHeight*13);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*31, borderHeight*13);
        path.lineTo(borderWidth*39, borderHeight*13);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*41, borderHeight*13);
        path.lineTo(borderWidth*49, borderHeight*13);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*51, borderHeight*13);
        path.lineTo(borderWidth*59, borderHeight*13);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*61, borderHeight*13);
        path.lineTo(borderWidth*69, borderHeight*13);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*71, borderHeight*13);
        path.lineTo(borderWidth*79, borderHeight*13);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*81, borderHeight*13);
        path.lineTo(borderWidth*89, borderHeight*13);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*91, borderHeight*13);
        path.lineTo(borderWidth*99, borderHeight*13);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        // The baselines at y=34, 55, 76 and 97 each sit 12 units below the top edges of rows 2 to
        // 5 (22, 43, 64, 85), matching 13 against 1 in the number row.
        path.reset();
        path.moveTo(borderWidth, borderHeight*34);
        path.lineTo(borderWidth*9, borderHeight*34);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*11, borderHeight*34);
        path.lineTo(borderWidth*19, borderHeight*34);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*21, borderHeight*34);
        path.lineTo(borderWidth*29, borderHeight*34);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*31, borderHeight*34);
        path.lineTo(borderWidth*39, borderHeight*34);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*41, borderHeight*34);
        path.lineTo(borderWidth*49, borderHeight*34);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*51, borderHeight*34);
        path.lineTo(borderWidth*59, borderHeight*34);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*61, borderHeight*34);
        path.lineTo(borderWidth*69, borderHeight*34);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*71, borderHeight*34);
        path.lineTo(borderWidth*79, borderHeight*34);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*81, borderHeight*34);
        path.lineTo(borderWidth*89, borderHeight*34);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*91, borderHeight*34);
        path.lineTo(borderWidth*99, borderHeight*34);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        // These paths start at x=6 to match the shifted third row of keys.
        path.reset();
        path.moveTo(borderWidth*6, borderHeight*55);
        path.lineTo(borderWidth*14, borderHeight*55);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*55);
        path.lineTo(borderWidth*24, borderHeight*55);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*55);
        path.lineTo(borderWidth*34, borderHeight*55);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*55);
        path.lineTo(borderWidth*44, borderHeight*55);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*46, borderHeight*55);
        path.lineTo(borderWidth*54, borderHeight*55);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*56, borderHeight*55);
        path.lineTo(borderWidth*64, borderHeight*55);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*66, borderHeight*55);
        path.lineTo(borderWidth*74, borderHeight*55);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*55);
        path.lineTo(borderWidth*84, borderHeight*55);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*55);
        path.lineTo(borderWidth*94, borderHeight*55);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // CAPS and DEL span the 13-unit keys, so they are centered at 7.5 and 92.5 units and drawn
        // with the argument-6 size.
        ViewUtils.setScaledTextSize(height,6,100,textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight*76);
        path.lineTo(borderWidth*14, borderHeight*76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*86, borderHeight*76);
        path.lineTo(borderWidth*99, borderHeight*76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Restores the single-character size for Z through M.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);

        path.reset();
        path.moveTo(borderWidth*16, borderHeight*76);
        path.lineTo(borderWidth*24, borderHeight*76);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*76);
        path.lineTo(borderWidth*34, borderHeight*76);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*76);
        path.lineTo(borderWidth*44, borderHeight*76);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*46, borderHeight*76);
        path.lineTo(borderWidth*54, borderHeight*76);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*56, borderHeight*76);
        path.lineTo(borderWidth*64, borderHeight*76);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*66, borderHeight*76);
        path.lineTo(borderWidth*74, borderHeight*76);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*76);
        path.lineTo(borderWidth*84, borderHeight*76);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height,6,100,textPaint);

        path.reset();
        path.moveTo(borderWidth, borderHeight*97);
        path.lineTo(borderWidth*14, borderHeight*97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*36, borderHeight*97);
        path.lineTo(borderWidth*74, borderHeight*97);
        // Centered at 55 units, the midpoint of the 36–74 key.
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*86, borderHeight*97);
        path.lineTo(borderWidth*99, borderHeight*97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // Restores the single-character size for the remaining symbol keys.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);

        path.reset();
        path.moveTo(borderWidth*16, borderHeight*97);
        path.lineTo(borderWidth*24, borderHeight*97);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*26, borderHeight*97);
        path.lineTo(borderWidth*34, borderHeight*97);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth*76, borderHeight*97);
        path.lineTo(borderWidth*84, borderHeight*97);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);

    }

    @Override
    public void draw(Canvas canvas) {
        // Unit sizes come from the bounds on every call, so a bounds change only needs a redraw.
        // For example, bounds of 1000x510 give borderWidth 10 and borderHeight 510/102*98/100 =
        // 4.9.
        Rect bound = getBounds();
        width = bound.width();
        height = bound.height();
        borderWidth = width / 100;
        borderHeight = (height/102)*98/100;

        // Configures the paint for the full-bounds background. drawKeyDesign then replaces the
        // color and stroke width for the keys.
        paint.setStrokeWidth(borderWidth/10);
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.parseColor("#d9b3ff"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, width, height, paint);

        // Key fills come before labels so that the text is painted on top of them.
        path.reset();
        drawKeyDesign(canvas);
        if(isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Every level change invalidates the drawable and returns true, reporting a change to the
     * framework even though draw never reads the level.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Passing true makes draw also render the key labels through getKeys.
     */
    public CustomKeyboard36(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        cornerPathEffect = new CornerPathEffect(20);
        path = new Path();
    }

    public static void setColor(String color) {
        colors = new String[]{"#25000000", "#0066ff"};
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * -1 is the value of PixelFormat.OPAQUE. draw covers the whole bounds with a color that has no
     * transparency.
     */
    @Override
    public int getOpacity() {
        return -1;
    }
}
