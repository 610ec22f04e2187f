/*
 * Rebuilds an event object from a Parcel. It reads the header to find where the object ends, then
 * walks tagged fields up to that point. Field 2 is the name, 3 nested params, 4 the origin and 5 a
 * long timestamp, while any other id is skipped. Absent fields stay null or 0, and the end
 * position is checked before the object is built.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzbe;
import com.google.android.gms.measurement.internal.zzbf;

import parcels.ParcelReader;

public final class EventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        zzbe params = null;
        long timestamp = 0L;
        String name = null;
        String origin = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; for example,
            // header 0x00080002 gives id 2.
            char fieldId = (char) header;
            if (fieldId == 2) {
                name = ParcelReader.readString(parcel, header);
            } else if (fieldId == 3) {
                params = ParcelReader.readParcelable(parcel, header, zzbe.CREATOR);
            } else if (fieldId == 4) {
                origin = ParcelReader.readString(parcel, header);
            } else if (fieldId != 5) {
                ParcelReader.skipField(parcel, header);
            } else {
                timestamp = ParcelReader.readLong(parcel, header);
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new zzbf(name, params, origin, timestamp);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzbf[i];
    }
}
