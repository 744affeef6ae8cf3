/*
 * Handles messages on a Looper. For message 1 it checks the availability status against
 * ApiConstants.VERSION_CODE. For statuses 1, 2, 3 or 9 it gets a resolution intent from the
 * ApiAvailability, wraps it in a PendingIntent and has the ApiAvailability show an error
 * notification. Any other status does nothing, and any other message code only logs a warning.
 */
package app.googleservices;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.internal.base.zaq;
import com.google.android.gms.internal.common.zzd;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ApiAvailabilityHandler extends zaq {
    public final ApiAvailability availability;
    public final Context appContext;

    public ApiAvailabilityHandler(ApiAvailability apiAvailability, Context context) {
        // Uses the calling thread's Looper, or the main Looper when the thread has none, so the
        // handler can be built on a thread without one.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = apiAvailability;
        // Only the application context is kept, so a handler that outlives an Activity passed in
        // doesn't keep that Activity alive.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        PendingIntent pendingIntent;
        int what = message.what;
        if (what != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + what);
        } else {
            int versionCode = ApiConstants.VERSION_CODE;
            ApiAvailability apiAvailability = availability;
            Context context = appContext;
            int status = apiAvailability.getAvailabilityStatus(context, versionCode);
            AtomicBoolean atomicBoolean = ApiFlags.flag;
            if (status == 1 || status == 2 || status == 3 || status == 9) {
                Intent intent = apiAvailability.getErrorResolutionIntent(context, "n", status);
                // A null intent gives a null PendingIntent, which is still passed on to
                // showErrorNotification.
                if (intent == null) {
                    pendingIntent = null;
                } else {
                    pendingIntent = PendingIntent.getActivity(context, 0, intent, zzd.zza | 134217728);
                }
                apiAvailability.showErrorNotification(context, status, pendingIntent);
            }
        }
    }
}
