/*
 * Holds the Day list and a title derived from its first Day as LiveData for one Record. When a Day
 * is tapped, it writes that Day's ark into the Record's recordId and navigates to the player
 * details screen with that ark.
 */
package periodic.days;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.base.ActionListener;

import app.common.AppRepository;
import app.common.DayActionListener;
import app.core.RefineListener;

import app.navigation.NavigationEvent;

import app.util.ui.ExtensionsKt;

import com.torlerex.data.model.periodic.Day;
import com.torlerex.data.model.search.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Of the toolbar callbacks, only onRetryClicked has an effect, navigating away. The others just log the
 * class name.
 */
public final class ResultsViewModel extends ActionListener implements RefineListener, DayActionListener {
    public final MutableLiveData<List<Day>> days;
    public final Record record;
    public final MutableLiveData<String> title;

    @Override
    public final void onSaveClicked() {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public final void onRetryClicked() {
        navigateTo(NavigationEvent.AudioCloseNavigation.INSTANCE);
    }

    @Override
    public final void onQueryChanged(String query) {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public final void onCancelClicked() {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public final void onDoneClicked() {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public final void onTextSubmitted(String query) {
        ExtensionsKt.logSimpleName(this);
    }

    public ResultsViewModel(Application application, AppRepository schedulerProvider, Record record, ArrayList<Day> days) {
        super(application, schedulerProvider);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(record, "record");
        // The constructor later indexes days at 0, so an empty list throws
        // IndexOutOfBoundsException.
        Intrinsics.checkNotNullParameter(days, "day");
        this.record = record;
        this.days = new MutableLiveData<>();
        // The title starts empty and is replaced before the constructor returns. setValue must be
        // called on the main thread, so the view model has to be built there.
        this.title = new MutableLiveData<>("");
        this.days.setValue(days);
        MutableLiveData<String> titleData = this.title;
        String titleCase;
        // If the first day's month is the literal "Mois Inconnu", the title is that text joined
        // with the day label. Otherwise it is the day label after its first space, capitalised
        // with the default locale.
        if (Intrinsics.areEqual(days.get(0).month, "Mois Inconnu")) {
            // No separator is added, so a day value of "12" gives the title "Mois Inconnu12".
            titleCase = "Mois Inconnu" + days.get(0).day;
        } else {
            String dayLabel = days.get(0).day;
            // For a label "le mardi", substringAfter gives "mardi", and capitalize then makes
            // "Mardi". A label with no space is kept whole.
            String text = StringsKt.substringAfter(dayLabel, " ", dayLabel);
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
            titleCase = StringsKt.capitalize(text, locale);
        }
        titleData.setValue(titleCase);
    }

    @Override
    public final void onDocumentClicked(Object obj) {
        Day day = (Day) obj;
        Intrinsics.checkNotNullParameter(day, "t");
        Record record = this.record;
        record.getClass();
        String ark = day.ark;
        Intrinsics.checkNotNullParameter(ark, "<set-?>");
        // The Record is changed in place, so anything else holding the same Record object sees the
        // new recordId.
        record.recordId = ark;
        // Only the ark comes from the Day; the three nulls and 30 are fixed arguments.
        navigateTo(new NavigationEvent.PlayerDetailsActivityNavigation(ark, null, null, null, 30));
    }
}
