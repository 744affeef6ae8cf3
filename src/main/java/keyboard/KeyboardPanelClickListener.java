package keyboard;

import android.view.View;

import com.alvaria.advancedlauncher.Launcher;

import app.config.LauncherHelper;

/**
 * Click listener used by KeyboardConfirmPage.
 * Mode 0 handles the back button; any other mode dismisses the confirm overlay.
 */
public final class KeyboardPanelClickListener implements View.OnClickListener {

    public final KeyboardConfirmPage host;
    public final int mode;

    /**
     * @param host Keyboard confirm page
     * @param mode 0 = back, anything else = dismiss the confirm overlay
     */
    public KeyboardPanelClickListener(KeyboardConfirmPage host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            Launcher.instance.popBackStack();
            Launcher.instance.refreshCache();
        } else {
            // Mode 1 is the confirm card's OK label; it clears the pending-change flag before
            // going home so that isActive and isLocked on the page no longer hold the user there.
            KeyboardConfirmPage kp = host;
            kp.hasChanges = false;
            // The overlay is null until KeyboardItemHolder builds the page, so this guard covers a
            // listener created on a page that was never fully built.
            if (kp.confirmOverlay != null) {
                kp.confirmOverlay.removeAllViews();
                kp.confirmOverlay.setVisibility(View.GONE);
            }
            LauncherHelper.resetToHomeScreen();
        }
    }
}
