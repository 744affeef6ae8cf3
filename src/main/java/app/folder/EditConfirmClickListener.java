/*
 * Handles a tap on the rename confirm tick by passing the folder's tile to
 * FolderView.confirmRename, the same call EditorActionListener makes for the keyboard action.
 */
package app.folder;

import android.view.View;

import com.alvaria.advancedlauncher.Launcher;

import app.icon.AppIconView;

/**
 * The confirm tick beside the folder title: saves the typed name for the folder icon.
 */
public final class EditConfirmClickListener implements View.OnClickListener {
    public final FolderView folderView;
    public final AppIconView iconView;
    public final int screenHeight;
    public final int rowHeight;
    public final Launcher launcher;

    public EditConfirmClickListener(FolderView folderView, AppIconView iconView, int screenHeight, int rowHeight, Launcher launcher) {
        this.folderView = folderView;
        this.iconView = iconView;
        this.screenHeight = screenHeight;
        this.rowHeight = rowHeight;
        this.launcher = launcher;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view is not used; the tile to rename is the iconView given when the listener
        // was built.
        folderView.confirmRename(iconView);
    }
}
