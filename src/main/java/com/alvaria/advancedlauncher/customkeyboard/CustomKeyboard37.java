/*
 * Paints a static preview of a five-row on-screen keyboard as an Android Drawable, scaled entirely
 * from its current bounds. draw fills the canvas grey and derives a horizontal unit of one
 * hundredth of the width and a vertical unit from the height. It then has drawKeyDesign lay out
 * each key as a lighter rounded rectangle with a darker inset, and, only when the boolean
 * constructor was given true, has getKeys write the labels on top. Both helpers share one Path and
 * the unit fields, so drawKeyDesign must run before getKeys within each draw. A static color
 * string array, replaceable through setColor, is shared by every instance.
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


/**
 * Key geometry is written in units, not pixels: x runs from about 0 to 100 units and y from 1 to
 * 101.8 units, so the same layout fits any bounds.
 */
public class CustomKeyboard37 extends Drawable {

    /**
     * Fill for the outer, lighter key rims; draw resets it each frame and drawKeyDesign then sets
     * its style, corner effect and grey.
     */
    private final Paint paint;
    /**
     * Fill for the darker face drawn inside each key rim.
     */
    private final Paint darkPaint;
    /**
     * Paint for key labels; getKeys sets its color, alignment and size before each use.
     */
    private final TextPaint textPaint;

    /**
     * Scratch path reused by every key shape and label baseline; each shape calls reset first,
     * otherwise the new rectangle would be appended to the earlier outlines and they would all be
     * drawn again.
     */
    private Path path = new Path();
    /**
     * Pixel size of the current bounds, refreshed at the start of each draw; height is also the
     * input to the label text sizing.
     */
    private float width, height;

    /**
     * Horizontal unit in pixels, width / 100, so an x of 50 units lands at mid-width.
     */
    private float borderWidth;
    /**
     * Vertical unit in pixels, recomputed from the height on each draw and then scaled by 99/100
     * twice, once in draw and once in drawKeyDesign.
     */
    private float borderHeight;
    /**
     * When false, only key shapes are drawn and getKeys is skipped; the no-argument constructor
     * leaves it false.
     */
    private boolean isLoadStaticData;

    /**
     * Static, so every instance reads the same array; element 0 is what draw parses into the main
     * paint color, and setColor replaces the whole array.
     */
    private static String[] colors =
            {
                    "#26ff0000",
                    "#4DFFFFFF"
            };

    /**
     * Rounds the corners of every key path; the radius is in pixels, so it does not scale with the
     * bounds.
     */
    private final CornerPathEffect cornerPathEffect;

    /**
     * Six hex digits with no leading '#', which setColor places after a "#25" prefix to build a
     * color string.
     */
    private static String themeColor = "00FF00";

    /**
     * Uses a corner radius of 15 pixels and leaves labels off.
     */
    public CustomKeyboard37() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        cornerPathEffect = new CornerPathEffect(15);
    }

    /**
     * Draws 44 keys: ten in each of the first two rows, nine in the third, seven plus CAPS and DEL
     * in the fourth, and six in the fifth. Each key is two closed rectangles, an outer one in
     * paint and an inner one in darkPaint, so a darker face sits inside a lighter rim. Row tops
     * step by 21 units (1, 22, 43, 64, 85), each row 17 units tall with a 4-unit gap.
     */
    private void drawKeyDesign(Canvas canvas) {

        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        // The lighter grey fills the key rims and the darker grey set below fills the faces.
        paint.setColor(Color.parseColor("#8c8c8c"));
        darkPaint.setStrokeWidth(borderWidth / 10);
        darkPaint.setPathEffect(cornerPathEffect);
        darkPaint.setColor(Color.parseColor("#737373"));
        darkPaint.setStyle(Paint.Style.FILL);

        // Second 99/100 step on top of the one in draw; it is stored into the field, so getKeys,
        // called later in the same draw, also sees the reduced unit. With height 1020, draw yields
        // 9.9 and this gives 9.801, putting the bottom edge of the last row at 101.8 × 9.801 ≈
        // 997.7 pixels. draw recomputes from the bounds first each time, so the reduction does not
        // pile up across frames.
        borderHeight = (99*borderHeight)/100;

        // Draw first line Keys
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            // Row one: i takes 1, 11, …, 91, ten keys. The rim spans x from i−0.6 to i+8.7 units
            // and y from 1 to 18; with borderWidth 10 the first key runs from 4 to 97 pixels,
            // leaving a 0.7-unit gap before the next key starts at 10.4 units.
            path.moveTo(borderWidth * (i-0.6f), borderHeight);
            path.lineTo(borderWidth * (i + 8+0.7f), borderHeight);
            path.lineTo(borderWidth * (i + 8+0.7f), borderHeight * 18);
            path.lineTo(borderWidth * (i-0.6f), borderHeight * 18);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Draw first line Keys dark
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            // The face sits 1.2 units in from the left, 1.0 from the right and 2 units from top
            // and bottom, so for i = 1 it spans x 1.6 to 8.6 and y 3 to 16.
            path.moveTo(borderWidth * (i+0.6f), borderHeight*3);
            path.lineTo(borderWidth * (i + 8-0.4f), borderHeight*3);
            path.lineTo(borderWidth * (i + 8-0.4f), borderHeight * 16);
            path.lineTo(borderWidth * (i+0.6f), borderHeight * 16);
            path.close();
            canvas.drawPath(path, darkPaint);
        }

        // Draw second line Keys
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            // Same column pattern as row one, moved down to y 22 to 39.
            path.moveTo(borderWidth * (i-0.6f), borderHeight * 22);
            path.lineTo(borderWidth * (i + 8+0.7f), borderHeight * 22);
            path.lineTo(borderWidth * (i + 8+0.7f), borderHeight * 39);
            path.lineTo(borderWidth * (i-0.6f), borderHeight * 39);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Draw second line Keys dark
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(borderWidth * (i+0.6f), borderHeight*24);
            path.lineTo(borderWidth * (i + 8-0.4f), borderHeight*24);
            path.lineTo(borderWidth * (i + 8-0.4f), borderHeight * 37);
            path.lineTo(borderWidth * (i+0.6f), borderHeight * 37);
            path.close();
            canvas.drawPath(path, darkPaint);
        }

        // Draw third line Keys
        for (int i = 6; i <= 90; i += 10) {
            path.reset();
            // The third row starts half a key in, at i = 6, and the bound of 90 stops it at i =
            // 86, giving nine keys that end at 94.7 units.
            path.moveTo(borderWidth * (i-0.6f), borderHeight * 43);
            path.lineTo(borderWidth * (i + 8+0.7f), borderHeight * 43);
            path.lineTo(borderWidth * (i + 8+0.7f), borderHeight * 60);
            path.lineTo(borderWidth * (i-0.6f), borderHeight * 60);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Draw third line Keys dark
        for (int i = 6; i <= 90; i += 10) {
            path.reset();
            path.moveTo(borderWidth * (i+0.6f), borderHeight*45);
            path.lineTo(borderWidth * (i + 8-0.4f), borderHeight*45);
            path.lineTo(borderWidth * (i + 8-0.4f), borderHeight * 58);
            path.lineTo(borderWidth * (i+0.6f), borderHeight * 58);
            path.close();
            canvas.drawPath(path, darkPaint);
        }

        // Draw fourth line Keys
        for (int i = 16; i <= 85; i += 10) {
            path.reset();
            // The fourth row starts at i = 16 and the bound of 85 stops it at 76, seven keys
            // spanning 15.4 to 84.7 units, which leaves room for the wide keys drawn next at each
            // end.
            path.moveTo(borderWidth * (i-0.6f), borderHeight * 64);
            path.lineTo(borderWidth * (i + 8+0.7f), borderHeight * 64);
            path.lineTo(borderWidth * (i + 8+0.7f), borderHeight * 81);
            path.lineTo(borderWidth * (i-0.6f), borderHeight * 81);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Draw fourth line Keys dark
        for (int i = 16; i <= 85; i += 10) {
            path.reset();
            path.moveTo(borderWidth * (i+0.6f), borderHeight*66);
            path.lineTo(borderWidth * (i + 8-0.4f), borderHeight*66);
            path.lineTo(borderWidth * (i + 8-0.4f), borderHeight * 79);
            path.lineTo(borderWidth * (i+0.6f), borderHeight * 79);
            path.close();
            canvas.drawPath(path, darkPaint);
        }

        // Draw fourth line Caps Key
        path.reset();
        // Wide key covering x 0.4 to 14.7 units, the same span as the DONE key below it.
        path.moveTo(borderWidth * (0.4f), borderHeight * 64);
        path.lineTo(borderWidth * (14.7f), borderHeight * 64);
        path.lineTo(borderWidth * (14.7f), borderHeight * 81);
        path.lineTo(borderWidth * (0.4f), borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * (1.6f), borderHeight * 66);
        path.lineTo(borderWidth * (13.5f), borderHeight * 66);
        path.lineTo(borderWidth * (13.5f), borderHeight * 79);
        path.lineTo(borderWidth * (1.6f), borderHeight * 79);
        path.close();
        canvas.drawPath(path, darkPaint);

        // Draw fourth line Del Key
        path.reset();
        // Wide key at x 85.4 to 99.4 units, lined up with the ENTER key under it.
        path.moveTo(borderWidth * (85.4f), borderHeight * 64);
        path.lineTo(borderWidth * (99.4f), borderHeight * 64);
        path.lineTo(borderWidth * (99.4f), borderHeight * 81);
        path.lineTo(borderWidth * (85.4f), borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * (86.7f), borderHeight * 66);
        path.lineTo(borderWidth * (98.7f), borderHeight * 66);
        path.lineTo(borderWidth * (98.7f), borderHeight * 79);
        path.lineTo(borderWidth * (86.7f), borderHeight * 79);
        path.close();
        canvas.drawPath(path, darkPaint);

        // Draw fifth line Done key
        path.reset();
        // The fifth row runs y 85 to 101.8, 16.8 units tall like the rows above but reaching
        // lower; its face ends at 99.8.
        path.moveTo(borderWidth * (0.4f), borderHeight * 85);
        path.lineTo(borderWidth * (14.7f), borderHeight * 85);
        path.lineTo(borderWidth * (14.7f), borderHeight * 101.8f);
        path.lineTo(borderWidth * (0.4f), borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * (1.6f), borderHeight * 87);
        path.lineTo(borderWidth * (13.5f), borderHeight * 87);
        path.lineTo(borderWidth * (13.5f), borderHeight * 99.8f);
        path.lineTo(borderWidth * (1.6f), borderHeight * 99.8f);
        path.close();
        canvas.drawPath(path, darkPaint);

        // Draw fifth line Space key
        path.reset();
        // Widest key, x 35.5 to 74.6 units, filling the space between the comma and dot keys.
        path.moveTo(borderWidth * (35.5f), borderHeight * 85);
        path.lineTo(borderWidth * (74.6f), borderHeight * 85);
        path.lineTo(borderWidth * (74.6f), borderHeight * 101.8f);
        path.lineTo(borderWidth * (35.5f), borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * (37f), borderHeight * 87);
        path.lineTo(borderWidth * (73.5f), borderHeight * 87);
        path.lineTo(borderWidth * (73.5f), borderHeight * 99.8f);
        path.lineTo(borderWidth * (37f), borderHeight * 99.8f);
        path.close();
        canvas.drawPath(path, darkPaint);

        // Draw fifth line Enter Key
        path.reset();
        path.moveTo(borderWidth * (85.4f), borderHeight * 85);
        path.lineTo(borderWidth * (99.5f), borderHeight * 85);
        path.lineTo(borderWidth * (99.5f), borderHeight * 101.8f);
        path.lineTo(borderWidth * (85.4f), borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * (86.5f), borderHeight * 87);
        path.lineTo(borderWidth * (98.5f), borderHeight * 87);
        path.lineTo(borderWidth * (98.5f), borderHeight * 99.8f);
        path.lineTo(borderWidth * (86.5f), borderHeight * 99.8f);
        path.close();
        canvas.drawPath(path, darkPaint);

        // Draw fifth line # Key
        path.reset();
        // The three small keys in this row share the fourth row's spans, so # lines up with Z
        // (15.4 to 24.7), comma with X and dot with M.
        path.moveTo(borderWidth * (15.4f), borderHeight * 85);
        path.lineTo(borderWidth * (24.7f), borderHeight * 85);
        path.lineTo(borderWidth * (24.7f), borderHeight * 101.8f);
        path.lineTo(borderWidth * (15.4f), borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * (16.6f), borderHeight * 87);
        path.lineTo(borderWidth * (23.6f), borderHeight * 87);
        path.lineTo(borderWidth * (23.6f), borderHeight * 99.8f);
        path.lineTo(borderWidth * (16.6f), borderHeight * 99.8f);
        path.close();
        canvas.drawPath(path, darkPaint);

        // Draw fifth line comma Key
        path.reset();
        path.moveTo(borderWidth * (25.4f), borderHeight * 85);
        path.lineTo(borderWidth * (34.7f), borderHeight * 85);
        path.lineTo(borderWidth * (34.7f), borderHeight * 101.8f);
        path.lineTo(borderWidth * (25.4f), borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * (26.6f), borderHeight * 87);
        path.lineTo(borderWidth * (33.4f), borderHeight * 87);
        path.lineTo(borderWidth * (33.4f), borderHeight * 99.8f);
        path.lineTo(borderWidth * (26.6f), borderHeight * 99.8f);
        path.close();
        canvas.drawPath(path, darkPaint);

        // Draw fifth line dot Key
        path.reset();
        path.moveTo(borderWidth * (75.4f), borderHeight * 85);
        path.lineTo(borderWidth * (84.7f), borderHeight * 85);
        path.lineTo(borderWidth * (84.7f), borderHeight * 101.8f);
        path.lineTo(borderWidth * (75.4f), borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * (76.6f), borderHeight * 87);
        path.lineTo(borderWidth * (83.6f), borderHeight * 87);
        path.lineTo(borderWidth * (83.6f), borderHeight * 99.8f);
        path.lineTo(borderWidth * (76.6f), borderHeight * 99.8f);
        path.close();
        canvas.drawPath(path, darkPaint);
    }

    /**
     * Each label is drawn on a straight horizontal path between two x positions at a fixed
     * baseline; with CENTER alignment the text is centered along that path, so a path from i to
     * i+8 units centers the label at i+4, next to the key's middle at i+4.05. It relies on
     * borderHeight having already been reduced by drawKeyDesign in the same draw.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Single characters use size argument 9 and multi-letter labels use 6, so the size is
        // switched before CAPS/DEL and DONE/SPACE/ENTER and switched back before the
        // single-character keys that follow them.
        ViewUtils.setScaledTextSize(height, 9f, 100f, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // First Line Keys
        path.reset();
        // Baseline at 13 units, inside the row-one key span of 1 to 18; the rows below use 34, 55,
        // 76 and 97, each 21 units apart, matching the row pitch of the shapes.
        path.moveTo(borderWidth * (1), borderHeight * 13);
        path.lineTo(borderWidth * (9), borderHeight * 13);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (11), borderHeight * 13);
        path.lineTo(borderWidth * (19), borderHeight * 13);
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


        // Second Line Keys
        path.reset();
        path.moveTo(borderWidth * (1), borderHeight * 34);
        path.lineTo(borderWidth * (9), borderHeight * 34);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (11), borderHeight * 34);
        path.lineTo(borderWidth * (19), borderHeight * 34);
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


        // Third Line Keys
        path.reset();
        // Third-row labels start at 6 to match the half-key offset of that row's shapes.
        path.moveTo(borderWidth * (6), borderHeight * 55);
        path.lineTo(borderWidth * (14), borderHeight * 55);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (16), borderHeight * 55);
        path.lineTo(borderWidth * (24), borderHeight * 55);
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


        //Fourth Line Keys
        ViewUtils.setScaledTextSize(height, 6, 100f, textPaint);

        path.reset();
        // Wide labels use a 13-unit path, so CAPS centers at 7.5 units against the key's middle of
        // 7.55.
        path.moveTo(borderWidth * (1), borderHeight * 76);
        path.lineTo(borderWidth * (14), borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * 76);
        path.lineTo(borderWidth * (99), borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Restored before Z so the single letters are not drawn at the smaller size.
        ViewUtils.setScaledTextSize(height, 9, 100f, textPaint);

        path.reset();
        path.moveTo(borderWidth * (16), borderHeight * 76);
        path.lineTo(borderWidth * (24), borderHeight * 76);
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


        // Fifth Line Keys
        ViewUtils.setScaledTextSize(height, 6, 100f, textPaint);

        path.reset();
        path.moveTo(borderWidth * (1), borderHeight * 97);
        path.lineTo(borderWidth * (14), borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        path.reset();
        // SPACE centers at 55 units, the middle of its 36 to 74 path; the key itself centers at
        // 55.05.
        path.moveTo(borderWidth * (36), borderHeight * 97);
        path.lineTo(borderWidth * (74), borderHeight * 97);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth * (86), borderHeight * 97);
        path.lineTo(borderWidth * (99), borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // Same restore as in the fourth row, for #, comma and dot.
        ViewUtils.setScaledTextSize(height, 9, 100f, textPaint);

        path.reset();
        path.moveTo(borderWidth * (16), borderHeight * 97);
        path.lineTo(borderWidth * (24), borderHeight * 97);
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
     * Static, so it recolors every instance, but only on its next draw, since nothing here
     * invalidates a drawable. The value is combined with the "#25" prefix into the string that
     * draw parses with Color.parseColor, so a value that does not complete a valid color string
     * makes draw throw IllegalArgumentException.
     */
    public static void setColor(String value) {
        themeColor = value;
        // A new array is assigned instead of editing the old one, and element 1 keeps its fixed
        // value.
        colors =
                new String[]{
                        ViewUtils.concat("#25", themeColor),
                        "#4DFFFFFF"
                };
    }

    @Override
    public void draw(Canvas c) {
        // Fills the whole clip with opaque grey before any keys, so whatever was beneath is
        // covered; getOpacity reports opaque to match.
        c.drawColor(Color.parseColor("#cccccc"));

        // Units come from the bounds on every frame: with bounds of 1000 × 1020, borderWidth is 10
        // and borderHeight is 10, then 9.9 after the 99/100 step.
        final Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        borderWidth = width / 100;
        borderHeight = height / 102;
        borderHeight = (99*borderHeight)/100;
        // reset clears any path effect or style left from the last frame, including anti-aliasing,
        // which is turned back on next.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10);
        paint.setColor(Color.parseColor(colors[0]));
        // Must run before getKeys, because it finishes borderHeight and draws the key faces that
        // the labels sit on.
        drawKeyDesign(c);
        textPaint.setColor(Color.BLACK);
        // Labels are drawn last so they lie above the key faces.
        if (isLoadStaticData) {
            getKeys(c);
        }
    }

    /**
     * Empty, so any alpha a caller sets is ignored.
     */
    @Override
    public void setAlpha(int i) {}

    /**
     * Empty, so any color filter a caller sets is ignored.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity() {
        // -1 is PixelFormat.OPAQUE, consistent with the opaque grey fill in draw.
        return -1;
    }

    @Override
    public boolean onLevelChange(int level) {
        // draw never reads the level; this only schedules a redraw, and returning true tells the
        // framework the appearance changed.
        invalidateSelf();
        return true;
    }

    /**
     * Same setup as the no-argument constructor, except that labels can be turned on and the
     * corner radius is 10 pixels instead of 15.
     */
    public CustomKeyboard37(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        cornerPathEffect = new CornerPathEffect(10);
    }
}
