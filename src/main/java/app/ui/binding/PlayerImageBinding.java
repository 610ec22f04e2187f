package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torlerex.ui.home.player.details.image.NestedScrollableHost;

/**
 * A binding with no variables. Its only dirty bit is bit 0, which marks the first pass.
 */
public final class PlayerImageBinding extends NestedHostBinding {
    public long dirtyFlags = -1;

    public PlayerImageBinding(androidx.databinding.c_2 bindingComponent, View view) {
        // One slot and no id map, so slot 0 must be the root view, taken as the scrollable host.
        super(bindingComponent, view, (NestedScrollableHost) ViewDataBinding.J(view, 1, (SparseIntArray) null)[0]);
        this.host.setTag((Object) null);
        Q(view);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        M();
    }

    @Override
    public final void D() {
        synchronized (this) {
            // The layout has no bound expressions, so a pass only clears the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean G() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so no change is ever reported.
        return false;
    }
}
