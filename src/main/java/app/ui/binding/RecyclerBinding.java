/*
 * Base binding for the language layout. It exposes a single RecyclerView and a nullable
 * LanguageViewModel, and ListItemBinding supplies the observing and binding logic.
 */
package app.ui.binding;

import com.torlerex.R;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.language.LanguageViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;
  
  public RecyclerBinding(DataBindingComponent _bindingComponent, @NonNull View _root
    , @NonNull RecyclerView list
  ) {
    // One local-field slot is reserved; ListItemBinding uses it as slot 0 for refinesState.
    super(_bindingComponent, _root, 1);
    this.list = list;
  }
  public abstract void setModel(@Nullable LanguageViewModel model);

  public static final int NO_ID = 0;
  @Nullable
  public LanguageViewModel model;

    public static RecyclerBinding bind(@NonNull View view) {
        return (RecyclerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_language);
    }
}
