/*
 * Concrete binding for the web layout. Its root ConstraintLayout, a WebView and a
 * CustomProgressBar are found by view id. The layout has no variables and no observed fields, so
 * executeBindings only clears the dirty flag, and setVariable and onFieldChange turn down every
 * input. The binding exists to give typed access to the two views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlerex.ui.shared.view.CustomProgressBar;

public final class WebPageBinding extends WebViewBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These two view ids map to slots 1 and 2, which the constructor casts to WebView and
    // CustomProgressBar; slot 0 is the root.
    sViewsWithIds.put(2131362572, 1);
    sViewsWithIds.put(2131362280, 2);
  }
  // dirty flag
  public long mDirtyFlags = -1L;
  
  public WebPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the tagged root plus the two views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (CustomProgressBar) bindings[2]
      , (WebView) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    synchronized(this) {
      // 0x2 marks the first bind. hasPendingBindings reports true until executeBindings clears it.
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData is ever registered, so there are no field changes to handle.
    return false;
  }
  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There are no expressions to evaluate; clearing the flags is all a pass does, and it lets
      // hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is reported as unknown.
        return false;
    }
}
