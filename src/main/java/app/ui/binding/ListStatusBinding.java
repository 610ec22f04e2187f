/*
 * Declares the views of the fragment_fav layout and the FavoritesViewModel variable that a
 * concrete subclass binds to them. The base class is told it may observe five fields.
 */
package app.ui.binding;

import com.torlerex.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import favorites.FavoritesViewModel;

public abstract class ListStatusBinding extends ViewDataBinding {

    public static final int defaultIndex;

    public final LinearLayout container;
    public final ProgressBar loadingBar;
    public final TextView messageView;
    public final AppCompatTextView titleView;
    public final RecyclerView listView;
    public final AppCompatButton retryButton;

    public FavoritesViewModel viewModel;

    static {
        defaultIndex = 0;
    }

    public ListStatusBinding(final DataBindingComponent bindingComponent, final View root, final TextView messageView, final LinearLayout container, final AppCompatTextView titleView, final ProgressBar loadingBar, final RecyclerView listView, final AppCompatButton retryButton) {
        // The 5 reserves five local observable-field slots; the implementation registers the view
        // model's LiveData fields in slots 0 to 4.
        super(bindingComponent, root, 5);
        this.messageView = messageView;
        this.container = container;
        this.titleView = titleView;
        this.loadingBar = loadingBar;
        this.listView = listView;
        this.retryButton = retryButton;
    }

    /**
     * Implementations store the model and schedule a rebind of every view.
     */
    public abstract void setViewModel(final FavoritesViewModel p0);

    /**
     * Looks up or creates the binding for a view inflated from fragment_fav, using the default
     * binding component, and casts it to this type.
     */
    public static ListStatusBinding bind(@NonNull View view) {
        return (ListStatusBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_fav);
    }
}
