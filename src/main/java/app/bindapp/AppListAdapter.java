/*
 * Feeds a RecyclerView with one icon view per entry of a list of AppInfo objects, and sizes each
 * icon from the grid configuration and the list type. onCreateViewHolder builds an icon through
 * AppIconFactory and wraps it in an AppViewHolder. onBindViewHolder fills that icon with the app
 * at the holder's adapter position. It also stores the position, label, package and activity name
 * as view tags. AppViewHolder reads those tags and this adapter's public fields when an item is
 * clicked.
 */
package app.bindapp;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.factory.AppIconFactory;

import java.util.List;

import app.appfilter.AppInfo;
import app.config.AppGridConfig;

import app.icon.AppIconView;

// Adapter class
public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final int itemWidth;
    public final AppIconView selectedView;
    /**
     * A raw list whose items are cast to AppInfo on every bind and click, so an element of any
     * other type throws ClassCastException there.
     */
    public List apps;
    public final AppGridConfig screenSize;
    public final String listType,defaultType;

    public AppListAdapter(Launcher context, List apps, int itemWidth, String listType, AppGridConfig screenSize, AppIconView selectedView, String defaultType) {
        this.context = context;
        this.apps = apps;
        this.itemWidth = itemWidth;
        this.listType = listType;
        this.screenSize = screenSize;
        this.selectedView = selectedView;
        this.defaultType = defaultType;
    }

    @Override
    public final int getItemCount() {
        return  this.apps.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Integer percentage of itemWidth: an itemWidth of 250 gives 250 * 4 / 100 = 10 px on each
        // side, and grid items use a sixth of that, 10 / 6 = 1 px, above and below.
        int margin = itemWidth * 4 / 100;
        AppIconView appView = AppIconFactory.createIcon(Launcher.instance, screenSize, Launcher.instance.iconLayoutMode);
        appView.setListType(listType);
        ViewGroup.MarginLayoutParams layoutParams = null;
        if (listType.equals("GRID_TYPE")) {
            // Items are 115% of the cell height, so a 200 px cell gives 230 px; grid items take
            // the cell width, other list types take itemWidth.
            layoutParams = new RelativeLayout.LayoutParams(this.screenSize.cellWidth, this.screenSize.cellHeight * 115 / 100);
            int verticalMargin = margin / 6;
            layoutParams.setMargins(margin, verticalMargin, margin, verticalMargin);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(this.itemWidth, this.screenSize.cellHeight * 115 / 100);
            layoutParams.setMargins(margin, 0, margin, 0);
        }

        appView.setLayoutParams(layoutParams);
        return new AppViewHolder(this, appView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The holder's adapter position is used instead of pos, and the guard below skips binding
        // when it is negative (RecyclerView.NO_POSITION), past the end, or when the list is null.
        int position = ((AppViewHolder) holder).getAdapterPosition();
        if (apps != null && position >= 0 && position < apps.size()) {
            AppViewHolder h = (AppViewHolder) holder;
            final AppInfo app = (AppInfo) apps.get(position);
            h.appView.setConfiguredApp(app);
            // AppViewHolder.onClick reads this tag to find the app in the list, so every bound
            // view must carry it.
            h.itemView.setTag(R.string.TAG_POSITION, position);
            h.itemView.setTag(R.string.TAG_APP_NAME, ((AppInfo) apps.get(position)).label);
            h.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) apps.get(position)).packageName);
            h.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppInfo) apps.get(position)).activityName);
        }

    }
}
