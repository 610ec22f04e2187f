/*
 * Queries user properties from the remote measurement service and hands them to a waiting thread
 * through a shared AtomicReference. run holds the reference's monitor for the whole query, stores
 * either the remote result or an empty list, and calls notify from finally. Any thread waiting for
 * the result must therefore synchronize and wait on that same reference. A missing connection or a
 * RemoteException is logged and produces an empty list instead of an exception.
 */
package app.analytics;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzo;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesQueryTask implements Runnable {
    public final AtomicReference result;
    public final String packageName;
    public final String origin;
    public final zzo appMetadata;
    public final MeasurementService owner;
    public final boolean includeInternal;

    public UserPropertiesQueryTask(MeasurementService owner, AtomicReference result, String packageName, String origin, zzo appMetadata, boolean includeInternal) {
        this.result = result;
        this.packageName = packageName;
        this.origin = origin;
        this.appMetadata = appMetadata;
        this.includeInternal = includeInternal;
        this.owner = owner;
    }

    @Override
    public final void run() {
        AtomicReference atomicReference = this.result;
        // Owning this monitor is required for notify below, which otherwise throws
        // IllegalMonitorStateException.
        synchronized (atomicReference) {
            String appId = null;
            try {
                MeasurementRemote remote = this.owner.remoteService;
                if (remote == null) {
                    this.owner.getLogger().warn.logWithThreeArgs("(legacy) Failed to get user properties; not connected to service", appId, this.packageName, this.origin);
                    this.result.set(Collections.emptyList());
                    // The finally block still runs after this return, so the waiting thread is
                    // still notified.
                    return;
                }
                if (TextUtils.isEmpty(appId)) {
                    this.result.set(remote.getUserProperties(this.packageName, this.origin, this.includeInternal, this.appMetadata));
                } else {
                    this.result.set(remote.getUserPropertiesForApp(appId, this.packageName, this.origin, this.includeInternal));
                }
                // Reached only after the remote call succeeds.
                this.owner.onRemoteCallCompleted();
            } catch (RemoteException e) {
                this.owner.getLogger().warn.logWithThreeArgs("(legacy) Failed to get user properties; remote exception", appId, this.packageName, e);
                this.result.set(Collections.emptyList());
            } finally {
                // wake up the thread waiting for the result
                this.result.notify();
            }
        }
    }
}
