/*
 * Declares the view references for a search layout: four buttons, two lists, a progress bar, two
 * separators and texts. It also holds a SearchViewModel slot, filled through the abstract
 * setViewModel that a concrete subclass supplies.
 */
package app.ui.binding;

import com.torlerex.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.search.SearchViewModel;

import com.torlerex.ui.shared.view.CustomProgressBar;

public abstract class ProgressButtonsBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatButton firstButton;
    public final RecyclerView firstList;
    public final AppCompatTextView firstTitle;
    public final CustomProgressBar progressBar;
    public final View bottomSeparator;
    public final RecyclerView secondList;
    public final AppCompatButton secondButton;
    public final AppCompatTextView subtitle;
    public final AppCompatButton thirdButton;
    public final AppCompatButton fourthButton;
    public final ConstraintLayout rootLayout;
    public final View topSeparator;
    /**
     * Not assigned by the constructor, so it starts null until a model is stored.
     */
    public SearchViewModel viewModel;
    public final AppCompatTextView footerText;

    public abstract void setViewModel(SearchViewModel searchViewModel);

    /**
     * Argument order differs from field declaration order, so callers must pass views by position
     * as listed here. The value 11 is the local field count that the base ViewDataBinding reserves
     * for observed values.
     */
    public ProgressButtonsBinding(androidx.databinding.DataBindingComponent parent, View view, AppCompatButton firstButton, AppCompatButton secondButton, AppCompatButton thirdButton, AppCompatButton fourthButton, ConstraintLayout rootLayout, View topSeparator, View bottomSeparator, CustomProgressBar progressBar, RecyclerView firstList, AppCompatTextView firstTitle, RecyclerView secondList, AppCompatTextView subtitle, AppCompatTextView footerText) {
        super(parent, view, 11);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.rootLayout = rootLayout;
        this.topSeparator = topSeparator;
        this.bottomSeparator = bottomSeparator;
        this.progressBar = progressBar;
        this.firstList = firstList;
        this.firstTitle = firstTitle;
        this.secondList = secondList;
        this.subtitle = subtitle;
        this.footerText = footerText;
    }

    /**
     * Binds an already inflated view using the default DataBindingComponent and the
     * fragment_search layout id; the cast throws ClassCastException if the binding produced for
     * that layout is not this type.
     */
    public static ProgressButtonsBinding bind(@NonNull View view) {
        return (ProgressButtonsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search);
    }
}
