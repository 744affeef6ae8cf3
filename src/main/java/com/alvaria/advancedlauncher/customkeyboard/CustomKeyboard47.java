/*
 * Draws a full keyboard preview as an Android Drawable. Each draw call blacks out the canvas,
 * fills a horizontal gradient background and adds translucent bubble circles. It then strokes
 * rounded key outlines on a grid of 100 by 102 units scaled to the current bounds, and, when
 * enabled, writes the key labels. draw recomputes width, height, borderWidth and borderHeight
 * before calling drawKeyDesign and getKeys, so those helpers depend on values set earlier in the
 * same pass. The static colors and themeColor set through setColor are shared by every instance.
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


public class CustomKeyboard47 extends Drawable
{

    /**
     * Stroke paint for the key outlines. draw resets it on every pass, and drawKeyDesign then
     * gives it the gradient shader, width and corner effect.
     */
    private final Paint paint;
    /**
     * Paint for the key labels. getKeys reconfigures it on each call, so no state carries over
     * between draws.
     */
    private final TextPaint textPaint;
    /**
     * Cached bounds size, refreshed at the start of every draw.
     */
    private float width;
    private float height;
    /**
     * One grid unit in pixels: width/100 horizontally and height/102 vertically. For bounds of
     * 1000×510 that is 10 by 5, so key x coordinates 1..99 and y coordinates 1..101.8 fall inside
     * the bounds.
     */
    private float borderWidth,borderHeight;
    /**
     * Single path reused for every outline and label baseline. Each shape resets it first so
     * segments from the previous shape are not drawn again.
     */
    private Path path;
    /**
     * Rounds the rectangle corners by 15 pixels. The radius does not scale with the bounds, so
     * keys look rounder on small drawables.
     */
    private final CornerPathEffect cornerPathEffect;
    private LinearGradient linearGradient;
    /**
     * Fill paint whose color comes from colors[0] once, in the constructor. A later setColor does
     * not change it on instances that already exist.
     */
    private final Paint paintBlur;
    /**
     * Fill paint used for the background and the bubbles. draw resets and rebuilds it on every
     * pass.
     */
    private Paint paintFill;
    /**
     * Shared by all instances. Entry 0 colors the blur paint and the outline paint, and entry 1
     * colors the bubbles. setColor replaces the whole array.
     */
    private static  String[] colors = new String[]{"#26ff0000","#4DFFFFFF"};
    /**
     * Theme color stored without a leading '#'. drawKeyDesign prefixes "#" before parsing it, and
     * setColor prepends "#25" to it for colors[0].
     */
    private static String themeColor = "00FF00";
    /**
     * When false, draw paints only the background and outlines, with no labels.
     */
    private boolean isLoadStaticData;

    /**
     * Passing true makes every draw also write the key labels through getKeys.
     */
    public CustomKeyboard47(boolean isLoadStaticData)
    {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.cornerPathEffect = new CornerPathEffect(15);
        paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Reads colors[0] at construction time, so a setColor call made after this point leaves
        // this paint's color unchanged.
        paintBlur.setColor(Color.parseColor(colors[0]));
        // The paint built here is reset at the top of every draw, so only the settings applied
        // there take effect when drawing.
        this.paintFill = ViewUtils.styleAndNewPaint(paintBlur, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        this.isLoadStaticData = isLoadStaticData;

    }public CustomKeyboard47()
    {
        // The no-arg form leaves isLoadStaticData false, so instances built this way never draw
        // labels.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.cornerPathEffect = new CornerPathEffect(15);
        paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlur.setColor(Color.parseColor(colors[0]));
        this.paintFill = ViewUtils.styleAndNewPaint(paintBlur, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        path = new Path();

    }

    /**
     * Strokes the outlines of five key rows in grid units. Rows one and two have ten 8-unit keys
     * at x = 1, 11, …, 91. Row three has nine keys starting at x = 6, offset by half a key. Row
     * four has a 13-unit key on each side of seven normal keys. The bottom row has two wide side
     * keys, a 38-unit space bar and three normal keys. Call it only after draw has set borderWidth
     * and borderHeight.
     */
    private void drawKeyDesign(Canvas canvas) {
        //inner design
        linearGradient= new LinearGradient(0, 0, width/2,height/2, ViewUtils.appendParseColor(new StringBuilder("#"), themeColor),
                Color.WHITE, Shader.TileMode.MIRROR);

        // The shader is set before the color. While a shader is present, the gradient supplies the
        // stroke's hue.
        paint.setShader(linearGradient);
        ViewUtils.appendPaintColor(new StringBuilder("#"), themeColor, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Overrides the borderWidth/10 stroke set in draw, making outlines a quarter grid unit
        // wide.
        paint.setStrokeWidth(borderWidth/4);
        paint.setPathEffect(cornerPathEffect);
        // The condition i<=100 with step 10 yields i = 1, 11, …, 91, which is ten keys. Each key
        // is 8 units wide, leaving a 2-unit gap before the next.
        for(int i = 1;i<=100;i=i+10)
        {
            path.reset();
            path.moveTo(borderWidth*i,borderHeight*1);
            path.lineTo(borderWidth*(i+8),borderHeight*1);
            path.lineTo(borderWidth*(i+8),borderHeight*18);
            path.lineTo(borderWidth*(i),borderHeight*18);
            path.close();
            canvas.drawPath(path, paint);
        }
        for(int i = 1;i<=100;i=i+10)
        {
            path.reset();
            path.moveTo(borderWidth*i,borderHeight*22);
            path.lineTo(borderWidth*(i+8),borderHeight*22);
            path.lineTo(borderWidth*(i+8),borderHeight*39);
            path.lineTo(borderWidth*(i),borderHeight*39);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Gives i = 6, 16, …, 86, which is nine keys shifted half a key to the right. Their x
        // ranges match the A–L label paths in getKeys.
        for(int i = 6;i<=90;i=i+10)
        {
            path.reset();
            path.moveTo(borderWidth*i,borderHeight*43);
            path.lineTo(borderWidth*(i+8),borderHeight*43);
            path.lineTo(borderWidth*(i+8),borderHeight*60);
            path.lineTo(borderWidth*(i),borderHeight*60);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Left wide key of row four, 13 units wide, spanning 1 to 14.
        path.reset();
        path.moveTo(borderWidth*1,borderHeight*64);
        path.lineTo(borderWidth*14,borderHeight*64);
        path.lineTo(borderWidth*14,borderHeight*81);
        path.lineTo(borderWidth*1,borderHeight*81);
        path.close();
        canvas.drawPath(path, paint);
        // Gives i = 16, 26, …, 76, which is seven keys between the two wide keys. They line up
        // with the Z–M label paths.
        for(int i = 16;i<=85;i=i+10)
        {
            path.reset();
            path.moveTo(borderWidth*i,borderHeight*64);
            path.lineTo(borderWidth*(i+8),borderHeight*64);
            path.lineTo(borderWidth*(i+8),borderHeight*81);
            path.lineTo(borderWidth*(i),borderHeight*81);
            path.close();
            canvas.drawPath(path, paint);
        }
        path.reset();
        path.moveTo(borderWidth*86,borderHeight*64);
        path.lineTo(borderWidth*99,borderHeight*64);
        path.lineTo(borderWidth*99,borderHeight*81);
        path.lineTo(borderWidth*86,borderHeight*81);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // The bottom row ends at 101.8 units rather than 102, so the stroke stays inside the
        // bounds. For a height of 510 that edge lands at pixel 509.
        path.moveTo(borderWidth*1,borderHeight*85);
        path.lineTo(borderWidth*14,borderHeight*85);
        path.lineTo(borderWidth*14,borderHeight*101.8f);
        path.lineTo(borderWidth*1,borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth*16,borderHeight*85);
        path.lineTo(borderWidth*24,borderHeight*85);
        path.lineTo(borderWidth*24,borderHeight*101.8f);
        path.lineTo(borderWidth*16,borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth*26,borderHeight*85);
        path.lineTo(borderWidth*34,borderHeight*85);
        path.lineTo(borderWidth*34,borderHeight*101.8f);
        path.lineTo(borderWidth*26,borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        // The space bar spans 36 to 74, the width of four normal keys plus their gaps.
        path.moveTo(borderWidth*36,borderHeight*85);
        path.lineTo(borderWidth*74,borderHeight*85);
        path.lineTo(borderWidth*74,borderHeight*101.8f);
        path.lineTo(borderWidth*36,borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth*76,borderHeight*85);
        path.lineTo(borderWidth*84,borderHeight*85);
        path.lineTo(borderWidth*84,borderHeight*101.8f);
        path.lineTo(borderWidth*76,borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(borderWidth*86,borderHeight*85);
        path.lineTo(borderWidth*99,borderHeight*85);
        path.lineTo(borderWidth*99,borderHeight*101.8f);
        path.lineTo(borderWidth*86,borderHeight*101.8f);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Writes each label centered along a horizontal path that spans its key's width at a fixed
     * baseline: 13, 34, 55, 76 or 97 units down. These sit a few units above each row's bottom
     * edge. CENTER alignment with drawTextOnPath centers the text over the path's length, so each
     * path's x range must match its outline in drawKeyDesign.
     */
    private void getKeys(Canvas canvas)
    {
        textPaint.setStyle(Paint.Style.FILL);
        // Text size comes from the bounds height, so labels scale with the keyboard. The argument
        // 10 is used for single characters and 6 for the word labels.
        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        path.moveTo(borderWidth*1,borderHeight*13);
        path.lineTo(borderWidth*9,borderHeight*13);
        canvas.drawTextOnPath("1",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*11,borderHeight*13);
        path.lineTo(borderWidth*19,borderHeight*13);
        canvas.drawTextOnPath("2",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*21,borderHeight*13);
        path.lineTo(borderWidth*29,borderHeight*13);
        canvas.drawTextOnPath("3",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*31,borderHeight*13);
        path.lineTo(borderWidth*39,borderHeight*13);
        canvas.drawTextOnPath("4",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*41,borderHeight*13);
        path.lineTo(borderWidth*49,borderHeight*13);
        canvas.drawTextOnPath("5",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*51,borderHeight*13);
        path.lineTo(borderWidth*59,borderHeight*13);
        canvas.drawTextOnPath("6",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*61,borderHeight*13);
        path.lineTo(borderWidth*69,borderHeight*13);
        canvas.drawTextOnPath("7",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*71,borderHeight*13);
        path.lineTo(borderWidth*79,borderHeight*13);
        canvas.drawTextOnPath("8",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*81,borderHeight*13);
        path.lineTo(borderWidth*89,borderHeight*13);
        canvas.drawTextOnPath("9",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*91,borderHeight*13);
        path.lineTo(borderWidth*99,borderHeight*13);
        canvas.drawTextOnPath("0",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*1,borderHeight*34);
        path.lineTo(borderWidth*9,borderHeight*34);
        canvas.drawTextOnPath("Q",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*11,borderHeight*34);
        path.lineTo(borderWidth*19,borderHeight*34);
        canvas.drawTextOnPath("W",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*21,borderHeight*34);
        path.lineTo(borderWidth*29,borderHeight*34);
        canvas.drawTextOnPath("E",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*31,borderHeight*34);
        path.lineTo(borderWidth*39,borderHeight*34);
        canvas.drawTextOnPath("R",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*41,borderHeight*34);
        path.lineTo(borderWidth*49,borderHeight*34);
        canvas.drawTextOnPath("T",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*51,borderHeight*34);
        path.lineTo(borderWidth*59,borderHeight*34);
        canvas.drawTextOnPath("Y",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*61,borderHeight*34);
        path.lineTo(borderWidth*69,borderHeight*34);
        canvas.drawTextOnPath("U",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*71,borderHeight*34);
        path.lineTo(borderWidth*79,borderHeight*34);
        canvas.drawTextOnPath("I",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*81,borderHeight*34);
        path.lineTo(borderWidth*89,borderHeight*34);
        canvas.drawTextOnPath("O",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*91,borderHeight*34);
        path.lineTo(borderWidth*99,borderHeight*34);
        canvas.drawTextOnPath("P",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*6,borderHeight*55);
        path.lineTo(borderWidth*14,borderHeight*55);
        canvas.drawTextOnPath("A",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*16,borderHeight*55);
        path.lineTo(borderWidth*24,borderHeight*55);
        canvas.drawTextOnPath("S",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*26,borderHeight*55);
        path.lineTo(borderWidth*34,borderHeight*55);
        canvas.drawTextOnPath("D",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*36,borderHeight*55);
        path.lineTo(borderWidth*44,borderHeight*55);
        canvas.drawTextOnPath("F",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*46,borderHeight*55);
        path.lineTo(borderWidth*54,borderHeight*55);
        canvas.drawTextOnPath("G",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*56,borderHeight*55);
        path.lineTo(borderWidth*64,borderHeight*55);
        canvas.drawTextOnPath("H",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*66,borderHeight*55);
        path.lineTo(borderWidth*74,borderHeight*55);
        canvas.drawTextOnPath("J",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*76,borderHeight*55);
        path.lineTo(borderWidth*84,borderHeight*55);
        canvas.drawTextOnPath("K",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*86,borderHeight*55);
        path.lineTo(borderWidth*94,borderHeight*55);
        canvas.drawTextOnPath("L",path,0,0,textPaint);

        // The smaller size applies to CAPS and DEL only. It is restored before Z–M, so moving
        // labels between these size changes alters their size.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth*1,borderHeight*76);
        path.lineTo(borderWidth*14,borderHeight*76);
        // Word labels use the 13-unit paths of the wide keys, from 1 to 14 and from 86 to 99.
        canvas.drawTextOnPath("CAPS",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth*86,borderHeight*76);
        path.lineTo(borderWidth*99,borderHeight*76);
        canvas.drawTextOnPath("DEL",path,0,0,textPaint);

        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth*16,borderHeight*76);
        path.lineTo(borderWidth*24,borderHeight*76);
        canvas.drawTextOnPath("Z",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*26,borderHeight*76);
        path.lineTo(borderWidth*34,borderHeight*76);
        canvas.drawTextOnPath("X",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*36,borderHeight*76);
        path.lineTo(borderWidth*44,borderHeight*76);
        canvas.drawTextOnPath("C",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*46,borderHeight*76);
        path.lineTo(borderWidth*54,borderHeight*76);
        canvas.drawTextOnPath("V",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*56,borderHeight*76);
        path.lineTo(borderWidth*64,borderHeight*76);
        canvas.drawTextOnPath("B",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*66,borderHeight*76);
        path.lineTo(borderWidth*74,borderHeight*76);
        canvas.drawTextOnPath("N",path,0,0,textPaint);
        path.reset();
        path.moveTo(borderWidth*76,borderHeight*76);
        path.lineTo(borderWidth*84,borderHeight*76);
        canvas.drawTextOnPath("M",path,0,0,textPaint);

        // Switches to the small size for DONE, SPACE and ENTER, then switches back for the
        // remaining single-character keys.
        ViewUtils.setScaledTextSize(height, 6, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth*1,borderHeight*97);
        path.lineTo(borderWidth*14,borderHeight*97);
        canvas.drawTextOnPath("DONE",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth*36,borderHeight*97);
        path.lineTo(borderWidth*74,borderHeight*97);
        // The SPACE label uses the full 36–74 span, so it sits centered on the space bar.
        canvas.drawTextOnPath("SPACE",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth*86,borderHeight*97);
        path.lineTo(borderWidth*99,borderHeight*97);
        canvas.drawTextOnPath("ENTER",path,0,0,textPaint);

        ViewUtils.setScaledTextSize(height, 10, 100, textPaint);
        path.reset();
        path.moveTo(borderWidth*16,borderHeight*97);
        path.lineTo(borderWidth*24,borderHeight*97);
        canvas.drawTextOnPath("#",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth*26,borderHeight*97);
        path.lineTo(borderWidth*34,borderHeight*97);
        canvas.drawTextOnPath(",",path,0,0,textPaint);

        path.reset();
        path.moveTo(borderWidth*76,borderHeight*97);
        path.lineTo(borderWidth*84,borderHeight*97);
        canvas.drawTextOnPath(".",path,0,0,textPaint);
    }
    /**
     * Updates the shared theme for every instance, and the change shows at each one's next draw. A
     * string that does not form a valid color makes Color.parseColor throw during draw or
     * drawKeyDesign rather than here.
     */
    public static void setColor(String themeColor)
    {
        CustomKeyboard47.themeColor = themeColor;
        // Rebuilds colors[0] from the theme. Only new instances pick it up for paintBlur, while
        // paint reads it again on every draw.
        colors = new String[]{ViewUtils.concat("#25", themeColor),"#4DFFFFFF"};
    }

    @Override
    public void draw(Canvas canvas)
    {
        // Clears the whole canvas to black before drawing, which is what getOpacity relies on.
        canvas.drawColor(Color.BLACK);


        // The grid is recomputed from the current bounds on every draw, so resizing the drawable
        // rescales every key, label and bubble.
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        borderWidth = width/100;
        borderHeight = height/102;

        // The reset discards the shader, path effect and stroke settings that drawKeyDesign left
        // on this paint during the previous draw.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth/10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);

        paintFill.reset();
        paintFill.setAntiAlias(true);
        // A horizontal gradient across the full width at mid-height. For a width of 1000, the
        // first color is solid up to x=400, blends until x=900, and CLAMP holds the second color
        // to the right edge.
        linearGradient= new LinearGradient(0, height/2,width,height/2, new int[]{Color.parseColor("#e647e3"),Color.parseColor("#2f65b5")},new float[] {0.4f,0.9f},
                Shader.TileMode.CLAMP);
        paintFill.setShader(linearGradient);
        paintFill.setStyle(Paint.Style.FILL);
        // With the shader set, this color does not change the background's hue.
        paintFill.setColor(Color.WHITE);
        canvas.drawRect(0, 0, width, height, paintFill);
        // Reset and rebuild the fill paint with the same gradient. The bubbles therefore show the
        // background gradient blended by the alpha of colors[1].
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setShader(linearGradient);
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(Color.WHITE);
        paintFill.setColor(Color.parseColor(colors[1]));
        path.reset();
        // Bubble centers and radii all scale by borderWidth, including the y coordinates, so
        // circles stay round whatever the aspect ratio. For a width of 1000, the first circle is
        // centered at (100, 250) with radius 100.
        canvas.drawCircle(10*borderWidth, 25*borderWidth, 10*borderWidth, paintFill);

        canvas.drawCircle(35*borderWidth, 15*borderWidth, 15*borderWidth, paintFill);

        canvas.drawCircle(60*borderWidth, 25*borderWidth, 10*borderWidth, paintFill);

        canvas.drawCircle(80*borderWidth, 40*borderWidth, 15*borderWidth, paintFill);
        // Each highlight pairs a small blur-paint core with a larger translucent fill disc drawn
        // after it at the same center, so the disc overlays and softens the core.
        canvas.drawCircle(24*borderWidth, 17*borderWidth, borderWidth/4, paintBlur);
        canvas.drawCircle(24*borderWidth, 17*borderWidth, borderWidth/2, paintFill);
        canvas.drawCircle(14*borderWidth, 25*borderWidth, borderWidth/4, paintBlur);
        canvas.drawCircle(14*borderWidth, 25*borderWidth, borderWidth/2, paintFill);
        canvas.drawCircle(37*borderWidth, 11*borderWidth, borderWidth/4, paintBlur);
        canvas.drawCircle(37*borderWidth, 11*borderWidth, borderWidth/2, paintFill);
        canvas.drawCircle(42*borderWidth, 22*borderWidth, borderWidth/4, paintBlur);
        canvas.drawCircle(42*borderWidth, 22*borderWidth, borderWidth/2, paintFill);
        canvas.drawCircle(48*borderWidth, 15*borderWidth, borderWidth/4, paintBlur);
        canvas.drawCircle(48*borderWidth, 15*borderWidth, borderWidth/2, paintFill);
        // The last pair uses larger radii, half and three quarters of a unit, for a bigger
        // highlight.
        canvas.drawCircle(19*borderWidth, 15*borderWidth, borderWidth/2, paintBlur);
        canvas.drawCircle(19*borderWidth, 15*borderWidth, borderWidth*3/4, paintFill);
        // Outlines are drawn after the background and bubbles so they sit on top, and labels come
        // last so text overlays the outlines.
        drawKeyDesign(canvas);
        if(isLoadStaticData)
            getKeys(canvas);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * Reports opaque because draw starts by filling the whole canvas with solid black.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
    /**
     * Any level change triggers a redraw, and returning true tells the framework the appearance
     * changed. The level value itself is never read.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

}
