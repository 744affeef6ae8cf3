/*
 * Queries MediaStore for audio files on a worker thread, then refreshes the music list and
 * restores the player on the UI thread. onPreExecute pauses any playing track and empties the
 * shared RsaUtils.songs. doInBackground fills only the task's own loadedSongs, using a different
 * query for each platform level. onPostExecute copies those rows into RsaUtils.songs, binds a new
 * MusicAdapter and its static click callback, and loads the saved song into player.mediaPlayer
 * without starting it. The task reads and writes MusicPlayer fields (index, position, adapter,
 * views, prefs) directly, so it shares that state with the player's own methods.
 */
package app.musicui;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import app.config.RsaUtils;

import com.alvaria.advancedlauncher.R;

import swipe.ViewActionHelper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Loads the device's audio library off the UI thread, moves it into RsaUtils.songs and builds
 * the song list and restores the saved song in onPostExecute.
 */
public final class LoadSongsTask extends AsyncTask<Void, Void, Void> {

    /**
     * Player whose index, position, views and preferences this task reads and updates.
     */
    public final MusicPlayer player;

    public final Context context;
    public final String accentColor;

    /**
     * Filled only on the worker thread and read only in onPostExecute, which runs after
     * doInBackground returns; RsaUtils.songs itself is changed only in the UI-thread callbacks.
     */
    private final ArrayList<MusicSong> loadedSongs = new ArrayList<>();

    public LoadSongsTask(MusicPlayer player, Context context, String accentColor) {
        super();
        this.player = player;
        this.context = context;
        this.accentColor = accentColor;
    }

    @Override
    public final Void doInBackground(Void... params) {
        // There are three query paths: R and above read the primary external volume, Q reads the
        // whole external volume, and older versions also read ARTIST and ALBUM_ID. Only the last
        // path sets artist and albumId on each MusicSong, and loadAlbumArt uses albumId below Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                ContentResolver musicResolver =
                        context.getContentResolver();
                Uri musicUri =
                        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
                String[] projection = new String[]{
                        MediaStore.MediaColumns._ID,
                        MediaStore.MediaColumns.TITLE,
                        MediaStore.MediaColumns.DURATION,
                };
                Cursor musicCursor =
                        musicResolver.query(musicUri, projection, null, null, null);
                // moveToFirst returns false on an empty result, so an empty library adds nothing
                // and leaves loadedSongs empty.
                if (musicCursor != null && musicCursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if a column is missing; that, like any other
                    // exception on this path, ends in the empty catch below, keeping only the
                    // songs already added.
                    int idColumn =
                            musicCursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
                    int nameColumn =
                            musicCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE);
                    int durationColumn =
                            musicCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION);
                    do {
                        long id = musicCursor.getLong(idColumn);
                        // Each song URI is built from the row id on EXTERNAL_CONTENT_URI, even
                        // though the query itself used a volume-specific URI.
                        Uri uri = ContentUris.withAppendedId(
                                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                id
                        );
                        String name = musicCursor.getString(nameColumn);
                        int duration = musicCursor.getInt(durationColumn);
                        MusicSong ms = new MusicSong();
                        ms.uri = uri;
                        ms.title = name;
                        ms.duration = duration;
                        loadedSongs.add(ms);
                    } while (musicCursor.moveToNext());
                }
                if (musicCursor != null) {
                    musicCursor.close();
                }

            } catch (Exception e) {
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            ContentResolver musicResolver =
                    context.getContentResolver();
            Uri musicUri =
                    MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            String[] projection = new String[]{MediaStore.Audio.AudioColumns._ID,
                    MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                    MediaStore.Audio.AudioColumns.DURATION,
            };
            Cursor musicCursor =
                    musicResolver.query(musicUri, projection, null, null, null);
            if (musicCursor != null && musicCursor.moveToFirst()) {
                // Here getColumnIndex returns -1 for a missing column rather than throwing.
                int idColumn =
                        musicCursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID);
                int nameColumn =
                        musicCursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME);
                int durationColumn =
                        musicCursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION);
                do {
                    long id = musicCursor.getLong(idColumn);
                    Uri uri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            id
                    );
                    // On this path the song title is the file's DISPLAY_NAME rather than its TITLE
                    // column.
                    String name = musicCursor.getString(nameColumn);
                    int duration = musicCursor.getInt(durationColumn);
                    MusicSong ms = new MusicSong();
                    ms.uri = uri;
                    ms.title = name;
                    ms.duration = duration;
                    loadedSongs.add(ms);
                } while (musicCursor.moveToNext());
            }
            if (musicCursor != null) {
                musicCursor.close();
            }
        } else {
            ContentResolver musicResolver =
                    context.getContentResolver();
            Uri musicUri =
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{MediaStore.Audio.AudioColumns.TITLE,
                    MediaStore.Audio.AudioColumns._ID,
                    MediaStore.Audio.AudioColumns.ARTIST,
                    MediaStore.Audio.AudioColumns.DURATION,
                    MediaStore.Audio.AudioColumns.ALBUM_ID,
            };
            Cursor musicCursor =
                    musicResolver.query(musicUri, projection, null, null, null);
            if (musicCursor != null && musicCursor.moveToFirst()) {
                int titleColumn =
                        musicCursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE);
                int idColumn =
                        musicCursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID);
                int artistColumn =
                        musicCursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST);
                int durationColumn =
                        musicCursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION);
                int artColumn =
                        musicCursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID);
                do {
                    long id = musicCursor.getLong(idColumn);
                    Uri uri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            id
                    );
                    String title = musicCursor.getString(titleColumn);
                    String artist = musicCursor.getString(artistColumn);
                    int duration = musicCursor.getInt(durationColumn);
                    // Stored so loadAlbumArt can build the album-art URI on platforms before Q.
                    long albumArtID = musicCursor.getLong(artColumn);
                    MusicSong ms = new MusicSong();
                    ms.uri = uri;
                    ms.albumId = albumArtID;
                    ms.title = title;
                    ms.artist = artist;
                    ms.duration = duration;
                    loadedSongs.add(ms);
                } while (musicCursor.moveToNext());
            }
            if (musicCursor != null) {
                musicCursor.close();
            }
        }

        // The Void result is only a placeholder; onPostExecute ignores it and uses loadedSongs
        // instead.
        return null;
    }

    @Override
    public final void onPostExecute(Void fg) {
        super.onPostExecute(fg);
        // RsaUtils.songs was emptied in onPreExecute, so after this it holds exactly the rows from
        // this load.
        RsaUtils.songs.addAll(loadedSongs);
        if (player.recyclerView != null) {
            player.recyclerView.setVisibility(View.VISIBLE);
        }
        // With songs and a list view, the empty view is hidden and a new adapter is bound.
        // Otherwise, when both views exist, the list and the empty view are both made visible.
        if (RsaUtils.songs.size() > 0 && player.recyclerView != null) {
            player.emptyView.setVisibility(View.GONE);
            player.recyclerView.setVisibility(View.VISIBLE);
            // pass context and data to the custom adapter
            player.adapter = new MusicAdapter(player.context, RsaUtils.songs, player.viewType, accentColor, "000000", 8, player.typeface, 0);
            player.recyclerView.setAdapter(player.adapter);
            player.adapter.notifyDataSetChanged();
            // Keeps the saved index if it still fits the new list; for example, index 5 with 3
            // songs falls back to 0. showSong only updates the labels, art and seek bar, and the
            // chosen index is written back to preferences.
            if (player.index < RsaUtils.songs.size()) {
                player.showSong(context, (player.index), RsaUtils.songs);
                player.prefs.setSongIndex((player.index));
            } else {
                player.index = 0;
                player.showSong(context, 0, RsaUtils.songs);
                player.prefs.setSongIndex(player.index);
            }
        } else if (player.emptyView != null) {
            if (player.recyclerView != null) {
                player.recyclerView.setVisibility(View.VISIBLE);
                player.emptyView.setVisibility(View.VISIBLE);
            }
        }
        // The adapter exists only if it was built above or on an earlier run. musicHost and
        // musicCallback are static on MusicAdapter, so each run replaces whatever an earlier run
        // set.
        if (player.adapter != null) {
            // The song rows reach this task, and through it the player, via musicHost.
            MusicAdapter.musicHost = new ViewActionHelper(this, 0);
            MusicAdapter.musicCallback = new MusicCallback() {
                @Override
                public void onItemClick(int position) {
                    try {
                        // position is reset so playSong's seekTo starts the tapped song from the
                        // beginning. The bounds check covers a row position left over from a list
                        // that has since been reloaded, and any exception is swallowed.
                        player.index = position;
                        player.position = 0;
                        if (RsaUtils.songs.size() > 0 && player.index < RsaUtils.songs.size() && player.index >= 0) {
                            player.playSong(context.getApplicationContext(), (player.index), RsaUtils.songs);
                            player.prefs.setSongIndex((player.index));
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onItemLongPress(int position) {
                }

                @Override
                public void onViewClick(int position, View view, int resultCode) {
                    // Only these three result codes start playback of the row; any other code
                    // leaves the player unchanged.
                    if (resultCode == 12 || resultCode == 21 || resultCode == 100) {
                        try {
                            player.index = position;
                            player.position = 0;
                            if (RsaUtils.songs.size() > 0 && player.index < RsaUtils.songs.size() && player.index >= 0) {
                                player.playSong(context.getApplicationContext(), (player.index), RsaUtils.songs);
                                player.prefs.setSongIndex((player.index));
                            }
                        } catch (Exception e) {
                        }
                    }
                }

            };
        }
        // Loads the current song into mediaPlayer and seeks to the saved position without starting
        // it, so the widget is ready to resume. A null URI falls back to the first song from
        // position 0, and an out-of-range index ends in the IndexOutOfBoundsException handler.
        if (RsaUtils.songs.size() > 0) {
            int index = player.index;
            try {
                Uri musicUri = RsaUtils.songs.get(index).uri;
                if (musicUri == null) {
                    player.position = 0;
                    index = 0;
                    musicUri = RsaUtils.songs.get(index).uri;
                }
                player.mediaPlayer.reset();
                player.mediaPlayer.setDataSource(player.context, musicUri);
                player.mediaPlayer.prepare();
                player.mediaPlayer.seekTo((int) player.position);
                if (index < RsaUtils.songs.size()) {
                    MusicPlayer.loadAlbumArt(player.context, RsaUtils.songs.get(index));
                }
                ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSongNameView().setText(RsaUtils.songs.get(index).title);
                ((PlayerLayoutBase) RsaUtils.pageLayouts.musicWidget).getSingerNameView().setText(RsaUtils.songs.get(index).artist);
                player.updateProgress();
                player.prefs.setString(R.string.pref_key__temp_song_name, RsaUtils.songs.get(index).title);
                player.prefs.setString(R.string.pref_key__temp_artist_name, RsaUtils.songs.get(index).artist);
                player.prefs.setSongIndex(index);
                // Setting this flag makes onCompletion advance through the list instead of
                // restoring the saved seek position.
                player.prefs.setBoolean(R.string.pref_key__is_play_song_completed, true);
            } catch (IllegalArgumentException | IllegalStateException | IOException |
                     IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        // Pauses before the list is cleared; pausePlayback also saves the current position to
        // preferences.
        if (player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
            player.pausePlayback();
        }
        // Clearing here on the UI thread, before onPostExecute adds the loaded songs, stops a
        // reload from duplicating every song.
        RsaUtils.songs.clear();
        if (player.adapter != null) {
            // Refreshes any adapter left from an earlier load now that the shared list is empty.
            player.adapter.notifyDataSetChanged();
        }
    }
}
