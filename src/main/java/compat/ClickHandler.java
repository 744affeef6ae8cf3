/*
 * Runs one launcher navigation action on click, chosen by the kind fixed at construction. Kinds
 * 14, 15 and 16 cast target to a settings page, a PIN entry view or pager animation settings and
 * read or change its state; the other kinds ignore target. Most actions end by resetting to the
 * home screen or popping the launcher back stack.
 */
package compat;

import android.view.View;
import android.widget.Toast;

import app.adapter.SettingsPage;
import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.pager.animation.PagerAnimationSettings;
import app.util.BoostPage;
import app.util.PinEntryView;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(final View view) {
        // Kinds without a case, such as 0 to 2 and 5, do nothing. For kinds 14 to 16, a target of
        // another class throws ClassCastException at its cast.
        switch(kind) {
            case 3:
                LauncherHelper.resetToHomeScreen();
                break;
            case 4:
                LauncherHelper.resetToHomeScreen();
                break;
            case 6:
                LauncherHelper.resetToHomeScreen();
                break;
            case 7:
                // Clears the pref_key__is_term_condition_dialog_open flag before going home, then
                // sets the system bar colours from two hex strings.
                LauncherInstance.getInstance().preferences.setBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
                LauncherHelper.resetToHomeScreen();
                LauncherHelper.setSystemBarColors("00000000", "02000000");
                break;
            case 8:
                Launcher.instance.popBackStack();
                break;
            case 9:
                // Font changes are applied before the page is popped, as in kind 13.
                Launcher.instance.applyFontChanges();
                Launcher.instance.popBackStack();
                break;
            case 10:
                Launcher.instance.popBackStack();
                break;
            case 11:
                Launcher.instance.popBackStack();
                break;
            case 12:
                Launcher.instance.popBackStack();
                break;
            case 13:
                Launcher.instance.applyFontChanges();
                Launcher.instance.popBackStack();
                break;
            case 14:
                final var settingsPage = (SettingsPage) target;
                // When the language-changed flag is set, the whole activity is recreated instead
                // of popping one page.
                if (settingsPage.preferences.getBoolean2(R.string.pref_key__is_language_changed, false)) {
                    Launcher.instance.recreateActivity();
                } else {
                    Launcher.instance.popBackStack();
                }
                break;
            case 15:
                final var pinEntry = (PinEntryView) target;
                // An empty answer only shows a toast: nothing is saved and no navigation happens.
                if (pinEntry.passwordInput.getText().toString().equals("")) {
                    final var s = pinEntry.launcher;
                    Toast.makeText(s, s.getResources().getString(R.string.plsProvideAnswer), Toast.LENGTH_LONG).show();
                } else {
                    // Stores the answer and sets three flags. It then pops the top of screenStack,
                    // only when the stack exists and is non-empty, and shows a new BoostPage view
                    // tagged SETTING_LOCKED_APP_VIEW.
                    pinEntry.theme.setString(R.string.pref_key__saved_security_answer, pinEntry.passwordInput.getText().toString());
                    final var message = pinEntry.launcher;
                    Toast.makeText(message, message.getResources().getString(R.string.savedSuccessfully), Toast.LENGTH_LONG).show();
                    pinEntry.theme.setBoolean(R.string.pref_key__is_app_lock_done, true);
                    pinEntry.theme.setBoolean(R.string.pref_key__is_first_time_initialize, true);
                    pinEntry.theme.setBoolean(R.string.pref_key__is_password_changed, true);
                    final var stack = Launcher.screenStack;
                    if (!((stack == null) || stack.isEmpty())) {
                        stack.pop();
                    }
                    LauncherHelper.showAndPushView(new BoostPage(0).buildView(), "SETTING_LOCKED_APP_VIEW");
                }
                break;
            case 16:
                final var animationSettings = (PagerAnimationSettings) target;
                // dirty is cleared first, so a later click with no new change just pops. A change
                // goes home, installs the transformer built from selectedIndex, and refreshes the
                // cache.
                if (animationSettings.dirty) {
                    animationSettings.dirty = false;
                    LauncherHelper.resetToHomeScreen();
                    Launcher.instance.mainPager.setPageTransformer(true, LauncherHelper.createSortStrategy(animationSettings.selectedIndex));
                    Launcher.instance.refreshCache();
                } else {
                    Launcher.instance.popBackStack();
                }
                break;
            case 17:
                Launcher.instance.popBackStack();
                break;
            default:
                break;
        }
    }
}
