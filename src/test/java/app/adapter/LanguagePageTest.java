/*
 * Checks that choosing a language on the settings language page stores its code and leaves the
 * music widget's song and singer texts as they were. The home page starts with the test apps, and
 * audio read permission is granted through the Robolectric shadow. The texts are set directly
 * before the language row is tapped.
 */
package app.adapter;

import static com.alvaria.advancedlauncher.Views.findList;

import static org.junit.Assert.assertEquals;

import android.Manifest;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.allapps.AllAppsListTest;
import app.config.AppPreferences;
import app.config.HomeTestApps;
import app.config.RsaUtils;
import app.musicui.PlayerLayoutBase;

/** The language page: a tapped language is stored and the shown texts follow it. */
@RunWith(RobolectricTestRunner.class)
public class LanguagePageTest {

    @Test
    public void languageChangeKeepsThePlayingSongWhenAudioMayBeRead() {
        Launcher launcher = HomeTestApps.startWithApps();
        Shadows.shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        PlayerLayoutBase music = (PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget;
        music.getSongNameView().setText("Alpha");
        music.getSingerNameView().setText("Bravo");

        // The row at adapter position 2 of the language list is clicked; the stored code must then
        // be fr.
        AllAppsListTest.row(findList(new SettingsPage(1).createView()), 2).performClick();
        assertEquals("fr", AppPreferences.instance.getString2(R.string.pref_key__language_code, ""));
        assertEquals("Alpha", music.getSongNameView().getText().toString());
        assertEquals("Bravo", music.getSingerNameView().getText().toString());
    }
}
