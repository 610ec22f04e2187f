/*
 * Runs one measurement operation chosen by an integer type, on a target and argument whose runtime
 * classes depend on that type; a mismatched pairing fails with ClassCastException. Types 0 to 6
 * enqueue a service call, process app info, set or remove a conditional property, fetch a config
 * value for a waiting thread, update stored DMA consent, and push the current screen or
 * measurement-enabled state to the remote. Any other type completes a service connection. The
 * remote-calling cases log an error and return when no remote is bound.
 */
package app.analytics;

import android.content.SharedPreferences;
import android.os.RemoteException;

import checks.Checks;
import core.Component;
import services.ClientLookup;
import tasks.ClientTask;

import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzo;

import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the switch branch in run and so decides how target and argument are cast.
     */
    public final int type;
    public final Object argument;
    public final Object target;

    public DispatchRunnable(Object target, int type, Object argument) {
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Stores the config value for the current app id into the reference and notifies one thread
     * waiting on it; notify sits in finally so the waiter wakes even if the lookup throws, and it
     * needs the monitor held by the synchronized block.
     */
    private final void fetchConfigValue() {
        synchronized ((AtomicReference) this.argument) {
            try {
                AtomicReference atomicReference = (AtomicReference) this.argument;
                ServiceContext serviceContext = (ServiceContext) ((MeasurementComponent) this.target).owner;
                atomicReference.set(serviceContext.config.getValue(serviceContext.idProvider().currentAppId(), ConfigFlags.appValueFlag));
            } finally {
                ((AtomicReference) this.argument).notify();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Looks up the service from the dynamite service, builds its app info with false,
                // and enqueues a call task of kind 1 carrying the argument.
                MeasurementService service = ClientLookup.from(((AppMeasurementDynamiteService) this.target).c);
                zzo info = service.getAppInfo(false);
                service.enqueue(new ServiceCallTask(service, info, (n0_2) this.argument, 1));
                return;
            }
            case 1: {
                ManagerProxy proxy = (ManagerProxy) this.target;
                // The manager is prepared before the info is processed; cases 1 and 2 both keep
                // that order.
                proxy.manager.prepare();
                proxy.manager.processApp((zzo) this.argument);
                return;
            }
            case 2: {
                ManagerProxy proxy = (ManagerProxy) this.target;
                proxy.manager.prepare();
                zzae property = (zzae) this.argument;
                // A null property value means removal, a non-null one means setting; either way
                // the app id must be non-null, and nothing happens when the manager has no info
                // for that app.
                Object value = property.p.a();
                AppMeasurementManager appMeasurementManager = proxy.manager;
                if (value == null) {
                    String appId = property.n;
                    Checks.checkNotNull(appId);
                    zzo info = appMeasurementManager.findAppInfo(appId);
                    if (info != null) {
                        appMeasurementManager.removeConditionalProperty(property, info);
                    }
                } else {
                    String appId = property.n;
                    Checks.checkNotNull(appId);
                    zzo info = appMeasurementManager.findAppInfo(appId);
                    if (info != null) {
                        appMeasurementManager.setConditionalProperty(property, info);
                    }
                }
                return;
            }
            case 3:
                fetchConfigValue();
                return;
            case 4: {
                Component component = (MeasurementComponent) this.target;
                PreferenceStore store = component.getPreferenceStore();
                store.checkOnWorker();
                store.checkOnWorker();
                // The stored string is read with a null default and parsed, so an absent setting
                // still yields a consent with a source to compare.
                DmaConsent current = DmaConsent.parse(store.getPreferences().getString("dma_consent_settings", null));
                DmaConsent proposed = (DmaConsent) this.argument;
                int currentSource = current.source;
                int proposedSource = proposed.source;
                // The proposed consent replaces the stored one only when its source has precedence
                // over the stored source; otherwise it is logged with its source and dropped.
                if (ConsentSettings.hasPrecedence(proposedSource, currentSource)) {
                    SharedPreferences.Editor editor = store.getPreferences().edit();
                    editor.putString("dma_consent_settings", proposed.value);
                    // apply writes the preference asynchronously, so the update is not waited for
                    // on disk.
                    editor.apply();
                    component.getLogger().debug.logValue(proposed, "Setting DMA consent(FE)");
                    ServiceContext serviceContext = (ServiceContext) component.owner;
                    MeasurementService service = ClientLookup.from(serviceContext);
                    // If no version check is needed, or the service reports version 241200 or
                    // higher, a client task of kind 3 is enqueued; otherwise the consent sender is
                    // called with false.
                    if (!service.needsVersionCheck() || service.getVersionInfo().serviceVersion() >= 241200) {
                        MeasurementService client = ClientLookup.from(serviceContext);
                        ClientTask task = new ClientTask(3);
                        task.client = client;
                        client.enqueue(task);
                    } else {
                        serviceContext.getConsentSender().sendConsentUpdate(false);
                    }
                } else {
                    Logger logger = component.getLogger();
                    logger.info.logValue(Integer.valueOf(proposedSource), "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
            case 5:
                MeasurementService measurementService = (MeasurementService) this.target;
                MeasurementRemote measurementRemote = measurementService.remote;
                if (measurementRemote == null) {
                    measurementService.getLogger().error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenState screenState = (ScreenState) this.argument;
                    // A null screen state sends id 0 with null name and class; the package name
                    // always comes from the owner's context.
                    if (screenState == null) {
                        measurementRemote.setCurrentScreen(0L, null, null, ((ServiceContext) measurementService.owner).context.getPackageName());
                    } else {
                        measurementRemote.setCurrentScreen(screenState.id, screenState.screenName, screenState.screenClass, ((ServiceContext) measurementService.owner).context.getPackageName());
                    }
                    // Activity is recorded only after the remote call returns without a
                    // RemoteException.
                    measurementService.markActivity();
                    return;
                } catch (RemoteException e) {
                    measurementService.getLogger().error.logValue(e, "Failed to send current screen to the service");
                    return;
                }
            case 6:
                zzo info = (zzo) this.argument;
                MeasurementService measurementService2 = (MeasurementService) this.target;
                MeasurementRemote measurementRemote2 = measurementService2.remote;
                if (measurementRemote2 == null) {
                    measurementService2.getLogger().error.log("Failed to send measurementEnabled to service");
                    return;
                }
                try {
                    // Sends the info as given; as in case 5, activity is recorded only on success.
                    measurementRemote2.setMeasurementEnabled(info);
                    measurementService2.markActivity();
                    return;
                } catch (RemoteException e2) {
                    measurementService2.getLogger().error.logValue(e2, "Failed to send measurementEnabled to the service");
                    return;
                }
            default:
                // Holds the connection's lock and always clears connecting, but binds the argument
                // as remote only while the service reports itself not connected.
                synchronized (((MeasurementConnection) this.target)) {
                    ((MeasurementConnection) this.target).connecting = false;
                    if (!((MeasurementConnection) this.target).service.isConnected()) {
                        ((MeasurementConnection) this.target).service.getLogger().debug.log("Connected to service");
                        MeasurementService measurementService3 = ((MeasurementConnection) this.target).service;
                        // Binding happens on the worker thread, then activity is recorded and
                        // pending work is processed in that order.
                        measurementService3.checkOnWorker();
                        measurementService3.remote = (MeasurementRemote) this.argument;
                        measurementService3.markActivity();
                        measurementService3.processPending();
                    }
                }
                return;
        }
    }
}
