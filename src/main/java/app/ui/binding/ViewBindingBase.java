package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Shared base for bindings that have no observed LiveData.
 */
public abstract class ViewBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public ViewBindingBase(final Object o, final View view, final int n) {
        super(o, view, n);
    }
}
