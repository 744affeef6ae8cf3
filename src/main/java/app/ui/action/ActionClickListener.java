/*
 * Click handler whose fixed action code picks the response: code 0 pops the launcher's back stack,
 * and any other code restores the background and then returns to the home screen.
 */
package app.ui.action;

import android.view.View;

import com.alvaria.advancedlauncher.Launcher;

import app.config.LauncherHelper;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                Launcher.instance.popBackStack();
                return;
            default:
                Launcher.instance.restoreBackground();
                LauncherHelper.resetToHomeScreen();
                return;
        }
    }
}
