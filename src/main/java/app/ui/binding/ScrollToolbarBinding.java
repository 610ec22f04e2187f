/*
 * Binds a scrollable toolbar-and-list sheet. setItems, setTitle and setCallback each store a
 * variable, set one dirty bit and request a rebind. executeBindings then applies only the toolbar
 * title, the toolbar listener or the recycler contents whose bits are pending. No LiveData or
 * observable fields are involved, so the views change only through these setters or invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerex.ui.shared.view.CustomToolbar;

import app.util.ui.BindingAdapters;
import dialog.ToolbarListener;

import java.util.ArrayList;

public final class ScrollToolbarBinding extends ScrollListBinding  {

    public long mDirtyFlags;
    public ScrollToolbarBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three views: the root NestedScrollView in slot 0, the toolbar in slot 1 and the recycler
        // in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ScrollToolbarBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // The root view itself serves as scrollView.
        super(bindingComponent, root, (RecyclerView) bindings[2],
              (NestedScrollView) bindings[0], (CustomToolbar) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // The full-bind bit is in all three masks, so the first pass sets the title, the
            // listener and the items.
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
    public final void setItems(@Nullable ArrayList Items) {
        this.items = Items;
        synchronized (this) {
            // Bit 0x1 is tested only by the 0x9 mask, which updates the recycler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 0x2 is tested only by the 0xa mask, which updates the toolbar title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void setCallback(@Nullable ToolbarListener Callback) {
        this.callback = Callback;
        synchronized (this) {
            // Bit 0x4 passes the 0xc mask, so the toolbar listener is set again on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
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
            // Snapshot and clear under the lock; a bit set during the pass waits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList items = this.items;
        java.lang.String title = this.title;
        ToolbarListener callback = this.callback;

        // Example: setTitle("A") and then setItems(list) before a pass give 0x3, which passes 0xa
        // and 0x9 but not 0xc.
        if ((dirtyFlags & 0xaL) != 0) {

            this.toolbar.setCenterTitleText(title);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbar.setToolbarListener(callback);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The raw ArrayList is passed as List<?>, and a null list is passed through unchanged.
            BindingAdapters.setRecyclerViewProperties(this.recyclerView, (java.util.List<?>) items);
        }
    }
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): title
        flag 2 (0x4L): callback
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes every mask, so all three toolbar and list updates run.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The sheetCallback id feeds setCallback; unknown ids return false.
        if (com.torlerex.BR.items == variableId) {
            setItems((ArrayList) variable);
        } else if (com.torlerex.BR.title == variableId) {
            setTitle((String) variable);
        } else if (com.torlerex.BR.sheetCallback == variableId) {
            setCallback((ToolbarListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
