/*
 * Drives a swipe-to-dismiss drag for the view that a SwipeDismissBehavior controls. It decides
 * which pointer may capture the view, keeps motion horizontal and within one view width of the
 * start, fades the view as it moves, and on release settles it either off to one side or back.
 * Capture records the view's starting left edge in startX, and every later callback measures from
 * it. While the drag is active or settling, the snackbar manager's timeout for the associated bar
 * is paused; it is restored when the state returns to 0.
 */
package swipe;

import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.n_2;
import androidx.lifecycle.o0_2;

import com.google.android.material.behavior.SwipeDismissBehavior;


import snackbar.SnackbarManager;
import snackbar.TransientBar;
import widget.DragCallback;

/**
 * A {@link DragCallback} that defines the drag callback for a {@link
 * com.google.android.material.behavior.SwipeDismissBehavior}.
 */
public final class SwipeDragCallback extends DragCallback {
  /**
   * activePointerId is -1 while no pointer holds the view; startX is the view's left edge at
   * capture.
   */
  public int activePointerId, startX;
  public final SwipeDismissBehavior swipeBehavior;

  public SwipeDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
    this.swipeBehavior = swipeDismissBehavior;
    activePointerId = -1;
  }

  @Override
  public int clampViewPositionHorizontal(View view, int left) {
    boolean isRtl =
        view.getLayoutDirection() == 1;
    int min;
    int max;
    // swipeDirection 0 allows travel toward the end edge (right in LTR, left in RTL), 1 toward the
    // start edge, and any other value both ways. For example, in LTR with startX 0 and width 300,
    // direction 0 clamps left to 0..300.
    if (swipeBehavior.swipeDirection == 0) {
      if (isRtl) {
        min = startX - view.getWidth();
        max = startX;
      } else {
        min = startX;
        max = startX + view.getWidth();
      }
    } else if (swipeBehavior.swipeDirection != 1) {
      min = startX - view.getWidth();
      max = startX + view.getWidth();
    } else if (isRtl) {
      min = startX;
      max = startX + view.getWidth();
    } else {
      min = startX - view.getWidth();
      max = startX;
    }
    return Math.min(Math.max(min, left), max);
  }

  @Override
  public int clampViewPositionVertical(View view, int top) {
    // Returning the current top keeps the view from moving vertically.
    return view.getTop();
  }

  @Override
  public int getViewHorizontalDragRange(View view) {
    return view.getWidth();
  }

  @Override
  public void onViewCaptured(int pointerId, View view) {
    activePointerId = pointerId;
    startX = view.getLeft();
    ViewParent parent = view.getParent();
    if (parent != null) {
      // The behavior's flag is true only while the request to the parent runs.
      swipeBehavior.requestingDisallowInterceptTouchEvent = true;
      parent.requestDisallowInterceptTouchEvent(true);
      swipeBehavior.requestingDisallowInterceptTouchEvent = false;
    }
  }

  @Override
  public void onViewDragStateChanged(int state) {
    n_2 listener = swipeBehavior.listener;
    if (listener != null) {
      // State 0 restores the timeout, states 1 and 2 both pause it, and any other state is
      // ignored.
      if (state == 0) {
        SnackbarManager.getInstance().restoreTimeoutIfPaused(((TransientBar) listener.i).managerCallback);
        return;
      }
      if (state != 1) {
        if (state != 2) {
          return;
        }
        SnackbarManager.getInstance().pauseTimeout(((TransientBar) listener.i).managerCallback);
      } else {
        SnackbarManager.getInstance().pauseTimeout(((TransientBar) listener.i).managerCallback);
      }
    }
  }

  @Override
  public void onViewPositionChanged(View view, int left, int top) {
    // Alpha stays 1 up to alphaStartSwipeDistance of the width, drops to 0 past
    // alphaEndSwipeDistance, and falls linearly in between. For example, with width 200, start 0.1
    // and end 0.6, a 70px drag gives 1 - (70-20)/(120-20) = 0.5.
    float width = view.getWidth() * swipeBehavior.alphaStartSwipeDistance;
    float width2 = view.getWidth() * swipeBehavior.alphaEndSwipeDistance;
    float abs = Math.abs(left - startX);
    if (abs <= width) {
      view.setAlpha(1.0f);
    } else if (abs >= width2) {
      view.setAlpha(0.0f);
    } else {
      view.setAlpha(
          Math.min(Math.max(0.0f, 1.0f - ((abs - width) / (width2 - width))), 1.0f));
    }
  }

  @Override
  public void onViewReleased(View view, float xvel, float yvel) {
    int startLeft;
    boolean dismiss = false;
    activePointerId = -1;
    int width = view.getWidth();
    // On a fling, swipeDirection 2 dismisses at any nonzero velocity, while 0 and 1 dismiss only
    // when moving toward their allowed edge. Without velocity, the view must have moved at least
    // dragDismissThreshold of its width, for example 150px for 0.5 of 300.
    if (xvel != 0.0f) {
      boolean isRtl =
          view.getLayoutDirection() == 1;
      int direction = swipeBehavior.swipeDirection;
      if (direction != 2) {
        if (direction != 0) {
          if (direction == 1) {
            if (isRtl) {
              if (xvel > 0.0f) dismiss = true;
            } else if (xvel < 0.0f) dismiss = true;
          }
        } else if (isRtl) {
          if (xvel < 0.0f) dismiss = true;
        } else if (xvel > 0.0f) dismiss = true;
      } else {
        dismiss = true;
      }
    } else {
      dismiss = Math.abs(view.getLeft() - startX)
          >= Math.round(view.getWidth() * swipeBehavior.dragDismissThreshold);
    }
    if (dismiss) {
      // A dismissed view settles one width toward the fling or drag side; a kept view returns to
      // startX.
      if (xvel < 0.0f || view.getLeft() < startX) {
        startLeft = startX - width;
      } else {
        startLeft = startX + width;
      }
    } else {
      startLeft = startX;
    }
    // If settling starts, an o0_2 built with the dismiss result is posted to the next animation
    // frame. If no settling is needed and the view is dismissed, the listener's h is called right
    // away.
    if (swipeBehavior.viewDragHelper.settleCapturedViewAt(startLeft, view.getTop())) {
      view.postOnAnimation(new o0_2(swipeBehavior, view, dismiss));
    } else if (dismiss) {
      n_2 listener = swipeBehavior.listener;
      if (listener != null) {
        listener.h(view);
      }
    }
  }

  @Override
  public boolean tryCaptureView(int pointerId, View view) {
    // Capture is allowed when no pointer holds the view or the same pointer returns, and only if
    // the behavior accepts the view.
    return (activePointerId == -1 || activePointerId == pointerId) && swipeBehavior.canSwipeDismissView(view);
  }
}
