package app.sections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that carries the section list-row view for one list item.
 */
public final class SectionRowHolder extends RecyclerView.ViewHolder {
    public SectionRowListView listView;

    public SectionRowHolder(View view) {
        super(view);
    }
}
