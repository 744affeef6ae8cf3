/*
 * Turns touches on the memory gauge into launcher actions. Single tap, long press, swipe up, swipe
 * down and double tap each pass a fixed numeric code to the shared Launcher instance. A down event
 * pushes the bind menu built for "MEMORY", and a press inside the gauge area opens either a chosen
 * app or storage settings.
 */
package app.gauge;

import android.content.Context;
import android.view.MotionEvent;

import com.alvaria.advancedlauncher.Launcher;
import com.alvaria.advancedlauncher.R;

import app.config.LauncherInstance;
import app.config.LauncherHelper;
import app.config.SwipeTouchListener;

public final class MemoryWidgetHandler extends SwipeTouchListener {
	public final RamGaugeView host;
	public final float width;
	public final float height;
	public final Context context;

	/**
	 * x and y become the hit area that onScroll checks; the first context goes to the swipe
	 * listener and the second is kept for opening settings.
	 */
	public MemoryWidgetHandler(RamGaugeView host,
			Context context, float x, float y, Context context2) {
		super(context);
		this.host = host;
		this.width = x;
		this.height = y;
		this.context = context2;
	}

	@Override
	public final void onDoubleTap() {
		Launcher.instance.handleGesture(5);
	}

	@Override
	public final void onScroll(MotionEvent e) {
		if (e.getAction() == MotionEvent.ACTION_DOWN) {
			host.innerWidth = e.getX();
			float y = e.getY();
			float x = host.innerWidth;
			// The bounds are exclusive, so a press at 0 or exactly at width or height does
			// nothing.
			if (x > 0.0F && x < width && y > 0.0F && y < height) {
				if (LauncherInstance.getInstance().preferences.getBoolean2(R.string.pref_key__is_default_memory_changed, false)) {
					LauncherHelper.launchAppFromKey(LauncherInstance.getInstance().preferences.getString2(R.string.pref_key__default_memory_activity_pkg, ""));
				} else {
					LauncherHelper.openStorageSettings(context);
				}
			}
		}
	}

	@Override
	public final void onLongPress() {
		Launcher.instance.handleGesture(2);
	}

	@Override
	public final void onSwipeUp() {
		Launcher.instance.handleGesture(3);
	}

	@Override
	public final void onSingleTap() {
		Launcher.instance.handleGesture(1);
	}

	@Override
	public final void onSwipeDown() {
		Launcher.instance.handleGesture(4);
	}

	@Override
	public final void onDown() {
		LauncherHelper.showAndPushView(LauncherHelper.createWidgetBindMenu("MEMORY"), "BIND_VIEW");
	}

}
