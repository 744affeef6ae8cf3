/*
 * Stores the switch state under pref_key__wallpaper_change through the panel's toggle store, then
 * sets the status label. The value is stored as is, unlike the inverted battery-saver switch.
 */
package app.settings.ui;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.alvaria.advancedlauncher.R;

import app.misc.MiscellaneousSettingsPanel;

/**
 * The daily-wallpaper switch: stores whether the launcher changes the wallpaper once a day.
 */
public final class WallpaperCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MiscellaneousSettingsPanel state;
    public final TextView status;

    public WallpaperCheckedListener(MiscellaneousSettingsPanel state, TextView status) {
        this.state = state;
        this.status = status;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        this.state.toggle.setBoolean(R.string.pref_key__wallpaper_change, checked);
        // The label text comes from the launcher's resources, so it matches the current language.
        this.status.setText(this.state.launcher.getResources().getString(checked ? R.string.enabled : R.string.disabled));
    }
}
