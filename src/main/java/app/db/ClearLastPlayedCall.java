/*
 * Executes the DAO's documentDeletionAdapter statement in a transaction, with the constructor's
 * int bound as its first parameter, and returns Kotlin's Unit.
 */
package app.db;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearLastPlayedCall implements Callable {
    public final SoundDatabaseDao dao;
    public final int kind;

    public ClearLastPlayedCall(SoundDatabaseDao soundDatabaseDao, int i) {
        this.dao = soundDatabaseDao;
        this.kind = i;
    }

    @Override
    public final Object call() throws Exception {
        SharedSQLiteStatement documentDeletionAdapter = this.dao.documentDeletionAdapter;
        final RoomDatabase database = this.dao.database;
        final SupportSQLiteStatement acquire = documentDeletionAdapter.acquire();
        // The int is widened to a long and fills placeholder 1, so a value of 7 runs the statement
        // with 7. Binding happens before the try, and the outer finally still releases the
        // statement after any failure in the transaction.
        acquire.bindLong(1, kind);
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            documentDeletionAdapter.release(acquire);
        }
    }
}
