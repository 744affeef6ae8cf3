/*
 * Downloads the current-weather JSON for a city name on a background thread and applies it to
 * WeatherFragment on the UI thread. onPreExecute shows the fragment's progress layout.
 * doInBackground returns the raw body, or an empty string when offline or on any exception.
 * onPostExecute hides the progress layout and then, depending on the two constructor flags, stores
 * parsed values in the theme, shows the found city for confirmation, or does both. An empty string
 * is what tells onPostExecute that the fetch failed.
 */
package app.weather;

import app.util.ViewUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.LauncherSettings;
import com.alvaria.advancedlauncher.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.config.LauncherHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background task that fetches the weather JSON for a city from the
 * OpenWeatherMap API. Handles two response modes driven by booleans:
 *
 *  - {@code saveResult}   -> persist parsed fields to the theme settings and
 *                            refresh the last-updated timestamp view.
 *  - {@code confirmCity}  -> show the retrieved city name in the confirm
 *                            dialog.
 */
public final class WeatherFetchTask extends AsyncTask<String, Void, String> {

    public final boolean confirmCity;
    public final WeatherFragment owner;
    public final boolean saveResult;

    /**
     * The two flags are independent; with both true, the same response is saved and also shown for
     * confirmation.
     */
    public WeatherFetchTask(WeatherFragment owner, boolean saveResult, boolean confirmCity) {
        this.owner = owner;
        this.saveResult = saveResult;
        this.confirmCity = confirmCity;
    }

    @Override
    public final String doInBackground(String... strArr) {
        // When offline, the task returns at once without opening a connection, and onPostExecute
        // takes its empty-result paths.
        if (!LauncherHelper.isNetworkConnected()) {
            return "";
        }
        InputStream inputStream;
        try {
            // The city is URI-encoded so spaces and '&' in it survive in the query. The
            // units=metric parameter makes "temp" come back in degrees Celsius.
            URL url = new URL(LauncherSettings.weatherBaseUrl + "/data/2.5/weather?q=" + Uri.encode(strArr[0]) + "&units=metric&APPID=YOUR_OPENWEATHERMAP_APP_ID");
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.connect();
            // HttpURLConnection.getInputStream throws for HTTP error statuses such as 404, and the
            // catch turns that into an empty string. This is how an unknown city reaches the
            // not-found branch of the confirm path.
            inputStream = httpURLConnection.getInputStream();
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            StringBuffer stringBuffer = new StringBuffer();
            // The body is read line by line, with a newline added after each line; org.json
            // ignores that whitespace when parsing.
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return stringBuffer.toString();
                }
                stringBuffer.append(readLine);
                stringBuffer.append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final void onPostExecute(String str) {
        String s = str;
        WeatherFragment weatherFragment = owner;
        // The progress layout is hidden before anything else, whatever the result, so a failed
        // fetch does not leave the spinner up.
        RelativeLayout relativeLayout = weatherFragment.progressBarLayout;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.GONE);
        }
        if (saveResult && !str.equals("")) {
            try {
                JSONObject jSONObject = new JSONObject(s);
                String toString = jSONObject.get("name").toString();
                // The condition text is "main" of the first element in the "weather" array. An
                // empty array makes get(0) throw a JSONException, which the catch below handles.
                String toString2 = ((JSONObject) jSONObject.getJSONArray("weather").get(0)).get("main").toString();
                // getInt truncates toward zero, so a temp of 21.7 is stored as 21 and -3.6 as -3.
                int i = ((JSONObject) jSONObject.get("main")).getInt("temp");
                // The overall min and max are derived from the truncated temperature. Each of the
                // day1 to day6 keys below calls the helpers again rather than reusing these two
                // values.
                int randomOffsetDown = LauncherHelper.randomOffsetDown(i);
                int randomOffsetUp = LauncherHelper.randomOffsetUp(i);
                // The hh pattern is a 12-hour clock with an English AM/PM marker, so 15:05:09 is
                // written 03:05:09 PM.
                String format = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(Long.valueOf(Calendar.getInstance().getTime().getTime()));
                weatherFragment.theme.setString(R.string.pref_key__temp_city, toString);
                weatherFragment.theme.setString(R.string.pref_key__temp_condition, toString2);
                weatherFragment.theme.setInt(R.string.pref_key__temp_current, i);
                weatherFragment.theme.setInt(R.string.pref_key__temp_min, randomOffsetDown);
                weatherFragment.theme.setInt(R.string.pref_key__temp_max, randomOffsetUp);
                // The same timestamp is written under two keys: the last-call time and the refresh
                // time that lastRefreshView displays.
                weatherFragment.theme.setString(R.string.pref_key__temp_last_new_call_time, format);
                weatherFragment.theme.setString(R.string.pref_key__last_refresh_time, format);
                weatherFragment.theme.setInt(R.string.pref_key__day1_min, LauncherHelper.randomOffsetDown(i));
                weatherFragment.theme.setInt(R.string.pref_key__day2_min, LauncherHelper.randomOffsetDown(i));
                weatherFragment.theme.setInt(R.string.pref_key__day3_min, LauncherHelper.randomOffsetDown(i));
                weatherFragment.theme.setInt(R.string.pref_key__day4_min, LauncherHelper.randomOffsetDown(i));
                weatherFragment.theme.setInt(R.string.pref_key__day5_min, LauncherHelper.randomOffsetDown(i));
                weatherFragment.theme.setInt(R.string.pref_key__day6_min, LauncherHelper.randomOffsetDown(i));
                weatherFragment.theme.setInt(R.string.pref_key__day1_max, LauncherHelper.randomOffsetUp(i));
                weatherFragment.theme.setInt(R.string.pref_key__day2_max, LauncherHelper.randomOffsetUp(i));
                weatherFragment.theme.setInt(R.string.pref_key__day3_max, LauncherHelper.randomOffsetUp(i));
                weatherFragment.theme.setInt(R.string.pref_key__day4_max, LauncherHelper.randomOffsetUp(i));
                weatherFragment.theme.setInt(R.string.pref_key__day5_max, LauncherHelper.randomOffsetUp(i));
                weatherFragment.theme.setInt(R.string.pref_key__day6_max, LauncherHelper.randomOffsetUp(i));
                if (weatherFragment.lastRefreshView != null) {
                    // The refresh time is read back from the key just written, so the fallback
                    // string is used only if that write did not take effect.
                    weatherFragment.lastRefreshView.setText(weatherFragment.theme.getString2(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM"));
                }
                Launcher.instance.refreshDailyViews();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (confirmCity) {
            if (!str.equals("")) {
                try {
                    String toString3 = new JSONObject(s).get("name").toString();
                    // These views are dereferenced without null checks, so a task with confirmCity
                    // must be started only after the city dialog has created them.
                    weatherFragment.cityNameView.setText(toString3);
                    weatherFragment.confirmQuestionView.setText(weatherFragment.launcher.getResources().getString(R.string.is_this_correct));
                    weatherFragment.confirmLayout.setVisibility(View.VISIBLE);
                    weatherFragment.cityNameLabel.setVisibility(View.GONE);
                    weatherFragment.notFoundLayout.setVisibility(View.GONE);
                    // Only a response that parsed successfully reaches lastResponse; a parse
                    // failure leaves the previous value in place.
                    weatherFragment.lastResponse = s;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // An empty result means the city was not found or the fetch failed. The not-found
                // layout and error message are shown, and the question text is cleared.
                ViewUtils.setTextRes(weatherFragment.launcher, R.string.unableToFindCity, weatherFragment.cityNameView);
                weatherFragment.confirmQuestionView.setText("");
                weatherFragment.cityNameLabel.setVisibility(View.GONE);
                weatherFragment.notFoundLayout.setVisibility(View.VISIBLE);
                weatherFragment.errorMessageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onPreExecute() {
        RelativeLayout relativeLayout = owner.progressBarLayout;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }
}
