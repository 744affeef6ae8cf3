/*
 * Draws the current time as white, centered text along a straight path at 65 percent of the view
 * height, extended by ViewUtils.lineToRatioY with curveRadius. The time is read once, 350 ms after
 * the view is attached. The constructor sets none of the drawing fields, so context, textPaint,
 * textPath, typeface, curveRadius and height must be assigned before attach and draw.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import app.util.ViewUtils;

import java.util.Calendar;

public final class ClockTextView extends RelativeLayout {

    public TextPaint textPaint;
    public Path textPath;
    public Typeface typeface;
    public Context context;
    public Calendar calendar;
    public String timeText;
    public boolean attached;

    public float curveRadius;
    public float height;
    /**
     * Written by ClockTapHandler on each press, before its bounds check.
     */
    public float touchX;

    public ClockTextView(Context context) {
        super(context);
    }

    /**
     * Reuses one Calendar, created on the first call. At 14:05 the 24 hour branch gives "14:05"
     * and the 12 hour branch starts with "02:05".
     */
    public void updateTime() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Only the 12 hour branch appends an am/pm marker; the 24 hour branch uses HH.
        if (DateFormat.is24HourFormat(context)) {
            timeText = String.valueOf(DateFormat.format("HH:mm", calendar));
        } else {
            timeText = String.valueOf(DateFormat.format("hh:mm aa", calendar));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // Handler() binds to the attaching thread's looper; the update runs once and posts no
        // repeat.
        new Handler().postDelayed(() -> {
            updateTime();
            invalidate();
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

        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        ViewUtils.setScaledTextSize(height, 22, 100, textPaint);
        textPaint.setTypeface(typeface);
        // Reset clears the last frame's segments, so the path does not grow on every draw.
        textPath.reset();
        textPath.moveTo(0, (height * 65) / 100);
        ViewUtils.lineToRatioY(height,65,100,textPath,curveRadius);
        canvas.drawTextOnPath(timeText, textPath, 0, 0, textPaint);
    }
}
