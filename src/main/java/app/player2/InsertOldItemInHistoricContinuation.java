/*
 * Resumable state for the repository's insertOldItemInHistoric coroutine. The repository and the
 * Historic item are kept in fields, and invokeSuspend records the result and re-enters
 * insertOldItemInHistoric with this object.
 */
package app.player2;

import com.torlerex.data.model.historic.Historic;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = {450, 451}, m = "insertOldItemInHistoric")
public final class InsertOldItemInHistoricContinuation extends ContinuationImpl {
    public DocumentRepositoryImp savedRepository;
    public Historic savedHistoric;
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public InsertOldItemInHistoricContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The Historic argument is null on re-entry, so the item has to be read back from
        // savedHistoric.
        return this.repository.insertOldItemInHistoric(null, this);
    }
}
