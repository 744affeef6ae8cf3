/*
 * Handles every click on the weather screen, picking its behaviour from an integer action code
 * fixed when the listener is made. One code opens a change-city dialog and another opens a
 * temperature-unit dialog, both built entirely in code and sized from the fragment's screen width.
 * Other codes refresh the weather, close dialogs, or run the city dialog's search, confirm,
 * decline and clear steps. The clickable views inside each dialog get new instances of this
 * listener with those other codes, so the views that action 2 stores on the fragment (cityInput,
 * confirmLayout, cityNameLabel and the rest) must exist before actions 6 to 9 run. All shared
 * state, including the preferences reached through theme, lives on the WeatherFragment passed in.
 */
package app.weather;

import app.util.ViewUtils;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.customkeyboard.CustomKeyboard;

import app.actions.GlyphView;

import app.actions.DecorIconView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.config.LauncherHelper;

import app.config.AppPreferences;


import app.allapps.SearchTextWatcher;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is made per clickable view, pairing the fragment with the code that view should
 * trigger. Both fields are final, so a listener's behaviour never changes after construction.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {

    /**
     * Codes 0 to 8 each have their own branch. Any other value, including the 9 given to the clear
     * label, falls to the default branch, which resets the city search.
     */
    public final int action;
    /**
     * Every branch reads or writes fields on this fragment, so a null fragment makes any click
     * throw.
     */
    public final WeatherFragment fragment;

    public ActionClickListener(WeatherFragment weatherFragment, int action) {
        this.action = action;
        this.fragment = weatherFragment;
    }

    /**
     * The clicked view is never read. The result depends only on the action code and on the
     * fragment's current fields, and each branch returns on its own instead of falling through to
     * the next case.
     */
    @Override
    public final void onClick(android.view.View view) {
        WeatherFragment weatherFragment = this.fragment;
        switch (this.action) {
            // Wired as the backdrop click of the unit dialog built by action 3, so tapping outside
            // that panel closes it.
            case 0:
                weatherFragment.closeDialogs();
                Launcher.instance.refreshCache();
                return;
            // Refresh button. A new network request is made only if the stored last-call time is
            // older than two hours. Otherwise the code shows the progress layout for five seconds
            // and updates only the displayed refresh time.
            case 1:
                // Without a connection the only effect is a snackbar anchored on
                // forecastContainer. Actions 2 and 3 use the same check, so neither dialog opens
                // while offline.
                if (!LauncherHelper.isNetworkConnected()) {
                    LauncherHelper.showSnackbar(weatherFragment.forecastContainer, weatherFragment.launcher.getResources().getString(R.string.connectToInternet), weatherFragment.primaryColor);
                    return;
                }
                // This pattern (12-hour clock with an AM/PM marker, English locale) must match the
                // one action 6 uses when it writes pref_key__temp_last_new_call_time. If they
                // differ, parsing fails and every click fetches again.
                DateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                // When no call time is stored, a fixed string in the same pattern is used, so the
                // parse below still succeeds.
                String lastCallTime = weatherFragment.theme.getString2(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
                // A stored call time that cannot be parsed also leads to a new request
                boolean requestNew = true;
                try {
                    // The cutoff is two hours before now, taken from the device clock in its
                    // default time zone.
                    Calendar cutoffTime = Calendar.getInstance();
                    cutoffTime.add(Calendar.HOUR, -2);
                    // Formatting the cutoff and parsing it back drops the milliseconds, so it is
                    // compared at the same whole-second precision as the stored string.
                    Date cutoff = simpleDateFormat.parse(new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(cutoffTime.getTime()));
                    Date lastCall = simpleDateFormat.parse(lastCallTime);
                    // For example, at 3:00 PM the cutoff is 1:00 PM. A stored 1:30 PM compares at
                    // or after the cutoff, so requestNew becomes false and no fetch happens. A
                    // stored 12:30 PM leaves requestNew true.
                    if (cutoff == null || cutoff.compareTo(lastCall) <= 0) {
                        requestNew = false;
                    }
                } catch (ParseException e) {
                    // The exception is only printed. requestNew keeps its initial true, so a bad
                    // stored value causes a fetch rather than a failed click.
                    e.printStackTrace();
                }
                if (requestNew) {
                    // Fetches for the city stored in preferences, not for whatever is typed in a
                    // dialog.
                    new WeatherFetchTask(weatherFragment, true, false).execute(new String[]{weatherFragment.theme.getTempCity()});
                    // The forecast view at index 0 is replaced with a freshly built one only when
                    // forecastContainer exists and already has a first child. An empty container
                    // is left as it is.
                    if (weatherFragment.forecastContainer != null) {
                        if (weatherFragment.forecastContainer.getChildAt(0) != null) {
                            weatherFragment.forecastContainer.removeViewAt(0);
                            weatherFragment.forecastContainer.addView(weatherFragment.createForecastView(), 0);
                        }
                    }
                    return;
                }
                // Throttled path: no request is sent. Only the last-refresh preference is stamped
                // with the current time.
                String refreshTime = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
                weatherFragment.theme.setString(R.string.pref_key__last_refresh_time, refreshTime);
                View progressBar = weatherFragment.progressBarLayout;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                // updatePending stays true for the five-second window and is cleared inside the
                // delayed callback, not here.
                weatherFragment.updatePending = true;
                // Handler() with no arguments binds to the calling thread's Looper. Because click
                // callbacks run on the main thread, the delayed block can safely touch views.
                new Handler().postDelayed(() -> {
                    weatherFragment.updatePending = false;
                    if (weatherFragment.progressBarLayout != null) {
                        weatherFragment.progressBarLayout.setVisibility(View.GONE);
                    }
                    if (weatherFragment.lastRefreshView != null) {
                        // The label shows refreshTime, which was captured at the click. It is not
                        // the time the callback runs, and it matches what was just saved.
                        weatherFragment.lastRefreshView.setText(refreshTime);
                    }
                }, 5000);
                return;
            // Change-city dialog. A full-screen backdrop holds a panel with a title, a text field,
            // a city-name line, a question line, a search/clear button, and a yes/no row that
            // starts hidden.
            case 2:
                if (!LauncherHelper.isNetworkConnected()) {
                    LauncherHelper.showSnackbar(weatherFragment.forecastContainer, weatherFragment.launcher.getResources().getString(R.string.connectToInternet), weatherFragment.primaryColor);
                    return;
                }
                // Bringing rootView to the front and making it visible lets the dialog added at
                // the end draw above the fragment's other views.
                weatherFragment.rootView.bringToFront();
                weatherFragment.rootView.setVisibility(View.VISIBLE);
                // Every path that opens a dialog lets the launcher refresh its cache, and the close
                // paths (0, 5, 6) do the same.
                Launcher.instance.refreshCache();
                // All sizes come from the screen width. For example, with a width of 1080: unit
                // 27, panel 864, button width 540, row height 77, half unit 13.
                int unit = weatherFragment.width / 40;
                int panelSize = weatherFragment.width - weatherFragment.width / 5;
                // The panel is four fifths of the width and the button five eighths of the panel,
                // with integer division applied to each term. The row height is one seventh of the
                // button width.
                int buttonWidth = (panelSize / 2) + (panelSize / 8);
                int rowHeight = buttonWidth / 7;
                int halfUnit = unit / 2;
                weatherFragment.cityDialogLayout = new RelativeLayout(weatherFragment.launcher);
                // -1 is MATCH_PARENT, so the backdrop fills rootView and catches taps anywhere
                // outside the panel.
                ViewUtils.setLayoutSize(-1, -1, weatherFragment.cityDialogLayout);
                weatherFragment.cityDialogLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                // A tap on the backdrop runs action 5, which closes the dialog.
                weatherFragment.cityDialogLayout.setOnClickListener(new ActionClickListener(weatherFragment, 5));
                DecorIconView cityPanel = new DecorIconView(weatherFragment.launcher, panelSize, panelSize, weatherFragment.primaryColor);
                RelativeLayout.LayoutParams cityPanelParams = new RelativeLayout.LayoutParams(panelSize, panelSize);
                cityPanel.setLayoutParams(cityPanelParams);
                cityPanelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                // Lifts the panel two units above the centre, for example 54 px at a width of
                // 1080.
                cityPanel.setY(-(unit * 2));
                // A clickable panel consumes its own taps, so touches inside it never reach the
                // backdrop's close listener.
                cityPanel.setClickable(true);
                cityPanel.setBackgroundColor(Color.TRANSPARENT);
                weatherFragment.cityDialogLayout.addView(cityPanel);
                RelativeLayout titleRow = new RelativeLayout(weatherFragment.launcher);
                // The title row is one sixth of the panel tall and sits one unit below the panel's
                // top edge.
                RelativeLayout.LayoutParams titleRowParams = new RelativeLayout.LayoutParams(panelSize, panelSize / 6);
                titleRow.setLayoutParams(titleRowParams);
                titleRowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                titleRow.setY(weatherFragment.width / 40.0f);
                titleRow.setGravity(Gravity.CENTER);
                int twoUnits = unit * 2;
                titleRow.setPadding(twoUnits, 0, twoUnits, 0);
                titleRow.setBackgroundColor(Color.TRANSPARENT);
                cityPanel.addView(titleRow);
                TextView titleView = new TextView(weatherFragment.launcher);
                ViewUtils.setTextRes(weatherFragment.launcher, R.string.changeCity, titleView);
                titleView.setPadding(halfUnit, halfUnit, halfUnit, halfUnit);
                titleView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                titleView.setTextColor(-1);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                titleView.setMaxLines(1);
                LauncherHelper.styleText(titleView, 24, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, Typeface.NORMAL);
                titleRow.addView(titleView);
                RelativeLayout inputBox = new RelativeLayout(weatherFragment.launcher);
                // The input box is eight units narrower than the panel and one and a half rows
                // tall. Its x of half the panel minus half its width centres it, for example (864
                // - 216) = 648 wide at x = 432 - 324 = 108.
                inputBox.setLayoutParams(new RelativeLayout.LayoutParams(panelSize - (unit * 8), (rowHeight * 3) / 2));
                inputBox.setX((panelSize / 2.0f) - ((panelSize - (unit * 8)) / 2.0f));
                // Placed a quarter of the way down the panel, for example at 216 px.
                inputBox.setY(panelSize / 4.0f);
                cityPanel.addView(inputBox);
                inputBox.setBackgroundColor(Color.YELLOW);
                LauncherHelper.setRoundedFill(inputBox, "00000000", weatherFragment.primaryColor, unit / 6, 100);
                weatherFragment.cityInput = new EditText(weatherFragment.launcher);
                RelativeLayout.LayoutParams inputParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                inputParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                weatherFragment.cityInput.setLayoutParams(inputParams);
                weatherFragment.cityInput.setBackgroundColor(Color.TRANSPARENT);
                weatherFragment.cityInput.setHint(weatherFragment.launcher.getResources().getString(R.string.search_city));
                weatherFragment.cityInput.setHintTextColor(Color.parseColor("#80FFFFFF"));
                weatherFragment.cityInput.setEllipsize(TextUtils.TruncateAt.END);
                InputFilter[] inputFilterArr = new InputFilter[1];
                // Limits typed city names to 50 characters.
                inputFilterArr[0] = new InputFilter.LengthFilter(50);
                weatherFragment.cityInput.setFilters(inputFilterArr);
                weatherFragment.cityInput.setMaxLines(1);
                weatherFragment.cityInput.setGravity(Gravity.CENTER_VERTICAL);
                inputBox.addView(weatherFragment.cityInput);
                weatherFragment.cityInput.setPadding(unit, 0, unit, 0);
                LauncherHelper.styleText(weatherFragment.cityInput, 14, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, Typeface.NORMAL);
                // Input type 1 is the plain text class and uses the system keyboard. That path is
                // taken below Nougat or when the preference asks for the default keyboard.
                // Otherwise a CustomKeyboard built from the qwerty layout is registered on the
                // field.
                if (!LauncherHelper.isNougatOrLater() || AppPreferences.instance.useDefaultKeyboard()) {
                    weatherFragment.cityInput.setInputType(1);
                } else {
                    new CustomKeyboard(weatherFragment.homeLauncher, weatherFragment.launcher, R.xml.qwerty_layout).registerEditText(weatherFragment.cityInput);
                }
                RelativeLayout cityNameRow = new RelativeLayout(weatherFragment.launcher);
                cityNameRow.setLayoutParams(new RelativeLayout.LayoutParams(panelSize, rowHeight));
                cityNameRow.setGravity(Gravity.CENTER);
                // The city-name row sits half a panel minus one fourteenth down, for example 432 -
                // 61.7 = about 370 px.
                cityNameRow.setY((panelSize / 2.0f) - (panelSize / 14.0f));
                cityPanel.addView(cityNameRow);
                weatherFragment.cityNameView = new TextView(weatherFragment.launcher);
                RelativeLayout.LayoutParams cityNameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                cityNameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                weatherFragment.cityNameView.setLayoutParams(cityNameParams);
                // cityNameView and confirmQuestionView start empty. A search fills them in, and
                // the no button or a clear empties them again.
                weatherFragment.cityNameView.setText("");
                weatherFragment.cityNameView.setGravity(Gravity.CENTER);
                cityNameRow.addView(weatherFragment.cityNameView);
                LauncherHelper.styleText(weatherFragment.cityNameView, 18, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, Typeface.NORMAL);
                RelativeLayout questionRow = new RelativeLayout(weatherFragment.launcher);
                questionRow.setLayoutParams(new RelativeLayout.LayoutParams(panelSize, rowHeight));
                questionRow.setGravity(Gravity.CENTER);
                // The question row sits two rows lower, offset up by two units, for example 432 -
                // 54 + 154 = 532 px.
                questionRow.setY(((panelSize / 2.0f) - twoUnits) + (rowHeight * 2));
                cityPanel.addView(questionRow);
                weatherFragment.confirmQuestionView = new TextView(weatherFragment.launcher);
                RelativeLayout.LayoutParams questionParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                questionParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                weatherFragment.confirmQuestionView.setLayoutParams(questionParams);
                weatherFragment.confirmQuestionView.setGravity(Gravity.CENTER);
                questionRow.addView(weatherFragment.confirmQuestionView);
                LauncherHelper.styleText(weatherFragment.confirmQuestionView, 14, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, Typeface.NORMAL);
                // This container holds the search and clear labels stacked over a GlyphView
                // background. It is the same size as the button and is centred horizontally.
                weatherFragment.notFoundLayout = new RelativeLayout(weatherFragment.launcher);
                RelativeLayout.LayoutParams searchRowParams = new RelativeLayout.LayoutParams(buttonWidth, (rowHeight * 3) / 2);
                weatherFragment.notFoundLayout.setLayoutParams(searchRowParams);
                searchRowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                weatherFragment.notFoundLayout.setBackgroundColor(Color.TRANSPARENT);
                // Uses the same y as confirmLayout, for example 432 + 231 = 663 px, so the two
                // share one spot. The code keeps only one of them visible at a time.
                weatherFragment.notFoundLayout.setY((panelSize / 2.0f) + (rowHeight * 3));
                cityPanel.addView(weatherFragment.notFoundLayout);
                GlyphView searchBackground = new GlyphView(buttonWidth, (rowHeight * 3) / 2, weatherFragment.launcher, weatherFragment.primaryColor);
                RelativeLayout.LayoutParams searchBackgroundParams = new RelativeLayout.LayoutParams(buttonWidth, (rowHeight * 3) / 2);
                searchBackground.setLayoutParams(searchBackgroundParams);
                searchBackgroundParams.addRule(RelativeLayout.CENTER_VERTICAL);
                searchBackground.setBackgroundColor(Color.TRANSPARENT);
                weatherFragment.notFoundLayout.addView(searchBackground);
                // The transparent layer has the same size as the background, so the labels it
                // holds cover the whole button area.
                RelativeLayout searchLayer = new RelativeLayout(weatherFragment.launcher);
                searchLayer.setLayoutParams(new RelativeLayout.LayoutParams(buttonWidth, (rowHeight * 3) / 2));
                searchLayer.setBackgroundColor(Color.TRANSPARENT);
                weatherFragment.notFoundLayout.addView(searchLayer);
                // Shows the clear text and starts GONE. cityNameLabel below fills the same layer,
                // so whichever of the two is visible receives the taps on the button.
                weatherFragment.errorMessageView = new TextView(weatherFragment.launcher);
                RelativeLayout.LayoutParams clearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                weatherFragment.errorMessageView.setLayoutParams(clearParams);
                ViewUtils.setTextRes(weatherFragment.launcher, R.string.clear, weatherFragment.errorMessageView);
                weatherFragment.errorMessageView.setTextColor(-1);
                weatherFragment.errorMessageView.setGravity(Gravity.CENTER);
                weatherFragment.errorMessageView.setEllipsize(TextUtils.TruncateAt.END);
                weatherFragment.errorMessageView.setMaxLines(1);
                weatherFragment.errorMessageView.setPadding(halfUnit, 0, halfUnit, 0);
                weatherFragment.errorMessageView.setPadding(unit, 1, unit, 1);
                searchLayer.addView(weatherFragment.errorMessageView);
                weatherFragment.errorMessageView.setVisibility(View.GONE);
                LauncherHelper.styleText(weatherFragment.errorMessageView, 12, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, Typeface.NORMAL);
                weatherFragment.cityNameLabel = new TextView(weatherFragment.launcher);
                RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                weatherFragment.cityNameLabel.setLayoutParams(searchParams);
                // Shows the search text and is visible at first. Tapping it runs action 8, and
                // action 8 is where the search starts.
                ViewUtils.setTextRes(weatherFragment.launcher, R.string.search_city, weatherFragment.cityNameLabel);
                weatherFragment.cityNameLabel.setTextColor(-1);
                weatherFragment.cityNameLabel.setPadding(halfUnit, 0, halfUnit, 0);
                weatherFragment.cityNameLabel.setGravity(Gravity.CENTER);
                weatherFragment.cityNameLabel.setEllipsize(TextUtils.TruncateAt.END);
                weatherFragment.cityNameLabel.setMaxLines(1);
                weatherFragment.cityNameLabel.setPadding(unit, 1, unit, 1);
                searchLayer.addView(weatherFragment.cityNameLabel);
                LauncherHelper.styleText(weatherFragment.cityNameLabel, 12, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, Typeface.NORMAL);
                // confirmLayout starts GONE. Action 7 hides it again and brings back
                // notFoundLayout in the same spot.
                weatherFragment.confirmLayout = new LinearLayout(weatherFragment.launcher);
                LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(panelSize, rowHeight);
                weatherFragment.confirmLayout.setLayoutParams(confirmParams);
                weatherFragment.confirmLayout.setOrientation(LinearLayout.HORIZONTAL);
                weatherFragment.confirmLayout.setGravity(Gravity.CENTER);
                weatherFragment.confirmLayout.setY((panelSize / 2.0f) + (rowHeight * 3));
                weatherFragment.confirmLayout.setVisibility(View.GONE);
                cityPanel.addView(weatherFragment.confirmLayout);
                // The yes and no backgrounds are each a third of the panel wide, for example 288
                // px. Shifting yes left by one unit and no right by one unit opens a two-unit gap
                // between them.
                GlyphView yesBackground = new GlyphView(panelSize / 3, rowHeight, weatherFragment.launcher, weatherFragment.primaryColor);
                yesBackground.setLayoutParams(new RelativeLayout.LayoutParams(panelSize / 3, rowHeight));
                yesBackground.setX(-unit);
                yesBackground.setBackgroundColor(Color.TRANSPARENT);
                weatherFragment.confirmLayout.addView(yesBackground);
                TextView yesView = new TextView(weatherFragment.launcher);
                // This params object is later given to noView too, so both labels share one
                // instance and any change to it affects both.
                RelativeLayout.LayoutParams yesNoParams = new RelativeLayout.LayoutParams(panelSize / 3, RelativeLayout.LayoutParams.MATCH_PARENT);
                yesNoParams.setMargins(0, 0, 0, 0);
                yesView.setLayoutParams(yesNoParams);
                yesView.setText(weatherFragment.launcher.getResources().getString(R.string.yes));
                yesView.setEllipsize(TextUtils.TruncateAt.END);
                yesView.setMaxLines(1);
                yesView.setPadding(halfUnit / 3, 0, halfUnit / 3, 0);
                yesView.setTextColor(-1);
                yesView.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(yesView, 12, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, Typeface.NORMAL);
                yesBackground.addView(yesView);
                // Yes runs action 6, which saves the searched city. No, wired further down, runs
                // action 7, which goes back to the search state.
                yesView.setOnClickListener(new ActionClickListener(weatherFragment, 6));
                GlyphView noBackground = new GlyphView(panelSize / 3, rowHeight, weatherFragment.launcher, weatherFragment.primaryColor);
                noBackground.setLayoutParams(new RelativeLayout.LayoutParams(panelSize / 3, rowHeight));
                noBackground.setX(unit);
                noBackground.setBackgroundColor(Color.TRANSPARENT);
                weatherFragment.confirmLayout.addView(noBackground);
                TextView noView = new TextView(weatherFragment.launcher);
                yesNoParams.setMargins(0, 0, 0, 0);
                noView.setLayoutParams(yesNoParams);
                noView.setText(weatherFragment.launcher.getResources().getString(R.string.no));
                noView.setEllipsize(TextUtils.TruncateAt.END);
                noView.setMaxLines(1);
                noView.setPadding(halfUnit / 3, 0, halfUnit / 3, 0);
                noView.setTextColor(-1);
                noView.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(noView, 12, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, Typeface.NORMAL);
                noBackground.addView(noView);
                noView.setOnClickListener(new ActionClickListener(weatherFragment, 7));
                // The search label runs action 8. The clear label runs code 9, which is handled by
                // the default branch.
                weatherFragment.cityNameLabel.setOnClickListener(new ActionClickListener(weatherFragment, 8));
                weatherFragment.errorMessageView.setOnClickListener(new ActionClickListener(weatherFragment, 9));
                // The text watcher is added after all views exist, because it may touch
                // errorMessageView and cityNameLabel.
                weatherFragment.cityInput.addTextChangedListener(new SearchTextWatcher(weatherFragment, 3));
                // The dialog is attached only after it is fully built, so it appears complete.
                // Each run of action 2 builds new views and overwrites the fragment's fields with
                // them.
                weatherFragment.rootView.addView(weatherFragment.cityDialogLayout);
                return;
            // Temperature-unit dialog: a backdrop, a panel with a title, and a radio group holding
            // Celsius and Fahrenheit rows. Like action 2, it needs a network connection to open.
            case 3:
                if (!LauncherHelper.isNetworkConnected()) {
                    LauncherHelper.showSnackbar(weatherFragment.forecastContainer, weatherFragment.launcher.getResources().getString(R.string.connectToInternet), weatherFragment.primaryColor);
                    return;
                }
                weatherFragment.rootView.bringToFront();
                weatherFragment.rootView.setVisibility(View.VISIBLE);
                Launcher.instance.refreshCache();
                int dialogUnit = weatherFragment.width / 40;
                // The panel is the width minus six units, and its height is four fifths of that.
                // For example, at a width of 1080 the panel is 918 by 734.
                int dialogWidth = weatherFragment.width - (dialogUnit * 6);
                int dialogHeight = (dialogWidth * 4) / 5;
                weatherFragment.secondaryDialogLayout = new RelativeLayout(weatherFragment.launcher);
                ViewUtils.setLayoutSize(-1, -1, weatherFragment.secondaryDialogLayout);
                weatherFragment.secondaryDialogLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                // A tap on the backdrop runs action 0, which closes the dialog. The clickable
                // panel keeps taps inside it from reaching the backdrop.
                weatherFragment.secondaryDialogLayout.setOnClickListener(new ActionClickListener(weatherFragment, 0));
                DecorIconView unitPanel = new DecorIconView(weatherFragment.launcher, dialogWidth, dialogHeight, weatherFragment.primaryColor);
                RelativeLayout.LayoutParams unitPanelParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
                unitPanel.setLayoutParams(unitPanelParams);
                unitPanelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                unitPanel.setClickable(true);
                unitPanel.setBackgroundColor(Color.TRANSPARENT);
                weatherFragment.secondaryDialogLayout.addView(unitPanel);
                TextView unitTitleView = new TextView(weatherFragment.launcher);
                unitTitleView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dialogWidth / 6));
                ViewUtils.setTextRes(weatherFragment.launcher, R.string.changeUnit, unitTitleView);
                unitTitleView.setY(weatherFragment.width / 40.0f);
                unitTitleView.setGravity(Gravity.CENTER);
                unitTitleView.setEllipsize(TextUtils.TruncateAt.END);
                unitTitleView.setMaxLines(1);
                unitTitleView.setPadding(dialogUnit * 2, 0, dialogUnit * 2, 0);
                LauncherHelper.styleText(unitTitleView, 24, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, Typeface.NORMAL);
                unitPanel.addView(unitTitleView);
                RadioGroup radioGroup = new RadioGroup(weatherFragment.launcher);
                // The group is six units narrower than the panel and half its height. It is placed
                // 4.5 units in and two units above the panel's vertical middle, for example 121.5
                // px across and 313 px down.
                radioGroup.setLayoutParams(new RadioGroup.LayoutParams(dialogWidth - (dialogUnit * 6), dialogHeight / 2));
                radioGroup.setX((dialogUnit * 9) / 2.0f);
                radioGroup.setY((dialogHeight / 2.0f) - (dialogUnit * 2));
                radioGroup.setBackgroundColor(Color.TRANSPARENT);
                unitPanel.addView(radioGroup);
                // Rows are sized from the screen, not the panel: 70% of the width and 7% of the
                // height, for example 756 by 134 on a 1080 by 1920 screen.
                GlyphView celsiusRow = new GlyphView((weatherFragment.width * 70) / 100, (weatherFragment.height * 7) / 100, weatherFragment.launcher, weatherFragment.primaryColor);
                RelativeLayout.LayoutParams celsiusRowParams = new RelativeLayout.LayoutParams((weatherFragment.width * 70) / 100, (weatherFragment.height * 7) / 100);
                celsiusRow.setLayoutParams(celsiusRowParams);
                celsiusRowParams.addRule(RelativeLayout.CENTER_VERTICAL);
                // The row moves two units left while its button moves two units right, so the
                // button's text lines up near the group's left edge.
                celsiusRow.setX(-(dialogUnit * 2));
                radioGroup.addView(celsiusRow);
                celsiusRow.setBackgroundColor(Color.TRANSPARENT);
                AppCompatRadioButton celsiusButton = new AppCompatRadioButton(weatherFragment.launcher);
                RadioGroup.LayoutParams celsiusButtonParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                celsiusButton.setX(dialogUnit * 2);
                celsiusButton.setY((dialogUnit * 3) / 2.0f);
                celsiusButton.setLayoutParams(celsiusButtonParams);
                celsiusButton.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                celsiusButton.setText(weatherFragment.launcher.getResources().getString(R.string.celsius));
                celsiusButton.setPadding(0, 0, 0, 0);
                LauncherHelper.styleText(celsiusButton, 16, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, Typeface.NORMAL);
                celsiusRow.addView(celsiusButton);
                GlyphView fahrenheitRow = new GlyphView((weatherFragment.width * 70) / 100, (weatherFragment.height * 7) / 100, weatherFragment.launcher, weatherFragment.primaryColor);
                RelativeLayout.LayoutParams fahrenheitRowParams = new RelativeLayout.LayoutParams((weatherFragment.width * 70) / 100, (weatherFragment.height * 7) / 100);
                fahrenheitRow.setLayoutParams(fahrenheitRowParams);
                fahrenheitRowParams.addRule(RelativeLayout.CENTER_VERTICAL);
                fahrenheitRow.setX(-(dialogUnit * 2));
                // The Fahrenheit row is pushed 2.5 units lower to separate it from the Celsius
                // row.
                fahrenheitRow.setY(dialogUnit * 2.5f);
                radioGroup.addView(fahrenheitRow);
                fahrenheitRow.setBackgroundColor(Color.TRANSPARENT);
                AppCompatRadioButton fahrenheitButton = new AppCompatRadioButton(weatherFragment.launcher);
                fahrenheitButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
                fahrenheitButton.setX(dialogUnit * 2);
                fahrenheitButton.setY((dialogUnit * 3) / 2.0f);
                fahrenheitButton.setButtonTintList(ColorStateList.valueOf(Color.DKGRAY));
                fahrenheitButton.setText(weatherFragment.launcher.getResources().getString(R.string.fahrenheit));
                fahrenheitButton.setPadding(0, 0, 0, 0);
                LauncherHelper.styleText(fahrenheitButton, 16, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, Typeface.NORMAL);
                fahrenheitRow.addView(fahrenheitButton);
                // Only "C", in either case, checks Celsius. Any other stored value checks
                // Fahrenheit, and so does null, because equalsIgnoreCase returns false for a null
                // argument.
                if ("C".equalsIgnoreCase(weatherFragment.theme.getTempUnit())) {
                    celsiusButton.setChecked(true);
                    fahrenheitButton.setChecked(false);
                } else {
                    celsiusButton.setChecked(false);
                    fahrenheitButton.setChecked(true);
                }
                // The listeners are attached only after the initial checked states are set, so
                // setting those states never fires them. Each listener gets its own button, the
                // opposite button, and an index: 0 for Celsius, 1 for Fahrenheit.
                celsiusButton.setOnCheckedChangeListener(new TemperatureUnitListener(weatherFragment, celsiusButton, fahrenheitButton, 0));
                fahrenheitButton.setOnCheckedChangeListener(new TemperatureUnitListener(weatherFragment, fahrenheitButton, celsiusButton, 1));
                // A negative attribute in a state set means "state not present". Disabled buttons
                // are tinted with the primary colour and enabled ones with -1, which is white.
                // This tint is applied last, after the plain tints set earlier.
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}}, new int[]{ViewUtils.appendParseColor(new StringBuilder("#"), weatherFragment.primaryColor), -1});
                fahrenheitButton.setSupportButtonTintList(colorStateList);
                celsiusButton.setSupportButtonTintList(colorStateList);
                weatherFragment.rootView.addView(weatherFragment.secondaryDialogLayout);
                return;
            case 4:
                return;
            // Backdrop tap of the city dialog.
            case 5:
                weatherFragment.closeDialogs();
                Launcher.instance.refreshCache();
                return;
            // Yes button: commits the city from the last fetched response. lastResponse must not
            // be null, because equals is called on it. An empty response skips the save and only
            // closes the dialog.
            case 6:
                if (!weatherFragment.lastResponse.equals("")) {
                    try {
                        // Every field is read before the first preference write. A missing name,
                        // an empty weather array or a non-numeric temp therefore throws before any
                        // write and leaves the stored data untouched.
                        JSONObject response = new JSONObject(weatherFragment.lastResponse);
                        String cityName = response.get("name").toString();
                        String condition = ((JSONObject) response.getJSONArray("weather").get(0)).get("main").toString();
                        // getInt truncates a decimal temperature toward zero, so 21.7 is stored as
                        // 21 and -3.5 as -3.
                        int temperature = ((JSONObject) response.get("main")).getInt("temp");
                        // The minimum and maximum come from helper calls on the current
                        // temperature. Each day key further down makes its own separate call.
                        int randomOffsetDown = LauncherHelper.randomOffsetDown(temperature);
                        int randomOffsetUp = LauncherHelper.randomOffsetUp(temperature);
                        // The same timestamp goes into both the last-call and last-refresh keys.
                        // This starts action 1's two-hour window, so a refresh within two hours of
                        // confirming does not fetch again.
                        String callTime = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(Long.valueOf(Calendar.getInstance().getTime().getTime()));
                        weatherFragment.theme.setString(R.string.pref_key__temp_city, cityName);
                        weatherFragment.theme.setString(R.string.pref_key__temp_condition, condition);
                        weatherFragment.theme.setInt(R.string.pref_key__temp_current, temperature);
                        weatherFragment.theme.setInt(R.string.pref_key__temp_min, randomOffsetDown);
                        weatherFragment.theme.setInt(R.string.pref_key__temp_max, randomOffsetUp);
                        weatherFragment.theme.setString(R.string.pref_key__temp_last_new_call_time, callTime);
                        weatherFragment.theme.setString(R.string.pref_key__last_refresh_time, callTime);
                        weatherFragment.theme.setInt(R.string.pref_key__day1_min, LauncherHelper.randomOffsetDown(temperature));
                        weatherFragment.theme.setInt(R.string.pref_key__day2_min, LauncherHelper.randomOffsetDown(temperature));
                        weatherFragment.theme.setInt(R.string.pref_key__day3_min, LauncherHelper.randomOffsetDown(temperature));
                        weatherFragment.theme.setInt(R.string.pref_key__day4_min, LauncherHelper.randomOffsetDown(temperature));
                        weatherFragment.theme.setInt(R.string.pref_key__day5_min, LauncherHelper.randomOffsetDown(temperature));
                        weatherFragment.theme.setInt(R.string.pref_key__day6_min, LauncherHelper.randomOffsetDown(temperature));
                        weatherFragment.theme.setInt(R.string.pref_key__day1_max, LauncherHelper.randomOffsetUp(temperature));
                        weatherFragment.theme.setInt(R.string.pref_key__day2_max, LauncherHelper.randomOffsetUp(temperature));
                        weatherFragment.theme.setInt(R.string.pref_key__day3_max, LauncherHelper.randomOffsetUp(temperature));
                        weatherFragment.theme.setInt(R.string.pref_key__day4_max, LauncherHelper.randomOffsetUp(temperature));
                        weatherFragment.theme.setInt(R.string.pref_key__day5_max, LauncherHelper.randomOffsetUp(temperature));
                        weatherFragment.theme.setInt(R.string.pref_key__day6_max, LauncherHelper.randomOffsetUp(temperature));
                        // After saving, the code refreshes the daily views and rebuilds forecast
                        // child 0 and content child 1 from the new preferences. A child is
                        // replaced only if it already exists.
                        Launcher.instance.refreshDailyViews();
                        if (weatherFragment.forecastContainer != null) {
                            if (weatherFragment.forecastContainer.getChildAt(0) != null) {
                                weatherFragment.forecastContainer.removeViewAt(0);
                                weatherFragment.forecastContainer.addView(weatherFragment.createForecastView(), 0);
                            }
                        }
                        if (weatherFragment.contentLayout.getChildAt(1) != null) {
                            weatherFragment.contentLayout.removeViewAt(1);
                            weatherFragment.contentLayout.addView(weatherFragment.createCityPanel(), 1);
                        }
                        TextView lastRefreshView = weatherFragment.lastRefreshView;
                        if (lastRefreshView != null) {
                            // The label shows the value just written. The fallback would apply
                            // only if the write had not taken place.
                            lastRefreshView.setText(weatherFragment.theme.getString2(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM"));
                        }
                    } catch (JSONException e) {
                        // The exception is only printed. Either way the dialog still closes below.
                        e.printStackTrace();
                    }
                }
                weatherFragment.closeDialogs();
                Launcher.instance.refreshCache();
                return;
            // No button: clears the field and both result texts, hides the yes/no row, and
            // restores the search button in its place.
            case 7:
                weatherFragment.cityInput.setText("");
                weatherFragment.confirmLayout.setVisibility(View.GONE);
                weatherFragment.cityNameLabel.setVisibility(View.VISIBLE);
                weatherFragment.notFoundLayout.setVisibility(View.VISIBLE);
                weatherFragment.confirmQuestionView.setText("");
                weatherFragment.cityNameView.setText("");
                return;
            // Search: the text is stored as typed in a static field, so it is shared across
            // fragment instances and is not trimmed. Text made only of spaces counts as non-empty
            // and is searched.
            case 8:
                WeatherFragment.lastCityName = weatherFragment.cityInput.getText().toString();
                if (!WeatherFragment.lastCityName.equals("")) {
                    // The search button is hidden while the lookup runs. The fetch task is given
                    // the typed name with flags that differ from the refresh in action 1.
                    LauncherHelper.hideKeyboardWithCustom();
                    weatherFragment.cityNameLabel.setVisibility(View.GONE);
                    weatherFragment.notFoundLayout.setVisibility(View.GONE);
                    new WeatherFetchTask(weatherFragment, false, true).execute(WeatherFragment.lastCityName);
                    return;
                }
                // A duration of 0 is Toast.LENGTH_SHORT. On empty input nothing else changes and
                // the dialog stays open.
                Toast.makeText(weatherFragment.launcher, weatherFragment.launcher.getResources().getString(R.string.enterCityName), 0).show();
                return;
            // Clear: empties the field, hides the clear label and shows the search label again,
            // leaving the button ready for a new search.
            default:
                weatherFragment.cityInput.setText("");
                weatherFragment.errorMessageView.setVisibility(View.GONE);
                weatherFragment.cityNameLabel.setVisibility(View.VISIBLE);
                weatherFragment.notFoundLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
