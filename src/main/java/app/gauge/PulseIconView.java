/*
 * Draws a downward-pointing triangle icon tinted through ViewUtils.appendPaintColor with the
 * label, and makes it pulse in opacity while animating is true. setAnimating stores the flag and
 * starts or clears the animation. onAttachedToWindow applies the stored flag again, so a view
 * attached later still pulses. onDraw fills and outlines the whole triangle, then a flatter top
 * triangle, then two facets that meet on the centre line.
 */
package app.gauge;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import app.pattern.CanvasPathOps;
import app.widget.BooleanCallback;
import app.theme.AppListItemUpdater;

public final class PulseIconView extends RelativeLayout implements AppListItemUpdater, BooleanCallback {

    public int width, height;
    public Path path;
    public boolean animating;
    public Paint paint;
    public int size;
    public String label;


    public PulseIconView(Context context) {
        super(context);

    }


    @Override
    public void setLabel(String label) {
        this.label = label;
        if (attached) invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {

    }

    @Override
    public void refreshLabels() {

    }


    @Override
    public void setAnimating(boolean visible) {
        this.animating = visible;
        if (visible) this.startAnimation(getAnimationSet2());
        else this.clearAnimation();
    }

    /**
     * Opacity ramps from 0.5 to 1.5 over 700 ms, then reverses, repeating without end; a new set
     * is built on every start.
     */
    private AnimationSet getAnimationSet2() {
        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(.5f, 1.5f);
        animation.setDuration(700);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setInterpolator(new LinearInterpolator());


        Animation scale = new ScaleAnimation(0.8f, 1f, 0.8f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(800);
        scale.setRepeatCount(Animation.INFINITE);
        scale.setRepeatMode(Animation.REVERSE);
        scale.setInterpolator(new LinearInterpolator());
        set.addAnimation(animation);
        return set;
    }


    public boolean attached;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        if (animating) this.startAnimation(getAnimationSet2());
        else this.clearAnimation();
    }


    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        /* Icon */
        paint.setStrokeWidth(size / 4);
        // The stroke uses integer division, so size 20 gives a stroke of 5. With width and height
        // 100 and size 20, the triangle runs through (5, 10), (95, 10) and (50, 90).
        paint.setStyle(Paint.Style.FILL);
        ViewUtils.appendPaintColor(new StringBuilder("#4D"), label, paint);

        path.reset();
        path.moveTo(size / 4, size / 2);
        path.lineTo(width - size / 4, size / 2);
        path.lineTo(width / 2, height - size / 2);
        path.close();

        canvas.drawPath(path, paint);


        paint.setStyle(Paint.Style.STROKE);
        ViewUtils.appendPaintColor(new StringBuilder("#"), label, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));

        // The inner triangle shares the top edge and ends at height / 3, which is (50, 33) in that
        // example. Black is set before CanvasPathOps.closeDrawAndStartBuilder receives the path
        // and paint, and the builder it returns becomes the prefix for the next tint.
        path.reset();
        path.moveTo(size / 4, size / 2);
        path.lineTo(width - size / 4, size / 2);
        path.lineTo(width / 2, height / 3);
        ViewUtils.appendPaintColor(CanvasPathOps.closeDrawAndStartBuilder(path, canvas, path, paint, "#4D"), label, paint);
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        ViewUtils.appendPaintColor(new StringBuilder("#"), label, paint);

        // CanvasPathOps.drawResetAndDivide is passed size and 4, and its result is the left
        // facet's start x. The left facet runs to (width / 2, height / 3) and down to the tip, and
        // the right facet mirrors it from the top-right corner, so the two meet on the centre
        // line.
        path.moveTo(CanvasPathOps.drawResetAndDivide(canvas, path, paint, size, 4), size / 2);
        path.lineTo(width / 2, height / 3);
        path.lineTo(width / 2, height - size / 2);
        path.close();
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - size / 4, size / 2);
        path.lineTo(width / 2, height / 3);
        path.lineTo(width / 2, height - size / 2);
        path.close();
        canvas.drawPath(path, paint);


    }

}
