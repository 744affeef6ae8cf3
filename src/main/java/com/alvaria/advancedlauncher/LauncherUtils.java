package com.alvaria.advancedlauncher;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * The Context, Activity and SharedPreferences forms of the launcher helpers, for the stand-alone
 * setting screens that run without Launcher.instance. Everything else they use is in
 * app.config.LauncherHelper.
 */
public class LauncherUtils {

    /** The launcher's own preferences file. */
    public static SharedPreferences getPrefs(Context context) {
        // The file name is fixed rather than taken from the context, so every caller reads the
        // same file whatever Context it passes.
        return context.getSharedPreferences("com.alvaria.advancedlauncher", Context.MODE_PRIVATE);
    }

    /** Theme colour as six hex digits without '#'. */
    public static String getThemeColor(SharedPreferences prefs) {
        // Callers put "#" (or an alpha pair and "#") in front before Color.parseColor, so the
        // stored value must stay six hex digits.
        return prefs.getString(LauncherSettings.themeColorKey, "00FF00");
    }

    /** The chosen font: an asset path, or a family name such as "sans-serif". */
    public static Typeface getTypeface(Context context, SharedPreferences prefs) {
        // The typeface key wins, then "font_name", then the bundled Alata font. createFromAsset
        // throws for a name that is not an asset, which is how a family name reaches
        // Typeface.create.
        String font = prefs.getString(LauncherSettings.typefaceKey, prefs.getString("font_name", "fonts/Alata-Regular.ttf"));
        try {
            return Typeface.createFromAsset(context.getAssets(), font);
        } catch (RuntimeException e) {
            return Typeface.create(font, Typeface.NORMAL);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Text size in pixels (the callers pass fractions of the screen width). */
    public static void applyTextStyle(TextView textView, int sizePx, Typeface typeface, int style) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        textView.setTypeface(typeface, style);
    }

    /** Text size in sp (the callers pass the fixed LauncherSettings sizes). */
    public static void styleTextView(TextView textView, int sizeSp, Typeface typeface, int style) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTypeface(typeface, style);
    }

    /** Black status and navigation bars for the setting screens. */
    public static void setupWindow(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor and setNavigationBarColor take effect only while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);
        window.setNavigationBarColor(Color.BLACK);
    }

    /** Full screen: hides the status and navigation bars until the user swipes them in. */
    public static void hideSystemUi(Activity activity) {
        // The LAYOUT_* flags keep the content laid out at full size, so it does not jump when the
        // bars slide in and out.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /** Any active network counts. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated as offline.
        return manager != null && manager.getActiveNetworkInfo() != null;
    }
}
