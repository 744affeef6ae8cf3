package app.welvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.AlarmClock;
import android.view.MotionEvent;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.config.AppPreferences;
import app.config.HomeTestApps;
import app.config.RsaUtils;
import app.gauge.ClockTextView;
import app.icon.AppIconView;
import com.alvaria.advancedlauncher.Launcher;

/** The home page as the launcher builds it at start: its icons, their taps and its widgets. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homePageIconTapLaunchesTheAppAndKeepsItAsRecent() {
        Launcher launcher = HomeTestApps.startWithApps();
        assertEquals(2, launcher.mainPager.getCurrentItem());
        List<AppIconView> icons = HomeTestApps.homeIcons();
        assertTrue(icons.size() >= 8);

        AppIconView icon = icons.get(0);
        icon.performClick();

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(icon.getPkgName(), started.getComponent().getPackageName());
        assertEquals(icon.getActivityName(), started.getComponent().getClassName());
        assertTrue(AppPreferences.instance.getRecentApps().contains(icon.getPkgName() + "##" + icon.getActivityName() + "//"));
    }

    @Test
    public void lockedAppAsksForThePinInsteadOfStarting() {
        Launcher launcher = HomeTestApps.startWithApps();
        AppIconView icon = HomeTestApps.homeIcons().get(1);
        RsaUtils.excludedKeys = new HashSet<>();
        RsaUtils.excludedKeys.add(icon.getActivityName() + "##" + icon.getPkgName());

        icon.performClick();

        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
    }

    @Test
    public void widgetsShowTheirValuesAndClockTapOpensAlarms() {
        Launcher launcher = HomeTestApps.startWithApps();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        ClockTextView clock = Launcher.viewRegistry.signalListener;
        assertNotNull(clock.timeText);
        assertTrue(clock.timeText.matches("\\d{1,2}:\\d{2}.*"));
        assertTrue(Launcher.viewRegistry.volumeListener.totalBytes > 0);
        assertTrue(Launcher.viewRegistry.batteryListener.percent >= 0);

        // The quick toggles take the wifi state the ticker reads.
        Launcher.viewRegistry.setWifiState(true);
        assertNotNull(Launcher.viewRegistry.statusView.wifiIcon);

        android.content.pm.ResolveInfo alarms = new android.content.pm.ResolveInfo();
        alarms.activityInfo = new android.content.pm.ActivityInfo();
        alarms.activityInfo.packageName = "com.example.clock";
        alarms.activityInfo.name = "com.example.clock.Alarms";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent(AlarmClock.ACTION_SHOW_ALARMS), alarms);
        long now = android.os.SystemClock.uptimeMillis();
        clock.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        clock.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, started.getAction());
        assertFalse(Launcher.screenStack.contains("BIND_VIEW"));
    }
}
