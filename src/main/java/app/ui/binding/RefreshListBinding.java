/*
 * Declares the views of the fragment_home layout and the HomeViewModel variable they show. The
 * views are a content container, a loading bar, three lists, a retry button, a scroll view, a
 * swipe-to-refresh layout and five text views. Subclasses supply the views through the constructor
 * and bind the model through setViewModel. The base class is told to track twelve observable
 * fields.
 */
package app.ui.binding;

import com.torlerex.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.HomeViewModel;

public abstract class RefreshListBinding extends ViewDataBinding {

    public static final int defaultIndex;

    public final LinearLayout content;
    public final ProgressBar loadingBar;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final AppCompatButton retryButton;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView detailView;
    public final AppCompatTextView valueView;
    public final AppCompatTextView footerView;
    public HomeViewModel viewModel;

    static {
        defaultIndex = 0;
    }

    /**
     * Each argument is stored in the field of the same name. Several parameters share a type, such
     * as the three RecyclerViews and five AppCompatTextViews. Passing two of them in swapped order
     * still compiles but binds the wrong views.
     */
    public RefreshListBinding(final DataBindingComponent bindingComponent, final View root,
                              final LinearLayout content,
                              final ProgressBar loadingBar,
                              final RecyclerView firstList,
                              final RecyclerView secondList,
                              final RecyclerView thirdList,
                              final AppCompatButton retryButton,
                              final NestedScrollView scrollView,
                              final SwipeRefreshLayout refreshLayout,
                              final AppCompatTextView titleView,
                              final AppCompatTextView subtitleView,
                              final AppCompatTextView detailView,
                              final AppCompatTextView valueView,
                              final AppCompatTextView footerView) {
        // Reserves twelve local observable-field slots for the model's observable values.
        super(bindingComponent, root, 12);
        this.content = content;
        this.loadingBar = loadingBar;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.retryButton = retryButton;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.valueView = valueView;
        this.footerView = footerView;
    }

    /**
     * Binds a new HomeViewModel; the abstract contract leaves storage and rebinding to the
     * subclass.
     */
    public abstract void setViewModel(final HomeViewModel p0);

    /**
     * Returns the binding for a view inflated from fragment_home, using the default binding
     * component, cast to this type.
     */
    public static RefreshListBinding bind(@NonNull View view) {
        return (RefreshListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_home);
    }
}
