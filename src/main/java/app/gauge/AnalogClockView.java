/*
 * Draws an analog clock face with hour, minute and second hands, a seconds progress arc, sixty
 * ticks, two rings and the 12, 3, 6 and 9 numerals, and redraws it once a second while attached.
 * The constructor derives every size from the width. onDraw reads the time through
 * getSecondsInDegree into the shared angle array and draws from it. The attach and detach
 * callbacks start and stop a Handler loop that calls invalidate, and the label is passed to
 * ViewUtils.appendPaintColor for the tinted parts.
 */
package app.gauge;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import app.theme.AppListItemUpdater;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class AnalogClockView extends RelativeLayout implements AppListItemUpdater {

    public TextPaint textPaint;
    public String label;
    public int radius, width, height, hour, minute;
    public int margin;
    public int text_size;
    public int size, margin2, margin4, text_margin, centerX, centerY;
    public Path textPath;
    public RectF bounds;
    public float textX, textY, xOrigin, yOrigin, endXFloat;
    public Typeface typeface;
    public int offset;
    public boolean detached = false;
    /**
     * Shared buffer that getSecondsInDegree returns and angleAnalog aliases: index 0 seconds, 1
     * minutes, 2 hours, each in degrees from 12.
     */
    public final float[] angle = new float[3];
    public Handler handler;
    public Date now;
    public SimpleDateFormat mHourFormat;
    public SimpleDateFormat mMinuteFormat;
    public SimpleDateFormat mSecondFormat;

    public Runnable runnable;

    /**
     * When width and height are both zero, only the label and touch listener are set, and the
     * paints, path and bounds stay null. Otherwise every dimension is a multiple of size, which is
     * width / 40, so a 400-pixel-wide view gets size 10, margin2 20, text_margin 30, text_size 40,
     * margin4 60, margin 80 and offset 5.
     */
    public AnalogClockView(int width, int height, Context context, Typeface typeface, String label) {
        super(context);
        this.label = label;

        if (width != 0 || height != 0) {
            this.typeface = typeface;
            this.width = width;
            this.height = height;

            size = width / 40;
            margin2 = size * 2;
            text_margin = size * 3;
            text_size = size * 4;
            margin4 = size * 6;
            margin = size * 8;
            offset = size / 2;

            centerX = width / 2;
            centerY = height / 2;

            textPath = new Path();
            bounds = new RectF();

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(text_size);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(Color.WHITE);
        }

        setOnTouchListener(new WidgetClickListener(this, context, width, height, context, 0));
    }


    /**
     * Reads the current time and fills angle, also storing hour and minute in fields. If any of
     * the three formats is null, the array is returned unchanged; it holds zeros until a first
     * fill, so the hands point at 12.
     */
    private float[] getSecondsInDegree() {
        now = Calendar.getInstance().getTime();
        float[] values = angle;
        if (mHourFormat != null && mMinuteFormat != null && mSecondFormat != null) {
            hour = Integer.parseInt(mHourFormat.format(now));
            minute = Integer.parseInt(mMinuteFormat.format(now));
            int second = Integer.parseInt(mSecondFormat.format(now));
            // Each value is a degree count clockwise from 12 that onDraw turns into radians with
            // (value - 90). Example: hour 3, minute 20, second 15 gives values 90, 121.5 and 100.
            values[0] = second * 6;
            values[1] = minute * 6 + second * 0.1f;
            values[2] = hour * 30 + minute * 0.5f;
        }
        return values;
    }


    public Paint paint;
    public double ang;
    public boolean attached = false;

    @Override
    public void setLabel(String label) {
        this.label = label;
        // Outside the window the new label only takes effect at the next draw.
        if (attached) invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached) invalidate();
    }

    @Override
    public void refreshLabels() {

    }

    @Override
    public void onAttachedToWindow() {
        detached = false;

        super.onAttachedToWindow();
        attached = true;

        // A new Handler and runnable are made on every attach. The earlier one's pending
        // callback is removed on detach, and the detached flag records that state.
        handler = new Handler();
        runnable = () -> {
            invalidate();
            if (!detached) handler.postDelayed(runnable, 1000);
        };
        // Runs immediately so the first redraw does not wait a second, and each run reposts itself
        // 1000 ms later until detached is set.
        runnable.run();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending repost and setting detached together keep a run that is already
        // executing from posting again.
        if (handler != null) handler.removeCallbacks(runnable);
        detached = true;
        attached = false;
    }


    public float[] angleAnalog;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The radius uses the smaller half-dimension less offset, so a 400 by 300 view with offset
        // 5 gets radius 145 and the face fits the short side.
        if (height < width) {
            radius = centerY - offset;
        } else {
            radius = centerX - offset;
        }

        angleAnalog = getSecondsInDegree();


        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        paint.setColor(Color.WHITE);

        // Index 2 sets the shortest line, the hour hand (radius - margin), index 1 the minute
        // hand (radius - margin4) and index 0 the longest, the second hand (radius - text_size).
        ang = Math.PI * (angleAnalog[2] - 90) / 180.0;
        xOrigin = centerX;
        yOrigin = centerY;
        endXFloat = (float) ViewUtils.polarX(ang, radius - margin, centerX);
        float endY = (float) ViewUtils.polarY(ang, radius - margin, centerY);
        canvas.drawLine(xOrigin, yOrigin, endXFloat, endY, paint);

        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(6);
        ang = Math.PI * (angleAnalog[1] - 90) / 180.0;
        xOrigin = centerX;
        yOrigin = centerY;
        endXFloat = (float) ViewUtils.polarX(ang, radius - margin4, centerX);
        endY = (float) ViewUtils.polarY(ang, radius - margin4, centerY);
        canvas.drawLine(xOrigin, yOrigin, endXFloat, endY, paint);

        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(size);
        ang = Math.PI * (angleAnalog[0] - 90) / 180.0;
        xOrigin = centerX;
        yOrigin = centerY;
        endXFloat = (float) ViewUtils.polarX(ang, radius - text_size, centerX);
        endY = (float) ViewUtils.polarY(ang, radius - text_size, centerY);
        canvas.drawLine(xOrigin, yOrigin, endXFloat, endY, paint);

        paint.setColor(Color.parseColor("#99888888"));
        bounds.set(margin2, margin2, width - margin2, height - margin2);
        paint.setStrokeWidth(text_margin);
        ViewUtils.appendPaintColor(new StringBuilder("#4D"), label, paint);
        // Seconds progress arc: it starts at the top, -90 in drawArc terms, and sweeps
        // angleAnalog[0] degrees, so at 15 seconds it covers a quarter turn.
        canvas.drawArc(bounds, -90 - .5f, angleAnalog[0], false, paint);

        // The second is read again here rather than taken from getSecondsInDegree, and the
        // 6-degree highlight starts at -90 + secVal * 6; at 15 seconds that is 0, the 3 o'clock
        // position.
        int secVal = Integer.parseInt(android.text.format.DateFormat.format("s", Calendar.getInstance()).toString());

        ViewUtils.appendPaintColor(new StringBuilder("#"), label, paint);
        canvas.drawArc(bounds, -90 + secVal * 6, 6f, false, paint);

        paint.setColor(Color.DKGRAY);
        bounds.set(margin2, margin2, width - margin2, height - margin2);
        // Sixty 1-degree ticks 6 degrees apart; starting each half a degree early centres the tick
        // on its mark.
        for (int i = 0; i < 60; i++) {
            canvas.drawArc(bounds, (float) (-90 - .5 + i * 6), 1f, false, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 4);
        ViewUtils.appendPaintColor(new StringBuilder("#"), label, paint);
        // Outer ring inset by offset, inner ring inset by text_size; bounds is left at the inner
        // ring for the 12 text path below.
        bounds.set(offset, offset, width - offset, height - offset);
        canvas.drawArc(bounds, 0, 360, false, paint);
        bounds.set(text_size, text_size, width - text_size, height - text_size);
        canvas.drawArc(bounds, 0, 360, false, paint);

        textPaint.setTypeface(typeface);
        textPath.reset();
        // A 15-degree arc from 262 to 277 degrees straddles the top of the inner ring, where
        // drawArc's 270 lies; the centred text sits on it, and the vOffset of text_size moves it
        // down inside the ring.
        textPath.addArc(bounds, 262, 15);
        canvas.drawTextOnPath("12", textPath, 0, text_size, textPaint);

        /* Cardinals */
        ang = Math.PI / 2;
        // ang PI / 2 equals the hand formula's value for 180 degrees, the 6 position; 0 and PI
        // match 90 and 270 degrees, the 3 and 9 positions.
        textX = (float) ViewUtils.polarX(ang, radius - text_size, centerX);
        float numberY = (float) ViewUtils.polarY(ang, radius - text_size, centerY);
        canvas.drawText("6", textX, numberY - size, textPaint);

        ang = 0;
        textX = (float) ViewUtils.polarX(ang, radius - text_size, centerX);
        numberY = (float) ViewUtils.polarY(ang, radius - text_size, centerY);
        canvas.drawText("3", textX - text_margin, numberY + offset * 3, textPaint);

        ang = Math.PI;
        textX = (float) ViewUtils.polarX(ang, radius - text_size, centerX);
        numberY = (float) ViewUtils.polarY(ang, radius - text_size, centerY);
        canvas.drawText("9", textX + text_margin, numberY + offset * 3, textPaint);

        // Centre
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // A black disc of radius text_margin covers where the hands meet, then a tinted dot of
        // radius size and a tinted ring of width offset are drawn over it.
        canvas.drawCircle(centerX, centerY, text_margin, paint);

        ViewUtils.appendPaintColor(new StringBuilder("#"), label, paint);
        canvas.drawCircle(centerX, centerY, size, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(offset);
        canvas.drawCircle(centerX, centerY, text_margin, paint);
    }
}
