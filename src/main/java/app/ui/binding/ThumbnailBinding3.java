/*
 * Abstract base for a thumbnail tile with an image, a caption and a badge view. It carries the
 * selection state, primary and secondary text, icon, image request manager and click callback. A
 * concrete binding stores these through the abstract setters and applies them when it rebinds.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.DayActionListener;

public abstract class ThumbnailBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView textView;
    @NonNull
    public final View badgeView;
    /**
     * Boxed so it can stay unset; the concrete binding unboxes null as not selected.
     */
    public Boolean selected;
    public String secondaryText;
    public DayActionListener callback;
    public Drawable icon;
    public String primaryText;
    /**
     * The Glide request manager handed to the image loader together with the primary text and
     * icon.
     */
    public com.bumptech.glide.RequestManager glideRequest;

    public static final int STATE_NONE = 0;

    public abstract void setImageRequest(@Nullable com.bumptech.glide.RequestManager glideRequest);

    public abstract void setPrimaryText(@Nullable String primaryText);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setSecondaryText(@Nullable String secondaryText);

    public abstract void setCallback(@Nullable DayActionListener callback);

    public abstract void setIcon(@Nullable Drawable icon);

    public ThumbnailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                             AppCompatImageView imageView,
                             AppCompatTextView textView, View badgeView)
    {
        // Zero observable local fields are registered for this layout.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.textView = textView;
        this.badgeView = badgeView;
    }
}
