package app.hiddenapps;

import app.util.ViewUtils;
import android.app.KeyguardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.allapps.ActionClickListener2;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;


import app.config.LauncherHelper;
import app.config.LauncherInstance;

/**
 * One listener class serves several buttons; the action code chosen at construction decides what a
 * click does.
 */
public final class HiddenAppsClickListener implements View.OnClickListener {

    public final int action;
    public final HiddenAppsPanel homeAppDrawer;

    public HiddenAppsClickListener(HiddenAppsPanel hiddenAppsPanel, int i) {
        this.action = i;
        this.homeAppDrawer = hiddenAppsPanel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        // Action 0 closes the lock overlay and opens the system screen for setting a new device
        // password.
        if (i == 0) {
            HiddenAppsPanel.removeOverlay(homeAppDrawer, homeAppDrawer.lockOverlay);
            homeAppDrawer.launcher.startActivity(new Intent("android.app.action.SET_NEW_PASSWORD"));
            Launcher.instance.refreshCache();
        } else if (i == 1) {
            HiddenAppsPanel.removeOverlay(homeAppDrawer, homeAppDrawer.lockOverlay);
            Launcher.instance.refreshCache();
        } else if (i == 2) {
            // Action 2 saves and collapses the app list if it is open; otherwise it refreshes apps
            // and returns to the home screen.
            if (homeAppDrawer.appListView.getVisibility() == View.VISIBLE) {
                homeAppDrawer.saveHiddenApps();
                homeAppDrawer.appListView.setVisibility(View.GONE);
                homeAppDrawer.arrowIcon.setVisibility(View.VISIBLE);
                return;
            }
            LauncherInstance.getInstance().appLoader.refresh();
            Launcher.instance.refreshItems();
            LauncherHelper.resetToHomeScreen();
        } else if (i == 3) {
            if (homeAppDrawer.passwordOverlay == null) {
                Launcher.instance.restoreBackground();
                RelativeLayout relativeLayout = new RelativeLayout(homeAppDrawer.launcher);
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                relativeLayout.setBackgroundColor(Color.parseColor("#A9000000"));
                // Tapping the dimmed backdrop uses action 5, which closes this dialog and clears
                // its reference.
                relativeLayout.setOnClickListener(new HiddenAppsClickListener(homeAppDrawer, 5));
                RelativeLayout relativeLayout2 = new RelativeLayout(homeAppDrawer.launcher);
                // The box is half the panel width, placed at x = width/2 and y = width/6; for a
                // width of 1080 that is 540 wide at (540, 180).
                relativeLayout2.setLayoutParams(new LinearLayout.LayoutParams(homeAppDrawer.width / 2, LinearLayout.LayoutParams.WRAP_CONTENT));
                relativeLayout2.setX(homeAppDrawer.width / 2.0f);
                relativeLayout2.setY(homeAppDrawer.width / 6.0f);
                relativeLayout.addView(relativeLayout2);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(0.0f);
                gradientDrawable.setColor(Color.parseColor("#FFFFFF"));
                gradientDrawable.setStroke(4, Color.parseColor("#000000"));
                relativeLayout2.setBackground(gradientDrawable);
                // Padding is one fiftieth of the width, e.g. 21 pixels for a width of 1080.
                int padding = homeAppDrawer.width / 50;
                TextView textView = new TextView(homeAppDrawer.launcher);
                textView.setLayoutParams(new LinearLayout.LayoutParams(homeAppDrawer.width / 2, LinearLayout.LayoutParams.WRAP_CONTENT));
                if (homeAppDrawer.theme.getBoolean2(R.string.pref_key__is_hidden_app_lock_done, false)) {
                    ViewUtils.setTextRes(homeAppDrawer.launcher, R.string.removePass, textView);
                } else {
                    ViewUtils.setTextRes(homeAppDrawer.launcher, R.string.setPass, textView);
                }
                // Without a secure lock screen the stored lock state is reset.
                KeyguardManager keyguardManager = (KeyguardManager) homeAppDrawer.homeLauncher.getSystemService("keyguard");
                // A missing keyguard service leaves the stored state as it is.
                if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
                    homeAppDrawer.theme.setBoolean(R.string.pref_key__is_hidden_app_lock_done, false);
                    ViewUtils.setTextRes(homeAppDrawer.launcher, R.string.setPass, textView);
                }
                textView.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(textView, 16, homeAppDrawer.fontStyle, "000000", homeAppDrawer.typeface, Typeface.NORMAL);
                textView.setPadding(padding, padding, padding, padding);
                relativeLayout2.addView(textView);
                textView.setOnClickListener(new ActionClickListener2(6, homeAppDrawer, relativeLayout));
                // The reference is stored so action 5 and isLocked can remove this overlay later.
                homeAppDrawer.passwordOverlay = relativeLayout;
                homeAppDrawer.overlayContainer.addView(relativeLayout);
            }
        } else if (i == 4) {
            HiddenAppsPanel.removeOverlay(homeAppDrawer, homeAppDrawer.confirmOverlay);
            Launcher.instance.refreshCache();
        } else if (i == 5) {
            HiddenAppsPanel.removeOverlay(homeAppDrawer, homeAppDrawer.passwordOverlay);
            homeAppDrawer.passwordOverlay = null;
            Launcher.instance.refreshCache();
        } else {
            HiddenAppsPanel.removeOverlay(homeAppDrawer, homeAppDrawer.lockOverlay);
            Launcher.instance.refreshCache();
        }
    }
}
