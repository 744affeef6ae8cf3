package app.settings.ui;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.alvaria.advancedlauncher.R;

import app.misc.MiscellaneousSettingsPanel;

/**
 * Switches of the miscellaneous panel: mode 0 dark mode, mode 1 battery saver (stored inverted as
 * the animation status: saver on means animations off). The status label follows the switch.
 */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final MiscellaneousSettingsPanel state;
    public final TextView status;
    public final int mode;

    public SettingsCheckedListener(MiscellaneousSettingsPanel state, TextView status, int mode) {
        this.state = state;
        this.status = status;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Any mode other than 0 is treated as the battery-saver switch.
        if (this.mode == 0) {
            this.state.toggle.setBoolean(R.string.pref_key__dark_mode, checked);
        } else {
            // Inverted: turning the saver on stores an animation status of false.
            this.state.toggle.setBoolean(R.string.pref_key__animation_status, !checked);
        }
        // The label shows the switch state, not the stored value, so for the saver "enabled" goes
        // with animations off.
        this.status.setText(this.state.launcher.getResources().getString(checked ? R.string.enabled : R.string.disabled));
    }
}
