/*
 * Paints a static image of a five-row keyboard as an Android Drawable: a black fill, colored
 * background panels with a pie wedge, translucent rounded key rectangles and, optionally, key
 * labels. Each draw call reads the current bounds and derives a grid unit of one hundredth of the
 * width and one 102nd of the height. It then runs designView, drawKeyDesign and getKeys in that
 * order, so each layer paints over the one before. The single Path field is scratch space shared
 * by every shape, and the static colors array, replaced by setColor, is read only when an instance
 * is constructed.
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
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


public class CustomKeyboard48 extends Drawable {


    /**
     * Shared by all instances; colors[0] is parsed into blurPaint inside both constructors, so
     * replacing the array through setColor changes only instances created afterwards.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Held as hex digits without a leading '#', since setColor prefixes "#25" to it when
     * rebuilding colors[0].
     */
    private static String themeColor = "00FF00";

    /**
     * cx and cy are the pie wedge's centre, set in draw; radius is recomputed from the width on
     * every designView call.
     */
    private int cx, cy, radius;
    /**
     * width and height mirror getBounds() on each draw; borderWidth and borderHeight are the grid
     * units that every key and label coordinate is multiplied by.
     */
    private float width, height, borderWidth, borderHeight;
    private final Paint paint;
    private final TextPaint textPaint;
    private final Paint paintFill;
    private final CornerPathEffect cornerPathEffect;
    private final Paint blurPaint;
    /**
     * Allocated fresh in draw before designView runs, so designView depends on draw having been
     * called first.
     */
    private RectF rectF;
    /**
     * Set only by the boolean constructor; the no-argument constructor leaves it false, so no
     * labels are painted.
     */
    private boolean isLoadStaticData;
    private Path path;

    /**
     * Builds an instance without labels; the corner effect comes from the ViewUtils helper applied
     * to blurPaint with FILL and radius 10.
     */
    public CustomKeyboard48() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        this.blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException on a malformed string, so a bad value
        // given to setColor shows up here on the next construction.
        blurPaint.setColor(Color.parseColor(colors[0]));
        this.cornerPathEffect = ViewUtils.styleAndCornerEffect(blurPaint, Paint.Style.FILL, 10);
        this.paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Paints the background in four steps whose order matters: the third rectangle overdraws the
     * lower part of the second. For a 1000x400 bounds, the left panel spans x 0 to 750, the right
     * column 750 to 1000, and its lower part from y 120 down is recolored.
     */
    private void designView(Canvas canvas) {
        paintFill.setColor(Color.parseColor("#f0c800"));
        canvas.drawRect(0, 0, width * 75 / 100, height, paintFill);
        paintFill.setColor(Color.parseColor("#fc03ec"));
        canvas.drawRect(width * 75 / 100, 0, width, height, paintFill);
        paintFill.setColor(Color.parseColor("#f59140"));
        canvas.drawRect(width * 75 / 100, height * 30 / 100, width, height, paintFill);
        paintFill.setColor(Color.parseColor("#b80050"));
        // The cast binds to width alone, so the product is computed in int and truncated: width
        // 1000 gives 410 and width 999 gives 409.
        radius = ((int) width *41/100);
        rectF.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // Android angles run clockwise from the right, so starting at 270 (top) and sweeping -90
        // reaches 180 (left), giving the upper-left quarter of a circle centred at (cx, cy) on the
        // bottom edge; useCenter true closes it as a wedge.
        canvas.drawArc(rectF, 270, -90, true, paintFill);
    }

    private void drawKeyDesign(Canvas canvas){
        // reset clears the ANTI_ALIAS_FLAG set in the constructor along with the earlier style, so
        // it is re-enabled on the next line.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 3);
        paint.setStyle(Paint.Style.FILL);
        // Rounds the corners of each rectangular key path.
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.parseColor("#26FFFFFF"));

        //1st
        for (int i = 1; i <= 100; i += 10) {
            // i takes 1, 11, ..., 91, giving ten keys eight units wide with two-unit gaps; the
            // last key spans 91 to 99.
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 1);
            path.lineTo(borderWidth * (i + 8), borderHeight * 1);
            path.lineTo(borderWidth * (i + 8), borderHeight * 18);
            path.lineTo(borderWidth * (i), borderHeight * 18);
            path.close();
            canvas.drawPath(path, paint);
        }

        //2nd
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 39);
            path.lineTo(borderWidth * (i), borderHeight * 39);
            path.close();
            canvas.drawPath(path, paint);
        }

        //3rd
        for (int i = 6; i <= 90; i += 10) {
            // Starting at 6 shifts this row half a key right; i runs 6 to 86, giving nine keys,
            // because 96 exceeds the limit of 90.
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 60);
            path.lineTo(borderWidth * (i), borderHeight * 60);
            path.close();
            canvas.drawPath(path, paint);
        }

        //4th
        path.reset();
        // Wide left key spanning 1 to 14, followed by seven standard keys at i = 16 to 76 (86
        // exceeds 85) and a wide right key from 86 to 99.
        path.moveTo(borderWidth * 1, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth * 1, borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);

        for (int i = 16; i <= 85; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 81);
            path.lineTo(borderWidth * (i), borderHeight * 81);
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

        //5th
        path.reset();
        // Bottom row: keys at 1-14, 16-24 and 26-34, a wide key at 36-74, then 76-84 and 86-99.
        // Its lower edge of 101.8 units stays inside the height because borderHeight divides by
        // 102.
        path.moveTo(borderWidth * 1, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth * 1, borderHeight * 101.8f);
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

    }

    /**
     * Each label is drawn along a horizontal segment spanning its key's x range. With CENTER
     * alignment and zero offsets it sits midway along the segment, with the baseline on the
     * segment's y (13, 34, 55, 76, 97), a few units above each key's bottom edge.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Text size is scaled from the bounds height through ViewUtils; the argument 10 is used
        // for single characters and 6 for multi-letter labels.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        //1st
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

        //2nd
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

        //3rd
        path.reset();
        // The x ranges start at 6 to match the half-key offset of the third row in drawKeyDesign.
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

        //4th
        ViewUtils.setScaledTextSize(height,6,100,textPaint);
        path.reset();
        // The segment spans the wide key from 1 to 14, so the label centres over that key.
        path.moveTo(borderWidth * 1, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height,10,100,textPaint);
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

        //5th
        ViewUtils.setScaledTextSize(height,6,100,textPaint);
        // Same switch for DONE, SPACE and ENTER; size 10 is restored before the remaining
        // single-character keys.
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 97);
        path.lineTo(borderWidth * 74, borderHeight * 97);
        // The segment covers the wide 36-74 key, so SPACE centres at 55 units.
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 97);
        path.lineTo(borderWidth * 99, borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 97);
        path.lineTo(borderWidth * 24, borderHeight * 97);
        // These segments match the 16-24, 26-34 and 76-84 bottom-row boxes.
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
     * Static, so it affects every instance created afterwards; instances that already exist keep
     * the blurPaint color parsed at their construction.
     */
    public static void setColor(String themeColor) {
        CustomKeyboard48.themeColor = themeColor;
        // The second entry stays fixed; only the first is rebuilt from "#25" and the given value
        // through ViewUtils.concat.
        colors = new String[] {ViewUtils.concat("#25",themeColor),"#4DFFFFFF"};
    }

    @Override
    public void draw(Canvas canvas) {
        // drawColor fills the whole clip, not just the bounds, before any layer is painted.
        canvas.drawColor(Color.BLACK);

        Rect rect = getBounds();
        // Geometry is recomputed on every draw, so a change of bounds takes effect without a
        // separate bounds callback.
        width = rect.width();
        height = rect.height();
        cy = (int) height;
        // Integer arithmetic truncates: width 1080 gives cx 810, and width 1001 gives 75075 / 100
        // = 750.
        cx = ((int) width) * 75 / 100;
        borderWidth = width / 100;
        // Dividing by 102 rather than 100 keeps the bottom row, which ends at 101.8 units, inside
        // the bounds; with height 408 the unit is 4 pixels, so that row ends at 407.2.
        borderHeight = height / 102;
        // Recreated on every frame before designView sets it.
        rectF = new RectF();
        designView(canvas);
        drawKeyDesign(canvas);
        // Labels come last so they sit on top of the translucent keys.
        if (isLoadStaticData)
            getKeys(canvas);
    }

    /**
     * The requested alpha is not stored; painting uses the fixed colors in this class.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    /**
     * The requested filter is not stored or applied to any paint.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * Consistent with draw filling the canvas with opaque black first.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Every level change requests a redraw and returns true to report that the appearance may have
     * changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Unlike the no-argument constructor, this builds the corner effect directly with radius 10
     * and obtains paintFill from ViewUtils.styleAndNewPaint using blurPaint.
     */
    public CustomKeyboard48(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        this.cornerPathEffect = new CornerPathEffect(10);
        this.blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Reads colors[0] at this moment, so a later setColor call does not change this instance.
        blurPaint.setColor(Color.parseColor(colors[0]));
        this.paintFill = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }


}
