/*
 * Handles the keyboard's editor action on the folder title by calling FolderView.confirmRename
 * with the tile, matching the confirm tick's listener.
 */
package app.folder;

import android.view.KeyEvent;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;

import app.icon.AppIconView;

/**
 * The keyboard's done/enter on the folder title saves the name like the confirm tick.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final FolderView folderView;
    public final AppIconView iconView;
    public final Launcher launcher;

    public EditorActionListener(FolderView folderView, AppIconView iconView, Launcher launcher) {
        this.folderView = folderView;
        this.iconView = iconView;
        this.launcher = launcher;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // actionId and event are not checked, so any editor action from the field saves the name.
        folderView.confirmRename(iconView);
        // Returning true marks the action as consumed, so the TextView skips its own default
        // handling of it.
        return true;
    }
}
