package app.misc;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import java.util.ArrayList;

import app.actions.ListItem;
import app.actions.ThemedScreen;
import app.config.AppPreferences;
import app.config.ToggleState;
import app.settings.ui.SettingsAdapter;

/**
 * Miscellaneous settings: battery saver, reset, dark mode, time format, daily wallpaper, wallpaper
 * brightness and restart. SettingsViewHolder opens each row's overlay and keeps it in the matching
 * field here, so that back and the listeners can close it.
 */
public final class MiscellaneousSettingsPanel extends ThemedScreen implements ToggleState {
    public final ArrayList<ListItem> items = new ArrayList<>();
    public String accentColor;
    public AppPreferences toggle;
    public RelativeLayout batteryOverlay;
    public RelativeLayout resetOverlay;
    public RelativeLayout darkModeOverlay;
    public RelativeLayout wallpaperOverlay;
    public RelativeLayout restartOverlay;

    public final void addItem(int iconResId, int titleResId, String key) {
        this.items.add(new ListItem(iconResId, this.launcher.getResources().getString(titleResId), key));
    }

    public final View createLayout() {
        initialize();
        Launcher.instance.activeDialog = this;
        this.toggle = this.theme;
        this.accentColor = this.textColor;
        addItem(R.drawable.set_boost, R.string.battery_saver_mode, "BATTERY_SAVER");
        addItem(R.drawable.set_theme, R.string.dark_mode, "DARK_MODE");
        addItem(R.drawable.set_clock, R.string.time_format, "TIME_FORMAT");
        addItem(R.drawable.set_wallpaper, R.string.change_wallpaper_daily, "CHANGE_WALLPAPER");
        addItem(R.drawable.set_wallpaper, R.string.wallpaper_brightness, "WALLPAPER_BRIGHTNESS");
        addItem(R.drawable.settings, R.string.reset_launcher, "RESET");
        addItem(R.drawable.settings, R.string.restart_launcher, "RESTART");
        RecyclerView list = new RecyclerView(this.launcher, null);
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        listParams.setMargins(0, this.rowHeight + 1, 0, 0);
        list.setLayoutParams(listParams);
        list.setLayoutManager(new LinearLayoutManager(this.launcher));
        list.setAdapter(new SettingsAdapter(this, this.rootLayout, this.items));
        this.rootLayout.addView(list);
        addHeader(this.launcher.getResources().getString(R.string.miscellaneous));
        this.backButton.setOnClickListener(v -> Launcher.instance.onBackPressed());
        return this.rootLayout;
    }

    /** Removes the overlay when it is shown on the root; true when it was. */
    public final boolean closeOverlay(RelativeLayout overlay) {
        if (overlay != null && overlay.getParent() == this.rootLayout) {
            this.rootLayout.removeView(overlay);
            return true;
        }
        return false;
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    /** Back closes an open dialog first. */
    @Override
    public final boolean isLocked() {
        return closeOverlay(this.batteryOverlay) | closeOverlay(this.resetOverlay) | closeOverlay(this.darkModeOverlay)
                | closeOverlay(this.wallpaperOverlay) | closeOverlay(this.restartOverlay);
    }
}
