/*
 * Binds one thumbnail item: an image passed with a Glide RequestManager to an image-loading
 * adapter, a text label, and a click on the whole root layout that reports the item's Record to a
 * DayActionListener. Each setter stores its value, sets its own dirty bit and requests a rebind,
 * and executeBindings then redraws only what those bits touch. The record and listener bits cause
 * no view work, because both values are read only when a click arrives.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlerex.data.model.search.Record;

import callback.ClickHandler;
import app.common.DayActionListener;
import app.util.ui.BindingAdapters;

public final class ThumbnailItemBinding extends ThumbnailBinding2 implements ClickHandler.Listener {

    /**
     * Bits: 1 record, 2 placeholder, 4 listener, 8 label, 16 image URL, 32 request manager, 64
     * full rebind.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ClickHandler clickCallback;

    public ThumbnailItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three tagged views are mapped: index 0 is the root layout, 1 the image and 2 the title
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped from the layout root.
    private ThumbnailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.thumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Id 1 comes back to _internalCallbackOnClick, which ignores it because this binding has a
        // single click target.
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
            // The bits are snapshotted and cleared under the lock, so a setter that races this
            // pass leaves its bit for the next rebind.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable placeholder = this.placeholder2;
        String title = this.title2;
        String url = this.imageUrl;
        com.bumptech.glide.RequestManager l_2Var2 = this.requestManager;
        long j2 = j & 72;
        // 114 is 64 | 32 | 16 | 2, so the image reloads when the request manager, URL or
        // placeholder changes. For example, a setTitle call alone (bit 16) reloads the image but
        // leaves the text alone.
        if ((j & 114) != 0) {
            BindingAdapters.loadImageTransformed(this.thumbnail, url, placeholder, l_2Var2);
        }
        // The throttled click listener needs no data, so it is attached only on a full rebind.
        if ((j & 64) != 0) {
            ConstraintLayout rootLayout = this.rootLayout;
            BindingAdapters.setThrottledClickListener(this.clickCallback, rootLayout);
        }
        // j2 holds j & 72 (64 | 8), so the title text updates only on a full rebind or after a
        // setLabel call.
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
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
        return false;
    }

    @Override // app.ui.binding.ThumbnailBinding2
    public final void setImageRequest(com.bumptech.glide.RequestManager l_2Var) {
        this.requestManager = l_2Var;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override // app.ui.binding.ThumbnailBinding2
    public final void setTitle(String str) {
        this.imageUrl = str;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override // app.ui.binding.ThumbnailBinding2
    public final void setListener(DayActionListener dayActionListener) {
        this.listener = dayActionListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override // app.ui.binding.ThumbnailBinding2
    public final void setPlaceholder2(Drawable drawable) {
        this.placeholder2 = drawable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    /**
     * Record and listener changes set bits 1 and 4, and no update mask in executeBindings checks
     * either bit.
     */
    @Override // app.ui.binding.ThumbnailBinding2
    public final void setRecord(Record record) {
        this.record = record;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override // app.ui.binding.ThumbnailBinding2
    public final void setLabel(String str) {
        this.title2 = str;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override // app.ui.callback.ClickHandler.Listener
    public final void _internalCallbackOnClick(int i, View callbackArg_0) {
        // Both values are read at click time, so the latest setRecord and setListener calls apply.
        // A null record is passed on unchanged, while a null listener makes the click do nothing.
        Record record = this.record;
        DayActionListener dayActionListener = this.listener;
        if (dayActionListener != null) {
            dayActionListener.onDocumentClicked(record);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them, since bit 64 alone already enables every
            // update block.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each recognised id routes to its typed setter, and the cast throws if the value has the
        // wrong type; any unknown id returns false.
        if (com.torlerex.BR.requestManager == variableId) {
            setImageRequest((com.bumptech.glide.RequestManager) variable);
        } else if (com.torlerex.BR.primaryText == variableId) {
            setTitle((String) variable);
        } else if (com.torlerex.BR.listener == variableId) {
            setListener((DayActionListener) variable);
        } else if (com.torlerex.BR.icon == variableId) {
            setPlaceholder2((Drawable) variable);
        } else if (com.torlerex.BR.recordItem == variableId) {
            setRecord((Record) variable);
        } else if (com.torlerex.BR.label == variableId) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }
}
