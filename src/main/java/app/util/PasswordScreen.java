/*
 * Asks for the saved four-digit PIN before a pending app action goes ahead. buildView records
 * which app and action are pending, then lays out the prompt, the digit row, a forgot-password
 * link and a 4×3 keypad whose keys carry KeypadClickListener codes. pressDigit fills the boxes in
 * order and, at four digits, compares them with the saved-password preference that
 * ChangePasswordScreen writes. A match sets an activity result and runs the pending action, a miss
 * resets the entry; buildView must run before any key press, since it creates the boxes.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.actions.ThemedScreen;
import app.config.LauncherHelper;
import app.config.ToggleState;

import app.appfilter.AppInfo;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.utils.MyApplication;

import java.util.Stack;

public final class PasswordScreen extends ThemedScreen implements ToggleState {
    /**
     * The four digit boxes, left to right; '_' marks an empty box and '*' a filled one, and
     * pressDigit fills the first box still showing '_'.
     */
    public TextView firstBox;
    public TextView secondBox;
    public TextView thirdBox;
    public TextView fourthBox;
    /**
     * Layout sizes set in buildView from the launcher's screen size.
     */
    public int pinSpacing;
    public int buttonWidth;
    public int buttonHeight;
    public int boxMargin;
    /**
     * Digit slots, one per box, written by pressDigit and joined when the fourth box fills.
     */
    public String firstDigit = "";
    public String secondDigit = "";
    public String thirdDigit = "";
    public String fourthDigit = "";
    /**
     * Target app and pending action; action "launch", "uninstall" or "locked_app_fragment" picks
     * what a correct PIN does, and any other value only sets the activity result.
     */
    public String pkgName = "";
    public String activityName = "";
    public String appName = "";
    public String action = "";

    /**
     * Stores the target app and action, then builds the page. Sizes come from the launcher's
     * screen size rather than the page width; on a 1080×1920 screen boxMargin is 36, pinSpacing
     * 180, buttonWidth 270 and buttonHeight 1920 / 8 = 240.
     */
    public RelativeLayout buildView(String pkgName, String activityName, String appName, String action) {
        initialize();
        this.pkgName = pkgName;
        this.activityName = activityName;
        this.appName = appName;
        this.action = action;
        Launcher.instance.activeDialog = this;
        boxMargin = Launcher.instance.screenWidth / 30;
        int topOffset = Launcher.instance.screenWidth / 10;
        pinSpacing = Launcher.instance.screenWidth / 6;
        buttonWidth = Launcher.instance.screenWidth / 4;
        buttonHeight = Launcher.instance.screenHeight / 8;
        RelativeLayout container = new RelativeLayout(this.launcher);
        // The container covers the root layout's area on the primary colour, which is held as hex
        // digits without the '#'.
        container.setLayoutParams(this.rootLayout.getLayoutParams());
        container.setBackgroundColor(android.graphics.Color.parseColor("#" + this.primaryColor));
        this.rootLayout.addView(container);
        LinearLayout content = new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centres the content column both ways on the page.
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        content.setLayoutParams(contentParams);
        content.setOrientation(LinearLayout.VERTICAL);
        container.addView(content);
        // The scroll view lets the prompt, digit row and keypad scroll on screens too short to
        // show them whole.
        ScrollView scrollView = new ScrollView(this.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(scrollView);
        LinearLayout scrollContent = new LinearLayout(Launcher.instance);
        scrollContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollContent.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(scrollContent);
        LinearLayout headerLayout = new LinearLayout(Launcher.instance);
        headerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerLayout.setPadding(0, smallUnit * 2, 0, smallUnit * 2);
        headerLayout.setGravity(Gravity.CENTER);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        TextView enterPasswordText = new TextView(Launcher.instance);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.setMargins(0, smallUnit, 0, 0);
        enterPasswordText.setLayoutParams(textParams);
        enterPasswordText.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(enterPasswordText, 14, fontStyle, textColor, typeface, Typeface.NORMAL);
        ViewUtils.setTextRes(this.launcher, R.string.pleaseEnterPass, enterPasswordText);
        enterPasswordText.setPadding(0, boxMargin / 2, 0, boxMargin / 2);
        headerLayout.addView(enterPasswordText);
        LinearLayout pinBoxContainer = new LinearLayout(Launcher.instance);
        // Digit row of screenWidth - pinSpacing by pinSpacing/2 + pinSpacing/6, so 900 by 120 for
        // a width of 1080, the same as on the change-PIN page.
        LinearLayout.LayoutParams pinBoxParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth - pinSpacing, pinSpacing / 2 + pinSpacing / 6);
        pinBoxParams.setMargins(0, 0, 0, 0);
        pinBoxContainer.setLayoutParams(pinBoxParams);
        pinBoxContainer.setGravity(Gravity.CENTER);
        pinBoxContainer.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable borderDrawable = new GradientDrawable();
        borderDrawable.setStroke(2, android.graphics.Color.parseColor("#" + textColor));
        borderDrawable.setShape(GradientDrawable.RECTANGLE);
        borderDrawable.setCornerRadius(10.0f);
        pinBoxContainer.setBackground(borderDrawable);
        headerLayout.addView(pinBoxContainer);
        firstBox = new TextView(Launcher.instance);
        LinearLayout.LayoutParams box1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        firstBox.setLayoutParams(box1Params);
        firstBox.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(firstBox, 14, fontStyle, textColor, typeface, Typeface.NORMAL);
        firstBox.setText("_");
        pinBoxContainer.addView(firstBox);
        secondBox = new TextView(Launcher.instance);
        LinearLayout.LayoutParams box2Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the second box gets margins on both sides and the third one on its right, leaving
        // the four boxes boxMargin apart.
        box2Params.setMargins(boxMargin, 0, boxMargin, 0);
        secondBox.setLayoutParams(box2Params);
        secondBox.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(secondBox, 14, fontStyle, textColor, typeface, Typeface.NORMAL);
        secondBox.setText("_");
        pinBoxContainer.addView(secondBox);
        thirdBox = new TextView(Launcher.instance);
        LinearLayout.LayoutParams box3Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        box3Params.setMargins(0, 0, boxMargin, 0);
        thirdBox.setLayoutParams(box3Params);
        thirdBox.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(thirdBox, 14, fontStyle, textColor, typeface, Typeface.NORMAL);
        thirdBox.setText("_");
        pinBoxContainer.addView(thirdBox);
        fourthBox = new TextView(Launcher.instance);
        LinearLayout.LayoutParams box4Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        box4Params.setMargins(0, 0, 0, 0);
        fourthBox.setLayoutParams(box4Params);
        fourthBox.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(fourthBox, 14, fontStyle, textColor, typeface, Typeface.NORMAL);
        fourthBox.setText("_");
        pinBoxContainer.addView(fourthBox);
        TextView forgotButton = new TextView(Launcher.instance);
        LinearLayout.LayoutParams forgotParams = new LinearLayout.LayoutParams(Launcher.instance.screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        forgotParams.setMargins(0, 0, 0, 0);
        forgotButton.setLayoutParams(forgotParams);
        forgotButton.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        ViewUtils.setTextRes(this.launcher, R.string.forgotPass, forgotButton);
        LauncherHelper.styleText(forgotButton, 14, fontStyle, textColor, typeface, Typeface.NORMAL);
        // Padding unit of 1/60 of the screen width: for 1080 it is 18, giving 18 left, 27 top, 90
        // right and 18 bottom, which holds the right-aligned link in from the edge.
        int size = Launcher.instance.screenWidth / 60;
        forgotButton.setPadding(size, (size * 3) / 2, size * 5, size);
        headerLayout.addView(forgotButton);
        // The forgot link is handled by KeypadClickListener with code 4.
        forgotButton.setOnClickListener(new KeypadClickListener(this, 4));
        scrollContent.addView(headerLayout);
        LinearLayout keyMainLayout = new LinearLayout(Launcher.instance);
        keyMainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        keyMainLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row1 = new LinearLayout(Launcher.instance);
        // The top three rows are 90% of buttonHeight, 216 for 240, while row 4 keeps the full
        // height; every key cell is still buttonHeight tall.
        row1.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, (buttonHeight * 90) / 100));
        row1.setGravity(Gravity.CENTER);
        row1.setOrientation(LinearLayout.HORIZONTAL);
        keyMainLayout.addView(row1);
        // Each key passes a KeypadClickListener code: keys 1 to 8 carry 5 to 12, key 9 carries 0,
        // and the bottom row carries 1, 2 and 3.
        createKey(row1, "1", buttonWidth, buttonHeight).setOnClickListener(new KeypadClickListener(this, 5));
        createKey(row1, "2", buttonWidth, buttonHeight).setOnClickListener(new KeypadClickListener(this, 6));
        createKey(row1, "3", buttonWidth, buttonHeight).setOnClickListener(new KeypadClickListener(this, 7));
        LinearLayout row2 = new LinearLayout(Launcher.instance);
        row2.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, (buttonHeight * 90) / 100));
        row2.setGravity(Gravity.CENTER);
        row2.setOrientation(LinearLayout.HORIZONTAL);
        keyMainLayout.addView(row2);
        createKey(row2, "4", buttonWidth, buttonHeight).setOnClickListener(new KeypadClickListener(this, 8));
        createKey(row2, "5", buttonWidth, buttonHeight).setOnClickListener(new KeypadClickListener(this, 9));
        createKey(row2, "6", buttonWidth, buttonHeight).setOnClickListener(new KeypadClickListener(this, 10));
        LinearLayout row3 = new LinearLayout(Launcher.instance);
        row3.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, (buttonHeight * 90) / 100));
        row3.setOrientation(LinearLayout.HORIZONTAL);
        row3.setGravity(Gravity.CENTER);
        keyMainLayout.addView(row3);
        createKey(row3, "7", buttonWidth, buttonHeight).setOnClickListener(new KeypadClickListener(this, 11));
        createKey(row3, "8", buttonWidth, buttonHeight).setOnClickListener(new KeypadClickListener(this, 12));
        createKey(row3, "9", buttonWidth, buttonHeight).setOnClickListener(new KeypadClickListener(this, 0));
        LinearLayout row4 = new LinearLayout(Launcher.instance);
        row4.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, buttonHeight));
        row4.setGravity(Gravity.CENTER);
        row4.setOrientation(LinearLayout.HORIZONTAL);
        keyMainLayout.addView(row4);
        createKey(row4, this.launcher.getResources().getString(R.string.back), buttonWidth, buttonHeight).setOnClickListener(new KeypadClickListener(this, 1));
        createKey(row4, "0", buttonWidth, buttonHeight).setOnClickListener(new KeypadClickListener(this, 2));
        createKey(row4, this.launcher.getResources().getString(R.string.clr), buttonWidth, buttonHeight).setOnClickListener(new KeypadClickListener(this, 3));
        scrollContent.addView(keyMainLayout);
        return this.rootLayout;
    }

    /**
     * Builds one keypad cell as in ChangePasswordScreen.createKey, returning the container so
     * listeners cover the whole cell, but the label side is 65% of the height, 156 px for 240, and
     * the label has its own smallUnit padding.
     */
    public final LinearLayout createKey(LinearLayout parent, String text, int width, int height) {
        LinearLayout container = new LinearLayout(Launcher.instance);
        container.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(smallUnit, smallUnit, smallUnit, smallUnit);
        parent.addView(container);
        TextView textView = new TextView(Launcher.instance);
        textView.setLayoutParams(new LinearLayout.LayoutParams((65 * height) / 100, (65 * height) / 100));
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(textView, 18, fontStyle, textColor, typeface, Typeface.NORMAL);
        textView.setBackgroundColor(Color.GRAY);
        textView.setPadding(smallUnit, smallUnit, smallUnit, smallUnit);
        // The outline width is smallUnit / 3 in integer division, so a smallUnit below 3 gives 0.
        LauncherHelper.setOvalStroke(textView, themeColor, smallUnit/3);
        container.addView(textView);
        return container;
    }

    /**
     * Pops the launcher's back stack once and returns false.
     */
    @Override
    public boolean isLocked() {
        Launcher.instance.popBackStack();
        return false;
    }

    /**
     * Vibrates for 100 ms on each call without checking a vibration preference; any exception,
     * such as a null vibrator service, is caught and printed.
     */
    public static void vibrate2(PasswordScreen self) {
        try {
            Vibrator v = (Vibrator) MyApplication.instance.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the digit into the first slot whose box still shows '_' and masks that box. After a
     * correct PIN the boxes are not reset, so a further press stores nothing and the check below
     * runs again with the same four digits.
     */
    public static void pressDigit(PasswordScreen self, String digit) {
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
        // All four digits entered: compare with the saved password
        if (!ViewUtils.textEquals(self.fourthBox, "_")) {
            // Joins the slots in box order, so 4, 3, 2, 1 gives "4321".
            String code = self.firstDigit + self.secondDigit + self.thirdDigit + self.fourthDigit;
            // Compares with the PIN that ChangePasswordScreen saves under the same key; when none
            // was ever saved, the default passed here is what is compared.
            if (self.theme.getString2(R.string.pref_key__saved_password, "").equals(code)) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("pkgName", self.pkgName);
                resultIntent.putExtra("activityName", self.activityName);
                resultIntent.putExtra("appName", self.appName);
                // Result code 1001 carries the package, activity and app name as extras;
                // Activity.setResult only records it, for delivery to a caller when the activity
                // finishes.
                Launcher.instance.setResult(1001, resultIntent);
                String str = self.action;
                // A switch on a String needs action to be non-null, so buildView must be given a
                // non-null action; a value that matches no case leaves only the result set.
                switch (str) {
                    case "launch":
                        // The AppInfo is built from the stored names and handed to
                        // LauncherHelper.launchApp.
                        AppInfo appInfo = new AppInfo();
                        appInfo.label = self.appName;
                        appInfo.packageName = self.pkgName;
                        appInfo.activityName = self.activityName;
                        appInfo.hidden = false;
                        Stack<?> stack = Launcher.screenStack;
                        // Pops this page's entry when the stack holds one; a null or empty stack
                        // is skipped.
                        if (stack != null && !stack.isEmpty()) {
                            stack.pop();
                        }
                        // Both launch and uninstall empty fragmentHolder after the pop and before
                        // acting on the app.
                        Launcher.instance.fragmentHolder.removeAllViews();
                        LauncherHelper.launchApp(appInfo);
                        break;
                    case "uninstall":
                        stack = Launcher.screenStack;
                        if (stack != null && !stack.isEmpty()) {
                            stack.pop();
                        }
                        Launcher.instance.fragmentHolder.removeAllViews();
                        LauncherHelper.uninstallApp(self.pkgName, self.activityName);
                        break;
                    case "locked_app_fragment":
                        stack = Launcher.screenStack;
                        if (stack != null && !stack.isEmpty()) {
                            stack.pop();
                        }
                        // Replaces this page with the locked-app settings page, built from
                        // BoostPage with 0 and pushed under the tag "SETTING_LOCKED_APP_VIEW".
                        BoostPage fragment = new BoostPage(0);
                        LauncherHelper.showAndPushView(fragment.buildView(), "SETTING_LOCKED_APP_VIEW");
                        break;
                }
            } else {
                self.firstDigit = "";
                self.secondDigit = "";
                self.thirdDigit = "";
                self.fourthDigit = "";
                self.firstBox.setText("_");
                self.secondBox.setText("_");
                self.thirdBox.setText("_");
                self.fourthBox.setText("_");
                Toast.makeText(Launcher.instance, self.launcher.getResources().getString(R.string.wrongPass), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends the launcher back to its home screen and returns false.
     */
    @Override
    public boolean isActive() {
        LauncherHelper.resetToHomeScreen();
        return false;
    }
}
