/*
 * Draws a repeating line-art tile pattern in one color on a black background, with every length
 * scaled from the view width. The constructor picks the color string, either from a
 * caller-supplied hex value or from the preset list, and precomputes each length as a multiple of
 * unit, so onDraw only adds offsets. onDraw reuses one Path, one RectF and two Paints for every
 * tile: first over a grid stepped by gridStep across twice the view size, then over a second grid
 * shifted half a step that repeats the dot and two rounded shapes. setBrightness replaces the
 * color and calls invalidate so the pattern is redrawn.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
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

public final class ArcPatternView2 extends ColorPickerBase {

    /**
     * View width in pixels, stored as float; it is the base for unit and the horizontal bound of
     * both tile loops.
     */
    public final float width;

    public final float height;

    // One hundredth of the view width; all sizes are multiples of it.
    public final float unit;

    /**
     * Fixed 15-pixel blur, not scaled by unit, applied to blurPaint so its strokes render as a
     * soft glow.
     */
    public final BlurMaskFilter blurFilter;

    /**
     * Shared paint whose style, stroke width and path effect change within each tile; it is reset
     * at the end of every tile, so each tile must set them again.
     */
    public final Paint strokePaint;

    /**
     * Stroke paint carrying the blur mask; it is configured once per onDraw and is never reset
     * inside the loops.
     */
    public final Paint blurPaint;

    /**
     * Reused oval bounds for every arcTo call, overwritten before each arc.
     */
    public final RectF bounds;

    /**
     * Rounds path corners with a radius of 4 units; it is put on strokePaint partway through each
     * tile and removed by the paint reset.
     */
    public final CornerPathEffect cornerEffect;

    /**
     * Single path rebuilt with reset() for each shape, so no path objects are allocated while
     * drawing.
     */
    public final Path path;

    public final float halfUnit;

    /**
     * Distance between tile origins, 26 units; for a width of 1000, unit is 10 and tiles sit 260
     * px apart.
     */
    public final float gridStep;

    /**
     * Each radiusN field below holds N units, for example radius13 is 130 px at a width of 1000;
     * they are offsets measured upward from the tile origin.
     */
    public final float radius13;

    public final float radius12;

    public final float unitTwo;

    public final float radius11;

    public final float unitThree;

    public final float radius9;

    public final float radius7;

    public final float radius6;

    public final float radius4;

    public final float radius10;


    public final float radius17;

    public final float radius19;

    public final float radius20;

    public final float radius15;

    /**
     * Only colors[0] is read when drawing.
     */
    public String[] colors;

    /**
     * Color text placed after the alpha part; setBrightness prefixes it with "#" and an alpha
     * value built from a percentage.
     */
    public final String hexColor;

    /**
     * Color selection comes first: colorIndex -1 with a non-null hexColor means a custom color,
     * anything else indexes the preset list.
     */
    public ArcPatternView2(Context context, int width, int height, int colorIndex, String hexColor, boolean isAlphaColor) {
        super(context);
        this.hexColor = hexColor;
        // For a custom color, isAlphaColor chooses a fixed "#66" prefix; otherwise the text is
        // built by appendValueText with 15, the same value getDefaultBrightness returns.
        if (colorIndex == -1 && hexColor != null) {
            if (isAlphaColor) {
                this.colors = new String[]{ViewUtils.concat("#66", hexColor)};
            } else {
                this.colors = new String[]{ViewUtils.appendValueText(15, new StringBuilder("#"), hexColor)};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            // An index outside the preset range falls back to the first entry; for example
            // colorIndex 25 against the 20 presets picks entry 0.
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                this.colors = colorList.get(colorIndex);
            } else {
                this.colors = colorList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // Every later size derives from this value, so the pattern keeps its proportions at any
        // width; a width of 1080 gives a unit of 10.8.
        unit = this.width / 100F;
        blurFilter = new BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        // Corner rounding scales with the view, 4 units, unlike the fixed blur radius.
        cornerEffect = new CornerPathEffect(unit * 4);
        path = new Path();
        halfUnit = unit / 2;
        gridStep = 26 * unit;
        radius13 = 13 * unit;
        radius12 = 12 * unit;
        unitTwo = 2 * unit;
        radius11 = 11 * unit;
        unitThree = 3 * unit;
        radius9 = 9 * unit;
        radius7 = 7 * unit;
        radius6 = 6 * unit;
        radius15 = 15 * unit;
        radius17 = 17 * unit;
        radius19 = 19 * unit;
        radius20 = 20 * unit;
        radius4 = 4 * unit;
        radius10 = 10 * unit;
    }

    @Override
    public final void setBrightness(int alpha) {
        this.colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(alpha) + hexColor};
        invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<String[]>();
        list.add(new String[]{"#266e52ec"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#1Ab3ffb3"});
        list.add(new String[]{"#1AC86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});

        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Black fill clears the previous frame before the translucent strokes are drawn.
        canvas.drawColor(Color.BLACK);

        // Both paints take their base setup once per draw; strokePaint's style and width are set
        // again inside the loop because its reset at the end of each tile clears them.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(unit / 3);

        blurPaint.setMaskFilter(blurFilter);
        blurPaint.setStyle(Paint.Style.STROKE);
        blurPaint.setColor(Color.parseColor(colors[0]));
        blurPaint.setStrokeWidth(halfUnit);

        // Loops run to twice the height and width so the tiles extend past the visible edges;
        // height 1920 with a 260 px step gives rows at y = 0, 260, ..., 3640, fifteen in all.
        for (float y = 0; y <= height * 2; y += gridStep) {
            for (float x = 0; x <= width * 2; x += gridStep) {
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(unit/3);
                path.reset();
                path.moveTo(x, y);
                // The helper receives the shared path, and its return value becomes the y
                // coordinate, so it runs before this lineTo is applied.
                path.lineTo(x, ViewUtils.lineToAndSubtract(y, radius13, path, x - radius13, y, gridStep));
                path.lineTo(x + radius13, y - radius13);
                path.lineTo(x, y);
                canvas.drawPath(path, strokePaint);
                // Wider stroke for the next shape, which also gets the glow.
                strokePaint.setStrokeWidth(halfUnit);

                path.reset();
                path.moveTo(x, y - unit);
                path.lineTo(x - radius12, y - radius13);
                path.lineTo(x, y - 25 * unit);
                path.lineTo(x, ViewUtils.lineToAndSubtract(y, radius13, path, x + radius12, y, unit));
                // The same path is stroked twice, sharp with strokePaint and softened with
                // blurPaint, so the line shows a glow around it.
                canvas.drawPath(path, strokePaint);
                canvas.drawPath(path, blurPaint);
                // FILL turns the next circle into a solid dot of radius unit at the tile's centre
                // height.
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y - radius13, unit, strokePaint);
                // Corner rounding starts here, so only the remaining shapes of this tile get
                // rounded corners; the two shapes above are drawn with sharp corners.
                strokePaint.setPathEffect(cornerEffect);

                path.reset();
                path.moveTo(x - unitTwo + halfUnit, y - radius11);
                // Nested helper calls run innermost first, each taking the path, and the outer
                // result becomes the left edge of the oval bounds.
                bounds.set(ViewUtils.lineToDiffAndAddSub(y, radius7, path, ViewUtils.lineToDiffAndAddSub(y, radius9, path, x - unitThree + halfUnit, x, unitThree, halfUnit), x, unitThree, halfUnit), y - radius9, x, y - radius6);
                // Start 180 with sweep -180 traces the lower half of the oval from its left end to
                // its right end; forceMoveTo true starts a new contour instead of joining from the
                // previous point.
                path.arcTo(bounds, 180f, -180f, true);
                bounds.set(x, y - radius9, x + unitThree - halfUnit, y - radius6);
                // forceMoveTo false connects this arc to the end of the previous one with a line.
                path.arcTo(bounds, 180f, -180f, false);
                path.lineTo(x + unitThree - halfUnit, y - radius7);
                path.lineTo(x + unitThree - halfUnit, y - radius9);
                path.lineTo(x, ViewUtils.lineToAndSubtract(y, radius11, path, x + unitTwo - halfUnit, y, radius11));
                path.lineTo(x, ViewUtils.lineToDiffAndAddSub(y, radius9, path, x + halfUnit, y, radius9, halfUnit));
                path.lineTo(x, ViewUtils.lineToAndSubtract(y, radius9, path, x - halfUnit, y, radius11));
                path.lineTo(ViewUtils.lineToDiffAndAddSub(y, radius11, path, x - unitTwo + halfUnit, x, unitThree, halfUnit), y - radius9);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(x - unitTwo + halfUnit, y - radius15);
                bounds.set(ViewUtils.lineToDiffAndAddSub(y, radius19, path, ViewUtils.lineToDiffAndAddSub(y, radius17, path, x - unitThree + halfUnit, x, unitThree, halfUnit), x, unitThree, halfUnit), y - radius20, x, y - radius17);
                // Sweep +180 from 180 traces the upper half of the oval, so this shape's arcs
                // bulge upward, opposite to the shape above.
                path.arcTo(bounds, 180f, 180F, false);
                bounds.set(x, y - radius20, x + unitThree - halfUnit, y - radius17);
                path.arcTo(bounds, 180f, 180F, false);
                path.lineTo(x + unitThree - halfUnit, y - radius19);
                path.lineTo(x + unitThree - halfUnit, y - radius17);
                path.lineTo(x, ViewUtils.lineToAndSubtract(y, radius15, path, x + unitTwo - halfUnit, y, radius15));
                path.lineTo(x + halfUnit, y - radius17);
                path.lineTo(x, y - radius17 - halfUnit);
                path.lineTo(x, ViewUtils.lineToAndSubtract(y, radius17, path, x - halfUnit, y, radius15));
                path.lineTo(ViewUtils.lineToDiffAndAddSub(y , radius15, path, x - unitTwo + halfUnit, x, unitThree, halfUnit), y - radius17);

                // The canvas, path and paint go to this helper, and its result becomes the x
                // coordinate that starts the next contour on the same path.
                path.moveTo(ViewUtils.drawPathAndDiff(canvas, path, strokePaint, x, unitTwo), y - radius15 + halfUnit);
                path.lineTo(x - unitThree - halfUnit, y - radius15);
                path.lineTo(x - radius4 - halfUnit, y - radius15);
                bounds.set(x - radius6 - halfUnit, y - radius15, x - unitThree, y - radius13 + halfUnit);
                // Start 270 with sweep -180 traces the left half of the oval from its top, forming
                // the left ornament.
                path.arcTo(bounds, 270F, -180f, false);
                bounds.set(x - radius6 - halfUnit, y - radius13, x - unitThree - halfUnit, y - radius10 - halfUnit);
                path.arcTo(bounds, 270F, -180f, false);
                path.lineTo(x - unitThree - halfUnit, y - radius10 - halfUnit);
                path.lineTo(x - radius4 - halfUnit, y - radius10 - halfUnit);
                path.lineTo(ViewUtils.lineToAndSubtract(y, radius13, path, ViewUtils.lineToAndSubtract(y, radius11, path, x - unitTwo, x, unitTwo), x, radius4), y - radius12 - halfUnit);
                path.lineTo(ViewUtils.lineToAndSubtract(y, radius13, path, x - radius4 - halfUnit, x, radius4), y - radius13 - halfUnit);
                path.lineTo(ViewUtils.lineToAndSubtract(y, radius13, path, x - unitTwo, x, unitTwo), y - radius15 + halfUnit);
                path.lineTo(x - unitThree - halfUnit, y - radius15);

                // Same arrangement as above for the right-hand ornament, with the helper's result
                // as the x coordinate of the new contour.
                path.moveTo(ViewUtils.drawPathAddSum(canvas, path, strokePaint, x, unitTwo), y - radius15 + halfUnit);
                path.lineTo(x + unitThree + halfUnit, y - radius15);
                bounds.set(ViewUtils.lineToDiffAndAdd(y , radius15, path, x + radius4 + halfUnit, x, unitThree), y - radius15, x + radius6 + halfUnit, y - radius13 + halfUnit);
                // Sweep +180 from 270 traces the right half, mirroring the left ornament.
                path.arcTo(bounds, 270F, 180f, false);
                bounds.set(x + unitThree + halfUnit, y - radius13, x + radius6 + halfUnit, y - radius10 - halfUnit);
                path.arcTo(bounds, 270F, 180f, false);
                path.lineTo(x + unitThree + halfUnit, y - radius10 - halfUnit);
                path.lineTo(x + radius4 + halfUnit, y - radius10 - halfUnit);
                path.lineTo(ViewUtils.lineToDiffAndAdd(y, radius13, path, ViewUtils.lineToDiffAndAdd(y, radius11, path, x + unitTwo, x, unitTwo), x, radius4), y - radius12 - halfUnit);
                path.lineTo(ViewUtils.lineToDiffAndAdd(y, radius13, path, x + radius4 + halfUnit, x, radius4), y - 14 * unit + halfUnit);
                path.lineTo(ViewUtils.lineToDiffAndAdd(y, radius13, path, x + unitTwo, x, unitTwo), y - radius15 + halfUnit);
                path.lineTo(x + unitThree - halfUnit, y - radius15);
                // Draws the path built since the last reset with corner rounding still in effect.
                canvas.drawPath(path, strokePaint);
                // reset clears style, width and the corner effect so the next tile's first shapes
                // start sharp; antialiasing and color are restored because reset clears them too.
                strokePaint.reset();
                strokePaint.setAntiAlias(true);
                strokePaint.setColor(Color.parseColor(colors[0]));
            }
        }

        // Second grid starts radius13, half of gridStep, from the origin on both axes, placing
        // these motifs between the first grid's tiles; its rows stop at the view height.
        for (float y = radius13; y <= height; y += gridStep) {
            for (float x = radius13; x <= width * 2; x += gridStep) {
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y - radius13, unit, strokePaint);
                // Rounded corners apply to both shapes in this pass.
                strokePaint.setPathEffect(cornerEffect);
                path.reset();
                path.moveTo(x - unitTwo + halfUnit, y - radius11);
                bounds.set(ViewUtils.lineToDiffAndAddSub(y, radius7, path, ViewUtils.lineToDiffAndAddSub(y, radius9, path, x - unitThree + halfUnit, x, unitThree, halfUnit), x, unitThree, halfUnit), y - radius9, x, y - radius6);
                path.arcTo(bounds, 180F, -180f, true);
                bounds.set(x, y - radius9, x + unitThree - halfUnit, y - radius6);
                path.arcTo(bounds, 180F, -180f, false);
                path.lineTo(x + unitThree - halfUnit, y - radius7);
                path.lineTo(x + unitThree - halfUnit, y - radius9);
                path.lineTo(x, ViewUtils.lineToAndSubtract(y, radius11, path, x + unitTwo - halfUnit, y, radius11));
                path.lineTo(x, ViewUtils.lineToDiffAndAddSub(y, radius9, path, x + halfUnit, y, radius9, halfUnit));
                path.lineTo(x, ViewUtils.lineToAndSubtract(y, radius9, path, x - halfUnit, y, radius11));
                path.lineTo(ViewUtils.lineToDiffAndAddSub(y, radius11, path, x - unitTwo + halfUnit, x, unitThree, halfUnit), y - radius9);
                canvas.drawPath(path, strokePaint);

                path.reset();
                path.moveTo(x - unitTwo + halfUnit, y - radius15);
                bounds.set(ViewUtils.lineToDiffAndAddSub(y, radius19, path, ViewUtils.lineToDiffAndAddSub(y, radius17, path, x - unitThree + halfUnit, x, unitThree, halfUnit), x, unitThree, halfUnit), y - radius20, x, y - radius17);
                path.arcTo(bounds, 180F, 180F, false);
                bounds.set(x, y - radius20, x + unitThree - halfUnit, y - radius17);
                path.arcTo(bounds, 180F, 180F, false);
                path.lineTo(x + unitThree - halfUnit, y - radius19);
                path.lineTo(x + unitThree - halfUnit, y - radius17);
                path.lineTo(x, ViewUtils.lineToAndSubtract(y, radius15, path, x + unitTwo - halfUnit, y, radius15));
                path.lineTo(x + halfUnit, y - radius17);
                path.lineTo(x, y - radius17 - halfUnit);
                path.lineTo(x, ViewUtils.lineToAndSubtract(y, radius17, path, x - halfUnit, y, radius15));
                path.lineTo(ViewUtils.lineToDiffAndAddSub(y, radius15, path, x - unitTwo + halfUnit, x, unitThree, halfUnit), y - radius17);
                canvas.drawPath(path, strokePaint);
                // Same paint reset as in the first pass, so each motif starts from a known paint
                // state.
                strokePaint.reset();
                strokePaint.setAntiAlias(true);
                strokePaint.setColor(Color.parseColor(colors[0]));
            }
        }
    }
}
