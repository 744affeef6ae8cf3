/*
 * Checks the home page that HomeTestApps.startWithApps builds with a set of installed apps. An
 * icon tap starts its app, or pushes the locked screen when the app is locked. The status widgets
 * read storage, battery and wifi from Robolectric shadows once the clock ticker has run, and taps
 * on the clock and the date start the alarm and calendar apps. Started activities are read through
 * the launcher's shadow, and timed work runs by idling the main looper.
 */
package app.welvozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.view.MotionEvent;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import app.config.AppPreferences;
import app.config.HomeTestApps;
import app.config.RsaUtils;
import app.gauge.ClockTextView;
import app.gauge.DayDateView;
import app.icon.AppIconView;
import com.alvaria.advancedlauncher.Launcher;

/** The home page as the launcher builds it at start: its icons, their taps and its widgets. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homePageIconTapLaunchesTheAppAndKeepsItAsRecent() {
        Launcher launcher = HomeTestApps.startWithApps();
        List<AppIconView> icons = HomeTestApps.homeIcons();
        // At least eight icons, so get(0) here and get(1) in the locked test both exist.
        assertTrue(icons.size() >= 8);

        AppIconView icon = icons.get(0);
        icon.performClick();

        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(icon.getPkgName(), started.getComponent().getPackageName());
        assertEquals(icon.getActivityName(), started.getComponent().getClassName());
        // A recent-apps entry is the package, then "##", then the activity, with a trailing "//",
        // and the check looks for that exact form.
        assertTrue(AppPreferences.instance.getRecentApps().contains(icon.getPkgName() + "##" + icon.getActivityName() + "//"));
    }

    @Test
    public void lockedAppAsksForThePinInsteadOfStarting() {
        Launcher launcher = HomeTestApps.startWithApps();
        AppIconView icon = HomeTestApps.homeIcons().get(1);
        // lockedAppKeys is static and is replaced here with one key; that key joins activity then
        // package with "##", the reverse of the recent-apps order.
        RsaUtils.lockedAppKeys = new HashSet<>();
        RsaUtils.lockedAppKeys.add(icon.getActivityName() + "##" + icon.getPkgName());

        icon.performClick();

        // A locked app starts no activity, and its tap pushes LOCKED_SCREEN_VIEW onto the static
        // screen stack instead.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals("LOCKED_SCREEN_VIEW", Launcher.screenStack.peek());
    }

    @Test
    public void widgetsShowTheirValuesAndClockTapOpensAlarms() {
        // 100 blocks of 4 KiB, 25 of them free; battery at 64 %; wifi on.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 25, 25);
        Context app = RuntimeEnvironment.getApplication();
        // The shadowed capacity property is the 64 percent that the battery widget reports as
        // percent.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 64);
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        // Resetting the last minute and hour makes the first tick see a changed time and redraw
        // the clock text.
        Launcher.lastMinute = -1;
        Launcher.lastHour = -1;
        Launcher launcher = HomeTestApps.startWithApps();
        // The launcher's ticker runs every second; five ticks poll the toggles' states.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);

        ClockTextView clock = Launcher.viewRegistry.signalListener;
        assertTrue(clock.timeText, clock.timeText.matches("\\d{2}:\\d{2} [AaPp][Mm]"));
        // 100 blocks of 4096 bytes give 409600 bytes in total. 100 minus 25 free blocks leaves 75
        // blocks, which is 307200 bytes used.
        assertEquals(100L * 4096, Launcher.viewRegistry.volumeListener.totalBytes);
        assertEquals(75L * 4096, Launcher.viewRegistry.volumeListener.usedBytes);
        assertEquals(64, Launcher.viewRegistry.batteryListener.percent);
        assertTrue(Launcher.firstStatusShown);
        assertNotNull(Launcher.viewRegistry.statusView.wifiIcon);

        ResolveInfo alarms = new ResolveInfo();
        alarms.activityInfo = new ActivityInfo();
        alarms.activityInfo.packageName = "com.example.clock";
        alarms.activityInfo.name = "com.example.clock.Alarms";
        // Registers an activity for ACTION_SHOW_ALARMS so that the clock's tap has something to
        // resolve to.
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent(AlarmClock.ACTION_SHOW_ALARMS), alarms);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (5, 5) make a tap; the one-second idle then runs
        // whatever the tap posted.
        clock.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        clock.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, started.getAction());
        // The alarms app was started directly, without the BIND_VIEW screen being pushed.
        assertFalse(Launcher.screenStack.contains("BIND_VIEW"));
    }

    @Test
    public void clockIn24HourTimeHasNoMarkerAndDateTapOpensOneCalendar() {
        // Two calendar apps are installed so the test can show that the date tap starts just one
        // of them.
        HomeTestApps.install("com.google.android.calendar", "com.google.android.calendar.Main");
        HomeTestApps.install("com.android.calendar", "com.android.calendar.Main");
        Launcher launcher = HomeTestApps.startWithApps();
        // Setting the system format to 24 and clearing lastMinute makes the next tick redraw the
        // time without an AM/PM marker.
        Settings.System.putString(launcher.getContentResolver(), Settings.System.TIME_12_24, "24");
        Launcher.lastMinute = -1;
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        ClockTextView clock = Launcher.viewRegistry.signalListener;
        assertTrue(clock.timeText, clock.timeText.matches("\\d{2}:\\d{2}"));

        // A tap on the date band (between a quarter and half of its height) with no calendar chosen.
        DayDateView date = Launcher.viewRegistry.timeListener;
        // A third of the height lies between a quarter and a half; for a height of 300 that gives
        // y = 100.
        float y = date.getLayoutParams().height / 3F;
        long now = SystemClock.uptimeMillis();
        date.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        date.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, y, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.google.android.calendar", started.getComponent().getPackageName());
        // The second poll is null, so exactly one activity was started, not one for each calendar.
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
