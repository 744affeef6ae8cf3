package app.weather;

import app.util.ViewUtils;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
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
 * Handles every click in the weather screen. The action code picks the branch: 0 and 5 close
 * dialogs, 1 refreshes, 2 opens the city dialog, 3 opens the unit dialog, 4 does nothing, 6 and 7
 * answer the yes and no buttons, 8 searches, and any other code (9 from the clear button) resets
 * the search field.
 */
public final class ActionClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final WeatherFragment fragment;

    /**
     * One instance is made per view and action, so the action code is fixed for the listener's
     * lifetime.
     */
    public ActionClickListener(WeatherFragment weatherFragment, int action) {
        this.action = action;
        this.fragment = weatherFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        WeatherFragment weatherFragment = this.fragment;
        switch (this.action) {
            case 0:
                weatherFragment.closeDialogs();
                Launcher.instance.refreshCache();
                return;
            case 1:
                if (!LauncherHelper.isNetworkConnected()) {
                    LauncherHelper.showSnackbar(weatherFragment.forecastContainer, weatherFragment.launcher.getResources().getString(R.string.connectToInternet), weatherFragment.primaryColor);
                    return;
                }
                DateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                // The stored time must be in the same "dd-MM-yyyy hh:mm:ss aa" pattern used below.
                // Otherwise parse throws, and the refresh falls through to a new request.
                String string2 = weatherFragment.theme.getString2(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
                // A stored call time that cannot be parsed also leads to a new request
                boolean requestNew = true;
                try {
                    // The cutoff is the current time minus two hours. It is formatted and reparsed
                    // so that it has the same one-second precision as the stored value before the
                    // two are compared.
                    Calendar instance = Calendar.getInstance();
                    instance.add(Calendar.HOUR, -2);
                    Date parse = simpleDateFormat.parse(new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(instance.getTime()));
                    Date parse2 = simpleDateFormat.parse(string2);
                    // If the last real call was less than two hours ago, requestNew becomes false.
                    // For example, with a cutoff of 10:00:00 and a last call at 10:30:00,
                    // compareTo is negative, so no network request is made.
                    if (parse == null || parse.compareTo(parse2) <= 0) {
                        requestNew = false;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Past the two-hour window, a real fetch starts. The first forecast child is
                // rebuilt right away with the current stored values, and the task fills in new
                // ones later.
                if (requestNew) {
                    new WeatherFetchTask(weatherFragment, true, false).execute(new String[]{weatherFragment.theme.getTempCity()});
                    if (weatherFragment.forecastContainer != null) {
                        // The replacement happens only when a child already sits at index 0, so an
                        // empty container stays empty.
                        if (weatherFragment.forecastContainer.getChildAt(0) != null) {
                            weatherFragment.forecastContainer.removeViewAt(0);
                            weatherFragment.forecastContainer.addView(weatherFragment.createForecastView(), 0);
                        }
                    }
                    return;
                }
                // Inside the window, only the refresh time is updated. The progress bar shows for
                // five seconds, and the runnable then finishes the visible refresh without a
                // network call.
                String format = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(Calendar.getInstance().getTime());
                weatherFragment.theme.setString(R.string.pref_key__last_refresh_time, format);
                View view2 = weatherFragment.progressBarLayout;
                if (view2 != null) {
                    view2.setVisibility(View.VISIBLE);
                }
                // updatePending is set before the delayed runnable is posted, so other code can
                // see a pending refresh during the five-second delay.
                weatherFragment.updatePending = true;
                // The Handler is created without a Looper argument, so it runs on the thread that
                // handles the click.
                new Handler().postDelayed(() -> {
                    weatherFragment.updatePending = false;
                    if (weatherFragment.progressBarLayout != null) {
                        weatherFragment.progressBarLayout.setVisibility(View.GONE);
                    }
                    if (weatherFragment.lastRefreshView != null) {
                        weatherFragment.lastRefreshView.setText(format);
                    }
                }, 5000);
                return;
            case 2:
                if (!LauncherHelper.isNetworkConnected()) {
                    LauncherHelper.showSnackbar(weatherFragment.forecastContainer, weatherFragment.launcher.getResources().getString(R.string.connectToInternet), weatherFragment.primaryColor);
                    return;
                }
                // The root view is brought to the front and shown before the dialog is added, so
                // the dialog draws above the rest of the screen.
                weatherFragment.rootView.bringToFront();
                weatherFragment.rootView.setVisibility(View.VISIBLE);
                // Every path that opens a dialog lets the launcher refresh its cache, and the close
                // paths (0, 5, 6) do the same.
                Launcher.instance.refreshCache();
                // All sizes come from the screen width. For example, with a width of 1080: unit
                // 27, box 864, forecast width 540, row height 77, half unit 13.
                int screenHeight = weatherFragment.width / 40;
                int screenHeight2 = weatherFragment.width - weatherFragment.width / 5;
                int screenHeight3 = (screenHeight2 / 2) + (screenHeight2 / 8);
                int screenHeight4 = screenHeight3 / 7;
                int screenHeight5 = screenHeight / 2;
                weatherFragment.cityDialogLayout = new RelativeLayout(weatherFragment.launcher);
                ViewUtils.setLayoutSize(-1, -1, weatherFragment.cityDialogLayout);
                // A translucent black backdrop fills the screen. Tapping it runs action 5, which
                // closes the dialog.
                weatherFragment.cityDialogLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                weatherFragment.cityDialogLayout.setOnClickListener(new ActionClickListener(weatherFragment, 5));
                DecorIconView decorIconView = new DecorIconView(weatherFragment.launcher, screenHeight2, screenHeight2, weatherFragment.primaryColor);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenHeight2, screenHeight2);
                decorIconView.setLayoutParams(layoutParams);
                layoutParams.addRule(13);
                // The panel is lifted by two units above the true centre.
                decorIconView.setY(-(screenHeight * 2));
                // Making the inner panel clickable consumes taps inside the dialog, so they do not
                // reach the backdrop and close it.
                decorIconView.setClickable(true);
                decorIconView.setBackgroundColor(0);
                weatherFragment.cityDialogLayout.addView(decorIconView);
                RelativeLayout relativeLayout2 = new RelativeLayout(weatherFragment.launcher);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(screenHeight2, screenHeight2 / 6);
                relativeLayout2.setLayoutParams(layoutParams2);
                layoutParams2.addRule(14);
                relativeLayout2.setY(weatherFragment.width / 40.0f);
                relativeLayout2.setGravity(17);
                int i10 = screenHeight * 2;
                relativeLayout2.setPadding(i10, 0, i10, 0);
                relativeLayout2.setBackgroundColor(0);
                decorIconView.addView(relativeLayout2);
                TextView textView = new TextView(weatherFragment.launcher);
                ViewUtils.setTextRes(weatherFragment.launcher, R.string.changeCity, textView);
                textView.setPadding(screenHeight5, screenHeight5, screenHeight5, screenHeight5);
                textView.setGravity(81);
                textView.setTextColor(-1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(1);
                LauncherHelper.styleText(textView, 24, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, 0);
                relativeLayout2.addView(textView);
                RelativeLayout relativeLayout3 = new RelativeLayout(weatherFragment.launcher);
                relativeLayout3.setLayoutParams(new RelativeLayout.LayoutParams(screenHeight2 - (screenHeight * 8), (screenHeight4 * 3) / 2));
                // Centres the input box horizontally inside the panel. The box is narrower than
                // the panel by eight units on its total width.
                relativeLayout3.setX((screenHeight2 / 2.0f) - ((screenHeight2 - (screenHeight * 8)) / 2.0f));
                relativeLayout3.setY(screenHeight2 / 4.0f);
                decorIconView.addView(relativeLayout3);
                relativeLayout3.setBackgroundColor(Color.YELLOW);
                // The rounded fill replaces the yellow background set just before it.
                LauncherHelper.setRoundedFill(relativeLayout3, "00000000", weatherFragment.primaryColor, screenHeight / 6, 100);
                weatherFragment.cityInput = new EditText(weatherFragment.launcher);
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -1);
                layoutParams3.addRule(13);
                weatherFragment.cityInput.setLayoutParams(layoutParams3);
                weatherFragment.cityInput.setBackgroundColor(0);
                weatherFragment.cityInput.setHint(weatherFragment.launcher.getResources().getString(R.string.search_city));
                weatherFragment.cityInput.setHintTextColor(Color.parseColor("#80FFFFFF"));
                weatherFragment.cityInput.setEllipsize(TextUtils.TruncateAt.END);
                InputFilter[] inputFilterArr = new InputFilter[1];
                // City names are limited to 50 characters.
                inputFilterArr[0] = new InputFilter.LengthFilter(50);
                weatherFragment.cityInput.setFilters(inputFilterArr);
                weatherFragment.cityInput.setMaxLines(1);
                weatherFragment.cityInput.setGravity(16);
                relativeLayout3.addView(weatherFragment.cityInput);
                weatherFragment.cityInput.setPadding(screenHeight, 0, screenHeight, 0);
                LauncherHelper.styleText(weatherFragment.cityInput, 14, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, 0);
                // The custom keyboard is used only on Nougat or later when the default keyboard is
                // not preferred. Otherwise a plain text input type is set so the system keyboard
                // appears.
                if (!LauncherHelper.isNougatOrLater() || AppPreferences.instance.useDefaultKeyboard()) {
                    weatherFragment.cityInput.setInputType(1);
                } else {
                    new CustomKeyboard(weatherFragment.homeLauncher, weatherFragment.launcher, R.xml.qwerty_layout).registerEditText(weatherFragment.cityInput);
                }
                RelativeLayout relativeLayout4 = new RelativeLayout(weatherFragment.launcher);
                relativeLayout4.setLayoutParams(new RelativeLayout.LayoutParams(screenHeight2, screenHeight4));
                relativeLayout4.setGravity(17);
                relativeLayout4.setY((screenHeight2 / 2.0f) - (screenHeight2 / 14.0f));
                decorIconView.addView(relativeLayout4);
                weatherFragment.cityNameView = new TextView(weatherFragment.launcher);
                RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, -1);
                layoutParams4.addRule(13);
                weatherFragment.cityNameView.setLayoutParams(layoutParams4);
                // cityNameView and confirmQuestionView start empty. A search fills them in, and
                // the no button or a clear empties them again.
                weatherFragment.cityNameView.setText("");
                weatherFragment.cityNameView.setGravity(17);
                relativeLayout4.addView(weatherFragment.cityNameView);
                LauncherHelper.styleText(weatherFragment.cityNameView, 18, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, 0);
                RelativeLayout relativeLayout5 = new RelativeLayout(weatherFragment.launcher);
                relativeLayout5.setLayoutParams(new RelativeLayout.LayoutParams(screenHeight2, screenHeight4));
                relativeLayout5.setGravity(17);
                relativeLayout5.setY(((screenHeight2 / 2.0f) - i10) + (screenHeight4 * 2));
                decorIconView.addView(relativeLayout5);
                weatherFragment.confirmQuestionView = new TextView(weatherFragment.launcher);
                RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(-1, -1);
                layoutParams5.addRule(13);
                weatherFragment.confirmQuestionView.setLayoutParams(layoutParams5);
                weatherFragment.confirmQuestionView.setGravity(17);
                relativeLayout5.addView(weatherFragment.confirmQuestionView);
                LauncherHelper.styleText(weatherFragment.confirmQuestionView, 14, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, 0);
                weatherFragment.notFoundLayout = new RelativeLayout(weatherFragment.launcher);
                RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(screenHeight3, (screenHeight4 * 3) / 2);
                weatherFragment.notFoundLayout.setLayoutParams(layoutParams6);
                layoutParams6.addRule(14);
                weatherFragment.notFoundLayout.setBackgroundColor(0);
                weatherFragment.notFoundLayout.setY((screenHeight2 / 2.0f) + (screenHeight4 * 3));
                decorIconView.addView(weatherFragment.notFoundLayout);
                GlyphView glyphView = new GlyphView(screenHeight3, (screenHeight4 * 3) / 2, weatherFragment.launcher, weatherFragment.primaryColor);
                RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(screenHeight3, (screenHeight4 * 3) / 2);
                glyphView.setLayoutParams(layoutParams7);
                layoutParams7.addRule(15);
                glyphView.setBackgroundColor(0);
                weatherFragment.notFoundLayout.addView(glyphView);
                RelativeLayout relativeLayout6 = new RelativeLayout(weatherFragment.launcher);
                relativeLayout6.setLayoutParams(new RelativeLayout.LayoutParams(screenHeight3, (screenHeight4 * 3) / 2));
                relativeLayout6.setBackgroundColor(0);
                weatherFragment.notFoundLayout.addView(relativeLayout6);
                weatherFragment.errorMessageView = new TextView(weatherFragment.launcher);
                RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(-1, -1);
                weatherFragment.errorMessageView.setLayoutParams(layoutParams8);
                ViewUtils.setTextRes(weatherFragment.launcher, R.string.clear, weatherFragment.errorMessageView);
                weatherFragment.errorMessageView.setTextColor(-1);
                weatherFragment.errorMessageView.setGravity(17);
                weatherFragment.errorMessageView.setEllipsize(TextUtils.TruncateAt.END);
                weatherFragment.errorMessageView.setMaxLines(1);
                weatherFragment.errorMessageView.setPadding(screenHeight5, 0, screenHeight5, 0);
                weatherFragment.errorMessageView.setPadding(screenHeight, 1, screenHeight, 1);
                relativeLayout6.addView(weatherFragment.errorMessageView);
                // Clear starts hidden while Search is shown. Both sit in the same layer, and the
                // actions below switch between them.
                weatherFragment.errorMessageView.setVisibility(8);
                LauncherHelper.styleText(weatherFragment.errorMessageView, 12, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, 0);
                weatherFragment.cityNameLabel = new TextView(weatherFragment.launcher);
                RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(-1, -1);
                weatherFragment.cityNameLabel.setLayoutParams(layoutParams9);
                ViewUtils.setTextRes(weatherFragment.launcher, R.string.search_city, weatherFragment.cityNameLabel);
                weatherFragment.cityNameLabel.setTextColor(-1);
                weatherFragment.cityNameLabel.setPadding(screenHeight5, 0, screenHeight5, 0);
                weatherFragment.cityNameLabel.setGravity(17);
                weatherFragment.cityNameLabel.setEllipsize(TextUtils.TruncateAt.END);
                weatherFragment.cityNameLabel.setMaxLines(1);
                weatherFragment.cityNameLabel.setPadding(screenHeight, 1, screenHeight, 1);
                relativeLayout6.addView(weatherFragment.cityNameLabel);
                LauncherHelper.styleText(weatherFragment.cityNameLabel, 12, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, 0);
                weatherFragment.confirmLayout = new LinearLayout(weatherFragment.launcher);
                LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(screenHeight2, screenHeight4);
                weatherFragment.confirmLayout.setLayoutParams(layoutParams10);
                weatherFragment.confirmLayout.setOrientation(0);
                weatherFragment.confirmLayout.setGravity(17);
                weatherFragment.confirmLayout.setY((screenHeight2 / 2.0f) + (screenHeight4 * 3));
                // The yes and no buttons share the forecast row's Y position. They stay hidden
                // until a search result needs confirming.
                weatherFragment.confirmLayout.setVisibility(8);
                decorIconView.addView(weatherFragment.confirmLayout);
                GlyphView glyphView2 = new GlyphView(screenHeight2 / 3, screenHeight4, weatherFragment.launcher, weatherFragment.primaryColor);
                glyphView2.setLayoutParams(new RelativeLayout.LayoutParams(screenHeight2 / 3, screenHeight4));
                glyphView2.setX(-screenHeight);
                glyphView2.setBackgroundColor(0);
                weatherFragment.confirmLayout.addView(glyphView2);
                TextView textView5 = new TextView(weatherFragment.launcher);
                // Both yes and no text views share this one LayoutParams object, so changing it
                // affects both.
                RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(screenHeight2 / 3, -1);
                layoutParams11.setMargins(0, 0, 0, 0);
                textView5.setLayoutParams(layoutParams11);
                textView5.setText(weatherFragment.launcher.getResources().getString(R.string.yes));
                textView5.setEllipsize(TextUtils.TruncateAt.END);
                textView5.setMaxLines(1);
                textView5.setPadding(screenHeight5 / 3, 0, screenHeight5 / 3, 0);
                textView5.setTextColor(-1);
                textView5.setGravity(17);
                LauncherHelper.styleText(textView5, 12, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, 0);
                glyphView2.addView(textView5);
                // Yes (6) saves the last fetched response as the current city. No (7) throws it
                // away and returns to the search state.
                textView5.setOnClickListener(new ActionClickListener(weatherFragment, 6));
                GlyphView glyphView3 = new GlyphView(screenHeight2 / 3, screenHeight4, weatherFragment.launcher, weatherFragment.primaryColor);
                glyphView3.setLayoutParams(new RelativeLayout.LayoutParams(screenHeight2 / 3, screenHeight4));
                glyphView3.setX(screenHeight);
                glyphView3.setBackgroundColor(0);
                weatherFragment.confirmLayout.addView(glyphView3);
                TextView textView6 = new TextView(weatherFragment.launcher);
                layoutParams11.setMargins(0, 0, 0, 0);
                textView6.setLayoutParams(layoutParams11);
                textView6.setText(weatherFragment.launcher.getResources().getString(R.string.no));
                textView6.setEllipsize(TextUtils.TruncateAt.END);
                textView6.setMaxLines(1);
                textView6.setPadding(screenHeight5 / 3, 0, screenHeight5 / 3, 0);
                textView6.setTextColor(-1);
                textView6.setGravity(17);
                LauncherHelper.styleText(textView6, 12, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, 0);
                glyphView3.addView(textView6);
                textView6.setOnClickListener(new ActionClickListener(weatherFragment, 7));
                weatherFragment.cityNameLabel.setOnClickListener(new ActionClickListener(weatherFragment, 8));
                weatherFragment.errorMessageView.setOnClickListener(new ActionClickListener(weatherFragment, 9));
                // The text watcher is added after all views exist, because it may touch
                // errorMessageView and cityNameLabel.
                weatherFragment.cityInput.addTextChangedListener(new SearchTextWatcher(weatherFragment, 3));
                weatherFragment.rootView.addView(weatherFragment.cityDialogLayout);
                return;
            case 3:
                if (!LauncherHelper.isNetworkConnected()) {
                    LauncherHelper.showSnackbar(weatherFragment.forecastContainer, weatherFragment.launcher.getResources().getString(R.string.connectToInternet), weatherFragment.primaryColor);
                    return;
                }
                weatherFragment.rootView.bringToFront();
                weatherFragment.rootView.setVisibility(View.VISIBLE);
                Launcher.instance.refreshCache();
                // With a width of 1080: unit 27, dialog width 918 and height 734 (four fifths of
                // the width).
                int screenHeight6 = weatherFragment.width / 40;
                int screenHeight7 = weatherFragment.width - (screenHeight6 * 6);
                int i11 = (screenHeight7 * 4) / 5;
                weatherFragment.secondaryDialogLayout = new RelativeLayout(weatherFragment.launcher);
                ViewUtils.setLayoutSize(-1, -1, weatherFragment.secondaryDialogLayout);
                weatherFragment.secondaryDialogLayout.setBackgroundColor(Color.parseColor("#D9000000"));
                // Tapping outside the unit dialog runs action 0, which closes the dialog without
                // changing the unit.
                weatherFragment.secondaryDialogLayout.setOnClickListener(new ActionClickListener(weatherFragment, 0));
                DecorIconView decorIconView2 = new DecorIconView(weatherFragment.launcher, screenHeight7, i11, weatherFragment.primaryColor);
                RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(screenHeight7, i11);
                decorIconView2.setLayoutParams(layoutParams12);
                layoutParams12.addRule(13);
                decorIconView2.setClickable(true);
                decorIconView2.setBackgroundColor(0);
                weatherFragment.secondaryDialogLayout.addView(decorIconView2);
                TextView textView7 = new TextView(weatherFragment.launcher);
                textView7.setLayoutParams(new RelativeLayout.LayoutParams(-1, screenHeight7 / 6));
                ViewUtils.setTextRes(weatherFragment.launcher, R.string.changeUnit, textView7);
                textView7.setY(weatherFragment.width / 40.0f);
                textView7.setGravity(17);
                textView7.setEllipsize(TextUtils.TruncateAt.END);
                textView7.setMaxLines(1);
                textView7.setPadding(screenHeight6 * 2, 0, screenHeight6 * 2, 0);
                LauncherHelper.styleText(textView7, 24, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, 0);
                decorIconView2.addView(textView7);
                RadioGroup radioGroup = new RadioGroup(weatherFragment.launcher);
                radioGroup.setLayoutParams(new RadioGroup.LayoutParams(screenHeight7 - (screenHeight6 * 6), i11 / 2));
                radioGroup.setX((screenHeight6 * 9) / 2.0f);
                radioGroup.setY((i11 / 2.0f) - (screenHeight6 * 2));
                radioGroup.setBackgroundColor(0);
                decorIconView2.addView(radioGroup);
                // The row sizes use 70% of the width and 7% of the height. For example, on a 1080
                // by 1920 screen each row is 756 by 134.
                GlyphView glyphView4 = new GlyphView((weatherFragment.width * 70) / 100, (weatherFragment.height * 7) / 100, weatherFragment.launcher, weatherFragment.primaryColor);
                RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams((weatherFragment.width * 70) / 100, (weatherFragment.height * 7) / 100);
                glyphView4.setLayoutParams(layoutParams13);
                layoutParams13.addRule(15);
                glyphView4.setX(-(screenHeight6 * 2));
                radioGroup.addView(glyphView4);
                glyphView4.setBackgroundColor(0);
                AppCompatRadioButton appCompatRadioButton = new AppCompatRadioButton(weatherFragment.launcher);
                RadioGroup.LayoutParams layoutParams14 = new RadioGroup.LayoutParams(-1, -2);
                appCompatRadioButton.setX(screenHeight6 * 2);
                appCompatRadioButton.setY((screenHeight6 * 3) / 2.0f);
                appCompatRadioButton.setLayoutParams(layoutParams14);
                appCompatRadioButton.setButtonTintList(ColorStateList.valueOf(Color.GRAY));
                appCompatRadioButton.setText(weatherFragment.launcher.getResources().getString(R.string.celsius));
                appCompatRadioButton.setPadding(0, 0, 0, 0);
                LauncherHelper.styleText(appCompatRadioButton, 16, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, 0);
                glyphView4.addView(appCompatRadioButton);
                GlyphView glyphView5 = new GlyphView((weatherFragment.width * 70) / 100, (weatherFragment.height * 7) / 100, weatherFragment.launcher, weatherFragment.primaryColor);
                RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams((weatherFragment.width * 70) / 100, (weatherFragment.height * 7) / 100);
                glyphView5.setLayoutParams(layoutParams15);
                layoutParams15.addRule(15);
                glyphView5.setX(-(screenHeight6 * 2));
                glyphView5.setY(screenHeight6 * 2.5f);
                radioGroup.addView(glyphView5);
                glyphView5.setBackgroundColor(0);
                AppCompatRadioButton appCompatRadioButton2 = new AppCompatRadioButton(weatherFragment.launcher);
                appCompatRadioButton2.setLayoutParams(new RadioGroup.LayoutParams(-1, -2));
                appCompatRadioButton2.setX(screenHeight6 * 2);
                appCompatRadioButton2.setY((screenHeight6 * 3) / 2.0f);
                appCompatRadioButton2.setButtonTintList(ColorStateList.valueOf(Color.DKGRAY));
                appCompatRadioButton2.setText(weatherFragment.launcher.getResources().getString(R.string.fahrenheit));
                appCompatRadioButton2.setPadding(0, 0, 0, 0);
                LauncherHelper.styleText(appCompatRadioButton2, 16, weatherFragment.fontStyle, "FFFFFF", weatherFragment.typeface, 0);
                glyphView5.addView(appCompatRadioButton2);
                // Any unit other than "C", ignoring case, including an empty one, checks
                // Fahrenheit.
                if ("C".equalsIgnoreCase(weatherFragment.theme.getTempUnit())) {
                    appCompatRadioButton.setChecked(true);
                    appCompatRadioButton2.setChecked(false);
                } else {
                    appCompatRadioButton.setChecked(false);
                    appCompatRadioButton2.setChecked(true);
                }
                // Listeners are attached only after the initial check state is set. This way,
                // opening the dialog does not trigger a unit change. Each listener gets its own
                // button, the other button and an index.
                appCompatRadioButton.setOnCheckedChangeListener(new TemperatureUnitListener(weatherFragment, appCompatRadioButton, appCompatRadioButton2, 0));
                appCompatRadioButton2.setOnCheckedChangeListener(new TemperatureUnitListener(weatherFragment, appCompatRadioButton2, appCompatRadioButton, 1));
                // A disabled button uses the theme colour and an enabled one uses white. This list
                // replaces the grey tints set earlier.
                ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_enabled}}, new int[]{ViewUtils.appendParseColor(new StringBuilder("#"), weatherFragment.primaryColor), -1});
                appCompatRadioButton2.setSupportButtonTintList(colorStateList);
                appCompatRadioButton.setSupportButtonTintList(colorStateList);
                weatherFragment.rootView.addView(weatherFragment.secondaryDialogLayout);
                return;
            case 4:
                return;
            case 5:
                weatherFragment.closeDialogs();
                Launcher.instance.refreshCache();
                return;
            case 6:
                // Nothing is saved when no search response exists, but the dialog still closes.
                if (!weatherFragment.lastResponse.equals("")) {
                    try {
                        // The response must contain "name", a non-empty "weather" array whose
                        // first entry has "main", and "main.temp". Any missing field throws
                        // JSONException, nothing more is stored after that point, and the dialog
                        // still closes.
                        JSONObject jSONObject = new JSONObject(weatherFragment.lastResponse);
                        String obj = jSONObject.get("name").toString();
                        String string = ((JSONObject) jSONObject.getJSONArray("weather").get(0)).get("main").toString();
                        // getInt truncates a fractional temperature, so 21.7 is stored as 21.
                        int i12 = ((JSONObject) jSONObject.get("main")).getInt("temp");
                        // The minimum and maximum are random offsets around the current
                        // temperature, not values from the response.
                        int randomOffsetDown = LauncherHelper.randomOffsetDown(i12);
                        int randomOffsetUp = LauncherHelper.randomOffsetUp(i12);
                        // The same timestamp goes into both the last call time and the last
                        // refresh time. This restarts the two-hour window used by action 1.
                        String format2 = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(Long.valueOf(Calendar.getInstance().getTime().getTime()));
                        weatherFragment.theme.setString(R.string.pref_key__temp_city, obj);
                        weatherFragment.theme.setString(R.string.pref_key__temp_condition, string);
                        weatherFragment.theme.setInt(R.string.pref_key__temp_current, i12);
                        weatherFragment.theme.setInt(R.string.pref_key__temp_min, randomOffsetDown);
                        weatherFragment.theme.setInt(R.string.pref_key__temp_max, randomOffsetUp);
                        weatherFragment.theme.setString(R.string.pref_key__temp_last_new_call_time, format2);
                        weatherFragment.theme.setString(R.string.pref_key__last_refresh_time, format2);
                        // Each day gets its own call, so every day's minimum and maximum can
                        // differ.
                        weatherFragment.theme.setInt(R.string.pref_key__day1_min, LauncherHelper.randomOffsetDown(i12));
                        weatherFragment.theme.setInt(R.string.pref_key__day2_min, LauncherHelper.randomOffsetDown(i12));
                        weatherFragment.theme.setInt(R.string.pref_key__day3_min, LauncherHelper.randomOffsetDown(i12));
                        weatherFragment.theme.setInt(R.string.pref_key__day4_min, LauncherHelper.randomOffsetDown(i12));
                        weatherFragment.theme.setInt(R.string.pref_key__day5_min, LauncherHelper.randomOffsetDown(i12));
                        weatherFragment.theme.setInt(R.string.pref_key__day6_min, LauncherHelper.randomOffsetDown(i12));
                        weatherFragment.theme.setInt(R.string.pref_key__day1_max, LauncherHelper.randomOffsetUp(i12));
                        weatherFragment.theme.setInt(R.string.pref_key__day2_max, LauncherHelper.randomOffsetUp(i12));
                        weatherFragment.theme.setInt(R.string.pref_key__day3_max, LauncherHelper.randomOffsetUp(i12));
                        weatherFragment.theme.setInt(R.string.pref_key__day4_max, LauncherHelper.randomOffsetUp(i12));
                        weatherFragment.theme.setInt(R.string.pref_key__day5_max, LauncherHelper.randomOffsetUp(i12));
                        weatherFragment.theme.setInt(R.string.pref_key__day6_max, LauncherHelper.randomOffsetUp(i12));
                        // The home page is refreshed after all preferences are written, so it
                        // reads the new values.
                        Launcher.instance.refreshDailyViews();
                        if (weatherFragment.forecastContainer != null) {
                            if (weatherFragment.forecastContainer.getChildAt(0) != null) {
                                weatherFragment.forecastContainer.removeViewAt(0);
                                weatherFragment.forecastContainer.addView(weatherFragment.createForecastView(), 0);
                            }
                        }
                        // The city panel is expected at index 1 of contentLayout. It is replaced
                        // only if a child is already there.
                        if (weatherFragment.contentLayout.getChildAt(1) != null) {
                            weatherFragment.contentLayout.removeViewAt(1);
                            weatherFragment.contentLayout.addView(weatherFragment.createCityPanel(), 1);
                        }
                        TextView textView8 = weatherFragment.lastRefreshView;
                        if (textView8 != null) {
                            textView8.setText(weatherFragment.theme.getString2(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM"));
                        }
                    } catch (JSONException e10) {
                        e10.printStackTrace();
                    }
                }
                weatherFragment.closeDialogs();
                Launcher.instance.refreshCache();
                return;
            case 7:
                // Returns the dialog to the search state: hides yes/no, shows search and the
                // forecast row, and clears the fetched text.
                weatherFragment.cityInput.setText("");
                weatherFragment.confirmLayout.setVisibility(8);
                weatherFragment.cityNameLabel.setVisibility(0);
                weatherFragment.notFoundLayout.setVisibility(0);
                weatherFragment.confirmQuestionView.setText("");
                weatherFragment.cityNameView.setText("");
                return;
            case 8:
                // The city name is stored in a static field before the fetch, so it outlives this
                // fragment instance.
                WeatherFragment.lastCityName = weatherFragment.cityInput.getText().toString();
                // An empty entry shows a toast and starts no request.
                if (!WeatherFragment.lastCityName.equals("")) {
                    LauncherHelper.hideKeyboardWithCustom();
                    weatherFragment.cityNameLabel.setVisibility(8);
                    weatherFragment.notFoundLayout.setVisibility(8);
                    // This fetch uses the opposite flags from the refresh in action 1.
                    new WeatherFetchTask(weatherFragment, false, true).execute(WeatherFragment.lastCityName);
                    return;
                }
                Toast.makeText(weatherFragment.launcher, weatherFragment.launcher.getResources().getString(R.string.enterCityName), 0).show();
                return;
            default:
                // Clearing only resets the input and the Clear/Search toggle. The fetched
                // temperature and condition text stay as they are.
                weatherFragment.cityInput.setText("");
                weatherFragment.errorMessageView.setVisibility(8);
                weatherFragment.cityNameLabel.setVisibility(0);
                weatherFragment.notFoundLayout.setVisibility(0);
                return;
        }
    }
}
