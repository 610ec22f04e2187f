/*
 * Backs the favorites list screen by holding the document list and a load state as LiveData and by
 * turning document clicks into navigation. uiState starts as LoadingState, and hasSelection,
 * message, isIdle and, through message, hasMessage are all mapped from it, so setting uiState
 * drives every screen flag. isIdle is true only in LoadingState. hasSelection is true only for an
 * InitialDoneState whose isEmpty is set. message holds the empty-favourites text for an
 * InitialErrorState and "" otherwise. documents has no value until something posts one, and
 * isLoading starts false.
 */
package favorites;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.TransformationsKt;

import app.base.ActionListener;
import app.navigation.InitialLoadState;
import app.navigation.NavigationEvent;

import com.torlerex.R;
import com.torlerex.data.model.player.Document;

import app.common.AppRepository;
import app.common.DayActionListener;
import kotlin.jvm.internal.Intrinsics;
import repository.DocumentRepository;

import java.util.List;

public final class FavoritesViewModel extends ActionListener implements DayActionListener {
    public final DocumentRepository documentRepository;
    public final MutableLiveData<List<Document>> documents;
    public final MutableLiveData<InitialLoadState> uiState;
    public final MutableLiveData<Boolean> isLoading;
    public final LiveData<Boolean> hasSelection;
    public final LiveData<String> message;
    public final LiveData<Boolean> hasMessage;
    public final LiveData<Boolean> isIdle;

    public FavoritesViewModel(Application application, AppRepository schedulerProvider, DocumentRepository documentRepository) {
        super(application, schedulerProvider);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(documentRepository, "documentRepository");
        this.documentRepository = documentRepository;
        this.documents = new MutableLiveData();
        this.uiState = new MutableLiveData(InitialLoadState.LoadingState.instance);
        this.isLoading = new MutableLiveData(false);
        this.hasSelection = TransformationsKt.map(this.uiState, IsLoadingFilter.INSTANCE);

        // Every state other than InitialErrorState yields "", which NotBlankFilter then maps to a
        // false hasMessage.
        this.message = TransformationsKt.map(this.uiState, it -> (it instanceof InitialLoadState.InitialErrorState ? FavoritesViewModel.this.appContext.getString(R.string.emptyResult_Favourite) : ""));

        this.hasMessage = TransformationsKt.map(this.message, NotBlankFilter.INSTANCE);

        this.isIdle = TransformationsKt.map(this.uiState, IsIdleFilter.INSTANCE);

    }

    @Override
    public final void onDocumentClicked(Object obj) {
        Document document = (Document) obj;
        Intrinsics.checkNotNullParameter(document, "document");
        // Only the document's id is taken from the clicked document; the other arguments are the
        // same for every click.
        navigate(new NavigationEvent.PlayerDetailsActivityNavigation(document.id, null, null, null, 30));
    }
}
