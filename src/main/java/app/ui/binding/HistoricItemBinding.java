/*
 * Declares the bindable click listener and history entry for a history row, along with the title
 * and date text views that a concrete subclass fills in. The 0 passed to the superclass means no
 * observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torlerex.data.model.historic.Historic;

import app.common.HistoricClickListener;

public abstract class HistoricItemBinding extends ViewDataBinding {

    /**
     * Always 0, set once in the static block.
     */
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    // variables
    @Bindable
    public HistoricClickListener mListener;
    @Bindable
    public Historic mHistoric;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView dateView;

    public HistoricItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView dateView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.dateView = dateView;
    }

    public abstract void setListener(@Nullable HistoricClickListener Listener);
    public abstract void setHistoric(@Nullable Historic Historic);

}
