/*
 * Paints a static keyboard preview as an Android Drawable: a gray background, five rows of rounded
 * gray key shapes and, optionally, white key labels. Every coordinate is a multiple of two units
 * derived from the bounds inside draw, so the layout scales with whatever size the drawable is
 * given. draw fills the background, computes the units, calls drawKeyDesign twice with opposite
 * shadow settings, and then calls getKeys if labels were requested at construction. One Path
 * object is reset and reused for every key shape and every label baseline, so nothing is drawn
 * concurrently from it.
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

public class CustomKeyboard40 extends Drawable {
    /**
     * Shared fill paint for the key shapes; draw sets a different shadow on it before each
     * drawKeyDesign pass, and drawKeyDesign sets the color, style and corner effect itself.
     */
    private final Paint paint, paint2;
    private final TextPaint textPaint;
    /**
     * Recomputed from getBounds() on every draw; drawKeyDesign and getKeys read them, so they are
     * only valid after draw has started.
     */
    private float width, height, borderWidth, borderHeight;
    private static String[] colors = new String[]{"#26ff0000", "#ffffff"};
    private static String themeColor = "00FF00";
    private Path path;
    /**
     * Corner radius of 17 pixels is fixed, so it does not shrink or grow with the drawable; on a
     * small drawable the corners take up a larger share of each key.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Only the boolean constructor sets this; the no-argument constructor leaves it false, so that
     * instance draws key shapes without labels.
     */
    private boolean isLoadStaticData;

    public CustomKeyboard40() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(17);
        path = new Path();
    }

    @Override
    public void draw(final Canvas canvas) {
        // drawColor covers the whole canvas clip, not just the bounds, with an opaque gray, which
        // is what lets getOpacity report OPAQUE.
        canvas.drawColor(Color.parseColor("#b3b3b3"));
        final Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();

        // X positions are in units of 1% of the width, so 0 to 100 spans the full width; for a
        // width of 400 one unit is 4 pixels.
        borderWidth = width / 100;
        // Y positions use a slightly smaller unit so the bottom row edge at 101.8 units still
        // fits; for a height of 510, 510 / 102 = 5, then 5 * 98 / 100 = 4.9, and 101.8 * 4.9 is
        // about 498.8, inside 510.
        borderHeight = (height / 102) * 98 / 100;

        // First pass: black shadow offset down and right by half a unit with a blur of a third of
        // a unit (width 400 gives offset 2 and radius about 1.33).
        paint.setShadowLayer(borderWidth / 3, borderWidth / 2, borderWidth / 2, Color.parseColor("#000000"));
        drawKeyDesign(canvas, paint);

        // Second pass repaints the same shapes with a white shadow offset up and left; its fills
        // cover the first pass's fills, leaving the dark shadow on the lower right and the light
        // one on the upper left for a raised look.
        paint.setShadowLayer(borderWidth / 3, -borderWidth / 2, -borderWidth / 2, Color.parseColor("#ffffff"));
        drawKeyDesign(canvas, paint);


        // Labels are drawn last so the key fills from both passes cannot cover them.
        if (isLoadStaticData) {
            getKeys(canvas);
        }
    }

    @Override
    public void setAlpha(final int i) {
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public boolean onLevelChange(final int level) {
        // Any level change repaints with the same fixed layout; returning true reports that the
        // drawable changed.
        invalidateSelf();
        return true;
    }

    public CustomKeyboard40(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(17);
        path = new Path();
    }

    // Draws the rounded key backgrounds, row by row.
    private void drawKeyDesign(Canvas canvas, Paint paint) {

        paint.setColor(Color.parseColor("#7d7d7d"));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(borderWidth / 2);
        paint.setPathEffect(cornerPathEffect);

        // Top row of ten keys: i takes 1, 11, ..., 91 and each key spans i to i + 8 units, leaving
        // a 2-unit gap, so the last key runs from 91 to 99. Vertically it spans 1 to 18 height
        // units.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight * (18));
            path.lineTo(borderWidth * i, borderHeight * (18));
            path.close();
            canvas.drawPath(path, paint);
        }

        // Second row repeats the same ten x positions, 22 to 39 height units, leaving a 4-unit
        // vertical gap above it.
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * (22));
            path.lineTo(borderWidth * (i + 8), borderHeight * (22));
            path.lineTo(borderWidth * (i + 8), borderHeight * (39));
            path.lineTo(borderWidth * i, borderHeight * (39));
            path.close();
            canvas.drawPath(path, paint);
        }

        // Third row is shifted right by half a key: i takes 6, 16, ..., 86 (96 exceeds 90), giving
        // nine keys ending at 94 units.
        for (int i = 6; i <= 90; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * (43));
            path.lineTo(borderWidth * (i + 8), borderHeight * (43));
            path.lineTo(borderWidth * (i + 8), borderHeight * (60));
            path.lineTo(borderWidth * i, borderHeight * (60));
            path.close();
            canvas.drawPath(path, paint);
        }

        // Fourth row starts with a wider key from 1 to 14 units, 64 to 81 height units.
        path.reset();
        path.moveTo(borderWidth, borderHeight * (64));
        path.lineTo(borderWidth * (14), borderHeight * (64));
        path.lineTo(borderWidth * (14), borderHeight * (81));
        path.lineTo(borderWidth, borderHeight * (81));
        path.close();
        canvas.drawPath(path, paint);

        // Seven regular keys between the two wide ones: i takes 16, 26, ..., 76 (86 exceeds 85),
        // the last ending at 84.
        for (int i = 16; i <= 85; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * (64));
            path.lineTo(borderWidth * (i + 8), borderHeight * (64));
            path.lineTo(borderWidth * (i + 8), borderHeight * (81));
            path.lineTo(borderWidth * i, borderHeight * (81));
            path.close();
            canvas.drawPath(path, paint);
        }

        // Wide key at the right end of the fourth row, 86 to 99 units, mirroring the one on the
        // left.
        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (64));
        path.lineTo(borderWidth * (99), borderHeight * (64));
        path.lineTo(borderWidth * (99), borderHeight * (81));
        path.lineTo(borderWidth * (86), borderHeight * (81));
        path.close();
        canvas.drawPath(path, paint);


        // Bottom row runs from 85 to 101.8 height units; this left key is wide, 1 to 14 units.
        path.reset();
        path.moveTo(borderWidth, borderHeight * (85));
        path.lineTo(borderWidth * (14), borderHeight * (85));
        path.lineTo(borderWidth * (14), borderHeight * (101.8f));
        path.lineTo(borderWidth, borderHeight * (101.8f));
        path.close();
        canvas.drawPath(path, paint);


        path.reset();
        path.moveTo(borderWidth * (16), borderHeight * (85));
        path.lineTo(borderWidth * (24), borderHeight * (85));
        path.lineTo(borderWidth * (24), borderHeight * (101.8f));
        path.lineTo(borderWidth * (16), borderHeight * (101.8f));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (26), borderHeight * (85));
        path.lineTo(borderWidth * (34), borderHeight * (85));
        path.lineTo(borderWidth * (34), borderHeight * (101.8f));
        path.lineTo(borderWidth * (26), borderHeight * (101.8f));
        path.close();
        canvas.drawPath(path, paint);

        // Widest key of the layout, spanning 36 to 74 units between the two narrow keys on either
        // side.
        path.reset();
        path.moveTo(borderWidth * (36), borderHeight * (85));
        path.lineTo(borderWidth * (74), borderHeight * (85));
        path.lineTo(borderWidth * (74), borderHeight * (101.8f));
        path.lineTo(borderWidth * (36), borderHeight * (101.8f));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (76), borderHeight * (85));
        path.lineTo(borderWidth * (84), borderHeight * (85));
        path.lineTo(borderWidth * (84), borderHeight * (101.8f));
        path.lineTo(borderWidth * (76), borderHeight * (101.8f));
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (85));
        path.lineTo(borderWidth * (99), borderHeight * (85));
        path.lineTo(borderWidth * (99), borderHeight * (101.8f));
        path.lineTo(borderWidth * (86), borderHeight * (101.8f));
        path.close();
        canvas.drawPath(path, paint);

        // Returns the paint to its defaults, clearing the shadow and path effect; draw sets a new
        // shadow and this method sets its own color, style and effect again on the next call, so
        // each pass starts from known settings.
        paint.reset();
    }

    /**
     * Draws each label on a horizontal path that spans its key's width; with CENTER alignment and
     * zero offsets, the text is centered on the segment's midpoint with its baseline on the
     * segment. Needs borderWidth, borderHeight and height from the current draw.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // textPaint keeps the last size set, so every switch between label sizes below must come
        // before the labels it applies to; single characters use the 10 setting and multi-letter
        // labels the 6 setting.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Label baseline at 13 units sits inside the top row band of 1 to 18; for width 400 the
        // "1" segment runs from x 4 to 36, so the digit is centered at x 20.
        path.reset();
        path.moveTo(borderWidth, borderHeight * (13));
        path.lineTo(borderWidth * (9), borderHeight * (13));
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (11), borderHeight * (13));
        path.lineTo(borderWidth * (19), borderHeight * (13));
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (21), borderHeight * (13));
        path.lineTo(borderWidth * (29), borderHeight * (13));
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (31), borderHeight * (13));
        path.lineTo(borderWidth * (39), borderHeight * (13));
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (41), borderHeight * (13));
        path.lineTo(borderWidth * (49), borderHeight * (13));
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (51), borderHeight * (13));
        path.lineTo(borderWidth * (59), borderHeight * (13));
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (61), borderHeight * (13));
        path.lineTo(borderWidth * (69), borderHeight * (13));
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (71), borderHeight * (13));
        path.lineTo(borderWidth * (79), borderHeight * (13));
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (81), borderHeight * (13));
        path.lineTo(borderWidth * (89), borderHeight * (13));
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (91), borderHeight * (13));
        path.lineTo(borderWidth * (99), borderHeight * (13));
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        // Second row letters use a baseline of 34 units, within the 22 to 39 band, at the same ten
        // x spans as the digits.
        path.reset();
        path.moveTo(borderWidth, borderHeight * (34));
        path.lineTo(borderWidth * (9), borderHeight * (34));
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (11), borderHeight * (34));
        path.lineTo(borderWidth * (19), borderHeight * (34));
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (21), borderHeight * (34));
        path.lineTo(borderWidth * (29), borderHeight * (34));
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (31), borderHeight * (34));
        path.lineTo(borderWidth * (39), borderHeight * (34));
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (41), borderHeight * (34));
        path.lineTo(borderWidth * (49), borderHeight * (34));
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (51), borderHeight * (34));
        path.lineTo(borderWidth * (59), borderHeight * (34));
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (61), borderHeight * (34));
        path.lineTo(borderWidth * (69), borderHeight * (34));
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (71), borderHeight * (34));
        path.lineTo(borderWidth * (79), borderHeight * (34));
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (81), borderHeight * (34));
        path.lineTo(borderWidth * (89), borderHeight * (34));
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (91), borderHeight * (34));
        path.lineTo(borderWidth * (99), borderHeight * (34));
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);


        // Third row labels follow the half-key offset of the third row shapes, starting at 6
        // units, with a baseline of 55 units within the 43 to 60 band.
        path.reset();
        path.moveTo(borderWidth * (6), borderHeight * (55));
        path.lineTo(borderWidth * (14), borderHeight * (55));
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (16), borderHeight * (55));
        path.lineTo(borderWidth * (24), borderHeight * (55));
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (26), borderHeight * (55));
        path.lineTo(borderWidth * (34), borderHeight * (55));
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (36), borderHeight * (55));
        path.lineTo(borderWidth * (44), borderHeight * (55));
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (46), borderHeight * (55));
        path.lineTo(borderWidth * (54), borderHeight * (55));
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (56), borderHeight * (55));
        path.lineTo(borderWidth * (64), borderHeight * (55));
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (66), borderHeight * (55));
        path.lineTo(borderWidth * (74), borderHeight * (55));
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (76), borderHeight * (55));
        path.lineTo(borderWidth * (84), borderHeight * (55));
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (55));
        path.lineTo(borderWidth * (94), borderHeight * (55));
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // Smaller size for the multi-letter labels on the wide keys at each end of the fourth row,
        // which span 13 units instead of 8.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * (76));
        path.lineTo(borderWidth * (14), borderHeight * (76));
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (76));
        path.lineTo(borderWidth * (99), borderHeight * (76));
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Size goes back to the single-letter setting before Z to M, which sit on the seven
        // regular fourth-row keys at a baseline of 76 units.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth * (16), borderHeight * (76));
        path.lineTo(borderWidth * (24), borderHeight * (76));
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (26), borderHeight * (76));
        path.lineTo(borderWidth * (34), borderHeight * (76));
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (36), borderHeight * (76));
        path.lineTo(borderWidth * (44), borderHeight * (76));
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (46), borderHeight * (76));
        path.lineTo(borderWidth * (54), borderHeight * (76));
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (56), borderHeight * (76));
        path.lineTo(borderWidth * (64), borderHeight * (76));
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (66), borderHeight * (76));
        path.lineTo(borderWidth * (74), borderHeight * (76));
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (76), borderHeight * (76));
        path.lineTo(borderWidth * (84), borderHeight * (76));
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        // Bottom row words use the smaller size and a baseline of 97 units, within the 85 to 101.8
        // band; SPACE is centered on the 36 to 74 span, so it lands at 55 units.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * (97));
        path.lineTo(borderWidth * (14), borderHeight * (97));
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (36), borderHeight * (97));
        path.lineTo(borderWidth * (74), borderHeight * (97));
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (97));
        path.lineTo(borderWidth * (99), borderHeight * (97));
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);


        // Restores the single-character size for the three narrow bottom keys; the textPaint then
        // keeps this size for the next getKeys call, which sets it again at its start anyway.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth * (16), borderHeight * (97));
        path.lineTo(borderWidth * (24), borderHeight * (97));
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (26), borderHeight * (97));
        path.lineTo(borderWidth * (34), borderHeight * (97));
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);


        path.reset();
        path.moveTo(borderWidth * (76), borderHeight * (97));
        path.lineTo(borderWidth * (84), borderHeight * (97));
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);

    }

    public static void setColor(final String color) {
        colors = new String[]{"#25000000", "#0066ff"};
    }
}
