/*
 * Draws a preview of the home grid above a five-tick slider: four columns, two rows, and a clock
 * icon in each cell. It also stores the icon size picked on the slider. The constructor derives
 * all geometry from the given width, height and sizeFactor, which is the grid outline's height in
 * pixels. slideTo turns an x position into a tick, then updates iconScale, the knob position and
 * the stored preference and invalidates. onDraw then redraws the icons at the new scale and the
 * knob at its tick.
 */
package app.launcher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import app.config.LauncherHelper;
import app.gridsize.GridTouchHandler;
import app.pattern.CanvasPathOps;
import app.util.ViewUtils;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;


public final class IconSizeView extends RelativeLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Fixed at 4; both the grid width and the icon loop use it.
     */
    public final int columnCount;
    public final float sizeFactor;
    public float baseY;
    public float baseX;
    /**
     * Fraction of a cell each preview icon spans; 0.8 matches size 20, since 20 / 25 = 0.8.
     */
    public float iconScale = 0.8F;
    public float cellWidth = 1.0F;
    public float viewWidth;
    public float viewHeight;
    public float sliderY;
    /**
     * After construction this is the knob's x position, not a width. It starts at 50% of the view
     * width, which is the middle tick.
     */
    public float sliderWidth;
    /**
     * One fortieth of the view width; strokes, text sizes, dot radii and label offsets scale from
     * it.
     */
    public float unit;
    /**
     * 20% of the width between ticks, so the five ticks span 10% to 90%.
     */
    public float tickSpacing;
    public String colorHex;
    public Path path;
    public Paint paint;
    public Typeface typeface;
    public Drawable clockIcon;
    public Vibrator vibrator;

    public IconSizeView(Launcher launcher, int width, int height, int sizeFactor) {
        super(launcher);
        this.sizeFactor = sizeFactor;
        columnCount = 4;
        // Replaced by the knob start in the branch below, so the 70% value remains only when width
        // and height are both zero.
        sliderWidth = width * 70 / 100F;

        vibrator = (Vibrator) launcher.getSystemService(Context.VIBRATOR_SERVICE);

        // Only when both dimensions are zero is the geometry left uncomputed; its fields then keep
        // their zero or initial values.
        if (width == 0 && height == 0) {
        } else {
            viewWidth = width;
            viewHeight = height;
            // For a 1000×500 view: unit 25, baseY 75, sliderY 375, knob at 500 and tickSpacing
            // 200.
            unit = viewWidth / 40;
            colorHex = Launcher.instance.getThemeColor();
            typeface = Launcher.instance.getTypeface();
            baseY = 15 * viewHeight / 100F;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Launcher.instance.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            // The grid stands for this height: the screen height minus twice the status bar height
            // and 12% of this view's height. For example, 2400 − 2·60 − 60 = 2220 for a 500 px
            // view.
            float totalAvailableHeight = displayMetrics.heightPixels
                    - (LauncherHelper.getStatusBarHeight() * 2)
                    - (12 * viewHeight / 100F);
            float aspectRatio = displayMetrics.widthPixels / totalAvailableHeight;
            // Multiplying the screen's width-to-height ratio by sizeFactor gives the grid the
            // screen's proportions. With width 1080 and sizeFactor 400: 1080 / 2220 × 400 ≈ 194.6
            // px wide.
            float gridAreaWidth = aspectRatio * sizeFactor;

            // Centres the grid: (1000 − 194.6) / 2 ≈ 402.7, and cellWidth is 194.6 / 4 ≈ 48.6.
            baseX = (viewWidth - gridAreaWidth) / 2F;
            cellWidth = gridAreaWidth / columnCount;
            sliderY = 75 * viewHeight / 100F;
            sliderWidth = 50 * viewWidth / 100F;

            paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(viewHeight / 6F);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(unit / 5F);
            paint.setTextAlign(Paint.Align.CENTER);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            path = new Path();

            // This one drawable is placed in every preview cell.
            clockIcon = (launcher.getResources().getDrawable(
                    R.drawable.set_clock));
            iconScale = 0.8f;
            tickSpacing = 20 * viewWidth / 100;
        }

        // Touch handling is attached even when the view has zero size. Every touch point, drags
        // included, goes to the handler's onScroll, which moves the size slider (mode 1).
        final GridTouchHandler handler = new GridTouchHandler(this, launcher, width, 1);
        setOnTouchListener((v, event) -> {
            handler.onScroll(event);
            return handler.onTouch(v, event);
        });
    }

    /**
     * Moves the knob to the tick nearest x (five ticks tickSpacing apart from 10%) and stores the
     * icon size of that tick: 16 to 24 percent of the screen width, the default 20 on the middle
     * tick where the knob starts, which the home page and the app lists read. The preview icons
     * follow (0.8 of a cell at 20).
     */
    public final void slideTo(float x) {
        // At width 1000, x = 640 gives (640 − 100) / 200 = 2.7, which rounds to tick 3. Any x left
        // of 10% or right of 90% clamps to tick 0 or 4.
        int tick = Math.max(0, Math.min(4, Math.round((x - 10 * viewWidth / 100) / tickSpacing)));
        float knobX = 10 * viewWidth / 100 + tick * tickSpacing;
        // Vibrates only when the knob lands on a different tick, so a drag that stays within one
        // tick's range is silent.
        if (knobX != sliderWidth) {
            vibrator.vibrate(30);
        }
        sliderWidth = knobX;
        // Tick 3 gives 22 percent and iconScale 22 / 25 = 0.88.
        int sizePercent = 16 + 2 * tick;
        iconScale = sizePercent / 25F;
        // Written on every call, even when the tick hasn't changed.
        Launcher.instance.prefs.setInt(R.string.pref_key__icon_size_per, sizePercent);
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
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float cx, cy;
        int i;
        int centerX;
        int centerY;
        // grid outline; the path is reset before anything is drawn
        path.reset();
        path.moveTo(baseX, baseY);
        path.lineTo(cellWidth * columnCount + baseX, baseY);
        path.lineTo(cellWidth * columnCount + baseX, baseY + sizeFactor);
        path.lineTo(baseX, baseY + sizeFactor);
        path.close();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff888888);
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.CENTER);
        // header line
        path.reset();
        float margin = 8 * viewHeight / 100;
        path.moveTo(baseX, margin);
        float xCoordinate = cellWidth * columnCount + baseX;
        ViewUtils.lineToRatioY(viewHeight, 8, 100, path, xCoordinate);

        paint.setColor(0xFFFFFFFF);
        paint.setTextSize(3 * unit / 2);
        paint.setStrokeWidth((unit) / 20F);
        ViewUtils.appendPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setStrokeWidth((unit) / 10F);
        paint.setStyle(Paint.Style.STROKE);
        // i runs to columnCount inclusive, giving five vertical lines for four columns; icons are
        // drawn only for the first four values.
        for (i = 0; i <= columnCount; i++) {
            // vertical line
            path.reset();
            path.moveTo((cellWidth) * i + baseX, baseY);
            CanvasPathOps.lineToProductPlus(cellWidth, 2F, baseY, path, (cellWidth) * i + baseX);
            canvas.drawPath(path, paint);

            // icons of the first and second row
            if (i < columnCount) {
                // Half of iconScale × cellWidth, so each icon spans iconScale of a cell. With
                // cellWidth 48.6 and scale 0.8 that is 19.4 px on each side of the centre.
                float iconSize = (iconScale * cellWidth) / 2;
                // Centre is the middle of cell i, baseX + (i + 0.5)·cellWidth, truncated to
                // int.
                centerX = (int) (baseX + (i + 0.5F) * cellWidth);
                // The row 1 centre is half a cell below baseY.
                centerY = (int) baseY + (int) (cellWidth / 2F);
                clockIcon.setBounds((int) (centerX - iconSize), (int) (centerY - iconSize), (int) (centerX + iconSize), (int) (centerY + iconSize));
                clockIcon.draw(canvas);
            }
            if (i < columnCount) {
                float iconSize = (iconScale * cellWidth) / 2;
                centerX = (int) (baseX + (i + 0.5F) * cellWidth);
                // The row 2 centre is one and a half cells below baseY.
                centerY = (int) (baseY + cellWidth) + (int) (cellWidth / 2F);
                clockIcon.setBounds((int) (centerX - iconSize), (int) (centerY - iconSize), (int) (centerX + iconSize), (int) (centerY + iconSize));
                clockIcon.draw(canvas);
            }
        }
        // Three horizontal lines, for i = 0 to 2, bound the two rows.
        for (i = 0; i <= 2; i++) {
            // horizontal line
            path.reset();
            CanvasPathOps.moveToProductPlus(cellWidth, i, baseY, path, baseX);
            CanvasPathOps.lineToProductPlus(cellWidth, i, baseY, path, columnCount * cellWidth + baseX);
            canvas.drawPath(path, paint);
        }

        // slider
        path.reset();
        // The track runs from 10% to 90% of the width, the same span as the tick dots.
        path.moveTo(10 * viewWidth / 100, sliderY);
        path.lineTo(90 * viewWidth / 100, sliderY);
        paint.setStrokeWidth(unit / 10);
        // The track is coloured from "#80" plus the theme hex, a half-transparent #AARRGGBB form.
        // The part up to the knob uses "#" plus the hex.
        ViewUtils.appendPaintColor(new StringBuilder("#80"), colorHex, paint);
        canvas.drawPath(path, paint);
        paint.setTextSize((3 * unit) / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFFFFFFFF);
        // The label is drawn along the track path, centred and 4 units above it through the
        // negative vertical offset.
        canvas.drawTextOnPath("Icon Size", path, 0, -4 * unit, paint);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(10 * viewWidth / 100, sliderY);
        // This segment runs from the track start to the knob and is a little thicker (unit/8
        // against unit/10), marking the chosen part.
        path.lineTo(sliderWidth, sliderY);
        paint.setStrokeWidth(unit / 8);
        ViewUtils.appendPaintColor(new StringBuilder("#"), colorHex, paint);
        canvas.drawPath(path, paint);

        path.reset();
        ViewUtils.appendPaintColor(new StringBuilder("#"), colorHex, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize((3 * unit) / 2);
        for (i = 0; i <= 4; i++) {
            // The colour is reset on each pass because the label below switches the paint to
            // white.
            ViewUtils.appendPaintColor(new StringBuilder("#"), colorHex, paint);
            cx = (10 * viewWidth / 100) + (tickSpacing * i);
            cy = sliderY;
            canvas.drawCircle(cx, cy, unit / 3F, paint);
            paint.setColor(Color.WHITE);
            // Tick labels read 4 to 8 and sit 4 units below the track.
            canvas.drawText("" + (i + 4), (10 * viewWidth / 100) + (tickSpacing * i), sliderY + 4 * unit, paint);
        }
        ViewUtils.appendPaintColor(new StringBuilder("#"), colorHex, paint);
        // The knob is drawn last, with radius unit against unit/3 for the dots, so it covers its
        // tick.
        canvas.drawCircle(sliderWidth, sliderY, unit, paint);
    }
}
