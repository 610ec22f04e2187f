/*
 * Holds the storage permission array and a shared mutable static long.
 */
package app.util.ui;

import android.Manifest;

public final class Permissions {
    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static long lastSyncTime;
}
