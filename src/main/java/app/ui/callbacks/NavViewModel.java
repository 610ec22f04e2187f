/*
 * Drives a navigation screen and its toolbar through LiveData. viewState holds the selected
 * destination id and queryText holds the search text, while the remaining fields are UI values
 * seeded from string, drawable and colour resources. Several Boolean fields are derived from a
 * source field with TransformationsKt.map and the mapper singletons, and a second set of fields
 * points at the same objects under toolbar property names. The overridden callbacks change
 * viewState and queryText and pass NavigationEvent values to navigateTo. The constructor sends a
 * first event only when it is given a document id.
 */
package app.ui.callbacks;

import app.common.AppRepository;
import app.core.RefineListener;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.base.ActionListener;
import app.navigation.NavigationEvent;
import app.navigation.NonNullMutableLiveData;
import app.search.SearchViewModel;

import repository.DocumentRepository;

import com.torlerex.R;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.TransformationsKt;

public final class NavViewModel extends ActionListener implements RefineListener {
    public final DocumentRepository documentRepository;

    /**
     * Destination id of the selected tab. It starts at R.id.homeFragment, becomes
     * R.id.searchFragment on save or on a submitted query, and is compared with R.id.navPlayer in
     * onTextSubmitted.
     */
    public final NonNullMutableLiveData<Integer> viewState;

    /**
     * Starts as "" rather than null, and onQueryChanged stores each edit as it is given, null
     * included.
     */
    public final MutableLiveData<String> queryText;

    public final NonNullMutableLiveData<Boolean> loadingVisible;

    public final NonNullMutableLiveData<Boolean> emptyVisible;

    public final NonNullMutableLiveData<Boolean> refreshing;

    public final MutableLiveData<Integer> primaryIcon;

    /**
     * Recomputed by the map whenever primaryIcon changes: any id gives true and null gives false.
     */
    public final LiveData<Boolean> hasPrimaryIcon;

    public final MutableLiveData<Integer> secondaryIcon;

    public final MutableLiveData<Boolean> actionEnabled;

    public final LiveData<Boolean> hasSecondaryIcon;

    public final NonNullMutableLiveData<String> label;

    public final LiveData<Boolean> hasLabel;

    public final NonNullMutableLiveData<String> title;

    public final LiveData<Boolean> hasTitle;

    public final MutableLiveData<String> inputText;

    public final LiveData<Boolean> hasInputText;

    public final NonNullMutableLiveData<String> errorText;

    public final LiveData<Boolean> hasErrorText;

    public final MutableLiveData<Integer> actionIcon;

    public final LiveData<Boolean> hasActionIcon;

    public final NonNullMutableLiveData<String> primaryButtonText;

    public final NonNullMutableLiveData<String> secondaryButtonText;

    public final NonNullMutableLiveData<String> messageText;

    public final NonNullMutableLiveData<Integer> accentColor;

    public final NonNullMutableLiveData<Boolean> cancelable;

    public final MutableLiveData<String> subtitle;

    /** Whether a document is cached for the reader tab, as read on the last resume. */
    public final MutableLiveData<Boolean> homeLiveData = new MutableLiveData<>();

    // The same fields under the CustomToolbar property names that BottomNavToolbarBinding reads.
    public final LiveData<Boolean> hasEndActionLabel;
    public final MutableLiveData<Integer> startActionButtonDrawable;
    public final LiveData<String> centerTitleText;
    public final LiveData<Boolean> hasStartActionButton;
    public final LiveData<Boolean> hasStartActionLabel;
    public final NonNullMutableLiveData<String> centerImageContentDescription;
    public final NonNullMutableLiveData<Boolean> hasEndLabelInSearchView;
    public final LiveData<Boolean> hasEndActionButton;
    public final LiveData<String> searchViewHint;
    public final LiveData<Boolean> hasCenterSubTitle;
    public final LiveData<Boolean> hasCenterTitle;
    public final NonNullMutableLiveData<Boolean> hasSearchView;
    public final NonNullMutableLiveData<String> endActionButtonContentDescription;
    public final NonNullMutableLiveData<Boolean> extended;
    public final LiveData<Boolean> endActionButtonClickable;
    public final NonNullMutableLiveData<String> endActionLabelText;
    public final NonNullMutableLiveData<String> startActionButtonContentDescription;
    public final LiveData<Boolean> hasCenterImage;
    public final NonNullMutableLiveData<String> startActionLabelText;
    public final NonNullMutableLiveData<Integer> toolbarBackgroundColor;
    public final NonNullMutableLiveData<String> centerSubTitleText;
    public final MutableLiveData<Integer> endActionButtonDrawable;
    public final MutableLiveData<Integer> centerImageDrawable;

    public NavViewModel(Application application, AppRepository schedulerProvider, DocumentRepository documentRepository, String documentId) {
        // The superclass constructor runs first and supplies appContext, which the getString and
        // getColor calls below read.
        super(application, schedulerProvider);
        // application, schedulerProvider and documentRepository must be non-null or these checks
        // throw. documentId is not checked, and a null id only skips the opening navigation.
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(documentRepository, "documentRepository");
        this.documentRepository = documentRepository;
        this.viewState = new NonNullMutableLiveData<>(Integer.valueOf(R.id.homeFragment));
        this.queryText = new MutableLiveData<>("");
        this.loadingVisible = new NonNullMutableLiveData<>(Boolean.FALSE);
        this.emptyVisible = new NonNullMutableLiveData<>(Boolean.FALSE);
        this.refreshing = new NonNullMutableLiveData<>(Boolean.FALSE);
        this.primaryIcon = new MutableLiveData<>(Integer.valueOf(R.drawable.logo_youtube));
        this.hasPrimaryIcon = TransformationsKt.map(this.primaryIcon, LogoIconNonNullMapper.INSTANCE);
        this.secondaryIcon = new MutableLiveData<>(Integer.valueOf(R.drawable.ic_add));
        this.actionEnabled = new MutableLiveData<>(Boolean.TRUE);
        this.hasSecondaryIcon = TransformationsKt.map(this.secondaryIcon, ButtonIconNonNullMapper.INSTANCE);
        String labelText = this.appContext.getString(R.string.action_add_convo_yes);
        Intrinsics.checkNotNullExpressionValue(labelText, "getString(...)");
        this.label = new NonNullMutableLiveData<>(labelText);
        this.hasLabel = TransformationsKt.map(this.label, LabelTextNonEmptyMapper.INSTANCE);
        String titleText = this.appContext.getString(R.string.action_trim_mute_failure);
        Intrinsics.checkNotNullExpressionValue(titleText, "getString(...)");
        this.title = new NonNullMutableLiveData<>(titleText);
        // Titles use TitleTextNonEmptyMapper, and every String mapper here gives the same result:
        // true only for non-empty text.
        this.hasTitle = TransformationsKt.map(this.title, TitleTextNonEmptyMapper.INSTANCE);
        // Unlike the other text fields, this one has no initial value, so hasInputText emits
        // nothing and centerTitleText stays unset until inputText is first set.
        this.inputText = new MutableLiveData<>();
        this.hasInputText = TransformationsKt.map(this.inputText, InputTextNonEmptyMapper.INSTANCE);
        String errorMessage = this.appContext.getString(R.string.action_show_more_description);
        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
        this.errorText = new NonNullMutableLiveData<>(errorMessage);
        this.hasErrorText = TransformationsKt.map(this.errorText, ErrorTextNonEmptyMapper.INSTANCE);
        this.actionIcon = new MutableLiveData<>(Integer.valueOf(R.drawable.ic_clip));
        this.hasActionIcon = TransformationsKt.map(this.actionIcon, ActionIconNonNullMapper.INSTANCE);
        // The primary and secondary button texts read the same string resource, so both start out
        // equal.
        String primaryButton = this.appContext.getString(R.string.action_searching_success);
        Intrinsics.checkNotNullExpressionValue(primaryButton, "getString(...)");
        this.primaryButtonText = new NonNullMutableLiveData<>(primaryButton);
        String secondaryButton = this.appContext.getString(R.string.action_searching_success);
        Intrinsics.checkNotNullExpressionValue(secondaryButton, "getString(...)");
        this.secondaryButtonText = new NonNullMutableLiveData<>(secondaryButton);
        String message = this.appContext.getString(R.string.action_clear_convo_failure);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        this.messageText = new NonNullMutableLiveData<>(message);
        // Resolved once to a colour int here, so the field holds the colour and not the resource
        // id.
        this.accentColor = new NonNullMutableLiveData<>(Integer.valueOf(ContextCompat.getColor(this.appContext, R.color.screen_3_background)));
        this.cancelable = new NonNullMutableLiveData<>(Boolean.TRUE);
        // Unlike the other getString results, this one gets no non-null check, because it goes
        // into a plain MutableLiveData.
        this.subtitle = new MutableLiveData<>(this.appContext.getString(R.string.action_trim_mute_success));
        // Each alias is the same object as its source, not a copy. For example, setting
        // startActionButtonDrawable to null also sets secondaryIcon, which makes hasSecondaryIcon,
        // and so hasStartActionButton, emit false. These assignments must stay after the sources
        // are built, or the final aliases would hold null.
        this.hasEndActionLabel = this.hasTitle;
        this.startActionButtonDrawable = this.secondaryIcon;
        this.centerTitleText = this.inputText;
        this.hasStartActionButton = this.hasSecondaryIcon;
        this.hasStartActionLabel = this.hasErrorText;
        this.centerImageContentDescription = this.messageText;
        // hasEndLabelInSearchView, hasSearchView and extended reuse refreshing, emptyVisible and
        // loadingVisible, which all start as false.
        this.hasEndLabelInSearchView = this.refreshing;
        this.hasEndActionButton = this.hasActionIcon;
        this.searchViewHint = this.subtitle;
        this.hasCenterSubTitle = this.hasLabel;
        this.hasCenterTitle = this.hasInputText;
        this.hasSearchView = this.emptyVisible;
        this.endActionButtonContentDescription = this.secondaryButtonText;
        this.extended = this.loadingVisible;
        this.endActionButtonClickable = this.actionEnabled;
        this.endActionLabelText = this.title;
        this.startActionButtonContentDescription = this.primaryButtonText;
        this.hasCenterImage = this.hasPrimaryIcon;
        this.startActionLabelText = this.errorText;
        this.toolbarBackgroundColor = this.accentColor;
        this.centerSubTitleText = this.label;
        this.endActionButtonDrawable = this.actionIcon;
        this.centerImageDrawable = this.primaryIcon;
        // A given document id opens its details screen right away.
        if (documentId != null) {
            navigateTo(new NavigationEvent.PlayerDetailsActivityNavigation(documentId, null, null, null, 30));
        }
    }

    @Override
    public final void onSaveClicked() {
        // A static field, so the flag is shared by every SearchViewModel instance in the process
        // rather than kept per screen.
        SearchViewModel.isTracking = true;
        // A tap on the field starts a new word: the search screen opens on an empty query.
        this.queryText.setValue("");
        // viewState changes before the event is sent, so it already reads searchFragment when
        // RefreshNavigation goes out.
        this.viewState.setValue(Integer.valueOf(R.id.searchFragment));
        navigateTo(NavigationEvent.RefreshNavigation.INSTANCE);
    }

    /**
     * Cancel, retry and done each only send one fixed event (HelpNavigation, AboutNavigation or
     * SettingsNavigation) and touch no LiveData.
     */
    @Override
    public final void onCancelClicked() {
        navigateTo(NavigationEvent.HelpNavigation.INSTANCE);
    }

    @Override
    public final void onQueryChanged(String str) {
        this.queryText.setValue(str);
    }

    // Unless the player tab is selected (it searches inside its document), clears the query, goes
    // to the search tab and then applies the text.
    @Override
    public final void onTextSubmitted(String text) {
        NonNullMutableLiveData<Integer> viewState = this.viewState;
        if (viewState.getValue().intValue() != R.id.navPlayer) {
            MutableLiveData<String> queryText = this.queryText;
            // Example: with the query "dogs", submitting "cats" sets "" and then "cats", so
            // observers see both values. Submitting "" leaves the query at "", because the check
            // below finds it already equal.
            queryText.setValue("");
            viewState.setValue(Integer.valueOf(R.id.searchFragment));
            navigateTo(NavigationEvent.RefreshNavigation.INSTANCE);
            // The check runs after clearing, so it stops early only when text is "", not when text
            // matches the previous query.
            if (Intrinsics.areEqual(queryText.getValue(), text)) {
                return;
            }
            queryText.setValue(text);
        } else {
            // The submitted text is dropped here: neither queryText nor viewState changes.
            navigateTo(NavigationEvent.PlayerSearchNavigation.INSTANCE);
        }
    }

    @Override
    public final void onRetryClicked() {
        navigateTo(NavigationEvent.AboutNavigation.INSTANCE);
    }

    @Override
    public final void onDoneClicked() {
        navigateTo(NavigationEvent.SettingsNavigation.INSTANCE);
    }
}
