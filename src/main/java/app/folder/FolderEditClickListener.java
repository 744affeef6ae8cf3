package app.folder;

import android.view.View;

/**
 * Taps around the open folder: code 0 is the folder's own backdrop (closes the folder), 1 the
 * backdrop of the long-press popup (closes only the popup).
 */
public final class FolderEditClickListener implements View.OnClickListener {
    public final FolderView folderView;
    public final int code;

    public FolderEditClickListener(FolderView folderView, int code) {
        this.folderView = folderView;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // Any code other than 1 closes the folder, so only 1 keeps it open.
        if (code == 1) {
            folderView.dismissPopup();
        } else {
            folderView.closeFolder();
        }
    }
}
