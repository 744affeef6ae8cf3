/*
 * Gives the platform's memory report a 4 GiB total with 1 GiB free, then checks that the home
 * page's RAM gauge shows the used share both as text and as a sweep angle.
 */
package app.gauge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.config.HomeTestApps;
import com.alvaria.advancedlauncher.Launcher;

@RunWith(RobolectricTestRunner.class)
public class RamGaugeViewTest {

    @Test
    public void ramGaugeShowsTheUsedShareOfMemory() {
        HomeTestApps.startWithApps();
        RamGaugeView gauge = Launcher.viewRegistry.brightnessListener;
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB and 1L << 30 is 1 GiB, so 3 of 4 GiB are used: the text reads "75%"
        // and 0.75 × 360 gives the 270 degree sweep.
        memory.totalMem = 4L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) gauge.context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // The home page is shown; the gauge reads the memory 350 ms later and sweeps for a second.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("75%", gauge.valueText);
        assertEquals(270f, gauge.sweepAngle, 0.5f);
    }
}
