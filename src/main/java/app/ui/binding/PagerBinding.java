package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import image.PagerItems;

/**
 * Base for the pager layout; its three views are fixed at construction, and the 5 passed to the
 * superclass is the count of observable fields.
 */
public abstract class PagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;
  @NonNull
  public final AppCompatTextView title;
  @NonNull
  public final ViewPager2 viewPager;
  
  public PagerBinding(DataBindingComponent _bindingComponent, @NonNull View _root
    , @NonNull ConstraintLayout root, @NonNull AppCompatTextView title, @NonNull ViewPager2 viewPager
  ) {
    super(_bindingComponent, _root, 5);
    this.root = root;
    this.title = title;
    this.viewPager = viewPager;
  }
  /**
   * Subclasses store the model and schedule a rebind.
   */
  public abstract void setModel(@Nullable PagerItems model);

  public static final int NO_ID = 0;
  @Nullable
  public PagerItems model;
}
