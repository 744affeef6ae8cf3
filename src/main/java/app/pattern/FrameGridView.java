/*
 * Paints a static pattern in three colours held in colors: eight concentric rectangular frames
 * inset from the view edges, a black block over the middle, a thick dashed ring around the centre,
 * and small square outlines, most paired with a slightly offset copy. setBrightness rebuilds the
 * three colours from brightness and suffix and requests a redraw. onDraw reads colors[0] for the
 * frames, colors[1] for the ring and colors[2] for the squares. All geometry is in multiples of
 * unitX and unitY, measured from the edges or from centerX and centerY. These fields, both paints,
 * gridRect and dashEffect must be assigned before the first draw.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;


/**
 * Draws nested frames, a dashed ring and scattered square outlines on a black background.
 */
public final class FrameGridView extends ColorPickerBase {
    public int width;
    public int height;
    /**
     * Horizontal layout unit; frame insets, stroke widths and every square's size are multiples or
     * fractions of it.
     */
    public int unitX;
    /**
     * Vertical layout unit, used only for the vertical insets of the frames and the black block.
     */
    public int unitY;
    public Paint strokePaint;
    public Paint fillPaint;
    /**
     * Centre point the ring and the squares are placed around.
     */
    public int centerX;
    public int centerY;
    /**
     * Last value passed to setBrightness; all three entries of colors are derived from it.
     */
    public int brightness;
    /**
     * One rectangle reused for every shape in onDraw and reset with set() before each draw call,
     * so drawing allocates no rectangles.
     */
    public RectF gridRect;
    public DashPathEffect dashEffect;
    /**
     * Three colour strings that onDraw parses with Color.parseColor on every draw: index 0 for the
     * frames, 1 for the dashed ring, 2 for the squares.
     */
    public String[] colors;
    /**
     * Text appended after the brightness-derived part of each of the three colours.
     */
    public String suffix;
    public int defaultBrightness;

    @Override
    public final void setBrightness(int brightness) {
        this.brightness = brightness;
        StringBuilder sb = new StringBuilder("#");
        ViewUtils.appendDifference(this.brightness, 10, sb);
        colors = new String[]{sb.append(this.suffix).toString(), ViewUtils.appendValueText(this.brightness, new StringBuilder("#"), this.suffix), ViewUtils.appendDifferenceText(this.brightness, 15, new StringBuilder("#"), this.suffix)};
        invalidate();
    }

    /**
     * Nothing to do here, because colours are read from colors at draw time.
     */
    @Override
    public final void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        return this.defaultBrightness;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#26FFCD02", "#33FFCD02", "#1AFFCD02"});
        colors.add(new String[]{"#26FF0000", "#33FF0000", "#1AFF0000"});
        colors.add(new String[]{"#260BD318", "#330BD318", "#1A0BD318"});
        colors.add(new String[]{"#2687CEFA", "#3387CEFA", "#1A87CEFA"});
        colors.add(new String[]{"#2601FDD7", "#3301FDD7", "#1A01FDD7"});
        colors.add(new String[]{"#26FF2D55", "#33FF2D55", "#1AFF2D55"});
        colors.add(new String[]{"#26C86EDF", "#33C86EDF", "#1AC86EDF"});
        colors.add(new String[]{"#26808000", "#33808000", "#1A808000"});
        colors.add(new String[]{"#26F0A30A", "#33F0A30A", "#1AF0A30A"});
        colors.add(new String[]{"#26A04000", "#33A04000", "#1AA04000"});
        colors.add(new String[]{"#26CCCCCC", "#33CCCCCC", "#1ACCCCCC"});
        colors.add(new String[]{"#2676608A", "#3376608A", "#1A76608A"});
        colors.add(new String[]{"#2687794E", "#3387794E", "#1A87794E"});
        colors.add(new String[]{"#26D80073", "#33D80073", "#1AD80073"});
        colors.add(new String[]{"#266D8764", "#336D8764", "#1A6D8764"});
        colors.add(new String[]{"#26825A2C", "#33825A2C", "#1A825A2C"});
        colors.add(new String[]{"#264d79ff", "#334d79ff", "#1A4d79ff"});
        colors.add(new String[]{"#26ff6600", "#33ff6600", "#1Aff6600"});
        colors.add(new String[]{"#266A00FF", "#336A00FF", "#1A6A00FF"});
        colors.add(new String[]{"#261BA1E2", "#331BA1E2", "#1A1BA1E2"});
        return colors;
    }

    public FrameGridView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // Integer division: a unitX of 30 gives 7, and a unitX below 4 gives 0, which Android
        // draws as a one-pixel hairline.
        strokePaint.setStrokeWidth(unitX/4);
        // Frames are inset evenly from all four edges. With width 1080 and unitX 30, this first
        // one spans x 60 to 1020. Later frames step inward to insets of 6, 9, 11, 51/4, 57/4, 31/2
        // and 33/2 units.
        gridRect.set(unitX*2, unitY*2, (width-unitX*2), (height-unitY*2));
        canvas.drawRect(gridRect, strokePaint);

        gridRect.set(unitX*6, unitY*6, (width-unitX*6), (height-unitY*6));
        canvas.drawRect(gridRect, strokePaint);

        gridRect.set(unitX*9, unitY*9, (width-unitX*9), (height-unitY*9));
        canvas.drawRect(gridRect, strokePaint);

        gridRect.set(unitX*11, unitY*11, (width-unitX*11), (height-unitY*11));
        canvas.drawRect(gridRect, strokePaint);

        // Fractional insets multiply before dividing: a unitX of 30 gives 30*51/4 = 382, where
        // 30*(51/4) would give 360. The opposite edges come from ViewUtils.subtractMulDiv with the
        // same factors.
        gridRect.set(unitX*51/4, unitY*51/4, ViewUtils.subtractMulDiv(unitX, 51, 4, width), ViewUtils.subtractMulDiv(unitY, 51, 4, height));
        canvas.drawRect(gridRect, strokePaint);

        gridRect.set(unitX*57/4, unitY*57/4, ViewUtils.subtractMulDiv(unitX, 57, 4, width), ViewUtils.subtractMulDiv(unitY, 57, 4, height));
        canvas.drawRect(gridRect, strokePaint);

        gridRect.set(unitX*31/2, unitY*31/2, ViewUtils.subtractMulDiv(unitX, 31, 2, width), ViewUtils.subtractMulDiv(unitY, 31, 2, height));
        canvas.drawRect(gridRect, strokePaint);

        gridRect.set(unitX*33/2, unitY*33/2, ViewUtils.subtractMulDiv(unitX, 33, 2, width), ViewUtils.subtractMulDiv(unitY, 33, 2, height));
        canvas.drawRect(gridRect, strokePaint);

        // Solid black block in the middle of the frames
        strokePaint.setColor(Color.parseColor("#000000"));
        // FILL_AND_STROKE widens the block by half its stroke on each side. It is drawn after the
        // frames, so it paints over the frame at inset 33/2, which lies inside it.
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setStrokeWidth(unitX/5);
        gridRect.set(unitX*16, unitY*16, (width-unitX*16), (height-unitY*16));
        canvas.drawRect(gridRect, strokePaint);

        strokePaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setPathEffect(dashEffect);
        strokePaint.setStyle(Paint.Style.STROKE);
        // The stroke is wider than the circle's radius. For height 700 it is 350 + 100 = 450
        // around a radius of 233, so the band reaches from 8 to 458 pixels from the centre.
        strokePaint.setStrokeWidth(height/2+height/7);

        // Both radii come from height, so the ring stays circular whatever the width.
        gridRect.set(centerX-height/3, centerY-height/3, centerX+height/3, centerY+height/3);
        // A 360-degree sweep with useCenter false draws the whole circle outline, not a pie wedge.
        canvas.drawArc(gridRect, 0f, 360f, false, strokePaint);

        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unitX/5);

        fillPaint.setColor(Color.parseColor(colors[2]));
        // Squares use unitX on both axes, so they stay square when unitX and unitY differ. This
        // first one is half a unit wide, with its top-left corner at the centre.
        gridRect.set(centerX, centerY, centerX+unitX/2, centerY+unitX/2);
        canvas.drawRect(gridRect, fillPaint);
        gridRect.set(centerX, centerY, centerX+unitX/2, centerY+unitX/2);
        canvas.drawRect(gridRect, fillPaint);

        // Offsets are from the centre: this one-unit square sits one to two units up and to the
        // left.
        gridRect.set(centerX-unitX*2, centerY-unitX*2, centerX-unitX, centerY-unitX);
        canvas.drawRect(gridRect, fillPaint);

        // The right and bottom edges come from ViewUtils.mulDivAdd and subtractMulDiv, using a 3/2
        // factor against centerX and centerY.
        gridRect.set(centerX+unitX, centerY-unitX*2, ViewUtils.mulDivAdd(unitX, 3, 2, centerX), ViewUtils.subtractMulDiv(unitX, 3, 2, centerY));
        canvas.drawRect(gridRect, fillPaint);

        gridRect.set(centerX+unitX, centerY+unitX*2, centerX+unitX*2, centerY+unitX*3);
        canvas.drawRect(gridRect, fillPaint);

        // Each square below is followed by a copy shifted by a third of a unit
        gridRect.set(centerX-unitX*8, centerY+unitX*8, centerX-unitX*2, centerY+unitX*2);
        canvas.drawRect(gridRect, fillPaint);

        // This copy moves a third of a unit right and a full unit up; the later copies move half a
        // unit up instead. With a unitX of 30 that is 10 right and 30 up, against 15 up for the
        // rest.
        gridRect.set(centerX-unitX*8 + unitX/3, centerY+unitX*7, centerX-unitX*2 + unitX/3, centerY+unitX);
        canvas.drawRect(gridRect, fillPaint);

        gridRect.set(centerX-unitX, centerY + unitX*11, centerX+unitX*3, centerY + unitX*15);
        canvas.drawRect(gridRect, fillPaint);

        gridRect.set(centerX-unitX + unitX/3, centerY + unitX*11-unitX/2, centerX+unitX*3 + unitX/3, centerY + unitX*15-unitX/2);
        canvas.drawRect(gridRect, fillPaint);

        gridRect.set(centerX+unitX*3, centerY-unitX, centerX+unitX*8, centerY + unitX*4);
        canvas.drawRect(gridRect, fillPaint);

        gridRect.set(centerX+unitX*3 + unitX/3, centerY-unitX-unitX/2, centerX+unitX*8 + unitX/3, centerY + unitX*4-unitX/2);
        canvas.drawRect(gridRect, fillPaint);

        // A ten-unit-wide square above the centre, spanning 15 to 5 units up.
        gridRect.set(centerX-unitX*2, centerY-unitX*15, centerX+unitX*8, centerY-unitX*5);
        canvas.drawRect(gridRect, fillPaint);

        gridRect.set(centerX-unitX*2 + unitX/3, centerY-unitX*15-unitX/2, centerX+unitX*8 + unitX/3, centerY-unitX*5-unitX/2);
        canvas.drawRect(gridRect, fillPaint);

        // A six-unit square up and to the left of the centre, followed by its shifted copy.
        gridRect.set(centerX-unitX*15, centerY-unitX*11, centerX-unitX*9, centerY-unitX*5);
        canvas.drawRect(gridRect, fillPaint);

        gridRect.set(centerX-unitX*15 + unitX/3, centerY-unitX*11-unitX/2, centerX-unitX*9 + unitX/3, centerY-unitX*5-unitX/2);
        canvas.drawRect(gridRect, fillPaint);

    }
}
