/*
 * Runs one home screen action chosen by the action code: 0 expands the view, 1 and 2 switch the
 * main pager to pages 1 and 0, 3 does nothing, and any other value collapses the view.
 * BaseChipCallback.expanded guards the expand and collapse branches, so a repeated tap in the same
 * state does nothing. Collapsing brings back the bottom widget or the circles, depending on the
 * panel flags kept by ModeClickListener.
 */
package app.welvozo;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.shared.store.BaseChipCallback;

import com.alvaria.advancedlauncher.utils.CustomViewPager;


public final class PanelClickListener implements View.OnClickListener {
    public final HomeScreen panel;
    public final int action;

    public PanelClickListener(HomeScreen panel, int action) {
        this.action = action;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        HomeScreen screen = this.panel;
        switch (this.action) {
            case 0: {
                int screenSize = Launcher.instance.screenWidth;
                // For example, a width of 1080 gives 540 + 135 = 675.
                int offset = (screenSize / 2) + (screenSize / 8);

                if (!BaseChipCallback.expanded) {
                    BaseChipCallback.expanded = true;

                    screen.bottomWidgetView.startAnimation(AnimationUtils.loadAnimation(screen.context, R.anim.zoom_in));
                    screen.bottomWidgetView.setVisibility(View.GONE);
                    screen.leftCircleView.startAnimation(AnimationUtils.loadAnimation(screen.context, R.anim.zoom_in));
                    screen.leftCircleView.setVisibility(View.GONE);
                    screen.rightCircleView.setVisibility(View.GONE);

                    // Translation 0 brings the battery and clock back into place; collapsing
                    // pushes them two screen widths away.
                    screen.batteryLayout.animate().translationX(0f);
                    screen.clockLayout.animate().translationX(0f);
                    // The two rings move in opposite directions; with a width of 1080 and a height
                    // of 2340, the left ring moves by -675 + 1170 = 495 and the right ring by
                    // -495.
                    screen.leftRingView.animate().translationY(-offset + (Launcher.instance.screenHeight / 2f));
                    screen.rightRingView.animate().translationY(offset - (Launcher.instance.screenHeight / 2f));
                    screen.overlayLayout.startAnimation(AnimationUtils.loadAnimation(screen.context, R.anim.fade_out_fast));
                    screen.overlayLayout.setVisibility(View.VISIBLE);
                    screen.outerRingView.animate().alpha(0f);
                    screen.appGridLayout.animate().alpha(0f);
                }
                return;
            }
            case 1: {
                CustomViewPager pager = Launcher.instance.mainPager;
                // mainPager is checked because it may be null when the tap arrives.
                if (pager != null) {
                    pager.setCurrentItem(1);
                }
                return;
            }
            case 2: {
                CustomViewPager pager = Launcher.instance.mainPager;
                if (pager != null) {
                    pager.setCurrentItem(0);
                }
                return;
            }
            case 3:
                return;
            default: {
                if (BaseChipCallback.expanded) {
                    BaseChipCallback.expanded = false;

                    // Moves the battery off to the left and the clock off to the right; a width of
                    // 1080 gives ±2160.
                    screen.batteryLayout.animate().translationX((float)(-(Launcher.instance.screenWidth * 2)));
                    screen.clockLayout.animate().translationX((float)(Launcher.instance.screenWidth * 2));
                    // The division happens in int arithmetic before the float cast; a width of
                    // 1080 gives -3240 / 2 = -1620.
                    screen.leftRingView.animate().translationY((float)(-(Launcher.instance.screenWidth * 3) / 2));
                    screen.rightRingView.animate().translationY((float)((Launcher.instance.screenWidth * 3) / 2));

                    screen.overlayLayout.startAnimation(AnimationUtils.loadAnimation(screen.context, R.anim.fade_in_fast));
                    screen.overlayLayout.setVisibility(View.INVISIBLE);

                    screen.outerRingView.animate().alpha(1f);
                    screen.appGridLayout.animate().alpha(1f);
                    // Only the expand branch leaves this layout alone; collapsing fades it out.
                    screen.centerButtonLayout.animate().alpha(0f);

                    // Only the bottom and home flags are checked here when restoring views.
                    if (BaseChipCallback.bottomPanelShown) {
                        screen.bottomWidgetView.startAnimation(AnimationUtils.loadAnimation(screen.context, R.anim.zoom_out));
                        screen.bottomWidgetView.setVisibility(View.VISIBLE);
                    }
                    if (BaseChipCallback.homePanelShown) {
                        screen.leftCircleView.startAnimation(AnimationUtils.loadAnimation(screen.context, R.anim.zoom_out));
                        screen.leftCircleView.setVisibility(View.VISIBLE);
                        screen.rightCircleView.startAnimation(AnimationUtils.loadAnimation(screen.context, R.anim.fade_out_fast));
                        screen.rightCircleView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
