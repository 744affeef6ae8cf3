/*
 * Builds and manages the launcher's weather screen. createView inflates a layout chosen by API
 * level and adds a hidden dimming overlay. It then fills a scrolling vertical forecastContainer
 * with a chart at index 0 and, at index 1, a block of three tappable panels (refresh, change city,
 * temperature unit), each handing its taps to ActionClickListener with its own code.
 * TemperatureUnitListener and WeatherFetchTask read and clear the public dialog, progress and
 * overlay fields directly. isLocked uses the same fields to dismiss one open layer per call.
 */
package app.weather;

import app.util.ViewUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.actions.PatternIconView;
import app.actions.ThemedScreen;

import app.config.ToggleState;
import app.config.LauncherHelper;
import app.config.NoOpClickListener;


import app.widget.ForecastChartView;

/**
 * The weather screen. Shows a forecast chart (rendered by
 * {@link ForecastChartView}), a refresh panel, a city selector and a
 * temperature unit panel (C/F).
 *
 * <p>State is stored in {@code Theme} using
 * {@code pref_key__temp_*} / {@code pref_key__dayN_*} keys; values are
 * populated from an OpenWeatherMap JSON response.
 */
public final class WeatherFragment extends ThemedScreen implements ToggleState {

    /**
     * Set to "C" or "F" by TemperatureUnitListener before it is persisted. Being static, it is
     * shared by every instance.
     */
    public static String temperatureUnit;
    public static String lastCityName;

    public TextView cityNameLabel;

    public TextView cityNameView;

    public TextView confirmQuestionView;

    public LinearLayout confirmLayout;

    public RelativeLayout notFoundLayout;

    public TextView errorMessageView;

    /**
     * Non-null while the city dialog is open; closeDialogs and isLocked both null it so later
     * checks treat the dialog as closed.
     */
    public RelativeLayout cityDialogLayout;

    /**
     * The unit dialog. TemperatureUnitListener detaches it from forecastContainer, while
     * closeDialogs detaches it from rootView.
     */
    public RelativeLayout secondaryDialogLayout;

    /**
     * Shown by WeatherFetchTask.onPreExecute and hidden in onPostExecute. isLocked also hides it
     * while no update is pending.
     */
    public RelativeLayout progressBarLayout;

    public TextView lastRefreshView;

    /**
     * Child 0 is the chart and child 1 the panel block. TemperatureUnitListener depends on index 0
     * being the chart when it swaps in a new one.
     */
    public LinearLayout forecastContainer;

    public TextView tempUnitView;

    /**
     * A full-size dimming layer kept hidden until needed. clearOverlay empties and hides it.
     */
    public RelativeLayout overlay;

    public RelativeLayout rootView;

    /**
     * JSON response of the last city lookup.
     */
    public String lastResponse = "";

    /**
     * One third of the screen height, set in createView. Each panel is a third of this value, so
     * it must be set before createCityPanel runs.
     */
    public int sectionHeight;

    /**
     * While true, isActive keeps the screen and re-applies its bar colors, and isLocked never
     * reaches its false return.
     */
    public boolean updatePending = false;
    public LinearLayout contentLayout;
    public EditText cityInput;

    /** Removes the open city or unit dialog from the screen. */
    public final void closeDialogs() {
        if (this.cityDialogLayout != null) {
            this.rootView.removeView(this.cityDialogLayout);
            this.cityDialogLayout = null;
        }
        if (this.secondaryDialogLayout != null) {
            this.rootView.removeView(this.secondaryDialogLayout);
            this.secondaryDialogLayout = null;
        }
    }

    /**
     * The panel is the screen width less 6 smallUnit and a third of sectionHeight tall. For a 1800
     * px screen height, sectionHeight is 600, the panel is 200 px and the title row is (200 - 3) /
     * 2 = 98 px by integer division.
     */
    public final PatternIconView createCityPanel() {
        PatternIconView patternIconView = new PatternIconView((this.width - (this.smallUnit * 6)), this.sectionHeight / 3, this.launcher, this.themeColor);
        patternIconView.setLayoutParams(new LinearLayout.LayoutParams((this.width - (this.smallUnit * 6)), this.sectionHeight / 3));
        patternIconView.setOrientation(LinearLayout.VERTICAL);
        patternIconView.setBackgroundColor(Color.TRANSPARENT);
        // Code 2 tells the shared ActionClickListener that the city panel was tapped.
        patternIconView.setOnClickListener(new ActionClickListener(this, 2));
        TextView textView = new TextView(this.launcher);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (this.sectionHeight / 3 - 3) / 2));
        ViewUtils.setTextRes(this.launcher, R.string.changeCity, textView);
        textView.setPadding(35, 0, 0, 0);
        textView.setGravity(Gravity.BOTTOM);
        LauncherHelper.styleText(textView, 15, this.fontStyle, "FFFFFF", this.typeface, Typeface.NORMAL);
        patternIconView.addView(textView);
        TextView textView2 = new TextView(this.launcher);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(40, 0, 0, 0);
        textView2.setLayoutParams(layoutParams);
        // The subtitle is read from the theme, so a panel rebuilt after WeatherFetchTask saves a
        // city shows the new name.
        textView2.setText(this.theme.getTempCity());
        textView2.setGravity(Gravity.CENTER_VERTICAL);
        // Raised by one smallUnit to tuck the subtitle under the title row, matching the other two
        // panels.
        textView2.setY((float) (-this.smallUnit));
        LauncherHelper.styleText(textView2, 12, this.fontStyle, "80FFFFFF", this.typeface, Typeface.NORMAL);
        patternIconView.addView(textView2);
        return patternIconView;
    }

    /**
     * Does nothing until createView has created the overlay.
     */
    public final void clearOverlay() {
        ViewGroup viewGroup = this.overlay;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
            this.overlay.setVisibility(View.GONE);
        }
    }

    /**
     * The chart spans the full width and 66% of the screen height; for a height of 1800 the float
     * product 1188.0 is truncated to 1188 px.
     */
    public final ForecastChartView createForecastView() {
        ForecastChartView forecastChartView = new ForecastChartView(this.launcher, this.width, this.height, this.typeface, this.theme);
        forecastChartView.setLayoutParams(new RelativeLayout.LayoutParams(this.width, (int) (((float) this.height) * 0.66f)));
        forecastChartView.setBackgroundColor(Color.TRANSPARENT);
        return forecastChartView;
    }

    public final View createView() {
        initialize();
        // Nougat and later inflate activity_weather, and older releases inflate
        // activity_weather_below_api. Both layouts must contain weatherBackground and
        // weatherProgBarLay, which are looked up below.
        this.rootView = LauncherHelper.isNougatOrLater() ? (RelativeLayout) ((LayoutInflater) this.launcher.getApplicationContext().getSystemService("layout_inflater")).inflate(R.layout.activity_weather, null) : (RelativeLayout) ((LayoutInflater) this.launcher.getApplicationContext().getSystemService("layout_inflater")).inflate(R.layout.activity_weather_below_api, null);
        // Giving the root a click listener makes it clickable, so touches on empty areas stop here
        // instead of reaching views underneath.
        this.rootView.setOnClickListener(new NoOpClickListener());
        LauncherHelper.setSystemBarColors(this.primaryColor, this.primaryColor);
        RelativeLayout relativeLayout = this.rootView.findViewById(R.id.weatherBackground);
        relativeLayout.setBackgroundColor(Color.parseColor("#" + this.primaryColor));
        // Registers this screen as the launcher's active dialog.
        Launcher.instance.activeDialog = this;
        this.overlay = new RelativeLayout(this.launcher);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        this.overlay.setLayoutParams(layoutParams);
        // The alpha byte D9 is 217 of 255, which is about 85% opaque black.
        this.overlay.setBackgroundColor(Color.parseColor("#D9000000"));
        // Being clickable, the overlay consumes taps on the dimmed area so they do not reach the
        // panels below it.
        this.overlay.setClickable(true);
        relativeLayout.addView(this.overlay);
        this.overlay.setVisibility(View.GONE);
        this.progressBarLayout = this.rootView.findViewById(R.id.weatherProgBarLay);
        // Code 4 routes taps on the progress layout to ActionClickListener.
        this.progressBarLayout.setOnClickListener(new ActionClickListener(this, 4));
        ScrollView scrollView = new ScrollView(this.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(this.width, LinearLayout.LayoutParams.MATCH_PARENT));
        relativeLayout.addView(scrollView);
        this.forecastContainer = new LinearLayout(this.launcher);
        this.forecastContainer.setLayoutParams(new LinearLayout.LayoutParams(this.width, LinearLayout.LayoutParams.MATCH_PARENT));
        this.forecastContainer.setOrientation(LinearLayout.VERTICAL);
        this.forecastContainer.setBackgroundColor(Color.TRANSPARENT);
        scrollView.addView(this.forecastContainer);
        // The chart must stay at index 0; TemperatureUnitListener removes and re-adds that exact
        // index.
        this.forecastContainer.addView(createForecastView(), 0);
        RelativeLayout relativeLayout2 = new RelativeLayout(this.launcher);
        relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        relativeLayout2.setGravity(Gravity.CENTER);
        relativeLayout2.setBackgroundColor(Color.TRANSPARENT);
        this.contentLayout = new LinearLayout(this.launcher);
        this.contentLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.contentLayout.setOrientation(LinearLayout.VERTICAL);
        this.contentLayout.setGravity(Gravity.CENTER);
        relativeLayout2.addView(this.contentLayout);
        // Must be set before the panel sizes below and before createCityPanel, which both divide
        // it by 3.
        this.sectionHeight = this.height / 3;
        PatternIconView patternIconView = new PatternIconView((this.width - (this.smallUnit * 6)), this.sectionHeight / 3, this.launcher, this.themeColor);
        patternIconView.setLayoutParams(new LinearLayout.LayoutParams((this.width - (this.smallUnit * 6)), this.sectionHeight / 3));
        patternIconView.setGravity(Gravity.CENTER);
        patternIconView.setOrientation(LinearLayout.VERTICAL);
        patternIconView.setBackgroundColor(Color.TRANSPARENT);
        // Code 1 marks the refresh panel.
        patternIconView.setOnClickListener(new ActionClickListener(this, 1));
        TextView textView = new TextView(this.launcher);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (this.sectionHeight / 3 - 3) / 2));
        textView.setText(this.launcher.getResources().getString(R.string.refresh));
        textView.setPadding(35, 0, 0, 0);
        textView.setGravity(Gravity.BOTTOM);
        textView.setBackgroundColor(Color.TRANSPARENT);
        LauncherHelper.styleText(textView, 15, this.fontStyle, "FFFFFF", this.typeface, Typeface.NORMAL);
        patternIconView.addView(textView);
        LinearLayout linearLayout = new LinearLayout(this.launcher);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (this.sectionHeight / 3 - 3) / 2));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.TRANSPARENT);
        patternIconView.addView(linearLayout);
        TextView textView2 = new TextView(this.launcher);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams2.setMargins(40, 0, 0, 0);
        textView2.setLayoutParams(layoutParams2);
        textView2.setText(this.launcher.getResources().getString(R.string.lastRefresh));
        textView2.setGravity(Gravity.CENTER_VERTICAL);
        textView2.setY((float) (-this.smallUnit));
        LauncherHelper.styleText(textView2, 12, this.fontStyle, "80FFFFFF", this.typeface, Typeface.NORMAL);
        linearLayout.addView(textView2);
        this.lastRefreshView = new TextView(this.launcher);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams3.setMargins(10, 0, 0, 0);
        this.lastRefreshView.setLayoutParams(layoutParams3);
        // Shows the stored refresh time, falling back to a fixed string when the key is missing;
        // WeatherFetchTask updates this view after a save.
        this.lastRefreshView.setText(this.theme.getString2(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM"));
        this.lastRefreshView.setGravity(Gravity.CENTER_VERTICAL);
        this.lastRefreshView.setY((float) (-this.smallUnit));
        LauncherHelper.styleText(this.lastRefreshView, 12, this.fontStyle, "80FFFFFF", this.typeface, Typeface.NORMAL);
        linearLayout.addView(this.lastRefreshView);
        // Panel order within contentLayout is refresh at 0, city at 1 and unit at 2.
        this.contentLayout.addView(patternIconView, 0);
        this.contentLayout.addView(createCityPanel(), 1);
        PatternIconView patternIconView2 = new PatternIconView((this.width - (this.smallUnit * 6)), this.sectionHeight / 3, this.launcher, this.themeColor);
        patternIconView2.setLayoutParams(new LinearLayout.LayoutParams((this.width - (this.smallUnit * 6)), this.sectionHeight / 3));
        patternIconView2.setOrientation(LinearLayout.VERTICAL);
        patternIconView2.setBackgroundColor(Color.TRANSPARENT);
        // Code 3 marks the temperature-unit panel.
        patternIconView2.setOnClickListener(new ActionClickListener(this, 3));
        TextView textView3 = new TextView(this.launcher);
        textView3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (this.sectionHeight / 3 - 3) / 2));
        ViewUtils.setTextRes(this.launcher, R.string.tempUnit, textView3);
        textView3.setEllipsize(TextUtils.TruncateAt.END);
        textView3.setMaxLines(1);
        textView3.setBackgroundColor(Color.TRANSPARENT);
        textView3.setPadding(35, 0, 0, 0);
        textView3.setGravity(Gravity.BOTTOM);
        LauncherHelper.styleText(textView3, 15, this.fontStyle, "FFFFFF", this.typeface, Typeface.NORMAL);
        patternIconView2.addView(textView3);
        this.tempUnitView = new TextView(this.launcher);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams5.setMargins(40, 0, 0, 0);
        this.tempUnitView.setLayoutParams(layoutParams5);
        // Only "C" selects the celsius label; any other value, including null or an empty string,
        // shows fahrenheit.
        if ("C".equals(this.theme.getTempUnit())) {
            ViewUtils.setTextRes(this.launcher, R.string.celsius, this.tempUnitView);
        } else {
            ViewUtils.setTextRes(this.launcher, R.string.fahrenheit, this.tempUnitView);
        }
        this.tempUnitView.setGravity(Gravity.CENTER_VERTICAL);
        this.tempUnitView.setY((float) (-this.smallUnit));
        LauncherHelper.styleText(this.tempUnitView, 12, this.fontStyle, "80FFFFFF", this.typeface, Typeface.NORMAL);
        patternIconView2.addView(this.tempUnitView);
        this.contentLayout.addView(patternIconView2, 2);
        // The panel block goes after the chart, at index 1 of forecastContainer.
        this.forecastContainer.addView(relativeLayout2, 1);
        return this.rootView;
    }

    @Override
    public final boolean isActive() {
        String primaryColor;
        if (this.updatePending) {
            primaryColor = this.primaryColor;
            LauncherHelper.setSystemBarColors(primaryColor, primaryColor);
            return true;
        }
        LauncherHelper.resetToHomeScreen();
        return false;
    }

    @Override
    public final boolean isLocked() {
        RelativeLayout relativeLayout = this.progressBarLayout;
        if (relativeLayout != null && relativeLayout.getVisibility() == View.VISIBLE && !this.updatePending) {
            this.progressBarLayout.setVisibility(View.GONE);
            return true;
        } else if (this.cityDialogLayout == null || this.cityDialogLayout.getParent() == null) {
            RelativeLayout relativeLayout2 = this.secondaryDialogLayout;
            if (relativeLayout2 == null || relativeLayout2.getParent() == null) {
                if (!this.updatePending) {
                    LauncherHelper.setSystemBarColors("00051324", "00051324");
                    return false;
                }
            } else {
                // Clears the overlay and nulls the field, then refreshes the launcher's daily
                // views just as TemperatureUnitListener does.
                clearOverlay();
                this.secondaryDialogLayout = null;
                Launcher.instance.refreshDailyViews();
                return true;
            }
        } else {
            clearOverlay();
            this.cityDialogLayout = null;
            Launcher.instance.refreshDailyViews();
            return true;
        }
        // Reached when nothing is open but an update is pending, so the screen reports itself as
        // still handling the action.
        return true;
    }

}
