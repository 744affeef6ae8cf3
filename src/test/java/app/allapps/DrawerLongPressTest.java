/*
 * Runs the same long press followed by a tap on the drawer's first row in both layouts, switching
 * selectedAppListType and rebuilding the adapter between them. The screen stack is cleared before
 * each press, so peek sees only what the long press pushed. No activity may start until the short
 * tap.
 */
package app.allapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alvaria.advancedlauncher.Launcher;

import app.sections.SectionListView;
import app.sections.SectionRowListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A long press in the drawer (grid and list) opens the app menu and starts nothing; the next tap starts the app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class DrawerLongPressTest {

    @Test
    public void longPressOpensTheMenuOnlyAndTheNextTapLaunches() throws Exception {
        Launcher launcher = AllAppsListTest.startLauncher();
        AllAppsList list = launcher.appListController;
        for (String type : new String[]{"GRID_TYPE", "LIST_TYPE"}) {
            launcher.selectedAppListType = type;
            list.updateAdapter();
            View row = AllAppsListTest.row(list.listView, 0);
            // Grid rows are SectionListView and the tap aims at the first cell's centre; list rows
            // are SectionRowListView and it aims 20 px right of the header. Row 0 must start "9
            // Lives", the app in the digit section.
            float x = row instanceof SectionListView ? ((SectionListView) row).headerWidth + ((SectionListView) row).cellWidth / 2f
                    : ((SectionRowListView) row).headerWidth + 20;
            Launcher.screenStack.clear();
            AllAppsListTest.tap(row, x, 20, 1000);
            assertEquals(type, "APP_LIST_DIALOG", Launcher.screenStack.peek());
            assertNull(type, shadowOf(launcher).getNextStartedActivity());
            AllAppsListTest.tap(row, x, 20, 10);
            assertEquals(type, "org.example.nine", shadowOf(launcher).getNextStartedActivity().getComponent().getPackageName());
        }
    }
}
