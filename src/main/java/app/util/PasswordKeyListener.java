/*
 * Dispatches taps on the ChangePasswordScreen keypad, its header back button and its continue
 * button by a fixed action code. Digit codes pass the digit to ChangePasswordScreen.pressDigit and
 * give feedback; the clear code blanks the last filled box; the two back codes pop the launcher's
 * back stack; the continue code opens the security question or leaves. Every change of entry state
 * goes through the screen's own fields.
 */
package app.util;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.config.LauncherHelper;

public final class PasswordKeyListener implements View.OnClickListener {
    /**
     * Codes as wired in ChangePasswordScreen.buildView: 6 to 12 enter digits 1 to 7, 0 enters 9, 2
     * enters 0, and any other value enters 8; 1 is keypad back, 3 clear, 4 continue and 5 header
     * back.
     */
    public final int action;
    public final ChangePasswordScreen screen;

    public PasswordKeyListener(ChangePasswordScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ChangePasswordScreen.pressDigit(screen, "9");
                ChangePasswordScreen.vibrate3(screen);
                view.startAnimation(AnimationUtils.loadAnimation(screen.launcher, R.anim.image_click));
                return;
            case 1:
                // Keypad back pops once, as the header back (5) does, but also vibrates and
                // animates.
                Launcher.instance.popBackStack();
                ChangePasswordScreen.vibrate3(screen);
                view.startAnimation(AnimationUtils.loadAnimation(screen.launcher, R.anim.image_click));
                return;
            case 2:
                ChangePasswordScreen.pressDigit(screen, "0");
                view.startAnimation(AnimationUtils.loadAnimation(screen.launcher, R.anim.image_click));
                ChangePasswordScreen.vibrate3(screen);
                return;
            // Clears the last filled box only; the matching digit field keeps its value until
            // pressDigit refills that slot and overwrites it. So 1, 2, clear, 5, 6, 7 gives
            // "1567".
            case 3:
                view.startAnimation(AnimationUtils.loadAnimation(screen.launcher, R.anim.image_click));
                ChangePasswordScreen.vibrate3(screen);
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
            case 4:
                // "Continue" after the first PIN: the security question follows until the lock
                // is set up; it takes this page's place.
                if (!screen.theme.isAppLockDone()) {
                    // screenStack is popped directly here, while the other exits of this listener
                    // use popBackStack.
                    Launcher.screenStack.pop();
                    LauncherHelper.showAndPushView(new PinEntryView().buildView(), "SECURITY_QUESTION");
                    return;
                }
                // With the app lock already set up, continue only leaves the page.
                Launcher.instance.popBackStack();
                return;
            case 5:
                Launcher.instance.popBackStack();
                return;
            case 6:
                ChangePasswordScreen.pressDigit(screen, "1");
                ChangePasswordScreen.vibrate3(screen);
                view.startAnimation(AnimationUtils.loadAnimation(screen.launcher, R.anim.image_click));
                return;
            case 7:
                ChangePasswordScreen.pressDigit(screen, "2");
                ChangePasswordScreen.vibrate3(screen);
                view.startAnimation(AnimationUtils.loadAnimation(screen.launcher, R.anim.image_click));
                return;
            case 8:
                ChangePasswordScreen.pressDigit(screen, "3");
                ChangePasswordScreen.vibrate3(screen);
                view.startAnimation(AnimationUtils.loadAnimation(screen.launcher, R.anim.image_click));
                return;
            case 9:
                ChangePasswordScreen.pressDigit(screen, "4");
                ChangePasswordScreen.vibrate3(screen);
                view.startAnimation(AnimationUtils.loadAnimation(screen.launcher, R.anim.image_click));
                return;
            case 10:
                ChangePasswordScreen.pressDigit(screen, "5");
                ChangePasswordScreen.vibrate3(screen);
                view.startAnimation(AnimationUtils.loadAnimation(screen.launcher, R.anim.image_click));
                return;
            case 11:
                ChangePasswordScreen.pressDigit(screen, "6");
                ChangePasswordScreen.vibrate3(screen);
                view.startAnimation(AnimationUtils.loadAnimation(screen.launcher, R.anim.image_click));
                return;
            case 12:
                ChangePasswordScreen.pressDigit(screen, "7");
                ChangePasswordScreen.vibrate3(screen);
                view.startAnimation(AnimationUtils.loadAnimation(screen.launcher, R.anim.image_click));
                return;
            // Codes not matched above, 13 as wired, enter 8.
            default:
                ChangePasswordScreen.pressDigit(screen, "8");
                view.startAnimation(AnimationUtils.loadAnimation(screen.launcher, R.anim.image_click));
                return;
        }
    }
}
