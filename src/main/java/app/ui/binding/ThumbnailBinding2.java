/*
 * Abstract binding for a thumbnail item with an ImageView and a TextView. It holds a Glide request
 * manager, a placeholder, two strings, a Record and a DayActionListener, which subclasses fill
 * through six abstract setters. The static inflate builds the concrete binding from a fixed layout
 * resource, using the default binding component.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlerex.data.model.search.Record;

import app.common.DayActionListener;

public abstract class ThumbnailBinding2 extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public DayActionListener listener;
    public String title2;
    public com.bumptech.glide.RequestManager requestManager;
    public Drawable placeholder2;
    public String imageUrl;
    public Record record;
    public final ImageView thumbnail;
    public final TextView titleView;

    public ThumbnailBinding2(DataBindingComponent bindingComponent, View root, ImageView thumbnail, TextView titleView) {
        // Zero observable slots are reserved, because every input is a plain field.
        super(bindingComponent, root, 0);
        this.thumbnail = thumbnail;
        this.titleView = titleView;
    }

    public abstract void setImageRequest(com.bumptech.glide.RequestManager requestManager);

    public abstract void setTitle(String imageUrl);

    public abstract void setListener(DayActionListener listener);

    public abstract void setPlaceholder2(Drawable placeholder);

    public abstract void setRecord(Record record);

    public abstract void setLabel(String title);

    @NonNull
    public static ThumbnailBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ThumbnailBinding2>inflateInternal(inflater, R.layout.item_home_epub, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
