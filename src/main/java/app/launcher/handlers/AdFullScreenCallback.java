package app.launcher.handlers;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.alvaria.advancedlauncher.Launcher;

/**
 * Full-screen content lifecycle callback for the interstitial ad.
 *
 * On dismiss / fail / show the stored ad is cleared; after dismiss and show
 * the next interstitial is loaded.
 */
public final class AdFullScreenCallback extends FullScreenContentCallback {

    public final InterstitialLoadCallback owner;

    public AdFullScreenCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("Checkads", "The ad was dismissed.");
        // Clearing the reference keeps a used ad from being shown twice.
        Launcher.instance.interstitialAd = null;
        // Dismiss loads the next interstitial; failing to show does not.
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
