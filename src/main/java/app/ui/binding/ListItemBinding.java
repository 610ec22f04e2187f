package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ui.BindingAdapters;
import language.LanguageViewModel;

import java.util.List;

/**
 * Shows the view model's languages LiveData in the list.
 */
public final class ListItemBinding extends RecyclerBinding {
  // dirty flag
  public long mDirtyFlags = -1L;
  
  public ListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has two binding slots: the root at 0 and the list at 1.
    this(bindingComponent, root, ViewDataBinding.J(root, 2, null));
  }
  private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (RecyclerView) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.list.setTag(null);
    Q(root);
    synchronized(this) {
      // 0x4 marks the first bind; 0x2 means the model changed and 0x1 means the languages value
      // changed.
      this.mDirtyFlags = 0x4L;
    }
    M();
  }
  @Override
  public final boolean G() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final void setModel(@Nullable LanguageViewModel Model)
  {
    this.model = Model;
    synchronized (this) {
      // A new model forces D() to observe the new model's LiveData and reload the list.
      this.mDirtyFlags |= 0x2L;
    }
    w(37);
    super.M();
  }
  @Override
  public final boolean K(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0: return onChangeModelLoadingLanguagesList((androidx.lifecycle.u_2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelLoadingLanguagesList(androidx.lifecycle.u_2 ModelLoadingLanguagesList, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final void D() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List modelLoadingLanguagesListGetValue = null;
    LiveData ModelLoadingLanguagesList = null;
    LanguageViewModel Model = this.model;
    // Every dirty bit, including the first bind, leads to the same work: observe the LiveData and
    // push its value.
    if ((dirtyFlags & 0x7L) != 0) {
      if (Model != null) {
        ModelLoadingLanguagesList = Model.languages;
      } else {
        ModelLoadingLanguagesList = null;
      }
      // Observes slot 0 even when null, which releases any LiveData from a previous model.
      R(0, ModelLoadingLanguagesList);
      if (ModelLoadingLanguagesList != null) {
        modelLoadingLanguagesListGetValue = (List) ModelLoadingLanguagesList.d();
      }
    }

    if ((dirtyFlags & 0x7L) != 0) {
      // A null model, LiveData or value passes a null list to the adapter.
      BindingAdapters.setRecyclerViewItems(this.list, modelLoadingLanguagesListGetValue);
    }
  }
}
