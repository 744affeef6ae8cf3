/*
 * Abstract contract for the music player layout: a RelativeLayout that exposes each control,
 * label, seek bar, overlay and equalizer through a getter. The listeners and SongProgressUpdater
 * work against this type, so any subclass that returns its views here can stand in.
 */
package app.musicui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** MusicPlayerLayout layout views base class */
public abstract class PlayerLayoutBase extends RelativeLayout {
  public PlayerLayoutBase(final Context context) {
    super(context);
  }

  public abstract RelativeLayout getMusicBaseView();

  public abstract RelativeLayout getPlayButtonView();

  public abstract RelativeLayout getNextButtonView();

  public abstract RelativeLayout getPreviousButtonView();

  public abstract RelativeLayout getSongsListButtonView();

  /**
   * ControlButtonListener casts child 1 of the shuffle and repeat containers to ImageView, so
   * every implementation must keep an ImageView at that index.
   */
  public abstract RelativeLayout getShuffleButtonView();

  public abstract RelativeLayout getRepeatButtonView();

  public abstract SeekBar getSeekBarView();

  public abstract TextView getSongNameView();

  public abstract TextView getSongEndTimeView();

  public abstract TextView getSongStartTimeView();

  public abstract TextView getSingerNameView();

  public abstract RelativeLayout getMusicSongListBackView();

  public abstract RelativeLayout getAlbumButtonView();

  public abstract EqualizerView getEqualizerView();
}
