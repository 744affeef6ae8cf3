/*
 * Handles taps on a four-digit PIN keypad: each listener is bound to one action code, and onClick
 * maps that code to a digit press, a backspace over the four digit boxes, a back navigation, or a
 * jump to the forgot-password settings page. Digit, back and backspace taps also run
 * PasswordScreen.vibrate2 and the image_click animation on the tapped view, loaded through the
 * shared Launcher.instance. The codes do not follow digit order, so the mapping exists only in the
 * switch in onClick.
 */
package app.util;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.actions.SettingsPage;
import app.config.LauncherHelper;

public final class KeypadClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 enters 9, 2 enters 0, 5 to 11 enter 1 to 7, 1 goes back, 3 deletes
     * and 4 opens the forgot-password page.
     */
    public final int action;
    /**
     * The screen whose digit boxes and theme every action reads or writes.
     */
    public final PasswordScreen keypad;

    public KeypadClickListener(PasswordScreen keypad, int action) {
        this.action = action;
        this.keypad = keypad;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PasswordScreen.pressDigit(keypad, "9");
                PasswordScreen.vibrate2(keypad);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 1:
                // Leaves the keypad without touching the digit boxes; the feedback below still
                // plays on the tapped view.
                Launcher.instance.popBackStack();
                PasswordScreen.vibrate2(keypad);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 2:
                PasswordScreen.pressDigit(keypad, "0");
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                PasswordScreen.vibrate2(keypad);
                break;
            case 3:
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                PasswordScreen.vibrate2(keypad);
                // Clear the last filled digit box
                if (!ViewUtils.textEquals(keypad.fourthBox, "_")) {
                    keypad.fourthBox.setText("_");
                } else if (!ViewUtils.textEquals(keypad.thirdBox, "_")) {
                    keypad.thirdBox.setText("_");
                } else if (!ViewUtils.textEquals(keypad.secondBox, "_")) {
                    keypad.secondBox.setText("_");
                } else if (!ViewUtils.textEquals(keypad.firstBox, "_")) {
                    keypad.firstBox.setText("_");
                }
                break;
            case 4:
                // The flag is written before the settings page is built and pushed, so that page
                // can already read it. This branch gives no vibration and no animation.
                keypad.theme.setBoolean(R.string.pref_key__is_password_changed, true);
                LauncherHelper.showAndPushView(new SettingsPage(3).buildPage(), "FORGOT_PASSWORD");
                break;
            case 5:
                PasswordScreen.pressDigit(keypad, "1");
                PasswordScreen.vibrate2(keypad);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 6:
                PasswordScreen.pressDigit(keypad, "2");
                PasswordScreen.vibrate2(keypad);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 7:
                PasswordScreen.pressDigit(keypad, "3");
                PasswordScreen.vibrate2(keypad);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 8:
                PasswordScreen.pressDigit(keypad, "4");
                PasswordScreen.vibrate2(keypad);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 9:
                PasswordScreen.pressDigit(keypad, "5");
                PasswordScreen.vibrate2(keypad);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 10:
                PasswordScreen.pressDigit(keypad, "6");
                PasswordScreen.vibrate2(keypad);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 11:
                PasswordScreen.pressDigit(keypad, "7");
                PasswordScreen.vibrate2(keypad);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            // Reached by code 12 and by any other code outside 0 to 11, including negatives, all
            // of which enter 8.
            default:
                PasswordScreen.pressDigit(keypad, "8");
                PasswordScreen.vibrate2(keypad);
                view.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
        }
    }
}
