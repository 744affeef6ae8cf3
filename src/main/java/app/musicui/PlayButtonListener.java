/*
 * Handles taps on the playback buttons, chosen by the mode fixed at construction: 0 plays or
 * pauses, 1 goes to the previous song, and any other value goes to the next. Each action first
 * checks audio read permission, READ_MEDIA_AUDIO from Android 13 and READ_EXTERNAL_STORAGE
 * earlier. When the permission is missing, the tap only requests it with code 23 and does nothing
 * else, so the user must tap again after granting. Playback draws on the shared list in
 * RsaUtils.songs and the player's current index.
 */
package app.musicui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.alvaria.advancedlauncher.R;

import androidx.core.app.ActivityCompat;
import app.config.RsaUtils;
import androidx.core.content.ContextCompat;

/**
 * Play Button Listener Class
 *
 * <p>mode 0: Play,Pause button layout
 *
 * <p>mode 1: Previous button layout
 */
public final class PlayButtonListener implements View.OnClickListener {
  /**
   * Only 0 and 1 are matched explicitly; every other value falls through to next.
   */
  public final int mode;
  public final MusicPlayer player;

  public PlayButtonListener(final MusicPlayer player, final int mode) {
    this.mode = mode;
    this.player = player;
  }

  /**
   * Click listener method
   *
   * @param v View
   */
  @Override
  public void onClick(final View v) {
    if (mode == 0) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        final String permission = Manifest.permission.READ_MEDIA_AUDIO;
        final int grant = ContextCompat.checkSelfPermission(player.context, permission);
        if (grant != PackageManager.PERMISSION_GRANTED) {
          String[] permission_list = new String[1];
          permission_list[0] = permission;
          // Same request code 23 as ControlButtonListener, and nothing else happens on this tap.
          ActivityCompat.requestPermissions(player.activity, permission_list, 23);
        } else {
          togglePlayback(player.context);
        }
      } else {
        if (ContextCompat.checkSelfPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
          String[] permission_list = new String[1];
          permission_list[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
          ActivityCompat.requestPermissions(player.activity, permission_list, 23);
        } else {
          togglePlayback(player.context);
        }
      }
    } else if (mode == 1) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        final String permission = Manifest.permission.READ_MEDIA_AUDIO;
        final int grant = ContextCompat.checkSelfPermission(player.context, permission);
        if (grant != PackageManager.PERMISSION_GRANTED) {
          String[] permission_list = new String[1];
          permission_list[0] = permission;
          ActivityCompat.requestPermissions(player.activity, permission_list, 23);
        } else {
          MusicPlayer.playPrevious(player);
        }
      } else {
        if (ContextCompat.checkSelfPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
          // This branch requests every entry in RsaUtils.storagePermissions, while the other
          // branches request the single permission they checked.
          String[] permission_list = RsaUtils.storagePermissions;
          ActivityCompat.requestPermissions(
                  player.activity,
                  permission_list,
                  23);
        } else {
          MusicPlayer.playPrevious(player);
        }
      }
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        String permission = Manifest.permission.READ_MEDIA_AUDIO;
        int grant = ContextCompat.checkSelfPermission(player.context, permission);
        if (grant != PackageManager.PERMISSION_GRANTED) {
          String[] permission_list = new String[1];
          permission_list[0] = permission;
          ActivityCompat.requestPermissions(player.activity, permission_list, 23);
        } else {
          MusicPlayer.playNext(player);
        }
      } else {
        if (ContextCompat.checkSelfPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
          String[] permission_list = new String[1];
          permission_list[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
          ActivityCompat.requestPermissions(player.activity, permission_list, 23);
        } else {
          MusicPlayer.playNext(player);
        }
      }
    }
  }

  /**
   * Pauses when media is playing. Otherwise it plays from the shared list, or shows a short toast
   * and returns when the list is empty, so playSong is never reached with no songs. onClick always
   * passes player.context here.
   */
  public void togglePlayback(final Context context) {
    final MusicPlayer player = this.player;
    if (player.mediaPlayer.isPlaying()) {
      player.pausePlayback();
      player.pausePlayback();
    } else {
      if (RsaUtils.songs.isEmpty()) {
        Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplay),
                Toast.LENGTH_SHORT)
                .show();
        return;
      }
      // Passes the current index together with the full shared list, not a single song.
      player.playSong(context, player.index, RsaUtils.songs);
    }
  }
}
