package app.db;

import app.adapter.CoroutineQueries;
import app.converter.Converters;
import app.player.details.SaveFavoriteDocument;
import app.player2.AddCachedDocumentBookContinuation;
import app.player2.AddCachedDocumentSoundContinuation;
import app.player2.CacheDocumentContinuation;
import app.player2.CheckForCachedDocumentContinuation;
import app.player2.ClearCachedDocumentContinuation;
import app.player2.GetAllDocumentInFavContinuation;
import app.player2.GetCachedDocumentContinuation;
import app.player2.GetIsDocumentInFavContinuation;
import app.player2.InsertNewItemInHistoricContinuation;
import app.player2.UpdateLastPlayedPageContinuation;
import app.player2.UpdateLastPlayedSoundMediaContinuation;

import android.os.CancellationSignal;

import com.torlerex.data.db.Database_Impl;
import com.torlerex.data.model.historic.Historic;
import com.torlerex.data.model.player.Book;
import com.torlerex.data.model.player.CachedDocument;
import com.torlerex.data.model.player.Document;
import com.torlerex.data.model.player.Page;
import com.torlerex.data.model.player.Sound;
import com.torlerex.data.model.player.SoundMedia;
import com.torlerex.data.model.player.SoundPage;

import java.util.Locale;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import room.SqlQuery;
import room.TableTracker;
import room.TrackingLiveData;
import tracking.LiveDataRegistry;

/**
 * Implements the player DAO. Write operations go through CoroutineQueries.execute, and reads build
 * a SqlQuery that is released by the callable that runs it.
 */
public final class SoundDatabaseDao implements PlayerDao {

    public final Converters converters = new Converters();
    public final Database_Impl database;
    public final RecordInsertionAdapter historicInsertionAdapter;
    public final ItemInsertionAdapter bookInsertionAdapter;
    public final CachedDocumentInsertionAdapter cachedDocumentInsertionAdapter;
    public final ItemInsertionAdapter soundInsertionAdapter;
    public final ItemInsertionAdapter soundPageInsertionAdapter;
    public final RecordInsertionAdapter documentInsertionAdapter;
    public final BookInsertionAdapter bookInsertionAdapterInstance;
    public final PageInsertionAdapter pageInsertionAdapterInstance;
    public final DeletionStatement soundMediaInsertionAdapter;
    public final DeletionStatement documentDeletionAdapter;
    public final ClearStatement historicDeletionAdapter;
    public final SoundStatement soundPageDeletionAdapter;
    public final LastPlayedPageStatement historicClearAdapter;
    public final DeletionStatement bookPageDeletionAdapter;
    public final ClearStatement documentClearAdapter;
    public final SoundStatement soundClearAdapter;
    public final LastPlayedPageStatement cachedDocumentClearAdapter;
    public final DeletionStatement cachedDocumentDeleteAdapter;
    public final SoundStatement soundDeleteAdapter;

    public SoundDatabaseDao(Database_Impl database) {
        this.database = database;
        this.historicInsertionAdapter = new RecordInsertionAdapter(database, 0);
        this.bookInsertionAdapter = new ItemInsertionAdapter(database, 0);
        this.cachedDocumentInsertionAdapter = new CachedDocumentInsertionAdapter(this, database);
        this.soundInsertionAdapter = new ItemInsertionAdapter(database, 1);
        this.soundPageInsertionAdapter = new ItemInsertionAdapter(database, 2);
        this.documentInsertionAdapter = new RecordInsertionAdapter(database, 1);
        this.bookInsertionAdapterInstance = new BookInsertionAdapter(database);
        this.pageInsertionAdapterInstance = new PageInsertionAdapter(database);
        this.soundMediaInsertionAdapter = new DeletionStatement(database, 3);
        // This statement is built but not kept in any field.
        new LastPlayedPageStatement(database, 0);
        this.documentDeletionAdapter = new DeletionStatement(database, 0);
        this.historicDeletionAdapter = new ClearStatement(database, 0);
        this.soundPageDeletionAdapter = new SoundStatement(database, 0);
        this.historicClearAdapter = new LastPlayedPageStatement(database, 1);
        this.bookPageDeletionAdapter = new DeletionStatement(database, 1);
        this.documentClearAdapter = new ClearStatement(database, 1);
        this.soundClearAdapter = new SoundStatement(database, 1);
        this.cachedDocumentClearAdapter = new LastPlayedPageStatement(database, 2);
        this.cachedDocumentDeleteAdapter = new DeletionStatement(database, 2);
        this.soundDeleteAdapter = new SoundStatement(database, 2);
    }

    @Override
    public final Object deleteSounds(ClearCachedDocumentContinuation continuation) {

        return CoroutineQueries.execute(database, new ClearAllCall(this), continuation);
    }

    @Override
    public final Object insertDocument(Document document, SaveFavoriteDocument continuation) {

        return CoroutineQueries.execute(database, new PageInsertCall(this, document, 0), continuation);
    }

    @Override
    public final Object loadDocumentByUrl(String url, UpdateLastPlayedPageContinuation continuation) {

        return CoroutineQueries.execute(database, new SearchWordUpdateCall(this, url, 1), continuation);
    }

    @Override
    public final Object loadDocumentsByType(int type, Continuation continuation) {

        return CoroutineQueries.execute(database, new ClearLastPlayedCall(this, type), continuation);
    }

    @Override
    public final Object insertHistoric(Historic historic, Continuation continuation) {

        return CoroutineQueries.execute(database, new HistoricInsertCall(this, historic, 0), continuation);
    }

    @Override
    public final TrackingLiveData historicDao() {
        // The query is held by a long-lived callable that releases it only in finalize(), because
        // the live data may re-run the query each time the historic table changes.
        SqlQuery roomSQLiteQuery = SqlQuery.create(0, "SELECT * from historic ORDER BY id DESC");
        TableTracker invalidationTracker = database.tableTracker;
        String[] tableNames = {"historic"};
        final HistoricBookPageCallable callable = new HistoricBookPageCallable(this, roomSQLiteQuery, 0);
        invalidationTracker.getClass();
        // Every tracked name must match a known table, compared lowercased in Locale.US so the
        // result does not depend on the device locale. An unknown name throws before any live data
        // is created.
        String[] resolvedTableNames = invalidationTracker.resolveTableNames(tableNames);

        for (String tableName : resolvedTableNames) {
            Map map = invalidationTracker.tableIdLookup;
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            String lowerCase = tableName.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            if (!map.containsKey(lowerCase)) {
                String message = "There is no table with name ".concat(tableName);
                throw new IllegalArgumentException(message.toString());
            }
        }

        LiveDataRegistry tracker = invalidationTracker.liveDataContainer;
        tracker.getClass();

        // The returned live data re-runs the callable whenever the resolved tables are
        // invalidated.
        return new TrackingLiveData<>((Database_Impl) tracker.database, tracker, callable, resolvedTableNames);
    }

    @Override
    public final Object insertSound(Sound sound, AddCachedDocumentSoundContinuation continuation) {

        return CoroutineQueries.execute(database, new SoundPageInsertCall(this, sound, 0), continuation);
    }

    @Override
    public final Object insertPage(Page page, AddCachedDocumentBookContinuation continuation) {

        return CoroutineQueries.execute(database, new SoundPageInsertCall(this, page, 1), continuation);
    }

    @Override
    public final Object insertSoundPage(SoundPage soundPage, AddCachedDocumentSoundContinuation continuation) {

        return CoroutineQueries.execute(database, new PageInsertCall(this, soundPage, 1), continuation);
    }

    @Override
    public final Object deleteHistoric(ClearCachedDocumentContinuation continuation) {

        return CoroutineQueries.execute(database, new ResetLastPlayedCall(this, 0), continuation);
    }

    @Override
    public final Object searchHistoric(String query, Continuation continuation) {

        return CoroutineQueries.execute(database, new SearchWordUpdateCall(this, query, 0), continuation);
    }

    @Override
    public final Object deleteSoundPage(long soundPageId, GetCachedDocumentContinuation continuation) {

        // The first argument to create is the number of bind arguments; here there is one
        // placeholder.
        SqlQuery roomSQLiteQuery = SqlQuery.create(1, "SELECT * from sound_media WHERE soundPageId =?");
        // bindLong takes the value first and the index second.
        roomSQLiteQuery.bindLong(soundPageId, 1);
        CancellationSignal cancellationSignal = new CancellationSignal();
        final HistoricPageMediaCallable callable = new HistoricPageMediaCallable(this, roomSQLiteQuery, 2);

        return CoroutineQueries.executeQuery(database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object updateSearchWord(String word, GetCachedDocumentContinuation continuation) {

        SqlQuery roomSQLiteQuery = SqlQuery.create(1, "SELECT * from book WHERE id =? LIMIT 1");
        // A null value is bound as SQL NULL, and "id = NULL" never matches, so the callable
        // returns null.
        if (word == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, word);
        }

        CancellationSignal cancellationSignal = new CancellationSignal();
        final HistoricBookPageCallable callable = new HistoricBookPageCallable(this, roomSQLiteQuery, 1);

        return CoroutineQueries.executeQuery(database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object clearLastPlayedPages(GetCachedDocumentContinuation continuation) {

        // With no bind arguments the count is 0.
        SqlQuery roomSQLiteQuery = SqlQuery.create(0, "SELECT * from sound_page");

        CancellationSignal cancellationSignal = new CancellationSignal();
        final HistoricBookPageCallable callable = new HistoricBookPageCallable(this, roomSQLiteQuery, 2);

        return CoroutineQueries.executeQuery(database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object deleteCachedDocuments(ClearCachedDocumentContinuation continuation) {

        return CoroutineQueries.execute(database, new ClearLastPlayedPageCall(this, 1), continuation);
    }

    @Override
    public final Object deleteBooks(ClearCachedDocumentContinuation continuation) {

        return CoroutineQueries.execute(database, new ResetSoundPageCall(this, 0), continuation);
    }

    @Override
    public final Object loadLastPlayedSound(UpdateLastPlayedSoundMediaContinuation continuation) {

        return CoroutineQueries.execute(database, new ResetLastPlayedCall(this, 1), continuation);
    }

    @Override
    public final Object updateLastPlayedPage(String id, GetIsDocumentInFavContinuation continuation) {

        SqlQuery roomSQLiteQuery = SqlQuery.create(1, "SELECT * from document WHERE id=?");
        // A null id is bound as SQL NULL and matches no row.
        if (id == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, id);
        }

        CancellationSignal cancellationSignal = new CancellationSignal();
        final DocumentQueryCall callable = new DocumentQueryCall(this, roomSQLiteQuery, 0);

        return CoroutineQueries.executeQuery(database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object deleteDocuments(ClearCachedDocumentContinuation continuation) {

        return CoroutineQueries.execute(database, new ClearLastPlayedPageCall(this, 0), continuation);
    }

    @Override
    public final Object resetLastPlayedSounds(GetCachedDocumentContinuation continuation) {

        SqlQuery roomSQLiteQuery = SqlQuery.create(0, "SELECT * from book_page");

        CancellationSignal cancellationSignal = new CancellationSignal();
        final HistoricPageMediaCallable callable = new HistoricPageMediaCallable(this, roomSQLiteQuery, 1);

        return CoroutineQueries.executeQuery(database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object loadSoundMedia(String id, UpdateLastPlayedSoundMediaContinuation continuation) {

        return CoroutineQueries.execute(database, new CachedDocumentInsertCall(this, id, 2), continuation);
    }

    @Override
    public final Object loadCachedDocument(UpdateLastPlayedPageContinuation continuation) {

        return CoroutineQueries.execute(database, new ResetSoundPageCall(this, 1), continuation);
    }

    @Override
    public final Object loadSoundPages(GetAllDocumentInFavContinuation continuation) {

        SqlQuery roomSQLiteQuery = SqlQuery.create(0, "SELECT * from document");

        CancellationSignal cancellationSignal = new CancellationSignal();
        final DocumentSoundCountCallable callable = new DocumentSoundCountCallable(this, roomSQLiteQuery, 0);

        return CoroutineQueries.executeQuery(database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object loadBookPages(InsertNewItemInHistoricContinuation continuation) {

        SqlQuery roomSQLiteQuery = SqlQuery.create(0, "SELECT * from historic ORDER BY id DESC");
        CancellationSignal cancellationSignal = new CancellationSignal();
        final HistoricPageMediaCallable callable = new HistoricPageMediaCallable(this, roomSQLiteQuery, 0);

        return CoroutineQueries.executeQuery(database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insertBook(Book book, AddCachedDocumentBookContinuation continuation) {

        return CoroutineQueries.execute(database, new CachedDocumentInsertCall(this, book, 1), continuation);
    }

    @Override
    public final Object updateLastPlayedSoundMedia(String id, GetCachedDocumentContinuation continuation) {

        SqlQuery roomSQLiteQuery = SqlQuery.create(1, "SELECT * from sound WHERE id =? LIMIT 1");
        if (id == null) {
            roomSQLiteQuery.bindNull(1);
        } else {
            roomSQLiteQuery.bindString(1, id);
        }

        CancellationSignal cancellationSignal = new CancellationSignal();
        final DocumentSoundCountCallable callable = new DocumentSoundCountCallable(this, roomSQLiteQuery, 1);

        return CoroutineQueries.executeQuery(database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object resetLastPlayedSoundMedia(GetCachedDocumentContinuation continuation) {

        // LIMIT 1 means at most one cached document is read.
        SqlQuery roomSQLiteQuery = SqlQuery.create(0, "SELECT * from cached_document LIMIT 1");
        CancellationSignal cancellationSignal = new CancellationSignal();
        final DocumentQueryCall callable = new DocumentQueryCall(this, roomSQLiteQuery, 1);

        return CoroutineQueries.executeQuery(database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object loadBookPagesById(CheckForCachedDocumentContinuation continuation) {

        // The result may be null when there is no row, so callers must check for null before
        // treating it as a count.
        SqlQuery roomSQLiteQuery = SqlQuery.create(0, "SELECT COUNT(id) from cached_document");

        CancellationSignal cancellationSignal = new CancellationSignal();
        final DocumentSoundCountCallable callable = new DocumentSoundCountCallable(this, roomSQLiteQuery, 2);

        return CoroutineQueries.executeQuery(database, cancellationSignal, callable, continuation);
    }

    @Override
    public final Object insertCachedDocument(CachedDocument cachedDocument, CacheDocumentContinuation continuation) {

        return CoroutineQueries.execute(database, new CachedDocumentInsertCall(this, cachedDocument, 0), continuation);
    }

    @Override
    public final Object insertSoundMedia(SoundMedia media, AddCachedDocumentSoundContinuation continuation) {

        return CoroutineQueries.execute(database, new HistoricInsertCall(this, media, 1), continuation);
    }
}
