/*
 * True only when a FetchState equals the FetchingState singleton. PlayerViewModel maps fetchState
 * through it into fetching, which starts true because fetchState starts in that state.
 */
package app.player.details;

import app.navigation.FetchState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IdleStatePredicate extends Lambda implements Function1 {
    public static final IdleStatePredicate INSTANCE = new IdleStatePredicate(1);

    @Override
    public final Object invoke(Object o) {
        return Intrinsics.areEqual((FetchState) o, FetchState.FetchingState.instance);
    }

    public IdleStatePredicate(int arity) {
        super(arity);
    }
}
