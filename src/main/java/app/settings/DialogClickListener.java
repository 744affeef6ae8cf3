/*
 * Handles clicks in the colour picker screen and picks its action from the mode given at
 * construction. Mode 0 refreshes the launcher cache and goes back, and mode 1 restores the
 * background and opens a colour dialog. Every other mode clears the host's overlay before going
 * back.
 */
package app.settings;

import android.view.View;


import dialogs.AnimationHolder;
import colorpicker.ColorPickerListener;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ColorPicker dialogHost;

    public DialogClickListener(ColorPicker dialogHost, int mode) {
        this.mode = mode;
        this.dialogHost = dialogHost;
    }

    @Override
    public final void onClick(View view) {
        int detents = this.mode;
        ColorPicker dialogHost = this.dialogHost;
        switch (detents) {
            case 0:
                com.alvaria.advancedlauncher.Launcher.instance.refreshCache();
                com.alvaria.advancedlauncher.Launcher.instance.onBackPressed();
                return;
            // The mask drops the alpha byte before formatting, so a picked 0xFF336699 becomes the
            // string 336699 that is passed to ApplyColorTask.
            case 1:
                com.alvaria.advancedlauncher.Launcher.instance.restoreBackground();
                // The dialog is stored on the host before being shown, so the host can reach it
                // later.
                // The picked colour goes through the same task as a swatch: the notification colour in
                // mode 0, the theme colour otherwise.
                ColorPickerListener confirmListener = color -> new ApplyColorTask(dialogHost,
                        String.format("%06X", 0xFFFFFF & color), dialogHost.mode == 0 ? 0 : 1).execute(new Void[0]);
                AnimationHolder animationHolder = new AnimationHolder(dialogHost.launcher, confirmListener);
                dialogHost.animation = animationHolder;
                animationHolder.dialog.show();
                return;
            // Resets the host's dismissed flag and empties and hides its overlay when one exists;
            // unlike mode 0, the back press runs before the cache refresh.
            default:
                dialogHost.dismissed = false;
                if (dialogHost.overlay != null) {
                    dialogHost.overlay.removeAllViews();
                    dialogHost.overlay.setVisibility(View.GONE);
                }
                com.alvaria.advancedlauncher.Launcher.instance.onBackPressed();
                com.alvaria.advancedlauncher.Launcher.instance.refreshCache();
                return;
        }
    }
}
