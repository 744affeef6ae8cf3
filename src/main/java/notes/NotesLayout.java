package notes;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The notes page: the full-screen root, the add-note start button, the add-note dialog with its
 * title and description fields and save button, and the note list with its add button.
 */
public final class NotesLayout extends RelativeLayout {
    public RelativeLayout notesFullScreenLayout, addNoteStartLayout, addNotesDialogLayout, titleEditLayout,
            descriptionEditLayout, saveNoteLayout, showNotesLayout, addNoteHeadingLayout;

    public NotesLayout(Context context) {
        super(context);
    }

    public RelativeLayout getNotesFullScreenBV() {
        return notesFullScreenLayout;
    }

    public RelativeLayout getAddNoteStartButtonBV() {
        return addNoteStartLayout;
    }

    public RelativeLayout getAddNotesDialogBV() {
        return addNotesDialogLayout;
    }

    public RelativeLayout getTitleEditTextBV() {
        return titleEditLayout;
    }

    public RelativeLayout getDescriptionEditTextBV() {
        return descriptionEditLayout;
    }

    public RelativeLayout getSaveNoteButtonBV() {
        return saveNoteLayout;
    }

    public RelativeLayout getShowNotesBV() {
        return showNotesLayout;
    }

    public RelativeLayout getAddNoteHeadingButtonBV() {
        return addNoteHeadingLayout;
    }
}
