package app.sections;

import android.view.View;

import i1.h1_2;

/**
 * Holder that carries the section grid view for one list item.
 */
public final class SectionViewHolder extends h1_2 {
    public SectionListView sectionView;

    public SectionViewHolder(View view) {
        super(view);
    }
}
