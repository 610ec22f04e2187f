/*
 * A plain mutable holder: a value map, timestamp, count, event and name.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.HashMap;

public final class CacheEntry {
    public HashMap values;
    public long timestamp;
    public int count;
    public B1_2 event;
    public String name;
}
