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
        // The font stored in the main preferences is the fallback; a typeface key in the chosen
        // store overrides it. Both values are asset paths.
        String fontFromMainPrefs = getString2(R.string.pref_key__font_name, "fonts/Alata-Regular.ttf");
        String chosenFont = choosePreferences()
                .getString(context.getString(R.string.pref_key__typeface), fontFromMainPrefs);
        return Typeface.createFromAsset(context.getAssets(), chosenFont);
    }

    public final int getWallpaperNumber() 
    {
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
        return getBoolean2(R.string.pref_key__dark_mode, true);
    }

    /**
     * The default is random on every call while nothing is stored, so two reads can differ until a
     * value is saved.
     */
    public final int getDay1Max() 
    {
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
        return getInt2(R.string.pref_key__icon_image_height_per, 100);
    }

    public final int getIconImageWidthPercent()
    {
        return getInt2(R.string.pref_key__icon_image_width_per, 100);
    }

    public final String getIconPackName() 
    {
        // With no icon pack chosen, the launcher's own package is used as the pack.
        return getString2(R.string.pref_key__icon_pack_name, Launcher.instance.packageName);
    }

    public final String getIconPackXmlName() 
    {
        return getString2(R.string.pref_key__iconpack_xml_name, "white_appfilter");
    }

    public final String getIconShapeColor() 
    {
        // Hex RGB without a leading "#".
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
        // Null when no recent apps have been stored.
        return getString2(R.string.pref_key__recent_apps, null);
    }

    public final String getTempCity() 
    {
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
     * Built during class initialisation, so MyApplication.instance and Launcher.instance must
     * already be set before anything touches AppPreferences.
     */
    public static final AppPreferences instance = new AppPreferences(MyApplication.instance,
            Launcher.instance.packageName);
}
