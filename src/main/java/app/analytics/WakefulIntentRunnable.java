/*
 * Runs queued work for a service. The startId, intent, logger and serviceContext fields must be
 * set before run(). The wrapped service must implement JobServiceCallbacks, or the cast throws.
 */
package app.analytics;

import android.content.Intent;

public final class WakefulIntentRunnable implements Runnable {
    public int startId;
    public Intent intent;
    public Logger logger;
    public ServiceLogger serviceContext;

    public WakefulIntentRunnable() {
    }

    @Override
    public final void run() {
        ServiceLogger serviceContext = this.serviceContext;
        JobServiceCallbacks callbacks = (JobServiceCallbacks) serviceContext.service;
        int id = this.startId;
        // When handleStartId returns false, nothing is logged and handleIntent is not called.
        if (callbacks.handleStartId(id)) {
            logger.debug.logWithValue(id, "Local AppMeasurementService processed last upload request. StartId");
            serviceContext.getLogger().debug.log("Completed wakeful intent.");
            callbacks.handleIntent(intent);
        }
    }
}
