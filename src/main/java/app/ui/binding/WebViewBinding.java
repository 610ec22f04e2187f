/*
 * Base binding for the web layout: holds a CustomProgressBar and a WebView as final fields.
 * WebPageBinding builds it from the mapped views, and bind attaches one to an inflated view.
 */
package app.ui.binding;

import com.torlerex.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlerex.ui.shared.view.CustomProgressBar;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final CustomProgressBar loadingBar;
  @NonNull
  public final WebView webView;
  
  public WebViewBinding(DataBindingComponent _bindingComponent, @NonNull View _root
    , @NonNull CustomProgressBar loadingBar, @NonNull WebView webView
  ) {
    // Zero local-field slots are reserved, which matches WebPageBinding never registering any
    // LiveData.
    super(_bindingComponent, _root, 0);
    this.loadingBar = loadingBar;
    this.webView = webView;
  }

  public static final int NO_ID = 0;

    public static WebViewBinding bind(@NonNull View view) {
        // The view must come from the web layout, or the cast to WebViewBinding fails.
        return (WebViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_letter);
    }
}
