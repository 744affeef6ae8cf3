package com.alvaria.advancedlauncher.wallpaper;

import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.os.Build;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import com.alvaria.advancedlauncher.customviews.createdviews.CreatedViewHelper;

import java.util.Random;

public class WallPaperView extends RelativeLayout {

    int width;
    int height;
    SharedPreferences prefs;
    Paint defaultPaint = new Paint(1);
    Bitmap bitmap = null;
    Canvas bitmapCanvas = null;
    int offset = -4;
    int startOffset = 0;
    int mediumGap = -2;
    int largeGap = -6;
    int extraGap = -8;
    String colorHex;
    int cellWidth;
    int cellHeight;
    int circleX2;
    int circleY2;
    int ringRadius;
    int circleY0;
    int mode = 1;
    Boolean flagM;
    Boolean circuitEnabled;
    Boolean flagO;
    Boolean blurEnabled;
    float fadeAlpha;
    Boolean animate;

    private final Particle[] particles;
    private final Random random2;
    private float bubbleRadius;
    private Path arcsPath;
    private Paint glowPaint;
    private float fallSpeed;

    private void drawGlowNodes(int w, int h, String hex, Canvas cv) {
        // One unit is 1/35 of the width; at 1080 px, u is 30 and halfU is 15, which serves as both
        // dot radius and blur radius. The blur radius must be above zero, so w must be at least
        // 70.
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
        // hex must be six digits, RRGGBB, so that the two-digit prefix becomes the alpha of an
        // AARRGGBB string; otherwise parseColor throws IllegalArgumentException. 4D is about 30%
        // opacity and 59 about 35%.
        paint.setColor(Color.parseColor("#4D" + hex));
        paint.setStrokeWidth(2.0f);
        paint.setStyle(Paint.Style.STROKE);

        Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.set(paint);
        glowPaint.setColor(Color.parseColor("#59" + hex));
        glowPaint.setStrokeWidth(10);
        glowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        glowPaint.setMaskFilter(new BlurMaskFilter((float) halfU, BlurMaskFilter.Blur.NORMAL));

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

        // The connecting triangles are filled at the lower #26 alpha, about 15%, so they sit
        // behind the nodes.
        glowPaint.setColor(Color.parseColor("#26" + hex));
        Path glowPath = new Path();
        glowPath.reset();
        glowPath.moveTo((float) u2, (float) u2);
        glowPath.lineTo((float) (halfW - u2), (float) (halfH - firstH));
        glowPath.lineTo((float) (halfW - u4), (float) (halfH - firstH));
        glowPath.lineTo((float) u2, (float) u2);
        cv.drawPath(glowPath, glowPaint);

        glowPath.reset();
        glowPath.moveTo((float) thirdW, (float) u2);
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

        Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint.set(paint);
        glowPaint.setColor(Color.parseColor("#4D" + hex));
        glowPaint.setStrokeWidth(10);
        glowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        glowPaint.setMaskFilter(new BlurMaskFilter((float) halfU, BlurMaskFilter.Blur.NORMAL));

        // Rays fanning out from the top-left and bottom-left corners
        Path glowPath = new Path();
        // Rays end on the right edge at y = i * (h / 7); with h 1920 that runs from 0 to 1918 in
        // steps of 274.
        for (int i = 0; i < 8; i++) {
            glowPath.reset();
            glowPath.moveTo(0.0f, 0.0f);
            glowPath.lineTo((float) w, (float) (i * secondH));
            cv.drawPath(glowPath, glowPaint);
        }
        // This fan starts at i2 = 8, so its first ray ends below the bottom edge, at 2192 for h
        // 1920.
        for (int i2 = 8; i2 > 0; i2--) {
            glowPath.reset();
            glowPath.moveTo(0.0f, (float) h);
            glowPath.lineTo((float) w, (float) (i2 * secondH));
            cv.drawPath(glowPath, glowPaint);
        }

        glowPaint.setColor(Color.parseColor("#4D" + hex));
        cv.drawCircle((float) u2, (float) quarterH, (float) halfU, glowPaint);
        cv.drawCircle((float) u2, (float) (h - quarterH), (float) halfU, glowPaint);
        cv.drawCircle((float) u2, (float) (quarterH + eigthH), (float) halfU, glowPaint);
        cv.drawCircle((float) u2, (float) ((h - quarterH) - eigthH), (float) halfU, glowPaint);
        cv.drawCircle((float) thirdW, (float) halfH, (float) halfU, glowPaint);
        cv.drawCircle((float) (thirdW - eigthW), (float) halfH, (float) halfU, glowPaint);

        glowPath.reset();
        glowPath.moveTo((float) u2, (float) quarterH);
        glowPath.lineTo((float) u2, (float) (h - quarterH));
        glowPath.lineTo((float) thirdW, (float) halfH);
        glowPath.lineTo((float) u2, (float) quarterH);
        // The triangles use the plain unblurred stroke paint, so their outlines stay sharp over
        // the blurred rays.
        cv.drawPath(glowPath, paint);

        glowPath.reset();
        glowPath.moveTo((float) u2, (float) (quarterH + eigthH));
        glowPath.lineTo((float) (thirdW - eigthW), (float) halfH);
        glowPath.lineTo((float) u2, (float) ((h - quarterH) - eigthH));
        cv.drawPath(glowPath, paint);
    }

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

        // Half the shorter side less 1.5 units, so the branches fit in either orientation. At 1080
        // x 1920, u is 30 and baseLen is 540 - 30 - 15 = 495, giving quarter 123 and eight 61.
        int baseLen = h < w ? (halfH - u) - halfU : (halfW - u) - halfU;
        int quarter = baseLen / 4;
        int fifth = baseLen / 5;
        int seventh = baseLen / 7;
        int eight = baseLen / 8;
        int tenth = baseLen / 10;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#33" + hex));
        paint.setStyle(Paint.Style.STROKE);
        // 3 px dashes with 5 px gaps, phase 10.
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
        paint.setPathEffect(null);
        paint.setColor(Color.parseColor("#33" + hex));
        paint.setStrokeWidth(30.0f);
        // The same lines are redrawn 30 px wide with an OUTER blur, which paints only the halo
        // outside the stroke. The dashed cores from the first pass stay visible.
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

    // Draws the background pattern selected by mode
    private void drawPattern(int mode, int w, int h, String hex, Canvas cv) {
        // Only modes 1 to 15 draw anything; any other value leaves the canvas untouched.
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
            drawOvalGrid(w, h, hex, cv);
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

    // Moves particles upward by the elapsed milliseconds and recycles those that left the top
    private void updateParticles(float elapsed) {
        // elapsed is in milliseconds and speed in pixels per second; speed 200 over a 16 ms frame
        // moves 3.2 px.
        float v = elapsed / 1000.0f;
        int width = getWidth();
        int height = getHeight();
        for (Particle p : particles) {
            p.y -= p.speed * v;
            // A particle is recycled only once it is wholly above the top edge, that is, when y +
            // scale * bubbleRadius drops below 0.
            if (p.y + (p.scale * bubbleRadius) < 0.0f) {
                resetParticle(p, width, height);
            }
        }
    }

    /**
     * ObjectAnimator finds the setter for property by name, so this view needs a matching public
     * setter. When flag is false the animator is built but never started.
     */
    private void animateFloatLoop(String property, int duration, boolean flag) {
        ObjectAnimator val = ObjectAnimator.ofFloat(this, property, 1.0f, 0.0f).setDuration(duration);
        val.setInterpolator(new LinearInterpolator());
        val.setRepeatCount(-1);
        if (flag) {
            val.start();
        }
    }

    private void animateFloatDelayed(String property, float fraction, boolean flag) {
        ObjectAnimator val = ObjectAnimator.ofFloat(this, property, 1.0f, 0.0f).setDuration(400);
        // The same fraction doubles as the start delay in milliseconds, truncated to a long.
        val.setStartDelay((long) fraction);
        // setCurrentFraction exists only from API 22, so older devices start at the beginning of
        // the range.
        if (Build.VERSION.SDK_INT >= 22) {
            val.setCurrentFraction(fraction);
        }
        val.setInterpolator(new LinearInterpolator());
        // Mode 2 is REVERSE and count -1 is INFINITE, so the value swings from 1 to 0 and back
        // every 400 ms without end.
        val.setRepeatMode(2);
        val.setRepeatCount(-1);
        if (flag) {
            val.start();
        }
    }

    private void animateFloatSlow(String property, float fraction, boolean flag) {
        ObjectAnimator val = ObjectAnimator.ofFloat(this, property, 10.0f, 0.0f).setDuration(10000);
        if (Build.VERSION.SDK_INT >= 22) {
            val.setCurrentFraction(fraction);
        }
        val.setInterpolator(new LinearInterpolator());
        // Mode 1 is RESTART: the value runs from 10 down to 0 over 10 s, then jumps back to 10.
        val.setRepeatMode(1);
        val.setRepeatCount(-1);
        if (flag) {
            val.start();
        }
    }

    /**
     * Leaves the caller's paint with the 30 px blur, the #26 tint and a stroke of stroke / 3. That
     * is integer division, so a stroke below 3 gives 0, a hairline. Anything drawn afterwards with
     * this paint inherits these settings.
     */
    private void drawGlowDot(Canvas canvas, Paint paint, int x, int y, int r, int stroke) {
        int pad = r + 2;
        paint.setMaskFilter(null);
        paint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawCircle((float) x, (float) y, (float) r, paint);
        paint.setColor(Color.parseColor("#26" + colorHex));
        // Each arm spans 2 * pad and is 8 * pad thick. For example, r 4 gives pad 6, arms 12 px
        // long and 48 px wide, so the blur reads as a soft glow rather than a cross.
        paint.setStrokeWidth((float) (pad * 8));
        paint.setMaskFilter(new BlurMaskFilter(30.0f, BlurMaskFilter.Blur.NORMAL));
        canvas.drawLine((float) (x - pad), (float) y, (float) (x + pad), (float) y, paint);
        canvas.drawLine((float) x, (float) (y - pad), (float) x, (float) (y + pad), paint);
        paint.setStrokeWidth((float) (stroke / 3));
    }

    // Adds a ray of length r at the given angle in degrees to arcsPath
    private void drawRadialRay(int cx, float cy, int r, int angle) {
        // Converts degrees to radians (the constant is pi / 180). Angle 90 gives theta about
        // 1.5708, dx about 0 and dy equal to r. Screen y grows downward, so positive angles turn
        // clockwise.
        double theta = angle * 0.017453292519943295d;
        double radius = r;
        Double.isNaN(radius);
        double dx = Math.cos(theta) * radius;
        double radius2 = r;
        Double.isNaN(radius2);
        double dy = Math.sin(theta) * radius2;
        // The ray runs from (cx, cy) to (cx + dx, cy + dy), with both offsets truncated toward
        // zero by the int casts.
        addLineToPath(cx, (int) dx, arcsPath, cx, cy, (int) dy + cy);
    }

    private void setupGlowPaint(int strokeWidth, Paint paint) {
        // Integer division: strokeWidth 12 gives 2, and anything below 5 gives 0, a hairline.
        paint.setStrokeWidth((float) (strokeWidth / 5));
        paint.setColor(Color.parseColor("#26" + colorHex));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setDither(true);
        paint.setMaskFilter(new BlurMaskFilter(1.0f, BlurMaskFilter.Blur.NORMAL));
    }

    /**
     * The phase is the larger of s * strokeWidth and phase; s 2, strokeWidth 3 and phase 4 give 6.
     */
    private static PathEffect createDashEffect(float w, float h, float strokeWidth, float s, float phase) {
        return new DashPathEffect(new float[]{w, h}, Math.max(s * strokeWidth, phase));
    }

    /**
     * r is an x offset added to cx, while cy2 is an absolute y; cx2 and cy give the start point.
     */
    private void addLineToPath(int cx, int r, Path path, int cx2, float cy, float cy2) {
        path.moveTo((float) cx2, cy);
        path.lineTo((float) (cx + r), cy2);
    }

    /**
     * Always draws into bitmapCanvas rather than the canvas passed to the pattern, so bitmapCanvas
     * must be set before any pattern that calls this.
     */
    private void drawBranch(float cx, float cy, int r, int u) {
        CreatedViewHelper tree = new CreatedViewHelper();
        tree.build(cx, cy, r, 6);
        Paint main = new Paint(1);
        Path mainPath = new Path();
        main.setStyle(Paint.Style.STROKE);
        // The division is done on ints before widening: u 30 gives 3, and u below 10 gives 0,
        // which draws as a hairline.
        float strokeWidth = u / 10;
        main.setStrokeWidth(strokeWidth);
        float corner = 0;
        main.setPathEffect(new CornerPathEffect(corner));
        // This first pass uses Paint's default opaque black, so the 25% tint drawn next sits over
        // black rather than over the pattern beneath.
        bitmapCanvas.drawPath(tree.toPath(), main);

        main.setColor(Color.parseColor("#40" + colorHex));
        main.setStrokeWidth(strokeWidth);
        main.setStyle(Paint.Style.STROKE);
        main.setPathEffect(new CornerPathEffect(corner));
        bitmapCanvas.drawPath(tree.toPath(), main);

        bitmapCanvas.drawPath(mainPath, main);
    }

    // Places a particle at a random x just below the bottom edge with a random size and speed
    private void resetParticle(Particle p, int width, int height) {
        // scale lies in [0.45, 1.0).
        p.scale = (random2.nextFloat() * 0.55f) + 0.45f;
        p.x = random2.nextFloat() * width;
        p.y = height;
        // Starts one scaled radius below the bottom edge plus up to a quarter of the height more,
        // so recycled particles re-enter staggered rather than in a row.
        p.y += p.scale * bubbleRadius;
        p.y += (random2.nextFloat() * height) / 4;
        // alpha falls in [0.5 * scale, 0.5 * scale + 0.5), so smaller particles tend to be
        // fainter.
        p.alpha = (p.scale * 0.5f) + (random2.nextFloat() * 0.5f);
        // Speed grows with both alpha and scale, so small faint particles rise slower than large
        // bright ones; fallSpeed 100, scale 0.8 and alpha 0.9 give 72 px/s.
        p.speed = p.alpha * fallSpeed * p.scale;
    }

    /**
     * Positions are in pixels and speed in pixels per second. The fields are private but read
     * directly by the enclosing view.
     */
    public static class Particle {
        private float x;
        private float y;
        private float scale;
        private float alpha;
        private float speed;
    }
}
