/*
 * Paints a stylized on-screen keyboard as a Drawable and scales every shape to the current bounds.
 * draw fills the canvas black and sets grid units from the bounds, 100 across and 102 down. It
 * then scatters small circles and four PathBuilder outlines in the upper left and calls
 * drawKeyDesign for five rows of chamfered key shapes. When labels were requested at construction,
 * getKeys then draws the key captions on the same grid. Both helpers read width, height,
 * borderWidth and borderHeight, which only draw assigns, so they must run after draw's setup;
 * theme colors live in static fields shared by every instance and changed through setColor.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


import shapes.PathBuilder;

public class CustomKeyboard41 extends Drawable {

    /**
     * Bounds size in pixels, refreshed at the start of each draw. drawKeyDesign uses it for the
     * gradient end point, and getKeys passes height when scaling text.
     */
    private float width;
    private float height;

    /**
     * Reused white stroke paint. draw and drawKeyDesign each reset and reconfigure it before
     * drawing with it.
     */
    private final Paint paint;
    private final TextPaint textPaint;
    /**
     * Fill paint for every key body; its shader is replaced with a freshly built gradient on each
     * drawKeyDesign call.
     */
    private final Paint paint2;

    /**
     * Scratch path shared by drawKeyDesign and getKeys. Each shape or label resets it first, so
     * segments never carry over from the previous one.
     */
    private Path path;
    /**
     * Its color is read from colors[0] once, in the constructor, so a later setColor does not
     * change it, unlike paint, which rereads colors[0] on every draw.
     */
    private final Paint _paintBlur;
    /**
     * Grid units: one hundredth of the width and one hundred-and-second of the height, set in
     * draw. For 1000 by 510 bounds they are 10 and 5 pixels.
     */
    private float borderWidth;
    private float borderHeight;

    private Paint paintFill;

    private LinearGradient linearGradient;

    /**
     * When false, draw skips getKeys and only the key shapes appear, without captions.
     */
    private boolean isLoadStaticData;

    /**
     * Static, so shared by every instance. Index 0 colors the outline paint and the small circles,
     * and index 1 colors the larger circle fills; setColor replaces the whole array.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};

    /**
     * Theme hex digits without a leading hash; callers put "#" or "#35" in front before it is used
     * as a color.
     */
    private static String themeColor = "00FF00";

    /**
     * Passing true makes draw also paint the key captions.
     */
    public CustomKeyboard41(boolean isLoadStaticData){
        this.isLoadStaticData = isLoadStaticData;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        // colors[0] must be a string Color.parseColor accepts, otherwise construction throws
        // IllegalArgumentException.
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    /**
     * Leaves isLoadStaticData at its default false, so drawables built this way show no captions.
     */
    public CustomKeyboard41(){
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        this.path = new Path();
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }

    /**
     * Draws the key bodies on the 100 by 102 grid. Each key is a six-point outline: a 6-unit top
     * edge, a slanted top-right corner, a straight right side and a slanted bottom-left corner, 8
     * units wide in all. The first three rows come from loops stepping x by 10, and the fourth and
     * fifth rows mix loops with hand-placed wider keys. Only those wider keys also get the white
     * outline stroke.
     */
    private void drawKeyDesign(Canvas canvas){
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));
        // Diagonal gradient from the top-left to the bottom-right corner of the bounds, with three
        // evenly spaced stops and clamped ends. It is rebuilt each call because width and height
        // can change between draws.
        linearGradient = new LinearGradient(0f, 0f, width, height, new int[] { Color.parseColor("#f0953a"), Color.parseColor("#FFFFFF"), Color.parseColor("#00a634")}, new float[] { 0f, 0.5f, 1f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        paint2.setStyle(Paint.Style.FILL);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint2);

        // First row: i takes 1, 11, ..., 91, giving ten keys, and the last one ends at x 99; the
        // next value, 101, stops the loop. With borderWidth 10 and borderHeight 5, the first key
        // spans x 10 to 90 and y 5 to 90.
        for(int i = 1; i <= 100; i = i + 10){
            path.reset();
            path.moveTo((borderWidth * i), (borderHeight * 1));
            path.lineTo((borderWidth *(i + 6)), (borderHeight * 1));
            path.lineTo((borderWidth *(i + 8)), (borderHeight * 4));
            path.lineTo((borderWidth *(i + 8)), (borderHeight * 18));
            path.lineTo((borderWidth *(i + 2)), (borderHeight * 18));
            path.lineTo((borderWidth *(i + 0)), (borderHeight * 15));
            path.close();
            canvas.drawPath(path, paint2);
        }

        // Second row: the same ten columns as the first, placed between y units 22 and 39.
        for(int i = 1; i <= 100; i = i + 10){
            path.reset();
            path.moveTo((borderWidth * i), (borderHeight * 22));
            path.lineTo((borderWidth *(i + 6)), (borderHeight * 22));
            path.lineTo((borderWidth *(i + 8)), (borderHeight * 26));
            path.lineTo((borderWidth *(i + 8)), (borderHeight * 39));
            path.lineTo((borderWidth *(i + 2)), (borderHeight * 39));
            path.lineTo((borderWidth *(i + 0)), (borderHeight * 36));
            path.close();
            canvas.drawPath(path, paint2);
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));

        // The third row is shifted right by half a key step: i runs 6, 16, ..., 86, so nine keys
        // end at x 94.
        for(int i = 6; i <= 90; i = i + 10){
            path.reset();
            path.moveTo((borderWidth * i), (borderHeight * 43));
            path.lineTo((borderWidth *(i + 6)), (borderHeight * 43));
            path.lineTo((borderWidth *(i + 8)), (borderHeight * 46));
            path.lineTo((borderWidth *(i + 8)), (borderHeight * 60));
            path.lineTo((borderWidth *(i + 2)), (borderHeight * 60));
            path.lineTo((borderWidth *(i + 0)), (borderHeight * 57));
            path.close();
            canvas.drawPath(path, paint2);
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));

        // Wide left key of the fourth row, 13 units across, from x 1 to 14.
        path.reset();
        path.moveTo((borderWidth * 1), (borderHeight * 64));
        path.lineTo((borderWidth * 11), (borderHeight * 64));
        path.lineTo((borderWidth * 14), (borderHeight * 67));
        path.lineTo((borderWidth * 14), (borderHeight * 81));
        path.lineTo((borderWidth * 3), (borderHeight * 81));
        path.lineTo((borderWidth * 1), (borderHeight * 78));
        path.close();
        // A thinner stroke is set just for this outline and put back to a third of borderWidth
        // afterwards. The fill is drawn first so the white outline sits on top of it.
        paint.setStrokeWidth(borderWidth / 4);
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(borderWidth / 3);

        // Fourth-row letter keys: i runs 16, 26, ..., 76, which makes seven keys that stop before
        // the wide key starting at x 86.
        for(int i = 16; i <= 85; i = i + 10){
            path.reset();
            path.moveTo((borderWidth * i), (borderHeight * 64));
            path.lineTo((borderWidth *(i + 6)), (borderHeight * 64));
            path.lineTo((borderWidth *(i + 8)), (borderHeight * 67));
            path.lineTo((borderWidth *(i + 8)), (borderHeight * 81));
            path.lineTo((borderWidth *(i + 2)), (borderHeight * 81));
            path.lineTo((borderWidth *(i + 0)), (borderHeight * 78));
            path.close();
            canvas.drawPath(path, paint2);
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));

        path.reset();
        // Wide right key of the fourth row, mirroring the left one at x 86 to 99.
        path.moveTo((borderWidth * 86), (borderHeight * 64));
        path.lineTo((borderWidth * 97), (borderHeight * 64));
        path.lineTo((borderWidth * 99), (borderHeight * 67));
        path.lineTo((borderWidth * 99), (borderHeight * 81));
        path.lineTo((borderWidth * 88), (borderHeight * 81));
        path.lineTo((borderWidth * 86), (borderHeight * 78));
        path.close();
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);


        // The fifth row runs from y 85 to 101.8, which leaves a fifth of a unit below it inside
        // the 102-unit height. Each of its six keys is filled and then outlined, in that order.
        path.reset();
        path.moveTo((borderWidth * 1), (borderHeight * 85));
        path.lineTo((borderWidth * 11), (borderHeight * 85));
        path.lineTo((borderWidth * 14), (borderHeight * 88));
        path.lineTo((borderWidth * 14), (borderHeight * 101.8f));
        path.lineTo((borderWidth * 3), (borderHeight * 101.8f));
        path.lineTo((borderWidth * 1), (borderHeight * 98.8f));
        path.close();
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);

        // Three narrow fifth-row keys, at x 16, 26 and 76, use the standard 8-unit shape; the keys
        // starting at 1 and 86 are 13 units wide.
        path.reset();
        path.moveTo((borderWidth * 16), (borderHeight * 85));
        path.lineTo((borderWidth * 22), (borderHeight * 85));
        path.lineTo((borderWidth * 24), (borderHeight * 88));
        path.lineTo((borderWidth * 24), (borderHeight * 101.8f));
        path.lineTo((borderWidth * 18), (borderHeight * 101.8f));
        path.lineTo((borderWidth * 16), (borderHeight * 98.8f));
        path.close();
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((borderWidth * 26), (borderHeight * 85));
        path.lineTo((borderWidth * 32), (borderHeight * 85));
        path.lineTo((borderWidth * 34), (borderHeight * 88));
        path.lineTo((borderWidth * 34), (borderHeight * 101.8f));
        path.lineTo((borderWidth * 28), (borderHeight * 101.8f));
        path.lineTo((borderWidth * 26), (borderHeight * 98.8f));
        path.close();
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);

        // The widest key, 38 units from x 36 to 74, sits in the middle of the fifth row.
        path.reset();
        path.moveTo((borderWidth * 36), (borderHeight * 85));
        path.lineTo((borderWidth * 72), (borderHeight * 85));
        path.lineTo((borderWidth * 74), (borderHeight * 88));
        path.lineTo((borderWidth * 74), (borderHeight * 101.8f));
        path.lineTo((borderWidth * 38), (borderHeight * 101.8f));
        path.lineTo((borderWidth * 36), (borderHeight * 98.8f));
        path.close();
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((borderWidth * 76), (borderHeight * 85));
        path.lineTo((borderWidth * 82), (borderHeight * 85));
        path.lineTo((borderWidth * 84), (borderHeight * 88));
        path.lineTo((borderWidth * 84), (borderHeight * 101.8f));
        path.lineTo((borderWidth * 78), (borderHeight * 101.8f));
        path.lineTo((borderWidth * 76), (borderHeight * 98.8f));
        path.close();
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo((borderWidth * 86), (borderHeight * 85));
        path.lineTo((borderWidth * 97), (borderHeight * 85));
        path.lineTo((borderWidth * 99), (borderHeight * 88));
        path.lineTo((borderWidth * 99), (borderHeight * 101.8f));
        path.lineTo((borderWidth * 88), (borderHeight * 101.8f));
        path.lineTo((borderWidth * 86), (borderHeight * 98.8f));
        path.close();
        canvas.drawPath(path, paint2);
        canvas.drawPath(path, paint);
    }


    /**
     * Writes the key captions over the shapes drawn by drawKeyDesign. Each caption is drawn along
     * a horizontal path spanning its key's width with center alignment, so the text is centered at
     * the path's midpoint. A zero vertical offset puts the baseline on the path. Baselines sit at
     * y units 13, 34, 55, 76 and 97, a few units above each row's bottom edge.
     */
    private void getKeys(Canvas canvas){

        textPaint.setStyle(Paint.Style.FILL);
        // Single characters use the argument 10 and multi-letter captions use 6. Because textPaint
        // is shared, each switch to 6 is followed by a switch back to 10 before single characters
        // are drawn again.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        // Example with borderWidth 10 and borderHeight 5: the path runs from x 10 to 90 at y 65,
        // so "1" is centered at x 50 on the first key.
        path.moveTo((borderWidth * 1), (borderHeight * 13));
        path.lineTo((borderWidth * 9), (borderHeight * 13));
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 11), (borderHeight * 13));
        path.lineTo((borderWidth * 19), (borderHeight * 13));
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 21), (borderHeight * 13));
        path.lineTo((borderWidth * 29), (borderHeight * 13));
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 31), (borderHeight * 13));
        path.lineTo((borderWidth * 39), (borderHeight * 13));
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 41), (borderHeight * 13));
        path.lineTo((borderWidth * 49), (borderHeight * 13));
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 51), (borderHeight * 13));
        path.lineTo((borderWidth * 59), (borderHeight * 13));
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 61), (borderHeight * 13));
        path.lineTo((borderWidth * 69), (borderHeight * 13));
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 71), (borderHeight * 13));
        path.lineTo((borderWidth * 79), (borderHeight * 13));
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 81), (borderHeight * 13));
        path.lineTo((borderWidth * 89), (borderHeight * 13));
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 91), (borderHeight * 13));
        path.lineTo((borderWidth * 99), (borderHeight * 13));
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((borderWidth * 1), (borderHeight * 34));
        path.lineTo((borderWidth * 9), (borderHeight * 34));
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 11), (borderHeight * 34));
        path.lineTo((borderWidth * 19), (borderHeight * 34));
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 21), (borderHeight * 34));
        path.lineTo((borderWidth * 29), (borderHeight * 34));
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 31), (borderHeight * 34));
        path.lineTo((borderWidth * 39), (borderHeight * 34));
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 41), (borderHeight * 34));
        path.lineTo((borderWidth * 49), (borderHeight * 34));
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 51), (borderHeight * 34));
        path.lineTo((borderWidth * 59), (borderHeight * 34));
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 61), (borderHeight * 34));
        path.lineTo((borderWidth * 69), (borderHeight * 34));
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 71), (borderHeight * 34));
        path.lineTo((borderWidth * 79), (borderHeight * 34));
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 81), (borderHeight * 34));
        path.lineTo((borderWidth * 89), (borderHeight * 34));
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 91), (borderHeight * 34));
        path.lineTo((borderWidth * 99), (borderHeight * 34));
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        path.reset();
        // Third-row captions start at x 6, matching the half-step shift of the third-row shapes.
        path.moveTo((borderWidth * 6), (borderHeight * 55));
        path.lineTo((borderWidth * 14), (borderHeight * 55));
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 16), (borderHeight * 55));
        path.lineTo((borderWidth * 24), (borderHeight * 55));
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 26), (borderHeight * 55));
        path.lineTo((borderWidth * 34), (borderHeight * 55));
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 36), (borderHeight * 55));
        path.lineTo((borderWidth * 44), (borderHeight * 55));
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 46), (borderHeight * 55));
        path.lineTo((borderWidth * 54), (borderHeight * 55));
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 56), (borderHeight * 55));
        path.lineTo((borderWidth * 64), (borderHeight * 55));
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 66), (borderHeight * 55));
        path.lineTo((borderWidth * 74), (borderHeight * 55));
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 76), (borderHeight * 55));
        path.lineTo((borderWidth * 84), (borderHeight * 55));
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 86), (borderHeight * 55));
        path.lineTo((borderWidth * 94), (borderHeight * 55));
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);


        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        // CAPS spans the 13-unit wide key, so its path is longer and its center lands at x 7.5
        // units.
        path.moveTo((borderWidth * 1), (borderHeight * 76));
        path.lineTo((borderWidth * 14), (borderHeight * 76));
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo((borderWidth * 86), (borderHeight * 76));
        path.lineTo((borderWidth * 99), (borderHeight * 76));
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);


        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo((borderWidth * 16), (borderHeight * 76));
        path.lineTo((borderWidth * 24), (borderHeight * 76));
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 26), (borderHeight * 76));
        path.lineTo((borderWidth * 34), (borderHeight * 76));
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 36), (borderHeight * 76));
        path.lineTo((borderWidth * 44), (borderHeight * 76));
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 46), (borderHeight * 76));
        path.lineTo((borderWidth * 54), (borderHeight * 76));
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 56), (borderHeight * 76));
        path.lineTo((borderWidth * 64), (borderHeight * 76));
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 66), (borderHeight * 76));
        path.lineTo((borderWidth * 74), (borderHeight * 76));
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 76), (borderHeight * 76));
        path.lineTo((borderWidth * 84), (borderHeight * 76));
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo((borderWidth * 1), (borderHeight * 97));
        path.lineTo((borderWidth * 14), (borderHeight * 97));
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);
        path.reset();
        // SPACE follows the whole 38-unit middle key, so it is centered at x 55 units.
        path.moveTo((borderWidth * 36), (borderHeight * 97));
        path.lineTo((borderWidth * 74), (borderHeight * 97));
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 86), (borderHeight * 97));
        path.lineTo((borderWidth * 99), (borderHeight * 97));
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        path.reset();
        path.moveTo((borderWidth * 16), (borderHeight * 97));
        path.lineTo((borderWidth * 24), (borderHeight * 97));
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 26), (borderHeight * 97));
        path.lineTo((borderWidth * 34), (borderHeight * 97));
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);
        path.reset();
        path.moveTo((borderWidth * 76), (borderHeight * 97));
        path.lineTo((borderWidth * 84), (borderHeight * 97));
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
    }

    /**
     * Changes the theme for every instance at once, since both fields are static. The next draw
     * picks up the new colors for paint, for the themed PathBuilder outline and for the key fill,
     * but _paintBlur in instances already constructed keeps its old color. The built colors[0]
     * must parse with Color.parseColor, or the next draw throws.
     */
    public static void setColor(String themeColorIn){
        themeColor = themeColorIn;
        colors = new String[]{ViewUtils.concat("#25", themeColorIn), "#4DFFFFFF"};
    }

    @Override
    public void draw(Canvas canvas) {

        // Every draw starts by filling the canvas with black, consistent with getOpacity reporting
        // OPAQUE.
        canvas.drawColor(Color.BLACK);

        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();

        // The divisors differ: x spans 100 units and y spans 102, so for 1000 by 510 bounds a unit
        // is 10 pixels across and 5 down.
        borderWidth = width / 100;
        borderHeight = height / 102;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        // After the reset only anti-aliasing and colors[1] are applied, so paintFill draws with
        // the default fill style. The alpha byte 4D in colors[1] makes these fills partly
        // transparent, letting the smaller circle beneath show through.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));


        path.reset();



        // Each decoration is a pair: a small circle of radius a quarter unit in _paintBlur, then a
        // half-unit circle in paintFill over it. Both coordinates are multiples of borderWidth, so
        // the y positions scale with the width rather than the height. With borderWidth 10, the
        // first pair is centered at (70, 100).
        canvas.drawCircle(borderWidth * 7, borderWidth * 10, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 7, borderWidth * 10, borderWidth / 2,  paintFill);
        canvas.drawCircle(borderWidth * 5, borderWidth * 20, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 5, borderWidth * 20, borderWidth / 2,  paintFill);
        canvas.drawCircle(borderWidth * 20, borderWidth * 3, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 20, borderWidth * 3, borderWidth / 2,  paintFill);
        canvas.drawCircle(borderWidth * 32, borderWidth * 13, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 32, borderWidth * 13, borderWidth / 2,  paintFill);
        canvas.drawCircle(borderWidth * 39, borderWidth * 29, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 39, borderWidth * 29, borderWidth / 2,  paintFill);
        canvas.drawCircle(borderWidth * 24, borderWidth * 17, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 24, borderWidth * 17, borderWidth / 2,  paintFill);
        canvas.drawCircle(borderWidth * 14, borderWidth * 25, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 14, borderWidth * 25, borderWidth / 2,  paintFill);
        canvas.drawCircle(borderWidth * 37, borderWidth * 11, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 37, borderWidth * 11, borderWidth / 2,  paintFill);
        canvas.drawCircle(borderWidth * 42, borderWidth * 22, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 42, borderWidth * 22, borderWidth / 2,  paintFill);
        canvas.drawCircle(borderWidth * 48, borderWidth * 15, borderWidth / 4, _paintBlur);
        canvas.drawCircle(borderWidth * 48, borderWidth * 15, borderWidth / 2,  paintFill);
        // The last pair is larger: radius half a unit underneath and three quarters of a unit on
        // top.
        canvas.drawCircle(borderWidth * 19, borderWidth * 15, borderWidth / 2, _paintBlur);
        canvas.drawCircle(borderWidth * 19, borderWidth * 15, borderWidth * 3/ 4,  paintFill);

        paint.setStrokeWidth(borderWidth / 6);

        // themeColor with "#35" in front is handed to the builder together with paint. paint then
        // strokes the four outlines at a sixth of borderWidth.
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        // Only the first two arguments, both multiples of borderWidth, differ among the four
        // calls; the size of five units and the 6 stay the same.
        pathBuilder.build(borderWidth * 14, borderWidth * 15, borderWidth * 5, 6);
        // This local path hides the field of the same name. The reference is read once here and
        // drawn again after each later build call on the same builder.
        Path path = pathBuilder.path;
        canvas.drawPath(path, paint);

        pathBuilder.build(borderWidth * 22, borderWidth * 20, borderWidth * 5, 6);
        canvas.drawPath(path, paint);
        pathBuilder.build(borderWidth * 14, borderWidth * 25, borderWidth * 5, 6);
        canvas.drawPath(path, paint);
        pathBuilder.build(borderWidth * 22, borderWidth * 10, borderWidth * 5, 6);
        canvas.drawPath(path, paint);

        // Key shapes come after the background decorations so they cover them. Captions come last
        // so they sit on top of the key fills.
        drawKeyDesign(canvas);

        if(isLoadStaticData)
            getKeys(canvas);
    }

    /**
     * Empty, so alpha values requested by the host view have no effect on drawing.
     */
    @Override
    public void setAlpha(int alpha) {
        
    }

    /**
     * Likewise empty, so any color filter set on this drawable is ignored.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        
    }
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public boolean onLevelChange(int level) {
        // Any level change schedules a redraw, and returning true tells the framework the
        // drawable's appearance changed.
        invalidateSelf();
        return true;
    }
}
