/*
 * Uses the shared flag RsaUtils.storageChecked to mean the pager is tinted. A fade-in (visible
 * true) tints the pager translucent white with alpha 0x33 and raises the flag when it starts, then
 * shows the overlay when it ends. A fade-out clears the tint and drops the flag, then clears the
 * pager's animation and hides the overlay.
 */
package app.launcher.handlers;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import com.alvaria.advancedlauncher.Launcher;

import app.config.RsaUtils;

/**
 * Tints the view pager while it animates in and shows its overlay; clears the
 * tint, animation and overlay once it is no longer shown.
 */
public final class FadeAnimationListener implements Animation.AnimationListener {

    public final boolean visible;

    public FadeAnimationListener(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (visible) {
            Launcher.instance.pagerOverlay.setVisibility(View.VISIBLE);
        }
        if (!visible) {
            Launcher.instance.mainPager.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            RsaUtils.storageChecked = false;
        }
        // Also runs after a fade-in if the shared flag was dropped in the meantime, which hides
        // the overlay just shown.
        if (!RsaUtils.storageChecked) {
            Launcher.instance.mainPager.clearAnimation();
            Launcher.instance.pagerOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (visible) {
            Launcher.instance.mainPager.setBackgroundColor(Color.parseColor("#33FFFFFF"));
            RsaUtils.storageChecked = true;
        }
    }
}
