/*
 * Drives LanguageSetting under Robolectric. The test builds the activity, clicks one row of its
 * language list, then checks three things: the three preferences it writes through
 * LauncherUtils.getPrefs, the toast it shows, and that it finishes.
 */
package com.alvaria.advancedlauncher.otheractivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alvaria.advancedlauncher.LauncherUtils;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LanguageSettingTest {

    /**
     * The default locale belongs to the whole JVM, so it is set back to US after each test, and a
     * language picked here cannot change the text later tests see.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.US);
    }

    /** Tapping "français" stores the language under the launcher's keys, toasts and closes. */
    @Test
    public void tapStoresChosenLanguage() {
        LanguageSetting activity = Robolectric.buildActivity(LanguageSetting.class).setup().visible().get();
        // The content frame's first child is the activity's root LinearLayout, and its second
        // child is the language list; these indexes follow the order in which the activity adds
        // its views.
        LinearLayout main = (LinearLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) main.getChildAt(1);
        // Position and id 4 are the row the assertions below expect to be French; performItemClick
        // with a null view runs the list's item-click listener as a tap would.
        list.performItemClick(null, 4, 4);
        SharedPreferences prefs = LauncherUtils.getPrefs(activity);
        assertEquals("fr", prefs.getString("language_code", null));
        assertTrue(prefs.getBoolean("is_language_changed", false));
        assertEquals("français (French)", prefs.getString("language_name", null));
        assertEquals("Language set", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
