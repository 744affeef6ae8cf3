/*
 * Static helpers for the platform back-invocation API: they fetch an Activity's dispatcher, wrap a
 * BackPressCallback into a registered OnBackInvokedCallback, and unregister it later. Dispatchers
 * arrive as Object and are cast, so any other type throws ClassCastException.
 */
package compat;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbacks {
    public static OnBackInvokedDispatcher getBackDispatcher(final Activity host) {
        return host.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerBackCallback(final Object dispatcher,
                                              final BackPressCallback callback) {
        // A null callback fails here with NullPointerException before anything is registered.
        Objects.requireNonNull(callback);
        final var backCallback = new androidx.activity.s_2(callback, 1);
        androidx.activity.n_2.h((OnBackInvokedDispatcher) dispatcher, backCallback);
        // Keep this returned object, since unregisterBackCallback is what receives it.
        return backCallback;
    }

    public static void unregisterBackCallback(final Object dispatcher,
                                              final Object callback) {
        final OnBackInvokedCallback backCallback = androidx.activity.n_2.b(callback);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(backCallback);
    }
}
