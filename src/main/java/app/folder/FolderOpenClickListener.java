package app.folder;

import android.view.View;

import app.bindapp.BindAppFragment;
import app.config.LauncherHelper;
import app.icon.AppIconView;

/**
 * Mode 0 opens the system app info of the icon's app (folder popup); mode 1 opens the app picker
 * to add an app to the folder icon ("add apps" button).
 */
public final class FolderOpenClickListener implements View.OnClickListener {
    public final AppIconView iconView;
    public final int mode;

    public FolderOpenClickListener(AppIconView iconView, int mode) {
        this.iconView = iconView;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 1 takes the app-info path.
        if (mode == 1) {
            LauncherHelper.showAndPushView(new BindAppFragment().createView(iconView, null), "BIND_APP");
        } else {
            LauncherHelper.openAppDetails(iconView.getPkgName());
            // The launcher goes back home after the info screen is requested, so the folder and
            // its popup are closed on return.
            LauncherHelper.resetToHomeScreen();
        }
    }
}
