package app.ui.callbacks;

import app.common.AppRepository;
import app.core.RefineListener;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.TransformationsKt;

import app.base.ActionListener;
import app.navigation.NavigationEvent;
import app.navigation.NonNullMutableLiveData;
import app.search.SearchViewModel;

import repository.DocumentRepository;
import com.torlerex.R;

/**
 * Holds the screen's state as LiveData. Each has* flag is derived from its source with
 * Transformations.map, so it changes whenever that source changes.
 */
public final class NavViewModel extends ActionListener implements RefineListener {
    public final DocumentRepository documentRepository;

    public final NonNullMutableLiveData<Integer> selectedItemId;

    public final MutableLiveData<String> searchQuery;

    public final NonNullMutableLiveData<Boolean> hasSearchView;

    public final NonNullMutableLiveData<Boolean> hasEndLabelInSearchView;

    public final NonNullMutableLiveData<Boolean> extended;

    public final MutableLiveData<Integer> startActionButtonDrawable;

    public final LiveData<Boolean> hasStartActionButton;

    public final MutableLiveData<Integer> endActionButtonDrawable;

    public final MutableLiveData<Boolean> endActionButtonClickable;

    public final LiveData<Boolean> hasEndActionButton;

    public final NonNullMutableLiveData<String> startActionLabelText;

    public final LiveData<Boolean> hasStartActionLabel;

    public final NonNullMutableLiveData<String> centerSubTitleText;

    public final LiveData<Boolean> hasCenterSubTitle;

    public final MutableLiveData<String> centerTitleText;

    public final LiveData<Boolean> hasCenterTitle;

    public final NonNullMutableLiveData<String> endActionLabelText;

    public final LiveData<Boolean> hasEndActionLabel;

    public final MutableLiveData<Integer> centerImageDrawable;

    public final LiveData<Boolean> hasCenterImage;

    public final NonNullMutableLiveData<String> startActionButtonContentDescription;

    public final NonNullMutableLiveData<String> endActionButtonContentDescription;

    public final NonNullMutableLiveData<String> centerImageContentDescription;

    public final NonNullMutableLiveData<Integer> toolbarBackgroundColor;

    public final NonNullMutableLiveData<Boolean> toolbarVisible;

    public final MutableLiveData<String> searchViewHint;

    /**
     * documentId may be null. When it is, no navigation starts from the constructor.
     */
    public NavViewModel(Application application, AppRepository schedulerProvider, DocumentRepository documentRepository, String documentId) {
        super(application, schedulerProvider);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(documentRepository, "documentRepository");
        this.documentRepository = documentRepository;
        this.selectedItemId = new NonNullMutableLiveData<>(Integer.valueOf(R.id.homeFragment));
        this.searchQuery = new MutableLiveData<>("");
        this.hasSearchView = new NonNullMutableLiveData<>(Boolean.FALSE);
        this.hasEndLabelInSearchView = new NonNullMutableLiveData<>(Boolean.FALSE);
        this.extended = new NonNullMutableLiveData<>(Boolean.FALSE);
        this.startActionButtonDrawable = new MutableLiveData<>(Integer.valueOf(R.drawable.logo_youtube));
        // Becomes false only if startActionButtonDrawable is later given null. The initial logo makes it true.
        this.hasStartActionButton = TransformationsKt.map(this.startActionButtonDrawable, LogoIconNonNullMapper.INSTANCE);
        this.endActionButtonDrawable = new MutableLiveData<>(Integer.valueOf(R.drawable.ic_add));
        this.endActionButtonClickable = new MutableLiveData<>(Boolean.TRUE);
        this.hasEndActionButton = TransformationsKt.map(this.endActionButtonDrawable, ButtonIconNonNullMapper.INSTANCE);
        String labelText = this.appContext.getString(R.string.action_add_convo_yes);
        Intrinsics.checkNotNullExpressionValue(labelText, "getString(...)");
        this.startActionLabelText = new NonNullMutableLiveData<>(labelText);
        this.hasStartActionLabel = TransformationsKt.map(this.startActionLabelText, LabelTextNonEmptyMapper.INSTANCE);
        String titleText = this.appContext.getString(R.string.action_trim_mute_failure);
        Intrinsics.checkNotNullExpressionValue(titleText, "getString(...)");
        this.centerSubTitleText = new NonNullMutableLiveData<>(titleText);
        this.hasCenterSubTitle = TransformationsKt.map(this.centerSubTitleText, TitleTextNonEmptyMapper.INSTANCE);
        // Starts with no value, so hasCenterTitle also has no value until centerTitleText is first given
        // one.
        this.centerTitleText = new MutableLiveData<>();
        this.hasCenterTitle = TransformationsKt.map(this.centerTitleText, InputTextNonEmptyMapper.INSTANCE);
        String errorMessage = this.appContext.getString(R.string.action_show_more_description);
        Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
        this.endActionLabelText = new NonNullMutableLiveData<>(errorMessage);
        this.hasEndActionLabel = TransformationsKt.map(this.endActionLabelText, ErrorTextNonEmptyMapper.INSTANCE);
        this.centerImageDrawable = new MutableLiveData<>(Integer.valueOf(R.drawable.ic_clip));
        this.hasCenterImage = TransformationsKt.map(this.centerImageDrawable, ActionIconNonNullMapper.INSTANCE);
        String primaryButton = this.appContext.getString(R.string.action_searching_success);
        Intrinsics.checkNotNullExpressionValue(primaryButton, "getString(...)");
        this.startActionButtonContentDescription = new NonNullMutableLiveData<>(primaryButton);
        String secondaryButton = this.appContext.getString(R.string.action_searching_success);
        Intrinsics.checkNotNullExpressionValue(secondaryButton, "getString(...)");
        this.endActionButtonContentDescription = new NonNullMutableLiveData<>(secondaryButton);
        String message = this.appContext.getString(R.string.action_clear_convo_failure);
        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        this.centerImageContentDescription = new NonNullMutableLiveData<>(message);
        this.toolbarBackgroundColor = new NonNullMutableLiveData<>(Integer.valueOf(ContextCompat.getColor(this.appContext, R.color.screen_3_background)));
        this.toolbarVisible = new NonNullMutableLiveData<>(Boolean.TRUE);
        this.searchViewHint = new MutableLiveData<>(this.appContext.getString(R.string.action_trim_mute_success));
        // A given document id opens its details screen right away.
        if (documentId != null) {
            navigate(new NavigationEvent.PlayerDetailsActivityNavigation(documentId, null, null, null, 30));
        }
    }

    @Override
    public final void onSaveClicked() {
        // isTracking is static, so setting it here affects every SearchViewModel, not only one
        // tied to this screen.
        SearchViewModel.isTracking = true;
        // selectedItemId is moved to the list before the refresh navigation is sent.
        this.selectedItemId.setValue(Integer.valueOf(R.id.searchFragment));
        navigate(NavigationEvent.RefreshNavigation.INSTANCE);
    }

    @Override
    public final void onCancelClicked() {
        navigate(NavigationEvent.HelpNavigation.INSTANCE);
    }

    @Override
    public final void onQueryChanged(String str) {
        this.searchQuery.setValue(str);
    }

    // Unless the empty view is shown, clears the query, goes back to the list and then applies the text.
    @Override
    public final void onTextSubmitted(String text) {
        NonNullMutableLiveData<Integer> selectedItemId = this.selectedItemId;
        if (selectedItemId.getValue().intValue() != R.id.navPlayer) {
            MutableLiveData<String> searchQuery = this.searchQuery;
            // The query gets "" before the list refresh and the submitted text only after it. This
            // order makes observers see a cleared query first.
            searchQuery.setValue("");
            selectedItemId.setValue(Integer.valueOf(R.id.searchFragment));
            navigate(NavigationEvent.RefreshNavigation.INSTANCE);
            // The text is not applied a second time when searchQuery already matches it.
            if (Intrinsics.areEqual(searchQuery.getValue(), text)) {
                return;
            }
            searchQuery.setValue(text);
        }
    }

    @Override
    public final void onRetryClicked() {
        navigate(NavigationEvent.AboutNavigation.INSTANCE);
    }

    @Override
    public final void onDoneClicked() {
        navigate(NavigationEvent.SettingsNavigation.INSTANCE);
    }
}
