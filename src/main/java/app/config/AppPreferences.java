/*
 * Typed getters and setters over PreferenceStore, each bound to one string-resource key and to the
 * default it returns when nothing is stored. The singleton instance is built at class load from
 * MyApplication.instance and Launcher.instance, so the launcher must exist before any code touches
 * this class. The reset methods write the same values that several getters use as defaults, so
 * after a reset those settings read as they do on a fresh install.
 */
package app.config;

import android.graphics.Typeface;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.utils.MyApplication;

/**
 * Typed accessors for the launcher's shared preferences.
 */
public final class AppPreferences extends PreferenceStore 
{
    public AppPreferences(MyApplication application, String defaultIconPackName) 
    {
        super(application, defaultIconPackName);
    }

    /**
     * @return the chosen typeface, loaded from the app's assets
     */
    public final Typeface getTypeface() 
    {
        // The font stored under the font-name key is the default for the typeface key, which is
        // read from whichever store choosePreferences picks; a stored typeface value wins. The
        // result is an asset path, and Typeface.createFromAsset throws when that asset is missing.
        String fontFromMainPrefs = getString2(R.string.pref_key__font_name, "fonts/Alata-Regular.ttf");
        String chosenFont = choosePreferences()
                .getString(context.getString(R.string.pref_key__typeface), fontFromMainPrefs);
        return Typeface.createFromAsset(context.getAssets(), chosenFont);
    }

    public final int getWallpaperNumber() 
    {
        // 24 is also the value resetDefaultsStepThree writes.
        return getInt2(R.string.pref_key__wallpaper_number, 24);
    }

    public final void setSongIndex(int i) 
    {
        setInt(R.string.pref_key__song_index, i);
    }

    public final boolean useDefaultKeyboard()
    {
        return getBoolean2(R.string.pref_key__use_default_keyboard, false);
    }

    public final boolean isDarkMode() 
    {
        // Dark mode is on when nothing is stored.
        return getBoolean2(R.string.pref_key__dark_mode, true);
    }

    public final int getDay1Max() 
    {
        // With no stored value, the default is computed by LauncherHelper.randomOffsetUp(7) on
        // every call; the Min getters use randomOffsetDown(7) the same way. Nothing is written
        // back.
        return getInt2(R.string.pref_key__day1_max, LauncherHelper.randomOffsetUp(7));
    }

    public final int getDay1Min() 
    {
        return getInt2(R.string.pref_key__day1_min, LauncherHelper.randomOffsetDown(7));
    }

    public final int getDay2Max() 
    {
        return getInt2(R.string.pref_key__day2_max, LauncherHelper.randomOffsetUp(7));
    }

    public final int getDay2Min() 
    {
        return getInt2(R.string.pref_key__day2_min, LauncherHelper.randomOffsetDown(7));
    }

    public final int getDay3Max() 
    {
        return getInt2(R.string.pref_key__day3_max, LauncherHelper.randomOffsetUp(7));
    }

    public final int getDay3Min() 
    {
        return getInt2(R.string.pref_key__day3_min, LauncherHelper.randomOffsetDown(7));
    }

    public final int getIconImageHeightPercent()
    {
        // The default is 100 per cent, and resetDefaultsStepTwo writes the same value for both
        // image dimensions.
        return getInt2(R.string.pref_key__icon_image_height_per, 100);
    }

    public final int getIconImageWidthPercent()
    {
        return getInt2(R.string.pref_key__icon_image_width_per, 100);
    }

    public final String getIconPackName() 
    {
        // Falls back to the launcher's own package name when no icon pack has been chosen.
        return getString2(R.string.pref_key__icon_pack_name, Launcher.instance.packageName);
    }

    public final String getIconPackXmlName() 
    {
        return getString2(R.string.pref_key__iconpack_xml_name, "white_appfilter");
    }

    public final String getBackgroundKey()
    {
        return getString2(R.string.pref_key__background, "defaultWall");
    }

    public final String getIconShapeColor() 
    {
        // A hex color string without a leading '#'.
        return getString2(R.string.pref_key__icon_shape_color, "FF0000");
    }

    public final boolean isAppLockDone() 
    {
        return getBoolean2(R.string.pref_key__is_app_lock_done, false);
    }

    public final int getKeyboardNumber() 
    {
        return getInt2(R.string.pref_key__keyboard_number, 1);
    }

    public final int getQuotesSeqNo() 
    {
        return getInt2(R.string.pref_key__quotes_seq_no, 0);
    }

    public final String getRecentApps() 
    {
        // Returns null when no recent apps are stored, so callers must handle null.
        return getString2(R.string.pref_key__recent_apps, null);
    }

    public final String getTempCity() 
    {
        // City, current temperature and unit default to "New York", 7 and "C"; resetMiscDefaults
        // writes the same three values.
        return getString2(R.string.pref_key__temp_city, "New York");
    }

    public final int getTempCurrent() 
    {
        return getInt2(R.string.pref_key__temp_current, 7);
    }

    public final String getTempUnit() 
    {
        return getString2(R.string.pref_key__temp_unit, "C");
    }

    /**
     * Built during class initialisation; if Launcher.instance is still null, reading packageName
     * throws and the class fails to initialise.
     */
    public static final AppPreferences instance = new AppPreferences(MyApplication.instance,
            Launcher.instance.packageName);

    // Members the launcher's start, reset and ads code reads and writes (one key each).
    public final void setRecentApps(String apps) { setString(R.string.pref_key__recent_apps, apps); }
    /**
     * Shuffle and repeat are both off by default.
     */
    public final boolean isShuffleOn() { return getBoolean2(R.string.pref_key__is_shuffle_on, false); }
    public final boolean isRepeatOn() { return getBoolean2(R.string.pref_key__is_repeat_on, false); }
    public final void setWallpaperNumber(int number) { setInt(R.string.pref_key__wallpaper_number, number); }
    public final void setAdsCount(int count) { setInt(R.string.pref_key__ads_count_value_key, count); }
    public final void setCanShowAds(boolean can) { setBoolean(R.string.pref_key__can_show_ads, can); }
    /**
     * Ads are off unless the flag has been written as true.
     */
    public final boolean isAdsEnabled() { return getBoolean2(R.string.pref_key__show_ads_key, false); }
    // The terms overlay is open until its continue button clears the flag.
    public final boolean isTermsPending() { return getBoolean2(R.string.pref_key__is_term_condition_dialog_open, true); }
    public final String getFontPath() { return getString2(R.string.pref_key__font_name, "fonts/Alata-Regular.ttf"); }
    public final void setFontPath(String path) { setString(R.string.pref_key__font_name, path); }
    public final boolean getNotificationType() { return getBoolean2(R.string.pref_key__notification_type, false); }
    // Icon size and padding are percentages of the screen width.
    public final int getIconSizePercent() { return getInt2(R.string.pref_key__icon_size_per, 20); }
    public final int getIconPaddingPercent() { return getInt2(R.string.pref_key__icon_padding_per, 2); }
    /**
     * Layout mode, icon shape and folder shape all default to 0; resetDefaultsStepTwo resets only
     * the icon shape.
     */
    public final int getIconLayoutMode() { return getInt2(R.string.pref_key__icon_layout_mode, 0); }
    public final int loadIconShape() { return getInt2(R.string.pref_key__icon_shape_number, 0); }
    public final int loadFolderShape() { return getInt2(R.string.pref_key__folder_shape_number, 0); }
    /**
     * The default pager animation number is 9.
     */
    public final int getPagerAnimationNumber() { return getInt2(R.string.pref_key__pager_animation_number, 9); }
    public final void setAppIconThemeEnabled(boolean on) { setBoolean(R.string.pref_key__app_icon_theme_enabled, on); }
    public final void setSecurityQuestion(String question) { setString(R.string.pref_key__security_question, question); }
    /**
     * Password protection is off by default; setPasswordEnabled writes the same key.
     */
    public final boolean isPasswordEnabled() { return getBoolean2(R.string.pref_key__password_enabled, false); }
    public final void setPasswordEnabled(boolean on) { setBoolean(R.string.pref_key__password_enabled, on); }
    public final void setLockedAppsFlag(Boolean on) { setBoolean(R.string.pref_key__is_locked_apps, on); }
    public final void setHiddenAppsFlag(Boolean on) { setBoolean(R.string.pref_key__is_hidden_apps, on); }
    public final void setLockMode(int mode) { setInt(R.string.pref_key__lock_mode, mode); }
    public final void setPrimaryTextColor(String hex) { setString(R.string.pref_key__primary_text_color, hex); }
    public final void setSecondaryTextColor(String hex) { setString(R.string.pref_key__secondary_text_color, hex); }
    /**
     * setIconPackPackage and setIconPackFilter write the keys that getIconPackName and
     * getIconPackXmlName read.
     */
    public final void setIconPackPackage(String pkg) { setString(R.string.pref_key__icon_pack_name, pkg); }
    public final void setIconPackFilter(String xmlName) { setString(R.string.pref_key__iconpack_xml_name, xmlName); }
    public final void setReloadList(boolean reload) { setBoolean(R.string.pref_key__reload_list, reload); }
    public final void setRestartFlag(boolean restart) { setBoolean(R.string.pref_key__restart_flag, restart); }
    public final void setRatingCounter(int count) { setInt(R.string.pref_key__app_rater_running_index, count); }
    public final void setRatingThreshold(int count) { setInt(R.string.pref_key__app_rater_target_index, count); }
    /**
     * The six vibrant colors and six dark variants each have their own key and take a hex string.
     */
    public final void setVibrantColorOne(String hex) { setString(R.string.pref_key__vibrant_color_one, hex); }
    public final void setVibrantColorTwo(String hex) { setString(R.string.pref_key__vibrant_color_two, hex); }
    public final void setVibrantColorThree(String hex) { setString(R.string.pref_key__vibrant_color_three, hex); }
    public final void setVibrantColorFour(String hex) { setString(R.string.pref_key__vibrant_color_four, hex); }
    public final void setVibrantColorFive(String hex) { setString(R.string.pref_key__vibrant_color_five, hex); }
    public final void setVibrantColorSix(String hex) { setString(R.string.pref_key__vibrant_color_six, hex); }
    public final void setVibrantDarkColorOne(String hex) { setString(R.string.pref_key__vibrant_dark_color_one, hex); }
    public final void setVibrantDarkColorTwo(String hex) { setString(R.string.pref_key__vibrant_dark_color_two, hex); }
    public final void setVibrantDarkColorThree(String hex) { setString(R.string.pref_key__vibrant_dark_color_three, hex); }
    public final void setVibrantDarkColorFour(String hex) { setString(R.string.pref_key__vibrant_dark_color_four, hex); }
    public final void setVibrantDarkColorFive(String hex) { setString(R.string.pref_key__vibrant_dark_color_five, hex); }
    public final void setVibrantDarkColorSix(String hex) { setString(R.string.pref_key__vibrant_dark_color_six, hex); }

    // Reset to factory values, in four groups and the rest: theme and text, icon shape, wallpaper
    // and font, gestures; then keyboard and weather.
    public final void resetDefaultsStepOne() {
        // Theme color, font color and font size reset to "00FF00", "ffffff" and 0.
        setString(R.string.pref_key__theme_color, "00FF00");
        setString(R.string.pref_key__font_color, "ffffff");
        setInt(R.string.pref_key__font_size, 0);
    }

    public final void resetDefaultsStepTwo() {
        // Every percentage here resets to 100 and the icon shape to 0, which match the defaults of
        // the image-percent getters and loadIconShape.
        setInt(R.string.pref_key__icon_shape_width_per, 100);
        setInt(R.string.pref_key__icon_shape_height_per, 100);
        setInt(R.string.pref_key__icon_folder_size_per, 100);
        setInt(R.string.pref_key__icon_image_width_per, 100);
        setInt(R.string.pref_key__icon_image_height_per, 100);
        setInt(R.string.pref_key__icon_shape_number, 0);
    }

    public final void resetDefaultsStepThree() {
        // Wallpaper 24, background "defaultWall" and the Alata font path match the defaults of
        // getWallpaperNumber, getBackgroundKey and getFontPath.
        setInt(R.string.pref_key__wallpaper_number, 24);
        setString(R.string.pref_key__background, "defaultWall");
        setString(R.string.pref_key__font_name, "fonts/Alata-Regular.ttf");
        setBoolean(R.string.pref_key__wallpaper_change, false);
    }

    public final void resetDefaultsStepFour() {
        // Gesture shortcuts are stored as action names, not numbers; the app list type becomes
        // GRID_TYPE.
        setString(R.string.pref_key__swipe_down_shortcut, "QUICK_SEARCH");
        setString(R.string.pref_key__swipe_up_shortcut, "OPEN_SYSTEM_SETTING");
        setString(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING");
        setString(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
    }

    public final void resetMiscDefaults() {
        // Keyboard 1 and the default-keyboard flag off match the defaults of getKeyboardNumber and
        // useDefaultKeyboard.
        setInt(R.string.pref_key__keyboard_number, 1);
        setBoolean(R.string.pref_key__use_default_keyboard, false);
        setString(R.string.pref_key__temp_city, "New York");
        setString(R.string.pref_key__temp_unit, "C");
        setInt(R.string.pref_key__temp_current, 7);
    }
}
