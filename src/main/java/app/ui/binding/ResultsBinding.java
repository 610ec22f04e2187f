/*
 * Binds the home layout to a HomeViewModel. Twelve LiveData values on the view model are
 * registered in slots 0 to 11. A change in slot n sets dirty bit 1 << n, and executeBindings then
 * updates only the views whose mask contains that bit. Bits 0x1000 (new view model) and 0x2000
 * (first bind or invalidateAll) are part of every value mask, so either one re-reads all twelve
 * values. Three RecyclerViews receive lists through BindingAdapters, and boolean flags set view
 * visibility along with the swipe layout's enabled and refreshing state. Both swipe-to-refresh and
 * the retry button reset the UI state to idle and reload.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.ui.BindingAdapters;
import callback.ClickHandler;
import com.torlerex.generated.callback.OnRefreshListener;
import app.home.HomeViewModel;
import app.navigation.RefreshState;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

public final class ResultsBinding extends RefreshListBinding implements ClickHandler.Listener, OnRefreshListener.Listener {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // This view id maps to slot 13, so mapBindings finds the NestedScrollView by its id rather
    // than by a binding tag.
    sViewsWithIds.put(2131362334, 13);
  }
  /**
   * Carries callback id 1. Its refresh events arrive in _internalCallbackOnRefresh.
   */
  public final OnRefreshListener mCallback41;
  /**
   * Carries callback id 2. Its clicks arrive in _internalCallbackOnClick, which passes them on to
   * the same refresh handler.
   */
  public final ClickHandler mCallback42;
  // dirty flag: bits 0x1..0x800 mark the observed view model fields, 0x1000 the view model, 0x2000 the first bind
  public long mDirtyFlags = -1L;
  
  public ResultsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots, indices 0 to 13, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private ResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (LinearLayout) bindings[9]
      , (ProgressBar) bindings[12]
      , (RecyclerView) bindings[3]
      , (RecyclerView) bindings[5]
      , (RecyclerView) bindings[7]
      , (AppCompatButton) bindings[11]
      , (NestedScrollView) bindings[13]
      , (SwipeRefreshLayout) bindings[1]
      , (AppCompatTextView) bindings[2]
      , (AppCompatTextView) bindings[8]
      , (AppCompatTextView) bindings[10]
      , (AppCompatTextView) bindings[4]
      , (AppCompatTextView) bindings[6]
      );
    // Clears the binding tags on every mapped view now that each view is held in a field.
    this.content.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.loadingBar.setTag(null);
    this.firstList.setTag(null);
    this.secondList.setTag(null);
    this.thirdList.setTag(null);
    this.retryButton.setTag(null);
    this.refreshLayout.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.detailView.setTag(null);
    this.valueView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    // The callbacks are created here, but executeBindings attaches them to views only when bit
    // 0x2000 is set.
    mCallback41 = new OnRefreshListener(this, 1);
    mCallback42 = new ClickHandler(this, 2);
    synchronized(this) {
      // 0x2000 by itself is enough for the first pass, because every value mask is of the form
      // 0x3xxx and therefore includes it.
      this.mDirtyFlags = 0x2000L;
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
  public final void setViewModel(HomeViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this) {
      // With 0x1000 set, the next pass re-registers all twelve slots against the new view model;
      // the listener mask 0x2000 is left alone.
      this.mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(37);
    requestRebind();
  }
  @Override
  public final void _internalCallbackOnClick(int id, View callbackArg_0) {
    // The retry button reloads the same way as a swipe refresh.
    _internalCallbackOnRefresh(id);
  }
  @Override
  public final void _internalCallbackOnRefresh(int id) {
    // The view model is read when the event fires, not when the listener was attached, so the
    // listeners never need rebinding after setViewModel. A null view model makes refresh and retry
    // do nothing.
    HomeViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      RefreshState.IdleState idle = RefreshState.IdleState.instance;
      // The state is set to idle before loadHomeData is called, so observers of getUiState see
      // idle before the reload begins.
      viewModel.getUiState().setValue(idle);
      viewModel.loadHomeData(false);
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // The slot numbers here match the updateLiveDataRegistration calls in executeBindings. Slot n
    // sets bit 1 << n; slot 9 goes to onChangeResultsList, for example, which sets 0x200, the bit
    // that guards favoriteRecords and thirdList.
    switch (localFieldId) {
      case 0: {
        LiveData liveData = (LiveData) object;
        return onChangeHeaderFlag(fieldId);
      }
      case 1: {
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        return onChangeLoadingList(fieldId);
      }
      case 2: {
        LiveData liveData = (LiveData) object;
        return onChangeErrorFlag(fieldId);
      }
      case 3: {
        LiveData liveData = (LiveData) object;
        return onChangeMenuFlag(fieldId);
      }
      case 4: {
        LiveData liveData = (LiveData) object;
        return onChangeEmptyFlag(fieldId);
      }
      case 5: {
        LiveData liveData = (LiveData) object;
        return onChangeBannerFlag(fieldId);
      }
      case 6: {
        LiveData liveData = (LiveData) object;
        return onChangeDetailFlag(fieldId);
      }
      case 7: {
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        return onChangeOptionsList(fieldId);
      }
      case 8: {
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) object;
        return onChangeVisibleFlag(fieldId);
      }
      case 9: {
        androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
        return onChangeResultsList(fieldId);
      }
      case 10: {
        LiveData liveData = (LiveData) object;
        return onChangeFooterFlag(fieldId);
      }
      case 11: {
        LiveData liveData = (LiveData) object;
        // Slot 11 is the statusMessage LiveData. Bit 0x800 sends its new text to detailView on the
        // next pass.
        if (fieldId == 0) {
          synchronized(this) {
            this.mDirtyFlags |= 0x800L;
            changed = true;
          }
        }
        return changed;
      }
      default:
        return false;
    }
  }
  public final boolean onChangeOptionsList(int fieldId) {
    // Like each onChange helper below, this returns true only for fieldId 0, which makes the base
    // class schedule a rebind; every other field id leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLoadingList(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeResultsList(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeEmptyFlag(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeErrorFlag(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVisibleFlag(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeHeaderFlag(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFooterFlag(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeBannerFlag(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeMenuFlag(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDetailFlag(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Flags are copied and cleared under the lock. A LiveData change that lands mid-pass sets
      // new bits and triggers another pass, instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    HomeViewModel viewModel = this.viewModel;
    int favoriteVisibility;
    List recentRecordsGetValue;
    boolean isLoadingGetValue;
    int optionsVisibility;
    int loadingListVisibility;
    boolean hasErrorGetValue;
    int subtitle2Visibility;
    List favoriteRecordsGetValue;
    List optionsListGetValue;
    String detailGetValue;
    int recentVisibility;
    int statusMessageVisibility;
    // 0x3fff covers bits 0x1 through 0x2000. When none of them is set, the else branch fills in
    // defaults that never reach a view, because every setter below is guarded by a mask inside
    // 0x3fff.
    if ((dirtyFlags & 0x3fffL) != 0L) {
      // Slot 0 bit plus the view-model and first-bind bits. For example, after setViewModel the
      // flags hold 0x1000, 0x1000 & 0x3001 is non-zero, and isFavoriteEmpty gets re-read.
      long favoriteDirty = dirtyFlags & 0x3001L;
      if (favoriteDirty != 0L) {
        LiveData isFavoritesEmpty;
        if (viewModel != null) {
          isFavoritesEmpty = viewModel.isFavoriteEmpty();
        } else {
          isFavoritesEmpty = null;
        }
        updateLiveDataRegistration(0, isFavoritesEmpty);
        // safeUnbox turns a null Boolean into false, whether it comes from a missing view model or
        // an unset value. Favorites then count as not empty and stay VISIBLE.
        boolean isFavoritesEmptyGetValue = safeUnbox(isFavoritesEmpty != null ? (Boolean) isFavoritesEmpty.getValue() : null);
        if (favoriteDirty != 0L) {
          dirtyFlags |= isFavoritesEmptyGetValue ? 0x8000L : 0x4000L;
        }
        // When favorites are empty, thirdList and footerView are hidden together further down.
        if (isFavoritesEmptyGetValue) { favoriteVisibility = View.GONE; } else { favoriteVisibility = View.VISIBLE; }
      } else {
        favoriteVisibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0x3002L) != 0L) {
        LiveData recentRecords;
        if (viewModel != null) {
          recentRecords = viewModel.recentRecords;
        } else {
          recentRecords = null;
        }
        // Slot 1; the list or null goes to secondList.
        updateLiveDataRegistration(1, recentRecords);
        if (recentRecords != null) {
          recentRecordsGetValue = (List) recentRecords.getValue();
        } else {
          recentRecordsGetValue = null;
        }
      } else {
        recentRecordsGetValue = null;
      }
      long recentDirty = dirtyFlags & 0x3004L;
      if (recentDirty != 0L) {
        LiveData isRecentEmpty;
        if (viewModel != null) {
          isRecentEmpty = viewModel.isRecentEmpty();
        } else {
          isRecentEmpty = null;
        }
        updateLiveDataRegistration(2, isRecentEmpty);
        boolean isRecentEmptyGetValue = safeUnbox(isRecentEmpty != null ? (Boolean) isRecentEmpty.getValue() : null);
        if (recentDirty != 0L) {
          dirtyFlags |= isRecentEmptyGetValue ? 0x20000L : 0x10000L;
        }
        // When recents are empty, secondList and valueView are hidden together.
        if (isRecentEmptyGetValue) { recentVisibility = View.GONE; } else { recentVisibility = View.VISIBLE; }
      } else {
        recentVisibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0x3008L) != 0L) {
        LiveData isLoading;
        if (viewModel != null) {
          isLoading = viewModel.isIdle();
        } else {
          isLoading = null;
        }
        updateLiveDataRegistration(3, isLoading);
        // This value is passed to refreshLayout.setEnabled. With a null view model it unboxes to
        // false, which disables the swipe gesture.
        isLoadingGetValue = safeUnbox(isLoading != null ? (Boolean) isLoading.getValue() : null);
      } else {
        isLoadingGetValue = false;
      }
      long optionsDirty = dirtyFlags & 0x3010L;
      if (optionsDirty != 0L) {
        LiveData isOptionsEmpty;
        if (viewModel != null) {
          isOptionsEmpty = viewModel.isChoicesEmpty();
        } else {
          isOptionsEmpty = null;
        }
        updateLiveDataRegistration(4, isOptionsEmpty);
        boolean isOptionsEmptyGetValue = safeUnbox(isOptionsEmpty != null ? (Boolean) isOptionsEmpty.getValue() : null);
        if (optionsDirty != 0L) {
          dirtyFlags |= isOptionsEmptyGetValue ? 0x2000000L : 0x1000000L;
        }
        // When the isChoicesEmpty value is true, firstList and titleView are hidden.
        if (isOptionsEmptyGetValue) { optionsVisibility = View.GONE; } else { optionsVisibility = View.VISIBLE; }
      } else {
        optionsVisibility = View.VISIBLE;
      }
      long idleDirty = dirtyFlags & 0x3020L;
      if (idleDirty != 0L) {
        LiveData isIdle;
        if (viewModel != null) {
          isIdle = viewModel.isLoading();
        } else {
          isIdle = null;
        }
        updateLiveDataRegistration(5, isIdle);
        boolean isIdleGetValue = safeUnbox(isIdle != null ? (Boolean) isIdle.getValue() : null);
        if (idleDirty != 0L) {
          dirtyFlags |= isIdleGetValue ? 0x80000L : 0x40000L;
        }
        // The loading bar under the lists shows only while the feed is loading (slot 5 holds isLoading).
        if (!isIdleGetValue) { loadingListVisibility = View.GONE; } else { loadingListVisibility = View.VISIBLE; }
      } else {
        loadingListVisibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0x3040L) != 0L) {
        LiveData errorFlag;
        if (viewModel != null) {
          errorFlag = viewModel.hasError;
        } else {
          errorFlag = null;
        }
        updateLiveDataRegistration(6, errorFlag);
        // This value is passed to refreshLayout.setRefreshing, so the spinner stays visible for as
        // long as hasError holds true.
        hasErrorGetValue = safeUnbox(errorFlag != null ? (Boolean) errorFlag.getValue() : null);
      } else {
        hasErrorGetValue = false;
      }
      if ((dirtyFlags & 0x3080L) != 0L) {
        LiveData optionsList;
        if (viewModel != null) {
          optionsList = viewModel.choices;
        } else {
          optionsList = null;
        }
        updateLiveDataRegistration(7, optionsList);
        if (optionsList != null) {
          optionsListGetValue = (List) optionsList.getValue();
        } else {
          optionsListGetValue = null;
        }
      } else {
        optionsListGetValue = null;
      }
      long showEmptyDirty = dirtyFlags & 0x3100L;
      if (showEmptyDirty != 0L) {
        LiveData showEmpty;
        if (viewModel != null) {
          showEmpty = viewModel.showEmpty;
        } else {
          showEmpty = null;
        }
        updateLiveDataRegistration(8, showEmpty);
        boolean showEmptyGetValue = safeUnbox(showEmpty != null ? (Boolean) showEmpty.getValue() : null);
        if (showEmptyDirty != 0L) {
          dirtyFlags |= showEmptyGetValue ? 0x200000L : 0x100000L;
        }
        // This is not inverted: subtitleView is visible only while showEmpty is true, so a null or
        // false value hides it.
        if (!showEmptyGetValue) { subtitle2Visibility = View.GONE; } else { subtitle2Visibility = View.VISIBLE; }
      } else {
        subtitle2Visibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0x3200L) != 0L) {
        LiveData favoriteRecords;
        if (viewModel != null) {
          favoriteRecords = viewModel.favoriteRecords;
        } else {
          favoriteRecords = null;
        }
        updateLiveDataRegistration(9, favoriteRecords);
        if (favoriteRecords != null) {
          favoriteRecordsGetValue = (List) favoriteRecords.getValue();
        } else {
          favoriteRecordsGetValue = null;
        }
      } else {
        favoriteRecordsGetValue = null;
      }
      long footerDirty = dirtyFlags & 0x3400L;
      if (footerDirty != 0L) {
        LiveData footerFlag;
        if (viewModel != null) {
          footerFlag = viewModel.hasStatusMessage;
        } else {
          footerFlag = null;
        }
        updateLiveDataRegistration(10, footerFlag);
        boolean footerFlagGetValue = safeUnbox(footerFlag != null ? (Boolean) footerFlag.getValue() : null);
        if (footerDirty != 0L) {
          dirtyFlags |= footerFlagGetValue ? 0x800000L : 0x400000L;
        }
        // The opposite of the empty checks: content is visible only while hasStatusMessage is
        // true, and a null or false value hides it.
        if (footerFlagGetValue) { statusMessageVisibility = View.VISIBLE; } else { statusMessageVisibility = View.GONE; }
      } else {
        statusMessageVisibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0x3800L) != 0L) {
        LiveData statusFlag;
        if (viewModel != null) {
          statusFlag = viewModel.statusMessage;
        } else {
          statusFlag = null;
        }
        updateLiveDataRegistration(11, statusFlag);
        if (statusFlag != null) {
          // Slot 11's string goes to detailView as written; a null value arrives as null.
          detailGetValue = (String) statusFlag.getValue();
        } else {
          detailGetValue = null;
        }
      } else {
        detailGetValue = null;
      }
    } else {
      recentVisibility = View.VISIBLE;
      detailGetValue = null;
      subtitle2Visibility = View.VISIBLE;
      favoriteVisibility = View.VISIBLE;
      recentRecordsGetValue = null;
      statusMessageVisibility = View.VISIBLE;
      hasErrorGetValue = false;
      isLoadingGetValue = false;
      optionsVisibility = View.VISIBLE;
      loadingListVisibility = View.VISIBLE;
      favoriteRecordsGetValue = null;
      optionsListGetValue = null;
    }

    // Each view update is guarded by the same mask that guarded reading its value, so a pass
    // triggered by one slot touches only that slot's views.
    if ((dirtyFlags & 0x3400L) != 0L) {
      this.content.setVisibility(statusMessageVisibility);
    }
    if ((dirtyFlags & 0x3020L) != 0L) {
      this.loadingBar.setVisibility(loadingListVisibility);
    }
    if ((dirtyFlags & 0x3010L) != 0L) {
      this.firstList.setVisibility(optionsVisibility);
      this.titleView.setVisibility(optionsVisibility);
    }
    if ((dirtyFlags & 0x3080L) != 0L) {
      // optionsListGetValue is null when the view model, its choices LiveData or the value is
      // null.
      BindingAdapters.setRecyclerViewProperties(this.firstList, optionsListGetValue);
    }
    if ((dirtyFlags & 0x3004L) != 0L) {
      this.secondList.setVisibility(recentVisibility);
      this.valueView.setVisibility(recentVisibility);
    }
    if ((dirtyFlags & 0x3002L) != 0L) {
      BindingAdapters.setRecyclerViewProperties(this.secondList, recentRecordsGetValue);
    }
    if ((dirtyFlags & 0x3001L) != 0L) {
      this.thirdList.setVisibility(favoriteVisibility);
      this.footerView.setVisibility(favoriteVisibility);
    }
    if ((dirtyFlags & 0x3200L) != 0L) {
      BindingAdapters.setRecyclerViewProperties(this.thirdList, favoriteRecordsGetValue);
    }
    // Listeners are attached only on the first bind or after invalidateAll. Swapping the view
    // model does not re-attach them, because the callbacks read this.viewModel when they fire.
    if ((dirtyFlags & 0x2000L) != 0L) {
      AppCompatButton button = this.retryButton;
      BindingAdapters.setThrottledClickListener(mCallback42, button);
      this.refreshLayout.setOnRefreshListener(mCallback41);
    }
    if ((dirtyFlags & 0x3008L) != 0L) {
      // The refresh gesture is enabled while the feed is idle (slot 3 holds isIdle).
      this.refreshLayout.setEnabled(isLoadingGetValue);
    }
    if ((dirtyFlags & 0x3040L) != 0L) {
      this.refreshLayout.setRefreshing(hasErrorGetValue);
    }
    if ((dirtyFlags & 0x3100L) != 0L) {
      this.subtitleView.setVisibility(subtitle2Visibility);
    }
    if ((dirtyFlags & 0x3800L) != 0L) {
      // Sets the status message text, including null, on detailView.
      TextViewBindingAdapter.setText(this.detailView, detailGetValue);
    }
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2000 re-reads all twelve values and re-attaches both
            // listeners, just as the first bind does.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable id is accepted, and it is routed to setViewModel; any other
        // id returns false.
        if (com.torlerex.BR.viewModel == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
