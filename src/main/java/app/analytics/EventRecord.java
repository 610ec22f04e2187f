/*
 * Mutable holder for an event's name, origin, timestamp and parameters, built from a zzbf and
 * turned back into one. fromEvent takes params from event.o.g() and the other fields from event.n,
 * event.p and event.q. toEvent wraps a new Bundle copied from params, so the event it builds does
 * not share this record's Bundle object.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbf;

public final class EventRecord {
    public String name;
    public String origin;
    public long timestamp;
    public Bundle params;

    public static EventRecord fromEvent(zzbf event) {
        String name = event.n;
        Bundle params = event.o.g();
        EventRecord eventRecord = new EventRecord();
        eventRecord.name = name;
        eventRecord.origin = event.p;
        eventRecord.params = params;
        eventRecord.timestamp = event.q;
        return eventRecord;
    }

    public final zzbf toEvent() {
        return new zzbf(this.name, new zzbe(new Bundle(this.params)), this.origin, this.timestamp);
    }

    @Override
    public final String toString() {
        // The timestamp is left out of this text, and null params print as "null".
        String valueOf = String.valueOf(this.params);
        StringBuilder stringBuilder = new StringBuilder("origin=");
        stringBuilder.append(this.origin);
        stringBuilder.append(",name=");
        stringBuilder.append(this.name);
        stringBuilder.append(",params=");
        stringBuilder.append(valueOf);
        return stringBuilder.toString();
    }
}
