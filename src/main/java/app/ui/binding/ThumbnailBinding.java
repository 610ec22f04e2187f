package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import presenter.ImagePresenter;

/**
 * Base class for a thumbnail item with one image view; the image request, placeholder, texts and
 * presenter are bound variables only, with no matching views in this class.
 */
public abstract class ThumbnailBinding extends ViewDataBinding {

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    // variables
    @Bindable
    public com.bumptech.glide.l_2 mImageRequest;
    public final androidx.appcompat.widget.AppCompatImageView thumbnailView;
    @Bindable
    public android.graphics.drawable.Drawable mPlaceholder;
    @Bindable
    public java.lang.String mSubtitle;
    @Bindable
    public java.lang.String mLabel;
    @Bindable
    public ImagePresenter mPresenter;
    @Bindable
    public java.lang.String mTitle;

    public ThumbnailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, androidx.appcompat.widget.AppCompatImageView thumbnailView) {
        // Zero observable slots: changes arrive only through the six setters declared below.
        super(bindingComponent, root, 0);
        this.thumbnailView = thumbnailView;
    }

    public abstract void setImageRequest(@Nullable com.bumptech.glide.l_2 ImageRequest);
    public abstract void setPlaceholder(@Nullable android.graphics.drawable.Drawable Placeholder);
    public abstract void setSubtitle(@Nullable java.lang.String Subtitle);
    public abstract void setLabel(@Nullable java.lang.String Label);
    public abstract void setPresenter(@Nullable ImagePresenter Presenter);
    public abstract void setTitle(@Nullable java.lang.String Title);

}
