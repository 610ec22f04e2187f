/*
 * Binds one audio list row. Setters store the item, title and callback, mark a dirty bit and
 * schedule a rebind; executeBindings later copies the pending values into the views. Item changes
 * drive the icon, both text colours, the title text and the header versus non-header visibility
 * split. The title variable feeds the subtitle, and the callback is read only when the row is
 * clicked. Bit 0x8 marks a full bind and is part of every mask, so construction and invalidateAll
 * refresh every view; dirty bits are swapped out under the instance lock.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.DayActionListener;
import app.util.ui.BindingAdapters;
import callback.ClickHandler;

import com.torlerex.data.model.player.AudioPlayerItem;

public final class AudioPlayerItemBinding extends AudioPlayerBinding implements ClickHandler.Listener {

    /**
     * Maps one view id to binding slot 6, so mapBindings finds the divider by its id and puts it
     * at bindings[6].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362556, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout layout;
    /**
     * Created once in the constructor with source id 1; clicks come back through
     * _internalCallbackOnClick.
     */
    @Nullable
    public final ClickHandler mCallback3;
    @NonNull
    public final Group group;
    // variables
    public long mDirtyFlags;
    public AudioPlayerItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings gathers 7 views into slots 0 to 6, which the private constructor casts to
        // their concrete types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AudioPlayerItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[4],
              (AppCompatTextView) bindings[5],
              (AppCompatTextView) bindings[2],
              (AppCompatTextView) bindings[3],
              (View) bindings[6]
        );
        // Overwritten with 0x8 below before any rebind, so the first pass runs as a full bind.
        this.mDirtyFlags = -1L;
        // Binding tags on the captured views are cleared once the views are held in fields.
        this.iconView.setTag(null);
        this.layout = (ConstraintLayout) bindings[0];
        this.layout.setTag(null);
        this.group = (Group) bindings[1];
        this.group.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.durationView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must exist before requestRebind, because the first full bind attaches it to the layout.
        mCallback3 = new ClickHandler(this, 1);
        synchronized (this) {
            // Only the full-bind bit is pending, and every mask in executeBindings includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any setter or invalidation has set a bit that executeBindings has not yet
            // consumed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void setItem(@Nullable AudioPlayerItem Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x1 selects the item-dependent views: the icon, both text colours, the title and
            // duration text, and both visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 0x4 passes only the 0xc mask, so it refreshes nothing but the subtitle text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public final void setCallback(@Nullable DayActionListener Callback) {
        this.callback = Callback;
        synchronized (this) {
            // Bit 0x2 appears in no executeBindings mask; the click handler reads the callback
            // field directly at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        // No observable fields are registered, so there are no field changes to report.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock: a setter that runs after this point sets its bit
            // again and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioPlayerItem item = this.item;
        java.lang.String title = this.title;
        java.lang.String itemTitle = null;
        int viewIsPlayingAndroidColorTextPrimaryColorTextSecondaryDraw = 0;
        Drawable pauseDrawableStartActionIconDrawable = null;
        boolean itemIsHeader = false;
        boolean itemIsNotHeader = false;
        int viewIsPlayingAndroidColorTextPrimaryColorTextSecondaryAndroidxDatabindingViewDataBindingGetColorFromResourceViewDurationViewAndroidColorTextPrimaryAndroidxDatabindingViewDataBindingGetColorFromResourceViewDurationViewAndroidColorTextSecondary = 0;
        boolean itemIsPlaying = false;

        // 0x9 means item or full bind. With a null item every read keeps its default: null title,
        // not playing and not a header.
        if ((dirtyFlags & 0x9L) != 0) {


            if (item != null) {
                // read item.title
                itemTitle = item.title;
                // read item.isHeader
                itemIsHeader = item.isHeader();
                // read item.isPlaying
                itemIsPlaying = item.isPlaying();
            }


            if((dirtyFlags & 0x9L) != 0) {
                if(itemIsPlaying) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                }
            }


                // subtitle text color depends on item.isPlaying
                viewIsPlayingAndroidColorTextPrimaryColorTextSecondaryDraw = ((itemIsPlaying) ? (getColorFromResource(subtitleView, 2131099695)) : (getColorFromResource(subtitleView, 2131099773)));
                // icon depends on item.isPlaying
                pauseDrawableStartActionIconDrawable = AppCompatResources.getDrawable(iconView.getContext(), itemIsPlaying ? 2131231001 : 2131231002);
                // duration text color depends on item.isPlaying
                viewIsPlayingAndroidColorTextPrimaryColorTextSecondaryAndroidxDatabindingViewDataBindingGetColorFromResourceViewDurationViewAndroidColorTextPrimaryAndroidxDatabindingViewDataBindingGetColorFromResourceViewDurationViewAndroidColorTextSecondary = ((itemIsPlaying) ? (getColorFromResource(durationView, 2131099695)) : (getColorFromResource(durationView, 2131099684)));


                // read !item.isHeader
                itemIsNotHeader = !itemIsHeader;
        }
        // 0xc means title or full bind. For example, setTitle alone leaves 0x4, which passes this
        // test but fails both 0x9 tests.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.iconView.setImageDrawable(pauseDrawableStartActionIconDrawable);
            // The header state goes to group and its negation goes to titleView, so for any item
            // exactly one of the two receives true.
            BindingAdapters.setVisibilityGone(this.group, itemIsHeader);
            BindingAdapters.setVisibilityGone(this.titleView, itemIsNotHeader);
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            this.subtitleView.setTextColor(viewIsPlayingAndroidColorTextPrimaryColorTextSecondaryDraw);
            TextViewBindingAdapter.setText(this.durationView, itemTitle);
            this.durationView.setTextColor(viewIsPlayingAndroidColorTextPrimaryColorTextSecondaryAndroidxDatabindingViewDataBindingGetColorFromResourceViewDurationViewAndroidColorTextPrimaryAndroidxDatabindingViewDataBindingGetColorFromResourceViewDurationViewAndroidColorTextSecondary);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on a full bind: the handler object never changes, so it is attached once
            // per invalidation.
            BindingAdapters.setThrottledClickListener(mCallback3, this.layout);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize instance field to guarantee null safety
        AudioPlayerItem itemCasted = this.item;
        // localize instance field to guarantee null safety
        DayActionListener callbackCasted = this.callback;
        boolean itemJavaLangObjectNull = false;
        boolean callbackJavaLangObjectNull = false;

        itemJavaLangObjectNull = (itemCasted) != (null);
        callbackJavaLangObjectNull = (callbackCasted) != (null);
        // Both the callback and the item must be non-null, otherwise the click is dropped; this
        // covers, for example, a click before setItem.
        if ((callbackJavaLangObjectNull) && (itemJavaLangObjectNull)) {

            ((callbackCasted)).onDocumentClicked((itemCasted).getUrl());
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): callback
        flag 2 (0x4L): title
        flag 3 (0x8L): null
        flag 4 to 9 (0x10L to 0x200L): item.isPlaying branches
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; discarding the other bits does not matter because 0x8 alone
            // satisfies every mask.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The secondaryText binding id is routed to setTitle, and so into the subtitle. Ids not
        // listed here return false, telling the caller this layout has no such variable.
        if (com.torlerex.BR.item == variableId) {
            setItem((AudioPlayerItem) variable);
        } else if (com.torlerex.BR.secondaryText == variableId) {
            setTitle((String) variable);
        } else if (com.torlerex.BR.callback == variableId) {
            setCallback((DayActionListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
