package app.launcher.handlers;

import android.view.View;

import com.alvaria.advancedlauncher.Launcher;

import app.adapter.SettingsPage;
import app.config.LauncherHelper;
import app.settings.ColorPicker;

/**
 * Click handler for simple launcher-level actions. Mode 0 runs
 * {@link Launcher#restoreBackground}; mode 1 opens the settings
 * {@link ColorPicker}; mode 2 opens the wallpaper {@link SettingsPage}; any
 * other mode runs {@link LauncherHelper#showSettingsScreen}.
 */
public final class LauncherClickListener implements View.OnClickListener {

    public final int mode;
    public final Launcher launcher;

    public LauncherClickListener(Launcher launcher, int mode) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public void onClick(View view) {
        // Modes 1 and 2 clear the current screen, push a new view under a tag, then restyle the
        // status bar for it.
        switch (mode) {
            case 0:
                launcher.restoreBackground();
                break;
            case 1:
                launcher.restoreBackground();
                LauncherHelper.showAndPushView(new ColorPicker(1).buildView(), "SETTING");
                LauncherHelper.updateStatusBarStyle();
                break;
            case 2:
                launcher.restoreBackground();
                LauncherHelper.showAndPushView(new SettingsPage(2).createView(), "WALLPAPER");
                LauncherHelper.updateStatusBarStyle();
                break;
            default:
                LauncherHelper.showSettingsScreen();
                break;
        }
    }
}
