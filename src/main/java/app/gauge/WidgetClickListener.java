/*
 * Turns touch gestures on one of three gauge views into launcher actions, chosen by widgetKind: 0
 * is AnalogClockView, 1 is BatteryView and any other value is StorageGaugeView. onDown opens a
 * bind menu tagged for that kind. On an ACTION_DOWN event inside the view's active area, onScroll
 * opens either an app whose key is stored in preferences or a system screen for alarms, battery
 * usage or storage. The swipe, tap and long-press callbacks forward a fixed gesture code to
 * Launcher.instance whatever the kind. The context passed to super and the one kept for starting
 * activities are separate arguments.
 */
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

public final class WidgetClickListener extends SwipeTouchListener {
    /**
     * Used to resolve and start activities; it is the constructor's arg2, not the context given to
     * super.
     */
    public final Context context;
    /**
     * Chooses the view cast and preference keys in onDown and onScroll. It must match the runtime
     * type of view, or those casts throw ClassCastException.
     */
    public final int widgetKind;
    public final RelativeLayout view;
    /**
     * Bounds for the hit tests in onScroll; the storage branch derives its middle-third limits
     * from viewWidth.
     */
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
                // The cast throws ClassCastException if the view is not a clock; getClass only
                // dereferences it, so a null view throws here too.
                AnalogClockView clockView = (AnalogClockView)widgetView;

                clockView.getClass();

                // Passes the kind's tag to createWidgetBindMenu and shows the result under
                // "BIND_VIEW"; the other two branches differ only in the tag.
                LauncherHelper.showAndPushView(LauncherHelper.createWidgetBindMenu("CLOCK"), "BIND_VIEW");
                return;

            case 1:
                BatteryView batteryView = (BatteryView)widgetView;

                int initialLevel = BatteryView.initialLevel;

                batteryView.getClass();

                LauncherHelper.showAndPushView(LauncherHelper.createWidgetBindMenu("BATTERY"), "BIND_VIEW");
                return;

            default:
                StorageGaugeView storageView = (StorageGaugeView)widgetView;

                int zeroValue = StorageGaugeView.ZERO_VALUE;

                storageView.getClass();

                LauncherHelper.showAndPushView(LauncherHelper.createWidgetBindMenu("MEMORY"), "BIND_VIEW");
        }
    }

    @Override
    public void onSwipeDown()
    {
        // All three branches send gesture 4, so widgetKind does not change the outcome.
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

                // Action 0 is MotionEvent.ACTION_DOWN; every other action falls through to the
                // return with no effect.
                int action = event.getAction();

                if (action == 0)
                {
                    float x = event.getX();


                AnalogClockView clockView = (AnalogClockView)view;

                // The press x is stored in the clock view's textX field and read back, so the view
                // keeps the last press position.
                clockView.textX = x;

                float y = event.getY();

                clockView.getClass();

                x = clockView.textX;
                float y2 = y;

                int w = viewWidth;
                int h = viewHeight;

                // The hit test is exclusive on every edge: in a 300-by-200 view, presses at (0,
                // 50) or (150, 200) are ignored.
                if (x > 0 && x < w)

                    if (y2 > 0 && y2 < h)
                    {
                        // When this boolean preference is true, the stored package key is
                        // launched. Otherwise the system alarms screen opens if an activity
                        // resolves it.
                        boolean clockChanged = LauncherInstance
                        .getInstance()
                        .preferences
                        .getBoolean2(R.string.pref_key__is_default_clock_changed, false);

                        if (clockChanged)
                        {
                            int id = R.string.pref_key__default_clock_activity_pkg;

                            String defaultKey = "";

                            String clockKey =

                            LauncherInstance.getInstance().preferences.getString2(id, defaultKey);

                            LauncherHelper.launchAppFromKey(clockKey);
                        }
                        else
                        {
                            LabelComparator helper = LauncherHelper.helper;

                            String intentAction =
                            AlarmClock.ACTION_SHOW_ALARMS;

                            Intent alarmIntent = new Intent(intentAction);

                            int flag =
                            Intent.FLAG_ACTIVITY_NEW_TASK;

                            // NEW_TASK is needed to start an activity from a context that is not
                            // an Activity.
                            alarmIntent.addFlags(flag);

                            PackageManager manager = context.getPackageManager();

                            // resolveActivity returns null when no installed activity handles the
                            // intent, and skipping startActivity then avoids
                            // ActivityNotFoundException.
                            ResolveInfo resolveInfo = manager.resolveActivity(alarmIntent, 0);


                            if (resolveInfo != null)
                            {
                                Context context = this.context;

                                context.startActivity(alarmIntent);
                            }
                        }
                    }
            }
                return;

            case 1:
                int batteryAction = event.getAction();

                if (batteryAction == 0)
                {
                    BatteryView batteryView = (BatteryView) view;
                    float x = event.getX();

                    // The press x is stored in batteryView.scale and read back, as in the clock
                    // branch.
                    batteryView.scale = x;

                    float y = event.getY();

                    batteryView.getClass();

                    x = batteryView.scale;

                    float y2 = y;

                    int w = viewWidth;
                    int h = viewHeight;

                    if (x > 0 && x < w)
                        if (y2 > 0 && y2 < h) {
                            boolean batteryChanged =

                                    LauncherInstance
                            .getInstance()
                            .preferences
                            .getBoolean2
                                    (
                                    R.string.pref_key__is_default_battery_changed, false
                                );

                            // Same pattern as the clock: a stored package when the battery flag is
                            // true, otherwise the power-usage summary screen if some activity
                            // resolves it.
                            if (batteryChanged)
                            {
                                String pkg_param_str = "";

                                String batteryKey =

                                LauncherInstance.getInstance().preferences.getString2(R.string.pref_key__default_battery_activity_pkg, pkg_param_str);

                                LauncherHelper.launchAppFromKey(batteryKey);
                            }
                            else
                                {
                                LabelComparator helper = LauncherHelper.helper;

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
                    int storageAction = event.getAction();

                    if (storageAction == 0)
                    {
                        StorageGaugeView storageGaugeView = (StorageGaugeView) view;


                        float x = event.getX();
                        float previousEventX = x;

                        // The press x is stored in the storage view's gaugeScale and read back
                        // before the hit test.
                        storageGaugeView.gaugeScale = previousEventX;

                        float y = event.getY();
                        float currentEventY = y;

                        storageGaugeView.getClass();

                        x = storageGaugeView.gaugeScale;
                        y = currentEventY;

                        int widthArea = viewWidth;

                        float widthThirds = widthArea / 3f;


                        int width = viewWidth;
                        int twoThirdsWidth = width - width / 3;


                        // The storage hit area is the middle third horizontally, exclusive at both
                        // ends: viewWidth 300 gives 100 < x < 200. The lower bound is a float and
                        // the upper an int, so width 301 gives 100.33 < x < 201.
                        if (x > widthThirds && x < twoThirdsWidth)
                        {
                            int height = viewHeight;
                            // The vertical margin is twice the view's strokeWidth: strokeWidth 5
                            // and height 200 accept 10 < y < 190.
                            int edgeMargin = storageGaugeView.strokeWidth * 2;


                            if (y > edgeMargin && y < height - edgeMargin)
                            {
                                boolean memoryChanged = LauncherInstance.getInstance().preferences.getBoolean2(R.string.pref_key__is_default_memory_changed, false);

                                if (memoryChanged)
                                {
                                    String pkg_param_str = "";

                                    String memoryKey = LauncherInstance.getInstance().preferences.getString2(R.string.pref_key__default_memory_activity_pkg, pkg_param_str);

                                    LauncherHelper.launchAppFromKey(memoryKey);
                                }
                                else
                                    {
                                    Context context = this.context;
                                    // No resolve check is made here; opening the storage screen is
                                    // left entirely to LauncherHelper.openStorageSettings.
                                    LauncherHelper.openStorageSettings(context);
                                }
                            }
                        }
                    }
        }
    }

    @Override
    public void onSwipeUp() {
        // Every kind sends gesture 3 on an upward swipe.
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
        // Every kind sends gesture 2 on a long press.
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
        // Every kind sends gesture 1 on a single tap.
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
        // Every kind sends gesture 5 on a double tap.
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
