/*
 * Maps each key of the LockScreen keypad to one fixed action given as a code at construction.
 * Digit codes hand the digit to LockScreen.pressDigit and then vibrate and play the click
 * animation on the tapped view; the clear code blanks the last filled box; two codes leave through
 * the launcher's back stack. The listener keeps no state beyond the screen and the code.
 */
package app.util;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

public final class LockKeyListener implements View.OnClickListener {
    /**
     * Action code: 5 to 11 enter digits 1 to 7, 0 enters 9, 2 enters 0, any code not listed enters
     * 8, 1 closes overlays and pops twice, 3 clears one box and 4 pops once.
     */
    public final int action;
    public final LockScreen screen;

    public LockKeyListener(LockScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                LockScreen.pressDigit(screen, "9");
                LockScreen.vibrate(screen);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 1:
                // Overlays are closed before the two pops, and the vibration and animation follow
                // on the tapped view.
                Launcher.instance.closeOverlays();
                Launcher.instance.popBackStack();
                Launcher.instance.popBackStack();
                LockScreen.vibrate(screen);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 2:
                LockScreen.pressDigit(screen, "0");
                LockScreen.vibrate(screen);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            // Clear blanks only the last filled box, scanning from the fourth back to the first,
            // and does nothing when all four are empty. Only the box text changes here; no digit
            // field of the screen is touched.
            case 3:
                LockScreen.vibrate(screen);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                if (!ViewUtils.textEquals(screen.fourthBox, "_")) {
                    screen.fourthBox.setText("_");
                    return;
                } else if (!ViewUtils.textEquals(screen.thirdBox, "_")) {
                    screen.thirdBox.setText("_");
                    return;
                } else if (!ViewUtils.textEquals(screen.secondBox, "_")) {
                    screen.secondBox.setText("_");
                    return;
                } else if (!ViewUtils.textEquals(screen.firstBox, "_")) {
                    screen.firstBox.setText("_");
                    return;
                } else {
                    return;
                }
            // Leaves with a single pop, without vibration or animation.
            case 4:
                Launcher.instance.popBackStack();
                return;
            case 5:
                LockScreen.pressDigit(screen, "1");
                LockScreen.vibrate(screen);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 6:
                LockScreen.pressDigit(screen, "2");
                LockScreen.vibrate(screen);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 7:
                LockScreen.pressDigit(screen, "3");
                LockScreen.vibrate(screen);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 8:
                LockScreen.pressDigit(screen, "4");
                LockScreen.vibrate(screen);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 9:
                LockScreen.pressDigit(screen, "5");
                LockScreen.vibrate(screen);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 10:
                LockScreen.pressDigit(screen, "6");
                LockScreen.vibrate(screen);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 11:
                LockScreen.pressDigit(screen, "7");
                LockScreen.vibrate(screen);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            // Any code not matched above enters 8.
            default:
                LockScreen.pressDigit(screen, "8");
                LockScreen.vibrate(screen);

                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
        }
    }
}
