/*
 * Draws a keyboard picture as an Android Drawable. draw fills the canvas with a solid background,
 * works out scaling units from the current bounds, then calls drawKeyDesign to paint all key
 * shapes. When the constructor flag is set, it also calls getKeys to write labels over them. Each
 * key is painted twice: first a darker layer with a drop shadow, then a lighter layer without a
 * shadow, raised or shortened by 1.5 to 2 units, which gives a raised look. The paint, text paint
 * and path are reused by every step, so each step resets or reconfigures them before drawing.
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


/**
 * Stateless apart from the cached size units, so the same instance can be drawn at any bounds;
 * every draw recomputes all geometry from getBounds.
 */
public class CustomKeyboard34 extends Drawable {

    /**
     * Static, so setColor on one instance changes the colors every instance reads on its next
     * draw; draw passes colors[0] to Color.parseColor, so each entry must be a color string it
     * accepts.
     */
    private static String[] colors={"#26ff0000","#4DFFFFFF"};
    private static String themeColor="00FF00";
    /**
     * width, height and the two unit fields below are written at the start of each draw and only
     * read by drawKeyDesign and getKeys, which draw calls afterwards.
     */
    private float width;
    private float height;
    private Path path;
    private CornerPathEffect cornerPathEffect;
    /**
     * borderWidth is one hundredth of the width, so an x written as borderWidth*n sits n percent
     * across.
     */
    private float borderWidth;
    /**
     * borderHeight is slightly under one hundredth of the height, leaving room below the bottom
     * row, whose shapes reach about 100.8 units plus shadow.
     */
    private float borderHeight;
    private final Paint paint;
    private final TextPaint textPaint;
    /**
     * Decides whether draw adds the text labels; the no-argument constructor leaves it false, so
     * that instance draws only key shapes.
     */
    private boolean isLoadStaticData;

    public CustomKeyboard34(){
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint=new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path=new Path();
    }

    /**
     * Passing true makes draw call getKeys after the shapes, so labels sit on top of the keys.
     */
    public CustomKeyboard34(boolean isLoadStaticData){
        this.isLoadStaticData=isLoadStaticData;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint=new TextPaint(Paint.ANTI_ALIAS_FLAG);
        path=new Path();
    }

    /**
     * Paints the key shapes in five rows, keeping each shadowed base before its lighter top so the
     * top stays visible; swapping the order would cover the tops. Circles have radius 8
     * borderHeight units, while centers are 10 borderWidth units apart, so neighbours only clear
     * each other when 10*borderWidth exceeds 16*borderHeight.
     */
    private void drawKeyDesign(Canvas canvas){

        // Rebuilt on each draw because the corner radius follows the bounds; for example
        // borderHeight 4.95 gives a radius of 4.95*8*1.1 = 43.56 px. It only rounds paths, not
        // circles.
        cornerPathEffect=new CornerPathEffect(borderHeight*8*1.1f);
        paint.setStrokeWidth(borderWidth/4);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);
        // Shadow blur is a third of the key radius and falls a quarter of the radius downward, in
        // plain black.
        paint.setShadowLayer(borderHeight*8/3, 0.0F,borderHeight*8/4, Color.parseColor("#000000"));
        paint.setColor(Color.parseColor("#ff9999"));
        // i runs 1, 11, ..., 91, giving ten circles whose centers sit at x = 5, 15, ..., 95 units,
        // on the base line y = 11 units.
        for(int i=1;i<=100;i+=10){
            canvas.drawCircle((borderWidth*(i+4)),(borderHeight*22)/2,borderHeight*8,paint);
        }
        // reset drops the shadow and path effect, so the lighter top layer is drawn flat; it is
        // centered at y = 9.5, 1.5 units above the base.
        paint.reset();
        paint.setColor(Color.parseColor("#ffb3b3"));
        for(int i=1;i<=100;i+=10){
            canvas.drawCircle((borderWidth*(i+4)),(borderHeight*19)/2,borderHeight*8,paint);
        }

        // The shadow must be set again here because the reset above removed it; row two repeats
        // row one at y = 31 and 29.5.
        paint.setShadowLayer(borderHeight*8/3, 0.0F,borderHeight*8/4, Color.parseColor("#000000"));
        paint.setColor(Color.parseColor("#ff9999"));
        for(int i=1;i<=100;i+=10){
            canvas.drawCircle((borderWidth*(i+4)),(borderHeight*62)/2,borderHeight*8,paint);
        }

        paint.reset();
        paint.setColor(Color.parseColor("#ffb3ff"));
        for(int i=1;i<=100;i+=10){
            canvas.drawCircle((borderWidth*(i+4)),(borderHeight*59)/2,borderHeight*8,paint);
        }

        paint.setShadowLayer(borderHeight*8/3, 0.0F,borderHeight*8/4, Color.parseColor("#000000"));
        paint.setColor(Color.parseColor("#ffb3b3"));
        // Starting at i = 6 shifts the third row half a key right: nine circles at x = 10 to 90,
        // with base y = 51.5 and top y = 50.
        for(int i=6;i<=90;i+=10){
            canvas.drawCircle((borderWidth*(i+4)),(borderHeight*103)/2,borderHeight*8,paint);
        }

        paint.reset();
        paint.setColor(Color.parseColor("#ffe6e6"));
        for(int i=6;i<=90;i+=10){
            canvas.drawCircle((borderWidth*(i+4)),(borderHeight*100)/2,borderHeight*8,paint);
        }

        paint.setShadowLayer(borderHeight*8/3, 0.0F,borderHeight*8/4, Color.parseColor("#000000"));
        // Reapplied so the wide key rectangles in the next rows get rounded corners.
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.parseColor("#ff80ff"));
        path.reset();
        // Left wide key of row four spans x 1 to 14 and y 64 to 80 units; the matching right key
        // spans x 86 to 99.
        path.moveTo((borderWidth),(borderHeight*64));
        path.lineTo((borderWidth*14),(borderHeight*64));
        path.lineTo((borderWidth*14),(borderHeight*80));
        path.lineTo((borderWidth),(borderHeight*80));
        path.close();
        canvas.drawPath(path,paint);

        // Seven circles at x = 20 to 80 fill the gap between the two wide keys, drawn with the
        // same shadowed paint as the rectangle before them.
        for(int i=16;i<=85;i+=10){
            canvas.drawCircle((borderWidth*(i+4)),(borderHeight*144)/2,borderHeight*8,paint);
        }
        path.reset();
        path.moveTo((borderWidth*86),(borderHeight*64));
        path.lineTo((borderWidth*99),(borderHeight*64));
        path.lineTo((borderWidth*99),(borderHeight*80));
        path.lineTo((borderWidth*86),(borderHeight*80));
        path.close();
        canvas.drawPath(path,paint);

        // Top layer of row four: the same rectangles end at y = 78 instead of 80, so the darker
        // base shows as a 2-unit lip below.
        paint.reset();
        paint.setColor(Color.parseColor("#ffb3ff"));
        paint.setPathEffect(cornerPathEffect);
        path.reset();
        path.moveTo((borderWidth),(borderHeight*64));
        path.lineTo((borderWidth*14),(borderHeight*64));
        path.lineTo((borderWidth*14),(borderHeight*78));
        path.lineTo((borderWidth),(borderHeight*78));
        path.close();
        canvas.drawPath(path,paint);

        for(int i=16;i<=85;i+=10){
            canvas.drawCircle((borderWidth*(i+4)),(borderHeight*141)/2,borderHeight*8,paint);
        }
        path.reset();
        path.moveTo((borderWidth*86),(borderHeight*64));
        path.lineTo((borderWidth*99),(borderHeight*64));
        path.lineTo((borderWidth*99),(borderHeight*78));
        path.lineTo((borderWidth*86),(borderHeight*78));
        path.close();
        canvas.drawPath(path,paint);

        paint.setShadowLayer(borderHeight*8/3, 0.0F,borderHeight*8/4, Color.parseColor("#000000"));
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.parseColor("#ff9999"));
        path.reset();
        // Bottom row base: wide keys at x 1-14 and 86-99, small round keys at x 20, 30 and 80, and
        // a bar at x 36-74, all spanning y 85 to 100.8.
        path.moveTo((borderWidth),(borderHeight*85));
        path.lineTo((borderWidth*14),(borderHeight*85));
        path.lineTo((borderWidth*14),(borderHeight*100.8f));
        path.lineTo((borderWidth),(borderHeight*100.8f));
        path.close();
        canvas.drawPath(path,paint);

        // Circle center y is 185.8/2 = 92.9 units, the vertical middle of the 85 to 100.8 band.
        canvas.drawCircle((borderWidth*20),(borderHeight*185.8f)/2,borderHeight*8,paint);
        canvas.drawCircle((borderWidth*30),(borderHeight*185.8f)/2,borderHeight*8,paint);

        path.reset();
        path.moveTo((borderWidth*36),(borderHeight*85));
        path.lineTo((borderWidth*74),(borderHeight*85));
        path.lineTo((borderWidth*74),(borderHeight*100.8f));
        path.lineTo((borderWidth*36),(borderHeight*100.8f));
        path.close();
        canvas.drawPath(path,paint);

        canvas.drawCircle((borderWidth*80),(borderHeight*185.8f)/2,borderHeight*8,paint);

        path.reset();
        path.moveTo((borderWidth*86),(borderHeight*85));
        path.lineTo((borderWidth*99),(borderHeight*85));
        path.lineTo((borderWidth*99),(borderHeight*100.8f));
        path.lineTo((borderWidth*86),(borderHeight*100.8f));
        path.close();
        canvas.drawPath(path,paint);

        paint.reset();
        // After this reset only the path effect and color are set, so the bottom row's top layer
        // has no shadow.
        paint.setPathEffect(cornerPathEffect);
        paint.setColor(Color.parseColor("#ffb3b3"));
        path.reset();
        path.moveTo((borderWidth),(borderHeight*85));
        path.lineTo((borderWidth*14),(borderHeight*85));
        path.lineTo((borderWidth*14),(borderHeight*98.8f));
        path.lineTo((borderWidth),(borderHeight*98.8f));
        path.close();
        canvas.drawPath(path,paint);

        // Top-layer circles move up to y = 91.4, 1.5 units above their bases at 92.9.
        canvas.drawCircle((borderWidth*20),(borderHeight*182.8f)/2,borderHeight*8,paint);
        canvas.drawCircle((borderWidth*30),(borderHeight*182.8f)/2,borderHeight*8,paint);

        path.reset();
        path.moveTo((borderWidth*36),(borderHeight*85));
        path.lineTo((borderWidth*74),(borderHeight*85));
        path.lineTo((borderWidth*74),(borderHeight*100.8f));
        path.lineTo((borderWidth*36),(borderHeight*98.8f));
        path.close();
        canvas.drawPath(path,paint);

        canvas.drawCircle((borderWidth*80),(borderHeight*182.8f)/2,borderHeight*8,paint);
        path.reset();
        path.moveTo((borderWidth*86),(borderHeight*85));
        path.lineTo((borderWidth*99),(borderHeight*85));
        path.lineTo((borderWidth*99),(borderHeight*98.8f));
        path.lineTo((borderWidth*86),(borderHeight*98.8f));
        path.close();
        canvas.drawPath(path,paint);
    }

    /**
     * Writes one label per key with drawTextOnPath along a short horizontal path. With CENTER
     * alignment and zero offsets, each label is centered on the path's midpoint, with its baseline
     * on the path's y. Each label's path is chosen so that midpoint matches the key below. The
     * text size set before a label stays in force for the following labels.
     */
    private void getKeys(Canvas canvas){
        textPaint.setStyle(Paint.Style.FILL);
        // Text size comes from ViewUtils.setScaledTextSize with the bounds height, so labels scale
        // with the drawable like the shapes do.
        ViewUtils.setScaledTextSize(height,9,100, textPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // The "1" path runs from x 1 to 9, so its center at 5 lines up with the first circle at x
        // = 5; baseline y = 13 sits below that key's top-layer center at 9.5.
        path.reset();
        path.moveTo((borderWidth),(borderHeight*13));
        path.lineTo((borderWidth*9),(borderHeight*13));
        canvas.drawTextOnPath("1",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*11),(borderHeight*13));
        path.lineTo((borderWidth*19),(borderHeight*13));
        canvas.drawTextOnPath("2",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*21),(borderHeight*13));
        path.lineTo((borderWidth*29),(borderHeight*13));
        canvas.drawTextOnPath("3",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*31),(borderHeight*13));
        path.lineTo((borderWidth*39),(borderHeight*13));
        canvas.drawTextOnPath("4",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*41),(borderHeight*13));
        path.lineTo((borderWidth*49),(borderHeight*13));
        canvas.drawTextOnPath("5",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*51),(borderHeight*13));
        path.lineTo((borderWidth*59),(borderHeight*13));
        canvas.drawTextOnPath("6",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*61),(borderHeight*13));
        path.lineTo((borderWidth*69),(borderHeight*13));
        canvas.drawTextOnPath("7",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*71),(borderHeight*13));
        path.lineTo((borderWidth*79),(borderHeight*13));
        canvas.drawTextOnPath("8",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*81),(borderHeight*13));
        path.lineTo((borderWidth*89),(borderHeight*13));
        canvas.drawTextOnPath("9",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*91),(borderHeight*13));
        path.lineTo((borderWidth*99),(borderHeight*13));
        canvas.drawTextOnPath("0",path,0,0,textPaint);

        // Second row labels use baseline y = 34, 20 units below row one, matching the 20-unit
        // spacing of the key rows.
        path.reset();
        path.moveTo((borderWidth),(borderHeight*34));
        path.lineTo((borderWidth*9),(borderHeight*34));
        canvas.drawTextOnPath("Q",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*11),(borderHeight*34));
        path.lineTo((borderWidth*19),(borderHeight*34));
        canvas.drawTextOnPath("W",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*21),(borderHeight*34));
        path.lineTo((borderWidth*29),(borderHeight*34));
        canvas.drawTextOnPath("E",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*31),(borderHeight*34));
        path.lineTo((borderWidth*39),(borderHeight*34));
        canvas.drawTextOnPath("R",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*41),(borderHeight*34));
        path.lineTo((borderWidth*49),(borderHeight*34));
        canvas.drawTextOnPath("T",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*51),(borderHeight*34));
        path.lineTo((borderWidth*59),(borderHeight*34));
        canvas.drawTextOnPath("Y",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*61),(borderHeight*34));
        path.lineTo((borderWidth*69),(borderHeight*34));
        canvas.drawTextOnPath("U",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*71),(borderHeight*34));
        path.lineTo((borderWidth*79),(borderHeight*34));
        canvas.drawTextOnPath("I",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*81),(borderHeight*34));
        path.lineTo((borderWidth*89),(borderHeight*34));
        canvas.drawTextOnPath("O",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*91),(borderHeight*34));
        path.lineTo((borderWidth*99),(borderHeight*34));
        canvas.drawTextOnPath("P",path,0,0,textPaint);

        // Third row paths start at x 6, so "A" centers at 10, over the first offset circle of that
        // row.
        path.reset();
        path.moveTo((borderWidth*6),(borderHeight*55));
        path.lineTo((borderWidth*14),(borderHeight*55));
        canvas.drawTextOnPath("A",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*16),(borderHeight*55));
        path.lineTo((borderWidth*24),(borderHeight*55));
        canvas.drawTextOnPath("S",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*26),(borderHeight*55));
        path.lineTo((borderWidth*34),(borderHeight*55));
        canvas.drawTextOnPath("D",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*36),(borderHeight*55));
        path.lineTo((borderWidth*44),(borderHeight*55));
        canvas.drawTextOnPath("F",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*46),(borderHeight*55));
        path.lineTo((borderWidth*54),(borderHeight*55));
        canvas.drawTextOnPath("G",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*56),(borderHeight*55));
        path.lineTo((borderWidth*64),(borderHeight*55));
        canvas.drawTextOnPath("H",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*66),(borderHeight*55));
        path.lineTo((borderWidth*74),(borderHeight*55));
        canvas.drawTextOnPath("J",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*76),(borderHeight*55));
        path.lineTo((borderWidth*84),(borderHeight*55));
        canvas.drawTextOnPath("K",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*86),(borderHeight*55));
        path.lineTo((borderWidth*94),(borderHeight*55));
        canvas.drawTextOnPath("L",path,0,0,textPaint);

        // Multi-letter labels use the smaller size argument 6 instead of 9 so words fit the wide
        // keys; the size must be set back before the single letters that follow.
        ViewUtils.setScaledTextSize(height,6,100, textPaint);

        path.reset();
        // Path spans the whole wide key, x 1 to 14, so "CAPS" centers at 7.5.
        path.moveTo((borderWidth),(borderHeight*76));
        path.lineTo((borderWidth*14),(borderHeight*76));
        canvas.drawTextOnPath("CAPS",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*86),(borderHeight*76));
        path.lineTo((borderWidth*99),(borderHeight*76));
        canvas.drawTextOnPath("DEL",path,0,0,textPaint);

        // Restores the letter size; without this, Z through M would inherit the small size.
        ViewUtils.setScaledTextSize(height,9,100, textPaint);

        path.reset();
        path.moveTo((borderWidth*16),(borderHeight*76));
        path.lineTo((borderWidth*24),(borderHeight*76));
        canvas.drawTextOnPath("Z",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*26),(borderHeight*76));
        path.lineTo((borderWidth*34),(borderHeight*76));
        canvas.drawTextOnPath("X",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*36),(borderHeight*76));
        path.lineTo((borderWidth*44),(borderHeight*76));
        canvas.drawTextOnPath("C",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*46),(borderHeight*76));
        path.lineTo((borderWidth*54),(borderHeight*76));
        canvas.drawTextOnPath("V",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*56),(borderHeight*76));
        path.lineTo((borderWidth*64),(borderHeight*76));
        canvas.drawTextOnPath("B",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*66),(borderHeight*76));
        path.lineTo((borderWidth*74),(borderHeight*76));
        canvas.drawTextOnPath("N",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*76),(borderHeight*76));
        path.lineTo((borderWidth*84),(borderHeight*76));
        canvas.drawTextOnPath("M",path,0,0,textPaint);

        // Bottom row words use the small size again, with baseline y = 97, inside the 85 to 100.8
        // band.
        ViewUtils.setScaledTextSize(height,6,100, textPaint);

        path.reset();
        path.moveTo((borderWidth),(borderHeight*97));
        path.lineTo((borderWidth*14),(borderHeight*97));
        canvas.drawTextOnPath("DONE",path,0,0,textPaint);

        path.reset();
        // The SPACE path spans the bar, x 36 to 74, so the word centers at 55.
        path.moveTo((borderWidth*36),(borderHeight*97));
        path.lineTo((borderWidth*74),(borderHeight*97));
        canvas.drawTextOnPath("SPACE",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*86),(borderHeight*97));
        path.lineTo((borderWidth*99),(borderHeight*97));
        canvas.drawTextOnPath("ENTER",path,0,0,textPaint);

        // Single-character bottom keys go back to size 9; their paths center at x 20, 30 and 80,
        // the three round keys.
        ViewUtils.setScaledTextSize(height,9,100, textPaint);

        path.reset();
        path.moveTo((borderWidth*16),(borderHeight*97));
        path.lineTo((borderWidth*24),(borderHeight*97));
        canvas.drawTextOnPath("#",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*26),(borderHeight*97));
        path.lineTo((borderWidth*34),(borderHeight*97));
        canvas.drawTextOnPath(",",path,0,0,textPaint);

        path.reset();
        path.moveTo((borderWidth*76),(borderHeight*97));
        path.lineTo((borderWidth*84),(borderHeight*97));
        canvas.drawTextOnPath(".",path,0,0,textPaint);
    }

    /**
     * Static, so it changes the colors seen by every instance at its next draw rather than
     * redrawing any of them. colors[0] is built by ViewUtils.concat with the prefix "#25" and must
     * still parse as a color in draw.
     */
    public static void setColor(String themeColor){
        CustomKeyboard34.themeColor=themeColor;
        colors=new String[]{ViewUtils.concat("#25",themeColor),"#4DFFFFFF"};
    }

    /**
     * Clears and redraws everything on each call; nothing is cached between frames except the last
     * computed units.
     */
    @Override
    public void draw(Canvas canvas) {
        // drawColor covers the whole clip area with an opaque color, not only the bounds, which
        // fits getOpacity reporting OPAQUE.
        canvas.drawColor(Color.parseColor("#ff8080"));
        Rect rect = getBounds();
        width = rect.width();
        height = rect.height();
        borderWidth = (width) / 100;
        // The division runs left to right in float; for example height 510 gives 510/102 = 5, then
        // 5*99/100 = 4.95 px per unit.
        borderHeight = height / 102 * 99 / 100;
        // Sets the state paint holds on entry to drawKeyDesign, which then sets its own fill
        // style, stroke width and colors before its first shape.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(borderWidth/10);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        drawKeyDesign(canvas);
        // Labels are painted last so they stay above the key shapes and their shadows.
        if(isLoadStaticData) {
            getKeys(canvas);
        }
    }

    /**
     * Alpha requests are ignored; draw always uses its own fixed colors.
     */
    @Override
    public void setAlpha(int alpha) {

    }

    /**
     * Color filters are ignored in the same way; no shown drawing step reads one.
     */
    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    /**
     * Matches the opaque background that draw paints first.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    /**
     * draw never reads the level, so this only forces a repaint, and returning true reports that
     * the drawable changed.
     */
    @Override
    public boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }
}
