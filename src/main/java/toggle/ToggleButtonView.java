/*
 * Draws a stroked chevron in a fixed-size view, pointing up or down by direction, and rebuilds the
 * path from width and height on every draw. Only setColorHex changes the shown colour: it stores
 * the hex and invalidates, so the next onDraw parses it again. The three updater hooks leave the
 * view as it is.
 */
package toggle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import app.theme.AppListItemUpdater;

/**
 * The arrow of a side-bar panel switch: direction 0 points up (the widgets panel), 1 points down
 * (the settings panel). It is drawn in colourHex: the theme colour while its panel is shown,
 * white otherwise.
 */
public class ToggleButtonView extends RelativeLayout implements AppListItemUpdater
{
    public final int width;
    public final int height;
    public final int direction;
    /**
     * Hex digits without '#' or alpha; onDraw prepends '#', so six digits draw opaque, and a
     * malformed value makes Color.parseColor throw while drawing.
     */
    public String colorHex = "FFFFFF";
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public ToggleButtonView(int width, int height, int direction, Context context)
    {
        super(context);
        this.width = width;
        this.height = height;
        this.direction = direction;
        // RelativeLayout skips onDraw by default; without this call the arrow is never drawn.
        setWillNotDraw(false);
    }

    public void setColorHex(String colorHex)
    {
        this.colorHex = colorHex;
        invalidate();
    }

    @Override
    public void setLabel(String colorHex)
    {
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
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width / 15f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#" + colorHex));
        // Tip and base sit on the 3/8 and 5/8 lines. With height 80, direction 0 puts the tip at
        // 30 and the base at 50, so the arrow points up; any other direction swaps them.
        float tip = direction == 0 ? height * 3 / 8f : height * 5 / 8f;
        float base = direction == 0 ? height * 5 / 8f : height * 3 / 8f;
        path.reset();
        path.moveTo(width / 3f, base);
        path.lineTo(width / 2f, tip);
        path.lineTo(width * 2 / 3f, base);
        canvas.drawPath(path, paint);
    }
}
