package app.voice;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.alvaria.advancedlauncher.Launcher;

import java.util.ArrayList;

/**
 * Buttons of the voice screen: 1 the mic (start or stop listening; this listener then receives the
 * recognition results and runs the command), 2 back, 3 the command list, 4 a tap on the dimmed
 * list closes it.
 */
public final class ButtonClickListener implements View.OnClickListener, RecognitionListener {
    public final VoiceAssistantScreen screen;
    public final int code;

    public ButtonClickListener(VoiceAssistantScreen screen, int code) {
        this.screen = screen;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        // Codes outside 1 to 4 do nothing.
        switch (this.code) {
            case 1:
                if (this.screen.listening) {
                    this.screen.stopListening();
                } else {
                    // This listener is handed over as the recognition listener, so the callbacks
                    // below serve the same screen.
                    this.screen.startListening(this);
                }
                break;
            case 2:
                // Listening stops before the speech engine shuts down. If tts is null, only
                // listening stops and the page is popped.
                this.screen.stopListening();
                if (this.screen.tts != null) {
                    this.screen.tts.shutdown();
                }
                Launcher.instance.popBackStack();
                break;
            case 3:
                this.screen.overlay.setVisibility(View.VISIBLE);
                break;
            case 4:
                this.screen.overlay.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onRmsChanged(float rmsdB) {
        // The level runs roughly from -2 to 10 dB; the wave swells up to a fifth of its radius.
        this.screen.spinnerView.amplitude = Math.max(0.01f, Math.min(rmsdB, 10f) / 50f);
        // At 10 dB or more the amplitude is 0.2. At 0 dB or below it sits at the 0.01 floor, where
        // WaveView stops asking for new frames.
        this.screen.spinnerView.invalidate();
    }

    @Override
    public final void onResults(Bundle results) {
        // Listening ends before the command runs. With null or empty results nothing runs.
        this.screen.stopListening();
        ArrayList<String> texts = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        if (texts != null && !texts.isEmpty()) {
            // The first entry is the recognizer's most likely match.
            this.screen.runCommand(texts.get(0));
        }
    }

    @Override
    public final void onError(int error) {
        // Any error only ends listening; nothing is retried.
        this.screen.stopListening();
    }

    @Override
    public final void onReadyForSpeech(Bundle params) {
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] buffer) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onPartialResults(Bundle partialResults) {
    }

    @Override
    public final void onEvent(int eventType, Bundle params) {
    }
}
