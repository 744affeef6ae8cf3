/*
 * Paints a picture of a keyboard as an Android Drawable: a diagonal two-colour gradient
 * background, five rows of rounded key shapes and, optionally, their text labels. Each draw call
 * sizes a grid of 100 columns by 102 rows from the current bounds, then passes it to drawKeyDesign
 * for the key shapes and, when the constructor flag is set, to getKeys for the labels. Both
 * helpers share one scratch Path, the unit sizes computed in draw and the paints built in the
 * constructors, so they are only meaningful when called from draw. The static setColor changes a
 * palette that is read when later instances are constructed.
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
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


public class CustomKeyboard44 extends Drawable {
    /**
     * Shared by every instance and replaced as a whole by setColor; index 0 colours blurPaint when
     * an instance is constructed, and index 1 colours paintFill on every draw.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * Six hex digits with no leading '#', because setColor prepends an alpha prefix and the '#'
     * itself.
     */
    private static String themeColor = "00FF00";
    private final Paint paint;
    private final TextPaint textPaint;
    /**
     * Rounds the corners of every key polygon. The radius is a fixed pixel value, so it does not
     * grow or shrink with the drawable's size.
     */
    private final CornerPathEffect cornerPathEffect;
    private  final Paint blurPaint;
    private LinearGradient linearGradient;

    private Paint paintFill;
    /**
     * When false, only the key shapes are painted and getKeys is skipped; the no-argument
     * constructor leaves it false.
     */
    private boolean isLoadStaticData;
    private float width;
    private float height;
    /**
     * One grid unit in pixels: width / 100 across and height / 102 down. All key boxes and label
     * positions are multiples of these, recomputed at the start of each draw.
     */
    private float borderWidth;
    private float borderHeight;
    /**
     * Scratch path reused for every key and label; each shape resets it first so that segments
     * from the previous shape are not carried over.
     */
    private Path path;

    /**
     * Writes each key's label by building a horizontal segment across the key and drawing text
     * along it. With CENTER alignment and zero offsets, the label sits centred on the segment's
     * midpoint with its baseline on the segment, so the segment ends, not the text width, decide
     * placement.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // The scale argument alternates between 10 for single characters and 6 for the
        // multi-letter labels; each switch must come before the labels it applies to.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();

        // Row 1 baseline at 13 units, inside the 1..18 key boxes. Example: bounds 1000 px wide
        // give borderWidth 10, so "1" is centred at x = 50 px, midway between 10 and 90 px.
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
        // Row 2 baseline at 34 units, within the 22..39 boxes drawn by drawKeyDesign.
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
        // Row 3 segments start at 6 units, matching the home-row key boxes that drawKeyDesign
        // shifts right by five units.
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

        // The following labels span 13 units (1..14 and 86..99), matching the wide key boxes at
        // each end of row 4.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Restore the single-character scale before the letter keys between the two wide keys.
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
        // Bottom-row baseline at 97 units, inside the 85..101.8 boxes; the wide labels on this row
        // are drawn before the size is switched back.
        path.moveTo(borderWidth * 1, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 97);
        path.lineTo(borderWidth * 74, borderHeight * 97);
        // This segment spans 38 units, matching the wide middle box, so the label is centred at 55
        // units across.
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
     * Paints the key backgrounds row by row in grid units. Regular keys are 8 units wide with
     * 2-unit gaps and 17 units tall with 4-unit gaps between rows. Wide and bottom-row keys get a
     * dark fill followed by an outline stroke.
     */
    private void drawKeyDesign(Canvas canvas) {
        // Resetting clears the gradient shader left over from draw and any earlier path effect, so
        // the corner effect and colours must be set again afterwards.
        paint.reset();
        paint.setAntiAlias(true);
        // Only affects the STROKE outline passes below; with a 1000 px width the outline is about
        // 3.3 px.
        paint.setStrokeWidth(borderWidth / 3);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.BLUE);
        // i takes 1, 11, ..., 91 (the next value, 101, exceeds 100), giving ten keys; the last
        // spans 91..99.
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

        // i takes 6, 16, ..., 86 (96 exceeds 90), giving nine keys offset by half a key from the
        // rows above.
        for (int i = 6; i <= 90; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 60);
            path.lineTo(borderWidth * i, borderHeight * 60);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Wide left key on row 4: black fill first, then an outline stroke in a darker grey drawn
        // over it, so reversing the two passes would let the fill cover the inner half of the
        // outline.
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth * 1, borderHeight * 81);
        path.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);

        // The outline pass left the paint in STROKE mode; the regular keys need FILL and the blue
        // colour restored.
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
        // i takes 16, 26, ..., 76 (86 exceeds 85), giving seven keys between the two wide keys,
        // the last ending at 84.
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
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        // Each outlined key restores FILL so that the next fill pass is not drawn as an outline
        // only.
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        // The bottom edge is at 101.8 units rather than 102, so the box ends just above the
        // drawable's bottom edge: with a 1020 px height it ends at 1018 px.
        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth * 1, borderHeight * 101.8f);
        path.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 101.8f);
        path.lineTo(borderWidth * 16, borderHeight * 101.8f);
        path.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 101.8f);
        path.lineTo(borderWidth * 26, borderHeight * 101.8f);
        path.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 85);
        // Widest key, 38 units across, under the SPACE label.
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 101.8f);
        path.lineTo(borderWidth * 76, borderHeight * 101.8f);
        path.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#232429"));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Builds the paints and path without labels. The corner effect here comes from the ViewUtils
     * helper, which also styles blurPaint with FILL.
     */
    public CustomKeyboard44() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Reads the shared palette at construction, so a later setColor call does not change this
        // instance's blurPaint.
        blurPaint.setColor(Color.parseColor(colors[0]));
        cornerPathEffect = ViewUtils.styleAndCornerEffect(blurPaint, Paint.Style.FILL, 10);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Replaces the shared palette for instances constructed afterwards. The given value is joined
     * after "#25" and parsed by Color.parseColor, so it must be six hex digits or the next
     * construction throws IllegalArgumentException.
     */
    public static void setColor(String color) {
        themeColor = color;
        colors = new String[]{ViewUtils.concat("#25", themeColor), "#4DFFFFFF"};
    }

    @Override
    public void draw(Canvas canvas) {
        // Clears the whole canvas clip to black before painting the background inside the bounds.
        canvas.drawColor(Color.BLACK);
        Rect r = getBounds();
        width = r.width();
        height = r.height();

        // The 102 rows leave room for the bottom key row, which extends to 101.8 units. Example:
        // bounds 500 x 204 give borderWidth 5 and borderHeight 2.
        borderHeight = height / 102;
        borderWidth = width / 100;

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);

        // paintFill is reset and recoloured from colors[1] on each draw, so the current palette is
        // picked up each time.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));

        // Runs from the top-left to the bottom-right corner. With stops at 0.3 and 0.7 and CLAMP,
        // the first colour is solid over the first 30% of the diagonal, blends up to 70%, and the
        // second colour fills the rest. It is rebuilt on each draw because its end point depends
        // on the current size.
        linearGradient = new LinearGradient(0, 0, width, height, new int[]{
                Color.parseColor("#bf80ff"),
                Color.parseColor("#99ff66")
        }, new float[]{
                0.3f, 0.7f
        }, Shader.TileMode.CLAMP);

        paint.setShader(linearGradient);
        canvas.drawRect(0, 0, width, height, paint);

        // Removes the gradient shader so the key shapes drawn next use plain colours.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(0);
        drawKeyDesign(canvas);

        // Labels are drawn last so that they appear on top of the key shapes.
        if (isLoadStaticData) {
            getKeys(canvas);
        }
    }

    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Used when labels are wanted; sets the flag before building paints. The corner effect is
     * created directly with a 10 px radius, and paintFill comes from the ViewUtils helper styled
     * from blurPaint.
     */
    public CustomKeyboard44(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(10f);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Same construction-time snapshot of colors[0] as in the other constructor.
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL, 1);
        path = new Path();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // Matches draw, which covers the whole canvas with black and then the bounds with an
        // opaque gradient.
        return android.graphics.PixelFormat.OPAQUE;
    }
}
