package hexagon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.theme.AppListItemUpdater;

/**
 * The hexagon outline around the home page's settings button, stroked in the theme colour.
 * The caller builds hexPath and sets strokeWidth and hexPaint for the view's size.
 */
public class HexagonView extends RelativeLayout implements AppListItemUpdater
{
    public String accentHex;
    public Path hexPath;
    public int strokeWidth;
    public Paint hexPaint;

    public HexagonView(Context context)
    {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    public void setLabel(String colorHex)
    {
        accentHex = colorHex;
        invalidate();
    }

    @Override
    public void setTypeface(Typeface typeface)
    {
    }

    @Override
    public void refreshLabels()
    {
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (hexPath == null)
        {
            return;
        }
        hexPaint.setStyle(Paint.Style.STROKE);
        hexPaint.setStrokeWidth(strokeWidth);
        hexPaint.setColor(Color.parseColor("#" + accentHex));
        canvas.drawPath(hexPath, hexPaint);
    }
}
