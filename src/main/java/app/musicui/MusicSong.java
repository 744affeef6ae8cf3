package app.musicui;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializable so a song can travel in a Bundle or Intent; Uri is not serializable, so uri is
 * written as its string and parsed back when read.
 */
public final class MusicSong implements Serializable {
    public long dateAdded;
    public String title;
    public String artist;
    public int duration;
    public transient Uri uri;
    public long albumId;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(uri == null ? null : uri.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String uriString = (String) in.readObject();
        uri = uriString == null ? null : Uri.parse(uriString);
    }
}
