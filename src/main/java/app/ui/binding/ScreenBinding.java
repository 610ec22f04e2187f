/*
 * Abstract base binding for a screen whose layout exposes two buttons, six image views, a progress
 * bar, a radio group, a scroll view, thirteen text views, a toolbar and a plain divider view. The
 * constructor only stores the view references it receives, and each becomes final. It passes
 * eleven to ViewDataBinding as the observable-slot count and leaves the tracking of those slots to
 * subclasses. The RefineViewModel is kept in a mutable field, and the abstract setViewModel is the
 * declared way to supply it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlerex.ui.shared.view.CustomProgressBar;
import com.torlerex.ui.shared.view.CustomToolbar;

import refine.RefineViewModel;

public abstract class ScreenBinding extends ViewDataBinding {

    /**
     * This class never assigns the field, so it keeps whatever a subclass stores.
     */
    public RefineViewModel viewModel;
    public final AppCompatButton actionButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatImageView iconPrimary;
    public final AppCompatImageView iconSecondary;
    public final AppCompatImageView iconTertiary;
    public final AppCompatImageView iconQuaternary;
    public final AppCompatImageView iconFifth;
    public final AppCompatImageView iconSixth;
    public final CustomProgressBar progressBar;
    public final RadioGroup radioGroup;
    public final ScrollView scrollView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView artistText;
    public final AppCompatTextView albumText;
    public final AppCompatTextView durationText;
    public final AppCompatTextView elapsedText;
    public final AppCompatTextView countText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView messageText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView headerText;
    public final AppCompatTextView captionText;
    public final AppCompatTextView hintText;
    public final CustomToolbar toolbar;
    public final View divider;

    /**
     * Parameters must arrive in exactly this order. Many share the type AppCompatTextView or
     * AppCompatImageView, so a swapped pair still compiles but binds the wrong view to a field.
     */
    public ScreenBinding(DataBindingComponent bindingComponent, View root, AppCompatButton actionButton,
            AppCompatButton secondaryButton, AppCompatImageView iconPrimary, AppCompatImageView iconSecondary,
            AppCompatImageView iconTertiary, AppCompatImageView iconQuaternary, AppCompatImageView iconFifth,
            AppCompatImageView iconSixth, CustomProgressBar progressBar, RadioGroup radioGroup,
            ScrollView scrollView, AppCompatTextView titleText, AppCompatTextView subtitleText,
            AppCompatTextView artistText, AppCompatTextView albumText, AppCompatTextView durationText,
            AppCompatTextView elapsedText, AppCompatTextView countText, AppCompatTextView statusText,
            AppCompatTextView messageText, AppCompatTextView footerText, AppCompatTextView headerText,
            AppCompatTextView captionText, AppCompatTextView hintText, CustomToolbar toolbar, View divider) {
        // Eleven observable slots are reserved for a subclass to register LiveData or other
        // observables into.
        super(bindingComponent, root, 11);
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.iconQuaternary = iconQuaternary;
        this.iconFifth = iconFifth;
        this.iconSixth = iconSixth;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.artistText = artistText;
        this.albumText = albumText;
        this.durationText = durationText;
        this.elapsedText = elapsedText;
        this.countText = countText;
        this.statusText = statusText;
        this.messageText = messageText;
        this.footerText = footerText;
        this.headerText = headerText;
        this.captionText = captionText;
        this.hintText = hintText;
        this.toolbar = toolbar;
        // divider is typed only as View, so any kind of view can fill it.
        this.divider = divider;
    }

    public abstract void setViewModel(RefineViewModel viewModel);
}
