/*
 * Declares the views of a toolbar layout, a CustomToolbar and seven labels, plus a
 * ToolbarViewModel variable. A concrete subclass binds that variable through setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.player3.ToolbarViewModel;

import com.torlerex.ui.shared.view.CustomToolbar;

public abstract class SearchToolbarBinding extends ViewDataBinding {
    public final AppCompatTextView actionLabel;
    public final AppCompatTextView centerLabel;
    public final AppCompatTextView endLabel;
    public final AppCompatTextView hintLabel;
    public final AppCompatTextView startLabel;
    public final AppCompatTextView statusLabel;
    public final AppCompatTextView subtitleLabel;
    public final CustomToolbar toolbar;
    /**
     * Not final, unlike the views, so the bound model can change after construction.
     */
    public ToolbarViewModel viewModel;

    public SearchToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, AppCompatTextView startLabel, AppCompatTextView centerLabel, AppCompatTextView endLabel, AppCompatTextView subtitleLabel, AppCompatTextView hintLabel, AppCompatTextView statusLabel, AppCompatTextView actionLabel, CustomToolbar toolbar) {
        // The 6 is the number of observable slots ViewDataBinding reserves for this binding,
        // numbered 0 to 5.
        super(bindingComponent, view, 6);
        this.startLabel = startLabel;
        this.centerLabel = centerLabel;
        this.endLabel = endLabel;
        this.subtitleLabel = subtitleLabel;
        this.hintLabel = hintLabel;
        this.statusLabel = statusLabel;
        this.actionLabel = actionLabel;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(ToolbarViewModel toolbarViewModel);
}
