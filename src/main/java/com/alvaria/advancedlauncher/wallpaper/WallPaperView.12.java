package com.alvaria.advancedlauncher.wallpaper;

import android.animation.ObjectAnimator;
import android.animation.TimeAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.LauncherUtils;

public class WallPaperView extends RelativeLayout{

    private Paint glowPaint, redLinePaint, whitePaint, fadePaint, strokePaint;
    Context context;
    private Path arcsPath, circlePath, arcPath, fifthPath, fifthPath2, arcPath2;
    int width, height, mode = 1;
    RectF arcRect;
    String colorHex;
    SharedPreferences prefs;
    private void initPhase26 (int w, int h, boolean pauseState)
    {
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor (prefs);
        width = w;
        height = h;

        glowPaint = new Paint (Paint.ANTI_ALIAS_FLAG);
        redLinePaint = new Paint (Paint.ANTI_ALIAS_FLAG);
        whitePaint = new Paint (Paint.ANTI_ALIAS_FLAG);
        fadePaint = new Paint (Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint (Paint.ANTI_ALIAS_FLAG);

        arcsPath = new Path ();
        circlePath = new Path ();
        arcPath = new Path ();
        fifthPath = new Path ();
        fifthPath2 = new Path ();

        // For w = 1080 this gives padding 30 (integer division of 1080 / 35) and arcBottom 510.
        int i, padding = w / 35;
        float lineY0, x, arcRight ;
        int midX = w / 2, midY = h / 2;
        float arcBottom = w / 2.0f - padding;

        configureInnerGlowPaint (glowPaint, 2.5f);
        configureInnerGlowPaint (redLinePaint, 1.7f);
        configureInnerGlowPaint (whitePaint, 1.0f);
        configureInnerGlowPaint (fadePaint, 1.9f);
        configureInnerGlowPaint (strokePaint, 1.5f);

        // lineY0 is not changed by the first loop, so the second loop starts from this same value.
        lineY0 = arcBottom / 13.5f;
        double q = (double) arcBottom / 13.5;
        float lineY = (float) q;
        x = lineY0;

        // vertical lines above and below the central square, grouped into five paths
        for (i = 0; i <= 25; ++i){
            // Every index 0..25 falls in exactly one of the five groups below, so each vertical
            // line is drawn by exactly one path.
            if(i == 0 || i == 25 || i == 4 || i == 13 || i == 6|| i == 19)
            {
                // Each line is stored as separate contours split at midY - 1.25 * arcBottom. One
                // contour runs inward toward the square and one runs out to the screen edge.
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

            // Line length rises by q up to i = 11, holds at i = 12, then falls from i = 13. The
            // result is a peak in the middle with indices 12 and 13 equal.
            if (i <= 11)
                lineY = (float) (lineY + q);
            else if(i > 12)
                lineY = (float) (lineY - q);
            // Step (w - 2q) / 25 spreads the 26 lines from q to w - q. For w = 1080, q is about
            // 37.8, so x runs from about 37.8 to 1042.2 in steps of about 40.2.
            x = (float) (x + (double) (w - 2 * q) / 25);
        }

        float lineX0 = lineY0 + ((float) padding / 17f);

        // arcRight is 1.25 * (midX - padding), so midX - arcRight is negative. For w = 1080 it is
        // 540 - 637.5 = -97.5, which starts each horizontal line off the left edge.
        arcRight = ((float) midX - padding) * 1.25f;
        float arcLeft = midY - arcBottom;

        // horizontal lines left and right of the central square
        for (i = 0; i <= 25; ++i){
            if(i == 0 || i == 25 || i == 4 || i == 13 || i == 6|| i == 19)
            {
                arcsPath.moveTo (midX - arcRight, arcLeft +lineX0);
                // midX - midX + lineY0 is just lineY0, measured from the left edge.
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
                // This grows by midX / 13.5 rather than q, since midX includes the padding that
                // arcBottom subtracts.
                lineY0 = (float) (lineY0 + (double) midX / 13.5);
            } else if(i > 12){
                lineY0 = (float) (lineY0 - (double) midX / 13.5);
            }
            // The vertical spacing of the horizontal lines changes in three bands: i < 8, 8..16
            // and i > 16.
            if(i < 8)
            {
                lineX0 = (float) (lineX0 + (double) (w - 4 * q) / 25);
            }
            if(i >= 8) {
                if ((i >= 8) && (i <= 16)) {
                    lineX0 = (float) (lineX0 + (double) (w - 2 * q) / 26);
                }
            }
            if (i > 16)
            {
                lineX0 = (float) (lineX0 + (double) (w - 2 * q) / 27.2);
            }
        }

        PathMeasure measure = new PathMeasure (arcsPath, false);
        pathLength = measure.getLength ();

        PathMeasure measure2 = new PathMeasure (circlePath, false);
        // The field names do not match their contents here: extraHeight, extraHeight2, radiusD and
        // fadeAlpha all receive path lengths.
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
    /**
     * Static, so one reference is shared by every WallPaperView instance.
     */
    private static TimeAnimator animator;

    private void initBubbles(int w, int h) {
        String hexColor = LauncherUtils.getThemeColor (Launcher.preferences);
        this.width = w;
        this.height = h;

        // TimeAnimator exists only from API 16. Below that no animator runs, and updateParticles
        // is never driven from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            animator = new TimeAnimator();
            animator.setTimeListener(new TimeAnimator.TimeListener() {

                @Override
                public void onTimeUpdate(final TimeAnimator animation, final long totalTime,
                                         final long deltaTime) {

                    // Frames before layout are skipped, and their deltaTime is not carried over to
                    // later frames.
                    if (isViewLaidOut (WallPaperView.this)) {
                        updateParticles(deltaTime);
                        invalidate();
                    }
                }
            });
            animator.start();
        }
        backgroundDrawable = ContextCompat.getDrawable(getContext(), com.alvaria.advancedlauncher.R.drawable.bubble_image);
        // "#59" is the alpha byte (0x59 = 89 of 255, about 35%). hexColor must be exactly six hex
        // digits, or parseColor throws or reads the string as a different colour.
        backgroundDrawable.setColorFilter(Color.parseColor("#59"+hexColor), PorterDuff.Mode.SRC_ATOP);
        // The radius is half the larger intrinsic side of the drawable.
        bubbleRadius = Math.max(backgroundDrawable.getIntrinsicWidth(), backgroundDrawable.getIntrinsicHeight()) / 2f;
        float density = getResources().getDisplayMetrics().density;
        // Scaled from dp to pixels, e.g. 450 at density 3.
        fallSpeed = 150 * density;
    }

    float pathLength, extraHeight, extraHeight2, radiusD;
    private float bubbleRadius, fallSpeed;
    int circleY2, ringRadius;
    float fadeAlpha;
    private Drawable backgroundDrawable;

    private void initPhase28(int w, int h){

        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColor (prefs);
        width = w;
        height = h;

        glowPaint = new Paint (Paint.ANTI_ALIAS_FLAG);
        redLinePaint = new Paint (Paint.ANTI_ALIAS_FLAG);

        arcsPath = new Path ();
        arcPath = new Path ();
        circlePath = new Path ();

        int padding = w / 35;

        int midX = w / 2;
        // h / 2 is integer division before the float conversion, so an odd height loses the half
        // pixel.
        float midY = h / 2;

        setupGlowPaint(padding, glowPaint);
        setupGlowPaint(padding, redLinePaint);

        int degree;
        // For w = 1080: padding 30, midX 540, radius 240. The five rings below span 240, 390, 540,
        // 690, 840 and 990. The outer rings pass the half width and run past the left and right
        // edges.
        int centerX = midX, radius = midX - 10 * padding;
        float centerY = midY;
        // Degrees 15..360 give 24 rays. 360 takes the place of 0.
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
            // Rings alternate between circlePath and arcPath. The (int) casts truncate toward
            // zero, pulling each endpoint up to a pixel toward the centre.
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

        // pathLength is overwritten here with the length of circlePath only.
        PathMeasure measure2 = new PathMeasure (circlePath, false);
        pathLength = measure2.getLength ();

        // ObjectAnimator finds the setter for "phase_28_1" on this view by name through
        // reflection. Renaming the property or its setter stops the animation without a compile
        // error.
        ObjectAnimator phase28Animator = ObjectAnimator.ofFloat (this, "phase_28_1", 1f, 0f);
        phase28Animator.setDuration (1000);
        phase28Animator.setInterpolator (new LinearInterpolator ());
        // REVERSE with INFINITE repeats makes the value swing 1 to 0 and back, one full cycle
        // every 2 s.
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

}
