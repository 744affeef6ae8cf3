/*
 * Draws one of two fixed line-art figures inside a RelativeLayout, sized from the dimensions given
 * to the constructor and colored from the hex string held in label. The constructor turns width
 * and height into layout values stored in public fields, and onDraw reads them and overwrites
 * several of them as scratch while it draws. setLabel changes the color and requests a redraw only
 * between onAttachedToWindow and onDetachedFromWindow. Variant 0 takes the constructor's default
 * branch and onDraw's case 0, while variant 1 takes the constructor's case 1 and onDraw's default
 * branch.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.RelativeLayout;
import app.theme.AppListItemUpdater;

public final class GaugeView extends RelativeLayout implements AppListItemUpdater {

    /**
     * Selects which geometry the constructor computes and which branch onDraw draws; being final,
     * it cannot change after those values are set.
     */
    public final int variant;
    /**
     * True only while the view is in a window; setLabel checks it before calling invalidate.
     */
    public boolean attached = false;
    /**
     * Hex color digits without the leading #. Variant 0 accepts RRGGBB or AARRGGBB, but variant 1
     * needs RRGGBB because onDraw puts the alpha 80 in front; Color.parseColor throws
     * IllegalArgumentException on anything else.
     */
    public String label;

    /**
     * Variant 1 sets this to width/30 as the base stroke size; variant 0 overwrites it in onDraw
     * with the radius of both arcs.
     */
    public int strokeWidth;
    public int radius;
    /**
     * Variant 0 sets this to width/30 as the base size step; variant 1 sets it to height/2, the y
     * of the shared center.
     */
    public int unit;
    /**
     * Scratch values: in variant 0 pivotY is the center y of the arc being drawn, and in variant 1
     * it is the radius of the current opaque arc; arcRadius is the translucent arc radius in
     * variant 1.
     */
    public int pivotY, arcRadius;
    /**
     * Variant 0 stores the constructor's height here, so it is the vertical extent; variant 1
     * stores width/2, the x of the shared center.
     */
    public int width;

    /**
     * Scratch for trigonometry in onDraw: angle is in radians while drawArc takes degrees, and
     * both run clockwise from the positive x axis because screen y grows downward.
     */
    public double angle;
    public float startX, startY, endX;

    public Paint paint;
    public RectF arcBounds;

    /**
     * When width and height are both zero, no Paint or RectF is allocated, so paint and arcBounds
     * stay null and only label and variant are set.
     */
    public GaugeView(int width, int height, int variant, Context context, String label) {
        super(context);

        this.variant = variant;
        switch (variant) {
            default:
                this.label = label;
                if(width != 0 || height != 0) {
                    // Example for 300 by 600: this.width becomes 600, unit 10, radius 100 (the
                    // center x of both arcs) and arcRadius 150 - 5 = 145.
                    this.width = height;
                    this.unit = width/30;
                    this.radius = width/3;
                    this.arcRadius = (width/2)-unit/2;
                    arcBounds = new RectF();
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                attached = false;
                break;
            case 1:
                this.label = label;
                if(width != 0 || height != 0) {
                    // Example for 300 by 300: strokeWidth 10, center (150, 150) and radius 150 - 5
                    // = 145.
                    this.strokeWidth = width/30;
                    this.width = width/2;
                    this.unit = height/2;
                    this.radius = width/2 - strokeWidth/2;
                    arcBounds = new RectF();
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                break;
        }
    }

    @Override
    public final void setTypeface(Typeface typeface){
    }

    @Override
    public final void setLabel(String label) {
        switch (variant) {
            case 0:
                this.label = label;
                if(attached)
                    invalidate();
                break;
            default:
                this.label = label;
                if(attached)
                    invalidate();
                break;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        switch (variant) {
            case 0:
                super.onAttachedToWindow();
                attached = true;
                break;
            default:
                super.onAttachedToWindow();
                attached = true;
                break;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        switch (variant) {
            case 0:
                attached = false;
                super.onDetachedFromWindow();
                break;
            default:
                attached = false;
                super.onDetachedFromWindow();
                break;
        }
    }

    @Override
    public final void refreshLabels() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (variant) {
            case 0: {
                super.onDraw(canvas);

                paint.setStyle(Paint.Style.STROKE);
                // Integer math gives (2 * unit) / 3, so a unit of 10 makes a 6 pixel stroke.
                paint.setStrokeWidth(2 * unit/3);
                paint.setColor(android.graphics.Color.parseColor("#" + label));
                // Upper arc center y: with width 600 and unit 10 this is 150 + 40 = 190.
                this.pivotY = width/4 + unit * 4;
                // Radius shared by both arcs: 145 - 10 = 135 in the example, so the first bounds
                // are (-35, 55, 235, 325) around (100, 190).
                this.strokeWidth = arcRadius - unit;
                arcBounds.set(radius - strokeWidth, pivotY - strokeWidth, radius + strokeWidth, pivotY + strokeWidth);
                // Sweeps 260 degrees clockwise from 230 to 130, leaving the left side open between
                // 130 and 230.
                canvas.drawArc(arcBounds, 230, 260, false, paint);

                angle = 4.014257279586958; // 230 degrees
                startX = (float) (radius + strokeWidth * Math.cos(angle));
                startY = (float) (pivotY + strokeWidth * Math.sin(angle));
                // In the example the 230 degree end sits at (13.2, 86.6), and the line runs
                // straight up to y = width/25 = 24.
                canvas.drawLine(startX, startY, startX, width/25, paint);

                angle = 2.2689280275926285; // 130 degrees
                startX = (float) (radius + strokeWidth * Math.cos(angle));
                startY = (float) (pivotY + strokeWidth * Math.sin(angle));
                // Mirrors the upper center about mid-height, 600 - 190 = 410; the 130 degree start
                // point just above was computed first, from the upper arc.
                pivotY = width - (width/4 + unit * 4);
                angle = 4.014257279586958; // 230 degrees
                endX = (float) (radius + strokeWidth * Math.cos(angle));
                float endY = (float) (pivotY + strokeWidth * Math.sin(angle));
                // Since cos 130 equals cos 230, every vertical line shares x 13.2; this one joins
                // (13.2, 293.4) on the upper arc to (13.2, 306.6) on the lower.
                canvas.drawLine(startX, startY, endX, endY, paint);

                angle = 2.2689280275926285; // 130 degrees
                endX = (float) (radius + strokeWidth * Math.cos(angle));
                endY = (float) (pivotY + strokeWidth * Math.sin(angle));
                canvas.drawLine(endX, endY, endX, width - width/25, paint);

                arcBounds.set(radius - strokeWidth, pivotY - strokeWidth, radius + strokeWidth, pivotY + strokeWidth);
                canvas.drawArc(arcBounds, 230, 260, false, paint);

                paint.setStyle(Style.FILL_AND_STROKE);
                // Filled dots of radius 6 cap the two end lines at y 576 and 24.
                canvas.drawCircle(endX, width - width/25, 2 * unit/3, paint);
                canvas.drawCircle(endX, width/25, 2 * unit/3, paint);

                break;
            }
            default: {
                super.onDraw(canvas);

                paint.setStyle(Style.STROKE);
                // Variant 1 example, with strokeWidth 10 and radius 145: 20 - 1 = 19 pixels.
                paint.setStrokeWidth(strokeWidth*2 - strokeWidth/6);
                // The 80 prefix sets alpha to about half, which is why the label must be six hex
                // digits here.
                paint.setColor(android.graphics.Color.parseColor("#80" + label));

                /* Draw semi-transparent arcs */

                arcRadius = radius - radius/16;
                // All arcs in this branch share center (width, unit); arcRadius is 145 - 9 = 136,
                // and the two arcs cover 190 to 240 and 260 to 330 degrees.
                arcBounds.set(width - arcRadius, unit - arcRadius, width + arcRadius, unit + arcRadius);
                canvas.drawArc(arcBounds, 190, 50, false, paint);
                canvas.drawArc(arcBounds, 260, 70, false, paint);
                paint.setStrokeWidth(strokeWidth*2
                        - strokeWidth/2);

                // Stroke 15 at radius 72 + 18 = 90, so this band spans about 83 to 98.
                arcRadius = radius/2 + radius/8;
                arcBounds.set(width - arcRadius, unit - arcRadius, width + arcRadius, unit + arcRadius);
                canvas.drawArc(arcBounds, 190, 120, false, paint);

                paint.setStrokeWidth(strokeWidth*5/2);
                // Stroke 25 at radius 145 - 48 - 2 = 95, spanning about 83 to 108; the sweep of
                // 310 to 380 ends at 20 degrees.
                arcRadius = radius - radius/3 - this.strokeWidth/4;
                arcBounds.set(width - arcRadius, unit - arcRadius, width + arcRadius, unit + arcRadius);
                canvas.drawArc(arcBounds, 310, 70, false, paint);

                /* Draw opaque arcs */

                paint.setStrokeWidth(strokeWidth/6);
                paint.setColor(android.graphics.Color.parseColor("#" + label));
                // Opaque 1 pixel outlines at radii 145 and then 127 bound the translucent band
                // around 136.
                pivotY = radius;
                arcBounds.set(width - pivotY, unit - pivotY, width + pivotY, unit + pivotY);
                canvas.drawArc(arcBounds, 190, 50, false, paint);
                canvas.drawArc(arcBounds, 260, 70, false, paint);
                pivotY = radius - radius/8;
                arcBounds.set(width - pivotY, unit - pivotY, width + pivotY, unit + pivotY);
                canvas.drawArc(arcBounds, 190, 50, false, paint);
                canvas.drawArc(arcBounds, 260, 70, false, paint);

                // Radial lines at the four arc ends, 190, 240, 260 and 330 degrees, join radius
                // 127 to radius 145 and close each band segment.
                angle = 3.3161255787892263; // 190 degrees
                startX = (float) (width + pivotY * Math.cos(angle));
                startY = (float) (unit + pivotY * Math.sin(angle));
                endX = (float) (width + radius * Math.cos(angle));
                float lY = (float) (unit + radius * Math.sin(angle));
                canvas.drawLine(startX, startY, endX, lY, paint);
                angle = 4.1887902047863905; // 240 degrees
                startX = (float) (width + pivotY * Math.cos(angle));
                startY = (float) (unit + pivotY * Math.sin(angle));
                endX = (float) (width + radius * Math.cos(angle));
                lY = (float) (unit + radius * Math.sin(angle));
                canvas.drawLine(startX, startY, endX, lY, paint);
                angle = 4.537856055185257; // 260 degrees
                startX = (float) (width + pivotY * Math.cos(angle));
                startY = (float) (unit + pivotY * Math.sin(angle));
                endX = (float) (width + radius * Math.cos(angle));
                lY = (float) (unit + radius * Math.sin(angle));
                canvas.drawLine(startX, startY, endX, lY, paint);
                angle = 5.759586531581287; // 330 degrees
                startX = (float) (width + pivotY * Math.cos(angle));
                startY = (float) (unit + pivotY * Math.sin(angle));
                endX = (float) (width + radius * Math.cos(angle));
                lY = (float) (unit + radius * Math.sin(angle));
                canvas.drawLine(startX, startY, endX, lY, paint);
                paint.setStyle(Style.FILL_AND_STROKE);
                angle = 180.0/360 * 2 * Math.PI;
                startX = (float) (width + (radius - radius/16) * Math.cos(angle));
                startY = (float) (unit + (radius - radius/16) * Math.sin(angle));
                // Dots of radius strokeWidth/2 sit on the translucent band radius 136 at 250, 340,
                // 350, 360 and 10 degrees.
                angle = 4.363323129985823; // 250 degrees
                startX = (float) (width + (radius - radius/16) * Math.cos(angle));
                startY = (float) (unit + (radius - radius/16) * Math.sin(angle));
                canvas.drawCircle(startX, startY, strokeWidth/2, paint);
                angle = 5.934119456780721; // 340 degrees
                startX = (float) (width + (radius - radius/16) * Math.cos(angle));
                startY = (float) (unit + (radius - radius/16) * Math.sin(angle));
                canvas.drawCircle(startX, startY, strokeWidth/2, paint);
                angle = 6.108652381980153; // 350 degrees
                startX = (float) (width + (radius - radius/16) * Math.cos(angle));
                startY = (float) (unit + (radius - radius/16) * Math.sin(angle));
                canvas.drawCircle(startX, startY, strokeWidth/2, paint);
                angle = 360.0/360 * 2 * Math.PI;
                startX = (float) (width + (radius - radius/16) * Math.cos(angle));
                startY = (float) (unit + (radius - radius/16) * Math.sin(angle));
                canvas.drawCircle(startX, startY, strokeWidth/2, paint);
                angle = 0.17453292519943295; // 10 degrees
                startX = (float) (width + (radius - radius/16) * Math.cos(angle));
                startY = (float) (unit + (radius - radius/16) * Math.sin(angle));
                canvas.drawCircle(startX, startY, strokeWidth/2, paint);
                paint.setStyle(Style.STROKE);

                // Outlines for the inner translucent bands: radius 97 from 190 to 310, radius 81
                // from 190 to 20, and radius 109 from 310 to 20, with radial lines at their ends
                // from 81 out to 97 or 109.
                pivotY = radius - radius/3;
                arcBounds.set(width - pivotY, unit - pivotY, width + pivotY, unit + pivotY);
                canvas.drawArc(arcBounds, 190, 120, false, paint);

                pivotY = radius/2 + radius/16;
                arcBounds.set(width - pivotY, unit - pivotY, width + pivotY, unit + pivotY);
                canvas.drawArc(arcBounds, 190, 190, false, paint);

                pivotY = radius - radius/4;
                arcBounds.set(width - pivotY, unit - pivotY, width + pivotY, unit + pivotY);
                canvas.drawArc(arcBounds, 310, 70, false, paint);

                angle = 3.3161255787892263; // 190 degrees
                startX = (float) (width + (radius/2 + radius/16) * Math.cos(angle));
                startY = (float) (unit + (radius/2 + radius/16) * Math.sin(angle));
                endX = (float) (width + (radius - radius/3) * Math.cos(angle));
                float endY = (float) (unit + (radius - radius/3) * Math.sin(angle));
                canvas.drawLine(startX, startY, endX, endY, paint);
                angle = 5.410520681182422; // 310 degrees
                startX = (float) (width + (radius/2 + radius/16) * Math.cos(angle));
                startY = (float) (unit + (radius/2 + radius/16) * Math.sin(angle));
                endX = (float) (width + pivotY * Math.cos(angle));
                endY = (float) (unit + pivotY * Math.sin(angle));
                canvas.drawLine(startX, startY, endX, endY, paint);
                angle = 0.3490658503988659; // 20 degrees
                startX = (float) (width + (radius/2 + radius/16) * Math.cos(angle));
                startY = (float) (unit + (radius/2 + radius/16) * Math.sin(angle));
                endX = (float) (width + pivotY * Math.cos(angle));
                endY = (float) (unit + pivotY * Math.sin(angle));
                canvas.drawLine(startX, startY, endX, endY, paint);

                // Two full circles at radii 64 and 54 in the example; pivotY keeps the smaller one
                // for the tick loop below.
                pivotY = radius/2 - radius/18;
                arcBounds.set(width - pivotY, unit - pivotY, width + pivotY, unit + pivotY);
                canvas.drawArc(arcBounds, 0, 360, false, paint);
                pivotY = radius/2 - radius/8;
                arcBounds.set(width - pivotY, unit - pivotY, width + pivotY, unit + pivotY);
                canvas.drawArc(arcBounds, 0, 360, false, paint);

                // tick marks every 20 degrees around the circle
                for(int i = 0; i < 360; i += 20) { // degrees to radians
                    // Eighteen ticks at 0 through 340 degrees, each running from radius 54 out to
                    // 64.
                    angle = i * Math.PI / 180;
                    startX = (float) (width + pivotY * Math.cos(angle));
                    startY = (float) (unit + pivotY * Math.sin(angle));
                    endX = (float) (width + (radius/2 - radius/18) * Math.cos(angle));
                    endY = (float) (unit + (radius/2 - radius/18) * Math.sin(angle));
                    canvas.drawLine(startX, startY, endX, endY, paint);
                }

                break;
            }
        }
    }
}
