package com.alvaria.advancedlauncher.wallpaper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.os.Build;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import com.alvaria.advancedlauncher.LauncherUtils;

public class WallPaperView extends RelativeLayout {

    private Path arcPath2;
    private Paint linePaint;
    private Paint fillPaint;
    private Path circlePath;
    private Paint glowPaint;
    private Path arcPath;
    private Path fifthPath;
    private Path fifthPath2;
    private Path edgePath;
    private Path circlesPath;
    private Paint fadePaint;
    private Paint circlePaint;
    private Paint backgroundPaint;
    private Path arcsPath;

    private Paint accentPaint;
    private Paint borderPaint;

    RectF arcRect;

    int width;
    int height;

    Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Context context;
    float pathLength;
    float extraHeight;
    float extraHeight2;

    SharedPreferences prefs;
    String colorHex;

    /**
     * This builds the paints and paths for the layered scene. It replaces every paint and path
     * field, and sets pathLength to the full height so that dash lengths scale with the screen.
     */
    private void initLayers(int width, int height, boolean isAnimated) {

        // Preferences and colour are reloaded on every call, so a new theme colour takes effect
        // the next time this runs.
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);

        this.width = width;
        this.height = height;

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

        glowPaint.setStrokeWidth(20f);
        glowPaint.setStyle(Paint.Style.STROKE);
        // The colour is built as "#" + alpha byte + colorHex, so colorHex must be six hex digits.
        // Any other form makes Color.parseColor throw IllegalArgumentException. 0x80 is 128 of
        // 255, about 50 % opacity. The prefixes below are 0x66 ≈ 40 %, 0x99 ≈ 60 %, 0x4d ≈ 30 %,
        // 0x40 ≈ 25 % and 0x26 ≈ 15 %.
        glowPaint.setColor(Color.parseColor("#80" + colorHex));
        glowPaint.setMaskFilter(new BlurMaskFilter(100, BlurMaskFilter.Blur.SOLID));

        // Integer division truncates: at width 1080 this is 3, and below width 280 it is 0, which
        // Android draws as a hairline.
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


        backgroundPaint.setColor(Color.parseColor("#26" + colorHex));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.INNER));


        // The horizontal line sits height / 30 above the bottom, for example at y 1856 of 1920.
        edgePath.moveTo(0, height - height / 30);
        edgePath.lineTo(width, height - height / 30);

        // circles
        circlesPath.addCircle(centerX, centerY, left, Path.Direction.CW);
        circlesPath.addCircle(left2, bottom3, width / 20, Path.Direction.CW);
        circlesPath.addCircle(right2, bottom2, width / 20, Path.Direction.CW);
        circlesPath.addCircle(right3, height - top, width / 15, Path.Direction.CW);
        circlesPath.addCircle(left3, height - top2, width / 15, Path.Direction.CW);

        //paths
        for (int i = 0; i < 11; i++) {
            int x = LauncherUtils.randomInt(width);
            int y = LauncherUtils.randomInt(height);

            // x is kept and only y is redrawn, so every segment is vertical. The positions are
            // random on each call, so the layout changes whenever this method runs again.
            arcsPath.moveTo(x, y);
            y = LauncherUtils.randomInt(top2);
            arcsPath.lineTo(x, y);
        }

        for (int i = 0; i < 20; i++) {
            int x = LauncherUtils.randomInt(width);
            int y = LauncherUtils.randomInt(height);
            fifthPath.moveTo(x, y);
            y = LauncherUtils.randomInt(top2);
            fifthPath.lineTo(x, y);
        }

        for (int i = 0; i < 8; i++) {
            int x = LauncherUtils.randomInt(width);
            int y = LauncherUtils.randomInt(height);
            fifthPath2.moveTo(x, y);
            y = LauncherUtils.randomInt(top2);
            fifthPath2.lineTo(x, y);
        }

        for (int i = 0; i < 10; i++) {
            int x = LauncherUtils.randomInt(width);
            int y = LauncherUtils.randomInt(height);
            circlePath.moveTo(x, y);
            y = LauncherUtils.randomInt(top2);
            circlePath.lineTo(x, y);
        }

        for (int i = 0; i < 10; i++) {
            int x = LauncherUtils.randomInt(width);
            int y = LauncherUtils.randomInt(height);
            arcPath2.moveTo(x, y);
            y = LauncherUtils.randomInt(top2);
            arcPath2.lineTo(x, y);
        }


        for (int i = 0; i < 20; i++) {
            int x = LauncherUtils.randomInt(width);
            int y = LauncherUtils.randomInt(height);
            arcPath.moveTo(x, y);
            y = LauncherUtils.randomInt(top2);
            arcPath.lineTo(x, y);
        }

        // The setter is resolved by reflection as setPhase_22. The phase runs linearly from 10 to
        // 0 over 200 s and restarts from 10 on every repeat. Without isAnimated it is built but
        // never started.
        ObjectAnimator mPhaseAnimator1 = ObjectAnimator.ofFloat(this, "phase_22", new float[]{10.0F, 0});
        mPhaseAnimator1.setDuration(200000L);
        mPhaseAnimator1.setInterpolator(new LinearInterpolator());
        mPhaseAnimator1.setRepeatCount(ObjectAnimator.INFINITE);
        if (isAnimated) {
            mPhaseAnimator1.start();
        }
    }

    /**
     * This builds the arc scene. It reassigns only glowPaint, linePaint, fillPaint, fadePaint,
     * arcRect and four paths. The other paints and paths keep whatever an earlier call left.
     */
    private void initArcs(int width, int height, boolean isAnimated) {

        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor(prefs);

        this.width = width;
        this.height = height;
        int center3 = width / 2;
        // Arcs are centred horizontally at width / 2 and vertically at two thirds of the height,
        // for example (540, 1280) on 1080×1920. pathLength is set to that y value.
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

            // Each loop below adds two upper half-arcs (start 180, sweep 180) into arcsPath and
            // one lower half-arc into circlePath. Here "radius" holds an x centre and startX the
            // half-size, so the first arc is centred at (center3 + size, center) with half-size
            // size. For width 1080 and height 1920 that gives centre (648, 1280) and half-size
            // 108.
            int radius = i == 0 ? center3 + size : center3 + size * 2;
            arcRect.set(radius - startX, center - startX, radius + startX, center + startX);
            arcsPath.addArc(arcRect, 180, 180);

            if (i == 0) {
                // The lower half-arc is centred on (center3, center) with radius 2 * size, for
                // example 216 at width 1080. arcRect can be reused because addArc reads the
                // rectangle at call time.
                radius = startX + size;
                arcRect.set(center3 - radius, center - radius, center3 + radius, center + radius);
                circlePath.addArc(arcRect, 0, 180);
                // Together with the shared increment below, startX becomes 4 * size for the second
                // pass. At width 1080 the second upper arc is then centred at x 756 with half-size
                // 432.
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

        // From this size on, the first pass adds no upper arc, only the lower half-arc of radius 2
        // * size4.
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

        // size5 is the sum of size4 and size, for example 360 + 108 = 468 at width 1080.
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
                // Unlike the earlier loops, this lower half-arc is added to arcsPath rather than
                // circlePath.
                arcsPath.addArc(arcRect, 0, 180);
                startX5 = startX5 + size5;
            } else {
                startX5 = startX5 + size5 * 2;
            }
            startX5 = startX5 + size5 * 2;
        }

        // ObjectAnimator finds its setter by reflection from the property name, here setPhase_23.
        // Renaming that setter stops the animation without a compile error. The value falls from
        // 10 to 0 over 50 s and, with REVERSE, climbs back.
        ObjectAnimator mPhaseAnimator = ObjectAnimator.ofFloat(this, "phase_23", new float[]{10.0F, 0});
        mPhaseAnimator.setDuration(50000L);
        mPhaseAnimator.setInterpolator(new LinearInterpolator());
        mPhaseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mPhaseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // setCurrentFraction exists only from API 22. A fraction of 2.5 selects the third pass
        // (index 2), which runs forward under REVERSE, so the animation starts halfway, at value
        // 5.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            mPhaseAnimator.setCurrentFraction(2.5f);
        }
        if (isAnimated) {
            mPhaseAnimator.start();
        }

        // This second animator drives the same property with the same timing, only delayed by 500
        // ms.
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

    /**
     * ComposePathEffect applies the inner CornerPathEffect first and the dash effect to its
     * result, so corners are rounded before dashing. A corner radius of 0 leaves corners
     * unrounded. The dash sizes come from pathLength, so they follow whichever init method ran
     * last.
     */
    private void setPhase1(float phase) {
        PathEffect effect = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        glowPaint.setPathEffect(finalPathEffect);
    }

    private void setPhase2(float phase) {
        PathEffect effect = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(0);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        glowPaint.setPathEffect(finalPathEffect);
    }

    private void setPhase_19_1(float phase) {
        PathEffect effect = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        glowPaint.setPathEffect(finalPathEffect);
    }

    private void setPhase_19_2(float phase) {
        PathEffect effect = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        linePaint.setPathEffect(finalPathEffect);
    }

    private void setPhase_19_3(float phase) {
        PathEffect effect = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        fillPaint.setPathEffect(finalPathEffect);
    }

    private void setPhase_19_4(float phase) {
        PathEffect effect = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        fadePaint.setPathEffect(finalPathEffect);
    }

    private void setPhase_19_5(float phase) {
        PathEffect effect = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        borderPaint.setPathEffect(finalPathEffect);
    }

    private void setPhase_19_6(float phase) {
        PathEffect effect = createDashEffect(6, pathLength / 3, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        circlePaint.setPathEffect(finalPathEffect);
    }

    private void setPhase_20_1(float phase) {
        PathEffect effect = createDashEffect(1, pathLength, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(0);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        linePaint.setPathEffect(finalPathEffect);
    }

    private void setPhase_20_2(float phase) {
        PathEffect effect = createDashEffect(1, pathLength, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        fillPaint.setPathEffect(finalPathEffect);
    }

    private void setPhase_20_3(float phase) {
        PathEffect effect = createDashEffect(1, extraHeight, extraHeight, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        fadePaint.setPathEffect(finalPathEffect);
    }

    private void setPhase_20_4(float phase) {
        PathEffect effect = createDashEffect(1, extraHeight2, extraHeight2, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        borderPaint.setPathEffect(finalPathEffect);
    }

    private void setPhase_20_5(float phase) {
        PathEffect effect = createDashEffect(1, extraHeight, extraHeight, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        circlePaint.setPathEffect(finalPathEffect);
    }

    private void setPhase_20_6(float phase) {
        PathEffect effect = createDashEffect(1, pathLength, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        accentPaint.setPathEffect(finalPathEffect);
    }

    /**
     * One composed effect instance is shared by three paints, so all three are dashed in step.
     */
    private void setPhase_21(float phase) {
        PathEffect effect = createDashEffect(1, pathLength / 2, pathLength, phase, 0);
        CornerPathEffect p = new CornerPathEffect(30);
        PathEffect finalPathEffect = new ComposePathEffect(effect, p);
        glowPaint.setPathEffect(finalPathEffect);
        fillPaint.setPathEffect(finalPathEffect);
        fadePaint.setPathEffect(finalPathEffect);
    }

}
