/*
 * Handles taps on three music page controls, chosen by the action value fixed at construction: 0
 * opens the song list overlay, 1 toggles shuffle, and 2 or any other value toggles repeat. Opening
 * the list first needs audio read permission, which is READ_MEDIA_AUDIO on Android 13 and later
 * and READ_EXTERNAL_STORAGE before that. Without that permission the tap only asks for it, so the
 * user must tap again after granting. Each toggle flips a boolean preference through player.prefs
 * and tints the button's child at index 1 white for off or the launcher theme colour for on.
 */
package app.musicui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import androidx.core.app.ActivityCompat;
import app.config.LauncherHelper;
import androidx.core.content.ContextCompat;

/**
 * Control Button Listener Class
 *
 * <p>action 0: song list button view
 *
 * <p>action 1: shuffle button view
 *
 * <p>action 2: repeat button view
 */
public final class ControlButtonListener implements View.OnClickListener {
  /**
   * 0 selects the song list, 1 selects shuffle, and every other value selects repeat.
   */
  public final int action;
  public final MusicPlayer player;
  public final MusicPlayerLayout layout;

  public ControlButtonListener(
          final MusicPlayer player, final MusicPlayerLayout layout, final int action) {
    this.action = action;
    this.player = player;
    this.layout = layout;
  }

  /**
   * Click listener method
   *
   * @param v View
   */
  @Override
  public void onClick(final View v) {
    if (action == 0) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        String permission = Manifest.permission.READ_MEDIA_AUDIO;
        int grant = ContextCompat.checkSelfPermission(player.context, permission);
        if (grant != PackageManager.PERMISSION_GRANTED) {
          String[] permission_list = new String[1];
          permission_list[0] = permission;
          // Request code 23 is the same code PlayButtonListener uses, and nothing else happens on
          // this tap.
          ActivityCompat.requestPermissions(player.activity, permission_list, 23);
        } else {
          if (ContextCompat.checkSelfPermission(player.context, (Manifest.permission.READ_MEDIA_AUDIO))
                  == PackageManager.PERMISSION_GRANTED) {
            // The list view may not exist yet; when it does, it is invalidated so it redraws as
            // the overlay appears.
            if (player.recyclerView != null) {
              player.recyclerView.invalidate();
            }
            // Showing the overlay also passes player.label and the hex digits ffffff to
            // LauncherHelper.setSystemBarColors, and hiding it passes 00000000 for both.
            layout.getMusicSongListBackView().setVisibility(View.VISIBLE);
            LauncherHelper.setSystemBarColors(
                    player.label, "ffffff");
          } else {
            layout.getMusicSongListBackView().setVisibility(View.GONE);
            LauncherHelper.setSystemBarColors(
                    "00000000", "00000000");
          }
        }
      } else {
        // Before Android 13 the same flow runs against READ_EXTERNAL_STORAGE.
        if (ContextCompat.checkSelfPermission(player.context, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
          String[] permission_list = new String[1];
          permission_list[0] = Manifest.permission.READ_EXTERNAL_STORAGE;
          ActivityCompat.requestPermissions(player.activity, permission_list, 23);
        } else {
          if (ContextCompat.checkSelfPermission(player.context, (Manifest.permission.READ_EXTERNAL_STORAGE))
                  == PackageManager.PERMISSION_GRANTED) {
            if (player.recyclerView != null) {
              player.recyclerView.invalidate();
            }
            layout.getMusicSongListBackView().setVisibility(View.VISIBLE);
            LauncherHelper.setSystemBarColors(
                    player.label, "ffffff");
          } else {
            layout.getMusicSongListBackView().setVisibility(View.GONE);
            LauncherHelper.setSystemBarColors(
                    "00000000", "00000000");
          }
        }
      }
    } else if (action == 1) {
      final MusicPlayer player = this.player;
      // The stored state defaults to false, so on a fresh install shuffle starts off and the first
      // tap turns it on.
      if (player.prefs.getBoolean2(R.string.pref_key__is_shuffle_on, false)) {
        ((ImageView) layout.getShuffleButtonView().getChildAt(1))
                .setColorFilter(Color.WHITE);
        // The preference is written after the tint. If the theme colour is not valid hex digits,
        // Color.parseColor throws before the write, and the stored state stays as it was.
        player.prefs.setBoolean(R.string.pref_key__is_shuffle_on, false);
      } else {
        ((ImageView) layout.getShuffleButtonView().getChildAt(1))
                .setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()));
        player.prefs.setBoolean(R.string.pref_key__is_shuffle_on, true);
      }
    } else {
      // Repeat toggles the same way as shuffle, but under its own preference key and on the repeat
      // container's icon.
      final MusicPlayer player = this.player;
      if (player.prefs.getBoolean2(R.string.pref_key__is_repeat_on, false)) {
        ((ImageView) layout.getRepeatButtonView().getChildAt(1))
                .setColorFilter(Color.WHITE);
        player.prefs.setBoolean(R.string.pref_key__is_repeat_on, false);
      } else {
        ((ImageView) layout.getRepeatButtonView().getChildAt(1))
                .setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()));
        player.prefs.setBoolean(R.string.pref_key__is_repeat_on, true);
      }
    }
  }
}
