/*
 * Kotlin function that maps a FetchState to true only when it equals FetchingState.instance;
 * ListViewModel uses it to derive its loading flag.
 */
package search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.navigation.FetchState;

public final class IsDefaultStatePredicate extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance of arity 1 serves every caller.
     */
    public static final IsDefaultStatePredicate INSTANCE = new IsDefaultStatePredicate(1);

    public IsDefaultStatePredicate(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object fetchState) {
        if (Intrinsics.areEqual((FetchState) fetchState, FetchState.FetchingState.instance)) {
            return  true;
        }
        return false;
    }
}
