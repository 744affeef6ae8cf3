/*
 * Runs the two-step flow that sets a new four-digit PIN. buildView lays out a prompt, a row of
 * four digit boxes, a 4×3 keypad and a hidden success panel, and gives each key a
 * PasswordKeyListener with a fixed action code. Those listeners call back into pressDigit,
 * vibrate3 and the box fields. pressDigit fills the boxes in order and, once all four are filled,
 * either keeps the code as the first entry or compares it with that entry, saving it to the
 * saved-password preference on a match. The fields confirming and newPassword carry the state
 * between the two entries, and buildView must run first because it creates the boxes and seeds
 * both fields.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.utils.MyApplication;

import app.actions.ThemedScreen;
import app.config.LauncherHelper;
import app.config.ToggleState;

public final class ChangePasswordScreen extends ThemedScreen implements ToggleState {
    /**
     * The four digit boxes, left to right; each shows '_' while empty and '*' once filled, and
     * pressDigit and the clear key read these marks to find the slot to fill or blank.
     */
    public TextView firstBox;
    public TextView secondBox;
    public TextView thirdBox;
    public TextView fourthBox;
    /**
     * Layout sizes set in buildView from the page size; for a 1080×1920 page boxMargin is 36,
     * pinSpacing 180, buttonWidth 270 and buttonHeight 240.
     */
    public int pinSpacing;
    public int buttonWidth;
    public int buttonHeight;
    public int boxMargin;
    /**
     * Digits of the entry in progress, one per box; they are joined into a code only when the
     * fourth box fills. The clear key leaves them as they are, which works because pressDigit
     * always overwrites the slot whose box is being refilled.
     */
    public String firstDigit;
    public String secondDigit;
    public String thirdDigit;
    public String fourthDigit;
    /**
     * The first complete entry, held while the repeat entry is typed; it is empty before the first
     * entry and after a save.
     */
    public String newPassword;
    /**
     * True while the next complete entry is the first of the pair, false while it must match
     * newPassword; buildView starts it at true and a successful save sets it back to true.
     */
    public boolean confirming;
    /**
     * Prompt above the digit row; pressDigit switches its text to the 'enter again' string after
     * the first entry.
     */
    public TextView titleView;
    /**
     * Success panel, hidden until a save; confirmLayout holds the prompt and digit row and
     * keypadLayout holds the keys, and a save hides both and shows this panel.
     */
    public LinearLayout mainLayout;
    public LinearLayout confirmLayout;
    public LinearLayout keypadLayout;

    /**
     * Gives a 100 ms vibration per key press when the app-vibration preference is on, which counts
     * as on when it has never been set. Any exception, such as a null vibrator service, is caught
     * and printed, so a key press never fails because of haptics.
     */
    public static void vibrate3(ChangePasswordScreen self) {
        try {
            if (self.theme.getBoolean2(R.string.pref_key__is_app_vib, true)) {
                Vibrator v = (Vibrator) MyApplication.instance.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles one digit key: the digit goes into the first slot whose box still shows '_', and
     * that box is masked with '*'. Every branch of the completion check below resets the boxes, so
     * an entry never grows past four digits and the next press always starts a fresh entry.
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
            // Joins the slots in box order, so pressing 1, 2, 3, 4 gives "1234".
            String code = self.firstDigit + self.secondDigit + self.thirdDigit + self.fourthDigit;
            // First of the pair: the code is parked in newPassword and the slots and boxes are
            // emptied, so the same four boxes take the repeat entry.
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
                ViewUtils.setTextRes(self.launcher, R.string.enterAgain, self.titleView);
                // Restyles the prompt with the same styleText call used when it was built, so the
                // new text keeps the page's look.
                LauncherHelper.styleText(self.titleView, 14, self.fontStyle, self.textColor, self.typeface, Typeface.NORMAL);
                // From here the next complete entry is compared with newPassword rather than
                // stored.
                self.confirming = false;
            } else if (self.newPassword.equals(code)) {
                // Stores the confirmed code under the same preference key that
                // PasswordScreen.pressDigit reads when checking an unlock attempt.
                self.theme.setString(R.string.pref_key__saved_password, code);
                // Resets the pair state so a later entry on this page would again start from the
                // first step.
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
                // Swaps the prompt, digit row and keypad out for the success panel built at the
                // end of buildView; its continue button carries action 4.
                self.confirmLayout.setVisibility(View.GONE);
                self.keypadLayout.setVisibility(View.GONE);
                self.mainLayout.setVisibility(View.VISIBLE);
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

    /**
     * Leaves the page by popping the launcher's back stack twice, then returns true;
     * PasswordScreen.isLocked pops once and returns false.
     */
    @Override
    public boolean isLocked() {
        Launcher.instance.popBackStack();
        Launcher.instance.popBackStack();
        return true;
    }

    /**
     * Sends the launcher back to its home screen and returns false.
     */
    @Override
    public boolean isActive() {
        LauncherHelper.resetToHomeScreen();
        return false;
    }

    /**
     * Builds one keypad cell: a width×height container with smallUnit padding, already added to
     * parent, holding a grey square label whose side is 70% of the height, drawn with an oval
     * outline in the theme colour. The container is returned, so the caller's click listener
     * covers the whole cell rather than only the label; with buttonHeight 240 the label is
     * 168×168.
     */
    public final LinearLayout createKey(LinearLayout parent, String text, int width, int height) {
        LinearLayout container = new LinearLayout(this.launcher);
        container.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(smallUnit, smallUnit, smallUnit, smallUnit);
        parent.addView(container);
        TextView textView = new TextView(this.launcher);
        textView.setLayoutParams(new LinearLayout.LayoutParams((70 * height) / 100, (70 * height) / 100));
        textView.setText(text);
        LauncherHelper.styleText(textView, 18, fontStyle, textColor, typeface, Typeface.NORMAL);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.GRAY);
        // The outline width is smallUnit / 3 in integer division, so a smallUnit below 3 gives a
        // width of 0.
        LauncherHelper.setOvalStroke(textView, themeColor, smallUnit/3);
        container.addView(textView);
        return container;
    }

    /**
     * Builds the page that sets a new PIN: the four digit boxes, the keypad and the "password
     * changed" panel shown after the second, matching entry.
     */
    public RelativeLayout buildView() {
        // nextPage is another name for this, so every field set through it belongs to this page.
        ChangePasswordScreen nextPage = this;
        // Resets the pair state and the slots first, so each build of the page starts at the first
        // entry with nothing typed.
        nextPage.firstDigit = "";
        nextPage.secondDigit = "";
        nextPage.thirdDigit = "";
        nextPage.fourthDigit = "";
        nextPage.newPassword = "";
        nextPage.confirming = true;
        // The size fields below read width and height only after initialize() has run.
        nextPage.initialize();
        nextPage.boxMargin = nextPage.width / 30;
        nextPage.pinSpacing = nextPage.width / 6;
        nextPage.buttonWidth = nextPage.width / 4;
        // buttonHeight is an eighth of the page height, with integer division at each step: a
        // height of 1000 gives 500 and then 125.
        nextPage.buttonHeight = nextPage.height / 2 / 4;

        // Records this page as the launcher's active dialog; PasswordScreen and PinEntryView set
        // the same field when they are built.
        Launcher.instance.activeDialog = nextPage;

        RelativeLayout relativeLayout = new RelativeLayout(nextPage.launcher);
        // Uses the root layout's params so the page covers the same area; the top padding of one
        // rowHeight keeps the content below the header row.
        relativeLayout.setLayoutParams(nextPage.rootLayout.getLayoutParams());
        relativeLayout.setPadding(0, nextPage.rowHeight, 0, 0);
        // Colours are kept as hex digits without the '#'; Color.parseColor throws
        // IllegalArgumentException if the joined string is not a valid colour.
        relativeLayout.setBackgroundColor(Color.parseColor("#" + nextPage.primaryColor));
        nextPage.rootLayout.addView(relativeLayout);

        nextPage.addHeader(nextPage.launcher.getResources().getString(R.string.resetPassw));
        // The header back button gets action 5, which pops the back stack once; the listener is
        // attached only after addHeader has run.
        nextPage.backButton.setOnClickListener(new PasswordKeyListener(nextPage, 5));

        // This relative layout holds both the keypad column and the success panel, each centred in
        // the same space, so only the visibility of each decides which one shows.
        RelativeLayout mainLayout = new RelativeLayout(nextPage.launcher);
        mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(mainLayout);

        LinearLayout innerLayout = new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centres the keypad column on the page.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        innerLayout.setLayoutParams(params);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.addView(innerLayout);

        // The scroll view lets the prompt, digit row and keypad scroll when the page is too short
        // to show them whole.
        ScrollView scrollView = new ScrollView(nextPage.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        innerLayout.addView(scrollView);

        LinearLayout layout = new LinearLayout(Launcher.instance);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layout);

        nextPage.confirmLayout = new LinearLayout(nextPage.launcher);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nextPage.confirmLayout.setLayoutParams(layoutParams);
        nextPage.confirmLayout.setGravity(Gravity.CENTER);
        nextPage.confirmLayout.setPadding(0, nextPage.smallUnit * 2, 0, nextPage.smallUnit);
        nextPage.confirmLayout.setOrientation(LinearLayout.VERTICAL);

        // The prompt starts with the 'enter new password' text; its bottom padding is half of
        // boxMargin, 18 px for a width of 1080.
        nextPage.titleView = new TextView(nextPage.launcher);
        LinearLayout.LayoutParams paramsHeader = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsHeader.setMargins(0, nextPage.smallUnit, 0, 0);
        nextPage.titleView.setLayoutParams(paramsHeader);
        nextPage.titleView.setGravity(Gravity.CENTER);
        ViewUtils.applyTextColor(new StringBuilder("#"), nextPage.textColor, nextPage.titleView);
        LauncherHelper.styleText(nextPage.titleView, 14, nextPage.fontStyle, nextPage.textColor, nextPage.typeface, Typeface.NORMAL);
        ViewUtils.setTextRes(nextPage.launcher, R.string.enterNewPasstoset, nextPage.titleView);
        nextPage.titleView.setPadding(0, 0, 0, nextPage.boxMargin / 2);
        nextPage.confirmLayout.addView(nextPage.titleView);

        // Outlined row holding the four digit boxes
        LinearLayout layoutKey = new LinearLayout(nextPage.launcher);
        int margin = nextPage.boxMargin / 2;
        // The digit row is width - pinSpacing wide and pinSpacing/2 + pinSpacing/6 tall; for a
        // width of 1080 that is 900 by 90 + 30 = 120.
        layoutKey.setLayoutParams(new LinearLayout.LayoutParams(nextPage.width - nextPage.pinSpacing, nextPage.pinSpacing / 2 + nextPage.pinSpacing / 6));
        ((LinearLayout.LayoutParams) layoutKey.getLayoutParams()).setMargins(0, margin, 0, 0);
        layoutKey.setGravity(Gravity.CENTER);
        layoutKey.setOrientation(LinearLayout.HORIZONTAL);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(2, Color.parseColor("#" + nextPage.textColor));
        // Shape 0 is GradientDrawable.RECTANGLE; with the 2 px stroke and 10 px corner radius it
        // draws the rounded outline around the row.
        drawable.setShape(0);
        drawable.setCornerRadius(10.0f);
        layoutKey.setBackgroundDrawable(drawable);
        nextPage.confirmLayout.addView(layoutKey);

        nextPage.firstBox = new TextView(nextPage.launcher);
        nextPage.firstBox.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        nextPage.firstBox.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(nextPage.firstBox, 14, nextPage.fontStyle, nextPage.textColor, nextPage.typeface, Typeface.NORMAL);
        nextPage.firstBox.setText("_");
        layoutKey.addView(nextPage.firstBox);

        nextPage.secondBox = new TextView(nextPage.launcher);
        LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the second box gets margins on both sides and the third box one on its right, which
        // leaves the four boxes boxMargin apart from each other.
        params11.setMargins(nextPage.boxMargin, 0, nextPage.boxMargin, 0);
        nextPage.secondBox.setLayoutParams(params11);
        nextPage.secondBox.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(nextPage.secondBox, 14, nextPage.fontStyle, nextPage.textColor, nextPage.typeface, Typeface.NORMAL);
        nextPage.secondBox.setText("_");
        layoutKey.addView(nextPage.secondBox);

        nextPage.thirdBox = new TextView(nextPage.launcher);
        LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params10.setMargins(0, 0, nextPage.boxMargin, 0);
        nextPage.thirdBox.setLayoutParams(params10);
        nextPage.thirdBox.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(nextPage.thirdBox, 14, nextPage.fontStyle, nextPage.textColor, nextPage.typeface, Typeface.NORMAL);
        nextPage.thirdBox.setText("_");
        layoutKey.addView(nextPage.thirdBox);

        nextPage.fourthBox = new TextView(nextPage.launcher);
        LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params9.setMargins(0, 0, 0, 0);
        nextPage.fourthBox.setLayoutParams(params9);
        nextPage.fourthBox.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(nextPage.fourthBox, 14, nextPage.fontStyle, nextPage.textColor, nextPage.typeface, Typeface.NORMAL);
        nextPage.fourthBox.setText("_");
        layoutKey.addView(nextPage.fourthBox);

        layout.addView(nextPage.confirmLayout);

        // Four rows of three keys: each row is the full page width and buttonHeight tall, and each
        // key is buttonWidth wide, so three keys take three quarters of the width and the row's
        // gravity centres them.
        nextPage.keypadLayout = new LinearLayout(nextPage.launcher);
        LinearLayout.LayoutParams paramsKeypad = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nextPage.keypadLayout.setLayoutParams(paramsKeypad);
        nextPage.keypadLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout row1 = new LinearLayout(nextPage.launcher);
        row1.setLayoutParams(new LinearLayout.LayoutParams(nextPage.width, nextPage.buttonHeight));
        row1.setGravity(Gravity.CENTER);
        row1.setOrientation(LinearLayout.HORIZONTAL);
        nextPage.keypadLayout.addView(row1);
        // Key codes follow PasswordKeyListener: 6 to 12 enter digits 1 to 7, 13 falls to its
        // default and enters 8, 0 enters 9, and 2 enters 0.
        nextPage.createKey(row1, "1", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 6));
        nextPage.createKey(row1, "2", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 7));
        nextPage.createKey(row1, "3", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 8));

        LinearLayout row2 = new LinearLayout(nextPage.launcher);
        row2.setLayoutParams(new LinearLayout.LayoutParams(nextPage.width, nextPage.buttonHeight));
        row2.setGravity(Gravity.CENTER);
        row2.setOrientation(LinearLayout.HORIZONTAL);
        nextPage.keypadLayout.addView(row2);
        nextPage.createKey(row2, "4", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 9));
        nextPage.createKey(row2, "5", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 10));
        nextPage.createKey(row2, "6", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 11));

        LinearLayout row3 = new LinearLayout(nextPage.launcher);
        row3.setLayoutParams(new LinearLayout.LayoutParams(nextPage.width, nextPage.buttonHeight));
        row3.setOrientation(LinearLayout.HORIZONTAL);
        row3.setGravity(Gravity.CENTER);
        nextPage.keypadLayout.addView(row3);
        nextPage.createKey(row3, "7", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 12));
        nextPage.createKey(row3, "8", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 13));
        nextPage.createKey(row3, "9", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 0));

        LinearLayout row4 = new LinearLayout(nextPage.launcher);
        row4.setLayoutParams(new LinearLayout.LayoutParams(nextPage.width, nextPage.buttonHeight));
        row4.setGravity(Gravity.CENTER);
        row4.setOrientation(LinearLayout.HORIZONTAL);
        nextPage.keypadLayout.addView(row4);
        // Bottom row: back (action 1, one pop of the back stack), 0 (action 2) and clear (action
        // 3, which blanks the last filled box).
        nextPage.createKey(row4, nextPage.launcher.getResources().getString(R.string.back), nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 1));
        nextPage.createKey(row4, "0", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 2));
        nextPage.createKey(row4, nextPage.launcher.getResources().getString(R.string.clr), nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 3));

        layout.addView(nextPage.keypadLayout);

        // The field mainLayout is a child of the local mainLayout, which shares its name, and it
        // takes RelativeLayout params because of that parent.
        nextPage.mainLayout = new LinearLayout(nextPage.launcher);
        RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params8.addRule(RelativeLayout.CENTER_IN_PARENT);
        nextPage.mainLayout.setLayoutParams(params8);
        nextPage.mainLayout.setBackgroundColor(Color.parseColor("#" + nextPage.primaryColor));
        // This confirmation panel stays hidden until the new PIN is
        // saved, and it shares mainLayout with the keypad.
        nextPage.mainLayout.setVisibility(View.GONE);
        nextPage.mainLayout.setGravity(Gravity.CENTER);
        nextPage.mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.addView(nextPage.mainLayout);

        // Success message, 80% of the page width, 864 px for a width of 1080, wrapping to at most
        // three lines.
        TextView pct80 = new TextView(nextPage.launcher);
        RelativeLayout.LayoutParams pct80Params = new RelativeLayout.LayoutParams(nextPage.width * 80 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
        pct80.setLayoutParams(pct80Params);
        pct80Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pct80.setPadding(0, 0, 0, nextPage.smallUnit * 2);
        pct80.setText(nextPage.launcher.getResources().getString(R.string.passChanged));
        pct80.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(pct80, 20, nextPage.fontStyle, nextPage.textColor, nextPage.typeface, Typeface.NORMAL);
        nextPage.mainLayout.addView(pct80);
        pct80.setMaxLines(3);

        TextView pct45 = new TextView(nextPage.launcher);
        // Continue button of 45% of the width by 7% of the height, 486 by 134 for a 1080×1920
        // page.
        RelativeLayout.LayoutParams pct45Params = new RelativeLayout.LayoutParams(nextPage.width * 45 / 100, nextPage.height * 7 / 100);
        pct45.setLayoutParams(pct45Params);
        pct45Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pct45.setText(nextPage.launcher.getResources().getString(R.string.continu));
        pct45.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(pct45, 16, nextPage.fontStyle, nextPage.textColor, nextPage.typeface, Typeface.NORMAL);
        nextPage.mainLayout.addView(pct45);
        // Action 4 either moves on to the security question in this page's place or pops back when
        // the app lock is already set up.
        pct45.setOnClickListener(new PasswordKeyListener(nextPage, 4));

        // Outline rounding of a sixth of smallUnit in integer division, so a smallUnit below 6
        // gives 0.
        int roundness = nextPage.smallUnit / 6;
        LauncherHelper.setRoundedOutline(pct45, nextPage.textColor, roundness, 7);

        // Returns rootLayout, the view every layout built above hangs from, rather than the inner
        // relative layout.
        return nextPage.rootLayout;
    }
}
