/*
 * Fetches conditional properties from the connected remote measurement service and hands them to a
 * callback as a list of Bundles. run reads the owner's remoteService, converts the remote result
 * with BundleUtils.toBundleList, and calls onRemoteCallCompleted only on success. A missing
 * connection or a RemoteException is logged rather than thrown. Because the result sender runs in
 * the finally block, the callback is sent a list once per run on every path.
 */
package app.analytics;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzo;

import java.util.ArrayList;

public final class ConditionalPropertiesFetchTask implements Runnable {
    public final zzo appMetadata;
    public final MeasurementService owner;
    public final String packageName;
    public final String origin;
    public final com.google.android.gms.internal.measurement.n0_2 callback;

    public ConditionalPropertiesFetchTask(MeasurementService owner, String packageName, String origin, zzo appMetadata, com.google.android.gms.internal.measurement.n0_2 callback) {
        this.packageName = packageName;
        this.origin = origin;
        this.appMetadata = appMetadata;
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final void run() {
        zzo appMetadata = this.appMetadata;
        String origin = this.origin;
        String packageName = this.packageName;
        com.google.android.gms.internal.measurement.n0_2 callback = this.callback;
        MeasurementService owner = this.owner;
        // The list starts empty, so both failure paths deliver an empty list.
        ArrayList<Bundle> arrayList = new ArrayList<>();
        try {
            MeasurementRemote remote = owner.remoteService;
            if (remote == null) {
                owner.getLogger().warn.logWithTwoArgs(packageName, origin, "Failed to get conditional properties; not connected to service");
                // This return still runs the finally block.
                return;
            }
            arrayList = BundleUtils.toBundleList(remote.getConditionalProperties(packageName, origin, appMetadata));
            // Reached only when the remote call and the conversion both succeed.
            owner.onRemoteCallCompleted();
        } catch (RemoteException e) {
            owner.getLogger().warn.logWithThreeArgs("Failed to get conditional properties; remote exception", packageName, origin, e);
        } finally {
            // the callback always receives a list, empty on failure
            owner.getResultSender().sendBundleList(callback, arrayList);
        }
    }
}
