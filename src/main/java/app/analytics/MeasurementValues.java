/*
 * Provides one value per numeric type code, each read from a separate holder when getValue() is
 * called, so results are not cached here. The two parallel 15-entry arrays pair each long
 * parameter name with its short form by index.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.A4_2;
import com.google.android.gms.internal.measurement.A5_2;
import com.google.android.gms.internal.measurement.D5_2;
import com.google.android.gms.internal.measurement.J4_2;
import com.google.android.gms.internal.measurement.M4_2;
import com.google.android.gms.internal.measurement.Z4_2;
import com.google.android.gms.internal.measurement.a5_2;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.internal.measurement.j4_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.o5_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q4_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.r5_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.measurement.t5_2;
import com.google.android.gms.internal.measurement.u4_2;
import com.google.android.gms.internal.measurement.u5_2;
import com.google.android.gms.internal.measurement.x4_2;
import com.google.android.gms.internal.measurement.x5_2;
import com.google.android.gms.internal.measurement.y5_2;
import com.google.android.gms.internal.measurement.z5_2;

public final class MeasurementValues implements ValueGetter {
    public final int type;

    public static final String[] reservedParamNames = {
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
    };
    /**
     * Each entry has the same index as its long name. "_sno" and "_sid" appear twice, so
     * "ga_session_number" and "session_number" share one short form, and "ga_session_id" and
     * "session_id" share another.
     */
    public static final String[] internalParamAliases = {
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid"
    };


    public MeasurementValues(int type) {
        this.type = type;
    }


    @Override
    public Object getValue() {
        // Codes 1 to 28 each select one getter. Any other code, including 0, negatives and values
        // above 28, falls to the default branch. Many codes read the same holder through different
        // getters, for example 3, 6 and 9 all use l4_2.
        switch (this.type) {
            case 1:
                return ((A4_2) x4_2.o.get()).a();
            case 2:
                return ((s5_2) t5_2.o.get()).i();
            case 3:
                // Codes 3, 6, 9, 19, 22 and 26 narrow their result with an int cast, so callers
                // get an Integer for those codes.
                return (int) ((o4_2) l4_2.o.get()).Q();
            case 4:
                return ((y5_2) z5_2.o.get()).b();
            case 5:
                return ((Z4_2) a5_2.o.get()).c();
            case 6:
                return (int) ((o4_2) l4_2.o.get()).J();
            case 7:
                return ((j4_2) k4_2.o.get()).a();
            case 8:
                return ((u4_2) r4_2.o.get()).b();
            case 9:
                return (int) ((o4_2) l4_2.o.get()).t();
            case 10:
                return ((o4_2) l4_2.o.get()).F();
            case 11:
                return ((o4_2) l4_2.o.get()).b();
            case 12:
                return ((o4_2) l4_2.o.get()).E();
            case 13:
                return ((o4_2) l4_2.o.get()).G();
            case 14:
                return ((o4_2) l4_2.o.get()).o();
            case 15:
                return ((o4_2) l4_2.o.get()).m();
            case 16:
                return ((o4_2) l4_2.o.get()).N();
            case 17:
                return ((u4_2) r4_2.o.get()).e();
            case 18:
                return ((o4_2) l4_2.o.get()).z();
            case 19:
                return (int) ((o4_2) l4_2.o.get()).h();
            case 20:
                return ((o4_2) l4_2.o.get()).I();
            case 21:
                return ((o4_2) l4_2.o.get()).s();
            case 22:
                return (int) ((o4_2) l4_2.o.get()).n();
            case 23:
                return ((o4_2) l4_2.o.get()).a0();
            case 24:
                return ((r5_2) o5_2.o.get()).a();
            case 25:
                return ((M4_2) J4_2.o.get()).d();
            case 26:
                return (int) ((p4_2) q4_2.o.get()).a();
            case 27:
                return ((x5_2) u5_2.o.get()).b();
            case 28:
                return ((D5_2) A5_2.o.get()).d();
            default:
                return ((e5_2) b5_2.o.get()).b();
        }
    }
}
