/*
 * Paints a fixed keyboard picture scaled to the drawable's bounds: a black background, a square
 * grid, scattered dots, four hexagon outlines, five rows of key outlines and, when enabled, the
 * key labels. draw recomputes the unit sizes from the current bounds on every call, draws the
 * grid, dots and hexagons itself, then calls drawKeyDesign and, only if isLoadStaticData is true,
 * getKeys, so each later layer sits on top. Both helpers read borderWidth and borderHeight, which
 * only draw sets, so they must not run before it. The theme color lives in static fields that
 * every instance shares and that setColor changes.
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


import shapes.PathBuilder;

/**
 * A drawable object that used to draw the Keyboard with Custom style.
 */
public class CustomKeyboard19 extends Drawable {

    /**
     * Stroke paint shared by grid lines, hexagons and key outlines; draw resets it on each call,
     * and its stroke width, color and path effect change between those stages.
     */
    private final Paint paint;
    /**
     * Paint for key labels; getKeys sets its style, color and centering, and switches its size
     * between single characters and word labels.
     */
    private final TextPaint textPaint;
    /**
     * Fill for the small circle of each dot. Its color is parsed from colors[0] only in the
     * constructors, so a later setColor call does not reach instances that already exist.
     */
    private final Paint _paintBlur;
    /**
     * When true, draw adds the key labels; only the boolean constructor sets it, so the
     * no-argument constructor draws outlines without text.
     */
    private boolean isLoadStaticData;

    /**
     * Bounds size in pixels, refreshed at the start of each draw; getKeys passes height to the
     * text-size scaling.
     */
    private float width;
    private float height;

    /**
     * One layout unit: a hundredth of the width and a 102nd of the height. Key outlines and labels
     * are placed in multiples of these, so they scale with the bounds.
     */
    private float borderWidth;
    private float borderHeight;

    /**
     * Theme color as six hex digits, shared by all instances; draw passes it to ViewUtils for the
     * key outlines and hexagons on every call, and setColor replaces it.
     */
    private static String themeColor = "00FF00";
    /**
     * Two color strings for Color.parseColor: the first colors the grid lines and the _paintBlur
     * of instances built afterwards, the second the larger dot circles. An entry parseColor cannot
     * read makes it throw IllegalArgumentException.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};

    /**
     * Scratch path reused for every line, outline and label; each shape resets it before adding
     * its own points.
     */
    private Path path;
    /**
     * Fill paint for the larger circle of each dot; draw resets it and sets its color from
     * colors[1] before every use.
     */
    private Paint paintFill;
    /**
     * Rounds the corners of key outlines. drawKeyDesign installs it on paint, and the paint.reset
     * at the start of draw removes it again, so the hexagons drawn before the key outlines keep
     * sharp corners.
     */
    private final CornerPathEffect cornerPathEffect;

    /**
     * Builds an instance that never draws labels, because isLoadStaticData keeps its default of
     * false. The corner effect comes from ViewUtils.styleAndCornerEffect, which is also handed
     * _paintBlur.
     */
    public CustomKeyboard19() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        cornerPathEffect = ViewUtils.styleAndCornerEffect(_paintBlur, Paint.Style.FILL, 10);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();
    }

    /**
     * Same setup as the no-argument constructor, except that the flag decides whether key labels
     * are drawn and the corner effect is built directly with a radius of 10 pixels, a radius that
     * does not scale with the bounds.
     */
    public CustomKeyboard19(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(10);


        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        // draw resets paintFill before its first use, so the settings this call gives the returned
        // paint do not reach the screen.
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, 1);

        path = new Path();

    }

    /**
     * Writes each key's label centered over its outline. A horizontal path spans the key's x range
     * at a fixed baseline, and drawTextOnPath with CENTER alignment centers the text along that
     * path, with its baseline on the line. Baselines at 13, 34, 55, 76 and 97 units fall in the
     * lower half of the five key rows. Example: with borderWidth 10 and borderHeight 5, the digit
     * 1 is centered at x 50 on a path from 10 to 90, with its baseline at y 65.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Size argument 10 is used for single characters and 6 for word labels. Each word group is
        // followed by a switch back to 10, so moving a label across one of these calls changes its
        // size.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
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
        path.moveTo(borderWidth * (21), borderHeight * 13);
        path.lineTo(borderWidth * (29), borderHeight * 13);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (31), borderHeight * 13);
        path.lineTo(borderWidth * (39), borderHeight * 13);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (41), borderHeight * 13);
        path.lineTo(borderWidth * (49), borderHeight * 13);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (51), borderHeight * 13);
        path.lineTo(borderWidth * (59), borderHeight * 13);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (61), borderHeight * 13);
        path.lineTo(borderWidth * (69), borderHeight * 13);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (71), borderHeight * 13);
        path.lineTo(borderWidth * (79), borderHeight * 13);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (81), borderHeight * 13);
        path.lineTo(borderWidth * (89), borderHeight * 13);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (91), borderHeight * 13);
        path.lineTo(borderWidth * (99), borderHeight * 13);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);


        // Second row spans the same ten columns as the digits.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 34);
        path.lineTo(borderWidth * 9, borderHeight * 34);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * 34);
        path.lineTo(borderWidth * 19, borderHeight * 34);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (21), borderHeight * 34);
        path.lineTo(borderWidth * (29), borderHeight * 34);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (31), borderHeight * 34);
        path.lineTo(borderWidth * (39), borderHeight * 34);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (41), borderHeight * 34);
        path.lineTo(borderWidth * (49), borderHeight * 34);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (51), borderHeight * 34);
        path.lineTo(borderWidth * (59), borderHeight * 34);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (61), borderHeight * 34);
        path.lineTo(borderWidth * (69), borderHeight * 34);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (71), borderHeight * 34);
        path.lineTo(borderWidth * (79), borderHeight * 34);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (81), borderHeight * 34);
        path.lineTo(borderWidth * (89), borderHeight * 34);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (91), borderHeight * 34);
        path.lineTo(borderWidth * (99), borderHeight * 34);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);


        // Third row holds nine keys shifted half a key to the right, starting at column 6 instead
        // of 1, to match the third loop in drawKeyDesign.
        path.reset();
        path.moveTo(borderWidth * 6, borderHeight * 55);
        path.lineTo(borderWidth * 14, borderHeight * 55);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 55);
        path.lineTo(borderWidth * 24, borderHeight * 55);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (26), borderHeight * 55);
        path.lineTo(borderWidth * (34), borderHeight * 55);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (36), borderHeight * 55);
        path.lineTo(borderWidth * (44), borderHeight * 55);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (46), borderHeight * 55);
        path.lineTo(borderWidth * (54), borderHeight * 55);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (56), borderHeight * 55);
        path.lineTo(borderWidth * (64), borderHeight * 55);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (66), borderHeight * 55);
        path.lineTo(borderWidth * (74), borderHeight * 55);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (76), borderHeight * 55);
        path.lineTo(borderWidth * (84), borderHeight * 55);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * 55);
        path.lineTo(borderWidth * (94), borderHeight * 55);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        // CAPS and DEL fill the 13-unit end keys of the fourth row and use the smaller size so the
        // words fit.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * 76);
        path.lineTo(borderWidth * (99), borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Back to the character size for Z through M in the seven middle columns, 16 to 84.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 76);
        path.lineTo(borderWidth * 24, borderHeight * 76);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (26), borderHeight * 76);
        path.lineTo(borderWidth * (34), borderHeight * 76);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (36), borderHeight * 76);
        path.lineTo(borderWidth * (44), borderHeight * 76);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (46), borderHeight * 76);
        path.lineTo(borderWidth * (54), borderHeight * 76);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (56), borderHeight * 76);
        path.lineTo(borderWidth * (64), borderHeight * 76);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (66), borderHeight * 76);
        path.lineTo(borderWidth * (74), borderHeight * 76);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (76), borderHeight * 76);
        path.lineTo(borderWidth * (84), borderHeight * 76);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        // Bottom row: DONE and ENTER sit on the 13-unit end keys and SPACE across the 38-unit key
        // from 36 to 74, all at the smaller size.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (36), borderHeight * 97);
        path.lineTo(borderWidth * (74), borderHeight * 97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * 97);
        path.lineTo(borderWidth * (99), borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // The hash, comma and period fill the remaining 8-unit keys at the character size.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 97);
        path.lineTo(borderWidth * 24, borderHeight * 97);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (26), borderHeight * 97);
        path.lineTo(borderWidth * (34), borderHeight * 97);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (76), borderHeight * 97);
        path.lineTo(borderWidth * (84), borderHeight * 97);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);


    }


    /**
     * Outlines every key as two open shapes, one per half, with a two-unit vertical gap between
     * them. The upper half runs up one side, across the top and down the other side; the lower
     * half runs down, across the bottom and back up, so neither shape closes across the gap.
     * Standard keys are 8 units wide with 2-unit spacing, the wide end keys span 13 units and the
     * space key 38.
     */
    private void drawKeyDesign(Canvas canvas) {
        // A quarter-unit stroke; the corner effect rounds the two corners of each open outline.
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);


        // row1 takes 1, 11, ..., 91, giving ten keys whose last edge sits at 99 units; the next
        // value, 101, exceeds the bound of 100 and ends the loop.
        for (int row1 = 1; row1 <= 100; row1 += 10) {


            path.reset();
            path.moveTo(borderWidth * row1, borderHeight * (8.5f));
            path.lineTo(borderWidth * row1, borderHeight * (1));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (1));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (8.5f));
            // Runs on every pass of this first loop, before any outline is drawn. Nothing else in
            // this method changes paint's color, so whatever this call sets from themeColor
            // carries through all the later loops.
            ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth * row1, borderHeight * (10.5f));
            path.lineTo(borderWidth * row1, borderHeight * (18f));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (18f));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (10.5f));
            canvas.drawPath(path, paint);
        }

        // Second row spans 22 to 39 units in the same ten columns.
        for (int row1 = 1; row1 <= 100; row1 += 10) {


            path.reset();
            path.moveTo(borderWidth * row1, borderHeight * (29.5f));
            path.lineTo(borderWidth * row1, borderHeight * (22f));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (22f));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (29.5f));
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth * row1, borderHeight * (31.5f));
            path.lineTo(borderWidth * row1, borderHeight * (39f));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (39f));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (31.5f));
            canvas.drawPath(path, paint);
        }

        // row1 takes 6, 16, ..., 86, giving nine keys; the last one ends at 94.
        for (int row1 = 6; row1 <= 90; row1 += 10) {


            path.reset();
            path.moveTo(borderWidth * row1, borderHeight * (50.5f));
            path.lineTo(borderWidth * row1, borderHeight * (43f));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (43f));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (50.5f));
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth * row1, borderHeight * (52.5f));
            path.lineTo(borderWidth * row1, borderHeight * (60f));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (60f));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (52.5f));
            canvas.drawPath(path, paint);
        }

        // Fourth row opens with a 13-unit key from 1 to 14.
        path.reset();
        path.moveTo(borderWidth, borderHeight * (71.5f));
        path.lineTo(borderWidth, borderHeight * (64f));
        path.lineTo(borderWidth * (14), borderHeight * (64f));
        path.lineTo(borderWidth * (14), borderHeight * (71.5f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * (73.5f));
        path.lineTo(borderWidth, borderHeight * (81f));
        path.lineTo(borderWidth * (14), borderHeight * (81f));
        path.lineTo(borderWidth * (14), borderHeight * (73.5f));
        canvas.drawPath(path, paint);

        // row1 takes 16 through 76. The next value, 86, exceeds 85 and stops the loop, which
        // leaves that column for the wide key drawn after it.
        for (int row1 = 16; row1 <= 85; row1 += 10) {



            path.reset();
            path.moveTo(borderWidth * row1, borderHeight * (71.5f));
            path.lineTo(borderWidth * row1, borderHeight * (64f));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (64f));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (71.5f));
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(borderWidth * row1, borderHeight * (73.5f));
            path.lineTo(borderWidth * row1, borderHeight * (81f));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (81f));
            path.lineTo(borderWidth * (row1 + 8), borderHeight * (73.5f));
            canvas.drawPath(path, paint);

        }

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (71.5f));
        path.lineTo(borderWidth * (86), borderHeight * (64f));
        path.lineTo(borderWidth * (99), borderHeight * (64f));
        path.lineTo(borderWidth * (99), borderHeight * (71.5f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (73.5f));
        path.lineTo(borderWidth * (86), borderHeight * (81f));
        path.lineTo(borderWidth * (99), borderHeight * (81f));
        path.lineTo(borderWidth * (99), borderHeight * (73.5f));
        canvas.drawPath(path, paint);



        // The bottom row is written out key by key because its widths differ: 13, 8, 8, 38, 8 and
        // 13 units. It reaches 101.8 units, which is why draw divides the height by 102 and not by
        // 100.
        path.reset();
        path.moveTo(borderWidth, borderHeight * (92.5f));
        path.lineTo(borderWidth, borderHeight * (85f));
        path.lineTo(borderWidth * (14), borderHeight * (85f));
        path.lineTo(borderWidth * (14), borderHeight * (92.4f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth, borderHeight * (94.4f));
        path.lineTo(borderWidth, borderHeight * (101.8f));
        path.lineTo(borderWidth * (14), borderHeight * (101.8f));
        path.lineTo(borderWidth * (14), borderHeight * (94.4f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (16), borderHeight * (92.4f));
        path.lineTo(borderWidth * (16), borderHeight * (85f));
        path.lineTo(borderWidth * (24), borderHeight * (85f));
        path.lineTo(borderWidth * (24), borderHeight * (92.4f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (16), borderHeight * (94.4f));
        path.lineTo(borderWidth * (16), borderHeight * (101.8f));
        path.lineTo(borderWidth * (24), borderHeight * (101.8f));
        path.lineTo(borderWidth * (24), borderHeight * (94.4f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (26), borderHeight * (92.4f));
        path.lineTo(borderWidth * (26), borderHeight * (85f));
        path.lineTo(borderWidth * (34), borderHeight * (85f));
        path.lineTo(borderWidth * (34), borderHeight * (92.4f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (26), borderHeight * (94.4f));
        path.lineTo(borderWidth * (26), borderHeight * (101.8f));
        path.lineTo(borderWidth * (34), borderHeight * (101.8f));
        path.lineTo(borderWidth * (34), borderHeight * (94.4f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (36), borderHeight * (92.4f));
        path.lineTo(borderWidth * (36), borderHeight * (85f));
        path.lineTo(borderWidth * (74), borderHeight * (85f));
        path.lineTo(borderWidth * (74), borderHeight * (92.4f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (36), borderHeight * (94.4f));
        path.lineTo(borderWidth * (36), borderHeight * (101.8f));
        path.lineTo(borderWidth * (74), borderHeight * (101.8f));
        path.lineTo(borderWidth * (74), borderHeight * (94.4f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (76), borderHeight * (92.4f));
        path.lineTo(borderWidth * (76), borderHeight * (85f));
        path.lineTo(borderWidth * (84), borderHeight * (85f));
        path.lineTo(borderWidth * (84), borderHeight * (92.4f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (76), borderHeight * (94.4f));
        path.lineTo(borderWidth * (76), borderHeight * (101.8f));
        path.lineTo(borderWidth * (84), borderHeight * (101.8f));
        path.lineTo(borderWidth * (84), borderHeight * (94.4f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (92.4f));
        path.lineTo(borderWidth * (86), borderHeight * (85f));
        path.lineTo(borderWidth * (99), borderHeight * (85f));
        path.lineTo(borderWidth * (99), borderHeight * (92.4f));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * (94.4f));
        path.lineTo(borderWidth * (86), borderHeight * (101.8f));
        path.lineTo(borderWidth * (99), borderHeight * (101.8f));
        path.lineTo(borderWidth * (99), borderHeight * (94.4f));
        canvas.drawPath(path, paint);




    }


    /**
     * Renders the whole picture for the current bounds, layer by layer. Example: for bounds of
     * 1000 by 510 pixels, borderWidth is 10 and borderHeight is 5, so the bottom key edge at 101.8
     * units lands at 509 pixels, still inside the height.
     */
    @Override
    public void draw(Canvas canvas) {
        // drawColor fills the whole clip, which matches getOpacity reporting OPAQUE.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();

        borderWidth = width / 100;
        borderHeight = height / 102;

        // The reset clears the stroke width and the corner effect that drawKeyDesign left on paint
        // from the previous call.
        paint.reset();
        paint.setAntiAlias(true);


        // draw the grid lines
        paint.setStrokeWidth(borderWidth / 10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));

        // Grid, dots and hexagons use borderWidth on both axes, so their cells stay square
        // whatever the aspect ratio, while key positions use borderHeight vertically.
        float borderSize = borderWidth;
        path.reset();
        // 40 horizontal lines from 0 to 39 units down, then 60 vertical lines from 0 to 59 units
        // across, each spanning the full width or height. With a width of 1000, the lines sit at y
        // 0 to 390 and x 0 to 590 pixels.
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, borderSize * i);
            path.lineTo(width, borderSize * i);
            canvas.drawPath(path, paint);

        }
        for (int i = 0; i < 60; i++) {
            path.reset();
            path.moveTo(borderSize * i, 0);
            path.lineTo(borderSize * i, height);
            canvas.drawPath(path, paint);
        }


        // draw the dots
        float startX = 7 * borderSize;
        // Each dot is a quarter-unit circle in _paintBlur with a half-unit circle in paintFill
        // drawn over it; positions are given in grid units.
        float startY = 10 * borderSize;

        canvas.drawCircle(startX, startY, borderWidth / 4, _paintBlur);
        canvas.drawCircle(startX, startY, borderWidth / 2, paintFill);


        startX = 5 * borderSize;
        startY = 20 * borderSize;

        canvas.drawCircle(startX, startY, borderWidth / 4, _paintBlur);
        canvas.drawCircle(startX, startY, borderWidth / 2, paintFill);

        startX = 20 * borderSize;
        startY = borderSize * 3;

        canvas.drawCircle(startX, startY, borderWidth / 4, _paintBlur);
        canvas.drawCircle(startX, startY, borderWidth / 2, paintFill);

        startX = 32 * borderSize;
        startY = 13 * borderSize;

        canvas.drawCircle(startX, startY, borderWidth / 4, _paintBlur);
        canvas.drawCircle(startX, startY, borderWidth / 2, paintFill);

        startX = 39 * borderSize;
        startY = 29 * borderSize;

        canvas.drawCircle(startX, startY, borderWidth / 4, _paintBlur);
        canvas.drawCircle(startX, startY, borderWidth / 2, paintFill);

        startX = 24 * borderSize;
        startY = 17 * borderSize;

        canvas.drawCircle(startX, startY, borderWidth / 4, _paintBlur);
        canvas.drawCircle(startX, startY, borderWidth / 2, paintFill);

        startX = 14 * borderSize;
        startY = 25 * borderSize;

        canvas.drawCircle(startX, startY, borderWidth / 4, _paintBlur);
        canvas.drawCircle(startX, startY, borderWidth / 2, paintFill);

        startX = 37 * borderSize;
        startY = 11 * borderSize;

        canvas.drawCircle(startX, startY, borderWidth / 4, _paintBlur);
        canvas.drawCircle(startX, startY, borderWidth / 2, paintFill);

        startX = 42 * borderSize;
        startY = 22 * borderSize;

        canvas.drawCircle(startX, startY, borderWidth / 4, _paintBlur);
        canvas.drawCircle(startX, startY, borderWidth / 2, paintFill);

        startX = 48 * borderSize;
        startY = 15 * borderSize;

        canvas.drawCircle(startX, startY, borderWidth / 4, _paintBlur);
        canvas.drawCircle(startX, startY, borderWidth / 2, paintFill);

        // The last dot keeps startY from the previous one, 15 units, and only moves x to 19. It is
        // drawn larger, with radii of half and three quarters of a unit.
        startX = borderSize * 19;
        canvas.drawCircle(startX, startY, borderWidth / 2, _paintBlur);
        canvas.drawCircle(startX, startY, (3 * borderWidth) / 4, paintFill);

        // Hexagons use a thinner stroke than the keys, a radius of five grid units and six sides.
        paint.setStrokeWidth(borderWidth / 6);
        float radius = borderSize * 5;

        int sides = 6;
        // The PathBuilder comes from ViewUtils, which is given paint, themeColor and a #35 prefix;
        // paint then strokes each polygon.
        PathBuilder button2 = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);

        button2.build(14 * borderSize, 15 * borderSize, radius, sides);
        // polygonPath is read once, after the first build. The later draws show each new polygon
        // only if build rewrites this same Path object.
        Path polygonPath = button2.path;
        canvas.drawPath(polygonPath, paint);

        button2.build(22 * borderSize, 20 * borderSize, radius, sides);
        canvas.drawPath(polygonPath, paint);

        button2.build(14 * borderSize, 25 * borderSize, radius, sides);
        canvas.drawPath(polygonPath, paint);

        button2.build(22 * borderSize, 10 * borderSize, radius, sides);
        canvas.drawPath(polygonPath, paint);


        // draw the keyboard key design

        drawKeyDesign(canvas);



        // Labels come last so they sit on top of the outlines; they rely on the unit sizes
        // computed above.
        if(isLoadStaticData)
            getKeys(canvas);
    }


    /**
     * Empty body: an alpha value passed here has no effect on drawing.
     */
    @Override
    public void setAlpha(int i) {

    }

    /**
     * Empty body: a color filter passed here is not applied.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * OPAQUE fits draw filling the canvas with black.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }


    /**
     * Drawable.setLevel calls this only when the level changes. Invalidating makes the host
     * redraw, and draw rereads themeColor and colors, so after setColor a level change refreshes
     * the picture. Returning true reports that the appearance changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Changes the theme of every instance at once, since both fields are static. colors[0] is
     * rebuilt from #25 and the new color through ViewUtils.concat, and colors[1] goes back to its
     * starting value. draw reads these fields on every call, but _paintBlur keeps the color it was
     * given in the constructor.
     */
    public static void setColor(String color) {
        themeColor = color;
        colors = new String[]{ViewUtils.concat("#25", themeColor), "#4DFFFFFF"};
    }
}
