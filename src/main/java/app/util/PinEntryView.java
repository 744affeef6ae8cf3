package app.util;

import android.widget.EditText;

import app.actions.ThemedScreen;
import app.config.LauncherHelper;
import app.config.ToggleState;

/**
 * Themed screen with no layout of its own. Its lock check always returns false, and activation
 * returns to the home screen.
 */
public final class PinEntryView extends ThemedScreen implements ToggleState {
    public EditText passwordInput;
    public int spacing;

    public PinEntryView() {
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isActive() {
        LauncherHelper.resetToHomeScreen();
        return false;
    }
}
