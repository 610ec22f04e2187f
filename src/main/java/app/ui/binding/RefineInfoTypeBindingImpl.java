/*
 * Fills a refine row from a RefineInfoTypeItem and forwards root clicks to a DayActionListener.
 * Bits in mDirtyFlags are 0x1 for a new item, 0x2 for a new listener and 0x4 for a full refresh.
 * executeBindings reads and clears them under the lock and recomputes texts, colors and icon
 * visibility when 0x1 or 0x4 is set. It sets the icon drawable and click listener only on 0x4.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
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

import com.torlerex.data.model.refine.RefineInfoTypeItem;

public final class RefineInfoTypeBindingImpl extends RefineInfoTypeBinding implements ClickHandler.Listener {

    /**
     * Root layout of the row; the whole row is the click target.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Click callback with source id 1 that calls _internalCallbackOnClick.
     */
    public final ClickHandler mCallback1;
    public long mDirtyFlags;

    public RefineInfoTypeBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Four slots: the root at 0, subtitleView at 1, titleView at 2 and iconView at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private RefineInfoTypeBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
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
        this.subtitleView.setTag(null);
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
        // A null item leaves both titles null and isSelected and isHasEndIcon false. The row then
        // shows no text, uses unselected colors and has an invisible icon.
        final RefineInfoTypeItem mRefineItem = this.refineItem;
        // Mask 0x5 means item or full refresh. A listener change alone (0x2) redraws nothing,
        // since the listener is only read on click.
        final long changedFlags = dirtyFlags & 0x5L;
        int subtitleColor = 0;
        int titleColor = 0;
        int iconVisibility = 0;
        String firstTitle = null;
        String secondTitle = null;



        boolean isSelected = false;
        boolean isHasEndIcon = false;


        if (changedFlags != 0L) {

            if (mRefineItem != null) {
                isSelected = mRefineItem.isSelected();
                secondTitle = mRefineItem.secondTitle;
                isHasEndIcon = mRefineItem.hasEndIcon;
                firstTitle = mRefineItem.firstTitle;
            }

            if (changedFlags != 0L) {

                if (isSelected) {
                    dirtyFlags |= 272L;
                } else {
                    dirtyFlags |= 136L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0x0L) {
                if (isHasEndIcon) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // Both text views take the same color: one resource when the item is selected, another
            // when it is not.
            if (isSelected) {
                subtitleColor = ViewDataBinding.getColorFromResource(this.subtitleView, 2131099704);
            } else {
                subtitleColor = ViewDataBinding.getColorFromResource(this.subtitleView, 2131099684);
            }
            if (isSelected) {
                titleColor = ViewDataBinding.getColorFromResource(this.titleView, 2131099704);
            } else {
                titleColor = ViewDataBinding.getColorFromResource(this.titleView, 2131099684);
            }


            // 4 is View.INVISIBLE, so a row without an end icon keeps the icon's space. With an
            // end icon, the default 0, View.VISIBLE, stays.
            if (!isHasEndIcon) {
                iconVisibility = 4;
            }
        }
        // The drawable and click listener never depend on the item, so they are set only on a full
        // refresh.
        if ((0x4L & dirtyFlags) != 0x0L) {
            this.iconView.setImageDrawable(AppCompatResources.getDrawable(this.iconView.getContext(), 2131230941));
            BindingAdapters.setThrottledClickListener(this.mCallback1, this.mboundView0);
        }
        if ((0x5L & dirtyFlags) != 0x0L) {
            this.iconView.setVisibility(iconVisibility);
            // titleView shows secondTitle, and subtitleView shows firstTitle.
            TextViewBindingAdapter.setText(this.titleView, secondTitle);
            this.titleView.setTextColor(titleColor);

            TextViewBindingAdapter.setText(this.subtitleView, firstTitle);
            this.subtitleView.setTextColor(subtitleColor);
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
    public final void setRefineItem(final RefineInfoTypeItem refineItem) {
        // Marks 0x1 and schedules a rebind. The views change on the next executeBindings, not
        // here.
        this.refineItem = refineItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public final void setListener(final DayActionListener listener) {
        // Only stores the listener and marks 0x2, which executeBindings ignores; the next click
        // picks it up.
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(23);
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Passes the current item, which may be null, to onDocumentClicked. With no listener the
        // click is dropped.
        final DayActionListener listener = this.listener;
        final RefineInfoTypeItem data = this.refineItem;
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
        // Routes the refineItem and listener ids to their setters and returns false for any other
        // id.
        if (com.torlerex.BR.refineItem == variableId) {
            setRefineItem((RefineInfoTypeItem) variable);
        } else if (com.torlerex.BR.listener == variableId) {
            setListener((DayActionListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
