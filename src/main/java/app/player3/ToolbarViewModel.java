/*
 * Backs a screen that shows text fields of a Dc document and reacts to a busy flag. The
 * constructor joins each document field into one string with joinLines and keeps the given
 * indexation date as passed. busyFlag starts false, and six LiveData values are mapped from it,
 * directly or through another map, so setting it updates them all for active observers. Of the
 * listener callbacks, retry and done both request the same close navigation, and the other four
 * only log the class's simple name.
 */
package app.player3;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.TransformationsKt;

import app.base.ActionListener;
import app.common.AppRepository;
import app.core.RefineListener;
import app.navigation.NavigationEvent;
import app.navigation.NonNullMutableLiveData;
import app.util.ui.ExtensionsKt;

import com.torlerex.data.model.player.Dc;

public final class ToolbarViewModel
        extends ActionListener
        implements RefineListener {

    public final String documentTitle;
    public final String firstText;
    public final String firstIndexationDate;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;

    /**
     * Single source of state for every derived LiveData below. For true, busyState and
     * notBusyPresent are true and notBusy holds an integer, while hiddenIcon is null and
     * hiddenIconLive and idleState are false.
     */
    public final NonNullMutableLiveData<Boolean> busyFlag;

    public final LiveData notBusyPresent;
    public final LiveData hiddenIconLive;
    public final LiveData hiddenIcon;
    public final LiveData notBusy;
    public final LiveData busyState;
    public final LiveData idleState;

    public ToolbarViewModel(
            @NonNull Application application,
            @NonNull AppRepository schedulerProvider,
            @NonNull Dc document,
            @NonNull String firstIndexationDate) {
        super(application, schedulerProvider);

        // The notice's publisher field, joined like the others.
        this.documentTitle = ExtensionsKt.joinLines(document.getPublisher());
        this.firstIndexationDate = firstIndexationDate;
        this.firstText = ExtensionsKt.joinLines(document.getTitle());
        this.secondText = ExtensionsKt.joinLines(document.getCreator());
        this.thirdText = ExtensionsKt.joinLines(document.getDescription());
        this.fourthText = ExtensionsKt.joinLines(document.getDate());
        this.fifthText = ExtensionsKt.joinLines(document.getRelation());
        this.busyFlag = new NonNullMutableLiveData<>(false);
        // hiddenIcon and notBusy must be assigned before the maps built on them, or those maps
        // would take an unassigned source.
        this.hiddenIcon = TransformationsKt.map(busyFlag, IconWhenFalse.INSTANCE);
        this.hiddenIconLive = TransformationsKt.map(hiddenIcon, IsIntegerSet.INSTANCE);
        this.notBusy = TransformationsKt.map(busyFlag, IconWhenTrue.INSTANCE);
        this.notBusyPresent = TransformationsKt.map(notBusy, IsIntegerPresent.INSTANCE);
        this.busyState = TransformationsKt.map(busyFlag, BooleanIdentity.INSTANCE);
        this.idleState = TransformationsKt.map(busyFlag, BooleanNegation.INSTANCE);
    }

    @Override
    public void onSaveClicked() {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public void onCancelClicked() {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public void onQueryChanged(String text) {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public void onTextSubmitted(String text) {
        ExtensionsKt.logSimpleName(this);
    }

    @Override
    public void onRetryClicked() {
        navigate(NavigationEvent.AudioCloseNavigation.INSTANCE);
    }

    @Override
    public void onDoneClicked() {
        navigate(NavigationEvent.AudioCloseNavigation.INSTANCE);
    }
}
