/*
 * ViewPager that ignores touch input unless pagingEnabled is true, which is false by default, so
 * swiping stays off until setPagingEnabled(true) is called. Scroll speed goes through the scroller
 * field, which must be assigned first.
 */
package app.pager.animation;

import android.view.MotionEvent;

import com.alvaria.advancedlauncher.Launcher;

import androidx.viewpager.widget.ViewPager;

public final class PagedScrollView extends ViewPager {

  public DurationScroller scroller;
  public boolean pagingEnabled;

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // Returning false while paging is off means swipes neither scroll the pager nor get
    // intercepted from child views.
    return pagingEnabled ? super.onTouchEvent(event) : false;
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    return pagingEnabled ? super.onInterceptTouchEvent(event) : false;
  }

  public void setPagingEnabled(boolean enabled) {
    pagingEnabled = enabled;
  }

  public void setScrollDurationFactor(double factor) {
    // The scroller field starts null and nothing here assigns it, so calling this before it is set
    // throws a NullPointerException.
    scroller.durationFactor = factor;
  }

  public PagedScrollView(Launcher context) {
    super(context);
  }
}
