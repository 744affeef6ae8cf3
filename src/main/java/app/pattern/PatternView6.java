/*
 * Paints a fixed decorative scene on a black background: a dashed grid, rows of small rounded
 * squares along the top and bottom edges, clusters of solid and outlined hexagons, a large gauge
 * at the upper right, a segmented dial on the left, and a skewed set of rings drawn last. All
 * geometry scales from the size and height given to the constructor, and stroke widths scale from
 * unit. The constructor fills the colors array from either a custom color string or the palette
 * list, and setBrightness rebuilds it and invalidates. One Paint, Path and RectF, plus the public
 * center, radius and point fields, are scratch state that onDraw and its helpers overwrite in
 * sequence. A step therefore inherits whatever paint style, width and effect the previous step
 * left, unless it sets them itself.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;


import java.util.LinkedList;
import java.util.List;

/**
 * Overrides the color hooks of ColorPickerBase: getPossibleColorList supplies the palettes,
 * getDefaultBrightness the starting level, and setBrightness the recoloring.
 */
public final class PatternView6 extends ColorPickerBase
{
    /**
     * Integer base for stroke widths, size / 35 truncated: size 700 gives 20, and any size below
     * 35 gives 0, so every width derived from it is 0.
     */
    public final int unit;
    /**
     * Reused oval rectangle for every drawArc and arcTo; it is set again around the current center
     * before each group of arcs.
     */
    public final RectF bounds;
    /**
     * Width basis in pixels: x positions and radii are percentages of it, and so is the y spacing
     * of the grid and the square rows.
     */
    public int size;
    public final CornerPathEffect cornerEffect;
    public final DashPathEffect dashEffect;
    public final BlurMaskFilter blurFilter;
    /**
     * Height basis, used only for vertical anchors such as 20%, 80% or 96% of the view.
     */
    public final int height;
    /**
     * The constructor's color text, kept so setBrightness can rebuild the three strings with new
     * alpha values.
     */
    public final String colorKey;
    public final Paint paint;
    public final Path path;
    /**
     * centerX, centerY and radius are overwritten by each shape in onDraw and drawRings. Later
     * shapes often take their position from the previous values, so reordering steps moves shapes.
     */
    public float centerX;
    public float centerY;
    public float radius;
    /**
     * Horizontal distance from a hexagon's center to its side vertices: sqrt(3)/2 times its
     * radius, for the last hexagon drawn.
     */
    public float hexSide;
    public double angle;
    /**
     * pointX, pointY and dotRadius hold the position and size of the last dot drawn, by
     * drawHexagonDots or by the gauge.
     */
    public float pointY;
    public float pointX;
    public float dotRadius;
    /**
     * onDraw uses index 1 as the main line color and index 2 as the fill for squares and hexagons,
     * both read through Color.parseColor, which throws IllegalArgumentException on text it can't
     * parse.
     */
    public String[] colors;

    /**
     * size2 becomes height. A paletteIndex of -1 with a non-null color selects a custom color;
     * anything else selects from getPossibleColorList. noTransparency chooses fixed prefixes
     * instead of computed ones.
     */
    public PatternView6(Context context, int size, int size2, int paletteIndex, String color, boolean noTransparency)
    {
        super(context);
        System.currentTimeMillis();
        this.colorKey = color;
        // A paletteIndex of -1 with a null color falls through to the palette branch and ends up
        // at index 0.
        if (paletteIndex == -1 && color != null)
        {
            // Both branches build three strings in the same order setBrightness uses: two based on
            // the given color and a third based on white.
            if (noTransparency)
                this.colors = new String[]{ViewUtils.concat("#4D", color), ViewUtils.concat("#5D", color), "#4Dffffff"};
            else
                this.colors = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), colorKey),
                        ViewUtils.appendValueText(25, new StringBuilder("#"), colorKey),
                        ViewUtils.appendValueText(20, new StringBuilder("#"), "ffffff")};
        }
        else
        {
            List<String[]> possibleColorList = this.getPossibleColorList();
            // An out-of-range index falls back to 0: with the 20 entries here, both 20 and -3
            // select the first palette.
            if (possibleColorList == null || paletteIndex < 0 || paletteIndex >= possibleColorList.size())
                paletteIndex = 0;
            this.colors = possibleColorList.get(paletteIndex);
        }
        this.size = size;
        this.unit = (size / 35);
        this.path = new Path();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
        this.size = size;
        this.height = size2;
        this.bounds = new RectF();
        // These effects are built once and reattached in onDraw: a 5 px corner rounding for the
        // squares and hexagons, and a 5 on, 15 off dash for the grid.
        this.cornerEffect = new CornerPathEffect(5.0F);
        this.dashEffect = new DashPathEffect(new float[]{5.0F, 15.0F}, 0.0F);
        // The 10 px blur is used only by the thick arcs at the end of drawRings.
        this.blurFilter = new BlurMaskFilter(10.0F, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setBrightness(int brightness)
    {
        // The base and white entries take brightness - 5 while the middle entry takes brightness
        // itself. At the default of 25 that gives 20, 25 and 20, the same numbers the
        // constructor's other branch passes.
        this.colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(brightness - 5) + this.colorKey,
                ViewUtils.appendValueText(brightness, new StringBuilder("#"), this.colorKey),
                ViewUtils.appendValueText(brightness - 5, new StringBuilder("#"), "ffffff")};
        // Schedules a redraw so onDraw parses the new strings.
        this.invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    /**
     * Draws concentric rings and three blurred arc segments around a center off the left edge,
     * under a horizontal skew. The skew is applied without save and restore, so it stays on the
     * canvas for anything drawn after this call; onDraw calls it last, so nothing else is skewed.
     */
    public final void drawRings(Canvas canvas)
    {
        canvas.skew(0.3F, 0.0F);
        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.paint.setStrokeWidth(this.unit / 2.0F);
        // The skew maps x to x + 0.3y, so the negative center lands near the left edge. With size
        // and height both 1000: x = -300 + 0.3 × 800 = -60.
        this.centerX = (-this.size * 30 / 100.0F);
        float s = this.size;
        this.centerY = (this.height * 80 / 100.0F);
        this.radius = (s * 20 / 100.0F);
        // Dashes of 2 px with 45 px gaps turn the outer ring into a dotted circle. The paint
        // arrives here in STROKE style from the dial in onDraw.
        this.paint.setPathEffect(new DashPathEffect(new float[]{2.0F, 45.0F}, 0.0F));
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
        // Reset clears the dotted effect so the inner rings are solid. It also clears the style
        // and anti-aliasing, hence the two lines that follow.
        this.paint.reset();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.radius = (s * 17 / 100.0F);
        this.paint.setStrokeWidth(this.unit / 8.0F);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
        this.radius = (s * 14 / 100.0F);
        this.paint.setStrokeWidth(this.unit / 3.0F);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
        this.radius = (s * 10 / 100.0F);
        this.paint.setStrokeWidth(this.unit / 10.0F);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
        this.radius = (s * 6 / 100.0F);
        this.paint.setStrokeWidth(this.unit / 10.0F);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
        // Blur with a stroke three units wide renders the arcs as soft bands. The filter stays on
        // the shared paint until onDraw clears it at the start of the next frame.
        this.paint.setMaskFilter(this.blurFilter);
        this.paint.setStrokeWidth(this.unit * 3);
        float rad = this.size * 10 / 100.0F;
        float num3 = 80;
        this.radius = (rad);
        this.bounds.set(this.centerX - rad, this.centerY - rad, this.centerX + rad, this.centerY + rad);
        // three blurred arcs at 80, 210 and 310 degrees
        for (int i = 0; i <= 2; num3 += 130, i++)
        {
            // The third step would start at 340. Subtracting 30 gives an arc over 310 to 340
            // instead of 340 to 10.
            if (num3 == 340)
                num3 -= 30;
            canvas.drawArc(this.bounds, num3, 30, false, this.paint);
        }
    }

    @Override
    public int getDefaultBrightness()
    {
        return 25;
    }

    /**
     * Builds a new list on each call: 20 entries, each a one-string array holding an eight-digit #
     * color, all with the same leading pair 30.
     */
    @Override
    public List<String[]> getPossibleColorList()
    {
        LinkedList list = new LinkedList<>();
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

    /**
     * Outlines a pointy-topped hexagon centered on (left, top), then fills a dot at each vertex.
     * It leaves the paint in FILL style with stroke width unit/5, and overwrites hexSide, path,
     * dotRadius, pointX and pointY.
     */
    public final void drawHexagonDots(float left, float top, float radius, Canvas canvas)
    {
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 5.0F);
        // For radius 40: hexSide = 1.732 × 40 / 2 ≈ 34.6.
        this.hexSide = (float)(Math.sqrt(3.0D) * radius / 2.0D);
        this.path.reset();
        // Since y grows downward, top + radius is the bottom point. The path runs from there
        // through the left side and the top, then down the right side.
        this.path.moveTo(left, top + radius);
        this.path.lineTo(left - this.hexSide, top + radius / 2.0F);
        this.path.lineTo(left - this.hexSide, top - radius / 2.0F);
        this.path.lineTo(left, top - radius);
        this.path.lineTo(left + this.hexSide, top - radius / 2.0F);
        this.path.lineTo(left + this.hexSide, top + radius / 2.0F);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        // Dot size depends only on size, not on the hexagon radius: size 800 gives 10 px dots.
        this.dotRadius = ((float)this.size / 80.0F);
        this.paint.setStyle(Paint.Style.FILL);
        // a dot on each of the six corners
        for (int i = 0; i <= 5; i++)
        {
            // The six branches repeat the path's vertices in the same order, so dot i sits on the
            // i-th corner of the outline.
            if (i == 0)
            {
                this.pointX = left;
                this.pointY = (top + radius);
            }
            else if (i == 1)
            {
                this.pointX = (left - this.hexSide);
                this.pointY = (top + radius / 2.0F);
            }
            else if (i == 2)
            {
                this.pointX = (left - this.hexSide);
                this.pointY = (top - radius / 2.0F);
            }
            else if (i == 3)
            {
                this.pointX = left;
                this.pointY = (top - radius);
            }
            else if (i == 4)
            {
                this.pointX = (left + this.hexSide);
                this.pointY = (top - radius / 2.0F);
            }
            else
            {
                this.pointX = (left + this.hexSide);
                this.pointY = (top + radius / 2.0F);
            }
            canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.paint);
        }
    }

    /**
     * Same outline as drawHexagonDots, but drawn with whatever style, color and effect the paint
     * already has. In onDraw that is FILL with the corner rounding left from the square rows, so
     * these hexagons come out solid with softened corners.
     */
    public final void drawHexagon(float left, float top, float radius, Canvas canvas)
    {
        this.hexSide = (float)(Math.sqrt(3.0D) * radius / 2.0D);
        this.path.reset();
        this.path.moveTo(left, top + radius);
        this.path.lineTo(left - this.hexSide, top + radius / 2.0F);
        this.path.lineTo(left - this.hexSide, top - radius / 2.0F);
        this.path.lineTo(left, top - radius);
        this.path.lineTo(left + this.hexSide, top - radius / 2.0F);
        this.path.lineTo(left + this.hexSide, top + radius / 2.0F);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The black fill covers the previous frame.
        canvas.drawColor(Color.BLACK);
        // Removes the blur that drawRings left on the shared paint in the previous frame.
        this.paint.setMaskFilter(null);
        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.paint.setPathEffect(this.dashEffect);
        this.paint.setStrokeWidth(this.unit / 10.0F);
        // dashed background grid
        int i = 0;
        // i is a percent of size stepping by 15, but the loop stops at size rather than 100. With
        // size 700, lines fall at x = 0, 105, 210 … and continue past the width.
        while (i < this.size)
        {
            canvas.drawLine(i * this.size / 100.0F, 0.0F, i * this.size / 100.0F, this.height, this.paint);
            i += 15;
        }
        i = 0;
        // Horizontal lines are also spaced by size, not height; only the loop bound uses height.
        while (i < this.height)
        {
            canvas.drawLine(0.0F, i * this.size / 100.0F, this.size, i * this.size / 100.0F, this.paint);
            i += 15;
        }
        // Reset drops the dash and returns to the default FILL style. The lines below end with
        // colors[2] and corner rounding, so the rows draw as filled squares with rounded corners.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.paint.setPathEffect(this.dashEffect);
        this.paint.setStrokeWidth(this.unit / 10.0F);
        this.paint.setColor(Color.parseColor(this.colors[2]));
        this.paint.setPathEffect(this.cornerEffect);
        // rows of squares along the top edge, with gaps at fixed positions
        float rad = this.size * 3.0F / 100.0F;
        this.centerY = rad;
        // Squares are 4.4% of size wide with centers 4.5% apart, leaving a 0.1% gap. Rows step by
        // 2.1 radii, leaving a 0.1-radius gap vertically.
        this.radius = (2.2F * this.size / 100.0F);
        float i2 = 3;
        // i2 takes 3, 7.5, 12, … in steps of 4.5. Float holds each of these multiples of 0.5
        // exactly, so the == and != tests against values like 16.5D match precisely.
        while (i2 < this.size)
        {
            this.centerX = (this.size * i2 / 100.0F);
            canvas.drawRect(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius, this.paint);
            i2 += 4.5F;
        }
        this.centerY += this.radius * 2.1F;
        i2 = 3;
        while (i2 < this.size)
        {
            // Each later row omits the columns listed in its own condition, and the sets differ
            // from row to row.
            if (i2 != 12 && i2 != 30 && i2 != 57 && i2 != 84)
            {
                this.centerX = (this.size * i2 / 100.0F);
                canvas.drawRect(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius, this.paint);
            }
            i2 += 4.5F;
        }
        this.centerY += this.radius * 2.1F;
        i2 = 3;
        while (i2 < this.size)
        {
            if (i2 != 3 && i2 != 16.5D && i2 != 48 && i2 != 52.5D && i2 != 70.5D)
            {
                this.centerX = (this.size * i2 / 100.0F);
                canvas.drawRect(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius, this.paint);
            }
            i2 += 4.5F;
        }
        this.centerY += this.radius * 2.1F;
        i2 = 3;
        while (i2 < this.size)
        {
            if (i2 != 7.5D && i2 != 12 && i2 != 25.5D && i2 != 34.5D && i2 != 43.5D && i2 != 52.5D && i2 != 93 && i2 != 70.5D)
            {
                this.centerX = ((float)(i2 * this.size / 100.0D));
                canvas.drawRect(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius, this.paint);
            }
            i2 += 4.5F;
        }
        this.centerY += this.radius * 2.1F;
        i2 = 3;
        while (i2 < this.size)
        {
            if (i2 != 7.5D && i2 != 16.5D && i2 != 25.5D && i2 != 34.5D && i2 != 43.5D && i2 != 52.5D && i2 != 61.5D && i2 != 70.5D && i2 != 79.5D && i2 != 88.5D && i2 != 97.5D)
            {
                this.centerX = ((float)(i2 * this.size / 100.0D));
                canvas.drawRect(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius, this.paint);
            }
            i2 += 4.5F;
        }
        this.centerY += this.radius * 2.1F;
        i2 = 3;
        while (i2 < this.size)
        {
            // The last row inverts the test and draws only the five listed columns.
            if (i2 == 21 || i2 == 34.5D || i2 == 43.5D || i2 == 70.5D || i2 == 84)
            {
                this.centerX = ((float)(i2 * this.size / 100.0D));
                canvas.drawRect(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius, this.paint);
            }
            i2 += 4.5F;
        }
        // the same rows mirrored along the bottom edge
        this.centerY = (this.height * 96 / 100.0F);
        i2 = 3;
        while (i2 < this.size)
        {
            this.centerX = (i2 * this.size / 100.0F);
            canvas.drawRect(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius, this.paint);
            i2 += 4.5F;
        }
        this.centerY -= this.radius * 2.1F;
        i2 = 3;
        while (i2 < this.size)
        {
            this.centerX = (i2 * this.size / 100.0F);
            canvas.drawRect(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius, this.paint);
            i2 += 4.5F;
        }
        this.centerY -= this.radius * 2.1F;
        i2 = 3;
        while (i2 < this.size)
        {
            if (i2 != 12 && i2 != 30 && i2 != 57 && i2 != 84)
            {
                this.centerX = (i2 * this.size / 100.0F);
                canvas.drawRect(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius, this.paint);
            }
            i2 += 4.5F;
        }
        this.centerY -= this.radius * 2.1F;
        i2 = 3;
        while (i2 < this.size)
        {
            if (i2 != 3 && i2 != 16.5D && i2 != 48 && i2 != 52.5D && i2 != 70.5D)
            {
                this.centerX = (this.size * i2 / 100.0F);
                canvas.drawRect(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius, this.paint);
            }
            i2 += 4.5F;
        }
        this.centerY -= this.radius * 2.1F;
        i2 = 3;
        while (i2 < this.size)
        {
            if (i2 != 7.5D && i2 != 12 && i2 != 25.5D && i2 != 34.5D && i2 != 43.5D && i2 != 52.5D && i2 != 93 && i2 != 70.5D)
            {
                this.centerX = ((float)(i2 * this.size / 100.0D));
                canvas.drawRect(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius, this.paint);
            }
            i2 += 4.5F;
        }
        this.centerY -= this.radius * 2.1F;
        i2 = 3;
        while (i2 < this.size)
        {
            if (i2 != 7.5D && i2 != 16.5D && i2 != 25.5D && i2 != 34.5D && i2 != 43.5D && i2 != 52.5D && i2 != 61.5D && i2 != 70.5D && i2 != 79.5D && i2 != 88.5D && i2 != 97.5D)
            {
                this.centerX = ((float)(i2 * this.size / 100.0D));
                canvas.drawRect(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius, this.paint);
            }
            i2 += 4.5F;
        }
        this.centerY -= this.radius * 2.1F;
        i2 = 3;
        while (i2 < this.size)
        {
            if (i2 == 21 || i2 == 34.5D || i2 == 43.5D || i2 == 70.5D || i2 == 84)
            {
                this.centerX = ((float)(i2 * this.size / 100.0D));
                canvas.drawRect(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius, this.paint);
            }
            i2 += 4.5F;
        }
        // cluster of small hexagons, placed relative to the first one
        this.centerX = (this.size * 80 / 100.0F);
        this.centerY = (this.height * 20 / 100.0F);
        this.radius = (this.size * 5 / 100.0F);
        drawHexagon(this.centerX, this.centerY, this.radius, canvas);
        this.centerX += this.radius * 2.0F;
        drawHexagon(this.centerX, this.centerY, this.radius, canvas);
        this.centerY += this.radius * 2.0F;
        this.centerX = (this.size * 80 / 100.0F) + this.radius;
        drawHexagon(this.centerX, this.centerY, this.radius, canvas);
        this.centerX = (this.size * 80 / 100.0F) + this.radius * 3.0F;
        drawHexagon(this.centerX, this.centerY, this.radius, canvas);
        this.centerX = (this.size * 80 / 100.0F);
        this.centerY = (this.height * 20 / 100.0F) + this.radius * 4.0F;
        drawHexagon(this.centerX, this.centerY, this.radius, canvas);
        this.centerX += this.radius;
        this.centerY = (this.height * 20 / 100.0F) + this.radius * 6.0F;
        drawHexagon(this.centerX, this.centerY, this.radius, canvas);
        this.centerX = (this.size * 80 / 100.0F) + this.radius * 2.0F;
        this.centerY = (this.height * 20 / 100.0F) + this.radius * 8.0F;
        drawHexagon(this.centerX, this.centerY, this.radius, canvas);
        this.centerX = (this.size * 80 / 100.0F) + this.radius * 4.0F;
        this.centerY = (this.height * 20 / 100.0F) + this.radius * 8.0F;
        drawHexagon(this.centerX, this.centerY, this.radius, canvas);
        // The 10% hexagon at 75% of size spans about 66% to 84% horizontally, so it covers the
        // first small hexagon at 80%.
        this.centerX = (this.size * 75 / 100.0F);
        this.centerY = (this.height * 20 / 100.0F);
        this.radius = (this.size * 10 / 100.0F);
        drawHexagon(this.centerX, this.centerY, this.radius, canvas);
        this.centerX = (this.size * 75 / 100.0F);
        this.centerY = (this.height * 45 / 100.0F);
        this.radius = (this.size * 8 / 100.0F);
        drawHexagon(this.centerX, this.centerY, this.radius, canvas);
        // outlined hexagons with dotted corners
        this.centerX = (this.size * 60 / 100.0F);
        this.centerY = (this.height * 40 / 100.0F);
        this.radius = (this.size * 8 / 100.0F);
        // drawHexagonDots strokes the outline and then switches to FILL for the dots, both in
        // colors[2]. It leaves FILL behind.
        drawHexagonDots(this.centerX, this.centerY, this.radius, canvas);
        // The second shape is placed from the first (one 8% radius left, 2.5 radii up) before
        // radius grows to 10%.
        this.centerX -= this.radius;
        this.centerY -= this.radius * 2.5F;
        this.radius = (this.size * 10 / 100.0F);
        drawHexagonDots(this.centerX, this.centerY, this.radius, canvas);
        // radius is now 10%, so this offset and the next use 10% of size, even though the last
        // shape then grows to 15%.
        this.centerX = (this.size * 60 / 100.0F) + this.radius;
        this.centerY = (this.height * 40 / 100.0F) + this.radius * 3.0F;
        drawHexagonDots(this.centerX, this.centerY, this.radius, canvas);
        this.centerX = (this.size * 60 / 100.0F) + this.radius * 3.5F;
        this.radius = (this.size * 15 / 100.0F);
        drawHexagonDots(this.centerX, this.centerY, this.radius, canvas);
        // large gauge in the upper right
        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.centerX = (this.size * 85 / 100.0F);
        this.centerY = (this.height * 20 / 100.0F);
        this.radius = (this.size * 30 / 100.0F);
        this.paint.setStrokeWidth(this.unit / 3.0F);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
        this.radius = (this.size * 31.4F / 100.0F);
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        this.paint.setStrokeWidth(this.unit / 1.5F);
        // Canvas angles run clockwise in degrees from 3 o'clock, so 275 to 300 is a short thick
        // arc just right of the top.
        canvas.drawArc(this.bounds, 275, 25, false, this.paint);
        this.radius = (this.size * 35 / 100.0F);
        this.dotRadius = (this.size / 100.0F);
        this.paint.setStrokeWidth(0.0F);
        this.paint.setStyle(Paint.Style.FILL);
        // The angle is π/2, so cos ≈ 0 and sin = 1: the two dots sit straight below and straight
        // above the center, 35% of size away.
        this.angle = (Math.PI / 4 * 2);
        this.pointX = ((float)(this.centerX + this.radius * Math.cos(this.angle)));
        this.pointY = ((float)(this.centerY + this.radius * Math.sin(this.angle)));
        canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.paint);
        this.pointX = ((float)(this.centerX - this.radius * Math.cos(this.angle)));
        this.pointY = ((float)(this.centerY - this.radius * Math.sin(this.angle)));
        canvas.drawCircle(this.pointX, this.pointY, this.dotRadius, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 4.0F);
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        // The sweep from 90° through 270° covers the left half of the 35% circle, joining the two
        // dots.
        canvas.drawArc(this.bounds, 90.0F, 180.0F, false, this.paint);
        // filled wedge between 165 and 191 degrees
        this.angle = 2.8797932657906435;
        // 2.8797932657906435 equals 165° in radians, the start angle the arc uses below, so the
        // first point and the arc start lie on one ray. The first point sits a quarter unit
        // outside the 35% circle.
        this.pointX = ((float)(this.centerX + (this.radius + this.unit / 4.0F) * Math.cos(this.angle)));
        this.pointY = ((float)(this.centerY + (this.radius + this.unit / 4.0F) * Math.sin(this.angle)));
        this.path.reset();
        this.path.moveTo(this.pointX, this.pointY);
        // The arc radius grows by unit/7.9 while the first point used unit/4. With forceMoveTo
        // false, arcTo adds a short line from that point to the arc start.
        this.radius += this.unit / 7.9F;
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        this.path.arcTo(this.bounds, 165.0F, 30.0F, false);
        // 3.3335788713091694 equals 191° in radians, the start of the return arc on the 37%
        // circle. The path sweeps back 22° to 169° and closes, giving a filled band between the
        // two radii.
        this.angle = 3.3335788713091694;
        this.radius = (this.size * 37 / 100.0F);
        this.paint.setStyle(Paint.Style.FILL);
        this.pointX = ((float)(this.centerX + this.radius * Math.cos(this.angle)));
        this.pointY = ((float)(this.centerY + this.radius * Math.sin(this.angle)));
        this.path.lineTo(this.pointX, this.pointY);
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        this.path.arcTo(this.bounds, 191.0F, -22.0F, false);
        this.path.close();
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor(this.colors[1]));
        this.radius = (this.size * 26 / 100.0F);
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        // i takes 10, 100, 190 and 280, giving four 70° arcs with 20° gaps; 370 ends the loop.
        for (i = 10; i <= 360; i += 90)
            canvas.drawArc(this.bounds, i, 70, false, this.paint);

        // concentric segmented dial on the left
        this.centerX = (this.size * 25 / 100.0F);
        this.centerY = (this.height * 30 / 100.0F);
        this.radius = (this.size * 15 / 100.0F);
        // Every dial loop below steps i by 115 and draws three segments, here at 20, 135 and 250.
        this.paint.setStrokeWidth(this.unit);
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        i = 20;
        while (i <= 270)
        {
            canvas.drawArc(this.bounds, i, 25.0F, false, this.paint);
            i += 115;
        }

        this.radius = (this.size * 14.2F / 100.0F);
        this.paint.setStrokeWidth(this.unit / 2.5F);
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        i = 45;
        while (i <= 290)
        {
            canvas.drawArc(this.bounds, i, 25.0F, false, this.paint);
            i += 115;
        }

        // tick marks, skipping two ranges
        i = 72;
        while (i <= 324)
        {
            // The ticks reuse the 14.2% bounds and unit/2.5 stroke set above; arcs of 0.5° read as
            // short marks.
            canvas.drawArc(this.bounds, i, 0.5F, false, this.paint);
            // Ticks step 4° from 72. At 92, the extra 91 plus 4 resumes at 187; at 207, ticks
            // resume at 302. The ticks cover 72 to 92, 187 to 207 and 302 to 322.
            if (i <= 94 && i >= 90)
                i += 91;
            if (i <= 208 && i >= 204)
                i += 91;
            i += 4;
        }
        this.radius = (this.size * 13.8F / 100.0F);
        this.paint.setStrokeWidth(this.unit / 1.5F);
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        i = 95;
        while (i <= 350)
        {
            canvas.drawArc(this.bounds, i, 5.0F, false, this.paint);
            i += 115;
        }
        this.radius = (this.size * 13.4F / 100.0F);
        this.paint.setStrokeWidth(this.unit / 2.9F);
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        i = 100;
        while (i <= 350)
        {
            canvas.drawArc(this.bounds, i, 20.0F, false, this.paint);
            i += 115;
        }
        this.radius = (this.size * 10 / 100.0F);
        this.paint.setStrokeWidth(this.unit / 1.5F);
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        i = 10;
        while (i <= 290)
        {
            canvas.drawArc(this.bounds, i, 8.0F, false, this.paint);
            i += 115;
        }
        this.radius = (this.size * 11 / 100.0F);
        this.paint.setStrokeWidth(this.unit / 15.0F);
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        i = 10;
        while (i <= 290)
        {
            canvas.drawArc(this.bounds, i, 80.0F, false, this.paint);
            i += 115;
        }
        this.radius = (this.size * 10 / 100.0F);
        this.paint.setStrokeWidth(this.unit / 15.0F);
        // A thin full circle on the same 10% radius as the 8° segments drawn above.
        canvas.drawCircle(this.centerX, this.centerY, this.radius, this.paint);
        this.radius = (this.size * 10.5F / 100.0F);
        this.paint.setStrokeWidth(this.unit / 2.5F);
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        i = 90;
        while (i <= 350)
        {
            canvas.drawArc(this.bounds, i, 25.0F, false, this.paint);
            i += 115;
        }
        this.radius = (this.size * 8.0F / 100.0F);
        this.paint.setStrokeWidth(this.unit / 9.0F);
        this.bounds.set(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
        i = 0;
        // Steps of 5 from 0 to 360 give 73 arcs of 3°; those at 0 and 360 coincide.
        while (i <= 360)
        {
            canvas.drawArc(this.bounds, i, 3.0F, false, this.paint);
            i += 5;
        }
        // Runs last because its skew stays on the canvas.
        this.drawRings(canvas);
    }
}
