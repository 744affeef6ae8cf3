package app.musicui;

import android.net.Uri;

import java.io.Serializable;

/**
 * Serializable so a song can travel in a Bundle or Intent; Uri is an interface, so this only works
 * if the stored instance is itself serializable.
 */
public final class MusicSong implements Serializable {
    public long dateAdded;
    public String title;
    public String artist;
    public int duration;
    public Uri uri;
    public long albumId;
}
