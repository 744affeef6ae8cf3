package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.appfilter.AppInfo;
import app.icon.AppIconView;
import app.menu.ActionMenu;
import com.alvaria.advancedlauncher.Launcher;

/** Long presses on home tiles: the bind-app dialog for an app, the delete dialog for a folder. */
@RunWith(RobolectricTestRunner.class)
public class AppIconListenerTest {

    @Test
    public void longPressOnAppOpensBindDialogAndLongPressOnFolderOpensDeleteDialog() {
        Launcher launcher = HomeTestApps.startWithApps();
        AppIconView icon = HomeTestApps.homeIcons().get(0);

        assertTrue(icon.performLongClick());
        assertEquals("BIND_APP_DIALOG", Launcher.screenStack.peek());
        assertTrue(launcher.activeDialog instanceof ActionMenu);
        // Back closes the dialog and returns home.
        launcher.onBackPressed();
        assertTrue(Launcher.screenStack.isEmpty());

        List<AppInfo> children = new ArrayList<>();
        children.add(new AppInfo(0, "Mail", "com.example.app1", "com.example.app1.Main", "ICON", "F1", null));
        icon.setConfiguredApp(new AppInfo(icon.getIconNum(), "Work", "", "", "FOLDER", "F1", null));
        icon.getConfiguredApp().tags = children;
        assertTrue(icon.performLongClick());
        assertEquals("DELETE_FOLDER_DIALOG", Launcher.screenStack.peek());
    }
}
