/*
 * Maps a load state to true unless it is an InitialErrorState, InitialIdleState or IdleState, so
 * every other state counts as loading; the view model uses it for isLoading.
 */
package app.search.linked;

import app.navigation.LoadStates;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingFilter extends Lambda implements Function1 {
    public static final LoadingFilter INSTANCE = new LoadingFilter(1);

    @Override
    public final Object invoke(Object obj) {
        LoadStates it = (LoadStates) obj;
        return Boolean.valueOf(!(it instanceof LoadStates.InitialErrorState) && !(it instanceof LoadStates.InitialIdleState) && !(it instanceof LoadStates.IdleState));
    }

    public LoadingFilter(int arity) {
        super(arity);
    }
}
