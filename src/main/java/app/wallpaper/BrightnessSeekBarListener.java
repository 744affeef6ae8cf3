/*
 * Each slider move puts the value in page.brightness, shows it in the label and passes it to the
 * preview view. Nothing is stored here; the brightness page's apply button saves page.brightness.
 */
package app.wallpaper;

import android.widget.SeekBar;
import android.widget.TextView;

/** Brightness slider of the wallpaper-brightness page: updates the label and the live preview. */
public final class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final WallpaperBrightnessPage page;
    public final TextView label;

    public BrightnessSeekBarListener(WallpaperBrightnessPage page, TextView label) {
        this.page = page;
        this.label = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The apply and reset buttons read page.brightness.
        page.brightness = progress;
        label.setText("Brightness: " + progress);
        page.wallpaperView.setBrightness(progress);
    }

    /**
     * Only the value matters, so the start and end of a drag need no action.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
