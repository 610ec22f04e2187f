/*
 * Binds one history entry to a row: the search type becomes a mode label on titleView, and the
 * searched word goes into dateView. A throttled click handler on the root layout reports the entry
 * to the listener. The dirtyFlags bits are 0x1 for the listener, 0x2 for the entry and 0x4 for a
 * full refresh, which the constructor and invalidateAll set. A listener change alone updates no
 * view, because the click callback reads mListener and mHistoric only when a click happens.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torlerex.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import app.common.HistoricClickListener;
import app.util.ui.BindingAdapters;

public final class HistoricItemBindingImpl extends HistoricItemBinding implements ClickHandler.Listener {

    /**
     * Starts with every bit set until the constructor replaces it with 0x4.
     */
    public long dirtyFlags = -1L;
    public static final android.util.SparseIntArray sViewIds;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Built in the constructor with this binding as its listener and source id 1.
     */
    public final ClickHandler mCallback17;

    static {
        // Maps the layout id title_view to slot 3 of the array that mapBindings fills.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.title_view, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String historicSearchedWord = null;
        com.torlerex.data.model.historic.Historic mHistoric = this.mHistoric;
        int historicSearchedType = 0;

        // 0x6 is the entry bit or a full refresh; a null entry leaves the word null and the type
        // 0.
        if ((dirtyFlags & 0x6L) != 0) {


                // read mHistoric != null ? mHistoric.searchedWord : null
                if (mHistoric != null) {
                    historicSearchedWord = mHistoric.searchedWord;
                }
                // read mHistoric != null ? mHistoric.searchedType : 0
                if (mHistoric != null) {
                    historicSearchedType = mHistoric.getSearchType();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setModeLabel(this.titleView, historicSearchedType);
            TextViewBindingAdapter.setText(this.dateView, historicSearchedWord);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed only on a full refresh, since mCallback17 never changes after
            // construction.
            BindingAdapters.setThrottledClickListener(mCallback17, this.rootLayout);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void setListener(@Nullable HistoricClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public final void setHistoric(@Nullable com.torlerex.data.model.historic.Historic Historic) {
        this.mHistoric = Historic;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads the current listener and entry at click time. sourceId is not checked, and a null
     * entry is still passed on when a listener is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        HistoricClickListener listener = mListener;
        // historic
        com.torlerex.data.model.historic.Historic historic = mHistoric;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onHistoricClick(historic);
        }
    }

    public HistoricItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the row's views into 4 slots before the private constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private HistoricItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes titleView, slot 1 becomes dateView and slot 0 becomes the root layout.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new ClickHandler(this, 1);
        // Set after mCallback17 exists, so the first pass installs the click handler.
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the listener and historic ids are accepted; any other id returns false.
        if (com.torlerex.BR.listener == variableId) {
            setListener((HistoricClickListener) variable);
        } else if (com.torlerex.BR.historic == variableId) {
            setHistoric((com.torlerex.data.model.historic.Historic) variable);
        } else {
            return false;
        }
        return true;
    }
}
