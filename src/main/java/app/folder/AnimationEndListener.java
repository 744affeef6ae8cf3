/*
 * When a folder animation ends, clears FolderView's static animating flag, then resets to the home
 * screen; the start and repeat callbacks do nothing.
 */
package app.folder;

import android.view.animation.Animation;

import app.config.LauncherHelper;

/**
 * Ends the folder's slide-down: the folder screen is removed and the launcher goes home.
 */
public final class AnimationEndListener implements Animation.AnimationListener {
    public final FolderView folderView;
    public final int mode;

    public AnimationEndListener(FolderView folderView, int mode) {
        this.folderView = folderView;
        this.mode = mode;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Cleared on every end, whatever mode holds, before the reset to home.
        FolderView.animating = false;
        LauncherHelper.resetToHomeScreen();
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
