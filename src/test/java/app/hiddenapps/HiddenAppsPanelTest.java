/*
 * Drives the settings Hidden apps screen from start to end. Hiding an app through the check list
 * stores its key in the database and removes it from the drawer, and unhiding it brings it back.
 * Saving hidden apps also removes them from the recent-apps preference. The two helpers look apps
 * up by label in the drawer's list and in the panel's entries.
 */
package app.hiddenapps;

import static com.alvaria.advancedlauncher.Views.findList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.actions.SettingsAdapter;
import app.allapps.ActionClickListener;
import app.allapps.ActionClickListener2;
import app.allapps.AllAppsListTest;
import app.appfilter.AppInfo;
import app.config.AppPreferences;
import app.database.LauncherDatabase;
import app.dialog.ActionPanel;
import app.folder.AppListAdapter;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class HiddenAppsPanelTest {

    /**
     * Scans the drawer controller's current app list by label; the list must already be loaded,
     * because a null list makes the loop throw.
     */
    static boolean inDrawer(Launcher launcher, String label) {
        for (Object app : launcher.appListController.apps) {
            if (((AppInfo) app).label.equals(label)) return true;
        }
        return false;
    }

    /**
     * Gives the position of the first panel entry with the label, or -1 when none has it.
     */
    static int indexOf(HiddenAppsPanel panel, String label) {
        for (int i = 0; i < panel.entries.size(); i++) {
            if (((AppInfo) panel.entries.get(i)).label.equals(label)) return i;
        }
        return -1;
    }

    @Test
    public void hiddenAppLeavesTheDrawerAndComesBackWhenUnhidden() throws Exception {
        Launcher launcher = AllAppsListTest.startLauncher();
        assertTrue(inDrawer(launcher, "Bravo"));
        // Settings → Hidden apps: the panel loads every app, none hidden yet.
        SettingsAdapter settings = (SettingsAdapter) findList(new ActionPanel().createView()).getAdapter();
        settings.openSettingsPage("HIDDEN_APPS");
        AllAppsListTest.settle();
        HiddenAppsPanel panel = (HiddenAppsPanel) launcher.activeDialog;
        // With nothing hidden yet, the empty-state view is the one showing.
        assertEquals(View.VISIBLE, panel.emptyView.getVisibility());

        // The add button opens the check list; ticking Bravo and going back saves it as hidden.
        new ActionClickListener2(4, panel, launcher).onClick(null);
        int bravo = indexOf(panel, "Bravo");
        AllAppsListTest.row(panel.appListView, bravo).performClick();
        // isLocked is used here as the back step. True means the panel handled back itself by
        // closing the check list and saving the tick.
        assertTrue(panel.isLocked());
        AllAppsListTest.settle();
        // The same position is read after the save, which relies on the entries keeping their
        // order.
        AppInfo hidden = (AppInfo) panel.entries.get(bravo);
        // The set holds keys in the form AppInfo.getKey builds, so membership is checked with that
        // same key.
        HashSet keys = LauncherDatabase.instance.getHiddenAppKeys();
        assertTrue(keys.contains(hidden.getKey()));
        assertEquals(View.VISIBLE, panel.hiddenAppsList.getVisibility());
        // Back once more leaves the screen and reloads the drawer's apps.
        assertFalse(panel.isLocked());
        AllAppsListTest.settle();
        assertFalse(inDrawer(launcher, "Bravo"));

        // "Unhide app" from its long-press menu brings it back.
        new ActionClickListener(panel, hidden.packageName, hidden.activityName, 4).onClick(null);
        AllAppsListTest.settle();
        // Once the only hidden app is unhidden, getHiddenAppKeys gives null rather than an empty
        // set.
        assertNull(LauncherDatabase.instance.getHiddenAppKeys());
        assertTrue(inDrawer(launcher, "Bravo"));
    }

    @Test
    public void hidingAnAppDropsItFromTheRecentApps() throws Exception {
        Launcher launcher = AllAppsListTest.startLauncher();
        SettingsAdapter settings = (SettingsAdapter) findList(new ActionPanel().createView()).getAdapter();
        settings.openSettingsPage("HIDDEN_APPS");
        AllAppsListTest.settle();
        HiddenAppsPanel panel = (HiddenAppsPanel) launcher.activeDialog;
        AppInfo alpha = (AppInfo) panel.entries.get(indexOf(panel, "Alpha"));
        AppInfo beta = (AppInfo) panel.entries.get(indexOf(panel, "Beta"));
        // Each recent-apps record is label##package##activity ended by "//"; Alpha and Beta are
        // both stored before the save.
        AppPreferences.instance.setString(R.string.pref_key__recent_apps,
                "Alpha##" + alpha.packageName + "##" + alpha.activityName + "//Beta##" + beta.packageName + "##" + beta.activityName + "//");
        // Alpha is flagged hidden directly on its entry and saved, skipping the check list, so
        // only the effect on the preference is tested.
        alpha.hidden = true;
        panel.saveHiddenApps();
        String recents = AppPreferences.instance.getRecentApps();
        assertFalse(recents.contains(alpha.packageName));
        assertTrue(recents.contains(beta.packageName));
    }
}
