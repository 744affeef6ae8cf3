/*
 * Closes one of the panel's overlay dialogs, chosen by the code given at construction. For code 4
 * it then restarts the launcher, and for code 7 it resets the app settings, both through
 * Launcher.instance.
 */
package app.settings.ui;

import android.view.View;

import com.alvaria.advancedlauncher.Launcher;

import app.misc.MiscellaneousSettingsPanel;

/**
 * Clicks in the miscellaneous panel's dialogs: 0, 1, 2 close the dark-mode, battery-saver and
 * daily-wallpaper dialogs; 3 and 5 close the restart dialog, 4 restarts; 6 and 8 close the reset
 * dialog, 7 resets the launcher.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final MiscellaneousSettingsPanel state;
    public final int code;

    public SettingsClickListener(MiscellaneousSettingsPanel state, int code) {
        this.state = state;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        MiscellaneousSettingsPanel state = this.state;
        switch (this.code) {
            case 0:
                state.closeOverlay(state.darkModeOverlay);
                break;
            case 1:
                state.closeOverlay(state.batteryOverlay);
                break;
            case 2:
                state.closeOverlay(state.wallpaperOverlay);
                break;
            // The restart dialog is closed before restartLauncher runs.
            case 4:
                state.closeOverlay(state.restartOverlay);
                Launcher.instance.restartLauncher();
                break;
            case 3:
            case 5:
                state.closeOverlay(state.restartOverlay);
                break;
            // The reset dialog is closed before resetAppSettings runs.
            case 7:
                state.closeOverlay(state.resetOverlay);
                Launcher.instance.resetAppSettings();
                break;
            // The default branch handles 6, 8 and any other unlisted code, and each of these
            // closes the reset dialog.
            default:
                state.closeOverlay(state.resetOverlay);
                break;
        }
    }
}
