/*
 * Resumes the repository's getNewEPUBs coroutine, which takes no argument: invokeSuspend saves the
 * awaited result, flags label and calls getNewEPUBs with this object.
 */
package app.player2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = 386, m = "getNewEPUBs")
public final class GetNewEPUBsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public GetNewEPUBsContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets just the top bit, so label turns negative while its other
        // bits stay put.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getNewEPUBs(this);
    }
}
