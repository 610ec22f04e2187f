/*
 * A component that is ready as soon as initialize() runs. It builds three tasks that point back at
 * it, and creates its handler on the main looper on first request.
 */
package app.analytics;

import android.os.Looper;

public final class MainLooperComponent extends Initializable {
    public com.google.android.gms.internal.measurement.h0_2 handler;
    public boolean enabled = true;
    public final WorkTask workTask = new WorkTask(this);
    public final RetryTask retryTask = new RetryTask(this);
    public final ScheduleTask scheduleTask = new ScheduleTask(this);

    public MainLooperComponent(ServiceContext serviceContext) {
        super(serviceContext);
    }

    @Override
    public final boolean canInitialize() {
        return false;
    }

    public final void initHandler() {
        checkState();
        // The handler is created once; later calls reuse it.
        if (this.handler == null) {
            this.handler = new com.google.android.gms.internal.measurement.h0_2(Looper.getMainLooper());
        }
    }
}
