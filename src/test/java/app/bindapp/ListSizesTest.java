package app.bindapp;

import static com.alvaria.advancedlauncher.Views.findList;

import static org.junit.Assert.assertTrue;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.LauncherTest;

import app.actions.SettingsAdapter;
import app.config.AppGridConfig;
import app.config.HomeTestApps;
import app.dialog.ActionPanel;
import app.hiddenapps.HiddenAppsPanel;
import app.icon.AppIconView;
import app.util.BoostPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The reset stores the home page's theme sizes, which the app picker, hidden-app and locked-app lists are sized by. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = LauncherTest.RecordingWallpaperManager.class)
public class ListSizesTest {

    @Test
    public void afterTheResetPickerCellsAndCheckRowsFitTheScreen() {
        // resetAppSettings() runs before any list opens, because the lists are sized by what the
        // reset stores.
        Launcher launcher = HomeTestApps.startWithApps();
        launcher.resetAppSettings();
        int screen = launcher.screenWidth;

        AppIconView icon = HomeTestApps.homeIcons().get(0);
        new BindAppClickListener(icon, 0).onClick(icon);
        // The picker's four columns fit side by side.
        assertTrue(4 * ((BindAppFragment) launcher.activeDialog).iconConfig.cellWidth <= screen);

        ((SettingsAdapter) findList(new ActionPanel().createView()).getAdapter()).openSettingsPage("HIDDEN_APPS");
        // A check-list row is cellHeight * 1.35 tall.
        assertTrue(((HiddenAppsPanel) launcher.activeDialog).primaryItemState.cellHeight * 1.35 < screen / 2);

        BoostPage locked = new BoostPage(0);
        locked.buildView();
        assertTrue(((AppGridConfig) locked.appInfos).cellWidth < screen / 2);
    }
}
