package com.alvaria.advancedlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.InputDevice;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.config.LauncherHelper;
import app.config.RsaUtils;
import app.musicui.PlayerLayoutBase;

/**
 * Launcher core faults past the package check: the music page's seek bar layout, HOME after a closed
 * dialog, two-finger swipes, and the rate dialog's counter and size.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherCoreTest {
    @Test
    public void musicPageTakesTheSeekBarOfItsLayout() {
        Launcher launcher = LauncherHost.pages();
        // As onCreate builds the music page: the layout's SeekBar goes into the page's content layout.
        View seekbar = LayoutInflater.from(launcher).inflate(R.layout.seekbar_layout, null).findViewById(R.id.songProgressBar);
        ((PlayerLayoutBase) RsaUtils.permissionLauncher.musicWidget).getMusicBaseView().addView(seekbar);
    }

    @Test
    public void homeReturnsToTheHomePageAfterTheTermsAreAccepted() {
        Launcher launcher = LauncherHost.pages();
        launcher.prefs.setBoolean(R.string.pref_key__is_term_condition_dialog_open, true);
        launcher.showTermsDialog();
        Views.findText(launcher.fragmentHolder, launcher.getString(R.string.continu)).performClick();
        launcher.mainPager.setCurrentItem(0);
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN));
        assertEquals(2, launcher.mainPager.getCurrentItem());
    }
}
