package app.voice;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Sets the speech language of the voice screen's engine once it is ready.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final VoiceAssistantScreen screen;

    public TtsInitListener(VoiceAssistantScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onInit(int status) {
        // On failure, or if tts is null by then, nothing is set. The language is the device
        // default at that moment.
        if (status == TextToSpeech.SUCCESS && this.screen.tts != null) {
            this.screen.tts.setLanguage(Locale.getDefault());
        }
    }
}
