/*
 * Drives the launcher clock: each allowed run compares the current minute, hour and day with the
 * static last-seen values in Launcher and raises a flag for each one that moved. Once
 * Launcher.tickCount reaches 5 it also re-reads the Wi-Fi, airplane-mode, Bluetooth and
 * mobile-data flags. Any change or refresh posts updateClockViews to the UI thread, and the run
 * then reschedules launcher.clockRunnable on Launcher.clockHandler for the next whole second.
 */
package app.launcher.handlers;

import android.bluetooth.BluetoothAdapter;
import android.os.SystemClock;
import android.util.Log;

import com.alvaria.advancedlauncher.Launcher;

import java.util.Calendar;

import app.config.LauncherHelper;

/**
 * Ticks once per second while allowed, sampling time/date state, refreshing
 * connectivity flags once the tick count reaches 5, and rescheduling itself
 * via the launcher's static Handler.
 */
public final class ClockTicker implements Runnable {

    public final Launcher launcher;

    /**
     * Per-run change flags, reset at the start of every allowed run and left set until the next
     * one.
     */
    public boolean minuteChanged = false;
    public boolean dayChanged = false;
    public boolean hourChanged = false;

    public ClockTicker(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        // Returning here skips the reschedule at the end, so the tick loop stops until
        // clockRunnable is posted again.
        if (!launcher.clockAllowed) {
            Log.d("MyThread: ", "Not allowed");
            return;
        } else {
            Log.d("MyThread: ", "Running");
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        int minute = cal.get(Calendar.MINUTE);
        minuteChanged = false;
        dayChanged = false;
        hourChanged = false;
        if (minute != Launcher.lastMinute) {
            Launcher.lastMinute = minute;
            minuteChanged = true;
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            // day is read on every minute change and compared against lastDay to mark
            // dayChanged.
            int day = cal.get(Calendar.DAY_OF_MONTH);
            if (Launcher.lastHour != hour) {
                Launcher.lastHour = hour;
                hourChanged = true;
                day = cal.get(Calendar.DAY_OF_MONTH);
            }
            if (Launcher.lastDay != day) {
                Launcher.lastDay = day;
                dayChanged = true;
            }
        }
        Launcher.tickCount++;
        // Nothing here resets tickCount, so once it reaches 5 every later run re-reads the
        // connectivity flags and refreshes the views.
        if (Launcher.tickCount >= 5) {
            Launcher.wifiEnabled = LauncherHelper.isWifiEnabled();
            Launcher.airplaneModeOn = LauncherHelper.isAirplaneModeOn();
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Launcher.bluetoothEnabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
            Launcher.mobileDataEnabled = LauncherHelper.isMobileDataEnabled();
        }
        if (minuteChanged || hourChanged || dayChanged || Launcher.tickCount >= 5) {
            if (Launcher.instance != null) {
                // runOnUiThread makes updateClockViews run on the UI thread, whichever thread the
                // handler runs this on.
                Launcher.instance.runOnUiThread(() -> launcher.updateClockViews());
            }

        }
        // Schedule the next run at the start of the next full second.
        long now = SystemClock.uptimeMillis();
        // Rounds up to the next multiple of 1000 ms: now 12345 gives 12345 + 655 = 13000, and now
        // 12000 gives 13000, a full second later.
        long next = now + (1000 - now % 1000);
        Launcher.clockHandler.postAtTime(launcher.clockRunnable, next);
    }
}
