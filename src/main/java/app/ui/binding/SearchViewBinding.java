package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torlerex.R;

/**
 * Base binding for the search layout, holding one final field per view in the layout.
 */
public abstract class SearchViewBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Always 0; it takes part in no binding logic shown here.
     */
    public static final int DEFAULT_VALUE;
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    public final androidx.appcompat.widget.AppCompatImageView searchIcon;
    public final androidx.appcompat.widget.AppCompatImageView clearIcon;
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    public final androidx.appcompat.widget.AppCompatTextView countText;
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    public final android.view.View divider;
    public final android.view.View footerDivider;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * @param localBindingComponent The binding component to use.
     * @param rootView              The root {@link android.view.View} of the layout.
     */
    public SearchViewBinding(androidx.databinding.DataBindingComponent localBindingComponent, android.view.View rootView, androidx.appcompat.widget.AppCompatEditText searchInput, androidx.appcompat.widget.AppCompatImageView searchIcon, androidx.appcompat.widget.AppCompatImageView clearIcon, androidx.appcompat.widget.AppCompatImageView backIcon, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView hintText, androidx.appcompat.widget.AppCompatTextView countText, androidx.appcompat.widget.AppCompatTextView actionText, android.view.View divider, android.view.View footerDivider) {
        // The 0 means this binding observes no observable fields, so K never receives change
        // events.
        super(localBindingComponent, rootView, 0);
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.countText = countText;
        this.actionText = actionText;
        this.divider = divider;
        this.footerDivider = footerDivider;
    }

    @NonNull
    public static SearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<SearchViewBinding>inflateInternal(inflater, R.layout.custom_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
