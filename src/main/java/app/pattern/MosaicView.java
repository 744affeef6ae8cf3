/*
 * Draws outlined squares over a black background in three columns of six rows, each grid position
 * being a cluster of copies of one square shifted diagonally by multiples of cell. The single
 * colour comes from a base hex colour (a fixed "#73" prefix in alphaMode, level 20 otherwise),
 * from a 20-entry palette, or from setBrightness. onDraw reads colors[0] on each pass, so
 * brightness changes show after invalidate. The first two columns come from a loop over t and the
 * third from a copy of the same body with its own x offset, so a change to the cluster must be
 * made in both.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;


import java.util.LinkedList;
import java.util.List;

public final class MosaicView extends ColorPickerBase
{
    /**
     * Derived from size by integer division: size 280 gives cell 7, gap 40, and a stroke width of
     * 7/3 = 2 after truncation.
     */
    public final int cell;
    public final int gap;
    public final Paint paint;
    public final int size;
    /**
     * onDraw copies each column's base offsets into these before every square; after a draw they
     * hold the third column's values.
     */
    public int offsetX;
    public int offsetY;
    public final RectF bounds;
    public String[] colors;
    public final String hexSuffix;

    public MosaicView(Context context, int size, int colorIndex, String baseHexColor, boolean alphaMode)
    {
        super(context);
        System.currentTimeMillis();

        hexSuffix = baseHexColor;

        // A -1 index with a base colour builds the colour from it; any other index, or a null
        // colour, falls back to the palette, where entries outside 0 to 19 map to entry 0.
        if (colorIndex == -1 && baseHexColor != null)
        {
            if (alphaMode)
            {
                colors = new String[]{"#73" + baseHexColor};
            }
            else
                colors = new String[]{ViewUtils.appendValueText(20, new StringBuilder("#"), baseHexColor)};
        }
        else
        {
            List<String[]> possibleColorList = getPossibleColorList();

            colors = possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size() ? possibleColorList.get(colorIndex) : possibleColorList.get(0);
        }

        this.size = size;
        cell = size / 40;
        gap = size / 7;
        paint = new Paint(1); //ANTI_ALIAS_FLAG
        // Stroke style and width are set once here for every draw; onDraw reassigns only the
        // colour.
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(cell / 3);

        bounds = new RectF();
    }

    @Override
    public int getDefaultBrightness()
    {
        // Matches the 20 passed to appendValueText when the colour is built without alphaMode.
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        List<String[]> list = new LinkedList<>();

        list.add(new String[]{"#2687CEFA"}); //lightskyblue
        list.add(new String[]{"#26FFCD02"}); //gelb-orange
        list.add(new String[]{"#260BD318"}); //green
        list.add(new String[]{"#26FF0000"}); //red
        list.add(new String[]{"#2601FDD7"}); //cyan
        list.add(new String[]{"#26FF2D55"});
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

        list.add(new String[]{"#264d79ff"});//Indigo
        list.add(new String[]{"#26ff6600"});//pure orange
        list.add(new String[]{"#266A00FF"});//Indigo (Dye)
        list.add(new String[]{"#261BA1E2"});

        return list;
    }

    @Override
    public final void setBrightness(int progress)
    {
        // Unlike the fixed prefix of the constructor's alphaMode branch, the prefix here depends
        // on progress.
        colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(progress) + hexSuffix};

        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        int offsetX_big = 0;
        int offsetY_big = 0;

        canvas.drawColor(Color.BLACK);

        paint.setColor(Color.parseColor(colors[0]));

        for (int t = 0; t < 2; t++)
        {
            for (int i = 0, j = 1; i < 6; i++)
            {
                // Columns sit at x = t * (size / 3), so at 0 and 93 for size 280. j starts at 1
                // and restarts for each column because it is declared in the inner loop.
                offsetX_big = t * (size / 3);
                int cs = size / 7;

                offsetY_big = cell / 2 + cs;
                // Row i's square top is gap * i + offsetY_big * j with j = i + 1. For size 280,
                // offsetY_big is 3 + 40 = 43, giving tops 43, 126, 209 and so on, 83 apart; rows
                // beyond the canvas are clipped.
                bounds.set(offsetX_big, gap * i + offsetY_big * j, offsetX_big + gap, gap * i + offsetY_big * j + gap);

                canvas.drawRect(bounds, paint);

                offsetX = offsetX_big;
                offsetY = offsetY_big;
                // Copies shifted by 3, 3, 5, 6, 7, 1 and -1 cells on both axes overlap the base
                // square to form the cluster; with cell 7 the largest shift is 49 down and right.
                bounds.set(offsetX + (cell * 3), (gap * i + offsetY * j) + (cell * 3),
                        offsetX + (cell * 3) + gap, (gap * i + offsetY * j) + (cell * 3) + gap);
                canvas.drawRect(bounds, paint);

                offsetX = offsetX_big;
                offsetY = offsetY_big;

                bounds.set(offsetX + (cell * 3), (gap * i + offsetY * j) + (cell * 3),
                        offsetX + (cell * 3) + gap, (gap * i + offsetY * j) + (cell * 3) + gap);
                canvas.drawRect(bounds, paint);

                offsetX = offsetX_big;
                offsetY = offsetY_big;

                bounds.set(offsetX + (cell * 5), (gap * i + offsetY * j) + (cell * 5),
                        offsetX + (cell * 5) + gap, (gap * i + offsetY * j) + (cell * 5) + gap);
                canvas.drawRect(bounds, paint);

                offsetX = offsetX_big;
                offsetY = offsetY_big;

                bounds.set(offsetX + (cell * 6), (gap * i + offsetY * j) + (cell * 6),
                        offsetX + (cell * 6) + gap, (gap * i + offsetY * j) + (cell * 6) + gap);
                canvas.drawRect(bounds, paint);

                offsetX = offsetX_big;
                offsetY = offsetY_big;

                bounds.set(offsetX + (cell * 7), (gap * i + offsetY * j) + (cell * 7),
                        offsetX + (cell * 7) + gap, (gap * i + offsetY * j) + (cell * 7) + gap);
                canvas.drawRect(bounds, paint);

                offsetX = offsetX_big;
                offsetY = offsetY_big;

                bounds.set(offsetX + cell, (gap * i + offsetY * j) + cell,
                        offsetX + cell + gap, (gap * i + offsetY * j) + cell + gap);
                canvas.drawRect(bounds, paint);

                offsetX = offsetX_big;
                offsetY = offsetY_big;

                bounds.set(offsetX - cell, (gap * i + offsetY * j) - cell,
                        offsetX - cell + gap, (gap * i + offsetY * j) - cell + gap);
                canvas.drawRect(bounds, paint);

                j++;
            }
        }

        for (int i = 0, j = 1; i < 6; i++)
        {
           // The third column starts at size - size / 3, which is 187 for size 280, giving columns
           // at 0, 93 and 187.
           offsetX_big = size - size / 3;
           int cs = size / 7;

            offsetY_big = cell / 2 + cs;
            bounds.set(offsetX_big, gap * i + offsetY_big * j, offsetX_big + gap, gap * i + offsetY_big * j + gap);

            canvas.drawRect(bounds, paint);

            offsetX = offsetX_big;
            offsetY = offsetY_big;
            bounds.set(offsetX + (cell * 3), (gap * i + offsetY * j) + (cell * 3),
                    offsetX + (cell * 3) + gap, (gap * i + offsetY * j) + (cell * 3) + gap);
            canvas.drawRect(bounds, paint);

            offsetX = offsetX_big;
            offsetY = offsetY_big;

            bounds.set(offsetX + (cell * 3), (gap * i + offsetY * j) + (cell * 3),
                    offsetX + (cell * 3) + gap, (gap * i + offsetY * j) + (cell * 3) + gap);
            canvas.drawRect(bounds, paint);

            offsetX = offsetX_big;
            offsetY = offsetY_big;

            bounds.set(offsetX + (cell * 5), (gap * i + offsetY * j) + (cell * 5),
                    offsetX + (cell * 5) + gap, (gap * i + offsetY * j) + (cell * 5) + gap);
            canvas.drawRect(bounds, paint);

            offsetX = offsetX_big;
            offsetY = offsetY_big;

            bounds.set(offsetX + (cell * 6), (gap * i + offsetY * j) + (cell * 6),
                    offsetX + (cell * 6) + gap, (gap * i + offsetY * j) + (cell * 6) + gap);
            canvas.drawRect(bounds, paint);

            offsetX = offsetX_big;
            offsetY = offsetY_big;

            bounds.set(offsetX + (cell * 7), (gap * i + offsetY * j) + (cell * 7),
                    offsetX + (cell * 7) + gap, (gap * i + offsetY * j) + (cell * 7) + gap);
            canvas.drawRect(bounds, paint);

            offsetX = offsetX_big;
            offsetY = offsetY_big;

            bounds.set(offsetX + cell, (gap * i + offsetY * j) + cell,
                    offsetX + cell + gap, (gap * i + offsetY * j) + cell + gap);
            canvas.drawRect(bounds, paint);

            offsetX = offsetX_big;
            offsetY = offsetY_big;

            bounds.set(offsetX - cell, (gap * i + offsetY * j) - cell,
                    offsetX - cell + gap, (gap * i + offsetY * j) - cell + gap);
            canvas.drawRect(bounds, paint);

            j++;
        }
    }

    @Override
    public final void onColorChanged()
    {
    }
}
