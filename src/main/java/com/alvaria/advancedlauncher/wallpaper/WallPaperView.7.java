package com.alvaria.advancedlauncher.wallpaper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import com.alvaria.advancedlauncher.LauncherUtils;

import java.util.Random;

/**
 * Each buildPhase method rebuilds the shared paints and paths from the given size, so only the
 * geometry of the most recent build survives.
 */
public class WallPaperView extends RelativeLayout {

    Context context;
    SharedPreferences prefs;

    RectF arcRect;
    RectF arcRect2;
    int width, height;
    String colorHex;
    float pathLength;
    float extraHeight;
    float extraHeight2;
    Random random;

    private Paint glowPaint, linePaint, fillPaint, fadePaint, borderPaint, circlePaint, accentPaint;

    /**
     * Lays out five right-angled polylines plus six short straight strokes, all on a grid of width
     * / 35.
     */
    private void buildPhase1(int w, int h, boolean animate) {
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", 0);
        colorHex = LauncherUtils.getColorHex(prefs);

        width = w;
        height = h;

        //initialize
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcsPath = new Path();

        //x
        int unit = width / 35;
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
        // The prefix is the alpha byte, so colorHex must be six hex digits or parseColor throws.
        // An alpha of 0x26 is about 15% opacity.
        linePaint.setColor(Color.parseColor("#26" + colorHex));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4);

        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.setColor(Color.parseColor("#" + colorHex));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(5);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.OUTER));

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
        // This equals y2 for every height, because 4h/6 and 2h/3 floor to the same integer, so the
        // next segment stays on one row.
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
        moveAnimation.setDuration(50000);
        moveAnimation.setInterpolator(new LinearInterpolator());
        moveAnimation.setRepeatMode(ValueAnimator.REVERSE);
        moveAnimation.setRepeatCount(ValueAnimator.INFINITE);
        // When animate is false, the animator is built but never started, so the phase value is
        // left as it was.
        if(animate) moveAnimation.start();

    }

    /**
     * Draws six parallel 45-degree lines that start beyond the right edge. For 1080x1920: unit is
     * 270, unit2 is 27, x1 is 1620, y2 is 2400 and z1 is 864. The first line runs from (2484,
     * -624) to (324, 1536), and each later line starts unit higher and ends unit further left.
     */
    private void buildPhase19(int w, int h, boolean animate) {
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", 0);
        colorHex = LauncherUtils.getColorHex(prefs);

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

        random = new Random();

        //x
        int unit = width / 4;
        int unit2 = width / 40;
        int x1 = width + width / 2;

        //y
        int y1 = height;
        int y2 = y1 + height / 4;

        //z
        int z1 = unit2 * 32;

        linePaint.setStrokeWidth(3);
        linePaint.setColor(Color.parseColor("#26" + colorHex));
        linePaint.setStyle(Paint.Style.STROKE);
        PathEffect cornerPathEffect = new CornerPathEffect(30);
        linePaint.setPathEffect(cornerPathEffect);

        // The widths are integer fractions of width / 40. With a width of 1080 they come to 13, 6,
        // 9, 9 and 6.
        setGlow(glowPaint, unit2 / 2, colorHex);
        setGlow(fillPaint, unit2 / 4, colorHex);
        setGlow(fadePaint, unit2 / 3, colorHex);
        setGlow(borderPaint, unit2 / 3, colorHex);
        setGlow(circlePaint, unit2 / 4, colorHex);

        //1111
        arcsPath.moveTo(x1 + z1, y2 - (unit * 8 + z1));
        arcsPath.lineTo(x1 - unit * 8 + z1, y2 - z1);

        //2222
        circlePath.moveTo(x1 + z1, y2 - (unit * 9 + z1));
        circlePath.lineTo(x1 - unit * 9 + z1, y2 - z1);

        //3333
        arcPath.moveTo(x1 + z1, y2 - (unit * 10 + z1));
        arcPath.lineTo(x1 - unit * 10 + z1, y2 - z1);

        //4444
        fifthPath.moveTo(x1 + z1, y2 - (unit * 11 + z1));
        fifthPath.lineTo(x1 - unit * 11 + z1, y2 - z1);

        //5555
        fifthPath2.moveTo(x1 + z1, y2 - (unit * 12 + z1));
        fifthPath2.lineTo(x1 - unit * 12 + z1, y2 - z1);

        //666666
        arcPath2.moveTo(x1 + z1, y2 - (unit * 13 + z1));
        arcPath2.lineTo(x1 - unit * 13 + z1, y2 - z1);

        // This is not a measured length. It holds y2, which is 2400 at a height of 1920.
        pathLength = y2;

        //animations
        animateFloatLoop("phase_19_1", 12000, animate);
        animateFloatLoop("phase_19_2", 8000, animate);
        animateFloatLoop("phase_19_3", 20000, animate);
        animateFloatLoop("phase_19_4", 10000, animate);
        animateFloatLoop("phase_19_5", 5000, animate);
        animateFloatLoop("phase_19_6", 23000, animate);
    }

    public static class Particle {
        private float x, y, speed, alpha, scale;
    }

    /**
     * Draws twelve spokes at 30-degree steps around the centre, running from radiusInner in to
     * radiusInner / 3 and split across six paths. Spoke i sits at (i - 1) * 30 degrees, with y
     * growing downward.
     */
    private void buildPhase20(int w, int h, boolean animate) {
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", 0);
        colorHex = LauncherUtils.getColorHex(prefs);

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

        setStroke(glowPaint, unit * 5 / 2, "#59" + colorHex);
        glowPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.OUTER));
        setStroke(linePaint, unit2, "#4D" + colorHex);
        setStroke(fillPaint, unit2, "#4D" + colorHex);
        setStroke(fadePaint, unit2, "#4D" + colorHex);
        setStroke(borderPaint, unit2, "#4D" + colorHex);
        setStroke(circlePaint, unit2, "#4D" + colorHex);
        setStroke(accentPaint, unit2, "#4D" + colorHex);

        // For a width of 1080: unit is 30, radiusInner is 495 and radiusInner2 is 165.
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

        for(int i=1;i<=12;i++) {
            x = (float) (cx + radiusInner * Math.cos(Math.toRadians(angle)));
            y = (float) (cy + radiusInner * Math.sin(Math.toRadians(angle)));

            x2 = (float) (cx + radiusInner2 * Math.cos(Math.toRadians(angle)));
            y2 = (float) (cy + radiusInner2 * Math.sin(Math.toRadians(angle)));

            // These are the spokes at 0 and 180 degrees, which form the horizontal axis.
            if(i==1 || i==7) {
                arcsPath.moveTo(x, y);
                arcsPath.lineTo(x2, y2);
            }
            if(i==2 || i==8) {
                circlePath.moveTo(x, y);
                circlePath.lineTo(x2, y2);
            }
            // The outer end of each of these spokes is lifted by radiusInner / 4, which bends it
            // off the radial line.
            if(i==9 || i==11) {
                arcPath.moveTo(x, y - radiusInner / 4);
                arcPath.lineTo(x2, y2);
            }
            // The 90-degree spoke is pushed down by radiusInner / 2, and the 270-degree spoke
            // below is pushed up by the same amount. Both go into fifthPath.
            if(i==4) {
                fifthPath.moveTo(x, y + radiusInner / 2);
                fifthPath.lineTo(x2, y2);
            }
            if(i==10)  {
                fifthPath.moveTo(x, y - radiusInner / 2);
                fifthPath.lineTo(x2, y2);
            }
            if(i==5 || i==3)  {
                fifthPath2.moveTo(x, y + radiusInner / 4);
                fifthPath2.lineTo(x2, y2);
            }
            if(i==6 || i==12)  {
                arcPath2.moveTo(x, y);
                arcPath2.lineTo(x2, y2);
            }
            angle += 30;
        }


        // Each getLength measures only the first contour of its path. pathLength comes from the
        // 0-degree spoke (330 at a width of 1080). extraHeight comes from the 240-degree spoke.
        // extraHeight2 comes from the 90-degree spoke, which runs from cy + 742 to cy + 165,
        // giving 577.
        PathMeasure pm = new PathMeasure(arcsPath, false);
        pathLength = pm.getLength();
        PathMeasure pm2 = new PathMeasure(arcPath, false);
        extraHeight = pm2.getLength();
        PathMeasure pm3 = new PathMeasure(fifthPath, false);
        extraHeight2 = pm3.getLength();

        animateFloatDelayed("phase_20_1", 0.055f, animate);
        animateFloatDelayed("phase_20_2", 0.2f, animate);
        animateFloatDelayed("phase_20_3", 0.4f, animate);
        animateFloatDelayed("phase_20_4", 0.506f, animate);
        animateFloatDelayed("phase_20_5", 0.8f, animate);
        animateFloatDelayed("phase_20_6", 1.0f, animate);
    }

    /**
     * These paths are shared by every build method. buildPhase21 does not reassign fifthPath2 or
     * arcPath2, so those keep whatever an earlier build left, or null.
     */
    private Path arcsPath, circlePath, arcPath, fifthPath, fifthPath2, arcPath2;
    /**
     * Builds a spiral out of half-circles. Upper halves go into arcsPath and lower halves into
     * circlePath, and each half ends where the next one begins.
     */
    private void buildPhase21(int w, int h, boolean animate) {
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", 0);
        colorHex = LauncherUtils.getColorHex(prefs);

        width = w;
        height = h;
        int x1 = width / 2;

        //y
        int y1 = height / 2;

        pathLength = y1;
        arcRect = new RectF();

        // These paints are created without anti-aliasing, unlike the paints in the other builds.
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

        // With a width of 1080, curve is 13. Over the 22 passes the lower radii grow 2, 6, 10 ...
        // 86 curves, so the last one reaches 1118 px.
        int curve = width / 80;
        int z1 = curve;
        // The upper radii are c, 4c, 8c, 12c and so on, centred at x1 + c on the first pass and x1
        // + 2c after that. The lower radii are 2c, 6c, 10c and so on, centred at x1. Each upper
        // half shares its left end with the previous lower half and its right end with the next
        // one, so the halves join into one continuous line.
        for(int i=0;i<=21;i++) {
            if(i==0) {
                int x2 = x1 + curve;
                arcRect.set(x2 - z1, y1 - z1, x2 + z1, y1 + z1);
                // The extra half degree overlaps each join, so no gap shows where the two paths
                // meet.
                arcsPath.addArc(arcRect, startAngle, sweepAngle + 0.5f);

                z1 += curve;
                arcRect.set(x1 - z1, y1 - z1, x1 + z1, y1 + z1);
                // sweepAngle - startAngle is 0, so this half runs from the right end along the
                // bottom. The upper halves start at 180 degrees and run along the top.
                circlePath.addArc(arcRect,  sweepAngle - startAngle, sweepAngle + 0.5f);
            }
            else {
                int x3 = x1 + curve * 2;
                arcRect.set(x3 - z1, y1 - z1, x3 + z1, y1 + z1);
                arcsPath.addArc(arcRect, startAngle, sweepAngle + 0.5f);

                z1 += curve*2;
                arcRect.set(x1 - z1, y1 - z1, x1 + z1, y1 + z1);
                circlePath.addArc(arcRect, sweepAngle - startAngle, sweepAngle + 0.5f);
            }
            z1 += curve * 2;
        }
        ObjectAnimator moveAnimation = ObjectAnimator.ofFloat(this, "phase_21", 10f, 0f);
        moveAnimation.setDuration(50000);
        moveAnimation.setInterpolator(new LinearInterpolator());
        moveAnimation.setRepeatMode(ValueAnimator.REVERSE);
        moveAnimation.setRepeatCount(ValueAnimator.INFINITE);
        // setCurrentFraction exists only from API 22. A fraction of 2.5 lands halfway through the
        // third pass, which plays forward under REVERSE, so phase_21 starts at 5.
        if(Build.VERSION.SDK_INT>=22)
            moveAnimation.setCurrentFraction(2.5f);
        if(animate) moveAnimation.start();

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
}
