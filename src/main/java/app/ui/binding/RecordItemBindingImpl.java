/*
 * Binds one search record row: an image loaded from the record's thumbnail, a badge drawable,
 * three texts and an action button shown according to the selected flag. Each setter stores its
 * value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings then refreshes
 * only the views whose mask meets the set bits, with 0x200 in every mask to force a full pass.
 * Clicks on the row and on the action button go to the RecordActionListener with the current
 * record. Nothing is observed, so changes arrive only through the setters or setVariable.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.ActionListener;
import callback.ClickHandler;
import app.common.RecordActionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ui.BindingAdapters;

import com.torlerex.data.model.search.ExtraRecordData;
import com.torlerex.data.model.search.Record;

public final class RecordItemBindingImpl extends SearchRecordItemBinding implements ClickHandler.Listener {

    // bit flags of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    /**
     * Row root from slot 0, kept so the whole item can take the row click listener.
     */
    public final ConstraintLayout mRoot;
    /**
     * Source id 1 is the row click and id 2 the action button click, matching the cases in
     * _internalCallbackOnClick.
     */
    public final ClickHandler mItemClickCallback;
    public final ClickHandler mActionCallback;

    public RecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: slot 0 is the row root, and slots 1 to 6 go to the parent's view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    // bindings holds the views of the layout, indexed by their position in it
    private RecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[6],
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[5]);
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.infoView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        this.mItemClickCallback = new ClickHandler(this, 1);
        this.mActionCallback = new ClickHandler(this, 2);
        // 0x200 alone triggers every update block on the first pass.
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The bound values are copied once, so the pass uses one consistent set.
        Drawable viewModelPlaceholder = iconDrawable;
        Boolean viewModelSelected = selected;
        Drawable viewModelIcon = badgeDrawable;
        String viewModelInfo = title;
        Record viewModel = record;
        com.bumptech.glide.RequestManager viewModelRequestManager = requestManager;
        SpannableString viewModelTitleStyled = styledTitle;
        String viewModelSubtitle = subtitle;
        ExtraRecordData viewModelExtraRecordData = null;
        String viewModelThumbnail = null;
        boolean viewModelSelectedBooleanFalse = false;

        // 561 is 0x200|0x20|0x10|0x1, so the image reloads when the placeholder, the record or the
        // request manager changes. Example: setRecord sets 0x10; 0x10 & 561 is 16, so the
        // thumbnail is re-read, while 0x10 & 514 is 0 and the action button is left as is.
        if ((dirtyFlags & 561L) != 0) {
                if (viewModel != null) {
                    // read viewModel.extraRecordData
                    viewModelExtraRecordData = viewModel.getExtraRecordData();
                }


                // viewModelThumbnail stays null when the record or its extra data is null, and
                // that null is passed on to the image loader.
                if (viewModelExtraRecordData != null) {
                    // read viewModel.extraRecordData.thumbnail
                    viewModelThumbnail = viewModelExtraRecordData.getThumbnail();
                }
        }
        if ((dirtyFlags & 514L) != 0) {

                // A null selected unboxes to false, which makes the flag true; this is then
                // passed to setVisibilityGone for the action button.
                viewModelSelectedBooleanFalse = !ViewDataBinding.safeUnbox(viewModelSelected);
        }


        if ((dirtyFlags & 514L) != 0) {
            BindingAdapters.setVisibilityGone(this.actionButton, viewModelSelectedBooleanFalse);
        }
        if ((dirtyFlags & 512L) != 0) {
            // The listeners are attached only on the first pass. They read record and viewModel
            // at click time, so later setters need no new listeners.
            BindingAdapters.setThrottledClickListener(this.mActionCallback, this.actionButton);
            BindingAdapters.setThrottledClickListener(this.mItemClickCallback, this.mRoot);
        }
        if ((dirtyFlags & 561L) != 0) {
            BindingAdapters.loadImageWithPlaceholder(this.iconView, viewModelThumbnail, viewModelPlaceholder, viewModelRequestManager);
        }
        if ((dirtyFlags & 516L) != 0) {
            // A null drawable clears the badge.
            this.badgeView.setImageDrawable(viewModelIcon);
        }
        if ((dirtyFlags & 520L) != 0) {
            // The text given to setTitle goes to infoView; the styled title goes to titleView.
            TextViewBindingAdapter.setText(this.infoView, viewModelInfo);
        }
        if ((dirtyFlags & 640L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleStyled);
        }
        if ((dirtyFlags & 768L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int id) {
        // No field is observed, so no field change is ever handled.
        return false;
    }

    @Override
    public final void setTitle(String info) {
        this.title = info;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setRecord(Record record) {
        this.record = record;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setIconDrawable(Drawable placeholder) {
        this.iconDrawable = placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setRequestManager(com.bumptech.glide.RequestManager requestManager) {
        this.requestManager = requestManager;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setItemState(RecordActionListener listener) {
        this.viewModel = (ActionListener) listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public final void setStyledTitle(SpannableString styledTitle) {
        this.styledTitle = styledTitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setBadgeDrawable(Drawable icon) {
        this.badgeDrawable = icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Any other source id is ignored. The record is passed as it stands, even if null, and
        // with no listener the click does nothing.
        switch(sourceId) {
            case 2: {
                // action button
                Record viewModel = this.record;
                ActionListener listener = this.viewModel;
                if (listener != null) {
                    ((RecordActionListener) listener).onRecordAction(viewModel);
                }
                break;
            }
            case 1: {
                // whole item
                Record viewModel = this.record;
                ActionListener listener = this.viewModel;
                if (listener != null) {
                    ((RecordActionListener) listener).onRecordClick(viewModel);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.torlerex.BR.info == variableId) {
            setTitle((String) variable);
        } else if (com.torlerex.BR.record == variableId) {
            setRecord((Record) variable);
        } else if (com.torlerex.BR.placeholder == variableId) {
            setIconDrawable((Drawable) variable);
        } else if (com.torlerex.BR.requestManager == variableId) {
            setRequestManager((com.bumptech.glide.RequestManager) variable);
        } else if (com.torlerex.BR.actionListener == variableId) {
            setItemState((RecordActionListener) variable);
        } else if (com.torlerex.BR.visible == variableId) {
            setSelected((Boolean) variable);
        } else if (com.torlerex.BR.label == variableId) {
            setStyledTitle((SpannableString) variable);
        } else if (com.torlerex.BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (com.torlerex.BR.thumbnail == variableId) {
            setBadgeDrawable((Drawable) variable);
        } else {
            return false;
        }
        return true;
    }
}
