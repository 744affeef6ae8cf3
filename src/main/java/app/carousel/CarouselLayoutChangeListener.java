/*
 * Reacts to a view's layout changing by posting a task that holds the carousel layout manager to
 * the view's message queue. It posts only when at least one of the four bounds differs from
 * before, so a pass that leaves the bounds unchanged queues nothing. Both cases behave the same.
 */
package app.carousel;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener
{

    public final int mCase;
    public final CarouselLayoutManager carouselManager;


    public CarouselLayoutChangeListener(CarouselLayoutManager carouselManager, int mCase)
    {
        this.mCase = mCase;
        this.carouselManager = carouselManager;
    }

    @Override
    public final void onLayoutChange(
            View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        switch (mCase)
        {
            case 0:
                if (left != oldLeft
                        || top != oldTop
                        || right != oldRight
                        || bottom != oldBottom)
                {
                    // Posting instead of running directly means the task runs after the current
                    // message, outside this layout callback.
                    view.post(new androidx.activity.d_2(carouselManager, 7));
                }
                break;
            default:
                if (left != oldLeft
                        || top != oldTop
                        || right != oldRight
                        || bottom != oldBottom)
                {
                    view.post(new androidx.activity.d_2(carouselManager, 7));
                }

                break;
        }
    }
}
