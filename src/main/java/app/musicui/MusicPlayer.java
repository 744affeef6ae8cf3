/*
 * Drives one MediaPlayer for the launcher's music widget, tracking the current entry of
 * RsaUtils.songs (index) and the playback point within it (position, in milliseconds). playSong,
 * prepareSong and showSong load or display an entry, update labels, album art and the play icon
 * through RsaUtils.pageLayouts.musicWidget, and save the song name, artist and index to
 * preferences. progressRunnable polls updateProgress every 100 ms while playing, and the seek-bar
 * callbacks stop and restart it around a drag. onCompletion and the static playNext and
 * playPrevious choose the next index from the shuffle and repeat preferences.
 */
package app.musicui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Size;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.config.RsaUtils;
import app.config.LauncherHelper;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.utils.WrapContentGridLayoutManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Holds playback state for the music view: the current index into RsaUtils.songs and the
 * saved position in milliseconds. It also reacts to seek-bar drags and track completion.
 */
public final class MusicPlayer implements MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener {

    public final int seed;
    public Typeface typeface;

    //media player
    public MediaPlayer mediaPlayer;
    public TextView titleView;

    public final AppPreferences prefs;
    public final Context context;
    public final Activity activity;


    public WrapContentGridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public TextView emptyView;

    /**
     * Not set by the constructor; playSong requests audio focus through it and pausePlayback
     * abandons that focus, so it must be assigned before either runs.
     */
    public AudioManager audioManager;
    public AudioFocusListener focusListener;

    /**
     * Playback position in milliseconds. updateProgress refreshes it, playSong and prepareSong
     * seek to it, and callers reset it to 0 before moving to another song.
     */
    public long position = 0;
    /**
     * Index into RsaUtils.songs. Callers check it against the list size before using it,
     * because the list can be reloaded.
     */
    public int index = 0;
    public String label;
    public final int viewType;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, and progressRunnable is
     * posted on it.
     */
    public final Handler handler = new Handler();

    public MusicAdapter adapter = null;

    public final String colorHex;

    /**
     * Reschedules itself every 100 ms only while mediaPlayer is playing, so it stops on its own
     * after a pause; pausePlayback and onStartTrackingTouch also remove it explicitly.
     */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                handler.postDelayed(this, 100);
            }
        }
    };

    /**
     * The constructor always sets this to true, so the equalizer view is toggled whenever the
     * widget provides one.
     */
    public final boolean equalizerEnabled;

    /**
     * The Launcher serves as both context and activity. mediaPlayer, audioManager, focusListener,
     * the views and the adapter are left for outside code to assign.
     */
    public MusicPlayer(Launcher context, Launcher act, String label, int viewType, int seed, Typeface typeFace, String colorHex, AppPreferences prefs) {
        this.context = context;
        this.activity = act;
        typeface = typeFace;
        this.label = label;
        this.viewType = viewType;
        this.seed = seed;
        this.equalizerEnabled = true;
        this.colorHex = colorHex;
        this.prefs = prefs;
    }

    /**
     * With shuffle on, this jumps to a random song. Otherwise it steps back one and stops at the
     * first song instead of wrapping: at index 0 it only shows the Noprevioussongtoplay toast.
     */
    public static void playPrevious(MusicPlayer player) {
        final AppPreferences prefs = player.prefs;
        final Context context = player.context;
        if (prefs.getBoolean2(R.string.pref_key__is_shuffle_on, false) && RsaUtils.songs.size() > 0) {
            int i = LauncherHelper.randomInt(RsaUtils.songs.size());
            if (i <= RsaUtils.songs.size() && i >= 0) {
                player.index = i;
                player.position = 0;
                // playSong also saves the index, so the setSongIndex that follows stores the same
                // value.
                if (RsaUtils.songs.size() > 0 && player.index < RsaUtils.songs.size()) {
                    player.playSong(context, player.index, RsaUtils.songs);
                    prefs.setSongIndex(player.index);
                }
            }


        } else {
            if (player.index - 1 >= 0) {
                if (RsaUtils.songs.size() > 0) {
                    --player.index;
                    player.position = 0;
                    prefs.setSongIndex(player.index);
                    player.playSong(context, player.index, RsaUtils.songs);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplay), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.Noprevioussongtoplay), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Steps forward and wraps to the start. With 3 songs at index 2, index+1 is 3, which is not
     * below 3, so index becomes 0 and the first song plays. Shuffle picks a random index instead,
     * and an empty list only shows a toast.
     */
    public static void playNext(MusicPlayer player) {
        final AppPreferences prefs = player.prefs;
        final Context context = player.context;
        if (prefs.getBoolean2(R.string.pref_key__is_shuffle_on, false) && RsaUtils.songs.size() > 0) {
            int i = LauncherHelper.randomInt(RsaUtils.songs.size());
            if (i <= RsaUtils.songs.size() && i >= 0) {
                player.index = i;
                player.position = 0;
                if (RsaUtils.songs.size() > 0 && player.index < RsaUtils.songs.size()) {
                    player.playSong(context, player.index, RsaUtils.songs);
                }
            }
        } else {
            if ((player.index + 1) < RsaUtils.songs.size()) {
                ++player.index;
                player.position = 0;
                if (RsaUtils.songs.size() > 0 && player.index >= 0) {
                    player.playSong(context, player.index, RsaUtils.songs);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplaynext), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (RsaUtils.songs.size() > 0) {
                    player.index = 0;
                    player.position = 0;
                    prefs.setSongIndex(0);
                    player.playSong(context, player.index, RsaUtils.songs);
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplaynext), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Finds the album ImageView as the first child of the first child of the widget's album button
     * view. From Q on, it asks the content resolver for a 96×96 thumbnail of the song URI; before
     * Q, it decodes the album-art URI built from albumId. A decoded bitmap is shown through
     * CircleBitmapDrawable. A null bitmap or any exception, including OutOfMemoryError, shows the
     * music_node drawable instead.
     */
    public static void loadAlbumArt(Context context, MusicSong song) {
        ViewGroup relayoutAlbumView = null;
        ImageView albumView = null;
        if (((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getAlbumButtonView().getChildAt(0) != null) {
            relayoutAlbumView = (RelativeLayout) ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getAlbumButtonView().getChildAt(0);
        }
        if (relayoutAlbumView != null) {
            albumView = (ImageView) relayoutAlbumView.getChildAt(0);
        }
        try {
            Bitmap albumArtPath = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                albumArtPath = context.getContentResolver().loadThumbnail(song.uri, new Size(96, 96), null);
            } else {
                final Uri sArtworkUri = Uri
                        .parse("content://media/external/audio/albumart");
                final Uri albumArtUri = ContentUris.withAppendedId(sArtworkUri, song.albumId);
                InputStream inputStream = context.getContentResolver().openInputStream(albumArtUri);
                albumArtPath = BitmapFactory.decodeStream(inputStream);
            }
            if (albumArtPath != null) {
                CircleBitmapDrawable circleBitmapDrawable = new CircleBitmapDrawable(albumArtPath);
                if (albumView != null) {
                    albumView.setImageDrawable(circleBitmapDrawable);
                }
            } else {
                if (albumView != null) {
                    albumView.setImageResource(R.drawable.music_node);
                }
            }
        } catch (FileNotFoundException exception) {
            if (albumView != null) {
                albumView.setImageResource(R.drawable.music_node);
            }
        } catch (OutOfMemoryError o) {
            if (albumView != null) {
                albumView.setImageResource(R.drawable.music_node);
            }
        } catch (Exception e) {
            if (albumView != null) {
                albumView.setImageResource(R.drawable.music_node);
            }
        }
    }

    /**
     * Reads the duration and current position and stores the position, or 0 once it equals the
     * duration so a finished track restarts from the beginning. It then hands the total and a
     * percentage to SongProgressUpdater on the UI thread.
     */
    public final void updateProgress() {
        if (mediaPlayer != null) {
            long total = mediaPlayer.getDuration();
            long pos = mediaPlayer.getCurrentPosition();
            if (total == pos) {
                position = 0;
            } else {
                position = pos;
            }
            // The percentage uses whole seconds: position 30500 ms and total 120900 ms give 30 /
            // 120 * 100 = 25.
            int progress = Double.valueOf((double) (int) (position / 1000) / (int) (total / 1000) * 100.0).intValue();
            SongProgressUpdater songProgressUpdater = new SongProgressUpdater(this, total, progress);
            activity.runOnUiThread(songProgressUpdater);
        }
    }

    /**
     * Saves position before pausing so the seek_timer preference holds where playback stopped;
     * onCompletion reads it back when the completion flag is false. It then shows the play icon,
     * turns off the equalizer view, stops progress polling and abandons audio focus.
     */
    public final void pausePlayback() {
        prefs.setInt(R.string.pref_key__seek_timer, (int) position, new SharedPreferences[0]);
        mediaPlayer.pause();
        if (equalizerEnabled && ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getEqualizerView() != null) {
            ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getEqualizerView().setActive(false);
        }
        handler.removeCallbacks(progressRunnable);
        ViewGroup relayout = null;
        if (((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getPlayButtonView().getChildAt(0) != null) {
            relayout = (RelativeLayout) ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getPlayButtonView().getChildAt(0);
        }
        if (relayout != null) {
            ImageView imgPlay = (ImageView) relayout.getChildAt(0);
            imgPlay.setImageResource(R.drawable.play);
        }
        audioManager.abandonAudioFocus(focusListener);
    }

    /**
     * Plays entry i of the given list, but only after audio focus is granted; if focus is refused,
     * nothing changes. A null URI falls back to entry 0 from position 0. The player is reset,
     * prepared synchronously, started and then seeked to position, so callers set position to 0
     * for a new song and keep it for a resume. The listed exceptions, including an out-of-range i,
     * are printed and skip the remaining steps.
     */
    public final void playSong(Context context, int i, ArrayList<MusicSong> pendingRequests) {
        int result = 0;
        try {
            result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                Uri musicUri = pendingRequests.get(i).uri;
                if (musicUri == null) {
                    position = 0;
                    i = 0;
                    musicUri = pendingRequests.get(i).uri;
                }
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this.context, musicUri);
                mediaPlayer.prepare();
                mediaPlayer.start();
                mediaPlayer.seekTo((int) position);
                ViewGroup relayout = null;
                if (((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getPlayButtonView().getChildAt(0) != null) {
                    relayout = (RelativeLayout) ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getPlayButtonView().getChildAt(0);
                }
                if (relayout != null) {
                    ImageView imgPlay = (ImageView) relayout.getChildAt(0);
                    imgPlay.setImageResource(R.drawable.pause);
                }
                // Album art is read from RsaUtils.songs rather than the passed list, so i is
                // checked against that list's size first.
                if (i < RsaUtils.songs.size()) {
                    MusicPlayer.loadAlbumArt(context, RsaUtils.songs.get(i));
                }
                ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSongNameView().setText(pendingRequests.get(i).title);
                ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSingerNameView().setText(pendingRequests.get(i).artist);
                // Starts the polling that keeps the seek bar and position current while the song
                // plays.
                handler.postDelayed(progressRunnable, 100);
                prefs.setString(R.string.pref_key__temp_song_name, pendingRequests.get(i).title);
                prefs.setString(R.string.pref_key__temp_artist_name, pendingRequests.get(i).artist);
                prefs.setSongIndex(i);
                // Both this method and prepareSong set the flag to true, which selects the
                // list-advancing branch of onCompletion.
                prefs.setBoolean(R.string.pref_key__is_play_song_completed, true);
                if (equalizerEnabled && ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getEqualizerView() != null) {
                    ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getEqualizerView().setActive(true);
                }
            }
        } catch (IllegalArgumentException | IllegalStateException | IOException |
                 IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads entry i and leaves it paused at position (start, seekTo, then pause), with the play
     * icon shown. Unlike playSong, it requests no audio focus and starts no progress polling. Its
     * catch omits IndexOutOfBoundsException, so callers check i against the list size first, as
     * onCompletion does. If loadAlbumArt fails, the music_node drawable is shown instead.
     */
    public final void prepareSong(Context context, int i, ArrayList<MusicSong> pendingRequests) {
        try {
            if (pendingRequests != null) {
                Uri musicUri = pendingRequests.get(i).uri;
                if (musicUri == null) {
                    position = 0;
                    i = 0;
                    musicUri = pendingRequests.get(i).uri;
                }
                mediaPlayer.reset();
                mediaPlayer.setDataSource(context, musicUri);
                mediaPlayer.prepare();
                mediaPlayer.start();
                mediaPlayer.seekTo((int) position);
                mediaPlayer.pause();
                try {
                    loadAlbumArt(context, RsaUtils.songs.get(i));
                } catch (Exception e) {
                    ImageView albumImg = (ImageView) ((RelativeLayout) ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getAlbumButtonView().getChildAt(0)).getChildAt(0);
                    albumImg.setImageResource(R.drawable.music_node);
                }
                ImageView imgPlay = (ImageView) ((RelativeLayout) ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getPlayButtonView().getChildAt(0)).getChildAt(0);
                imgPlay.setImageResource(R.drawable.play);
                ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSongNameView().setText(pendingRequests.get(i).title);
                ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSingerNameView().setText(pendingRequests.get(i).artist);
                prefs.setString(R.string.pref_key__temp_song_name, pendingRequests.get(i).title);
                prefs.setString(R.string.pref_key__temp_artist_name, pendingRequests.get(i).artist);
                prefs.setSongIndex(i);
                prefs.setBoolean(R.string.pref_key__is_play_song_completed, true);
            }
        } catch (IllegalArgumentException | IllegalStateException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows entry i without changing playback: labels, saved name and artist, album art, and a
     * play or pause icon that matches whether mediaPlayer is playing. An i at or beyond the list
     * size does nothing. The seek bar is reset to 0 of 100 before updateProgress posts the real
     * value, and a NullPointerException along the way is printed rather than thrown.
     */
    public final void showSong(Context context, int i, ArrayList<MusicSong> pendingRequests) {
        try {
            if (pendingRequests != null) {
                if (pendingRequests.size() > 0 && i < pendingRequests.size()) {
                    ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSongNameView().setText(pendingRequests.get(i).title);
                    ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSingerNameView().setText(pendingRequests.get(i).artist);
                    prefs.setString(R.string.pref_key__temp_song_name, pendingRequests.get(i).title);
                    prefs.setString(R.string.pref_key__temp_artist_name, pendingRequests.get(i).artist);
                    MusicPlayer.loadAlbumArt(context, RsaUtils.songs.get(i));
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        ViewGroup relayout = null;
                        if (((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getPlayButtonView().getChildAt(0) != null) {
                            relayout = (RelativeLayout) ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getPlayButtonView().getChildAt(0);
                        }
                        if (relayout != null) {
                            ImageView imgPlay = (ImageView) relayout.getChildAt(0);
                            imgPlay.setImageResource(R.drawable.pause);
                        }
                    } else {
                        ViewGroup relayout = null;
                        if (((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getPlayButtonView().getChildAt(0) != null) {
                            relayout = (RelativeLayout) ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getPlayButtonView().getChildAt(0);
                        }
                        if (relayout != null) {
                            ImageView imgPlay = (ImageView) relayout.getChildAt(0);
                            imgPlay.setImageResource(R.drawable.play);
                        }
                    }
                    ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSeekBarView().setProgress(0);
                    ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSeekBarView().setMax(100);
                    updateProgress();
                }
            }
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops polling during a drag; onStopTrackingTouch restarts it or updates once.
        handler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only when the audio-read permission for this platform level is granted:
        // READ_MEDIA_AUDIO from Tiramisu on, READ_EXTERNAL_STORAGE before. Otherwise it requests
        // that permission with request code 23 and leaves playback where it was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int permissionCheck = ContextCompat.checkSelfPermission(context.getApplicationContext(),
                    Manifest.permission.READ_MEDIA_AUDIO);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_MEDIA_AUDIO},
                        23);
            } else {
                int duration = mediaPlayer.getDuration();
                int progress = seekBar.getProgress();
                // Converts the 0–100 progress in whole seconds: duration 200500 ms and progress 40
                // give 200 s × 0.4 = 80 s, so the seek goes to 80000 ms.
                int seconds = (duration / 1000);
                double percent = progress / 100.0;
                int songPosition = (int) (seconds * percent);
                int mseconds = (songPosition * 1000);
                mediaPlayer.seekTo(mseconds);
                // Restarts the polling stopped in onStartTrackingTouch; a paused player gets one
                // update so the new position is stored and shown.
                if (mediaPlayer.isPlaying()) {
                    handler.postDelayed(progressRunnable, 100);
                } else {
                    updateProgress();
                }
            }
        } else {
            int permissionCheck = ContextCompat.checkSelfPermission(context.getApplicationContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        23);
            } else {
                int duration = mediaPlayer.getDuration();
                int progress = seekBar.getProgress();
                // Same whole-second conversion as the Tiramisu branch above.
                int seconds = (duration / 1000);
                double percent = progress / 100.0;
                int songPosition = (int) (seconds * percent);
                int mseconds = (songPosition * 1000);
                mediaPlayer.seekTo(mseconds);
                if (mediaPlayer.isPlaying()) {
                    handler.postDelayed(progressRunnable, 100);
                } else {
                    updateProgress();
                }
            }
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Context applicationContext = context.getApplicationContext();
        if (prefs.getBoolean2(R.string.pref_key__is_play_song_completed, false)) {
            if (prefs.getBoolean2(R.string.pref_key__is_repeat_on, false)) {
                if (RsaUtils.songs.size() > 0 && index < RsaUtils.songs.size()) {
                    position = 0;
                    prefs.setSongIndex(index);
                    playSong(applicationContext, index, RsaUtils.songs);
                }
            } else {
                if (prefs.getBoolean2(R.string.pref_key__is_shuffle_on, false)) {
                    int i = LauncherHelper.randomInt(RsaUtils.songs.size());
                    // Any random pick from 0 to size-1 is played next.
                    if (i >= 0) {
                        index = i;
                        position = 0;
                        if (RsaUtils.songs.size() > 0 && index < RsaUtils.songs.size()) {
                            playSong(applicationContext, index, RsaUtils.songs);
                            prefs.setSongIndex(index);
                        }
                    }
                } else {
                    // Example: with 4 songs, index 3 becomes 4, fails the bound check, and the
                    // branch below resets it to 0.
                    ++index;
                    if (index >= 0 && index < RsaUtils.songs.size()) {
                        position = 0;
                        prefs.setSongIndex(index);
                        playSong(applicationContext, index, RsaUtils.songs);
                    } else {
                        index = 0;
                        position = 0;
                        ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSeekBarView().setProgress(0);
                        if (index >= 0 && index < RsaUtils.songs.size()) {
                            prepareSong(applicationContext, index, RsaUtils.songs);
                            prefs.setSongIndex(index);
                            showSong(context, (index), RsaUtils.songs);
                            // prepareSong already left the player paused; pausePlayback also
                            // resets the icon, equalizer, polling and audio focus, and saves
                            // position 0.
                            pausePlayback();
                        }
                    }
                }
            }
        } else {
            if (!this.mediaPlayer.isPlaying()) {
                // Reads back the position that pausePlayback saved.
                position = prefs.getInt2(R.string.pref_key__seek_timer, 0);
                if (index >= 0 && index < RsaUtils.songs.size()) {
                    prefs.setSongIndex(index);
                    prepareSong(applicationContext, index, RsaUtils.songs);
                }
            }
        }
    }
}
