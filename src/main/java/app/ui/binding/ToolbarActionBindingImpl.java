/*
 * Keeps a CustomToolbar and seven text labels in step with a ToolbarViewModel. Six LiveData
 * values, observed under local field ids 0 to 5, drive the toolbar's start and end drawables and
 * four on/off switches. The seven label texts and the toolbar listener come from plain fields that
 * are read only when the view model is set or on a full refresh. Observers and setViewModel only
 * set bits in mDirtyFlags and request a rebind, and executeBindings takes and clears those bits
 * under the lock before updating just the affected views.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.player3.ToolbarViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torlerex.ui.shared.view.CustomToolbar;

public final class ToolbarActionBindingImpl extends SearchToolbarBinding {

    /**
     * Extra entries for mapBindings; each value is a bindings slot from 9 to 22 for a view the
     * constructor does not keep in a field.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    // bit flags of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public ToolbarActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 slots: slots 0 to 8 are read by the private constructor, and 9 to 22 are filled
        // through VIEW_INDEXES.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, VIEW_INDEXES));
    }

    // bindings holds the views of the layout, indexed as in VIEW_INDEXES
    private ToolbarActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[2],
                (CustomToolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags are cleared once mapBindings has matched each view; setRootTag then links this
        // binding to the root view.
        this.startLabel.setTag(null);
        this.centerLabel.setTag(null);
        this.endLabel.setTag(null);
        this.subtitleLabel.setTag(null);
        this.hintLabel.setTag(null);
        this.statusLabel.setTag(null);
        this.actionLabel.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // 0x80 is part of every mask, so this alone runs every update on the first pass.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    static {
        // Filled once when the class loads, before any constructor passes the table to
        // mapBindings.
        VIEW_INDEXES.put(2131362081, 9);
        VIEW_INDEXES.put(2131362498, 10);
        VIEW_INDEXES.put(2131362075, 11);
        VIEW_INDEXES.put(2131362486, 12);
        VIEW_INDEXES.put(2131362077, 13);
        VIEW_INDEXES.put(2131362490, 14);
        VIEW_INDEXES.put(2131362076, 15);
        VIEW_INDEXES.put(2131362488, 16);
        VIEW_INDEXES.put(2131362079, 17);
        VIEW_INDEXES.put(2131362494, 18);
        VIEW_INDEXES.put(2131362080, 19);
        VIEW_INDEXES.put(2131362496, 20);
        VIEW_INDEXES.put(2131362078, 21);
        VIEW_INDEXES.put(2131362492, 22);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass uses one view model.
        ToolbarViewModel viewModel = this.viewModel;
        String viewModelEndLabel = null;
        String viewModelMainLabel = null;
        String viewModelStatusLabel = null;
        String viewModelHintLabel = null;
        String viewModelSubtitleLabel = null;
        String viewModelStartLabel = null;
        String viewModelDetailLabel = null;
        int viewModelStartDrawableInt = 0;
        int viewModelEndDrawableInt = 0;
        boolean viewModelHasStartAction = false;
        boolean viewModelHasStartActionLabel = false;
        boolean viewModelHasEndAction = false;
        boolean viewModelHasCenterTitle = false;

        // 255 covers all eight bits; with none set, nothing is read.
        if (((dirtyFlags & 255L) != 0)) {

                // 193 is 0x80|0x40|0x1. Example: a hiddenIcon change sets 0x1, so only the start
                // drawable is re-read and pushed; 0x1 & 194 is 0, so the start button switch is
                // left alone.
                if (((dirtyFlags & 193L) != 0)) {
                        LiveData viewModelStartDrawable = null;
                        if (viewModel != null) {
                            // read viewModel.hiddenIcon
                            viewModelStartDrawable = viewModel.hiddenIcon;
                        }
                    // Local field id 0; re-registering replaces the observer on a previous
                    // LiveData for this id.
                    updateLiveDataRegistration(0, viewModelStartDrawable);

                    Integer viewModelStartDrawableValue = null;
                    if (viewModelStartDrawable != null) {
                        // read viewModel.hiddenIcon.getValue()
                        viewModelStartDrawableValue = (Integer) viewModelStartDrawable.getValue();
                    }
                        // A missing Integer unboxes to 0, so the toolbar receives drawable 0 while
                        // the LiveData holds no value.
                        viewModelStartDrawableInt = ViewDataBinding.safeUnbox(viewModelStartDrawableValue);
                }
                if (((dirtyFlags & 194L) != 0)) {
                        LiveData viewModelHasStartActionData = null;
                        if (viewModel != null) {
                            // read viewModel.hiddenIconLive
                            viewModelHasStartActionData = viewModel.hiddenIconLive;
                        }
                    updateLiveDataRegistration(1, viewModelHasStartActionData);

                    Boolean viewModelHasStartActionValue = null;
                    if (viewModelHasStartActionData != null) {
                        // read viewModel.hiddenIconLive.getValue()
                        viewModelHasStartActionValue = (Boolean) viewModelHasStartActionData.getValue();
                    }
                        // A missing Boolean unboxes to false; the same holds for the other three
                        // switches below.
                        viewModelHasStartAction = ViewDataBinding.safeUnbox(viewModelHasStartActionValue);
                }
                if (((dirtyFlags & 196L) != 0)) {
                        LiveData viewModelHasStartActionLabelData = null;
                        if (viewModel != null) {
                            // read viewModel.busyState
                            viewModelHasStartActionLabelData = viewModel.busyState;
                        }
                    updateLiveDataRegistration(2, viewModelHasStartActionLabelData);

                    Boolean viewModelHasStartActionLabelValue = null;
                    if (viewModelHasStartActionLabelData != null) {
                        // read viewModel.busyState.getValue()
                        viewModelHasStartActionLabelValue = (Boolean) viewModelHasStartActionLabelData.getValue();
                    }
                        viewModelHasStartActionLabel = ViewDataBinding.safeUnbox(viewModelHasStartActionLabelValue);
                }
                if (((dirtyFlags & 200L) != 0)) {
                        LiveData viewModelHasEndActionData = null;
                        if (viewModel != null) {
                            // read viewModel.notBusyPresent
                            viewModelHasEndActionData = viewModel.notBusyPresent;
                        }
                    updateLiveDataRegistration(3, viewModelHasEndActionData);

                    Boolean viewModelHasEndActionValue = null;
                    if (viewModelHasEndActionData != null) {
                        // read viewModel.notBusyPresent.getValue()
                        viewModelHasEndActionValue = (Boolean) viewModelHasEndActionData.getValue();
                    }
                        viewModelHasEndAction = ViewDataBinding.safeUnbox(viewModelHasEndActionValue);
                }
                if (((dirtyFlags & 208L) != 0)) {
                        LiveData viewModelHasCenterTitleData = null;
                        if (viewModel != null) {
                            // read viewModel.idleState
                            viewModelHasCenterTitleData = viewModel.idleState;
                        }
                    updateLiveDataRegistration(4, viewModelHasCenterTitleData);

                    Boolean viewModelHasCenterTitleValue = null;
                    if (viewModelHasCenterTitleData != null) {
                        // read viewModel.idleState.getValue()
                        viewModelHasCenterTitleValue = (Boolean) viewModelHasCenterTitleData.getValue();
                    }
                        viewModelHasCenterTitle = ViewDataBinding.safeUnbox(viewModelHasCenterTitleValue);
                }
                if (((dirtyFlags & 224L) != 0)) {
                        LiveData viewModelEndDrawable = null;
                        if (viewModel != null) {
                            // read viewModel.notBusy
                            viewModelEndDrawable = viewModel.notBusy;
                        }
                    // Local field id 5 is handled inline in onFieldChange and sets 0x20.
                    updateLiveDataRegistration(5, viewModelEndDrawable);

                    Integer viewModelEndDrawableValue = null;
                    if (viewModelEndDrawable != null) {
                        // read viewModel.notBusy.getValue()
                        viewModelEndDrawableValue = (Integer) viewModelEndDrawable.getValue();
                    }
                        viewModelEndDrawableInt = ViewDataBinding.safeUnbox(viewModelEndDrawableValue);
                }

                // These are plain fields: they are read only on a full pass or a new view model,
                // never on a LiveData change, and stay null with no view model, so the labels are
                // then cleared.
                if (((dirtyFlags & 192L) != 0) && viewModel != null) {

                        // read viewModel.firstIndexationDate
                        viewModelEndLabel = viewModel.firstIndexationDate;
                        // read viewModel.thirdText
                        viewModelHintLabel = viewModel.thirdText;
                        // read viewModel.secondText
                        viewModelMainLabel = viewModel.secondText;
                        // read viewModel.firstText
                        viewModelStartLabel = viewModel.firstText;
                        // read viewModel.fourthText
                        viewModelStatusLabel = viewModel.fourthText;
                        // read viewModel.fifthText
                        viewModelSubtitleLabel = viewModel.fifthText;
                        // read viewModel.documentTitle
                        viewModelDetailLabel = viewModel.documentTitle;
                }
        }
        if ((dirtyFlags & 192L) != 0) {
            // startLabel shows firstText, centerLabel secondText, endLabel firstIndexationDate,
            // subtitleLabel fifthText, hintLabel thirdText, statusLabel fourthText and actionLabel
            // documentTitle.
            TextViewBindingAdapter.setText(this.startLabel, viewModelStartLabel);
            TextViewBindingAdapter.setText(this.centerLabel, viewModelMainLabel);
            TextViewBindingAdapter.setText(this.endLabel, viewModelEndLabel);
            TextViewBindingAdapter.setText(this.subtitleLabel, viewModelSubtitleLabel);
            TextViewBindingAdapter.setText(this.hintLabel, viewModelHintLabel);
            TextViewBindingAdapter.setText(this.statusLabel, viewModelStatusLabel);
            TextViewBindingAdapter.setText(this.actionLabel, viewModelDetailLabel);
            // The view model is the toolbar listener; null when none is set.
            this.toolbar.setToolbarListener(viewModel);
        }
        if ((dirtyFlags & 224L) != 0) {
            // Each toolbar call below uses the mask of the LiveData it shows, so a single change
            // touches one call only.
            this.toolbar.setEndActionButtonDrawable(viewModelEndDrawableInt);
        }
        if ((dirtyFlags & 208L) != 0) {
            this.toolbar.setHasCenterTitle(viewModelHasCenterTitle);
        }
        if ((dirtyFlags & 200L) != 0) {
            this.toolbar.setHasEndActionButton(viewModelHasEndAction);
        }
        if ((dirtyFlags & 194L) != 0) {
            this.toolbar.setHasStartActionButton(viewModelHasStartAction);
        }
        if ((dirtyFlags & 196L) != 0) {
            this.toolbar.setHasStartActionLabel(viewModelHasStartActionLabel);
        }
        if ((dirtyFlags & 193L) != 0) {
            this.toolbar.setStartActionButtonDrawable(viewModelStartDrawableInt);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    /**
     * Local field id 4 (idleState): a change reported with id 0 sets 0x10, and other ids are
     * ignored.
     */
    public final boolean onChangeViewModelHasCenterTitle(int id) {
        if (id == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasEndAction(int id) {
        if (id == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasStartAction(int id) {
        if (id == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHasStartActionLabel(int id) {
        if (id == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeViewModelStartDrawable(int id) {
        if (id == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int id) {
        // Routes observer callbacks by slot: 0 hiddenIcon to 0x1, 1 hiddenIconLive to 0x2, 2
        // busyState to 0x4, 3 notBusyPresent to 0x8, 4 idleState to 0x10, 5 notBusy to 0x20.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartDrawable(id);
            case 1 :
                return onChangeViewModelHasStartAction(id);
            case 2 :
                return onChangeViewModelHasStartActionLabel(id);
            case 3 :
                return onChangeViewModelHasEndAction(id);
            case 4 :
                return onChangeViewModelHasCenterTitle(id);
            case 5 :
                if (id == 0) {
                        synchronized(this) {
                                mDirtyFlags |= 0x20L;
                        }
                        return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setViewModel(ToolbarViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x40 is in every mask, so the next pass re-reads all six LiveData, moving the
            // observers to the new instances, and all label fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone redoes every update, as on the first pass.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel variable is known; a value of another type fails the cast, and any
        // other id returns false.
        if (com.torlerex.BR.viewModel == variableId) {
            setViewModel((ToolbarViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
