/*
 * Produces, as a Callable result, the app instance id for the app described by the given info, but
 * only when analytics-storage consent allows it. The app id read from the info must be non-null.
 * When consent is denied, it logs a debug message and returns null instead of resolving the app.
 */
package app.analytics;

import checks.Checks;

import com.google.android.gms.measurement.internal.zzo;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final zzo appInfo;
    public final AppMeasurementManager manager;

    public AppInstanceIdCallable(AppMeasurementManager appMeasurementManager, zzo info) {
        this.appInfo = info;
        this.manager = appMeasurementManager;
    }

    @Override
    public final Object call() throws Exception {
        zzo info = this.appInfo;
        String appId = info.n;
        Checks.checkNotNull(appId);
        AppMeasurementManager appMeasurementManager = this.manager;
        ConsentSettings consentSettings = appMeasurementManager.getConsentSettings(appId);
        ConsentSettings.ConsentType consentType = ConsentSettings.ConsentType.ANALYTICS_STORAGE;
        // Both consent checks must grant; the stored settings come first, so the info's string is
        // parsed only when they grant.
        if (consentSettings.isGranted(consentType) && ConsentSettings.fromString(100, info.I).isGranted(consentType)) {
            return appMeasurementManager.resolveApp(info).getAppInstanceId();
        }
        appMeasurementManager.getLogger().debug.log("Analytics storage consent denied. Returning null app instance id");
        return null;
    }
}
