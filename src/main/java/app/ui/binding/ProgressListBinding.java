/*
 * Declares the view references for a player layout: an action button, a close button, an icon, a
 * container, a progress bar, three lists and texts. It also holds placeholder and PlayerViewModel
 * slots whose abstract setters a concrete subclass supplies.
 */
package app.ui.binding;

import com.torlerex.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.player.PlayerViewModel;

public abstract class ProgressListBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final AppCompatButton actionButton;
    public final Group contentGroup;
    public final AppCompatImageButton closeButton;
    public final LinearLayout container;
    public final AppCompatImageView iconImage;
    public final RecyclerView list;
    public final ProgressBar progressBar;
    /**
     * Neither placeholder nor viewModel is set by the constructor, so both start null until they
     * are assigned.
     */
    public Drawable placeholder;
    public final RecyclerView secondList;
    public final AppCompatTextView subtitleText;
    public final RecyclerView thirdList;
    public final AppCompatTextView titleText;
    public final AppCompatTextView footerText;
    public PlayerViewModel viewModel;

    public abstract void setPlaceholder(Drawable drawable);

    public abstract void setViewModel(PlayerViewModel playerViewModel);

    /**
     * The contentLayout argument is stored in contentGroup, and argument order differs from field
     * order, so views must be passed by position as listed here. The value 9 is the local field
     * count passed to ViewDataBinding for observed values.
     */
    public ProgressListBinding(androidx.databinding.DataBindingComponent parent, View view, AppCompatButton actionButton, Group contentLayout, AppCompatImageButton closeButton, AppCompatImageView iconImage, LinearLayout container, ProgressBar progressBar, RecyclerView list, RecyclerView secondList, RecyclerView thirdList, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView footerText) {
        super(parent, view, 9);
        this.actionButton = actionButton;
        this.contentGroup = contentLayout;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.container = container;
        this.progressBar = progressBar;
        this.list = list;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Uses the default DataBindingComponent with the fragment_player layout id; the cast throws
     * ClassCastException if that layout's binding is another type.
     */
    public static ProgressListBinding bind(@NonNull View view) {
        return (ProgressListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_player);
    }
}
