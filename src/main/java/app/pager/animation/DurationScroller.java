/*
 * Scroller that multiplies every duration passed to startScroll by durationFactor before handing
 * it to the base Scroller, so callers can stretch or shorten scroll animations.
 */
package app.pager.animation;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class DurationScroller extends Scroller {


  /**
   * Multiplier applied in startScroll; the Java default is 0.0, which turns every duration into 0
   * until it is set, and 250 ms with factor 2.0 becomes 500.
   */
  public double durationFactor;

  @Override
  public final void startScroll(int startX, int startY, int destX, int destY, int duration) {
    super.startScroll(startX, startY, destX, destY, (int) ((double) duration * durationFactor));
  }

  public DurationScroller(Context context, Interpolator interpolator) {
    super(context, interpolator);
  }
}
