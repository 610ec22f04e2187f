/*
 * Exposes the progress bar and web view of the fragment_cgu layout. There are no variables and no
 * observed fields.
 */
package app.ui.binding;

import com.torlerex.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlerex.ui.shared.view.CustomProgressBar;

public abstract class ProgressWebBinding extends ViewDataBinding {

    public static final int defaultIndex;

    public final CustomProgressBar progressBar;
    public final WebView webView;

    static {
        defaultIndex = 0;
    }

    /**
     * The 0 tells the base class there are no observable fields to track.
     */
    public ProgressWebBinding(final DataBindingComponent bindingComponent, final View root, final CustomProgressBar progressBar, final WebView webView) {
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * Returns the binding for a view inflated from fragment_cgu, cast to this type.
     */
    public static ProgressWebBinding bind(@NonNull View view) {
        return (ProgressWebBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_cgu);
    }
}
