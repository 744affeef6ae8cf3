/*
 * Reacts to a radio button change by saving the notification type on the launcher, refreshing
 * notification badges and closing the panel's overlaySecond if it is still attached. The two modes
 * apply opposite settings for the same button state.
 */
package app.settings;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

public final class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final NotificationSettings panel;
    public final AppCompatRadioButton enabledButton;
    public final AppCompatRadioButton disabledButton;

    public RadioCheckListener(NotificationSettings panel, AppCompatRadioButton enabledButton, AppCompatRadioButton disabledButton, int mode) {
        this.mode = mode;
        this.panel = panel;
        this.enabledButton = enabledButton;
        this.disabledButton = disabledButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        int mode = this.mode;
        NotificationSettings panel = this.panel;
        // The locals are crossed: the state test reads the enabledButton field, and the unchecking
        // acts on the disabledButton field.
        CompoundButton enabledButton = this.disabledButton;
        CompoundButton disabledButton = this.enabledButton;
        switch (mode) {
            case 0:
                // In mode 0, when the enabledButton field is checked, the other button is cleared
                // and the type is set to false; otherwise it is set to true.
                if (disabledButton.isChecked()) {
                    enabledButton.setChecked(false);
                    com.alvaria.advancedlauncher.Launcher.instance.setNotificationType(false);
                } else {
                    com.alvaria.advancedlauncher.Launcher.instance.setNotificationType(true);
                }
                com.alvaria.advancedlauncher.Launcher.instance.getClass();
                com.alvaria.advancedlauncher.Launcher.instance.refreshNotificationBadges();
                // The overlay is removed and the cache refreshed only while overlaySecond is still
                // a child of rootContainer.
                if (panel.rootContainer != null && panel.overlaySecond != null && panel.overlaySecond.getParent() == panel.rootContainer) {
                    panel.rootContainer.removeView(panel.overlaySecond);
                    panel.overlaySecond = null;
                    com.alvaria.advancedlauncher.Launcher.instance.refreshCache();
                    return;
                }
                return;
            default:
                // Any other mode reverses mode 0: checked gives true and unchecked gives false.
                if (disabledButton.isChecked()) {
                    enabledButton.setChecked(false);
                    com.alvaria.advancedlauncher.Launcher.instance.setNotificationType(true);
                } else {
                    com.alvaria.advancedlauncher.Launcher.instance.setNotificationType(false);
                }
                com.alvaria.advancedlauncher.Launcher.instance.getClass();
                com.alvaria.advancedlauncher.Launcher.instance.refreshNotificationBadges();
                if (panel.rootContainer != null && panel.overlaySecond != null && panel.overlaySecond.getParent() == panel.rootContainer) {
                    panel.rootContainer.removeView(panel.overlaySecond);
                    panel.overlaySecond = null;
                    com.alvaria.advancedlauncher.Launcher.instance.refreshCache();
                    return;
                }
                return;
        }
    }
}
