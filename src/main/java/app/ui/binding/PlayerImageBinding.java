/*
 * Binds a layout whose root view is a NestedScrollableHost and that has no variables or observed
 * data. Construction maps one slot, keeps the host, sets one dirty bit and requests a rebind;
 * executeBindings only clears that bit.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlerex.ui.home.player.details.image.NestedScrollableHost;

public final class PlayerImageBinding extends NestedHostBinding {
    public long dirtyFlags = -1;

    public PlayerImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // With one slot and no id map, slot 0 is the root view, cast here to the host type.
        super(bindingComponent, view, (NestedScrollableHost) mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.host.setTag((Object) null);
        setRootTag(view);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only records that no work remains.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No variable is bound here, so every id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
