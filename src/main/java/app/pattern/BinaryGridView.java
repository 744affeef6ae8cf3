/*
 * Draws a repeating wallpaper of binary digits "0 1 0 0 1" set above pairs of interlocking open
 * rings with short tick marks, on a solid background. Each shape is painted twice, once sharp and
 * once blurred, so it has an outline and a glow. The constructor takes a colour triple either from
 * the built-in palette by index or from a caller-supplied colour suffix. It then fixes every size
 * as a multiple of unit, one hundredth of the width. setBrightness rebuilds the triple and
 * invalidates, and onDraw re-reads colors on every pass, so changes show on the next frame.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import java.util.LinkedList;
import java.util.List;


public final class BinaryGridView extends ColorPickerBase {
    /**
     * Colour strings parsed with Color.parseColor in onDraw: index 0 tints the blurred arcs and
     * ticks, index 1 the sharp strokes and digit outlines, and index 2 the blurred filled digits.
     */
    public String[] colors;
    public final float width;
    public final float height;
    /**
     * Base length for all geometry, width / 100. With width 1000 it is 10, which gives arcDiameter
     * 60, gridStep 30, textOffsetX 5, textOffsetY 15 and label offsets 35, 55 and 75.
     */
    public final float unit;
    public final String colorSuffix;
    public final Paint strokePaint;
    public final TextPaint textPaint;
    public final Paint blurPaint;
    public final BlurMaskFilter blurFilter;
    public final RectF arcBounds;
    public final float arcDiameter;
    public final float gridStep;
    public final float textOffsetX;
    public final float textOffsetY;
    public final float labelOffsetA;
    public final float labelOffsetB;
    public final float labelOffsetC;
    /**
     * Scratch values overwritten for each tick inside onDraw; they carry nothing from one frame to
     * the next.
     */
    public float tickX,tickY,tickOffset;
    public double tickAngle;

    public BinaryGridView(Context context, int width, int height, int i, String str, boolean alternate) {
        super(context);
        this.colorSuffix = str;
        // The palette is used whenever an index is given or there is no suffix; only i == -1 with
        // a non-null suffix builds the colours from the suffix.
        if (i != -1 || str == null) {
            List<String[]> possibleColorList = getPossibleColorList();
            // An index outside the palette falls back to the first entry.
            if (possibleColorList == null || i < 0 || i >= possibleColorList.size()) {
                this.colors = possibleColorList.get(0);
            } else {
                this.colors = possibleColorList.get(i);
            }
        } else {
            if (alternate) {
                // When alternate is set, ViewUtils.concat puts a fixed two-character prefix before
                // the suffix; otherwise ViewUtils.appendValueText gets 30, 10 and 20 for the three
                // entries.
                this.colors = new String[]{ViewUtils.concat("#73", str), ViewUtils.concat("#4D", str), ViewUtils.concat("#66", str)};
            } else {
                this.colors = new String[]{ViewUtils.appendValueText(30, new StringBuilder( "#" ), str), ViewUtils.appendValueText(10, new StringBuilder( "#" ), str), ViewUtils.appendValueText(20, new StringBuilder( "#" ), str)};
            }
        }
        this.width = width;
        this.height = height;
        // Float division, so a width under 100 still gives a non-zero unit.
        this.unit = width / 100.0f;
        // One blur mask is shared by blurPaint and textPaint; its radius of 15 px does not scale
        // with unit.
        this.blurFilter = new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.NORMAL);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, used for all three paints.
        this.strokePaint = new Paint(1);
        this.blurPaint = new Paint(1);
        this.textPaint = new TextPaint(1);
        this.arcBounds = new RectF();
        this.arcDiameter = this.unit * 6.0f;
        this.gridStep = this.unit * 3.0f;
        this.textOffsetX = this.unit / 2.0f;
        this.textOffsetY = (this.unit * 3.0f) / 2.0f;
        this.labelOffsetA = (this.unit * 7.0f) / 2.0f;
        this.labelOffsetB = (this.unit * 11.0f) / 2.0f;
        this.labelOffsetC = (this.unit * 15.0f) / 2.0f;
    }

    @Override
    public final void setBrightness(int percent) {
        // Entry 0 is built from LauncherHelper.percentToHexAlpha plus the suffix, and entries 1
        // and 2 from ViewUtils.appendDifferenceText with 20 and 10. invalidate schedules onDraw,
        // which parses the new strings.
        colors = new String[] {"#" + LauncherHelper.percentToHexAlpha(percent) + colorSuffix, ViewUtils.appendDifferenceText(percent, 20, new StringBuilder( "#"),colorSuffix), ViewUtils.appendDifferenceText(percent, 10, new StringBuilder( "#" ), colorSuffix)};
        invalidate();
    }

    /**
     * Empty because onDraw parses colors on every pass, so no cached colour state needs
     * refreshing.
     */
    @Override
    public final void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        // Same value the constructor's non-alternate suffix path passes for colors[0].
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list is built on every call; the constructor indexes it once.
        List<String[]> linkedList = new LinkedList<>();
        linkedList.add(new String[]{"#4D6e52ec", "#1A6e52ec", "#336e52ec"});
        linkedList.add(new String[]{"#4DFF0000", "#1AFF0000"});
        linkedList.add(new String[]{"#4DFFCD02", "#1AFFCD02"});
        linkedList.add(new String[]{"#4D0BD318", "#1A0BD318"});
        linkedList.add(new String[]{"#4D87CEFA", "#1A87CEFA"});
        linkedList.add(new String[]{"#1Ab3ffb3", "#4Db3ffb3"});
        linkedList.add(new String[]{"#1AC86EDF", "#4DC86EDF"});
        linkedList.add(new String[]{"#4D808000", "#1A808000"});
        linkedList.add(new String[]{"#4DF0A30A", "#1AF0A30A"});
        linkedList.add(new String[]{"#4DA04000", "#1AA04000"});
        linkedList.add(new String[]{"#4DCCCCCC", "#1ACCCCCC"});
        linkedList.add(new String[]{"#4D76608A", "#1A76608A"});
        linkedList.add(new String[]{"#4D87794E", "#1A87794E"});
        linkedList.add(new String[]{"#4DD80073", "#1AD80073"});
        linkedList.add(new String[]{"#4D6D8764", "#1A6D8764"});
        linkedList.add(new String[]{"#4D825A2C", "#1A825A2C"});
        linkedList.add(new String[]{"#4D4d79ff", "#1A4d79ff"});
        linkedList.add(new String[]{"#4Dff6600", "#1Aff6600"});
        linkedList.add(new String[]{"#4D6A00FF", "#1A6A00FF"});
        linkedList.add(new String[]{"#4D1BA1E2", "#1A1BA1E2"});
        return linkedList;
    }

    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Fills the whole canvas first so each frame starts from a uniform background.
        canvas.drawColor(-16777216);
        // Paint settings are reapplied on every frame so a brightness change in colors takes
        // effect. strokePaint needs a text size because it also draws the digit outlines.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setStrokeWidth(unit / 3.0f);
        strokePaint.setTextSize(unit * 3.0f);
        blurPaint.setMaskFilter(blurFilter);
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setColor(Color.parseColor(colors[0]));
        blurPaint.setStrokeWidth(unit / 3.0f);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(colors[2]));
        textPaint.setTextSize(unit * 3.0f);
        textPaint.setMaskFilter(blurFilter);

        // First set of rows starts at 10% of the height and steps 25 units; columns start 10 units
        // in and step 16. With width 1000 and height 2000, rows sit at y 200, 450, … 1950 and
        // columns at x 100, 260, … 900.
        for (float baseY = (height * 10.0f) / 100.0f; baseY <= height; baseY += unit * 25.0f) {
            for (float posX = unit * 10.0f; posX <= width; posX += unit * 16.0f) {
                // Each digit is drawn with the sharp stroke paint, then with the blurred fill
                // paint at the same point. Baselines sit textOffsetY above the ring row, and x
                // runs posX − 0.5, +1.5, +3.5, +5.5 and +7.5 units.
                canvas.drawText("0", posX - textOffsetX, baseY - textOffsetY, strokePaint);
                canvas.drawText("0", posX - textOffsetX, baseY - textOffsetY, textPaint);
                canvas.drawText("1", posX + textOffsetY, baseY - textOffsetY, strokePaint);
                canvas.drawText("1", posX + textOffsetY, baseY - textOffsetY, textPaint);

                canvas.drawText("0", posX + labelOffsetA, baseY - textOffsetY, strokePaint);
                canvas.drawText("0", posX + labelOffsetA, baseY - textOffsetY, textPaint);
                canvas.drawText("0", posX + labelOffsetB, baseY - textOffsetY, strokePaint);
                canvas.drawText("0", posX + labelOffsetB, baseY - textOffsetY, textPaint);
                canvas.drawText("1", posX + labelOffsetC, baseY - textOffsetY, strokePaint);
                canvas.drawText("1", posX + labelOffsetC, baseY - textOffsetY, textPaint);

                // Left ring in a 6-unit square box. Starting at 10° and sweeping 340° leaves a 20°
                // gap centred on its right side, since 0° points along +x.
                arcBounds.set(posX, baseY, posX + arcDiameter, baseY + arcDiameter);
                canvas.drawArc(arcBounds, 10.0f, 340.0f, false, strokePaint);
                canvas.drawArc(arcBounds, 10.0f, 340.0f, false, blurPaint);
                // Right ring box is shifted 3 units right, so it overlaps the left ring by half.
                // Starting at 190° puts its gap on the left, so the two open sides face each
                // other.
                arcBounds.set(posX + gridStep, baseY, posX + unit * 9.0f, baseY + arcDiameter);
                canvas.drawArc(arcBounds, 190.0f, 340.0f, false, strokePaint);
                canvas.drawArc(arcBounds, 190.0f, 340.0f, false, blurPaint);

                // Left tick: the ViewUtils polar helpers get angle 10°, radius gridStep and the
                // left box's centre (posX + 3 units, baseY + 3 units), and a one-unit line runs
                // leftward from that point.
                tickAngle = 10.0;
                tickOffset = gridStep;
                tickX = (float) ViewUtils.polarXDegrees(10.0, gridStep, posX + gridStep);
                tickY = (float) ViewUtils.polarYDegrees(tickAngle, tickOffset, baseY + gridStep);
                canvas.drawLine(tickX, tickY, tickX - unit, tickY, strokePaint);
                canvas.drawLine(tickX, tickY, tickX - unit, tickY, blurPaint);

                // Mirror tick at 170° around the right box's centre, posX + 6 units, drawn one
                // unit rightward.
                tickAngle = 170.0;
                tickOffset = gridStep;
                tickX = (float) ViewUtils.polarXDegrees(170.0, gridStep, posX + arcDiameter);
                tickY = (float) ViewUtils.polarYDegrees(tickAngle, tickOffset, baseY + gridStep);
                canvas.drawLine(tickX, tickY, tickX + unit, tickY, strokePaint);
                canvas.drawLine(tickX, tickY, tickX + unit, tickY, blurPaint);
            }
        }
        // Second set of rows, shifted down and starting at the left edge
        for (float baseY = ((10.0f * height) / 100.0f) + (13.0f * unit); baseY <= height; baseY += unit * 25.0f) {
            // Columns here start at x 0, so they interleave with the first set's columns, which
            // start 10 units in. The body repeats the first loop's drawing exactly.
            for (float posX = unit * 0.0f; posX <= width; posX += unit * 16.0f) {
                canvas.drawText("0", posX - textOffsetX, baseY - textOffsetY, strokePaint);
                canvas.drawText("0", posX - textOffsetX, baseY - textOffsetY, textPaint);
                canvas.drawText("1", posX + textOffsetY, baseY - textOffsetY, strokePaint);
                canvas.drawText("1", posX + textOffsetY, baseY - textOffsetY, textPaint);
                canvas.drawText("0", posX + labelOffsetA, baseY - textOffsetY, strokePaint);
                canvas.drawText("0", posX + labelOffsetA, baseY - textOffsetY, textPaint);
                canvas.drawText("0", posX + labelOffsetB, baseY - textOffsetY, strokePaint);
                canvas.drawText("0", posX + labelOffsetB, baseY - textOffsetY, textPaint);
                canvas.drawText("1", posX + labelOffsetC, baseY - textOffsetY, strokePaint);
                canvas.drawText("1", posX + labelOffsetC, baseY - textOffsetY, textPaint);

                arcBounds.set(posX, baseY, posX + arcDiameter, baseY + arcDiameter);
                canvas.drawArc(arcBounds, 10.0f, 340.0f, false, strokePaint);
                canvas.drawArc(arcBounds, 10.0f, 340.0f, false, blurPaint);
                arcBounds.set(posX + gridStep, baseY, posX + unit * 9.0f, baseY + arcDiameter);
                canvas.drawArc(arcBounds, 190.0f, 340.0f, false, strokePaint);
                canvas.drawArc(arcBounds, 190.0f, 340.0f, false, blurPaint);
                tickAngle = 10.0;
                tickOffset = gridStep;
                tickX = (float) ViewUtils.polarXDegrees(10.0, gridStep, posX + gridStep);
                tickY = (float) ViewUtils.polarYDegrees(tickAngle, tickOffset, baseY + gridStep);
                canvas.drawLine(tickX, tickY, tickX - unit, tickY, strokePaint);
                canvas.drawLine(tickX, tickY, tickX - unit, tickY, blurPaint);
                tickAngle = 170.0;
                tickOffset = gridStep;
                tickX = (float) ViewUtils.polarXDegrees(170.0, gridStep, posX + arcDiameter);
                tickY = (float) ViewUtils.polarYDegrees(tickAngle, tickOffset, baseY + gridStep);
                canvas.drawLine(tickX, tickY, tickX + unit, tickY, strokePaint);
                canvas.drawLine(tickX, tickY, tickX + unit, tickY, blurPaint);
            }
        }
    }
}
