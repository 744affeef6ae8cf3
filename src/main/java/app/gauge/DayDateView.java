/*
 * Draws a date widget: a large circle holding the day of the month, a row of seven weekday circles
 * with today's circle filled, and two slanted banners on the right holding the year and the month.
 * refreshDate fills the text fields from the current time, and onDraw paints only from those
 * fields. onAttachedToWindow calls refreshDate once, 350 ms after attachment, and then
 * invalidates, so the first frames show the shapes with empty text and no highlighted day.
 * Positions are fractions of width and height plus multiples of unit.
 */
package app.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.R;

import app.ui.widget.WidgetTouchHandler;
import app.config.AppPreferences;
import app.config.LauncherHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Renders the day-and-date clock widget.
 * <p>
 * Displays the current day name, date (day number), and month/year
 * using Canvas drawing. Uses the Calendar and SimpleDateFormat APIs
 * to retrieve formatted date strings.
 */
public final class DayDateView extends RelativeLayout {

    private static final int ZERO_VALUE = 0x00000000;

    // --- Core dependencies ---
    public String colorCode;
    public Typeface typeface;

    // --- Canvas drawing primitives ---
    public Paint paint;
    public Path path;

    // --- Dimensions ---
    public int width;
    public int height;
    public int unit;
    public int centerY;
    public float scale;

    // --- Date text fields ---
    public String dayName = "";
    public String monthName = "";
    public String dayNumber = "";
    public String yearText = "";

    // --- State ---
    public boolean attached = false;

    /**
     * The weekday initials run Sunday first. Index i is drawn at x = width * 25 / 100 + unit * 4 *
     * i, the same slots the weekday highlight in onDraw uses.
     */
    public final String[] dayLetters = new String[]{"S", "M", "T", "W", "T", "F", "S"};

    /**
     * Creates the widget; drawing primitives and dimensions are only set up for a non-zero size.
     *
     * @param context       Android Context
     * @param colorCode     the current theme color code
     * @param typeface      font typeface for text rendering
     * @param width         the widget width in pixels
     * @param height        the widget height in pixels
     */
    public DayDateView(Context context, String colorCode, Typeface typeface, int width, int height) {
        super(context);
        this.colorCode = colorCode;
        this.typeface = typeface;
        if (width != ZERO_VALUE && height != ZERO_VALUE) {
            this.width = width;
            this.height = height;
            // Integer division floors both values: with width 600 and height 200, unit is 10 and
            // centerY is 70.
            this.unit = width / 60;
            this.centerY = height * 35 / 100;
            this.paint = new Paint(1);
            this.path = new Path();
        }

        setOnTouchListener(new WidgetTouchHandler(this, context, width, height, 2));
    }

    /**
     * Refreshes the date text fields by formatting the current date.
     */
    public final void refreshDate() {

        dayName = getDay();

        Date today = Calendar.getInstance().getTime();
        // Either branch of the language check formats the month with Locale.ENGLISH, and the
        // result passes through LauncherHelper.capitalize.
        monthName = AppPreferences.instance.getString2(R.string.pref_key__language_code, "").equals("en")
                ? LauncherHelper.capitalize(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(today.getTime()))
                : LauncherHelper.capitalize(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(today.getTime()));

        // The year and the day number use the default locale. The "dd" pattern pads to two digits,
        // so the 7th shows as "07".
        yearText = new SimpleDateFormat("yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime().getTime());

        dayNumber = new SimpleDateFormat("dd", Locale.getDefault()).format(Calendar.getInstance().getTime().getTime());
    }

    private String getDay() {

        Date today = Calendar.getInstance().getTime();

        // Locale.ENGLISH keeps the weekday name in English. onDraw needs this because it compares
        // the name against "monday" to "sunday".
        SimpleDateFormat yearFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        String dayOfTheWeek = yearFormat.format(today.getTime());
        return dayOfTheWeek;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // new Handler() binds to the looper of the calling thread, so refreshDate and invalidate
        // run on that thread after the delay.
        new Handler().postDelayed(() -> {
            refreshDate();
            invalidate();
        }, 350);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // "#80" followed by a six-digit code parses as ARGB with alpha 0x80, about half opacity.
        paint.setColor(Color.parseColor("#80" + colorCode));
        paint.setStyle(Paint.Style.FILL);

        // Only a matching English weekday name draws a highlight; an empty or unmatched dayName
        // fills no circle. Sunday uses slot 0 and Monday to Saturday use slots 1 to 6. For
        // example, with width 600 and unit 10, Wednesday is at x = 150 + 120 = 270 with radius 15.
        if (dayName.equalsIgnoreCase("monday")) {
            canvas.drawCircle((width * 25 / 100) + (unit * 4), centerY, unit * 3 / 2, paint);
        } else if (dayName.equalsIgnoreCase("tuesday")) {
            canvas.drawCircle((width * 25 / 100) + (unit * 8), centerY, unit * 3 / 2, paint);
        } else if (dayName.equalsIgnoreCase("wednesday")) {
            canvas.drawCircle((width * 25 / 100) + (unit * 12), centerY, unit * 3 / 2, paint);
        } else if (dayName.equalsIgnoreCase("thursday")) {
            canvas.drawCircle((width * 25 / 100) + (unit * 16), centerY, unit * 3 / 2, paint);
        } else if (dayName.equalsIgnoreCase("friday")) {
            canvas.drawCircle((width * 25 / 100) + (unit * 20), centerY, unit * 3 / 2, paint);

        } else if (dayName.equalsIgnoreCase("saturday")) {
            canvas.drawCircle((width * 25 / 100) + (unit * 24), centerY, unit * 3 / 2, paint);
        } else if (dayName.equalsIgnoreCase("sunday")) {
            canvas.drawCircle((width * 25 / 100), centerY, unit * 3 / 2, paint);
        }

        paint.setColor(Color.parseColor("#80" + colorCode));
        paint.setStyle(Paint.Style.FILL);
        // The day-number badge: with width 600 and unit 10 it is centred at x = 42 with radius 35.
        canvas.drawCircle((width * 7 / 100), centerY, unit * 7 / 2, paint);

        paint.setColor(Color.parseColor("#" + colorCode));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle((width * 7 / 100), centerY, unit * 7 / 2, paint);

        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);
        paint.setTextSize(unit * 2);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        path.reset();
        // With Align.CENTER, drawTextOnPath centres the number on the middle of this horizontal
        // path. The path spans the badge's diameter at 40% of the height.
        path.moveTo((width * 7 / 100) - (unit * 7 / 2), height * 40 / 100);
        path.lineTo((width * 7 / 100) + (unit * 7 / 2), height * 40 / 100);
        canvas.drawTextOnPath(dayNumber, path, 0, 0, paint);

        // Each of the seven passes outlines one slot in the full colour and writes its letter. The
        // filled highlight drawn earlier therefore sits under the outline and the text.
        for (int i = 0; i < 7; i++) {
            paint.setColor(Color.parseColor("#" + colorCode));
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle((width * 25 / 100) + (unit * 4 * i), centerY, unit * 3 / 2, paint);

            paint.setStrokeWidth(unit / 4);
            paint.setStyle(Paint.Style.FILL);
            paint.setTypeface(typeface);
            paint.setTextSize(unit * 3 / 2);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.WHITE);
            path.reset();
            path.moveTo((width * 25 / 100) + (unit * 4 * i) - (unit * 3 / 2), height * 40 / 100);
            path.lineTo((width * 25 / 100) + (unit * 4 * i) + (unit * 3 / 2), height * 40 / 100);
            canvas.drawTextOnPath(dayLetters[i], path, 0, 0, paint);
        }

        paint.setColor(Color.parseColor("#80" + colorCode));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        // The banner is an open path from the right edge in to 80% of the width, down to 77%, and
        // back out to the right edge. FILL closes it implicitly, while the STROKE pass leaves the
        // closing side along the right border undrawn.
        path.moveTo(width, height * 10 / 100);
        path.lineTo(width * 80 / 100, height * 10 / 100);
        path.lineTo(width * 77 / 100, height * 30 / 100);
        path.lineTo(width * 100 / 100, height * 30 / 100);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#" + colorCode));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#80" + colorCode));
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(width, height * 50 / 100);
        path.lineTo(width * 80 / 100, height * 50 / 100);
        path.lineTo(width * 77 / 100, height * 70 / 100);
        path.lineTo(width * 100 / 100, height * 70 / 100);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor("#" + colorCode));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 6);
        canvas.drawPath(path, paint);

        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(typeface);
        paint.setTextSize(unit * 2);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);
        path.reset();
        // The year is centred between 77% of the width and the right edge at 25% of the height,
        // inside the top banner. The month follows at 65%, inside the lower banner.
        path.moveTo(width * 77 / 100, height * 25 / 100);
        path.lineTo(width, height * 25 / 100);
        canvas.drawTextOnPath(yearText, path, 0, 0, paint);

        path.reset();
        path.moveTo(width * 77 / 100, height * 65 / 100);
        path.lineTo(width, height * 65 / 100);
        canvas.drawTextOnPath(monthName, path, 0, 0, paint);
    }
}
