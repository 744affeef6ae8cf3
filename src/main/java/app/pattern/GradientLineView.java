/*
 * Draws a fixed pattern of straight lines fanning across a black canvas, all in one color taken
 * from the first palette entry. The constructor picks the palette either from a caller-supplied
 * hex color or by index from the preset list, and sets up the stroke paints once. setBrightness
 * later swaps in a single alpha-adjusted color and asks for a redraw. onDraw reapplies palette[0]
 * to the line paints on every pass, which is how a brightness change becomes visible.
 */
package app.pattern;

import app.config.LauncherHelper;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;

public final class GradientLineView extends ColorPickerBase {

    /**
     * Kept so setBrightness can rebuild the color with a new alpha; setBrightness puts it straight
     * after "#" and the alpha digits, so Color.parseColor must accept the combined string.
     */
    public final String hexCode;
    public final Paint circlePaint, linePaint, secondaryPaint;
    /**
     * step is the horizontal spacing of the fan start points, one thirtieth of the width, so each
     * fan has about thirty lines.
     */
    public final float width, height, step;
    /**
     * Only index 0 is read in this class; the other preset entries are carried along unused here.
     */
    public String[] palette;

    public GradientLineView(int width, int height, int position, Context context, String hexCode) {
        super(context);
        this.hexCode = hexCode;

        // Position -1 together with a non-null hexCode means a custom color, which becomes a
        // one-entry palette built at the same level 15 that getDefaultBrightness reports.
        if (position == -1 && hexCode != null) {
            this.palette = new String[]{ViewUtils.appendValueText(15, new StringBuilder("#"), hexCode)};
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && position >= 0 && position < possibleColorList.size()) {
                this.palette = possibleColorList.get(position);
            } else {
                // Any out-of-range position, such as 25 against the twenty presets, falls back to
                // the first preset rather than throwing an index error.
                this.palette = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // For example, width 300 gives step 10.0, so the loops start lines at x = 0, 10, 20 and so
        // on up to 290.
        this.step = this.width / 30f;

        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setDither(true);
        circlePaint.setStrokeWidth(2);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        // Color.parseColor throws IllegalArgumentException for a malformed string, so a bad
        // palette[0] fails here during construction.
        linePaint.setColor(Color.parseColor(palette[0]));
        linePaint.setStrokeWidth(2);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setPathEffect(new CornerPathEffect(100));
        secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondaryPaint.setDither(true);
        secondaryPaint.setColor(Color.parseColor(palette[0]));
        secondaryPaint.setStrokeWidth(2);
        secondaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint.setStrokeJoin(Paint.Join.ROUND);
        secondaryPaint.setStrokeCap(Paint.Cap.ROUND);
        secondaryPaint.setPathEffect(new CornerPathEffect(100));

        new Path();
        new RectF();
    }

    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    @Override
    public final void setBrightness(int progress) {
        // Replaces the whole palette with one "#AARRGGBB"-style string: the alpha digits from the
        // progress value followed by hexCode. invalidate() then schedules onDraw, which reads the
        // new palette[0].
        this.palette = new String[]{"#" + LauncherHelper.percentToHexAlpha(progress) + hexCode};
        invalidate();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A fresh list is built on each call, so changes a caller makes to it are not seen by
        // later calls.
        List<String[]> list = new LinkedList<String[]>();
        // Each row holds six strings that share the same six color digits and differ only in their
        // two leading alpha digits.
        list.add(new String[]{"#26FF0000", "#33FF0000", "#4DFF0000", "#66FF0000", "#40FF0000", "#80FF0000"});
        list.add(new String[]{"#26FFCD02", "#33FFCD02", "#4DFFCD02", "#66FFCD02", "#40FFCD02", "#80FFCD02"});
        list.add(new String[]{"#260BD318", "#330BD318", "#4D0BD318", "#660BD318", "#400BD318", "#800BD318"});
        list.add(new String[]{"#2687CEFA", "#3387CEFA", "#4D87CEFA", "#6687CEFA", "#4087CEFA", "#8087CEFA"});
        list.add(new String[]{"#2601FDD7", "#3301FDD7", "#4D01FDD7", "#6601FDD7", "#4001FDD7", "#8001FDD7"});
        list.add(new String[]{"#26FF2D55", "#33FF2D55", "#4DFF2D55", "#66FF2D55", "#40FF2D55", "#80FF2D55"});
        list.add(new String[]{"#26C86EDF", "#33C86EDF", "#4DC86EDF", "#66C86EDF", "#40C86EDF", "#80C86EDF"});
        list.add(new String[]{"#26808000", "#33808000", "#4D808000", "#66808000", "#40808000", "#80808000"});
        list.add(new String[]{"#26F0A30A", "#33F0A30A", "#4DF0A30A", "#66F0A30A", "#40F0A30A", "#80F0A30A"});
        list.add(new String[]{"#26A04000", "#33A04000", "#4DA04000", "#66A04000", "#40A04000", "#80A04000"});
        list.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#4DCCCCCC", "#66CCCCCC", "#40CCCCCC", "#80CCCCCC"});
        list.add(new String[]{"#2676608A", "#3376608A", "#4D76608A", "#6676608A", "#4076608A", "#8076608A"});
        list.add(new String[]{"#2687794E", "#3387794E", "#4D87794E", "#6687794E", "#4087794E", "#8087794E"});
        list.add(new String[]{"#26D80073", "#33D80073", "#4DD80073", "#66D80073", "#40D80073", "#80D80073"});
        list.add(new String[]{"#266D8764", "#336D8764", "#4D6D8764", "#666D8764", "#406D8764", "#806D8764"});
        list.add(new String[]{"#26825A2C", "#33825A2C", "#4D825A2C", "#66825A2C", "#40825A2C", "#80825A2C"});
        list.add(new String[]{"#264d79ff", "#334d79ff", "#4D4d79ff", "#664d79ff", "#404d79ff", "#804d79ff"});
        list.add(new String[]{"#26ff6600", "#33ff6600", "#4Dff6600", "#66ff6600", "#40ff6600", "#80ff6600"});
        list.add(new String[]{"#266A00FF", "#336A00FF", "#4D6A00FF", "#666A00FF", "#406A00FF", "#806A00FF"});
        list.add(new String[]{"#261BA1E2", "#331BA1E2", "#4D1BA1E2", "#661BA1E2", "#401BA1E2", "#801BA1E2"});
        return list;
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        System.currentTimeMillis();
        // An opaque fill wipes the previous frame before the lines are redrawn.
        canvas.drawColor(0xFF000000);

        // Reapplied on every draw because setBrightness replaces palette after the paints were
        // configured in the constructor.
        linePaint.setColor(Color.parseColor(palette[0]));
        secondaryPaint.setColor(Color.parseColor(palette[0]));

        // Lines from the top edge to the right edge, with circles at each level
        for (int x = 0; x < width; x += step) {
            canvas.drawLine(x, 0, width, height / 4f, linePaint);
            // The radius is step / 5, so with step 10 each circle has a radius of 2 px at the end
            // of its line's start column on that level.
            canvas.drawCircle(x, (height / 4f), step / 5, circlePaint);
        }

        for (int x = 0; x < width; x += step) {
            canvas.drawLine(x, 0, width, height / 2f, linePaint);
            canvas.drawCircle(x, (height / 2f), step / 5, circlePaint);
        }

        for (int x = 0; x < width; x += step) {
            canvas.drawLine(x, 0, width, height * 3f / 4f, linePaint);
            canvas.drawCircle(x, (height * 3f / 4f), step / 5, circlePaint);
        }

        // Lines from the top edge to the bottom-right corner
        for (int x = 0; x < width; x += step) {
            // Every line in this fan meets at the bottom-right corner, (width, height).
            canvas.drawLine(x, 0, width, height, linePaint);
        }

        // Lines from the bottom edge to the left edge
        for (int x = (int) width; x > 0; x -= (int) step) {
            // With width 300 and step 10, x runs 300, 290 down to 10, so the start point width - x
            // moves from 0 to 290 along the bottom edge and every line ends at the top-left
            // corner.
            canvas.drawLine(width - x, height, 0, 0, linePaint);
        }
        for (int x = (int) width; x > 0; x -= (int) step) {
            // Same bottom-edge start points as above, now converging on the left edge at a quarter
            // of the height; the next two loops do the same at half and three quarters.
            canvas.drawLine(width - x, height, 0, height / 4f, linePaint);
        }

        for (int x = (int) width; x > 0; x -= (int) step) {
            canvas.drawLine(width - x, height, 0, height / 2f, linePaint);
        }

        for (int x = (int) width; x > 0; x -= (int) step) {
            canvas.drawLine(width - x, height, 0, height * 3f / 4f, linePaint);
        }
    }

}
