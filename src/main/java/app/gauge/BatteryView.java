/*
 * Shows the battery level as a ring gauge with a charging or battery icon and a percentage.
 * updateBattery reads the level and plug state into percent, sweepAngle and icon.
 * onAttachedToWindow schedules one update 350 ms after attach, followed by a redraw. onDraw draws
 * from those fields using paints, bounds and geometry assigned from outside the class, so
 * ringPaint, textPaint and bounds must be non-null before the first draw.
 */
package app.gauge;

import app.util.ViewUtils;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.BatteryManager;
import android.os.Handler;
import android.widget.RelativeLayout;

import app.config.LabelComparator;
import app.config.LauncherHelper;
import com.alvaria.advancedlauncher.Launcher;

public final class BatteryView extends RelativeLayout {
    public Paint textPaint;
    public Paint ringPaint;
    public boolean attached;
    public final static int initialLevel = 0;
    public int percent;
    public RectF bounds;
    public String tag;
    public int strokeWidth;
    public float scale;
    public int centerX, centerY, radius;
    public int halfWidth;
    public int top, bottom;
    public Typeface typeface;
    public double sweepAngle;
    public Drawable batteryIcon, chargingIcon, icon;

    /**
     * Falls back to 50 percent when Launcher.instance is null or the BatteryManager query throws.
     * The level maps to 3.6 degrees per percent, so 75 percent gives a 270-degree sweep.
     */
    public void updateBattery() {
        /* Percent */
        LabelComparator helper = LauncherHelper.helper;
        Context context = Launcher.instance;
        float percent = 50;
        if (context != null) {
            try {
                percent = ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                        .getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            } catch (Exception e) {
                // keep the default level
            }
        }
        int pct = (int) percent;
        this.percent = pct;
        sweepAngle = pct * 3.6;

        /* Charging */
        boolean usbCharge = false;
        boolean acCharge = false;
        int plugged = 0;
        int status = 0;
        // A null receiver returns the sticky battery intent without registering.
        // Launcher.instance must be non-null here, unlike the check above.
        Intent batteryStatus = Launcher.instance.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryStatus != null) {
            status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        }
        // Missing extras default to -1, which matches no status or plug constant, so they lead to
        // the plain battery icon.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;

        if (batteryStatus != null) {
            plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        }

        usbCharge = plugged == BatteryManager.BATTERY_PLUGGED_USB;
        acCharge = plugged == BatteryManager.BATTERY_PLUGGED_AC;

        // Any one of the three conditions is enough for the charging icon.
        if (usbCharge || acCharge || isCharging) icon = chargingIcon;
        else icon = batteryIcon;
    }

    public BatteryView(Context context) {
        super(context);
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;

        (new Handler()).postDelayed(() -> {
            // Runs once per attach, 350 ms after it; the level changes again only when
            // updateBattery is called once more.
            updateBattery();
            invalidate();
        }, 350);
    }

    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    /* Ring */
        ringPaint.setStyle(Paint.Style.STROKE);
        // Thin background track at radius - strokeWidth, then a second ring at half the radius
        // with a thicker stroke.
        ringPaint.setStrokeWidth(strokeWidth / 6f);
        ViewUtils.appendPaintColor(new StringBuilder("#"), tag, ringPaint);
        int rad = radius - strokeWidth;
        bounds.set(centerX - rad, centerY - rad, centerX + rad, centerY + rad);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);


        ringPaint.setStrokeWidth(strokeWidth / 3f);

        rad = radius / 2;
        bounds.set(centerX - rad, centerY - rad, centerX + rad, centerY + rad);
        canvas.drawArc(bounds, 0, 360, false, ringPaint);

        // Level arc drawn over the track at full stroke width, starting at 270 degrees, the top,
        // and running clockwise by sweepAngle.
        ringPaint.setStrokeWidth(strokeWidth);
        ViewUtils.appendPaintColor(new StringBuilder("#"), tag, ringPaint);
        rad = radius - strokeWidth;
        bounds.set(centerX - rad, centerY - rad, centerX + rad, centerY + rad);
        canvas.drawArc(bounds, 270, (float) sweepAngle, false, ringPaint);


    /* Draw Icon */
        if (icon != null) {
            // The icon is centred horizontally by halfWidth and spans top to bottom; nothing is
            // drawn until an update has set icon.
            icon.setBounds(centerX - halfWidth, top, centerX + halfWidth, bottom);
            icon.draw(canvas);
        }

    /* Draw Percent */
        textPaint.setTypeface(typeface);
        // The integer level is drawn with its baseline strokeWidth below the centre.
        canvas.drawText(new StringBuilder().append(percent).append("%").toString(), centerX, centerY + strokeWidth, textPaint);
    }
}
