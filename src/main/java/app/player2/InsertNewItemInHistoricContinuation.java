/*
 * Holds the suspended state of the repository's insertNewItemInHistoric coroutine. The repository,
 * the Historic item, a List and an Iterator stay in fields between suspensions, and invokeSuspend
 * stores the result and calls insertNewItemInHistoric again with this object.
 */
package app.player2;

import com.torlerex.data.model.historic.Historic;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = {428, 432, 437, 438, 440}, m = "insertNewItemInHistoric")
public final class InsertNewItemInHistoricContinuation extends ContinuationImpl {
    public DocumentRepositoryImp savedRepository;
    public Historic savedHistoric;
    public List savedList;
    // Saving the iterator keeps the position of an in-progress loop across a suspension.
    public Iterator savedIterator;
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public InsertNewItemInHistoricContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.insertNewItemInHistoric(null, this);
    }
}
