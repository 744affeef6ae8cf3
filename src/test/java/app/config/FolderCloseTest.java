package app.config;

import static org.junit.Assert.assertEquals;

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
import com.alvaria.advancedlauncher.Launcher;

@RunWith(RobolectricTestRunner.class)
public class FolderCloseTest {

    @Test
    public void homePageShowsAgainWhenTheFolderCloses() {
        Launcher launcher = HomeTestApps.startWithApps();
        AppIconView icon = HomeTestApps.homeIcons().get(0);
        List<AppInfo> children = new ArrayList<>();
        children.add(new AppInfo(0, "Mail", "com.example.app1", "com.example.app1.Main", "ICON", "F1", null));
        icon.setConfiguredApp(new AppInfo(icon.getIconNum(), "Work", "", "", "FOLDER", "F1", null));
        icon.getConfiguredApp().tags = children;

        // A tap opens the folder over the hidden home page; back slides it down and goes home.
        icon.performClick();
        assertEquals("DIALOG_FOLDER_LIST", Launcher.screenStack.peek());
        assertEquals(View.INVISIBLE, launcher.mainPager.getVisibility());
        launcher.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, launcher.fragmentHolder.getChildCount());
        assertEquals(View.VISIBLE, launcher.mainPager.getVisibility());
    }
}
