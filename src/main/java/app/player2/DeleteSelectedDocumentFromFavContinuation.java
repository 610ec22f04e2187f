/*
 * Resumable state for the repository's deleteSelectedDocumentFromFav coroutine. It parks the
 * repository and an iterator between suspensions, and invokeSuspend saves the result and re-enters
 * the method with this object.
 */
package app.player2;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = 476, m = "deleteSelectedDocumentFromFav")
public final class DeleteSelectedDocumentFromFavContinuation extends ContinuationImpl {
    public DocumentRepositoryImp savedRepository;
    public Iterator savedIterator;
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public DeleteSelectedDocumentFromFavContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null as the argument, so progress has to come from savedIterator and the
        // other saved fields.
        return this.repository.deleteSelectedDocumentFromFav(null, this);
    }
}
