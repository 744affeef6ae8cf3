/*
 * Paints a keyboard preview as a Drawable: a black background, a square grid, pairs of dots, four
 * shapes from PathBuilder, then key outlines and, when the constructor flag is set, key labels.
 * Every position is a multiple of borderWidth (1/100 of the bounds width) or borderHeight (1/102
 * of the bounds height). draw recomputes both units from getBounds() before it calls drawKeyDesign
 * and getKeys, so those two helpers rely on draw having run first. The theme values are static, so
 * setColor affects every instance. One Path object is shared, and it is reset before each shape or
 * label.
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

public class CustomKeyboard10 extends Drawable {
    /**
     * Set only in draw from the current bounds; borderWidth and borderHeight are the layout units
     * that every coordinate multiplies.
     */
    private float width;
    private float height;
    private float borderWidth;
    private float borderHeight;
    /**
     * Its color is parsed from colors[0] at construction, so a later setColor call does not change
     * it on an existing instance.
     */
    private final Paint blurPaint;
    private Paint paintFill;
    /**
     * Shared scratch path for the grid, key outlines and label baselines; each use starts with
     * reset().
     */
    private Path path;
    private final Paint paint;
    private final TextPaint textPaint;
    /**
     * Six hex digits without a '#', which drawKeyDesign and draw prefix when building the theme
     * color for paint.
     */
    private static String themeColor = "00FF00";
    /**
     * colors[0] colors the grid lines and blurPaint, and colors[1] fills the larger dot circles;
     * draw parses both on every frame.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};
    /**
     * 15-pixel corner radius applied to the key outlines in drawKeyDesign.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * When false, draw skips getKeys and shows outlines only; the no-argument constructor leaves
     * it false.
     */
    private boolean isLoadStaticData;

    public CustomKeyboard10() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        // The helper receives blurPaint, FILL and a 15f radius, and the effect it returns becomes
        // the rounding for the key outlines.
        cornerPathEffect = ViewUtils.styleAndCornerEffect(blurPaint, Paint.Style.FILL, 15f);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Draws five rows of keys on a 100-unit-wide layout. Most keys span 8 units with a 2-unit gap
     * (i to i+8, step 10), so i=1 gives 1..9 and i=91 gives 91..99. The rows sit at 1..18, 22..39,
     * 43..60, 64..81 and 85..101.8 in height units. Color and style are changed on the shared
     * paint as the rows go, so each shape takes whatever state the previous step left.
     */
    private void drawKeyDesign(Canvas canvas) {
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setPathEffect(cornerPathEffect);
        // h is the bottom of the first row and k the bottom of the second; the second row starts
        // at h+4 = 22, leaving a 4-unit gap.
        int h = 18, k = 39;
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 1);
            path.lineTo(borderWidth * (i + 8), borderHeight * 1);
            path.lineTo(borderWidth * (i + 8), borderHeight * h);
            path.lineTo(borderWidth * i, borderHeight * h);
            path.close();
            canvas.drawPath(path, paint);
        }
        for (int i = 1; i <= 100; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * (h + 4));
            path.lineTo(borderWidth * (i + 8), borderHeight * (h + 4));
            path.lineTo(borderWidth * (i + 8), borderHeight * k);
            path.lineTo(borderWidth * i, borderHeight * k);
            path.close();
            // Setting red inside the loop gives the whole second row red, while the first row
            // keeps the theme color.
            paint.setColor(Color.RED);
            canvas.drawPath(path, paint);
        }
        // Starts at 6 instead of 1, so the nine keys are shifted by half a key: 6..14 up to
        // 86..94.
        for (int i = 6; i <= 90; i += 10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 60);
            path.lineTo(borderWidth * i, borderHeight * 60);
            path.close();
            paint.setColor(Color.GREEN);
            canvas.drawPath(path, paint);
        }
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth * 1, borderHeight * 81);
        path.close();
        // Only the wide left key (1..14) of the fourth row is filled; the style goes back to
        // STROKE for the seven narrower keys that follow.
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        // i takes 16, 26, …, 76, so the last narrow key ends at 84, just before the wide right key
        // at 86..99.
        for (int i = 16; i <= 85; i += 10) {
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
        // The wide right key is filled blue, and the style stays FILL, so every shape in the last
        // row is filled too.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        // The orange applies to all six shapes of the bottom row.
        paint.setColor(Color.parseColor("#ff990a"));
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        // Uses 101.8 of the 102 vertical units, so the bottom row ends just above the lower edge.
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
        // The widest shape, 36..74, lines up with the SPACE label span in getKeys.
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        paint.setStyle(Paint.Style.FILL);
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
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
    }

    /**
     * Draws each label with drawTextOnPath along a horizontal segment that spans its key. CENTER
     * alignment centers the text on that segment, with the segment as its baseline. Here k = 21 is
     * the row pitch (tops 1, 22, 43, 64, 85), so the baselines fall at 13, 34, 55, 76 and 97
     * height units, each 5 units above the bottom of its key row.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // The calls to this helper differ only in the 10f or 6f argument. The smaller value is
        // used for word labels (CAPS, DEL, DONE, SPACE, ENTER), and the size is set back to 10f
        // before the single-character keys.
        ViewUtils.setScaledTextSize(height, 10f, 100f, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        int h = 18, k = 21;
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * (h - 5));
        path.lineTo(borderWidth * 9, borderHeight * (h - 5));
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * (h - 5));
        path.lineTo(borderWidth * 19, borderHeight * (h - 5));
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * (h - 5));
        path.lineTo(borderWidth * 29, borderHeight * (h - 5));
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * (h - 5));
        path.lineTo(borderWidth * 39, borderHeight * (h - 5));
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * (h - 5));
        path.lineTo(borderWidth * 49, borderHeight * (h - 5));
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * (h - 5));
        path.lineTo(borderWidth * 59, borderHeight * (h - 5));
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * (h - 5));
        path.lineTo(borderWidth * 69, borderHeight * (h - 5));
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * (h - 5));
        path.lineTo(borderWidth * 79, borderHeight * (h - 5));
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * (h - 5));
        path.lineTo(borderWidth * 89, borderHeight * (h - 5));
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * (h - 5));
        path.lineTo(borderWidth * 99, borderHeight * (h - 5));
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);
        path.reset();
        // h + k - 5 = 34 puts the Q–P row inside the 22..39 key row.
        path.moveTo(borderWidth * 1, borderHeight * (h + k - 5));
        path.lineTo(borderWidth * 9, borderHeight * (h + k - 5));
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * (h + k - 5));
        path.lineTo(borderWidth * 19, borderHeight * (h + k - 5));
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * (h + k - 5));
        path.lineTo(borderWidth * 29, borderHeight * (h + k - 5));
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * (h + k - 5));
        path.lineTo(borderWidth * 39, borderHeight * (h + k - 5));
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * (h + k - 5));
        path.lineTo(borderWidth * 49, borderHeight * (h + k - 5));
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * (h + k - 5));
        path.lineTo(borderWidth * 59, borderHeight * (h + k - 5));
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * (h + k - 5));
        path.lineTo(borderWidth * 69, borderHeight * (h + k - 5));
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * (h + k - 5));
        path.lineTo(borderWidth * 79, borderHeight * (h + k - 5));
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * (h + k - 5));
        path.lineTo(borderWidth * 89, borderHeight * (h + k - 5));
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * (h + k - 5));
        path.lineTo(borderWidth * 99, borderHeight * (h + k - 5));
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);
        path.reset();
        // The A–L row starts at 6, matching the half-key offset of the third row in drawKeyDesign.
        path.moveTo(borderWidth * 6, borderHeight * (h + k + k - 5));
        path.lineTo(borderWidth * 14, borderHeight * (h + k + k - 5));
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * (h + k + k - 5));
        path.lineTo(borderWidth * 24, borderHeight * (h + k + k - 5));
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * (h + k + k - 5));
        path.lineTo(borderWidth * 34, borderHeight * (h + k + k - 5));
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * (h + k + k - 5));
        path.lineTo(borderWidth * 44, borderHeight * (h + k + k - 5));
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * (h + k + k - 5));
        path.lineTo(borderWidth * 54, borderHeight * (h + k + k - 5));
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * (h + k + k - 5));
        path.lineTo(borderWidth * 64, borderHeight * (h + k + k - 5));
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * (h + k + k - 5));
        path.lineTo(borderWidth * 74, borderHeight * (h + k + k - 5));
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * (h + k + k - 5));
        path.lineTo(borderWidth * 84, borderHeight * (h + k + k - 5));
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * (h + k + k - 5));
        path.lineTo(borderWidth * 94, borderHeight * (h + k + k - 5));
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);
        // The switch to the smaller size comes before the word labels so they fit the 13-unit-wide
        // end keys.
        ViewUtils.setScaledTextSize(height, 6f, 100f, textPaint);
        path.reset();
        // CAPS spans 1..14 and DEL spans 86..99, the same spans as the two filled blue keys.
        path.moveTo(borderWidth * 1, borderHeight * (h + k + k + k - 5));
        path.lineTo(borderWidth * 14, borderHeight * (h + k + k + k - 5));
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * (h + k + k + k - 5));
        path.lineTo(borderWidth * 99, borderHeight * (h + k + k + k - 5));
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);
        // Single-letter keys Z–M go back to the larger size and use the 8-unit spans 16..24
        // through 76..84.
        ViewUtils.setScaledTextSize(height, 10f, 100f, textPaint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * (h + k + k + k - 5));
        path.lineTo(borderWidth * 24, borderHeight * (h + k + k + k - 5));
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * (h + k + k + k - 5));
        path.lineTo(borderWidth * 34, borderHeight * (h + k + k + k - 5));
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * (h + k + k + k - 5));
        path.lineTo(borderWidth * 44, borderHeight * (h + k + k + k - 5));
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * (h + k + k + k - 5));
        path.lineTo(borderWidth * 54, borderHeight * (h + k + k + k - 5));
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * (h + k + k + k - 5));
        path.lineTo(borderWidth * 64, borderHeight * (h + k + k + k - 5));
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * (h + k + k + k - 5));
        path.lineTo(borderWidth * 74, borderHeight * (h + k + k + k - 5));
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * (h + k + k + k - 5));
        path.lineTo(borderWidth * 84, borderHeight * (h + k + k + k - 5));
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);
        // The bottom row also mixes sizes, so the size changes again here and after the word
        // labels.
        ViewUtils.setScaledTextSize(height, 6f, 100f, textPaint);
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * (h + k + k + k + k - 5));
        path.lineTo(borderWidth * 14, borderHeight * (h + k + k + k + k - 5));
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);
        path.reset();
        // SPACE is centered over 36..74, so its midpoint is 55 units across.
        path.moveTo(borderWidth * 36, borderHeight * (h + k + k + k + k - 5));
        path.lineTo(borderWidth * 74, borderHeight * (h + k + k + k + k - 5));
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * (h + k + k + k + k - 5));
        path.lineTo(borderWidth * 99, borderHeight * (h + k + k + k + k - 5));
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);
        ViewUtils.setScaledTextSize(height, 10f, 100f, textPaint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * (h + k + k + k + k - 5));
        path.lineTo(borderWidth * 24, borderHeight * (h + k + k + k + k - 5));
        // The # and comma labels sit on the 16..24 and 26..34 keys, and the period label on
        // 76..84.
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * (h + k + k + k + k - 5));
        path.lineTo(borderWidth * 34, borderHeight * (h + k + k + k + k - 5));
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * (h + k + k + k + k - 5));
        path.lineTo(borderWidth * 84, borderHeight * (h + k + k + k + k - 5));
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
    }
    // ***************************** Color Pallets ******************************

    public static void setColor(String color) {
        // Static, so the new value reaches every instance on its next draw, but each blurPaint
        // keeps its construction-time color. colors[0] is rebuilt from "#25" and the argument
        // through ViewUtils.concat. draw passes it to Color.parseColor, which throws
        // IllegalArgumentException on text it cannot parse, so the argument has to produce a valid
        // color string.
        themeColor = color;
        colors = new String[]{ViewUtils.concat("#25", color), "#4DFFFFFF"};
    }

    // ***************************** Rendering ******************************
    @Override
    public void draw(Canvas canvas) {
        // Fills the whole canvas first, which is why getOpacity can report OPAQUE.
        canvas.drawColor(Color.BLACK);
        Rect rect = getBounds();
        width = rect.width();
        height = rect.height();
        // For example, 1080×408 bounds give borderWidth 10.8 and borderHeight 4.0.
        borderWidth = width / 100f;
        borderHeight = height / 102f;
        // The reset clears the stroke width, style, color and path effect that drawKeyDesign left
        // on paint during the previous frame, so the grid always starts from the same state.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));
        // The grid uses the width unit on both axes, so its cells are square whatever the aspect
        // ratio.
        float blockSize = borderWidth;
        // grid
        path.reset();
        // Draws 40 horizontal lines at 0 to 39 width units from the top; with the 1080×408 example
        // the last one is at 421 pixels.
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, blockSize * i);
            path.lineTo(width, blockSize * i);
            canvas.drawPath(path, paint);
        }
        // Draws 60 vertical lines, reaching 59 width units, which covers the left 59% of the
        // width.
        for (int j = 0; j < 60; j++) {
            path.reset();
            path.moveTo(blockSize * j, 0);
            path.lineTo(blockSize * j, height);
            canvas.drawPath(path, paint);
        }
        // points
        canvas.drawCircle(borderWidth * 7, borderWidth * 10, borderWidth / 4, blurPaint);
        // Each dot is a small blurPaint circle (radius a quarter unit) with a larger paintFill
        // circle (radius half a unit) drawn over it; the y values also use borderWidth.
        canvas.drawCircle(borderWidth * 7, borderWidth * 10, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 5, borderWidth * 20, borderWidth / 4, blurPaint);
        canvas.drawCircle(borderWidth * 5, borderWidth * 20, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 20, borderWidth * 3, borderWidth / 4, blurPaint);
        canvas.drawCircle(borderWidth * 20, borderWidth * 3, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 32, borderWidth * 13, borderWidth / 4, blurPaint);
        canvas.drawCircle(borderWidth * 32, borderWidth * 13, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 39, borderWidth * 29, borderWidth / 4, blurPaint);
        canvas.drawCircle(borderWidth * 39, borderWidth * 29, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 24, borderWidth * 17, borderWidth / 4, blurPaint);
        canvas.drawCircle(borderWidth * 24, borderWidth * 17, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 14, borderWidth * 25, borderWidth / 4, blurPaint);
        canvas.drawCircle(borderWidth * 14, borderWidth * 25, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 37, borderWidth * 11, borderWidth / 4, blurPaint);
        canvas.drawCircle(borderWidth * 37, borderWidth * 11, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 42, borderWidth * 22, borderWidth / 4, blurPaint);
        canvas.drawCircle(borderWidth * 42, borderWidth * 22, borderWidth / 2, paintFill);
        canvas.drawCircle(borderWidth * 48, borderWidth * 15, borderWidth / 4, blurPaint);
        canvas.drawCircle(borderWidth * 48, borderWidth * 15, borderWidth / 2, paintFill);
        // The last dot is larger, with radii of 1/2 and 3/4 unit.
        canvas.drawCircle(borderWidth * 19, borderWidth * 15, borderWidth / 2, blurPaint);
        canvas.drawCircle(borderWidth * 19, borderWidth * 15, borderWidth * 3 / 4, paintFill);
        // Thinner stroke for the PathBuilder shapes than the quarter-unit stroke drawKeyDesign
        // sets later.
        paint.setStrokeWidth(borderWidth / 6);
        // The helper is given a "#35" prefix, themeColor and paint, and returns the builder whose
        // path is drawn below.
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        pathBuilder.build(14 * borderWidth, 15 * borderWidth, 5 * borderWidth, 6);
        // curvePath is read once and drawn again after each of the four build calls.
        Path curvePath = pathBuilder.path;
        canvas.drawPath(curvePath, paint);
        pathBuilder.build(22 * borderWidth, 20 * borderWidth, 5 * borderWidth, 6);
        canvas.drawPath(curvePath, paint);
        pathBuilder.build(14 * borderWidth, 25 * borderWidth, 5 * borderWidth, 6);
        canvas.drawPath(curvePath, paint);
        pathBuilder.build(22 * borderWidth, 10 * borderWidth, 5 * borderWidth, 6);
        canvas.drawPath(curvePath, paint);
        //******************************* keyboard design ********************************
        drawKeyDesign(canvas);
        //******************************* keys ********************************
        if (isLoadStaticData) {
            // Runs after drawKeyDesign so the white labels land on top of the filled keys.
            getKeys(canvas);
        }
    }


    @Override
    public int getOpacity() {
        // Matches draw, which starts by filling every pixel with opaque black.
        return PixelFormat.OPAQUE;
    }

    /**
     * The alpha is ignored; draw sets all paint colors itself.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    /**
     * Color filters are ignored for the same reason.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public boolean onLevelChange(int level) {
        // Any level change forces a redraw; returning true reports that the drawable changed.
        invalidateSelf();
        return true;
    }

    /**
     * The only constructor that sets isLoadStaticData. Unlike the no-argument constructor, it
     * builds the corner effect directly with a 15f radius. It gets paintFill from
     * ViewUtils.styleAndNewPaint using blurPaint, FILL and the anti-alias flag. draw resets
     * paintFill and sets its color from colors[1] on every frame anyway.
     */
    public CustomKeyboard10(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15f);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }
}
