/*
 * Returns true only when the service context has a null or empty log tag and its logger, after
 * ensureInitialized, is loggable at level 3.
 */
package app.analytics;

import android.text.TextUtils;

public final class AnalyticsStateChecker {
    public ServiceContext context;

    public boolean isDebugLoggingEnabled() {
        ServiceContext serviceContext = this.context;
        if (TextUtils.isEmpty(serviceContext.logTag)) {
            Logger logger = serviceContext.logger;
            ServiceContext.ensureInitialized(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }
}
