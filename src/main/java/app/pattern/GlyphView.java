/*
 * Draws a fixed pattern of straight polylines and small square markers on a black background, in
 * colours taken from a two-string array. The constructor chooses that array, either built from a
 * colour suffix or taken by index from a list of presets. It also derives the grid step, marker
 * size and stroke width from the width and height it is given. onDraw fills the background, calls
 * drawGlyph for the part whose explicit points lie between 40% of the height and the bottom edge,
 * then strokes the part from there up to the top edge. Both drawing methods share one Paint and
 * one Path, and setBrightness rebuilds the colours and asks for a redraw.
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
 * Custom view whose whole picture comes from hard-coded offsets around the point (width / 2,
 * height / 2), measured in multiples of spacing. Only colors[0] and colors[1] are read while
 * drawing: index 0 for polylines and for filled and hollow markers, index 1 for accent, ring and
 * small markers. The explicit coordinates run from 8 spacing left of the centre to 7.5 spacing
 * right of it. Because spacing is 3% of the height, the pattern stays inside the view horizontally
 * only while width is at least 16 spacing, which is 0.48 of the height.
 */
final public class GlyphView extends ColorPickerBase
{

    /**
     * Starts at 0 and is changed only by setBrightness, which also rebuilds colors from it;
     * nothing in the drawing code reads it directly.
     */
    public int brightness = 0;
    /**
     * Also used by the constructor's non-hybrid suffix branch, and returned by
     * getDefaultBrightness, so both report the same starting level.
     */
    public final int defaultBrightness = 20;
    /**
     * These stored sizes, not the laid-out view size, drive every coordinate, so a view measured
     * at another size still draws at the sizes passed to the constructor.
     */
    public final int width, height;
    /**
     * Grid step for the whole pattern, set to 3% of height; every offset in drawGlyph and onDraw
     * is a multiple or half of it.
     */
    public final float spacing;
    /**
     * Integer width / 35, used only to set the stroke width at unit / 5.
     */
    public final int unit;
    /**
     * Half the side of the large square markers; small markers use a quarter of it as their half
     * side.
     */
    public final float dotSize;
    /**
     * Shared by all drawing. After any of the five marker helpers returns, the paint is left
     * stroking in colors[0], so the next drawPath needs no set-up.
     */
    public final Paint paint;
    /**
     * Reused for every polyline; each one starts with path.reset so earlier segments are not
     * stroked again.
     */
    public final Path path;
    /**
     * Colour text appended after a "#" and a brightness-derived part, both in the constructor and
     * in each setBrightness call.
     */
    public String suffix;
    /**
     * Two colour strings in a form Color.parseColor must accept. Android's parseColor throws
     * IllegalArgumentException on text it cannot parse, so a bad entry fails during drawing rather
     * than here.
     */
    public String[] colors;

    /**
     * Picks the colours first, then stores the sizes and derives the grid values. Index -1
     * together with a non-null suffix selects suffix-based colours; any other combination goes to
     * the preset list.
     */
    public GlyphView(Context context, int width, int height, int index, String suffix, boolean hybrid)
    {
        super(context);

        System.currentTimeMillis();
        this.suffix = suffix;
        // Index -1 with a null suffix does not enter this branch; it reaches the preset branch,
        // where the range check rejects -1 and entry 0 is used.
        if ((index == -1)&&(suffix != null))
        {
            // In hybrid mode the first colour is the suffix behind a fixed "#4D" prefix, and the
            // second is a fixed string. A later setBrightness replaces both, so the hybrid choice
            // lasts only until brightness is first set.
            if (hybrid)
            {
                colors = new String[]
                        {
                                ViewUtils.concat("#4D",this.suffix),
                                "#4DFFFFFF"
                        };
            }
            else
            {
                // Both strings start from a fresh "#" builder and are filled in by ViewUtils from
                // defaultBrightness. The second call also receives 5 and the text "FFFFFF".
                colors = new String[]
                        {
                                ViewUtils.appendValueText(defaultBrightness, new StringBuilder("#"), this.suffix),
                                ViewUtils.appendDifferenceText(defaultBrightness, 5, new StringBuilder("#"), "FFFFFF")
                        };
            }
        }
        else
        {
            // getPossibleColorList builds a new list on every call, so the array stored in colors
            // is not shared with other instances.
            List<String[]> possibleColorList = getPossibleColorList();
            // Valid positions run from 0 to size - 1, which with the twenty presets is 0 to 19.
            // For example, index 20 or -1 fails this test and falls through to entry 0.
            if ((possibleColorList != null)&&(index >= 0)&&(index < possibleColorList.size()))
            {
                colors = possibleColorList.get(index);
            }
            else
            {
                // Fallback to the first preset whenever the index is out of range.
                colors = possibleColorList.get(0);
            }
        }
        this.width = width;
        // Integer division drops the fraction: width 1080 gives 1080 / 35 = 30.86, stored as 30.
        unit = this.width / 35;
        path = new Path();
        // Anti-aliasing is set here, but the helpers that call paint.reset clear it and set it
        // again themselves.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Float division keeps fractions: unit 30 gives a 6.0 px stroke. A width below 35 makes
        // unit 0, and a stroke width of 0 is drawn by Android as a one-pixel hairline.
        paint.setStrokeWidth(unit / 5f);

        this.height = height;
        int mid_width = width / 2;
        int mid_height = height / 2;

        // Height 1920 gives 13.71, so a large marker is 27.4 px across before the stroke, and a
        // small one is 6.86 px across.
        dotSize = height / 140f;
        // height * 3 is computed as an int before the float division. Height 1920 gives 5760 / 100
        // = 57.6, so the centre row is at 960 and 17 spacing reaches 979.2 from it.
        spacing = height * 3 /100f;
    }

    /**
     * Rebuilds both colours from the new level, replaces the array in a single assignment, and
     * schedules a redraw.
     */
    @Override public final void setBrightness(int brightness)
    {
        this.brightness = brightness;
        String[] newColors = new String[2];
        // First colour is "#", then the text LauncherHelper derives from the level, then the
        // suffix. The result must still form a colour string that parseColor accepts.
        newColors[0] = "#" + LauncherHelper.percentToHexAlpha(this.brightness) + suffix;
        StringBuilder builder = new StringBuilder("#");
        // Second colour is built by ViewUtils from the level and the text "FFFFFF", starting from
        // a new "#" builder.
        newColors[1] = ViewUtils.appendValueText(this.brightness, builder, "FFFFFF");
        // A new array is assigned instead of editing the old one in place, so a preset array from
        // the list is never modified.
        colors = newColors;
        // invalidate only queues the redraw; onDraw later reads the new colors.
        invalidate();
    }

    /**
     * Empty body: in this class colors changes only in the constructor and in setBrightness.
     */
    @Override public final void onColorChanged()
    {
    }

    // Lower half of the pattern, from the centre down to the bottom edge
    public final void drawGlyph(Canvas canvas)
    {
        // Positions in the comments below are (dx, dy) in multiples of spacing from the centre
        // (width / 2, height / 2), with dy growing downward as canvas y does. The colour and style
        // are set explicitly because this is the first stroke of the frame.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        path.reset();

        // The start point, 40% of the height, is 10% of the height or about 3.33 spacing above the
        // centre. At height 1920 it is y = 768 against a centre of 960, and 192 / 57.6 = 3.33.
        // From there the line drops straight to the centre.
        path.moveTo(width / 2f, height * 40 / 100f);
        path.lineTo(width / 2f, height / 2f);
        // The CanvasPathOps and ViewUtils calls add points to the shared path, which they get as
        // the fourth argument, and take an x value built from width / 2 last. This call passes
        // height first and spacing third, the reverse of most calls, which put spacing first; keep
        // each call's order when editing.
        CanvasPathOps.lineToQuotientPlus(height, 2f, spacing, path, width / 2f - spacing);
        CanvasPathOps.lineToProductPlus(spacing, 4f, height / 2f, path, width / 2f - spacing);

        // The polyline is stroked before its markers, so each marker paints over the line end
        // under it instead of being crossed by it.
        canvas.drawPath(path, paint);
        // Ring marker on the 40% start point; small markers at (0, -2.5) and on the centre itself.
        drawRingDot(canvas, width / 2f, height * 40 / 100f);
        drawSmallDot(canvas, width / 2f, height / 2f - spacing * 2f - spacing / 2f);
        drawSmallDot(canvas, width / 2f, height / 2f);

        // Without this reset each drawPath would stroke every earlier segment again. That thickens
        // anti-aliased edges, and with a colour that has transparency it makes overlaps more
        // opaque.
        path.reset();
        path.moveTo(width / 2f, height / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 2f, height / 2f, path, width / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 3f, height / 2f, path, width / 2f + spacing);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 6f, path, width / 2f + spacing);

        canvas.drawPath(path, paint);
        // Filled marker at (+1, +6.5), marking the end of the branch that started at the centre.
        drawFilledDot(canvas, width / 2f + spacing, height / 2f + spacing * 6f + spacing / 2f);

        path.reset();
        path.moveTo(width / 2f, height / 2f);
        // Short branch from the centre; its x steps from width / 2 to one spacing right, and a
        // small marker lands at (+1, +3.5).
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 2f, path, width / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 3f, path, width / 2f + spacing);

        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2f + spacing, height / 2f + spacing * 3f + spacing / 2f);

        path.reset();
        // This polyline starts through ViewUtils instead of CanvasPathOps; both take the same
        // argument order here, so either can be swapped in without reordering.
        ViewUtils.moveToRatioOffset(spacing, 2f, height / 2f + spacing * 2f, path, width / 2f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 3f, height / 2f, path, width / 2f - spacing / 2f);
        ViewUtils.lineToRatioOffset(spacing, 2f, height / 2f + spacing * 4f, path, width / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 5f, path, width / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 6f, height / 2f, path, width / 2f + spacing / 2f);

        canvas.drawPath(path, paint);
        // Accent marker at (+0.5, +6), in colors[1] like the small markers.
        drawAccentDot(canvas, width / 2f + spacing / 2f, height / 2f + spacing * 6f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 3f, height / 2f, path, width / 2f - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 3f, height / 2f + spacing * 3f, path, width / 2f - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 3f, height / 2f + spacing * 4f - spacing / 2f, path, width / 2f);

        canvas.drawPath(path, paint);
        // Small marker at (0, +3.83), since 4 - 0.5 + 1/3 = 3.83 spacing below the centre.
        drawSmallDot(canvas, width / 2f, height / 2f + spacing * 4f - spacing / 2f + spacing / 3f);

        path.reset();
        // Multipliers 7, 9, 10, 12 and 13 pair with x shifting between +0.5, -0.5 and -1.5
        // spacing, giving a stepped trace down the middle.
        CanvasPathOps.moveToProductPlus(spacing, 7f, height / 2f, path, width / 2f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 9f, height / 2f, path, width / 2f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 10f, height / 2f, path, width / 2f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 12f, height / 2f, path, width / 2f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 13f, height / 2f, path, width / 2f - spacing * 2f + spacing / 2f);

        canvas.drawPath(path, paint);
        // Markers: small at (-0.5, +11), and hollow outlines at (+0.5, +7) and (-1.5, +13). A
        // hollow marker strokes only its outline, so the line end inside it stays visible.
        drawSmallDot(canvas, width / 2f - spacing / 2f, height / 2f + spacing * 11f);
        drawHollowDot(canvas, width / 2f + spacing / 2f, height / 2f + spacing * 7f);
        drawHollowDot(canvas, width / 2f - spacing * 2f + spacing / 2f, height / 2f + spacing * 13f);

        path.reset();
        // Continues from the -1.5 column where the previous trace ended and moves to the -1
        // column.
        CanvasPathOps.moveToProductPlus(spacing, 14f, height / 2f, path, width / 2f - spacing * 2f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 15f, height / 2f, path, width / 2f - spacing * 2f + spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 15f, path, width / 2f - spacing);
        CanvasPathOps.lineToProductPlus(spacing, 17f, height / 2f, path, width / 2f - spacing);

        canvas.drawPath(path, paint);
        // Small marker at (-1, +15.5) and accent markers at (-1.5, +14) and (-1, +17).
        drawSmallDot(canvas, width / 2f - spacing, height / 2f + spacing * 15f + spacing / 2f);
        drawAccentDot(canvas, width / 2f - spacing * 2f + spacing / 2f, height / 2f + spacing * 14f);
        drawAccentDot(canvas, width / 2f - spacing, height / 2f + spacing * 17f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 15f, height / 2f, path, width / 2f - spacing * 2f + spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 15f, path, width / 2f - spacing * 2f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 16f, height / 2f, path, width / 2f - spacing);

        // Connector with no markers; it joins points already marked by the surrounding traces.
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 15f, path, width / 2f - spacing);
        ViewUtils.lineToRatioOffset(spacing, 2f, height / 2f + spacing * 14f, path, width / 2f - spacing);
        CanvasPathOps.lineToProductPlus(spacing, 12f, height / 2f, path, width / 2f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 10f, height / 2f, path, width / 2f + spacing / 2f);

        canvas.drawPath(path, paint);
        // Filled marker at (+0.5, +10) on the last point handed to the helpers.
        drawFilledDot(canvas, width / 2f + spacing / 2f, height / 2f + spacing * 10f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 6f, height / 2f, path, width / 2f - spacing);
        CanvasPathOps.lineToProductPlus(spacing, 5f, height / 2f, path, width / 2f - spacing);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 5f, path, width / 2f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 7f, height / 2f, path, width / 2f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 8f, height / 2f, path, width / 2f - spacing - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f, path, width / 2f - spacing - spacing / 2f);
        ViewUtils.lineToRatioOffset(spacing, 2f, height / 2f, path, width / 2f - spacing / 2f);
        CanvasPathOps.lineToMinusProduct(spacing, 2f, height / 2f, path, width / 2f - spacing / 2f);

        canvas.drawPath(path, paint);
        drawFilledDot(canvas, width / 2f - spacing / 2f, height / 2f - spacing * 2f);
        // Second filled marker at (-1.5, +8.5), lower down this trace.
        drawFilledDot(canvas, width / 2f - spacing - spacing / 2f, height / 2f + spacing * 8f + spacing / 2f);

        path.reset();
        ViewUtils.moveToRatioOffset(spacing, 2f, height / 2f + spacing * 8f, path, width / 2f - spacing - spacing / 2f);
        ViewUtils.lineToRatioOffset(spacing, 2f, height / 2f + spacing * 7f, path, width / 2f - spacing / 2f);

        // Two-point connector between the -1.5 and -0.5 columns, with no markers.
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 8f, height / 2f, path, width / 2f - spacing - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 8f, path, width / 2f - spacing - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 7f, path, width / 2f - spacing / 2f);
        // The last two calls pass the same multiplier 7 while x moves from width / 2 to half a
        // spacing right.
        CanvasPathOps.lineToProductPlus(spacing, 7f, height / 2f, path, width / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 7f, height / 2f, path, width / 2f + spacing / 2f);

        canvas.drawPath(path, paint);
        drawFilledDot(canvas, width / 2f + spacing / 2f, height / 2f + spacing * 7f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 2f, path, width / 2f - spacing * 2f - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing, path, width / 2f - spacing - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(height, 2f, spacing, path, width / 2f - spacing - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 2f, height / 2f, path, width / 2f - spacing * 2f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 6f, height / 2f, path, width / 2f - spacing * 2f - spacing / 2f);

        canvas.drawPath(path, paint);
        // Filled marker at (-2.5, +6), the end of the -2.5 column trace.
        drawFilledDot(canvas, width / 2f - spacing * 2f - spacing / 2f, height / 2f + spacing * 6f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 7f, height / 2f, path, width / 2f - spacing * 2f - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 8f, path, width / 2f - spacing * 2f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 10f, height / 2f, path, width / 2f - spacing);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 11f, path, width / 2f - spacing);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 12f, path, width / 2f - spacing * 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 13f, path, width / 2f - spacing * 2f);
        CanvasPathOps.lineToProductPlus(spacing, 14f, height / 2f, path, width / 2f - spacing * 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 14f, path, width / 2f - spacing * 2f - spacing / 2f);

        canvas.drawPath(path, paint);
        // Accent at (-2.5, +7) and hollow outline at (-2.5, +14.5) mark the two ends of this
        // zigzag.
        drawAccentDot(canvas, width / 2f - spacing * 2f - spacing / 2f, height / 2f + spacing * 7f);
        drawHollowDot(canvas, width / 2f - spacing * 2f - spacing / 2f, height / 2f + spacing * 14f + spacing / 2f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 9f, path, width / 2f - spacing - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 8f, path, width / 2f - spacing / 2f);
        // Marker-free connector from the -1.5 column to the -0.5 column.
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 5f, path, width / 2f - spacing * 2f - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 4f, path, width / 2f - spacing * 3f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 4f, height / 2f, path, width / 2f - spacing * 3f - spacing / 2f);
        canvas.drawPath(path, paint);
        // Small marker at (-3.5, +4), where the trace reaches the -3.5 column.
        drawSmallDot(canvas, width / 2f - spacing * 3f - spacing / 2f, height / 2f + spacing * 4f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 5f, height / 2f, path, width / 2f - spacing * 2f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 4f, height / 2f, path, width / 2f - spacing * 3f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 3f, height / 2f, path, width / 2f - spacing * 3f - spacing / 2f);
        canvas.drawPath(path, paint);
        // Ring marker at (-3.5, +3.25): an outlined square with a small filled centre, both in
        // colors[1].
        drawRingDot(canvas, width / 2f - spacing * 3f - spacing / 2f, height / 2f + spacing * 3f + spacing / 4f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 6f, height / 2f, path, width / 2f - spacing * 3f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 7f, height / 2f, path, width / 2f - spacing * 3f - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 7f, path, width / 2f - spacing * 3f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 9f, path, width / 2f - spacing * 3f);
        CanvasPathOps.lineToProductPlus(spacing, 11f, height / 2f, path, width / 2f - spacing - spacing / 2f);
        canvas.drawPath(path, paint);
        // Small marker at (-3.5, +6) and ring at (-1.5, +11).
        drawSmallDot(canvas, width / 2f - spacing * 3f - spacing / 2f, height / 2f + spacing * 6f);
        drawRingDot(canvas, width / 2f - spacing - spacing / 2f, height / 2f + spacing * 11f);

        path.reset();
        ViewUtils.moveToRatioOffset(spacing, 2f, height / 2f + spacing * 11f, path, width / 2f - spacing * 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 11f, path, width / 2f - spacing * 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 12f, path, width / 2f - spacing * 3f);
        CanvasPathOps.lineToProductPlus(spacing, 13f, height / 2f, path, width / 2f - spacing * 3f);
        CanvasPathOps.lineToProductPlus(spacing, 14f, height / 2f, path, width / 2f - spacing * 4f);
        CanvasPathOps.lineToProductPlus(spacing, 15f, height / 2f, path, width / 2f - spacing * 4f);
        CanvasPathOps.lineToProductPlus(spacing, 16f, height / 2f, path, width / 2f - spacing * 3f);
        // An explicit lineTo at y = height takes this trace to the bottom edge in the -3 column;
        // other traces end at the bottom the same way in their own columns.
        path.lineTo(width / 2f - spacing * 3f, height);

        canvas.drawPath(path, paint);
        // Small markers at (-2, +10.5) and (-3, +13).
        drawSmallDot(canvas, width / 2f - spacing * 2f, height / 2f + spacing * 11f - spacing / 2f);
        drawSmallDot(canvas, width / 2f - spacing * 3f, height / 2f + spacing * 13f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 13f, height / 2f, path, width / 2f - spacing * 3f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 13f, path, width / 2f - spacing * 3f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 14f, path, width / 2f - spacing * 4f);

        // Marker-free connector from the -3 column to the -4 column.
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 2f, path, width / 2f - spacing * 4f + spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 3f, path, width / 2f - spacing * 5f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 6f, height / 2f, path, width / 2f - spacing * 5f + spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 6f, path, width / 2f - spacing * 5f);
        CanvasPathOps.lineToProductPlus(spacing, 8f, height / 2f, path, width / 2f - spacing * 5f);

        canvas.drawPath(path, paint);
        // Small markers at (-3.5, +2.5) and (-5, +8) mark both ends of the -3.5 to -5 trace.
        drawSmallDot(canvas, width / 2f - spacing * 4f + spacing / 2f, height / 2f + spacing * 2f + spacing / 2f);
        drawSmallDot(canvas, width / 2f - spacing * 5f, height / 2f + spacing * 8f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 6f, path, width / 2f - spacing * 5f + spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 7f, path, width / 2f - spacing * 5f + spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 8f, path, width / 2f - spacing * 5f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 10f, height / 2f, path, width / 2f - spacing * 5f - spacing / 2f);

        canvas.drawPath(path, paint);
        // Small markers at (-4.5, +6.5) and (-5.5, +10).
        drawSmallDot(canvas, width / 2f - spacing * 5f + spacing / 2f, height / 2f + spacing * 6f + spacing / 2f);
        drawSmallDot(canvas, width / 2f - spacing * 5f - spacing / 2f, height / 2f + spacing * 10f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 8f, height / 2f, path, width / 2f - spacing * 4f);
        CanvasPathOps.lineToProductPlus(spacing, 10f, height / 2f, path, width / 2f - spacing * 4f);
        CanvasPathOps.lineToProductPlus(spacing, 11f, height / 2f, path, width / 2f - spacing * 3f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 11f, path, width / 2f - spacing * 3f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 12f, path, width / 2f - spacing * 4f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 13f, path, width / 2f - spacing * 4f);

        canvas.drawPath(path, paint);
        // Filled marker at (-4, +8) and small marker at (-4, +13.5).
        drawFilledDot(canvas, width / 2f - spacing * 4f, height / 2f + spacing * 8f);
        drawSmallDot(canvas, width / 2f - spacing * 4f, height / 2f + spacing * 13f + spacing / 2f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 10f, height / 2f, path, width / 2f - spacing * 4f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 10f, path, width / 2f - spacing * 4f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 11f, path, width / 2f - spacing * 3f);

        canvas.drawPath(path, paint);
        // Small marker at (-3, +11.5).
        drawSmallDot(canvas, width / 2f - spacing * 3f, height / 2f + spacing * 11f + spacing / 2f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 5f, path, width / 2f - spacing * 4f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 6f, height / 2f, path, width / 2f - spacing * 5f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 6f, path, width / 2f - spacing * 5f);

        // Connector in the -4.5 to -5 columns with no markers.
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 10f, path, width / 2f - spacing * 5f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 12f, height / 2f, path, width / 2f - spacing * 5f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 13f, height / 2f, path, width / 2f - spacing * 6f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 15f, height / 2f, path, width / 2f - spacing * 6f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 16f, height / 2f, path, width / 2f - spacing * 5f - spacing / 2f);
        // Runs to the bottom edge in the -5.5 column after a detour to the -6.5 column.
        path.lineTo(width / 2f - spacing * 5f - spacing / 2f, height);

        canvas.drawPath(path, paint);
        // Hollow outline at (-5.5, +10.5).
        drawHollowDot(canvas, width / 2f - spacing * 5f - spacing / 2f, height / 2f + spacing * 10f + spacing / 2f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 15f, height / 2f, path, width / 2f - spacing * 6f - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 15f, path, width / 2f - spacing * 6f - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 16f, path, width / 2f - spacing * 5f - spacing / 2f);

        // Marker-free connector between the -6.5 and -5.5 columns.
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 9f, height / 2f, path, width / 2f - spacing * 5f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 10f, height / 2f, path, width / 2f - spacing * 6f - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 11f, path, width / 2f - spacing * 6f - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 12f, path, width / 2f - spacing * 7f - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 14f, path, width / 2f - spacing * 7f - spacing / 2f);

        canvas.drawPath(path, paint);
        // Small marker at (-7.5, +14.5), the lowest point of the -7.5 column trace.
        drawSmallDot(canvas, width / 2f - spacing * 7f - spacing / 2f, height / 2f + spacing * 14f + spacing / 2f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 13f, path, width / 2f - spacing * 6f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 15f, height / 2f, path, width / 2f - spacing * 8f);
        CanvasPathOps.lineToProductPlus(spacing, 16f, height / 2f, path, width / 2f - spacing * 8f);

        canvas.drawPath(path, paint);
        // Accent at (-8, +16), the leftmost marker in the pattern.
        drawAccentDot(canvas, width / 2f - spacing * 8f, height / 2f + spacing * 16f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 14f, height / 2f, path, width / 2f - spacing * 7f);
        CanvasPathOps.lineToProductPlus(spacing, 15f, height / 2f, path, width / 2f - spacing * 7f);

        canvas.drawPath(path, paint);
        // Small markers at both ends of the short -7 column stroke, (-7, +14) and (-7, +15).
        drawSmallDot(canvas, width / 2f - spacing * 7f, height / 2f + spacing * 14f);
        drawSmallDot(canvas, width / 2f - spacing * 7f, height / 2f + spacing * 15f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 9f, path, width / 2f - spacing * 5f - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 10f, path, width / 2f - spacing * 6f - spacing / 2f);

        canvas.drawPath(path, paint);
        // Small marker at (-6.5, +11).
        drawSmallDot(canvas, width / 2f - spacing * 6f - spacing / 2f, height / 2f + spacing * 11f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 11f, height / 2f, path, width / 2f - spacing * 5f - spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 11f, path, width / 2f - spacing * 5f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 13f, path, width / 2f - spacing * 5f);
        CanvasPathOps.lineToProductPlus(spacing, 14f, height / 2f, path, width / 2f - spacing * 5f - spacing / 2f);

        // Marker-free trace in the -5 to -5.5 columns.
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 11f, path, width / 2f - spacing * 5f - spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 12f, height / 2f, path, width / 2f - spacing * 5f);

        // Marker-free connector from the -5.5 column to the -5 column.
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 14f, path, width / 2f - spacing * 5f);
        CanvasPathOps.lineToProductPlus(spacing, 16f, height / 2f, path, width / 2f - spacing * 5f);

        canvas.drawPath(path, paint);
        // Small markers at (-5, +14.5) and (-5, +16).
        drawSmallDot(canvas, width / 2f - spacing * 5f, height / 2f + spacing * 14f + spacing / 2f);
        drawSmallDot(canvas, width / 2f - spacing * 5f, height / 2f + spacing * 16f);

        path.reset();
        CanvasPathOps.moveToMinusProduct(spacing, 2f, height / 2f, path, width / 2f + spacing / 2f);
        path.lineTo(width / 2f + spacing / 2f, height / 2f);
        // Another height-first call, moving to the +1.5 column.
        CanvasPathOps.lineToQuotientPlus(height, 2f, spacing, path, width / 2f + spacing + spacing / 2f);

        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2f + spacing / 2f, height / 2f - spacing * 2f);

        path.reset();
        ViewUtils.moveToRatioOffset(spacing, 2f, height / 2f, path, width / 2f + spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f, path, width / 2f + spacing + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 4f, height / 2f, path, width / 2f + spacing + spacing / 2f);

        canvas.drawPath(path, paint);
        // Small marker at (+1.5, +4).
        drawSmallDot(canvas, width / 2f + spacing + spacing / 2f, height / 2f + spacing * 4f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(height, 2f, spacing, path, width / 2f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 3f, height / 2f, path, width / 2f + spacing * 2f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 4f, height / 2f, path, width / 2f + spacing * 2f + spacing / 2f);

        canvas.drawPath(path, paint);
        // Small markers at (+0.5, +1) and (+2.5, +4).
        drawSmallDot(canvas, width / 2f + spacing / 2f, height / 2f + spacing);
        drawSmallDot(canvas, width / 2f + spacing * 2f + spacing / 2f, height / 2f + spacing * 4f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 6f, path, width / 2f + spacing * 2f);
        CanvasPathOps.lineToProductPlus(spacing, 7f, height / 2f, path, width / 2f + spacing * 2f);
        CanvasPathOps.lineToProductPlus(spacing, 8f, height / 2f, path, width / 2f + spacing);

        // Marker-free connector from the +2 column to the +1 column.
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 4f, path, width / 2f + spacing * 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 6f, path, width / 2f + spacing * 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 7f, path, width / 2f + spacing);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 9f, path, width / 2f + spacing);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 10f, path, width / 2f + spacing * 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 11f, path, width / 2f + spacing * 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 12f, path, width / 2f + spacing * 3f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 13f, path, width / 2f + spacing * 3f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 14f, path, width / 2f + spacing * 2f);

        canvas.drawPath(path, paint);
        // The long right-hand zigzag ends with a ring at (+2, +4.5) and a small marker at (+2,
        // +14.5).
        drawRingDot(canvas, width / 2f + spacing * 2f, height / 2f + spacing * 4f + spacing / 2f);
        drawSmallDot(canvas, width / 2f + spacing * 2f, height / 2f + spacing * 14f + spacing / 2f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 12f, path, width / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 14f, height / 2f, path, width / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 14f, path, width / 2f - spacing / 2f);

        canvas.drawPath(path, paint);
        // Small marker at (-0.5, +14.5).
        drawSmallDot(canvas, width / 2f - spacing / 2f, height / 2f + spacing * 14f + spacing / 2f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 13f, path, width / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 14f, height / 2f, path, width / 2f - spacing / 2f);
        // Bottom-edge exit in the -0.5 column.
        path.lineTo(width / 2f - spacing / 2f, height);
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 11f, path, width / 2f + spacing * 2f);
        CanvasPathOps.lineToProductPlus(spacing, 12f, height / 2f, path, width / 2f + spacing * 2f);
        CanvasPathOps.lineToProductPlus(spacing, 13f, height / 2f, path, width / 2f + spacing * 3f);

        // Marker-free connector from the +2 column to the +3 column.
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 10f, height / 2f, path, width / 2f + spacing + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 11f, height / 2f, path, width / 2f + spacing + spacing / 2f);

        canvas.drawPath(path, paint);
        // Small marker at (+1.5, +11).
        drawSmallDot(canvas, width / 2f + spacing + spacing / 2f, height / 2f + spacing * 11f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 11f, path, width / 2f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 12f, height / 2f, path, width / 2f + spacing);

        // Marker-free connector from the +0.5 column to the +1 column.
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 11f, height / 2f, path, width / 2f + spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 11f, path, width / 2f + spacing);
        CanvasPathOps.lineToProductPlus(spacing, 13f, height / 2f, path, width / 2f + spacing);
        CanvasPathOps.lineToProductPlus(spacing, 14f, height / 2f, path, width / 2f + spacing * 2f);
        CanvasPathOps.lineToProductPlus(spacing, 15f, height / 2f, path, width / 2f + spacing * 2f);

        canvas.drawPath(path, paint);
        // Ring marker at (+2, +15).
        drawRingDot(canvas, width / 2f + spacing * 2f, height / 2f + spacing * 15f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 15f, path, width / 2f + spacing * 2f);
        // Bottom-edge exit in the +2 column.
        path.lineTo(width / 2f + spacing * 2f, height);
        canvas.drawPath(path, paint);
        // Small marker at (+2, +15.5).
        drawSmallDot(canvas, width / 2f + spacing * 2f, height / 2f + spacing * 15f + spacing / 2f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 16f, height / 2f, path, width / 2f + spacing * 2f);
        // Diagonal to the bottom edge from the +2 column to the +1.5 column.
        path.lineTo(width / 2f + spacing + spacing / 2f, height);
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 14f, height / 2f, path, width / 2f + spacing);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 15f, path, width / 2f + spacing);
        CanvasPathOps.lineToProductPlus(spacing, 16f, height / 2f, path, width / 2f + spacing / 2f);

        canvas.drawPath(path, paint);
        // Hollow outline at (+1, +14).
        drawHollowDot(canvas, width / 2f + spacing, height / 2f + spacing * 14f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 15f, height / 2f, path, width / 2f + spacing);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 15f, path, width / 2f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 17f, height / 2f, path, width / 2f + spacing / 2f);

        // Marker-free trace in the +1 to +0.5 columns.
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 4f, path, width / 2f + spacing * 3f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 5f, height / 2f, path, width / 2f + spacing * 3f);
        CanvasPathOps.lineToProductPlus(spacing, 8f, height / 2f, path, width / 2f + spacing * 3f);
        CanvasPathOps.lineToProductPlus(spacing, 9f, height / 2f, path, width / 2f + spacing * 2f);

        canvas.drawPath(path, paint);
        // Ring marker at (+3.5, +4.5).
        drawRingDot(canvas, width / 2f + spacing * 3f + spacing / 2f, height / 2f + spacing * 4f + spacing / 2f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 7f, path, width / 2f + spacing * 3f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 8f, path, width / 2f + spacing * 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 9f, path, width / 2f + spacing * 2f);

        canvas.drawPath(path, paint);
        // Hollow outline at (+2, +9.5).
        drawHollowDot(canvas, width / 2f + spacing * 2f, height / 2f + spacing * 9f + spacing / 2f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 8f, height / 2f, path, width / 2f + spacing * 4f);
        CanvasPathOps.lineToProductPlus(spacing, 9f, height / 2f, path, width / 2f + spacing * 3f);
        CanvasPathOps.lineToProductPlus(spacing, 10f, height / 2f, path, width / 2f + spacing * 3f);

        canvas.drawPath(path, paint);
        // Small marker at (+3, +10).
        drawSmallDot(canvas, width / 2f + spacing * 3f, height / 2f + spacing * 10f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 6f, path, width / 2f + spacing * 3f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 7f, path, width / 2f + spacing * 4f);

        // Marker-free connector from the +3 column to the +4 column.
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 6f, height / 2f, path, width / 2f + spacing * 3f);
        CanvasPathOps.lineToProductPlus(spacing, 7f, height / 2f, path, width / 2f + spacing * 4f);
        CanvasPathOps.lineToProductPlus(spacing, 10f, height / 2f, path, width / 2f + spacing * 4f);
        CanvasPathOps.lineToProductPlus(spacing, 11f, height / 2f, path, width / 2f + spacing * 3f);

        canvas.drawPath(path, paint);
        // Small marker at (+3, +11).
        drawSmallDot(canvas, width / 2f + spacing * 3f, height / 2f + spacing * 11f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 8f, height / 2f, path, width / 2f + spacing * 4f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 9f, path, width / 2f + spacing * 5f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 12f, height / 2f, path, width / 2f + spacing * 5f + spacing / 2f);

        canvas.drawPath(path, paint);
        // Small marker at (+5.5, +12).
        drawSmallDot(canvas, width / 2f + spacing * 5f + spacing / 2f, height / 2f + spacing * 12f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 12f, path, width / 2f + spacing * 5f + spacing / 2f);
        // Bottom-edge exit in the +5.5 column.
        path.lineTo(width / 2f + spacing * 5f + spacing / 2f, height);

        canvas.drawPath(path, paint);
        // Small markers at (+5.5, +12.5) and (+5.5, +10.5).
        drawSmallDot(canvas, width / 2f + spacing * 5f + spacing / 2f, height / 2f + spacing * 12f + spacing / 2f);
        drawSmallDot(canvas, width / 2f + spacing * 5f + spacing / 2f, height / 2f + spacing * 10f + spacing / 2f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 15f, height / 2f, path, width / 2f + spacing * 5f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 16f, height / 2f, path, width / 2f + spacing * 4f + spacing / 2f);
        // Bottom-edge exit in the +4.5 column.
        path.lineTo(width / 2f + spacing * 4f + spacing / 2f, height);

        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 15f, path, width / 2f + spacing * 5f + spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 16f, path, width / 2f + spacing * 4f + spacing / 2f);

        // Marker-free connector from the +5.5 column to the +4.5 column.
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 10f, path, width / 2f + spacing * 5f + spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 11f, path, width / 2f + spacing * 6f + spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 13f, path, width / 2f + spacing * 6f + spacing / 2f);

        canvas.drawPath(path, paint);
        // Accent at (+6.5, +13.5), the rightmost marker drawGlyph places.
        drawAccentDot(canvas, width / 2f + spacing * 6f + spacing / 2f, height / 2f + spacing * 13f + spacing / 2f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 11f, height / 2f, path, width / 2f + spacing * 5f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 12f, height / 2f, path, width / 2f + spacing * 6f + spacing / 2f);

        // Marker-free connector from the +5.5 column to the +6.5 column.
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 11f, height / 2f, path, width / 2f + spacing * 4f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 15f, height / 2f, path, width / 2f + spacing * 4f + spacing / 2f);

        canvas.drawPath(path, paint);
        // Filled marker at (+4.5, +15).
        drawFilledDot(canvas, width / 2f + spacing * 4f + spacing / 2f, height / 2f + spacing * 15f);

        path.reset();
        CanvasPathOps.moveToProductPlus(spacing, 12f, height / 2f, path, width / 2f + spacing * 4f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 13f, height / 2f, path, width / 2f + spacing * 3f + spacing / 2f);

        canvas.drawPath(path, paint);
        // Small marker at (+4.5, +12).
        drawSmallDot(canvas, width / 2f + spacing * 4f + spacing / 2f, height / 2f + spacing * 12f);

        path.reset();
        CanvasPathOps.moveToQuotientPlus(spacing, 2f, height / 2f + spacing * 11f, path, width / 2f + spacing * 4f + spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 12f, path, width / 2f + spacing * 3f + spacing / 2f);
        CanvasPathOps.lineToProductPlus(spacing, 14f, height / 2f, path, width / 2f + spacing * 3f + spacing / 2f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 14f, path, width / 2f + spacing * 4f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 15f, path, width / 2f + spacing * 4f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 16f, path, width / 2f + spacing * 3f);
        CanvasPathOps.lineToQuotientPlus(spacing, 2f, height / 2f + spacing * 15f, path, width / 2f + spacing * 3f);

        canvas.drawPath(path, paint);
        // Closing markers of drawGlyph: hollow at (+4.5, +11.5) and small at (+3, +15.5). The
        // small-marker helper leaves the paint stroking in colors[0] for onDraw.
        drawHollowDot(canvas, width / 2f + spacing * 4f + spacing / 2f, height / 2f + spacing * 11f + spacing / 2f);
        drawSmallDot(canvas, width / 2f + spacing * 3f, height / 2f + spacing * 15f + spacing / 2f);
    }

    /**
     * Large square in colors[0], filled and stroked. FILL_AND_STROKE lets the stroke extend half
     * its width past each side: at height 1920 and width 1080 the square is 27.4 + 6 = 33.4 px
     * across.
     */
    public final void drawFilledDot(Canvas canvas, float x, float y)
    {
        // paint.reset clears every setting, including the anti-alias flag from the constructor, so
        // anti-aliasing and stroke width are restored before drawing.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 5f);

        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(x - dotSize, y - dotSize, x + dotSize, y + dotSize, paint);

        // The colour is already colors[0], so switching back to STROKE is all the next drawPath
        // needs.
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Does not reset the paint, so it keeps the current anti-aliasing and stroke width, which the
     * constructor or a resetting helper has set.
     */
    public final void drawAccentDot(Canvas canvas, float x, float y)
    {
        paint.setColor(Color.parseColor(colors[1]));

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(x - dotSize, y - dotSize, x + dotSize, y + dotSize, paint);

        // Restores the line colour and stroke style after the colors[1] fill.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Outlined large square plus a filled square a quarter of its size at the same centre, both in
     * colors[1]. At height 1920 these are 27.4 px and 6.86 px across.
     */
    public final void drawRingDot(Canvas canvas, float x, float y)
    {
        paint.setColor(Color.parseColor(colors[1]));

        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(x - dotSize, y - dotSize, x + dotSize, y + dotSize, paint);

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // A quarter of dotSize on each side gives the same centre square that drawSmallDot draws.
        canvas.drawRect(x - dotSize / 4f, y - dotSize / 4f, x + dotSize / 4f, y + dotSize / 4f, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
    }

    /**
     * Filled square 2 × dotSize / 4 across in colors[1], then a full paint rebuild.
     */
    public final void drawSmallDot(Canvas canvas, float x, float y)
    {
        paint.setColor(Color.parseColor(colors[1]));

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRect(x - dotSize / 4f, y - dotSize / 4f, x + dotSize / 4f, y + dotSize / 4f, paint);

        // The rebuild leaves the same state as the other helpers: anti-aliased, stroke width unit
        // / 5, STROKE, colors[0].
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 5f);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
    }

    /**
     * Constant 20, the same value the constructor uses when it builds non-hybrid suffix colours.
     */
    @Override public int getDefaultBrightness()
    {
        return defaultBrightness;
    }

    /**
     * Builds a new list of twenty presets on every call. The constructor picks from it by
     * position, so inserting or removing an entry changes which colour every later index selects.
     */
    @Override public List<String[]> getPossibleColorList()
    {
        List<String[]> list = new LinkedList<String[]>();
        list.add(new String[] {"#30FFCD02"});
        list.add(new String[] {"#30FF0000"});
        list.add(new String[] {"#300BD318"});
        list.add(new String[] {"#3087CEFA"});
        list.add(new String[] {"#3001FDD7"});
        list.add(new String[] {"#30b3ffb3"});
        list.add(new String[] {"#30C86EDF"});
        list.add(new String[] {"#30808000"});
        list.add(new String[] {"#30F0A30A"});
        list.add(new String[] {"#30A04000"});
        list.add(new String[] {"#30CCCCCC"});
        list.add(new String[] {"#3076608A"});
        list.add(new String[] {"#3087794E"});
        list.add(new String[] {"#30D80073"});
        list.add(new String[] {"#306D8764"});
        list.add(new String[] {"#30825A2C"});
        list.add(new String[] {"#304d79ff"});
        list.add(new String[] {"#30ff6600"});
        list.add(new String[] {"#306A00FF"});
        list.add(new String[] {"#301BA1E2"});
        return list;
    }

    /**
     * Outlined large square in colors[0], the same size as the filled marker. Only the outline is
     * drawn, so line ends inside it stay visible.
     */
    public final void drawHollowDot(Canvas canvas, float x, float y)
    {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 5f);

        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(x - dotSize, y - dotSize, x + dotSize, y + dotSize, paint);
    }

    // Draws the lower half via drawGlyph, then the upper half up to the top edge
    @Override public final void onDraw(Canvas canvas)
    {
        // Order matters: the black fill covers the canvas first, drawGlyph draws over it, and the
        // strokes below are added last.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        drawGlyph(canvas);

        // drawGlyph already leaves this colour and style, but setting them again keeps the rest of
        // onDraw correct if drawGlyph's last call changes.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        path.reset();

        // Starts at (+0.5, -2.83), since 40% of the height plus half a spacing is 3.33 - 0.5
        // spacing above the centre. It rises to -5, steps left to -0.5 at -6, rises to -8, steps
        // to -1.5 at -9 and ends at -12.
        path.moveTo(width / 2f + spacing / 2f, height * 40 / 100f + spacing / 2f);
        path.lineTo(width / 2f + spacing / 2f, height / 2f - spacing * 5f);
        path.lineTo(width / 2f - spacing / 2f, height / 2f - spacing * 6f);
        path.lineTo(width / 2f - spacing / 2f, height / 2f - spacing * 8f);
        path.lineTo(width / 2f - spacing - spacing / 2f, height / 2f - spacing * 9f);
        path.lineTo(width / 2f - spacing - spacing / 2f, height / 2f - spacing * 12f);

        canvas.drawPath(path, paint);

        path.reset();
        // Branch from (-0.5, -8) through (-0.5, -8.5) to (-1.5, -9.5), running half a spacing
        // beside the step just drawn.
        path.moveTo(width / 2f - spacing / 2f, height / 2f - spacing * 8f);
        path.lineTo(width / 2f - spacing / 2f, height / 2f - spacing * 8f - spacing / 2f);
        path.lineTo(width / 2f - spacing - spacing / 2f, height / 2f - spacing * 9f - spacing / 2f);

        canvas.drawPath(path, paint);
        // Markers on the first trace: accent at its start, small at (+0.5, -4), accent at the
        // (-0.5, -8) bend and ring at its end, (-1.5, -12).
        drawAccentDot(canvas, width / 2f + spacing / 2f, height * 40 / 100f + spacing / 2f);
        drawSmallDot(canvas, width / 2f + spacing / 2f, height / 2f - spacing * 4f);
        drawAccentDot(canvas, width / 2f - spacing / 2f, height / 2f - spacing * 8f);
        drawRingDot(canvas, width / 2f - spacing - spacing / 2f, height / 2f - spacing * 12f);

        path.reset();
        // From (-1.5, -13) up to -16, over to the -1 column at -16.5, then straight to y = 0, the
        // top edge.
        path.moveTo(width / 2f - spacing - spacing / 2f, height / 2f - spacing * 13f);
        path.lineTo(width / 2f - spacing - spacing / 2f, height / 2f - spacing * 16f);
        path.lineTo(width / 2f - spacing, height / 2f - spacing * 16f - spacing / 2f);
        path.lineTo(width / 2f - spacing, 0f);

        canvas.drawPath(path, paint);
        drawAccentDot(canvas, width / 2f - spacing - spacing / 2f, height / 2f - spacing * 13f);

        path.reset();
        // From (-1.5, -15) to (-2.5, -14), then down to (-2.5, -11), where a filled marker sits.
        path.moveTo(width / 2f - spacing - spacing / 2f, height / 2f - spacing * 15f);
        path.lineTo(width / 2f - spacing * 2f - spacing / 2f, height / 2f - spacing * 14f);
        path.lineTo(width / 2f - spacing * 2f - spacing / 2f, height / 2f - spacing * 11f);

        canvas.drawPath(path, paint);
        drawFilledDot(canvas, width / 2f - spacing * 2f - spacing / 2f, height / 2f - spacing * 11f);

        path.reset();
        // From (-2.5, -10) out to the -4 column, up to -14.5, to the -5 column at -15.5 and on to
        // the top edge; rings mark (-2.5, -10) and (-4, -14.5).
        path.moveTo(width / 2f - spacing * 2f - spacing / 2f, height / 2f - spacing * 10f);
        path.lineTo(width / 2f - spacing * 4f, height / 2f - spacing * 11f - spacing / 2f);
        path.lineTo(width / 2f - spacing * 4f, height / 2f - spacing * 14f - spacing / 2f);
        path.lineTo(width / 2f - spacing * 5f, height / 2f - spacing * 15f - spacing / 2f);
        path.lineTo(width / 2f - spacing * 5f, 0f);

        canvas.drawPath(path, paint);
        drawRingDot(canvas, width / 2f - spacing * 2f - spacing / 2f, height / 2f - spacing * 10f);
        drawRingDot(canvas, width / 2f - spacing * 4f, height / 2f - spacing * 14f - spacing / 2f);

        path.reset();
        // From (-4, -12) to the -5 column, ending at (-5, -14.5) with a small marker.
        path.moveTo(width / 2f - spacing * 4f, height / 2f - spacing * 12f);
        path.lineTo(width / 2f - spacing * 5f, height / 2f - spacing * 13f);
        path.lineTo(width / 2f - spacing * 5f, height / 2f - spacing * 14f - spacing / 2f);

        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2f - spacing * 5f, height / 2f - spacing * 14f - spacing / 2f);

        path.reset();
        // This and the next trace share the start (-4, -12.5), so they fork left to the -5 column
        // and right to the -3 column.
        path.moveTo(width / 2f - spacing * 4f, height / 2f - spacing * 12f - spacing / 2f);
        path.lineTo(width / 2f - spacing * 5f, height / 2f - spacing * 13f - spacing / 2f);

        canvas.drawPath(path, paint);

        path.reset();
        // Right fork up the -3 column to -16, with small markers at (-3, -15) and (-3, -16).
        path.moveTo(width / 2f - spacing * 4f, height / 2f - spacing * 12f - spacing / 2f);
        path.lineTo(width / 2f - spacing * 3f, height / 2f - spacing * 13f - spacing / 2f);
        path.lineTo(width / 2f - spacing * 3f, height / 2f - spacing * 16f);

        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2f - spacing * 3f, height / 2f - spacing * 15f);
        drawSmallDot(canvas, width / 2f - spacing * 3f, height / 2f - spacing * 16f);

        path.reset();
        // Marker-free diagonal from (-4, -13) to (-3, -14).
        path.moveTo(width / 2f - spacing * 4f, height / 2f - spacing * 13f);
        path.lineTo(width / 2f - spacing * 3f, height / 2f - spacing * 14f);

        canvas.drawPath(path, paint);

        path.reset();
        // Straight up the -4 column from -15 to the top edge, with a small marker at its start.
        path.moveTo(width / 2f - spacing * 4f, height / 2f - spacing * 15f);
        path.lineTo(width / 2f - spacing * 4f, 0f);

        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2f - spacing * 4f, height / 2f - spacing * 15f);

        path.reset();
        // From (+1, -1) up to -5.5, over to the centre column at -6.5, up to -9.5. Ring at the
        // start, small at (+1, -3), filled at the end.
        path.moveTo(width / 2f + spacing, height / 2f - spacing);
        path.lineTo(width / 2f + spacing, height / 2f - spacing * 5f - spacing / 2f);
        path.lineTo(width / 2f, height / 2f - spacing * 6f - spacing / 2f);
        path.lineTo(width / 2f, height / 2f - spacing * 9f - spacing / 2f);

        canvas.drawPath(path, paint);
        drawRingDot(canvas, width / 2f + spacing, height / 2f - spacing);
        drawSmallDot(canvas, width / 2f + spacing, height / 2f - spacing * 3f);
        drawFilledDot(canvas, width / 2f, height / 2f - spacing * 9f - spacing / 2f);

        path.reset();
        path.moveTo(width / 2f - spacing / 2f, height / 2f - spacing * 8f - spacing / 2f);
        path.lineTo(width / 2f - spacing / 2f, height / 2f - spacing * 13f);
        path.lineTo(width / 2f + spacing, height / 2f - spacing * 11f - spacing / 2f);
        path.lineTo(width / 2f + spacing * 2f, height / 2f - spacing * 11f - spacing / 2f);
        path.lineTo(width / 2f + spacing * 2f, height / 2f - spacing * 15f);
        path.lineTo(width / 2f + spacing, height / 2f - spacing * 16f);
        path.lineTo(width / 2f + spacing, 0f);

        canvas.drawPath(path, paint);
        // Filled at (-0.5, -13), accent at (+2, -11.5), small at (+1, -16).
        drawFilledDot(canvas, width / 2f - spacing / 2f, height / 2f - spacing * 13f);
        drawAccentDot(canvas, width / 2f + spacing * 2f, height / 2f - spacing * 11f - spacing / 2f);
        drawSmallDot(canvas, width / 2f + spacing, height / 2f - spacing * 16f);

        path.reset();
        // From (-0.5, -12.5) to (+1, -11), down to -10.5, to (+0.5, -10), then back up to (+0.5,
        // -10.5), where a small marker ends it.
        path.moveTo(width / 2f - spacing / 2f, height / 2f - spacing * 12f - spacing / 2f);
        path.lineTo(width / 2f + spacing, height / 2f - spacing * 11f);
        path.lineTo(width / 2f + spacing, height / 2f - spacing * 10f - spacing / 2f);
        path.lineTo(width / 2f + spacing / 2f, height / 2f - spacing * 10f);
        path.lineTo(width / 2f + spacing / 2f, height / 2f - spacing * 10f - spacing / 2f);

        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2f + spacing / 2f, height / 2f - spacing * 10f - spacing / 2f);

        path.reset();
        path.moveTo(width / 2f - spacing, height / 2f - spacing * 16f - spacing / 2f);
        path.lineTo(width / 2f - spacing, height / 2f - spacing * 15f - spacing / 2f);
        path.lineTo(width / 2f, height / 2f - spacing * 14f - spacing / 2f);

        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2f - spacing, height / 2f - spacing * 16f - spacing / 2f);

        path.reset();
        // From (-1, -16) to (0, -15), then to (0, -14), which gets a small marker.
        path.moveTo(width / 2f - spacing, height / 2f - spacing * 16f);
        path.lineTo(width / 2f, height / 2f - spacing * 15f);
        path.lineTo(width / 2f, height / 2f - spacing * 14f);

        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2f, height / 2f - spacing * 14f);

        path.reset();
        // From the top edge down the centre column to -16 (written as 15 + 1 spacing), to (+1,
        // -15), and down to (+1, -13), which gets a hollow outline.
        path.moveTo(width / 2f, 0f);
        path.lineTo(width / 2f, height / 2f - spacing * 15f - spacing);
        path.lineTo(width / 2f + spacing, height / 2f - spacing * 15f);
        path.lineTo(width / 2f + spacing, height / 2f - spacing * 13f);

        canvas.drawPath(path, paint);
        drawHollowDot(canvas, width / 2f + spacing, height / 2f - spacing * 13f);

        path.reset();
        path.moveTo(width / 2f + spacing, height / 2f - spacing * 5f - spacing / 2f);
        path.lineTo(width / 2f + spacing, height / 2f - spacing * 8f);
        path.lineTo(width / 2f + spacing * 2f, height / 2f - spacing * 9f);

        canvas.drawPath(path, paint);

        path.reset();
        // From (+1, -7.5) to (+2, -8.5), then up to (+2, -10.5), which gets a hollow outline.
        path.moveTo(width / 2f + spacing, height / 2f - spacing * 8f + spacing / 2f);
        path.lineTo(width / 2f + spacing * 2f, height / 2f - spacing * 9f + spacing / 2f);
        path.lineTo(width / 2f + spacing * 2f, height / 2f - spacing * 10f - spacing / 2f);

        canvas.drawPath(path, paint);
        drawHollowDot(canvas, width / 2f + spacing * 2f, height / 2f - spacing * 10f - spacing / 2f);

        path.reset();
        // From (+1.5, -3) up to -5.5, then to (+3, -7); hollow outline at the start.
        path.moveTo(width / 2f + spacing + spacing / 2f, height / 2f - spacing * 3f);
        path.lineTo(width / 2f + spacing + spacing / 2f, height / 2f - spacing * 6f + spacing / 2f);
        path.lineTo(width / 2f + spacing * 3f, height / 2f - spacing * 7f);

        canvas.drawPath(path, paint);
        drawHollowDot(canvas, width / 2f + spacing + spacing / 2f, height / 2f - spacing * 3f);

        path.reset();
        // From (+1.5, -5) to (+3, -6.5), then up to -10.5. Filled marker at the end and small
        // marker at (+3, -8.5).
        path.moveTo(width / 2f + spacing + spacing / 2f, height / 2f - spacing * 5f);
        path.lineTo(width / 2f + spacing * 3f, height / 2f - spacing * 6f - spacing / 2f);
        path.lineTo(width / 2f + spacing * 3f, height / 2f - spacing * 10f - spacing / 2f);

        canvas.drawPath(path, paint);
        drawFilledDot(canvas, width / 2f + spacing * 3f, height / 2f - spacing * 10f - spacing / 2f);
        drawSmallDot(canvas, width / 2f + spacing * 3f, height / 2f - spacing * 8f - spacing / 2f);

        path.reset();
        // From (+2, -7) to (+4, -9), then up to -10.5; small marker at the start and ring at the
        // end.
        path.moveTo(width / 2f + spacing * 2f, height / 2f - spacing * 7f);
        path.lineTo(width / 2f + spacing * 4f, height / 2f - spacing * 9f);
        path.lineTo(width / 2f + spacing * 4f, height / 2f - spacing * 10f - spacing / 2f);

        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2f + spacing * 2f, height / 2f - spacing * 7f);
        drawRingDot(canvas, width / 2f + spacing * 4f, height / 2f - spacing * 10f - spacing / 2f);

        path.reset();
        // From (+3.5, -11) up to -13, then to (+3, -13.5); small marker at the start.
        path.moveTo(width / 2f + spacing * 4f - spacing / 2f, height / 2f - spacing * 11f);
        path.lineTo(width / 2f + spacing * 4f - spacing / 2f, height / 2f - spacing * 13f);
        path.lineTo(width / 2f + spacing * 3f, height / 2f - spacing * 13f - spacing / 2f);

        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2f + spacing * 4f - spacing / 2f, height / 2f - spacing * 11f);

        path.reset();
        // From (+3.5, -12.5) through (+3, -13) and (+3, -15) to (+4, -16), then to the top edge.
        path.moveTo(width / 2f + spacing * 4f - spacing / 2f, height / 2f - spacing * 13f + spacing / 2f);
        path.lineTo(width / 2f + spacing * 3f, height / 2f - spacing * 13f);
        path.lineTo(width / 2f + spacing * 3f, height / 2f - spacing * 15f);
        path.lineTo(width / 2f + spacing * 4f, height / 2f - spacing * 16f);
        path.lineTo(width / 2f + spacing * 4f, 0f);

        canvas.drawPath(path, paint);

        path.reset();
        // From the top edge down the +2.5 column to -16, then to (+2, -15.5), which gets a small
        // marker.
        path.moveTo(width / 2f + spacing * 3f - spacing / 2f, 0f);
        path.lineTo(width / 2f + spacing * 3f - spacing / 2f, height / 2f - spacing * 16f);
        path.lineTo(width / 2f + spacing * 2f, height / 2f - spacing * 16f + spacing / 2f);

        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2f + spacing * 2f, height / 2f - spacing * 16f + spacing / 2f);

        path.reset();
        // 17 spacing is 0.51 of the height, so this start is just past the top edge: at height
        // 1920, y = 960 - 979.2 = -19.2. The stroke enters from outside the canvas and ends at
        // (+3, -16.5) with an accent.
        path.moveTo(width / 2f + spacing * 3f - spacing / 2f, height / 2f - spacing * 17f);
        path.lineTo(width / 2f + spacing * 3f, height / 2f - spacing * 16f - spacing / 2f);

        canvas.drawPath(path, paint);
        drawAccentDot(canvas, width / 2f + spacing * 3f, height / 2f - spacing * 16f - spacing / 2f);

        path.reset();
        // From (+5, -11) to (+4, -12), then up to -15. Hollow outline at the start and small
        // marker at the end.
        path.moveTo(width / 2f + spacing * 5f, height / 2f - spacing * 11f);
        path.lineTo(width / 2f + spacing * 4f, height / 2f - spacing * 12f);
        path.lineTo(width / 2f + spacing * 4f, height / 2f - spacing * 15f);

        canvas.drawPath(path, paint);
        drawHollowDot(canvas, width / 2f + spacing * 5f, height / 2f - spacing * 11f);
        drawSmallDot(canvas, width / 2f + spacing * 4f, height / 2f - spacing * 15f);

        path.reset();
        // Marker-free diagonal from (+4, -13) to (+5, -14).
        path.moveTo(width / 2f + spacing * 4f, height / 2f - spacing * 13f);
        path.lineTo(width / 2f + spacing * 5f, height / 2f - spacing * 14f);

        canvas.drawPath(path, paint);

        path.reset();
        // From (+4, -12.5) to (+5, -13.5), up to -16, to (+6, -17) just past the top edge, then to
        // y = 0; small marker at (+5, -15).
        path.moveTo(width / 2f + spacing * 4f, height / 2f - spacing * 13f + spacing / 2f);
        path.lineTo(width / 2f + spacing * 5f, height / 2f - spacing * 14f + spacing / 2f);
        path.lineTo(width / 2f + spacing * 5f, height / 2f - spacing * 16f);
        path.lineTo(width / 2f + spacing * 6f, height / 2f - spacing * 17f);
        path.lineTo(width / 2f + spacing * 6f, 0f);

        canvas.drawPath(path, paint);
        drawSmallDot(canvas, width / 2f + spacing * 5f, height / 2f - spacing * 15f);

        path.reset();
        // Stepped diagonal from (+5.5, -12.5) to (+7.5, -15.5) with an accent at its start.
        path.moveTo(width / 2f + spacing * 5f + spacing / 2f, height / 2f - spacing * 13f + spacing / 2f);
        path.lineTo(width / 2f + spacing * 6f + spacing / 2f, height / 2f - spacing * 14f + spacing / 2f);
        path.lineTo(width / 2f + spacing * 6f + spacing / 2f, height / 2f - spacing * 15f + spacing / 2f);
        path.lineTo(width / 2f + spacing * 7f + spacing / 2f, height / 2f - spacing * 16f + spacing / 2f);

        canvas.drawPath(path, paint);
        drawAccentDot(canvas, width / 2f + spacing * 5f + spacing / 2f, height / 2f - spacing * 13f + spacing / 2f);

        path.reset();
        // From (+6.5, -14) to (+7.5, -15), then to the top edge in the +7.5 column, the rightmost
        // column used.
        path.moveTo(width / 2f + spacing * 6f + spacing / 2f, height / 2f - spacing * 14f);
        path.lineTo(width / 2f + spacing * 7f + spacing / 2f, height / 2f - spacing * 15f);
        path.lineTo(width / 2f + spacing * 7f + spacing / 2f, 0f);

        canvas.drawPath(path, paint);

        path.reset();
        // Final trace: from the top edge down the +6.5 column to -16, then to (+6, -15.5), which
        // gets a hollow outline as the last thing drawn.
        path.moveTo(width / 2f + spacing * 6f + spacing / 2f, 0f);
        path.lineTo(width / 2f + spacing * 6f + spacing / 2f, height / 2f - spacing * 16f);
        path.lineTo(width / 2f + spacing * 6f, height / 2f - spacing * 15f - spacing / 2f);

        canvas.drawPath(path, paint);
        drawHollowDot(canvas, width / 2f + spacing * 6f, height / 2f - spacing * 15f - spacing / 2f);
    }

}
