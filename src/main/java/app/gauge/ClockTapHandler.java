/*
 * Turns touches on the clock view into launcher actions. Tap, double tap, long press and vertical
 * swipes each pass a fixed gesture code to Launcher.instance.handleGesture, and onDown shows the
 * widget bind menu created for "CLOCK". onScroll stores the touch x on the shared ClockTextView.
 * When that press lands inside the area bounded by the view's curveRadius and height, it opens
 * either the clock activity stored in preferences or the system alarms screen.
 */
package app.gauge;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.AlarmClock;
import android.view.MotionEvent;

import app.config.LauncherHelper;
import app.config.LauncherInstance;
import app.config.SwipeTouchListener;
import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

public final class ClockTapHandler extends SwipeTouchListener {

    public final Context context;
    public final ClockTextView clockView;

    /**
     * ctx goes to the SwipeTouchListener base; the second context is kept and used to resolve and
     * start the alarms activity.
     */
    public ClockTapHandler(ClockTextView clockView, Context ctx, Context context) {
        super(ctx);
        this.clockView = clockView;
        this.context = context;
    }

    @Override
    public void onDoubleTap() {
        Launcher.instance.handleGesture(5);
    }
    @Override
    public void onDown() {
        LauncherHelper.showAndPushView(LauncherHelper.createWidgetBindMenu("CLOCK"), "BIND_VIEW");
    }
    @Override
    public void onScroll(MotionEvent event) {
        int action = event.getAction();

        // Only ACTION_DOWN has a case, so moves and releases change nothing here.
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                float positionX = event.getX();

                clockView.touchX = positionX;
                float positionY = event.getY();

                // Bounds are exclusive and come from the view's current curveRadius and height:
                // with curveRadius 300 and height 100, a press at (150, 40) opens the clock, while
                // (300, 40) or (150, 100) does not.
                if (clockView.touchX > 0 && clockView.touchX < clockView.curveRadius && positionY > 0 && positionY < clockView.height) {

                    if (LauncherInstance.getInstance().preferences.getBoolean2(R.string.pref_key__is_default_clock_changed, false)) {
                        String clockApp = LauncherInstance.getInstance().preferences.getString2(R.string.pref_key__default_clock_activity_pkg, "");
                        LauncherHelper.launchAppFromKey(clockApp);
                    } else {
                        Intent startClock = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                        // Needed when context is not an Activity, because starting an activity
                        // from such a context requires a new task.
                        startClock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        PackageManager packageManager = context.getPackageManager();
                        // Skipping startActivity when nothing resolves avoids
                        // ActivityNotFoundException on devices without an alarms screen; the press
                        // then does nothing.
                        if (packageManager.resolveActivity(startClock, 0) != null) {
                            context.startActivity(startClock);
                        }
                    }
                }
            }
        }
    }
    @Override
    public void onLongPress() {
        Launcher.instance.handleGesture(2);
    }



    @Override
    public void onSingleTap() {
        Launcher.instance.handleGesture(1);
    }

    @Override
    public void onSwipeDown() {
        Launcher.instance.handleGesture(4);
    }

    @Override
    public void onSwipeUp() {
        Launcher.instance.handleGesture(3);
    }
}
