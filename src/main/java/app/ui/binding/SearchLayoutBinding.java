/*
 * Binds a toolbar search layout that has twelve mapped views and no variables. The constructor
 * maps the views once, gives eleven of them to the superclass and marks one initial rebind.
 * executeBindings only clears that mark, so no view is ever updated from data here.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SearchLayoutBinding extends SearchViewBinding {

    public static final SparseIntArray sViewIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        // Each entry maps a view id to a slot in the 12-slot array that mapBindings fills. Slot 0,
        // the root layout, is not listed.
        sparseIntArray.put(2131362135, 1);
        sViewIds.put(2131362475, 2);
        sViewIds.put(2131362133, 3);
        sViewIds.put(2131362472, 4);
        sViewIds.put(2131362471, 5);
        sViewIds.put(2131362562, 6);
        sViewIds.put(2131361985, 7);
        sViewIds.put(2131362563, 8);
        sViewIds.put(2131362474, 9);
        sViewIds.put(2131362473, 10);
        sViewIds.put(2131362134, 11);
    }

    public SearchLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size, covering slots 0 to 11 from sViewIds plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewIds));
    }

    // Receives the views mapped once from the root, ahead of the superclass call.
    private SearchLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] objectArr) {
        // Array slots follow sViewIds, not parameter order. For example, the search input is slot
        // 7 and the back icon is slot 1.
        super(bindingComponent, root, (AppCompatEditText) objectArr[7], (AppCompatImageView) objectArr[3], (AppCompatImageView) objectArr[11], (AppCompatImageView) objectArr[1], (AppCompatTextView) objectArr[5], (AppCompatTextView) objectArr[4], (AppCompatTextView) objectArr[10], (AppCompatTextView) objectArr[9], (AppCompatTextView) objectArr[2], (View) objectArr[6], (View) objectArr[8]);
        ((ConstraintLayout) objectArr[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 1 only marks that a first binding is pending, which keeps hasPendingBindings
            // true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the only work is clearing the pending mark.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable, and returns false for every id.
        return false;
    }
}
