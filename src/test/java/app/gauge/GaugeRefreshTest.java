/*
 * Robolectric tests in native graphics mode that draw gauge views into bitmaps, or let the home
 * screen's widgets refresh, then check pixels, fields and invalidation flags. The clock test fixes
 * the time by replacing the date formats with quoted literals, so the drawn face does not depend
 * on the clock.
 */
package app.gauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;

import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.config.HomeTestApps;
import com.alvaria.advancedlauncher.Launcher;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GaugeRefreshTest {

    @Test
    public void analogClockShowsThreeTwentyFifteen() {
        AnalogClockView clock = new AnalogClockView(400, 400, RuntimeEnvironment.getApplication(), Typeface.DEFAULT, "FF0000");
        // A SimpleDateFormat pattern made only of a quoted literal prints that text at any time,
        // so the hands read 3, 20 and 15.
        clock.mHourFormat = new SimpleDateFormat("'3'");
        clock.mMinuteFormat = new SimpleDateFormat("'20'");
        clock.mSecondFormat = new SimpleDateFormat("'15'");
        Bitmap face = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        clock.onDraw(new Canvas(face));
        // Centre (200, 200); 12 is up. Second hand at 90 degrees, minute at 121.5, hour at 100.
        assertEquals(Color.WHITE, face.getPixel(300, 200));
        // Minute hand: 20 times 6 plus 15 times 0.1 gives 121.5 degrees, and (285, 252) lies about
        // 100 pixels along it.
        assertEquals(Color.WHITE, face.getPixel(285, 252));
        // Hour hand: 3 times 30 plus 20 times 0.5 gives 100 degrees; (279, 214) lies about 80
        // pixels out, nearer than the minute point.
        assertEquals(Color.WHITE, face.getPixel(279, 214));
        // "6" below the centre and "9" left of it.
        assertTrue(whitePixels(face, 185, 315, 215, 350) > 0);
        assertTrue(whitePixels(face, 55, 180, 95, 220) > 0);
    }

    @Test
    public void weatherGaugeKeepsItsTemperatureAcrossDraws() {
        Context app = RuntimeEnvironment.getApplication();
        WeatherGauge gauge = new WeatherGauge(400, 400, app, Typeface.DEFAULT, null, "FF0000");
        gauge.unit = "F";
        gauge.temperature = 20;
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        gauge.onDraw(canvas);
        gauge.onDraw(canvas);
        // Two draws in a row with unit "F" leave the stored 20 unchanged, so drawing does not
        // convert the field.
        assertEquals(20, gauge.temperature);
    }

    @Test
    public void homeWidgetsRedrawAfterTheirFirstRefresh() {
        HomeTestApps.startWithApps();
        // The four widgets are read from Launcher.viewRegistry after the launcher has started.
        DayDateView date = Launcher.viewRegistry.timeListener;
        StorageGaugeView storage = Launcher.viewRegistry.volumeListener;
        ClockTextView clock = Launcher.viewRegistry.signalListener;
        BatteryView battery = Launcher.viewRegistry.batteryListener;
        // Clearing the invalidation flags after start means only a later refresh can set them
        // again.
        shadowOf(date).clearWasInvalidated();
        shadowOf(storage).clearWasInvalidated();
        shadowOf(clock).clearWasInvalidated();
        shadowOf(battery).clearWasInvalidated();
        // Each reads its values 350 ms after it is attached.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(date.dayName.length() > 0);
        assertTrue(shadowOf(date).wasInvalidated());
        assertTrue(storage.usedLabel.length() > 0);
        assertTrue(shadowOf(storage).wasInvalidated());
        assertTrue(shadowOf(clock).wasInvalidated());
        assertTrue(shadowOf(battery).wasInvalidated());
    }

    /**
     * Counts pixels exactly equal to opaque white in the half-open box from left to right and top
     * to bottom.
     */
    private static int whitePixels(Bitmap bitmap, int left, int top, int right, int bottom) {
        int count = 0;
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                if (bitmap.getPixel(x, y) == Color.WHITE) count++;
            }
        }
        return count;
    }
}
