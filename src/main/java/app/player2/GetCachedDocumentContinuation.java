/*
 * State holder for the repository's getCachedDocument coroutine, which can suspend at several
 * points. A value, a Parcelable, an item and a SoundPage are parked in fields between them, and
 * invokeSuspend stores the result and re-enters getCachedDocument with this object.
 */
package app.player2;

import android.os.Parcelable;

import com.torlerex.data.model.player.SoundPage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.torlerex.data.repository.imp.DocumentRepositoryImp", f = "DocumentRepositoryImp.kt", l = {211, 215, 216, 220, 221, 223}, m = "getCachedDocument")
public final class GetCachedDocumentContinuation extends ContinuationImpl {
    public Object savedValue;
    public Parcelable savedParcelable;
    public Object savedItem;
    public SoundPage savedSoundPage;
    public int label;
    // Set by invokeSuspend just before re-entry; it holds what the awaited call returned or threw.
    public Object result;
    public final DocumentRepositoryImp repository;

    public GetCachedDocumentContinuation(DocumentRepositoryImp documentRepositoryImp, ContinuationImpl continuation) {
        super(continuation);
        this.repository = documentRepositoryImp;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.getCachedDocument(this);
    }
}
