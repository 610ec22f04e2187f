/*
 * Abstract base holding three text views and the three Boolean visibility fields that a concrete
 * binding sets through setExpanded, setLoaded and setLoading before rebinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleTextBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView primaryView;
    @NonNull
    public final AppCompatTextView secondaryView;
    @NonNull
    public final AppCompatTextView tertiaryView;
    /**
     * Boxed Booleans start as null, which the concrete binding unboxes as false, giving GONE.
     */
    public Boolean loading;
    public Boolean loaded;
    public Boolean expanded;
    public ToggleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                             AppCompatTextView primaryView,
                             AppCompatTextView secondaryView, AppCompatTextView tertiaryView)
    {
        // Zero observable local fields: the visibilities change only through the setters.
        super(bindingComponent, root, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
    }
    public abstract void setExpanded(@Nullable Boolean expanded);
    public abstract void setLoaded();
    public abstract void setLoading();
}
