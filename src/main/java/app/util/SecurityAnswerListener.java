/*
 * Handles the buttons of the security-question page, choosing the behaviour from a mode fixed at
 * construction: mode 0 shows a hint, mode 1 checks the typed answer and on a match opens the
 * password reset view, and any other mode goes back. The saved answer is read from the page's
 * theme preferences each time, with "" as the default.
 */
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
                String saved = page.theme.getString2(R.string.pref_key__saved_security_answer, "");
                // The hint is the answerHint text, a space, then the first character of the saved
                // answer, so a saved "blue" gives a hint ending in " b". An empty saved answer
                // makes charAt(0) throw StringIndexOutOfBoundsException.
                String hint = page.launcher.getResources().getString(R.string.answerHint) + " " + saved.charAt(0);
                ((TextView) page.pendingView).setText(hint);
                break;
            }
            case 1: {
                SettingsPage page = screen;
                String saved = page.theme.getString2(R.string.pref_key__saved_security_answer, "");
                String entered = ((EditText) page.contentView).getText().toString();
                // Case-insensitive, so "Blue" matches a saved "blue"; spaces are not trimmed and
                // do count.
                if (saved.equalsIgnoreCase(entered)) {
                    LauncherHelper.hideKeyboardWithCustom();
                    Launcher.instance.getClass();
                    // The top entry is popped only when the stack exists and holds something, and
                    // this happens before the reset view is pushed.
                    Stack stack = Launcher.screenStack;
                    if (stack != null) {
                        Launcher.instance.getClass();
                        if (!stack.isEmpty()) {
                            Launcher.instance.getClass();
                            stack.pop();
                        }
                    }
                    // All digit slots are cleared and firstEntry is set before initialize(), so
                    // the new page starts an empty first-entry PIN (confirming: waiting for the first entry).
                    LauncherHelper.showAndPushView(new ChangePasswordScreen().buildView(), "RESET_PASSWORD");
                } else {
                    page = screen;
                    ((TextView)page.pendingView).setVisibility(View.VISIBLE);
                    Toast.makeText(page.homeLauncher, page.launcher.getResources().getString(R.string.answerDoesnotMAtch), Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                // Any mode other than 0 and 1 lands here.
                Launcher.instance.popBackStack();
                break;
            }
        }
    }
}
