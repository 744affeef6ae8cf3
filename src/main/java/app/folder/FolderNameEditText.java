/*
 * Edit field for the folder title: a back key seen before the keyboard ends editing by clearing
 * focus, restoring the transparent background and the hidden edit icon, and disabling the field,
 * then returns false so the back event still reaches the keyboard.
 */
package app.folder;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

public final class FolderNameEditText extends EditText {
    public final FolderView owner;

    public FolderNameEditText(FolderView owner, Launcher context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            owner.folderName.clearFocus();
            owner.folderName.setBackgroundColor(Color.TRANSPARENT);
            owner.editIcon.setImageResource(R.drawable.edit);
            owner.editIcon.setVisibility(View.INVISIBLE);
            owner.folderName.setEnabled(false);
        }
        return false;
    }
}
