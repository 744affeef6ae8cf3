/*
 * Draws a temperature dial whose arcs are centred on the view's top-right corner: centerX is the
 * full width and the centre's y is 0. It draws a value arc, three thin scale arcs, boundary lines,
 * three sets of ticks, nine numeric labels, a pointer line and a caption. The constructor derives
 * the geometry from the width and creates the paints, a reusable Path and a touch handler. onDraw
 * recomputes every shape from those fields on each pass. Callbacks update the colour, typeface,
 * caption, or the unit and reading from AppPreferences, and request a redraw only while attached.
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

import com.alvaria.advancedlauncher.R;
import app.config.AppPreferences;
import app.config.LauncherHelper;
import font.TypefaceListener;
import app.ui.widget.WidgetTouchHandler;

public final class WeatherGauge extends RelativeLayout implements TypefaceListener {
    public static final int ZERO_VALUE = 0;
    public RectF arcBounds;
    public final Context context;
    public String colorHex;
    /**
     * Scratch angle in radians, overwritten before each line drawn in onDraw; like the line
     * coordinates below it, it carries nothing between draws.
     */
    public double angle;
    public float lineStartX;
    public float lineStartY;
    public float lineEndX;
    public final AppPreferences dataSource;
    /**
     * Empty until onHide reads it, so earlier draws take the non-Celsius branch and the Fahrenheit
     * labels.
     */
    public String unit = "";
    public int temperature;

    /**
     * Nine labels, one per tickIndex 0 to 8 in the label loop; each Fahrenheit entry is twice the
     * Celsius entry at the same index, matching the 60 and 120 full-scale values used for the
     * value arc.
     */
    public final String[] celsiusTicks = new String[]
    {
            "60", "45", "30", "15", "0", "-15", "-30", "-45", "-60",
    };

    public final String[] fahrenheitTicks = new String[]
    {
            "120", "90", "60", "30", "0", "-30", "-60", "-90", "-120",
    };

    public Typeface typeface;
    public float tickRadius;
    /**
     * Degrees between successive scale labels; assigned in onDraw just before the label loop uses
     * it.
     */
    public float tickAngleStep;
    public Paint strokePaint;
    public Paint textPaint;
    public int width;
    public int height;
    public int strokeUnit;
    public int centerX;
    public int radius;
    public boolean attached = false;

    /**
     * Caption drawn along the innermost text arc; loaded from resources in the constructor and
     * again in onShow.
     */
    public String weatherLabel = "";

    /**
     * A single Path reused for every label, the pointer and the caption, so each use starts with
     * reset().
     */
    public Path textPath;

    public WeatherGauge(int width,
                        int height,
                        Context context,
                        Typeface typeface,
                        AppPreferences dataSource,
                        String colorHex)
    {
        super(context);

        this.typeface = typeface;
        this.context = context;
        this.colorHex = colorHex;
        this.dataSource = dataSource;

        // Geometry and paints are set up only when at least one dimension is non-zero. With both
        // zero, arcBounds, the paints and textPath stay null, and onDraw uses them without checks.
        boolean shouldHandle =
                width != ZERO_VALUE
                || height != ZERO_VALUE;

        if (shouldHandle)
        {
            this.width = width;
            this.height = height;
            // Example: width 400 gives strokeUnit 10, centerX 400 (the right edge) and radius 200
            // - 5 = 195.
            strokeUnit = width / 40;
            centerX = width;
            radius = width / 2 - strokeUnit / 2;
            arcBounds = new RectF();
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPath = new Path();
            weatherLabel = context.getResources().getString(R.string.weather);

            // The touch handler is installed only in the sized case, with this view and its
            // dimensions.
            WidgetTouchHandler touchListener =
                    new WidgetTouchHandler(this, context, width, height, 4);

            this.setOnTouchListener(touchListener);
        }
    }

    @Override
    public final void onTextChanged(String text) {
        colorHex = text;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface)
    {
        this.typeface = typeface;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onShow()
    {
        // Re-reads the caption string so a resource change shows on the next draw.
        weatherLabel = context.getResources().getString(R.string.weather);
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onHide() {
        // The only writes to unit and temperature; onDraw reads both on every pass.
        unit = dataSource.getTempUnit();
        temperature = dataSource.getTempCurrent();
        if (attached)
        {
            invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        attached = true;

        // Handler() binds to the calling thread's Looper, which during attach is the UI thread, so
        // the task runs there.
        Handler handler = new Handler();

        Runnable delayedTask = new DelayedTask(this, 1);

        long desiredDelayDuration = 350L;
        handler.postDelayed(delayedTask, desiredDelayDuration);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint strokePaint = this.strokePaint;
        strokePaint.setStyle(Paint.Style.STROKE);

        int strokeUnit = this.strokeUnit;
        // The value arc is three strokeUnits wide: 30 for width 400.
        strokePaint.setStrokeWidth(strokeUnit * 3);

        ViewUtils.appendPaintColor(new StringBuilder("#80"), this.colorHex, strokePaint);

        int radius = this.radius;
        int arcRadius = radius * 3 / 2;

        // With radius 195, arcRadius is 292 and the value arc radius is 16 + 292 = 308.
        int arcRadiusOffset =
                radius / 12
                + arcRadius;

        RectF arcBounds = this.arcBounds;

        int x = this.centerX;

        // A bounding square around (x, 0); only the part that falls inside the view is visible.
        arcBounds.set(x - arcRadiusOffset, 0 - arcRadiusOffset, x + arcRadiusOffset, arcRadiusOffset);

        // Value arc: starts at 135 degrees and sweeps in proportion to the temperature on the scale
        if (this.unit.equalsIgnoreCase("C"))
        {
            // Celsius full scale is 60, mapped to 100 and then halved. A reading of 30 gives 50,
            // drawn as a sweep of -25 from 135 degrees. A reading of 60 or more draws a fixed -45.
            int temperature = this.temperature;

            double sweepAngle =
                    temperature / 60.0
                    * 100.0;

            if (temperature > 0)
            {
                if (temperature < 60)
                {
                    canvas.drawArc(arcBounds, 135.0f, (float) -sweepAngle / 2.0f, false, strokePaint);
                }
                else
                {
                    canvas.drawArc(arcBounds, 135.0f, -45.0f, false, strokePaint);
                }
            }
            else
            {
                // Readings at or below zero pass the halved ratio unchanged: 0 draws an empty
                // sweep and -30 gives -25.
                canvas.drawArc(arcBounds, 135.0f, (float) sweepAngle / 2.0f, false, strokePaint);
            }
        }
        else
        {
            // Non-Celsius readings go through scaleForScreen before use; the stored temperature
            // stays in Celsius, so each draw converts the same reading.
            int temperatureConverted = LauncherHelper.scaleForScreen(this.temperature);

            // Same mapping with 120 as full scale: a converted 60 gives 50, drawn as -25, and 120
            // or more draws -45.
            double sweepAngle =
                    temperatureConverted / 120.0
                    * 100.0;

            if (temperatureConverted > 0)
            {
                if (temperatureConverted < 120)
                {
                    canvas.drawArc(arcBounds, 135.0f, (float) -sweepAngle / 2.0f, false, strokePaint);
                }
                else
                {
                    canvas.drawArc(arcBounds, 135.0f, -45.0f, false, strokePaint);
                }
            }
            else
            {
                canvas.drawArc(arcBounds, 135.0f, (float) sweepAngle / 2.0f, false, strokePaint);
            }
        }

        // Thin strokes are a third of strokeUnit, divided as int before widening to float: 10
        // gives 3.
        float appliedLineRenderThickness = strokeUnit / 3;
        strokePaint.setStrokeWidth(appliedLineRenderThickness);

        strokePaint.setColor(Color.parseColor("#" + this.colorHex));

        // Three thin arcs share the span from 179 back to 91 degrees. For radius 195 their radii
        // are 195 - 65 = 130 here, 32 + 292 = 324 and 292 below.
        int radius2Thirds = radius - radius / 3;

        arcBounds.set(x - radius2Thirds, 0 - radius2Thirds, x + radius2Thirds, radius2Thirds);
        canvas.drawArc(arcBounds, 179.0f, -88.0f, false, strokePaint);

        int arcRadius_1 = radius / 6 + arcRadius;

        arcBounds.set(x - arcRadius_1, 0 - arcRadius_1, x + arcRadius_1, arcRadius_1);
        canvas.drawArc(arcBounds, 179.0f, -88.0f, false, strokePaint);

        arcBounds.set(x - arcRadius, 0 - arcRadius, x + arcRadius, arcRadius);
        canvas.drawArc(arcBounds, 179.0f, -88.0f, false, strokePaint);

        // Boundary lines at both ends of the scale
        angle = 3.12413936106985;

        // The two boundary lines run radially from the innermost thin arc to the outermost one.
        // polarX and polarY take the angle, the radius and one centre coordinate.
        double centerXd = x;
        double innerRadius = radius2Thirds;
        double centerY = 0;
        double outerRadius = arcRadius_1;

        lineStartX = (float) ViewUtils.polarX(angle, innerRadius, centerXd);
        lineStartY = (float) ViewUtils.polarY(angle, innerRadius, centerY);
        lineEndX = (float) ViewUtils.polarX(angle, outerRadius, centerXd);
        float lineEndY = (float) ViewUtils.polarY(angle, outerRadius, centerY);

        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, strokePaint);

        angle = 1.5882496193148399;

        lineStartX = (float) ViewUtils.polarX(angle, innerRadius, centerXd);
        lineStartY = (float) ViewUtils.polarY(angle, innerRadius, centerY);
        lineEndX = (float) ViewUtils.polarX(angle, outerRadius, centerXd);
        lineEndY = (float) ViewUtils.polarY(angle, outerRadius, centerY);

        canvas.drawLine(lineStartX, lineStartY, lineEndX, lineEndY, strokePaint);

        strokePaint.setStrokeWidth(strokeUnit / 6);

        // Scale ticks: long, short and medium
        for (int degrees = 91; degrees < 179; degrees += 22)
        {
            // Long ticks at 91, 113, 135 and 157 degrees; with radius 195 each runs from 292 - 19
            // = 273 out to 324.
            angle = degrees * Math.PI / 180.0;

            double tickStart = arcRadius - radius / 10;

            lineStartX = (float) ViewUtils.polarX(angle, tickStart, centerXd);
            lineStartY = (float) ViewUtils.polarY(angle, tickStart, centerY);
            lineEndX = (float) ViewUtils.polarX(angle, outerRadius, centerXd);
            float tickEndY = (float) ViewUtils.polarY(angle, outerRadius, centerY);

            canvas.drawLine(lineStartX, lineStartY, lineEndX, tickEndY, strokePaint);
        }

        for (int degrees = 91; degrees < 179; degrees += 2)
        {
            // Forty-four fine ticks every 2 degrees from 91 to 177, spanning only the outer band
            // from 292 + 24 = 316 to 324.
            angle = degrees * Math.PI / 180.0;

            double tickStart = radius / 8 + arcRadius;

            lineStartX = (float) ViewUtils.polarX(angle, tickStart, centerXd);
            lineStartY = (float) ViewUtils.polarY(angle, tickStart, centerY);
            lineEndX = (float) ViewUtils.polarX(angle, outerRadius, centerXd);
            float tickEndY = (float) ViewUtils.polarY(angle, outerRadius, centerY);

            canvas.drawLine(lineStartX, lineStartY, lineEndX, tickEndY, strokePaint);
        }

        for (int degrees = 91; degrees < 179; degrees += 11)
        {
            // Eight medium ticks at 91, 102 and so on up to 168, each from arcRadius out to the
            // outer thin arc.
            angle = degrees * Math.PI / 180.0;

            double tickStart = arcRadius;

            lineStartX = (float) ViewUtils.polarX(angle, tickStart, centerXd);
            lineStartY = (float) ViewUtils.polarY(angle, tickStart, centerY);
            lineEndX = (float) ViewUtils.polarX(angle, outerRadius, centerXd);
            float tickEndY = (float) ViewUtils.polarY(angle, outerRadius, centerY);

            canvas.drawLine(lineStartX, lineStartY, lineEndX, tickEndY, strokePaint);
        }

        Paint textPaint = this.textPaint;
        int width = this.width;

        // Label size scales with width: 400 gives 16.
        textPaint.setTextSize(width / 25);
        textPaint.setStrokeWidth(appliedLineRenderThickness);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Typeface typeface = this.typeface;

        // Falls back to the default bold typeface when none has been supplied.
        if (typeface != null)
        {
            textPaint.setTypeface(typeface);
        }
        else
        {
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        }

        tickAngleStep = 10.810811f;

        // Labels ride an arc outside the ticks: 48 + 292 = 340 for radius 195.
        int arcRadius_3 = radius / 4 + arcRadius;

        arcBounds.set(x - arcRadius_3, 0 - arcRadius_3, x + arcRadius_3, arcRadius_3);

        strokePaint.setStrokeWidth(appliedLineRenderThickness);

        Path textPath = this.textPath;

        // Scale labels along the arc
        for (int tickIndex = 0; tickIndex < 9; ++tickIndex)
        {
            // The label set is chosen per index by an exact, case-sensitive match on "C" with a
            // null check. The value arc above uses equalsIgnoreCase instead.
            String tickUnit = this.unit;

            if (tickUnit != null && tickUnit.equals("C"))
            {
                textPath.reset();

                String[] labels = celsiusTicks;

                if (tickIndex > 7)
                {
                    textPath.addArc(arcBounds, tickIndex * tickAngleStep + 95.0f, -8.0f);
                    canvas.drawTextOnPath(labels[tickIndex], textPath, 0.0f, 0.0f, textPaint);
                }

                // Each label sits on an 8-degree arc drawn backward from tickIndex * tickAngleStep
                // + 95.5 degrees. It is centred on that arc by the paint's CENTER alignment.
                textPath.addArc(arcBounds, tickIndex * tickAngleStep + 95.5f, -8.0f);
                canvas.drawTextOnPath(labels[tickIndex], textPath, 0.0f, 0.0f, textPaint);
            }
            else
            {
                textPath.reset();

                String[] labels = fahrenheitTicks;

                if (tickIndex > 7)
                {
                    textPath.addArc(arcBounds, tickIndex * tickAngleStep + 95.0f, -8.0f);
                    canvas.drawTextOnPath(labels[tickIndex], textPath, 0.0f, 0.0f, textPaint);
                }

                if (tickIndex == 0)
                {
                    textPath.addArc(arcBounds, tickIndex * tickAngleStep + 97.0f, -8.0f);
                    canvas.drawTextOnPath(labels[tickIndex], textPath, 0.0f, 0.0f, textPaint);
                }

                textPath.addArc(arcBounds, tickIndex * tickAngleStep + 95.5f, -8.0f);
                canvas.drawTextOnPath(labels[tickIndex], textPath, 0.0f, 0.0f, textPaint);
            }
        }

        strokePaint.setStrokeWidth(appliedLineRenderThickness);

        Paint.Style fillStyle = Paint.Style.FILL;
        strokePaint.setStyle(fillStyle);

        // Pointer from the scale down to the bottom of the view
        angle = 1.8325957145940461;

        // The pointer dot is a filled circle of radius strokeUnit, placed on the radius circle at
        // a fixed angle.
        double radiusD = radius;

        lineStartX = (float) ViewUtils.polarX(angle, radiusD, centerXd);
        lineStartY = (float) ViewUtils.polarY(angle, radiusD, centerY);

        canvas.drawCircle(lineStartX, lineStartY, strokeUnit, strokePaint);

        strokePaint.setStyle(Paint.Style.STROKE);

        textPath.reset();
        // The pointer path runs from the dot to (width - width/3, height - strokeUnit), then left
        // to (width/5, same y). For width 400 and height 200 those points are (267, 190) and (80,
        // 190).
        textPath.moveTo(lineStartX, lineStartY);

        float gap2 = width - width / 3;
        float span = height - strokeUnit;

        textPath.lineTo(gap2, span);

        float sampleRegionRadius = width / 5;

        textPath.lineTo(sampleRegionRadius, span);

        canvas.drawPath(textPath, strokePaint);

        // A stroked end circle of half a strokeUnit marks where the pointer line stops.
        canvas.drawCircle(sampleRegionRadius, span, strokeUnit / 2, strokePaint);

        textPaint.setTextSize(width / 15);
        textPaint.setStrokeWidth(appliedLineRenderThickness);
        textPaint.setStyle(fillStyle);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // The caption arc is four fifths of the radius, 195 - 39 = 156, which keeps it inside the
        // scale.
        int arcRadius_2outerTick = radius - radius / 5;

        arcBounds.set(x - arcRadius_2outerTick, 0 - arcRadius_2outerTick, x + arcRadius_2outerTick, arcRadius_2outerTick);

        textPaint.setStrokeWidth(appliedLineRenderThickness);

        textPath.reset();
        // The caption follows the same 179 to 91 degree span as the thin arcs.
        textPath.addArc(arcBounds, 179.0f, -88.0f);

        canvas.drawTextOnPath(weatherLabel, textPath, 0.0f, 0.0f, textPaint);
    }
}
