/*
 * Holds the views of a list screen (retry button, progress bar, recycler view, empty-state text
 * and toolbar) and the DocumentViewModel they show. A concrete subclass supplies setViewModel and
 * the code that pushes values into the views.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.month.DocumentViewModel;

import com.torlerex.ui.shared.view.CustomProgressBar;
import com.torlerex.ui.shared.view.CustomToolbar;

public abstract class ListScreenBinding extends ViewDataBinding {
    public ListScreenBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root
        , AppCompatButton retryButton, CustomProgressBar progressBar
        , RecyclerView recyclerView, AppCompatTextView emptyText
        , CustomToolbar toolbar
    ) {
        // The 4 reserves one observer slot per LiveData the subclass watches, local field ids 0 to
        // 3.
        super(_bindingComponent, _root, 4);
        this.mRetryButton = retryButton;
        this.mProgressBar = progressBar;
        this.mRecyclerView = recyclerView;
        this.mEmptyText = emptyText;
        this.mToolbar = toolbar;
    }
    public final AppCompatButton mRetryButton;
    public final CustomProgressBar mProgressBar;
    public final RecyclerView mRecyclerView;
    public final AppCompatTextView mEmptyText;
    public final CustomToolbar mToolbar;
    /**
     * Not final: setViewModel replaces it, and each binding pass reads it afresh.
     */
    public DocumentViewModel mViewModel;

    public abstract void setViewModel(DocumentViewModel viewModel);
}
