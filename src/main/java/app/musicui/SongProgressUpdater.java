/*
 * Runnable that pushes one progress snapshot into the music widget: its own position value
 * formatted as the end time, player.position formatted as the start time, and progress set on the
 * seek bar. RsaUtils.pageLayouts.musicWidget is cast to PlayerLayoutBase on each use, and since it
 * touches views it belongs on the UI thread.
 */
package app.musicui;

import app.config.LauncherHelper;
import app.config.RsaUtils;

/** Seek bar runnable Class */
public final class SongProgressUpdater implements Runnable {
  /**
   * Formatted into the end-time label, while player.position supplies the start time.
   */
  public final long position;
  public final int progress;
  public final MusicPlayer player;

  public SongProgressUpdater(final MusicPlayer player, final long position, final int progress) {
    this.player = player;
    this.position = position;
    this.progress = progress;
  }

  /** Runnable method */
  @Override
  public void run() {
    ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget)
            .getSongEndTimeView()
            .setText(LauncherHelper.formatDuration(position));
    ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget)
            .getSongStartTimeView()
            .setText(LauncherHelper.formatDuration(player.position));
    ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSeekBarView().setProgress(progress);
  }
}
