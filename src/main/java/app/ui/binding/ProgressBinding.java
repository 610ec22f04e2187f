/*
 * Abstract binding for a layout with a CustomProgressBar and a message text view. It holds a
 * listener view model and nullable loading and error flags, which subclasses set through the
 * abstract setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlerex.ui.shared.view.CustomProgressBar;

import app.base.ActionListener;
import app.common.ActionHandler;

public abstract class ProgressBinding extends ViewDataBinding {
    public static final int DEFAULT_VISIBILITY = 0;
    public ActionListener viewModel;
    public Boolean loadingFlag;
    public Boolean emptyFlag;
    public final CustomProgressBar progressBar;
    public final AppCompatTextView messageView;

    public ProgressBinding(DataBindingComponent bindingComponent, View root, CustomProgressBar progressBar, AppCompatTextView messageView) {
        // No observable slots are reserved; the flags are plain Boolean fields and stay null until
        // they are set.
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.messageView = messageView;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setError(Boolean error);

    public abstract void setListener(ActionHandler listener);
}
