/*
 * Base binding for the image layout: exposes its root ConstraintLayout, a title text view and a
 * ViewPager2 as final fields, along with a nullable PagerItems model that subclasses set through
 * setModel. Callers attach one to an inflated view with bind.
 */
package app.ui.binding;

import com.torlerex.R;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import image.PagerItems;

public abstract class PagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final AppCompatTextView titleView;
  @NonNull
  public final ViewPager2 pager;
  
  public PagerBinding(DataBindingComponent _bindingComponent, @NonNull View _root
    , @NonNull ConstraintLayout root, @NonNull AppCompatTextView title, @NonNull ViewPager2 viewPager
  ) {
    // Reserves five observable local-field slots for subclasses. The constructor arguments are
    // stored under different field names: root becomes rootLayout, title becomes titleView,
    // viewPager becomes pager.
    super(_bindingComponent, _root, 5);
    this.rootLayout = root;
    this.titleView = title;
    this.pager = viewPager;
  }
  public abstract void setModel(@Nullable PagerItems model);

  public static final int NO_ID = 0;
  @Nullable
  public PagerItems model;

    public static PagerBinding bind(@NonNull View view) {
        // The view passed in must come from the image layout, or the cast to PagerBinding fails.
        return (PagerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_image);
    }
}
