/*
 * Builds the folder overlay and tracks its state. openFolder registers this object as the
 * launcher's active dialog, builds the view tree (an editable title row, a four-column grid fed by
 * a mode 0 FolderAppAdapter, and an add-apps button) and returns its root for the caller to
 * attach. Back presses go to isLocked, which first removes any long-press popup that
 * FolderAppViewHolder put into popup, and otherwise starts the close animation once. folderRoot,
 * popup, folderName and editIcon are shared with the listeners and holders built here, while the
 * static helpers write folder changes to LauncherDatabase.
 */
package app.folder;

import app.util.ViewUtils;
import android.content.ContentValues;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.utils.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.appfilter.AppInfo;
import app.config.AppGridConfig;
import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.config.ToggleState;
import app.database.LauncherDatabase;
import app.widget.OutlinedBadgeLayout;
import androidx.core.content.ContextCompat;
import app.icon.AppIconView;

public final class FolderView implements ToggleState {
    /**
     * Created by FolderAppViewHolder.onLongClick; it counts as shown only while its parent is
     * folderRoot.
     */
    public RelativeLayout popup;

    public FolderNameEditText folderName;
    public RelativeLayout folderRoot;
    public ImageView editIcon;
    public FolderAppAdapter adapter;
    /**
     * The folder icon's own list, handed to the adapter as is, so both hold the same list object.
     */
    public List folderList;

    // Set while the close animation runs so a further back press does not restart it
    public static boolean animating;

    /**
     * Updates APP_NAME on every TAB_APP_INFO row whose FOLDER_ID equals the folder's shortcut;
     * String.valueOf turns a null shortcut into "null", and if no row matches, nothing changes.
     */
    public static void renameFolder(FolderView view, AppInfo appInfo, FolderNameEditText folderNameEditText) {
        String shortcut = appInfo.shortcut;
        String newName = folderNameEditText.getText().toString();
        LauncherDatabase database = LauncherDatabase.instance;
        ContentValues values = new ContentValues();
        values.put("APP_NAME", newName);
        database.writableDatabase.update("TAB_APP_INFO", values, "FOLDER_ID=?", new String[]{String.valueOf(shortcut)});
    }

    @Override
    public final boolean isActive() {
        LauncherHelper.resetToHomeScreen();
        return false;
    }

    @Override
    public final boolean isLocked() {
        if (folderRoot != null && popup != null && popup.getParent() == folderRoot) {
            dismissPopup();
            return true;
        }
        if (!animating) {
            closeFolder();
        }
        return true;
    }

    /**
     * Builds one dialog row of a white icon plus a bold label, centred by setX: with the
     * long-press numbers, screenWidth 1667 and menuWidth 1334 give 833 - 667 = 166; the icon is
     * itemHeight - padding square, 238 - 50 = 188.
     */
    public static OutlinedBadgeLayout createMenuItem(Launcher launcher, int padding, int screenWidth, int menuWidth,
            int itemHeight, int iconRes, String label) {
        OutlinedBadgeLayout menuRoot = new OutlinedBadgeLayout(launcher,
                Launcher.instance.getThemeColor());
        LinearLayout.LayoutParams menuRootParams = new LinearLayout.LayoutParams(menuWidth, itemHeight);
        menuRoot.setLayoutParams(menuRootParams);
        menuRoot.setOrientation(LinearLayout.HORIZONTAL);
        menuRoot.setX(screenWidth / 2 - menuWidth / 2);
        menuRoot.setGravity(Gravity.CENTER_VERTICAL);
        menuRoot.setBackgroundColor(Color.TRANSPARENT);
        ImageView icon = new ImageView(launcher);
        int iconSize = itemHeight - padding;
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        icon.setLayoutParams(iconParams);
        icon.setImageResource(iconRes);
        menuRoot.addView(icon);
        icon.setPadding(padding, 0, 0, 0);
        icon.setColorFilter(ContextCompat.getColor(launcher, R.color.white));
        TextView labelText = new TextView(launcher);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight);
        labelText.setLayoutParams(labelParams);
        labelText.setText(label);
        labelText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        labelText.setPadding(padding, 0, 0, 0);
        LauncherHelper.styleText(labelText, 14, Launcher.instance.getFontSize(), "FFFFFF",
                Launcher.instance.getTypeface(), Typeface.BOLD);
        menuRoot.addView(labelText);
        return menuRoot;
    }

    public final void dismissPopup() {
        if (folderRoot != null && popup != null && popup.getParent() == folderRoot) {
            // Undoes the dark bars that FolderAppViewHolder sets; the parent check makes a second
            // call, or a call before any popup exists, do nothing.
            LauncherHelper.setTransparentSystemBars();
            folderRoot.removeView(popup);
        }
    }

    public final void closeFolder() {
        // Does nothing before openFolder has run or when the root is not visible.
        if (folderRoot == null || folderRoot.getVisibility() != View.VISIBLE) {
            return;
        }
        animating = true;
        LauncherHelper.hideKeyboardWithCustom();
        Animation slideDown = AnimationUtils.loadAnimation(Launcher.instance,
                R.anim.bottom_down);
        // fillAfter keeps the slid-down frame on screen until AnimationEndListener handles the
        // animation's end.
        slideDown.setFillAfter(true);
        folderRoot.startAnimation(slideDown);
        slideDown.setAnimationListener(new AnimationEndListener(this, 0));
    }

    public final RelativeLayout openFolder(AppIconView appIconView) {
        Launcher.instance.activeDialog = this;
        folderList = appIconView.getFolderList();
        String appName = appIconView.getAppName();
        Launcher launcher = Launcher.instance;
        LauncherHelper.setTransparentSystemBars();
        int screenHeight = Launcher.instance.screenHeight;
        int padding = screenHeight / 40;
        // For screenHeight 2000: padding 50, dialogHeight (2000 - 300) / 5 = 340, dialogWidth
        // 1750, horizontalMargin 87, gridViewHeight (1750 - 435) / 4 = 328, gridItemHeight 557.
        int dialogHeight = (screenHeight - padding * 6) / 5;
        int dialogWidth = screenHeight - (screenHeight / 8);
        int horizontalMargin = (dialogWidth * 5) / 100;
        // Passed to the grid config as its layout rules.
        int[] rules = { RelativeLayout.ALIGN_PARENT_BOTTOM };
        // Four columns and five margins share dialogWidth, matching the four-span layout manager
        // below.
        int gridViewHeight = (dialogWidth - (horizontalMargin * 5)) / 4;
        int gridItemHeight = (gridViewHeight * 170) / 100;
        folderRoot = new RelativeLayout(launcher);
        ViewUtils.setLayoutSize(-1, -1, folderRoot);
        folderRoot.setOnClickListener(new FolderEditClickListener(this, 0));
        RelativeLayout dialogContainer = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialogParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dialogParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        dialogContainer.setGravity(Gravity.CENTER_HORIZONTAL);
        dialogContainer.setLayoutParams(dialogParams);
        // The container keeps a top margin of a third of dialogHeight (113 in the example) and a
        // bottom margin of padding.
        dialogParams.setMargins(0, dialogHeight / 3, 0, padding);
        folderRoot.addView(dialogContainer);
        LinearLayout contentColumn = new LinearLayout(launcher);
        RelativeLayout.LayoutParams contentColumnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentColumnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentColumnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        contentColumn.setOrientation(LinearLayout.VERTICAL);
        contentColumn.setGravity(Gravity.CENTER_HORIZONTAL);
        // bottomPadding, 492 in the example, keeps the content column above the add-apps button,
        // which is a square of the same size at the container's bottom.
        int bottomPadding = (int) ((float) gridViewHeight * 1.5f);
        contentColumnParams.setMargins(0, 0, 0, bottomPadding);
        contentColumn.setLayoutParams(contentColumnParams);
        dialogContainer.addView(contentColumn);
        RelativeLayout folderNameContainer = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams folderNameContainerParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        folderNameContainer.setLayoutParams(folderNameContainerParams);
        contentColumn.addView(folderNameContainer);
        int editRowHeight = screenHeight / 10;
        folderName = new FolderNameEditText(this, launcher);
        RelativeLayout.LayoutParams folderNameParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                editRowHeight);
        folderNameParams.addRule(RelativeLayout.ALIGN_LEFT);
        folderNameParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        folderName.setLayoutParams(folderNameParams);
        folderName.setText(appName);
        folderName.setPadding((padding * 3) / 2, 0, 0, 0);
        folderName.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        folderName.setBackgroundColor(Color.TRANSPARENT);
        folderName.setSingleLine(true);
        folderName.setMaxLines(1);
        folderName.setLines(1);
        folderName.clearFocus();
        LauncherHelper.styleText(folderName, 24, Launcher.instance.getFontSize(), Launcher.instance.getThemeColor(), Launcher.instance.getTypeface(), Typeface.NORMAL);
        folderNameContainer.addView(folderName);
        // The title starts unfocusable, so it cannot raise the keyboard by itself; its touches go
        // to EditTouchListener.
        folderName.setFocusable(false);
        folderName.hasFocus();
        folderName.setOnTouchListener(new EditTouchListener(this, 1));
        editIcon = new ImageView(launcher);
        int editIconSize = editRowHeight;
        RelativeLayout.LayoutParams editIconParams = new RelativeLayout.LayoutParams(editIconSize, editIconSize);
        editIconParams.setMargins(0, 0, (padding * 3) / 2, 0);
        editIcon.setLayoutParams(editIconParams);
        editIcon.setImageResource(R.drawable.edit);
        editIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        editIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        editIcon.setVisibility(View.INVISIBLE);
        folderNameContainer.addView(editIcon);
        // The edit icon, focus and editor-action listeners all reach folderName and editIcon
        // through this object.
        editIcon.setOnClickListener(new EditConfirmClickListener(this, appIconView,
                screenHeight, editRowHeight, launcher));
        folderName.setOnFocusChangeListener(new EditFocusListener(this, screenHeight,
                editRowHeight));
        folderName.setOnEditorActionListener(new EditorActionListener(this, appIconView, launcher));
        RecyclerView appFolderView = new RecyclerView(launcher, null);
        LinearLayout.LayoutParams appFolderViewParams = new LinearLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        appFolderView.setLayoutParams(appFolderViewParams);
        contentColumn.addView(appFolderView);
        LinearLayout itemMenuView = new LinearLayout(launcher);
        RelativeLayout.LayoutParams itemMenuViewParams = new RelativeLayout.LayoutParams(bottomPadding, bottomPadding);
        itemMenuViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        itemMenuViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        itemMenuView.setLayoutParams(itemMenuViewParams);
        itemMenuView.setOrientation(LinearLayout.VERTICAL);
        itemMenuView.setGravity(Gravity.CENTER);
        dialogContainer.addView(itemMenuView);
        itemMenuView.setOnClickListener(new FolderOpenClickListener(appIconView, 1));
        ImageView circleImage = new ImageView(launcher);
        // 70 percent of a cell, 229 in the example, with padding on every side.
        int circleImageSize = (gridViewHeight * 70) / 100;
        LinearLayout.LayoutParams circleImageParams = new LinearLayout.LayoutParams(circleImageSize, circleImageSize);
        circleImage.setLayoutParams(circleImageParams);
        circleImage.setImageResource(R.drawable.ic_add_circle);
        circleImage.setPadding(padding, padding, padding, padding);
        itemMenuView.addView(circleImage);
        TextView circleImageText = new TextView(launcher);
        LinearLayout.LayoutParams circleImageTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        circleImageText.setLayoutParams(circleImageTextParams);
        circleImageText.setGravity(Gravity.CENTER_HORIZONTAL);
        LauncherHelper.styleText(circleImageText, 14, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), Typeface.NORMAL);
        circleImageText.setText(R.string.add_apps);
        itemMenuView.addView(circleImageText);
        // Cell settings for the folder grid: 328 by 557 in the example, icons at 90 percent,
        // labels shown, clickable but not long-clickable; font and background values come from the
        // launcher.
        AppGridConfig layoutConfig = new AppGridConfig();
        layoutConfig.cellWidth = gridViewHeight;
        layoutConfig.cellHeight = gridItemHeight;
        layoutConfig.gridUnit = Launcher.instance.gridUnit;
        layoutConfig.iconWidthPercent = 90;
        layoutConfig.iconHeightPercent = 90;
        layoutConfig.imageWidthPercent = LauncherInstance.getInstance().preferences.getIconImageWidthPercent();
        layoutConfig.imageHeightPercent = LauncherInstance.getInstance().preferences.getIconImageHeightPercent();
        layoutConfig.fontSize = Launcher.instance.getFontSize();
        Launcher accentSource = Launcher.instance;
        layoutConfig.fontColor = accentSource.fontColor;
        layoutConfig.typeface = accentSource.getTypeface();
        layoutConfig.backgroundKey = Launcher.instance.backgroundKey;
        layoutConfig.showLabel = true;
        layoutConfig.offsetX = 0;
        layoutConfig.offsetY = 0;
        layoutConfig.layoutMode = 0;
        layoutConfig.rules = rules;
        layoutConfig.clickable = true;
        layoutConfig.longClickable = false;
        int adapterPaddingLeft = horizontalMargin / 2;
        // Mode 0: the folder icon, folderRoot and this object are passed along for
        // FolderAppViewHolder's long-press popup; the left margin of each cell is 43 in the
        // example.
        FolderAppAdapter folderAppAdapter = new FolderAppAdapter(launcher, folderList, layoutConfig,
                adapterPaddingLeft, appIconView, folderRoot, this);
        adapter = folderAppAdapter;
        appFolderView.setAdapter(folderAppAdapter);
        LinearLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(launcher, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        appFolderView.setLayoutManager(gridLayoutManager);
        Animation slideAnim = AnimationUtils.loadAnimation(launcher, R.anim.bottom_up);
        // Only the container slides up; the root, which carries FolderEditClickListener, appears
        // at once when the caller attaches it, and closeFolder later animates the whole root.
        dialogContainer.startAnimation(slideAnim);
        return folderRoot;
    }

    /**
     * Confirm of the title edit: stores the typed name for the folder and its icon, then goes
     * back to the read-only title.
     */
    public final void confirmRename(AppIconView appIconView) {
        AppInfo folder = appIconView.getConfiguredApp();
        // renameFolder reads the field's text itself, so the database and the in-memory label get
        // the same string; the label is set after the write, and the app is then set on the icon
        // again.
        renameFolder(this, folder, folderName);
        folder.label = folderName.getText().toString();
        appIconView.setConfiguredApp(folder);
        folderName.clearFocus();
        showReadOnlyTitle();
        LauncherHelper.hideInputMethod();
    }

    // The title's look outside editing, as FolderNameEditText restores it on back.
    public final void showReadOnlyTitle() {
        // Unlike the back-key path, this leaves the field enabled; confirmRename clears focus
        // before calling it.
        folderName.setBackgroundColor(Color.TRANSPARENT);
        editIcon.setImageResource(R.drawable.edit);
        editIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Adds an app picked with "add apps" to the folder icon: a TAB_APP_FOLDER row after the last
     * one, the folder's list and its preview.
     */
    public static void addToFolder(AppIconView folderIcon, AppInfo app) {
        AppInfo folder = folderIcon.getConfiguredApp();
        // A folder without tags starts a new list, so its first child gets SEQ_NO 0; in general
        // the child's id and SEQ_NO equal the list size before the add, for example 3 for a folder
        // of three. Nothing here stops the same app from being added twice.
        List apps = folder.tags != null ? folder.tags : new ArrayList();
        AppInfo child = new AppInfo(apps.size(), app.label, app.packageName, app.activityName, "ICON", folder.shortcut, null);
        ContentValues values = new ContentValues();
        values.put("FOLDER_ID", folder.shortcut);
        values.put("SEQ_NO", child.id);
        values.put("APP_NAME", child.label);
        values.put("PACKAGE_NAME", child.packageName);
        values.put("COL_ACTIVITY_NAME", child.activityName);
        LauncherDatabase.instance.writableDatabase.insert("TAB_APP_FOLDER", null, values);
        apps.add(child);
        // Needed when tags was null, so the folder keeps the new list.
        folder.tags = apps;
        folderIcon.refreshFolderPreview();
    }

    /**
     * "Yes" of the delete-folder dialog: the folder's rows go and its home slot becomes an empty
     * icon.
     */
    public static void deleteFolder(AppIconView folderIcon) {
        AppInfo folder = folderIcon.getConfiguredApp();
        // The empty app keeps the folder's id, so it stays in the same slot, with blank label,
        // package and activity; the old shortcut is passed separately because the empty app has
        // none.
        AppInfo empty = new AppInfo(folder.id, "", "", "", "ICON", null, null);
        LauncherDatabase.instance.updateAppInfo(empty, folder.shortcut);
        folderIcon.setConfiguredApp(empty);
    }

    // After an app leaves the folder the grid is laid out again, so the folder shrinks to its rows.
    public final void refreshFolderGrid() {
        // Does nothing before openFolder has built the root.
        if (folderRoot != null) folderRoot.requestLayout();
    }
}
