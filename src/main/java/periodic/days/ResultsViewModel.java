package periodic.days;

import android.app.Application;

import androidx.lifecycle.u_2;

import app.base.BaseViewModel;

import app.common.AppRepository;
import app.common.DayActionListener;
import app.common.RefineListener;

import app.navigation.NavigationEvent;

import app.util.StringBuilderUtil;

import app.util.ui.ExtensionsKt;

import com.torlerex.data.model.periodic.Day;
import com.torlerex.data.model.search.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Of the refine callbacks, only onLoadMore has an effect, navigating away. The others just log the
 * class name.
 */
public final class ResultsViewModel extends BaseViewModel implements RefineListener, DayActionListener {
    public final u_2<List<Day>> days;
    public final Record record;
    public final u_2<String> title;

    @Override
    public final void onDismiss() {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public final void onLoadMore() {
        navigateTo(NavigationEvent.AudioCloseNavigation.INSTANCE);
    }

    @Override
    public final void onQueryChanged(String query) {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public final void onRefresh() {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public final void onRetry() {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public final void onSubmit(String query) {
        ExtensionsKt.logSimpleName(this);
    }

    /**
     * days must hold at least one element. The title reads days.get(0), so an empty list throws
     * IndexOutOfBoundsException.
     */
    public ResultsViewModel(Application application, AppRepository schedulerProvider, Record record, ArrayList<Day> days) {
        super(application, schedulerProvider);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(record, "record");
        Intrinsics.checkNotNullParameter(days, "day");
        this.record = record;
        this.days = new u_2<>();
        // title starts as an empty string and is set only at the end of this constructor.
        this.title = new u_2<>("");
        this.days.k(days);
        u_2<String> titleData = this.title;
        String titleCase;
        // If the first day's month is the literal "Mois Inconnu", the title is that text joined
        // with the day label. Otherwise it is built from the day label and passed through m7.i_2.o
        // with the default locale.
        if (Intrinsics.areEqual(days.get(0).month, "Mois Inconnu")) {
            titleCase = StringBuilderUtil.concat("Mois Inconnu", days.get(0).day);
        } else {
            String dayLabel = days.get(0).day;
            String text = m7.l_2.M(dayLabel, " ", dayLabel);
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            titleCase = m7.i_2.o(text, locale);
        }
        titleData.k(titleCase);
    }

    @Override
    public final void onItemSelected(Object obj) {
        Day day = (Day) obj;
        Intrinsics.checkNotNullParameter(day, "t");
        Record record = this.record;
        record.getClass();
        String ark = day.ark;
        Intrinsics.checkNotNullParameter(ark, "<set-?>");
        // The selected day's ark is written into the Record passed in at construction, so every
        // holder of that instance sees the new id. ark must be non-null.
        record.recordId = ark;
        navigateTo(new NavigationEvent.PlayerDetailsActivityNavigation(ark, null, null, null, 30));
    }
}
