/*
 * Resumes the repository's checkForCachedDocument coroutine: invokeSuspend stores the awaited
 * result, marks label and calls checkForCachedDocument with this object.
 */
package app.player2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = {241}, m = "checkForCachedDocument")
public final class CheckForCachedDocumentContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public CheckForCachedDocumentContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.checkForCachedDocument(this);
    }
}
