/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, passing each changed value to it
 * after rejecting null.
 */
package app.navigation;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallbackObserver implements Observer {
    public final Lambda callback;

    /**
     * The argument must be a Kotlin Lambda; any other Function1 implementation fails the cast
     * here.
     */
    public CallbackObserver(Function1 function1) {
        this.callback = (Lambda) function1;
    }

    @Override
    public final void onChanged(Object value) {
        Lambda callback = this.callback;
        Intrinsics.checkNotNull(value);
        ((Function1) callback).invoke(value);
    }
}
