package app.folder;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.config.LauncherHelper;

/**
 * Gives the focused folder title its edit look (theme-coloured outline, confirm tick, keyboard)
 * and takes it back to the read-only look when the focus leaves.
 */
public final class EditFocusListener implements View.OnFocusChangeListener {
    public final FolderView folderView;
    public final int screenHeight;
    public final int rowHeight;

    public EditFocusListener(FolderView folderView, int screenHeight, int rowHeight) {
        this.folderView = folderView;
        this.screenHeight = screenHeight;
        this.rowHeight = rowHeight;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // On focus loss this listener only calls showReadOnlyTitle; it does not call
        // confirmRename, which the tick and the done key do.
        if (!hasFocus) {
            folderView.showReadOnlyTitle();
            return;
        }
        // Outline 1/400 of the screen height thick, fully rounded on the title row.
        LauncherHelper.setRoundedOutline(folderView.folderName, Launcher.instance.getThemeColor(), Math.max(1, screenHeight / 400), rowHeight / 2);
        folderView.editIcon.setImageResource(R.drawable.right_check);
        folderView.editIcon.setVisibility(View.VISIBLE);
        // SHOW_IMPLICIT is a request the system may decline; if the service is unavailable the
        // field stays focused, just without a keyboard.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
