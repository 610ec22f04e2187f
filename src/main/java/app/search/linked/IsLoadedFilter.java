/*
 * Maps a load state to true when it is an IdleState and to false otherwise; the view model applies
 * it to its load state to derive isLoaded.
 */
package app.search.linked;

import app.navigation.LoadStates;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsLoadedFilter extends Lambda implements Function1 {
    public static final IsLoadedFilter INSTANCE = new IsLoadedFilter(1);

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(((LoadStates) obj) instanceof LoadStates.IdleState);
    }

    public IsLoadedFilter(int arity) {
        super(arity);
    }
}
