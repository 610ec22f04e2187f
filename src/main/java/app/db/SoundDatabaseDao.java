/*
 * Room DAO for the player tables, holding one Database_Impl. Every suspending method hands a
 * callable to CoroutinesRoom.execute and returns its Object result, either the value or the
 * coroutine suspension marker. Calls passed inTransaction true run inside a transaction. Reads
 * acquire a pooled query, bind its arguments, and pick a kind on a shared reader callable that
 * maps the cursor into model objects. getHistoric is the one observable read: it returns LiveData
 * instead of suspending.
 */
package app.db;

import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.torlerex.data.db.Database_Impl;
import com.torlerex.data.model.historic.Historic;
import com.torlerex.data.model.player.Book;
import com.torlerex.data.model.player.CachedDocument;
import com.torlerex.data.model.player.Document;
import com.torlerex.data.model.player.Page;
import com.torlerex.data.model.player.Sound;
import com.torlerex.data.model.player.SoundMedia;
import com.torlerex.data.model.player.SoundPage;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Implements the player DAO. Write operations go through CoroutinesRoom.execute, and reads build
 * a RoomSQLiteQuery that is released by the callable that runs it.
 */
public final class SoundDatabaseDao implements PlayerDao {

    /**
     * Shared by every callable built here, which reach it through dao.database.
     */
    public final Database_Impl database;
    /**
     * Insertion adapters and statements are created once in the constructor and kept for the DAO's
     * lifetime. Several share a class and differ only in the integer passed alongside the
     * database.
     */
    public final HistoricInsertAdapter historicInsertionAdapter;
    public final HistoricInsertAdapter bookInsertionAdapter;
    public final CachedDocumentInsertAdapter cachedDocumentInsertionAdapter;
    public final HistoricInsertAdapter soundInsertionAdapter;
    public final HistoricInsertAdapter soundPageInsertionAdapter;
    public final DocumentInsertAdapter documentInsertionAdapter;
    public final BookInsertionAdapter bookInsertionAdapterInstance;
    public final PageInsertionAdapter pageInsertionAdapterInstance;
    public final DocumentInsertAdapter soundMediaInsertionAdapter;
    public final DeleteRecordStatement deleteDocumentByIdStatement;
    public final DeleteRecordStatement documentDeletionAdapter;
    public final DeleteCachedStatement historicDeletionAdapter;
    public final SoundStatement soundPageDeletionAdapter;
    public final LastPlayedPageStatement historicClearAdapter;
    public final DeleteRecordStatement bookPageDeletionAdapter;
    public final DeleteCachedStatement documentClearAdapter;
    public final SoundStatement updateLastPlayedPageStatement;
    public final LastPlayedPageStatement resetLastPlayedPagesStatement;
    public final DeleteRecordStatement updateLastPlayedSoundMediaStatement;
    public final SoundStatement resetLastPlayedSoundsStatement;

    /**
     * historicInsertionAdapter and bookInsertionAdapter are constructed with identical arguments.
     * CachedDocumentInsertAdapter is the only one that also receives this DAO.
     */
    public SoundDatabaseDao(Database_Impl database) {
        this.database = database;
        this.historicInsertionAdapter = new HistoricInsertAdapter(database, 0);
        this.bookInsertionAdapter = new HistoricInsertAdapter(database, 0);
        this.cachedDocumentInsertionAdapter = new CachedDocumentInsertAdapter(this, database);
        this.soundInsertionAdapter = new HistoricInsertAdapter(database, 1);
        this.soundPageInsertionAdapter = new HistoricInsertAdapter(database, 2);
        this.documentInsertionAdapter = new DocumentInsertAdapter(database, 0);
        this.bookInsertionAdapterInstance = new BookInsertionAdapter(database);
        this.pageInsertionAdapterInstance = new PageInsertionAdapter(database);
        this.soundMediaInsertionAdapter = new DocumentInsertAdapter(database, 1);
        this.deleteDocumentByIdStatement = new DeleteRecordStatement(database, 3);
        new LastPlayedPageStatement(database, 0);
        this.documentDeletionAdapter = new DeleteRecordStatement(database, 0);
        this.historicDeletionAdapter = new DeleteCachedStatement(database, 0);
        this.soundPageDeletionAdapter = new SoundStatement(database, 0);
        this.historicClearAdapter = new LastPlayedPageStatement(database, 1);
        this.bookPageDeletionAdapter = new DeleteRecordStatement(database, 1);
        this.documentClearAdapter = new DeleteCachedStatement(database, 1);
        this.updateLastPlayedPageStatement = new SoundStatement(database, 1);
        this.resetLastPlayedPagesStatement = new LastPlayedPageStatement(database, 2);
        this.updateLastPlayedSoundMediaStatement = new DeleteRecordStatement(database, 2);
        this.resetLastPlayedSoundsStatement = new SoundStatement(database, 2);
    }

    @Override
    public final Object clearBookPages(Continuation continuation) {

        // Runs ClearAllCall inside a transaction on Room's executor.
        return CoroutinesRoom.execute(database, true, new ClearAllCall(this), continuation);
    }

    @Override
    public final Object insertDocument(Document document, Continuation continuation) {

        // Shares PageInsertCall with insertSoundPage, which builds it with kind 1 instead of 0.
        return CoroutinesRoom.execute(database, true, new PageInsertCall(this, document, 0), continuation);
    }

    @Override
    public final Object updateLastPlayedPage(String url, Continuation continuation) {

        // Shares SearchWordUpdateCall with deleteDocument, which passes kind 0. This method passes
        // kind 1 with the url.
        return CoroutinesRoom.execute(database, true, new SearchWordUpdateCall(this, url, 1), continuation);
    }

    @Override
    public final Object deleteHistoric(int type, Continuation continuation) {

        // The int type is handed to ClearLastPlayedCall unchanged.
        return CoroutinesRoom.execute(database, true, new ClearLastPlayedCall(this, type), continuation);
    }

    @Override
    public final Object insertHistoric(Historic historic, Continuation continuation) {

        // Shares HistoricInsertCall with insertSoundMedia, which passes kind 1.
        return CoroutinesRoom.execute(database, true, new HistoricInsertCall(this, historic, 0), continuation);
    }

    @Override
    public final LiveData<List<Historic>> getHistoric() {
        // Newest entries come first because of ORDER BY id DESC. The query is not released after
        // the first run, because the live data may run the kind-0 callable many times.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from historic ORDER BY id DESC", 0);
        final HistoricBookPageCallable callable = new HistoricBookPageCallable(this, roomSQLiteQuery, 0);
        // The returned live data re-runs the callable whenever the historic table is invalidated;
        // an unknown table name throws before any live data is created.
        return database.getInvalidationTracker().createLiveData(new String[]{"historic"}, false, callable);
    }

    @Override
    public final Object insertSound(Sound sound, Continuation continuation) {

        // insertSound and insertPage share SoundPageInsertCall, with kinds 0 and 1.
        return CoroutinesRoom.execute(database, true, new SoundPageInsertCall(this, sound, 0), continuation);
    }

    @Override
    public final Object insertPage(Page page, Continuation continuation) {

        return CoroutinesRoom.execute(database, true, new SoundPageInsertCall(this, page, 1), continuation);
    }

    @Override
    public final Object insertSoundPage(SoundPage soundPage, Continuation continuation) {

        return CoroutinesRoom.execute(database, true, new PageInsertCall(this, soundPage, 1), continuation);
    }

    @Override
    public final Object clearBooks(Continuation continuation) {

        // Shares ResetLastPlayedCall with resetLastPlayedSoundMedia, which passes kind 1.
        return CoroutinesRoom.execute(database, true, new ResetLastPlayedCall(this, 0), continuation);
    }

    @Override
    public final Object deleteDocument(String query, Continuation continuation) {

        // Passes the string argument to SearchWordUpdateCall with kind 0.
        return CoroutinesRoom.execute(database, true, new SearchWordUpdateCall(this, query, 0), continuation);
    }

    @Override
    public final Object getSoundMediaForSoundPage(long soundPageId, Continuation continuation) {

        // The second argument to acquire is the number of bind arguments; here there is one
        // placeholder.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from sound_media WHERE soundPageId =?", 1);
        // Bind indexes start at 1, so soundPageId fills the single placeholder.
        roomSQLiteQuery.bindLong(1, soundPageId);
        // When the calling coroutine is cancelled, Room cancels this signal, which lets it abandon
        // the read.
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Kind 2 reaches the default branch, which maps rows to SoundMedia. The result is an empty
        // list when no row matches.
        final HistoricPageMediaCallable callable = new HistoricPageMediaCallable(this, roomSQLiteQuery, 2);

        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object getBook(String word, Continuation continuation) {

        // LIMIT 1 keeps at most one row, and the kind-1 callable returns null when none matches.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from book WHERE id =? LIMIT 1", 1);
        // A null word binds SQL NULL, and id = NULL is never true. In that case no row matches and
        // the result is null.
        if (word == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, word);
        }

        CancellationSignal cancellationSignal = new CancellationSignal();
        final HistoricBookPageCallable callable = new HistoricBookPageCallable(this, roomSQLiteQuery, 1);

        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object getSoundPages(Continuation continuation) {

        // Kind 2 reaches the default branch, which returns every row as a SoundPage in table
        // order.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from sound_page", 0);

        CancellationSignal cancellationSignal = new CancellationSignal();
        final HistoricBookPageCallable callable = new HistoricBookPageCallable(this, roomSQLiteQuery, 2);

        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object clearSounds(Continuation continuation) {

        // clearSounds and clearSoundPages share ResetSoundPageCall, with kinds 1 and 0.
        return CoroutinesRoom.execute(database, true, new ResetSoundPageCall(this, 1), continuation);
    }

    @Override
    public final Object clearSoundPages(Continuation continuation) {

        return CoroutinesRoom.execute(database, true, new ResetSoundPageCall(this, 0), continuation);
    }

    @Override
    public final Object resetLastPlayedSoundMedia(Continuation continuation) {

        // Runs ResetLastPlayedCall with kind 1 inside a transaction.
        return CoroutinesRoom.execute(database, true, new ResetLastPlayedCall(this, 1), continuation);
    }

    @Override
    public final Object getDocument(String id, Continuation continuation) {

        // As in getBook, a null id binds NULL, and the query then matches no row.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from document WHERE id=?", 1);
        if (id == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, id);
        }

        CancellationSignal cancellationSignal = new CancellationSignal();
        final DocumentQueryCall callable = new DocumentQueryCall(this, roomSQLiteQuery, 0);

        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object clearCachedDocument(Continuation continuation) {

        // Shares ClearLastPlayedPageCall with resetLastPlayedPages, which passes kind 1.
        return CoroutinesRoom.execute(database, true, new ClearLastPlayedPageCall(this, 0), continuation);
    }

    @Override
    public final Object getBookPages(Continuation continuation) {

        // Kind 1 maps each row to a Page. One NULL imageUrl makes the whole read throw.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from book_page", 0);

        CancellationSignal cancellationSignal = new CancellationSignal();
        final HistoricPageMediaCallable callable = new HistoricPageMediaCallable(this, roomSQLiteQuery, 1);

        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object updateLastPlayedSoundMedia(String id, Continuation continuation) {

        // Uses the same call class as insertBook and insertCachedDocument, but passes a String id
        // with kind 2 instead of an entity.
        return CoroutinesRoom.execute(database, true, new CachedDocumentInsertCall(this, id, 2), continuation);
    }

    @Override
    public final Object resetLastPlayedPages(Continuation continuation) {

        return CoroutinesRoom.execute(database, true, new ClearLastPlayedPageCall(this, 1), continuation);
    }

    @Override
    public final Object getAllDocuments(Continuation continuation) {

        // There is no ORDER BY, so documents come back in whatever order SQLite scans them. A NULL
        // id, title, thumbnail or creator throws.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from document", 0);

        CancellationSignal cancellationSignal = new CancellationSignal();
        final DocumentSoundCountCallable callable = new DocumentSoundCountCallable(this, roomSQLiteQuery, 0);

        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object getAllHistoric(Continuation continuation) {

        // Uses the same SQL as getHistoric but reads once. The HistoricPageMediaCallable kind-0
        // branch releases the query as soon as the list is built.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from historic ORDER BY id DESC", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        final HistoricPageMediaCallable callable = new HistoricPageMediaCallable(this, roomSQLiteQuery, 0);

        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insertBook(Book book, Continuation continuation) {

        // Runs CachedDocumentInsertCall with kind 1, carrying the Book.
        return CoroutinesRoom.execute(database, true, new CachedDocumentInsertCall(this, book, 1), continuation);
    }

    @Override
    public final Object getSound(String id, Continuation continuation) {

        // Kind 1 returns the matching Sound, or null when there is no row or the id is null.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from sound WHERE id =? LIMIT 1", 1);
        if (id == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, id);
        }

        CancellationSignal cancellationSignal = new CancellationSignal();
        final DocumentSoundCountCallable callable = new DocumentSoundCountCallable(this, roomSQLiteQuery, 1);

        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object getCachedDocument(Continuation continuation) {

        // LIMIT 1 without ORDER BY leaves SQLite to choose which row comes back when several
        // exist.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * from cached_document LIMIT 1", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        final DocumentQueryCall callable = new DocumentQueryCall(this, roomSQLiteQuery, 1);

        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object findCachedDocument(Continuation continuation) {

        // COUNT(id) counts only non-null ids and always yields one row. The default branch of the
        // callable returns it as an Integer, which is 0 on an empty table.
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(id) from cached_document", 0);

        CancellationSignal cancellationSignal = new CancellationSignal();
        final DocumentSoundCountCallable callable = new DocumentSoundCountCallable(this, roomSQLiteQuery, 2);

        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insertCachedDocument(CachedDocument cachedDocument, Continuation continuation) {

        // Runs CachedDocumentInsertCall with kind 0, carrying the CachedDocument.
        return CoroutinesRoom.execute(database, true, new CachedDocumentInsertCall(this, cachedDocument, 0), continuation);
    }

    @Override
    public final Object insertSoundMedia(SoundMedia media, Continuation continuation) {

        // Runs HistoricInsertCall with kind 1, carrying the SoundMedia.
        return CoroutinesRoom.execute(database, true, new HistoricInsertCall(this, media, 1), continuation);
    }
}
