/*
 * Handles a successful consent-info update for an activity. If the consent information obtained
 * through zza.zza(activity) already allows ad requests, the callback's handler gets a null result
 * at once. Otherwise the handler is handed on through zzc() and zzb, with onResult as the method
 * that reports back.
 */
package app.consent;

import android.app.Activity;

import callbacks.ConsentCallback;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;

import consent.ConsentInfoListener;

import consenthandler.ConsentResultHandler;

public final class ConsentUpdateListener implements ConsentInfoListener {
    /**
     * Stored as Object and cast to Activity only on success, so a wrong type fails there with
     * ClassCastException.
     */
    public final Object activity;
    public final Object callback;

    public ConsentUpdateListener(Object activity, ConsentCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        Activity activity = (Activity) this.activity;
        ConsentResultHandler handler = new ConsentResultHandler((ConsentCallback) this.callback);
        if (zza.zza(activity).zzb().canRequestAds()) {
            handler.onResult(null);
        } else {
            zzbn consentForms = zza.zza(activity).zzc();
            zzcr.zza();
            consentForms.zzb(new zzbl(activity, handler), handler::onResult);
        }
    }
}
