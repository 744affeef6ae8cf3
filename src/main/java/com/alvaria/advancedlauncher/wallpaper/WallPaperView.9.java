package com.alvaria.advancedlauncher.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.widget.RelativeLayout;
import com.alvaria.advancedlauncher.LauncherUtils;

import java.util.Random;

/**
 * Each setWallPaperN variant builds its static layer into cachedBitmap once, redraws that bitmap
 * every frame, and then strokes the moving paths on top. The trailing invalidate() asks for the
 * next frame, so a variant keeps redrawing for as long as it is the one being drawn.
 */
public class WallPaperView extends RelativeLayout {

    RectF arcRect;
    RectF arrowArcRect;
    float pathLength;
    int circleX0;
    int circleY0;
    int circleX1;
    int circleY1;
    int circleX2;
    int circleY2;
    int circleX3;
    int circleY3;
    int circleX4;
    int circleY4;
    int width;
    int height;
    Random random;
    float cellWidth2;
    private Paint glowPaint;
    float cellHeight2;
    private Paint linePaint;
    float gridLeft;
    private Paint fillPaint;
    float gridRight;
    private Paint fadePaint;
    float gridBottom;
    private Paint borderPaint;
    float gridTop;
    private Paint circlePaint;
    private Paint accentPaint;
    private Paint backgroundPaint;
    private Path arcsPath;
    private Path circlePath;
    private Path arcPath;
    private Path fifthPath;
    private Path fifthPath2;
    private Path arcPath2;
    private Path edgePath;
    private Path circlesPath;
    Paint defaultPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Bitmap bitmap = null;
    Canvas bitmapCanvas = null;
    /**
     * Staggered starting phases keep the five glow dots of setWallPaper19 out of step, so they do
     * not pulse together.
     */
    int glowPhase0 = 0;
    int glowPhase1 = -4;
    int glowPhase2 = -2;
    int glowPhase3 = -6;
    int glowPhase4 = -8;
    /**
     * These must be assigned before setWallPaper19 runs, because the negations there unbox them
     * and a null value throws.
     */
    Boolean glowShrinking0;
    Boolean glowShrinking1;
    Boolean glowShrinking2;
    Boolean glowShrinking3;
    Boolean glowShrinking4;
    Bitmap cachedBitmap;
    private String[] colorHexes;
    /**
     * This should be six hex digits with no '#'. Callers prefix '#' or '#'+alpha, so
     * Color.parseColor receives #RRGGBB or #AARRGGBB.
     */
    String colorHex;

    private void setPhase_22(float phase){
        float size = 400;
        // The corner effect is the inner effect, so corners are rounded before dashing. All three
        // paints share one composed effect, so they always move with the same phase.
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
    private void setPhase_23(float phase){
        float size2 = 1;
        PathEffect ren = createDashEffect(size2, pathLength / 2f, pathLength, phase, 0);
        CornerPathEffect cornerEffect = new CornerPathEffect(30);
        ComposePathEffect compose = new ComposePathEffect (ren, cornerEffect) ;
        linePaint.setPathEffect(compose);
        fillPaint.setPathEffect(compose);
        fadePaint.setPathEffect(compose);

    }
    private void setPhase_24(float phase) {
        float size2 = cellWidth2 / 4f;
        PathEffect ren = createDashEffect(size2, pathLength, pathLength, phase, 0);
        float radius = cellWidth2 / 2f;
        float sideWall = cellHeight2 / 2f;

        Path heartPath = new Path();
        Path arrowPath = new Path();

        RectF arc = arrowArcRect;
        // With cellWidth2 = 80, radius is 40 and the stamp arc spans x 140..220. Its height is
        // sideWall/2, and the path starts with a line from x = 0.
        arc.set(7f*radius/2f, 0, 2f*radius + 7f*radius/2f, sideWall/2f);
        arrowPath.moveTo(0, sideWall/4f);
        arrowPath.arcTo(arc, -150, 300);
        arrowPath.close();

        // stamps the arc shape along the dashed path
        PathDashPathEffect arrowStampDash = new PathDashPathEffect(arrowPath, 20, sideWall/2f,
            PathDashPathEffect.Style.ROTATE);
        // The inner effect ren dashes first. The arc shape is then stamped along each dash every
        // 20 px, rotated to follow the path.
        ComposePathEffect compose = new ComposePathEffect (arrowStampDash, ren) ;

        glowPaint.setPathEffect(compose);

    }
    private void setWallPaper16(Canvas canvas){
        if(cachedBitmap==null){
            // RGB_565 has no alpha channel, so this layer is opaque and fully covers whatever the
            // canvas held underneath.
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            bitmapCanvas = new Canvas(cachedBitmap);
            bitmapCanvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
            bitmapCanvas.drawPath(arcsPath, linePaint);
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }else{
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }
        // Only the glowPaint pass is redrawn each frame. The linePaint pass exists solely in the
        // cached bitmap.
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
        // At width 1080, maxRadius is 27 and relSpeed is 13. relSpeed is both the peak phase of a
        // glow dot and the stroke width used for the dots.
        int maxRadius = width / 40;
        int relSpeed = maxRadius/2;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        if(cachedBitmap==null){
            // ARGB_4444 keeps alpha, so pixels not covered by dots stay transparent.
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmapCanvas = new Canvas(cachedBitmap);
            paint.setStrokeWidth(3);

            paint.setColor(Color.parseColor("#73"+colorHex));
            // At width 1080, this draws 360 background dots of radius 5. Their positions come from
            // random and are fixed once cached.
            int dotSize = width / 200;
            for(int i = 0; i < width / 3; i++) {
                // random.nextInt needs positive width and height here and in the respawn code
                // below.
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


        // The glow dots are drawn before the path layers, so the paths always appear on top of
        // them.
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
            // One dot is drawn per pixel row, so the count grows with height. At width 1080,
            // dotSize is 5 and each radius is 5/2 + 5/8 = 2.
            for(int i = 0; i < height; i++){
                // colorHexes needs an entry for every index LauncherUtils.randomInt(7) can return.
                // Each entry also needs the same six-digit format as colorHex.
                paint.setColor(Color.parseColor("#59"+colorHexes[LauncherUtils.randomInt(7)]));
                bitmapCanvas.drawCircle(LauncherUtils.randomInt(width), LauncherUtils.randomInt(height), dotSize/2+dotSize/8, paint);
            }

            // The glowPaint passes are frozen into the bitmap at their state when it was built.
            // Only the paint passes below are redrawn each frame.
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
            // edgePath and circlesPath appear only in the cached layer, so they are drawn once and
            // then reused.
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
        // These glow passes are drawn before the cached bitmap. The bitmap's opaque or partly
        // opaque pixels (grid lines and the dark blurred ring) therefore cover them, and the glow
        // shows only where the bitmap is transparent.
        canvas.drawPath(arcsPath, glowPaint);
        canvas.drawPath(circlePath, glowPaint);
        if(cachedBitmap==null){
            cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
            bitmapCanvas = new Canvas(cachedBitmap);

            // cellWidth2 and cellHeight2 must be positive, or these loops never end. The strict <
            // means no line is drawn exactly at gridRight or gridBottom.
            for (float x = gridLeft; x < gridRight; x += cellWidth2) {
                bitmapCanvas.drawLine(x, gridTop, x, gridBottom, fillPaint);
            }
            for (float y = gridTop; y < gridBottom; y += cellHeight2) {
                bitmapCanvas.drawLine(gridLeft, y, gridRight, y, fillPaint);
            }
            Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // This ring is ten cell-heights wide, 90% black and blurred by 50 px. It darkens the
            // grid around arcRect.
            blurPaint.setStrokeWidth(cellHeight2*10);
            blurPaint.setColor(Color.parseColor("#E6000000"));
            blurPaint.setStyle(Paint.Style.STROKE);
            blurPaint.setMaskFilter(new BlurMaskFilter(50, BlurMaskFilter.Blur.NORMAL));
            // A -360 sweep traces the full oval, drawn counter-clockwise.
            bitmapCanvas.drawArc(arcRect, 0, -360, false, blurPaint);

            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }else{
            canvas.drawBitmap(cachedBitmap, 0, 0, null);
        }
        invalidate();
    }
}
