/*
 * Creates a new LinkedDocumentDataSource each time the paging library asks for one. Every source
 * gets the same scope, scheduler, repository and document id, and each is announced through
 * dataSourceLiveData. The view model switches its load-state and response streams to whichever
 * source was posted last, and retries through that source.
 */
package app.search.linked;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import app.common.AppRepository;
import repository.DocumentRepository;
import kotlinx.coroutines.CoroutineScope;

import com.torlerex.data.model.search.Record;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedDocumentDataSourceFactory extends DataSource.Factory<Integer, Record> {
    public final CoroutineScope coroutineScope;
    public final DocumentRepository documentRepository;
    /**
     * Holds the most recently created source; because postValue is used, getValue can still return
     * the previous source briefly after create returns.
     */
    public final MutableLiveData<LinkedDocumentDataSource> dataSourceLiveData = new MutableLiveData<>();
    public final String documentId;
    public final AppRepository schedulerProvider;

    public LinkedDocumentDataSourceFactory(CoroutineScope coroutineScope, AppRepository schedulerProvider, DocumentRepository documentRepository, String documentId) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(documentRepository, "documentRepository");
        this.coroutineScope = coroutineScope;
        this.schedulerProvider = schedulerProvider;
        this.documentRepository = documentRepository;
        // documentId is not null-checked here, but the data source constructor rejects null, so a
        // null id fails inside create.
        this.documentId = documentId;
    }

    @Override
    public final DataSource<Integer, Record> create() {
        LinkedDocumentDataSource linkedDocumentDataSource = new LinkedDocumentDataSource(this.coroutineScope, this.schedulerProvider, this.documentRepository, this.documentId);
        this.dataSourceLiveData.postValue(linkedDocumentDataSource);
        return linkedDocumentDataSource;
    }
}
