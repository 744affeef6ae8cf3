/*
 * Keeps the AppItemView that AppAdapter creates and binds for each app tile.
 */
package app.search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AppHolder extends RecyclerView.ViewHolder {
    public AppItemView item;

    public AppHolder(View view) {
        super(view);
    }
}
