/*
 * Holds the state of the repository's getLinkedDocuments coroutine; invokeSuspend stores the
 * result and re-enters getLinkedDocuments with this object.
 */
package app.player2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = 317, m = "getLinkedDocuments")
public final class GetLinkedDocumentsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public GetLinkedDocumentsContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The null and two zero arguments are not saved anywhere in this class, so on resume only
        // label and result carry over.
        return this.repository.getLinkedDocuments(null, 0, 0, this);
    }
}
