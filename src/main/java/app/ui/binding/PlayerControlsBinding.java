/*
 * Keeps a player screen's views in step with a PlayerViewModel and turns three view clicks into
 * view-model actions. Nine LiveData fields of the view model occupy observable slots 0 to 8. A
 * change in slot i arrives through onFieldChange, which sets dirty bit 1 << i and returns true so
 * a rebind is scheduled. executeBindings snapshots and clears the bits under the lock, then
 * re-reads and re-registers only the LiveData whose bit is set and updates only the views that
 * depend on them. Bit 2048 marks a replaced view model and bit 4096 a full invalidation; either
 * refreshes every LiveData-driven view, but only 4096 also attaches the click listeners.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.torlerex.data.model.player.AudioItem;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.navigation.FetchState;
import app.navigation.NavigationEvent;
import app.player.details.FetchDocumentCoroutine;
import app.player.details.PlayerViewModel;
import callback.ClickHandler;
import app.util.ui.BindingAdapters;

public final class PlayerControlsBinding extends MainNavigationBinding implements ClickHandler.Listener {

    /**
     * Dirty bits are 1 << i for observable slot i (0 to 8), 2048 for a new view model and 4096 for
     * a full rebind; the field holds -1 only until the constructor sets 4096.
     */
    public long dirtyFlags = -1L;
    /**
     * The three click callbacks carry ids 3, 2 and 1, and _internalCallbackOnClick switches on
     * that id, so each id must stay unique and match its branch.
     */
    public final ClickHandler retryCallback;
    public final ClickHandler refreshCallback;
    public final ClickHandler playPauseCallback;

    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven tagged views are mapped from the root, and their array positions feed the super
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    // Receives the views mapped from the layout root.
    private PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the layout's view order: index 0 is the root ConstraintLayout and the
        // others follow the super constructor's parameter order, so a change to either must be
        // mirrored in the other.
        super(bindingComponent, root, (BottomNavigationView) bindings[10], (AppCompatButton) bindings[8],
                (ConstraintLayout) bindings[0], (FrameLayout) bindings[5], (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3], (LinearLayout) bindings[6], (ProgressBar) bindings[9],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4]);
        // The tags only served to find these views during mapping, so each one is cleared
        // afterwards.
        this.bottomNavigation.setTag(null);
        this.retryButton.setTag(null);
        this.contentLayout.setTag(null);
        this.fragmentContainer.setTag(null);
        this.logoView.setTag(null);
        this.avatarView.setTag(null);
        this.emptyState.setTag(null);
        this.loader.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.counterView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // The callbacks must exist before the first rebind, because the full-rebind pass (bit
        // 4096) hands them to the click adapters.
        this.retryCallback = new ClickHandler(this, 3);
        this.refreshCallback = new ClickHandler(this, 2);
        this.playPauseCallback = new ClickHandler(this, 1);
        synchronized (this) {
            // Bit 4096 forces every update block to run on the first pass, including click wiring.
            this.dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass marks a new rebind instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlayerViewModel viewModel = this.viewModel;
        boolean isLoading;
        int loaderVisibility;
        int avatarVisibility;
        int emptyStateVisibility;
        String displayTitle;
        String titleText;
        boolean missingIdentifier;
        String audioTag;
        int logoVisibility;
        int contentVisibility;
        // 6655 is 4096 | 2048 | 511, which covers every slot bit. When none of these bits is set,
        // the defaults below apply and every view block is skipped as well.
        if ((j & 6655L) != 0L) {
            // 6145 is 4096 | 2048 | 1, so slot 0 (isLoading) is re-read on a full rebind, on a new
            // view model or on its own change.
            if ((j & 6145L) != 0L) {
                LiveData loadingData = viewModel != null ? viewModel.isLoading : null;
                // Re-registering on each read moves the observer to the current view model's
                // LiveData, or detaches it when there is no view model.
                updateLiveDataRegistration(0, loadingData);
                // safeUnbox maps a null value to false, so a missing view model or an unset
                // LiveData reads as not loading.
                isLoading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            } else {
                isLoading = false;
            }
            if ((j & 6146L) != 0L) {
                LiveData logoData = viewModel != null ? viewModel.visibility : null;
                updateLiveDataRegistration(1, logoData);
                // A null Integer unboxes to 0, which is View.VISIBLE.
                logoVisibility = ViewDataBinding.safeUnbox(logoData != null ? (Integer) logoData.getValue() : null);
            } else {
                logoVisibility = 0;
            }
            if ((j & 6148L) != 0L) {
                LiveData titleData = viewModel != null ? viewModel.titleText : null;
                updateLiveDataRegistration(2, titleData);
                titleText = titleData != null ? (String) titleData.getValue() : null;
            } else {
                titleText = null;
            }
            long loaderDirty = j & 6152L;
            if (loaderDirty != 0L) {
                LiveData loaderData = viewModel != null ? viewModel.fetching : null;
                updateLiveDataRegistration(3, loaderData);
                boolean loading = ViewDataBinding.safeUnbox(loaderData != null ? (Boolean) loaderData.getValue() : null);
                if (loaderDirty != 0L) {
                    j |= loading ? 16384L : 8192L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE: fetching true shows the loader, while
                // false or null hides it.
                loaderVisibility = loading ? 0 : 8;
            } else {
                loaderVisibility = 0;
            }
            if ((j & 6160L) != 0L) {
                LiveData avatarData = viewModel != null ? viewModel.controlsVisibility : null;
                updateLiveDataRegistration(4, avatarData);
                avatarVisibility = ViewDataBinding.safeUnbox(avatarData != null ? (Integer) avatarData.getValue() : null);
            } else {
                avatarVisibility = 0;
            }
            if ((j & 6176L) != 0L) {
                LiveData contentData = viewModel != null ? viewModel.extraControlsVisibility : null;
                updateLiveDataRegistration(5, contentData);
                contentVisibility = ViewDataBinding.safeUnbox(contentData != null ? (Integer) contentData.getValue() : null);
            } else {
                contentVisibility = 0;
            }
            long emptyStateDirty = j & 6208L;
            if (emptyStateDirty != 0L) {
                LiveData hasTitleData = viewModel != null ? viewModel.hasError : null;
                updateLiveDataRegistration(6, hasTitleData);
                boolean hasTitle = ViewDataBinding.safeUnbox(hasTitleData != null ? (Boolean) hasTitleData.getValue() : null);
                if (emptyStateDirty != 0L) {
                    j |= hasTitle ? 65536L : 32768L;
                }
                // hasError true makes the empty state visible (0); false or null makes it gone
                // (8).
                emptyStateVisibility = hasTitle ? 0 : 8;
            } else {
                emptyStateVisibility = 0;
            }
            if ((j & 6272L) != 0L) {
                LiveData displayTitleData = viewModel != null ? viewModel.errorMessage : null;
                updateLiveDataRegistration(7, displayTitleData);
                displayTitle = displayTitleData != null ? (String) displayTitleData.getValue() : null;
            } else {
                displayTitle = null;
            }
            if ((j & 6400L) != 0L) {
                LiveData audioData = viewModel != null ? viewModel.currentAudio : null;
                updateLiveDataRegistration(8, audioData);
                AudioItem audioItem = audioData != null ? (AudioItem) audioData.getValue() : null;
                // A null audio item yields a null tag, which also counts as missing.
                audioTag = audioItem != null ? audioItem.tag : null;
                // For example, an item whose tag is null clears the subtitle text and passes true
                // to the gone adapter below.
                missingIdentifier = audioTag == null;
            } else {
                missingIdentifier = false;
                audioTag = null;
            }
        } else {
            // This branch is reached only when no slot, view-model or full-rebind bit is set.
            // Every view block below is then skipped too, so these defaults are never applied.
            logoVisibility = 0;
            isLoading = false;
            missingIdentifier = false;
            contentVisibility = 0;
            loaderVisibility = 0;
            avatarVisibility = 0;
            audioTag = null;
            displayTitle = null;
            titleText = null;
            emptyStateVisibility = 0;
        }
        // Slot 5 drives two views at once: the bottom navigation and the counter share one
        // visibility value.
        if ((j & 6176L) != 0L) {
            this.bottomNavigation.setVisibility(contentVisibility);
            this.counterView.setVisibility(contentVisibility);
        }
        // The click listeners depend on no data, so they are attached only on a full rebind and
        // not when the view model changes.
        if ((j & 4096L) != 0L) {
            BindingAdapters.setThrottledClickListener(this.retryCallback, this.retryButton);
            BindingAdapters.setThrottledClickListener(this.playPauseCallback, this.logoView);
            BindingAdapters.setThrottledClickListener(this.refreshCallback, this.avatarView);
        }
        if ((j & 6145L) != 0L) {
            BindingAdapters.setVisibilityGone(this.fragmentContainer, isLoading);
        }
        if ((j & 6146L) != 0L) {
            this.logoView.setVisibility(logoVisibility);
        }
        if ((j & 6160L) != 0L) {
            this.avatarView.setVisibility(avatarVisibility);
        }
        if ((j & 6208L) != 0L) {
            this.emptyState.setVisibility(emptyStateVisibility);
        }
        if ((j & 6152L) != 0L) {
            this.loader.setVisibility(loaderVisibility);
        }
        if ((j & 6272L) != 0L) {
            // titleView shows the errorMessage string from slot 7, which is null when the view
            // model or the value is absent.
            TextViewBindingAdapter.setText(this.titleView, displayTitle);
        }
        if ((j & 6400L) != 0L) {
            // subtitleView gets the current audio item's tag as its text, and from the same slot
            // the flag that says whether the tag is missing.
            TextViewBindingAdapter.setText(this.subtitleView, audioTag);
            BindingAdapters.setVisibilityGone(this.subtitleView, missingIdentifier);
        }
        if ((j & 6148L) != 0L) {
            // counterView's text comes from titleText (slot 2), while its visibility follows slot
            // 5 above.
            TextViewBindingAdapter.setText(this.counterView, titleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Each slot id maps to dirty bit 1 << id, and only fieldId 0 marks anything. A true return
        // tells the framework to schedule a rebind.
        boolean value = false;
        switch (localFieldId) {
            case 0: {
                LiveData data = (LiveData) observable;
                return onChangeViewModelPlaying(fieldId);
            }
            case 1: {
                androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) observable;
                return onChangeViewModelProgress(fieldId);
            }
            case 2: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) observable;
                return onChangeViewModelDuration(fieldId);
            }
            case 3: {
                LiveData data = (LiveData) observable;
                return onChangeViewModelLoading(fieldId);
            }
            case 4: {
                androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) observable;
                return onChangeViewModelCount(fieldId);
            }
            case 5: {
                androidx.lifecycle.LiveData data = (androidx.lifecycle.LiveData) observable;
                return onChangeViewModelVisibility(fieldId);
            }
            case 6: {
                LiveData data = (LiveData) observable;
                return onChangeViewModelEmpty(fieldId);
            }
            case 7: {
                LiveData data = (LiveData) observable;
                return onChangeViewModelSubtitle(fieldId);
            }
            case 8: {
                androidx.lifecycle.MutableLiveData data = (androidx.lifecycle.MutableLiveData) observable;
                // Slot 8 (currentAudio) is handled inline with bit 256, which is 1 << 8.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 256L;
                        value = true;
                    }
                }
                return value;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(PlayerViewModel viewModel) {
        // Replacing the view model sets bit 2048, so on the next pass every slot is re-read and
        // re-registered against the new instance.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    /**
     * Slot 1 (visibility, shown on logoView) sets bit 2.
     */
    public final boolean onChangeViewModelProgress(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 (controlsVisibility, shown on avatarView) sets bit 16.
     */
    public final boolean onChangeViewModelCount(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 (errorMessage) sets bit 128, which refreshes titleView's text.
     */
    public final boolean onChangeViewModelSubtitle(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 (extraControlsVisibility) sets bit 32, which refreshes the bottom navigation and
     * counter visibility.
     */
    public final boolean onChangeViewModelVisibility(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 (hasError) sets bit 64, which refreshes the empty state.
     */
    public final boolean onChangeViewModelEmpty(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 (isLoading) sets bit 1, which refreshes the fragment container.
     */
    public final boolean onChangeViewModelPlaying(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 (fetching) sets bit 8, which refreshes the loader.
     */
    public final boolean onChangeViewModelLoading(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 (titleText) sets bit 4, which refreshes counterView's text.
     */
    public final boolean onChangeViewModelDuration(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override // app.ui.callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int i, View callbackArg_0) {
        if (i != 1) {
            if (i != 2) {
                // Id 3 (retry button) sets fetchState to the fetching state first, and only then
                // launches FetchDocumentCoroutine in the view model's scope.
                if (i == 3) {
                    PlayerViewModel playerViewModel = this.viewModel;
                    if (playerViewModel != null) {
                        FetchState.FetchingState loading = FetchState.FetchingState.instance;
                        playerViewModel.fetchState.setValue(loading);
                        FetchDocumentCoroutine coroutine = new FetchDocumentCoroutine(playerViewModel);
                        // The coroutine is launched with the empty context and the default start,
                        // so it runs in the scope's own context; the lambda just forwards the
                        // continuation to the coroutine object.
                        kotlinx.coroutines.BuildersKt.launch(playerViewModel.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (kotlin.jvm.functions.Function2) (scope, continuation) -> coroutine.invoke((kotlin.coroutines.Continuation) continuation));
                    }
                }
            } else {
                // Id 2 (avatar view) asks the view model to refresh.
                PlayerViewModel playerViewModel = this.viewModel;
                if (playerViewModel != null) {
                    playerViewModel.refresh();
                }
            }
        } else {
            // Id 1 (logo view) resets hidden to FALSE when it is TRUE and otherwise requests back
            // navigation. Because areEqual handles null, a null value counts as not hidden.
            PlayerViewModel playerViewModel = this.viewModel;
            if (playerViewModel != null) {
                androidx.lifecycle.MutableLiveData expanded = playerViewModel.hidden;
                if (kotlin.jvm.internal.Intrinsics.areEqual(expanded.getValue(), Boolean.TRUE)) {
                    expanded.setValue(Boolean.FALSE);
                } else {
                    playerViewModel.navigate(NavigationEvent.BackNavigation.INSTANCE);
                }
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to exactly the full-rebind bit, which covers any pending slot bits
            // because 4096 is part of every update mask.
            dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is accepted; any other id returns false, which tells the
        // caller the variable was not set.
        if (com.torlerex.BR.viewModel == variableId) {
            setViewModel((PlayerViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
