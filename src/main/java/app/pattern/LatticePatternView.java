/*
 * Paints a lattice of tiles. Each tile has four outlined quadrilaterals meeting at its centre, an
 * X of diagonals, a vertical line and dots at its joints. Every line and dot is drawn twice: first
 * as a blurred, translucent white glow, then crisp in the line colour. The constructor picks a
 * two-entry colour array (line colour, then background) and derives all sizes from the width.
 * onDraw walks the tiles row by row, moving the offsetX and offsetY fields that locate the current
 * tile, and setBrightness rebuilds the colours and redraws.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;

public final class LatticePatternView extends ColorPickerBase {

    public final float cell;      // Base size of one lattice tile
    public final float step;      // Horizontal step between tiles
    public float offsetX;   // X of the tile being drawn
    public float offsetY;   // Y of the tile being drawn
    public final float dotRadius; // Radius of the joint dots
    public final float pitch; // Vertical step between rows

    public final Paint paint;
    public final Path path;

    public final String colorSeed;

    /**
     * Index 0 colours the lines and dots; index 1 is the background, which setBrightness keeps
     * black.
     */
    public String[] colors;

    public final BlurMaskFilter blurFilter;

    public LatticePatternView(Context context, float width, int patternIndex, String colorSeed) {
        super(context);
        this.colorSeed = colorSeed;

        // The seeded branch passes 15, the value getDefaultBrightness returns. Otherwise the
        // palette is indexed, and an out-of-range index falls back to entry 0.
        if (patternIndex == -1 && colorSeed != null) {
            String normalizedSeed = ViewUtils.appendValueText(15, new StringBuilder("#"), colorSeed);
            colors = new String[] { normalizedSeed, "#000000"};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && patternIndex >= 0 && patternIndex < colorList.size()) {
                colors = colorList.get(patternIndex);
            } else {
                colors = colorList.get(0);
            }
        }

        // For width 1080: dotRadius is about 10.3, cell 86.4, step 345.6 (four cells) and pitch
        // 172.8 (two cells). A tile is four cells wide and two tall, with its centre at (offsetX +
        // pitch, offsetY + cell).
        dotRadius = width / 35 / 3f;
        cell = width * 8 / 100f;
        step = cell * 4;
        pitch = cell * 2;
        path = new Path();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(3);
        // The blur radius is width / 35, three times dotRadius. The filter is attached to the
        // paint only during the glow passes.
        blurFilter = new BlurMaskFilter(width / 35, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public final void setBrightness(int progress){
        // Same alpha-plus-seed form as the seeded constructor branch, with a fixed black
        // background.
        colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(progress) + colorSeed, "#000000"};
        invalidate();
    }

    @Override
    public final void onColorChanged() {}

    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list on every call: 20 pairs, each an #AARRGGBB line colour and a black
        // background.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2600ff00", "#000000"});
        colorList.add(new String[]{"#26FFCD02", "#000000"});
        colorList.add(new String[]{"#260BD318", "#000000"});
        colorList.add(new String[]{"#2687CEFA", "#000000"});
        colorList.add(new String[]{"#26FF0000", "#000000"});
        colorList.add(new String[]{"#26b3ffb3", "#000000"});
        colorList.add(new String[]{"#26C86EDF", "#000000"});
        colorList.add(new String[]{"#26808000", "#000000"});
        colorList.add(new String[]{"#26F0A30A", "#000000"});
        colorList.add(new String[]{"#26A04000", "#000000"});
        colorList.add(new String[]{"#26CCCCCC", "#000000"});
        colorList.add(new String[]{"#2676608A", "#000000"});
        colorList.add(new String[]{"#2687794E", "#000000"});
        colorList.add(new String[]{"#26D80073", "#000000"});
        colorList.add(new String[]{"#266D8764", "#000000"});
        colorList.add(new String[]{"#26825A2C", "#000000"});
        colorList.add(new String[]{"#264d79ff", "#000000"});
        colorList.add(new String[]{"#26ff6600", "#000000"});
        colorList.add(new String[]{"#266A00FF", "#000000"});
        colorList.add(new String[]{"#261BA1E2", "#000000"});
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.parseColor(colors[1]));
        Paint paint = this.paint;
        paint.setColor(Color.parseColor(colors[0]));

        final int COLUMNS = 10;
        final int ROWS = 15;
        // These fields are reset on each draw because the tile loop moves them. Starting half a
        // cell left puts the first column partly off-screen. For width 1080, ten columns span 3456
        // px and fifteen rows span 2592 px, so the grid runs past the view.
        offsetX = -cell / 2;
        offsetY = 0;

        for (int row = 1; row <= ROWS; row++) {
            for (int col = 1; col <= COLUMNS; col++) {
                // One path holds four closed quadrilaterals. The two on the left run from the
                // tile's left corners to its centre. The two on the right run from the centre out
                // through x offsetX + 2.7 cell and + 3.3 cell to the right edge at offsetX + step.
                path.reset();
                path.moveTo(offsetX, offsetY);
                path.lineTo(ViewUtils.mulDivAdd(cell, 130F, 100F, offsetX), offsetY);
                path.lineTo(offsetX + pitch, offsetY + cell);
                path.lineTo(ViewUtils.mulDivAdd( cell, 75F, 100F, offsetX), (offsetY + (cell)));
                path.close();

                path.moveTo((ViewUtils.mulDivAdd(cell, 75F, 100F, offsetX)), (offsetY + (cell)));
                path.lineTo(offsetX, offsetY + pitch);
                path.lineTo(ViewUtils.mulDivAdd( cell, 130F, 100F, offsetX), offsetY + pitch);
                path.lineTo(offsetX + pitch, offsetY + cell);
                path.close();

                path.moveTo(offsetX + pitch, offsetY + cell);
                path.lineTo(cell * 90F / 100F * 3F + offsetX, offsetY);
                path.lineTo(offsetX + step, offsetY);
                path.lineTo(cell * 110F / 100F * 3F + offsetX, offsetY + cell);
                path.close();

                path.moveTo(offsetX + pitch, offsetY + cell);
                path.lineTo(110F * cell / 100F * 3F + offsetX, offsetY + cell);
                path.lineTo(offsetX + step, offsetY + pitch);
                path.lineTo(90F * cell / 100F * 3F + offsetX, offsetY + pitch);
                path.close();
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(3);
                CanvasPathOps.setPaint(colors[0], paint, canvas, path, paint);


                // Glow pass: the blur filter with translucent white paints the diagonal X and the
                // vertical line under their crisp copies.
                paint.setMaskFilter(blurFilter);
                paint.setStrokeWidth(3);
                paint.setColor(Color.parseColor("#26ffffff"));

                canvas.drawLine((offsetX / 2) + pitch -cell / 4, offsetY,
                        (offsetX / 2) + pitch -cell / 4, offsetY + pitch, paint);
                canvas.drawLine(offsetX, offsetY, offsetX + step, offsetY + pitch, paint);
                canvas.drawLine(offsetX, offsetY + pitch, offsetX + step, offsetY, paint);

                // reset clears the mask filter along with every other setting, so anti-aliasing,
                // stroke width, colour and style must all be set again for the sharp overlay.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(3);
                paint.setColor(Color.parseColor(colors[0]));
                paint.setStyle(Paint.Style.STROKE);

                canvas.drawLine((offsetX / 2) + pitch -cell / 4, offsetY,
                        (offsetX / 2) + pitch -cell / 4, offsetY + pitch, paint);
                canvas.drawLine(offsetX, offsetY, offsetX + step, offsetY + pitch, paint);
                canvas.drawLine(offsetX, offsetY + pitch, offsetX + step, offsetY, paint);

                // Dots get the same two passes: a blurred white fill first, then, after another
                // reset, a sharp fill via ViewUtils.applyPaintColor. This puts each solid dot on
                // top of its halo.
                paint.setStyle(Paint.Style.FILL);
                paint.setMaskFilter(blurFilter);
                paint.setStrokeWidth(4);
                paint.setColor(Color.parseColor("#26ffffff"));

                canvas.drawCircle(offsetX, offsetY, dotRadius, paint);
                canvas.drawCircle(offsetX + pitch, offsetY + cell, dotRadius, paint);
                canvas.drawCircle(offsetX + pitch, offsetY + cell, dotRadius, paint);
                canvas.drawCircle(offsetX + pitch, offsetY + cell, dotRadius, paint);
                canvas.drawCircle(offsetX, offsetY + step, dotRadius, paint);
                canvas.drawCircle(offsetX + step, offsetY + pitch, dotRadius, paint);
                canvas.drawCircle(offsetX + step, offsetY, dotRadius, paint);

                paint.reset();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                ViewUtils.applyPaintColor(colors[0], paint, 3);

                canvas.drawCircle(offsetX, offsetY, dotRadius, paint);
                canvas.drawCircle(offsetX + pitch, offsetY + cell, dotRadius, paint);
                canvas.drawCircle(offsetX + pitch, offsetY + cell, dotRadius, paint);
                canvas.drawCircle(offsetX, offsetY + step, dotRadius, paint);
                canvas.drawCircle(offsetX + step, offsetY + pitch, dotRadius, paint);
                canvas.drawCircle(offsetX + step, offsetY, dotRadius, paint);

                // Moves one tile to the right. After each row, offsetX rewinds and offsetY drops
                // by pitch, so the rows stack without gaps.
                offsetX += step;
            }
            offsetX = -cell / 2;
            offsetY += pitch;
        }
    }
}
