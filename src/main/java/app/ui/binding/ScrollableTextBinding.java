package app.ui.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a static scrolling text layout. It has no variables, so D() only clears the dirty
 * bits.
 */
public final class ScrollableTextBinding extends ViewBindingBase {
    /**
     * Maps view ids to their slots in the views array. These indexes are what the casts in the
     * constructor read.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(2131362335, 1);
        VIEWS_WITH_IDS.put(2131362502, 2);
        VIEWS_WITH_IDS.put(2131362505, 3);
        VIEWS_WITH_IDS.put(2131362503, 4);
        VIEWS_WITH_IDS.put(2131362506, 5);
        VIEWS_WITH_IDS.put(2131362504, 6);
    }

    public ScrollableTextBinding(final DataBindingComponent component, final View root) {
        // 7 slots: the root at 0, plus the six views whose ids are listed above.
        this(component, root, mapBindings(component, root, 7, null, VIEWS_WITH_IDS));
    }

    private ScrollableTextBinding(final DataBindingComponent component, final View root, final Object[] views) {
        super(component, root, 0);
        // These views are cast only to check their types. No fields are kept for them.
        final ScrollView scrollView = (ScrollView) views[1];
        final AppCompatTextView firstText = (AppCompatTextView) views[2];
        final AppCompatTextView thirdText = (AppCompatTextView) views[4];
        final AppCompatTextView fifthText = (AppCompatTextView) views[6];
        final AppCompatTextView secondText = (AppCompatTextView) views[3];
        final AppCompatTextView fourthText = (AppCompatTextView) views[5];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
