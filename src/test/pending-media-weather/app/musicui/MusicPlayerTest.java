package app.musicui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.alvaria.advancedlauncher.Launcher;

import app.config.RsaUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The music page of a started Launcher, over three songs in the media store. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
    private static final String[] TITLES = {"Alpha", "Bravo", "Charlie"};
    private MusicPlayer player;
    private PlayerLayoutBase panel;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DURATION});
        for (int i = 0; i < TITLES.length; i++) {
            cursor.addRow(new Object[]{i + 1L, TITLES[i], 180000});
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, i + 1L);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(180000, 0));
        }
        Shadows.shadowOf(app.getContentResolver()).setCursor(MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), cursor);
        Robolectric.buildActivity(Launcher.class).setup().visible();
        player = Launcher.instance.musicController;
        // The songs load in the background.
        for (int i = 0; i < 100 && player.adapter == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        panel = (PlayerLayoutBase) RsaUtils.permissionLauncher.musicWidget;
    }

    /** The list shows the media store's songs; play, next, previous and pause drive the player. */
    @Test
    public void controlsPlayTheListedSongs() {
        assertEquals(3, player.adapter.getItemCount());
        panel.getPlayButtonView().performClick();
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(TITLES[0], panel.getSongNameView().getText().toString());
        panel.getNextButtonView().performClick();
        assertEquals(1, player.index);
        assertEquals(TITLES[1], panel.getSongNameView().getText().toString());
        panel.getPreviousButtonView().performClick();
        assertEquals(TITLES[0], panel.getSongNameView().getText().toString());
        // The progress tick moves the seek bar while the song plays.
        ShadowLooper.idleMainLooper(60000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(panel.getSeekBarView().getProgress() > 0);
        panel.getPlayButtonView().performClick();
        assertFalse(player.mediaPlayer.isPlaying());
    }

    /** A tap on a row of the song list plays that song in the panel and closes the list. */
    @Test
    public void songListRowPlaysInThePanel() {
        panel.getSongsListButtonView().performClick();
        assertEquals(View.VISIBLE, panel.getMusicSongListBackView().getVisibility());
        player.recyclerView.measure(0, 0);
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
        assertTrue(player.prefs.getBoolean2(com.alvaria.advancedlauncher.R.string.pref_key__is_shuffle_on, false));
        panel.getRepeatButtonView().performClick();
        assertTrue(player.prefs.getBoolean2(com.alvaria.advancedlauncher.R.string.pref_key__is_repeat_on, false));
        panel.getShuffleButtonView().performClick();
        assertFalse(player.prefs.getBoolean2(com.alvaria.advancedlauncher.R.string.pref_key__is_shuffle_on, true));
    }
}
