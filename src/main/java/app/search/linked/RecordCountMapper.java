/*
 * Extracts the record count from the latest search response for totalRecords. When no response has
 * been stored yet, as with a new data source whose response is null, it passes null through.
 */
package app.search.linked;

import com.torlerex.data.model.search.SRUResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecordCountMapper extends Lambda implements Function1 {
    public static final RecordCountMapper INSTANCE = new RecordCountMapper(1);

    @Override
    public final Object invoke(Object obj) {
        SRUResponse sRUResponse = (SRUResponse) obj;
        if (sRUResponse != null) {
            return sRUResponse.getNumberOfRecords();
        }
        return null;
    }

    public RecordCountMapper(int arity) {
        super(arity);
    }
}
