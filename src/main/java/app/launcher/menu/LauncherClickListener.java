/*
 * Click listener whose fixed mode decides whether a click sends the launcher back to its home
 * screen.
 */
package app.launcher.menu;

import android.view.View;

import app.config.LauncherHelper;

public final class LauncherClickListener implements View.OnClickListener {

    public final int action;

    public LauncherClickListener(int mode) {
        this.action = mode;
    }

    @Override
    public void onClick(View view) {
        // Modes 1 and 3, and any value other than 0 to 4, reset to the home screen; modes 0, 2 and
        // 4 do nothing.
        switch (action) {
            case 0:
                break;
            case 1:
                LauncherHelper.resetToHomeScreen();
                break;
            case 3:
                LauncherHelper.resetToHomeScreen();
                // falls through
            case 2:
                break;
            case 4:
                break;
            default:
                LauncherHelper.resetToHomeScreen();
                break;
        }
    }
}
