/*
 * Drives the linked-document screen. It takes the parent document id from the record passed in and
 * builds a paged list of linked records, 15 per page, through the data source factory. loadState
 * and the response stream follow the latest source through switchMap, and isLoaded, isLoading,
 * errorMessage, errorMessageVisible and totalRecords are plain maps over those two. It also
 * returns the search word as the query, opens a details screen on record click and forwards retry
 * to the current source.
 */
package app.search.linked;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.TransformationsKt;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.base.ActionListener;
import app.common.ActionHandler;
import app.common.AppRepository;
import app.common.QueryProvider;
import app.common.RecordActionListener;
import app.network.NetworkError;
import repository.DocumentRepository;
import app.navigation.LoadStates;
import app.navigation.NavigationEvent;
import app.navigation.NonNullMutableLiveData;
import app.util.ui.ExtensionsKt;

import com.torlerex.R;
import com.torlerex.data.model.search.ItemSearchDocument;
import com.torlerex.data.model.search.Record;
import com.torlerex.data.model.search.RecordData;
import com.torlerex.global.enumeration.TypeOfShowingDocument;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class LinkedDocumentViewModel extends ActionListener implements RecordActionListener, ActionHandler, QueryProvider {
    public final LiveData errorMessage;
    public final LiveData errorMessageVisible;
    /**
     * Holds the current display mode, starting from the mode passed to the constructor.
     */
    public final NonNullMutableLiveData<TypeOfShowingDocument> showingTypeState;
    public final LiveData totalRecords;
    public final Record linkedDocument;
    public final String searchWord;
    public final TypeOfShowingDocument typeOfShowingDocument;
    public final LinkedDocumentDataSourceFactory dataSourceFactory;
    public final LiveData loadState;
    public final LiveData isLoaded;
    public final LiveData isLoading;
    public final LiveData<PagedList<Record>> pagedList;

    public LinkedDocumentViewModel(Application application, AppRepository schedulerProvider, Record linkedDocument, String searchWord, TypeOfShowingDocument typeOfShowingDocument, DocumentRepository documentRepository) {
        super(application, schedulerProvider);
        String relation;
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(linkedDocument, "linkedDocument");
        Intrinsics.checkNotNullParameter(searchWord, "searchWord");
        Intrinsics.checkNotNullParameter(typeOfShowingDocument, "typeOfShowingDocument");
        Intrinsics.checkNotNullParameter(documentRepository, "documentRepository");
        this.linkedDocument = linkedDocument;
        this.searchWord = searchWord;
        this.typeOfShowingDocument = typeOfShowingDocument;
        // Id of the parent document, taken from the "Notice d'ensemble" relation if present.
        String documentId = "";
        RecordData recordData = linkedDocument.getRecordData();
        if (recordData != null) {
            ItemSearchDocument item = recordData.getItem();
            if (item != null) {
                List<String> relations = item.getRelation();
                if (relations != null) {
                    Iterator<String> it = relations.iterator();
                    // Linear search for the first relation containing the marker text,
                    // case-sensitive since ignoreCase is false; relation ends as null when none
                    // matches.
                    while (true) {
                        if (!it.hasNext()) {
                            relation = null;
                            break;
                        }
                        relation = it.next();
                        if (StringsKt.contains(relation, "Notice d'ensemble", false)) {
                            break;
                        }
                    }
                    if (relation != null) {
                        // Keeps the text after the last "/", or the whole relation when it has
                        // none; e.g. "a/b/42" gives "42". If any step is null or nothing matches,
                        // documentId stays empty and the data source only reports the initial idle
                        // state.
                        documentId = StringsKt.substringAfterLast(relation, "/", relation);
                    }
                }
            }
        }
        this.showingTypeState = new NonNullMutableLiveData<>(this.typeOfShowingDocument);
        this.dataSourceFactory = new LinkedDocumentDataSourceFactory(this.scope, schedulerProvider, documentRepository, documentId);
        MutableLiveData<LinkedDocumentDataSource> dataSourceLiveData = this.dataSourceFactory.dataSourceLiveData;
        // switchMap moves to a new source each time the factory posts one, so after an
        // invalidation the state comes from the new source and not the old one.
        this.loadState = TransformationsKt.switchMap(dataSourceLiveData, StateSourceMapper.INSTANCE);
        LiveData responses = TransformationsKt.switchMap(dataSourceLiveData, ResponseSourceMapper.INSTANCE);
        // isLoaded and isLoading are both derived from the same loadState stream, so they change
        // together.
        this.isLoaded = TransformationsKt.map(this.loadState, IsLoadedFilter.INSTANCE);
        this.isLoading = TransformationsKt.map(this.loadState, LoadingFilter.INSTANCE);
        final class ErrorMessageMapper extends Lambda implements Function1 {
            public ErrorMessageMapper() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                String string;
                LoadStates state = (LoadStates) obj;
                // Only an initial-load error produces a message; any other state yields "", which
                // errorMessageVisible maps to false.
                if (state instanceof LoadStates.InitialErrorState) {
                    ActionListener viewModel = LinkedDocumentViewModel.this;
                    ExtensionsKt.logSimpleName(viewModel);
                    LoadStates.InitialErrorState errorState = (LoadStates.InitialErrorState) state;
                    Intrinsics.checkNotNullParameter(errorState.throwable.toString(), "msg");
                    // A NetworkError selects the no-connection prompt; any other throwable gets
                    // the retry prompt.
                    boolean noConnection = errorState.throwable instanceof NetworkError;
                    Context context = viewModel.context;
                    if (noConnection) {
                        string = context.getString(R.string.no_internet_connection_please_try_again);
                    } else {
                        string = context.getString(R.string.document_visibility_retry_prompt);
                    }
                } else {
                    string = "";
                }
                return string;
            }
        }
        this.errorMessage = TransformationsKt.map(this.loadState, new ErrorMessageMapper());
        this.errorMessageVisible = TransformationsKt.map(this.errorMessage, NonBlankFilter.INSTANCE);
        this.totalRecords = TransformationsKt.map(responses, RecordCountMapper.INSTANCE);
        // 15 is the page size; the builder calls the factory's create for each new source, which
        // also posts that source to dataSourceLiveData.
        LiveData<PagedList<Record>> build = new LivePagedListBuilder<>(this.dataSourceFactory, 15).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        this.pagedList = build;
    }

    @Override
    public final String getQuery() {
        return this.searchWord;
    }

    @Override
    public final void onRecordClick(Record document) {
        Intrinsics.checkNotNullParameter(document, "document");
        // Navigates with only the clicked record's id; the other fields are null.
        navigate(new NavigationEvent.PlayerDetailsActivityNavigation(document.recordId, null, null, null, 30));
    }

    @Override
    public final void onRecordAction(Record document) {
        // Does nothing beyond the null check.
        Intrinsics.checkNotNullParameter(document, "document");
    }

    @Override
    public final void retry() {
        Function0 retryAction;
        // Uses the source last posted by the factory; nothing happens when there is no source yet
        // or its retryAction is unset.
        LinkedDocumentDataSource linkedDocumentDataSource = this.dataSourceFactory.dataSourceLiveData.getValue();
        if (linkedDocumentDataSource != null && (retryAction = linkedDocumentDataSource.retryAction) != null) {
            ((Function0) retryAction).invoke();
        }
    }
}
