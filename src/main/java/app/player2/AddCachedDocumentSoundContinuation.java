/*
 * Carries the state of the repository's addCachedDocumentSound coroutine between suspensions. The
 * repository, a value, the current SoundPage and an iterator are parked in fields, and
 * invokeSuspend stores the awaited result and calls addCachedDocumentSound again with this object.
 */
package app.player2;

import com.torlerex.data.model.player.SoundPage;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = {265, 268, 271}, m = "addCachedDocumentSound")
public final class AddCachedDocumentSoundContinuation extends ContinuationImpl {
    public DocumentRepositoryImp savedRepository;
    public Object savedValue;
    public SoundPage savedSoundPage;
    // Keeping the iterator rather than the collection keeps the position of an in-progress loop
    // across a suspension.
    public Iterator savedIterator;
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public AddCachedDocumentSoundContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.addCachedDocumentSound(null, this);
    }
}
