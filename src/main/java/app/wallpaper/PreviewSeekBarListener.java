/*
 * Each slider move stores the value in page.brightness and sets it on the wallpaper view. It then
 * renders that view into a new previewWidth × previewHeight bitmap, which previewImage displays.
 */
package app.wallpaper;

import android.widget.SeekBar;

/** Brightness slider of the apply-wallpaper page: re-renders the preview bitmap at the new value. */
public final class PreviewSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final WallpaperBrightnessPage page;

    public PreviewSeekBarListener(WallpaperBrightnessPage page) {
        this.page = page;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        page.brightness = progress;
        page.wallpaperView.setBrightness(progress);
        // previewImage shows a bitmap rather than the live view, so a fresh bitmap is rendered on
        // every progress change.
        page.previewBitmap = WallpaperBrightnessPage.renderToBitmap(page.wallpaperView, page.previewWidth, page.previewHeight);
        page.previewImage.icon = page.previewBitmap;
        // Assigning the icon field does not redraw the view by itself.
        page.previewImage.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
