package app.folder;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.actions.PatternIconView;
import app.appfilter.AppInfo;
import app.config.AppGridConfig;
import app.factory.AppIconFactory;
import app.hidden.CheckableAppHolder;
import app.icon.AppIconView;

import java.util.List;

/**
 * Check list of the hidden-apps screen: one row per app, its icon and a box that is ticked while
 * the app is hidden (CheckableAppHolder flips it). Rows are laid out as FolderAppAdapter's lock
 * list, with the box in place of the lock.
 */
public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List items;
    public final int width;
    public final AppGridConfig layoutConfig;
    public final String themeColor;

    public AppListAdapter(Context context, List items, int width, AppGridConfig layoutConfig, String fontName) {
        this.context = context;
        this.items = items;
        this.width = width;
        this.layoutConfig = layoutConfig;
        this.themeColor = fontName;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row takes 96 % of the width, shifted 2 % right; the icon 78 %, the box 11 %.
        int rowWidth = width * 96 / 100;
        // The row is 35 % taller than a cell, so a cellHeight of 100 gives 135.
        int rowHeight = (int) (layoutConfig.cellHeight * 1.35F);
        PatternIconView row = new PatternIconView(rowWidth, rowHeight, context, themeColor);
        row.setLayoutParams(new LinearLayout.LayoutParams(rowWidth, rowHeight));
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setX(width * 2 / 100.0F);
        row.setBackgroundColor(Color.TRANSPARENT);
        // The icon style comes from the launcher's iconLayoutMode, not from this adapter.
        AppIconView appIconView = AppIconFactory.createIcon(Launcher.instance, layoutConfig, Launcher.instance.iconLayoutMode);
        appIconView.setListType("LIST_TYPE");
        appIconView.setLayoutParams(new RelativeLayout.LayoutParams((int) (width * 0.78), layoutConfig.cellHeight));
        appIconView.setBackgroundColor(Color.TRANSPARENT);
        row.addView(appIconView);
        CheckBox checkBox = new CheckBox(context);
        int boxSize = width * 11 / 100;
        checkBox.setLayoutParams(new LinearLayout.LayoutParams(boxSize, boxSize));
        // The row's click toggles the box, so the box itself takes no taps.
        checkBox.setClickable(false);
        row.addView(checkBox);
        return new CheckableAppHolder(this, row);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = position;
        CheckableAppHolder checkableHolder = (CheckableAppHolder) holder;
        // items is a raw List; every entry must be an AppInfo or the cast throws
        // ClassCastException.
        AppInfo appInfo = (AppInfo) items.get(index);
        checkableHolder.appItemView.setConfiguredApp(appInfo);
        // The box shows hidden as of this bind, and rebinding resets it to the model.
        checkableHolder.checkBox.setChecked(appInfo.hidden);
        // CheckableAppHolder reads these back on a tap.
        holder.itemView.setTag(R.string.TAG_POSITION, index);
        // Stored at bind time, so a tap sees the state from the last bind.
        holder.itemView.setTag(R.string.TAG_TRUE_FALSE, appInfo.hidden);
    }
}
