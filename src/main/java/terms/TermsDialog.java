package terms;

import app.config.ToggleState;

/**
 * The terms overlay shown on first start. While it is open it takes both back and home, so it can
 * only be left through its continue button.
 */
public final class TermsDialog implements ToggleState {
    /**
     * Both answers are constant, so for its whole life the overlay reports itself open and locked.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isLocked() {
        return true;
    }
}
