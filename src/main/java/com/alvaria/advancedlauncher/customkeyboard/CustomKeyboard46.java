/*
 * Paints a fixed keyboard picture as a Drawable: a flat background, green rounded key rectangles,
 * and, optionally, white key labels. Each draw maps the bounds onto a grid 100 units wide and 102
 * units tall, then lays out every key and label in those units, so the picture scales with the
 * bounds. draw recomputes the grid units first, then calls drawKeyDesign for the key shapes, then
 * getKeys for the labels if the instance was built with the flag set. One Path object is shared by
 * every shape and label and is reset before each use.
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
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


public class CustomKeyboard46 extends Drawable {
    private final Paint paint;
    private final TextPaint textPaint;
    /**
     * Shared scratch path for every key rectangle and label baseline; each block resets it before
     * building, so no shape carries over into the next.
     */
    private Path path;
    private final CornerPathEffect cornerPathEffect;
    private final Paint _paintBlur;
    private LinearGradient linearGradient;
    private final Paint paintFill;
    /**
     * Refreshed from getBounds() on every draw, so a change of bounds takes effect on the next
     * draw without any other call.
     */
    private float width;
    private float height;
    /**
     * Size of one grid unit in pixels: width/100 horizontally and height/102 vertically, set in
     * draw before any shape or label uses it.
     */
    private float borderWidth;
    private float borderHeight;
    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Reported as opaque because draw begins by filling the whole canvas with a color string that
     * carries no alpha byte.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }


    /**
     * Static and shared by every instance; the constructors read the first entry into _paintBlur,
     * and setColor replaces the whole array.
     */
    private static String[] colors = {"#26ff0000",
            "#4DFFFFFF"};

    /**
     * Holds the last value passed to setColor.
     */
    private static String themeColor = "00FF00";


    /**
     * Leaves isLoadStaticData at its default false, so draw paints only key shapes and no labels.
     */
    public CustomKeyboard46() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        cornerPathEffect = ViewUtils.styleAndCornerEffect(
                _paintBlur,
                Paint.Style.FILL,
                10
        );
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Static, so it changes state for all instances, but _paintBlur reads colors[0] only in the
     * constructors; instances built before this call keep their old color.
     */
    public static void setColor(String color){
        themeColor = color;
        colors = new String[]{ViewUtils.concat("#25",color),
                "#4DFFFFFF"};
    }

    /**
     * Draws every key as a closed rectangle in grid units, using rounded corners from
     * cornerPathEffect. It alternates two greens: the darker one for ordinary keys, the lighter
     * one for the wide side keys and the space bar. Rows span y 1–18, 22–39, 43–60, 64–81 and
     * 85–101.8, leaving 3–4 unit gaps between them.
     */
    private void drawKeyDesign(Canvas canvas) {
        // reset clears any state left by the previous draw; the needed settings are then reapplied
        // one by one.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 3f);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.parseColor("#00a367"));
        // i runs 1, 11, …, 91, which gives ten keys, each 8 units wide with 2-unit gaps. The last
        // key spans 91 to 99.
        for (int i = 1; i <= 100; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 1);
            path.lineTo(borderWidth * (i + 8), borderHeight * 1);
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
            path.lineTo(borderWidth * i, borderHeight * 39);
            path.close();
            canvas.drawPath(path, paint);
        }

        // i runs 6, 16, …, 86 (96 exceeds 90), which gives nine keys shifted half a key right of
        // the rows above.
        for (int i = 6; i <= 90; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 60);
            path.lineTo(borderWidth * i, borderHeight * 60);
            path.close();
            canvas.drawPath(path, paint);
        }


        // The wide left key of the fourth row spans 1 to 14 in the lighter color.
        paint.setColor(Color.parseColor("#00e68a"));
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth * 1, borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#00a367"));
        // i runs 16, 26, …, 76 (86 exceeds 85), which gives seven keys that fit between the two
        // wide side keys.
        for (int i = 16; i <= 85; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 81);
            path.lineTo(borderWidth * i, borderHeight * 81);
            path.close();
            canvas.drawPath(path, paint);
        }
        paint.setColor(Color.parseColor("#00e68a"));
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);



        // No color is set here; it still draws in the lighter green set before the right-hand wide
        // key of the row above. The bottom edge 101.8 stays just inside the 102-unit height.
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth * 1, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);


        paint.setColor(Color.parseColor("#00a367"));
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

        // The wide middle key spans 36 to 74, the width of four ordinary keys plus their gaps.
        paint.setColor(Color.parseColor("#00e68a"));
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#00a367"));
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 101.8f);
        path.lineTo(borderWidth * 76, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#00e68a"));
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);


    }
    /**
     * Set only by the boolean constructor; it decides whether draw adds the labels.
     */
    private boolean isLoadStaticData;


    /**
     * Draws each label on a horizontal path that spans its key's width at a fixed baseline. With
     * center alignment the text is centered on the path's midpoint, so the label sits centered
     * over its key. For example, "1" sits on the line from x 1 to 9 at y 13, centered at x 5.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // The text size is taken from the bounds height, so labels scale with the picture; the
        // same call recurs below with 6 or 10.
        ViewUtils.setScaledTextSize(
                height,
                10,
                100,
                textPaint
        );
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);


        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 13);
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
        path.moveTo(borderWidth * 1, borderHeight * 34);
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


        // The multi-letter labels use the smaller size setting. textPaint keeps its size between
        // calls, so the larger size must be restored before the next single-character labels.
        ViewUtils.setScaledTextSize(
                height,
                6,
                100,
                textPaint
        );

        // This baseline, like every label path, spans the full key width: 1 to 14 for the wide
        // side keys.
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);



        // Restores the size used for single characters before the Z–M labels.
        ViewUtils.setScaledTextSize(
                height,
                10,
                100,
                textPaint
        );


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



        ViewUtils.setScaledTextSize(
                height,
                6,
                100,
                textPaint
        );

        // The bottom-row labels use baseline 97, inside the 85–101.8 key row.
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 97);
        path.lineTo(borderWidth * 74, borderHeight * 97);
        // This path spans the wide middle key, 36 to 74, so the label is centered at x 55.
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 97);
        path.lineTo(borderWidth * 99, borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);


        // Switches back to the single-character size for the three punctuation labels that follow.
        ViewUtils.setScaledTextSize(
                height,
                10,
                100,
                textPaint
        );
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

    @Override
    public void draw(Canvas canvas) {
        // drawColor fills the entire clip region, not only the bounds rectangle.
        canvas.drawColor(Color.parseColor("#4fffbe"));
        Rect bounds = getBounds();
        this.width = bounds.width();
        this.height = bounds.height();

        // With bounds of 1000×408, borderWidth is 10 and borderHeight is 4. The first key then
        // spans pixels 10–90 by 4–72, and the bottom row ends at 407.2, inside the 408-pixel
        // height.
        borderWidth = width / 100;
        borderHeight = height / 102;
        drawKeyDesign(canvas);
        // Labels are drawn after the key shapes so the text paints on top of them.
        if(isLoadStaticData) {
            getKeys(canvas);
        }
    }

    @Override
    public boolean onLevelChange(int level) {
        // Requests a redraw on any level change and returns true to report that the picture
        // changed.
        invalidateSelf();
        return true;
    }

    /**
     * Unlike the no-arg constructor, this one builds the corner effect directly with radius 10 and
     * obtains paintFill from ViewUtils based on _paintBlur.
     */
    public CustomKeyboard46(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(10);
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(
                _paintBlur,
                Paint.Style.FILL,
                1
        );
        path = new Path();
    }
}
