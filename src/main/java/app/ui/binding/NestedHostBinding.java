/*
 * Holds a single NestedScrollableHost view for a layout. Zero is passed to the base class, so no
 * observable fields are tracked and no variables are bound.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlerex.ui.home.player.details.image.NestedScrollableHost;

public abstract class NestedHostBinding extends ViewDataBinding {

    public final NestedScrollableHost host;

    public NestedHostBinding(DataBindingComponent bindings, View root, NestedScrollableHost host) {
        super(bindings, root, 0);
        this.host = host;
    }

}
