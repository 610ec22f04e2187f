/*
 * Binds a layout holding one RecyclerView to a LanguageViewModel. The binding observes the model's
 * refinesState LiveData in slot 0 and pushes its list into the RecyclerView through
 * BindingAdapters. Three dirty bits drive executeBindings: 0x1 is set when the LiveData value
 * changes, 0x2 when a new model is set, and 0x4 on the first bind or invalidateAll. Any one of
 * them is enough to re-read the list.
 */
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
import app.language.LanguageViewModel;

import java.util.List;

public final class ListItemBinding extends RecyclerBinding {
  // dirty flag
  public long mDirtyFlags = -1L;
  
  public ListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills two slots: 0 is the root ConstraintLayout and 1 is the RecyclerView. No
    // include layouts and no id map are passed, so views are found only by their binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (RecyclerView) bindings[1]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clearing the tags that mapBindings used means the views keep none of the binding's internal
    // tags once they have been mapped.
    this.list.setTag(null);
    setRootTag(root);
    synchronized(this) {
      // 0x4 is the first-bind bit. Because executeBindings tests against 0x7, this single bit
      // makes the first pass read and apply the list.
      this.mDirtyFlags = 0x4L;
    }
    // Schedules executeBindings; no view is touched during construction.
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
  public final void setModel(@Nullable LanguageViewModel Model)
  {
    this.model = Model;
    synchronized (this) {
      // 0x2 marks the model as replaced, so the next pass re-registers slot 0 against the new
      // model's LiveData.
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Slot 0 is the refinesState LiveData that executeBindings registers. Returning true from
      // this method schedules a rebind.
      case 0: return onChangeModelLoadingLanguagesList((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelLoadingLanguagesList(androidx.lifecycle.MutableLiveData ModelLoadingLanguagesList, int fieldId) {
    // fieldId 0 reports a change to the LiveData value as a whole; every other id is ignored and
    // leaves the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking a snapshot of the flags and clearing them under the lock means a change that
      // arrives during this pass sets fresh bits and gets its own later pass, rather than being
      // lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List modelLoadingLanguagesListGetValue = null;
    LiveData ModelLoadingLanguagesList = null;
    LanguageViewModel Model = this.model;
    if ((dirtyFlags & 0x7L) != 0) {
      if (Model != null) {
        ModelLoadingLanguagesList = Model.refinesState;
      } else {
        ModelLoadingLanguagesList = null;
      }
      // This re-points slot 0 at the current model's LiveData and drops any observer on a previous
      // one. A null model unregisters the slot.
      updateLiveDataRegistration(0, ModelLoadingLanguagesList);
      if (ModelLoadingLanguagesList != null) {
        modelLoadingLanguagesListGetValue = (List) ModelLoadingLanguagesList.getValue();
      }
    }

    if ((dirtyFlags & 0x7L) != 0) {
      // Gets null when the model, its LiveData or its value is null; BindingAdapters decides how
      // the list handles that.
      BindingAdapters.setRecyclerViewProperties(this.list, modelLoadingLanguagesListGetValue);
    }
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x4 forces a full re-read, the same as the first bind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable id is accepted, and its value goes to setModel. Any other id
        // returns false, which tells the caller the variable is not part of this layout.
        if (com.torlerex.BR.viewModel == variableId) {
            setModel((LanguageViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
