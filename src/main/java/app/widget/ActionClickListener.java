/*
 * Handles a click on a widget action. Type 0 clears the "default changed" preference flag that
 * matches the value's name, then returns to the home screen. Any other type builds a bind-app view
 * for the value and pushes it under the BIND_APP tag.
 */
package app.widget;

import android.view.View;

import com.alvaria.advancedlauncher.R;

import app.config.LauncherInstance;
import app.config.LauncherHelper;

import app.bindapp.BindAppFragment;

public final class ActionClickListener implements View.OnClickListener{
    public final int actionType;
    public final String actionValue;
    public ActionClickListener(String actionValue, int actionType) {
        this.actionType = actionType;
        this.actionValue = actionValue;
    }

    @Override
    public void onClick(View v) {
        switch (actionType){
            case 0:
                // The string switch is case-sensitive, so values must match these labels exactly,
                // including CALENDER. Unknown values set nothing but still reset the home screen,
                // and a null value throws.
                switch (actionValue){
                    case "BATTERY":
                        LauncherInstance.getInstance().preferences.setBoolean(R.string.pref_key__is_default_battery_changed, false);
                        break;
                    case "BRIGHTNESS":
                        LauncherInstance.getInstance().preferences.setBoolean(R.string.pref_key__is_default_brightness_changed, false);
                        break;
                    case "CALENDER":
                        LauncherInstance.getInstance().preferences.setBoolean(R.string.pref_key__is_default_calender_changed, false);
                        break;
                    case "CLOCK":
                        LauncherInstance.getInstance().preferences.setBoolean(R.string.pref_key__is_default_clock_changed, false);
                        break;
                    case "MAP":
                        LauncherInstance.getInstance().preferences.setBoolean(R.string.pref_key__is_default_map_changed, false);
                        break;
                    case "MEMORY":
                        LauncherInstance.getInstance().preferences.setBoolean(R.string.pref_key__is_default_memory_changed, false);
                        break;
                }
                LauncherHelper.resetToHomeScreen();
                break;
            default:
                // Every non-zero type takes this path. The value is passed through unchanged to
                // the bind-app view.
                LauncherHelper.showAndPushView(new BindAppFragment().createView(null,actionValue),
                        "BIND_APP");
                break;
        }
    }
}
