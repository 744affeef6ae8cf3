/*
 * Paints a glowing emblem over a black background: a blurred trapezoid widening from near the top
 * centre to the bottom edge, outlined ellipse rings stacked near the top and bottom, and dashed
 * and blurred lines converging from the edges toward two points near the top centre. The
 * constructor derives every size from the width and height passed in and picks a three-colour set,
 * either built from a base hex colour or taken from the palette. setBrightness rebuilds that set
 * and invalidates the view. onDraw shares one Paint, Path and RectF across all layers, so each
 * layer depends on the paint state left by earlier steps or by a reset.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;


import java.util.LinkedList;
import java.util.List;

public final class GlowIconView extends ColorPickerBase
{
    /**
     * Taken from the constructor arguments rather than from layout measurement, so drawing follows
     * these values even if the view is laid out at another size.
     */
    final public float width;
    final public float height;
    final public Paint paint;
    /**
     * Computed as width/35 in float arithmetic: a width of 350 gives 10 and halfUnit 5. It sets
     * blur radii, stroke widths and the spacing of the stacked bottom ellipses.
     */
    final public float unit;
    final public BlurMaskFilter blurFilter;
    final public Path path;
    final public float centerX;
    /**
     * Reused by drawEllipse for every ellipse, so onDraw allocates no rectangles.
     */
    final public RectF bounds;
    final public BlurMaskFilter blurFilter3;
    /**
     * Both radii of each ring come from the width alone, so rings keep their shape when only the
     * height changes; at width 350 the outer ring is 70 by 35 and the inner ring 63 by 28.
     */
    final public float outerRadiusX;
    final public float outerRadiusY;
    final public float innerRadiusX;
    /**
     * leftSpan and rightEdge are the x positions the angle lines converge on; rightSpan is used by
     * the lines drawn toward (rightSpan, midRowY).
     */
    final public float leftSpan;
    final public float innerRadiusY;
    final public float rightSpan;
    final public float rightEdge;
    /**
     * Rows are fractions of the height: at height 700 the top ring centre is at 91, midRowY at
     * 105, lowY at 77 and the bottom ring row at 630.
     */
    final public float topRowY;
    final public float midRowY;
    final public float bottomRowY;
    final public float lowY;
    /**
     * Dashes and gaps are each halfUnit long, starting a quarter unit into the pattern; with unit
     * 10 that is 5 on, 5 off, phase 2.5.
     */
    final public DashPathEffect pathEffect2;
    final public float halfUnit;

    /**
     * colors[2] fills the trapezoid, colors[1] draws the blurred ring and line glows, and
     * colors[0] draws the sharp outlines and dashed lines laid over them.
     */
    public String[] colors;
    final public String hexSuffix;

    public GlowIconView(Context context, float maxWidth, float maxHeight, int paletteIndex, String baseHexColor)
    {
        super(context);

        hexSuffix = baseHexColor;

        // A -1 index with a base colour builds the set from that colour, passing 20, 80 and 10 to
        // appendValueText for colors[0], [1] and [2]; any other index, or a null colour, goes to
        // the palette.
        if (paletteIndex == -1 && baseHexColor != null)
        {
            colors = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), baseHexColor),
                    ViewUtils.appendValueText(80, new StringBuilder("#"), baseHexColor),
                    ViewUtils.appendValueText(10, new StringBuilder("#"), baseHexColor)
            };
        }
        else
        {
            List<String[]> possibleColorList = getPossibleColorList();
            // An index outside the list falls back to entry 0, and because the palette holds one
            // entry, every index resolves to it.
            colors = possibleColorList != null && paletteIndex >= 0 && paletteIndex < possibleColorList.size() ? possibleColorList.get(paletteIndex) : possibleColorList.get(0);
        }

        width = maxWidth;
        height = maxHeight;

        unit = width / 35;
        halfUnit = unit / 2f;

        centerX = width / 2;
        outerRadiusX = width * 20 / 100f;
        outerRadiusY = width * 10 / 100f;
        innerRadiusX = width * 18 / 100f;
        leftSpan = width * 44 / 100f;
        innerRadiusY = width * 8 / 100f;
        rightSpan = width * 43 / 100f;
        rightEdge = width * 56 / 100f;
        topRowY = height * 13 / 100f;
        midRowY = height * 15 / 100f;
        bottomRowY = height * 90 / 100f;
        lowY = height * 11 / 100f;

        path = new Path();
        bounds = new RectF();
        paint = new Paint(1); //ANTI_ALIAS_FLAG

        blurFilter = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
        blurFilter3 = new BlurMaskFilter(halfUnit, BlurMaskFilter.Blur.NORMAL);
        pathEffect2 = new DashPathEffect(new float[]{halfUnit, halfUnit}, halfUnit / 2);
    }

    @Override
    public int getDefaultBrightness()
    {
        // Matches the 80 passed for colors[1] when the set is built from a base colour.
        return 80;
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3300ff00", "#CC00ff00", "#1A00ff00"});

        return list;
    }

    @Override
    public final void setBrightness(int progress)
    {
        StringBuilder builder = new StringBuilder("#");
        // colors[0] comes from appendDifference with 60 followed by the base colour; the other two
        // come from appendValueText and from appendDifferenceText with 70, all using the same
        // progress. The invalidate makes onDraw pick up the new array.
        ViewUtils.appendDifference(progress, 60, builder);
        colors = new String[]{builder.append(hexSuffix).toString(),
                ViewUtils.appendValueText(progress, new StringBuilder("#"), hexSuffix),
                ViewUtils.appendDifferenceText(progress, 70, new StringBuilder("#"), hexSuffix)
        };

        invalidate();
    }

    public final void drawEllipse(float centerX, float centerY, float outerRadiusX, float outerRadiusY, Canvas canvas, Paint paint)
    {
        // Bounds span the centre plus or minus each radius; a 360-degree sweep without the centre
        // gives the whole ellipse, outlined or filled according to the paint's style.
        bounds.set(centerX - outerRadiusX, centerY - outerRadiusY, centerX + outerRadiusX, centerY + outerRadiusY);
        canvas.drawArc(bounds, 0, 360, false, paint);
    }

    @Override
    public final void onColorChanged()
    {    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Clears to black on every draw, so the translucent colours below always blend against the
        // same background.
        canvas.drawColor(Color.BLACK);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[2]));

        // The trapezoid runs from 33 and 67 percent of the width at 10 percent height out to both
        // sides at bottomRowY, then down to the bottom corners.
        path.reset();
        path.moveTo(width * 33 / 100f, height * 10 / 100f);
        path.lineTo(0, bottomRowY);
        path.lineTo(0, height);
        path.lineTo(width, height);
        path.lineTo(width, bottomRowY);
        path.lineTo(width * 67 / 100f, height * 10 / 100f);
        path.close();
        // each helper extends the path and returns the next coordinate
        float edgeX = ViewUtils.lineToScaledRatio(path, 0, ViewUtils.moveToScaledRatio(path, 0, 0, height, 5, 100), width, 40, 100);
        ViewUtils.closeTriangle(path, width, ViewUtils.lineToScaledRatio(path, ViewUtils.lineToScaledRatio(path, edgeX, midRowY, width, 60, 100), midRowY, height, 5, 100), width, 0);

        // The one-unit blur softens the fill's edge into a glow.
        paint.setMaskFilter(blurFilter);

        canvas.drawPath(path, paint);

        // Drawing the same path again in translucent black dims the fill while keeping its blurred
        // edge.
        paint.setColor(Color.parseColor("#4D000000"));
        canvas.drawPath(path, paint);

        // reset clears the mask filter, style and colour, and also drops the anti-alias flag given
        // in the constructor, so anti-aliasing is turned on again after every reset below.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#4D000000"));
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(unit / 4);

        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.BLACK);

/////////////////////////////rows /////////////////////////////
        drawEllipse(centerX, topRowY, outerRadiusX, outerRadiusY, canvas, paint);

        paint.setColor(Color.parseColor(colors[1]));
        drawEllipse(centerX, topRowY, outerRadiusX, outerRadiusY, canvas, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setStrokeWidth(unit / 6);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(blurFilter);

        drawEllipse(centerX, topRowY, outerRadiusX, outerRadiusY, canvas, paint);
        drawEllipse(centerX, topRowY, innerRadiusX, innerRadiusY, canvas, paint);
        drawEllipse(centerX, topRowY, width * 14 / 100f, width * 6 / 100f, canvas, paint);

        // After this reset the style is the default fill and no blur is set, so the three nested
        // ellipses below are drawn filled and sharp in colors[0], the largest first.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setColor(Color.parseColor(colors[0]));
        drawEllipse(centerX, topRowY, outerRadiusX, outerRadiusY, canvas, paint);
        drawEllipse(centerX, topRowY, innerRadiusX, innerRadiusY, canvas, paint);
        drawEllipse(centerX, topRowY, width * 14 / 100f, width * 6 / 100f, canvas, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.BLACK);
        // The bottom ring follows the same halo pattern as the top ring: blurred black, then
        // blurred colors[1], at bottomRowY.
        drawEllipse(centerX, bottomRowY, outerRadiusX, outerRadiusY, canvas, paint);

        paint.setColor(Color.parseColor(colors[1]));
        drawEllipse(centerX, bottomRowY, outerRadiusX, outerRadiusY, canvas, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // Filled black ellipses one and two units above bottomRowY cover most of the bottom ring's
        // interior and upper arc, leaving mainly its lower arc visible.
        drawEllipse(centerX, bottomRowY - unit, outerRadiusX, outerRadiusY, canvas, paint);
        drawEllipse(centerX, bottomRowY - unit * 2, outerRadiusX, outerRadiusY, canvas, paint);

        paint.setStrokeWidth(halfUnit);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.BLACK);
        // A further ring at the position given by mulDivAdd of unit, 7, 2 and bottomRowY is drawn
        // blurred black, then blurred colors[1], then filled sharp in colors[0] after the reset.
        drawEllipse(centerX, ViewUtils.mulDivAdd(unit, 7, 2, bottomRowY), outerRadiusX, outerRadiusY, canvas, paint);

        paint.setColor(Color.parseColor(colors[1]));
        drawEllipse(centerX, ViewUtils.mulDivAdd(unit, 7, 2, bottomRowY), outerRadiusX, outerRadiusY, canvas, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(colors[0]));
        drawEllipse(centerX, ViewUtils.mulDivAdd(unit, 7, 2, bottomRowY), outerRadiusX, outerRadiusY, canvas, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // Black fills four to six units above bottomRowY cover the rings beneath them before the
        // topmost ring is drawn at six units up.
        drawEllipse(centerX, bottomRowY - unit * 4, outerRadiusX, outerRadiusY, canvas, paint);
        drawEllipse(centerX, bottomRowY - unit * 5, outerRadiusX, outerRadiusY, canvas, paint);
        drawEllipse(centerX, bottomRowY - unit * 6, outerRadiusX, outerRadiusY, canvas, paint);

        paint.setStrokeWidth(unit / 6);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(blurFilter);
        // The top of the stack has outer and inner rings blurred in colors[1] with a thin unit/6
        // stroke; they are repeated sharp in colors[0] after the reset, at the default stroke
        // width.
        drawEllipse(centerX, bottomRowY - unit * 6, outerRadiusX, outerRadiusY, canvas, paint);
        drawEllipse(centerX, bottomRowY - unit * 6, innerRadiusX, innerRadiusY, canvas, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        drawEllipse(centerX, bottomRowY - unit * 6, outerRadiusX, outerRadiusY, canvas, paint);
        drawEllipse(centerX, bottomRowY - unit * 6, innerRadiusX, innerRadiusY, canvas, paint);

///////////////////angle lines///////////////////////////////////////
        path.reset();
        path.lineTo(ViewUtils.moveToScaledRatio(path, outerRadiusX, height, width, 45, 100), midRowY);

        path.moveTo(outerRadiusY, height);
        path.moveTo(0, ViewUtils.lineToScaledRatio(path, leftSpan, midRowY, height, 95, 100));
        path.moveTo(0, ViewUtils.lineToScaledRatio(path, rightSpan, midRowY, height, 45, 100));
        path.lineTo(rightSpan, midRowY);
        path.moveTo(0, height * 40 / 100f);
        path.lineTo(rightSpan, midRowY);
        path.moveTo(0, height * 35 / 100f);
        path.lineTo(rightSpan, midRowY);
        path.moveTo(ViewUtils.lineToScaledRatio(path, ViewUtils.moveToScaledRatio(path, width * 80 / 100f, height, width, 55, 100), midRowY, width, 90, 100), height);
        path.lineTo(ViewUtils.moveToScaledRatio(path, width,
                ViewUtils.lineToScaledRatio(path, ViewUtils.moveToScaledRatio(path, width, ViewUtils.lineToScaledRatio(path, rightEdge, midRowY, height, 95, 100), width, 57, 100), midRowY, height, 50,
                100), width, 57, 100), midRowY);

        // The dash effect stays on the paint until the next reset, so these black and colors[0]
        // passes and the intermediate lines after them are all dashed; no mask filter has been set
        // since the last reset.
        paint.setColor(Color.BLACK);
        paint.setPathEffect(pathEffect2);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

///////////////////////////intermediate angle lines///////////////////////////////////////
        path.reset();
        // Two lines enter at 72 percent height, from the left edge and from one unit beyond the
        // right edge, and meet leftSpan and rightEdge on midRowY.
        path.moveTo(0, height * 72 / 100f);
        path.lineTo(leftSpan, midRowY);
        path.moveTo(width + unit, height * 72 / 100f);
        path.lineTo(rightEdge, midRowY);

        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(-unit, height * 68 / 100f);
        path.lineTo(leftSpan, midRowY);
        path.moveTo(innerRadiusY, 0);
        path.lineTo(leftSpan, lowY);
        path.moveTo(width + unit, height * 68 / 100f);
        path.moveTo(ViewUtils.lineToScaledRatio(path, rightEdge, midRowY, width, 92, 100), 0);
        path.lineTo(rightEdge, lowY);

        // From here the stroke is halfUnit wide; the second pass, in translucent white with the
        // one-unit blur, lays a soft glow over the same dashed lines.
        paint.setStrokeWidth(halfUnit);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);

        // This reset removes the dash effect and the blur, so the lines that follow are solid.
        paint.reset();
        paint.setAntiAlias(true);

        paint.setStrokeWidth(halfUnit);
        paint.setColor(Color.parseColor("#4DFFFFFF"));

        path.reset();
        // These lines start one unit outside each side of the view at 58 percent height, so the
        // stroke runs right up to the border. A sharp colors[0] pass at unit/4 is followed by a
        // blurred translucent white pass.
        path.moveTo(-unit, height * 58 / 100f);
        path.lineTo(leftSpan, midRowY);

        path.moveTo(width + unit, height * 58 / 100f);
        path.lineTo(rightEdge, midRowY);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(unit / 4);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor("#4DFFFFFF"));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(halfUnit);
        paint.setColor(Color.parseColor("#4DFFFFFF"));

        path.reset();
        // Lines fan from the side edges and the top corners toward leftSpan and rightEdge at
        // midRowY and lowY.
        path.moveTo(0, height * 80 / 100f);
        path.lineTo(leftSpan, midRowY);

        path.moveTo(-unit, height * 60 / 100f);
        path.moveTo(ViewUtils.lineToScaledRatio(path, leftSpan, midRowY, width, 15, 100), 0);
        path.lineTo(leftSpan, lowY);

        path.moveTo(0, 0);
        path.lineTo(leftSpan, lowY);

        path.moveTo(width, height * 80 / 100f);
        path.lineTo(rightEdge, midRowY);

        path.moveTo(width + unit, height * 60 / 100f);
        path.moveTo(ViewUtils.lineToScaledRatio(path, rightEdge, midRowY, width, 85, 100), 0);
        path.lineTo(rightEdge, lowY);
        path.moveTo(width, 0);
        path.lineTo(rightEdge, lowY);

        paint.setStrokeWidth(unit / 6);

        // Drawn once in colors[1] with the half-unit blur, so these lines glow more tightly than
        // the ones blurred by a full unit.
        paint.setColor(Color.parseColor(colors[1]));
        paint.setMaskFilter(blurFilter3);
        canvas.drawPath(path, paint);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        paint.setStrokeWidth(unit / 6);
        paint.setColor(Color.parseColor(colors[1]));
    }
}
