package app.launcher.handlers;

import android.view.View;

import com.alvaria.advancedlauncher.Launcher;

import app.config.LauncherHelper;
import app.welvozo.HomeScreen;
import app.musicui.PlayerLayoutBase;
import androidx.viewpager.widget.ViewPager;

/**
 * Handles page changes of the launcher's view pager:
 * <ul>
 *   <li>Hides the soft keyboard via {@link LauncherHelper#hideKeyboardWithCustom()}.</li>
 *   <li>When the current page is not 2, hides the music song-list back-view if present.</li>
 *   <li>When the current page is not 0, hides that back-view if present and resets
 *       the system bar colours to transparent.</li>
 * </ul>
 */
public final class PagerChangeListener implements ViewPager.OnPageChangeListener {

    public final Launcher launcher;

    public PagerChangeListener(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        LauncherHelper.hideKeyboardWithCustom();
        HomeScreen homeScreen = launcher.pagerController;
        // Reads the pager's current item rather than the position argument.
        if (Launcher.instance.mainPager.getCurrentItem() != 2) {
            if (((PlayerLayoutBase) homeScreen.musicPlayerHolder.musicWidget).getMusicSongListBackView() != null)
                ((PlayerLayoutBase) homeScreen.musicPlayerHolder.musicWidget).getMusicSongListBackView().setVisibility(View.GONE);
        }
        // On page 2 both checks run, so the back-view is hidden and the bars reset there too; on
        // page 0 neither runs.
        if (Launcher.instance.mainPager.getCurrentItem() != 0) {
            if (((PlayerLayoutBase) homeScreen.musicPlayerHolder.musicWidget).getMusicSongListBackView() != null) {
                ((PlayerLayoutBase) homeScreen.musicPlayerHolder.musicWidget).getMusicSongListBackView().setVisibility(View.GONE);
                // The bars are reset only when a back-view exists to hide.
                LauncherHelper.setSystemBarColors("00000000", "00000000");
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Long presses on home icons are ignored while a page is between two positions.
        launcher.pageOffset = positionOffset;
    }
}
