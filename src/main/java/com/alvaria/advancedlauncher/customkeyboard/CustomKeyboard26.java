/*
 * Paints a fixed keyboard picture as an Android Drawable. On each draw it clears to black, derives
 * grid units from the bounds (one hundredth of the width, one hundred-and-second of the height),
 * and lays down a tinted line grid, paired dots and four builder-made outlines. It then draws five
 * rows of key outlines and, when the instance was built with the flag set, their labels. One Path
 * and one stroke Paint are shared by every drawing step, each step resetting them first, so both
 * helpers rely on draw having set the unit sizes before calling them. The static colour pair
 * changed through setColor is shared by all instances.
 */
package com.alvaria.advancedlauncher.customkeyboard;


import app.util.ViewUtils;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;


import shapes.PathBuilder;

public class CustomKeyboard26 extends Drawable {
    /**
     * When true, draw also writes the key labels; the no-argument constructor leaves it false, so
     * those instances show only the key shapes.
     */
    private  boolean isLoadStaticData;
    /**
     * Stroke paint shared by the grid, the builder outlines and every key border; each stage calls
     * reset and then sets its own width, colour and shader.
     */
    private final Paint paint;
    /**
     * Solid body paint for every key; its style and colour are set at the start of drawKeyDesign,
     * before any key is filled.
     */
    private final Paint fillPaint;
    private final TextPaint textPaint;
    /**
     * Holds only the most recent gradient: a new one is created for each shaded key on every draw.
     */
    private  LinearGradient linearGradient;
    /**
     * Recomputed at the start of every draw from the bounds. borderWidth and borderHeight are the
     * horizontal and vertical units that every coordinate is multiplied by, so bounds of 1080 by
     * 612 give units of 10.8 and 6.
     */
    private float width,height,borderWidth,borderHeight;
    /**
     * Scratch path: each shape and each label segment resets it before adding points, so nothing
     * carries over from one step to the next.
     */
    private  Path path;
    /**
     * Its colour is read from colors[0] once, in the constructor. A later setColor therefore
     * leaves the small dots of existing instances unchanged, while the grid, which reads colors[0]
     * on every draw, follows the new value.
     */
    private final Paint blurPaint;
    private Paint paintFill;
    /**
     * Static, so a change reaches every instance; draw hands it, with a "#35" StringBuilder, to
     * ViewUtils.colorAndPathBuilder.
     */
    private static String themeColor = "00FF00";
    /**
     * Colour strings parsed with Color.parseColor on each draw. Index 0 colours the grid lines and
     * the small dots, and index 1 colours the larger dots. Both must stay parseable, or drawing
     * throws.
     */
    private static String [] colors = {"#26ff0000","#4DFFFFFF"};
    /**
     * Replaces the static theme colour and rebuilds colors from it. Existing instances pick up the
     * new grid colour on their next draw, but keep the blurPaint colour they were built with.
     */
    public static void setColor(String themeColor)
    {
        CustomKeyboard26.themeColor = themeColor;
        colors = new String[] {ViewUtils.concat("#25",themeColor),"#4DFFFFFF"};
    }
    /**
     * blurPaint is coloured before it is passed to ViewUtils.styleAndNewPaint; draw resets
     * paintFill and sets its colour before each use.
     */
    public CustomKeyboard26(boolean isLoadStaticData)
    {
        this.isLoadStaticData = isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(blurPaint,Paint.Style.FILL,1);
        path = new Path();
    }
    /**
     * Leaves isLoadStaticData at its default of false, so only the key shapes are drawn.
     */
    public CustomKeyboard26()
    {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint.setColor(Color.parseColor(colors[0]));
        paintFill = ViewUtils.styleAndNewPaint(blurPaint,Paint.Style.FILL,1);
        path = new Path();
    }
    /**
     * Draws five rows of key outlines in grid units, spanning heights 1–18, 22–39, 43–60, 64–81
     * and 85–101.8. Each key is filled with fillPaint first, then stroked with paint on top. The
     * outline has a cut lower-left corner: for a key starting at column i and top t it runs
     * through (i,t), (i+8,t), (i+8,t+17), (i+2,t+17) and (i,t+14).
     */
    private void drawKeyDesign(Canvas canvas)
    {
        paint.setStrokeWidth(borderWidth/3);
        paint.setStyle(Paint.Style.STROKE);

        // The reset drops the settings above and any shader left from the previous draw, so the
        // stroke state is rebuilt from defaults here.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth/3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#232429"));
        // Takes i = 1, 11, …, 91, giving ten keys eight units wide with two-unit gaps; i = 101
        // ends the loop.
        for(int i = 1;i <=100; i+=10)
        {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 1);
            path.lineTo(borderWidth * (i + 8),borderHeight * 1);
            path.lineTo(borderWidth * (i + 8),borderHeight * 18);
            path.lineTo(borderWidth * (i + 2),borderHeight * 18);
            path.lineTo(borderWidth * i,borderHeight * 15);
            path.close();
            canvas.drawPath(path,fillPaint);
            // Diagonal gradient from the key's top-left to its bottom-right corner: black up to
            // 40% of the way, blending to gray by 90%, and clamped beyond that. Once set, the
            // shader supplies the stroke colour in place of the white set earlier.
            linearGradient = new LinearGradient(borderWidth * i, borderHeight * 1,borderWidth * (i + 8), borderHeight * 18,
                    new int[] {Color.BLACK,Color.GRAY},
                    new float[] { 0.4f, 0.9f }, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path,paint);
        }
        // Same ten keys in the 22–39 band. The shader left from the last key of the row above is
        // replaced before each stroke.
        for(int i = 1;i <=100; i+=10)
        {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 22);
            path.lineTo(borderWidth * (i + 8),borderHeight * 22);
            path.lineTo(borderWidth * (i + 8),borderHeight * 39);
            path.lineTo(borderWidth * (i + 2),borderHeight * 39);
            path.lineTo(borderWidth * i,borderHeight * 36);
            path.close();
            canvas.drawPath(path,fillPaint);
            linearGradient = new LinearGradient(borderWidth * i, borderHeight * 22,borderWidth * (i + 8), borderHeight * 39,
                    new int[] {Color.BLACK,Color.GRAY},
                    new float[] { 0.4f, 0.9f }, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path,paint);
        }

        // Reset before the third row, clearing the last shader; the loop then sets a fresh
        // gradient for each key.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth/3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));
        // Starts at column 6, indenting the row by half a key: i = 6, 16, …, 86 gives nine keys,
        // the last ending at column 94.
        for(int i = 6;i <=90; i+=10)
        {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 43);
            path.lineTo(borderWidth * (i + 8),borderHeight * 43);
            path.lineTo(borderWidth * (i + 8),borderHeight * 60);
            path.lineTo(borderWidth * (i + 2),borderHeight * 60);
            path.lineTo(borderWidth * i,borderHeight * 57);
            path.close();
            linearGradient = new LinearGradient(borderWidth * i, borderHeight * 43,borderWidth * (i + 8), borderHeight * 60,
                    new int[] {Color.BLACK,Color.GRAY},
                    new float[] { 0.4f, 0.9f }, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            // fillPaint carries no shader, so filling after setShader still gives the plain dark
            // body.
            canvas.drawPath(path,fillPaint);
            canvas.drawPath(path,paint);
        }

        // The reset clears the shader, so the wide left key of the fourth row is stroked plain
        // white.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth/3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));
        path.reset();
        // Wide key from column 1 to 14, thirteen units across, with the same cut corner; its
        // stroke is thinner, at borderWidth/4.
        path.moveTo(borderWidth * 1, borderHeight * 64);
        path.lineTo(borderWidth * 14,borderHeight * 64);
        path.lineTo(borderWidth * 14,borderHeight * 81);
        path.lineTo(borderWidth * 3,borderHeight * 81);
        path.lineTo(borderWidth * 1,borderHeight * 78);
        path.close();
        paint.setStrokeWidth(borderWidth/4);
        canvas.drawPath(path,fillPaint);
        canvas.drawPath(path,paint);

        // Restores the normal stroke width for the narrow keys. i = 16, 26, …, 76 gives seven keys
        // filling columns 16 to 84, between the two wide keys.
        paint.setStrokeWidth(borderWidth/3);
        for(int i = 16;i <=85; i+=10)
        {
            path.reset();
            path.moveTo(borderWidth * i, borderHeight * 64);
            path.lineTo(borderWidth * (i + 8),borderHeight * 64);
            path.lineTo(borderWidth * (i + 8),borderHeight * 81);
            path.lineTo(borderWidth * (i + 2),borderHeight * 81);
            path.lineTo(borderWidth * i,borderHeight * 78);
            path.close();
            linearGradient = new LinearGradient(borderWidth * i, borderHeight * 64,borderWidth * (i + 8), borderHeight * 81,
                    new int[] {Color.BLACK,Color.GRAY},
                    new float[] { 0.4f, 0.9f }, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawPath(path,fillPaint);
            canvas.drawPath(path,paint);
        }

        // The reset removes the shader, so the wide right key and every bottom-row key are stroked
        // plain white at borderWidth/4.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth/4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#FFFFFF"));
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 64);
        path.lineTo(borderWidth * 99,borderHeight * 64);
        path.lineTo(borderWidth * 99,borderHeight * 81);
        path.lineTo(borderWidth * 88,borderHeight * 81);
        path.lineTo(borderWidth * 86,borderHeight * 78);
        path.close();
        canvas.drawPath(path,fillPaint);
        canvas.drawPath(path,paint);

        path.reset();
        // The bottom row ends at 101.8, just inside the 102 units that draw divides the height
        // into. Its corner cut starts at 98.8, three units above the bottom, as in the other rows.
        path.moveTo(borderWidth * 1, borderHeight * 85);
        path.lineTo(borderWidth * 14,borderHeight * 85);
        path.lineTo(borderWidth * 14,borderHeight * 101.8F);
        path.lineTo(borderWidth * 3,borderHeight * 101.8F);
        path.lineTo(borderWidth * 1,borderHeight * 98.8F);
        path.close();
        canvas.drawPath(path,fillPaint);
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 85);
        path.lineTo(borderWidth * 24,borderHeight * 85);
        path.lineTo(borderWidth * 24,borderHeight * 101.8F);
        path.lineTo(borderWidth * 18,borderHeight * 101.8F);
        path.lineTo(borderWidth * 16,borderHeight * 98.8F);
        path.close();
        canvas.drawPath(path,fillPaint);
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 85);
        path.lineTo(borderWidth * 34,borderHeight * 85);
        path.lineTo(borderWidth * 34,borderHeight * 101.8F);
        path.lineTo(borderWidth * 28,borderHeight * 101.8F);
        path.lineTo(borderWidth * 26,borderHeight * 98.8F);
        path.close();
        canvas.drawPath(path,fillPaint);
        canvas.drawPath(path,paint);

        // Widest key, columns 36 to 74, with narrow keys at columns 16 to 34 and 76 to 84.
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 85);
        path.lineTo(borderWidth * 74,borderHeight * 85);
        path.lineTo(borderWidth * 74,borderHeight * 101.8F);
        path.lineTo(borderWidth * 38,borderHeight * 101.8F);
        path.lineTo(borderWidth * 36,borderHeight * 98.8F);
        path.close();
        canvas.drawPath(path,fillPaint);
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 85);
        path.lineTo(borderWidth * 84,borderHeight * 85);
        path.lineTo(borderWidth * 84,borderHeight * 101.8F);
        path.lineTo(borderWidth * 78,borderHeight * 101.8F);
        path.lineTo(borderWidth * 76,borderHeight * 98.8F);
        path.close();
        canvas.drawPath(path,fillPaint);
        canvas.drawPath(path,paint);

        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 85);
        path.lineTo(borderWidth * 99,borderHeight * 85);
        path.lineTo(borderWidth * 99,borderHeight * 101.8F);
        path.lineTo(borderWidth * 88,borderHeight * 101.8F);
        path.lineTo(borderWidth * 86,borderHeight * 98.8F);
        path.close();
        canvas.drawPath(path,fillPaint);
        canvas.drawPath(path,paint);
    }
    /**
     * Writes each label centred on a horizontal segment that spans its key, because the TextPaint
     * is centre-aligned and drawTextOnPath places text along the path's length. Baselines sit at
     * 13, 34, 55, 76 and 97 units, inside the row bands of drawKeyDesign. Each segment uses the
     * same columns as its key, so moving a key means changing both methods.
     */
    private void getKeys(Canvas canvas)
    {
        textPaint.setStyle(Paint.Style.FILL);
        // Sets the size through ViewUtils.setScaledTextSize with height, 10 and 100. The
        // multi-letter labels below switch to 6, and the size is set back to 10 before single
        // characters follow.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        // The segment from column 1 to 9 matches the first top-row key, so "1" is centred at
        // column 5.
        path.moveTo(borderWidth * 1, borderHeight * 13);
        path.lineTo(borderWidth * 9,borderHeight * 13);
        canvas.drawTextOnPath("1",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * 13);
        path.lineTo(borderWidth * 19,borderHeight * 13);
        canvas.drawTextOnPath("2",path,0F,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * 13);
        path.lineTo(borderWidth * 29,borderHeight * 13);
        canvas.drawTextOnPath("3",path,0F,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * 13);
        path.lineTo(borderWidth * 39,borderHeight * 13);
        canvas.drawTextOnPath("4",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * 13);
        path.lineTo(borderWidth * 49,borderHeight * 13);
        canvas.drawTextOnPath("5",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * 13);
        path.lineTo(borderWidth * 59,borderHeight * 13);
        canvas.drawTextOnPath("6",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * 13);
        path.lineTo(borderWidth * 69,borderHeight * 13);
        canvas.drawTextOnPath("7",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * 13);
        path.lineTo(borderWidth * 79,borderHeight * 13);
        canvas.drawTextOnPath("8",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * 13);
        path.lineTo(borderWidth * 89,borderHeight * 13);
        canvas.drawTextOnPath("9",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * 13);
        path.lineTo(borderWidth * 99,borderHeight * 13);
        canvas.drawTextOnPath("0",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 34);
        path.lineTo(borderWidth * 9,borderHeight * 34);
        canvas.drawTextOnPath("Q",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 11, borderHeight * 34);
        path.lineTo(borderWidth * 19,borderHeight * 34);
        canvas.drawTextOnPath("W",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 21, borderHeight * 34);
        path.lineTo(borderWidth * 29,borderHeight * 34);
        canvas.drawTextOnPath("E",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 31, borderHeight * 34);
        path.lineTo(borderWidth * 39,borderHeight * 34);
        canvas.drawTextOnPath("R",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 41, borderHeight * 34);
        path.lineTo(borderWidth * 49,borderHeight * 34);
        canvas.drawTextOnPath("T",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 51, borderHeight * 34);
        path.lineTo(borderWidth * 59,borderHeight * 34);
        canvas.drawTextOnPath("Y",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 61, borderHeight * 34);
        path.lineTo(borderWidth * 69,borderHeight * 34);
        canvas.drawTextOnPath("U",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 71, borderHeight * 34);
        path.lineTo(borderWidth * 79,borderHeight * 34);
        canvas.drawTextOnPath("I",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 81, borderHeight * 34);
        path.lineTo(borderWidth * 89,borderHeight * 34);
        canvas.drawTextOnPath("O",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 91, borderHeight * 34);
        path.lineTo(borderWidth * 99,borderHeight * 34);
        canvas.drawTextOnPath("P",path,0,0,textPaint);

        path.reset();
        // Third-row labels start at column 6, following that row's half-key indent.
        path.moveTo(borderWidth * 6, borderHeight * 55);
        path.lineTo(borderWidth * 14,borderHeight * 55);
        canvas.drawTextOnPath("A",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 55);
        path.lineTo(borderWidth * 24,borderHeight * 55);
        canvas.drawTextOnPath("S",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 55);
        path.lineTo(borderWidth * 34,borderHeight * 55);
        canvas.drawTextOnPath("D",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 55);
        path.lineTo(borderWidth * 44,borderHeight * 55);
        canvas.drawTextOnPath("F",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * 55);
        path.lineTo(borderWidth * 54,borderHeight * 55);
        canvas.drawTextOnPath("G",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * 55);
        path.lineTo(borderWidth * 64,borderHeight * 55);
        canvas.drawTextOnPath("H",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * 55);
        path.lineTo(borderWidth * 74,borderHeight * 55);
        canvas.drawTextOnPath("J",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 55);
        path.lineTo(borderWidth * 84,borderHeight * 55);
        canvas.drawTextOnPath("K",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 55);
        path.lineTo(borderWidth * 94,borderHeight * 55);
        canvas.drawTextOnPath("L",path,0,0,textPaint);
        // Smaller size for the multi-letter labels on the thirteen-unit wide keys.
        ViewUtils.setScaledTextSize(height,6,100,textPaint);
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 76);
        path.lineTo(borderWidth * 14,borderHeight * 76);
        canvas.drawTextOnPath("CAPS",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 76);
        path.lineTo(borderWidth * 99,borderHeight * 76);
        canvas.drawTextOnPath("DEL",path,0,0,textPaint);
        // Back to the single-character size for Z through M.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 76);
        path.lineTo(borderWidth * 24,borderHeight * 76);
        canvas.drawTextOnPath("Z",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 76);
        path.lineTo(borderWidth * 34,borderHeight * 76);
        canvas.drawTextOnPath("X",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 76);
        path.lineTo(borderWidth * 44,borderHeight * 76);
        canvas.drawTextOnPath("C",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 46, borderHeight * 76);
        path.lineTo(borderWidth * 54,borderHeight * 76);
        canvas.drawTextOnPath("V",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 56, borderHeight * 76);
        path.lineTo(borderWidth * 64,borderHeight * 76);
        canvas.drawTextOnPath("B",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 66, borderHeight * 76);
        path.lineTo(borderWidth * 74,borderHeight * 76);
        canvas.drawTextOnPath("N",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 76);
        path.lineTo(borderWidth * 84,borderHeight * 76);
        canvas.drawTextOnPath("M",path,0,0,textPaint);
        // Smaller size again for the bottom row's word labels; it is restored before the
        // punctuation keys.
        ViewUtils.setScaledTextSize(height,6,100,textPaint);
        path.reset();
        path.moveTo(borderWidth * 1, borderHeight * 97);
        path.lineTo(borderWidth * 14,borderHeight * 97);
        canvas.drawTextOnPath("DONE",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 36, borderHeight * 97);
        path.lineTo(borderWidth * 74,borderHeight * 97);
        canvas.drawTextOnPath("SPACE",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 86, borderHeight * 97);
        path.lineTo(borderWidth * 99,borderHeight * 97);
        canvas.drawTextOnPath("ENTER",path,0,0,textPaint);
        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        path.reset();
        path.moveTo(borderWidth * 16, borderHeight * 97);
        path.lineTo(borderWidth * 24,borderHeight * 97);
        canvas.drawTextOnPath("#",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 26, borderHeight * 97);
        path.lineTo(borderWidth * 34,borderHeight * 97);
        canvas.drawTextOnPath(",",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth * 76, borderHeight * 97);
        path.lineTo(borderWidth * 84,borderHeight * 97);
        canvas.drawTextOnPath(".",path,0,0,textPaint);
    }
    /**
     * Sets the units that both helpers multiply by, so they are called only after that. drawColor
     * paints the whole clip, matching the OPAQUE value from getOpacity.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        borderWidth = width/100;
        // The height is split into 102 units rather than 100, so the bottom row ending at 101.8
        // stays inside the bounds: with a 612-pixel height each unit is 6 pixels, and the last key
        // ends at 610.8.
        borderHeight = height/102;
        PathBuilder pb;

        paint.reset();
        paint.setAntiAlias(true);
        // Thin grid stroke, a tenth of a horizontal unit wide, in the first theme colour.
        paint.setStrokeWidth(borderWidth/10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // Paint.reset returns paintFill to the default fill style, and it is then given the second
        // colour for the larger dots.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));
        int i;
        path.reset();
        // Forty horizontal lines at i * borderWidth, each spanning the full width. The spacing
        // uses the horizontal unit, so grid cells stay square at any aspect ratio.
        for(i =0; i<40; i++)
        {
            path.reset();
            path.moveTo(0, i * borderWidth);
            path.lineTo(width,i * borderWidth);
            canvas.drawPath(path,paint);
        }
        // Sixty vertical lines at columns 0 to 59, each spanning the full height, so the grid
        // covers the left 60% of the width.
        for(i =0; i<60; i++)
        {
            path.reset();
            path.moveTo(i * borderWidth,0);
            path.lineTo(i * borderWidth,height);
            canvas.drawPath(path,paint);
        }
        // Each dot is a pair at one centre: a blurPaint circle of radius borderWidth/4, then a
        // paintFill circle of radius borderWidth/2. Both coordinates use borderWidth, so the
        // pattern keeps its shape when only the height changes.
        canvas.drawCircle(7 *borderWidth,  10 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(7 *borderWidth,  10 * borderWidth, borderWidth/2, paintFill);
        canvas.drawCircle(5 *borderWidth,  20 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(5 *borderWidth,  20 * borderWidth, borderWidth/2, paintFill);
        canvas.drawCircle(20 *borderWidth, 3 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(20 *borderWidth, 3 * borderWidth, borderWidth/2, paintFill);
        canvas.drawCircle(32 *borderWidth, 13 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(32 *borderWidth, 13 * borderWidth, borderWidth/2, paintFill);
        canvas.drawCircle(39 *borderWidth, 29 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(39 *borderWidth, 29 * borderWidth, borderWidth/2, paintFill);
        canvas.drawCircle(24 *borderWidth, 17 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(24 *borderWidth, 17 * borderWidth, borderWidth/2, paintFill);
        canvas.drawCircle(14 *borderWidth, 25 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(14 *borderWidth, 25 * borderWidth, borderWidth/2, paintFill);
        canvas.drawCircle(37 *borderWidth, 11 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(37 *borderWidth, 11 * borderWidth, borderWidth/2, paintFill);
        canvas.drawCircle(42 *borderWidth, 22 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(42 *borderWidth, 22 * borderWidth, borderWidth/2, paintFill);
        canvas.drawCircle(48 *borderWidth, 15 * borderWidth, borderWidth/4, blurPaint);
        canvas.drawCircle(48 *borderWidth, 15 * borderWidth, borderWidth/2, paintFill);
        // Larger pair, with radii of half and three quarters of borderWidth.
        canvas.drawCircle(19 *borderWidth, 15 * borderWidth, borderWidth/2, blurPaint);
        canvas.drawCircle(19 *borderWidth, 15 * borderWidth, borderWidth * 3/4, paintFill);
        paint.setStrokeWidth(borderWidth/6);
        // The same builder is reused for four outlines at 5 * borderWidth, and each build is drawn
        // before the next build call.
        pb = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"),themeColor,paint);
        pb.build( 14  * borderWidth, 15 * borderWidth,5 * borderWidth,6);
        canvas.drawPath(pb.path, paint);
        pb.build(22  * borderWidth, 20 * borderWidth,5 * borderWidth,6);
        canvas.drawPath(pb.path, paint);
        pb.build(14  * borderWidth, 25 * borderWidth,5 * borderWidth,6);
        canvas.drawPath(pb.path, paint);
        pb.build(22  * borderWidth, 10 * borderWidth,5 * borderWidth,6);
        canvas.drawPath(pb.path, paint);

        // key shapes, then the key labels when requested
        drawKeyDesign(canvas);
        // Labels come after the shapes so that they sit on top of the key fills.
        if(isLoadStaticData)
        {
            getKeys(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * Drawing never reads the level, but the call still requests a redraw and returns true to
     * report a change.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public int getOpacity() {
        // Consistent with draw painting black over the whole canvas before anything else.
        return PixelFormat.OPAQUE;
    }
}
