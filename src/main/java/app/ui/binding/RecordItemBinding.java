/*
 * Declares the binding contract for a search record row with a thumbnail, an icon, three text
 * views and an action button. Each bound variable has an abstract setter paired with a public
 * field, which the concrete binding writes and later reads in its bind pass. The six views are
 * fixed at construction, and passing zero to the base class means no observable fields are
 * tracked.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.ActionListener;
import app.common.RecordActionListener;

import com.torlerex.data.model.search.Record;

public abstract class RecordItemBinding extends ViewDataBinding {

    public abstract void setTitle(String title);
    public String title;
    public abstract void setRecord(Record record);
    public Record record;
    public abstract void setPlaceholder(Drawable placeholder);
    public Drawable placeholder;
    public abstract void setRequestManager(com.bumptech.glide.RequestManager requestManager);
    public com.bumptech.glide.RequestManager requestManager;
    /**
     * The setter takes a RecordActionListener but the field is typed ActionListener, so the
     * concrete binding casts when storing it and again before calling the record callbacks.
     */
    public abstract void setListener(RecordActionListener listener);
    public ActionListener listener;
    public abstract void setVisible(Boolean visible);
    public Boolean visible;
    public abstract void setStyledText(SpannableString styledText);
    public SpannableString styledText;
    public abstract void setSubtitle(String subtitle);
    public String subtitle;
    /**
     * Stored as iconDrawable and shown in iconView, apart from the thumbnail image.
     */
    public abstract void setIcon(Drawable iconDrawable);
    public Drawable iconDrawable;
    public final AppCompatButton actionButton;
    public final AppCompatImageView thumbnail;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView highlightView;
    public final AppCompatTextView subtitleView;

    public RecordItemBinding(DataBindingComponent bindings, View root, AppCompatButton actionButton, AppCompatImageView thumbnail, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView highlightView, AppCompatTextView subtitleView) {
        super(bindings, root, 0);
        this.actionButton = actionButton;
        this.thumbnail = thumbnail;
        this.iconView = iconView;
        this.titleView = titleView;
        this.highlightView = highlightView;
        this.subtitleView = subtitleView;
    }

}
