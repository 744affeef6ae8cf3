/*
 * Renders a decorative preview onto a canvas: thin vertical strokes, polylines and small ring dots
 * along the top and bottom bands, and a thick six-part figure with filled dots around the centre.
 * Every coordinate is a multiple of a unit equal to one fortieth of the constructor's width, or a
 * percentage of the constructor's height. Top-band shapes are repeated from the right edge by
 * measuring x back from the width, and the whole band is repeated at the bottom by measuring y up
 * from the height. The constructor chooses a pair of color strings, either from a base color with
 * alpha prefixes or from getPossibleColorList. setBrightness replaces that pair and requests a
 * redraw, and onDraw strokes everything with the pair's first entry over an opaque fill.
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
 * Draws a pattern of lines and dots along the top and bottom edges
 * and a figure in the centre, in the selected color.
 */
public final class IconPreviewView  extends ColorPickerBase {
    /**
     * Created once in the constructor with flag 1, Android's anti-alias flag; onDraw changes its
     * stroke width, style and color in place for each group of shapes.
     */
    public final Paint paint;
    /**
     * Shared by every polyline in onDraw, so each new shape must start with reset(), or segments
     * from the previous shape would be drawn again.
     */
    public final Path path;
    /**
     * Come from the constructor, not from the measured view size, so onDraw lays out for these
     * numbers whatever size the view is given in its layout.
     */
    public final int width;
    public final int height;
    /**
     * Centre of the given size, truncated by integer division; the figure drawn last in onDraw is
     * placed around this point.
     */
    public final int centerX;
    public final int centerY;
    /**
     * width / 40 with integer division, e.g. width 1080 gives 27 and width 1079 gives 26; a width
     * under 40 gives 0, and every stroke, radius and offset then collapses to zero.
     */
    public final int unit;
    /**
     * Hex color digits appended after an alpha prefix; kept so setBrightness can rebuild the pair,
     * and null when the view is built from the preset list.
     */
    public final String baseColor;
    /**
     * Two color strings; onDraw parses only index 0 with Color.parseColor, so that entry must be a
     * form parseColor accepts, such as #RRGGBB or #AARRGGBB, or the draw throws
     * IllegalArgumentException.
     */
    public String[] paddedCell;
    
    /**
     * Builds the color pair first, then fixes the geometry, which nothing changes afterwards since
     * those fields are final.
     */
    public IconPreviewView(Context context, int width, int height, int colorIndex, String baseColor, boolean fixedAlpha) {
        super(context);
        this.baseColor = baseColor;
        // The base-color branch is taken only when the index is exactly -1 and a base color is
        // given; -1 with a null base color falls through to the preset list and ends at entry 0.
        if ((colorIndex == -1) && (baseColor != null)) {
            // Prepends fixed two-digit alpha prefixes, so baseColor must hold six hex digits for
            // the result to be the eight-digit #AARRGGBB form that parseColor reads.
            if (fixedAlpha)
            {
                String[] colors = new String[2];
                paddedCell = colors;
                colors[0] = ViewUtils.concat("#59", baseColor);
                paddedCell[1] = ViewUtils.concat("#4D", baseColor);
            }
            else
            {
                String[] colors = new String[2];
                paddedCell = colors;
                // Alpha text derived from 15 and 10 by helpers; these are the same numbers
                // setBrightness uses for the default brightness of 15, since it passes brightness
                // and brightness minus 5.
                colors[0] = ViewUtils.appendValueText(15, new StringBuilder("#"), baseColor);
                paddedCell[1] = ("#" + LauncherHelper.percentToHexAlpha(10) + baseColor + baseColor);
            }
        }
        else
        {
            // A fresh list is built on every call; an index outside 0..size-1 falls back to entry
            // 0, so colorIndex 3 gives the fourth pair and 25 or -2 give the first.
            List<String[]> colorList = getPossibleColorList();
            if ((colorList != null) && (colorIndex >= 0) && (colorIndex < colorList.size())) {
                paddedCell = colorList.get(colorIndex);
            } else {
                paddedCell = colorList.get(0);
            }
        }
        // Every coordinate in onDraw derives from these values, so they must be set before the
        // first draw.
        this.width = width;
        this.height = height;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the diagonal segments and circle edges.
        paint = new Paint(1);
        path = new Path();
        // Integer division means the layout can leave a margin at the right edge, e.g. width 1079
        // gives unit 26, and 40 units then cover 1040 px.
        unit = (width / 40);
        centerX = (width / 2);
        centerY = (height / 2);
    }
    
    /**
     * Draws a circle of radius one unit using whatever style the paint has; onDraw calls it only
     * after switching to FILL, so these dots are solid discs.
     */
    public final void drawDot(int x, int y, Canvas canvas)
    {
        canvas.drawCircle(x, y, unit, paint);
    }
    
    /**
     * Radius is 0.35 of a unit, computed as unit*35 and then divided as a float so the fraction is
     * kept, e.g. unit 27 gives 945 / 100 = 9.45 px.
     */
    public final void drawSmallDot(int x, int y, Canvas canvas)
    {
        int cx = unit * 35;
        canvas.drawCircle(x, y, cx / 100.0F, paint);
    }
    
    /**
     * Reports 15, the brightness whose pair of values (15 and 10) also appears in the
     * constructor's non-fixed base-color branch.
     */
    @Override
    public int getDefaultBrightness()
    {
        return 15;
    }
    
    /**
     * Returns 20 pairs. In each pair both strings share the same six color digits and differ only
     * in the leading alpha byte, 33 for the first and 26 for the second; only the first is drawn.
     */
    @Override
    public List<String[]> getPossibleColorList()
    {
        LinkedList colors = new LinkedList();
        // Order matters: the constructor picks an entry by its position, so inserting or
        // reordering entries changes which color an existing colorIndex selects.
        colors.add(new String[] { "#3301FDD7", "#2601FDD7" });
        
        colors.add(new String[] { "#33FFCD02", "#26FFCD02" });
        
        colors.add(new String[] { "#330BD318", "#260BD318" });
        
        colors.add(new String[] { "#3387CEFA", "#2687CEFA" });
        
        colors.add(new String[] { "#33FF0000", "#26FF0000" });
        
        colors.add(new String[] { "#33FF2D55", "#26FF2D55" });
        
        colors.add(new String[] { "#33C86EDF", "#26C86EDF" });
        
        colors.add(new String[] { "#33808000", "#26808000" });
        
        colors.add(new String[] { "#33F0A30A", "#26F0A30A" });
        
        colors.add(new String[] { "#33A04000", "#26A04000" });
        
        colors.add(new String[] { "#33CCCCCC", "#26CCCCCC" });
        
        colors.add(new String[] { "#3376608A", "#2676608A" });
        
        colors.add(new String[] { "#3387794E", "#2687794E" });
        
        colors.add(new String[] { "#33D80073", "#26D80073" });
        
        colors.add(new String[] { "#336D8764", "#266D8764" });
        colors.add(new String[] { "#33825A2C", "#26825A2C" });
        colors.add(new String[] { "#334d79ff", "#264d79ff" });
        
        colors.add(new String[] { "#33ff6600", "#26ff6600" });
        
        colors.add(new String[] { "#336A00FF", "#266A00FF" });
        
        colors.add(new String[] { "#331BA1E2", "#261BA1E2" });
        
        return colors;
    }
    
    @Override
    public final void onColorChanged() {

    }
    
    /**
     * Draws in a fixed order: background, the top band, the bottom band, ring dots on both bands,
     * then the centre figure and its filled dots. Paint settings carry from one group to the next,
     * so moving a group also changes its stroke width or style.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // The base class draws first; the opaque fill that follows covers whatever it drew.
        super.onDraw(canvas);

        // The int is 0xFF000000 with alpha byte FF, so the fill is fully opaque and clears the
        // previous frame before any strokes.
        canvas.drawColor(-16777216);

        Paint paint = this.paint;
        Path path = this.path;

        // A quarter of a unit, e.g. 6.75 px when unit is 27; STROKE keeps the closed-looking
        // polylines as outlines instead of filled areas.
        paint.setStrokeWidth(unit / 4.0F);
        paint.setStyle(Paint.Style.STROKE);
        // Parsed on every draw rather than cached, so a pair replaced by setBrightness shows on
        // the next redraw.
        paint.setColor(Color.parseColor(paddedCell[0]));

        // The two leftmost strokes run from the top edge down to 10% of the height, e.g. 192 px
        // for height 1920; height*10 is an int product, and only the division is done in float.
        canvas.drawLine(unit / 2.0F, 0.0F, unit / 2.0F, height * 10 / 100.0F, paint);
        canvas.drawLine(unit * 2, 0.0F, unit * 2, height * 10 / 100.0F, paint);

        // Resetting drops the previous shape; the same Path then collects several sub-paths, one
        // per moveTo, before one drawPath.
        path.reset();
        path.moveTo(unit * 6, 0.0F);
        ViewUtils.lineToRatioY(height, 2.5F, 100.0F, path, unit * 6);
        path.lineTo(unit * 3.5F, height * 5 / 100.0F);
        path.lineTo(unit * 3.5F, height * 8 / 100.0F);
        // The int returned here becomes the x at which the next sub-path starts on the top edge,
        // so this call must come after the first three segments and before the moveTo that uses
        // its result.
        int tmpTop = CanvasPathOps.drawResetAndMultiply(canvas,path,paint,unit,7);
        path.moveTo(tmpTop,0);
        // The x argument is a plain unit multiple, while the helper receives unit, 2 and the y
        // value separately; later calls follow the same argument order of unit, divisor or
        // multiple, y, path, x.
        CanvasPathOps.lineToQuotientPlus(unit, 2.0F, height * 2.5F / 100.0F, path, unit * 7);
        CanvasPathOps.lineToQuotientPlus(unit, 2.0F, height * 5 / 100.0F, path, unit * 4.5F);
        path.lineTo(unit * 4.5F, height * 12 / 100.0F);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 5.5F, unit * 3 / 2.0F + height * 2.5F / 100.0F);
        path.lineTo(unit * 7, height * 6 / 100.0F + unit);
        path.lineTo(unit * 7, height * 13 / 100.0F);
        int tmpBottom = CanvasPathOps.drawResetAndMultiply(canvas,path,paint,unit,8);
        path.moveTo(tmpBottom,0.0f);
        path.lineTo(unit * 8, height * 10 / 100.0F);
        // Nested calls run innermost first, because Java evaluates all arguments before the
        // enclosing call, so the inner helper acts on path before the outer one. Its result
        // becomes the outer helper's x, and the outer result becomes the x of the final point at
        // 20% height.
        path.lineTo(CanvasPathOps.lineToQuotientAndMultiply(height * 15, 100.0F, path, CanvasPathOps.lineToQuotientAndMultiply(height * 13, 100.0F, path, unit * 10.5F, unit, 9), unit, 9), height * 20 / 100.0F);
        canvas.drawPath(path, paint);

        path.reset();
        // The nested helpers run before the enclosing lineTo executes, so anything they do to the
        // freshly reset path comes first; splitting this into separate statements must keep that
        // order.
        path.lineTo(CanvasPathOps.lineToQuotientAndMultiply(height * 15, 100.0F, path, CanvasPathOps.moveToQuotientAndMultiply(height * 13, 100.0F, path, unit * 10.5F, unit, 12), unit, 12), height * 20 / 100.0F);
        tmpBottom = CanvasPathOps.drawResetAndMultiply(canvas,path,paint,unit,9);
        path.moveTo(tmpBottom,0.0f);
        path.lineTo(unit * 9, height * 10 / 100.0F - unit / 2.0F);
        path.lineTo(unit * 13, height * 15 / 100.0F - unit / 2.0F);
        path.lineTo(unit * 13, height * 17 / 100.0F);
        canvas.drawPath(path,paint);

        // Short strokes at 5% and 7% of the height. The second one ends at (13.5 units, 7%), which
        // is the apex of the chevron drawn just below.
        canvas.drawLine(unit * 11, 0.0F, unit * 11, height * 5 / 100.0F, paint);
        canvas.drawLine(unit * 13.5F, 0.0F, unit * 13.5F, height * 7 / 100.0F, paint);

        path.reset();
        // A chevron from 12.5 to 14.5 units, peaking at 7% of the height, where the stroke above
        // ends.
        path.moveTo(unit * 12.5F, height * 9 / 100.0F);
        path.lineTo(unit * 13.5F, height * 7 / 100.0F);
        path.lineTo(unit * 14.5F, height * 9 / 100.0F);
        canvas.drawPath(path, paint);

        canvas.drawLine(unit * 16, 0.0F, unit * 16, height * 5 / 100.0F, paint);

        path.reset();
        path.moveTo(unit * 18, 0.0F);
        path.lineTo(unit * 18, height * 10 / 100.0F - unit / 2.0F);
        path.lineTo(unit * 14, height * 15 / 100.0F - unit / 2.0F);
        path.lineTo(unit * 14, height * 17 / 100.0F);
        tmpTop = CanvasPathOps.drawResetAndMultiply(canvas,path,paint,unit,19);
        path.moveTo(tmpTop,0.0f);
        path.lineTo(CanvasPathOps.lineToQuotientAndMultiply(height * 15, 100.0F, path, CanvasPathOps.lineToQuotientAndMultiply(height * 10, 100.0F, path, unit * 19, unit, 15), unit, 15), height * 20 / 100.0F);
        CanvasPathOps.moveToQuotientPlus(unit * 3, 2.0F, height * 10 / 100.0F, path, CanvasPathOps.drawResetAndMultiply(canvas,path,paint,unit,17));
        CanvasPathOps.lineToQuotientPlus(unit, 2.0F, height * 15 / 100.0F, path, unit * 20.5F);
        path.lineTo(unit * 20.5F, height * 20 / 100.0F);
        tmpTop = CanvasPathOps.drawResetAndMultiply(canvas,path,paint,unit,20);
        // The width is passed to every right-side helper below as its base, alongside a unit
        // multiple; from here on the right-hand shapes are positioned relative to the right edge.
        int tmpBase = width;
        // tmpTop is an int returned by the helper call just before, so the start x for this
        // sub-path comes from that call's result.
        path.lineTo(CanvasPathOps.moveToAndSubtractProduct(path, tmpBase - tmpTop, 0.0F, unit, 20, tmpBase), height * 10 / 100.0F);
        path.lineTo(width - unit * 16, height * 15 / 100.0F);
        path.lineTo(width - unit * 16, height * 20 / 100.0F);
        CanvasPathOps.moveToProductPlus(unit, 2.5F, height * 10 / 100.0F, path, CanvasPathOps.drawResetAndSubtractProduct(canvas,path,paint,unit,17,tmpBase));
        path.lineTo(width - unit * 18.5F, height * 15 / 100.0F);
        path.lineTo(width - unit * 18.5F, height * 20 / 100.0F);
        tmpTop = CanvasPathOps.drawResetAndSubtractProduct(canvas,path,paint,unit,19,tmpBase);
        path.lineTo(CanvasPathOps.moveToAndSubtractProduct(path, tmpTop, 0.0F, unit, 19, tmpBase), height * 10 / 100.0F - unit / 2.0F);
        path.lineTo(width - unit * 15, height * 15 / 100.0F - unit / 2.0F);
        path.lineTo(width - unit * 15, height * 17 / 100.0F);
        canvas.drawPath(path, paint);

        // Right-side versions of the strokes and chevron near 11, 13.5 and 16 units, but measured
        // one unit further from the edge: width-12, width-14.5 and width-17.
        canvas.drawLine(width - unit * 12, 0.0F, width - unit * 12, height * 5 / 100.0F, paint);
        canvas.drawLine(width - unit * 14.5F, 0.0F, width - unit * 14.5F, height * 7 / 100.0F, paint);

        path.reset();
        path.moveTo(width - unit * 13.5F, height * 9 / 100.0F);
        path.lineTo(width - unit * 14.5F, height * 7 / 100.0F);
        path.lineTo(width - unit * 15.5F, height * 9 / 100.0F);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit * 17, 0.0F, width - unit * 17, height * 5 / 100.0F, paint);

        path.reset();
        path.moveTo(width - unit * 11.5F, height * 13 / 100.0F);
        path.lineTo(width - unit * 13, height * 15 / 100.0F);
        path.lineTo(width - unit * 13, height * 20 / 100.0F);
        tmpTop = CanvasPathOps.drawResetAndSubtractProduct(canvas,path,paint,unit,10,tmpBase);
        path.lineTo(CanvasPathOps.moveToAndSubtractProduct(path, tmpTop, 0.0F, unit, 10, tmpBase), height * 10 / 100.0F - unit / 2.0F);
        path.lineTo(width - unit * 14, height * 15 / 100.0F - unit / 2.0F);
        path.lineTo(width - unit * 14, height * 17 / 100.0F);
        tmpTop = CanvasPathOps.drawResetAndSubtractProduct(canvas,path,paint,unit,9,tmpBase);
        path.lineTo(CanvasPathOps.moveToAndSubtractProduct(path, tmpTop, 0.0F, unit, 9, tmpBase), height * 10 / 100.0F);
        path.lineTo(width - unit * 11.5F, height * 13 / 100.0F);
        path.lineTo(width - unit * 9, height * 15 / 100.0F);
        path.lineTo(width - unit * 9, height * 20 / 100.0F);
        canvas.drawPath(path, paint);

        path.reset();
        // Same diagonal as the one starting at 5.5 units, with x measured back from the width.
        path.moveTo(width - unit * 5.5F, unit * 3 / 2.0F + height * 2.5F / 100.0F);
        path.lineTo(width - unit * 7, height * 6 / 100.0F + unit);
        path.lineTo(width - unit * 7, height * 13 / 100.0F);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit * 8, 0.0F, width - unit * 8, height * 7 / 100.0F, paint);

        path.reset();
        CanvasPathOps.lineToQuotientPlus(unit, 2.0F, height * 2.5F / 100.0F, path, CanvasPathOps.moveToAndSubtractProduct(path, width - unit * 7, 0.0F, unit, 7, tmpBase));
        CanvasPathOps.lineToQuotientPlus(unit, 2.0F, height * 5 / 100.0F, path, width - unit * 4.5F);
        path.lineTo(width - unit * 4.5F, height * 12 / 100.0F);
        canvas.drawPath(path, paint);

        // Mirrors the two leftmost strokes at half a unit and two units from the right edge.
        canvas.drawLine(width - unit / 2.0F, 0.0F, width - unit / 2.0F, height * 10 / 100.0F, paint);
        canvas.drawLine(width - unit * 2, 0.0F, width - unit * 2, height * 10 / 100.0F, paint);

        path.reset();
        ViewUtils.lineToRatioY(height, 2.5F, 100.0F, path, CanvasPathOps.moveToAndSubtractProduct(path, width - unit * 6, 0.0F, unit, 6, tmpBase));
        path.lineTo(width - unit * 3.5F, height * 5 / 100.0F);
        path.lineTo(width - unit * 3.5F, height * 8 / 100.0F);
        canvas.drawPath(path, paint);

        // The bottom band starts here. It repeats the top band's shapes in the same order, with
        // each line starting at y = height and reaching up by the same percentage, e.g. to 90% of
        // the height for these two strokes.
        canvas.drawLine(unit / 2.0F, height, unit / 2.0F, height - height * 10 / 100.0F, paint);
        canvas.drawLine(unit * 2, height, unit * 2, height - height * 10 / 100.0F, paint);

        path.reset();
        path.moveTo(unit * 6, height);
        // ViewUtils.subtractMulDiv(height, 2.5, 100, height) appears wherever the top band used
        // 2.5% of the height, keeping the two bands aligned point for point.
        path.lineTo(unit * 6, ViewUtils.subtractMulDiv(height, 2.5F, 100.0F, height));
        ViewUtils.lineToRatioOffset(height * 5, 100.0F, height, path, unit * 3.5F);
        ViewUtils.lineToRatioOffset(height * 8, 100.0F, height, path, unit * 3.5F);
        tmpTop = CanvasPathOps.drawResetAndMultiply(canvas,path,paint,unit,7);
        path.moveTo(tmpTop, height);
        ViewUtils.lineToRatioOffset(unit, 2.0F, ViewUtils.subtractMulDiv(height, 2.5F, 100.0F, height), path, unit * 7);
        ViewUtils.lineToRatioOffset(unit, 2.0F, height - height * 5 / 100.0F, path, unit * 4.5F);
        ViewUtils.lineToRatioOffset(height * 12, 100.0F, height, path, unit * 4.5F);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 5.5F, ViewUtils.subtractMulDiv(height, 2.5F, 100.0F, height) - unit * 3 / 2.0F);
        path.lineTo(unit * 7, height - height * 6 / 100.0F - unit);
        ViewUtils.lineToRatioOffset(height * 13, 100.0F, height, path, unit * 7);
        tmpTop = CanvasPathOps.drawResetAndMultiply(canvas,path,paint,unit,8);
        path.moveTo(tmpTop, height);
        ViewUtils.lineToRatioOffset(height * 10, 100.0F, height, path, unit * 8);
        path.lineTo(unit * 10.5F, height - height * 13 / 100.0F);
        path.lineTo(unit * 9, height - height * 15 / 100.0F);
        ViewUtils.lineToRatioOffset(height * 20, 100.0F, height, path, unit * 9);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit * 10.5F, height - height * 13 / 100.0F);
        path.lineTo(unit * 12, height - height * 15 / 100.0F);
        ViewUtils.lineToRatioOffset(height * 20, 100.0F, height, path, unit * 12);
        tmpTop = CanvasPathOps.drawResetAndMultiply(canvas,path,paint,unit,9);
        path.moveTo(tmpTop,height);
        path.lineTo(unit * 9, unit / 2.0F + (height - height * 10 / 100.0F));
        path.lineTo(unit * 13, unit / 2.0F + (height - height * 15 / 100.0F));
        ViewUtils.lineToRatioOffset(height * 17, 100.0F, height, path, unit * 13);
        canvas.drawPath(path, paint);

        canvas.drawLine(unit * 11, height, unit * 11, height - height * 5 / 100.0F, paint);
        canvas.drawLine(unit * 13.5F, height, unit * 13.5F, height - height * 7 / 100.0F, paint);

        path.reset();
        ViewUtils.moveToRatioOffset(height * 9, 100.0F, height, path, unit * 12.5F);
        ViewUtils.lineToRatioOffset(height * 7, 100.0F, height, path, unit * 13.5F);
        ViewUtils.lineToRatioOffset(height * 9, 100.0F, height, path, unit * 14.5F);
        canvas.drawPath(path, paint);

        canvas.drawLine(unit * 16, height, unit * 16, height - height * 5 / 100.0F, paint);

        path.reset();
        path.moveTo(unit * 18, height);
        path.lineTo(unit * 18, unit / 2.0F + (height - height * 10 / 100.0F));
        path.lineTo(unit * 14, unit / 2.0F + (height - height * 15 / 100.0F));
        ViewUtils.lineToRatioOffset(height * 17, 100.0F, height, path, unit * 14);
        tmpTop = CanvasPathOps.drawResetAndMultiply(canvas,path,paint,unit,19);
        path.moveTo(tmpTop, height);
        path.lineTo(unit * 19, height - height * 10 / 100.0F);
        path.lineTo(unit * 15, height - height * 15 / 100.0F);
        ViewUtils.lineToRatioOffset(height * 20, 100.0F, height, path, unit * 15);
        ViewUtils.moveToRatioOffset(unit * 3, 2.0F, height - height * 10 / 100.0F, path, CanvasPathOps.drawResetAndMultiply(canvas,path,paint,unit,17));
        ViewUtils.lineToRatioOffset(unit, 2.0F, height - height * 15 / 100.0F, path, unit * 20.5F);
        ViewUtils.lineToRatioOffset(height * 20, 100.0F, height, path, unit * 20.5F);
        tmpTop = CanvasPathOps.drawResetAndSubtractProduct(canvas,path,paint,unit,20,tmpBase);
        path.lineTo(CanvasPathOps.moveToAndSubtractProduct(path, tmpTop, height, unit, 20, tmpBase), height - height * 10 / 100.0F);
        path.lineTo(width - unit * 16, height - height * 15 / 100.0F);
        ViewUtils.lineToRatioOffset(height * 20, 100.0F, height, path, width - unit * 16);
        CanvasPathOps.moveToMinusProduct(unit, 2.5F, height - height * 10 / 100.0F, path, CanvasPathOps.drawResetAndSubtractProduct(canvas,path,paint,unit,17,tmpBase));
        ViewUtils.lineToRatioOffset(height * 15, 100.0F, height, path, width - unit * 18.5F);
        ViewUtils.lineToRatioOffset(height * 20, 100.0F, height, path, width - unit * 18.5F);
        tmpTop = CanvasPathOps.drawResetAndSubtractProduct(canvas,path,paint,unit,19,tmpBase);
        path.lineTo(CanvasPathOps.moveToAndSubtractProduct(path, tmpTop, height, unit, 19, tmpBase), unit / 2.0F + (height - height * 10 / 100.0F));
        path.lineTo(width - unit * 15, unit / 2.0F + (height - height * 15 / 100.0F));
        ViewUtils.lineToRatioOffset(height * 17, 100.0F, height, path, width - unit * 15);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit * 12, height, width - unit * 12, height - height * 5 / 100.0F, paint);
        canvas.drawLine(width - unit * 14.5F, height, width - unit * 14.5F, height - height * 7 / 100.0F, paint);

        path.reset();
        ViewUtils.moveToRatioOffset(height * 9, 100.0F, height, path, width - unit * 13.5F);
        ViewUtils.lineToRatioOffset(height * 7, 100.0F, height, path, width - unit * 14.5F);
        ViewUtils.lineToRatioOffset(height * 9, 100.0F, height, path, width - unit * 15.5F);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit * 17, height, width - unit * 17, height - height * 5 / 100.0F, paint);

        path.reset();
        path.moveTo(width - unit * 11.5F, height - height * 13 / 100.0F);
        path.lineTo(width - unit * 13, height - height * 15 / 100.0F);
        ViewUtils.lineToRatioOffset(height * 20, 100.0F, height, path, width - unit * 13);
        path.lineTo(CanvasPathOps.moveToAndSubtractProduct(path, CanvasPathOps.drawResetAndSubtractProduct(canvas,path,paint,unit,10,tmpBase), height, unit, 10, tmpBase), unit / 2.0F + (height - height * 10 / 100.0F));
        path.lineTo(width - unit * 14, unit / 2.0F + (height - height * 15 / 100.0F));
        ViewUtils.lineToRatioOffset(height * 17, 100.0F, height, path, width - unit * 14);
        ViewUtils.lineToRatioOffset(height * 10, 100.0F, height, path, CanvasPathOps.moveToAndSubtractProduct(path, CanvasPathOps.drawResetAndSubtractProduct(canvas,path,paint,unit,9,tmpBase), height, unit, 9, tmpBase));
        path.lineTo(width - unit * 11.5F, height - height * 13 / 100.0F);
        path.lineTo(width - unit * 9, height - height * 15 / 100.0F);
        ViewUtils.lineToRatioOffset(height * 20, 100.0F, height, path, width - unit * 9);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(width - unit * 5.5F, ViewUtils.subtractMulDiv(height, 2.5F, 100.0F, height) - unit * 3 / 2.0F);
        path.lineTo(width - unit * 7, height - height * 6 / 100.0F - unit);
        ViewUtils.lineToRatioOffset(height * 13, 100.0F, height, path, width - unit * 7);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit * 8, height, width - unit * 8, height - height * 7 / 100.0F, paint);

        path.reset();
        float lastTop = CanvasPathOps.moveToAndSubtractProduct(path, width - unit * 7, height, unit, 7, tmpBase);
        ViewUtils.lineToRatioOffset(unit, 2.0F, ViewUtils.subtractMulDiv(height, 2.5F, 100.0F, height), path, lastTop);
        ViewUtils.lineToRatioOffset(unit, 2.0F, height - height * 5 / 100.0F, path, width - unit * 4.5F);
        ViewUtils.lineToRatioOffset(height * 12, 100.0F, height, path, width - unit * 4.5F);
        canvas.drawPath(path, paint);

        canvas.drawLine(width - unit / 2.0F, height, width - unit / 2.0F, height - height * 10 / 100.0F, paint);
        canvas.drawLine(width - unit * 2, height, width - unit * 2, height - height * 10 / 100.0F, paint);

        path.reset();
        path.lineTo(CanvasPathOps.moveToAndSubtractProduct(path, width - unit * 6, height, unit, 6, tmpBase), ViewUtils.subtractMulDiv(height, 2.5F, 100.0F, height));
        ViewUtils.lineToRatioOffset(height * 5, 100.0F, height, path, width - unit * 3.5F);
        ViewUtils.lineToRatioOffset(height * 8, 100.0F, height, path, width - unit * 3.5F);
        canvas.drawPath(path, paint);

        // Style is still STROKE, so the small dots are rings: with unit 27 the radius is 9.45 px
        // and the stroke is 9 px, covering radii from about 4.95 to 13.95.
        paint.setStrokeWidth(unit / 3.0F);
        // Each ring sits on the free end of a top-band stroke, e.g. (unit/2, 10%) ends the first
        // vertical line. The ints truncate, so unit 27 puts this ring at x 13 while that line is
        // at 13.5, and height 1921 puts it at y 192 while the line ends at 192.1.
        drawSmallDot(unit * 9, height * 20 / 100, canvas);

        // Integer unit/2 rounds down for odd units, shifting this ring up to half a pixel from the
        // line drawn at unit/2.0.
        drawSmallDot(unit / 2, height * 10 / 100, canvas);

        // Float multiples are cast to int, e.g. 12.5 * 27 = 337.5 becomes 337.
        drawSmallDot((int) (unit * 12.5F), height * 9 / 100, canvas);

        drawSmallDot(unit * 16, height * 5 / 100, canvas);

        drawSmallDot((int) (unit * 14.5F), height * 9 / 100, canvas);

        drawSmallDot(unit * 11, height * 5 / 100, canvas);

        drawSmallDot(unit * 2, height * 10 / 100, canvas);

        drawSmallDot((int) (unit * 3.5F), height * 8 / 100, canvas);

        drawSmallDot((int) (unit * 4.5F), height * 12 / 100, canvas);

        drawSmallDot(unit * 7, height * 13 / 100, canvas);

        drawSmallDot(unit * 12, height * 20 / 100, canvas);

        drawSmallDot(unit * 13, height * 17 / 100, canvas);

        drawSmallDot(unit * 14, height * 17 / 100, canvas);

        drawSmallDot(unit * 15, height * 20 / 100, canvas);

        drawSmallDot((int) (unit * 20.5F), height * 20 / 100, canvas);

        drawSmallDot(width - unit * 16, height * 20 / 100, canvas);

        drawSmallDot((int) (width - unit * 18.5F), height * 20 / 100, canvas);

        drawSmallDot(width - unit * 15, height * 17 / 100, canvas);

        drawSmallDot(width - unit * 12, height * 5 / 100, canvas);

        drawSmallDot((int) (width - unit * 13.5F), height * 9 / 100, canvas);

        drawSmallDot((int) (width - unit * 15.5F), height * 9 / 100, canvas);

        drawSmallDot(width - unit * 17, height * 5 / 100, canvas);

        drawSmallDot(width - unit * 13, height * 20 / 100, canvas);

        drawSmallDot(width - unit * 14, height * 17 / 100, canvas);

        drawSmallDot(width - unit * 9, height * 20 / 100, canvas);

        drawSmallDot(width - unit * 7, height * 13 / 100, canvas);

        drawSmallDot(width - unit * 8, height * 7 / 100, canvas);

        drawSmallDot((int) (width - unit * 4.5F), height * 12 / 100, canvas);

        drawSmallDot(width - unit / 2, height * 10 / 100, canvas);

        drawSmallDot(width - unit * 2, height * 10 / 100, canvas);

        drawSmallDot((int) (width - unit * 3.5F), height * 8 / 100, canvas);

        // Bottom rings use the same x list in the same order as the top rings, with each
        // percentage passed through subtractMulDiv with the height, so a change to one list needs
        // the matching change in the other.
        drawSmallDot(unit * 9, ViewUtils.subtractMulDiv(height,20, 100, height), canvas);

        drawSmallDot(unit / 2, ViewUtils.subtractMulDiv(height,10, 100, height), canvas);

        drawSmallDot((int) (unit * 12.5F), ViewUtils.subtractMulDiv(height,9, 100, height), canvas);

        drawSmallDot(unit * 16, ViewUtils.subtractMulDiv(height,5, 100, height), canvas);

        drawSmallDot((int) (unit * 14.5F), ViewUtils.subtractMulDiv(height,9, 100, height), canvas);

        drawSmallDot(unit * 11, ViewUtils.subtractMulDiv(height,5, 100, height), canvas);

        drawSmallDot(unit * 2, ViewUtils.subtractMulDiv(height,10, 100, height), canvas);

        drawSmallDot((int) (unit * 3.5F), ViewUtils.subtractMulDiv(height,8, 100, height), canvas);

        drawSmallDot((int) (unit * 4.5F), ViewUtils.subtractMulDiv(height,12, 100, height), canvas);

        drawSmallDot(unit * 7, ViewUtils.subtractMulDiv(height,13, 100, height), canvas);

        drawSmallDot(unit * 12, ViewUtils.subtractMulDiv(height,20, 100, height), canvas);

        drawSmallDot(unit * 13, ViewUtils.subtractMulDiv(height,17, 100, height), canvas);

        drawSmallDot(unit * 14, ViewUtils.subtractMulDiv(height,17, 100, height), canvas);

        drawSmallDot(unit * 15, ViewUtils.subtractMulDiv(height,20, 100, height), canvas);

        drawSmallDot((int) (unit * 20.5F), ViewUtils.subtractMulDiv(height,20, 100, height), canvas);

        drawSmallDot(width - unit * 16, ViewUtils.subtractMulDiv(height,20, 100, height), canvas);

        drawSmallDot((int) (width - unit * 18.5F), ViewUtils.subtractMulDiv(height,20, 100, height), canvas);

        drawSmallDot(width - unit * 15, ViewUtils.subtractMulDiv(height,17, 100, height), canvas);

        drawSmallDot(width - unit * 12, ViewUtils.subtractMulDiv(height,5, 100, height), canvas);

        drawSmallDot((int) (width - unit * 13.5F), ViewUtils.subtractMulDiv(height,9, 100, height), canvas);

        drawSmallDot((int) (width - unit * 15.5F), ViewUtils.subtractMulDiv(height,9, 100, height), canvas);

        drawSmallDot(width - unit * 17, ViewUtils.subtractMulDiv(height,5, 100, height), canvas);

        drawSmallDot(width - unit * 13, ViewUtils.subtractMulDiv(height,20, 100, height), canvas);

        drawSmallDot(width - unit * 14, ViewUtils.subtractMulDiv(height,17, 100, height), canvas);

        drawSmallDot(width - unit * 9, ViewUtils.subtractMulDiv(height,20, 100, height), canvas);

        drawSmallDot(width - unit * 7, ViewUtils.subtractMulDiv(height,13, 100, height), canvas);

        drawSmallDot(width - unit * 8, ViewUtils.subtractMulDiv(height,7, 100, height), canvas);

        drawSmallDot((int) (width - unit * 4.5F), ViewUtils.subtractMulDiv(height,12, 100, height), canvas);

        drawSmallDot(width - unit / 2, ViewUtils.subtractMulDiv(height,10, 100, height), canvas);

        drawSmallDot(width - unit * 2, ViewUtils.subtractMulDiv(height,10, 100, height), canvas);

        drawSmallDot((int) (width - unit * 3.5F), ViewUtils.subtractMulDiv(height,8, 100, height), canvas);

        // A full unit of stroke width for the centre figure, e.g. 27 px. Its points reach 14.5
        // units above the centre and 13.5 below, so the figure fits only when height is at least
        // 29 units.
        paint.setStrokeWidth(unit);
        path.reset();
        // Every figure point below is this centre plus or minus whole or half unit multiples; with
        // width 1080 the horizontal reach is 13.5 * 27 = 364.5 px each side.
        int left = centerX;
        int center = centerY;

        // The first of six separate polylines, each reset and drawn on its own. Gaps between them
        // are left where the filled dots go.
        CanvasPathOps.moveToMinusProduct(unit, 10.5F, center, path, unit * 1.5F + left);
        path.lineTo(unit * 1.5F + left, center);
        path.lineTo(unit * 4.5F + left, center);
        CanvasPathOps.lineToMinusProduct(unit, 10.5F, center, path, unit * 4.5F + left);
        CanvasPathOps.lineToMinusProduct(unit, 10.5F, center, path, unit * 7.5F + left);
        CanvasPathOps.lineToMinusProduct(unit, 6.5F, center, path, unit * 7.5F + left);
        canvas.drawPath(path, paint);

        // Starts a little below where the previous polyline ended, at the same x of 7.5 units
        // right of centre, leaving room for the dot drawn there later.
        path.reset();
        CanvasPathOps.moveToMinusProduct(unit, 4.5F, center, path, unit * 7.5F + left);
        path.lineTo(unit * 7.5F + left, center);
        path.lineTo(unit * 10.5F + left, center);
        path.lineTo(unit * 10.5F + left, center - unit * 9);
        path.lineTo(unit * 13.5F + left, center - unit * 9);
        CanvasPathOps.lineToProductPlus(unit, 3.5F, center, path, unit * 13.5F + left);
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToProductPlus(unit, 5.5F, center, path, unit * 13.5F + left);
        CanvasPathOps.lineToProductPlus(unit, 10.5F, center, path, unit * 13.5F + left);
        CanvasPathOps.lineToProductPlus(unit, 13.5F, center, path, unit * 10.5F + left);
        CanvasPathOps.lineToProductPlus(unit, 13.5F, center, path, left - unit * 2.5F);
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToProductPlus(unit, 13.5F, center, path, left - unit * 4.5F);
        CanvasPathOps.lineToProductPlus(unit, 13.5F, center, path, left - unit * 10.5F);
        CanvasPathOps.lineToProductPlus(unit, 9.5F, center, path, left - unit * 13.5F);
        path.lineTo(left - unit * 13.5F, center);
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToMinusProduct(unit, 3.5F, center, path, left - unit * 13.5F);
        CanvasPathOps.lineToMinusProduct(unit, 3.5F, center, path, left - unit * 10.5F);
        CanvasPathOps.lineToProductPlus(unit, 5.5F, center, path, left - unit * 10.5F);
        CanvasPathOps.lineToProductPlus(unit, 5.5F, center, path, left - unit * 7.5F);
        CanvasPathOps.lineToMinusProduct(unit, 10.5F, center, path, left - unit * 7.5F);
        CanvasPathOps.lineToMinusProduct(unit, 10.5F, center, path, left - unit * 4.5F);
        CanvasPathOps.lineToMinusProduct(unit, 8.5F, center, path, left - unit * 4.5F);
        canvas.drawPath(path, paint);

        path.reset();
        CanvasPathOps.moveToMinusProduct(unit, 6.5F, center, path, left - unit * 4.5F);
        path.lineTo(left - unit * 4.5F, center);
        path.lineTo(left - unit * 1.5F, center);
        CanvasPathOps.lineToMinusProduct(unit, 14.5F, center, path, left - unit * 1.5F);
        CanvasPathOps.lineToMinusProduct(unit, 14.5F, center, path, unit * 1.5F + left);
        CanvasPathOps.lineToMinusProduct(unit, 12.5F, center, path, unit * 1.5F + left);
        canvas.drawPath(path, paint);

        // FILL turns the six drawDot calls into solid discs of radius one unit.
        paint.setStyle(Paint.Style.FILL);
        // Each dot uses the x and unit multiple passed in one polyline's last point, in the same
        // order as the polylines. Here that is 7.5 units right of centre and 6.5 units above it,
        // where the first polyline ends.
        drawDot((int) (unit * 7.5F + left), (int) (center - unit * 6.5F), canvas);
        drawDot((int) (unit * 13.5F + left), (int) (unit * 3.5F + center), canvas);
        drawDot((int) (left - unit * 2.5F), (int) (unit * 13.5F + center), canvas);
        drawDot((int) (left - unit * 13.5F), center, canvas);
        drawDot((int) (left - unit * 4.5F), (int) (center - unit * 8.5F), canvas);
        drawDot((int) (unit * 1.5F + left), (int) (center - unit * 12.5F), canvas);
    }
    
    /**
     * Rebuilds the color pair from baseColor, with alpha text derived from brightness for the
     * first entry and from brightness minus 5 for the second, e.g. 15 and 10 for the default
     * brightness.
     */
    @Override
    public final void setBrightness(int brightness) {
        // A new array replaces paddedCell, including a pair that came from the preset list, so a
        // later draw uses these strings instead.
        paddedCell = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness) + baseColor, "#" + LauncherHelper.percentToHexAlpha(brightness - 5) + baseColor + baseColor};
        // Schedules onDraw, which re-parses index 0; as a standard View call, invalidate() must
        // run on the UI thread.
        invalidate();
    }
}
