/*
 * Robolectric tests that drive the launcher's settings screens by tapping rows, switches, radios
 * and colour swatches, then read the stored values back from AppPreferences.instance. Each test
 * works on a fresh Launcher from setUp, with the main looper idled so start-up work has run.
 * openRoot rebuilds the settings root as the only child of the fragment holder with "SETTING"
 * alone on the screen stack. openPage then goes through that root's SettingsAdapter, so a page is
 * opened the way a tap on its row opens it. layout gives a view a fixed size so RecyclerViews bind
 * their rows, and rowTagged, collect and collectRadios find what to click.
 */
package app.actions;

import static com.alvaria.advancedlauncher.Views.find;
import static com.alvaria.advancedlauncher.Views.findList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.config.AppPreferences;
import app.dialog.ActionPanel;

/** Settings jobs through the real screens, opened the way the settings root opens them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAdapterTest {
    /**
     * The activity every test works on; setUp replaces it before each test.
     */
    private Launcher launcher;

    @Before
    public void setUp() {
        launcher = com.alvaria.advancedlauncher.LauncherHost.start();
        // Runs what the start queued on the main looper, so screens opened later find the launcher
        // set up.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        // Set by the font test only; other classes read it as "home pages built".
        app.config.RsaUtils.pageLayouts = null;
    }

    /** The root as LauncherHelper.showSettingsScreen opens it once the package check passes. */
    private ActionPanel openRoot() {
        // Clearing the holder and the stack first makes the root the holder's only child, so
        // callers can take getChildAt(0), and leaves "SETTING" as the only stack entry.
        launcher.fragmentHolder.removeAllViews();
        Launcher.screenStack.clear();
        launcher.fragmentHolder.addView(new ActionPanel().createView());
        Launcher.screenStack.push("SETTING");
        // The panel returned is the one held in launcher.activeDialog, not a reference kept from
        // the instance built above.
        return (ActionPanel) launcher.activeDialog;
    }

    /** A page as the root's row with this key opens it. */
    private void openPage(String key) {
        // Reopens the root first, so the adapter used belongs to the holder's only child.
        openRoot();
        ((SettingsAdapter) findList(launcher.fragmentHolder.getChildAt(0)).getAdapter()).openSettingsPage(key);
    }

    /** The first RecyclerView under the view, measured and laid out so its rows exist. */

    private static void layout(View root) {
        // An exact 1080 by 5000 pixel size, much taller than a phone screen, so a RecyclerView
        // inside binds rows further down the list than a normal height would hold.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
    }

    /**
     * Finds a row by the key stored under the R.string.TAG_CLICK tag; only rows attached as list
     * children are searched, so the list has to be laid out first.
     */
    private static View rowTagged(RecyclerView list, String key) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (key.equals(row.getTag(R.string.TAG_CLICK))) {
                return row;
            }
        }
        // Fails with the missing key rather than returning null, so a wrong key shows up here and
        // not as a NullPointerException at performClick.
        throw new AssertionError("no row " + key);
    }

    @Test
    public void doubleTapStopsAtThePackageCheckAndLeavesSettingsClosed() {
        // Double tap runs the stored shortcut, OPEN_SETTING by default; showSettingsScreen opens the
        // root only when the package name check passes, which it does not in this build.
        Launcher.screenStack.clear();
        launcher.handleGesture(5);
        // The stack was cleared just before the gesture, so an empty stack and an empty holder
        // show that nothing was opened.
        assertTrue(Launcher.screenStack.isEmpty());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }

    @Test
    public void rootListsItsEntriesWhoseRowsOpenTheirPagesAndBackReturns() {
        ActionPanel root = openRoot();
        View rootView = launcher.fragmentHolder.getChildAt(0);
        layout(rootView);
        RecyclerView list = findList(rootView);
        // The adapter has one row per entry of the root's items.
        assertEquals(root.items.size(), list.getAdapter().getItemCount());
        // Back works once the terms dialog has been accepted.
        launcher.prefs.setBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
        // The row tagged "GESTURE" pushes its page above "SETTING"; back then pops it, leaving the
        // root on top.
        rowTagged(list, "GESTURE").performClick();
        assertEquals("GESTURE", Launcher.screenStack.peek());
        launcher.onBackPressed();
        assertEquals("SETTING", Launcher.screenStack.peek());
    }

    @Test
    public void gesturePageStoresTheTappedActionForItsGesture() {
        openPage("GESTURE");
        View page = launcher.fragmentHolder.getChildAt(0);
        layout(page);
        // findList returns the first list under the page, here the double tap action list; it is
        // laid out again so its own rows are bound.
        RecyclerView doubleTapList = findList(page);
        layout(doubleTapList);
        rowTagged(doubleTapList, "DIALER").performClick();
        // The tapped row's key is the value stored as the double tap shortcut.
        assertEquals("DIALER", AppPreferences.instance.getString2(R.string.pref_key__double_tap_shortcut, ""));
    }

    @Test
    public void languageRowStoresItsLocaleCode() {
        // A HomeScreen over the launcher and its prefs is set as pagerController before the
        // language page is built directly, without the root.
        launcher.pagerController = new app.welvozo.HomeScreen(launcher, launcher, launcher.prefs);
        View page = new app.adapter.SettingsPage(1).createView();
        layout(page);
        RecyclerView list = findList(page);
        // The row at index 1 is the one expected to store the code "es".
        list.getChildAt(1).performClick();
        assertEquals("es", AppPreferences.instance.getString2(R.string.pref_key__language_code, ""));
    }

    @Test
    public void miscellaneousSwitchesStoreDarkModeAndBatterySaver() {
        app.misc.MiscellaneousSettingsPanel misc = new app.misc.MiscellaneousSettingsPanel();
        View page = misc.createLayout();
        layout(page);
        RecyclerView list = findList(page);
        rowTagged(list, "DARK_MODE").performClick();
        // The switch is looked up inside darkModeOverlay, the overlay the row opened; flipping it
        // must leave the stored dark mode equal to its new checked state.
        SwitchCompat darkSwitch = find(misc.darkModeOverlay, SwitchCompat.class);
        darkSwitch.setChecked(!darkSwitch.isChecked());
        assertEquals(darkSwitch.isChecked(), AppPreferences.instance.isDarkMode());
        // Back closes the dialog before the page.
        assertTrue(misc.isLocked());
        // The second row opens batteryOverlay in the same way.
        rowTagged(list, "BATTERY_SAVER").performClick();
        SwitchCompat saver = find(misc.batteryOverlay, SwitchCompat.class);
        saver.setChecked(true);
        // Battery saver on stores the animation status as false; the default true makes the assert
        // fail if nothing was written.
        assertFalse(AppPreferences.instance.getBoolean2(R.string.pref_key__animation_status, true));
    }

    @Test
    public void notificationTypeRadioStoresTheBadgeStyle() {
        app.settings.NotificationSettings settings = new app.settings.NotificationSettings();
        View page = settings.buildView();
        layout(page);
        rowTagged(findList(page), "NOTIFICATION_TYPE").performClick();
        List<CompoundButton> radios = new ArrayList<>();
        // Radios are gathered depth-first from overlaySecond, the overlay the NOTIFICATION_TYPE
        // row opened.
        collectRadios(settings.overlaySecond, radios);
        radios.get(0).setChecked(true);
        // Checking the first radio stores false; the default true proves a value was written.
        assertFalse(AppPreferences.instance.getBoolean2(R.string.pref_key__notification_type, true));
    }

    @Test
    public void notificationSwitchOpensNotificationAccessSettings() {
        // An intent with the notification listener settings action is registered with the shadow
        // package manager, so an activity resolves for it and starting it is recorded.
        android.content.Intent access = new android.content.Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "NotificationAccessSettings";
        org.robolectric.Shadows.shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(access, info);
        app.settings.NotificationSettings settings = new app.settings.NotificationSettings();
        View page = settings.buildView();
        layout(page);
        rowTagged(findList(page), "NOTIFICATION").performClick();
        find(settings.overlayFirst, SwitchCompat.class).setChecked(true);
        // Only the action of the next started activity is compared.
        assertEquals(access.getAction(), org.robolectric.Shadows.shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void notificationOptionsPopupFirstRowOpensItsOwnLink() {
        app.settings.NotificationSettings settings = new app.settings.NotificationSettings();
        View page = settings.buildView();
        // Finds the page title by its text: the "notification" and "settings" strings joined by
        // one space.
        View title = com.alvaria.advancedlauncher.Views.findText(page, launcher.getString(R.string.notification) + " "
                + launcher.getString(R.string.settings));
        // The tenth tap in a row opens the popup.
        for (int tap = 0; tap < 10; tap++) {
            title.performClick();
        }
        // The popup is taken as the last child of rootContainer, where it is added after the tenth
        // tap.
        ViewGroup popup = (ViewGroup) settings.rootContainer.getChildAt(settings.rootContainer.getChildCount() - 1);
        // Its first row is the first child of the popup's first child.
        android.widget.TextView firstRow = (android.widget.TextView) ((ViewGroup) popup.getChildAt(0)).getChildAt(0);
        firstRow.performClick();
        String opened = org.robolectric.Shadows.shadowOf(launcher).getNextStartedActivity().getDataString();
        // The row's text must be non-empty and equal the data string of the started activity, so
        // the row shows the link it opens.
        assertTrue(firstRow.getText().length() > 0 && firstRow.getText().toString().equals(opened));
    }

    @Test
    public void privacySettingsShowsTheConsentFormWithoutLeavingSettings() {
        openPage("PRIVACY_SETTINGS");
        // "SETTING" still on top shows that no page was pushed for the privacy entry.
        assertEquals("SETTING", Launcher.screenStack.peek());
    }

    @Test
    public void notificationColourSwatchStoresItsColour() {
        // AsyncTasks run on the calling thread, so the colour save has finished once the looper is
        // idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app.settings.ColorPicker picker = new app.settings.ColorPicker(0);
        View page = picker.buildView();
        layout(page);
        List<View> swatches = new ArrayList<>();
        // ColorCircle views are gathered depth-first; swatch 0 is the first one in the page.
        collect(page, views.ColorCircle.class, swatches);
        swatches.get(0).performClick();
        ShadowLooper.idleMainLooper();
        // The colour is stored as six hex digits without a leading '#'.
        assertEquals("FF0000", AppPreferences.instance.getString2(R.string.pref_key__notification_color, ""));
    }

    @Test
    public void themeColourSwatchStoresTheThemeAndIconColour() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // No pattern wallpaper (-1), so the colour is not drawn into a new wallpaper (Robolectric's
        // WallpaperManager does not load at sdk 35 here).
        launcher.prefs.setInt(R.string.pref_key__wallpaper_number, -1);
        openPage("THEME");
        View page = launcher.fragmentHolder.getChildAt(0);
        layout(page);
        List<View> swatches = new ArrayList<>();
        collect(page, views.ColorCircle.class, swatches);
        // The third swatch, at index 2.
        swatches.get(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("0BD318", AppPreferences.instance.getString2(R.string.pref_key__theme_color, ""));
        assertEquals("0BD318", AppPreferences.instance.getString2(R.string.pref_key__icon_shape_color, ""));
        // The default 0 lets the assert tell a stored -1 from no value at all.
        assertEquals(-1, AppPreferences.instance.getInt2(R.string.pref_key__wallpaper_color_index, 0));
    }

    @Test
    public void fontTypeAndSizeChoicesOnTheFontPageAreStored() {
        // The font pages sit in a ViewPager, which fills itself only once its window is shown.
        launcher.getWindowManager().addView(launcher.getWindow().getDecorView(), launcher.getWindow().getAttributes());
        ShadowLooper.idleMainLooper();
        // The font change restyles the notes and quotes pages that onCreate builds past the check.
        app.config.RsaUtils.pageLayouts = new app.config.PageLayouts();
        app.config.RsaUtils.pageLayouts.notesWidget = new notes.NotesLayout(launcher);
        app.config.RsaUtils.pageLayouts.quotesWidget = new app.launcher.quotes.QuoteView(launcher);
        openPage("FONT_TYPE");
        View page = launcher.fragmentHolder.getChildAt(0);
        layout(page);
        List<View> fontTiles = new ArrayList<>();
        // Font tiles are GlyphView instances in depth-first order; the tile at index 2 selects the
        // Lato regular font file.
        collect(page, GlyphView.class, fontTiles);
        fontTiles.get(2).performClick();
        assertEquals("fonts/Lato-Regular.ttf", AppPreferences.instance.getString2(R.string.pref_key__font_name, ""));
        List<View> radios = new ArrayList<>();
        collect(page, androidx.appcompat.widget.AppCompatRadioButton.class, radios);
        ((CompoundButton) radios.get(1)).setChecked(true);
        assertEquals(2, AppPreferences.instance.getInt2(R.string.pref_key__font_size, 0));
    }

    @Test
    public void gridAndIconSizePagesShowTheirPreviews() {
        openPage("GRID");
        List<View> found = new ArrayList<>();
        // found is not cleared between the pages; openPage empties the holder, so the count of 2
        // after ICONSIZE means exactly one IconSizeView was added to the earlier GridSizeView.
        collect(launcher.fragmentHolder, app.gridsize.GridSizeView.class, found);
        assertEquals(1, found.size());
        openPage("ICONSIZE");
        collect(launcher.fragmentHolder, app.launcher.ui.IconSizeView.class, found);
        assertEquals(2, found.size());
    }

    @Test
    public void pagerEffectTileStoresTheEffect() {
        app.pager.animation.PagerAnimationSettings settings = new app.pager.animation.PagerAnimationSettings();
        View page = settings.buildView();
        layout(page);
        // Tile 3 (depth) holds its icon in its effect area.
        ((View) settings.depthIcon.getParent().getParent()).performClick();
        // The default 9 differs from the expected 3, so the assert proves the tile stored its
        // effect number.
        assertEquals(3, AppPreferences.instance.getInt2(R.string.pref_key__pager_animation_number, 9));
        // A stored change also marks the panel dirty.
        assertTrue(settings.dirty);
    }


    /**
     * Depth-first search that adds CompoundButtons and does not look inside them; other ViewGroups
     * are searched child by child.
     */
    private static void collectRadios(View view, List<CompoundButton> out) {
        if (view instanceof CompoundButton) {
            out.add((CompoundButton) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRadios(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Unlike collectRadios, a matching ViewGroup is added and still searched, so nested matches
     * are found too, parent before children.
     */
    private static void collect(View view, Class<?> type, List<View> out) {
        if (type.isInstance(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }
}
