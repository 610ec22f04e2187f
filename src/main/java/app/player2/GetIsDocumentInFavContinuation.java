/*
 * Suspension state for the repository's getIsDocumentInFav coroutine. invokeSuspend keeps the
 * result, sets the sign bit of label and calls getIsDocumentInFav again, passing null for its
 * argument and this object as continuation.
 */
package app.player2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = 132, m = "getIsDocumentInFav")
public final class GetIsDocumentInFavContinuation extends ContinuationImpl {
    /**
     * Changed here only by invokeSuspend, which ORs in the sign bit and keeps the other bits.
     */
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public GetIsDocumentInFavContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getIsDocumentInFav(null, this);
    }
}
