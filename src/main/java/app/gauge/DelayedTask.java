/*
 * Runs one of three deferred refreshes, chosen by taskId: reloading a WeatherWidget, copying the
 * unit and current temperature from a WeatherGauge's preferences into it, or zeroing a
 * PollScheduler counter. Any other id does nothing.
 */
package app.gauge;

import app.config.AppPreferences;
import app.config.PollScheduler;

public final class DelayedTask implements Runnable {

    public final int taskId;
    public final Object target;
    
    public DelayedTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }
    
    @Override
    public void run() {
        
        // target must have the type its id expects; a mismatch throws ClassCastException when the
        // task runs.
        switch(taskId) {
            case 0:
                {
                    WeatherWidget task = (WeatherWidget) target;
                    // Views detached before the task runs are left alone.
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
        }
    }
}
