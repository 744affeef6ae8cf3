/*
 * Holds a header row; titleView is public and stays null until a caller assigns it.
 */
package app.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
