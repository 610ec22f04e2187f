/*
 * Abstract binding base for a toolbar over a scrolling list. It keeps the recycler, scroll
 * container and toolbar views, plus the items, title and callback variables that subclasses set
 * through the abstract setters before rebinding.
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

import dialog.ToolbarListener;

import java.util.ArrayList;

public abstract class ScrollListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final CustomToolbar toolbar;
    /**
     * A raw list; the concrete binding hands it to the recycler as a List<?>.
     */
    public ArrayList items;
    public ToolbarListener callback;
    public abstract void setItems(@Nullable ArrayList items);

    public String title;
    public abstract void setTitle(@Nullable String title);

    public abstract void setCallback(@Nullable ToolbarListener callback);

    public ScrollListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                             RecyclerView recyclerView,
                             NestedScrollView scrollView, CustomToolbar toolbar)
    {
        // No observable local fields are registered for this layout.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}
