package app.search;

import android.view.View;

import recycler.BaseViewHolder;

/**
 * View holder for a single app cell. The item field is set by the adapter right after the holder
 * is built.
 */
public final class AppHolder extends BaseViewHolder {
    public AppItemView item;

    public AppHolder(View view) {
        super(view);
    }
}
