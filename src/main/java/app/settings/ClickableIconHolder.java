/*
 * Binds a settings row whose first child is the icon and whose second is the label, and on a click
 * passes the adapter and the row's TAG_CLICK tag string to
 * SettingsAdapter.buildNotificationOverlay.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvaria.advancedlauncher.R;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.SettingsAdapter;
import app.actions.OrnateIconView;

/**
 * Row holder whose click passes the row's TAG_CLICK tag string to
 * SettingsAdapter.buildNotificationOverlay.
 */
public final class ClickableIconHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final ImageView iconView;
    public final TextView labelView;

    public ClickableIconHolder(SettingsAdapter adapter, OrnateIconView row) {
        super(row);
        this.adapter = adapter;
        // The casts need an ImageView at child 0 and a TextView at child 1; any other row layout
        // throws ClassCastException here.
        this.iconView = (ImageView) row.getChildAt(0);
        this.labelView = (TextView) row.getChildAt(1);
        row.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        SettingsAdapter.buildNotificationOverlay(this.adapter, (String) view.getTag(R.string.TAG_CLICK));
    }
}
