package app.voice;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alvaria.advancedlauncher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The voice screen as the settings row opens it, running commands on heard text. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantScreenTest {

    @Test
    public void commandsOpenTheirSettingsPageAndTheInfoButtonShowsTheList() {
        Launcher launcher = com.alvaria.advancedlauncher.LauncherHost.start();
        ShadowLooper.idleMainLooper();
        VoiceAssistantScreen screen = new VoiceAssistantScreen();
        launcher.fragmentHolder.addView(screen.buildLayout());
        new ButtonClickListener(screen, 3).onClick(null);
        assertEquals(View.VISIBLE, screen.overlay.getVisibility());
        new ButtonClickListener(screen, 4).onClick(null);
        assertEquals(View.GONE, screen.overlay.getVisibility());
        screen.runCommand("Change wallpaper");
        assertEquals("WALLPAPER", Launcher.screenStack.peek());
        // An app name the launcher does not know leaves the screen as it is.
        screen.runCommand("open no such app");
        assertEquals("WALLPAPER", Launcher.screenStack.peek());
    }
}
