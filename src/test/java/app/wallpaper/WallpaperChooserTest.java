package app.wallpaper;

import static com.alvaria.advancedlauncher.Views.findList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.LauncherHost;

import app.adapter.SettingsPage;
import app.config.AppPreferences;
import app.config.LauncherHelper;
import app.layout.AppLayoutSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Wallpapers other than the saved one, as the chooser and the brightness page draw them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperChooserTest {

    /** Tapping wallpaper 40 (not the saved one) opens its preview at its default brightness. */
    @Test
    public void tappingAnUnsavedWallpaperOpensItsPreview() {
        LauncherHost.start();
        View chooser = new SettingsPage(2).createView();
        LauncherHelper.showAndPushView(chooser, "WALLPAPER");
        RecyclerView list = findList(chooser);
        // The scroll must come before layout so that position 40 falls inside the 1920 px window
        // and gets a holder.
        list.scrollToPosition(40);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(40).itemView.performClick();

        WallpaperBrightnessPage page = (WallpaperBrightnessPage) Launcher.instance.activeDialog;
        assertEquals(40, page.wallpaperNumber);
        // A wallpaper that is not the saved one starts at its own default brightness, not at the
        // stored brightness.
        assertEquals(page.wallpaperView.getDefaultBrightness(), page.brightnessSlider.getProgress());
        assertNotNull(page.previewBitmap);
    }

    /**
     * Every number of the chooser, stored as the wallpaper, draws on the brightness page (saved
     * palette index, then setBrightness), the path the preview and the apply share.
     */
    @Test
    public void everyStoredWallpaperDrawsOnTheBrightnessPage() {
        LauncherHost.start();
        StringBuilder failures = new StringBuilder();
        // Failures are collected for every number from 0 to COUNT − 1, so one run reports every
        // broken wallpaper instead of stopping at the first.
        for (int n = 0; n < AppLayoutSaver.COUNT; n++) {
            AppPreferences.instance.setWallpaperNumber(n);
            try {
                WallpaperBrightnessPage page = new WallpaperBrightnessPage();
                page.createView();
                // A small 180×320 render is enough to run the drawing code for each number.
                WallpaperBrightnessPage.renderToBitmap(page.wallpaperView, 180, 320);
            } catch (RuntimeException e) {
                failures.append(n).append(' ').append(e).append('\n');
            }
        }
        assertTrue(failures.toString(), failures.length() == 0);
    }
}
