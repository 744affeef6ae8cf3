/*
 * A RecyclerView holder for one app tile in a FolderAppAdapter list, where the tile's view tags
 * carry the app's name, package and activity. A tap hides the keyboard, returns to the home screen
 * and starts a launch request built from those tags. A long press builds a translucent full-screen
 * overlay holding a centred dialog with the app's name and two rows made by
 * AppSearchPanel.createMenuItem, one for uninstall and one for app info. The overlay is stored on
 * the AppSearchPanel taken from the adapter, which shares it with SearchClickListener and with
 * removeOverlay for dismissal.
 */
package app.launcher.menu;

import app.util.ViewUtils;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.allapps.ActionClickListener;
import app.allapps.ActionClickListener2;
import app.config.LauncherHelper;
import app.config.RsaUtils;
import app.actions.DecorIconView;
import app.appfilter.AppInfo;
import app.folder.FolderAppAdapter;
import app.icon.AppIconView;
import androidx.recyclerview.widget.RecyclerView;
import app.widget.OutlinedBadgeLayout;

public final class AppItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    public final FolderAppAdapter host;
    public final AppIconView itemView;

    /**
     * Registers itself for both gestures, so this one holder handles the tap and the long press on
     * its tile.
     */
    public AppItemHolder(FolderAppAdapter adapter, AppIconView itemView) {
        super(itemView);
        this.host = adapter;
        this.itemView = itemView;
        itemView.setOnLongClickListener(this);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The tags are read from the clicked view rather than the holder's field, so they must
        // have been set on the tile during binding.
        final String appLabel = (String) view.getTag(R.string.TAG_APP_NAME);
        final String appPackage = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
        final String appActivity = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);

        LauncherHelper.hideKeyboardWithCustom();
        LauncherHelper.resetToHomeScreen();
        // The main pager is made visible again only when both the page layouts and the pager
        // exist.
        if (RsaUtils.pageLayouts != null && Launcher.instance.mainPager != null) {
            Launcher.instance.mainPager.setVisibility(View.VISIBLE);
        }
        // The label, package and activity are set in that order, and hidden is
        // cleared before the request is passed on.
        final AppInfo launchRequest = new AppInfo();
        launchRequest.label = appLabel;
        launchRequest.packageName = appPackage;
        launchRequest.activityName = appActivity;
        launchRequest.hidden = false;
        LauncherHelper.launchItemWithLockCheck(launchRequest, null);
    }

    @Override
    public boolean onLongClick(View view) {
        // The same three tags as onClick are used; the name is only displayed, while the package
        // and activity go to the two menu actions.
        String appName = (String) view.getTag(R.string.TAG_APP_NAME);
        final String appPackage = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
        final String appActivity = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);

        LauncherHelper.hideKeyboardWithCustom();

        // The adapter's three generic fields must hold a RelativeLayout, an AppSearchPanel and a
        // String. Any other type fails the cast, and a null menu type fails at the equals check
        // below.
        RelativeLayout targetLayout = (RelativeLayout) host.colorHex;
        AppSearchPanel host1 = (AppSearchPanel) host.source;
        String menuType = (String) host.extra;

        // The system bars get the same translucent colour as the overlay background, written here
        // without the leading '#'.
        LauncherHelper.setSystemBarColors("D9000000", "D9000000");
        // Worked example for a 1080 px wide screen: padding 27, menuWidth 900, menuHeight 855,
        // menuItemWidth 720 and menuItemHeight 128 (900 / 7 rounded down).
        int padding = Launcher.instance.screenWidth / 40;
        int menuWidth = Launcher.instance.screenWidth - Launcher.instance.screenWidth / 6;
        int menuHeight = menuWidth * 95 / 100;
        int menuItemWidth = (menuWidth - menuWidth / 5);
        int menuItemHeight = menuWidth / 7;
        // A new overlay is created on every long press and replaces the panel's previous
        // reference.
        host1.overlay = new RelativeLayout(Launcher.instance);
        ViewUtils.setLayoutSize(-1, -1, host1.overlay);
        host1.overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        // Mode 2 in SearchClickListener falls to its default branch, so a tap outside the dialog
        // calls removeOverlay.
        host1.overlay.setOnClickListener(new SearchClickListener(host1, 2));
        final DecorIconView dialog = new DecorIconView(menuWidth, menuHeight, Launcher.instance, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams dlgParams = new RelativeLayout.LayoutParams(menuWidth, menuHeight);
        dlgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialog.setLayoutParams(dlgParams);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        // Being clickable, the dialog takes taps inside its bounds, so they do not reach the
        // overlay's dismiss listener.
        dialog.setClickable(true);

        if (menuType.equals("GRID_TYPE")) {
            ImageView appIcon = new ImageView(Launcher.instance);
            RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(Launcher.instance.iconShapeWidth + padding, Launcher.instance.iconShapeWidth + padding);
            imgParams.setMargins(0, padding * 2, 0, 0);
            imgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            appIcon.setLayoutParams(imgParams);
            appIcon.setBackgroundColor(Color.TRANSPARENT);
            
            // The tile is captured while the drawing cache is on, then caching is switched back
            // off.
            view.setDrawingCacheEnabled(true);
            Bitmap bm = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            appIcon.setImageBitmap(bm);
            dialog.addView(appIcon);
        }

        TextView appText = new TextView(Launcher.instance);
        RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LauncherHelper.styleText(appText, 16, Launcher.instance.getFontSize(), Launcher.instance.fontColor, Launcher.instance.getTypeface(), Typeface.BOLD);

        if (menuType.equals("GRID_TYPE")) {
            // The icon spans from 2*padding to 3*padding + iconShapeWidth, so a top margin of
            // 4*padding + iconShapeWidth leaves one padding of space between the icon and the
            // label.
            txtParams.setMargins(padding, padding * 4 + Launcher.instance.iconShapeWidth, padding, padding);
        } else {
            // In list mode no icon is added, and the text is restyled at size 22 instead of 16.
            LauncherHelper.styleText(appText, 22, Launcher.instance.getFontSize(), Launcher.instance.fontColor, Launcher.instance.getTypeface(), Typeface.BOLD);
            txtParams.setMargins(padding, padding * 7, padding, padding);
        }
        appText.setLayoutParams(txtParams);
        txtParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        appText.setText(appName);
        appText.setBackgroundColor(Color.TRANSPARENT);
        appText.setGravity(Gravity.CENTER);
        dialog.addView(appText);

        OutlinedBadgeLayout uninstallBox = AppSearchPanel.createMenuItem(Launcher.instance, Launcher.instance.getTypeface(), padding, menuWidth, menuItemWidth, menuItemHeight, R.drawable.ic_delete, Launcher.instance.getResources().getString(R.string.uninstallApp), Launcher.instance.getThemeColor(), Launcher.instance.getFontSize(), Launcher.instance.fontColor);
        // With the example sizes, the uninstall row sits at y = 855 - 320 - 108 = 427 and the info
        // row at y = 855 - 192 - 54 = 609. Both rows stay inside the dialog's height.
        uninstallBox.setY(menuHeight - 2.5f * menuItemHeight - padding * 4);
        dialog.addView(uninstallBox);

        OutlinedBadgeLayout infoBox = AppSearchPanel.createMenuItem(Launcher.instance, Launcher.instance.getTypeface(), padding, menuWidth, menuItemWidth, menuItemHeight, R.drawable.ic_appinfo, Launcher.instance.getResources().getString(R.string.appInfo), Launcher.instance.getThemeColor(), Launcher.instance.getFontSize(), Launcher.instance.fontColor);
        infoBox.setY(menuHeight - 1.5f * menuItemHeight - padding * 2);
        dialog.addView(infoBox);

        uninstallBox.setOnClickListener(new ActionClickListener(host1, appPackage, appActivity, 3));
        infoBox.setOnClickListener(new ActionClickListener2(3, host1, appPackage));

        host1.overlay.addView(dialog);
        targetLayout.addView(host1.overlay);
        // Returning true consumes the long press, so onClick does not also launch the app.
        return true;
    }
}
