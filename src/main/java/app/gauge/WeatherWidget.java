/*
 * Draws a weather gauge anchored at the view's top-left corner: two concentric arcs, radial tick
 * lines, and three upcoming-day names with temperature strings laid along arcs. loadWeatherData
 * runs from onHide and fills the string fields from AppPreferences; onDraw reads those fields. The
 * listener callbacks swap colour, typeface or day names and repaint only while the attached flag,
 * kept by the attach and detach hooks, is true.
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
import android.widget.RelativeLayout;

import app.config.AppPreferences;
import app.config.LauncherHelper;
import app.ui.widget.WidgetTouchHandler;
import font.TypefaceListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class WeatherWidget extends RelativeLayout implements TypefaceListener {
    /**
     * Used as the x and y of every bounds centre, so each arc is centred on the view's origin and
     * only angles between 0 and 90 on the clockwise canvas land inside the view.
     */
    public static final int NONE = 0;
    public final AppPreferences dataSource;
    public int size;
    public Paint arcPaint, textPaint;
    public Path textPath;
    public int radius, arcRadius;
    public int strokeWidth;
    public float endX,unusedFloat,startY,startX;
    public double angle;
    public RectF bounds;
    public Typeface typeface;
    public String colorHex;

    public String unit = "", day1Name = "", day2Name = "", day3Name = "", day1Temps = "", day2Temps = "", day3Temps = "";
    public int day1Max,day1Min,day2Max,day2Min,day3Max,day3Min;
    public boolean attached = false;

    public WeatherWidget(int width, int height, Context con, Typeface typeface, AppPreferences dataSource, String colorHex) {
        super(con);
        this.typeface = typeface;
        this.colorHex = colorHex;
        this.dataSource = dataSource;
        // Only width sets size. With width 400, strokeWidth is 10 and radius is 200 - 5 = 195.
        // Paints, path, bounds and the touch listener exist only when width or height is non-zero.
        if (width != 0 || height != 0) {
            this.size = width;
            strokeWidth = size / 40;
            radius = size / 2 - strokeWidth / 2;
            bounds = new RectF();
            arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPath = new Path();
            setOnTouchListener(new WidgetTouchHandler(this, con, width, height, 3));
        }
    }

    /**
     * Adds daysAhead to today, rolling the month and year as needed, and formats the result as a
     * short weekday name in the default locale. For example, one day after a Monday gives Tue in
     * English.
     */
    public static String getDayName(int daysAhead) {
        final var calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysAhead);
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(calendar.getTime());
    }

    @Override
    public final void onTextChanged(String newColorHex) {
        this.colorHex = newColorHex;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onTypefaceChanged(Typeface newTypeface) {

        this.typeface = newTypeface;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onShow() {
        day3Name = getDayName(3);
        day2Name = getDayName(2);
        day1Name = getDayName(1);
        if (attached) {
            invalidate();
        }
    }
    @Override
    public final void onHide() {
        loadWeatherData();
        if (attached) {
            invalidate();
        }
    }
    public final void loadWeatherData() {

        unit = dataSource.getTempUnit();
        dataSource.getTempCurrent();
        day1Name = getDayName(1);
        day2Name = getDayName(2);
        day3Name = getDayName(3);

        day1Max = dataSource.getDay1Min();
        day1Min = dataSource.getDay1Max();
        day2Max = dataSource.getDay2Min();
        day2Min = dataSource.getDay2Max();
        day3Max = dataSource.getDay3Min();
        day3Min = dataSource.getDay3Max();

        // With unit "c" or "C", the numbers print as read, so 12 and 20 give 12-20°C. Any other
        // unit, including an empty one, passes each number through LauncherHelper.scaleForScreen
        // first.
        if ("C".equalsIgnoreCase(unit)) {
            day1Temps = day1Max + "-" + day1Min + "°" + unit;
            day2Temps = day2Max + "-" + day2Min + "°" + unit;
            day3Temps = day3Max + "-" + day3Min + "°" + unit;
        } else {
            day1Temps = LauncherHelper.scaleForScreen(day1Max) + "-" + LauncherHelper.scaleForScreen(day1Min) + "°" + unit;
            day2Temps = LauncherHelper.scaleForScreen(day2Max) + "-" + LauncherHelper.scaleForScreen(day2Min) + "°" + unit;
            day3Temps = LauncherHelper.scaleForScreen(day3Max) + "-" + LauncherHelper.scaleForScreen(day3Min) + "°" + unit;
        }
    }

    /**
     * Lays one string along an arc centred on the origin. The parameter strokeWidth is the circle
     * radius, and text is the sweep, negated so the path runs counterclockwise from startAt back
     * to startAt - text. The parameter sweepAngle only sets the paint stroke, divided by three
     * with integer division. The path is reset because it is shared across calls.
     */
    public final void drawTextOnArc(int strokeWidth, String degree, int startAt, int text, int sweepAngle, Canvas canvas) {

        bounds.set(NONE - strokeWidth, NONE - strokeWidth, NONE + strokeWidth, NONE + strokeWidth);
        textPaint.setStrokeWidth(sweepAngle / 3);
        textPath.reset();

        textPath.addArc(bounds, startAt, -text);
        canvas.drawTextOnPath(degree, textPath, 0, 0, textPaint);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Runs DelayedTask after 350 ms on a Handler bound to the calling thread's looper.
        new Handler().postDelayed(new DelayedTask(this, 0), 300 + 50);
    }
    @Override
    public final void onDetachedFromWindow() {

        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth *3);
        // Color.parseColor needs #AARRGGBB, so colorHex must be six hex digits; FF8800 gives
        // #80FF8800. Any other form throws IllegalArgumentException.
        arcPaint.setColor(Color.parseColor("#80" + colorHex));
        arcPaint.setStrokeWidth(strokeWidth /3);
        ViewUtils.appendPaintColor(new StringBuilder("#"), colorHex, arcPaint);

        // Outer arc: radius 2r (390 for r = 195), from 30 to 80 degrees.
        arcRadius = 2 * radius;
        bounds.set(NONE - arcRadius, NONE - arcRadius, NONE + arcRadius, NONE + arcRadius);
        canvas.drawArc(bounds, 30, 50, false, arcPaint);

        arcRadius = radius + radius / 5;
        bounds.set(NONE - arcRadius, NONE - arcRadius, NONE + arcRadius, NONE + arcRadius);
        canvas.drawArc(bounds, 35, 40, false, arcPaint);

        // The angles π/6, 4π/9 and 11π/36 equal 30, 80 and 55 degrees: the outer arc's ends and
        // its midpoint. Each tick runs from 2r down to r + r/3, that is 390 to 260.
        angle =  Math.PI / 6;
        startX= (float) ViewUtils.polarX( angle, 2 * radius, 0);
        startY= (float) ViewUtils.polarY(angle,  2 * radius, 0);
        endX= (float) ViewUtils.polarX( angle, (radius + radius / 3),0);
        float endY = (float) ViewUtils.polarY( angle,  (radius + radius / 3), 0);
        canvas.drawLine(startX, startY, endX,  endY, arcPaint);

        angle =  4 * Math.PI / 9;
        startX= (float) ViewUtils.polarX( angle, 2 * radius, 0);
        startY= (float) ViewUtils.polarY( angle,  2 * radius, 0);
        endX= (float) ViewUtils.polarX( angle,  (radius + radius / 3), 0);
        endY = (float) ViewUtils.polarY( angle, (radius + radius / 3), 0);
        canvas.drawLine(startX, startY, endX,  endY, arcPaint);

        angle =  11 * Math.PI / 36;
        startX= (float) ViewUtils.polarX( angle, 2 * radius, 0);
        startY= (float) ViewUtils.polarY( angle,  2 * radius, 0);
        endX= (float) ViewUtils.polarX( angle,  (radius + radius / 3), 0);
        endY = (float) ViewUtils.polarY( angle, (radius + radius / 3), 0);
        canvas.drawLine(startX, startY, endX,  endY, arcPaint);

        // These two lines leave the inner arc's ends at 35 and 75 degrees (radius 234) and reach
        // radius 2r/3 = 130 at 25 and 85 degrees.
        angle =  7 * Math.PI / 36;
        startX= (float) ViewUtils.polarX( angle, arcRadius, 0);
        startY= (float) ViewUtils.polarY( angle, arcRadius, 0);
        angle =  5 * Math.PI / 36;
        endX= (float) ViewUtils.polarX( angle, 2 * radius / 3,0);
        endY = (float) ViewUtils.polarY( angle,  2 * radius / 3, 0);
        canvas.drawLine(startX, startY, endX,  endY, arcPaint);

        angle =  15 * Math.PI / 36;
        startX= (float) ViewUtils.polarX( angle, arcRadius, 0);
        startY= (float) ViewUtils.polarY( angle, arcRadius, 0);
        angle =  17 * Math.PI / 36;
        endX= (float) ViewUtils.polarX( angle, 2 * radius / 3,0);
        endY = (float) ViewUtils.polarY( angle,  2 * radius / 3, 0);
        canvas.drawLine(startX, startY, endX,  endY, arcPaint);

        // Draw all text
        textPaint.setTextSize(size / 15);
        textPaint.setStrokeWidth(strokeWidth /3);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        // Day 1 sits on the inner band from 75 to 37 degrees: the name at 2r/3 + r/8 = 154, the
        // temperatures at 234 - 24 = 210.
        drawTextOnArc(2 * radius / 3 + radius / 8, day1Name,75,38, strokeWidth, canvas);
        drawTextOnArc(arcRadius - radius / 8, day1Temps, 75, 38, strokeWidth, canvas);
        // Moves the remaining temperatures to the outer band at 366, with names at 3r/2 = 292. Day
        // 2 spans 80 to 55 degrees and day 3 spans 55 to 30.
        arcRadius = 2 * radius;
        drawTextOnArc(3 * radius / 2, day2Name, 80, 25, strokeWidth, canvas);
        drawTextOnArc(arcRadius - radius / 8, day2Temps, 80, 25, strokeWidth, canvas);
        drawTextOnArc(3 * radius / 2, day3Name, 55, 25, strokeWidth, canvas);
        drawTextOnArc(arcRadius - radius / 8, day3Temps, 55, 25, strokeWidth, canvas);
    }
}
