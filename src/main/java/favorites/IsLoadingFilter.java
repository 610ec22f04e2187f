/*
 * Maps a load state to true only for an InitialDoneState whose isEmpty flag is set. Loading, error
 * or a non-empty done state all give false. FavoritesViewModel exposes the result as hasSelection.
 */
package favorites;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.navigation.InitialLoadState;

public final class IsLoadingFilter extends Lambda implements Function1 {
    public static final IsLoadingFilter INSTANCE = new IsLoadingFilter(1);

    @Override
    public final Object invoke(Object obj) {
        InitialLoadState initialLoadState = (InitialLoadState) obj;
        return Boolean.valueOf((initialLoadState instanceof InitialLoadState.InitialDoneState) && ((InitialLoadState.InitialDoneState) initialLoadState).isEmpty);
    }

    public IsLoadingFilter(int arity) {
        super(arity);
    }
}
