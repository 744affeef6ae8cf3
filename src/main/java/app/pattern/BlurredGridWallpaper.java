/*
 * Paints a black background with a lattice of outlined shapes, stroking each one twice: first in
 * black, then in a single blurred color. The constructor picks that color from a custom hex code
 * or from a preset list. It also precomputes every distance as a multiple of one hundredth of the
 * width, so the pattern scales with the screen. setBrightness replaces the color and invalidates
 * the view, and onDraw reads colors[0] on every pass. The one paint pair, rect and path are reused
 * for every shape instead of being created per draw.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;


/**
 * Creates a blurred grid wallpaper
 */
public final class BlurredGridWallpaper extends ColorPickerBase {

    /**
     * Only index 0 is read when drawing; this is the one non-final field, because setBrightness
     * swaps it.
     */
    public String[] colors;
    public final float width;
    public final float height;
    /**
     * One hundredth of the width; each offsetN below is N units, e.g. for width 1080 the unit is
     * 10.8 and offset8 is 86.4.
     */
    public final float unit;
    public final float offset8;
    public final float offset7;
    public final float offset5;
    public final float offset4;
    public final float offset3;
    public final float offset2;
    /**
     * Despite the name this is one and a half units (3 × unit / 2), e.g. 16.2 for width 1080.
     */
    public final float offset15;
    public final float offset9;
    /**
     * Eleven units; besides being the first column's x, onDraw reuses it as an 11-unit leftward
     * offset for the stepped squares.
     */
    public final float startX;
    public final float offset10;
    public final float halfStroke;
    public final float offset12;
    public final BlurMaskFilter blurFilter;
    public final Paint strokePaint;
    public final Paint glowPaint;
    public final RectF rect;
    public final Path path;
    /**
     * Hex digits of the custom color without "#" or alpha; setBrightness prepends both to it.
     */
    public final String colorSuffix;

    /**
     * Creates a BlurredGridWallpaper
     * @param context of the caller activity
     * @param width of the display
     * @param height of the display
     * @param colorChoice is the index of the color array or special value
     * @param colorCode is hex code of custom color
     * @param lowAlpha selects the "#73" alpha prefix for the custom color
     */
    public BlurredGridWallpaper(final Context context,
                                final int width,
                                final int height,
                                final int colorChoice,
                                final String colorCode,
                                final boolean lowAlpha) {
        super(context);
        colorSuffix = colorCode;
        // A custom color is used only when colorChoice is -1 and colorCode is non-null; -1 with a
        // null code falls to the preset branch, where -1 < 0 selects preset 0.
        if (colorChoice == -1 && colorSuffix != null) {
            // lowAlpha picks the fixed "#73" prefix; otherwise the prefix is built from 30, the
            // same value getDefaultBrightness returns.
            if (lowAlpha) {
                colors = new String[]{
                        ViewUtils.concat("#73", colorSuffix)};
            } else {
                colors = new String[] {
                        ViewUtils.appendValueText(30, new StringBuilder("#"), colorSuffix)};
            }
        } else {
            final List<String[]> possibleColorList = getPossibleColorList();
            // Any index outside 0..size-1, e.g. 25 against the 20 presets, falls back to the first
            // preset.
            if (possibleColorList == null
                    || colorChoice < 0
                    || colorChoice >= possibleColorList.size()) {
                colors = possibleColorList.get(0);
            } else {
                colors = possibleColorList.get(colorChoice);
            }
        }
        this.width = width;
        this.height = height;
        unit = this.width / 100F;
        // The blur is attached only to glowPaint, so the colored stroke is softened while the
        // black one stays sharp.
        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        path = new Path();

        // Equal to the width onDraw gives strokePaint, so the black and glow strokes share a
        // centerline and width.
        halfStroke = unit / 2F;
        offset8 = 8F * unit;
        offset7 = 7F * unit;
        offset5 = 5F * unit;
        offset4 = 4F * unit;
        offset3 = 3F * unit;
        offset2 = 2F * unit;
        offset15 = 3F * unit / 2F;
        offset9 = 9F * unit;
        startX = 11F * unit;
        offset10 = 10F * unit;
        offset12 = 12F * unit;
    }

    @Override
    public final void setBrightness(final int alpha) {
        // Builds "#" + percentToHexAlpha(alpha) + colorSuffix, replacing any preset choice with
        // the custom suffix; invalidate makes onDraw parse the new string.
        colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(alpha) + colorSuffix};
        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        final List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[] {"#4D6e52ec"});
        colorList.add(new String[] {"#4DFF0000"});
        colorList.add(new String[] {"#4DFFCD02"});
        colorList.add(new String[] {"#4D0BD318"});
        colorList.add(new String[] {"#4D87CEFA"});
        colorList.add(new String[] {"#4Db3ffb3"});
        colorList.add(new String[] {"#4DC86EDF"});
        colorList.add(new String[] {"#4D808000"});
        colorList.add(new String[] {"#4DF0A30A"});
        colorList.add(new String[] {"#4DA04000"});
        colorList.add(new String[] {"#4DCCCCCC"});
        colorList.add(new String[] {"#4D76608A"});
        colorList.add(new String[] {"#4D87794E"});
        colorList.add(new String[] {"#4DD80073"});
        colorList.add(new String[] {"#4D6D8764"});
        colorList.add(new String[] {"#4D825A2C"});
        colorList.add(new String[] {"#4D4d79ff"});
        colorList.add(new String[] {"#4Dff6600"});
        colorList.add(new String[] {"#4D6A00FF"});
        colorList.add(new String[] {"#4D1BA1E2"});
        return colorList;
    }

    @Override
    public final void onColorChanged() { }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Black fill first clears the previous frame, since the loops only stroke outlines.
        canvas.drawColor(Color.BLACK);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(unit / 2F);

        glowPaint.setMaskFilter(blurFilter);
        glowPaint.setStyle(Paint.Style.STROKE);
        // Parsed on each draw so a color from setBrightness takes effect; Color.parseColor throws
        // IllegalArgumentException for a string it cannot read.
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setStrokeWidth(halfStroke);

        // First lattice: rows start 8 units above the top and step 23 units down; columns start at
        // 11 units and step 36 units across, up to twice the width. For width 1080, x runs 118.8,
        // 507.6, 896.4, 1285.2 and on to 2160, so later columns fall off-screen.
        for (float y = -offset8; y <= height; y += 23F * unit) {
            for (float x = startX; x <= width * 2F; x += 36F * unit) {
                // Every shape resets the shared path first; without it each drawPath would repaint
                // all earlier shapes too.
                path.reset();
                path.moveTo(x + unit, y);
                path.lineTo(x - offset3, y);
                path.lineTo(x - offset3, y + offset15);
                path.lineTo(x - unit, y + offset15);
                rect.set(x - offset5, y - offset3, x - unit, y + offset3);
                // With forceMoveTo true the arc opens a new contour at its own start instead of
                // being joined by a line; it sweeps 290 degrees around the 4-by-6-unit oval just
                // left of x.
                path.arcTo(rect, 25, 290, true);
                path.lineTo(x, y - offset4);
                rect.set(x - offset7, y - offset5, x + unit, y + offset5);
                // The negative sweep runs counterclockwise from 315 degrees back to 0, on an
                // 8-by-10-unit oval.
                path.arcTo(rect, 315, -315, true);
                // Black goes down first and the blurred color on top at the same width, so the
                // glow sits over a dark outline.
                canvas.drawPath(path, strokePaint);
                canvas.drawPath(path, glowPaint);

                // Counterpart shape to the right of x: its arcs start 180 degrees on from the
                // first shape's (205 against 25, 135 against 315).
                path.reset();
                path.moveTo(x, y);
                path.lineTo(x + offset4, y);
                path.lineTo(x + offset4, y - offset15);
                path.lineTo(x + offset2, y - offset15);
                rect.set(x + offset2, y - offset3, x + 6F * unit, y + offset3);
                path.arcTo(rect, 205, 290, true);
                path.lineTo(x + unit, y + offset4);
                rect.set(x, y - offset5, x + offset8, y + offset5);
                path.arcTo(rect, 135, -315, true);
                canvas.drawPath(path, strokePaint);
                canvas.drawPath(path, glowPaint);

                // The points double back through their own corners, outlining a 2-unit square
                // between x-9 and x-7 units and a second 2-unit square between x-11 and x-9 units
                // that touches it at (x-9u, y+5u), a diagonal step below-left of the point.
                path.reset();
                path.moveTo(x - offset7, y + offset3);
                path.lineTo(x - offset9, y + offset3);
                path.lineTo(x - offset9, y + offset5);
                path.lineTo(x - startX, y + offset5);
                path.lineTo(x - startX, y + offset7);
                path.lineTo(x - offset9, y + offset7);
                path.lineTo(x - offset9, y + offset5);
                path.lineTo(x - offset7, y + offset5);
                path.lineTo(x - offset7, y + offset3);
                path.close();
                canvas.drawPath(path, strokePaint);
                canvas.drawPath(path, glowPaint);

                // Same two-square step reflected above the row.
                path.reset();
                path.moveTo(x - offset7, y - offset3);
                path.lineTo(x - offset9, y - offset3);
                path.lineTo(x - offset9, y - offset5);
                path.lineTo(x - startX, y - offset5);
                path.lineTo(x - startX, y - offset7);
                path.lineTo(x - offset9, y - offset7);
                path.lineTo(x - offset9, y - offset5);
                path.lineTo(x - offset7, y - offset5);
                path.lineTo(x - offset7, y - offset3);
                path.close();
                canvas.drawPath(path, strokePaint);
                canvas.drawPath(path, glowPaint);

                // The right-hand steps use squares between x+8 and x+12 units, this one above the
                // row and the next below.
                path.reset();
                path.moveTo(x + offset8, y - offset3);
                path.lineTo(x + offset10, y - offset3);
                path.lineTo(x + offset10, y - offset5);
                path.lineTo(x + offset12, y - offset5);
                path.lineTo(x + offset12, y - offset7);
                path.lineTo(x + offset10, y - offset7);
                path.lineTo(x + offset10, y - offset5);
                path.lineTo(x + offset8, y - offset5);
                path.lineTo(x + offset8, y - offset3);
                path.close();
                canvas.drawPath(path, strokePaint);
                canvas.drawPath(path, glowPaint);

                path.reset();
                path.moveTo(x + offset8, y + offset3);
                path.lineTo(x + offset10, y + offset3);
                path.lineTo(x + offset10, y + offset5);
                path.lineTo(x + offset12, y + offset5);
                path.lineTo(x + offset12, y + offset7);
                path.lineTo(x + offset10, y + offset7);
                path.lineTo(x + offset10, y + offset5);
                path.lineTo(x + offset8, y + offset5);
                path.lineTo(x + offset8, y + offset3);
                path.close();
                canvas.drawPath(path, strokePaint);
                canvas.drawPath(path, glowPaint);
            }
        }

        // Second lattice draws only the two curved shapes, shifted 18 units right (half the column
        // step) with rows starting 3 units down, 11 units below the first lattice's rows.
        for (float y = offset3; y <= height; y += 23F * unit) {
            for (float x = 29F * unit; x <= width * 2F; x += 36F * unit) {
                path.reset();
                path.moveTo(x + unit, y);
                path.lineTo(x - offset3, y);
                path.lineTo(x - offset3, y + offset15);
                path.lineTo(x - unit, y + offset15);
                rect.set(x - offset5, y - offset3, x - unit, y + offset3);
                path.arcTo(rect, 25, 290, true);
                path.lineTo(x, y - offset4);
                rect.set(x - offset7, y - offset5, x + unit, y + offset5);
                path.arcTo(rect, 315, -315, true);
                canvas.drawPath(path, strokePaint);
                canvas.drawPath(path, glowPaint);

                path.reset();
                path.moveTo(x, y);
                path.lineTo(x + offset4, y);
                path.lineTo(x + offset4, y - offset15);
                path.lineTo(x + offset2, y - offset15);
                rect.set(x + offset2, y - offset3, x + 6F * unit, y + offset3);
                path.arcTo(rect, 205, 290, true);
                path.lineTo(x + unit, y + offset4);
                rect.set(x, y - offset5, x + offset8, y + offset5);
                path.arcTo(rect, 135, -315, true);
                canvas.drawPath(path, strokePaint);
                canvas.drawPath(path, glowPaint);
            }
        }
    }
}
