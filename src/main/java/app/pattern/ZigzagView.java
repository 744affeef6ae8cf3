/*
 * Draws one precomputed web of line segments in a single colour over a black background. The
 * constructor chooses the colour, derives integer size steps from wid and hi, and builds the whole
 * path once from many moveTo and lineTo calls that branch from a few hub points. onDraw only
 * copies colors[0] into strokePaint and draws the stored path. setBrightness swaps the one-colour
 * array and invalidates the view, so the path is kept across brightness changes; wid and hi are
 * read only in the constructor.
 */
package app.pattern;

import app.config.LauncherHelper;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import app.util.ViewUtils;

public final class ZigzagView extends ColorPickerBase {

    /**
     * Built once in the constructor and never reset afterwards, so every frame draws the same
     * geometry.
     */
    public final Path path;
    public final Paint fillPaint;
    public final String colorSeed;
    public final Paint strokePaint;
    public String[] colors;


    public ZigzagView(int wid, int hi, int colorId, Context context, String colorSuffix) {
        super(context);
        System.currentTimeMillis();
        this.colorSeed = colorSuffix;
        if (colorId == -1 && colorSuffix != null) {
            // With a suffix and an id of -1, the single colour comes from
            // ViewUtils.appendValueText at level 20.
            this.colors = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), colorSuffix)};
        } else {
            List<String[]> colorsList = this.getPossibleColorList();
            // An id outside the palette, or -1 without a suffix, falls back to entry 0.
            if (colorsList == null || colorId < 0 || colorId >= colorsList.size()) {
                colorId = 0;
            }
            this.colors = colorsList.get(colorId);
        }
        // Integer steps: a width of 700 gives a cell of 20, a strokeSize of 40, and
        // strokeSizeScale4 of 80, which is four cells.
        final int cellSize = wid / 35, strokeSize = 2 * cellSize,
                strokeSizeScale4 = strokeSize * 2;
        // Every fraction uses integer division; with wid 700 this gives wid1By3 233, wid1By7 100
        // and wid1By15 46.
        int halfCellSize = cellSize / 2,
                wid1By2 = wid / 2, wid1By3 = wid / 3, wid1By4 = wid / 4,
                wid1By5 = wid / 5, wid1By7 = wid / 7, wid1By15 = wid / 15,
                hi1By2 = hi / 2, hi1By3 = hi / 3, hi1By4 = hi / 4, hi1By5 = hi / 5;
        this.path = new Path();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Unlike fillPaint, this paint is created without the anti-alias flag, so the thick lines
        // are drawn aliased.
        this.strokePaint = new Paint();
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.strokePaint.setStrokeWidth(strokeSize);
        // The line pattern is built once here; onDraw only recolours and strokes it.
        this.path.reset();
        this.path.moveTo(0, hi1By2);
        this.path.lineTo(wid1By7, hi1By4);
        this.path.lineTo(wid1By15, 0);
        // Each moveTo back to an earlier point starts a new branch from the same hub, here
        // (wid1By7, hi1By4).
        this.path.moveTo(wid1By7, hi1By4);
        this.path.lineTo(0, hi1By5);
        this.path.moveTo(wid1By7, hi1By4);
        this.path.lineTo(wid1By2, hi1By2);
        this.path.lineTo(wid1By3, 0);
        this.path.moveTo(wid1By2, hi1By2);
        this.path.lineTo(wid1By3 + strokeSize, 0);
        this.path.moveTo(wid1By2, hi1By2);
        // Several endpoints are offset by strokeSize from the edges, so their position scales with
        // the cell size rather than the fraction of width.
        this.path.lineTo(wid - strokeSize, 0);
        this.path.moveTo(wid1By2, hi1By2);
        this.path.lineTo(wid - strokeSize, hi1By3);
        this.path.lineTo(wid, hi1By3 - strokeSize);
        this.path.moveTo(wid - strokeSize, hi1By3);
        this.path.lineTo(wid - strokeSize, hi1By3 + strokeSizeScale4);
        this.path.moveTo(wid - strokeSize, hi1By3);
        this.path.lineTo(wid1By7, hi1By4);
        this.path.moveTo(
                wid - strokeSize,
                hi1By3 + strokeSizeScale4);
        this.path.lineTo(
                wid1By3,
                cellSize + hi1By4
        );
        this.path.lineTo(
                wid1By2,
                hi1By2
        );
        // The hub (wid - strokeSize, hi1By3 + strokeSizeScale4) is reused to start a second branch
        // toward the centre.
        this.path.moveTo(wid - strokeSize,
                hi1By3 + strokeSizeScale4);
        this.path.lineTo(
                wid1By2 - strokeSize,
                hi1By2
        );
        this.path.lineTo(
                0,
                (hi - hi1By3)
        );
        this.path.moveTo(
                wid1By2 - strokeSize,
                hi1By2
        );
        this.path.lineTo(
                0,
                (hi - hi1By4)
        );
        this.path.moveTo(
                wid1By2 - strokeSize,
                hi1By2
        );
        // From here the lineTo calls continue without a moveTo, forming one long contour from the
        // bottom edge through the centre and the left hub to the right edge.
        this.path.lineTo(
                wid1By5,
                hi
        );
        this.path.lineTo(
                wid - wid1By4,
                hi - hi1By4
        );
        this.path.lineTo(
                wid1By2 - strokeSize,
                hi1By2
        );
        this.path.lineTo(
                wid1By7,
                hi1By4
        );
        this.path.lineTo(
                0,
                hi1By2
        );
        this.path.lineTo(
                wid - wid1By4,
                hi - hi1By4
        );
        this.path.lineTo(
                wid,
                hi1By2
        );
        this.path.moveTo(
                wid - wid1By4,
                hi - hi1By4
        );
        this.path.lineTo(
                wid,
                hi
        );
        this.path.moveTo(
                wid,
                hi1By2
        );
        this.path.lineTo(
                wid - strokeSize,
                hi1By2 - strokeSize
        );
        this.path.moveTo(
                0,
                hi1By2
        );
        this.path.lineTo(
                wid1By7,
                hi1By4
        );
        // close() applies only to the last contour, from (0, hi1By2) to (wid1By7, hi1By4), so it
        // retraces that single segment.
        this.path.close();
    }

    /**
     * Replaces the colour with colorSeed prefixed by the hex alpha that
     * LauncherHelper.percentToHexAlpha derives from level, then redraws.
     */
    @Override
    public final void setBrightness(int level) {
        this.colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(level) + this.colorSeed};
        this.invalidate();
    }

    @Override
    public final void onColorChanged() {
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    /**
     * Builds a new list on every call; each entry is one colour with the same alpha prefix 26.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList();
        list.add(new String[]{"#2600FFFF"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26b3ffb3"});
        list.add(new String[]{"#26C86EDF"});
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
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // The colour is reapplied on every draw because setBrightness swaps the colors array
        // without touching strokePaint.
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        // Nothing here sets fillPaint's colour, so it keeps Paint's default opaque black and FILL
        // style. Filling before the stroke and again after it covers the half of each stroke that
        // lies inside an enclosed region.
        canvas.drawPath(this.path, this.fillPaint);
        canvas.drawPath(this.path, this.strokePaint);
        canvas.drawPath(this.path, this.fillPaint);
    }

}
