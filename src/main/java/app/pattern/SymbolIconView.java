/*
 * Paints a glowing symbol: a black background, a thick rectangular frame around the center, a
 * small filled shape inside it, and many mirrored polylines that each end in a small circle and
 * link the area near the frame to the top, bottom, left and right edges. The constructor fixes one
 * glow color, either built from the label or taken from the twenty-entry palette in
 * getPossibleColorList. It also precomputes every length as a multiple of one hundredth of the
 * width. onDraw strokes each shape first with a thin black pen, then again in the glow color
 * through a blur mask, reusing one Path that is reset before each shape. setBrightness rebuilds
 * the color from the label and requests a redraw.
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

import java.util.LinkedList;
import java.util.List;


/**
 * Final, so getPossibleColorList, which the constructor calls before any field is set, cannot be
 * overridden by a subclass that might read those unset fields.
 */
final public class SymbolIconView extends ColorPickerBase {

    /**
     * Used only by glowPaint. Its radius of 3 is in pixels and is not multiplied by unit, so the
     * halo stays the same pixel width on large and small views.
     */
    public final BlurMaskFilter blurFilter;

    /**
     * Text placed after '#' and an alpha part when a color string is built. The whole string must
     * be something Color.parseColor accepts; for example, six hex digits such as 00FF00 after
     * "#73" form an eight-digit ARGB string.
     */
    public final String label;
    
    /**
     * Pixel sizes stored as floats. unit is one hundredth of the width and is the base for every
     * offset, horizontal and vertical. centerY comes from the height, so on a non-square view the
     * figure keeps width-based proportions and is centered vertically.
     */
    public final float width, height, unit, centerX, centerY;
    /**
     * Each scaleN equals unit * N and is computed once in the constructor, so onDraw reads it
     * instead of multiplying; with width 200, unit is 2 and scale14 is 28 pixels. Offsets used
     * only once, such as 22, 50, 52, 58 and 62 units, are multiplied inline in onDraw.
     */
    public final float
            scale8, scale6, scale10, scale4, scale14, scale9, scale3, scale5, scale2, scale32, scale35, 
            scale53, scale56, scale39, scale38, scale12, scale7, scale31, scale13, scale16, scale15, 
            scale43, scale18, scale40, scale19, scale45, scale21, scale41, scale27, scale26, scale25, 
            scale29, scale47, scale33, scale20, scale23, scale37, scale34, scale11, scale30, scale17;
    
    /**
     * Line width for both paints. The inner shape also reuses it as a half-unit coordinate offset.
     */
    public final float strokeWidth;
    
    /**
     * Both paints are allocated once and set up again at the start of each onDraw. strokePaint's
     * color and style change partway through drawing, so its state at any step depends on the
     * blocks that ran before it.
     */
    public final Paint strokePaint, glowPaint;

    /**
     * One path shared by every shape in onDraw. It must be reset before each shape; otherwise each
     * drawPath would also redraw every earlier segment.
     */
    public final Path path;
    
    /**
     * Only element 0 is read: it is the glow color and the fill of the inner shape. setBrightness
     * replaces the whole array rather than editing it.
     */
    public String[] colors;
    
    /**
     * width and height are the pixel size the geometry is laid out for. They are fixed here, and
     * onDraw uses these stored values rather than the view's measured size.
     */
    public SymbolIconView(Context context, int width, int height, int colorIndex, String label, boolean useAlpha) {
        super(context);

        this.label = label;

        // The label color is used only when colorIndex is exactly -1 and label is non-null.
        // useAlpha chooses between a fixed "#73" prefix and a string that
        // ViewUtils.appendValueText builds from the value 30, the same number getDefaultBrightness
        // returns.
        if(colorIndex == -1 && label != null) {
            if (useAlpha) {
                this.colors = new String[] {ViewUtils.concat("#73", label)};
            } else {
                this.colors = new String[] {ViewUtils.appendValueText(30, new StringBuilder("#"), label)};
            }
        } else {
            // Every other case uses the palette. An index in range picks that entry, and anything
            // else takes entry 0, including -1 with a null label or an index of 20 or more. For
            // example, colorIndex 3 gives #4D0BD318 and colorIndex 25 falls back to #4D6e52ec.
            final List<String[]> l = getPossibleColorList();
            if(l != null && colorIndex >= 0 && colorIndex < l.size()) {
                this.colors = l.get(colorIndex);
            } else {
                this.colors = l.get(0);
            }
        }
 
        this.width = width;
        this.height = height;
        // Dividing by 100f keeps the fraction: width 250 gives unit 2.5, where integer division
        // would give 2 and shrink every offset by a fifth.
        this.unit = width / 100f;
        // Floating-point halves keep odd sizes exact; width 101 gives centerX 50.5 rather than 50.
        this.centerX = width / 2f;
        this.centerY = height / 2f;
        // Created once here so onDraw allocates nothing per frame. NORMAL blurs both inside and
        // outside the stroke's edge.
        this.blurFilter = new BlurMaskFilter(3 , BlurMaskFilter.Blur.NORMAL);
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();

        // The multipliers follow the field declaration order, not numeric order. Each must match
        // its name, because onDraw treats scale8 as exactly 8 units, scale53 as 53 units, and so
        // on.
        this.scale8      = unit * 8;
        this.scale6      = unit * 6;
        this.scale10     = unit * 10;
        this.scale4      = unit * 4;
        this.scale14     = unit * 14;
        this.scale9      = unit * 9;
        this.scale3      = unit * 3;
        this.scale5      = unit * 5;
        this.scale2      = unit * 2;
        this.scale32     = unit * 32;
        this.scale35     = unit * 35;
        this.scale53     = unit * 53;
        this.scale56     = unit * 56;
        this.scale39     = unit * 39;
        this.scale38     = unit * 38;
        this.scale12     = unit * 12;
        this.scale7      = unit * 7;
        this.scale31     = unit * 31;
        this.scale13     = unit * 13;
        this.scale16     = unit * 16;
        this.scale15     = unit * 15;
        this.scale43     = unit * 43;
        this.scale18     = unit * 18;
        this.scale40     = unit * 40;
        this.scale19     = unit * 19;
        this.scale45     = unit * 45;
        this.scale21     = unit * 21;
        this.scale41     = unit * 41;
        this.scale27     = unit * 27;
        this.scale26     = unit * 26;
        this.scale25     = unit * 25;
        this.scale29     = unit * 29;
        this.scale47     = unit * 47;
        this.scale33     = unit * 33;
        this.scale20     = unit * 20;
        this.scale23     = unit * 23;
        this.scale37     = unit * 37;
        this.scale34     = unit * 34;
        this.scale11     = unit * 11;
        this.scale30     = unit * 30;
        this.scale17     = unit * 17;
        // Half a unit: width 100 gives 0.5-pixel lines and width 400 gives 2-pixel lines.
        this.strokeWidth = unit / 2f;
    }

    /**
     * Replaces the color with '#', then the text LauncherHelper.percentToHexAlpha returns for
     * brightness, then label, dropping any palette entry chosen in the constructor. invalidate
     * makes onDraw parse the new string on the next frame, where Color.parseColor throws if the
     * combined text is not a valid color.
     */
    @Override
    final public void setBrightness(int brightness) {
        colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + label};
        invalidate();
    }

    /**
     * Does nothing; the color changes only through the constructor and setBrightness.
     */
    @Override
    final public void onColorChanged() {
    }

    /**
     * The same value of 30 is passed to ViewUtils.appendValueText when the constructor builds a
     * label color with useAlpha false.
     */
    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    /**
     * Builds a new LinkedList of twenty one-color arrays on each call, so a caller that changes
     * the list affects nothing else. Every entry starts with the same #4D alpha part. Order
     * matters: the constructor's colorIndex indexes into it, and entry 0 is the fallback for any
     * invalid index.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#4D6e52ec"});
        list.add(new String[]{"#4DFF0000"});
        list.add(new String[]{"#4DFFCD02"});
        list.add(new String[]{"#4D0BD318"});
        list.add(new String[]{"#4D87CEFA"});
        list.add(new String[]{"#4Db3ffb3"});
        list.add(new String[]{"#4DC86EDF"});
        list.add(new String[]{"#4D808000"});
        list.add(new String[]{"#4DF0A30A"});
        list.add(new String[]{"#4DA04000"});
        list.add(new String[]{"#4DCCCCCC"});
        list.add(new String[]{"#4D76608A"});
        list.add(new String[]{"#4D87794E"});
        list.add(new String[]{"#4DD80073"});
        list.add(new String[]{"#4D6D8764"});
        list.add(new String[]{"#4D825A2C"});
        list.add(new String[]{"#4D4d79ff"});
        list.add(new String[]{"#4Dff6600"});
        list.add(new String[]{"#4D6A00FF"});
        list.add(new String[]{"#4D1BA1E2"});
        return list;
    }

    @Override
    final public void onDraw(Canvas canvas) {
        // super.onDraw runs first, but the full black fill on the next line covers whatever it
        // painted.
        super.onDraw(canvas);

        // Each frame starts from solid black, so nothing from an earlier frame or from the
        // superclass shows through.
        canvas.drawColor(Color.BLACK);

        // strokePaint is set up again on every draw because later blocks change its color and
        // style. These lines return it to a thin black stroke before the frame begins.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(strokeWidth);

        // glowPaint is not changed again during the draw: a blurred stroke of the same width in
        // colors[0]. Color.parseColor throws IllegalArgumentException if that string is malformed.
        glowPaint.setMaskFilter(blurFilter);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setColor(Color.parseColor(colors[0]));
        glowPaint.setStrokeWidth(strokeWidth);

        {
            // The frame is four bands, each made of parallel lines one unit apart. With width and
            // height 100 (unit 1, center 50), the top band draws y = 42, 43 and 44 from x 40 to
            // 60.
            for (float y = centerY - scale8; y <= centerY - scale6; y += unit) {
                // Black first, then the blurred color on top; every shape below uses the same
                // pairing. Reversing the order would cover the middle of the glow with black.
                canvas.drawLine(centerX - scale10, y, centerX + scale10, y, strokePaint);
                canvas.drawLine(centerX - scale10, y, centerX + scale10, y, glowPaint);
            }
            // The bottom band mirrors the top one, so y starts at +8 units and decreases to +6;
            // the condition uses >= because y moves downward. In the 100-pixel example it draws y
            // = 58, 57 and 56.
            for (float y = centerY + scale8; y >= centerY + scale6; y -= unit) {
                canvas.drawLine(centerX - scale10, y, centerX + scale10, y, strokePaint);
                canvas.drawLine(centerX - scale10, y, centerX + scale10, y, glowPaint);
            }
            // The side bands run the full frame height, from 8 units above center to 8 below, so
            // they overlap the ends of the top and bottom bands and close the corners. In the
            // 100-pixel example the left band is x = 40, 41 and 42 from y 42 to 58.
            for (float x = centerX - scale10; x <= centerX - scale8; x += unit) {
                canvas.drawLine(x, centerY - scale8, x, centerY + scale8, strokePaint);
                canvas.drawLine(x, centerY - scale8, x, centerY + scale8, glowPaint);
            }
            for (float x = centerX + scale10; x >= centerX + scale8; x -= unit) {
                canvas.drawLine(x, centerY - scale8, x, centerY + scale8, strokePaint);
                canvas.drawLine(x, centerY - scale8, x, centerY + scale8, glowPaint);
            }
        }

        {
            // The outline starts at the frame's top-left corner. The nested ViewUtils calls run
            // innermost first and receive the path, so anything they append comes before the final
            // segment. That segment's x is their return value, and its y is back on the frame's
            // top line.
            path.reset();
            path.moveTo(centerX - scale10, centerY - scale8);
            path.lineTo(ViewUtils.lineToDiffAndAdd(centerY, scale14, path, ViewUtils.lineToDiffAndAdd(centerY, scale14, path, centerX - scale4, centerX, scale4), centerX, scale10), centerY - scale8);
            canvas.drawPath(path, strokePaint);
            canvas.drawPath(path, glowPaint);
        }

        {
            // Circles of one-unit radius, 9 units left and right of center on the frame's top
            // line. Both black strokes are drawn before both glow strokes.
            canvas.drawCircle(centerX - scale9, centerY - scale8, unit, strokePaint);
            canvas.drawCircle(centerX + scale9, centerY - scale8, unit, strokePaint);
            canvas.drawCircle(centerX - scale9, centerY - scale8, unit, glowPaint);
            canvas.drawCircle(centerX + scale9, centerY - scale8, unit, glowPaint);
        }

        {
            // The inner shape is filled, not stroked: strokePaint switches to FILL in the glow
            // color, and the glowPaint pass then adds a blurred outline over the fill. Three
            // CanvasPathOps calls and one ViewUtils call are nested; the innermost runs first.
            strokePaint.setColor(Color.parseColor(colors[0]));
            strokePaint.setStyle(Paint.Style.FILL);
            path.reset();
            path.moveTo(centerX - scale3, centerY - scale5);
            path.lineTo(CanvasPathOps.lineToAndSubtract(centerY, scale5, path, CanvasPathOps.lineToAndSubtract(centerY, scale5, path, ViewUtils.lineToDiffAndAdd(centerY, scale5, path, centerX + scale3, centerX, scale3), centerX, scale3), centerX, scale3), centerY - scale5);
            canvas.drawPath(path, strokePaint);
            canvas.drawPath(path, glowPaint);
            // Only the color is reset here. The style stays FILL, and the next block depends on
            // that.
            strokePaint.setColor(Color.BLACK);
        }

        {
            // strokePaint is still black FILL here, so this path and the circle below become solid
            // black shapes over the colored fill, with no glow pass. Moving this block after the
            // style reset below would turn it into a black outline.
            path.reset();
            path.moveTo(centerX - unit, centerY - scale3);
            // strokeWidth is used as an x offset here, placing this point half a unit left of
            // center. The matching centerX + strokeWidth is passed to ViewUtils.lineToDiffAndAdd
            // for the right side.
            path.lineTo(centerX - strokeWidth, centerY - unit);
            path.lineTo(centerX - scale2, centerY + scale4);
            path.lineTo(centerX + scale2, centerY + scale4);
            path.lineTo(ViewUtils.lineToDiffAndAdd(centerY, unit, path, centerX + strokeWidth, centerX, unit), centerY - scale3);
            canvas.drawPath(path, strokePaint);
            // Drawn filled black at the same height as the path's first point.
            canvas.drawCircle(centerX, centerY - scale3, unit, strokePaint);
        }

        {
            // Back to a thin stroke for all remaining traces. strokePaint stays black STROKE from
            // here to the end of the method.
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);

            {
                // The top traces come in pairs mirrored about centerX. A left copy using
                // ViewUtils.lineToAndSubtract matches a right copy using
                // ViewUtils.lineToDiffAndAdd, so any change to one side must be repeated on the
                // other.
                path.reset();
                path.moveTo(centerX - scale4, centerY - scale14);
                // The three nested helper calls run innermost first, and the outermost return
                // value is the x of the point 58 units above center.
                path.lineTo(ViewUtils.lineToAndSubtract(centerY, scale53, path, ViewUtils.lineToAndSubtract(centerY, scale35, path, ViewUtils.lineToAndSubtract(centerY, scale32, path, centerX - scale4, centerX, scale6), centerX, scale6), centerX, scale10), centerY - 58 * unit);
                // Whatever x the helpers return, this last segment makes the trace reach the top
                // edge at 10 units left of center.
                path.lineTo(centerX - scale10, 0);
                canvas.drawPath(path, strokePaint);
                // Each trace is drawn in this order: black path, black pad, glow path, glow pad.
                // The glow of both parts therefore sits above both black strokes.
                canvas.drawCircle(centerX - scale5, centerY - scale53, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale5, centerY - scale53, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX + scale4, centerY - scale14);
                // Same chain of offsets as the left copy, with each helper given centerX + scale4
                // instead of centerX - scale4.
                path.lineTo(ViewUtils.lineToDiffAndAdd(centerY, scale53, path, ViewUtils.lineToDiffAndAdd(centerY, scale35, path, ViewUtils.lineToDiffAndAdd(centerY, scale32, path, centerX + scale4, centerX, scale6), centerX, scale6), centerX, scale10), centerY - 58 * unit);
                path.lineTo(centerX + scale10, 0);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale5, centerY - scale53, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale5, centerY - scale53, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX - scale9, 0);
                // Starts on the top edge 9 units left of center and drops straight down to 62
                // units above center. It then angles inward toward the pad at 4 units left and 38
                // above.
                path.lineTo(centerX - scale9, centerY - 62 * unit);
                path.lineTo(ViewUtils.lineToAndSubtract(centerY, scale56, path, centerX - scale3, centerX, scale3), centerY - scale39);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale4, centerY - scale38, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale4, centerY - scale38, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX + scale9, 0);
                // Right-hand mirror: same vertical run, with its last corner x returned by
                // ViewUtils.lineToDiffAndAdd.
                path.lineTo(centerX + scale9, centerY - 62 * unit);
                path.lineTo(ViewUtils.lineToDiffAndAdd(centerY, scale56, path, centerX + scale3, centerX, scale3), centerY - scale39);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale4, centerY - scale38, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale4, centerY - scale38, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX - scale12, 0);
                // The start point and the helper argument share x = centerX - 12 units, and the
                // helper's return gives the x of the end point 32 units above center.
                path.lineTo(ViewUtils.lineToAndSubtract(centerY, scale38, path, centerX - scale12, centerX, scale8), centerY - scale32);
                canvas.drawPath(path, strokePaint);
                // The pad sits one unit beyond the end point in both directions, at 7 units left
                // and 31 above.
                canvas.drawCircle(centerX - scale7, centerY - scale31, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale7, centerY - scale31, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX + scale12, 0);
                path.lineTo(ViewUtils.lineToDiffAndAdd(centerY, scale38, path, centerX + scale12, centerX, scale8), centerY - scale32);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale7, centerY - scale31, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale7, centerY - scale31, unit, glowPaint);
            }

            {
                // A two-segment trace with no helper calls: vertical from the top edge to 22 units
                // above center, then diagonal to 7 units left and 16 above. The pad sits one unit
                // further along that diagonal.
                path.reset();
                path.moveTo(centerX - scale13, 0);
                path.lineTo(centerX - scale13, centerY - 22 * unit);
                path.lineTo(centerX - scale7, centerY - scale16);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale6, centerY - scale15, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale6, centerY - scale15, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX + scale13, 0);
                path.lineTo(centerX + scale13, centerY - 22 * unit);
                path.lineTo(centerX + scale7, centerY - scale16);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale6, centerY - scale15, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale6, centerY - scale15, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX - scale15, 0);
                // The left copy lists its corner directly. The right copy gets its end x from
                // ViewUtils.lineToDiffAndAdd given centerX + scale15 and scale18.
                path.lineTo(centerX - scale15, centerY - scale43);
                path.lineTo(centerX - scale18, centerY - scale40);
                canvas.drawPath(path, strokePaint);
                // The pad at 19 units out and 39 above is one unit past the end point at 18 and
                // 40.
                canvas.drawCircle(centerX - scale19, centerY - scale39, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale19, centerY - scale39, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX + scale15, 0);
                path.lineTo(ViewUtils.lineToDiffAndAdd(centerY, scale43, path, centerX + scale15, centerX, scale18), centerY - scale40);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale19, centerY - scale39, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale19, centerY - scale39, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX - scale16, 0);
                // A three-segment trace: down the column 16 units left of center to 45 above, out
                // to 21 units left and 41 above, then toward the pad at 18 left and 25 above.
                path.lineTo(centerX - scale16, centerY - scale45);
                path.lineTo(centerX - scale21, centerY - scale41);
                path.lineTo(ViewUtils.lineToAndSubtract(centerY, scale27, path, centerX - scale21, centerX, scale19), centerY - scale26);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale18, centerY - scale25, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale18, centerY - scale25, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX + scale16, 0);
                // Mirror of the three-segment trace, with each x added to centerX.
                path.lineTo(centerX + scale16, centerY - scale45);
                path.lineTo(centerX + scale21, centerY - scale41);
                path.lineTo(ViewUtils.lineToDiffAndAdd(centerY, scale27, path, centerX + scale21, centerX, scale19), centerY - scale26);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale18, centerY - scale25, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale18, centerY - scale25, unit, glowPaint);
            }

        }

        {
            {
                // The bottom traces mirror the top ones vertically: offsets are added to centerY,
                // and edge points use y = height instead of 0. CanvasPathOps helpers replace the
                // ViewUtils ones; left copies call lineToAndSubtract and right copies
                // lineToAndAdd.
                path.reset();
                path.moveTo(centerX - scale4, centerY + scale8);
                path.lineTo(CanvasPathOps.lineToAndSubtract(centerY, scale47, path, CanvasPathOps.lineToAndSubtract(centerY, scale29, path, CanvasPathOps.lineToAndSubtract(centerY, scale26, path, centerX - scale4, centerX, scale6), centerX, scale6), centerX, scale10), centerY + 52 * unit);
                // Forces the trace onto the bottom edge 10 units left of center, matching the
                // first top trace's final segment.
                path.lineTo(centerX - scale10, height);
                canvas.drawPath(path, strokePaint);
                // The pad at 47 units below center uses the same offset passed as the outer
                // helper's second argument.
                canvas.drawCircle(centerX - scale5, centerY + scale47, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale5, centerY + scale47, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX + scale4, centerY + scale8);
                path.lineTo(CanvasPathOps.lineToAndAdd(centerY, scale47, path, CanvasPathOps.lineToAndAdd(centerY, scale29, path, CanvasPathOps.lineToAndAdd(centerY, scale26, path, centerX + scale4, centerX, scale6), centerX, scale6), centerX, scale10), centerY + 52 * unit);
                path.lineTo(centerX + scale10, height);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale5, centerY + scale47, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale5, centerY + scale47, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX - scale9, height);
                // The helper's return sets the x of the point 50 units below center; the next
                // segment then runs in toward 3 units left and 33 below.
                path.lineTo(CanvasPathOps.lineToAndSubtract(centerY, scale56, path, centerX - scale9, centerX, scale3), centerY + 50 * unit);
                path.lineTo(centerX - scale3, centerY + scale33);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale4, centerY + scale32, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale4, centerY + scale32, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX + scale9, height);
                path.lineTo(CanvasPathOps.lineToAndAdd(centerY, scale56, path, centerX + scale9, centerX, scale3), centerY + 50 * unit);
                path.lineTo(centerX + scale3, centerY + scale33);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale4, centerY + scale32, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale4, centerY + scale32, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX - scale12, height);
                // The end point 26 units below center pairs with a pad one unit nearer center, at
                // 25 below and 7 left.
                path.lineTo(CanvasPathOps.lineToAndSubtract(centerY, scale32, path, centerX - scale12, centerX, scale8), centerY + scale26);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale7, centerY + scale25, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale7, centerY + scale25, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX + scale12, height);
                path.lineTo(CanvasPathOps.lineToAndAdd(centerY, scale32, path, centerX + scale12, centerX, scale8), centerY + scale26);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale7, centerY + scale25, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale7, centerY + scale25, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX - scale13, height);
                // Here the bottom version uses a helper, while the matching top trace lists its
                // corner directly. Its end at 10 units below center has its pad at 6 left and 9
                // below.
                path.lineTo(CanvasPathOps.lineToAndSubtract(centerY, scale16, path, centerX - scale13, centerX, scale7), centerY + scale10);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale6, centerY + scale9, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale6, centerY + scale9, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX + scale13, height);
                path.lineTo(CanvasPathOps.lineToAndAdd(centerY, scale16, path, centerX + scale13, centerX, scale7), centerY + scale10);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale6, centerY + scale9, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale6, centerY + scale9, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX - scale15, height);
                // Ends 40 units below center, with the pad one unit beyond at 19 left and 39
                // below.
                path.lineTo(CanvasPathOps.lineToAndSubtract(centerY, scale43, path, centerX - scale15, centerX, scale18), centerY + scale40);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale19, centerY + scale39, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale19, centerY + scale39, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX + scale15, height);
                path.lineTo(CanvasPathOps.lineToAndAdd(centerY, scale43, path, centerX + scale15, centerX, scale18), centerY + scale40);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale19, centerY + scale39, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale19, centerY + scale39, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX - scale16, height);
                // The bottom three-segment trace follows the top one with signs flipped on every y
                // offset.
                path.lineTo(centerX - scale16, centerY + scale45);
                path.lineTo(centerX - scale21, centerY + scale41);
                path.lineTo(CanvasPathOps.lineToAndSubtract(centerY, scale27, path, centerX - scale21, centerX, scale19), centerY + scale26);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale18, centerY + scale25, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale18, centerY + scale25, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX + scale16, height);
                path.lineTo(centerX + scale16, centerY + scale45);
                path.lineTo(centerX + scale21, centerY + scale41);
                path.lineTo(CanvasPathOps.lineToAndAdd(centerY, scale27, path, centerX + scale21, centerX, scale19), centerY + scale26);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale18, centerY + scale25, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale18, centerY + scale25, unit, glowPaint);
            }

        }

        {
            {
                // The side traces join the frame area to x = 0 on the left and to x = width on the
                // right. Upper and lower copies are mirrored about centerY. This first one runs
                // from the frame's left side, 10 units from center, out through points 20 and 23
                // units left.
                path.reset();
                path.moveTo(centerX - scale10, centerY - scale3);
                path.lineTo(centerX - scale20, centerY - scale3);
                path.lineTo(ViewUtils.lineToAndSubtract(centerY, scale5, path, centerX - scale23, centerX, scale33), centerY - scale5);
                // The final x is fixed at the left edge, and the y comes from the value
                // ViewUtils.lineToAndSubtract returns.
                path.lineTo(0, ViewUtils.lineToAndSubtract(centerY, scale7, path, centerX - scale37, centerY, scale7));
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale33, centerY - scale4, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale33, centerY - scale4, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX - scale10, centerY + scale3);
                path.lineTo(centerX - scale20, centerY + scale3);
                path.lineTo(CanvasPathOps.lineToAndSubtract(centerY, scale5, path, centerX - scale23, centerX, scale33), centerY + scale5);
                // The lower copy's edge y comes from CanvasPathOps.lineToAndAdd, given the same
                // arguments as the upper copy's helper.
                path.lineTo(0, CanvasPathOps.lineToAndAdd(centerY, scale7, path, centerX - scale37, centerY, scale7));
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale33, centerY + scale4, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale33, centerY + scale4, unit, glowPaint);
            }

            {
                path.reset();
                // Starts on the left edge 6 units above center, runs in to 40 units left of
                // center, then heads toward the pad at 25 units left and 3 above.
                path.moveTo(0, centerY - scale6);
                path.lineTo(centerX - scale40, centerY - scale6);
                path.lineTo(ViewUtils.lineToAndSubtract(centerY, scale2, path, centerX - scale34, centerX, scale25), centerY - scale2);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale25, centerY - scale3, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale25, centerY - scale3, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(0, centerY + scale6);
                path.lineTo(centerX - scale40, centerY + scale6);
                path.lineTo(CanvasPathOps.lineToAndSubtract(centerY, scale2, path, centerX - scale34, centerX, scale25), centerY + scale2);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale25, centerY + scale3, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale25, centerY + scale3, unit, glowPaint);
            }

            {
                path.reset();
                // A single bent trace from the left edge 9 units above center. The helper's return
                // sets the x of the end point 6 units above center.
                path.moveTo(0, centerY - scale9);
                path.lineTo(ViewUtils.lineToAndSubtract(centerY, scale9, path, centerX - scale25, centerX, scale18), centerY - scale6);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale18, centerY - scale5, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale18, centerY - scale5, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(0, centerY + scale9);
                path.lineTo(CanvasPathOps.lineToAndSubtract(centerY, scale9, path, centerX - scale25, centerX, scale18), centerY + scale6);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale18, centerY + scale5, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale18, centerY + scale5, unit, glowPaint);
            }

            {
                path.reset();
                // A direct-point trace: from the edge along y = 10 units above center to 18 units
                // left, then diagonally to 11 left and 7 above. The pad sits one unit nearer the
                // center line.
                path.moveTo(0, centerY - scale10);
                path.lineTo(centerX - scale18, centerY - scale10);
                path.lineTo(centerX - scale11, centerY - scale7);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale11, centerY - scale6, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale11, centerY - scale6, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(0, centerY + scale10);
                path.lineTo(centerX - scale18, centerY + scale10);
                path.lineTo(centerX - scale11, centerY + scale7);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale11, centerY + scale6, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale11, centerY + scale6, unit, glowPaint);
            }

            {
                path.reset();
                // Ends at 30 units left and 14 above. The pad at 29 and 15 is one unit further
                // along the same diagonal.
                path.moveTo(0, centerY - scale12);
                path.lineTo(centerX - scale33, centerY - scale12);
                path.lineTo(centerX - scale30, centerY - scale14);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale29, centerY - scale15, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale29, centerY - scale15, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(0, centerY + scale12);
                path.lineTo(centerX - scale33, centerY + scale12);
                path.lineTo(centerX - scale30, centerY + scale14);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale29, centerY + scale15, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale29, centerY + scale15, unit, glowPaint);
            }

            {
                path.reset();
                // A three-segment left trace: along y 13 units above center to 35 left, down to 29
                // left and 17 above, then to an end whose x the helper returns, 15 above.
                path.moveTo(0, centerY - scale13);
                path.lineTo(centerX - scale35, centerY - scale13);
                path.lineTo(centerX - scale29, centerY - scale17);
                path.lineTo(ViewUtils.lineToAndSubtract(centerY, scale17, path, centerX - scale21, centerX, scale19), centerY - scale15);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale19, centerY - scale14, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale19, centerY - scale14, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(0, centerY + scale13);
                path.lineTo(centerX - scale35, centerY + scale13);
                path.lineTo(centerX - scale29, centerY + scale17);
                path.lineTo(CanvasPathOps.lineToAndSubtract(centerY, scale17, path, centerX - scale21, centerX, scale19), centerY + scale15);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX - scale19, centerY + scale14, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX - scale19, centerY + scale14, unit, glowPaint);
            }

            {
                path.reset();
                // The right-side traces mirror the left ones about centerX. This pair spells out
                // its last two points, 37 units right and then the right edge, where the left copy
                // gets its final y from a helper.
                path.moveTo(centerX + scale10, centerY - scale3);
                path.lineTo(centerX + scale20, centerY - scale3);
                path.lineTo(ViewUtils.lineToDiffAndAdd(centerY, scale5, path, centerX + scale23, centerX, scale33), centerY - scale5);
                path.lineTo(centerX + scale37, centerY - scale7);
                // width is the pixel width given to the constructor, so this point lies on the
                // right edge of the laid-out area.
                path.lineTo(width, centerY - scale7);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale33, centerY - scale4, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale33, centerY - scale4, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(centerX + scale10, centerY + scale3);
                path.lineTo(centerX + scale20, centerY + scale3);
                path.lineTo(CanvasPathOps.lineToAndAdd(centerY, scale5, path, centerX + scale23, centerX, scale33), centerY + scale5);
                path.lineTo(centerX + scale37, centerY + scale7);
                path.lineTo(width, centerY + scale7);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale33, centerY + scale4, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale33, centerY + scale4, unit, glowPaint);
            }

            {
                path.reset();
                // Starts on the right edge 6 units above center, matching the left trace that
                // starts at x = 0.
                path.moveTo(width, centerY - scale6);
                path.lineTo(centerX + scale40, centerY - scale6);
                path.lineTo(ViewUtils.lineToDiffAndAdd(centerY, scale2, path, centerX + scale34, centerX, scale25), centerY - scale2);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale25, centerY - scale3, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale25, centerY - scale3, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(width, centerY + scale6);
                path.lineTo(centerX + scale40, centerY + scale6);
                path.lineTo(CanvasPathOps.lineToAndAdd(centerY, scale2, path, centerX + scale34, centerX, scale25), centerY + scale2);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale25, centerY + scale3, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale25, centerY + scale3, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(width, centerY - scale9);
                // The helper's return sets the end x, 6 units above center. The pad sits 18 units
                // right and 5 above.
                path.lineTo(ViewUtils.lineToDiffAndAdd(centerY, scale9, path, centerX + scale25, centerX, scale18), centerY - scale6);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale18, centerY - scale5, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale18, centerY - scale5, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(width, centerY + scale9);
                path.lineTo(CanvasPathOps.lineToAndAdd(centerY, scale9, path, centerX + scale25, centerX, scale18), centerY + scale6);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale18, centerY + scale5, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale18, centerY + scale5, unit, glowPaint);
            }

            {
                path.reset();
                // Direct-point mirror of the left trace at 10 units above center; the pad is one
                // unit nearer the center line than the end point.
                path.moveTo(width, centerY - scale10);
                path.lineTo(centerX + scale18, centerY - scale10);
                path.lineTo(centerX + scale11, centerY - scale7);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale11, centerY - scale6, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale11, centerY - scale6, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(width, centerY + scale10);
                path.lineTo(centerX + scale18, centerY + scale10);
                path.lineTo(centerX + scale11, centerY + scale7);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale11, centerY + scale6, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale11, centerY + scale6, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(width, centerY - scale12);
                // Ends at 30 units right and 14 above, with the pad one unit further out at 29 and
                // 15.
                path.lineTo(centerX + scale33, centerY - scale12);
                path.lineTo(centerX + scale30, centerY - scale14);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale29, centerY - scale15, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale29, centerY - scale15, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(width, centerY + scale12);
                path.lineTo(centerX + scale33, centerY + scale12);
                path.lineTo(centerX + scale30, centerY + scale14);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale29, centerY + scale15, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale29, centerY + scale15, unit, glowPaint);
            }

            {
                path.reset();
                // Mirror of the left three-segment trace. Its final x comes from
                // ViewUtils.lineToDiffAndAdd given centerX + scale21 and scale19.
                path.moveTo(width, centerY - scale13);
                path.lineTo(centerX + scale35, centerY - scale13);
                path.lineTo(centerX + scale29, centerY - scale17);
                path.lineTo(ViewUtils.lineToDiffAndAdd(centerY, scale17, path, centerX + scale21, centerX, scale19), centerY - scale15);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale19, centerY - scale14, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale19, centerY - scale14, unit, glowPaint);
            }

            {
                path.reset();
                path.moveTo(width, centerY + scale13);
                path.lineTo(centerX + scale35, centerY + scale13);
                path.lineTo(centerX + scale29, centerY + scale17);
                // The last lower-right trace uses CanvasPathOps.lineToAndAdd for its end x. After
                // it, onDraw returns with strokePaint still black STROKE, and the next frame sets
                // both paints up again.
                path.lineTo(CanvasPathOps.lineToAndAdd(centerY, scale17, path, centerX + scale21, centerX, scale19), centerY + scale15);
                canvas.drawPath(path, strokePaint);
                canvas.drawCircle(centerX + scale19, centerY + scale14, unit, strokePaint);
                canvas.drawPath(path, glowPaint);
                canvas.drawCircle(centerX + scale19, centerY + scale14, unit, glowPaint);
            }

        }

    }

}
