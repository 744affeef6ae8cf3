/*
 * Builds the change-city panel in code and publishes its parts through static fields that
 * WeatherActivity reads once a lookup finishes. Each call to createCityView replaces those fields,
 * so only the panel built last can be reached through them. Search runs a
 * WeatherActivity.WeatherFetchTask for the trimmed city name, yes saves
 * WeatherActivity.lastCityJson and closes the dialog, and no and retry share one listener that
 * goes back to the input row. createText gives every label a centred style with its size in
 * pixels.
 */
package com.alvaria.advancedlauncher.weatheractivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.config.LauncherHelper;
import com.alvaria.advancedlauncher.LauncherSettings;
import com.alvaria.advancedlauncher.LauncherUtils;
import com.alvaria.advancedlauncher.R;

/**
 * The change-city panel of WeatherActivity. It has three states: input (city field and search),
 * confirm (the found city with yes/no) and error (not found, with retry). The lookup result is
 * filled in by WeatherActivity.showCityResult through the static views below.
 */
public class WeatherViews {
    public static TextView resultText, resultSubText;
    /**
     * Switching their visibility moves the panel between its states. Only inputLayout starts
     * visible; the error mark, the confirm row and retry all start hidden.
     */
    public static View confirmLayout, inputLayout, retryLayout, errorView;

    public static View createCityView(final Context context, int screenWidth, String accent, Typeface typeface, final SharedPreferences prefs) {
        // Same sizing as the unit panel: 1080 px gives 27 px of padding and an 864 px panel.
        int padding = screenWidth / 40;
        LinearLayout panel = new LinearLayout(context);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(screenWidth - padding * 8, RelativeLayout.LayoutParams.WRAP_CONTENT);
        panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panel.setLayoutParams(panelParams);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setPadding(padding, padding, padding, padding);
        // Taps inside the panel must not reach the backdrop, which closes the dialog.
        panel.setClickable(true);
        LauncherHelper.setRoundedFill(panel, "000000", accent, 2, 20);

        TextView title = createText(context, context.getResources().getString(R.string.changeCity), screenWidth / 16, typeface, Color.WHITE);
        panel.addView(title);

        LinearLayout input = new LinearLayout(context);
        input.setOrientation(LinearLayout.HORIZONTAL);
        input.setGravity(Gravity.CENTER_VERTICAL);
        input.setPadding(0, padding, 0, padding);
        panel.addView(input);
        inputLayout = input;
        final EditText cityInput = new EditText(context);
        // A width of zero with weight 1 lets the field take all the row space the search button
        // leaves.
        cityInput.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        cityInput.setHint(context.getResources().getString(R.string.search_city));
        cityInput.setHintTextColor(Color.parseColor("#80FFFFFF"));
        cityInput.setTextColor(Color.WHITE);
        cityInput.setMaxLines(1);
        input.addView(cityInput);
        TextView search = createText(context, context.getResources().getString(R.string.search_city), screenWidth / 22, typeface, Color.BLACK);
        search.setBackgroundColor(Color.parseColor("#" + accent));
        search.setPadding(padding, padding / 2, padding, padding / 2);
        input.addView(search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so a name made only of spaces counts as empty and gets the prompt
                // rather than a request.
                String city = cityInput.getText().toString().trim();
                if (city.isEmpty()) {
                    Toast.makeText(context, context.getResources().getString(R.string.enterCityName), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each tap builds and runs a new task with the trimmed name; the two boolean flags
                // are passed to WeatherFetchTask and are not read in this class.
                new WeatherActivity.WeatherFetchTask(context, prefs, false, true).execute(city);
            }
        });

        // A large "!" in the accent colour, hidden until a failed lookup shows it.
        errorView = createText(context, "!", screenWidth / 12, typeface, Color.parseColor("#" + accent));
        errorView.setVisibility(View.GONE);
        panel.addView(errorView);
        resultText = createText(context, "", screenWidth / 18, typeface, Color.WHITE);
        panel.addView(resultText);
        // The B3 alpha makes the second line about 70% opaque white.
        resultSubText = createText(context, "", screenWidth / 25, typeface, Color.parseColor("#B3FFFFFF"));
        panel.addView(resultSubText);

        LinearLayout confirm = new LinearLayout(context);
        confirm.setOrientation(LinearLayout.HORIZONTAL);
        confirm.setGravity(Gravity.CENTER);
        confirm.setVisibility(View.GONE);
        panel.addView(confirm);
        confirmLayout = confirm;
        TextView yes = createText(context, context.getResources().getString(R.string.yes), screenWidth / 20, typeface, Color.WHITE);
        yes.setPadding(padding * 2, padding, padding * 2, padding);
        confirm.addView(yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves whatever JSON the last lookup left in WeatherActivity.lastCityJson. The
                // button sits in the confirm row, which starts hidden, so it is tapped only once
                // that row has been shown.
                WeatherActivity.saveAndShowWeather(prefs, WeatherActivity.lastCityJson);
                LauncherSettings.weatherDialogLayout.setVisibility(View.GONE);
            }
        });
        TextView no = createText(context, context.getResources().getString(R.string.no), screenWidth / 20, typeface, Color.WHITE);
        no.setPadding(padding * 2, padding, padding * 2, padding);
        confirm.addView(no);
        // One listener serves both no and retry. It resets every state view, so it works whether
        // the panel is showing the confirm state or the error state.
        View.OnClickListener backToInput = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is cleared as well, so the user types a new name rather than editing
                // the last one.
                cityInput.setText("");
                resultText.setText("");
                resultSubText.setText("");
                confirmLayout.setVisibility(View.GONE);
                // retryLayout is assigned further down, which works because this body runs only on
                // a click, after createCityView has returned.
                retryLayout.setVisibility(View.GONE);
                errorView.setVisibility(View.GONE);
                inputLayout.setVisibility(View.VISIBLE);
            }
        };
        no.setOnClickListener(backToInput);

        TextView retry = createText(context, context.getResources().getString(R.string.retry), screenWidth / 20, typeface, Color.WHITE);
        retry.setPadding(padding * 2, padding, padding * 2, padding);
        retry.setVisibility(View.GONE);
        retry.setOnClickListener(backToInput);
        panel.addView(retry);
        retryLayout = retry;
        return panel;
    }

    /**
     * Package-private so WeatherUnitViews can reuse it. Sizes are pixels, so screenWidth / 16
     * gives 67 px on a 1080 px screen.
     */
    static TextView createText(Context context, String text, int sizePx, Typeface typeface, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(color);
        LauncherUtils.applyTextStyle(textView, sizePx, typeface, Typeface.NORMAL);
        return textView;
    }
}
