/*
 * Holds the player details screen's state as LiveData and derives its visibility flags from it.
 * fetchState feeds errorMessage, which feeds hasError, and fetchState also feeds fetching. The
 * visibility mediator recomputes from hidden, refreshing, fetching and hasError through
 * updateVisibility. controlsVisibility recomputes from hidden and refreshing through
 * updateControlsVisibility and in turn drives extraControlsVisibility. The constructor can start
 * the document load, and refresh, openMosaic and requestDownload change LiveData or emit
 * navigation events that the screen observes.
 */
package app.player.details;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.TransformationsKt;

import app.base.ActionListener;
import repository.DocumentRepository;
import app.download.DownloadRequest;
import app.home.ObserverAdapter;
import com.torlerex.global.enumeration.TypeOfDocument;
import app.navigation.FetchState;
import app.navigation.NavigationEvent;
import app.navigation.NonNullMutableLiveData;
import app.common.AppRepository;
import app.network.NetworkError;
import app.util.UrlUtils;

import com.torlerex.TorlerexApplication;
import com.torlerex.data.model.player.AudioItem;
import com.torlerex.data.model.player.Book;
import com.torlerex.data.model.player.CachedDocument;
import com.torlerex.data.model.player.Dc;
import com.torlerex.data.model.player.Document;
import com.torlerex.data.model.player.MetaData;
import com.torlerex.data.model.player.Notice;
import com.torlerex.data.model.player.Record;
import com.torlerex.data.model.player.Results;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlayerViewModel extends ActionListener {
    public Dc dc;
    /**
     * Of the shown methods, only requestDownload reads results; while it is null, requestDownload
     * does nothing.
     */
    public Results results;
    public Book book;
    public CachedDocument cachedDocument;
    public Document document;
    public final DocumentRepository documentRepository;
    public final String documentId;
    public final String searchTerm;
    /**
     * Set by the factory from its audio provider. When true, openMosaic emits the close event
     * instead of opening the player fragment, and extra controls stay GONE.
     */
    public final boolean value;
    public final boolean hideControls;
    public final MutableLiveData<Integer> pageCount;
    public final NonNullMutableLiveData<Boolean> isLoading;
    /**
     * Starts TRUE, so unblocked controls begin VISIBLE rather than INVISIBLE; refresh toggles it.
     */
    public final NonNullMutableLiveData<Boolean> refreshing;
    public final MutableLiveData<String> titleText;
    public final MutableLiveData<AudioItem> currentAudio;
    public final MutableLiveData<Boolean> hidden;
    /**
     * Visibility codes follow Android's View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE. Each
     * mediator holds null until one of its sources has delivered a value.
     */
    public final MediatorLiveData<Integer> visibility;
    public final MediatorLiveData<Integer> extraControlsVisibility;
    public final MediatorLiveData<Integer> controlsVisibility;
    public final MutableLiveData<DownloadRequest> downloadRequest;
    public final MutableLiveData<Integer> pageNumber;
    public final MutableLiveData<Boolean> isDocInFav;
    public final MutableLiveData<Boolean> canGoBack;
    public final MutableLiveData<Boolean> canGoForward;
    public final MutableLiveData<Integer> currentDestination;
    public String documentName;
    /**
     * Starts empty, and requestDownload builds every download link from it, so it needs a real
     * value before a download is requested.
     */
    public String documentUrl;
    public String documentTitle;
    public final MutableLiveData<Boolean> readyState;
    public final MutableLiveData<Boolean> downloading;
    /**
     * Starts in FetchingState, so fetching is true and visibility is GONE until the load reports
     * another state.
     */
    public final MutableLiveData<FetchState> fetchState;
    public final LiveData<String> errorMessage;
    public final LiveData<Boolean> hasError;
    public final LiveData<Boolean> fetching;

    /**
     * Arguments are positional. autoPlay is read only here to decide whether to start loading and
     * is not stored.
     */
    public PlayerViewModel(Application application, AppRepository schedulerProvider, DocumentRepository documentRepository, String documentId, boolean autoPlay, String searchTerm, boolean value, boolean hideControls) {
        super(application, schedulerProvider);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(documentRepository, "documentRepository");
        Intrinsics.checkNotNullParameter(documentId, "documentId");
        this.documentRepository = documentRepository;
        this.documentId = documentId;
        this.searchTerm = searchTerm;
        this.value = value;
        this.hideControls = hideControls;
        this.pageCount = new MutableLiveData<>();
        this.isLoading = new NonNullMutableLiveData<>(Boolean.FALSE);
        this.refreshing = new NonNullMutableLiveData<>(Boolean.TRUE);
        this.titleText = new MutableLiveData<>();
        this.currentAudio = new MutableLiveData<>();
        this.hidden = new MutableLiveData<>();
        new MutableLiveData<>();
        this.visibility = new MediatorLiveData<>();
        this.extraControlsVisibility = new MediatorLiveData<>();
        this.controlsVisibility = new MediatorLiveData<>();
        this.downloadRequest = new MutableLiveData<>();
        this.pageNumber = new MutableLiveData<>();
        this.isDocInFav = new MutableLiveData<>();
        this.canGoBack = new MutableLiveData<>();
        this.canGoForward = new MutableLiveData<>();
        this.currentDestination = new MutableLiveData<>();
        this.documentName = "";
        this.documentUrl = "";
        this.documentTitle = "";
        this.readyState = new MutableLiveData<>(Boolean.FALSE);
        this.downloading = new MutableLiveData<>(Boolean.FALSE);
        this.fetchState = new MutableLiveData<>(FetchState.FetchingState.instance);
        // Maps a failed fetch to the matching error message, anything else to an empty string
        final class ErrorMessageMapper extends Lambda implements Function1 {
            public ErrorMessageMapper() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                FetchState state = (FetchState) o;
                String message;
                if (state instanceof FetchState.FetchErrorState) {
                    // A NetworkError cause picks the first string resource; every other throwable
                    // picks the second.
                    boolean network = ((FetchState.FetchErrorState) state).throwable instanceof NetworkError;
                    ActionListener base = PlayerViewModel.this;
                    message = network ? base.appContext.getString(2131951765) : base.appContext.getString(2131951763);
                } else {
                    message = "";
                }
                return message;
            }
        }
        // errorMessage has to exist before hasError maps it. The message is empty for every
        // non-error state, so hasError stays false until a FetchErrorState arrives.
        this.errorMessage = TransformationsKt.map(this.fetchState, new ErrorMessageMapper());
        this.hasError = TransformationsKt.map(this.errorMessage, NotBlankPredicate.INSTANCE);
        this.fetching = TransformationsKt.map(this.fetchState, IdleStatePredicate.INSTANCE);
        TransformationsKt.map(this.fetchState, ErrorStatePredicate.INSTANCE);
        DownloadLambda hiddenObserver = new DownloadLambda(this, 1);
        // The refreshing, fetching and hasError observers each call updateVisibility, which
        // rereads every input instead of using the delivered value. A source delivers only while
        // the mediator itself has an active observer.
        this.visibility.addSource(this.hidden, new ObserverAdapter(1, hiddenObserver));
        ControlsVisibilityObserver refreshingObserver = new ControlsVisibilityObserver(this, 1);
        this.visibility.addSource(this.refreshing, new ObserverAdapter(1, refreshingObserver));
        VisibilityObserver fetchingObserver = new VisibilityObserver(this, 1);
        this.visibility.addSource(this.fetching, new ObserverAdapter(1, fetchingObserver));
        StateObserver errorObserver = new StateObserver(this, 1);
        this.visibility.addSource(this.hasError, new ObserverAdapter(1, errorObserver));
        VisibilityObserver controlsHiddenObserver = new VisibilityObserver(this, 0);
        // controlsVisibility depends only on hidden and refreshing, not on fetching or errors.
        this.controlsVisibility.addSource(this.hidden, new ObserverAdapter(1, controlsHiddenObserver));
        StateObserver controlsRefreshingObserver = new StateObserver(this, 0);
        this.controlsVisibility.addSource(this.refreshing, new ObserverAdapter(1, controlsRefreshingObserver));
        ControlsVisibilityObserver extraControlsObserver = new ControlsVisibilityObserver(this, 0);
        // Chained mediator: a change to hidden or refreshing reaches extra controls in two steps,
        // first through updateControlsVisibility and then through ControlsVisibilityObserver kind
        // 0.
        this.extraControlsVisibility.addSource(this.controlsVisibility, new ObserverAdapter(1, extraControlsObserver));
        // Without autoPlay, no load starts here, and fetchState stays in FetchingState until
        // something else changes it.
        if (autoPlay) {
            FetchDocumentCoroutine loader = new FetchDocumentCoroutine(this);
            // CoroutineStart.DEFAULT schedules the load at once. The lambda only adapts loader to
            // the Function2 shape that launch expects and ignores the scope argument.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (Function2) (scope, continuation) -> loader.invoke((Continuation) continuation));
        }
    }

    // The details toolbar's refresh button: flips refreshing, which shows the controls or leaves
    // them invisible (see updateControlsVisibility and updateVisibility).
    public final void refresh() {
        // The value is unboxed without a null check, which relies on refreshing being created with
        // a non-null initial value.
        this.refreshing.setValue(!this.refreshing.getValue().booleanValue());
    }

    // GONE (8) while hidden, otherwise VISIBLE (0) or INVISIBLE (4) depending on refreshing
    public static final void updateControlsVisibility(PlayerViewModel viewModel) {
        Boolean hiddenValue = viewModel.hidden.getValue();
        // Example: a null hidden counts as false, so refreshing true gives 0 and refreshing false
        // gives 4.
        Integer visibility = (hiddenValue == null ? Boolean.FALSE : hiddenValue).booleanValue() ? Integer.valueOf(8)
                : !viewModel.refreshing.getValue().booleanValue() ? Integer.valueOf(4) : Integer.valueOf(0);
        viewModel.controlsVisibility.setValue(visibility);
    }

    // GONE (8) while hidden, fetching or failed, otherwise VISIBLE (0) or INVISIBLE (4) depending on refreshing
    public static final void updateVisibility(PlayerViewModel viewModel) {
        Boolean hiddenValue = viewModel.hidden.getValue();
        Integer visibility;
        // Every null input counts as false, so fetching and hasError do not force GONE before they
        // produce a value. Example: hidden, fetching and hasError false with refreshing false give
        // 4; turning fetching true gives 8.
        if (hiddenValue == null ? true : !hiddenValue.booleanValue()) {
            Boolean fetchingValue = viewModel.fetching.getValue();
            if (fetchingValue == null ? true : !fetchingValue.booleanValue()) {
                Boolean errorValue = viewModel.hasError.getValue();
                if (errorValue == null ? true : !errorValue.booleanValue()) {
                    visibility = !viewModel.refreshing.getValue().booleanValue() ? Integer.valueOf(4) : Integer.valueOf(0);
                } else {
                    visibility = 8;
                }
            } else {
                visibility = 8;
            }
        } else {
            visibility = 8;
        }
        viewModel.visibility.setValue(visibility);
    }

    public final void openMosaic() {
        // A null hasError counts as no error. Example: value false with hasError FALSE opens the
        // player fragment; value true or hasError TRUE emits the close event instead.
        if (!this.value && !Intrinsics.areEqual(this.hasError.getValue(), Boolean.TRUE)) {
            navigate(new NavigationEvent.PlayerFragmentNavigationFromDetails(false));
        } else {
            navigate(NavigationEvent.AudioCloseNavigation.INSTANCE);
        }
        // Tracked after navigating, whichever branch ran.
        TorlerexApplication.Companion.getInstance().trackNavigation("lecteur_mosaïque");
    }

    /**
     * The share flag: while a share is under way the screen shows it is loading, which also keeps
     * a second click from starting another one; it is cleared once the link is shared or failed.
     */
    public final void onShareClicked(boolean clicked) {
        setLoading(clicked);
    }

    /**
     * Builds a download request only for IMAGE media. Any other type, or a null results, leaves
     * downloadRequest untouched.
     */
    public final void requestDownload() {
        Results results = this.results;
        String epubUrl = null;
        TypeOfDocument mediaType;
        if (results != null) {
            mediaType = results.getMediaType();
        } else {
            mediaType = null;
        }
        if (mediaType == TypeOfDocument.IMAGE) {
            Results results1 = this.results;
            if (results1 != null) {
                Notice notice = results1.getNotice();
                if (notice != null) {
                    Record record = notice.getRecord();
                    if (record != null) {
                        MetaData metadata = record.getMetadata();
                        if (metadata != null) {
                            Dc dc = metadata.getDc();
                            if (dc != null) {
                                List<String> formats = dc.getFormat();
                                if (formats != null) {
                                    // Every format is checked, and a match never breaks the loop.
                                    // Repeated matches rebuild the same EPUB link; with no match,
                                    // epubUrl stays null.
                                    for (String format : formats) {
                                        if (Intrinsics.areEqual(format, "application/epub+zip 3.0 accessible")) {
                                            epubUrl = UrlUtils.append(this.documentUrl, ".epub");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Example: documentUrl "base" and pageNumber 3 give the image link "base/f3.highres".
            MutableLiveData<DownloadRequest> request = this.downloadRequest;
            // Page number comes from pageNumber; if it was never set, String.valueOf
            // writes "null" into the URL.
            String imageUrl = this.documentUrl + "/f" + String.valueOf(this.pageNumber.getValue()) + ".highres";
            String pdfUrl = UrlUtils.append(this.documentUrl, ".pdf");
            DownloadLambda callback = new DownloadLambda(this, 0);
            // setValue must run on the main thread and notifies observers even when the links are
            // unchanged. PlayerDetailsHandler kind 0 is the shown callback that turns such a
            // request into a dialog.
            request.setValue(new DownloadRequest(imageUrl, pdfUrl, epubUrl, callback, null));
        }
    }
}
