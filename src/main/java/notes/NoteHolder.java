package notes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the note list. A tap opens the note for editing, a long press deletes it; both go to
 * the listeners the notes page sets.
 */
public final class NoteHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public static NotesClickListener clickListener;
    public static NotesClickListener longClickListener;
    public TextView titleView;
    public TextView contentView;

    public NoteHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onNote(getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (longClickListener != null) {
            longClickListener.onNote(getAdapterPosition());
            return true;
        }
        return false;
    }
}
