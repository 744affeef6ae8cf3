package app.gauge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.AlarmClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;
import app.config.LabelComparator;
import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.config.SwipeTouchListener;

/**
 * Routes gestures on the clock (kind 0), battery (kind 1) and memory (any other kind) widgets. The
 * view must match the kind, or the casts fail.
 */
public final class WidgetClickListener extends SwipeTouchListener {
    public final Context context;
    public final int widgetKind;
    public final RelativeLayout view;
    public final int viewWidth;
    public final int viewHeight;

    public WidgetClickListener(RelativeLayout view,
                               Context context,
                               int viewWidth,
                               int viewHeight,
                               Context arg2,
                               int widgetKind)
    {
        super(context);

        this.widgetKind = widgetKind;

        this.view = view;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        // Intents are started with the last context argument; the first one only goes to the
        // superclass.
        this.context = arg2;
    }

    @Override
    public void onDown()
    {
        int kind = widgetKind;

        RelativeLayout widgetView = view;

        switch (kind)
        {
            case 0:
                AnalogClockView clockView = (AnalogClockView)widgetView;

                clockView.getClass();

                // All three press cases differ only in the view cast and the name passed with
                // "BIND_VIEW".
                LauncherHelper.showAndPushView(LauncherHelper.createWidgetBindMenu("CLOCK"), "BIND_VIEW");
                return;

            case 1:
                BatteryView batteryGaugeLayoutView = (BatteryView)widgetView;

                int tapHoldStartVector = BatteryView.initialLevel;

                batteryGaugeLayoutView.getClass();

                LauncherHelper.showAndPushView(LauncherHelper.createWidgetBindMenu("BATTERY"), "BIND_VIEW");
                return;

            default:
                StorageGaugeView memoryGaugeLayoutView = (StorageGaugeView)widgetView;

                int zero = StorageGaugeView.ZERO_VALUE;

                memoryGaugeLayoutView.getClass();

                LauncherHelper.showAndPushView(LauncherHelper.createWidgetBindMenu("MEMORY"), "BIND_VIEW");
        }
    }

    /**
     * Every kind maps swipe down to gesture 4, swipe up to 3, long press to 2, single tap to 1 and
     * double tap to 5.
     */
    @Override
    public void onSwipeDown()
    {
        switch (widgetKind)
        {
            case 0:
                Launcher.instance.handleGesture(4);

                return;

            case 1:
                Launcher.instance.handleGesture(4);
                return;

            default:
                Launcher.instance.handleGesture(4);
        }
    }

    @Override
    public void onScroll(MotionEvent event)
    {
        int kind = widgetKind;

        switch (kind)
        {
            case 0:

                int action = event.getAction();

                // Action 0 is ACTION_DOWN; only the touch-down point decides whether an app opens.
                if (action == 0)
                {
                    float x = event.getX();


                AnalogClockView clockView = (AnalogClockView)view;

                clockView.textX = x;

                float y = event.getY();

                clockView.getClass();

                x = clockView.textX;
                float y2 = y;

                int w = viewWidth;
                int h = viewHeight;

                // The clock accepts any point strictly inside the view; edge coordinates are
                // ignored.
                if (x > 0 && x < w)

                    if (y2 > 0 && y2 < h)
                    {
                        boolean ending = LauncherInstance
                        .getInstance()
                        .preferences
                        .getBoolean2(R.string.pref_key__is_default_clock_changed, false);

                        // A user-chosen clock app takes priority; otherwise the system alarms
                        // screen opens.
                        if (ending)
                        {
                            int id = R.string.pref_key__default_clock_activity_pkg;

                            String s2 = "";

                            String JOINERVariant =

                            LauncherInstance.getInstance().preferences.getString2(id, s2);

                            LauncherHelper.launchAppFromKey(JOINERVariant);
                        }
                        else
                        {
                            LabelComparator helper = LauncherHelper.helper;

                            String intentAction =
                            AlarmClock.ACTION_SHOW_ALARMS;

                            Intent alarmIntent = new Intent(intentAction);

                            int flag =
                            Intent.FLAG_ACTIVITY_NEW_TASK;

                            // NEW_TASK is required because this context may not be an Activity.
                            alarmIntent.addFlags(flag);

                            PackageManager d2 = context.getPackageManager();

                            // Resolving first avoids ActivityNotFoundException on devices without
                            // an alarms screen.
                            ResolveInfo di2 = d2.resolveActivity(alarmIntent, 0);


                            if (di2 != null)
                            {
                                Context context = this.context;

                                context.startActivity(alarmIntent);
                            }
                        }
                    }
            }
                return;

            case 1:
                int action_select = event.getAction();

                if (action_select == 0)
                {
                    BatteryView appListItemView = (BatteryView) view;
                    float x = event.getX();

                    appListItemView.scale = x;

                    float y = event.getY();

                    appListItemView.getClass();

                    x = appListItemView.scale;

                    float y2 = y;

                    int w = viewWidth;
                    int h = viewHeight;

                    if (x > 0 && x < w)
                        if (y2 > 0 && y2 < h) {
                            boolean selectedApp =

                                    LauncherInstance
                            .getInstance()
                            .preferences
                            .getBoolean2
                                    (
                                    R.string.pref_key__is_default_battery_changed, false
                                );

                            if (selectedApp)
                            {
                                String pkg_param_str = "";

                                String pkgg =

                                LauncherInstance.getInstance().preferences.getString2(R.string.pref_key__default_battery_activity_pkg, pkg_param_str);

                                LauncherHelper.launchAppFromKey(pkgg);
                            }
                            else
                                {
                                LabelComparator helper = LauncherHelper.helper;

                                // The battery usage screen is requested by its action string and
                                // started only if some activity resolves it.
                                String intentAction = "android.intent.action.POWER_USAGE_SUMMARY";

                                Intent batteryIntent = new Intent(intentAction);
                                int flag = Intent.FLAG_ACTIVITY_NEW_TASK;

                                batteryIntent.addFlags(flag);

                                PackageManager manager = context.getPackageManager();

                                ResolveInfo resolveInfo = manager.resolveActivity(batteryIntent, 0);

                                if (resolveInfo != null)
                                {
                                    Context context = this.context;
                                    context.startActivity(batteryIntent);
                                }
                            }
                        }
                }
                return;

                default:
                    int actionReg_par = event.getAction();

                    if (actionReg_par == 0)
                    {
                        StorageGaugeView storageGaugeView = (StorageGaugeView) view;


                        float x = event.getX();
                        float previousEventX = x;

                        storageGaugeView.gaugeScale = previousEventX;

                        float y = event.getY();
                        float currentEventY = y;

                        storageGaugeView.getClass();

                        x = storageGaugeView.gaugeScale;
                        y = currentEventY;

                        int widthArea = viewWidth;

                        // The memory gauge only reacts in the middle third of its width, e.g. 100
                        // to 200 px on a 300 px view.
                        float widthThirds = widthArea / 3f;


                        int accent_47 = viewWidth;
                        int reciprocalWidthQuadrance_3rds = accent_47 - accent_47 / 3;


                        if (x > widthThirds && x < reciprocalWidthQuadrance_3rds)
                        {
                            int heightLeverage = viewHeight;
                            int enumeratedSideDepth_2 = storageGaugeView.strokeWidth * 2;


                            // Twice the gauge stroke width is left out at the top and bottom, so
                            // touches on the ring edges do nothing.
                            if (y > enumeratedSideDepth_2 && y < heightLeverage - enumeratedSideDepth_2)
                            {
                                boolean d2 = LauncherInstance.getInstance().preferences.getBoolean2(R.string.pref_key__is_default_memory_changed, false);

                                if (d2)
                                {
                                    String pkg_param_str = "";

                                    String pkg_placeholder_str_placeholder = LauncherInstance.getInstance().preferences.getString2(R.string.pref_key__default_memory_activity_pkg, pkg_param_str);

                                    LauncherHelper.launchAppFromKey(pkg_placeholder_str_placeholder);
                                }
                                else
                                    {
                                    Context context = this.context;
                                    LauncherHelper.openStorageSettings(context);
                                }
                            }
                        }
                    }
        }
    }

    @Override
    public void onSwipeUp() {
        switch (widgetKind)
        {
            case 0:
                Launcher.instance.handleGesture(3);

                return;

            case 1:
                Launcher.instance.handleGesture(3);
                return;

            default:
                Launcher.instance.handleGesture(3);
        }
    }

    @Override
    public void onLongPress() {
        switch (widgetKind)
        {
            case 0:
                Launcher.instance.handleGesture(2);

                return;

            case 1:
                Launcher.instance.handleGesture(2);
                return;

            default:

                Launcher.instance.handleGesture(2);
        }
    }

    @Override
    public void onSingleTap()
    {
        switch (widgetKind)
        {
            case 0:
                Launcher.instance.handleGesture(1);
                return;
            case 1:
                Launcher.instance.handleGesture(1);
                return;
            default:
                Launcher.instance.handleGesture(1);
        }
    }

    @Override
    public void onDoubleTap()
    {
        switch (widgetKind)
        {
            case 0:
                Launcher.instance.handleGesture(5);
                return;

            case 1:
                Launcher.instance.handleGesture(5);
                return;

            default:
                Launcher.instance.handleGesture(5);
        }
    }
}
