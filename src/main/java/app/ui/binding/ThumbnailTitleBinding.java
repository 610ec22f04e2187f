/*
 * Binds one thumbnail item with an image, a title text and a click on the root layout that passes
 * a string to an ImagePresenter. The setters cross fields: setTitle fills the value used as the
 * image URL, setLabel fills the displayed title, and setSubtitle fills the string sent on click.
 * Each setter raises its own dirty bit and requests a rebind, and executeBindings updates only the
 * views whose mask those bits hit. Presenter and click-string changes cause no view work, because
 * both are read only at click time.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.common.ImagePresenter;
import app.util.ui.BindingAdapters;

public final class ThumbnailTitleBinding extends ThumbnailBinding implements ClickHandler.Listener {

    /**
     * Bits: 1 click string, 2 placeholder, 4 presenter, 8 displayed title, 16 image URL, 32
     * request manager, 64 full rebind.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleText;
    public final ClickHandler clickCallback;

    public ThumbnailTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped from the layout root.
    private ThumbnailTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the mapped order: index 0 is the root layout, 1 the image and 2 the
        // title text.
        super(bindingComponent, root, (AppCompatImageView) bindings[1]);
        this.thumbnailView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // There is a single click target, so id 1 is never inspected on dispatch.
        this.clickCallback = new ClickHandler(this, 1);
        synchronized (this) {
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable placeholder = this.placeholder;
        String title = this.title;
        // subtitle, which setTitle fills, is the URL handed to the image adapter below.
        String subtitle = this.subtitle;
        com.bumptech.glide.RequestManager l_2Var = this.imageRequest;
        long j2 = j & 72;
        // 114 is 64 | 32 | 16 | 2. For example, setPlaceholder alone (bit 2) reloads the image but
        // does not touch the text.
        if ((j & 114) != 0) {
            BindingAdapters.loadImageTransformed(this.thumbnailView, subtitle, placeholder, l_2Var);
        }
        if ((64 & j) != 0) {
            ConstraintLayout rootLayout = this.rootLayout;
            BindingAdapters.setThrottledClickListener(this.clickCallback, rootLayout);
        }
        // j2 is j & 72 (64 | 8), so only a full rebind or a setLabel call refreshes the title
        // text.
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // With no observable slots, any field change is declined.
        return false;
    }

    @Override // app.ui.binding.ThumbnailBinding
    public final void setImageRequest(com.bumptech.glide.RequestManager l_2Var) {
        this.imageRequest = l_2Var;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override // app.ui.binding.ThumbnailBinding
    public final void setTitle(String str) {
        // Stored into subtitle, which executeBindings uses as the image URL.
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override // app.ui.binding.ThumbnailBinding
    public final void setSubtitle(String str) {
        // Stored into label, the string passed to onLinkClicked; bit 1 is part of no update mask.
        this.label = str;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        requestRebind();
    }

    @Override // app.ui.binding.ThumbnailBinding
    public final void setPresenter(ImagePresenter imagePresenter) {
        // Bit 4 is part of no update mask, because the presenter is read only at click time.
        this.presenter = imagePresenter;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override // app.ui.binding.ThumbnailBinding
    public final void setPlaceholder(Drawable drawable) {
        this.placeholder = drawable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override // app.ui.binding.ThumbnailBinding
    public final void setLabel(String str) {
        // Stored into title, which is the text shown in titleText.
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override // app.ui.callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int i, View callbackArg_0) {
        // A null label is passed on unchanged, and a null presenter makes the click do nothing.
        String label = this.label;
        ImagePresenter imagePresenter = this.presenter;
        if (imagePresenter != null) {
            imagePresenter.onLinkClicked(label);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to the full-rebind bit, which enables the image, click and text
            // blocks.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids map to the setters with the same crossing as above: primaryText goes to setTitle,
        // subtitleText to setSubtitle, listener to setPresenter and label to setLabel. Any unknown
        // id returns false.
        if (com.torlerex.BR.requestManager == variableId) {
            setImageRequest((com.bumptech.glide.RequestManager) variable);
        } else if (com.torlerex.BR.primaryText == variableId) {
            setTitle((String) variable);
        } else if (com.torlerex.BR.subtitleText == variableId) {
            setSubtitle((String) variable);
        } else if (com.torlerex.BR.listener == variableId) {
            setPresenter((ImagePresenter) variable);
        } else if (com.torlerex.BR.icon == variableId) {
            setPlaceholder((Drawable) variable);
        } else if (com.torlerex.BR.label == variableId) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
