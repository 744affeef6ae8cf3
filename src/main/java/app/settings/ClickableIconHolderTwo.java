package app.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvaria.advancedlauncher.R;

import recycler.BaseViewHolder;

import actions.ItemAdapter;
import app.actions.OrnateIconView;

/**
 * Same behaviour as ClickableIconHolder: a click forwards the row's TAG_CLICK string to
 * ItemAdapter.buildNotificationOverlay.
 */
public final class ClickableIconHolderTwo extends BaseViewHolder implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final ImageView iconView;
    public final TextView labelView;

    public ClickableIconHolderTwo(ItemAdapter adapter, OrnateIconView row) {
        super(row);
        this.adapter = adapter;
        // Relies on child 0 being an ImageView and child 1 a TextView, otherwise the cast throws.
        this.iconView = (ImageView) row.getChildAt(0);
        this.labelView = (TextView) row.getChildAt(1);
        row.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        // A non-String tag throws ClassCastException; a missing tag passes null.
        ItemAdapter.buildNotificationOverlay(this.adapter, (String) view.getTag(R.string.TAG_CLICK));
    }
}
