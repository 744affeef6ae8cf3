/*
 * Tests that drive the launcher's pages as a user would and check the resulting state. Each test
 * gets a launcher from LauncherHost, sets the preferences it needs through launcher.prefs, and
 * then acts through clicks, intents, raw touch events or the ad callbacks. The outcome is read
 * from the main pager's current page, from the static Launcher.screenStack, or from
 * launcher.interstitialAd.
 */
package com.alvaria.advancedlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.InputDevice;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.config.LauncherHelper;
import app.config.RsaUtils;
import app.launcher.handlers.AdFullScreenCallback;
import app.launcher.handlers.InterstitialLoadCallback;
import app.musicui.PlayerLayoutBase;

/**
 * Launcher core faults past the package check: the music page's seek bar layout, HOME after a closed
 * dialog, two-finger swipes, the rate dialog's counter and size, and the interstitial ad's callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherCoreTest {
    /**
     * There is no assertion: the test passes when the seek bar is added to the music page's
     * content layout without throwing.
     */
    @Test
    public void musicPageTakesTheSeekBarOfItsLayout() {
        Launcher launcher = LauncherHost.pages();
        // As onCreate builds the music page: the layout's SeekBar goes into the page's content layout.
        View seekbar = LayoutInflater.from(launcher).inflate(R.layout.seekbar_layout, null).findViewById(R.id.songProgressBar);
        ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getMusicBaseView().addView(seekbar);
    }

    @Test
    public void homeReturnsToTheHomePageAfterTheTermsAreAccepted() {
        Launcher launcher = LauncherHost.pages();
        // The terms dialog is marked open so that showTermsDialog puts it in fragmentHolder, where
        // clicking its continue text accepts it.
        launcher.prefs.setBoolean(R.string.pref_key__is_term_condition_dialog_open, true);
        launcher.showTermsDialog();
        Views.findText(launcher.fragmentHolder, launcher.getString(R.string.continu)).performClick();
        launcher.mainPager.setCurrentItem(0);
        // Page 2 is the home page, the same index that the swipe test takes from pageViews. The
        // pager is first moved to page 0 so that HOME visibly has to move it back.
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN));
        assertEquals(2, launcher.mainPager.getCurrentItem());
    }

    /**
     * Builds a touchscreen event with one finger per y value. Pointer i has id i and x = 100 + 100
     * * i, so touch(ACTION_MOVE, 30, 200, 200) places two fingers at (100, 200) and (200, 200).
     * The down time is always 0.
     */
    private static MotionEvent touch(int action, long time, float... ys) {
        MotionEvent.PointerProperties[] pointers = new MotionEvent.PointerProperties[ys.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ys.length];
        for (int i = 0; i < ys.length; i++) {
            pointers[i] = new MotionEvent.PointerProperties();
            pointers[i].id = i;
            pointers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 + 100 * i;
            coords[i].y = ys[i];
        }
        return MotionEvent.obtain(0, time, action, ys.length, pointers, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void twoFingerSwipeDownOpensTheSearchOnce() {
        Launcher launcher = LauncherHost.pages();
        launcher.prefs.setBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        launcher.prefs.setString(R.string.pref_key__swipe_down_shortcut, "QUICK_SEARCH");
        View home = launcher.pageViews.get(2);
        View.OnTouchListener gestures = Shadows.shadowOf(home).getOnTouchListener();
        // The pointer index goes in the bits above ACTION_POINTER_INDEX_SHIFT, so these actions
        // refer to the second finger (index 1).
        int secondUp = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        // Both fingers move 200 px down together, then the second lifts and the first keeps going
        // alone to y 340. Only one search may open, so the single-finger tail must not count as a
        // second swipe.
        MotionEvent[] swipe = {touch(MotionEvent.ACTION_DOWN, 0, 100), touch(secondDown, 10, 100, 100),
                touch(MotionEvent.ACTION_MOVE, 30, 200, 200), touch(MotionEvent.ACTION_MOVE, 50, 300, 300),
                touch(secondUp, 60, 300, 300), touch(MotionEvent.ACTION_MOVE, 70, 320),
                touch(MotionEvent.ACTION_UP, 80, 340)};
        for (MotionEvent event : swipe) {
            gestures.onTouch(home, event);
        }
        // Runs work posted to the main looper before the screen stack is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, Launcher.screenStack.size());
        assertEquals("SEARCH", Launcher.screenStack.peek());
    }

    @Test
    public void rateDialogComesOnTheEighthResume() {
        Launcher launcher = LauncherHost.pages();
        launcher.prefs.setBoolean(R.string.pref_key__show_ads_key, true);
        // The counter starts at 1 with a threshold of 8: the first seven calls must leave the
        // screen stack empty, and the eighth must show the rate dialog.
        launcher.prefs.setRatingCounter(1);
        launcher.prefs.setRatingThreshold(8);
        for (int resume = 1; resume < 8; resume++) {
            launcher.showAdsIfNeeded();
            assertTrue(Launcher.screenStack.isEmpty());
        }
        launcher.showAdsIfNeeded();
        assertEquals("APP_RATER_DIALOG", Launcher.screenStack.peek());
    }

    @Test
    public void rateDialogFitsTheScreenWidth() {
        Launcher launcher = LauncherHost.pages();
        // The counter already equals the threshold, so showAppRaterIfDue shows the dialog at once.
        // Its view is the first child of the first child of fragmentHolder.
        launcher.prefs.setRatingCounter(8);
        launcher.prefs.setRatingThreshold(8);
        LauncherHelper.showAppRaterIfDue();
        View dialog = ((ViewGroup) launcher.fragmentHolder.getChildAt(0)).getChildAt(0);
        assertTrue(dialog.getLayoutParams().width <= launcher.screenWidth);
    }

    @Test
    public void dismissingAnAdKeepsTheReplacementLoadedWhileItShowed() {
        Launcher launcher = LauncherHost.start();
        // This callback plays the ad on screen; a second load callback then delivers a replacement
        // before the first ad is dismissed.
        AdFullScreenCallback shown = new AdFullScreenCallback(new InterstitialLoadCallback(launcher));
        shown.onAdShowedFullScreenContent();
        // A stub ad whose show and callback setter do nothing, so only its identity is checked.
        InterstitialAd replacement = new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
            }
        };
        new InterstitialLoadCallback(launcher).onAdLoaded(replacement);
        shown.onAdDismissedFullScreenContent();
        assertSame(replacement, launcher.interstitialAd);
    }
}
