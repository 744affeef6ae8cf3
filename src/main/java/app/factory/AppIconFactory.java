package app.factory;

import android.content.Context;
import android.graphics.Color;

import app.config.AppGridConfig;
import app.icon.AppIconView;

/**
 * Builds app tiles for a grid config; iconStyle 1 is the home page's upright tile, 2 the rotated
 * grid cell (the rotation comes from the cell it is put in).
 */
public final class AppIconFactory
{
    public static AppIconView createIcon(Context context, AppGridConfig config, int iconStyle)
    {
        // iconStyle is passed through unchanged. The transparent background lets the cell behind
        // show.
        AppIconView view = new AppIconView(context, config, iconStyle);
        view.setBackgroundColor(Color.TRANSPARENT);
        // The drawing cache is the drag bitmap of the long-press dialogs.
        view.setDrawingCacheEnabled(true);
        return view;
    }
}
