/*
 * Keeps a favorites status screen in step with five LiveData fields of a FavoritesViewModel, and
 * wires its retry button. Each change sets a bit in mDirtyFlags: 0x1 to 0x10 stand for hasMessage,
 * documents, hasSelection, message and isIdle, 0x20 for a new view model and 0x40 for a full
 * refresh. executeBindings takes and clears those bits under the lock, recomputes only the groups
 * they touch, then writes just those views. A retry click puts the model into the loading state
 * and starts a LoadRefineTask in the model's coroutine scope.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import favorites.FavoritesViewModel;
import favorites.LoadRefineTask;
import app.navigation.InitialLoadState;
import app.util.ui.BindingAdapters;

import java.util.List;

public final class ListStatusBindingImpl extends ListStatusBinding implements ClickHandler.Listener {

    /**
     * Created once with source id 1. It forwards clicks to _internalCallbackOnClick and is
     * attached to retryButton only on a full refresh.
     */
    public final ClickHandler mCallback11;
    public long mDirtyFlags;

    public ListStatusBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Collects seven views, the root at slot 0 and six bound views, passing no include or id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private ListStatusBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[2],
                (LinearLayout) bindings[3],
                (AppCompatTextView) bindings[4],
                (ProgressBar) bindings[6],
                (RecyclerView) bindings[1],
                (AppCompatButton) bindings[5]);
        this.mDirtyFlags = -1L;
        this.messageView.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.loadingBar.setTag(null);
        this.listView.setTag(null);
        this.retryButton.setTag(null);
        this.setRootTag(root);
        this.mCallback11 = new ClickHandler(this, 1);
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so the first bind fills every view
            // and installs the click listener.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Snapshot of the variable. A null model leaves every value null or false, which hides the
        // message, container and loading views.
        final FavoritesViewModel viewModel = this.viewModel;
        // 0x7F covers bits 0 to 6. If none of them is set, the derived values keep their defaults
        // and no view below is written.
        final long changedFlags = dirtyFlags & 0x7F;
        String message = null;

        int messageVisibility = 0;
        int containerVisibility = 0;
        List mcollection = null;
        int loadingVisibility = 0;
        if (changedFlags != 0L) {
            // Mask 0x61 is the hasMessage bit 0x1 plus the model bit 0x20 and the refresh bit
            // 0x40. The other four groups follow the same pattern with 0x62, 0x64, 0x68 and 0x70.
            final long hasMessageFlags = dirtyFlags & 0x61L;
            if (hasMessageFlags != 0L) {
                LiveData hasMessageFavoritesModels = null;
                if (viewModel != null) {
                    hasMessageFavoritesModels = viewModel.hasMessage;
                }
                // Re-points local field 0 at the current model's LiveData, so a replaced model
                // stops driving this view. Passing null drops the observer.
                this.updateLiveDataRegistration(0, hasMessageFavoritesModels);
                // safeUnbox turns a missing LiveData or a null value into false; for example,
                // before hasMessage is first set, the message view is GONE.
                final boolean hasMessage = ViewDataBinding.safeUnbox((hasMessageFavoritesModels != null) ? ((Boolean) hasMessageFavoritesModels.getValue()) : null);
                if (hasMessageFlags != 0L) {
                    if (hasMessage) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                messageVisibility = hasMessage ? View.VISIBLE : View.GONE;
            }
            // mcollection stays null when there is no model or no value yet, and that null is what
            // reaches setRecyclerViewProperties.
            final long documentsFlags = dirtyFlags & 0x62L;
            if (documentsFlags != 0L) {
                LiveData documentsFavoritesModels = null;
                if (viewModel != null) {
                    documentsFavoritesModels = viewModel.documents;
                }
                this.updateLiveDataRegistration(1, documentsFavoritesModels);
                if (documentsFavoritesModels != null) {
                    mcollection = (List) documentsFavoritesModels.getValue();
                }
            }
            final long hasEndFlags = dirtyFlags & 0x64L;
            if (hasEndFlags != 0L) {
                LiveData hasEndFavoritesModels = null;
                if (viewModel != null) {
                    hasEndFavoritesModels = viewModel.hasSelection;
                }
                // hasSelection decides the container: true gives VISIBLE, while false or null
                // gives GONE.
                this.updateLiveDataRegistration(2, hasEndFavoritesModels);
                final boolean hasEnd = ViewDataBinding.safeUnbox((hasEndFavoritesModels != null) ? ((Boolean) hasEndFavoritesModels.getValue()) : null);
                if (hasEndFlags != 0L) {
                    if (hasEnd) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                containerVisibility = hasEnd ? View.VISIBLE : View.GONE;
            }
            final long messageFlags = dirtyFlags & 0x68L;
            if (messageFlags != 0L) {
                LiveData messageFavoritesModels = null;
                if (viewModel != null) {
                    messageFavoritesModels = viewModel.message;
                }
                // The message string goes to titleView's text, not to messageView, whose
                // visibility hasMessage controls.
                this.updateLiveDataRegistration(3, messageFavoritesModels);
                if (messageFavoritesModels != null) {
                    message = (String) messageFavoritesModels.getValue();
                }
            }
            final long isIdleFlags = dirtyFlags & 0x70L;
            if (isIdleFlags != 0L) {
                LiveData isIdleFavoritesModels = null;
                if (viewModel != null) {
                    isIdleFavoritesModels = viewModel.isIdle;
                }
                this.updateLiveDataRegistration(4, isIdleFavoritesModels);
                // The loading bar is VISIBLE exactly when isIdle holds true.
                final boolean isIdle = ViewDataBinding.safeUnbox((isIdleFavoritesModels != null) ? ((Boolean) isIdleFavoritesModels.getValue()) : null);
                if (isIdleFlags != 0L) {
                    if (isIdle) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                loadingVisibility = isIdle ? View.VISIBLE : View.GONE;
            }
        }
        // Writes use the same masks as the reads, so only changed groups are touched; for example,
        // with just bit 0x8 set, only titleView's text is written.
        if ((dirtyFlags & 0x61L) != 0x0L) {
            TextView view = this.messageView;
            view.setVisibility(messageVisibility);
        }
        if ((0x64L & dirtyFlags) != 0x0L) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, message);
        }
        if ((0x70L & dirtyFlags) != 0x0L) {
            this.loadingBar.setVisibility(loadingVisibility);
        }
        if ((0x62L & dirtyFlags) != 0x0L) {
            BindingAdapters.setRecyclerViewProperties(this.listView, mcollection);
        }
        // The callback object never changes, so the listener is set only on a full refresh (0x40).
        if ((0x40L & dirtyFlags) != 0x0L) {
            BindingAdapters.setThrottledClickListener(this.mCallback11, this.retryButton);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a LiveData change to its dirty bit: slot 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8 and
        // 4 to 0x10. Only field id 0, a change of the whole value, counts. Returning true makes
        // the library schedule a rebind.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                final LiveData isIdle = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                final LiveData message = (LiveData) object;
                return this.onFourthLiveDataChanged(fieldId);
            }
            case 2: {
                final LiveData hasEnd = (LiveData) object;
                return this.onThirdLiveDataChanged(fieldId);
            }
            case 1: {
                final androidx.lifecycle.MutableLiveData documents = (androidx.lifecycle.MutableLiveData) object;
                return this.onSecondLiveDataChanged(fieldId);
            }
            case 0: {
                final LiveData hasMessage = (LiveData) object;
                return this.onFirstLiveDataChanged(fieldId);
            }
        }
    }

    @Override
    public final void setViewModel(final FavoritesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(37);
        this.requestRebind();
    }

    /**
     * Handles slot 3 (message). onSecondLiveDataChanged, onFirstLiveDataChanged and
     * onThirdLiveDataChanged do the same for slots 1, 0 and 2, with bits 0x2, 0x1 and 0x4.
     */
    public final boolean onFourthLiveDataChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onSecondLiveDataChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onFirstLiveDataChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onThirdLiveDataChanged(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final FavoritesViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            InitialLoadState.LoadingState loadingState = InitialLoadState.LoadingState.instance;
            viewModel.uiState.setValue(loadingState);
            LoadRefineTask loadRefineTask = new LoadRefineTask(viewModel, null);
            // Runs in viewModel.scope with an empty extra context and default start, so the
            // scope's context decides the dispatcher, and cancelling the scope cancels the task.
            BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadRefineTask);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.torlerex.BR.viewModel == variableId) {
            setViewModel((FavoritesViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
