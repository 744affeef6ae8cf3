/*
 * Paints a static on-screen keyboard picture as an opaque drawable: a black background, a line
 * grid with glowing dots and star outlines, five rows of bevelled round and rectangular keys, and,
 * when the flag given to the first constructor is true, the key labels. Each draw call recomputes
 * a 100 by 102 unit layout from the current bounds and hands it to drawKeyDesign and getKeys
 * through the borderWidth and borderHeight fields, so those helpers are only valid after draw has
 * set them. One Path and a few Paint objects are reused across all steps, so each step resets or
 * reconfigures them before use. The tint strings are static and shared by every instance, and
 * setColor replaces them for all instances at once.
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

public class CustomKeyboard28 extends Drawable {

    /**
     * Static, so shared by every instance. Entry 0 tints the grid lines on each draw and, read
     * once at construction, the small dot discs through paintBlur; entry 1 fills the larger dot
     * discs. Both go to Color.parseColor, which throws IllegalArgumentException for any string not
     * in #RRGGBB or #AARRGGBB form.
     */
    private static String[] colors={"#26ff0000", "#4DFFFFFF"};

    /**
     * Bare hex digits without a leading '#'. Draw passes them with a "#35" prefix builder to
     * ViewUtils.colorAndPathBuilder for the star outlines, and setColor combines the same digits
     * with "#25" for colors[0].
     */
    private static String themeColor="00FF00";

    /**
     * Stroke paint reused for the grid, the star outlines and every key outline; each user
     * reconfigures it first, and the reset calls in draw and drawKeyDesign clear the shader left
     * from the last key.
     */
    private final Paint paint;
    /**
     * Fill paint for the key faces; it is never reset, but drawKeyDesign sets its shader before
     * every key, so no gradient carries over from the previous key.
     */
    private final Paint paint2;
    private final TextPaint textPaint;
    /**
     * Scratch path shared by the grid, the key rectangles and the label baselines; every use
     * resets it first because the previous step leaves its last shape in it.
     */
    private Path path;

    /**
     * Size of the current bounds in pixels, refreshed at the start of each draw; height also feeds
     * the label text sizing.
     */
    private float width;
    private float height;

    /**
     * One layout unit: borderWidth is width/100 and borderHeight is height/102. Example: bounds of
     * 1080 by 612 give 10.8 and 6, so the key "1" circle lands at (5*10.8, 9.5*6) = (54, 57) with
     * radius 8*6 = 48.
     */
    private float borderWidth;
    private float borderHeight;

    /**
     * Reassigned for every key, so it only ever holds the last gradient built; the paints keep
     * their own references to the ones they use.
     */
    private LinearGradient linearGradient;

    /**
     * Paint for the smaller disc of each decorative dot; its color is taken from colors[0] once at
     * construction, so later setColor calls do not change it for an existing instance.
     */
    private final Paint paintBlur;
    /**
     * Applied to both key paints in drawKeyDesign so the rectangular keys get rounded corners; the
     * first constructor builds it with a radius of 10, the second gets it from
     * ViewUtils.styleAndCornerEffect.
     */
    private final CornerPathEffect cornerPathEffect;
    /**
     * Paint for the larger disc of each dot; draw resets it and sets antialiasing and colors[1]
     * every time, so any setup from the constructor is replaced before it is used.
     */
    private Paint paintFill;

    /**
     * When true, draw ends by drawing the key labels; the no-argument constructor leaves it false,
     * so that variant shows blank keys.
     */
    private boolean isLoadStaticData;

    /**
     * Builds the paints and a corner effect of radius 10 directly, and records whether labels are
     * drawn.
     */
    public CustomKeyboard28(boolean isLoadStaticData)
    {
        this.isLoadStaticData=isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        path=new Path();
        cornerPathEffect = new CornerPathEffect(10);
        paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlur.setColor(Color.parseColor(colors[0]));
        paintFill=ViewUtils.styleAndNewPaint(paintBlur, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        path=new Path();
    }

    /**
     * Variant without labels, since isLoadStaticData keeps its default false. The corner effect
     * comes from ViewUtils.styleAndCornerEffect, which also receives paintBlur and the FILL style.
     */
    public CustomKeyboard28() {
        paint=new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2=new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint=new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path=new Path();
        paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlur.setColor(Color.parseColor(colors[0]));
        cornerPathEffect = ViewUtils.styleAndCornerEffect(paintBlur,Paint.Style.FILL,10);
        paintFill=new Paint(Paint.ANTI_ALIAS_FLAG);
        path=new Path();
    }

    /**
     * Draws 44 keys in five rows, each twice: first its face with paint2 as a gray to black fill,
     * then its outline with paint as a black to gray stroke of borderWidth/3, giving a bevel. Each
     * gradient runs diagonally across the key's own box from its top-left to its bottom-right
     * corner, and CLAMP holds the first color before 40% and the second after 90% of that span.
     */
    private void drawKeyDesign(Canvas canvas)
    {
        // Reset first because draw left a grid color and a star stroke width on this paint.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth/3);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.parseColor("#FFFFFF"));
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(Color.BLACK);
        paint2.setPathEffect(cornerPathEffect);
        // Top row: i = 1, 11, ..., 91 gives ten circles centered at x = i+4 units (5 to 95) and y
        // = 9.5 units, the middle of the band 1 to 18. The radius is 8 height units, so circle
        // size follows height while spacing follows width.
        for(int i=1;i<=100;i+=10) {
            linearGradient=new LinearGradient(borderWidth*i,borderHeight*1,borderWidth*(i+8),borderHeight*18,new int[]{Color.GRAY,Color.parseColor("#000000")},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawCircle(borderWidth*(i+4),borderHeight*19/2,borderHeight*8,paint2);
            linearGradient=new LinearGradient(borderWidth*i,borderHeight*1,borderWidth*(i+8),borderHeight*18,new int[]{Color.BLACK,Color.GRAY},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawCircle(borderWidth*(i+4),borderHeight*19/2,borderHeight*8,paint);
        }

        // Second row, same ten columns, in the band 22 to 39 with centers at y = 30.5.
        for(int i=1;i<=100;i+=10) {
            linearGradient=new LinearGradient(borderWidth*i,borderHeight*22,borderWidth*(i+8),borderHeight*39,new int[]{Color.GRAY,Color.parseColor("#000000")},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawCircle(borderWidth*(i+4),borderHeight*61/2,borderHeight*8,paint2);
            linearGradient=new LinearGradient(borderWidth*i,borderHeight*22,borderWidth*(i+8),borderHeight*39,new int[]{Color.BLACK,Color.GRAY},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawCircle(borderWidth*(i+4),borderHeight*61/2,borderHeight*8,paint);
        }

        // Third row starts at i = 6, so its nine circles sit at x = 10 to 90, half a column from
        // the rows above, in the band 43 to 60.
        for(int i=6;i<=90;i+=10) {
            linearGradient=new LinearGradient(borderWidth*i,borderHeight*43,borderWidth*(i+8),borderHeight*60,new int[]{Color.GRAY,Color.parseColor("#000000")},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawCircle(borderWidth*(i+4),borderHeight*103/2,borderHeight*8,paint2);
            linearGradient=new LinearGradient(borderWidth*i,borderHeight*43,borderWidth*(i+8),borderHeight*60,new int[]{Color.BLACK,Color.GRAY},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawCircle(borderWidth*(i+4),borderHeight*103/2,borderHeight*8,paint);
        }

        // Fourth row, band 64 to 81: a wide rectangle from x 1 to 14 that getKeys labels CAPS.
        path.reset();
        path.moveTo(borderWidth*1, borderHeight*64);
        path.lineTo(borderWidth*14, borderHeight*64);
        path.lineTo(borderWidth*14, borderHeight*81);
        path.lineTo(borderWidth*1, borderHeight*81);
        path.close();
        linearGradient=new LinearGradient(borderWidth*1,borderHeight*64,borderWidth*15,borderHeight*81,new int[]{Color.GRAY,Color.parseColor("#000000")},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path,paint2);
        linearGradient=new LinearGradient(borderWidth*1,borderHeight*64,borderWidth*15,borderHeight*81,new int[]{Color.BLACK,Color.GRAY},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path,paint);
        // i = 16 to 76 gives seven circles at x = 20 to 80 and y = 72.5, between the two
        // rectangles.
        for(int i=16;i<=85;i+=10) {
            linearGradient=new LinearGradient(borderWidth*i,borderHeight*64,borderWidth*(i+8),borderHeight*81,new int[]{Color.GRAY,Color.parseColor("#000000")},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
            paint2.setShader(linearGradient);
            canvas.drawCircle(borderWidth*(i+4),borderHeight*145/2,borderHeight*8,paint2);
            linearGradient=new LinearGradient(borderWidth*i,borderHeight*64,borderWidth*(i+8),borderHeight*81,new int[]{Color.BLACK,Color.GRAY},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            canvas.drawCircle(borderWidth*(i+4),borderHeight*145/2,borderHeight*8,paint);
        }

        // Matching rectangle on the right, x 86 to 99, labeled DEL by getKeys.
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*64);
        path.lineTo(borderWidth*99, borderHeight*64);
        path.lineTo(borderWidth*99, borderHeight*81);
        path.lineTo(borderWidth*86, borderHeight*81);
        path.close();
        linearGradient= new LinearGradient(borderWidth*86,borderHeight*64,borderWidth*99,borderHeight*81,new int[]{Color.GRAY,Color.parseColor("#000000")},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path,paint2);
        linearGradient= new LinearGradient(borderWidth*86,borderHeight*64,borderWidth*99,borderHeight*81,new int[]{Color.BLACK,Color.GRAY},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path,paint);

        // Bottom row, band 85 to 101.8, which ends just inside the 102 units of height; this left
        // rectangle is labeled DONE.
        path.reset();
        path.moveTo(borderWidth*1, borderHeight*85);
        path.lineTo(borderWidth*14, borderHeight*85);
        path.lineTo(borderWidth*14, borderHeight*101.8f);
        path.lineTo(borderWidth*1, borderHeight*101.8f);
        path.close();
        linearGradient=new LinearGradient(borderWidth*1,borderHeight*85,borderWidth*15,borderHeight*101.8f,new int[]{Color.GRAY,Color.parseColor("#000000")},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path,paint2);
        linearGradient=new LinearGradient(borderWidth*1,borderHeight*85,borderWidth*15,borderHeight*101.8f,new int[]{Color.BLACK,Color.GRAY},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path,paint);

        // Two round keys at x = 20 and 30; 186.8/2 = 93.4 is the middle of the band.
        linearGradient=new LinearGradient(borderWidth*16,borderHeight*85,borderWidth*24,borderHeight*101.8f,new int[]{Color.GRAY,Color.parseColor("#000000")},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawCircle(borderWidth*20,borderHeight*186.8f/2,borderHeight*8,paint2);
        linearGradient=new LinearGradient(borderWidth*16,borderHeight*85,borderWidth*24,borderHeight*101.8f,new int[]{Color.BLACK,Color.GRAY},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawCircle(borderWidth*20,borderHeight*186.8f/2,borderHeight*8,paint);

        linearGradient=new LinearGradient(borderWidth*26,borderHeight*85,borderWidth*34,borderHeight*101.8f,new int[]{Color.GRAY,Color.parseColor("#000000")},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawCircle(borderWidth*30,borderHeight*186.8f/2,borderHeight*8,paint2);
        linearGradient=new LinearGradient(borderWidth*26,borderHeight*85,borderWidth*34,borderHeight*101.8f,new int[]{Color.BLACK,Color.GRAY},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawCircle(borderWidth*30,borderHeight*186.8f/2,borderHeight*8,paint);


        // Wide rectangle from x 36 to 74, labeled SPACE.
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*85);
        path.lineTo(borderWidth*74, borderHeight*85);
        path.lineTo(borderWidth*74, borderHeight*101.8f);
        path.lineTo(borderWidth*36, borderHeight*101.8f);
        path.close();
        linearGradient=new LinearGradient(borderWidth*36,borderHeight*85,borderWidth*74,borderHeight*101.8f,new int[]{Color.GRAY,Color.parseColor("#000000")},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path,paint2);
        linearGradient=new LinearGradient(borderWidth*36,borderHeight*85,borderWidth*74,borderHeight*101.8f,new int[]{Color.BLACK,Color.GRAY},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path,paint);


        linearGradient=new LinearGradient(borderWidth*76,borderHeight*85,borderWidth*84,borderHeight*101.8f,new int[]{Color.GRAY,Color.parseColor("#000000")},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawCircle(borderWidth*80,borderHeight*186.8f/2,borderHeight*8,paint2);
        linearGradient=new LinearGradient(borderWidth*76,borderHeight*85,borderWidth*84,borderHeight*101.8f,new int[]{Color.BLACK,Color.GRAY},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawCircle(borderWidth*80,borderHeight*186.8f/2,borderHeight*8,paint);

        // Right rectangle from x 86 to 99 for ENTER; it is the shape still held in path when
        // getKeys begins.
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*85);
        path.lineTo(borderWidth*99, borderHeight*85);
        path.lineTo(borderWidth*99, borderHeight*101.8f);
        path.lineTo(borderWidth*86, borderHeight*101.8f);
        path.close();
        linearGradient=new LinearGradient(borderWidth*86,borderHeight*85,borderWidth*99,borderHeight*101.8f,new int[]{Color.GRAY,Color.parseColor("#000000")},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint2.setShader(linearGradient);
        canvas.drawPath(path,paint2);
        linearGradient= new LinearGradient(borderWidth*86,borderHeight*85,borderWidth*99,borderHeight*101.8f,new int[]{Color.BLACK,Color.GRAY},new float[]{.4f,.9f}, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        canvas.drawPath(path,paint);
    }

    /**
     * Draws each label centered on its key by laying the text along a horizontal segment that
     * spans the key and using CENTER alignment, so the text sits at the segment midpoint; for
     * example "1" runs along x 1 to 9 and is centered at x = 5, the same as its circle. Baselines
     * (13, 34, 55, 76, 97) lie about 3.5 units below each row's center. It relies on borderWidth,
     * borderHeight and height that draw has just set.
     */
    private void getKeys(Canvas canvas)
    {
        textPaint.setStyle(Paint.Style.FILL);
        // Single characters use the size argument 10; word labels switch to 6 and back again
        // below, because textPaint keeps whatever size was set last.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Reset before every segment; without it each moveTo and lineTo would add to the previous
        // shape and the text would follow the combined path.
        path.reset();
        path.moveTo(borderWidth*1, borderHeight*13);
        path.lineTo(borderWidth*9, borderHeight*13);
        canvas.drawTextOnPath("1",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*11, borderHeight*13);
        path.lineTo(borderWidth*19, borderHeight*13);
        canvas.drawTextOnPath("2",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*21, borderHeight*13);
        path.lineTo(borderWidth*29, borderHeight*13);
        canvas.drawTextOnPath("3",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*31, borderHeight*13);
        path.lineTo(borderWidth*39, borderHeight*13);
        canvas.drawTextOnPath("4",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*41, borderHeight*13);
        path.lineTo(borderWidth*49, borderHeight*13);
        canvas.drawTextOnPath("5",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*51, borderHeight*13);
        path.lineTo(borderWidth*59, borderHeight*13);
        canvas.drawTextOnPath("6",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*61, borderHeight*13);
        path.lineTo(borderWidth*69, borderHeight*13);
        canvas.drawTextOnPath("7",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*71, borderHeight*13);
        path.lineTo(borderWidth*79, borderHeight*13);
        canvas.drawTextOnPath("8",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*81, borderHeight*13);
        path.lineTo(borderWidth*89, borderHeight*13);
        canvas.drawTextOnPath("9",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*91, borderHeight*13);
        path.lineTo(borderWidth*99, borderHeight*13);
        canvas.drawTextOnPath("0",path, 0, 0,textPaint);

        path.reset();
        path.moveTo(borderWidth*1, borderHeight*34);
        path.lineTo(borderWidth*9, borderHeight*34);
        canvas.drawTextOnPath("Q",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*11, borderHeight*34);
        path.lineTo(borderWidth*19, borderHeight*34);
        canvas.drawTextOnPath("W",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*21, borderHeight*34);
        path.lineTo(borderWidth*29, borderHeight*34);
        canvas.drawTextOnPath("E",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*31, borderHeight*34);
        path.lineTo(borderWidth*39, borderHeight*34);
        canvas.drawTextOnPath("R",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*41, borderHeight*34);
        path.lineTo(borderWidth*49, borderHeight*34);
        canvas.drawTextOnPath("T",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*51, borderHeight*34);
        path.lineTo(borderWidth*59, borderHeight*34);
        canvas.drawTextOnPath("Y",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*61, borderHeight*34);
        path.lineTo(borderWidth*69, borderHeight*34);
        canvas.drawTextOnPath("U",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*71, borderHeight*34);
        path.lineTo(borderWidth*79, borderHeight*34);
        canvas.drawTextOnPath("I",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*81, borderHeight*34);
        path.lineTo(borderWidth*89, borderHeight*34);
        canvas.drawTextOnPath("O",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*91, borderHeight*34);
        path.lineTo(borderWidth*99, borderHeight*34);
        canvas.drawTextOnPath("P",path, 0, 0,textPaint);


        // Third-row labels start at x 6, matching the half-column offset of that row's circles.
        path.reset();
        path.moveTo(borderWidth*6, borderHeight*55);
        path.lineTo(borderWidth*14, borderHeight*55);
        canvas.drawTextOnPath("A",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*55);
        path.lineTo(borderWidth*24, borderHeight*55);
        canvas.drawTextOnPath("S",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*55);
        path.lineTo(borderWidth*34, borderHeight*55);
        canvas.drawTextOnPath("D",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*55);
        path.lineTo(borderWidth*44, borderHeight*55);
        canvas.drawTextOnPath("F",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*46, borderHeight*55);
        path.lineTo(borderWidth*54, borderHeight*55);
        canvas.drawTextOnPath("G",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*56, borderHeight*55);
        path.lineTo(borderWidth*64, borderHeight*55);
        canvas.drawTextOnPath("H",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*66, borderHeight*55);
        path.lineTo(borderWidth*74, borderHeight*55);
        canvas.drawTextOnPath("J",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*55);
        path.lineTo(borderWidth*84, borderHeight*55);
        canvas.drawTextOnPath("K",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*55);
        path.lineTo(borderWidth*94, borderHeight*55);
        canvas.drawTextOnPath("L",path, 0, 0,textPaint);


        // Smaller size for the word labels on the 13-unit-wide rectangles.
        ViewUtils.setScaledTextSize(height,6,100,textPaint);
        path.reset();
        path.moveTo(borderWidth*1, borderHeight*76);
        path.lineTo(borderWidth*14, borderHeight*76);
        canvas.drawTextOnPath("CAPS",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*76);
        path.lineTo(borderWidth*99, borderHeight*76);
        canvas.drawTextOnPath("DEL",path, 0, 0,textPaint);

        // Back to the larger size before the single letters of the fourth row.
        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*76);
        path.lineTo(borderWidth*24, borderHeight*76);
        canvas.drawTextOnPath("Z",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*76);
        path.lineTo(borderWidth*34, borderHeight*76);
        canvas.drawTextOnPath("X",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*76);
        path.lineTo(borderWidth*44, borderHeight*76);
        canvas.drawTextOnPath("C",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*46, borderHeight*76);
        path.lineTo(borderWidth*54, borderHeight*76);
        canvas.drawTextOnPath("V",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*56, borderHeight*76);
        path.lineTo(borderWidth*64, borderHeight*76);
        canvas.drawTextOnPath("B",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*66, borderHeight*76);
        path.lineTo(borderWidth*74, borderHeight*76);
        canvas.drawTextOnPath("N",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*76);
        path.lineTo(borderWidth*84, borderHeight*76);
        canvas.drawTextOnPath("M",path, 0, 0,textPaint);


        // DONE, SPACE and ENTER use the small size; the single symbols drawn after them need the
        // larger size again.
        ViewUtils.setScaledTextSize(height,6,100,textPaint);
        path.reset();
        path.moveTo(borderWidth*1, borderHeight*97);
        path.lineTo(borderWidth*14, borderHeight*97);
        canvas.drawTextOnPath("DONE",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*36, borderHeight*97);
        path.lineTo(borderWidth*74, borderHeight*97);
        canvas.drawTextOnPath("SPACE",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*86, borderHeight*97);
        path.lineTo(borderWidth*99, borderHeight*97);
        canvas.drawTextOnPath("ENTER",path, 0, 0,textPaint);

        ViewUtils.setScaledTextSize(height,10,100,textPaint);
        path.reset();
        path.moveTo(borderWidth*16, borderHeight*97);
        path.lineTo(borderWidth*24, borderHeight*97);
        canvas.drawTextOnPath("#",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*26, borderHeight*97);
        path.lineTo(borderWidth*34, borderHeight*97);
        canvas.drawTextOnPath(",",path, 0, 0,textPaint);
        path.reset();
        path.moveTo(borderWidth*76, borderHeight*97);
        path.lineTo(borderWidth*84, borderHeight*97);
        canvas.drawTextOnPath(".",path, 0, 0,textPaint);
    }

    /**
     * Replaces the static tints for every instance: themeColor takes the given digits and
     * colors[0] is built from "#25" and those digits by ViewUtils.concat, while colors[1] stays.
     * Grid lines of any instance pick up the change on their next draw, but paintBlur in instances
     * already built keeps its old tint. The argument is expected as bare hex digits because both
     * results end up in color parsing.
     */
    public static void setColor(String color)
    {
        themeColor=color;
        colors=new String[]{ViewUtils.concat("#25", color),"#4DFFFFFF"};
    }

    /**
     * Paints back to front: black background, grid, dots, star outlines, keys, then labels if
     * enabled, so each later layer covers the earlier ones.
     */
    @Override
    public void draw(Canvas canvas) {
        /** set background */
        canvas.drawColor(Color.BLACK);

        // Layout is recomputed from the bounds on every call, so a resize needs no extra step;
        // drawKeyDesign and getKeys read these fields.
        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();
        borderWidth=width/100;
        borderHeight=height/102;

        // reset clears the key-outline shader left from the previous draw; without it the grid
        // lines would take that gradient instead of colors[0].
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth/10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // paintFill is reset as well, so only antialiasing and colors[1] apply to the larger dot
        // discs.
        paintFill.reset();
        paintFill.setAntiAlias(true);
        paintFill.setColor(Color.parseColor(colors[1]));

        int i=0;
        float size=borderWidth;
        path.reset();

        // Horizontal lines run the full width and vertical lines the full height, one width unit
        // apart so the cells are square. Only forty horizontals and sixty verticals are drawn, so
        // with width 1000 the lines stop at y = 390 and x = 590 and the closed cells cover only
        // the upper-left area.
        for(i=0;i<40;i++) {
            path.reset();
            path.moveTo(0,i*size);
            path.lineTo(width,i*size);
            canvas.drawPath(path,paint);
        }
        for(i=0;i<60;i++) {
            path.reset();
            path.moveTo(i*size,0);
            path.lineTo(i*size,height);
            canvas.drawPath(path,paint);
        }

        // Each dot is a paintBlur disc of a quarter unit with a paintFill disc of half a unit
        // drawn over it, both at grid intersections; the last pair at (19, 15) is larger, with
        // radii of 1/2 and 3/4 unit.
        canvas.drawCircle(7*size,10*size,borderWidth/4,paintBlur);
        canvas.drawCircle(7*size,10*size,borderWidth/2,paintFill);
        canvas.drawCircle(5*size,20*size,borderWidth/4,paintBlur);
        canvas.drawCircle(5*size,20*size,borderWidth/2,paintFill);
        canvas.drawCircle(20*size,3*size,borderWidth/4,paintBlur);
        canvas.drawCircle(20*size,3*size,borderWidth/2,paintFill);
        canvas.drawCircle(32*size,13*size,borderWidth/4,paintBlur);
        canvas.drawCircle(32*size,13*size,borderWidth/2,paintFill);
        canvas.drawCircle(39*size,29*size,borderWidth/4,paintBlur);
        canvas.drawCircle(39*size,29*size,borderWidth/2,paintFill);
        canvas.drawCircle(24*size,17*size,borderWidth/4,paintBlur);
        canvas.drawCircle(24*size,17*size,borderWidth/2,paintFill);
        canvas.drawCircle(14*size,25*size,borderWidth/4,paintBlur);
        canvas.drawCircle(14*size,25*size,borderWidth/2,paintFill);
        canvas.drawCircle(37*size,11*size,borderWidth/4,paintBlur);
        canvas.drawCircle(37*size,11*size,borderWidth/2,paintFill);
        canvas.drawCircle(42*size,22*size,borderWidth/4,paintBlur);
        canvas.drawCircle(42*size,22*size,borderWidth/2,paintFill);
        canvas.drawCircle(48*size,15*size,borderWidth/4,paintBlur);
        canvas.drawCircle(48*size,15*size,borderWidth/2,paintFill);
        canvas.drawCircle(19*size,15*size,borderWidth/2,paintBlur);
        canvas.drawCircle(19*size,15*size,3*borderWidth/4,paintFill);

        // Thinner stroke for the star outlines; paint4 is the same object as paint, so every star
        // below uses this width and whatever colorAndPathBuilder sets on it.
        this.paint.setStrokeWidth((borderWidth / 6));
        Paint paint4 = this.paint;
        PathBuilder pathBuilder = ViewUtils.colorAndPathBuilder(new StringBuilder("#35"), themeColor, paint4);

        // Four shapes with a radius of 5 units and the argument 6, centered at grid points
        // (14,15), (22,20), (14,25) and (22,10).
        pathBuilder.build(14*size,15*size,5*size,6);
        // starpath is read once and drawn after each build, so the later draws depend on build
        // refilling this same Path object instead of assigning a new one to the field.
        Path starpath = pathBuilder.path;
        canvas.drawPath(starpath, paint4);
        pathBuilder.build(22*size,20*size,5*size,6);
        canvas.drawPath(starpath,paint);
        pathBuilder.build(14*size,25*size,5*size,6);
        canvas.drawPath(starpath,paint);
        pathBuilder.build(22*size,10*size,5*size,6);
        canvas.drawPath(starpath,paint);

        // Keys come after the decorations so they cover them, and labels come last so they sit on
        // the keys.
        drawKeyDesign(canvas);
        if(isLoadStaticData)
        getKeys(canvas);
    }

    /**
     * Alpha changes are ignored; the picture always renders with its own colors.
     */
    @Override
    public void setAlpha(int alpha) {
        // do nothing
    }

    /**
     * Color filters are ignored for the same reason.
     */
    @Override
    public void setColorFilter(ColorFilter cf) {
        // do nothing
    }

    /**
     * Requests a redraw on every level change and reports that the look changed, although draw
     * reads no level.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    /**
     * OPAQUE is consistent with draw filling the whole canvas with black before anything else.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
