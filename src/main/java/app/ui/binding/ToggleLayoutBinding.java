/*
 * Binds three text views whose visibility follows three Boolean fields. loading shows primaryView,
 * expanded shows secondaryView and loaded shows tertiaryView, each VISIBLE when true and GONE when
 * false or null. The setters store into fields whose names differ from the method names, set one
 * dirty bit each and request a rebind. executeBindings then updates only the views whose mask
 * matches, with 0x8 forcing all three; the two no-argument setters can only set their field to
 * TRUE.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ToggleLayoutBinding extends ToggleTextBinding  {

    /**
     * Two view ids are mapped to slots 4 and 5, so mapBindings also captures those views by id; no
     * field keeps them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361935, 4);
        sViewsWithIds.put(2131362499, 5);
    }
    // variables
    public long mDirtyFlags;
    public ToggleLayoutBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Six slots: the root in slot 0, the three bound text views in slots 1 to 3, and the two
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ToggleLayoutBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        // Slot 3 becomes primaryView, slot 1 becomes secondaryView and slot 2 becomes
        // tertiaryView.
        super(bindingComponent, root, (AppCompatTextView) bindings[3],
              (AppCompatTextView) bindings[1],
              (AppCompatTextView) bindings[2]
        );
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryView.setTag(null);
        this.secondaryView.setTag(null);
        this.tertiaryView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // All three fields start null, so the first full bind sets all three views to GONE.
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
    public final void setExpanded(@Nullable java.lang.Boolean Loading) {
        // Stores into loading, not expanded, and bit 0x1 drives primaryView. For example,
        // setExpanded(TRUE) makes primaryView VISIBLE and setExpanded(null) makes it GONE.
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public final void setLoaded() {
        // Sets expanded, whose bit 0x4 shows secondaryView; nothing in this class resets it to
        // false.
        this.expanded = Boolean.TRUE;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public final void setLoading() {
        // Sets loaded, whose bit 0x2 shows tertiaryView; it too stays TRUE once set.
        this.loaded = Boolean.TRUE;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a bit set during the pass waits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        java.lang.Boolean loaded = this.loaded;
        java.lang.Boolean expanded = this.expanded;
        int loadingVisibility = 0;
        int loadedVisibility = 0;
        int expandedVisibility = 0;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxLoaded = false;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxExpanded = false;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;

        // 0x9 means loading or full bind.
        if ((dirtyFlags & 0x9L) != 0) {
            // read loading.safeUnbox()
            androidxDatabindingViewDataBindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read loading.safeUnbox() ? VISIBLE : GONE
                loadingVisibility = ((androidxDatabindingViewDataBindingSafeUnboxLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xa means loaded or full bind.
        if ((dirtyFlags & 0xaL) != 0) {
            // read loaded.safeUnbox()
            androidxDatabindingViewDataBindingSafeUnboxLoaded = androidx.databinding.ViewDataBinding.safeUnbox(loaded);
            if((dirtyFlags & 0xaL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoaded) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read loaded.safeUnbox() ? VISIBLE : GONE
                loadedVisibility = ((androidxDatabindingViewDataBindingSafeUnboxLoaded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc means expanded or full bind. For example, setLoaded() alone leaves 0x4, so only this
        // block and the secondaryView update run.
        if ((dirtyFlags & 0xcL) != 0) {
            // read expanded.safeUnbox()
            androidxDatabindingViewDataBindingSafeUnboxExpanded = androidx.databinding.ViewDataBinding.safeUnbox(expanded);
            if((dirtyFlags & 0xcL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxExpanded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read expanded.safeUnbox() ? VISIBLE : GONE
                expandedVisibility = ((androidxDatabindingViewDataBindingSafeUnboxExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.primaryView.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.secondaryView.setVisibility(expandedVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.tertiaryView.setVisibility(loadedVisibility);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): loaded
        flag 2 (0x4L): expanded
        flag 3 (0x8L): null
        flag 4 (0x10L): expanded.safeUnbox() ? VISIBLE : GONE
        flag 5 (0x20L): expanded.safeUnbox() ? VISIBLE : GONE
        flag 6 (0x40L): loaded.safeUnbox() ? VISIBLE : GONE
        flag 7 (0x80L): loaded.safeUnbox() ? VISIBLE : GONE
        flag 8 (0x100L): loading.safeUnbox() ? VISIBLE : GONE
        flag 9 (0x200L): loading.safeUnbox() ? VISIBLE : GONE
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 passes all three masks, so every visibility is recomputed from the current
            // fields.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the expanded id is handled, and it lands in setExpanded, which means it controls
        // primaryView's visibility.
        if (com.torlerex.BR.expanded == variableId) {
            setExpanded((java.lang.Boolean) variable);
        } else {
            return false;
        }
        return true;
    }
}
