/*
 * Draws a circuit-board texture onto a black canvas. It paints ragged columns of random text in
 * the first colour of `colorPair`. In the second colour it then strokes a chip outline with
 * traces, blurred highlight lines that fan out to the top and bottom centre, and filled pad dots.
 * All geometry is worked out once in the constructor as fractions and percentages of the pixel
 * size passed in, so a different size needs a new instance. The constructor picks the colour pair
 * from a preset list or builds it from a hex value, and `setBrightness` replaces it and asks for a
 * redraw. The `Paint`, `Path` and `RectF` objects are shared and reused by each section and each
 * frame, so every section resets or sets the state it needs before drawing.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.util.ViewUtils;

/**
 * 肌理素材---電路板
 */
public final class CircuitBoardView extends ColorPickerBase {
    /** 底色跟图案色 */
    public String[] colorPair;
    /** 唯一色 */
    public final String colorHex;
    /**
     * Stored as float so that every division below is a float division, even though the
     * constructor receives ints.
     */
    public final float width, height;
    /**
     * Base grid step, width / 35; for a 700 px wide view it is 20 px.
     */
    public final float unit;
    /**
     * `lineStep` (2 units) is both the text size and the row spacing of the text columns, so rows
     * sit one text height apart; with width 700 it is 40 px and `unitTriple` is 60 px.
     */
    public final float lineStep, unitTriple;
    public final float halfUnit, quarterUnit;
    /**
     * Fixed fractions of the width and height, used in `onDraw` to place and end the text columns.
     */
    public final float halfWidth, thirdWidth, quarterWidth, fifthWidth;
    public final float seventhWidth, fifteenthWidth;
    public final float halfHeight, thirdHeight, quarterHeight;
    public final float fifthHeight, sixthHeight, seventhHeight;
    /** 文字text画笔 */
    public final Paint textPaint;
    /** 随机生成字符 */
    public final Random random;
    /** 画弧线矩形区域 */
    public final RectF arcBounds;
    /** 画多边形路径 */
    public final Path path;
    /** 折线梯形画笔特效 */
    public final CornerPathEffect cornerEffect;
    /** 画线画笔 */
    public final Paint strokePaint;
    /** 画线模糊特效 */
    public final BlurMaskFilter blurFilter;
    /** 小线段画笔特效 */
    public final CornerPathEffect cornerEffectSmall;
    /** 大线段画笔特效 */
    public final CornerPathEffect cornerEffectLarge;

    /**
     * Width / 100: the stroke width of the chip outline and the radius of the small pad dots drawn
     * last.
     */
    public final float thinStroke;
    /**
     * Each field is the given percentage of the width, named by that percentage; they place the
     * chip, traces, highlight lines and dots.
     */
    public final float widthPct35, widthPct15, widthPct14, widthPct6;
    public final float widthPct29, widthPct21, widthPct20;
    /**
     * `strokeUnitSmall` is width / 200, not a percentage: it is the thin trace stroke width and a
     * small inset from the 34 % line.
     */
    public final float widthPct34, strokeUnitSmall, widthPct80;
    public final float widthPct91, widthPct81, widthPct75, widthPct69, widthPct65;
    public final float widthPct61, widthPct59, widthPct55, widthPct51, widthPct47, widthPct44;
    public final float widthPct87, widthPct89, widthPct49, widthPct24, widthPct7, widthPct8, widthPct2;
    public final float widthPct86, widthPct70, widthPct77, widthPct67, widthPct83, widthPct72;
    public final float widthPct45, widthPct40, widthPct54, widthPct66, widthPct48, widthPct33, widthPct52;

    /**
     * Percentages of the height, used as y coordinates in the same way as the width percentages.
     */
    public final float heightPct56, heightPct64, heightPct43, heightPct35;
    public final float heightPct50, heightPct52, heightPct47, heightPct55, heightPct53, heightPct65;
    public final float heightPct62, heightPct57, heightPct54, heightPct46, heightPct37, heightPct34;
    public final float heightPct42, heightPct45, heightPct49, heightPct48, heightPct51, heightPct44;

    /**
     * `width` and `height` are pixel sizes. An index of -1 together with a non-null hex builds a
     * custom pair from that hex. Otherwise the index chooses a preset, and an index outside the
     * list falls back to entry 0. For example, index 2 gives the "#3300FFFF" entry, while index 40
     * gives the default entry.
     */
    public CircuitBoardView(int width, int height, int defaultColorIndex, Context context, String hex) {
        super(context);
        this.colorHex = hex;

        // Both colours of the custom pair come from `ViewUtils.appendValueText`, with 10 for the
        // first and 30 for the second. Each starts from a builder that already holds "#".
        if (defaultColorIndex == -1 && hex != null) {
            this.colorPair = new String[]{ViewUtils.appendValueText(10, new StringBuilder("#"), hex), ViewUtils.appendValueText(30, new StringBuilder("#"), hex)};
        } else {
            // `getPossibleColorList` builds a new list on every call, so this copy is used only
            // for the lookup.
            final List<String[]> possibleColorList = getPossibleColorList();
            if (possibleColorList != null && defaultColorIndex >= 0 && defaultColorIndex < possibleColorList.size()) {
                this.colorPair = possibleColorList.get(defaultColorIndex);
            } else {
                this.colorPair = possibleColorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // `this.width` is a float, so the result is not truncated: a 710 px view gives a unit of
        // about 20.29.
        this.unit = this.width / 35;
        this.lineStep = this.unit * 2;
        this.unitTriple = this.unit * 3;
        this.halfUnit = this.unit / 2f;
        this.quarterUnit = this.unit / 4f;

        this.halfWidth = this.width / 2f;
        this.thirdWidth = this.width / 3f;
        this.quarterWidth = this.width / 4f;
        this.fifthWidth = this.width / 5f;
        this.seventhWidth = this.width / 7f;
        this.fifteenthWidth = this.width / 15f;

        this.halfHeight = this.height / 2f;
        this.thirdHeight = this.height / 3f;
        this.quarterHeight = this.height / 4f;
        this.fifthHeight = this.height / 5f;
        this.sixthHeight = this.height / 6f;
        this.seventhHeight = this.height / 7f;

        // The initial text colour and size. `onDraw` sets the colour again every frame from the
        // current `colorPair`.
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(Color.parseColor(this.colorPair[0]));
        this.textPaint.setTextSize(this.lineStep);
        this.random = new Random();

        this.arcBounds = new RectF();
        this.path = new Path();
        // Corner rounding radius for the outer chip outline, width / 10 (70 px at width 700).
        // Sharp bends of the polygon become curves.
        this.cornerEffect = new CornerPathEffect(this.width / 10);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        // The blur radius is a fixed 5 px and does not scale with the view. SOLID keeps the stroke
        // itself opaque and adds the blur outside it, which gives the highlight lines a glow.
        this.blurFilter = new BlurMaskFilter(5f, BlurMaskFilter.Blur.SOLID);
        // Smaller corner radii, 2 and 3 units, for the inner shape and the wavy trace on the
        // right.
        this.cornerEffectSmall = new CornerPathEffect(this.unit * 2);
        this.cornerEffectLarge = new CornerPathEffect(this.unit * 3);

        /** 描边宽度 */
        this.thinStroke = this.width / 100f;
        // Here `width` and `height` are the int parameters. The multiplication is done in int and
        // then divided by 100f, so fractions are kept: 701 * 35 = 24535, giving 245.35. The int
        // product overflows only for sizes in the tens of millions of pixels.
        this.widthPct35 = width * 35 / 100f;
        this.widthPct15 = width * 15 / 100f;
        this.widthPct14 = width * 14 / 100f;
        this.widthPct6 = width * 6 / 100f;
        this.widthPct29 = width * 29 / 100f;
        this.widthPct21 = width * 21 / 100f;
        this.widthPct20 = width * 20 / 100f;
        this.widthPct34 = width * 34 / 100f;
        this.strokeUnitSmall = width / 200f;
        this.widthPct80 = width * 80 / 100f;
        this.widthPct91 = width * 91 / 100f;
        this.widthPct81 = width * 81 / 100f;
        this.widthPct75 = width * 75 / 100f;
        this.widthPct69 = width * 69 / 100f;
        this.widthPct65 = width * 65 / 100f;
        this.widthPct61 = width * 61 / 100f;
        this.widthPct59 = width * 59 / 100f;
        this.widthPct55 = width * 55 / 100f;
        this.widthPct51 = width * 51 / 100f;
        this.widthPct47 = width * 47 / 100f;
        this.widthPct44 = width * 44 / 100f;
        this.widthPct87 = width * 87 / 100f;
        this.widthPct89 = width * 89 / 100f;
        this.widthPct49 = width * 49 / 100f;
        this.widthPct24 = width * 24 / 100f;
        this.widthPct7 = width * 7 / 100f;
        this.widthPct8 = width * 8 / 100f;
        this.widthPct2 = width * 2 / 100f;
        this.widthPct86 = width * 86 / 100f;
        this.widthPct70 = width * 70 / 100f;
        this.widthPct77 = width * 77 / 100f;
        this.widthPct67 = width * 67 / 100f;
        this.widthPct83 = width * 83 / 100f;
        this.widthPct72 = width * 72 / 100f;
        this.widthPct45 = width * 45 / 100f;
        this.widthPct40 = width * 40 / 100f;
        this.widthPct54 = width * 54 / 100f;
        this.widthPct66 = width * 66 / 100f;
        this.widthPct48 = width * 48 / 100f;
        this.widthPct33 = width * 33 / 100f;
        this.widthPct52 = width * 52 / 100f;
        this.heightPct56 = height * 56 / 100f;
        this.heightPct64 = height * 64 / 100f;
        this.heightPct43 = height * 43 / 100f;
        this.heightPct35 = height * 35 / 100f;
        this.heightPct50 = height * 50 / 100f;
        this.heightPct52 = height * 52 / 100f;
        this.heightPct47 = height * 47 / 100f;
        this.heightPct55 = height * 55 / 100f;
        this.heightPct53 = height * 53 / 100f;
        this.heightPct65 = height * 65 / 100f;
        this.heightPct62 = height * 62 / 100f;
        this.heightPct57 = height * 57 / 100f;
        this.heightPct54 = height * 54 / 100f;
        this.heightPct46 = height * 46 / 100f;
        this.heightPct37 = height * 37 / 100f;
        this.heightPct34 = height * 34 / 100f;
        this.heightPct42 = height * 42 / 100f;
        this.heightPct45 = height * 45 / 100f;
        this.heightPct49 = height * 49 / 100f;
        this.heightPct48 = height * 48 / 100f;
        this.heightPct51 = height * 51 / 100f;
        this.heightPct44 = height * 44 / 100f;
    }

    /**
     * 30 is the value the constructor's custom branch passes for the second colour.
     * `setBrightness` passes its brightness for that same colour, so the default reproduces it.
     */
    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    /**
     * Nothing needs refreshing here, because `onDraw` parses `colorPair` again on every frame.
     */
    @Override
    public final void onColorChanged() {

    }

    /**
     * Builds a new two-entry pair from `colorHex`. The first colour is the output of
     * `appendDifference(brightness, 20)` followed by the hex. The second comes from
     * `appendValueText(brightness)`. The array is then swapped in whole and `invalidate()`
     * schedules `onDraw`, which parses both strings again.
     */
    @Override
    public final void setBrightness(int brightness) {
        final String[] pair = new String[2];
        final StringBuilder sb = new StringBuilder("#");
        ViewUtils.appendDifference(brightness, 20, sb);
        final String hex = this.colorHex;
        pair[0] = sb.append(hex).toString();
        pair[1] = ViewUtils.appendValueText(brightness, new StringBuilder("#"), hex);
        colorPair = pair;
        invalidate();
    }

    /**
     * Presets as colour-string arrays. Index 0 is both the default and the fallback for a bad
     * index. Most entries have three strings, and the entry at index 9 has two. `onDraw` reads
     * only indexes 0 (text) and 1 (lines and dots), so both lengths work. Every string must be
     * accepted by `Color.parseColor`, or drawing throws.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#1A000000", "#4D000000", "#4D000000"}); //默认
        list.add(new String[]{"#33000000", "#FFFFFF", "#33000000"});
        list.add(new String[]{"#3300FFFF", "#000000", "#3300FFFF"}); //青色
        list.add(new String[]{"#33FF0000", "#000000", "#33FF0000"}); //红色
        list.add(new String[]{"#33FFCD02", "#000000", "#33FFCD02"}); //较橙色黄色
        list.add(new String[]{"#330BD318", "#000000", "#330BD318"}); //较绿色一点
        list.add(new String[]{"#3387CEFA", "#000000", "#3387CEFA"}); //淡蓝色
        list.add(new String[]{"#33b3ffb3", "#000000", "#33b3ffb3"}); //淡绿色
        list.add(new String[]{"#33C86EDF", "#000000", "#33C86EDF"}); //淡紫色
        list.add(new String[]{"#33808000", "#33808000"});
        list.add(new String[]{"#33F0A30A", "#000000", "#33F0A30A"}); //较橙色
        list.add(new String[]{"#33A04000", "#000000", "#33A04000"});
        list.add(new String[]{"#33CCCCCC", "#000000", "#33CCCCCC"});
        list.add(new String[]{"#3376608A", "#000000", "#3376608A"});
        list.add(new String[]{"#3387794E", "#000000", "#3387794E"});
        list.add(new String[]{"#33D80073", "#000000", "#33D80073"}); //较红色
        list.add(new String[]{"#336D8764", "#000000", "#336D8764"}); //灰绿色
        list.add(new String[]{"#33825A2C", "#000000", "#33825A2C"}); //棕褐色
        list.add(new String[]{"#334d79ff", "#000000", "#334d79ff"}); //蓝色
        list.add(new String[]{"#33ff6600", "#000000", "#33ff6600"});
        list.add(new String[]{"#336A00FF", "#000000", "#336A00FF"}); //紫色
        list.add(new String[]{"#331BA1E2", "#000000", "#331BA1E2"});
        return list;
    }

    /**
     * Paints in layers, and later layers cover earlier ones: black background, text columns, chip
     * outline, blurred highlight lines, large dots, thin traces, then small pad dots. Moving a
     * section changes what overlaps what.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fields are copied into locals once for the long run of draw calls below.
        final float unit = this.unit, lineStep = this.lineStep, unitTriple = this.unitTriple;
        final float halfUnit = this.halfUnit, quarterUnit = this.quarterUnit;
        final float halfWidth = this.halfWidth, thirdWidth = this.thirdWidth, quarterWidth = this.quarterWidth;
        final float fifthWidth = this.fifthWidth, seventhWidth = this.seventhWidth, fifteenthWidth = this.fifteenthWidth;
        final float halfHeight = this.halfHeight, thirdHeight = this.thirdHeight, quarterHeight = this.quarterHeight;
        final float fifthHeight = this.fifthHeight, sixthHeight = this.sixthHeight, seventhHeight = this.seventhHeight;

        /** 背景色 */
        canvas.drawColor(Color.BLACK);

        // 文字
        final Paint strokePaint = this.strokePaint;
        final Paint textPaint = this.textPaint;
        final Random random = this.random;
        final float width = this.width, height = this.height;
        // The paint is shared between frames and the previous frame left it in FILL style, so
        // STROKE must be restored before the outline is drawn.
        strokePaint.setStyle(Paint.Style.STROKE);
        // Set every frame because `setBrightness` may have replaced `colorPair` since the last
        // draw.
        textPaint.setColor(Color.parseColor(colorPair[0]));
        // Each loop draws one column of new random strings from `ViewUtils.appendRandomInt`, so
        // the text changes on every redraw. The y value is the text baseline, so the first row at
        // y = 0 sits almost entirely above the top edge. Each column stops at a different height,
        // which gives ragged ends. For example, with height 1000 and lineStep 40, this column
        // draws rows at 0 to 480, which is 13 rows.
        for (float y = 0; y < halfHeight; y += lineStep) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 9, new StringBuilder("")), 0f, y, textPaint);
        }

        for (float y = 0; y < height - thirdHeight; y += lineStep) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 9, new StringBuilder("")), fifteenthWidth, y, textPaint);
        }

        // The only two columns that run the full height are this one and the one at width minus a
        // quarter.
        for (float y = 0; y < height; y += lineStep) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 9, new StringBuilder("")), seventhWidth - halfUnit, y, textPaint);
        }

        for (float y = 0; y < halfHeight + lineStep; y += lineStep) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 9, new StringBuilder("")), fifthWidth - quarterUnit, y, textPaint);
        }

        for (float y = 0; y < halfHeight + unitTriple; y += lineStep) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 9, new StringBuilder("")), quarterWidth + halfUnit, y, textPaint);
        }

        for (float y = 0; y < height - quarterHeight; y += lineStep) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 9, new StringBuilder("")), thirdWidth, y, textPaint);
        }

        for (float y = 0; y < thirdHeight; y += lineStep) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 9, new StringBuilder("")), thirdWidth + lineStep + halfUnit, y, textPaint);
        }

        for (float y = 0; y < height - thirdHeight; y += lineStep) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 9, new StringBuilder("")), halfWidth - unit , y, textPaint);
        }

        for (float y = 0; y < height - seventhHeight; y += lineStep) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 9, new StringBuilder("")), halfWidth + lineStep - halfUnit, y, textPaint);
        }

        for (float y = 0; y < height - quarterHeight; y += lineStep) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 9, new StringBuilder("")), width - thirdWidth - lineStep, y, textPaint);
        }

        // This column ends one row before the middle: with height 1000 and lineStep 40, y runs
        // from 0 to 440.
        for (float y = 0; y < halfHeight - lineStep; y += lineStep) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 9, new StringBuilder("")), width - thirdWidth + halfUnit, y, textPaint);
        }

        for (float y = 0; y < height - quarterHeight; y += lineStep) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 9, new StringBuilder("")), width - quarterWidth, y, textPaint);
        }

        for (float y = 0; y < height - sixthHeight; y += lineStep) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 9, new StringBuilder("")), width - seventhWidth - unit - halfUnit, y, textPaint);
        }

        for (float y = 0; y < height - thirdHeight; y += lineStep) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 9, new StringBuilder("")), width - seventhWidth + halfUnit, y, textPaint);
        }

        for (float y = 0; y < height - fifthHeight; y += lineStep) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 9, new StringBuilder("")), width - fifteenthWidth, y, textPaint);
        }

        // Chip outline: a thin stroke in the second colour, with the large corner effect rounding
        // the bends of the polygon.
        final float thinStroke = this.thinStroke;
        strokePaint.setStrokeWidth(thinStroke);
        strokePaint.setColor(Color.parseColor(colorPair[1]));
        strokePaint.setPathEffect(cornerEffect);

        final float widthPct35 = this.widthPct35, widthPct15 = this.widthPct15, widthPct14 = this.widthPct14;
        final float widthPct6 = this.widthPct6, widthPct29 = this.widthPct29, widthPct21 = this.widthPct21, widthPct20 = this.widthPct20, widthPct34 = this.widthPct34;
        final float widthPct80 = this.widthPct80;
        final float heightPct56 = this.heightPct56, heightPct64 = this.heightPct64, heightPct43 = this.heightPct43, heightPct35 = this.heightPct35;
        final float heightPct50 = this.heightPct50, heightPct52 = this.heightPct52, heightPct47 = this.heightPct47, heightPct55 = this.heightPct55;
        final Path path = this.path;
        // The shared path still holds the last contour of the previous frame, so it must be
        // cleared before each new shape.
        path.reset();
        path.moveTo(widthPct35, heightPct56);
        path.lineTo(widthPct35, heightPct64);
        path.lineTo(widthPct15, heightPct64);
        path.lineTo(widthPct14, heightPct56);
        // The oval spans x 6 %–23 % and y 43 %–56 % of the size. Starting at 90° (bottom) and
        // sweeping 180° clockwise, the arc runs through the left side to the top. Passing true
        // starts a new contour at the arc's start instead of joining it with a line from the last
        // point.
        arcBounds.set(widthPct6, heightPct43, width * 23 / 100f, heightPct56);
        path.arcTo(arcBounds, 90f, 180f, true);
        path.lineTo(widthPct14, heightPct43);
        path.lineTo(widthPct15, heightPct35);
        path.lineTo(widthPct35, heightPct35);
        path.lineTo(widthPct35, heightPct43);
        canvas.drawPath(path, strokePaint);

        // A smaller corner radius for the inner shape nested inside the outline.
        strokePaint.setPathEffect(cornerEffectSmall);

        path.reset();
        path.moveTo(widthPct29, heightPct50);
        // A width percentage is subtracted from a height percentage, so this inset depends on the
        // aspect ratio: at 700×1000 the y is 640 − 42 = 598.
        path.lineTo(widthPct29, heightPct64 - widthPct6);
        path.lineTo(widthPct21, heightPct64 - widthPct6);
        path.lineTo(widthPct20, heightPct52);
        canvas.drawPath(path, strokePaint);
        canvas.drawLine(widthPct20, heightPct52, widthPct15, heightPct52, strokePaint);

        // 弧线
        arcBounds.set(width * 12 / 100f, heightPct47, widthPct20, heightPct52);
        canvas.drawArc(arcBounds, 90f, 180f, false, strokePaint);
        canvas.drawLine(widthPct20, heightPct47, widthPct15, heightPct47, strokePaint);

        path.reset();
        path.moveTo(widthPct20, heightPct47);
        path.lineTo(widthPct21, heightPct35 + widthPct6);
        path.lineTo(widthPct29, heightPct35 + widthPct6);
        path.lineTo(widthPct29, heightPct50);
        canvas.drawPath(path, strokePaint);

        // A trace leaves the chip just right of the 34 % line and bends down to the right side of
        // the view.
        path.reset();
        path.moveTo(widthPct34 + strokeUnitSmall, heightPct43);
        path.lineTo(widthPct80, heightPct43);
        path.lineTo(widthPct91, heightPct50);
        path.lineTo(widthPct81, heightPct55);
        canvas.drawPath(path, strokePaint);

        strokePaint.setPathEffect(cornerEffectLarge);
        path.reset();
        // Java evaluates the arguments first, so `moveToScaledRatio` receives the path before
        // `lineTo` runs. The float it returns becomes the x of this segment's end, at 53 % height.
        path.lineTo(ViewUtils.moveToScaledRatio(path, widthPct81, heightPct55, width, 79f, 100f), heightPct53);
        final float heightPct62 = this.heightPct62, heightPct57 = this.heightPct57, heightPct54 = this.heightPct54;
        path.lineTo(widthPct75, heightPct56);
        path.lineTo(widthPct69, heightPct52);
        path.lineTo(widthPct65, heightPct56);

        final float widthPct61 = this.widthPct61, widthPct59 = this.widthPct59;
        path.lineTo(widthPct61, heightPct52);
        canvas.drawPath(path, strokePaint);
        canvas.drawLine(widthPct61, heightPct52, widthPct59, heightPct52, strokePaint);

        path.reset();
        path.moveTo(widthPct59, heightPct52);
        path.lineTo(widthPct55, heightPct56);
        final float widthPct51 = this.widthPct51;
        path.lineTo(widthPct51, heightPct52);
        canvas.drawPath(path, strokePaint);

        final float widthPct47 = this.widthPct47;
        canvas.drawLine(widthPct51, heightPct52, widthPct47, heightPct52, strokePaint);

        path.reset();
        path.moveTo(widthPct47, heightPct52);
        final float widthPct44 = this.widthPct44;
        path.lineTo(widthPct44, heightPct56);
        canvas.drawPath(path, strokePaint);

        canvas.drawLine(widthPct44, heightPct56, widthPct34 + strokeUnitSmall, heightPct56, strokePaint);

        // 高光
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colorPair[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // Width / 175 is a little thinner than the outline (width / 100); it is 4 px at width 700.
        strokePaint.setStrokeWidth(width / 175f);
        strokePaint.setMaskFilter(blurFilter);

        final float widthPct91 = this.widthPct91;
        canvas.drawLine(widthPct91, heightPct50, width, heightPct50, strokePaint);
        final float widthPct87 = this.widthPct87;
        // The far end, at 60 % of the height, has no field of its own and is computed inline.
        canvas.drawLine(widthPct87, heightPct52, width, 60 * height / 100f, strokePaint);

        // These lines and paths all end at the bottom centre (`halfWidth`, `height`), forming a
        // fan below the chip.
        path.reset();
        path.moveTo(widthPct81, heightPct55);
        final float widthPct89 = this.widthPct89;
        path.lineTo(widthPct89, heightPct65);
        path.lineTo(halfWidth, height);
        canvas.drawPath(path, strokePaint);
        final float widthPct75 = this.widthPct75;
        canvas.drawLine(widthPct75, heightPct55, halfWidth, height, strokePaint);
        final float widthPct65 = this.widthPct65;
        canvas.drawLine(widthPct65, heightPct55, halfWidth, height, strokePaint);
        final float widthPct49 = this.widthPct49;
        canvas.drawLine(widthPct49, heightPct52, halfWidth, height, strokePaint);
        canvas.drawLine(widthPct34, heightPct62, halfWidth, height, strokePaint);
        final float widthPct24 = this.widthPct24;
        canvas.drawLine(widthPct24, heightPct64, halfWidth, height, strokePaint);

        path.reset();
        path.moveTo(widthPct15, heightPct62);
        final float widthPct7 = this.widthPct7;
        path.lineTo(widthPct7, heightPct65);
        path.lineTo(halfWidth, height);
        canvas.drawPath(path, strokePaint);
        canvas.drawLine(widthPct14, heightPct57, 0f, heightPct64, strokePaint);
        // 左侧
        final float widthPct8 = this.widthPct8;
        canvas.drawLine(widthPct8, heightPct54, 0f, 59 * height / 100f, strokePaint);

        canvas.drawLine(widthPct8, heightPct46, 0f, 41 * height / 100f, strokePaint);

        canvas.drawLine(widthPct6, heightPct50, 0f, heightPct50, strokePaint);

        // The mirror fan above the chip: these lines converge on the top centre (`halfWidth`, 0).
        path.reset();
        path.moveTo(widthPct15, heightPct37);
        final float heightPct34 = this.heightPct34;
        path.lineTo(widthPct7, heightPct34);
        path.lineTo(halfWidth, 0f);
        canvas.drawPath(path, strokePaint);
        final float heightPct42 = this.heightPct42;
        canvas.drawLine(widthPct14, heightPct42, 0f, heightPct37, strokePaint);
        final float heightPct45 = this.heightPct45;
        canvas.drawLine(widthPct75, heightPct43, halfWidth, 0f, strokePaint);
        final float heightPct49 = this.heightPct49;
        canvas.drawLine(widthPct65, heightPct43, halfWidth, 0f, strokePaint);
        canvas.drawLine(widthPct49, heightPct43, halfWidth, 0f, strokePaint);
        final float heightPct37 = this.heightPct37;
        canvas.drawLine(widthPct34, heightPct37, halfWidth, 0f, strokePaint);
        canvas.drawLine(widthPct24, heightPct35, halfWidth, 0f, strokePaint);

        canvas.drawLine(widthPct87, heightPct47, width, 39 * height / 100f, strokePaint);

        path.reset();
        path.moveTo(widthPct80, heightPct43);
        final float heightPct48 = this.heightPct48, heightPct51 = this.heightPct51, heightPct44 = this.heightPct44;
        final float heightPct46 = this.heightPct46;
        final float widthPct70 = this.widthPct70;
        path.lineTo(widthPct89, heightPct34);
        path.lineTo(halfWidth, 0f);
        canvas.drawPath(path, strokePaint);

        // 涟漪
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colorPair[1]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(width / 175f);
        strokePaint.setStyle(Paint.Style.FILL);

        // Radius is 2 % of the width (14 px at width 700). Each dot sits on the start point of one
        // of the highlight lines or paths drawn above.
        final float widthPct2 = this.widthPct2;
        canvas.drawCircle(widthPct80, heightPct43, widthPct2, strokePaint);
        canvas.drawCircle(widthPct75, heightPct43, widthPct2, strokePaint);
        canvas.drawCircle(widthPct65, heightPct43, widthPct2, strokePaint);
        canvas.drawCircle(widthPct49, heightPct43, widthPct2, strokePaint);
        canvas.drawCircle(widthPct34, heightPct37, widthPct2, strokePaint);
        canvas.drawCircle(widthPct24, heightPct35, widthPct2, strokePaint);
        canvas.drawCircle(widthPct87, heightPct47, widthPct2, strokePaint);
        canvas.drawCircle(widthPct14, heightPct42, widthPct2, strokePaint);
        canvas.drawCircle(widthPct6, heightPct50, widthPct2, strokePaint);
        canvas.drawCircle(widthPct8, heightPct46, widthPct2, strokePaint);
        canvas.drawCircle(widthPct8, heightPct54, widthPct2, strokePaint);
        canvas.drawCircle(widthPct14, heightPct57, widthPct2, strokePaint);
        canvas.drawCircle(widthPct15, heightPct62, widthPct2, strokePaint);
        canvas.drawCircle(widthPct24, heightPct64, widthPct2, strokePaint);
        canvas.drawCircle(widthPct65, heightPct55, widthPct2, strokePaint);
        canvas.drawCircle(widthPct75, heightPct55, widthPct2, strokePaint);
        canvas.drawCircle(widthPct34, heightPct62, widthPct2, strokePaint);
        canvas.drawCircle(widthPct81, heightPct55, widthPct2, strokePaint);
        canvas.drawCircle(widthPct87, heightPct52, widthPct2, strokePaint);
        canvas.drawCircle(widthPct91, heightPct50, widthPct2, strokePaint);
        canvas.drawCircle(widthPct49, heightPct52, widthPct2, strokePaint);
        canvas.drawCircle(widthPct15, heightPct37, widthPct2, strokePaint);

        // Thin traces inside the chip, with a stroke width of width / 200 (3.5 px at width 700).
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeUnitSmall);

        // 1
        path.reset();

        final float widthPct86 = this.widthPct86;
        path.moveTo(widthPct86, heightPct50);
        path.lineTo(widthPct80, heightPct47);

        path.lineTo(widthPct70, heightPct47);
        canvas.drawPath(path, strokePaint);
        // 2
        final float widthPct77 = this.widthPct77;
        canvas.drawLine(widthPct77, heightPct45, widthPct67, heightPct45, strokePaint);

        // 3
        final float widthPct83 = this.widthPct83;
        canvas.drawLine(widthPct83, heightPct50, widthPct75, heightPct53, strokePaint);

        // 4
        final float widthPct72 = this.widthPct72;
        canvas.drawLine(widthPct80, heightPct49, widthPct72, heightPct52, strokePaint);

        // 5
        final float widthPct69 = this.widthPct69;
        canvas.drawLine(widthPct77, heightPct48, widthPct69, heightPct51, strokePaint);

        // 6
        path.reset();
        // As before, the helper receives the path before the outer `lineTo`. Its return value is
        // the x of the point at 46 % height.
        path.lineTo(ViewUtils.moveToScaledRatio(path, widthPct70, heightPct46, width, 60f, 100f), heightPct46);
        final float widthPct55 = this.widthPct55;
        path.lineTo(widthPct55, heightPct44);
        final float widthPct45 = this.widthPct45;
        path.lineTo(widthPct45, heightPct44);
        canvas.drawPath(path, strokePaint);

        // 7
        path.reset();
        path.moveTo(widthPct65, heightPct48);
        // `lineToScaledRatio` gets the path after the move to (65 %, 48 %). Its return value is
        // the x used for the segment ending at 50 % height.
        path.lineTo(ViewUtils.lineToScaledRatio(path, widthPct55, heightPct48, width, 50f, 100f), heightPct50);
        final float widthPct40 = this.widthPct40;
        path.lineTo(widthPct40, heightPct50);
        canvas.drawPath(path, strokePaint);

        // 8
        path.reset();
        final float widthPct54 = this.widthPct54;
        // Again the helper runs on the freshly reset path first. The returned x ends a segment at
        // 52 % height, and the trace then continues to 66 %.
        path.lineTo(ViewUtils.moveToScaledRatio(path, widthPct54, heightPct50, width, 62f, 100f), heightPct52);
        final float widthPct66 = this.widthPct66;
        path.lineTo(widthPct66, heightPct52);
        canvas.drawPath(path, strokePaint);

        // 9
        path.reset();
        final float widthPct48 = this.widthPct48, widthPct33 = this.widthPct33;
        path.moveTo(widthPct48, heightPct46);
        path.lineTo(widthPct35, heightPct46);
        path.lineTo(widthPct33, heightPct44);
        canvas.drawPath(path, strokePaint);

        // 10
        path.reset();
        path.moveTo(widthPct48, heightPct47);
        path.lineTo(widthPct35, heightPct47);
        path.lineTo(widthPct33, heightPct49);
        canvas.drawPath(path, strokePaint);
        // 11
        path.reset();
        path.moveTo(widthPct45, heightPct52);
        path.lineTo(widthPct35, heightPct52);
        path.lineTo(widthPct33, heightPct50);
        canvas.drawPath(path, strokePaint);

        // 12
        path.reset();
        final float heightPct53 = this.heightPct53;
        path.moveTo(widthPct45, heightPct53);
        path.lineTo(widthPct35, heightPct53);
        path.lineTo(widthPct33, heightPct55);
        canvas.drawPath(path, strokePaint);

        // 13
        path.reset();
        final float widthPct52 = this.widthPct52;
        path.moveTo(widthPct52, heightPct46);
        path.lineTo(widthPct48, heightPct48);
        final float widthPct40p = this.widthPct40;
        path.lineTo(widthPct40p, heightPct48);
        canvas.drawPath(path, strokePaint);
        /* 最后面 */
        strokePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(widthPct86, heightPct50, thinStroke, strokePaint);
        canvas.drawCircle(widthPct70, heightPct47, thinStroke, strokePaint);
        canvas.drawCircle(widthPct77, heightPct45, thinStroke, strokePaint);
        final float widthPct67 = this.widthPct67;
        canvas.drawCircle(widthPct67, heightPct45, thinStroke, strokePaint);
        canvas.drawCircle(widthPct83, heightPct50, thinStroke, strokePaint);
        canvas.drawCircle(widthPct75, heightPct53, thinStroke, strokePaint);
        canvas.drawCircle(widthPct80, heightPct49, thinStroke, strokePaint);
        canvas.drawCircle(widthPct72, heightPct52, thinStroke, strokePaint);
        canvas.drawCircle(widthPct77, heightPct48, thinStroke, strokePaint);
        canvas.drawCircle(widthPct69, heightPct51, thinStroke, strokePaint);
        canvas.drawCircle(widthPct70, heightPct46, thinStroke, strokePaint);
        canvas.drawCircle(widthPct45, heightPct44, thinStroke, strokePaint);
        // Fresh locals re-read from the height fields, holding the same values as the earlier
        // locals.
        final float heightPct50P = this.heightPct50;
        canvas.drawCircle(widthPct65, heightPct48, thinStroke, strokePaint);
        canvas.drawCircle(widthPct40p, heightPct50P, thinStroke, strokePaint);
        canvas.drawCircle(widthPct54, heightPct50P, thinStroke, strokePaint);
        canvas.drawCircle(widthPct66, heightPct52, thinStroke, strokePaint);
        final float heightPct46p = this.heightPct46;
        canvas.drawCircle(widthPct48, heightPct46p, thinStroke, strokePaint);
        canvas.drawCircle(widthPct33, heightPct44, thinStroke, strokePaint);
        canvas.drawCircle(widthPct48, heightPct47, thinStroke, strokePaint);
        canvas.drawCircle(widthPct33, heightPct49, thinStroke, strokePaint);
        canvas.drawCircle(widthPct45, heightPct52, thinStroke, strokePaint);
        canvas.drawCircle(widthPct33, heightPct50, thinStroke, strokePaint);
        canvas.drawCircle(widthPct45, heightPct53, thinStroke, strokePaint);
        canvas.drawCircle(widthPct33, heightPct55, thinStroke, strokePaint);
        canvas.drawCircle(widthPct52, heightPct46, thinStroke, strokePaint);
        final float heightPct48P = this.heightPct48;
        canvas.drawCircle(widthPct40p, heightPct48P, thinStroke, strokePaint);
    }
}
