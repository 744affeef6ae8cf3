package app.launcher.handlers;

import app.callbacks.Result;
import app.callbacks.ResultCallback;

/**
 * Result callback that ignores the result it receives.
 */
public final class StartupResultListener implements ResultCallback {

    /**
     * Has no state, so any instance behaves the same.
     */
    public StartupResultListener() { }

    @Override
    public void onResult(Result result) {
        // Nothing to do with the result.
    }
}
