package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.utils.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store behind AppPreferences: values by string-resource key, defaults, an overriding store. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void valuesRoundTripByKeyAndAWrongTypeGivesTheDefault() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The store writes to the preferences file named "com.alvaria.advancedlauncher".
        PreferenceStore store = new PreferenceStore(app, "com.alvaria.advancedlauncher") { };
        store.setInt(R.string.pref_key__keyboard_number, 7);
        store.setBoolean(R.string.pref_key__dark_mode, false);
        store.setString(R.string.pref_key__temp_city, "Oslo");
        // Each default differs from the stored value, so a fallback would fail.
        assertEquals(7, store.getInt2(R.string.pref_key__keyboard_number, 1));
        assertFalse(store.getBoolean2(R.string.pref_key__dark_mode, true));
        assertEquals("Oslo", store.getString2(R.string.pref_key__temp_city, "New York"));
        // The key text is the resource's value, so the file holds "keyboard_number".
        assertEquals(7, app.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE).getInt("keyboard_number", 0));

        // An int read as a boolean falls back to the default; an unset string is the default.
        assertTrue(store.getBoolean2(R.string.pref_key__keyboard_number, true));
        assertNull(store.getString2(R.string.pref_key__recent_apps, null));

        // A store passed as the last argument is used instead of the default one.
        SharedPreferences other = app.getSharedPreferences("other", Context.MODE_PRIVATE);
        // Only "other" receives "Lima"; the default store still holds "Oslo".
        store.setString(R.string.pref_key__temp_city, "Lima", other);
        assertEquals("Lima", store.getString2(R.string.pref_key__temp_city, "", other));
        assertEquals("Oslo", store.getString2(R.string.pref_key__temp_city, ""));
    }
}
