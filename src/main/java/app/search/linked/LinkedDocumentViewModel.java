package app.search.linked;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.ActionListener;
import app.common.ActionHandler;
import app.common.AppRepository;
import app.common.DocumentVisibilityListener;
import app.common.RecordActionListener;
import app.data.api.ApiException;
import app.data.repository.DocumentRepository;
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

public final class LinkedDocumentViewModel extends ActionListener implements RecordActionListener, ActionHandler, DocumentVisibilityListener {
    public final androidx.lifecycle.t_2 errorMessage;
    public final androidx.lifecycle.t_2 errorMessageVisible;
    public final NonNullMutableLiveData<TypeOfShowingDocument> showingTypeState;
    public final androidx.lifecycle.t_2 totalRecords;
    public final Record linkedDocument;
    public final String searchWord;
    public final TypeOfShowingDocument typeOfShowingDocument;
    public final LinkedDocumentDataSourceFactory dataSourceFactory;
    public final androidx.lifecycle.t_2 loadState;
    public final androidx.lifecycle.t_2 isLoaded;
    public final androidx.lifecycle.t_2 isLoading;
    public final androidx.lifecycle.d_2 pagedList;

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
                    while (true) {
                        if (!it.hasNext()) {
                            relation = null;
                            break;
                        }
                        relation = it.next();
                        // Stops at the first relation holding the marker text; any later matches
                        // are ignored.
                        if (m7.l_2.y(relation, "Notice d'ensemble")) {
                            break;
                        }
                    }
                    if (relation != null) {
                        documentId = m7.l_2.P(relation);
                    }
                }
            }
        }
        this.showingTypeState = new NonNullMutableLiveData<>(this.typeOfShowingDocument);
        this.dataSourceFactory = new LinkedDocumentDataSourceFactory(this.viewModelScope, schedulerProvider, documentRepository, documentId);
        MutableLiveData<LinkedDocumentDataSource> dataSourceLiveData = this.dataSourceFactory.dataSourceLiveData;
        // switchMap moves observers onto the newest data source, so an invalidated source's state
        // and response stop updating the screen.
        this.loadState = Transformations.switchMap(dataSourceLiveData, StateSourceMapper.INSTANCE);
        androidx.lifecycle.t_2 responses = Transformations.switchMap(dataSourceLiveData, ResponseSourceMapper.INSTANCE);
        this.isLoaded = Transformations.map(this.loadState, IsLoadedFilter.INSTANCE);
        this.isLoading = Transformations.map(this.loadState, LoadingFilter.INSTANCE);
        final class ErrorMessageMapper extends Lambda implements Function1 {
            public ErrorMessageMapper() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                String string;
                LoadStates state = (LoadStates) obj;
                // Only an initial load failure produces a message; every other state maps to an
                // empty string, which hides the error.
                if (state instanceof LoadStates.InitialErrorState) {
                    ActionListener viewModel = LinkedDocumentViewModel.this;
                    ExtensionsKt.logSimpleName(viewModel);
                    LoadStates.InitialErrorState errorState = (LoadStates.InitialErrorState) state;
                    Intrinsics.checkNotNullParameter(errorState.throwable.toString(), "msg");
                    // A connection failure gets the no-internet text; all other failures get the
                    // generic retry prompt.
                    boolean noConnection = errorState.throwable instanceof ApiException.ConnectionException;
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
        this.errorMessage = Transformations.map(this.loadState, new ErrorMessageMapper());
        this.errorMessageVisible = Transformations.map(this.errorMessage, NonBlankFilter.INSTANCE);
        this.totalRecords = Transformations.map(responses, RecordCountMapper.INSTANCE);
        // Pages of 15 records.
        q0.i_2.b_2 config = new q0.i_2.b_2(15);
        androidx.lifecycle.d_2 build = new q0.f_2(this.dataSourceFactory, config).a;
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        this.pagedList = build;
    }

    @Override
    public final String getSearchWord() {
        return this.searchWord;
    }

    @Override
    public final void openDocument(Record document) {
        Intrinsics.checkNotNullParameter(document, "document");
        // The trailing 30 goes with the three nulls passed for the other navigation arguments.
        navigate(new NavigationEvent.PlayerDetailsActivityNavigation(document.recordId, null, null, null, 30));
    }

    @Override
    public final void onDocumentHidden(Record document) {
        Intrinsics.checkNotNullParameter(document, "document");
    }

    @Override
    public final void retry() {
        Lambda retryAction;
        // Retries on the current data source only; with no source or no stored action nothing
        // happens.
        LinkedDocumentDataSource linkedDocumentDataSource = this.dataSourceFactory.dataSourceLiveData.getValue();
        if (linkedDocumentDataSource != null && (retryAction = linkedDocumentDataSource.retryAction) != null) {
            ((Function0) retryAction).invoke();
        }
    }
}
