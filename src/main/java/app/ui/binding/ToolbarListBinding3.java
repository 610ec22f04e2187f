/*
 * Abstract binding base that pairs a recycler view and a toolbar with one TypeViewModel variable,
 * which subclasses store through setModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerex.ui.shared.view.CustomToolbar;

import app.ui.type.TypeViewModel;

/**
 * Base binding for a layout with a toolbar over a list, driven by a single TypeViewModel.
 */
public abstract class ToolbarListBinding3 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomToolbar toolbar;
    /**
     * Read by the concrete binding on each pass to reach the items and title LiveData and the
     * toolbar listener.
     */
    public TypeViewModel model;
    public abstract void setModel(@Nullable TypeViewModel model);

    public ToolbarListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                               RecyclerView recyclerView, CustomToolbar toolbar)
    {
        // Two observable local fields: the concrete binding registers the model's items LiveData
        // in slot 0 and its title LiveData in slot 1.
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
