/*
 * Renders a static picture of a keyboard as an Android Drawable. Each draw fills the canvas black,
 * paints a horizontal two-color gradient over the bounds, then overlays five rows of rounded
 * translucent white key rectangles and, when the boolean constructor was given true, the key
 * labels. All geometry uses a grid of 100 horizontal by 102 vertical units derived from the
 * current bounds, so the layout scales with whatever size the host sets. drawKeyDesign and getKeys
 * share one Path field, resetting it before each shape, and both read the unit sizes that draw
 * computes just before calling them. The static color array is read at construction, so setColor
 * only affects instances created afterwards.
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


/**
 * Custom Keyboard 24: draws rounded translucent key shapes over a gradient
 * background and, optionally, the key labels.
 */

public class CustomKeyboard24 extends Drawable {
    /**
     * Translucent white fill shared by every key shape; its style, color and corner effect are set
     * again at the start of each drawKeyDesign call.
     */
    private final Paint paint;
    /**
     * Label paint whose text size is switched between two scales inside getKeys, so each group of
     * labels depends on the size set just before it.
     */
    private final TextPaint textPaint;
    /**
     * Recomputed from getBounds on every draw: borderWidth is one hundredth of the width and
     * borderHeight one 102nd of the height, and every key coordinate is a multiple of them.
     * Example: bounds of 1000 by 510 give 10 and 5, so the first key spans x 10 to 90 and y 5 to
     * 90.
     */
    private float height, width, borderWidth, borderHeight ;
    /**
     * One reusable Path for every key outline and label baseline; each shape resets it first so no
     * earlier segment leaks into the next drawPath or drawTextOnPath.
     */
    private Path path;
    /**
     * Static and shared by all instances; colors[0] is read only in the constructors, so a later
     * setColor call changes only drawables built afterwards.
     */
    private static String[] colors = new String[]{
            "#26ff0000",
            "#4DFFFFFF"
    };
    private static String themeColor = "00FF00";
    /**
     * paintFill carries the background gradient shader that draw installs.
     */
    private final Paint _paintBlur,paintFill;
    /**
     * Applied to the key paint to round each rectangle's corners; the boolean constructor builds
     * it with a 10-pixel radius.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Rebuilt on every draw because its endpoints depend on the current width and height.
     */
    private LinearGradient linearGradient;
    /**
     * Set only by the boolean constructor; the no-argument form leaves it false, so only the key
     * shapes are drawn.
     */
    private boolean isLoadStaticData;

    /**
     * Builds a drawable that paints keys without labels; its corner effect is whatever the
     * ViewUtils helper returns after styling the blur paint.
     */
    public CustomKeyboard24() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        cornerPathEffect = ViewUtils.styleAndCornerEffect(_paintBlur, Paint.Style.FILL, 10f);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Builds a drawable that also draws labels when the flag is true; unlike the no-argument form
     * it creates the corner effect directly and takes paintFill from ViewUtils.
     */
    public CustomKeyboard24(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(10f);
        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill =  ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, 1);
        path = new Path();
    }

    /**
     * Draws five rows, each 17 vertical units tall with 4-unit gaps, starting at 1, 22, 43, 64 and
     * 85. Standard keys are 8 horizontal units wide on a 10-unit pitch, leaving 2-unit gaps. The
     * last row ends at 101.8 units, just inside the 102-unit height.
     */
    private void drawKeyDesign(Canvas canvas) {
        paint.setStrokeWidth(borderWidth / 3);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        // An alpha of 0x26 is about 15 percent, so the gradient shows through every key.
        paint.setColor(Color.parseColor("#26FFFFFF"));

        // i runs 1, 11, ..., 91, giving ten keys that cover x 1 to 99 units.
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
            path.lineTo(borderWidth * i, borderHeight * 39);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Offset by half a pitch: i runs 6, 16, ..., 86 (96 exceeds 90), giving nine keys from 6
        // to 94 units.
        for (int i = 6; i <= 90; i = i + 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 60);
            path.lineTo(borderWidth * i, borderHeight * 60);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Wide left key of the fourth row, 13 units across from 1 to 14.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth, borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);

        // i runs 16, 26, ..., 76 (86 exceeds 85), giving seven keys between the two wide keys.
        for (int i = 16; i <= 85; i = i + 10) {

            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 81);
            path.lineTo(borderWidth * i, borderHeight * 81);
            path.close();
            canvas.drawPath(path, paint);

        }


        // Wide right key of the fourth row, mirroring the left one from 86 to 99.
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);

        // Bottom row: wide keys at both ends, two standard keys after the left one, a 38-unit key
        // from 36 to 74 in the middle and one standard key before the right end.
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
     * Writes each label with drawTextOnPath along a horizontal segment spanning its key. Center
     * alignment centers the text on that segment, so it sits mid-key. The segment's y is the
     * baseline, 5 units above each row's bottom edge (13, 34, 55, 76, 97). Text size comes from
     * ViewUtils using the current height.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        ViewUtils.setScaledTextSize(height, 10f,100, textPaint);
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

        // Second row baseline at 34 units, inside the key row from 22 to 39.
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

        // Home-row labels follow the half-pitch offset of drawKeyDesign and start at 6 units.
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

        // Smaller scale for the multi-letter labels on the 13-unit-wide keys; it is set back to 10
        // before the single-character labels that follow.
        ViewUtils.setScaledTextSize(height, 6f,100, textPaint);

        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 10f,100, textPaint);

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

        ViewUtils.setScaledTextSize(height, 6f,100, textPaint);

        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        // The segment spans the whole 38-unit middle key so the label centers on it.
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 97);
        path.lineTo(borderWidth * 74, borderHeight * 97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 97);
        path.lineTo(borderWidth * 99, borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // Restored to the single-character scale for the remaining labels; getKeys also sets this
        // scale at its start, so nothing carries over between draws.
        ViewUtils.setScaledTextSize(height, 10f,100, textPaint);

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
     * Order matters: black fill, then gradient background, then keys, then labels, each painting
     * over the one before. The units are computed first because drawKeyDesign and getKeys read
     * them. Zero-sized bounds make both units 0, so every shape collapses to a point.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        borderWidth = width / 100;
        borderHeight = height / 102;

        /*
        Background
        */
        linearGradient = new LinearGradient(0, height / 2, width, height / 2, new int[]{Color.parseColor("#2f1a45"), Color.parseColor("#137082")}, new float[]{0.4f, 0.9f}, Shader.TileMode.CLAMP);
        // The gradient runs horizontally across the full width at mid-height. With CLAMP, the
        // first color holds from x 0 to 40 percent of the width, the second from 90 percent to the
        // right edge, and the two blend in between.
        paintFill.setShader(linearGradient);
        paintFill.setStyle(Paint.Style.FILL);
        // With a shader set, the paint's color supplies only alpha, so opaque white keeps the
        // gradient fully opaque.
        paintFill.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, paintFill);
        drawKeyDesign(canvas);
        // Without labels only the translucent key shapes appear.
        if(isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Alpha requests do not change the drawing.
     */
    @Override
    public void setAlpha(int i) {
    }

    /**
     * A color filter passed here is not applied to any paint.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Reported as opaque because draw covers the whole canvas with black before anything else.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }


    /**
     * Any level change schedules a redraw through invalidateSelf. Returning true reports, per the
     * Drawable contract, that the appearance changed, even though draw does not read the level.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Replaces the shared array with a new one whose first entry is ViewUtils.concat of "#25" and
     * the given color. Instances already built keep the color parsed in their constructor. The
     * result must be a string Color.parseColor accepts, or constructing the next instance throws
     * IllegalArgumentException.
     */
    public static void setColor(String color) {
        CustomKeyboard24.themeColor = color;
        CustomKeyboard24.colors = new String[]{
                ViewUtils.concat("#25", color),
                "#4DFFFFFF"
        };
    }
}
