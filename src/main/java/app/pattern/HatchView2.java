/*
 * Tiles a black background with a hatch of short parallel stroke pairs in one colour, each tile
 * placing three pairs rotated by 0, -61 and 59 degrees. The colour comes from the base hex colour
 * at level 10, from the one-entry palette, or from setBrightness, which puts the percentToHexAlpha
 * result before the base colour. onDraw walks a staggered grid and calls drawRotatedStrokes for
 * every pair.
 */
package app.pattern;

import app.config.LauncherHelper;
import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;


import java.util.LinkedList;
import java.util.List;

public final class HatchView2 extends ColorPickerBase
{
    public final Paint paint;
    public final int unit;
    public final int width;
    public final int height;
    public final Path path;

    public String[] colors;
    public final String hexSuffix;

    public HatchView2(int maxWidth, int maxHeight, int colorIndex, Context context, String baseHexColor)
    {
        super(context);
        hexSuffix = baseHexColor;

        // A -1 index with a base colour uses appendValueText at 10, the same value
        // getDefaultBrightness returns; otherwise the one-entry palette serves every index.
        if (colorIndex == -1 && baseHexColor != null)
        {
            colors = new String[]{ViewUtils.appendValueText(10, new StringBuilder("#"), baseHexColor) };
        }
        else
        {
            List<String[]> possibleColorList = getPossibleColorList();
            colors = possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size() ? possibleColorList.get(colorIndex) : possibleColorList.get(0);
        }

        width = maxWidth;
        height = maxHeight;
        // Uses integer division: a width of 350 gives 10, but 100 gives 2 rather than 2.86. The
        // drawing loops only advance when unit is positive.
        unit = width / 35;
        paint = new Paint(1); //ANTI_ALIAS_FLAG
        path = new Path();
    }

    @Override
    public int getDefaultBrightness()
    {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList()
    {
        List<String[]>list = new LinkedList<>();
        list.add(new String[]{"#1Affffff"});

        return list;
    }

    @Override
    public final void setBrightness(int progress)
    {
        colors = new String[]{"#" + LauncherHelper.percentToHexAlpha(progress) + hexSuffix};
        invalidate();
    }

    public final void drawRotatedStrokes(float x, float y, float unit, Canvas canvas, int angle, int color)
    {
        // The rotation is about (x, y), and save/restore keeps it from carrying into the next
        // call. The shared paint is reset on each call. One segment runs 1.7 units above y from
        // x+3.9 to x-4.05 units; the other runs 1.8 units below y from x-5.85 to x+1.97 units.
        canvas.save();
        canvas.rotate(angle, x, y);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(unit / 4);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        path.reset();
        float dy1 = y - 1.7f * unit;
        path.moveTo(3.9f * unit + x, dy1);
        path.lineTo(x - 4.05f * unit, dy1);
        canvas.drawPath(path, paint);
        path.reset();
        float dy2 = 1.8f * unit + y;
        path.moveTo(x - 5.85f * unit, dy2);
        path.lineTo(unit * 1.97f + x, dy2);
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    @Override
    public final void onColorChanged()
    {
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // Rows start five units above the top and step 10.6 units. prevY is a horizontal shift
        // that grows by 5.9 units per row, so with unit 10 the rows start at x 50, -9, -68, and
        // the pattern drifts diagonally.
        float y = -5 * unit;
        float prevY = 0f;

        for (; y <= height; y = (float) (unit * 10.6 + y))
        {
            float x = 5 * unit - prevY;

            for (; x <= width; x = (float) (unit * 12.1 + x))
            {
                drawRotatedStrokes(x, unit * 6.36f + y, unit, canvas, 0, Color.parseColor(colors[0]));
                drawRotatedStrokes(unit * 5.5f + x, unit * 5.5f + y, unit, canvas, -61, Color.parseColor(colors[0]));
                drawRotatedStrokes(unit * 2.6f + x, unit * 12.6f + y, unit, canvas, 59, Color.parseColor(colors[0]));
            }

            prevY = (float) (unit * 5.9 + prevY);
        }
    }
}
