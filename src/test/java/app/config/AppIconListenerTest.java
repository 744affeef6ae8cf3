package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.appfilter.AppInfo;
import app.icon.AppIconView;
import app.menu.ActionMenu;
import com.alvaria.advancedlauncher.Launcher;

/**
 * Home tiles: a long press opens the bind-app dialog for an app, the delete dialog for a folder; a tap opens a
 * folder, and the home page shows again when it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppIconListenerTest {

    @Test
    public void longPressOnAppOpensBindDialogAndLongPressOnFolderOpensDeleteDialog() {
        // The first tile holding an app is used for both checks.
        Launcher launcher = HomeTestApps.startWithApps();
        AppIconView icon = HomeTestApps.homeIcons().get(0);

        // performLongClick() returns true only when a listener handled the press.
        assertTrue(icon.performLongClick());
        assertEquals("BIND_APP_DIALOG", Launcher.screenStack.peek());
        assertTrue(launcher.activeDialog instanceof ActionMenu);
        // Back closes the dialog and returns home.
        launcher.onBackPressed();
        assertTrue(Launcher.screenStack.isEmpty());

        // The same tile, now of type "FOLDER", must open a different dialog on long press.
        makeFolder(icon);
        assertTrue(icon.performLongClick());
        assertEquals("DELETE_FOLDER_DIALOG", Launcher.screenStack.peek());
    }

    @Test
    public void homePageShowsAgainWhenTheFolderCloses() {
        Launcher launcher = HomeTestApps.startWithApps();
        AppIconView icon = HomeTestApps.homeIcons().get(0);
        makeFolder(icon);

        // A tap opens the folder over the hidden home page; back slides it down and goes home.
        icon.performClick();
        assertEquals("DIALOG_FOLDER_LIST", Launcher.screenStack.peek());
        assertEquals(View.INVISIBLE, launcher.mainPager.getVisibility());
        launcher.onBackPressed();
        // One second of looper time lets the slide-down finish before the holder and pager are
        // checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        assertEquals(View.VISIBLE, launcher.mainPager.getVisibility());
    }

    /** Turns the tile into a folder "Work" holding one app. */
    private static void makeFolder(AppIconView icon) {
        // The folder keeps the tile's icon number, so it stays in the same slot. The folder and
        // its member share the id "F1". Members are set as tags after setConfiguredApp().
        List<AppInfo> children = new ArrayList<>();
        children.add(new AppInfo(0, "Mail", "com.example.app1", "com.example.app1.Main", "ICON", "F1", null));
        icon.setConfiguredApp(new AppInfo(icon.getIconNum(), "Work", "", "", "FOLDER", "F1", null));
        icon.getConfiguredApp().tags = children;
    }
}
