/*
 * Draws a weather panel: two outlined bands near the top hold the city name and condition text,
 * and a small tinted circle at the lower left holds the temperature. loadWeather copies unit,
 * city, current temperature and condition from AppPreferences and formats the temperature text. It
 * runs 350 ms after attach and again on each onHide call. onTextChanged replaces title, the color
 * string every shape is painted with, and onTypefaceChanged replaces the text typeface; both
 * redraw only while attached.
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
import android.widget.RelativeLayout;

import app.config.AppPreferences;
import app.config.LauncherHelper;
import app.util.ViewUtils;
import com.alvaria.advancedlauncher.R;
import font.TypefaceListener;

public final class WeatherView extends RelativeLayout implements TypefaceListener {

    public final AppPreferences preferences;
    public int temperature;
    public float width;
    public float height;
    public float unitSize;
    public String temperatureUnit = "";
    public String cityName = "";
    public String conditionText = "";
    public String temperatureText = "";
    public Paint paint;
    public Typeface typeface;
    public TextPaint textPaint;
    public Path path;
    public String title;
    public boolean attached = false;

    public WeatherView(int width, int height, Context context, Typeface typeface, AppPreferences preferences, String infoTextColor) {
        super(context);

        this.title = infoTextColor;
        this.typeface = typeface;
        this.preferences = preferences;

        // If either size is zero, paint, textPaint and path stay null, so such an instance must
        // not be drawn.
        if (width == 0 || height == 0) {

        } else {
            this.height = height;
            this.width = width;
            // Float division: width 600 gives unitSize 10.
            unitSize = width / 60f;
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextAlign(Paint.Align.CENTER);
            path = new Path();
        }
    }

    @Override
    public void onTextChanged(String text) {
        title = text;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void onTypefaceChanged(Typeface typeface) {
        this.typeface = typeface;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
        loadWeather();
        if (attached) {
            invalidate();
        }
    }

    public void loadWeather() {
        temperatureUnit = preferences.getTempUnit();
        cityName = preferences.getTempCity();
        temperature = preferences.getTempCurrent();
        // Falls back to "Clear" when no condition is stored.
        conditionText = preferences.getString2(R.string.pref_key__temp_condition, "Clear");
        // Case is ignored, so "c" also takes this branch, and the stored unit is printed as is: 21
        // with "C" gives "21°C". Other units show the value returned by
        // LauncherHelper.scaleForScreen.
        if ("C".equalsIgnoreCase(temperatureUnit)) {
            temperatureText = temperature + "°" + temperatureUnit;
        } else {
            int fahrenheit = LauncherHelper.scaleForScreen(temperature);
            temperatureText = fahrenheit + "°" + temperatureUnit;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // One delayed load; no later refresh is posted here.
        new Handler().postDelayed(() -> {

            loadWeather();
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

        ViewUtils.appendPaintColor(new StringBuilder("#"), title, paint);
        paint.setStrokeWidth(unitSize / 4);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // With width 600 and height 1000, the bands span x 75 to 525, the first from y 50 to 130
        // and the second from y 150 to 230.
        path.moveTo(width / 8, (height * 5) / 100);
        ViewUtils.lineToRatioY(height,5,100,path,width - (width / 8));
        ViewUtils.lineToRatioY(height,13,100,path,width - (width / 8));
        ViewUtils.lineToRatioY(height,13,100,path,width / 8);
        path.close();
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(width / 8, (height * 15) / 100);
        ViewUtils.lineToRatioY(height,15,100,path,width - (width / 8));
        ViewUtils.lineToRatioY(height,23,100,path,width - (width / 8));
        ViewUtils.lineToRatioY(height,23,100,path,width / 8);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        // The same circle is drawn three times: a black base, the "#4D"-prefixed tint over it,
        // then the outline in the full color, so the tint always sits on black whatever lies
        // behind the view.
        canvas.drawCircle(width / 12, (height * 87) / 100, (height * 5) / 100, paint);
        ViewUtils.appendPaintColor(new StringBuilder("#4D"), title, paint);
        canvas.drawCircle(width / 12, (height * 87) / 100, (height * 5) / 100, paint);
        ViewUtils.appendPaintColor(new StringBuilder("#"), title, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(width / 12, (height * 87) / 100, (height * 5) / 100, paint);

        textPaint.setStyle(Paint.Style.FILL);
        // Text is scaled by unitSize; in the example the city and condition use size 20 and the
        // temperature 30.
        textPaint.setTextSize((unitSize * 2));
        textPaint.setColor(Color.WHITE);
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path.reset();
        // City text is centered on the line through the first band's middle (y 100 in the
        // example), condition text on the second band's (y 200).
        path.moveTo(width / 8, (height * 10) / 100);
        ViewUtils.lineToRatioY(height,10,100,path,width - (width / 8));
        canvas.drawTextOnPath(cityName, path, 0, 0, textPaint);

        path.reset();
        path.moveTo(width / 8, (height * 20) / 100);
        ViewUtils.lineToRatioY(height,20,100,path,width - (width / 8));
        canvas.drawTextOnPath(conditionText, path, 0, 0, textPaint);

        textPaint.setTextSize((unitSize * 3));

        path.reset();
        // A six-unit line across the circle's center x (20 to 80 at y 880 in the example); the
        // quarter-unit vertical offset moves the centered text slightly further down.
        path.moveTo((width / 12) - (unitSize * 3), (height * 88) / 100);
        ViewUtils.lineToRatioY(height,88,100,path,(width / 12) + (unitSize * 3));
        canvas.drawTextOnPath(temperatureText, path, 0, unitSize / 4, textPaint);
    }
}
