/*
 * Suspension state for the repository's clearCachedDocument coroutine. It keeps the repository in
 * savedRepository, and invokeSuspend records the result and calls clearCachedDocument again with
 * this object.
 */
package app.player2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = {281, 282, 283, 284, 285}, m = "clearCachedDocument")
public final class ClearCachedDocumentContinuation extends ContinuationImpl {
    public DocumentRepositoryImp savedRepository;
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public ClearCachedDocumentContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE makes label negative while its lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.repository.clearCachedDocument(this);
    }
}
