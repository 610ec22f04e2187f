package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torlerex.data.model.historic.Historic;
import com.torlerex.global.enumeration.TypeOfShowingDocument;
import com.torlerex.ui.shared.view.CustomProgressBar;

import java.util.List;

import app.util.ui.BindingAdapters;
import callback.ClickHandler;
import app.navigation.LoadStates;
import androidx.paging.PagedList;
import app.search.SearchViewModel;

/**
 * Data-binding implementation for the document browser screen. Each bit of dirtyFlags marks one
 * input whose change forces part of D() to re-run, and higher bits carry intermediate results
 * within a single pass.
 */
public final class DocumentBrowserBinding extends ProgressButtonsBinding implements ClickHandler.Listener {
    /**
     * Starts at -1 so every bit is set until the constructor narrows it to the initial full-rebind
     * mask.
     */
    public long dirtyFlags = -1L;
    public final ClickHandler clickCallbackFour;
    public final ClickHandler clickCallbackOne;
    public final ClickHandler clickCallbackTwo;
    public final ClickHandler clickCallbackThree;

    public DocumentBrowserBinding(final DataBindingComponent component, final View root) {
        // The layout holds 13 tagged views. The indexes below must match their order in the
        // layout, or the casts fail at runtime.
        this(component, root, mapBindings(component, root, 13, null, null));
    }

    private DocumentBrowserBinding(final DataBindingComponent component, final View root, final Object[] views) {
        super(component, root, (AppCompatButton) views[9], (AppCompatButton) views[4], (AppCompatButton) views[2],
                (AppCompatButton) views[1], (ConstraintLayout) views[0], (View) views[5], (View) views[3],
                (CustomProgressBar) views[7], (RecyclerView) views[6], (AppCompatTextView) views[10], (RecyclerView) views[11],
                (AppCompatTextView) views[12], (AppCompatTextView) views[8]);
        // Tags are cleared so the tags that were used to locate these views are not left on them
        // after binding.
        firstButton.setTag(null);
        secondButton.setTag(null);
        thirdButton.setTag(null);
        fourthButton.setTag(null);
        rootLayout.setTag(null);
        topSeparator.setTag(null);
        bottomSeparator.setTag(null);
        progressBar.setTag(null);
        firstList.setTag(null);
        firstTitle.setTag(null);
        secondList.setTag(null);
        subtitle.setTag(null);
        footerText.setTag(null);
        setRootTag(root);
        // The id passed to each handler is the value onClick switches on. For example, the handler
        // built with 4 runs a search request.
        clickCallbackFour = new ClickHandler(this, 4);
        clickCallbackOne = new ClickHandler(this, 1);
        clickCallbackTwo = new ClickHandler(this, 2);
        clickCallbackThree = new ClickHandler(this, 3);
        // 0x2000 is the initial-bind bit, which also sets the click listeners. Every other section
        // runs because it checks the 0x3xxx mask, which includes this bit.
        synchronized (this) {
            this.dirtyFlags = 8192L;
        }
        // Schedules the first D() pass.
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SearchViewModel viewModel = this.viewModel;
        boolean filterEnabled;
        boolean listButtonEnabled;
        boolean isGallery;
        boolean notEmptyState;
        boolean canSearch;
        PagedList pagesData;
        List<Historic> historyList;
        Boolean loadingValue;
        boolean isList;
        boolean errorTextEmpty;
        boolean searchDisabled;
        String errorText;
        boolean galleryButtonEnabled;
        int firstButtonVisibility;
        boolean notLoading;
        boolean loading;
        LiveData<List<Historic>> historyListData;
        LoadStates loadStates;
        LiveData loadingStateData;
        boolean filterDisabled;
        // Bits 0-10 follow the view model's LiveData fields, 0x1000 the view model and 0x2000 the first binding.
        if ((0x37FFL & flags) != 0L) {
            // 0x3003 covers filterEnabled (bit 0), historyList (bit 1), the view model and initial
            // bind. The subtitle rule further down depends on both LiveData fields.
            long filterFlags = flags & 0x3003L;
            if (filterFlags != 0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.filterEnabled;
                } else {
                    liveData = null;
                }
                // Registers bit 0 as an observer of this LiveData, so a later change calls K(0,
                // ...). Passing null stops observing the old source.
                this.updateLiveDataRegistration(0, liveData);
                Boolean value;
                if (liveData != null) {
                    value = (Boolean) liveData.getValue();
                } else {
                    value = null;
                }
                if ((flags & 0x3001L) != 0L) {
                    filterDisabled = !safeUnbox(value);
                } else {
                    filterDisabled = false;
                }
                filterEnabled = safeUnbox(value);
                if (filterFlags != 0L) {
                    if (filterEnabled) {
                        // The filterEnabled result is kept in bit 0x200000, so the history section
                        // below re-reads the list only when the filter is on.
                        flags |= 0x200000L;
                    } else {
                        flags |= 0x100000L;
                    }
                }
            } else {
                filterEnabled = false;
                filterDisabled = false;
            }
            if ((flags & 0x3002L) != 0L) {
                if (viewModel != null) {
                    historyListData = viewModel.historyList;
                } else {
                    historyListData = null;
                }
                this.updateLiveDataRegistration(1, historyListData);
                if (historyListData != null) {
                    historyList = historyListData.getValue();
                } else {
                    historyList = null;
                }
            } else {
                historyListData = null;
                historyList = null;
            }
            if ((flags & 0x3004L) != 0L) {
                LiveData liveData2;
                if (viewModel != null) {
                    liveData2 = viewModel.uiState;
                } else {
                    liveData2 = null;
                }
                this.updateLiveDataRegistration(2, liveData2);
                if (liveData2 != null) {
                    loadStates = (LoadStates) liveData2.getValue();
                } else {
                    loadStates = null;
                }
            } else {
                loadStates = null;
            }
            // 0x100 (emptyHint) is part of this mask because the error view's visibility combines
            // canSearch with the hint text.
            long canSearchFlags = flags & 0x3108L;
            if (canSearchFlags != 0L) {
                LiveData canSearchData;
                if (viewModel != null) {
                    canSearchData = viewModel.canSearch;
                } else {
                    canSearchData = null;
                }
                this.updateLiveDataRegistration(3, canSearchData);
                canSearch = safeUnbox(canSearchData != null ? (Boolean) canSearchData.getValue() : null);
                if (canSearchFlags != 0L) {
                    if (canSearch) {
                        // 0x4000 (canSearch false) is what lets the emptyHint section below run.
                        flags |= 0x8000L;
                    } else {
                        flags |= 0x4000L;
                    }
                }
                if ((flags & 0x3008L) != 0L) {
                    flags |= canSearch ? 0x80000L : 0x40000L;
                }
                if ((flags & 0x3008L) != 0L && !canSearch) {
                    // 8 is View.GONE and 0 is View.VISIBLE. The search button is hidden only while
                    // canSearch is false.
                    firstButtonVisibility = 8;
                } else {
                    firstButtonVisibility = 0;
                }
            } else {
                canSearch = false;
                firstButtonVisibility = 0;
            }
            if ((flags & 0x3010L) != 0L) {
                LiveData emptyState;
                if (viewModel != null) {
                    emptyState = viewModel.emptyState;
                } else {
                    emptyState = null;
                }
                this.updateLiveDataRegistration(4, emptyState);
                notEmptyState = !safeUnbox(emptyState != null ? (Boolean) emptyState.getValue() : null);
            } else {
                notEmptyState = false;
            }
            // 0x80 (loadingState) is in this mask because the separators depend on both the
            // showing type and loading.
            long showingTypeFlags = flags & 0x30A0L;
            if (showingTypeFlags != 0L) {
                LiveData liveData3;
                if (viewModel != null) {
                    liveData3 = viewModel.showingType;
                } else {
                    liveData3 = null;
                }
                this.updateLiveDataRegistration(5, liveData3);
                TypeOfShowingDocument document;
                if (liveData3 != null) {
                    document = (TypeOfShowingDocument) liveData3.getValue();
                } else {
                    document = null;
                }
                // A null value counts as neither GALLERY nor LIST, so both mode buttons stay
                // disabled when showingType is null.
                if (document == TypeOfShowingDocument.GALLERY) {
                    isGallery = true;
                } else {
                    isGallery = false;
                }
                if (document == TypeOfShowingDocument.LIST) {
                    isList = true;
                } else {
                    isList = false;
                }
                if (showingTypeFlags != 0L) {
                    flags |= isGallery ? 0x800000L : 0x400000L;
                }
                if ((flags & 0x30A0L) != 0L) {
                    // 0x20000 marks LIST mode. The loadingState re-read below reacts to this bit
                    // or to the GALLERY bit 0x800000.
                    flags |= isList ? 0x20000L : 0x10000L;
                }
                if ((flags & 0x3020L) != 0L) {
                    galleryButtonEnabled = !isGallery;
                    listButtonEnabled = !isList;
                } else {
                    galleryButtonEnabled = false;
                    listButtonEnabled = false;
                }
            } else {
                isList = false;
                galleryButtonEnabled = false;
                isGallery = false;
                listButtonEnabled = false;
            }
            if ((flags & 0x3040L) != 0L) {
                LiveData liveData4;
                if (viewModel != null) {
                    liveData4 = viewModel.pagedRecords;
                } else {
                    liveData4 = null;
                }
                this.updateLiveDataRegistration(6, liveData4);
                if (liveData4 != null) {
                    pagesData = (PagedList) liveData4.getValue();
                } else {
                    pagesData = null;
                }
            } else {
                pagesData = null;
            }
            if ((flags & 0x3080L) != 0L) {
                if (viewModel != null) {
                    loadingStateData = viewModel.loadingState;
                } else {
                    loadingStateData = null;
                }
                this.updateLiveDataRegistration(7, loadingStateData);
                if (loadingStateData != null) {
                    loadingValue = (Boolean) loadingStateData.getValue();
                } else {
                    loadingValue = null;
                }
                loading = safeUnbox(loadingValue);
                notLoading = !loading;
            } else {
                loadingValue = null;
                loadingStateData = null;
                loading = false;
                notLoading = false;
            }
            if ((flags & 0x3200L) != 0L) {
                LiveData searchEnabled;
                if (viewModel != null) {
                    searchEnabled = viewModel.searchEnabled;
                } else {
                    searchEnabled = null;
                }
                this.updateLiveDataRegistration(9, searchEnabled);
                searchDisabled = !safeUnbox(searchEnabled != null ? (Boolean) searchEnabled.getValue() : null);
            } else {
                searchDisabled = false;
            }
            long errorTextFlags = flags & 0x3500L;
            if (errorTextFlags != 0L) {
                LiveData errorTextData;
                if (viewModel != null) {
                    errorTextData = viewModel.errorText;
                } else {
                    errorTextData = null;
                }
                this.updateLiveDataRegistration(10, errorTextData);
                if (errorTextData != null) {
                    errorText = (String) errorTextData.getValue();
                } else {
                    errorText = null;
                }
                // This is a reference comparison, not equals(). A string that holds "" but is a
                // separate object counts as non-empty, and its text is shown.
                final boolean b = errorText == "";
                errorTextEmpty = b;
                if (errorTextFlags != 0L) {
                    flags |= errorTextEmpty ? 0x8000000L : 0x4000000L;
                }
            } else {
                errorText = null;
                errorTextEmpty = false;
            }
        } else {
            galleryButtonEnabled = false;
            listButtonEnabled = false;
            searchDisabled = false;
            pagesData = null;
            errorTextEmpty = false;
            filterDisabled = false;
            isList = false;
            loadStates = null;
            notLoading = false;
            canSearch = false;
            firstButtonVisibility = 0;
            notEmptyState = false;
            loadingValue = null;
            isGallery = false;
            historyList = null;
            errorText = null;
            loading = false;
            historyListData = null;
            loadingStateData = null;
            filterEnabled = false;
        }
        boolean historyEmpty;
        // The list is re-read here only when the filter is enabled. Otherwise historyEmpty stays
        // false.
        if ((flags & 0x200000L) != 0L) {
            if (viewModel != null) {
                historyListData = viewModel.historyList;
            }
            this.updateLiveDataRegistration(1, historyListData);
            if (historyListData != null) {
                historyList = historyListData.getValue();
            }
            if (historyList != null) {
                // A null list does not count as empty, so the subtitle stays hidden when no list
                // is present.
                historyEmpty = historyList.isEmpty();
            } else {
                historyEmpty = false;
            }
        } else {
            historyEmpty = false;
        }
        if ((flags & 0x820000L) != 0L) {
            if (viewModel != null) {
                loadingStateData = viewModel.loadingState;
            }
            this.updateLiveDataRegistration(7, loadingStateData);
            loading = safeUnbox(loadingStateData != null ? (Boolean) loadingStateData.getValue() : loadingValue);
        }
        int subtitleVisibility;
        String text;
        boolean errorViewVisible;
        // The hint is read when canSearch is false (0x4000) or when errorText is the "" literal
        // (0x8000000). In the second case the hint text replaces the error text below.
        if ((flags & 0x8004000L) != 0L) {
            LiveData liveData6;
            if (viewModel != null) {
                liveData6 = viewModel.emptyHint;
            } else {
                liveData6 = null;
            }
            subtitleVisibility = 8;
            this.updateLiveDataRegistration(8, liveData6);
            if (liveData6 != null) {
                text = (String) liveData6.getValue();
            } else {
                text = null;
            }
            if ((flags & 0x4000L) != 0L) {
                // A null hint counts as non-empty, so the error view stays visible.
                errorViewVisible = !(text != null ? text.isEmpty() : false);
            } else {
                errorViewVisible = false;
            }
        } else {
            subtitleVisibility = 8;
            text = null;
            errorViewVisible = false;
        }
        long canSearchFlags = flags & 0x3108L;
        int errorViewVisibility;
        if (canSearchFlags != 0L) {
            // When searching is allowed the error view is always shown, whatever the hint says.
            if (canSearch) {
                errorViewVisible = true;
            }
            if (canSearchFlags != 0L) {
                flags |= errorViewVisible ? 0x20000000L : 0x10000000L;
            }
            if (!errorViewVisible) {
                errorViewVisibility = 8;
            } else {
                errorViewVisibility = 0;
            }
        } else {
            errorViewVisibility = 0;
        }
        boolean bottomSeparatorVisible;
        boolean topSeparatorVisible;
        if ((flags & 0x30A0L) != 0L) {
            // Each separator hides only while loading in its own mode: the bottom one in LIST
            // mode, the top one in GALLERY mode.
            bottomSeparatorVisible = !(isList ? loading : false);
            topSeparatorVisible = !(!isGallery ? false : loading);
        } else {
            bottomSeparatorVisible = false;
            topSeparatorVisible = false;
        }
        long filterFlags = flags & 0x3003L;
        if (filterFlags != 0L) {
            // The subtitle becomes visible only when the filter is enabled and the history list is
            // non-null and empty. In every other case it keeps the default GONE (8).
            if (!filterEnabled) {
                historyEmpty = false;
            }
            if (filterFlags != 0L) {
                flags |= historyEmpty ? 0x2000000L : 0x1000000L;
            }
            if (historyEmpty) {
                subtitleVisibility = 0;
            }
        } else {
            // If neither filter bit is set, this value is ignored, because the subtitle update
            // below runs only under 0x3003.
            subtitleVisibility = 0;
        }
        long errorTextFlags = flags & 0x3500L;
        if (errorTextFlags != 0L) {
            // Non-empty error text takes priority over the hint. A null errorText also replaces
            // the hint, since null is not the "" literal.
            if (!errorTextEmpty) {
                text = errorText;
            }
        } else {
            text = null;
        }
        // Listeners are attached only on the initial pass. Button ids and callback ids differ:
        // firstButton runs the search request (4), and fourthButton calls search() (1).
        if ((flags & 0x2000L) != 0L) {
            BindingAdapters.setThrottledClickListener(this.clickCallbackFour, this.firstButton);
            BindingAdapters.setThrottledClickListener(this.clickCallbackThree, this.secondButton);
            BindingAdapters.setThrottledClickListener(this.clickCallbackTwo, this.thirdButton);
            BindingAdapters.setThrottledClickListener(this.clickCallbackOne, this.fourthButton);
        }
        if ((flags & 0x3008L) != 0L) {
            this.firstButton.setVisibility(firstButtonVisibility);
        }
        if ((flags & 0x3080L) != 0L) {
            BindingAdapters.setVisible(this.secondButton, notLoading);
            BindingAdapters.setVisible(this.thirdButton, notLoading);
            BindingAdapters.setVisible(this.firstList, notLoading);
        }
        if ((flags & 0x3020L) != 0L) {
            this.secondButton.setEnabled(galleryButtonEnabled);
            this.thirdButton.setEnabled(listButtonEnabled);
        }
        if ((flags & 0x3200L) != 0L) {
            // The button is shown only while searchEnabled is false or null.
            BindingAdapters.setShown(this.fourthButton, searchDisabled);
        }
        if ((flags & 0x30A0L) != 0L) {
            BindingAdapters.setVisible(this.topSeparator, topSeparatorVisible);
            BindingAdapters.setVisible(this.bottomSeparator, bottomSeparatorVisible);
        }
        if ((flags & 0x3010L) != 0L) {
            // The progress bar is shown only while emptyState is false or null.
            BindingAdapters.setShown(this.progressBar, notEmptyState);
        }
        if ((flags & 0x3040L) != 0L) {
            BindingAdapters.setRecyclerViewProperties(this.firstList, pagesData);
        }
        if ((flags & 0x3004L) != 0L) {
            BindingAdapters.setPaginationListener(this.firstList, loadStates);
        }
        if ((flags & 0x3001L) != 0L) {
            BindingAdapters.setVisible(this.firstTitle, filterDisabled);
            BindingAdapters.setVisible(this.secondList, filterDisabled);
        }
        if ((flags & 0x3002L) != 0L) {
            BindingAdapters.setRecyclerViewProperties(this.secondList, (List) historyList);
        }
        if ((flags & 0x3003L) != 0L) {
            this.subtitle.setVisibility(subtitleVisibility);
        }
        if (errorTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.footerText, text);
        }
        if ((flags & 0x3108L) != 0L) {
            this.footerText.setVisibility(errorViewVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        boolean changed = false;
        switch (n) {
            case 10: {
                final LiveData errorTextData = (LiveData) o;
                if (n2 == 0) {
                    synchronized (this) {
                        // Sets bit 10 (errorText) directly instead of going through a helper.
                        this.dirtyFlags |= 0x400L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 9: {
                final androidx.lifecycle.LiveData searchEnabledData = (androidx.lifecycle.LiveData) o;
                return this.onChangeViewModelSearchEnabled(n2);
            }
            case 8: {
                final LiveData emptyHintData = (LiveData) o;
                return this.onChangeViewModelEmptyHint(n2);
            }
            case 7: {
                final LiveData loadingStateData = (LiveData) o;
                return this.onChangeViewModelLoadingState(n2);
            }
            case 6: {
                final LiveData pagedRecordsData = (LiveData) o;
                return this.onChangeViewModelPagedRecords(n2);
            }
            case 5: {
                final androidx.lifecycle.MutableLiveData showingTypeData = (androidx.lifecycle.MutableLiveData) o;
                return this.onChangeViewModelShowingType(n2);
            }
            case 4: {
                final LiveData emptyStateData = (LiveData) o;
                return this.onChangeViewModelEmptyState(n2);
            }
            case 3: {
                final LiveData canSearchData = (LiveData) o;
                return this.onChangeViewModelCanSearch(n2);
            }
            case 2: {
                final LiveData uiStateData = (LiveData) o;
                return this.onChangeViewModelUiState(n2);
            }
            case 1: {
                final LiveData historyListData = (LiveData) o;
                return this.onChangeViewModelHistoryList(n2);
            }
            case 0: {
                final androidx.lifecycle.LiveData filterEnabledData = (androidx.lifecycle.LiveData) o;
                return this.onChangeViewModelFilterEnabled(n2);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setViewModel(final SearchViewModel viewModel) {
        // The view model is assigned before the bit is set, so the next D() pass reads the new
        // model and re-registers every LiveData against it.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        // Notifies observers of the binding variable with id 37.
        this.notifyPropertyChanged(37);
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int n, View callbackArg_0) {
        if (n != 1) {
            if (n != 2) {
                if (n != 3) {
                    if (n == 4) {
                        final SearchViewModel viewModel = this.viewModel;
                        if (viewModel != null) {
                            // The search request is built from the query, filter and options the view model holds.
                            viewModel.search();
                        }
                    }
                }
                else {
                    final SearchViewModel viewModel2 = this.viewModel;
                    if (viewModel2 != null) {
                        viewModel2.showingType.setValue(TypeOfShowingDocument.GALLERY);
                    }
                }
            }
            else {
                final SearchViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.showingType.setValue(TypeOfShowingDocument.LIST);
                }
            }
        }
        else {
            final SearchViewModel viewModel4 = this.viewModel;
            if (viewModel4 != null) {
                viewModel4.search();
            }
        }
    }

    public final boolean onChangeViewModelEmptyHint(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelCanSearch(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelUiState(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelHistoryList(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelLoadingState(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelEmptyState(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelPagedRecords(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelFilterEnabled(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelSearchEnabled(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeViewModelShowingType(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.torlerex.BR.viewModel == variableId) {
            setViewModel((SearchViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
