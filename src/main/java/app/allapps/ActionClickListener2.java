/*
 * Routes a click to one of eight actions picked by the mode given at construction, casting target
 * and arg to whatever that action needs. Modes 0, 3 and 5 pass arg as a String to
 * LauncherHelper.openAppDetails, and modes 0 and 5 then call resetToHomeScreen. Mode 1 deletes a
 * folder icon, mode 2 empties a note panel's two inputs, and mode 4 builds the hidden apps list.
 * Mode 6 clears a stored preference flag or, failing that, starts device credential confirmation
 * or builds a dialog. Every other mode saves and applies a keyboard choice. The listener keeps
 * nothing beyond its three final fields, so every change lands on the target objects or on
 * LauncherHelper and Launcher statics.
 */
package app.allapps;

import app.util.ViewUtils;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;

import app.actions.DecorIconView;
import app.actions.GlyphView;
import app.folder.AppListAdapter;
import app.hiddenapps.HiddenAppsClickListener;
import app.hiddenapps.HiddenAppsPanel;
import app.launcher.menu.AppSearchPanel;
import app.folder.FolderView;
import app.icon.AppIconView;
import keyboard.KeyboardConfirmPage;
import notes.NotesController;
import app.config.LauncherHelper;
import app.config.RsaUtils;

// Click handler shared by several screens; mode selects what target and arg are.
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 6 have their own case, and any other value,
     * negative ones included, falls to the keyboard branch.
     */
    public final int mode;
    /**
     * Panel or page the action works on. Its runtime type must match the cast in the mode's case
     * or onClick throws ClassCastException, and modes 0 and 1 ignore it.
     */
    public final Object target;
    /**
     * Mode-specific value: a String for modes 0, 3 and 5, an AppIconView for 1, a RelativeLayout
     * for 2 and 6, and a Context for 4 and the default branch.
     */
    public final Object arg;

    /**
     * Stores the three values as given with no checks, so a mismatched type only fails when the
     * view is clicked.
     */
    public ActionClickListener2(int mode, Object target, Object arg) {
        this.mode = mode;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        Object arg = this.arg;
        switch (mode) {
            case 0:
                // openAppDetails is called with arg before resetToHomeScreen, the same pair that
                // mode 5 ends with.
                LauncherHelper.openAppDetails((String) arg);
                LauncherHelper.resetToHomeScreen();
                return;
            case 1:
                // Removes the folder for the icon passed as arg, then sets both system bar colors
                // from fixed hex strings and calls resetToHomeScreen, in that order.
                FolderView.deleteFolder((AppIconView) arg);
                LauncherHelper.setSystemBarColors("00000000", "02000000");
                LauncherHelper.resetToHomeScreen();
                return;
            case 2: {
                NotesController notePanel = (NotesController) target;
                // Each input is found by position: the layout's first child must be a
                // RelativeLayout whose first child is the EditText, or the casts throw. An empty
                // layout makes getChildAt return null and gives a NullPointerException.
                EditText firstInput = (EditText) ((RelativeLayout) notePanel.titleEditLayout.getChildAt(0)).getChildAt(0);
                firstInput.setText("");
                EditText secondInput = (EditText) ((RelativeLayout) notePanel.descriptionEditLayout.getChildAt(0)).getChildAt(0);
                secondInput.setText("");
                // Resets the static flag in RsaUtils before the RelativeLayout passed as arg is
                // made visible.
                RsaUtils.grantedFlag = false;
                ((RelativeLayout) arg).setVisibility(View.VISIBLE);
                return;
            }
            case 3:
                // Unlike modes 0 and 5, this branch does not reset to home; after the details call
                // it only removes the search panel's overlay.
                LauncherHelper.openAppDetails((String) arg);
                ((AppSearchPanel) target).removeOverlay();
                return;
            case 4: {
                HiddenAppsPanel hiddenAppsPanel = (HiddenAppsPanel) target;
                // The list is hidden before the adapter is built. The adapter takes the panel's
                // entries, width, item state and theme color as they stand at click time.
                hiddenAppsPanel.hiddenAppsList.setVisibility(View.GONE);
                Context context = (Context) arg;
                AppListAdapter appListAdapter = new AppListAdapter(context, hiddenAppsPanel.entries, hiddenAppsPanel.width, hiddenAppsPanel.primaryItemState, hiddenAppsPanel.themeColor);
                hiddenAppsPanel.appListView.setAdapter(appListAdapter);
                // A new divider decoration is created and added on every click. Repeated clicks on
                // the same panel therefore add another instance.
                DividerItemDecoration dividerDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
                // The theme decides which divider drawable is used, and the two branches differ
                // only in the resource id. Each branch throws IllegalArgumentException if
                // getDrawable returns null, instead of adding a decoration with no drawable.
                boolean darkTheme = hiddenAppsPanel.theme.isDarkMode();
                Resources resources = context.getResources();
                if (darkTheme) {
                    Drawable drawable = resources.getDrawable(R.drawable.custom_divider_dark);
                    if (drawable != null) {
                        dividerDecoration.setDrawable(drawable);
                    } else {
                        throw new IllegalArgumentException("Drawable cannot be null.");
                    }
                } else {
                    Drawable drawable = resources.getDrawable(R.drawable.custom_divider);
                    if (drawable != null) {
                        dividerDecoration.setDrawable(drawable);
                    } else {
                        throw new IllegalArgumentException("Drawable cannot be null.");
                    }
                }
                hiddenAppsPanel.appListView.addItemDecoration(dividerDecoration);
                hiddenAppsPanel.appListView.setVisibility(View.VISIBLE);
                // The empty view and arrow are removed from layout once
                // the real list is shown.
                hiddenAppsPanel.emptyView.setVisibility(View.GONE);
                hiddenAppsPanel.arrowIcon.setVisibility(View.GONE);
                return;
            }
            case 5: {
                HiddenAppsPanel hiddenAppsPanel = (HiddenAppsPanel) target;
                // Removes the confirm overlay and refreshes the launcher cache before the same
                // details call and home reset that mode 0 makes.
                HiddenAppsPanel.removeOverlay(hiddenAppsPanel, hiddenAppsPanel.confirmOverlay);
                Launcher.instance.refreshCache();
                LauncherHelper.openAppDetails((String) arg);
                LauncherHelper.resetToHomeScreen();
                return;
            }
            case 6: {
                HiddenAppsPanel hiddenAppsPanel = (HiddenAppsPanel) target;
                // When the pref_key__is_hidden_app_lock_done preference reads true, this branch
                // writes false to it and shows the passRemoved text with duration 1, which is
                // Toast.LENGTH_LONG. It then removes the overlay passed as arg, refreshes the
                // cache and drops the panel's passwordOverlay reference.
                if (hiddenAppsPanel.theme.getBoolean2(R.string.pref_key__is_hidden_app_lock_done, false)) {
                    hiddenAppsPanel.theme.setBoolean(R.string.pref_key__is_hidden_app_lock_done, false);
                    Toast.makeText(hiddenAppsPanel.launcher, hiddenAppsPanel.launcher.getResources().getString(R.string.passRemoved), 1).show();
                    HiddenAppsPanel.removeOverlay(hiddenAppsPanel, (RelativeLayout) arg);
                    Launcher.instance.refreshCache();
                    hiddenAppsPanel.passwordOverlay = null;
                    return;
                }
                // Looks up the keyguard service by its string name. If that returns null, none of
                // the branches below runs and the overlay stays in place.
                KeyguardManager keyguardManager = (KeyguardManager) hiddenAppsPanel.homeLauncher.getSystemService("keyguard");
                if (keyguardManager != null) {
                    // With a secure lock screen, the credential confirmation screen is started
                    // with request code 241, so its result arrives through homeLauncher's activity
                    // result callback. The overlay is removed at once and does not wait for that
                    // result.
                    if (keyguardManager.isKeyguardSecure()) {
                        Intent createConfirmDeviceCredentialIntent = keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password");
                        hiddenAppsPanel.homeLauncher.startActivityForResult(createConfirmDeviceCredentialIntent, 241);
                        HiddenAppsPanel.removeOverlay(hiddenAppsPanel, (RelativeLayout) arg);
                        Launcher.instance.refreshCache();
                        hiddenAppsPanel.passwordOverlay = null;
                        return;
                    }
                    // No device lock is set: show a dialog asking the user to set one.
                    HiddenAppsPanel.removeOverlay(hiddenAppsPanel, (RelativeLayout) arg);
                    Launcher.instance.refreshCache();
                    hiddenAppsPanel.passwordOverlay = null;
                    // The new dialog goes into the panel's overlayContainer, not into the overlay
                    // that was just removed.
                    ViewGroup viewGroup = hiddenAppsPanel.overlayContainer;
                    int width = hiddenAppsPanel.width;
                    Launcher.instance.restoreBackground();
                    // Sizes scale from the panel width. For width 1080 the dialog is 864 by 810
                    // and spacing is 18, and the later padding is 21, because 1080 / 50 is rounded
                    // down by integer division.
                    int dialogWidth = (width * 80) / 100;
                    int dialogHeight = (width * 75) / 100;
                    int spacing = width / 60;
                    // The overlay fills its parent and is dimmed. A tap on the dimmed area hands
                    // control to HiddenAppsClickListener with code 6.
                    hiddenAppsPanel.lockOverlay = new RelativeLayout(hiddenAppsPanel.launcher);
                    ViewUtils.setLayoutSize(-1, -1, hiddenAppsPanel.lockOverlay);
                    hiddenAppsPanel.lockOverlay.setBackgroundColor(Color.parseColor("#A9000000"));
                    hiddenAppsPanel.lockOverlay.setOnClickListener(new HiddenAppsClickListener(hiddenAppsPanel, 6));
                    Launcher launcher = hiddenAppsPanel.launcher;
                    String fontName = hiddenAppsPanel.themeColor;
                    DecorIconView decorIconView = new DecorIconView(launcher, dialogWidth, dialogHeight, fontName);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    decorIconView.setLayoutParams(layoutParams);
                    // A clickable dialog background consumes taps inside its bounds, so those taps
                    // do not reach the overlay's own listener behind it.
                    decorIconView.setClickable(true);
                    decorIconView.setBackgroundColor(Color.TRANSPARENT);
                    hiddenAppsPanel.lockOverlay.addView(decorIconView);
                    LinearLayout contentLayout = new LinearLayout(hiddenAppsPanel.launcher);
                    RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                    contentLayout.setLayoutParams(contentParams);
                    contentLayout.setGravity(Gravity.CENTER);
                    // The rule is added after setLayoutParams but to the same params object, so it
                    // still centers the content column over the dialog background when the layout
                    // runs.
                    contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    contentLayout.setOrientation(LinearLayout.VERTICAL);
                    hiddenAppsPanel.lockOverlay.addView(contentLayout);
                    int padding = width / 50;
                    TextView messageView = new TextView(hiddenAppsPanel.launcher);
                    // Each text block is 85 percent of the dialog width, which is 734 px for an
                    // 864 px dialog, and is capped at three lines.
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams((dialogWidth * 85) / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
                    messageView.setLayoutParams(textParams);
                    messageView.setText(hiddenAppsPanel.launcher.getResources().getString(R.string.noPassSet));
                    messageView.setGravity(Gravity.CENTER);
                    // Extra line spacing is 10 dp converted to pixels with the display metrics.
                    // The multiplier is 0.6 here and 0.8 for the hint below.
                    messageView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, hiddenAppsPanel.launcher.getResources().getDisplayMetrics()), 0.6f);
                    LauncherHelper.styleText(messageView, 16, hiddenAppsPanel.fontStyle, "ffffff", hiddenAppsPanel.typeface, Typeface.NORMAL);
                    messageView.setPadding(padding, padding * 3, padding, padding);
                    contentLayout.addView(messageView);
                    messageView.setMaxLines(3);
                    TextView hintView = new TextView(hiddenAppsPanel.launcher);
                    textParams = new LinearLayout.LayoutParams((dialogWidth * 85) / 100, LinearLayout.LayoutParams.WRAP_CONTENT);
                    hintView.setLayoutParams(textParams);
                    hintView.setText(hiddenAppsPanel.launcher.getResources().getString(R.string.set_phone_lock));
                    hintView.setGravity(Gravity.CENTER);
                    hintView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, hiddenAppsPanel.launcher.getResources().getDisplayMetrics()), 0.8f);
                    LauncherHelper.styleText(hintView, 14, hiddenAppsPanel.fontStyle, "ffffff", hiddenAppsPanel.typeface, Typeface.NORMAL);
                    hintView.setPadding(padding * 2, padding * 2, padding * 2, padding);
                    contentLayout.addView(hintView);
                    hintView.setMaxLines(3);
                    LinearLayout buttonRow = new LinearLayout(hiddenAppsPanel.launcher);
                    buttonRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    contentLayout.addView(buttonRow);
                    buttonRow.setPadding(0, spacing * 4, 0, spacing * 3);
                    buttonRow.setOrientation(LinearLayout.HORIZONTAL);
                    buttonRow.setGravity(Gravity.CENTER);
                    // Each button is a third of the dialog wide and 5 percent of the panel height
                    // tall. For an 864 px dialog and a 1920 px panel that is 288 by 96.
                    int buttonWidth = dialogWidth / 3;
                    int buttonHeight = (hiddenAppsPanel.height * 5) / 100;
                    GlyphView continueButton = new GlyphView(buttonWidth, buttonHeight, hiddenAppsPanel.launcher, hiddenAppsPanel.themeColor);
                    // Both buttons use this same params object, so a change to it affects each of
                    // them.
                    RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonWidth, (hiddenAppsPanel.height * 5) / 100);
                    continueButton.setLayoutParams(buttonParams);
                    // Moving the first button left by spacing and the second right by spacing
                    // opens a gap of twice spacing between them in the centered row.
                    continueButton.setX(-spacing);
                    // These rules have no
                    // effect inside the LinearLayout row.
                    buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    continueButton.setBackgroundColor(Color.TRANSPARENT);
                    buttonRow.addView(continueButton);
                    TextView continueView = new TextView(hiddenAppsPanel.launcher);
                    RelativeLayout.LayoutParams continueParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    continueView.setLayoutParams(continueParams);
                    continueParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    continueView.setGravity(Gravity.CENTER);
                    ViewUtils.setTextRes(hiddenAppsPanel.launcher, R.string.continu, continueView);
                    LauncherHelper.styleText(continueView, 14, hiddenAppsPanel.fontStyle, "ffffff", hiddenAppsPanel.typeface, Typeface.NORMAL);
                    continueButton.addView(continueView);
                    // The listener sits on the label, which spans the button's width, and not on
                    // the GlyphView. Continue passes code 0 to HiddenAppsClickListener and Cancel
                    // passes code 1.
                    continueView.setOnClickListener(new HiddenAppsClickListener(hiddenAppsPanel, 0));
                    buttonHeight = (hiddenAppsPanel.height * 5) / 100;
                    GlyphView cancelButton = new GlyphView(buttonWidth, buttonHeight, hiddenAppsPanel.launcher, hiddenAppsPanel.themeColor);
                    cancelButton.setLayoutParams(buttonParams);
                    cancelButton.setX((float) spacing);
                    cancelButton.setBackgroundColor(Color.TRANSPARENT);
                    buttonRow.addView(cancelButton);
                    TextView cancelView = new TextView(hiddenAppsPanel.launcher);
                    RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    cancelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    cancelView.setLayoutParams(cancelParams);
                    cancelView.setText(hiddenAppsPanel.launcher.getResources().getString(R.string.cancel));
                    cancelView.setGravity(Gravity.CENTER);
                    LauncherHelper.styleText(cancelView, 14, hiddenAppsPanel.fontStyle, "ffffff", hiddenAppsPanel.typeface, Typeface.NORMAL);
                    cancelButton.addView(cancelView);
                    cancelView.setOnClickListener(new HiddenAppsClickListener(hiddenAppsPanel, 1));
                    // The overlay is attached only after all its children are built.
                    viewGroup.addView(hiddenAppsPanel.lockOverlay);
                    return;
                }
                // Reached only when no keyguard service was returned, so the click changes
                // nothing.
                return;
            }
            default: {
                KeyboardConfirmPage keyboardConfirmPage = (KeyboardConfirmPage) target;
                // appliedKeyboard is read again from the theme on every click. hasChanges is set
                // before the comparison, so it becomes true even when the selection is already in
                // use.
                keyboardConfirmPage.appliedKeyboard = keyboardConfirmPage.theme.getKeyboardNumber();
                keyboardConfirmPage.hasChanges = true;
                // When the chosen keyboard equals the current one, the overlay is refilled with
                // only the already-applied message and no preference is written.
                if (keyboardConfirmPage.appliedKeyboard == keyboardConfirmPage.selectedKeyboard) {
                    keyboardConfirmPage.confirmOverlay.removeAllViews();
                    keyboardConfirmPage.confirmOverlay.setVisibility(View.VISIBLE);
                    keyboardConfirmPage.confirmOverlay.addView(KeyboardConfirmPage.buildConfirmView(keyboardConfirmPage,
                            ((Context) arg).getResources().getString(R.string.already_applied_keyboard)));
                    return;
                }
                keyboardConfirmPage.confirmOverlay.removeAllViews();
                keyboardConfirmPage.confirmOverlay.setVisibility(View.VISIBLE);
                ViewGroup viewGroup = keyboardConfirmPage.confirmOverlay;
                Launcher.instance.restoreBackground();
                LauncherHelper.setSystemBarColors("D9000000", "D9000000");
                int pageWidth = keyboardConfirmPage.width;
                // Worked sizes for width 1080: 1080 / 40 is 27, and 27 times 4 is 108, so
                // dialogWidth is 972. halfWidth is then 486, and dialogHeight is 972 / 5 + 486,
                // which is 194 + 486 = 680.
                int dialogWidth = pageWidth - pageWidth / 40 * 4;
                int halfWidth = dialogWidth / 2;
                int dialogHeight = dialogWidth / 5 + halfWidth;
                DecorIconView decorIconView = new DecorIconView(keyboardConfirmPage.launcher, dialogWidth, dialogHeight, keyboardConfirmPage.themeColor);
                RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                dialogParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                decorIconView.setLayoutParams(dialogParams);
                decorIconView.setClickable(true);
                // primaryColor is a hex string without the hash sign. parseColor throws
                // IllegalArgumentException if the result is not a valid color.
                decorIconView.setBackgroundColor(Color.parseColor("#" + keyboardConfirmPage.primaryColor));
                ProgressBar progressBar = new ProgressBar(keyboardConfirmPage.launcher);
                // The spinner is square, a sixth of the width on each side, and is raised by width
                // / 12. The label is lowered by width / 12 plus smallUnit. For width 1080 that
                // gives a 180 px spinner moved up 90 px.
                int barSize = keyboardConfirmPage.width / 6;
                RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(barSize, barSize);
                barParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // MULTIPLY tints the indeterminate drawable toward the page's text color.
                progressBar.getIndeterminateDrawable().setColorFilter(ViewUtils.appendParseColor(new StringBuilder("#"), keyboardConfirmPage.textColor), PorterDuff.Mode.MULTIPLY);
                progressBar.setLayoutParams(barParams);
                progressBar.setY(-keyboardConfirmPage.width / 12.0f);
                decorIconView.addView(progressBar);
                TextView applyingView = new TextView(keyboardConfirmPage.launcher);
                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                applyingView.setLayoutParams(textParams);
                ViewUtils.setTextRes(keyboardConfirmPage.launcher, R.string.applying_theme, applyingView);
                LauncherHelper.styleText(applyingView, 16, keyboardConfirmPage.fontStyle, keyboardConfirmPage.textColor, keyboardConfirmPage.typeface, Typeface.BOLD);
                applyingView.setGravity(Gravity.CENTER);
                applyingView.setY(keyboardConfirmPage.width / 12.0f + keyboardConfirmPage.smallUnit);
                decorIconView.addView(applyingView);
                viewGroup.addView(decorIconView);
                // The selection is saved to the keyboard number preference first, then
                // updateKeyboard runs with it and the theme color.
                keyboardConfirmPage.theme.setInt(R.string.pref_key__keyboard_number, keyboardConfirmPage.selectedKeyboard);
                KeyboardFactoryUpdateThemeColor.updateKeyboard(keyboardConfirmPage.selectedKeyboard, keyboardConfirmPage.themeColor);
                // The overlay is then cleared again, which removes the progress dialog built
                // above. The apply button's children are replaced by the row from addAppliedRow,
                // and the keyboard_applied message is added last.
                keyboardConfirmPage.confirmOverlay.removeAllViews();
                keyboardConfirmPage.confirmOverlay.setVisibility(View.VISIBLE);
                keyboardConfirmPage.applyButton.removeAllViews();
                Context context = (Context) arg;
                Typeface typeface = keyboardConfirmPage.typeface;
                keyboardConfirmPage.addAppliedRow(keyboardConfirmPage.smallUnit, context, typeface, context.getResources().getString(R.string.applied));
                keyboardConfirmPage.confirmOverlay.addView(KeyboardConfirmPage.buildConfirmView(keyboardConfirmPage,
                        context.getResources().getString(R.string.keyboard_applied)));
                return;
            }
        }
    }
}
