package app.ui.binding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerex.ui.shared.view.CustomToolbar;

import java.util.List;

import app.util.ui.BindingAdapters;
import app.di.providers.CategoryFilterViewModel;

/**
 * The list follows listener.refinesData. Bit 0 marks that LiveData, bit 1 the listener and bit 2
 * the initial bind.
 */
public final class ListToolbarBinding extends RecyclerToolbarBinding {
    public long dirtyFlags = -1L;

    public ListToolbarBinding(final DataBindingComponent component, final View root) {
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    private ListToolbarBinding(final DataBindingComponent component, final View root, final Object[] views) {
        super(component, root, (RecyclerView) views[2], (CustomToolbar) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CategoryFilterViewModel listener = super.listener;
        // 0x7 means the list is rebound when the data changes, when the listener changes, or on
        // the initial pass.
        final long n = 0x7L & dirtyFlags;
        List list = null;
        if (n != 0x0L) {
            final LiveData refinesData = (listener != null) ? listener.refinesData : null;
            // Moves observer slot 0 to the current listener's LiveData, or drops it when the
            // listener is null.
            this.updateLiveDataRegistration(0, refinesData);
            if (refinesData != null) {
                list = (List) refinesData.getValue();
            }
        }
        if (n != 0x0L) {
            // Receives null when the listener or its data is absent.
            BindingAdapters.setRecyclerViewProperties(this.recyclerView, (List) list);
        }
        // The toolbar needs only the listener, so a data-only change (bit 0) does not reset it.
        if ((dirtyFlags & 0x6L) != 0x0L) {
            this.toolbar.setToolbarListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        boolean changed = false;
        // Only slot 0 is observed. Any other id is ignored.
        if (n != 0) {
            return false;
        }
        final androidx.lifecycle.MutableLiveData refinesData = (androidx.lifecycle.MutableLiveData) o;
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setListener(final CategoryFilterViewModel listener) {
        super.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(37);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.torlerex.BR.viewModel == variableId) {
            setListener((CategoryFilterViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
