/*
 * Feeds app icons to a RecyclerView in one of three modes, fixed by which constructor ran. Mode 0
 * is the folder grid that FolderView.openFolder builds. Mode 1 starts with an empty list and the
 * "GRID_TYPE" list type. Mode 2 builds rows of an icon plus a lock or unlock image. The untyped
 * fields extra, colorHex and source hold different objects in each mode, and the holders cast them
 * back, so each holder type works only with the constructor that set them. onCreateViewHolder
 * builds the view for the mode, and onBindViewHolder gives it the AppInfo at its position and
 * copies label, package and activity into view tags, which FolderAppViewHolder.onClick reads back
 * to launch the app.
 */
package app.folder;

import app.util.ViewUtils;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.appfilter.AppInfo;
import app.config.AppGridConfig;
import app.launcher.menu.AppItemHolder;
import app.launcher.menu.AppSearchPanel;
import app.actions.PatternIconView;
import app.factory.AppIconFactory;
import app.icon.AppIconView;

import java.util.ArrayList;
import java.util.List;

public final class FolderAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Set by the constructor used; selects the holder type that is created and bound
    public final int mode;
    public final Context context;
    public final List apps;
    public final AppGridConfig layoutConfig;
    /**
     * Mode 0 uses it as each cell's left margin, mode 1 receives the screen height, and mode 2
     * derives the row width, row offset, icon width and lock size from it as percentages.
     */
    public final int spacing;
    /**
     * Mode 0: the folder's own AppIconView; mode 1: the string "GRID_TYPE" given to setListType;
     * mode 2: the host Launcher.
     */
    public final Object extra;
    /**
     * Mode 0 and 1: the root RelativeLayout, to which FolderAppViewHolder adds its popup; mode 2:
     * the config's fontColor string used to tint the lock image.
     */
    public final Object colorHex;
    /**
     * Mode 0: the FolderView; mode 1: the AppSearchPanel; mode 2: the string handed to each
     * PatternIconView.
     */
    public final Object source;

    @Override
    public final int getItemCount() {
        List appList = this.apps;
        switch (this.mode) {
            case 0:
                return appList.size();
            case 1:
                return appList.size();
            default:
                return appList.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        List appList = this.apps;
        switch (this.mode) {
            case 0: {
                // The holder's current adapter position is used rather than the argument; it is -1
                // (RecyclerView.NO_POSITION) when the holder is detached, and the bounds check
                // then skips binding, as it does when the list has shrunk.
                int index = vh.getAdapterPosition();
                if (appList != null && index >= 0 && index < appList.size()) {
                    FolderAppViewHolder adapterHolder = (FolderAppViewHolder) vh;
                    AppInfo appInfo = (AppInfo) appList.get(index);
                    // The tags set below are what a click reads, so they must stay in step with
                    // the app bound to the icon.
                    adapterHolder.itemView.setConfiguredApp(appInfo);
                    String label = ((AppInfo) appList.get(index)).label;
                    View holderView = vh.itemView;
                    holderView.setTag(R.string.TAG_APP_NAME, label);
                    holderView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) appList.get(index)).packageName);
                    holderView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppInfo) appList.get(index)).activityName);
                }
                return;
            }
            case 1: {
                // Same binding and tags as mode 0, through AppItemHolder.
                AppItemHolder appItemHolder = (AppItemHolder) vh;
                int index = appItemHolder.getAdapterPosition();
                if (appList != null && index >= 0 && index < appList.size()) {
                    AppInfo appInfo = (AppInfo) appList.get(index);
                    appItemHolder.itemView.setConfiguredApp(appInfo);
                    String label = ((AppInfo) appList.get(index)).label;
                    View holderView = appItemHolder.itemView;
                    holderView.setTag(R.string.TAG_APP_NAME, label);
                    holderView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) appList.get(index)).packageName);
                    holderView.setTag(R.string.TAG_APP_ACTIVITY_NAME,
                            ((AppInfo) appList.get(index)).activityName);
                }
                return;
            }
            default: {
                PatternViewHolder pvh = (PatternViewHolder) vh;
                int index = pvh.getAdapterPosition();
                if (appList != null && index >= 0 && index < appList.size()) {
                    // Mode 2 also tags the position and the lock flag, and binds the icon inside
                    // the row, pvh.appView, rather than the row itself.
                    Integer tagPosition = index;
                    View holderView = pvh.itemView;
                    holderView.setTag(R.string.TAG_POSITION, tagPosition);
                    holderView.setTag(R.string.TAG_APP_NAME, ((AppInfo) appList.get(index)).label);
                    holderView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) appList.get(index)).packageName);
                    holderView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppInfo) appList.get(index)).activityName);
                    boolean locked = ((AppInfo) appList.get(index)).locked;
                    ImageView adapterLogo = pvh.icon;
                    // The flag picks the drawable: a locked app gets ic_lock and an unlocked one
                    // ic_unlock; both branches store the same flag under TAG_TRUE_FALSE and tint
                    // the image with colorHex.
                    if (locked) {
                        holderView.setTag(R.string.TAG_TRUE_FALSE, Boolean.valueOf(((AppInfo) appList.get(index)).locked));
                        adapterLogo.setImageResource(R.drawable.ic_lock);
                        ViewUtils.applyColorFilter(new StringBuilder("#"), (String) colorHex, adapterLogo);
                    } else {
                        holderView.setTag(R.string.TAG_TRUE_FALSE, Boolean.valueOf(((AppInfo) appList.get(index)).locked));
                        adapterLogo.setImageResource(R.drawable.ic_unlock);
                        ViewUtils.applyColorFilter(new StringBuilder("#"), (String) colorHex, adapterLogo);
                    }
                    AppInfo appInfo = (AppInfo) appList.get(index);
                    pvh.appView.setConfiguredApp(appInfo);
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        int spacing = this.spacing;
        AppGridConfig layoutConfig = this.layoutConfig;
        switch (this.mode) {
            case 0: {
                // The icon is sized to one config cell, cellWidth by cellHeight, with a left
                // margin of spacing; FolderView passes half its horizontal margin, for example 43
                // for a margin of 87.
                Launcher launcher = Launcher.instance;
                AppIconView appIconView = AppIconFactory.createIcon(launcher, layoutConfig,
                        launcher.iconLayoutMode);
                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(layoutConfig.cellWidth, layoutConfig.cellHeight);
                appIconView.setLayoutParams(params);
                params.setMargins(spacing, 0, 0, 0);
                return new FolderAppViewHolder(this, appIconView);
            }
            case 1: {
                AppIconView appIconView = AppIconFactory.createIcon(Launcher.instance, layoutConfig,
                        Launcher.instance.iconLayoutMode);
                // extra is always "GRID_TYPE" in this mode, and the left margin is a fixed 20
                // pixels rather than spacing.
                appIconView.setListType((String) extra);
                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(layoutConfig.cellWidth, layoutConfig.cellHeight);
                params.setMargins(20, 0, 0, 0);
                appIconView.setLayoutParams(params);
                return new AppItemHolder(this, appIconView);
            }
            default: {
                // Worked sizes for spacing 1000 and cellHeight 200: the row is 960 wide and 270
                // high (1.35 times), shifted 20 to the right so that 20 + 960 + 20 fills 1000; the
                // icon is 780 wide and the lock image 110 square.
                int rowWidth = spacing * 96 / 100;
                PatternIconView row = new PatternIconView(rowWidth, (int) (layoutConfig.cellHeight * 1.35F),
                        context, (String) source);
                row.setLayoutParams(new LinearLayout.LayoutParams(rowWidth, (int) (layoutConfig.cellHeight * 1.35F)));
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER);
                row.setX(spacing * 2 / 100.0F);
                row.setBackgroundColor(Color.TRANSPARENT);
                AppIconView appIconView = AppIconFactory.createIcon(Launcher.instance, layoutConfig,
                        Launcher.instance.iconLayoutMode);
                appIconView.setListType("LIST_TYPE");
                appIconView.setLayoutParams(new RelativeLayout.LayoutParams((int) (spacing * 0.78), layoutConfig.cellHeight));
                appIconView.setBackgroundColor(Color.TRANSPARENT);
                row.addView(appIconView);
                int lockIconSize = spacing * 11 / 100;
                View lockIcon = new ImageView(context);
                lockIcon.setLayoutParams(new LinearLayout.LayoutParams(lockIconSize, lockIconSize));
                row.addView(lockIcon);
                return new PatternViewHolder(this, row);
            }
        }
    }

    /**
     * Mode 0, used by FolderView.openFolder; the last three arguments become extra, colorHex and
     * source, which FolderAppViewHolder.onLongClick casts back to AppIconView, RelativeLayout and
     * FolderView.
     */
    public FolderAppAdapter(Launcher launcher, List apps, AppGridConfig layoutConfig, int spacing, AppIconView appIconView, RelativeLayout relativeLayout, FolderView folderView) {
        super();
        mode = 0;
        this.context = launcher;
        this.apps = apps;
        this.layoutConfig = layoutConfig;
        this.spacing = spacing;
        extra = appIconView;
        colorHex = relativeLayout;
        source = folderView;
    }

    /**
     * Mode 1 takes its context from Launcher.instance, so that instance must already exist; apps
     * starts as an empty list that this constructor does not fill.
     */
    public FolderAppAdapter(AppGridConfig layoutConfig, RelativeLayout relativeLayout, AppSearchPanel appSearchPanel) {
        super();
        mode = 1;
        colorHex = relativeLayout;
        source = appSearchPanel;
        context = Launcher.instance;
        spacing = ((Launcher) context).screenHeight;
        extra = "GRID_TYPE";
        this.layoutConfig = layoutConfig;
        apps = new ArrayList();
    }

    /**
     * Mode 2 reads layoutConfig.fontColor at once, so the config must be non-null; the second
     * Launcher argument becomes extra.
     */
    public FolderAppAdapter(Launcher launcher, Launcher host, ArrayList apps, int spacing, AppGridConfig layoutConfig, String convertView) {
        super();
        mode = 2;
        context = launcher;
        extra = host;
        this.apps = apps;
        this.spacing = spacing;
        colorHex = layoutConfig.fontColor;
        this.layoutConfig = layoutConfig;
        source = convertView;
    }
}
