/*
 * Continuation for the repository's getNewDocuments coroutine: after a suspension, invokeSuspend
 * records the result, marks label and calls getNewDocuments again with this object.
 */
package app.player2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = 364, m = "getNewDocuments")
public final class GetNewDocumentsContinuation extends ContinuationImpl {
    public int label;
    /**
     * Written before each re-entry so the resumed call can see what the awaited step returned or
     * threw.
     */
    public Object result;
    public final DocumentRepositoryImp repository;

    public GetNewDocumentsContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getNewDocuments(null, this);
    }
}
