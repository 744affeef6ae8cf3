/*
 * Robolectric tests that start the launcher with apps through HomeTestApps and check
 * LauncherHelper's dialogs and views and the pager's transition by what they leave behind: the
 * screen stack, stored preference counters, text found in the window and pixels drawn into
 * bitmaps. The drawing tests run in native graphics mode, so Canvas writes real pixels that
 * getPixel reads back.
 */
package app.config;

import static com.alvaria.advancedlauncher.Views.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.actions.DecorIconView;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import compat.ClickHandler;

/** The rate dialog, snackbars, the widget bind menu and the page transition chosen in settings and its preview pages. */
@RunWith(RobolectricTestRunner.class)
public class LauncherHelperTest {


    @Test
    public void rateDialogComesAfterTheTargetNumberOfStartsAndRemindLaterRestartsCounting() {
        Launcher launcher = HomeTestApps.startWithApps();
        // Running index 14: the first call only raises it to 15, and the second call finds the
        // target reached and shows the dialog.
        AppPreferences.instance.setInt(R.string.pref_key__app_rater_running_index, 14);
        LauncherHelper.showAppRaterIfDue();
        assertTrue(Launcher.screenStack.isEmpty() || !"APP_RATER_DIALOG".equals(Launcher.screenStack.peek()));
        assertEquals(15, AppPreferences.instance.getInt2(R.string.pref_key__app_rater_running_index, 0));

        LauncherHelper.showAppRaterIfDue();
        assertEquals("APP_RATER_DIALOG", Launcher.screenStack.peek());
        findText(launcher.fragmentHolder, launcher.getString(R.string.remindLater)).performClick();
        assertTrue(Launcher.screenStack.isEmpty());
        // "Remind later" closes the dialog, sets the target to 30 and resets the running count to
        // 0; the defaults differ from the expected values.
        assertEquals(30, AppPreferences.instance.getInt2(R.string.pref_key__app_rater_target_index, 0));
        assertEquals(0, AppPreferences.instance.getInt2(R.string.pref_key__app_rater_running_index, -1));
    }

    @Test
    public void snackbarShowsTheMessage() {
        Launcher launcher = HomeTestApps.startWithApps();
        LauncherHelper.showSnackbar(launcher.fragmentHolder, "Saved", "00FF00");
        // Idled so the posted snackbar is in the window before its text is searched.
        ShadowLooper.idleMainLooper();
        assertNotNull(findText(launcher.getWindow().getDecorView(), "Saved"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void widgetBindMenuDrawsItsFrame() {
        Launcher launcher = HomeTestApps.startWithApps();
        ViewGroup scrim = (ViewGroup) LauncherHelper.createWidgetBindMenu("CLOCK");
        scrim.measure(View.MeasureSpec.makeMeasureSpec(launcher.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(launcher.screenHeight, View.MeasureSpec.EXACTLY));
        scrim.layout(0, 0, launcher.screenWidth, launcher.screenHeight);
        Bitmap bitmap = Bitmap.createBitmap(launcher.screenWidth, launcher.screenHeight, Bitmap.Config.ARGB_8888);
        scrim.draw(new Canvas(bitmap));
        // The top-left corner bracket runs down the menu's left side, one unit in.
        DecorIconView menu = (DecorIconView) scrim.getChildAt(0);
        // The pixel one unit right of the menu's left edge and two units down must be the theme
        // colour, which is kept as hex without '#'.
        assertEquals(Color.parseColor("#" + launcher.getThemeColor()),
                bitmap.getPixel(menu.getLeft() + menu.unit, menu.getTop() + 2 * menu.unit));
    }

    @Test
    public void pagerTakesTheTransitionChosenInSettings() throws Exception {
        Launcher launcher = HomeTestApps.startWithApps();
        app.pager.animation.PagerAnimationSettings settings = new app.pager.animation.PagerAnimationSettings();
        settings.selectedIndex = 3;
        settings.dirty = true;
        // With selectedIndex 3 and dirty set, the panel's click handler applies the choice to
        // launcher.mainPager; no view is passed.
        new ClickHandler(settings, 16).onClick(null);
        // ViewPager has no getter for its transformer, so the private mPageTransformer field is
        // read by reflection.
        Field transformer = ViewPager.class.getDeclaredField("mPageTransformer");
        transformer.setAccessible(true);
        ViewPager.PageTransformer used = (ViewPager.PageTransformer) transformer.get(launcher.mainPager);
        View moved = new View(launcher);
        used.transformPage(moved, 0.5f);
        // A page half off screen, at position 0.5, is scaled to 0.875 in X by the chosen
        // transformer.
        assertEquals(0.875f, moved.getScaleX(), 0.001f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pagerEffectPreviewPagesPaintTheirGrid() {
        HomeTestApps.startWithApps();
        app.pager.animation.PagerAnimationSettings settings = new app.pager.animation.PagerAnimationSettings();
        LauncherHelper.showAndPushView(settings.buildView(), "PAGER_ANIMATION");
        ShadowLooper.idleMainLooper();
        // Idling lays the pager out; the first preview page is drawn through its parent pager, and
        // the pixel just inside its top-left corner must be the grid's light grey.
        View page = settings.adapter.pages.get(0);
        View pager = (View) page.getParent();
        Bitmap bitmap = Bitmap.createBitmap(pager.getWidth(), pager.getHeight(), Bitmap.Config.ARGB_8888);
        pager.draw(new Canvas(bitmap));
        assertEquals(Color.parseColor("#E8E8E8"), bitmap.getPixel(page.getLeft() + 1, page.getTop() + 1));
    }
}
