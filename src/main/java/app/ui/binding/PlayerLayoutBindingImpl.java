/*
 * Concrete binding for the player layout. With no variables and no observed fields,
 * executeBindings only clears the pending bits; 0x4 serves as the full-refresh marker set by the
 * constructor and invalidateAll.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerLayoutBindingImpl extends PlayerLayoutBinding {

    /**
     * Maps a view id to slot 1 of the bindings array, so mapBindings can find the player view by
     * id instead of by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        (sViewsWithIds = new SparseIntArray()).put(2131361879, 1);
    }
    public long mDirtyFlags;
    public PlayerLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Two slots: the root layout at 0 and the player view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, PlayerLayoutBindingImpl.sViewsWithIds));
    }
    private PlayerLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (PlayerView) bindings[1]);
        this.mDirtyFlags = -1L;
        {
            final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            rootLayout.setTag(null);
        }
        this.setRootTag(root);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    @Override
    public final void executeBindings() {
        // There is nothing to write, so clearing the bits is enough to make hasPendingBindings
        // report false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, because this layout declares no variables.
        return false;
    }
}
