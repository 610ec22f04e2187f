/*
 * Keeps the suspended state of the repository's getContentDescription coroutine, including one
 * saved String. invokeSuspend records the result and calls getContentDescription again with this
 * object.
 */
package app.player2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = 530, m = "getContentDescription")
public final class GetContentDescriptionContinuation extends ContinuationImpl {
    public String savedString;
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public GetContentDescriptionContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The string and number arguments are null and 0 on re-entry, so values needed after
        // resuming come from savedString.
        return this.repository.getContentDescription(null, 0, this);
    }
}
