/*
 * Keeps a CustomToolbar in step with a NavViewModel by copying 23 of its LiveData fields onto the
 * toolbar's setters. Each observed field owns one bit of dirtyFlags and one registration slot with
 * the same number. A LiveData change reaches onFieldChange, sets that bit and requests a rebind.
 * executeBindings then takes and clears the flags, re-reads and re-registers only the dirty
 * fields, and calls only the matching toolbar setters. Replacing the view model or invalidating
 * the binding sets a high bit that every mask includes, so all fields and the toolbar listener are
 * refreshed together.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.navigation.NonNullMutableLiveData;
import app.ui.callbacks.NavViewModel;

import com.torlerex.R;
import com.torlerex.ui.shared.view.CustomToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for a layout whose root is a ConstraintLayout, with a tagged toolbar and a
 * BottomNavigationView found by id. The navViewModel and toolbar fields it reads are inherited,
 * not declared here.
 */
public final class BottomNavToolbarBinding extends NavToolbarBinding {
    // Views without a binding tag, keyed by id, with their slot in the mapped bindings.
    public static final SparseIntArray viewIdToIndex;
    /**
     * Bit set of pending work, read and written under synchronized(this) everywhere in this class.
     * It starts at -1, with every bit set, until the constructor body replaces it with the
     * full-rebind bit.
     */
    public long dirtyFlags = -1L;

    static {
        // Only the bottom navigation view is found by id. Slot 2 matches the cast in the private
        // constructor, while the other slots come from tagged views.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.bottomNav, 2);
    }

    public BottomNavToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into an array of 3 slots, which the private constructor
        // then splits into typed views before any field is bound.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewIdToIndex));
    }

    private BottomNavToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are taken by index: slot 2 is the navigation view, slot 1 the toolbar, and slot 0
        // is cast to the root layout type. Changing the layout's tags or the id map means changing
        // these casts too.
        super(bindingComponent, view, (BottomNavigationView) bindings[2], (CustomToolbar) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Tags that let mapBindings find the root and the toolbar are cleared once the views are
        // held in fields.
        this.toolbar.setTag((Object) null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(view);
        synchronized (this) {
            // Bit 24 alone is enough for the first pass. Every read mask and every setter mask in
            // executeBindings includes it, so the following requestRebind schedules a pass that
            // applies all 23 fields and the listener.
            this.dirtyFlags = 16777216;
        }
        requestRebind();
    }

    /**
     * Runs in the rebind pass that requestRebind schedules and pushes only the pending changes to
     * the toolbar. Values are first gathered into locals, then applied in a second group of
     * checks.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copying and zeroing under the lock means a LiveData change that arrives while the
            // toolbar is being updated sets a fresh bit. That change then triggers another pass
            // instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every read in this pass uses the same view model. If it is
        // null, each LiveData below is null, each slot is registered with null, and each value
        // falls to its default.
        NavViewModel navViewModel = this.navViewModel;
        boolean hasSearchView;
        int endActionButtonDrawable;
        int startActionButtonDrawable;
        boolean hasStartActionLabel;
        String centerImageContentDescription;
        String searchViewHint;
        String endActionLabelText;
        String startActionButtonContentDescription;
        boolean hasCenterImage;
        String startActionLabelText;
        int toolbarBackgroundColor;
        String centerSubTitleText;
        boolean hasCenterTitle;
        String centerTitleText;
        boolean endActionButtonClickable;
        int centerImageDrawable;
        boolean hasEndActionLabel;
        boolean extended;
        boolean hasStartActionButton;
        boolean hasCenterSubTitle;
        boolean hasEndLabelInSearchView;
        String endActionButtonContentDescription;
        boolean hasEndActionButton;
        // Bits 0-22 mark the observed view model fields, bit 23 a new view model, bit 24 a full rebind.
        if ((33554431 & flags) != 0) {
            // Each block tests its own bit plus bits 23 and 24. For example, 25165825 is 1 +
            // 8388608 + 16777216, so the end-label flag is re-read when its LiveData fires, when
            // the view model is replaced, or when everything is invalidated.
            if ((flags & 25165825) != 0) {
                LiveData liveData = navViewModel != null ? navViewModel.hasEndActionLabel : null;
                // The slot number must equal this field's bit and its case in onFieldChange.
                // Passing a different LiveData moves the observer to it, and passing null leaves
                // the slot unobserved.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a missing value into false, so the toolbar is never handed a
                // null Boolean.
                hasEndActionLabel = safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                hasEndActionLabel = false;
            }
            if ((flags & 25165826) != 0) {
                LiveData liveData = navViewModel != null ? navViewModel.startActionButtonDrawable : null;
                updateLiveDataRegistration(1, liveData);
                // An absent Integer becomes 0 through safeUnbox, the same default the else branch
                // and the no-work branch use.
                startActionButtonDrawable = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                startActionButtonDrawable = 0;
            }
            if ((flags & 25165828) != 0) {
                LiveData liveData = navViewModel != null ? navViewModel.centerTitleText : null;
                updateLiveDataRegistration(2, liveData);
                // Strings are not unboxed, so null reaches setCenterTitleText whenever the view
                // model or its value is absent.
                centerTitleText = liveData != null ? (String) liveData.getValue() : null;
            } else {
                centerTitleText = null;
            }
            if ((flags & 25165832) != 0) {
                LiveData liveData = navViewModel != null ? navViewModel.hasStartActionButton : null;
                updateLiveDataRegistration(3, liveData);
                hasStartActionButton = safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                hasStartActionButton = false;
            }
            if ((flags & 25165840) != 0) {
                LiveData liveData = navViewModel != null ? navViewModel.hasStartActionLabel : null;
                updateLiveDataRegistration(4, liveData);
                hasStartActionLabel = safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                hasStartActionLabel = false;
            }
            if ((flags & 25165856) != 0) {
                // NonNullMutableLiveData fields carry their element type, so no cast is needed. A
                // null view model still yields a null description.
                NonNullMutableLiveData<String> nonNullLiveData = navViewModel != null ? navViewModel.centerImageContentDescription : null;
                updateLiveDataRegistration(5, nonNullLiveData);
                centerImageContentDescription = nonNullLiveData != null ? nonNullLiveData.getValue() : null;
            } else {
                centerImageContentDescription = null;
            }
            if ((flags & 25165888) != 0) {
                NonNullMutableLiveData<Boolean> nonNullLiveData = navViewModel != null ? navViewModel.hasEndLabelInSearchView : null;
                updateLiveDataRegistration(6, nonNullLiveData);
                hasEndLabelInSearchView = safeUnbox(nonNullLiveData != null ? nonNullLiveData.getValue() : null);
            } else {
                hasEndLabelInSearchView = false;
            }
            if ((flags & 25165952) != 0) {
                LiveData liveData = navViewModel != null ? navViewModel.hasEndActionButton : null;
                updateLiveDataRegistration(7, liveData);
                hasEndActionButton = safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                hasEndActionButton = false;
            }
            if ((flags & 25166080) != 0) {
                LiveData liveData = navViewModel != null ? navViewModel.searchViewHint : null;
                updateLiveDataRegistration(8, liveData);
                searchViewHint = liveData != null ? (String) liveData.getValue() : null;
            } else {
                searchViewHint = null;
            }
            if ((flags & 25166336) != 0) {
                LiveData liveData = navViewModel != null ? navViewModel.hasCenterSubTitle : null;
                updateLiveDataRegistration(9, liveData);
                hasCenterSubTitle = safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                hasCenterSubTitle = false;
            }
            if ((flags & 25166848) != 0) {
                LiveData liveData = navViewModel != null ? navViewModel.hasCenterTitle : null;
                updateLiveDataRegistration(10, liveData);
                hasCenterTitle = safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                hasCenterTitle = false;
            }
            if ((flags & 25167872) != 0) {
                // Bit 11 covers this flag only. The search hint above uses bit 8, so either one
                // can be refreshed without the other.
                NonNullMutableLiveData<Boolean> nonNullLiveData = navViewModel != null ? navViewModel.hasSearchView : null;
                updateLiveDataRegistration(11, nonNullLiveData);
                hasSearchView = safeUnbox(nonNullLiveData != null ? nonNullLiveData.getValue() : null);
            } else {
                hasSearchView = false;
            }
            if ((flags & 25169920) != 0) {
                NonNullMutableLiveData<String> nonNullLiveData = navViewModel != null ? navViewModel.endActionButtonContentDescription : null;
                updateLiveDataRegistration(12, nonNullLiveData);
                endActionButtonContentDescription = nonNullLiveData != null ? nonNullLiveData.getValue() : null;
            } else {
                endActionButtonContentDescription = null;
            }
            if ((flags & 25174016) != 0) {
                // 25174016 is 25165824 + 8192, that is bit 13, the same bit onExtendedChanged
                // sets.
                NonNullMutableLiveData<Boolean> nonNullLiveData = navViewModel != null ? navViewModel.extended : null;
                updateLiveDataRegistration(13, nonNullLiveData);
                extended = safeUnbox(nonNullLiveData != null ? nonNullLiveData.getValue() : null);
            } else {
                extended = false;
            }
            if ((flags & 25182208) != 0) {
                LiveData liveData = navViewModel != null ? navViewModel.endActionButtonClickable : null;
                updateLiveDataRegistration(14, liveData);
                endActionButtonClickable = safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                endActionButtonClickable = false;
            }
            if ((flags & 25198592) != 0) {
                NonNullMutableLiveData<String> nonNullLiveData = navViewModel != null ? navViewModel.endActionLabelText : null;
                updateLiveDataRegistration(15, nonNullLiveData);
                endActionLabelText = nonNullLiveData != null ? nonNullLiveData.getValue() : null;
            } else {
                endActionLabelText = null;
            }
            if ((flags & 25231360) != 0) {
                NonNullMutableLiveData<String> nonNullLiveData = navViewModel != null ? navViewModel.startActionButtonContentDescription : null;
                updateLiveDataRegistration(16, nonNullLiveData);
                startActionButtonContentDescription = nonNullLiveData != null ? nonNullLiveData.getValue() : null;
            } else {
                startActionButtonContentDescription = null;
            }
            if ((flags & 25296896) != 0) {
                LiveData liveData = navViewModel != null ? navViewModel.hasCenterImage : null;
                updateLiveDataRegistration(17, liveData);
                hasCenterImage = safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            } else {
                hasCenterImage = false;
            }
            if ((flags & 25427968) != 0) {
                NonNullMutableLiveData<String> nonNullLiveData = navViewModel != null ? navViewModel.startActionLabelText : null;
                updateLiveDataRegistration(18, nonNullLiveData);
                startActionLabelText = nonNullLiveData != null ? nonNullLiveData.getValue() : null;
            } else {
                startActionLabelText = null;
            }
            if ((flags & 25690112) != 0) {
                // The background colour is an int. A missing LiveData or value gives 0, and 0 is
                // what the toolbar setter receives.
                NonNullMutableLiveData<Integer> nonNullLiveData = navViewModel != null ? navViewModel.toolbarBackgroundColor : null;
                updateLiveDataRegistration(19, nonNullLiveData);
                toolbarBackgroundColor = safeUnbox(nonNullLiveData != null ? nonNullLiveData.getValue() : null);
            } else {
                toolbarBackgroundColor = 0;
            }
            if ((flags & 26214400) != 0) {
                NonNullMutableLiveData<String> nonNullLiveData = navViewModel != null ? navViewModel.centerSubTitleText : null;
                updateLiveDataRegistration(20, nonNullLiveData);
                centerSubTitleText = nonNullLiveData != null ? nonNullLiveData.getValue() : null;
            } else {
                centerSubTitleText = null;
            }
            if ((flags & 27262976) != 0) {
                LiveData liveData = navViewModel != null ? navViewModel.endActionButtonDrawable : null;
                updateLiveDataRegistration(21, liveData);
                endActionButtonDrawable = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                endActionButtonDrawable = 0;
            }
            if ((flags & 29360128) != 0) {
                // Slot 22 is the last registered slot. Its change arrives through the inline case
                // 22 in onFieldChange rather than a helper method.
                LiveData liveData = navViewModel != null ? navViewModel.centerImageDrawable : null;
                updateLiveDataRegistration(22, liveData);
                centerImageDrawable = safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                centerImageDrawable = 0;
            }
        } else {
            // Reached when no bit from 0 to 24 is set. None of the setter checks below can pass in
            // that case, so these defaults only satisfy definite assignment.
            centerImageContentDescription = null;
            endActionButtonDrawable = 0;
            endActionButtonClickable = false;
            extended = false;
            hasCenterImage = false;
            centerImageDrawable = 0;
            hasCenterSubTitle = false;
            hasCenterTitle = false;
            endActionLabelText = null;
            endActionButtonContentDescription = null;
            hasEndActionButton = false;
            centerTitleText = null;
            centerSubTitleText = null;
            hasStartActionLabel = false;
            hasStartActionButton = false;
            hasSearchView = false;
            hasEndLabelInSearchView = false;
            hasEndActionLabel = false;
            startActionButtonDrawable = 0;
            toolbarBackgroundColor = 0;
            searchViewHint = null;
            startActionButtonContentDescription = null;
            startActionLabelText = null;
        }
        // Each setter check below uses the same mask as the read that produced its value, so a
        // value is pushed only if it was read in this pass. The order of the setter calls differs
        // from the read order, and each check stands alone.
        if ((flags & 25165856) != 0) {
            this.toolbar.setCenterImageContentDescription(centerImageContentDescription);
        }
        if ((flags & 29360128) != 0) {
            this.toolbar.setCenterImageDrawable(centerImageDrawable);
        }
        if ((26214400 & flags) != 0) {
            this.toolbar.setCenterSubTitleText(centerSubTitleText);
        }
        // If only the center title LiveData fires, flags is 4. Then 25165828 & 4 is non-zero here
        // while every other mask gives 0, so setCenterTitleText is the only toolbar call in that
        // pass.
        if ((25165828 & flags) != 0) {
            this.toolbar.setCenterTitleText(centerTitleText);
        }
        if ((25169920 & flags) != 0) {
            this.toolbar.setEndActionButtonContentDescription(endActionButtonContentDescription);
        }
        // 27262976 is 25165824 + 2097152, that is bit 21, the same bit used for the end action
        // button drawable read above.
        if ((27262976 & flags) != 0) {
            this.toolbar.setEndActionButtonDrawable(endActionButtonDrawable);
        }
        if ((flags & 25182208) != 0) {
            this.toolbar.setEndActionButtonClickable(endActionButtonClickable);
        }
        if ((25198592 & flags) != 0) {
            this.toolbar.setEndActionLabelText(endActionLabelText);
        }
        if ((flags & 25174016) != 0) {
            this.toolbar.setExtended(extended);
        }
        if ((flags & 25296896) != 0) {
            this.toolbar.setHasCenterImage(hasCenterImage);
        }
        if ((flags & 25166336) != 0) {
            this.toolbar.setHasCenterSubTitle(hasCenterSubTitle);
        }
        if ((flags & 25166848) != 0) {
            this.toolbar.setHasCenterTitle(hasCenterTitle);
        }
        if ((25165952 & flags) != 0) {
            this.toolbar.setHasEndActionButton(hasEndActionButton);
        }
        if ((flags & 25165825) != 0) {
            this.toolbar.setHasEndActionLabel(hasEndActionLabel);
        }
        if ((flags & 25165888) != 0) {
            this.toolbar.setHasEndLabelInSearchView(hasEndLabelInSearchView);
        }
        if ((flags & 25166080) != 0) {
            this.toolbar.setSearchViewHint(searchViewHint);
        }
        if ((flags & 25167872) != 0) {
            this.toolbar.setHasSearchView(hasSearchView);
        }
        if ((25165832 & flags) != 0) {
            this.toolbar.setHasStartActionButton(hasStartActionButton);
        }
        if ((25165840 & flags) != 0) {
            this.toolbar.setHasStartActionLabel(hasStartActionLabel);
        }
        if ((flags & 25165824) != 0) {
            // The listener is the view model object itself, not a LiveData, so it changes only
            // with bit 23 or bit 24. After setNavViewModel(null), the toolbar receives null here.
            this.toolbar.setToolbarListener(navViewModel);
        }
        if ((flags & 25231360) != 0) {
            this.toolbar.setStartActionButtonContentDescription(startActionButtonContentDescription);
        }
        if ((flags & 25165826) != 0) {
            this.toolbar.setStartActionButtonDrawable(startActionButtonDrawable);
        }
        if ((flags & 25427968) != 0) {
            this.toolbar.setStartActionLabelText(startActionLabelText);
        }
        if ((flags & 25690112) != 0) {
            this.toolbar.setToolbarBackgroundColor(toolbarBackgroundColor);
        }
    }

    /**
     * Returns true while any bit is set, so a field change not yet applied by executeBindings
     * counts as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Called with the slot number that was given to updateLiveDataRegistration, and each case
     * marks the bit of the same number. Returning true tells ViewDataBinding to schedule a rebind;
     * returning false schedules nothing.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                LiveData liveData = (LiveData) object;
                return onHasEndActionLabelChanged(fieldId);
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onStartActionButtonDrawableChanged(fieldId);
            }
            case 2: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onCenterTitleChanged(fieldId);
            }
            case 3: {
                LiveData liveData = (LiveData) object;
                return onHasStartActionButtonChanged(fieldId);
            }
            case 4: {
                LiveData liveData = (LiveData) object;
                return onHasStartActionLabelChanged(fieldId);
            }
            case 5: {
                NonNullMutableLiveData liveData = (NonNullMutableLiveData) object;
                return onCenterImageDescriptionChanged(fieldId);
            }
            case 6: {
                NonNullMutableLiveData liveData = (NonNullMutableLiveData) object;
                return onHasEndLabelInSearchViewChanged(fieldId);
            }
            case 7: {
                LiveData liveData = (LiveData) object;
                return onHasEndActionButtonChanged(fieldId);
            }
            case 8: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onSearchViewHintChanged(fieldId);
            }
            case 9: {
                LiveData liveData = (LiveData) object;
                return onHasCenterSubTitleChanged(fieldId);
            }
            case 10: {
                LiveData liveData = (LiveData) object;
                return onHasCenterTitleChanged(fieldId);
            }
            case 11: {
                NonNullMutableLiveData liveData = (NonNullMutableLiveData) object;
                return onHasSearchViewChanged(fieldId);
            }
            case 12: {
                NonNullMutableLiveData liveData = (NonNullMutableLiveData) object;
                return onEndActionButtonDescriptionChanged(fieldId);
            }
            case 13: {
                NonNullMutableLiveData liveData = (NonNullMutableLiveData) object;
                return onExtendedChanged(fieldId);
            }
            case 14: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onEndActionButtonClickableChanged(fieldId);
            }
            case 15: {
                NonNullMutableLiveData liveData = (NonNullMutableLiveData) object;
                return onEndActionLabelTextChanged(fieldId);
            }
            case 16: {
                NonNullMutableLiveData liveData = (NonNullMutableLiveData) object;
                return onStartActionButtonDescriptionChanged(fieldId);
            }
            case 17: {
                LiveData liveData = (LiveData) object;
                return onHasCenterImageChanged(fieldId);
            }
            case 18: {
                NonNullMutableLiveData liveData = (NonNullMutableLiveData) object;
                return onStartActionLabelTextChanged(fieldId);
            }
            case 19: {
                NonNullMutableLiveData liveData = (NonNullMutableLiveData) object;
                return onToolbarBackgroundColorChanged(fieldId);
            }
            case 20: {
                NonNullMutableLiveData liveData = (NonNullMutableLiveData) object;
                return onCenterSubTitleChanged(fieldId);
            }
            case 21: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                return onEndActionButtonDrawableChanged(fieldId);
            }
            case 22: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                // Only field id 0 counts as a change. 4194304 is bit 22, which matches slot 22 and
                // the centerImageDrawable masks.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4194304;
                        changed = true;
                    }
                }
                return changed;
            }
            // This class registers only slots 0 to 22, so any other slot is ignored.
            default:
                return false;
        }
    }

    /**
     * Swapping the view model only marks bit 23. The old model's LiveData stay observed until
     * executeBindings re-registers every slot against the new model's fields.
     */
    @Override
    public final void setNavViewModel(NavViewModel navViewModel) {
        this.navViewModel = navViewModel;
        synchronized (this) {
            // OR keeps any field bits that were already pending before the swap.
            this.dirtyFlags |= 8388608;
        }
        // Notifies listeners of this binding about property id 37, then asks for the pass that
        // rebinds every field.
        notifyPropertyChanged(37);
        requestRebind();
    }

    /**
     * Each handler below marks the bit equal to its slot in onFieldChange, and only for field id
     * 0. For example, slot 5 sets 32, which is 2 to the 5th, and any other field id returns false.
     */
    public final boolean onCenterImageDescriptionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    public final boolean onCenterSubTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1048576;
            }
            return true;
        }
        return false;
    }

    public final boolean onCenterTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onEndActionButtonClickableChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
            return true;
        }
        return false;
    }

    public final boolean onEndActionButtonDescriptionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
            return true;
        }
        return false;
    }

    /**
     * 2097152 is bit 21, matching slot 21 and the mask 27262976 checked in executeBindings.
     */
    public final boolean onEndActionButtonDrawableChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2097152;
            }
            return true;
        }
        return false;
    }

    public final boolean onEndActionLabelTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
            return true;
        }
        return false;
    }

    public final boolean onHasCenterImageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
            return true;
        }
        return false;
    }

    public final boolean onHasCenterSubTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    public final boolean onHasCenterTitleChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    public final boolean onHasEndActionButtonChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    public final boolean onHasEndActionLabelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public final boolean onHasEndLabelInSearchViewChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    public final boolean onHasSearchViewChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 8, bit 3, for slot 3. executeBindings then re-reads only the start-button flag and
     * calls only setHasStartActionButton.
     */
    public final boolean onHasStartActionButtonChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onHasStartActionLabelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onExtendedChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
            return true;
        }
        return false;
    }

    public final boolean onSearchViewHintChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    public final boolean onStartActionButtonDescriptionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
            return true;
        }
        return false;
    }

    public final boolean onStartActionButtonDrawableChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onStartActionLabelTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 262144;
            }
            return true;
        }
        return false;
    }

    /**
     * 524288 is bit 19, matching slot 19 and the background colour mask 25690112, which is
     * 25165824 + 524288.
     */
    public final boolean onToolbarBackgroundColorChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 524288;
            }
            return true;
        }
        return false;
    }

    /**
     * Assigns instead of ORing, because bit 24 alone already passes every mask, which makes any
     * narrower pending bits redundant.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16777216;
        }
        requestRebind();
    }

    /**
     * Accepts only the viewModel variable id. Any other id returns false, telling the caller this
     * binding holds no such variable, and a value of another type fails the cast to NavViewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.torlerex.BR.viewModel == variableId) {
            setNavViewModel((NavViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
