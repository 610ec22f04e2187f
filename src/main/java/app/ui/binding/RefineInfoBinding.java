/*
 * Binds a refine-info screen: a toolbar whose start label follows the view model's title LiveData,
 * and a RecyclerView whose contents follow its items LiveData. Setting the model re-registers both
 * LiveData observers. When either one emits, onFieldChange sets the matching dirty bit so only
 * that part is rebound. The toolbar also receives the model itself as its listener, and bit 0x8
 * marks a full bind that is part of every mask.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerex.data.model.refine.RefineInfoTypeItem;
import com.torlerex.ui.shared.view.CustomToolbar;

import app.navigation.NonNullMutableLiveData;
import app.util.ui.BindingAdapters;
import app.ui.type.TypeViewModel;

import java.util.List;

public final class RefineInfoBinding extends ToolbarListBinding3  {

    public long mDirtyFlags;

    public RefineInfoBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three views: the root layout in slot 0, the toolbar in slot 1 and the recycler in slot
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RefineInfoBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2],
              (CustomToolbar) bindings[1]
        );

        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // The full-bind bit makes the first pass read both LiveData, register their observers
            // and set the toolbar listener.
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
    public final void setModel(@Nullable TypeViewModel Model) {
        // Bit 0x4 is in all three masks, so a new model re-reads both LiveData values,
        // re-registers both observers and resets the toolbar listener.
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        // Local field ids match the updateLiveDataRegistration calls in executeBindings: 0 is
        // model.items and 1 is model.title; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItems(fieldId);
            case 1 :
                return onChangeModelTitle(fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole observed value
    public final boolean onChangeItems(int fieldId) {
        // Only a whole-value change counts. It marks bit 0x1, so the next pass passes only the 0xd
        // mask and updates just the recycler view.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(int fieldId) {
        // Marks bit 0x2, which passes only the 0xe mask, so only the toolbar label is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TypeViewModel model = this.model;
        java.lang.String modelTitleGetValue = null;
        List<RefineInfoTypeItem> itemsGetValue = null;
        NonNullMutableLiveData<List<RefineInfoTypeItem>> modelItems = null;
        LiveData modelTitle = null;

        // 0xd means items, model or full bind.
        if ((dirtyFlags & 0xdL) != 0) {


            if (model != null) {
                // read model.items
                modelItems = model.items;
            }
            // Runs even when modelItems is null, which drops any earlier registration in slot 0,
            // such as one left on a previous model's items.
            updateLiveDataRegistration(0, modelItems);


            // A null model or LiveData leaves the list value null, and that null is passed on to
            // setRecyclerViewProperties.
            if (modelItems != null) {
                // read model.items.getValue()
                itemsGetValue = modelItems.getValue();
            }
        }
        // 0xe means title, model or full bind. The value is cast to String, so the title LiveData
        // must hold strings or null.
        if ((dirtyFlags & 0xeL) != 0) {


            if (model != null) {
                // read model.title
                modelTitle = model.title;
            }
            updateLiveDataRegistration(1, modelTitle);


            if (modelTitle != null) {
                // read model.title.getValue()
                modelTitleGetValue = (java.lang.String) modelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setRecyclerViewProperties(this.recyclerView, itemsGetValue);
        }
        // 0xc: the listener depends only on the model, so a title or items emission skips it.
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setToolbarListener(model);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.toolbar.setStartActionLabelText(modelTitleGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.items
        flag 1 (0x2L): model.title
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask contains 0x8, so both LiveData values are re-read and re-registered on
            // the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted, and it routes to setModel.
        if (com.torlerex.BR.viewModel == variableId) {
            setModel((TypeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
