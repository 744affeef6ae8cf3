/*
 * Handles taps and long presses on AppIconView icons. A tap on anything that is not a folder
 * builds an AppInfo from the view and launches it through LauncherHelper with a lock check. A tap
 * on a folder with a list tints both system bars, hides the main pager and pushes the opened
 * folder view. A long press is honoured only while the pager rests exactly on a page. It then
 * builds one of two dimmed full-screen dialogs in code: a delete-folder confirmation or an app
 * options panel. Each dialog first registers a fresh ActionMenu as Launcher.instance.activeDialog
 * and is then pushed with LauncherHelper.showAndPushView under its own tag.
 */
package app.config;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.allapps.ActionClickListener2;
import app.bindapp.BindAppClickListener;
import app.actions.DecorIconView;
import app.appfilter.AppInfo;
import app.folder.FolderClickListener;
import app.folder.FolderView;
import app.icon.AppIconView;
import app.menu.ActionMenu;
import app.widget.OutlinedBadgeLayout;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import compat.ClickHandler;

/**
 * Keeps no per-icon state, so one instance can serve many icons; every value comes from the
 * clicked view and the shared Launcher.
 */
public final class AppIconListener implements View.OnLongClickListener, View.OnClickListener {
    /**
     * Read once when the listener is constructed, so it holds whatever Launcher.instance was at
     * that moment; only the folder tap uses it, and every other path reads Launcher.instance
     * afresh.
     */
    public final Launcher launcher = Launcher.instance;

    @Override
    public final void onClick(View v) {
        AppIconView appIconView;
        // Nothing happens while RsaUtils.storageChecked (the settings strip is open) is set.
        if (!RsaUtils.storageChecked && v != null) {
            // The cast assumes the listener is attached only to AppIconView instances; any other
            // view throws ClassCastException here.
            appIconView = (AppIconView) v;
            // A null type or any type other than FOLDER is treated as an app, and a null package
            // name makes the tap do nothing.
            if (appIconView.getIconType() == null || !appIconView.getIconType().equals("FOLDER")) {
                if (appIconView.getPkgName() != null) {
                    AppInfo itemInfo = new AppInfo();
                    itemInfo.label = appIconView.getAppName();
                    itemInfo.packageName = appIconView.getPkgName();
                    itemInfo.activityName = appIconView.getActivityName();
                    itemInfo.hidden = false;
                    LauncherHelper.launchItemWithLockCheck(itemInfo, Launcher.instance.mainPager);
                }
            } else if (appIconView.getFolderList() != null) {
                Window window = this.launcher.getWindow();
                // Integer.MIN_VALUE is 0x80000000, the value of
                // WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the two
                // colour calls below need in order to take effect.
                window.addFlags(Integer.MIN_VALUE);
                window.setNavigationBarColor(Color.parseColor("#33000000"));
                window.setStatusBarColor(Color.parseColor("#33000000"));
                // The pager is hidden only when both the page layouts and the pager exist, but the
                // folder is still shown either way.
                if (!(RsaUtils.pageLayouts == null || Launcher.instance.mainPager == null)) {
                    Launcher.instance.mainPager.setVisibility(View.INVISIBLE);
                }
                LauncherHelper.showAndPushView(new FolderView().openFolder(appIconView), "DIALOG_FOLDER_LIST");
            }
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        // Returning true consumes the press, so onClick does not fire afterwards. The press is
        // swallowed with no action while the flag is set or while pageOffset is anything other
        // than exactly 0.0 or 1.0, as happens part-way through a page scroll.
        if (RsaUtils.storageChecked || (Launcher.instance.pageOffset != 0.0f && Launcher.instance.pageOffset != 1.0f)) {
            return true;
        }
        AppIconView iconView = (AppIconView) v;
        // The options dialog needs type ICON plus a non-null name and package. Anything else falls
        // to the folder checks, where only a FOLDER with a non-null list gets a dialog and every
        // other case is consumed silently.
        if (iconView.getAppName() == null || iconView.getPkgName() == null || iconView.getIconType() == null || !iconView.getIconType().equals("ICON")) {
            if (iconView.getIconType() == null || !iconView.getIconType().equals("FOLDER")) {
                return true;
            }
            if (iconView.getFolderList() == null) {
                return true;
            }
            // The menu becomes the active dialog before any view exists; the Yes handler later
            // receives this same instance.
            ActionMenu actionMenu = new ActionMenu(5);
            Launcher launcher = Launcher.instance;
            launcher.activeDialog = actionMenu;
            LauncherHelper.setSystemBarColors("D9000000", "D9000000");
            // Worked example with screenWidth 1080: margin 27, panel width 1080-108 = 972, panel
            // height 75% of that = 729, button height 972/8 = 121 (truncated), and each Yes/No box
            // 486-121 = 365 wide.
            int margin = launcher.screenWidth / 40;
            int foldercontainerSize = launcher.screenWidth - (margin * 4);
            int folderInfoContainerHeight = (75 * foldercontainerSize) / 100;
            int deleteButtonHeight = foldercontainerSize / 8;
            int yesNoContainerWidth = (foldercontainerSize / 2) - deleteButtonHeight;
            int iconSize = launcher.iconShapeWidth;
            RelativeLayout parentContainer = new RelativeLayout(launcher);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            parentContainer.setLayoutParams(param);
            parentContainer.setBackgroundColor(Color.parseColor("#D9000000"));
            // Taps on the dimmed backdrop around the panel go to FolderClickListener with code 0;
            // the No label uses code 1.
            parentContainer.setOnClickListener(new FolderClickListener(0));
            DecorIconView folderInfoCnt = new DecorIconView(foldercontainerSize, folderInfoContainerHeight, launcher, Launcher.instance.getThemeColor());
            param = new RelativeLayout.LayoutParams(foldercontainerSize, folderInfoContainerHeight);
            // The dialog is centred in the dimmed parent; CENTER_HORIZONTAL below centres children
            // horizontally.
            param.addRule(RelativeLayout.CENTER_IN_PARENT);
            folderInfoCnt.setLayoutParams(param);
            // Clickable so that taps on the panel itself are consumed there rather than reaching
            // the backdrop's listener.
            folderInfoCnt.setClickable(true);
            folderInfoCnt.setBackgroundColor(Color.TRANSPARENT);
            ImageView appIcon = new ImageView(launcher);
            param = new RelativeLayout.LayoutParams(iconSize + margin, iconSize + margin);
            param.setMargins(0, margin * 2, 0, 0);
            param.addRule(RelativeLayout.CENTER_HORIZONTAL);
            appIcon.setLayoutParams(param);
            // Captures the icon as it is currently rendered: the drawing cache is turned on only
            // long enough to create a bitmap from it, then turned off again.
            iconView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(iconView.getDrawingCache());
            iconView.setDrawingCacheEnabled(false);
            appIcon.setImageBitmap(bitmap);
            folderInfoCnt.addView(appIcon);
            TextView appName = new TextView(launcher);
            param = new RelativeLayout.LayoutParams((foldercontainerSize * 80) / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The icon image starts 2*margin down and is iconSize+margin tall, so a top margin of
            // iconSize+5*margin leaves a gap of 2*margin between icon and text.
            param.setMargins(margin, (margin * 5) + iconSize, margin, margin);
            appName.setLayoutParams(param);
            param.addRule(RelativeLayout.CENTER_HORIZONTAL);
            appName.setText(launcher.getResources().getString(R.string.delete_folder));
            appName.setGravity(Gravity.CENTER);
            appName.setPadding(5, 0, 5, 0);
            LauncherHelper.styleText(appName, 16, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), Typeface.BOLD);
            appName.setMaxLines(Integer.MAX_VALUE);
            folderInfoCnt.addView(appName);
            OutlinedBadgeLayout noContainer = new OutlinedBadgeLayout(launcher, Launcher.instance.getThemeColor());
            LinearLayout.LayoutParams noContParam = new LinearLayout.LayoutParams(yesNoContainerWidth, deleteButtonHeight);
            noContainer.setLayoutParams(noContParam);
            noContainer.setOrientation(LinearLayout.HORIZONTAL);
            // In the 1080 example Y = 729 - 181.5 - 54 = 493.5, so the button row ends at 614.5
            // and leaves 114.5 below it. X = 486-365-27 = 94, so No spans 94 to 459, ending one
            // margin left of the panel centre.
            noContainer.setY((((float) folderInfoContainerHeight) - (1.5f * ((float) deleteButtonHeight))) - ((float) (margin * 2)));
            noContainer.setX((float) ((foldercontainerSize / 2) - yesNoContainerWidth - margin));
            noContainer.setGravity(Gravity.CENTER_VERTICAL);
            noContainer.setBackgroundColor(Color.TRANSPARENT);
            folderInfoCnt.addView(noContainer);
            TextView noTextView = new TextView(launcher);
            RelativeLayout.LayoutParams noParam = new RelativeLayout.LayoutParams(yesNoContainerWidth, deleteButtonHeight);
            noTextView.setLayoutParams(noParam);
            noTextView.setText(launcher.getResources().getString(R.string.no));
            noTextView.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(noTextView, 16, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), Typeface.BOLD);
            noContainer.addView(noTextView);
            noTextView.setOnClickListener(new FolderClickListener(1));
            OutlinedBadgeLayout yesContainer = new OutlinedBadgeLayout(launcher, Launcher.instance.getThemeColor());
            LinearLayout.LayoutParams yesContParam = new LinearLayout.LayoutParams(yesNoContainerWidth, deleteButtonHeight);
            yesContainer.setLayoutParams(yesContParam);
            yesContainer.setOrientation(LinearLayout.HORIZONTAL);
            yesContainer.setY((((float) folderInfoContainerHeight) - (1.5f * ((float) deleteButtonHeight))) - ((float) (margin * 2)));
            // Yes starts one margin right of the centre, spanning 513 to 878 in the example. This
            // mirrors No: both sides keep a 94-pixel gap and the middle gap is 2*margin.
            yesContainer.setX((float) ((foldercontainerSize / 2) + margin));
            yesContainer.setGravity(Gravity.CENTER_VERTICAL);
            yesContainer.setBackgroundColor(Color.TRANSPARENT);
            folderInfoCnt.addView(yesContainer);
            TextView yesTextView = new TextView(launcher);
            RelativeLayout.LayoutParams yesParam = new RelativeLayout.LayoutParams(yesNoContainerWidth, deleteButtonHeight);
            yesTextView.setLayoutParams(yesParam);
            yesTextView.setText(launcher.getResources().getString(R.string.yes));
            yesTextView.setGravity(Gravity.CENTER);
            LauncherHelper.styleText(yesTextView, 16, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), Typeface.BOLD);
            yesContainer.addView(yesTextView);
            // Only the Yes action receives the menu and the long-pressed icon view, so it is the
            // only handler here that is given this folder.
            yesTextView.setOnClickListener(new ActionClickListener2(1, actionMenu, iconView));
            parentContainer.addView(folderInfoCnt);
            LauncherHelper.showAndPushView(parentContainer, "DELETE_FOLDER_DIALOG");
            return true;
        }
        // Reached only for an ICON with a name and a package. It uses the same backdrop-and-panel
        // pattern, but the title is the app name and the panel holds three option buttons.
        ActionMenu actionMenu2 = new ActionMenu(4);
        Launcher.instance.activeDialog = actionMenu2;
        LauncherHelper.setSystemBarColors("D9000000", "D9000000");
        Launcher launcher = Launcher.instance;
        // Worked example with screenWidth 1080: unit 27, panel 900 wide and 990 tall (110%),
        // button content width 720, and button height 900/7 = 128.
        int navIconSize = launcher.screenWidth / 40;
        int changeAppsContainerWidth = launcher.screenWidth - (launcher.screenWidth / 6);
        int appIconSize = launcher.iconShapeWidth;
        int changeAppsContainerHeight = (110 * changeAppsContainerWidth) / 100;
        int changeAppsContaierWidth = changeAppsContainerWidth - (changeAppsContainerWidth / 5);
        int buttonHeight = changeAppsContainerWidth / 7;
        RelativeLayout parentContainer = new RelativeLayout(launcher);
        parentContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        parentContainer.setBackgroundColor(Color.parseColor("#D9000000"));
        // Backdrop taps go to ClickHandler with the same menu and code 4 that the ActionMenu was
        // built with.
        parentContainer.setOnClickListener(new ClickHandler(actionMenu2, 4));
        DecorIconView changeAppsContainer = new DecorIconView(changeAppsContainerWidth, changeAppsContainerHeight, launcher, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams changeAppsContParam = new RelativeLayout.LayoutParams(changeAppsContainerWidth, changeAppsContainerHeight);
        changeAppsContParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        changeAppsContainer.setLayoutParams(changeAppsContParam);
        changeAppsContainer.setClickable(true);
        changeAppsContainer.setBackgroundColor(Color.TRANSPARENT);
        ImageView appIcon3 = new ImageView(launcher);
        RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(appIconSize + navIconSize, appIconSize + navIconSize);
        param2.setMargins(0, navIconSize * 2, 0, 0);
        param2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appIcon3.setLayoutParams(param2);
        iconView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(iconView.getDrawingCache());
        iconView.setDrawingCacheEnabled(false);
        appIcon3.setImageBitmap(bitmap);
        changeAppsContainer.addView(appIcon3);
        TextView appName3 = new TextView(launcher);
        RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The label's top margin equals the icon image's bottom (2n margin plus iconSize+n
        // height), so the name sits directly under the icon.
        param3.setMargins(navIconSize, (navIconSize * 3) + appIconSize, navIconSize, navIconSize);
        appName3.setLayoutParams(param3);
        param3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appName3.setText(iconView.getAppName());
        appName3.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(appName3, 16, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), Typeface.BOLD);
        changeAppsContainer.addView(appName3);
        // All three buttons share the same sizes and differ only in drawable and label; each is
        // placed afterwards with setY.
        View changeAppsBtn = ActionMenu.createOptionButton(launcher, navIconSize, changeAppsContainerWidth, changeAppsContaierWidth, buttonHeight, R.drawable.ic_change_app, launcher.getResources().getString(R.string.changeApp));
        // Each button sits one button height plus 2*unit above the next. In the 1080 example they
        // land at y 380, 562 and 744, with 54-pixel gaps, and the last ends at 872 of 990.
        changeAppsBtn.setY(changeAppsContainerHeight - 3.5f * buttonHeight - navIconSize * 6);
        changeAppsContainer.addView(changeAppsBtn);
        View createFolderBtn = ActionMenu.createOptionButton(launcher, navIconSize, changeAppsContainerWidth, changeAppsContaierWidth, buttonHeight, R.drawable.ic_create_folder, launcher.getResources().getString(R.string.create_folder));
        createFolderBtn.setY(changeAppsContainerHeight - 2.5f * buttonHeight - navIconSize * 4);
        changeAppsContainer.addView(createFolderBtn);
        View appInfoBtn = ActionMenu.createOptionButton(launcher, navIconSize, changeAppsContainerWidth, changeAppsContaierWidth, buttonHeight, R.drawable.ic_appinfo, launcher.getResources().getString(R.string.appInfo));
        appInfoBtn.setY(changeAppsContainerHeight - buttonHeight * 1.5f - navIconSize * 2);
        changeAppsContainer.addView(appInfoBtn);
        // The three buttons share BindAppClickListener with the icon view and are told apart only
        // by the int: 0 for change app, 1 for create folder, 2 for app info.
        changeAppsBtn.setOnClickListener(new BindAppClickListener(iconView, 0));
        createFolderBtn.setOnClickListener(new BindAppClickListener(iconView, 1));
        appInfoBtn.setOnClickListener(new BindAppClickListener(iconView, 2));
        parentContainer.addView(changeAppsContainer);
        LauncherHelper.showAndPushView(parentContainer, "BIND_APP_DIALOG");
        return true;
    }
}
