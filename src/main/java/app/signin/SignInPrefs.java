package app.signin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Process-wide holder for the sign-in preferences file; getInstance hands out one shared object
 * per process.
 */
public final class SignInPrefs {
    public static final ReentrantLock instanceLock = new ReentrantLock();
    public static SignInPrefs instance;
    public final SharedPreferences sharedPreferences;
    public final ReentrantLock lock;

    public SignInPrefs(Context context) {
        this.lock = new ReentrantLock();
        this.sharedPreferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInPrefs getInstance(Context context) {
        Objects.requireNonNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // The application context is kept so the singleton does not hold on to an
                // activity.
                instance = new SignInPrefs(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    public final String getString(String key) {
        // Reads go through the per-instance lock, separate from the lock that guards creation.
        this.lock.lock();
        try {
            // Returns null when the key has never been stored.
            return sharedPreferences.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }
}
