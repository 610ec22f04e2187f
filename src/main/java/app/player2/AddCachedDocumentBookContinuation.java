/*
 * Holds the resumable state of the repository's addCachedDocumentBook coroutine. invokeSuspend
 * records the awaited result, flags label and re-enters addCachedDocumentBook with this same
 * object, which carries whatever the call saved before suspending.
 */
package app.player2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = {251, 253}, m = "addCachedDocumentBook")
public final class AddCachedDocumentBookContinuation extends ContinuationImpl {
    public DocumentRepositoryImp savedRepository;
    public Object savedValue;
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public AddCachedDocumentBookContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The argument is null on re-entry, so anything the call needs after resuming has to be
        // read from savedRepository and savedValue.
        return this.repository.addCachedDocumentBook(null, this);
    }
}
