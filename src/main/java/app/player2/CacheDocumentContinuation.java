/*
 * State object for the repository's cacheDocument coroutine. The repository and the CachedDocument
 * are kept in fields while the call is suspended, and invokeSuspend saves the result and re-enters
 * cacheDocument with this object.
 */
package app.player2;

import com.torlerex.data.model.player.CachedDocument;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = {199, 200, 201, 202}, m = "cacheDocument")
public final class CacheDocumentContinuation extends ContinuationImpl {
    public DocumentRepositoryImp savedRepository;
    public CachedDocument savedDocument;
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public CacheDocumentContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit with OR leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.cacheDocument(null, this);
    }
}
