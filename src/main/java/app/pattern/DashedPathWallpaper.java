/*
 * Builds six paths of straight strokes around the screen center and draws them in one color with
 * round caps on black. The constructor chooses the color, computes twelve segments from ViewUtils
 * at angle steps of 30, gives each path two of them, and measures three paths to size dashes. Each
 * setPhase_20_N method attaches a dash effect whose phase positions a single round dash along a
 * path. onDraw reapplies color and width to every paint without touching those effects, so a phase
 * stays put while setBrightness changes the color.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposePathEffect;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.util.LinkedList;
import java.util.List;


/**
 * A wallpaper of radial strokes around the screen center.
 */
public final class DashedPathWallpaper extends ColorPickerBase {

    /**
     * Integer width / 35, e.g. 30 for width 1080, making gap 60.
     */
    public final int unit;
    public final int gap;
    public String[] colors;
    public final String colorSuffix;
    /**
     * The six numbered paints each draw the path of the same number, so each path can carry its
     * own path effect.
     */
    public final Paint basePaint;
    public final Paint paintFirst;
    public final Paint paintSecond;
    public final Paint paintThird;
    public final Paint paintFourth;
    public final Paint paintFifth;
    public final Paint paintSixth;
    /**
     * Each path holds two of the twelve segments, each as its own contour.
     */
    public final Path pathFirst;
    public final Path pathSecond;
    public final Path pathThird;
    public final Path pathFourth;
    public final Path pathFifth;
    public final Path pathSixth;
    /**
     * Dash sizes: pathSecond and pathSixth reuse lengthFirst, and pathFifth reuses lengthThird.
     */
    public final float lengthFirst;
    public final float lengthThird;
    public final float lengthFourth;

    /**
     * Creates a DashedPathWallpaper
     * @param width of the wallpaper
     * @param height of the wallpaper
     * @param colorChoice is the index of the color array or special value
     * @param context which started the activity which made the wallpaper
     * @param colorCode is hex code of custom color
     */
    public DashedPathWallpaper(
           final int width, final int height,
           final int colorChoice, final Context context,
           final String colorCode) {
        super(context);
        colorSuffix = colorCode;
        // Custom color only for colorChoice -1 with a non-null code; -1 with a null code falls
        // through to preset 0.
        if (colorChoice == -1 && colorSuffix != null) {
            colors = new String[] {
                    ViewUtils.appendValueText(20, new StringBuilder("#"), colorSuffix)};
        } else {
            final List<String[]> possibleColorList = getPossibleColorList();
            // An index outside 0..19 falls back to the first preset.
            if (possibleColorList == null
                    || colorChoice < 0
                    || colorChoice >= possibleColorList.size()) {
                colors = possibleColorList.get(0);
            } else {
                colors = possibleColorList.get(colorChoice);
            }
        }
        unit = width / 35;
        gap = unit * 2;
        final int centerX = width / 2;
        final int centerY = height / 2;

        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFirst = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSecond = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintThird = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFourth = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFifth = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintSixth = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathFirst = new Path();
        pathSecond = new Path();
        pathThird = new Path();
        pathFourth = new Path();
        pathFifth = new Path();
        pathSixth = new Path();

        // basePaint's width is 5 × unit / 2 in integer arithmetic, 75 for unit 30.
        setupPaint(basePaint, 5 * unit / 2, colors[0]);

        setupPaint(paintFirst, gap, colors[0]);
        setupPaint(paintSecond, gap, colors[0]);
        setupPaint(paintThird, gap, colors[0]);
        setupPaint(paintFourth, gap, colors[0]);
        setupPaint(paintFifth, gap, colors[0]);
        setupPaint(paintSixth, gap, colors[0]);

        // Half the width less 1.5 units, all in integers: for width 1080, 540 - 45 = 495.
        int innerLength = centerX;
        innerLength -= 3 * unit / 2;
        // Advances by 30 per step, so step i uses rad = (i - 1) × 30: 0 at step 1, 90 at step 4,
        // 180 at step 7, 270 at step 10.
        float rad = 0;
        final int polygonCount = 12;
        for (int i = 1; i <= polygonCount; i++) {
            final double cx = ViewUtils.cosDegrees(rad, innerLength);
            final double cy = ViewUtils.sinDegrees(rad, innerLength);
            final float startX = (float) (cx + centerX);
            final float startY = (float) (cy + centerY);
            // The inner end uses innerLength / 3 with integer division, 165 for 495.
            final float endX = (float) ViewUtils.polarX(rad, innerLength / 3, centerX);
            final float endY = (float) ViewUtils.polarY(rad, innerLength / 3, centerY);
            // Steps are paired onto paths: 1 and 7 to pathFirst, 2 and 8 to pathSecond.
            if (i == 1 || i == 7) {
                pathFirst.moveTo(startX, startY);
                pathFirst.lineTo(endX, endY);
            }
            if (i == 2 || i == 8) {
                pathSecond.moveTo(startX, startY);
                pathSecond.lineTo(endX, endY);
            }
            // Steps 9 and 11 lift only the outer start by innerLength / 4, 123 for 495; the inner
            // end stays.
            if (i == 9 || i == 11) {
                pathThird.moveTo(startX, startY - innerLength / 4);
                pathThird.lineTo(endX, endY);
            }
            // Step 4 lowers its start and step 10 raises it by innerLength / 2, 247 for 495.
            if (i == 4) {
                pathFourth.moveTo(startX, startY + innerLength / 2);
                pathFourth.lineTo(endX, endY);
            }
            if (i == 10) {
                pathFourth.moveTo(startX, startY - innerLength / 2);
                pathFourth.lineTo(endX, endY);
            }
            // Steps 3 and 5 lower their start by innerLength / 4.
            if (i == 5 || i == 3) {
                pathFifth.moveTo(startX, startY + innerLength / 4);
                pathFifth.lineTo(endX, endY);
            }
            if (i == 6 || i == 12) {
                pathSixth.moveTo(startX, startY);
                pathSixth.lineTo(endX, endY);
            }
            // 360 / polygonCount is integer division; with 12 it is exactly 30.
            rad += 360 / polygonCount;
        }

        // PathMeasure.getLength measures only the first contour, so each length is that of the
        // lower-numbered step's segment: step 1 for pathFirst, 9 for pathThird, 4 for pathFourth.
        lengthFirst = new PathMeasure(pathFirst, false).getLength();
        lengthThird = new PathMeasure(pathThird, false).getLength();
        lengthFourth = new PathMeasure(pathFourth, false).getLength();
    }

    // Set-up the paint instance used for drawing paths in style of the wallpaper
    public static void setupPaint(final Paint p, final int l, final String c) {
        // Leaves the path effect alone, so running this again in onDraw keeps a dash set by a
        // setPhase method; round caps widen a 1-pixel dash into a dot as wide as the stroke.
        p.setStrokeWidth(l);
        p.setColor(Color.parseColor(c));
        p.setStyle(Paint.Style.STROKE);
        p.setDither(true);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeCap(Paint.Cap.ROUND);
    }

    // Create style effect for drawing dotted paths
    public static DashPathEffect createDashEffect(
            final float pathLength,
            final float intervalLength,
            final float cycles) {
        // One 1-pixel dash then a gap of pathLength, so a stroke of that length shows a single
        // dash.
        final float[] intervals = new float[] {1, pathLength};
        // Negative cycles clamp to phase 0; e.g. a length of 300 with cycles 0.5 gives phase 150,
        // shifting the dash half a segment.
        final float phase = Math.max(cycles * intervalLength, 0);
        return new DashPathEffect(intervals, phase);
    }

    private void setPhase_20_1(final float cycles) {
        // ComposePathEffect applies the corner effect to the path first and then dashes the
        // result; radius 0 leaves corners unrounded.
        final DashPathEffect firstDashEffect = createDashEffect(
                lengthFirst, lengthFirst, cycles);
        final CornerPathEffect firstCornerEffect
                = new CornerPathEffect(0);
        final ComposePathEffect firstEffect = new ComposePathEffect(
                firstDashEffect, firstCornerEffect);
        paintFirst.setPathEffect(firstEffect);
    }

    private void setPhase_20_2(final float cycles) {
        // pathSecond is dashed with lengthFirst, with a 30-pixel corner radius.
        final DashPathEffect secondDashEffect = createDashEffect(
                lengthFirst, lengthFirst, cycles);
        final CornerPathEffect secondCornerEffect
                = new CornerPathEffect(30);
        final ComposePathEffect secondEffect = new ComposePathEffect(
                secondDashEffect, secondCornerEffect);
        paintSecond.setPathEffect(secondEffect);
    }

    private void setPhase_20_3(final float cycles) {
        // Sized to pathThird's first segment.
        final DashPathEffect thirdDashEffect = createDashEffect(
                lengthThird, lengthThird, cycles);
        final CornerPathEffect thirdCornerEffect
                = new CornerPathEffect(30);
        final ComposePathEffect thirdEffect = new ComposePathEffect(
                thirdDashEffect, thirdCornerEffect);
        paintThird.setPathEffect(thirdEffect);
    }
    private void setPhase_20_4(final float cycles) {
        // Sized to pathFourth's first segment, from step 4.
        final DashPathEffect fourthDashEffect = createDashEffect(
                lengthFourth, lengthFourth, cycles);
        final CornerPathEffect fourthCornerEffect
                = new CornerPathEffect(30);
        final ComposePathEffect fourthEffect = new ComposePathEffect(
                fourthDashEffect, fourthCornerEffect);
        paintFourth.setPathEffect(fourthEffect);
    }

    private void setPhase_20_5(final float cycles) {
        // pathFifth borrows lengthThird.
        final DashPathEffect fifthDashEffect = createDashEffect(
                lengthThird, lengthThird, cycles);
        final CornerPathEffect fifthCornerEffect
                = new CornerPathEffect(30);
        final ComposePathEffect fifthEffect = new ComposePathEffect(
                fifthDashEffect, fifthCornerEffect);
        paintFifth.setPathEffect(fifthEffect);
    }

    private void setPhase_20_6(final float cycles) {
        // pathSixth borrows lengthFirst.
        final DashPathEffect sixthDashEffect = createDashEffect(
                lengthFirst, lengthFirst, cycles);
        final CornerPathEffect sixthCornerEffect
                = new CornerPathEffect(30);
        final ComposePathEffect sixthEffect = new ComposePathEffect(
                sixthDashEffect, sixthCornerEffect);
        paintSixth.setPathEffect(sixthEffect);
    }

    private void setWallPaper20(final Canvas c) {
        // Each path goes with the paint of its number, so each keeps its own dash effect.
        c.drawPath(pathFirst, paintFirst);
        c.drawPath(pathSecond, paintSecond);
        c.drawPath(pathThird, paintThird);
        c.drawPath(pathFourth, paintFourth);
        c.drawPath(pathFifth, paintFifth);
        c.drawPath(pathSixth, paintSixth);
    }

    @Override
    public final void setBrightness(final int alpha) {
        // Replaces any preset with "#" + percentToHexAlpha(alpha) + colorSuffix and asks for a
        // redraw.
        colors = new String[] {"#" + LauncherHelper.percentToHexAlpha(alpha) + colorSuffix};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#2601FDD7"}); // Tiffany Blue
        colorList.add(new String[] {"#26FFCD02"}); // Yellow / Gold
        colorList.add(new String[] {"#260BD318"}); // LED Green
        colorList.add(new String[] {"#2687CEFA"}); // Blue Sky
        colorList.add(new String[] {"#26FF0000"}); // Red
        colorList.add(new String[] {"#26FF2D55"}); // Pink / Magenta
        colorList.add(new String[] {"#26C86EDF"});
        colorList.add(new String[] {"#26808000"}); // Dark Yellow / Olive
        colorList.add(new String[] {"#26F0A30A"}); // Orange
        colorList.add(new String[] {"#26A04000"}); // Brażowy / Brown
        colorList.add(new String[] {"#26CCCCCC"}); // Silver / Gray
        colorList.add(new String[] {"#2676608A"}); // Blue Mauve / Blue Gray
        colorList.add(new String[] {"#2687794E"}); // Marsh Green
        colorList.add(new String[] {"#26D80073"}); // Magenta
        colorList.add(new String[] {"#266D8764"}); // Sage
        colorList.add(new String[] {"#26825A2C"}); // Siennę / Sienna / Brown
        colorList.add(new String[] {"#264d79ff"}); // Cornflower Blue
        colorList.add(new String[] {"#26ff6600"}); // Orange
        colorList.add(new String[] {"#266A00FF"}); // Indigo / Purple
        colorList.add(new String[] {"#261BA1E2"}); // Cyan / Blue
        return colorList;
    }

    @Override
    public final void onColorChanged() { }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Black fill clears the previous frame before the strokes.
        canvas.drawColor(Color.BLACK);
        // Reapplied on every draw so a color set by setBrightness after construction takes effect.
        setupPaint(basePaint, 5 * unit / 2, colors[0]);
        setupPaint(paintFirst, gap, colors[0]);
        setupPaint(paintSecond, gap, colors[0]);
        setupPaint(paintThird, gap, colors[0]);
        setupPaint(paintFourth, gap, colors[0]);
        setupPaint(paintFifth, gap, colors[0]);
        setupPaint(paintSixth, gap, colors[0]);
        setWallPaper20(canvas);
    }
}
