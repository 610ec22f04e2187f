/*
 * Runnable that, when run, hands the time captured at construction to the service's onDelayElapsed
 * callback.
 */
package app.analytics;

public final class DelayedCallTask implements Runnable {
    public final long time;
    public final ScheduledService service;

    public DelayedCallTask(ScheduledService scheduledService, long time) {
        this.time = time;
        this.service = scheduledService;
    }

    @Override
    public final void run() {
        this.service.onDelayElapsed(this.time);
    }
}
