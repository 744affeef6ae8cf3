package app.folder;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.PatternIconView;
import app.icon.AppIconView;

/**
 * Row holder of FolderAppAdapter's lock list (mode 2): the app icon at child 0 and the lock
 * image at child 1 of the row.
 */
public final class PatternViewHolder extends RecyclerView.ViewHolder {
    public final FolderAppAdapter adapter;
    public final AppIconView appView;
    public final ImageView icon;

    public PatternViewHolder(FolderAppAdapter adapter, PatternIconView row) {
        super(row);
        this.adapter = adapter;
        this.appView = (AppIconView) row.getChildAt(0);
        this.icon = (ImageView) row.getChildAt(1);
    }
}
