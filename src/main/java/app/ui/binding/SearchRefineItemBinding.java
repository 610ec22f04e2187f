package app.ui.binding;

import com.torlerex.data.model.ItemSearchRefine;

import app.common.DayActionListener;

/**
 * Base binding for one search refine row, holding the bound item, the listener and the row's three
 * views.
 */
public abstract class SearchRefineItemBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Subclasses assign this in setRefineItem before requesting a rebind.
     */
    public ItemSearchRefine refineItem;
    public DayActionListener listener;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView countView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * @param localBindingComponent The binding component to use.
     * @param rootView              The root {@link android.view.View} of the layout.
     */
    public SearchRefineItemBinding(androidx.databinding.DataBindingComponent localBindingComponent, android.view.View rootView, androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatTextView titleView, androidx.appcompat.widget.AppCompatTextView countView) {
        // Passing 0 declares no observed fields, so changes inside the refine item do not trigger
        // rebinds by themselves.
        super(localBindingComponent, rootView, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.countView = countView;
    }

    /**
     * Sets the refine item shown by this binding.
     * @param refineItem instance of {@link ItemSearchRefine}
     */
    public abstract void setRefineItem(ItemSearchRefine refineItem);

    /**
     * Subclasses store the listener used when the row is acted on.
     */
    public abstract void setListener(DayActionListener listener);

}
