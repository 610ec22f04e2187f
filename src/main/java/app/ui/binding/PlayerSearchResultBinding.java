/*
 * Binds one player search result row: the four setters store a variable, set its dirty bit and
 * request a rebind, and executeBindings then writes only what changed. The highlighted text goes
 * to the title view and the query to the subtitle view. A throttled click listener on the root
 * layout sends the current result's page id to the current callback. mDirtyFlags is read and
 * written under the instance lock by the setters, invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ui.BindingAdapters;
import callback.ClickHandler;
import com.torlerex.data.model.player.PlayerSearchResultItem;
import app.common.DayActionListener;

public final class PlayerSearchResultBinding extends SearchResultBinding implements ClickHandler.Listener {

    /**
     * Lookup table passed to mapBindings; its single entry places one view in slot 3, which the
     * constructor hands to the superclass as a plain View.
     */
    public static final SparseIntArray sViewIds;
    public final ClickHandler clickHandler;
    public final ConstraintLayout mboundView0;
    /**
     * Bit layout: 1 highlightedText, 2 callback, 4 result, 8 query, 16 full rebind. The
     * constructor replaces the -1 start value with 16.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(2131362557, 3);
    }

    public PlayerSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the mapped-view array, and the private constructor reads slots 0 to 3
        // from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    // Receives the views mapped once from the root, ahead of the superclass call.
    private PlayerSearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] objectArr) {
        super(bindingComponent, root, (AppCompatTextView) objectArr[2], (AppCompatTextView) objectArr[1], (View) objectArr[3]);
        ConstraintLayout constraintLayout = (ConstraintLayout) objectArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Click handler with id 1, attached to the root layout by executeBindings when the
        // full-rebind bit is set.
        this.clickHandler = new ClickHandler(this, 1);
        synchronized (this) {
            // Only the full-rebind bit is set, so the first executeBindings attaches the click
            // listener and sets both texts.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SpannableString spannableString = this.highlightedText;
        // Each mask joins a variable's own bit with 16. For example, dirty 8 from setQuery gives 8
        // & 17 = 0 here and 8 & 24 = 8 below, so only the subtitle is rewritten.
        long highlightedTextFlags = dirtyFlags & 17;
        String query = this.query;
        long queryFlags = dirtyFlags & 24;
        // Bit 0x10 is only set by the constructor, for the first full rebind.
        if ((dirtyFlags & 16) != 0) {
            BindingAdapters.setThrottledClickListener(this.clickHandler, this.mboundView0);
        }
        if (highlightedTextFlags != 0) {
            TextViewBindingAdapter.setText(this.titleView, spannableString);
        }
        if (queryFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, query);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. This includes the callback and result bits, which
            // executeBindings writes to no view.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so no observed field triggers a rebind through
        // this method.
        return false;
    }

    @Override
    public final void setHighlightedText(SpannableString highlightedText) {
        this.highlightedText = highlightedText;
        synchronized (this) {
            // Bit 1 is part of the title mask in executeBindings.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setCallback(DayActionListener callback) {
        this.callback = callback;
        synchronized (this) {
            // Bit 2 is in neither executeBindings mask, because the callback is only read when the
            // row is clicked.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setQuery(String query) {
        this.query = query;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setResult(PlayerSearchResultItem result) {
        this.result = result;
        synchronized (this) {
            // Bit 4 is likewise ignored by executeBindings, because the result is only read at
            // click time.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int index, View callbackArg_0) {
        // Reads result and callback at click time, so the values set most recently are used. The
        // click does nothing unless both are non-null, and the index and view arguments are
        // ignored.
        PlayerSearchResultItem playerSearchResultItem = this.result;
        DayActionListener dayActionListener = this.callback;
        if (dayActionListener != null && playerSearchResultItem != null) {
            dayActionListener.onDocumentClicked(playerSearchResultItem.getPageId());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to the full-rebind bit, so the next executeBindings reapplies the click
            // listener and both texts, whatever else was pending.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id to the matching setter. An unknown id returns false, and a value of
        // the wrong type for a known id fails its cast.
        if (com.torlerex.BR.highlightedText == variableId) {
            setHighlightedText((SpannableString) variable);
        } else if (com.torlerex.BR.callback == variableId) {
            setCallback((DayActionListener) variable);
        } else if (com.torlerex.BR.query == variableId) {
            setQuery((String) variable);
        } else if (com.torlerex.BR.result == variableId) {
            setResult((PlayerSearchResultItem) variable);
        } else {
            return false;
        }
        return true;
    }
}
