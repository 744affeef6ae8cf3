/*
 * Checks FontStyleSetting's style cells, which the activity exposes as static fields, so the tests
 * read them after building the activity. A tap stores a font path under "typeface" and sets
 * LauncherSettings.typefaceChanged. The chosen cell takes highlightColor, and the others are
 * white. highlightColor is held without '#', so the test prefixes one before parsing it.
 */
package com.alvaria.advancedlauncher.otheractivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import com.alvaria.advancedlauncher.LauncherSettings;
import com.alvaria.advancedlauncher.LauncherUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontStyleSettingTest {

    /** Tapping style 3 stores its font under the key the launcher reads and highlights the cell. */
    @Test
    public void tapStoresChosenFont() {
        Activity activity = Robolectric.buildActivity(FontStyleSetting.class).setup().get();
        FontStyleSetting.styleView3.performClick();
        assertEquals("fonts/ot.ttf", LauncherUtils.getPrefs(activity).getString("typeface", null));
        assertTrue(LauncherSettings.typefaceChanged);
        assertEquals(Color.WHITE, FontStyleSetting.styleView1.getCurrentTextColor());
        assertEquals(Color.parseColor("#" + FontStyleSetting.highlightColor), FontStyleSetting.styleView3.getCurrentTextColor());
    }

    /** A stored choice is highlighted when the screen opens; the system family (style 8) too. */
    @Test
    public void savedFontIsHighlightedOnOpen() {
        // The first activity only stores the choice. Building a second one points the static cells
        // at fresh views, so their colours can only come from the stored preference.
        Activity first = Robolectric.buildActivity(FontStyleSetting.class).setup().get();
        FontStyleSetting.styleView8.performClick();
        first.finish();
        Robolectric.buildActivity(FontStyleSetting.class).setup();
        assertEquals(Color.parseColor("#" + FontStyleSetting.highlightColor), FontStyleSetting.styleView8.getCurrentTextColor());
        // The neighbouring cell stays white, which shows that only the stored style is
        // highlighted.
        assertEquals(Color.WHITE, FontStyleSetting.styleView7.getCurrentTextColor());
    }
}
