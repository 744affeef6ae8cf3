/*
 * Static helpers that the launcher calls for launching apps, screen navigation, system bars,
 * dialogs, theming and text formatting, all acting on the single Launcher.instance and the shared
 * preference stores. Screens are shown by replacing the content of fragmentHolder and pushing a
 * tag onto Launcher.screenStack. resetToHomeScreen, prepareReset and showSettingsScreen clear the
 * holder and the stack together, keeping them in step. App launches pass a lock check against
 * RsaUtils.lockedAppKeys, then start the activity and rewrite the recent apps string in
 * preferences. Dialogs such as the rating prompt and the widget menu are laid out in pixels from a
 * unit of one fortieth of the screen width. applyPickedApp needs pendingIconNum set beforehand and
 * clears it after use.
 */
package app.config;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import com.alvaria.advancedlauncher.customkeyboard.CustomKeyboard;
import com.alvaria.advancedlauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;
import com.alvaria.advancedlauncher.utils.CustomViewPager;
import com.alvaria.advancedlauncher.utils.MyApplication;

import app.appfilter.AppInfo;
import app.actions.DecorIconView;
import app.database.LauncherDatabase;
import app.dialog.ActionPanel;
import app.welvozo.HomeScreen;
import app.factory.AppIconFactory;
import app.icon.AppIconView;
import app.menu.ActionMenu;
import app.pattern.ColorPickerBase;
import app.rater.RaterClickListener;
import com.google.android.material.snackbar.Snackbar;
import app.layout.AppLayoutSaver;
import app.widget.OutlinedBadgeLayout;
import app.util.PasswordScreen;
import app.util.ViewUtils;

import java.lang.reflect.Method;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Stack;

/**
 * Static helpers used across the launcher: app launching, system bars, dialogs and formatting.
 */
public abstract class LauncherHelper {

    /**
     * One LabelComparator instance, built when the class loads and shared through this public
     * field, so callers need not create their own.
     */
    public static final LabelComparator helper = new LabelComparator();

    static {
        Collator.getInstance();
    }

    /** Stores the theme's icon, font and colour settings and renders its wallpaper. */
    public static void applyIconTheme(HomeScreen theme) {
        // Most theme values go through the shared preference store. Font size and theme colour are
        // written through Launcher.instance.prefs instead, and the accent is also kept in the
        // launcher's themeColor field.
        AppPreferences preferenceStore = LauncherInstance.getInstance().preferences;
        preferenceStore.setInt(R.string.pref_key__icon_base_width_per, theme.iconBaseWidthPercent);
        preferenceStore.setInt(R.string.pref_key__icon_base_height_per, theme.iconBaseHeightPercent);
        preferenceStore.setString(R.string.pref_key__icon_shape_color, null);
        preferenceStore.setInt(R.string.pref_key__icon_shape_width_per, theme.iconShapeWidthPercent);
        preferenceStore.setInt(R.string.pref_key__icon_shape_height_per, theme.iconShapeHeightPercent);
        preferenceStore.setInt(R.string.pref_key__icon_image_width_per, theme.iconImageWidthPercent);
        preferenceStore.setInt(R.string.pref_key__icon_image_height_per, theme.iconImageHeightPercent);
        preferenceStore.setInt(R.string.pref_key__icon_folder_size_per, theme.folderSizePercent);
        preferenceStore.setInt(R.string.pref_key__icon_shape_number, theme.iconShapeNumber);
        preferenceStore.setString(R.string.pref_key__icon_shape_color, theme.iconShapeColor);
        preferenceStore.setString(R.string.pref_key__icon_pack_name, theme.themeColor);
        preferenceStore.setString(R.string.pref_key__font_color, theme.textColorHex);
        // The cached field and the stored preference are both set to 0, so the two agree after the
        // theme switch.
        Launcher.instance.cachedFontSize = 0;
        Launcher.instance.prefs.setInt(R.string.pref_key__font_size, 0);
        Launcher.instance.setFontFile(theme.fontPath);
        Launcher.instance.themeColor = theme.accentColorHex;
        Launcher.instance.prefs.setString(R.string.pref_key__theme_color, theme.accentColorHex);
        preferenceStore.setInt(R.string.pref_key__wallpaper_number, theme.wallpaperNumber);
        preferenceStore.setInt(R.string.pref_key__wallpaper_color_index, theme.wallpaperColorIndex);

        // This runs only after the accent colour has been stored, and it passes getThemeColor
        // rather than the theme field directly.
        KeyboardFactoryUpdateThemeColor.updateKeyboard(preferenceStore.getKeyboardNumber(), Launcher.instance.getThemeColor());
        try {
            // The size comes from the real display metrics. Width is divided by height in
            // integers, so the quotient is 0 in portrait and only the height grows by the status
            // bar: a 1080×2340 display with a 63 px bar gives 1080×2403. In landscape, 2340×1080
            // gives quotient 2, a width of 2466 and a height of 1143.
            DisplayMetrics scanner = new DisplayMetrics();
            Launcher.instance.getWindowManager().getDefaultDisplay().getRealMetrics(scanner);
            int top = scanner.widthPixels;
            int right = scanner.heightPixels;
            int name = top / right;
            int icon = right + getStatusBarHeight();
            top = top + (getStatusBarHeight() * name);
            // The view is built from the theme's accent colour and wallpaper colour index. It then
            // gets fixed pixel layout params and a transparent background before it is drawn.
            ColorPickerBase popupView = AppLayoutSaver.createWallpaperView(12, Launcher.instance, top, icon, theme.accentColorHex, theme.wallpaperColorIndex, false);

            RelativeLayout.LayoutParams refLayoutParams = new RelativeLayout.LayoutParams(top, icon);
            popupView.setLayoutParams(refLayoutParams);
            popupView.setBackgroundColor(Color.TRANSPARENT);


            setWallpaperFromView(popupView, Launcher.instance, top, icon);
        } catch (Exception e) {
            DisplayMetrics scanner = new DisplayMetrics();
            Launcher.instance.getWindowManager().getDefaultDisplay().getRealMetrics(scanner);
            int top = scanner.widthPixels;
            int right = scanner.heightPixels;
            int name = top / right;
            int icon = right + getStatusBarHeight();
            top = top + (getStatusBarHeight() * name);
            ColorPickerBase wallpaperView = AppLayoutSaver.createWallpaperView(1, Launcher.instance, top, icon, theme.accentColorHex, 0, false);

            RelativeLayout.LayoutParams refLayoutParams = new RelativeLayout.LayoutParams(top, icon);
            wallpaperView.setLayoutParams(refLayoutParams);
            wallpaperView.setBackgroundColor(Color.TRANSPARENT);


            setWallpaperFromView(wallpaperView, Launcher.instance, top, icon);
        }
    }

    /** True when neither flag is set and both distances stay within 80. */
    public static boolean isTapWithinSlop(float x1, float x2, float y1, float y2, boolean moved, boolean cancelled) {
        // Example: a move from (100, 200) to (170, 290) gives distances 70 and 90. The vertical 90
        // exceeds 80, so the result is false. A distance of exactly 80 still counts as a tap.
        float discreteValue = Math.abs(x1 - x2);
        float view = Math.abs(y1 - y2);

        if (!moved) {
            if (!cancelled) {
                if (!(discreteValue > 80)) {
                    if (!(view > 80)) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * True on API 24 and later; hideKeyboardWithCustom uses it to decide whether the custom
     * keyboard is checked.
     */
    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    /** Reads the hidden getMobileDataEnabled() of ConnectivityManager via reflection. */
    public static boolean isMobileDataEnabled() {
        // The method is looked up by reflection on the runtime class of the service and made
        // accessible. Any failure, including a missing method or a null result during unboxing,
        // leaves the result false.
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean enabled = false;
        try {
            Method method = Class.forName(connectivityManager.getClass().getName()).getDeclaredMethod("getMobileDataEnabled");
            method.setAccessible(true);
            enabled = (Boolean) method.invoke(connectivityManager);
        } catch (Exception e) {
        }

        return enabled;
    }

    public static boolean isNetworkConnected() {
        boolean connected = false;
        try {
            // Only the presence of active network info is checked, so any non-null value counts as
            // connected. An exception from the service lookup gives false.
            if (((ConnectivityManager) Launcher.instance.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null)
                connected = true;
        } catch (Exception ex) {
            connected = false;
        }
        return connected;
    }

    /** Shows the lock screen for locked apps, otherwise launches the app. */
    public static void launchItemWithLockCheck(AppInfo entry, CustomViewPager pager) {
        // Locked apps are stored as "activity##package" keys. When the set is null or empty no key
        // can match, and the app launches directly.
        if (RsaUtils.lockedAppKeys != null && RsaUtils.lockedAppKeys.size() > 0) {
            String fileProperties = entry.activityName + "##" + entry.packageName;

            if (RsaUtils.lockedAppKeys.contains(fileProperties)) {
                // For a locked app the bars are restyled and the cache refreshed before the
                // password screen is pushed with the tag LOCKED_SCREEN_VIEW and the "launch"
                // argument. Nothing is launched on this path.
                updateStatusBarStyle();
                Launcher.instance.refreshCache();
                showAndPushView(new PasswordScreen().buildView(entry.packageName, entry.activityName, entry.label, "launch"), "LOCKED_SCREEN_VIEW");

                // The pager is made visible on every path, the locked one included, so a pager
                // hidden by the caller shows again. A null pager is skipped.
                if (pager != null)
                    pager.setVisibility(View.VISIBLE);
                return;
            } else {
                if (pager != null)
                    pager.setVisibility(View.VISIBLE);
                launchApp(entry);
            }
        } else {
            if (pager != null)
                pager.setVisibility(View.VISIBLE);
            launchApp(entry);
        }
    }

    /** Starts the app and records it at the head of the recent apps list. */
    public static void launchApp(AppInfo entry) {
        try {
            // The first attempt targets the exact package and activity with a launcher MAIN
            // intent, started in a new task.
            Intent host = new Intent(Intent.ACTION_MAIN);
            host.addCategory(Intent.CATEGORY_LAUNCHER);
            host.setComponent(new ComponentName(entry.packageName, entry.activityName));
            host.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Launcher.instance.startActivity(host);
        } catch (Exception e) {
            // If the exact activity cannot start, the package's default launch intent is tried. If
            // that also fails, for example because getLaunchIntentForPackage returns null, the
            // method returns and nothing is recorded.
            try {
                Intent glideLookup = Launcher.instance.getPackageManager().getLaunchIntentForPackage(entry.packageName);
                glideLookup.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Launcher.instance.startActivity(glideLookup);
            } catch (Exception e2) {
                return;
            }
        }

        String activityName = entry.activityName;
        String packageName = entry.packageName;
        String labelName = entry.label;
        // The recent list is updated only when label, package and activity are all non-blank and
        // the app is not hidden.
        if (activityName != null && !activityName.isEmpty() && !activityName.trim().equals("")) {
            if (packageName != null && !packageName.isEmpty() && !packageName.trim().equals("")) {
                if (labelName != null && !labelName.isEmpty() && !labelName.trim().equals("")) {
                    if (!entry.hidden) {
                        String modules = labelName;
                        String config = packageName;
                        String activity = activityName;

                        // update recent apps
                        String recentApp = LauncherInstance.getInstance().preferences.getRecentApps();
                        // Each entry has the form label##package##activity//, where the label is
                        // Base64 encoded with the DEFAULT flags. The launched app is written
                        // first.
                        StringBuilder newRecent = new StringBuilder();
                        ViewUtils.appendAll(newRecent, new String(Base64.encode(modules.getBytes(), Base64.DEFAULT)),
                                "##",
                                config,
                                "##");
                        newRecent.append(activity);
                        newRecent.append("//");

                        if (recentApp != null) {
                            // Older entries are copied as stored, with their labels already
                            // encoded. An entry is skipped when it is malformed, has a blank part,
                            // or shares the package or the activity with the new app, so a
                            // relaunch moves the app to the front instead of duplicating it.
                            String[] recentList = recentApp.split("//");
                            int j = 1;
                            for (String item : recentList) {
                                String[] val = item.split("##");
                                if (val.length == 3 && val[2] != null && !val[2].isEmpty() && !val[2].trim().equals("")
                                        && val[1] != null && !val[1].isEmpty() && !val[1].trim().equals("")
                                        && val[0] != null && !val[0].isEmpty() && !val[0].trim().equals("")) {

                                    String label = val[0];
                                    String pkg = val[1];
                                    String act = val[2];

                                    if (!config.equals(pkg) && !act.equals(activity)) {
                                        // At most seven older entries are kept, so the stored list
                                        // holds at most eight apps. j counts kept entries, not
                                        // scanned ones.
                                        if (j <= 7) {
                                            ViewUtils.appendAll(newRecent,
                                                    label,
                                                    "##",
                                                    pkg,
                                                    "##");
                                            newRecent.append(act);
                                            newRecent.append("//");
                                            j++;
                                        }
                                    }
                                }
                            }
                        }

                        LauncherInstance.getInstance().preferences.setString(
                                R.string.pref_key__recent_apps,
                                newRecent.toString());
                    }
                }
            }
        }
        // This is reached after any successful start, hidden and unnamed apps included. Only the
        // early return, taken when both starts fail, skips it.
        LauncherInstance.getInstance().preferences.setBoolean(R.string.pref_key__can_show_ads, true);
    }

    /** Launches an app from an "activity##package" key. */
    public static void launchAppFromKey(String key) {
        // Example: "a.b.Main##a.b" gives activity "a.b.Main" and package "a.b". A key without "##"
        // becomes the activity and leaves the package empty. The entry still goes through the lock
        // check, with no pager to show.
        String[] arrayOfStrings = key.split("##");
        String glideLookup = arrayOfStrings.length > 0 ? arrayOfStrings[0] : "";
        String params = arrayOfStrings.length > 1 ? arrayOfStrings[1] : "";
        AppInfo entry = new AppInfo();
        entry.packageName = params;
        entry.activityName = glideLookup;
        entry.hidden = false;

        launchItemWithLockCheck(entry, null);
    }

    /** Formats milliseconds as [h:]m:ss. */
    public static String formatDuration(long millis) {
        // Example: 3,725,000 ms gives 1 hour with 125,000 ms left, then 2 minutes with 5,000 ms
        // left, then 5 seconds. Hours appear only when above 0, minutes are never padded, and
        // seconds under 10 take the "0" prefix branch.
        long hours = (millis / (1000 * 60 * 60));
        long remainder = (millis % (1000 * 60 * 60));
        long minutes = (remainder / (1000 * 60));
        remainder = (remainder % (1000 * 60));
        long seconds = remainder / 1000;

        return (hours > 0 ? hours + ":" : "")
                + minutes + ":" +
                (seconds < 10 ? ViewUtils.concatLong("0", seconds) : ViewUtils.concatLong("", seconds));
    }

    public static void openAppDetails(String packageName) {
        try {
            // Opens the settings page of one package. If no activity handles it, the general
            // application list opens instead; other exceptions are not caught.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + packageName));
            Launcher.instance.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            Launcher.instance.startActivity(intent);
        }
    }

    public static void openStorageSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The storage page opens only if some activity resolves it; otherwise nothing happens.
            // Any exception switches to the main settings screen, started through
            // Launcher.instance rather than the given context.
            if (context.getPackageManager().resolveActivity(intent, 0) != null)
                context.startActivity(intent);
        } catch (Exception ex) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            Launcher.instance.startActivity(intent);
        }
    }

    /** Opens the launcher settings screen when the package name matches the expected one. */
    public static void showSettingsScreen() {
        // The screen opens only when the launcher's package name equals the value RsaUtils.decrypt
        // returns for this stored string. With any other name the call does nothing.
        if (Launcher.instance.packageName.equals(RsaUtils.decrypt(
                "CDacOtOdQcvTNnRwCubdGr+If5oYWMHADH1POzR6TQMHAXrh9gWIb6wmOjtOSbE/ZjLPgttbs4q9mqUnQ54JLTSZZKEP/5ZvsTIOwfjPTF+IrG6q7qmlB5dwQqnTIZfNeVTjz9p43SiQE6GCFJjPr3Co68rdTi6V2PzAyaZwyxs=")
        )) {
            // Views and stack are cleared together before the panel is added, so SETTING is the
            // only tag on the stack and the panel is the only content.
            Launcher.instance.adContainer.removeAllViews();
            Launcher.instance.fragmentHolder.removeAllViews();

            Stack screenStack = Launcher.screenStack;
            screenStack.clear();

            Launcher.instance.fragmentHolder.addView(new ActionPanel().createView());
            screenStack.push("SETTING");

            updateStatusBarStyle();
            Launcher.instance.refreshCache();
        }
    }

    public static void resetToHomeScreen() {
        // Clears appLoader.cachedList before the bars and background are restored. The fragment
        // holder is emptied only when the stack exists, so views and tags are cleared together or
        // not at all.
        LauncherInstance.getInstance().appLoader.cachedList = null;
        setTransparentSystemBars();
        Launcher.instance.adContainer.removeAllViews();
        AbstractCollection<String> screenStack = Launcher.screenStack;
        if (screenStack != null) {
            Launcher.instance.fragmentHolder.removeAllViews();
            screenStack.clear();
        }
        // Dropping activeDialog means no dialog is treated as open after the reset.
        Launcher.instance.activeDialog = null;
        Launcher.instance.restoreBackground();
        // The home view that a folder or overlay hid shows again.
        if (RsaUtils.pageLayouts != null && Launcher.instance.mainPager != null) {
            Launcher.instance.mainPager.setVisibility(View.VISIBLE);
        }
    }

    /** Replaces the content with the view and pushes its screen tag. */
    public static void showAndPushView(View view, String screenTag) {
        // Each call replaces the single content view but adds a tag. The stack depth therefore
        // counts the screens shown since the last clear, while the holder keeps only the newest
        // view.
        Launcher.instance.fragmentHolder.removeAllViews();
        Launcher.instance.fragmentHolder.addView(view);
        Launcher.screenStack.push(screenTag);
    }

    /** Assigns the app to the icon and stores it in the app info table. */
    public static void saveIconConfig(AppInfo app, AppIconView iconView) {
        // A new AppInfo keyed by the icon's number is built, and the icon path is always "ICON".
        AppInfo config = new AppInfo();
        config.id = iconView.getIconNum();
        config.label = app.label;
        config.packageName = app.packageName;
        config.activityName = app.activityName;
        config.iconPath = "ICON";
        iconView.setConfiguredApp(config);

        LauncherDatabase database = LauncherDatabase.instance;
        int iconNumber = config.id;
        String appName = config.label;
        String packageName = config.packageName;
        String activityName = config.activityName;
        ContentValues values = new ContentValues();
        values.put("APP_NAME", appName);
        values.put("PACKAGE_NAME", packageName);
        values.put("COL_ACTIVITY_NAME", activityName);
        // The row is selected by ICON_NO built from the int id. If no row has that number, the
        // update changes nothing and no row is inserted.
        String selection = "ICON_NO=" + iconNumber;
        database.writableDatabase.update("TAB_APP_INFO", values, selection, null);
    }

    /**
     * colorHex is six or eight hex digits without '#'. The text size is baseSize plus sizeOffset
     * in sp, so 14 + 2 gives 16 sp. The text is always cut to one line with an end ellipsis;
     * callers may raise maxLines afterwards.
     */
    public static void styleText(TextView textView, int baseSize, int sizeOffset, String colorHex, Typeface typeface, int style) {
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize + sizeOffset);
            textView.setTextColor(Color.parseColor("#" + colorHex));
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            if (typeface != null)
                textView.setTypeface(typeface, style);
            else
                textView.setTypeface(Typeface.DEFAULT);
        }
    }

    /**
     * Colour arguments here and in the next three helpers are hex without '#'; an invalid string
     * makes Color.parseColor throw.
     */
    public static void setOvalBackground(RelativeLayout layout, String fillColor, String strokeColor, int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.parseColor("#" + fillColor));
        gradientDrawable.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        layout.setBackground(gradientDrawable);
    }

    public static void setOvalStroke(TextView textView, String strokeColor, int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        // The fill has alpha 00, so only the stroke ring is visible.
        gradientDrawable.setColor(Color.parseColor("#00888888"));
        gradientDrawable.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        textView.setBackground(gradientDrawable);
    }

    public static void setRoundedOutline(View view, String strokeColor, int strokeWidth, int cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Transparent fill with a rounded stroke; cornerRadius and strokeWidth are in pixels.
        gradientDrawable.setColor(Color.parseColor("#00000000"));
        gradientDrawable.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        gradientDrawable.setCornerRadius(cornerRadius);
        view.setBackground(gradientDrawable);
    }

    public static void setRoundedFill(View group, String fillColor, String strokeColor, int strokeWidth, int cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.parseColor("#" + fillColor));
        gradientDrawable.setStroke(strokeWidth, Color.parseColor("#" + strokeColor));
        gradientDrawable.setCornerRadius(cornerRadius);
        group.setBackground(gradientDrawable);
    }

    public static void setSystemBarColors(String statusColor, String navigationColor) {
        Window window = Launcher.instance.getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to draw the bar colours
        // given here.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#" + statusColor));
        window.setNavigationBarColor(Color.parseColor("#" + navigationColor));
    }

    public static void setTransparentSystemBars() {
        Window window = Launcher.instance.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#00000000"));
        window.setNavigationBarColor(Color.parseColor("#02000000"));
    }

    /** Counts launches and shows the rate dialog once the target count is reached. */
    public static void showAppRaterIfDue() {
        // Once the rating is marked done, the prompt never shows and the counter stops. Until
        // first stored, the running count reads as 1 and the target as 15.
        if (!LauncherInstance.getInstance().preferences.getBoolean2(R.string.pref_key__is_rating_done,
                false)) {
            int value = LauncherInstance.getInstance().preferences.getInt2(R.string.pref_key__app_rater_running_index, 1);
            int isInitializing;
            // isInitializing first holds the target index for this comparison and is later reused
            // as the layout unit.
            if (value >= (isInitializing = LauncherInstance.getInstance().preferences.getInt2(R.string.pref_key__app_rater_target_index, 15))) {
                // Reaching the target resets the counter to 0 and sets the target to 30, so the
                // next prompt needs 30 more calls; the dialog is then built.
                updateRaterState(0, 4);
                ActionMenu actionMenu = new ActionMenu(6);
                Launcher.instance.activeDialog = actionMenu;
                // The layout unit is one fortieth of the screen width, as in the other dialogs. The
                // dialog is 37 units wide and 80% of the screen width tall; with a width of 1080 the
                // unit is 27, so the dialog is 999 by 864.
                value = Launcher.instance.screenWidth;
                isInitializing = value / 40;
                int reverseZipEntryHeader = value - (3 * isInitializing);

                // The bars take the same D9 black as the scrim below.
                setSystemBarColors("D9000000", "D9000000");
                RelativeLayout overlay = new RelativeLayout(Launcher.instance);
                overlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                overlay.setBackgroundColor(Color.parseColor("#D9000000"));
                // Tapping the scrim passes action 0 to RaterClickListener. The dialog is
                // clickable, so taps inside it do not reach the scrim.
                overlay.setOnClickListener(new RaterClickListener(actionMenu, 0));

                // Create dialog container
                DecorIconView dialogContainer = new DecorIconView(reverseZipEntryHeader, (value * 80 / 100), Launcher.instance, Launcher.instance.getThemeColor());
                RelativeLayout.LayoutParams outer_params = new RelativeLayout.LayoutParams(reverseZipEntryHeader, (value * 80 / 100));
                dialogContainer.setLayoutParams(outer_params);
                outer_params.addRule(RelativeLayout.CENTER_IN_PARENT);
                dialogContainer.setBackgroundColor(Color.TRANSPARENT);
                dialogContainer.setClickable(true);

                TextView eocdLocator = new TextView(Launcher.instance);
                // The title spans the dialog width less eight units and one seventh of the dialog
                // height. In the 1080 example that is 783 by 123, placed 108 px in and 78 px down.
                RelativeLayout.LayoutParams eocdLocator_params = new RelativeLayout.LayoutParams(reverseZipEntryHeader - (8 * isInitializing), (value * 80 / 100) / 7);
                eocdLocator.setLayoutParams(eocdLocator_params);
                eocdLocator.setText(Launcher.instance.getResources().getString(R.string.rateUs));

                eocdLocator.setX(4 * isInitializing);
                eocdLocator.setY(((value * 80 / 100) / 11));
                eocdLocator.setGravity(Gravity.CENTER);
                eocdLocator.setMaxLines(1);
                eocdLocator.setPadding(10, 0, 10, 0);
                LauncherHelper.styleText(eocdLocator, 18, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), Typeface.NORMAL);
                dialogContainer.addView(eocdLocator);

                TextView reverseZipEntrySignature = new TextView(Launcher.instance);
                LinearLayout.LayoutParams reverseZipEntrySignature_params = new LinearLayout.LayoutParams(reverseZipEntryHeader - (10 * isInitializing),
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                reverseZipEntrySignature.setLayoutParams(reverseZipEntrySignature_params);
                ViewUtils.setTextRes(Launcher.instance, R.string.rateOurApp, reverseZipEntrySignature);
                reverseZipEntrySignature.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, Launcher.instance.getResources().getDisplayMetrics()), 0.8f);
                reverseZipEntrySignature.setX(5 * isInitializing);
                // The message sits five units in; its y comes from ViewUtils.subtractMulDiv
                // applied to the unit and half the dialog height.
                final float messageY = ViewUtils.subtractMulDiv(isInitializing, 11, 2, (value * 80 / 100) / 2);
                reverseZipEntrySignature.setY(messageY);
                reverseZipEntrySignature.setTextColor(Color.WHITE);
                reverseZipEntrySignature.setEllipsize(TextUtils.TruncateAt.END);
                reverseZipEntrySignature.setGravity(Gravity.START);
                reverseZipEntrySignature.setPadding(20, 15, 15, 15);
                LauncherHelper.styleText(reverseZipEntrySignature, 14, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), Typeface.NORMAL);
                // Set after styleText, which forces one line, so the message can wrap to five
                // lines.
                reverseZipEntrySignature.setMaxLines(5);
                dialogContainer.addView(reverseZipEntrySignature);

                //Later Button
                OutlinedBadgeLayout mutableFlags = new OutlinedBadgeLayout(Launcher.instance, Launcher.instance.getThemeColor());
                // Each button is half the dialog width less one eighth, and one eighth tall. With
                // a 999 px dialog that is 499 − 124 = 375 wide and 124 tall.
                LinearLayout.LayoutParams mutableFlags_params = new LinearLayout.LayoutParams(
                        (reverseZipEntryHeader / 2) - (reverseZipEntryHeader / 8),
                        reverseZipEntryHeader / 8);
                mutableFlags.setLayoutParams(mutableFlags_params);
                mutableFlags.setOrientation(LinearLayout.HORIZONTAL);
                // Both buttons sit 1.5 button heights plus two units above the dialog bottom: 864
                // − 186 − 54 = 624 in the example.
                float isLenient = ((value * 80 / 100) - ((reverseZipEntryHeader / 8) * 1.5f) - (2 * isInitializing));
                mutableFlags.setY(isLenient);
                // The later button's x is half the width minus the button width minus a unit: 499
                // − 375 − 27 = 97. The rate button starts one unit past the middle at 526, so the
                // two leave a gap around the centre.
                mutableFlags.setX(((reverseZipEntryHeader / 2)) - ((reverseZipEntryHeader / 2) - (reverseZipEntryHeader / 8)) - isInitializing);
                mutableFlags.setGravity(Gravity.CENTER_VERTICAL);
                mutableFlags.setBackgroundColor(Color.TRANSPARENT);
                dialogContainer.addView(mutableFlags);

                TextView validateMutualFields = new TextView(Launcher.instance);
                RelativeLayout.LayoutParams validateMutualFields_params = new RelativeLayout.LayoutParams(
                        (reverseZipEntryHeader / 2) - (reverseZipEntryHeader / 8),
                        reverseZipEntryHeader / 8);
                validateMutualFields.setLayoutParams(validateMutualFields_params);
                validateMutualFields.setText(Launcher.instance.getResources().getString(R.string.remindLater));
                validateMutualFields.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(validateMutualFields, 14, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), Typeface.NORMAL);
                mutableFlags.addView(validateMutualFields);
                // The listener is set on the inner text, not the layout, with action 1. The rate
                // text uses action 2 and the scrim action 0.
                validateMutualFields.setOnClickListener(new RaterClickListener(actionMenu, 1));

                //Rate app Button
                OutlinedBadgeLayout rateButtonLayout = new OutlinedBadgeLayout(Launcher.instance, Launcher.instance.getThemeColor());
                LinearLayout.LayoutParams rateButtonParams = new LinearLayout.LayoutParams(
                        (reverseZipEntryHeader / 2) - (reverseZipEntryHeader / 8),
                        reverseZipEntryHeader / 8);
                rateButtonLayout.setLayoutParams(rateButtonParams);
                rateButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
                rateButtonLayout.setY(isLenient);
                rateButtonLayout.setX(((reverseZipEntryHeader / 2)) + isInitializing);
                rateButtonLayout.setGravity(Gravity.CENTER_VERTICAL);
                rateButtonLayout.setBackgroundColor(Color.TRANSPARENT);
                dialogContainer.addView(rateButtonLayout);

                TextView rateText = new TextView(Launcher.instance);
                RelativeLayout.LayoutParams rateTextParams = new RelativeLayout.LayoutParams(
                        (reverseZipEntryHeader / 2) - (reverseZipEntryHeader / 8),
                        reverseZipEntryHeader / 8);
                rateText.setLayoutParams(rateTextParams);
                rateText.setText(Launcher.instance.getResources().getString(R.string.rateUs));
                rateText.setGravity(Gravity.CENTER);
                LauncherHelper.styleText(rateText, 14, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.getTypeface(), Typeface.BOLD);
                rateButtonLayout.addView(rateText);
                rateText.setOnClickListener(new RaterClickListener(actionMenu, 2));

                overlay.addView(dialogContainer);
                // The scrim goes through showAndPushView, replacing the current content and
                // pushing APP_RATER_DIALOG. The ActionMenu was stored as activeDialog before this.
                showAndPushView(overlay, "APP_RATER_DIALOG");

            } else {
                // Below the target, each call only raises the counter by one.
                updateRaterState(value + 1, 0);
            }
        }
    }

    /** Shows a long snackbar with a dismiss action in the given colour. */
    public static void showSnackbar(View layout, String message, String colorHex) {
        // colorHex is six hex digits without '#'; the "BF" prefix gives the background 75%
        // opacity.
        Snackbar snackbar = Snackbar.make(layout, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(Color.parseColor("#BF" + colorHex));
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.setAction(R.string.dismiss, v -> snackbar.dismiss());
        snackbar.show();
    }

    public static void uninstallApp(String packageName, String activityName) {
        Uri uri = Uri.parse("package:" + packageName);
        // The uninstall starts with request code 1004 and asks for a result. The activity##package
        // pair is saved under pref_key__pack_activity_name at the same time.
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, uri);
        intent.putExtra("pkgName", packageName);
        intent.putExtra("activityName", activityName);
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);

        Launcher.instance.startActivityForResult(intent, 1004);
        LauncherInstance.getInstance().preferences.setString(
                R.string.pref_key__pack_activity_name,
                ViewUtils.concatThree(activityName, "##", packageName)
        );
    }

    /**
     * Types 1, 2 and 4 all set the target to 30 and the counter to 0. Type 0 stores nextValue,
     * type 3 marks the rating done, and any other type changes nothing. nextValue is read only for
     * type 0.
     */
    public static void updateRaterState(int nextValue, int requestType) {
        PreferenceStore preferenceStore = LauncherInstance.getInstance().preferences;
        if (requestType == 0) {
            preferenceStore.setInt(R.string.pref_key__app_rater_running_index, nextValue);
        } else if (requestType == 1) {
            // Remind Later button - reset to 0 and show after another 30 opens
            preferenceStore.setInt(R.string.pref_key__app_rater_target_index, 30);
            preferenceStore.setInt(R.string.pref_key__app_rater_running_index, 0);
        } else if (requestType == 2) {
            // Rate App button
            preferenceStore.setInt(R.string.pref_key__app_rater_target_index, 30);
            preferenceStore.setInt(R.string.pref_key__app_rater_running_index, 0);
        } else if (requestType == 3) {
            preferenceStore.setBoolean(R.string.pref_key__is_rating_done, true);
        } else if (requestType == 4) {
            // Reach to target
            preferenceStore.setInt(R.string.pref_key__app_rater_target_index, 30);
            preferenceStore.setInt(R.string.pref_key__app_rater_running_index, 0);
        }
    }

    /** Applies the stored language code to the launcher's resources. */
    public static void applyLocale() {
        // When the stored code equals "NOT_FOUND", nothing changes and the current locale stays.
        // The resource-style codes zh-rTW and zh-rCN are swapped for the Chinese locale constants;
        // any other code is used directly as the language.
        if (!"NOT_FOUND".equals(LauncherInstance.getInstance().preferences.getString2(R.string.pref_key__language_code, ""))) {
            String languageCode = LauncherInstance.getInstance().preferences.getString2(R.string.pref_key__language_code, "");
            Locale locale = new Locale(languageCode);
            if (languageCode != null && !languageCode.equals("")) {
                if (languageCode.equals("zh-rTW")) {
                    locale = Locale.TRADITIONAL_CHINESE;
                } else if (languageCode.equals("zh-rCN")) {
                    locale = Locale.SIMPLIFIED_CHINESE;
                }
            }
            // Both the default locale and the launcher's resource configuration change. Later
            // getString calls, such as the day and month names below, therefore use the chosen
            // language.
            Locale.setDefault(locale);
            Resources resources = Launcher.instance.getResources();
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    public static void applyTransparentBars() {
        // The last two calls make both bars fully transparent, replacing the 02 navigation alpha
        // set by setSystemBarColors.
        LauncherHelper.setSystemBarColors("00000000", "02000000");
        Launcher.instance.getWindow().getDecorView().setSystemUiVisibility(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        Launcher.instance.getWindow().setStatusBarColor(Color.parseColor("#00000000"));
        Launcher.instance.getWindow().setNavigationBarColor(Color.parseColor("#00000000"));
    }

    /** Draws the view on a black bitmap and sets it as the wallpaper. */
    public static void setWallpaperFromView(ColorPickerBase wallpaperView, Launcher launcher, int width, int height) {

        // Black is drawn first, so parts the view leaves transparent end up black. The bitmap is
        // recycled only after setBitmap returns; errors are printed and otherwise ignored.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);
        c.drawColor(Color.BLACK);
        wallpaperView.draw(c);
        WallpaperManager manager = WallpaperManager.getInstance(launcher);
        try {
            manager.setBitmap(b);
            b.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Colours the system bars white with dark icons, or black in dark mode. */
    public static void updateStatusBarStyle() {
        AppPreferences appPreferences = AppPreferences.instance;
        // The current flags are read and ORed, so other visibility flags stay set. The light flags
        // are cleared in dark mode, so switching to dark mode removes them.
        int flags = Launcher.instance.getWindow().getDecorView().getSystemUiVisibility();
        String barColor;
        if (!appPreferences.isDarkMode()) {
            barColor = "FFFFFF";
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // The light navigation flag needs API 26, so on older versions only the status bar
            // icons turn dark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        } else {
            barColor = "000000";
            flags &= ~(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }

        Launcher.instance.getWindow().getDecorView().setSystemUiVisibility(flags);
        // setSystemBarColors repeats the colours and also sets the bar background flag.
        Launcher.instance.getWindow().setStatusBarColor(Color.parseColor("#" + barColor));
        Launcher.instance.getWindow().setNavigationBarColor(Color.parseColor("#" + barColor));
        LauncherHelper.setSystemBarColors(barColor, barColor);
    }

    public static boolean isValidIndex(int index, List list) {
        // A null list or an out-of-range index gives false, so callers can pass any index without
        // checking first.
        return list != null && index >= 0 && index < list.size();
    }

    public static int scaleForScreen(int value) {
        return ViewUtils.mulDivAdd(value, 9, 5, 32);
    }

    public static float densityScaled(Context context, float value, float extra) {
        // densityDpi / 160 is the pixels per dp. At 480 dpi the factor is 3, so value 10 with
        // extra 2 gives 36.
        float e = context.getResources().getDisplayMetrics().densityDpi / 160f;
        return ((value + extra) * e);
    }

    public static int dpToPx(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system density rather than a context and rounds up: 10.5 dp at density 2.625
        // gives 27.56, returned as 28.
        return (int) Math.ceil(dpValue * scale);
    }

    public static boolean isAirplaneModeOn() {
        boolean enabled = false;
        try {
            Launcher instance = Launcher.instance;
            ContentResolver contentResolver = instance.getContentResolver();
            // Reads Settings.Global with default 0, so a missing value reads as off; any exception
            // also gives false.
            enabled = Settings.Global.getInt(contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        } catch (Exception e) {
        }

        return enabled;
    }

    /** Builds a full-screen, click-blocking overlay with a spinner and a message. */
    public static RelativeLayout createLoadingOverlay(int screenWidth, int textOffset, String message, String backgroundColor, String accentColor) {
        // Colours here include the '#', unlike the other helpers. The overlay is clickable, so
        // touches do not reach the views below.
        RelativeLayout overlay = new RelativeLayout(Launcher.instance);
        overlay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        overlay.setBackgroundColor(Color.parseColor(backgroundColor));
        overlay.setClickable(true);

        ProgressBar progressBar = new ProgressBar(Launcher.instance);
        // With width 1080 the spinner is 180 px square, centred and raised by 90 px. The message
        // is centred and lowered by 90 plus textOffset, so the two sit apart around the middle.
        int progressSize = 1 * (screenWidth / 6);
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(progressSize, progressSize);
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // MULTIPLY tints the indeterminate drawable with the accent colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(accentColor), PorterDuff.Mode.MULTIPLY);
        progressBar.setLayoutParams(progressParams);
        progressBar.setY(-1 * (screenWidth / 12));
        overlay.addView(progressBar);

        TextView messageView = new TextView(Launcher.instance);
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        messageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        messageView.setLayoutParams(messageParams);
        messageView.setText(message);
        messageView.setTextColor(Color.parseColor(accentColor));
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        messageView.setY((1 * (screenWidth / 12)) + textOffset);
        overlay.addView(messageView);

        return overlay;
    }

    /** Localised day name, cut to three letters, for today plus the given offset. */
    public static String getShortDayName(int dayOffset) {
        // The date is formatted in English so the name matches the switch keys of
        // getLocalizedDayName whatever the device locale. dayOffset −1 gives yesterday and 1 gives
        // tomorrow.
        Calendar sdf = Calendar.getInstance();
        sdf.add(Calendar.DAY_OF_MONTH, dayOffset);

        String dayName = getLocalizedDayName(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(sdf.getTime()));
        // Translated names shorter than three characters are returned whole.
        if (dayName.length() >= 3) {
            dayName = dayName.substring(0, 3);
        }

        return dayName;
    }

    /** Maps an English day name to its localised string. */
    public static String getLocalizedDayName(String englishDay) {
        // Any unmatched name falls back to Saturday's string.
        int daysLater = -1;
        switch (englishDay) {
            case "Sunday":
                daysLater = R.string.sunday;
                break;
            case "Monday":
                daysLater = R.string.monday;
                break;
            case "Tuesday":
                daysLater = R.string.tuesday;
                break;
            case "Wednesday":
                daysLater = R.string.wednesday;
                break;
            case "Thursday":
                daysLater = R.string.thursday;
                break;
            case "Friday":
                daysLater = R.string.friday;
                break;
            case "Saturday":
                daysLater = R.string.saturday;
                break;
            default:
                daysLater = R.string.saturday;
        }
        return Launcher.instance.getString(daysLater);
    }


    /** True when another app is the default home screen. */
    public static boolean isOtherHomeAppDefault() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        // The package of the activity that resolves as the default home handler is compared; any
        // package other than this launcher's gives true.
        String currentHomePackage = Launcher.instance.getPackageManager().resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName;
        return !Launcher.instance.getPackageName().equals(currentHomePackage);
    }

    public static String formatFileSize(long size) {
        // Zero and negative sizes give "0". The unit index is the floor of log base 1024 of the
        // size: 1536 bytes gives 1.06, so index 1, and 1536 / 1024 formats as "1.5 KB". The
        // pattern keeps at most one decimal.
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("###0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /** Creates an icon view placed by the grid config and bound to the app at the index, if any. */
    public static AppIconView createIconView(List list, int index, AppGridConfig config, int iconStyle) {
        // The grid config fixes the cell size, any extra layout rules and the x/y offset; rules
        // are skipped when null.
        AppIconView appIconView = AppIconFactory.createIcon(Launcher.instance, config, iconStyle);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(config.cellWidth, config.cellHeight);

        if (config.rules != null) {
            for (int ruleIndex = 0; ruleIndex < config.rules.length; ruleIndex++) {
                iconParams.addRule(config.rules[ruleIndex]);
            }
        }

        appIconView.setLayoutParams(iconParams);
        appIconView.setX(config.offsetX);
        appIconView.setY(config.offsetY);

        // Binding, listeners and registration happen only for an index inside the list. Otherwise
        // the icon is still placed and returned, but unbound. Click and long-click each get their
        // own AppIconListener.
        if (LauncherHelper.isValidIndex(index, list)) {
            appIconView.setConfiguredApp((AppInfo) list.get(index));
            appIconView.setIconIndex(index);

            if (config.clickable) {
                appIconView.setOnClickListener(new AppIconListener());
            }

            if (config.longClickable) {
                appIconView.setOnLongClickListener(new AppIconListener());
            }

            // Bound icons are added to viewRegistry.pendingItems, and the list is created on first
            // use. Nothing is recorded when the registry is null.
            if (Launcher.viewRegistry != null) {
                if (Launcher.viewRegistry.pendingItems == null) {
                    Launcher.viewRegistry.pendingItems = new ArrayList<>();
                }
                Launcher.viewRegistry.pendingItems.add(appIconView);
            }
        }

        return appIconView;
    }

    public static int randomOffsetUp(int setWidth) {
        // nextInt(6) yields 0 to 5, so the result is setWidth plus 3 to 8; randomOffsetDown gives
        // setWidth minus 2 to 7.
        return setWidth + 3 + new Random().nextInt(6);
    }

    public static int randomOffsetDown(int setWidth) {
        return setWidth - 2 - new Random().nextInt(6);
    }

    /** Maps an English month name to its localised string. */
    public static String getLocalizedMonthName(String englishMonth) {
        // Unlike the day names, an unmatched month returns the English literal "January", not a
        // resource string.
        int c = -1;
        switch (englishMonth) {
            case "January":
                c = R.string.january;
                break;
            case "February":
                c = R.string.febrary;
                break;
            case "March":
                c = R.string.march;
                break;
            case "April":
                c = R.string.april;
                break;
            case "May":
                c = R.string.may;
                break;
            case "June":
                c = R.string.june;
                break;
            case "July":
                c = R.string.july;
                break;
            case "August":
                c = R.string.august;
                break;
            case "September":
                c = R.string.september;
                break;
            case "October":
                c = R.string.october;
                break;
            case "November":
                c = R.string.november;
                break;
            case "December":
                c = R.string.december;
                break;
            default:
                return "January";
        }
        return Launcher.instance.getString(c);
    }

    /** Returns the sort order for the given type, or null for an unknown type. */
    public static androidx.viewpager.widget.ViewPager.PageTransformer createSortStrategy(int type) {
        // Numbers 1 to 8 give the matching transformer and any other gives null.
        // getPageTransformer differs: for other numbers it returns a transformer that only resets
        // pages.
        switch (type) {
            case 1:
                return getPageTransformer(1);
            case 2:
                return getPageTransformer(2);
            case 3:
                return getPageTransformer(3);
            case 4:
                return getPageTransformer(4);
            case 5:
                return getPageTransformer(5);
            case 6:
                return getPageTransformer(6);
            case 7:
                return getPageTransformer(7);
            case 8:
                return getPageTransformer(8);
            default:
                return null;
        }
    }

    public static int randomInt(int maxVal) {
        // The result lies in 0 to maxVal − 1. nextInt throws IllegalArgumentException when maxVal
        // is 0 or negative.
        return new Random().nextInt(maxVal);
    }

    /** Localised label for a gesture action key. */
    public static String getShortcutLabel(Context context, String action) {
        // The map is rebuilt on each call, and an unknown action returns null.
        HashMap<String, String> labels = new HashMap<String, String>();
        labels.put("OPEN_SETTING", context.getString(R.string.launcher_settings));
        labels.put("OPEN_SYSTEM_SETTING", context.getString(R.string.system_setting));
        labels.put("QUICK_SEARCH", context.getString(R.string.open_quick_search));
        labels.put("DIALER", context.getString(R.string.open_dialer));
        labels.put("NONE", context.getString(R.string.do_thing));
        return labels.get(action);
    }

    public static int getStatusBarHeight() {
        int result = 0;
        // Looked up by name in the framework's "android" package; gives 0 when the dimension is
        // missing.
        int resourceId = Launcher.instance.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = Launcher.instance.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /** Converts a percentage, rounded to steps of 5, to a two-digit hex alpha. */
    public static String percentToHexAlpha(int percent) {
        // The input is rounded to the nearest multiple of 5 and looked up: 37 gives 7.4, rounded
        // to 7, so 35 and "59". Values up to 102 round to 100 and give "FF"; values that round
        // above 100 find no key and return null.
        if (percent <= 0) return "00";
        int rounded = Math.round(5 * Math.round((float) percent / 5));
        HashMap<Integer, String> sdf = new HashMap<>();
        sdf.put(0, "00");
        sdf.put(5, "0D");
        sdf.put(10, "1A");
        sdf.put(15, "26");
        sdf.put(20, "33");
        sdf.put(25, "40");
        sdf.put(30, "4D");
        sdf.put(35, "59");
        sdf.put(40, "66");
        sdf.put(45, "73");
        sdf.put(50, "80");
        sdf.put(55, "8C");
        sdf.put(60, "99");
        sdf.put(65, "A6");
        sdf.put(70, "B3");
        sdf.put(75, "BF");
        sdf.put(80, "CC");
        sdf.put(85, "D9");
        sdf.put(90, "E6");
        sdf.put(95, "F2");
        sdf.put(100, "FF");

        return sdf.get(rounded);
    }

    public static int getAppVersionCode() {
        int versionCode = 0;
        try {
            PackageManager packageManager = Launcher.instance.getPackageManager();
            // Stays 0 when the package is not found.
            PackageInfo packageInfo = packageManager.getPackageInfo(Launcher.instance.packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return versionCode;
    }

    public static boolean isWifiEnabled() {
        boolean enabled = false;
        try {
            Launcher instance = Launcher.instance;
            Context context = instance.getApplicationContext();
            Object service = context.getSystemService(Context.WIFI_SERVICE);
            // True only when getWifiState returns 3. Any exception, including a failed cast, gives
            // false.
            enabled = 3 == ((WifiManager) service).getWifiState();
        } catch (Exception e) {
        }

        return enabled;
    }

    /**
     * Hides the soft input and, when used, the custom keyboard.
     */
    public static void hideKeyboardWithCustom() {
        InputMethodManager inputMethodManager = (InputMethodManager) Launcher.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view a new, unattached View is created, so getWindowToken is called on a
        // non-null view.
        View currentFocus = Launcher.instance.getCurrentFocus();
        if (currentFocus == null) {
            currentFocus = new View(Launcher.instance);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);

        // The custom keyboard is checked only from API 24 on and when the default keyboard is not
        // chosen. A new CustomKeyboard on the qwerty layout is built and hidden if it reports
        // itself visible.
        if (isNougatOrLater() && !AppPreferences.instance.useDefaultKeyboard()) {
            CustomKeyboard mCustomKeyboard = null;
            mCustomKeyboard = new CustomKeyboard(Launcher.instance, Launcher.instance, R.xml.qwerty_layout);

            if (mCustomKeyboard.isCustomKeyboardVisible())
                mCustomKeyboard.hideCustomKeyboard();
        }
    }


    /**
     * The same soft-input step as hideKeyboardWithCustom, without the custom keyboard check.
     */
    public static void hideInputMethod() {
        InputMethodManager inputMethodManager = (InputMethodManager) Launcher.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = Launcher.instance.getCurrentFocus();
        if (currentFocus == null) {
            currentFocus = new View(Launcher.instance);
        }
        inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }

    // --- Members the launcher's start, clock and reset code calls (launcher-core). ---

    /** Whether Bluetooth is on; a device without Bluetooth reads as off. */
    public static boolean isBluetoothEnabled() {
        android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        // getDefaultAdapter returns null on a device without Bluetooth, which reads as off.
        return adapter != null && adapter.isEnabled();
    }

    /** Height of the system navigation bar in px, 0 when the system has none. */
    public static int getNavigationBarHeight() {
        Resources resources = Launcher.instance.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * The page change effect by number, as PagerAnimationSettings lists them: 1 zoom, 2 gate,
     * 3 depth, 4 pop, 5 vertical flip, 6 horizontal flip, 7 clock, 8 cube; 9 (or any other) none.
     */
    public static androidx.viewpager.widget.ViewPager.PageTransformer getPageTransformer(final int number) {
        // Alpha, scales, rotations and x translation are reset first, because pages are reused and
        // an earlier effect would otherwise stay. Pages at |position| ≥ 1 keep the reset values.
        return (page, position) -> {
            float abs = Math.abs(position);
            page.setAlpha(1.0F);
            page.setScaleX(1.0F);
            page.setScaleY(1.0F);
            page.setRotation(0.0F);
            page.setRotationX(0.0F);
            page.setRotationY(0.0F);
            page.setTranslationX(0.0F);
            if (abs >= 1.0F) {
                return;
            }
            int width = page.getWidth();
            switch (number) {
                case 1:
                    // Zoom at position 0.5: scale 0.925 and alpha 0.75.
                    page.setScaleX(1.0F - abs * 0.15F);
                    page.setScaleY(1.0F - abs * 0.15F);
                    page.setAlpha(1.0F - abs * 0.5F);
                    break;
                case 2:
                    // Gate hinges each page on its outer edge and swings it up to 90 degrees, 45
                    // at position ±0.5.
                    page.setPivotX(position < 0 ? 0 : width);
                    page.setRotationY(position * -90.0F);
                    break;
                case 3:
                    // Depth only moves pages on the right. The translation cancels the scroll, so
                    // the page stays in place while it grows and fades in; at 0.5, scale is 0.875
                    // and alpha 0.5.
                    if (position > 0) {
                        page.setTranslationX(-position * width);
                        page.setScaleX(1.0F - abs * 0.25F);
                        page.setScaleY(1.0F - abs * 0.25F);
                        page.setAlpha(1.0F - abs);
                    }
                    break;
                case 4:
                    page.setScaleX(1.0F - abs);
                    page.setScaleY(1.0F - abs);
                    break;
                case 5:
                    // Both flips cancel the scroll and rotate up to 180 degrees. Alpha drops to 0
                    // past the halfway point, so the back face never shows.
                    page.setTranslationX(-position * width);
                    page.setRotationX(position * 180.0F);
                    page.setAlpha(abs < 0.5F ? 1.0F : 0.0F);
                    break;
                case 6:
                    page.setTranslationX(-position * width);
                    page.setRotationY(position * 180.0F);
                    page.setAlpha(abs < 0.5F ? 1.0F : 0.0F);
                    break;
                case 7:
                    // Clock pivots at the bottom centre and turns 30 degrees per page of offset,
                    // 15 at position 0.5.
                    page.setPivotX(width / 2.0F);
                    page.setPivotY(page.getHeight());
                    page.setRotation(position * 30.0F);
                    break;
                case 8:
                    // Cube hinges on the inner edge, rotating up to 90 degrees.
                    page.setPivotX(position < 0 ? width : 0);
                    page.setRotationY(position * 90.0F);
                    break;
                default:
                    break;
            }
        };
    }

    /** Applies the stored settings on each start: the language and the icon pack in use. */
    public static void initializeSettings() {
        applyLocale();
        // The icon pack counts as enabled only when its stored package name differs from the
        // launcher's own package.
        core.IconPackState.packageName = AppPreferences.instance.getIconPackName();
        core.IconPackState.enabled = !Launcher.instance.packageName.equals(core.IconPackState.packageName);
    }

    /** Closes every open screen before a reset. */
    public static void prepareReset() {
        // Clears stack, views and active dialog in one step. Unlike resetToHomeScreen, it leaves
        // the bars, background and pager untouched.
        Launcher.screenStack.clear();
        Launcher.instance.fragmentHolder.removeAllViews();
        Launcher.instance.activeDialog = null;
    }

    /** Home icon position the app picker fills (result 1003); -1 when none is waiting. */
    public static int pendingIconNum = -1;

    /** Puts the picked app on the home icon that asked for it and stores the home layout. */
    public static void applyPickedApp(String packageName, String activityName) {
        List<AppInfo> apps = Launcher.instance.appList;
        // With no list, or an index outside it, the method returns and pendingIconNum keeps its
        // value.
        if (apps == null || pendingIconNum < 0 || pendingIconNum >= apps.size()) {
            return;
        }
        // The label falls back to the package name when the package is not installed.
        String label = packageName;
        try {
            PackageManager packageManager = Launcher.instance.getPackageManager();
            label = String.valueOf(packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager));
        } catch (PackageManager.NameNotFoundException e) {}
        // The replacement takes the position as its id, and pendingIconNum is cleared before the
        // layout is saved and the activity recreated to redraw.
        apps.set(pendingIconNum, new AppInfo(pendingIconNum, label, packageName, activityName, "ICON", "", null));
        pendingIconNum = -1;
        app.database.LauncherDatabase.instance.saveAppLayout(apps, AppPreferences.instance);
        Launcher.instance.recreateActivity();
    }

    /** Adds the picked app (result 1002) as a new home icon and stores the home layout. */
    public static void savePickedApp(core.AppModel model) {
        List<AppInfo> apps = Launcher.instance.appList;
        // The new id equals the list size before the add, which is the next position at the end.
        apps.add(new AppInfo(apps.size(), model.appName, model.packageName, model.activityName, "ICON", "", null));
        app.database.LauncherDatabase.instance.saveAppLayout(apps, AppPreferences.instance);
        Launcher.instance.recreateActivity();
    }

    /**
     * Both arrays have 15 entries and pair by index, so the same number picks a bright colour and
     * its darker shade.
     */
    public static final String[] VIBRANT_COLORS = {"FF1744", "F50057", "D500F9", "651FFF", "3D5AFE", "2979FF",
            "00B0FF", "00E5FF", "1DE9B6", "00E676", "76FF03", "FFEA00", "FFC400", "FF9100", "FF3D00"};
    public static final String[] VIBRANT_DARK_COLORS = {"B2102F", "AB003C", "9500AE", "4615B2", "2A3EB1", "1C54B2",
            "007BB2", "00A0B2", "14A37F", "00A152", "52B202", "B2A300", "B28900", "B26500", "B22A00"};

    /** One of the vibrant theme colours (hex without '#'), picked by number. */
    public static String getVibrantColor(int number) {
        // Example: 17 and −17 both give index 2, "D500F9"; getVibrantDarkColor gives "9500AE" for
        // them.
        return VIBRANT_COLORS[Math.abs(number) % VIBRANT_COLORS.length];
    }

    /** The darker shade of the same vibrant colour. */
    public static String getVibrantDarkColor(int number) {
        return VIBRANT_DARK_COLORS[Math.abs(number) % VIBRANT_DARK_COLORS.length];
    }

    /** Clear system bars again after the music page's song list closes. */
    public static void restoreMusicPageBars() {
        // Both bars become fully transparent.
        setSystemBarColors("00000000", "00000000");
    }

    /** Closes what may be left open over the pages: the keyboards. */
    public static void closeTransientViews() {
        hideKeyboardWithCustom();
    }

    /** A resume that showed no ad counts toward the app rating prompt. */
    public static void onAdsSkipped() {
        // Each skipped ad either counts one launch toward the rating prompt or shows it.
        showAppRaterIfDue();
    }

    /**
     * The "choose app for this widget" menu of a widget (key CLOCK, BATTERY, MEMORY, MAP,
     * CALENDER): "use default" clears the widget's own app, "choose app" opens the app list.
     */
    public static View createWidgetBindMenu(String widgetKey) {
        Launcher launcher = Launcher.instance;
        // Example with width 1080: unit 27, dialog 900 wide and 418 tall, rows 720 by 128. The
        // rows sit at y 54 and 236, leaving two units above, between and below them.
        int unit = launcher.screenWidth / 40;
        int dialogWidth = launcher.screenWidth - launcher.screenWidth / 6;
        int rowWidth = dialogWidth - dialogWidth / 5;
        int rowHeight = dialogWidth / 7;
        RelativeLayout scrim = new RelativeLayout(launcher);
        scrim.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        scrim.setBackgroundColor(Color.parseColor("#D9000000"));
        // Tapping outside the dialog returns home through resetToHomeScreen. The dialog is
        // clickable, so taps inside it do not.
        scrim.setOnClickListener(v -> resetToHomeScreen());
        int dialogHeight = rowHeight * 2 + unit * 6;
        DecorIconView dialog = new DecorIconView(dialogWidth, dialogHeight, launcher, launcher.getThemeColor());
        RelativeLayout.LayoutParams dialogParams = new RelativeLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        dialog.setLayoutParams(dialogParams);
        dialog.setClickable(true);
        View useDefault = ActionMenu.createOptionButton(launcher, unit, dialogWidth, rowWidth, rowHeight, R.drawable.settings, launcher.getResources().getString(R.string.use_default));
        useDefault.setY(unit * 2);
        // ActionClickListener gets the widget key with action 0 for "use default" and 1 for
        // "choose app".
        useDefault.setOnClickListener(new app.widget.ActionClickListener(widgetKey, 0));
        dialog.addView(useDefault);
        View chooseApp = ActionMenu.createOptionButton(launcher, unit, dialogWidth, rowWidth, rowHeight, R.drawable.ic_change_app, launcher.getResources().getString(R.string.choose_app));
        chooseApp.setY(unit * 4 + rowHeight);
        chooseApp.setOnClickListener(new app.widget.ActionClickListener(widgetKey, 1));
        dialog.addView(chooseApp);
        scrim.addView(dialog);
        return scrim;
    }

    /** The text with its first letter in upper case ("january" gives "January"). */
    public static String capitalize(String text) {
        // Uppercases the first character in the default locale; an empty text is returned
        // unchanged.
        return text.isEmpty() ? text : text.substring(0, 1).toUpperCase() + text.substring(1);
    }
}
