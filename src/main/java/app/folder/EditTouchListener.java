package app.folder;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the folder title makes it editable and focuses it (EditFocusListener then shows
 * the edit look); the touch itself goes on to the field.
 */
public final class EditTouchListener implements View.OnTouchListener {
    public final FolderView folderView;
    public final int mode;

    public EditTouchListener(FolderView folderView, int mode) {
        this.folderView = folderView;
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Acting only on ACTION_UP while unfocused makes the field editable once; later touches on
        // an already focused field skip this.
        if (event.getAction() == MotionEvent.ACTION_UP && !folderView.folderName.hasFocus()) {
            folderView.folderName.setFocusable(true);
            folderView.folderName.setFocusableInTouchMode(true);
            folderView.folderName.requestFocus();
        }
        // Returning false lets the field handle the same touch itself.
        return false;
    }
}
