package app.launcher.handlers;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.alvaria.advancedlauncher.Launcher;

/**
 * Lifecycle callback for the launcher's interstitial ad load:
 * <ul>
 *   <li>{@link #onAdLoaded} stores the InterstitialAd, clears the loading
 *       flag, and registers an {@link AdFullScreenCallback}.</li>
 *   <li>{@link #onAdFailedToLoad} clears both the ad reference and the
 *       loading flag.</li>
 * </ul>
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Launcher launcher;

    public InterstitialLoadCallback(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // The loading flag is cleared on success and on failure so a later load can start.
        Launcher.instance.interstitialAd = null;
        launcher.isAdLoading = false;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // The ad is stored on the static instance, while the flag is set on the launcher passed to
        // this callback.
        Launcher.instance.interstitialAd = interstitialAd;
        launcher.isAdLoading = false;
        // Registering here ties the show and dismiss callbacks to this load, so each shown ad
        // triggers its own reload.
        interstitialAd
                .setFullScreenContentCallback(new AdFullScreenCallback(this));
    }
}
