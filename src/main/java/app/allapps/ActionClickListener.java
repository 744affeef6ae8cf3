/*
 * Runs one of several click handlers, picked by a mode code fixed at construction, with owner,
 * first and second holding whatever objects that mode casts them to. Mode 0 uninstalls an app
 * unless its activity##package key is in the locked set, in which case it pushes a password screen
 * instead. Mode 1 takes an icon out of an open folder, and mode 2 clears the note editor and swaps
 * two layouts. Mode 3 uninstalls and reshows the main pager, mode 4 unhides an app, and any other
 * mode applies an icon pack. Handlers share state through static fields on RsaUtils,
 * LauncherDatabase.instance and Launcher.instance.
 */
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
 * The fields are typed Object so one listener class can serve every mode; a caller must pass
 * objects of the types its mode casts to, or onClick throws ClassCastException.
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
        switch (this.mode) {
            case 0:
                String packageName = (String) first;
                String activityName = (String) second;
                // Locked apps are keyed as activity##package; a null or empty set skips the check
                // and goes straight to the uninstall.
                HashSet excludedKeys = RsaUtils.lockedAppKeys;
                if (excludedKeys != null) {
                    if (excludedKeys.size() > 0) {
                        if (RsaUtils.lockedAppKeys.contains(activityName + "##" + packageName)) {
                            // The method returns here without uninstalling; the password screen
                            // receives the package, the activity and the action name "uninstall".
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
                FolderView folderView = (FolderView) owner;
                // A size of 1 is checked before anything is removed: the folder's row, kept by its
                // id, is rewritten with the clicked app's label, package and activity and type
                // ICON, so the folder becomes a plain icon and closes.
                if (folderView.folderList.size() == 1) {
                    AppInfo remainingApp = ((AppIconView) first).getConfiguredApp();
                    AppInfo folderApp = ((AppIconView) second).getConfiguredApp();
                    AppInfo updatedApp = new AppInfo(folderApp.id, remainingApp.label, remainingApp.packageName, remainingApp.activityName, "ICON", null, null);
                    db = LauncherDatabase.instance;
                    db.updateAppInfo(updatedApp, remainingApp.shortcut);
                    ((AppIconView) second).setConfiguredApp(updatedApp);
                    View mainPager = Launcher.instance.mainPager;
                    if (mainPager != null) {
                        mainPager.setVisibility(View.VISIBLE);
                    }
                    folderView.closeFolder();
                } else if (folderView.folderList.size() > 1) {
                    folderView.folderList.remove(((AppIconView) first).getConfiguredApp());
                    ((AppIconView) second).getConfiguredApp().tags = folderView.folderList;
                    ((AppIconView) second).refreshFolderPreview();
                    db = LauncherDatabase.instance;
                    int seqNo = ((AppIconView) first).getConfiguredApp().id;
                    String shortcut = ((AppIconView) first).getConfiguredApp().shortcut;
                    db.writableDatabase.execSQL("delete from TAB_APP_FOLDER where SEQ_NO  = ? AND FOLDER_ID = ?", new Object[]{seqNo, String.valueOf(shortcut)});
                    folderView.adapter.notifyDataSetChanged();
                    folderView.refreshFolderGrid();
                }
                break;
            case 2:
                // Each edit layout's first child is a RelativeLayout whose first child is the
                // EditText being emptied.
                NotesController notePanel = (NotesController) owner;
                ((EditText) ((RelativeLayout) notePanel.titleEditLayout.getChildAt(0)).getChildAt(0)).setText("");
                ((EditText) ((RelativeLayout) notePanel.descriptionEditLayout.getChildAt(0)).getChildAt(0)).setText("");
                RsaUtils.grantedFlag = false;
                ((RelativeLayout) first).setVisibility(View.GONE);
                ((RelativeLayout) second).setVisibility(View.VISIBLE);
                break;
            case 3:
                LauncherHelper.uninstallApp((String) first, (String) second);
                // The pager is reshown only when RsaUtils.pageLayouts is set and the pager exists.
                if (RsaUtils.pageLayouts != null) {
                    View mainPager = Launcher.instance.mainPager;
                    if (mainPager != null) {
                        mainPager.setVisibility(View.VISIBLE);
                        break;
                    }
                }
                break;
            case 4:
                db = LauncherDatabase.instance;
                String hiddenPackage = (String) first;
                String[] columns = {"COL_HIDDEN_APPS_PACKG", "COL_HIDDEN_APPS_ACTIVITY"};
                String[] selectionArgs = {String.valueOf(hiddenPackage)};
                // Distinct query for the package's rows; only column 0, the package, is read
                // below.
                Cursor hiddenApps = db.writableDatabase.query(true, "TAB_HIDDEN_APPS", columns, "COL_HIDDEN_APPS_PACKG=?", selectionArgs, null, null, null, null);
                // Walks all matching rows, so foundPackage ends holding the last package found, or null
                // if there are none; the delete runs only when a row exists.
                hiddenApps.moveToFirst();
                String foundPackage = null;
                while (!hiddenApps.isAfterLast()) {
                    foundPackage = hiddenApps.getString(0);
                    hiddenApps.moveToNext();
                }
                if (foundPackage != null) {
                    db.writableDatabase.execSQL("delete from TAB_HIDDEN_APPS where COL_HIDDEN_APPS_PACKG = ?", selectionArgs);
                }
                hiddenApps.close();
                // Once the row is gone, the panel gets activity##package as its pending key before
                // saveHiddenApps runs, then drops its confirm overlay, and Launcher reloads its
                // items.
                RsaUtils.rationaleShown = true;
                HiddenAppsPanel hiddenAppsPanel = (HiddenAppsPanel) owner;
                hiddenAppsPanel.pendingKey = ((String) second) + "##" + hiddenPackage;
                hiddenAppsPanel.saveHiddenApps();
                HiddenAppsPanel.removeOverlay(hiddenAppsPanel, hiddenAppsPanel.confirmOverlay);
                Launcher.instance.refreshItems();
                break;
            default:
                // Every mode other than 0 to 4 lands here, passing first and second as strings to
                // the picker held in owner.
                IconPackPicker.applyIconPack((IconPackPicker) owner, (String) first, (String) second);
                break;
        }
    }
}
