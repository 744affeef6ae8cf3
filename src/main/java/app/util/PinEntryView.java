/*
 * Builds the security-question page that PasswordKeyListener's continue action opens in the
 * change-PIN page's place, under the tag "SECURITY_QUESTION", when the app lock is not yet set up.
 */
package app.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.actions.ThemedScreen;
import app.config.LauncherHelper;
import app.config.ToggleState;
import compat.ClickHandler;

/**
 * The security question that follows the first PIN: the question, an answer field and a save
 * button (ClickHandler 15), which stores the answer and marks the app lock set up. Its lock check
 * always returns false, and activation returns to the home screen.
 */
public final class PinEntryView extends ThemedScreen implements ToggleState {
    /**
     * The answer field, created anew on each buildView call.
     */
    public EditText passwordInput;
    /**
     * Padding unit for this page, set in buildView to three times smallUnit.
     */
    public int spacing;

    public PinEntryView() {
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean isActive() {
        LauncherHelper.resetToHomeScreen();
        return false;
    }

    /**
     * Builds the page under rootLayout: a full-size vertical column offset below the header,
     * holding the question, the answer field and the save button, in that order.
     */
    public final RelativeLayout buildView() {
        initialize();
        Launcher.instance.activeDialog = this;
        // For a smallUnit of 10, spacing is 30, so the question gets 30 on each side, 60 above and
        // 15 below.
        spacing = smallUnit * 3;
        LinearLayout column = new LinearLayout(launcher);
        column.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        column.setOrientation(LinearLayout.VERTICAL);
        // The column starts one rowHeight down, below the header.
        column.setY(rowHeight);
        rootLayout.addView(column);
        addHeader(launcher.getResources().getString(R.string.securityQuestion));
        // The header back goes through the launcher's onBackPressed, where the change-PIN page
        // pops the back stack instead.
        backButton.setOnClickListener(v -> Launcher.instance.onBackPressed());

        // The same question the forgot-password page asks.
        TextView question = new TextView(launcher);
        question.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ViewUtils.setTextRes(launcher, R.string.lucky_number, question);
        question.setPadding(spacing, spacing * 2, spacing, spacing / 2);
        LauncherHelper.styleText(question, 14, fontStyle, textColor, typeface, Typeface.NORMAL);
        column.addView(question);

        passwordInput = new EditText(launcher);
        // 90% of the width, shifted right by 5%, which centres it: 972 wide at x 54 for a width of
        // 1080.
        passwordInput.setLayoutParams(new LinearLayout.LayoutParams(width * 90 / 100, LinearLayout.LayoutParams.WRAP_CONTENT));
        passwordInput.setX(width * 5 / 100F);
        passwordInput.setPadding(smallUnit, smallUnit, smallUnit, smallUnit);
        passwordInput.setHint(launcher.getResources().getString(R.string.writeAnswerHint));
        passwordInput.setHintTextColor(Color.GRAY);
        // TYPE_CLASS_NUMBER brings up the numeric keyboard, so the answer is typed as digits.
        passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        LauncherHelper.styleText(passwordInput, 14, fontStyle, textColor, typeface, Typeface.NORMAL);
        LauncherHelper.setRoundedOutline(passwordInput, textColor, 2, 10);
        column.addView(passwordInput);

        TextView save = new TextView(launcher);
        LinearLayout.LayoutParams saveParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // END gravity right-aligns the button in the vertical column, and its right margin of
        // spacing keeps it off the edge.
        saveParams.gravity = Gravity.END;
        saveParams.setMargins(0, spacing, spacing, 0);
        save.setLayoutParams(saveParams);
        save.setPadding(spacing, smallUnit * 2, spacing, smallUnit * 2);
        save.setText(launcher.getResources().getString(R.string.saveAnswer));
        LauncherHelper.styleText(save, 14, fontStyle, textColor, typeface, Typeface.NORMAL);
        LauncherHelper.setRoundedOutline(save, textColor, 2, 10);
        save.setOnClickListener(new ClickHandler(this, 15));
        column.addView(save);
        return rootLayout;
    }
}
