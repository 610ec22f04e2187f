package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerex.ui.shared.view.CustomToolbar;

import app.di.providers.CategoryFilterViewModel;

/**
 * Toolbar and list binding driven by a single listener variable. The 1 passed to super reserves
 * one LiveData observer slot.
 */
public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    public CategoryFilterViewModel listener;
    public final RecyclerView recyclerView;
    public final CustomToolbar toolbar;

    public RecyclerToolbarBinding(final DataBindingComponent component, final View root, final RecyclerView recyclerView, final CustomToolbar toolbar) {
        super(component, root, 1);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setListener(CategoryFilterViewModel p0);
}
