/*
 * Kotlin function that forwards a value to its observer only while the owning SingleEventLiveData
 * still marks it pending.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.Observer;

public final class SingleEventObserverFunction extends Lambda implements Function1 {
    public final SingleEventLiveData liveData;
    public final Observer observer;

    public SingleEventObserverFunction(SingleEventLiveData liveData, Observer observer) {
        super(1);
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public final Object invoke(Object value) {
        // Atomically clears the flag, so among several wrapped observers only the first called
        // gets the value, and a repeat delivery of the same value, such as on reactivation, is
        // dropped.
        if (this.liveData.pending.compareAndSet(true, false)) {
            this.observer.onChanged(value);
        }
        return Unit.INSTANCE;
    }
}
