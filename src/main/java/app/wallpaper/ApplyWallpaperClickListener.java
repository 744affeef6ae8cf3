package app.wallpaper;

import android.view.View;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

/**
 * Buttons of the apply-wallpaper page opened from the chooser: 0 back, 1 reset the brightness to
 * the pattern's default, 2 apply (store the brightness and set the wallpaper).
 */
public final class ApplyWallpaperClickListener implements View.OnClickListener {
    public final WallpaperBrightnessPage page;
    public final int mode;

    public ApplyWallpaperClickListener(WallpaperBrightnessPage page, int mode) {
        this.page = page;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Unlike the brightness page, here 1 resets and every mode above 1 applies.
        if (mode == 0) {
            Launcher.instance.popBackStack();
        } else if (mode == 1) {
            page.brightness = page.wallpaperView.getDefaultBrightness();
            // The slider's listener redraws the preview.
            page.brightnessSlider.setProgress(page.brightness);
        } else {
            // The brightness is stored before the wallpaper is set, then the page closes, so
            // applying also leaves it.
            page.theme.setInt(R.string.pref_key__wallpaper_brightness, page.brightness);
            WallpaperBrightnessPage.showWallpaperPreview(page, page.launcher, page.brightness);
            Launcher.instance.popBackStack();
        }
    }
}
