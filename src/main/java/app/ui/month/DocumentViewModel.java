/*
 * View model for a month list: it holds refinement items and day items as LiveData and derives an
 * idle flag, a status message and a has-text flag from one fetch-state LiveData. The constructor
 * takes the record's first relation, capitalized, as the title and, when asked, launches a
 * coroutine that loads the months in the inherited scope. Clicking a refinement keeps the days
 * whose month equals that refinement's title and navigates to the day screen with them. Most of
 * the other listener callbacks only log.
 */
package app.ui.month;

import app.base.ActionListener;
import app.navigation.FetchState;
import app.navigation.NavigationEvent;
import app.util.ui.ExtensionsKt;

import app.common.DayActionListener;
import app.core.RefineListener;
import app.common.AppRepository;
import app.network.NetworkError;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.TransformationsKt;

import com.torlerex.data.model.ItemSearchRefine;
import com.torlerex.data.model.periodic.Day;
import com.torlerex.data.model.search.ItemSearchDocument;
import com.torlerex.data.model.search.Record;
import com.torlerex.data.model.search.RecordData;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import repository.DocumentRepository;

public final class DocumentViewModel extends ActionListener
        implements RefineListener, DayActionListener {

    public final MutableLiveData<List<ItemSearchRefine>> refineItems;
    public final MutableLiveData<List<Day>> dayItems;

    {
        // Both lists start empty rather than null, so onDocumentClicked has a list to iterate
        // before any load finishes.
        refineItems = new MutableLiveData<List<ItemSearchRefine>>(new ArrayList<ItemSearchRefine>());
        dayItems = new MutableLiveData<List<Day>>(new ArrayList<Day>());
    }

    public final MutableLiveData<FetchState> stateLiveData = new MutableLiveData<>();

    /**
     * Emits true exactly when the state equals the fetching singleton, and false for every other
     * state.
     */
    public final LiveData isIdle = TransformationsKt.map(stateLiveData, IdleStatePredicate.INSTANCE);
    /**
     * Emits an empty string for any state other than an error, and a localized message for an
     * error.
     */
    public final LiveData statusText =
            TransformationsKt.map(
                    stateLiveData,
                    new StatusTextFunction()
            );
    /**
     * Because statusText is empty for every non-error state, this can be true only while an error
     * state is held.
     */
    public final LiveData hasText = TransformationsKt.map(statusText, NotBlankPredicate.INSTANCE);

    /**
     * Capitalized first relation of the record, or "" when the record data, the item, or its
     * relation list is missing or empty.
     */
    public String firstTitle = "";
    public final String year;
    public final Record record;
    public final DocumentRepository documentRepository;

    public DocumentViewModel(
            Application application,
            AppRepository schedulerProvider,
            final DocumentRepository documentRepository,
            Record record,
            String year,
            boolean isLoad
    ) {
        super(application, schedulerProvider);
        this.documentRepository = documentRepository;
        this.record = record;
        this.year = year;

        String title = "";
        RecordData data = record.getRecordData();
        if (data != null) {
            ItemSearchDocument document = data.getItem();
            if (document != null) {
                List<String> list = document.getRelation();
                if (list != null) {
                    // The loop breaks after one pass, so only the first relation counts: ["march
                    // reports", "april"] gives "March reports".
                    for (String relation : list) {
                        title = StringsKt.capitalize(relation);
                        break;
                    }
                }
            }
        }
        firstTitle = title;

        // The factory shown always passes true, so models it builds start loading at construction.
        if (isLoad) {
            fetchMonths();
        }
    }

    private void fetchMonths() {
        // mask 3 keeps the default context and start mode
        MonthsLoadingCoroutine coroutine = new MonthsLoadingCoroutine(this);
        // The coroutine is built from this view model and run inside the launched block, so its
        // lifetime is bound to the inherited scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2) (s, continuation) -> coroutine.run((Continuation) continuation));
    }

    @Override
    public void onSaveClicked() {
        // The save, cancel, query, submit and done callbacks only log this class's simple name.
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public void onCancelClicked() {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public void onQueryChanged(String query) {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public void onTextSubmitted(String query) {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public void onDocumentClicked(Object o) {
        // The argument must be an ItemSearchRefine; any other type throws ClassCastException.
        ItemSearchRefine t = (ItemSearchRefine) o;
        ArrayList<Day> list = new ArrayList<>();
        List<Day> itemsList = dayItems.getValue();
        for (Day value : itemsList) {
            // Null-safe equality: days with months "March", "April", "March" and a refinement
            // titled "March" give a list of two days.
            if (Intrinsics.areEqual(value.month, t.firstTitle)) {
                list.add(value);
            }
        }
        navigateTo(
                new NavigationEvent.DayActivityNavigation(record, list)
        );
    }

    @Override
    public void onRetryClicked() {
        // Retry does not refetch; it posts the close navigation event.
        navigateTo(NavigationEvent.AudioCloseNavigation.INSTANCE);
    }

    @Override
    public void onDoneClicked() {
        ExtensionsKt.logSimpleName(this);

    }

    /** Returns the word that follows the first space of the value, or "" when there is no space. */
    public static String parseMonth(String value) {
        String str = "";
        int firstSpaceIndex = StringsKt.indexOf(value, " ", 0, false);
        if (firstSpaceIndex >= 0) {
            String left = value.substring(0, firstSpaceIndex);
            String right = value.substring(firstSpaceIndex + 1);
            // Swapping the first space for an underscore keeps the length, so the next search
            // finds the second space at the same index it has in value.
            String title = left + "_" + right;
            int secondSpaceIndex = StringsKt.indexOf(title, " ", 0, false);
            // "12 March 2020" gives "March"; "12 March" has no second space and gives "March";
            // "March" has no space and gives "".
            str = secondSpaceIndex >= 0
                    ? value.substring(firstSpaceIndex + 1, secondSpaceIndex)
                    : value.substring(firstSpaceIndex + 1);
        }
        return str;
    }

    /**
     * An inner class, so it can read appContext from the enclosing view model to resolve the
     * message string.
     */
    private final class StatusTextFunction extends Lambda implements Function1 {
        StatusTextFunction() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            FetchState state = (FetchState) value;
            String message = "";
            if (state instanceof FetchState.FetchErrorState) {
                boolean isError = ((FetchState.FetchErrorState) state).throwable instanceof NetworkError;
                // One string resource is chosen for a NetworkError and another for any other
                // throwable.
                int stringId = isError
                        ? 2131951765
                        : 2131951763;
                message = appContext.getString(stringId);
            }
            return message;
        }
    }
}
