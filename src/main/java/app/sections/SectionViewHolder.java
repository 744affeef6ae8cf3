/*
 * RecyclerView holder whose sectionView field the constructor leaves null for the adapter to fill.
 */
package app.sections;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public SectionListView sectionView;

    public SectionViewHolder(View view) {
        super(view);
    }
}
