/*
 * Draws a preview of the home grid and a five-step slider, and turns horizontal touches on the
 * slider into a stored icon width. The constructor works out all geometry once, from the given
 * view size and the real display size: four columns of square cells, sized so the grid keeps the
 * screen's aspect ratio at the given grid height, plus as many rows as fit. Every touch goes to a
 * GridTouchHandler in mode 0, whose onScroll calls slideTo. slideTo snaps the knob, writes the
 * preference and invalidates the view, and onDraw then repaints the grid, labels and slider from
 * the stored fields.
 */
package app.gridsize;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Vibrator;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.config.LauncherHelper;

public final class GridSizeView extends RelativeLayout {
    /**
     * Pixel height of the grid area, taken from gridHeight; columnCount is how many square cells
     * of cellWidth fit in it.
     */
    public final float rowHeight;
    public final int gridColumns;
    public int columnCount = 0;
    public String themeColor;
    public float left, cellWidth = 1;
    /**
     * X of the slider knob; it starts at 10% of the width, the first tick, which stands for 4
     * columns.
     */
    public float sliderEndX;
    public float top;
    public float sliderY;
    public float viewWidth, viewHeight;
    public float unit;
    public Path path;
    public Paint paint;
    public Typeface typeface;
    public Vibrator vibrator;

    @SuppressWarnings("SuspiciousNameCombination")
    public GridSizeView(Launcher launcher, int width, int height, int gridHeight) {
        super(launcher);
        // Changing the cellDims, row,col count as per height and width
        rowHeight = gridHeight;
        gridColumns = 4;

        vibrator = (Vibrator) launcher.getSystemService(Launcher.VIBRATOR_SERVICE);
        // Geometry, paints and path are set only when a size is given; with width and height both
        // zero they keep their defaults.
        if (width != 0 || height != 0) {
            viewWidth = width;
            viewHeight = height;

            // Base length for strokes, text and knob sizes; a 1000 px wide view gives 25.
            unit = viewWidth / 40;

            themeColor = Launcher.instance.getThemeColor();
            typeface= Launcher.instance.getTypeface();

            top = viewHeight * 5 / 100;
            // grid width follows the screen's aspect ratio at the given grid height
            DisplayMetrics dm = new DisplayMetrics();
            Launcher.instance.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int displayWidth = dm.widthPixels;
            int displayHeight = dm.heightPixels;
            // Screen height left for the grid: a 2340 px display with a 60 px status bar and a
            // 2000 px view gives 2340 - 120 - 240 = 1980.
            float liveScreenHeight = displayHeight - LauncherHelper.getStatusBarHeight() *2 - 12 * viewHeight / 100;
            // The int width is divided by a float, so nothing is truncated; a 1080 px wide display
            // and gridHeight 1200 give 1080 / 1980 * 1200 ≈ 654.5, which left then centers in the
            // view.
            float layoutWidth = displayWidth / liveScreenHeight * gridHeight;
            left = (viewWidth - layoutWidth) / 2;
            cellWidth = layoutWidth / 4;
            // Cells are square, so the row count is the grid height over the cell width: 1200 /
            // 163.6 rounds down to 7.
            columnCount = (int) Math.floor(rowHeight / cellWidth);

            sliderY = 75 * viewHeight / 100;
            sliderEndX = viewWidth * 10 / 100;

            paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(viewHeight / 6);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(unit / 5);
            paint.setTextAlign(Align.CENTER);
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            path = new Path();
        }
        // Mode 0 makes the handler ignore taps and touch down on this view; every touch point,
        // drags included, goes to its onScroll, which moves the column slider.
        final GridTouchHandler handler = new GridTouchHandler(this, launcher, width, 0);
        // onScroll gets each raw event before onTouch does, so the knob follows the finger from
        // the first contact on.
        setOnTouchListener((v, event) -> {
            handler.onScroll(event);
            return handler.onTouch(v, event);
        });
    }

    /**
     * Moves the knob to the tick nearest x (five ticks 20% of the width apart from 10%, for 4 to 8
     * columns) and stores the cell width of that many columns, in percent of the screen width,
     * which the app lists read.
     */
    public final void slideTo(float x) {
        // Snaps to the nearest tick and clamps to 0..4; in a 1000 px view, x = 530 gives round(430
        // / 200) = 2, so knobX = 100 + 2 * 200 = 500, and any x left of the track gives tick 0.
        int tick = Math.max(0, Math.min(4, Math.round((x - viewWidth * 10 / 100) / (viewWidth * 20 / 100))));
        float knobX = viewWidth * 10 / 100 + tick * viewWidth * 20 / 100;
        // Vibrates only when the knob lands on another tick; slideTo runs for every touch event,
        // so without this check a drag would buzz on every move.
        if (knobX != sliderEndX) {
            vibrator.vibrate(30);
        }
        sliderEndX = knobX;
        // Integer division: 4 to 8 columns store 25, 20, 16, 14 and 12.
        Launcher.instance.prefs.setInt(R.string.pref_key__icon_base_width_per, 100 / (tick + 4));
        invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        path.reset();
        path.moveTo(left, top);
        path.lineTo(left + cellWidth * gridColumns, top);
        path.lineTo(left + cellWidth * gridColumns, top + rowHeight);
        path.lineTo(left, top + rowHeight);
        path.close();
        paint.setStyle(Style.FILL);
        paint.setColor(Color.GRAY);
        paint.setTypeface(typeface);
        paint.setTextAlign(Align.CENTER);


        path.reset();
        path.moveTo(left, viewHeight * 3 / 100);
        path.lineTo(left + cellWidth * gridColumns, viewHeight * 3 / 100);
        paint.setColor(Color.WHITE);
        paint.setTextSize(unit * 3 / 2);
        paint.setStrokeWidth(unit / 20);
        canvas.drawTextOnPath("Grid Size:" + gridColumns + "x" + columnCount, path, 0, 0, paint);

        // themeColor is appended after '#', so it must be hex digits that Color.parseColor
        // accepts, or the call throws.
        paint.setColor(Color.parseColor("#" + themeColor));
        paint.setStrokeWidth(unit / 10);
        paint.setStyle(Style.STROKE);
        for (int i = 0; i <= gridColumns; i++) {
            path.reset();
            path.moveTo(left + cellWidth * i, top);
            // Vertical lines stop at whole cells, cellWidth * columnCount, which can be shorter
            // than rowHeight.
            path.lineTo(left + cellWidth * i, top + cellWidth * columnCount);
            canvas.drawPath(path, paint);
        }
        // columnCount + 1 horizontal lines close the rows that the vertical lines span.
        for (int i = 0; i <= columnCount; i++) {
            path.reset();
            path.moveTo(left, top + cellWidth * i);
            path.lineTo(left + cellWidth * gridColumns, top + cellWidth * i);
            canvas.drawPath(path, paint);
        }
        // Column slider

        path.reset();
        path.moveTo(viewWidth * 10 / 100, sliderY);
        path.lineTo(viewWidth * 90 / 100, sliderY);
        paint.setStrokeWidth(unit / 10);
        // The 80 prefix turns a six-digit RRGGBB theme colour into AARRGGBB at about half opacity,
        // so the full track is dimmed.
        paint.setColor(Color.parseColor("#80" + themeColor));
        canvas.drawPath(path, paint);
        paint.setTextSize(unit * 3 / 2);
        paint.setStyle(Style.FILL);
        paint.setTextAlign(Align.CENTER);
        paint.setColor(Color.WHITE);
        // The negative vertical offset lifts the label four units above the track.
        canvas.drawTextOnPath("No. of columns", path, 0, -unit * 4, paint);

        paint.setStyle(Style.STROKE);
        path.reset();
        path.moveTo(viewWidth * 10 / 100, sliderY);
        // Solid part of the track, from the first tick to the knob, marking the chosen step.
        path.lineTo(sliderEndX, sliderY);
        paint.setStrokeWidth(unit / 8);
        paint.setColor(Color.parseColor("#" + themeColor));
        canvas.drawPath(path, paint);
        // Slider steps and knob
        float movementSpace = viewWidth * 20 / 100;
        path.reset();
        paint.setColor(Color.parseColor("#" + themeColor));
        paint.setStyle(Style.FILL);
        paint.setTextSize(unit * 3 / 2);
        // Each tick is labelled with its column count four units below the track; the knob is
        // drawn after the loop, so it covers its tick.
        for (int i = 0; i <= 4; i++) {
            paint.setColor(Color.parseColor("#" + themeColor));
            canvas.drawCircle(viewWidth * 10 / 100 + i * movementSpace, sliderY, unit / 3, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText("" + (i + 4), viewWidth * 10 / 100 + i * movementSpace, sliderY + unit * 4, paint);
        }
        paint.setColor(Color.parseColor("#" + themeColor));
        canvas.drawCircle(sliderEndX, sliderY, unit, paint);
    }
}
