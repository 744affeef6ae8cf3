package app.musicui;

import android.view.View;

/** Row events of the song list, set on MusicAdapter by LoadSongsTask once the songs are loaded. */
public interface MusicCallback {
    void onItemClick(int position);

    void onItemLongPress(int position);

    void onViewClick(int position, View view, int resultCode);
}
