/*
 * Adapts GestureDetector callbacks to several kinds of target: kind picks the cast and the
 * behavior in every callback, and anything not handled falls back to the SimpleOnGestureListener
 * defaults. Kind 2 forwards double taps, confirmed single taps, long presses and vertical flings
 * to a SwipeTouchListener. Kind 1 tracks a drag position on a BindAppFragment, and kind 0 answers
 * taps and flings and opens an app dialog on a long press. Kinds 0, 1 and 2 claim each gesture in
 * onDown so the detector keeps reporting what follows. Apart from target and kind, the only state
 * changed here is on the objects that target leads to.
 */
package app.allapps;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.appfilter.AppInfo;
import app.bindapp.BindAppFragment;
import app.search.ViewTouchListener;
import app.sections.SectionListView;
import app.sections.SectionRowListView;
import app.config.LauncherHelper;
import app.config.SwipeTouchListener;

// Gesture listener shared by several targets; kind selects how target is handled.
public final class MultiGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Object the callbacks act on. Every branch casts it without checking, so its runtime type
     * must match what that branch expects for the current kind.
     */
    public final Object target;
    /**
     * Kinds 0, 1 and 2 have handling of their own; any other value gets only the base-class
     * behavior.
     */
    public int kind;

    /**
     * kind is 0 for GestureTouchListener and 2 for SwipeTouchListener. The
     * general constructor takes any other pairing, including 1 for BindAppFragment, and each
     * callback casts target according to kind.
     */
    public MultiGestureListener(GestureTouchListener listener) {
        this(listener, 0);
        kind = 0;
    }

    public MultiGestureListener(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public MultiGestureListener(SwipeTouchListener listener) {
        this(listener, 2);
        kind = 2;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 2:
                ((SwipeTouchListener) target).onDoubleTap();
                Log.d("marlow", " double click");
                return true;
            default:
                return super.onDoubleTap(e);
        }
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        int kind = this.kind;
        switch (kind) {
            // Returning true from onDown lets a touch handler that returns the detector's result
            // keep receiving the gesture, so later fling, scroll and tap callbacks can fire.
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return super.onDown(motionEvent);
        }
    }

    // A fling counts only with more than 100 px of travel and 100 px/s of velocity along its main axis.
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        int kind = this.kind;
        Object target = this.target;
        // handled starts true and is cleared when the thresholds on the main axis fail. result
        // stays false unless the try block completes, so an exception reports the fling as not
        // handled.
        boolean handled = true;
        boolean result = false;
        switch (kind) {
            case 0:
                try {
                    float deltaY = e2.getY() - e1.getY();
                    float deltaX = e2.getX() - e1.getX();
                    // The larger displacement picks the axis, and a tie goes to the vertical test.
                    // For example, deltaX -150, deltaY 40 and velocityX -800 count as horizontal,
                    // pass both limits and take the negative branch, returning true.
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        if (Math.abs(deltaX) > 100.0f && Math.abs(velocityX) > 100.0f) {
                            if (deltaX > 0.0f) {
                                ((GestureTouchListener) target).getClass();
                            } else {
                                ((GestureTouchListener) target).getClass();
                            }
                        } else {
                            handled = false;
                        }
                    } else if (Math.abs(deltaY) > 100.0f && Math.abs(velocityY) > 100.0f) {
                        if (deltaY > 0.0f) {
                            ((GestureTouchListener) target).getClass();
                        } else {
                            ((GestureTouchListener) target).getClass();
                        }
                    } else {
                        handled = false;
                    }
                    result = handled;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return result;
            case 2:
                try {
                    float deltaY = e2.getY() - e1.getY();
                    float deltaX = e2.getX() - e1.getX();
                    if (Math.abs(deltaX) > Math.abs(deltaY)) {
                        if (Math.abs(deltaX) > 100.0f && Math.abs(velocityX) > 100.0f) {
                            if (deltaX > 0.0f) {
                                ((SwipeTouchListener) target).getClass();
                            } else {
                                ((SwipeTouchListener) target).getClass();
                            }
                        } else {
                            handled = false;
                        }
                    } else if (Math.abs(deltaY) > 100.0f && Math.abs(velocityY) > 100.0f) {
                        // A positive deltaY means the finger ended lower on the screen, so it maps
                        // to onSwipeDown. deltaY 200 at 500 px/s calls onSwipeDown, while deltaY
                        // 80 fails the distance limit and returns false.
                        if (deltaY > 0.0f) {
                            ((SwipeTouchListener) target).onSwipeDown();
                        } else {
                            ((SwipeTouchListener) target).onSwipeUp();
                        }
                    } else {
                        handled = false;
                    }
                    result = handled;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return result;
            default:
                return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // For kind 0 the target is read as a ViewTouchListener. Its type tells what
                // targetView is: 2 for a SectionListView, 3 for a SectionRowListView, and any
                // other value does nothing.
                ViewTouchListener listItemState = (ViewTouchListener) target;
                int type = listItemState.type;
                AppInfo appInfo = null;
                View view = listItemState.targetView;
                switch (type) {
                    case 2: {
                        SectionListView sectionListView = (SectionListView) view;
                        // longPressed is set before the lookup, so it becomes true even when no
                        // item lies under the press.
                        sectionListView.longPressed = true;
                        int index = SectionListView.cellIndexAt(sectionListView);
                        // The index is range-checked against sections, so a negative or
                        // out-of-range value leaves appInfo null and no dialog is shown.
                        if (index >= 0 && index < sectionListView.sections.size()) {
                            appInfo = (AppInfo) sectionListView.sections.get(index);
                        }
                        if (appInfo != null) {
                            LauncherHelper.hideKeyboardWithCustom();
                            // The keyboard is hidden first. Then an AppListDialog built from the
                            // item's label, packageName and activityName is shown under the tag
                            // APP_LIST_DIALOG.
                            LauncherHelper.showAndPushView(AppListDialog.newInstance(appInfo.label, appInfo.packageName, appInfo.activityName), "APP_LIST_DIALOG");
                        }
                        break;
                    }
                    case 3: {
                        SectionRowListView hiddenAppListFragment = (SectionRowListView) view;
                        hiddenAppListFragment.longPressed = true;
                        int index = SectionRowListView.cellIndexAt(hiddenAppListFragment);
                        if (index >= 0 && index < hiddenAppListFragment.apps.size()) {
                            appInfo = (AppInfo) hiddenAppListFragment.apps.get(index);
                        }
                        if (appInfo != null) {
                            LauncherHelper.hideKeyboardWithCustom();
                            LauncherHelper.showAndPushView(AppListDialog.newInstance(appInfo.label, appInfo.packageName, appInfo.activityName), "APP_LIST_DIALOG");
                        }
                        break;
                    }
                    default:
                        break;
                }
                // The base long-press handler does nothing; it is still called on every path
                // through this method.
                super.onLongPress(motionEvent);
                return;
            }
            // For kind 2, a long press is forwarded to the target's onDown.
            case 2:
                ((SwipeTouchListener) target).onDown();
                super.onLongPress(motionEvent);
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1: {
                BindAppFragment appsIndexer = (BindAppFragment) target;
                // GestureDetector reports distance as the previous position minus the current one,
                // so subtracting it moves touchX and touchY with the finger. For example, touchX
                // 50 plus a 20 px move to the right (distanceX -20) gives 70.
                appsIndexer.touchX -= distanceX;
                appsIndexer.touchY -= distanceY;
                // scrollToSection runs only while both coordinates are non-negative, so a drag
                // past the left or top edge does not scroll. The base call then returns false.
                if (appsIndexer.touchX >= 0.0f && appsIndexer.touchY >= 0.0f) {
                    BindAppFragment.scrollToSection(appsIndexer);
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 2 passes the confirmed tap event to the target's onScroll and consumes it. The
            // detector delivers a confirmed single tap only after it has ruled out a double tap.
            case 2:
                ((SwipeTouchListener) target).onScroll(event);
                Log.d("marlow", "click");
                return true;
            default:
                return super.onSingleTapConfirmed(event);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 reports each tap-up as consumed by returning true.
            case 0:
                ((GestureTouchListener) target).getClass();
                return true;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
