/*
 * Callback for Mobile Ads initialisation. Only mode 0 reacts to it, by asking the launcher to load
 * its interstitial ad.
 */
package app.launcher.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.alvaria.advancedlauncher.Launcher;

/**
 * Mobile Ads initialisation completion callback. Mode 0 loads the interstitial
 * ad; any other mode does nothing.
 */
public final class InitCompleteListener implements OnInitializationCompleteListener {

    public final int mode;
    public final Launcher launcher;

    public InitCompleteListener(Launcher launcher, int mode) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        // Mode is fixed at construction, so one instance either always loads the ad or always
        // ignores completion.
        switch (mode) {
            case 0: launcher.loadInterstitialAd(); break;
            default:
                break;
        }
    }
}
