package app.launcher.handlers;

import android.view.ViewTreeObserver;

import com.google.android.ump.UserMessagingPlatform;
import com.alvaria.advancedlauncher.Launcher;

/**
 * One-shot: once the layout has been laid out, checks whether ads may be requested.
 */
public final class ConsentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final Launcher launcher;

    public ConsentLayoutListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onGlobalLayout() {
        // getAndSet(true) makes only the first layout pass run the check; later passes leave it
        // alone even if the listener stays registered.
        if (!launcher.consentChecked.getAndSet(true)) {
            UserMessagingPlatform.getConsentInformation(launcher).canRequestAds();
        }
    }
}
