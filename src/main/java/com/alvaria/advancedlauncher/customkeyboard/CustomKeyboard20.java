/*
 * Paints a keyboard-preview image as an Android Drawable: a black background, a thin grid,
 * translucent dots, theme-colored hexagon outlines, gradient-filled round and rectangular keys,
 * and, when enabled at construction, the key labels. draw reads the current bounds, derives a unit
 * of one hundredth of the width and one 102nd of the height, and passes them through shared fields
 * to drawKeyDesign and getKeys, which place their shapes and labels in those units. Colors come
 * from two static fields that setColor replaces for all instances. One Path serves as scratch for
 * the grid lines, key rectangles and label baselines.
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


import shapes.PathBuilder;

public class CustomKeyboard20 extends Drawable {

    /**
     * Shared by every instance and replaced wholesale by setColor. Index 0 colors the grid
     * strokes, read on each draw, and blurPaint, read only once in a constructor. Index 1 colors
     * the translucent dot fill. Each entry must be a string Color.parseColor accepts, such as
     * #AARRGGBB.
     */
    private static String[] colors = {"#26ff0000", "#4DFFFFFF"};

    private final Paint paint;
    /**
     * Its color is fixed at construction from colors[0], so a later setColor call does not change
     * it.
     */
    private final Paint blurPaint;
    /**
     * Fill for the larger, translucent dot circles; draw resets it each time and gives it
     * colors[1].
     */
    private Paint paintFill;
    private final TextPaint textPaint;

    /**
     * Bounds size in pixels, refreshed at the start of each draw. drawKeyDesign and getKeys read
     * these fields, so they hold current values only when those methods are called from draw.
     */
    private float width, height;
    /**
     * Layout units: borderWidth is width/100 and borderHeight is height/102, so bounds of 1000 by
     * 510 give 10 and 5 pixels. Every key position is a multiple of these.
     */
    private float borderHeight, borderWidth;

    /**
     * Reset before each line, rectangle or label baseline; no shape keeps it from one step to the
     * next.
     */
    private Path path;
    /**
     * Rounds the corners of the key rectangles by a fixed 10 pixel radius that does not scale with
     * the bounds.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Recreated on each drawKeyDesign call so the gradient spans the current height.
     */
    private LinearGradient linearGradient;

    /**
     * Labels are drawn only when this is true. Only the one-argument constructor sets it; the
     * no-argument one leaves it false.
     */
    private boolean isLoadStaticData;

    /**
     * Six hex digits with no '#', placed after an alpha prefix both in setColor and for the
     * hexagon outline color; shared by all instances.
     */
    private static String themeColor = "00FF00";

    /**
     * Builds the paints without labels. cornerPathEffect comes from a ViewUtils helper that is
     * also given blurPaint and the FILL style.
     */
    public CustomKeyboard20() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        cornerPathEffect = ViewUtils.styleAndCornerEffect(blurPaint, Paint.Style.FILL, 10);

        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Sets up the same paints as the other constructor, except that the corner effect is built
     * directly and paintFill comes from a ViewUtils helper given blurPaint. Pass true to have draw
     * add the key labels.
     */
    public CustomKeyboard20(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        cornerPathEffect = new CornerPathEffect(10);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    /**
     * Draws each key label on a horizontal path that spans one key's width. With CENTER alignment
     * and zero offsets, the text is centered along that segment with its baseline on it. Example:
     * Q spans x 1 to 9 borderWidth, so its centre is 5, the x of the first circle in
     * drawKeyDesign. Its baseline at 34 borderHeight sits 3.5 units below that circle's centre at
     * 30.5.
     */
    private void getKeys(Canvas canvas){
        textPaint.setStyle(Paint.Style.FILL);

        // The size comes from a ViewUtils helper given the height and the numbers 10 and 100. The
        // call is repeated with 6 before the multi-letter labels and with 10 again after them, so
        // each label group must keep its size call in front of it.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        path.moveTo(borderWidth,13*borderHeight);
        path.lineTo(9*borderWidth, 13*borderHeight);
        canvas.drawTextOnPath("1", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(11*borderWidth,13*borderHeight);
        path.lineTo(19*borderWidth, 13*borderHeight);
        canvas.drawTextOnPath("2", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(21*borderWidth,13*borderHeight);
        path.lineTo(29*borderWidth, 13*borderHeight);
        canvas.drawTextOnPath("3", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(31*borderWidth,13*borderHeight);
        path.lineTo(39*borderWidth, 13*borderHeight);
        canvas.drawTextOnPath("4", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(41*borderWidth,13*borderHeight);
        path.lineTo(49*borderWidth, 13*borderHeight);
        canvas.drawTextOnPath("5", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(51*borderWidth,13*borderHeight);
        path.lineTo(59*borderWidth, 13*borderHeight);
        canvas.drawTextOnPath("6", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(61*borderWidth,13*borderHeight);
        path.lineTo(69*borderWidth, 13*borderHeight);
        canvas.drawTextOnPath("7", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(71*borderWidth,13*borderHeight);
        path.lineTo(79*borderWidth, 13*borderHeight);
        canvas.drawTextOnPath("8", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(81*borderWidth,13*borderHeight);
        path.lineTo(89*borderWidth, 13*borderHeight);
        canvas.drawTextOnPath("9", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(91*borderWidth,13*borderHeight);
        path.lineTo(99*borderWidth, 13*borderHeight);
        canvas.drawTextOnPath("0", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(borderWidth,34*borderHeight);
        path.lineTo(9*borderWidth, 34*borderHeight);
        canvas.drawTextOnPath("Q", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(11*borderWidth,34*borderHeight);
        path.lineTo(19*borderWidth, 34*borderHeight);
        canvas.drawTextOnPath("W", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(21*borderWidth,34*borderHeight);
        path.lineTo(29*borderWidth, 34*borderHeight);
        canvas.drawTextOnPath("E", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(31*borderWidth,34*borderHeight);
        path.lineTo(39*borderWidth, 34*borderHeight);
        canvas.drawTextOnPath("R", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(41*borderWidth,34*borderHeight);
        path.lineTo(49*borderWidth, 34*borderHeight);
        canvas.drawTextOnPath("T", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(51*borderWidth,34*borderHeight);
        path.lineTo(59*borderWidth, 34*borderHeight);
        canvas.drawTextOnPath("Y", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(61*borderWidth,34*borderHeight);
        path.lineTo(69*borderWidth, 34*borderHeight);
        canvas.drawTextOnPath("U", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(71*borderWidth,34*borderHeight);
        path.lineTo(79*borderWidth, 34*borderHeight);
        canvas.drawTextOnPath("I", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(81*borderWidth,34*borderHeight);
        path.lineTo(89*borderWidth, 34*borderHeight);
        canvas.drawTextOnPath("O", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(91*borderWidth,34*borderHeight);
        path.lineTo(99*borderWidth, 34*borderHeight);
        canvas.drawTextOnPath("P", path, 0, 0, textPaint);

        // The home row is shifted 5 units right, which centres A at 10 over the first of the nine
        // circles drawn from x 10 to 90.
        path.reset();
        path.moveTo(6*borderWidth,55*borderHeight);
        path.lineTo(14*borderWidth, 55*borderHeight);
        canvas.drawTextOnPath("A", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(16*borderWidth,55*borderHeight);
        path.lineTo(24*borderWidth, 55*borderHeight);
        canvas.drawTextOnPath("S", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(26*borderWidth,55*borderHeight);
        path.lineTo(34*borderWidth, 55*borderHeight);
        canvas.drawTextOnPath("D", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(36*borderWidth,55*borderHeight);
        path.lineTo(44*borderWidth, 55*borderHeight);
        canvas.drawTextOnPath("F", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(46*borderWidth,55*borderHeight);
        path.lineTo(54*borderWidth, 55*borderHeight);
        canvas.drawTextOnPath("G", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(56*borderWidth,55*borderHeight);
        path.lineTo(64*borderWidth, 55*borderHeight);
        canvas.drawTextOnPath("H", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(66*borderWidth,55*borderHeight);
        path.lineTo(74*borderWidth, 55*borderHeight);
        canvas.drawTextOnPath("J", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(76*borderWidth,55*borderHeight);
        path.lineTo(84*borderWidth, 55*borderHeight);
        canvas.drawTextOnPath("K", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86*borderWidth,55*borderHeight);
        path.lineTo(94*borderWidth, 55*borderHeight);
        canvas.drawTextOnPath("L", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        // CAPS and DEL span the wide rectangles from 1 to 14 and 86 to 99, which puts their
        // centres at 7.5 and 92.5.
        path.reset();
        path.moveTo(borderWidth,76*borderHeight);
        path.lineTo(14*borderWidth, 76*borderHeight);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86*borderWidth,76*borderHeight);
        path.lineTo(99*borderWidth, 76*borderHeight);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        path.reset();
        path.moveTo(16*borderWidth,76*borderHeight);
        path.lineTo(24*borderWidth, 76*borderHeight);
        canvas.drawTextOnPath("Z", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(26*borderWidth,76*borderHeight);
        path.lineTo(34*borderWidth, 76*borderHeight);
        canvas.drawTextOnPath("X", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(36*borderWidth,76*borderHeight);
        path.lineTo(44*borderWidth, 76*borderHeight);
        canvas.drawTextOnPath("C", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(46*borderWidth,76*borderHeight);
        path.lineTo(54*borderWidth, 76*borderHeight);
        canvas.drawTextOnPath("V", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(56*borderWidth,76*borderHeight);
        path.lineTo(64*borderWidth, 76*borderHeight);
        canvas.drawTextOnPath("B", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(66*borderWidth,76*borderHeight);
        path.lineTo(74*borderWidth, 76*borderHeight);
        canvas.drawTextOnPath("N", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(76*borderWidth,76*borderHeight);
        path.lineTo(84*borderWidth, 76*borderHeight);
        canvas.drawTextOnPath("M", path, 0, 0, textPaint);

        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);

        path.reset();
        path.moveTo(borderWidth,97*borderHeight);
        path.lineTo(14*borderWidth, 97*borderHeight);
        canvas.drawTextOnPath("DONE", path, 0, 0, textPaint);

        // SPACE spans the wide bar from 36 to 74 and is centred at 55.
        path.reset();
        path.moveTo(36*borderWidth,97*borderHeight);
        path.lineTo(74*borderWidth, 97*borderHeight);
        canvas.drawTextOnPath("SPACE", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(86*borderWidth,97*borderHeight);
        path.lineTo(99*borderWidth, 97*borderHeight);
        canvas.drawTextOnPath("ENTER", path, 0, 0, textPaint);

        // The single-character bottom keys go back to size 10 and sit at centres 20, 30 and 80,
        // over the three small circles.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        path.reset();
        path.moveTo(16*borderWidth,97*borderHeight);
        path.lineTo(24*borderWidth, 97*borderHeight);
        canvas.drawTextOnPath("#", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(26*borderWidth,97*borderHeight);
        path.lineTo(34*borderWidth, 97*borderHeight);
        canvas.drawTextOnPath(",", path, 0, 0, textPaint);

        path.reset();
        path.moveTo(76*borderWidth,97*borderHeight);
        path.lineTo(84*borderWidth, 97*borderHeight);
        canvas.drawTextOnPath(".", path, 0, 0, textPaint);
    }

    /**
     * Fills the key shapes with one vertical gradient: rows of circles of radius 8 borderHeight,
     * plus rectangles for the wide keys. The radius is in height units while the spacing is in
     * width units. Neighbouring circles in a row therefore stay apart only when 10 borderWidth is
     * at least 16 borderHeight, that is when the width is at least about 1.57 times the height.
     */
    private void drawKeyDesign(Canvas canvas) {

        paint.setStrokeWidth(borderWidth / 4f);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        // The gradient runs top to bottom down the centre line, with five colors at 10, 30, 50, 70
        // and 90 percent of the height. CLAMP holds the end colors above 10 and below 90 percent,
        // and each color carries its own cc alpha.
        linearGradient = new LinearGradient(width / 2, 0,
                width / 2, height,
                new int[]{Color.parseColor("#ccFF0000"), Color.parseColor("#ccff00d9"), Color.parseColor("#ccd4ff00"), Color.parseColor("#cc00e5ff"), Color.parseColor("#cc0000ff")}, new float[]{0.1f, 0.3f, 0.5f, 0.7f, 0.9f},
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // With a shader set, the gradient supplies the color; the full alpha of white leaves the
        // gradient's alpha unchanged.
        paint.setColor(Color.WHITE);

        // Top row: i runs 1, 11, ... 91, giving ten centres from 5 to 95 borderWidth at y = 19/2 =
        // 9.5 borderHeight.
        for(int i = 1;i<=100;i+=10) {
            canvas.drawCircle(borderWidth * (i + 4), (borderHeight * (2 * 9 + 1)) / 2, borderHeight * 8, paint);
        }

        for(int i = 1;i<=100;i+=10) {
            canvas.drawCircle(borderWidth * (i + 4), (borderHeight * (2 * 30 + 1)) / 2, borderHeight * 8, paint);
        }

        // Third row: nine circles from x 10 to 90 at y 51.5.
        for(int i = 6;i<=90;i+=10) {
            canvas.drawCircle(borderWidth * (i + 4), (borderHeight * (2 * 51 + 1)) / 2, borderHeight * 8, paint);
        }

        // Left wide key, 1 to 14 across and 64 to 81 down, level with the fourth row; the corner
        // effect rounds its corners.
        path.reset();
        path.moveTo(borderWidth, 64 * borderHeight);
        path.lineTo(14 * borderWidth, 64 * borderHeight);
        path.lineTo(14 * borderWidth, 81 * borderHeight);
        path.lineTo(borderWidth, 81 * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        // The loop bound of 85 stops i at 76, so seven circles from x 20 to 80 fit between the two
        // rectangles, at y 72.5.
        for(int i = 16;i<=85;i+=10) {
            canvas.drawCircle(borderWidth * (i + 4), (borderHeight * (2 * 72 + 1)) / 2, borderHeight * 8, paint);
        }

        path.reset();
        path.moveTo(86 * borderWidth, 64 * borderHeight);
        path.lineTo(99 * borderWidth, 64 * borderHeight);
        path.lineTo(99 * borderWidth, 81 * borderHeight);
        path.lineTo(86 * borderWidth, 81 * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        // The bottom row spans 85 to 101.8 borderHeight, just inside the 102 units of height. Its
        // circles are centred at 93.4, the middle of that band.
        path.reset();
        path.moveTo(borderWidth, 2 * 42.5f * borderHeight);
        path.lineTo(14 * borderWidth, 2 * 42.5f * borderHeight);
        path.lineTo(14 * borderWidth, 2 * 50.9f * borderHeight);
        path.lineTo(borderWidth, 2 * 50.9f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        canvas.drawCircle(20 * borderWidth, 2 * 93.4f * borderHeight / 2, borderHeight * 8, paint);
        canvas.drawCircle(30 * borderWidth, 2 * 93.4f * borderHeight / 2, borderHeight * 8, paint);

        path.reset();
        path.moveTo(36 * borderWidth, 2 * 42.5f * borderHeight);
        path.lineTo(74 * borderWidth, 2 * 42.5f * borderHeight);
        path.lineTo(74 * borderWidth, 2 * 50.9f * borderHeight);
        path.lineTo(36 * borderWidth, 2 * 50.9f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        canvas.drawCircle(80 * borderWidth, 2 * 93.4f * borderHeight / 2, borderHeight * 8, paint);

        path.reset();
        path.moveTo(86 * borderWidth, 2 * 42.5f * borderHeight);
        path.lineTo(99 * borderWidth, 2 * 42.5f * borderHeight);
        path.lineTo(99 * borderWidth, 2 * 50.9f * borderHeight);
        path.lineTo(86 * borderWidth, 2 * 50.9f * borderHeight);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Replaces the shared theme for every instance. colors[0] is built with ViewUtils.concat from
     * the "#25" prefix and the theme, and colors[1] stays translucent white. The grid picks this
     * up on the next draw, but blurPaint keeps the color it got in its constructor. Call this
     * before creating the drawable if the dots should follow the theme. draw parses the result
     * with Color.parseColor, which throws IllegalArgumentException on a string it cannot read.
     */
    public static void setColor(String theme_color) {
        themeColor = theme_color;
        String COLOR_PREFIX = "#25";
        colors = new String[]{ViewUtils.concat(COLOR_PREFIX, themeColor), "#4DFFFFFF"};
    }

    /**
     * Layers are painted in order, each over the last: background, grid, dots, hexagons, keys,
     * then labels. Every call re-reads the bounds and recomputes the units.
     */
    @Override
    public void draw(Canvas canvas) {

        canvas.drawColor(Color.BLACK);

        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();

        borderWidth = (width/100f);
        borderHeight = (height/102f);

        // paint still holds the gradient shader and corner effect from the previous drawKeyDesign.
        // reset clears them before paint is reused for plain grid strokes, and it also drops
        // anti-aliasing, which the next line restores.
        paint.reset();
        paint.setAntiAlias(true);

        paint.setStrokeWidth((borderWidth/10));
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));

        // One unit serves both axes. Grid spacing, dot positions and hexagon sizes all use
        // borderWidth, so they keep square proportions rather than stretching with the height.
        final float size = borderWidth;

        path.reset();

        // Draws 40 horizontal lines at y 0 to 39 borderWidth; with bounds of 1000 by 510 they
        // reach y 390 of 510.
        for (int i = 0; i < 40; i++) {
            path.reset();
            path.moveTo(0, i*size);
            path.lineTo(width, i*size);
            canvas.drawPath(path, paint);
        }

        // Draws 60 vertical lines at x 0 to 59 borderWidth, each running the full height.
        for (int i = 0; i < 60; i++) {
            path.reset();
            path.moveTo(i*size, 0);
            path.lineTo(i*size, height);
            canvas.drawPath(path, paint);
        }

        // Each dot is a small blurPaint circle under a circle of twice its radius in 0x4D-alpha
        // white, so the core shows through the fill.
        canvas.drawCircle(7*size,10*size,borderWidth/4,blurPaint);
        canvas.drawCircle(7*size,10*size,borderWidth/2,paintFill);

        canvas.drawCircle(5*size,20*size,borderWidth/4,blurPaint);
        canvas.drawCircle(5*size,20*size,borderWidth/2,paintFill);

        canvas.drawCircle(20*size,3*size,borderWidth/4,blurPaint);
        canvas.drawCircle(20*size,3*size,borderWidth/2,paintFill);

        canvas.drawCircle(32*size,13*size,borderWidth/4,blurPaint);
        canvas.drawCircle(32*size,13*size,borderWidth/2,paintFill);

        canvas.drawCircle(39*size,29*size,borderWidth/4,blurPaint);
        canvas.drawCircle(39*size,29*size,borderWidth/2,paintFill);

        canvas.drawCircle(24*size,17*size,borderWidth/4,blurPaint);
        canvas.drawCircle(24*size,17*size,borderWidth/2,paintFill);

        canvas.drawCircle(14*size,25*size,borderWidth/4,blurPaint);
        canvas.drawCircle(14*size,25*size,borderWidth/2,paintFill);

        canvas.drawCircle(37*size,11*size,borderWidth/4,blurPaint);
        canvas.drawCircle(37*size,11*size,borderWidth/2,paintFill);

        canvas.drawCircle(42*size,22*size,borderWidth/4,blurPaint);
        canvas.drawCircle(42*size,22*size,borderWidth/2,paintFill);

        canvas.drawCircle(48*size,15*size,borderWidth/4,blurPaint);
        canvas.drawCircle(48*size,15*size,borderWidth/2,paintFill);

        // This dot is larger, with radii of a half and three quarters of a unit.
        canvas.drawCircle(19*size,15*size,borderWidth/2,blurPaint);
        canvas.drawCircle(19*size,15*size,3*borderWidth/4,paintFill);

        paint.setStrokeWidth(borderWidth / 6);

        // hexagon outlines in the theme color
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        // colorAndPathBuilder receives an alpha prefix, the theme digits and paint, which is still
        // in STROKE style. Each build takes a centre, a radius of 5 units and 6 sides. The later
        // draws reuse the hexagon reference taken here, so they show new centres only if build
        // refills that same Path object.
        pathBuilder.build(14f * size, 15f * size, 5 * size, 6);
        Path hexagon = pathBuilder.path;
        canvas.drawPath(hexagon, paint);

        pathBuilder.build(22f * size, 20f * size, 5 * size, 6);
        canvas.drawPath(hexagon, paint);

        pathBuilder.build(14f * size, 25f * size, 5 * size, 6);
        canvas.drawPath(hexagon, paint);

        pathBuilder.build(22f * size, 10f * size, 5 * size, 6);
        canvas.drawPath(hexagon, paint);

        // Keys go on top of the background layers. The shader and path effect they leave on paint
        // are cleared by the reset at the top of the next draw.
        drawKeyDesign(canvas);

        // Labels come last so they sit over the gradient keys.
        if(isLoadStaticData){
            getKeys(canvas);
        }
    }

    /**
     * The level is not read while drawing. Returning true reports that the drawable changed, and
     * invalidateSelf requests a redraw.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * Alpha is ignored; the paints keep their own alphas.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    /**
     * Color filters are ignored.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * Reported as opaque because draw begins by filling the canvas with black.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
