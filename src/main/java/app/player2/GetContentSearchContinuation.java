/*
 * Resumes the repository's getContentSearch coroutine: invokeSuspend stores the awaited result,
 * flags label and re-enters getContentSearch with this object rather than a fresh continuation.
 */
package app.player2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = 508, m = "getContentSearch")
public final class GetContentSearchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public GetContentSearchContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null on this path and nothing else is saved here, so re-entry carries
        // only label and result.
        return this.repository.getContentSearch(null, null, this);
    }
}
