/*
 * Declares the binding contract for a layout that pairs a RecyclerView with a CustomToolbar,
 * driven by a ResultsViewModel kept in viewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import periodic.days.ResultsViewModel;

import com.torlerex.ui.shared.view.CustomToolbar;

public abstract class ToolbarListBinding extends ViewDataBinding {

    public abstract void setViewModel(ResultsViewModel viewModel);
    public final RecyclerView recyclerView;
    public final CustomToolbar toolbar;

    public ToolbarListBinding(DataBindingComponent bindings, View root, RecyclerView recyclerView, CustomToolbar toolbar) {
        // Two local field slots, matching the days and title LiveData registrations made in
        // ResultsToolbarBinding.
        super(bindings, root, 2);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public ResultsViewModel viewModel;

}
