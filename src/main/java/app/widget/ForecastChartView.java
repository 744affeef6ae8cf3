/*
 * Reads everything once in the constructor from AppPreferences: the unit, city, condition, current
 * temperature and six daily maxima and minima. When the unit is not "C", each temperature passes
 * through LauncherHelper.scaleForScreen. onDraw writes three centred lines of text in the upper
 * two-thirds of the view, then fits both series into one shared vertical band. It hands each
 * series to drawLine, which joins six evenly spaced points and labels each value.
 */
package app.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.View;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.config.AppPreferences;
import app.config.LauncherHelper;

/**
 * Top part of the weather screen: city, current temperature and condition, and a six-day chart
 * of the stored daily maxima and minima (pref_key__dayN_max/min), in the chosen unit. The values
 * are read once, so a new chart is built after every change.
 */
public final class ForecastChartView extends View {
    private static final int[] MAX_KEYS = {R.string.pref_key__day1_max, R.string.pref_key__day2_max, R.string.pref_key__day3_max,
            R.string.pref_key__day4_max, R.string.pref_key__day5_max, R.string.pref_key__day6_max};
    private static final int[] MIN_KEYS = {R.string.pref_key__day1_min, R.string.pref_key__day2_min, R.string.pref_key__day3_min,
            R.string.pref_key__day4_min, R.string.pref_key__day5_min, R.string.pref_key__day6_min};

    private final int width;
    private final int height;
    private final String city;
    private final String condition;
    private final String temperature;
    private final int[] maxima = new int[6];
    private final int[] minima = new int[6];
    private final String unit;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ForecastChartView(Launcher launcher, int width, int height, Typeface typeface, AppPreferences prefs) {
        super(launcher);
        this.width = width;
        this.height = height;
        unit = prefs.getTempUnit();
        // Any unit other than "C", in either case, takes the conversion path.
        boolean fahrenheit = !"C".equalsIgnoreCase(unit);
        city = prefs.getTempCity();
        // When no condition is stored, "Clear" is shown.
        condition = prefs.getString2(R.string.pref_key__temp_condition, "Clear");
        int current = prefs.getTempCurrent();
        temperature = (fahrenheit ? LauncherHelper.scaleForScreen(current) : current) + "°" + unit;
        for (int day = 0; day < 6; day++) {
            // Days with no stored value fall back to the current temperature plus 3 and minus 2.
            // For a current value of 20, that gives 23 and 18.
            int max = prefs.getInt2(MAX_KEYS[day], current + 3);
            int min = prefs.getInt2(MIN_KEYS[day], current - 2);
            maxima[day] = fahrenheit ? LauncherHelper.scaleForScreen(max) : max;
            minima[day] = fahrenheit ? LauncherHelper.scaleForScreen(min) : min;
        }
        textPaint.setTypeface(typeface);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        // The stroke width grows with the view width, for example 6 px at a width of 1000.
        linePaint.setStrokeWidth(width / 200f + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Everything is laid out within the top 66% of the height. The text sits at 12%, 38% and
        // 48% of that band, and the chart between 58% and 92%.
        float chartHeight = height * 0.66f;
        textPaint.setTextSize(width / 14f);
        canvas.drawText(city, width / 2f, chartHeight * 0.12f, textPaint);
        textPaint.setTextSize(width / 5f);
        canvas.drawText(temperature, width / 2f, chartHeight * 0.38f, textPaint);
        textPaint.setTextSize(width / 16f);
        canvas.drawText(condition, width / 2f, chartHeight * 0.48f, textPaint);

        // The lowest minimum and the highest maximum over all six days set one scale that both
        // lines share.
        int low = Integer.MAX_VALUE, high = Integer.MIN_VALUE;
        for (int day = 0; day < 6; day++) {
            low = Math.min(low, minima[day]);
            high = Math.max(high, maxima[day]);
        }
        float top = chartHeight * 0.58f, bottom = chartHeight * 0.92f;
        // step is the number of pixels per degree. Math.max(1, …) prevents division by zero when
        // every value is equal. With a height of 600, low 15 and high 25, the band runs from
        // 229.68 to 364.32 and step is 13.464.
        float step = (bottom - top) / Math.max(1, high - low);
        // A gap of width/7 puts the six points at 1/7 to 6/7 of the width, leaving equal margins
        // on both sides.
        float gap = width / 7f;
        textPaint.setTextSize(width / 28f);
        // Maxima labels sit above their points (a negative offset), and minima labels sit width/20
        // below theirs so the text clears the line.
        drawLine(canvas, maxima, Color.parseColor("#FFB74D"), gap, bottom, low, step, -width / 40f);
        drawLine(canvas, minima, Color.parseColor("#4FC3F7"), gap, bottom, low, step, width / 20f);
    }

    /**
     * The path and line paint are shared fields, so the path is reset at the start of each call.
     * The labels use the text size that onDraw set just before.
     */
    private void drawLine(Canvas canvas, int[] values, int color, float gap, float bottom, int low, float step, float labelOffset) {
        path.reset();
        linePaint.setColor(color);
        for (int day = 0; day < 6; day++) {
            float x = gap * (day + 1);
            // The value low lands on bottom and high lands on top. In the example above, 25 maps
            // to 364.32 − 10 × 13.464 = 229.68.
            float y = bottom - (values[day] - low) * step;
            if (day == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            // With Paint.Align.CENTER, each label is centred on its point's x.
            canvas.drawText(values[day] + "°", x, y + labelOffset, textPaint);
        }
        // The line is drawn once all six points are in the path, so it is painted after the
        // labels.
        canvas.drawPath(path, linePaint);
    }
}
