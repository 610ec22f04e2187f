/*
 * Declares the six views and the variables of a search result row, and maps the generic
 * RecordItemBinding setters onto row-specific abstract setters. A concrete subclass implements
 * those setters. This class only keeps the views and forwards the inherited calls, so any generic
 * call ends in one of the row's own setters.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.base.ActionListener;

import com.torlerex.data.model.search.Record;

import app.common.RecordActionListener;

public abstract class SearchRecordItemBinding extends RecordItemBinding {
    public static final int DEFAULT_ID = 0;

    public ActionListener viewModel;
    public final AppCompatButton actionButton;
    public Record record;
    public Drawable iconDrawable;
    public Drawable badgeDrawable;
    /**
     * Boxed Boolean, so it can be null until a value is set.
     */
    public Boolean selected;
    public com.bumptech.glide.RequestManager requestManager;
    public final AppCompatImageView iconView;
    public SpannableString styledTitle;
    public String title;
    public String subtitle;
    public final AppCompatTextView titleView;
    public final AppCompatTextView infoView;
    public final AppCompatImageView badgeView;
    public final AppCompatTextView subtitleView;

    public SearchRecordItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, AppCompatButton actionButton, AppCompatImageView iconView, AppCompatImageView badgeView, AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView infoView) {
        // RecordItemBinding passes 0 observed fields, unlike the 6 in SearchToolbarBinding, so
        // subclasses register none through this count.
        super(bindingComponent, view, actionButton, iconView, badgeView, titleView, infoView, subtitleView);
        // The views are also kept in this class's own final fields under the row's names, so code
        // typed as this class reaches them directly.
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.infoView = infoView;
    }

    public abstract void setBadgeDrawable(Drawable drawable);

    public abstract void setIconDrawable(Drawable drawable);

    public abstract void setItemState(RecordActionListener recordActionListener);

    public abstract void setRecord(Record record);

    public abstract void setRequestManager(com.bumptech.glide.RequestManager requestManager);

    public abstract void setSelected(Boolean selected);

    public abstract void setStyledTitle(SpannableString styledTitle);

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);

    // The list row is the RecordItemBinding that RecordViewHolder binds for both layouts: its
    // setters hand on to this row's own ones.
    @Override
    public final void setPlaceholder(Drawable placeholder) {
        // The placeholder drawable fills the row's icon.
        setIconDrawable(placeholder);
    }

    @Override
    public final void setIcon(Drawable iconDrawable) {
        // A generic icon goes to the badge drawable, not to the row's icon.
        setBadgeDrawable(iconDrawable);
    }

    @Override
    public final void setListener(RecordActionListener listener) {
        // The listener becomes the row's item state.
        setItemState(listener);
    }

    @Override
    public final void setVisible(Boolean visible) {
        // Visibility is expressed through the row's selected flag.
        setSelected(visible);
    }

    @Override
    public final void setStyledText(SpannableString styledText) {
        // Styled text becomes the row's styled title, leaving the plain title untouched.
        setStyledTitle(styledText);
    }
}
