/*
 * Base type for a row with an icon and two text views. The row is bound from a RefineInfoTypeItem
 * and reports clicks to a DayActionListener; both variables are set through the abstract setters,
 * and no fields are observed.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.DayActionListener;

import com.torlerex.data.model.refine.RefineInfoTypeItem;

public abstract class RefineInfoTypeBinding extends ViewDataBinding {

    public static final int defaultIndex;

    public final AppCompatImageView iconView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView titleView;
    /**
     * Read when the row is clicked, not when its views are drawn.
     */
    public DayActionListener listener;
    /**
     * The item whose titles, selection and end-icon flag fill the row.
     */
    public RefineInfoTypeItem refineItem;

    static {
        defaultIndex = 0;
    }

    public RefineInfoTypeBinding(final DataBindingComponent bindingComponent, final View root, final AppCompatImageView iconView, final AppCompatTextView titleView, final AppCompatTextView subtitleView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setListener(final DayActionListener p0);

    public abstract void setRefineItem(final RefineInfoTypeItem p0);
}
