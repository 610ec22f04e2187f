package app.search.linked;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PageKeyedDataSource;

import app.common.AppRepository;
import app.data.repository.DocumentRepository;
import app.navigation.LoadStates;

import com.torlerex.data.model.search.Record;
import com.torlerex.data.model.search.SRUResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import o7.o0_2;

/**
 * Pages records linked to one parent document; keys are Integer page markers and loading backwards
 * is not supported.
 */
public final class LinkedDocumentDataSource extends PageKeyedDataSource<Integer, Record> {
    public final String documentId;
    public final DocumentRepository documentRepository;
    public final AppRepository scheduler;
    public final t7.f_2 scope;
    // Invoked by the view model to retry a failed load.
    public Lambda retryAction;
    public final MutableLiveData<LoadStates> loadState;
    public final MutableLiveData<SRUResponse> response;

    public LinkedDocumentDataSource(t7.f_2 viewModelScope, AppRepository schedulerProvider, DocumentRepository documentRepository, String documentId) {
        super();
        Intrinsics.checkNotNullParameter(viewModelScope, "viewModelScope");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(documentRepository, "documentRepository");
        Intrinsics.checkNotNullParameter(documentId, "documentId");
        this.scope = viewModelScope;
        this.scheduler = schedulerProvider;
        this.documentRepository = documentRepository;
        this.documentId = documentId;
        // Starts idle so observers that bind before the first load see a non-loading, non-error
        // state.
        this.loadState = new MutableLiveData<>(LoadStates.InitialIdleState.INSTANCE);
        this.response = new MutableLiveData<>(null);
    }

    /**
     * Posts rather than sets the value, so coroutines on any thread may call it.
     */
    public static final void access$postLoadState(LinkedDocumentDataSource linkedDocumentDataSource, LoadStates state) {
        linkedDocumentDataSource.loadState.k(state);
    }

    @Override
    public final void loadAfter(PageKeyedDataSource.LoadParams params, PageKeyedDataSource.LoadCallback callback) {
        LoadAfterContinuation loadAfterContinuation = new LoadAfterContinuation(this, params, callback, null);
        o0_2.d(this.scope, null, null, loadAfterContinuation, 3);
    }

    @Override
    public final void loadBefore(PageKeyedDataSource.LoadParams loadParams, PageKeyedDataSource.LoadCallback loadCallback) {
    }

    @Override
    public final void loadInitial(PageKeyedDataSource.LoadInitialParams params, PageKeyedDataSource.LoadInitialCallback callback) {
        int length = this.documentId.length();
        t7.f_2 scope = this.scope;
        // Without a parent document id there is nothing to request.
        if (length == 0) {
            // Still launched on the scope, so the state change is posted off the paging callback
            // and the callback is never invoked.
            o0_2.d(scope, null, null, new LoadInitialContinuation(this, null), 3);
        } else {
            o0_2.d(scope, null, null, new LoadInitialRequestContinuation(this, params, callback, null), 3);
        }
    }
}
