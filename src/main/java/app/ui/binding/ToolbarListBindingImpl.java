/*
 * Binds a ListViewModel's LiveData to a list screen, observing four sources in slots 0 to 3.
 * loadingLiveData drives the progress bar, refinesLiveData fills the recycler view,
 * messageVisibleLiveData shows or hides the action button and title, and messageLiveData supplies
 * the title text. A LiveData change comes back through onFieldChange, which sets that slot's dirty
 * bit and returns true so a rebind is scheduled. executeBindings then re-reads only the sources
 * whose bits are set, or all of them when the view model bit 0x10 or the full-refresh bit 0x20 is
 * set. Clicking the action button relaunches loadRefines in the view model's coroutine scope.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.util.ui.BindingAdapters;
import search.ListViewModel;

public final class ToolbarListBindingImpl extends ToolbarListBinding2 implements ClickHandler.Listener {

    // dirty flag bits: 0x1 progress, 0x2 items, 0x4 loading, 0x8 title, 0x10 view model, 0x20 click listener
    public long dirtyFlags = -1L;

    /**
     * Created in the constructor with this binding as listener and source id 1, and installed on
     * the action button on full refreshes.
     */
    public final ClickHandler mCallback20;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one lock lets a LiveData change during this pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List viewModelItemsValue = null;
        ListViewModel viewModel = this.mViewModel;
        boolean loadingLiveDataValue = false;
        java.lang.String titleLiveDataValue = null;
        LiveData<?> viewModelItemsLiveData = null;
        java.lang.Boolean viewModelProgressLiveDataValue = null;
        int progressLiveDataValueViewModelProgressVisible = 0;
        boolean progressLiveDataValue = false;
        LiveData<?> viewModelTitleLiveData = null;
        LiveData<?> viewModelLoadingLiveData = null;
        java.lang.Boolean viewModelLoadingLiveDataValue = null;
        int loadingLiveDataValueViewModelProgressVisible = 0;
        LiveData<?> viewModelProgressLiveData = null;

        // 0x3f covers all six bits, so every read below sits inside this check.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means the progress source (0x1), a new view model (0x10) or a full refresh
            // (0x20). Re-registering on each such pass points slot 0 at whatever loadingLiveData
            // the current view model holds.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewModel != null ? viewModel.loadingLiveData : null
                    viewModelProgressLiveData = viewModel != null ? viewModel.loadingLiveData : null;
                    updateLiveDataRegistration(0, viewModelProgressLiveData);


                    // read viewModel.loadingLiveData.getValue()
                    viewModelProgressLiveDataValue = viewModelProgressLiveData != null ? (java.lang.Boolean) viewModelProgressLiveData.getValue() : null;
                    // A null view model, a null LiveData and a null value all give false, which
                    // hides the progress bar.
                    progressLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressLiveDataValue);



                if((dirtyFlags & 0x31L) != 0) {
                    if(progressLiveDataValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // progress bar is kept in the layout while hidden
                    progressLiveDataValueViewModelProgressVisible = progressLiveDataValue ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // 0x32: slot 1 follows refinesLiveData, and its value may be null and is passed on as
            // is.
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewModel != null ? viewModel.refinesLiveData : null
                    viewModelItemsLiveData = viewModel != null ? viewModel.refinesLiveData : null;
                    updateLiveDataRegistration(1, viewModelItemsLiveData);


                    // read viewModel.refinesLiveData.getValue()
                    viewModelItemsValue = viewModelItemsLiveData != null ? (List) viewModelItemsLiveData.getValue() : null;
            }
            // 0x34: slot 2 follows messageVisibleLiveData. Unlike the progress bar, a false or
            // null value maps to GONE, so the button and title take no space.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewModel != null ? viewModel.messageVisibleLiveData : null
                    viewModelLoadingLiveData = viewModel != null ? viewModel.messageVisibleLiveData : null;
                    updateLiveDataRegistration(2, viewModelLoadingLiveData);


                    // read viewModel.messageVisibleLiveData.getValue()
                    viewModelLoadingLiveDataValue = viewModelLoadingLiveData != null ? (java.lang.Boolean) viewModelLoadingLiveData.getValue() : null;
                    loadingLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingLiveDataValue);



                if((dirtyFlags & 0x34L) != 0) {
                    if(loadingLiveDataValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    loadingLiveDataValueViewModelProgressVisible = loadingLiveDataValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x38: slot 3 follows messageLiveData, whose String value becomes the title text.
            if ((dirtyFlags & 0x38L) != 0) {
                    // read viewModel != null ? viewModel.messageLiveData : null
                    viewModelTitleLiveData = viewModel != null ? viewModel.messageLiveData : null;
                    updateLiveDataRegistration(3, viewModelTitleLiveData);


                    // read viewModel.messageLiveData.getValue()
                    titleLiveDataValue = viewModelTitleLiveData != null ? (java.lang.String) viewModelTitleLiveData.getValue() : null;
            }
        }
        // mCallback20 never changes, so it is installed only on a full refresh (0x20).
        if ((dirtyFlags & 0x20L) != 0) {
            BindingAdapters.setThrottledClickListener(mCallback20, this.actionButton);
        }
        // The action button and the title share one visibility.
        if ((dirtyFlags & 0x34L) != 0) {
            this.actionButton.setVisibility(loadingLiveDataValueViewModelProgressVisible);
            this.titleView.setVisibility(loadingLiveDataValueViewModelProgressVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.progressBar.setVisibility(progressLiveDataValueViewModelProgressVisible);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setRecyclerViewProperties(this.recyclerView, viewModelItemsValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleLiveDataValue);
        }
        // 0x30: the toolbar is given the view model whenever it is replaced, null included.
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbar.setToolbarListener(viewModel);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setViewModel(@Nullable ListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, and fieldId 0 (BR._all)
        // is what a LiveData change reports. For example, a new loadingLiveData value arrives as
        // slot 0, sets 0x1 and returns true; the next pass then matches 0x31 and updates the
        // progress bar. Slot 3 is handled inline with bit 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressLiveData(fieldId);
            case 1 :
                return onChangeViewModelItemsLiveData(fieldId);
            case 2 :
                return onChangeViewModelLoadingLiveData(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeViewModelProgressLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelItemsLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeViewModelLoadingLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time; with none set, the click does nothing.
        ListViewModel viewModel = mViewModel;
        // launch starts loadRefines for this view model with an empty extra context and default
        // start, so the click returns without waiting for the load.
        if (viewModel != null) {
            // reload the list in the view model's coroutine scope
            kotlinx.coroutines.BuildersKt.launch(viewModel.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (kotlin.jvm.functions.Function2) (s, continuation) -> search.LoadRefinesTaskKt.loadRefines(viewModel, (kotlin.coroutines.Continuation) continuation));
        }
    }

    public ToolbarListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout into 6 slots for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ToolbarListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, 1 the toolbar, 2 the recycler view, 3 the title, 4 the action
        // button and 5 the progress bar.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatButton) bindings[4], (com.torlerex.ui.shared.view.CustomProgressBar) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[3], (com.torlerex.ui.shared.view.CustomToolbar) bindings[1]);
        this.actionButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new ClickHandler(this, 1);
        // Replaces the initial -1 with 0x20 after mCallback20 exists. The first pass therefore
        // installs it, and because 0x20 is in every mask, it also binds all views.
        synchronized(this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        // Same reset as the constructor: 0x20 alone matches every mask.
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; other ids return false.
        if (com.torlerex.BR.viewModel == variableId) {
            setViewModel((ListViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
