/*
 * Debounces calls with a counter and a Handler: each advance cancels the pending DelayedTask and
 * reposts it 2000 ms later, so the task runs only after 2 seconds without calls. The tenth call
 * resets the counter and posts nothing.
 */
package app.config;

import android.os.Handler;

import app.gauge.DelayedTask;

/**
 * Counts repeated calls to advance(); the tenth call resets the count and reports true.
 */
public final class PollScheduler 
{
    public static final PollScheduler instance;
    public DelayedTask action;

    public Handler handler;
    public int counter;

    public final boolean advance() 
    {
        counter += 1;
        handler.removeCallbacks(action);

        if (counter >= 10) 
        {
            counter = 0;
            return true;
        }
        // For example, calls 1 through 9 each push the task back by another 2 seconds.
        handler.postDelayed(action, 2000);
        return false;
    }

    static 
    {
        PollScheduler scheduler;
        scheduler = new PollScheduler();
        scheduler.counter = 0;
        // Handler() binds to the Looper of the thread that first loads this class, and throws if
        // that thread has none.
        scheduler.handler = new Handler();
        scheduler.action = new DelayedTask(scheduler, 2);

        instance = scheduler;
    }
}
