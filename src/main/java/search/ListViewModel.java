/*
 * Backs a list screen of refine items for one Record. uiStateLiveData feeds a mapping chain: one
 * map gives a loading flag, another gives an error message or an empty string, and a third map of
 * that message gives its visibility. The title is the first relation of the record's item.
 * Construction can launch a coroutine that loads the refines. Clicking a refine navigates with the
 * record and that refine's first title, retry emits a close navigation, and the other actions only
 * log the class name.
 */
package search;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.TransformationsKt;

import app.base.ActionListener;

import com.torlerex.data.model.ItemSearchRefine;
import com.torlerex.data.model.search.ItemSearchDocument;
import com.torlerex.data.model.search.Record;
import com.torlerex.data.model.search.RecordData;

import app.common.DayActionListener;
import app.core.RefineListener;
import app.common.AppRepository;
import app.network.NetworkError;
import app.util.ui.ExtensionsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.navigation.FetchState;
import app.navigation.NavigationEvent;

import repository.DocumentRepository;

public final class ListViewModel extends ActionListener implements RefineListener, DayActionListener {
    /**
     * Starts with an empty list, so observers get a non-null list before any load finishes.
     */
    public final MutableLiveData<List<ItemSearchRefine>> refinesLiveData;
    /**
     * Created without a value, so the three mapped LiveData emit nothing until a first state is
     * set.
     */
    public final MutableLiveData<FetchState> uiStateLiveData;

    public final Record record;

    public final String title;
    public final LiveData loadingLiveData;

    // Maps an error state to the message to show, any other state to an empty message.
    final class StatusMessageMapper extends Lambda implements Function1 {
        StatusMessageMapper() {
            super(1);
        }

        @Override
        public final Object invoke(Object desired) {
            FetchState uiState = (FetchState) desired;
            if (uiState instanceof FetchState.FetchErrorState) {
                FetchState.FetchErrorState fetchErrorState = (FetchState.FetchErrorState) uiState;
                return fetchErrorState.throwable instanceof NetworkError
                        ? appContext.getString(2131951765)
                        : appContext.getString(2131951763);
            }
            // Non-error states give an empty string, which IsNotBlankPredicate turns into
            // messageVisibleLiveData being false.
            return "";
        }
    }

    public final LiveData messageLiveData;

    public final LiveData messageVisibleLiveData;

    public final DocumentRepository documentRepository;

    public ListViewModel(final Application application, final AppRepository schedulerProvider, final DocumentRepository documentRepository, final Record record, final boolean shouldFetch) {
        super(application, schedulerProvider);
        refinesLiveData = new MutableLiveData<List<ItemSearchRefine>>(new ArrayList<ItemSearchRefine>());
        uiStateLiveData = new MutableLiveData<FetchState>();

        this.documentRepository = documentRepository;
        this.record = record;
        String contributor;
        ItemSearchDocument item;
        List<String> relation;
        Iterator<String> iterator;
        final RecordData recordData = record.getRecordData();
        // Falls back to an empty title if the record data, the item or the relation list is null,
        // or if the list is empty. For example, a relation list of "A" and "B" gives the title
        // "A".
        if (recordData != null && (item = recordData.getItem()) != null
                && (relation = item.getRelation()) != null
                && (iterator = relation.iterator()).hasNext()) {
            contributor = iterator.next();
        } else {
            contributor = "";
        }
        title = contributor;

        loadingLiveData = TransformationsKt.map(uiStateLiveData, IsDefaultStatePredicate.INSTANCE);
        messageLiveData = TransformationsKt.map(uiStateLiveData, new StatusMessageMapper());
        // Maps messageLiveData rather than the UI state, so messageLiveData must be assigned
        // first.
        messageVisibleLiveData = TransformationsKt.map(messageLiveData, IsNotBlankPredicate.INSTANCE);

        if (shouldFetch) {
            // Runs loadRefines in the inherited scope with default start. When shouldFetch is
            // false, nothing loads and the UI state stays unset.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2) (s, continuation) -> LoadRefinesTaskKt.loadRefines(this, (Continuation) continuation));
        }
    }

    @Override
    public final void onSaveClicked() {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public final void onRetryClicked() {
        // Retry does not reload here; it only emits the close navigation event.
        navigateTo(NavigationEvent.AudioCloseNavigation.INSTANCE);
    }

    @Override
    public final void onDocumentClicked(final Object o) {
        ItemSearchRefine periodicityRefine = (ItemSearchRefine) o;
        // Throws for a null refine before its firstTitle is read.
        Intrinsics.checkNotNullParameter(periodicityRefine, "t");
        NavigationEvent.MonthActivityNavigation monthActivityNavigation =
                new NavigationEvent.MonthActivityNavigation(ListViewModel.this.record, periodicityRefine.firstTitle);
        navigateTo(monthActivityNavigation);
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
    public final void onQueryChanged(String item) {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public final void onTextSubmitted(String item) {
        ExtensionsKt.logSimpleName(this);
    }
}
