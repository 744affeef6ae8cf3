/*
 * Draws a fixed, decorative gauge-like picture in one colour on a black background: concentric
 * rings and tick arcs, a notched filled band, chevrons and chords around a centre point, a
 * honeycomb of outlined hexagons, a set of wedge blades with a dashed ring, a row of slanted bars
 * and two corner ornaments. The constructor chooses the colour string and fixes the centre and
 * stroke unit from the sizes passed in; onDraw paints everything in one pass and calls
 * drawHexGrid, drawPetals, drawTriangle and drawHexagon along the way. All of these share one
 * Paint, one Path, one RectF and a set of public scratch coordinate fields, so each helper depends
 * on paint state left by its caller. setBrightness swaps in a new alpha-prefixed colour and
 * requests a redraw. Positions and radii are percentages of the width (size) or height, so the
 * layout keeps its proportions at any size.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;


import java.util.LinkedList;
import java.util.List;

/**
 * Final subclass of ColorPickerBase that supplies its colour hooks and its own onDraw. The
 * coordinate fields below are public and mutable, and every drawing helper overwrites them, so a
 * value only means something between the statements that set and read it inside one draw pass.
 */
public final class GaugeView extends ColorPickerBase {
    /**
     * Width basis for horizontal positions and for most radii; it is read on every draw, whereas
     * centerX and strokeUnit were derived from it once in the constructor and do not follow later
     * changes.
     */
    public int size;
    /**
     * Height basis for vertical positions such as centerY, the hex grid rows, the blade centre and
     * the bar row.
     */
    public final int height;
    /**
     * Centre of the gauge, fixed at construction: half the width across, 45% of the height down;
     * for size 700 and height 1000 it is (350, 450).
     */
    public final float centerX;
    public final float centerY;
    /**
     * Only element 0 is ever read, both for the paint colour and by setBrightness's replacement
     * array.
     */
    public String[] colors;
    /**
     * Single Paint for all drawing; its style, width, colour and path effect are changed in place,
     * and onDraw resets it twice to clear the path effect.
     */
    public final Paint paint;
    /**
     * Reusable oval box for drawArc and arcTo; each use sets it first, because the previous caller
     * left a different radius in it.
     */
    public final RectF bounds;
    /**
     * Shared Path; every builder calls reset() before adding points, so a path must be drawn
     * before another helper is called or it is lost.
     */
    public final Path path;

    /**
     * drawX/drawY and posX/posY are scratch points; onDraw, drawHexGrid and drawPetals all assign
     * them before use rather than relying on earlier values.
     */
    public float drawX;
    public float drawY;
    public float posX;
    public float posY;
    /**
     * General-purpose length that changes meaning from step to step; drawTriangle reads it as the
     * half-height of each bar, so it must be set right before that call.
     */
    public float unit;
    /**
     * Horizontal distance between neighbouring hex grid columns, about √3 times the hex radius.
     */
    public float hexSpacing;
    /**
     * Vertical half-step between hex rows; alternate columns use odd and even multiples of it,
     * which offsets them by half a row.
     */
    public float hexStep;
    /**
     * Holds the outer ring radius (28% of size) during onDraw; the band and inner shapes are
     * percentages of it.
     */
    public float radius;
    public float smallRadius;
    /**
     * Angle in radians passed to ViewUtils.polarX/polarY.
     */
    public double angle;

    /**
     * Base stroke width, an integer division: size 700 gives 20, and any size under 35 gives 0,
     * which Android draws as a one-pixel hairline. Every stroke width is a fraction of it (/15,
     * /10, /6, /2 or full).
     */
    public final int strokeUnit;
    /**
     * Rounds the corners of the notched band with a fixed 30-pixel radius that does not scale with
     * size.
     */
    public final CornerPathEffect cornerEffect;

    /**
     * Base colour text kept exactly as passed; setBrightness appends it after "#" and a computed
     * alpha.
     */
    public final String colorSuffix;

    /**
     * Resolves the colour first, then the geometry. colorIndex -1 with a non-null baseColor builds
     * one colour from baseColor; any other combination takes a preset, falling back to preset 0
     * when the index is outside 0..19, so colorIndex -1 with a null baseColor also yields preset
     * 0.
     */
    public GaugeView(Context context, int drawSize, int drawHeight, int colorIndex, String baseColor, boolean useAlpha) {
        super(context);
        System.currentTimeMillis();

        String[] colorArray = null;
        this.colorSuffix = baseColor;

        // Custom colour path: with useAlpha the text is joined to a "#4D" prefix by
        // ViewUtils.concat, otherwise it is built by ViewUtils.appendValueText from "#" and
        // baseColor.
        if (colorIndex == -1 && baseColor != null) {
            if (useAlpha) {
                colorArray = new String[]{ViewUtils.concat("#4D", baseColor)};
            } else {
                colorArray = new String[]{ViewUtils.appendValueText(10, new StringBuilder("#"), baseColor)};
            }
        } else {
            // getPossibleColorList in this final class always returns a fresh 20-entry list, so
            // valid indexes are 0 through 19.
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && colorIndex >= 0 && colorIndex < colorList.size()) {
                colorArray = colorList.get(colorIndex);
            } else {
                colorArray = colorList.get(0);
            }
        }

        this.colors = colorArray;
        this.size = drawSize;
        // Computed from the argument rather than the field; size is reassigned below with the same
        // value, so the result is the same.
        this.strokeUnit = drawSize / 35;

        this.path = new Path();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so edges are smoothed until onDraw calls reset() and
        // turns antialiasing back on.
        this.paint = new Paint(1);
        this.size = drawSize;
        this.height = drawHeight;
        this.centerX = drawSize / 2.0f;
        // Same y as the bar row in onDraw (45% of height), so the three horizontal lines from the
        // bars run level into the centre.
        this.centerY = (drawHeight * 45) / 100.0f;
        this.bounds = new RectF();
        this.cornerEffect = new CornerPathEffect(30.0f);
    }

    /**
     * Replaces the colour with "#" + alpha text from LauncherHelper.percentToHexAlpha(progress) +
     * colorSuffix in a one-element array, then invalidate() schedules onDraw, which parses
     * colors[0].
     */
    @Override
    public final void setBrightness(int progress) {
        this.colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(progress) + colorSuffix};
        invalidate();
    }

    /**
     * No-op: colour changes take effect only through the colors field on the next draw.
     */
    @Override
    public final void onColorChanged() {}

    /**
     * Brightness value this view reports to the base class when no other value is given.
     */
    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    /**
     * Builds a new list on each call with 20 one-element arrays in #AARRGGBB form, all sharing the
     * same "30" alpha byte, so every preset is translucent; the constructor indexes into it.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> list = new LinkedList<>();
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
     * Outlines hexagons of radius unit (3% of size) in a honeycomb, then five seven-hex rosettes.
     * For size 700 and height 1000, unit is 21, hexStep 20.58 and hexSpacing about 35.65, and the
     * first block starts at (49, 550). It overwrites posX, posY, drawX, drawY and unit, and draws
     * with whatever colour and stroke width the caller set.
     */
    public final void drawHexGrid(Canvas canvas) {
        posX = (size * 7) / 100.0f;
        posY = (height * 55) / 100.0f;
        unit = (size * 3) / 100.0f;

        // Only the style is set here; colour and width come from onDraw, which sets the width to
        // strokeUnit/6 just before calling.
        paint.setStyle(Paint.Style.STROKE);
        // 21 × √3 × 0.98 ≈ 35.65 for unit 21; the 98% factor shrinks the spacing slightly.
        hexSpacing = unit * (float) Math.sqrt(3.0) * 98.0f / 100.0f;
        hexStep = (unit * 98) / 100.0f;

        // Column 0 of the first block: row steps 0, 4, 6, 8, 10 and 12 below posY.
        drawHexagon(posX, posY, unit, canvas);
        drawY = posY + hexStep * 4;
        drawX = posX;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 6;
        drawX = posX;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 8;
        drawX = posX;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 10;
        drawX = posX;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 12;
        drawX = posX;
        drawHexagon(drawX, drawY, unit, canvas);
        // Column 1 uses odd steps 1 to 13, half a row lower than the even columns.
        drawY = posY + hexStep;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 3;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 5;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 7;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 9;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 11;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 13;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        // Column 2 uses even steps 4 to 12.
        drawY = posY + hexStep * 4;
        drawX = posX + hexSpacing * 2;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 6;
        drawX = posX + hexSpacing * 2;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 8;
        drawX = posX + hexSpacing * 2;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 10;
        drawX = posX + hexSpacing * 2;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 12;
        drawX = posX + hexSpacing * 2;
        drawHexagon(drawX, drawY, unit, canvas);
        // Column 3 uses odd steps 3 to 13.
        drawY = posY + hexStep * 3;
        drawX = posX + hexSpacing * 3;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 5;
        drawX = posX + hexSpacing * 3;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 7;
        drawX = posX + hexSpacing * 3;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 9;
        drawX = posX + hexSpacing * 3;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 11;
        drawX = posX + hexSpacing * 3;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 13;
        drawX = posX + hexSpacing * 3;
        drawHexagon(drawX, drawY, unit, canvas);
        // Column 4 uses steps 4, 6, 8 and 12.
        drawY = posY + hexStep * 4;
        drawX = posX + hexSpacing * 4;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 6;
        drawX = posX + hexSpacing * 4;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 8;
        drawX = posX + hexSpacing * 4;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 12;
        drawX = posX + hexSpacing * 4;
        drawHexagon(drawX, drawY, unit, canvas);
        // Column 5 has two hexes, at steps 7 and 9.
        drawY = posY + hexStep * 7;
        drawX = posX + hexSpacing * 5;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 9;
        drawX = posX + hexSpacing * 5;
        drawHexagon(drawX, drawY, unit, canvas);
        // Second block: x is measured from 0 rather than posX, and rows run from step 16 to 25,
        // again with even steps in columns 0, 2 and 4 and odd steps in 1, 3 and 5.
        drawY = posY + hexStep * 16;
        drawX = 0.0f;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 18;
        drawX = 0.0f;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 20;
        drawX = 0.0f;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 22;
        drawX = 0.0f;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 24;
        drawX = 0.0f;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 17;
        drawX = hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 19;
        drawX = hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 21;
        drawX = hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 23;
        drawX = hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 25;
        drawX = hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 16;
        drawX = hexSpacing * 2;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 18;
        drawX = hexSpacing * 2;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 20;
        drawX = hexSpacing * 2;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 22;
        drawX = hexSpacing * 2;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 24;
        drawX = hexSpacing * 2;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 17;
        drawX = hexSpacing * 3;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 19;
        drawX = hexSpacing * 3;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 21;
        drawX = hexSpacing * 3;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 23;
        drawX = hexSpacing * 3;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 25;
        drawX = hexSpacing * 3;
        drawHexagon(drawX, drawY, unit, canvas);
        // Column 4 of this block uses only steps 20, 22 and 24.
        drawY = posY + hexStep * 20;
        drawX = hexSpacing * 4;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 22;
        drawX = hexSpacing * 4;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 24;
        drawX = hexSpacing * 4;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 17;
        drawX = hexSpacing * 5;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 19;
        drawX = hexSpacing * 5;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 21;
        drawX = hexSpacing * 5;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 23;
        drawX = hexSpacing * 5;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep * 25;
        drawX = hexSpacing * 5;
        drawHexagon(drawX, drawY, unit, canvas);

        // 좌표 재설정 (이하 동일 패턴 반복)
        posX = (size * 55) / 100.0f;
        posY = (height * 75) / 100.0f;
        // Rosette of seven: a centre, hexes two steps above and below it, and four at ±hexSpacing
        // and ±hexStep, centred here at 55% width and 75% height.
        drawHexagon(posX, posY, unit, canvas);
        drawY = posY + hexStep * 2;
        drawX = posX;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY - hexStep * 2;
        drawX = posX;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY - hexStep;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY - hexStep;
        drawX = posX - hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep;
        drawX = posX - hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);

        // Same rosette at (18%, 23%); the one at (82%, 23%) below mirrors it across the vertical
        // centre line.
        posX = (size * 18) / 100.0f;
        posY = (height * 23) / 100.0f;
        drawHexagon(posX, posY, unit, canvas);
        drawY = posY + hexStep * 2;
        drawX = posX;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY - hexStep * 2;
        drawX = posX;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY - hexStep;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY - hexStep;
        drawX = posX - hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep;
        drawX = posX - hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);

        // Rosette at the horizontal centre, 12% down.
        posX = size / 2.0f;
        posY = (height * 12) / 100.0f;
        drawHexagon(posX, posY, unit, canvas);
        drawY = posY + hexStep * 2;
        drawX = posX;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY - hexStep * 2;
        drawX = posX;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY - hexStep;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY - hexStep;
        drawX = posX - hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep;
        drawX = posX - hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);

        // Mirror of the (18%, 23%) rosette.
        posX = (size * 82) / 100.0f;
        posY = (height * 23) / 100.0f;
        drawHexagon(posX, posY, unit, canvas);
        drawY = posY + hexStep * 2;
        drawX = posX;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY - hexStep * 2;
        drawX = posX;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY - hexStep;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY - hexStep;
        drawX = posX - hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep;
        drawX = posX - hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);

        // Rosette at 82% width, 65% height.
        posX = (size * 82) / 100.0f;
        posY = (height * 65) / 100.0f;
        drawHexagon(posX, posY, unit, canvas);
        drawY = posY + hexStep * 2;
        drawX = posX;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY - hexStep * 2;
        drawX = posX;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY - hexStep;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY - hexStep;
        drawX = posX - hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep;
        drawX = posX - hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
        drawY = posY + hexStep;
        drawX = posX + hexSpacing;
        drawHexagon(drawX, drawY, unit, canvas);
    }

    /**
     * Fills or strokes a slanted parallelogram, not a triangle: bottom edge from x to x+unit at
     * y+unit, top edge from x+unit/2 to x+1.5·unit at y−unit. With unit 14, x 0 and y 450 the
     * corners are (0,464), (14,464), (21,436) and (7,436). The caller must set unit before
     * calling.
     */
    public final void drawTriangle(Canvas canvas, float x, float y) {
        Path path = this.path;
        path.reset();
        path.moveTo(x, y + this.unit);
        path.lineTo(x + this.unit, y + this.unit);
        path.lineTo((this.unit * 1.5f) + x, y - this.unit);
        path.lineTo((this.unit / 2.0f) + x, y - this.unit);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Fills five four-sided blades around (85% width, 85% height); each spans two angles, and its
     * inner and outer edges lie at two radii. It then strokes a dashed ring, leaving the paint in
     * STROKE style at full strokeUnit width.
     */
    public final void drawPetals(Canvas canvas) {
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 10.0f);

        drawX = (size * 85) / 100.0f;
        drawY = (height * 85) / 100.0f;
        unit = (size * 4) / 100.0f;
        // 30° in radians; the first blade spans 30° to 70° (1.2217 rad) between radii of 4% and
        // 15% of size.
        angle = 0.5235987755982988;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.reset();
        // Each blade is traced as: inner radius at the first angle, inner at the second, outer at
        // the second, outer at the first, then close.
        path.moveTo(posX, posY);

        angle = 1.2217304763960306;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.lineTo(posX, posY);

        unit = (size * 15) / 100.0f;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.lineTo(posX, posY);

        angle = 0.5235987755982988;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.lineTo(posX, posY);
        path.close();
        canvas.drawPath(path, paint);

        unit = (size * 2) / 100.0f;
        // Second blade: 100° to 130°, radii 2% to 12%.
        angle = 1.7453292519943295;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.reset();
        path.moveTo(posX, posY);

        angle = 2.2689280275926285;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.lineTo(posX, posY);

        unit = (size * 12) / 100.0f;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.lineTo(posX, posY);

        angle = 1.7453292519943295;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.lineTo(posX, posY);
        path.close();
        canvas.drawPath(path, paint);

        unit = (size * 5) / 100.0f;
        // Third blade: 190° to 220°, radii 5% to 10%.
        angle = 3.3161255787892263;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.reset();
        path.moveTo(posX, posY);

        angle = 3.839724354387525;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.lineTo(posX, posY);

        unit = (size * 10) / 100.0f;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.lineTo(posX, posY);

        angle = 3.3161255787892263;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.lineTo(posX, posY);
        path.close();
        canvas.drawPath(path, paint);

        unit = (size * 3) / 100.0f;
        // Fourth blade: 250° to 270°, radii 3% to 10%.
        angle = 4.363323129985823;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.reset();
        path.moveTo(posX, posY);

        angle = 4.71238898038469;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.lineTo(posX, posY);

        unit = (size * 10) / 100.0f;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.lineTo(posX, posY);

        angle = 4.363323129985823;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.lineTo(posX, posY);
        path.close();
        canvas.drawPath(path, paint);

        unit = (size * 2) / 100.0f;
        // Fifth blade: 300° to 340°, radii 2% to 10%.
        angle = 5.235987755982989;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.reset();
        path.moveTo(posX, posY);

        angle = 5.934119456780721;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.lineTo(posX, posY);

        unit = (size * 10) / 100.0f;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.lineTo(posX, posY);

        angle = 5.235987755982989;
        posX = (float) (ViewUtils.polarX(angle, unit, drawX));
        posY = (float) (ViewUtils.polarY(angle, unit, drawY));
        path.lineTo(posX, posY);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit);
        unit = (size * 5) / 100.0f;
        float arcRadius = unit;
        // Dashed ring of radius 5% of size around the blade centre.
        bounds.set(drawX - arcRadius, drawY - arcRadius, drawX + arcRadius, drawY + arcRadius);

        // Twelve 20° dashes start at 20°, 50° and so on up to 350°, leaving 10° gaps.
        int i = 20;
        while (i <= 360) {
            canvas.drawArc(bounds, i, 20.0f, false, paint);
            i += 30;
        }
    }

    /**
     * Builds a closed six-sided path from vertices at angles 0, π/3, …, 5π/3 given by
     * ViewUtils.polarX/polarY with the given radius and centre, then draws it with the current
     * paint. It resets the shared path, so it discards anything a caller was building.
     */
    public final void drawHexagon(float x, float y, float radius, Canvas canvas) {
        double twoPi = 6.283185307179586;
        int numSides = 6;
        double deltaAngle = twoPi / numSides;
        double startAngle = 0.0;
        Path path = this.path;
        path.reset();
        path.moveTo((float) (ViewUtils.polarX(startAngle, radius, x)), (float) (ViewUtils.polarY(startAngle, radius, y)));
        // Starts at 1 because vertex 0 was placed by moveTo; close() adds the sixth edge back to
        // it.
        for (int i = 1; i < numSides; i++) {
            double angle = deltaAngle * i;
            float cx = (float) (ViewUtils.polarX(angle, radius, x));
            float cy = (float) (ViewUtils.polarY(angle, radius, y));
            path.lineTo(cx, cy);
        }
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Paints the whole picture in a fixed order, switching paint style and width between groups.
     * Later shapes draw over earlier ones, and the helper calls near the end overwrite the scratch
     * fields, which is why posX, posY and unit are reassigned after them.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // -16777216 is 0xFF000000, opaque black, which clears the previous frame.
        canvas.drawColor(-16777216);
        Paint paint = this.paint;
        // Color.parseColor throws IllegalArgumentException on text it cannot parse, so colors[0]
        // must be a valid colour string.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // Thin line width; with strokeUnit 20 it is about 1.33 px.
        paint.setStrokeWidth(strokeUnit / 15.0f);

        // For size 700 the outer radius is 196; every ring below is a percentage of it.
        float outerRadius = (size * 28) / 100.0f;
        radius = outerRadius;
        float cx = centerX;
        float cy = centerY;
        canvas.drawCircle(cx, cy, radius, paint);

        unit = (radius * 96) / 100.0f;
        canvas.drawCircle(cx, cy, unit, paint);

        unit = (radius * 80) / 100.0f;
        bounds.set(cx - unit, cy - unit, cx + unit, cy + unit);
        // Android arc angles run clockwise from 3 o'clock, so this arc starts at 12 o'clock and
        // sweeps 280° clockwise, ending at 190°.
        canvas.drawArc(bounds, -90.0f, 280.0f, false, paint);

        unit = (radius * 63) / 100.0f;
        bounds.set(cx - unit, cy - unit, cx + unit, cy + unit);

        // Tick marks at 63%: starts 90°, 99°, … 225°, giving 16 ticks of 5° each.
        for (int i = 90; i <= 230; i += 9) {
            canvas.drawArc(bounds, i, 5.0f, false, paint);
        }
        unit = (radius * 50) / 100.0f;
        canvas.drawCircle(cx, cy, unit, paint);

        unit = (radius * 40) / 100.0f;
        canvas.drawCircle(cx, cy, unit, paint);

        unit = (radius * 45) / 100.0f;
        bounds.set(cx - unit, cy - unit, cx + unit, cy + unit);
        // Full-width stroke, so these ticks look bolder, lying between the 40% and 50% circles.
        paint.setStrokeWidth(strokeUnit);

        // Starts from -60° to 60° in 6° steps give 21 ticks of 3°.
        for (int i = -60; i <= 60; i += 6) {
            canvas.drawArc(bounds, i, 3.0f, false, paint);
        }
        unit = (radius * 110) / 100.0f;
        bounds.set(cx - unit, cy - unit, cx + unit, cy + unit);
        paint.setStrokeWidth(strokeUnit / 15.0f);

        // Starts -100°, -89°, … 32° give 13 ticks of 7° just outside the outer ring.
        for (int i = -100; i <= 40; i += 11) {
            canvas.drawArc(bounds, i, 7.0f, false, paint);
        }
        // 290° in radians: a leader line from 50% to 140% of the radius, then a horizontal tail.
        angle = 5.061454830783555;
        unit = (radius * 50) / 100.0f;
        posX = (float) (ViewUtils.polarX(angle, unit, cx));
        posY = (float) (ViewUtils.polarY(angle, unit, cy));
        path.reset();
        path.moveTo(posX, posY);

        unit = (radius * 140) / 100.0f;
        posX = (float) (ViewUtils.polarX(angle, unit, cx));
        posY = (float) (ViewUtils.polarY(angle, unit, cy));
        path.lineTo(posX, posY);
        // The tail runs to the right for unit/2, which is 70% of the radius; the path is stroked,
        // so it stays an open polyline.
        path.lineTo(unit / 2.0f + posX, posY);
        canvas.drawPath(path, paint);

        // 300°: a straight line from 50% to 130% of the radius.
        angle = 5.235987755982989;
        unit = (radius * 50) / 100.0f;
        posX = (float) (ViewUtils.polarX(angle, unit, cx));
        posY = (float) (ViewUtils.polarY(angle, unit, cy));

        unit = (radius * 130) / 100.0f;
        drawX = (float) (ViewUtils.polarX(angle, unit, cx));
        drawY = (float) (ViewUtils.polarY(angle, unit, cy));
        canvas.drawLine(posX, posY, drawX, drawY, paint);

        unit = (radius * 29) / 100.0f;
        // 40°: the line starts on the 29% inner circle and runs to 140%.
        posX = (float) (ViewUtils.polarX(0.6981317007977318, unit, cx));
        posY = (float) (ViewUtils.polarY(0.6981317007977318, unit, cy));
        unit = (radius * 140) / 100.0f;
        drawX = (float) (ViewUtils.polarX(0.6981317007977318, unit, cx));
        drawY = (float) (ViewUtils.polarY(0.6981317007977318, unit, cy));
        canvas.drawLine(posX, posY, drawX, drawY, paint);

        unit = (radius * 50) / 100.0f;
        // About 43°: a line from 50% to 140% of the radius, close beside the 40° one.
        posX = (float) (ViewUtils.polarX(0.7504915783575616, unit, cx));
        posY = (float) (ViewUtils.polarY(0.7504915783575616, unit, cy));
        unit = (radius * 140) / 100.0f;
        drawX = (float) (ViewUtils.polarX(0.7504915783575616, unit, cx));
        drawY = (float) (ViewUtils.polarY(0.7504915783575616, unit, cy));
        canvas.drawLine(posX, posY, drawX, drawY, paint);

        paint.setStyle(Paint.Style.FILL);
        // The corner effect stays on the paint until the reset below, so it applies only to the
        // band.
        paint.setPathEffect(cornerEffect);

        // Notched band between the outer ring and the inner radius, closed by an arc
        radius = outerRadius;
        // Band geometry: its outer edge is an arc at 96%, and its inner edge steps between 82%
        // (smallRadius) and 94%, which makes 8°-wide notches.
        unit = (outerRadius * 96) / 100.0f;
        smallRadius = (outerRadius * 82) / 100.0f;
        // Math.cos/sin with y growing downward follow the same clockwise convention as Android arc
        // degrees, so these radian points line up with the degree-based arcTo at the end.
        posX = (float) (Math.cos(3.141592653589793) * unit + cx);
        posY = (float) (Math.sin(3.141592653589793) * unit + cy);

        path.reset();
        path.moveTo(posX, posY);
        posX = (float) (Math.cos(3.141592653589793) * smallRadius + cx);
        posY = (float) (Math.sin(3.141592653589793) * smallRadius + cy);

        path.lineTo(posX, posY);
        // The pattern repeats: 10° along the inner 82% edge (180°–190°, 198°–208°, …), then an 8°
        // tab out at 94% (190°–198°, 208°–216°, …), up to 270°.
        posX = (float) (Math.cos(3.3161255787892263) * smallRadius + cx);
        posY = (float) (Math.sin(3.3161255787892263) * smallRadius + cy);

        path.lineTo(posX, posY);
        unit = (radius * 94) / 100.0f;
        posX = (float) (Math.cos(3.3161255787892263) * unit + cx);
        posY = (float) (Math.sin(3.3161255787892263) * unit + cy);
        path.lineTo(posX, posY);

        posX = (float) (Math.cos(3.455751918948773) * unit + cx);
        posY = (float) (Math.sin(3.455751918948773) * unit + cy);
        path.lineTo(posX, posY);
        posX = (float) (Math.cos(3.455751918948773) * smallRadius + cx);
        posY = (float) (Math.sin(3.455751918948773) * smallRadius + cy);

        path.lineTo(posX, posY);
        posX = (float) (Math.cos(3.6302848441482056) * smallRadius + cx);
        posY = (float) (Math.sin(3.6302848441482056) * smallRadius + cy);

        path.lineTo(posX, posY);
        posX = (float) (Math.cos(3.6302848441482056) * unit + cx);
        posY = (float) (Math.sin(3.6302848441482056) * unit + cy);
        path.lineTo(posX, posY);

        posX = (float) (Math.cos(3.7699111843077517) * unit + cx);
        posY = (float) (Math.sin(3.7699111843077517) * unit + cy);
        path.lineTo(posX, posY);
        posX = (float) (Math.cos(3.7699111843077517) * smallRadius + cx);
        posY = (float) (Math.sin(3.7699111843077517) * smallRadius + cy);

        path.lineTo(posX, posY);
        posX = (float) (Math.cos(3.9444441095071845) * smallRadius + cx);
        posY = (float) (Math.sin(3.9444441095071845) * smallRadius + cy);

        path.lineTo(posX, posY);
        posX = (float) (Math.cos(3.9444441095071845) * unit + cx);
        posY = (float) (Math.sin(3.9444441095071845) * unit + cy);
        path.lineTo(posX, posY);

        posX = (float) (Math.cos(4.084070449666731) * unit + cx);
        posY = (float) (Math.sin(4.084070449666731) * unit + cy);
        path.lineTo(posX, posY);
        posX = (float) (Math.cos(4.084070449666731) * smallRadius + cx);
        posY = (float) (Math.sin(4.084070449666731) * smallRadius + cy);

        path.lineTo(posX, posY);
        posX = (float) (Math.cos(4.258603374866164) * smallRadius + cx);
        posY = (float) (Math.sin(4.258603374866164) * smallRadius + cy);

        path.lineTo(posX, posY);
        posX = (float) (Math.cos(4.258603374866164) * unit + cx);
        posY = (float) (Math.sin(4.258603374866164) * unit + cy);
        path.lineTo(posX, posY);

        posX = (float) (Math.cos(4.39822971502571) * unit + cx);
        posY = (float) (Math.sin(4.39822971502571) * unit + cy);
        path.lineTo(posX, posY);
        posX = (float) (Math.cos(4.39822971502571) * smallRadius + cx);
        posY = (float) (Math.sin(4.39822971502571) * smallRadius + cy);

        path.lineTo(posX, posY);
        posX = (float) (Math.cos(4.572762640225144) * smallRadius + cx);
        posY = (float) (Math.sin(4.572762640225144) * smallRadius + cy);

        path.lineTo(posX, posY);
        posX = (float) (Math.cos(4.572762640225144) * unit + cx);
        posY = (float) (Math.sin(4.572762640225144) * unit + cy);
        path.lineTo(posX, posY);

        posX = (float) (Math.cos(4.71238898038469) * unit + cx);
        posY = (float) (Math.sin(4.71238898038469) * unit + cy);
        path.lineTo(posX, posY);
        posX = (float) (Math.cos(4.71238898038469) * smallRadius + cx);
        posY = (float) (Math.sin(4.71238898038469) * smallRadius + cy);

        path.lineTo(posX, posY);
        posX = (float) (Math.cos(4.886921905584122) * smallRadius + cx);
        posY = (float) (Math.sin(4.886921905584122) * smallRadius + cy);

        path.lineTo(posX, posY);
        // The last point sits at 280° and 96.1%, next to where the closing arc begins; arcTo joins
        // the two with a straight line.
        unit = (radius * 96.1f) / 100.0f;
        posX = (float) (Math.cos(4.886921905584122) * unit + cx);
        posY = (float) (Math.sin(4.886921905584122) * unit + cy);
        path.lineTo(posX, posY);

        unit = (radius * 96) / 100.0f;
        bounds.set(cx - unit, cy - unit, cx + unit, unit + cy);
        // Sweeps −100°, anticlockwise from 280° back to 180°, ending at the starting point so
        // close() adds almost nothing.
        path.arcTo(bounds, 280.0f, -100.0f);
        path.close();
        canvas.drawPath(path, paint);

        // reset() clears the corner effect, the colour and antialiasing, so each is set again
        // before the next group.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 15.0f);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        radius = outerRadius;
        unit = (radius * 29) / 100.0f;
        // Inner circle at 29% of the radius, with a horizontal diameter through the centre.
        canvas.drawCircle(cx, cy, unit, paint);

        float lx = cx - unit;
        float ly = centerY;
        float rx = cx + unit;
        float ry = centerY;
        canvas.drawLine(lx, ly, rx, ry, paint);

        // Chords 10% above and below the centre reach 27% each side; the exact half-chord would be
        // √(29² − 10²) ≈ 27.2, so they stop just inside the circle.
        unit = (radius * 27) / 100.0f;
        smallRadius = (radius * 10) / 100.0f;
        canvas.drawLine(cx - unit, cy - smallRadius, cx + unit, cy - smallRadius, paint);
        canvas.drawLine(cx - unit, cy + smallRadius, cx + unit, cy + smallRadius, paint);

        unit = (radius * 21) / 100.0f;
        // At 20% offset the half-length 21 satisfies 20² + 21² = 29², so these lines end exactly
        // on the circle.
        smallRadius = (radius * 20) / 100.0f;
        canvas.drawLine(cx - unit, cy - smallRadius, cx + unit, cy - smallRadius, paint);
        canvas.drawLine(cx - unit, cy + smallRadius, cx + unit, cy + smallRadius, paint);

        unit = (radius * 13) / 100.0f;
        smallRadius = (radius * 29) / 100.0f;
        // A new 60-pixel corner effect turns each chevron's middle vertex into a curve; the top
        // and bottom points at 29% lie on the inner circle.
        CornerPathEffect pathEffect60 = new CornerPathEffect(60.0f);
        paint.setPathEffect(pathEffect60);
        path.reset();
        path.moveTo(cx, cy - smallRadius);
        path.lineTo(cx - unit, cy);
        path.lineTo(cx, cy + smallRadius);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(cx, cy - smallRadius);
        path.lineTo(cx + unit, cy);
        path.lineTo(cx, cy + smallRadius);
        canvas.drawPath(path, paint);

        unit = (radius * 13) / 100.0f;
        smallRadius = (radius * 28) / 100.0f;

        path.reset();
        // Outer chevrons run from half a unit off-centre near the top and bottom out to twice unit
        // at centre height, 26% of the radius each side.
        path.moveTo(cx - unit / 2.0f, cy - smallRadius);
        path.lineTo(cx - unit * 2.0f, cy);
        path.lineTo(cx - unit / 2.0f, cy + smallRadius);
        canvas.drawPath(path, paint);

        path.reset();
        path.moveTo(unit / 2.0f + cx, cy - smallRadius);
        path.lineTo(unit * 2.0f + cx, cy);
        path.lineTo(unit / 2.0f + cx, cy + smallRadius);
        canvas.drawPath(path, paint);

        // Clears the 60-pixel corner effect before the straight-edged bars.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 15.0f);

        // The colour is applied here through ViewUtils.applyPaintColor, since the reset removed
        // it.
        ViewUtils.applyPaintColor(colors[0], paint, strokeUnit / 15.0f);
        paint.setStyle(Paint.Style.FILL);
        // Six bars along the left edge at the centre's y; unit is 2% of size, 14 for size 700.
        posX = 0.0f;
        posY = (height * 45) / 100.0f;
        unit = (size * 2) / 100.0f;
        drawTriangle(canvas, posX, posY);

        // Bars start every 2·unit, at 0, 28, 56, 84, 112 and 140 for unit 14, leaving a gap of one
        // unit between them.
        posX = unit * 2;
        drawTriangle(canvas, posX, posY);
        posX = unit * 4;
        drawTriangle(canvas, posX, posY);
        posX = unit * 6;
        drawTriangle(canvas, posX, posY);
        posX = unit * 8;
        drawTriangle(canvas, posX, posY);
        posX = unit * 10;
        drawTriangle(canvas, posX, posY);

        paint.setStyle(Paint.Style.STROKE);
        // Three lines run from just right of the last bar's left edge to centerX, at y offsets of
        // −unit/2.1, 0 and +unit/2.1 (about ±6.67 for unit 14).
        float upperY = (posY - (unit / 2.1f));
        canvas.drawLine(posX + (unit / 2.0f), upperY, centerX, upperY, paint);

        canvas.drawLine(posX + (unit / 2.0f), posY, centerX, posY, paint);

        float lowerY = (posY + (unit / 2.1f));
        canvas.drawLine(posX + (unit / 2.0f), lowerY, centerX, lowerY, paint);

        radius = outerRadius;
        // Small circle up and right of centre: for size 700 it is centred at (427, 373) with
        // radius 49.
        float offset = (size * 11) / 100.0f;
        posX = cx + offset;
        posY = cy - offset;
        unit = (size * 7) / 100.0f;
        paint.setStrokeWidth(strokeUnit / 6.0f);

        canvas.drawCircle(posX, posY, unit, paint);
        // Both helpers draw in the current colour; drawHexGrid sets STROKE itself, drawPetals sets
        // FILL and then STROKE, and both overwrite the scratch fields.
        drawHexGrid(canvas);
        drawPetals(canvas);

        // Ornament centred on the top-left corner (0, 0): a ring at 15%, dashes at 18%, a ring at
        // 21% and a filled disc at 9% of size.
        posX = 0.0f;
        posY = 0.0f;
        unit = (size * 15) / 100.0f;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 2.0f);
        canvas.drawCircle(posX, posY, unit, paint);

        unit = (size * 18) / 100.0f;
        bounds.set(posX - unit, posY - unit, posX + unit, posY + unit);
        // 13 arcs of 20° every 30°; the ones at 0° and 360° cover the same span.
        for (int i = 0; i <= 360; i += 30) {
            canvas.drawArc(bounds, i, 20.0f, false, paint);
        }

        unit = (size * 21) / 100.0f;
        canvas.drawCircle(posX, posY, unit, paint);

        paint.setStyle(Paint.Style.FILL);
        unit = (size * 9) / 100.0f;
        canvas.drawCircle(posX, posY, unit, paint);

        // The same ornament centred at (size, 0), the top edge at the right of the drawing width.
        float nextX = (float) size;
        posX = nextX;
        posY = 0.0f;
        unit = (size * 15) / 100.0f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 2.0f);

        canvas.drawCircle(posX, posY, unit, paint);

        unit = (size * 18) / 100.0f;
        bounds.set(posX - unit, posY - unit, posX + unit, posY + unit);
        for (int i = 0; i <= 360; i += 30) {
            canvas.drawArc(bounds, i, 20.0f, false, paint);
        }

        unit = (size * 21) / 100.0f;
        canvas.drawCircle(posX, posY, unit, paint);

        paint.setStyle(Paint.Style.FILL);
        // Filled disc at 9% of size, inside the 15% ring.
        unit = (size * 9) / 100.0f;
        canvas.drawCircle(posX, posY, unit, paint);
    }
}
