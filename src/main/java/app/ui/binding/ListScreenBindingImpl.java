/*
 * Keeps the list screen's views in step with a DocumentViewModel. Setters and LiveData observers
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock, re-reads just the values whose bits are set and pushes them into the views.
 * Bits 0x1 to 0x8 track the four observed LiveData (local field ids 0 to 3), 0x10 a new view model
 * and 0x20 a full refresh, which every mask includes. A retry click launches a reload coroutine in
 * the view model's scope.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.ui.month.DocumentViewModel;
import app.ui.month.MonthsLoadingCoroutine;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ui.BindingAdapters;

import com.torlerex.ui.shared.view.CustomProgressBar;
import com.torlerex.ui.shared.view.CustomToolbar;

import java.util.List;

public final class ListScreenBindingImpl extends ListScreenBinding implements ClickHandler.Listener {

    // bit flags of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    /**
     * Click callback for the retry button, created with source id 1; its clicks arrive in
     * _internalCallbackOnClick.
     */
    public final ClickHandler mCallback;

    public ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 6 views into the array the private constructor reads:
        // slot 0 root, 1 toolbar, 2 recycler view, 3 empty text, 4 retry button, 5 progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    // bindings holds the views of the layout, indexed by their position in it
    private ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[4],
                (CustomProgressBar) bindings[5],
                (RecyclerView) bindings[2],
                (AppCompatTextView) bindings[3],
                (CustomToolbar) bindings[1]);
        // Tags are cleared once mapBindings has matched each view to its slot; setRootTag then
        // links this binding to the root view.
        this.mRetryButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mProgressBar.setTag(null);
        this.mRecyclerView.setTag(null);
        this.mEmptyText.setTag(null);
        this.mToolbar.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickHandler(this, 1);
        // 0x20 alone is enough for a full first pass, since every mask in executeBindings contains
        // it; requestRebind schedules that pass.
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Swapping under the lock keeps any bit set by another thread after this point in
        // mDirtyFlags for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works on one view model even if setViewModel replaces the
        // field.
        DocumentViewModel viewModel = mViewModel;
        String viewModelStartActionLabel = null;
        String viewModelEmptyText = null;
        List viewModelItems = null;
        int viewModelLoadingVisibilityInt = 0;
        int viewModelStateVisibilityInt = 0;


        // 63 covers bits 0x1 to 0x20; with none of them set, no value is read.
        if (((dirtyFlags & 63L) != 0)) {



                // 49 is 0x20|0x10|0x1, so the loading LiveData is re-read on a full pass, a new
                // view model or its own change. Example: a statusText change sets only 0x8, and
                // 0x8 & 49 is 0, so the progress bar is left alone.
                if (((dirtyFlags & 49L) != 0)) {
                        LiveData viewModelLoading = null;
                        if (viewModel != null) {
                            // read viewModel.isIdle
                            viewModelLoading = viewModel.isIdle;
                        }
                    // Registering under local field id 0 routes this LiveData's changes to
                    // onFieldChange case 0; the call replaces the earlier registration for that
                    // id, so a new view model's LiveData takes over.
                    updateLiveDataRegistration(0, viewModelLoading);

                    Boolean viewModelLoadingValue = null;
                    if (viewModelLoading != null) {
                        // read viewModel.isIdle.getValue()
                        viewModelLoadingValue = (Boolean) viewModelLoading.getValue();
                    }
                        // safeUnbox turns a missing value into false.
                        boolean viewModelLoadingUnboxed = ViewDataBinding.safeUnbox(viewModelLoadingValue);
                    if((dirtyFlags & 49L) != 0) {
                        if(viewModelLoadingUnboxed) {
                                dirtyFlags |= 128L;
                        }
                        else {
                                dirtyFlags |= 64L;
                        }
                    }

                        // True shows the progress bar; false or no value hides it with INVISIBLE,
                        // which keeps its space in the layout.
                        viewModelLoadingVisibilityInt = viewModelLoadingUnboxed ? View.VISIBLE : View.INVISIBLE;
                }
                // firstTitle is a plain field, not LiveData, so it is re-read only on a full pass
                // or a new view model, and a later change reaches the toolbar only then.
                if (((dirtyFlags & 48L) != 0)) {

                        if (viewModel != null) {
                            // read viewModel.firstTitle
                            viewModelStartActionLabel = viewModel.firstTitle;
                        }
                }
                if (((dirtyFlags & 50L) != 0)) {
                        LiveData viewModelItems1 = null;
                        if (viewModel != null) {
                            // read viewModel.refineItems
                            viewModelItems1 = viewModel.refineItems;
                        }
                    // Local field id 1: a change reaches onFieldChange case 1 and sets 0x2.
                    updateLiveDataRegistration(1, viewModelItems1);


                    if (viewModelItems1 != null) {
                        // read viewModel.refineItems.getValue()
                        viewModelItems = (List) viewModelItems1.getValue();
                    }
                }
                if (((dirtyFlags & 52L) != 0)) {
                        LiveData viewModelState = null;
                        if (viewModel != null) {
                            // read viewModel.hasText
                            viewModelState = viewModel.hasText;
                        }
                    // Local field id 2: a change reaches onFieldChange case 2 and sets 0x4.
                    updateLiveDataRegistration(2, viewModelState);

                    Boolean viewModelStateValue = null;
                    if (viewModelState != null) {
                        // read viewModel.hasText.getValue()
                        viewModelStateValue = (Boolean) viewModelState.getValue();
                    }
                        boolean viewModelStateUnboxed = ViewDataBinding.safeUnbox(viewModelStateValue);
                    if((dirtyFlags & 52L) != 0) {
                        if(viewModelStateUnboxed) {
                                dirtyFlags |= 512L;
                        }
                        else {
                                dirtyFlags |= 256L;
                        }
                    }

                        // True shows both the retry button and the empty text; false or no value
                        // removes them with GONE, so they take no space.
                        viewModelStateVisibilityInt = viewModelStateUnboxed ? View.VISIBLE : View.GONE;
                }
                if (((dirtyFlags & 56L) != 0)) {
                        LiveData viewModelEmptyText1 = null;
                        if (viewModel != null) {
                            // read viewModel.statusText
                            viewModelEmptyText1 = viewModel.statusText;
                        }
                    // Local field id 3 is handled inline in onFieldChange and sets 0x8.
                    updateLiveDataRegistration(3, viewModelEmptyText1);


                    if (viewModelEmptyText1 != null) {
                        // read viewModel.statusText.getValue()
                        viewModelEmptyText = (String) viewModelEmptyText1.getValue();
                    }
                }
        }
        // Only full passes (constructor, invalidateAll) attach the click listener. The callback
        // reads mViewModel at click time, so a new view model needs no new listener.
        if ((dirtyFlags & 32L) != 0) {
            BindingAdapters.setThrottledClickListener(this.mCallback, this.mRetryButton);
        }
        // The retry button and the empty text share the hasText visibility, so they always show or
        // hide together.
        if ((dirtyFlags & 52L) != 0) {
            this.mRetryButton.setVisibility(viewModelStateVisibilityInt);
            this.mEmptyText.setVisibility(viewModelStateVisibilityInt);
        }
        if ((dirtyFlags & 49L) != 0) {
            this.mProgressBar.setVisibility(viewModelLoadingVisibilityInt);
        }
        if ((dirtyFlags & 50L) != 0) {
            // viewModelItems is null when the view model, the LiveData or its value is null.
            BindingAdapters.setRecyclerViewProperties(this.mRecyclerView, (List) viewModelItems);
        }
        if ((dirtyFlags & 56L) != 0) {
            TextViewBindingAdapter.setText(this.mEmptyText, viewModelEmptyText);
        }
        if ((dirtyFlags & 48L) != 0) {
            // The view model itself becomes the toolbar listener; with no view model this passes
            // null.
            this.mToolbar.setToolbarListener(viewModel);
            this.mToolbar.setStartActionLabelText(viewModelStartActionLabel);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                // Any set bit, including the initial 0x20, counts as pending.
                return mDirtyFlags != 0;
        }
    }
    /**
     * Handles local field id 2 (hasText): a change reported with id 0 sets 0x4 and returns true,
     * and any other id is ignored.
     */
    public final boolean onChangeViewModelState(int id) {
        if (id == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(int id) {
        if (id == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeViewModelItems(int id) {
        if (id == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int id) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading(id);
            case 1 :
                return onChangeViewModelItems(id);
            case 2 :
                return onChangeViewModelState(id);
            case 3 :
                if (id == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x8L;
                        }
                        return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setViewModel(DocumentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every value mask, so the next pass re-reads all four LiveData and
            // re-registers the observers on the new view model's instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reached from the retry button's callback; sourceId is not checked, since this binding
        // has a single click callback. With no view model the click does nothing.
        DocumentViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // reload the content in the view model's scope
            MonthsLoadingCoroutine coroutine = new MonthsLoadingCoroutine(viewModel);
            // The coroutine takes its context from viewModel.scope, since the added context is
            // empty, and DEFAULT schedules it at once; its body is coroutine.run.
            kotlinx.coroutines.BuildersKt.launch(viewModel.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (kotlin.jvm.functions.Function2) (s, continuation) -> coroutine.run((kotlin.coroutines.Continuation) continuation));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to 0x20 alone, which redoes every binding just as the constructor's first
            // pass does.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is known here; a value of another type fails the cast, and
        // any other id returns false to say the variable was not set.
        if (com.torlerex.BR.viewModel == variableId) {
            setViewModel((DocumentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
