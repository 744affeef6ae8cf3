/*
 * Holds the views of one song row and plays the tapped song. On a tap it takes the player from the
 * LoadSongsTask payload of the static MusicAdapter.musicHost, records the index and starts
 * playback, then hides the song list back view and makes the system bars transparent.
 */
package app.musicui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.LauncherHelper;
import app.config.RsaUtils;

import androidx.recyclerview.widget.RecyclerView;

import swipe.ViewActionHelper;

public final class MusicSongHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView colorView;
    public TextView durationView;

    public MusicSongHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View v) {
        ViewActionHelper host = MusicAdapter.musicHost;
        int pos = this.getAdapterPosition();
        // The position is NO_POSITION while the row is being removed or laid out, so such taps are
        // ignored.
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        MusicPlayer s = ((LoadSongsTask)host.payload).player;
        // Resets the player's position field and stores the index, also saved in prefs, before
        // playSong runs.
        s.position = 0;
        s.index = pos;
        s.prefs.setSongIndex(pos);

        LoadSongsTask activity = (LoadSongsTask)host.payload;
        // pos indexes RsaUtils.songs rather than the adapter's list, so both lists must be in the
        // same order.
        activity.player.playSong(activity.context, pos, RsaUtils.songs);
        ((PlayerLayoutBase)RsaUtils.pageLayouts.musicWidget).getMusicSongListBackView().setVisibility(View.GONE);
        LauncherHelper.setSystemBarColors("00000000", "00000000");
    }
}
