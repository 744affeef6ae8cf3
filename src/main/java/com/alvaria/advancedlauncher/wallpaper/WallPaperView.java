package com.alvaria.advancedlauncher.wallpaper;

import android.animation.ObjectAnimator;
import android.animation.TimeAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.config.LauncherHelper;
import com.alvaria.advancedlauncher.LauncherUtils;
import com.alvaria.advancedlauncher.customviews.createdviews.CreatedViewHelper;

import java.util.Random;

/**
 * As a RelativeLayout this is a ViewGroup, and Android skips onDraw for ViewGroups until drawing
 * is turned on, for example with setWillNotDraw(false) or by giving the view a background; none of
 * the methods in this class turn it on. Most fields are package-private and shared by several
 * builders, so a field such as pathLength, glowPaint or arcsPath holds a different shape or length
 * in each mode, set by whichever builder ran last.
 */
public class WallPaperView extends RelativeLayout {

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
    /**
     * Static, so one TimeAnimator is shared by every instance of this view: initBubbles cancels
     * whichever animator a previous call started, possibly for another WallPaperView, before it
     * creates and starts its own.
     */
    private static TimeAnimator animator;
    private Path glowPath;
    private Path trailPath;
    int speedFactor = 1;
    Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Cache for the still patterns, the mode values below 15. onDraw builds it once, at the first
     * non-zero size, and afterwards only copies it to the screen, so it keeps the mode, colour and
     * size that were current at that first draw.
     */
    Bitmap bitmap = null;
    /**
     * Canvas over whichever cache was built most recently, bitmap or cachedBitmap. drawBranch
     * draws through this field rather than through a parameter, so the field must already point at
     * the bitmap being filled; onDraw assigns it just before calling drawPattern, which makes it
     * the same canvas that drawDashedLines receives.
     */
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
    /**
     * Static layer for modes 16 to 24. Each of those setWallPaperN methods fills it only while it
     * is null and otherwise copies it as is; no method here sets it back to null, so it keeps what
     * the first frame of the first such mode drew.
     */
    Bitmap cachedBitmap;
    private String[] rainbowColors;
    /**
     * Frame counter for setWallPaper25, which moves it from 1 up to 19 and back to 1 to pick the
     * alpha of the glowing stars.
     */
    int colorIndex = 1;
    /**
     * Fixed at 32 slots, filled only by onSizeChanged. updateParticles and setWallPaper27
     * dereference every slot, so both depend on onSizeChanged having run at least once.
     */
    private final Particle[] particles = new Particle[32];
    /**
     * Frame counter for setWallPaper29, which swings it between 1 and 16 together with the
     * hasStarted direction flag.
     */
    int frameCount;
    boolean animating;

    /**
     * Kept for getSharedPreferences and for the LauncherUtils calls that the builders make.
     */
    Context context;

    /**
     * Theme colour as a hex string with no leading '#'. Code prefixes it with "#" or with "#" plus
     * a two-digit alpha, so it needs exactly six hex digits for Color.parseColor to read the
     * result as #RRGGBB or #AARRGGBB.
     */
    String colorHex;

    public WallPaperView(Context context){
        super(context);
        // These flags are boxed Boolean fields, which default to null rather than false, so they
        // are set here one by one; the two-argument constructor does not set them.
        Boolean falseValue = Boolean.FALSE;
        isRunning = falseValue;
        isPaused = falseValue;
        isAttached = falseValue;
        isDrawn = falseValue;
        isInitialized = falseValue;
        cachedBitmap = null;
        // The same seven six-digit strings as colorHexes; each becomes a valid colour once "#", or
        // "#" plus an alpha, is put in front of it.
        rainbowColors = new String[]{"FF0000", "FF7F00", "FFFF00", "00FF00", "0000FF", "2E2B5F", "8B00FF"};
        colorIndex = 1;
        frameCount = 0;
        animating = false;
        this.context = context;
        // The value is read once at construction, so a later change of the theme colour
        // does not reach this view.
        this.colorHex = LauncherUtils.getThemeColor(LauncherUtils.getPrefs(context));
    }

    /**
     * Reports whether the view has been through layout. From KitKat on it asks the framework; on
     * older releases it falls back to a non-zero width and height, which treats a view laid out at
     * 0 by 0 as not laid out. The bubble animator uses it to skip ticks before layout.
     */
    public static boolean isViewLaidOut(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return view.isLaidOut();
        } else {
            return view.getWidth() > 0 && view.getHeight() > 0;
        }
    }

    /**
     * Prepares a thick stroke with a solid blur halo. The width is strokeWidth plus half of it in
     * integer maths, so 5 becomes 7 and 1 stays 1. Unlike configureStrokePaint, colorHex here is
     * the bare hex and the '#' is added inside, with no alpha prefix, so the stroke is fully
     * opaque. BlurMaskFilter SOLID keeps the stroke itself sharp and adds an 8 px glow outside it.
     */
    private void configureBlurPaint(Paint blurPaint, int strokeWidth, String colorHex) {
        blurPaint.setStrokeWidth(strokeWidth+strokeWidth/2);
        blurPaint.setColor(Color.parseColor("#" + colorHex));
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setDither(true);
        blurPaint.setStrokeJoin(Paint.Join.ROUND);
        blurPaint.setStrokeCap(Paint.Cap.ROUND);
        blurPaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID));
    }

    /**
     * Prepares a rounded, dithered stroke without blur. Here colorHex must already start with '#'
     * and may carry an alpha byte, as in "#4D" joined to the theme hex; a bare six-digit hex would
     * make parseColor throw.
     */
    private void configureStrokePaint(Paint strokePaint, int strokeWidth, String colorHex) {
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(Color.parseColor(colorHex));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setDither(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Fixed 3 px width with a zero-radius CornerPathEffect, which leaves corners sharp. colorHex
     * must include the '#'; initPaths builds it as "#" + 40 + "" + hex, and the int 40
     * concatenates as the text "40", giving alpha 0x40, about 25%.
     */
    private void configureCornerPaint(Paint cornerPaint, Paint.Style style, String colorHex) {
        cornerPaint.setStrokeWidth(3);
        cornerPaint.setStyle(style);
        cornerPaint.setColor(Color.parseColor(colorHex));
        cornerPaint.setPathEffect(new CornerPathEffect(0));
    }

    /**
     * Uses the colorHex field, not a parameter, at alpha 0x80 (about 50%). The stroke width and
     * the INNER blur radius are both f, so with f = 2.5 the blur softens the inside of a 2.5 px
     * stroke and paints nothing outside it, keeping each line thin.
     */
    private void configureInnerGlowPaint(Paint innerGlowPaint, float f) {
        innerGlowPaint.setStrokeWidth(f);
        innerGlowPaint.setColor(Color.parseColor("#80" + colorHex));
        innerGlowPaint.setStyle(Paint.Style.STROKE);
        innerGlowPaint.setDither(true);
        innerGlowPaint.setStrokeJoin(Paint.Join.ROUND);
        innerGlowPaint.setStrokeCap(Paint.Cap.ROUND);
        innerGlowPaint.setMaskFilter(new BlurMaskFilter(f, BlurMaskFilter.Blur.INNER));
    }
    /**
     * Draws eleven circuit-style traces, each ending in a dot, scaled from the canvas size. Every
     * trace is drawn twice: first with a wide blurred copy of the paint for the glow, then with a
     * thin 4 px line at about 15% alpha. It is reached through drawPattern for mode 1 and draws
     * onto the cached bitmap.
     */
    private void drawDigitEight(int width, int height, String colorHex, Canvas canvas) {
        // All offsets are multiples of width/35; for 1080 px that is 30, so gap7 is 210 and gap10
        // is 300. Integer division means widths under 35 give 0, and the traces then collapse onto
        // the fraction-of-size points below.
        final int gap = width/35;
        final int gap2 = gap*2;
        final int gap3 = gap*3;
        final int gap4 = gap*4;
        final int gap5 = gap*5;
        final int gap6 = gap*6;
        final int gap7 = gap*7;
        final int gap10 = gap*10;

        int gapWidth2 = width/2;
        int gapWidth3 = width/3;
        int gapWidth5 = width/5;
        int gapWidth6 = width/6;
        int gapWidth8 = width/8;

        int gapWidth4_5 = 4*width/5;
        int gapWidth5_6 = 5*width/6;
        int gapWidth7_8 = 7*width/8;

        // Height fractions use integer division too: for 1920 px, gapHeight13 is 147, gapHeight11
        // is 174, gapHeight2_3 is 1280, gapHeight4_5 is 1536 and gapHeight10_11 is 1745.
        int gapHeight2 = height/2;
        int gapHeight2_3 = height*2/3;
        int gapHeight3 = height/3;
        int gapHeight4 = height/4;
        int gapHeight5 = height/5;
        int gapHeight6 = height/6;
        int gapHeight8 = height/8;
        int gapHeight11 = height/11;
        int gapHeight13 = height/13;
        int gapHeight3_4 = 3*height/4;
        int gapHeight4_5 = height*4/5;
        int gapHeight7_8 = 7*height/8;
        int gapHeight10_11 = 10*height/11;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setDither(true);
        // "#26" puts the alpha byte 0x26 (38 of 255, about 15%) in front of the six colour digits,
        // the #AARRGGBB form that Color.parseColor accepts.
        paint.setColor(Color.parseColor("#26" + colorHex));
        paint.setStrokeWidth(4.0f);
        paint.setStyle(Paint.Style.STROKE);

        Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // set copies paint before its CornerPathEffect is added further down, so the glow keeps
        // sharp corners while the thin line on top gets 30 px rounded ones. Alpha 0xCC is 80%, and
        // the 50 px NORMAL blur spreads that into a wide halo.
        glowPaint.set(paint);
        glowPaint.setColor(Color.parseColor("#CC" + colorHex));
        glowPaint.setStrokeWidth(10f);
        glowPaint.setMaskFilter(new BlurMaskFilter(50f, BlurMaskFilter.Blur.NORMAL));

        // For 1080 by 1920 this first trace starts at (180, 0), steps down to (180, 147), right to
        // (270, 147), down to (270, 320), and so on in right-angled steps, ending at (210, 1160),
        // where the first end dot is drawn.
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

        // The first pass switches the thin paint to round joins and caps with a 30 px
        // CornerPathEffect; the same block repeats before later traces and sets the same values
        // again, so every trace gets one style.
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setPathEffect(new CornerPathEffect(30.0f));
        paint.setAntiAlias(true);

        // The glow goes first so the thin line lands on top of its own halo; the other order would
        // lay the 80% blurred stroke over the line.
        canvas.drawPath(line3, glowPaint);
        canvas.drawPath(line3, paint);

        // The second trace runs down the centre line x = width/2 with two side steps and ends at
        // height/2 + gap, 990 for 1920 px.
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

        // The third trace hangs from the top-right, stepping in and out between width - gap and
        // width - 7 gap before dropping to two thirds of the height.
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

        // Starts on the bottom edge at five sixths of the width and climbs in steps to mid-height.
        Path line4 = new Path();
        line4.moveTo(gapWidth5_6, height);
        line4.lineTo(gapWidth5_6, height-gap3);
        line4.lineTo(gapWidth5_6-gap4, height-gap3);
        line4.lineTo(gapWidth5_6-gap4, gapHeight4_5);
        line4.lineTo(gapWidth5_6-gap2, gapHeight4_5);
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

        // Starts on the bottom edge three gaps left of centre and climbs in steps to a third of
        // the height, roughly mirroring the third trace.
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

        // The six straight stubs that follow reuse the thin paint as it stands; having no corners,
        // they are not changed by its rounding effect.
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

        // Fills the eleven 20 px dots, one on the free end of each trace drawn above, with the
        // thin paint switched to FILL_AND_STROKE; the radius is fixed in pixels, so it does not
        // scale with the canvas.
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
    /**
     * Fills the canvas with black and writes columns of random single digits, each column a
     * different length, as the still texture for mode 10. Text size and row pitch are both 2 *
     * (width/35), so for 1080 px the digits are 60 px tall on 60 px rows.
     */
    private void drawDigitRain(int width, int height, String colorHex, Canvas canvas) {
        int gap = width/35;
        int gap2 = 2*gap;
        int gap3 = 3*gap;

        int gap05 = gap/2;
        int gap025 = gap/4;

        int gapWidth2 = width/2;
        int gapWidth3 = width/3;
        int gapWidth4 = width/4;
        int gapWidth5 = width/5;

        int gapWidth7 = width/7;
        int gapWidth15 = width/15;

        int gapHeight2 = height/2;
        int gapHeight3 = height/3;
        int gapHeight4 = height/4;
        int gapHeight5 = height/5;
        int gapHeight6 = height/6;
        int gapHeight7 = height/7;

        // A fresh Paint is opaque black by default, so drawPaint covers the whole canvas in black
        // before the digits, at alpha 0x33 (about 20%), go on top.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPaint(paint);
        paint.setColor(Color.parseColor("#33" + colorHex));
        paint.setTextSize(gap2);
        // Unseeded, so the digits change whenever the cache bitmap is rebuilt.
        Random r = new Random();
        // Each loop is one column: rows start at y = 0 and step by gap2 until the column's limit.
        // nextInt(9) yields 0 to 8. The first baseline is at y = 0, so that glyph sits above the
        // top edge; for 1920 px this first column stops before 960 and writes 16 rows.
        for(int i=0;i<gapHeight2;i=i+gap2){
        canvas.drawText(""+r.nextInt(9), 0, i, paint);
        }

        // Later loops only change x and the limit; here the limit is height - height/3, 1280 for
        // 1920 px, which gives 22 rows.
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

    /**
     * Draws a static mesh of stair-stepped traces along the edges and corners, then dots at chosen
     * junctions, as the still pattern for mode 11. The parameter orientationPostfix is used only
     * as the colour hex, joined after an alpha prefix. All geometry comes from four units of the
     * canvas size, so the layout scales with it.
     */
    private void drawGridPattern(int width, int height, String orientationPostfix, Canvas canvas) {
        // For 1080 by 1920: x = 43, y = 120, yy = 53 and yyy = 24, and lineThickness = 27, so the
        // stroke below is 27 / 3 = 9 px.
        int x = width / 25;
        int y = height / 16;
        int yy = height / 36;
        int yyy = width / 45;
        int lineThickness = width / 40;
        Paint iconPaint = null;
        // width/40 is negative only for a negative width; a width under 40 gives 0, which this
        // check keeps, and a stroke width of 0 is drawn as a hairline.
        if (lineThickness < 0) {
            lineThickness = 2;
        }
        iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Path path = new Path();
        iconPaint.setColor(Color.parseColor("#26" + orientationPostfix));
        iconPaint.setStyle(Paint.Style.STROKE);
        iconPaint.setStrokeWidth(lineThickness / 3);
        // Every block adds one open polyline to the single path, with moveTo starting a new trace,
        // so all traces share one drawPath call. The first twelve start on the top edge at x, 2x,
        // 3x and so on and bend back to the left edge at rows y + k*yy, making nested L shapes in
        // the top-left corner.
        path.moveTo(x, 0);
        path.lineTo(x, y);
        path.lineTo(0, y);
        path.moveTo(2 * x, 0);
        path.lineTo(2 * x, y + yy);
        path.lineTo(0, y + yy);
        path.moveTo(3 * x, 0);
        path.lineTo(3 * x, y + 2 * yy);
        path.lineTo(0, y + 2 * yy);
        path.moveTo(4 * x, 0);
        path.lineTo(4 * x, y + 2 * yy + yyy / 2);
        path.lineTo(3 * x + yyy / 15, y + 3 * yy);
        path.lineTo(0, y + 3 * yy);
        path.moveTo(5 * x, 0);
        path.lineTo(5 * x, y + 2 * yy + yyy / 2);
        path.lineTo(3 * x + yyy / 15, y + 4 * yy);
        path.lineTo(0, y + 4 * yy);
        path.moveTo(6 * x, 0);
        path.lineTo(6 * x, y + 2 * yy + yyy / 2);
        path.lineTo(3 * x + yyy / 15, y + 5 * yy);
        path.lineTo(0, y + 5 * yy);
        path.moveTo(7 * x, 0);
        path.lineTo(7 * x, y + 6 * yy);
        path.lineTo(0, y + 6 * yy);
        path.moveTo(8 * x, 0);
        path.lineTo(8 * x, y + 6 * yy + yyy / 2);
        path.lineTo(7 * x + yyy / 15, y + 7 * yy);
        path.lineTo(0, y + 7 * yy);
        path.moveTo(9 * x, 0);
        path.lineTo(9 * x, y + 6 * yy + yyy / 2);
        path.lineTo(7 * x + yyy / 15, y + 8 * yy);
        path.lineTo(0, y + 8 * yy);
        path.moveTo(10 * x, 0);
        path.lineTo(10 * x, y + 6 * yy + yyy / 2);
        path.lineTo(7 * x + yyy / 15, y + 9 * yy);
        path.lineTo(0, y + 9 * yy);
        path.moveTo(11 * x, 0);
        path.lineTo(11 * x, y + 6 * yy + yyy / 2);
        path.lineTo(7 * x + yyy / 15, y + 10 * yy);
        path.lineTo(0, y + 10 * yy);
        path.moveTo(12 * x, 0);
        path.lineTo(12 * x, y + 4 * yy);
        // Three nested brackets on the left edge, between rows y + 11yy and y + 23yy, each one x
        // narrower than the last.
        path.moveTo(0, y + 11 * yy);
        path.lineTo(3 * x, y + 11 * yy);
        path.lineTo(3 * x, y + 23 * yy);
        path.lineTo(0, y + 23 * yy);
        path.moveTo(0, y + 12 * yy);
        path.lineTo(2 * x, y + 12 * yy);
        path.lineTo(2 * x, y + 22 * yy);
        path.lineTo(0, y + 22 * yy);
        path.moveTo(0, y + 13 * yy);
        path.lineTo(x, y + 13 * yy);
        path.lineTo(x, y + 21 * yy);
        path.lineTo(0, y + 21 * yy);
        // Traces from the left edge that run right, bend diagonally toward the bottom and drop off
        // the bottom edge.
        path.moveTo(0, y + 24 * yy);
        path.lineTo(5 * x + yyy, y + 24 * yy);
        path.lineTo(width - 5 * x, height - 2 * yy - yyy / 2);
        path.lineTo(width - 5 * x, height);
        path.moveTo(0, y + 27 * yy);
        path.lineTo(9 * x, y + 27 * yy);
        path.lineTo(width - 8 * x + 2 * yyy, height - 2 * yy);
        path.lineTo(width - 8 * x + 2 * yyy, height);
        path.moveTo(0, y + 28 * yy);
        path.lineTo(9 * x, y + 28 * yy);
        path.lineTo(width - 9 * x + yyy, height - 2 * yy);
        path.lineTo(width - 9 * x + yyy, height);
        path.moveTo(0, y + 29 * yy);
        path.lineTo(9 * x, y + 29 * yy);
        path.lineTo(width - 10 * x, height - 2 * yy);
        path.lineTo(width - 10 * x, height);
        path.moveTo(0, y + 30 * yy);
        path.lineTo(9 * x, y + 30 * yy);
        path.lineTo(width - 11 * x - yyy, height - 2 * yy);
        path.lineTo(width - 11 * x - yyy, height);
        path.moveTo(0, y + 31 * yy);
        path.lineTo(9 * x, y + 31 * yy);
        path.lineTo(width - 12 * x - 2 * yyy, height - 2 * yy + yyy / 2);
        path.lineTo(width - 12 * x - 2 * yyy, height);
        path.moveTo(0, height - yy);
        path.lineTo(5 * x, height - yy);
        path.lineTo(5 * x, height);
        path.moveTo(0, height - 2 * yy - yyy / 2);
        path.lineTo(9 * x, height - 2 * yy - yyy / 2);
        // Mirrors the top-left block: traces leave the right edge at rows yy to 8yy and turn up to
        // the top edge at width - kx.
        path.moveTo(width, yy);
        path.lineTo(width - 4 * x, yy);
        path.lineTo(width - 4 * x, 0);
        path.moveTo(width, 2 * yy);
        path.lineTo(width - 5 * x, 2 * yy);
        path.lineTo(width - 5 * x, 0);
        path.moveTo(width, 3 * yy);
        path.lineTo(width - 6 * x, 3 * yy);
        path.lineTo(width - 6 * x, 0);
        path.moveTo(width, 4 * yy);
        path.lineTo(width - 7 * x, 4 * yy);
        path.lineTo(width - 7 * x, 0);
        path.moveTo(width, 5 * yy);
        path.lineTo(width - 8 * x, 5 * yy);
        path.lineTo(width - 8 * x, 0);
        path.moveTo(width, 6 * yy);
        path.lineTo(width - 8 * x - yyy / 2, 6 * yy);
        path.lineTo(width - 9 * x - yyy / 20, 5 * yy + yyy / 2);
        path.lineTo(width - 9 * x, 0);
        path.moveTo(width, 7 * yy);
        path.lineTo(width - 8 * x - yyy / 2, 7 * yy);
        path.lineTo(width - 10 * x - yyy / 20, 5 * yy + yyy / 2);
        path.lineTo(width - 10 * x, 0);
        path.moveTo(width, 8 * yy);
        path.lineTo(width - 11 * x, 8 * yy);
        path.lineTo(width - 11 * x, 0);
        path.moveTo(width - 12 * x, 0);
        path.lineTo(width - 12 * x, 6 * yy + yyy / 2);
        // Six long traces leave the right edge, share a bend column near width - 11x, cross toward
        // the left, and come back to the right edge lower down.
        path.moveTo(width, 9 * yy);
        path.lineTo(width - 11 * x + yyy, 9 * yy);
        path.lineTo(width - 11 * x + yyy, y + 12 * yy);
        path.lineTo(width - 11 * x - yyy, y + 13 * yy);
        path.lineTo(width - 11 * x - yyy, y + 13 * yy);
        path.lineTo(4 * x, y + 13 * yy);
        path.lineTo(4 * x, y + 22 * yy);
        path.lineTo(width - 4 * x, height - 3 * yy);
        path.lineTo(width, height - 3 * yy);
        path.moveTo(width, 10 * yy);
        path.lineTo(width - 10 * x + yyy, 10 * yy);
        path.lineTo(width - 10 * x + yyy, y + 12 * yy);
        path.lineTo(width - 11 * x - yyy, y + 14 * yy);
        path.lineTo(5 * x, y + 14 * yy);
        path.lineTo(5 * x, y + 22 * yy - yyy);
        path.lineTo(width - 4 * x, height - 4 * yy);
        path.lineTo(width, height - 4 * yy);
        path.moveTo(width, 11 * yy);
        path.lineTo(width - 9 * x + yyy, 11 * yy);
        path.lineTo(width - 9 * x + yyy, y + 12 * yy);
        path.lineTo(width - 11 * x - yyy, y + 15 * yy);
        path.lineTo(6 * x, y + 15 * yy);
        path.lineTo(6 * x, y + 21 * yy);
        path.lineTo(width - 4 * x, height - 5 * yy);
        path.lineTo(width, height - 5 * yy);
        path.moveTo(width, 12 * yy);
        path.lineTo(width - 8 * x + yyy, 12 * yy);
        path.lineTo(width - 8 * x + yyy, y + 12 * yy);
        path.lineTo(width - 11 * x - yyy, y + 16 * yy);
        path.lineTo(7 * x, y + 16 * yy);
        path.lineTo(7 * x, y + 21 * yy - yyy);
        path.lineTo(width - 15 * x, height - 12 * yy);
        path.lineTo(width - 3 * x - 2 * yyy, height - 12 * yy);
        path.lineTo(width - 3 * x, height - 11 * yy);
        path.lineTo(width - 3 * x, height - 6 * yy);
        path.lineTo(width, height - 6 * yy);
        path.moveTo(width, 13 * yy);
        path.lineTo(width - 7 * x + yyy, 13 * yy);
        path.lineTo(width - 7 * x + yyy, y + 12 * yy);
        path.lineTo(width - 11 * x - yyy, y + 17 * yy);
        path.lineTo(8 * x, y + 17 * yy);
        path.lineTo(8 * x, y + 20 * yy);
        path.lineTo(width - 15 * x, height - 13 * yy);
        path.lineTo(width - 2 * x - 2 * yyy, height - 13 * yy);
        path.lineTo(width - 2 * x, height - 12 * yy);
        path.lineTo(width - 2 * x, height - 7 * yy);
        path.lineTo(width, height - 7 * yy);
        path.moveTo(width, 14 * yy);
        path.lineTo(width - 6 * x + yyy, 14 * yy);
        path.lineTo(width - 6 * x + yyy, y + 12 * yy);
        path.lineTo(width - 11 * x - yyy, y + 18 * yy);
        path.lineTo(9 * x, y + 18 * yy);
        path.lineTo(9 * x, y + 19 * yy + yyy);
        path.lineTo(width - 15 * x, height - 14 * yy);
        path.lineTo(width - 2 * x - 2 * yyy, height - 14 * yy);
        path.lineTo(width - x, height - 12 * yy);
        path.lineTo(width - x, height - 8 * yy);
        path.lineTo(width, height - 8 * yy);
        path.moveTo(width, 15 * yy);
        path.lineTo(width - 5 * x, 15 * yy);
        path.lineTo(width - 11 * x - yyy, y + 19 * yy + yyy);
        path.lineTo(width - 3 * x, y + 19 * yy + yyy);
        path.lineTo(width - x, y + 21 * yy + yyy);
        path.lineTo(width, y + 21 * yy + yyy);
        path.moveTo(width, 16 * yy);
        path.lineTo(width - 4 * x - yyy, 16 * yy);
        path.lineTo(width - 10 * x + yyy, y + 19 * yy - yyy / 2);
        path.lineTo(width - 3 * x, y + 19 * yy - yyy / 2);
        path.lineTo(width - x, y + 20 * yy + yyy);
        path.lineTo(width, y + 20 * yy + yyy);
        path.moveTo(width, 17 * yy);
        path.lineTo(width - 3 * x - 2 * yyy, 17 * yy);
        path.lineTo(width - 5 * x, y + 16 * yy - yyy / 2);
        path.lineTo(width - 5 * x, y + 17 * yy);
        path.lineTo(width - 4 * x, y + 18 * yy);
        path.lineTo(width, y + 18 * yy);
        path.moveTo(width, 18 * yy);
        path.lineTo(width - 3 * x, 18 * yy);
        path.moveTo(width, 19 * yy);
        path.lineTo(width - 3 * x, 19 * yy);
        // One drawPath draws every trace above at alpha 0x26, about 15%.
        canvas.drawPath(path, iconPaint);
        // Dots at trace ends: first a blurred fill of radius yyy at alpha 0x4D (about 30%), then a
        // sharp white core of half that radius over it. The blur radius 0.5f * 10 is 5 px.
        iconPaint.setColor(Color.parseColor("#4D" + orientationPostfix));
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setMaskFilter(new BlurMaskFilter(0.5f * 10, BlurMaskFilter.Blur.NORMAL));
        canvas.drawCircle(4 * x, y + yy + yyy / 2, yyy, iconPaint);
        canvas.drawCircle(5 * x, y, yyy, iconPaint);
        canvas.drawCircle(x + yyy / 15, y + 5 * yy, yyy, iconPaint);
        canvas.drawCircle(3 * x, y + 5 * yy, yyy, iconPaint);
        canvas.drawCircle(5 * x + yyy, y + 24 * yy, yyy, iconPaint);
        canvas.drawCircle(3 * x, y + 31 * yy, yyy, iconPaint);
        canvas.drawCircle(5 * x, y + 31 * yy, yyy, iconPaint);
        canvas.drawCircle(12 * x, y + 4 * yy, yyy, iconPaint);
        canvas.drawCircle(9 * x, height - 2 * yy - yyy / 2, yyy, iconPaint);
        canvas.drawCircle(4 * x, y + 13 * yy, yyy, iconPaint);
        canvas.drawCircle(4 * x, y + 16 * yy, yyy, iconPaint);
        canvas.drawCircle(4 * x, y + 19 * yy, yyy, iconPaint);
        canvas.drawCircle(4 * x, y + 22 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 12 * x, 6 * yy + yyy / 2, yyy, iconPaint);
        canvas.drawCircle(width - 3 * x, 19 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 3 * x, 18 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 3 * x, 3 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 11 * x, 8 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 8 * x, 8 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 5 * x, 8 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 7 * x, 5 * yy, yyy, iconPaint);
        canvas.drawCircle(width - 4 * x, height - 3 * yy, yyy, iconPaint);
        // Clearing the mask filter makes the white cores sharp; "#4DFFFFFF" is white at about 30%
        // alpha.
        iconPaint.setMaskFilter(null);
        iconPaint.setColor(Color.parseColor("#4DFFFFFF"));
        canvas.drawCircle(4 * x, y + yy + yyy / 2, yyy / 2, iconPaint);
        canvas.drawCircle(5 * x, y, yyy / 2, iconPaint);
        canvas.drawCircle(x + yyy / 15, y + 5 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(3 * x + yyy / 15, y + 5 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(5 * x + yyy, y + 24 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(3 * x, y + 31 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(5 * x, y + 31 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(12 * x, y + 4 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(9 * x, height - 2 * yy - yyy / 2, yyy / 2, iconPaint);
        canvas.drawCircle(4 * x, y + 13 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(4 * x, y + 16 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(4 * x, y + 19 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(4 * x, y + 22 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 12 * x, 6 * yy + yyy / 2, yyy / 2, iconPaint);
        canvas.drawCircle(width - 3 * x, 19 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 3 * x, 18 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 3 * x, 3 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 11 * x, 8 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 8 * x, 8 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 5 * x, 8 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 7 * x, 5 * yy, yyy / 2, iconPaint);
        canvas.drawCircle(width - 4 * x, height - 3 * yy, yyy / 2, iconPaint);
    }

    Boolean primaryOption;
    Boolean extraOption;

    private void drawFrameOrnament(int width, int height, String color, Canvas canvas){
        // Nested frames, a dashed ring and small squares around the center
        int divisionW = width/40;
        // Both units are 1/40 of their side, so for 1080 by 1920 divisionW is 27 and divisionH is
        // 48; the frames are nested rectangles inset by multiples of these.
        int divisionH = height/40;
        int centerX = width/2;
        int centerY = height/2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        RectF rectF = new RectF();
        // Alpha 0x33 (20%) with a 2 px NORMAL blur softens every frame edge. The stroke width
        // divisionW/4 is 6 for 1080 px.
        paint.setColor(Color.parseColor("#33"+color));
        paint.setMaskFilter(new BlurMaskFilter(2f, BlurMaskFilter.Blur.NORMAL));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(divisionW/4);
        // The outermost frame, 2 divisions in from each edge: for 1080 by 1920 it runs from (54,
        // 96) to (1026, 1824).
        rectF.set(2*divisionW, 2*divisionH, width - 2 * divisionW, height - 2 * divisionH);
        canvas.drawRect(rectF, paint);
        rectF.set(6*divisionW, 6*divisionH, width - 6 * divisionW, height - 6 * divisionH);
        canvas.drawRect(rectF, paint);
        rectF.set(9*divisionW, 9*divisionH, width - 9 * divisionW, height - 9 * divisionH);
        canvas.drawRect(rectF, paint);
        rectF.set(11*divisionW, 11*divisionH, width - 11 * divisionW, height - 11 * divisionH);
        canvas.drawRect(rectF, paint);
        // The insets 51/4, 57/4, 31/2 and 33/2 divisions crowd the inner four frames together;
        // integer maths truncates, so for divisionW 27 the first gives 344.
        rectF.set(51*divisionW/4, 51*divisionH/4, width - 51 * divisionW/4, height - 51 * divisionH/4);
        canvas.drawRect(rectF, paint);
        rectF.set(57*divisionW/4, 57*divisionH/4, width - 57 * divisionW/4, height - 57 * divisionH/4);
        canvas.drawRect(rectF, paint);
        rectF.set(31*divisionW/2, 31*divisionH/2, width - 31 * divisionW/2, height - 31 * divisionH/2);
        canvas.drawRect(rectF, paint);
        rectF.set(33*divisionW/2, 33*divisionH/2, width - 33 * divisionW/2, height - 33 * divisionH/2);
        canvas.drawRect(rectF, paint);
        paint.setStyle(Paint.Style.STROKE);
        // A 3 px dash every 68 px, and a stroke width of centerY + height/7: the ring below is far
        // wider than its radius, so each dash becomes a thin wedge reaching from near the centre
        // out past the edges, giving rays rather than a dashed circle.
        paint.setPathEffect(new DashPathEffect(new float[]{3, 65}, 1));
        // For 1920 px height this is 960 + 274 = 1234 px, centred on a circle of radius height/3 =
        // 640, so the band covers radii from about 23 to 1257.
        paint.setStrokeWidth(centerY + (height/7));
        rectF.set(centerX - (height/3), centerY - (height/3), centerX + (height/3), centerY + (height / 3));
        canvas.drawArc(rectF ,0, 360, false, paint);
        // Clearing the dash here keeps it off the black block and the small squares that follow.
        paint.setPathEffect(null);

///center break start
        paint.setMaskFilter(new BlurMaskFilter(30f, BlurMaskFilter.Blur.NORMAL));
        // An opaque black fill with a 30 px blur covers the middle of the rays, from 16 divisions
        // in on each side; for 1080 by 1920 that is x 432 to 648 and y 768 to 1152.
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(divisionW/5);
        rectF.set(2*8*divisionW, 2*8*divisionH, width - (2*8*divisionW), height - (2*8*divisionH));
        canvas.drawRect(rectF, paint);
///center break end

        paint.setStyle(Paint.Style.STROKE);
        // The remaining squares use alpha 0x80 (50%) and a 3 px blur, and use divisionW for both
        // axes, so they stay square on a tall screen.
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
        // Squares come in pairs: the second of each pair is shifted right by divisionW/3 and up by
        // divisionW/2, giving a doubled outline.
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

    private void drawConcentricArcs(int width, int height, String color, Canvas canvas){
        // Concentric circles with rotating arc segments
        int divisionW = width/40;

        // The rings centre at two thirds of the width and two thirds of the height, so for 1080 by
        // 1920 they sit at (720, 1280) and most of each ring lies off the canvas.
        int centerX = width - (width/3);
        int centerY = height - (height/3);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        RectF rectF = new RectF();
        paint.setColor(Color.parseColor("#26"+color));
        paint.setStrokeWidth(divisionW/5);
        paint.setStyle(Paint.Style.STROKE);
        // Innermost ring of radius divisionW/2, 13 px for a 1080 px width.
        rectF.set(centerX - (divisionW/2), centerY - (divisionW/2), centerX + (divisionW/2), centerY + (divisionW/2));
        canvas.drawArc(rectF ,0, 360, false, paint);
        int col = 0;
        // 49 rings at radii 2, 4, ... 98 times divisionW; for 1080 px the outermost radius is
        // 2646, well past every edge. Each ring is a thin full circle plus a thicker 210-degree
        // arc.
        for( int i=2;i<100;i +=2) {
            rectF.set(centerX-(i*divisionW), centerY-(i*divisionW), centerX+(i*divisionW), centerY+(i*divisionW));
            paint.setStrokeWidth(divisionW/5);
            canvas.drawArc(rectF ,0, 360, false, paint);
            paint.setStrokeWidth(divisionW/3);
            // The arc starts at 100 - col degrees and sweeps -210, that is counter-clockwise; col
            // grows by 20 per ring, so ring 1 starts at 100, ring 6 at 0 and ring 11 at -100,
            // which turns the arcs into a spiral. Stroke widths divisionW/5 and divisionW/3 are 5
            // and 9 for divisionW 27.
            canvas.drawArc(rectF ,100-col, -210, false, paint);
            col+=20;
        }
    }

    private void drawTickGrid(int width, String color, Canvas canvas){
        // Columns of overlapping squares: two on the left, one on the right
        int divisionW = width/40;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        RectF rect = new RectF();
        paint.setColor(Color.parseColor("#33"+color));
        paint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.NORMAL));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(divisionW/3);
        // Two columns (i = 0 and 1) at x = 0 and x = width/3, six rows each; every cell is a
        // width/7 square, a copy offset 3 divisionW down and right, and a wider box raised by 4
        // divisionW.
        for(int i=0; i<2; i++){
                int rt = 1;
                for(int j = 0; j < 6; j++){
                        int left = width / 3 * i;
                        // rt is always j + 1, so top = (j + 1) * (divisionW/2 + width/7) + j *
                        // width/7. For 1080 px (divisionW 27, width/7 154) the rows start at 167,
                        // 488, 809, 1130, 1451 and 1772; only width is used, so the rows do not
                        // follow the height.
                        int top = (divisionW / 2 + width / 7) * rt + width / 7 * j;
                        rect.set(left, top, left + width / 7, top + width / 7);
                        canvas.drawRect(rect, paint);
                        rect.set(left + 3 * divisionW, top + 3 * divisionW, left + 3 * divisionW + width / 7, top + 3 * divisionW + width / 7);
                        canvas.drawRect(rect, paint);
                        // The wide box is width/4 - divisionW/3 wide, 261 for 1080 px, and starts
                        // 4 divisionW above its square, so the first one begins at 167 - 108 = 59.
                        rect.set(left + 4 * divisionW, top - 4 * divisionW, left + 4 * divisionW + width / 4 - divisionW / 3, top - 4 * divisionW + width / 7);
                        canvas.drawRect(rect, paint);
                        rt++;
                }
        }
        // The third column at width - width/3 (720 for 1080 px) repeats the same six rows; its
        // wide boxes are width/4 - divisionW wide, 243 px, so they end at 1071, just short of the
        // right edge.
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

    private void drawCircuitLines(int width, int height, String color, Canvas canvas){
        // Crossing straight lines, drawn once sharp and once blurred
        int divisionW = width/35;

        // one_point_five_divisionW is divisionW/2, 15 for 1080 px, and is the stroke width of the
        // sharp lines.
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

        Path path = new Path();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.parseColor("#26"+color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(one_point_five_divisionW);

        // Second paint without anti-aliasing: 2 divisionW wide with a 20 px blur, so drawing the
        // same path with it afterwards lays a soft glow over the thin lines.
        Paint paintg = new Paint();
        paintg.setStyle(Paint.Style.STROKE);
        paintg.setColor(Color.parseColor("#26"+color));
        paintg.setStrokeWidth(two_divisionW);
        paintg.setMaskFilter(new BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL));

        // The path joins two hubs, (halfW, halfH) and (halfW - 2 divisionW, halfH), to points on
        // the edges and to each other; moveTo starts each branch again from a hub so lines can fan
        // out.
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

        // Hub 2 sits two divisions left of the centre, 60 px for a 1080 px width.
        path.moveTo(halfW - two_divisionW, halfH);
        path.lineTo(0,height - one_fourth_of_h);

        path.moveTo(halfW - two_divisionW, halfH);
        path.lineTo(one_fifth_of_w, height);
        path.lineTo(width - one_fourth_of_w, height - one_fourth_of_h);

        // From here the lines continue without moveTo, so one contour runs from hub 2 to the
        // bottom edge, to the lower-right point, back to hub 2, up to (width/7, height/4), to the
        // left edge, across to the lower-right point again and out to the right edge.
        path.lineTo(halfW - two_divisionW, halfH);

        path.lineTo(one_seventh_of_w, one_fourth_of_h);
        path.lineTo(0, halfH);

        path.lineTo(width - one_fourth_of_w, height - one_fourth_of_h);
        path.lineTo(width, halfH);

        path.moveTo(width - one_fourth_of_w, height - one_fourth_of_h);
        path.lineTo(width, height);

        path.moveTo(width, halfH);
        path.lineTo(width- two_divisionW, halfH - two_divisionW);

        // Thin lines first, then the wide blurred copy over them; both are at alpha 0x26, about
        // 15%.
        canvas.drawPath(path,paint);
        canvas.drawPath(path,paintg);
        // reset returns the paint to its defaults, opaque black FILL without anti-aliasing, so the
        // next draw fills every contour of the path in black, closing the open ones, over the
        // lines drawn above.
        paint.reset();
        // This last segment and close are appended to the same path, so the black fill covers them
        // together with all earlier contours.
        path.moveTo(0,halfH);
        path.lineTo(one_seventh_of_w, one_fourth_of_h);
        path.close();

        canvas.drawPath(path,paint);
    }

    private void drawPanelOutline(int width, int height, String color, Canvas canvas) {
        // Filled panels along the edges with connector lines and dots
        int divisionW = width/35;

        // divisionW is width/35; three_divisionW_by_two is 3 * divisionW / 2 in integer maths, 45
        // for divisionW 30.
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

        // paintg below copies this paint's anti-aliasing, dither, width and STROKE style and then
        // overrides colour, width and blur; the panels are drawn with paintg and paintf.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#"+color));
        paint.setStrokeWidth(4);
        paint.setStyle(Paint.Style.STROKE);

        // Alpha 0x80 (50%), 3 px wide, 10 px NORMAL blur: a soft outline around each panel.
        Paint paintg = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintg.set(paint);
        paintg.setColor(Color.parseColor("#80"+color));
        paintg.setStrokeWidth(3);
        paintg.setMaskFilter(new BlurMaskFilter(10f, BlurMaskFilter.Blur.NORMAL));

        Path path = new Path();
        //============= 1
        path.moveTo(0,0);
        // Panel 1 runs across the top: down the left edge to height/8, right with notched steps to
        // three quarters of the width, down the right side to height/4 and back to the origin,
        // closed by a final lineTo rather than close().
        path.lineTo(0,one_eighth_of_h);
        path.lineTo(tenth_of_w,one_eighth_of_h);
        path.lineTo(tenth_of_w,one_eighth_of_h-divisionW);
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
        // The blurred outline goes first and the fill second, at alpha 0x1A (about 10%), so the
        // fill sits over the inner half of the outline.
        canvas.drawPath(path,paintg);

        // Reused for every panel; after panel 4 its style switches to STROKE for the connector
        // lines and then to FILL_AND_STROKE for the dots.
        Paint paintf = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintf.setColor(Color.parseColor("#1A"+color));
        paintf.setStyle(Paint.Style.FILL);
        canvas.drawPath(path,paintf);

        //============= 2
        path = new Path();
        // Panel 2 hugs the right edge from the top down to height - divisionW, three divisions
        // wide for most of its length. one_eighth_of_h - one_eighth_of_h is 0.
        path.moveTo(width,one_fourth_of_h-divisionW);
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
        // Panel 3 is a stepped band along the bottom edge, rising from 3 divisions high at the
        // left to 9 at the right.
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
        // Panel 4 is a narrow strip up the left edge, zig-zagging between x = divisionW/3 and 4
        // divisions.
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
        paintf.setStyle(Paint.Style.STROKE);
        // 05

        path = new Path();
        // Connector lines: two stepped runs across the upper quarter and two short stubs from the
        // side edges near the top; with paintf now STROKE they are drawn as lines.
        path.moveTo(0,one_fourth_of_h);
        path.lineTo(one_fourth_of_w,one_fourth_of_h);
        path.lineTo(one_fourth_of_w+two_divisionW,one_fourth_of_h-two_divisionW);
        path.lineTo(three_fourth_of_w,one_fourth_of_h-two_divisionW);
        path.moveTo(width,one_eighth_of_h+three_divisionW);
        path.lineTo(three_fourth_of_w,one_eighth_of_h+three_divisionW);
        path.lineTo(three_fourth_of_w-two_divisionW,one_eighth_of_h+five_divisionW);
        path.lineTo(one_fourth_of_w,one_eighth_of_h+five_divisionW);

        path.moveTo(0,one_eighth_of_h-six_divisionW);
        path.lineTo(third_of_w-two_divisionW,one_eighth_of_h-six_divisionW);

        path.moveTo(width,one_eighth_of_h-six_divisionW);
        path.lineTo(two_third_of_w+two_divisionW,one_eighth_of_h-six_divisionW);
        canvas.drawPath(path,paintg);
        canvas.drawPath(path,paintf);
        // FILL_AND_STROKE fills the four 20 px dots; each sits on the free end of one connector
        // above.
        paintf.setStyle(Paint.Style.FILL_AND_STROKE);

        canvas.drawCircle(three_fourth_of_w,one_fourth_of_h-two_divisionW,20,paintf);
        canvas.drawCircle(one_fourth_of_w,one_eighth_of_h+five_divisionW,20,paintf);
        canvas.drawCircle(third_of_w-two_divisionW,one_eighth_of_h-six_divisionW,20,paintf);
        canvas.drawCircle(two_third_of_w+two_divisionW,one_eighth_of_h-six_divisionW,20,paintf);

    }

    int gridSpacing;

    /**
     * Draws a square grid using only the blurred paint; lines is set up so linesBlur can copy its
     * anti-aliasing and style.
     */
    private void drawBlurGrid(int w, int h, String gridColor, Canvas canvas) {

        // The pitch is w/35 in integer division, 30 for 1080 px; both loops add it on each pass,
        // so they only advance when w is at least 35.
        int spacing = w/35;

        Paint lines = new Paint(Paint.ANTI_ALIAS_FLAG);
        lines.setColor(Color.parseColor("#" + gridColor));
        lines.setStrokeWidth(4.0f);
        lines.setStyle(Paint.Style.STROKE);

        // A copy of lines at alpha 0x80 (50%), 3 px wide, with a 10 px NORMAL blur.
        Paint linesBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        linesBlur.set(lines);
        linesBlur.setColor(Color.parseColor("#80" + gridColor));
        linesBlur.setStrokeWidth(3.0f);

        linesBlur.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

        // For 1080 by 1920 this gives 36 vertical lines at x = 0 to 1050 and 64 horizontal ones at
        // y = 0 to 1890; the horizontal pitch also comes from the width, so cells stay square.
        for(int cx=0; cx <w; cx+=spacing) {
            canvas.drawLine(cx, 0, cx, h, linesBlur);
        }
        for(int cy=0; cy <h ; cy+=spacing) {
            canvas.drawLine(0, cy, w, cy, linesBlur);
        }
    }

    private void drawCornerGrid(int w, int h, String gridColor, Canvas canvas) {

        // Same pitch and loop bounds as drawBlurGrid, so it also needs w of at least 35, but it
        // draws sharp 3 px lines at about 15% alpha.
        int spacing = w/35;

        Paint linesLight = new Paint(Paint.ANTI_ALIAS_FLAG);
        linesLight.setColor(Color.parseColor("#26" + gridColor));
        linesLight.setStrokeWidth(3);
        linesLight.setStyle(Paint.Style.STROKE);
        linesLight.setStrokeJoin(Paint.Join.ROUND);
        linesLight.setStrokeCap(Paint.Cap.ROUND);
        linesLight.setPathEffect(new CornerPathEffect(3));
        linesLight.setAntiAlias(true);

        for(int cx=0; cx <w; cx+=spacing) {
            canvas.drawLine(cx, 0, cx, h, linesLight);
        }
        for(int cy=0; cy <h ; cy+=spacing) {
            canvas.drawLine(0, cy, w, cy, linesLight);
        }
    }

    /**
     * Tiles the canvas with triple nested squares, blacks out a fixed set of cells, then writes
     * rows of 0 and 1 digits over it, as the still pattern for mode 6.
     */
    private void drawPatternGrid(int w, int h, String gridColor, Canvas canvas) {

        Paint lines = new Paint(Paint.ANTI_ALIAS_FLAG);
        lines.setColor(Color.parseColor("#26" + gridColor));
        lines.setStrokeWidth(4.0f);
        lines.setStyle(Paint.Style.STROKE);

        Paint plainFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        plainFill.set(lines);
        plainFill.setColor(Color.parseColor("#26" + gridColor));
        plainFill.setStrokeWidth(10);
        plainFill.setStyle(Paint.Style.FILL_AND_STROKE);
        plainFill.setMaskFilter(new BlurMaskFilter(w / 2, BlurMaskFilter.Blur.NORMAL));

        // w/17 is 63 for 1080 px; cells, blocks and text rows are all laid out on this pitch.
        int spacing = w/17;

        RectF rectF = new RectF();

        // Cells keep a 10 px margin: cell k spans from 10 + k*spacing to (k + 1)*spacing, so for
        // pitch 63 the first is 10..63 and the second 73..126, with a 10 px gap between them.
        int startX = 10, startY = 10, endX = spacing, endY = spacing;

        // The outer loop steps down the height and the inner one across the width: for 1080 by
        // 1920 that is 31 rows of 18 cells.
        for(int sx = 0; sx < h; sx+= spacing) {
            for(int sy = 0; sy < w; sy+= spacing) {
                rectF.set(startX, startY, endX, endY);
                // Stroke width spacing/8, 7 px for pitch 63, used for all three squares of each
                // cell.
                lines.setStrokeWidth(spacing/8);
                canvas.drawRect(rectF, lines);
                // i = 0 draws the square inset by spacing/6 (10 px for 63) and i = 1 the one inset
                // by spacing/3 (21 px), inside the outer square drawn above.
                for(int i = 0; i < 2; i++) {
                    if(i == 0) {
                        rectF.set(startX + (spacing/6), startY + (spacing/6), endX - (spacing/6), endY - (spacing/6));
                        canvas.drawRect(rectF, lines);
                    } else if(i == 1) {
                        rectF.set(startX + (spacing/3), startY + (spacing/3), endX - (spacing/3), endY - (spacing/3));
                        canvas.drawRect(rectF, lines);
                    }
                }
                // Moves to the next column; endX is derived from the new startX, so each cell
                // stays spacing - 10 wide.
                startX += spacing;
                endX = startX - 10 + spacing;
            }
            // Starts the next row: y steps by one pitch, and x and endX return to the first
            // column.
            startY += spacing;
            startX = 10;
            endY = startY - 10 + spacing;
            endX = spacing;
        }

        // Multiples of the pitch from 1 to 30, each set to the factor written on its line; for
        // example fivep is spacing * 6 and twelvep is spacing * 26.
        int sp = spacing;
        int tp = spacing * 2;
        int qp = spacing * 3;
        int fp = spacing * 4;
        int fprp = spacing * 5;
        int fivep = spacing * 6;
        int fsp = spacing * 7;
        int ep = spacing * 8;
        int nxp = spacing * 9;
        int tnp = spacing * 10;
        int elp = spacing * 11;
        int twlp = spacing * 12;
        int trtp = spacing * 13;
        int fotp = spacing * 14;
        int fftp = spacing * 15;
        int sttp = spacing * 16;
        int snp = spacing * 17;
        int eigp = spacing * 18;
        int ntp = spacing * 19;
        int twnp = spacing * 20;
        int trnp = spacing * 21;
        int fortp = spacing * 22;
        int fofp = spacing * 23;
        int sixp = spacing * 24;
        int sevp = spacing * 25;

        int twelvep = spacing * 26;
        int thrtp = spacing * 27;
        int fourtp = spacing * 28;
        int fiftp = spacing * 29;
        int sixtp = spacing * 30;

        // The same 10 px margin as the cells, so a block from n pitches plus singlePad to a later
        // multiple of the pitch covers one or more whole cells exactly.
        int singlePad = 10;

        // black blocks filled over the grid cells
        lines.setStyle(Paint.Style.FILL_AND_STROKE);
        lines.setColor(Color.BLACK);

        // Each block blacks out cells: this one covers column 0 of row 0, and the next, from qp +
        // pad to fivep, covers columns 3 to 5. Blocks are opaque black FILL_AND_STROKE with the 7
        // px stroke, so their edges also cover the outlines of the cells they sit on.
        rectF.set(singlePad, singlePad, sp, sp);
        canvas.drawRect(rectF, lines);
        rectF.set(qp + singlePad, singlePad, fivep, sp);
        canvas.drawRect(rectF, lines);
        rectF.set(nxp + singlePad, singlePad, elp, sp);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, singlePad, sttp, sp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, sp + singlePad, ep, tp);
        canvas.drawRect(rectF, lines);
        rectF.set(elp + singlePad, sp + singlePad, twlp, tp);
        canvas.drawRect(rectF, lines);
        rectF.set(sttp + singlePad, sp + singlePad, snp, tp);
        canvas.drawRect(rectF, lines);
        rectF.set(tp + singlePad, tp + singlePad, fprp, qp);
        canvas.drawRect(rectF, lines);
        rectF.set(fivep + singlePad, tp + singlePad, fsp, qp);
        canvas.drawRect(rectF, lines);
        rectF.set(twlp + singlePad, tp + singlePad, fotp, qp);
        canvas.drawRect(rectF, lines);
        rectF.set(singlePad, qp + singlePad, sp, fp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, qp + singlePad, tnp, fp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, qp + singlePad, sttp, fp);
        canvas.drawRect(rectF, lines);
        rectF.set(tp + singlePad, fp + singlePad, fp, fprp);
        canvas.drawRect(rectF, lines);
        rectF.set(elp + singlePad, fp + singlePad, trtp, fprp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, fp + singlePad, sttp, fprp);
        canvas.drawRect(rectF, lines);
        rectF.set(fivep + singlePad, fprp + singlePad, ep, fivep);
        canvas.drawRect(rectF, lines);
        rectF.set(tnp + singlePad, fprp + singlePad, elp, fivep);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, fprp + singlePad, fotp, fivep);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, fivep + singlePad, qp, fsp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, fivep + singlePad, nxp, fsp);
        canvas.drawRect(rectF, lines);
        rectF.set(fftp + singlePad, fivep + singlePad, snp, fsp);
        canvas.drawRect(rectF, lines);
        rectF.set(fp + singlePad, fsp + singlePad, fivep, ep);
        canvas.drawRect(rectF, lines);
        rectF.set(tnp + singlePad, fsp + singlePad, trtp, ep);
        canvas.drawRect(rectF, lines);
        rectF.set(fftp + singlePad, fsp + singlePad, sttp, ep);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, ep + singlePad, tp, nxp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, ep + singlePad, nxp, nxp);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, ep + singlePad, fftp, nxp);
        canvas.drawRect(rectF, lines);
        rectF.set(tp + singlePad, nxp + singlePad, fp, tnp);
        canvas.drawRect(rectF, lines);
        rectF.set(nxp + singlePad, nxp + singlePad, elp, tnp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, nxp + singlePad, sttp, tnp);
        canvas.drawRect(rectF, lines);
        rectF.set(singlePad, tnp + singlePad, sp, elp);
        canvas.drawRect(rectF, lines);
        rectF.set(fivep + singlePad, tnp + singlePad, ep, elp);
        canvas.drawRect(rectF, lines);
        rectF.set(elp + singlePad, tnp + singlePad, twlp, elp);
        canvas.drawRect(rectF, lines);
        rectF.set(singlePad, elp + singlePad, sp, twlp);
        canvas.drawRect(rectF, lines);
        rectF.set(fprp + singlePad, elp + singlePad, fsp, twlp);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, elp + singlePad, fftp, twlp);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, twlp + singlePad, tp, trtp);
        canvas.drawRect(rectF, lines);
        rectF.set(fp + singlePad, twlp + singlePad, ep, trtp);
        canvas.drawRect(rectF, lines);
        rectF.set(tnp + singlePad, twlp + singlePad, twlp, trtp);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, trtp + singlePad, tp, fotp);
        canvas.drawRect(rectF, lines);
        rectF.set(qp + singlePad, trtp + singlePad, fprp, fotp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, trtp + singlePad, sttp, fotp);
        canvas.drawRect(rectF, lines);
        rectF.set(qp + singlePad, fotp + singlePad, fp, fftp);
        canvas.drawRect(rectF, lines);
        rectF.set(nxp + singlePad, fotp + singlePad, twlp, fftp);
        canvas.drawRect(rectF, lines);
        rectF.set(fftp + singlePad, fotp + singlePad, sttp, fftp);
        canvas.drawRect(rectF, lines);
        rectF.set(qp + singlePad, fftp + singlePad, fivep, sttp);
        canvas.drawRect(rectF, lines);
        rectF.set(nxp + singlePad, fftp + singlePad, elp, sttp);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, fftp + singlePad, sttp, sttp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, sttp + singlePad, ep, snp);
        canvas.drawRect(rectF, lines);
        rectF.set(elp + singlePad, sttp + singlePad, twlp, snp);
        canvas.drawRect(rectF, lines);
        rectF.set(sttp + singlePad, sttp + singlePad, snp, snp);
        canvas.drawRect(rectF, lines);
        rectF.set(tp + singlePad, snp + singlePad, fprp, eigp);
        canvas.drawRect(rectF, lines);
        rectF.set(fivep + singlePad, snp + singlePad, fsp, eigp);
        canvas.drawRect(rectF, lines);
        rectF.set(twlp + singlePad, snp + singlePad, fotp, eigp);
        canvas.drawRect(rectF, lines);
        rectF.set(singlePad, eigp + singlePad, sp, ntp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, eigp + singlePad, tnp, ntp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, eigp + singlePad, sttp, ntp);
        canvas.drawRect(rectF, lines);
        rectF.set(tp + singlePad, ntp + singlePad, fp, twnp);
        canvas.drawRect(rectF, lines);
        rectF.set(elp + singlePad, ntp + singlePad, trtp, twnp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, ntp + singlePad, sttp, twnp);
        canvas.drawRect(rectF, lines);
        rectF.set(fivep + singlePad, twnp + singlePad, ep, trnp);
        canvas.drawRect(rectF, lines);
        rectF.set(tnp + singlePad, twnp + singlePad, elp, trnp);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, twnp + singlePad, fotp, trnp);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, trnp + singlePad, qp, fortp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, trnp + singlePad, nxp, fortp);
        canvas.drawRect(rectF, lines);
        rectF.set(fftp + singlePad, trnp + singlePad, snp, fortp);
        canvas.drawRect(rectF, lines);
        rectF.set(fp + singlePad, fortp + singlePad, fivep, fofp);
        canvas.drawRect(rectF, lines);
        rectF.set(tnp + singlePad, fortp + singlePad, trtp, fofp);
        canvas.drawRect(rectF, lines);
        rectF.set(fftp + singlePad, fortp + singlePad, sttp, fofp);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, fofp + singlePad, tp, sixp);
        canvas.drawRect(rectF, lines);
        rectF.set(fsp + singlePad, fofp + singlePad, nxp, sixp);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, fofp + singlePad, fftp, sixp);
        canvas.drawRect(rectF, lines);
        rectF.set(tp + singlePad, sixp + singlePad, fp, sevp);
        canvas.drawRect(rectF, lines);
        rectF.set(nxp + singlePad, sixp + singlePad, elp, sevp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, sixp + singlePad, sttp, sevp);
        canvas.drawRect(rectF, lines);
        rectF.set(singlePad, sevp + singlePad, sp, twelvep);
        canvas.drawRect(rectF, lines);
        rectF.set(fivep + singlePad, sevp + singlePad, ep, twelvep);
        canvas.drawRect(rectF, lines);
        rectF.set(elp + singlePad, sevp + singlePad, twlp, twelvep);
        canvas.drawRect(rectF, lines);
        rectF.set(singlePad, twelvep + singlePad, sp, thrtp);
        canvas.drawRect(rectF, lines);
        rectF.set(fprp + singlePad, twelvep + singlePad, fsp, thrtp);
        canvas.drawRect(rectF, lines);
        rectF.set(trtp + singlePad, twelvep + singlePad, fftp, thrtp);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, thrtp + singlePad, tp, fourtp);
        canvas.drawRect(rectF, lines);
        rectF.set(fp + singlePad, thrtp + singlePad, ep, fourtp);
        canvas.drawRect(rectF, lines);
        rectF.set(tnp + singlePad, thrtp + singlePad, twlp, fourtp);
        canvas.drawRect(rectF, lines);
        rectF.set(sp + singlePad, fourtp + singlePad, tp, fiftp);
        canvas.drawRect(rectF, lines);
        rectF.set(qp + singlePad, fourtp + singlePad, fsp, fiftp);
        canvas.drawRect(rectF, lines);
        rectF.set(fotp + singlePad, fourtp + singlePad, sttp, fiftp);
        canvas.drawRect(rectF, lines);
        rectF.set(qp + singlePad, fiftp + singlePad, fp, sixtp);
        canvas.drawRect(rectF, lines);
        rectF.set(nxp + singlePad, fiftp + singlePad, twlp, sixtp);
        canvas.drawRect(rectF, lines);
        rectF.set(fftp + singlePad, fiftp + singlePad, sttp, sixtp);
        canvas.drawRect(rectF, lines);

        // Text at alpha 0x26, a sixteenth of the width tall (67 px for 1080), with linear text
        // turned on.
        Paint textP = new Paint(Paint.ANTI_ALIAS_FLAG);
        textP.setColor(Color.parseColor("#26" + gridColor));
        textP.setStrokeWidth(10);
        textP.setTextSize(w / 16);
        textP.setLinearText(true);
        // Letter spacing is in ems and exists from Lollipop on; 1 em adds a full text size between
        // digits, so on those releases each 30-digit row runs far past the right edge.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            textP.setLetterSpacing(1);

        // Rows sit on baselines at multiples of the pitch, some starting one to three pitches in;
        // the digit strings are fixed text.
        canvas.drawText("101010101010101010101010101010", 0, spacing, textP);
        canvas.drawText("010101010101010101010101010101", spacing * 2, spacing * 3, textP);
        canvas.drawText("1100110011001100110011001100", 0, spacing * 5, textP);
        canvas.drawText("0110011001100011000110001100", spacing * 3, spacing * 7, textP);
        canvas.drawText("11001100110011001100110011001100", spacing * 2, spacing * 14, textP);
        canvas.drawText("01010101010101010101010101010101", spacing, spacing * 16, textP);
        canvas.drawText("101011001110101100111010110011", 0, spacing * 18, textP);
        canvas.drawText("010101010101010101010101010101", 0, spacing * 23, textP);
        canvas.drawText("1100011000110001100110001100", spacing * 2, spacing * 25, textP);
        canvas.drawText("0001110001110001110001110001", spacing, spacing * 27, textP);
        canvas.drawText("101011001110101100111010110011", 0, spacing * 29, textP);
        canvas.drawText("101010101010101010101010101010", spacing, spacing * 9, textP);
        canvas.drawText("010101010101010101010101010101", 0, spacing * 11, textP);
        canvas.drawText("1100110011001100110011001100", spacing, spacing * 13, textP);
        canvas.drawText("010101010101010101010101010101", spacing, spacing * 19, textP);
        canvas.drawText("1100011000110001100110001100", 0, spacing * 21, textP);
    }

    /**
     * Size the animated modes were built for: builders set these and the setWallPaperN methods use
     * them for cache size and geometry, while the still patterns use getWidth and getHeight.
     */
    int width;
    int height;
    SharedPreferences prefs;
    /**
     * Flag value 1 is Paint.ANTI_ALIAS_FLAG; onDraw uses this paint to copy the still-pattern
     * bitmap to the screen.
     */
    Paint defaultPaint = new Paint(1);
    int offset = -4;
    int startOffset = 0;
    int mediumGap = -2;
    int largeGap = -6;
    int extraGap = -8;
    int cellWidth;
    int cellHeight;
    int circleX2;
    int circleY2;
    int ringRadius;
    int circleY0;
    /**
     * Starts at 1, so a view drawn before any setWallPaper call shows the drawDigitEight pattern
     * in the constructor's theme colour.
     */
    int mode = 1;
    Boolean flagM;
    Boolean circuitEnabled;
    Boolean flagO;
    Boolean blurEnabled;
    float fadeAlpha;
    Boolean animate;

    /**
     * Fixed seed, so particle placement follows the same sequence in every instance and on every
     * run.
     */
    private final Random random2 = new Random(1337L);
    /**
     * Half of the bubble drawable's larger intrinsic side, set in initBubbles; each particle is
     * drawn at scale times this.
     */
    private float bubbleRadius;
    private Path arcsPath;
    /**
     * Pixels per second for a particle whose scale and alpha are both 1; initBubbles sets it to
     * 150 times the display density.
     */
    private float fallSpeed;

    /**
     * Draws twelve soft nodes near the edges and ten faint wedges, each a thin triangle from a
     * node to a far point, as the still pattern for mode 7.
     */
    private void drawGlowNodes(int w, int h, String hex, Canvas cv) {
        // u is w/35; for 1080 by 1920, u2 = 60, halfU = 15, thirdW = 360, quarterH = 480 and
        // firstH = 240.
        int u = w / 35;
        int u4 = u * 4;
        int u2 = u * 2;
        int u6 = u * 6;
        int halfU = u / 2;
        int thirdW = w / 3;
        int halfH = h / 2;
        int quarterH = h / 4;
        int firstH = h / 8;
        int secondH = h / 7;
        int thirdH = h / 10;
        int fourthH = h / 12;
        int halfW = w / 2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#4D" + hex));
        paint.setStrokeWidth(2.0f);
        paint.setStyle(Paint.Style.STROKE);

        // Filled with a blur radius of halfU, the same as each node's radius, so the 35% alpha
        // nodes read as glowing dots.
        Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.set(paint);
        glowPaint.setColor(Color.parseColor("#59" + hex));
        glowPaint.setStrokeWidth(10);
        glowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        glowPaint.setMaskFilter(new BlurMaskFilter((float) halfU, BlurMaskFilter.Blur.NORMAL));

        // Twelve nodes: four along the top at y = u2, two on each side at a quarter and three
        // quarters of the height, and four along the bottom.
        cv.drawCircle((float) u2, (float) u2, (float) halfU, glowPaint);
        cv.drawCircle((float) thirdW, (float) u2, (float) halfU, glowPaint);
        cv.drawCircle((float) (w - thirdW), (float) u2, (float) halfU, glowPaint);
        cv.drawCircle((float) (w - u2), (float) u2, (float) halfU, glowPaint);
        cv.drawCircle((float) u2, (float) quarterH, (float) halfU, glowPaint);
        cv.drawCircle((float) (w - u2), (float) quarterH, (float) halfU, glowPaint);
        cv.drawCircle((float) u2, (float) (h - quarterH), (float) halfU, glowPaint);
        cv.drawCircle((float) thirdW, (float) (h - u2), (float) halfU, glowPaint);
        cv.drawCircle((float) (w - thirdW), (float) (h - u2), (float) halfU, glowPaint);
        cv.drawCircle((float) (w - u2), (float) (h - quarterH), (float) halfU, glowPaint);
        cv.drawCircle((float) u2, (float) (h - u2), (float) halfU, glowPaint);
        cv.drawCircle((float) (w - u2), (float) (h - u2), (float) halfU, glowPaint);

        // The wedges reuse the blurred fill paint at the lower alpha 0x26, about 15%.
        glowPaint.setColor(Color.parseColor("#26" + hex));
        Path glowPath = new Path();
        glowPath.reset();
        // Each wedge is a closed triangle, node to two nearby far points and back, so when filled
        // it tapers from u2 or u4 wide at the far end to a point at the node. This first one runs
        // from the top-left node toward just above the centre.
        glowPath.moveTo((float) u2, (float) u2);
        glowPath.lineTo((float) (halfW - u2), (float) (halfH - firstH));
        glowPath.lineTo((float) (halfW - u4), (float) (halfH - firstH));
        glowPath.lineTo((float) u2, (float) u2);
        cv.drawPath(glowPath, glowPaint);

        glowPath.reset();
        glowPath.moveTo((float) thirdW, (float) u2);
        // This wedge crosses the screen from the top node at a third of the width to the right
        // edge just below mid-height; the next mirrors it to the left edge.
        glowPath.lineTo((float) w, (float) (halfH + u2));
        glowPath.lineTo((float) w, (float) (halfH + u6));
        glowPath.lineTo((float) thirdW, (float) u2);
        cv.drawPath(glowPath, glowPaint);

        glowPath.reset();
        glowPath.moveTo((float) (w - thirdW), (float) u2);
        glowPath.lineTo(0.0f, (float) (halfH + u2));
        glowPath.lineTo(0.0f, (float) (halfH + u6));
        glowPath.lineTo((float) (w - thirdW), (float) u2);
        cv.drawPath(glowPath, glowPaint);

        glowPath.reset();
        glowPath.moveTo((float) (w - u2), (float) u2);
        glowPath.lineTo((float) (halfW + u2), (float) (halfH - firstH));
        glowPath.lineTo((float) (halfW + u4), (float) (halfH - firstH));
        glowPath.lineTo((float) (w - u2), (float) u2);
        cv.drawPath(glowPath, glowPaint);

        glowPath.reset();
        glowPath.moveTo((float) u2, (float) (h - quarterH));
        glowPath.lineTo((float) thirdW, (float) (halfH + thirdH));
        glowPath.lineTo((float) (thirdW - u2), (float) (halfH + thirdH - u4));
        glowPath.lineTo((float) u2, (float) (h - quarterH));
        cv.drawPath(glowPath, glowPaint);

        glowPath.reset();
        glowPath.moveTo((float) (w - u2), (float) (h - quarterH));
        glowPath.lineTo((float) (w - thirdW), (float) (halfH + thirdH));
        glowPath.lineTo((float) (w - thirdW + u2), (float) (halfH + thirdH - u4));
        glowPath.lineTo((float) (w - u2), (float) (h - quarterH));
        cv.drawPath(glowPath, glowPaint);

        glowPath.reset();
        glowPath.moveTo((float) thirdW, (float) (h - u2));
        glowPath.lineTo((float) w, (float) secondH);
        glowPath.lineTo((float) w, (float) (secondH + u4));
        glowPath.lineTo((float) thirdW, (float) (h - u2));
        cv.drawPath(glowPath, glowPaint);

        glowPath.reset();
        glowPath.moveTo((float) (w - thirdW), (float) (h - u2));
        glowPath.lineTo(0.0f, (float) secondH);
        glowPath.lineTo(0.0f, (float) (secondH + u4));
        glowPath.lineTo((float) (w - thirdW), (float) (h - u2));
        cv.drawPath(glowPath, glowPaint);

        glowPath.reset();
        glowPath.moveTo((float) u2, (float) (h - u2));
        glowPath.lineTo((float) w, (float) (halfH + fourthH));
        glowPath.lineTo((float) w, (float) (halfH + fourthH + u4));
        glowPath.lineTo((float) u2, (float) (h - u2));
        cv.drawPath(glowPath, glowPaint);

        glowPath.reset();
        glowPath.moveTo((float) (w - u2), (float) (h - u2));
        glowPath.lineTo(0.0f, (float) (halfH + fourthH));
        glowPath.lineTo(0.0f, (float) (halfH + fourthH + u4));
        glowPath.lineTo((float) (w - u2), (float) (h - u2));
        cv.drawPath(glowPath, glowPaint);
    }

    /**
     * Draws fans of blurred rays from the top-left and bottom-left corners to the right edge, plus
     * six dots and two outlines on the left side, as the still pattern for mode 8.
     */
    private void drawRadialGrid(int w, int h, String hex, Canvas cv) {
        int u = w / 35;
        int u2 = u * 2;
        int halfU = u / 2;
        int thirdW = w / 3;
        int eigthW = w / 8;
        int halfH = h / 2;
        int quarterH = h / 4;
        int secondH = h / 7;
        int eigthH = h / 8;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setColor(Color.parseColor("#4D" + hex));
        paint.setStrokeWidth(2.0f);
        paint.setStyle(Paint.Style.STROKE);

        // Blurred FILL_AND_STROKE at alpha 0x4D (30%), 10 px wide; a single line encloses no area,
        // so only its stroke shows.
        Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.set(paint);
        glowPaint.setColor(Color.parseColor("#4D" + hex));
        glowPaint.setStrokeWidth(10);
        glowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        glowPaint.setMaskFilter(new BlurMaskFilter((float) halfU, BlurMaskFilter.Blur.NORMAL));

        // Rays fanning out from the top-left and bottom-left corners
        Path glowPath = new Path();
        // Eight rays from (0, 0) to the right edge at y = i * h/7; for 1920 px they end at 0, 274,
        // and so on up to 1918.
        for (int i = 0; i < 8; i++) {
            glowPath.reset();
            glowPath.moveTo(0.0f, 0.0f);
            glowPath.lineTo((float) w, (float) (i * secondH));
            cv.drawPath(glowPath, glowPaint);
        }
        // Eight rays from the bottom-left corner, counting down from i2 = 8, so for 1920 px the
        // first ends at y = 2192, below the canvas, and the last at 274.
        for (int i2 = 8; i2 > 0; i2--) {
            glowPath.reset();
            glowPath.moveTo(0.0f, (float) h);
            glowPath.lineTo((float) w, (float) (i2 * secondH));
            cv.drawPath(glowPath, glowPaint);
        }

        glowPaint.setColor(Color.parseColor("#4D" + hex));
        // The dots use the blurred paint with radius halfU: two at a quarter and three quarters of
        // the height, two closer to the middle, and two on the centre line.
        cv.drawCircle((float) u2, (float) quarterH, (float) halfU, glowPaint);
        cv.drawCircle((float) u2, (float) (h - quarterH), (float) halfU, glowPaint);
        cv.drawCircle((float) u2, (float) (quarterH + eigthH), (float) halfU, glowPaint);
        cv.drawCircle((float) u2, (float) ((h - quarterH) - eigthH), (float) halfU, glowPaint);
        cv.drawCircle((float) thirdW, (float) halfH, (float) halfU, glowPaint);
        cv.drawCircle((float) (thirdW - eigthW), (float) halfH, (float) halfU, glowPaint);

        // Two outlines in the plain 2 px paint: a closed triangle from the two outer dots to
        // (thirdW, halfH), and an open chevron through the inner dots to (thirdW - eigthW, halfH).
        glowPath.reset();
        glowPath.moveTo((float) u2, (float) quarterH);
        glowPath.lineTo((float) u2, (float) (h - quarterH));
        glowPath.lineTo((float) thirdW, (float) halfH);
        glowPath.lineTo((float) u2, (float) quarterH);
        cv.drawPath(glowPath, paint);

        glowPath.reset();
        glowPath.moveTo((float) u2, (float) (quarterH + eigthH));
        glowPath.lineTo((float) (thirdW - eigthW), (float) halfH);
        glowPath.lineTo((float) u2, (float) ((h - quarterH) - eigthH));
        cv.drawPath(glowPath, paint);
    }

    /**
     * Draws nine dashed vertical lines from the top edge, the same lines again as wide blurred
     * glows, and thirteen branch figures, as the still pattern for mode 9.
     */
    private void drawDashedLines(int w, int h, String hex, Canvas cv) {
        int u = w / 35;
        int u3 = u * 3;
        int u2 = u * 2;
        int halfU = u / 2;
        int halfW = w / 2;
        int thirdW = w / 3;
        int quarterW = w / 4;
        int fifthW = w / 5;
        int seventhW = w / 7;
        int tenthW = w / 10;
        int halfH = h / 2;
        int thirdH = h / 3;
        int quarterH = h / 4;
        int fifthH = h / 5;
        int seventhH = h / 7;
        int tenthH = h / 10;

        // baseLen is half the shorter side minus 1.5 u, so it fits the canvas in either
        // orientation; for 1080 by 1920 it is 540 - 30 - 15 = 495, making eight 61, quarter 123,
        // fifth 99, seventh 70 and tenth 49.
        int baseLen = h < w ? (halfH - u) - halfU : (halfW - u) - halfU;
        int quarter = baseLen / 4;
        int fifth = baseLen / 5;
        int seventh = baseLen / 7;
        int eight = baseLen / 8;
        int tenth = baseLen / 10;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#33" + hex));
        paint.setStyle(Paint.Style.STROKE);
        // 3 px on and 5 px off, starting 10 px into the pattern, at a stroke width of halfU (15
        // for 1080 px).
        paint.setPathEffect(new DashPathEffect(new float[]{3.0f, 5.0f}, 10.0f));
        paint.setStrokeWidth((float) halfU);
        cv.drawLine((float) tenthW, 0.0f, (float) tenthW, (float) halfH, paint);
        cv.drawLine((float) fifthW, 0.0f, (float) fifthW, (float) (h - seventhH), paint);
        cv.drawLine((float) (thirdW - u), 0.0f, (float) (thirdW - u), (float) seventhH, paint);
        cv.drawLine((float) (thirdW + u3), 0.0f, (float) (thirdW + u3), (float) quarterH, paint);
        cv.drawLine((float) (halfW + u), 0.0f, (float) (halfW + u), (float) thirdH, paint);
        cv.drawLine((float) ((w - thirdW) - u), 0.0f, (float) ((w - thirdW) - u), (float) (halfH + u3), paint);
        cv.drawLine((float) (w - quarterW), 0.0f, (float) (w - quarterW), (float) (h - quarterH), paint);
        cv.drawLine((float) (w - seventhW), 0.0f, (float) (w - seventhW), (float) (halfH - u3), paint);
        cv.drawLine((float) (w - u3 / 2), 0.0f, (float) ((w - u) - halfU), (float) fifthH, paint);

        paint.set(paint);
        // The glow pass reuses this paint: the dash is removed, the stroke widened to 30 px and a
        // 15 px OUTER blur added, so only a halo outside each line is painted.
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor("#33" + hex));
        paint.setStrokeWidth(30.0f);
        paint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.OUTER));
        cv.drawLine((float) tenthW, 0.0f, (float) tenthW, (float) halfH, paint);
        cv.drawLine((float) fifthW, 0.0f, (float) fifthW, (float) (h - seventhH), paint);
        cv.drawLine((float) (thirdW - u), 0.0f, (float) (thirdW - u), (float) seventhH, paint);
        cv.drawLine((float) (thirdW + u3), 0.0f, (float) (thirdW + u3), (float) quarterH, paint);
        cv.drawLine((float) (halfW + u), 0.0f, (float) (halfW + u), (float) thirdH, paint);
        cv.drawLine((float) ((w - thirdW) - u), 0.0f, (float) ((w - thirdW) - u), (float) (halfH + u3), paint);
        cv.drawLine((float) (w - quarterW), 0.0f, (float) (w - quarterW), (float) (h - quarterH), paint);
        cv.drawLine((float) (w - seventhW), 0.0f, (float) (w - seventhW), (float) (halfH - u3), paint);
        cv.drawLine((float) ((w - u) - halfU), 0.0f, (float) ((w - u) - halfU), (float) fifthH, paint);
        // drawBranch draws to the bitmapCanvas field, not to cv; from onDraw they are the same
        // canvas because onDraw assigns bitmapCanvas before calling drawPattern. Each call passes
        // a point, a size taken from baseLen and u for the stroke width.
        drawBranch(w - u3, halfH, eight, u);
        drawBranch(w - seventhW - u, h - thirdH, eight, u);
        drawBranch(w - quarterW - u, quarterH, eight, u);
        drawBranch(u3, halfH + u2, eight, u);
        drawBranch(fifthW, halfH - u, eight, u);
        drawBranch(fifthW, halfH + tenthH - halfU, eight, u);
        drawBranch(thirdW, halfH + fifthH, quarter, u);
        drawBranch((w / 2) + u2, halfH + seventhH, seventh, u);
        drawBranch(w / 2, halfH, quarter, u);
        drawBranch(w / 2, tenthH, tenth, u);
        drawBranch(quarterW, fifthH, fifth, u);
        drawBranch(w - fifthW, tenthH, fifth, u);
        drawBranch((w / 2) - u2, thirdH, eight, u);
    }
    /**
     * Maps the still modes 1 to 15 to their drawing methods; any other value draws nothing. Mode
     * 14 needs only the width, and mode 15 does not touch cv.
     */
    private void drawPattern(int mode, int w, int h, String hex, Canvas cv) {
        if (mode == 1) {
            drawDigitEight(w, h, hex, cv);
        } else if (mode == 2) {
            drawCircuitLines(w, h, hex, cv);
        } else if (mode == 3) {
            drawPanelOutline(w, h, hex, cv);
        } else if (mode == 4) {
            drawBlurGrid(w, h, hex, cv);
        } else if (mode == 5) {
            drawCornerGrid(w, h, hex, cv);
        } else if (mode == 6) {
            drawPatternGrid(w, h, hex, cv);
        } else if (mode == 7) {
            drawGlowNodes(w, h, hex, cv);
        } else if (mode == 8) {
            drawRadialGrid(w, h, hex, cv);
        } else if (mode == 9) {
            drawDashedLines(w, h, hex, cv);
        } else if (mode == 10) {
            drawDigitRain(w, h, hex, cv);
        } else if (mode == 11) {
            drawGridPattern(w, h, hex, cv);
        } else if (mode == 12) {
            drawFrameOrnament(w, h, hex, cv);
        } else if (mode == 13) {
            drawConcentricArcs(w, h, hex, cv);
        } else if (mode == 14) {
            drawTickGrid(w, hex, cv);
        } else if (mode == 15) {
            buildRectPath(w, h);
        }
    }
    /**
     * Moves every particle up by its speed times the elapsed time and recycles any that have left
     * the top.
     */
    private void updateParticles(float elapsed) {
        // elapsed is in milliseconds, so v is seconds: a 16 ms tick with speed 300 moves a
        // particle 4.8 px.
        float v = elapsed / 1000.0f;
        int width = getWidth();
        int height = getHeight();
        for (Particle p : particles) {
            // Subtracting from y moves particles toward the top of the screen.
            p.y -= p.speed * v;
            // A particle is recycled only once its whole drawn radius, scale * bubbleRadius, is
            // above y = 0, so it slides off the screen instead of vanishing when its centre
            // crosses.
            if (p.y + (p.scale * bubbleRadius) < 0.0f) {
                resetParticle(p, width, height);
            }
        }
    }

    /**
     * Builds a linear 1 to 0 animator on the named property and repeats it forever in the default
     * RESTART mode, so the value jumps back to 1 after each cycle. ObjectAnimator finds the setter
     * by reflection: "phase_19_1" becomes setPhase_19_1. When flag is false the animator is built
     * and dropped without starting.
     */
    private void animateFloatLoop(String property, int duration, boolean flag) {
        ObjectAnimator val = ObjectAnimator.ofFloat(this, property, 1.0f, 0.0f).setDuration(duration);
        val.setInterpolator(new LinearInterpolator());
        val.setRepeatCount(-1);
        if (flag) {
            val.start();
        }
    }

    /**
     * Like animateFloatLoop, but 400 ms long and in repeat mode 2, ValueAnimator.REVERSE, so the
     * value runs 1 to 0 and back. setStartDelay takes the truncated fraction, 0 ms for 0.055f and
     * 1 ms for 1.0f, so the stagger between copies comes from setCurrentFraction.
     */
    private void animateFloatDelayed(String property, float fraction, boolean flag) {
        ObjectAnimator val = ObjectAnimator.ofFloat(this, property, 1.0f, 0.0f).setDuration(400);
        val.setStartDelay((long) fraction);
        if (Build.VERSION.SDK_INT >= 22) {
            // setCurrentFraction exists from API 22; there each copy starts that far into its
            // cycle, and below it every copy starts at the beginning.
            val.setCurrentFraction(fraction);
        }
        val.setInterpolator(new LinearInterpolator());
        val.setRepeatMode(2);
        val.setRepeatCount(-1);
        if (flag) {
            val.start();
        }
    }

    /**
     * 10 to 0 over 10 seconds, repeat mode 1 (RESTART), forever, with the fraction offsetting each
     * copy on API 22+. The mode 26 setters multiply the value by a path length, so each dash
     * pattern moves ten lengths per cycle.
     */
    private void animateFloatSlow(String property, float fraction, boolean flag) {
        ObjectAnimator val = ObjectAnimator.ofFloat(this, property, 10.0f, 0.0f).setDuration(10000);
        if (Build.VERSION.SDK_INT >= 22) {
            val.setCurrentFraction(fraction);
        }
        val.setInterpolator(new LinearInterpolator());
        val.setRepeatMode(1);
        val.setRepeatCount(-1);
        if (flag) {
            val.start();
        }
    }

    private void drawGlowDot(Canvas canvas, Paint paint, int x, int y, int r, int stroke) {
        int pad = r + 2;
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawCircle((float) x, (float) y, (float) r, paint);
        paint.setColor(Color.parseColor("#26" + colorHex));
        paint.setStrokeWidth((float) (pad * 8));
        paint.setMaskFilter(new BlurMaskFilter(30.0f, BlurMaskFilter.Blur.NORMAL));
        canvas.drawLine((float) (x - pad), (float) y, (float) (x + pad), (float) y, paint);
        canvas.drawLine((float) x, (float) (y - pad), (float) x, (float) (y + pad), paint);
        paint.setStrokeWidth((float) (stroke / 3));
    }
    /**
     * Adds one ray from (cx, cy) out to radius r at the given angle in degrees;
     * 0.017453292519943295 is pi/180, and the end offsets are truncated to whole pixels.
     */
    private void drawRadialRay(int cx, float cy, int r, int angle) {
        double theta = angle * 0.017453292519943295d;
        double radius = r;
        Double.isNaN(radius);
        double dx = Math.cos(theta) * radius;
        double radius2 = r;
        Double.isNaN(radius2);
        double dy = Math.sin(theta) * radius2;
        // addLineToPath(cx, dx, path, cx, cy, cy + dy) moves to (cx, cy) and draws to (cx + dx, cy
        // + dy).
        addLineToPath(cx, (int) dx, arcsPath, cx, cy, (int) dy + cy);
    }

    /**
     * Thin blurred stroke at alpha 0x26 whose width is strokeWidth/5 in integer maths, 6 px for
     * strokeWidth 30, with round joins and caps.
     */
    private void setupGlowPaint(int strokeWidth, Paint paint) {
        paint.setStrokeWidth((float) (strokeWidth / 5));
        paint.setColor(Color.parseColor("#26" + colorHex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        paint.setMaskFilter(new BlurMaskFilter(1.0f, BlurMaskFilter.Blur.NORMAL));
    }

    /**
     * Builds a dash of w on and h off whose phase is s * strokeWidth, or phase if that is larger.
     * Callers pass a path length as strokeWidth, the animated value as s and 0 as phase, so the
     * dash shifts by s path lengths: for a length of 2000 and s = 0.5 the phase is 1000. Negative
     * products are clamped up to the phase argument.
     */
    private static PathEffect createDashEffect(float w, float h, float strokeWidth, float s, float phase) {
        return new DashPathEffect(new float[]{w, h}, Math.max(s * strokeWidth, phase));
    }

    /**
     * Moves to (cx2, cy) and draws to (cx + r, cy2); r is an x offset added to cx, so callers pass
     * the centre as cx and the absolute start x as cx2.
     */
    private void addLineToPath(int cx, int r, Path path, int cx2, float cy, float cy2) {
        path.moveTo((float) cx2, cy);
        path.lineTo((float) (cx + r), cy2);
    }

    /**
     * Draws a figure built by CreatedViewHelper at (cx, cy) with size r, twice: first with the
     * paint's default opaque black at a width of u/10 (3 px for u 30), then again at alpha 0x40
     * (25%) in the theme colour. It always draws into the bitmapCanvas field, so that canvas must
     * exist before the call.
     */
    private void drawBranch(float cx, float cy, int r, int u) {
        CreatedViewHelper tree = new CreatedViewHelper();
        tree.build(cx, cy, r, 6);
        Paint main = new Paint(1);
        Path mainPath = new Path();
        main.setStyle(Paint.Style.STROKE);
        float strokeWidth = u / 10;
        main.setStrokeWidth(strokeWidth);
        float corner = 0;
        main.setPathEffect(new CornerPathEffect(corner));
        bitmapCanvas.drawPath(tree.toPath(), main);

        main.setColor(Color.parseColor("#40" + colorHex));
        main.setStrokeWidth(strokeWidth);
        main.setStyle(Paint.Style.STROKE);
        main.setPathEffect(new CornerPathEffect(corner));
        bitmapCanvas.drawPath(tree.toPath(), main);

        bitmapCanvas.drawPath(mainPath, main);
    }
    /**
     * Places a particle below the bottom edge at a random x. scale is in [0.45, 1), and y is
     * height plus the particle's radius plus up to a quarter of the height, so new particles come
     * in at staggered times. alpha is half the scale plus up to 0.5, and speed is alpha *
     * fallSpeed * scale, so small faint particles are also slow: scale 1, alpha 1 and fallSpeed
     * 300 give 300 px per second. bubbleRadius and fallSpeed are read at the moment of the call.
     */
    private void resetParticle(Particle p, int width, int height) {
        p.scale = (random2.nextFloat() * 0.55f) + 0.45f;
        p.x = random2.nextFloat() * width;
        p.y = height;
        p.y += p.scale * bubbleRadius;
        p.y += (random2.nextFloat() * height) / 4;
        p.alpha = (p.scale * 0.5f) + (random2.nextFloat() * 0.5f);
        p.speed = p.alpha * fallSpeed * p.scale;
    }

    /**
     * Per-particle state. The outer class reads and writes these private fields directly, which
     * Java allows between a nested class and its enclosing class.
     */
    public static class Particle {
        private float x;
        private float y;
        private float scale;
        private float alpha;
        private float speed;
    }

    /**
     * The length that the dash setters use as gap and as the unit of phase; each builder sets it
     * from a measured path or a fixed distance for its own mode.
     */
    float pathLength;

    /**
     * Mode 16 builder: many branching traces radiating from the centre go into arcsPath, linePaint
     * is styled for the static copy and glowPaint for the moving glow, and a 50-second "phase1"
     * animator starts when start is true.
     */
    private void createPhase1Pattern(int w1,int h1,boolean start){
        // Reads the theme colour again from the preferences file named after the package,
        // replacing the colour that setWallPaper stored in colorHex.
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher",Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);
        width = w1;
        height=h1;
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
         linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcsPath = new Path();
        // s is width/35 (30 for 1080 px); every branch point is a multiple of it away from the
        // centre (w, h), so the branches reach up to about 38 s from the centre.
        int s=w1/35;
        int s2=s*2;
        int s3=s*3;
        int s4=s*4;
        int s5=s*5;
        int s6=s*6;
        int s7=s*7;
        int s8=s*8;
        int s9=s*9;
        int s10=s*10;
        int w=width/2;
        int h=height/2;

        linePaint.setStrokeWidth(3.0f);
        // linePaint, at alpha 0x26 with 30 px rounded corners, is drawn once into the cache by
        // setWallPaper16.
        linePaint.setColor(Color.parseColor("#26"+colorHex));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(new CornerPathEffect(30.0f));

        // The glow stroke is s/2 wide with round caps, so each 1 px dash that setPhase1 produces
        // shows as a round blob rather than a speck.
        glowPaint.setStrokeWidth(s/2);
        glowPaint.setColor(Color.parseColor("#80"+colorHex));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL));

        // Each statement group starts again at the centre with moveTo, so every branch is its own
        // contour starting at (w, h).
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,h-s10*2);arcsPath.lineTo(w+s4,h-s10*2-s4);arcsPath.lineTo(w+s4,h-s10*2-s9);arcsPath.lineTo(w+s7,h-s10*3-s2);arcsPath.lineTo(w+s7,h-s10*3-s8);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,h-s10*2);arcsPath.lineTo(w-s4,h-s10*2-s4);arcsPath.lineTo(w-s4,h-s10*2-s9);arcsPath.lineTo(w-s7,h-s10*3-s2);arcsPath.lineTo(w-s7,h-s10*3-s8);

        arcsPath.moveTo(w,h);arcsPath.lineTo(w+s7,h);arcsPath.lineTo(w+s10+s2,h+s4);arcsPath.lineTo(w+s10+s8,h+s4);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w+s7,h);arcsPath.lineTo(w+s10+s2,h-s4);arcsPath.lineTo(w+s10+s8,h-s4);

        arcsPath.moveTo(w,h);arcsPath.lineTo(w-s8,h-s8);arcsPath.lineTo(w-s10-s2,h-s8);arcsPath.lineTo(w-s10-s4,h-s10);arcsPath.lineTo(w-s10-s8,h-s10);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w-s8,h-s8);arcsPath.lineTo(w-s8,h-s10-s4);arcsPath.lineTo(w-s10-s2,h-s10-s8);
        arcsPath.lineTo(w-s10-s2,h-s10*2-s2);arcsPath.lineTo(w-s10-s4,h-s10*2-s4);arcsPath.lineTo(w-s10-s6,h-s10*2-s4);arcsPath.lineTo(w-s10-s8,h-s10*2-s6);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w-s8,h-s8);arcsPath.lineTo(w-s8,h-s10-s4);arcsPath.lineTo(w-s10-s2,h-s10-s8);arcsPath.lineTo(w-s10-s4,h-s10-s6);arcsPath.lineTo(w-s10-s6,h-s10-s6);arcsPath.lineTo(w-s10-s8,h-s10-s8);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,h-s8);arcsPath.lineTo(w-s4,h-s10-s2);
        arcsPath.lineTo(w-s4,h-s10-s6);arcsPath.lineTo(w-s8,h-s10*2);arcsPath.lineTo(w-s8,h-s10*2-s5);arcsPath.lineTo(w-s10-s3,h-s10*3);arcsPath.lineTo(w-s10-s4,h-s10*3-s4);

        // length of the branches drawn so far; the rest is added afterwards
        pathLength=new PathMeasure(arcsPath, false).getLength();

        arcsPath.moveTo(w,h);arcsPath.lineTo(w,h-s8);arcsPath.lineTo(w-s4,h-s10-s2);arcsPath.lineTo(w-s4,h-s10-s6);arcsPath.lineTo(w-s8,h-s10*2);arcsPath.lineTo(w-s8,h-s10*2-s5);arcsPath.lineTo(w-s10-s3,h-s10*3);arcsPath.lineTo(w-s10-s8,h-s10*3-s);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,h-s8);arcsPath.lineTo(w+s4,h-s10-s2);arcsPath.lineTo(w+s4,h-s10-s6);arcsPath.lineTo(w+s8,h-s10*2);arcsPath.lineTo(w+s8,h-s10*2-s5);arcsPath.lineTo(w+s10+s3,h-s10*3);arcsPath.lineTo(w+s10+s4,h-s10*3-s4);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,h-s8);arcsPath.lineTo(w+s4,h-s10-s2);arcsPath.lineTo(w+s4,h-s10-s6);arcsPath.lineTo(w+s8,h-s10*2);arcsPath.lineTo(w+s8,h-s10*2-s5);arcsPath.lineTo(w+s10+s3,h-s10*3);arcsPath.lineTo(w+s10+s8,h-s10*3-s);

        arcsPath.moveTo(w,h);arcsPath.lineTo(w,h+s8);arcsPath.lineTo(w-s4,h+s10+s2);arcsPath.lineTo(w-s4,h+s10+s6);arcsPath.lineTo(w-s8,h+s10*2);arcsPath.lineTo(w-s8,h+s10*2+s5);arcsPath.lineTo(w-s10-s3,h+s10*3);arcsPath.lineTo(w-s10-s4,h+s10*3+s4);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,h+s8);arcsPath.lineTo(w-s4,h+s10+s2);arcsPath.lineTo(w-s4,h+s10+s6);arcsPath.lineTo(w-s8,h+s10*2);arcsPath.lineTo(w-s8,h+s10*2+s5);arcsPath.lineTo(w-s10-s3,h+s10*3);arcsPath.lineTo(w-s10-s8,h+s10*3+s);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,h+s8);arcsPath.lineTo(w+s4,h+s10+s2);arcsPath.lineTo(w+s4,h+s10+s6);arcsPath.lineTo(w+s8,h+s10*2);arcsPath.lineTo(w+s8,h+s10*2+s5);arcsPath.lineTo(w+s10+s3,h+s10*3);arcsPath.lineTo(w+s10+s4,h+s10*3+s4);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,h+s8);arcsPath.lineTo(w+s4,h+s10+s2);arcsPath.lineTo(w+s4,h+s10+s6);arcsPath.lineTo(w+s8,h+s10*2);arcsPath.lineTo(w+s8,h+s10*2+s5);arcsPath.lineTo(w+s10+s3,h+s10*3);arcsPath.lineTo(w+s10+s8,h+s10*3+s);

        arcsPath.moveTo(w,h);arcsPath.lineTo(w+s8,h-s8);arcsPath.lineTo(w+s10+s2,h-s8);arcsPath.lineTo(w+s10+s4,h-s10);arcsPath.lineTo(w+s10+s8,h-s10);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w+s8,h-s8);arcsPath.lineTo(w+s8,h-s10-s4);arcsPath.lineTo(w+s10+s2,h-s10-s8);
        arcsPath.lineTo(w+s10+s2,h-s10*2-s2);arcsPath.lineTo(w+s10+s4,h-s10*2-s4);arcsPath.lineTo(w+s10+s6,h-s10*2-s4);arcsPath.lineTo(w+s10+s8,h-s10*2-s6);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w+s8,h-s8);arcsPath.lineTo(w+s8,h-s10-s4);arcsPath.lineTo(w+s10+s2,h-s10-s8);arcsPath.lineTo(w+s10+s4,h-s10-s6);arcsPath.lineTo(w+s10+s6,h-s10-s6);arcsPath.lineTo(w+s10+s8,h-s10-s8);

        arcsPath.moveTo(w,h);arcsPath.lineTo(w-s8,h+s8);arcsPath.lineTo(w-s10-s2,h+s8);arcsPath.lineTo(w-s10-s4,h+s10);arcsPath.lineTo(w-s10-s8,h+s10);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w-s8,h+s8);arcsPath.lineTo(w-s8,h+s10+s4);arcsPath.lineTo(w-s10-s2,h+s10+s8);
        arcsPath.lineTo(w-s10-s2,h+s10*2+s2);arcsPath.lineTo(w-s10-s4,h+s10*2+s4);arcsPath.lineTo(w-s10-s6,h+s10*2+s4);arcsPath.lineTo(w-s10-s8,h+s10*2+s6);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w-s8,h+s8);arcsPath.lineTo(w-s8,h+s10+s4);arcsPath.lineTo(w-s10-s2,h+s10+s8);arcsPath.lineTo(w-s10-s4,h+s10+s6);arcsPath.lineTo(w-s10-s6,h+s10+s6);arcsPath.lineTo(w-s10-s8,h+s10+s8);

        arcsPath.moveTo(w,h);arcsPath.lineTo(w+s8,h+s8);arcsPath.lineTo(w+s10+s2,h+s8);arcsPath.lineTo(w+s10+s4,h+s10);arcsPath.lineTo(w+s10+s8,h+s10);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w+s8,h+s8);arcsPath.lineTo(w+s8,h+s10+s4);arcsPath.lineTo(w+s10+s2,h+s10+s8);
        arcsPath.lineTo(w+s10+s2,h+s10*2+s2);arcsPath.lineTo(w+s10+s4,h+s10*2+s4);arcsPath.lineTo(w+s10+s6,h+s10*2+s4);arcsPath.lineTo(w+s10+s8,h+s10*2+s6);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w+s8,h+s8);arcsPath.lineTo(w+s8,h+s10+s4);arcsPath.lineTo(w+s10+s2,h+s10+s8);arcsPath.lineTo(w+s10+s4,h+s10+s6);arcsPath.lineTo(w+s10+s6,h+s10+s6);arcsPath.lineTo(w+s10+s8,h+s10+s8);

        arcsPath.moveTo(w,h);arcsPath.lineTo(w-s7,h);arcsPath.lineTo(w-s10-s2,h+s4);arcsPath.lineTo(w-s10-s8,h+s4);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w-s7,h);arcsPath.lineTo(w-s10-s2,h-s4);arcsPath.lineTo(w-s10-s8,h-s4);

        arcsPath.moveTo(w,h);arcsPath.lineTo(w,h+s10*2);arcsPath.lineTo(w+s4,h+s10*2+s4);arcsPath.lineTo(w+s4,h+s10*2+s9);arcsPath.lineTo(w+s7,h+s10*3+s2);arcsPath.lineTo(w+s7,h+s10*3+s8);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,h+s10*2);arcsPath.lineTo(w-s4,h+s10*2+s4);arcsPath.lineTo(w-s4,h+s10*2+s9);arcsPath.lineTo(w-s7,h+s10*3+s2);arcsPath.lineTo(w-s7,h+s10*3+s8);

        // 10 to 0 over 50 s, then back again (REVERSE), forever; setPhase1 turns the value into a
        // dash phase of value * pathLength, so the glow slides ten measured lengths each way.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase1", 10, 0);
        animator.setDuration(50000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);

        if(start){
            animator.start();
        }

    }
    /**
     * Mode 17 builder: a horizontal bar and a circle at the centre in circlePath, a fan of rays to
     * the top and bottom edges in arcsPath, and a 4-second "phase2" animator.
     */
    private void createPhase2Pattern(int w1,int h1,boolean start){
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher",Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);
        width = w1;
        height=h1;
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcsPath = new Path();
        circlePath=new Path();
        int s=w1/35;
        int s5=s*5;
        int w=width/2;
        int h=height/2;

        linePaint.setStrokeWidth(3.0f);
        linePaint.setColor(Color.parseColor("#26"+colorHex));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(new CornerPathEffect(0));

        // s/2 + 1 keeps the glow at least 1 px wide even when s is 0.
        glowPaint.setStrokeWidth(s/2+1);
        glowPaint.setColor(Color.parseColor("#80"+colorHex));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL));

        // FILL with an OUTER blur: the centre circle is drawn as a 30 px glow outside its edge,
        // with nothing painted inside it.
        fillPaint.setStrokeWidth(s*3/4);
        fillPaint.setColor(Color.parseColor("#80"+colorHex));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setMaskFilter(new BlurMaskFilter(30.0f, BlurMaskFilter.Blur.OUTER));

        // A bar 10 s long through the centre, then a circle of radius w1/8 (135 for 1080 px).
        circlePath.moveTo(w-s5,h);circlePath.lineTo(w+s5,h);
        circlePath.addCircle(w,h,w1/8,Path.Direction.CW);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,0);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,height);
        // rays fanning out from the centre line to the top and bottom edges
        for(int i=1;i<35;i++){
            // Ray i starts i*s/5 from the centre line and ends i*s*(4 + i) along the edge: for s
            // 30, ray 1 goes from 6 to 150 px right of centre, ray 2 from 12 to 360, and ray 34
            // ends 38760 px away, so later rays leave the canvas at a shallow angle.
            arcsPath.moveTo(w+s*i/5,h);arcsPath.lineTo(w+s*i*(4+i),0);
            arcsPath.moveTo(w-s*i/5,h);arcsPath.lineTo(w-s*i*(4+i),0);
            arcsPath.moveTo(w+s*i/5,h);arcsPath.lineTo(w+s*i*(4+i),height);
            arcsPath.moveTo(w-s*i/5,h);arcsPath.lineTo(w-s*i*(4+i),height);
        }

        // Measured over the whole fan, including the parts of the rays off the canvas.
        pathLength=new PathMeasure(arcsPath, false).getLength();

        // 1 to 0 over 4 s, RESTART, forever.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase2", 1, 0);
        animator.setDuration(4000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        if(start){
            animator.start();
        }

    }

    /**
     * Bounds used while adding arcs; the mode 24 builder also sets it to an oval slightly larger
     * than the view for the dark ring.
     */
    RectF arcRect;
    RectF arcRect2;
    /**
     * Path lengths measured by the builders for modes 20 and 26, used by the setters that animate
     * their second and third paths.
     */
    float extraHeight;
    float extraHeight2;

    /**
     * Paints that only some builders create; any setter or setWallPaperN method that uses one
     * needs a builder that created it to have run.
     */
    private Paint fadePaint, borderPaint, accentPaint;

    /**
     * Mode 18 builder: the same eleven traces as drawDigitEight go into arcsPath for a moving
     * glow, while setWallPaper18 draws their static copy; a 50-second REVERSE "phase1" animator
     * starts when animate is true.
     */
    private void buildPhase1(int w, int h, boolean animate) {
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", 0);
        colorHex = LauncherUtils.getThemeColor(prefs);

        width = w;
        height = h;

        //initialize
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both paints are replaced again below, so only the later settings apply.
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcsPath = new Path();

        //x
        int unit = width / 35;
        // unit is width/35 and the x and y values are the same fractions of the size that
        // drawDigitEight uses, so the glow lines up with the cached traces.
        int unit2 = unit * 2;
        int unit3 = unit * 3;
        int unit4 = unit * 4;
        int unit5 = unit * 5;
        int unit6 = unit * 6;
        int unit7 = unit * 7;
        int unit10 = unit * 10;
        int x1 = width / 2;
        int x2 = width / 3;
        int x3 = width / 5;
        int x4 = width / 6;
        int x5 = width / 8;
        int x6 = width * 4 / 5;
        int x7 = width * 5 / 6;
        int x8 = width * 7 / 8;

        //y
        int y1 = height / 2;
        int y2 = height * 2 / 3;
        int y3 = height / 3;
        int y4 = height / 4;
        int y5 = height / 5;
        int y6 = height / 6;
        int y7 = height / 8;
        int y8 = height / 11;
        int y9 = height / 13;
        int y10 = height * 3 / 4;
        int y11 = height * 4 / 5;
        int y12 = height * 7 / 8;
        int y13 = height * 10 / 11;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        linePaint.setColor(Color.parseColor("#26" + colorHex));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);

        // Opaque theme colour with a 5 px OUTER blur, so only the halo around each moving dash is
        // painted, not the dash itself.
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setColor(Color.parseColor("#" + colorHex));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(5);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.OUTER));

        // Same coordinates as the first trace of drawDigitEight, with x4 in place of gapWidth6, y9
        // in place of gapHeight13, and so on.
        arcsPath = new Path();
        arcsPath.moveTo(x4, 0);
        arcsPath.lineTo(x4, y9);
        arcsPath.lineTo(x4 + unit3, y9);
        arcsPath.lineTo(x4 + unit3, y6);
        arcsPath.lineTo(x4 + unit5, y6);
        arcsPath.lineTo(x4 + unit5, y4 + unit2);
        arcsPath.lineTo(x4 + unit2, y4 + unit2);
        arcsPath.lineTo(x4 + unit2, y4 + unit7);
        arcsPath.lineTo(x4 - unit, y4 + unit7);
        arcsPath.lineTo(x4 - unit, y1 - unit4);
        arcsPath.lineTo(x4 + unit, y1 - unit4);
        arcsPath.lineTo(x4 + unit, y2 - unit4);

        arcsPath.moveTo(x1, 0);
        arcsPath.lineTo(x1, y8);
        arcsPath.lineTo(x1 + unit5, y8);
        arcsPath.lineTo(x1 + unit5, y4);
        arcsPath.lineTo(x1 + unit2, y4);
        arcsPath.lineTo(x1 + unit2, y4 + unit7);
        arcsPath.lineTo(x1, y4 + unit7);
        arcsPath.lineTo(x1, y1 - unit4);
        arcsPath.lineTo(x1, y1 + unit);

        arcsPath.moveTo(width - unit3, 0);
        arcsPath.lineTo(width - unit3, y8);
        arcsPath.lineTo(width - unit, y8);
        arcsPath.lineTo(width - unit, y4 - unit4);
        arcsPath.lineTo(width - unit4, y4 - unit4);
        arcsPath.lineTo(width - unit4, y4);
        arcsPath.lineTo(width - unit7, y4);
        arcsPath.lineTo(width - unit7, y4 + unit6);
        arcsPath.lineTo(width - unit5, y4 + unit6);
        arcsPath.lineTo(width - unit5, y4 + unit10);
        arcsPath.lineTo(width - unit3, y4 + unit10);
        arcsPath.lineTo(width - unit3, y2);

        arcsPath.moveTo(x7, height);
        arcsPath.lineTo(x7, height - unit3);
        arcsPath.lineTo(x7 - unit4, height - unit3);
        arcsPath.lineTo(x7 - unit4, y11);
        arcsPath.lineTo(x7 - unit2, y11);
        arcsPath.lineTo(x7 - unit2, height * 4 / 6);
        arcsPath.lineTo(x7, y2);
        arcsPath.lineTo(x7, y1);

        arcsPath.moveTo(x1 - unit3, height);
        arcsPath.lineTo(x1 - unit3, y13);
        arcsPath.lineTo(x1 - unit, y13);
        arcsPath.lineTo(x1 - unit, y10 + unit4);
        arcsPath.lineTo(x1 - unit4, y10 + unit4);
        arcsPath.lineTo(x1 - unit4, y10);
        arcsPath.lineTo(x1 - unit7, y10);
        arcsPath.lineTo(x1 - unit7, y10 - unit6);
        arcsPath.lineTo(x1 - unit5, y10 - unit6);
        arcsPath.lineTo(x1 - unit5, y10 - unit10);
        arcsPath.lineTo(x1 - unit3, y10 - unit10);
        arcsPath.lineTo(x1 - unit3, y3);

        //length of the main lines, measured before the extra parts are added
        PathMeasure pm = new PathMeasure(arcsPath, false);
        pathLength = pm.getLength();

        //extra parts
        arcsPath.moveTo(0, y5);
        arcsPath.lineTo(x3, y5);
        arcsPath.moveTo(width, y12);
        arcsPath.lineTo(x6, y12);
        arcsPath.moveTo(x5, height);
        arcsPath.lineTo(x5, y1 + unit);
        arcsPath.moveTo(width, y3 - unit2);
        arcsPath.lineTo(x8, y3 - unit2);
        arcsPath.moveTo(0, y12);
        arcsPath.lineTo(x2, y12);
        arcsPath.moveTo(x6, 0);
        arcsPath.lineTo(x6, y7);

        //animations
        ObjectAnimator moveAnimation = ObjectAnimator.ofFloat(this, "phase1", 10f, 0f);
        // Same timing as mode 16; setPhase1 also adds 30 px corner rounding before dashing.
        moveAnimation.setDuration(50000);
        moveAnimation.setInterpolator(new LinearInterpolator());
        moveAnimation.setRepeatMode(ValueAnimator.REVERSE);
        moveAnimation.setRepeatCount(ValueAnimator.INFINITE);
        if(animate) moveAnimation.start();

    }

    /**
     * Draws six parallel 45-degree lines that start beyond the right edge. For 1080x1920: unit is
     * 270, unit2 is 27, x1 is 1620, y2 is 2400 and offset is 864. The first line runs from (2484,
     * -624) to (324, 1536), and each later line starts unit higher and ends unit further left.
     */
    private void buildPhase19(int w, int h, boolean animate) {
        // Mode 19 builder: each of six parallel lines gets its own path, its own blurred paint and
        // its own animator, so the lines sweep at different speeds; the colour is re-read from
        // preferences first.
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", 0);
        colorHex = LauncherUtils.getThemeColor(prefs);

        width = w;
        height = h;

        //initialize
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        arcsPath = new Path();

        circlePath = new Path();

        arcPath = new Path();
        fifthPath = new Path();
        fifthPath2 = new Path();
        arcPath2 = new Path();

        // setWallPaper19 uses this generator for its dust dots and for the glow-dot positions.
        random = new Random();

        //x
        int unit = width / 4;
        int unit2 = width / 40;
        int x1 = width + width / 2;

        //y
        int y1 = height;
        int y2 = y1 + height / 4;

        //z
        int offset = unit2 * 32;

        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor("#26" + colorHex));
        linePaint.setStyle(Paint.Style.STROKE);
        PathEffect cornerPathEffect = new CornerPathEffect(30);
        linePaint.setPathEffect(cornerPathEffect);

        // Widths unit2/2, /4, /3, /3 and /4, each increased by half again in configureBlurPaint:
        // for unit2 27 that is 19, 9, 13, 13 and 9 px.
        configureBlurPaint(glowPaint, unit2 / 2, colorHex);
        configureBlurPaint(fillPaint, unit2 / 4, colorHex);
        configureBlurPaint(fadePaint, unit2 / 3, colorHex);
        configureBlurPaint(borderPaint, unit2 / 3, colorHex);
        configureBlurPaint(circlePaint, unit2 / 4, colorHex);

        //1111
        arcsPath.moveTo(x1 + offset, y2 - (unit * 8 + offset));
        arcsPath.lineTo(x1 - unit * 8 + offset, y2 - offset);

        //2222
        circlePath.moveTo(x1 + offset, y2 - (unit * 9 + offset));
        circlePath.lineTo(x1 - unit * 9 + offset, y2 - offset);

        //3333
        arcPath.moveTo(x1 + offset, y2 - (unit * 10 + offset));
        arcPath.lineTo(x1 - unit * 10 + offset, y2 - offset);

        //4444
        fifthPath.moveTo(x1 + offset, y2 - (unit * 11 + offset));
        fifthPath.lineTo(x1 - unit * 11 + offset, y2 - offset);

        //5555
        fifthPath2.moveTo(x1 + offset, y2 - (unit * 12 + offset));
        fifthPath2.lineTo(x1 - unit * 12 + offset, y2 - offset);

        //666666
        arcPath2.moveTo(x1 + offset, y2 - (unit * 13 + offset));
        arcPath2.lineTo(x1 - unit * 13 + offset, y2 - offset);

        // Uses the fixed distance y2 (2400 for a 1920 px height) rather than a measured length, so
        // every line gets 6 px dashes with 800 px gaps.
        pathLength = y2;

        //animations
        animateFloatLoop("phase_19_1", 12000, animate);
        // Durations 12, 8, 20, 10, 5 and 23 s. phase_19_1 drives glowPaint, 19_2 linePaint, 19_3
        // fillPaint, 19_4 fadePaint, 19_5 borderPaint and 19_6 circlePaint; setWallPaper19 decides
        // which path each paint strokes.
        animateFloatLoop("phase_19_2", 8000, animate);
        animateFloatLoop("phase_19_3", 20000, animate);
        animateFloatLoop("phase_19_4", 10000, animate);
        animateFloatLoop("phase_19_5", 5000, animate);
        animateFloatLoop("phase_19_6", 23000, animate);
    }

    /**
     * Mode 20 builder: twelve spokes around the centre split over six paths so each pair can pulse
     * on its own; three measured lengths feed the dash setters.
     */
    private void buildPhase20(int w, int h, boolean animate) {
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", 0);
        colorHex = LauncherUtils.getThemeColor(prefs);

        width = w;
        height = h;

        //x
        int unit = width / 35;
        int unit2 = unit * 2;

        int x1 = width / 2;

        //y
        int y1 = height / 2;

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcsPath = new Path();
        circlePath = new Path();
        arcPath = new Path();
        fifthPath = new Path();
        fifthPath2 = new Path();
        arcPath2 = new Path();

        // configureStrokePaint expects the '#', so alpha and hex are joined here. The glow is 2.5
        // units wide (75 px for unit 30) at alpha 0x59 with a 30 px OUTER blur, and the other six
        // paints are 2 units wide at alpha 0x4D.
        configureStrokePaint(glowPaint, unit * 5 / 2, "#59" + colorHex);
        glowPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.OUTER));
        configureStrokePaint(linePaint, unit2, "#4D" + colorHex);
        configureStrokePaint(fillPaint, unit2, "#4D" + colorHex);
        configureStrokePaint(fadePaint, unit2, "#4D" + colorHex);
        configureStrokePaint(borderPaint, unit2, "#4D" + colorHex);
        configureStrokePaint(circlePaint, unit2, "#4D" + colorHex);
        configureStrokePaint(accentPaint, unit2, "#4D" + colorHex);

        // For a 1080 px width, unit 30: radiusInner is 540 - 45 = 495 and radiusInner2 is 165, so
        // each spoke runs 330 px in from the outer circle toward the centre.
        int radiusInner = x1 - unit * 3 / 2;
        int radiusInner2 = radiusInner / 3;

        int cx = x1;
        int cy = y1;

        float startAngle = 0;
        float angle = startAngle;

        float x = 0;
        float y = 0;
        float x2 = 0;
        float y2 = 0;

        // angle is (i - 1) * 30 while an iteration runs, so i = 1 is 0 degrees (pointing right), i
        // = 4 is 90 (pointing down, since y grows downward) and i = 7 is 180.
        for(int i=1;i<=12;i++) {
            x = (float) (cx + radiusInner * Math.cos(Math.toRadians(angle)));
            y = (float) (cy + radiusInner * Math.sin(Math.toRadians(angle)));

            x2 = (float) (cx + radiusInner2 * Math.cos(Math.toRadians(angle)));
            y2 = (float) (cy + radiusInner2 * Math.sin(Math.toRadians(angle)));

            // Spokes at 0 and 180 degrees, the horizontal pair.
            if(i==1 || i==7) {
                arcsPath.moveTo(x, y);
                arcsPath.lineTo(x2, y2);
            }
            // Spokes at 30 and 210 degrees, one diagonal through the centre gap.
            if(i==2 || i==8) {
                circlePath.moveTo(x, y);
                circlePath.lineTo(x2, y2);
            }
            // 240 and 300 degrees, the two upper diagonals, with the outer end raised by
            // radiusInner/4.
            if(i==9 || i==11) {
                arcPath.moveTo(x, y - radiusInner / 4);
                arcPath.lineTo(x2, y2);
            }
            // 90 and 270 degrees share fifthPath; their outer ends are pushed out by another
            // radiusInner/2, down for 90 and up for 270.
            if(i==4) {
                fifthPath.moveTo(x, y + radiusInner / 2);
                fifthPath.lineTo(x2, y2);
            }
            if(i==10)  {
                fifthPath.moveTo(x, y - radiusInner / 2);
                fifthPath.lineTo(x2, y2);
            }
            // 60 and 120 degrees, the lower diagonals, with the outer end lowered by
            // radiusInner/4.
            if(i==5 || i==3)  {
                fifthPath2.moveTo(x, y + radiusInner / 4);
                fifthPath2.lineTo(x2, y2);
            }
            // 150 and 330 degrees, the other diagonal through the centre gap.
            if(i==6 || i==12)  {
                arcPath2.moveTo(x, y);
                arcPath2.lineTo(x2, y2);
            }
            angle += 30;
        }

        // pathLength is the horizontal pair's length, extraHeight the upper diagonals' and
        // extraHeight2 the vertical pair's.
        PathMeasure pm = new PathMeasure(arcsPath, false);
        pathLength = pm.getLength();
        PathMeasure pm2 = new PathMeasure(arcPath, false);
        extraHeight = pm2.getLength();
        PathMeasure pm3 = new PathMeasure(fifthPath, false);
        extraHeight2 = pm3.getLength();

        // Six 400 ms REVERSE animators started at different fractions. 20_1 sets linePaint, 20_2
        // fillPaint, 20_3 fadePaint, 20_4 borderPaint, 20_5 circlePaint and 20_6 accentPaint.
        animateFloatDelayed("phase_20_1", 0.055f, animate);
        animateFloatDelayed("phase_20_2", 0.2f, animate);
        animateFloatDelayed("phase_20_3", 0.4f, animate);
        animateFloatDelayed("phase_20_4", 0.506f, animate);
        animateFloatDelayed("phase_20_5", 0.8f, animate);
        animateFloatDelayed("phase_20_6", 1.0f, animate);
    }

    /**
     * Extra paths filled by several builders; each setWallPaperN draws the ones its own builder
     * filled.
     */
    private Path fifthPath, fifthPath2, arcPath2;
    /**
     * Mode 21 builder: two interleaved sets of semicircles form a spiral about the centre, top
     * halves in arcsPath and bottom halves in circlePath, with two "phase_21" animators.
     */
    private void buildPhase21(int w, int h, boolean animate) {
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", 0);
        colorHex = LauncherUtils.getThemeColor(prefs);

        width = w;
        height = h;
        int x1 = width / 2;

        //y
        int y1 = height / 2;

        // The dash unit here is half the height rather than a measured length.
        pathLength = y1;
        arcRect = new RectF();

        // These four paints are created without ANTI_ALIAS_FLAG.
        linePaint = new Paint();
        glowPaint = new Paint();
        fillPaint = new Paint();
        fadePaint = new Paint();

        arcsPath = new Path();
        circlePath = new Path();
        arcPath = new Path();
        fifthPath = new Path();

        linePaint.setStrokeWidth(4);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#4d" + colorHex));
        linePaint.setMaskFilter(new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL));

        glowPaint.setStrokeWidth(width / 80);
        glowPaint.setColor(Color.parseColor("#4d" + colorHex));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.INNER));

        fillPaint.setStrokeWidth(width / 80);
        fillPaint.setColor(Color.parseColor("#66" + colorHex));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));

        fadePaint.setStrokeWidth(width/160);
        fadePaint.setColor(Color.parseColor("#80" + colorHex));
        fadePaint.setStyle(Paint.Style.STROKE);
        fadePaint.setDither(true);
        fadePaint.setStrokeJoin(Paint.Join.ROUND);
        fadePaint.setStrokeCap(Paint.Cap.ROUND);
        fadePaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

        int startAngle = 180;
        int sweepAngle = 180;

        // curve is width/80, 13 for 1080 px; arcRadius starts at curve and grows by 2 curve after
        // each half.
        int curve = width / 80;
        int arcRadius = curve;
        // For curve 13: i = 0 adds a top half of radius 13 centred 13 px right of x1 and a bottom
        // half of radius 26 centred on x1; i = 1 adds a top half of radius 52 centred 26 px right
        // and a bottom half of radius 78, and so on for 22 pairs. Each sweep is 180.5 degrees,
        // half a degree past a semicircle.
        for(int i=0;i<=21;i++) {
            if(i==0) {
                int x2 = x1 + curve;
                arcRect.set(x2 - arcRadius, y1 - arcRadius, x2 + arcRadius, y1 + arcRadius);
                // Starting at 180 with a positive sweep runs clockwise through 270, which is the
                // top on screen.
                arcsPath.addArc(arcRect, startAngle, sweepAngle + 0.5f);

                arcRadius += curve;
                arcRect.set(x1 - arcRadius, y1 - arcRadius, x1 + arcRadius, y1 + arcRadius);
                // The start, sweepAngle - startAngle, is 0, so these halves run through 90, the
                // bottom on screen.
                circlePath.addArc(arcRect,  sweepAngle - startAngle, sweepAngle + 0.5f);
            }
            else {
                int x3 = x1 + curve * 2;
                arcRect.set(x3 - arcRadius, y1 - arcRadius, x3 + arcRadius, y1 + arcRadius);
                arcsPath.addArc(arcRect, startAngle, sweepAngle + 0.5f);

                arcRadius += curve*2;
                arcRect.set(x1 - arcRadius, y1 - arcRadius, x1 + arcRadius, y1 + arcRadius);
                circlePath.addArc(arcRect, sweepAngle - startAngle, sweepAngle + 0.5f);
            }
            arcRadius += curve * 2;
        }
        // On API 22+ setCurrentFraction(2.5f) places a repeating animator half-way through its
        // third run, which in REVERSE mode runs forward, so the value starts at 5.
        ObjectAnimator moveAnimation = ObjectAnimator.ofFloat(this, "phase_21", 10f, 0f);
        moveAnimation.setDuration(50000);
        moveAnimation.setInterpolator(new LinearInterpolator());
        moveAnimation.setRepeatMode(ValueAnimator.REVERSE);
        moveAnimation.setRepeatCount(ValueAnimator.INFINITE);
        if(Build.VERSION.SDK_INT>=22)
            moveAnimation.setCurrentFraction(2.5f);
        if(animate) moveAnimation.start();

        // A second animator on the same property, started 500 ms later; both call setPhase_21, so
        // whichever updates last in a frame sets the dash.
        ObjectAnimator moveAnimation2 = ObjectAnimator.ofFloat(this, "phase_21", 10f, 0f);
        moveAnimation2.setDuration(50000);
        moveAnimation2.setInterpolator(new LinearInterpolator());
        moveAnimation2.setRepeatMode(ValueAnimator.REVERSE);
        moveAnimation2.setRepeatCount(ValueAnimator.INFINITE);
        moveAnimation2.setStartDelay(500);
        if(Build.VERSION.SDK_INT>=22)
            moveAnimation2.setCurrentFraction(2.5f);
        if(animate) moveAnimation2.start();
    }

    /**
     * Only mode 22 builds and draws these.
     */
    private Path edgePath;
    private Path circlesPath;
    private Paint backgroundPaint;

    /**
     * Mode 22 builder: a glowing line near the bottom and five soft circles for the cache, plus
     * six paths of vertical lines at random spots whose dashes move with one 200-second "phase_22"
     * animator.
     */
    private void initLayers(int width, int height, boolean isAnimated) {

        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);

        this.width = width;
        this.height = height;

        // The dash unit here is the view height.
        pathLength = height;

        glowPaint = new Paint();
        linePaint = new Paint();
        fillPaint = new Paint();
        fadePaint = new Paint();
        borderPaint = new Paint();
        circlePaint = new Paint();
        accentPaint = new Paint();
        backgroundPaint = new Paint();

        arcPath2 = new Path();
        arcsPath = new Path();
        circlePath = new Path();
        arcPath = new Path();
        fifthPath = new Path();
        fifthPath2 = new Path();
        edgePath = new Path();
        circlesPath = new Path();

        int centerX = width / 2;
        int centerY = height / 2;

        int left = width / 10;
        int left2 = width / 4;
        int right2 = width - left2;

        int left3 = width / 3;
        int right3 = width - left3;

        int bottom2 = height / 11;

        int top = height / 8;
        int top2 = height / 4;
        int bottom3 = height / 3;

        // A 100 px SOLID blur around a 20 px stroke at alpha 0x80, used for the line near the
        // bottom edge.
        glowPaint.setStrokeWidth(20f);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(Color.parseColor("#80" + colorHex));
        glowPaint.setMaskFilter(new BlurMaskFilter(100, BlurMaskFilter.Blur.SOLID));

        linePaint.setStrokeWidth(width / 280);
        linePaint.setColor(Color.parseColor("#66" + colorHex));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.SOLID));

        fillPaint.setStrokeWidth(width / 60);
        fillPaint.setColor(Color.parseColor("#99" + colorHex));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));

        fadePaint.setStrokeWidth(width / 30);
        fadePaint.setColor(Color.parseColor("#4d" + colorHex));
        fadePaint.setStyle(Paint.Style.STROKE);
        fadePaint.setDither(true);
        fadePaint.setStrokeJoin(Paint.Join.ROUND);
        fadePaint.setStrokeCap(Paint.Cap.ROUND);
        fadePaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));

        borderPaint.setStrokeWidth(width / 260);
        borderPaint.setColor(Color.parseColor("#40" + colorHex));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setDither(true);
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.SOLID));

        circlePaint.setStrokeWidth(width / 80);
        circlePaint.setColor(Color.parseColor("#26" + colorHex));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setDither(true);
        circlePaint.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        circlePaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.SOLID));

        accentPaint.setStrokeWidth(width / 140);
        accentPaint.setColor(Color.parseColor("#" + colorHex));
        accentPaint.setStyle(Paint.Style.STROKE);
        accentPaint.setDither(true);
        accentPaint.setStrokeJoin(Paint.Join.ROUND);
        accentPaint.setStrokeCap(Paint.Cap.ROUND);

        // FILL with an INNER blur gives the cached circles a soft edge that fades inward.
        backgroundPaint.setColor(Color.parseColor("#26" + colorHex));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.INNER));

        // A horizontal line a thirtieth of the height above the bottom.
        edgePath.moveTo(0, height - height / 30);
        edgePath.lineTo(width, height - height / 30);

        // circles
        circlesPath.addCircle(centerX, centerY, left, Path.Direction.CW);
        // Circles at fixed fractions of the size: one of radius width/10 at the centre, two of
        // width/20 and two of width/15.
        circlesPath.addCircle(left2, bottom3, width / 20, Path.Direction.CW);
        circlesPath.addCircle(right2, bottom2, width / 20, Path.Direction.CW);
        circlesPath.addCircle(right3, height - top, width / 15, Path.Direction.CW);
        circlesPath.addCircle(left3, height - top2, width / 15, Path.Direction.CW);

        //paths
        for (int i = 0; i < 11; i++) {
            // Each line starts at a point from LauncherHelper.randomInt and runs straight up or
            // down to the y that randomInt(top2) returns, top2 being a quarter of the height; the
            // six loops give 11, 20, 8, 10, 10 and 20 lines.
            int x = LauncherHelper.randomInt(width);
            int y = LauncherHelper.randomInt(height);

            arcsPath.moveTo(x, y);
            y = LauncherHelper.randomInt(top2);
            arcsPath.lineTo(x, y);
        }

        for (int i = 0; i < 20; i++) {
            int x = LauncherHelper.randomInt(width);
            int y = LauncherHelper.randomInt(height);
            fifthPath.moveTo(x, y);
            y = LauncherHelper.randomInt(top2);
            fifthPath.lineTo(x, y);
        }

        for (int i = 0; i < 8; i++) {
            int x = LauncherHelper.randomInt(width);
            int y = LauncherHelper.randomInt(height);
            fifthPath2.moveTo(x, y);
            y = LauncherHelper.randomInt(top2);
            fifthPath2.lineTo(x, y);
        }

        for (int i = 0; i < 10; i++) {
            int x = LauncherHelper.randomInt(width);
            int y = LauncherHelper.randomInt(height);
            circlePath.moveTo(x, y);
            y = LauncherHelper.randomInt(top2);
            circlePath.lineTo(x, y);
        }

        for (int i = 0; i < 10; i++) {
            int x = LauncherHelper.randomInt(width);
            int y = LauncherHelper.randomInt(height);
            arcPath2.moveTo(x, y);
            y = LauncherHelper.randomInt(top2);
            arcPath2.lineTo(x, y);
        }

        for (int i = 0; i < 20; i++) {
            int x = LauncherHelper.randomInt(width);
            int y = LauncherHelper.randomInt(height);
            arcPath.moveTo(x, y);
            y = LauncherHelper.randomInt(top2);
            arcPath.lineTo(x, y);
        }

        // 10 to 0 over 200 s, RESTART, forever. setPhase_22 gives linePaint, borderPaint and
        // circlePaint 400 px dashes and fillPaint, fadePaint and accentPaint 1 px dots.
        ObjectAnimator mPhaseAnimator1 = ObjectAnimator.ofFloat(this, "phase_22", new float[]{10.0F, 0});
        mPhaseAnimator1.setDuration(200000L);
        mPhaseAnimator1.setInterpolator(new LinearInterpolator());
        mPhaseAnimator1.setRepeatCount(ObjectAnimator.INFINITE);
        if (isAnimated) {
            mPhaseAnimator1.start();
        }
    }

    /**
     * Mode 23 builder: nested semicircles about a point at two thirds of the height, top halves
     * shifted right in arcsPath and bottom halves centred in circlePath, with two "phase_23"
     * animators.
     */
    private void initArcs(int width, int height, boolean isAnimated) {

        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);

        this.width = width;
        this.height = height;
        // For 1080 by 1920, center3 is 540 and center is 1280; pathLength takes that 1280.
        int center3 = width / 2;
        int center = height * 2 / 3;

        pathLength = center;

        arcRect = new RectF();
        glowPaint = new Paint();
        linePaint = new Paint();
        fillPaint = new Paint();
        fadePaint = new Paint();

        arcsPath = new Path();
        circlePath = new Path();
        arcPath = new Path();
        fifthPath = new Path();

        glowPaint.setStrokeWidth(4f);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(Color.parseColor("#80" + colorHex));
        glowPaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.OUTER));

        linePaint.setStrokeWidth(width / 80);
        linePaint.setColor(Color.parseColor("#66" + colorHex));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));

        fillPaint.setStrokeWidth(width / 80);
        fillPaint.setColor(Color.parseColor("#80" + colorHex));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setMaskFilter(new BlurMaskFilter(4, BlurMaskFilter.Blur.NORMAL));

        fadePaint.setStrokeWidth(width / 160);
        fadePaint.setColor(Color.parseColor("#80" + colorHex));
        fadePaint.setStyle(Paint.Style.STROKE);
        fadePaint.setDither(true);
        fadePaint.setStrokeJoin(Paint.Join.ROUND);
        fadePaint.setStrokeCap(Paint.Cap.ROUND);
        fadePaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

        int size = width / 10;
        int startX = size;
        for (int i = 0; i <= 1; i++) {

            int radius = i == 0 ? center3 + size : center3 + size * 2;
            arcRect.set(radius - startX, center - startX, radius + startX, center + startX);
            arcsPath.addArc(arcRect, 180, 180);

            if (i == 0) {
                radius = startX + size;
                arcRect.set(center3 - radius, center - radius, center3 + radius, center + radius);
                circlePath.addArc(arcRect, 0, 180);
                startX = startX + size;

            } else {
                startX = startX + size * 2;
            }
            startX = startX + size * 2;
        }

        int size2 = width / 6;
        int startX2 = size2;
        for (int i = 0; i <= 1; i++) {

            int radius = i == 0 ? center3 + size2 : center3 + size2 * 2;
            arcRect.set(radius - startX2, center - startX2, radius + startX2, center + startX2);
            arcsPath.addArc(arcRect, 180, 180);

            if (i == 0) {
                radius = startX2 + size2;
                arcRect.set(center3 - radius, center - radius, center3 + radius, center + radius);
                circlePath.addArc(arcRect, 0, 180);
                startX2 = startX2 + size2;
            } else {
                startX2 = startX2 + size2 * 2;
            }
            startX2 = startX2 + size2 * 2;
        }

        int size3 = width / 4;
        int startX3 = size3;
        for (int i = 0; i <= 1; i++) {

            int radius = i == 0 ? center3 + size3 : center3 + size3 * 2;
            arcRect.set(radius - startX3, center - startX3, radius + startX3, center + startX3);
            arcsPath.addArc(arcRect, 180, 180);

            if (i == 0) {
                radius = startX3 + size3;
                arcRect.set(center3 - radius, center - radius, center3 + radius, center + radius);
                circlePath.addArc(arcRect, 0, 180);
                startX3 = startX3 + size3;
            } else {
                startX3 = startX3 + size3 * 2;
            }
            startX3 = startX3 + size3 * 2;
        }

        int size4 = width / 3;
        int startX4 = size4;
        for (int i = 0; i <= 1; i++) {

            int radius;

            if (i != 0) {
                radius = center3 + size4 * 2;
                arcRect.set(radius - startX4, center - startX4, radius + startX4, center + startX4);
                arcsPath.addArc(arcRect, 180, 180);
            }
            if (i == 0) {
                radius = startX4 + size4;
                arcRect.set(center3 - radius, center - radius, center3 + radius, center + radius);
                circlePath.addArc(arcRect, 0, 180);
                startX4 = startX4 + size4;
            } else {
                startX4 = startX4 + size4 * 2;
            }
            startX4 = startX4 + size4 * 2;
        }

        int size5 = size4 + size;
        int startX5 = size5;
        for (int i = 0; i <= 1; i++) {

            int radius;

            if (i != 0) {
                radius = center3 + size5 * 2;
                arcRect.set(radius - startX5, center - startX5, radius + startX5, center + startX5);
                arcsPath.addArc(arcRect, 180, 180);
            }
            if (i == 0) {
                radius = startX5 + size5;
                arcRect.set(center3 - radius, center - radius, center3 + radius, center + radius);
                arcsPath.addArc(arcRect, 0, 180);
                startX5 = startX5 + size5;
            } else {
                startX5 = startX5 + size5 * 2;
            }
            startX5 = startX5 + size5 * 2;
        }

        ObjectAnimator mPhaseAnimator = ObjectAnimator.ofFloat(this, "phase_23", new float[]{10.0F, 0});
        mPhaseAnimator.setDuration(50000L);
        mPhaseAnimator.setInterpolator(new LinearInterpolator());
        mPhaseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mPhaseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mPhaseAnimator.setCurrentFraction(2.5f);
        }
        if (isAnimated) {
            mPhaseAnimator.start();
        }

        ObjectAnimator mPhaseAnimator2 = ObjectAnimator.ofFloat(this, "phase_23", new float[]{10.0F, 0});
        mPhaseAnimator2.setDuration(50000L);
        mPhaseAnimator2.setInterpolator(new LinearInterpolator());
        mPhaseAnimator2.setRepeatMode(ValueAnimator.REVERSE);
        mPhaseAnimator2.setRepeatCount(ObjectAnimator.INFINITE);
        mPhaseAnimator2.setStartDelay(500);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mPhaseAnimator2.setCurrentFraction(2.5f);
        }
        if (isAnimated) {
            mPhaseAnimator2.start();
        }
    }

    public void setPhase1(float phase) {
        PathEffect effect = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        glowPaint.setPathEffect(finalPathEffect);
    }

    public void setPhase2(float phase) {
        PathEffect effect = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(0);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        glowPaint.setPathEffect(finalPathEffect);
    }

    public void setPhase_19_1(float phase) {
        PathEffect effect = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        glowPaint.setPathEffect(finalPathEffect);
    }

    public void setPhase_19_2(float phase) {
        PathEffect effect = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        linePaint.setPathEffect(finalPathEffect);
    }

    public void setPhase_19_3(float phase) {
        PathEffect effect = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        fillPaint.setPathEffect(finalPathEffect);
    }

    public void setPhase_19_4(float phase) {
        PathEffect effect = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        fadePaint.setPathEffect(finalPathEffect);
    }

    public void setPhase_19_5(float phase) {
        PathEffect effect = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        borderPaint.setPathEffect(finalPathEffect);
    }

    public void setPhase_19_6(float phase) {
        PathEffect effect = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        circlePaint.setPathEffect(finalPathEffect);
    }

    public void setPhase_20_1(float phase) {
        PathEffect effect = createDashEffect(1, pathLength, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(0);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        linePaint.setPathEffect(finalPathEffect);
    }

    public void setPhase_20_2(float phase) {
        PathEffect effect = createDashEffect(1, pathLength, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        fillPaint.setPathEffect(finalPathEffect);
    }

    public void setPhase_20_3(float phase) {
        PathEffect effect = createDashEffect(1, extraHeight, extraHeight, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        fadePaint.setPathEffect(finalPathEffect);
    }

    public void setPhase_20_4(float phase) {
        PathEffect effect = createDashEffect(1, extraHeight2, extraHeight2, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        borderPaint.setPathEffect(finalPathEffect);
    }

    public void setPhase_20_5(float phase) {
        PathEffect effect = createDashEffect(1, extraHeight, extraHeight, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        circlePaint.setPathEffect(finalPathEffect);
    }

    public void setPhase_20_6(float phase) {
        PathEffect effect = createDashEffect(1, pathLength, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        accentPaint.setPathEffect(finalPathEffect);
    }

    public void setPhase_21(float phase) {
        PathEffect effect = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        glowPaint.setPathEffect(finalPathEffect);
        fillPaint.setPathEffect(finalPathEffect);
        fadePaint.setPathEffect(finalPathEffect);
    }

    RectF arrowArcRect;
    int circleX0;
    int circleX1;
    int circleY1;
    int circleX3;
    int circleY3;
    int circleX4;
    int circleY4;
    float cellWidth2;
    float cellHeight2;
    float gridLeft;
    float gridRight;
    float gridBottom;
    float gridTop;
    int glowPhase0 = 0;
    int glowPhase1 = -4;
    int glowPhase2 = -2;
    int glowPhase3 = -6;
    int glowPhase4 = -8;
    Boolean glowShrinking0 = false;
    Boolean glowShrinking1 = false;
    Boolean glowShrinking2 = false;
    Boolean glowShrinking3 = false;
    Boolean glowShrinking4 = false;
    private String[] colorHexes = {"FF0000", "FF7F00", "FFFF00", "00FF00", "0000FF", "2E2B5F", "8B00FF"};

    public void setPhase_22(float phase){
        float size = 400;
        PathEffect ren = createDashEffect(size, pathLength / 2f, pathLength, phase, 0);
        CornerPathEffect cornerEffect = new CornerPathEffect(30);
        ComposePathEffect compose = new ComposePathEffect (ren, cornerEffect) ;
        linePaint.setPathEffect(compose);
        borderPaint.setPathEffect(compose);
        circlePaint.setPathEffect(compose);
        float size2 = 1;
        ren = createDashEffect(size2, pathLength / 2f, pathLength, phase, 0);
        compose = new ComposePathEffect (ren, cornerEffect) ;
        fillPaint.setPathEffect(compose);
        fadePaint.setPathEffect(compose);

        float size3 = 1;
        ren = createDashEffect(size3, pathLength / 2f, pathLength, phase, 0);
        compose = new ComposePathEffect (ren, cornerEffect) ;
        accentPaint.setPathEffect(compose);

    }
    public void setPhase_23(float phase){
        float size2 = 1;
        PathEffect ren = createDashEffect(size2, pathLength / 2f, pathLength, phase, 0);
        CornerPathEffect cornerEffect = new CornerPathEffect(30);
        ComposePathEffect compose = new ComposePathEffect (ren, cornerEffect) ;
        linePaint.setPathEffect(compose);
        fillPaint.setPathEffect(compose);
        fadePaint.setPathEffect(compose);

    }
    public void setPhase_24(float phase) {
        float size2 = cellWidth2 / 4f;
        PathEffect ren = createDashEffect(size2, pathLength, pathLength, phase, 0);
        float radius = cellWidth2 / 2f;
        float sideWall = cellHeight2 / 2f;

        Path heartPath = new Path();
        Path arrowPath = new Path();

        RectF arc = arrowArcRect;
        arc.set(7f*radius/2f, 0, 2f*radius + 7f*radius/2f, sideWall/2f);
        arrowPath.moveTo(0, sideWall/4f);
        arrowPath.arcTo(arc, -150, 300);
        arrowPath.close();

        // stamps the arc shape along the dashed path
        PathDashPathEffect arrowStampDash = new PathDashPathEffect(arrowPath, 20, sideWall/2f,
            PathDashPathEffect.Style.ROTATE);
        ComposePathEffect compose = new ComposePathEffect (arrowStampDash, ren) ;

        glowPaint.setPathEffect(compose);

    }
    private void setWallPaper16(Canvas canvas){
        if(cachedBitmap==null){
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmapCanvas = new Canvas(cachedBitmap);
            bitmapCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
            bitmapCanvas.drawPath(arcsPath, linePaint);
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }else{
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }
        canvas.drawPath(arcsPath, glowPaint);
        invalidate();
    }
    private void setWallPaper17(Canvas canvas){
        if(cachedBitmap==null){
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmapCanvas = new Canvas(cachedBitmap);
            bitmapCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
            bitmapCanvas.drawPath(arcsPath, linePaint);
            bitmapCanvas.drawPath(circlePath, fillPaint);
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }else{
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }
        canvas.drawPath(arcsPath, glowPaint);
        invalidate();
    }
    private void setWallPaper18(Canvas canvas){
        if(cachedBitmap==null){
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmapCanvas = new Canvas(cachedBitmap);
            bitmapCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
            int v1 = width/35;
            int v2 = 2*v1;
            int v3 = 3*v1;
            int v4 = 4*v1;
            int v5 = 5*v1;
            int v6 = 6*v1;
            int v7 = 7*v1;
            int v10 = 10*v1;
            int h1 = width/2;
            int h2 = width/3;
            int h3 = width/5;
            int h4 = width/6;
            int h5 = width/8;
            int h6 = 4*width/5;
            int h7 = 5*width/6;
            int h8 = 7*width/8;
            int v1h1 = height/2;
            int v2h1 = 2*height/3;
            int v1h2 = height/3;
            int v1h3 = height/4;
            int v1h4 = height/5;
            int v1h5 = height/6;
            int v1h6 = height/8;
            int v1h7 = height/11;
            int v1h8 = height/13;
            int v2h2 = 3*height/4;
            int v2h3 = 4*height/5;
            int v2h4 = 7*height/8;
            int v2h5 = 10*height/11;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setDither(true);
            paint.setColor(Color.parseColor("#1A"+colorHex));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(4);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // circuit-like traces, cached once in the bitmap
            Path pathM = new Path();
            pathM.moveTo(h4, 0);
            pathM.lineTo(h4, v1h8);
            pathM.lineTo(h4+v3, v1h8);
            pathM.lineTo(h4+v3, v1h5);
            pathM.lineTo(h4+v5, v1h5);
            pathM.lineTo(h4+v5, v1h3+v2);
            pathM.lineTo(h4+v2, v1h3+v2);
            pathM.lineTo(h4+v2, v1h3+v7);
            pathM.lineTo(h4-v1, v1h3+v7);
            pathM.lineTo(h4-v1, v1h1-v4);
            pathM.lineTo(h4+v1, v1h1-v4);
            pathM.lineTo(h4+v1, v2h1-v4);
            pathM.moveTo(h1, 0);
            pathM.lineTo(h1, v1h7);
            pathM.lineTo(h1+v5, v1h7);
            pathM.lineTo(h1+v5, v1h3);
            pathM.lineTo(h1+v2, v1h3);
            pathM.lineTo(h1+v2, v1h3+v7);
            pathM.lineTo(h1, v1h3+v7);
            pathM.lineTo(h1, v1h1-v4);
            pathM.lineTo(h1, v1h1+v1);
            pathM.moveTo(width-v3, 0);
            pathM.lineTo(width-v3, v1h7);
            pathM.lineTo(width-v1, v1h7);
            pathM.lineTo(width-v1, v1h3-v4);
            pathM.lineTo(width-v4, v1h3-v4);
            pathM.lineTo(width-v4, v1h3);
            pathM.lineTo(width-v7, v1h3);
            pathM.lineTo(width-v7, v1h3+v6);
            pathM.lineTo(width-v5, v1h3+v6);
            pathM.lineTo(width-v5, v1h3+v10);
            pathM.lineTo(width-v3, v1h3+v10);
            pathM.lineTo(width-v3, v2h1);
            pathM.moveTo(h7, height);
            pathM.lineTo(h7, height-v3);
            pathM.lineTo(h7-v4, height-v3);
            pathM.lineTo(h7-v4, v2h3);
            pathM.lineTo(h7-v2, v2h3);
            pathM.lineTo(h7-v2, height*4/6);
            pathM.lineTo(h7, v2h1);
            pathM.lineTo(h7, v1h1);
            pathM.moveTo(h1-v3, height);
            pathM.lineTo(h1-v3, v2h5);
            pathM.lineTo(h1-v1, v2h5);
            pathM.lineTo(h1-v1, v2h2+v4);
            pathM.lineTo(h1-v4, v2h2+v4);
            pathM.lineTo(h1-v4, v2h2);
            pathM.lineTo(h1-v7, v2h2);
            pathM.lineTo(h1-v7, v2h2-v6);
            pathM.lineTo(h1-v5, v2h2-v6);
            pathM.lineTo(h1-v5, v2h2-v10);
            pathM.lineTo(h1-v3, v2h2-v10);
            pathM.lineTo(h1-v3, v1h2);
            pathM.moveTo(0, v1h4);
            pathM.lineTo(h3, v1h4);
            pathM.moveTo(width, v2h4);
            pathM.lineTo(h6, v2h4);
            pathM.moveTo(h5, height);
            pathM.lineTo(h5, v1h1+v1);
            pathM.moveTo(width, v1h2-v2);
            pathM.lineTo(h8, v1h2-v2);
            pathM.moveTo(0, v2h4);
            pathM.lineTo(h2, v2h4);
            pathM.moveTo(h6, 0);
            pathM.lineTo(h6, v1h6);
            bitmapCanvas.drawPath(pathM, paint);
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }else{
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }
        canvas.drawPath(arcsPath, glowPaint);
        invalidate();
    }
    private void setWallPaper19(Canvas canvas){
        int maxRadius = width / 40;
        int relSpeed = maxRadius/2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        if(cachedBitmap==null){
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmapCanvas = new Canvas(cachedBitmap);
            paint.setStrokeWidth(3);

            paint.setColor(Color.parseColor("#73"+colorHex));
            int dotSize = width / 200;
            for(int i = 0; i < width / 3; i++) {
                bitmapCanvas.drawCircle(random.nextInt(width), random.nextInt(height), dotSize, paint);
            }
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }else{
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }
        paint.setColor(Color.parseColor("#"+colorHex));
        paint.setStrokeWidth(relSpeed);

        // each glow dot grows, then shrinks, and moves to a random spot once it has shrunk
        if(!glowShrinking0){
            ++glowPhase0;
            if(glowPhase0>=relSpeed){
                glowShrinking0 = true;
            }
        }else{
            --glowPhase0;
            if(glowPhase0<=0){
                glowShrinking0 = false;
                circleX0 = random.nextInt(width);
                circleY0 = random.nextInt(height);
            }
        }

        if(!glowShrinking1){
            ++glowPhase1;
            if(glowPhase1>=relSpeed){
                glowShrinking1 = true;
            }
        }else{
            --glowPhase1;
            if(glowPhase1<=-2){
                glowShrinking1 = false;
                circleX1 = random.nextInt(width);
                circleY1 = random.nextInt(height);
            }
        }

        if(!glowShrinking2){
            ++glowPhase2;
            if(glowPhase2>=relSpeed){
                glowShrinking2 = true;
            }
        }else{
            --glowPhase2;
            if(glowPhase2<=-5){
                glowShrinking2 = false;
                circleX2 = random.nextInt(width);
                circleY2 = random.nextInt(height);
            }
        }

        if(!glowShrinking3){
            ++glowPhase3;
            if(glowPhase3>=relSpeed){
                glowShrinking3 = true;
            }
        }else{
            --glowPhase3;
            if(glowPhase3<=-6){
                glowShrinking3 = false;
                circleX3 = random.nextInt(width);
                circleY3 = random.nextInt(height);
            }
        }

        if(!glowShrinking4){
            ++glowPhase4;
            if(glowPhase4>=relSpeed){
                glowShrinking4 = true;
            }
        }else{
            --glowPhase4;
            if(glowPhase4<=-8){
                glowShrinking4 = false;
                circleX4 = random.nextInt(width);
                circleY4 = random.nextInt(height);
            }
        }

        drawGlowDot(canvas, paint, circleX0, circleY0, glowPhase0, maxRadius);
        drawGlowDot(canvas, paint, circleX1, circleY1, glowPhase1, maxRadius);
        drawGlowDot(canvas, paint, circleX2, circleY2, glowPhase2, maxRadius);
        drawGlowDot(canvas, paint, circleX3, circleY3, glowPhase3, maxRadius);
        drawGlowDot(canvas, paint, circleX4, circleY4, glowPhase4, maxRadius);

        canvas.drawPath(arcsPath, linePaint);
        canvas.drawPath(arcsPath, glowPaint);
        canvas.drawPath(circlePath, borderPaint);
        canvas.drawPath(arcPath, circlePaint);
        canvas.drawPath(fifthPath, linePaint);
        canvas.drawPath(fifthPath2, fillPaint);
        canvas.drawPath(arcPath2, fadePaint);

        invalidate();
    }

    private void setWallPaper20(Canvas canvas){
        if(cachedBitmap==null){
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmapCanvas = new Canvas(cachedBitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(3);

            paint.setColor(Color.parseColor("#59"+colorHex));
            paint.setStyle(Paint.Style.FILL);
            paint.setDither(true);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);

            int dotSize = width / 200;
            for(int i = 0; i < height; i++){
                // colorHexes needs an entry for every index LauncherHelper.randomInt(7) can return.
                // Each entry also needs the same six-digit format as colorHex.
                paint.setColor(Color.parseColor("#59"+colorHexes[LauncherHelper.randomInt(7)]));
                bitmapCanvas.drawCircle(LauncherHelper.randomInt(width), LauncherHelper.randomInt(height), dotSize/2+dotSize/8, paint);
            }

            bitmapCanvas.drawPath(arcsPath, glowPaint);
            bitmapCanvas.drawPath(circlePath, glowPaint);
            bitmapCanvas.drawPath(arcPath, glowPaint);
            bitmapCanvas.drawPath(fifthPath, glowPaint);
            bitmapCanvas.drawPath(fifthPath2, glowPaint);
            bitmapCanvas.drawPath(arcPath2, glowPaint);
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }else{
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }
        canvas.drawPath(arcsPath, linePaint);
        canvas.drawPath(circlePath, fillPaint);
        canvas.drawPath(arcPath, fadePaint);
        canvas.drawPath(fifthPath, borderPaint);
        canvas.drawPath(fifthPath2, circlePaint);
        canvas.drawPath(arcPath2, accentPaint);

        invalidate();

    }

    private void setWallPaper21(Canvas canvas){

        if(cachedBitmap==null){
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmapCanvas = new Canvas(cachedBitmap);
            bitmapCanvas.drawPath(arcsPath, linePaint);
            bitmapCanvas.drawPath(circlePath, linePaint);
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }else{
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }
        canvas.drawPath(arcsPath, glowPaint);
        canvas.drawPath(circlePath, glowPaint);
        invalidate();

    }
    private void setWallPaper22(Canvas canvas){

        if(cachedBitmap==null){
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmapCanvas = new Canvas(cachedBitmap);
            bitmapCanvas.drawPath(edgePath, glowPaint);
            bitmapCanvas.drawPath(circlesPath, backgroundPaint);
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }else{
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }
        canvas.drawPath(arcsPath, linePaint);
        canvas.drawPath(fifthPath, borderPaint);
        canvas.drawPath(fifthPath2, circlePaint);
        canvas.drawPath(circlePath, fillPaint);
        canvas.drawPath(arcPath, fadePaint);
        canvas.drawPath(arcPath2, accentPaint);

        invalidate();

    }

    private void setWallPaper23(Canvas canvas){

        if(cachedBitmap==null){
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmapCanvas = new Canvas(cachedBitmap);
            bitmapCanvas.drawPath(arcsPath, glowPaint);
            bitmapCanvas.drawPath(circlePath, glowPaint);
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }else{
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }
        canvas.drawPath(arcsPath, linePaint);
        canvas.drawPath(circlePath, fillPaint);

        invalidate();

    }
    private void setWallPaper24(Canvas canvas){
        canvas.drawPath(arcsPath, glowPaint);
        canvas.drawPath(circlePath, glowPaint);
        if(cachedBitmap==null){
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmapCanvas = new Canvas(cachedBitmap);

            for (float x = gridLeft; x < gridRight; x += cellWidth2) {
                bitmapCanvas.drawLine(x, gridTop, x, gridBottom, fillPaint);
            }
            for (float y = gridTop; y < gridBottom; y += cellHeight2) {
                bitmapCanvas.drawLine(gridLeft, y, gridRight, y, fillPaint);
            }
            Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            blurPaint.setStrokeWidth(cellHeight2*10);
            blurPaint.setColor(Color.parseColor("#E6000000"));
            blurPaint.setStyle(Paint.Style.STROKE);
            blurPaint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL));
            bitmapCanvas.drawArc(arcRect, 0, -360, false, blurPaint);

            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }else{
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }
        invalidate();
    }

    float gridWidth;
    float gridHeight;
    WallPaperSettings model;
    Bitmap wallpaperBitmap = null;
    boolean hasStarted;

    private void setWallPaper25(Canvas canvas) {
        canvas.drawPath(arcsPath, linePaint);
        canvas.drawPath(circlePath, fillPaint);
        if(colorIndex%20==0 || colorIndex%19==0) {
            glowPaint.setColor(Color.parseColor("#80" + colorHex));
            colorIndex = 1;
        }
        else if(colorIndex%18==0 || colorIndex%17==0){
            glowPaint.setColor(Color.parseColor("#73" + colorHex));
            colorIndex++;
        }
        else if(colorIndex%16==0 || colorIndex%15==0){
            glowPaint.setColor(Color.parseColor("#66" + colorHex));
            colorIndex++;
        }
        else if(colorIndex%14==0 || colorIndex%13==0){
            glowPaint.setColor(Color.parseColor("#59" + colorHex));
            colorIndex++;
        }
        else if(colorIndex%12==0 || colorIndex%11==0){
            glowPaint.setColor(Color.parseColor("#4D" + colorHex));
            colorIndex++;
        }
        else if(colorIndex%10==0 || colorIndex%9==0){
            glowPaint.setColor(Color.parseColor("#40" + colorHex));
            colorIndex++;
        }
        else if(colorIndex%8==0 || colorIndex%7==0){
            glowPaint.setColor(Color.parseColor("#33" + colorHex));
            colorIndex++;
        }
        else if(colorIndex%6==0 || colorIndex%5==0){
            glowPaint.setColor(Color.parseColor("#26" + colorHex));
            colorIndex++;
        }
        else if(colorIndex%4==0 || colorIndex%3==0){
            glowPaint.setColor(Color.parseColor("#1A" + colorHex));
            colorIndex++;
        }
        else{
            glowPaint.setColor(Color.parseColor("#00" + colorHex));
            colorIndex++;
        }
        canvas.drawPath(arcPath, glowPaint);
        invalidate();
    }

    private void setWallPaper26(Canvas canvas) {
        canvas.drawPath(arcsPath, glowPaint);
        canvas.drawPath(circlePath, linePaint);
        canvas.drawPath(arcPath, fillPaint);
        canvas.drawPath(fifthPath, fadePaint);
        canvas.drawPath(fifthPath2, borderPaint);
        invalidate();
    }

    private void setWallPaper27(Canvas canvas) {
        for (Particle particle : particles) {
            final float radius = particle.scale * bubbleRadius;

            // skip particles that are entirely off screen
            if (particle.y + radius < 0 || particle.y - radius > height) {
                continue;
            }

            final float rotation = ((particle.y + radius) / height) * 360f;

            final int ra = Math.round(radius);

            final int count = canvas.save();
            canvas.translate(particle.x, particle.y);
            canvas.rotate(rotation);
            backgroundDrawable.setBounds(-ra, -ra, ra, ra);
            backgroundDrawable.setAlpha(Math.round(particle.alpha * 255));
            backgroundDrawable.draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    private void setWallPaper28(Canvas canvas) {
        canvas.drawPath(arcsPath, glowPaint);
        canvas.drawPath(circlePath, linePaint);
        canvas.drawPath(arcPath, glowPaint);
        invalidate();
    }

    private void setWallPaper29(Canvas canvas) {
        // count up to 16, then back down to 1, and repeat
        if (!hasStarted) {
            if (++frameCount >= 16) hasStarted = true;
        }
        else if(--frameCount<=1) hasStarted = false;
        switch (frameCount) {
            case 1, 2, 3, 4 -> {
                fadePaint.setColor(Color.parseColor("#0D" + colorHex));
                glowPaint.setColor(Color.parseColor("#0D" + colorHex));
            }
            case 5, 6 -> {
                fadePaint.setColor(Color.parseColor("#1A" + colorHex));
                glowPaint.setColor(Color.parseColor("#1A" + colorHex));
            }
            case 7, 8 -> {
                fadePaint.setColor(Color.parseColor("#26" + colorHex));
                glowPaint.setColor(Color.parseColor("#26" + colorHex));
            }
            case 9, 10 -> {
                fadePaint.setColor(Color.parseColor("#33" + colorHex));
                glowPaint.setColor(Color.parseColor("#33" + colorHex));
            }
            default -> {
                fadePaint.setColor(Color.parseColor("#40" + colorHex));
                glowPaint.setColor(Color.parseColor("#40" + colorHex));
            }
        }
        canvas.drawPath(circlePath, fillPaint);
        canvas.drawPath(circlePath, glowPaint);

        canvas.drawPath(arcPath, fadePaint);
        canvas.drawPath(arcsPath, fadePaint);
        invalidate();
    }

    private void setWallPaper30(Canvas canvas) {
        model.draw(canvas,glowPaint);
    }

    private void setup(int width, int height,boolean animate) {
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);
        this.width = width;
        this.height = height;
        int strokeThickness = width / 35;
        int centerX = width / 2;
        int centerY = height / 2;
        int shortSide = width + (centerY / 2);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        arcsPath = new Path();
        circlePath = new Path();
        arcRect = new RectF();
        arrowArcRect = new RectF();
        linePaint.setStrokeWidth(strokeThickness);
        linePaint.setColor(Color.parseColor("#99" + colorHex));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setPathEffect(new CornerPathEffect(0));
        linePaint.setMaskFilter(new BlurMaskFilter(20f, BlurMaskFilter.Blur.SOLID));

        fillPaint.setStrokeWidth(strokeThickness / 5);
        fillPaint.setColor(Color.parseColor("#26" + colorHex));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setPathEffect(new CornerPathEffect(0));

        gridLeft = centerX - shortSide;
        gridRight = centerX + shortSide;

        gridTop = centerY - shortSide;
        gridBottom = centerY + shortSide;

        gridWidth = gridRight - gridLeft;
        gridHeight = gridBottom - gridTop;

        cellWidth2 = gridWidth / 34f;
        cellHeight2 = gridHeight / 34f;

        float pathEndY = cellHeight2 * 16f - (cellHeight2 / 8);
        float p3McX = 15f * cellWidth2 - (cellHeight2 / 8);
        float p4McY = 17f * cellHeight2 - (cellHeight2 / 8);
        float p4EndX = cellWidth2 * 16f - (cellHeight2 / 8);
        float p6McY = 6f * cellHeight2;
        float p7McY = cellHeight2 * 5f;

        glowPaint.setStrokeWidth(strokeThickness / 2);
        glowPaint.setColor(Color.parseColor("#66" + colorHex));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        glowPaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.SOLID));

        arcsPath.moveTo(gridLeft + (2f * cellWidth2), gridTop + pathEndY);
        arcsPath.lineTo(gridRight - (2f * cellWidth2), gridTop + pathEndY);
        arcsPath.lineTo(gridRight - (2f * cellWidth2), gridBottom - pathEndY);
        arcsPath.lineTo(gridLeft + cellWidth2, gridBottom - pathEndY);
        arcsPath.lineTo(gridLeft + (cellWidth2 - cellHeight2 / 4f), gridBottom - (cellHeight2 * 4f));
        arcsPath.lineTo(gridLeft + p3McX, gridBottom - (cellHeight2 * 4f));
        arcsPath.lineTo(gridLeft + p3McX, gridTop + p6McY);
        arcsPath.lineTo(gridRight - p3McX, gridTop + p6McY);
        arcsPath.lineTo(gridRight - p3McX, gridBottom - (3 * cellHeight2));
        PathMeasure pathMeasure = new PathMeasure(arcsPath, false);
        pathLength = pathMeasure.getLength();

        circlePath.moveTo(gridLeft + cellWidth2, gridTop + p4McY);
        circlePath.lineTo(gridRight - cellWidth2, gridTop + p4McY);
        circlePath.lineTo(gridRight - cellWidth2, gridBottom - p4McY);
        circlePath.lineTo(gridLeft + (2f * cellWidth2), gridBottom - p4McY);
        circlePath.lineTo(gridLeft + ((2f * cellWidth2) - cellHeight2 / 4f), gridBottom - p7McY);
        circlePath.lineTo(gridLeft + p4EndX, gridBottom - p7McY);
        circlePath.lineTo(gridLeft + p4EndX, gridTop + p7McY);
        circlePath.lineTo(gridRight - p4EndX, gridTop + p7McY);
        circlePath.lineTo(gridRight - p4EndX, gridBottom - (2 * cellHeight2));

        arcRect.set(-cellWidth2 * 4, -cellWidth2 * 3, width + cellWidth2 * 4, height + cellWidth2 * 3);

        ObjectAnimator moveAnimation = ObjectAnimator.ofFloat(this, "phase_24", 10, 0);
        moveAnimation.setDuration(100000);
        moveAnimation.setInterpolator(new LinearInterpolator());
        moveAnimation.setRepeatCount(ValueAnimator.INFINITE);
        if(animate) moveAnimation.start();
    }

    private void initPaths(int width, int height) {
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);
        this.width = width;
        this.height = height;

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        arcsPath = new Path();

        circlePath = new Path();
        arcPath = new Path();

        int unit = width / 35;

        int center_x = width / 2;
        int center_y = height / 2;

        configureCornerPaint(linePaint, Paint.Style.STROKE, "#" + 40 + "" + colorHex);
        configureCornerPaint(fillPaint, Paint.Style.FILL, "#" + 40 + "" + colorHex);

        glowPaint.setStrokeWidth(unit / 4);
        glowPaint.setStyle(Paint.Style.FILL);
        glowPaint.setColor(Color.WHITE);
        glowPaint.setPathEffect(new CornerPathEffect(0));
        glowPaint.setMaskFilter(new BlurMaskFilter(4 * 3, BlurMaskFilter.Blur.NORMAL));

        int arc_col_1 = center_x / 4;
        arcsPath.moveTo(arc_col_1, 0);
        arcsPath.lineTo(arc_col_1, center_y - (3 * unit));

        float y_position = center_y + unit;
        circlePath.moveTo(arc_col_1 + 12, y_position + 20);
        circlePath.lineTo(arc_col_1, y_position + 14);
        circlePath.lineTo(arc_col_1 - 12, y_position + 20);
        circlePath.lineTo(arc_col_1 - 10, y_position + 6);
        circlePath.lineTo(arc_col_1 - 20, y_position - 4);
        circlePath.lineTo(arc_col_1 - 6, y_position - 7);
        circlePath.lineTo(arc_col_1, y_position - 20);
        circlePath.lineTo(arc_col_1 + 6, y_position - 7);
        circlePath.lineTo(arc_col_1 + 20, y_position - 4);
        circlePath.lineTo(arc_col_1 + 10, y_position + 6);
        circlePath.lineTo(arc_col_1 + 12, y_position + 20);

        arcPath.moveTo(arc_col_1 + 15, y_position + 25);
        arcPath.lineTo(arc_col_1, y_position + 17);
        arcPath.lineTo(arc_col_1 - 15, y_position + 25);
        arcPath.lineTo(arc_col_1 - 13, y_position + 7);
        arcPath.lineTo(arc_col_1 - 25, y_position - 5);
        arcPath.lineTo(arc_col_1 - 8, y_position - 9);
        arcPath.lineTo(arc_col_1, y_position - 25);
        arcPath.lineTo(arc_col_1 + 8, y_position - 9);
        arcPath.lineTo(arc_col_1 + 25, y_position - 5);
        arcPath.lineTo(arc_col_1 + 13, y_position + 7);
        arcPath.lineTo(arc_col_1 + 15, y_position + 25);

        arcsPath.addCircle(arc_col_1, (center_y - (1 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(arc_col_1, (center_y - (3 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(arc_col_1, (center_y - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(arc_col_1, (center_y - (5 * unit / 2)), 1, Path.Direction.CW);

        int bottom_arc_col_1 = arc_col_1 - (2 * unit);
        int bottom_arc_row_1 = 12 * unit;
        arcsPath.moveTo(bottom_arc_col_1, 0);
        arcsPath.lineTo(bottom_arc_col_1, bottom_arc_row_1 - (5 * unit));

        float bottom_y_position = bottom_arc_row_1;
        circlePath.moveTo(bottom_arc_col_1 + 12, bottom_y_position + 20);
        circlePath.lineTo(bottom_arc_col_1, bottom_y_position + 14);
        circlePath.lineTo(bottom_arc_col_1 - 12, bottom_y_position + 20);
        circlePath.lineTo(bottom_arc_col_1 - 10, bottom_y_position + 6);
        circlePath.lineTo(bottom_arc_col_1 - 20, bottom_y_position - 4);
        circlePath.lineTo(bottom_arc_col_1 - 6, bottom_y_position - 7);
        circlePath.lineTo(bottom_arc_col_1, bottom_y_position - 20);
        circlePath.lineTo(bottom_arc_col_1 + 6, bottom_y_position - 7);
        circlePath.lineTo(bottom_arc_col_1 + 20, bottom_y_position - 4);
        circlePath.lineTo(bottom_arc_col_1 + 10, bottom_y_position + 6);
        circlePath.lineTo(bottom_arc_col_1 + 12, bottom_y_position + 20);

        arcPath.moveTo(bottom_arc_col_1 + 15, bottom_y_position + 25);
        arcPath.lineTo(bottom_arc_col_1, bottom_y_position + 17);
        arcPath.lineTo(bottom_arc_col_1 - 15, bottom_y_position + 25);
        arcPath.lineTo(bottom_arc_col_1 - 13, bottom_y_position + 7);
        arcPath.lineTo(bottom_arc_col_1 - 25, bottom_y_position - 5);
        arcPath.lineTo(bottom_arc_col_1 - 8, bottom_y_position - 9);
        arcPath.lineTo(bottom_arc_col_1, bottom_y_position - 25);
        arcPath.lineTo(bottom_arc_col_1 + 8, bottom_y_position - 9);
        arcPath.lineTo(bottom_arc_col_1 + 25, bottom_y_position - 5);
        arcPath.lineTo(bottom_arc_col_1 + 13, bottom_y_position + 7);
        arcPath.lineTo(bottom_arc_col_1 + 15, bottom_y_position + 25);

        arcsPath.addCircle(bottom_arc_col_1, (bottom_arc_row_1 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(bottom_arc_col_1, (bottom_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(bottom_arc_col_1, (bottom_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(bottom_arc_col_1, (bottom_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);

        int top_arc_col_1 = arc_col_1 + (2 * unit);
        int top_arc_row_1 = center_y + (7 * unit);
        arcsPath.moveTo(top_arc_col_1, 0);
        arcsPath.lineTo(top_arc_col_1, top_arc_row_1 - (4 * unit));

        float top_y_position = top_arc_row_1;
        circlePath.moveTo(top_arc_col_1 + 12, top_y_position + 20);
        circlePath.lineTo(top_arc_col_1, top_y_position + 14);
        circlePath.lineTo(top_arc_col_1 - 12, top_y_position + 20);
        circlePath.lineTo(top_arc_col_1 - 10, top_y_position + 6);
        circlePath.lineTo(top_arc_col_1 - 20, top_y_position - 4);
        circlePath.lineTo(top_arc_col_1 - 6, top_y_position - 7);
        circlePath.lineTo(top_arc_col_1, top_y_position - 20);
        circlePath.lineTo(top_arc_col_1 + 6, top_y_position - 7);
        circlePath.lineTo(top_arc_col_1 + 20, top_y_position - 4);
        circlePath.lineTo(top_arc_col_1 + 10, top_y_position + 6);
        circlePath.lineTo(top_arc_col_1 + 12, top_y_position + 20);

        arcPath.moveTo(top_arc_col_1 + 12, top_y_position + 25);
        arcPath.lineTo(top_arc_col_1, top_y_position + 17);
        arcPath.lineTo(top_arc_col_1 - 15, top_y_position + 25);
        arcPath.lineTo(top_arc_col_1 - 13, top_y_position + 7);
        arcPath.lineTo(top_arc_col_1 - 25, top_y_position - 5);
        arcPath.lineTo(top_arc_col_1 - 8, top_y_position - 9);
        arcPath.lineTo(top_arc_col_1, top_y_position - 25);
        arcPath.lineTo(top_arc_col_1 + 8, top_y_position - 9);
        arcPath.lineTo(top_arc_col_1 + 25, top_y_position - 5);
        arcPath.lineTo(top_arc_col_1 + 13, top_y_position + 7);
        arcPath.lineTo(top_arc_col_1 + 15, top_y_position + 25);

        arcsPath.addCircle(top_arc_col_1, (top_arc_row_1 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(top_arc_col_1, (top_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(top_arc_col_1, (top_arc_row_1 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(top_arc_col_1, (top_arc_row_1 - (5 * unit / 2)), 1, Path.Direction.CW);

        int middle_left_arc_col_1 = arc_col_1 + (4 * unit);
        int middle_left_arc_row_1 = center_y + (15 * unit);
        arcsPath.moveTo(middle_left_arc_col_1, 0);
        arcsPath.lineTo(middle_left_arc_col_1, middle_left_arc_row_1 - (4 * unit));

        float middle_left_y_position = middle_left_arc_row_1;
        circlePath.moveTo(middle_left_arc_col_1 + 12, middle_left_y_position + 20);
        circlePath.lineTo(middle_left_arc_col_1, middle_left_y_position + 14);
        circlePath.lineTo(middle_left_arc_col_1 - 12, middle_left_y_position + 20);
        circlePath.lineTo(middle_left_arc_col_1 - 10, middle_left_y_position + 6);
        circlePath.lineTo(middle_left_arc_col_1 - 20, middle_left_y_position - 4);
        circlePath.lineTo(middle_left_arc_col_1 - 6, middle_left_y_position - 7);
        circlePath.lineTo(middle_left_arc_col_1, middle_left_y_position - 20);
        circlePath.lineTo(middle_left_arc_col_1 + 6, middle_left_y_position - 7);
        circlePath.lineTo(middle_left_arc_col_1 + 20, middle_left_y_position - 4);
        circlePath.lineTo(middle_left_arc_col_1 + 10, middle_left_y_position + 6);
        circlePath.lineTo(middle_left_arc_col_1 + 12, middle_left_y_position + 20);

        arcPath.moveTo(middle_left_arc_col_1 + 15, middle_left_y_position + 25);
        arcPath.lineTo(middle_left_arc_col_1, middle_left_y_position + 17);
        arcPath.lineTo(middle_left_arc_col_1 - 15, middle_left_y_position + 25);
        arcPath.lineTo(middle_left_arc_col_1 - 13, middle_left_y_position + 7);
        arcPath.lineTo(middle_left_arc_col_1 - 25, middle_left_y_position - 5);
        arcPath.lineTo(middle_left_arc_col_1 - 8, middle_left_y_position - 9);
        arcPath.lineTo(middle_left_arc_col_1, middle_left_y_position - 25);
        arcPath.lineTo(middle_left_arc_col_1 + 8, middle_left_y_position - 9);
        arcPath.lineTo(middle_left_arc_col_1 + 25, middle_left_y_position - 5);
        arcPath.lineTo(middle_left_arc_col_1 + 13, middle_left_y_position + 7);
        arcPath.lineTo(middle_left_arc_col_1 + 15, middle_left_y_position + 25);

        arcsPath.addCircle(middle_left_arc_col_1, (middle_left_arc_row_1 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(middle_left_arc_col_1, (middle_left_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(middle_left_arc_col_1, (middle_left_arc_row_1 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(middle_left_arc_col_1, (middle_left_arc_row_1 - (5 * unit / 2)), 1, Path.Direction.CW);

        int middle_arc_col_1 = center_x / 2 + (3 * unit);
        int middle_arc_row_1 = center_y - (2 * unit);
        arcsPath.moveTo(middle_arc_col_1, 0);
        arcsPath.lineTo(middle_arc_col_1, middle_arc_row_1 - (5 * unit));

        float middle_y_position = middle_arc_row_1;
        circlePath.moveTo(middle_arc_col_1 + 12, middle_y_position + 20);
        circlePath.lineTo(middle_arc_col_1, middle_y_position + 14);
        circlePath.lineTo(middle_arc_col_1 - 12, middle_y_position + 20);
        circlePath.lineTo(middle_arc_col_1 - 10, middle_y_position + 6);
        circlePath.lineTo(middle_arc_col_1 - 20, middle_y_position - 4);
        circlePath.lineTo(middle_arc_col_1 - 6, middle_y_position - 7);
        circlePath.lineTo(middle_arc_col_1, middle_y_position - 20);
        circlePath.lineTo(middle_arc_col_1 + 6, middle_y_position - 7);
        circlePath.lineTo(middle_arc_col_1 + 20, middle_y_position - 4);
        circlePath.lineTo(middle_arc_col_1 + 10, middle_y_position + 6);
        circlePath.lineTo(middle_arc_col_1 + 12, middle_y_position + 20);

        arcPath.moveTo(middle_arc_col_1 + 15, middle_y_position + 25);
        arcPath.lineTo(middle_arc_col_1, middle_y_position + 17);
        arcPath.lineTo(middle_arc_col_1 - 15, middle_y_position + 25);
        arcPath.lineTo(middle_arc_col_1 - 13, middle_y_position + 7);
        arcPath.lineTo(middle_arc_col_1 - 25, middle_y_position - 5);
        arcPath.lineTo(middle_arc_col_1 - 8, middle_y_position - 9);
        arcPath.lineTo(middle_arc_col_1, middle_y_position - 25);
        arcPath.lineTo(middle_arc_col_1 + 8, middle_y_position - 9);
        arcPath.lineTo(middle_arc_col_1 + 25, middle_y_position - 5);
        arcPath.lineTo(middle_arc_col_1 + 13, middle_y_position + 7);
        arcPath.lineTo(middle_arc_col_1 + 15, middle_y_position + 25);

        arcsPath.addCircle(middle_arc_col_1, (middle_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(middle_arc_col_1, (middle_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(middle_arc_col_1, (middle_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(middle_arc_col_1, (middle_arc_row_1 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(middle_arc_col_1, (middle_arc_row_1 - (5 * unit / 2)), 1, Path.Direction.CW);

        int center_left_arc_col_1 = center_x - (2 * unit);
        int center_left_arc_row_1 = center_y - (7 * unit);
        arcsPath.moveTo(center_left_arc_col_1, 0);
        arcsPath.lineTo(center_left_arc_col_1, center_left_arc_row_1 - (5 * unit));

        float center_left_y_position = center_left_arc_row_1;
        circlePath.moveTo(center_left_arc_col_1 + 12, center_left_y_position + 20);
        circlePath.lineTo(center_left_arc_col_1, center_left_y_position + 14);
        circlePath.lineTo(center_left_arc_col_1 - 12, center_left_y_position + 20);
        circlePath.lineTo(center_left_arc_col_1 - 10, center_left_y_position + 6);
        circlePath.lineTo(center_left_arc_col_1 - 20, center_left_y_position - 4);
        circlePath.lineTo(center_left_arc_col_1 - 6, center_left_y_position - 7);
        circlePath.lineTo(center_left_arc_col_1, center_left_y_position - 20);
        circlePath.lineTo(center_left_arc_col_1 + 6, center_left_y_position - 7);
        circlePath.lineTo(center_left_arc_col_1 + 20, center_left_y_position - 4);
        circlePath.lineTo(center_left_arc_col_1 + 10, center_left_y_position + 6);
        circlePath.lineTo(center_left_arc_col_1 + 12, center_left_y_position + 20);

        arcPath.moveTo(center_left_arc_col_1 + 15, center_left_y_position + 25);
        arcPath.lineTo(center_left_arc_col_1, center_left_y_position + 17);
        arcPath.lineTo(center_left_arc_col_1 - 15, center_left_y_position + 25);
        arcPath.lineTo(center_left_arc_col_1 - 13, center_left_y_position + 7);
        arcPath.lineTo(center_left_arc_col_1 - 25, center_left_y_position - 5);
        arcPath.lineTo(center_left_arc_col_1 - 8, center_left_y_position - 9);
        arcPath.lineTo(center_left_arc_col_1, center_left_y_position - 25);
        arcPath.lineTo(center_left_arc_col_1 + 8, center_left_y_position - 9);
        arcPath.lineTo(center_left_arc_col_1 + 25, center_left_y_position - 5);
        arcPath.lineTo(center_left_arc_col_1 + 13, center_left_y_position + 7);
        arcPath.lineTo(center_left_arc_col_1 + 15, center_left_y_position + 25);

        arcsPath.addCircle(center_left_arc_col_1, (center_left_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_left_arc_col_1, (center_left_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_left_arc_col_1, (center_left_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_left_arc_col_1, (center_left_arc_row_1 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_left_arc_col_1, (center_left_arc_row_1 - (5 * unit / 2)), 1, Path.Direction.CW);

        int center_arc_col_1 = center_x;
        int center_arc_row_1 = center_y + (10 * unit);
        arcsPath.moveTo(center_arc_col_1, 0);
        arcsPath.lineTo(center_arc_col_1, center_arc_row_1 - (5 * unit));

        float center_y_position = center_arc_row_1;
        circlePath.moveTo(center_arc_col_1 + 12, center_y_position + 20);
        circlePath.lineTo(center_arc_col_1, center_y_position + 14);
        circlePath.lineTo(center_arc_col_1 - 12, center_y_position + 20);
        circlePath.lineTo(center_arc_col_1 - 10, center_y_position + 6);
        circlePath.lineTo(center_arc_col_1 - 20, center_y_position - 4);
        circlePath.lineTo(center_arc_col_1 - 6, center_y_position - 7);
        circlePath.lineTo(center_arc_col_1, center_y_position - 20);
        circlePath.lineTo(center_arc_col_1 + 6, center_y_position - 7);
        circlePath.lineTo(center_arc_col_1 + 20, center_y_position - 4);
        circlePath.lineTo(center_arc_col_1 + 10, center_y_position + 6);
        circlePath.lineTo(center_arc_col_1 + 12, center_y_position + 20);

        arcPath.moveTo(center_arc_col_1 + 15, center_y_position + 25);
        arcPath.lineTo(center_arc_col_1, center_y_position + 17);
        arcPath.lineTo(center_arc_col_1 - 15, center_y_position + 25);
        arcPath.lineTo(center_arc_col_1 - 13, center_y_position + 7);
        arcPath.lineTo(center_arc_col_1 - 25, center_y_position - 5);
        arcPath.lineTo(center_arc_col_1 - 8, center_y_position - 9);
        arcPath.lineTo(center_arc_col_1, center_y_position - 25);
        arcPath.lineTo(center_arc_col_1 + 8, center_y_position - 9);
        arcPath.lineTo(center_arc_col_1 + 25, center_y_position - 5);
        arcPath.lineTo(center_arc_col_1 + 13, center_y_position + 7);
        arcPath.lineTo(center_arc_col_1 + 15, center_y_position + 25);

        arcsPath.addCircle(center_arc_col_1, (center_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_arc_col_1, (center_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_arc_col_1, (center_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_arc_col_1, (center_arc_row_1 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(center_arc_col_1, (center_arc_row_1 - (5 * unit / 2)), 1, Path.Direction.CW);

        int right_arc_col_1 = center_x + arc_col_1;
        arcsPath.moveTo(right_arc_col_1, 0);
        arcsPath.lineTo(right_arc_col_1, top_arc_row_1 - (5 * unit));

        circlePath.moveTo(right_arc_col_1 + 12, top_y_position + 20);
        circlePath.lineTo(right_arc_col_1, top_y_position + 14);
        circlePath.lineTo(right_arc_col_1 - 12, top_y_position + 20);
        circlePath.lineTo(right_arc_col_1 - 10, top_y_position + 6);
        circlePath.lineTo(right_arc_col_1 - 20, top_y_position - 4);
        circlePath.lineTo(right_arc_col_1 - 6, top_y_position - 7);
        circlePath.lineTo(right_arc_col_1, top_y_position - 20);
        circlePath.lineTo(right_arc_col_1 + 6, top_y_position - 7);
        circlePath.lineTo(right_arc_col_1 + 20, top_y_position - 4);
        circlePath.lineTo(right_arc_col_1 + 10, top_y_position + 6);
        circlePath.lineTo(right_arc_col_1 + 12, top_y_position + 20);

        arcPath.moveTo(right_arc_col_1 + 15, top_y_position + 25);
        arcPath.lineTo(right_arc_col_1, top_y_position + 17);
        arcPath.lineTo(right_arc_col_1 - 15, top_y_position + 25);
        arcPath.lineTo(right_arc_col_1 - 13, top_y_position + 7);
        arcPath.lineTo(right_arc_col_1 - 25, top_y_position - 5);
        arcPath.lineTo(right_arc_col_1 - 8, top_y_position - 9);
        arcPath.lineTo(right_arc_col_1, top_y_position - 25);
        arcPath.lineTo(right_arc_col_1 + 8, top_y_position - 9);
        arcPath.lineTo(right_arc_col_1 + 25, top_y_position - 5);
        arcPath.lineTo(right_arc_col_1 + 13, top_y_position + 7);
        arcPath.lineTo(right_arc_col_1 + 15, top_y_position + 25);

        arcsPath.addCircle(right_arc_col_1, (top_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_1, (top_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_1, (top_arc_row_1 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_1, (top_arc_row_1 - (5 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_1, (top_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);

        int right_arc_col_2 = right_arc_col_1 + (2 * unit);
        int right_arc_row_2 = center_y + (14 * unit);
        arcsPath.moveTo(right_arc_col_2, 0);
        arcsPath.lineTo(right_arc_col_2, right_arc_row_2 - (5 * unit));

        float right_y_position_2 = right_arc_row_2;
        circlePath.moveTo(right_arc_col_2 + 12, right_y_position_2 + 20);
        circlePath.lineTo(right_arc_col_2, right_y_position_2 + 14);
        circlePath.lineTo(right_arc_col_2 - 12, right_y_position_2 + 20);
        circlePath.lineTo(right_arc_col_2 - 10, right_y_position_2 + 6);
        circlePath.lineTo(right_arc_col_2 - 20, right_y_position_2 - 4);
        circlePath.lineTo(right_arc_col_2 - 6, right_y_position_2 - 7);
        circlePath.lineTo(right_arc_col_2, right_y_position_2 - 20);
        circlePath.lineTo(right_arc_col_2 + 6, right_y_position_2 - 7);
        circlePath.lineTo(right_arc_col_2 + 20, right_y_position_2 - 4);
        circlePath.lineTo(right_arc_col_2 + 10, right_y_position_2 + 6);
        circlePath.lineTo(right_arc_col_2 + 12, right_y_position_2 + 20);

        arcPath.moveTo(right_arc_col_2 + 15, right_y_position_2 + 25);
        arcPath.lineTo(right_arc_col_2, right_y_position_2 + 17);
        arcPath.lineTo(right_arc_col_2 - 15, right_y_position_2 + 25);
        arcPath.lineTo(right_arc_col_2 - 13, right_y_position_2 + 7);
        arcPath.lineTo(right_arc_col_2 - 25, right_y_position_2 - 5);
        arcPath.lineTo(right_arc_col_2 - 8, right_y_position_2 - 9);
        arcPath.lineTo(right_arc_col_2, right_y_position_2 - 25);
        arcPath.lineTo(right_arc_col_2 + 8, right_y_position_2 - 9);
        arcPath.lineTo(right_arc_col_2 + 25, right_y_position_2 - 5);
        arcPath.lineTo(right_arc_col_2 + 13, right_y_position_2 + 7);
        arcPath.lineTo(right_arc_col_2 + 15, right_y_position_2 + 25);

        arcsPath.addCircle(right_arc_col_2, (right_arc_row_2 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_2, (right_arc_row_2 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_2, (right_arc_row_2 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_2, (right_arc_row_2 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_2, (right_arc_row_2 - (2 * unit)), 1, Path.Direction.CW);

        int right_arc_col_3 = right_arc_col_1 + (5 * unit);
        int right_arc_row_3 = center_y;
        arcsPath.moveTo(right_arc_col_3, 0);
        arcsPath.lineTo(right_arc_col_3, right_arc_row_3 - (5 * unit));

        float right_y_position_3 = right_arc_row_3;
        circlePath.moveTo(right_arc_col_3 + 12, right_y_position_3 + 20);
        circlePath.lineTo(right_arc_col_3, right_y_position_3 + 14);
        circlePath.lineTo(right_arc_col_3 - 12, right_y_position_3 + 20);
        circlePath.lineTo(right_arc_col_3 - 10, right_y_position_3 + 6);
        circlePath.lineTo(right_arc_col_3 - 20, right_y_position_3 - 4);
        circlePath.lineTo(right_arc_col_3 - 6, right_y_position_3 - 7);
        circlePath.lineTo(right_arc_col_3, right_y_position_3 - 20);
        circlePath.lineTo(right_arc_col_3 + 6, right_y_position_3 - 7);
        circlePath.lineTo(right_arc_col_3 + 20, right_y_position_3 - 4);
        circlePath.lineTo(right_arc_col_3 + 10, right_y_position_3 + 6);
        circlePath.lineTo(right_arc_col_3 + 12, right_y_position_3 + 20);

        arcPath.moveTo(right_arc_col_3 + 15, right_y_position_3 + 25);
        arcPath.lineTo(right_arc_col_3, right_y_position_3 + 17);
        arcPath.lineTo(right_arc_col_3 - 15, right_y_position_3 + 25);
        arcPath.lineTo(right_arc_col_3 - 13, right_y_position_3 + 7);
        arcPath.lineTo(right_arc_col_3 - 25, right_y_position_3 - 5);
        arcPath.lineTo(right_arc_col_3 - 8, right_y_position_3 - 9);
        arcPath.lineTo(right_arc_col_3, right_y_position_3 - 25);
        arcPath.lineTo(right_arc_col_3 + 8, right_y_position_3 - 9);
        arcPath.lineTo(right_arc_col_3 + 25, right_y_position_3 - 5);
        arcPath.lineTo(right_arc_col_3 + 13, right_y_position_3 + 7);
        arcPath.lineTo(right_arc_col_3 + 15, right_y_position_3 + 25);

        arcsPath.addCircle(right_arc_col_3, (right_arc_row_3 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_3, (right_arc_row_3 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_3, (right_arc_row_3 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_3, (right_arc_row_3 - (3 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_arc_col_3, (right_arc_row_3 - (5 * unit / 2)), 1, Path.Direction.CW);

        int far_right_arc_col_1 = width - arc_col_1;
        int far_right_arc_row_1 = center_y + (20 * unit);
        arcsPath.moveTo(far_right_arc_col_1, 0);
        arcsPath.lineTo(far_right_arc_col_1, far_right_arc_row_1 - (5 * unit));

        float far_right_y_position = far_right_arc_row_1;
        circlePath.moveTo(far_right_arc_col_1 + 12, far_right_y_position + 20);
        circlePath.lineTo(far_right_arc_col_1, far_right_y_position + 14);
        circlePath.lineTo(far_right_arc_col_1 - 12, far_right_y_position + 20);
        circlePath.lineTo(far_right_arc_col_1 - 10, far_right_y_position + 6);
        circlePath.lineTo(far_right_arc_col_1 - 20, far_right_y_position - 4);
        circlePath.lineTo(far_right_arc_col_1 - 6, far_right_y_position - 7);
        circlePath.lineTo(far_right_arc_col_1, far_right_y_position - 20);
        circlePath.lineTo(far_right_arc_col_1 + 6, far_right_y_position - 7);
        circlePath.lineTo(far_right_arc_col_1 + 20, far_right_y_position - 4);
        circlePath.lineTo(far_right_arc_col_1 + 10, far_right_y_position + 6);
        circlePath.lineTo(far_right_arc_col_1 + 12, far_right_y_position + 20);

        arcPath.moveTo(far_right_arc_col_1 + 15, far_right_y_position + 25);
        arcPath.lineTo(far_right_arc_col_1, far_right_y_position + 17);
        arcPath.lineTo(far_right_arc_col_1 - 15, far_right_y_position + 25);
        arcPath.lineTo(far_right_arc_col_1 - 13, far_right_y_position + 7);
        arcPath.lineTo(far_right_arc_col_1 - 25, far_right_y_position - 5);
        arcPath.lineTo(far_right_arc_col_1 - 8, far_right_y_position - 9);
        arcPath.lineTo(far_right_arc_col_1, far_right_y_position - 25);
        arcPath.lineTo(far_right_arc_col_1 + 8, far_right_y_position - 9);
        arcPath.lineTo(far_right_arc_col_1 + 25, far_right_y_position - 5);
        arcPath.lineTo(far_right_arc_col_1 + 13, far_right_y_position + 7);
        arcPath.lineTo(far_right_arc_col_1 + 15, far_right_y_position + 25);

        arcsPath.addCircle(far_right_arc_col_1, (far_right_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_1, (far_right_arc_row_1 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_1, (far_right_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_1, (far_right_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_1, (far_right_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);

        int edge_right_arc_col_1 = width - arc_col_1 / 2;
        arcsPath.moveTo(edge_right_arc_col_1, 0);
        arcsPath.lineTo(edge_right_arc_col_1, center_arc_row_1 - (5 * unit));

        circlePath.moveTo(edge_right_arc_col_1 + 12, center_y_position + 20);
        circlePath.lineTo(edge_right_arc_col_1, center_y_position + 14);
        circlePath.lineTo(edge_right_arc_col_1 - 12, center_y_position + 20);
        circlePath.lineTo(edge_right_arc_col_1 - 10, center_y_position + 6);
        circlePath.lineTo(edge_right_arc_col_1 - 20, center_y_position - 4);
        circlePath.lineTo(edge_right_arc_col_1 - 6, center_y_position - 7);
        circlePath.lineTo(edge_right_arc_col_1, center_y_position - 20);
        circlePath.lineTo(edge_right_arc_col_1 + 6, center_y_position - 7);
        circlePath.lineTo(edge_right_arc_col_1 + 20, center_y_position - 4);
        circlePath.lineTo(edge_right_arc_col_1 + 10, center_y_position + 6);
        circlePath.lineTo(edge_right_arc_col_1 + 12, center_y_position + 20);

        arcPath.moveTo(edge_right_arc_col_1 + 15, center_y_position + 25);
        arcPath.lineTo(edge_right_arc_col_1, center_y_position + 17);
        arcPath.lineTo(edge_right_arc_col_1 - 15, center_y_position + 25);
        arcPath.lineTo(edge_right_arc_col_1 - 13, center_y_position + 7);
        arcPath.lineTo(edge_right_arc_col_1 - 25, center_y_position - 5);
        arcPath.lineTo(edge_right_arc_col_1 - 8, center_y_position - 9);
        arcPath.lineTo(edge_right_arc_col_1, center_y_position - 25);
        arcPath.lineTo(edge_right_arc_col_1 + 8, center_y_position - 9);
        arcPath.lineTo(edge_right_arc_col_1 + 25, center_y_position - 5);
        arcPath.lineTo(edge_right_arc_col_1 + 13, center_y_position + 7);
        arcPath.lineTo(edge_right_arc_col_1 + 15, center_y_position + 25);

        arcsPath.addCircle(edge_right_arc_col_1, (center_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_right_arc_col_1, (center_arc_row_1 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_right_arc_col_1, (center_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_right_arc_col_1, (center_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_right_arc_col_1, (center_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);

        int right_center_arc_col_1 = center_x + (2 * unit);
        int right_center_arc_row_1 = center_y + (22 * unit);
        arcsPath.moveTo(right_center_arc_col_1, 0);
        arcsPath.lineTo(right_center_arc_col_1, right_center_arc_row_1 - (5 * unit));

        float right_center_y_position = right_center_arc_row_1;
        circlePath.moveTo(right_center_arc_col_1 + 12, right_center_y_position + 20);
        circlePath.lineTo(right_center_arc_col_1, right_center_y_position + 14);
        circlePath.lineTo(right_center_arc_col_1 - 12, right_center_y_position + 20);
        circlePath.lineTo(right_center_arc_col_1 - 10, right_center_y_position + 6);
        circlePath.lineTo(right_center_arc_col_1 - 20, right_center_y_position - 4);
        circlePath.lineTo(right_center_arc_col_1 - 6, right_center_y_position - 7);
        circlePath.lineTo(right_center_arc_col_1, right_center_y_position - 20);
        circlePath.lineTo(right_center_arc_col_1 + 6, right_center_y_position - 7);
        circlePath.lineTo(right_center_arc_col_1 + 20, right_center_y_position - 4);
        circlePath.lineTo(right_center_arc_col_1 + 10, right_center_y_position + 6);
        circlePath.lineTo(right_center_arc_col_1 + 12, right_center_y_position + 20);

        arcPath.moveTo(right_center_arc_col_1 + 15, right_center_y_position + 25);
        arcPath.lineTo(right_center_arc_col_1, right_center_y_position + 17);
        arcPath.lineTo(right_center_arc_col_1 - 15, right_center_y_position + 25);
        arcPath.lineTo(right_center_arc_col_1 - 13, right_center_y_position + 7);
        arcPath.lineTo(right_center_arc_col_1 - 25, right_center_y_position - 5);
        arcPath.lineTo(right_center_arc_col_1 - 8, right_center_y_position - 9);
        arcPath.lineTo(right_center_arc_col_1, right_center_y_position - 25);
        arcPath.lineTo(right_center_arc_col_1 + 8, right_center_y_position - 9);
        arcPath.lineTo(right_center_arc_col_1 + 25, right_center_y_position - 5);
        arcPath.lineTo(right_center_arc_col_1 + 13, right_center_y_position + 7);
        arcPath.lineTo(right_center_arc_col_1 + 15, right_center_y_position + 25);

        arcsPath.addCircle(right_center_arc_col_1, (right_center_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_1, (right_center_arc_row_1 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_1, (right_center_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_1, (right_center_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_1, (right_center_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);

        int far_right_arc_col_2 = far_right_arc_col_1 - (2 * unit);
        int far_right_arc_row_2 = center_y - (15 * unit);
        arcsPath.moveTo(far_right_arc_col_2, 0);
        arcsPath.lineTo(far_right_arc_col_2, far_right_arc_row_2 - (5 * unit));

        float far_right_y_position_2 = far_right_arc_row_2;
        circlePath.moveTo(far_right_arc_col_2 + 12, far_right_y_position_2 + 20);
        circlePath.lineTo(far_right_arc_col_2, far_right_y_position_2 + 14);
        circlePath.lineTo(far_right_arc_col_2 - 12, far_right_y_position_2 + 20);
        circlePath.lineTo(far_right_arc_col_2 - 10, far_right_y_position_2 + 6);
        circlePath.lineTo(far_right_arc_col_2 - 20, far_right_y_position_2 - 4);
        circlePath.lineTo(far_right_arc_col_2 - 6, far_right_y_position_2 - 7);
        circlePath.lineTo(far_right_arc_col_2, far_right_y_position_2 - 20);
        circlePath.lineTo(far_right_arc_col_2 + 6, far_right_y_position_2 - 7);
        circlePath.lineTo(far_right_arc_col_2 + 20, far_right_y_position_2 - 4);
        circlePath.lineTo(far_right_arc_col_2 + 10, far_right_y_position_2 + 6);
        circlePath.lineTo(far_right_arc_col_2 + 12, far_right_y_position_2 + 20);

        arcPath.moveTo(far_right_arc_col_2 + 15, far_right_y_position_2 + 25);
        arcPath.lineTo(far_right_arc_col_2, far_right_y_position_2 + 17);
        arcPath.lineTo(far_right_arc_col_2 - 15, far_right_y_position_2 + 25);
        arcPath.lineTo(far_right_arc_col_2 - 13, far_right_y_position_2 + 7);
        arcPath.lineTo(far_right_arc_col_2 - 25, far_right_y_position_2 - 5);
        arcPath.lineTo(far_right_arc_col_2 - 8, far_right_y_position_2 - 9);
        arcPath.lineTo(far_right_arc_col_2, far_right_y_position_2 - 25);
        arcPath.lineTo(far_right_arc_col_2 + 8, far_right_y_position_2 - 9);
        arcPath.lineTo(far_right_arc_col_2 + 25, far_right_y_position_2 - 5);
        arcPath.lineTo(far_right_arc_col_2 + 13, far_right_y_position_2 + 7);
        arcPath.lineTo(far_right_arc_col_2 + 15, far_right_y_position_2 + 25);

        arcsPath.addCircle(far_right_arc_col_2, (far_right_arc_row_2 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_2, (far_right_arc_row_2 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_2, (far_right_arc_row_2 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_2, (far_right_arc_row_2 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(far_right_arc_col_2, (far_right_arc_row_2 - (3 * unit / 2)), 1, Path.Direction.CW);

        int left_center_arc_col_1 = center_x - (4 * unit);
        int left_center_arc_row_1 = 9 * unit;
        arcsPath.moveTo(left_center_arc_col_1, 0);
        arcsPath.lineTo(left_center_arc_col_1, left_center_arc_row_1 - (5 * unit));

        float left_center_y_position = left_center_arc_row_1;
        circlePath.moveTo(left_center_arc_col_1 + 12, left_center_y_position + 20);
        circlePath.lineTo(left_center_arc_col_1, left_center_y_position + 14);
        circlePath.lineTo(left_center_arc_col_1 - 12, left_center_y_position + 20);
        circlePath.lineTo(left_center_arc_col_1 - 10, left_center_y_position + 6);
        circlePath.lineTo(left_center_arc_col_1 - 20, left_center_y_position - 4);
        circlePath.lineTo(left_center_arc_col_1 - 6, left_center_y_position - 7);
        circlePath.lineTo(left_center_arc_col_1, left_center_y_position - 20);
        circlePath.lineTo(left_center_arc_col_1 + 6, left_center_y_position - 7);
        circlePath.lineTo(left_center_arc_col_1 + 20, left_center_y_position - 4);
        circlePath.lineTo(left_center_arc_col_1 + 10, left_center_y_position + 6);
        circlePath.lineTo(left_center_arc_col_1 + 12, left_center_y_position + 20);

        arcPath.moveTo(left_center_arc_col_1 + 15, left_center_y_position + 25);
        arcPath.lineTo(left_center_arc_col_1, left_center_y_position + 17);
        arcPath.lineTo(left_center_arc_col_1 - 15, left_center_y_position + 25);
        arcPath.lineTo(left_center_arc_col_1 - 13, left_center_y_position + 7);
        arcPath.lineTo(left_center_arc_col_1 - 25, left_center_y_position - 5);
        arcPath.lineTo(left_center_arc_col_1 - 8, left_center_y_position - 9);
        arcPath.lineTo(left_center_arc_col_1, left_center_y_position - 25);
        arcPath.lineTo(left_center_arc_col_1 + 8, left_center_y_position - 9);
        arcPath.lineTo(left_center_arc_col_1 + 25, left_center_y_position - 5);
        arcPath.lineTo(left_center_arc_col_1 + 13, left_center_y_position + 7);
        arcPath.lineTo(left_center_arc_col_1 + 15, left_center_y_position + 25);

        arcsPath.addCircle(left_center_arc_col_1, (left_center_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_1, (left_center_arc_row_1 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_1, (left_center_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_1, (left_center_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_1, (left_center_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);

        int left_center_arc_col_2 = center_x - (8 * unit);
        int left_center_arc_row_2 = center_y + (18 * unit);
        arcsPath.moveTo(left_center_arc_col_2, 0);
        arcsPath.lineTo(left_center_arc_col_2, left_center_arc_row_2 - (5 * unit));

        float left_center_y_position_2 = left_center_arc_row_2;
        circlePath.moveTo(left_center_arc_col_2 + 12, left_center_y_position_2 + 20);
        circlePath.lineTo(left_center_arc_col_2, left_center_y_position_2 + 14);
        circlePath.lineTo(left_center_arc_col_2 - 12, left_center_y_position_2 + 20);
        circlePath.lineTo(left_center_arc_col_2 - 10, left_center_y_position_2 + 6);
        circlePath.lineTo(left_center_arc_col_2 - 20, left_center_y_position_2 - 4);
        circlePath.lineTo(left_center_arc_col_2 - 6, left_center_y_position_2 - 7);
        circlePath.lineTo(left_center_arc_col_2, left_center_y_position_2 - 20);
        circlePath.lineTo(left_center_arc_col_2 + 6, left_center_y_position_2 - 7);
        circlePath.lineTo(left_center_arc_col_2 + 20, left_center_y_position_2 - 4);
        circlePath.lineTo(left_center_arc_col_2 + 10, left_center_y_position_2 + 6);
        circlePath.lineTo(left_center_arc_col_2 + 12, left_center_y_position_2 + 20);

        arcPath.moveTo(left_center_arc_col_2 + 15, left_center_y_position_2 + 25);
        arcPath.lineTo(left_center_arc_col_2, left_center_y_position_2 + 17);
        arcPath.lineTo(left_center_arc_col_2 - 15, left_center_y_position_2 + 25);
        arcPath.lineTo(left_center_arc_col_2 - 13, left_center_y_position_2 + 7);
        arcPath.lineTo(left_center_arc_col_2 - 25, left_center_y_position_2 - 5);
        arcPath.lineTo(left_center_arc_col_2 - 8, left_center_y_position_2 - 9);
        arcPath.lineTo(left_center_arc_col_2, left_center_y_position_2 - 25);
        arcPath.lineTo(left_center_arc_col_2 + 8, left_center_y_position_2 - 9);
        arcPath.lineTo(left_center_arc_col_2 + 25, left_center_y_position_2 - 5);
        arcPath.lineTo(left_center_arc_col_2 + 13, left_center_y_position_2 + 7);
        arcPath.lineTo(left_center_arc_col_2 + 15, left_center_y_position_2 + 25);

        arcsPath.addCircle(left_center_arc_col_2, (left_center_arc_row_2 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_2, (left_center_arc_row_2 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_2, (left_center_arc_row_2 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_2, (left_center_arc_row_2 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(left_center_arc_col_2, (left_center_arc_row_2 - (3 * unit / 2)), 1, Path.Direction.CW);

        int right_center_arc_col_2 = center_x + (8 * unit);
        int right_center_arc_row_2 = 7 * unit;
        arcsPath.moveTo(right_center_arc_col_2, 0);
        arcsPath.lineTo(right_center_arc_col_2, right_center_arc_row_2 - (5 * unit));

        float right_center_y_position_2 = right_center_arc_row_2;
        circlePath.moveTo(right_center_arc_col_2 + 12, right_center_y_position_2 + 20);
        circlePath.lineTo(right_center_arc_col_2, right_center_y_position_2 + 14);
        circlePath.lineTo(right_center_arc_col_2 - 12, right_center_y_position_2 + 20);
        circlePath.lineTo(right_center_arc_col_2 - 10, right_center_y_position_2 + 6);
        circlePath.lineTo(right_center_arc_col_2 - 20, right_center_y_position_2 - 4);
        circlePath.lineTo(right_center_arc_col_2 - 6, right_center_y_position_2 - 7);
        circlePath.lineTo(right_center_arc_col_2, right_center_y_position_2 - 20);
        circlePath.lineTo(right_center_arc_col_2 + 6, right_center_y_position_2 - 7);
        circlePath.lineTo(right_center_arc_col_2 + 20, right_center_y_position_2 - 4);
        circlePath.lineTo(right_center_arc_col_2 + 10, right_center_y_position_2 + 6);
        circlePath.lineTo(right_center_arc_col_2 + 12, right_center_y_position_2 + 20);

        arcPath.moveTo(right_center_arc_col_2 + 15, right_center_y_position_2 + 25);
        arcPath.lineTo(right_center_arc_col_2, right_center_y_position_2 + 17);
        arcPath.lineTo(right_center_arc_col_2 - 15, right_center_y_position_2 + 25);
        arcPath.lineTo(right_center_arc_col_2 - 13, right_center_y_position_2 + 7);
        arcPath.lineTo(right_center_arc_col_2 - 25, right_center_y_position_2 - 5);
        arcPath.lineTo(right_center_arc_col_2 - 8, right_center_y_position_2 - 9);
        arcPath.lineTo(right_center_arc_col_2, right_center_y_position_2 - 25);
        arcPath.lineTo(right_center_arc_col_2 + 8, right_center_y_position_2 - 9);
        arcPath.lineTo(right_center_arc_col_2 + 25, right_center_y_position_2 - 5);
        arcPath.lineTo(right_center_arc_col_2 + 13, right_center_y_position_2 + 7);
        arcPath.lineTo(right_center_arc_col_2 + 15, right_center_y_position_2 + 25);

        arcsPath.addCircle(right_center_arc_col_2, (right_center_arc_row_2 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_2, (right_center_arc_row_2 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_2, (right_center_arc_row_2 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_2, (right_center_arc_row_2 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(right_center_arc_col_2, (right_center_arc_row_2 - (3 * unit / 2)), 1, Path.Direction.CW);

        int edge_left_arc_col_1 = unit;
        int edge_left_arc_row_1 = center_y + (19 * unit);
        arcsPath.moveTo(edge_left_arc_col_1, 0);
        arcsPath.lineTo(edge_left_arc_col_1, edge_left_arc_row_1 - (5 * unit));

        float edge_left_y_position = edge_left_arc_row_1;
        circlePath.moveTo(edge_left_arc_col_1 + 12, edge_left_y_position + 20);
        circlePath.lineTo(edge_left_arc_col_1, edge_left_y_position + 14);
        circlePath.lineTo(edge_left_arc_col_1 - 12, edge_left_y_position + 20);
        circlePath.lineTo(edge_left_arc_col_1 - 10, edge_left_y_position + 6);
        circlePath.lineTo(edge_left_arc_col_1 - 20, edge_left_y_position - 4);
        circlePath.lineTo(edge_left_arc_col_1 - 6, edge_left_y_position - 7);
        circlePath.lineTo(edge_left_arc_col_1, edge_left_y_position - 20);
        circlePath.lineTo(edge_left_arc_col_1 + 6, edge_left_y_position - 7);
        circlePath.lineTo(edge_left_arc_col_1 + 20, edge_left_y_position - 4);
        circlePath.lineTo(edge_left_arc_col_1 + 10, edge_left_y_position + 6);
        circlePath.lineTo(edge_left_arc_col_1 + 12, edge_left_y_position + 20);

        arcPath.moveTo(edge_left_arc_col_1 + 15, edge_left_y_position + 25);
        arcPath.lineTo(edge_left_arc_col_1, edge_left_y_position + 17);
        arcPath.lineTo(edge_left_arc_col_1 - 15, edge_left_y_position + 25);
        arcPath.lineTo(edge_left_arc_col_1 - 13, edge_left_y_position + 7);
        arcPath.lineTo(edge_left_arc_col_1 - 25, edge_left_y_position - 5);
        arcPath.lineTo(edge_left_arc_col_1 - 8, edge_left_y_position - 9);
        arcPath.lineTo(edge_left_arc_col_1, edge_left_y_position - 25);
        arcPath.lineTo(edge_left_arc_col_1 + 8, edge_left_y_position - 9);
        arcPath.lineTo(edge_left_arc_col_1 + 25, edge_left_y_position - 5);
        arcPath.lineTo(edge_left_arc_col_1 + 13, edge_left_y_position + 7);
        arcPath.lineTo(edge_left_arc_col_1 + 15, edge_left_y_position + 25);

        arcsPath.addCircle(edge_left_arc_col_1, (edge_left_arc_row_1 - (9 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_left_arc_col_1, (edge_left_arc_row_1 - (2 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_left_arc_col_1, (edge_left_arc_row_1 - (7 * unit / 2)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_left_arc_col_1, (edge_left_arc_row_1 - (4 * unit)), 1, Path.Direction.CW);
        arcsPath.addCircle(edge_left_arc_col_1, (edge_left_arc_row_1 - (3 * unit / 2)), 1, Path.Direction.CW);

        pathLength = new PathMeasure(arcsPath, false).getLength();
    }

    private void initPhase26 (int w, int h, boolean pauseState)
    {
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor (prefs);
        width = w;
        height = h;

        glowPaint = new Paint (Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint (Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint (Paint.ANTI_ALIAS_FLAG);
        fadePaint = new Paint (Paint.ANTI_ALIAS_FLAG);
        borderPaint = new Paint (Paint.ANTI_ALIAS_FLAG);

        arcsPath = new Path ();
        circlePath = new Path ();
        arcPath = new Path ();
        fifthPath = new Path ();
        fifthPath2 = new Path ();

        int i, padding = w / 35;
        float lineY0, x, arcRight ;
        int midX = w / 2, midY = h / 2;
        float arcBottom = w / 2.0f - padding;

        configureInnerGlowPaint (glowPaint, 2.5f);
        configureInnerGlowPaint (linePaint, 1.7f);
        configureInnerGlowPaint (fillPaint, 1.0f);
        configureInnerGlowPaint (fadePaint, 1.9f);
        configureInnerGlowPaint (borderPaint, 1.5f);

        lineY0 = arcBottom / 13.5f;
        double q = (double) arcBottom / 13.5;
        float lineY = (float) q;
        x = lineY0;

        // vertical lines above and below the central square, grouped into five paths
        for (i = 0; i <= 25; ++i){
            if(i == 0 || i == 25 || i == 4 || i == 13 || i == 6|| i == 19)
            {
                arcsPath.moveTo (x, midY - arcBottom * 5f / 4f);
                arcsPath.lineTo (x, midY - arcBottom + lineY);

                arcsPath.moveTo (x, midY + arcBottom * 5f / 4f);
                arcsPath.lineTo (x, midY + arcBottom - lineY);

                arcsPath.moveTo (x, midY - arcBottom * 5f / 4f);
                arcsPath.lineTo (x, 0);

                arcsPath.moveTo (x, midY + arcBottom * 5f / 4f);
                arcsPath.lineTo (x, height);
            }
            if(i == 7 || i == 18 || i == 9 || i == 16 || i == 3|| i == 22)
            {
                circlePath.moveTo (x, midY - arcBottom * 5f / 4f);
                circlePath.lineTo (x, midY - arcBottom + lineY);

                circlePath.moveTo (x, midY + arcBottom * 5f / 4f);
                circlePath.lineTo (x, midY + arcBottom - lineY);

                circlePath.moveTo (x, midY - arcBottom * 5f / 4f);
                circlePath.lineTo (x, 0);

                circlePath.moveTo (x, midY + arcBottom * 5f / 4f);
                circlePath.lineTo (x, height);
            }
            if(i == 1 || i == 24 || i == 5 || i == 20 || i == 11|| i == 14)
            {
                arcPath.moveTo (x, midY - arcBottom * 5f / 4f);
                arcPath.lineTo (x, midY - arcBottom + lineY);

                arcPath.moveTo (x, midY + arcBottom * 5f / 4f);
                arcPath.lineTo (x, midY + arcBottom - lineY);

                arcPath.moveTo (x, midY - arcBottom * 5f / 4f);
                arcPath.lineTo (x, 0);

                arcPath.moveTo (x, midY + arcBottom * 5f / 4f);
                arcPath.lineTo (x, height);
            }
            if(i == 2 || i == 23 || i == 8 || i == 17)
            {
                fifthPath.moveTo (x, midY - arcBottom * 5f / 4f);
                fifthPath.lineTo (x, midY - arcBottom + lineY);

                fifthPath.moveTo (x, midY + arcBottom * 5f / 4f);
                fifthPath.lineTo (x, midY + arcBottom - lineY);

                fifthPath.moveTo (x, midY - arcBottom * 5f / 4f);
                fifthPath.lineTo (x, 0);

                fifthPath.moveTo (x, midY + arcBottom * 5f / 4f);
                fifthPath.lineTo (x, height);
            }
            if(i == 12 || i == 21 || i == 10 || i == 15)
            {
                fifthPath2.moveTo (x, midY - arcBottom * 5f / 4f);
                fifthPath2.lineTo (x, midY - arcBottom + lineY);

                fifthPath2.moveTo (x, midY + arcBottom * 5f / 4f);
                fifthPath2.lineTo (x, midY + arcBottom - lineY);

                fifthPath2.moveTo (x, midY - arcBottom * 5f / 4f);
                fifthPath2.lineTo (x, 0);

                fifthPath2.moveTo (x, midY + arcBottom * 5f / 4f);
                fifthPath2.lineTo (x, height);
            }

            if (i <= 11)
                lineY = (float) (lineY + q);
            else if(i > 12)
                lineY = (float) (lineY - q);
            x = (float) (x + (w - 2 * q) / 25);
        }

        float lineX0 = lineY0 + ((float) padding / 17f);

        arcRight = ((float) midX - padding) * 1.25f;
        float arcLeft = midY - arcBottom;

        // horizontal lines left and right of the central square
        for (i = 0; i <= 25; ++i){
            if(i == 0 || i == 25 || i == 4 || i == 13 || i == 6|| i == 19)
            {
                arcsPath.moveTo (midX - arcRight, arcLeft +lineX0);
                arcsPath.lineTo (midX - midX + lineY0,  arcLeft +lineX0);

                arcsPath.moveTo (midX + arcRight, arcLeft +lineX0);
                arcsPath.lineTo (midX + midX - lineY0, arcLeft +lineX0);
            }
            if(i == 7 || i == 18 || i == 9 || i == 16 || i == 3|| i == 22)
            {
                circlePath.moveTo (midX - arcRight, arcLeft +lineX0);
                circlePath.lineTo (midX - midX + lineY0,  arcLeft +lineX0);

                circlePath.moveTo (midX + arcRight, arcLeft +lineX0);
                circlePath.lineTo (midX + midX - lineY0, arcLeft +lineX0);
            }
            if(i == 1 || i == 24 || i == 5 || i == 20 || i == 11|| i == 14)
            {
                arcPath.moveTo (midX - arcRight, arcLeft +lineX0);
                arcPath.lineTo (midX - midX + lineY0,  arcLeft +lineX0);

                arcPath.moveTo (midX + arcRight, arcLeft +lineX0);
                arcPath.lineTo (midX + midX - lineY0, arcLeft +lineX0);
            }
            if(i == 2 || i == 23 || i == 8 || i == 17)
            {
                fifthPath.moveTo (midX - arcRight, arcLeft +lineX0);
                fifthPath.lineTo (midX - midX + lineY0,  arcLeft +lineX0);

                fifthPath.moveTo (midX + arcRight, arcLeft +lineX0);
                fifthPath.lineTo (midX + midX - lineY0, arcLeft +lineX0);
            }
            if(i == 12 || i == 21 || i == 10 || i == 15)
            {
                fifthPath2.moveTo (midX - arcRight, arcLeft +lineX0);
                fifthPath2.lineTo (midX - midX + lineY0,  arcLeft +lineX0);

                fifthPath2.moveTo (midX + arcRight, arcLeft +lineX0);
                fifthPath2.lineTo (midX + midX - lineY0, arcLeft +lineX0);
            }
            if (i <= 11){
                lineY0 = (float) (lineY0 + (double) midX / 13.5);
            } else if(i > 12){
                lineY0 = (float) (lineY0 - (double) midX / 13.5);
            }
            if(i < 8)
            {
                lineX0 = (float) (lineX0 + (w - 4 * q) / 25);
            }
            if(i >= 8) {
                if ((i >= 8) && (i <= 16)) {
                    lineX0 = (float) (lineX0 + (w - 2 * q) / 26);
                }
            }
            if (i > 16)
            {
                lineX0 = (float) (lineX0 + (w - 2 * q) / 27.2);
            }
        }

        PathMeasure measure = new PathMeasure (arcsPath, false);
        pathLength = measure.getLength ();

        PathMeasure measure2 = new PathMeasure (circlePath, false);
        extraHeight = measure2.getLength ();

        PathMeasure measure3 = new PathMeasure (arcPath, false);
        extraHeight2 = measure3.getLength ();

        PathMeasure measure4 = new PathMeasure (fifthPath, false);
        radiusD = measure4.getLength ();

        PathMeasure measure5 = new PathMeasure (fifthPath2, false);
        fadeAlpha = measure5.getLength ();

        animateFloatSlow ("phase_26_1",  0.055f, pauseState);
        animateFloatSlow ("phase_26_2", 0.2f, pauseState);
        animateFloatSlow ("phase_26_3", 0.4f, pauseState);
        animateFloatSlow ("phase_26_4", 0.506f, pauseState);
        animateFloatSlow ("phase_26_5", 0.8f, pauseState);
    }

    private void initBubbles(int w, int h) {
        String hexColor = LauncherUtils.getThemeColor(context.getSharedPreferences("com.alvaria.advancedlauncher", 0));
        this.width = w;
        this.height = h;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (animator != null) {
                animator.cancel();
            }
            animator = new TimeAnimator();
            animator.setTimeListener(new TimeAnimator.TimeListener() {

                @Override
                public void onTimeUpdate(final TimeAnimator animation, final long totalTime,
                                         final long deltaTime) {

                    if (isViewLaidOut (WallPaperView.this)) {
                        updateParticles(deltaTime);
                        invalidate();
                    }
                }
            });
            animator.start();
        }
        backgroundDrawable = ContextCompat.getDrawable(getContext(), com.alvaria.advancedlauncher.R.drawable.bubble_image);
        backgroundDrawable.setColorFilter(Color.parseColor("#59"+hexColor), PorterDuff.Mode.SRC_ATOP);
        bubbleRadius = Math.max(backgroundDrawable.getIntrinsicWidth(), backgroundDrawable.getIntrinsicHeight()) / 2f;
        float density = getResources().getDisplayMetrics().density;
        fallSpeed = 150 * density;
    }

    float radiusD;

    private void initPhase28(int w, int h){

        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor (prefs);
        width = w;
        height = h;

        glowPaint = new Paint (Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint (Paint.ANTI_ALIAS_FLAG);

        arcsPath = new Path ();
        arcPath = new Path ();
        circlePath = new Path ();

        int padding = w / 35;

        int midX = w / 2;
        float midY = h / 2;

        setupGlowPaint(padding, glowPaint);
        setupGlowPaint(padding, linePaint);

        int degree;
        int centerX = midX, radius = midX - 10 * padding;
        float centerY = midY;
        for (degree = 15; degree <= 360; degree += 15)
        {
            drawRadialRay(centerX, centerY, radius, degree);
        }

        for (degree = 15; degree <= 360; degree += 15)
        {
            double fromRadian = degree * (Math.PI / 180);
            double fromXf = (double) radius * Math.cos (fromRadian);
            double fromYf = (double) radius * Math.sin (fromRadian);
            double toXf = (double) (midX - 5 * padding) * Math.cos (fromRadian);
            double toYf = (double) (midX - 5 * padding) * Math.sin (fromRadian);
            addLineToPath (centerX, (int) toXf, circlePath, centerX + (int) fromXf, midY + (int) fromYf, midY + (int) toYf);
        }

        for (degree = 15; degree <= 360; degree += 15)
        {
            double fromRadian = degree * (Math.PI / 180);
            double fromXf = (double) (midX - 5 * padding) * Math.cos (fromRadian);
            double fromYf = (double) (midX - 5 * padding) * Math.sin (fromRadian);
            double toXf = (double) midX * Math.cos (fromRadian);
            double toYf = (double) midX * Math.sin (fromRadian);
            addLineToPath (centerX, (int) toXf, arcPath, centerX + (int) fromXf, midY + (int) fromYf, midY + (int) toYf);
        }

        for (degree = 15; degree <= 360; degree += 15)
        {
            double fromRadian = degree * (Math.PI / 180);
            double fromXf = (double) midX * Math.cos (fromRadian);
            double fromYf = (double) midX * Math.sin (fromRadian);
            double toXf = (double) (midX + 5 * padding) * Math.cos (fromRadian);
            double toYf = (double) (midX + 5 * padding) * Math.sin (fromRadian);
            addLineToPath (centerX, (int) toXf, circlePath, centerX + (int) fromXf, midY + (int) fromYf, midY + (int) toYf);
        }

        for (degree = 15; degree <= 360; degree += 15)
        {
            double fromRadian = degree * (Math.PI / 180);
            double fromXf = (double) (midX + 5 * padding) * Math.cos (fromRadian);
            double fromYf = (double) (midX + 5 * padding) * Math.sin (fromRadian);
            double toXf = (double) (midX + 10 * padding) * Math.cos (fromRadian);
            double toYf = (double) (midX + 10 * padding) * Math.sin (fromRadian);
            addLineToPath (centerX, (int) toXf, arcPath, centerX + (int) fromXf, midY + (int) fromYf, midY + (int) toYf);
        }

        for (degree = 15; degree <= 360; degree += 15)
        {
            double fromRadian = degree * (Math.PI / 180);
            double fromXf = (double) (midX + 10 * padding) * Math.cos (fromRadian);
            double fromYf = (double) (midX + 10 * padding) * Math.sin (fromRadian);
            double toXf = (double) (midX + 15 * padding) * Math.cos (fromRadian);
            double toYf = (double) (midX + 15 * padding) * Math.sin (fromRadian);
            addLineToPath (centerX, (int) toXf, circlePath, centerX + (int) fromXf, midY + (int) fromYf, midY + (int) toYf);
        }

        PathMeasure measure2 = new PathMeasure (circlePath, false);
        pathLength = measure2.getLength ();

        ObjectAnimator phase28Animator = ObjectAnimator.ofFloat (this, "phase_28_1", 1f, 0f);
        phase28Animator.setDuration (1000);
        phase28Animator.setInterpolator (new LinearInterpolator ());
        phase28Animator.setRepeatMode (ObjectAnimator.REVERSE);
        phase28Animator.setRepeatCount (ObjectAnimator.INFINITE);
        phase28Animator.start ();

        ObjectAnimator phase28Animator2 = ObjectAnimator.ofFloat (this, "phase_28_2", 1f, 0f);
        phase28Animator2.setDuration (1000);
        phase28Animator2.setInterpolator (new LinearInterpolator ());
        phase28Animator2.setRepeatMode (ObjectAnimator.REVERSE);
        phase28Animator2.setRepeatCount (ObjectAnimator.INFINITE);
        phase28Animator2.start ();
    }

    private void buildWavePaths(int width, int height) {
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);

        this.width = width;
        this.height = height;

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcsPath = new Path();
        circlePath = new Path();
        arcPath = new Path();

        random = new Random();

        int w = LauncherUtils.getScreenWidth(context);
        int h = LauncherUtils.getScreenHeight(context);

        float xCor = w / 40;
        float yCor = h / 2;

        fillPaint.setStrokeWidth(xCor / 4);
        fillPaint.setColor(Color.parseColor("#0D" + colorHex));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);

        glowPaint.setStrokeWidth(xCor / 2);
        glowPaint.setColor(Color.parseColor("#" + colorHex));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL));

        fadePaint.setStrokeWidth(xCor * 8);
        fadePaint.setColor(Color.parseColor("#" + colorHex));
        fadePaint.setStyle(Paint.Style.FILL);
        fadePaint.setDither(true);
        fadePaint.setStrokeJoin(Paint.Join.ROUND);
        fadePaint.setStrokeCap(Paint.Cap.ROUND);
        fadePaint.setMaskFilter(new BlurMaskFilter(10, BlurMaskFilter.Blur.NORMAL));

        //Center Line 1

        float tX = 0;
        float tY = yCor;

        float uX = 0;
        float uY = 0;

        circlePath.moveTo(tX, tY);

        for (int i = 0; i < 4; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        for (int i = 0; i < 4; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 1
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 5; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }
        //ARC 1S
        float sX = uX + w / 3;
        float sY = uY + h / 4;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 5; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 7; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 2
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 5; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 2S
        sX = uX + w / 5;
        sY = uY - h / 4;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 5; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 7; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 3
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 5; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 3S
        sX = uX + w / 5;
        sY = uY - h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 5; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 7; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 4
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 11; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 4S
        sX = uX + w / 7;
        sY = uY + h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 11; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 16; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 5
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 7; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 5S
        sX = uX + w / 5;
        sY = uY - h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 10; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 10; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 6
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 7; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 6S
        sX = uX + w / 5;
        sY = uY + h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 7; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 10; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 7
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 5; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 7S
        sX = uX - w / 6;
        sY = uY + h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 5; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 5; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 8
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 3; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 8S
        sX = uX - w / 6;
        sY = uY - h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 3; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 4; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 9
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 3; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 9S
        sX = uX + w / 6;
        sY = uY + h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 3; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 5; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 10
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 3; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 10S
        sX = uX + w / 6;
        sY = uY + h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 3; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 4; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 11
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 9; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 11S
        sX = uX + w / 6;
        sY = uY - h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 9; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 12; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 12
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 8; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 12S
        sX = uX + w / 6;
        sY = uY - yCor;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 8; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 12; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 13
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 5; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 13S
        sX = uX + w / 6;
        sY = uY + yCor;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 5; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 7; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 14
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 5; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }
        //ARC 14S
        sX = uX + w / 8;
        sY = uY - h / 5;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 5; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 7; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 15
        arcPath.moveTo(tX, tY);
        float rarcX = tX;
        float rarcY = tY;
        for (int i = 0; i < 3; i++) {
            rarcX = rarcX + random.nextFloat() * xCor;
            rarcY = rarcY + random.nextFloat() * xCor;
            arcPath.lineTo(rarcX, rarcY);
        }
        //ARC 15S
        sX = rarcX + w / 8;
        sY = rarcY - h / 5;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 3; i++) {
            sX = sX + random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor;
            arcsPath.lineTo(sX, sY);
        }

        for (int i = 0; i < 5; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }
        //ARC 16
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 7; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 10; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC 18
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 18; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 30; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC 19
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 13; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 20; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC N 1
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 3; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 6; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC N 2
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 3; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 6; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC 20
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 13; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 20; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC N 3
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 6; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 10; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC 21
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 40; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 40; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }

        //Center Line 2
        tX = w / 2 + w / 8;
        tY = yCor / 4;

        circlePath.moveTo(tX, tY);

        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;

        for (int i = 0; i < 7; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 9; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        for (int i = 0; i < 6; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC 1
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 4; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 6; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }

        for (int i = 0; i < 9; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }
        //ARC 1
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 4; i++) {
            uX = uX - random.nextFloat() * xCor;
            uY = uY - random.nextFloat() * xCor / 2;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 6; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }

        for (int i = 0; i < 6; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY - random.nextFloat() * xCor / 2;
            circlePath.lineTo(tX, tY);
        }

        circlePath.close();
        //Center Line 3

        tX = 0;
        tY = yCor / 5;

        circlePath.moveTo(tX, tY);
        arcPath.moveTo(tX, tY);
        uX = tX;
        uY = tY;
        for (int i = 0; i < 13; i++) {
            uX = uX + random.nextFloat() * xCor;
            uY = uY + random.nextFloat() * xCor;
            arcPath.lineTo(uX, uY);
        }

        for (int i = 0; i < 20; i++) {
            tX = tX + random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }

        for (int i = 0; i < 30; i++) {
            tX = tX - random.nextFloat() * xCor;
            tY = tY + random.nextFloat() * xCor;
            circlePath.lineTo(tX, tY);
        }

        //Arcs 2
        sX = random.nextFloat() * w / 2;
        sY = random.nextFloat() * h / 2;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 10; i++) {
            sX = sX + random.nextFloat() * xCor / 2;
            sY = sY - random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        for (int i = 0; i < 7; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }

        //Arcs 3
        sX = w / 7 + random.nextFloat() * w / 4;
        sY = h - random.nextFloat() * h / 8;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 16; i++) {
            sX = sX + random.nextFloat() * xCor / 2;
            sY = sY - random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        for (int i = 0; i < 5; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        //Arcs 4

        sX = 0;
        sY = 0;
        arcsPath.moveTo(0, 0);
        for (int i = 0; i < 10; i++) {
            sX = sX + random.nextFloat() * xCor / 2;
            sY = sY - random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        for (int i = 0; i < 7; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        //Arcs 5
        sX = w;
        sY = 0;
        arcsPath.moveTo(w, 0);
        for (int i = 0; i < 10; i++) {
            sX = sX - random.nextFloat() * xCor / 2;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        for (int i = 0; i < 2; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY - random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        //Arcs 6
        sX = w / 5;
        sY = h - h / 6;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 26; i++) {
            sX = sX + random.nextFloat() * xCor / 2;
            sY = sY - random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        for (int i = 0; i < 15; i++) {
            sX = sX - random.nextFloat() * xCor;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        //Arcs 7
        sX = w - w / 8;
        sY = h - h / 11;
        arcsPath.moveTo(sX, sY);
        for (int i = 0; i < 20; i++) {
            sX = sX - random.nextFloat() * xCor / 2;
            sY = sY - random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }
        for (int i = 0; i < 13; i++) {
            sX = sX + random.nextFloat() * xCor / 2;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }

        //Arcs 8
        sX = w;
        sY = h / 2;
        arcsPath.moveTo(w, h / 2);
        for (int i = 0; i < 10; i++) {
            sX = sX - random.nextFloat() * xCor / 2;
            sY = sY + random.nextFloat() * xCor / 2;
            arcsPath.lineTo(sX, sY);
        }

    }

    int animationStep;

    /** Thumbnail form for the still patterns 1 to 15: they are drawn at the view's own size. */
    public void bind(int mode, String colorHex) {
        setWallPaper(mode, colorHex, 0, 0, false);
    }

    public void setWallPaper(int mode, String colorHex, int width, int height, boolean isDay){
        this.mode = mode;
        this.colorHex = colorHex;
        if(mode==16){
            createPhase1Pattern(width, height, isDay);
        } else if(mode==17){
            createPhase2Pattern(width, height, isDay);
        } else if(mode==18){
            buildPhase1(width, height, isDay);
        } else if(mode==19){
            buildPhase19(width, height, isDay);
        } else if(mode==20){
            buildPhase20(width, height, isDay);
        } else if(mode==21){
            buildPhase21(width, height, isDay);
        } else if(mode==22){
            initLayers(width, height, isDay);
        } else if(mode==23){
            initArcs(width, height, isDay);
        } else if(mode==24){
            setup(width, height, isDay);
        } else if(mode==25){
            initPaths(width, height);
        } else if(mode==26){
            initPhase26(width, height, isDay);
        } else if(mode==27){
            initBubbles(width,height);
        } else if(mode==28){
            initPhase28(width, height);
        } else if(mode==29){
            buildWavePaths(width, height);
        } else if(mode==30){
            initPaint(width, height);
        }
    }

    private void initPaint(int width, int height) {
        this.width = width;
        this.height = height;

        model = new WallPaperSettings(colorHex, width, height);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float strokeWidth = 2f / getResources().getDisplayMetrics().density;
        glowPaint.setStrokeWidth(strokeWidth);
        glowPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if(mode<15){
            int width = getWidth();
            int height = getHeight();
            if (width == 0 || height == 0)
                return;

            if(bitmap==null){
                bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.RGB_565);
                bitmapCanvas = new Canvas(bitmap);
                bitmapCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
                drawPattern(mode, width, height, colorHex ,bitmapCanvas);
                canvas.drawBitmap(bitmap, 0, 0, defaultPaint);
            } else {
                canvas.drawBitmap(bitmap, 0, 0, defaultPaint);
            }
        } else if(mode==16){
            setWallPaper16(canvas);
        } else if(mode==17){
            setWallPaper17(canvas);
        } else if(mode==18){
            setWallPaper18(canvas);
        } else if(mode==19){
            setWallPaper19(canvas);
        } else if(mode==20){
            setWallPaper20(canvas);
        } else if(mode==21){
            setWallPaper21(canvas);
        } else if(mode==22){
            setWallPaper22(canvas);
        } else if(mode==23){
            setWallPaper23(canvas);
        } else if(mode==24){
            setWallPaper24(canvas);
        } else if(mode==25){
            setWallPaper25(canvas);
        } else if(mode==26){
            setWallPaper26(canvas);
        } else if(mode==27){
            setWallPaper27(canvas);
        } else if(mode==28){
            setWallPaper28(canvas);
        } else if(mode==29){
            setWallPaper29(canvas);
        } else if(mode==30){
            setWallPaper30(canvas);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refill every particle slot with a freshly placed particle for the new size
        for (int index = 0; index < particles.length; index++) {
            Particle particle = new Particle();
            resetParticle(particle, w, h);
            particles[index] = particle;
        }
    }

    public void setPhase_26_1(float value){
        PathEffect pathEffect = createDashEffect(pathLength, pathLength, pathLength, value, 0f);
        PathEffect cornerEffect = new CornerPathEffect(0f);
        PathEffect displayEffect = new ComposePathEffect(pathEffect, cornerEffect);
        glowPaint.setPathEffect(displayEffect);
    }

    public void setPhase_26_2(float value){
        PathEffect pathEffect = createDashEffect(extraHeight, extraHeight, extraHeight, value, 0f);
        PathEffect cornerEffect = new CornerPathEffect(0f);
        PathEffect displayEffect = new ComposePathEffect(pathEffect, cornerEffect);
        linePaint.setPathEffect(displayEffect);
    }

    public void setPhase_26_3(float value){
        PathEffect pathEffect = createDashEffect(3*extraHeight2/4, 3*extraHeight2/4, 3*extraHeight2/4, value, 0f);
        PathEffect cornerEffect = new CornerPathEffect(0f);
        PathEffect displayEffect = new ComposePathEffect(pathEffect, cornerEffect);
        fillPaint.setPathEffect(displayEffect);;
    }

    public void setPhase_26_4(float value){
        PathEffect pathEffect = createDashEffect(radiusD, radiusD, radiusD, value, 0f);
        PathEffect cornerEffect = new CornerPathEffect(0f);
        PathEffect displayEffect = new ComposePathEffect(pathEffect, cornerEffect);
        fadePaint.setPathEffect(displayEffect);
    }

    public void setPhase_26_5(float value){
        PathEffect pathEffect = createDashEffect(fadeAlpha, fadeAlpha, fadeAlpha, value, 0f);
        PathEffect cornerEffect = new CornerPathEffect(0f);
        PathEffect displayEffect = new ComposePathEffect(pathEffect, cornerEffect);
        borderPaint.setPathEffect(displayEffect);
    }

    public void setPhase_28_1(float value){
        PathEffect pathEffect = createDashEffect(pathLength, pathLength - 20f, pathLength, value, 0f);
        PathEffect cornerEffect = new CornerPathEffect(0f);
        PathEffect displayEffect = new ComposePathEffect(pathEffect, cornerEffect);
        glowPaint.setPathEffect(displayEffect);
    }

    public void setPhase_28_2(float value){
        PathEffect pathEffect = createDashEffect(pathLength - 50f, pathLength - 70f, pathLength - 50f, value, 0f);
        PathEffect cornerEffect = new CornerPathEffect(0f);
        PathEffect displayEffect = new ComposePathEffect(pathEffect, cornerEffect);
        linePaint.setPathEffect(displayEffect);
    }

    int counter = 0;
    boolean started = false;

    public WallPaperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        this.colorHex = LauncherUtils.getThemeColor(LauncherUtils.getPrefs(context));
    }
}
