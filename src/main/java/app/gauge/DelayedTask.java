package app.gauge;

import app.config.AppPreferences;
import app.config.PollScheduler;
import app.sheet.SheetController;
import scheduler.WaitScheduler;

/**
 * One Runnable type dispatched by taskId; target must be of the type expected for that id, or the
 * cast throws ClassCastException.
 */
public final class DelayedTask implements Runnable {

    public final int taskId;
    public final Object target;
    
    public DelayedTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }
    
    @Override
    public void run() {
        
        switch(taskId) {
            case 0:
                {
                    WeatherWidget task = (WeatherWidget) target;
                    // Widget cases skip work when the view is already detached.
                    if (task.attached) {
                        task.loadWeatherData();
                        task.invalidate();
                    }
                }
                break;
            case 1:
                {
                    WeatherGauge taskHead = (WeatherGauge) target;
                    if (taskHead.attached) {
                        AppPreferences prefs = taskHead.dataSource;
                        taskHead.unit = prefs.getTempUnit();
                        taskHead.temperature = prefs.getTempCurrent();
                        taskHead.invalidate();
                    }
                }
                break;
            case 2:
                {
                    PollScheduler task = (PollScheduler) target;
                    task.counter = 0;
                }
                break;
            case 3:
                {
                    SheetController task = (SheetController) target;
                    task.setState(0);
                }
                break;
            default:
                // Every id other than 0 to 3 is treated as a WaitScheduler.
                spin((WaitScheduler) target);
                break;
        }
    }
    
    /**
     * Loops until nextWaitNanos returns -1; a return of 0 loops again at once without waiting.
     */
    private static void spin(final WaitScheduler condition) {
        final long timeout = 1000000;

        do {
            long nanos = System.nanoTime();
            long waitTime = condition.nextWaitNanos(nanos);
            if (waitTime == -1) {
                break;
            } else if (waitTime > 0) {
                // Splits the wait into ms and ns for Object.wait; 2,500,000 ns gives 2 ms and
                // 500,000 ns.
                long ms = waitTime / timeout;
                int ns = (int) (waitTime - ms * timeout);
                synchronized (condition) {
                    try {
                        // Waiting on condition lets another thread that notifies it end the wait
                        // early; an interrupt is ignored and the loop continues.
                        condition.wait(ms, ns);
                    } catch (InterruptedException ex) {
                    }
                }
            }
        } while (true);
    }
}
