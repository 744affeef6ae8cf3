package com.alvaria.advancedlauncher.wallpaper;

import android.animation.TimeAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;

import java.util.Random;

/**
 * This RelativeLayout draws circuit traces and digit columns on a Canvas in the theme colour.
 */
public class WallPaperView extends RelativeLayout {

    /**
     * Holds one particle's position, speed, size and alpha. The fields are private but readable
     * from the enclosing WallPaperView.
     */
    public static class Particle {
        private float x;
        private float y;
        private float speed;
        private float size;
        private float alpha;
    }

    private static TimeAnimator timeAnimator;
    RectF outerRect;
    RectF innerRect;
    float angle;
    float sweepAngle;
    float startAngle;
    float rotationAngle;
    float scale;
    int centerX;
    int centerY;
    int radius;
    int innerRadius;
    int outerRadius;
    int lineLength;
    int lineGap;
    int textSize;
    SharedPreferences sharedPreferences;
    int strokeSize;
    int colorValue;
    int viewWidth;
    int viewHeight;
    Random random;
    float startX;
    float startY;
    float endX;
    private Paint linePaint;
    float endY;
    private Paint glowPaint;
    float pointX;
    private Paint fillPaint;
    float pointY;
    private Paint strokePaint;
    float offsetX;
    private Paint textPaint;
    float offsetY;
    private Paint circlePaint;
    private Paint arcPaint;
    private Paint shadowPaint;
    private Path linePath;
    private Drawable backgroundDrawable;
    private Path arcPath;
    private float touchX;
    private Path circlePath;
    private float touchY;
    private Path wavePath;
    private Path gridPath;
    private Path borderPath;
    WallPaperAnimator animator;
    private Path glowPath;
    private Path trailPath;
    int speedFactor = 1;
    Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Bitmap bitmap = null;
    Canvas bitmapCanvas = null;
    int tick = 0;
    int speedNormal = -4;
    int speedSlow = -2;
    int speedFast = -6;
    int speedFastest = -8;
    Boolean isRunning;
    Boolean isPaused;
    Boolean isAttached;
    Boolean isDrawn;
    Boolean isInitialized;
    Bitmap cachedBitmap;
    private String[] rainbowColors;
    int colorIndex;
    private final Particle[] particles;
    private final Random particleRandom;
    int frameCount;
    boolean animating;

    Context context;

    String colorHex;

    public WallPaperView(Context context){
        super(context);
        Boolean falseValue = Boolean.FALSE;
        isRunning = falseValue;
        isPaused = falseValue;
        isAttached = falseValue;
        isDrawn = falseValue;
        isInitialized = falseValue;
        cachedBitmap = null;
        // These are six hex digits without '#', the same form as colorHex, so they fit the "#" +
        // hex concatenations.
        rainbowColors = new String[]{"FF0000", "FF7F00", "FFFF00", "00FF00", "0000FF", "2E2B5F", "8B00FF"};
        colorIndex = 1;
        // All 32 slots start as null and must be filled before use.
        particles = new Particle[32];
        // With a fixed seed, every instance draws the same sequence of values.
        particleRandom = new Random(1337L);
        frameCount = 0;
        animating = false;
        this.context = context;
        // The value is read once at construction, so a later reassignment of Launcher.themeColor
        // does not reach this view.
        this.colorHex = Launcher.themeColor;
    }

    /**
     * isLaidOut is not called below KITKAT, so a nonzero size is used there instead. On those
     * versions, a view laid out at zero size reads as not laid out.
     */
    public static boolean isViewLaidOut(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return view.isLaidOut();
        } else {
            return view.getWidth() > 0 && view.getHeight() > 0;
        }
    }

    private void configureBlurPaint(Paint blurPaint, int strokeWidth, String colorHex) {
        // Integer division here: width 5 gives 5 + 2 = 7, so the glow is about one and a half
        // times the stroke.
        blurPaint.setStrokeWidth(strokeWidth+strokeWidth/2);
        blurPaint.setColor(Color.parseColor("#" + colorHex));
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setDither(true);
        blurPaint.setStrokeJoin(Paint.Join.ROUND);
        blurPaint.setStrokeCap(Paint.Cap.ROUND);
        blurPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID));
    }

    private void configureStrokePaint(Paint strokePaint, int strokeWidth, String colorHex) {
        strokePaint.setStrokeWidth(strokeWidth);
        // Unlike configureBlurPaint, this adds no '#', so colorHex must already start with '#'.
        // Otherwise parseColor throws IllegalArgumentException.
        strokePaint.setColor(Color.parseColor(colorHex));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private void configureCornerPaint(Paint cornerPaint, Paint.Style style, String colorHex) {
        cornerPaint.setStrokeWidth(3);
        cornerPaint.setStyle(style);
        // As in configureStrokePaint, colorHex must already include the leading '#'.
        cornerPaint.setColor(Color.parseColor(colorHex));
        cornerPaint.setPathEffect(new CornerPathEffect(0));
    }

    private void configureInnerGlowPaint(Paint innerGlowPaint, float f) {
        innerGlowPaint.setStrokeWidth(f);
        // This uses the field colorHex, not a parameter, and it must be six hex digits without
        // '#'. The 80 prefix is the alpha byte, about half opacity.
        innerGlowPaint.setColor(Color.parseColor("#80" + colorHex));
        innerGlowPaint.setStyle(Paint.Style.STROKE);
        innerGlowPaint.setDither(true);
        innerGlowPaint.setStrokeJoin(Paint.Join.ROUND);
        innerGlowPaint.setStrokeCap(Paint.Cap.ROUND);
        innerGlowPaint.setMaskFilter(new BlurMaskFilter(f, BlurMaskFilter.Blur.INNER));
    }

    // Draws glowing circuit-like traces ending in filled node circles.
    private void drawDigitEight(int width, int height, String colorHex, Canvas canvas) {
        // Integer division sets the grid unit: width 1080 gives gap 30 and gap7 210. Widths under
        // 35 give 0, which collapses every offset onto its anchor.
        final int gap = (int) (width/35);
        final int gap2 = gap*2;
        final int gap3 = gap*3;
        final int gap4 = gap*4;
        final int gap5 = gap*5;
        final int gap6 = gap*6;
        final int gap7 = gap*7;
        final int gap10 = gap*10;

        int gapWidth2 = (int) (width/2);
        int gapWidth3 = (int) (width/3);
        int gapWidth5 = (int) (width/5);
        int gapWidth6 = (int) (width/6);
        int gapWidth8 = (int) (width/8);

        // Multiplying before dividing keeps precision: width 1083 gives 866, while 4*(1083/5)
        // would give 864.
        int gapWidth4_5 = (int) (4*width/5);
        int gapWidth5_6 = (int) (5*width/6);
        int gapWidth7_8 = (int) (7*width/8);


        int gapHeight2 = (int) (height/2);
        int gapHeight2_3 = (int) (height*2/3);
        int gapHeight3 = (int) (height/3);
        int gapHeight4 = (int) (height/4);
        int gapHeight5 = (int) (height/5);
        int gapHeight6 = (int) (height/6);
        int gapHeight8 = (int) (height/8);
        int gapHeight11 = (int) (height/11);
        int gapHeight13 = (int) (height/13);
        int gapHeight3_4 = (int) (3*height/4);
        int gapHeight4_5 = (int) (height*4/5);
        int gapHeight7_8 = (int) (7*height/8);
        int gapHeight10_11 = (int) (10*height/11);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setDither(true);
        // The colour is #AARRGGBB, with 26 as the alpha byte, so the trace is faint. colorHex must
        // be six hex digits without '#'.
        paint.setColor(Color.parseColor("#26" + colorHex));
        paint.setStrokeWidth(4.0f);
        paint.setStyle(Paint.Style.STROKE);

        Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set() copies paint as it is at this point. The round join, round cap and corner effect
        // added to paint further down never reach glowPaint, so only the colour, stroke width and
        // blur differ between the two.
        glowPaint.set(paint);
        // Alpha CC is far stronger than the trace's 26, so the halo is brighter than the thin line
        // drawn over it.
        glowPaint.setColor(Color.parseColor("#CC" + colorHex));
        glowPaint.setStrokeWidth(10f);
        glowPaint.setMaskFilter(new BlurMaskFilter(50f, BlurMaskFilter.Blur.NORMAL));


        Path line3 = new Path();
        line3.moveTo(gapWidth6, 0);
        line3.lineTo(gapWidth6, gapHeight13);
        line3.lineTo(gapWidth6+gap3, gapHeight13);
        line3.lineTo(gapWidth6+gap3, gapHeight6);
        line3.lineTo(gapWidth6+gap5, gapHeight6);
        line3.lineTo(gapWidth6+gap5, gapHeight4+gap2);
        line3.lineTo(gapWidth6+gap2, gapHeight4+gap2);
        line3.lineTo(gapWidth6+gap2, gapHeight4+gap7);
        line3.lineTo(gapWidth6-gap, gapHeight4+gap7);
        line3.lineTo(gapWidth6-gap, gapHeight2-gap4);
        line3.lineTo(gapWidth6+gap, gapHeight2-gap4);
        line3.lineTo(gapWidth6+gap, gapHeight2_3-gap4);

        // From here on, paint keeps round joins and caps and 30 px rounded corners for all later
        // traces and the end circles. The repeats before later traces leave it unchanged.
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(30.0f));
        paint.setAntiAlias(true);

        // The blurred glow goes first so the sharp line is painted on top of it. Every trace uses
        // the same order.
        canvas.drawPath(line3, glowPaint);
        canvas.drawPath(line3, paint);

        Path line8 = new Path();
        line8.moveTo(gapWidth2, 0);
        line8.lineTo(gapWidth2, gapHeight11);
        line8.lineTo(gapWidth2+gap5, gapHeight11);
        line8.lineTo(gapWidth2+gap5, gapHeight4);
        line8.lineTo(gapWidth2+gap2, gapHeight4);
        line8.lineTo(gapWidth2+gap2, gapHeight4+gap7);
        line8.lineTo(gapWidth2, gapHeight4+gap7);
        line8.lineTo(gapWidth2, gapHeight2-gap4);
        line8.lineTo(gapWidth2, gapHeight2+gap);

        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(30.0f));
        paint.setAntiAlias(true);

        canvas.drawPath(line8, glowPaint);
        canvas.drawPath(line8, paint);

        Path line16 = new Path();
        line16.moveTo(width-gap3, 0);
        line16.lineTo(width-gap3, gapHeight11);
        line16.lineTo(width-gap, gapHeight11);
        line16.lineTo(width-gap, gapHeight4-gap4);
        line16.lineTo(width-gap4, gapHeight4-gap4);
        line16.lineTo(width-gap4, gapHeight4);
        line16.lineTo(width-gap7, gapHeight4);
        line16.lineTo(width-gap7, gapHeight4+gap6);
        line16.lineTo(width-gap5, gapHeight4+gap6);
        line16.lineTo(width-gap5, gapHeight4+gap10);
        line16.lineTo(width-gap3, gapHeight4+gap10);
        line16.lineTo(width-gap3, gapHeight2_3);

        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(30.0f));
        paint.setAntiAlias(true);

        canvas.drawPath(line16, glowPaint);
        canvas.drawPath(line16, paint);

        Path line4 = new Path();
        line4.moveTo(gapWidth5_6, height);
        line4.lineTo(gapWidth5_6, height-gap3);
        line4.lineTo(gapWidth5_6-gap4, height-gap3);
        line4.lineTo(gapWidth5_6-gap4, gapHeight4_5);
        line4.lineTo(gapWidth5_6-gap2, gapHeight4_5);
        // height*4/6 equals gapHeight2_3 in integer arithmetic, so the next segment is horizontal.
        line4.lineTo(gapWidth5_6-gap2, height*4/6);
        line4.lineTo(gapWidth5_6, gapHeight2_3);
        line4.lineTo(gapWidth5_6, gapHeight2);

        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(30.0f));
        paint.setAntiAlias(true);

        canvas.drawPath(line4, glowPaint);
        canvas.drawPath(line4, paint);

        Path line12 = new Path();
        line12.moveTo(gapWidth2-gap3, height);
        line12.lineTo(gapWidth2-gap3, gapHeight10_11);
        line12.lineTo(gapWidth2-gap, gapHeight10_11);
        line12.lineTo(gapWidth2-gap, gapHeight3_4+gap4);
        line12.lineTo(gapWidth2-gap4, gapHeight3_4+gap4);
        line12.lineTo(gapWidth2-gap4, gapHeight3_4);
        line12.lineTo(gapWidth2-gap7, gapHeight3_4);
        line12.lineTo(gapWidth2-gap7, gapHeight3_4-gap6);
        line12.lineTo(gapWidth2-gap5, gapHeight3_4-gap6);
        line12.lineTo(gapWidth2-gap5, gapHeight3_4-gap10);
        line12.lineTo(gapWidth2-gap3, gapHeight3_4-gap10);
        line12.lineTo(gapWidth2-gap3, gapHeight3);

        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(30.0f));
        paint.setAntiAlias(true);

        canvas.drawPath(line12, glowPaint);
        canvas.drawPath(line12, paint);

        Path line7 = new Path();
        line7.moveTo(0, gapHeight5);
        line7.lineTo(gapWidth5, gapHeight5);

        canvas.drawPath(line7, glowPaint);
        canvas.drawPath(line7, paint);

        Path line15 = new Path();
        line15.moveTo(width, gapHeight7_8);
        line15.lineTo(gapWidth4_5, gapHeight7_8);

        canvas.drawPath(line15, glowPaint);
        canvas.drawPath(line15, paint);

        Path line1 = new Path();
        line1.moveTo(gapWidth8, height);
        line1.lineTo(gapWidth8, gapHeight2+gap);

        canvas.drawPath(line1, glowPaint);
        canvas.drawPath(line1, paint);

        Path line14 = new Path();
        line14.moveTo(width, gapHeight3-gap2);
        line14.lineTo(gapWidth7_8, gapHeight3-gap2);

        canvas.drawPath(line14, glowPaint);
        canvas.drawPath(line14, paint);

        Path line5 = new Path();
        line5.moveTo(0, gapHeight7_8);
        line5.lineTo(gapWidth3, gapHeight7_8);

        canvas.drawPath(line5, glowPaint);
        canvas.drawPath(line5, paint);

        Path line2 = new Path();
        line2.moveTo(gapWidth4_5, 0);
        line2.lineTo(gapWidth4_5, gapHeight8);

        canvas.drawPath(line2, glowPaint);
        canvas.drawPath(line2, paint);

        // Each circle sits on the free end of one trace; the first is at the last point of line3.
        // Filled and stroked at width 4, each reaches a radius of about 22. The circles get no
        // glow pass.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(gapWidth6+gap, gapHeight2_3-gap4, 20f, paint);
        canvas.drawCircle(gapWidth2, gapHeight2+gap, 20f, paint);
        canvas.drawCircle(width-gap3, gapHeight2_3, 20f, paint);
        canvas.drawCircle(gapWidth5_6, gapHeight2, 20f, paint);
        canvas.drawCircle(gapWidth2-gap3, gapHeight3, 20f, paint);
        canvas.drawCircle(gapWidth3, gapHeight7_8, 20f, paint);
        canvas.drawCircle(gapWidth7_8, gapHeight3-gap2, 20f, paint);
        canvas.drawCircle(gapWidth5, gapHeight5, 20f, paint);
        canvas.drawCircle(gapWidth4_5, gapHeight7_8, 20f, paint);
        canvas.drawCircle(gapWidth8, gapHeight2+gap, 20f, paint);
        canvas.drawCircle(gapWidth4_5, gapHeight8, 20f, paint);
    }

    // Draws columns of random digits of different lengths across the canvas.
    private void drawDigitRain(int width, int height, String colorHex, Canvas canvas) {
        // Every loop below steps by gap2, so width must be at least 35. Below that, gap is 0 and
        // no loop advances. For width 1080, gap is 30 and gap2 is 60.
        int gap = (int)(width/35);
        int gap2 = 2*gap;
        int gap3 = 3*gap;

        int gap05 = gap/2;
        int gap025 = gap/4;

        int gapWidth2 = (int) (width/2);
        int gapWidth3 = (int) (width/3);
        int gapWidth4 = (int) (width/4);
        int gapWidth5 = (int) (width/5);

        int gapWidth7 = (int) (width/7);
        int gapWidth15 = (int) (width/15);

        int gapHeight2 = (int) (height/2);
        int gapHeight3 = (int) (height/3);
        int gapHeight4 = (int) (height/4);
        int gapHeight5 = (int) (height/5);
        int gapHeight6 = (int) (height/6);
        int gapHeight7 = (int) (height/7);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // A new Paint is opaque black, so this covers the whole canvas before any digit is drawn.
        // Anything drawn earlier is lost.
        canvas.drawPaint(paint);
        paint.setColor(Color.parseColor("#33" + colorHex));
        // The text size equals the row step gap2, so the digits in a column stack with no space
        // between them.
        paint.setTextSize(gap2);
        // The Random is unseeded, so each call shows different digits. nextInt(9) yields 0 to 8,
        // never 9.
        Random r = new Random();
        // drawText puts the baseline at y, so the first digit at i = 0 lies above the canvas and
        // is clipped. Each column runs as far down as its loop bound allows.
        for(int i=0;i<gapHeight2;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), 0, i, paint);
        }

        for(int i=0;i<height-gapHeight3;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), gapWidth15, i, paint);
        }

        for(int i=0;i<height;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), gapWidth7-gap05, i, paint);
        }

        for(int i=0;i<gapHeight2+gap2;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), gapWidth5-gap025, i, paint);
        }

        for(int i=0;i<gapHeight2+gap3;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), gapWidth4+gap05, i, paint);
        }

        for(int i=0;i<height-gapHeight4;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), gapWidth3, i, paint);
        }

        for(int i=0;i<gapHeight3;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), gapWidth3+gap2+gap05, i, paint);
        }

        for(int i=0;i<height-gapHeight3;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), gapWidth2-gap, i, paint);
        }

        for(int i=0;i<height-gapHeight7;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), gapWidth2+gap2-gap05, i, paint);
        }

        for(int i=0;i<height-gapHeight4;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), width-gapWidth3-gap2, i, paint);
        }

        for(int i=0;i<gapHeight2-gap2;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), width-gapWidth3+gap05, i, paint);
        }

        for(int i=0;i<height-gapHeight4;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), width-gapWidth4, i, paint);
        }

        for(int i=0;i<height-gapHeight6;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), width-gapWidth7-gap-gap05, i, paint);
        }

        for(int i=0;i<height-gapHeight3;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), width-gapWidth7+gap05, i, paint);
        }

        for(int i=0;i<height-gapHeight5;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), width-gapWidth15, i, paint);
        }

}



}
