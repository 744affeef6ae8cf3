/*
 * Draws families of blurred and plain polylines on a black background over a 100 by 100 unit grid.
 * In each family the corners step inward or sideways on every iteration, producing banded stripes.
 * The constructor picks a three-colour set from colorSuffix or from the fixed palette and fixes
 * the integer units. setBrightness replaces the set and invalidates the view. onDraw runs five
 * loops in order on one shared paint and path, alternating between colors[0] and colors[1]. A
 * paint reset between the second and third loops drops the blur, so only the first two families
 * are blurred.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import app.util.ViewUtils;

public final class StripeView extends ColorPickerBase {

    public final String colorSeed;
    /**
     * Integer division: a width of 1080 gives 10, so drawing reaches 1000 pixels at most, and any
     * width under 100 gives 0 and collapses every x to 0.
     */
    public final int unitX;
    public final int unitY;
    public final Paint paint;
    public final BlurMaskFilter blurFilter;
    public String[] colors;
    public final Path path;
    /**
     * Per-loop counters, reset before each loop in onDraw; they are not positions kept between
     * frames.
     */
    public float offsetX;
    public float offsetY;

    public StripeView(int wid, int hi, int colorId, Context context, String colorSuffix) {
        super(context);
        this.colorSeed = colorSuffix;
        // With a suffix and an id of -1, the three colours come from ViewUtils.appendValueText at
        // levels 15, 25 and 50.
        if (colorId == -1 && colorSuffix != null) {
            this.colors = new String[]{ViewUtils.appendValueText(15, new StringBuilder("#"), colorSuffix), ViewUtils.appendValueText(25, new StringBuilder("#"), colorSuffix), ViewUtils.appendValueText(50, new StringBuilder("#"), colorSuffix)};
        } else {
            List<String[]> colorsList = this.getPossibleColorList();
            // An id outside the palette, or -1 without a suffix, falls back to entry 0.
            if (colorsList == null || colorId < 0 || colorId >= colorsList.size()) {
                colorId = 0;
            }
            this.colors = colorsList.get(colorId);
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Blur radius 3; onDraw attaches it only for the first two loops.
        blurFilter = new BlurMaskFilter(3, BlurMaskFilter.Blur.NORMAL);
        this.path = new Path();
        this.unitX = wid / 100;
        this.unitY = hi / 100;
    }

    /**
     * Replaces the whole colour array with three strings built from level and colorSeed. The first
     * is built by appending to the builder after ViewUtils.appendDifference. invalidate() then
     * triggers onDraw.
     */
    @Override
    public final void setBrightness(int level) {
        StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(level, 35, builder);
        String colorProgress = builder.append(this.colorSeed).toString();
        String colorProgress2 = ViewUtils.appendDifferenceText(level, 25, new StringBuilder("#"), this.colorSeed);
        String colorCode1 = ViewUtils.appendValueText(level, new StringBuilder("#"), this.colorSeed);
        this.colors = new String[]{colorProgress, colorProgress2, colorCode1};
        this.invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    /**
     * Builds a new list on every call. Each entry has one RGB value with ascending alpha prefixes
     * 26, 40 and 73; onDraw reads indices 0 and 1.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList();
        list.add(new String[]{"#2687CEFA", "#4087CEFA", "#7387CEFA"});
        list.add(new String[]{"#26FFCD02", "#40FFCD02", "#73FFCD02"});
        list.add(new String[]{"#260BD318", "#400BD318", "#730BD318"});
        list.add(new String[]{"#26FF0000", "#40FF0000", "#73FF0000"});
        list.add(new String[]{"#2601FDD7", "#4001FDD7", "#7301FDD7"});
        list.add(new String[]{"#26FF2D55", "#40FF2D55", "#73FF2D55"});
        list.add(new String[]{"#26C86EDF", "#40C86EDF", "#73C86EDF"});
        list.add(new String[]{"#26808000", "#40808000", "#73808000"});
        list.add(new String[]{"#26F0A30A", "#40F0A30A", "#73F0A30A"});
        list.add(new String[]{"#26A04000", "#40A04000", "#73A04000"});
        list.add(new String[]{"#26CCCCCC", "#40CCCCCC", "#73CCCCCC"});
        list.add(new String[]{"#2676608A", "#4076608A", "#7376608A"});
        list.add(new String[]{"#2687794E", "#4087794E", "#7387794E"});
        list.add(new String[]{"#26D80073", "#40D80073", "#73D80073"});
        list.add(new String[]{"#266D8764", "#406D8764", "#736D8764"});
        list.add(new String[]{"#26825A2C", "#40825A2C", "#73825A2C"});
        list.add(new String[]{"#264d79ff", "#404d79ff", "#734d79ff"});
        list.add(new String[]{"#26ff6600", "#40ff6600", "#73ff6600"});
        list.add(new String[]{"#266A00FF", "#406A00FF", "#736A00FF"});
        list.add(new String[]{"#261BA1E2", "#401BA1E2", "#731BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Clears the previous frame's final settings, which had no blur, before the blur is
        // attached again below.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float) unitX / 2);
        this.paint.setMaskFilter(blurFilter);
        this.offsetY = 0;
        // There are 20 paths, and offsetY grows by 0.5 for each. x = 0 traces (0,20), (10,20),
        // (10,70), (90,70), (90,60), (100,60) in units. x = 19, with offsetY 9.5, traces
        // (19,29.5), (29,29.5), (29,60.5), (71,60.5), (71,50.5), (90.5,50.5), so each copy steps
        // inward.
        for (float x = 0; x < 20; x++) {
            this.path.reset();
            this.path.moveTo(unitX * x, unitY * (20 + this.offsetY));
            this.path.lineTo(unitX * (10 + x), unitY * (20 + this.offsetY));
            this.path.lineTo(unitX * (10 + x), unitY * (70 - this.offsetY));
            this.path.lineTo(unitX * (90 - x), unitY * (70 - this.offsetY));
            this.path.lineTo(unitX * (90 - x), unitY * (60 - this.offsetY));
            this.path.lineTo(unitX * (100 - x / 2), unitY * (60 - this.offsetY));
            canvas.drawPath(path, this.paint);
            this.offsetY = this.offsetY + 0.5f;
        }
        this.offsetY = 0;
        this.offsetX = 1;
        this.paint.setColor(Color.parseColor(this.colors[1]));
        // x steps 0.5 from 0 to 9.5, giving 20 paths that are still blurred, since the paint was
        // not reset. The first runs from (40,0) down to (40,35), left to (20,35), down to (20,65),
        // right to (80,65) and down to (80,90). offsetX starts at 1 and grows by 1, so the side
        // columns move inward a whole unit per path.
        for (float x = 0; x < 10; x = x + 0.5f) {
            this.path.reset();
            // The start y is 3 * offsetY, so the top of the first segment moves down three times
            // as fast as the other corners move.
            this.path.moveTo(unitX * (40 + x), unitY * offsetY * 3);
            this.path.lineTo(unitX * (40 + x), unitY * (35 + offsetY));
            this.path.lineTo(unitX * (19 + offsetX), unitY * (35 + offsetY));
            this.path.lineTo(unitX * (19 + offsetX), unitY * (65 - offsetY));
            this.path.lineTo(unitX * (81 - offsetX), unitY * (65 - offsetY));
            this.path.lineTo(unitX * (81 - offsetX), unitY * (90 - offsetY));
            canvas.drawPath(path, this.paint);
            this.offsetY = this.offsetY + 0.5f;
            this.offsetX++;
        }
        // reset() also removes the mask filter, and it is not set again, so the remaining three
        // loops draw sharp lines.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float) unitX / 2);
        this.offsetY = 0;
        // x takes 0, 0.7, 1.4, ... while it stays below 15. Each path is a short hook from (65 -
        // x, 25 + o) that shifts left and down as the loop runs.
        for (float x = 0; x < 15; x = x + 0.7f) {
            this.path.reset();
            this.path.moveTo(unitX * (65 - x), unitY * (25 + this.offsetY));
            this.path.lineTo(unitX * (80 - x), unitY * (25 + this.offsetY));
            this.path.lineTo(unitX * (80 - x), unitY * (30 + this.offsetY));
            canvas.drawPath(path, this.paint);
            this.offsetY = this.offsetY + 0.5f;
        }

        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.offsetY = 0;
        // The same hook shape, larger and starting at the right edge: (91 - x, 30 + o) to (100 -
        // x, 30 + o) to (100 - x, 37 + o), with x stepping by 0.8 while below 17.
        for (float x = 0; x < 17; x = x + 0.8f) {
            this.path.reset();
            this.path.moveTo(unitX * (91 - x), unitY * (30 + this.offsetY));
            this.path.lineTo(unitX * (100 - x), unitY * (30 + this.offsetY));
            this.path.lineTo(unitX * (100 - x), unitY * (37 + this.offsetY));
            canvas.drawPath(path, this.paint);
            this.offsetY = this.offsetY + 0.5f;
        }

        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.offsetY = 0;
        // Bracket shapes move left by 1.5 units per path while offsetY grows by 0.4 from both
        // ends. The vertical span shrinks from 20 units at x = 0 to 4.8 at x = 28.5, where offsetY
        // is 7.6.
        for (float x = 0; x < 30; x = x + 1.5f) {
            this.path.reset();
            this.path.moveTo(unitX * (98 - x), unitY * (40 + this.offsetY));
            this.path.lineTo(unitX * (100 - x), unitY * (40 + this.offsetY));
            this.path.lineTo(unitX * (100 - x), unitY * (60 - this.offsetY));
            this.path.lineTo(unitX * (98 - x), unitY * (60 - this.offsetY));
            canvas.drawPath(path, this.paint);
            this.offsetY = this.offsetY + 0.4f;
        }
    }
}
