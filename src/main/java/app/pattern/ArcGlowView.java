/*
 * Paints a repeating pattern on black: each cell of a grid gets a blurred arc, an arch made of a
 * vertical leg and a half-oval, and a small filled bar with a rounded top. The constructor chooses
 * a two-entry color array, built from suffix when colorIndex is -1 and otherwise taken from
 * getPossibleColorList. It derives the shape sizes and the grid spacing from unit, one hundredth
 * of the width. setBrightness replaces both colors and invalidates. onDraw uses colors[0] for the
 * blurred strokes and colors[1] for the sharp strokes and the bar, reconfiguring the shared
 * paints, path and rectangle for every cell.
 */
package app.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.config.LauncherHelper;
import app.util.ViewUtils;

public final class ArcGlowView extends ColorPickerBase {
    public final float unit;
    public final float arcSize;
    /**
     * The path and the rectangle are reset and reused for every cell, so onDraw allocates no
     * geometry objects.
     */
    public final Path arcPath;
    public final Paint glowPaint;
    public final Paint trackPaint;
    public final Paint fillPaint;
    public final RectF bounds;
    public final BlurMaskFilter blurFilter;
    /**
     * All derived from unit in the constructor; with unit 10 they give gap 70, halfStroke 5,
     * tipRadius 20 and arcHeight 60.
     */
    public final float width, height, gap, halfStroke, tipRadius, arcHeight;
    public final String suffix;
    /**
     * Must hold at least two entries, because onDraw reads indexes 0 and 1.
     */
    public String[] colors;

    public ArcGlowView(int width, int height, int colorIndex, Context context, String suffix) {
        super(context);
        this.suffix = suffix;
        // Any other case uses a preset, and an index outside the list falls back to preset 0. For
        // example, 25 against 20 presets, or -1 with a null suffix, both give preset 0.
        if (colorIndex == -1 && suffix != null) {
            this.colors = new String[] { ViewUtils.appendValueText(20, new StringBuilder("#"), suffix), ViewUtils.appendValueText(15, new StringBuilder("#"), suffix) };
        } else {
            List<String[]> list = getPossibleColorList();
            if (list != null) {
                if (colorIndex >= 0 && colorIndex < list.size()) {
                    this.colors = list.get(colorIndex);
                } else {
                    this.colors = list.get(0);
                }
            } else {
                this.colors = list.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // Float division because this.width is a float: width 1000 gives unit 10, and width 250
        // gives 2.5.
        unit = this.width / 100;
        // The blur radius is a fixed 5 pixels and does not scale with unit.
        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        arcPath = new Path();
        gap =  unit * 7;
        halfStroke = unit / 2f;
        arcHeight = 6 * unit;
        tipRadius = 2 * unit;
        arcSize = unit * 10;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void setBrightness(int brightness) {
        // Both entries are rebuilt from brightness and suffix, keeping the two-entry shape that
        // onDraw depends on.
        this.colors = new String[]{
                "#" + LauncherHelper.percentToHexAlpha(brightness) + suffix,
                ViewUtils.appendDifferenceText(brightness, 5, new StringBuilder("#"), suffix)
        };
        invalidate();
    }

    @Override
    public final void onColorChanged() {

    }

    @Override
    public int getDefaultBrightness() {
        // Matches the 20 passed to appendValueText for the first suffix-built color in the
        // constructor.
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {

        // In each pair the six trailing hex digits are the same; only the two-digit prefix
        // differs, 33 for the index 0 entry and 26 for the index 1 entry.
        List<String[]> strings = new LinkedList<>();
        strings.add(new String[]{ "#336e52ec", "#266e52ec" });
        strings.add(new String[]{ "#33FF0000", "#26FF0000" });
        strings.add(new String[]{ "#33FFCD02", "#26FFCD02" });
        strings.add(new String[]{ "#330BD318", "#260BD318" });
        strings.add(new String[]{ "#3387CEFA", "#2687CEFA" });
        strings.add(new String[]{ "#33b3ffb3", "#26b3ffb3" });
        strings.add(new String[]{ "#33C86EDF", "#26C86EDF" });
        strings.add(new String[]{ "#33808000", "#26808000" });
        strings.add(new String[]{ "#33F0A30A", "#26F0A30A" });
        strings.add(new String[]{ "#33A04000", "#26A04000" });
        strings.add(new String[]{ "#33CCCCCC", "#26CCCCCC" });
        strings.add(new String[]{ "#3376608A", "#2676608A" });
        strings.add(new String[]{ "#3387794E", "#2687794E" });
        strings.add(new String[]{ "#33D80073", "#26D80073" });
        strings.add(new String[]{ "#336D8764", "#266D8764" });
        strings.add(new String[]{ "#33825A2C", "#26825A2C" });
        strings.add(new String[]{ "#334d79ff", "#264d79ff" });
        strings.add(new String[]{ "#33ff6600", "#26ff6600" });
        strings.add(new String[]{ "#336A00FF", "#266A00FF" });
        strings.add(new String[]{ "#331BA1E2", "#261BA1E2" });
        return strings;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Rows fall every 16 units and columns every 13 units, and columns run to twice the width;
        // with unit 10 that is a cell every 130 px across and 160 px down.
        for (float y = 0; y <= height; y += (unit * 16)) {
            for (float x = 0; x <= width * 2; x += (unit * 13)) {
                // The paints are set again for each cell because the previous cell ends with
                // trackPaint switched to a filled colors[1] paint.
                trackPaint.setStyle(Paint.Style.STROKE);
                trackPaint.setColor(Color.BLACK);
                trackPaint.setStrokeWidth(unit);

                fillPaint.setStyle(Paint.Style.STROKE);
                fillPaint.setColor(Color.parseColor(colors[1]));
                fillPaint.setStrokeWidth(unit);

                glowPaint.setMaskFilter(blurFilter);
                glowPaint.setStyle(Paint.Style.STROKE);
                glowPaint.setColor(Color.parseColor(colors[0]));
                glowPaint.setStrokeWidth(unit);

                // A square of half-side arcSize centred on the cell point. Start 230° with sweep
                // 80° traces the top of the circle, since 270° points straight up in canvas
                // angles.
                bounds.set(x - (arcSize), y - (arcSize), x + (arcSize), y + (arcSize));

                // The arc is drawn black, then blurred, then sharp, so the colors[1] stroke sits
                // on top of its own glow.
                canvas.drawArc(bounds, 230,  80, false, trackPaint);
                canvas.drawArc(bounds, 230,  80, false, glowPaint);
                canvas.drawArc(bounds, 230,  80, false, fillPaint);

                arcPath.reset();
                // The leg rises 9 units from below the cell point up to its level. The oval is
                // 2*(gap-halfStroke) wide and 2*arcHeight tall, so with unit 10 it spans x-65 to
                // x+65 and peaks at y-60.
                arcPath.moveTo(x - gap + halfStroke, (9 * unit + y - halfStroke));
                arcPath.lineTo(x - gap + halfStroke, y);
                bounds.set(x - gap + halfStroke, y - arcHeight, x + gap - halfStroke, y + arcHeight);

                // forceMoveTo starts a new contour, but at the same point where the leg ended, so
                // the stroke looks continuous.
                arcPath.arcTo(bounds, 180, 180, true);
                canvas.drawPath(arcPath, trackPaint);
                canvas.drawPath(arcPath, glowPaint);
                canvas.drawPath(arcPath, fillPaint);


                trackPaint.setStyle(Paint.Style.FILL);
                trackPaint.setColor(Color.parseColor(colors[1]));

                arcPath.reset();

                // The arc opens a new contour at (x-tipRadius, y+unit/2). The filled shape is
                // therefore the half-oval top plus the two lines down to y+arcHeight, closed by
                // the fill.
                arcPath.moveTo(x - tipRadius, y + arcHeight);
                arcPath.lineTo(x - tipRadius, y + unit);
                bounds.set(x - tipRadius, y - unit, x + tipRadius,  y +  tipRadius);
                arcPath.arcTo(bounds, 180, 180, true);
                arcPath.lineTo(x + tipRadius, y + arcHeight);
                arcPath.lineTo(x - tipRadius, y +  arcHeight);
                canvas.drawPath(arcPath, trackPaint);
            }
        }
    }
}
