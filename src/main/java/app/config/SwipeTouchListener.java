/*
 * Touch listener that passes single-finger gestures to a GestureDetector with MultiGestureListener
 * and detects two-finger vertical swipes itself. A swipe is tracked from the second pointer going
 * down, through moves, to a pointer going up. It then calls onSwipeUp or onSwipeDown when both
 * fingers moved more than 100 pixels the same way. Subclasses supply the abstract callbacks;
 * onTouch returns true for every event, consuming them all.
 */
package app.config;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.allapps.MultiGestureListener;

public abstract class SwipeTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;
    /**
     * 1 while a two-finger gesture is being tracked, 0 otherwise; move events update the current
     * positions only while it is 1.
     */
    public int pointerState = 0;
    public float startY0;
    public float startY1;
    public float currentY0;
    public float currentY1;
    public boolean multiPointer;

    public SwipeTouchListener(Context ctx) {
        this.gestureDetector = new GestureDetector(ctx, new MultiGestureListener(this));
    }

    public abstract void onSwipeDown();

    public abstract void onSwipeUp();

    public abstract void onSingleTap();

    public abstract void onDoubleTap();

    public void onScroll(MotionEvent e) {
    }

    public void onLongPress() {
    }

    public abstract void onDown();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Each new gesture starts in single-pointer mode.
            this.multiPointer = false;
        }
        // The detector sees a gesture until its second pointer goes down (which drops the
        // detector's pending taps) and nothing of it after, so it does not fling it again.
        if (!this.multiPointer) {
            this.gestureDetector.onTouchEvent(event);
        }
        if (event.getPointerCount() != 1) {
            // Masked actions: 2 is ACTION_MOVE, 5 ACTION_POINTER_DOWN, 6 ACTION_POINTER_UP. Only
            // pointer indexes 0 and 1 are read.
            switch (event.getAction() & 255) {
                case 2:
                    if (this.pointerState != 1) {
                        break;
                    }
                    this.currentY0 = event.getY(0);
                    this.currentY1 = event.getY(1);
                    break;
                case 5:
                    this.multiPointer = true;
                    this.pointerState = 1;
                    this.startY0 = event.getY(0);
                    this.startY1 = event.getY(1);
                    break;
                case 6:
                    this.pointerState = 0;
                    // Screen Y grows downward, so a positive distance means the finger moved up.
                    // Example: 800 to 650 gives 150, and 820 to 700 gives 120; both exceed 100 and
                    // are positive, so onSwipeUp runs.
                    float distance0 = this.startY0 - this.currentY0;
                    float distance1 = this.startY1 - this.currentY1;
                    // both pointers must move far enough in the same direction
                    if (Math.abs(distance0) > 100.0f && Math.abs(distance1) > 100.0f
                            && ((distance0 > 0.0f && distance1 > 0.0f) || (distance0 < 0.0f && distance1 < 0.0f))) {
                        if (this.startY0 > this.currentY0) {
                            onSwipeUp();
                        } else {
                            onSwipeDown();
                        }
                    }
                    this.pointerState = 0;
                    break;
                default:
                    break;
            }
        }
        return true;
    }
}
