package app.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.utils.MyApplication;

import app.actions.ThemedScreen;
import app.config.LauncherHelper;
import app.config.ToggleState;
import ui.StringResources;

/**
 * Two-pass PIN change: the first full entry is kept and the second must match it before it is
 * saved.
 */
public final class ChangePasswordScreen extends ThemedScreen implements ToggleState {
    public TextView firstBox;
    public TextView secondBox;
    public TextView thirdBox;
    public TextView fourthBox;
    public int pinSpacing;
    public int buttonWidth;
    public int buttonHeight;
    public int boxMargin;
    public String firstDigit;
    public String secondDigit;
    public String thirdDigit;
    public String fourthDigit;
    public String newPassword;
    public boolean confirming;
    public TextView titleView;
    public LinearLayout mainLayout;
    public LinearLayout confirmLayout;
    public LinearLayout keypadLayout;

    /**
     * Vibrates for 100 ms only when the app vibration preference is on, which defaults to true.
     * Any failure is logged and ignored.
     */
    public static void vibrate3(ChangePasswordScreen self) {
        try {
            if (self.theme.getBoolean(R.string.pref_key__is_app_vib, true)) {
                Vibrator v = (Vibrator) MyApplication.appContext.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The confirming flag means "waiting for the first entry" here: when true, the code is stored
     * and the screen asks for the code again.
     */
    public static void pressDigit(ChangePasswordScreen self, String digit) {
        if (ViewUtils.textEquals(self.firstBox, "_")) {
            self.firstDigit = digit;
            self.firstBox.setText("*");
        } else if (ViewUtils.textEquals(self.secondBox, "_")) {
            self.secondDigit = digit;
            self.secondBox.setText("*");
        } else if (ViewUtils.textEquals(self.thirdBox, "_")) {
            self.thirdDigit = digit;
            self.thirdBox.setText("*");
        } else if (ViewUtils.textEquals(self.fourthBox, "_")) {
            self.fourthDigit = digit;
            self.fourthBox.setText("*");
        }
        // The first complete entry is kept; the second one must match it before saving
        if (!ViewUtils.textEquals(self.fourthBox, "_")) {
            String code = self.firstDigit + self.secondDigit + self.thirdDigit + self.fourthDigit;
            if (self.confirming) {
                self.newPassword = code;
                self.firstDigit = "";
                self.secondDigit = "";
                self.thirdDigit = "";
                self.fourthDigit = "";
                self.firstBox.setText("_");
                self.secondBox.setText("_");
                self.thirdBox.setText("_");
                self.fourthBox.setText("_");
                StringResources.setText(self.launcher, R.string.enterAgain, self.titleView);
                LauncherHelper.styleText(self.titleView, 14, self.fontStyle, self.textColor, self.typeface, 0);
                self.confirming = false;
            } else if (self.newPassword.equals(code)) {
                // Saved as plain text under the same key PasswordScreen reads. Setting confirming
                // back to true makes a later change start over with a first entry.
                self.theme.putString(R.string.pref_key__saved_password, code);
                self.confirming = true;
                self.newPassword = "";
                self.firstDigit = "";
                self.secondDigit = "";
                self.thirdDigit = "";
                self.fourthDigit = "";
                self.firstBox.setText("_");
                self.secondBox.setText("_");
                self.thirdBox.setText("_");
                self.fourthBox.setText("_");
                Toast.makeText(self.launcher, self.launcher.getResources().getString(R.string.passChanged), Toast.LENGTH_SHORT).show();
                self.confirmLayout.setVisibility(View.GONE);
                self.keypadLayout.setVisibility(View.GONE);
                self.mainLayout.setVisibility(View.VISIBLE);
                // On success the keypad and confirm panels are hidden and the main layout shows a
                // header with the "password changed" text.
                self.addHeader(self.launcher.getResources().getString(R.string.passChanged));
            } else {
                self.firstDigit = "";
                self.secondDigit = "";
                self.thirdDigit = "";
                self.fourthDigit = "";
                self.firstBox.setText("_");
                self.secondBox.setText("_");
                self.thirdBox.setText("_");
                self.fourthBox.setText("_");
                Toast.makeText(self.launcher, self.launcher.getResources().getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean isLocked() {
        // Closes two views, this screen and the one beneath it, and returns true.
        Launcher.instance.closeCurrentView();
        Launcher.instance.closeCurrentView();
        return true;
    }

    @Override
    public boolean isActive() {
        LauncherHelper.resetToHomeScreen();
        return false;
    }

    public final LinearLayout createKey(LinearLayout parent, String text, int width, int height) {
        LinearLayout container = new LinearLayout(this.launcher);
        container.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(smallUnit, smallUnit, smallUnit, smallUnit);
        parent.addView(container);
        TextView textView = new TextView(this.launcher);
        // The key face is a square 70% of the cell height, so 200 gives 140.
        textView.setLayoutParams(new LinearLayout.LayoutParams((70 * height) / 100, (70 * height) / 100));
        textView.setText(text);
        LauncherHelper.styleText(textView, 18, fontStyle, textColor, typeface, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.GRAY);
        LauncherHelper.setTextBackground(textView, fontName, smallUnit/3);
        container.addView(textView);
        return container;
    }
}
