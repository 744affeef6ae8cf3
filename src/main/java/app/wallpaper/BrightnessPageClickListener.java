package app.wallpaper;

import android.view.View;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

/**
 * Buttons of the wallpaper-brightness page: 0 back, 1 apply (store the brightness and set the
 * wallpaper), 2 reset the brightness to the pattern's default.
 */
public final class BrightnessPageClickListener implements View.OnClickListener {
    public final WallpaperBrightnessPage page;
    public final int mode;

    public BrightnessPageClickListener(WallpaperBrightnessPage page, int mode) {
        this.page = page;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Here 1 applies and any other non-zero mode resets, the reverse of the apply page.
        if (mode == 0) {
            Launcher.instance.popBackStack();
        } else if (mode == 1) {
            page.theme.setInt(R.string.pref_key__wallpaper_brightness, page.brightness);
            // Applying keeps this page open.
            WallpaperBrightnessPage.showWallpaperPreview(page, page.launcher, page.brightness);
        } else {
            // Set before the slider, so the value holds even if the slider reports no change.
            page.brightness = page.wallpaperView.getDefaultBrightness();
            page.brightnessSlider.setProgress(page.brightness);
        }
    }
}
