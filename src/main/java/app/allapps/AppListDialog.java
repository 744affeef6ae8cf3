/*
 * Builds an app's long-press menu as a full-screen dimmed backdrop holding a centred, clickable
 * panel sized from the screen width. The panel holds the app label in bold white and two rows from
 * FolderView.createMenuItem. The rows are placed by absolute y measured up from the panel's
 * bottom, so they stay in its lower part. The system bars are set to the backdrop's colour. The
 * caller receives the backdrop and adds it where it needs it.
 */
package app.allapps;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.actions.DecorIconView;
import app.config.LauncherHelper;
import app.folder.FolderView;

/**
 * The long-press menu of an app in the all-apps list ("APP_LIST_DIALOG"): the app's name over
 * an uninstall row (ActionClickListener mode 0, with the app-lock check) and an app info row
 * (ActionClickListener2 mode 0). A tap on the dimmed backdrop goes back home.
 */
public final class AppListDialog {
    public static View newInstance(String label, String packageName, String activityName) {
        Launcher launcher = Launcher.instance;
        // Same ARGB value as the backdrop, so the bars blend into it.
        LauncherHelper.setSystemBarColors("D9000000", "D9000000");
        // Sizes as the folder popup's: at 1080 px width, padding 27, dialog 900 x 855, rows 720 x 128.
        int width = launcher.screenWidth;
        int padding = width / 40;
        int dialogWidth = width - width / 6;
        int dialogHeight = dialogWidth * 95 / 100;
        int rowWidth = dialogWidth - dialogWidth / 5;
        int rowHeight = dialogWidth / 7;
        RelativeLayout backdrop = new RelativeLayout(launcher);
        backdrop.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backdrop.setBackgroundColor(Color.parseColor("#D9000000"));
        backdrop.setOnClickListener(v -> LauncherHelper.resetToHomeScreen());
        DecorIconView dialog = new DecorIconView(dialogWidth, dialogHeight, launcher, launcher.getThemeColor());
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialog.setLayoutParams(dialogParams);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        // Clickable so taps on the panel stop here and do not reach the backdrop's go-home
        // listener.
        dialog.setClickable(true);
        backdrop.addView(dialog);
        TextView name = new TextView(launcher);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Top margin of seven paddings, 189 px at 1080 px width, sets the label well below the
        // panel's top edge.
        nameParams.setMargins(padding, padding * 7, padding, padding);
        name.setLayoutParams(nameParams);
        name.setGravity(Gravity.CENTER);
        name.setText(label);
        LauncherHelper.styleText(name, 22, launcher.getFontSize(), "FFFFFF", launcher.getTypeface(), Typeface.BOLD);
        dialog.addView(name);
        View uninstall = FolderView.createMenuItem(launcher, padding, dialogWidth, rowWidth, rowHeight, R.drawable.ic_delete, launcher.getResources().getString(R.string.uninstallApp));
        // At 1080 px: 855 - 320 - 108 = 427 px; the info row sits at 855 - 192 - 54 = 609, one row
        // height plus two paddings lower.
        uninstall.setY(dialogHeight - 2.5f * rowHeight - padding * 4);
        uninstall.setOnClickListener(new ActionClickListener(null, packageName, activityName, 0));
        dialog.addView(uninstall);
        View info = FolderView.createMenuItem(launcher, padding, dialogWidth, rowWidth, rowHeight, R.drawable.ic_appinfo, launcher.getResources().getString(R.string.appInfo));
        info.setY(dialogHeight - 1.5f * rowHeight - padding * 2);
        info.setOnClickListener(new ActionClickListener2(0, null, packageName));
        dialog.addView(info);
        return backdrop;
    }
}
