/*
 * Binds a ResultsViewModel to a toolbar-and-list layout. executeBindings subscribes to the model's
 * days and title LiveData in local field slots 0 and 1 and reads each current value. When either
 * one emits, onFieldChange sets dirty bit 1 or 2, and the next pass refreshes just the list or
 * just the toolbar label. Bit 4 marks a new view model and bit 8 a full rebind.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import periodic.days.ResultsViewModel;
import app.util.ui.BindingAdapters;

import com.torlerex.ui.shared.view.CustomToolbar;

import java.util.List;

public final class ResultsToolbarBinding extends app.ui.binding.ToolbarListBinding {

    public long dirtyFlags = -1L;

    public ResultsToolbarBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 3, null, null));
    }

    private ResultsToolbarBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, (RecyclerView) views[2], (CustomToolbar) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 8 is the full-rebind bit, so the first pass registers both observers and fills every
            // view.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String label = null;
        List records = null;
        ResultsViewModel model = this.viewModel;
        // Mask 15 matches any bit. Mask 13 (8 + 4 + 1) covers the days list and 14 (8 + 4 + 2) the
        // title, so a list emission never reloads the label. For example, when days emits, flags
        // are 1: 1 & 13 = 1 refetches the list, 1 & 14 = 0 skips the title, and 1 & 12 = 0 keeps
        // the toolbar listener.
        if ((flags & 15) != 0) {
            if ((flags & 13) != 0) {
                {
                    LiveData recordsVm = null;
                    if (model != null) {
                        recordsVm = model.days;
                    }
                    // Registering in slot 0 ties this LiveData to onFieldChange id 0. A null model
                    // passes null, which drops any earlier registration, and the list then gets
                    // null.
                    updateLiveDataRegistration(0, recordsVm);
                    if (recordsVm != null) {
                        records = (List) recordsVm.getValue();
                    }
                }
            }
            if ((flags & 14) != 0) {
                {
                    LiveData loadingVm = null;
                    if (model != null) {
                        loadingVm = model.title;
                    }
                    updateLiveDataRegistration(1, loadingVm);
                    if (loadingVm != null) {
                        label = (String) loadingVm.getValue();
                    }
                }
            }
        }
        if ((flags & 13) != 0) {
            BindingAdapters.setRecyclerViewProperties(recyclerView, records);
        }
        // The toolbar listener changes only with the view model or on a full rebind, so mask 12
        // leaves out the LiveData bits.
        if ((flags & 12) != 0) {
            this.toolbar.setToolbarListener(model);
        }
        if ((flags & 14) != 0) {
            this.toolbar.setStartActionLabelText(label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 from either slot marks work; any other id returns false and schedules
        // nothing.
        switch(localFieldId) {
            case 0:
                return updateDirtyFlag(fieldId);
            case 1:
                // start action label changed
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Sets bit 1 for the days LiveData slot and returns true so a rebind is requested.
     */
    public final boolean updateDirtyFlag(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(ResultsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.torlerex.BR.viewModel == variableId) {
            setViewModel((ResultsViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
