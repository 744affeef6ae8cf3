/*
 * Checks the shuffle and repeat buttons on the music page that LauncherHost.pages builds, after
 * attaching a ControlButtonListener to each with codes 1 and 2. Each icon, the button's second
 * child, starts with a white SRC_ATOP filter, and a tap swaps it for the theme-color filter. The
 * preferences then show both modes on, and a second shuffle tap turns shuffle off.
 */
package app.welvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.LauncherHost;

import app.config.RsaUtils;
import app.musicui.ControlButtonListener;
import app.musicui.MusicPlayerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The music page's shuffle and repeat buttons as the home page builds them. */
@RunWith(RobolectricTestRunner.class)
public class MusicButtonsTest {

    /** Both buttons get a size and an icon, and a tap switches the mode and tints the icon. */
    @Test
    public void shuffleAndRepeatAreBuiltAndSwitch() {
        Launcher l = LauncherHost.pages();
        MusicPlayerLayout music = (MusicPlayerLayout) RsaUtils.pageLayouts.musicWidget;
        // As Launcher.onCreate joins them.
        music.getShuffleButtonView().setOnClickListener(new ControlButtonListener(l.musicController, music, 1));
        music.getRepeatButtonView().setOnClickListener(new ControlButtonListener(l.musicController, music, 2));
        // PorterDuffColorFilter compares color and mode in equals, so filters built fresh here
        // match the ones set on the icons.
        PorterDuffColorFilter on = new PorterDuffColorFilter(Color.parseColor("#" + l.getThemeColor()), PorterDuff.Mode.SRC_ATOP);
        PorterDuffColorFilter off = new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        for (RelativeLayout button : new RelativeLayout[]{music.getShuffleButtonView(), music.getRepeatButtonView()}) {
            // A zero width or height would mean the page never sized the button.
            assertTrue(button.getLayoutParams().width > 0 && button.getLayoutParams().height > 0);
            ImageView icon = (ImageView) button.getChildAt(1);
            assertEquals(off, icon.getColorFilter());
            button.performClick();
            assertEquals(on, icon.getColorFilter());
        }
        assertTrue(l.prefs.isShuffleOn());
        assertTrue(l.prefs.isRepeatOn());
        // A second tap flips shuffle back off, so each tap toggles the stored mode.
        music.getShuffleButtonView().performClick();
        assertFalse(l.prefs.isShuffleOn());
    }
}
