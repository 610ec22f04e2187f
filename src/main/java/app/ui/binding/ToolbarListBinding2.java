/*
 * Declares the views of a list screen (toolbar, title text, action button, progress bar and
 * recycler view) and a bindable ListViewModel for a subclass to wire up.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import search.ListViewModel;

public abstract class ToolbarListBinding2 extends ViewDataBinding {

    // variables
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @Bindable
    public ListViewModel mViewModel;
    public final com.torlerex.ui.shared.view.CustomProgressBar progressBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final com.torlerex.ui.shared.view.CustomToolbar toolbar;

    public ToolbarListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, androidx.appcompat.widget.AppCompatButton actionButton, com.torlerex.ui.shared.view.CustomProgressBar progressBar, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView titleView, com.torlerex.ui.shared.view.CustomToolbar toolbar) {
        // The 4 matches the four LiveData slots, 0 to 3, that ToolbarListBindingImpl registers.
        super(bindingComponent, root, 4);
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ListViewModel ViewModel);

}
