/*
 * Paints a black background tiled with rows of nested four-point outlines, centred on a grid
 * measured in cells of wid / 60 across and hi / 100 down. The constructor picks a three-colour
 * set, built either from colorSuffix or from the fixed palette by index. setBrightness later
 * replaces that set and invalidates the view. onDraw configures both paints from colors[0] and
 * then calls drawHexagon once per centre. drawHexagon rebuilds the shared path three times per
 * call, changes strokePaint's width and style as it goes, and expects onDraw to have set up
 * glowPaint first.
 */
package app.pattern;

import app.config.LauncherHelper;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import app.util.ViewUtils;

public final class ColorGridView2 extends ColorPickerBase {

    public final String colorSuffix;
    /**
     * Horizontal unit, wid / 60, so a 600-pixel width gives 10-pixel cells. It sets centre
     * spacing, radii and stroke widths.
     */
    public final float cellSize;
    /**
     * Vertical unit, hi / 100. It is used only for row positions, so rows follow the height while
     * shape sizes follow the width.
     */
    public final float heightScale;
    public final Paint strokePaint;
    public final Paint glowPaint;
    public final Path path;
    public String[] colors;
    public final BlurMaskFilter blurFilter;

    /**
     * Scratch field: drawHexagon stores the current vertex angle in degrees here, not a
     * coordinate, and overwrites it at every vertex.
     */
    public float offsetY;
    /**
     * Scratch field holding the x of the vertex being added; its value means nothing between
     * calls.
     */
    public float offsetX;

    public ColorGridView2(Context context, float wid, float hi, int colorId, String colorSuffix, boolean isRandom) {
        super(context);
        this.colorSuffix = colorSuffix;
        // A colorId of -1 with a non-null suffix builds the set from colorSuffix. isRandom
        // prefixes fixed two-digit values; otherwise ViewUtils.appendValueText is used with levels
        // 10, 5 and 10.
        if (colorId == -1 && colorSuffix != null) {
           if(isRandom)
               this.colors = new String[]{"#4D" + colorSuffix, "#12" + colorSuffix,"#4D" + colorSuffix};
           else
               this.colors = new String[]{ViewUtils.appendValueText(10, new StringBuilder("#"), colorSuffix), ViewUtils.appendValueText(5, new StringBuilder("#"), colorSuffix), ViewUtils.appendValueText(10, new StringBuilder("#"), colorSuffix)};
        } else {
            List<String[]> colorsList = this.getPossibleColorList();
            // Any other id outside the palette falls back to entry 0, for example -1 with a null
            // suffix, or 25 against the 20 entries.
            if (colorsList == null || colorId < 0 || colorId >= colorsList.size()) {
                colorId = 0;
            }
            this.colors = colorsList.get(colorId);
        }
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float baseLineWidth = 3.0f;
        this.strokePaint.setStrokeWidth(baseLineWidth);
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(30f);
        this.strokePaint.setPathEffect(cornerPathEffect);
        this.path = new Path();
        this.cellSize = wid / 60f;
        this.heightScale = hi / 100f;
        this.offsetX = 0;
        this.offsetY = 0;
        // Blur radius 5 with NORMAL style spreads the edge both inward and outward; onDraw
        // attaches this filter to glowPaint only.
        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Rebuilds all three colours from the level and colorSuffix. invalidate() then schedules
     * onDraw, which reads the new colors[0].
     */
    @Override
    public final void setBrightness(int level) {
        String hexAlpha = LauncherHelper.percentToHexAlpha(level);
        this.colors = new String[]{"#" + hexAlpha + this.colorSuffix, ViewUtils.appendDifferenceText(level, 5, new StringBuilder("#"), this.colorSuffix), ViewUtils.appendValueText(level, new StringBuilder("#"), this.colorSuffix)};
        this.invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    // Draws three nested shapes around (cx, cy) through the points at 0, 90, 180 and 270 degrees:
    // a thick outline, a thinner inner outline (both with glow) and a filled core.
    public final void drawHexagon(final float cx, final float cy, final float radius, final Canvas canvas) {
        // path is shared by all calls and all three shapes, so it must be cleared before each
        // shape is built.
        path.reset();
        this.offsetY = 0;
        // Each vertex comes from ViewUtils.polarXDegrees / polarYDegrees, given the angle held in
        // this.offsetY, the radius and the centre coordinate.
        this.offsetX = (float) ViewUtils.polarXDegrees(this.offsetY, radius, cx);

        float startY = (float) ViewUtils.polarYDegrees(this.offsetY, radius, cy);
        this.path.moveTo(this.offsetX, startY);
        this.offsetY = 90;
        this.offsetX = (float) ViewUtils.polarXDegrees(this.offsetY, radius, cx);
        startY = (float) ViewUtils.polarYDegrees(this.offsetY, radius, cy);
        this.path.lineTo(this.offsetX, startY);
        this.offsetY = 180;
        this.offsetX = (float) ViewUtils.polarXDegrees(this.offsetY, radius, cx);
        startY = (float) ViewUtils.polarYDegrees(this.offsetY, radius, cy);
        this.path.lineTo(this.offsetX, startY);
        this.offsetY = 270;
        this.offsetX = (float) ViewUtils.polarXDegrees(this.offsetY, radius, cx);
        startY = (float) ViewUtils.polarYDegrees(this.offsetY, radius, cy);
        this.path.lineTo(this.offsetX, startY);
        // Going back to angle 0 repeats the first vertex, so the closing edge is an explicit
        // lineTo before close().
        this.offsetY = 0;
        this.offsetX = (float) ViewUtils.polarXDegrees(this.offsetY, radius, cx);
        startY = (float) ViewUtils.polarYDegrees(this.offsetY, radius, cy);
        this.path.lineTo(this.offsetX, startY);
        this.path.close();
        // Width and STROKE style must be restored here because the previous call left strokePaint
        // with a half-cell width in FILL style.
        this.strokePaint.setStrokeWidth(cellSize);
        this.strokePaint.setStyle(Paint.Style.STROKE);

        canvas.drawPath(path, this.strokePaint);
        // glowPaint, which onDraw gives a half-cell width and the blur filter, redraws the same
        // outline as a soft halo over the hard stroke.
        canvas.drawPath(path, this.glowPaint);

        path.reset();
        this.offsetY = 0;
        // The second outline sits two cells further in: a radius of 70 with 10-pixel cells gives
        // 50.
        this.offsetX = (float) ViewUtils.polarXDegrees(this.offsetY, radius - cellSize * 2, cx);
        // This local offsetY shadows the field: the local holds the vertex y, while this.offsetY
        // still holds the angle.
        float offsetY = (float) ViewUtils.polarYDegrees(this.offsetY, radius - cellSize * 2, cy);
        this.path.moveTo(this.offsetX, offsetY);
        this.offsetY = 90;
        this.offsetX = (float) ViewUtils.polarXDegrees(this.offsetY, radius - cellSize * 2, cx);
        offsetY = (float) ViewUtils.polarYDegrees(this.offsetY, radius - cellSize * 2, cy);
        this.path.lineTo(this.offsetX, offsetY);
        this.offsetY = 180;
        this.offsetX = (float) ViewUtils.polarXDegrees(this.offsetY, radius - cellSize * 2, cx);
        offsetY = (float) ViewUtils.polarYDegrees(this.offsetY, radius - cellSize * 2, cy);
        this.path.lineTo(this.offsetX, offsetY);
        this.offsetY = 270;
        this.offsetX = (float) ViewUtils.polarXDegrees(this.offsetY, radius - cellSize * 2, cx);
        offsetY = (float) ViewUtils.polarYDegrees(this.offsetY, radius - cellSize * 2, cy);
        this.path.lineTo(this.offsetX, offsetY);
        this.offsetY = 0;
        this.offsetX = (float) ViewUtils.polarXDegrees(this.offsetY, radius - cellSize * 2, cx);
        offsetY = (float) ViewUtils.polarYDegrees(this.offsetY, radius - cellSize * 2, cy);
        this.path.lineTo(this.offsetX, offsetY);
        this.path.close();
        // The inner outline uses a half-cell stroke; the style is still STROKE from the first
        // shape.
        this.strokePaint.setStrokeWidth(cellSize / 2);

        canvas.drawPath(path, this.strokePaint);
        canvas.drawPath(path, this.glowPaint);

        path.reset();
        this.offsetY = 0;
        // The core radius is four cells in, so 70 becomes 30. A five-cell shape of radius 50 ends
        // with a one-cell core of 10.
        this.offsetX = (float) ViewUtils.polarXDegrees(this.offsetY, radius - cellSize * 4, cx);
        offsetY = (float) ViewUtils.polarYDegrees(this.offsetY, radius - cellSize * 4, cy);
        this.path.moveTo(this.offsetX, offsetY);
        this.offsetY = 90;
        this.offsetX = (float) ViewUtils.polarXDegrees(this.offsetY, radius - cellSize * 4, cx);
        offsetY = (float) ViewUtils.polarYDegrees(this.offsetY, radius - cellSize * 4, cy);
        this.path.lineTo(this.offsetX, offsetY);
        this.offsetY = 180;
        this.offsetX = (float) ViewUtils.polarXDegrees(this.offsetY, radius - cellSize * 4, cx);
        offsetY = (float) ViewUtils.polarYDegrees(this.offsetY, radius - cellSize * 4, cy);
        this.path.lineTo(this.offsetX, offsetY);
        this.offsetY = 270;
        this.offsetX = (float) ViewUtils.polarXDegrees(this.offsetY, radius - cellSize * 4, cx);
        offsetY = (float) ViewUtils.polarYDegrees(this.offsetY, radius - cellSize * 4, cy);
        this.path.lineTo(this.offsetX, offsetY);
        this.offsetY = 0;
        this.offsetX = (float) ViewUtils.polarXDegrees(this.offsetY, radius - cellSize * 4, cx);
        offsetY = (float) ViewUtils.polarYDegrees(this.offsetY, radius - cellSize * 4, cy);
        this.path.lineTo(this.offsetX, offsetY);
        this.path.close();
        // The core is filled rather than stroked, and strokePaint stays in FILL after return until
        // the next call resets it.
        this.strokePaint.setStyle(Paint.Style.FILL);

        // The core gets no glow pass, only the solid fill.
        canvas.drawPath(path, this.strokePaint);
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    /**
     * Builds a new list on every call. Each entry repeats one RGB value three times: the first two
     * use #AARRGGBB alpha prefixes 33 and 1A, and the third has none, which Color.parseColor reads
     * as opaque. onDraw uses index 0 of the chosen entry.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList();
        list.add(new String[]{"#3387CEFA", "#1A87CEFA", "#87CEFA"});
        list.add(new String[]{"#33FFCD02", "#1AFFCD02", "#FFCD02"});
        list.add(new String[]{"#330BD318", "#1A0BD318", "#0BD318"});
        list.add(new String[]{"#33FF0000", "#1AFF0000", "#FF0000"});
        list.add(new String[]{"#3301FDD7", "#1A01FDD7", "#01FDD7"});
        list.add(new String[]{"#33FF2D55", "#1AFF2D55", "#FF2D55"});
        list.add(new String[]{"#33C86EDF", "#1AC86EDF", "#C86EDF"});
        list.add(new String[]{"#33808000", "#1A808000", "#808000"});
        list.add(new String[]{"#33F0A30A", "#1AF0A30A", "#F0A30A"});
        list.add(new String[]{"#33A04000", "#1AA04000", "#A04000"});
        list.add(new String[]{"#33CCCCCC", "#1ACCCCCC", "#CCCCCC"});
        list.add(new String[]{"#3376608A", "#1A76608A", "#76608A"});
        list.add(new String[]{"#3387794E", "#1A87794E", "#87794E"});
        list.add(new String[]{"#33D80073", "#1AD80073", "#D80073"});
        list.add(new String[]{"#336D8764", "#1A6D8764", "#6D8764"});
        list.add(new String[]{"#33825A2C", "#1A825A2C", "#825A2C"});
        list.add(new String[]{"#334d79ff", "#1A4d79ff", "#4d79ff"});
        list.add(new String[]{"#33ff6600", "#1Aff6600", "#ff6600"});
        list.add(new String[]{"#336A00FF", "#1A6A00FF", "#6A00FF"});
        list.add(new String[]{"#331BA1E2", "#1A1BA1E2", "#1BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears the whole frame to black, so nothing from earlier frames shows through.
        canvas.drawColor(Color.BLACK);
        // reset() wipes every earlier strokePaint setting, including the FILL style left by the
        // last drawHexagon call, so each frame starts from the same state.
        this.strokePaint.reset();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(cellSize);

        this.glowPaint.setStyle(Paint.Style.STROKE);
        this.glowPaint.setColor(Color.parseColor(this.colors[0]));
        // The glow stroke is half a cell wide and carries the blur. These settings last through
        // every drawHexagon call because drawHexagon never changes glowPaint.
        this.glowPaint.setStrokeWidth(cellSize / 2);
        this.glowPaint.setMaskFilter(blurFilter);

        // Thirteen rows sit at y = 8, 16, ..., 104 height units. Rows with x = 0, 14, ..., 70 draw
        // six seven-cell shapes, and the rows between, offset by 7, draw five five-cell shapes in
        // the gaps. With 60 cells across, x = 0 and x = 70 straddle the side edges, and y = 104
        // lies below the bottom edge.
        for (int x = 0; x <= 70; x = x + 14)
            drawHexagon(x * cellSize, 8 * heightScale, cellSize * 7, canvas);

        for (int x = 7; x <= 70; x = x + 14)
            drawHexagon(x * cellSize, 16 * heightScale, cellSize * 5, canvas);

        for (int x = 0; x <= 70; x = x + 14)
            drawHexagon(x * cellSize, 24 * heightScale, cellSize * 7, canvas);

        for (int x = 7; x <= 70; x = x + 14)
            drawHexagon(x * cellSize, 32 * heightScale, cellSize * 5, canvas);

        for (int x = 0; x <= 70; x = x + 14)
            drawHexagon(x * cellSize, 40 * heightScale, cellSize * 7, canvas);

        for (int x = 7; x <= 70; x = x + 14)
            drawHexagon(x * cellSize, 48 * heightScale, cellSize * 5, canvas);

        for (int x = 0; x <= 70; x = x + 14)
            drawHexagon(x * cellSize, 56 * heightScale, cellSize * 7, canvas);

        for (int x = 7; x <= 70; x = x + 14)
            drawHexagon(x * cellSize, 64 * heightScale, cellSize * 5, canvas);

        for (int x = 0; x <= 70; x = x + 14)
            drawHexagon(x * cellSize, 72 * heightScale, cellSize * 7, canvas);

        for (int x = 7; x <= 70; x = x + 14)
            drawHexagon(x * cellSize, 80 * heightScale, cellSize * 5, canvas);

        for (int x = 0; x <= 70; x = x + 14)
            drawHexagon(x * cellSize, 88 * heightScale, cellSize * 7, canvas);

        for (int x = 7; x <= 70; x = x + 14)
            drawHexagon(x * cellSize, 96 * heightScale, cellSize * 5, canvas);

        for (int x = 0; x <= 70; x = x + 14)
            drawHexagon(x * cellSize, 104 * heightScale, cellSize * 7, canvas);
    }
}
