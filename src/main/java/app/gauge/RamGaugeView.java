/*
 * Draws a ring gauge of used memory: a black ring, a tinted arc whose angle grows with the used
 * percentage, a filled center disc with the percentage text, and a label below. Geometry is fixed
 * in the constructor from width and height. Attaching schedules updateMemory 350 ms later to
 * compute the percentage and arc end. It then calls startAnimation, which moves sweepAngle from 0
 * to that end over one second and redraws each frame. Until then sweepAngle keeps its initial 340
 * degrees. Touches go to a MemoryWidgetHandler built with this view.
 */
package app.gauge;

import app.util.ViewUtils;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.pattern.CanvasPathOps;
import com.alvaria.advancedlauncher.R;

public final class RamGaugeView extends RelativeLayout {

    public final Context context;
    public final Paint paint;
    public final float unit;
    public final float centerX, centerY, radius;
    public final float height;
    public final int padding;
    public float textBase;
    public float outerRadius, innerRadius;
    public float sweepRadius;
    public Typeface typeface;
    public final Path path;
    public final RectF outerRect;
    public final RectF innerRect;
    public float sweepAngle = 340.0f;
    public double angle;
    public float leftX;
    public float rightX;
    public float touchX;
    public String title;
    public ValueAnimator valueAnimator;
    public long startTime;
    public long animEnd;
    public String label = "";
    public String valueText = "";
    public boolean attached = false;

    public RamGaugeView(Context context, float width, float height, String title, Typeface typeface) {
        super(context);

        this.height = height;
        this.context = context;
        this.title = title;

        // With width 600 and height 700: unit 10, centerX 300, padding 50, radius 250, centerY 300
        // and textBase 170; onDraw replaces textBase before using it.
        unit = width / 60;
        centerX = width / 2;
        padding = (int) (unit * 5);
        radius = centerX - padding;
        centerY = (height / 2) - padding;
        textBase = radius - (unit * 8);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.typeface = typeface;
        path = new Path();
        outerRect = new RectF();
        innerRect = new RectF();
        label = context.getResources().getString(R.string.ram);
        setOnTouchListener(new MemoryWidgetHandler(this, context, width, height, context));
    }

    public static void drawCenteredText(String text, int x, int y, Paint paint, Canvas canvas) {
        // Moves x left by half the measured width and y by minus half of descent plus ascent. With
        // ascent -40 and descent 10, y moves down 15, so the glyphs' vertical middle sits on y.
        int xPos = x - (int) (paint.measureText(text) / 2f);
        int yPos = (int) (y - (paint.descent() + paint.ascent()) / 2);
        canvas.drawText(text, xPos, yPos, paint);
    }

    public void startAnimation() {
        valueAnimator = ValueAnimator.ofFloat(0.0f, animEnd);
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(animation -> {
            sweepAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.start();
    }

    /**
     * Reads the used share of the total memory from ActivityManager: 4 GB total with 1 GB free gives
     * the text "75%" and a 270 degree sweep (0 to 100 percent onto 0 to 360 degrees).
     */
    public void updateMemory() {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        // A zero total leaves valueText and animEnd as they were (initially empty and 0) and
        // avoids dividing by zero.
        if (memoryInfo.totalMem > 0) {
            int percent = (int) ((memoryInfo.totalMem - memoryInfo.availMem) * 100 / memoryInfo.totalMem);
            valueText = percent + "%";
            // Integer math truncates: 33 percent gives 11880 / 100 = 118 degrees.
            animEnd = percent * 360 / 100;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        new Handler().postDelayed(() -> {
            updateMemory();
            startAnimation();
        }, 350);
    }

    @Override
    public void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The ring is rebuilt every frame from radius: with radius 250 and unit 10, outer is 250,
        // inner 180 and the mid-ring sweepRadius 215.
        outerRadius = radius;
        innerRadius = (outerRadius - (unit * 7));
        sweepRadius = (outerRadius - innerRadius) / 2 + innerRadius;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));

        outerRect.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        innerRect.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);

        path.moveTo(centerX, centerY - outerRadius);
        path.arcTo(outerRect, -90, 180);
        path.lineTo(centerX, centerY + innerRadius);
        path.arcTo(innerRect, 90, -180);
        path.lineTo(centerX, centerY - outerRadius);

        path.moveTo(centerX, centerY - outerRadius);
        path.arcTo(outerRect, -90, -180);
        path.lineTo(centerX, centerY + innerRadius);
        path.arcTo(innerRect, 90, 180);
        path.lineTo(centerX, centerY - outerRadius);

        canvas.drawPath(path, paint);

        // Pulls both edges half a unit into the ring (245 and 185 in the example) so a black
        // border shows around the sweep.
        outerRadius = outerRadius - (unit / 2);
        innerRadius = innerRadius + (unit / 2);

        outerRect.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        innerRect.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);

        CanvasPathOps.appendColorAndReset(ViewUtils.styleAndStartBuilder(paint, Paint.Style.FILL, "#4D"), title, paint, path);
        path.moveTo(centerX, centerY - outerRadius);
        // Android arc angles run clockwise from three o'clock, so -90 starts at the top; the arc
        // stops 4 degrees short of sweepAngle.
        path.arcTo(outerRect, -90, sweepAngle - 4);

        // Converts degrees to radians for ViewUtils.polarX and polarY: at sweepAngle 270 this is
        // 180 - 274 = -94 degrees, about -1.641.
        angle = (180 - (sweepAngle + 4)) * Math.PI / 180;

        leftX = (float) ViewUtils.polarX(angle, sweepRadius, centerX);
        path.lineTo(leftX, (float) ViewUtils.polarY(angle, sweepRadius, centerY));
        // Walks the inner edge back to the top: at sweepAngle 270 it starts at 176 degrees and
        // sweeps -266.
        path.arcTo(innerRect, -90 + (sweepAngle - 4), -(sweepAngle - 4));

        // 172 degrees in radians
        angle = 3.0019663134302466;

        rightX = (float) ViewUtils.polarX(angle, sweepRadius, centerX);
        path.lineTo(rightX, (float) ViewUtils.polarY(angle, sweepRadius, centerY));

        path.lineTo(centerX, centerY - outerRadius);
        ViewUtils.appendPaintColor(CanvasPathOps.drawAndStartBuilder(canvas, path, paint, "#"), title, paint);

        // With inner 185 and unit 10 this is 135, giving value text size 85 and label size 77.5.
        textBase = innerRadius - (unit * 5);

        canvas.drawCircle(centerX, centerY, textBase, paint);
        paint.setTypeface(typeface);
        paint.setColor(Color.WHITE);
        paint.setTextSize((textBase) - (unit * 5));
        drawCenteredText(valueText, (int) centerX, (int) centerY, paint, canvas);
        paint.setTextSize((textBase / 2) + unit);
        drawCenteredText(label, (int) centerX, (int) height - padding, paint, canvas);
    }

    /** x of the last touch down, written by MemoryWidgetHandler. */
    public float innerWidth;
}
