/*
 * Pages records linked to a parent document for the paging library, with integer page keys. Each
 * load runs as a coroutine in the view model's scope: the initial page and later pages are handed
 * to fetch helpers together with this source and the paging callback. loadState and response are
 * the LiveData the view model follows. Pages are only appended, because loading before the first
 * page does nothing. An empty document id skips the fetch and only reports the initial idle state.
 */
package app.search.linked;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import app.common.AppRepository;
import repository.DocumentRepository;
import app.navigation.LoadStates;

import com.torlerex.data.model.search.Record;
import com.torlerex.data.model.search.SRUResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LinkedDocumentDataSource extends PageKeyedDataSource<Integer, Record> {
    public final String documentId;
    public final DocumentRepository documentRepository;
    public final AppRepository scheduler;
    public final CoroutineScope scope;
    // Invoked by the view model to retry a failed load.
    public Function0<Unit> retryAction;
    /**
     * Starts as InitialIdleState and is updated through postValue, so coroutine threads can change
     * it.
     */
    public final MutableLiveData<LoadStates> loadState;
    /**
     * Null until a response is stored; RecordCountMapper turns that null into a null record count.
     */
    public final MutableLiveData<SRUResponse> response;

    public LinkedDocumentDataSource(CoroutineScope viewModelScope, AppRepository schedulerProvider, DocumentRepository documentRepository, String documentId) {
        super();
        Intrinsics.checkNotNullParameter(viewModelScope, "viewModelScope");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(documentRepository, "documentRepository");
        Intrinsics.checkNotNullParameter(documentId, "documentId");
        this.scope = viewModelScope;
        this.scheduler = schedulerProvider;
        this.documentRepository = documentRepository;
        this.documentId = documentId;
        this.loadState = new MutableLiveData<>(LoadStates.InitialIdleState.instance);
        this.response = new MutableLiveData<>(null);
    }

    /**
     * postValue may be called off the main thread; if several values are posted before the main
     * thread runs, observers see only the last one.
     */
    public final void postLoadState(LoadStates state) {
        this.loadState.postValue(state);
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        // Returns at once; the launched coroutine later hands the page to callback through
        // fetchLoadAfter.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadAfterContinuationKt.fetchLoadAfter(this, params, callback, continuation));
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams loadParams, PageKeyedDataSource.LoadCallback loadCallback) {
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        int length = this.documentId.length();
        CoroutineScope scope = this.scope;
        // Without a parent document id there is nothing to request.
        if (length == 0) {
            // Only posts InitialIdleState; params and callback are not passed on in this branch.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadInitialContinuation(this, null));
        } else {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> FetchLoadInitialContinuationKt.fetchLoadInitial(this, params, callback, continuation));
        }
    }
}
