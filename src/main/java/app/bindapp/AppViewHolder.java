/*
 * Handles a tap on an app icon shown by AppListAdapter. It reads the position tag the adapter
 * stored on the view and looks up the app in the adapter's list. When the adapter has a selected
 * target icon, the app goes into that folder or is saved as that icon's configuration, and a toast
 * confirms it. With no target, the adapter's defaultType picks which preference pair records the
 * app's key as a default. Both paths then hide the keyboard and return to the home screen.
 */
package app.bindapp;

import android.view.View;
import android.widget.Toast;

import com.alvaria.advancedlauncher.R;

import androidx.recyclerview.widget.RecyclerView;

import app.appfilter.AppInfo;

import app.config.LauncherInstance;
import app.config.LauncherHelper;

import app.folder.FolderView;
import app.icon.AppIconView;

// ViewHolder class
public final class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppIconView appView;
    /**
     * The adapter's list, selectedView and defaultType decide what a click does.
     */
    public final AppListAdapter parentAdapter;

    public AppViewHolder(AppListAdapter parentAdapter, AppIconView appView) {
        super(appView);
        this.parentAdapter = parentAdapter;
        this.appView = appView;
        // The holder listens on the whole icon view, which is also its itemView.
        appView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {

        // The position comes from the tag set in AppListAdapter.onBindViewHolder and is used
        // directly as an index into parentAdapter.apps.
        int index = (int) (v.getTag(R.string.TAG_POSITION));
        if(parentAdapter.selectedView != null)
        {
            // If adding, saving or navigating throws, the exception is swallowed and the remaining
            // steps, including the toast, are skipped.
            try {

                // A folder icon ("add apps" in the folder) takes the app in; any other icon is
                // bound to it.
                if ("FOLDER".equals(parentAdapter.selectedView.getIconType())) {
                    FolderView.addToFolder(parentAdapter.selectedView, (AppInfo) parentAdapter.apps.get(index));
                } else {
                    LauncherHelper.saveIconConfig((AppInfo) parentAdapter.apps.get(index), parentAdapter.selectedView);
                }
                LauncherHelper.hideKeyboardWithCustom();
                LauncherHelper.resetToHomeScreen();
                // The message is the label tag, a space, then the changedAppMsg string, e.g. "Maps
                // " followed by that resource text.
                Toast.makeText(parentAdapter.context, (v.getTag(R.string.TAG_APP_NAME)) + " " +  parentAdapter.context.getResources().getString(R.string.changedAppMsg), Toast.LENGTH_SHORT).show();
            }  catch (Exception e) {
            }
        }
        else
        {
            // With no selected view and a null defaultType, the click has no effect.
            if(parentAdapter.defaultType != null) {
                // Each case sets its "changed" flag to true and stores the app's getKey() under
                // the matching preference key. The strings are matched exactly and
                // case-sensitively, and a value matching no case writes nothing.
                switch (parentAdapter.defaultType) {
                    case "BRIGHTNESS": {
                        LauncherInstance.getInstance().preferences.setBoolean(R.string.pref_key__is_default_brightness_changed, true);
                        LauncherInstance.getInstance().preferences.setString(R.string.pref_key__default_brightness_activity_pkg, ((AppInfo) parentAdapter.apps.get(index)).getKey());
                        break;
                    }
                    case "BATTERY": {
                        LauncherInstance.getInstance().preferences.setBoolean(R.string.pref_key__is_default_battery_changed, true);
                        LauncherInstance.getInstance().preferences.setString(R.string.pref_key__default_battery_activity_pkg, ((AppInfo) parentAdapter.apps.get(index)).getKey());
                        break;
                    }
                    case "CLOCK": {
                        LauncherInstance.getInstance().preferences.setBoolean(R.string.pref_key__is_default_clock_changed, true);
                        LauncherInstance.getInstance().preferences.setString(R.string.pref_key__default_clock_activity_pkg, ((AppInfo) parentAdapter.apps.get(index)).getKey());
                        break;
                    }
                    case "CALENDER": {
                        LauncherInstance.getInstance().preferences.setBoolean(R.string.pref_key__is_default_calender_changed, true);
                        LauncherInstance.getInstance().preferences.setString(R.string.pref_key__default_calender_activity_pkg, ((AppInfo) parentAdapter.apps.get(index)).getKey());
                        break;
                    }
                    case "MEMORY": {
                        LauncherInstance.getInstance().preferences.setBoolean(R.string.pref_key__is_default_memory_changed, true);
                        LauncherInstance.getInstance().preferences.setString(R.string.pref_key__default_memory_activity_pkg, ((AppInfo) parentAdapter.apps.get(index)).getKey());
                        break;
                    }
                    case "MAP": {
                        LauncherInstance.getInstance().preferences.setBoolean(R.string.pref_key__is_default_map_changed, true);
                        LauncherInstance.getInstance().preferences.setString(R.string.pref_key__default_map_activity_pkg, ((AppInfo) parentAdapter.apps.get(index)).getKey());
                        break;
                    }
                }

                // Runs after the switch for any non-null defaultType, including one that matched
                // no case.
                LauncherHelper.hideKeyboardWithCustom();
                LauncherHelper.resetToHomeScreen();
            }
        }
    }
}
