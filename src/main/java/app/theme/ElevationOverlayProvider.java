/*
 * Reads the theme's elevation overlay settings from a Context once and keeps them in final fields.
 * These are the enabled flag (default false), the overlay, accent and surface colours (0 when an
 * attribute isn't resolved) and the display density.
 */
package app.theme;

import layout.AppLayoutSaver;

import android.content.Context;

import com.alvaria.advancedlauncher.R;

import com.google.android.material.color.MaterialColors;

public final class ElevationOverlayProvider {
    /**
     * Rounds 5.1 to 5.
     */
    public static final int ELEVATION_DP = (int) Math.round(5.1000000000000005);

    public final float displayDensity;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;
    public final boolean overlayEnabled;

    public ElevationOverlayProvider(Context context) {
        boolean overlay = AppLayoutSaver.getBooleanAttr(context, R.attr.elevationOverlayEnabled, false);
        int color = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int accent = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int surface = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        float density = context.getResources().getDisplayMetrics().density;
        this.overlayEnabled = overlay;
        this.overlayColor = color;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.displayDensity = density;
    }
}
