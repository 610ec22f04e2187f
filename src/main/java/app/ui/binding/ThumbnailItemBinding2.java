/*
 * Binds a thumbnail tile. Each setter stores its value, ORs its own dirty bit and requests a
 * rebind. executeBindings maps the pending bits onto the image load, the caption text, the
 * selection badge and colour, and the click listener. The image is reloaded whenever primaryText,
 * icon or the request manager changes, and selection drives both the badge background and the
 * caption colour. A tap passes the secondary text to the callback; bit 0x40 is the full-bind bit,
 * because the six variables take bits 0x1 to 0x20.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.DayActionListener;
import app.util.ui.BindingAdapters;
import callback.ClickHandler;

public final class ThumbnailItemBinding2 extends ThumbnailBinding3 implements ClickHandler.Listener {

    @NonNull
    public final ConstraintLayout layout;
    /**
     * Created once with source id 1 and attached to the layout on full binds only.
     */
    @Nullable
    public final ClickHandler mCallback1;
    public long mDirtyFlags;

    public ThumbnailItemBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four views: the root layout in slot 0, the badge in slot 1, the image in slot 2 and the
        // caption in slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ThumbnailItemBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[2],
              (AppCompatTextView) bindings[3], (View) bindings[1]
        );

        this.mDirtyFlags = -1L;
        this.imageView.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.textView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        synchronized (this) {
            // 0x40, not 0x8, is the full-bind bit in this class, because 0x8 belongs to selected.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setImageRequest(@Nullable com.bumptech.glide.RequestManager ImageRequest) {
        this.glideRequest = ImageRequest;
        synchronized (this) {
            // Bit 0x4 is part of the 0x55 image-load mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setPrimaryText(@Nullable String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized (this) {
            // Bit 0x1 re-runs the image load, since primaryText is an argument of
            // loadImageTransformed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            // Bit 0x8 reaches the 0x48 mask, which sets the badge background and the caption
            // colour.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public final void setSecondaryText(@Nullable String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized (this) {
            // Bit 0x20 refreshes the caption text; the same value is what a tap reports.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void setCallback(@Nullable DayActionListener Callback) {
        this.callback = Callback;
        synchronized (this) {
            // Bit 0x2 is in no mask; the callback is read only on click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public final void setIcon(@Nullable Drawable Icon) {
        this.icon = Icon;
        synchronized (this) {
            // Bit 0x10 re-runs the image load with the new icon.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter running during the pass keeps its bit
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String primaryText = this.primaryText;
        com.bumptech.glide.RequestManager imageRequest = this.glideRequest;
        java.lang.Boolean selected = this.selected;
        Drawable icon = this.icon;
        java.lang.String secondaryText = this.secondaryText;
        Drawable badgeIsSelectedDrawableBadgeCircleDrawable = null;
        int textViewIsSelectedAndroidColorTextPrimaryAndroidxDatabindingViewDataBindingGetColorFromResourceTextViewAndroidColorTextSecondary = 0;
        boolean selectedSafeUnbox = false;

        // 0x48 means selected or full bind. A null selected unboxes to false, which gives a null
        // badge background and the unselected colour.
        if ((dirtyFlags & 0x48L) != 0) {

                    // read selected.safeUnbox()
                    selectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x48L) != 0) {
                if(selectedSafeUnbox) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                }
            }


                    // read selected.safeUnbox() ? badge drawable : null
                    badgeIsSelectedDrawableBadgeCircleDrawable = ((selectedSafeUnbox) ? (AppCompatResources.getDrawable(badgeView.getContext(), 2131231044)) : (null));
                    // text color depends on selected.safeUnbox()
                    textViewIsSelectedAndroidColorTextPrimaryAndroidxDatabindingViewDataBindingGetColorFromResourceTextViewAndroidColorTextSecondary = ((selectedSafeUnbox) ? (getColorFromResource(textView, 2131099695)) : (getColorFromResource(textView, 2131099772)));
        }
        // 0x55 is primaryText 0x1, imageRequest 0x4, icon 0x10 and full bind 0x40. For example,
        // setIcon alone (0x10) reloads the image with the current text and request manager.
        if ((dirtyFlags & 0x55L) != 0) {

            BindingAdapters.loadImageTransformed(this.imageView, primaryText, icon, imageRequest);
        }
        // 0x60 means secondaryText or full bind.
        if ((dirtyFlags & 0x60L) != 0) {

            TextViewBindingAdapter.setText(this.textView, secondaryText);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // A null drawable clears any earlier badge background when the tile is not selected.
            this.badgeView.setBackground(badgeIsSelectedDrawableBadgeCircleDrawable);
            this.textView.setTextColor(textViewIsSelectedAndroidColorTextPrimaryAndroidxDatabindingViewDataBindingGetColorFromResourceTextViewAndroidColorTextSecondary);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            BindingAdapters.setThrottledClickListener(mCallback1, this.layout);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize instance field to guarantee null safety
        java.lang.String secondaryTextCasted = this.secondaryText;
        // localize instance field to guarantee null safety
        DayActionListener callbackCasted = this.callback;
        boolean callbackJavaLangObjectNull = false;

        callbackJavaLangObjectNull = (callbackCasted) != (null);
        // secondaryText may be null and is passed as is; only a missing callback drops the tap.
        if (callbackJavaLangObjectNull) {

            (callbackCasted).onDocumentClicked(secondaryTextCasted);
        }
    }
    /* flag mapping
        flag 0 (0x1L): primaryText
        flag 1 (0x2L): callback
        flag 2 (0x4L): imageRequest
        flag 3 (0x8L): selected
        flag 4 (0x10L): icon
        flag 5 (0x20L): secondaryText
        flag 6 (0x40L): null
        flag 7 to 10 (0x80L to 0x400L): selected.safeUnbox() branches
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 satisfies every mask, so all views and the click listener are rebound.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The current id maps to setSelected and the requestManager id maps to setImageRequest;
        // unknown ids return false.
        if (com.torlerex.BR.requestManager == variableId) {
            setImageRequest((com.bumptech.glide.RequestManager) variable);
        } else if (com.torlerex.BR.primaryText == variableId) {
            setPrimaryText((String) variable);
        } else if (com.torlerex.BR.current == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else if (com.torlerex.BR.secondaryText == variableId) {
            setSecondaryText((String) variable);
        } else if (com.torlerex.BR.callback == variableId) {
            setCallback((DayActionListener) variable);
        } else if (com.torlerex.BR.icon == variableId) {
            setIcon((Drawable) variable);
        } else {
            return false;
        }
        return true;
    }
}
