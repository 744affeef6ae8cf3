/*
 * Runs the weather screen against a local HTTP server started on a free port. setUp points the
 * static LauncherSettings.weatherBaseUrl at that server before the launcher starts, then opens the
 * screen as the widget does; tearDown restores the URL and stops the server. Each test types a
 * city through search, which waits for the lookup to finish, then checks what the screen shows and
 * what AppPreferences stored.
 */
package app.weather;

import static com.alvaria.advancedlauncher.Views.findText;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.advancedlauncher.LauncherHost;
import com.alvaria.advancedlauncher.LauncherSettings;
import com.alvaria.advancedlauncher.R;

import app.config.AppPreferences;
import app.config.LauncherHelper;
import app.weather.standin.WeatherStandInServer;

import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The launcher's weather screen against the local weather stand-in (stubs/) on a free port. */
@RunWith(RobolectricTestRunner.class)
public class WeatherFragmentTest {
    private WeatherStandInServer server;
    private String realBaseUrl;
    private WeatherFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and getBaseUrl then gives the URL with the port
        // that was chosen.
        server = new WeatherStandInServer(0);
        server.start();
        // The static URL is saved so tearDown can restore it; otherwise later tests in the same
        // process would still point at the stopped server.
        realBaseUrl = LauncherSettings.weatherBaseUrl;
        LauncherSettings.weatherBaseUrl = server.getBaseUrl();
        LauncherHost.start();
        // The way the weather widget opens the screen.
        fragment = new WeatherFragment();
        LauncherHelper.showAndPushView(fragment.createView(), "WEATHER");
    }

    @After
    public void tearDown() {
        LauncherSettings.weatherBaseUrl = realBaseUrl;
        server.stop();
    }


    /**
     * Opens the city search (the content's second child), types the city and taps the label to
     * start the lookup. The result arrives off the main thread and hides the progress layout, so
     * each round idles the main looper and sleeps 50 ms, for at most 100 rounds, about 5 seconds.
     */
    private void search(String city) throws InterruptedException {
        fragment.contentLayout.getChildAt(1).performClick();
        fragment.cityInput.setText(city);
        fragment.cityNameLabel.performClick();
        for (int i = 0; i < 100 && fragment.progressBarLayout.getVisibility() != View.GONE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** A found city is confirmed and stored; the unit switch stores and shows Fahrenheit. */
    @Test
    public void cityAndUnitComeFromTheService() throws Exception {
        search("Paris");
        assertEquals("Paris", fragment.cityNameView.getText().toString());
        assertEquals(View.VISIBLE, fragment.confirmLayout.getVisibility());
        findText(fragment.confirmLayout, "Yes").performClick();
        AppPreferences prefs = AppPreferences.instance;
        assertEquals("Paris", prefs.getTempCity());
        // 13 degrees and Rain are what the local server answers for Paris; they are stored only
        // after the Yes tap.
        assertEquals(13, prefs.getTempCurrent());
        assertEquals("Rain", prefs.getString2(R.string.pref_key__temp_condition, ""));

        // The third child opens the unit dialog; checking Fahrenheit stores F at once, with no
        // confirm step.
        fragment.contentLayout.getChildAt(2).performClick();
        ((AppCompatRadioButton) findText(fragment.secondaryDialogLayout, "Fahrenheit")).setChecked(true);
        assertEquals("F", prefs.getTempUnit());
        assertEquals(fragment.launcher.getString(R.string.fahrenheit), fragment.tempUnitView.getText().toString());
    }

    /** An unknown city (404) shows the not-found message and stores nothing. */
    @Test
    public void unknownCityIsNotFound() throws Exception {
        String before = AppPreferences.instance.getTempCity();
        search("Atlantis");
        assertEquals(fragment.launcher.getString(R.string.unableToFindCity), fragment.cityNameView.getText().toString());
        assertEquals(View.VISIBLE, fragment.notFoundLayout.getVisibility());
        // A 404 leaves the stored city unchanged from what it was before the search.
        assertEquals(before, AppPreferences.instance.getTempCity());
    }

    /** A city with a space (New York, the default city) is found. */
    @Test
    public void cityWithASpaceIsFound() throws Exception {
        search("New York");
        assertEquals("New York", fragment.cityNameView.getText().toString());
    }
}
