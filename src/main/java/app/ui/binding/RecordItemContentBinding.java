/*
 * Binds a search Record row. Nine setters each store their value, OR one bit into dirtyFlags and
 * request a rebind, and executeBindings then pushes only the values whose bits are set into the
 * views. The bits are 1 placeholder, 2 visible, 4 icon, 8 title, 16 record, 32 request manager, 64
 * listener, 128 styled text, 256 subtitle, and 512 for a full rebind. Two ClickHandler instances
 * route taps on the action button (id 2) and on the row root (id 1) to _internalCallbackOnClick,
 * which forwards the current record to the listener.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.ActionListener;
import callback.ClickHandler;
import app.common.RecordActionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ui.BindingAdapters;

import com.torlerex.data.model.search.ExtraRecordData;
import com.torlerex.data.model.search.Record;

public final class RecordItemContentBinding extends RecordItemBinding implements ClickHandler.Listener {

    public final ConstraintLayout root;
    public final ClickHandler actionClickCallback;
    public final ClickHandler recordClickCallback;

    /**
     * Starts with every bit set; the constructor replaces it with 512 so the first executeBindings
     * treats all views as stale.
     */
    public long dirtyFlags = -1L;

    public RecordItemContentBinding(DataBindingComponent bindings, View root) {
        // Seven view slots with no include layouts and no id map, so views are found by their
        // binding tags, and those tags are cleared once the views are taken.
        this(bindings, root, mapBindings(bindings, root, 7, null, null));
    }

    private RecordItemContentBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, (AppCompatButton) views[6], (AppCompatImageView) views[1], (AppCompatImageView) views[4], (AppCompatTextView) views[3], (AppCompatTextView) views[2], (AppCompatTextView) views[5]);
        this.actionButton.setTag(null);
        this.thumbnail.setTag(null);
        this.iconView.setTag(null);
        this.root = (ConstraintLayout) views[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.highlightView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        actionClickCallback = new ClickHandler(this, 2);
        recordClickCallback = new ClickHandler(this, 1);
        synchronized (this) {
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The bits are read and cleared under the lock, so a setter that runs during the pass adds
        // to a fresh set and requests another rebind instead of being lost.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        String thumbnailUrl = null;
        ExtraRecordData extraRecordData = null;
        Drawable placeholder = this.placeholder;
        Boolean visibleVm = this.visible;
        Drawable iconDrawableValue = this.iconDrawable;
        String titleText = this.title;
        Record recordValue = this.record;
        com.bumptech.glide.RequestManager glide = this.requestManager;
        SpannableString styledTextValue = this.styledText;
        String subtitleText = this.subtitle;
        // Mask 561 is 512 + 32 + 16 + 1, so the thumbnail depends on the record, the request
        // manager and the placeholder. A null record or null extra data leaves the URL null, and
        // that null is still passed to the image loader. For example, setRecord gives flags 16: 16
        // & 561 = 16 reloads the image, while 16 & 514 = 0 leaves the button visibility alone.
        if ((flags & 561) != 0) {
            if (recordValue != null) {
                extraRecordData = recordValue.getExtraRecordData();
            }
            if (extraRecordData != null) {
                thumbnailUrl = extraRecordData.getThumbnail();
            }
        }
        boolean visibleFalseVmGetValue = false;
        if ((flags & 514) != 0) {
            // safeUnbox turns a null Boolean into false, so a null visible and a false visible
            // both pass true to setVisibilityGone.
            visibleFalseVmGetValue = safeUnbox(visibleVm) == false;
        }
        if ((flags & 514) != 0) {
            BindingAdapters.setVisibilityGone(actionButton, visibleFalseVmGetValue);
        }
        // Click listeners are attached only on a full rebind. The listener bit 64 is in no mask
        // because the callbacks read the listener at click time.
        if ((flags & 512) != 0) {
            BindingAdapters.setThrottledClickListener(actionClickCallback, actionButton);
            BindingAdapters.setThrottledClickListener(recordClickCallback, root);
        }
        if ((flags & 561) != 0) {
            BindingAdapters.loadImageWithPlaceholder(thumbnail, thumbnailUrl, placeholder, glide);
        }
        // Masks 516, 520, 640 and 768 each pair one variable bit (4, 8, 128 or 256) with the
        // full-rebind bit 512.
        if ((flags & 516) != 0) {
            this.iconView.setImageDrawable(iconDrawableValue);
        }
        if ((flags & 520) != 0) {
            TextViewBindingAdapter.setText(titleView, titleText);
        }
        if ((flags & 640) != 0) {
            TextViewBindingAdapter.setText(highlightView, styledTextValue);
        }
        if ((flags & 768) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitleText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setRecord(Record record) {
        this.record = record;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setRequestManager(com.bumptech.glide.RequestManager requestManager) {
        this.requestManager = requestManager;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setListener(RecordActionListener listener) {
        // Stored as ActionListener and cast back to RecordActionListener when a click is handled.
        this.listener = (ActionListener) listener;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public final void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setStyledText(SpannableString styledText) {
        this.styledText = styledText;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final void setIcon(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both branches read record and listener at click time. A null listener drops the click,
        // while a null record is passed through unchanged.
        switch (sourceId) {
            case 2: {
                final Record record = this.record;
                final ActionListener listener = this.listener;
                if (listener != null) {
                    ((RecordActionListener) listener).onRecordAction(record);
                }
                break;
            }
            case 1: {
                final Record record = this.record;
                final ActionListener listener = this.listener;
                if (listener != null) {
                    ((RecordActionListener) listener).onRecordClick(record);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id names differ from the setters they reach: info sets the title, label the styled
        // text, actionListener the listener, and thumbnail the icon rather than the thumbnail
        // image.
        if (com.torlerex.BR.info == variableId) {
            setTitle((String) variable);
        } else if (com.torlerex.BR.record == variableId) {
            setRecord((Record) variable);
        } else if (com.torlerex.BR.placeholder == variableId) {
            setPlaceholder((Drawable) variable);
        } else if (com.torlerex.BR.requestManager == variableId) {
            setRequestManager((com.bumptech.glide.RequestManager) variable);
        } else if (com.torlerex.BR.actionListener == variableId) {
            setListener((RecordActionListener) variable);
        } else if (com.torlerex.BR.visible == variableId) {
            setVisible((Boolean) variable);
        } else if (com.torlerex.BR.label == variableId) {
            setStyledText((SpannableString) variable);
        } else if (com.torlerex.BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else if (com.torlerex.BR.thumbnail == variableId) {
            setIcon((Drawable) variable);
        } else {
            // Returns false for any other id, so the caller can tell the variable does not belong
            // to this layout.
            return false;
        }
        return true;
    }
}
