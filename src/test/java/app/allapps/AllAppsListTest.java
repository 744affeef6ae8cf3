/*
 * Robolectric tests of the app drawer, plus helpers that other tests reuse. install registers
 * launchable activities in the shadow package manager, startLauncher builds the drawer page and
 * loads the app list, and settle drains the main looper. row lays out a RecyclerView so a holder's
 * view exists, and tap sends a press of a chosen length. AsyncTask work runs in place and posts
 * its results, so startLauncher installs the apps before the launcher starts and settles after the
 * reload. The tests cover sections, search, launching, the long-press menu and alphabet-bar
 * touches.
 */
package app.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.appfilter.AppInfo;
import app.config.AppPreferences;
import app.config.LauncherInstance;
import app.config.ListenerRegistry;
import com.alvaria.advancedlauncher.LauncherHost;
import app.sections.SectionListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AllAppsListTest {
    // Installs a launchable app into Robolectric's package manager.
    public static void install(String pkg, String label) throws Exception {
        // Each app is one activity named pkg + ".Main" with a MAIN/LAUNCHER filter, so a query for
        // launchable apps finds it. The label is set as nonLocalizedLabel, so no resources are
        // needed.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo info = pm.addActivityIfNotPresent(component);
        info.nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
    }

    // Lets the main looper deliver the results of the AsyncTasks (run in place, see startLauncher).
    public static void settle() {
        // Five rounds of 100 ms advance the clock by half a second in all, and each round runs
        // what the previous one posted.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    public static void installApps() throws Exception {
        // The app loaders' AsyncTasks run their background part in place.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install("org.example.alpha", "Alpha");
        install("org.example.bravo", "Bravo");
        install("org.example.beta", "Beta");
        // The labels give two apps under B, one under A and one starting with a digit, which the
        // section tests expect to land in "#".
        install("org.example.nine", "9 Lives");
    }

    public static Launcher startLauncher() throws Exception {
        installApps();
        // Page 3 of the pager, built as Launcher's HomePagerAdapter builds it; then the app list
        // loads as onCreate loads it.
        Launcher launcher = LauncherHost.start();
        Launcher.viewRegistry = ListenerRegistry.instance;
        launcher.appListController = new AllAppsList(new RelativeLayout(launcher));
        // With the in-place executor, the loader's background part finishes inside reload; settle
        // then delivers the posted results to the list.
        LauncherInstance.getInstance().appLoader.reload();
        settle();
        return launcher;
    }

    // The row view of an adapter position, laid out the way the list lays out its visible rows.
    public static View row(RecyclerView list, int position) {
        // scrollToPosition takes effect at the next layout, so the second pass brings the position
        // on screen and creates its holder. findViewHolderForAdapterPosition gives null for a
        // position that has not been laid out.
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 2000);
            list.scrollToPosition(position);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static List<String> labels(List apps) {
        List<String> labels = new ArrayList<>();
        // Every element is cast to AppInfo, so a list holding anything else throws
        // ClassCastException.
        for (Object app : apps) labels.add(((AppInfo) app).label);
        return labels;
    }

    static void tap(View view, float x, float y, long holdMillis) {
        long down = SystemClock.uptimeMillis();
        // Down and up share one down time. Idling for holdMillis between them lets a long-press
        // timeout fire at 1000 ms but not at 10 ms, and the last idle runs whatever the up posted.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(holdMillis, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + holdMillis, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void drawerListsAppsBySectionSearchFiltersAndTapLaunches() throws Exception {
        Launcher launcher = startLauncher();
        AllAppsList list = launcher.appListController;
        assertNotNull(list);
        List<String> letters = new ArrayList<>();
        // Each section item is a map whose SECTION_ALPHABET holds its letter; the alphabet bar
        // must carry one entry per section.
        for (Object section : list.sectionItems) letters.add((String) ((HashMap) section).get("SECTION_ALPHABET"));
        assertTrue(letters.containsAll(Arrays.asList("#", "A", "B")));
        assertEquals(letters.size(), list.alphabetBar.alphabetList.size());

        // Page 3 laid out at the screen's size, as the pager lays it out.
        View page = list.searchBox.getRootView();
        page.measure(View.MeasureSpec.makeMeasureSpec(launcher.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(launcher.screenHeight, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, launcher.screenWidth, launcher.screenHeight);

        // A tap on the search field of the box opens the search: the results panel replaces the list.
        AppPreferences.instance.setBoolean(R.string.pref_key__use_default_keyboard, true);
        // The box is drawn into a bitmap before boxRect is read for the tap point.
        list.searchBox.draw(new Canvas(Bitmap.createBitmap(list.searchBox.getWidth(), list.searchBox.getHeight(), Bitmap.Config.ARGB_8888)));
        tap(list.searchBox, list.searchBox.boxRect.centerX(), list.searchBox.boxRect.centerY(), 10);
        assertTrue(list.searchBox.expanded);
        assertEquals(View.VISIBLE, list.gridContainer.getVisibility());
        // Matching ignores case: "bR" keeps Bravo but not Beta.
        list.searchBox.searchEditText.setText("bR");
        assertEquals(Arrays.asList("Bravo"), labels(list.gridAdapter.items));

        // A tap on the first cell of a section row launches that app.
        list.searchBox.closeSearchBox();
        assertEquals(View.VISIBLE, list.listPanel.getVisibility());
        SectionListView row = (SectionListView) list.listView.getChildAt(0);
        AppInfo first = (AppInfo) row.sections.get(0);
        // The tap hits the centre of the first cell, to the right of the row's header column, so
        // it selects sections.get(0).
        tap(row, row.headerWidth + row.cellWidth / 2f, row.cellHeight / 2f, 10);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(first.packageName, started.getComponent().getPackageName());

        // A long press on it opens the uninstall / app info menu.
        tap(row, row.headerWidth + row.cellWidth / 2f, row.cellHeight / 2f, 1000);
        // Held for 1000 ms, the same point counts as a long press and pushes APP_LIST_DIALOG onto
        // the screen stack.
        assertEquals("APP_LIST_DIALOG", Launcher.screenStack.peek());
    }

    @Test
    public void sectionsGroupDigitsAndFollowTheFirstLetter() throws Exception {
        Launcher launcher = startLauncher();
        AllAppsList list = launcher.appListController;
        AppInfo empty = new AppInfo();
        empty.label = "";
        AppInfo seven = new AppInfo();
        seven.label = "7zip";
        AppInfo three = new AppInfo();
        three.label = "3D";
        AppInfo zed = new AppInfo();
        zed.label = "zed";
        list.updateSections(new ArrayList(Arrays.asList(empty, seven, three, zed)));
        List<String> letters = new ArrayList<>();
        for (Object section : list.sectionItems) letters.add((String) ((HashMap) section).get("SECTION_ALPHABET"));
        // Sections come out as ".", then "#" at section index 1 holding both digit labels in input
        // order, then "Z" for the lower-case zed.
        assertEquals(Arrays.asList(".", "#", "Z"), letters);
        HashMap digits = (HashMap) list.sectionItems.get(1);
        assertEquals(1, digits.get("ALPHABET_SECTION_INDEX"));
        assertEquals(Arrays.asList("7zip", "3D"), labels((List) digits.get("SECTION_LIST")));
        // An empty list keeps the sections as they were.
        list.updateSections(new ArrayList());
        assertEquals(3, list.sectionItems.size());
    }

    @Test
    public void alphabetBarTouchPicksTheLetterUnderTheFinger() throws Exception {
        Launcher launcher = startLauncher();
        AllAppsList list = launcher.appListController;
        app.search.AlphabetSideBar bar = list.alphabetBar;
        // The bar is laid out 400 wide with 100 px per section, so y = last * 100 + 50 is the
        // middle of the last letter's band. x 399 falls in the letter column at the right edge,
        // while x 10 lies left of it.
        bar.layout(0, 0, 400, list.sectionItems.size() * 100);
        int last = list.sectionItems.size() - 1;
        long now = SystemClock.uptimeMillis();
        // Touches left of the letter column go through to the list.
        assertFalse(bar.onTouch(bar, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 50, 0)));
        assertTrue(bar.onTouch(bar, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 399, last * 100 + 50, 0)));
        assertEquals(last, bar.selectedIndex);
        assertEquals(((HashMap) list.sectionItems.get(last)).get("SECTION_ALPHABET"), bar.selectedLetter);
        assertTrue(bar.touching);
        // An up far below the bar still ends the touch.
        bar.onTouch(bar, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 399, 5000, 0));
        assertFalse(bar.touching);
    }
}
