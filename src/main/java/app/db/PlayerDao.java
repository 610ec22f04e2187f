package app.db;

import app.player.details.PlayerDetailsViewModel;
import app.player2.AddCachedDocumentBookContinuation;
import app.player2.AddCachedDocumentSoundContinuation;
import app.player2.CacheDocumentContinuation;
import app.player2.CheckForCachedDocumentContinuation;
import app.player2.ClearCachedDocumentContinuation;
import app.player2.GetAllDocumentInFavContinuation;
import app.player2.GetCachedDocumentContinuation;
import app.player2.GetIsDocumentInFavContinuation;
import app.player2.LoadCachedDocumentContinuation;
import app.player2.UpdateLastPlayedPageContinuation;
import app.player2.UpdateLastPlayedSoundMediaContinuation;

import com.torlerex.data.model.historic.Historic;
import com.torlerex.data.model.player.Book;
import com.torlerex.data.model.player.CachedDocument;
import com.torlerex.data.model.player.Document;
import com.torlerex.data.model.player.Page;
import com.torlerex.data.model.player.Sound;
import com.torlerex.data.model.player.SoundMedia;
import com.torlerex.data.model.player.SoundPage;

import O5.c_2;
import y0.p_2;

// Suspending calls: the last parameter is the caller's continuation.
public interface PlayerDao {
    /**
     * Empties the whole cached document; its table clears are split into the separate clear
     * methods below.
     */
    Object clearCachedDocument(ClearCachedDocumentContinuation continuation);

    Object insertDocument(Document document, PlayerDetailsViewModel.SaveFavoriteDocument.SaveContinuation continuation);

    Object updateLastPlayedPage(String imageUrl, UpdateLastPlayedPageContinuation continuation);

    /**
     * Removes one historic row by its id; the int is bound as the statement's only parameter.
     */
    Object deleteHistoric(int id, c_2 continuation);

    Object insertHistoric(Historic historic, c_2 continuation);

    /**
     * Returns the observable historic list directly rather than suspending, unlike every other
     * method here.
     */
    p_2 getHistoric();

    Object insertSound(Sound sound, AddCachedDocumentSoundContinuation continuation);

    Object insertPage(Page page, AddCachedDocumentBookContinuation continuation);

    Object insertSoundPage(SoundPage soundPage, AddCachedDocumentSoundContinuation continuation);

    Object clearBooks(ClearCachedDocumentContinuation continuation);

    Object deleteDocument(String id, c_2 continuation);

    Object getSoundMediaForSoundPage(long soundPageId, LoadCachedDocumentContinuation continuation);

    Object getSoundMediaByFile(String file, LoadCachedDocumentContinuation continuation);

    Object getBooks(LoadCachedDocumentContinuation continuation);

    Object clearBookPages(ClearCachedDocumentContinuation continuation);

    Object clearSounds(ClearCachedDocumentContinuation continuation);

    /**
     * Sets isLastPlayed to 0 on every sound_media row, so no file stays marked as last played.
     */
    Object resetLastPlayedSoundMedia(UpdateLastPlayedSoundMediaContinuation continuation);

    Object getDocument(String id, GetIsDocumentInFavContinuation continuation);

    Object clearSoundPages(ClearCachedDocumentContinuation continuation);

    Object getBookPages(LoadCachedDocumentContinuation continuation);

    /**
     * Marks the row whose file matches as last played by binding isLastPlayed = 1.
     */
    Object updateLastPlayedSoundMedia(String file, UpdateLastPlayedSoundMediaContinuation continuation);

    /**
     * Sets isLastPlayed to 0 on every book_page row.
     */
    Object resetLastPlayedPages(UpdateLastPlayedPageContinuation continuation);

    Object getCachedDocument(GetCachedDocumentContinuation continuation);

    Object getAllDocuments(GetAllDocumentInFavContinuation continuation);

    Object insertBook(Book book, AddCachedDocumentBookContinuation continuation);

    Object getPageByImageUrl(String imageUrl, LoadCachedDocumentContinuation continuation);

    Object getSoundPages(LoadCachedDocumentContinuation continuation);

    /**
     * Reads the single cached_document row, or null when the table is empty.
     */
    Object findCachedDocument(CheckForCachedDocumentContinuation continuation);

    /**
     * Uses INSERT OR ABORT, so an id that already exists fails the call instead of replacing the
     * row.
     */
    Object insertCachedDocument(CachedDocument document, CacheDocumentContinuation continuation);

    Object insertSoundMedia(SoundMedia soundMedia, AddCachedDocumentSoundContinuation continuation);
}
