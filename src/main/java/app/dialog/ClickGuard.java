package app.dialog;

import android.os.SystemClock;

/**
 * Lets a click through only when the previous allowed one is at least 500 ms old, so a fast
 * double tap does not open the same overlay twice.
 */
public final class ClickGuard {
    public long lastClickTime;

    public final boolean isClickAllowed() {
        // elapsedRealtime is not changed by wall-clock changes. lastClickTime starts at 0, so the
        // first click passes once the device has been up 500 ms.
        long now = SystemClock.elapsedRealtime();
        if (now - this.lastClickTime < 500) {
            return false;
        }
        // Only allowed clicks move the window; rejected clicks do not extend it.
        this.lastClickTime = now;
        return true;
    }
}
