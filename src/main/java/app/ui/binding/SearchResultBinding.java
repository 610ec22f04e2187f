/*
 * Abstract data-binding base for a search-result row with a title, a subtitle and a divider. It
 * carries the query text, the result item, a click callback and a highlighted span as variables.
 * Subclasses store and rebind these through the abstract setters.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlerex.data.model.player.PlayerSearchResultItem;

import app.common.DayActionListener;

public abstract class SearchResultBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final View divider;
    public String query;
    public PlayerSearchResultItem result;
    public DayActionListener callback;
    public SpannableString highlightedText;

    public static final int STATE_NONE = 0;

    public abstract void setQuery(@Nullable String query);

    public abstract void setResult(@Nullable PlayerSearchResultItem result);

    public abstract void setCallback(@Nullable DayActionListener callback);

    public abstract void setHighlightedText(@Nullable SpannableString highlightedText);

    public SearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                               AppCompatTextView titleView,
                               AppCompatTextView subtitleView, View divider)
    {
        // Zero observable local fields: all updates come through the setters and a rebind.
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
    }
}
