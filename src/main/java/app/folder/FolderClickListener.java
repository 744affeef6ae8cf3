package app.folder;

import android.view.View;

import app.config.LauncherHelper;

/**
 * The delete-folder dialog's backdrop (code 0) and "no" (code 1): both close the dialog and go
 * back home, leaving the folder as it is.
 */
public final class FolderClickListener implements View.OnClickListener {
    public final int code;

    public FolderClickListener(int code) {
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // Both codes take this same path, and nothing about the folder is changed.
        LauncherHelper.resetToHomeScreen();
    }
}
