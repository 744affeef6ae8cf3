package compat;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.adapter.SettingsPage;
import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.pager.animation.PagerAnimationSettings;
import app.sheet.SheetState;
import app.util.BoostPage;
import app.util.PinEntryView;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import folder.FolderDialog;
import snackbar.SnackbarRecord;

public final class ClickHandler implements View.OnClickListener {
    /**
     * kind selects the branch in onClick, and target must have the type that branch casts to,
     * otherwise a ClassCastException is thrown.
     */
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
        switch(kind) {
            case 0:  // Handle button click.
                final var holder = (MessageHolder) target;
                final Button button = holder.button;
                // Sends message 1 with the holder's target to its handler; the button it reads is
                // not used.
                holder.handler.obtainMessage(1, holder.target).sendToTarget();
                break;
            case 1:
                final var gmoverlay = (zzm) target;
                gmoverlay.D = 2;
                gmoverlay.i.finish();
                break;
            case 2:
                final var picker = (com.google.android.material.datepicker.l_2) target;
                // Toggles the picker between modes 1 and 2; any other mode is left as it is.
                if (picker.f0 == 2) {
                    picker.M(1);
                } else if (picker.f0 == 1) {
                    picker.M(2);
                }
                break;
            case 3:
                LauncherHelper.resetToHomeScreen();
                break;
            case 4:
                LauncherHelper.resetToHomeScreen();
                break;
            case 5:
                ((FolderDialog) target).handleClick();
                break;
            case 6:
                LauncherHelper.resetToHomeScreen();
                break;
            case 7:
                LauncherInstance.getInstance().preferences.setBoolean(R.string.pref_key__is_term_condition_dialog_open, false);
                LauncherHelper.resetToHomeScreen();
                // The system bar colours are reset after the dialog flag is cleared and the home
                // screen is shown.
                LauncherHelper.setSystemBarColors("00000000", "02000000");
                break;
            case 8:
                Launcher.instance.goBack();
                break;
            case 9:
                Launcher.instance.applySettings();
                Launcher.instance.goBack();
                break;
            case 10:
                Launcher.instance.goBack();
                break;
            case 11:
                Launcher.instance.goBack();
                break;
            case 12:
                Launcher.instance.goBack();
                break;
            case 13:
                Launcher.instance.applySettings();
                Launcher.instance.goBack();
                break;
            case 14:
                final var settingsPage = (SettingsPage) target;
                // After a language change the launcher reloads instead of going back.
                if (settingsPage.preferences.getBoolean2(R.string.pref_key__is_language_changed, false)) {
                    Launcher.instance.reload();
                } else {
                    Launcher.instance.goBack();
                }
                break;
            case 15:
                final var pinEntry = (PinEntryView) target;
                // An empty answer is rejected with a toast and nothing is saved.
                if (pinEntry.passwordInput.getText().toString().equals("")) {
                    final var s = pinEntry.activity;
                    Toast.makeText(s, s.getResources().getString(R.string.plsProvideAnswer), Toast.LENGTH_LONG).show();
                } else {
                    pinEntry.preferences.setString(R.string.pref_key__saved_security_answer, pinEntry.passwordInput.getText().toString());
                    final var message = pinEntry.activity;
                    Toast.makeText(message, message.getResources().getString(R.string.savedSuccessfully), Toast.LENGTH_LONG).show();
                    pinEntry.preferences.setBoolean(R.string.pref_key__is_app_lock_done, true);
                    // Sets the three flags together, marking the lock set-up as done, first-time
                    // initialisation done and the password as changed.
                    pinEntry.preferences.setBoolean(R.string.pref_key__is_first_time_initialize, true);
                    pinEntry.preferences.setBoolean(R.string.pref_key__is_password_changed, true);
                    final var stack = Launcher.viewStack;
                    // Pops the current view only when the stack exists and has entries, so the
                    // boost page takes its place.
                    if (!((stack == null) || stack.isEmpty())) {
                        stack.pop();
                    }
                    LauncherHelper.showAndPushView(new BoostPage(0).buildView(), "SETTING_LOCKED_APP_VIEW");
                }
                break;
            case 16:
                final var animationSettings = (PagerAnimationSettings) target;
                // Clears the dirty flag before rebuilding so the next click only goes back.
                if (animationSettings.dirty) {
                    animationSettings.dirty = false;
                    LauncherHelper.resetToHomeScreen();
                    Launcher.instance.pager.setAnimation(LauncherHelper.createSortStrategy(animationSettings.selectedIndex));
                    Launcher.instance.refreshHome();
                } else {
                    Launcher.instance.goBack();
                }
                break;
            case 17:
                Launcher.instance.goBack();
                break;
            case 18:
                ((SnackbarRecord) target).dismiss(3);
                break;
            default:
                final var panel = (SlidingUpPanelLayout) target;
                // Clicks are ignored unless the panel is enabled and f() returns true.
                if (!panel.isEnabled() || !panel.f()) return;
                final var state = panel.z;
                // From any other state the panel moves to ANCHORED when D is below 1.0, otherwise
                // to EXPANDED; an open panel collapses.
                if (state != SheetState.EXPANDED && state != SheetState.ANCHORED) {
                    if (panel.D < 1.0f) {
                        panel.setPanelState(SheetState.ANCHORED);
                    } else {
                        panel.setPanelState(SheetState.EXPANDED);
                    }
                } else {
                    panel.setPanelState(SheetState.COLLAPSED);
                }
                break;
        }
    }
}
