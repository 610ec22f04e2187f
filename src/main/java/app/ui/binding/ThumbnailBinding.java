/*
 * Declares the variables of a thumbnail item around a single thumbnail image view: a Glide request
 * manager, a placeholder drawable, title, subtitle, label and an ImagePresenter. It also inflates
 * that layout into a binding. Subclasses implement the abstract setters.
 */
package app.ui.binding;

import com.torlerex.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.common.ImagePresenter;

public abstract class ThumbnailBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    // variables
    @Bindable
    public com.bumptech.glide.RequestManager imageRequest;
    public final androidx.appcompat.widget.AppCompatImageView thumbnailView;
    @Bindable
    public android.graphics.drawable.Drawable placeholder;
    @Bindable
    public java.lang.String subtitle;
    @Bindable
    public java.lang.String label;
    @Bindable
    public ImagePresenter presenter;
    @Bindable
    public java.lang.String title;

    /**
     * Passes 0 observable fields to the superclass, so the variables change only through the
     * setters.
     */
    public ThumbnailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, androidx.appcompat.widget.AppCompatImageView thumbnailView) {
        super(bindingComponent, root, 0);
        this.thumbnailView = thumbnailView;
    }

    public abstract void setImageRequest(@Nullable com.bumptech.glide.RequestManager ImageRequest);
    public abstract void setPlaceholder(@Nullable android.graphics.drawable.Drawable Placeholder);
    public abstract void setSubtitle(@Nullable java.lang.String Subtitle);
    public abstract void setLabel(@Nullable java.lang.String Label);
    public abstract void setPresenter(@Nullable ImagePresenter Presenter);
    public abstract void setTitle(@Nullable java.lang.String Title);

    @NonNull
    public static ThumbnailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.item_home_choice_torlerex with the default binding component. With
        // attachToRoot true the view is added to root; otherwise root may only supply layout
        // parameters.
        return ViewDataBinding.<ThumbnailBinding>inflateInternal(inflater, R.layout.item_home_choice_torlerex, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
