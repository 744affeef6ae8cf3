/*
 * Builds and binds the rows of the miscellaneous settings panel. onCreateViewHolder sizes each row
 * from the panel's width and places an icon and a title inside an OrnateIconView coloured from the
 * panel's theme. onBindViewHolder then fills that row from the ListItem at its position. viewType
 * is never read, so every row shares one layout.
 */
package app.settings.ui;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.R;

import java.util.List;

import app.actions.ListItem;
import app.actions.OrnateIconView;
import app.config.LauncherHelper;
import app.misc.MiscellaneousSettingsPanel;

/**
 * Rows of the miscellaneous panel, built like the settings root rows (icon, title); each row is
 * tagged with its key under TAG_CLICK for SettingsViewHolder.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MiscellaneousSettingsPanel state;
    public final ViewGroup container;
    public final List<ListItem> items;

    public SettingsAdapter(MiscellaneousSettingsPanel state, ViewGroup container, List<ListItem> items) {
        this.state = state;
        this.container = container;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row takes 96% of the panel width, and its height and the icon size follow the width.
        // For a width of 1000 this gives a 960 × 200 row and a 66 px icon, because integer
        // division drops the fraction.
        int rowWidth = this.state.width * 96 / 100;
        int rowHeight = this.state.width / 5;
        int iconSize = this.state.width / 15;
        OrnateIconView row = new OrnateIconView(this.state.launcher, rowWidth, rowHeight, this.state.themeColor, this.state.backgroundColor, this.state.theme);
        row.setLayoutParams(new RelativeLayout.LayoutParams(rowWidth, rowHeight));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setBackgroundColor(Color.TRANSPARENT);
        // Moving the row right by 2% leaves 2% on each side of the 96% row, so the row is centred.
        row.setX(this.state.width * 2 / 100.0f);
        row.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(this.state.launcher);
        icon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));
        // The icon is nudged right by 27.5% of the row height, which is 55 px for a 200 px row.
        icon.setX(rowHeight * 27.5f / 100.0f);
        // dividerColor is hex without '#'. Color.parseColor throws IllegalArgumentException if the
        // result is not a valid colour.
        icon.setColorFilter(Color.parseColor("#" + this.state.dividerColor));
        row.addView(icon);
        TextView title = new TextView(this.state.launcher);
        // A weight of 1 lets the title fill the width that the icon leaves.
        title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        // The padding is two icon widths on the left and one and a half on the right.
        title.setPadding(iconSize * 2, 0, iconSize * 3 / 2, 0);
        title.setGravity(Gravity.START);
        LauncherHelper.styleText(title, 14, this.state.fontStyle, this.state.textColor, this.state.typeface, Typeface.NORMAL);
        row.addView(title);
        return new SettingsViewHolder(this, row);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SettingsViewHolder row = (SettingsViewHolder) holder;
        ListItem item = this.items.get(position);
        // item.kind is used directly as the drawable resource id.
        row.icon.setImageResource(item.kind);
        row.title.setText(item.title);
        // The click key comes from item.packageName.
        row.itemView.setTag(R.string.TAG_CLICK, item.packageName);
    }
}
