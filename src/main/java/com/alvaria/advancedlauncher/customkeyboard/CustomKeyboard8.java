/*
 * Paints a static keyboard picture as a Drawable. Each draw fills the canvas black and sizes a
 * unit grid from the current bounds: one hundredth of the width across and one hundred-and-second
 * of the height down. It then lays down a translucent grid, paired dots and four outlined shapes,
 * then gradient-stroked key outlines, and white key labels only when the instance was built with
 * the flag set. The static setColor changes the theme for all instances at once. draw must run
 * first in each pass because it fills the width, height and unit fields the key and label helpers
 * read, and all three share one Path that is reset before each shape.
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

public class CustomKeyboard8 extends Drawable{
    /**
     * Bounds size in pixels, refreshed at the start of each draw and zero until the first draw.
     */
    private float width;
    private float height;
    /**
     * Horizontal unit, width/100, so key x positions 1 to 99 span the bounds; draw also uses it as
     * the spacing for the grid and dots.
     */
    private float borderWidth;
    /**
     * Vertical unit, height/102, so key rows run from 1 down to 101.8 units, just inside the
     * bottom edge.
     */
    private float borderHeight;
    private final Paint paint;
    private final TextPaint textPaint;
    /**
     * Rebuilt on every key pass from the current width and height, so the diagonal gradient always
     * stretches corner to corner.
     */
    private LinearGradient linearGradient;
    /**
     * Shared scratch path for the grid, key outlines and label baselines; each shape resets it
     * before use and draws it at once.
     */
    private Path path;
    /**
     * Rounds key corners with a fixed 15-pixel radius that does not scale with the bounds.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Colour is read from colors[0] once, in the constructor, so a later setColor leaves it
     * unchanged for this instance; it paints the small inner dots.
     */
    private final Paint _paintBlur;
    /**
     * Derived from _paintBlur through ViewUtils; draw resets it each pass, gives it colors[1], and
     * uses it for the larger outer dot circles.
     */
    private Paint paintFill;
    /**
     * Set at construction; only true makes draw add the key labels.
     */
    private boolean isLoadStaticData;
    /**
     * Shared by all instances: index 0 colours the grid lines, index 1 the outer dots, and
     * setColor replaces the whole array.
     */
    private static String[] colors = new String[]{"#26ff0000","#4DFFFFFF"};
    /**
     * Theme hex digits without a leading '#'; the helpers that use it are handed "#" or "#35" as
     * the start of the colour string.
     */
    private static String themeColor = "00FF00";

    /**
     * Builds an instance without labels, since isLoadStaticData keeps its default false.
     */
    public CustomKeyboard8() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15);

        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);

        path = new Path();
    }

    /**
     * Same setup as the no-argument constructor, plus the flag deciding whether key labels are
     * drawn.
     */
    public CustomKeyboard8(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        cornerPathEffect = new CornerPathEffect(15);

        _paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        _paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(_paintBlur, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);

        path = new Path();
    }

    /**
     * Alpha requests are ignored; the drawable always paints with its own colours.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    /**
     * Colour filters are ignored in the same way.
     */
    @Override
    public void setColorFilter( ColorFilter colorFilter) {

    }

    /**
     * Reported as opaque because draw first floods the whole canvas with black.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * Strokes the outlines of five key rows in unit coordinates, using the width, height and units
     * draw has just set. It leaves the shader, style and path effect on paint, which the reset at
     * the start of the next draw clears.
     */
    private void drawKeyDesign(Canvas canvas) {
        // Diagonal gradient from the top-left to the bottom-right of the bounds with stops at 10,
        // 30, 50, 70 and 90 percent; CLAMP holds the end colours across the first and last tenth.
        linearGradient = new LinearGradient(0, 0, width, height,
                new int[] {Color.parseColor("#FF0000"),Color.parseColor("#ff00d9"),Color.parseColor("#d4ff00"),Color.parseColor("#00e5ff"),Color.parseColor("#0000ff")},
                new float[] {0.1f, 0.3f, 0.5f, 0.7f, 0.9f},
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // While the shader is set, the gradient supplies the stroke colours, so any colour placed
        // on paint here contributes only its alpha.
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStyle(Paint.Style.STROKE);
        // A quarter unit wide, replacing the sixth-unit width used for the shapes; a
        // 1000-pixel-wide bound gives units of 10 and a 2.5-pixel stroke.
        paint.setStrokeWidth(borderWidth/4);
        paint.setPathEffect(cornerPathEffect);

        // Top row: i takes 1, 11, ..., 91, giving ten keys 8 units wide with 2-unit gaps, from x 1
        // to 99 and y 1 to 18.
        for (int i = 1; i <= 100; i+=10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight);
            path.lineTo(borderWidth * (i + 8), borderHeight * 18);
            path.lineTo(borderWidth * i, borderHeight * 18);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Second row repeats the same ten columns between y 22 and 39.
        for (int i = 1; i <= 100; i+=10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 22);
            path.lineTo(borderWidth * (i + 8), borderHeight * 39);
            path.lineTo(borderWidth * i, borderHeight * 39);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Third row starts half a key in: i takes 6, 16, ..., 86 and 96 fails the bound, so nine
        // keys span x 6 to 94, y 43 to 60.
        for (int i = 6; i <= 90; i+=10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 43);
            path.lineTo(borderWidth * (i + 8), borderHeight * 60);
            path.lineTo(borderWidth * i, borderHeight * 60);
            path.close();
            canvas.drawPath(path, paint);
        }

        // Fourth row opens with a 13-unit-wide key from x 1 to 14.
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 64);
        path.lineTo(borderWidth * 14, borderHeight * 81);
        path.lineTo(borderWidth * 1, borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);
        // i takes 16, 26, ..., 76 and 86 exceeds 85, so seven standard keys sit between the two
        // wide end keys.
        for (int i = 16; i <= 85; i+=10) {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 64);
            path.lineTo(borderWidth * (i + 8), borderHeight * 81);
            path.lineTo(borderWidth * i, borderHeight * 81);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Matching 13-unit key at the right end, x 86 to 99.
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 64);
        path.lineTo(borderWidth * 99, borderHeight * 81);
        path.lineTo(borderWidth * 86, borderHeight * 81);
        path.close();
        canvas.drawPath(path, paint);

        // Bottom row, y 85 to 101.8: a wide key from x 1 to 14, 8-unit keys at 16 and 26, a
        // 38-unit key from 36 to 74, an 8-unit key at 76 and a wide key from 86 to 99.
        path.reset();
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
        //space bar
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
     * Draws white labels centred on the key outlines. Each label is laid along a horizontal path
     * spanning its key's x range at a baseline about five units above that row's bottom edge, and
     * centre alignment with zero offsets puts the text at the path's midpoint. The size calls
     * switch between the 10 and 6 arguments, so each must stay before the labels it governs.
     */
    private void getKeys(Canvas canvas) {
        textPaint.setStyle(Paint.Style.FILL);
        // Text size is derived from height through ViewUtils; the same call with 6 serves the
        // longer labels later.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        // With units of 10 by 5 pixels this path runs from x 10 to 90 at y 65, so "1" is centred
        // at x 50 inside the first key, whose outline spans y 5 to 90.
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

        // Second-row baseline at y 34, five units above that row's bottom at 39.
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

        // Third row starts at x 6 to match the offset keys, and its nine letters cover all nine
        // keys.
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

        // Smaller size for the CAPS and DEL labels, whose paths span the full 13 units of the wide
        // keys.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 76);
        path.lineTo(borderWidth * 14, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0, 0, textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0, 0, textPaint);

        // Back to the normal size for the seven letters between them.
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

        // Small size again for the word labels on the bottom row, whose baseline at 97 sits 4.8
        // units above its bottom edge.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 97);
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

        // Normal size for the single-character keys at 16, 26 and 76.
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
     * Changes the theme for every instance, since both fields are static; colors[0] is rebuilt
     * from color through ViewUtils.concat with a "#25" prefix and colors[1] is reset to its
     * constant. Nothing here triggers a redraw, and parsing happens only later in draw, so a bad
     * value surfaces there, not here.
     */
    public static void setColor(String color){
        themeColor = color;
        colors = new String[]{ViewUtils.concat("#25", color),"#4DFFFFFF"};
    }

    /**
     * Paints one frame in a fixed order: black fill, units from the bounds, grid, dots, outlined
     * shapes, key outlines, then labels. The units are stored before the helper calls because
     * drawKeyDesign and getKeys read them from the fields. For example, bounds of 1080 by 408
     * pixels give borderWidth 10.8 and borderHeight 4.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        Rect rect = getBounds();
        width = rect.width();
        height = rect.height();
        borderWidth = width/100;
        borderHeight = height/102;
        // Clears the shader, path effect and stroke width left by the previous key pass, so the
        // grid is not drawn with the gradient or rounded corners.
        paint.reset();
        paint.setAntiAlias(true);
        // Grid lines are a tenth of a unit thick.
        paint.setStrokeWidth(borderWidth/10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        // Reset and recoloured each pass, so changes to colors[1] from setColor reach this paint;
        // the reset leaves the default fill style.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));

        // Grid and dot spacing uses the horizontal unit on both axes, so this layout scales with
        // width alone.
        float gap = borderWidth;

        //background grid
        path.reset();
        // Forty horizontal lines at 0 to 39 gaps; with a 1000-pixel width they end at y 390,
        // whatever the height.
        for(int i = 0; i <= 39; i++){
            path.reset();
            path.moveTo(0, i*gap);
            path.lineTo(width, i*gap);
            canvas.drawPath(path, paint);
        }
        // Sixty vertical lines at 0 to 59 gaps, reaching across the left 59 percent of the width.
        for(int i = 0; i <= 59; i++){
            path.reset();
            path.moveTo(i*gap, 0);
            path.lineTo(i*gap, height);
            canvas.drawPath(path, paint);
        }
        //dots
        canvas.drawCircle(gap*7,gap*10, borderWidth/4, _paintBlur);
        // Each dot is a pair: a quarter-unit circle in _paintBlur, then a half-unit circle in
        // paintFill at the same centre, drawn second so it lies over the smaller one.
        canvas.drawCircle(gap*7,gap*10, borderWidth/2, paintFill);
        canvas.drawCircle(gap*5,gap*20, borderWidth/4, _paintBlur);
        canvas.drawCircle(gap*5,gap*20, borderWidth/2, paintFill);
        canvas.drawCircle(gap*20,gap*3, borderWidth/4, _paintBlur);
        canvas.drawCircle(gap*20,gap*3, borderWidth/2, paintFill);

        canvas.drawCircle(gap*32,gap*13, borderWidth/4, _paintBlur);
        canvas.drawCircle(gap*32,gap*13, borderWidth/2, paintFill);
        canvas.drawCircle(gap*39,gap*29, borderWidth/4, _paintBlur);
        canvas.drawCircle(gap*39,gap*29, borderWidth/2, paintFill);
        canvas.drawCircle(gap*24,gap*17, borderWidth/4, _paintBlur);
        canvas.drawCircle(gap*24,gap*17, borderWidth/2, paintFill);
        canvas.drawCircle(gap*14,gap*25, borderWidth/4, _paintBlur);
        canvas.drawCircle(gap*14,gap*25, borderWidth/2, paintFill);
        canvas.drawCircle(gap*37,gap*11, borderWidth/4, _paintBlur);
        canvas.drawCircle(gap*37,gap*11, borderWidth/2, paintFill);
        canvas.drawCircle(gap*42,gap*22, borderWidth/4, _paintBlur);
        canvas.drawCircle(gap*42,gap*22, borderWidth/2, paintFill);
        canvas.drawCircle(gap*48,gap*15, borderWidth/4, _paintBlur);
        canvas.drawCircle(gap*48,gap*15, borderWidth/2, paintFill);
        // The last dot is larger: half a unit inside and three quarters outside.
        canvas.drawCircle(gap*19,gap*15, borderWidth/2, _paintBlur);
        canvas.drawCircle(gap*19,gap*15, borderWidth*3/4, paintFill);

        // Outline width for the four shapes; drawKeyDesign later raises it to a quarter unit.
        paint.setStrokeWidth(borderWidth/6);

        // The shapes take the colour ViewUtils builds on paint from the "#35" start and
        // themeColor, along with the returned builder.
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"),themeColor,paint);
        // Each build gets two gap-scaled coordinates, a size of five gaps and 6; shapePath is read
        // from the builder once and drawn after every build.
        pathBuilder.build(gap*14,gap*15, gap*5, 6);
        Path shapePath = pathBuilder.path;
        canvas.drawPath(shapePath, paint);

        pathBuilder.build(gap*22,gap*20, gap*5, 6);
        canvas.drawPath(shapePath, paint);

        pathBuilder.build(gap*14,gap*25, gap*5, 6);
        canvas.drawPath(shapePath, paint);

        pathBuilder.build(gap*22,gap*10, gap*5, 6);
        canvas.drawPath(shapePath, paint);

        // Key outlines go on top of the grid, dots and shapes.
        drawKeyDesign(canvas);

        // Labels are drawn last so they sit over the outlines; instances from the no-argument
        // constructor skip them.
        if(isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Any level change requests a redraw and returns true to report a changed appearance, although
     * draw never reads the level.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }
}
