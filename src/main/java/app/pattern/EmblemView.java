/*
 * Draws a mirror-symmetric emblem of rings, traced paths and dots on a black background, centred
 * in the view and scaled from its width. The constructor picks a two-entry colour pair and
 * precomputes the scale unit and centre point. The pair comes either by index from the built-in
 * palette or from colorKey, and setBrightness later rebuilds it from colorKey and invalidates the
 * view. onDraw reads only colors[0] and colors[1]. It reuses the single paint and path fields, so
 * colour, style and stroke width set by one drawing step carry into the next until changed.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;


/**
 * onColorChanged does nothing here, so the drawing reflects whatever pair is in colors when onDraw
 * runs.
 */
public final class EmblemView extends ColorPickerBase {
    /**
     * Hex colour suffix that the constructor and setBrightness append after a "#" and a prefix;
     * when it is null the constructor takes the palette path instead.
     */
    public final String colorKey;
    public final Paint paint;
    public final Path path;
    public final int centerX;
    public final int centerY;
    /**
     * Written by onDraw, first as unit / 2 for the large dots and then as unit / 3 for the small
     * ones, so after a draw it holds unit / 3. With unit 10 that is 5 then 3 by integer division;
     * with unit 1 both are 0 and no dots show.
     */
    public int dotRadius;
    /**
     * Must hold at least two entries because onDraw indexes 0 and 1. Entry 1 colours the outer
     * ring and the quarter-unit traces; entry 0 colours the inner rings, the third-unit traces and
     * the large dots.
     */
    public String[] colors;
    /**
     * One fortieth of the width by integer division, used for every offset, radius and stroke in
     * onDraw. Width 400 gives 10, and any width under 40 gives 0, collapsing the whole emblem onto
     * the centre.
     */
    public final int unit;

    public EmblemView(Context context, int width, int height, int defaultColor, String colorKey, boolean hasAlpha) {
        super(context);
        this.colorKey = colorKey;
        // The palette is used whenever an index other than -1 is given or there is no colorKey to
        // build from; only defaultColor -1 with a non-null colorKey derives the pair from
        // colorKey.
        if(defaultColor != -1 || colorKey == null) {
            List<String[]> colorList = this.getPossibleColorList();
            // An index outside the 20-entry palette, including -1 when colorKey is null, falls
            // back to the first pair. For example, defaultColor 25 or -3 both select entry 0,
            // while 5 selects entry 5.
            if(colorList == null || defaultColor < 0 || defaultColor >= colorList.size()) {
                this.colors = colorList.get(0);
            }
            else {
                this.colors = colorList.get(defaultColor);
            }
        }
        else if(hasAlpha) {
            this.colors = new String[]{ViewUtils.concat("#5D", colorKey), ViewUtils.concat("#4D", colorKey)};
        }
        else {
            this.colors = new String[]{ViewUtils.appendValueText(0x14, new StringBuilder("#"), colorKey), ViewUtils.appendValueText(15, new StringBuilder("#"), colorKey)};
        }

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so circles and diagonal segments are drawn smoothed.
        this.paint = new Paint(1);
        this.path = new Path();
        // The scale uses width only, so height moves the emblem but never resizes it. The centre
        // uses integer halves, so width 401 gives centerX 200.
        this.unit = width / 40;
        this.centerX = width / 2;
        this.centerY = height / 2;
    }

    /**
     * Replaces whatever pair was chosen at construction with two colours built from colorKey and
     * the brightness value. invalidate then schedules a redraw so onDraw picks up the new colors.
     */
    @Override
    public final void setBrightness(int brightness) {
        // The helper's text sits between "#" and colorKey in the first colour; the second colour
        // comes from ViewUtils.appendDifferenceText given the brightness and 5.
        String hexValue = LauncherHelper.percentToHexAlpha(brightness);
        this.colors = new String[]{"#" + hexValue + this.colorKey, ViewUtils.appendDifferenceText(brightness, 5, new StringBuilder("#"), this.colorKey)};
        this.invalidate();
    }

    /**
     * Starting brightness for the picker, returned as a constant independent of the current
     * colors.
     */
    @Override
    public int getDefaultBrightness() {
        return 0x14;
    }

    /**
     * Builds a fresh list on every call, so changing the result never affects later calls; the
     * constructor calls it for its index lookup. Each of the 20 pairs shares its last six hex
     * digits and differs only in the two digits after "#", which Color.parseColor reads as alpha.
     * The first string of each pair carries the larger alpha value.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#3301FDD7", "#2601FDD7"});
        colorList.add(new String[]{"#33FFCD02", "#26FFCD02"});
        colorList.add(new String[]{"#330BD318", "#260BD318"});
        colorList.add(new String[]{"#3387CEFA", "#2687CEFA"});
        colorList.add(new String[]{"#33FF0000", "#26FF0000"});
        colorList.add(new String[]{"#33FF2D55", "#26FF2D55"});
        colorList.add(new String[]{"#33C86EDF", "#26C86EDF"});
        colorList.add(new String[]{"#33808000", "#26808000"});
        colorList.add(new String[]{"#33F0A30A", "#26F0A30A"});
        colorList.add(new String[]{"#33A04000", "#26A04000"});
        colorList.add(new String[]{"#33CCCCCC", "#26CCCCCC"});
        colorList.add(new String[]{"#3376608A", "#2676608A"});
        colorList.add(new String[]{"#3387794E", "#2687794E"});
        colorList.add(new String[]{"#33D80073", "#26D80073"});
        colorList.add(new String[]{"#336D8764", "#266D8764"});
        colorList.add(new String[]{"#33825A2C", "#26825A2C"});
        colorList.add(new String[]{"#334d79ff", "#264d79ff"});
        colorList.add(new String[]{"#33ff6600", "#26ff6600"});
        colorList.add(new String[]{"#336A00FF", "#266A00FF"});
        colorList.add(new String[]{"#331BA1E2", "#261BA1E2"});
        return colorList;
    }

    /**
     * Does nothing; a colour change shows only once colors is replaced and the view redraws.
     */
    @Override
    public final void onColorChanged() {
    }

    // Draws a mirrored emblem; names like xL3 / yT3 mean centerX - 3 units / centerY - 3 units,
    // xR and yB are the matching right and bottom positions.
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An opaque black fill covers the whole canvas first, so the translucent colours blend
        // over black rather than over whatever lies behind the view.
        canvas.drawColor(0xFF000000);
        Paint paint = this.paint;
        int unit = this.unit;
        float unitF = unit;
        // The full-unit stroke applies only to the outer ring; later steps lower the width to a
        // half, third and quarter unit as the figures get finer.
        paint.setStrokeWidth(unitF);
        Paint.Style stroke = Paint.Style.STROKE;
        paint.setStyle(stroke);
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so an
        // unreadable entry in colors makes the draw fail.
        paint.setColor(Color.parseColor(this.colors[1]));
        int u15 = unit * 15;
        int centerX = this.centerX;
        float cx = centerX;
        int centerY = this.centerY;
        float cy = centerY;
        // With unit 10 the outer ring has radius 150 and a 10-pixel stroke, so it covers 145 to
        // 155 pixels from the centre.
        canvas.drawCircle(cx, cy, u15, paint);
        // The inner rings at 13 and 12 units use colors[0] at half the stroke; with unit 10 they
        // are 5 pixels wide and 10 pixels apart.
        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setStrokeWidth(unitF / 2.0f);
        int u13 = unit * 13;
        canvas.drawCircle(cx, cy, u13, paint);
        int u12 = unit * 12;
        canvas.drawCircle(cx, cy, u12, paint);
        paint.setColor(Color.parseColor(this.colors[0]));
        // From here to the large dots, third-unit strokes in colors[0] draw the main traces, first
        // the top half and then the same figures below the centre.
        paint.setStrokeWidth(unitF / 3.0f);
        float u14_5 = unitF * 14.5f;
        float yT14_5 = cy - u14_5;
        canvas.drawLine(cx, centerY - u12, cx, yT14_5, paint);
        int u3 = unit * 3;
        float xL3 = centerX - u3;
        float u17_5 = unitF * 17.5f;
        float yT17_5 = cy - u17_5;
        canvas.drawLine(cx, yT14_5, xL3, yT17_5, paint);
        float xR3 = u3 + centerX;
        canvas.drawLine(cx, yT14_5, xR3, yT17_5, paint);
        Path path = this.path;
        // The shared path must be reset before each new figure. Otherwise drawPath would stroke
        // every earlier segment again, darkening them because the colours are translucent.
        path.reset();
        int u8 = unit * 8;
        float xL8 = centerX - u8;
        path.moveTo(xL8, yT17_5);
        float u21_5 = unitF * 21.5f;
        float yT21_5 = cy - u21_5;
        path.lineTo(xL8, yT21_5);
        float xL12 = centerX - u12;
        int u26 = unit * 26;
        float yT26 = centerY - u26;
        path.lineTo(xL12, yT26);
        int u28 = unit * 28;
        float yT28 = centerY - u28;
        path.lineTo(xL12, yT28);
        canvas.drawPath(path, paint);
        path.reset();
        float xR8 = u8 + centerX;
        path.moveTo(xR8, yT17_5);
        path.lineTo(xR8, yT21_5);
        float xR12 = u12 + centerX;
        path.lineTo(xR12, yT26);
        path.lineTo(xR12, yT28);
        canvas.drawPath(path, paint);
        // A vertical bar runs from 20 to 27 units above the centre. Its end at yT27 is also the
        // apex of the notched figure drawn next, which runs down from 35 units to 29 and then in
        // to the centre line.
        int u20 = unit * 20;
        int u27 = unit * 27;
        float yT20 = centerY - u20;
        float yT27 = centerY - u27;
        canvas.drawLine(cx, yT20, cx, yT27, paint);
        path.reset();
        int u35 = unit * 35;
        float yT35 = centerY - u35;
        path.moveTo(xL3, yT35);
        int u29 = unit * 29;
        float yT29 = centerY - u29;
        path.lineTo(xL3, yT29);
        path.lineTo(cx, yT27);
        path.lineTo(xR3, yT29);
        path.lineTo(xR3, yT35);
        canvas.drawPath(path, paint);
        // The bottom half repeats the preceding traces with every y offset added to the centre
        // instead of subtracted.
        float yB14_5 = u14_5 + cy;
        canvas.drawLine(cx, u12 + centerY, cx, yB14_5, paint);
        float yB17_5 = u17_5 + cy;
        canvas.drawLine(cx, yB14_5, xL3, yB17_5, paint);
        canvas.drawLine(cx, yB14_5, xR3, yB17_5, paint);
        path.reset();
        path.moveTo(xL8, yB17_5);
        float yB21_5 = u21_5 + cy;
        path.lineTo(xL8, yB21_5);
        float yB26 = u26 + centerY;
        path.lineTo(xL12, yB26);
        float yB28 = u28 + centerY;
        path.lineTo(xL12, yB28);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xR8, yB17_5);
        path.lineTo(xR8, yB21_5);
        path.lineTo(xR12, yB26);
        path.lineTo(xR12, yB28);
        canvas.drawPath(path, paint);
        float yB27 = u27 + centerY;
        float yB20 = u20 + centerY;
        canvas.drawLine(cx, yB20, cx, yB27, paint);
        path.reset();
        float yB35 = u35 + centerY;
        path.moveTo(xL3, yB35);
        float yB29 = u29 + centerY;
        path.lineTo(xL3, yB29);
        path.lineTo(cx, yB27);
        path.lineTo(xR3, yB29);
        path.lineTo(xR3, yB35);
        canvas.drawPath(path, paint);
        // Filled dots of radius unit / 2 mark the ends of the traces just drawn; the style stays
        // FILL until set back to STROKE below.
        Paint.Style fill = Paint.Style.FILL;
        paint.setStyle(fill);
        this.dotRadius = unit / 2;
        canvas.drawCircle(xL3, yT17_5, this.dotRadius, paint);
        canvas.drawCircle(xR3, yT17_5, this.dotRadius, paint);
        canvas.drawCircle(xL8, yT17_5, this.dotRadius, paint);
        canvas.drawCircle(xL12, yT28, this.dotRadius, paint);
        canvas.drawCircle(xR8, yT17_5, this.dotRadius, paint);
        canvas.drawCircle(xR12, yT28, this.dotRadius, paint);
        canvas.drawCircle(cx, yT20, this.dotRadius, paint);
        int u18 = unit * 18;
        float yT18 = centerY - u18;
        canvas.drawCircle(cx, yT18, this.dotRadius, paint);
        canvas.drawCircle(xL3, yT35, this.dotRadius, paint);
        canvas.drawCircle(xR3, yT35, this.dotRadius, paint);
        canvas.drawCircle(xL3, yB17_5, this.dotRadius, paint);
        canvas.drawCircle(xR3, yB17_5, this.dotRadius, paint);
        canvas.drawCircle(xL8, yB17_5, this.dotRadius, paint);
        canvas.drawCircle(xL12, yB28, this.dotRadius, paint);
        canvas.drawCircle(xR8, yB17_5, this.dotRadius, paint);
        canvas.drawCircle(xR12, yB28, this.dotRadius, paint);
        canvas.drawCircle(cx, yB20, this.dotRadius, paint);
        float yB18 = u18 + centerY;
        canvas.drawCircle(cx, yB18, this.dotRadius, paint);
        canvas.drawCircle(xL3, yB35, this.dotRadius, paint);
        canvas.drawCircle(xR3, yB35, this.dotRadius, paint);
        // Switches to colors[1], stroke style and a quarter-unit width for the finer outer traces;
        // with unit 10 the stroke is 2.5 pixels.
        paint.setColor(Color.parseColor(this.colors[1]));
        paint.setStyle(stroke);
        float thinStroke = unitF / 4.0f;
        paint.setStrokeWidth(thinStroke);
        path.reset();
        int u4 = unit * 4;
        float xL4 = centerX - u4;
        int u11 = unit * 11;
        float yT11 = centerY - u11;
        path.moveTo(xL4, yT11);
        float yT13 = centerY - u13;
        path.lineTo(xL4, yT13);
        int u10 = unit * 10;
        float xL10 = centerX - u10;
        int u17 = unit * 17;
        float yT17 = centerY - u17;
        path.lineTo(xL10, yT17);
        // The value returned by CanvasPathOps.drawResetAndDivide is used as the six-unit offset,
        // both for the next figure and for its right-hand mirror xR6. The following moveTo begins
        // a new contour on the path.
        int u6 = CanvasPathOps.drawResetAndDivide(canvas, path, paint, unit, 6);
        float xL6 = centerX - u6;
        float yT10 = centerY - u10;
        path.moveTo(xL6, yT10);
        float yT15 = centerY - u15;
        path.lineTo(xL12, yT15);
        float u20_5 = 20.5f * unitF;
        float yT20_5 = cy - u20_5;
        path.lineTo(xL12, yT20_5);
        canvas.drawPath(path, paint);
        path.reset();
        float u9_5 = unitF * 9.5f;
        float xL9_5 = cx - u9_5;
        path.moveTo(xL9_5, yT18);
        int u21 = unit * 21;
        float yT21 = centerY - u21;
        path.lineTo(xL9_5, yT21);
        float xL13 = centerX - u13;
        int u25 = unit * 25;
        float yT25 = centerY - u25;
        path.lineTo(xL13, yT25);
        int u30 = unit * 30;
        float yT30 = centerY - u30;
        path.lineTo(xL13, yT30);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xL13, yT15);
        path.lineTo(xL13, yT20_5);
        float xL15 = centerX - u15;
        int u22 = unit * 22;
        float yT22 = centerY - u22;
        path.lineTo(xL15, yT22);
        int u32 = unit * 32;
        float yT32 = centerY - u32;
        path.lineTo(xL15, yT32);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(this.colors[1]));
        paint.setStyle(stroke);
        paint.setStrokeWidth(thinStroke);
        path.reset();
        float xR4 = u4 + centerX;
        path.moveTo(xR4, yT11);
        path.lineTo(xR4, yT13);
        float xR10 = u10 + centerX;
        path.lineTo(xR10, yT17);
        canvas.drawPath(path, paint);
        path.reset();
        float xR6 = u6 + centerX;
        path.moveTo(xR6, yT10);
        path.lineTo(xR12, yT15);
        path.lineTo(xR12, yT20_5);
        // The result is used as the x position 9.5 units right of the centre, mirroring xL9_5,
        // where the next figure starts.
        float xR9_5 = ViewUtils.drawPathAddSum(canvas, path, paint, u9_5, cx);
        path.moveTo(xR9_5, yT18);
        path.lineTo(xR9_5, yT21);
        float xR13 = u13 + centerX;
        path.lineTo(xR13, yT25);
        path.lineTo(xR13, yT30);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xR13, yT15);
        path.lineTo(xR13, yT20_5);
        float xR15 = u15 + centerX;
        path.lineTo(xR15, yT22);
        path.lineTo(xR15, yT32);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(this.colors[1]));
        paint.setStyle(stroke);
        paint.setStrokeWidth(thinStroke);
        path.reset();
        float yB11 = u11 + centerY;
        path.moveTo(xL4, yB11);
        float yB13 = u13 + centerY;
        path.lineTo(xL4, yB13);
        float yB17 = u17 + centerY;
        path.lineTo(xL10, yB17);
        canvas.drawPath(path, paint);
        path.reset();
        float yB10 = u10 + centerY;
        path.moveTo(xL6, yB10);
        float yB15 = u15 + centerY;
        path.lineTo(xL12, yB15);
        float yB20_5 = u20_5 + cy;
        path.lineTo(xL12, yB20_5);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xL9_5, yB18);
        float yB21 = u21 + centerY;
        path.lineTo(xL9_5, yB21);
        float yB25 = u25 + centerY;
        path.lineTo(xL13, yB25);
        float yB30 = u30 + centerY;
        path.lineTo(xL13, yB30);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xL13, yB15);
        path.lineTo(xL13, yB20_5);
        float yB22 = u22 + centerY;
        path.lineTo(xL15, yB22);
        float yB32 = u32 + centerY;
        path.lineTo(xL15, yB32);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(this.colors[1]));
        paint.setStyle(stroke);
        paint.setStrokeWidth(thinStroke);
        path.reset();
        path.moveTo(xR4, yB11);
        path.lineTo(xR4, yB13);
        path.lineTo(xR10, yB17);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xR6, yB10);
        path.lineTo(xR12, yB15);
        path.lineTo(xR12, yB20_5);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xR9_5, yB18);
        path.lineTo(xR9_5, yB21);
        path.lineTo(xR13, yB25);
        path.lineTo(xR13, yB30);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xR13, yB15);
        path.lineTo(xR13, yB20_5);
        path.lineTo(xR15, yB22);
        path.lineTo(xR15, yB32);
        canvas.drawPath(path, paint);
        // Small markers from here use radius unit / 3: with unit 10 that is 3 by integer division,
        // and below unit 3 it is 0 so they vanish. The style is still STROKE, so these sixteen are
        // drawn as rings around trace ends.
        this.dotRadius = unit / 3;
        canvas.drawCircle(xL10, yT17, this.dotRadius, paint);
        canvas.drawCircle(xL12, yT20_5, this.dotRadius, paint);
        canvas.drawCircle(xL9_5, yT18, this.dotRadius, paint);
        canvas.drawCircle(xL13, yT30, this.dotRadius, paint);
        canvas.drawCircle(xR10, yT17, this.dotRadius, paint);
        canvas.drawCircle(xR12, yT20_5, this.dotRadius, paint);
        canvas.drawCircle(xR9_5, yT18, this.dotRadius, paint);
        canvas.drawCircle(xR13, yT30, this.dotRadius, paint);
        canvas.drawCircle(xL10, yB17, this.dotRadius, paint);
        canvas.drawCircle(xL12, yB20_5, this.dotRadius, paint);
        canvas.drawCircle(xL9_5, yB18, this.dotRadius, paint);
        canvas.drawCircle(xL13, yB30, this.dotRadius, paint);
        canvas.drawCircle(xR10, yB17, this.dotRadius, paint);
        canvas.drawCircle(xR12, yB20_5, this.dotRadius, paint);
        canvas.drawCircle(xR9_5, yB18, this.dotRadius, paint);
        canvas.drawCircle(xR13, yB30, this.dotRadius, paint);
        // Eight filled small dots mark the ends of the traces at 15 and 32 units, four above the
        // centre and four below.
        paint.setStyle(fill);
        canvas.drawCircle(xL13, yT15, this.dotRadius, paint);
        canvas.drawCircle(xL15, yT32, this.dotRadius, paint);
        canvas.drawCircle(xR13, yT15, this.dotRadius, paint);
        canvas.drawCircle(xR15, yT32, this.dotRadius, paint);
        canvas.drawCircle(xL13, yB15, this.dotRadius, paint);
        canvas.drawCircle(xL15, yB32, this.dotRadius, paint);
        canvas.drawCircle(xR13, yB15, this.dotRadius, paint);
        canvas.drawCircle(xR15, yB32, this.dotRadius, paint);
        // Back to stroke style for the figures along the vertical axis, still in colors[1] at a
        // quarter unit.
        paint.setStyle(stroke);
        path.reset();
        // A narrow gabled shape runs from 34 to 31 units up and peaks on the centre line at 29.5
        // units. A crossbar at the peak height reaches 2 units to each side.
        float u1_5 = 1.5f * unitF;
        float xL1_5 = cx - u1_5;
        int u34 = unit * 34;
        float yT34 = centerY - u34;
        path.moveTo(xL1_5, yT34);
        int u31 = unit * 31;
        float yT31 = centerY - u31;
        path.lineTo(xL1_5, yT31);
        float u29_5 = unitF * 29.5f;
        float yT29_5 = cy - u29_5;
        path.lineTo(cx, yT29_5);
        float xR1_5 = u1_5 + cx;
        path.lineTo(xR1_5, yT31);
        path.lineTo(xR1_5, yT34);
        canvas.drawPath(path, paint);
        int u2 = unit * 2;
        float xL2 = centerX - u2;
        float xR2 = u2 + centerX;
        canvas.drawLine(xL2, yT29_5, xR2, yT29_5, paint);
        path.reset();
        path.moveTo(xL4, yT26);
        path.lineTo(xL4, yT22);
        int u19 = unit * 19;
        float yT19 = centerY - u19;
        path.lineTo(xL2, yT19);
        path.lineTo(xR2, yT19);
        path.lineTo(xR4, yT22);
        path.lineTo(xR4, yT26);
        canvas.drawPath(path, paint);
        path.reset();
        float u22_5 = 22.5f * unitF;
        float yT22_5 = cy - u22_5;
        path.moveTo(xR3, yT22_5);
        float u26_5 = unitF * 26.5f;
        float yT26_5 = cy - u26_5;
        path.lineTo(xR3, yT26_5);
        path.lineTo(xR6, yT29);
        int u9 = unit * 9;
        float xR9 = u9 + centerX;
        path.lineTo(xR9, yT29);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xL3, yT22_5);
        // The result is used as the x position 9 units left of the centre, the end point of this
        // figure and the mirror of xR9.
        float xL9 = ViewUtils.lineToTwiceDiff(path, xL3, yT26_5, xL6, yT29, centerX, u9);
        path.lineTo(xL9, yT29);
        canvas.drawPath(path, paint);
        path.reset();
        float u7_5 = 7.5f * unitF;
        float xL7_5 = cx - u7_5;
        path.moveTo(xL7_5, yT30);
        float u31_5 = 31.5f * unitF;
        float yT31_5 = cy - u31_5;
        path.lineTo(xL7_5, yT31_5);
        float u32_5 = 32.5f * unitF;
        float yT32_5 = cy - u32_5;
        path.lineTo(xL6, yT32_5);
        int u36 = unit * 36;
        float yT36 = centerY - u36;
        path.lineTo(xL6, yT36);
        // The result is used as xR7_5, 7.5 units right of the centre, where the right-hand
        // counterpart of the figure just built begins.
        float xR7_5 = ViewUtils.drawPathAddSum(canvas, path, paint, u7_5, cx);
        path.moveTo(xR7_5, yT30);
        path.lineTo(xR7_5, yT31_5);
        path.lineTo(xR6, yT32_5);
        path.lineTo(xR6, yT36);
        canvas.drawPath(path, paint);
        paint.setStyle(stroke);
        path.reset();
        float yB34 = u34 + centerY;
        path.moveTo(xL1_5, yB34);
        float yB31 = u31 + centerY;
        path.lineTo(xL1_5, yB31);
        float yB29_5 = u29_5 + cy;
        path.lineTo(cx, yB29_5);
        path.lineTo(xR1_5, yB31);
        path.lineTo(xR1_5, yB34);
        canvas.drawPath(path, paint);
        canvas.drawLine(xL2, yB29_5, xR2, yB29_5, paint);
        path.reset();
        path.moveTo(xL4, yB26);
        path.lineTo(xL4, yB22);
        float yB19 = u19 + centerY;
        path.lineTo(xL2, yB19);
        path.lineTo(xR2, yB19);
        path.lineTo(xR4, yB22);
        path.lineTo(xR4, yB26);
        // The result is used as yB22_5, 22.5 units below the centre, the start of the lower mirror
        // of the figure that began at yT22_5.
        float yB22_5 = ViewUtils.drawPathAddSum(canvas, path, paint, u22_5, cy);
        path.moveTo(xR3, yB22_5);
        float yB26_5 = u26_5 + cy;
        path.lineTo(xR3, yB26_5);
        path.lineTo(xR6, yB29);
        path.lineTo(xR9, yB29);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xL3, yB22_5);
        path.lineTo(xL3, yB26_5);
        path.lineTo(xL6, yB29);
        path.lineTo(xL9, yB29);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xL7_5, yB30);
        float yB31_5 = u31_5 + cy;
        path.lineTo(xL7_5, yB31_5);
        float yB32_5 = u32_5 + cy;
        path.lineTo(xL6, yB32_5);
        float yB36 = u36 + centerY;
        path.lineTo(xL6, yB36);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(xR7_5, yB30);
        path.lineTo(xR7_5, yB31_5);
        path.lineTo(xR6, yB32_5);
        path.lineTo(xR6, yB36);
        canvas.drawPath(path, paint);
        // Final filled markers sit at the ends of the central figures: 15 above the centre, then
        // their 15 mirrors below, all with radius unit / 3.
        paint.setStyle(fill);
        canvas.drawCircle(xL1_5, yT34, this.dotRadius, paint);
        canvas.drawCircle(xR1_5, yT34, this.dotRadius, paint);
        canvas.drawCircle(xL2, yT29_5, this.dotRadius, paint);
        canvas.drawCircle(xR2, yT29_5, this.dotRadius, paint);
        canvas.drawCircle(xL4, yT26, this.dotRadius, paint);
        canvas.drawCircle(cx, yT19, this.dotRadius, paint);
        canvas.drawCircle(xR4, yT26, this.dotRadius, paint);
        canvas.drawCircle(xR3, yT22_5, this.dotRadius, paint);
        canvas.drawCircle(xR9, yT29, this.dotRadius, paint);
        canvas.drawCircle(xL3, yT22_5, this.dotRadius, paint);
        canvas.drawCircle(xL9, yT29, this.dotRadius, paint);
        canvas.drawCircle(xL7_5, yT30, this.dotRadius, paint);
        canvas.drawCircle(xL6, yT36, this.dotRadius, paint);
        canvas.drawCircle(xR7_5, yT30, this.dotRadius, paint);
        canvas.drawCircle(xR6, yT36, this.dotRadius, paint);
        canvas.drawCircle(xL1_5, yB34, this.dotRadius, paint);
        canvas.drawCircle(xR1_5, yB34, this.dotRadius, paint);
        canvas.drawCircle(xL2, yB29_5, this.dotRadius, paint);
        canvas.drawCircle(xR2, yB29_5, this.dotRadius, paint);
        canvas.drawCircle(xL4, yB26, this.dotRadius, paint);
        canvas.drawCircle(cx, yB19, this.dotRadius, paint);
        canvas.drawCircle(xR4, yB26, this.dotRadius, paint);
        canvas.drawCircle(xR3, yB22_5, this.dotRadius, paint);
        canvas.drawCircle(xR9, yB29, this.dotRadius, paint);
        canvas.drawCircle(xL3, yB22_5, this.dotRadius, paint);
        canvas.drawCircle(xL9, yB29, this.dotRadius, paint);
        canvas.drawCircle(xL7_5, yB30, this.dotRadius, paint);
        canvas.drawCircle(xL6, yB36, this.dotRadius, paint);
        canvas.drawCircle(xR7_5, yB30, this.dotRadius, paint);
        canvas.drawCircle(xR6, yB36, this.dotRadius, paint);
    }
}
