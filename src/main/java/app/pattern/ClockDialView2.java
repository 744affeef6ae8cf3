/*
 * Draws a dial-style pattern: a black base, concentric rings, thick and dashed arcs, two filled
 * band wedges, 36 spokes with end dots, and sixteen columns of random numbers regenerated on every
 * draw. The constructor picks the color strings and derives every size from width through unit
 * (width / 35). setBrightness replaces colors and invalidates, and onDraw reapplies colors[0] to
 * its paints each time. onDraw reuses one strokePaint, arcBounds and arcPath for every shape, so
 * its step order matters. Dash effects and stroke settings carry over from one shape to the next
 * until strokePaint.reset() clears them, and later black strokes erase parts of earlier ones.
 */
package app.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.config.LauncherHelper;
import app.util.ViewUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Draws a dial of rings, arcs and ticks over columns of random two-digit numbers.
 */
public final class ClockDialView2 extends ColorPickerBase {

    /**
     * Mutable scratch state: onDraw overwrites innerSize repeatedly as the working radius of each
     * ring, and assigns dialRadius, tickRadius, tickX and tickY during the spoke step.
     */
    public int halfUnit, innerSize, dialRadius, tickRadius, tickX, tickY;
    public double angleRad;
    /**
     * Sizes fixed in the constructor from width with integer division; width 1050 gives unit 30,
     * tripleUnit 90, quarterWidth 262, fifthWidth 210, seventhWidth 150 and fifteenthWidth 70.
     */
    public final int width, height, tripleUnit, quarterUnit, halfWidth, thirdWidth, quarterWidth, fifthWidth, seventhWidth, fifteenthWidth;
    public final int centerY, centerX, unit, ringRadius, thinStroke, halfRadius, bigTextSize;

    public final String  colorSuffix;
    /**
     * Strings for Color.parseColor; setBrightness replaces the whole array, and this class reads
     * only colors[0].
     */
    public String[] colors;
    public final Paint bigTextPaint, smallTextPaint, backgroundPaint, strokePaint;
    public final Random random;

    /**
     * Reset and refilled for each shape in onDraw, so one instance of each serves every ring and
     * wedge.
     */
    public final Path arcPath;
    public final RectF arcBounds;
    public final DashPathEffect dashEffect;

    public ClockDialView2(Context context, int width, int height, int colorResId, String colorSuffix, boolean isPastColor) {
        super(context);
        System.currentTimeMillis();
        this.colorSuffix = colorSuffix;
        // A colorResId of -1 with a suffix builds one color from that suffix; any other id indexes
        // the palette, falling back to entry 0 when out of range, e.g. 25 against the 20 entries
        // below.
        if (colorResId == -1 && colorSuffix != null) {
            if (isPastColor) {
                colors = new String[]{ViewUtils.concat("#4D", colorSuffix),};
            } else {
                // Passes 10, the same level getDefaultBrightness returns.
                colors = new String[]{ViewUtils.appendValueText(10, new StringBuilder("#"), colorSuffix)};
            }
        } else {
            List<String[]> possibleColors = getPossibleColorList();
            if (possibleColors != null && colorResId >= 0 && colorResId < possibleColors.size()) {
                colors = possibleColors.get(colorResId);
            } else {
                colors = possibleColors.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // Every size scales with width through unit; width must be at least 35 so unit and
        // bigTextSize are positive, since the number columns in onDraw advance by bigTextSize and
        // would not advance at zero.
        unit = width / 35;
        bigTextSize = unit * 2;
        tripleUnit = unit * 3;
        halfUnit = unit / 2;
        quarterUnit = unit / 4;
        halfWidth = width / 2;
        thirdWidth = width / 3;
        quarterWidth = width / 4;
        fifthWidth = width / 5;
        seventhWidth = width / 7;
        fifteenthWidth = width / 15;
        int halfHeight = height / 2;
        int thirdHeight = height / 3;
        int quarterHeight = height / 4;
        int fifthHeight = height / 5;
        int sixthHeight = height / 6;
        int seventhHeight = height / 7;
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bigTextPaint = ViewUtils.styleAndNewPaint(backgroundPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        bigTextPaint.setStyle(Paint.Style.FILL);
        bigTextPaint.setColor(Color.parseColor(colors[0]));
        bigTextPaint.setTextSize(bigTextSize);

        smallTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        smallTextPaint.setStyle(Paint.Style.FILL);
        smallTextPaint.setColor(Color.parseColor(colors[0]));
        smallTextPaint.setTextSize(unit);

        random = new Random();

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPath = new Path();
        arcBounds = new RectF();
        centerX = halfWidth;
        centerY = halfHeight;
        halfRadius = dialRadius / 2;

        float[] intervals = new float[]{10, 10};
        new DashPathEffect(intervals, 0);
        halfUnit = unit / 2;
        // Leaves half a unit of margin: width 1050 gives (1050 - 30) / 2 = 510 around centerX 525,
        // so the ring's centre line sits 15 px in from each edge.
        ringRadius = (int) ((width - unit) / 2f);
        thinStroke = unit / 3;
        // Dashes 5 on and 10 off, starting 2 into the pattern; used by the dashed connector ring
        // and the dashed outer ring.
        dashEffect = new DashPathEffect(new float[]{5, 10}, 2);
    }

    @Override
    public final void setBrightness(int brightness) {
        // colors becomes one string, '#' plus the alpha hex from percentToHexAlpha plus
        // colorSuffix; invalidate makes onDraw reparse it. A null colorSuffix gives a string
        // parseColor rejects on the next draw.
        String defaultSaturation = LauncherHelper.percentToHexAlpha(brightness);

        colors = new String[]{
                "#" + defaultSaturation + colorSuffix,
        };

        this.invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public int getDefaultBrightness() {
        // Matches the level 10 the constructor uses for a non-past suffix color.
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry pairs two alpha levels, 0x33 then 0x26, of one RGB color; a new list is built
        // per call.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#3301FDD7", "#2601FDD7",});
        colorList.add(new String[]{"#33FFCD02", "#26FFCD02",});
        colorList.add(new String[]{"#330BD318", "#260BD318",});
        colorList.add(new String[]{"#3387CEFA", "#2687CEFA",});
        colorList.add(new String[]{"#33FF0000", "#26FF0000",});
        colorList.add(new String[]{"#33FF2D55", "#26FF2D55",});
        colorList.add(new String[]{"#33C86EDF", "#26C86EDF",});
        colorList.add(new String[]{"#33808000", "#26808000",});
        colorList.add(new String[]{"#33F0A30A", "#26F0A30A",});
        colorList.add(new String[]{"#33A04000", "#26A04000",});
        colorList.add(new String[]{"#33CCCCCC", "#26CCCCCC",});
        colorList.add(new String[]{"#3376608A", "#2676608A",});
        colorList.add(new String[]{"#3387794E", "#2687794E",});
        colorList.add(new String[]{"#33D80073", "#26D80073",});
        colorList.add(new String[]{"#336D8764", "#266D8764",});
        colorList.add(new String[]{"#33825A2C", "#26825A2C",});
        colorList.add(new String[]{"#334d79ff", "#264d79ff",});
        colorList.add(new String[]{"#33ff6600", "#26ff6600",});
        colorList.add(new String[]{"#336A00FF", "#266A00FF",});
        colorList.add(new String[]{"#331BA1E2", "#261BA1E2",});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the previous frame first, because every shape below is drawn on top and the black
        // strokes later act as erasers.
        canvas.drawColor(Color.BLACK);
        canvas.drawPaint(backgroundPaint);
        // Reapplied on every draw because setBrightness may have replaced colors since the last
        // frame.
        bigTextPaint.setStyle(Paint.Style.FILL);
        bigTextPaint.setColor(Color.parseColor(colors[0]));
        bigTextPaint.setTextSize(bigTextSize);

        smallTextPaint.setStyle(Paint.Style.FILL);
        smallTextPaint.setColor(Color.parseColor(colors[0]));
        smallTextPaint.setTextSize(unit);

        Paint strokePaint = this.strokePaint;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 8f);
        strokePaint.setColor(Color.parseColor(colors[0]));
        // Added to each arc's start angle; at 0 every arc starts at its listed angle.
        int disturb = 0;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(halfUnit);
        strokePaint.setColor(Color.parseColor(colors[0]));
        //bigger circle surrounding arcs
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(halfUnit);
        RectF arcRect = arcBounds;
        // Outer ring at radius ringRadius, then a second full ring bigTextSize further in; in the
        // example, radii 510 and 450 at stroke width 15.
        arcRect.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, centerY + ringRadius);

        canvas.drawArc(arcRect, 0, 360, false, strokePaint);
        arcRect.set(centerX - ringRadius + bigTextSize,
                centerY - ringRadius + bigTextSize,
                centerX + ringRadius - bigTextSize,
                centerY + ringRadius - bigTextSize);
        canvas.drawArc(arcRect, 0, 360, false, strokePaint);
        //arc
        strokePaint.setStrokeWidth(unit);
        arcRect.set(centerX - ringRadius + bigTextSize,
                centerY - ringRadius + bigTextSize,
                centerX + ringRadius - bigTextSize,
                centerY + ringRadius - bigTextSize);
        // Five thick segments on the 450 radius: 135 to 195, 210 to 270, 285 to 305, 320 to 380
        // (wrapping to 20) and 50 to 110 degrees, with gaps between them.
        canvas.drawArc(arcRect, 135 + disturb, 60, false, strokePaint);
        canvas.drawArc(arcRect, 210 + disturb, 60, false, strokePaint);
        canvas.drawArc(arcRect, 285 + disturb, 20, false, strokePaint);
        canvas.drawArc(arcRect, 320 + disturb, 60, false, strokePaint);
        canvas.drawArc(arcRect, 50 + disturb, 60, false, strokePaint);
        //inner ring protection
        strokePaint.setStrokeWidth(bigTextSize);
        strokePaint.setColor(Color.BLACK);
        arcRect.set(centerX - ringRadius + unit, centerY - ringRadius + unit, centerX + ringRadius - unit, centerY + ringRadius - unit);
        canvas.drawArc(arcRect, 0, 360, false, strokePaint);
        //protection arc
        canvas.drawArc(arcRect, 110 + disturb, 180, false, strokePaint);
        //inner ring
        strokePaint.setColor(Color.parseColor(colors[0]));
        // innerSize is 465 for width 1050, and the halfUnit inset puts this ring at radius 450. It
        // is drawn as two 160 degree arcs, 330 to 130 and 150 to 310, leaving 20 degree gaps.
        innerSize = centerX - unit * 2;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit);
        arcRect.set(centerX - innerSize + halfUnit,
                centerY - innerSize + halfUnit,
                centerX + innerSize - halfUnit,
                centerY + innerSize - halfUnit);
        //top arc
        canvas.drawArc(arcRect, 330 + disturb, 160, false, strokePaint);
        //bottom arc
        canvas.drawArc(arcRect, 150 + disturb, 160, false, strokePaint);
        //connector 1
        innerSize = centerX - tripleUnit + unit / 3 - halfUnit;
        // Radius 430 - 15 = 415 in the example, drawn as a thin dashed full circle.
        arcRect.set(centerX - innerSize + halfUnit,
                centerY - innerSize + halfUnit,
                centerX + innerSize - halfUnit,
                centerY + innerSize - halfUnit);
        strokePaint.setStrokeWidth(unit / 3);
        // dashEffect stays on strokePaint until the reset() below, which is why that reset comes
        // before the next solid arcs.
        strokePaint.setPathEffect(dashEffect);
        canvas.drawArc(arcRect, 0, 360, false, strokePaint);
        //connector 2
        innerSize = centerX - unit * 2;
        // Radius innerSize / 2 + innerSize / 5, so 232.5 + 93 = 325.5 for innerSize 465.
        arcRect.set(centerX - innerSize / 2f - innerSize / 5f,
                centerY - innerSize / 2f - innerSize / 5f,
                centerX + innerSize / 2f + innerSize / 5f,
                centerY + innerSize / 2f + innerSize / 5f
        );
        // reset() clears the dash effect and every other setting, so anti-alias, color, style and
        // width are all set again.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(bigTextSize);
        //connector 2 arc 1
        canvas.drawArc(arcRect, 310 + disturb, 200, false, strokePaint);
        //connector 2 arc 2
        canvas.drawArc(arcRect, 180 + disturb, 100, false, strokePaint);
        //connector shape 1
        Path arcPath = this.arcPath;
        // Builds a closed band between radii 450 and 232.5: an outer arc from 5 to 85 degrees,
        // then arcTo links by a straight line to the inner circle and sweeps back from 85 to 5,
        // and close() joins the ends.
        arcPath.reset();
        innerSize = centerX - unit * 2;
        arcRect.set(centerX - innerSize + halfUnit,
                centerY - innerSize + halfUnit,
                centerX + innerSize - halfUnit,
                centerY + innerSize - halfUnit);
        arcPath.arcTo(arcRect, 5, 80);
        innerSize = centerX - unit * 2;
        arcRect.set(centerX - innerSize / 2f,
                centerY - innerSize / 2f,
                centerX + innerSize / 2f,
                centerY + innerSize / 2f
        );
        arcPath.arcTo(arcRect, 85, -80);
        arcPath.close();
        // Filled, then outlined at width 5; the stroke width set before the fill does not change a
        // FILL draw.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(bigTextSize);
        canvas.drawPath(arcPath, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5);
        canvas.drawPath(arcPath, strokePaint);
        //connector shape 2
        arcPath.reset();
        innerSize = centerX - unit * 2;
        arcRect.set(centerX - innerSize + halfUnit,
                centerY - innerSize + halfUnit,
                centerX + innerSize - halfUnit,
                centerY + innerSize - halfUnit);
        // Same band construction over a wider span: outer arc 120 to 335 degrees, back along the
        // inner circle from 335 to 120.
        arcPath.arcTo(arcRect, 120, 215);
        innerSize = centerX - unit * 2;
        arcRect.set(centerX - innerSize / 2f,
                centerY - innerSize / 2f,
                centerX + innerSize / 2f,
                centerY + innerSize / 2f
        );
        arcPath.arcTo(arcRect, 335, -215);
        arcPath.close();
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(5);
        canvas.drawPath(arcPath, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5);
        canvas.drawPath(arcPath, strokePaint);
        //outer ring
        innerSize = dialRadius - unit * 3 + unit / 3;
        // The rect spans innerSize / 2 either side, so with dialRadius 504 the dashed ring's
        // radius is (504 - 90 + 10) / 2 = 212.
        arcRect.set(centerX - innerSize / 2f,
                centerY - innerSize / 2f,
                centerX + innerSize / 2f,
                centerY + innerSize / 2f
        );
        strokePaint.setStrokeWidth(unit / 3f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(dashEffect);
        canvas.drawArc(arcRect, 0, 360, false, strokePaint);
        //second outer ring
        innerSize = dialRadius - unit * 12;
        // The rect spans innerSize * 1.5 either side: dialRadius 504 gives innerSize 144 and a
        // radius of 216. The style and width set next are cleared by reset() and applied again.
        arcRect.set(centerX - innerSize - innerSize / 2f,
                centerY - innerSize - innerSize / 2f,
                centerX + innerSize + innerSize / 2f,
                centerY + innerSize + innerSize / 2f
        );
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thinStroke);
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(thinStroke);
        canvas.drawArc(arcRect, 0, 360, false, strokePaint);
        //hour ring 1

        innerSize = dialRadius - unit * 12;
        // Radius 144 in the example, stroked at bigTextSize + thinStroke = 70, giving a thick band
        // from 109 to 179.
        arcRect.set(centerX - innerSize,
                centerY - innerSize,
                centerX + innerSize,
                centerY + innerSize
        );
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(bigTextSize + thinStroke);
        canvas.drawArc(arcRect, 0, 360, false, strokePaint);
        //hour ring 2
        arcRect.set(centerX - halfUnit,
                centerY - halfUnit,
                centerX + halfUnit,
                centerY + halfUnit
        );
        // A circle of radius halfUnit stroked at bigTextSize: the stroke reaches 30 either side of
        // radius 15, so it shows as a solid disc of radius 45 at the centre.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(bigTextSize);
        canvas.drawArc(arcRect, 0, 360, false, strokePaint);
        //hour ring hands
        strokePaint.setStyle(Paint.Style.FILL);
        // drawLine uses the stroke width and ignores the FILL style; FILL matters only for the end
        // dots.
        strokePaint.setStrokeWidth(halfRadius / 50f);
        // Multiplies before dividing so the integer result keeps precision: width 1050 gives 504.
        dialRadius = width * 48 / 100;
        arcRect.set(centerX - dialRadius,
                centerY - dialRadius,
                centerX + dialRadius,
                centerY + dialRadius
        );
        tickRadius = width / 100;
        // 36 spokes from the centre at 0, 10, … 350 degrees, each ending dialRadius away; degrees
        // are converted to radians for polarX and polarY.
        for (int tickAngle = 0; tickAngle <= 350; tickAngle += 10) {
            angleRad = (tickAngle * Math.PI) / 180;
            tickX = (int) ViewUtils.polarX(angleRad, dialRadius, centerX);
            tickY = (int) ViewUtils.polarY(angleRad, dialRadius, centerY);
            canvas.drawLine(centerX,
                    centerY,
                    tickX,
                    tickY,
                    strokePaint);
            // Only 0 to 80 and 270 to 350 qualify, nine angles each, so 18 of the 36 spokes get a
            // dot of radius tickRadius (10 for width 1050).
            if (tickAngle <= 80 || tickAngle >= 270) {
                //dot
                canvas.drawCircle(tickX,
                        tickY,
                        tickRadius,
                        strokePaint);
            }
        }
        //random numbers
        Random random = this.random;
        // Each column steps its baseline from 0 by bigTextSize while below height; height 1800
        // with bigTextSize 60 gives 30 rows. Every call draws new values from the shared random,
        // so the numbers change on each redraw.
        for (int textY = 0; textY < height; textY += bigTextSize) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    0,
                    textY,
                    bigTextPaint);
        }
        for (int textY = 0; textY < height; textY += bigTextSize) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    fifteenthWidth,
                    textY,
                    bigTextPaint);
        }
        for (int textY = 0; textY < height; textY += bigTextSize) {
            // smallTextPaint columns use text size unit, half of bigTextSize, but keep the same
            // bigTextSize row spacing.
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    seventhWidth,
                    textY
                    , smallTextPaint);
        }
        for (int textY = 0; textY < height; textY += bigTextSize) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    fifthWidth - quarterUnit,
                    textY,
                    bigTextPaint);
        }
        for (int textY = 0; textY < height; textY += bigTextSize) {
            // For width 1050 the columns run at x 0, 70, 150, 203, 277, 350, 410, 470, 525, 570,
            // 640, 715, 788, 855, 915 and 980.
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    quarterWidth + halfUnit,
                    textY,
                    bigTextPaint);
        }
        for (int textY = 0; textY < height; textY += bigTextSize) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    thirdWidth,
                    textY,
                    bigTextPaint);
        }
        for (int textY = 0; textY < height; textY += bigTextSize) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    thirdWidth + bigTextSize,
                    textY,
                    smallTextPaint);
        }
        for (int textY = 0; textY < height; textY += bigTextSize) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    thirdWidth + unit * 4,
                    textY,
                    smallTextPaint);
        }
        for (int textY = 0; textY < height; textY += bigTextSize) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    halfWidth,
                    textY,
                    smallTextPaint);
        }
        for (int textY = 0; textY < height; textY += bigTextSize) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    halfWidth + bigTextSize - halfUnit,
                    textY,
                    bigTextPaint);
        }
        for (int textY = 0; textY < height; textY += bigTextSize) {
            // Right-side columns are measured back from width: 1050 - 350 - 60 = 640 here.
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    width - thirdWidth - bigTextSize,
                    textY,
                    bigTextPaint);
        }
        for (int textY = 0; textY < height; textY += bigTextSize) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    width - thirdWidth + halfUnit,
                    textY,
                    bigTextPaint);
        }
        for (int textY = 0; textY < height; textY += bigTextSize) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    width - quarterWidth,
                    textY,
                    smallTextPaint);
        }
        for (int textY = 0; textY < height; textY += bigTextSize) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    width - seventhWidth - unit - halfUnit,
                    textY,
                    smallTextPaint);
        }
        for (int textY = 0; textY < height; textY += bigTextSize) {
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    width - seventhWidth + halfUnit,
                    textY,
                    bigTextPaint);
        }
        for (int textY = 0; textY < height; textY += bigTextSize) {
            // Last column at width - fifteenthWidth, 70 px from the right edge for width 1050.
            canvas.drawText(ViewUtils.appendRandomInt(random, 2, new StringBuilder()),
                    width - fifteenthWidth,
                    textY,
                    bigTextPaint);
        }
    }
}
