/*
 * Reacts to a checked-state change on the Celsius/Fahrenheit radio pair. When the network is
 * reachable, it records a unit letter in the static WeatherFragment.temperatureUnit, writes it to
 * the theme under the temp-unit key, relabels the fragment's unit view and swaps in a freshly
 * built forecast chart. One listener class serves both buttons, and the variant field picks which
 * branch runs. Without a connection nothing is changed; the user only sees a short toast asking
 * them to connect.
 */
package app.weather;

import app.util.ViewUtils;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.config.LauncherHelper;

/**
 * Handles mutual-exclusion toggling of Celsius/Fahrenheit temperature unit
 * radio buttons: turning either on turns the other off and persists the setting.
 * Requires a network connection, otherwise a toast is shown.
 */
public final class TemperatureUnitListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Each instance holds both buttons, so either branch can read the Celsius state and clear the
     * Fahrenheit one regardless of which button fired.
     */
    public final AppCompatRadioButton celsiusButton;
    public final AppCompatRadioButton fahrenheitButton;
    public final WeatherFragment fragment;
    /** 0 for the Celsius button, any other value for the Fahrenheit button. */
    public final int variant;

    public TemperatureUnitListener(WeatherFragment fragment, AppCompatRadioButton celsiusButton, AppCompatRadioButton fahrenheitButton, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.celsiusButton = celsiusButton;
        this.fahrenheitButton = fahrenheitButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        WeatherFragment weatherFragment;
        switch (variant) {
            case 0:
                weatherFragment = fragment;
                // The network check guards every change, so while offline neither the static unit,
                // the theme nor any view is touched.
                if (LauncherHelper.isNetworkConnected()) {
                    if (celsiusButton.isChecked()) {
                        // Unchecking a checked Fahrenheit button changes its state, which runs
                        // that button's own listener if one is attached; if the button was already
                        // unchecked, nothing fires.
                        fahrenheitButton.setChecked(false);
                        WeatherFragment.temperatureUnit = "C";
                    } else {
                        WeatherFragment.temperatureUnit = "F";
                    }
                    ViewUtils.setTextRes(weatherFragment.launcher, R.string.celsius, weatherFragment.tempUnitView);
                    // Persisting is what makes the choice outlast this screen: createView later
                    // reads theme.getTempUnit() to pick the label it shows.
                    weatherFragment.theme.setString(R.string.pref_key__temp_unit, WeatherFragment.temperatureUnit);
                    Launcher.instance.refreshDailyViews();
                    // Index 0 of forecastContainer holds the chart that createView added, and it
                    // is replaced by a new createForecastView() built from the current theme. The
                    // null checks skip this if the screen has not been built.
                    if (!(weatherFragment.forecastContainer == null || weatherFragment.forecastContainer.getChildAt(0) == null)) {
                        weatherFragment.forecastContainer.removeViewAt(0);
                        weatherFragment.forecastContainer.addView(weatherFragment.createForecastView(), 0);
                    }
                    // The unit dialog is removed only when its direct parent is forecastContainer.
                    // The field is then nulled, so isLocked and closeDialogs no longer see an open
                    // dialog.
                    if (!(weatherFragment.forecastContainer == null || weatherFragment.secondaryDialogLayout == null || weatherFragment.secondaryDialogLayout.getParent() != weatherFragment.forecastContainer)) {
                        weatherFragment.forecastContainer.removeView(weatherFragment.secondaryDialogLayout);
                        weatherFragment.secondaryDialogLayout = null;
                    }
                    // Hides the dimmed backdrop that stays behind once the dialog is gone.
                    weatherFragment.clearOverlay();
                    Launcher.instance.refreshDailyViews();
                    return;
                }
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(weatherFragment.launcher, weatherFragment.launcher.getResources().getString(R.string.connectToInternet), 0).show();
                return;
            // Branch for the Fahrenheit button: it follows the same sequence as above, but the
            // label is set from the fahrenheit string resource.
            default:
                weatherFragment = fragment;
                if (LauncherHelper.isNetworkConnected()) {
                    if (celsiusButton.isChecked()) {
                        fahrenheitButton.setChecked(false);
                        WeatherFragment.temperatureUnit = "F";
                    } else {
                        WeatherFragment.temperatureUnit = "C";
                    }
                    ViewUtils.setTextRes(weatherFragment.launcher, R.string.fahrenheit, weatherFragment.tempUnitView);
                    weatherFragment.theme.setString(R.string.pref_key__temp_unit, WeatherFragment.temperatureUnit);
                    Launcher.instance.refreshDailyViews();
                    if (!(weatherFragment.forecastContainer == null || weatherFragment.forecastContainer.getChildAt(0) == null)) {
                        weatherFragment.forecastContainer.removeViewAt(0);
                        weatherFragment.forecastContainer.addView(weatherFragment.createForecastView(), 0);
                    }
                    if (!(weatherFragment.forecastContainer == null || weatherFragment.secondaryDialogLayout == null || weatherFragment.secondaryDialogLayout.getParent() != weatherFragment.forecastContainer)) {
                        weatherFragment.forecastContainer.removeView(weatherFragment.secondaryDialogLayout);
                        weatherFragment.secondaryDialogLayout = null;
                    }
                    weatherFragment.clearOverlay();
                    Launcher.instance.refreshDailyViews();
                    return;
                }
                Toast.makeText(weatherFragment.launcher, weatherFragment.launcher.getResources().getString(R.string.connectToInternet), 0).show();
                return;
        }
    }
}
