/*
 * Tests the picker that rebinds a home icon to another app. It loads the test apps, opens the
 * picker through BindAppClickListener, checks that the search field filters the adapter, and taps
 * a result. The binding is checked both on the icon and in LauncherDatabase, which storedPackage
 * reads back.
 */
package app.bindapp;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.allapps.AllAppsListTest;
import app.config.HomeTestApps;
import app.config.LauncherInstance;
import app.config.AppPreferences;
import app.database.LauncherDatabase;
import app.icon.AppIconView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class BindAppFragmentTest {
    static String storedPackage(int iconNo) {
        // Reads PACKAGE_NAME from the TAB_APP_INFO row whose ICON_NO matches, and
        // try-with-resources closes the cursor. With no matching row, moveToFirst returns false
        // and getString throws.
        try (Cursor cursor = LauncherDatabase.instance.writableDatabase.rawQuery(
                "select PACKAGE_NAME from TAB_APP_INFO where ICON_NO=?", new String[]{String.valueOf(iconNo)})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void pickerSearchesAndBindsTheTappedAppToTheHomeIcon() throws Exception {
        // The home page with its app tiles, as the launcher builds it; then the app list loads.
        AllAppsListTest.installApps();
        Launcher launcher = HomeTestApps.startWithApps();
        // Reload and settle after the home page starts, so the picker has the installed apps when
        // it opens.
        LauncherInstance.getInstance().appLoader.reload();
        AllAppsListTest.settle();
        AppPreferences.instance.setBoolean(R.string.pref_key__use_default_keyboard, true);
        AppIconView icon = HomeTestApps.homeIcons().get(0);
        // "Change app" of the icon's long-press menu opens the picker.
        new BindAppClickListener(icon, 0).onClick(icon);
        assertEquals("BIND_APP", Launcher.screenStack.peek());
        BindAppFragment picker = (BindAppFragment) launcher.activeDialog;
        List<String> all = AllAppsListTest.labels(picker.apps);

        // The search field filters the list as you type; opened, or with what was typed deleted, it lists every app.
        picker.rootView.findViewById(R.id.searchViewBack).performClick();
        assertEquals(all, AllAppsListTest.labels(picker.adapter.apps));
        picker.searchInput.setText("bet");
        assertEquals(Arrays.asList("Beta"), AllAppsListTest.labels(picker.adapter.apps));
        picker.searchInput.setText("");
        assertEquals(all, AllAppsListTest.labels(picker.adapter.apps));
        // Filtered to Beta again, so Beta is row 0 when it is tapped.
        picker.searchInput.setText("bet");

        AllAppsListTest.row(picker.appList, 0).performClick();
        assertEquals("org.example.beta", icon.getPkgName());
        // The configured app's id is the ICON_NO key that storedPackage looks up.
        assertEquals("org.example.beta", storedPackage(icon.getConfiguredApp().id));
    }
}
