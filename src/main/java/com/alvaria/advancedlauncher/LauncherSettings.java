package com.alvaria.advancedlauncher;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Preference keys, defaults and static view slots shared by the stand-alone setting screens
 * (wallpaper, font, language, weather, reset password). Keys that the launcher also reads have the
 * same value as its R.string.pref_key__* resource, so both sides share one stored value.
 */
public class LauncherSettings {
    /**
     * Changing a key's value orphans whatever was stored under the old one, and the launcher's
     * matching R.string resource must change with it.
     */
    public static String themeColorKey = "theme_color";
    public static String liveWallpaperKey = "live_wallpaper";
    public static String simpleWallpaperKey = "simple_wallpaper";
    public static String typefaceKey = "typeface";
    public static String languageCodeKey = "language_code";
    public static String languageNameKey = "language_name";
    public static String languageChangedKey = "is_language_changed";
    public static String savedPasswordKey = "saved_password";
    public static String appVibrationKey = "is_app_vib";
    public static String securityAnswerKey = "saved_security_answer";

    public static String cityKey = "temp_city";
    public static String conditionKey = "temp_condition";
    public static String unitKey = "temp_unit";
    public static String tempKey = "temp_current";
    public static String tempMinKey = "temp_min";
    public static String tempMaxKey = "temp_max";
    public static String lastFetchTimeKey = "temp_last_new_call_time";
    public static String lastRefreshKey = "last_refresh_time";
    public static String weatherLoadedKey = "weather_loaded";

    /**
     * These are fallbacks for the matching weather keys above. defaultUnit uses the same "C"/"F"
     * letters that WeatherUnitViews stores and compares against.
     */
    public static String defaultCity = "New York";
    public static String defaultCondition = "Clear";
    public static String defaultUnit = "C";
    public static int defaultTemp = 7;
    public static int defaultTempMin = 5;
    public static int defaultTempMax = 10;
    public static String emptyString = "";

    /** OpenWeatherMap APPID; only the placeholder is known. */
    public static String apiKey = "YOUR_OPENWEATHERMAP_APP_ID";
    /**
     * Base of the weather request. The real service is the default; the system property
     * "weather.base_url" (for example http://127.0.0.1:8089, the stand-in in stubs/) points it at
     * this machine.
     */
    public static String weatherBaseUrl = System.getProperty("weather.base_url", "http://api.openweathermap.org");

    // Sizes in sp for the passcode screen.
    public static int titleTextSize = 18;
    public static int bodyTextSize = 14;
    public static int buttonTextSize = 18;

    /**
     * These are static, so one flag is shared by every screen for as long as the process lives.
     */
    public static boolean wallpaperChanged;
    public static boolean typefaceChanged;

    // Launcher views these screens hide when they finish; null while no such view was built.
    public static RelativeLayout overlayLayout;
    public static View wallpaperLayout;
    public static View languageLayout;
    /**
     * WeatherViews and WeatherUnitViews hide this without a null check, so it must be set before
     * either panel can be tapped.
     */
    public static RelativeLayout weatherDialogLayout;
}
