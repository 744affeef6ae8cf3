package app.util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import java.util.Stack;

import app.actions.SettingsPage;
import app.config.LauncherHelper;
import app.text.ColorStrings;

/**
 * mode 0 shows a hint with the saved answer's first letter, mode 1 checks the typed answer and
 * opens the PIN reset page, and any other mode goes back.
 */
public final class SecurityAnswerListener implements View.OnClickListener {
    public final int mode;
    public final SettingsPage screen;

    public SecurityAnswerListener(SettingsPage screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SettingsPage page = screen;
                String saved = page.preferences.getString(R.string.pref_key__saved_security_answer, "");
                // charAt(0) throws StringIndexOutOfBoundsException if no answer has been saved,
                // because the default is an empty string.
                String hint = page.launcher.getResources().getString(R.string.answerHint) + " " + saved.charAt(0);
                ((TextView) page.pendingView).setText(hint);
                break;
            }
            case 1: {
                SettingsPage page = screen;
                String saved = page.preferences.getString(R.string.pref_key__saved_security_answer, "");
                String entered = ((EditText) page.contentView).getText().toString();
                // The match ignores case, so any capitalisation of the saved answer is accepted.
                if (saved.equalsIgnoreCase(entered)) {
                    LauncherHelper.hideKeyboardWithCustom();
                    Launcher.instance.getClass();
                    // The question page is popped before the reset page is shown, so going back
                    // from the reset page skips the question.
                    Stack stack = Launcher.pageStack;
                    if (stack != null) {
                        Launcher.instance.getClass();
                        if (!stack.isEmpty()) {
                            Launcher.instance.getClass();
                            stack.pop();
                        }
                    }
                    // All digit slots are cleared and firstEntry is set before initialize(), so
                    // the new page starts an empty first-entry PIN.
                    ChangePasswordScreen nextPage = new ChangePasswordScreen();
                    nextPage.firstDigit = "";
                    nextPage.secondDigit = "";
                    nextPage.thirdDigit = "";
                    nextPage.fourthDigit = "";
                    nextPage.enteredPin = "";
                    nextPage.firstEntry = true;
                    nextPage.initialize();
                    // The sizes come from width and height after initialize(). For a width of
                    // 1080: boxMargin 36, pinSpacing 180, buttonWidth 270. For a height of 1920:
                    // buttonHeight 1920 / 2 / 4 = 240.
                    nextPage.boxMargin = nextPage.width / 30;
                    nextPage.pinSpacing = nextPage.width / 6;
                    nextPage.buttonWidth = nextPage.width / 4;
                    nextPage.buttonHeight = nextPage.height / 2 / 4;

                    // The page becomes the active screen before its views exist, so anything that
                    // reads activeScreen during the build sees this page.
                    Launcher.instance.activeScreen = nextPage;

                    RelativeLayout relativeLayout = new RelativeLayout(nextPage.launcher);
                    relativeLayout.setLayoutParams(nextPage.rootLayout.getLayoutParams());
                    relativeLayout.setPadding(0, nextPage.rowHeight, 0, 0);
                    relativeLayout.setBackgroundColor(Color.parseColor("#" + nextPage.primaryColor));
                    nextPage.rootLayout.addView(relativeLayout);

                    nextPage.addHeader(nextPage.launcher.getResources().getString(R.string.resetPassw));
                    // The back button uses action 5 of PasswordKeyListener, while the bottom-left
                    // keypad key uses action 1.
                    nextPage.backButton.setOnClickListener(new PasswordKeyListener(nextPage, 5));

                    RelativeLayout mainLayout = new RelativeLayout(nextPage.launcher);
                    mainLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                    relativeLayout.addView(mainLayout);

                    LinearLayout innerLayout = new LinearLayout(Launcher.instance);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
                    // 13 is RelativeLayout.CENTER_IN_PARENT, which centres the keypad column on
                    // the page.
                    params.addRule(13);
                    innerLayout.setLayoutParams(params);
                    innerLayout.setOrientation(1);
                    mainLayout.addView(innerLayout);

                    ScrollView scrollView = new ScrollView(nextPage.launcher);
                    scrollView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    innerLayout.addView(scrollView);

                    LinearLayout layout = new LinearLayout(Launcher.instance);
                    layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    layout.setOrientation(1);
                    scrollView.addView(layout);

                    nextPage.pinPanel = new LinearLayout(nextPage.launcher);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                    nextPage.pinPanel.setLayoutParams(layoutParams);
                    nextPage.pinPanel.setGravity(17);
                    nextPage.pinPanel.setPadding(0, nextPage.smallUnit * 2, 0, nextPage.smallUnit);
                    nextPage.pinPanel.setOrientation(1);

                    nextPage.titleText = new TextView(nextPage.launcher);
                    LinearLayout.LayoutParams paramsHeader = new LinearLayout.LayoutParams(-2, -2);
                    paramsHeader.setMargins(0, nextPage.smallUnit, 0, 0);
                    nextPage.titleText.setLayoutParams(paramsHeader);
                    nextPage.titleText.setGravity(17);
                    ViewUtils.applyTextColor(new StringBuilder("#"), nextPage.textColor, nextPage.titleText);
                    LauncherHelper.styleText(nextPage.titleText, 14, nextPage.fontStyle, nextPage.textColor, nextPage.typeface, 0);
                    ColorStrings.setTextFromResource(nextPage.launcher, R.string.enterNewPasstoset, nextPage.titleText);
                    nextPage.titleText.setPadding(0, 0, 0, nextPage.boxMargin / 2);
                    nextPage.pinPanel.addView(nextPage.titleText);

                    // Outlined row holding the four digit boxes
                    LinearLayout layoutKey = new LinearLayout(nextPage.launcher);
                    int margin = nextPage.boxMargin / 2;
                    // The row is width - pinSpacing wide and pinSpacing / 2 + pinSpacing / 6 tall.
                    // With pinSpacing 180 that is 90 + 30 = 120.
                    layoutKey.setLayoutParams(new LinearLayout.LayoutParams(nextPage.width - nextPage.pinSpacing, nextPage.pinSpacing / 2 + nextPage.pinSpacing / 6));
                    ((LinearLayout.LayoutParams) layoutKey.getLayoutParams()).setMargins(0, margin, 0, 0);
                    layoutKey.setGravity(17);
                    layoutKey.setOrientation(0);

                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setStroke(2, Color.parseColor("#" + nextPage.textColor));
                    drawable.setShape(0);
                    drawable.setCornerRadius(10.0f);
                    layoutKey.setBackgroundDrawable(drawable);
                    nextPage.pinPanel.addView(layoutKey);

                    nextPage.firstDigitView = new TextView(nextPage.launcher);
                    nextPage.firstDigitView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                    nextPage.firstDigitView.setGravity(17);
                    LauncherHelper.styleText(nextPage.firstDigitView, 14, nextPage.fontStyle, nextPage.textColor, nextPage.typeface, 0);
                    // "_" marks an empty box. The clear key and its textEquals checks look for
                    // this exact text, so the placeholder must stay in step with them.
                    nextPage.firstDigitView.setText("_");
                    layoutKey.addView(nextPage.firstDigitView);

                    nextPage.secondDigitView = new TextView(nextPage.launcher);
                    LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(-2, -2);
                    // Only the second and third boxes carry horizontal margins, which keeps the
                    // four boxes evenly spaced inside the outlined row.
                    params11.setMargins(nextPage.boxMargin, 0, nextPage.boxMargin, 0);
                    nextPage.secondDigitView.setLayoutParams(params11);
                    nextPage.secondDigitView.setGravity(17);
                    LauncherHelper.styleText(nextPage.secondDigitView, 14, nextPage.fontStyle, nextPage.textColor, nextPage.typeface, 0);
                    nextPage.secondDigitView.setText("_");
                    layoutKey.addView(nextPage.secondDigitView);

                    nextPage.thirdDigitView = new TextView(nextPage.launcher);
                    LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(-2, -2);
                    params10.setMargins(0, 0, nextPage.boxMargin, 0);
                    nextPage.thirdDigitView.setLayoutParams(params10);
                    nextPage.thirdDigitView.setGravity(17);
                    LauncherHelper.styleText(nextPage.thirdDigitView, 14, nextPage.fontStyle, nextPage.textColor, nextPage.typeface, 0);
                    nextPage.thirdDigitView.setText("_");
                    layoutKey.addView(nextPage.thirdDigitView);

                    nextPage.fourthDigitView = new TextView(nextPage.launcher);
                    LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(-2, -2);
                    params9.setMargins(0, 0, 0, 0);
                    nextPage.fourthDigitView.setLayoutParams(params9);
                    nextPage.fourthDigitView.setGravity(17);
                    LauncherHelper.styleText(nextPage.fourthDigitView, 14, nextPage.fontStyle, nextPage.textColor, nextPage.typeface, 0);
                    nextPage.fourthDigitView.setText("_");
                    layoutKey.addView(nextPage.fourthDigitView);

                    layout.addView(nextPage.pinPanel);

                    nextPage.keypadLayout = new LinearLayout(nextPage.launcher);
                    LinearLayout.LayoutParams paramsKeypad = new LinearLayout.LayoutParams(-1, -2);
                    nextPage.keypadLayout.setLayoutParams(paramsKeypad);
                    nextPage.keypadLayout.setOrientation(1);

                    LinearLayout row1 = new LinearLayout(nextPage.launcher);
                    row1.setLayoutParams(new LinearLayout.LayoutParams(nextPage.width, nextPage.buttonHeight));
                    row1.setGravity(17);
                    row1.setOrientation(0);
                    nextPage.keypadLayout.addView(row1);
                    // Action numbers do not follow the digit: "1" to "8" map to 6 to 13, and "9"
                    // maps to 0. The mapping lives in PasswordKeyListener, so both files must
                    // change together.
                    nextPage.createKey(row1, "1", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 6));
                    nextPage.createKey(row1, "2", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 7));
                    nextPage.createKey(row1, "3", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 8));

                    LinearLayout row2 = new LinearLayout(nextPage.launcher);
                    row2.setLayoutParams(new LinearLayout.LayoutParams(nextPage.width, nextPage.buttonHeight));
                    row2.setGravity(17);
                    row2.setOrientation(0);
                    nextPage.keypadLayout.addView(row2);
                    nextPage.createKey(row2, "4", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 9));
                    nextPage.createKey(row2, "5", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 10));
                    nextPage.createKey(row2, "6", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 11));

                    LinearLayout row3 = new LinearLayout(nextPage.launcher);
                    row3.setLayoutParams(new LinearLayout.LayoutParams(nextPage.width, nextPage.buttonHeight));
                    row3.setOrientation(0);
                    row3.setGravity(17);
                    nextPage.keypadLayout.addView(row3);
                    nextPage.createKey(row3, "7", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 12));
                    nextPage.createKey(row3, "8", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 13));
                    nextPage.createKey(row3, "9", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 0));

                    LinearLayout row4 = new LinearLayout(nextPage.launcher);
                    row4.setLayoutParams(new LinearLayout.LayoutParams(nextPage.width, nextPage.buttonHeight));
                    row4.setGravity(17);
                    row4.setOrientation(0);
                    nextPage.keypadLayout.addView(row4);
                    nextPage.createKey(row4, nextPage.launcher.getResources().getString(R.string.back), nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 1));
                    nextPage.createKey(row4, "0", nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 2));
                    nextPage.createKey(row4, nextPage.launcher.getResources().getString(R.string.clr), nextPage.buttonWidth, nextPage.buttonHeight).setOnClickListener(new PasswordKeyListener(nextPage, 3));

                    layout.addView(nextPage.keypadLayout);

                    nextPage.mainLayout = new LinearLayout(nextPage.launcher);
                    RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(-1, -2);
                    params8.addRule(13);
                    nextPage.mainLayout.setLayoutParams(params8);
                    nextPage.mainLayout.setBackgroundColor(Color.parseColor("#" + nextPage.primaryColor));
                    // 8 is View.GONE. This confirmation panel stays hidden until the new PIN is
                    // saved, and it shares mainLayout with the keypad.
                    nextPage.mainLayout.setVisibility(8);
                    nextPage.mainLayout.setGravity(17);
                    nextPage.mainLayout.setOrientation(1);
                    mainLayout.addView(nextPage.mainLayout);

                    TextView pct80 = new TextView(nextPage.launcher);
                    // The message is 80% of the screen width. For a width of 1080 that is 864,
                    // with at most three lines.
                    RelativeLayout.LayoutParams pct80Params = new RelativeLayout.LayoutParams(nextPage.width * 80 / 100, -2);
                    pct80.setLayoutParams(pct80Params);
                    pct80Params.addRule(14);
                    pct80.setPadding(0, 0, 0, nextPage.smallUnit * 2);
                    pct80.setText(nextPage.launcher.getResources().getString(R.string.passChanged));
                    pct80.setGravity(17);
                    LauncherHelper.styleText(pct80, 20, nextPage.fontStyle, nextPage.textColor, nextPage.typeface, 0);
                    nextPage.mainLayout.addView(pct80);
                    pct80.setMaxLines(3);

                    TextView pct45 = new TextView(nextPage.launcher);
                    // The continue button is 45% of the width and 7% of the height. For 1080 x
                    // 1920 that is 486 x 134.
                    RelativeLayout.LayoutParams pct45Params = new RelativeLayout.LayoutParams(nextPage.width * 45 / 100, nextPage.height * 7 / 100);
                    pct45.setLayoutParams(pct45Params);
                    pct45Params.addRule(14);
                    pct45.setText(nextPage.launcher.getResources().getString(R.string.continu));
                    pct45.setGravity(17);
                    LauncherHelper.styleText(pct45, 16, nextPage.fontStyle, nextPage.textColor, nextPage.typeface, 0);
                    nextPage.mainLayout.addView(pct45);
                    pct45.setOnClickListener(new PasswordKeyListener(nextPage, 4));

                    int roundness = nextPage.smallUnit / 6;
                    LauncherHelper.setRoundedOutline(pct45, nextPage.textColor, roundness, 7);

                    // The tag "RESET_PASSWORD" is pushed with the root layout; this is the entry
                    // that the back navigation will later pop.
                    LauncherHelper.showAndPushView(nextPage.rootLayout, "RESET_PASSWORD");
                } else {
                    SettingsPage page = screen;
                    ((TextView)page.pendingView).setVisibility(View.VISIBLE);
                    // On a wrong answer the hint view is made visible and a toast is shown; the
                    // page stays open so the user can try again.
                    Toast.makeText(page.homeLauncher, page.launcher.getResources().getString(R.string.answerDoesnotMAtch), Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                Launcher.instance.goBack();
                break;
            }
        }
    }
}
