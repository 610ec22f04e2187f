/*
 * Given a data source, returns its loadState LiveData, so the view model's switchMap tracks load
 * progress of the current source only.
 */
package app.search.linked;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateSourceMapper extends Lambda implements Function1 {
    public static final StateSourceMapper INSTANCE = new StateSourceMapper(1);

    @Override
    public final Object invoke(Object obj) {
        return ((LinkedDocumentDataSource) obj).loadState;
    }

    public StateSourceMapper(int arity) {
        super(arity);
    }
}
