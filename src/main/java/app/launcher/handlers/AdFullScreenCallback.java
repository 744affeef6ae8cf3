package app.launcher.handlers;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.alvaria.advancedlauncher.Launcher;

/**
 * Full-screen content lifecycle callback for the interstitial ad.
 *
 * On fail / show the stored ad is cleared; after show the next interstitial
 * is loaded, and after dismiss too when none is held.
 */
public final class AdFullScreenCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback owner;

    public AdFullScreenCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("Checkads", "The ad was dismissed.");
        // The shown ad was cleared when it showed, so what is held now is its replacement and
        // stays. Dismiss loads the next one only when none is held; failing to show does not.
        owner.launcher.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("Checkads", "The ad failed to show.");
        Launcher.instance.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The ad is dropped and a replacement requested as soon as it shows, before any dismiss.
        Launcher.instance.interstitialAd = null;
        Log.d("Checkads", "The ad was shown.");
        owner.launcher.loadInterstitialAd();
    }
}
