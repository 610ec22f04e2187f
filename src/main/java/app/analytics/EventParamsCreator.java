package app.analytics;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzaj;

public final class EventParamsCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new zzaj[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int m = w3.a_2.m(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < m) {
            int header = parcel.readInt();
            // Field id 1 holds the bundle; other fields are skipped.
            if ((char) header != '\u0001') {
                w3.a_2.l(parcel, header);
                continue;
            }
            bundle = w3.a_2.a(parcel, header);
        }

        w3.a_2.f(parcel, m);
        return new zzaj(bundle);
    }
}
