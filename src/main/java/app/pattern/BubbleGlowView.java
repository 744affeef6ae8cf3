/*
 * Draws a night-sky pattern on a black background. It scatters random dots, tilted ringed ellipses
 * and small crosses, then adds three tilted pairs of glowing halos and two glowing circles, each
 * crossed by nine horizontal strokes. The constructor picks a two-color pair, colors[0] for
 * outlines and crosses and colors[1] for dots, and precomputes geometry from the view size;
 * setBrightness rebuilds that pair and requests a redraw. onDraw reuses one Paint and one RectF
 * for every shape, so each step sets the paint state it needs and some steps reset it. Every
 * position is drawn at random, so each redraw scatters the sky differently.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;


import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class BubbleGlowView extends ColorPickerBase
{
    /**
     * The one paint shared by every shape. Its style, color, stroke width and mask filter change
     * from step to step during onDraw, so each drawing step must set what it depends on.
     */
    public final Paint paint;
    /**
     * Two color strings: index 0 for outlines and crosses, index 1 for dots. setBrightness
     * replaces the whole array, and onDraw reads it again on each draw.
     */
    public String[] colors;
    /**
     * The hex passed to the constructor; setBrightness reuses it to build colors[0].
     */
    public final String hexColor;

    public final float thirdUnit;
    public final float halfUnit;
    public final int width;
    public final int height;
    /**
     * Width divided by 35; for a 700 px wide view this is 20, giving thirdUnit about 6.67 and
     * halfUnit 10. It sets the blur radius, the stroke widths and the dot sizes.
     */
    public final float unit;
    /**
     * Vertical gap between the horizontal strokes, height / 200: 5 px for a 1000 px tall view, so
     * nine strokes span 40 px.
     */
    public final float lineSpacing;
    public final float leftCenterX;
    /**
     * leftBaseY and rightCenterY are fractions of the height; every other offset here is a
     * fraction of the width.
     */
    public final float leftBaseY;
    public final float circleRadius;
    /**
     * Despite its name, an x coordinate (18% of width): the base right end of the left circle's
     * strokes, each extended by 0 to 2 units.
     */
    public final float lineStartY;
    /**
     * 15% of width, the left end of the left circle's strokes. It is also reused as the centre
     * halo's vertical radius and arc radius.
     */
    public final int lineStartX;
    public final float rightCenterX;
    public final float rightCenterY;
    public final float rightLineX;
    /**
     * Also an x coordinate (68% of width): the base right end of the right circle's strokes, which
     * start at rightLineX.
     */
    public final float rightBaseY;


    public BubbleGlowView(final Context context, final float viewWidth, final float viewHeight, final int colorIndex, final String hexColor, final boolean fixedAlpha) {
        super(context);
        this.hexColor = hexColor;
        // An explicit hex (index -1) builds the pair from that hex. Otherwise the preset list is
        // used, and an out-of-range index, or -1 with a null hex, falls back to entry 0.
        if (colorIndex == -1 && hexColor != null) {
            this.colors = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), hexColor), ViewUtils.appendValueText(50, new StringBuilder("#"), "ffffff")};
            // fixedAlpha replaces the computed pair with fixed prefixes: 0x73 on the hex and 0xBF
            // on white.
            if (fixedAlpha) {
                this.colors = new String[]{ViewUtils.concat("#73", hexColor), "#BFffffff"};
            }
        }
        else {
            final List<String[]> possibleColorList = this.getPossibleColorList();
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.colors = possibleColorList.get(colorIndex);
            }
            else {
                // The preset list has one entry, so every index other than 0 ends up here.
                this.colors = possibleColorList.get(0);
            }
        }
        this.width = (int)viewWidth;
        this.height = (int)viewHeight;
        this.unit = viewWidth / 35.0f;
        this.thirdUnit = this.unit / 3.0f;
        this.halfUnit = this.unit / 2.0f;
        this.lineSpacing = viewHeight * 1.0f / 100.0f / 2.0f;
        this.leftCenterX = viewWidth * 25.0f / 100.0f;
        this.circleRadius = viewWidth * 13.0f / 100.0f;
        // Truncated to int because it is also passed to drawHalfRing's int radius parameters.
        this.lineStartX = (int)(viewWidth * 15.0f / 100.0f);
        this.lineStartY = viewWidth * 18.0f / 100.0f;
        this.rightCenterX = viewWidth * 75.0f / 100.0f;
        this.rightLineX = viewWidth * 65.0f / 100.0f;
        this.rightBaseY = viewWidth * 68.0f / 100.0f;
        this.leftBaseY = viewHeight * 70.0f / 100.0f;
        this.rightCenterY = viewHeight * 30.0f / 100.0f;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        // onDraw overwrites this initial color with colors[1] before drawing any shape.
        this.paint.setColor(Color.parseColor(this.colors[0]));
        this.paint.setStrokeWidth(3.0f);
        // Normal blur with a radius of one unit, shared by the halos and the big circles for their
        // white glow.
        this.blurFilter = new BlurMaskFilter(this.unit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setBrightness(final int i) {
        // Builds a fresh two-element array instead of editing colors, so a preset array taken from
        // the list is never modified. colors[0] gets text computed from i and 30 ahead of
        // hexColor, and colors[1] gets text from i ahead of white.
        final String[] colors = new String[2];
        final StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(i, 30, builder);
        colors[0] = builder.append(this.hexColor).toString();
        colors[1] = ViewUtils.appendValueText(i, new StringBuilder("#"), "ffffff");
        this.colors = colors;
        // Schedules onDraw, which reads the new colors.
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // The starting brightness reported for this pattern.
        return 50;
    }

    @Override
    public final void onColorChanged() {
    }

    public final BlurMaskFilter blurFilter;
    /**
     * Scratch bounds reused by every arc draw so onDraw allocates nothing. Its contents are valid
     * only until the next set call.
     */
    public final RectF arcBounds = new RectF();

    // Glowing ellipse with an arc of a second circle drawn over it, shifted up by one unit.
    public final void drawHalfRing(final Canvas canvas, final int cx, final int cy, final int radiusX, final int radiusY, final int arcRadius, final int startAngle, final int sweepAngle, final Paint paint) {
        // Three passes over the same ellipse: an opaque black fill hides whatever lies beneath, a
        // blurred white stroke gives the glow, and a sharp colors[0] stroke goes last. For width
        // 700 the stroke is 20 / 6, about 3.3 px.
        final float strokeWidth = this.unit / 6.0f;
        paint.setStrokeWidth(strokeWidth);
        final RectF arcBounds = this.arcBounds;
        arcBounds.set((float)(cx - radiusX), (float)(cy - radiusY), (float)(cx + radiusX), (float)(cy + radiusY));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-16777216);
        canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(this.blurFilter);
        paint.setColor(-1);
        canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
        // reset clears the mask filter along with all other state, so the following outline is
        // sharp; anti-alias, style and width must then be restored.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-16777216);
        // The arc's circle has radius arcRadius and is centred one unit above the ellipse centre.
        // A FILL draw with useCenter false paints the region between the arc and its chord black
        // before the colored arc stroke.
        arcBounds.set((float)(cx - arcRadius), cy - arcRadius - this.unit, (float)(cx + arcRadius), cy + arcRadius - this.unit);
        canvas.drawArc(arcBounds, (float)startAngle, (float)sweepAngle, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        // Leaves the paint in STROKE style, in colors[0], with no mask filter.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    }

    /**
     * Draws an ellipse with a smaller circle on its centre. The ellipse is filled black and
     * outlined in colors[0]; the circle gets a black fill from 0 toward -180 degrees and then an
     * outline. No mask filter is set here, so the shapes are sharp only while the paint carries
     * none, which holds in onDraw because its previous pass ends after a reset.
     */
    public final void drawSpoke(final Canvas canvas, final int cx, final int cy, final int radiusX, final int radiusY, final int innerRadius, final Paint paint) {
        final float strokeWidth = this.unit / 6.0f;
        paint.setStrokeWidth(strokeWidth);
        final RectF arcBounds = this.arcBounds;
        arcBounds.set((float)(cx - radiusX), (float)(cy - radiusY), (float)(cx + radiusX), (float)(cy + radiusY));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-16777216);
        canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-16777216);
        // With onDraw's values (radius 3% of width) the circle stays inside the ellipse's 5%
        // half-width but exceeds its 1% half-height: 21 against 7 for width 700.
        arcBounds.set((float)(cx - innerRadius), (float)(cy - innerRadius), (float)(cx + innerRadius), (float)(cy + innerRadius));
        canvas.drawArc(arcBounds, 0.0f, -180.0f, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(this.colors[0]));
        canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
    }

    /**
     * Returns a value in [min, max). Random.nextInt throws IllegalArgumentException when max - min
     * is not positive, so onDraw needs a view at least 2 px wide and 2 px high for its quarter and
     * half ranges.
     */
    public final int randomX(final int min, final int max) {
        return new Random().nextInt(max - min) + min;
    }

    /**
     * Same range rule as randomX, applied to y values.
     */
    public final int randomY(final int min, final int max) {
        return new Random().nextInt(max - min) + min;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A single preset pair, with alpha 0x33 for the outline color and 0x80 for the dot color.
        final LinkedList<String[]> list = new LinkedList<String[]>();
        list.add(new String[] { "#3300ff00", "#80ffffff" });
        return list;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black covers the previous frame, since everything below lands at new random
        // positions each time.
        canvas.drawColor(-16777216);

// starry sky
        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        // Dots use colors[1]; every later shape uses colors[0], black or white.
        paint.setColor(Color.parseColor(this.colors[1]));
        for (int i = 0; i < 100; ++i) {
            // For width 700 the small dots have radius 20 / 15, about 1.3 px; the big dots below
            // have radius 4 px.
            canvas.drawCircle((float)this.randomX(0, this.width), (float)this.randomY(0, this.height), this.unit / 15.0f, paint); // small circles
        }
        for (int i = 0; i < 20; ++i) {
            canvas.drawCircle((float)this.randomX(0, this.width), (float)this.randomY(0, this.height), this.unit / 5.0f, paint); // big circles
        }
        for (int i = 0; i < 5; ++i) { // tilted ringed shapes
            canvas.save();
            // The rotation pivot and the spoke centre are separate random draws. The spoke is
            // turned 45 degrees about an unrelated point, so it can land outside the upper-left
            // region its centre was picked in.
            canvas.rotate(45.0f, (float)this.randomX(0, 3 * this.width / 4), (float)this.randomY(0, this.height / 2));
            // Radii for width 700 after integer division: ellipse 35 x 7, centre circle 21.
            drawSpoke(canvas, this.randomX(0, 3 * this.width / 4), this.randomY(0, this.height / 2), 5 * this.width / 100, this.width / 100, 3 * this.width / 100, paint);
            canvas.restore();
        }
        for (int i = 0; i < 5; ++i) { // tilted ringed shapes
            canvas.save();
            // Mirrors the previous loop, with centres in the lower-right region and a -45 degree
            // turn.
            canvas.rotate(-45.0f, (float)this.randomX(this.width / 4, this.width), (float)this.randomY(this.height / 2, this.height));
            drawSpoke(canvas, this.randomX(this.width / 4, this.width), this.randomY(this.height / 2, this.height), 5 * this.width / 100, this.width / 100, 3 * this.width / 100, paint);
            canvas.restore();
        }
        for (int i = 0; i < 5; ++i) { // stars
            final int starX = this.randomX(0, this.width);
            final int starY = this.randomY(0, this.height);
            // Each cross is two thin ellipses, one 2 * starArm wide and 4 px tall and one 4 px
            // wide and 2 * starArm tall; starArm is 21 for width 700.
            final int starArm = 3 * this.width / 100;
            paint.setStrokeWidth(this.unit / 6.0f);
            final RectF arcBounds = this.arcBounds;
            arcBounds.set((float)(starX - starArm), (float)(starY - 2), (float)(starX + starArm), (float)(starY + 2));
            paint.setStyle(Paint.Style.FILL);
            // The opaque black fill goes first, so the translucent colors[0] fill and stroke show
            // over black rather than over dots beneath.
            paint.setColor(-16777216);
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
            paint.setColor(Color.parseColor(this.colors[0]));
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor(this.colors[0]));
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
            arcBounds.set((float)(starX - 2), (float)(starY - starArm), (float)(starX + 2), (float)(starY + starArm));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-16777216);
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
            paint.setColor(Color.parseColor(this.colors[0]));
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor(this.colors[0]));
            canvas.drawArc(arcBounds, 0.0f, 360.0f, false, paint);
        }

// halos
        canvas.save();
        // Each save/restore pair confines one rotation to its two halos, so nothing drawn after
        // restore is rotated.
        canvas.rotate(35.0f, this.width / 2.0f, this.height / 2.0f);

        // Centre pair for width 700: half-axes 210 x 105 for the outer ellipse and 154 x 70 for
        // the inner one. Both get an arc of radius 105 starting at 50 degrees with sweep -280.
        drawHalfRing(canvas, this.width / 2, this.height / 2,
                30 * this.width / 100, this.lineStartX, this.lineStartX, 50, -280, paint);

        drawHalfRing(canvas, this.width / 2, this.height / 2,
                22 * this.width / 100, 10 * this.width / 100, this.lineStartX, 50, -280, paint);
        canvas.restore();

        canvas.save();
        canvas.rotate(-35.0f, 90 * this.width / 100.0f, 5 * this.height / 100.0f);
        // The top-right pair pivots on its own centre, so the tilt turns it in place. Both halos
        // share arc radius 10% of width, start 65 and sweep -305.
        drawHalfRing(canvas, 90 * this.width / 100, 5 * this.height / 100,
                20 * this.width / 100, 10 * this.width / 100, 10 * this.width / 100, 65, -305, paint);
        drawHalfRing(canvas, 90 * this.width / 100, 5 * this.height / 100,
                17 * this.width / 100, 7 * this.width / 100, 10 * this.width / 100, 65, -305, paint);
        canvas.restore();

        canvas.save();
        canvas.rotate(-35.0f, 10 * this.width / 100.0f, 95 * this.height / 100.0f);
        // The same pair placed in the bottom-left corner.
        drawHalfRing(canvas, 10 * this.width / 100, 95 * this.height / 100,
                20 * this.width / 100, 10 * this.width / 100, 10 * this.width / 100, 65, -305, paint);
        drawHalfRing(canvas, 10 * this.width / 100, 95 * this.height / 100,
                17 * this.width / 100, 7 * this.width / 100, 10 * this.width / 100, 65, -305, paint);
        canvas.restore();

// 2 big circles
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-16777216);
        canvas.drawCircle(this.leftCenterX, this.leftBaseY, this.circleRadius, paint);
        canvas.drawCircle(this.rightCenterX, this.rightCenterY, this.circleRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(this.blurFilter);
        paint.setColor(-1);
        canvas.drawCircle(this.leftCenterX, this.leftBaseY, this.circleRadius, paint);
        canvas.drawCircle(this.rightCenterX, this.rightCenterY, this.circleRadius, paint);

        // Clears the glow filter so outlines and strokes are sharp; the next onDraw starts from
        // this filter-free state.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.0f);
        canvas.drawCircle(this.leftCenterX, this.leftBaseY, this.circleRadius, paint);
        canvas.drawCircle(this.rightCenterX, this.rightCenterY, this.circleRadius, paint);

// horizontal lines inside the two big circles
        canvas.drawLine((float)this.lineStartX, this.lineSpacing + this.leftBaseY, this.lineStartY + this.thirdUnit, this.lineSpacing + this.leftBaseY, paint);
        canvas.drawLine((float)this.lineStartX, this.lineSpacing * 2.0f + this.leftBaseY, this.lineStartY + this.unit, this.lineSpacing * 2.0f + this.leftBaseY, paint);
        canvas.drawLine((float)this.lineStartX, this.lineSpacing * 3.0f + this.leftBaseY, this.lineStartY + this.halfUnit, this.lineSpacing * 3.0f + this.leftBaseY, paint);
        canvas.drawLine((float)this.lineStartX, this.lineSpacing * 4.0f + this.leftBaseY, this.lineStartY + this.unit, this.lineSpacing * 4.0f + this.leftBaseY, paint);
        canvas.drawLine((float)this.lineStartX, this.leftBaseY, this.lineStartY + this.unit * 2.0f, this.leftBaseY, paint);
        canvas.drawLine((float)this.lineStartX, this.leftBaseY - this.lineSpacing, this.lineStartY + this.halfUnit, this.leftBaseY - this.lineSpacing, paint);
        canvas.drawLine((float)this.lineStartX, this.leftBaseY - this.lineSpacing * 2.0f, this.lineStartY + this.thirdUnit, this.leftBaseY - this.lineSpacing * 2.0f, paint);
        canvas.drawLine((float)this.lineStartX, this.leftBaseY - this.lineSpacing * 3.0f, this.lineStartY + this.unit, this.leftBaseY - this.lineSpacing * 3.0f, paint);
        canvas.drawLine((float)this.lineStartX, this.leftBaseY - this.lineSpacing * 4.0f, this.lineStartY, this.leftBaseY - this.lineSpacing * 4.0f, paint);
        // The right circle uses the same offsets, running from rightLineX to rightBaseY around
        // rightCenterY. For 700 x 1000 the strokes run from x 455 to at most 516, inside a circle
        // spanning 434 to 616.
        canvas.drawLine(this.rightLineX, this.rightCenterY + this.lineSpacing, this.rightBaseY + this.thirdUnit, this.rightCenterY + this.lineSpacing, paint);
        canvas.drawLine(this.rightLineX, this.rightCenterY + this.lineSpacing * 2.0f, this.rightBaseY + this.unit, this.rightCenterY + this.lineSpacing * 2.0f, paint);
        canvas.drawLine(this.rightLineX, this.rightCenterY + this.lineSpacing * 3.0f, this.rightBaseY + this.halfUnit, this.rightCenterY + this.lineSpacing * 3.0f, paint);
        canvas.drawLine(this.rightLineX, this.rightCenterY + this.lineSpacing * 4.0f, this.rightBaseY + this.unit, this.rightCenterY + this.lineSpacing * 4.0f, paint);
        canvas.drawLine(this.rightLineX, this.rightCenterY, this.rightBaseY + this.unit * 2.0f, this.rightCenterY, paint);
        canvas.drawLine(this.rightLineX, this.rightCenterY - this.lineSpacing, this.rightBaseY + this.halfUnit, this.rightCenterY - this.lineSpacing, paint);
        canvas.drawLine(this.rightLineX, this.rightCenterY - this.lineSpacing * 2.0f, this.rightBaseY + this.thirdUnit, this.rightCenterY - this.lineSpacing * 2.0f, paint);
        canvas.drawLine(this.rightLineX, this.rightCenterY - this.lineSpacing * 3.0f, this.rightBaseY + this.unit, this.rightCenterY - this.lineSpacing * 3.0f, paint);
        canvas.drawLine(this.rightLineX, this.rightCenterY - this.lineSpacing * 4.0f, this.rightBaseY, this.rightCenterY - this.lineSpacing * 4.0f, paint);
    }
}
