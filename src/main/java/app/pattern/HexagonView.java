/*
 * Draws a fixed pattern on a black background: columns of 0 and 1 digits, then two filled and nine
 * outlined hexagons. Everything is placed on a 60 by 60 grid scaled to the width and height given
 * to the constructor. The constructor picks a three-entry colour array and precomputes the grid
 * multiples; setBrightness rebuilds the array and invalidates. onDraw uses colors[0] for the fills
 * and the first digits, colors[1] for most digits and outlines, and colors[2] for one outline. One
 * Paint and one Path are shared, and drawHexagon overwrites the paint's colour, style and stroke
 * width on every call.
 */
package app.pattern;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;


public final class HexagonView extends ColorPickerBase {
    /**
     * Horizontal positions are multiples of unit and vertical ones of unitY. Float division keeps
     * fractions: a width of 600 and a height of 1200 give 10 and 20.
     */
    public final float unit;
    public final float unitY;
    public final float centerX;

    /**
     * Precomputed horizontal multiples; unit24Half is 24.5 units.
     */
    public final float unit2;
    public final float unit3;
    public final float unit4;
    public final float unit5;
    public final float unit7;
    public final float unit9;
    public final float unit12;
    public final float unit15;
    public final float unit16;
    public final float unit20;
    public final float unit23;
    public final float unit24Half;
    /**
     * Precomputed vertical multiples, named by their row count.
     */
    public final float row2;
    public final float row14;
    public final float row16;
    public final float row28;
    public final float row45;
    public final float row47;
    public final float row51;
    public final float row53;
    public final float row10;
    public final float row12;
    public final float row41;
    public final float row29;
    public final float row33;
    public final float row36;

    public final float rowUnit15;
    public final String suffix;
    public final android.graphics.Paint paint;
    public final android.graphics.Path path;

    /**
     * Scratch values overwritten for each corner inside drawHexagon.
     */
    public float angle;
    public float pointX;
    public float pointY;
    /**
     * onDraw and drawHexagon read indices 0 to 2, so any array stored here needs at least three
     * entries.
     */
    public String[] colors;

    public HexagonView(final Context context, final int width, final int height,
                       final int colorIndex, final String suffix, final boolean invert) {
        super(context);

        this.suffix = suffix;

        // Same choice as the dot view: -1 with a non-null suffix builds three colours from the
        // suffix. Otherwise the 22-entry list is used, where index 0 to 21 picks an entry and
        // anything else, including -1 with a null suffix, falls back to entry 0.
        if (colorIndex == -1 &&
                null != suffix) {
            if (invert) {
                colors = new String[]{
                        ViewUtils.concat("#73", suffix),
                        ViewUtils.concat("#66", suffix),
                        ViewUtils.concat("#8C", suffix)};
            } else {
                colors = new String[]{
                        ViewUtils.appendValueText(25, new StringBuilder("#"), suffix),
                        ViewUtils.appendValueText(20, new StringBuilder("#"), suffix),
                        ViewUtils.appendValueText(35, new StringBuilder("#"), suffix)};
            }
        } else {
            List<String[]> possibleColorList = getPossibleColorList();
            if (null != possibleColorList &&
                    colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                colors = possibleColorList.get(colorIndex);
            } else {
                colors = possibleColorList.get(0);
            }
        }

        unit = (float) width / 60;
        unitY = (float) height / 60;

        // Only a horizontal centre is kept; vertical placement uses rows.
        centerX = (float) width / 2;

        unit2 = unit * 2;
        unit3 = unit * 3;
        unit4 = unit * 4;
        unit5 = unit * 5;
        unit7 = unit * 7;
        unit9 = unit * 9;
        unit12 = unit * 12;
        unit15 = unit * 15;
        unit16 = unit * 16;
        unit20 = unit * 20;
        unit23 = unit * 23;
        unit24Half = unit * 24.5f;

        row2 = unitY * 2;
        row14 = unitY * 14;
        row16 = unitY * 16;
        row28 = unitY * 28;
        row45 = unitY * 45;
        row47 = unitY * 47;
        row51 = unitY * 51;
        row53 = unitY * 53;
        row10 = unitY * 10;
        row12 = unitY * 12;
        row41 = unitY * 41;
        row29 = unitY * 29;
        row33 = unitY * 33;
        row36 = unitY * 36;

        rowUnit15 = unitY * 15;

        paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        path = new android.graphics.Path();

    }

    @Override
    public final void setBrightness(final int brightness) {
        // The first colour is assembled in two steps, appendDifference with offset 10 and then the
        // suffix. The other two come from appendDifferenceText with offset 15 and from
        // appendValueText with the brightness itself. The result keeps the three-entry shape
        // onDraw needs.
        final StringBuilder builder = new StringBuilder("#");
        ViewUtils.appendDifference(brightness, 10, builder);
        colors = new String[]{
                builder.append(suffix).toString(),
                ViewUtils.appendDifferenceText(brightness, 15, new StringBuilder("#"), suffix),
                ViewUtils.appendValueText(brightness, new StringBuilder("#"), suffix)};

        invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        // Equals the 35 the non-inverted constructor branch passes to appendValueText for the
        // third colour.
        return 35;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list on each call; each array supplies colors[0] to colors[2]. Every string must
        // be accepted by Color.parseColor, because onDraw and drawHexagon parse them on every
        // draw.
        final List<String[]> gardedList = new LinkedList<>();
        gardedList.add(new String[]{"#3300FF00", "#4000FF00", "#5900FF00"});
        gardedList.add(new String[]{"#33000000", "#FFFFFF", "#33000000"});
        gardedList.add(new String[]{"#3300FFFF", "#3300FFFF", "#3300FFFF"});
        gardedList.add(new String[]{"#33FF0000", "#33FF0000", "#33FF0000"});
        gardedList.add(new String[]{"#33FFCD02", "#33FFCD02", "#33FFCD02"});
        gardedList.add(new String[]{"#330BD318", "#330BD318", "#330BD318"});
        gardedList.add(new String[]{"#3387CEFA", "#3387CEFA", "#3387CEFA"});
        gardedList.add(new String[]{"#33b3ffb3", "#33b3ffb3", "#33b3ffb3"});
        gardedList.add(new String[]{"#33C86EDF", "#33C86EDF", "#33C86EDF"});
        gardedList.add(new String[]{"#33808000", "#33808000", "#33808000"});
        gardedList.add(new String[]{"#33F0A30A", "#33F0A30A", "#33F0A30A"});
        gardedList.add(new String[]{"#33A04000", "#33A04000", "#33A04000"});
        gardedList.add(new String[]{"#33CCCCCC", "#33CCCCCC", "#33CCCCCC"});
        gardedList.add(new String[]{"#3376608A", "#3376608A", "#3376608A"});
        gardedList.add(new String[]{"#3387794E", "#3387794E", "#3387794E"});
        gardedList.add(new String[]{"#33D80073", "#33D80073", "#33D80073"});
        gardedList.add(new String[]{"#336D8764", "#336D8764", "#336D8764"});
        gardedList.add(new String[]{"#33825A2C", "#33825A2C", "#33825A2C"});
        gardedList.add(new String[]{"#334d79ff", "#334d79ff", "#334d79ff"});
        gardedList.add(new String[]{"#33ff6600", "#33ff6600", "#33ff6600"});
        gardedList.add(new String[]{"#336A00FF", "#336A00FF", "#336A00FF"});
        gardedList.add(new String[]{"#331BA1E2", "#331BA1E2", "#331BA1E2"});
        return gardedList;
    }

    @Override
    public final void onColorChanged() {
        // do nothing
    }

    @Override
    public final void onDraw(final android.graphics.Canvas canvas) {
        super.onDraw(canvas);
        // Fills the whole canvas first so nothing from an earlier frame remains.
        canvas.drawColor(android.graphics.Color.BLACK);

        final Paint paint = this.paint;

        // scattered binary digits
        paint.setColor(android.graphics.Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.FILL);
        // The paint is shared with drawHexagon, which changes its style and stroke width. Text
        // size, color and style must be set again before any text is drawn.
        paint.setTextSize(unit5);
        // The y argument of drawText is the text baseline. These five digits share x = 5 units
        // with baselines 3 rows apart, from 44 to 56, and a text size of 5 units, which is 50 px
        // at a width of 600.
        canvas.drawText("0", unit5, unitY * 44, paint);
        canvas.drawText("1", unit5, row47, paint);
        canvas.drawText("1", unit5, unitY * 50, paint);
        canvas.drawText("0", unit5, row53, paint);
        canvas.drawText("0", unit5, unitY * 56, paint);

        paint.setTextSize(unit3);
        canvas.drawText("0", unit12, unitY * 3, paint);
        // Only the first digit of this column, at row 3, is drawn in colors[0]; this switch turns
        // every later digit to colors[1].
        paint.setColor(android.graphics.Color.parseColor(colors[1]));
        canvas.drawText("0", unit12, unitY * 8, paint);
        canvas.drawText("1", unit12, row10, paint);
        canvas.drawText("0", unit12, row12, paint);

        paint.setTextSize(unit4);
        // Column at centre plus 5 units; the text grows from 4 to 5 units at row 48.
        canvas.drawText("1", centerX + unit5, row41, paint);
        canvas.drawText("1", centerX + unit5, unitY * 43, paint);
        canvas.drawText("0", centerX + unit5, row45, paint);
        paint.setTextSize(unit5);
        canvas.drawText("0", centerX + unit5, unitY * 48, paint);
        canvas.drawText("1", centerX + unit5, row51, paint);
        canvas.drawText("0", centerX + unit5, unitY * 54, paint);

        paint.setTextSize(unit2);
        // Smallest digits, 2 units high, one row apart, with a gap between rows 29 and 33.
        canvas.drawText("1", centerX + unit16, unitY * 24, paint);
        canvas.drawText("0", centerX + unit16, unitY * 25, paint);
        canvas.drawText("1", centerX + unit16, unitY * 26, paint);
        canvas.drawText("1", centerX + unit16, row28, paint);
        canvas.drawText("0", centerX + unit16, row29, paint);
        canvas.drawText("0", centerX + unit16, row33, paint);
        canvas.drawText("0", centerX + unit16, unitY * 34, paint);
        canvas.drawText("1", centerX + unit16, unitY * 35, paint);
        canvas.drawText("0", centerX + unit16, row36, paint);

        paint.setTextSize(unit4);
        canvas.drawText("1", centerX + unit20, row2, paint);
        canvas.drawText("0", centerX + unit20, unitY * 4, paint);
        canvas.drawText("1", centerX + unit20, unitY * 6, paint);
        canvas.drawText("0", centerX + unit20, row10, paint);
        canvas.drawText("0", centerX + unit20, row12, paint);
        canvas.drawText("1", centerX + unit20, row14, paint);
        canvas.drawText("0", centerX + unit20, row16, paint);


        paint.setTextSize(unit9);
        // Largest digits, 9 units high, at centre plus 24.5 units, with baselines every 4 rows.
        canvas.drawText("0", centerX + unit24Half, row29, paint);
        canvas.drawText("1", centerX + unit24Half, row33, paint);
        canvas.drawText("1", centerX + unit24Half, unitY * 37, paint);
        canvas.drawText("0", centerX + unit24Half, row41, paint);
        canvas.drawText("0", centerX + unit24Half, unitY * 45, paint);
        canvas.drawText("1", centerX + unit24Half, unitY * 49, paint);
        canvas.drawText("0", centerX + unit24Half, row53, paint);


        // filled hexagons

        final float quarterRowUnit15 = rowUnit15 / 2;

        // Radius of 16 horizontal units, shared by both filled hexagons and one outline.
        final float radius = unit16;

        // Centred 2.5 units from the left with a radius of 16 units, so the shape runs past the
        // left edge and the canvas clips it. With FILL style the stroke width argument has no
        // visible effect.
        drawHexagon(unit5 / 2, quarterRowUnit15,
                radius, canvas, colors[0], Paint.Style.FILL, unit / 4);
        // The centre x of 65 units lies beyond the 60-unit width, so only the part within the
        // radius of the edge shows.
        drawHexagon(unit * 65, unitY * 75 / 2,
                radius, canvas, colors[0], Paint.Style.FILL, unit / 6);

        // outlined hexagons

        final float unitY15 = unit23;

        // Eight outlines in colors[1], with stroke widths from unit/6 to unit/2 set per call.
        drawHexagon(unit * 33, unitY * 17 + unitY15, unitY15,
                canvas, colors[1], Paint.Style.STROKE, unit / 6);

        drawHexagon(unit, unitY * 19, unit * 13,
                canvas, colors[1], Paint.Style.STROKE, unit / 4);

        drawHexagon(unit * 12, unitY * 13, unit7,
                canvas, colors[1], Paint.Style.STROKE, unit / 3);

        drawHexagon(unit16, row36 + unit, unit15,
                canvas, colors[1], Paint.Style.STROKE, unit / 6);

        drawHexagon(unit * 27, unitY * 42, unit5,
                canvas, colors[1], Paint.Style.STROKE, unit / 2);

        drawHexagon(unit * 107 / 2, unitY * 51 / 2, unit7,
                canvas, colors[1], Paint.Style.STROKE, unit / 3);

        drawHexagon(unit * 58, unitY * 83 / 2,
                radius, canvas, colors[1], Paint.Style.STROKE, unit / 6);

        drawHexagon(unit * 34, row53, unit15,
                canvas, colors[1], Paint.Style.STROKE, unit / 6);

        // The only shape drawn in colors[2].
        drawHexagon(unit * 30, rowUnit15 + unitY15, unitY15,
                canvas, colors[2], Paint.Style.STROKE, unit / 2);

    }

    /**
     * Builds a six-cornered path around the given centre and draws it with the shared paint, first
     * setting the paint's colour, style and stroke width from the arguments. Each corner comes
     * from ViewUtils.polarXDegrees and polarYDegrees with the angle, radius and centre, and
     * consecutive corners are 60 degrees apart. Inside this method the parameters centerX and
     * centerY hide the field centerX, so centerX means the argument here. Color.parseColor throws
     * IllegalArgumentException for a string it cannot read.
     */
    public final void drawHexagon(
            final float centerX, // cx
            final float centerY, // cy
            final float radius, // r
            final Canvas canvas,
            final String color,
            final Paint.Style style,
            final float strokeWidth
    ) {
        final Paint paint = this.paint;
        paint.setColor(Color.parseColor(color));
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);

        // The centre and radius are widened to double for the ViewUtils helpers.
        final double cosAngles = centerX;
        final double sineAngles = centerY;
        final double cosRadius = radius;

        // corners at 30° + k * 60°, closing back on the first one
        angle = 30f;
        pointX = (float) ViewUtils.polarXDegrees(angle, cosRadius, cosAngles);
        pointY = (float) ViewUtils.polarYDegrees(angle, cosRadius, sineAngles);
        final Path path = this.path;
        // The Path is a shared field, so it must be cleared or every earlier hexagon would be
        // drawn again.
        path.reset();
        path.moveTo(pointX, pointY);

        angle = 90f;
        pointX = (float) ViewUtils.polarXDegrees(angle, cosRadius, cosAngles);
        pointY = (float) ViewUtils.polarYDegrees(angle, cosRadius, sineAngles);
        path.lineTo(pointX, pointY);

        angle = 150f;
        pointX = (float) ViewUtils.polarXDegrees(angle, cosRadius, cosAngles);
        pointY = (float) ViewUtils.polarYDegrees(angle, cosRadius, sineAngles);
        path.lineTo(pointX, pointY);

        angle = 210f;
        pointX = (float) ViewUtils.polarXDegrees(angle, cosRadius, cosAngles);
        pointY = (float) ViewUtils.polarYDegrees(angle, cosRadius, sineAngles);
        path.lineTo(pointX, pointY);

        angle = 270f;
        pointX = (float) ViewUtils.polarXDegrees(angle, cosRadius, cosAngles);
        pointY = (float) ViewUtils.polarYDegrees(angle, cosRadius, sineAngles);
        path.lineTo(pointX, pointY);

        angle = 330f;
        pointX = (float) ViewUtils.polarXDegrees(angle, cosRadius, cosAngles);
        pointY = (float) ViewUtils.polarYDegrees(angle, cosRadius, sineAngles);
        path.lineTo(pointX, pointY);

        angle = 30f;
        pointX = (float) ViewUtils.polarXDegrees(angle, cosRadius, cosAngles);
        pointY = (float) ViewUtils.polarYDegrees(angle, cosRadius, sineAngles);
        path.lineTo(pointX, pointY);

        // The paint keeps this call's colour, style and stroke width afterwards; the next call or
        // text must set whatever it relies on.
        canvas.drawPath(path, paint);
    }

}
