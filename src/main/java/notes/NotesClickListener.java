package notes;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.config.LauncherHelper;
import app.config.RsaUtils;

/**
 * Clicks of the notes page. Mode 0 is the start button and mode 1 the list's add button: both
 * open an empty add-note dialog. Mode 2 saves the dialog's note (a new one, or the one being
 * edited) and goes back to the list. Modes 3 and 4 get a list position: 3 opens that note for
 * editing, 4 deletes it.
 */
public final class NotesClickListener implements View.OnClickListener {
    public final NotesController controller;
    public final int mode;
    public final RelativeLayout startLayout;
    public final RelativeLayout dialogLayout;
    public final RelativeLayout showNotesLayout;

    public NotesClickListener(NotesController controller, int mode, RelativeLayout startLayout, RelativeLayout dialogLayout,
            RelativeLayout showNotesLayout) {
        this.controller = controller;
        this.mode = mode;
        this.startLayout = startLayout;
        this.dialogLayout = dialogLayout;
        this.showNotesLayout = showNotesLayout;
    }

    // The title field sits in the input background at child 0; the description field in the
    // layout at child 0 of its holder.
    public final EditText titleInput() {
        return (EditText) ((RelativeLayout) controller.titleEditLayout.getChildAt(0)).getChildAt(0);
    }

    public final EditText descriptionInput() {
        return (EditText) ((RelativeLayout) controller.descriptionEditLayout.getChildAt(0)).getChildAt(0);
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
            case 1:
                controller.editingId = -1;
                titleInput().setText("");
                descriptionInput().setText("");
                if (mode == 0) {
                    view.setVisibility(View.GONE);
                }
                if (showNotesLayout != null) {
                    showNotesLayout.setVisibility(View.GONE);
                }
                dialogLayout.setVisibility(View.VISIBLE);
                break;
            default: {
                String title = titleInput().getText().toString();
                String text = descriptionInput().getText().toString();
                // An empty dialog saves nothing.
                if (!title.trim().isEmpty() || !text.trim().isEmpty()) {
                    controller.database.saveNote(controller.editingId, title, text);
                }
                controller.editingId = -1;
                LauncherHelper.hideInputMethod();
                dialogLayout.setVisibility(View.GONE);
                reload();
                break;
            }
        }
    }

    /**
     * Acts on the note at the given list position (mode 3 edit, mode 4 delete).
     */
    public final void onNote(int position) {
        if (position < 0 || position >= RsaUtils.notes.size()) {
            return;
        }
        NoteItem note = (NoteItem) RsaUtils.notes.get(position);
        NotesLayout layout = ((NotesLayout) RsaUtils.pageLayouts.notesWidget);
        if (mode == 3) {
            controller.editingId = note.id;
            titleInput().setText(note.title);
            descriptionInput().setText(note.data);
            layout.getShowNotesBV().setVisibility(View.GONE);
            layout.getAddNotesDialogBV().setVisibility(View.VISIBLE);
        } else {
            controller.database.writableDatabase.delete("TAB_NOTES", "NOTES_SEQ=?",
                    new String[]{String.valueOf(note.id)});
            reload();
        }
    }

    /**
     * Rereads the notes and shows the list, or the start button when no note is left.
     */
    public final void reload() {
        controller.database.loadNotes(RsaUtils.notes);
        if (controller.notesAdapter != null) {
            controller.notesAdapter.notifyDataSetChanged();
        }
        NotesLayout layout = ((NotesLayout) RsaUtils.pageLayouts.notesWidget);
        boolean empty = RsaUtils.notes.size() == 0;
        layout.getShowNotesBV().setVisibility(empty ? View.GONE : View.VISIBLE);
        layout.getAddNoteStartButtonBV().setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
