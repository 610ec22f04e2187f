/*
 * Declares the views and bound values of a document row with a check box, image, icon and three
 * texts, plus the setters a concrete binding must supply. Rows are created through inflate, which
 * uses the default binding component.
 */
package app.ui.binding;

import com.torlerex.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torlerex.data.model.player.Document;

public abstract class PlayerItemBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    // bound values
    public Document mDocument;

    public Drawable mPlaceholder;

    public Drawable mThumbnail;

    /**
     * Glide request manager.
     */
    public com.bumptech.glide.RequestManager mRequestManager;

    public Boolean mSelected;

    public Boolean mEnabled;

    public String mTitle;

    // views
    public final AppCompatCheckBox mCheckBox;

    public final AppCompatImageView mImage;

    public final AppCompatImageView mIcon;

    public final ConstraintLayout mRoot;

    public final AppCompatTextView mTitleView;

    public final AppCompatTextView mDescriptionView;

    public final AppCompatTextView mSubtitleView;

    // setters
    public abstract void setDocument(Document document);

    public abstract void setPlaceholder(Drawable placeholder);

    public abstract void setRequestManager(com.bumptech.glide.RequestManager requestManager);

    public abstract void setSelected(Boolean selected);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setTitle(String title);

    public abstract void setThumbnail(Drawable thumbnail);

    public PlayerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, AppCompatCheckBox checkBox,
                             AppCompatImageView image, AppCompatImageView icon, ConstraintLayout root1,
                             AppCompatTextView titleView, AppCompatTextView descriptionView, AppCompatTextView subtitleView) {
        // 0 means this binding observes no fields.
        super(bindingComponent, root, 0);
        mCheckBox = checkBox;
        mImage = image;
        mIcon = icon;
        mRoot = root1;
        mTitleView = titleView;
        mDescriptionView = descriptionView;
        mSubtitleView = subtitleView;
    }

    @NonNull
    public static PlayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<PlayerItemBinding>inflateInternal(inflater, R.layout.item_document_list_delete, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
