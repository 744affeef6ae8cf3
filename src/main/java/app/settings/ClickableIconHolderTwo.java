/*
 * Wraps a settings row for RecyclerView: the constructor reads the row's first two children as
 * icon and label, and sets itself as the row's click listener, replacing any listener set before.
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
 * Same behaviour as ClickableIconHolder: a click forwards the row's TAG_CLICK string to
 * SettingsAdapter.buildNotificationOverlay.
 */
public final class ClickableIconHolderTwo extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final SettingsAdapter adapter;
    public final ImageView iconView;
    public final TextView labelView;

    public ClickableIconHolderTwo(SettingsAdapter adapter, OrnateIconView row) {
        super(row);
        this.adapter = adapter;
        this.iconView = (ImageView) row.getChildAt(0);
        this.labelView = (TextView) row.getChildAt(1);
        row.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // A row with no TAG_CLICK tag yields null, which is passed on unchanged; a tag that is not
        // a String throws ClassCastException.
        SettingsAdapter.buildNotificationOverlay(this.adapter, (String) view.getTag(R.string.TAG_CLICK));
    }
}
