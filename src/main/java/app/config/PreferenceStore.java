/*
 * Base class that reads and writes typed settings in SharedPreferences, keyed by string resource
 * ids that are resolved through the application context. Each getter and setter except getBoolean2
 * can take an optional SharedPreferences; choosePreferences uses the first one given, else the
 * store opened in the constructor.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alvaria.advancedlauncher.utils.MyApplication;

public abstract class PreferenceStore {

    public final SharedPreferences preferences;
    public final Context context;

    public PreferenceStore(MyApplication application, String preferenceName) {

        this.context = application.getApplicationContext();

        // A null or empty name falls back to the package name plus "_preferences"; for package a.b
        // the file is a.b_preferences.
        if (TextUtils.isEmpty(preferenceName)) {
            preferenceName = context.getPackageName() + "_preferences";
        }

        this.preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /**
     * Always reads the store's own preferences. If the key holds a non-boolean value, the
     * ClassCastException is caught and the caller's default is returned.
     */
    public final boolean getBoolean2(int keyId, boolean defaultValue) {

        try {
            defaultValue = choosePreferences(preferences).getBoolean(context.getString(keyId), defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }

        return defaultValue;
    }

    public final int getInt2(int keyId, int defaultValue, SharedPreferences... preferences) {

        try {
            defaultValue = choosePreferences(preferences).getInt(context.getString(keyId), defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }

        return defaultValue;
    }

    /**
     * Unlike the boolean and int getters, a wrongly typed stored value is not caught here and the
     * ClassCastException reaches the caller.
     */
    public final String getString2(int keyId, String defaultValue, SharedPreferences... preferences) {

        return choosePreferences(preferences).getString(context.getString(keyId), defaultValue);
    }

    /**
     * Only the first supplied preferences object counts, and any extra ones are ignored.
     */
    public final SharedPreferences choosePreferences(final SharedPreferences... preferences) {

        return preferences.length > 0 ? preferences[0] : this.preferences;
    }

    /**
     * The setters write with apply(), which updates memory at once and persists to disk
     * asynchronously without reporting failure.
     */
    public final void setBoolean(int keyId, boolean value, final SharedPreferences... preferences) {

        choosePreferences(preferences).edit().putBoolean(context.getString(keyId), value).apply();
    }

    public final void setInt(int keyId, int value, final SharedPreferences... preferences) {

        choosePreferences(preferences).edit().putInt(context.getString(keyId), value).apply();
    }

    public final void setString(int keyId, String value, final SharedPreferences... preferences) {

        choosePreferences(preferences).edit().putString(context.getString(keyId), value).apply();
    }
}
