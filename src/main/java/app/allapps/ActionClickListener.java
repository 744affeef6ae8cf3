package app.allapps;

import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;

import java.util.HashSet;

import app.config.LauncherHelper;
import app.config.RsaUtils;
import app.folder.FolderView;
import app.appfilter.AppInfo;
import app.database.LauncherDatabase;
import app.hiddenapps.HiddenAppsPanel;
import app.launcher.ui.IconPackPicker;
import app.util.PasswordScreen;
import app.icon.AppIconView;
import notes.NotesController;

/**
 * Click handler whose action is chosen by mode; owner, first and second are cast to different
 * types per mode, so the constructor arguments must match the mode used.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object first;
    public final Object second;

    public ActionClickListener(Object owner, Object first, Object second, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        LauncherDatabase db;
        // Note that first is read into obj3 and second into obj2.
        int mode = this.mode;
        Object obj1 = this.owner;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (mode) {
            case 0:
                String packageName = (String) obj3;
                String activityName = (String) obj2;
                // Apps whose "activity##package" key is in the excluded set must pass the password
                // screen before uninstalling; a null or empty set uninstalls directly.
                HashSet excludedKeys = RsaUtils.excludedKeys;
                if (excludedKeys != null) {
                    if (excludedKeys.size() > 0) {
                        if (RsaUtils.excludedKeys.contains(activityName + "##" + packageName)) {
                            LauncherHelper.showAndPushView(new PasswordScreen().buildView(packageName, activityName, "", "uninstall"), "LOCKED_SCREEN_VIEW");
                            return;
                        }
                        LauncherHelper.uninstallApp(packageName, activityName);
                        LauncherHelper.resetToHomeScreen();
                        return;
                    }
                }
                LauncherHelper.uninstallApp(packageName, activityName);
                LauncherHelper.resetToHomeScreen();
                break;
            case 1:
                FolderView folderView = (FolderView) obj1;
                // With a single app left, the folder's icon is replaced by that app's icon,
                // keeping the folder icon's id, and the folder closes.
                if (folderView.folderList.size() == 1) {
                    AppInfo appInfo1 = ((AppIconView) obj3).getConfiguredApp();
                    AppInfo appInfo2 = ((AppIconView) obj2).getConfiguredApp();
                    // Keeps the id of the folder icon but takes label, package and activity from
                    // the remaining app, so the database row is updated in place.
                    AppInfo appInfo3 = new AppInfo(appInfo2.id, appInfo1.label, appInfo1.packageName, appInfo1.activityName, "ICON", null, null);
                    db = LauncherDatabase.instance;
                    db.updateAppInfo(appInfo3, appInfo1.shortcut);
                    ((AppIconView) obj2).setConfiguredApp(appInfo3);
                    View view = Launcher.instance.mainPager;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    folderView.closeFolder();
                } else if (folderView.folderList.size() > 1) {
                    folderView.folderList.remove(((AppIconView) obj3).getConfiguredApp());
                    ((AppIconView) obj2).getConfiguredApp().tags = folderView.folderList;
                    ((AppIconView) obj2).refreshFolderPreview();
                    db = LauncherDatabase.instance;
                    int i2 = ((AppIconView) obj3).getConfiguredApp().id;
                    String shortcut = ((AppIconView) obj3).getConfiguredApp().shortcut;
                    String str = "delete from TAB_APP_FOLDER where SEQ_NO  = ? AND FOLDER_ID = ?";
                    db.writableDatabase.execSQL(str, new Object[]{i2, String.valueOf(shortcut)});
                    folderView.adapter.notifyDataSetChanged();
                    folderView.refreshFolderGrid();
                }
                break;
            case 2:
                NotesController notePanel = (NotesController) obj1;
                ((EditText) ((RelativeLayout) notePanel.titleEditLayout.getChildAt(0)).getChildAt(0)).setText("");
                ((EditText) ((RelativeLayout) notePanel.descriptionEditLayout.getChildAt(0)).getChildAt(0)).setText("");
                RsaUtils.grantedFlag = false;
                ((RelativeLayout) obj3).setVisibility(8);
                ((RelativeLayout) obj2).setVisibility(0);
                break;
            case 3:
                LauncherHelper.uninstallApp((String) obj3, (String) obj2);
                if (RsaUtils.permissionLauncher != null) {
                    View view2 = Launcher.instance.mainPager;
                    if (view2 != null) {
                        view2.setVisibility(0);
                        break;
                    }
                }
                break;
            case 4:
                db = LauncherDatabase.instance;
                String str2 = (String) obj3;
                String[] columns = {"COL_HIDDEN_APPS_PACKG", "COL_HIDDEN_APPS_ACTIVITY"};
                String[] selectionArgs = {String.valueOf(str2)};
                Cursor hiddenApps = db.writableDatabase.query(true, "TAB_HIDDEN_APPS", columns, "COL_HIDDEN_APPS_PACKG=?", selectionArgs, null, null, null, null);
                // Walks all matching rows, so str3 ends holding the last package found, or null if
                // there are none; the delete runs only when a row exists.
                hiddenApps.moveToFirst();
                String str3 = null;
                while (!hiddenApps.isAfterLast()) {
                    str3 = hiddenApps.getString(0);
                    hiddenApps.moveToNext();
                }
                if (str3 != null) {
                    String str4 = "delete from TAB_HIDDEN_APPS where COL_HIDDEN_APPS_PACKG = ?";
                    db.writableDatabase.execSQL(str4, selectionArgs);
                }
                hiddenApps.close();
                RsaUtils.rationaleShown = true;
                HiddenAppsPanel hiddenAppsPanel = (HiddenAppsPanel) obj1;
                // The pending key uses the same "activity##package" form as the excluded set in
                // mode 0.
                hiddenAppsPanel.pendingKey = ((String) obj2) + "##" + str2;
                hiddenAppsPanel.saveHiddenApps();
                HiddenAppsPanel.removeOverlay(hiddenAppsPanel, hiddenAppsPanel.confirmOverlay);
                Launcher.instance.refreshItems();
                break;
            // Any mode above 4 applies an icon pack.
            default:
                IconPackPicker.applyIconPack((IconPackPicker) obj1, (String) obj3, (String) obj2);
                break;
        }
    }
}
