/*
 * Runs WeatherActivity against a WeatherStandInServer on a free loopback port. For each test its
 * address replaces LauncherSettings.weatherBaseUrl. setUp swaps the URL before building the
 * activity, so the activity never sees the configured one. tearDown restores it and stops the
 * server. searchCity drives the change-city dialog and waits for the lookup; the tests then read
 * results through static views on WeatherViews, WeatherActivity and LauncherSettings, and through
 * the stored preferences.
 */
package com.alvaria.advancedlauncher.weatheractivity;

import static com.alvaria.advancedlauncher.Views.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.LauncherSettings;
import com.alvaria.advancedlauncher.LauncherUtils;
import com.alvaria.advancedlauncher.R;

import app.weather.standin.WeatherStandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** WeatherActivity against the local weather stand-in (stubs/), started on a free loopback port. */
@RunWith(RobolectricTestRunner.class)
public class WeatherActivityTest {
    private WeatherStandInServer server;
    /**
     * The configured URL is kept so tearDown can restore the static field; otherwise later tests
     * would keep the address of a stopped server.
     */
    private String realBaseUrl;
    private WeatherActivity activity;
    private View screen;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and getBaseUrl later reads the port actually
        // bound.
        server = new WeatherStandInServer(0);
        server.start();
        realBaseUrl = LauncherSettings.weatherBaseUrl;
        LauncherSettings.weatherBaseUrl = server.getBaseUrl();
        activity = Robolectric.buildActivity(WeatherActivity.class).setup().visible().get();
        // weatherBackground is the view under which the row labels are searched.
        screen = activity.findViewById(R.id.weatherBackground);
    }

    @After
    public void tearDown() {
        LauncherSettings.weatherBaseUrl = realBaseUrl;
        server.stop();
    }


    /** Opens the change-city dialog, searches a city and waits for the lookup to finish. */
    private void searchCity(String city) throws InterruptedException {
        ((View) findText(screen, "Change city").getParent()).performClick();
        // The dialog's input row: child 0 is the city field and child 1 the search button, as the
        // cast and click below rely on.
        LinearLayout input = (LinearLayout) WeatherViews.inputLayout;
        ((EditText) input.getChildAt(0)).setText(city);
        input.getChildAt(1).performClick();
        View progress = activity.findViewById(R.id.weatherProgBarLay);
        // Each round runs the main-looper tasks already queued, then sleeps 50 ms of real time so
        // the HTTP exchange can move on. The loop stops once the progress bar is GONE. After 100
        // rounds, about 5 s, it returns without failing, and the test's own asserts report the
        // missing result.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (progress.getVisibility() == View.GONE) {
                return;
            }
            Thread.sleep(50);
        }
    }

    /** A found city is confirmed and shown; switching to Fahrenheit converts the shown values. */
    @Test
    public void cityWeatherComesFromTheServiceAndUnitsSwitch() throws Exception {
        searchCity("london");
        // The server matches "london" to its table ignoring case and answers with the name spelled
        // "London".
        assertEquals("- London,", WeatherViews.resultText.getText().toString());
        assertEquals(View.VISIBLE, WeatherViews.confirmLayout.getVisibility());
        findText(WeatherViews.confirmLayout, "Yes").performClick();

        SharedPreferences prefs = LauncherUtils.getPrefs(activity);
        assertEquals("London", prefs.getString(LauncherSettings.cityKey, null));
        // Clouds is London's condition in the server's table.
        assertEquals("Clouds", prefs.getString(LauncherSettings.conditionKey, null));
        assertEquals(11, prefs.getInt(LauncherSettings.tempKey, 0));
        assertEquals("11°C", WeatherActivity.tempText.getText().toString());
        // The shared weather dialog is hidden again once Yes confirms the city.
        assertEquals(View.GONE, LauncherSettings.weatherDialogLayout.getVisibility());

        ((View) findText(screen, "Temperature unit").getParent()).performClick();
        findText(LauncherSettings.weatherDialogLayout, "Fahrenheit").performClick();
        assertEquals("F", prefs.getString(LauncherSettings.unitKey, null));
        // 11 °C is 51.8 °F, shown without the fraction.
        assertEquals("51°F", WeatherActivity.tempText.getText().toString());
        assertEquals("Fahrenheit", WeatherActivity.tempUnitText.getText().toString());
        // The stored temperature stays in Celsius.
        assertEquals(11, prefs.getInt(LauncherSettings.tempKey, 0));
    }

    /** An unknown city (404 from the service) shows the not-found state and keeps the old city. */
    @Test
    public void unknownCityShowsNotFound() throws Exception {
        searchCity("Atlantis");
        // The server answers 404 for any name not in its table, and the activity shows that as
        // unableToFindCity with the retry row and error view visible.
        assertEquals(activity.getString(R.string.unableToFindCity), WeatherViews.resultText.getText().toString());
        assertEquals(View.VISIBLE, WeatherViews.retryLayout.getVisibility());
        assertEquals(View.VISIBLE, WeatherViews.errorView.getVisibility());
        // The "none" default comes back only when no city is stored, so the failed search wrote
        // nothing.
        assertTrue(LauncherUtils.getPrefs(activity).getString(LauncherSettings.cityKey, "none").equals("none"));
    }
}
