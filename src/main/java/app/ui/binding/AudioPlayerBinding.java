/*
 * Abstract data-binding base for an audio list row. It holds the row's icon, title, subtitle,
 * duration and divider views, captured once at construction. It also carries the item, title and
 * callback variables, which concrete subclasses store through the abstract setters before
 * scheduling a rebind. The view fields are final and set once; the variable fields are public and
 * mutable.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.DayActionListener;

import com.torlerex.data.model.player.AudioPlayerItem;

public abstract class AudioPlayerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView durationView;
    @NonNull
    public final View divider;
    /**
     * Written by setItem and read both while binding the views and when the row is clicked.
     */
    public AudioPlayerItem item;

    public static final int STATE_NONE = 0;

    public String title;
    public DayActionListener callback;

    public abstract void setItem(@Nullable AudioPlayerItem item);

    public abstract void setTitle(@Nullable String title);

    public abstract void setCallback(@Nullable DayActionListener callback);

    public AudioPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              AppCompatImageView iconView, AppCompatTextView titleView,
                              AppCompatTextView subtitleView, AppCompatTextView durationView, View divider)
    {
        // Zero observable local fields: variable changes reach the views only through the setters
        // and a rebind, never through field observers.
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.divider = divider;
    }
}
