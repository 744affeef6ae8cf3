/*
 * Builds the unit-choice panel as a rounded black box centred in its parent, with a title and one
 * option for each entry of the unit arrays. Each option's click writes its unit to the launcher
 * preferences and then refreshes WeatherActivity's unit label and temperatures through that
 * class's static members. It then hides LauncherSettings.weatherDialogLayout, which must already
 * be set when the click comes.
 */
package com.alvaria.advancedlauncher.weatheractivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.config.LauncherHelper;
import com.alvaria.advancedlauncher.LauncherSettings;
import com.alvaria.advancedlauncher.LauncherUtils;
import com.alvaria.advancedlauncher.R;

/**
 * The temperature-unit panel of WeatherActivity: Celsius or Fahrenheit. A pick stores the unit,
 * updates the unit row and the shown temperatures, and closes the dialog.
 */
public class WeatherUnitViews {

    public static View createUnitView(final Context context, int screenWidth, String accent, Typeface typeface) {
        // Padding is a fortieth of the width, and the panel is the width minus eight paddings;
        // 1080 px gives 27 px of padding and an 864 px panel.
        int padding = screenWidth / 40;
        LinearLayout panel = new LinearLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(screenWidth - padding * 8, RelativeLayout.LayoutParams.WRAP_CONTENT);
        panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panel.setLayoutParams(panelParams);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setPadding(padding, padding, padding, padding);
        // Clickable, as in the city panel, so taps inside the panel are consumed here and not
        // passed on.
        panel.setClickable(true);
        LauncherHelper.setRoundedFill(panel, "000000", accent, 2, 20);

        panel.addView(WeatherViews.createText(context, context.getResources().getString(R.string.tempUnit), screenWidth / 16, typeface, Color.WHITE));
        final SharedPreferences prefs = LauncherUtils.getPrefs(context);
        // The current unit is read once, when the panel is built, and the highlight below follows
        // it; picking an option does not recolour the options already shown.
        String current = prefs.getString(LauncherSettings.unitKey, LauncherSettings.defaultUnit);
        // The two arrays run in parallel: units[i] is labelled with the string resource labels[i].
        String[] units = {"C", "F"};
        int[] labels = {R.string.celsius, R.string.fahrenheit};
        for (int i = 0; i < units.length; i++) {
            final String unit = units[i];
            final String label = context.getResources().getString(labels[i]);
            // The stored unit is shown in the theme colour, the other one in white.
            TextView option = WeatherViews.createText(context, label, screenWidth / 20, typeface,
                    unit.equalsIgnoreCase(current) ? Color.parseColor("#" + accent) : Color.WHITE);
            option.setPadding(padding, padding, padding, padding);
            panel.addView(option);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // apply() writes to disk in the background but updates the in-memory
                    // preferences at once, so updateTempDisplay below already reads the new unit.
                    prefs.edit().putString(LauncherSettings.unitKey, unit).apply();
                    // The unit row may not exist yet, so its label is set only when
                    // WeatherActivity holds one.
                    if (WeatherActivity.tempUnitText != null)
                        WeatherActivity.tempUnitText.setText(label);
                    WeatherActivity.updateTempDisplay(prefs);
                    LauncherSettings.weatherDialogLayout.setVisibility(View.GONE);
                }
            });
        }
        return panel;
    }
}
