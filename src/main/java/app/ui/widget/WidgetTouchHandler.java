/*
 * Turns touch gestures on one home-screen widget into launcher actions, with mode telling which
 * widget the layout is. Most gestures forward a fixed gesture number to the launcher whatever the
 * mode. onDown opens a bind menu for modes 0 and 2. onScroll hit-tests a fresh touch against the
 * widget's size to open a maps app, switch the pager page, open a calendar app or show the weather
 * view.
 */
package app.ui.widget;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.widget.RelativeLayout;


import app.actions.GlyphView;
import app.appfilter.AppInfo;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.gauge.AppsLabelView;
import app.gauge.DayDateView;
import app.gauge.WeatherGauge;
import app.gauge.WeatherWidget;
import app.weather.WeatherFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.config.SwipeTouchListener;

public final class WidgetTouchHandler extends SwipeTouchListener {

    /**
     * The widget view itself; onScroll casts it to the type that matches mode, so the two must
     * agree or the cast throws.
     */
    public final RelativeLayout layout;
    /**
     * Widget size in pixels, used with height as the hit box for touches in onScroll.
     */
    public final int width;
    public final int height;
    /**
     * 0 is a GlyphView, 1 an AppsLabelView, 2 a DayDateView and 3 a WeatherWidget. Any other
     * value, negative ones included, is treated as a WeatherGauge.
     */
    public final int mode;

    public WidgetTouchHandler(RelativeLayout layout, Context context, int width, int height, int mode) {
        super(context);
        this.mode = mode;
        this.layout = layout;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onDoubleTap() {
        // Every mode sends gesture 5.
        switch (mode) {
            case 0:
                Launcher.instance.handleGesture(5);
                break;
            case 1:
                Launcher.instance.handleGesture(5);
                break;
            case 2:
                Launcher.instance.handleGesture(5);
                break;
            case 3:
                Launcher.instance.handleGesture(5);
                break;
            default:
                Launcher.instance.handleGesture(5);
                break;
        }
    }

    @Override
    public void onDown() {
        // Modes 0 and 2 open the bind menu for the map or calendar widget and push it under the
        // BIND_VIEW tag. The other modes send gesture 2, the same number onLongPress sends.
        switch (mode) {
            case 0:
                LauncherHelper.showAndPushView(LauncherHelper.createWidgetBindMenu("MAP"), "BIND_VIEW");
                break;
            case 1:
                Launcher.instance.handleGesture(2);
                break;
            case 2:
                LauncherHelper.showAndPushView(LauncherHelper.createWidgetBindMenu("CALENDER"), "BIND_VIEW");
                break;
            case 3:
                Launcher.instance.handleGesture(2);
                break;
            default:
                Launcher.instance.handleGesture(2);
                break;
        }
    }

    @Override
    public void onSingleTap() {
        // Every mode sends gesture 1.
        switch (mode) {
            case 0:
                Launcher.instance.handleGesture(1);
                break;
            case 1:
                Launcher.instance.handleGesture(1);
                break;
            case 2:
                Launcher.instance.handleGesture(1);
                break;
            case 3:
                Launcher.instance.handleGesture(1);
                break;
            default:
                Launcher.instance.handleGesture(1);
                break;
        }
    }

    @Override
    public void onSwipeDown() {
        // Every mode sends gesture 4.
        switch (mode) {
            case 0:
                Launcher.instance.handleGesture(4);
                break;
            case 1:
                Launcher.instance.handleGesture(4);
                break;
            case 2:
                Launcher.instance.handleGesture(4);
                break;
            case 3:
                Launcher.instance.handleGesture(4);
                break;
            default:
                Launcher.instance.handleGesture(4);
                break;
        }
    }

    @Override
    public void onLongPress() {
        // Every mode sends gesture 2 (the long-press gesture).
        switch (mode) {
            case 0:
                Launcher.instance.handleGesture(2);
                break;
            case 1:
                Launcher.instance.handleGesture(2);
                break;
            case 2:
                Launcher.instance.handleGesture(2);
                break;
            case 3:
                Launcher.instance.handleGesture(2);
                break;
            default:
                Launcher.instance.handleGesture(2);
                break;
        }
    }

    @Override
    public void onSwipeUp() {
        // Every mode sends gesture 3.
        switch (mode) {
            case 0:
                Launcher.instance.handleGesture(3);
                break;
            case 1:
                Launcher.instance.handleGesture(3);
                break;
            case 2:
                Launcher.instance.handleGesture(3);
                break;
            case 3:
                Launcher.instance.handleGesture(3);
                break;
            default:
                Launcher.instance.handleGesture(3);
                break;
        }
    }

    @Override
    public void onScroll(MotionEvent event) {
        // Only an ACTION_DOWN event acts; any other action returns at once. Each case stores the x
        // coordinate in a field of the cast view. The point must then lie strictly inside the
        // widget, so a touch at exactly x = 0 or x = width does nothing.
        int i = this.mode;
        int height = this.height;
        int width = this.width;
        RelativeLayout relativeLayout = this.layout;
        switch (i) {
            case 0:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    GlyphView glyphView = (GlyphView) relativeLayout;
                    glyphView.scale = event.getX();
                    float y = event.getY();
                    if (glyphView.scale > 0.0f && glyphView.scale < ((float) width) && y > 0.0f && y < ((float) height)) {
                        // A user-chosen maps app, saved as a package key, takes priority over the
                        // Google Maps package named below.
                        if (LauncherInstance.getInstance().preferences.getBoolean2(R.string.pref_key__is_default_map_changed, false)) {
                            LauncherHelper.launchAppFromKey(LauncherInstance.getInstance().preferences.getString2(R.string.pref_key__default_map_activity_pkg, ""));
                            return;
                        }
                        // Launched through the lock check, with hidden cleared so the app is
                        // treated as visible.
                        AppInfo appDetails = new AppInfo();
                        appDetails.packageName = "com.google.android.apps.maps";
                        appDetails.hidden = false;
                        LauncherHelper.launchItemWithLockCheck(appDetails, null);
                        return;
                    }
                    return;
                }
                return;

            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AppsLabelView appsLabelView = (AppsLabelView) relativeLayout;
                    appsLabelView.textScale = event.getX();
                    float y2 = event.getY();
                    if (appsLabelView.textScale > 0.0f && appsLabelView.textScale < ((float) width) && y2 > 0.0f && y2 < ((float) height)) {
                        // Moves the main pager to page index 3.
                        Launcher.instance.mainPager.setCurrentItem(3);
                        return;
                    }
                    return;
                }
                return;

            case 2:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    DayDateView dayDateView = (DayDateView) relativeLayout;
                    dayDateView.scale = event.getX();
                    float y3 = event.getY();
                    // Only the band between a quarter and a half of the height reacts, with both
                    // ends excluded. Integer division applies, so height 201 gives the range 50 to
                    // 100.
                    if (dayDateView.scale > 0.0f && dayDateView.scale < ((float) width) && y3 > ((float) (height / 4)) && y3 < ((float) (height / 2))) {
                        if (LauncherInstance.getInstance().preferences.getBoolean2(R.string.pref_key__is_default_calender_changed, false)) {
                            LauncherHelper.launchAppFromKey(LauncherInstance.getInstance().preferences.getString2(R.string.pref_key__default_calender_activity_pkg, ""));
                            return;
                        }
                        // LinkedHashMap keeps insertion order, so packages are tried from top to
                        // bottom and the first installed one is launched.
                        Map<String, String> appsList = new LinkedHashMap<String, String>();
                        appsList.put("com.google.android.calendar", "Calendar");
                        appsList.put("com.android.calendar", "Calendar");
                        appsList.put("com.samsung.android.calendar", "Calendar");
                        appsList.put("com.bbk.calendar", "Calendar");
                        appsList.put("com.xiaomi.calendar", "Calendar");
                        try {
                            // Any other exception from the lookup or the launch is caught by the
                            // outer catch, so the touch has no effect.
                            PackageManager packageManager = Launcher.instance.getPackageManager();
                            // Launch the first known calendar package that is installed
                            for (Map.Entry<String, String> entry : appsList.entrySet()) {
                                String pkgName = entry.getKey();
                                try {
                                    // getPackageInfo throws NameNotFoundException for a package
                                    // that isn't installed, which moves on to the next entry. If
                                    // none is installed, nothing launches.
                                    packageManager.getPackageInfo(pkgName, 0);
                                } catch (PackageManager.NameNotFoundException ignored) {
                                    continue;
                                }
                                AppInfo userHandle = new AppInfo();
                                userHandle.packageName = pkgName;
                                userHandle.hidden = false;
                                LauncherHelper.launchItemWithLockCheck(userHandle, null);
                                return;
                            }
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                }
                return;

            case 3:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    WeatherWidget weatherWidget = (WeatherWidget) relativeLayout;
                    weatherWidget.unusedFloat = event.getX();
                    float y4 = event.getY();
                    if (weatherWidget.unusedFloat > 0.0f && weatherWidget.unusedFloat < ((float) width) && y4 > 0.0f && y4 < ((float) height)) {
                        // Restores the background before pushing the weather view under the
                        // WEATHER tag; the default case does the same for a WeatherGauge.
                        Launcher.instance.restoreBackground();
                        LauncherHelper.showAndPushView(new WeatherFragment().createView(), "WEATHER");
                        return;
                    }
                    return;
                }
                return;

            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    WeatherGauge weatherGauge = (WeatherGauge) relativeLayout;
                    weatherGauge.tickRadius = event.getX();
                    float y5 = event.getY();
                    if (weatherGauge.tickRadius > 0.0f && weatherGauge.tickRadius < ((float) width) && y5 > 0.0f && y5 < ((float) height)) {
                        Launcher.instance.restoreBackground();
                        LauncherHelper.showAndPushView(new WeatherFragment().createView(), "WEATHER");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
