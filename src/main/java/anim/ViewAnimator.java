/*
 * Runs short 300 ms animations on a view. The two slide methods move the view along one axis
 * through its ViewPropertyAnimator. collapse and expand instead change the view's layout height on
 * each animation frame and request a new layout. collapse starts from the current measured height
 * and ends by hiding the view. expand first measures the wrapped height against the parent's
 * width, then grows from 1 px and hands the height back to WRAP_CONTENT at the end.
 */
package anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Small view animations: slides along x or y, and height collapse/expand.
 */
public final class ViewAnimator {
    public static void slideX(View view, float x) {
        // Translation is an offset from the laid-out position, so 0 puts the view back where its
        // layout placed it.
        view.animate().translationX(x).setDuration(300L).start();
    }

    public static void slideY(View view, float y) {
        view.animate().translationY(y).setDuration(300L).start();
    }

    /**
     * Shrinks the view's height to 0 and then hides it.
     */
    public static void collapse(final View view) {
        // Read once, before any frame runs; with a start of 200 px, interpolatedTime 0.5 sets 200
        // - 100 = 100 px.
        final int startHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The last frame hides the view rather than setting height 0, so it takes no
                // space; the layout height keeps the previous frame's value.
                if (interpolatedTime == 1.0F) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = startHeight - (int) (startHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(300L);
        view.startAnimation(animation);
    }

    /**
     * Shows the view and grows its height from 0 to its wrapped height.
     */
    public static void expand(final View view) {
        // Exact parent width and unlimited height give the wrapped height; a parent not yet laid
        // out has width 0, which would measure the view at width 0.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // Set before the view becomes visible, so the first visible frame is 1 px high rather than
        // the full wrapped height.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // With a 400 px target, 0.25 gives 100 px; the last frame sets WRAP_CONTENT so
                // later content changes still resize the view.
                view.getLayoutParams().height = interpolatedTime == 1.0F
                        ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(300L);
        view.startAnimation(animation);
    }
}
