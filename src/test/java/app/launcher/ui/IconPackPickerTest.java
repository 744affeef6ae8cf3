/*
 * Drives IconPackPicker through its click listeners without showing it. A pack click writes the
 * pack name and filter name to preferences and sets the change flag. A colour chosen while the
 * launcher's own white filter is selected is stored as hex digits.
 */
package app.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppPreferences;
import app.config.HomeTestApps;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import swipe.ViewActionHelper;

/** Icon pack chooser: picking a pack stores it, the colour dialog tints the launcher's white pack. */
@RunWith(RobolectricTestRunner.class)
public class IconPackPickerTest {

    @Test
    public void pickedPackIsStoredAndTintColourGoesToTheWhitePack() {
        Launcher launcher = HomeTestApps.startWithApps();
        IconPackPicker picker = new IconPackPicker();
        picker.initialize();
        picker.container = new RelativeLayout(launcher);

        new IconPackClickListener(picker, "com.example.pack", "appfilter", 5).onClick(null);
        assertEquals("com.example.pack", AppPreferences.instance.getIconPackName());
        assertEquals("appfilter", AppPreferences.instance.getIconPackXmlName());
        assertTrue(picker.packChanged);

        // The launcher's own package with white_appfilter is picked first, so the colour chosen
        // next goes to that pack.
        new IconPackClickListener(picker, launcher.packageName, "white_appfilter", 5).onClick(null);
        // rgb(0x12, 0x34, 0x56) is stored as the six hex digits of red, green and blue, with no
        // "#" and no alpha.
        new ViewActionHelper(new ActionClickListener(picker, 1), 9).onColorSelected(Color.rgb(0x12, 0x34, 0x56));
        assertEquals("123456", AppPreferences.instance.getString2(R.string.pref_key__white_icon_color, ""));
    }
}
