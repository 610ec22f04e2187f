/*
 * Given a data source, returns its response LiveData, so the view model's switchMap follows only
 * the responses of the current source.
 */
package app.search.linked;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResponseSourceMapper extends Lambda implements Function1 {
    public static final ResponseSourceMapper INSTANCE = new ResponseSourceMapper(1);

    @Override
    public final Object invoke(Object obj) {
        return ((LinkedDocumentDataSource) obj).response;
    }

    public ResponseSourceMapper(int arity) {
        super(arity);
    }
}
