/*
 * Declares the binding contract for a layout with a bottom navigation bar and a custom toolbar.
 * Subclasses implement setNavViewModel and keep the model in navViewModel, while the two views are
 * fixed once at construction.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.callbacks.NavViewModel;

import com.torlerex.ui.shared.view.CustomToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class NavToolbarBinding extends ViewDataBinding {

    public abstract void setNavViewModel(NavViewModel navViewModel);
    public final BottomNavigationView bottomNav;
    public final CustomToolbar toolbar;

    public NavToolbarBinding(DataBindingComponent bindings, View root, BottomNavigationView bottomNav, CustomToolbar toolbar) {
        super(bindings, root, 23);
        this.bottomNav = bottomNav;
        this.toolbar = toolbar;
    }

    public NavViewModel navViewModel;

}
