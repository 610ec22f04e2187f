/*
 * Fills a search refine row from an ItemSearchRefine and forwards root clicks to a
 * DayActionListener. mDirtyFlags uses 0x1 for a new item, 0x2 for a new listener and 0x4 for a
 * full refresh; executeBindings takes and clears them under the lock. When 0x1 or 0x4 is set, it
 * rebuilds from the item the icon drawable and visibility, both texts, their colors and the
 * title's visibility. The click listener is set only on 0x4.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.common.DayActionListener;
import androidx.appcompat.content.res.AppCompatResources;
import app.util.ui.BindingAdapters;

import com.torlerex.data.model.ItemSearchRefine;

public final class SearchRefineBindingImpl extends SearchRefineItemBinding implements ClickHandler.Listener {

    /**
     * Root layout of the row and the view that receives the click listener.
     */
    public final ConstraintLayout mboundView0;
    public final ClickHandler mCallback1;
    public long mDirtyFlags;

    public SearchRefineBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: the root at 0 and the three bound views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SearchRefineBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatImageView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.countView.setTag(null);
        this.setRootTag(root);
        this.mCallback1 = new ClickHandler(this, 1);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // With a null item every flag stays false and both strings are null. The row then gets the
        // non-selectable drawable, a GONE icon, a GONE title and unselected colors.
        final ItemSearchRefine mRefineItem = this.refineItem;
        // 0x5 means item or full refresh. A listener change alone (0x2) does not redraw, because
        // the listener is only read on click.
        final long changedFlags = dirtyFlags & 0x5L;
        Drawable mipmap_close_mute = null;
        int titleColor = 0;
        int colorOnSecondContainer = 0;
        int titleVisibility = 0;
        int endIconVisibility = 0;
        String firstTitle = null;
        String secondTitle = null;

        boolean isSelectable = false;
        boolean isSelected = false;
        boolean isHasEndIcon = false;
        boolean isShowSecondTitle = false;
        if (changedFlags != 0L) {
            if (mRefineItem != null) {
                secondTitle = mRefineItem.secondTitle;
                isSelectable = mRefineItem.isSelectable();
                isSelected = mRefineItem.isSelected();
                isHasEndIcon = mRefineItem.hasEndIcon;
                firstTitle = mRefineItem.firstTitle;
                isShowSecondTitle = mRefineItem.showSecondTitle;
            }
            if (changedFlags != 0L) {
                long selectableFlags = 4096L;
                if (!isSelectable) {
                    selectableFlags = 2048L;
                }
                dirtyFlags |= selectableFlags;
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                if (isSelected) {
                    dirtyFlags |= 1040L;
                } else {
                    dirtyFlags |= 520L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                long endIconFlags = 256L;
                if (!isHasEndIcon) {
                    endIconFlags = 128L;
                }
                dirtyFlags |= endIconFlags;
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                long secondTitleFlags = 64L;
                if (!isShowSecondTitle) {
                    secondTitleFlags = 32L;
                }
                dirtyFlags |= secondTitleFlags;
            }
            // isSelectable picks between two drawables, and the drawable is reloaded on every item
            // rebind.
            if (isSelectable) {
                mipmap_close_mute = AppCompatResources.getDrawable(this.iconView.getContext(), 2131230941);
            } else {
                mipmap_close_mute = AppCompatResources.getDrawable(this.iconView.getContext(), 2131230934);
            }
            // titleView and countView share one color: the selected resource when isSelected is
            // true, otherwise the unselected one.
            if (isSelected) {
                titleColor = ViewDataBinding.getColorFromResource(this.titleView, 2131099704);
            } else {
                titleColor = ViewDataBinding.getColorFromResource(this.titleView, 2131099684);
            }
            if (isSelected) {
                colorOnSecondContainer = ViewDataBinding.getColorFromResource(this.countView, 2131099704);
            } else {
                colorOnSecondContainer = ViewDataBinding.getColorFromResource(this.countView, 2131099684);
            }
            // GONE rather than INVISIBLE, so a hidden title or icon frees its space; for example,
            // showSecondTitle false with hasEndIcon true hides only the title.
            titleVisibility = View.GONE;
            if (isShowSecondTitle) {
                titleVisibility = View.VISIBLE;
            }
            endIconVisibility = View.GONE;
            if (isHasEndIcon) {
                endIconVisibility = View.VISIBLE;
            }
        }
        if ((0x5L & dirtyFlags) != 0x0L) {
            this.iconView.setImageDrawable(mipmap_close_mute);
            this.iconView.setVisibility(endIconVisibility);
            // titleView shows secondTitle, and countView shows firstTitle.
            TextViewBindingAdapter.setText(this.titleView, secondTitle);
            this.titleView.setTextColor(titleColor);
            this.titleView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.countView, firstTitle);
            this.countView.setTextColor(colorOnSecondContainer);
        }
        // The callback never changes, so it is attached once per full refresh.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            BindingAdapters.setThrottledClickListener(this.mCallback1, this.mboundView0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setRefineItem(final ItemSearchRefine refineItem) {
        // Marks 0x1 and schedules a rebind; the views update on the next executeBindings.
        this.refineItem = refineItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public final void setListener(final DayActionListener listener) {
        // Stores the listener and marks 0x2. No mask in executeBindings reads 0x2, so only the
        // next click sees the change.
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads both variables at click time. The current item, possibly null, goes to
        // onDocumentClicked; with no listener nothing happens.
        final DayActionListener listener = this.listener;
        final ItemSearchRefine data = this.refineItem;
        if (listener != null) {
            listener.onDocumentClicked(data);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts the refineItem and listener ids and returns false for others. A value of the
        // wrong type fails the cast.
        if (com.torlerex.BR.refineItem == variableId) {
            setRefineItem((ItemSearchRefine) variable);
        } else if (com.torlerex.BR.listener == variableId) {
            setListener((DayActionListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
