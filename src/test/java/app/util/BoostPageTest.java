/*
 * Opens the memory boost page on the launcher's view stack and checks, once its task has run, the
 * freed amount it shows, its overlay and the boost time it stores. AsyncTasks are run inline and
 * the main looper is then idled, so the boost finishes before any assertion.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.config.AppPreferences;
import app.config.HomeTestApps;
import app.config.LauncherHelper;
import com.alvaria.advancedlauncher.R;

/** Memory boost: the boost page runs its task and shows the freed amount and the boost time. */
@RunWith(RobolectricTestRunner.class)
public class BoostPageTest {

    @Test
    public void boostShowsFreedPercentAndStoresTheBoostTime() {
        HomeTestApps.startWithApps();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        BoostPage page = new BoostPage(1);
        LauncherHelper.showAndPushView(page.buildView(), "MEMORY_BOOST");
        ShadowLooper.idleMainLooper();

        String freed = ((TextView) page.mainView).getText().toString();
        // The text must be digits followed by a percent sign, such as "37%".
        assertTrue(freed, freed.matches("\\d+%"));
        assertEquals(View.VISIBLE, page.freedOverlay.getVisibility());
        // The stored time must begin with the current day in dd-MM-yyyy form.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date());
        assertTrue(AppPreferences.instance.getString2(R.string.pref_key__last_boost_time, "").startsWith(today));
    }
}
