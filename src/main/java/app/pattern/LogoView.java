/*
 * Draws a fixed figure of lines and dots over a filled background, in one color. That color comes
 * from a built-in palette, is built from a suffix, or is rebuilt from a brightness value. The
 * constructor picks the color string and derives every size from the given width and height.
 * onDraw fills the canvas, strokes a centered square and then calls drawLogo, which places every
 * segment as a percentage of width and height through the static helpers of CanvasPathOps and
 * ViewUtils. One Path and one Paint are shared by all steps, so each segment depends on the style,
 * stroke width and cap left by the steps before it.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import static app.pattern.CanvasPathOps.drawDotResetAndMultiply;
import static app.pattern.CanvasPathOps.drawMarkResetAndMultiply;
import static app.pattern.CanvasPathOps.drawResetAndMultiply;
import static app.pattern.CanvasPathOps.lineToQuotientAndMultiply;
import static app.pattern.CanvasPathOps.lineToQuotientMinus;
import static app.pattern.CanvasPathOps.lineToQuotientPlus;
import static app.pattern.CanvasPathOps.moveToQuotientAndMultiply;
import static app.pattern.CanvasPathOps.skipTest;
import static app.util.ViewUtils.lineToRatioOffset;
import static app.util.ViewUtils.lineToRatioY;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;


import java.util.LinkedList;
import java.util.List;


/**
 * Every drawing size is a field fixed at construction, except the square's center and half size,
 * which onDraw recomputes on each pass.
 */
public final class LogoView extends ColorPickerBase {

    /**
     * Appended after the alpha part whenever a color string is built, in the constructor and in
     * setBrightness; when it is null the constructor uses the palette instead.
     */
    public final String suffix;
    /**
     * Color strings for Color.parseColor; onDraw reads only index 0, which is why each palette
     * entry is a one-element array.
     */
    public String[] colors;
    /**
     * The one Path used for every segment in drawLogo; it is cleared with reset between figures
     * instead of being replaced, so no Path is created while drawing.
     */
    public final Path path;
    /**
     * Set at the start of each onDraw from height and width, together with centerX and halfSize,
     * so all three hold 0 until the first draw.
     */
    public float centerY;
    public final int width;
    public float centerX;
    /**
     * Radius of every dot, height / 150; a height of 1500 gives 10 pixels.
     */
    public final float dotRadius;
    public final int height;
    /**
     * Base stroke measure, width / 35 in integer division. Width 700 gives 20, and any width under
     * 35 gives 0, which turns every stroke width derived from it into 0 (an Android hairline).
     */
    public final int unit;
    /**
     * dotRadius plus unit / 6. Since unit / 6 is half the base stroke width unit / 3, this is the
     * distance from a stroked dot's center to the outer edge of its ring. Many segment ends are
     * moved by offset from a point where a dot is drawn, so they meet that edge. With unit 20 and
     * dotRadius 10, the ring edge and offset are both about 13.33.
     */
    public final float offset;
    public float halfSize;
    /**
     * One anti-aliased Paint shared by onDraw, drawLogo and both dot methods. Any style, width,
     * cap or color set on it stays in force for later steps and later frames until set again.
     */
    public final Paint paint;


    /**
     * Chooses the color before any size is set, then derives unit, dotRadius and offset from the
     * width and height passed here. These arguments, not the view's measured size, drive all later
     * drawing.
     */
    public LogoView(Context context, int width, int height, int colorIndex, String suffix, boolean fixedAlpha) {
        super(context);
        System.currentTimeMillis();
        this.suffix = suffix;
        // Only colorIndex -1 together with a non-null suffix takes the suffix branch. An index of
        // -1 with a null suffix goes to the palette branch, fails the range check and gets entry
        // 0.
        if (colorIndex == -1 && suffix != null) {
            if (fixedAlpha) {
                // With fixedAlpha the literal prefix "#4D" is joined with the suffix through
                // ViewUtils.concat rather than computed from a level.
                colors = new String[]{ViewUtils.concat("#4D", suffix)};
            } else {
                // Otherwise the string starts from "#", and ViewUtils.appendValueText receives the
                // suffix and 15, the same literal getDefaultBrightness returns.
                colors = new String[]{ViewUtils.appendValueText(15, new StringBuilder("#"), suffix)};
            }
        } else {
            // getPossibleColorList builds a fresh list on each call, so this view holds the only
            // reference to the chosen array.
            List<String[]> l = getPossibleColorList();
            // The index must lie in 0 to size - 1. With the 20-entry palette, colorIndex 3 selects
            // the fourth string, and 20 or -5 falls through to entry 0.
            if (l != null && colorIndex >= 0 && colorIndex < l.size()) {
                colors = l.get(colorIndex);
            } else {
                colors = l.get(0);
            }
        }
        this.width = width;
        this.unit = width / 35;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.height = height;
        int i1 = width / 2;
        i1 = height / 2;
        // dotRadius is assigned inside this expression, so it is set before offset adds it. unit /
        // 6f is float division; width 700 and height 1500 give 20 / 6 + 10 ≈ 13.33.
        this.offset = this.unit / 6f + (dotRadius = height / 150f);
        new RectF();

    }

    /**
     * Default level for this picker; it is the same literal 15 the constructor hands to
     * ViewUtils.appendValueText when building a color from the suffix.
     */
    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    /**
     * Returns 20 single-string entries in a fixed order, each sharing the prefix "#30". The
     * constructor's colorIndex refers to positions in this order, so inserting or reordering
     * entries changes which color an existing index selects.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#30FFCD02"});
        list.add(new String[]{"#30FF0000"});
        list.add(new String[]{"#300BD318"});
        list.add(new String[]{"#3087CEFA"});
        list.add(new String[]{"#3001FDD7"});
        list.add(new String[]{"#30b3ffb3"});
        list.add(new String[]{"#30C86EDF"});
        list.add(new String[]{"#30808000"});
        list.add(new String[]{"#30F0A30A"});
        list.add(new String[]{"#30A04000"});
        list.add(new String[]{"#30CCCCCC"});
        list.add(new String[]{"#3076608A"});
        list.add(new String[]{"#3087794E"});
        list.add(new String[]{"#30D80073"});
        list.add(new String[]{"#306D8764"});
        list.add(new String[]{"#30825A2C"});
        list.add(new String[]{"#304d79ff"});
        list.add(new String[]{"#30ff6600"});
        list.add(new String[]{"#306A00FF"});
        list.add(new String[]{"#301BA1E2"});
        return list;
    }

    @Override
    public final void onColorChanged() {

    }

    /**
     * Replaces whatever palette or suffix color was chosen with one string built from "#",
     * LauncherHelper.percentToHexAlpha(i) and the suffix.
     */
    @Override
    public final void setBrightness(int i) {
        colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(i) + this.suffix};
        // Schedules a redraw so onDraw parses the new colors[0]; without it the change would show
        // only on the next unrelated redraw.
        invalidate();
    }

    /**
     * Sets style, stroke width and color on the shared paint before drawing, because drawLogo
     * leaves them changed. It then strokes a square centered on the view and draws the logo over
     * it.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Covers the whole canvas with one fixed color first, so nothing from an earlier frame
        // remains under the figure.
        canvas.drawColor(-16777216);
        // height * 6 is integer math before the float division; height 1500 gives halfSize 90, so
        // the square is 180 pixels on a side around (width / 2, height / 2).
        this.halfSize = this.height * 6 / 100.0F;
        this.centerX = this.width / 2.0F;
        this.centerY = this.height / 2.0F;
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.STROKE);
        // Base stroke width, a third of unit (about 6.67 pixels for unit 20). drawLogo switches
        // between this, unit and unit * 2.
        paint.setStrokeWidth(this.unit / 3.0F);
        // Parsed again on every draw; a string Color.parseColor rejects throws
        // IllegalArgumentException here.
        paint.setColor(Color.parseColor(colors[0]));
        float centerX = this.centerX;
        float halfSize = this.halfSize;
        float centerY = this.centerY;
        // No stroke cap is set in onDraw, so from the second frame on the square is drawn with the
        // cap the end of drawLogo left on the paint.
        canvas.drawRect(centerX - halfSize, centerY - halfSize, centerX + halfSize, centerY + halfSize, paint);
        this.drawLogo(canvas);
    }

    // Draws the logo as a sequence of path segments scaled to the view's width and height.
    public final void drawLogo(final Canvas canvas) {
        // Java evaluates arguments before the call that receives them, so in each nested chain the
        // innermost helper runs first and the outermost lineTo runs last. Plain coordinates are
        // written width * n / 100f and height * k / 100f. Nested helpers instead take height * k
        // with divisor 100f plus a (width, n) pair, and the code divides each helper's return by
        // 100f to get the x for the next step. Read a chain from the inside out when moving a
        // point.
        Path p = this.path;
        p.reset();

        // First stroke, from the top edge: with width 700 and height 1500 it runs (7, 0), (7, 15),
        // (0, 30).
        p.moveTo(width / 100f, 0);
        p.lineTo(width / 100f, height / 100f);
        p.lineTo(0, height / 100f * 2);

        final Paint paint = this.paint;

        // drawResetAndMultiply gets the canvas, path and paint along with (width, 3); its return
        // over 100f is the x of the next start point on the top edge.
        p.moveTo(drawResetAndMultiply(canvas, p, paint, width, 3) / 100f, 0);
        p.lineTo(0, lineToQuotientAndMultiply(height, 100f, p, width * 3 / 100f, height, 4) / 100f);

        p.moveTo(drawResetAndMultiply(canvas, p, paint, width, 11) / 100f, 0);
        // From the inside out, the y numerators run 4, 6, 9, 11 with trailing x numbers 9, 9, 7,
        // 7, and the outer lineTo ends at 14% of height. The end point, (7%, 14%), is exactly what
        // the next dot helper receives.
        p.lineTo(lineToQuotientAndMultiply(height * 11, 100f, p, lineToQuotientAndMultiply(height * 9, 100f, p, lineToQuotientAndMultiply(height * 6, 100f, p, lineToQuotientAndMultiply(height * 4, 100f, p, width * 11 / 100f, width, 9) / 100f, width, 9) / 100f, width, 7) / 100f, width, 7) / 100f, height * 14 / 100f);

        canvas.drawPath(p, paint);
        // drawDotResetAndMultiply receives the view itself, the canvas, the end point just built
        // and a (width, 13) pair. Its return over 100f becomes the x of the next start, and the
        // chain below starts from width * 13 / 100f to match.
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 7 / 100f, height * 14 / 100f, p, width, 13) / 100f, 0);
        p.lineTo(lineToQuotientAndMultiply(height * 6, 100f, p, lineToQuotientAndMultiply(height * 4, 100f, p, width * 13 / 100f, width, 11) / 100f, width, 11) / 100f, height * 10 / 100f - offset);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 11 / 100f, height * 10 / 100f, p, width, 15) / 100f, 0);
        // lineToQuotientMinus takes y as height * 15 over 100f together with offset, and an x
        // already scaled; that x, 15% of width, matches the (width, 15) pair given to the dot
        // helper.
        lineToQuotientMinus(height * 15, 100f, offset, p, width * 15 / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 15 / 100f, height * 15 / 100f, p, width, 20) / 100f, 0);
        lineToQuotientMinus(height * 26, 100f, offset, p, lineToQuotientAndMultiply(height * 23, 100f, p, lineToQuotientAndMultiply(height * 6, 100f, p, lineToQuotientAndMultiply(height * 5, 100f, p, width * 20 / 100f, width, 23) / 100f, width, 23) / 100f, width, 19) / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 19 / 100f, height * 26 / 100f, p, width, 22) / 100f, 0);
        p.lineTo(lineToQuotientAndMultiply(height * 5, 100f, p, lineToQuotientAndMultiply(height * 4, 100f, p, width * 22 / 100f, width, 25) / 100f, width, 25) / 100f, height * 27 / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 25 / 100f, height * 27 / 100f, p, width, 24) / 100f, 0);
        // lineToRatioOffset ends this chain with offset, 2.0f and a y of 40% of height; the next
        // dot helper starts from the same point, (38%, 40%).
        lineToRatioOffset(offset, 2.0f, height * 40 / 100f, p, lineToQuotientAndMultiply(height * 38, 100f, p, lineToQuotientAndMultiply(height * 34, 100f, p, lineToQuotientAndMultiply(height * 26, 100f, p, lineToQuotientAndMultiply(height * 5, 100f, p, lineToQuotientAndMultiply(height * 3, 100f, p, width * 24 / 100f, width, 28) / 100f, width, 28) / 100f, width, 42) / 100f, width, 42) / 100f, width, 38) / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 38 / 100f, height * 40 / 100f, p, width, 42) / 100f, 0);
        lineToQuotientMinus(height * 18, 100f, offset, p, lineToQuotientAndMultiply(height * 9, 100f, p, lineToQuotientAndMultiply(height * 5, 100f, p, width * 42 / 100f, width, 35) / 100f, width, 35) / 100f);

        canvas.drawPath(p, paint);
        // skipTest receives the previous end point split as height * 18 with divisor 100f and an x
        // already at 35% of width. Its return over 100f becomes the x given to the dot helper, and
        // the new start sits offset below 22% of height.
        p.moveTo(drawDotResetAndMultiply(this, canvas, skipTest(height * 18, 100f, this, canvas, width * 35 / 100f, width, 34) / 100f, height * 22 / 100f, p, width, 34) / 100f, height * 22 / 100f + offset);

        lineToRatioOffset(offset, 2.0f, height * 40 / 100f, p, lineToQuotientAndMultiply(height * 38, 100f, p, lineToQuotientAndMultiply(height * 34, 100f, p, lineToQuotientAndMultiply(height * 26, 100f, p, width * 34 / 100f, width, 48) / 100f, width, 48) / 100f, width, 44) / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 44 / 100f, height * 40 / 100f, p, width, 46) / 100f, 0);
        lineToQuotientMinus(height * 22, 100f, offset, p, lineToQuotientAndMultiply(height * 10, 100f, p, lineToQuotientAndMultiply(height * 6, 100f, p, width * 46 / 100f, width, 39) / 100f, width, 39) / 100f);

        canvas.drawPath(p, paint);
        // drawMarkResetAndMultiply takes the place of the dot helper here, with the same argument
        // layout.
        p.moveTo(drawMarkResetAndMultiply(this, canvas, width * 39 / 100f, height * 22 / 100f, p, width, 50) / 100f, 0);
        lineToQuotientMinus(height * 26, 100f, offset, p, lineToQuotientAndMultiply(height * 13, 100f, p, lineToQuotientAndMultiply(height * 10, 100f, p, width * 50 / 100f, width, 44) / 100f, width, 44) / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, skipTest(height * 26, 100f, this, canvas, width * 44 / 100f, width, 52) / 100f, height * 20 / 100f, p, width, 52) / 100f, height * 20 / 100f + offset);

        lineToQuotientMinus(height * 42, 100f, offset, p, width * 52 / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 52 / 100f, height * 42 / 100f, p, width, 57) / 100f, 0);
        lineToQuotientMinus(height * 34, 100f, offset, p, lineToQuotientAndMultiply(height * 24, 100f, p, lineToQuotientAndMultiply(height * 22, 100f, p, lineToQuotientAndMultiply(height * 8, 100f, p, lineToQuotientAndMultiply(height * 6, 100f, p, width * 57 / 100f, width, 60) / 100f, width, 60) / 100f, width, 57) / 100f, width, 57) / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 57 / 100f, height * 34 / 100f, p, width, 60) / 100f, 0);
        lineToQuotientMinus(height * 32, 100f, offset, p, lineToQuotientAndMultiply(height * 24, 100f, p, lineToQuotientAndMultiply(height * 22, 100f, p, lineToQuotientAndMultiply(height * 8, 100f, p, lineToQuotientAndMultiply(height * 6, 100f, p, width * 60 / 100f, width, 63) / 100f, width, 63) / 100f, width, 60) / 100f, width, 60) / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawMarkResetAndMultiply(this, canvas, width * 60 / 100f, height * 32 / 100f, p, width, 67) / 100f, 0);
        lineToQuotientMinus(height * 40, 100f, offset, p, lineToQuotientAndMultiply(height * 39, 100f, p, lineToQuotientAndMultiply(height * 37, 100f, p, lineToQuotientAndMultiply(height * 24, 100f, p, lineToQuotientAndMultiply(height * 22, 100f, p, lineToQuotientAndMultiply(height * 8, 100f, p, lineToQuotientAndMultiply(height * 6, 100f, p, lineToQuotientAndMultiply(height * 3, 100f, p, width * 63 / 100f, width, 63) / 100f, width, 66) / 100f, width, 66) / 100f, width, 63) / 100f, width, 63) / 100f, width, 60) / 100f, width, 60) / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawMarkResetAndMultiply(this, canvas, skipTest(height * 40, 100f, this, canvas, width * 60 / 100f, width, 69) / 100f, height * 3 / 100f, p, width, 69) / 100f, height * 3 / 100f + offset);

        lineToQuotientMinus(height * 35, 100f, offset, p, lineToQuotientAndMultiply(height * 26, 100f, p, lineToQuotientAndMultiply(height * 24, 100f, p, lineToQuotientAndMultiply(height * 20, 100f, p, lineToQuotientAndMultiply(height * 18, 100f, p, width * 69 / 100f, width, 72) / 100f, width, 72) / 100f, width, 69) / 100f, width, 69) / 100f);

        canvas.drawPath(p, paint);
        // The end point (69%, 35%) gets a filled dot; drawStyledDot puts the paint back to STROKE,
        // so the following path draws keep their outline style.
        drawStyledDot(canvas, width * 69 / 100f, height * 35 / 100f);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 73 / 100f, height * 2 / 100f, p, width, 73) / 100f, height * 2 / 100f + offset);

        lineToQuotientMinus(height * 31, 100f, offset, p, lineToQuotientAndMultiply(height * 29, 100f, p, lineToQuotientAndMultiply(height * 26, 100f, p, lineToQuotientAndMultiply(height * 24, 100f, p, lineToQuotientAndMultiply(height * 20, 100f, p, lineToQuotientAndMultiply(height * 18, 100f, p, lineToQuotientAndMultiply(height * 4, 100f, p, lineToQuotientAndMultiply(height * 3, 100f, p, width * 73 / 100f, width, 71) / 100f, width, 71) / 100f, width, 74) / 100f, width, 74) / 100f, width, 71) / 100f, width, 71) / 100f, width, 73) / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, skipTest(height * 31, 100f, this, canvas, width * 73 / 100f, width, 74) / 100f, height * 29 / 100f, p, width, 74) / 100f, height * 29 / 100f - offset);

        lineToQuotientMinus(height * 27, 100f, offset, p, lineToQuotientAndMultiply(height * 24, 100f, p, lineToQuotientAndMultiply(height * 24, 100f, p, lineToQuotientAndMultiply(height * 26, 100f, p, width * 74 / 100f, width, 77) / 100f, width, 86) / 100f, width, 91) / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, skipTest(height * 27, 100f, this, canvas, width * 91 / 100f, width, 77) / 100f, height * 30 / 100f, p, width, 77) / 100f, height * 30 / 100f - offset);
        p.lineTo(lineToQuotientAndMultiply(height * 26, 100f, p, lineToQuotientAndMultiply(height * 28, 100f, p, width * 77 / 100f, width, 80) / 100f, width, 85) / 100f - offset, height * 26 / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 85 / 100f, height * 26 / 100f, p, width, 78) / 100f, 0);
        lineToQuotientMinus(height * 26, 100f, offset, p, lineToQuotientAndMultiply(height * 23, 100f, p, lineToQuotientAndMultiply(height * 23, 100f, p, lineToQuotientAndMultiply(height * 21, 100f, p, lineToQuotientAndMultiply(height * 16, 100f, p, lineToQuotientAndMultiply(height * 15, 100f, p, width * 78 / 100f, width, 76) / 100f, width, 76) / 100f, width, 79) / 100f, width, 92) / 100f, width, 98) / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 98 / 100f, height * 26 / 100f, p, width, 84) / 100f, 0);
        p.lineTo(lineToQuotientAndMultiply(height * 22, 100f, p, lineToQuotientAndMultiply(height * 21, 100f, p, lineToQuotientAndMultiply(height * 16, 100f, p, lineToQuotientAndMultiply(height * 15, 100f, p, lineToQuotientAndMultiply(height * 3, 100f, p, width * 80 / 100f, width, 80) / 100f, width, 78) / 100f, width, 78) / 100f, width, 80) / 100f, width, 94) / 100f - offset, height * 22 / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, skipTest(height * 22, 100f, this, canvas, width * 94 / 100f, width, 84) / 100f, height * 7 / 100f, p, width, 84) / 100f, height * 7 / 100f - offset);
        p.lineTo(lineToQuotientAndMultiply(height * 4, 100f, p, width * 84 / 100f, width, 87) / 100f, height * 2 / 100f);
        p.lineTo(width, height * 2 / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 88 / 100f, height * 9 / 100f, p, width, 88) / 100f, height * 9 / 100f - offset);
        p.lineTo(lineToQuotientAndMultiply(height * 4, 100f, p, lineToQuotientAndMultiply(height * 6, 100f, p, lineToQuotientAndMultiply(height * 7, 100f, p, width * 88 / 100f, width, 86) / 100f, width, 86) / 100f, width, 88) / 100f, height * 3 / 100f);
        p.lineTo(width, height * 3 / 100f);

        canvas.drawPath(p, paint);
        // reset clears every earlier subpath, so the right-edge figures start from an empty path.
        // The move happens inside the innermost moveToQuotientAndMultiply, which receives x =
        // width, the right edge.
        p.reset();
        p.lineTo(lineToQuotientAndMultiply(height * 13, 100f, p, lineToQuotientAndMultiply(height * 12, 100f, p, lineToQuotientAndMultiply(height * 6, 100f, p, lineToQuotientAndMultiply(height * 5, 100f, p, moveToQuotientAndMultiply(height * 5, 100f, p, width, width, 95) / 100f, width, 93) / 100f, width, 93) / 100f, width, 91) / 100f, width, 88) / 100f + offset, height * 13 / 100f);

        canvas.drawPath(p, paint);
        this.drawDot(canvas, width * 88 / 100f, height * 13 / 100f);
        // FILL is used for just this one polygon; p.close joins the last point back to the first
        // so the filled area has no open side, and STROKE is restored right after.
        paint.setStyle(Paint.Style.FILL);
        p.reset();
        p.lineTo(lineToQuotientAndMultiply(height * 21, 100f, p, lineToQuotientAndMultiply(height * 20, 100f, p, lineToQuotientAndMultiply(height * 17, 100f, p, lineToQuotientAndMultiply(height * 16, 100f, p, moveToQuotientAndMultiply(height * 16, 100f, p, width * 92 / 100f, width, 83) / 100f, width, 81) / 100f, width, 81) / 100f, width, 83) / 100f, width, 92) / 100f, height * 21 / 100f);
        p.close();

        canvas.drawPath(p, paint);
        paint.setStyle(Paint.Style.STROKE);
        p.reset();
        // Four horizontal strokes run from 92% of width to the right edge at 17%, 18%, 19% and 20%
        // of height; with height 1500 those y values are 255, 270, 285 and 300.
        p.moveTo(width * 92 / 100f, height * 17 / 100f);
        p.lineTo(width, height * 17 / 100f);
        p.moveTo(drawResetAndMultiply(canvas, p, paint, width, 92) / 100f, height * 18 / 100f);
        p.lineTo(width, height * 18 / 100f);
        p.moveTo(drawResetAndMultiply(canvas, p, paint, width, 92) / 100f, height * 19 / 100f);
        p.lineTo(width, height * 19 / 100f);
        p.moveTo(drawResetAndMultiply(canvas, p, paint, width, 92) / 100f, height * 20 / 100f);
        p.lineTo(width, height * 20 / 100f);

        canvas.drawPath(p, paint);
        //round
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width becomes unit with a round cap. Both stay on the shared paint, so the next
        // figure sets its own before drawing.
        paint.setStrokeWidth(this.unit);
        p.reset();
        p.lineTo(lineToQuotientAndMultiply(height * 29, 100f, p, moveToQuotientAndMultiply(height * 29, 100f, p, width, width, 90) / 100f, width, 68) / 100f + offset, height * 40 / 100f);

        canvas.drawPath(p, paint);
        //square
        paint.setStrokeCap(Paint.Cap.SQUARE);
        // Back to the base width, a third of unit, now with a square cap.
        paint.setStrokeWidth(this.unit / 3f);
        p.reset();
        p.lineTo(lineToQuotientAndMultiply(height * 33, 100f, p, moveToQuotientAndMultiply(height * 33, 100f, p, width, width, 90) / 100f, width, 68) / 100f + offset, height * 44 / 100f);

        canvas.drawPath(p, paint);
        drawDot(canvas, width * 68 / 100f, height * 44 / 100f);
        //round
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Widest stroke, unit * 2 (40 pixels for unit 20), with a round cap, for this single path.
        paint.setStrokeWidth(this.unit * 2);
        p.reset();
        p.lineTo(lineToQuotientAndMultiply(height * 36, 100f, p, moveToQuotientAndMultiply(height * 36, 100f, p, width, width, 92) / 100f, width, 74) / 100f, height * 45 / 100f);

        canvas.drawPath(p, paint);
        //square
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(this.unit / 3.0f);
        p.reset();
        p.lineTo(lineToQuotientAndMultiply(height * 48, 100f, p, lineToQuotientAndMultiply(height * 39, 100f, p, moveToQuotientAndMultiply(height * 39, 100f, p, width, width, 93) / 100f, width, 75) / 100f, width, 68) / 100f + offset, height * 48 / 100f);

        canvas.drawPath(p, paint);
        drawDot(canvas, width * 68 / 100f, height * 48 / 100f);
        p.reset();
        lineToQuotientMinus(height * 50, 100f, offset, p, lineToQuotientAndMultiply(height * 41, 100f, p, moveToQuotientAndMultiply(height * 41, 100f, p, width, width, 93) / 100f, width, 75) / 100f);

        canvas.drawPath(p, paint);
        drawDot(canvas, width * 75 / 100f, height * 50 / 100f);
        p.reset();
        p.lineTo(lineToQuotientAndMultiply(height * 52, 100f, p, lineToQuotientAndMultiply(height * 43, 100f, p, moveToQuotientAndMultiply(height * 43, 100f, p, width, width, 92) / 100f, width, 74) / 100f, width, 68) / 100f + offset, height * 52 / 100f);

        canvas.drawPath(p, paint);
        drawDot(canvas, width * 68 / 100f, height * 52 / 100f);
        p.reset();
        // The fractional percentage 49.1 is computed in float. The move starts at the right edge,
        // and the x handed to lineToQuotientMinus adds offset / 2 to 90% of width.
        p.moveTo(width, height * 49.1f / 100f);

        lineToQuotientMinus(height * 47, 100f, offset, p, (offset / 2.0f) + width * 90 / 100f);

        canvas.drawPath(p, paint);
        drawDot(canvas, width * 90 / 100f, height * 46.3f / 100f);
        p.reset();
        p.lineTo(lineToQuotientAndMultiply(height * 48, 100f, p, moveToQuotientAndMultiply(height * 51, 100f, p, width, width, 90) / 100f, width, 88) / 100f + offset, height * 48 / 100f);

        canvas.drawPath(p, paint);
        drawDot(canvas, width * 88 / 100f, height * 48 / 100f);
        p.reset();
        p.lineTo(lineToQuotientAndMultiply(height * 53, 100f, p, lineToQuotientAndMultiply(height * 55, 100f, p, moveToQuotientAndMultiply(height * 55, 100f, p, width, width, 96) / 100f, width, 92) / 100f, width, 84) / 100f + offset, height * 53 / 100f);

        canvas.drawPath(p, paint);
        drawDot(canvas, width * 84 / 100f, height * 53 / 100f);
        p.reset();
        // Shortest right-edge form: the move starts at the right edge at 56% of height, and the
        // line's end x is the helper's return over 100f plus offset; drawDot then uses (92%, 56%).
        p.lineTo(moveToQuotientAndMultiply(height * 56, 100f, p, width, width, 92) / 100f + offset, height * 56 / 100f);
        canvas.drawPath(p, paint);
        drawDot(canvas, width * 92 / 100f, height * 56 / 100f);
        p.reset();
        p.lineTo(lineToQuotientAndMultiply(height * 59, 100f, p, lineToQuotientAndMultiply(height * 57, 100f, p, moveToQuotientAndMultiply(height * 57, 100f, p, width, width, 96) / 100f, width, 92) / 100f, width, 84) / 100f + offset, height * 59 / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, skipTest(height * 59, 100f, this, canvas, width * 84 / 100f, width, 97) / 100f, height * 63 / 100f, p, width, 97) / 100f, height * 63 / 100f + offset);

        p.lineTo(lineToQuotientAndMultiply(height * 86, 100f, p, lineToQuotientAndMultiply(height * 85, 100f, p, lineToQuotientAndMultiply(height * 70, 100f, p, lineToQuotientAndMultiply(height * 67, 100f, p, width * 97 / 100f, width, 92) / 100f, width, 92) / 100f, width, 94) / 100f, width, 94) / 100f, height * 93 / 100f);


        p.lineTo(width, height * 96 / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 94 / 100f, height * 62 / 100f, p, width, 94) / 100f, height * 62 / 100f + offset);
        lineToQuotientMinus(height * 95, 100f, offset, p, lineToQuotientAndMultiply(height * 87, 100f, p, lineToQuotientAndMultiply(height * 85, 100f, p, lineToQuotientAndMultiply(height * 70, 100f, p, lineToQuotientAndMultiply(height * 66, 100f, p, width * 94 / 100f, width, 88) / 100f, width, 88) / 100f, width, 92) / 100f, width, 92) / 100f);

        canvas.drawPath(p, paint);
        drawDot(canvas, width * 92 / 100f, height * 95 / 100f);
        p.reset();
        p.lineTo(moveToQuotientAndMultiply(height * 97, 100f, p, width, width, 85) / 100f + offset, height * 97 / 100f);

        canvas.drawPath(p, paint);
        drawDot(canvas, width * 85 / 100f, height * 97 / 100f);
        p.reset();
        p.lineTo(lineToQuotientAndMultiply(height * 98, 100f, p, moveToQuotientAndMultiply(height * 98, 100f, p, width, width, 88) / 100f, width, 85) / 100f, height);

        canvas.drawPath(p, paint);
        p.reset();
        p.lineTo(lineToQuotientAndMultiply(height * 99, 100f, p, moveToQuotientAndMultiply(height * 99, 100f, p, width, width, 89) / 100f, width, 87) / 100f, height);
        // The path work for this left-side figure happens while drawStyledDot's x argument is
        // computed, so the dot is drawn after those helper calls but before canvas.drawPath paints
        // their path. drawResetAndMultiply(canvas, p, paint, height, 18) stands where other chains
        // pass height * k, and the move starts at x = 0, the left edge.
        drawStyledDot(canvas, lineToQuotientAndMultiply(height * 20, 100f, p, lineToQuotientAndMultiply(height * 20, 100f, p, moveToQuotientAndMultiply(drawResetAndMultiply(canvas, p, paint, height, 18), 100f, p, 0, width, 4) / 100f, width, 8) / 100f - offset, width, 8) / 100f, height * 20 / 100f);

        canvas.drawPath(p, paint);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(this.unit * 2);
        p.reset();
        // From here on the left-edge traces pass 0 where the right-edge traces passed width as the
        // starting x of moveToQuotientAndMultiply.
        p.lineTo(moveToQuotientAndMultiply(height * 21, 100f, p, 0, width, 4) / 100f, height * 23 / 100f);

        canvas.drawPath(p, paint);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(this.unit / 3f);
        p.reset();
        p.lineTo(moveToQuotientAndMultiply(height * 26, 100f, p, 0, width, 7) / 100f - offset, height * 26 / 100f);

        canvas.drawPath(p, paint);
        p.lineTo(lineToQuotientAndMultiply(height * 29, 100f, p, moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 7 / 100f, height * 26 / 100f, p, height, 30), 100f, p, 0, width, 2) / 100f, width, 10) / 100f - offset, height * 29 / 100f);

        canvas.drawPath(p, paint);
        p.lineTo(moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 10 / 100f, height * 29 / 100f, p, height, 31), 100f, p, 0, width, 3) / 100f - offset, height * 31 / 100f);

        canvas.drawPath(p, paint);

        // lineToQuotientPlus is called with two argument orders: here offset comes first, with 3
        // and a y already scaled, while elsewhere it takes height * k, 100f, offset. Keep each
        // call's order as written when editing.
        lineToQuotientPlus(offset, 3, height * 34 / 100f, p, lineToQuotientAndMultiply(height * 36, 100f, p, moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 3 / 100f, height * 31 / 100f, p, height, 36), 100f, p, 0, width, 3) / 100f, width, 7) / 100f - (offset / 2));

        canvas.drawPath(p, paint);
        p.lineTo(lineToQuotientAndMultiply(height * 35, 100f, p, lineToQuotientAndMultiply(height * 37, 100f, p, moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 7 / 100f, height * 34 / 100f, p, height, 37), 100f, p, 0, width, 4) / 100f, width, 8) / 100f, width, 13) / 100f - offset, height * 35 / 100f);

        canvas.drawPath(p, paint);
        lineToQuotientPlus(height * 32, 100f, offset, p, lineToQuotientAndMultiply(height * 36, 100f, p, lineToQuotientAndMultiply(height * 37, 100f, p, lineToQuotientAndMultiply(height * 37, 100f, p, lineToQuotientAndMultiply(height * 38, 100f, p, lineToQuotientAndMultiply(height * 38, 100f, p, lineToQuotientAndMultiply(height * 41, 100f, p, moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 13 / 100f, height * 35 / 100f, p, height, 41), 100f, p, 0, width, 4) / 100f, width, 8) / 100f, width, 18) / 100f, width, 20) / 100f, width, 24) / 100f, width, 26) / 100f, width, 26) / 100f);

        canvas.drawPath(p, paint);
        p.lineTo(moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 26 / 100f, height * 32 / 100f, p, height, 44), 100f, p, 0, width, 3) / 100f - offset, height * 44 / 100f);

        canvas.drawPath(p, paint);
        lineToQuotientPlus(offset, 2, height * 44 / 100f, p, lineToQuotientAndMultiply(height * 46, 100f, p, moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 3 / 100f, height * 44 / 100f, p, height, 46), 100f, p, 0, width, 12) / 100f, width, 16) / 100f);

        canvas.drawPath(p, paint);
        p.lineTo(lineToQuotientAndMultiply(height * 45, 100f, p, lineToQuotientAndMultiply(height * 47, 100f, p, moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 16 / 100f, height * 44 / 100f, p, height, 47), 100f, p, 0, width, 15) / 100f, width, 19) / 100f, width, 22) / 100f - offset, height * 45 / 100f);

        canvas.drawPath(p, paint);
        p.lineTo(moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 22 / 100f, height * 45 / 100f, p, height, 48), 100f, p, 0, width, 32) / 100f - offset, height * 48 / 100f);

        canvas.drawPath(p, paint);
        p.lineTo(lineToQuotientAndMultiply(height * 50, 100f, p, lineToQuotientAndMultiply(height * 49, 100f, p, moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 32 / 100f, height * 48 / 100f, p, height, 49), 100f, p, 0, width, 16) / 100f, width, 20) / 100f, width, 22) / 100f - offset, height * 50 / 100f);

        canvas.drawPath(p, paint);
        p.lineTo(lineToQuotientAndMultiply(height * 50, 100f, p, moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 22 / 100f, height * 50 / 100f, p, height, 50), 100f, p, 0, width, 7) / 100f, width, 9) / 100f - offset, height * 51 / 100f);

        canvas.drawPath(p, paint);
        lineToQuotientPlus(offset, 2, height * 55 / 100f, p, lineToQuotientAndMultiply(height * 59, 100f, p, lineToQuotientAndMultiply(height * 70, 100f, p, moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 9 / 100f, height * 51 / 100f, p, height, 72), 100f, p, 0, width, 4) / 100f, width, 4) / 100f, width, 12) / 100f - (offset / 2));

        canvas.drawPath(p, paint);
        lineToQuotientPlus(height * 53, 100f, offset, p, lineToQuotientAndMultiply(height * 54, 100f, p, lineToQuotientAndMultiply(height * 60, 100f, p, lineToQuotientAndMultiply(height * 71, 100f, p, moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 12 / 100f, height * 55 / 100f, p, height, 74), 100f, p, 0, width, 6) / 100f, width, 6) / 100f, width, 18) / 100f, width, 18) / 100f);

        canvas.drawPath(p, paint);
        p.lineTo(moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 18 / 100f, height * 53 / 100f, p, height, 76), 100f, p, 0, width, 2) / 100f - offset, height * 76 / 100f);

        canvas.drawPath(p, paint);
        p.lineTo(moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 2 / 100f, height * 76 / 100f, p, height, 80), 100f, p, 0, width, 2) / 100f - offset, height * 80 / 100f);

        canvas.drawPath(p, paint);
        // The innermost dot helper gets (height, 85), and its return, not height * 85, is the y
        // numerator of the move that follows; the chain ends 2.0f into lineToRatioOffset at 96% of
        // height.
        lineToRatioOffset(offset, 2.0f, height * 96 / 100f, p, lineToQuotientAndMultiply(height * 95, 100f, p, lineToQuotientAndMultiply(height * 93, 100f, p, lineToQuotientAndMultiply(height * 84, 100f, p, lineToQuotientAndMultiply(height * 84, 100f, p, lineToQuotientAndMultiply(height * 85, 100f, p, moveToQuotientAndMultiply(drawDotResetAndMultiply(this, canvas, width * 2 / 100f, height * 80 / 100f, p, height, 85), 100f, p, 0, width, 5) / 100f, width, 7) / 100f, width, 10) / 100f, width, 24) / 100f, width, 24) / 100f, width, 22) / 100f - (offset / 2.0f));

        canvas.drawPath(p, paint);

        // A filled dot at (22%, 96%), the point the previous chain ends on.
        drawStyledDot(canvas, width * 22 / 100f, height * 96 / 100f);
        p.lineTo(lineToQuotientAndMultiply(height * 92, 100f, p, lineToQuotientAndMultiply(height * 83, 100f, p, moveToQuotientAndMultiply(height * 83, 100f, p, drawDotResetAndMultiply(this, canvas, width * 6 / 100f, height * 83 / 100f, p, width, 6) / 100f + offset, width, 12) / 100f, width, 26) / 100f, width, 26) / 100f, height);
        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 30 / 100f, height * 94 / 100f, p, width, 30) / 100f, height * 94 / 100f + offset);
        p.lineTo(lineToQuotientAndMultiply(height * 98, 100f, p, width * 30 / 100f, width, 32) / 100f, height - offset);
        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 32 / 100f, height, p, width, 66) / 100f, height);
        p.lineTo(lineToQuotientAndMultiply(height * 95, 100f, p, width * 66 / 100f, width, 58) / 100f, height * 90.3f / 100f);
        p.lineTo(width * 35 / 100f, height * 90.3f / 100f);
        p.lineTo(lineToQuotientAndMultiply(height * 81, 100f, p, width * 20 / 100f, width, 13) / 100f + offset, height * 81 / 100f);
        canvas.drawPath(p, paint);
        // The move's x is the dot helper's return over 100f less offset, and the line's end x adds
        // offset back, so both ends are pulled toward each other by offset.
        p.lineTo(moveToQuotientAndMultiply(height * 93, 100f, p, drawDotResetAndMultiply(this, canvas, skipTest(height * 81, 100f, this, canvas, width * 13 / 100f, width, 56) / 100f, height * 93 / 100f, p, width, 56) / 100f - offset, width, 38) / 100f + offset, height * 93 / 100f);
        canvas.drawPath(p, paint);
        drawStyledDot(canvas, width * 38 / 100f, height * 93 / 100f);
        lineToQuotientMinus(height * 98, 100f, offset, p, (offset / 2.0f) + lineToQuotientAndMultiply(height * 96, 100f, p, moveToQuotientAndMultiply(height * 96, 100f, p, drawDotResetAndMultiply(this, canvas, width * 56 / 100f, height * 96 / 100f, p, width, 56) / 100f - offset, width, 40) / 100f, width, 36) / 100f);

        canvas.drawPath(p, paint);
        p.moveTo(drawDotResetAndMultiply(this, canvas, skipTest(height * 98, 100f, this, canvas, width * 36 / 100f, width, 69) / 100f, height * 98 / 100f, p, width, 69) / 100f, height * 98 / 100f - offset);
        p.lineTo(lineToQuotientAndMultiply(height * 95, 100f, p, width * 69 / 100f, width, 59) / 100f, height * 89.3f / 100f);
        p.lineTo(width * 36 / 100f, height * 89.3f / 100f);
        p.lineTo(width * 20 / 100f, height * 79 / 100f);

        canvas.drawPath(p, paint);
        lineToQuotientPlus(offset, 2, height * 87 / 100f, p, (offset / 2.0f) + lineToQuotientAndMultiply(height * 93, 100f, p, lineToQuotientAndMultiply(height * 94, 100f, p, lineToQuotientAndMultiply(height * 95, 100f, p, moveToQuotientAndMultiply(height * 99, 100f, p, drawDotResetAndMultiply(this, canvas, width * 19 / 100f, height * 79 / 100f, p, width, 76) / 100f, width, 76) / 100f, width, 78) / 100f, width, 78) / 100f, width, 68) / 100f);

        canvas.drawPath(p, paint);

        drawDot(canvas, width * 68 / 100f, height * 87 / 100f);
        // Widest stroke again, for the one long path that ends at 35% and 59%; the width drops
        // back to unit for the bars below.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(this.unit * 2);
        p.reset();
        p.lineTo(lineToQuotientAndMultiply(height * 63, 100f, p, lineToQuotientAndMultiply(height * 79, 100f, p, lineToQuotientAndMultiply(height * 87, 100f, p, lineToQuotientAndMultiply(height * 87, 100f, p, moveToQuotientAndMultiply(height * 93, 100f, p, width * 72 / 100f, width, 62) / 100f, width, 39) / 100f, width, 26) / 100f, width, 26) / 100f, width, 35) / 100f, height * 59 / 100f);

        canvas.drawPath(p, paint);
        paint.setStrokeWidth(this.unit);
        // Six horizontal bars of width unit, each from 16% to 20% of width, at 76% down to 66% of
        // height in steps of 2. With width 700 and height 1500 each runs from x 112 to 140, at y
        // 1140, 1110, 1080, 1050, 1020 and 990.
        canvas.drawLine(width * 16 / 100f, height * 76 / 100f, width * 20 / 100f, height * 76 / 100f, paint);
        canvas.drawLine(width * 16 / 100f, height * 74 / 100f, width * 20 / 100f, height * 74 / 100f, paint);
        canvas.drawLine(width * 16 / 100f, height * 72 / 100f, width * 20 / 100f, height * 72 / 100f, paint);
        canvas.drawLine(width * 16 / 100f, height * 70 / 100f, width * 20 / 100f, height * 70 / 100f, paint);
        canvas.drawLine(width * 16 / 100f, height * 68 / 100f, width * 20 / 100f, height * 68 / 100f, paint);
        canvas.drawLine(width * 16 / 100f, height * 66 / 100f, width * 20 / 100f, height * 66 / 100f, paint);
        // Base width is restored for the remaining thin traces, while the round cap set above
        // stays on.
        paint.setStrokeWidth(this.unit / 3f);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 10 / 100f, height * 78 / 100f, p, width, 10) / 100f, height * 78 / 100f - offset);
        p.lineTo(lineToQuotientAndMultiply(height * 61, 100f, p, width * 10 / 100f, width, 28) / 100f, height * 51.5f / 100f);
        // lineToRatioY gets the height, 51.5f and 100f for y, and an x at 32% of width less offset
        // / 2.
        lineToRatioY(height, 51.5f, 100f, p, (width * 32 / 100f) - (offset / 2.0f));
        canvas.drawPath(p, paint);
        drawStyledDot(canvas, skipTest(height * 51.5f, 100f, this, canvas, width * 32 / 100f, width, 17) / 100f, height * 62 / 100f);
        // Both ends move by offset / 2 on each axis toward the other end, so this diagonal between
        // the dots at (17%, 62%) and (32%, 55%) stops short of both centers.
        canvas.drawLine((offset / 2.0f) + width * 17 / 100f, height * 62 / 100f - (offset / 2.0f), width * 32 / 100f - (offset / 2.0f), (offset / 2.0f) + height * 55 / 100f, paint);
        drawStyledDot(canvas, width * 32 / 100f, height * 55 / 100f);
        // Four-leg trace: the start is offset left of the dot at (64%, 84.5%), and the last leg
        // ends offset / 2 short of the filled dot drawn at (42%, 59%).
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 64 / 100f, height * 84.5f / 100f, p, width, 64) / 100f - offset, height * 84.5f / 100f);
        lineToRatioY(height, 84.5f, 100f, p, width * 41 / 100f);
        p.lineTo(width * 30.5f / 100f, height * 78 / 100f);
        lineToRatioY(height, 64.5f, 100f, p, width * 30.5f / 100f);
        lineToQuotientPlus(offset, 2, height * 59.0f / 100f, p, width * 42.0f / 100f - (offset / 2.0f));
        canvas.drawPath(p, paint);
        drawStyledDot(canvas, width * 42.0f / 100f, height * 59.0f / 100f);
        p.moveTo(drawDotResetAndMultiply(this, canvas, width * 55 / 100f, height * 83.5f / 100f, p, width, 55) / 100f - offset, height * 83.5f / 100f);
        lineToRatioY(height, 83.5f, 100f, p, width * 42 / 100f);
        p.lineTo(width * 32.5f / 100f, height * 78 / 100f);
        lineToRatioY(height, 65.0f, 100f, p, width * 32.5f / 100f);
        lineToQuotientPlus(offset, 2, height * 58.0f / 100f, p, width * 47.0f / 100f - (offset / 2.0f));
        canvas.drawPath(p, paint);
        // One of six rungs: each moves to 39% of width plus offset at y k, passes (width, 61) and
        // (width, 65) to the helpers, and ends at the returned x less offset with y two points
        // lower. k is 66, 70, 72, 74 and 76 in the nested rows, and skipTest in each receives the
        // previous rung's end point.
        p.lineTo(lineToQuotientAndMultiply(height * 66, 100f, p, moveToQuotientAndMultiply(height * 66, 100f, p, drawDotResetAndMultiply(this, canvas, skipTest(height * 58.0f, 100f, this, canvas, width * 47.0f / 100f, width, 39) / 100f, height * 66 / 100f, p, width, 39) / 100f + offset, width, 61) / 100f, width, 65) / 100f - offset, height * 64 / 100f);
        canvas.drawPath(p, paint);
        // The 68% rung is written with plain Path calls: move to 39% plus offset, line to 61% at
        // the same y, then lineToRatioY with 66.0f for the last leg to 65% less offset.
        p.moveTo(drawDotResetAndMultiply(this, canvas, skipTest(height * 64, 100f, this, canvas, width * 65 / 100f, width, 39) / 100f, height * 68.0f / 100f, p, width, 39) / 100f + offset, height * 68.0f / 100f);
        p.lineTo(width * 61 / 100f, height * 68.0f / 100f);
        lineToRatioY(height, 66.0f, 100f, p, (width * 65 / 100f) - offset);
        canvas.drawPath(p, paint);
        p.lineTo(lineToQuotientAndMultiply(height * 70, 100f, p, moveToQuotientAndMultiply(height * 70, 100f, p, drawDotResetAndMultiply(this, canvas, skipTest(height * 66.0f, 100f, this, canvas, width * 65 / 100f, width, 39) / 100f, height * 70 / 100f, p, width, 39) / 100f + offset, width, 61) / 100f, width, 65) / 100f - offset, height * 68 / 100f);
        canvas.drawPath(p, paint);
        p.lineTo(lineToQuotientAndMultiply(height * 72, 100f, p, moveToQuotientAndMultiply(height * 72, 100f, p, drawDotResetAndMultiply(this, canvas, skipTest(height * 68, 100f, this, canvas, width * 65 / 100f, width, 39) / 100f, height * 72 / 100f, p, width, 39) / 100f + offset, width, 61) / 100f, width, 65) / 100f - offset, height * 70 / 100f);
        canvas.drawPath(p, paint);
        p.lineTo(lineToQuotientAndMultiply(height * 74, 100f, p, moveToQuotientAndMultiply(height * 74, 100f, p, drawDotResetAndMultiply(this, canvas, skipTest(height * 70, 100f, this, canvas, width * 65 / 100f, width, 39) / 100f, height * 74 / 100f, p, width, 39) / 100f + offset, width, 61) / 100f, width, 65) / 100f - offset, height * 72 / 100f);
        canvas.drawPath(p, paint);
        p.lineTo(lineToQuotientAndMultiply(height * 76, 100f, p, moveToQuotientAndMultiply(height * 76, 100f, p, drawDotResetAndMultiply(this, canvas, skipTest(height * 72, 100f, this, canvas, width * 65 / 100f, width, 39) / 100f, height * 76 / 100f, p, width, 39) / 100f + offset, width, 61) / 100f, width, 65) / 100f - offset, height * 74 / 100f);
        canvas.drawPath(p, paint);
        // The short traces that follow all start from 69% of width. Several shift their start by
        // offset / 2 on both axes so it sits off the dot center on a diagonal.
        p.moveTo(drawDotResetAndMultiply(this, canvas, skipTest(height * 74, 100f, this, canvas, width * 65 / 100f, width, 69) / 100f, height * 64 / 100f, p, width, 69) / 100f, height * 64 / 100f - offset);
        lineToQuotientPlus(offset, 2, height * 57 / 100f, p, (offset / 2.0f) + lineToQuotientAndMultiply(height * 58, 100f, p, width * 69 / 100f, width, 67) / 100f);
        canvas.drawPath(p, paint);
        p.moveTo((offset / 2.0f) + drawDotResetAndMultiply(this, canvas, skipTest(height * 57, 100f, this, canvas, width * 67 / 100f, width, 69) / 100f, height * 66 / 100f, p, width, 69) / 100f, height * 66 / 100f - (offset / 2.0f));
        lineToQuotientPlus(offset, 2, height * 55 / 100f, p, (offset / 2.0f) + lineToQuotientAndMultiply(height * 57, 100f, p, lineToQuotientAndMultiply(height * 64, 100f, p, width * 72 / 100f, width, 72) / 100f, width, 68) / 100f);
        canvas.drawPath(p, paint);
        p.moveTo((offset / 2.0f) + drawDotResetAndMultiply(this, canvas, skipTest(height * 55, 100f, this, canvas, width * 68 / 100f, width, 69) / 100f, height * 74 / 100f, p, width, 69) / 100f, (offset / 2.0f) + height * 74 / 100f);
        lineToQuotientMinus(height * 82, 100f, offset, p, lineToQuotientAndMultiply(height * 75, 100f, p, width * 72 / 100f, width, 72) / 100f);
        canvas.drawPath(p, paint);
        p.moveTo((offset / 2.0f) + drawDotResetAndMultiply(this, canvas, skipTest(height * 82, 100f, this, canvas, width * 72 / 100f, width, 69) / 100f, height * 72 / 100f, p, width, 69) / 100f, (offset / 2.0f) + height * 72 / 100f);
        lineToQuotientMinus(height * 84, 100f, offset, p, lineToQuotientAndMultiply(height * 74, 100f, p, width * 74 / 100f, width, 74) / 100f);
        canvas.drawPath(p, paint);
        p.moveTo((offset / 2.0f) + drawDotResetAndMultiply(this, canvas, skipTest(height * 84, 100f, this, canvas, width * 74 / 100f, width, 69) / 100f, height * 70 / 100f, p, width, 69) / 100f, (offset / 2.0f) + height * 70 / 100f);
        lineToQuotientMinus(height * 86, 100f, offset, p, lineToQuotientAndMultiply(height * 73, 100f, p, width * 76 / 100f, width, 76) / 100f);
        canvas.drawPath(p, paint);
        // Last trace: the move x is the dot helper's return plus offset and the line ends offset
        // before 76% of width, both at 68% of height, where drawDot marks the end.
        p.lineTo(moveToQuotientAndMultiply(height * 68, 100f, p, drawDotResetAndMultiply(this, canvas, skipTest(height * 86, 100f, this, canvas, width * 76 / 100f, width, 69) / 100f, height * 68 / 100f, p, width, 69) / 100f + offset, width, 76) / 100f - offset, height * 68 / 100f);
        canvas.drawPath(p, paint);
        drawDot(canvas, width * 76 / 100f, height * 68 / 100f);

    }

    /**
     * Fills and outlines the circle with the current stroke width, then sets STROKE whatever the
     * style was before; a caller drawing in FILL would have to set it again.
     */
    public final void drawStyledDot(Canvas canvas, float x, float y) {
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(x, y, this.dotRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Uses the paint's current style. Under STROKE it is a ring of radius dotRadius whose stroke
     * reaches offset from the center, the distance many segment ends keep from it.
     */
    public final void drawDot(Canvas canvas, float x, float y) {
        Paint paint = this.paint;
        canvas.drawCircle(x, y, this.dotRadius, paint);
    }
}
