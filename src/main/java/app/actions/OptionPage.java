/*
 * Builds one settings sub-page into the root layout that initialize prepares, with the content
 * placed just below the header row. The page type picks the content, and any type other than 0 or
 * 1 gives the icon-size preview. The page registers itself as the launcher's active dialog and
 * leaves back presses to the launcher. Both ToggleState methods return false with no other effect.
 */
package app.actions;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import java.util.ArrayList;

import app.config.ToggleState;
import app.gridsize.GridSizeView;
import app.launcher.ui.IconSizeView;

/**
 * Settings sub-page chosen by type: 0 the support list (its rows open their pages through the
 * same SettingsAdapter as the root), 1 the grid-size preview, 2 the icon-size preview.
 */
public final class OptionPage extends ThemedScreen implements ToggleState {
    public final int pageType;
    /**
     * Filled only by buildView for type 0 and never cleared, so a second buildView on the same
     * object appends the five rows again.
     */
    public final ArrayList<ListItem> items = new ArrayList<>();

    public OptionPage(int pageType) {
        this.pageType = pageType;
    }

    public final void addItem(int iconResId, int titleResId, String key) {
        // The title is resolved at once through the launcher's resources, so this runs only after
        // initialize inside buildView.
        this.items.add(new ListItem(iconResId, this.launcher.getResources().getString(titleResId), key));
    }

    public final View buildView() {
        initialize();
        Launcher.instance.activeDialog = this;
        // Content starts just below the header row and its divider.
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(this.width, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentParams.setMargins(0, this.rowHeight + 1, 0, 0);
        switch (this.pageType) {
            case 0: {
                addItem(R.drawable.set_feedback, R.string.feedback, "FEEDBACK");
                addItem(R.drawable.set_rate, R.string.rate_us, "RATE_US");
                addItem(R.drawable.set_more_apps, R.string.more_apps, "MORE_APPS");
                addItem(R.drawable.set_privacy, R.string.privacy_settings, "PRIVACY_SETTINGS");
                addItem(R.drawable.set_remove_ads, R.string.remove_ads, "REMOVE_ADS");
                RecyclerView list = new RecyclerView(this.launcher, null);
                list.setLayoutParams(contentParams);
                list.setLayoutManager(new LinearLayoutManager(this.launcher));
                // Same arguments as the root list in ActionPanel, with this page in the root's
                // place, so these rows open their pages the same way.
                list.setAdapter(new SettingsAdapter(this.items, this.launcher, this.width, this.typeface, this.fontStyle,
                        this.width / 15, this.textColor, this.backgroundColor, this.dividerColor, this.theme, this.rootLayout, this, this.themeColor));
                this.rootLayout.addView(list);
                // Added after the content so the header is drawn above it in the RelativeLayout.
                addHeader(this.launcher.getResources().getString(R.string.support));
                break;
            }
            case 1: {
                // Gets the height left below the header and a second value of 55 % of the full
                // height; at 2000 px high with a 150 px row, 1850 and 1100.
                GridSizeView gridView = new GridSizeView(this.launcher, this.width, this.height - this.rowHeight, this.height * 55 / 100);
                gridView.setLayoutParams(contentParams);
                // backgroundColor holds hex digits without the '#', so one is prefixed;
                // Color.parseColor throws on a malformed value.
                gridView.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
                this.rootLayout.addView(gridView);
                addHeader(this.launcher.getResources().getString(R.string.grid_size));
                break;
            }
            default: {
                IconSizeView sizeView = new IconSizeView(this.launcher, this.width, this.height - this.rowHeight, this.height * 55 / 100);
                sizeView.setLayoutParams(contentParams);
                sizeView.setBackgroundColor(Color.parseColor("#" + this.backgroundColor));
                this.rootLayout.addView(sizeView);
                addHeader(this.launcher.getResources().getString(R.string.icon_size));
                break;
            }
        }
        // Back is left to the launcher's own back handling rather than closing the page here.
        this.backButton.setOnClickListener(v -> Launcher.instance.onBackPressed());
        return this.rootLayout;
    }

    @Override
    public final boolean isActive() {
        // Unlike GesturePage, the home key does not reset to the home screen here.
        return false;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }
}
