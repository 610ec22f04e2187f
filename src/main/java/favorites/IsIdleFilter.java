/*
 * Maps a load state to true only when it equals LoadingState.instance; every other state, null
 * included, gives false. FavoritesViewModel exposes the result as isIdle.
 */
package favorites;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.navigation.InitialLoadState;

public final class IsIdleFilter extends Lambda implements Function1 {
    public static final IsIdleFilter INSTANCE = new IsIdleFilter(1);

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(Intrinsics.areEqual((InitialLoadState) obj, InitialLoadState.LoadingState.instance));
    }

    public IsIdleFilter(int arity) {
        super(arity);
    }
}
