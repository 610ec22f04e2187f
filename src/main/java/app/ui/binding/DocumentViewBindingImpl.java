/*
 * Binds a LinkedDocumentViewModel to a screen of buttons, a progress bar, a list and a title by
 * observing seven LiveData values. Each observed value, plus two special cases, owns a bit in
 * dirtyFlags. LiveData changes arrive through onFieldChange and set their bit, setViewModel sets
 * 0x100, and construction or invalidateAll set 0x200. executeBindings takes and clears the flags
 * under the lock, recomputes only the values whose bits are set and pushes them to the views. Four
 * ClickHandler instances carry ids 1 to 4 back into _internalCallbackOnClick, which reads the
 * current view model at click time.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import app.navigation.LoadStates;
import app.navigation.NavigationEvent;
import app.navigation.NonNullMutableLiveData;
import app.search.linked.LinkedDocumentDataSource;
import app.search.linked.LinkedDocumentViewModel;
import app.util.ui.BindingAdapters;
import com.torlerex.global.enumeration.TypeOfShowingDocument;
import com.torlerex.ui.shared.view.CustomProgressBar;

public final class DocumentViewBindingImpl extends DocumentBinding implements ClickHandler.Listener {

    /**
     * Each handler forwards clicks with its fixed id to _internalCallbackOnClick: 1 from
     * languages, 2 from forward, 3 from pager, 4 from back.
     */
    public final ClickHandler callbackOne;
    public final ClickHandler callbackFour;
    public final ClickHandler callbackTwo;
    public final ClickHandler callbackThree;

    /**
     * Bits: 1 loadState, 2 errorMessageVisible, 4 isLoaded, 8 showingTypeState, 16 isLoading, 32
     * pagedList, 64 errorMessage, 0x100 a new view model, 0x200 a full rebind; all bits start set
     * until the constructor replaces them with 0x200.
     */
    public long dirtyFlags = -1L;

    public DocumentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 10 bound views into an array, and the private
        // constructor hands them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private DocumentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Array indices do not follow argument order (9, 3, 1, 5, ...), so these casts must change
        // if the layout's view indexing changes.
        super(bindingComponent, root,
                (AppCompatButton) objects[9],
                (AppCompatButton) objects[3],
                (AppCompatButton) objects[1],
                (AppCompatButton) objects[5],
                (View) objects[4],
                (View) objects[2],
                (CustomProgressBar) objects[7],
                (RecyclerView) objects[6],
                (AppCompatTextView) objects[8]);

        // Tags used for binding lookup are cleared once each view is held in a field.
        this.back.setTag(null);
        this.forward.setTag(null);
        this.languages.setTag(null);
        this.pager.setTag(null);
        this.overlay.setTag(null);
        this.pagerBar.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);

        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.title.setTag(null);

        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        this.callbackOne = new ClickHandler(this, 1);
        this.callbackFour = new ClickHandler(this, 4);
        this.callbackTwo = new ClickHandler(this, 2);
        this.callbackThree = new ClickHandler(this, 3);

        // Only the initial flag is set, so the first pass binds the click handlers and every observed value.
        synchronized (this) {
            this.dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing under the lock means a change reported during the pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LinkedDocumentViewModel viewModel = this.viewModel;
        long withVisibility;
        LoadStates loadState = null;
        int errorVisibility = 0;
        String errorMessageText = null;
        boolean isUnloaded = false;
        boolean showGallery = false;
        boolean showList = false;
        boolean visibleHeightProgress = false;
        androidx.paging.PagedList listData = null;

        // 0x37f covers every bit that feeds a value. Each inner mask combines one LiveData bit
        // with 0x300, so a new view model or a full rebind recomputes everything. Example: after
        // setViewModel the flags are 0x100, and 0x100 & 0x301 is non-zero, so loadState is
        // re-registered and re-read.
        if ((0x37fL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData<LoadStates> loadStateLiveData = viewModel != null ? viewModel.loadState : null;
                // Slot 0 matches case 0 in onFieldChange; registering a different or null LiveData
                // replaces the previous observer in that slot.
                updateLiveDataRegistration(0, loadStateLiveData);
                if (loadStateLiveData != null) {
                    loadState = loadStateLiveData.getValue();
                }
            }

            withVisibility = dirtyFlags & 0x302L;
            if (withVisibility != 0L) {
                LiveData<Boolean> errorVisibleLiveData = viewModel != null ? viewModel.errorMessageVisible : null;
                updateLiveDataRegistration(1, errorVisibleLiveData);
                // safeUnbox turns null into false, so a null view model or unset value leads to
                // hiding the error widgets.
                boolean isVisible = safeUnbox(errorVisibleLiveData != null ? errorVisibleLiveData.getValue() : null);
                if (withVisibility != 0L) {
                    dirtyFlags |= isVisible ? 2048L : 1024L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE: false or null gives 8 for back and
                // title.
                errorVisibility = !isVisible ? 8 : 0;
            }

            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<Boolean> loadedLiveData = viewModel != null ? viewModel.isLoaded : null;
                updateLiveDataRegistration(2, loadedLiveData);
                // True when isLoaded is false or null; it drives the progress bar through
                // setVisibilityGone.
                isUnloaded = !safeUnbox(loadedLiveData != null ? loadedLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x308L) != 0) {
                NonNullMutableLiveData<TypeOfShowingDocument> typeLiveData = viewModel != null ? viewModel.showingTypeState : null;
                updateLiveDataRegistration(3, typeLiveData);
                TypeOfShowingDocument type = typeLiveData != null ? typeLiveData.getValue() : null;
                // A null type matches neither constant, so both derived flags come out true.
                boolean isGallery = type == TypeOfShowingDocument.GALLERY;
                boolean isList = type == TypeOfShowingDocument.LIST;
                // True for any type but GALLERY, so forward, whose click switches to GALLERY, is
                // disabled while already there; showList does the same for languages and LIST.
                showGallery = !isGallery;
                showList = !isList;
            }

            if ((dirtyFlags & 0x310L) != 0) {
                LiveData<Boolean> notLoadingLiveData = viewModel != null ? viewModel.isLoading : null;
                updateLiveDataRegistration(4, notLoadingLiveData);
                // isLoading is true once a page is shown (any state but initial idle, initial error and
                // idle, which is the load running); the list is hidden otherwise.
                visibleHeightProgress = !safeUnbox(notLoadingLiveData != null ? notLoadingLiveData.getValue() : null);
            }

            if ((dirtyFlags & 0x320L) != 0) {
                LiveData pagedListLiveData = viewModel != null ? viewModel.pagedList : null;
                updateLiveDataRegistration(5, pagedListLiveData);
                if (pagedListLiveData != null) {
                    // The LiveData is raw-typed, so a value that is not a PagedList would throw
                    // ClassCastException at this cast.
                    listData = (androidx.paging.PagedList) pagedListLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0x340L) != 0) {
                LiveData<String> errorMessageLiveData = viewModel != null ? viewModel.errorMessage : null;
                updateLiveDataRegistration(6, errorMessageLiveData);
                if (errorMessageLiveData != null) {
                    errorMessageText = errorMessageLiveData.getValue();
                }
            }
        }

        // Listeners are attached only on a full rebind, not on setViewModel; they need no refresh
        // because clicks read this.viewModel when they happen.
        if ((dirtyFlags & 0x200L) != 0) {
            BindingAdapters.setThrottledClickListener(this.callbackFour, this.back);
            BindingAdapters.setThrottledClickListener(this.callbackTwo, this.forward);
            BindingAdapters.setThrottledClickListener(this.callbackOne, this.languages);
            BindingAdapters.setThrottledClickListener(this.callbackThree, this.pager);
        }

        // Writes reuse the read masks, so a view is touched only when the value feeding it was
        // recomputed in this pass.
        if ((dirtyFlags & 0x302L) != 0) {
            this.back.setVisibility(errorVisibility);
            this.title.setVisibility(errorVisibility);
        }

        if ((dirtyFlags & 0x308L) != 0) {
            this.forward.setEnabled(showGallery);
            this.languages.setEnabled(showList);
            BindingAdapters.setVisibilityInvisible(this.overlay, showGallery);
            BindingAdapters.setVisibilityInvisible(this.pagerBar, showList);
        }

        if ((dirtyFlags & 0x304L) != 0) {
            BindingAdapters.setVisibilityGone(this.progressBar, isUnloaded);
        }

        if ((dirtyFlags & 0x310L) != 0) {
            BindingAdapters.setVisibilityInvisible(this.recyclerView, visibleHeightProgress);
        }

        if ((dirtyFlags & 0x320L) != 0) {
            BindingAdapters.setRecyclerViewProperties(this.recyclerView, listData);
        }

        if ((dirtyFlags & 0x301L) != 0) {
            // Both adapters act on the same RecyclerView; within a pass the list is applied before
            // the pagination listener.
            BindingAdapters.setPaginationListener(this.recyclerView, loadState);
        }

        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.title, errorMessageText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is waiting for executeBindings, including 0x200 after
            // invalidateAll.
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int fieldId) {
        // index is the registration slot from executeBindings. fieldId 0 marks a change of the
        // whole value; any other id is ignored and reported as no change.
        switch (index) {
            case 0: {
                LiveData<LoadStates> loadStateLiveData = (LiveData<LoadStates>) object;
                return this.onChangeViewModelLiveData0(fieldId);
            }
            case 1: {
                LiveData<Boolean> errorVisibleLiveData = (LiveData<Boolean>) object;
                return this.onChangeViewModelLiveData1(fieldId);
            }
            case 2: {
                LiveData<Boolean> loadedLiveData = (LiveData<Boolean>) object;
                return this.onChangeViewModelLiveData2(fieldId);
            }
            case 3: {
                NonNullMutableLiveData<TypeOfShowingDocument> typeLiveData = (NonNullMutableLiveData<TypeOfShowingDocument>) object;
                return this.onChangeViewModelDocumentType(fieldId);
            }
            case 4: {
                LiveData<Boolean> notLoadingLiveData = (LiveData<Boolean>) object;
                return this.onChangeViewModelLiveData4(fieldId);
            }
            case 5: {
                LiveData<androidx.paging.PagedList> pagedListLiveData = (LiveData<androidx.paging.PagedList>) object;
                return this.onChangeViewModelLiveData5(fieldId);
            }
            case 6: {
                LiveData<String> errorMessageLiveData = (LiveData<String>) object;
                boolean changed = false;
                // Slot 6 is handled inline, setting 0x40 for errorMessage, where the other slots
                // delegate to helpers.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                        changed = true;
                    }
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setViewModel(LinkedDocumentViewModel viewModel) {
        // The field is written outside the lock; only the flag update is synchronized. 0x100
        // reaches every value mask but not the 0x200 listener block.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        // Notifies property listeners with the generated id 37 before scheduling the rebind.
        notifyPropertyChanged(37);
        requestRebind();
    }

    /**
     * Each helper ORs its slot's bit (1 << slot) into dirtyFlags and returns true so a rebind is
     * scheduled; slot 1 sets 2.
     */
    public final boolean onChangeViewModelLiveData1(int intputFlag) {
        if (intputFlag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelLiveData0(int intputFlag) {
        if (intputFlag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelLiveData4(int intputFlag) {
        if (intputFlag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelLiveData2(int intputFlag) {
        if (intputFlag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelLiveData5(int intputFlag) {
        if (intputFlag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the display type, maps to bit 8.
     */
    public final boolean onChangeViewModelDocumentType(int intputFlag) {
        if (intputFlag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int arg, View callbackArg_0) {
        // Dispatches by id: 1 sets LIST, 2 sets GALLERY, 3 navigates back, 4 invalidates the
        // current data source; any other id does nothing.
        if (arg != 1) {
            if (arg != 2) {
                if (arg != 3) {
                    if (arg == 4) {
                        LinkedDocumentViewModel viewModel = this.viewModel;
                        if (viewModel != null) {
                            // Reads the data source currently held by the factory's LiveData; if
                            // none has been set, the click does nothing.
                            LinkedDocumentDataSource dataSource = viewModel.dataSourceFactory.dataSourceLiveData.getValue();
                            if (dataSource != null) {
                                dataSource.invalidate();
                            }
                        }
                    }
                } else {
                    LinkedDocumentViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        // The event carries the display type current at click time.
                        viewModel.navigate(new NavigationEvent.BackFromLinkedNavigation(viewModel.showingTypeState.getValue()));
                    }
                }
            } else {
                LinkedDocumentViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Setting the type fires the slot 3 observer, so the next pass disables
                    // forward and updates overlay and pagerBar.
                    viewModel.showingTypeState.setValue(TypeOfShowingDocument.GALLERY);
                }
            }
        } else {
            LinkedDocumentViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.showingTypeState.setValue(TypeOfShowingDocument.LIST);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x200 alone satisfies every mask in executeBindings, so
            // earlier pending bits add nothing.
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted. The cast throws ClassCastException for an object of
        // another type, and false tells the caller the id is unknown.
        if (com.torlerex.BR.viewModel == variableId) {
            setViewModel((LinkedDocumentViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
