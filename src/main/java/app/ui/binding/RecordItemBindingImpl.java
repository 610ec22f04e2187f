package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.ActionListener;
import app.ui.callback.ClickHandler;
import app.ui.search.RecordActionListener;
import app.util.text.TextBindingAdapter;
import app.util.ui.BindingAdapters;

import com.torlerex.data.model.search.ExtraRecordData;
import com.torlerex.data.model.search.Record;

/**
 * Binds one record row. The values come from setters rather than from LiveData, so K() never marks
 * anything dirty and every update has to go through a setter.
 */
public final class RecordItemBindingImpl extends RecordItemBinding2 implements ClickHandler.Listener {

    // bit flags of the bindings that still have to be executed
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mRoot;
    public final ClickHandler mItemClickCallback;
    /**
     * The ids 1 and 2 passed to ClickHandler are the sourceId values that onClick switches on.
     */
    public final ClickHandler mActionCallback;

    public RecordItemBindingImpl(androidx.databinding.c_2 bindingComponent, View root) {
        // A null index map means only the views in slots 0 to 6 are looked up.
        this(bindingComponent, root, ViewDataBinding.J(root, 7, null));
    }

    // bindings holds the views of the layout, indexed by their position in it
    private RecordItemBindingImpl(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[6],
                (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[5]);
        this.mActionButton.setTag(null);
        this.mThumbnailView.setTag(null);
        this.mIconView.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mInfoView.setTag(null);
        this.mTitleView.setTag(null);
        this.mSubtitleView.setTag(null);
        setRootTag(root);
        this.mItemClickCallback = new ClickHandler(this, 1);
        this.mActionCallback = new ClickHandler(this, 2);
        synchronized (this) {
            // 512 (0x200) is set only here. It is part of every mask, so the first pass applies
            // all bindings, and it alone attaches the click listeners.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final void D() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Drawable viewModelPlaceholder = mPlaceholder;
        Boolean viewModelSelected = mSelected;
        Drawable viewModelIcon = mIcon;
        String viewModelInfo = mInfo;
        Record viewModel = mRecord;
        com.bumptech.glide.l_2 viewModelRequestManager = mRequestManager;
        SpannableString viewModelTitleStyled = mStyledTitle;
        String viewModelSubtitle = mSubtitle;
        ExtraRecordData viewModelExtraRecordData = null;
        String viewModelThumbnail = null;
        boolean viewModelSelectedBooleanFalse = false;

        // 561 is 0x200 | 0x20 | 0x10 | 0x1, so the thumbnail is loaded again when the placeholder,
        // the record or the request manager changes. A null record or null extra data leaves the
        // thumbnail URL null.
        if ((dirtyFlags & 561L) != 0) {
                if (viewModel != null) {
                    // read viewModel.extraRecordData
                    viewModelExtraRecordData = viewModel.getExtraRecordData();
                }


                if (viewModelExtraRecordData != null) {
                    // read viewModel.extraRecordData.thumbnail
                    viewModelThumbnail = viewModelExtraRecordData.getThumbnail();
                }
        }
        if ((dirtyFlags & 514L) != 0) {

                // A null mSelected unboxes to false, which makes the flag true; this is then
                // passed to setVisibilityGone for the action button.
                viewModelSelectedBooleanFalse = !ViewDataBinding.safeUnbox(viewModelSelected);
        }


        if ((dirtyFlags & 514L) != 0) {
            BindingAdapters.setVisibilityGone(this.mActionButton, viewModelSelectedBooleanFalse);
        }
        if ((dirtyFlags & 512L) != 0) {
            // The listeners are attached only on the first pass. They read mRecord and mListener
            // at click time, so later setters need no new listeners.
            BindingAdapters.setThrottledClickListener(this.mActionCallback, this.mActionButton);
            BindingAdapters.setThrottledClickListener(this.mItemClickCallback, this.mRoot);
        }
        if ((dirtyFlags & 561L) != 0) {
            BindingAdapters.loadImageWithPlaceholder(this.mThumbnailView, viewModelThumbnail, viewModelPlaceholder, viewModelRequestManager);
        }
        if ((dirtyFlags & 516L) != 0) {
            this.mIconView.setImageDrawable(viewModelIcon);
        }
        if ((dirtyFlags & 520L) != 0) {
            TextBindingAdapter.setText(this.mInfoView, viewModelInfo);
        }
        // 640 is 0x200 | 0x80 and 768 is 0x200 | 0x100, the first pass plus the bit from each text
        // setter.
        if ((dirtyFlags & 640L) != 0) {
            TextBindingAdapter.setText(this.mTitleView, viewModelTitleStyled);
        }
        if ((dirtyFlags & 768L) != 0) {
            TextBindingAdapter.setText(this.mSubtitleView, viewModelSubtitle);
        }
    }
    @Override
    public final boolean G() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public final boolean K(int localFieldId, int id, Object object) {
        return false;
    }

    @Override
    public final void setInfo(String info) {
        this.mInfo = info;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setRecord(Record record) {
        this.mRecord = record;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setPlaceholder(Drawable placeholder) {
        this.mPlaceholder = placeholder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setRequestManager(com.bumptech.glide.l_2 requestManager) {
        this.mRequestManager = requestManager;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setListener(RecordActionListener listener) {
        // Setting the listener marks bit 0x40. That bit is in no mask in D(), so no view changes;
        // onClick reads the new listener directly.
        this.mListener = (ActionListener) listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public final void setSelected(Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public final void setStyledTitle(SpannableString styledTitle) {
        this.mStyledTitle = styledTitle;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public final void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId) {
        switch(sourceId) {
            case 2: {
                // action button
                Record viewModel = this.mRecord;
                ActionListener listener = this.mListener;
                if (listener != null) {
                    ((RecordActionListener) listener).onRecordActionClick(viewModel);
                }
                break;
            }
            case 1: {
                // whole item
                Record viewModel = this.mRecord;
                ActionListener listener = this.mListener;
                if (listener != null) {
                    ((RecordActionListener) listener).onRecordClick(viewModel);
                }
                break;
            }
        }
    }
}
