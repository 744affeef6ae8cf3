/*
 * Switch listener whose mode picks the host page it serves. Mode 0 casts host to
 * KeyboardSettingsPage and any other mode casts it to NotificationSettings, so a mode paired with
 * the other page type fails with ClassCastException.
 */
package keyboard;

import android.widget.CompoundButton;

import com.alvaria.advancedlauncher.R;

import java.util.HashMap;

import app.actions.ThemedScreen;
import app.config.PreferenceStore;
import app.config.RsaUtils;
import app.settings.NotificationSettings;

/**
 * Checked-change listener shared by settings pages.
 *
 * Usage by page:
 *   KeyboardSettingsPage --> mode 0
 *   NotificationSettings --> any other mode
 */
public final class KeyboardSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final ThemedScreen host;
    public final int mode;

    public KeyboardSwitchListener(ThemedScreen host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {

            // KeyboardSettingsPage: show/hide the keyboard list
            case 0:
                // Checked means use the default keyboard: the list is removed only if
                // contentLayout is its parent. Unchecking adds it back as the panel's last child.
                if (isChecked) {
                    KeyboardSettingsPage kp = (KeyboardSettingsPage) host;
                    if (kp.keyboardList.getParent() == kp.contentLayout)
                        kp.contentLayout.removeView(kp.keyboardList);
                } else {
                    KeyboardSettingsPage kp = (KeyboardSettingsPage) host;
                    kp.contentLayout.addView(kp.keyboardList);
                }
                PreferenceStore prefs = ((KeyboardSettingsPage) host).theme;
                // Stores the new switch state under the use-default-keyboard preference key.
                prefs.setBoolean(R.string.pref_key__use_default_keyboard, isChecked);
                break;

            // NotificationSettings
            default:
                // Both branches open notification settings; only unchecking also clears the shared
                // badge counts, which may be null.
                if (isChecked) NotificationSettings.openNotificationSettings((NotificationSettings) host);
                else {
                    NotificationSettings.openNotificationSettings((NotificationSettings) host);
                    HashMap drawableCache = RsaUtils.badgeCounts;
                    if (drawableCache != null) {
                        drawableCache.clear();
                    }
                }
        }
    }
}
