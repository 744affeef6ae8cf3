package com.alvaria.advancedlauncher.wallpaper;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.RelativeLayout;

/**
 * Draws layered wallpaper ornaments straight onto a supplied Canvas. Every color argument gets "#"
 * and often an alpha byte prefixed, so it must be six hex digits with no leading "#". Any other
 * form makes Color.parseColor throw IllegalArgumentException.
 */
public class WallPaperView extends RelativeLayout {
    int mediumGap = -2;
    int largeGap = -6;
    int extraGap = -8;
    Boolean primaryOption;
    Boolean circuitEnabled;
    Boolean extraOption;

    /**
     * Sizes come from integer division by 40. Widths under 40 pixels give divisionW 0, which
     * collapses every inset and leaves zero-width strokes, drawn as hairlines.
     */
    private void drawFrameOrnament(int width, int height, String color, Canvas canvas){
        // Nested frames, a dashed ring and small squares around the center
        int divisionW = width/40;
        int divisionH = height/40;
        int centerX = width/2;
        int centerY = height/2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        RectF rectF = new RectF();
        // The "33" prefix is the alpha byte: 0x33 is 51 of 255, about 20% opacity.
        paint.setColor(Color.parseColor("#33"+color));
        paint.setMaskFilter(new BlurMaskFilter(2f, BlurMaskFilter.Blur.NORMAL));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(divisionW/4);
        rectF.set(2*divisionW, 2*divisionH, width - 2 * divisionW, height - 2 * divisionH);
        canvas.drawRect(rectF, paint);
        rectF.set(6*divisionW, 6*divisionH, width - 6 * divisionW, height - 6 * divisionH);
        canvas.drawRect(rectF, paint);
        rectF.set(9*divisionW, 9*divisionH, width - 9 * divisionW, height - 9 * divisionH);
        canvas.drawRect(rectF, paint);
        rectF.set(11*divisionW, 11*divisionH, width - 11 * divisionW, height - 11 * divisionH);
        canvas.drawRect(rectF, paint);
        // Multiplying before dividing keeps the quarter steps: with divisionW 27, 51*27/4 is
        // 1377/4 = 344, whereas 51/4*27 would give 324.
        rectF.set(51*divisionW/4, 51*divisionH/4, width - 51 * divisionW/4, height - 51 * divisionH/4);
        canvas.drawRect(rectF, paint);
        rectF.set(57*divisionW/4, 57*divisionH/4, width - 57 * divisionW/4, height - 57 * divisionH/4);
        canvas.drawRect(rectF, paint);
        rectF.set(31*divisionW/2, 31*divisionH/2, width - 31 * divisionW/2, height - 31 * divisionH/2);
        canvas.drawRect(rectF, paint);
        rectF.set(33*divisionW/2, 33*divisionH/2, width - 33 * divisionW/2, height - 33 * divisionH/2);
        canvas.drawRect(rectF, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{3, 65}, 1));
        // With height 1920 the ring has radius 640 and a stroke of 960 + 274 = 1234. Each 3-pixel
        // dash therefore becomes a band reaching from about 23 to 1257 pixels from the center.
        paint.setStrokeWidth(centerY + (height/7));
        rectF.set(centerX - (height/3), centerY - (height/3), centerX + (height/3), centerY + (height / 3));
        canvas.drawArc(rectF ,0, 360, false, paint);
        paint.setPathEffect(null);

///center break start
        paint.setMaskFilter(new BlurMaskFilter(30f, BlurMaskFilter.Blur.NORMAL));
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(divisionW/5);
        rectF.set(2*8*divisionW, 2*8*divisionH, width - (2*8*divisionW), height - (2*8*divisionH));
        canvas.drawRect(rectF, paint);
///center break end

        paint.setStyle(Paint.Style.STROKE);
        // The small squares use divisionW on both axes, so they stay square at any aspect ratio,
        // unlike the frames above, which use divisionH vertically.
        paint.setMaskFilter(new BlurMaskFilter(3f, BlurMaskFilter.Blur.NORMAL));
        paint.setColor(Color.parseColor("#80"+color));

        rectF.set(centerX, centerY, centerX + divisionW / 2, centerY + divisionW / 2);
        canvas.drawRect(rectF, paint);
        rectF.set(centerX, centerY, centerX + divisionW / 2, centerY + divisionW / 2);
        canvas.drawRect(rectF, paint);

        rectF.set(centerX - (2 * divisionW), centerY - (2 * divisionW), centerX - divisionW, centerY - divisionW);
        canvas.drawRect(rectF, paint);

        rectF.set(centerX + divisionW, centerY - (2 * divisionW), centerX + 3 * divisionW / 2, centerY - 3 * divisionW / 2);
        canvas.drawRect(rectF, paint);

        rectF.set(centerX + divisionW, centerY + (2 * divisionW), centerX + (2 * divisionW), centerY + 3 * divisionW);
        canvas.drawRect(rectF, paint);

        rectF.set(centerX - 8 * divisionW, centerY + 8 * divisionW, centerX - (2 * divisionW), centerY + (2 * divisionW));
        canvas.drawRect(rectF, paint);
        // Shifted right by divisionW/3 and up by a full divisionW from the rectangle before it.
        // The later pairs shift up by only divisionW/2.
        rectF.set(centerX - 8 * divisionW + divisionW/3, centerY + 7 * divisionW, centerX - (2 * divisionW) + divisionW/3, centerY + (divisionW));
        canvas.drawRect(rectF, paint);

        rectF.set(centerX - divisionW, centerY + 11 * divisionW, centerX + 3 * divisionW, centerY + 15 * divisionW);
        canvas.drawRect(rectF, paint);
        rectF.set(centerX - divisionW + (divisionW/3), centerY + 11 * divisionW - divisionW/2, centerX + 3 * divisionW + (divisionW/3), centerY + 15 * divisionW - divisionW/2);
        canvas.drawRect(rectF, paint);

        rectF.set(centerX + 3 * divisionW, centerY - (divisionW), centerX + 8 * divisionW, centerY + 4 * divisionW);
        canvas.drawRect(rectF, paint);
        rectF.set(centerX + 3 * divisionW + (divisionW/3), centerY - (divisionW) - divisionW/2, centerX + 8 * divisionW + (divisionW/3), centerY + 4 * divisionW - divisionW/2);
        canvas.drawRect(rectF, paint);

        rectF.set(centerX - 2 * divisionW, centerY - 15 * divisionW, centerX + 8 * divisionW, centerY - 5 * divisionW);
        canvas.drawRect(rectF, paint);
        rectF.set(centerX - 2 * divisionW + divisionW/3, centerY - 15 * divisionW - divisionW/2, centerX + 8 * divisionW + divisionW/3, centerY - 5 * divisionW - divisionW/2);
        canvas.drawRect(rectF, paint);

        rectF.set(centerX - 15 * divisionW, centerY - 11 * divisionW, centerX - 9 * divisionW, centerY - 5 * divisionW);
        canvas.drawRect(rectF, paint);
        rectF.set(centerX - 15 * divisionW + divisionW/3, centerY - 11 * divisionW - divisionW/2, centerX - 9 * divisionW + divisionW/3, centerY - 5 * divisionW - divisionW/2);
        canvas.drawRect(rectF, paint);
    }

    /**
     * Centered at two-thirds of width and height. The loop draws 49 rings of radius i*divisionW
     * for i = 2..98, and the outer ones lie far beyond the screen.
     */
    private void drawConcentricArcs(int width, int height, String color, Canvas canvas){
        // Concentric circles with rotating arc segments
        int divisionW = width/40;

        int centerX = width - (width/3);
        int centerY = height - (height/3);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        RectF rectF = new RectF();
        paint.setColor(Color.parseColor("#26"+color));
        paint.setStrokeWidth(divisionW/5);
        paint.setStyle(Paint.Style.STROKE);
        rectF.set(centerX - (divisionW/2), centerY - (divisionW/2), centerX + (divisionW/2), centerY + (divisionW/2));
        canvas.drawArc(rectF ,0, 360, false, paint);
        int col = 0;
        // The stroke width is set on every pass because it alternates between the full ring and
        // the thicker arc.
        for( int i=2;i<100;i +=2) {
            rectF.set(centerX-(i*divisionW), centerY-(i*divisionW), centerX+(i*divisionW), centerY+(i*divisionW));
            paint.setStrokeWidth(divisionW/5);
            canvas.drawArc(rectF ,0, 360, false, paint);
            paint.setStrokeWidth(divisionW/3);
            // Each arc sweeps 210 degrees counterclockwise from 100-col. Since col grows by 20,
            // successive arcs start 20 degrees earlier: 100, 80, 60, down to -860 on the last
            // ring, the same direction as 220.
            canvas.drawArc(rectF ,100-col, -210, false, paint);
            col+=20;
        }
    }

    /**
     * Height is not an input; every position derives from width. With width 1080 the last row
     * reaches past y 2000.
     */
    private void drawTickGrid(int width, String color, Canvas canvas){
        // Columns of overlapping squares: two on the left, one on the right
        int divisionW = width/40;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        RectF rect = new RectF();
        paint.setColor(Color.parseColor("#33"+color));
        paint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.NORMAL));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(divisionW/3);
        // i = 0 and 1 place columns at x 0 and width/3. The third column, at width - width/3, is
        // drawn separately below, and its third rectangle is narrower.
        for(int i=0; i<2; i++){
                int rt = 1;
                for(int j = 0; j < 6; j++){
                        int left = width / 3 * i;
                        // rt always equals j+1, so top = (divisionW/2 + width/7)*(j+1) +
                        // (width/7)*j. With width 1080 (divisionW 27, width/7 154), rows start at
                        // 167, 488 and 809, 321 apart.
                        int top = (divisionW / 2 + width / 7) * rt + width / 7 * j;
                        rect.set(left, top, left + width / 7, top + width / 7);
                        canvas.drawRect(rect, paint);
                        rect.set(left + 3 * divisionW, top + 3 * divisionW, left + 3 * divisionW + width / 7, top + 3 * divisionW + width / 7);
                        canvas.drawRect(rect, paint);
                        rect.set(left + 4 * divisionW, top - 4 * divisionW, left + 4 * divisionW + width / 4 - divisionW / 3, top - 4 * divisionW + width / 7);
                        canvas.drawRect(rect, paint);
                        rt++;
                }
        }
        int rt = 1;
            for(int j = 0; j < 6; j++){
                int left = width - width / 3;
                int top = (divisionW / 2 + width / 7) * rt + width / 7 * j;
                rect.set(left, top, left + width / 7, top + width / 7);
                canvas.drawRect(rect, paint);
                rect.set(left + 3 * divisionW, top + 3 * divisionW, left + 3 * divisionW + width / 7, top + 3 * divisionW + width / 7);
                canvas.drawRect(rect, paint);
                rect.set(left + 4 * divisionW, top - 4 * divisionW, left + 4 * divisionW + width / 4 - divisionW, top - 4 * divisionW + width / 7);
                canvas.drawRect(rect, paint);
                rt++;
            }
    }

    private void buildRectPath(int width, int height){
        // Builds a full-size rectangle path; nothing is drawn with it
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
    }

    /**
     * divisionW here is width/35, not width/40 as in the first three ornaments.
     */
    private void drawCircuitLines(int width, int height, String color, Canvas canvas){
        // Crossing straight lines, drawn once sharp and once blurred
        int divisionW = width/35;

        int two_divisionW = 2 * divisionW;
        int four_divisionW = 4 * divisionW;
        int one_point_five_divisionW = divisionW/2;

        int halfW = width/2;
        int third_of_w = width/3;
        int one_fourth_of_w = width/4;
        int one_fifth_of_w = width/5;
        int one_seventh_of_w = width/7;
        int fifteenth_of_w = width/15;

        int halfH = height/2;
        int third_of_h = height/3;
        int one_fourth_of_h = height/4;
        int one_fifth_of_h = height/5;

        // All segments go into one path, so both paints below stroke exactly the same lines. Each
        // moveTo starts a new branch from a shared junction such as (halfW, halfH).
        Path path = new Path();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.parseColor("#26"+color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(one_point_five_divisionW);

        // The glow paint has no anti-alias flag and a stroke four times as wide as the sharp one
        // (2*divisionW against divisionW/2), blurred by 20 pixels.
        Paint paintg = new Paint();
        paintg.setStyle(Paint.Style.STROKE);
        paintg.setColor(Color.parseColor("#26"+color));
        paintg.setStrokeWidth(two_divisionW);
        paintg.setMaskFilter(new BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL));

        path.reset();
        path.moveTo(0,halfH);
        path.lineTo(one_seventh_of_w, one_fourth_of_h);
        path.lineTo(fifteenth_of_w, 0);

        path.moveTo(one_seventh_of_w, one_fourth_of_h);
        path.lineTo( 0,  one_fifth_of_h);

        path.moveTo(one_seventh_of_w, one_fourth_of_h);
        path.lineTo(halfW,  halfH);
        path.lineTo(third_of_w,  0);

        path.moveTo(halfW,  halfH);
        path.lineTo(third_of_w + two_divisionW, 0);

        paint.setColor(Color.parseColor("#26"+color));
        path.moveTo(halfW,  halfH);
        path.lineTo(width-two_divisionW, 0);

        paint.setColor(Color.parseColor("#26"+color));
        path.moveTo(halfW,  halfH);
        path.lineTo(width-two_divisionW, third_of_h);
        path.lineTo(width, third_of_h - two_divisionW);

        path.moveTo(width-two_divisionW, third_of_h);
        path.lineTo(width- two_divisionW , third_of_h + four_divisionW);

        path.moveTo(width-two_divisionW, third_of_h);
        path.lineTo(one_seventh_of_w, one_fourth_of_h);

        path.moveTo(width- two_divisionW , third_of_h + four_divisionW);
        path.lineTo(third_of_w, one_fourth_of_h + divisionW);
        path.lineTo(halfW, halfH);

        path.moveTo(width- two_divisionW , third_of_h + four_divisionW);
        path.lineTo(halfW - two_divisionW, halfH);
        path.lineTo(0, height - third_of_h);

        path.moveTo(halfW - two_divisionW, halfH);
        path.lineTo(0,height - one_fourth_of_h);

        path.moveTo(halfW - two_divisionW, halfH);
        path.lineTo(one_fifth_of_w, height);
        path.lineTo(width - one_fourth_of_w, height - one_fourth_of_h);

        // From here lineTo continues without moveTo, forming a loop back through (halfW -
        // two_divisionW, halfH) and (0, halfH).
        path.lineTo(halfW - two_divisionW, halfH);

        path.lineTo(one_seventh_of_w, one_fourth_of_h);
        path.lineTo(0, halfH);


        path.lineTo(width - one_fourth_of_w, height - one_fourth_of_h);
        path.lineTo(width, halfH);


        path.moveTo(width - one_fourth_of_w, height - one_fourth_of_h);
        path.lineTo(width, height);

        path.moveTo(width, halfH);
        path.lineTo(width- two_divisionW, halfH - two_divisionW);

        canvas.drawPath(path,paint);
        canvas.drawPath(path,paintg);
        // reset returns paint to its defaults: fill style, opaque black, no blur. The path is not
        // cleared, so the final draw fills the whole accumulated path, not just the last segment.
        paint.reset();
        path.moveTo(0,halfH);
        path.lineTo(one_seventh_of_w, one_fourth_of_h);
        path.close();

        canvas.drawPath(path,paint);
    }


    /**
     * Stroke widths (4 and 3) and the dot radius (20) are fixed pixel values. They do not scale
     * with the screen the way the divisionW-based positions do.
     */
    private void drawPanelOutline(int width, int height, String color, Canvas canvas) {
        // Filled panels along the edges with connector lines and dots
        int divisionW = width/35;

        int two_divisionW = 2 * divisionW;
        int three_divisionW = 3 * divisionW;
        int four_divisionW = 4 * divisionW;
        int five_divisionW = 5 * divisionW;
        int seven_divisionW = 7 * divisionW;
        int nine_divisionW = 9 * divisionW;
        int one_third_divisionW = divisionW/3;
        int three_divisionW_by_two = three_divisionW/2;

        int halfW = width/2;
        int third_of_w = width/3;
        int one_fourth_of_w = width/4;
        int six_divisionW = 6 * divisionW;
        int one_fifth_of_w = width/5;
        int tenth_of_w = width/10;
        int two_third_of_w = width*2/3;
        int three_fourth_of_w = width*3/4;

        int one_eighth_of_h = height/8;
        int one_fourth_of_h = height/4;
        int one_fifth_of_h = height/5;
        int one_tenth_of_h = height/10;
        int two_third_of_h = height*2/3;
        int four_fifth_of_h = height*4/5;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#"+color));
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);

        Paint paintg = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set copies anti-alias, dither and stroke style from paint; only color, width and blur
        // are overridden afterwards.
        paintg.set(paint);
        paintg.setColor(Color.parseColor("#80"+color));
        paintg.setStrokeWidth(3);
        paintg.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL));

        Path path = new Path();
        //============= 1
        path.moveTo(0,0);
        path.lineTo(0,one_eighth_of_h);
        path.lineTo(tenth_of_w,one_eighth_of_h);
        path.lineTo(tenth_of_w,one_eighth_of_h-divisionW);
        // one_eighth_of_h - one_eighth_of_h/2 is about height/16: with height 1920, 240 - 120 =
        // 120.
        path.lineTo(one_fifth_of_w,one_eighth_of_h-one_eighth_of_h/2);
        path.lineTo(one_fifth_of_w,3*one_eighth_of_h/2-divisionW);
        path.lineTo(one_fifth_of_w+divisionW,two_divisionW);
        path.lineTo(width-halfW,two_divisionW);
        path.lineTo(width-halfW+divisionW,divisionW);
        path.lineTo(width-one_fourth_of_w,divisionW);
        path.lineTo(width-one_fourth_of_w+two_divisionW,three_divisionW);
        path.lineTo(width-one_fourth_of_w+two_divisionW,(one_eighth_of_h-divisionW));
        path.lineTo( width -divisionW,one_eighth_of_h-divisionW);
        path.lineTo( width -divisionW,one_fourth_of_h);
        path.lineTo( width,one_fourth_of_h);
        path.lineTo( width,two_divisionW);
        path.lineTo( width -divisionW,0);
        path.lineTo(0,0);
        // Each panel is stroked with the blurred glow first and then filled at alpha 0x1A (26 of
        // 255) on top.
        canvas.drawPath(path,paintg);


        Paint paintf = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintf.setColor(Color.parseColor("#1A"+color));
        paintf.setStyle(Paint.Style.FILL);
        canvas.drawPath(path,paintf);

        //============= 2
        path = new Path();
        path.moveTo(width,one_fourth_of_h-divisionW);
        // one_eighth_of_h - one_eighth_of_h is always 0, the top edge.
        path.lineTo(width-one_fourth_of_w,one_eighth_of_h-one_eighth_of_h);
        path.lineTo(width-one_fourth_of_w,one_eighth_of_h);
        path.lineTo(width-three_divisionW,one_eighth_of_h+one_eighth_of_h);
        path.lineTo(width-three_divisionW,height-one_tenth_of_h);
        path.lineTo(width,height-divisionW);
        path.lineTo(width,one_eighth_of_h+one_eighth_of_h-three_divisionW);
        path.lineTo(width-one_fourth_of_w+three_divisionW,one_eighth_of_h- three_divisionW);

        path.lineTo(width-divisionW,one_eighth_of_h-one_eighth_of_h);
        path.lineTo(width ,one_eighth_of_h-one_eighth_of_h);
        path.lineTo(width ,one_fourth_of_h-divisionW);
        canvas.drawPath(path,paintg);
        canvas.drawPath(path,paintf);

        //============= 3
        path = new Path();
        path.moveTo(0,height);
        path.lineTo(0,height- three_divisionW);
        path.lineTo( one_fourth_of_w ,height-three_divisionW);
        path.lineTo(one_fourth_of_w+divisionW,height-five_divisionW);
        path.lineTo( halfW + divisionW,height-five_divisionW);
        path.lineTo( halfW + four_divisionW,height-nine_divisionW);
        path.lineTo( width-three_divisionW,height-nine_divisionW);
        path.lineTo( width ,height - seven_divisionW);
        path.lineTo( width,height);
        path.lineTo(0,height);
        canvas.drawPath(path,paintg);
        canvas.drawPath(path,paintf);

        //============= 4
        path = new Path();
        path.moveTo(0,one_fifth_of_h);
        path.lineTo(two_divisionW,one_fifth_of_h + two_divisionW);
        path.lineTo(two_divisionW,one_fourth_of_h + three_divisionW);
        path.lineTo(four_divisionW,one_fourth_of_h + five_divisionW);
        path.lineTo(four_divisionW,one_eighth_of_h-divisionW);
        path.lineTo(two_divisionW,one_eighth_of_h + divisionW);
        path.lineTo(two_divisionW,two_third_of_h);
        path.lineTo(one_third_divisionW,two_third_of_h+divisionW);
        path.lineTo(one_third_divisionW,four_fifth_of_h);
        path.lineTo(three_divisionW_by_two,four_fifth_of_h+divisionW);
        path.lineTo(three_divisionW_by_two,height - five_divisionW);
        path.lineTo(one_third_divisionW,height - four_divisionW);
        path.lineTo(one_third_divisionW, height);
        path.lineTo(0, height);
        path.lineTo(0, one_eighth_of_h);
        path.lineTo(two_divisionW, one_eighth_of_h - two_divisionW);
        path.lineTo(two_divisionW,one_fourth_of_h+six_divisionW);
        path.lineTo(0, one_fourth_of_h+four_divisionW);
        path.lineTo(0, one_fifth_of_h);
        canvas.drawPath(path,paintg);
        canvas.drawPath(path,paintf);
        // Switched to stroke so the open connector lines below are drawn as lines; filling them
        // would shade the area each one implicitly closes.
        paintf.setStyle(Paint.Style.STROKE);
        // 05

        path = new Path();
        path.moveTo(0,one_fourth_of_h);
        path.lineTo(one_fourth_of_w,one_fourth_of_h);
        path.lineTo(one_fourth_of_w+two_divisionW,one_fourth_of_h-two_divisionW);
        path.lineTo(three_fourth_of_w,one_fourth_of_h-two_divisionW);
        path.moveTo(width,one_eighth_of_h+three_divisionW);
        path.lineTo(three_fourth_of_w,one_eighth_of_h+three_divisionW);
        path.lineTo(three_fourth_of_w-two_divisionW,one_eighth_of_h+five_divisionW);
        path.lineTo(one_fourth_of_w,one_eighth_of_h+five_divisionW);

        // one_eighth_of_h - six_divisionW is positive only when height/8 exceeds 6*(width/35). At
        // 1080x1920 it is 240 - 180 = 60. At 1920x1080 it is 135 - 324 = -189, which puts these
        // lines and their dots above the screen.
        path.moveTo(0,one_eighth_of_h-six_divisionW);
        path.lineTo(third_of_w-two_divisionW,one_eighth_of_h-six_divisionW);

        path.moveTo(width,one_eighth_of_h-six_divisionW);
        path.lineTo(two_third_of_w+two_divisionW,one_eighth_of_h-six_divisionW);
        canvas.drawPath(path,paintg);
        canvas.drawPath(path,paintf);
        paintf.setStyle(Paint.Style.FILL_AND_STROKE);

        // Each dot is filled and centered on the end point of one connector line drawn above.
        canvas.drawCircle(three_fourth_of_w,one_fourth_of_h-two_divisionW,20,paintf);
        canvas.drawCircle(one_fourth_of_w,one_eighth_of_h+five_divisionW,20,paintf);
        canvas.drawCircle(third_of_w-two_divisionW,one_eighth_of_h-six_divisionW,20,paintf);
        canvas.drawCircle(two_third_of_w+two_divisionW,one_eighth_of_h-six_divisionW,20,paintf);

    }

}
