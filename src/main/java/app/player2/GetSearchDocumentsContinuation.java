/*
 * Keeps the state of the repository's getSearchDocuments coroutine, which can suspend at several
 * points; invokeSuspend records the result and re-enters getSearchDocuments with this object.
 */
package app.player2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = {81, 89, 97, 106}, m = "getSearchDocuments")
public final class GetSearchDocumentsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public GetSearchDocumentsContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // All six arguments are null or 0 here and none is kept in this class, so only label and
        // result carry over to the resumed call.
        return this.repository.getSearchDocuments(null, null, null, null, 0, 0, this);
    }
}
