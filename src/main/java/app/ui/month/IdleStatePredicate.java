package app.ui.month;

import app.navigation.FetchState;

import jvm.Intrinsics;
import jvm.Lambda;

import functions.Function1;

public final class IdleStatePredicate extends Lambda implements Function1 {
    public static final IdleStatePredicate INSTANCE = new IdleStatePredicate(1);

    public IdleStatePredicate(int arity) {
        super(arity);
    }

    @Override
    public Object invoke(Object it) {
        // Returns true only when the state equals FetchingState.INSTANCE. Every other state, and
        // null, gives false.
        return Intrinsics.areEqual((FetchState) it, FetchState.FetchingState.instance);
    }
}
