/*
 * Pushes a document row's bound values into its views: a checkbox, an image loaded from the
 * document's thumbnail URL, an icon drawable and three text views. Each setter stores its value,
 * ORs one bit into dirtyFlags under the instance lock, notifies a property id and requests a
 * rebind. executeBindings later takes and clears those bits in one locked step and updates only
 * the views whose bit group is set. Bit 0x80, set by invalidateAll, is in every group mask, so a
 * full invalidation rewrites every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ui.BindingAdapters;

/**
 * Writes into the views held by PlayerItemBinding (mCheckBox, mImage, mIcon and the three text
 * views); the constructor only forwards them.
 */
public final class DocumentItemBindingImpl extends PlayerItemBinding {

    // dirty flag bits: 0x1 placeholder, 0x2 selected, 0x4 thumbnail, 0x8 document,
    // 0x10 request manager, 0x20 enabled, 0x40 title
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside one lock means a setter that runs during this pass
        // sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view in this pass is fed from the same
        // read.
        android.graphics.drawable.Drawable mPlaceholder = this.mPlaceholder;
        java.lang.Boolean mSelected = this.mSelected;
        android.graphics.drawable.Drawable mThumbnail = this.mThumbnail;
        com.torlerex.data.model.player.Document mDocument = this.mDocument;
        com.bumptech.glide.RequestManager mRequestManager = this.mRequestManager;
        java.lang.Boolean mEnabled = this.mEnabled;
        java.lang.String mTitle = this.mTitle;
        java.lang.String documentCreator = null;
        boolean selectedBoolean = false;
        java.lang.String thumbnailUrl = null;
        int enabledViewGone = 0;
        java.lang.String documentTitle = null;

        // 0x82 is the selected bit or a full refresh; safeUnbox turns a null Boolean into false,
        // so setSelected(null) leaves the box unchecked.
        if ((dirtyFlags & 0x82L) != 0) {
            // read selected == null ? false : selected
            selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(mSelected);
        }
        // 0xa0 is the enabled bit or a full refresh; a null or false value maps to View.GONE and
        // true maps to View.VISIBLE.
        if ((dirtyFlags & 0xa0L) != 0) {
            // read enabled == null ? false : enabled
            boolean enabled = androidx.databinding.ViewDataBinding.safeUnbox(mEnabled);

            if ((dirtyFlags & 0xa0L) != 0) {
                if(enabled) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read enabled ? View.VISIBLE : View.GONE
            enabledViewGone = enabled ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x99 combines placeholder (0x1), document (0x8), request manager (0x10) and full refresh
        // (0x80), because the image load needs all three. For example, setRequestManager sets
        // 0x10, which matches here, so the image is reloaded with the current document's thumbnail
        // URL. A null document leaves the URL null.
        if ((dirtyFlags & 0x99L) != 0) {

                // read mDocument != null ? mDocument.thumbnail : null
                if (mDocument != null) {
                    thumbnailUrl = mDocument.thumbnail;
                }
            // Creator and title depend only on the document, so they are read for 0x88 and stay
            // null when the document is null.
            if ((dirtyFlags & 0x88L) != 0) {

                    // read mDocument != null ? mDocument.creator : null
                    if (mDocument != null) {
                        documentCreator = mDocument.creator;
                    }
                    // read mDocument != null ? mDocument.title : null
                    if (mDocument != null) {
                        documentTitle = mDocument.title;
                    }
            }
        }
        if ((dirtyFlags & 0x82L) != 0) {
            CompoundButton checkBox = this.mCheckBox;
            // The checkbox is written only when its state differs from the bound value.
            if (checkBox.isChecked() != selectedBoolean) {
                checkBox.setChecked(selectedBoolean);
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mCheckBox.setVisibility(enabledViewGone);
        }
        if ((dirtyFlags & 0x99L) != 0) {
            // The URL passed here is null when either the document or its thumbnail field is null.
            BindingAdapters.loadImageWithPlaceholder(this.mImage, thumbnailUrl, mPlaceholder, mRequestManager);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.mIcon.setImageDrawable(mThumbnail);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            // The document's creator is shown in mTitleView and its title in mDescriptionView; the
            // separate title variable goes to mSubtitleView on 0xc0.
            TextViewBindingAdapter.setText(this.mTitleView, documentCreator);
            TextViewBindingAdapter.setText(this.mDescriptionView, documentTitle);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleView, mTitle);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock the setters and executeBindings use.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Every setter follows one order: store the field, set its bit under the lock, notify the
     * property id, then request a rebind. The pass that the last call schedules therefore sees
     * both the new value and its bit.
     */
    @Override
    public final void setPlaceholder(@Nullable android.graphics.drawable.Drawable Placeholder) {
        this.mPlaceholder = Placeholder;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public final void setDocument(@Nullable com.torlerex.data.model.player.Document Document) {
        this.mDocument = Document;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setRequestManager(@Nullable com.bumptech.glide.RequestManager RequestManager) {
        this.mRequestManager = RequestManager;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setThumbnail(@Nullable android.graphics.drawable.Drawable Thumbnail) {
        this.mThumbnail = Thumbnail;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public DocumentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, androidx.appcompat.widget.AppCompatCheckBox checkBox, androidx.appcompat.widget.AppCompatImageView mImage, androidx.appcompat.widget.AppCompatImageView mIcon, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatTextView mTitleView, androidx.appcompat.widget.AppCompatTextView mDescriptionView, androidx.appcompat.widget.AppCompatTextView mSubtitleView) {
        super(bindingComponent, root, checkBox, mImage, mIcon, rootLayout, mTitleView, mDescriptionView, mSubtitleView);
    }

    public static Object[] mapViews(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into an array of 7 slots.
        return mapBindings(bindingComponent, root, 7, null, null);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 128 (0x80) instead of ORing it in; since 0x80 is in every mask, the pending
            // bits it replaces are all covered anyway.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // BR.record feeds setDocument and BR.subtitle feeds setTitle. Any id outside these seven
        // returns false, which tells the caller the variable is not part of this layout. A value
        // of the wrong type fails its cast with a ClassCastException.
        if (com.torlerex.BR.record == variableId) {
            setDocument((com.torlerex.data.model.player.Document) variable);
        } else if (com.torlerex.BR.placeholder == variableId) {
            setPlaceholder((android.graphics.drawable.Drawable) variable);
        } else if (com.torlerex.BR.requestManager == variableId) {
            setRequestManager((com.bumptech.glide.RequestManager) variable);
        } else if (com.torlerex.BR.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (com.torlerex.BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (com.torlerex.BR.subtitle == variableId) {
            setTitle((String) variable);
        } else if (com.torlerex.BR.thumbnail == variableId) {
            setThumbnail((android.graphics.drawable.Drawable) variable);
        } else {
            return false;
        }
        return true;
    }
}
