/*
 * Builds the security-question screen in code: a black vertical layout holds a title in the theme
 * colour, an answer field and a continue button, all styled from the launcher's preferences file.
 * The button checks the typed answer against the stored one. On a match it opens
 * ResetPasswordLockScreen without finishing this activity, so this screen stays open beneath it.
 */
package com.alvaria.advancedlauncher.hiddenapps.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvaria.advancedlauncher.LauncherSettings;
import com.alvaria.advancedlauncher.LauncherUtils;
import com.alvaria.advancedlauncher.R;

/**
 * The step before ResetPasswordLockScreen: the security answer must match the saved one (any
 * case) before the new passcode can be entered. ResetPasswordLockScreen closes this screen through
 * the static activity once the new code is stored.
 */
public class ResetPassword extends Activity {
    /**
     * Set on every create, so it always holds the latest instance and another screen can finish
     * it; nothing here clears it.
     */
    public static Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        final SharedPreferences prefs = LauncherUtils.getPrefs(this);
        String color = LauncherUtils.getThemeColor(prefs);
        Typeface typeface = LauncherUtils.getTypeface(this, prefs);
        int screenWidth = LauncherUtils.getScreenWidth(this);
        // Padding is a twentieth of the screen width, so 1080 px gives 54 px. The button uses a
        // third of that, 18 px, above and below its text.
        int padding = screenWidth / 20;

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.BLACK);
        layout.setPadding(padding, padding, padding, padding);
        setContentView(layout);

        TextView title = new TextView(this);
        title.setText(getResources().getString(R.string.resetPassw));
        title.setTextColor(Color.parseColor("#" + color));
        LauncherUtils.styleTextView(title, LauncherSettings.titleTextSize, typeface, Typeface.BOLD);
        layout.addView(title);

        final EditText answer = new EditText(this);
        answer.setTextColor(Color.WHITE);
        answer.setHint(getResources().getString(R.string.plsProvideAnswer));
        answer.setHintTextColor(Color.GRAY);
        layout.addView(answer);

        TextView next = new TextView(this);
        next.setText(getResources().getString(R.string.continu));
        next.setTextColor(Color.BLACK);
        next.setBackgroundColor(Color.parseColor("#" + color));
        next.setPadding(padding, padding / 3, padding, padding / 3);
        LauncherUtils.styleTextView(next, LauncherSettings.buttonTextSize, typeface, Typeface.NORMAL);
        layout.addView(next);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are read on each click, so an answer saved after the screen opened
                // is still used. When no answer is stored, the saved value falls back to empty.
                String saved = prefs.getString(LauncherSettings.securityAnswerKey, "");
                String entered = answer.getText().toString();
                // An empty entry gets the same prompt as the hint and never reaches the
                // comparison.
                if (entered.isEmpty()) {
                    Toast.makeText(ResetPassword.this, getResources().getString(R.string.plsProvideAnswer), Toast.LENGTH_SHORT).show();
                } else if (saved.equalsIgnoreCase(entered)) {
                    startActivity(new Intent(ResetPassword.this, ResetPasswordLockScreen.class));
                } else {
                    Toast.makeText(ResetPassword.this, getResources().getString(R.string.answerDoesnotMAtch), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
