/*
 * Declares the database operations for documents, cached documents, books, pages, sounds, sound
 * pages, sound media and search history. Seen from Java, each suspending method returns Object,
 * which holds either its result or Kotlin's suspension marker. Most writes resolve to Unit, and
 * lookups resolve to an entity, a list or a count.
 */
package app.db;

import androidx.lifecycle.LiveData;

import com.torlerex.data.model.historic.Historic;
import com.torlerex.data.model.player.Book;
import com.torlerex.data.model.player.CachedDocument;
import com.torlerex.data.model.player.Document;
import com.torlerex.data.model.player.Page;
import com.torlerex.data.model.player.Sound;
import com.torlerex.data.model.player.SoundMedia;
import com.torlerex.data.model.player.SoundPage;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

// Suspending calls: the last parameter is the caller's continuation.
public interface PlayerDao {
    Object clearCachedDocument(Continuation<? super Unit> continuation);

    /**
     * The only insert here that resolves to a Long instead of Unit.
     */
    Object insertDocument(Document document, Continuation<? super Long> continuation);

    Object updateLastPlayedPage(String imageUrl, Continuation<? super Unit> continuation);

    Object deleteHistoric(int id, Continuation<? super Unit> continuation);

    Object insertHistoric(Historic historic, Continuation<? super Unit> continuation);

    /**
     * The one member without a Continuation: it returns a LiveData directly and does not suspend,
     * so callers observe it rather than await it.
     */
    LiveData<List<Historic>> getHistoric();

    Object insertSound(Sound sound, Continuation<? super Unit> continuation);

    Object insertPage(Page page, Continuation<? super Unit> continuation);

    Object insertSoundPage(SoundPage soundPage, Continuation<? super Unit> continuation);

    Object clearBooks(Continuation<? super Unit> continuation);

    Object deleteDocument(String id, Continuation<? super Unit> continuation);

    /**
     * Sound media is selected by a numeric page id, while getDocument, getSound and getBook take
     * string ids.
     */
    Object getSoundMediaForSoundPage(long soundPageId, Continuation<? super List<SoundMedia>> continuation);

    Object getSound(String id, Continuation<? super Sound> continuation);

    Object getBook(String id, Continuation<? super Book> continuation);

    Object clearBookPages(Continuation<? super Unit> continuation);

    Object clearSounds(Continuation<? super Unit> continuation);

    Object resetLastPlayedSoundMedia(Continuation<? super Unit> continuation);

    Object getDocument(String id, Continuation<? super Document> continuation);

    Object clearSoundPages(Continuation<? super Unit> continuation);

    Object getBookPages(Continuation<? super List<Page>> continuation);

    Object updateLastPlayedSoundMedia(String file, Continuation<? super Unit> continuation);

    Object resetLastPlayedPages(Continuation<? super Unit> continuation);

    /**
     * Takes no key and resolves to a single CachedDocument, not a list.
     */
    Object getCachedDocument(Continuation<? super CachedDocument> continuation);

    Object getAllDocuments(Continuation<? super List<Document>> continuation);

    Object insertBook(Book book, Continuation<? super Unit> continuation);

    Object getAllHistoric(Continuation<? super List<Historic>> continuation);

    Object getSoundPages(Continuation<? super List<SoundPage>> continuation);

    /**
     * Counts the cached_document rows (null when the count reads as SQL NULL).
     */
    Object findCachedDocument(Continuation<? super Integer> continuation);

    Object insertCachedDocument(CachedDocument document, Continuation<? super Unit> continuation);

    Object insertSoundMedia(SoundMedia soundMedia, Continuation<? super Unit> continuation);
}
