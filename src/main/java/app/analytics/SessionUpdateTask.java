/*
 * Applies a consent change to the measurement component in a fixed order. It stores the new
 * consent, then updates the session with the session time unless a config flag is enabled. It then
 * applies the consent with the consent time and force flag, and finally reports the change against
 * the previous consent.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.r4_2;

public final class SessionUpdateTask implements Runnable {
    public final ConsentSettings consent;
    public final long sessionTime;
    public final long consentTime;
    public final boolean forceUpdate;
    public final ConsentSettings previousConsent;
    public final MeasurementComponent component;

    public SessionUpdateTask(MeasurementComponent measurementComponent, ConsentSettings consentSettings, long sessionTime, long consentTime, boolean forceUpdate, ConsentSettings previousConsent) {
        this.consent = consentSettings;
        this.sessionTime = sessionTime;
        this.consentTime = consentTime;
        this.forceUpdate = forceUpdate;
        this.previousConsent = previousConsent;
        this.component = measurementComponent;
    }

    @Override
    public final void run() {
        ConsentSettings consentSettings = this.consent;
        MeasurementComponent measurementComponent = this.component;
        measurementComponent.setConsent(consentSettings);
        r4_2.a();
        // The flag is read with a null app id; when it is enabled, no session update runs, but the
        // consent is still applied and reported.
        if (!((ServiceContext) measurementComponent.owner).config.isEnabled((String) null, ConfigFlags.skipSessionResetFlag)) {
            measurementComponent.updateSession(false, this.sessionTime);
        }
        // The third argument is always true here; only the force flag varies between tasks.
        MeasurementComponent.applyConsent(this.component, consentSettings, this.consentTime, true, this.forceUpdate);
        MeasurementComponent.onConsentChanged(measurementComponent, consentSettings, this.previousConsent);
    }
}
