package app.folder;

import com.alvaria.advancedlauncher.Views;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;

import app.allapps.ActionClickListener;
import app.allapps.AllAppsListTest;
import app.config.HomeTestApps;
import app.config.LauncherInstance;
import app.appfilter.AppInfo;
import app.bindapp.BindAppClickListener;
import app.bindapp.BindAppFragment;
import app.config.LauncherHelper;
import app.database.LauncherDatabase;
import app.hiddenapps.HiddenAppsPanelTest;
import app.icon.AppIconView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class FolderViewTest {
    /**
     * count(*) always returns one row, so moveToFirst() finds data even for an unknown folder.
     */
    static int folderRows(String folderId) {
        try (Cursor cursor = LauncherDatabase.instance.writableDatabase.rawQuery(
                "select count(*) from TAB_APP_FOLDER where FOLDER_ID=?", new String[]{folderId})) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    /**
     * The first TAB_APP_INFO row with this folder id. With none, getString throws.
     */
    static String folderName(String folderId) {
        try (Cursor cursor = LauncherDatabase.instance.writableDatabase.rawQuery(
                "select APP_NAME from TAB_APP_INFO where FOLDER_ID=?", new String[]{folderId})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void folderIsCreatedFilledRenamedLaunchedFromAndEmptied() throws Exception {
        // The home page with its app tiles, as the launcher builds it; then the app list loads.
        AllAppsListTest.installApps();
        Launcher launcher = HomeTestApps.startWithApps();
        LauncherInstance.getInstance().appLoader.reload();
        AllAppsListTest.settle();
        AppIconView icon = HomeTestApps.homeIcons().get(0);
        String firstPackage = icon.getPkgName();
        // "Create folder" of the icon's long-press menu turns the icon into a folder holding its app.
        new BindAppClickListener(icon, 1).onClick(icon);
        assertEquals("FOLDER", icon.getIconType());
        String folderId = icon.getConfiguredApp().shortcut;
        assertEquals(1, folderRows(folderId));
        // Going home dropped the loaded app list (LauncherHelper.resetToHomeScreen); it loads again.
        LauncherInstance.getInstance().appLoader.reload();
        AllAppsListTest.settle();

        // The folder's "add apps" opens the picker; the tapped app joins the folder.
        FolderView folder = new FolderView();
        LauncherHelper.showAndPushView(folder.openFolder(icon), "DIALOG_FOLDER_LIST");
        new FolderOpenClickListener(icon, 1).onClick(null);
        BindAppFragment picker = (BindAppFragment) launcher.activeDialog;
        // indexOf gives -1 if "Bravo" is missing, and row() then fails.
        int bravo = AllAppsListTest.labels(picker.adapter.apps).indexOf("Bravo");
        AllAppsListTest.row(picker.appList, bravo).performClick();
        assertEquals(2, folderRows(folderId));
        assertEquals(2, icon.getFolderList().size());

        // Open it again, rename it with the confirm tick.
        folder = new FolderView();
        LauncherHelper.showAndPushView(folder.openFolder(icon), "DIALOG_FOLDER_LIST");
        folder.folderName.setText("Work");
        folder.editIcon.performClick();
        assertEquals("Work", folderName(folderId));

        // A tap on an app in the folder launches it.
        AllAppsListTest.row(Views.findList(folder.folderRoot), 0).performClick();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(firstPackage, started.getComponent().getPackageName());

        // "Remove from folder" of an app's long-press popup takes it out.
        folder = new FolderView();
        LauncherHelper.showAndPushView(folder.openFolder(icon), "DIALOG_FOLDER_LIST");
        // Row 1 is "Bravo", added by the picker.
        AppIconView second = (AppIconView) AllAppsListTest.row(Views.findList(folder.folderRoot), 1);
        new ActionClickListener(folder, second, icon, 1).onClick(null);
        assertEquals(1, folderRows(folderId));
        assertEquals(1, icon.getFolderList().size());
    }
}
