/*
 * Robolectric tests that save a home layout with LauncherDatabase.instance.saveAppLayout and read
 * it back with getAppInfos. They check that top-level order, a folder's "FOLDER" iconPath and its
 * members, which come back in its tags list, survive the round trip.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.appfilter.AppInfo;
import app.config.AppPreferences;
import app.config.HomeTestApps;

/** The home layout stored with a folder comes back in order, folder members included; a folder with no
 * members and an empty layout are stored too. */
@RunWith(RobolectricTestRunner.class)
public class LauncherDatabaseTest {

    @Test
    public void homeLayoutWithAFolderRoundTrips() {
        HomeTestApps.startWithApps();
        List<AppInfo> layout = new ArrayList<>();
        // The apostrophe in "Mail's" checks that a quote in a label is stored and read back
        // unchanged.
        layout.add(new AppInfo(0, "Mail's", "com.example.mail", "com.example.mail.Main", "ICON", "", null));
        ArrayList<AppInfo> members = new ArrayList<>();
        members.add(new AppInfo(0, "Maps", "com.example.maps", "com.example.maps.Main", "ICON", "F1", null));
        members.add(new AppInfo(1, "Notes", "com.example.notes", "com.example.notes.Main", "ICON", "F1", null));
        // A folder is an AppInfo with iconPath "FOLDER" and its members passed last; both members
        // carry the folder's "F1" value.
        layout.add(new AppInfo(1, "Tools", "", "", "FOLDER", "F1", members));
        LauncherDatabase.instance.saveAppLayout(layout, AppPreferences.instance);

        ArrayList stored = LauncherDatabase.instance.getAppInfos();
        assertEquals(2, stored.size());
        assertEquals("Mail's", ((AppInfo) stored.get(0)).label);
        AppInfo folder = (AppInfo) stored.get(1);
        assertEquals("FOLDER", folder.iconPath);
        assertEquals(2, folder.tags.size());
        // Members come back in their saved order, so index 1 is Notes.
        assertEquals("com.example.notes", ((AppInfo) folder.tags.get(1)).packageName);
    }

    @Test
    public void folderWithNoMembersAndAnEmptyLayoutAreStored() {
        HomeTestApps.startWithApps();
        List<AppInfo> layout = new ArrayList<>();
        layout.add(new AppInfo(0, "Mail", "com.example.mail", "com.example.mail.Main", "ICON", "", null));
        layout.add(new AppInfo(1, "Tools", "", "", "FOLDER", "F1", new ArrayList<AppInfo>()));
        LauncherDatabase.instance.saveAppLayout(layout, AppPreferences.instance);
        ArrayList stored = LauncherDatabase.instance.getAppInfos();
        assertEquals(2, stored.size());
        assertEquals("FOLDER", ((AppInfo) stored.get(1)).iconPath);

        LauncherDatabase.instance.saveAppLayout(new ArrayList<AppInfo>(), AppPreferences.instance);
        // After an empty layout is saved, getAppInfos returns null, not an empty list.
        assertNull(LauncherDatabase.instance.getAppInfos());
    }
}
