/*
 * Abstract base binding that holds eleven toolbar views as final fields. Each field is set from a
 * constructor argument by position. The static inflate method builds a binding for the
 * custom_toolbar layout with the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlerex.R;

public abstract class SearchViewBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final androidx.appcompat.widget.AppCompatEditText editToolbarSearchViewLabel;
    public final androidx.appcompat.widget.AppCompatImageView imageToolbarCenter;
    public final androidx.appcompat.widget.AppCompatImageView imageToolbarEndAction;
    public final androidx.appcompat.widget.AppCompatImageView imageToolbarStartAction;
    public final androidx.appcompat.widget.AppCompatTextView textToolbarCenterSubTitle;
    public final androidx.appcompat.widget.AppCompatTextView textToolbarCenterTitle;
    public final androidx.appcompat.widget.AppCompatTextView textToolbarEndAction;
    public final androidx.appcompat.widget.AppCompatTextView textToolbarSearchViewSubTitleEnd;
    public final androidx.appcompat.widget.AppCompatTextView textToolbarStartLabel;
    public final android.view.View viewToolBarSearch;
    public final android.view.View viewToolbarSearchVerticalDivider;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * @param localBindingComponent The binding component to use.
     * @param rootView              The root {@link android.view.View} of the layout.
     */
    public SearchViewBinding(androidx.databinding.DataBindingComponent localBindingComponent, android.view.View rootView, androidx.appcompat.widget.AppCompatEditText searchInput, androidx.appcompat.widget.AppCompatImageView searchIcon, androidx.appcompat.widget.AppCompatImageView clearIcon, androidx.appcompat.widget.AppCompatImageView backIcon, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView hintText, androidx.appcompat.widget.AppCompatTextView countText, androidx.appcompat.widget.AppCompatTextView actionText, android.view.View divider, android.view.View footerDivider) {
        // The third argument, 0, is ViewDataBinding's local field count, so this base observes no
        // fields.
        super(localBindingComponent, rootView, 0);
        this.editToolbarSearchViewLabel = searchInput;
        this.imageToolbarCenter = searchIcon;
        this.imageToolbarEndAction = clearIcon;
        this.imageToolbarStartAction = backIcon;
        // Fields take arguments by position, not by name. titleText goes into
        // textToolbarCenterSubTitle and subtitleText into textToolbarCenterTitle, so subclasses
        // must pass views in exactly this order.
        this.textToolbarCenterSubTitle = titleText;
        this.textToolbarCenterTitle = subtitleText;
        this.textToolbarEndAction = hintText;
        this.textToolbarSearchViewSubTitleEnd = countText;
        this.textToolbarStartLabel = actionText;
        this.viewToolBarSearch = divider;
        this.viewToolbarSearchVerticalDivider = footerDivider;
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The concrete binding comes from data binding's lookup for this layout and is typed as
        // SearchViewBinding. The attachToRoot value decides whether the inflated view is added to
        // root.
        return ViewDataBinding.<SearchViewBinding>inflateInternal(inflater, R.layout.custom_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
