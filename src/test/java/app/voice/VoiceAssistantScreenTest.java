package app.voice;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.LauncherHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

import app.config.LauncherHelper;

/** The voice screen as the settings row opens it: the mic hands the recognised text to its commands. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantScreenTest {

    private static void hear(VoiceAssistantScreen screen, String text) {
        // The click must come first: the shadow hands the results to the most recently created
        // recognizer.
        screen.micButton.performClick();
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(text)));
        Shadows.shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    }

    @Test
    public void heardCommandsOpenTheirSettingsPageAndTheInfoButtonShowsTheList() {
        Launcher launcher = LauncherHost.start();
        // Start-up work posted to the main looper finishes before the test changes permissions and
        // packages.
        ShadowLooper.idleMainLooper();
        // Microphone granted and a recognition service installed.
        Shadows.shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.example.speech";
        service.serviceInfo.name = "Recognizer";
        // Recognition services are found by an intent with this action; one resolve entry is
        // enough for one to be found.
        Shadows.shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), service);
        // As the settings row VOICE opens it.
        VoiceAssistantScreen screen = new VoiceAssistantScreen();
        LauncherHelper.showAndPushView(screen.buildLayout(), "VOICE_ASSISTANT");

        // The info button (code 3) shows the command list; a tap on the list closes it.
        new ButtonClickListener(screen, 3).onClick(null);
        assertEquals(View.VISIBLE, screen.overlay.getVisibility());
        screen.overlay.performClick();
        assertEquals(View.GONE, screen.overlay.getVisibility());

        // An app name the launcher does not know leaves the screen as it is.
        hear(screen, "open no such app");
        // The top of the stack stays VOICE_ASSISTANT, so no screen was pushed.
        assertEquals("VOICE_ASSISTANT", Launcher.screenStack.peek());
        // The capitalised phrase still reaches the wallpaper command.
        hear(screen, "Change wallpaper");
        assertEquals("WALLPAPER", Launcher.screenStack.peek());
    }
}
