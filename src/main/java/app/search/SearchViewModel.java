/*
 * Holds the state of the document search screen: the query text, the chosen search category and
 * sort order, five refinement filters, the list display type and the paged results. A search trims
 * the query, records it in the history in a coroutine, and passes the query, category, refinement
 * clauses and sort clause to DocumentPagingFactory. The factory's current DocumentDataSource feeds
 * everything else. switchMap and map turn it into the load state, the response, and the loading,
 * empty, hint and error values. MediatorLiveData sources combine these values with the query to
 * recompute whether searching and filtering are enabled. Clicks on records and history entries
 * become navigation events or start a new search.
 */
package app.search;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Application;
import android.content.Context;
import android.os.Parcelable;

import androidx.lifecycle.TransformationsKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.atinternet.tracker.Tracker;
import com.torlerex.TorlerexApplication;
import com.torlerex.data.model.ItemSearchRefine;
import com.torlerex.data.model.historic.Historic;
import com.torlerex.data.model.refine.RefineInfo;
import com.torlerex.data.model.refine.RefineInfoTypeItem;
import com.torlerex.data.model.search.ExtraRecordData;
import com.torlerex.data.model.search.Record;
import com.torlerex.data.model.search.SRUResponse;
import com.torlerex.global.enumeration.TypeOfShowingDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.base.ActionListener;
import app.common.ActionHandler;
import app.common.HistoricClickListener;
import app.common.QueryProvider;
import app.common.RecordActionListener;
import app.common.AppRepository;
import ui.search.document.DocumentDataSource;
import document.DocumentPagingFactory;
import app.network.NetworkError;
import app.navigation.LoadStates;
import app.navigation.NavigationEvent;
import com.torlerex.data.model.refine.RefineParams;
import com.torlerex.data.model.refine.RefineSortOrder;
import repository.DocumentRepository;
import app.util.ui.ExtensionsKt;

public final class SearchViewModel extends ActionListener implements RecordActionListener, HistoricClickListener, ActionHandler, QueryProvider {
    public final DocumentRepository documentRepository;
    public final MutableLiveData<String> queryText = new MutableLiveData<>("");
    /**
     * Turned into a sortby clause by sortParam in search and in onHistoricClick. Nothing in this
     * class assigns it after construction.
     */
    public RefineSortOrder sortOrder = RefineSortOrder.RELEVANCE;
    public final MutableLiveData<TypeOfShowingDocument> showingType = new MutableLiveData<>(TypeOfShowingDocument.LIST);
    public final MutableLiveData pendingAction = new MutableLiveData();
    public final MediatorLiveData<Boolean> searchEnabled = new MediatorLiveData<>();
    public final MediatorLiveData<Boolean> filterEnabled = new MediatorLiveData<>();
    /**
     * Record count of the latest response, or null when there is no response or the response
     * carries no count. It is set only by the responseState source in the constructor.
     */
    public final MediatorLiveData<Integer> resultCount = new MediatorLiveData<>();
    public final LiveData<List<Historic>> historyList;
    /**
     * Category used by the next search. It starts as the first entry of categories and afterwards
     * changes only through selectCategory.
     */
    public ItemSearchRefine selectedRefine;
    /**
     * Four fixed entries built in the constructor. selectCategory changes their flags in place.
     */
    public final ArrayList<ItemSearchRefine> categories;
    public final DocumentPagingFactory dataSource;
    public final LiveData<PagedList<Record>> pagedRecords;
    /**
     * -1 until a response with a record count arrives. After that it holds the first count
     * received.
     */
    public int totalHits;
    public final MediatorLiveData uiState;
    public final MediatorLiveData responseState;
    public final MediatorLiveData emptyState;
    public final MediatorLiveData loadingState;
    public final MediatorLiveData emptyHint;
    public final MediatorLiveData errorText;
    public final MediatorLiveData canSearch;
    public RefineInfoTypeItem typeRefine;
    public RefineInfoTypeItem creatorRefine;
    public RefineInfoTypeItem centuryRefine;
    public RefineInfoTypeItem languageRefine;
    public RefineInfoTypeItem sdeweyRefine;
    /**
     * Layout state of the results list. DocumentLayoutUpdater restores it once and then sets it
     * back to null.
     */
    public Parcelable savedListState;
    public static boolean isTracking;

    /**
     * The order of steps matters. categories must exist before selectedRefine takes its first
     * entry, and each derived LiveData must exist before a mediator source that reads it is added.
     */
    public SearchViewModel(Application application, AppRepository schedulerProvider, DocumentRepository documentRepository) {
        super(application, schedulerProvider);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(documentRepository, "documentRepository");
        this.documentRepository = documentRepository;
        this.historyList = documentRepository.getHistoric();
        this.totalHits = -1;
        String string = this.context.getString(2131951908);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The first entry gets the last three flags true and the other entries get all four false.
        // selectCategory later moves the three flags it sets onto whichever entry is chosen.
        ItemSearchRefine allRefine = new ItemSearchRefine(string, "", false, true, true, true, RefineParams.ALL);
        String string2 = this.context.getString(2131951909);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        ItemSearchRefine creatorRefineItem = new ItemSearchRefine(string2, "", false, false, false, false, RefineParams.CREATOR_CONTRIBUTOR);
        String string3 = this.context.getString(2131951910);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        ItemSearchRefine titleRefine = new ItemSearchRefine(string3, "", false, false, false, false, RefineParams.TITLE);
        String string4 = this.context.getString(2131951911);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        this.categories = CollectionsKt.arrayListOf(new ItemSearchRefine[]{allRefine, creatorRefineItem, titleRefine,
                new ItemSearchRefine(string4, "", false, false, false, false, RefineParams.NOTICE)});
        // The factory's state holds a DocumentDataSource. The two switchMaps below follow
        // whichever source it holds, so a new data source moves uiState and responseState over to
        // that source's message and results.
        this.dataSource = new DocumentPagingFactory(this.scope, schedulerProvider, documentRepository);
        MutableLiveData<DocumentDataSource> state = this.dataSource.state;
        this.uiState = (MediatorLiveData) TransformationsKt.switchMap(state, ResultsMessageSelector.INSTANCE);
        this.responseState = (MediatorLiveData) TransformationsKt.switchMap(state, ResultsSelector.INSTANCE);
        // emptyState is true only for IdleState. loadingState is true for every state except
        // InitialErrorState, InitialIdleState and IdleState.
        this.emptyState = (MediatorLiveData) TransformationsKt.map(this.uiState, IsResultStatePredicate.INSTANCE);
        this.loadingState = (MediatorLiveData) TransformationsKt.map(this.uiState, IsIdleStatePredicate.INSTANCE);
        this.emptyHint = (MediatorLiveData) TransformationsKt.map(this.uiState, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                LoadStates loadState = (LoadStates) obj;
                // Non-empty only when the first load finished with no records. Every other state
                // maps to an empty string.
                return (!(loadState instanceof LoadStates.InitialDoneState) || !((LoadStates.InitialDoneState) loadState).isEmpty) ? "" : SearchViewModel.this.context.getString(2131951918);
            }
        });
        this.errorText = (MediatorLiveData) TransformationsKt.map(this.uiState, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                String s;
                LoadStates loadState = (LoadStates) obj;
                if (loadState instanceof LoadStates.InitialErrorState) {
                    ActionListener viewModel = SearchViewModel.this;
                    ExtensionsKt.logSimpleName(viewModel);
                    LoadStates.InitialErrorState errorState = (LoadStates.InitialErrorState) loadState;
                    Intrinsics.checkNotNullParameter(errorState.throwable.toString(), "msg");
                    // A NetworkError gets one message and any other throwable gets a different
                    // one. Every non-error state maps to an empty string, which
                    // refreshSearchEnabled treats as no error.
                    boolean known = errorState.throwable instanceof NetworkError;
                    Context context = viewModel.context;
                    s = known ? context.getString(2131951765) : context.getString(2131951763);
                } else {
                    s = "";
                }
                return s;
            }
        });
        // True whenever errorText holds non-blank text, which happens only after an initial load
        // error.
        this.canSearch = (MediatorLiveData) TransformationsKt.map(this.errorText, NotBlankPredicate.INSTANCE);
        Object firstCategory = this.categories.get(0);
        Intrinsics.checkNotNullExpressionValue(firstCategory, "get(...)");
        this.selectedRefine = (ItemSearchRefine) firstCategory;
        // The pager requests records from the factory in pages of 15.
        LiveData<PagedList<Record>> built = new LivePagedListBuilder<>(this.dataSource, 15).build();
        Intrinsics.checkNotNullExpressionValue(built, "build(...)");
        this.pagedRecords = built;
        this.resultCount.addSource(this.responseState, new DistinctObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                // The argument is ignored, and the response is read back from responseState.
                SearchViewModel viewModel = SearchViewModel.this;
                LiveData data = viewModel.responseState;
                SRUResponse sRUResponse2 = (SRUResponse) data.getValue();
                Integer valueOf = null;
                Integer numberOfRecords = sRUResponse2 != null ? sRUResponse2.getNumberOfRecords() : null;
                viewModel.resultCount.setValue(numberOfRecords);
                // Keep the hit count of the first response
                if (viewModel.totalHits == -1) {
                    SRUResponse sRUResponse3 = (SRUResponse) data.getValue();
                    // Example: a first response with 120 records sets totalHits to 120. A later
                    // response with 8 records changes resultCount to 8 but leaves totalHits at
                    // 120.
                    if ((sRUResponse3 != null ? sRUResponse3.getNumberOfRecords() : valueOf) != null) {
                        Object value = data.getValue();
                        Intrinsics.checkNotNull(value);
                        Integer numberOfRecords2 = ((SRUResponse) value).getNumberOfRecords();
                        Intrinsics.checkNotNull(numberOfRecords2);
                        viewModel.totalHits = numberOfRecords2.intValue();
                    }
                }
                return Unit.INSTANCE;
            }
        }));
        // Each of these five sources recomputes searchEnabled from the current values of all
        // inputs, so a change to any one input reevaluates the whole rule.
        this.searchEnabled.addSource(this.queryText, new DistinctObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                SearchViewModel.refreshSearchEnabled(SearchViewModel.this);
                return Unit.INSTANCE;
            }
        }));
        this.searchEnabled.addSource(this.resultCount, new DistinctObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                SearchViewModel.refreshSearchEnabled(SearchViewModel.this);
                return Unit.INSTANCE;
            }
        }));
        this.searchEnabled.addSource(this.canSearch, new DistinctObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                SearchViewModel.refreshSearchEnabled(SearchViewModel.this);
                return Unit.INSTANCE;
            }
        }));
        this.searchEnabled.addSource(this.loadingState, new DistinctObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                SearchViewModel.refreshSearchEnabled(SearchViewModel.this);
                return Unit.INSTANCE;
            }
        }));
        this.searchEnabled.addSource(this.emptyState, new DistinctObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                SearchViewModel.refreshSearchEnabled(SearchViewModel.this);
                return Unit.INSTANCE;
            }
        }));
        // filterEnabled depends only on the load state and the query text.
        this.filterEnabled.addSource(this.uiState, new DistinctObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                SearchViewModel.refreshFilterEnabled(SearchViewModel.this);
                return Unit.INSTANCE;
            }
        }));
        this.filterEnabled.addSource(this.queryText, new DistinctObserver(new Function1() {
            @Override
            public final Object invoke(Object obj) {
                SearchViewModel.refreshFilterEnabled(SearchViewModel.this);
                return Unit.INSTANCE;
            }
        }));
    }

    // Maps the sort order to the SRU "sortby" clause
    public static String sortParam(RefineSortOrder refineSortOrder) {
        Intrinsics.checkNotNullParameter(refineSortOrder, "type");
        // Ordinals 1 to 5 map to creator ascending, creator descending, date ascending, date
        // descending and indexation date descending. Any other ordinal gives an empty string, so
        // no sort clause is added. Each clause begins with a space so it can be appended directly
        // after the query.
        int ordinal = refineSortOrder.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        return ordinal != 5 ? "" : " sortby indexationdate/sort.descending";
                    }
                    return " sortby dc.date/sort.descending";
                }
                return " sortby dc.date/sort.ascending";
            }
            return " sortby dc.creator/sort.descending";
        }
        return " sortby dc.creator/sort.ascending";
    }

    // Enabled when the query is not blank, there is no error, nothing is loading or shown and no count is known yet
    public static final void refreshSearchEnabled(SearchViewModel searchViewModel) {
        LiveData queryText = searchViewModel.queryText;
        String value = (String) queryText.getValue();
        boolean z;
        if (value != null && value.length() > 0) {
            String value2 = (String) queryText.getValue();
            if (value2 != null) {
                boolean blank = StringsKt.isBlank(value2);
                z = true;
                if (!blank) {
                    String error = (String) searchViewModel.errorText.getValue();
                    // A null error text, which is the case before any load state exists, also
                    // disables searching.
                    if (error != null && error.length() == 0) {
                        Object loading = searchViewModel.loadingState.getValue();
                        Boolean no = Boolean.FALSE;
                        // Example: query "cats", error "", loading false, emptyState false and no
                        // count gives true. Once a count of 12 is set, the result turns false.
                        if (!Intrinsics.areEqual(loading, no) || !Intrinsics.areEqual(searchViewModel.emptyState.getValue(), no) || searchViewModel.resultCount.getValue() != null) {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        Boolean valueOf = z;
        searchViewModel.searchEnabled.setValue(valueOf);
    }

    // Enabled only in the initial idle state with an empty or blank query
    public static final void refreshFilterEnabled(SearchViewModel searchViewModel) {
        boolean z;
        if (searchViewModel.uiState.getValue() instanceof LoadStates.InitialIdleState) {
            LiveData queryText = searchViewModel.queryText;
            String value = (String) queryText.getValue();
            z = true;
            // A null query disables filtering, because it passes neither the empty check nor the
            // blank check.
            if (value == null || value.length() != 0) {
                String value2 = (String) queryText.getValue();
                if (value2 == null || !StringsKt.isBlank(value2)) {
                    z = false;
                }
            }
        } else {
            z = false;
        }
        Boolean valueOf = z;
        searchViewModel.filterEnabled.setValue(valueOf);
    }

    // Builds the query filter clauses from the selected refinements
    public final String buildRefineQuery() {
        // A refinement adds one clause only when its element's cleanValue is non-null and
        // non-empty. Clauses are joined in the fixed order type, creator, century, language,
        // sdewey, and each begins with " and ". Example: type "book" plus language "fre" gives '
        // and (dc.type any "book") and  (dc.language all "fre")'. When no refinement is set, the
        // result is an empty string.
        RefineInfoTypeItem refineInfoTypeItem = this.typeRefine;
        String lastValue = null;
        RefineInfo refineInfo;
        CharSequence charSequence;
        if (refineInfoTypeItem != null && (refineInfo = refineInfoTypeItem.element) != null) {
            charSequence = refineInfo.cleanValue;
        } else {
            charSequence = null;
        }
        String str;
        if (charSequence != null && charSequence.length() != 0) {
            RefineInfoTypeItem refineInfoTypeItem2 = this.typeRefine;
            RefineInfo refineInfo2;
            String value;
            if (refineInfoTypeItem2 != null && (refineInfo2 = refineInfoTypeItem2.element) != null) {
                value = refineInfo2.cleanValue;
            } else {
                value = null;
            }
            StringBuilder sb = new StringBuilder(" and (dc.type any \"");
            sb.append(value);
            sb.append("\")");
            str = sb.toString();
        } else {
            str = "";
        }
        RefineInfoTypeItem refineInfoTypeItem3 = this.creatorRefine;
        RefineInfo refineInfo3;
        CharSequence charSequence2;
        if (refineInfoTypeItem3 != null && (refineInfo3 = refineInfoTypeItem3.element) != null) {
            charSequence2 = refineInfo3.cleanValue;
        } else {
            charSequence2 = null;
        }
        if (charSequence2 != null && charSequence2.length() != 0) {
            RefineInfoTypeItem refineInfoTypeItem4 = this.creatorRefine;
            RefineInfo refineInfo4;
            String value;
            if (refineInfoTypeItem4 != null && (refineInfo4 = refineInfoTypeItem4.element) != null) {
                value = refineInfo4.cleanValue;
            } else {
                value = null;
            }
            str = str + " and (dc.creator all \"" + value + "\")";
        }
        RefineInfoTypeItem refineInfoTypeItem5 = this.centuryRefine;
        RefineInfo refineInfo5;
        CharSequence charSequence3;
        if (refineInfoTypeItem5 != null && (refineInfo5 = refineInfoTypeItem5.element) != null) {
            charSequence3 = refineInfo5.cleanValue;
        } else {
            charSequence3 = null;
        }
        if (charSequence3 != null && charSequence3.length() != 0) {
            RefineInfoTypeItem refineInfoTypeItem6 = this.centuryRefine;
            RefineInfo refineInfo6;
            String value;
            if (refineInfoTypeItem6 != null && (refineInfo6 = refineInfoTypeItem6.element) != null) {
                value = refineInfo6.cleanValue;
            } else {
                value = null;
            }
            str = str + " and  (century any \"" + value + "\")";
        }
        RefineInfoTypeItem refineInfoTypeItem7 = this.languageRefine;
        RefineInfo refineInfo7;
        CharSequence charSequence4;
        if (refineInfoTypeItem7 != null && (refineInfo7 = refineInfoTypeItem7.element) != null) {
            charSequence4 = refineInfo7.cleanValue;
        } else {
            charSequence4 = null;
        }
        if (charSequence4 != null && charSequence4.length() != 0) {
            RefineInfoTypeItem refineInfoTypeItem8 = this.languageRefine;
            RefineInfo refineInfo8;
            String value;
            if (refineInfoTypeItem8 != null && (refineInfo8 = refineInfoTypeItem8.element) != null) {
                value = refineInfo8.cleanValue;
            } else {
                value = null;
            }
            str = str + " and  (dc.language all \"" + value + "\")";
        }
        RefineInfoTypeItem refineInfoTypeItem9 = this.sdeweyRefine;
        RefineInfo refineInfo9;
        CharSequence charSequence5;
        if (refineInfoTypeItem9 != null && (refineInfo9 = refineInfoTypeItem9.element) != null) {
            charSequence5 = refineInfo9.cleanValue;
        } else {
            charSequence5 = null;
        }
        if (charSequence5 != null && charSequence5.length() != 0) {
            RefineInfoTypeItem refineInfoTypeItem10 = this.sdeweyRefine;
            if (refineInfoTypeItem10 != null) {
                RefineInfo refineInfo10 = refineInfoTypeItem10.element;
                if (refineInfo10 != null) {
                    lastValue = refineInfo10.cleanValue;
                }
            }
            str = str + " and  (sdewey any \"" + lastValue + "\")";
        }
        return str;
    }

    /**
     * A null query text throws at the first check. The search runs only for a non-blank query, but
     * the tracker gesture is sent either way.
     */
    public final void search() {
        LiveData queryText = this.queryText;
        Object value = queryText.getValue();
        Intrinsics.checkNotNull(value);
        if (((CharSequence) value).length() > 0) {
            Object value2 = queryText.getValue();
            Intrinsics.checkNotNull(value2);
            if (!StringsKt.isBlank((CharSequence) value2)) {
                // History insertion is launched on the view model scope, and launch returns at
                // once, so the search request below does not wait for it.
                AddItemInHistoric searchCoroutine = new AddItemInHistoric(this);
                BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, searchCoroutine::invoke);
                Object value3 = queryText.getValue();
                Intrinsics.checkNotNull(value3);
                // The query is trimmed before it is sent, so "  cats " is searched as "cats".
                String obj = StringsKt.trim((CharSequence) value3).toString();
                RefineParams refineParams = this.selectedRefine.item;
                // The selected category must carry a RefineParams, or this check throws.
                Intrinsics.checkNotNull(refineParams);
                String sortParam = sortParam(this.sortOrder);
                this.dataSource.search(obj, refineParams, buildRefineQuery(), sortParam);
            }
        }
        // Throws if the application's tracker has not been set.
        Tracker tracker = TorlerexApplication.Companion.getInstance().tracker;
        if (tracker != null) {
            tracker.Gestures().add("recherche_resultats").sendSearch();
            tracker.dispatch();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("myTracker");
        throw null;
    }

    public final void selectCategory(RefineParams refineParams) {
        // Finds the entry whose item matches, clears the three flags on every entry, then sets
        // them on that entry and makes it selectedRefine. When several entries match, the last one
        // is used. When none matches, the index stays 0 and the first entry is chosen.
        Intrinsics.checkNotNullParameter(refineParams, "searchedCategory");
        ArrayList<ItemSearchRefine> arrayList = this.categories;
        Iterator<ItemSearchRefine> it = arrayList.iterator();
        int i = 0;
        while (it.hasNext()) {
            ItemSearchRefine next = it.next();
            if (next.item == refineParams) {
                i = arrayList.indexOf(next);
            }
        }
        if (i >= 0) {
            for (ItemSearchRefine itemSearchRefine : arrayList) {
                itemSearchRefine.hasEndIcon = false;
                itemSearchRefine.isSelectable = false;
                itemSearchRefine.isSelected = false;
            }
            arrayList.get(i).isSelectable = true;
            arrayList.get(i).isSelected = true;
            arrayList.get(i).hasEndIcon = true;
            Object obj = arrayList.get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
            this.selectedRefine = (ItemSearchRefine) obj;
        }
    }

    @Override
    public final void onRecordClick(Record record) {
        // Records whose extra data has typedoc "periodiques" open the periodical screen. Any other
        // record, including one with no extra data, opens the details screen with only its record
        // id.
        Intrinsics.checkNotNullParameter(record, "document");
        ExtraRecordData extraRecordData = record.getExtraRecordData();
        if (Intrinsics.areEqual(extraRecordData != null ? extraRecordData.getTypedoc() : null, "periodiques")) {
            navigate(new NavigationEvent.PeriodicActivityNavigation(record));
        } else {
            navigate(new NavigationEvent.PlayerDetailsActivityNavigation(record.recordId, null, null, null, 30));
        }
    }

    @Override
    public final void retry() {
        // Does nothing when the factory holds no data source or that source has no retry action.
        DocumentDataSource documentDataSource = this.dataSource.state.getValue();
        if (documentDataSource != null) {
            Function0 retry = documentDataSource.getRetry();
            if (retry != null) {
                ((Function0) retry).invoke();
            }
        }
    }

    @Override
    public final String getQuery() {
        // Throws if the query text is null. Otherwise it returns the text trimmed, the same form
        // search sends.
        Object value = this.queryText.getValue();
        Intrinsics.checkNotNull(value);
        return StringsKt.trim((CharSequence) value).toString();
    }

    @Override
    public final void onRecordAction(Record record) {
        Intrinsics.checkNotNullParameter(record, "document");
        Object value = this.queryText.getValue();
        Intrinsics.checkNotNull(value);
        String obj = StringsKt.trim((CharSequence) value).toString();
        // String.valueOf turns a missing count into the text "null".
        String valueOf = String.valueOf(this.resultCount.getValue());
        Object value2 = this.showingType.getValue();
        // showingType starts as LIST and must not be null here, or this check throws.
        Intrinsics.checkNotNull(value2);
        TypeOfShowingDocument typeOfShowingDocument = (TypeOfShowingDocument) value2;
        navigate(new NavigationEvent.LinkedDocumentFragmentNavigation(record, obj, valueOf, typeOfShowingDocument));
    }

    @Override
    public final void onHistoricClick(Historic historic) {
        // Replays a history entry. It puts the word in the query, selects the category whose code
        // equals the stored searchType, inserts the entry into the history again in a coroutine,
        // and sends a splash navigation event. It then searches with the word as stored, without
        // trimming.
        Intrinsics.checkNotNullParameter(historic, "itemHistoric");
        String searchedWord = historic.searchedWord;
        this.queryText.setValue(searchedWord);
        RefineParams[] refineParamsArr = RefineParams.values();
        int length = refineParamsArr.length;
        int i = 0;
        int i2 = 0;
        int searchType;
        RefineParams refineParams;
        // Linear lookup by code. A searchType that matches no RefineParams code falls back to ALL.
        while (true) {
            searchType = historic.searchType;
            if (i2 >= length) {
                refineParams = RefineParams.ALL;
                break;
            }
            refineParams = refineParamsArr[i2];
            if (searchType == refineParams.code) {
                break;
            }
            i2++;
        }
        selectCategory(refineParams);
        InsertOldItemInHistoric insertOldItemInHistoric = new InsertOldItemInHistoric(this, historic);
        BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, insertOldItemInHistoric::invoke);
        navigate(NavigationEvent.SplashNavigation.INSTANCE);
        // The same lookup runs again to get the category passed to the search call.
        RefineParams[] refineParamsArr2 = RefineParams.values();
        int length2 = refineParamsArr2.length;
        RefineParams refineParams2;
        while (true) {
            if (i >= length2) {
                refineParams2 = RefineParams.ALL;
                break;
            }
            refineParams2 = refineParamsArr2[i];
            if (searchType == refineParams2.code) {
                break;
            }
            i++;
        }
        String sortParam = sortParam(this.sortOrder);
        // The empty refinement string means any refinement fields set on this view model are not
        // applied to a replayed search.
        this.dataSource.search(searchedWord, refineParams2, "", sortParam);
    }

    /**
     * Feeds loadingState. It is true for any load state other than InitialErrorState,
     * InitialIdleState and IdleState.
     */
    public static final class IsIdleStatePredicate extends Lambda implements Function1 {
        public static final IsIdleStatePredicate INSTANCE = new IsIdleStatePredicate(1);

        public IsIdleStatePredicate(int i) {
            super(i);
        }

        @Override
        public final Object invoke(Object obj) {
            LoadStates loadState = (LoadStates) obj;
            return Boolean.valueOf(!(loadState instanceof LoadStates.InitialErrorState) && !(loadState instanceof LoadStates.InitialIdleState) && !(loadState instanceof LoadStates.IdleState));
        }
    }

    /**
     * Feeds emptyState. It is true only for IdleState.
     */
    public static final class IsResultStatePredicate extends Lambda implements Function1 {
        public static final IsResultStatePredicate INSTANCE = new IsResultStatePredicate(1);

        public IsResultStatePredicate(int i) {
            super(i);
        }

        @Override
        public final Object invoke(Object obj) {
            LoadStates loadState = (LoadStates) obj;
            return Boolean.valueOf(loadState instanceof LoadStates.IdleState);
        }
    }

    /**
     * Maps errorText to canSearch. A null error string fails the not-null check.
     */
    public static final class NotBlankPredicate extends Lambda implements Function1 {
        public static final NotBlankPredicate INSTANCE = new NotBlankPredicate(1);

        public NotBlankPredicate(int i) {
            super(i);
        }

        @Override
        public final Object invoke(Object obj) {
            String s = (String) obj;
            Intrinsics.checkNotNullParameter(s, "it");
            return Boolean.valueOf(!StringsKt.isBlank(s));
        }
    }

    /**
     * Gives the data source's message LiveData, so that uiState follows the current data source.
     */
    public static final class ResultsMessageSelector extends Lambda implements Function1 {
        public static final ResultsMessageSelector INSTANCE = new ResultsMessageSelector(1);

        public ResultsMessageSelector(int i) {
            super(i);
        }

        @Override
        public final Object invoke(Object obj) {
            return ((DocumentDataSource) obj).message;
        }
    }

    /**
     * Gives the data source's results LiveData, so that responseState follows the current data
     * source.
     */
    public static final class ResultsSelector extends Lambda implements Function1 {
        public static final ResultsSelector INSTANCE = new ResultsSelector(1);

        public ResultsSelector(int i) {
            super(i);
        }

        @Override
        public final Object invoke(Object obj) {
            return ((DocumentDataSource) obj).results;
        }
    }
}
