/*
 * Turns touch gestures into actions for one of three views, picked by mode: 0 for GridSizeView, 1
 * for IconSizeView, 2 for QuickTogglesWidget. Each SwipeTouchListener callback switches on mode.
 * In modes 0 and 1 only onScroll acts, passing the touch x to the view's slideTo. Mode 2 hands
 * swipes, taps and long presses to Launcher.instance.handleGesture and hit-tests four settings
 * buttons in onScroll. onSingleTap and onDown fall to their default branch for any mode other than
 * 0 and 1, so a mode outside 0..2 still reaches those two actions.
 */
package app.gridsize;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alvaria.advancedlauncher.Launcher;

import app.gauge.QuickTogglesWidget;
import app.launcher.ui.IconSizeView;

import app.config.SwipeTouchListener;

public final class GridTouchHandler extends SwipeTouchListener {
    /**
     * Cast in onScroll to the type that mode names, so mode must match the class of the view
     * passed in or the cast throws.
     */
    public final RelativeLayout layout;
    /**
     * Used only in mode 2, where a quarter of it sets the button size.
     */
    public final int width;
    public final int mode;

    public GridTouchHandler(final RelativeLayout l, Context context,int w, int m) {
        super(context);
        mode=m;
        layout = l;
        width=w;
    }

    @Override
    public final void onSwipeUp() {
        // Gesture codes passed on in mode 2 are 3 for swipe up, 4 for swipe down, 1 for single
        // tap, 5 for double tap and 2 for long press; other modes ignore swipes, double taps and
        // long presses.
        switch(mode){
            case 2:
                Launcher.instance.handleGesture(3);
                break;
        }
    }

    @Override
    public final void onSwipeDown() {
        switch(mode){
            case 2:
                Launcher.instance.handleGesture(4);
                break;
        }
    }

    @Override
    public final void onSingleTap() {
        switch(mode){
            case 0:
                // grid size view ignores taps
                break;
            case 1:
                // icon size view ignores taps
                break;
            default:
                Launcher.instance.handleGesture(1);
                break;
        }
    }

    @Override
    public final void onDoubleTap() {
        switch(mode){
            case 2:
                Launcher.instance.handleGesture(5);
                break;
        }
    }

    @Override
    public final void onDown() {
        switch(mode){
            case 0:
                // grid size view ignores touch down
                break;
            case 1:
                // icon size view ignores touch down
                break;
            default:
                // Touch down restores the launcher background in every mode except 0 and 1.
                Launcher.instance.restoreBackground();
                break;
        }
    }

    @Override
    public final void onLongPress(){
        switch(mode){
            case 2:
                Launcher.instance.handleGesture(2);
                break;
        }
    }

    @Override
    public final void onScroll(MotionEvent event) {
        switch(mode){
            case 0:
                // grid size view: the column slider follows the touch
                ((GridSizeView) layout).slideTo(event.getX());
                break;
            case 1:
                // icon size view: the size slider follows the touch
                ((IconSizeView) layout).slideTo(event.getX());
                break;
            case 2:
                QuickTogglesWidget widget=(QuickTogglesWidget)layout;
                // Buttons react only to ACTION_DOWN, so moves and lifts that reach onScroll open
                // nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    widget.lastTouchX = event.getX();
                    widget.lastTouchY = event.getY();
                    // Half the side of each square hit box; with width 1080 and unit 10 it is 270
                    // - 40 = 230, and offset is 90.
                    widget.size = width/4f - widget.unit * 4;
                    int offset = widget.unit * 9;
                    //Wifi
                    int y = (int) (widget.centerY - widget.size);
                    int x = widget.centerX;
                    // Strict comparisons, so a touch exactly on a box edge misses.
                    if (widget.lastTouchX > x - widget.size && widget.lastTouchX < x + widget.size
                            && widget.lastTouchY > y - widget.size && widget.lastTouchY < y + widget.size) {
                            try {
                                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // resolveActivity returns null when no activity handles the
                                // action, which skips the start instead of failing; any other
                                // exception is swallowed.
                                if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                                    Launcher.instance.startActivity(intent);
                                }
                            } catch (Exception e) {
                            }
                    }
                    //Bluetooth
                    y = (int) (widget.centerY + widget.size);
                    x = widget.centerX;
                    if (widget.lastTouchX > x - widget.size && widget.lastTouchX < x + widget.size
                            && widget.lastTouchY > y - widget.size && widget.lastTouchY < y + widget.size) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.settings.BLUETOOTH_SETTINGS");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                                    Launcher.instance.startActivity(intent);
                                }
                            } catch (Exception e) {
                            }
                    }
                    // Flight Mode
                    y = widget.centerY;
                    // Side boxes sit size plus offset from the center, 230 + 90 = 320 px to the
                    // left in the example above.
                    x = (int) (widget.centerX - widget.size - offset);
                    if (widget.lastTouchX > x - widget.size && widget.lastTouchX < x + widget.size
                            && widget.lastTouchY > y - widget.size && widget.lastTouchY < y + widget.size) {
                            try {
                                Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                                    Launcher.instance.startActivity(intent);
                                }
                            } catch (Exception e) {
                            }

                    }
                    // Network operator
                    y = widget.centerY;
                    // The network operator box is the mirror image on the right.
                    x = (int) (widget.centerX + widget.size + offset);
                    if (widget.lastTouchX > x - widget.size && widget.lastTouchX < x + widget.size
                            && widget.lastTouchY > y - widget.size && widget.lastTouchY < y + widget.size) {
                            try {
                                Intent intent = new Intent("android.settings.NETWORK_OPERATOR_SETTINGS");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                                    Launcher.instance.startActivity(intent);
                                }
                            } catch (Exception e) {
                            }
                    }

                }
                break;
        }
    }

}
