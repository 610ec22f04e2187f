/*
 * Binds one Day to a row layout. setDay and setListener store their value and set a dirty bit, and
 * executeBindings later writes the day text and, on a full rebind only, the throttled click
 * listener on the root. A click goes through ClickHandler into _internalCallbackOnClick, which
 * reads the current day and listener at that moment and forwards the day. The dirty bits are 1 for
 * the listener, 2 for the day and 4 for everything.
 */
package app.ui.binding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.common.DayActionListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ui.BindingAdapters;

import com.torlerex.R;
import com.torlerex.data.model.periodic.Day;

public final class PeriodicDayBinding extends DayItemBinding implements ClickHandler.Listener {

    /**
     * Maps the date view id to a slot in the array that mapBindings fills; all instances share it.
     */
    public static final SparseIntArray viewIdMap;

    public final ConstraintLayout root;
    public final ClickHandler clickCallback;

    /**
     * Starts with every bit set; the constructor replaces it with 4 so the first pass does a full
     * rebind.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.date, 2);
    }

    public PeriodicDayBinding(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 3, null, viewIdMap));
    }

    private PeriodicDayBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, (AppCompatTextView) views[1]);
        this.root = (ConstraintLayout) views[0];
        this.root.setTag(null);
        this.dayText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, and it is the only click source
        // in this binding.
        clickCallback = new ClickHandler(this, 1);
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Day day = this.day;
        String text = null;
        // Mask 6 covers a day change or a full rebind, and a null day passes null text. For
        // example, setDay gives flags 2: 2 & 6 = 2, so the text updates, while 2 & 4 = 0 skips
        // reattaching the click listener.
        if ((flags & 6) != 0) {
            if (day != null) {
                text = day.day;
            }
        }
        if ((flags & 4) != 0) {
            BindingAdapters.setThrottledClickListener(clickCallback, root);
        }
        if ((flags & 6) != 0) {
            TextViewBindingAdapter.setText(dayText, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0)
                return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setDay(Day day) {
        this.day = day;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setListener(DayActionListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // No view depends on the listener bit, because the click callback reads the listener when
        // the click happens.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        final Day day = this.day;
        final DayActionListener listener = this.listener;
        if (listener != null) {
            listener.onDocumentClicked(day);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.torlerex.BR.day == variableId) {
            setDay((Day) variable);
        } else if (com.torlerex.BR.listener == variableId) {
            setListener((DayActionListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
