/*
 * Binds a refine-filter screen to a RefineViewModel: values from the view model's LiveData fields
 * go into texts, visibilities and a sort RadioGroup, and clicks come back as navigation events, a
 * filter reset or a reload. Each LiveData is registered in a numbered slot, and a change in slot n
 * sets one bit in dirtyFlags through onFieldChange. executeBindings takes and clears those bits
 * under the lock and updates only the views whose mask overlaps them. Setting the view model sets
 * bit 2048, which every value mask includes; invalidateAll sets 4096, which also rewires the click
 * listeners. Twenty ClickHandler instances carry ids 1 to 20, and _internalCallbackOnClick
 * switches on those ids.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.torlerex.data.model.refine.Refine;
import com.torlerex.data.model.refine.RefineInfoTypeItem;
import com.torlerex.ui.shared.view.CustomProgressBar;
import com.torlerex.ui.shared.view.CustomToolbar;
import kotlin.jvm.internal.Intrinsics;
import com.torlerex.data.model.refine.RefineParams;
import com.torlerex.data.model.refine.RefineSortOrder;
import app.navigation.NavigationEvent;
import refine.RefineViewModel;
import app.util.ui.BindingAdapters;

/**
 * Each ClickHandler field is built with this binding as its listener and a fixed id, so clicks on
 * the wired views end up in _internalCallbackOnClick.
 */
public final class RefineFilterBinding extends ScreenBinding implements ClickHandler.Listener {

    /**
     * Maps view ids to binding-array slots 27 to 39. These views are located by id rather than by
     * tag; mapBindings fills those slots. The keys at slots 29 to 33 are the same ids that case 18
     * compares with the checked radio id.
     */
    public static final SparseIntArray VIEW_INDEX_MAP = new SparseIntArray();

    /**
     * The numeric suffix of each callback field equals the id it was built with, and that id is
     * the case it triggers in _internalCallbackOnClick.
     */
    public final ClickHandler callback19;
    public final ClickHandler callback7;
    public final ClickHandler callback8;
    public final ClickHandler callback20;
    public final ClickHandler callback1;
    public final ClickHandler callback17;
    public final ClickHandler callback5;
    public final ClickHandler callback6;
    public final ClickHandler callback18;
    public final ClickHandler callback15;
    public final ClickHandler callback3;
    public final ClickHandler callback11;
    public final ClickHandler callback4;
    public final ClickHandler callback16;
    public final ClickHandler callback9;
    public final ClickHandler callback13;
    public final ClickHandler callback12;
    public final ClickHandler callback2;
    public final ClickHandler callback14;
    public final ClickHandler callback10;
    /**
     * Installed on radioGroup in executeBindings as the only listener. A user check flows to
     * resultCountLive, then to slot 9 and bit 512, and back to executeBindings, which skips
     * group.check because the id already matches.
     */
    public final InverseBindingListener clickHandler = new InverseBindingListener() {
        // Two-way sort selection: the checked radio button's id goes back into resultCountLive.
        @Override
        public void onChange() {
            // A local copy lets the null check and the setValue call see the same reference.
            RefineViewModel refineViewModel = viewModel;
            if (refineViewModel != null) {
                refineViewModel.resultCountLive.setValue(radioGroup.getCheckedRadioButtonId());
            }
        }
    };
    /**
     * Bits 1 through 1024 stand for LiveData slots 0 through 10. Bit 2048 means a new view model
     * and 4096 means a full rebind. Outside the constructor, every read and write happens inside
     * synchronized(this).
     */
    public long dirtyFlags;

    static {
        // Slots 0 to 26 are the tagged views that the constructor hands to the base class, so
        // these id-found views start at 27.
        VIEW_INDEX_MAP.put(2131362449, 27);
        VIEW_INDEX_MAP.put(2131362458, 28);
        VIEW_INDEX_MAP.put(2131362286, 29);
        VIEW_INDEX_MAP.put(2131362287, 30);
        VIEW_INDEX_MAP.put(2131362288, 31);
        VIEW_INDEX_MAP.put(2131362289, 32);
        VIEW_INDEX_MAP.put(2131362290, 33);
        VIEW_INDEX_MAP.put(2131362291, 34);
        VIEW_INDEX_MAP.put(2131362464, 35);
        VIEW_INDEX_MAP.put(2131362447, 36);
        VIEW_INDEX_MAP.put(2131362452, 37);
        VIEW_INDEX_MAP.put(2131362456, 38);
        VIEW_INDEX_MAP.put(2131362461, 39);
    }

    public RefineFilterBinding(DataBindingComponent bindingComponent, View view) {
        // 40 is the length of the bindings array, indices 0 to 39, which matches the largest
        // VIEW_INDEX_MAP slot of 39.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 40, null, VIEW_INDEX_MAP));
    }

    // The views are mapped once and then handed to the base binding.
    private RefineFilterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts pick views by array index in the base constructor's parameter order.
        // bindings[0], the root ConstraintLayout, is not stored; it only has its tag cleared
        // below.
        super(bindingComponent, view, (AppCompatButton) bindings[25], (AppCompatButton) bindings[22], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[8], (CustomProgressBar) bindings[26], (RadioGroup) bindings[5], (ScrollView) bindings[2], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (CustomToolbar) bindings[1], (View) bindings[21]);
        // This all-ones value is replaced with 4096 before the first rebind is requested.
        this.dirtyFlags = -1;
        // The layout tags that mapBindings used to find views are cleared once the views are held
        // in fields.
        this.actionButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.iconPrimary.setTag(null);
        this.iconSecondary.setTag(null);
        this.iconTertiary.setTag(null);
        this.iconQuaternary.setTag(null);
        this.iconFifth.setTag(null);
        this.iconSixth.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.radioGroup.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.artistText.setTag(null);
        this.albumText.setTag(null);
        this.durationText.setTag(null);
        this.elapsedText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        this.messageText.setTag(null);
        this.footerText.setTag(null);
        this.headerText.setTag(null);
        this.captionText.setTag(null);
        this.hintText.setTag(null);
        this.toolbar.setTag(null);
        this.divider.setTag(null);
        // Associates the root view with this binding.
        setRootTag(view);
        // Each id must match the case in _internalCallbackOnClick that the wired view should
        // trigger, as set up in the 4096 block of executeBindings.
        this.callback19 = new ClickHandler(this, 19);
        this.callback7 = new ClickHandler(this, 7);
        this.callback8 = new ClickHandler(this, 8);
        this.callback20 = new ClickHandler(this, 20);
        this.callback1 = new ClickHandler(this, 1);
        this.callback17 = new ClickHandler(this, 17);
        this.callback5 = new ClickHandler(this, 5);
        this.callback6 = new ClickHandler(this, 6);
        this.callback18 = new ClickHandler(this, 18);
        this.callback15 = new ClickHandler(this, 15);
        this.callback3 = new ClickHandler(this, 3);
        this.callback11 = new ClickHandler(this, 11);
        this.callback4 = new ClickHandler(this, 4);
        this.callback16 = new ClickHandler(this, 16);
        this.callback9 = new ClickHandler(this, 9);
        this.callback13 = new ClickHandler(this, 13);
        this.callback12 = new ClickHandler(this, 12);
        this.callback2 = new ClickHandler(this, 2);
        this.callback14 = new ClickHandler(this, 14);
        this.callback10 = new ClickHandler(this, 10);
        synchronized (this) {
            // Bit 4096 alone is enough for a first full pass, because every view-update mask in
            // executeBindings contains it.
            this.dirtyFlags = 4096;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    /**
     * Handles slot 3, sessionLive. Only field id 0, a change of the LiveData's own value, is
     * handled. Bit 8 leads to artistText's label being rebound, and returning true reports that a
     * rebind is needed.
     */
    public final boolean onChangeRefineParams(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Handles slot 9, resultCountLive. Bit 512 makes executeBindings re-read the checked radio id.
     */
    public final boolean onChangeSortSelection(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Handles slot 4, creatorFilterLive. Bit 16 refreshes titleText and subtitleText.
     */
    public final boolean onChangeSecondItem(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Handles slot 8, typeFilterLive. Bit 256 refreshes captionText and hintText.
     */
    public final boolean onChangeThirdItem(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Handles slot 2, centuryFilterLive. Bit 4 refreshes albumText and durationText.
     */
    public final boolean onChangeFourthItem(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles slot 1, languageFilterLive. Bit 2 refreshes countText and statusText.
     */
    public final boolean onChangeFlagItem(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles slot 7, sdeweyFilterLive. Bit 128 refreshes footerText and headerText.
     */
    public final boolean onChangeFifthItem(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Handles slot 6, the statusText LiveData. Bit 64 refreshes elapsedText's text.
     */
    public final boolean onChangeSixthItem(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Handles slot 0, isLoading as read for the progress bar. Bit 1 drives progressBar visibility.
     */
    public final boolean onChangeLiveDataA(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Handles slot 5, the second registration of isLoading. Bit 32 re-evaluates the content
     * visibility group.
     */
    public final boolean onChangeLiveDataB(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // The bits are taken and cleared together under the lock. A change that arrives during
            // this pass sets fresh bits and leads to another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // When the view model is null, every LiveData is treated as null and each value falls back
        // to its default: null text, false, or 0.
        RefineViewModel refineViewModel = this.viewModel;
        boolean statusShown;
        String sdeweyFirstTitle;
        String typeFirstTitle;
        String statusValue;
        String typeSecondTitle;
        String sdeweySecondTitle;
        String centurySecondTitle;
        String creatorFirstTitle;
        int progressVisibility;
        int paramsLabel;
        int actionVisibility;
        int checkedId;
        String centuryFirstTitle;
        String creatorSecondTitle;
        String languageSecondTitle;
        String languageFirstTitle;
        // 0x1fff covers bits 1 through 4096. The locals are only computed when at least one source
        // bit is set.
        if ((dirty & 0x1fffL) != 0L) {
            // 0x1801 is slot 0 plus the view-model and full-rebind bits.
            long loadingDirty = dirty & 0x1801L;
            if (loadingDirty != 0L) {
                LiveData liveData;
                if (refineViewModel != null) {
                    liveData = refineViewModel.isLoading;
                } else {
                    liveData = null;
                }
                // Ties slot 0 to this LiveData, so its later changes reach onFieldChange with i
                // equal to 0. A null LiveData drops the slot's registration.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a null value into false.
                boolean loading = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (loadingDirty != 0L) {
                    // Records the branch taken in the local dirty value, in bits above 4096.
                    dirty |= loading ? 262144L : 131072L;
                }
                // View.INVISIBLE (4) hides the bar but keeps its layout space; View.VISIBLE (0)
                // shows it while loading is true.
                if (!loading) {
                    progressVisibility = 4;
                } else {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
            // 0x1802 is the language slot plus the 2048 and 4096 bits. If the item is null, both
            // titles stay null and setText later clears countText and statusText.
            if ((dirty & 0x1802L) != 0L) {
                LiveData liveData;
                if (refineViewModel != null) {
                    liveData = refineViewModel.languageFilterLive;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(1, liveData);
                RefineInfoTypeItem item;
                if (liveData != null) {
                    item = (RefineInfoTypeItem) liveData.getValue();
                } else {
                    item = null;
                }
                if (item != null) {
                    languageSecondTitle = item.secondTitle;
                    languageFirstTitle = item.firstTitle;
                } else {
                    languageFirstTitle = null;
                    languageSecondTitle = null;
                }
            } else {
                languageFirstTitle = null;
                languageSecondTitle = null;
            }
            // Century item titles. A null item leaves both titles null, which blanks albumText and
            // durationText.
            if ((dirty & 0x1804L) != 0L) {
                LiveData liveData;
                if (refineViewModel != null) {
                    liveData = refineViewModel.centuryFilterLive;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                RefineInfoTypeItem item;
                if (liveData != null) {
                    item = (RefineInfoTypeItem) liveData.getValue();
                } else {
                    item = null;
                }
                if (item != null) {
                    centurySecondTitle = item.secondTitle;
                    centuryFirstTitle = item.firstTitle;
                } else {
                    centuryFirstTitle = null;
                    centurySecondTitle = null;
                }
            } else {
                centuryFirstTitle = null;
                centurySecondTitle = null;
            }
            // The session's code becomes the label id for artistText. With no session or no view
            // model it is 0, and that 0 is passed to BindingAdapters.bindLabel as well.
            if ((dirty & 0x1808L) != 0L) {
                LiveData liveData;
                if (refineViewModel != null) {
                    liveData = refineViewModel.sessionLive;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                RefineParams refineParams;
                if (liveData != null) {
                    refineParams = (RefineParams) liveData.getValue();
                } else {
                    refineParams = null;
                }
                if (refineParams != null) {
                    paramsLabel = refineParams.code;
                } else {
                    paramsLabel = 0;
                }
            } else {
                paramsLabel = 0;
            }
            // Creator item titles feed titleText and subtitleText.
            if ((dirty & 0x1810L) != 0L) {
                LiveData liveData;
                if (refineViewModel != null) {
                    liveData = refineViewModel.creatorFilterLive;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(4, liveData);
                RefineInfoTypeItem item;
                if (liveData != null) {
                    item = (RefineInfoTypeItem) liveData.getValue();
                } else {
                    item = null;
                }
                if (item != null) {
                    creatorSecondTitle = item.secondTitle;
                    creatorFirstTitle = item.firstTitle;
                } else {
                    creatorFirstTitle = null;
                    creatorSecondTitle = null;
                }
            } else {
                creatorFirstTitle = null;
                creatorSecondTitle = null;
            }
            // Slot 6 gives elapsedText's string, which is null when the LiveData or view model is
            // missing.
            if ((dirty & 0x1840L) != 0L) {
                LiveData liveData;
                if (refineViewModel != null) {
                    liveData = refineViewModel.statusText;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                if (liveData != null) {
                    statusValue = (String) liveData.getValue();
                } else {
                    statusValue = null;
                }
            } else {
                statusValue = null;
            }
            // Sdewey titles feed footerText and headerText.
            if ((dirty & 0x1880L) != 0L) {
                LiveData liveData;
                if (refineViewModel != null) {
                    liveData = refineViewModel.sdeweyFilterLive;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                RefineInfoTypeItem item;
                if (liveData != null) {
                    item = (RefineInfoTypeItem) liveData.getValue();
                } else {
                    item = null;
                }
                if (item != null) {
                    sdeweyFirstTitle = item.firstTitle;
                    sdeweySecondTitle = item.secondTitle;
                } else {
                    sdeweySecondTitle = null;
                    sdeweyFirstTitle = null;
                }
            } else {
                sdeweySecondTitle = null;
                sdeweyFirstTitle = null;
            }
            // Type titles feed captionText and hintText.
            if ((dirty & 0x1900L) != 0L) {
                LiveData liveData;
                if (refineViewModel != null) {
                    liveData = refineViewModel.typeFilterLive;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(8, liveData);
                RefineInfoTypeItem item;
                if (liveData != null) {
                    item = (RefineInfoTypeItem) liveData.getValue();
                } else {
                    item = null;
                }
                if (item != null) {
                    typeSecondTitle = item.secondTitle;
                    typeFirstTitle = item.firstTitle;
                } else {
                    typeSecondTitle = null;
                    typeFirstTitle = null;
                }
            } else {
                typeSecondTitle = null;
                typeFirstTitle = null;
            }
            // 0x1a00 is slot 9 plus 2048 and 4096. The stored value is a radio button id, and null
            // unboxes to 0.
            if ((dirty & 0x1a00L) != 0L) {
                LiveData liveData;
                if (refineViewModel != null) {
                    liveData = refineViewModel.resultCountLive;
                } else {
                    liveData = null;
                }
                updateLiveDataRegistration(9, liveData);
                checkedId = ViewDataBinding.safeUnbox(liveData != null ? (Integer) liveData.getValue() : null);
            } else {
                checkedId = 0;
            }
            // 0x1c20 covers slot 5 (isLoading), slot 10 (hasStatusText) and the 2048 and 4096
            // bits. Both the action and content visibility groups depend on it.
            long statusDirty = dirty & 0x1c20L;
            if (statusDirty != 0L) {
                LiveData liveData;
                if (refineViewModel != null) {
                    liveData = refineViewModel.hasStatusText;
                } else {
                    liveData = null;
                }
                // Slot 10 is registered whenever this block runs, including when only slot 5
                // changed.
                updateLiveDataRegistration(10, liveData);
                statusShown = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (statusDirty != 0L) {
                    // 0x8000 is set only when statusShown is false. That bit alone decides whether
                    // isLoading is read a second time below.
                    dirty |= statusShown ? 65536L : 32768L;
                }
                if ((dirty & 0x1c00L) != 0L) {
                    dirty |= statusShown ? 1048576L : 524288L;
                }
                if ((dirty & 0x1c00L) != 0L) {
                    actionVisibility = statusShown ? 0 : 8;
                } else {
                    actionVisibility = 0;
                }
            } else {
                statusShown = false;
                actionVisibility = 0;
            }
        } else {
            // With no source bit set, nothing below reads these defaults, because every
            // view-update mask is also clear.
            statusShown = false;
            checkedId = 0;
            statusValue = null;
            paramsLabel = 0;
            actionVisibility = 0;
            creatorSecondTitle = null;
            progressVisibility = 0;
            languageFirstTitle = null;
            languageSecondTitle = null;
            centuryFirstTitle = null;
            centurySecondTitle = null;
            creatorFirstTitle = null;
            typeSecondTitle = null;
            sdeweySecondTitle = null;
            sdeweyFirstTitle = null;
            typeFirstTitle = null;
        }
        // Loading state is only read when no status text is shown.
        boolean hideContent;
        if ((dirty & 0x8000L) != 0L) {
            LiveData liveData;
            if (refineViewModel != null) {
                liveData = refineViewModel.isLoading;
            } else {
                liveData = null;
            }
            // Slot 5 is a second registration of isLoading, so a loading change also sets bit 32.
            // It is skipped when status text is shown, since statusShown alone then hides the
            // content.
            updateLiveDataRegistration(5, liveData);
            hideContent = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
        } else {
            hideContent = false;
        }
        // Examples: with hasStatusText true, hideContent becomes true and contentVisibility is 8.
        // With hasStatusText false and isLoading true, hideContent comes from isLoading and is
        // also 8. With both false, it is 0.
        long contentDirty = dirty & 0x1c20L;
        int contentVisibility;
        if (contentDirty != 0L) {
            if (statusShown) {
                hideContent = true;
            }
            if (contentDirty != 0L) {
                dirty |= hideContent ? 16384L : 8192L;
            }
            contentVisibility = hideContent ? 8 : 0;
        } else {
            contentVisibility = 0;
        }
        // Only bit 4096 (the constructor or invalidateAll) wires the listeners. A new view model
        // needs no rewiring, because each handler reads this.viewModel at click time.
        if ((dirty & 0x1000L) != 0L) {
            BindingAdapters.setOnClick(this.callback20, this.actionButton);
            BindingAdapters.setOnClick(this.callback18, this.secondaryButton);
            BindingAdapters.setOnClick(this.callback8, this.iconPrimary);
            BindingAdapters.setOnClick(this.callback2, this.iconSecondary);
            BindingAdapters.setOnClick(this.callback11, this.iconTertiary);
            BindingAdapters.setOnClick(this.callback14, this.iconQuaternary);
            BindingAdapters.setOnClick(this.callback17, this.iconFifth);
            BindingAdapters.setOnClick(this.callback5, this.iconSixth);
            // The checked-change listener is passed as null and the inverse listener is supplied,
            // so every check change in the group calls clickHandler.onChange.
            Object checkedListener = this.clickHandler;
            if (checkedListener == null) {
                this.radioGroup.setOnCheckedChangeListener(null);
            } else {
                RadioGroupBindingAdapter.setListeners(this.radioGroup, null, (InverseBindingListener) checkedListener);
            }
            // Each filter row has two texts and an icon that share a target: creator (6, 7, 8),
            // session category (1, 2), century (9, 10, 11), language (12, 13, 14), sdewey (15, 16,
            // 17) and type (3, 4, 5).
            BindingAdapters.setOnClick(this.callback6, this.titleText);
            BindingAdapters.setOnClick(this.callback7, this.subtitleText);
            BindingAdapters.setOnClick(this.callback1, this.artistText);
            BindingAdapters.setOnClick(this.callback9, this.albumText);
            BindingAdapters.setOnClick(this.callback10, this.durationText);
            BindingAdapters.setOnClick(this.callback12, this.countText);
            BindingAdapters.setOnClick(this.callback13, this.statusText);
            BindingAdapters.setOnClick(this.callback19, this.messageText);
            BindingAdapters.setOnClick(this.callback15, this.footerText);
            BindingAdapters.setOnClick(this.callback16, this.headerText);
            BindingAdapters.setOnClick(this.callback3, this.captionText);
            BindingAdapters.setOnClick(this.callback4, this.hintText);
        }
        // actionButton and elapsedText are visible only while hasStatusText is true.
        if ((dirty & 0x1c00L) != 0L) {
            this.actionButton.setVisibility(actionVisibility);
            this.elapsedText.setVisibility(actionVisibility);
        }
        // secondaryButton, scrollView, messageText and divider are GONE while status text is shown
        // or loading is in progress.
        if ((dirty & 0x1c20L) != 0L) {
            this.secondaryButton.setVisibility(contentVisibility);
            this.scrollView.setVisibility(contentVisibility);
            this.messageText.setVisibility(contentVisibility);
            this.divider.setVisibility(contentVisibility);
        }
        if ((dirty & 0x1801L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirty & 0x1a00L) != 0L) {
            RadioGroup group = this.radioGroup;
            // check() is called only when the id differs. A value that the inverse listener has
            // just written back therefore does not re-check the group or fire the listener again.
            if (checkedId != group.getCheckedRadioButtonId()) {
                group.check(checkedId);
            }
        }
        if ((dirty & 0x1810L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, creatorFirstTitle);
            TextViewBindingAdapter.setText(this.subtitleText, creatorSecondTitle);
        }
        if ((dirty & 0x1808L) != 0L) {
            // The session code is bound as a label on artistText through the app's adapter.
            BindingAdapters.bindLabel(this.artistText, paramsLabel);
        }
        if ((dirty & 0x1804L) != 0L) {
            TextViewBindingAdapter.setText(this.albumText, centuryFirstTitle);
            TextViewBindingAdapter.setText(this.durationText, centurySecondTitle);
        }
        if ((dirty & 0x1840L) != 0L) {
            TextViewBindingAdapter.setText(this.elapsedText, statusValue);
        }
        if ((dirty & 0x1802L) != 0L) {
            TextViewBindingAdapter.setText(this.countText, languageFirstTitle);
            TextViewBindingAdapter.setText(this.statusText, languageSecondTitle);
        }
        if ((dirty & 0x1880L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, sdeweyFirstTitle);
            TextViewBindingAdapter.setText(this.headerText, sdeweySecondTitle);
        }
        if ((dirty & 0x1900L) != 0L) {
            TextViewBindingAdapter.setText(this.captionText, typeFirstTitle);
            TextViewBindingAdapter.setText(this.hintText, typeSecondTitle);
        }
        if ((dirty & 0x1800L) != 0L) {
            // The view model, which may be null, becomes the toolbar's listener whenever it
            // changes or on a full rebind.
            this.toolbar.setToolbarListener(refineViewModel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial 4096, means executeBindings still has work to do.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        // i is the slot number given to updateLiveDataRegistration and i2 is the field id. Any
        // other field id, or an unknown slot, returns false and changes nothing.
        switch (i) {
            case 0:
                return onChangeLiveDataA(i2);
            case 1:
                return onChangeFlagItem(i2);
            case 2:
                return onChangeFourthItem(i2);
            case 3:
                return onChangeRefineParams(i2);
            case 4:
                return onChangeSecondItem(i2);
            case 5:
                return onChangeLiveDataB(i2);
            case 6:
                return onChangeSixthItem(i2);
            case 7:
                return onChangeFifthItem(i2);
            case 8:
                return onChangeThirdItem(i2);
            case 9:
                return onChangeSortSelection(i2);
            case 10:
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    // Slot 10, hasStatusText, sets bit 1024, which feeds the action and content
                    // visibility groups.
                    this.dirtyFlags |= 1024;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Cases 12 to 17 open item lists with request codes 120 (languageItems) or 121
        // (sdeweyItems). 18 starts a search, 19 resets the filters, 20 reloads, 1 and 2 open
        // categories, and 3 to 11 open lists with codes 117 to 119. Each case does nothing when
        // viewModel is null.
        switch (i) {
            case 12:
                RefineViewModel refineViewModel = this.viewModel;
                if (refineViewModel != null) {
                    refineViewModel.navigate(new NavigationEvent.TypeActivityNavigation(120, refineViewModel.languageItems));
                }
                return;
            case 13:
                RefineViewModel refineViewModel2 = this.viewModel;
                if (refineViewModel2 != null) {
                    refineViewModel2.navigate(new NavigationEvent.TypeActivityNavigation(120, refineViewModel2.languageItems));
                }
                return;
            case 14:
                RefineViewModel refineViewModel3 = this.viewModel;
                if (refineViewModel3 != null) {
                    refineViewModel3.navigate(new NavigationEvent.TypeActivityNavigation(120, refineViewModel3.languageItems));
                }
                return;
            case 15:
                RefineViewModel refineViewModel4 = this.viewModel;
                if (refineViewModel4 != null) {
                    refineViewModel4.navigate(new NavigationEvent.TypeActivityNavigation(121, refineViewModel4.sdeweyItems));
                }
                return;
            case 16:
                RefineViewModel refineViewModel5 = this.viewModel;
                if (refineViewModel5 != null) {
                    refineViewModel5.navigate(new NavigationEvent.TypeActivityNavigation(121, refineViewModel5.sdeweyItems));
                }
                return;
            case 17:
                RefineViewModel refineViewModel6 = this.viewModel;
                if (refineViewModel6 != null) {
                    refineViewModel6.navigate(new NavigationEvent.TypeActivityNavigation(121, refineViewModel6.sdeweyItems));
                }
                return;
            case 18:
                RefineViewModel refineViewModel7 = this.viewModel;
                if (refineViewModel7 != null) {
                    // RELEVANCE survives only when the checked id equals the first compared id.
                    // Every other outcome is reassigned in the chain below.
                    RefineSortOrder refineSortOrder = RefineSortOrder.RELEVANCE;
                    Refine refine = refineViewModel7.refine;
                    String str = refine.numberOfRecords;
                    Object session = refineViewModel7.sessionLive.getValue();
                    // Kotlin's checkNotNull throws when sessionLive has no value, so a session
                    // must exist before this click.
                    Intrinsics.checkNotNull(session);
                    RefineParams refineParams = (RefineParams) session;
                    // The checked radio button id selects the sort order.
                    Integer sortId = refineViewModel7.resultCountLive.getValue();
                    // Trace: with sortId equal to 2131362287, the first test passes and AUTHOR_A_Z
                    // is set, then the second test fails, so AUTHOR_A_Z stays. A null sortId or
                    // any id outside the five falls through to ONLINE_DATE.
                    if (sortId == null || sortId.intValue() != 2131362286) {
                        refineSortOrder = RefineSortOrder.AUTHOR_A_Z;
                        if (sortId == null || sortId.intValue() != 2131362287) {
                            refineSortOrder = RefineSortOrder.AUTHOR_Z_A;
                            if (sortId == null || sortId.intValue() != 2131362288) {
                                refineSortOrder = RefineSortOrder.INCREASING_EDITION_DATE;
                                if (sortId == null || sortId.intValue() != 2131362289) {
                                    refineSortOrder = RefineSortOrder.DECREASING_EDITION_DATE;
                                    if (sortId == null || sortId.intValue() != 2131362290) {
                                        refineSortOrder = RefineSortOrder.ONLINE_DATE;
                                    }
                                }
                            }
                        }
                    }
                    // numberOfRecords and searchedWord come from viewModel.refine, which is read
                    // without a null check. The five filter items follow in the order type,
                    // creator, century, language, sdewey.
                    refineViewModel7.navigate(new NavigationEvent.SearchFromRefineNavigation(new Refine(str, refine.searchedWord, refineParams, refineSortOrder, refineViewModel7.typeFilterLive.getValue(), refineViewModel7.creatorFilterLive.getValue(), refineViewModel7.centuryFilterLive.getValue(), refineViewModel7.languageFilterLive.getValue(), refineViewModel7.sdeweyFilterLive.getValue())));
                    return;
                }
                return;
            case 19:
                RefineViewModel refineViewModel8 = this.viewModel;
                if (refineViewModel8 != null) {
                    RefineSortOrder sortOrder = RefineSortOrder.RELEVANCE;
                    // Sets the id that case 18 maps to RELEVANCE. Through slot 9, the radio group
                    // is re-checked on the next pass.
                    refineViewModel8.resultCountLive.setValue(2131362286);
                    RefineInfoTypeItem typeItem = refineViewModel8.typeFilterLive.getValue();
                    if (typeItem != null) {
                        // Each current item has its selection cleared in place. No setValue is
                        // made, so these edits raise no LiveData change by themselves;
                        // loadRefineInfo runs after all five.
                        typeItem.element = null;
                    }
                    RefineInfoTypeItem creatorItem = refineViewModel8.creatorFilterLive.getValue();
                    if (creatorItem != null) {
                        creatorItem.element = null;
                    }
                    RefineInfoTypeItem centuryItem = refineViewModel8.centuryFilterLive.getValue();
                    if (centuryItem != null) {
                        centuryItem.element = null;
                    }
                    RefineInfoTypeItem languageItem = refineViewModel8.languageFilterLive.getValue();
                    if (languageItem != null) {
                        languageItem.element = null;
                    }
                    RefineInfoTypeItem sdeweyItem = refineViewModel8.sdeweyFilterLive.getValue();
                    if (sdeweyItem != null) {
                        sdeweyItem.element = null;
                    }
                    refineViewModel8.loadRefineInfo();
                    return;
                }
                return;
            case 20:
                RefineViewModel refineViewModel9 = this.viewModel;
                if (refineViewModel9 != null) {
                    // Reloads the refine data without touching the filters or the sort selection.
                    refineViewModel9.loadRefineInfo();
                    return;
                }
                return;
            case 1:
                RefineViewModel refineViewModel10 = this.viewModel;
                if (refineViewModel10 != null) {
                    Object session1 = refineViewModel10.sessionLive.getValue();
                    // Like case 18, this throws if sessionLive holds no value.
                    Intrinsics.checkNotNull(session1);
                    refineViewModel10.navigate(new NavigationEvent.CategoryActivityNavigation((RefineParams) session1));
                    return;
                }
                return;
            case 2:
                RefineViewModel refineViewModel11 = this.viewModel;
                if (refineViewModel11 != null) {
                    Object session2 = refineViewModel11.sessionLive.getValue();
                    Intrinsics.checkNotNull(session2);
                    refineViewModel11.navigate(new NavigationEvent.CategoryActivityNavigation((RefineParams) session2));
                    return;
                }
                return;
            case 3:
                RefineViewModel refineViewModel12 = this.viewModel;
                if (refineViewModel12 != null) {
                    // Cases 3, 4 and 5 all open typeDocItems with request code 117.
                    refineViewModel12.navigate(new NavigationEvent.TypeActivityNavigation(117, refineViewModel12.typeDocItems));
                    return;
                }
                return;
            case 4:
                RefineViewModel refineViewModel13 = this.viewModel;
                if (refineViewModel13 != null) {
                    refineViewModel13.navigate(new NavigationEvent.TypeActivityNavigation(117, refineViewModel13.typeDocItems));
                    return;
                }
                return;
            case 5:
                RefineViewModel refineViewModel14 = this.viewModel;
                if (refineViewModel14 != null) {
                    refineViewModel14.navigate(new NavigationEvent.TypeActivityNavigation(117, refineViewModel14.typeDocItems));
                    return;
                }
                return;
            case 6:
                RefineViewModel refineViewModel15 = this.viewModel;
                if (refineViewModel15 != null) {
                    // Cases 6, 7 and 8 all open creatorItems with request code 118.
                    refineViewModel15.navigate(new NavigationEvent.TypeActivityNavigation(118, refineViewModel15.creatorItems));
                }
                return;
            case 7:
                RefineViewModel refineViewModel16 = this.viewModel;
                if (refineViewModel16 != null) {
                    refineViewModel16.navigate(new NavigationEvent.TypeActivityNavigation(118, refineViewModel16.creatorItems));
                }
                return;
            case 8:
                RefineViewModel refineViewModel17 = this.viewModel;
                if (refineViewModel17 != null) {
                    refineViewModel17.navigate(new NavigationEvent.TypeActivityNavigation(118, refineViewModel17.creatorItems));
                    return;
                }
                return;
            case 9:
                RefineViewModel refineViewModel18 = this.viewModel;
                if (refineViewModel18 != null) {
                    // Cases 9, 10 and 11 all open centuryItems with request code 119.
                    refineViewModel18.navigate(new NavigationEvent.TypeActivityNavigation(119, refineViewModel18.centuryItems));
                }
                return;
            case 10:
                RefineViewModel refineViewModel19 = this.viewModel;
                if (refineViewModel19 != null) {
                    refineViewModel19.navigate(new NavigationEvent.TypeActivityNavigation(119, refineViewModel19.centuryItems));
                }
                return;
            case 11:
                RefineViewModel refineViewModel20 = this.viewModel;
                if (refineViewModel20 != null) {
                    refineViewModel20.navigate(new NavigationEvent.TypeActivityNavigation(119, refineViewModel20.centuryItems));
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, but 4096 alone already reaches every view-update mask
            // and the listener wiring.
            this.dirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted. Any other id returns false so the caller knows
        // it was not set.
        if (com.torlerex.BR.viewModel == variableId) {
            setViewModel((RefineViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(RefineViewModel refineViewModel) {
        // The field is set before the dirty bit, so the rebind that follows reads the new model.
        // Bit 2048 re-reads and re-registers every LiveData but does not rewire the click
        // listeners.
        this.viewModel = refineViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        // Tells this binding's property observers that the view-model property changed.
        notifyPropertyChanged(37);
        requestRebind();
    }
}
