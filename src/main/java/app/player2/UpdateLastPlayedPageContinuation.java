/*
 * Suspension state for the repository's updateLastPlayedPage coroutine. The repository and a
 * String are kept in fields, and invokeSuspend stores the result and calls updateLastPlayedPage
 * again with this object.
 */
package app.player2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = {485, 486}, m = "updateLastPlayedPage")
public final class UpdateLastPlayedPageContinuation extends ContinuationImpl {
    public DocumentRepositoryImp savedRepository;
    public String savedString;
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public UpdateLastPlayedPageContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The String argument is null on re-entry, so a value needed after resuming has to come
        // from savedString.
        return this.repository.updateLastPlayedPage(null, this);
    }
}
