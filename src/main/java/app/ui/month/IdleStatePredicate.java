/*
 * Maps a fetch state to true exactly when it equals the FetchingState singleton; DocumentViewModel
 * uses the shared INSTANCE to derive its isIdle LiveData.
 */
package app.ui.month;

import app.navigation.FetchState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdleStatePredicate extends Lambda implements Function1 {
    public static final IdleStatePredicate INSTANCE = new IdleStatePredicate(1);

    public IdleStatePredicate(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object it) {
        return Intrinsics.areEqual((FetchState) it, FetchState.FetchingState.instance);
    }
}
