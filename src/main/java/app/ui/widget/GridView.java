package app.ui.widget;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;

import app.config.RsaUtils;
import app.theme.AppListItemUpdater;

public final class GridView extends RelativeLayout implements AppListItemUpdater {

    public int gridHeight;
    public int gridWidth;

    public String label;
    public Paint gridPaint;

    public GridView(Context context) {
        super(context);
    }

    /** A grid of gridWidth x gridHeight drawn in the colour label (hex without '#'). */
    public GridView(Context context, int gridWidth, int gridHeight, String label) {
        super(context);
        this.gridWidth = gridWidth;
        this.gridHeight = gridHeight;
        this.label = label;
        this.gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void refreshLabels() {

    }

    @Override
    public void setLabel(String label) {
        this.label = label;

        invalidate();
    }

    @Override
    public void setTypeface(Typeface userTypefaceFromFile) {
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // The theme color replaces the label only when pageLayouts is set and the launcher
        // reports a color; otherwise the last label set is used.
        if (RsaUtils.pageLayouts != null) {
            if (Launcher.instance.getThemeColor() != null) {
                label = Launcher.instance.getThemeColor();
            }


        }
        // Half-transparent variant of the label color
        ViewUtils.appendPaintColor(new StringBuilder("#80"), label, gridPaint);
        // Lines are 8 pixels apart, starting at 2 horizontally and 3 vertically; both loops stop
        // at gridWidth, so vertical lines use width for their bound too.
        for(int j1 = 2; j1 <= gridWidth; j1+=8) {
            canvas.drawLine(0, j1, gridWidth, j1,gridPaint);
        }
        for(int k1 = 3; k1 <=gridWidth; k1+=8) {
            canvas.drawLine(k1, 0, k1, gridHeight, gridPaint);
        }
    }
}
