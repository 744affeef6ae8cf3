/*
 * Handles clicks on the app-binding screen, with the case number fixed at construction choosing
 * one of three actions. Case 0 opens the bind screen for the held icon. Case 1 turns the icon into
 * a one-app folder: it first rewrites the icon's configured item in memory, then writes the same
 * values to two database tables so the icon and the stored rows agree. Any other case opens the
 * app's details page. Cases 1 and the default both end by returning to the home screen.
 */
package app.bindapp;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.appfilter.AppInfo;
import app.icon.AppIconView;
import app.config.LauncherHelper;
import app.database.LauncherDatabase;

public final class BindAppClickListener implements View.OnClickListener
{
    /**
     * Chooses the branch in onClick: 0 opens the bind screen, 1 builds a folder, and every other
     * value opens app details.
     */
    public final int mCase;
    public final AppIconView boundApp;

    public BindAppClickListener(AppIconView boundApp,int mCase)
    {
        this.mCase = mCase;
        this.boundApp = boundApp;
    }

    @Override
    public final void onClick(View v)
    {
        switch (mCase)
        {
            case 0:
                LauncherHelper.showAndPushView(new BindAppFragment().createView(boundApp,null), "BIND_APP");
                break;

            case 1:
                // The random id ties the parent row in TAB_APP_INFO to its child rows in
                // TAB_APP_FOLDER, since both store it as FOLDER_ID.
                String folderId = UUID.randomUUID().toString();

                AppInfo subApp = new AppInfo();
                subApp.id = 0;
                subApp.shortcut = folderId;
                subApp.label = boundApp.getAppName();
                subApp.packageName = boundApp.getPkgName();
                subApp.activityName = boundApp.getActivityName();
                subApp.iconPath = "ICON";

                ArrayList<AppInfo> subApps = new ArrayList<>();
                subApps.add(subApp);

                AppInfo boundAppWrapper = boundApp.getConfiguredApp();
                // The folder item is given the current item's id; the update below matches ICON_NO
                // against the id read back from the icon.
                AppInfo folderItem = new AppInfo(boundAppWrapper.id, "Folder", "", "", "FOLDER", folderId,subApps);

                boundApp.setConfiguredApp(folderItem);

                LauncherDatabase launcherDatabase = LauncherDatabase.instance;
                // Reading the item back from the icon means the stored row holds exactly the
                // values the icon now shows.
                AppInfo folderApp = boundApp.getConfiguredApp();
                ContentValues appValues = new ContentValues();
                appValues.put("APP_NAME", folderApp.label);
                appValues.put("PACKAGE_NAME", folderApp.packageName);
                appValues.put("COL_ACTIVITY_NAME", folderApp.activityName);
                appValues.put("TILE_TYPE", folderApp.iconPath);
                appValues.put("FOLDER_ID", folderApp.shortcut);
                String whereClause = "ICON_NO=" + folderApp.id;
                SQLiteDatabase db = launcherDatabase.writableDatabase;
                // Only rows whose ICON_NO equals that id change; if none match, update changes
                // nothing and adds no row.
                db.update("TAB_APP_INFO", appValues, whereClause, null);

                ContentValues folderValues = new ContentValues();
                folderValues.put("FOLDER_ID", subApp.shortcut);
                // The single child app takes sequence position 0 inside the new folder.
                folderValues.put("SEQ_NO", Long.valueOf(0L));
                folderValues.put("APP_NAME", subApp.label);
                folderValues.put("PACKAGE_NAME", subApp.packageName);
                folderValues.put("COL_ACTIVITY_NAME", subApp.activityName);
                db.insert("TAB_APP_FOLDER", null, folderValues);
                LauncherHelper.resetToHomeScreen();
                break;

            default:
                // Any case other than 0 or 1 lands here.
                LauncherHelper.openAppDetails(boundApp.getPkgName());
                LauncherHelper.resetToHomeScreen();
                break;
        }
    }

}
