/*
 * Fills the view with rows of isometric cubes on black, each cube made of three filled faces drawn
 * with one reused Path and Paint. Colors come either from an explicit hex suffix or from a
 * five-entry preset list; setBrightness swaps in a new pair and redraws. onDraw derives the row
 * step from tileHeight and draws 19 rows, shifting every odd row by half a tile so cubes of
 * neighbouring rows interlock.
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


import java.util.LinkedList;
import java.util.List;

public final class TriangleWaveView extends ColorPickerBase
{
    /**
     * Paints all three cube faces. Its color is switched between faces and left at colors[0] after
     * each tile.
     */
    public final Paint fillPaint;

    /**
     * colors[0] fills the top face and colors[1] goes to the right face; setBrightness replaces
     * the whole array.
     */
    public String[] colors;
    /**
     * Hex digits without '#', to which the constructor and setBrightness add a prefix.
     */
    public final String colorSuffix;
    public BlurMaskFilter blurFilter;
    public final CornerPathEffect cornerEffect;
    public final Paint strokePaint;
    /**
     * The horizontal extent passed to the constructor. It sets the unit (maxExtent / 60), the tile
     * width (maxExtent / 3), the odd-row shift (maxExtent / 6) and the column loop bound.
     */
    public final float maxExtent;
    public final float tileSize;
    /**
     * viewHeight / 25, the height unit of a cube; a cube spans 2 * tileHeight from its top vertex
     * to its bottom.
     */
    public final float tileHeight;
    public final Path path;
    /**
     * Vertical step between rows, 1.5 * tileHeight, set again at the start of each onDraw.
     */
    public float rowOffset;

    public TriangleWaveView(final Context context, final float maxExtent, final float viewHeight, final int colorIndex, final String colorSuffix, final boolean fixedAlpha) {
        super(context);
        this.colorSuffix = colorSuffix;
        // An explicit suffix with index -1 builds the pair from that suffix: fixedAlpha uses fixed
        // prefixes 0x66 and 0x1A, otherwise prefixes are computed from 15 and 10. Any other case
        // reads the preset list, falling back to entry 0 for an out-of-range index.
        if (colorIndex == -1 && colorSuffix != null) {
            if (fixedAlpha) {
                this.colors = new String[] { ViewUtils.concat("#66", colorSuffix), ViewUtils.concat("#1A", colorSuffix) };
            }
            else {
                this.colors = new String[] { ViewUtils.appendValueText(15, new StringBuilder("#"), colorSuffix), ViewUtils.appendValueText(10, new StringBuilder("#"), colorSuffix) };
            }
        }
        else {
            final List<String[]> possibleColorList = this.getPossibleColorList();
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.colors = possibleColorList.get(colorIndex);
            }
            else {
                this.colors = possibleColorList.get(0);
            }
        }
        this.maxExtent = maxExtent;
        // For maxExtent 720, unit is 12 and tileSize 240; for viewHeight 1250, tileHeight is 50.
        final float unit = maxExtent / 60.0f;
        this.tileSize = maxExtent / 3.0f;
        this.tileHeight = viewHeight / 25.0f;
        this.path = new Path();
        (    this.fillPaint = new Paint(1)).setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeWidth(unit / 2.0f);
        this.fillPaint.setColor(Color.parseColor(this.colors[0]));
        this.blurFilter = new BlurMaskFilter(unit * 3.0f, BlurMaskFilter.Blur.OUTER);
        this.cornerEffect = new CornerPathEffect(unit * 10.0f);
        // Replaces the filter created two statements above; the radius in effect is unit * 2,
        // which is 24 for maxExtent 720.
        this.blurFilter = new BlurMaskFilter(unit * 2.0f, BlurMaskFilter.Blur.OUTER);
        this.strokePaint = new Paint(1);
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.strokePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void setBrightness(final int i) {
        // colors[0] is '#' plus LauncherHelper's hex alpha for i plus colorSuffix; colors[1] is
        // built from i and 5. The new array has two entries, against three in the presets.
        this.colors = new String[] { "#" + LauncherHelper.percentToHexAlpha(i) + this.colorSuffix, ViewUtils.appendDifferenceText(i, 5, new StringBuilder("#"), this.colorSuffix) };
        this.invalidate();
    }

    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    @Override
    public final void onColorChanged() {
    }

    // One tile: a lit right face, a black left face and a top face in the main color.
    public final void drawTriangle(final float width, final float height, final float cx, final float cy, final Canvas canvas) {
        final float halfHeight = height / 2.0f;
        final Path path = this.path;
        // Worked case with width 240, height 50 and centre (0, 0). Right face: (0,-25) (0,25)
        // (120,0) (120,-50). Left face: (-120,-50) (-120,0) (0,25) (0,-25). Top: (-120,-50)
        // (0,-75) (120,-50) (0,-25). The cube spans x ± width / 2 and y from cy - 1.5 * height to
        // cy + 0.5 * height.
        path.reset();
        float x = cx;
        path.moveTo(x,cy - halfHeight);
        path.lineTo(x, cy + halfHeight);
        x += width / 2.0f;
        path.lineTo(x, cy);
        final float y = cy - height;
        path.lineTo(x, y);
        path.lineTo(cx, cy - halfHeight);
        final Paint fillPaint = this.fillPaint;
        // The right face goes to CanvasPathOps with colors[1] and fillPaint. fillPaint is
        // recolored right after, so the next face does not depend on the color that call leaves
        // set.
        CanvasPathOps.setPaint(this.colors[1], fillPaint, canvas, path, fillPaint);
        fillPaint.setColor(Color.parseColor("#000000"));
        path.reset();
        x = cx - width / 2.0f;
        path.moveTo(x, y);
        path.lineTo(x, cy);
        path.lineTo(cx, cy + halfHeight);
        // The path is left open; filling closes it back to its first point.
        path.lineTo(cx, cy - halfHeight);
        canvas.drawPath(path, fillPaint);
        fillPaint.setColor(Color.parseColor(this.colors[0]));
        // The top face is drawn last, so it covers the edges it shares with both side faces.
        path.reset();
        path.moveTo(x, y);
        path.lineTo(cx, cy - height * 3.0f / 2.0f);
        path.lineTo(cx + width / 2.0f, y);
        path.lineTo(cx, cy - halfHeight);
        path.lineTo(x, y);
        canvas.drawPath(path, fillPaint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Entries 0 and 1 are identical, so indices 0 and 1 select the same colors; all five
        // entries share the same second color.
        final LinkedList<String[]> list = new LinkedList<String[]>();
        // ShapePattern's colours, written with the "#" that this drawing's Color.parseColor needs
        // (ShapePattern adds it when it draws).
        list.add(new String[] { "#3CA55C", "#4D3CA55C", "#000000" });
        list.add(new String[] { "#3CA55C", "#4D3CA55C", "#000000" });
        list.add(new String[] { "#81CDC2", "#4D3CA55C", "#000000" });
        list.add(new String[] { "#FFFFFF", "#4D3CA55C", "#000000" });
        list.add(new String[] { "#ad1a53", "#4D3CA55C", "#000000" });
        return list;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor("#000000"));
        strokePaint.setMaskFilter(blurFilter);
        strokePaint.setPathEffect(cornerEffect);
        // For tileHeight 50, rows step 75 px. A cube reaches 1.5 * tileHeight above its centre, so
        // each shifted row's top vertex lands on the point where the side faces of two cubes in
        // the row above meet. Each later row paints over the lower edge of the row before it.
        this.rowOffset = this.tileHeight + this.tileHeight / 2.0f;

        // even rows start at x = 0, odd rows are shifted right by maxExtent / 6
        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            // The loop runs once per whole unit of maxExtent (721 times for 720) while centres
            // advance by tileSize, so only columns 0 to 3 have centres within 0..maxExtent.
            this.drawTriangle(this.tileSize, this.tileHeight, this.tileSize * column, 0.0f, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            // The maxExtent / 6 shift equals half a tileSize (120 for 720), which centres each
            // cube beneath the junction of two cubes in the row above.
            this.drawTriangle(this.tileSize, this.tileHeight, column * this.tileSize + this.maxExtent / 6.0f, this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            // Even rows repeat row 0's columns at multiples of 2 * rowOffset.
            this.drawTriangle(this.tileSize, this.tileHeight, this.tileSize * column, (this.rowOffset + this.rowOffset), canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            this.drawTriangle(this.tileSize, this.tileHeight, column * this.tileSize + this.maxExtent / 6.0f, 3 * this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            this.drawTriangle(this.tileSize, this.tileHeight, this.tileSize * column, 4 * this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            this.drawTriangle(this.tileSize, this.tileHeight, column * this.tileSize + this.maxExtent / 6.0f, 5 * this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            this.drawTriangle(this.tileSize, this.tileHeight, this.tileSize * column, 6 * this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            this.drawTriangle(this.tileSize, this.tileHeight, column * this.tileSize + this.maxExtent / 6.0f, 7 * this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            this.drawTriangle(this.tileSize, this.tileHeight, this.tileSize * column, 8 * this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            this.drawTriangle(this.tileSize, this.tileHeight, column * this.tileSize + this.maxExtent / 6.0f, 9f * this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            this.drawTriangle(this.tileSize, this.tileHeight, this.tileSize * column, 10 * this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            this.drawTriangle(this.tileSize, this.tileHeight, column * this.tileSize + this.maxExtent / 6.0f, 11 * this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            this.drawTriangle(this.tileSize, this.tileHeight, this.tileSize * column, 12 * this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            this.drawTriangle(this.tileSize, this.tileHeight, column * this.tileSize + this.maxExtent / 6.0f, 13 * this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            this.drawTriangle(this.tileSize, this.tileHeight, this.tileSize * column, 14 * this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            this.drawTriangle(this.tileSize, this.tileHeight, column * this.tileSize + this.maxExtent / 6.0f, 15 * this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            this.drawTriangle(this.tileSize, this.tileHeight, this.tileSize * column, 16 * this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            this.drawTriangle(this.tileSize, this.tileHeight, column * this.tileSize + this.maxExtent / 6.0f, 17f * this.rowOffset, canvas);
        }

        for (float column = 0.0f; column <= this.maxExtent; ++column) {
            // The last row puts cy at 18 * 1.5 * tileHeight = 27 * tileHeight, which is 27/25 of
            // viewHeight. Its top vertex sits at 25.5 * tileHeight, past the view's height.
            this.drawTriangle(this.tileSize, this.tileHeight, this.tileSize * column, 18 * this.rowOffset, canvas);
        }
    }
}
