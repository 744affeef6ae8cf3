/*
 * Treats a touch that lands outside the dialog's content area as an outside touch and hands a copy
 * of it to the dialog's own touch handling, so the dialog's outside-touch handling can run.
 * Touches inside the inset-adjusted content bounds are left to normal view dispatch.
 */
package app.dialog2;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int insetLeft;
    public final int insetTop;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect contentInsets) {
        this.dialog = dialog;
        insetLeft = contentInsets.left;
        insetTop = contentInsets.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(android.R.id.content);
        // The content's bounds are shifted by the left and top insets but keep the content's own
        // size.
        RectF contentBounds = new RectF(
                content.getLeft() + insetLeft, content.getTop() + insetTop,
                content.getLeft() + insetLeft + content.getWidth(),
                content.getTop() + insetTop + content.getHeight());
        if (contentBounds.contains(event.getX(), event.getY())) {
            // Returning false lets the touch continue to the views under it.
            return false;
        }

        // The event is copied, so the event passed in is never changed.
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Before P the copy becomes a down event placed one pixel beyond the window touch slop
        // above and left of the origin. With a slop of 16, for example, it lands at (-17, -17),
        // outside the window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            int offset = -touchSlop - 1;
            outsideEvent.setLocation(offset, offset);
        }

        view.performClick();
        return dialog.onTouchEvent(outsideEvent);
    }
}
