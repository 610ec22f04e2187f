/*
 * Concrete binding for the progress and web view layout. It binds no data, so executeBindings only
 * clears mDirtyFlags; 0x2 is the full-refresh marker used by the constructor and invalidateAll.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlerex.ui.shared.view.CustomProgressBar;

public final class ProgressWebBindingImpl extends ProgressWebBinding {

    /**
     * Two view ids are mapped to slots 1 and 2, which lets mapBindings collect both views by id.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131362571, 1);
        ProgressWebBindingImpl.sViewsWithIds.put(2131362278, 2);
    }

    public ProgressWebBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Three slots: the root layout at 0, the web view at 1 and the progress bar at 2, matching
        // the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, ProgressWebBindingImpl.sViewsWithIds));
    }

    private ProgressWebBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (CustomProgressBar) bindings[2],
                (WebView) bindings[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true only between a constructor or invalidateAll call and the next
        // executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }
}
