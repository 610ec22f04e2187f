/*
 * Predicate over FetchState that returns true only for a FetchDoneState whose isEmpty flag is set.
 * Every other state, error states included, yields false, and callers share it through INSTANCE.
 */
package app.player.details;

import app.navigation.FetchState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorStatePredicate extends Lambda implements Function1 {
    public static final ErrorStatePredicate INSTANCE = new ErrorStatePredicate(1);

    @Override
    public final Object invoke(Object o) {
        FetchState fetchState = (FetchState) o;
        return fetchState instanceof FetchState.FetchDoneState && ((FetchState.FetchDoneState) fetchState).isEmpty;
    }

    public ErrorStatePredicate(int arity) {
        super(arity);
    }
}
