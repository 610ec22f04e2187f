/*
 * Carries the repository's updateLastPlayedSoundMedia coroutine across its suspensions. The
 * repository and a String are parked in fields, and invokeSuspend records the result and re-enters
 * updateLastPlayedSoundMedia with this object.
 */
package app.player2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = {495, 496}, m = "updateLastPlayedSoundMedia")
public final class UpdateLastPlayedSoundMediaContinuation extends ContinuationImpl {
    public DocumentRepositoryImp savedRepository;
    public String savedString;
    public int label;
    public Object result;
    public final DocumentRepositoryImp repository;

    public UpdateLastPlayedSoundMediaContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of label; its lower bits are left as they were.
        this.label |= Integer.MIN_VALUE;
        return this.repository.updateLastPlayedSoundMedia(null, this);
    }
}
