/*
 * Wraps a Service to fetch the shared ServiceContext's logger and passes it to ensureInitialized
 * before returning it.
 */
package app.analytics;

import android.app.Service;
import android.content.Context;

public final class ServiceLogger<T extends Context & JobServiceCallbacks> {
    public final Service service;


    public ServiceLogger(Service service) {
        this.service = service;
    }

    public final Logger getLogger() {
        Logger logger = ServiceContext.getInstance(this.service, null, null).logger;
        ServiceContext.ensureInitialized(logger);
        return logger;
    }
}
