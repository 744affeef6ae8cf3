package app.gauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/** The home widgets fill their values once attached, as HomeScreen sets them up. */
@RunWith(RobolectricTestRunner.class)
public class StorageGaugeViewTest {

    @Test
    public void clockTextAndStorageGaugeFillAfterAttach() {
        // 100 blocks of 4 KiB, 25 of them free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 25, 25);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout root = new RelativeLayout(host);
        ClockTextView clock = new ClockTextView(host);
        clock.context = host;
        StorageGaugeView storage = new StorageGaugeView(host);
        storage.textPaint = new TextPaint(1);
        storage.width = 540;
        storage.strokeWidth = 13;
        storage.usedPrefix = "Free";
        storage.freePrefix = "Used";
        root.addView(clock);
        root.addView(storage);
        host.setContentView(root);
        assertNull(clock.timeText);

        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        assertTrue(clock.timeText, clock.timeText.matches("\\d{2}:\\d{2} [AaPp][Mm]"));
        assertEquals(100L * 4096, storage.totalBytes);
        assertEquals(75L * 4096, storage.usedBytes);
        assertEquals("Free : 100 KB", storage.usedLabel);
    }
}
