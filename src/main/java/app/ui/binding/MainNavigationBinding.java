/*
 * Holds the views of a screen made of a bottom navigation bar, a fragment container, a loader, an
 * empty state with a retry button, and header texts and images, plus a bindable PlayerViewModel. A
 * concrete subclass supplies the views through the constructor and implements setViewModel; this
 * class only stores them. The 9 passed to the superclass is the number of observable fields a
 * subclass may register.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.player.details.PlayerViewModel;

public abstract class MainNavigationBinding extends ViewDataBinding {

    // variables
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation;
    public final androidx.appcompat.widget.AppCompatButton retryButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.FrameLayout fragmentContainer;
    public final androidx.appcompat.widget.AppCompatImageView logoView;
    public final androidx.appcompat.widget.AppCompatImageView avatarView;
    public final android.widget.LinearLayout emptyState;
    public final android.widget.ProgressBar loader;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @Bindable
    public PlayerViewModel viewModel;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final androidx.appcompat.widget.AppCompatTextView counterView;

    public MainNavigationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigation, androidx.appcompat.widget.AppCompatButton retryButton, androidx.constraintlayout.widget.ConstraintLayout contentLayout, android.widget.FrameLayout fragmentContainer, androidx.appcompat.widget.AppCompatImageView logoView, androidx.appcompat.widget.AppCompatImageView avatarView, android.widget.LinearLayout emptyState, android.widget.ProgressBar loader, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView subtitleView, androidx.appcompat.widget.AppCompatTextView counterView) {
        // Each view argument is kept in a final field of the same name, and none is checked for
        // null.
        super(bindingComponent, root, 9);
        this.bottomNavigation = bottomNavigation;
        this.retryButton = retryButton;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.logoView = logoView;
        this.avatarView = avatarView;
        this.emptyState = emptyState;
        this.loader = loader;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.counterView = counterView;
    }

    public abstract void setViewModel(@Nullable PlayerViewModel ViewModel);

}
