/*
 * Wraps a single-event observer function as a LiveData Observer, forwarding each change to it and
 * exposing it as the Kotlin function delegate.
 */
package app.navigation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

import androidx.lifecycle.Observer;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    public final SingleEventObserverFunction function;

    public ObserverAdapter(SingleEventObserverFunction function) {
        this.function = function;
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        // Equality follows the wrapped function, so any Observer that is also a FunctionAdapter
        // with an equal delegate counts as equal, and hashCode agrees with this.
        return this.function.equals(((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
