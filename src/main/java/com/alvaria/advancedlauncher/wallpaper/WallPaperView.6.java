package com.alvaria.advancedlauncher.wallpaper;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import com.alvaria.advancedlauncher.LauncherUtils;

/**
 * Builds themed line patterns centred on the view and animates them through the phase1 and phase2
 * properties.
 */
public class WallPaperView extends RelativeLayout
{
    private Paint linePaint, fillPaint ;
    private Path arcsPath, circlePath;
    private Paint glowPaint;
    float pathLength;
    Context context;
    int height,width;
    String colorHex;
    SharedPreferences prefs;



    private void createPhase1Pattern(int w1,int h1,boolean start){
        // The theme colour is reread on every build, so a rebuild picks up a changed colour.
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher",Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColorHex(prefs);
        width = w1;
        height=h1;
        // Paints and paths are created afresh on each call, so calling again with new sizes
        // replaces the previous pattern.
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
         linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcsPath = new Path();
        // Everything scales from s, an integer division, so widths under 35 make s zero and
        // collapse the pattern onto the centre. With w1=1080, s=30 (1080/35 truncated), and the
        // outermost x of w+s10+s8 is 540+540=1080, the right edge.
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
        // The first two hex digits are the alpha byte, 0x26 (38/255, about 15% opacity). colorHex
        // must be exactly six hex digits, or parseColor throws IllegalArgumentException.
        linePaint.setColor(Color.parseColor("#26"+colorHex));
        linePaint.setStyle(Paint.Style.STROKE);
        // Rounds each bend of the branches with a 30 px radius; phase 2 uses 0, which keeps its
        // rays straight.
        linePaint.setPathEffect(new CornerPathEffect(30.0f));


        // Integer half of s: 15 when s=30, but 0 (a hairline) when s is 1 or less.
        glowPaint.setStrokeWidth(s/2);
        // Alpha 0x80 is 128/255, about half opacity.
        glowPaint.setColor(Color.parseColor("#80"+colorHex));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL));


        // Every branch restarts at the centre (w,h) with moveTo. Each pair of lines mirrors one
        // branch across x=w, or across y=h further down.
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,h-s10*2);arcsPath.lineTo(w+s4,h-s10*2-s4);arcsPath.lineTo(w+s4,h-s10*2-s9);arcsPath.lineTo(w+s7,h-s10*3-s2);arcsPath.lineTo(w+s7,h-s10*3-s8);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,h-s10*2);arcsPath.lineTo(w-s4,h-s10*2-s4);arcsPath.lineTo(w-s4,h-s10*2-s9);arcsPath.lineTo(w-s7,h-s10*3-s2);arcsPath.lineTo(w-s7,h-s10*3-s8);

        arcsPath.moveTo(w,h);arcsPath.lineTo(w+s7,h);arcsPath.lineTo(w+s10+s2,h+s4);arcsPath.lineTo(w+s10+s8,h+s4);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w+s7,h);arcsPath.lineTo(w+s10+s2,h-s4);arcsPath.lineTo(w+s10+s8,h-s4);

        arcsPath.moveTo(w,h);arcsPath.lineTo(w-s8,h-s8);arcsPath.lineTo(w-s10-s2,h-s8);arcsPath.lineTo(w-s10-s4,h-s10);arcsPath.lineTo(w-s10-s8,h-s10);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w-s8,h-s8);arcsPath.lineTo(w-s8,h-s10-s4);arcsPath.lineTo(w-s10-s2,h-s10-s8);
        // No moveTo, so this continues the branch started above as a single contour.
        arcsPath.lineTo(w-s10-s2,h-s10*2-s2);arcsPath.lineTo(w-s10-s4,h-s10*2-s4);arcsPath.lineTo(w-s10-s6,h-s10*2-s4);arcsPath.lineTo(w-s10-s8,h-s10*2-s6);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w-s8,h-s8);arcsPath.lineTo(w-s8,h-s10-s4);arcsPath.lineTo(w-s10-s2,h-s10-s8);arcsPath.lineTo(w-s10-s4,h-s10-s6);arcsPath.lineTo(w-s10-s6,h-s10-s6);arcsPath.lineTo(w-s10-s8,h-s10-s8);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,h-s8);arcsPath.lineTo(w-s4,h-s10-s2);
        // Continues the previous contour without starting a new one.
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



        // The animator drives the "phase1" property through a setPhase1(float) setter found by
        // reflection, so renaming either side stops the animation. It runs 10 to 0 over 50 s, then
        // back again because of REVERSE.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase1", 10, 0);
        animator.setDuration(50000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setRepeatCount(ObjectAnimator.INFINITE);

        if(start){
            animator.start();
        }


    }
    private void createPhase2Pattern(int w1,int h1,boolean start){
        prefs = context.getSharedPreferences("com.alvaria.advancedlauncher",Context.MODE_PRIVATE);
        colorHex = LauncherUtils.getThemeColorHex(prefs);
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


        // The +1 keeps the glow at least one pixel wide when s/2 truncates to 0.
        glowPaint.setStrokeWidth(s/2+1);
        glowPaint.setColor(Color.parseColor("#80"+colorHex));
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setDither(true);
        glowPaint.setStrokeJoin(Paint.Join.ROUND);
        glowPaint.setStrokeCap(Paint.Cap.ROUND);
        glowPaint.setMaskFilter(new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL));


        fillPaint.setStrokeWidth(s*3/4);
        fillPaint.setColor(Color.parseColor("#80"+colorHex));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        // OUTER draws only the blurred halo outside each shape, not the shape itself.
        fillPaint.setMaskFilter(new BlurMaskFilter(30.0f, BlurMaskFilter.Blur.OUTER));



        circlePath.moveTo(w-s5,h);circlePath.lineTo(w+s5,h);
        // The radius is also an integer division: w1=1080 gives 135. The bar from w-s5 to w+s5
        // spans ±150, so it extends 15 px past the circle on each side.
        circlePath.addCircle(w,h,w1/8,Path.Direction.CW);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,0);
        arcsPath.moveTo(w,h);arcsPath.lineTo(w,height);
        // rays fanning out from the centre line to the top and bottom edges
        for(int i=1;i<35;i++){
            // Integer math keeps both ends apart as i grows. With s=30 and i=1, a ray runs from
            // w+6 to w+150; by i=34 it starts at w+204 but ends near w+38760, far past the edge,
            // where drawing is clipped.
            arcsPath.moveTo(w+s*i/5,h);arcsPath.lineTo(w+s*i*(4+i),0);
            arcsPath.moveTo(w-s*i/5,h);arcsPath.lineTo(w-s*i*(4+i),0);
            arcsPath.moveTo(w+s*i/5,h);arcsPath.lineTo(w+s*i*(4+i),height);
            arcsPath.moveTo(w-s*i/5,h);arcsPath.lineTo(w-s*i*(4+i),height);
        }

        pathLength=new PathMeasure(arcsPath, false).getLength();

        // Drives a setPhase2(float) setter by reflection, from 1 to 0 every 4 s; RESTART jumps
        // straight back to 1 rather than reversing.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "phase2", 1, 0);
        animator.setDuration(4000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        if(start){
            animator.start();
        }


    }


}
