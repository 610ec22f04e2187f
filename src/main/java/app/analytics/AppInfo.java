/*
 * Holds identifying and configuration values for an app, copied from an optional config object
 * when the constructor receives one. Only the application context is kept, not the context passed
 * in.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdw;

public final class AppInfo {
    public boolean enabled;
    public final Context context;
    public String packageName;
    public String appVersionName;
    public String appInstanceId;
    public String firebaseInstanceId;
    public long creationTime;
    public zzdw config;
    public Boolean dataCollectionEnabled;
    public final Long ownerId;

    public AppInfo(Context context, zzdw config, Long ownerId) {
        this.enabled = true;
        v3.g_2.h(context);
        Context applicationContext = context.getApplicationContext();
        v3.g_2.h(applicationContext);
        this.context = applicationContext;
        this.ownerId = ownerId;
        // With a null config, enabled stays true, the strings and dataCollectionEnabled stay null,
        // and creationTime stays 0.
        if (config != null) {
            this.config = config;
            this.packageName = config.s;
            this.appVersionName = config.r;
            this.appInstanceId = config.q;
            this.enabled = config.p;
            this.creationTime = config.o;
            this.firebaseInstanceId = config.u;
            Bundle bundle = config.t;
            // Without a bundle, dataCollectionEnabled stays null. With a bundle that lacks the
            // key, it becomes true.
            if (bundle != null) {
                this.dataCollectionEnabled = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
