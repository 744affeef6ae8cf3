/*
 * Robolectric tests of the music page. setUp puts three 180-second songs into the media store,
 * builds a MusicPlayer and a MusicPlayerLayout of plain views, and attaches the play, previous,
 * next, list, shuffle and repeat listeners. LoadSongsTask then fills RsaUtils.songs and the
 * player's adapter, and setUp waits by idling the main looper until the adapter appears. The tests
 * click the panel's buttons and read the player's state, the shown song name and the stored
 * shuffle and repeat flags, and ShadowMediaPlayer moves playback forward as looper time is idled.
 */
package app.musicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.LauncherHost;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.utils.WrapContentGridLayoutManager;

import app.config.PageLayouts;
import app.config.RsaUtils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The music page over three songs in the media store, wired the way Launcher.onCreate wires it. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
    /**
     * Titles in insertion order; the tests expect the loaded list in this order.
     */
    private static final String[] TITLES = {"Alpha", "Bravo", "Charlie"};
    private MusicPlayer player;
    private MusicPlayerLayout panel;

    private static RelativeLayout button(Context context) {
        // The music page's buttons: an icon frame first (play/pause, album art), then an icon
        // that shuffle and repeat tint.
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout frame = new RelativeLayout(context);
        frame.addView(new ImageView(context));
        layout.addView(frame);
        layout.addView(new ImageView(context));
        return layout;
    }

    @Before
    public void setUp() throws Exception {
        Launcher l = LauncherHost.start();
        // READ_MEDIA_AUDIO is granted so the load task can query the media store.
        Shadows.shadowOf(l.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // The songs go into the media store, where LoadSongsTask finds them.
        for (String title : TITLES) {
            ContentValues song = new ContentValues();
            song.put(MediaStore.MediaColumns.TITLE, title);
            song.put(MediaStore.MediaColumns.DISPLAY_NAME, title + ".mp3");
            song.put(MediaStore.MediaColumns.DURATION, 180000);
            // The row id from the insert is appended to EXTERNAL_CONTENT_URI, and
            // ShadowMediaPlayer gets a 180000 ms duration and no preparation delay for that data
            // source, so a player set to that uri can prepare and run.
            Uri inserted = l.getContentResolver().insert(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), song);
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, ContentUris.parseId(inserted));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(l, uri), new ShadowMediaPlayer.MediaInfo(180000, 0));
        }

        // A fresh PageLayouts and an empty song list replace static state left over from earlier
        // tests.
        RsaUtils.pageLayouts = new PageLayouts();
        RsaUtils.songs = new ArrayList<>();
        player = new MusicPlayer(l, l, "00FF00", l.screenWidth, l.screenHeight, Typeface.DEFAULT, "FFFFFF", l.prefs);
        player.focusListener = new AudioFocusListener(player);
        player.audioManager = (AudioManager) l.getSystemService(Context.AUDIO_SERVICE);
        player.mediaPlayer = new MediaPlayer();
        // Completion goes to the player itself, which lets playback go on after a song ends.
        player.mediaPlayer.setOnCompletionListener(player);
        panel = new MusicPlayerLayout(l);
        panel.playButtonView = button(l);
        panel.previousButtonView = button(l);
        panel.nextButtonView = button(l);
        panel.songsListButtonView = button(l);
        panel.shuffleButtonView = button(l);
        panel.repeatButtonView = button(l);
        panel.albumButtonView = button(l);
        panel.songNameView = new TextView(l);
        panel.singerNameView = new TextView(l);
        panel.songStartTimeView = new TextView(l);
        panel.songEndTimeView = new TextView(l);
        panel.seekBarView = new SeekBar(l);
        // Seek bar changes go to the player.
        panel.seekBarView.setOnSeekBarChangeListener(player);
        panel.musicSongListBackView = new RelativeLayout(l);
        // Each listener takes a mode number; the pairing with buttons here is the one the tests
        // press, so changing a number changes what a button does.
        panel.getPlayButtonView().setOnClickListener(new PlayButtonListener(player, 0));
        panel.getPreviousButtonView().setOnClickListener(new PlayButtonListener(player, 1));
        panel.getNextButtonView().setOnClickListener(new PlayButtonListener(player, 2));
        panel.getSongsListButtonView().setOnClickListener(new ControlButtonListener(player, panel, 0));
        panel.getShuffleButtonView().setOnClickListener(new ControlButtonListener(player, panel, 1));
        panel.getRepeatButtonView().setOnClickListener(new ControlButtonListener(player, panel, 2));
        // A one-column grid list inside musicSongListBackView, so the list shows and hides with
        // that container.
        player.recyclerView = new RecyclerView(l, null);
        player.layoutManager = new WrapContentGridLayoutManager(l, 1);
        player.recyclerView.setLayoutManager(player.layoutManager);
        player.emptyView = new TextView(l);
        panel.musicSongListBackView.addView(player.recyclerView);
        // The panel is placed in the shared RsaUtils.pageLayouts created above.
        RsaUtils.pageLayouts.musicWidget = panel;

        new LoadSongsTask(player, l, "00FF00").execute();
        // The songs load in the background.
        for (int i = 0; i < 250 && player.adapter == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** The list shows the media store's songs; play, next, previous and pause drive the player. */
    @Test
    public void controlsPlayTheListedSongs() {
        assertEquals(3, player.adapter.getItemCount());
        panel.getPlayButtonView().performClick();
        // The first tap on play starts the song at index 0.
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(TITLES[0], panel.getSongNameView().getText().toString());
        panel.getNextButtonView().performClick();
        // Next moves the index from 0 to 1.
        assertEquals(1, player.index);
        assertEquals(TITLES[1], panel.getSongNameView().getText().toString());
        panel.getPreviousButtonView().performClick();
        assertEquals(TITLES[0], panel.getSongNameView().getText().toString());
        // The progress tick moves the seek bar while the song plays.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertTrue(panel.getSeekBarView().getProgress() > 0);
        // A second tap on play pauses.
        panel.getPlayButtonView().performClick();
        assertFalse(player.mediaPlayer.isPlaying());
    }

    /** A tap on a row of the song list plays that song in the panel and closes the list. */
    @Test
    public void songListRowPlaysInThePanel() {
        panel.getSongsListButtonView().performClick();
        assertEquals(View.VISIBLE, panel.getMusicSongListBackView().getVisibility());
        // Laid out at 1080 by 1920 so position 2 has a bound view holder;
        // findViewHolderForAdapterPosition gives null for unbound positions.
        player.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        player.recyclerView.layout(0, 0, 1080, 1920);
        player.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(TITLES[2], panel.getSongNameView().getText().toString());
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(View.GONE, panel.getMusicSongListBackView().getVisibility());
    }

    /** Shuffle and repeat switch their stored flags on and off. */
    @Test
    public void shuffleAndRepeatToggle() {
        panel.getShuffleButtonView().performClick();
        assertTrue(player.prefs.getBoolean2(R.string.pref_key__is_shuffle_on, false));
        panel.getRepeatButtonView().performClick();
        assertTrue(player.prefs.getBoolean2(R.string.pref_key__is_repeat_on, false));
        panel.getShuffleButtonView().performClick();
        assertFalse(player.prefs.getBoolean2(R.string.pref_key__is_shuffle_on, true));
    }

    /** With shuffle on, the end of a song plays a shuffled pick, also in a one-song library. */
    @Test
    public void shuffleGoesOnAfterASongEnds() {
        // Leaves only the first song in the shared list, and the adapter is told so its count
        // matches.
        RsaUtils.songs.subList(1, RsaUtils.songs.size()).clear();
        player.adapter.notifyDataSetChanged();
        panel.getShuffleButtonView().performClick();
        panel.getPlayButtonView().performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        // 181 seconds passes the 180-second end, so completion fires; with one song the shuffled
        // pick can only be song 0, which must be playing again.
        ShadowLooper.idleMainLooper(181, TimeUnit.SECONDS);
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(TITLES[0], panel.getSongNameView().getText().toString());
    }

    /** A loaded song goes through a Bundle and keeps its uri. */
    @Test
    public void songTravelsInABundle() {
        MusicSong song = RsaUtils.songs.get(0);
        Bundle bundle = new Bundle();
        // Writing the Bundle to a Parcel and reading it back makes the song go through Java
        // serialisation rather than staying as the same object.
        bundle.putSerializable("song", song);
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The class loader lets the Bundle resolve MusicSong when it is read from the Parcel.
        Bundle read = parcel.readBundle(MusicSong.class.getClassLoader());
        parcel.recycle();
        assertEquals(song.uri, ((MusicSong) read.getSerializable("song", MusicSong.class)).uri);
    }
}
