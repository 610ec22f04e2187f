/*
 * LiveData that delivers each value once: setValue marks the value pending, and every observer is
 * wrapped so that only the first one to see a pending value receives it.
 */
package app.navigation;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import app.util.ui.ExtensionsKt;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    // Set on every new value, cleared once an observer has received it
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (hasActiveObservers()) {
            // Registering while another observer is active only logs; registration still proceeds,
            // but only one of the observers receives each value.
            ExtensionsKt.logSimpleName(this);
        }
        SingleEventObserverFunction observerFunction = new SingleEventObserverFunction(this, observer);
        super.observe(owner, new ObserverAdapter(observerFunction));
    }

    @Override
    public final void setValue(T value) {
        // Set before dispatch so the wrapped observers see the flag during this same setValue
        // call.
        this.pending.set(true);
        super.setValue(value);
    }
}
