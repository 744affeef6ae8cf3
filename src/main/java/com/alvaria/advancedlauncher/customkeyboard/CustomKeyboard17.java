/*
 * Paints a fixed keyboard image into its bounds: a black background, a partial grid of thin lines,
 * pairs of dots and four PathBuilder outlines, then five rows of keys, and, when the boolean
 * constructor was given true, white key labels. Each key is a blurred diagonal-gradient rectangle
 * with a black face over it. Every position is in units of one hundredth of the width and one
 * hundred-and-second of the height. These units are recomputed from getBounds() on each draw and
 * read by the two private helpers, so those helpers only place things correctly when called from
 * draw after the units are set. The theme color lives in static fields, so setColor changes every
 * instance at once.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.BlurMaskFilter;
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


import shapes.PathBuilder;

public class CustomKeyboard17 extends Drawable {
    /**
     * Hex digits without a leading #. draw prefixes them with "#35" for the outlines and
     * drawKeyDesign with "#" for the key paint, and setColor replaces them for all instances.
     */
    private static String themeColor = "00FF00";
    /**
     * Only the boolean constructor sets this. With the no-argument constructor it stays false, so
     * getKeys is never called and the keys are drawn without labels.
     */
    private boolean isLoadStaticData;
    private final Paint paint, paint2;
    private final TextPaint textPaint;
    /**
     * All four are rewritten at the start of each draw. borderWidth is width/100 and borderHeight
     * is height/102, and they are the x and y units that every coordinate below is multiplied by.
     */
    private float width, height, borderWidth, borderHeight;
    /**
     * One scratch Path shared by draw, drawKeyDesign and getKeys. Each shape resets it first,
     * since drawPath and drawTextOnPath use everything the path holds.
     */
    private Path path;
    private LinearGradient linearGradient;
    /**
     * Radius 15 rounds the corners of every key rectangle; drawKeyDesign sets it on both paint and
     * paint2.
     */
    private final CornerPathEffect cornerPathEffect;
    private final BlurMaskFilter blurMaskFilter;
    /**
     * Its color is read from colors[0] once, in the constructor. A later setColor therefore does
     * not change the inner dots of an existing instance, while the grid stroke, which reads
     * colors[0] in draw, follows it on the next draw.
     */
    private final Paint _paintBlur;
    private Paint paintFill;
    /**
     * Index 0 is the grid stroke and inner-dot color, and index 1 is the translucent white of the
     * outer dots. setColor rebuilds index 0 and keeps index 1.
     */
    private static String[] colors = new String[]{"#26ff0000", "#4DFFFFFF"};

    /**
     * Leaves isLoadStaticData false, so no labels are drawn. It hands _paintBlur to
     * ViewUtils.styleAndCornerEffect for its style and corner effect, and uses a plain Paint for
     * paintFill.
     */
    public CustomKeyboard17() {
        paint = new Paint(1);
        paint2 = new Paint(1);
        textPaint = new TextPaint(1);
        path = new Path();
        _paintBlur = new Paint(1);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        cornerPathEffect = ViewUtils.styleAndCornerEffect(_paintBlur, Paint.Style.FILL, 15);
        blurMaskFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
        paintFill = new Paint(1);
        path = new Path();
    }

    /**
     * Sets up the same drawing state as the other constructor, but also stores the label flag. It
     * creates the corner effect directly and takes paintFill from ViewUtils.styleAndNewPaint,
     * based on _paintBlur.
     */
    public CustomKeyboard17(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(1);
        textPaint = new TextPaint(1);
        paint2 = new Paint(1);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15);
        blurMaskFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
        _paintBlur = new Paint(1);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, 1);
        path = new Path();
    }

    /**
     * Draws each label as text on a horizontal path spanning its key; with center alignment the
     * text is centered on the path's midpoint, with its baseline on the path. For example, the "1"
     * path runs from 1 to 9 x units, so at 1000 px wide the label is centered at x = 50 px. The
     * baselines at 13, 34, 55, 76 and 97 y units are each 12 units below the top of their key row.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Size 10 is used for single characters. The calls before the CAPS/DEL and
        // DONE/SPACE/ENTER groups switch to 6 and later back to 10, so a label moved across one of
        // those calls changes size.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Without this reset the path would keep the previous label's segment, and the text would
        // start from that earlier segment instead of its own key.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 13);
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
        path.moveTo(borderWidth, borderHeight * 34);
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
        // The third row's labels start 5 units in, matching the nine offset keys drawn from x = 6
        // in drawKeyDesign.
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
        // CAPS and DEL sit on the wide 1–14 and 86–99 keys of the fourth row and are drawn at the
        // smaller size 6.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);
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
        path.moveTo(borderWidth, borderHeight * 97);
        path.lineTo(borderWidth * 14, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 97);
        path.lineTo(borderWidth * 74, borderHeight * 97);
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
     * Stores the digits for the outline and key paints, and rebuilds colors[0] with
     * ViewUtils.concat from "#25" and the given color. Both fields are static, so every instance
     * uses them at its next draw, but nothing here invalidates a drawable. The string is parsed
     * only in draw, so a value Color.parseColor rejects shows up there as an
     * IllegalArgumentException, not here.
     */
    public static void setColor(String color) {
        themeColor = color;
        colors = new String[]{ViewUtils.concat("#25", color), "#4DFFFFFF"};
    }

    @Override
    public void draw(Canvas canvas) {
        // Fills the whole canvas first, so each frame starts from black, which is what
        // getOpacity's OPAQUE reports.
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        // Example: bounds of 1000 x 510 px give borderWidth 10 and borderHeight 5, so the top key
        // row spans y 5 to 90 px.
        borderWidth = width / 100.0f;
        borderHeight = height / 102.0f;
        // drawKeyDesign leaves a gradient shader, blur mask filter, corner effect and FILL style
        // on paint. Resetting here keeps them off the grid lines of the next frame.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10.0f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));
        // gap is one x unit and is used for both x and y in the grid, dots and outlines, so these
        // decorations scale with the width only.
        float gap = borderWidth;
        path.reset();
        // Draws 40 horizontal lines at y = 0 to 39 gap across the full width, then 60 vertical
        // lines at x = 0 to 59 gap over the full height. At 1000 x 510 px the horizontal lines
        // stop at y = 390 and the vertical ones at x = 590.
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, i * gap);
            path.lineTo(width, i * gap);
            canvas.drawPath(path, paint);
        }
        for (int j = 0; j < 60; j++) {
            path.reset();
            path.moveTo(j * gap, 0);
            path.lineTo(j * gap, height);
            canvas.drawPath(path, paint);
        }
        // Each pair draws a small dot in _paintBlur, then a circle twice its radius in translucent
        // white over it, so the inner color shows through. The last pair uses radii of half and
        // three quarters of a unit instead.
        canvas.drawCircle(7 * gap, 10 * gap, borderWidth / 4, _paintBlur);
        canvas.drawCircle(7 * gap, 10 * gap, borderWidth / 2, paintFill);
        canvas.drawCircle(5 * gap, 20 * gap, borderWidth / 4, _paintBlur);
        canvas.drawCircle(5 * gap, 20 * gap, borderWidth / 2, paintFill);
        canvas.drawCircle(20 * gap, 3 * gap, borderWidth / 4, _paintBlur);
        canvas.drawCircle(20 * gap, 3 * gap, borderWidth / 2, paintFill);
        canvas.drawCircle(32 * gap, 13 * gap, borderWidth / 4, _paintBlur);
        canvas.drawCircle(32 * gap, 13 * gap, borderWidth / 2, paintFill);
        canvas.drawCircle(39 * gap, 29 * gap, borderWidth / 4, _paintBlur);
        canvas.drawCircle(39 * gap, 29 * gap, borderWidth / 2, paintFill);
        canvas.drawCircle(24 * gap, 17 * gap, borderWidth / 4, _paintBlur);
        canvas.drawCircle(24 * gap, 17 * gap, borderWidth / 2, paintFill);
        canvas.drawCircle(14 * gap, 25 * gap, borderWidth / 4, _paintBlur);
        canvas.drawCircle(14 * gap, 25 * gap, borderWidth / 2, paintFill);
        canvas.drawCircle(37 * gap, 11 * gap, borderWidth / 4, _paintBlur);
        canvas.drawCircle(37 * gap, 11 * gap, borderWidth / 2, paintFill);
        canvas.drawCircle(42 * gap, 22 * gap, borderWidth / 4, _paintBlur);
        canvas.drawCircle(42 * gap, 22 * gap, borderWidth / 2, paintFill);
        canvas.drawCircle(48 * gap, 15 * gap, borderWidth / 4, _paintBlur);
        canvas.drawCircle(48 * gap, 15 * gap, borderWidth / 2, paintFill);
        canvas.drawCircle(19 * gap, 15 * gap, borderWidth / 2, _paintBlur);
        canvas.drawCircle(19 * gap, 15 * gap, 3 * borderWidth / 4, paintFill);
        // paint is still in STROKE style from the grid; this thinner width applies to the four
        // outlines.
        paint.setStrokeWidth(borderWidth / 6);
        // ViewUtils.colorAndPathBuilder receives "#35" with the theme digits and paint, and
        // returns the builder whose path is drawn below.
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        pathBuilder.build(14 * gap, 15 * gap, 5 * gap, 6);
        // lines is read once and drawn after each of the four build calls, so each draw shows
        // whatever that same Path object holds after the call. Every call passes two coordinates
        // in gap units, then 5 gap and 6.
        Path lines = pathBuilder.path;
        canvas.drawPath(lines, paint);
        pathBuilder.build(22 * gap, 20 * gap, 5 * gap, 6);
        canvas.drawPath(lines, paint);
        pathBuilder.build(14 * gap, 25 * gap, 5 * gap, 6);
        canvas.drawPath(lines, paint);
        pathBuilder.build(22 * gap, 10 * gap, 5 * gap, 6);
        canvas.drawPath(lines, paint);
        // Keys are drawn after the background so their black faces cover the grid beneath them,
        // and labels come last so they are on top.
        drawKeyDesign(canvas);
        if (isLoadStaticData)
            getKeys(canvas);
    }

    // Each key is a blurred gradient shape with a black face drawn over it, one unit shorter.
    private void drawKeyDesign(Canvas canvas) {
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStrokeWidth(borderWidth / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setPathEffect(cornerPathEffect);
        paint2.setStrokeWidth(borderWidth / 4);
        paint2.setColor(Color.BLACK);
        // The gradient runs from the top-right corner (width, 0) to the bottom-left (0, height).
        // Its five colors, each with alpha cc, sit at 10% to 90% along that line, and CLAMP holds
        // the end colors beyond it. It is rebuilt on every draw from the current size.
        linearGradient = new LinearGradient(width, 0, 0, height, new int[]{Color.parseColor("#ccFF0000"),
                Color.parseColor("#ccff00d9"), Color.parseColor("#ccd4ff00"),
                Color.parseColor("#cc00e5ff"), Color.parseColor("#cc0000ff"),},
                new float[]{0.1f, 0.3f, 0.5f, 0.7f, 0.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // The blur softens the gradient rectangle's edges into a halo. paint2 has no mask filter,
        // so the black face drawn over it keeps sharp edges.
        paint.setMaskFilter(blurMaskFilter);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        // j takes 1, 11, …, 91, giving ten keys 8 units wide with 2-unit gaps. The outer shape
        // ends at 18 units and the black face at 17, so with borderHeight 5 a 5 px colored strip
        // stays visible along each key's bottom.
        for (int j = 1; j <= 100; j = j + 10) {
            path.reset();
            path.moveTo(borderWidth * j, borderHeight);
            path.lineTo(borderWidth * (j + 8), borderHeight);
            path.lineTo(borderWidth * (j + 8), borderHeight * 18);
            path.lineTo(borderWidth * j, borderHeight * 18);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(borderWidth * j, borderHeight);
            path.lineTo(borderWidth * (j + 8), borderHeight);
            path.lineTo(borderWidth * (j + 8), borderHeight * 17);
            path.lineTo(borderWidth * j, borderHeight * 17);
            path.close();
            canvas.drawPath(path, paint2);
        }
        for (int j = 1; j <= 100; j = j + 10) {
            path.reset();
            path.moveTo(borderWidth * j, borderHeight * 22);
            path.lineTo(borderWidth * (j + 8), borderHeight * 22);
            path.lineTo(borderWidth * (j + 8), borderHeight * 39);
            path.lineTo(borderWidth * j, borderHeight * 39);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(borderWidth * j, borderHeight * 22);
            path.lineTo(borderWidth * (j + 8), borderHeight * 22);
            path.lineTo(borderWidth * (j + 8), borderHeight * 38);
            path.lineTo(borderWidth * j, borderHeight * 38);
            path.close();
            canvas.drawPath(path, paint2);
        }
        // The bound 90 stops the loop at j = 86, so this row has nine keys spanning 6 to 94,
        // shifted half a key right of the rows above.
        for (int j = 6; j <= 90; j = j + 10) {
            path.reset();
            path.moveTo(borderWidth * j, borderHeight * 43);
            path.lineTo(borderWidth * (j + 8), borderHeight * 43);
            path.lineTo(borderWidth * (j + 8), borderHeight * 60);
            path.lineTo(borderWidth * j, borderHeight * 60);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(borderWidth * j, borderHeight * 43);
            path.lineTo(borderWidth * (j + 8), borderHeight * 43);
            path.lineTo(borderWidth * (j + 8), borderHeight * 59);
            path.lineTo(borderWidth * j, borderHeight * 59);
            path.close();
            canvas.drawPath(path, paint2);
        }
        // The fourth row has a 13-unit key at each end, 1–14 and 86–99. Between them are seven
        // normal keys from j = 16 to 76; the bound 85 excludes 86, where the right wide key
        // starts.
        path.reset();
        path.moveTo(borderWidth, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth, borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 80);
        path.lineTo(borderWidth, borderHeight * 80);
        path.close();
        canvas.drawPath(path, paint2);
        for (int j = 16; j <= 85; j = j + 10) {
            path.reset();
            path.moveTo(borderWidth * j, borderHeight * 64);
            path.lineTo(borderWidth * (j + 8), borderHeight * 64);
            path.lineTo(borderWidth * (j + 8), borderHeight * 81);
            path.lineTo(borderWidth * j, borderHeight * 81);
            path.close();
            canvas.drawPath(path, paint);
            path.reset();
            path.moveTo(borderWidth * j, borderHeight * 64);
            path.lineTo(borderWidth * (j + 8), borderHeight * 64);
            path.lineTo(borderWidth * (j + 8), borderHeight * 80);
            path.lineTo(borderWidth * j, borderHeight * 80);
            path.close();
            canvas.drawPath(path, paint2);
        }
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 80);
        path.lineTo(borderWidth * 86, borderHeight * 80);
        path.close();
        canvas.drawPath(path, paint2);
        path.reset();
        path.moveTo(borderWidth, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        // The bottom row ends at 101.8 of the 102 y units, leaving 0.2 unit below it; its black
        // faces end one unit higher, at 100.8.
        path.lineTo(borderWidth * 14, borderHeight * 101.8f);
        path.lineTo(borderWidth, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 85);
        path.lineTo(borderWidth * 14, borderHeight * 100.8f);
        path.lineTo(borderWidth, borderHeight * 100.8f);
        path.close();
        canvas.drawPath(path, paint2);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 101.8f);
        path.lineTo(borderWidth * 16, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 85);
        path.lineTo(borderWidth * 24, borderHeight * 100.8f);
        path.lineTo(borderWidth * 16, borderHeight * 100.8f);
        path.close();
        canvas.drawPath(path, paint2);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 101.8f);
        path.lineTo(borderWidth * 26, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 85);
        path.lineTo(borderWidth * 34, borderHeight * 100.8f);
        path.lineTo(borderWidth * 26, borderHeight * 100.8f);
        path.close();
        canvas.drawPath(path, paint2);
        path.reset();
        // The space key spans 36 to 74, which is 38 units: the width of four normal keys plus
        // their three gaps.
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 101.8f);
        path.lineTo(borderWidth * 36, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 85);
        path.lineTo(borderWidth * 74, borderHeight * 100.8f);
        path.lineTo(borderWidth * 36, borderHeight * 100.8f);
        path.close();
        canvas.drawPath(path, paint2);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 101.8f);
        path.lineTo(borderWidth * 76, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 85);
        path.lineTo(borderWidth * 84, borderHeight * 100.8f);
        path.lineTo(borderWidth * 76, borderHeight * 100.8f);
        path.close();
        canvas.drawPath(path, paint2);
        // enter
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 101.8f);
        path.lineTo(borderWidth * 86, borderHeight * 101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 85);
        path.lineTo(borderWidth * 99, borderHeight * 100.8f);
        path.lineTo(borderWidth * 86, borderHeight * 100.8f);
        path.close();
        canvas.drawPath(path, paint2);
    }

    /**
     * Any level change repaints, and returning true reports that the appearance changed. draw
     * never reads the level, so the repaint shows the same layout with the current static colors.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Alpha requests are ignored; every paint keeps its own color and alpha.
     */
    @Override
    public void setAlpha(int i) {
    }

    /**
     * A color filter passed in is ignored and never applied to any paint.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * OPAQUE holds because draw always begins by filling the canvas with opaque black.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
