/*
 * Holds one mode 0 folder cell and handles its touches. A click rebuilds an AppInfo from the tags
 * FolderAppAdapter set at bind time, returns to the home screen and launches the app with a lock
 * check. A long click builds a dimmed full-screen popup holding a dialog with a snapshot of the
 * icon, its name and two menu items, remove from folder and app info. The popup is stored in
 * FolderView.popup and added to the adapter's root layout, so FolderView.dismissPopup, the
 * backdrop's listener and the back key can later find and remove it.
 */
package app.folder;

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
import app.appfilter.AppInfo;
import app.config.AppGridConfig;
import app.config.LauncherHelper;
import app.actions.DecorIconView;
import app.icon.AppIconView;

import androidx.recyclerview.widget.RecyclerView;

public final class FolderAppViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener, android.view.View.OnLongClickListener {
    public final AppIconView itemView;
    public final FolderAppAdapter adapter;

    public FolderAppViewHolder(FolderAppAdapter owner, AppIconView appIconView) {
        super(appIconView);
        adapter = owner;
        itemView = appIconView;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(android.view.View view) {
        // Read from the tags rather than the adapter list, so a click uses whatever the last bind
        // stored.
        String appName = (String) view.getTag(R.string.TAG_APP_NAME);
        String packageName = (String) view.getTag(R.string.TAG_APP_PACKAGE_NAME);
        String activityName = (String) view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
        LauncherHelper.hideInputMethod();
        LauncherHelper.resetToHomeScreen();
        AppInfo appClsObj = new AppInfo();
        appClsObj.label = appName;
        appClsObj.packageName = packageName;
        appClsObj.activityName = activityName;
        appClsObj.hidden = false;
        LauncherHelper.launchItemWithLockCheck(appClsObj, Launcher.instance.mainPager);
    }

    @Override
    public final boolean onLongClick(android.view.View view) {
        LauncherHelper.hideInputMethod();
        FolderAppAdapter owner = adapter;
        // These casts depend on the mode 0 constructor, the only one whose holders are built as
        // this class.
        ViewGroup folderRoot = (RelativeLayout) owner.colorHex;
        FolderView folderView = (FolderView) owner.source;
        AppIconView appIconView = (AppIconView) view;
        AppIconView folderIcon = (AppIconView) owner.extra;
        LauncherHelper.setSystemBarColors("D9000000", "D9000000");
        Launcher launcher = Launcher.instance;
        int textColor = launcher.getFontSize();
        int screenHeight = Launcher.instance.screenHeight;
        // For screenHeight 2000: padding 50, dialogWidth 1667, dialogHeight 1583, menuWidth 1334,
        // menuItemHeight 238.
        int padding = screenHeight / 40;
        int dialogWidth = screenHeight - screenHeight / 6;
        int dialogHeight = dialogWidth * 95 / 100;
        int menuWidth = dialogWidth - dialogWidth / 5;
        int menuItemHeight = dialogWidth / 7;
        // Kept in folderView.popup, so dismissPopup and isLocked can check that its parent is the
        // root before removing it.
        ViewUtils.setLayoutSize(-1, -1, folderView.popup = new RelativeLayout(launcher));
        folderView.popup.setBackgroundColor(Color.parseColor("#D9000000"));
        folderView.popup.setOnClickListener(new FolderEditClickListener(folderView, 1));
        DecorIconView dialog = new DecorIconView(dialogWidth, dialogHeight, launcher, Launcher.instance.getThemeColor());
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialog.setLayoutParams(dialogParams);
        // A clickable dialog takes the taps inside it, so only taps on the dark backdrop reach the
        // backdrop's close listener.
        dialog.setClickable(true);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        ImageView preview = new ImageView(launcher);
        AppGridConfig layoutConfig = owner.layoutConfig;
        int previewSize = layoutConfig.cellWidth + padding;
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(previewSize, previewSize);
        int previewTop = padding * 2;
        previewParams.setMargins(0, previewTop, 0, 0);
        previewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        preview.setLayoutParams(previewParams);
        appIconView.setDrawingCacheEnabled(true);
        // The bitmap is copied before the drawing cache is switched off, because switching it off
        // discards the cached image.
        Bitmap bitmap = Bitmap.createBitmap(appIconView.getDrawingCache());
        appIconView.setDrawingCacheEnabled(false);
        preview.setImageBitmap(bitmap);
        dialog.addView(preview);
        TextView nameText = new TextView(launcher);
        RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int itemWidth = layoutConfig.cellWidth;
        int nameTop = padding * 4;
        // The preview ends at cellWidth + 3 * padding (top margin 2 * padding, height cellWidth +
        // padding), so a top margin of cellWidth + 4 * padding leaves a gap of one padding.
        nameParams.setMargins(padding, itemWidth + nameTop, padding, padding);
        nameText.setLayoutParams(nameParams);
        nameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        nameText.setText(appIconView.getAppName());
        nameText.setGravity(Gravity.CENTER);
        LauncherHelper.styleText(nameText, 16, textColor, "FFFFFF", Launcher.instance.getTypeface(), Typeface.BOLD);
        dialog.addView(nameText);
        View removeItem = FolderView.createMenuItem(launcher, padding, dialogWidth, menuWidth, menuItemHeight, R.drawable.ic_delete, launcher.getResources().getString(R.string.remove_from_folder));
        float dialogBottom = dialogHeight;
        float itemHeight = menuItemHeight;
        // Items are placed upward from the dialog's bottom: with the numbers above, remove sits at
        // 1583 - 595 - 200 = 788 and app info at 1583 - 357 - 100 = 1126, which is 100 pixels
        // below remove's bottom edge.
        removeItem.setY(dialogBottom - 2.5F * itemHeight - nameTop);
        dialog.addView(removeItem);
        View infoItem = FolderView.createMenuItem(launcher, padding, dialogWidth, menuWidth, menuItemHeight, R.drawable.ic_appinfo, launcher.getResources().getString(R.string.appInfo));
        infoItem.setY(dialogBottom - itemHeight * 1.5F - previewTop);
        dialog.addView(infoItem);
        removeItem.setOnClickListener(new ActionClickListener(folderView, appIconView, folderIcon, 1));
        infoItem.setOnClickListener(new FolderOpenClickListener(appIconView, 0));
        folderView.popup.addView(dialog);
        folderRoot.addView(folderView.popup);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
