/*
 * Runs one database write as a Callable, with kind choosing the job: 0 inserts item as a
 * CachedDocument, 1 inserts it as a Book, and any other value runs the DAO's shared update
 * statement with item as a String key. Each branch wraps its write in a transaction and returns
 * Kotlin's Unit, so callers get no row id or count back. If the cast of item does not match kind,
 * call throws ClassCastException.
 */
package app.db;

import com.torlerex.data.model.player.Book;
import com.torlerex.data.model.player.CachedDocument;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class CachedDocumentInsertCall implements Callable {

    public final int kind;
    public final SoundDatabaseDao dao;
    public final Object item;

    public CachedDocumentInsertCall(SoundDatabaseDao soundDatabaseDao, Object item, int kind) {
        this.kind = kind;
        this.dao = soundDatabaseDao;
        this.item = item;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                RoomDatabase database = dao.database;
                // endTransaction in the finally commits only if setTransactionSuccessful ran; an
                // exception from insert skips that mark, so the transaction rolls back.
                database.beginTransaction();
                try {
                    dao.cachedDocumentInsertionAdapter.insert((CachedDocument) item);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            case 1:
                RoomDatabase database1 = dao.database;
                database1.beginTransaction();
                try {
                    dao.bookInsertionAdapterInstance.insert((Book) item);
                    database1.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database1.endTransaction();
                }
            default:
                SharedSQLiteStatement updateStatement = dao.updateLastPlayedSoundMediaStatement;
                RoomDatabase database2 = dao.database;
                SupportSQLiteStatement acquire = updateStatement.acquire();
                // Parameter 1 gets the constant 1, which is true in SQLite's integer form, and
                // parameter 2 gets the key, or SQL NULL when the key is null.
                acquire.bindLong(1, 1);
                String key = (String) item;
                if (key == null) {
                    acquire.bindNull(2);
                } else {
                    acquire.bindString(2, key);
                }
                // The outer finally returns the compiled statement to its SharedSQLiteStatement
                // even when the transaction throws, so the next acquire can reuse it.
                try {
                    database2.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        database2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database2.endTransaction();
                    }
                } finally {
                    updateStatement.release(acquire);
                }
        }
    }
}
