/*
 * Paints a fixed keyboard preview as an Android Drawable, laid out on units taken from the current
 * bounds: one hundredth of the width across and one 102nd of the height down. draw recomputes
 * those units on each call. It then paints a black background, a faint square grid, translucent
 * dot accents and four PathBuilder shapes. Next it calls drawKeyDesign for five rows of two-tone
 * rounded keys and, only when the instance was built with isLoadStaticData true, getKeys for their
 * labels. One Path and the Paint fields are reused across these steps, so each step resets what it
 * borrows. colors and themeColor are static, so every instance shares them, and setColor changes
 * them.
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

public class CustomKeyboard13 extends Drawable {
    /**
     * Shared by the grid, the PathBuilder shapes and every key rectangle; drawKeyDesign leaves a
     * shader, a corner effect and FILL style on it, which is why draw resets it first.
     */
    private final Paint paint;
    /**
     * Used only by getKeys; its size is switched between two ViewUtils.setScaledTextSize settings
     * depending on label length.
     */
    private final TextPaint textPaint;

    /**
     * One scratch Path for every grid line, key outline and label baseline, so each use starts
     * with reset().
     */
    private Path path;
    /**
     * Paints the small inner dot of each accent; it reads colors[0] once, in the constructor.
     */
    private final Paint blurPaint;
    /**
     * Draws the larger disc over each dot; draw resets it and sets colors[1] on every call, so
     * whatever the constructor configured does not reach the canvas.
     */
    private Paint paintFill;

    /**
     * Refreshed from getBounds() at the start of each draw.
     */
    private float width;
    private float height;

    /**
     * Horizontal layout unit, width / 100, so positions 0..100 span the bounds; for example, width
     * 1080 gives 10.8 px per unit.
     */
    private float borderWidth;
    /**
     * Vertical layout unit, height / 102; key rows occupy units 1 to 101.8, so the bottom row ends
     * 0.2 unit above the lower edge.
     */
    private float borderHeight;
    private final CornerPathEffect cornerPathEffect;
    /**
     * Decides whether draw calls getKeys; the no-argument constructor leaves it false, so that
     * variant shows keys without labels.
     */
    private boolean isLoadStaticData;
    /**
     * Rebuilt for every key, because each gradient's y range has to match that key's own top and
     * bottom.
     */
    private LinearGradient linearGradient;

    /**
     * Index 0 colors the grid lines and inner dots, and index 1 fills the outer discs; setColor
     * replaces the whole array.
     */
    private static String[] colors = new String[]{"#26ff0000", "#4DFFFFFF"};
    /**
     * Hex digits without a leading '#', as the default shows; the ViewUtils calls receive it
     * together with a '#'-prefixed StringBuilder.
     */
    private static String themeColor = "00FF00";

    /**
     * Labeled variant: draw will also call getKeys.
     */
    public CustomKeyboard13(boolean isLoadStaticData) {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();
        // Fixed 15 px radius, independent of bounds, so on small bounds the rounding takes up a
        // larger share of each key.
        cornerPathEffect = new CornerPathEffect(15f);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Color.parseColor throws IllegalArgumentException when colors[0] is not a parsable color
        // string, so a malformed argument to an earlier setColor surfaces here or in draw.
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(blurPaint, Paint.Style.FILL,1);
        path = new Path();
    }

    /**
     * Changes the theme of every instance at once. On their next draw, existing drawables use the
     * new colors[0] for grid lines and colors[1] for discs. blurPaint keeps the color it read when
     * it was constructed. Expects hex digits without '#', matching the default.
     */
    public static void setColor(String color){
        themeColor = color;
        colors = new String[]{ViewUtils.concat("#25", color), "#4DFFFFFF"};
    }

    /**
     * Unlabeled variant: isLoadStaticData keeps its default false. The corner effect comes from
     * ViewUtils.styleAndCornerEffect, which also receives blurPaint.
     */
    public CustomKeyboard13() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        path = new Path();
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        cornerPathEffect = ViewUtils.styleAndCornerEffect(blurPaint , Paint.Style.FILL, 15f);
        paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        // Fills the whole clip with opaque black before any other layer, which is what
        // getOpacity's OPAQUE relies on.
        canvas.drawColor(Color.BLACK);
        Rect r = getBounds();
        width = r.width();
        height = r.height();

        // Recomputed on each frame, so a bounds change rescales the whole layout without any other
        // notification.
        borderWidth = width / 100;
        borderHeight = height / 102;
        // Without this reset, the shader, corner path effect and FILL style that drawKeyDesign
        // left on paint in the previous frame would carry into these grid lines.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth / 10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));

        // The width unit sets the spacing on both axes, so the grid cells are square.
        float offset = borderWidth;
        path.reset();
        // 40 horizontal lines at y = 0..39 units; with width 1000 they stop at y = 390 px whatever
        // the height is.
        for(int i = 0 ; i < 40 ; i++){
            path.reset();
            path.moveTo(0, i * offset);
            path.lineTo(width, i * offset);
            canvas.drawPath(path, paint);
        }
        // 60 vertical lines at x = 0..59 units cover the left 59% of the width, each running the
        // full height.
        for(int i = 0 ; i < 60 ; i++){
            path.reset();
            path.moveTo(i * offset, 0);
            path.lineTo(i * offset, height);
            canvas.drawPath(path, paint);
        }
        // Each accent is a colors[0] dot of radius one quarter unit with a colors[1] disc of
        // radius one half unit drawn on top; colors[1] is partly transparent, so the dot shows
        // through.
        canvas.drawCircle(7 * offset, 10 * offset, borderWidth/4, blurPaint);
        canvas.drawCircle(7 * offset, 10 * offset, borderWidth/2, paintFill);

        canvas.drawCircle(5 * offset, 20 * offset, borderWidth/4, blurPaint);
        canvas.drawCircle(5 * offset, 20 * offset, borderWidth/2, paintFill);

        canvas.drawCircle(20 * offset, 3 * offset, borderWidth/4, blurPaint);
        canvas.drawCircle(20 * offset, 3 * offset, borderWidth/2, paintFill);

        canvas.drawCircle(32 * offset, 13 * offset, borderWidth/4, blurPaint);
        canvas.drawCircle(32 * offset, 13 * offset, borderWidth/2, paintFill);

        canvas.drawCircle(39 * offset, 29 * offset, borderWidth/4, blurPaint);
        canvas.drawCircle(39 * offset, 29 * offset, borderWidth/2, paintFill);

        canvas.drawCircle(24 * offset, 17 * offset, borderWidth/4, blurPaint);
        canvas.drawCircle(24 * offset, 17 * offset, borderWidth/2, paintFill);

        canvas.drawCircle(14 * offset, 25 * offset, borderWidth/4, blurPaint);
        canvas.drawCircle(14 * offset, 25 * offset, borderWidth/2, paintFill);

        canvas.drawCircle(37 * offset, 11 * offset, borderWidth/4, blurPaint);
        canvas.drawCircle(37 * offset, 11 * offset, borderWidth/2, paintFill);

        canvas.drawCircle(42 * offset, 22 * offset, borderWidth/4, blurPaint);
        canvas.drawCircle(42 * offset, 22 * offset, borderWidth/2, paintFill);

        canvas.drawCircle(48 * offset, 15 * offset, borderWidth/4, blurPaint);
        canvas.drawCircle(48 * offset, 15 * offset, borderWidth/2, paintFill);

        // The last accent is larger, with radii of one half and three quarters of a unit.
        canvas.drawCircle(19 * offset, 15 * offset, borderWidth / 2, blurPaint);
        canvas.drawCircle(19 * offset, 15 * offset, borderWidth * 3 / 4, paintFill);

        // Outline width for the shapes below is a sixth of a unit, heavier than the grid's tenth.
        paint.setStrokeWidth(borderWidth/6);
        // paint is still in STROKE style here, so the PathBuilder shapes come out as outlines in a
        // themeColor-based color.
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint);
        pathBuilder.build(14 * offset, 15 * offset, 5 * offset, 6);
        // shapePath is read only once; the later drawPath calls rely on build refilling this same
        // Path object rather than assigning a new one.
        Path shapePath = pathBuilder.path;
        canvas.drawPath(shapePath, paint);

        pathBuilder.build(22 * offset, 20 * offset, 5 * offset, 6);
        canvas.drawPath(shapePath, paint);

        pathBuilder.build(14 * offset, 25 * offset, 5 * offset, 6);
        canvas.drawPath(shapePath, paint);

        pathBuilder.build(22 * offset, 10 * offset, 5 * offset, 6);
        canvas.drawPath(shapePath, paint);

        // The order keeps layers stacked: keys paint over the background, and labels paint over
        // the keys.
        drawKeyDesign(canvas);
        if(isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Lays out five key rows, each 17 units tall (16.8 for the bottom row), with 4-unit gaps;
     * standard keys are 8 units wide on a 10-unit pitch. Each key gets a vertical gradient with
     * both stops at 0.5, which gives a hard split between an upper and a lower color at the key's
     * mid-height.
     */
    private void drawKeyDesign(Canvas canvas){
        // While a shader is set on paint, the shader supplies each key's fill color instead of
        // this color.
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStrokeWidth(borderWidth/4);
        paint.setStyle(Paint.Style.FILL);
        // Rounds the corners of every rectangular path below with the effect built in the
        // constructor.
        paint.setPathEffect(cornerPathEffect);
        // Top row: i = 1, 11, ..., 91 gives ten keys, each from i to i + 8 units, the last ending
        // at 99.
        for(int i= 1; i <= 100 ; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, borderHeight);
            path.lineTo((i + 8) * borderWidth, borderHeight);
            path.lineTo((i + 8) * borderWidth, (18) * borderHeight);
            path.lineTo(i * borderWidth, (18) * borderHeight);
            path.close();

            // x0 equals x1, so the gradient varies only from top to bottom. With both stops at 0.5
            // and CLAMP, the top half gets the first color and the bottom half the second; row 1,
            // for example, splits at 9.5 units.
            linearGradient = new LinearGradient(borderWidth * (i + 8) / 2, borderHeight, borderWidth * (i + 8) / 2, 18 * borderHeight, new int[]{Color.parseColor("#73cabd"), Color.parseColor("#29868e")}, new float[]{0.5f, .5f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        // Second row repeats the ten-key layout between units 22 and 39.
        for(int i= 1; i <= 100 ; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, borderHeight * 22);
            path.lineTo((i + 8) * borderWidth, borderHeight * 22);
            path.lineTo((i + 8) * borderWidth, (39) * borderHeight);
            path.lineTo(i * borderWidth, (39) * borderHeight);
            path.close();

            linearGradient = new LinearGradient((i + 8) * borderWidth / 2, borderHeight * 22, (i + 8) * borderWidth / 2, 39 * borderHeight, new int[]{Color.parseColor("#73cabd"), Color.parseColor("#29868e")}, new float[]{0.5f, .5f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        // Starts at 6 and ends with i = 86 because 96 exceeds 90, giving nine keys shifted half a
        // pitch to the right.
        for(int i= 6; i <= 90 ; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, borderHeight * 43);
            path.lineTo((i + 8) * borderWidth, borderHeight * 43);
            path.lineTo((i + 8) * borderWidth, (60) * borderHeight);
            path.lineTo(i * borderWidth, (60) * borderHeight);
            path.close();

            linearGradient = new LinearGradient((i + 8) * borderWidth / 2, borderHeight * 43, (i + 8) * borderWidth / 2, 60 * borderHeight, new int[]{Color.parseColor("#73cabd"), Color.parseColor("#29868e")}, new float[]{0.5f, .5f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        // Left key of the fourth row spans units 1 to 14, one and a half standard keys, and uses
        // the second color pair.
        path.reset();
        path.moveTo(1 * borderWidth, borderHeight * 64);
        path.lineTo((15 - 1) * borderWidth, borderHeight * 64);
        path.lineTo((15 - 1) * borderWidth, (81) * borderHeight);
        path.lineTo(1 * borderWidth, (81) * borderHeight);
        path.close();

        linearGradient = new LinearGradient((15) * borderWidth / 2, borderHeight * 64, (15) * borderWidth / 2, 81 * borderHeight, new int[]{Color.parseColor("#ff6199"), Color.parseColor("#e02d6c")}, new float[]{0.5f, .5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        // i = 16..76 gives seven standard keys between the two wide keys, since 86 exceeds the
        // limit of 85.
        for(int i= 16; i <= 85 ; i += 10) {
            path.reset();
            path.moveTo(i * borderWidth, borderHeight * 64);
            path.lineTo((i + 8) * borderWidth, borderHeight * 64);
            path.lineTo((i + 8) * borderWidth, (81) * borderHeight);
            path.lineTo(i * borderWidth, (81) * borderHeight);
            path.close();

            linearGradient = new LinearGradient((i + 8) * borderWidth / 2, borderHeight * 64, (i + 8) * borderWidth / 2, 81 * borderHeight, new int[]{Color.parseColor("#73cabd"), Color.parseColor("#29868e")}, new float[]{0.5f, .5f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path, paint);
        }

        // Right-hand wide key, units 86 to 99, mirroring the left one.
        path.reset();
        path.moveTo(86 * borderWidth, borderHeight * 64);
        path.lineTo((100 - 1) * borderWidth, borderHeight * 64);
        path.lineTo((100 - 1) * borderWidth, (81) * borderHeight);
        path.lineTo(86 * borderWidth, (81) * borderHeight);
        path.close();

        linearGradient = new LinearGradient((100 + 85) * borderWidth / 2, borderHeight * 64, (100 + 85) * borderWidth / 2, 81 * borderHeight, new int[]{Color.parseColor("#ff6199"), Color.parseColor("#e02d6c")}, new float[]{0.5f, .5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        //bottom
        path.reset();
        // Ends at 101.8 units instead of 102, so the lower edge stays just inside the bounds;
        // height 510 gives 509 px.
        path.moveTo(1 * borderWidth, borderHeight * 85);
        path.lineTo((15 - 1) * borderWidth, borderHeight * 85);
        path.lineTo((15 - 1) * borderWidth, (101.8f) * borderHeight);
        path.lineTo(1 * borderWidth, (101.8f) * borderHeight);
        path.close();

        linearGradient = new LinearGradient((15) * borderWidth / 2, borderHeight * 85, (15) * borderWidth / 2, 101.8f * borderHeight, new int[]{Color.parseColor("#ff6199"), Color.parseColor("#e02d6c")}, new float[]{0.5f, .5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        path.reset();
        // Bottom row: wide key at 1..14, standard keys at 16 and 26, a wide 36..74 key, a standard
        // key at 76 and a wide 86..99 key. The wide keys use the second color pair.
        path.moveTo(16 * borderWidth, borderHeight * 85);
        path.lineTo((25 - 1) * borderWidth, borderHeight * 85);
        path.lineTo((25 - 1) * borderWidth, (101.8f) * borderHeight);
        path.lineTo(16 * borderWidth, (101.8f) * borderHeight);
        path.close();

        linearGradient = new LinearGradient((16 + 24) * borderWidth / 2, borderHeight * 85, (16 + 24) * borderWidth / 2, 101.8f * borderHeight, new int[]{Color.parseColor("#73cabd"), Color.parseColor("#29868e")}, new float[]{0.5f, .5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(26 * borderWidth, borderHeight * 85);
        path.lineTo((35 - 1) * borderWidth, borderHeight * 85);
        path.lineTo((35 - 1) * borderWidth, (101.8f) * borderHeight);
        path.lineTo(26 * borderWidth, (101.8f) * borderHeight);
        path.close();

        linearGradient = new LinearGradient((26 + 34) * borderWidth / 2, borderHeight * 85, (26 + 34) * borderWidth / 2, 101.8f * borderHeight, new int[]{Color.parseColor("#73cabd"), Color.parseColor("#29868e")}, new float[]{0.5f, .5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(36 * borderWidth, borderHeight * 85);
        path.lineTo((75 - 1) * borderWidth, borderHeight * 85);
        path.lineTo((75 - 1) * borderWidth, (101.8f) * borderHeight);
        path.lineTo(36 * borderWidth, (101.8f) * borderHeight);
        path.close();

        linearGradient = new LinearGradient((36 + 74) * borderWidth / 2, borderHeight * 85, (36 + 74) * borderWidth / 2, 101.8f * borderHeight, new int[]{Color.parseColor("#ff6199"), Color.parseColor("#e02d6c")}, new float[]{0.5f, .5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(76 * borderWidth, borderHeight * 85);
        path.lineTo((85 - 1) * borderWidth, borderHeight * 85);
        path.lineTo((85 - 1) * borderWidth, (101.8f) * borderHeight);
        path.lineTo(76 * borderWidth, (101.8f) * borderHeight);
        path.close();

        linearGradient = new LinearGradient((76 + 84) * borderWidth / 2, borderHeight * 85, (76 + 84) * borderWidth / 2, 101.8f * borderHeight, new int[]{Color.parseColor("#73cabd"), Color.parseColor("#29868e")}, new float[]{0.5f, .5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(86 * borderWidth, borderHeight * 85);
        path.lineTo((100 - 1) * borderWidth, borderHeight * 85);
        path.lineTo((100 - 1) * borderWidth, (101.8f) * borderHeight);
        path.lineTo(86 * borderWidth, (101.8f) * borderHeight);
        path.close();

        linearGradient = new LinearGradient((86 + 99) * borderWidth / 2, borderHeight * 85, (86 + 99) * borderWidth / 2, 101.8f * borderHeight, new int[]{Color.parseColor("#ff6199"), Color.parseColor("#e02d6c")}, new float[]{0.5f, .5f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path, paint);
    }

    /**
     * Writes each label on a short horizontal path that runs from its key's left edge to its right
     * edge, at a fixed baseline per row (units 13, 34, 55, 76, 97). With Align.CENTER and zero
     * offsets, the text is centered along that path. Depends on borderWidth, borderHeight and
     * height that draw has just computed.
     */
    private void getKeys(Canvas canvas){
        textPaint.setStyle(Paint.Style.FILL);
        // Single-character labels use the 10-in-100 scaling. The multi-letter labels below switch
        // to 6 and switch back before the next single characters, so the order of these calls
        // matters.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        //row-1
        path.reset();
        path.moveTo(1 * borderWidth, borderHeight * 13);
        path.lineTo((9) * borderWidth, borderHeight * 13);
        canvas.drawTextOnPath("1", path, 0,0,textPaint);

        path.reset();
        path.moveTo((11) * borderWidth, borderHeight * 13);
        path.lineTo((19) * borderWidth, borderHeight * 13);
        canvas.drawTextOnPath("2", path, 0,0,textPaint);

        path.reset();
        path.moveTo((21) * borderWidth, borderHeight * 13);
        path.lineTo((29) * borderWidth, borderHeight * 13);
        canvas.drawTextOnPath("3", path, 0,0,textPaint);

        path.reset();
        path.moveTo((31) * borderWidth, borderHeight * 13);
        path.lineTo((39) * borderWidth, borderHeight * 13);
        canvas.drawTextOnPath("4", path, 0,0,textPaint);

        path.reset();
        path.moveTo((41) * borderWidth, borderHeight * 13);
        path.lineTo((49) * borderWidth, borderHeight * 13);
        canvas.drawTextOnPath("5", path, 0,0,textPaint);

        path.reset();
        path.moveTo((51) * borderWidth, borderHeight * 13);
        path.lineTo((59) * borderWidth, borderHeight * 13);
        canvas.drawTextOnPath("6", path, 0,0,textPaint);

        path.reset();
        path.moveTo((61) * borderWidth, borderHeight * 13);
        path.lineTo((69) * borderWidth, borderHeight * 13);
        canvas.drawTextOnPath("7", path, 0,0,textPaint);

        path.reset();
        path.moveTo((71) * borderWidth, borderHeight * 13);
        path.lineTo((79) * borderWidth, borderHeight * 13);
        canvas.drawTextOnPath("8", path, 0,0,textPaint);

        path.reset();
        path.moveTo((81) * borderWidth, borderHeight * 13);
        path.lineTo((89) * borderWidth, borderHeight * 13);
        canvas.drawTextOnPath("9", path, 0,0,textPaint);

        path.reset();
        path.moveTo((91) * borderWidth, borderHeight * 13);
        path.lineTo((99) * borderWidth, borderHeight * 13);
        canvas.drawTextOnPath("0", path, 0,0,textPaint);
        //row-2
        path.reset();
        // Row 2 keeps the 10-unit pitch, at baseline 34.
        path.moveTo(1 * borderWidth,borderHeight * 34);
        path.lineTo((9) * borderWidth, borderHeight * 34);
        canvas.drawTextOnPath("Q", path, 0,0,textPaint);

        path.reset();
        path.moveTo((11) * borderWidth, borderHeight * 34);
        path.lineTo((19) * borderWidth, borderHeight * 34);
        canvas.drawTextOnPath("W", path, 0,0,textPaint);

        path.reset();
        path.moveTo((21) * borderWidth, borderHeight * 34);
        path.lineTo((29) * borderWidth, borderHeight * 34);
        canvas.drawTextOnPath("E", path, 0,0,textPaint);

        path.reset();
        path.moveTo((31) * borderWidth, borderHeight * 34);
        path.lineTo((39) * borderWidth, borderHeight * 34);
        canvas.drawTextOnPath("R", path, 0,0,textPaint);

        path.reset();
        path.moveTo((41) * borderWidth, borderHeight * 34);
        path.lineTo((49) * borderWidth, borderHeight * 34);
        canvas.drawTextOnPath("T", path, 0,0,textPaint);

        path.reset();
        path.moveTo((51) * borderWidth, borderHeight * 34);
        path.lineTo((59) * borderWidth, borderHeight * 34);
        canvas.drawTextOnPath("Y", path, 0,0,textPaint);

        path.reset();
        path.moveTo((61) * borderWidth, borderHeight * 34);
        path.lineTo((69) * borderWidth, borderHeight * 34);
        canvas.drawTextOnPath("U", path, 0,0,textPaint);

        path.reset();
        path.moveTo((71) * borderWidth, borderHeight * 34);
        path.lineTo((79) * borderWidth, borderHeight * 34);
        canvas.drawTextOnPath("I", path, 0,0,textPaint);

        path.reset();
        path.moveTo((81) * borderWidth, borderHeight * 34);
        path.lineTo((89) * borderWidth, borderHeight * 34);
        canvas.drawTextOnPath("O", path, 0,0,textPaint);

        path.reset();
        path.moveTo((91) * borderWidth, borderHeight * 34);
        path.lineTo((99) * borderWidth, borderHeight * 34);
        canvas.drawTextOnPath("P", path, 0,0,textPaint);
        //row-3
        path.reset();
        // Row 3 labels start at 6 to match the half-pitch offset of the third key row.
        path.moveTo(6 * borderWidth,borderHeight * 55);
        path.lineTo((14) * borderWidth, borderHeight * 55);
        canvas.drawTextOnPath("A", path, 0,0,textPaint);

        path.reset();
        path.moveTo((16) * borderWidth,borderHeight * 55);
        path.lineTo((24) * borderWidth, borderHeight * 55);
        canvas.drawTextOnPath("S", path, 0,0,textPaint);

        path.reset();
        path.moveTo((26) * borderWidth,borderHeight * 55);
        path.lineTo((34) * borderWidth, borderHeight * 55);
        canvas.drawTextOnPath("D", path, 0,0,textPaint);

        path.reset();
        path.moveTo((36) * borderWidth,borderHeight * 55);
        path.lineTo((44) * borderWidth, borderHeight * 55);
        canvas.drawTextOnPath("F", path, 0,0,textPaint);

        path.reset();
        path.moveTo((46) * borderWidth,borderHeight * 55);
        path.lineTo((54) * borderWidth, borderHeight * 55);
        canvas.drawTextOnPath("G", path, 0,0,textPaint);

        path.reset();
        path.moveTo((56) * borderWidth,borderHeight * 55);
        path.lineTo((64) * borderWidth, borderHeight * 55);
        canvas.drawTextOnPath("H", path, 0,0,textPaint);

        path.reset();
        path.moveTo((66) * borderWidth,borderHeight * 55);
        path.lineTo((74) * borderWidth, borderHeight * 55);
        canvas.drawTextOnPath("J", path, 0,0,textPaint);

        path.reset();
        path.moveTo((76) * borderWidth,borderHeight * 55);
        path.lineTo((84) * borderWidth, borderHeight * 55);
        canvas.drawTextOnPath("K", path, 0,0,textPaint);

        path.reset();
        path.moveTo((86) * borderWidth,borderHeight * 55);
        path.lineTo((94) * borderWidth, borderHeight * 55);
        canvas.drawTextOnPath("L", path, 0,0,textPaint);
        //row-4
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(1 * borderWidth,borderHeight * 76);
        path.lineTo((14) * borderWidth, borderHeight * 76);
        canvas.drawTextOnPath("CAPS", path, 0,0,textPaint);

        path.reset();
        path.moveTo((86) * borderWidth,borderHeight * 76);
        path.lineTo((99) * borderWidth, borderHeight * 76);
        canvas.drawTextOnPath("DEL", path, 0,0,textPaint);

        // Back to the single-character size for Z through M.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo((16) * borderWidth,borderHeight * 76);
        path.lineTo((24) * borderWidth, borderHeight * 76);
        canvas.drawTextOnPath("Z", path, 0,0,textPaint);

        path.reset();
        path.moveTo((26) * borderWidth,borderHeight * 76);
        path.lineTo((34) * borderWidth, borderHeight * 76);
        canvas.drawTextOnPath("X", path, 0,0,textPaint);

        path.reset();
        path.moveTo((36) * borderWidth,borderHeight * 76);
        path.lineTo((44) * borderWidth, borderHeight * 76);
        canvas.drawTextOnPath("C", path, 0,0,textPaint);

        path.reset();
        path.moveTo((46) * borderWidth,borderHeight * 76);
        path.lineTo((54) * borderWidth, borderHeight * 76);
        canvas.drawTextOnPath("V", path, 0,0,textPaint);

        path.reset();
        path.moveTo((56) * borderWidth,borderHeight * 76);
        path.lineTo((64) * borderWidth, borderHeight * 76);
        canvas.drawTextOnPath("B", path, 0,0,textPaint);

        path.reset();
        path.moveTo((66) * borderWidth,borderHeight * 76);
        path.lineTo((74) * borderWidth, borderHeight * 76);
        canvas.drawTextOnPath("N", path, 0,0,textPaint);

        path.reset();
        path.moveTo((76) * borderWidth,borderHeight * 76);
        path.lineTo((84) * borderWidth, borderHeight * 76);
        canvas.drawTextOnPath("M", path, 0,0,textPaint);

        // DONE, SPACE and ENTER use the smaller size again; SPACE's path spans the whole 36..74
        // key.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(1 * borderWidth,borderHeight * 97);
        path.lineTo((14) * borderWidth, borderHeight * 97);
        canvas.drawTextOnPath("DONE", path, 0,0,textPaint);

        path.reset();
        path.moveTo((36) * borderWidth,borderHeight * 97);
        path.lineTo((74) * borderWidth, borderHeight * 97);
        canvas.drawTextOnPath("SPACE", path, 0,0,textPaint);

        path.reset();
        path.moveTo((86) * borderWidth,borderHeight * 97);
        path.lineTo((99) * borderWidth, borderHeight * 97);
        canvas.drawTextOnPath("ENTER", path, 0,0,textPaint);

        // Restored before the remaining single-symbol keys.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);

        path.reset();
        path.moveTo((16) * borderWidth,borderHeight * 97);
        path.lineTo((24) * borderWidth, borderHeight * 97);
        canvas.drawTextOnPath("#", path, 0,0,textPaint);

        path.reset();
        path.moveTo((26) * borderWidth,borderHeight * 97);
        path.lineTo((34) * borderWidth, borderHeight * 97);
        canvas.drawTextOnPath(",", path, 0,0,textPaint);

        path.reset();
        path.moveTo((76) * borderWidth,borderHeight * 97);
        path.lineTo((84) * borderWidth, borderHeight * 97);
        canvas.drawTextOnPath(".", path, 0,0,textPaint);
    }

    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
