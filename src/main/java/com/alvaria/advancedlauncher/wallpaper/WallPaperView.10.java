package com.alvaria.advancedlauncher.wallpaper;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import com.alvaria.advancedlauncher.LauncherUtils;

/**
 * Layout that draws several wallpaper patterns in the launcher's accent colour. Most patterns call
 * invalidate() at the end of drawing, so they redraw continuously.
 */
public class WallPaperView extends RelativeLayout {

    RectF arcRect;
    RectF arcRect2;
    float pathLength;
    SharedPreferences prefs;
    int width;
    int height;
    float gridWidth;
    float gridHeight;
    float cellWidth2;
    private Paint corePaint;
    float cellHeight2;
    private Paint circlePaint;
    float glowRadius;
    private Paint fillPaint;
    float brightness;
    private Paint borderPaint;
    float bottomY;
    private Paint edgePaint;
    float gridTop;
    private Path arcsPath;
    private Drawable backgroundDrawable;
    private Path circlePath;
    private Path arcPath;
    private float bubbleRadius;
    private Path fifthPath;
    private Path fifthPath2;
    WallPaperSettings model;
    Bitmap wallpaperBitmap = null;
    int colorIndex;
    private final Particle[] particles;
    int frameCount;
    boolean hasStarted;
    Context context;
    String colorHex;

    /**
     * Per-bubble state. scale multiplies bubbleRadius, and alpha is a 0–1 fraction scaled to 0–255
     * when drawn.
     */
    public static class Particle {
        private float x;
        private float y;
        private float scale;
        private float alpha;
        private float speed;
    }

    private void setWallPaper25(Canvas canvas) {
        canvas.drawPath(arcsPath, circlePaint);
        canvas.drawPath(circlePath, fillPaint);
        // Alpha pulse: larger divisors are tested first, so each value 1–19 matches its own pair.
        // Values 1–2 give #00, 3–4 give #1A, and so on up to 19, which gives #80 and restarts at
        // 1. The int field's default of 0 matches the first branch on the first frame.
        if(colorIndex%20==0 || colorIndex%19==0) {
            corePaint.setColor(Color.parseColor("#80" + colorHex));
            colorIndex = 1;
        }
        else if(colorIndex%18==0 || colorIndex%17==0){
            corePaint.setColor(Color.parseColor("#73" + colorHex));
            colorIndex++;
        }
        else if(colorIndex%16==0 || colorIndex%15==0){
            corePaint.setColor(Color.parseColor("#66" + colorHex));
            colorIndex++;
        }
        else if(colorIndex%14==0 || colorIndex%13==0){
            corePaint.setColor(Color.parseColor("#59" + colorHex));
            colorIndex++;
        }
        else if(colorIndex%12==0 || colorIndex%11==0){
            corePaint.setColor(Color.parseColor("#4D" + colorHex));
            colorIndex++;
        }
        else if(colorIndex%10==0 || colorIndex%9==0){
            corePaint.setColor(Color.parseColor("#40" + colorHex));
            colorIndex++;
        }
        else if(colorIndex%8==0 || colorIndex%7==0){
            corePaint.setColor(Color.parseColor("#33" + colorHex));
            colorIndex++;
        }
        else if(colorIndex%6==0 || colorIndex%5==0){
            corePaint.setColor(Color.parseColor("#26" + colorHex));
            colorIndex++;
        }
        else if(colorIndex%4==0 || colorIndex%3==0){
            corePaint.setColor(Color.parseColor("#1A" + colorHex));
            colorIndex++;
        }
        else{
            corePaint.setColor(Color.parseColor("#00" + colorHex));
            colorIndex++;
        }
        canvas.drawPath(arcPath, corePaint);
        // Requests the next frame so the pulse advances one step per draw.
        invalidate();
    }

    private void setWallPaper26(Canvas canvas) {
        canvas.drawPath(arcsPath, corePaint);
        canvas.drawPath(circlePath, circlePaint);
        canvas.drawPath(arcPath, fillPaint);
        canvas.drawPath(fifthPath, borderPaint);
        canvas.drawPath(fifthPath2, edgePaint);
        invalidate();
    }

    private void setWallPaper27(Canvas canvas) {
        for (Particle particle : particles) {
            final float radius = particle.scale * bubbleRadius;

            // skip particles that are entirely off screen
            if (particle.y + radius < 0 || particle.y - radius > height) {
                continue;
            }

            // Spin follows the bubble's lower edge down the screen. For example, y 180, radius 20
            // and height 400 give (200/400)*360 = 180 degrees.
            final float rotation = ((particle.y + radius) / height) * 360f;

            final int ra = Math.round(radius);

            // Save and restore so one bubble's translate and rotate never carry over to the next.
            final int count = canvas.save();
            canvas.translate(particle.x, particle.y);
            canvas.rotate(rotation);
            // Bounds are centred on the origin because the canvas is already moved to the bubble's
            // centre.
            backgroundDrawable.setBounds(-ra, -ra, ra, ra);
            // For example, alpha 0.5 gives Math.round(127.5) = 128.
            backgroundDrawable.setAlpha(Math.round(particle.alpha * 255));
            backgroundDrawable.draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    private void setWallPaper28(Canvas canvas) {
        canvas.drawPath(arcsPath, corePaint);
        canvas.drawPath(circlePath, circlePaint);
        canvas.drawPath(arcPath, corePaint);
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
                borderPaint.setColor(Color.parseColor("#0D" + colorHex));
                corePaint.setColor(Color.parseColor("#0D" + colorHex));
            }
            case 5, 6 -> {
                borderPaint.setColor(Color.parseColor("#1A" + colorHex));
                corePaint.setColor(Color.parseColor("#1A" + colorHex));
            }
            case 7, 8 -> {
                borderPaint.setColor(Color.parseColor("#26" + colorHex));
                corePaint.setColor(Color.parseColor("#26" + colorHex));
            }
            case 9, 10 -> {
                borderPaint.setColor(Color.parseColor("#33" + colorHex));
                corePaint.setColor(Color.parseColor("#33" + colorHex));
            }
            default -> {
                borderPaint.setColor(Color.parseColor("#40" + colorHex));
                corePaint.setColor(Color.parseColor("#40" + colorHex));
            }
        }
        canvas.drawPath(circlePath, fillPaint);
        canvas.drawPath(circlePath, corePaint);

        canvas.drawPath(arcPath, borderPaint);
        canvas.drawPath(arcsPath, borderPaint);
        invalidate();
    }

    private void setWallPaper30(Canvas canvas) {
        model.draw(canvas,corePaint);
    }

    private void setup(int width, int height,boolean animate) {
        // Every colour below prefixes a two-digit alpha to colorHex. colorHex must therefore be
        // six hex digits, or Color.parseColor throws.
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getColorHex(prefs);
        this.width = width;
        this.height = height;
        // Integer division: width 1080 gives 30, and the fill and core strokes below become 6 and
        // 15.
        int strokeThickness = width / 35;
        int centerX = width / 2;
        int centerY = height / 2;
        // For 1080x1920, centerX is 540, centerY is 960 and shortSide is 1080 + 480 = 1560.
        int shortSide = width + (centerY / 2);

        corePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        arcsPath = new Path();
        circlePath = new Path();
        arcRect = new RectF();
        arcRect2 = new RectF();
        circlePaint.setStrokeWidth(strokeThickness);
        circlePaint.setColor(Color.parseColor("#99" + colorHex));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setPathEffect(new CornerPathEffect(0));
        circlePaint.setMaskFilter(new BlurMaskFilter(20f, BlurMaskFilter.Blur.SOLID));

        fillPaint.setStrokeWidth(strokeThickness / 5);
        fillPaint.setColor(Color.parseColor("#26" + colorHex));
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setPathEffect(new CornerPathEffect(0));

        // These four values hold the grid's left, right, top and bottom edges. The grid is a
        // square of side 2*shortSide centred on the view, so it extends past the screen. With
        // 1080x1920 these are -1020, 2100, -600 and 2520.
        glowRadius = centerX - shortSide;
        brightness = centerX + shortSide;

        gridTop = centerY - shortSide;
        bottomY = centerY + shortSide;

        gridWidth = brightness - glowRadius;
        gridHeight = bottomY - gridTop;

        // The grid is split into 34 cells per side; 3120/34 is about 91.8 px.
        cellWidth2 = gridWidth / 34f;
        cellHeight2 = gridHeight / 34f;

        float pathEndY = cellHeight2 * 16f - (cellHeight2 / 8);
        float p3McX = 15f * cellWidth2 - (cellHeight2 / 8);
        float p4McY = 17f * cellHeight2 - (cellHeight2 / 8);
        float p4EndX = cellWidth2 * 16f - (cellHeight2 / 8);
        float p6McY = 6f * cellHeight2;
        float p7McY = cellHeight2 * 5f;

        corePaint.setStrokeWidth(strokeThickness / 2);
        corePaint.setColor(Color.parseColor("#66" + colorHex));
        corePaint.setStyle(Paint.Style.STROKE);
        corePaint.setDither(true);
        corePaint.setMaskFilter(new BlurMaskFilter(4f, BlurMaskFilter.Blur.SOLID));


        arcsPath.moveTo(glowRadius + (2f * cellWidth2), gridTop + pathEndY);
        arcsPath.lineTo(brightness - (2f * cellWidth2), gridTop + pathEndY);
        arcsPath.lineTo(brightness - (2f * cellWidth2), bottomY - pathEndY);
        arcsPath.lineTo(glowRadius + cellWidth2, bottomY - pathEndY);
        arcsPath.lineTo(glowRadius + (cellWidth2 - cellHeight2 / 4f), bottomY - (cellHeight2 * 4f));
        arcsPath.lineTo(glowRadius + p3McX, bottomY - (cellHeight2 * 4f));
        arcsPath.lineTo(glowRadius + p3McX, gridTop + p6McY);
        arcsPath.lineTo(brightness - p3McX, gridTop + p6McY);
        arcsPath.lineTo(brightness - p3McX, bottomY - (3 * cellHeight2));
        // Open path (forceClosed false), so the length covers only the drawn segments.
        PathMeasure pathMeasure = new PathMeasure(arcsPath, false);
        pathLength = pathMeasure.getLength();

        circlePath.moveTo(glowRadius + cellWidth2, gridTop + p4McY);
        circlePath.lineTo(brightness - cellWidth2, gridTop + p4McY);
        circlePath.lineTo(brightness - cellWidth2, bottomY - p4McY);
        circlePath.lineTo(glowRadius + (2f * cellWidth2), bottomY - p4McY);
        circlePath.lineTo(glowRadius + ((2f * cellWidth2) - cellHeight2 / 4f), bottomY - p7McY);
        circlePath.lineTo(glowRadius + p4EndX, bottomY - p7McY);
        circlePath.lineTo(glowRadius + p4EndX, gridTop + p7McY);
        circlePath.lineTo(brightness - p4EndX, gridTop + p7McY);
        circlePath.lineTo(brightness - p4EndX, bottomY - (2 * cellHeight2));

        // Extends past the view by 4 cells on each side and 3 cells above and below. Both insets
        // are measured in cellWidth2.
        arcRect.set(-cellWidth2 * 4, -cellWidth2 * 3, width + cellWidth2 * 4, height + cellWidth2 * 3);

        // Runs from 10 to 0 over 100 s at a constant rate, restarting at 10 forever. It is started
        // only when animate is true.
        ObjectAnimator obj = ObjectAnimator.ofFloat(this, "phase_24", 10, 0);
        obj.setDuration(100000);
        obj.setInterpolator(new LinearInterpolator());
        obj.setRepeatCount(ValueAnimator.INFINITE);
        if(animate) obj.start();
    }

}
