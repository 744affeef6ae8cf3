/*
 * Pauses the shared MusicPlayer whenever audio focus is lost, whether for good or only for a
 * while; any other focus change, including regaining focus, is ignored and never resumes playback.
 */
package app.musicui;

import android.media.AudioManager;

/** Audio Focus Listener Class */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
  public final MusicPlayer player;

  public AudioFocusListener(final MusicPlayer player) {
    this.player = player;
  }

  /**
   * Listener for audio focus changes
   *
   * @param focusChange Focus Change
   */
  @Override
  public void onAudioFocusChange(final int focusChange) {
    switch (focusChange) {
      case AudioManager.AUDIOFOCUS_LOSS:
        if (player.mediaPlayer.isPlaying()) {
          player.pausePlayback();
        }
        break;
      // A transient loss is handled exactly like a permanent one.
      case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
        if (player.mediaPlayer.isPlaying()) {
          player.pausePlayback();
        }
        break;
    }
  }
}
