/*
 * Timer task that posts its callback to the shared handler and cancels its timer once the shared
 * animation counter reaches 2. Because the counter is static, every task that uses it counts
 * toward the same limit.
 */
package app.pager.animation;

import java.util.Timer;
import java.util.TimerTask;

public final class ScrollTimerTask extends TimerTask {
  public final Runnable callback;
  public final Timer timer;

  @Override
  public final void run() {
    // Limit the number of times we post the runnable.
    ++PagerAnimationSettings.animationCount;

    PagerAnimationSettings.handler.post(callback);
    // The counter is not reset here, so if it already stands at 1 this run posts once and cancels
    // the timer at 2.
    if (PagerAnimationSettings.animationCount >= 2) timer.cancel();
  }

  public ScrollTimerTask(Runnable runnable, Timer timer) {
    callback = runnable;
    this.timer = timer;
  }
}
