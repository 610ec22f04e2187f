/*
 * Binds a progress and retry overlay. A loading flag toggles the progress bar and an error flag
 * toggles the message view, each between VISIBLE and INVISIBLE, so both views keep their layout
 * space. Tapping the message view calls retry on the stored listener. Setters store values in the
 * base fields, OR a dirty bit and request a rebind. executeBindings takes and clears the bits
 * under the lock and updates only the views whose mask matches, with 0x8 forcing all of them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.ActionHandler;
import app.base.ActionListener;
import app.util.ui.BindingAdapters;
import callback.ClickHandler;

import com.torlerex.ui.shared.view.CustomProgressBar;

public final class ProgressBinding2 extends ProgressBinding implements ClickHandler.Listener {

    /**
     * Created in the constructor with source id 1 and attached to messageView on a full bind.
     */
    @Nullable
    public final ClickHandler mCallback2;
    public long mDirtyFlags;

    public ProgressBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three views: the root layout in slot 0, the progress bar in slot 1 and the message text
        // in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProgressBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (CustomProgressBar) bindings[1],
              (AppCompatTextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Must exist before requestRebind, since the first full bind attaches it.
        mCallback2 = new ClickHandler(this, 1);
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setListener(@Nullable ActionHandler Listener) {
        // The argument must also implement ActionListener, otherwise this cast throws
        // ClassCastException; the click handler casts it back to ActionHandler to call retry.
        this.viewModel = (ActionListener) Listener;
        synchronized (this) {
            // Bit 0x1 is in no binding mask; the listener is read only on click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public final void setError(@Nullable java.lang.Boolean Error) {
        // Stored in emptyFlag; bit 0x2 is what refreshes messageView's visibility.
        this.emptyFlag = Error;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setLoading(@Nullable java.lang.Boolean Loading) {
        this.loadingFlag = Loading;
        synchronized (this) {
            // Bit 0x4 refreshes only the progress bar's visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during the pass keeps its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean emptyFlag = this.emptyFlag;
        java.lang.Boolean loadingFlag = this.loadingFlag;
        int errorVisibility = 0;
        int loadingVisibility = 0;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxEmptyFlag = false;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxLoadingFlag = false;

        // 0xa means error or full bind. safeUnbox turns a null Boolean into false, so an unset
        // error leaves the message view INVISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            // read error.safeUnbox()
            androidxDatabindingViewDataBindingSafeUnboxEmptyFlag = androidx.databinding.ViewDataBinding.safeUnbox(emptyFlag);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEmptyFlag) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read error.safeUnbox() ? VISIBLE : INVISIBLE
                errorVisibility = ((androidxDatabindingViewDataBindingSafeUnboxEmptyFlag) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0xc means loading or full bind, and a null loading likewise hides the bar. For example,
        // setLoading(TRUE) gives 0x4, which passes here and at the progressBar update but skips
        // the messageView update.
        if ((dirtyFlags & 0xcL) != 0) {
            // read loading.safeUnbox()
            androidxDatabindingViewDataBindingSafeUnboxLoadingFlag = androidx.databinding.ViewDataBinding.safeUnbox(loadingFlag);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoadingFlag) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read loading.safeUnbox() ? VISIBLE : INVISIBLE
                loadingVisibility = ((androidxDatabindingViewDataBindingSafeUnboxLoadingFlag) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.progressBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.messageView.setVisibility(errorVisibility);
        }
        // Attached only on a full bind, because the handler object never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setThrottledClickListener(mCallback2, this.messageView);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize instance field to guarantee null safety
        ActionListener viewModelCasted = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModelCasted) != (null);
        // With no listener set, the tap does nothing.
        if (viewModelJavaLangObjectNull) {

            ((ActionHandler) viewModelCasted).retry();
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): error
        flag 2 (0x4L): loading
        flag 3 (0x8L): null
        flag 4 (0x10L): error.safeUnbox() ? VISIBLE : INVISIBLE
        flag 5 (0x20L): error.safeUnbox() ? VISIBLE : INVISIBLE
        flag 6 (0x40L): loading.safeUnbox() ? VISIBLE : INVISIBLE
        flag 7 (0x80L): loading.safeUnbox() ? VISIBLE : INVISIBLE
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone satisfies every mask, so the next pass rewrites both visibilities and the
            // click listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The handler id maps to setListener; ids not listed return false.
        if (com.torlerex.BR.handler == variableId) {
            setListener((ActionHandler) variable);
        } else if (com.torlerex.BR.error == variableId) {
            setError((java.lang.Boolean) variable);
        } else if (com.torlerex.BR.loading == variableId) {
            setLoading((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
