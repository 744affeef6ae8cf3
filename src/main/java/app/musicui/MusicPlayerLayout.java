/*
 * Holds the music page's views in public fields that other code fills in, and returns each one
 * unchanged from the matching PlayerLayoutBase getter. Nothing here creates the views, so each
 * getter returns null until its field has been assigned.
 */
package app.musicui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/** Layout for music player */
public final class MusicPlayerLayout extends PlayerLayoutBase {
  public MusicPlayerLayout(final Context context) {
    super(context);
  }

  /**
   * The listeners and SongProgressUpdater reach these views only through the getters, so
   * reassigning a field changes which view they act on.
   */
  public RelativeLayout musicBaseView;
  public RelativeLayout playButtonView;
  public RelativeLayout nextButtonView;
  public RelativeLayout previousButtonView;
  public RelativeLayout songsListButtonView;
  /**
   * ControlButtonListener casts child 1 of the shuffle and repeat containers to ImageView, so each
   * container must hold one at index 1.
   */
  public RelativeLayout shuffleButtonView;
  public RelativeLayout repeatButtonView;
  public TextView songNameView;
  public TextView singerNameView;
  /**
   * SongProgressUpdater writes player.position into the start label and its own position value
   * into the end label.
   */
  public TextView songStartTimeView;
  public TextView songEndTimeView;
  public SeekBar seekBarView;
  /**
   * The song list overlay, which ControlButtonListener shows with VISIBLE and hides with GONE.
   */
  public RelativeLayout musicSongListBackView;
  public RelativeLayout albumButtonView;
  /**
   * Animates only after setActive(true) has been called on it.
   */
  public EqualizerView equalizerView;

  /** get RelativeLayout */
  @Override
  public RelativeLayout getAlbumButtonView() {
    return albumButtonView;
  }

  /** get EqualizerView */
  @Override
  public EqualizerView getEqualizerView() {
    return equalizerView;
  }

  /** get RelativeLayout */
  @Override
  public RelativeLayout getMusicBaseView() {
    return musicBaseView;
  }

  /** get RelativeLayout */
  @Override
  public RelativeLayout getMusicSongListBackView() {
    return musicSongListBackView;
  }

  /** get RelativeLayout */
  @Override
  public RelativeLayout getNextButtonView() {
    return nextButtonView;
  }

  /** get RelativeLayout */
  @Override
  public RelativeLayout getPlayButtonView() {
    return playButtonView;
  }

  /** get RelativeLayout */
  @Override
  public RelativeLayout getPreviousButtonView() {
    return previousButtonView;
  }

  /** get RelativeLayout */
  @Override
  public RelativeLayout getRepeatButtonView() {
    return repeatButtonView;
  }

  /** get SeekBar */
  @Override
  public SeekBar getSeekBarView() {
    return seekBarView;
  }

  /** get RelativeLayout */
  @Override
  public RelativeLayout getShuffleButtonView() {
    return shuffleButtonView;
  }

  /** get TextView */
  @Override
  public TextView getSingerNameView() {
    return singerNameView;
  }

  /** get TextView */
  @Override
  public TextView getSongEndTimeView() {
    return songEndTimeView;
  }

  /** get TextView */
  @Override
  public TextView getSongNameView() {
    return songNameView;
  }

  /** get TextView */
  @Override
  public TextView getSongStartTimeView() {
    return songStartTimeView;
  }

  /** get RelativeLayout */
  @Override
  public RelativeLayout getSongsListButtonView() {
    return songsListButtonView;
  }
}
