/*
 * Binds a screen of thirteen icons and nine labels to an InfoViewModel, and turns each tap into a
 * navigation request plus, for some taps, a tracking call on the application singleton. The
 * constructor maps the inflated views, builds twenty-two ClickHandler objects numbered 1 to 22 and
 * schedules a first pass. executeBindings then installs those handlers on the views. A tap reaches
 * _internalCallbackOnClick with the handler's number, and that method reads the current view model
 * and forwards a NavigationEvent. The dirtyFlags field, guarded by synchronized (this), is the
 * shared state: setViewModel, invalidateAll and the constructor write it, and executeBindings
 * consumes it.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.ActionListener;
import callback.ClickHandler;
import app.info.InfoViewModel;
import app.navigation.NavigationEvent;
import app.util.ui.BindingAdapters;

import com.torlerex.TorlerexApplication;

public final class InfoScreenBinding extends DocumentViewBinding implements ClickHandler.Listener {
    /**
     * Extra view ids that are not tagged in the layout; mapBindings puts them at the fixed slots
     * 23 to 25 of its array, and only slot 24 is handed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Tap handlers, one per number; the digits in each field name match the number passed to its
     * ClickHandler in the constructor and the case label it triggers in _internalCallbackOnClick.
     */
    public final ClickHandler callback1;
    public final ClickHandler callback10;
    public final ClickHandler callback11;
    public final ClickHandler callback12;
    public final ClickHandler callback13;
    public final ClickHandler callback14;
    public final ClickHandler callback15;
    public final ClickHandler callback16;
    public final ClickHandler callback17;
    public final ClickHandler callback18;
    public final ClickHandler callback19;
    public final ClickHandler callback2;
    public final ClickHandler callback20;
    public final ClickHandler callback21;
    public final ClickHandler callback22;
    public final ClickHandler callback3;
    public final ClickHandler callback4;
    public final ClickHandler callback5;
    public final ClickHandler callback6;
    public final ClickHandler callback7;
    public final ClickHandler callback8;
    public final ClickHandler callback9;
    // Bit 1: view model changed; bit 2: click listeners still need binding.
    public long dirtyFlags = -1L;

    /**
     * Stores the reference outside the lock, then marks bit 1 under it. Handlers read
     * this.viewModel only when tapped, so a new model takes effect on the next tap without
     * reinstalling listeners. notifyPropertyChanged informs property observers of this binding,
     * and requestRebind schedules executeBindings.
     */
    @Override
    public final void setViewModel(InfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        requestRebind();
    }

    /**
     * Reports true while any flag bit is still set, so after construction (flags 2) it stays true
     * until executeBindings runs and zeroes the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    static {
        // Built once when the class loads and shared by every instance; the keys are view ids and
        // the values are the array slots that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362335, 23);
        sViewsWithIds.put(2131362558, 24);
        sViewsWithIds.put(2131362432, 25);
    }

    /**
     * mapBindings walks the inflated view and collects 26 slots (indices 0 to 25) from layout tags
     * and from sViewsWithIds; the private constructor then unpacks them.
     */
    public InfoScreenBinding(androidx.databinding.DataBindingComponent parent, View view) {
        this(parent, view, mapBindings(parent, view, 26, null, sViewsWithIds));
    }

    private InfoScreenBinding(androidx.databinding.DataBindingComponent parent, View view, Object[] bindings) {
        // Each cast must match the view type at that slot, because slots follow the layout's tags
        // and not the field order; reordering here without changing the layout hands the wrong
        // view to a field or throws ClassCastException.
        super(parent, view, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[21], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[13], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[2], (View) bindings[24]);
        // Clears the tags that mapBindings used to find each bound view, including the root layout
        // at slot 0, so those tags are free once binding is done.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.fifthIcon.setTag(null);
        this.sixthIcon.setTag(null);
        this.seventhIcon.setTag(null);
        this.eighthIcon.setTag(null);
        this.ninthIcon.setTag(null);
        this.tenthIcon.setTag(null);
        this.eleventhIcon.setTag(null);
        this.twelfthIcon.setTag(null);
        this.thirteenthIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fourthLabel.setTag(null);
        this.fifthLabel.setTag(null);
        this.sixthLabel.setTag(null);
        this.seventhLabel.setTag(null);
        this.eighthLabel.setTag(null);
        this.ninthLabel.setTag(null);
        // Links the root view back to this binding so later lookups on that view return this
        // instance.
        setRootTag(view);
        // Each ClickHandler gets this binding as listener plus its number; the creation order has
        // no effect, and only the number decides which case of _internalCallbackOnClick runs.
        this.callback8 = new ClickHandler(this, 8);
        this.callback16 = new ClickHandler(this, 16);
        this.callback4 = new ClickHandler(this, 4);
        this.callback11 = new ClickHandler(this, 11);
        this.callback19 = new ClickHandler(this, 19);
        this.callback5 = new ClickHandler(this, 5);
        this.callback17 = new ClickHandler(this, 17);
        this.callback12 = new ClickHandler(this, 12);
        this.callback20 = new ClickHandler(this, 20);
        this.callback18 = new ClickHandler(this, 18);
        this.callback6 = new ClickHandler(this, 6);
        this.callback14 = new ClickHandler(this, 14);
        this.callback1 = new ClickHandler(this, 1);
        this.callback13 = new ClickHandler(this, 13);
        this.callback21 = new ClickHandler(this, 21);
        this.callback9 = new ClickHandler(this, 9);
        this.callback7 = new ClickHandler(this, 7);
        this.callback3 = new ClickHandler(this, 3);
        this.callback15 = new ClickHandler(this, 15);
        this.callback2 = new ClickHandler(this, 2);
        this.callback10 = new ClickHandler(this, 10);
        this.callback22 = new ClickHandler(this, 22);
        // Sets the flags to 2 rather than ORing them, which replaces the -1 from the field
        // initializer, so the first pass installs every click listener.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reads and clears the flags in one locked step, so a setViewModel or invalidateAll
        // arriving during this pass sets fresh bits and triggers another pass instead of being
        // wiped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 causes work here, and bit 1 is cleared along with the rest. The handler
        // numbers look scrambled, but they pair up by action: for example secondIcon (4),
        // firstLabel (5) and firstIcon (6) all lead to FinishNavigation.
        if ((flags & 2) != 0) {
            BindingAdapters.setThrottledClickListener(this.callback6, this.firstIcon);
            BindingAdapters.setThrottledClickListener(this.callback4, this.secondIcon);
            BindingAdapters.setThrottledClickListener(this.callback12, this.thirdIcon);
            BindingAdapters.setThrottledClickListener(this.callback10, this.fourthIcon);
            BindingAdapters.setThrottledClickListener(this.callback9, this.fifthIcon);
            BindingAdapters.setThrottledClickListener(this.callback7, this.sixthIcon);
            BindingAdapters.setThrottledClickListener(this.callback21, this.seventhIcon);
            BindingAdapters.setThrottledClickListener(this.callback3, this.eighthIcon);
            BindingAdapters.setThrottledClickListener(this.callback15, this.ninthIcon);
            BindingAdapters.setThrottledClickListener(this.callback19, this.tenthIcon);
            BindingAdapters.setThrottledClickListener(this.callback17, this.eleventhIcon);
            BindingAdapters.setThrottledClickListener(this.callback1, this.twelfthIcon);
            BindingAdapters.setThrottledClickListener(this.callback13, this.thirteenthIcon);
            BindingAdapters.setThrottledClickListener(this.callback5, this.firstLabel);
            BindingAdapters.setThrottledClickListener(this.callback11, this.secondLabel);
            BindingAdapters.setThrottledClickListener(this.callback8, this.thirdLabel);
            BindingAdapters.setThrottledClickListener(this.callback22, this.fourthLabel);
            BindingAdapters.setThrottledClickListener(this.callback16, this.fifthLabel);
            BindingAdapters.setThrottledClickListener(this.callback20, this.sixthLabel);
            BindingAdapters.setThrottledClickListener(this.callback18, this.seventhLabel);
            BindingAdapters.setThrottledClickListener(this.callback14, this.eighthLabel);
            BindingAdapters.setThrottledClickListener(this.callback2, this.ninthLabel);
        }
    }

    /**
     * No observable fields are watched, so a field change never marks this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes a tap by handler number. Every case reads the current view model into actionListener.
     * When it is null, nothing happens, not even tracking; otherwise the case navigates first and
     * tracks afterwards. Numbers share one event in groups: 1-3, 4-6, 7-9 and 10-12, then the
     * pairs 13-14 through 21-22.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceViewId, View callbackArg_0) {
        switch (sourceViewId) {
            // Cases 1 to 6 report through trackNavigation; for example a tap on twelfthIcon
            // carries number 1, sends NoOpNavigation and then records a navigation under a fixed
            // name.
            case 1:
                ActionListener actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.NoOpNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackNavigation("info_presgallica");
                }
                break;
            case 2:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.NoOpNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackNavigation("info_presgallica");
                }
                break;
            case 3:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.NoOpNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackNavigation("info_presgallica");
                }
                break;
            case 4:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.FinishNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackNavigation("info_cgu");
                }
                break;
            case 5:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.FinishNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackNavigation("info_cgu");
                }
                break;
            case 6:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.FinishNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackNavigation("info_cgu");
                }
                break;
            // Cases 7 to 12 only navigate and make no tracking call.
            case 7:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.HistoryNavigation.INSTANCE);
                }
                break;
            case 8:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.HistoryNavigation.INSTANCE);
                }
                break;
            case 9:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.HistoryNavigation.INSTANCE);
                }
                break;
            case 10:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.FavoritesNavigation.INSTANCE);
                }
                break;
            case 11:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.FavoritesNavigation.INSTANCE);
                }
                break;
            case 12:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.FavoritesNavigation.INSTANCE);
                }
                break;
            // Cases 13 to 22 report through trackTouch after navigating; number 13 comes from
            // thirteenthIcon and 14 from eighthLabel, so those two views behave alike.
            case 13:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.ClearSearchNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackTouch("info_twitter");
                }
                break;
            case 14:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.ClearSearchNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackTouch("info_twitter");
                }
                break;
            case 15:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.LoginNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackTouch("info_fb");
                }
                break;
            case 16:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.LoginNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackTouch("info_fb");
                }
                break;
            case 17:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.ExitNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackTouch("info_pinterest");
                }
                break;
            case 18:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.ExitNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackTouch("info_pinterest");
                }
                break;
            case 19:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.NoticeNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackTouch("info_insta");
                }
                break;
            case 20:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.NoticeNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackTouch("info_insta");
                }
                break;
            case 21:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.BackNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackTouch("info_blog");
                }
                break;
            case 22:
                actionListener = this.viewModel;
                if (actionListener != null) {
                    actionListener.navigate(NavigationEvent.BackNavigation.INSTANCE);
                    TorlerexApplication.Companion.getInstance().trackTouch("info_blog");
                }
                break;
            // Numbers outside 1 to 22 are ignored.
            default:
                break;
        }
    }

    /**
     * Resets the flags to exactly 2, dropping any pending bit 1, and schedules a pass that
     * reinstalls all click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Returns true only when variableId is the viewModel id; any other id leaves state unchanged
     * and returns false. A non-null value that is not an InfoViewModel fails the cast with
     * ClassCastException, while null clears the model so that taps do nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.torlerex.BR.viewModel == variableId) {
            setViewModel((InfoViewModel) variable);
        } else {
            return false;
        }
        return true;
    }
}
